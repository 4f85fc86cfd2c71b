/*
 * Adds a signing-certificate-v2 attribute, naming one fixed certificate, to the standard signed
 * attributes that Bouncy Castle builds for a CMS signer. The certificate is given once at
 * construction. Each time the CMS generator asks for the attribute table, the parent's table is
 * built first and the extra attribute is then added. The attribute carries a SHA-256 hash of the
 * certificate's DER encoding.
 */
package de.pelvodor.pronext.secureframework.operations.digest.signature.ades.profiles;

import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.Hashtable;
import java.util.Map;

import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.ess.ESSCertIDv2;
import org.bouncycastle.asn1.ess.SigningCertificateV2;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.Attribute;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.cms.DefaultSignedAttributeTableGenerator;
import org.bouncycastle.crypto.digests.SHA256Digest;

public class CAdESAttributeTableGenerator extends DefaultSignedAttributeTableGenerator {

    /**
     * Kept for the generator's whole lifetime and hashed again on every table request, so one
     * instance always names the same certificate.
     */
    private X509Certificate signingCertificate;

    public CAdESAttributeTableGenerator(final X509Certificate signingCertificate) {
        super();
        this.signingCertificate = signingCertificate;
    }

    @Override
    protected Hashtable createStandardAttributeTable(final Map parameters) {
        final Hashtable attributeTable = super.createStandardAttributeTable(parameters);
        // The Hashtable is keyed by attribute OID, so put replaces any entry already under this
        // OID instead of adding a second one.
        attributeTable.put(PKCSObjectIdentifiers.id_aa_signingCertificateV2,
                new Attribute(PKCSObjectIdentifiers.id_aa_signingCertificateV2,
                        new DERSet(signingCertificateV2())));
        return attributeTable;
    }

    /**
     * The ESSCertIDv2 holds only the hash and its algorithm, with no issuer and serial. The hash
     * covers the full DER encoding, so any change to the certificate bytes gives a different
     * 32-byte value.
     */
    private SigningCertificateV2 signingCertificateV2() {
        try {
            final byte[] encodedCert = signingCertificate.getEncoded();
            final SHA256Digest sha256 = new SHA256Digest();
            sha256.update(encodedCert, 0, encodedCert.length);
            final byte[] certHash = new byte[sha256.getDigestSize()];
            sha256.doFinal(certHash, 0);
            // SHA-256 is named with explicit NULL parameters next to the hash.
            final ESSCertIDv2 cert = new ESSCertIDv2(new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha256, DERNull.INSTANCE), certHash);
            return new SigningCertificateV2(cert);
        } catch (final CertificateEncodingException e) {
            // The overridden table method cannot declare a checked exception, so an encoding
            // failure is rethrown unchecked.
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
