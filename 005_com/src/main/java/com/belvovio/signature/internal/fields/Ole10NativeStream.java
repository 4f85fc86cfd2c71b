package com.belvovio.signature.internal.fields;

final class Ole10NativeStream extends OleStreamEntry {
    static Ole10NativeStream readFrom(com.belvovio.signature.internal.pdf.CompoundStorage storage) throws Exception {
        return storage.contains("\u0001Ole10Native") ? new Ole10NativeStream(
                new com.belvovio.signature.internal.pdf.BinaryReader(storage.getStream("\u0001Ole10Native"))) : null;
    }

    Ole10NativeStream() {
    }

    private Ole10NativeStream(com.belvovio.signature.internal.pdf.BinaryReader reader) throws Exception {
        data = reader.readBytes(reader.readInt32());
    }

    @Override
    protected final void writeContent(com.belvovio.signature.internal.pdf.BinaryWriter writer) throws Exception {
        writer.writeInt32(data.length);
        writer.writeBytes(data);
    }

    @Override
    protected final String getName() {
        return "\u0001Ole10Native";
    }

    final byte[] getData() {
        return data;
    }

    final void setData(byte[] data) {
        this.data = data;
    }

    private byte[] data;
}
