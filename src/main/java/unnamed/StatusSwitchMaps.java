/*
 * Lookup tables that turn result-code enum constants into small case numbers, using each
 * constant's ordinal as the index.
 */
package unnamed;

// Ordinal lookup tables for switches over the result-code enums.
public abstract class StatusSwitchMaps {
    /**
     * Sized to the full enum, so constants not listed below stay at 0.
     */
    public static final int[] $SwitchMap$unnamed$AuthResultCode = new int[AuthResultCode.values().length];
    public static final int[] $SwitchMap$unnamed$ConfigResultCode;

    static {
        try {
            // If a constant is missing from the enum at runtime, the catch skips it and the class
            // still loads.
            $SwitchMap$unnamed$AuthResultCode[AuthResultCode.OK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$AuthResultCode[AuthResultCode.BAD_CONFIG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$AuthResultCode[AuthResultCode.AUTH_ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // This final field is assigned here in the static block, after the first table is filled
        // and before its own entries are written.
        $SwitchMap$unnamed$ConfigResultCode = new int[ConfigResultCode.values().length];
        try {
            $SwitchMap$unnamed$ConfigResultCode[ConfigResultCode.OK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ConfigResultCode[ConfigResultCode.BAD_CONFIG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }

    public StatusSwitchMaps() {
        super();
    }
}
