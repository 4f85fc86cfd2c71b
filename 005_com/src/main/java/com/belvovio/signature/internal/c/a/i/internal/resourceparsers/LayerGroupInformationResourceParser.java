/*
 * Converts a resource block into an array of shorts, each read with BigEndianConverter.readShort
 * at an even offset, and stores it in a LayerGroupInformationResource.
 */
package com.belvovio.signature.internal.c.a.i.internal.resourceparsers;

import com.belvovio.signature.internal.fileformats.psd.PsdResource;
import com.belvovio.signature.internal.c.a.i.fileformats.psd.resources.LayerGroupInformationResource;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import com.belvovio.signature.internal.c.a.i.internal.raster.PsdBlockReader;

public class LayerGroupInformationResourceParser implements PsdBlockReader
{
    public int getResourceId()
    {
        return 1026;
    }

    @Override
    public PsdResource readPsdData(byte[] dataBytes)
    {
        LayerGroupInformationResource resource = new LayerGroupInformationResource();
        // Integer division drops a trailing odd byte: 7 bytes give 3 entries read from offsets 0,
        // 2 and 4, and an empty block gives an empty array.
        resource.setGroups(new short[dataBytes.length / 2]);

        for (int i = 0; i < resource.getGroups().length; i++)
        {
            resource.getGroups()[i] = BigEndianConverter.readShort(dataBytes, i * 2);
        }

        return resource;
    }
}
