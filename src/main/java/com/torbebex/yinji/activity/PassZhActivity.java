/*
 * Shows one account application, passed in as a serialized ShBean, and lets a reviewer approve or
 * reject it. Either button sends a PUT carrying the bean's id and a status of 1 for approve or 2
 * for reject, tagged saveCode. On an accepted reply an empty ShBean is posted on the EventBus as a
 * signal to subscribers, and the screen closes.
 */
package com.torbebex.yinji.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.torbebex.yinji.R;
import com.torbebex.yinji.base.NetWorkActivity2;
import com.torbebex.yinji.databinding.ActivityPassZhBinding;
import com.torbebex.yinji.entity.ShBean;
import com.torbebex.yinji.utils.DoubleUtils;
import com.torbebex.yinji.utils.Utils;
import com.lzy.okgo.model.HttpParams;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class PassZhActivity extends NetWorkActivity2 implements View.OnClickListener {


    private final int saveCode = 100;
    private ActivityPassZhBinding mBinding;
    private ShBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_pass_zh);

        // The "bean" extra must be present, because init reads its name, phone and group without a
        // null check.
        bean = (ShBean) getIntent().getSerializableExtra("bean");

        init();
        event();
    }

    @Override
    public void init() {
        setTitleAndBack("账号审核");

        mBinding.tvName.setText(bean.getName());
        mBinding.tvPhone.setText(bean.getPhone());
        mBinding.tvUnit.setText(bean.getGoalGroup());
    }

    public void event() {
        mBinding.tvNoPass.setOnClickListener(this);
        mBinding.tvPass.setOnClickListener(this);
    }

    @Override
    public void onSuccess(JSONObject object, int code) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (Utils.isOk(object)) {
            if (code == saveCode) {
                ToastUtils.showShort("操作成功");
                // The posted ShBean is freshly built with no fields set, so it acts purely as a
                // notification.
                EventBus.getDefault().post(new ShBean());
                finish();
            }
        }
    }

    @Override
    public void onFail(int code) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    @Override
    public void onClick(View v) {
        // Taps for which DoubleUtils.isFastDoubleClick returns true are dropped before any request
        // is built.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tvNoPass://不通过
                putData(2);

                break;
            case R.id.tvPass://通过
                putData(1);

                break;
        }
    }

    /**
     * type becomes the status sent to the server: 1 from tvPass, 2 from tvNoPass.
     */
    private void putData(int type) {
        progressDialog.show();

        HttpParams params = new HttpParams();
        params.put("id", bean.getId());
        params.put("status", type);


        httpPut("/manage/userApply/userVerify", params, saveCode);
    }
}
