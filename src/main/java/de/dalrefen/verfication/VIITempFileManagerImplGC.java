/*
 * Temporary file manager bound to one directory that it never deletes. Sub-managers share that
 * same directory. Sub-directories get random 20-character names, and named files are created
 * directly in the directory after their names are cleaned and checked against path escapes. Since
 * deletion is disabled and reported as not done, cleanup of the directory is left to whoever owns
 * it.
 */
package de.dalrefen.verfication;

import de.dalrefen.vii.VIITempFileManager;
import de.dalrefen.vii.VIITempFileManagerHolder;
import de.dalrefen.vii.VIITemporaryDirectoryHolder;
import de.dalrefen.vii.xkms.XKMSXMLUtilities;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.regex.Pattern;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class VIITempFileManagerImplGC implements VIITempFileManager, VIITempFileManagerHolder, VIITemporaryDirectoryHolder {

    private final static Logger LOG = LogManager.getLogger(
            VIITempFileManagerImplGC.class);

    private File tempDir;

    /**
     * Creates missing folders, including parents; it throws if creation fails or if the path names
     * a regular file.
     */
    public VIITempFileManagerImplGC(File tempDir) {
        if (!tempDir.exists()) {
            if (!tempDir.mkdirs()) {
                throw new RuntimeException("Cannot create temporary folder " + tempDir + ".");
            }
        } else if (tempDir.isFile()) {
            throw new IllegalArgumentException("temporary directory can not be a file");
        }
        this.tempDir = tempDir;
    }

    @Override
    public VIITempFileManager getTempFileManager() {
        return this;
    }

    @Override
    public File createNewSubTempDirectory() {

        File subTempDir = null;
        // Picks random names until one does not exist yet; the check and the mkdir below are
        // separate steps, so another process could still take the name in between.
        while ((subTempDir = new File(tempDir, createRandomString())).exists()) {
            // try again
        }

        // A failed mkdir is only logged, and the File is returned anyway, so callers may get a
        // directory that does not exist.
        if (!subTempDir.mkdir()) {
            LOG.warn("could not create dir: " + subTempDir);
        }

        LOG.debug("Created Directory: " + subTempDir.getAbsolutePath());

        return subTempDir;
    }

    @Override
    public File createNewTempFile(String name) {
        LOG.info("filename: " + name);
        try {
            return createNewFile(tempDir, name);
        } catch (IOException e) {
            LOG.warn("Cannot create temporary file ");
            // IOException, including a rejected path, is rethrown unchecked, so callers of this
            // overload see no checked exception.
            throw new RuntimeException(e);
        }

    }

    @Override
    public File createNewTempFile(String prefix, String suffix) throws IOException {
        // File.createTempFile needs a prefix of at least three characters; a null suffix yields
        // ".tmp".
        return File.createTempFile(prefix, suffix, tempDir);
    }

    @Override
    public File createRandomFile() throws IOException {
        // Null prefix and suffix give a random name ending in ".tmp".
        return Files.createTempFile(tempDir.toPath(), null, null).toFile();
    }

    @Override
    public void deleteTemporaryDirectory() throws IOException {
        // do nothing here
    }

    @Override
    public File getTempDirectory() {
        return tempDir;
    }

    @Override
    public boolean isDeleted() {
        return false;
    }

    /**
     * Returns false, deletion is never enabled.
     *
     * @return a <code>boolean</code>
     */
    @Override
    public boolean isDeleteEnabled() {
        return false;
    }

    public static String createRandomString() {
        return XKMSXMLUtilities.createRandomAlphaNumericString(20);
    }

    @Override
    public VIITempFileManager newSubManager() {
        // The sub-manager uses the same directory, so its files mix with this manager's files.
        return new VIITempFileManagerImplGC(this.tempDir);
    }

    @Override
    public void setTempDirectory(File tempDir) throws IllegalStateException, IllegalArgumentException {
        // Assigns directly, without the existence and plain-file checks that the constructor
        // makes.
        this.tempDir = tempDir;
    }

    private File createNewFile(File tempDir, String fileName) throws IOException {
        if (!isValidName(fileName)) {
            // When the name is stripped, only letters, digits, underscore, dot and hyphen stay, so
            // "a b/c.pdf" becomes "abc.pdf".
            fileName = fileName.replaceAll("[^\\w.-]", "");

        }

        File tempFile = new File(tempDir, fileName);
        // A name such as ".." resolves to the parent folder and fails this check with an
        // IOException.
        if (!tempFile.getCanonicalFile().toPath().startsWith(tempDir.getCanonicalFile().toPath())) {
            throw new IOException("file name leads outside of temporary folder: " + fileName);
        }
        // An existing file is returned as it is, with its old content, so two calls with the same
        // name share one file.
        if (tempFile.exists()) {
            return tempFile;
        }

        if (!tempFile.createNewFile()) {
            LOG.warn("could not create file: " + tempFile);
        }
        return tempFile;
    }

    private boolean isValidName(String fileName) {
        Pattern pattern = Pattern.compile("[^/./\\:*?\"<>|]");
        return !pattern.matcher(fileName).find();
    }

}
