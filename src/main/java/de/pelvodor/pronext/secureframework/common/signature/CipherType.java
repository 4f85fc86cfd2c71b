/*
 * Sorts signature-related OIDs into three families: RSA, DSA and ECDSA. fromOid finds a family by
 * scanning every constant's list in declaration order. findCombinedCipherType goes the other way,
 * combining a family with a digest AlgorithmIdentifier to choose one concrete signature OID. Each
 * constant's first listed OID becomes its primaryId, which is used both to tell the families apart
 * and as the RSA result.
 */
package de.pelvodor.pronext.secureframework.common.signature;

import de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException;
import de.pelvodor.pronext.secureframework.client.exception.InvalidHashAlgorithmException;
import de.pelvodor.pronext.secureframework.common.digest.DigestType;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.bsi.BSIObjectIdentifiers;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.oiw.OIWObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.teletrust.TeleTrusTObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;

public enum CipherType {

    /**
     * The primaryId here is rsaEncryption, a key-algorithm OID, and findCombinedCipherType returns
     * it for RSA whatever the digest.
     */
    RSA(PKCSObjectIdentifiers.rsaEncryption,
            PKCSObjectIdentifiers.id_RSASSA_PSS,
            PKCSObjectIdentifiers.sha1WithRSAEncryption,
            PKCSObjectIdentifiers.sha224WithRSAEncryption,
            PKCSObjectIdentifiers.sha256WithRSAEncryption,
            PKCSObjectIdentifiers.sha384WithRSAEncryption,
            PKCSObjectIdentifiers.sha512WithRSAEncryption,
            PKCSObjectIdentifiers.md2WithRSAEncryption,
            PKCSObjectIdentifiers.md4WithRSAEncryption,
            PKCSObjectIdentifiers.md5WithRSAEncryption,
            OIWObjectIdentifiers.sha1WithRSA,
            OIWObjectIdentifiers.md4WithRSA,
            OIWObjectIdentifiers.md5WithRSA,
            TeleTrusTObjectIdentifiers.rsaSignatureWithripemd128,
            TeleTrusTObjectIdentifiers.rsaSignatureWithripemd160,
            TeleTrusTObjectIdentifiers.rsaSignatureWithripemd256,
            NISTObjectIdentifiers.id_rsassa_pkcs1_v1_5_with_sha3_224,
            NISTObjectIdentifiers.id_rsassa_pkcs1_v1_5_with_sha3_256,
            NISTObjectIdentifiers.id_rsassa_pkcs1_v1_5_with_sha3_384,
            NISTObjectIdentifiers.id_rsassa_pkcs1_v1_5_with_sha3_512),

    /**
     * dsaWithSHA1 comes first, so it is DSA's primaryId.
     */
    DSA(OIWObjectIdentifiers.dsaWithSHA1,
            NISTObjectIdentifiers.dsa_with_sha224,
            NISTObjectIdentifiers.dsa_with_sha256,
            NISTObjectIdentifiers.dsa_with_sha384,
            NISTObjectIdentifiers.dsa_with_sha512,
            NISTObjectIdentifiers.id_dsa_with_sha3_224,
            NISTObjectIdentifiers.id_dsa_with_sha3_256,
            NISTObjectIdentifiers.id_dsa_with_sha3_384,
            NISTObjectIdentifiers.id_dsa_with_sha3_512),

    /**
     * The list mixes X9 and BSI ECDSA OIDs so that both resolve to ECDSA; ecdsa_with_SHA1 comes
     * first and is the primaryId.
     */
    ECDSA(X9ObjectIdentifiers.ecdsa_with_SHA1,
            X9ObjectIdentifiers.ecdsa_with_SHA2,
            X9ObjectIdentifiers.ecdsa_with_SHA224,
            X9ObjectIdentifiers.ecdsa_with_SHA256,
            X9ObjectIdentifiers.ecdsa_with_SHA384,
            X9ObjectIdentifiers.ecdsa_with_SHA512,
            BSIObjectIdentifiers.ecdsa_plain_RIPEMD160,
            BSIObjectIdentifiers.ecdsa_plain_SHA1,
            BSIObjectIdentifiers.ecdsa_plain_SHA224,
            BSIObjectIdentifiers.ecdsa_plain_SHA256,
            BSIObjectIdentifiers.ecdsa_plain_SHA384,
            BSIObjectIdentifiers.ecdsa_plain_SHA512,
            NISTObjectIdentifiers.id_ecdsa_with_sha3_224,
            NISTObjectIdentifiers.id_ecdsa_with_sha3_256,
            NISTObjectIdentifiers.id_ecdsa_with_sha3_384,
            NISTObjectIdentifiers.id_ecdsa_with_sha3_512);

    private final ASN1ObjectIdentifier primaryId;
    /**
     * The full list that fromOid matches against, including primaryId at index 0.
     */
    private final ASN1ObjectIdentifier[] oids;

    /**
     * Each constant must pass at least one OID, or oids[0] fails during enum initialisation.
     */
    CipherType(ASN1ObjectIdentifier... oids) {
        this.primaryId = oids[0];
        this.oids = oids;
    }

    /**
     * Lookup is linear and the first match wins; no OID appears in two families as listed, so
     * order does not change results today. An unknown OID, or null, falls through to return null
     * rather than throwing.
     */
    public static CipherType fromOid(final ASN1ObjectIdentifier oid) {
        for (final CipherType cipherType : values()) {
            for (final ASN1ObjectIdentifier cipherOid : cipherType.oids) {
                if (cipherOid.equals(oid)) {
                    return cipherType;
                }
            }
        }
        return null;
    }

    public ASN1ObjectIdentifier getPrimaryId() {
        return primaryId;
    }

