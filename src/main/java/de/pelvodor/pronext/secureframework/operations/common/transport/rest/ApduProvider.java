/*
 * Calls three endpoints under one base resource: listing card information files, and encrypting or
 * decrypting a challenge for a card object. Each call builds the sub-resource and sends the
 * request inside a metrics timer named after its method and path. It then passes the response to
 * one shared helper, which returns the entity on a 2xx status and turns any other status into a
 * SystemCommunicationException. Byte arrays travel as Base64 text in both directions.
 */
package de.pelvodor.pronext.secureframework.operations.common.transport.rest;

import com.codahale.metrics.MetricRegistry;
import com.codahale.metrics.Timer;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.GenericType;
import com.sun.jersey.api.client.WebResource;

import de.pelvodor.pronext.secureframework.client.ExceptionMessageFactory;
import de.pelvodor.pronext.secureframework.client.ExceptionType;
import de.pelvodor.pronext.secureframework.client.ExceptionTypeFactory;
import de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException;
import de.pelvodor.pronext.secureframework.client.exception.NotSupportedException;
import de.pelvodor.pronext.secureframework.client.exception.SystemCommunicationException;
import de.pelvodor.pronext.secureframework.client.exception.UnexpectedException;
import de.pelvodor.pronext.secureframework.client.model.CardObject;
import de.pelvodor.pronext.secureframework.common.ByteUtils;
import de.pelvodor.pronext.secureframework.common.model.ChallengeInfo;
import de.pelvodor.pronext.secureframework.operations.common.OperationsLogger;

import java.util.Base64;
import java.util.List;
import java.util.stream.Collectors;

import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

public class ApduProvider {

  private final static OperationsLogger log = OperationsLogger.create(ApduProvider.class);

  private final WebResource apduProviderResource;
  private final ExceptionTypeFactory exceptionTypeFactory;
  private final ExceptionMessageFactory exceptionMessageFactory;
  private final MetricRegistry metrics;

  public ApduProvider(WebResource apduProviderResource,
      ExceptionTypeFactory exceptionTypeFactory,
      ExceptionMessageFactory exceptionMessageFactory,
      MetricRegistry metrics) {

    this.apduProviderResource = apduProviderResource;
    this.exceptionTypeFactory = exceptionTypeFactory;
    this.exceptionMessageFactory = exceptionMessageFactory;
    this.metrics = metrics;
  }

  public List<byte[]> findCardInformationFiles()
      throws SystemCommunicationException {

    log.debug("management call: card-infos");

    WebResource resource = apduProviderResource.path("card-infos");
    WebResource.Builder builder = resource.accept(MediaType.APPLICATION_JSON);

    List<String> cifs;

    // The timer context closes when the block ends, so the recorded time spans both the request
    // and the reading of the entity.
    try (Timer.Context context =
        metrics.timer("[Management-GET] apdu/card-infos").time()) {

      ClientResponse response = builder.get(ClientResponse.class);
      // Passing a null Class makes the helper read the body through the generic list type instead.
      cifs = handleResponse(response, null, new StringCollectionType());
    }

    // Each JSON string is decoded with the basic Base64 decoder; an empty list gives an empty
    // result, and malformed Base64 throws IllegalArgumentException.
    return cifs.stream().map(Base64.getDecoder()::decode)
        .collect(Collectors.toList());
  }

  public byte[] encryptChallenge(CardObject cardObject, byte[] challenge)
      throws SystemCommunicationException, IllegalParameterException,
      UnexpectedException, NotSupportedException {

    log.debug("management call: encryptChallenge");

    // The challenge goes out Base64-encoded inside a JSON body together with the card object, and
    // the plain-text answer is decoded from Base64 back to bytes.
    String b64Challenge =
        ByteUtils.INSTANCE.safeConvertToBase64String(challenge);
    ChallengeInfo challengeInfo =
        new ChallengeInfo(cardObject, b64Challenge);

    WebResource resource = apduProviderResource.path("encrypt-challenge");
    WebResource.Builder builder = resource.type(MediaType.APPLICATION_JSON)
        .accept(MediaType.TEXT_PLAIN);

    try (Timer.Context context =
        metrics.timer("[Management-POST] apdu/encrypt-challenge").time()) {

      ClientResponse response =
          builder.post(ClientResponse.class, challengeInfo);
      String result = handleResponse(response, String.class, null);

      return ByteUtils.INSTANCE.safeConvertBase64ToBytes(result);
    }
  }

  public byte[] decryptChallenge(CardObject cardObject, byte[] encrypted)
      throws SystemCommunicationException, IllegalParameterException,
      UnexpectedException, NotSupportedException {

    log.debug("management call: decryptChallenge");

    // Mirrors encryptChallenge, differing only in path and timer name.
    String b64Encrypted =
        ByteUtils.INSTANCE.safeConvertToBase64String(encrypted);
    ChallengeInfo challengeInfo =
        new ChallengeInfo(cardObject, b64Encrypted);

    WebResource resource = apduProviderResource.path("decrypt-challenge");
    WebResource.Builder builder = resource.type(MediaType.APPLICATION_JSON)
        .accept(MediaType.TEXT_PLAIN);

    try (Timer.Context context =
        metrics.timer("[Management-POST] apdu/decrypt-challenge").time()) {

      ClientResponse response =
          builder.post(ClientResponse.class, challengeInfo);
      String result = handleResponse(response, String.class, null);

      return ByteUtils.INSTANCE.safeConvertBase64ToBytes(result);
    }
  }

  /*
   * HELPER METHODS AND CLASSES
   */

  private <T> T handleResponse(ClientResponse response, Class<T> type,
      GenericType<T> genericType) throws SystemCommunicationException {
    // Any 2xx status counts as success; the Class argument wins when both are given, so callers
    // pass one of them and null for the other.
    if (response.getStatusInfo()
        .getFamily() == Response.Status.Family.SUCCESSFUL) {
      if (type != null) {
        return response.getEntity(type);
      } else {
        return response.getEntity(genericType);
      }
    } else {
      // For a plain-text error body, only the raw exception text from the parsed exception type
      // goes into the message; any other body is quoted together with the response's string form.
      if (response.hasEntity() && response.getType()
          .equals(MediaType.TEXT_PLAIN_TYPE)) {
        ExceptionType exceptionType = exceptionTypeFactory
            .fromRawException(response.getEntity(String.class));
        // This SystemCommunicationException is the client-facing one from the client.exception
        // package, not the transport integrity type of the same name.
        throw new SystemCommunicationException(exceptionMessageFactory
            .unexpectedFromManagementSubsystem(
                exceptionType.getRawException()));
      } else {
        throw new SystemCommunicationException(exceptionMessageFactory
            .unexpectedFromManagementSubsystem(
                response.getEntity(String.class), response.toString()));
      }
    }
  }

  /**
   * A subclass is needed because GenericType reads List<String> from its superclass signature, and
   * Jersey needs that type to deserialize the JSON array.
   */
  private class StringCollectionType
      extends GenericType<List<String>>{
    //nothing to implement
  }
}
