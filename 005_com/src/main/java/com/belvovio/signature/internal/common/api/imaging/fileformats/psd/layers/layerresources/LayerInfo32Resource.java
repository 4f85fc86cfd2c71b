/*
 * A layer-group block that holds a layer array and a length fixed at construction. It can be held
 * and queried, but writeData always throws NotSupportedException, so a document containing it
 * cannot be saved through this block.
 */
package com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.fileformats.psd.layers.PsdLayer;
import com.belvovio.signature.internal.fileformats.psd.layers.TaggedBlock;
import com.belvovio.signature.internal.core.api.imaging.internal.Exceptions.NotSupportedException;
import com.belvovio.signature.internal.core.api.imaging.internal.layergroups.LayerGroupResource;

public class LayerInfo32Resource extends TaggedBlock implements LayerGroupResource
{
    /**
     * Reported as given by getLength and never worked out from the layers, so it stays the same
     * when setLayers replaces the array.
     */
    private final int length;

    public LayerInfo32Resource(int length)
    {
        this.length = length;
    }

    @Override
    public int getKey()
    {
        return 0x4C723332;
    }

    private PsdLayer[] layers;

    @Override
    public PsdLayer[] getLayers()
    {
        return layers;
    }

    @Override
    public void setLayers(PsdLayer[] value)
    {
        layers = value;
    }

    @Override
    public int getLength()
    {
        return length;
    }

    @Override
    public int getSignature()
    {
        return 0x3842494D;
    }

    @Override
    public void writeData(OffsetStream oStream, int psdVersion)
    {
        throw new NotSupportedException("Saving of 32 bit channels is not implemented");
    }
}
