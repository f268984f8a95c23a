/*
 * Manager workbench tab, used as the first tab when the stored role selects it. createView
 * inflates the layout, builds a notice dialog once in init and then wires eight tiles to onClick.
 * The ranking tile opens RankingListActivity; the other seven share the notice dialog. The network
 * callbacks only close the loading dialog.
 */
package com.torbebex.yinji.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.torbebex.yinji.R;
import com.torbebex.yinji.activity.RankingListActivity;
import com.torbebex.yinji.base.NetWorkfragment;
import com.torbebex.yinji.databinding.ActivityManagerHomeBinding;
import com.torbebex.yinji.utils.Utils;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

public class ManagerHomeFragment extends NetWorkfragment implements View.OnClickListener {
    private ActivityManagerHomeBinding mBinding;
    private final int getHeadCode = 1000;

    @Override
    public void onSuccess(JSONObject json, int code) {
        try {
            // An OK response changes nothing; only a non-OK one dismisses the loading dialog,
            // while failed requests are handled in onFail.
            if (Utils.isOk(json)) {

            } else {
                if (loadingDialog.isShowing())
                    loadingDialog.dismiss();
            }
        } catch (Exception e) {
            // Any exception in handling is printed and swallowed, so a bad response cannot crash
            // the tab.
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(int code) {
        if (loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.activity_manager_home, null, false);
        // init must come before event, because the tile handlers show tipDialog and would find it
        // null otherwise.
        init();
        event();
        return mBinding.getRoot();
    }

    private Dialog tipDialog;

    private void init() {
        // Built once and reused by every tile that shows it. The close button in its layout is the
        // dismiss path wired here.
        tipDialog = new Dialog(getContext(), R.style.CustomProgressDialog);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.jqqd_dialog, null);
        inflate.findViewById(R.id.btClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
        tipDialog.setContentView(inflate);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void event() {
        mBinding.llQMRH.setOnClickListener(this);
        mBinding.llAQSC.setOnClickListener(this);
        mBinding.llYJZY.setOnClickListener(this);
        mBinding.llJCSJ.setOnClickListener(this);
        mBinding.llJCYJ.setOnClickListener(this);
        mBinding.llZDYH.setOnClickListener(this);
        mBinding.llWGHGL.setOnClickListener(this);
        mBinding.llSPJK.setOnClickListener(this);
    }

    public static ManagerHomeFragment newInstance() {
        Bundle args = new Bundle();
        ManagerHomeFragment fragment = new ManagerHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llQMRH:
                // The "type" extra of 0 is passed to the ranking screen; its meaning is decided
                // there.
                startActivity(new Intent(getContext(), RankingListActivity.class).putExtra("type", 0));
                break;
            // These seven tiles fall through to one branch, so each shows the same notice dialog.
            case R.id.llAQSC:
            case R.id.llYJZY:
            case R.id.llJCSJ:
            case R.id.llJCYJ:
            case R.id.llZDYH:
            case R.id.llWGHGL:
            case R.id.llSPJK:
                tipDialog.show();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private final int upFileCode = 100;

    private void upHead(String path) {
        loadingDialog.show();
        ArrayList<File> files = new ArrayList<>();
        File f = new File(path);
        files.add(f);
        String url = "/sc/upload/uploadFile/1";
        httpPostFile(url, files, upFileCode);
    }


}
