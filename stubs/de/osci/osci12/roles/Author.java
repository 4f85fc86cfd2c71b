/*
 * Stand-in for the OSCI 1.2 library class of this name (outside code that no reachable registry
 * serves): the members the project calls, reading stored OSCI 1.2 messages (see StoredMessage).
 */
package de.osci.osci12.roles;

import java.security.cert.X509Certificate;

/**
 * A party that wrote or signed the content: the originator or another author.
 */
public class Author extends Role {

    public Author(String id, X509Certificate cipherCertificate, X509Certificate signatureCertificate) {
        super(id, cipherCertificate, signatureCertificate);
    }
}
