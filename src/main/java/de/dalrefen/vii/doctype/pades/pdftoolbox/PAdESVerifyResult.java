package de.dalrefen.vii.doctype.pades.pdftoolbox;

import de.dalrefen.vii.common.SignalReason;

import java.util.List;

/**
 * The revisions of a PDF, oldest first, or the reason it could not be read for its encryption.
 */
public class PAdESVerifyResult {

    private final SignalReason isEncryptedReason;
    private final List<PAdESRevision> revisions;

    public PAdESVerifyResult(SignalReason isEncryptedReason, List<PAdESRevision> revisions) {
        this.isEncryptedReason = isEncryptedReason;
        this.revisions = revisions;
    }

    public boolean isEncrypted() {
        return isEncryptedReason != null;
    }

    public SignalReason getIsEncryptedReason() {
        return isEncryptedReason;
    }

    public List<PAdESRevision> getRevisions() {
        return revisions;
    }
}
