/*
 * Maps UseCaseKind ordinals to switch case numbers 1 through 6 and leaves any other kind at 0.
 * Each assignment catches NoSuchFieldError, so a missing constant leaves its slot at 0 instead of
 * failing class load.
 */
package unnamed;

public abstract class UseCaseSwitchMap {
    public static final int[] $SwitchMap$unnamed$UseCaseKind;

    static {
        int[] mapping = new int[UseCaseKind.values().length];
        try {
            mapping[UseCaseKind.IMAGE_CAPTURE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[UseCaseKind.PREVIEW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[UseCaseKind.STREAM_SHARING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[UseCaseKind.METERING_REPEATING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[UseCaseKind.IMAGE_ANALYSIS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[UseCaseKind.VIDEO_CAPTURE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // The array is assigned to the static field only after every slot is filled.
        $SwitchMap$unnamed$UseCaseKind = mapping;
    }
}
