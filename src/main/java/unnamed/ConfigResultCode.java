/*
 * Two result codes: OK and BAD_CONFIG.
 */
package unnamed;

public enum ConfigResultCode {
    OK, BAD_CONFIG
}
