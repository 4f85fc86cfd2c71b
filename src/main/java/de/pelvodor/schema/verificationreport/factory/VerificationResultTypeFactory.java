/*
 * Builds DSS verification-report VerificationResultType objects, either from a status with an
 * optional message and extra elements, or from a trust-anchor storage kind. The three-argument
 * overload does the real work, and the two-argument and VerificationResult overloads delegate to
 * it. ResultMajor is set to the status or storage URI on every path, while a message and extra
 * elements are added only when present. The static object factory is shared by all instances and
 * supplies the country elements for the OTHER storage kind.
 */
package de.pelvodor.schema.verificationreport.factory;

import de.pelvodor.schema.verificationreport.model.MessageLang;
import de.pelvodor.schema.verificationreport.model.TrustAnchorStorage;
import de.pelvodor.schema.verificationreport.model.VerificationResult;
import de.pelvodor.schema.verificationreport.model.VerificationStatus;
import de.pelvodor.secureframework.ObjectFactory;

import java.util.List;
import java.util.Objects;

import oasis.names.tc.dss._1_0.core.schema.InternationalStringType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.VerificationResultType;

public class VerificationResultTypeFactory {
	public static final ObjectFactory PELVODOR_OBJECT_FACTORY = new ObjectFactory();

	public VerificationResultType createVerificationResultType(VerificationStatus status, String message) {
		return createVerificationResultType(status, message, null);
	}

	/**
	 * A null message leaves ResultMessage unset, and a null list adds nothing. A non-null list has
	 * its elements appended, in order, to the list returned by getAny().
	 */
	public VerificationResultType createVerificationResultType(VerificationStatus status, String message,
			List<?> anyElements) {
		VerificationResultType verificationResultType = new VerificationResultType();
		verificationResultType.setResultMajor(status.getUri());
		if (Objects.nonNull(message)) {
			InternationalStringType stringType = new InternationalStringType();
			// The language tag is fixed to English whatever the message text is.
			stringType.setLang(MessageLang.EN.getLang());
			stringType.setValue(message);
			verificationResultType.setResultMessage(stringType);
		}
		if (Objects.nonNull(anyElements)) {
			verificationResultType.getAny().addAll(anyElements);
		}
		return verificationResultType;
	}

	public VerificationResultType createVerificationResultType(VerificationResult verificationResult) {
		return createVerificationResultType(verificationResult.getStatus(), verificationResult.getMessage(),
				verificationResult.getAnyElements());
	}

	/**
	 * Only OTHER gets a message and country elements; any other storage kind yields a result
	 * holding just its storage URI.
	 */
	public VerificationResultType createTrustAnchorStorageResult(TrustAnchorStorage trustAnchorStorage, String country,
			boolean hasAlgorithmCatalog) {
		VerificationResultType trustAnchorStorageType = new VerificationResultType();
		trustAnchorStorageType.setResultMajor(trustAnchorStorage.getStorageUri());
		if (trustAnchorStorage == TrustAnchorStorage.OTHER) {
			InternationalStringType detail = new InternationalStringType();
			detail.setValue("EU Trusted List (TSL)");
			// The country string doubles as the lang of the fixed message text, so the message is
			// tagged with whatever country value is passed in.
			detail.setLang(country);
			trustAnchorStorageType.setResultMessage(detail);
			trustAnchorStorageType.getAny().add(PELVODOR_OBJECT_FACTORY.createCountry(country));
			if (hasAlgorithmCatalog) {
				// Added after the country element, so getAny() lists the country first and then
				// the catalog entry.
				trustAnchorStorageType.getAny().add(PELVODOR_OBJECT_FACTORY.createAlgorithmCatalogCountry(country));
			}
		}
		return trustAnchorStorageType;
	}

}
