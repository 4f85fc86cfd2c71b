package de.pelvodor.pronext.secureframework.operations.common.java11;

import de.pelvodor.pronext.secureframework.client.ExceptionMessageFactory;
import de.pelvodor.pronext.secureframework.client.ExceptionType;
import de.pelvodor.pronext.secureframework.client.ExceptionTypeFactory;
import de.pelvodor.pronext.secureframework.client.exception.CMUnreachableException;
import de.pelvodor.pronext.secureframework.client.exception.CardCommunicationException;
import de.pelvodor.pronext.secureframework.client.exception.CorruptKeyObjectException;
import de.pelvodor.pronext.secureframework.client.exception.CorruptProofReportException;
import de.pelvodor.pronext.secureframework.client.exception.CorruptTimestampException;
import de.pelvodor.pronext.secureframework.client.exception.CorruptVerifyReportException;
import de.pelvodor.pronext.secureframework.client.exception.CreateSignatureContainerException;
import de.pelvodor.pronext.secureframework.client.exception.DecryptionException;
import de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException;
import de.pelvodor.pronext.secureframework.client.exception.InspectionSheetException;
import de.pelvodor.pronext.secureframework.client.exception.InternalSigningException;
import de.pelvodor.pronext.secureframework.client.exception.InvalidCertificateException;
import de.pelvodor.pronext.secureframework.client.exception.InvalidDocumentException;
import de.pelvodor.pronext.secureframework.client.exception.InvalidHashAlgorithmException;
import de.pelvodor.pronext.secureframework.client.exception.InvalidPINException;
import de.pelvodor.pronext.secureframework.client.exception.InvalidSignatureException;
import de.pelvodor.pronext.secureframework.client.exception.MathematicValidationException;
import de.pelvodor.pronext.secureframework.client.exception.MissingDocumentException;
import de.pelvodor.pronext.secureframework.client.exception.NoActivatedCardException;
import de.pelvodor.pronext.secureframework.client.exception.NotSupportedException;
import de.pelvodor.pronext.secureframework.client.exception.NotificationCanceledException;
import de.pelvodor.pronext.secureframework.client.exception.NotificationNotPossibleException;
import de.pelvodor.pronext.secureframework.client.exception.SecureFrameworkException;
import de.pelvodor.pronext.secureframework.client.exception.SystemCommunicationException;
import de.pelvodor.pronext.secureframework.client.exception.TSSUnreachableException;
import de.pelvodor.pronext.secureframework.client.exception.TransformException;
import de.pelvodor.pronext.secureframework.client.exception.TrustedListException;
import de.pelvodor.pronext.secureframework.client.exception.UnexpectedException;
import de.pelvodor.pronext.secureframework.client.exception.WrongDecryptKeyException;

import java.io.IOException;
import java.io.InputStream;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Optional;

/**
 * Type for handling exceptions.
 * The class is used in the communication of the http client and the secure commerce framework.
 *
 */
public class ExceptionHandler {

  /**
   * ExceptionTypeFactory instance.
   * Used to parse raw exception messages.
   */
  private static final ExceptionTypeFactory exceptionTypeFactory = new ExceptionTypeFactory();

  /**
   * ExceptionMessageFactory instance.
   * Used to create the message for unexpected framework responses.
   */
  private static final ExceptionMessageFactory exceptionMessageFactory = new ExceptionMessageFactory();

