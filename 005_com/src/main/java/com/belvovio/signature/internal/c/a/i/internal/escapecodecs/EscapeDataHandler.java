package com.belvovio.signature.internal.c.a.i.internal.escapecodecs;

import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.escaperecords.EscapeData;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;

/**
 Base codec for WMF escapes (knows nothing about content of data field)
*/
public class EscapeDataHandler
{
    /**
     Override method in order to implement interpretation of escape data as class specified by EscapeID

     @param reader Input stream with data
     @param recordHeader Record header
     @return Returns escape data in specific object
    */
    public EscapeData readData(WmfReader reader, RecordHeader recordHeader)
    {
        // Generic fallback: the payload is kept as raw bytes with no interpretation.
        EscapeData data = new EscapeData();

        data.setByteCount(reader.readUInt16());
        // ByteCount is a byte length of at most 65535, taken directly from the stream.
        data.setData(reader.readBytes(data.getByteCount()));

        return data;
    }

    /**
     Method in order to implement saving of escape data as class specified by data.EscapeId

     @param escapeData Escape data
     @param writer Output stream
    */
    public void writeData(EscapeData escapeData, WmfWriter writer)
    {
        // The length is taken from the data array, not from the stored ByteCount, so the two
        // always agree on write.
        writer.writeUInt16(escapeData.getData().length);
        writer.writeBytes(escapeData.getData());
    }
}