    /**
     * The families are told apart by comparing primary OIDs, which are distinct across the three
     * constants. For example, ECDSA with a SHA-256 digest identifier goes through findECDSAType
     * and yields X9ObjectIdentifiers.ecdsa_with_SHA256. RSA never reads digestAlgorithm.
     */
    public ASN1ObjectIdentifier findCombinedCipherType(AlgorithmIdentifier digestAlgorithm) throws IllegalParameterException, InvalidHashAlgorithmException {
        if (primaryId.equals(RSA.primaryId)) {
            return primaryId;
        } else if (primaryId.equals(DSA.primaryId)) {
            return findDSAType(digestAlgorithm);
        } else if (primaryId.equals(ECDSA.primaryId)) {
            return findECDSAType(digestAlgorithm);
        } else {
            throw new IllegalParameterException("Cipher type with oid '" + primaryId + "' is not supported");
        }
    }

    /**
     * The comparisons use the resolved DigestType's primary OID, so any alias OID of a digest maps
     * to the same DSA OID. RIPEMD160 has no DSA entry and ends in the exception.
     */
    private ASN1ObjectIdentifier findDSAType(AlgorithmIdentifier digestAlgorithm) throws InvalidHashAlgorithmException {
        final DigestType digestType = DigestType.fromOid(digestAlgorithm.getAlgorithm());
        ASN1ObjectIdentifier primaryDigestOid = digestType.getPrimaryOid();
        if (primaryDigestOid.equals(DigestType.SHA1.getPrimaryOid())) {
            return OIWObjectIdentifiers.dsaWithSHA1;
        } else if (primaryDigestOid.equals(DigestType.SHA224.getPrimaryOid())) {
            return NISTObjectIdentifiers.dsa_with_sha224;
        } else if (primaryDigestOid.equals(DigestType.SHA256.getPrimaryOid())) {
            return NISTObjectIdentifiers.dsa_with_sha256;
        } else if (primaryDigestOid.equals(DigestType.SHA384.getPrimaryOid())) {
            return NISTObjectIdentifiers.dsa_with_sha384;
        } else if (primaryDigestOid.equals(DigestType.SHA512.getPrimaryOid())) {
            return NISTObjectIdentifiers.dsa_with_sha512;
        } else if (primaryDigestOid.equals(DigestType.SHA3_224.getPrimaryOid())) {
            return NISTObjectIdentifiers.id_dsa_with_sha3_224;
        } else if (primaryDigestOid.equals(DigestType.SHA3_256.getPrimaryOid())) {
            return NISTObjectIdentifiers.id_dsa_with_sha3_256;
        } else if (primaryDigestOid.equals(DigestType.SHA3_384.getPrimaryOid())) {
            return NISTObjectIdentifiers.id_dsa_with_sha3_384;
        } else if (primaryDigestOid.equals(DigestType.SHA3_512.getPrimaryOid())) {
            return NISTObjectIdentifiers.id_dsa_with_sha3_512;
        } else {
            // The message prints the DigestType name, not its OID.
            throw new InvalidHashAlgorithmException("Digest type with oid '" + digestType.name() + "' is not supported for DSA");
        }
    }

    /**
     * Same scheme as findDSAType. The SHA-1 and SHA-2 digests map to X9 OIDs, SHA-3 maps to NIST
     * OIDs, and RIPEMD160, which has no X9 form here, maps to the BSI plain variant.
     */
    private ASN1ObjectIdentifier findECDSAType(AlgorithmIdentifier digestAlgorithm) throws InvalidHashAlgorithmException {
        final DigestType digestType = DigestType.fromOid(digestAlgorithm.getAlgorithm());
        ASN1ObjectIdentifier primaryDigestOid = digestType.getPrimaryOid();
        if (primaryDigestOid.equals(DigestType.SHA1.getPrimaryOid())) {
            return X9ObjectIdentifiers.ecdsa_with_SHA1;
        } else if (primaryDigestOid.equals(DigestType.SHA224.getPrimaryOid())) {
            return X9ObjectIdentifiers.ecdsa_with_SHA224;
        } else if (primaryDigestOid.equals(DigestType.SHA256.getPrimaryOid())) {
            return X9ObjectIdentifiers.ecdsa_with_SHA256;
        } else if (primaryDigestOid.equals(DigestType.SHA384.getPrimaryOid())) {
            return X9ObjectIdentifiers.ecdsa_with_SHA384;
        } else if (primaryDigestOid.equals(DigestType.SHA512.getPrimaryOid())) {
            return X9ObjectIdentifiers.ecdsa_with_SHA512;
        } else if (primaryDigestOid.equals(DigestType.RIPEMD160.getPrimaryOid())) {
            return BSIObjectIdentifiers.ecdsa_plain_RIPEMD160;
        } else if (primaryDigestOid.equals(DigestType.SHA3_224.getPrimaryOid())) {
            return NISTObjectIdentifiers.id_ecdsa_with_sha3_224;
        } else if (primaryDigestOid.equals(DigestType.SHA3_256.getPrimaryOid())) {
            return NISTObjectIdentifiers.id_ecdsa_with_sha3_256;
        } else if (primaryDigestOid.equals(DigestType.SHA3_384.getPrimaryOid())) {
            return NISTObjectIdentifiers.id_ecdsa_with_sha3_384;
        } else if (primaryDigestOid.equals(DigestType.SHA3_512.getPrimaryOid())) {
            return NISTObjectIdentifiers.id_ecdsa_with_sha3_512;
        } else {
            throw new InvalidHashAlgorithmException("Digest type with oid '" + digestType.name() + "' is not supported for ECDSA");
        }
    }
}
