package com.teldatec.activation;

import com.teldatec.config.AllData;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.HexFormat;
import java.util.List;

/**
 * Activation of the program against the brand's activation server. The server is asked with
 * the activation key, the order prefix and this machine's id; only its acceptance writes the
 * licence file, and only a licence file for this machine counts as activated.
 */
public class ActivationManager {

    private final String serverUrl;
    private final Path licenseFile;

    public ActivationManager(String serverUrl, Path licenseFile) {
        this.serverUrl = serverUrl;
        this.licenseFile = licenseFile;
    }

    public boolean isActivated() {
        try {
            List<String> lines = Files.readAllLines(licenseFile);
            return lines.size() >= 2 && lines.get(1).equals(machineId());
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Asks the server to accept the key; on acceptance the licence file is written.
     * Throws with the reason when the server cannot be reached or refuses the key.
     */
    public void activate(String activationKey) throws IOException {
        String query = "key=" + URLEncoder.encode(activationKey.trim(), StandardCharsets.UTF_8)
                + "&order=" + URLEncoder.encode(AllData.getOrderTfValue(), StandardCharsets.UTF_8)
                + "&machine=" + machineId();
        HttpClient client = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(10)).build();
        HttpRequest request = HttpRequest.newBuilder(URI.create(serverUrl + (serverUrl.endsWith("?") ? "" : "?") + query))
                .timeout(Duration.ofSeconds(20)).GET().build();
        HttpResponse<String> response;
        try {
            response = client.send(request, HttpResponse.BodyHandlers.ofString());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("Activation was interrupted");
        } catch (IOException e) {
            throw new IOException("The activation server cannot be reached (" + e + ")", e);
        }
        if (response.statusCode() != 200 || !response.body().trim().startsWith("OK")) {
            throw new IOException("The activation server refused the key (HTTP " + response.statusCode() + ")");
        }
        Files.write(licenseFile, List.of(activationKey.trim(), machineId()));
    }

    private static String machineId() {
        try {
            String host = InetAddress.getLocalHost().getHostName();
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(
                    (host + "|" + System.getProperty("os.name") + "|" + System.getProperty("user.name"))
                            .getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(digest, 0, 16);
        } catch (Exception e) {
            return "unknown";
        }
    }
}
