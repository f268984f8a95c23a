/*
 * Information-collection screen. On creation it inflates its layout through data binding, requests
 * background location and camera permissions, then calls init to set the title and back action.
 * Both network callbacks are empty, so server replies are ignored.
 */
package com.torbebex.yinji.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.torbebex.yinji.R;
import com.torbebex.yinji.base.NetWorkActivity2;
import com.torbebex.yinji.databinding.ActivityAddInfoBinding;

import org.json.JSONObject;

public class AddInfoActivity extends NetWorkActivity2 {

    private ActivityAddInfoBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout, sets it as the content view and keeps the generated binding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_info);

        requestACCESS_BACKGROUND_LOCATIONAndCAMERA();

        init();
    }

    @Override
    public void init() {
        super.init();
        setTitleAndBack("信息采集");
    }

    @Override
    public void onFail(int i) {

    }

    @Override
    public void onSuccess(JSONObject response, int requestCode) {

    }


}
