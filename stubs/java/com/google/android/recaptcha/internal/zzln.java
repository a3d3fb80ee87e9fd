/* Stand-in for a reCAPTCHA internal encoding helper (not served here): zzA is the varint size of an int. */
package com.google.android.recaptcha.internal;

public final class zzln {
    private zzln() {}

    public static int zzA(int value) {
        return (352 - Integer.numberOfLeadingZeros(value) * 9) >>> 6;
    }
}
