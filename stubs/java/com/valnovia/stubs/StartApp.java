package com.valnovia.stubs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.valnovia.streamsdkdemo.ui.contentbrowsing.ContentBrowseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

// Stand-in for the phone's launcher: starts the app in its host here.
/**
 * Starts the app in Robolectric, its host here (README: "Start the app"): Wi-Fi up and the stand-in players
 * present, then StreamControlApp and the launcher. Prints what the main screen shows and writes a picture of it
 * to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws IOException {
        AppHost.devicesPresent();
        AppHost.networkUp();
        ContentBrowseActivity activity = Robolectric.buildActivity(ContentBrowseActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        AppHost.idleUntil(() -> StubDevices.present().stream()
                .allMatch(device -> AppHost.shownTexts(screen).contains(device.name())), 15000);

        System.out.println("Main screen shows:");
        for (String text : AppHost.shownTexts(screen)) {
            System.out.println("  " + text);
        }
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File file = new File("target", "main-screen.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file.getAbsolutePath());
    }
}
