/*
 * Record of type 61468 whose body is a 16-byte blob id, then a second 16-byte id when header flag
 * bit 0 is set, then raw data. readBody, getBodySize and writeBody apply the same flag test, so
 * the computed size matches what is written. getBytes supplies the bytes of the bundled
 * NotSupported.emf resource.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.core.common.runtime.lib.ResourceLoader;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.binary.io.Stream;
import com.belvovio.signature.internal.binary.ms.System.ClassIdentifier;

public class NotSupportedImage extends BinaryRecordBase
{
    ClassIdentifier emptyClassId = new ClassIdentifier();
    private byte[] resourceBytes;

    public NotSupportedImage()
    {
        super(61468, (byte)0);
    }

    @Override
    public byte[] getBytes()
    {
        // The resource is read once and cached in resourceBytes; later calls return that same
        // array.
        if (resourceBytes == null)
        {
            Stream stream = null;
            MemoryStream memoryStream = null;
            try
            {
                stream = ResourceLoader.openResourceStream("resources", "NotSupported.emf");
                memoryStream = new MemoryStream();
                final byte[] bytes = new byte[4096];
                int r;
                // Copies in 4096-byte chunks until read returns zero or less.
                while ((r = stream.read(bytes, 0, bytes.length)) > 0)
                {
                    memoryStream.write(bytes, 0, r);
                }
                resourceBytes = memoryStream.toArray();
            }
            finally
            {
                if (memoryStream != null) memoryStream.dispose();
            }
        }
        return resourceBytes;
    }

    @Override
    public int getBodySize()
    {
        int size = 16 + getData().length;
        if ((getHeader().getFlags() & 1) > 0) size += 16;
        return size;
    }

    @Override
    protected void readBody(BinaryReader reader)
    {
        setBlob(readBlob(reader).copy());
        // The header length covers the whole body; with a length of 100 and the flag set, 100 - 16
        // - 16 = 68 bytes remain for data.
        int size = getHeader().getLength() - 16;
        if ((getHeader().getFlags() & 1) > 0){
            readBlob(reader).copyTo(emptyClassId);
            size -= 16;
        }
        setData(reader.readBytes(size));
    }

    @Override
    public void writeBody(BinaryWriter writer)
    {
        writer.write(getBlob().toByteArray());
        if ((getHeader().getFlags() & 1) > 0)
            writer.write(emptyClassId.toByteArray());
        writer.write(getData());
    }
}
