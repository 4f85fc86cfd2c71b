package com.teldatec.activation;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;

class ActivationManagerTest {

    @TempDir
    Path dir;

    @Test
    void unreachableServerLeavesTheTrialOn() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Path license = dir.resolve("license.key");
        ActivationManager manager = new ActivationManager("http://localhost:" + port + "/activate?", license);
        IOException failure = assertThrows(IOException.class, () -> manager.activate("CIGEPUBCONORD-1"));
        assertTrue(failure.getMessage().contains("cannot be reached"), failure.getMessage());
        assertFalse(Files.exists(license));
        assertFalse(manager.isActivated());
    }
}
