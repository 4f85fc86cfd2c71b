package de.dalrefen.vii.doctype.pades.pdftoolbox;

import java.io.File;
import java.util.List;

/**
 * One revision of a PDF: its bytes up to the end of one incremental update, the signature it ends
 * with if any, and the files embedded in it.
 */
public class PAdESRevision {

    private final String revisionName;
    private final File revisionFile;
    private final PAdESSignature signature;
    private final List<File> attachments;

    public PAdESRevision(String revisionName, File revisionFile, PAdESSignature signature, List<File> attachments) {
        this.revisionName = revisionName;
        this.revisionFile = revisionFile;
        this.signature = signature;
        this.attachments = attachments;
    }

    public String getRevisionName() {
        return revisionName;
    }

    public File getRevisionFile() {
        return revisionFile;
    }

    public boolean isSigned() {
        return signature != null;
    }

    public PAdESSignature getSignature() {
        return signature;
    }

    public List<File> getAttachments() {
        return attachments;
    }
}
