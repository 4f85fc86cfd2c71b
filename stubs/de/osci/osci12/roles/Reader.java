/*
 * Stand-in for the OSCI 1.2 library class of this name (outside code that no reachable registry
 * serves): the members the project calls, reading stored OSCI 1.2 messages (see StoredMessage).
 */
package de.osci.osci12.roles;

import java.security.cert.X509Certificate;

/**
 * A party that content is encrypted for: the addressee or another reader.
 */
public class Reader extends Role {

    public Reader(String id, X509Certificate cipherCertificate) {
        super(id, cipherCertificate, null);
    }
}
