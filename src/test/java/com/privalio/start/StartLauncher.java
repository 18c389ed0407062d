/*
 * Launches the app from its manifest launcher intent through StartedApp, which has already started
 * the backend server and follows every activity the launcher goes on to start. The decor view of
 * the activity reached last is walked depth first, printing each visible non-empty text, then
 * drawn into a bitmap of its size and written out as a PNG. Native graphics mode makes the drawing
 * produce real pixels.
 */
package com.privalio.start;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part of the start, as the README runs it: starts the backend stand-in, starts the
 * manifest's launcher activity and what it starts, lets the looper run, prints the visible texts
 * and saves a PNG of the screen as target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartLauncher extends StartedApp {

    @Test
    public void start() throws Exception {
        View root = launch().getWindow().getDecorView();
        printTexts(root);
        // A view that was never laid out has a width or height of zero, which createBitmap
        // rejects, so each side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream creates no directory, so target must already exist.
        try (FileOutputStream out = new FileOutputStream(new File("target/start.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void printTexts(View view) {
        // A view that is invisible or gone hides its whole subtree, so nothing under it is
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
