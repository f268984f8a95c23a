// Stand-in for the app's server (routing): an OkHttp client that sends the app's hosts to the stub server.
package stubserver;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.util.Arrays;
import java.util.List;

public class Routing {

    /** The hosts the app's code names. */
    public static final List<String> HOSTS = Arrays.asList("app.example", "portal.example", "app-server.example",
            "test.example", "restapi.amap.com");

    /** A client that rewrites requests to HOSTS into http://127.0.0.1:port with the same path and query. */
    public static OkHttpClient client(int port) {
        return new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request req = chain.request();
                    HttpUrl url = req.url();
                    if (HOSTS.contains(url.host())) {
                        url = url.newBuilder().scheme("http").host("127.0.0.1").port(port).build();
                        req = req.newBuilder().url(url).build();
                    }
                    return chain.proceed(req);
                })
                .build();
    }
}
