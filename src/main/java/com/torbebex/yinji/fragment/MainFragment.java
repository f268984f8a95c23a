/*
 * Hosts the three-tab main screen: a bottom bar of home, message and profile tabs over a container
 * that holds one child fragment per tab. onActivityCreated either builds and loads the children
 * or, when they already exist after a restore, looks them up again. mFragments is indexed by the
 * tab constants, so the tab listener can switch children by position. EventBus delivers unread
 * counts to the message tab between registration in onCreateView and unregistration in
 * onDestroyView.
 */
package com.torbebex.yinji.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SPUtils;
import com.torbebex.yinji.R;
import com.torbebex.yinji.entity.UnReadMsgBean;
import com.torbebex.yinji.utils.BottomBar;
import com.torbebex.yinji.utils.BottomBarTab;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainFragment extends SupportFragment {
    /**
     * These values serve both as bottom-bar positions and as mFragments indexes, so they must
     * follow the order of addItem calls in initView.
     */
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    private static final int REQ_MSG = 10;

    /**
     * Filled in onActivityCreated; the tab listener reads it by position, so every slot must be
     * set before a tab is selected.
     */
    private SupportFragment[] mFragments = new SupportFragment[3];

    /**
     * Records the latest selected tab position; only the tab listener writes it.
     */
    private int mPostion;
    private BottomBar mBottomBar;
    public BottomBar getmBottomBar(){
        return mBottomBar;
    }

    public static MainFragment newInstance() {
        Bundle args = new Bundle();
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mainfragment, container, false);
        initView(view);
        event();
        // Registered after initView, so mBottomBar exists before any UnReadMsgBean event can reach
        // setUnReadMsg.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SupportFragment homeFragment;
        // A stored roleId of 2 selects the manager workbench for the first tab, and any other
        // value selects the regular home. The same check repeats below, so lookup and creation
        // agree on the type.
        if (SPUtils.getInstance().getInt("roleId") == 2){
            homeFragment = findChildFragment(ManagerHomeFragment.class);
        }else {
            homeFragment = findChildFragment(HomeFragment.class);
        }

        // A null result means no children were restored. New instances are created and loaded,
        // with FIRST shown, so restored children are never added twice.
        if (homeFragment == null) {
            if (SPUtils.getInstance().getInt("roleId") == 2){
                mFragments[FIRST] = ManagerHomeFragment.newInstance();
            }else {
                mFragments[FIRST] = HomeFragment.newInstance();
            }
            mFragments[SECOND] = MsgFragment.newInstance();
            mFragments[THIRD] = MineFragment.newInstance();
            loadMultipleRootFragment(R.id.fl_tab_container, FIRST, mFragments[FIRST], mFragments[SECOND], mFragments[THIRD]);
        } else {
            // After a restore the existing children are reused. Their order in the array must
            // match the one used at creation.
            mFragments[FIRST] = homeFragment;
            mFragments[SECOND] = findChildFragment(MsgFragment.class);
            mFragments[THIRD] = findChildFragment(MineFragment.class);
        }
    }

    @Subscribe
    public void setUnReadMsg(UnReadMsgBean unReadMsgBean) {
        // SECOND is the "消息" tab, the second one added in initView.
        mBottomBar.getItem(SECOND).setUnreadCount(unReadMsgBean.getUnreadCount());
    }

    public void initView(View view) {
        //底部控制器
        mBottomBar = view.findViewById(R.id.bottomBar);
        mBottomBar.addItem(new BottomBarTab(_mActivity, R.drawable.home_icon, "工作台"))
                .addItem(new BottomBarTab(_mActivity, R.drawable.msg_icon, "消息"))
                .addItem(new BottomBarTab(_mActivity, R.drawable.mine_icon, "我的"));

        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                mPostion = position;
                // position and prePosition index mFragments directly: the newly selected child is
                // shown and the previous one hidden.
                showHideFragment(mFragments[position], mFragments[prePosition]);
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView; without it the bus would keep this
        // fragment and call it after its view is gone.
        EventBus.getDefault().unregister(this);
    }

    private void event() {
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
    }

    /**
     * Lets child tabs open a page through this host, so the new page stacks above the whole tabbed
     * screen instead of inside one tab.
     */
    public void startBrotherFragment(SupportFragment targetFragment) {
        start(targetFragment);
    }
}
