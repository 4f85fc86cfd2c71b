/*
 * Serializes a set of layers as one tagged block: the header, a two-byte layer count, every layer
 * record, and then every layer's channel data in the same layer order. The block length comes from
 * the constructor and is not worked out from the layers. Each layer record ends with an extra-data
 * section whose size is written into a four-byte placeholder once that section has been written.
 */
package com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.fileformats.psd.layers.PsdLayer;
import com.belvovio.signature.internal.fileformats.psd.layers.TaggedBlock;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import com.belvovio.signature.internal.c.a.i.internal.psdlayer.ChannelData;
import com.belvovio.signature.internal.c.a.i.internal.psdlayer.Delta16ZipChannelData;
import com.belvovio.signature.internal.core.api.imaging.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.core.api.imaging.internal.layergroups.LayerGroupResource;
import com.belvovio.signature.internal.c.a.i.internal.raster.StreamUtils;

public class LayerInfoResource extends TaggedBlock implements LayerGroupResource
{
    private final int length;

    public LayerInfoResource(int length)
    {
        this.length = length;
    }

    @Override
    public int getKey()
    {
        return 0x4C723136;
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
        writeHeader(oStream);

        PsdLayer[] layers = getLayers();
        // The count is written as a big-endian short, and the same value bounds both loops below.
        short nLayers = (short)getLayers().length;

        oStream.write(BigEndianConverter.shortToBytes(nLayers));

        for (int i = 0; i < nLayers; i++)
        {
            writeLayerRecord(oStream, psdVersion, layers[i]);
        }

        // All records come before any channel data, so this second pass must walk the layers in
        // the same order as the first.
        for (int i = 0; i < nLayers; i++)
        {
            int nChannels = layers[i].getChannels().length;

            for (int j = 0; j < nChannels; j++)
            {
                // Channels holding raw data are re-encoded through Delta16ZipChannelData with the
                // layer's width before saving, and the encoded result replaces the channel's data.
                // Channels without raw data are saved with their data as is.
                if (layers[i].getChannels()[j].getRawData() != null)
                {
                    ChannelData tempRawData = new Delta16ZipChannelData(null, layers[i].getSize().getWidth());
                    tempRawData.setPixelData(layers[i].getChannels()[j].getRawData());
                    layers[i].getChannels()[j].setData(tempRawData.getPixelData());
                }

                layers[i].getChannels()[j].save(oStream);
            }
        }
    }

    /**
     * Writes one layer record. Its trailing extra-data length is only known once the blending
     * ranges, mask, name and resources have been written, hence the placeholder and seek-back at
     * the end.
     */
    private void writeLayerRecord(OffsetStream oStream, int psdVersion, PsdLayer layer)
    {
        // Bounds go out as four big-endian ints in the order top, left, bottom, right.
        oStream.write(BigEndianConverter.intToBytes(layer.getTop()));
        oStream.write(BigEndianConverter.intToBytes(layer.getLeft()));
        oStream.write(BigEndianConverter.intToBytes(layer.getBottom()));
        oStream.write(BigEndianConverter.intToBytes(layer.getRight()));

        int length = TypeHelper.cast(Integer.valueOf(layer.getChannels().length), 9);
        oStream.write(BigEndianConverter.intToTwoBytes(length));

        // One pair per channel: a two-byte channel ID followed by a four-byte data length.
        for (int i = 0; i < TypeHelper.cast(Integer.valueOf(length), 8); i++)
        {
            oStream.write(BigEndianConverter.shortToBytes(layer.getChannels()[i].getChannelID()));
            oStream.write(BigEndianConverter.intToBytes(layer.getChannels()[i].getLength()));
        }

        // write blend mode
        oStream.writeByte((byte)'8');
        oStream.writeByte((byte)'B');
        oStream.writeByte((byte)'I');
        oStream.writeByte((byte)'M');
        oStream.write(BigEndianConverter.intToBytes((int)layer.getBlendModeKey()));
        // After the blend mode key come three fixed bytes, 0xFF, 0 and 10, then a zero filler
        // byte.
        oStream.writeByte((byte)-1);
        oStream.writeByte((byte)0);
        oStream.writeByte((byte)10);
        oStream.writeByte((byte)0); // filler

        // Remembers where the four-byte length placeholder starts so it can be overwritten later.
        long extraDataPosition = oStream.getPosition();
        oStream.write(new byte[4]); // placeholder

        // A missing blending-ranges or mask section is written as a four-byte zero length, so the
        // record layout stays the same.
        if (layer.getBlendingRanges() != null)
        {
            layer.getBlendingRanges().save(oStream);
        }
        else
        {
            oStream.write(BigEndianConverter.intToBytes(0));
        }

        if (layer.getMaskData() != null)
        {
            layer.getMaskData().save(oStream);
        }
        else
        {
            oStream.write(BigEndianConverter.intToBytes(0)); // mask data length
        }

        // Pads the Pascal name to a multiple of 4 bytes. Example: a returned length of 6 writes 4
        // - 2 = 2 zero bytes, and a length of 8 writes none.
        int paddedLength = StreamUtils.writePascalString(oStream, layer.getName());
        if (paddedLength % 4 != 0)
        {
            byte[] name = new byte[4 - paddedLength % 4];
            oStream.write(name);
        }

        if (layer.getResources() != null)
        {
            // Each resource writes its own header and body. The padding is based on the resource's
            // getLength, so a length of 10 adds 2 zero bytes.
            for (TaggedBlock resource : layer.getResources())
            {
                resource.writeData(oStream, psdVersion);

                int pad = resource.getLength() % 4;
                if (pad != 0)
                {
                    oStream.write(new byte[4 - pad]);
                }
            }
        }

        long currentPosition = oStream.getPosition();
        // The stored length excludes the four placeholder bytes. Example: placeholder at 100 and
        // current position 144 give 144 - 100 - 4 = 40; the stream then returns to 144 so writing
        // can continue.
        int extraDataLength = (int)(currentPosition - extraDataPosition - 4);
        oStream.seek(extraDataPosition, 0);
        oStream.write(BigEndianConverter.intToBytes(extraDataLength));
        oStream.seek(currentPosition, 0);
    }
}
