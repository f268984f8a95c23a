/*
 * Shows the manager home layout on top of the shared network activity base. Both network callbacks
 * are empty, so any request reply reaching them is ignored.
 */
package com.torbebex.yinji.activity;

import android.os.Bundle;

import com.torbebex.yinji.R;
import com.torbebex.yinji.base.NetWorkActivity2;

import org.json.JSONObject;

public class ManagerHomeActivity extends NetWorkActivity2 {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_home);
    }

    @Override
    public void onSuccess(JSONObject mJsonObject, int requestCode) {

    }

    @Override
    public void onFail(int requestCode) {

    }
}
