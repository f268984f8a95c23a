/*
 * Home screen that shows a badge with a count fetched from the server and opens other screens from
 * its tiles. The count request is sent when the view is created, on every resume, and whenever the
 * fragment is shown again after being hidden, so the badge picks up changes made elsewhere.
 * onSuccess acts on data only for replies tagged getRectNumCode; other ok replies are ignored.
 * Tile clicks set up in event go through onClick, which starts an activity, in some cases with a
 * type extra of 0 or 1.
 */
package com.torbebex.yinji.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.LogUtils;
import com.torbebex.yinji.R;
import com.torbebex.yinji.activity.AddInfoActivity;
import com.torbebex.yinji.activity.CalendarViewActivity;
import com.torbebex.yinji.activity.HazardManagementActivity;
import com.torbebex.yinji.activity.RankingListActivity;
import com.torbebex.yinji.adapter.HomeListAdapter;
import com.torbebex.yinji.base.NetWorkfragment;
import com.torbebex.yinji.databinding.Mainfragment3Binding;
import com.torbebex.yinji.dialog.CustomDialog;
import com.torbebex.yinji.entity.HomeBean;
import com.torbebex.yinji.utils.Utils;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

public class HomeFragment extends NetWorkfragment implements View.OnClickListener {

    private Mainfragment3Binding mBinding;
    private HomeListAdapter adapter;
    private ArrayList<HomeBean> beans;
    private String mVersionName;
    private int mVersionCode;
    private String appUrl;
    private String versionDesc;
    private String webVersionName;
    private int webVersionCode;
    private CustomDialog customDialog;
    /**
     * Request codes let onSuccess tell which call a reply belongs to.
     */
    private final int getHeadCode = 1000;
    private final int upFileCode = 100;
    private final int upHeadCode = 101;
    private final int checkVersionCode = 102;//版本检查
    private final int getRectNumCode = 103;//待整改数量


    @Override
    public void onSuccess(JSONObject json, int code) {
        try {
            if (Utils.isOk(json)) {
                if (code == getRectNumCode) {
                    LogUtils.e("YSF请求"+json.toString());
                    // optInt gives 0 when data is missing or not a number, and 0 hides the badge.
                    int data = json.optInt("data");
                    if (data==0) {
                        mBinding.tvCount.setVisibility(View.GONE);
                    } else {
                        String countText = data+"";
                        // Keeps the badge short. Example: 150 shows "99+", while 5 shows "5".
                        if (data>99) {
                            countText = "99+";
                        }
                        mBinding.tvCount.setText(countText);
                        mBinding.tvCount.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // For a non-ok reply, a showing loading dialog is closed.
                if (loadingDialog.isShowing()) loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(int code) {
        if (loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.mainfragment3, null, false);
        init();
        event();
        return mBinding.getRoot();
    }

    private void init() {
        getRectNum();
    }

    private void getRectNum() {
        httpGet("/manage/app/reportRectify/rectNum", getRectNumCode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches again on return from a launched screen, so the badge reflects what was done
        // there.
        getRectNum();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Show and hide transactions do not call onResume, so the count is also fetched here when
        // the fragment becomes visible.
        super.onHiddenChanged(hidden);
        if (!hidden)
            getRectNum();
    }

    private void event() {
        mBinding.llCz.setOnClickListener(this);
        mBinding.llLaiFan.setOnClickListener(this);
        mBinding.llZG.setOnClickListener(this);
        mBinding.llPh.setOnClickListener(this);
    }

    public static HomeFragment newInstance() {
        Bundle bundle = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View view) {
        // Each tile id starts its own screen. llLaiFan and llCz open the same activity and differ
        // only in the type extra, 0 or 1.
        switch (view.getId()) {
            case R.id.llZG:
                startActivity(new Intent(getContext(), HazardManagementActivity.class));
                break;
            case R.id.llLaiFan:
                startActivity(new Intent(getContext(), CalendarViewActivity.class).putExtra("type",0));
                break;
            case R.id.llPh:
                startActivity(new Intent(getContext(), RankingListActivity.class).putExtra("type",1));
                break;
            case R.id.llCz:
                startActivity(new Intent(getContext(), CalendarViewActivity.class).putExtra("type",1));
                break;
            case R.id.llCj:
                startActivity(new Intent(getContext(), AddInfoActivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the loading dialog, wraps the single path in a one-file list, and posts it tagged with
     * upFileCode.
     */
    private void upHead(String picturePath) {
        loadingDialog.show();
        ArrayList<File> files = new ArrayList<>();
        files.add(new File(picturePath));
        httpPostFile("/sc/upload/uploadFile/1", files, upFileCode);
    }
}
