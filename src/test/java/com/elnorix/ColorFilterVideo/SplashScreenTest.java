/*
 * Checks that the splash screen waits one second, starting nothing at 900 ms and starting
 * MainActivity at 1000 ms while finishing itself. The home screen built from that intent must then
 * have its album list and its My creations and Text buttons.
 */
package com.elnorix.ColorFilterVideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;

import com.elnorix.ColorFilterVideo.adapter.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void splashOpensHomeWithAlbumsAndButtons() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        // Peek leaves the record in place, so a start made this early would still be seen at 1000
        // ms.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(home.findViewById(R.id.album_list) instanceof ListView);
        assertEquals("My creations", ((Button) home.findViewById(R.id.my_creations)).getText().toString());
        assertEquals("Text", ((Button) home.findViewById(R.id.text_button)).getText().toString());
    }
}
