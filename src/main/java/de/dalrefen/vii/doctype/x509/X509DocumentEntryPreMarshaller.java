package de.dalrefen.vii.doctype.x509;

import de.dalrefen.vi.xml.marshall.impl.VIIDocumentEntryPreMarshaller;

/**
 * Writes a certificate document with its certificate.
 */
public class X509DocumentEntryPreMarshaller extends VIIDocumentEntryPreMarshaller<X509DocumentEntry> {

    public X509DocumentEntryPreMarshaller() {
        super(X509DocumentEntry.class);
    }
}
