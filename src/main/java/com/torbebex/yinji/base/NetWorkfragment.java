/*
 * Base fragment that builds its view once in onCreate, sizes an optional status-bar spacer and
 * sends OkGo HTTP requests that all carry the stored token in the API-User-Token header. Every
 * request is tagged with the fragment and completed through the inner CallBack. CallBack parses
 * the body as JSON and hands it to the subclass's onSuccess together with the caller's where code,
 * or calls onFail on error. Subclasses supply createView and the two result hooks, and use where
 * to tell their requests apart. showDialog and dismissDialog wrap the shared loading dialog.
 */
package com.torbebex.yinji.base;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.torbebex.yinji.R;
import com.torbebex.yinji.utils.Utils;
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

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基类fragment
 */
public abstract class NetWorkfragment extends SupportFragment {

    /**
     * Created in onCreate, so showDialog must not be called before then; CallBack dismisses it on
     * each successful response.
     */
    public PictureLoadingDialog loadingDialog;
    public SharedPreferences sp;
    /**
     * Built once in onCreate and returned from onCreateView, so the view already exists when the
     * fragment asks for it.
     */
    private View mainView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new PictureLoadingDialog(getContext());
        // The view is inflated here rather than in onCreateView so that the status bar can be
        // found and sized at once; onCreateView only returns it.
        mainView = createView(LayoutInflater.from(getActivity()));
        // A layout without a view of id statusBar gives null here, which initBarHeight ignores.
        View statusBar = mainView.findViewById(R.id.statusBar);
        initBarHeight(statusBar);
    }

    /**
     * Shows the spacer and sets its height to the system status-bar height; the cast requires the
     * view's parent to be a LinearLayout, otherwise it throws ClassCastException.
     */
    public void initBarHeight(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams statusBarLayoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            statusBarLayoutParams.height = BarUtils.getStatusBarHeight();
            // Setting the params again makes the view lay itself out with the changed height.
            view.setLayoutParams(statusBarLayoutParams);
        }
    }

    /**
     * Called once from onCreate with an inflater from the host activity; the returned view becomes
     * the fragment's whole content.
     */
    protected abstract View createView(LayoutInflater inflater);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The same instance is returned each time the view is requested.
        return mainView;
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultVerticalAnimator();
    }

    /**
     * Receives the parsed response body; where is the code the caller passed to the request
     * method, so httpGet(url, 3) ends in onSuccess(json, 3).
     */
    public abstract void onSuccess(JSONObject response, int where);

    /**
     * Called from CallBack.onError with the request's where code.
     */
    public abstract void onFail(int where);


    public void showDialog() {
        loadingDialog.show();
    }

    public void dismissDialog() {
        // The null and showing checks let this be called whatever state the dialog is in.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * 基类网络请求3
     *
     * @param url
     * @param params
     * @param where  : url标识
     */
    public void httpGet(String url, HttpParams params, int where) {
        // The relative url is appended to Constant.BASE_URL; tagging with this fragment groups the
        // request under it for OkGo's tag-based operations such as cancellation.
        GetRequest request = OkGo.get(Constant.BASE_URL + url).tag(this);
        // The token is read from SPUtils on each request, so a newly stored token applies from the
        // next call on.
        String token = SPUtils.getInstance().getString("token");
        request.headers("API-User-Token", token);
        request.params(params);
        request.execute(new CallBack(where));
    }


    /**
     * 基类网络请求
     *
     * @param url
     * @param where : url标识
     */
    public void httpGet(String url, int where) {
        GetRequest request = OkGo.get(Constant.BASE_URL + url).tag(this);
        String token = SPUtils.getInstance().getString("token");
        request.headers("API-User-Token", token);
        request.execute(new CallBack(where));
    }

    public void httpGetAllUrl(String url, int where) {
        // Unlike httpGet, the url is used as given, so callers pass a full address.
        GetRequest request = OkGo.get(url).tag(this);
        String token = SPUtils.getInstance().getString("token");
        request.headers("API-User-Token", token);
        request.execute(new CallBack(where));
    }


    /**
     * Sends the same request as httpGet(url, where).
     */
    public void GetRequest(String url, int where) {
        GetRequest request = OkGo.get(Constant.BASE_URL + url).tag(this);
        String token = SPUtils.getInstance().getString("token");
        request.headers("API-User-Token", token);
        request.execute(new CallBack(where));
    }

    /**
     * 基类网络请求
     *
     * @param url
     * @param params
     * @param where  : url标识
     */
    public void httpPost(String url, HttpParams params, int where) {
        PostRequest request = OkGo.post(Constant.BASE_URL + url).tag(this);
        String token = SPUtils.getInstance().getString("token");
        request.headers("API-User-Token", token);
        request.params(params);
        request.execute(new CallBack(where));
    }

    public void httpPostAllUrl(String url, HttpParams params, int where) {
        PostRequest request = OkGo.post(url).tag(this);
        String token = SPUtils.getInstance().getString("token");
        request.headers("API-User-Token", token);
        request.params(params);
        request.execute(new CallBack(where));
    }


    public void httpPut(String url, HttpParams params, int where) {
        PutRequest request = OkGo.put(Constant.BASE_URL + url).tag(this);
        String token = SPUtils.getInstance().getString("token");
        request.headers("API-User-Token", token);
        request.params(params);
        request.execute(new CallBack(where));
    }


    /**
     * Returns without sending when json is null; the url is used without the BASE_URL prefix, and
     * the JSON is sent as the DELETE request body.
     */
    public void httpDELETE(String url, JSONObject json, int where) {
        if (json == null) return;
        DeleteRequest request = OkGo.delete(url).tag(this);
        String token = SPUtils.getInstance().getString("token");
        request.headers("API-User-Token", token);
        request.upJson(json.toString());
        request.execute(new CallBack(where));
    }

    /**
     * Sends no body; the url is relative to Constant.BASE_URL.
     */
    public void httpDelete(String url, int where) {
        DeleteRequest request = OkGo.delete(Constant.BASE_URL + url).tag(this);
        String token = SPUtils.getInstance().getString("token");
        request.headers("API-User-Token", token);
        request.execute(new CallBack(where));
    }

    /**
     * 基类网络请求
     * 传json
     *
     * @param url
     * @param json
     * @param where : url标识
     */
    public void httpPostJson(String url, JSONObject json, int where) {
        // A null json sends nothing, so neither onSuccess nor onFail fires for this where code.
        if (json == null) {
            return;
        }
        PostRequest request = OkGo.post(Constant.BASE_URL + url).tag(this);
        String token = SPUtils.getInstance().getString("token");
        request.headers("API-User-Token", token);
        request.upJson(json.toString());
        request.execute(new CallBack(where));
    }

    public void httpPostJson(String url, String json, int where) {
        // A string that Utils.isEmpty rejects sends nothing and triggers no callback.
        if (Utils.isEmpty(json)) return;
        PostRequest request = OkGo.post(Constant.BASE_URL + url).tag(this);
        String token = SPUtils.getInstance().getString("token");
        request.headers("API-User-Token", token);
        request.upJson(json);
        request.execute(new CallBack(where));
    }

    public void httpPostFile(String url, ArrayList<File> fileList, HttpParams params, int where) {
        // A null list shows a short toast saying the parameter is empty and sends nothing; an
        // empty list is not caught here.
        if (fileList == null) {
            ToastUtils.showShort("参数为空");
            return;
        }
        PostRequest request = OkGo.post(Constant.BASE_URL + url).tag(this);
        String token = SPUtils.getInstance().getString("token");
        request.headers("API-User-Token", token);
        request.params(params);
        // All files go under the single form key "file", so the server receives them as several
        // parts of that name.
        request.addFileParams("file", fileList);
        request.execute(new CallBack(where));
    }

    public void httpPostFile(String url, ArrayList<File> fileList, int where) {
        if (fileList == null) {
            ToastUtils.showShort("参数为空");
            return;
        }
        PostRequest request = OkGo.post(Constant.BASE_URL + url).tag(this);
        String token = SPUtils.getInstance().getString("token");
        request.headers("API-User-Token", token);
        request.addFileParams("file", fileList);
        request.execute(new CallBack(where));
    }

    public void httpPutJson(String url, JSONObject json, int where) {
        if (json == null) {
            return;
        }
        PutRequest request = OkGo.put(Constant.BASE_URL + url).tag(this);
        String token = SPUtils.getInstance().getString("token");
        request.headers("API-User-Token", token);
        request.upJson(json.toString());
        request.execute(new CallBack(where));
    }

    /**
     * Carries the where code of one request so that the shared hooks can tell which request
     * answered.
     */
    private class CallBack extends StringCallback {
        private int where;

        public CallBack(int w) {
            this.where = w;
        }

        @Override
        public void onSuccess(Response<String> response) {
            // The dialog is closed before parsing, so it closes even when the body is empty or not
            // JSON.
            dismissDialog();
            String body = response.body();
            // An empty body calls no hook; a body that is not a JSON object only prints a stack
            // trace, again with no hook called.
            if (!TextUtils.isEmpty(body)) {
                try {
                    JSONObject jsonO = new JSONObject(body);
                    // The qualified call reaches the fragment's abstract onSuccess, not this
                    // callback's own onSuccess(Response).
                    NetWorkfragment.this.onSuccess(jsonO, where);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onError(Response<String> response) {
            // Only the where code is passed on; the response itself is not handed to the fragment.
            onFail(where);
        }
    }

    /**
     * 传json
     *
     * @param url
     * @param json
     * @param where
     */
    public void putJson(String url, String json, int where) {
        // Unlike httpPostJson(String, String, int), there is no empty check: the string is sent as
        // given.
        PutRequest request = OkGo.put(Constant.BASE_URL + url).tag(this);
        String token = SPUtils.getInstance().getString("token");
        request.headers("API-User-Token", token);
        request.upJson(json);
        request.execute(new CallBack(where));
    }
}
