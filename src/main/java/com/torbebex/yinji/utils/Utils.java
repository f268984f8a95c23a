/*
 * Small stateless helpers used across screens: null-safe string and list checks, comma joining,
 * date arithmetic on yyyy-MM-dd strings, dp-to-pixel conversion, the server-reply check, image
 * preview, and checks on stored preferences and on form beans. isOk is the one with side effects:
 * besides judging a reply, it can wipe the stored login and restart at the login screen. A false
 * result may therefore mean the user has already been sent away.
 */
package com.torbebex.yinji.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;
import com.torbebex.yinji.R;
import com.torbebex.yinji.activity.LoginActivity;
import com.torbebex.yinji.base.Constant;
import com.torbebex.yinji.entity.FyBean;
import com.torbebex.yinji.entity.SafeBean;

import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Shared helpers. Server replies are {code, msg, data}; code 200 is success.
 */
public class Utils {

    public static final int SUCCESS = 200;

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isOk(JSONObject json) {
        return isOk(json, true);
    }

    /**
     * True on code 200. An unauthorized or expired token clears the login and opens the login
     * screen; any other code shows msg when showMsg is true.
     */
    public static boolean isOk(JSONObject json, boolean showMsg) {
        if (json == null) return false;
        // A missing or non-numeric code becomes -1. That is neither success nor a login error, so
        // it falls through to the message branch.
        int code = json.optInt(Constant.CODE, -1);
        if (code == SUCCESS) return true;
        if (code == Constant.UNAUTHORIZED || code == Constant.EXPIREDTOKEN) {
            // The login flag and token are cleared before navigating, so the login screen starts
            // signed out.
            SPUtils.getInstance().put(Constant.ISLOGIN, false);
            SPUtils.getInstance().put(Constant.TOKEN, "");
            // The application context is used because no Activity is at hand. Starting from it
            // needs FLAG_ACTIVITY_NEW_TASK, and CLEAR_TASK drops the screens behind, so Back
            // cannot return to them.
            Context app = com.blankj.utilcode.util.Utils.getApp();
            Intent intent = new Intent(app, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            app.startActivity(intent);
            return false;
        }
        if (showMsg) {
            // optString gives an empty string when msg is absent, so no blank toast appears.
            String msg = json.optString("msg");
            if (!isEmpty(msg)) ToastUtils.showShort(msg);
        }
        return false;
    }

    public static void hideSoftInput(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }

    public static void hideSoftInput(View view) {
        KeyboardUtils.hideSoftInput(view);
    }

    /**
     * Joins with a comma; an empty base gives add alone.
     */
    public static String appendString(String base, String add) {
        // Built up by repeated calls: null then "a" gives "a", then "b" gives "a,b".
        if (isEmpty(base)) return add;
        return base + "," + add;
    }

    public static String getStrByList(ArrayList<String> list) {
        if (list == null) return "";
        // A null list and an empty list both give an empty string.
        return TextUtils.join(",", list);
    }

    public static String getShowText(String text) {
        return isEmpty(text) ? "-" : text;
    }

    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 1.5 dp at density 3 gives 4.5
        // + 0.5 = 5 px.
        return (int) (dp * density + 0.5f);
    }

    /**
     * The date days before today, as yyyy-MM-dd; 0 is today.
     */
    public static String getDateBefore(int days) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls across month and year borders, so one day back from the first of a
        // month is the last day of the month before.
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }

    /**
     * Days from start to end (yyyy-MM-dd); negative when end is before start.
     */
    public static int daysBetween(String start, String end) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date d1 = sdf.parse(start);
        Date d2 = sdf.parse(end);
        // Both dates parse to local midnight. Rounding absorbs a daylight-saving hour, so a 23- or
        // 25-hour day still counts as one.
        return (int) Math.round((d2.getTime() - d1.getTime()) / (24 * 3600 * 1000.0));
    }

    public static boolean isSetFyValue(FyBean bean) {
        if (bean == null) return false;
        // Any one filled field counts as set; a null bean or all four empty means nothing was
        // entered.
        return !isEmpty(bean.getJkmStatus()) || !isEmpty(bean.getYmjzStatus())
                || !isEmpty(bean.getHsjcStatus()) || !isEmpty(bean.getMark());
    }

    public static boolean isSetSafeValue(SafeBean bean) {
        if (bean == null) return false;
        // The car list is read directly, so the bean is expected to carry a non-null list.
        return !isEmpty(bean.getWgInfo()) || bean.isWg() || bean.isTs() || !isEmpty(bean.getTsInfo())
                || !isEmpty(bean.getCarInfo()) || !isEmpty(bean.getCardInfo())
                || !bean.getCarBeans().isEmpty() || !isEmpty(bean.getMark());
    }

    public static void gotoLookBigPic(Context context, String url) {
        ArrayList<String> list = new ArrayList<>();
        list.add(url);
        gotoLookBigPic(context, list, 0);
    }

    /**
     * Opens PictureSelector's full-screen preview of the urls (web addresses or local files).
     */
    public static void gotoLookBigPic(Context context, ArrayList<String> urls, int position) {
        if (isListEmpty(urls)) return;
        ArrayList<LocalMedia> medias = new ArrayList<>();
        for (String url : urls) {
            // Anything starting with http, https included, is treated as a web address; everything
            // else is treated as a local path.
            if (url.startsWith("http")) {
                medias.add(LocalMedia.generateHttpAsLocalMedia(url));
            } else {
                medias.add(LocalMedia.generateLocalMedia(context, url));
            }
        }
        // An out-of-range start index falls back to the first image rather than failing.
        if (position < 0 || position >= medias.size()) position = 0;
        PictureSelector.create(context)
                .openPreview()
                .setImageEngine(GlideEngine.createGlideEngine())
                .startActivityPreview(position, false, medias);
    }

    public static String getPublicDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static View getDefaultEmptyVIew(Context context) {
        // Inflated without a parent, so the root's layout_ attributes take no effect until the
        // caller attaches it.
        return LayoutInflater.from(context).inflate(R.layout.nodata_layout2, null);
    }

    public static boolean isPwd(String pwd) {
        return pwd != null && pwd.matches(Constant.PWD_REGEX);
    }

    public static boolean isOldPassword(String pwd) {
        return isPwd(pwd);
    }

    public static boolean isRole(Integer role) {
        // A null role never matches. With no stored role the stored value reads as -1.
        return role != null && role == SPUtils.getInstance().getInt(Constant.ROLEID, -1);
    }

    public static void OkGoError(Response<String> response) {
        ToastUtils.showShort("网络异常，请稍后重试");
    }
}
