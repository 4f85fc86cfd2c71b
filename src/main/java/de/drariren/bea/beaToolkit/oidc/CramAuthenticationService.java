package de.drariren.bea.beaToolkit.oidc;

import de.drariren.bea.beaToolkit.exceptions.BeaException;
import de.drariren.bea.beaToolkit.oidc.model.CreateCramSessionResponse;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * The challenge-response login at the server's endpoint: a POST to the endpoint opens a session and
 * answers its id and challenge (JSON, the challenge in Base64); a POST of the signed challenge (CMS)
 * to endpoint/id completes it.
 */
public final class CramAuthenticationService
{

  private static final ObjectMapper JSON = new ObjectMapper();

  private final HttpClient client = HttpClient.newHttpClient();

  private final URI endpoint;

  private CramAuthenticationService(URI endpoint)
  {
    this.endpoint = endpoint;
  }

  public static CramAuthenticationService newInstance(URI endpoint)
  {
    return new CramAuthenticationService(endpoint);
  }

  public CreateCramSessionResponse startCramAuthentication()
  {
    byte[] body = send(HttpRequest.newBuilder(endpoint).POST(HttpRequest.BodyPublishers.noBody()).build());
    try
    {
      JsonNode session = JSON.readTree(body);
      return new CreateCramSessionResponse(session.get("id").asText(), session.get("challenge").binaryValue());
    }
    catch (IOException e)
    {
      throw new BeaException("The server's challenge cannot be read.", e);
    }
  }

  /**
   * @throws BeaException
   *           if the server refuses the signed challenge
   */
  public void updateCramAuthentication(String cramSessionId, byte[] signedChallenge)
  {
    send(HttpRequest.newBuilder(URI.create(endpoint + "/" + cramSessionId))
        .POST(HttpRequest.BodyPublishers.ofByteArray(signedChallenge)).build());
  }

  private byte[] send(HttpRequest request)
  {
    try
    {
      HttpResponse<byte[]> response = client.send(request, HttpResponse.BodyHandlers.ofByteArray());
      if (response.statusCode() / 100 != 2)
      {
        throw new BeaException("The server refused the authentication (HTTP " + response.statusCode() + ").");
      }
      return response.body();
    }
    catch (IOException e)
    {
      throw new BeaException("The server cannot be reached for the authentication.", e);
    }
    catch (InterruptedException e)
    {
      Thread.currentThread().interrupt();
      throw new BeaException("The authentication was interrupted.", e);
    }
  }
}
