/*
 * Stores the whole resource block as the IDs of a LayerGroupsEnabledResource, with no length check
 * and no conversion.
 */
package com.belvovio.signature.internal.c.a.i.internal.resourceparsers;

import com.belvovio.signature.internal.fileformats.psd.PsdResource;
import com.belvovio.signature.internal.c.a.i.fileformats.psd.resources.LayerGroupsEnabledResource;
import com.belvovio.signature.internal.c.a.i.internal.raster.PsdBlockReader;

public class LayerGroupsEnabledResourceParser implements PsdBlockReader
{
    public int getResourceId()
    {
        return 1072;
    }

    @Override
    public PsdResource readPsdData(byte[] dataBytes)
    {
        LayerGroupsEnabledResource resource = new LayerGroupsEnabledResource();
        // Both an empty array and a null array reach setIDs as they are.
        resource.setIDs(dataBytes);

        return resource;
    }
}
