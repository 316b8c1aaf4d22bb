/*
 * Runs SplashActivity under Robolectric with native graphics and prints a report: the config after
 * start and after each later change, a tree of the window's views, the log and toast after
 * pressing both ad buttons, and then a PNG of the screen. It polls for three seconds so the
 * database and remote loaders have time to answer, and it spots each change by reference,
 * comparing the field with the last object it printed.
 */
package com.brimelix.thegodfatherringtone;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brimelix.thegodfatherringtone.Model.FirebaseData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;

/**
 * README's start command: runs SplashActivity in Robolectric and prints what it shows and does.
 * Kept out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashLauncher {

    @Test
    public void launch() throws Exception {
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        // The database and the remote config each replace Config.firebaseData when they answer.
        FirebaseData data = Config.firebaseData;
        System.out.println("== config after start: " + describe(data));
        // Each new config is printed once, because data then points at it; if no loader answers,
        // the loop simply runs out.
        for (long end = System.currentTimeMillis() + 3_000; System.currentTimeMillis() < end; ) {
            idle();
            if (Config.firebaseData != data) {
                data = Config.firebaseData;
                System.out.println("== config answered: " + describe(data));
            }
        }
        View decor = activity.getWindow().getDecorView();
        System.out.println("== screen");
        print(decor, "");

        ShadowLog.clear();
        // Both buttons are clicked before a single idle, so the log lists the callbacks from both
        // shows, followed by any reload answers that fall within that idle.
        activity.findViewById(R.id.show_interstitial).performClick();
        activity.findViewById(R.id.show_rewarded_video).performClick();
        idle();
        System.out.println("== after both buttons");
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SplashActivity")) {
            System.out.println(item.msg);
        }
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());

        // NATIVE graphics mode makes draw render real pixels into the bitmap, and FileOutputStream
        // needs the target directory to exist already.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== wrote target/screen.png");
    }

    private static void idle() throws InterruptedException {
        // The sleep gives network threads time to deliver, and idleFor then runs main-looper
        // callbacks that fall due within 200 ms, including ad answers.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Each getter of the config with its value. */
    private static String describe(FirebaseData data) throws ReflectiveOperationException {
        StringBuilder text = new StringBuilder();
        // Every declared method is invoked with no arguments, in whatever order reflection returns
        // them, which Java leaves unspecified.
        for (Method getter : FirebaseData.class.getDeclaredMethods()) {
            text.append("\n  ").append(getter.getName()).append(" = ").append(getter.invoke(data));
        }
        return text.toString();
    }

    private static void print(View view, String indent) {
        // A view with no id prints none, and visibility is added only when it isn't VISIBLE; for
        // example, a hidden title prints as TextView #native_ad_title "..." INVISIBLE.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String visibility = view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " GONE" : " INVISIBLE";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + visibility);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
