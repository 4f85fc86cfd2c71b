/*
 * Reads an Int32 type, an Int32 length and a float scale. It then passes the type to
 * AttributesFlagsReader as the bit mask, so the type value alone decides which optional attribute
 * fields follow.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.model.AttributesRecord;

class DrawRecordReader2 {

    public static AttributesRecord readDrawRecord(BinaryReader reader) {
        AttributesRecord ret = new AttributesRecord();
        ret.setType(reader.readInt32());
        ret.setLength(reader.readInt32());
        ret.setScale(reader.readSingle());
        ret.setAttributes(new AttributesFlagsReader(ret.getType()).readAttributes(reader));
        return ret;
    }
}
