/*
 * Lets the user settle one reported hazard, identified by the intent's id, as either true (flag 1:
 * rectification content, an optional follow-up note and rectification photos) or not true (flag 0:
 * a reason and evidence photos). Photos are picked into a grid whose list keeps an empty entry at
 * its end as the add tile. Submitting first uploads the picked files with request code 101. The
 * 101 branch of onSuccess takes the returned file ids and sends the save request with code 102,
 * whose success posts a ProblemDetailBean event and closes the screen. Leaving with unsaved input
 * goes through a confirm dialog.
 */
package com.torbebex.yinji.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.torbebex.yinji.R;
import com.torbebex.yinji.adapter.GvAdapter;
import com.torbebex.yinji.base.NetWorkActivity2;
import com.torbebex.yinji.databinding.ActivityHazardHandleBinding;
import com.torbebex.yinji.dialog.CustomDialog;
import com.torbebex.yinji.entity.ImageBean;
import com.torbebex.yinji.entity.ProblemDetailBean;
import com.torbebex.yinji.utils.GlideEngine;
import com.torbebex.yinji.utils.ImageFileCompressEngine;
import com.torbebex.yinji.utils.Utils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 隐患处理界面
 */
public class HazardHandleActivity extends NetWorkActivity2 implements View.OnClickListener{

    private ActivityHazardHandleBinding mBinding;
    private GvAdapter zgAdapter;
    /**
     * Request codes passed to the HTTP helpers and matched in onSuccess, so the file upload and
     * the save call can be told apart.
     */
    private final int upPicCode = 101;
    private final int zgCode = 102;
    /**
     * Upper limit for the photo grid; once it holds this many photos the add tile is not appended
     * again.
     */
    private int max = 9;

    private ArrayList<ImageBean> zgImages;
    /**
     * Current choice: 1 means true, and any other value takes the not-true branches. It starts at
     * 1, so true is the state before onCreate applies the intent's value.
     */
    private int mVertifyFlag = 1;

