/*
 * Lookup table from field-kind enum ordinals to case numbers 1 to 17. The constants are numbered
 * in alphabetical order of their names, not their declaration order.
 */
package unnamed;

// Ordinal lookup table for switches over the field kinds.
public abstract class WireTypeSwitchMaps {
    /**
     * Has one slot per enum constant, and any kind not set below reads 0.
     */
    public static final int[] $SwitchMap$unnamed$ProtoFieldKind = new int[ProtoFieldKind.values().length];

    static {
        // Each assignment is guarded on its own, so a kind missing at runtime leaves its slot at 0
        // while the rest are still filled.
        try {
            $SwitchMap$unnamed$ProtoFieldKind[ProtoFieldKind.BOOL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoFieldKind[ProtoFieldKind.BYTES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoFieldKind[ProtoFieldKind.DOUBLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoFieldKind[ProtoFieldKind.ENUM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoFieldKind[ProtoFieldKind.FIXED32.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoFieldKind[ProtoFieldKind.FIXED64.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoFieldKind[ProtoFieldKind.FLOAT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoFieldKind[ProtoFieldKind.INT32.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoFieldKind[ProtoFieldKind.INT64.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoFieldKind[ProtoFieldKind.MESSAGE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoFieldKind[ProtoFieldKind.SFIXED32.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoFieldKind[ProtoFieldKind.SFIXED64.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoFieldKind[ProtoFieldKind.SINT32.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoFieldKind[ProtoFieldKind.SINT64.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoFieldKind[ProtoFieldKind.STRING.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoFieldKind[ProtoFieldKind.UINT32.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            // UINT64 gets 17, the highest number, so any valid entry falls between 1 and 17.
            $SwitchMap$unnamed$ProtoFieldKind[ProtoFieldKind.UINT64.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
    }

    public WireTypeSwitchMaps() {
        super();
    }
}
