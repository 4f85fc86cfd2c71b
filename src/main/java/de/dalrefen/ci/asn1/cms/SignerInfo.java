package de.dalrefen.ci.asn1.cms;

import de.dalrefen.ci.asn1.ANY;
import de.dalrefen.ci.asn1.OBJECTIDENTIFIER;
import de.dalrefen.ci.asn1.ParseException;

import org.bouncycastle.cms.SignerInformation;

/**
 * One signer of a signed data.
 */
public class SignerInfo extends ANY {

    private final SignerInformation signer;
    private final SignerIdentifier sid;
    private final SignedAttributes signedAttributes;
    private final UnsignedAttributes unsignedAttributes;

    public SignerInfo(SignerInformation signer) throws ParseException {
        super(signer.toASN1Structure());
        this.signer = signer;
        this.sid = new SignerIdentifier(signer.getSID());
        this.signedAttributes = signer.getSignedAttributes() == null ? null : new SignedAttributes(signer.getSignedAttributes());
        this.unsignedAttributes = signer.getUnsignedAttributes() == null ? null
                : new UnsignedAttributes(signer.getUnsignedAttributes());
    }

    public SignerIdentifier getSid() {
        return sid;
    }

    public SignerIdentifier getSignerIdentifier() {
        return sid;
    }

    /**
     * @return the signed attributes, or null
     */
    public SignedAttributes getSignedAttributes() {
        return signedAttributes;
    }

    /**
     * @return the unsigned attributes, or null
     */
    public UnsignedAttributes getUnsignedAttributes() {
        return unsignedAttributes;
    }

    /**
     * @return the first value of the signed attribute, or null
     */
    public ANY getSignedAttributeValue(OBJECTIDENTIFIER type) {
        return signedAttributes == null ? null : signedAttributes.getValue(type);
    }

    public OBJECTIDENTIFIER getDigestAlgorithm() {
        return OBJECTIDENTIFIER.valueOf(signer.getDigestAlgOID());
    }

    public OBJECTIDENTIFIER getSignatureAlgorithm() {
        return OBJECTIDENTIFIER.valueOf(signer.getEncryptionAlgOID());
    }

    public byte[] getSignatureValue() {
        return signer.getSignature();
    }

    /**
     * @return the signer as BouncyCastle reads it, for verification
     */
    public SignerInformation getSignerInformation() {
        return signer;
    }
}
