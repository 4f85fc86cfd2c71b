/*
 * Decodes one record body into a ColorAttributeSettings. The generic record in records[0] is
 * wrapped, a ColorAttribute is parsed from the stream by WmfSetPolyFillModeReader, and the wrapper
 * replaces the original in the same array slot.
 */
package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.core.imaging.metafile.emf.base.HeaderReader;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.core.imaging.metafile.emf.records.ColorAttributeSettings;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.imaging.structures.ColorAttribute;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfSetPolyFillModeReader;

public class ColorAttributeRecord extends HeaderReader {
    @Override
    public boolean readHeaders(MetaRecord[] records, RandomAccessStream stream) {
        ColorAttributeSettings colorAttributeSettings = new ColorAttributeSettings(records[0]);
        BinaryReader reader = new BinaryReader(stream);

        colorAttributeSettings.setAttribute((ColorAttribute) new WmfSetPolyFillModeReader().read(reader));

        // Writing back into records[0] is how the caller receives the typed record, so the array
        // works as a one-slot output parameter.
        records[0] = colorAttributeSettings;
        return true;
    }
}
