/*
 * Checks that zak keeps at most ten drawables keyed by int and evicts the least recently used
 * entry when an eleventh is added.
 */
package com.google.android.gms.internal.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class zakTest {

    @Test
    public void eleventhDrawableEvictsTheLeastRecentlyUsed() {
        zak cache = new zak();
        for (int i = 0; i < 10; i++) {
            cache.put(i, new ColorDrawable(i));
        }
        assertEquals(10, cache.size());
        // Reading key 0 makes it recently used, so key 1 becomes the oldest entry.
        assertNotNull(cache.get(0));
        // Eleventh put: the size stays at 10, and key 1, not key 0, is the one dropped.
        cache.put(10, new ColorDrawable(10));
        assertEquals(10, cache.size());
        assertNotNull(cache.get(0));
        assertNull(cache.get(1));
    }
}
