/*
 * Holds an embedded OLE object as a raw byte payload plus a presentation object. It is read from a
 * binary record or built from a compound storage, and writeContent writes it back in the order the
 * reading constructor expects.
 */
package com.belvovio.signature.internal.fields;

final class OleEmbeddedObject extends OleObjectBase {
    OleEmbeddedObject(OleClassInfo classInfo, com.belvovio.signature.internal.pdf.BinaryReader reader) throws Exception {
        className = classInfo.getClassName();
        // The payload is length-prefixed: a 32-bit count, then that many bytes, mirrored by
        // writeContent.
        data = reader.readBytes(reader.readInt32());
        extraData = PresentationObject.read(reader);
    }

    OleEmbeddedObject(String className, com.belvovio.signature.internal.pdf.CompoundStorage storage, byte[] bytes)
            throws Exception {
        this.className = className;
        com.belvovio.signature.internal.pdf.StorageWriter storageWriter = new com.belvovio.signature.internal.pdf.StorageWriter(
                storage);
        com.belvovio.signature.internal.pdf.ByteSource stream = new com.belvovio.signature.internal.pdf.ByteSource();
        // The whole storage is serialized into memory, so data holds its complete byte image.
        storageWriter.save(stream);

        data = stream.toArray();
        // When no picture bytes are given, an empty presentation object is written instead.
        extraData = bytes != null ? new MetafilePictureObject(bytes) : new EmptyPresentationObject();
    }

    @Override
    final void writeContent(com.belvovio.signature.internal.pdf.BinaryWriter writer) throws Exception {
        OleClassInfo classInfo;
        (classInfo = new OleClassInfo(1, className, "", "")).write(writer);
        writer.writeInt32(data.length);
        writer.writeBytes(data);
        extraData.writeTo(writer);
    }

    @Override
    final int getObjectType() {
        return 1;
    }

    final byte[] getData() {
        return data;
    }

    private byte[] data;
    private PresentationObject extraData;
}
