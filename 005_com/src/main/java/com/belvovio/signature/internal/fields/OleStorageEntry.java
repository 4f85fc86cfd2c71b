package com.belvovio.signature.internal.fields;

class OleStorageEntry extends NumberedItem {
    private com.belvovio.signature.internal.pdf.CompoundStorage storage;

    OleStorageEntry(com.belvovio.signature.internal.pdf.CompoundStorage storage) {
        this(0, storage);
    }

    OleStorageEntry(int id, com.belvovio.signature.internal.pdf.CompoundStorage storage) {
        this.storage = storage;
        super.setId(id);
    }

    @Override
    final String formatLabel(String progId) {
        if (progId.startsWith("Excel.Sheet.8"))
            return "application/vnd.ms-excel";
        if (progId.startsWith("Word.Document.8"))
            return "application/msword";
        if (progId.startsWith("PowerPoint.Show.8"))
            return "application/vnd.ms-powerpoint";
        if (progId.startsWith("Visio.Drawing.11"))
            return "application/vnd.visio";
        return "application/vnd.openxmlformats-officedocument.oleObject";
    }

    final com.belvovio.signature.internal.pdf.ByteSource getMetaStream() {
        return (com.belvovio.signature.internal.pdf.ByteSource) storage.get("\u0003META");
    }

    final com.belvovio.signature.internal.pdf.ByteSource getPicStream() {
        return (com.belvovio.signature.internal.pdf.ByteSource) storage.get("\u0003PIC");
    }

    final com.belvovio.signature.internal.pdf.CompoundStorage getStorage() {
        return storage;
    }
}
