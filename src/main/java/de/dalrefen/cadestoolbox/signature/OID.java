package de.dalrefen.cadestoolbox.signature;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;

/**
 * The object identifiers of the CAdES attributes and algorithms used here.
 */
public final class OID {

    private OID() {
    }

    /** SHA-256 */
    public static final ASN1ObjectIdentifier SHA256 = NISTObjectIdentifiers.id_sha256;

    /** signing-certificate-v2 (RFC 5035) */
    public static final ASN1ObjectIdentifier SIGNINGCERTIFICATE_V2 = PKCSObjectIdentifiers.id_aa_signingCertificateV2;

    /** id-at-attributeCertificate (X.509): the signer's attribute certificate, as it stands */
    public static final ASN1ObjectIdentifier ATTRIBUTE_CERT = new ASN1ObjectIdentifier("2.5.4.58");
}
