/*
 * Creates File objects and reads whole files by path, offered through INSTANCE.
 */
package de.pelvodor.pronext.secureframework.common;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FileFactory {
    public static final FileFactory INSTANCE = new FileFactory();

    public File create(final String location) {
        return new File(location);
    }

    public File create(final File parent, final String file) {
        final File result = new File(file);
        // An absolute name ignores the parent: with parent /base, "/etc/x" stays "/etc/x" while
        // "x" becomes /base/x.
        if (result.isAbsolute()) {
            return result;
        }

        return new File(parent, file);
    }

    public byte[] readAllBytes(final String location) throws IOException {
        return Files.readAllBytes(Paths.get(location));
    }

}
