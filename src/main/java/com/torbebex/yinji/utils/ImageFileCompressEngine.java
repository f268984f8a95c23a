/*
 * Implements PictureSelector's compression hook. For each chosen Uri, compress reads the image
 * twice: once for its bounds and once to decode it at a power-of-two reduction. It then writes a
 * JPEG file and returns that file's path, or null on any failure. The result goes back to the
 * callback under the key for that Uri.
 */
package com.torbebex.yinji.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Shrinks picked images to at most 1280 px on the long side and re-encodes them as JPEG in the
 * app's cache ("recompress"). An image that can't be read is handed back uncompressed.
 */
public class ImageFileCompressEngine implements CompressFileEngine {
    private static final int MAX_SIDE = 1280;

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        File dir = context.getExternalCacheDir();
        if (dir == null) dir = context.getCacheDir();
        dir = new File(dir, "recompress");
        // The result of mkdirs is not checked. If the folder is missing, opening the output stream
        // in compress throws, and that image gets null.
        dir.mkdirs();
        for (Uri uri : source) {
            // PictureSelector matches results by the path it started from.
            String key = "content".equals(uri.getScheme()) ? uri.toString() : uri.getPath();
            call.onCallback(key, compress(context, uri, dir));
        }
    }

    private String compress(Context context, Uri uri, File dir) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            if (options.outWidth <= 0 || options.outHeight <= 0) return null;
            int sample = 1;
            // Halves until the long side fits. A 4000 px side gives 4000, then 2000, then 1000, so
            // sample ends at 4 and the long side near 1000 px, well under 1280.
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) return null;
            // The time plus the absolute hash of the Uri gives two images written in the same
            // millisecond different names, unless their Uri hashes match.
            File out = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()) + ".jpg");
            try (FileOutputStream fos = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            }
            bitmap.recycle();
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
