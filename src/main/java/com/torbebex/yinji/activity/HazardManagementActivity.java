/*
 * Shows the hazard list as two tabs over a ViewPager2, each holding a HazardListFragment created
 * with index 0 or 1 and labelled 待办理 and 已办理. The network callbacks and the click handler add no
 * behaviour beyond the base class.
 */
package com.torbebex.yinji.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.torbebex.yinji.R;
import com.torbebex.yinji.adapter.Viewpage2Adapter;
import com.torbebex.yinji.base.NetWorkActivity2;
import com.torbebex.yinji.databinding.ActivityHazardManagementBinding;
import com.torbebex.yinji.fragment.HazardListFragment;
import com.torbebex.yinji.utils.DoubleUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 隐患管理列表
 */
public class HazardManagementActivity extends NetWorkActivity2 implements View.OnClickListener{

    private ActivityHazardManagementBinding mBinding;
    private TabLayoutMediator tabLayoutMediator;
    private Viewpage2Adapter adapter;
    /**
     * Reassigned in init. The adapter serves fragments by position, so the order of this list
     * decides which tab shows which list.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_hazard_management);
        init();
        event();
    }

    private void event(){

    }

    @Override
    public void init() {
        super.init();
        setTitleAndBack("隐患数据列表");
        fragmentList = new ArrayList<>();
        fragmentList.add(HazardListFragment.newInstance(0));
        fragmentList.add(HazardListFragment.newInstance(1));
        adapter = new Viewpage2Adapter(this, fragmentList);
        mBinding.viewPager2.setAdapter(adapter);
        // The mediator names each tab from its position and only takes effect once attach is
        // called. Any position beyond 1 gets no text.
        tabLayoutMediator = new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager2, true,
                new TabLayoutMediator.TabConfigurationStrategy(){
                    @Override
                    public void onConfigureTab(TabLayout.Tab tab, int position) {
                        switch (position){
                            case 0:
                                tab.setText("待办理");
                                break;
                            case 1:
                                tab.setText("已办理");
                                break;
                            default:
                                break;
                        }
                    }
                });
        tabLayoutMediator.attach();
    }

    @Override
    public void onSuccess(JSONObject jsonObject, int reqCode) {

    }

    @Override
    public void onFail(int reqCode) {

    }

    @Override
    public void onClick(View view) {
        // Drops rapid repeated clicks; no view is handled after this guard.
        if (DoubleUtils.isFastDoubleClick()) return;
    }
}
