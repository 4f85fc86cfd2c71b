/*
 * Holds a Secure Framework error split into its raw text, a type and a message, together with
 * constants naming the exception types that can appear as that type. ExceptionTypeFactory fills an
 * instance by cutting the raw text at its first colon. Callers can then compare getType() with one
 * of the constants to decide how to react. The constants are fully qualified class names built
 * from one shared package prefix.
 */
package de.pelvodor.pronext.secureframework.client;

public class ExceptionType {

  /**
   * Ends with a dot so that each constant below is a complete qualified name, e.g. the prefix
   * followed by "InvalidPINException".
   */
  private static final String ExceptionPackage = "de.pelvodor.pronext.secureframework.client.exception.";

  /**
   * For getType() to equal one of these, the text before the first colon must be exactly this
   * string, so any stray space before the colon prevents a match.
   */
  public static final String InternalSigningException = ExceptionPackage + "InternalSigningException";
  public static final String SystemCommunicationException = ExceptionPackage + "SystemCommunicationException";
  public static final String CMUnreachableException = ExceptionPackage + "CMUnreachableException";
  public static final String IllegalParameterException = ExceptionPackage + "IllegalParameterException";
  public static final String MissingDocumentException = ExceptionPackage + "MissingDocumentException";
  public static final String MathematicValidationException = ExceptionPackage + "MathematicValidationException";
  public static final String UnexpectedException = ExceptionPackage + "UnexpectedException";
  public static final String IncompleteCertificateChainException = ExceptionPackage + "IncompleteCertificateChainException";
  public static final String TrustedListException = ExceptionPackage + "TrustedListException";
  public static final String NotSupportedException = ExceptionPackage + "NotSupportedException";
  public static final String InvalidHashAlgorithmException = ExceptionPackage + "InvalidHashAlgorithmException";
  public static final String CorruptProofReportException = ExceptionPackage + "CorruptProofReportException";
  public static final String CorruptKeyObjectException = ExceptionPackage + "CorruptKeyObjectException";
  public static final String InvalidCertificateException = ExceptionPackage + "InvalidCertificateException";
  public static final String InvalidDocumentException = ExceptionPackage + "InvalidDocumentException";
  public static final String CardCommunicationException = ExceptionPackage + "CardCommunicationException";
  public static final String InvalidPINException = ExceptionPackage + "InvalidPINException";
  public static final String NoActivatedCardException = ExceptionPackage + "NoActivatedCardException";
  public static final String CreateSignatureContainerException = ExceptionPackage + "CreateSignatureContainerException";
  public static final String CorruptVerifyReportException = ExceptionPackage + "CorruptVerifyReportException";
  public static final String InvalidSignatureException = ExceptionPackage + "InvalidSignatureException";
  public static final String TransformException = ExceptionPackage + "TransformException";
  public static final String DecryptionException = ExceptionPackage + "DecryptionException";
  public static final String WrongDecryptKeyException = ExceptionPackage + "WrongDecryptKeyException";
  public static final String TSSUnreachableException = ExceptionPackage + "TSSUnreachableException";
  public static final String CorruptTimestampException = ExceptionPackage + "CorruptTimestampException";
  public static final String InspectionSheetException = ExceptionPackage + "InspectionSheetException";
  public static final String NotificationNotPossibleException = ExceptionPackage + "NotificationNotPossibleException";
  public static final String NotificationCanceledException = ExceptionPackage + "NotificationCanceledException";
  public static final String CreateSecureTokenException = ExceptionPackage + "CreateSecureTokenException";

  /**
   * Text before the first colon of the raw exception.
   */
  private final String type;
  /**
   * Text after the first colon, left untrimmed, so for "X: bad pin" this is " bad pin" with its
   * leading space.
   */
  private final String message;
  /**
   * The full text as received, including the separating colon.
   */
  private final String rawException;

  /**
   * Arguments come in the order raw, type, message, which differs from the field order; swapping
   * them still compiles because all three are strings.
   */
  public ExceptionType(String rawException, String type, String message) {
    this.rawException = rawException;
    this.type = type;
    this.message = message;
  }

  public String getRawException() {
    return rawException;
  }

  public String getType() {
    return type;
  }

  public String getMessage() {
    return message;
  }
}
