/*
 * Shows one report, loaded by the "id" extra, and lets the assigned user submit its rectification.
 * init builds the adapters and calls getDetail, whose reply (getCode) is parsed into detailBean
 * and drawn by setUi: report text, report images and file list. setUi then shows either an
 * editable photo grid, when the status is 2 and the stored userId is the rectifier, or read-only
 * rectification details when the status is 3. Submitting first uploads the local photos
 * (upPicCode), then onSuccess sends the content and the returned file ids as JSON (zgCode), and
 * finally posts detailBean on the EventBus and closes; progressDialog stays open across the two
 * chained requests.
 */
package com.torbebex.yinji.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.torbebex.yinji.R;
import com.torbebex.yinji.adapter.FileListAdapter;
import com.torbebex.yinji.adapter.GvAdapter;
import com.torbebex.yinji.base.NetWorkActivity2;
import com.torbebex.yinji.databinding.ActivityProblemDetailBinding;
import com.torbebex.yinji.dialog.CustomDialog;
import com.torbebex.yinji.entity.FileBean;
import com.torbebex.yinji.entity.ImageBean;
import com.torbebex.yinji.entity.ProblemDetailBean;
import com.torbebex.yinji.utils.GlideEngine;
import com.torbebex.yinji.utils.ImageFileCompressEngine;
import com.torbebex.yinji.utils.OpenFileUtils;
import com.torbebex.yinji.utils.RecycleViewDivider;
import com.torbebex.yinji.utils.Utils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class ProblemDetailActivity extends NetWorkActivity2 implements View.OnClickListener {


    /**
     * Request codes sent with each call and used in onSuccess to choose the branch.
     */
    private final int getCode = 100;
    private final int upPicCode = 101;
    private final int zgCode = 102;
    private ActivityProblemDetailBinding mBinding;
    private String id;
    private GvAdapter yhAdapter;
    /**
     * yhImages holds the report photos; zgImages holds the rectification photos, either editable
     * with a trailing empty add slot or read-only.
     */
    private ArrayList<ImageBean> yhImages, zgImages;
    private GvAdapter zgAdapter;
    private CustomDialog customDialog;
    private ArrayList<FileBean> fileBeans;
    private FileListAdapter fileListAdapter;
    private ProblemDetailBean detailBean;
    /**
     * Upper bound on rectification photos in the editable grid, add slot excluded once full.
     */
    private int max = 9;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_problem_detail);

        id = getIntent().getStringExtra("id");

        init();
        event();
    }


    @Override
    public void init() {
        super.init();

        setTitleAndBack("详情");

        //隐患图片
        yhImages = new ArrayList<>();
        zgImages = new ArrayList<>();
        yhAdapter = new GvAdapter(yhImages, mContext, false);
        mBinding.gvPic.setAdapter(yhAdapter);

        getDetail();

        //文件
        fileBeans = new ArrayList<>();

        mBinding.rvFile.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvFile.setVerticalScrollBarEnabled(false);
        mBinding.rvFile.addItemDecoration(new RecycleViewDivider(mContext
                , Utils.dip2px(mContext, 8), Color.parseColor("#ffffff")));

        fileListAdapter = new FileListAdapter();
        mBinding.rvFile.setAdapter(fileListAdapter);

        //弹窗
        customDialog = new CustomDialog(mContext);
        // Shown by doBack when input would be lost; only the right button finishes the activity.
        customDialog.setMessage("当前内容未提交，确定退出？");
        customDialog.setLeftBtnListener("取消", new CustomDialog.DialogListener() {
            @Override
            public void doClickButton(Button button, CustomDialog dialog) {

            }
        });
        customDialog.setRightBtnListener("确定", new CustomDialog.DialogListener() {
            @Override
            public void doClickButton(Button button, CustomDialog dialog) {
                finish();
            }
        });


    }

    private void event() {
        mBinding.btSub.setOnClickListener(this);
        mBinding.bar.ivBack.setOnClickListener(this);
        mBinding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Tapping a file opens its URL through OpenFileUtils.
        fileListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter
                    , View view, int position) {
                FileBean bean = fileListAdapter.getItem(position);
                LogUtils.e("预览文件：" + bean.getUrl());

                OpenFileUtils.openOnLineFile(mContext, bean.getUrl(), "");

            }
        });
    }


    /**
     * The +1 accounts for the empty add slot in the count: with three photos plus the slot, 9 - 4
     * + 1 = 6 more may be picked, for nine in total.
     */
    private void addZgPic(GvAdapter adapter) {
        PictureSelector.create(ProblemDetailActivity.this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(new ImageFileCompressEngine())
                .setMaxSelectNum(max - adapter.getCount() + 1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (!Utils.isListEmpty(result)) {

                            // Results are written into zgAdapter's list; the only caller passes
                            // zgAdapter, so this is the same grid that adapter.setData refreshes.
                            ArrayList<ImageBean> list = zgAdapter.getData();

                            // The trailing empty-URL add slot is removed before appending and
                            // added back afterwards only while below max, so it always stays last.
                            if (!Utils.isListEmpty(list)
                                    && Utils.isEmpty(list.get(list.size() - 1).getUrl())) {
                                list.remove(list.size() - 1);
                            }

                            for (int i = 0; i < result.size(); i++) {


                                ImageBean bean = new ImageBean();
                                String path = "";

                                // The compressed path is preferred; the real path is used when the
                                // image was not compressed or the compressed path is empty.
                                if (result.get(i).isCompressed()) {
                                    path = result.get(i).getCompressPath();
                                }
                                if (Utils.isEmpty(path)) {
                                    path = result.get(i).getRealPath();
                                }

                                bean.setUrl(path);

                                list.add(bean);
                            }
                            // At exactly nine photos no add slot is appended, so no further
                            // picking is offered.
                            if (list.size() < max) {
                                list.add(new ImageBean());
                            }
                            adapter.setData(list);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });

    }

    private void getDetail() {
        progressDialog.show();
        // The report id from the intent is appended to the path.
        HttpGet("/manage/app/reportRectify/getDetail/" + id, getCode);
    }

    @Override
    public void onSuccess(JSONObject object, int code) {
        // getCode and failed replies close the dialog here; the upPicCode branch keeps it open
        // when it chains straight into saveRect.
        if (Utils.isOk(object)) {
            switch (code) {
                case getCode:
                    progressDialog.dismiss();
                    detailBean = JSON.parseObject(object.optString("data"), ProblemDetailBean.class);
                    if (detailBean != null) {
                        setUi();
                    }
                    break;
                case upPicCode:
                    JSONObject data = object.optJSONObject("data");
                    if (data != null) {
                        // fileIds is parsed as a string array and joined by Utils.getStrByList
                        // into the rectifyImgs value.
                        ArrayList<String> list = (ArrayList<String>) JSON.parseArray(
                                data.optString("fileIds"), String.class);

                        if (!Utils.isListEmpty(list)) {
                            String ids = Utils.getStrByList(list);
                            JSONObject params = new JSONObject();
                            try {
                                params.put("id", id);
                                params.put("rectifyContent", mBinding.etContent.getText().toString().trim());
                                params.put("rectifyImgs", ids);

                                Httpputjson("/manage/app/reportRectify/saveRect", params, zgCode);
                                // Returning skips the dismiss below, so the dialog stays up until
                                // the saveRect reply arrives.
                                return;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Reached when the reply has no data, no file ids, or building the JSON
                    // failed: the dialog closes and nothing is saved.
                    progressDialog.dismiss();

                    break;
                case zgCode:
                    // The detailBean loaded earlier is posted so subscribers can react to the
                    // finished rectification.
                    EventBus.getDefault().post(detailBean);
                    ToastUtils.showShort("操作成功");
                    finish();
                    break;
            }
        } else {
            progressDialog.dismiss();
        }
    }

    private void setUi() {
        mBinding.tvUnitName.setText(Utils.getShowText(detailBean.getUnitName()));
        mBinding.tvStreet.setText(Utils.getShowText(detailBean.getTownName()));
        mBinding.tvAddress.setText(Utils.getShowText(detailBean.getAddress()));
        mBinding.tvContent.setText(Utils.getShowText(detailBean.getReportContent()));
        mBinding.tvTime.setText(Utils.getShowText(detailBean.getSubmitTime()));
        // Report images are a comma-separated string; empty pieces are skipped, so "a.jpg,,b.jpg"
        // yields two images.
        String[] pics = detailBean.getReportImgs().split(",");

        for (int i = 0; i < pics.length; i++) {
            if (!Utils.isEmpty(pics[i])) {
                ImageBean imageBean = new ImageBean();
                imageBean.setType(1);
                imageBean.setUrl(pics[i]);
                yhImages.add(imageBean);
            }
        }
        yhAdapter.notifyDataSetChanged();

        if (!Utils.isEmpty(detailBean.getReportFiles())) {
            mBinding.rvFile.setVisibility(View.VISIBLE);
            mBinding.tvFileTip.setVisibility(View.VISIBLE);
            // Every comma-separated piece becomes a FileBean whose URL is that piece.
            String[] strings = detailBean.getReportFiles().split(",");
            for (int i = 0; i < strings.length; i++) {
                FileBean bean = new FileBean();
                bean.setUrl(strings[i]);
                fileBeans.add(bean);
            }
            fileListAdapter.setList(fileBeans);
        } else {
            mBinding.rvFile.setVisibility(View.GONE);
            mBinding.tvFileTip.setVisibility(View.GONE);
        }

        String userId = SPUtils.getInstance().getString("userId");

        // zgImages starts with one empty ImageBean as the add slot, so a list of size 1 means no
        // photos have been picked yet.
        if (detailBean.getRectifyStatus() == 2 && userId.equals(detailBean.getRectifyUserId())) {
            mBinding.llZG.setVisibility(View.VISIBLE);
            mBinding.btSub.setVisibility(View.VISIBLE);

            zgImages.add(new ImageBean());
            zgAdapter = new GvAdapter(zgImages, mContext, true);
            mBinding.gvZg.setAdapter(zgAdapter);

            zgAdapter.setListener(new GvAdapter.AddListener() {
                @Override
                public void addPic(int position) {
                    addZgPic(zgAdapter);
                }
            });

        } else {
            mBinding.llZG.setVisibility(View.GONE);
            mBinding.btSub.setVisibility(View.GONE);
        }

        // Status 3 fills the read-only section and puts a fresh non-editable adapter on gvZgPic;
        // since status 2 and 3 exclude each other, zgImages is only filled by one branch.
        if (detailBean.getRectifyStatus() == 3) {
            mBinding.llZgInfo.setVisibility(View.VISIBLE);
            mBinding.tvZgName.setText(Utils.getShowText(detailBean.getRectifyUserName()));
            mBinding.tvZgTime.setText(Utils.getShowText(detailBean.getFinishTime()));
            mBinding.tvZgContent.setText(Utils.getShowText(detailBean.getRectifyContent()));
            String[] pics2 = detailBean.getRectifyImgs().split(",");

            for (int i = 0; i < pics2.length; i++) {
                if (!Utils.isEmpty(pics2[i])) {
                    ImageBean imageBean = new ImageBean();
                    imageBean.setType(1);
                    imageBean.setUrl(pics2[i]);
                    zgImages.add(imageBean);
                }
            }

            zgAdapter = new GvAdapter(zgImages, mContext, false);

            mBinding.gvZgPic.setAdapter(zgAdapter);
        } else {
            mBinding.llZgInfo.setVisibility(View.GONE);
        }

    }

    @Override
    public void onFail(int code) {
        progressDialog.dismiss();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes through the same doBack check as the toolbar arrow.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void doBack() {

        // Confirmation is asked only while rectification is pending (status 2) and the user has
        // typed content or added at least one photo beyond the add slot; otherwise the screen
        // closes at once.
        if (detailBean != null
                && detailBean.getRectifyStatus() == 2
                && (!Utils.isEmpty(mBinding.etContent.getText().toString().trim())
                || (zgAdapter != null && zgAdapter.getData().size() > 1))) {
            customDialog.show();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                doBack();
                break;
            case R.id.btSub:


                if (Utils.isEmpty(mBinding.etContent.getText().toString().trim())) {
                    ToastUtils.showShort("请先输入整改内容~");
                    return;
                }

                // zgAdapter exists here because btSub is only made visible in the status-2 branch
                // of setUi, and a size of 1 means only the add slot is present.
                if (zgAdapter.getData().size() == 1) {
                    ToastUtils.showShort("请先录入整改照片~");
                    return;
                }

                ArrayList<File> files = new ArrayList<>();

                // Only entries whose URL points to an existing local file are uploaded; the empty
                // add slot is skipped.
                for (int i = 0; i < zgAdapter.getData().size(); i++) {
                    ImageBean bean = zgAdapter.getData().get(i);

                    if (!Utils.isEmpty(bean.getUrl())) {
                        File file = new File(bean.getUrl());
                        if (file.exists()) {
                            files.add(file);
                        }
                    }
                }

                upPic(files);

                break;
        }
    }

    /**
     * The upload reply comes back under upPicCode, which onSuccess chains into the saveRect
     * request.
     */
    private void upPic(ArrayList<File> files) {
        progressDialog.show();

        HttpPostFile("/manage/upload/uploadDangerImg", files, upPicCode);
    }
}
