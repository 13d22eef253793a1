/*
 * Launches MainActivity as a phone would and, if it started another activity, builds that one from
 * the recorded intent, so the screen inspected is the one a first-time user lands on. It then lets
 * the main looper settle and prints every visible non-empty text in tree order. It lays the screen
 * out at 1080x1920, draws it into a bitmap and writes it to target/start.png.
 */
package sljm.mindcloud;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start (README): launches the launcher activity as a phone would, follows where it
 * sends a first-time user, prints what that screen shows and saves its picture as target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {
    @Test
    public void start() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity shown = main;
        // Null when MainActivity started nothing; then MainActivity itself is the screen shown.
        Intent next = shadowOf(main).getNextStartedActivity();
        if (next != null) {
            // The class is resolved from the intent's component name, so whichever activity
            // MainActivity chose is built with that same intent.
            shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        // The condition holds at once, so the loop body never runs; the only effect is the single
        // idle of the main looper after it, running work already posted.
        waitFor(() -> true);
        View root = shown.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collect(root, text);
        System.out.println("First screen: " + shown.getClass().getName() + "\n" + text);
        // Without an exact measure and layout the decor view has no size and would draw nothing
        // into the bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/start.png");
        // Creates the target directory when it is absent so the stream can open.
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Picture: " + out.getAbsolutePath());
    }

    private static void collect(View v, StringBuilder out) {
        // Returning here skips the whole subtree, so texts inside a hidden or gone container are
        // left out even when their own flag is VISIBLE.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append("  ").append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
