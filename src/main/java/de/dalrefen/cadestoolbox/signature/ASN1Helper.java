/*
 * Static helpers that link digest names and OIDs known to AlgorithmService with BouncyCastle ASN.1
 * types. The digest overloads reduce an AlgorithmIdentifier or OID to a string and hash with the
 * "BC" provider. Other methods build AlgorithmIdentifiers with or without NULL parameters and map
 * an OID back to a DigestAlgorithm. getDigestAlgorithmJcaName normalises a name or OID into a
 * hyphen-free JCA name. The encoding helpers wrap encodables in DER SEQUENCEs and SETs and drop
 * null elements.
 */
package de.dalrefen.cadestoolbox.signature;

import de.dalrefen.algorithm_identifier.Algorithm;
import de.dalrefen.algorithm_identifier.AlgorithmService;
import de.dalrefen.algorithm_identifier.DigestAlgorithm;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public final class ASN1Helper {
    
    private ASN1Helper() {
        //no instances of this class
    }
    
    public static byte[] calculateDigest(final AlgorithmIdentifier digestAlgorithmIdentifier,
                                                    final byte[] data) throws NoSuchAlgorithmException, NoSuchProviderException {
        
        // Only the OID is used; any parameters in the identifier are ignored.
        return calculateDigest(digestAlgorithmIdentifier.getAlgorithm(), 
                                data);
    }
    
    public static byte[] calculateDigest(final ASN1ObjectIdentifier digestAlgorithmIdentifier,
                                                    final byte[] data) throws NoSuchAlgorithmException, NoSuchProviderException {
        
        // The OID is passed on in dotted form, so the provider must accept OID strings as digest
        // names.
        return calculateDigest(digestAlgorithmIdentifier.getId(), 
                                data);
    }
    
    public static byte[] calculateDigest(final String digestAlgorithm,
                                                            final byte[] data) throws NoSuchAlgorithmException, NoSuchProviderException {
        // MessageDigest.getInstance with a provider name throws NoSuchProviderException unless a
        // provider named "BC" is registered. A fresh instance is created on every call, so nothing
        // is shared between threads.
        MessageDigest messageDigest = MessageDigest.getInstance(digestAlgorithm, ASN1Helper.DEFAULT_PROVIDER_NAME);
        return messageDigest.digest(data);
    }
    
    public static AlgorithmIdentifier getDigestAlgorithmIdentifier (final String digestAlgorithmName) {
        // The JCA name is tried first and the generic name second. If neither lookup matches,
        // digestAlgorithm is still null and the call below throws NullPointerException at
        // algorithm.getOID().
        DigestAlgorithm digestAlgorithm = AlgorithmService.getDigestForJCAName(digestAlgorithmName);
        if (digestAlgorithm == null) {
            digestAlgorithm = AlgorithmService.getDigestForName(digestAlgorithmName);
        }
        return ASN1Helper.getAlgorithmIdentifier(digestAlgorithm);
    }
    
    public static AlgorithmIdentifier getAlgorithmIdentifier(final Algorithm algorithm) {
        // The default leaves the parameters field absent, which differs from the explicit-NULL
        // form used by XMGF1ParameterSpec.
        return getAlgorithmIdentifier(algorithm, false);
    }
    
    /**
     * withNull true gives SEQUENCE { OID, NULL }; false gives SEQUENCE { OID }. Both forms occur
     * for digest identifiers, and they encode to different bytes.
     */
    public static AlgorithmIdentifier getAlgorithmIdentifier(final Algorithm algorithm, final boolean withNull) {
        if (withNull) {
            return new AlgorithmIdentifier(new ASN1ObjectIdentifier(algorithm.getOID()), 
                                                                                    DERNull.INSTANCE);
        } else {
            return new AlgorithmIdentifier(new ASN1ObjectIdentifier(algorithm.getOID()));
        }
    }

    public static DigestAlgorithm getDigestAlgorithm (AlgorithmIdentifier digestAlgorithmIdentifier) {
        return getDigestAlgorithm(digestAlgorithmIdentifier.getAlgorithm());
    }
    
    public static DigestAlgorithm getDigestAlgorithm (ASN1ObjectIdentifier digestAlgorithmObjectIdentifier) {
        // The dotted OID string is the lookup key, so the result is whatever AlgorithmService maps
        // that OID to.
        return AlgorithmService.getDigestForOID(digestAlgorithmObjectIdentifier.getId());
    }
    
    /**
     * Only the name normalisation below uses this separator: "SHA-256" becomes "SHA256".
     */
    public static final String SHA2_JCA_NAME_LENGTH_SEPARATOR = "-";
    public static final String DEFAULT_PROVIDER_NAME = "BC";
    
    /**
     * Returns the given String unchanged if it is a known JCA digest name.
     * Otherwise it is treated as an OID and the JCA name of the matching
     * digest is returned with all length separators removed.
     * @param digestAlgorithm JCA digest name or digest OID
     * @return The JCA name of the digest algorithm (e.g. "SHA256")
     */
    public static String getDigestAlgorithmJcaName(String digestAlgorithm) {
        DigestAlgorithm digest = AlgorithmService.getDigestForJCAName(digestAlgorithm);
        if (digest != null) {
            return digestAlgorithm;
        }

        // A string that is not a known JCA name is assumed to be an OID from here on.
        digest = AlgorithmService.getDigestForOID(digestAlgorithm);

        final String digestJCAName = digest.getJCAName();
        // Example: the OID of SHA-256 resolves to "SHA-256", and replaceAll removes the "-" to
        // give "SHA256". The early return above means a known JCA name keeps any hyphen it already
        // has.
        if (digestJCAName.contains(SHA2_JCA_NAME_LENGTH_SEPARATOR)) {
            return digestJCAName.replaceAll(SHA2_JCA_NAME_LENGTH_SEPARATOR, "");
        }
        return digestJCAName;
    }
    
    
    /*
     * Convenience encoding methods.
    */
    public static DERSequence toSequence(ASN1Encodable... asn1encodables) {
        ASN1EncodableVector asn1EncodableVector = new ASN1EncodableVector();
        // Null varargs, an empty array and all-null elements all yield an empty SEQUENCE rather
        // than an exception.
        if ((asn1encodables != null) && (asn1encodables.length > 0)) {
            for (ASN1Encodable asn1encodable : asn1encodables) {
                if (asn1encodable != null) {
                    asn1EncodableVector.add(asn1encodable);
                }
            }
        }
        return toSequence(asn1EncodableVector);
    }
    public static DERSequence toSequence(ASN1EncodableVector asn1EncodableVector) {
        return new DERSequence(asn1EncodableVector);
    }
    
    /**
     * Each non-null element gets its own one-element SEQUENCE: toSequenceSet(a, b) gives SET {
     * SEQUENCE { a }, SEQUENCE { b } }. DERSet orders its elements by encoding, so the input order
     * is not kept.
     */
    public static DERSet toSequenceSet(ASN1Encodable...asn1encodables) {
        final ASN1EncodableVector result = new ASN1EncodableVector();
        if (asn1encodables != null) {
            for (ASN1Encodable asn1encodable : asn1encodables) {
                if (asn1encodable != null) {
                    result.add(toSequence(asn1encodable));
                }
            }
        }
        return new DERSet(result);
    }
    
    /**
     * Null elements are dropped, as in toSequence. The resulting DER SET is ordered by encoding,
     * not by argument order.
     */
    public static DERSet toSet(ASN1Encodable... asn1encodables) {
        ASN1EncodableVector asn1EncodableVector = new ASN1EncodableVector();
        if (asn1encodables != null) {
            for (ASN1Encodable asn1encodable : asn1encodables) {
                if (asn1encodable != null) {
                    asn1EncodableVector.add(asn1encodable);
                }
            }
        }
        return toSet(asn1EncodableVector);
    }
    
    public static DERSet toSet(ASN1EncodableVector asn1EncodableVector) {
        return new DERSet(asn1EncodableVector);
    }
}
