package de.dalrefen.vii.common;

import de.dalrefen.ci.asn1.x509.FlatCertificate;
import de.dalrefen.vii.doctype.VIICertEntry;

import java.util.Locale;
import java.util.MissingResourceException;

/**
 * A caption taken from a resource bundle, describing a certificate by its holder's name.
 */
public class CertificateAnchorDescription extends LocalizableDescription {

    protected final FlatCertificate value;

    public CertificateAnchorDescription(String captionKey, FlatCertificate certificate, String bundleName) {
        super(captionKey, null, bundleName);
        this.value = certificate;
    }

    /**
     * @param entry the certificate's entry, or null
     */
    public CertificateAnchorDescription(String captionKey, VIICertEntry entry, String bundleName) {
        this(captionKey, entry == null ? null : entry.getCertificate(), bundleName);
    }

    public boolean hasCertificate() {
        return value != null;
    }

    public FlatCertificate getCertificate() {
        return value;
    }

    @Override
    public boolean hasDescription() {
        return value != null;
    }

    @Override
    public String getDescription(Locale locale) throws MissingResourceException {
        return getAnchorDescription(locale);
    }

    /**
     * @return the text naming the certificate, or null without one
     */
    public String getAnchorDescription(Locale locale) throws MissingResourceException {
        return value == null ? null : value.getSubjectCommonName();
    }
}
