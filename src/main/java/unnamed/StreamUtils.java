/*
 * Copies an input stream to the end of a byte array output stream in 8192-byte chunks until read
 * returns -1. Neither stream is closed.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class StreamUtils {
    public static void copy(InputStream inputStream, ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        byte[] buffer = new byte[8192];
        for (int read = inputStream.read(buffer); read >= 0; read = inputStream.read(buffer)) {
            byteArrayOutputStream.write(buffer, 0, read);
        }
    }
}
