/*
 * Maps each supported hash algorithm to a Bouncy Castle Digest implementation and to the ASN.1
 * object identifiers it appears under, both as a bare digest and inside RSA, DSA and ECDSA
 * signature algorithm identifiers. fromOid resolves any of these identifiers back to a constant,
 * and createDigest then gives a fresh engine for it, so a caller holding only a digest or
 * signature OID can get a matching hasher. getPrimaryOid returns the bare digest identifier, which
 * each constant lists first.
 */
package de.pelvodor.pronext.secureframework.common.digest;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.bsi.BSIObjectIdentifiers;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.oiw.OIWObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.teletrust.TeleTrusTObjectIdentifiers;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.MD2Digest;
import org.bouncycastle.crypto.digests.MD4Digest;
import org.bouncycastle.crypto.digests.MD5Digest;
import org.bouncycastle.crypto.digests.RIPEMD128Digest;
import org.bouncycastle.crypto.digests.RIPEMD160Digest;
import org.bouncycastle.crypto.digests.RIPEMD256Digest;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.digests.SHA224Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.digests.SHA384Digest;
import org.bouncycastle.crypto.digests.SHA3Digest;
import org.bouncycastle.crypto.digests.SHA512Digest;

public enum DigestType
{
    /**
     * The first identifier of each constant is the plain digest OID and becomes primaryOid. The
     * rest are signature algorithms built on that digest, so fromOid also maps, for example,
     * ecdsa_with_SHA1 to SHA1.
     */
    SHA1(SHA1Digest.class, OIWObjectIdentifiers.idSHA1,
            PKCSObjectIdentifiers.sha1WithRSAEncryption,
            OIWObjectIdentifiers.dsaWithSHA1,
            OIWObjectIdentifiers.sha1WithRSA,
            BSIObjectIdentifiers.ecdsa_plain_SHA1,
            X9ObjectIdentifiers.ecdsa_with_SHA1),
    SHA224(SHA224Digest.class, NISTObjectIdentifiers.id_sha224,
            NISTObjectIdentifiers.dsa_with_sha224,
            PKCSObjectIdentifiers.sha224WithRSAEncryption,
            BSIObjectIdentifiers.ecdsa_plain_SHA224,
            X9ObjectIdentifiers.ecdsa_with_SHA224),
    SHA256(SHA256Digest.class, NISTObjectIdentifiers.id_sha256,
            NISTObjectIdentifiers.dsa_with_sha256,
            PKCSObjectIdentifiers.sha256WithRSAEncryption,
            BSIObjectIdentifiers.ecdsa_plain_SHA256,
            X9ObjectIdentifiers.ecdsa_with_SHA256),
    SHA384(SHA384Digest.class, NISTObjectIdentifiers.id_sha384,
            NISTObjectIdentifiers.dsa_with_sha384,
            PKCSObjectIdentifiers.sha384WithRSAEncryption,
            BSIObjectIdentifiers.ecdsa_plain_SHA384,
            X9ObjectIdentifiers.ecdsa_with_SHA384),
    SHA512(SHA512Digest.class, NISTObjectIdentifiers.id_sha512,
            PKCSObjectIdentifiers.sha512WithRSAEncryption,
            NISTObjectIdentifiers.dsa_with_sha512,
            BSIObjectIdentifiers.ecdsa_plain_SHA512,
            X9ObjectIdentifiers.ecdsa_with_SHA512),
    MD2(MD2Digest.class, PKCSObjectIdentifiers.md2, PKCSObjectIdentifiers.md2WithRSAEncryption),
    MD4(MD4Digest.class, PKCSObjectIdentifiers.md4, PKCSObjectIdentifiers.md4WithRSAEncryption,
            OIWObjectIdentifiers.md4WithRSA,
            OIWObjectIdentifiers.md4WithRSAEncryption),
    MD5(MD5Digest.class, PKCSObjectIdentifiers.md5, PKCSObjectIdentifiers.md5WithRSAEncryption,
            OIWObjectIdentifiers.md5WithRSA),
    RIPEMD128(RIPEMD128Digest.class, TeleTrusTObjectIdentifiers.ripemd128,
            TeleTrusTObjectIdentifiers.rsaSignatureWithripemd128),
    RIPEMD160(RIPEMD160Digest.class, TeleTrusTObjectIdentifiers.ripemd160,
            TeleTrusTObjectIdentifiers.rsaSignatureWithripemd160,
            BSIObjectIdentifiers.ecdsa_plain_RIPEMD160),
    RIPEMD256(RIPEMD256Digest.class, TeleTrusTObjectIdentifiers.ripemd256,
            TeleTrusTObjectIdentifiers.rsaSignatureWithripemd256),
    /**
     * The SHA-3 constants all share SHA3Digest as their type, and its no-argument constructor
     * carries no output size. Each one therefore overrides createDigest to pass its bit length
     * explicitly instead of using the reflective default.
     */
    SHA3_224(SHA3Digest.class, NISTObjectIdentifiers.id_sha3_224,
            NISTObjectIdentifiers.id_dsa_with_sha3_224,
            NISTObjectIdentifiers.id_rsassa_pkcs1_v1_5_with_sha3_224,
            NISTObjectIdentifiers.id_ecdsa_with_sha3_224)
    {

        @Override
        public Digest createDigest()
        {
            return new SHA3Digest(224);
        }
    },
    SHA3_256(SHA3Digest.class, NISTObjectIdentifiers.id_sha3_256,
            NISTObjectIdentifiers.id_dsa_with_sha3_256,
            NISTObjectIdentifiers.id_rsassa_pkcs1_v1_5_with_sha3_256,
            NISTObjectIdentifiers.id_ecdsa_with_sha3_256)
    {

        @Override
        public Digest createDigest()
        {
            return new SHA3Digest(256);
        }
    },
    SHA3_384(SHA3Digest.class, NISTObjectIdentifiers.id_sha3_384,
            NISTObjectIdentifiers.id_dsa_with_sha3_384,
            NISTObjectIdentifiers.id_rsassa_pkcs1_v1_5_with_sha3_384,
            NISTObjectIdentifiers.id_ecdsa_with_sha3_384)
    {

        @Override
        public Digest createDigest()
        {
            return new SHA3Digest(384);
        }
    },
    SHA3_512(SHA3Digest.class, NISTObjectIdentifiers.id_sha3_512,
            NISTObjectIdentifiers.id_dsa_with_sha3_512,
            NISTObjectIdentifiers.id_rsassa_pkcs1_v1_5_with_sha3_512,
            NISTObjectIdentifiers.id_ecdsa_with_sha3_512)
    {

        @Override
        public Digest createDigest()
        {
            return new SHA3Digest(512);
        }
    };

