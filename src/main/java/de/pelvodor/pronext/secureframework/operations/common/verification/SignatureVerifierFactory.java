/*
 * Builds signature verifiers, either for the public key held by the instance or, statically, from
 * an algorithm identifier and a key. create wraps the held key in a Bouncy Castle ECDSA verifier
 * that hashes its input with the digest the caller supplies. That key must be a Bouncy Castle EC
 * key. verifierBy maps the key family plus a SHA-1 or SHA-2 digest identifier to a JCA signature
 * name and gets it from the shared Bouncy Castle provider. The Signature it returns is not yet
 * initialised with the key.
 */
package de.pelvodor.pronext.secureframework.operations.common.verification;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.DSAPublicKey;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPublicKey;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.oiw.OIWObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.crypto.DSA;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.Signer;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.signers.DSADigestSigner;
import org.bouncycastle.crypto.signers.ECDSASigner;
import org.bouncycastle.jcajce.provider.asymmetric.ec.BCECPublicKey;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.jce.spec.ECParameterSpec;
import org.bouncycastle.math.ec.ECPoint;

public class SignatureVerifierFactory {

    /**
     * The provider instance is passed to getInstance directly rather than named, so it does not
     * need to be registered with Security.
     */
    public static final Provider BC = new BouncyCastleProvider();

    /**
     * Used only by create; verifierBy takes its own key as a parameter.
     */
    private final PublicKey publicKey;

    public SignatureVerifierFactory(PublicKey publicKey) {
        this.publicKey = publicKey;
    }

    /**
     * Each call returns a new verifier initialised for verification only, so callers do not share
     * signer state between checks.
     */
    public Signer create(Digest digest) {
        DSA dsa = new ECDSASigner();
        Signer signer = new DSADigestSigner(dsa, digest);
        // Any key that is not a Bouncy Castle EC public key fails here with ClassCastException.
        BCECPublicKey ecPublicKey = (BCECPublicKey) publicKey;
        ECPoint q = ecPublicKey.getQ();
        ECParameterSpec ecParams = ecPublicKey.getParameters();
        // Copies curve, generator, order, cofactor and seed from the key's parameter spec into the
        // lightweight domain parameters the signer needs.
        ECDomainParameters params = new ECDomainParameters(ecParams.getCurve(), ecParams.getG(), ecParams.getN(), ecParams.getH(), ecParams.getSeed());
        signer.init(false, new ECPublicKeyParameters(q, params));
        return signer;
    }

    public static Signature verifierBy(AlgorithmIdentifier algorithmIdentifier, PublicKey publicKey) throws NoSuchAlgorithmException {
        final ASN1ObjectIdentifier asn1ObjectIdentifier = algorithmIdentifier.getAlgorithm();
        // Stays null for keys other than RSA, EC or DSA, including a null key, and for
        // unrecognised digest identifiers; all of these reach the exception below.
        String name = null;
        if (publicKey instanceof RSAPublicKey) {
            name = rsaName(asn1ObjectIdentifier);
        } else if (publicKey instanceof ECPublicKey) {
            name = ecdsaName(asn1ObjectIdentifier);
        } else if (publicKey instanceof DSAPublicKey) {
            name = dsaName(asn1ObjectIdentifier);
        }
        if (name == null) {
            throw new NoSuchAlgorithmException("Unsupported digest algorithm: " + asn1ObjectIdentifier.getId());
        }
        // Callers must still call initVerify with the key before using the returned Signature.
        return Signature.getInstance(name, BC);
    }

    private static String rsaName(ASN1ObjectIdentifier asn1ObjectIdentifier) {
        String name = null;
        // Only the OIW SHA-1 identifier and the four NIST SHA-2 identifiers are recognised; any
        // other identifier returns null.
        if (OIWObjectIdentifiers.idSHA1.equals(asn1ObjectIdentifier)) {
            // RSA keys always map to the PSS padding variant, never to PKCS#1 v1.5; for example,
            // id_sha256 gives SHA256withRSA/PSS.
            name = "SHA1withRSA/PSS";
        } else if (NISTObjectIdentifiers.id_sha224.equals(asn1ObjectIdentifier)) {
            name = "SHA224withRSA/PSS";
        } else if (NISTObjectIdentifiers.id_sha256.equals(asn1ObjectIdentifier)) {
            name = "SHA256withRSA/PSS";
        } else if (NISTObjectIdentifiers.id_sha384.equals(asn1ObjectIdentifier)) {
            name = "SHA384withRSA/PSS";
        } else if (NISTObjectIdentifiers.id_sha512.equals(asn1ObjectIdentifier)) {
            name = "SHA512withRSA/PSS";
        }
        return name;
    }

    private static String ecdsaName(ASN1ObjectIdentifier asn1ObjectIdentifier) {
        String name = null;
        // The mapping matches the RSA one, but with plain ECDSA names; for example, id_sha384
        // gives SHA384withECDSA.
        if (OIWObjectIdentifiers.idSHA1.equals(asn1ObjectIdentifier)) {
            name = "SHA1withECDSA";
        } else if (NISTObjectIdentifiers.id_sha224.equals(asn1ObjectIdentifier)) {
            name = "SHA224withECDSA";
        } else if (NISTObjectIdentifiers.id_sha256.equals(asn1ObjectIdentifier)) {
            name = "SHA256withECDSA";
        } else if (NISTObjectIdentifiers.id_sha384.equals(asn1ObjectIdentifier)) {
            name = "SHA384withECDSA";
        } else if (NISTObjectIdentifiers.id_sha512.equals(asn1ObjectIdentifier)) {
            name = "SHA512withECDSA";
        }
        return name;
    }

    private static String dsaName(ASN1ObjectIdentifier asn1ObjectIdentifier) {
        String name = null;
        // DSA uses the same five identifiers; for example, id_sha224 gives SHA224withDSA.
        if (OIWObjectIdentifiers.idSHA1.equals(asn1ObjectIdentifier)) {
            name = "SHA1withDSA";
        } else if (NISTObjectIdentifiers.id_sha224.equals(asn1ObjectIdentifier)) {
            name = "SHA224withDSA";
        } else if (NISTObjectIdentifiers.id_sha256.equals(asn1ObjectIdentifier)) {
            name = "SHA256withDSA";
        } else if (NISTObjectIdentifiers.id_sha384.equals(asn1ObjectIdentifier)) {
            name = "SHA384withDSA";
        } else if (NISTObjectIdentifiers.id_sha512.equals(asn1ObjectIdentifier)) {
            name = "SHA512withDSA";
        }
        return name;
    }
}
