/*
 * Holds the constant resource id for app_name; the private constructor prevents any instances.
 */
package com.mobile.ffmpeg;

public final class R$string {
    public static final int app_name = 2131886109;

    private R$string() {
    }
}
