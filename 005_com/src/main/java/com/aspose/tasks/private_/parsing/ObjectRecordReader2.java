/*
 * Reads an ImageRef as an Int32 image id followed by a full path record, including that record's
 * alignment padding.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.objects.ImageRef;

class ObjectRecordReader2 {

    public static ImageRef readObjectRecord(BinaryReader reader) {
        ImageRef imageRef = new ImageRef();
        imageRef.setImageId(reader.readInt32());
        imageRef.setImage(PathRecordReader.readPathRecord(reader));
        return imageRef;
    }
}
