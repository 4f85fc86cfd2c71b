package standin.bea;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import de.cynenex.bea.application.dto.rest.IdentityDTO;
import de.cynenex.bea.application.dto.rest.MessageConfigurationDTO;
import de.cynenex.bea.application.dto.rest.SecurityTokenCheckDTO;
import de.cynenex.bea.application.dto.rest.SessionKeyDTO;
import de.cynenex.bea.application.dto.rest.VerificationConfigDTO;
import de.cynenex.bea.application.dto.soap.dto.MessageRequestSoapDTO;
import de.cynenex.bea.application.dto.soap.dto.SignedPrivilegeSoapDTO;
import de.drariren.bea.beaToolkit.exceptions.BeaException;
import de.drariren.bea.kswtoolkit.KSWCommunicator;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Stand-in for the law-firm software's side of the mailbox server (outside code, which hands its
 * communicator to the toolkit): the {@link KSWCommunicator} calls the toolkit makes, and the calls the
 * software makes itself (session key, sending and fetching messages, privileges). It reaches the
 * server at the URL of the setting {@value BeaStandinServer#URL_SETTING}.
 */
public class StandinKswCommunicator implements KSWCommunicator {

    private final ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    private final HttpClient client = HttpClient.newHttpClient();

    /**
     * The server's challenge-response endpoint, for the login payload.
     */
    public static String cramEndpoint() {
        return url() + "/cram";
    }

    @Override
    public byte[] loadCertificate(String safeID, String sessionID) {
        return call("GET", "/certificate?safeId=" + URLEncoder.encode(safeID, StandardCharsets.UTF_8), sessionID, null);
    }

    @Override
    public MessageConfigurationDTO loadMessageConfig(String sessionID) {
        return read(call("GET", "/messageconfig", sessionID, null), new TypeReference<>() { });
    }

    @Override
    public IdentityDTO loadIdentity(String safeID, String sessionID) {
        throw new BeaException("Not served by the stand-in.");
    }

    @Override
    public VerificationConfigDTO loadVerificationConfig(String sessionID) {
        throw new BeaException("Not served by the stand-in.");
    }

    @Override
    public SecurityTokenCheckDTO checkSecurityTokens(SecurityTokenCheckDTO securityTokenCheck, String sessionID) {
        throw new BeaException("Not served by the stand-in.");
    }

    public SessionKeyDTO loadSessionKey(String sessionID) {
        return read(call("GET", "/sessionkey", sessionID, null), new TypeReference<>() { });
    }

    /**
     * @return the id the server gave the message
     */
    public long sendMessage(MessageRequestSoapDTO message, String sessionID) {
        try {
            return mapper.readTree(call("POST", "/messages", sessionID, mapper.writeValueAsBytes(message))).get("messageId").asLong();
        } catch (IOException e) {
            throw new BeaException("The message cannot be sent.", e);
        }
    }

    /**
     * The messages to the session's postbox.
     */
    public List<MessageRequestSoapDTO> loadMessages(String sessionID) {
        return read(call("GET", "/messages", sessionID, null), new TypeReference<>() { });
    }

    public void addSignedPrivilege(SignedPrivilegeSoapDTO privilege, String sessionID) {
        try {
            call("POST", "/privileges", sessionID, mapper.writeValueAsBytes(privilege));
        } catch (IOException e) {
            throw new BeaException("The privilege cannot be sent.", e);
        }
    }

    private static String url() {
        String url = System.getProperty(BeaStandinServer.URL_SETTING);
        if (url == null) {
            throw new BeaException("The setting " + BeaStandinServer.URL_SETTING + " names no server.");
        }
        return url;
    }

    private byte[] call(String method, String path, String sessionID, byte[] body) {
        URI uri = URI.create(url() + path + (path.contains("?") ? "&" : "?") + "session="
                + URLEncoder.encode(sessionID, StandardCharsets.UTF_8));
        HttpRequest request = HttpRequest.newBuilder(uri).method(method,
                body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofByteArray(body)).build();
        try {
            HttpResponse<byte[]> response = client.send(request, HttpResponse.BodyHandlers.ofByteArray());
            if (response.statusCode() / 100 != 2) {
                throw new BeaException("The server refused " + path + " (HTTP " + response.statusCode() + "): "
                        + new String(response.body(), StandardCharsets.UTF_8));
            }
            return response.body();
        } catch (IOException e) {
            throw new BeaException("The server cannot be reached.", e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new BeaException("The call was interrupted.", e);
        }
    }

    private <T> T read(byte[] json, TypeReference<T> type) {
        try {
            return mapper.readValue(json, type);
        } catch (IOException e) {
            throw new BeaException("The server's answer cannot be read.", e);
        }
    }
}