    /**
     * The implementation class, which the default createDigest instantiates through its public
     * no-argument constructor.
     */
    private final Class<? extends Digest> type;
    /**
     * Every identifier that fromOid accepts for this constant, with the primary one first.
     */
    private final ASN1ObjectIdentifier[] oids;
    private final ASN1ObjectIdentifier primaryOid;

    /**
     * At least one OID must be passed. With an empty list, reading oids[0] throws
     * ArrayIndexOutOfBoundsException during enum initialization, and the whole enum then fails to
     * load.
     */
    private DigestType(Class<? extends Digest> type, ASN1ObjectIdentifier... oids)
    {
        this.type = type;
        this.oids = oids;
        this.primaryOid = oids[0];
    }

    /**
     * Searches all constants in declaration order and returns the first one whose list holds an
     * equal OID. An unknown OID yields null rather than an exception, so callers must check the
     * result.
     */
    public static DigestType fromOid(ASN1ObjectIdentifier oid)
    {
        for (DigestType digestType : values())
        {
            for (ASN1ObjectIdentifier digestOid : digestType.oids)
            {
                if (digestOid.equals(oid))
                {
                    return digestType;
                }
            }
        }
        return null;
    }

    /**
     * Builds a new, independent engine on each call through reflection. A missing public
     * no-argument constructor, or a constructor that throws, surfaces as an unchecked
     * IllegalStateException that carries the original cause.
     */
    public Digest createDigest()
    {
        try
        {
            return type.getConstructor().newInstance();
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    public ASN1ObjectIdentifier getPrimaryOid()
    {
        return primaryOid;
    }
}
