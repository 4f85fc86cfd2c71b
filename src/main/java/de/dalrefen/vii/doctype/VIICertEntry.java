package de.dalrefen.vii.doctype;

import de.dalrefen.ci.asn1.DumpWriter;
import de.dalrefen.ci.asn1.x509.FlatCertificate;
import de.dalrefen.vii.common.Description;

import java.io.IOException;
import java.util.Date;

/**
 * A certificate in its role (signer, addressee ...) with the result of its check. A certificate
 * checked once already (as by an OSCI intermediary) keeps a second check in its re-identity object.
 */
public class VIICertEntry extends VIIEntry {

    private final Description certificateType;
    private final FlatCertificate certificate;
    private final VIIIdentityEntry identity;
    private final VIIIdentityEntry reIdentity;

    public VIICertEntry(VIIEntry parent, Description certificateType, FlatCertificate certificate) {
        super(parent);
        this.certificateType = certificateType;
        this.certificate = certificate;
        this.identity = new VIIIdentityEntry(this);
        this.reIdentity = new VIIIdentityEntry(this);
    }

    public FlatCertificate getCertificate() {
        return certificate;
    }

    public Description getCertificateType() {
        return certificateType;
    }

    public VIIIdentityEntry getIdentityObject() {
        return identity;
    }

    public VIIIdentityEntry getReIdentityObject() {
        return reIdentity;
    }

    /**
     * @return the check in force: the second check if one was made, else the first
     */
    public VIIIdentityEntry getEffectiveIdentityObject() {
        return reIdentity.isEvaluated() ? reIdentity : identity;
    }

    /**
     * @return the time the certificate is to be valid at: the signing time of its signature, or
     *         null for now
     */
    public Date getVerificationTime() {
        return getParent() instanceof VIISignatureEntry ? ((VIISignatureEntry) getParent()).getSigningTime() : null;
    }

    @Override
    protected void dumpAttributes(DumpWriter w) throws IOException {
        super.dumpAttributes(w);
        w.newLine();
        w.write("certificate: " + certificate);
    }
}
