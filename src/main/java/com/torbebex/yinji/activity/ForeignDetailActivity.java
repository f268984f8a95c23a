/*
 * Shows one visitor record read-only, and opens the editor for it. init reads the id extra and
 * requests the record by that id. onSuccess parses the data field into mOutsidersBean and fills
 * the views through initData and the code-to-text helpers. The button opens ForeignEditActivity
 * for a result, passing the loaded bean, the refill flag and the id. It does nothing until a load
 * has succeeded. When the editor returns RESULT_OK, this screen closes too.
 */
package com.torbebex.yinji.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.torbebex.yinji.R;
import com.torbebex.yinji.base.NetWorkActivity2;
import com.torbebex.yinji.databinding.ActivityForeignDetailBinding;
import com.torbebex.yinji.entity.OutsidersBean;
import com.torbebex.yinji.utils.DoubleUtils;
import com.torbebex.yinji.utils.Utils;
import com.lzy.okgo.model.HttpParams;

import org.json.JSONObject;

public class ForeignDetailActivity extends NetWorkActivity2 {

    /**
     * Extra keys that CheckRecordActivity uses when it opens this screen.
     */
    public static final String INTENT_ID = "profie_id";
    public static final String TO_DAY = "to_day";
    private ActivityForeignDetailBinding mBinding;
    private OutsidersBean mOutsidersBean;
    private String prefieId;
    private static final int GET_DETEAL_CODE = 1003;
    private boolean isFillAgain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_foreign_detail);
        init();
    }

    @Override
    public void init() {
        super.init();
        setTitleAndBack("外来人员信息采集");
        initClick();
        prefieId = getIntent().getStringExtra(INTENT_ID);
        String toDay = getIntent().getStringExtra(TO_DAY);
        // TextUtils.equals accepts null. A missing date extra therefore gives the plain fill
        // label, unless the other value is also null.
        if (TextUtils.equals(Utils.getDateBefore(0), toDay)) {
            mBinding.tvButton.setText("重新填报");
            isFillAgain = true;
        } else {
            mBinding.tvButton.setText("填报");
            isFillAgain = false;
        }

        HttpParams params = new HttpParams();
        // The id goes in the path, so the params stay empty.
        HttpGet("/manage/extraPersonInfo/info/" + prefieId, params, GET_DETEAL_CODE);

        showCustomDialog();

    }

    private void initClick() {
        mBinding.tvButton.setOnClickListener(v -> {
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            // Before a successful load the bean is null, so clicks are ignored.
            if (mOutsidersBean != null) {
                Intent intent = new Intent(getApplication(), ForeignEditActivity.class);
                intent.putExtra("outsiders_bean", mOutsidersBean);
                intent.putExtra("is_fill_again", isFillAgain);
                intent.putExtra("id", prefieId);
                // The request code is 4352, and onActivityResult matches the same expression.
                startActivityForResult(intent, 17 * 256);
            }
        });
    }

    @Override
    public void onSuccess(JSONObject response, int requestCode) {
        // Rejected responses are dropped without a message, so the fields stay blank and the
        // button stays inactive.
        if (!Utils.isOk(response)) {
            return;
        }
        if (requestCode == GET_DETEAL_CODE) {
            mOutsidersBean = JSON.parseObject(response.optString("data"), OutsidersBean.class);
            if (mOutsidersBean != null) {
                initData();
            }
        }
    }

    private void initData() {
        mBinding.etName.setText(mOutsidersBean.getName());
        mBinding.etPhone.setText(mOutsidersBean.getPhone());
        // A province name gives the origin as province, city, region and address. Without one, the
        // origin text comes from the two codes. For example, fromType 0 with areaType 1 yields the
        // in-city text plus the inner-districts suffix, and then the address.
        if (Utils.isEmpty(mOutsidersBean.getProvinceName())) {
            mBinding.etChufa.setText(getChuFaDi(mOutsidersBean.getFromType(), mOutsidersBean.getAreaType()) + mOutsidersBean.getFromAddress());
        } else {
            mBinding.etChufa.setText(mOutsidersBean.getProvinceName() + mOutsidersBean.getCityName() + mOutsidersBean.getRegionName() + mOutsidersBean.getFromAddress());
        }

        // Joins town, village and group number, followed by the group suffix.
        mBinding.etMudidi.setText(mOutsidersBean.getGoalTownName() + mOutsidersBean.getGoalCountryName() + mOutsidersBean.getGoalGroup() + "组");
        mBinding.tvDnsj.setText(mOutsidersBean.getArriveTime());
        mBinding.tvJkm.setText(getHealthDetail(mOutsidersBean.getHealthCode()));
        mBinding.tvYmjz.setText(getInoculate(mOutsidersBean.getInoculate()));
        // Each flag shows no only for 0, and any other value shows yes.
        mBinding.ivHs48.setText(mOutsidersBean.getCome48hour() == 0 ? "否" : "是");
        mBinding.ivHs24.setText(mOutsidersBean.getIn24hour() == 0 ? "否" : "是");
        mBinding.ivQf.setText(mOutsidersBean.getGobackFlag() == 0 ? "否" : "是");
        mBinding.etGuankong.setText(mOutsidersBean.getControlAction());
    }

    /**
     * A fromType other than 0 or 1 gives an empty string, so only fromAddress appears.
     */
    private String getChuFaDi(int fromType, int areaType) {
        String beginPlace = "";
        if (fromType == 0) {
            beginPlace = "长沙市内";
            if (areaType == 1) {
                beginPlace = "长沙市内" + "内五区";
            }
        } else if (fromType == 1) {
            beginPlace = "长沙市外";
        }
        return beginPlace;
    }

    @Override
    public void onFail(int requestCode) {
        ToastUtils.showShort("网络请求错误");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed save closes this screen. A cancelled edit returns to the unchanged
        // details.
        if (requestCode == 17 * 256) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        }
    }

    /**
     * Codes 1 to 3 become green, yellow and red code. 0 and any unknown code show none.
     */
    private String getHealthDetail(int healthCode) {
        if (healthCode == 0) {
            return "无";
        } else if (healthCode == 1) {
            return "绿码";
        } else if (healthCode == 2) {
            return "黄码";
        } else if (healthCode == 3) {
            return "红码";
        } else {
            return "无";
        }
    }

    /**
     * Values 1 to 3 become the first, second and third dose. 0 and any other value show none.
     */
    private String getInoculate(int inoculate) {
        if (inoculate == 0) {
            return "无";
        } else if (inoculate == 1) {
            return "第一针";
        } else if (inoculate == 2) {
            return "第二针";
        } else if (inoculate == 3) {
            return "第三针";
        } else {
            return "无";
        }
    }
}
