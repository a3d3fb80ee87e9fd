/*
 * Maps NumberStyle ordinals to switch case numbers: SPELLOUT to 1, LOCALE to 2, and every other
 * style to 0.
 */
package unnamed;

public abstract class FormatStyleSwitchMap {
    public static final int[] $SwitchMap$unnamed$NumberStyle = new int[NumberStyle.values().length];

    static {
        try {
            $SwitchMap$unnamed$NumberStyle[NumberStyle.SPELLOUT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$NumberStyle[NumberStyle.LOCALE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
