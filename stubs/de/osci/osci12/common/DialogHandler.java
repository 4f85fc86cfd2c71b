/*
 * Stand-in for the OSCI 1.2 library class of this name (outside code that no reachable registry
 * serves): the members the project calls, reading stored OSCI 1.2 messages (see StoredMessage).
 */
package de.osci.osci12.common;

import java.security.Provider;

/**
 * Holds the security provider that signatures are checked with.
 */
public class DialogHandler {

    private static Provider securityProvider;

    /**
     * @return the provider set, or null for the platform's default
     */
    public static Provider getSecurityProvider() {
        return securityProvider;
    }

    public static void setSecurityProvider(Provider provider) {
        securityProvider = provider;
    }
}
