package de.dalrefen.vii.doctype.x509;

import de.dalrefen.vii.Controller;

import java.util.Date;

/**
 * Decides the time a certificate given as a document is checked at.
 */
public interface X509Controller extends Controller {

    /**
     * @param suggestedTime the time the entry names, or null
     * @return the time to check at; never null
     */
    Date getValidationTimeFor(X509CertEntry certEntry, Date suggestedTime);
}
