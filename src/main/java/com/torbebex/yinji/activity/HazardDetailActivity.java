/*
 * Shows one reported hazard, loaded by the "id" intent extra, and lets the user act on its first
 * work order. onCreate builds the views and dialogs, sends the detail GET and wires the clicks.
 * Each response comes back to onSuccess with its request code; for the detail, setUi fills every
 * section and decides which action bar is shown. setUi also sets workOrderId and mVertifyFlag from
 * the first order, and the check, return and not-filing PUTs and the hand-off to
 * HazardHandleActivity all read those fields, so they need the detail loaded first. The activity
 * finishes whenever a ProblemDetailBean is posted on EventBus, and it can convert the report's GPS
 * coordinate and start map navigation.
 */
package com.torbebex.yinji.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.torbebex.yinji.R;
import com.torbebex.yinji.adapter.ApprovalAdapter;
import com.torbebex.yinji.adapter.FileListAdapter;
import com.torbebex.yinji.adapter.GvAdapter;
import com.torbebex.yinji.base.NetWorkActivity2;
import com.torbebex.yinji.databinding.ActivityHazardDetailBinding;
import com.torbebex.yinji.dialog.ReasonReturnDialog;
import com.torbebex.yinji.dialog.ReportDialog;
import com.torbebex.yinji.entity.ChildOrderBean;
import com.torbebex.yinji.entity.FileBean;
import com.torbebex.yinji.entity.ImageBean;
import com.torbebex.yinji.entity.ProblemDetailBean;
import com.torbebex.yinji.utils.OpenFileUtils;
import com.torbebex.yinji.utils.RecycleViewDivider;
import com.torbebex.yinji.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class HazardDetailActivity extends NetWorkActivity2 implements View.OnClickListener {

    private ReportDialog reportDialog;

    private ActivityHazardDetailBinding mBinding;
    /**
     * A missing extra leaves this null, and the string concatenation in getDetail then puts the
     * text "null" into the request path.
     */
    private String id;
    /**
     * Null until a detail response parses; setUi and transform read it, and a successful return or
     * not-filing posts it on EventBus.
     */
    private ProblemDetailBean detailBean;
    private final int getCode = 100;
    private final int zgCode = 102;
    /**
     * Report photos and rectification photos; setUi fills both by splitting comma-separated URL
     * strings.
     */
    private ArrayList<ImageBean> yhImages;
    private ArrayList<ImageBean> zgImages;
    private GvAdapter yhAdapter;
    private int max = 9;
    private GvAdapter zgAdapter;
    private FileListAdapter fileListAdapter;
    private ArrayList<FileBean> fileBeans;
    private ApprovalAdapter approvalAdapter;
    private ReasonReturnDialog reasonReturnDialog;
    //审核
    private String workOrderId = "";
    /**
     * Copied from the first order in setUi and overwritten by askCheck with the chosen type, so
     * btHandle forwards whichever was set last.
     */
    private String mVertifyFlag = "";
    /**
     * These codes, like getCode, are passed with each request and come back as the type argument
     * of onSuccess and onFail, which selects the handling branch.
     */
    private static final int RETURN_CODE = 103;
    private static final int NOT_FILING_CODE = 104;
    private static final int CHECK_CODE = 105;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_hazard_detail);
        // Registered before any request is sent and unregistered in onDestroy, so zgComplete can
        // only fire while the activity is alive.
        EventBus.getDefault().register(this);
        id = getIntent().getStringExtra("id");
        init();
        event();
    }

    /**
     * Runs for any ProblemDetailBean posted on the default bus, including the one this activity
     * posts after a return or not-filing succeeds.
     */
    @Subscribe
    public void zgComplete(ProblemDetailBean bean) {
        finish();
    }

    @Override
    public void init() {
        super.init();
        setTitleAndBack("详情");
        yhImages = new ArrayList<>();
        zgImages = new ArrayList<>();
        yhAdapter = new GvAdapter(yhImages, mContext, false);
        mBinding.gvPic.setAdapter(yhAdapter);
        // The detail request is sent here, before the file and approval adapters below are
        // created, even though setUi uses both of them.
        getDetail();
        fileBeans = new ArrayList<>();
        mBinding.rvFile.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvFile.setVerticalScrollBarEnabled(false);
        // Separates file rows with an 8dp white divider, converted to pixels for the screen
        // density.
        mBinding.rvFile.addItemDecoration(new RecycleViewDivider(mContext, Utils.dip2px(mContext, 8), Color.parseColor("#ffffff")));
        fileListAdapter = new FileListAdapter();
        mBinding.rvFile.setAdapter(fileListAdapter);

        approvalAdapter = new ApprovalAdapter();
        mBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rv.setAdapter(approvalAdapter);

        reasonReturnDialog = new ReasonReturnDialog(this);
        // The type is set in onClick just after the dialog is shown: 0 means return to sender and
        // 1 means do not file. Any other value does nothing.
        reasonReturnDialog.setRightBtnListener(new ReasonReturnDialog.DialogListener() {
            @Override
            public void doClickButton(String content, int type) {
                if (type == 0) {
                    showCustomDialog();
                    askReturn(content);
                } else if (type == 1) {
                    showCustomDialog();
                    askNotFiling(content);
                }
            }
        });

        reportDialog = new ReportDialog(this);
        // The option picked in the report dialog is passed on unchanged and becomes the
        // vertifyFlag sent to the server.
        reportDialog.setConfirmBtnListener(type -> {
            showCustomDialog();
            askCheck(type);
        });
    }

    /**
     * 接受/不属实退回审核
     */
    private void askCheck(int type) {
        // The field is updated before the request is built, so the flag forwarded to
        // HazardHandleActivity matches what was just submitted.
        mVertifyFlag = String.valueOf(type);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", workOrderId);
            jsonObject.put("vertifyFlag", mVertifyFlag);
            // If put throws, the exception is only printed and no request is sent.
            Httpputjson("/manage/app/reportRectify/check", jsonObject, CHECK_CODE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 退回
     */
    private void askReturn(String content) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", workOrderId);
            jsonObject.put("remark", content);
            Httpputjson("/manage/app/reportRectify/back", jsonObject, RETURN_CODE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 不予立案
     */
    private void askNotFiling(String content) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", workOrderId);
            jsonObject.put("remark", content);
            Httpputjson("/manage/app/reportRectify/notTread", jsonObject, NOT_FILING_CODE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void event() {
        mBinding.btReturn.setOnClickListener(this);
        mBinding.btNotFiling.setOnClickListener(this);
        mBinding.btSub.setOnClickListener(this);
        mBinding.btHandle.setOnClickListener(this);
        mBinding.bar.ivBack.setOnClickListener(this);
        fileListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                FileBean bean = fileListAdapter.getItem(position);
                LogUtils.e("预览文件：" + bean.getUrl());
                OpenFileUtils.openOnLineFile(mContext, bean.getUrl(), "");//预览
            }
        });
    }

    /**
     * 详情
     */
    private void getDetail() {
        // Dismissed in both branches of onSuccess and in onFail.
        progressDialog.show();
        HttpGet("/manage/app/reportRectify/getDetail/" + id, getCode);
    }

    @Override
    public void onSuccess(JSONObject data, int type) {
        // A response that Utils.isOk rejects only closes the progress dialog. An accepted response
        // with a code not listed in the switch also does nothing else.
        if (Utils.isOk(data)) {
            progressDialog.dismiss();
            switch (type) {
                case getCode:
                    // If the parse yields null, setUi is skipped and the screen keeps its layout
                    // defaults.
                    detailBean = JSON.parseObject(data.optString("data"), ProblemDetailBean.class);
                    if (detailBean != null)
                        setUi();
                    break;
                case CHECK_CODE:
                    ToastUtils.showShort("提交成功");
                    // After a successful check, the review buttons give way to the handle button
                    // without reloading the detail.
                    mBinding.llHandle.setVisibility(View.VISIBLE);
                    mBinding.llOperation.setVisibility(View.GONE);
                    break;
                case RETURN_CODE:
                case NOT_FILING_CODE:
                    // Posting also reaches this activity's own zgComplete, so the close is
                    // triggered both by the event and by the finish below.
                    EventBus.getDefault().post(detailBean);
                    ToastUtils.showShort("提交成功");
                    finish();
                    break;
            }
        } else {
            progressDialog.dismiss();
        }
    }

    private void setUi() {
        // Hidden by default and shown only when the coordinate splits into exactly two parts. For
        // example "120.1,30.2" shows it, while "120.1" or "1,2,3" leaves it hidden.
        mBinding.tvNavigation.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(detailBean.getCoordinate())) {
            if (detailBean.getCoordinate().split(",").length == 2) {
                mBinding.tvNavigation.setVisibility(View.VISIBLE);
            }
        }
        mBinding.tvNavigation.setOnClickListener(view -> {
            showCustomDialog();
            transform();
        });
        mBinding.tvReportUser.setText(detailBean.getReportUser());
        if (!TextUtils.isEmpty(detailBean.getReportPhone())) {
            mBinding.llReportPhone.setVisibility(View.VISIBLE);
            mBinding.tvReportPhone.setText(detailBean.getReportPhone());
        }
        mBinding.tvUnitName.setText(Utils.getShowText(detailBean.getUnitName()));
        // Town and address are joined with no separator, and each null is replaced by an empty
        // string before joining.
        mBinding.tvStreet.setText(Utils.getShowText(Objects.toString(detailBean.getTownName(), "") + Objects.toString(detailBean.getAddress(), "")));
        mBinding.tvContent.setText(Utils.getShowText(detailBean.getReportContent()));
        mBinding.tvTime.setText(Utils.getShowText(detailBean.getSubmitTime()));

        // Empty segments are skipped, so "a.jpg,,b.jpg" produces two images.
        if (!TextUtils.isEmpty(detailBean.getReportImgs())) {
            String[] imgs = detailBean.getReportImgs().split(",");
            for (int i = 0; i < imgs.length; i++) {
                if (!Utils.isEmpty(imgs[i])) {
                    ImageBean bean = new ImageBean();
                    bean.setType(1);
                    bean.setUrl(imgs[i]);
                    yhImages.add(bean);
                }
            }
        }
        yhAdapter.setData(yhImages);
        // Unlike the image lists, empty segments are not filtered here, so every comma-separated
        // piece becomes a file row.
        if (!Utils.isEmpty(detailBean.getReportFiles())) {
            mBinding.rvFile.setVisibility(View.VISIBLE);
            mBinding.tvFileTip.setVisibility(View.VISIBLE);
            String[] files = detailBean.getReportFiles().split(",");
            for (int i = 0; i < files.length; i++) {
                FileBean bean = new FileBean();
                bean.setUrl(files[i]);
                fileBeans.add(bean);
            }
            fileListAdapter.setList(fileBeans);
        } else {
            mBinding.rvFile.setVisibility(View.GONE);
            mBinding.tvFileTip.setVisibility(View.GONE);
        }
        ChildOrderBean orderBean = null;
        if (!Utils.isListEmpty(detailBean.getOrderList())) {
            mBinding.llSubWorkOrder.setVisibility(View.VISIBLE);
            // Only the first work order is displayed and acted on, even when the list holds more.
            orderBean = detailBean.getOrderList().get(0);
            workOrderId = orderBean.getId();
            mBinding.tvSubNum.setText(orderBean.getOrderCode());
            mBinding.tvSubAssignor.setText(orderBean.getAlloceUserName());//分派人
            mBinding.tvRectifier.setText(orderBean.getRectifyUserName());//整改人
            mBinding.tvAllocateTime.setText(orderBean.getAlloceTime());//分派时间
            mVertifyFlag = orderBean.getVertifyFlag();

            // The action area appears only for status 3 with approveFlag 0 and delayFlag 0. Then
            // an empty vertifyFlag shows the review buttons, and any other value shows the handle
            // button.
            if (orderBean.getOrderStatus() == 3 && detailBean.getApproveFlag() == 0 && orderBean.getDelayFlag() == 0) {//含有工单号
                if (TextUtils.isEmpty(orderBean.getVertifyFlag())) {//未审核操作
                    mBinding.llOperation.setVisibility(View.VISIBLE);
                    mBinding.llHandle.setVisibility(View.GONE);
                } else {//操作审核
                    mBinding.llOperation.setVisibility(View.GONE);
                    mBinding.llHandle.setVisibility(View.VISIBLE);
                }
            } else {
                mBinding.llOperation.setVisibility(View.GONE);
            }
        } else {
            mBinding.llSubWorkOrder.setVisibility(View.GONE);
            mBinding.llOperation.setVisibility(View.GONE);
        }
        //上报状态：4.已办结  7.不予立案
        if (detailBean.getApproveFlag() == 1) {//审批中
            mBinding.llReportingStatus.setVisibility(View.VISIBLE);
            mBinding.tvReportingStatus.setText("审批中");
            mBinding.tvReportingStatus.setTextColor(ContextCompat.getColor(this, R.color.green_2da));
        } else {
            if (orderBean != null && orderBean.getOrderStatus() == 4) {
                mBinding.llReportingStatus.setVisibility(View.VISIBLE);
                mBinding.tvReportingStatus.setText("已办结");
                mBinding.tvReportingStatus.setTextColor(ContextCompat.getColor(this, R.color.c_666));
            } else {
                if (orderBean != null && orderBean.getOrderStatus() == 7) {
                    mBinding.llReportingStatus.setVisibility(View.VISIBLE);
                    mBinding.tvReportingStatus.setText("不予立案");
                    mBinding.tvReportingStatus.setTextColor(ContextCompat.getColor(this, R.color.orange_ff8));
                }
            }
        }
        if (orderBean != null && orderBean.getDelayFlag() == 1) {//已过期
            mBinding.llReportingStatus.setVisibility(View.VISIBLE);
            mBinding.tvReportingStatus.setText("已过期");
            mBinding.tvReportingStatus.setTextColor(ContextCompat.getColor(this, R.color.red_e85));
        }
        // Since && binds tighter than ||, the rectification section appears for status 3 with
        // non-empty rectify content, or for status 4 or 7 whatever the content.
        if (orderBean != null && (orderBean.getOrderStatus() == 3 && !TextUtils.isEmpty(orderBean.getRectifyContent()) ||
                orderBean.getOrderStatus() == 4 || orderBean.getOrderStatus() == 7)) {//已整改
            mBinding.llZgInfo.setVisibility(View.VISIBLE);
            // All sub-parts are hidden first, and the branches below reveal only those that fit
            // the status.
            mBinding.tvZgPictures.setVisibility(View.GONE);
            mBinding.gvZgPic.setVisibility(View.GONE);
            mBinding.llReportVerification.setVisibility(View.GONE);
            mBinding.llFollowUp.setVisibility(View.GONE);
            mBinding.llNotFiling.setVisibility(View.GONE);

            mBinding.tvZgContent.setText(orderBean.getRectifyContent());
            mBinding.tvZgTime.setText(Utils.getShowText(orderBean.getRectifyTime()));
            if (!TextUtils.isEmpty(orderBean.getRectifyImgs())) {
                String[] pics = orderBean.getRectifyImgs().split(",");
                for (int i = 0; i < pics.length; i++) {
                    if (!Utils.isEmpty(pics[i])) {
                        ImageBean bean = new ImageBean();
                        bean.setType(1);
                        bean.setUrl(pics[i]);
                        zgImages.add(bean);
                    }
                }
            }
            // A new adapter is created over zgImages each time this runs, replacing whatever the
            // grid held before.
            zgAdapter = new GvAdapter(zgImages, mContext, false);
            mBinding.gvZgPic.setAdapter(zgAdapter);

            // The same precedence applies here: status 3 with non-empty rectify images, or status
            // 4.
            if (orderBean.getOrderStatus() == 3 && !TextUtils.isEmpty(orderBean.getRectifyImgs()) ||
                    orderBean.getOrderStatus() == 4) {//已整改&已办结
                mBinding.tvZgPictures.setVisibility(View.VISIBLE);
                mBinding.gvZgPic.setVisibility(View.VISIBLE);
                mBinding.llReportVerification.setVisibility(View.VISIBLE);
                // Only "1" is labelled as true. Any other value, including null, shows the untrue
                // labels and the evidence photo caption.
                if (TextUtils.equals(orderBean.getVertifyFlag(), "1")) {//业务审核为属实
                    if (!TextUtils.isEmpty(orderBean.getVisitMsg())) {
                        mBinding.llFollowUp.setVisibility(View.VISIBLE);
                        mBinding.tvFollowUp.setText(orderBean.getVisitMsg());
                    }
                    mBinding.tvVerify.setText("属实");
                    mBinding.tvRectification.setText("整改内容");
                    mBinding.tvZgPictures.setText("整改后照片");
                } else {
                    mBinding.tvVerify.setText("不属实");
                    mBinding.tvRectification.setText("不属实原因");
                    mBinding.tvZgPictures.setText("举证照片");
                }
            } else {
                // Status 3 without images lands here and shows neither the photos nor the
                // not-filing part, only the content and time.
                if (orderBean.getOrderStatus() == 7) {//不予立案
                    mBinding.llNotFiling.setVisibility(View.VISIBLE);
                    mBinding.tvRectification.setText("不予立案原因");
                }
            }
        } else {
            mBinding.llZgInfo.setVisibility(View.GONE);
        }
        // Shown only when the progress list is non-empty; otherwise the approval block keeps its
        // layout visibility.
        if (orderBean != null && !Utils.isListEmpty(orderBean.getProgressList())) {
            mBinding.llApproval.setVisibility(View.VISIBLE);
            approvalAdapter.setList(orderBean.getProgressList());
        }
    }

    @Override
    public void onFail(int type) {
        progressDialog.dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes immediately through doBack instead of the default handling; every
        // other key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void doBack() {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btHandle:
                // Hands over the first order's id and the current verification flag, so this
                // relies on setUi having run.
                Intent intent = new Intent(getApplication(), HazardHandleActivity.class);
                intent.putExtra("id", workOrderId);
                intent.putExtra("vertifyFlag", mVertifyFlag);
                startActivity(intent);
                break;
            case R.id.btReturn://退回
                reasonReturnDialog.show();
                // The type is set after show, and the dialog passes it back to doClickButton to
                // choose between return and not-filing.
                reasonReturnDialog.setType(0);
                break;
            case R.id.btNotFiling://不予立案
                reasonReturnDialog.show();
                reasonReturnDialog.setType(1);
                break;
            case R.id.ivBack:
                doBack();
                break;
            case R.id.btSub:
                reportDialog.show();
                break;
        }
    }

    /**
     * gps坐标转换为高德坐标后导航
     */
    private void transform() {
        // The coordinate string is appended to the query unencoded and treated as GPS. The custom
        // dialog shown by the click handler is dismissed in both callbacks.
        OkGo.<String>get("https://restapi.amap.com/v3/assistant/coordinate/convert?key=YOUR_AMAP_KEY&coordsys=gps&locations=" + detailBean.getCoordinate())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dissmissCustomDialog();
                        String body = response.body();
                        if (!TextUtils.isEmpty(body)) {
                            try {
                                JSONObject jsonObject = new JSONObject(body);
                                // A "status" of "1" is taken as success; any other status shows
                                // the service's "info" message as a toast. An empty body only
                                // dismisses the dialog.
                                if (TextUtils.equals(jsonObject.optString("status"), "1")) {
                                    // The converted pair is read as longitude first, then
                                    // latitude. Navigation starts only when exactly two parts come
                                    // back.
                                    String[] latlng = jsonObject.optString("locations").split(",");
                                    if (latlng.length == 2) {
                                        goNavigation(latlng[0], latlng[1]);
                                    }
                                } else {
                                    ToastUtils.showShort(jsonObject.optString("info"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtils.showShort("gps坐标转换异常");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        dissmissCustomDialog();
                        ToastUtils.showShort("gps坐标转换失败");
                    }
                });
    }


    public void goNavigation(String lon, String lat) {
        // Navigation is offered only when the Amap app package is installed; otherwise a toast
        // asks the user to install it.
        if (AppUtils.isAppInstalled("com.autonavi.minimap")) {
            Intent intent = new Intent();
            // The URI takes latitude before longitude, the reverse of this method's parameter
            // order.
            intent.setData(Uri.parse("androidamap://navi?sourceApplication=nyx_super&lat=" + lat + "&lon=" + lon + "&dev=0&style=2"));
            startActivity(intent);
        } else {
            ToastUtils.showShort("请先安装高德地图App");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