  /**
   * Creates an appropriate SecureFrameworkException from httpResponse, mapping the business logic of the secure commerce framework.
   *
   * @param httpResponse
   *   handles the HttpResponse from the http client and maps them to the matching consequence-exceptions.
   * @return This method returns SecureFrameworkExceptions, mapping the cause of the error.
   */
  public static SecureFrameworkException fromStreamResponse(final HttpResponse<InputStream> httpResponse) {

    // The stream is closed even when mapping throws; a null body is allowed, because
    // try-with-resources skips close() on null. An IOException from close() becomes
    // IllegalStateException.
    try (final InputStream in = httpResponse.body()) {

      // Reads the whole body into memory and decodes it as UTF-8 whatever charset the response
      // declares. With no body, the fallback text is parsed in place of a server message.
      final String content = Optional.ofNullable(in)
          .map(ExceptionHandler::fromInputStream)
          .map(c -> new String(c, StandardCharsets.UTF_8))
          .orElse("unexpected response from secureframework operations");

      // The exception is returned, not thrown; the caller decides whether to throw it.
      return exceptionFromMessage(content);

    } catch (IOException e) {
      throw new IllegalStateException(e.getMessage(), e);
    }
  }

  /**
   * Creates an appropriate SecureFrameworkException from httpResponse, mapping the business logic of the secure commerce framework.
   *
   * @param httpResponse
   *   handles the HttpResponse from the http client and maps them to the matching consequence-exceptions.
   * @return This method returns SecureFrameworkExceptions, mapping the cause of the error.
   */
  public static SecureFrameworkException fromStringResponse(final HttpResponse<String> httpResponse) {

    // Same fallback text as the stream variant, so both paths parse an equivalent input when the
    // body is null.
    final String content = Optional.ofNullable(httpResponse.body())
        .orElse("unexpected response from secureframework operations");
    return exceptionFromMessage(content);
  }

  /**
   * Creates an appropriate SecureFrameworkException from an exception message.
   *
   * @param message
   *   exception message from the http client.
   * @return This method returns SecureFrameworkExceptions, mapping the cause of the error.
   */
  private static SecureFrameworkException exceptionFromMessage(final String message) {

    // The type is compared as an exact fully-qualified class name; a null type would make the
    // switch below throw NullPointerException.
    final ExceptionType exceptionType = exceptionTypeFactory.fromRawException(message);
    final String exceptionMessage = exceptionType.getMessage();

    // Matching is case-sensitive string equality, so moving or renaming an exception class also
    // requires changing its case label here or in parseException.
    switch (exceptionType.getType()) {
      case "de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException":
        return new IllegalParameterException(exceptionMessage);
      case "de.pelvodor.pronext.secureframework.client.exception.InvalidHashAlgorithmException":
        return new InvalidHashAlgorithmException(exceptionMessage);
      case "de.pelvodor.pronext.secureframework.client.exception.CorruptKeyObjectException":
        return new CorruptKeyObjectException(exceptionMessage);
      case "de.pelvodor.pronext.secureframework.client.exception.InvalidCertificateException":
        return new InvalidCertificateException(exceptionMessage);
      case "de.pelvodor.pronext.secureframework.client.exception.SystemCommunicationException":
        return new SystemCommunicationException(exceptionMessage);
      case "de.pelvodor.pronext.secureframework.client.exception.CardCommunicationException":
        return new CardCommunicationException(exceptionMessage);
      case "de.pelvodor.pronext.secureframework.client.exception.InvalidPINException":
        return new InvalidPINException(exceptionMessage);
      case "de.pelvodor.pronext.secureframework.client.exception.NoActivatedCardException":
        return new NoActivatedCardException(exceptionMessage);
      case "de.pelvodor.pronext.secureframework.client.exception.CorruptProofReportException":
        return new CorruptProofReportException(exceptionMessage);
      case "de.pelvodor.pronext.secureframework.client.exception.InvalidDocumentException":
        return new InvalidDocumentException(exceptionMessage);
      case "de.pelvodor.pronext.secureframework.client.exception.CreateSignatureContainerException":
        return new CreateSignatureContainerException(exceptionMessage);
      case "de.pelvodor.pronext.secureframework.client.exception.CorruptVerifyReportException":
        return new CorruptVerifyReportException(exceptionMessage);
      case "de.pelvodor.pronext.secureframework.client.exception.InvalidSignatureException":
        return new InvalidSignatureException(exceptionMessage);
      case "de.pelvodor.pronext.secureframework.client.exception.CMUnreachableException":
        return new CMUnreachableException(exceptionMessage);
      case "de.pelvodor.pronext.secureframework.client.exception.NotificationNotPossibleException":
        return new NotificationNotPossibleException(exceptionMessage);
      // This exception is built without arguments, so the message sent by the server is dropped
      // for this type.
      case "de.pelvodor.pronext.secureframework.client.exception.NotificationCanceledException":
        return new NotificationCanceledException();
      case "de.pelvodor.pronext.secureframework.client.exception.TrustedListException":
        return new TrustedListException(exceptionMessage);
      case "de.pelvodor.pronext.secureframework.client.exception.UnexpectedException":
        return new UnexpectedException(exceptionMessage);
      case "de.pelvodor.pronext.secureframework.client.exception.InternalSigningException":
        return new InternalSigningException(exceptionMessage);
      case "de.pelvodor.pronext.secureframework.client.exception.MissingDocumentException":
        return new MissingDocumentException(exceptionMessage);
      case "de.pelvodor.pronext.secureframework.client.exception.MathematicValidationException":
        return new MathematicValidationException(exceptionMessage);
      case "de.pelvodor.pronext.secureframework.client.exception.TransformException":
        return new TransformException(exceptionMessage);
      case "de.pelvodor.pronext.secureframework.client.exception.InspectionSheetException":
        return new InspectionSheetException(exceptionMessage);
      case "de.pelvodor.pronext.secureframework.client.exception.CorruptTimestampException":
        return new CorruptTimestampException(exceptionMessage);
      // Types not listed here go to parseException, together with the raw body, which is needed to
      // build the error text for unknown types.
      default:
        return parseException(exceptionType.getType(), exceptionMessage, message);
    }
  }

