/*
 * Shows a fixed layout through setContentView, with no data binding. Both network callbacks ignore
 * their arguments, so no reply changes the screen.
 */
package com.torbebex.yinji.activity;

import android.os.Bundle;

import com.torbebex.yinji.R;
import com.torbebex.yinji.base.NetWorkActivity2;

import org.json.JSONObject;

public class ReadInfoActivity extends NetWorkActivity2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_info);
    }


    @Override
    public void onSuccess(JSONObject obj, int code) {

    }

    @Override
    public void onFail(int code) {

    }
}
