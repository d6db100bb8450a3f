/* Stand-in for AndEngine (org.andengine), which no registry serves here: see README. No GL, no drawing. */
package org.andengine.util.debug;

import android.util.Log;

public class Debug {
    public static void e(final Throwable pThrowable) {
        Log.e("AndEngine", String.valueOf(pThrowable), pThrowable);
    }
}
