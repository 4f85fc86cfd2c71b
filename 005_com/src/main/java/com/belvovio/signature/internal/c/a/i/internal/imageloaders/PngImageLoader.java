/*
 * Decodes a PNG stream into a PngRasterImage. It checks the 8-byte signature, then reads chunks
 * one at a time through loaders chosen by ChunkLoaderRegistry. Each loaded chunk is appended to a
 * list and folded into a shared PngImageState: header values, palette, transparency colours,
 * resolution, XMP and time text. Chunks with no loader are skipped by their length. The image is
 * built only when an end chunk arrives; if the stream ends without one, load returns null.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageloaders;

import com.belvovio.signature.internal.drawing.Color2;
import com.belvovio.signature.internal.drawing.ImageLoader;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreBaseException;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreFormatException;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageStreamException;
import com.belvovio.signature.internal.imaging.engine.core.fileformats.png.PngRasterImage;
import com.belvovio.signature.internal.imaging.engine.core.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.c.a.i.internal.chunkloaders.ChunkLoader;
import com.belvovio.signature.internal.c.a.i.internal.chunkloaders.ChunkLoaderRegistry;
import com.belvovio.signature.internal.c.a.i.internal.chunks.PngChunk;
import com.belvovio.signature.internal.c.a.i.internal.chunks.PngColorKeyChunk;
import com.belvovio.signature.internal.c.a.i.internal.chunks.PngEndChunk;
import com.belvovio.signature.internal.c.a.i.internal.chunks.PngHeaderChunk;
import com.belvovio.signature.internal.c.a.i.internal.chunks.PngPaletteChunk;
import com.belvovio.signature.internal.c.a.i.internal.chunks.PngPhysicalDimensionsChunk;
import com.belvovio.signature.internal.c.a.i.internal.chunks.RawChunk;
import com.belvovio.signature.internal.c.a.i.internal.chunks.TimeChunk;
import com.belvovio.signature.internal.c.a.i.internal.chunks.XmpChunk;
import com.belvovio.signature.internal.imaging.engine.core.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.png.PngImage;
import com.belvovio.signature.internal.vendor.graphics.drawing.internal.png.PngSignature;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.png.PngDataStream;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.png.PngImageState;
import com.belvovio.signature.internal.imaging.engine.core.internal.xmpparsing.XmpDocumentParser;
import com.belvovio.signature.internal.imaging.engine.core.system.collections.Generic.ObjectList;

public class PngImageLoader implements ImageLoader {
    /**
     * Shared monitor for all instances; only the registry lookup is serialised on it, and chunk
     * loading runs outside the lock.
     */
    public static final Object lock = new Object();

    /**
     * Reads 8 bytes from the current position and compares them byte by byte with PngSignature.
     * Any mismatch makes the result false, and all 8 positions are compared even after a mismatch.
     */
    public static boolean hasPngSignature(OffsetStream stream) {
        boolean isPng = true;
        byte[] buffer = new byte[8];
        stream.read(buffer, 0, buffer.length);
        byte[] pngFileSignature = PngSignature.getSignature();
        for (int i = 0; i < buffer.length; i++) {
            if (buffer[i] != pngFileSignature[i]) {
                isPng = false;
            }
        }
        return isPng;
    }

    @Override
    public RasterImage load(OffsetStream stream, RenderState loadOptions) {
        PngPaletteChunk paletteChunk = null;
        // Seeks to the beginning so the signature is read from offset 0 even if the stream was
        // already moved, for example by the detector's own signature check.
        stream.seekBegin();
        if (!hasPngSignature(stream)) {
            throw new CoreFormatException("Not a valid png image.");
        }
        // Chunk loaders read through dataStream, which wraps the base stream, while the loop's end
        // test uses the outer stream's position and length.
        final PngDataStream dataStream = new PngDataStream(stream.getBaseStream());
        final ObjectList<PngChunk> chunks = new ObjectList<>();
        final PngImageState imageState = new PngImageState();
        while (stream.getPosition() < stream.getLength()) {
            ChunkLoader loader;
            // The registry lookup is serialised across threads through the static lock.
            synchronized (lock) {
                loader = ChunkLoaderRegistry.findLoader(dataStream);
            }
            if (loader != null) {
                final PngChunk chunk = loader.load(dataStream, loadOptions);
                // A loader can return null; that chunk is dropped, and the loop moves on to the
                // next one.
                if (chunk == null) {
                    continue;
                }
                chunks.addItem(chunk);
                // Copies the header fields into imageState: colour type, bit depth, width through
                // setDataOffset, height through setDataLength, and interlace method.
                if (chunk instanceof PngHeaderChunk) {
                    final PngHeaderChunk headerChunk = (PngHeaderChunk) chunk;
                    imageState.setColorType(headerChunk.getColorType());
                    imageState.setBitDepth(headerChunk.getBitDepth());
                    imageState.setDataOffset(headerChunk.getWidth());
                    imageState.setDataLength(headerChunk.getHeight());
                    imageState.setInterlaceMethod(headerChunk.getInterlaceMethod());
                }
                // The palette chunk is remembered so that a later raw chunk can apply transparency
                // to it; a second palette chunk replaces the first.
                if (chunk instanceof PngPaletteChunk) {
                    paletteChunk = (PngPaletteChunk) chunk;
                    imageState.setPalette(paletteChunk.getPalette());
                }
                // The colour type is read after the header branch above, so a header chunk already
                // affects the tests for its own chunk and every later one.
                final int colorType = imageState.getColorType();
                // For colour type 3 with a palette already seen, a raw chunk's bytes are applied
                // to the palette as transparency, but only if at least one byte is below 0xFF.
                // Bytes FF FF 80 replace the palette; FF FF FF leave it unchanged.
                if ((chunk instanceof RawChunk) && colorType == 3 && paletteChunk != null) {
                    boolean hasTransparency = false;
                    final byte[] chunkData = ((RawChunk) chunk).getData();
                    for (final byte transparencyValue : chunkData) {
                        if ((transparencyValue & 0xFF) != 0xFF) {
                            hasTransparency = true;
                            break;
                        }
                    }
                    if (hasTransparency) {
                        imageState.setPalette(paletteChunk.applyTransparency(chunkData));
                    }
                }
                // For colour types 0 and 2, each raw chunk is read as one transparent colour and
                // sets the compression flag on the state.
                if (chunk instanceof RawChunk && (colorType == 0 || colorType == 2)) {
                    final RawChunk rawChunk = (RawChunk) chunk;
                    imageState.setHasCompression(true);
                    Color2 transparentColor;
                    switch (colorType) {
                        case 2:
                            final byte[] rgbData = rawChunk.getData();
                            // Colour type 2 needs exactly 6 bytes, three 16-bit samples with the
                            // high byte first; any other length throws as a corrupt chunk.
                            if (rgbData.length != 6) {
                                throw new CoreBaseException(StringHelper.ERROR_MESSAGE,
                                        new ImageStreamException("Corrupt transparency chunk."));
                            }
                            // Each channel is its high byte shifted left 8, OR its low byte, e.g.
                            // 0x01, 0x02 gives 258; these 16-bit values go to Color2.fromRgb.
                            transparentColor = Color2.fromRgb((rgbData[0] & 0xFF) << 8 | (rgbData[1] & 0xFF),
                                    (rgbData[2] & 0xFF) << 8 | (rgbData[3] & 0xFF),
                                    (rgbData[4] & 0xFF) << 8 | (rgbData[5] & 0xFF));
                            imageState.copyTransparencyChunks(transparentColor.duplicate());
                            break;

                        case 0:
                            final byte[] grayData = rawChunk.getData();
                            // Colour type 0 needs exactly 2 bytes, which form one 16-bit grey
                            // value used for all three channels.
                            if (grayData.length != 2) {
                                throw new CoreBaseException(StringHelper.ERROR_MESSAGE,
                                        new ImageStreamException("Corrupt transparency chunk."));
                            }
                            // Each byte goes through TypeHelper.unboxAs with code 6; the first
                            // result becomes the high byte, and the combined value is cast to
                            // short.
                            final short gf = (short) (TypeHelper.unboxAs(Byte.valueOf(grayData[0]), 6) << 8
                                    | TypeHelper.unboxAs(Byte.valueOf(grayData[1]), 6));
                            transparentColor = Color2.fromRgb(gf, gf, gf);
                            imageState.copyTransparencyChunks(transparentColor.duplicate());
                            break;
                        default:
                            throw new ArgumentException2();
                    }
                }
                // A colour-key chunk marks the state as transparent and adds its colour value,
                // read as ARGB.
                if (chunk instanceof PngColorKeyChunk) {
                    final PngColorKeyChunk colorKeyChunk = (PngColorKeyChunk) chunk;
                    imageState.setHasTransparency(true);
                    imageState.copyExtraChunks(Color2.fromArgb(colorKeyChunk.getColorValue()));
                }
                if (TypeHelper.isInstanceOf(chunk, PngPhysicalDimensionsChunk.class)) {
                    final PngPhysicalDimensionsChunk dimsChunk = TypeHelper
                            .cast(chunk, PngPhysicalDimensionsChunk.class);
                    // Both physical-dimension values are divided by 39.3701 and rounded, e.g. 2835
                    // per unit gives 72.008, stored as 72; setHasGamma is also set in this branch.
                    imageState.setHasGamma(true);
                    imageState.setHorizontalResolution(MathUtils.round(dimsChunk.getPixelsPerUnitX() / 39.3701));
                    imageState.setVerticalResolution(MathUtils.round(dimsChunk.getPixelsPerUnitY() / 39.3701));
                }
                if (TypeHelper.isInstanceOf(chunk, XmpChunk.class)) {
                    final XmpChunk xmpChunk = TypeHelper.cast(chunk, XmpChunk.class);
                    // The XMP parser receives the chunk's keyword text; a later XMP chunk replaces
                    // an earlier result.
                    imageState.setXmpData(new XmpDocumentParser(xmpChunk.getKeyword()).parse());
                }
                if (TypeHelper.isInstanceOf(chunk, TimeChunk.class)) {
                    // The chunk's time is formatted with pattern G and stored through
                    // setProfileName.
                    imageState.setProfileName(TypeHelper.cast(chunk, TimeChunk.class).getTime().format("G"));
                }
                // The end chunk finishes loading: the image is built from the state and from every
                // chunk kept so far, including the end chunk itself, and anything after it is
                // never read.
                if (chunk instanceof PngEndChunk) {
                    // The PngImage and the raster reference each other: the raster is created from
                    // the image and set back as its render context, and both share the same
                    // imageState.
                    final PngImage image = new PngImage(imageState, chunks.toArray(new PngChunk[0]), loadOptions);
                    final PngRasterImage rasterImage = PngRasterImage.create(imageState, image);
                    rasterImage.setState(imageState);
                    image.setRenderContext(rasterImage);
                    return rasterImage;
                }
            } else {
                // With no loader, a 32-bit length is read and the stream seeks by that length plus
                // 8 with origin 1; under the PNG layout that passes the 4 type bytes, the data and
                // the 4 CRC bytes, so a 13-byte chunk moves 21 bytes past its length field.
                dataStream.seek(dataStream.readInt32() + 8, 1);
            }
        }
        // Reached only when the stream ends before an end chunk, so no image is produced.
        return null;
    }
}
