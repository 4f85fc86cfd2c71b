/*
 * Reads a GIF-style stream into a GifImage: first the header, then an optional global palette,
 * then a loop over blocks until the stream ends. A block is read by a decoder from DecoderRegistry
 * when one matches, otherwise as a generic extension introduced by 0x21. Any other introducer ends
 * the loop early. A lone last byte of 0x3B sets the empty-file flag, and the first GifFrame seen
 * is kept apart from the block list.
 */
package com.belvovio.signature.internal.c.a.s.i.imagecodec;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.decoder.GifHeader;
import com.belvovio.signature.internal.c.a.s.i.decoder.GifIO;
import com.belvovio.signature.internal.c.a.s.i.decoder.DecoderRegistry;
import com.belvovio.signature.internal.c.a.s.i.decoder.GifImage;
import com.belvovio.signature.internal.c.a.s.i.decoder.PixelHandler;
import com.belvovio.signature.internal.c.a.s.i.decoder.PngDecoder;
import com.belvovio.signature.internal.c.a.s.i.contracts.PaletteReader;
import com.belvovio.signature.internal.c.a.s.i.imaging2.BackgroundInfo;
import com.belvovio.signature.internal.c.a.s.i.imaging2.ImageBase;
import com.belvovio.signature.internal.c.a.s.i.imaging2.OffsetStream;
import com.belvovio.signature.internal.c.a.s.i.helpers.TypeHelper;
import com.belvovio.signature.internal.gif.blocks.GenericExtension;
import com.belvovio.signature.internal.gif.blocks.GifFrame;

public class PngBlockParser {
    public ImageBase parse(OffsetStream stream, BackgroundInfo dataSettings) {
        GifHeader gifHeader = GifHeader.readFrom(stream, false);

        // Stays null when the header reports no global colour table, and decoders and the result
        // then receive null.
        PaletteReader palette = null;

        if (gifHeader.hasGlobalColorTable()) {
            palette = GifIO.readPalette(stream, gifHeader.getGlobalColorTableSize());
        }

        boolean emptyFile = false;

        GifFrame firstFrame = null;
        GenericList<PixelHandler> blocks = new GenericList<PixelHandler>();

        while (stream.getPosition() < stream.getLength()) {
            if (stream.getPosition() == stream.getLength() - 1) {
                // the last byte is expected to be the trailer (0x3B)
                emptyFile = stream.readByte() == 0x3B;

                // Reading that byte moves the position to the length, so continue ends the loop.
                continue;
            }

            PngDecoder decoder = DecoderRegistry.findDecoder(stream.getBaseStream());


            if (decoder != null) {
                PixelHandler block = decoder.readBlock(stream, palette);

                // Only the first GifFrame is kept here; later frames still go into blocks.
                if (TypeHelper.isInstanceOf(block, GifFrame.class) && (firstFrame == null))
                    firstFrame = TypeHelper.castAs(block, GifFrame.class);
                blocks.addItem(block);
            } else {
                // Two bytes are read, an introducer and a label; a short read or an introducer
                // other than 0x21 stops parsing and leaves the remaining bytes unread.
                byte[] singleByteBuffer = new byte[2];

                if ((stream.readBuffer(singleByteBuffer) != 2) || (TypeHelper.toInt(singleByteBuffer[0], 6) != TypeHelper.toInt(Byte.valueOf((byte) 0x21), 6)))
                    break;

                byte label = singleByteBuffer[1];
                // The sub-blocks after the label become the extension's data.
                byte[] extensionData = GifIO.readSubBlocksFromStream(stream);
                blocks.addItem(new GenericExtension(label, extensionData));
            }
        }

        // Blocks keep stream order in the array passed to GifImage.
        GifImage result = new GifImage(gifHeader, blocks.toArray(new PixelHandler[0]), palette, emptyFile, firstFrame);

        return result;
    }
}
