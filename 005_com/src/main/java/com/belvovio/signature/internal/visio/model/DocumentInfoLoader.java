/*
 * Reads a document-level stream record into the document's event list. Two 16-bit client
 * dimensions come first, then the loader builds one window host for each child record.
 */
package com.belvovio.signature.internal.visio.model;

class DocumentInfoLoader extends StreamElementParser {
    private VisioDocument document;
    private ListDocument windowInfo;

    public DocumentInfoLoader(VisioDocument document, StreamRecord stream) throws Exception {
        super(document.getEventList().getRoot(), stream);
        this.document = document;
        this.windowInfo = document.getEventList();
    }

    @Override
    protected void parseContent() throws Exception {
        readClientSize();
        readPages();
    }

    private void readClientSize() throws Exception {
        byte[] bytes = getStream().getData().getBytes();
        // Width is the 16-bit value at byte 8 and height the one right after it at byte 10, so the
        // record data must hold at least 12 bytes.
        int offset = 8;
        windowInfo.setClientWidth(BinaryReader.readInt16(bytes, offset));
        offset += 2;
        windowInfo.setClientHeight(BinaryReader.readInt16(bytes, offset));
    }

    private void readPages() throws Exception {
        for (int i = 0; i < getStream().getRecords().getCount(); i++) {
            PropertyHost host = new PropertyHost(windowInfo.getRoot());
            // Each host's ID is its record index, so the first child record gets ID 0. The host is
            // added to the list only after WindowSettingsLoader has filled it.
            host.setID(i);
            (new WindowSettingsLoader(document, host, getStream().getRecords().getRecord(i))).load();
            windowInfo.add(host);
        }
    }
}
