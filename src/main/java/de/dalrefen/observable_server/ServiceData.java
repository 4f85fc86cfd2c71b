package de.dalrefen.observable_server;

import de.dalrefen.ci.asn1.x509.Certificate;

import java.net.URI;

/**
 * Where a service of a server is reached, and the certificate it signs its answers with.
 */
public class ServiceData {

    private final URI uri;
    private final Certificate certificate;

    public ServiceData(URI uri, Certificate certificate) {
        this.uri = uri;
        this.certificate = certificate;
    }

    public URI getURI() {
        return uri;
    }

    public Certificate getCertificate() {
        return certificate;
    }
}
