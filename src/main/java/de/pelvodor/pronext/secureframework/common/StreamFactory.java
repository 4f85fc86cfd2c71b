/*
 * Opens a FileInputStream for a File; the caller must close it, and a missing file throws
 * FileNotFoundException.
 */
package de.pelvodor.pronext.secureframework.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class StreamFactory {

    public InputStream createFileInputStream(final File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }

}
