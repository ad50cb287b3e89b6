/*
 * Checks that SharePref has no image path at first, and that a path set through one instance is
 * read back by a new instance on the same application, so the value is stored beyond the object.
 */
package com.Zennenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharePrefTest {
    @Test
    public void storesAndReadsTheImagePath() {
        SharePref pref = new SharePref(RuntimeEnvironment.getApplication());
        assertNull(pref.getCurrentImageUri());
        pref.setCurrentImageUri("/sdcard/photo.jpg");
        // The second instance proves persistence rather than an in-memory field.
        assertEquals("/sdcard/photo.jpg", new SharePref(RuntimeEnvironment.getApplication()).getCurrentImageUri());
    }
}
