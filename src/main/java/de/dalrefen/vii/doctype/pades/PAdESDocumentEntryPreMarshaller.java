package de.dalrefen.vii.doctype.pades;

import de.dalrefen.vi.xml.marshall.impl.VIIDocumentEntryPreMarshaller;

public class PAdESDocumentEntryPreMarshaller extends VIIDocumentEntryPreMarshaller<PAdESDocumentEntry> {

    public PAdESDocumentEntryPreMarshaller() {
        super(PAdESDocumentEntry.class);
    }
}
