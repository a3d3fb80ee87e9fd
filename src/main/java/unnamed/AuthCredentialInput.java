/*
 * Holds a sign-in credential as four string fields set once in the constructor, with
 * field-by-field equality, a matching hash and a labelled string form.
 */
package unnamed;

import java.util.Objects;

public final class AuthCredentialInput {
    public final String providerId;
    public final String signInMethod;
    public final String token;
    public final String accessToken;

    public AuthCredentialInput(String providerId, String signInMethod, String token, String accessToken) {
        this.providerId = providerId;
        this.signInMethod = signInMethod;
        this.token = token;
        this.accessToken = accessToken;
    }

    @Override
    public final boolean equals(Object obj) {
        // Null or any other class gives false, and the same reference skips the field checks and
        // returns true.
        if (obj == null || !obj.getClass().equals(AuthCredentialInput.class)) {
            return false;
        }
        if (this != obj) {
            AuthCredentialInput other = (AuthCredentialInput) obj;
            // Objects.equals treats two null fields as equal, so credentials that lack the same
            // fields still match.
            if (!Objects.equals(this.providerId, other.providerId) || !Objects.equals(this.signInMethod, other.signInMethod) || !Objects.equals(this.token, other.token) || !Objects.equals(this.accessToken, other.accessToken)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the class hash times 31 and the first three fields through HashUtils.mixString,
        // then adds the accessToken hash, which is 0 when null. Equal objects therefore give equal
        // hashes.
        int hash = HashUtils.mixString(HashUtils.mixString(HashUtils.mixString(AuthCredentialInput.class.hashCode() * 31, 31, this.providerId), 31, this.signInMethod), 31, this.token);
        return Objects.hashCode(this.accessToken) + hash;
    }

    @Override
    public final String toString() {
        // The label reads InternalAuthCredentialInput rather than the class name, and the token
        // and accessToken values are written out as they are.
        StringBuilder builder = StringConcat.builderOf("InternalAuthCredentialInput(providerId=", this.providerId, ", signInMethod=", this.signInMethod, ", token=");
        builder.append(this.token);
        builder.append(", accessToken=");
        builder.append(this.accessToken);
        builder.append(")");
        return builder.toString();
    }
}
