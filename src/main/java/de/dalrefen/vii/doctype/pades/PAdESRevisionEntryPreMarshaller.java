package de.dalrefen.vii.doctype.pades;

import de.dalrefen.vi.xml.marshall.impl.VIIDocumentEntryPreMarshaller;

public class PAdESRevisionEntryPreMarshaller extends VIIDocumentEntryPreMarshaller<PAdESRevisionEntry> {

    public PAdESRevisionEntryPreMarshaller() {
        super(PAdESRevisionEntry.class);
    }
}
