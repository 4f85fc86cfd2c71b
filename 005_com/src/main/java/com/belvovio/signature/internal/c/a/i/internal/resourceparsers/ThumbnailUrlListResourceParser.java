/*
 * Parses a URL list block: a four-byte count, then for each entry a four-byte value, a four-byte
 * id and a string. A running position moves through the entries by the size
 * StreamUtils.getStringSize reports, so each string's size sets where the next entry starts.
 */
package com.belvovio.signature.internal.c.a.i.internal.resourceparsers;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.PsdImageException;
import com.belvovio.signature.internal.fileformats.psd.PsdResource;
import com.belvovio.signature.internal.c.a.i.fileformats.psd.resources.UrlListResource;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import com.belvovio.signature.internal.c.a.i.internal.raster.PsdBlockReader;

public class ThumbnailUrlListResourceParser implements PsdBlockReader
{
    public int getResourceId()
    {
        return 1054;
    }

    @Override
    public PsdResource readPsdData(byte[] dataBytes)
    {
        UrlListResource resource = new UrlListResource();
        // The count is read before any length check. The check that follows allows at most (length
        // - 4) / 8 entries; for a 20-byte block that is 2.
        resource.setCount(BigEndianConverter.readInt(dataBytes, 0));
        // Each entry takes at least 8 bytes: a 4-byte long value followed by a 4-byte id.
        if (resource.getCount() > (dataBytes.length - 4) / 8)
        {
            throw new PsdImageException("The URL list resource data is corrupted.", resource);
        }

        // A count of zero or less leaves the arrays unset, and the loop below does nothing. A
        // negative count also passes the earlier check, because it is never greater.
        if (resource.getCount() > 0)
        {
            resource.setLongs(new int[resource.getCount()]);
            resource.setIds(new int[resource.getCount()]);
            resource.setTexts(new String[resource.getCount()]);
        }

        // Entries start right after the count. For example, if the first string is 12 bytes, the
        // second entry starts at 4 + 8 + 12 = 24.
        int position = 4;
        for (int i = 0; i < resource.getCount(); i++)
        {
            resource.getLongs()[i] = BigEndianConverter.readInt(dataBytes, position);
            position += 4;
            resource.getIds()[i] = BigEndianConverter.readInt(dataBytes, position);
            position += 4;
            resource.getTexts()[i] = com.belvovio.signature.internal.c.a.i.internal.raster.StreamUtils.readString(dataBytes, position);
            position += com.belvovio.signature.internal.c.a.i.internal.raster.StreamUtils.getStringSize(resource.getTexts()[i]);
        }

        return resource;
    }
}
