/*
 * Represents a linked OLE object: class name, source file and item, optional display name, update
 * mode and presentation object. It is built from shape info or read from a binary record, and
 * writeContent writes it back in the same field order.
 */
package com.belvovio.signature.internal.fields;

final class OleLinkObject extends OleObjectBase {
    OleLinkObject(OleShapeInfo shapeInfo, byte[] bytes) throws Exception {
        className = shapeInfo.getProgId();
        sourceName = shapeInfo.getSourceFullName();
        sourceItem = shapeInfo.getSourceItem();
        autoUpdate = shapeInfo.getAutoUpdate();
        extraData = bytes != null ? new MetafilePictureObject(bytes) : new EmptyPresentationObject();
    }

    OleLinkObject(OleClassInfo classInfo, com.belvovio.signature.internal.pdf.BinaryReader reader) throws Exception {
        className = classInfo.getClassName();
        sourceName = classInfo.getLabel();
        sourceItem = classInfo.getValue();
        displayName = OlePackageHelper.readPascalString(reader);
        // A 32-bit value is read and dropped; writeContent writes 0 in its place.
        reader.readInt32();
        // Zero means automatic update. On save, true becomes 0 and false becomes 2, so a nonzero
        // value read here, such as 1, is written back as 2.
        autoUpdate = reader.readInt32() == 0;
        extraData = PresentationObject.read(reader);
    }

    @Override
    final void writeContent(com.belvovio.signature.internal.pdf.BinaryWriter writer) throws Exception {
        OleClassInfo classInfo;
        (classInfo = new OleClassInfo(2, className, sourceName, sourceItem)).write(writer);
        OlePackageHelper.writeOptionalString(writer, displayName);
        writer.writeInt32(0);
        writer.writeInt32(autoUpdate ? 0 : 2);
        extraData.writeTo(writer);
    }

    @Override
    final int getObjectType() {
        return 2;
    }

    final String getSourceName() {
        return sourceName;
    }

    final String getSourceItem() {
        return sourceItem;
    }

    private String sourceName;
    private String sourceItem;
    private String displayName;
    private boolean autoUpdate;
    private PresentationObject extraData;
}
