package de.pelvodor.pronext.secureframework.common.digest;

import de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException;
import de.pelvodor.pronext.secureframework.client.exception.InvalidHashAlgorithmException;
import de.pelvodor.pronext.secureframework.client.model.Algorithm;
import de.pelvodor.pronext.secureframework.common.ByteUtils;
import de.pelvodor.pronext.secureframework.common.signature.CipherType;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.RSASSAPSSparams;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.crypto.Digest;

/**
 * Moves algorithms between the client model ({@link Algorithm}: the OID, and the whole encoded
 * identifier in Base64 as algorithmRef) and Bouncy Castle's {@link AlgorithmIdentifier}.
 */
public class AlgorithmUtility {

    private final DigestFactory digestFactory;
    private final ByteUtils byteUtils;

    public AlgorithmUtility(DigestFactory digestFactory, ByteUtils byteUtils) {
        this.digestFactory = digestFactory;
        this.byteUtils = byteUtils;
    }

    /**
     * The encoded identifier in algorithmRef wins; else the OID, with no parameters.
     */
    public AlgorithmIdentifier findAlgorithmIdentifier(Algorithm algorithm) throws IllegalParameterException {
        if (algorithm == null) {
            throw new IllegalParameterException("algorithm is null");
        }
        if (algorithm.getAlgorithmRef() != null && !algorithm.getAlgorithmRef().isEmpty()) {
            try {
                return AlgorithmIdentifier.getInstance(byteUtils.safeConvertBase64ToBytes(algorithm.getAlgorithmRef()));
            } catch (IllegalArgumentException e) {
                throw new IllegalParameterException("invalid algorithm reference: " + algorithm.getAlgorithmRef(), e);
            }
        }
        return findAlgorithmIdentifier(algorithm.getOid());
    }

    public AlgorithmIdentifier findAlgorithmIdentifier(String oid) throws IllegalParameterException {
        // the OID alone or as the URN that the key objects carry (urn:oid:1.2.840.113549.1.1.1)
        ASN1ObjectIdentifier identifier = ASN1ObjectIdentifier.tryFromID(oid == null ? "" : oid.replaceFirst("^urn:oid:", ""));
        if (identifier == null) {
            throw new IllegalParameterException("invalid algorithm oid: " + oid);
        }
        return new AlgorithmIdentifier(identifier);
    }

    public Digest findDigest(AlgorithmIdentifier algorithm) throws InvalidHashAlgorithmException {
        try {
            return digestFactory.fromAlgorithm(algorithm);
        } catch (NoSuchAlgorithmException e) {
            throw new InvalidHashAlgorithmException(e.getMessage(), e);
        }
    }

    public Algorithm transformAlgorithm(AlgorithmIdentifier algorithmIdentifier) {
        Algorithm algorithm = new Algorithm();
        algorithm.setOid(algorithmIdentifier.getAlgorithm().getId());
        try {
            algorithm.setAlgorithmRef(byteUtils.safeConvertToBase64String(algorithmIdentifier.getEncoded()));
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
        return algorithm;
    }

    /**
     * The signature algorithm that joins the key's cipher with the digest, as
     * {@link CipherType#findCombinedCipherType} names it; RSASSA-PSS gets its parameters from the
     * digest.
     */
    public AlgorithmIdentifier findCombinedIdentifier(AlgorithmIdentifier signatureAlgorithm, AlgorithmIdentifier digestAlgorithm)
            throws IllegalParameterException, InvalidHashAlgorithmException {
        if (PKCSObjectIdentifiers.id_RSASSA_PSS.equals(signatureAlgorithm.getAlgorithm())) {
            if (signatureAlgorithm.getParameters() != null) {
                return signatureAlgorithm;
            }
            // the card's PSS encoding: MGF1 with the same digest, salt as long as the digest
            AlgorithmIdentifier digest = new AlgorithmIdentifier(digestAlgorithm.getAlgorithm(), DERNull.INSTANCE);
            return new AlgorithmIdentifier(PKCSObjectIdentifiers.id_RSASSA_PSS, new RSASSAPSSparams(digest,
                    new AlgorithmIdentifier(PKCSObjectIdentifiers.id_mgf1, digest), new ASN1Integer(findDigest(digestAlgorithm).getDigestSize()),
                    RSASSAPSSparams.DEFAULT_TRAILER_FIELD));
        }
        CipherType cipherType = CipherType.fromOid(signatureAlgorithm.getAlgorithm());
        if (cipherType == null) {
            throw new IllegalParameterException("unsupported signature algorithm: " + signatureAlgorithm.getAlgorithm());
        }
        ASN1ObjectIdentifier combined = cipherType.findCombinedCipherType(digestAlgorithm);
        return cipherType == CipherType.RSA ? new AlgorithmIdentifier(combined, DERNull.INSTANCE) : new AlgorithmIdentifier(combined);
    }
}
