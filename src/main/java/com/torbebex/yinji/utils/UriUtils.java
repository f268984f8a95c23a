/*
 * Resolves a picked Uri to a readable local path. A file Uri returns its own path. A content Uri
 * is streamed into a uri_files folder under the cache directory, named after the provider's
 * display name. Any other scheme, a null Uri or a failed copy gives null.
 */
package com.torbebex.yinji.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a Uri into a file path: a file Uri gives its path, a content Uri is copied into the
 * app's cache. Returns null when it can't be read.
 */
public class UriUtils {

    public static String getFileFromUri(Context context, Uri uri) {
        if (uri == null) return null;
        if ("file".equals(uri.getScheme())) return uri.getPath();
        if (!"content".equals(uri.getScheme())) return null;
        String name = null;
        // Query errors are swallowed, so a provider without a display name is still copied under
        // the time-based name below.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception ignored) {
        }
        if (Utils.isEmpty(name)) name = "file_" + System.currentTimeMillis();
        File dir = new File(context.getCacheDir(), "uri_files");
        dir.mkdirs();
        // A file of the same name from an earlier pick is overwritten, since FileOutputStream
        // truncates an existing file.
        File out = new File(dir, name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            // The resolver can return null instead of throwing; both cases end in null.
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
