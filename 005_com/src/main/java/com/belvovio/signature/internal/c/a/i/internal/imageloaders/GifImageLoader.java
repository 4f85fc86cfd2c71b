/*
 * Decodes a GIF stream into a GifImage by reading the header, then the optional global colour
 * table, then walking the stream block by block until it ends or an unreadable byte pair appears.
 * Each block is read by a handler found in GifBlockHandlerRegistry and given the global table;
 * blocks with no handler but an extension introducer are kept as GifUnknownBlock raw data. The
 * block list, the first GifFrame seen and whether the last byte is a trailer are all passed to
 * GifImage.create.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageloaders;

import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.drawing.ImageLoader;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.imaging.engine.core.fileformats.gif.GifBlock;
import com.belvovio.signature.internal.imaging.engine.core.fileformats.gif.GifBlockHandlerRegistry;
import com.belvovio.signature.internal.imaging.engine.core.fileformats.gif.GifFormatHandler;
import com.belvovio.signature.internal.imaging.engine.core.fileformats.gif.GifImage;
import com.belvovio.signature.internal.drawing.fileformats.gif.blocks.GifFrame;
import com.belvovio.signature.internal.imaging.engine.core.fileformats.gif.blocks.GifUnknownBlock;
import com.belvovio.signature.internal.imaging.engine.core.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.imaging.engine.core.internal.gifio.GifHeader;
import com.belvovio.signature.internal.imaging.engine.core.internal.gifio.GifPaletteReader;
import com.belvovio.signature.internal.imaging.engine.core.internal.gifio.GifSubBlockReader;
import com.belvovio.signature.internal.imaging.engine.core.system.collections.Generic.ObjectList;

public class GifImageLoader implements ImageLoader {
    @Override
    public RasterImage load(OffsetStream stream, RenderState loadOptions) {
        // The header is read from the current position; when present, the global colour table
        // follows it directly and is read next, using the size the header reports.
        final GifHeader header = GifHeader.read(stream, false);
        ColorPalette globalColorTable = null;
        if (header.hasGlobalColorTable()) {
            globalColorTable = GifPaletteReader.readPalette(stream, header.getGlobalColorTableSize());
        }
        final ObjectList<GifBlock> blocks = new ObjectList<>();
        boolean hasTrailerSignature = false;
        GifFrame firstFrame = null;
        // The loop ends when the position reaches the length, or earlier through the break in the
        // fallback branch.
        while (stream.getPosition() < stream.getLength()) {
            // Only the very last byte is tested as a trailer; reading it moves the position to the
            // length, so the loop ends right after.
            if (stream.getPosition() == stream.getLength() - 1) {
                // the final byte is expected to be the trailer (0x3B)
                hasTrailerSignature = (stream.readByte() == 59);
            } else {
                // The registry inspects the base stream to pick a handler; null means no
                // registered handler recognises the next block.
                final GifFormatHandler blockHandler = GifBlockHandlerRegistry.findHandler(stream.getBaseStream());
                if (blockHandler != null) {
                    final GifBlock block = blockHandler.readBlock(stream, globalColorTable);
                    // Only the first frame is kept for GifImage.create; later frames still go into
                    // the block list in stream order.
                    if (TypeHelper.isInstanceOf(block, GifFrame.class) && firstFrame == null) {
                        firstFrame = TypeHelper.cast(block, GifFrame.class);
                    }
                    blocks.addItem(block);
                } else {
                    // Fallback for blocks with no handler: two bytes are read, an introducer and a
                    // label.
                    final byte[] introducer = new byte[2];
                    // 33 is 0x21, the GIF extension introducer; any other byte, or a short read,
                    // stops parsing, and the image is built from the blocks read so far with
                    // hasTrailerSignature left false.
                    if (stream.read(introducer) == 2 && (introducer[0] & 0xFF) == 33) {
                        // The following data sub-blocks are read as raw bytes and stored together
                        // with the label byte.
                        final byte[] data = GifSubBlockReader.forLabel(0).readBlocks(stream);
                        blocks.addItem(new GifUnknownBlock(introducer[1], data));
                    } else {
                        break;
                    }
                }
            }
        }
        final GifImage image = GifImage.create(header, blocks.toArray(new GifBlock[0]), globalColorTable, hasTrailerSignature, firstFrame);
        // The tag is copied only when the options and their tag are both non-null; a null
        // loadOptions is accepted.
        if (loadOptions != null && loadOptions.getTag() != null) {
            image.setTag(loadOptions.getTag());
        }
        return image;
    }
}