    private String id;
    private String vertifyFlag;
    private CustomDialog customDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_hazard_handle);
        id = getIntent().getStringExtra("id");
        vertifyFlag = getIntent().getStringExtra("vertifyFlag");
        init();
        event();
        // Because mVertifyFlag already holds 1, a passed "1" returns early from switchTrue and the
        // layout stays as inflated; "0" switches to the not-true layout.
        switchTrue(Integer.parseInt(vertifyFlag));
    }

    @Override
    public void init() {
        super.init();
        setTitleAndBack("办理");
        zgImages = new ArrayList<>();
        customDialog = new CustomDialog(mContext);
        customDialog.setMessage("当前内容未提交，确定退出？");
        // The cancel button adds no action of its own; only confirm finishes the activity.
        customDialog.setLeftBtnListener("取消",(button, dialog) -> {

        });
        customDialog.setRightBtnListener("确定",(button, dialog) -> {
            finish();
        });
    }

    private void event(){
        mBinding.btSub.setOnClickListener(this);
        mBinding.bar.ivBack.setOnClickListener(this);
        mBinding.llTrueSelect.setOnClickListener(this);
        mBinding.llNotTrueSelect.setOnClickListener(this);

        //整改相关
        mBinding.llZG.setVisibility(View.VISIBLE);
        mBinding.llOperation.setVisibility(View.VISIBLE);
        //添加初始值
        zgImages.add(new ImageBean());
        // With the seeded empty bean as the add tile, the list size is 1 whenever no photo has
        // been picked, which submit and back handling rely on.
        zgAdapter = new GvAdapter(zgImages,mContext,true);
        mBinding.gvZg.setAdapter(zgAdapter);
        zgAdapter.setListener(new GvAdapter.AddListener() {
            @Override
            public void addPic(int count) {
                addZgPic(zgAdapter);
            }
        });

        // Each of the three text fields drives its own counter label in the form n/360, updated on
        // every change; for example, 12 typed characters show "12/360".
        mBinding.etFollowUp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mBinding.tvMaxFollowUp.setText(MessageFormat.format("{0}/360",s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBinding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mBinding.tvMaxContent.setText(MessageFormat.format("{0}/360",s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBinding.etNotTrueReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mBinding.tvMaxNotTrueReason.setText(MessageFormat.format("{0}/360",s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void addZgPic(GvAdapter adapter) {
        // Opens the gallery for images only and compresses the picks. The limit is max minus the
        // adapter count plus one, the plus one giving back the add tile's slot: a count of 4
        // (three photos and the tile) allows 9 - 4 + 1 = 6 more.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(new ImageFileCompressEngine())
                .setMaxSelectNum(max - adapter.getCount() + 1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // 结果回调
                        if(!Utils.isListEmpty(result)){
                            ArrayList<ImageBean> data = zgAdapter.getData();
                            // The trailing add tile is the entry with an empty url; removing it
                            // first makes the new photos land after the existing ones.
                            if(!Utils.isListEmpty(data) && Utils.isEmpty(data.get(data.size() - 1).getUrl())){
                                //移除末尾的+图标
                                data.remove(data.size() - 1);
                            }
                            for(int i=0;i<result.size();i++){
                                ImageBean imageBean = new ImageBean();
                                String path = "";
                                // Prefer the compressed file, and fall back to the real path when
                                // the pick was not compressed or the compressed path is empty.
                                if (result.get(i).isCompressed()){
                                    path = result.get(i).getCompressPath();
                                }
                                if (Utils.isEmpty(path)){
                                    path = result.get(i).getRealPath();
                                }
                                imageBean.setUrl(path);
                                data.add(imageBean);
                            }
                            // Restore the add tile only below the limit, so a grid of 9 photos
                            // shows no tile.
                            if(data.size() < max){
                                //添加一条+图标
                                data.add(new ImageBean());
                            }
                            adapter.setData(data);
                        }
                    }
                    @Override
                    public void onCancel() {
                        // 取消
                    }
                });
    }

    @Override
    public void onSuccess(JSONObject jsonObject, int reqCode) {
        // Any response that Utils.isOk rejects, and every dead end in the upload branch, dismisses
        // the progress dialog shown by upPic, so the screen does not stay blocked.
        if(Utils.isOk(jsonObject)){
            switch (reqCode){
                case upPicCode:
                    JSONObject jsonData = jsonObject.optJSONObject("data");
                    if(jsonData != null){
                        // The upload response carries data.fileIds, a JSON array string of file
                        // ids; Utils.getStrByList joins them into the single rectifyImgs value.
                        ArrayList<String> picList = (ArrayList<String>) JSON.parseArray(jsonData.optString("fileIds"), String.class);
                        if(!Utils.isListEmpty(picList)){
                            String picData = Utils.getStrByList(picList);
                            JSONObject json = new JSONObject();
                            try {
                                String message;
                                json.put("id",id);
                                json.put("vertifyFlag",mVertifyFlag);
                                // The true branch sends the rectification content plus visitMsg
                                // from the follow-up field. The not-true branch sends the reason
                                // as rectifyContent and no visitMsg.
                                if (mVertifyFlag == 1){
                                    message = mBinding.etContent.getText().toString().trim();
                                    json.put("visitMsg",mBinding.etFollowUp.getText().toString().trim());
                                }else {
                                    message = mBinding.etNotTrueReason.getText().toString().trim();
                                }
                                json.put("rectifyContent",message);
                                json.put("rectifyImgs",picData);
                                Httpputjson("/manage/app/reportRectify/saveRect", json,zgCode);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                progressDialog.dismiss();
                            }
                        }else {
                            progressDialog.dismiss();
                        }
                    }else {
                        progressDialog.dismiss();
                    }
                    break;
                case zgCode:
                    // Notifies EventBus subscribers of ProblemDetailBean that the save succeeded.
                    // The progress dialog is not dismissed here because the activity finishes.
                    EventBus.getDefault().post(new ProblemDetailBean());
                    ToastUtils.showShort("操作成功");
                    finish();
                    break;
                default:
                    break;
            }
        }else {
            progressDialog.dismiss();
        }
    }
    
    @Override
    public void onFail(int reqCode) {
        progressDialog.dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key and the title-bar back button both go through doBack, which asks
        // before typed content or picked photos are dropped.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            doBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    private void doBack(){
        // Non-blank text in any of the three fields, hidden ones included, or a grid holding more
        // than the add tile counts as unsaved input and opens the confirm dialog; otherwise the
        // screen closes directly.
        if (!Utils.isEmpty(mBinding.etContent.getText().toString().trim())
                || !Utils.isEmpty(mBinding.etFollowUp.getText().toString().trim())
                || !Utils.isEmpty(mBinding.etNotTrueReason.getText().toString().trim())
                || zgAdapter.getData().size() > 1) {
            customDialog.show();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btSub:
                // Validation depends on the branch: flag 1 needs content and flag 0 needs a
                // reason. Both need at least one photo, meaning a list larger than the single add
                // tile.
                if (mVertifyFlag == 1){
                    if (Utils.isEmpty(mBinding.etContent.getText().toString().trim())){
                        ToastUtils.showShort("请先输入整改内容~");
                        return;
                    }

                    if (zgAdapter.getData().size() == 1){
                        ToastUtils.showShort("请先录入整改照片~");
                        return;
                    }
                }else {
                    if (Utils.isEmpty(mBinding.etNotTrueReason.getText().toString().trim())){
                        ToastUtils.showShort("请先输入不属实原因~");
                        return;
                    }

                    if (zgAdapter.getData().size() == 1){
                        ToastUtils.showShort("请先录入举证照片~");
                        return;
                    }
                }


                // Only entries whose url points to an existing file are collected, which skips the
                // add tile; files no longer on disk are silently left out of the upload.
                ArrayList<File> fileList = new ArrayList<>();
                for(int i=0;i<zgAdapter.getData().size();i++){
                    ImageBean data = zgAdapter.getData().get(i);
                    if(!Utils.isEmpty(data.getUrl())){
                        File file = new File(data.getUrl());
                        if(file.exists()){
                            fileList.add(file);
                        }
                    }
                }
                //上传图片
                upPic(fileList);
                break;
            case R.id.ivBack:
                doBack();
                break;
            case R.id.llTrueSelect:
                switchTrue(1);
                break;
            case R.id.llNotTrueSelect:
                switchTrue(0);
                break;
        }
    }

    /**
     * 切换是否属实
     * @param i　属实标识
     */
    private void switchTrue(int i){
        // Re-selecting the current option does nothing, so typed text and photos survive repeated
        // taps.
        if (i == mVertifyFlag) return;
        mVertifyFlag = i;
        //切换后清空照片
        clearPicture();
        // Each branch swaps the check icons, shows its own section, empties only that section's
        // text fields and relabels the photo header.
        if (i == 1){
            mBinding.ivTrueSelect.setImageResource(R.drawable.ic_ture);
            mBinding.ivNotTrueSelect.setImageResource(R.drawable.ic_not_ture);
            mBinding.llTrue.setVisibility(View.VISIBLE);
            mBinding.llNotTrue.setVisibility(View.GONE);
            mBinding.etFollowUp.setText("");
            mBinding.etContent.setText("");
            mBinding.tvPicture.setText("整改照片");
        }else {
            mBinding.ivTrueSelect.setImageResource(R.drawable.ic_not_ture);
            mBinding.ivNotTrueSelect.setImageResource(R.drawable.ic_ture);
            mBinding.llTrue.setVisibility(View.GONE);
            mBinding.llNotTrue.setVisibility(View.VISIBLE);
            mBinding.etNotTrueReason.setText("");
            mBinding.tvPicture.setText("举证照片");
        }
    }

    /**
     * 切换整改状态清空照片
     */
    private void clearPicture(){
        // There is nothing to clear when only the add tile is present; otherwise the list is reset
        // to that single tile.
        if (zgAdapter.getData().size() <= 1) return;
        zgImages.clear();
        zgImages.add(new ImageBean());
        zgAdapter.setData(zgImages);
    }

    private void  upPic(ArrayList<File> picFiles){
        // Shown here and dismissed in onFail or in the failure paths of onSuccess; a successful
        // save finishes the screen instead.
        progressDialog.show();
        HttpPostFile("/manage/upload/uploadDangerImg",picFiles,upPicCode);
    }

}
