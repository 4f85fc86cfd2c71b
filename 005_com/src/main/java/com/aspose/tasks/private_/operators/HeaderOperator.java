/*
 * Reads a HeaderElement for slot 0 from a fixed layout: four bytes, three 16-bit values, two more
 * bytes, a color and an optional count. Each byte is boxed and passed through
 * NumericConverter.changeType with the same argument before it is stored.
 */
package com.aspose.tasks.private_.operators;

import com.aspose.tasks.private_.reader.RecordHandler;
import com.aspose.tasks.private_.elements.Element2;
import com.aspose.tasks.private_.elements.HeaderElement;
import com.aspose.tasks.private_.conversion.NumericConverter;
import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.parsing.ColorReader;
import com.aspose.tasks.private_.parsing.CountReader;

public class HeaderOperator extends RecordHandler {
    @Override
    public boolean apply(Element2[] records, Stream stream) {
        HeaderElement metaRecord = new HeaderElement(records[0]);
        BinaryReader binaryReader = new BinaryReader(stream);
        // The fields are set in stream order, so swapping any two of these reads would shift every
        // later value.
        metaRecord.setFirstByte(
                NumericConverter.changeType(Byte.valueOf(binaryReader.readByte()), 6));
        metaRecord.setSecondByte(
                NumericConverter.changeType(Byte.valueOf(binaryReader.readByte()), 6));
        metaRecord.setThirdByte(
                NumericConverter.changeType(Byte.valueOf(binaryReader.readByte()), 6));
        metaRecord.setFourthByte(
                NumericConverter.changeType(Byte.valueOf(binaryReader.readByte()), 6));

        metaRecord.setFirstShort(binaryReader.readInt16());
        metaRecord.setSecondShort(binaryReader.readInt16());
        metaRecord.setThirdShort(binaryReader.readInt16());

        metaRecord.setFifthByte(
                NumericConverter.changeType(Byte.valueOf(binaryReader.readByte()), 6));
        metaRecord.setSixthByte(
                NumericConverter.changeType(Byte.valueOf(binaryReader.readByte()), 6));

        // The color comes straight after the sixth byte, and ColorReader decides how many bytes it
        // uses.
        metaRecord.setColor(ColorReader.readColor(binaryReader));

        // The count is read only when the element reports one; otherwise the stream is left just
        // after the color.
        if (metaRecord.hasCount())
            metaRecord.setCount(CountReader.read(binaryReader));

        records[0] = metaRecord;
        return true;
    }
}
