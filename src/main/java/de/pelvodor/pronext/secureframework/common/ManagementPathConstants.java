/*
 * Holds String constants only; the Lombok-generated private no-argument constructor keeps the
 * class from being instantiated. The lowercase hyphenated values read as path segments, grouped by
 * name prefix under a parent segment (apdu, configuration, signature, telemetry), and the X-
 * prefixed values read as custom header names.
 */
package de.pelvodor.pronext.secureframework.common;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class ManagementPathConstants {

	/**
	 * Child values carry no slash or group prefix, so they are bare segments meant to follow their
	 * group value.
	 */
	public static final String APDU = "apdu";
	public static final String APDU_CARD_INFOS = "card-infos";
	public static final String APDU_ENCRYPT_CHALLENGE = "encrypt-challenge";
	public static final String APDU_DECRYPT_CHALLENGE  = "decrypt-challenge";

	/**
	 * Configuration is a lone segment with no child constants in this class.
	 */
	public static final String CONFIGURATION = "configuration";

	public static final String SIGNATURE = "signature";
	public static final String SIGNATURE_VERIFY_SIGNATURE_CERTIFICATES = "verify-signature-certificates";
	public static final String SIGNATURE_VERIFY_SIGNATURE_CERTIFICATES_TRUSTED_TIME = "verify-signature-certificates-trusted-time";
	public static final String SIGNATURE_VERIFY_CERTIFICATE = "verify-certificate";
	public static final String SIGNATURE_GET_CERTIFICATE_TYPE = "get-certificate-type";
	public static final String SIGNATURE_SIGN_HASH = "sign-hash";
	public static final String SIGNATURE_GET_TIMESTAMP = "get-timestamp";
	/**
	 * The constant name says evidence record while its value is the shorter verify-ers; the value
	 * is what goes on the wire.
	 */
	public static final String SIGNATURE_VERIFY_EVIDENCE_RECORD = "verify-ers";
	public static final String SIGNATURE_VERIFY_TIMESTAMP = "verify-timestamp";

	public static final String TELEMETRY = "telemetry";
	public static final String TELEMETRY_SIGNATURE_COUNT = "signature-count";
	public static final String TELEMETRY_SIGNATURE_VALIDATION_COUNT = "signature-validation-count";
	public static final String TELEMETRY_CLIENT_DIGEST = "client-digest";

	/**
	 * Header names keep the mixed case written here; HTTP compares header names
	 * case-insensitively.
	 */
	public static final String HEADER_X_SECUREFRAMEWORK_VERSION = "X-SecureFramework-Version";
	public static final String HEADER_X_SECUREFRAMEWORK_OPERATIONS_VERSION = "X-SecureFramework-Operations-Version";
	public static final String HEADER_X_OPERATIONS_TIMEOUT = "X-Operations-Timeout";
	public static final String HEADER_X_SECUREFRAMEWORK_ORIGINS = "X-SecureFramework-Origins";
	public static final String HEADER_X_TIME_OF_ORIGIN = "X-Time-Of-Origin";
	public static final String HEADER_X_TOKEN_SIGNATURE = "X-Token-Signature";

}