  /**
   * Creates an appropriate SecureFrameworkException from an exception message.
   * Called by exceptionFromMessage() for types not handled there.
   *
   * @param exceptionType
   *   type of the exception.
   * @param exceptionMessage
   *   message of the exception.
   * @param entity
   *   message from the http client as string.
   * @return This method returns SecureFrameworkExceptions, mapping the cause of the error.
   */
  private static SecureFrameworkException parseException(
      final String exceptionType,
      final String exceptionMessage,
      final String entity) {

    // Second half of the type mapping; a newly added exception type must appear in exactly one of
    // the two switches.
    switch (exceptionType) {
      case "de.pelvodor.pronext.secureframework.client.exception.WrongDecryptKeyException":
        return new WrongDecryptKeyException(exceptionMessage);
      case "de.pelvodor.pronext.secureframework.client.exception.DecryptionException":
        return new DecryptionException(exceptionMessage);
      case "de.pelvodor.pronext.secureframework.client.exception.TSSUnreachableException":
        return new TSSUnreachableException(exceptionMessage);
      case "de.pelvodor.pronext.secureframework.client.exception.NotSupportedException":
        return new NotSupportedException(exceptionMessage);
      // An unknown type is thrown rather than returned, so this IllegalStateException escapes
      // fromStreamResponse and fromStringResponse. Its message is built from the entire raw body.
      default:
        throw new IllegalStateException(exceptionMessageFactory.unexpectedFromFramework(entity));
    }
  }

  /**
   * Converts an InputStream into a byte[].
   *
   * @param inputStream
   *   handles the InputStream returned from http client.
   * @return This method returns the byte[] or throws an IllegalStateException.
   */
  private static byte[] fromInputStream(final InputStream inputStream) {

    // Reads until end of stream with no size limit, so the whole error body is held in memory.
    try {
      return inputStream.readAllBytes();
    } catch (IOException e) {
      // Wrapped as unchecked because this method is used inside Optional.map, whose function
      // cannot throw checked exceptions.
      throw new IllegalStateException("failed to read from input stream: " + e.getMessage(), e);
    }
  }

}
