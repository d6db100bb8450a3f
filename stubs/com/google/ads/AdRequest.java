/* Stand-in for the AdMob ad SDK (com.google.ads), an ad service that is not rebuilt: see README. It serves no ad and makes no network call. */
package com.google.ads;

import java.util.HashSet;
import java.util.Set;

public class AdRequest {
    public static final String TEST_EMULATOR = "TEST_EMULATOR";

    private final Set<String> mTestDevices = new HashSet<>();

    public AdRequest addTestDevice(final String pTestDevice) {
        mTestDevices.add(pTestDevice);
        return this;
    }
}
