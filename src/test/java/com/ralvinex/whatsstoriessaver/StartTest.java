/*
 * Runs under Robolectric with native graphics so drawing yields real pixels. It checks that the
 * application in use is WhatsStorySaver and that the package's launch intent names MainActivity,
 * starts that activity from the intent, checks the recent-stories card is visible, then renders
 * the window's decor view into a bitmap and writes it as PNG.
 */
package com.ralvinex.whatsstoriessaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ralvinex.whatsstoriessaver.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command of the README: brings up the manifest's launcher activity through the
 * application class, as a phone would, and saves a picture of the screen to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherActivityComesUpAndIsDrawn() throws Exception {
        // Without this application class getAppContext would stay null for the static helpers.
        assertTrue(RuntimeEnvironment.getApplication() instanceof WhatsStorySaver);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.ralvinex.whatsstoriessaver");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        // setup takes the activity through create, start, resume and becoming visible, so its
        // decor view has a measured size.
        Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cv_recent_stories).getVisibility());

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and its target folder must already exist
        // for the stream to open.
        try (FileOutputStream out = new FileOutputStream(new File("target/home.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
