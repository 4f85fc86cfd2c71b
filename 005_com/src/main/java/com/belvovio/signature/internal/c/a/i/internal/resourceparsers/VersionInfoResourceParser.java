/*
 * Decodes a version info block laid out as a four-byte version, a one-byte merged-data flag at
 * offset 4, two strings starting at offset 5, and a four-byte file version after them. Each later
 * offset is 5 plus the sizes that getStringSize reports for the strings already read; for example,
 * a 10-byte reader name puts the writer name at 15.
 */
package com.belvovio.signature.internal.c.a.i.internal.resourceparsers;

import com.belvovio.signature.internal.fileformats.psd.PsdResource;
import com.belvovio.signature.internal.c.a.i.fileformats.psd.resources.VersionInfoResource;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import com.belvovio.signature.internal.c.a.i.internal.raster.PsdBlockReader;

public class VersionInfoResourceParser implements PsdBlockReader
{
    public int getResourceId()
    {
        return 1057;
    }

    @Override
    public PsdResource readPsdData(byte[] dataBytes)
    {
        VersionInfoResource resource = new VersionInfoResource();

        resource.setVersion(BigEndianConverter.readUnsignedInt(dataBytes, 0));
        // Masking with 0xFF makes the byte unsigned. The flag is true only when the value is
        // exactly 1, so 0, 2 or 255 all give false.
        resource.setRealMergedData(((int)dataBytes[4] & 0xFF) == 1);
        resource.setReaderName(com.belvovio.signature.internal.c.a.i.internal.raster.StreamUtils.readString(dataBytes, 5));
        resource.setWriterName(com.belvovio.signature.internal.c.a.i.internal.raster.StreamUtils.readString(dataBytes, 5 + com.belvovio.signature.internal.c.a.i.internal.raster.StreamUtils.getStringSize(resource.getReaderName())));
        resource.setFileVersion(BigEndianConverter.readUnsignedInt(dataBytes, 5 + com.belvovio.signature.internal.c.a.i.internal.raster.StreamUtils.getStringSize(resource.getReaderName()) + com.belvovio.signature.internal.c.a.i.internal.raster.StreamUtils.getStringSize(resource.getWriterName())));

        return resource;
    }
}
