package de.dalrefen.vii.doctype;

import de.dalrefen.ci.asn1.DumpWriter;
import de.dalrefen.ci.asn1.x509.FlatCertificate;
import de.dalrefen.vii.common.Description;
import de.dalrefen.vii.common.SignalReason;
import de.dalrefen.vii.common.SignalReasons;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A document: its signatures, further certificates and inner documents.
 */
public abstract class VIIDocumentEntry extends VIIEntry {

    private final List<VIIDocumentEntry> documentChilds = new ArrayList<>();
    private final List<VIISignatureEntry> signatureChilds = new ArrayList<>();
    private final List<VIICertEntry> otherCertificates = new ArrayList<>();
    private String filename;
    private File cachedFile;

    /**
     * @param parent the document this one is inside, which takes it as a child; or null
     */
    public VIIDocumentEntry(VIIDocumentEntry parent) {
        super(parent);
        if (parent != null) {
            parent.documentChilds.add(this);
        }
    }

    public abstract Description getDocumentDescription();

    /**
     * @return what is to be said of the document besides its name; none here
     */
    public List<Description> getDescriptions() {
        return new ArrayList<>();
    }

    public SignalReason getCumulatedReason() {
        return SignalReasons.getSignalReasonForSignal(getCumulated());
    }

    public void addDocumentEntry(VIIDocumentEntry child) {
        child.setParent(this);
        documentChilds.add(child);
    }

    /**
     * @return the inner documents; the list may be changed
     */
    public List<VIIDocumentEntry> getDocumentChilds() {
        return documentChilds;
    }

    public VIIDocumentEntry getDocument(int index) {
        return documentChilds.get(index);
    }

    public int documentChildCount() {
        return documentChilds.size();
    }

    public void addSignatureEntry(VIISignatureEntry signature) {
        signature.setParent(this);
        signatureChilds.add(signature);
    }

    public List<VIISignatureEntry> getSignatureChilds() {
        return signatureChilds;
    }

    public VIISignatureEntry getSignature(int index) {
        return signatureChilds.get(index);
    }

    public int signatureChildCount() {
        return signatureChilds.size();
    }

    public boolean hasSignatureChilds() {
        return !signatureChilds.isEmpty();
    }

    /**
     * @return the signatures of this document and of all documents inside it
     */
    public int totalSignatureCount() {
        int count = signatureChilds.size();
        for (VIIDocumentEntry child : documentChilds) {
            count += child.totalSignatureCount();
        }
        return count;
    }

    public void addOtherCertificateEntry(VIICertEntry certificate) {
        otherCertificates.add(certificate);
    }

    /**
     * @return the certificates of the document that belong to no signature
     */
    public List<VIICertEntry> getOtherCertificates() {
        return otherCertificates;
    }

    /**
     * @return the entry of this certificate among the further certificates, or null
     */
    public VIICertEntry getOtherCertificate(FlatCertificate certificate) {
        for (VIICertEntry c : otherCertificates) {
            if (c.getCertificate() != null && c.getCertificate().equals(certificate)) {
                return c;
            }
        }
        return null;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    /**
     * @return the file holding the document's bytes
     */
    public File getCachedFile() {
        return cachedFile;
    }

    public void setCachedFile(File cachedFile) {
        this.cachedFile = cachedFile;
    }

    @Override
    protected void dumpAttributes(DumpWriter w) throws IOException {
        super.dumpAttributes(w);
        dumpPrivateAttributes(w);
        for (VIISignatureEntry s : signatureChilds) {
            w.newLine();
            s.dump(w);
        }
        for (VIIDocumentEntry d : documentChilds) {
            w.newLine();
            d.dump(w);
        }
    }

    /**
     * Writes what this kind of document adds.
     */
    protected void dumpPrivateAttributes(DumpWriter w) throws IOException {
        w.newLine();
        w.write("file: " + filename);
    }
}
