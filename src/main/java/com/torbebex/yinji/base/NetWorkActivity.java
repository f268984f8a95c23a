/*
 * Base activity that sends OkGo HTTP requests and hands each JSON reply back to the subclass. Each
 * helper builds a GET, POST, PUT or DELETE request, adds the token stored in SPUtils under "token"
 * as the API-User-Token header, and runs it with a CallBack that keeps the caller's where code.
 * CallBack closes the shared loading dialog, parses the body as a JSON object and calls
 * onSuccess(res, where); on an error or a bad body it calls onFail(where). onDestroy sets
 * isDestory so that later replies are dropped, and it releases the dialog.
 */
package com.torbebex.yinji.base;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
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

public abstract class NetWorkActivity extends BaseActivity {
    /**
     * Set only in onDestroy. Once it is true, both callback methods return at once, so neither
     * onSuccess nor onFail reaches a finished activity.
     */
    private boolean isDestory;
    public PictureLoadingDialog progressDialog;
    /**
     * Builds the dialog on demand because onDestroy clears it; otherwise the dialog made in
     * onCreate is reused.
     */
    public void showCustomDialog() {
        if (progressDialog == null) {
            progressDialog = new PictureLoadingDialog(NetWorkActivity.this);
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
        // Most helpers put Constant.BASE_URL in front of the given relative path and tag the
        // request with this activity. The token is read again on every call, so a token saved
        // later is used by the next request.
        GetRequest request = OkGo.<String>get(Constant.BASE_URL + url)
                .tag(this)
                .headers("API-User-Token", SPUtils.getInstance().getString("token"));
        // The callback carries where unchanged, so the subclass can tell which of several running
        // requests a reply belongs to.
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
    }

    /**
     * 上传文件
     */
    public void httpPostFile(String url, ArrayList<File> list, final int where) {
        // A null list stops the upload with a toast and no callback, so neither onSuccess nor
        // onFail fires.
        if (list == null) {
            ToastUtils.showShort("参数为空");
            return;
        }
        // Every file goes under the one form field name file.
        PostRequest request = OkGo.<String>post(Constant.BASE_URL + url)
                .tag(this)
                .headers("API-User-Token", SPUtils.getInstance().getString("token"))
                .addFileParams("file", list);
        request.execute(new CallBack(where));
    }

    /**
     * 访问网络数据;给url拼上地址，使用指定的tag
     */
    public void HttpGet(String url, HttpParams params, final int where, String tag) {
        // Tags the request with the given string instead of this activity, so it is grouped under
        // that tag.
        GetRequest request = OkGo.<String>get(Constant.BASE_URL + url)
                .tag(tag)
                .headers("API-User-Token", SPUtils.getInstance().getString("token"))
                .params(params);
        request.execute(new CallBack(where));
    }

    /**
     * 提交数据
     */
    public void HttpPost(String url, HttpParams params, final int where) {
        PostRequest request = OkGo.<String>post(Constant.BASE_URL + url).tag(this).headers("API-User-Token", SPUtils.getInstance().getString("token")).params(params);
        request.execute(new CallBack(where));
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
        // A null body returns quietly, with no request and no callback.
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
     * 上传文件，url为完整地址
     */
    public void HttpPostFile(String url, List<File> list, final int where) {
        // Unlike httpPostFile, url is used as given without the base prefix, and a null list
        // returns without a toast.
        if (list == null) {
            return;
        }
        PostRequest request = OkGo.<String>post(url).tag(this).headers("API-User-Token", SPUtils.getInstance().getString("token")).addFileParams("file", list);
        request.execute(new CallBack(where));
    }


    //put请求
    public void Httpputjson(String url, String jsonObject, final int where) {
        PutRequest request = OkGo.<String>put(Constant.BASE_URL + url).tag(this).headers("API-User-Token", SPUtils.getInstance().getString("token")).upJson(jsonObject);
        request.execute(new CallBack(where));
    }


    public void httpdelete(String url, final int where) {
        DeleteRequest request = OkGo.<String>delete(Constant.BASE_URL + url).tag(this).headers("API-User-Token", SPUtils.getInstance().getString("token"));


        request.execute(new CallBack(where));
    }

    public void httpdelete(String url, HttpParams params, final int where) {
        // Sends params as form fields on a DELETE and sets the Content-Type header to form-data
        // explicitly.
        DeleteRequest request = OkGo.<String>delete(Constant.BASE_URL + url).tag(this).headers("API-User-Token", SPUtils.getInstance().getString("token")).headers("Content-Type", "form-data").params(params);
        request.execute(new CallBack(where));
    }

    public void httpdelete(String url, JSONObject json, final int where) {
        DeleteRequest request = OkGo.<String>delete(Constant.BASE_URL + url).tag(this).headers("API-User-Token", SPUtils.getInstance().getString("token"))
                .upJson(json)
                ;


        request.execute(new CallBack(where));
    }

    /**
     * One callback is made per request. It reads the outer activity's isDestory and
     * progressDialog, so any reply, success or failure, closes whatever dialog is showing.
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
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            String body = response.body();
            // An empty body, or one that is not a JSON object, goes to onFail.
            if (TextUtils.isEmpty(body)) {
                NetWorkActivity.this.onFail(where);
            } else {
                try {
                    JSONObject obj = new JSONObject(body);
                    // The request tag is written into the reply under the key tag, replacing any
                    // server field of that name, so the subclass can also match replies by tag.
                    obj.put("tag", response.getRawResponse().request().tag());
                        NetWorkActivity.this.onSuccess(obj, where);
                } catch (JSONException e) {
                    e.printStackTrace();
                    NetWorkActivity.this.onFail(where);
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
            // Transport and HTTP errors reach the subclass only as onFail with the same where; the
            // response itself is not passed on.
            NetWorkActivity.this.onFail(where);
        }
    }


    /**
     * Receives the parsed reply with its added tag field, together with the where code given to
     * the request helper.
     */
    public abstract void onSuccess(JSONObject res, int where);

    /**
     * Called on OkGo's onError, and for an empty or unparsable success body.
     */
    public abstract void onFail(int where);

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is built eagerly here; showCustomDialog rebuilds it only after it has been
        // cleared.
        progressDialog = new PictureLoadingDialog(mContext);
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests are not cancelled here, so callbacks still in flight rely on this flag to do
        // nothing.
        isDestory = true;
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Cancelled and then cleared, so a later showCustomDialog builds a fresh dialog
            // instead of reusing this one.
            progressDialog.cancel();
            progressDialog = null;
        }
    }
}
