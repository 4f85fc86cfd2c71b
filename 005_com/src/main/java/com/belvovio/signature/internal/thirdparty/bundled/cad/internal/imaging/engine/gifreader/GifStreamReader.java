/*
 * Parses a GIF stream into a GifImage. It reads the header, then the global color table when the
 * header flags one, then a sequence of blocks until the stream ends or an unrecognized start stops
 * parsing. Each block is chosen by peeking its first byte and asking GifBlockParsers for a parser,
 * and every parser receives the global table. The result holds all parsed blocks in stream order,
 * the first image block seen, and whether the final byte was the trailer.
 */
package com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.engine.gifreader;

import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.engine.gif.GifBlock;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.engine.gif.GifBlockParser;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.engine.gif.GifBlockParsers;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.engine.gif.GifHeader;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.engine.gif.GifImage;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.engine.gif.GifStreamUtils;
import com.belvovio.signature.internal.cad.internal.imaging.gif.GifImageBlock;
import com.belvovio.signature.internal.cad.internal.imaging.gif.RawExtensionBlock;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.engine.core.BaseOptions;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.engine.core.Cell2;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.engine.core.Image;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.runtime.collections.generic.ObjectList;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.engine.contracts.NodeContainer;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.engine.util.MathUtil;

public class GifStreamReader {
    public Image read(Cell2 stream, BaseOptions options) {
        GifHeader header = GifHeader.read(stream, false);

        // Stays null when the header has no global table; the block parsers and GifImage then
        // receive null.
        NodeContainer globalColorTable = null;
        if (header.hasGlobalColorTable()) {
            globalColorTable = GifStreamUtils.readColorTable(stream, header.getGlobalColorTableSize());
        }

        ObjectList<GifBlock> blocks = new ObjectList<>();
        boolean isTerminated = false;
        // Holds only the first GifImageBlock found; later image blocks are still appended to
        // blocks.
        GifImageBlock firstImage = null;

        while (stream.getPosition() < stream.getLength()) {
            // The last byte is the trailer (0x3B) of a complete stream.
            if (stream.getPosition() == stream.getLength() - 1) {
                isTerminated = stream.readByte() == 0x3b;
                // Reading the final byte moves the position to the length, so continue ends the
                // loop.
                continue;
            }

            GifBlockParser blockParser = GifBlockParsers.getParser(stream.peekByte());
            if (blockParser != null) {
                GifBlock block = blockParser.readBlock(stream, globalColorTable);
                if (MathUtil.isInstance(block, GifImageBlock.class)) {
                    if (firstImage == null) {
                        firstImage = MathUtil.asInstance(block, GifImageBlock.class);
                    }
                }

                blocks.addItem(block);
            } else {
                // Unknown blocks are kept raw if they start with the extension introducer (0x21).
                byte[] tmp = new byte[2];
                // Both bytes are consumed even when the test fails. The break then ends parsing
                // with isTerminated still false, because the trailer check runs only on the last
                // byte.
                if (stream.read(tmp) == 2 && MathUtil.castToInt(tmp[0], 6) == MathUtil.castToInt((byte) 0x21, 6)) {
                    byte[] blockContents = GifStreamUtils.readDataBlocks(stream);
                    // tmp[1] is the extension label that follows the introducer, and
                    // readDataBlocks collects the sub-block data after it.
                    blocks.addItem(new RawExtensionBlock(tmp[1], blockContents));
                } else {
                    break;
                }
            }
        }

        return new GifImage(header, blocks.toArray(new GifBlock[0]), globalColorTable, isTerminated, firstImage);
    }
}
