/*
 * Builds an Attributes object from a bit mask passed to the constructor. Each set bit means one
 * optional field is present in the stream, and fields are read in ascending bit order from 0x1 to
 * 0x1000. The mask alone decides how many bytes are consumed, so the caller must pass exactly the
 * flags the record was written with.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.model.Attributes;

class AttributesFlagsReader {
    private final int flags;

    public AttributesFlagsReader(int flags) {
        this.flags = flags;
    }

    /**
     * Example: flags 0x12 reads an Int32 amount and then a float scale, 8 bytes in all, and leaves
     * every other field unset. Bits above 0x1000 are ignored.
     */
    public final Attributes readAttributes(BinaryReader reader) {
        Attributes attrs = new Attributes();
        if ((flags & 1) > 0) {
            attrs.setColor(ColorReader.readColor(reader));
        }
        if ((flags & 2) > 0) {
            attrs.setAmount(reader.readInt32());
        }
        if ((flags & 4) > 0) {
            attrs.setOffset(reader.readInt32());
        }
        if ((flags & 8) > 0) {
            attrs.setCount(reader.readInt32());
        }
        if ((flags & 0x10) > 0) {
            attrs.setScale(reader.readSingle());
        }
        if ((flags & 0x20) > 0) {
            attrs.setSpacing(reader.readInt32());
        }
        if ((flags & 0x40) > 0) {
            attrs.setIndex(reader.readInt32());
        }
        if ((flags & 0x80) > 0) {
            attrs.setRatio(reader.readSingle());
        }
        if ((flags & 0x100) > 0) {
            attrs.setStrokeHeader(StrokeHeaderReader.readStrokeHeader(reader));
        }
        if ((flags & 0x200) > 0) {
            attrs.setMode(reader.readInt32());
        }
        if ((flags & 0x400) > 0) {
            attrs.setTextItem(TextRecordReader.readTextItem(reader));
        }
        if ((flags & 0x800) > 0) {
            attrs.setBrushWrapper(BrushWrapperReader.readBrushWrapper(reader));
        }
        if ((flags & 0x1000) > 0) {
            attrs.setBrushDescriptor(BrushDescriptorReader.readBrushDescriptor(reader));
        }
        return attrs;
    }
}
