/*
 * An enum with exactly two constants, SPELLOUT then LOCALE.
 */
package unnamed;

public enum NumberStyle {
    SPELLOUT, LOCALE
}
