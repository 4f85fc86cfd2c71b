/*
 * Checks a key object in two steps before signing: general validation by KeyObjectValidator over
 * all key object types, then a check that its certificate type is among the allowed ones. Any
 * failure is raised as an exception and nothing is returned.
 */
package de.pelvodor.pronext.secureframework.operations.digest.signature;

import de.pelvodor.pronext.secureframework.client.exception.CorruptKeyObjectException;
import de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException;
import de.pelvodor.pronext.secureframework.client.exception.InvalidCertificateException;
import de.pelvodor.pronext.secureframework.client.model.CertificateType;
import de.pelvodor.pronext.secureframework.client.model.CertificateTypeType;
import de.pelvodor.pronext.secureframework.client.model.KeyObject;
import de.pelvodor.pronext.secureframework.client.model.KeyObjectType;
import de.pelvodor.pronext.secureframework.operations.common.verification.KeyObjectValidator;

import java.util.Arrays;

/**
 * The KeyObjectVerifier is responsible for the validation / verification of the
 * inspected KeyObject. It contains the following use cases.
 * <ul>
 * <li>Validation whether a given KeyObject has an allowed certificate type</li>
 * </ul>
 *
 *
 */
public class KeyObjectVerifier {

	private final KeyObjectValidator keyObjectValidator;

	public KeyObjectVerifier(KeyObjectValidator keyObjectValidator) {
		this.keyObjectValidator = keyObjectValidator;
	}

	/**
	 * The general validation runs first, so a key object it rejects never reaches the type check.
	 * A certificate type not in allowedTypes gives InvalidCertificateException naming the type
	 * found.
	 */
	public void verifyKeyObject(KeyObject keyObject, CertificateTypeType... allowedTypes)
			throws InvalidCertificateException, IllegalParameterException,
			CorruptKeyObjectException {
		keyObjectValidator.validate(keyObject, new KeyObjectType[] {KeyObjectType.ALL});

		if (!isAllowedType(keyObject.getCertificateType(), allowedTypes)) {
			throw new InvalidCertificateException(
					"The signing certificate has not expected quality type - found "
							+ keyObject.getCertificateType().getType());
		}
	}

	private boolean isAllowedType(CertificateType certificateType,
			CertificateTypeType... allowedTypes) {
		// Membership is tested with equals on the certificate type's type value; an empty
		// allowedTypes list rejects every key object.
		return Arrays.asList(allowedTypes).contains(certificateType.getType());
	}
}
