/*
 * Shows four analysis fragments for one town in a ViewPager2 with a MagicIndicator tab strip above
 * it. The town name and id come from the intent extras and are passed to each fragment. They also
 * form the screen title. titles and fragments are parallel: the navigator takes its tab count from
 * titles.length, and a tab click moves the pager to the same index. Both lists must therefore keep
 * the same length and order. The network callbacks and event do nothing in this class.
 */
package com.torbebex.yinji.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.torbebex.yinji.R;
import com.torbebex.yinji.adapter.Viewpage2Adapter;
import com.torbebex.yinji.base.NetWorkActivity2;
import com.torbebex.yinji.databinding.ActivityDataBinding;
import com.torbebex.yinji.fragment.FYDataFragment;
import com.torbebex.yinji.fragment.JDDataFragment;
import com.torbebex.yinji.fragment.QSDataFragment;
import com.torbebex.yinji.fragment.TjDataFragment;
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

public class DataActivity extends NetWorkActivity2 {

    private ActivityDataBinding mBinding;
    private String[] titles;
    private Viewpage2Adapter adapter;
    private String townId;
    private ArrayList<Fragment> fragments;
    private CommonNavigator commonNavigator;
    private String townName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_data);
        // Read before init, because init uses both values for the title and the fragments.
        townName = getIntent().getStringExtra("name");
        townId = getIntent().getStringExtra("id");
        init();
        event();
    }

    @Override
    public void init() {
        super.init();
        setTitleAndBack(townName + "敲门入户数据分析");

        initVp();
    }

    private void initVp() {
        // Tab labels in page order: progress, trend, statistics and epidemic-prevention charts.
        titles = new String[]{"进度", "趋势图", "统计图", "防疫图"};
        fragments = new ArrayList<>();
        fragments.add(JDDataFragment.newInstance(townName, townId));
        fragments.add(QSDataFragment.newInstance(townName, townId));
        fragments.add(TjDataFragment.newInstance(townName, townId));
        fragments.add(FYDataFragment.newInstance(townName, townId));
        adapter = new Viewpage2Adapter(this, fragments);
        mBinding.vp.setAdapter(adapter);
        // A limit of 4 on each side keeps all four fragments alive once they are created, so
        // switching tabs does not rebuild them.
        mBinding.vp.setOffscreenPageLimit(4);

        commonNavigator = new CommonNavigator(this);
        // Sets the point, as a fraction of the strip width, that the selected tab is scrolled
        // towards.
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode spreads the four titles over the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#C7DEFF"));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setText(titles[index]);
                // A click uses the captured index to pick the page, which ties the tab order to
                // the fragment order.
                simplePagerTitleView.setOnClickListener(v -> mBinding.vp.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In MODE_EXACTLY the line is drawn at the fixed width below (55dp) rather than
                // the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 55));
                indicator.setRoundRadius(2f);
                // The two interpolators let the line's start and end move at different speeds,
                // which stretches the line during a swipe.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.white));
                return indicator;
            }
        });
        mBinding.MagicIndicator.setNavigator(commonNavigator);
        ViewPager2Helper.bind(mBinding.MagicIndicator, mBinding.vp);
    }

    private void event() {

    }

    @Override
    public void onSuccess(JSONObject response, int requestCode) {

    }

    @Override
    public void onFail(int requestCode) {

    }
}
