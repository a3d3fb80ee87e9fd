/*
 * Continuation run after a task that yields a ProjectNumberResult. On success it stores the
 * project number on the shared provider, derives a nonce from the seed and returns the Play
 * Integrity token request task. On failure it logs the cause and returns a failed task with the
 * same exception.
 */
package unnamed;

import android.util.Base64;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.integrity.IntegrityManager;
import com.google.android.play.core.integrity.IntegrityTokenRequest;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class IntegrityTokenRequester implements Continuation {
    public final String nonceSeed;
    public final IntegrityManager integrityManager;
    public final IntegrityProvider provider;

    public IntegrityTokenRequester(IntegrityProvider integrityProvider, String nonceSeed,
            IntegrityManager integrityManager) {
        this.nonceSeed = nonceSeed;
        this.integrityManager = integrityManager;
        this.provider = integrityProvider;
    }

    @Override
    public final Object then(Task task)
            throws NoSuchAlgorithmException {

        if (task.isSuccessful()) {
            provider.cloudProjectNumber = ((ProjectNumberResult) task.getResult()).projectNumber;
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");

            byte[] nonceSha256 = messageDigest.digest(nonceSeed.getBytes(StandardCharsets.UTF_8));

            // SHA-256 gives 32 bytes, which URL-safe Base64 with no padding and no line breaks
            // turns into a 43-character nonce.
            byte[] nonce = Base64.encode(nonceSha256, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);

            // The project number string is parsed here, so a non-numeric value makes then throw
            // NumberFormatException.
            IntegrityTokenRequest request = IntegrityTokenRequest.builder()
                    .setCloudProjectNumber(Long.parseLong(((ProjectNumberResult) task.getResult()).projectNumber))
                    .setNonce(new String(nonce))
                    .build();
            return integrityManager.requestIntegrityToken(request);
        }

        Log.e("r76", "Problem retrieving Play Integrity producer project:  " + task.getException().getMessage());
        // Passing on the original exception lets later continuations see why the lookup failed.
        return Tasks.forException(task.getException());

    }


}
