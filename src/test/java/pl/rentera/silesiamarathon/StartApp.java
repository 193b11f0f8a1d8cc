/*
 * Runs the home screen under Robolectric as a single test. It builds DesktopActivity and runs the
 * main looper until the countdown text arrives from the test API server. It prints that text and
 * the first text of each tile, then draws the whole window into a bitmap and writes it as a PNG.
 * Native graphics mode makes the drawing produce real pixels.
 */
package pl.rentera.silesiamarathon;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import pl.rentera.silesiamarathon.activity.DesktopActivity;

/**
 * The start command (see README): starts the API stand-in and the app under Robolectric, prints
 * what the home screen shows and saves a screenshot to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("API stand-in at " + TestApp.API.getBaseUrl());
        DesktopActivity activity = Robolectric.buildActivity(DesktopActivity.class).setup().get();
        // The countdown is set only after a network answer, so the looper keeps running until the
        // text is non-null or ten seconds pass.
        TestApp.await(() -> activity.getContentBinding().getCounterText() != null);
        System.out.println("Countdown: " + activity.getContentBinding().getCounterText());

        RecyclerView tiles = activity.getContentBinding().recycler;

        // Only tiles laid out as children are printed, not every adapter item.
        for (int i = 0; i < tiles.getChildCount(); i++) {
            System.out.println("Tile: " + findText(tiles.getChildAt(i)));
        }

        View root = activity.getWindow().getDecorView();
        // The size comes from the decor view's layout; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));

        try (OutputStream out = new FileOutputStream("target/home.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        System.out.println("Screenshot: target/home.png");
    }

    /**
     * Searches depth-first in child order and returns the first TextView's text, or null when the
     * subtree has none; an empty TextView still ends the search with empty text.
     */
    private static CharSequence findText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText();
        }

        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CharSequence text = findText(((ViewGroup) view).getChildAt(i));

                if (text != null) {
                    return text;
                }
            }
        }

        return null;
    }
}
