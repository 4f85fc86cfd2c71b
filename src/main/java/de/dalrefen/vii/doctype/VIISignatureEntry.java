package de.dalrefen.vii.doctype;

import de.dalrefen.algorithm_identifier.SignatureAlgorithm;
import de.dalrefen.ci.asn1.ANY;
import de.dalrefen.ci.asn1.DumpWriter;
import de.dalrefen.vii.common.Signal;
import de.dalrefen.vii.common.SignalReason;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A signature: its author, time, algorithm and the result of its mathematical check (integrity).
 */
public class VIISignatureEntry extends VIIEntry {

    private static final String SIGNATURE = "signature";

    private final List<VIIAttributeCertEntry> attributeCertificates = new ArrayList<>();
    private final List<VIITimestampSignatureEntry> timestamps = new ArrayList<>();
    private VIICertEntry author;
    private Date signingTime;
    private SignatureAlgorithm signatureAlgorithm;
    private byte[] signatureValue;
    private Signal integrity = Signal.NONE;
    private SignalReason integrityReason;

    public VIISignatureEntry() {
        super(null);
    }

    /**
     * @param signature the signature as read, such as a CMS signer
     */
    public VIISignatureEntry(ANY signature) {
        super(null);
        put(SIGNATURE, signature);
    }

    public VIICertEntry getAuthor() {
        return author;
    }

    public void setAuthor(VIICertEntry author) {
        this.author = author;
        if (author != null) {
            author.setParent(this);
        }
    }

    public Date getSigningTime() {
        return signingTime;
    }

    public void setSigningTime(Date signingTime) {
        this.signingTime = signingTime;
    }

    public SignatureAlgorithm getSignatureAlgorithm() {
        return signatureAlgorithm;
    }

    public void setSignatureAlgorithm(SignatureAlgorithm signatureAlgorithm) {
        this.signatureAlgorithm = signatureAlgorithm;
    }

    public byte[] getSignatureValue() {
        return signatureValue;
    }

    public void setSignatureValue(byte[] signatureValue) {
        this.signatureValue = signatureValue;
    }

    public Signal getIntegrity() {
        return integrity;
    }

    public void setIntegrity(Signal integrity) {
        this.integrity = integrity;
    }

    public SignalReason getIntegrityReason() {
        return integrityReason;
    }

    public void setIntegrityReason(SignalReason integrityReason) {
        this.integrityReason = integrityReason;
    }

    public void addAttCert(VIIAttributeCertEntry attributeCertificate) {
        attributeCertificates.add(attributeCertificate);
    }

    /**
     * Adds a time-stamp over this signature or its content.
     */
    public void addTimestamp(VIITimestampSignatureEntry timestamp) {
        if (timestamp != null) {
            timestamp.setParent(this);
            timestamps.add(timestamp);
        }
    }

    public List<VIITimestampSignatureEntry> getTimestamps() {
        return timestamps;
    }

    @Override
    protected void dumpAttributes(DumpWriter w) throws IOException {
        super.dumpAttributes(w);
        w.newLine();
        w.write("integrity: " + integrity.light + (integrityReason == null ? "" : " " + integrityReason));
        w.newLine();
        w.write("signing time: " + signingTime);
        if (author != null) {
            w.newLine();
            w.write("author: ");
            author.dump(w);
        }
    }
}
