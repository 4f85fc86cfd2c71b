/*
 * Reads the variable-length tail of a string format, using counts already stored on the
 * StringFormat. It reads tabstopCount floats first, then rangeCount ranges of two ints each. A
 * count of zero or below reads nothing and leaves that array unset. Tab stops always come before
 * ranges, matching the stream layout.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.c.a.i.fileformats.emf.emfplus.objects.Range;
import com.belvovio.signature.internal.c.a.i.fileformats.emf.emfplus.objects.StringFormat;
import com.belvovio.signature.internal.c.a.i.fileformats.emf.emfplus.objects.TabStopData;
import com.belvovio.signature.internal.c.a.i.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.ArrayReader;

public class TabStopReader {

    /**
     * Source of both counts; it must already hold them when readTabStops is called.
     */
    private final StringFormat stringFormat;

    public TabStopReader(StringFormat stringFormat) {
        this.stringFormat = stringFormat;

    }

    public TabStopData readTabStops(BinaryReader reader) {
        TabStopData tabStopData = new TabStopData();

        if (stringFormat.getTabstopCount() > 0) {
            tabStopData.setTabStops(ArrayReader.readFloatArray(stringFormat.getTabstopCount(), reader));
        }
        if (stringFormat.getRangeCount() > 0) {
            Range[] ranges = new Range[stringFormat.getRangeCount()];
            for (int i = 0; i < ranges.length; i++) {
                ranges[i] = RangeReader.readRange(reader);
            }
            tabStopData.setRanges(ranges);
        }
        return tabStopData;
    }
}
