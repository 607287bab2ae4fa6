/*
 * Draws and touches the custom views with native graphics, so drawn pixels can be read back. With
 * power 50 on a 100-wide bitmap the pixel at x 10 is green and the one at x 60 stays 0. Dragging
 * the volume view down by 50 from a press at 100 gives 0.5, and drags past either end are held at
 * 1 and 0.
 */
package com.fensanix.ble;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.fensanix.view.BatteryView;
import com.fensanix.view.VoiceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewsTest {

    @Test
    public void batteryFillsInProportionToThePowerSet() {
        BatteryView battery = new BatteryView(RuntimeEnvironment.getApplication());
        battery.setPower(50);
        Bitmap bitmap = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        battery.draw(new Canvas(bitmap));

        assertEquals(Color.GREEN, bitmap.getPixel(10, 40));
        assertEquals(0, bitmap.getPixel(60, 40));
    }

    private static void touch(VoiceView view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // A single-pointer event at x 100 with no meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100, y, 0));
    }

    @Test
    public void verticalDragMovesTheVolumeBetweenZeroAndOne() {
        VoiceView voice = new VoiceView(RuntimeEnvironment.getApplication());
        voice.layout(0, 0, 200, 200);
        touch(voice, MotionEvent.ACTION_DOWN, 100);
        touch(voice, MotionEvent.ACTION_MOVE, 150);
        assertEquals(0.5f, voice.getVoiceNumber(), 0.001f);
        touch(voice, MotionEvent.ACTION_MOVE, 400);
        assertEquals(1f, voice.getVoiceNumber(), 0.001f);
        touch(voice, MotionEvent.ACTION_MOVE, 0);
        assertEquals(0f, voice.getVoiceNumber(), 0.001f);
        touch(voice, MotionEvent.ACTION_UP, 0);
        // Drawn after release with no assert; only that drawing does not throw is checked.
        voice.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
    }
}
