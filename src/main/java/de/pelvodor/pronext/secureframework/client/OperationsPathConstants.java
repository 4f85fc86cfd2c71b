/*
 * Collects the relative path segments and the one header name used to address Secure Framework
 * REST operations. Constants are grouped by area: smartcard, digest, trusted-checker, security and
 * metrics. Each group has a prefix constant followed by the end paths that belong under it. The
 * values must match the server's paths exactly, including hyphens, slashes and spelling.
 */
package de.pelvodor.pronext.secureframework.client;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

/**
 * Holds only static constants; the private constructor keeps the class from being instantiated.
 */
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class OperationsPathConstants {
  //path prefixes
  public static final String SMARTCARD = "smartcard";
  //endpaths
  public static final String SMARTCARD_CARDS = "cards";
  /**
   * Some end paths contain a slash and so span two segments, e.g. "decryption/keys" under the
   * smartcard prefix.
   */
  public static final String SMARTCARD_DECRYPTION_KEYS = "decryption/keys";
  public static final String SMARTCARD_DECRYPTION_SYMMETRIC_KEY = "decryption/symmetricKey";
  public static final String SMARTCARD_DECRYPTION_DERIVE_KEY = "decryption/derive-key";
  public static final String SMARTCARD_ENCRYPTION_CERTIFICATES = "encryption/certificates";
  public static final String SMARTCARD_SIGNATURE_KEYS = "signature/keys";
  public static final String SMARTCARD_REMOTE_SIGNATURE_KEY = "remote-signature/key";
  public static final String SMARTCARD_PIN_STATUS = "pin/status";
  public static final String SMARTCARD_PIN_VERIFY = "pin/verify";
  public static final String SMARTCARD_PIN_CHANGE = "pin/change";
  public static final String SMARTCARD_PIN_ACTIVATE = "pin/activate";
  public static final String SMARTCARD_PIN_RESET = "pin/reset";
  public static final String SMARTCARD_AUTHENTICATION_CERTIFICATES = "authentication/certificates";
  public static final String SMARTCARD_AUTHENTICATION_KEYS = "authentication/keys";
  public static final String SMARTCARD_WRITE_CERTIFICATES = "write-certificates";
  public static final String SMARTCARD_CARDREADER_CAPABILITIES = "cardreader-capabilities";
  public static final String SMARTCARD_KEY_CAPABILITIES = "key-capabilities";
  /**
   * Hyphens are part of a segment, not separators, so reload-card is a single segment.
   */
  public static final String SMARTCARD_RELOAD_CARD = "reload-card";
  //path prefixes
  public static final String DIGEST = "digest";
  //endpaths
  public static final String DIGEST_CREATE_SIGNATURE = "create-signature";
  /**
   * Singular and plural forms are separate end paths, e.g. create-signature and create-signatures,
   * so picking the wrong one addresses a different operation.
   */
  public static final String DIGEST_CREATE_SIGNATURES = "create-signatures";
  public static final String DIGEST_CREATE_ADVANCED_SIGNATURE = "create-advanced-signature";
  public static final String DIGEST_CREATE_ADVANCED_SIGNATURES = "create-advanced-signatures";
  public static final String DIGEST_TRANSFORM_TO_PDF = "transform-to-pdf";
  public static final String DIGEST_VERIFY_CERTIFICATE = "verify-certificate";
  /**
   * The value is much shorter than the constant name, so search for "verify-ers" rather than the
   * name when tracing server routes.
   */
  public static final String DIGEST_VERIFY_EVIDENCE_RECORD = "verify-ers";
  public static final String DIGEST_VERIFY_SIGNATURE = "verify-signature";
  public static final String DIGEST_VERIFY_SIGNATURE_TRUSTED_TIME = "verify-signature-trusted-time";
  public static final String DIGEST_VERIFY_TIMESTAMP = "verify-timestamp";
  public static final String DIGEST_DECRYPT = "decrypt";
  public static final String DIGEST_GET_TIMESTAMP = "get-timestamp";
  public static final String DIGEST_GENERATE_HASH = "generate-hash";
  public static final String DIGEST_SIGN_XML = "sign-xml";
  public static final String DIGEST_SIGN_DATA = "sign-data";
  public static final String DIGEST_SIGN_DISPLAY_MESSAGE = "sign-display-message";
  public static final String DIGEST_REMOTE_SIGNATURE = "remote-signature";
  //path prefixes
  public static final String TRUSTED_CHECKER = "trusted-checker";
  //endpaths
  public static final String TRUSTED_CHECKER_CHECK_DOCUMENT = "check-document";
  public static final String TRUSTED_CHECKER_CHECK_DOCUMENTS = "check-documents";
  //path prefixes
  public static final String SECURITY = "security";
  //endpaths
  public static final String SECURITY_SELF_CHECK = "self-check";
  /**
   * The value spells "licence" with a c, and changing the spelling would change the path that is
   * requested.
   */
  public static final String SECURITY_LICENCE_INFORMATION = "licence-information";
  public static final String SECURITY_VERIFY_CONNECTION = "verify-connection";
  //headerfields
  public static final String X_SECUREFRAMEWORK_DIGEST_ALG_OID = "X-SECUREFRAMEWORK-DIGEST-ALG-OID";
  //path prefixes
  public static final String METRICS = "metrics";
}
