/*
 * Parses a flood-fill record into a BitmapInfo that replaces args[0]. It reads a 16-bit mode and
 * checks it against FloodFillMode, then reads a color through ColorRefReader and two signed 16-bit
 * values.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.dotnet.System.Enum;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.Stream;
import com.belvovio.signature.internal.logging.Log;
import com.belvovio.signature.internal.reflection.Types;
import com.belvovio.signature.internal.c.a.s.i.gdi.constants.FloodFillMode;
import com.belvovio.signature.internal.wmf.objectreaders.ColorRefReader;
import com.belvovio.signature.internal.wmf.objects.ColorRef;
import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.records.BitmapInfo;
import com.belvovio.signature.internal.records.RecordBase;

public class ExtFloodFillHandler extends RecordHandler {
    @Override
    public boolean read(RecordBase[] args, Stream stream) {
        BitmapInfo record = new BitmapInfo(args[0]);
        BinaryReader reader = new BinaryReader(stream);

        int mode = reader.readUInt16();
        // If the mode is rejected, nothing after it is read, the failure is logged, and args[0]
        // keeps its old record.
        if (Enum.formatValue(Types.getType(FloodFillMode.class), mode)) {
            // The mode is stored through setCount, masked to its unsigned 16-bit range. The next
            // fields are read in stream order: height first, then width.
            record.setCount(mode & 65535);
            record.setPalette((ColorRef) new ColorRefReader().read(reader));
            record.setHeight(reader.readInt16());
            record.setWidth(reader.readInt16());
            args[0] = record;
            return true;
        }

        Log.info("Invalid Mode value for WmfExtFloodFill");
        return false;
    }
}
