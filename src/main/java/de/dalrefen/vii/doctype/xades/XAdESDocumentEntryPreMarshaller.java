package de.dalrefen.vii.doctype.xades;

import de.dalrefen.vi.xml.marshall.impl.VIIDocumentEntryPreMarshaller;

public class XAdESDocumentEntryPreMarshaller extends VIIDocumentEntryPreMarshaller<XAdESDocumentEntry> {

    public XAdESDocumentEntryPreMarshaller() {
        super(XAdESDocumentEntry.class);
    }
}
