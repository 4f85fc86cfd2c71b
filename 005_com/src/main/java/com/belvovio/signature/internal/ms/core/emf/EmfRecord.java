package com.belvovio.signature.internal.ms.core.emf;

/**
 Base class for all EMF records. In abstract form it represents any record.
 */
public abstract class EmfRecord implements EmfElement {
    /**
     Gets the record type.
     @return Identification code of concrete record type.
     */
    @Override
    public abstract int getId();

    /**
     Gets the size of record.
     @return Size in bytes.
     */
    public int getSize() {
        // The 8 bytes are the record type and size DWORDs written by EmfMetafile.writeTo. write()
        // starts at offset 8 and must return this value, unpadded. A header without extra data is
        // 8 + 80 = 88.
        return 8 + getInheritedSize();
    }

    /**
     Gets the inherited size of record.
     @return Size in bytes.
     */
    public abstract int getInheritedSize();

    /**
     Writes the record to an array of bytes.
     @param buff Pointer on the buffer to write to.
     @param offset Offset in the byte array.
     @return Offset in the byte array after writing the record.
     */
    public abstract int write(byte[] buff, int offset);

    /**
     Plays the record. The default implementation does nothing.
     @param context Context on EMF file processing.
     @param metafile The metafile the record is played in.
     @param recordIndex Index of record in the metafile.
     */
    public void playRecord(RenderContext context, Metafile metafile, int recordIndex) throws RenderException {
    }
}
