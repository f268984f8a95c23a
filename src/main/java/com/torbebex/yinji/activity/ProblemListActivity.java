/*
 * Shows two ProblemListFragment pages in a ViewPager2 with matching tabs, one page for each status
 * value, 0 and 1. onCreate binds the layout, then init builds the fragment list, hands it to the
 * adapter and attaches a TabLayoutMediator that labels each tab by its position. The network and
 * click callbacks required by the base class and interface have no effect here.
 */
package com.torbebex.yinji.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.torbebex.yinji.R;
import com.torbebex.yinji.adapter.Viewpage2Adapter;
import com.torbebex.yinji.base.NetWorkActivity2;
import com.torbebex.yinji.databinding.ActivityProblemlistBinding;
import com.torbebex.yinji.fragment.ProblemListFragment;
import com.torbebex.yinji.utils.DoubleUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

import org.json.JSONObject;

@Deprecated
public class ProblemListActivity extends NetWorkActivity2 implements View.OnClickListener {

    private ActivityProblemlistBinding mBinding;
    /**
     * init replaces this list with a new one, so the pages come only from what init adds.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private Viewpage2Adapter adapter;
    private TabLayoutMediator tabLayoutMediator;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_problemlist);

        init();
        event();
    }

    @Override
    public void init() {
        super.init();

        setTitleAndBack("隐患列表");

        fragmentList = new ArrayList<>();
        // The argument to newInstance is the page's status, and the order of the adds fixes which
        // tab each fragment sits under.
        fragmentList.add(ProblemListFragment.newInstance(0));
        fragmentList.add(ProblemListFragment.newInstance(1));

        adapter = new Viewpage2Adapter(this, fragmentList);
        mBinding.viewPager2.setAdapter(adapter);

        // The true flag makes the mediator rebuild the tabs when the adapter's data changes, and
        // onConfigureTab labels them by the same positions used to fill fragmentList.
        tabLayoutMediator = new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager2, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                switch (position) {
                    case 0:
                        tab.setText("待整改");
                        break;
                    case 1:
                        tab.setText("已整改");
                        break;
                }
            }
        });
        // Tabs appear only after attach, which needs the ViewPager2 adapter to be set first, as it
        // is above.
        tabLayoutMediator.attach();

    }

    private void event() {


    }


    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any view id is checked.
        if (DoubleUtils.isFastDoubleClick()) return;

        switch (v.getId()) {

        }
    }

    @Override
    public void onSuccess(JSONObject obj, int code) {
    }

    @Override
    public void onFail(int code) {
    }
}
