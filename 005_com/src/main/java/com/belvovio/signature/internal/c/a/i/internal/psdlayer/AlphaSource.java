/*
 * Chooses the object that yields each pixel's alpha, based on which channel keys are present and
 * whether the layer has blending ranges; the base class itself stands for a fully opaque default.
 * Each alphaAt result keeps alpha in bits 24 to 31 with the lower bits zero.
 */
package com.belvovio.signature.internal.c.a.i.internal.psdlayer;

import com.belvovio.signature.internal.fileformats.psd.layers.LayerInfoBlock;
import com.belvovio.signature.internal.fileformats.psd.layers.PsdLayer;
import com.belvovio.signature.internal.c.a.i.system.collections.Generic.Dictionary2;

public class AlphaSource 
{
    // Channel keys: -1 is the alpha channel, -2 and -3 are mask channels
    public static AlphaSource create(PsdLayer layer, 
        Dictionary2<Integer,byte[]> channelData)
    {
        boolean hasAlpha = channelData.containsKey(-1);
        LayerInfoBlock blend = layer.getBlendingRanges();
        if (blend != null)
        {

            // With mask -2 and no -3, alpha plus mask gives a masked source, and the mask alone
            // gives a bounded source.
            if (channelData.containsKey(-2) && !channelData.containsKey(-3))
            {
                if (hasAlpha)
                    return new MaskedAlphaSource(channelData.get_Item(-1),
                        channelData.get_Item(-2), blend);
                else if (!channelData.containsKey(-3))
                    return new BoundedAlphaSource(
                        channelData.get_Item(-2), blend);
            }
            // With mask -3, all three channels give the enclosed source and alpha with -3 gives a
            // masked source. Without alpha, the -2 channel is preferred over -3 as the bounded
            // source.
            if (channelData.containsKey(-3))
            {
                if (hasAlpha)
                    if (channelData.containsKey(-2))
                        return new EnclosedMaskedAlphaSource(
                            channelData.get_Item(-1),
                            channelData.get_Item(-2),
                            channelData.get_Item(-3), blend);
                    else
                        return new MaskedAlphaSource(
                            channelData.get_Item(-1),
                            channelData.get_Item(-3), blend);
                else if (channelData.containsKey(-2))
                    return new BoundedAlphaSource(
                        channelData.get_Item(-2), blend);
                else
                    return new BoundedAlphaSource(
                        channelData.get_Item(-3), blend);
            }

        }

        // Reached without blending ranges, or with ranges but neither mask channel: the -1 channel
        // alone is used, otherwise the opaque default.
        if (hasAlpha) return new ByteAlphaSource(channelData.get_Item(Integer.valueOf(-1)));

        return new AlphaSource();
    }

    public int alphaAt(int x, int y, int paletteEntry)
    {
        return 0xFF000000;
    }
}
