package de.dalrefen.vii.validate;

import de.dalrefen.vii.doctype.VIIDocumentEntry;

/**
 * Names the certificates of a document that are to be checked, each with its time.
 */
public interface Determinator<D extends VIIDocumentEntry> {

    boolean supports(VIIDocumentEntry viiDocumentEntry);

    PairsMap determineCertificates(D viiDocumentEntry);
}
