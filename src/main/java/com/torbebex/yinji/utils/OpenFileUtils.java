package com.torbebex.yinji.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Opens an online attachment in the platform's viewer for its address.
 */
public class OpenFileUtils {

    /**
     * type is a MIME type; empty lets the system choose by the address.
     */
    public static void openOnLineFile(Context context, String url, String type) {
        if (Utils.isEmpty(url)) {
            ToastUtils.showShort("文件地址为空");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Utils.isEmpty(type)) {
            intent.setData(Uri.parse(url));
        } else {
            intent.setDataAndType(Uri.parse(url), type);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("没有可以打开该文件的应用");
        }
    }
}
