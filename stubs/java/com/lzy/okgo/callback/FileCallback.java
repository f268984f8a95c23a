// Stand-in for OkGo 3.x (com.lzy.okgo): callback that saves the reply body to a file and reports progress.
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class FileCallback implements Callback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    /** Main thread, after each chunk written. */
    public void downloadProgress(Progress progress) {
    }

    @Override
    public void onError(Response<File> response) {
        if (response.getException() != null) {
            response.getException().printStackTrace();
        }
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        // A null dir or name gets no default here; OkGo picks a download folder and takes a name
        // from the response.
        File dir = new File(destFileDir);
        dir.mkdirs();
        File file = new File(dir, destFileName);
        Handler main = new Handler(Looper.getMainLooper());
        long total = response.body().contentLength();
        long current = 0;
        byte[] buf = new byte[8192];
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                current += n;
                final Progress p = new Progress();
                p.currentSize = current;
                p.totalSize = total;
                p.fraction = total > 0 ? (float) current / total : 0;
                // Progress is posted after every chunk here, not throttled as in OkGo.
                main.post(() -> downloadProgress(p));
            }
        }
        return file;
    }
}
