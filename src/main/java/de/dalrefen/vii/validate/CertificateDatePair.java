package de.dalrefen.vii.validate;

import de.dalrefen.ci.asn1.x509.FlatCertificate;

import java.util.Date;
import java.util.Objects;

/**
 * A certificate and the time it is to be valid at (now, if no time is given).
 */
public final class CertificateDatePair {

    private final Date date;
    private final FlatCertificate certificate;

    public CertificateDatePair(Date date, FlatCertificate certificate) {
        this.date = date == null ? new Date() : new Date(date.getTime());
        this.certificate = certificate;
    }

    public Date getDate() {
        return new Date(date.getTime());
    }

    public FlatCertificate getCertificate() {
        return certificate;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CertificateDatePair && Objects.equals(date, ((CertificateDatePair) obj).date)
                && Objects.equals(certificate, ((CertificateDatePair) obj).certificate);
    }

    @Override
    public int hashCode() {
        return Objects.hash(date, certificate);
    }
}
