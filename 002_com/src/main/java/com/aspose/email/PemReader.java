/*
 * Loads a PKCS#8 private key from PEM text, either from a file path or a stream. Marker lines are
 * filtered out, the remaining lines are trimmed and joined into one Base64 string, and the decoded
 * bytes go to a KeyFactory. Any failure is rethrown as a RuntimeException.
 */
package com.aspose.email;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

public class PemReader {
    
    /**
     * Opens the file and hands it to the stream overload, whose reader closes it; a missing file
     * becomes a RuntimeException.
     */
    public static PrivateKey getPrivateKey(String key_file) {
        try {
            return getPrivateKey(new FileInputStream(key_file));
        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    public static PrivateKey getPrivateKey(InputStream pem) {
        try {
            StringBuilder pemContent = new StringBuilder();

            try (BufferedReader reader = new BufferedReader(new InputStreamReader(pem))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // For lines that start with the marker, two substrings are removed and the
                    // rest is kept only if it is non-empty and does not start with a further
                    // marker; all other lines are trimmed and appended whole.
                    if (line.startsWith(StringDecoder.decode(new byte[]{}))) {
                        String content = line.replace(StringDecoder.decode(new byte[]{}), "").replace(StringDecoder.decode(new byte[]{}), "").trim();
                        if (!content.startsWith(StringDecoder.decode(new byte[]{}))&&!content.isEmpty())
                            pemContent.append(content);
                    } else pemContent.append(line.trim());
                }

            }

            // The joined body must be valid Base64 holding a PKCS#8 structure, or the decode or
            // generatePrivate throws and the outer catch wraps it.
            byte[] keyBytes = Base64Decoder.decode(pemContent.toString());

            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);

            // The key factory's algorithm is fixed, so only keys of that one algorithm can be
            // loaded.
            KeyFactory keyFactory = KeyFactory.getInstance(StringDecoder.decode(new byte[]{}));
            PrivateKey privateKey = keyFactory.generatePrivate(keySpec);

            return privateKey;
        } catch (Exception e) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}), e);
        }
    }

}
