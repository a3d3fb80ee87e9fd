/* Stand-in for ML Kit's internal builder of zzfe annotations (not served here). */
package com.google.android.gms.internal.mlkit_vision_barcode;

import java.lang.annotation.Annotation;

public final class zzfa {
    private int tag;

    public zzfa zza(int tag) {
        this.tag = tag;
        return this;
    }

    public zzfe zzb() {
        final int value = tag;
        return new zzfe() {
            @Override
            public int zza() {
                return value;
            }

            @Override
            public Class<? extends Annotation> annotationType() {
                return zzfe.class;
            }

            @Override
            public boolean equals(Object o) {
                return o instanceof zzfe && ((zzfe) o).zza() == value;
            }

            @Override
            public int hashCode() {
                return (127 * "zza".hashCode()) ^ value;
            }
        };
    }
}
