/* Shared Play Integrity provider state: the cloud project number last looked up. */
package unnamed;

public final class IntegrityProvider {
    public static final IntegrityProvider instance = new IntegrityProvider();

    public volatile String cloudProjectNumber;
}
