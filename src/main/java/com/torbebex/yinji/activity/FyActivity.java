/*
 * Edits the epidemic-prevention fields of a FyBean: health-code status, vaccination status,
 * nucleic-acid test status and a remark. On save the bean is posted on the default EventBus and
 * the screen closes. The bean comes from the "bean" extra or starts empty. setUi copies its values
 * into the views, and isRead disables every input and hides the save button. Each of the three
 * pickers writes its choice straight into the bean, so save validates the bean rather than the
 * labels.
 */
package com.torbebex.yinji.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.torbebex.yinji.R;
import com.torbebex.yinji.base.NetWorkActivity2;
import com.torbebex.yinji.databinding.ActivityFyBinding;
import com.torbebex.yinji.entity.FyBean;
import com.torbebex.yinji.utils.PickViewUtils;
import com.torbebex.yinji.utils.Utils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class FyActivity extends NetWorkActivity2 implements View.OnClickListener {

    private ActivityFyBinding mBinding;
    private FyBean fyBean;

    private OptionsPickerView pvJKM, pvYM, pvHS;
    private boolean isRead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_fy);
        // The bean from the caller is edited in place and posted back; a missing extra yields a
        // fresh empty bean.
        fyBean = (FyBean) getIntent().getSerializableExtra("bean");
        isRead = getIntent().getBooleanExtra("isRead", false);
        if (fyBean == null) {
            fyBean = new FyBean();
        }
        setUi();
        init();
        event();
        initPv();
    }

    private void event() {
        mBinding.btSave.setOnClickListener(this);
        mBinding.tvJKM.setOnClickListener(this);
        mBinding.tvHS.setOnClickListener(this);
        mBinding.tvYM.setOnClickListener(this);
    }

    private void setUi() {
        // Empty statuses leave the layout's default label text in place.
        if (!Utils.isEmpty(fyBean.getJkmStatus())) {
            mBinding.tvJKM.setText(fyBean.getJkmStatus());
        }
        if (!Utils.isEmpty(fyBean.getYmjzStatus())) {
            mBinding.tvYM.setText(fyBean.getYmjzStatus());
        }
        if (!Utils.isEmpty(fyBean.getHsjcStatus())) {
            mBinding.tvHS.setText(fyBean.getHsjcStatus());
        }
        mBinding.etMark.setText(fyBean.getMark());

        mBinding.tvYM.setEnabled(!isRead);
        mBinding.tvHS.setEnabled(!isRead);
        mBinding.tvJKM.setEnabled(!isRead);
        mBinding.etMark.setEnabled(!isRead);
        mBinding.btSave.setVisibility(isRead ? View.GONE : View.VISIBLE);
    }

    /**
     * options1 indexes the list given to each picker; for example, choosing the third row of yms
     * (index 2) stores "第二针" in the bean and label.
     */
    private void initPv() {
        //健康码情况
        ArrayList<String> jsks = new ArrayList<>();
        jsks.add("无");
        jsks.add("绿码");
        jsks.add("黄码");
        jsks.add("红码");
        pvJKM = PickViewUtils.createPickerView(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                fyBean.setJkmStatus(jsks.get(options1));
                mBinding.tvJKM.setText(fyBean.getJkmStatus());
            }
        }, "健康码情况", jsks);
        // This only sets the picker's starting row ("绿码"); the bean stays empty until the user
        // confirms a choice, so save still asks for it.
        pvJKM.setSelectOptions(1);

        ArrayList<String> yms = new ArrayList<>();
        yms.add("无");
        yms.add("第一针");
        yms.add("第二针");
        yms.add("第三针");
        pvYM = PickViewUtils.createPickerView(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                fyBean.setYmjzStatus(yms.get(options1));
                mBinding.tvYM.setText(fyBean.getYmjzStatus());

            }
        }, "疫苗接种情况", yms);
        // Starts the vaccination picker on "第三针" without writing it to the bean.
        pvYM.setSelectOptions(3);

        ArrayList<String> hss = new ArrayList<>();
        hss.add("24小时内");
        hss.add("48小时内");
        hss.add("7日内");
        hss.add("7日外");
        hss.add("无");
        pvHS = PickViewUtils.createPickerView(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                fyBean.setHsjcStatus( hss.get(options1));
                mBinding.tvHS.setText(fyBean.getHsjcStatus());

            }
        }, "核酸检测情况", hss);


    }

    @Override
    public void init() {
        super.init();
        setTitleAndBack("信息采集-防疫信息");
    }

    /**
     * This class issues no requests, so both network callbacks have nothing to handle.
     */
    @Override
    public void onSuccess(JSONObject response, int requestCode) {

    }

    @Override
    public void onFail(int requestCode) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btSave:
                // The three statuses are checked in order and the first empty one is reported.
                if (Utils.isEmpty(fyBean.getJkmStatus())) {
                    ToastUtils.showShort("请先选择健康码情况");
                    return;
                }
                if(Utils.isEmpty(fyBean.getYmjzStatus())){
                    ToastUtils.showShort("请先选择疫苗接种情况");
                    return;
                }
                if(Utils.isEmpty(fyBean.getHsjcStatus())){
                    ToastUtils.showShort("请先选择核酸检测情况");
                    return;
                }

                // The remark is read only here, so edits to it count only when saved.
                fyBean.setMark(mBinding.etMark.getText().toString().trim());
                // The same bean instance is delivered to any FyBean subscriber before the screen
                // closes.
                EventBus.getDefault().post(fyBean);
                finish();
                break;
            case R.id.tvJKM:
                // Hides the keyboard, which etMark may have opened, before the picker is shown.
                Utils.hideSoftInput(FyActivity.this);
                pvJKM.show();
                break;
            case R.id.tvYM:
                Utils.hideSoftInput(FyActivity.this);
                pvYM.show();
                break;
            case R.id.tvHS:
                Utils.hideSoftInput(FyActivity.this);
                pvHS.show();
                break;

        }
    }
}
