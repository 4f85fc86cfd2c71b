package com.belvovio.signature.internal.cms.signer;

import com.belvovio.signature.internal.core.api.shared.crypto.certificates.Certificate;
import com.belvovio.signature.internal.core.api.shared.crypto.certificates.CertificateCollection;
import com.belvovio.signature.internal.core.api.shared.crypto.transform.AttributeCollection;
import com.belvovio.signature.internal.crypto.transform.ObjectIdentifier;

/**
 * This class defines information that guides signature creation with CMS/PKCS#7 signatures.
 */
public final class SignOptions2 {
    /**
     * Kept in the options, but nothing in this class reads it back.
     */
    private int version = 1;
    private ObjectIdentifier digestAlgorithm;
    private Certificate certificate;
    private CertificateCollection publicKeyInfo;
    private int signatureType;
    private AttributeCollection signedAttributes;
    private AttributeCollection unsignedAttributes;

    /**
     * Initializes a new instance of the SignOptions2 class.
     */
    public SignOptions2() {
        // Default digest OID; computeSignature passes its getOid() to the generator, so setting
        // null later fails there.
        digestAlgorithm = new ObjectIdentifier("2.16.840.1.101.3.4.2.1");
        signatureType = 1;
        signedAttributes = new AttributeCollection();
        unsignedAttributes = new AttributeCollection();
        // All three collections are created here and have no setters, so their getters never
        // return null.
        publicKeyInfo = new CertificateCollection();
    }

    /**
     * Initializes a new instance of the SignOptions2 class.
     *
     * @param cert signing certificate
     */
    public SignOptions2(Certificate cert) {
        this();
        certificate = cert;
    }

    /**
     * Gets the signed attributes.
     */
    public AttributeCollection getSignedAttributes() {
        return signedAttributes;
    }

    /**
     * Gets the certificate.
     */
    public Certificate getCertificate() {
        return certificate;
    }

    /**
     * Gets the additional certificates to include.
     */
    public CertificateCollection getPublicKeyInfo() {
        return publicKeyInfo;
    }

    /**
     * Gets the digest algorithm used in signature creation.
     */
    public ObjectIdentifier getDigestAlgorithm() {
        return digestAlgorithm;
    }

    /**
     * Sets the digest algorithm used in signature creation.
     */
    public void setDigestAlgorithm(ObjectIdentifier oid) {
        digestAlgorithm = oid;
    }

    /**
     * Sets the signature type.
     */
    public void setSignatureType(int value) {
        this.signatureType = value;
    }

    /**
     * Same collection the constructor created; callers add attributes to it in place.
     */
    public AttributeCollection getUnsignedAttributes() {
        return unsignedAttributes;
    }

}
