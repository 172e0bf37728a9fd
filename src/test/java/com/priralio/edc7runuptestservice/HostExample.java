package com.priralio.edc7runuptestservice;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.priralio.diagcom.management.DiagServiceComProtocol;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Does the diagnostic program's part, which is not here: opens the test screen, hands it the link to
 * the engine unit, prints the status line and saves what the screen shows to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostExample {

    @Test
    public void start() throws Exception {
        ActivityController<TestingActivity> controller = Robolectric.buildActivity(TestingActivity.class).setup();
        TestingActivity activity = controller.get();
        activity.SetTestServiceComObj(new DiagServiceComProtocol());
        // Runs the messages posted to the main thread, so the status line shows what handing in
        // the link caused.
        shadowOf(getMainLooper()).idle();

        System.out.println(((TextView) activity.findViewById(R.id.view_test_dll_error_txt)).getText());

        View decor = activity.getWindow().getDecorView();
        // Setup has laid out the decor view, so it has a size; NATIVE graphics mode makes the
        // drawing real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The target folder must exist, or opening the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        controller.destroy();
    }
}
