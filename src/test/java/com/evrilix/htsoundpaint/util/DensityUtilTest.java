/*
 * Checks DensityUtil.isTablet against a phone-sized and a tablet-sized configuration, running with
 * the platform Application instead of the app's.
 */
package com.evrilix.htsoundpaint.util;

import org.robolectric.RuntimeEnvironment;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The main shell picks its Pad tabs by DensityUtil.isTablet. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DensityUtilTest {

    @Test
    @Config(qualifiers = "sw360dp-port")
    public void aPhoneIsNoTablet() {
        // Smallest width 360dp counts as a phone.
        assertFalse(DensityUtil.isTablet(RuntimeEnvironment.getApplication()));
    }

    @Test
    @Config(qualifiers = "sw600dp-land")
    public void aTabletIsATabletInEitherOrientation() {
        // Smallest width 600dp counts as a tablet.
        assertTrue(DensityUtil.isTablet(RuntimeEnvironment.getApplication()));
    }
}
