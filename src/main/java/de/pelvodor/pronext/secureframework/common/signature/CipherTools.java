/*
 * Prepares the bytes to be signed from a digest that has already been computed. For OIDs of the
 * RSA family it runs Bouncy Castle's PSSSigner over that digest, using NullPssDigest and
 * NullRsaCipher in place of a real digest and RSA engine, and returns what generateSignature
 * yields. For any other OID, or one that CipherType does not know, the digest is returned
 * unchanged.
 */
package de.pelvodor.pronext.secureframework.common.signature;

import de.pelvodor.pronext.secureframework.common.NullPssDigest;
import de.pelvodor.pronext.secureframework.common.NullRsaCipher;
import de.pelvodor.pronext.secureframework.common.digest.DigestType;

import java.io.IOException;
import java.math.BigInteger;
import java.security.interfaces.RSAPublicKey;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.crypto.AsymmetricBlockCipher;
import org.bouncycastle.crypto.CryptoException;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.params.RSAKeyParameters;
import org.bouncycastle.crypto.signers.PSSSigner;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class CipherTools {


    public byte[] encodeDigest(final Certificate certificate, final byte[] digestValue, AlgorithmIdentifier digestAlgorithm, AlgorithmIdentifier signatureAlgorithm) throws IOException, CryptoException {
        final byte[] signableData;
        final ASN1ObjectIdentifier signatureAlgorithmOid = signatureAlgorithm.getAlgorithm();
        final CipherType cipherType = CipherType.fromOid(signatureAlgorithmOid);
        // Every OID grouped under CipherType.RSA takes this branch, including the PKCS#1 v1.5
        // ones, not only id-RSASSA-PSS.
        if (cipherType == CipherType.RSA) {
            // The cast assumes the certificate carries an RSA key; only its modulus and exponent
            // are used, to initialise the PSS encoder.
            RSAPublicKey publicKey = (RSAPublicKey) BouncyCastleProvider.getPublicKey(certificate.getSubjectPublicKeyInfo());
            BigInteger modulus = publicKey.getModulus();
            BigInteger publicExponent = publicKey.getPublicExponent();

            // PSS-encode the precomputed digest using placeholder digest and cipher implementations
            DigestType mgfDigestType = DigestType.fromOid(digestAlgorithm.getAlgorithm());
            Digest mgfDigest = mgfDigestType.createDigest();
            NullPssDigest digest = new NullPssDigest(mgfDigest);
            AsymmetricBlockCipher cipher = new NullRsaCipher();
            // Salt length equals the digest size, so a SHA-256 digest gives a 32-byte salt.
            PSSSigner pssSigner = new PSSSigner(cipher, digest, mgfDigest, mgfDigest.getDigestSize());
            // The modulus passed here fixes the size of the encoded block that PSSSigner produces.
            pssSigner.init(true, new RSAKeyParameters(true, modulus, publicExponent));
            pssSigner.update(digestValue, 0, digestValue.length);
            // No salt or random source is supplied, so PSSSigner draws a fresh random salt and
            // repeated calls with the same digest return different bytes.
            signableData = pssSigner.generateSignature();
        } else {
            // DSA and ECDSA signers consume the raw digest, so no encoding step is applied.
            signableData = digestValue;
        }
        return signableData;
    }
}
