/*
 * Reads a string format: a metafile header, a fixed run of ints and floats, then the tab stops and
 * ranges. Both language fields are read as ints and narrowed to shorts with ShortConverter. The
 * tab-stop and range counts must be stored on the StringFormat before TabStopReader runs. It takes
 * those counts from that object to know how many entries follow.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.c.a.i.fileformats.emf.emfplus.objects.StringFormat;
import com.belvovio.signature.internal.c.a.i.fileformats.emf.emfplus.objects.TabStopData;
import com.belvovio.signature.internal.c.a.i.internal.io.BinaryReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.buffers.ShortConverter;

public class StringFormatReader {

    public static StringFormat readStringFormat(BinaryReader reader) {
        StringFormat stringformat = new StringFormat();
        stringformat.setHeader(MetafileHeaderParser.readMetafileHeader(reader));
        stringformat.setStringFormatFlags(reader.readInt());
        // The language is stored in an int-sized field but kept as a short.
        stringformat.setLanguage(ShortConverter.toShort(reader.readInt()));
        stringformat.setStringAlignment(reader.readInt());
        stringformat.setLineAlign(reader.readInt());
        stringformat.setDigitSubstitution(reader.readInt());
        stringformat.setDigitLanguage(ShortConverter.toShort(reader.readInt()));
        stringformat.setFirstTabOffset(reader.readFloat());
        stringformat.setHotkeyPrefix(reader.readInt());
        stringformat.setLeadingMargin(reader.readFloat());
        stringformat.setTrailingMargin(reader.readFloat());
        stringformat.setTracking(reader.readFloat());
        stringformat.setTrimming(reader.readInt());
        // These two counts decide how much TabStopReader reads next, so they must be set before it
        // is created and run.
        stringformat.setTabstopCount(reader.readInt());
        stringformat.setRangeCount(reader.readInt());

        // tab stops and character ranges follow the fixed fields
        TabStopReader tabStopReader = new TabStopReader(stringformat);
        TabStopData tabStopData = tabStopReader.readTabStops(reader);
        stringformat.setTabStopData(tabStopData);

        return stringformat;
    }
}
