/*
 * Drives BrightnessController on a bare FragmentActivity. The first test sets the system
 * brightness, lets initialize run, and checks that the slider and the window's screenBrightness
 * follow it; moving the slider then sets the window brightness. The second test builds a
 * CameraFlashController over a PictureFileCameraView, binds the flash button, and checks that one
 * click makes the torch ready and sets the camera's flash to TORCH. Each test passes null for the
 * parts of the controller it does not use.
 */
package com.evriren.pgapp.pgapplication.scanning;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;

import com.evriren.pgapp.pgapplication.ui.cameraluminosity.BrightnessController;
import com.evriren.pgapp.pgapplication.ui.cameraluminosity.CameraFlashController;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.PictureFileCameraView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The camera screens' brightness controller: the slider starts at the system brightness and
 * raises the screen's brightness with it; the flash button toggles the camera's torch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CameraLuminosityTest {

    @Test
    public void theSliderSetsTheScreensBrightness() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // System brightness runs from 0 to 255, so 51 is 51/255 = 0.2. That is why the slider
        // reads 20 of 100 and the window reads 0.2.
        Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 51);
        SeekBar slider = new SeekBar(activity);
        slider.setMax(100);
        BrightnessController controller = new BrightnessController(activity, slider, null, null);

        controller.initialize();
        // Idling the looper for 500 ms lets the delayed work from initialize run before the slider
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(20, slider.getProgress());
        assertEquals(0.2f, activity.getWindow().getAttributes().screenBrightness, 0.001f);

        // The window brightness changes at once, with no idle needed: 100 of 100 gives 1.0.
        slider.setProgress(100);
        assertEquals(1.0f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
    }

    @Test
    public void theFlashButtonTogglesTheTorch() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PictureFileCameraView camera = new PictureFileCameraView(activity);
        CameraFlashController torch = new CameraFlashController(camera);
        ImageView flashButton = new ImageView(activity);
        activity.setContentView(flashButton);
        BrightnessController controller = new BrightnessController(activity, null, flashButton, torch);
        controller.initialize();
        controller.bindFlashButton();
        // Binding the button alone does not turn the torch on; only the click below does.
        assertFalse(torch.isLuminosityReady());

        flashButton.performClick();
        // The torch turns on through delayed work, so the looper is idled before it is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(torch.isLuminosityReady());
        assertEquals(Flash.TORCH, camera.getFlash());
    }
}
