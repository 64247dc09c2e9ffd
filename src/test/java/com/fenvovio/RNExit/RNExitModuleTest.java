/*
 * Checks that RNExitModule.exitApp finishes the current activity with RESULT_OK and turns a
 * JavaScript-style map into the result Intent's extras, converting each value type its own way.
 */
package com.fenvovio.RNExit;

import static com.facebook.react.bridge.JavaOnlyMap.of;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RNExitModuleTest {

    @Test
    public void exitAppFinishesTheActivityWithTheMapAsResultExtras() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().resume().get();
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        // exitApp acts on the context's current activity, so it is set before the call.
        context.setCurrentActivity(activity);

        new RNExitModule(context).exitApp(of(
                "paid", true,
                "amount", 5,
                "policy", "TK-1001",
                "none", null,
                "list", Arrays.asList(1, 2),
                "client", of("age", 41, "name", "Ali", "vip", false, "note", null)), "back");

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertTrue(result.getBooleanExtra("paid", false));
        // Numbers come back as double extras, so 5 is read as 5.0.
        assertEquals(5.0, result.getDoubleExtra("amount", 0), 0);
        assertEquals("TK-1001", result.getStringExtra("policy"));
        // A null value is stored as the int -1, not left out: otherwise the default 0 would come
        // back.
        assertEquals(-1, result.getIntExtra("none", 0));
        // The list value is dropped rather than converted.
        assertFalse(result.hasExtra("list"));
        // A nested map becomes a Bundle with the same conversions, so note, which was null, reads
        // as -1.
        Bundle client = result.getBundleExtra("client");
        assertEquals(41.0, client.getDouble("age"), 0);
        assertEquals("Ali", client.getString("name"));
        assertFalse(client.getBoolean("vip", true));
        assertEquals(-1, client.getInt("note", 0));
    }
}
