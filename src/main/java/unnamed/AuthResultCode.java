/*
 * Three result codes: OK, BAD_CONFIG and AUTH_ERROR.
 */
package unnamed;

public enum AuthResultCode {
    OK, BAD_CONFIG, AUTH_ERROR
}
