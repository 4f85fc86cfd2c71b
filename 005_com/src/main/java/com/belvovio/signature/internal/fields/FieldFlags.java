package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.BinaryWriter;

/**
 * Two bytes, the size value then the flag bits, are written in the same order the reader
 * constructor reads them.
 */
final class FieldFlags implements NodeVisitor2
{
    // Initializes a new instance of the FieldFlags class.
    FieldFlags(int sizeValue, int flagBits)
    {
        this.sizeValue = sizeValue;
        this.flagBits = flagBits;
    }

    // Initializes a new instance of the FieldFlags class from the reader.
    FieldFlags(BinaryReader reader) throws Exception
    {
        // Masking with 0xFF keeps each byte in 0..255 instead of a negative int.
        sizeValue = reader.readByte() & 0xFF;
        flagBits = reader.readByte() & 0xFF;
    }

    // Writes both bytes to the specified writer.
    @Override
    public final void visit(BinaryWriter writer) throws Exception
    {
        // The casts keep only the low 8 bits, so values above 255 lose their upper bits on write.
        writer.writeByte((byte)sizeValue);
        writer.writeByte((byte)flagBits);
    }

    // Gets the type of the node based on the flags.
    final int getType()
    {
        return NodeTypes.fromCode(flagBits);
    }

    // Specifies if the node is hidden.
    final void setHidden(boolean value) { flagBits = (byte)Adapters.setBit(flagBits, 0x80, value) & 0xff; }

    // Indicates if the node is private.
    final boolean isPrivate() { return (flagBits & 0x20) != 0; }

    // Indicates if the node is locked.
    final boolean isLocked() { return (flagBits & 0x10) != 0; }

    // Locks or unlocks the node.
    final void isLocked(boolean value) { flagBits = (byte)Adapters.setBit(flagBits, 0x10, value) & 0xff; }

    // Marks the node as changed; the value is ignored and the bit is always set.
    final void markAsChanged(boolean value) { flagBits = (byte)Adapters.setBit(flagBits, 0x08, true) & 0xff; }

    // Indicates if the node has been modified.
    final boolean isDirty() { return (flagBits & 0x04) != 0; }

    // Marks or unmarks dirty state of the node.
    final void isDirty(boolean value) { flagBits = (byte)Adapters.setBit(flagBits, 0x04, value) & 0xff; }

    // The remaining node-specific information.
    private int sizeValue;

    // Contains specific information about the node state.
    private int flagBits;
}
