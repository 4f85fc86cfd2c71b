package de.dalrefen.vii.doctype;

import de.dalrefen.vii.common.Description;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * The roles a certificate can have in a document.
 */
public enum CertificateOwnerTypes implements Description {

    UNKNOWN, SIGNER, TIMESTAMP_PROVIDER, DECIPHERER, OSCI_ORIGINATOR, OSCI_ADDRESSEE, OSCI_OTHER_AUTHOR,
    OSCI_TRANSPORT_SIGNATURE;

    @Override
    public String getCaption(Locale locale) {
        return ResourceBundle.getBundle("de.dalrefen.vii.generalmessages", locale).getString("owner." + name());
    }

    @Override
    public boolean hasDescription() {
        return false;
    }

    @Override
    public String getDescription(Locale locale) {
        return null;
    }
}
