/*
 * Shows the account review screen: two ShFragment pages, built with 0 and 1 for the pending and
 * reviewed tabs, sit in a ViewPager2, and a MagicIndicator tab strip above switches between them.
 * onCreate inflates the data-binding layout before init runs, so mBinding exists when init wires
 * up the pager, the navigator and ViewPager2Helper. event and both network callbacks are empty.
 * Tabs and pages are matched by index, so titles and fragments must keep the same length and
 * order.
 */
package com.torbebex.yinji.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.torbebex.yinji.R;
import com.torbebex.yinji.adapter.Viewpage2Adapter;
import com.torbebex.yinji.base.NetWorkActivity2;
import com.torbebex.yinji.databinding.ActivityZhshBinding;
import com.torbebex.yinji.fragment.ShFragment;
import com.torbebex.yinji.view.ScaleTransitionPagerTitleView;
import com.torbebex.yinji.view.ViewPager2Helper;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.json.JSONObject;

/**
 * 账户审核
 */
public class ZHSHActivity extends NetWorkActivity2 {

    /**
     * Set in onCreate before init runs; every view access below goes through it.
     */
    private ActivityZhshBinding mBinding;
    private ArrayList<Fragment> fragments;
    private Viewpage2Adapter adapter;
    private CommonNavigator commonNavigator;
    private LinePagerIndicator indicator;
    private String[] titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_zhsh);
        init();
        event();
    }

    @Override
    public void init() {
        setTitleAndBack("账号审核");
        // Index i here labels the page built from ShFragment.newInstance(i). The array's length
        // drives both the pager's offscreen limit (2 titles + 1 = 3) and the navigator's tab
        // count.
        titles = new String[]{"待审核", "已审核"};
        fragments = new ArrayList<>();
        fragments.add(ShFragment.newInstance(0));
        fragments.add(ShFragment.newInstance(1));
        adapter = new Viewpage2Adapter(this, fragments);
        mBinding.vp.setAdapter(adapter);
        //预加载3个页面
        mBinding.vp.setOffscreenPageLimit(titles.length + 1);

        commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode spreads the two titles across the full strip width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Builds a new title view for the tab at index on each call. A click jumps the
                // pager to that same index.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.c_333));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.tab_select));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setOnClickListener(view -> mBinding.vp.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Kept in the indicator field. MODE_EXACTLY gives the line a fixed 90dp width
                // under each title rather than the title's text width, with a 2dp height and 2dp
                // corner radius.
                indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 90));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                // The two interpolators shape how the line's ends travel as it slides between tabs
                // during a swipe.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.tab_select));
                return indicator;
            }
        });
        mBinding.MagicIndicator.setNavigator(commonNavigator);

        // Links pager scrolling and page changes to the tab strip so the highlighted tab follows
        // swipes.
        ViewPager2Helper.bind(mBinding.MagicIndicator, mBinding.vp);
    }

    private void event() {
    }

    /**
     * Both callbacks do nothing, so any request result delivered to this activity is dropped.
     */
    @Override
    public void onSuccess(JSONObject jsonObject, int requestCode) {

    }

    @Override
    public void onFail(int requestCode) {

    }

}
