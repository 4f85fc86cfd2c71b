/*
 * Builds a DesignRecord in two steps on the same stream. It first reads an extended font with
 * FontReader and then the axis vector with BitmapReader, starting where the font ended.
 */
package com.belvovio.signature.internal.c.a.s.i.readers2;

import com.belvovio.signature.internal.common.port.runtime.impl.diagnostics.Log;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.DesignRecord;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.ExtendedFontDescriptor;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.MetaObject;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.VariationAxes;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class DesignVectorReader extends RecordReader
{
    public MetaObject build(final BinaryReader streamReader) {
        final ExtendedFontDescriptor font = (ExtendedFontDescriptor)new FontReader().build(streamReader);
        final DesignRecord record = new DesignRecord(font);
        // If BitmapReader throws ArgumentOutOfRangeException2, the message is logged and the
        // record is returned with only the font set. The stream then stays wherever the failed
        // read left it.
        try {
            record.setDesignVector((VariationAxes)new BitmapReader().build(streamReader));
        }
        catch (ArgumentOutOfRangeException2 outOfRangeException) {
            Log.log(StringUtils.concatAll("ArgumentOutOfRangeException in EmfDesignVectorReader:", outOfRangeException.getMessage()));
        }
        return record;
    }
}
