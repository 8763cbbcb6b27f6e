/*
 * Converts density-independent pixels to whole pixels using the system display density.
 */
package com.bravador.videodub.util;

import android.content.res.Resources;

public class DensityUtils {
    /**
     * dp转px
     * @param dp dp数值
     * @return 像素
     */
    public static int dpToPx(float dp) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dp * scale + 0.5f);
    }
}
