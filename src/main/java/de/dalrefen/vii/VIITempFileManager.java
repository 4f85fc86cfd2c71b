package de.dalrefen.vii;

import java.io.File;
import java.io.IOException;

/**
 * Hands out the temporary files and folders of a verification.
 */
public interface VIITempFileManager extends VIITempFileManagerHolder {

    File createNewSubTempDirectory();

    /**
     * @return a file of this name in the temporary folder
     */
    File createNewTempFile(String name);

    File createNewTempFile(String prefix, String suffix) throws IOException;

    File createRandomFile() throws IOException;

    void deleteTemporaryDirectory() throws IOException;

    File getTempDirectory();

    void setTempDirectory(File tempDir) throws IllegalStateException, IllegalArgumentException;

    boolean isDeleted();

    boolean isDeleteEnabled();

    VIITempFileManager newSubManager();
}
