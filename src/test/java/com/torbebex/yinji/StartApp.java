/*
 * Launches the app once against a local StubServer, optionally logs in through the login screen,
 * and follows the activities MainActivity starts until one stays open. It then prints the visible
 * texts of that screen and of any showing dialog. Both are rendered into target/start.png, with
 * the screen dimmed behind a centred dialog. settle gives the main looper time to receive server
 * replies, and texts collects what shown views display.
 */
package com.torbebex.yinji;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.OkGo;
import com.torbebex.yinji.activity.LoginActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Routing;
import stubserver.StubServer;

/**
 * The start (README): runs the server stand-in, routes the app's hosts to it, launches MainActivity and follows
 * the screens it opens, then prints the visible texts and saves target/start.png. -Dlogin=user:password logs in
 * through the login screen first. Left out of the normal suite by the pom; run with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // The port comes from the port system property, or 0 when it is unset; OkGo's client is
        // then replaced so the app's requests reach this server.
        StubServer server = StubServer.start(Integer.getInteger("port", 0));
        OkGo.getInstance().setOkHttpClient(Routing.client(server.port()));
        // The login property has the form user:password, and the password is everything after the
        // first colon, so a:b:c gives user a and password b:c.
        String login = System.getProperty("login", "");
        if (!login.isEmpty()) {
            SPUtils.getInstance().put("agree_xy", true);
            LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
            ((TextView) a.findViewById(R.id.etUser)).setText(login.split(":")[0]);
            ((TextView) a.findViewById(R.id.etPwd)).setText(login.split(":", 2)[1]);
            ((CheckBox) a.findViewById(R.id.cbYs)).setChecked(true);
            a.findViewById(R.id.tvLogin).performClick();
            settle();
            // A finishing login activity is taken as a successful login.
            System.out.println(a.isFinishing() ? "logged in as " + login.split(":")[0] : "login refused");
        }
        Activity top = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // Each finished activity's next started intent is built into the new top activity, so
        // redirects such as MainActivity to LoginActivity are followed. This stops when an
        // activity stays open or starts nothing.
        for (Intent next; top.isFinishing() && (next = shadowOf(top).getNextStartedActivity()) != null; ) {
            top = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            settle();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that has been dismissed is dropped, so it is neither printed nor drawn.
        if (dialog != null && !dialog.isShowing()) dialog = null;

        System.out.println("== " + top.getClass().getSimpleName());
        for (String t : texts(top.getWindow().getDecorView())) System.out.println(t);
        if (dialog != null) {
            System.out.println("== dialog");
            for (String t : texts(dialog.getWindow().getDecorView())) System.out.println(t);
        }

        View root = top.getWindow().getDecorView();
        // The w360dp-h720dp-xhdpi qualifiers mean twice the baseline density, so the screen bitmap
        // is 720 by 1440 pixels.
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        root.draw(c);
        if (dialog != null) {
            View d = dialog.getWindow().getDecorView();
            // A black wash at alpha 110 of 255 dims the screen, then the canvas shifts by half the
            // size difference to centre the dialog; a 600-pixel-wide dialog on the 720-pixel
            // screen is moved 60 pixels right.
            c.drawColor(Color.argb(110, 0, 0, 0));
            c.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
            d.draw(c);
        }
        try (FileOutputStream o = new FileOutputStream("target/start.png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("saved target/start.png");
        server.stop();
    }

    /** Lets the server's replies arrive on the main looper. */
    private static void settle() throws InterruptedException {
        // Thirty rounds of idling the looper with 50 ms sleeps give background replies about 1.5
        // seconds to post back.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** The texts a user sees in the view tree, in drawing order. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // A view that is not shown contributes nothing, and its children are skipped with it.
        if (!v.isShown()) return out;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            // An empty field is listed by its hint in brackets, such as [hint], and blank texts
            // are left out.
            if (t.length() == 0 && ((TextView) v).getHint() != null) t = "[" + ((TextView) v).getHint() + "]";
            if (t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }
}
