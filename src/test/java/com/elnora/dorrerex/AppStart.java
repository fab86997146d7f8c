package com.elnora.dorrerex;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts the app as Android would (the Application, then the manifest's launcher activity) with the
 * backend stand-in running, follows the activities it starts, prints the texts of the screen it
 * reaches and writes it to target/app-start.png. Not a test: the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        AppDriver.startServer();
        Activity screen = AppDriver.followAll(AppDriver.launch(), 3000);
        System.out.println("== " + screen.getClass().getName());
        for (String text : AppDriver.visibleTexts(screen)) {
            System.out.println(text);
        }
        File png = new File("target/app-start.png");
        AppDriver.screenshot(screen, png);
        System.out.println("== screenshot: " + png.getAbsolutePath());
    }
}
