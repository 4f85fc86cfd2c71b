/*
 * Stand-in for the OSCI 1.2 library class of this name (outside code that no reachable registry
 * serves): the members the project calls, reading stored OSCI 1.2 messages (see StoredMessage).
 */
package de.osci.osci12.roles;

import java.security.cert.X509Certificate;

/**
 * A party of a message with its certificates for encryption and for signing.
 */
public abstract class Role {

    private final String id;
    private final X509Certificate cipherCertificate;
    private final X509Certificate signatureCertificate;

    protected Role(String id, X509Certificate cipherCertificate, X509Certificate signatureCertificate) {
        this.id = id;
        this.cipherCertificate = cipherCertificate;
        this.signatureCertificate = signatureCertificate;
    }

    public X509Certificate getCipherCertificate() throws OSCIRoleException {
        if (cipherCertificate == null) {
            throw new OSCIRoleException("no_cipher_cert_" + id);
        }
        return cipherCertificate;
    }

    public X509Certificate getSignatureCertificate() throws OSCIRoleException {
        if (signatureCertificate == null) {
            throw new OSCIRoleException("no_signature_cert_" + id);
        }
        return signatureCertificate;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + id + "]";
    }
}
