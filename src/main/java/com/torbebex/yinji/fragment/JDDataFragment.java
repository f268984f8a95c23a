/*
 * Shows one town's household-entry progress. newInstance stores the town's name and id as
 * arguments, and createView reads them back, sets the title and starts a GET request tagged with
 * getCode while a loading dialog is shown. The network base calls onSuccess or onFail, and both
 * close the dialog. A good response fills the three counters and the ratio shown on the progress
 * bar and as a percentage.
 */
package com.torbebex.yinji.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.NumberUtils;
import com.torbebex.yinji.R;
import com.torbebex.yinji.base.NetWorkfragment;
import com.torbebex.yinji.databinding.JdFragmentBinding;
import com.torbebex.yinji.utils.Utils;

import org.json.JSONObject;

public class JDDataFragment extends NetWorkfragment implements View.OnClickListener {
    private String townId;
    private String townName;
    private int page=1;

    private JdFragmentBinding mBinding;

    /**
     * Request code for the progress call; onSuccess ignores responses carrying any other code.
     */
    private final int getCode = 100;

    @Override
    public void onSuccess(JSONObject json, int code) {
        // Closes the dialog before the isOk check, so a rejected response also ends the loading
        // state.
        endRequest();
        if(!Utils.isOk(json))return;
        if (code == getCode) {
            JSONObject jsonObject=json.optJSONObject("data");
            // With no "data" object, the views keep their previous text.
            if(jsonObject==null)return;
            String updateTime = jsonObject.optString("updateTime");
            mBinding.tvTime.setText("数据截止时间 ："+updateTime);
            // optInt gives 0 for a missing key, so absent counts show as "0" rather than failing.
            int userNum = jsonObject.optInt("userNum");
            int totalNum = jsonObject.optInt("totalNum");
            int totalIntoNum = jsonObject.optInt("totalIntoNum");
            String intoRate = jsonObject.optString("intoRate");
            mBinding.tvTotal.setText(totalNum+"");
            mBinding.tvZCRS.setText(userNum+"");
            mBinding.tvSMTotal.setText(totalIntoNum+"");

            // Float division gives a fraction of 0..1 when totalIntoNum ≤ totalNum, e.g. 30/120 =
            // 0.25, shown as 25 with two decimals. A totalNum of 0 shows no progress.
            float scale=totalNum == 0 ? 0 : totalIntoNum*1.0f/totalNum;
            mBinding.progressView.setProgress(scale);
            mBinding.tvProgress.setText(NumberUtils.format(scale*100,2)+"%");

        }
    }

    private void endRequest() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onFail(int code) {
        if (loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.jd_fragment, null, false);
        // Keys must match those written in newInstance; townId becomes the last path segment of
        // the request URL.
        townId = getArguments().getString("id");
        townName = getArguments().getString("name");
        init();
        // getData runs after init, so the title is already set while the loading dialog is up.
        getData();
        event();
        return mBinding.getRoot();
    }

    private void init() {
        mBinding.tvTown.setText(townName + "入户进度");
    }
    private void getData() {
        // This dialog is dismissed in onSuccess or onFail, whichever the request ends with.
        loadingDialog.show();
        httpGet("/manage/workSpace/progressMap/"+townId,getCode);
    }


    private void event() {

    }

    /**
     * Arguments go in a Bundle instead of the constructor so they survive the fragment being
     * recreated.
     */
    public static JDDataFragment newInstance(String name, String id) {
        Bundle args = new Bundle();
        args.putString("name",name);
        args.putString("id",id);
        JDDataFragment fragment = new JDDataFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


}
