/*
 * Base activity that, like NetWorkActivity, sends OkGo requests carrying the API-User-Token header
 * from SPUtils and routes each reply to the subclass through onSuccess(res, where) or
 * onFail(where). It adds multipart uploads with form params, form PUTs, and full-URL GET and POST
 * variants. Its HttpPost puts Constant.BASE_URL in front of url only when url lacks it. Many
 * helpers log their params with LogUtils after executing, and the error path also passes the
 * failed response to Utils.OkGoError. onDestroy sets isDestory so that late replies are ignored,
 * and it frees the shared loading dialog.
 */
package com.torbebex.yinji.base;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.torbebex.yinji.utils.Utils;
import com.githang.statusbar.StatusBarCompat;
import com.luck.picture.lib.dialog.PictureLoadingDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class NetWorkActivity2 extends BaseActivity{
    /**
     * Both CallBack methods read this flag. Once onDestroy sets it, replies are dropped without
     * calling onSuccess or onFail.
     */
    private boolean isDestory;
    public PictureLoadingDialog progressDialog;
    /**
     * Rebuilds the dialog when onDestroy has cleared it; otherwise it shows the one built in
     * onCreate.
     */
    public void showCustomDialog() {
        if (progressDialog == null) {

            progressDialog = new PictureLoadingDialog(NetWorkActivity2.this);


        }
        progressDialog.show();
    }

    public void dissmissCustomDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }
    /**
     * 访问网络数据;给url拼上地址
     */
    public void HttpGet(String url, final int where) {
        // The relative path is joined to Constant.BASE_URL, and the token is read from SPUtils on
        // each call.
        GetRequest request = OkGo.<String>get(Constant.BASE_URL + url)
                .tag(this)
                .headers("API-User-Token", SPUtils.getInstance().getString("token"));
        request.execute(new CallBack(where));
    }
    /**
     * 访问网络数据;给url拼上地址；params
     */
    public void HttpGet(String url, HttpParams params, final int where) {
        GetRequest request = OkGo.<String>get(Constant.BASE_URL + url)
                .tag(this)
                .headers("API-User-Token", SPUtils.getInstance().getString("token"))
                .params(params);
        request.execute(new CallBack(where));
        // The log runs after the request is queued, so it records the params sent, not the reply.
        LogUtils.e("YSF请求参数"+params.toString());
    }
    /**
     * 上传文件
     */
    public void httpPostFile(String url, ArrayList<File> list,HttpParams params, final int where) {
        // A null list shows a toast and returns before any request, so no callback follows.
        if (list==null){
            ToastUtils.showShort("参数为空");
            return;
        }
        // Form params and files go in the same request body, and every file uses the field name
        // file.
        PostRequest request = OkGo.<String>post(Constant.BASE_URL + url)
                .tag(this)
                .headers("API-User-Token", SPUtils.getInstance().getString("token"))
                .params(params)
                .addFileParams("file",list);
        request.execute(new CallBack(where));
        LogUtils.e("YSF请求参数"+params.toString());
    }
    /**
     * 访问网络数据;给url拼上地址，使用指定的tag
     */
    public void HttpGet(String url, HttpParams params, final int where, String tag) {
        // Tagged with the given string instead of this activity.
        GetRequest request = OkGo.<String>get(Constant.BASE_URL + url)
                .tag(tag)
                .headers("API-User-Token", SPUtils.getInstance().getString("token"))
                .params(params);
        request.execute(new CallBack(where));
        LogUtils.e("YSF请求参数"+params.toString());
    }

    /**
     * GET请求，url为完整地址
     */
    public void HttpGetALLURL (String url, HttpParams params, final int where){
        // url is used whole and no tag is set, so this request is not grouped under the activity's
        // tag.
        GetRequest request =  OkGo.<String>get(url)
                .headers("API-User-Token", SPUtils.getInstance().getString("token"))
                .params(params);
        request.execute(new CallBack(where));
        LogUtils.e("YSF请求参数"+params.toString());
    }

    /**
     * 提交数据，url不含基础地址时拼上
     */
    public void HttpPost(String url, HttpParams params, final int where) {
        // The prefix is added only when url does not already contain Constant.BASE_URL. For
        // example, a relative path such as user/login becomes Constant.BASE_URL + user/login,
        // while a url that already holds the base is sent as it is.
        PostRequest request = OkGo.<String>post(url.contains(Constant.BASE_URL)?url:Constant.BASE_URL + url).tag(this).headers("API-User-Token", SPUtils.getInstance().getString("token")).params(params);
        request.execute(new CallBack(where));
        LogUtils.e("YSF请求参数"+params.toString());
    }

    /**
     * POST请求，url为完整地址
     */
    public void HttpPostAllURL(String url,HttpParams params,final int where){
        // The full url is used as given, but unlike HttpGetALLURL the request is tagged with this
        // activity.
        PostRequest request = OkGo.<String>post(url).tag(this).headers("API-User-Token", SPUtils.getInstance().getString("token")).params(params);
        request.execute(new CallBack(where));
        LogUtils.e("YSF请求参数"+params.toString());
    }
    /**
     * 提交json格式
     */
    public void Delete(String url, JSONArray stringss, final int where) {
        DeleteRequest deleteRequest = OkGo.<String>delete(Constant.BASE_URL + url).tag(this).headers("API-User-Token", SPUtils.getInstance().getString("token")).upJson(stringss);
        deleteRequest.execute(new CallBack(where));
    }

    /**
     * 提交json格式
     */
    public void HttpPostJson(String url, JSONObject jsonObject, final int where) {
        // A null body returns with no request and no callback.
        if (jsonObject == null) {
            return;
        }
        PostRequest request = OkGo.<String>post(Constant.BASE_URL + url).tag(this).headers("API-User-Token", SPUtils.getInstance().getString("token")).upJson(jsonObject.toString());
        request.execute(new CallBack(where));
    }
    /**
     * 提交json格式
     */
    public void HttpPostJson(String url, String jsonObject, final int where) {
        if (jsonObject == null) {
            return;
        }
        PostRequest request = OkGo.<String>post(Constant.BASE_URL + url).tag(this).headers("API-User-Token", SPUtils.getInstance().getString("token")).upJson(jsonObject);
        request.execute(new CallBack(where));
    }
    /**
     * 上传文件
     */
    public void HttpPostFile(String url,List<File> list,  final int where) {
        if (list == null) {
            return;
        }
        // Unlike NetWorkActivity.HttpPostFile, this one puts Constant.BASE_URL in front of url.
        PostRequest request = OkGo.<String>post(Constant.BASE_URL + url).tag(this).headers("API-User-Token", SPUtils.getInstance().getString("token")).addFileParams("file",list);
        request.execute(new CallBack(where));
    }

    //put请求，表单参数
    public void httpPut(String url,HttpParams params,final int where){
        // Sends params as form fields on a PUT.
        PutRequest request = OkGo.<String>put(Constant.BASE_URL+url)
                .tag(this)
                .headers("API-User-Token", SPUtils.getInstance().getString("token"))
                .params(params);

        request.execute(new CallBack(where));

        LogUtils.e("YSF请求参数"+params.toString());

    }
    //put请求
    public void Httpputjson(String url, String jsonObject,  final int where) {
        PutRequest request = OkGo.<String>put(Constant.BASE_URL + url).tag(this).headers("API-User-Token", SPUtils.getInstance().getString("token")).upJson(jsonObject);
        request.execute(new CallBack(where));
    }

    /**
     * This overload takes a JSONObject and passes it straight to upJson instead of as a string.
     */
    public void Httpputjson(String url, JSONObject jsonObject,  final int where) {
        PutRequest request = OkGo.<String>put(Constant.BASE_URL + url).tag(this)
                .headers("API-User-Token", SPUtils.getInstance().getString("token"))
                .upJson(jsonObject);
        request.execute(new CallBack(where));
    }
    public void httpdelete(String url,  final int where) {
        DeleteRequest  request = OkGo.<String> delete(Constant.BASE_URL + url).tag(this).headers("API-User-Token", SPUtils.getInstance().getString("token"));


        request.execute(new CallBack(where));
    }
    public void httpdelete(String url,HttpParams params, final int where) {
        // Sets Content-Type to form-data explicitly alongside the form params on a DELETE.
        DeleteRequest  request = OkGo.<String> delete(Constant.BASE_URL + url).tag(this).headers("API-User-Token", SPUtils.getInstance().getString("token")).headers("Content-Type", "form-data").params(params);
        request.execute(new CallBack(where));

        LogUtils.e("YSF请求参数"+params.toString());

    }

    public void httpdelete(String url,JSONObject json, final int where) {
        DeleteRequest  request = OkGo.<String> delete(Constant.BASE_URL + url)
                .tag(this)
                .headers("API-User-Token", SPUtils.getInstance().getString("token"))
                .upJson(json)
                ;

        request.execute(new CallBack(where));
    }
    /**
     * One instance is made per request and holds the caller's where code. It shares isDestory and
     * progressDialog with the outer activity.
     */
    private class CallBack extends StringCallback {
        private int where;
        public CallBack(int where) {
            this.where = where;
        }

        @Override
        public void onSuccess(Response<String> response) {
            if (isDestory) {
                return;
            }
            // Any reply closes the shared dialog, even while another request is still running.
            if (progressDialog != null && progressDialog.isShowing()) {

                progressDialog.dismiss();
            }
            String body = response.body();
            // Empty bodies, and bodies that are not a JSON object, go to onFail.
            if (TextUtils.isEmpty(body)) {
                NetWorkActivity2.this.onFail(where);
            } else {
                try {
                    JSONObject obj = new JSONObject(body);
                    // The request tag is stored in the reply under the key tag, replacing any
                    // field of that name from the server.
                    obj.put("tag", response.getRawResponse().request().tag());
                    NetWorkActivity2.this.onSuccess(obj, where);
                } catch (JSONException e) {
                    // A top-level JSON array also throws here, since the body must be an object.
                    e.printStackTrace();
                    NetWorkActivity2.this.onFail(where);
                }
            }
        }

        @Override
        public void onError(Response<String> response) {
            if (isDestory) {
                return;
            }
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // Hands the failed response to Utils.OkGoError before the subclass is told.
            Utils.OkGoError(response);

            NetWorkActivity2.this.onFail(where);
        }
    }


    public abstract void onSuccess(JSONObject res, int where);

    /**
     * Called for request errors and for empty or unparsable bodies, with the where code of the
     * request.
     */
    public abstract void onFail(int where);

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new PictureLoadingDialog(mContext);
        // The status bar colour here differs from NetWorkActivity, which uses white.
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#337ADB"));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // No requests are cancelled here, so callbacks that still arrive see this flag and return.
        isDestory = true;
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Cancelled and then cleared, so a later showCustomDialog builds a new dialog.
            progressDialog.cancel();
            progressDialog = null;
        }
    }

}
