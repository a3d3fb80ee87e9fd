/* Stand-in for ML Kit's internal field-tag annotation (not served here): zza() is the tag. */
package com.google.android.gms.internal.mlkit_vision_barcode;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface zzfe {
    int zza();
}
