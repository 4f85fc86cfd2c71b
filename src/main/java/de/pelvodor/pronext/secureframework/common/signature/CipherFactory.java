/*
 * Builds a Bouncy Castle Signer for a signature AlgorithmIdentifier, with the caller supplying the
 * digest that hashes the content. RSASSA-PSS is handled on its own path because its mask
 * generation digest, salt length and trailer field must be read from the identifier's parameters.
 * Every other OID is classified through CipherType.fromOid into a PKCS#1 RSA, DSA or ECDSA signer.
 * An OID that matches none of these ends in NoSuchAlgorithmException, so callers never receive
 * null.
 */
package de.pelvodor.pronext.secureframework.common.signature;

import de.pelvodor.pronext.secureframework.common.ByteUtils;
import de.pelvodor.pronext.secureframework.common.digest.DigestFactory;

import java.security.NoSuchAlgorithmException;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.RSASSAPSSparams;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.crypto.DSA;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.Signer;
import org.bouncycastle.crypto.engines.RSABlindedEngine;
import org.bouncycastle.crypto.signers.DSADigestSigner;
import org.bouncycastle.crypto.signers.DSASigner;
import org.bouncycastle.crypto.signers.ECDSASigner;
import org.bouncycastle.crypto.signers.PSSSigner;
import org.bouncycastle.crypto.signers.RSADigestSigner;

public class CipherFactory {

    /**
     * Only rsaPssSigner reads this, to build the MGF1 digest named inside the PSS parameters.
     */
    private final DigestFactory digestFactory;

    public CipherFactory(final DigestFactory digestFactory) {
        this.digestFactory = digestFactory;
    }

    public Signer fromAlgorithm(final AlgorithmIdentifier signatureAlgorithm, final Digest contentDigest)
            throws NoSuchAlgorithmException {
        final ASN1ObjectIdentifier oid = signatureAlgorithm.getAlgorithm();
        Signer result = null;
        // The PSS check must come before CipherType.fromOid, because CipherType.RSA also lists
        // id_RSASSA_PSS and would otherwise yield a plain RSADigestSigner that ignores the PSS
        // parameters.
        if (PKCSObjectIdentifiers.id_RSASSA_PSS.equals(oid)) {
            result = rsaPssSigner(signatureAlgorithm, contentDigest);
        } else {
            final CipherType cipherType = CipherType.fromOid(oid);
            if (cipherType != null) {
                if (cipherType == CipherType.RSA) {
                    result = new RSADigestSigner(contentDigest);
                } else if (cipherType == CipherType.DSA) {
                    result = createDSADigestSigner(contentDigest);
                } else if (cipherType == CipherType.ECDSA) {
                    result = createEcdsaSigner(contentDigest);
                }
            }
        }
        // Result stays null only when fromOid found no family for the OID.
        if (result == null) {
            throw new NoSuchAlgorithmException("unknown algorithm: " + oid.getId());
        }
        return result;
    }

    /**
     * A new ECDSASigner is created on each call, so Signer instances returned to different callers
     * share no engine state; the return type shows the wrapper is a DSADigestSigner subclass.
     */
    private DSADigestSigner createEcdsaSigner(final Digest contentDigest) {
        final ECDSASigner ecdsaSigner = new ECDSASigner();
        return new PlainSupportingDsaDigestSigner(ecdsaSigner, contentDigest, ByteUtils.INSTANCE);
    }

    /**
     * Same construction as the ECDSA case but with a classic DSASigner engine.
     */
    private DSADigestSigner createDSADigestSigner(final Digest contentDigest) {
        final DSA signer = new DSASigner();
        return new PlainSupportingDsaDigestSigner(signer, contentDigest, ByteUtils.INSTANCE);
    }

    private Signer rsaPssSigner(final AlgorithmIdentifier signatureAlgorithm, final Digest contentDigest)
            throws NoSuchAlgorithmException {
        // Salt length, trailer field and mask generation function are read from the parsed
        // parameters, not fixed here.
        final RSASSAPSSparams pssParams = RSASSAPSSparams.getInstance(signatureAlgorithm.getParameters());
        final AlgorithmIdentifier maskGenAlgorithm = pssParams.getMaskGenAlgorithm();
        if (!PKCSObjectIdentifiers.id_mgf1.equals(maskGenAlgorithm.getAlgorithm())) {
            throw new NoSuchAlgorithmException(
                    "only MGF1 is supported for PSS, got: " + maskGenAlgorithm.getAlgorithm());
        }
        // For MGF1 the parameters are themselves an AlgorithmIdentifier naming the hash used
        // inside the mask function, which may differ from contentDigest.
        final AlgorithmIdentifier mgf1DigestAlgorithm = AlgorithmIdentifier.getInstance(maskGenAlgorithm.getParameters());
        final Digest mgfDigest = digestFactory.fromAlgorithm(mgf1DigestAlgorithm);
        // The int trailer is wrapped in an ASN1Integer so that it can be compared with the library
        // constant; any other value fails with IllegalStateException, not
        // NoSuchAlgorithmException.
        if (!RSASSAPSSparams.DEFAULT_TRAILER_FIELD.equals(new ASN1Integer(pssParams.getTrailerField()))) {
            throw new IllegalStateException(
                    "non-default trailer field is not supported - expected " + RSASSAPSSparams.DEFAULT_TRAILER_FIELD);
        }
        // contentDigest hashes the message, mgfDigest drives the mask, and RSABlindedEngine
        // performs the RSA operation.
        return new PSSSigner(new RSABlindedEngine(), contentDigest, mgfDigest, pssParams.getSaltLength().intValue());
    }

}
