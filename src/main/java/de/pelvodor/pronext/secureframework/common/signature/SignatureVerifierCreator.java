/*
 * Builds a Bouncy Castle Signer that is set up to verify a signature made with the key in a given
 * X.509 certificate. The public key comes from the certificate's SubjectPublicKeyInfo and is
 * decoded by the Bouncy Castle key factory that matches its algorithm OID. The injected
 * KeyParameterFactory turns that key into signer parameters, and the injected CipherFactory picks
 * the Signer for the signature algorithm and digest. Key-decoding failures and unknown signature
 * algorithms surface as MathematicValidationException.
 */
package de.pelvodor.pronext.secureframework.common.signature;

import de.pelvodor.pronext.secureframework.client.exception.MathematicValidationException;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.Signer;
import org.bouncycastle.jcajce.provider.asymmetric.ec.KeyFactorySpi;
import org.bouncycastle.jcajce.provider.asymmetric.rsa.RSAUtil;

public class SignatureVerifierCreator {

    private final CipherFactory cipherFactory;
    private final KeyParameterFactory keyParameterFactory;

    public SignatureVerifierCreator(CipherFactory cipherFactory, KeyParameterFactory keyParameterFactory) {
        this.cipherFactory = cipherFactory;
        this.keyParameterFactory = keyParameterFactory;
    }

    /**
     * The key is extracted before the signer is created, so an undecodable key fails before any
     * signer exists. Passing false to init puts the signer in verify mode; the caller still has to
     * feed it the signed bytes and call verifySignature.
     */
    public Signer createSignatureVerifier(AlgorithmIdentifier signatureAlgorithm, Certificate signingCertificate, Digest digest)
            throws MathematicValidationException {
        PublicKey publicKey = findPublicKey(signingCertificate);
        try {
            Signer signer = cipherFactory.fromAlgorithm(signatureAlgorithm, digest);
            signer.init(false, keyParameterFactory.fromPublicKey(publicKey));
            return signer;
        } catch (NoSuchAlgorithmException e) {
            throw new MathematicValidationException(e);
        }
    }

    /**
     * Only elliptic-curve keys (id-ecPublicKey) and RSA key OIDs are handled. Any other OID raises
     * an unchecked UnsupportedOperationException, which is not wrapped here or in
     * createSignatureVerifier.
     */
    private PublicKey findPublicKey(Certificate certificate) throws MathematicValidationException {
        try {
            SubjectPublicKeyInfo keyInfo = certificate.getTBSCertificate().getSubjectPublicKeyInfo();
            ASN1ObjectIdentifier oid = keyInfo.getAlgorithm().getAlgorithm();
            if (oid.equals(X9ObjectIdentifiers.id_ecPublicKey)) {
                return new KeyFactorySpi.ECDSA().generatePublic(keyInfo);
            }
            if (RSAUtil.isRsaOid(oid)) {
                return new org.bouncycastle.jcajce.provider.asymmetric.rsa.KeyFactorySpi().generatePublic(keyInfo);
            }
            throw new UnsupportedOperationException("Unsupported public key type: " + oid);
        } catch (IOException e) {
            throw new MathematicValidationException(e);
        }
    }

}
