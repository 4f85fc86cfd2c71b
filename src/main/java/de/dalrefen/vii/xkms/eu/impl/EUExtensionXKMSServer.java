package de.dalrefen.vii.xkms.eu.impl;

import de.dalrefen.ci.asn1.ParseException;
import de.dalrefen.ci.asn1.x509.Certificate;
import de.dalrefen.commons.net.http.HttpTransport;
import de.dalrefen.commons.net.http.HttpTransportFactory;
import de.dalrefen.commons.net.http.JdkHttpTransportFactory;
import de.dalrefen.commons.net.http.RequestParameter;
import de.dalrefen.vii.validate.CertificateDatePair;
import de.dalrefen.vii.xkms.XKMSException;
import de.dalrefen.vii.xkms.XKMSValidateResponse;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.Set;

/**
 * An online certificate check server spoken to by XKMS 2.0 validate requests; its answers must be
 * signed with its signature certificate.
 */
public class EUExtensionXKMSServer {

    private final String url;
    private final X509Certificate signatureCertificate;
    private final HttpTransportFactory transportFactory;

    /**
     * @param url                  where the server takes requests
     * @param signatureCertificate the certificate the server signs its answers with
     * @param transportFactory     the HTTP transport to use; null for the JDK's
     */
    public EUExtensionXKMSServer(String url, X509Certificate signatureCertificate, HttpTransportFactory transportFactory) {
        this.url = url;
        this.signatureCertificate = signatureCertificate;
        this.transportFactory = transportFactory != null ? transportFactory : new JdkHttpTransportFactory();
    }

    /**
     * @return the certificate the server signs with, or null if it cannot be read
     */
    public Certificate getSignatureCertificate() {
        try {
            return Certificate.forX509(signatureCertificate);
        } catch (CertificateEncodingException | ParseException e) {
            return null;
        }
    }

    /**
     * Asks the server for the status of each certificate at its time.
     *
     * @throws IOException   if the server cannot be reached
     * @throws XKMSException if its answer is refused
     */
    public XKMSValidateResponse validate(Set<CertificateDatePair> certificateDatePairs) throws IOException, XKMSException {
        XKMSMessages messages = new XKMSMessages(certificateDatePairs);
        RequestParameter request = new RequestParameter(URI.create(url));
        request.setContentType("text/xml; charset=UTF-8");
        HttpTransport transport = transportFactory.getHttpTransport(request);
        try (OutputStream out = transport.getRequestStream()) {
            out.write(messages.request());
        }
        try (InputStream in = transport.getResponseStream()) {
            return messages.readResult(in, signatureCertificate);
        }
    }
}
