/*
 * Static helpers for classifying verification inputs. They recognise CMS and PDF files by suffix,
 * decide from a list of document entries whether signed content is present, and create named files
 * inside a temporary folder. The two list checks remove unsigned PDF entries from the list they
 * are given before they scan it, so callers see that list change.
 */
package de.dalrefen.verfication;

import de.dalrefen.verfication.zip.ZIPDocumentEntry;
import de.dalrefen.vii.doctype.VIIDocumentEntry;
import de.dalrefen.vii.doctype.pades.PAdESDocumentEntry;
import de.dalrefen.vii.doctype.unparsable.UnparsableDocumentEntry;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class VIIUtils {

    private final static Logger LOG = LogManager.getLogger(
            VIIUtils.class);

    private static final String[] FILE_EXTENSION_PKCS7 = {"p7", "p7s", "p7m", "pkcs7"};

    /**
     * Retrieves <code>true</code> if the given file is a signature file (PKCS#7) according to the range of file
     * extensions that are connected to this type.
     *
     * @param _name the name of the file. CAUTION: Only the suffix of the file is under analysis.
     *
     * @return <code>true</code> if the param file is a PKCS#7 type of file, otherwise <code>false</code>
     */
    public static boolean isCMSFile(String _name) {
        if ((_name == null) || "".equals(_name)) {
            return false;
        }
        _name = _name.toLowerCase(Locale.getDefault());
        // With no dot, lastIndexOf gives -1, so the whole name is the suffix: "p7s" alone counts,
        // "Brief.P7M" gives "p7m" and is accepted, and "file." gives "" and is rejected.
        final int index = _name.lastIndexOf(".") + 1;
        CharSequence suffix = _name.subSequence(index, _name.length());
        for (int i = 0; i < FILE_EXTENSION_PKCS7.length; i++) {
            if (FILE_EXTENSION_PKCS7[i].equals(suffix)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isPDFFile(String name) {
        return name.toLowerCase().endsWith(".pdf");
    }

    public static boolean mustProduceInspectionsheetForSignedAttachments(List<VIIDocumentEntry> _cms) {
        // Removes PAdES entries without signatures from the caller's list, so the list must
        // support Iterator.remove.
        Iterator<VIIDocumentEntry> it = _cms.iterator();
        while (it.hasNext()) {
            VIIDocumentEntry docEntry = it.next();

            if (docEntry instanceof PAdESDocumentEntry) {
                if (docEntry.totalSignatureCount() == 0) {
                    //ignore unsigned PDF 
                    it.remove();
                }
            }
        }

        // True as soon as an entry is unparsable, has signature children, is a signed PDF, or is a
        // ZIP with an unparsable or signed child; an empty list gives false.
        for (VIIDocumentEntry docEntry : _cms) {
            if (docEntry instanceof UnparsableDocumentEntry) {
                return true;
            }
            if (docEntry.hasSignatureChilds()) {
                return true;
            }
            if (docEntry instanceof PAdESDocumentEntry) {
                if (docEntry.totalSignatureCount() > 0) {
                    return true;
                }
            }
            if (docEntry instanceof ZIPDocumentEntry) {
                for (VIIDocumentEntry child : docEntry.getDocumentChilds()) {
                    if (child instanceof UnparsableDocumentEntry) {
                        return true;
                    }
                    if (child.totalSignatureCount() > 0) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Works like mustProduceInspectionsheetForSignedAttachments, including the removal of unsigned
     * PDFs, except that unparsable entries and unparsable ZIP children are skipped. A list holding
     * only an unparsable entry therefore gives false here and true there.
     */
    public static boolean containsSignedAttachments(List<VIIDocumentEntry> _cms) {
        Iterator<VIIDocumentEntry> it = _cms.iterator();

        while (it.hasNext()) {
            VIIDocumentEntry docEntry = it.next();

            if (docEntry instanceof PAdESDocumentEntry) {
                if (docEntry.totalSignatureCount() == 0) {
                    //ignore unsigned PDF
                    it.remove();
                }
            }
        }

        for (VIIDocumentEntry docEntry : _cms) {

            if (docEntry instanceof UnparsableDocumentEntry) {
                continue;
            }
            if (docEntry.hasSignatureChilds()) {
                return true;
            }
            if (docEntry instanceof PAdESDocumentEntry) {
                if (docEntry.totalSignatureCount() > 0) {
                    return true;
                }
            }
            if (docEntry instanceof ZIPDocumentEntry) {
                for (VIIDocumentEntry child : docEntry.getDocumentChilds()) {
                    if (child instanceof UnparsableDocumentEntry) {
                        continue;
                    }
                    if (child.totalSignatureCount() > 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static File createNewTempFile(File tempDir, String name) {
        LOG.info("filename: " + name);
        // A folder that cannot be created is only logged; the canonical check and file creation
        // below then decide the outcome.
        if (!tempDir.exists()) {
            if (!tempDir.mkdirs()) {
                LOG.warn("could not create dir: " + tempDir);
            }
        }

        // Unlike the manager's own method, the name is not cleaned here, so separators in it are
        // kept as they are.
        File tempFile = new File(tempDir, name);
        try {
            // Rejects names that resolve outside the folder, such as "../x", with an
            // IllegalArgumentException; a failure to resolve the canonical path is rethrown
            // unchecked.
            if (!tempFile.getCanonicalFile().toPath().startsWith(tempDir.getCanonicalFile().toPath())) {
                throw new IllegalArgumentException("file name leads outside of temporary folder: " + name);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // An existing file is reused without truncation, and a failed createNewFile is only
        // logged, so the returned File may not exist.
        if (tempFile.exists()) {
            LOG.warn("temp file already exists: " + tempFile);
            return tempFile;
        }
        try {
            if (!tempFile.createNewFile()) {
                LOG.warn("Cannot create temporary file " + tempFile);
            }
            return tempFile;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

    }

}
