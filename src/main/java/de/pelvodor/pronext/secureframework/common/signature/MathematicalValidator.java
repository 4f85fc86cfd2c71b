/*
 * Turns signature containers into certificate-check parameters, one for each signer info. For each
 * signer it either checks the signature itself, using a digest and verifier built from the
 * signer's algorithms, or reuses a result already stored in the container. In either case it
 * passes the validity flag and a hash to the parameter builder together with the container's file
 * data and path validation strategies.
 */
package de.pelvodor.pronext.secureframework.common.signature;

import de.pelvodor.pronext.secureframework.client.exception.MathematicValidationException;
import de.pelvodor.pronext.secureframework.common.digest.DigestFactory;
import de.pelvodor.pronext.secureframework.common.model.SignatureContainer;
import de.pelvodor.pronext.secureframework.common.model.VerifySignatureCertificateParameter;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.crypto.Digest;

public class MathematicalValidator {

	private final DigestFactory digestFactory;

	private final SignatureValidator signatureValidator;

	private final SignatureVerifierCreator signatureVerifierCreator;

	private final VerifySignatureCertificateParameterBuilder parameterBuilder;

	public MathematicalValidator(DigestFactory digestFactory, SignatureValidator signatureValidator,
	    SignatureVerifierCreator signatureVerifierCreator,
	    VerifySignatureCertificateParameterBuilder parameterBuilder) {
		this.digestFactory = digestFactory;
		this.signatureValidator = signatureValidator;
		this.signatureVerifierCreator = signatureVerifierCreator;
		this.parameterBuilder = parameterBuilder;
	}

	public Collection<VerifySignatureCertificateParameter> validate(SignatureContainer signatureContainer)
	    throws MathematicValidationException {
		return validate(Collections.singletonList(signatureContainer));
	}

	/**
	 * Results follow container order and then signer-info order. An empty list gives an empty
	 * collection.
	 */
	public Collection<VerifySignatureCertificateParameter> validate(List<SignatureContainer> signatureContainers)
	    throws MathematicValidationException {
		Collection<VerifySignatureCertificateParameter> result = new ArrayList<>();
		for (var signatureContainer : signatureContainers) {
			var documentData = signatureContainer.getDocumentData();
			var signatureFileName = signatureContainer.getSignatureFileName();
			var detachedFileRef = signatureContainer.getDetachedFileRef();
			for (var signerInfo : signatureContainer.getSignerInfos()) {
				boolean isSignatureValid;
				byte[] hashValue;
				// When the container already holds a validation result, no digest or verifier is
				// built, and that single result is applied to every signer info in the container.
				if (Objects.isNull(signatureContainer.getSignatureValidationResult())) {
					var signingCertificate = signerInfo.getSigningCertificate();

					// A new Digest is made for each signer, so no state is shared between signers.
					var contentDigest = findDigest(signerInfo.getDigestAlgorithm());

					var signatureVerifier = signatureVerifierCreator.createSignatureVerifier(
					    signerInfo.getSignatureAlgorithm(), signingCertificate, contentDigest);
					// The same digest instance is used again below for the hash. That hash is
					// correct only if the digest is left in its reset state after validation.
					isSignatureValid = signatureValidator.validateSignature(documentData, signerInfo, contentDigest,
					    signatureVerifier);

					// hash over the signer's signed data
					var signedData = signerInfo.getSignedData();

					hashValue = new byte[contentDigest.getDigestSize()];
					contentDigest.update(signedData, 0, signedData.length);

					// doFinal writes the hash and resets the digest.
					contentDigest.doFinal(hashValue, 0);
				} else {
					isSignatureValid = signatureContainer.getSignatureValidationResult().isSignatureValid();
					hashValue = signatureContainer.getSignatureValidationResult().getDigestValue();
				}
				var parameter = parameterBuilder.createVerifySignatureCertificateObject(signerInfo, hashValue,
				    isSignatureValid, signatureFileName, detachedFileRef,
				    signatureContainer.getPathValidationStrategies());
				result.add(parameter);
			}
		}
		return result;
	}

	/**
	 * Wraps the missing-algorithm case in the validation exception and reports the dotted OID.
	 */
	private Digest findDigest(AlgorithmIdentifier digestAlgorithm) throws MathematicValidationException {
		try {
			return digestFactory.fromAlgorithm(digestAlgorithm);
		} catch (NoSuchAlgorithmException e) {
			throw new MathematicValidationException("No digest found for algorithm: " + digestAlgorithm.getAlgorithm()
			    .getId(), e);
		}
	}
}
