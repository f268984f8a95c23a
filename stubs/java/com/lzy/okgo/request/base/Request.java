// Stand-in for OkGo 3.x (com.lzy.okgo): a request being built; execute sends it with OkHttp and reports on the main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected String url;
    protected Object tag;
    protected LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    protected HttpParams params = new HttpParams();

    public Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
        return (R) this;
    }

    /** Adds the given params to those already set. */
    public R params(HttpParams params) {
        if (params != null) {
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                for (String v : e.getValue()) {
                    this.params.put(e.getKey(), v, false);
                }
            }
        }
        return (R) this;
    }

    /** The OkHttp request without headers and tag. */
    protected abstract okhttp3.Request.Builder generateRequest();

    /**
     * Sends the request. 404, 5xx and failures without a response go to onError; every other
     * status goes to onSuccess with the converted body. Both run on the main thread.
     */
    public void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        okhttp3.Request request;
        try {
            okhttp3.Request.Builder builder = generateRequest().tag(tag);
            for (Map.Entry<String, String> e : headers.entrySet()) {
                builder.header(e.getKey(), e.getValue());
            }
            request = builder.build();
        } catch (final Exception e) {
            main.post(() -> callback.onError(Response.<T>error(e, null)));
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(Response.<T>error(e, null)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                int code = raw.code();
                if (code == 404 || code >= 500) {
                    raw.close();
                    IOException e = new IOException("HTTP " + code + " " + raw.message());
                    main.post(() -> callback.onError(Response.<T>error(e, raw)));
                    return;
                }
                try {
                    T body = callback.convertResponse(raw);
                    main.post(() -> callback.onSuccess(Response.success(body, raw)));
                } catch (Throwable e) {
                    main.post(() -> callback.onError(Response.<T>error(e, raw)));
                } finally {
                    raw.close();
                }
            }
        });
    }
}
