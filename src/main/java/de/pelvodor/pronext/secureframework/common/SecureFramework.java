/*
 * Holds the library version, read once at class load as the first line of the classpath resource
 * secureFramework.version, decoded as US-ASCII.
 */
package de.pelvodor.pronext.secureframework.common;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class SecureFramework {

    public static final String VERSION;
    static {
        try (InputStream versionStream = SecureFramework.class.getResourceAsStream("/secureFramework.version");
             BufferedReader reader = new BufferedReader(new InputStreamReader(versionStream, StandardCharsets.US_ASCII))){
            // An empty resource makes readLine return null, leaving VERSION null.
            VERSION = reader.readLine();
        } catch (IOException e) {
            // Failing here marks the class as unusable, so later access to VERSION fails for the
            // rest of the run.
            throw new ExceptionInInitializerError(e);
        }
    }

}
