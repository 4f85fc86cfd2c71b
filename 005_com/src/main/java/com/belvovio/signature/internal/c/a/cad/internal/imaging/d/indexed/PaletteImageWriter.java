/*
 * Implements an ImageIO writer for indexed images in the GIF block layout. It writes either one
 * image through write or a sequence through prepareWriteSequence, writeToSequence and
 * endWriteSequence, which must be called in that order. When PaletteMetadata from the reader is
 * supplied, its parsed blocks and palette are written back. Otherwise the image is converted to
 * one indexed band if needed, its color model becomes a power-of-two palette, and a header, color
 * table, control block, image block and trailer are produced. prepared, sequenceStarted and writer
 * carry sequence state between calls, and reset clears the flags.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.indexed;

import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.core.gif.GifBlock;
import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.core.gif.GifStreamUtils;
import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.core.gif.LogicalScreenDescriptor;
import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.core.palettes.Palette;
import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.core.pixels.PixelReader;
import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.core.utils.MathUtil;
import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.core.common.ArrayHelper;
import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.core.common.Base;
import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.core.common.Cell2;
import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.core.common.ObjectEquality;
import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.system.io.NodeContainer;
import com.belvovio.signature.internal.cad.internal.imaging.gif.GifImageBlock;
import com.belvovio.signature.internal.cad.internal.imaging.gif.GraphicsControlBlock;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.InvalidOperationException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.NotSupportedException;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.IndexColorModel;
import java.awt.image.RenderedImage;
import java.awt.image.SampleModel;
import java.io.IOException;

import javax.imageio.IIOImage;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageWriterSpi;

public class PaletteImageWriter extends ImageWriter {
    /**
     * Fixed values passed to the generated descriptor and image block when no metadata provides
     * them.
     */
    private static byte defaultFlag = 0;
    private static byte defaultTransparency = 0;
    private static byte defaultDisposal = -1;
    private static boolean defaultInterlace = false;

    /**
     * setOutput accepts only a NodeContainer and leaves this field unchanged for other objects;
     * while it is null, write and writeToSequence throw InvalidOperationException2.
     */
    private NodeContainer output = null;
    /**
     * prepared gates writeToSequence; sequenceStarted marks that the first frame must still write
     * the header, color table and extensions.
     */
    private boolean prepared = false;
    private boolean sequenceStarted = false;
    /**
     * Stream shared by every call of one sequence; it is created in prepareWriteSequence and
     * disposed in endWriteSequence.
     */
    private Cell2 writer;

    public PaletteImageWriter(ImageWriterSpi originatingProvider) {
        super(originatingProvider);
    }

    public void setOutput(Object output) {
        if (output != null && output instanceof NodeContainer)
            this.output = (NodeContainer) output;
    }

    public boolean canWriteSequence() {
        return true;
    }

    /**
     * Stream metadata is ignored. The output must already be set, because the shared stream wraps
     * it here.
     */
    public void prepareWriteSequence(IIOMetadata streamMetadata)
            throws IOException {
        prepared = true;
        sequenceStarted = true;
        writer = new Cell2(this.output);
    }

    /**
     * Each call appends one frame to the shared stream. Only the first call after
     * prepareWriteSequence also writes the header, the palette and, from metadata, the extension
     * blocks, so every frame of a sequence shares the first frame's header and color table.
     */
    public void writeToSequence(IIOImage image, ImageWriteParam param)
            throws IOException {
        if (this.output == null) {
            throw new InvalidOperationException2("output == null!");
        }
        if (image == null) {
            throw new IllegalArgumentException("image == null!");
        }
        if (image.hasRaster()) {
            throw new NotSupportedException("canWriteRasters() == false!");
        }
        if (!prepared) {
            throw new InvalidOperationException2("prepareWriteSequence() was not invoked!");
        }

        RenderedImage img = image.getRenderedImage();
        PaletteMetadata metadata = MathUtil.castTo(image.getMetadata(), PaletteMetadata.class);

        // Images with more than one band, samples wider than 8 bits or no IndexColorModel are
        // converted first. The palette code later casts the color model to IndexColorModel.
        if (needsConversion(img)) {
            img = ImageConverter.convert(img);
        }

        Palette pal = buildPalette(img, metadata);

        if (sequenceStarted) {
            writeHeader(img, metadata, pal, writer);
            writePalette(pal, writer);
            writeExtensions(metadata);
            sequenceStarted = false;
        }
        writeImageData(img, metadata, pal, writer);
    }

    /**
     * Ends the data with the trailer and releases the shared stream; a new sequence needs
     * prepareWriteSequence again.
     */
    public void endWriteSequence()
            throws IOException {
        writeTrailer(writer);
        if (writer != null) {
            writer.dispose();
        }
        prepared = false;
    }

    public IIOMetadata getDefaultStreamMetadata(ImageWriteParam param) {
        return null;
    }

    /**
     * Returns an empty PaletteMetadata, with every block null and transparent index -1.
     */
    public IIOMetadata getDefaultImageMetadata(ImageTypeSpecifier imageType,
                                               ImageWriteParam param) {
        return new PaletteMetadata();
    }

    public IIOMetadata convertStreamMetadata(IIOMetadata inData,
                                             ImageWriteParam param) {
        return null;
    }

    public IIOMetadata convertImageMetadata(IIOMetadata inData,
                                            ImageTypeSpecifier imageType,
                                            ImageWriteParam param) {
        return null;
    }

    /**
     * Stream metadata and the write param are ignored. With PaletteMetadata, the parsed file is
     * written back as it was read and the image pixels are not used. Without it, the image is
     * encoded from its pixels into a new stream, which is disposed even when writing fails.
     */
    public void write(IIOMetadata streamMetadata, IIOImage iioimage, ImageWriteParam param) throws IOException {
        if (this.output == null) {
            throw new InvalidOperationException2("output == null!");
        }
        if (iioimage == null) {
            throw new IllegalArgumentException("iioimage == null!");
        }
        if (iioimage.hasRaster()) {
            throw new NotSupportedException("canWriteRasters() == false!");
        }

        RenderedImage img = iioimage.getRenderedImage();
        PaletteMetadata metadata = MathUtil.castTo(iioimage.getMetadata(), PaletteMetadata.class);

        if (metadata != null) {
            metadata.getFileInfo().writeTo(this.output);
            this.output.flush();
        } else {
            if (needsConversion(img)) {
                img = ImageConverter.convert(img);
            }

            Cell2 stream = new Cell2(this.output);

            try {
                Palette pal = buildPalette(img, null);
                writeHeader(img, null, pal, stream);
                writePalette(pal, stream);
                writeImageData(img, null, pal, stream);
                writeTrailer(stream);
            } finally {
                stream.dispose();
            }

        }
    }

    /**
     * Takes the palette from the metadata's parsed file when present; otherwise it reads the
     * IndexColorModel and makes every entry opaque. Either way the palette is then padded to a
     * power of two. The cast relies on the conversion that callers apply when needsConversion is
     * true.
     */
    private Palette buildPalette(RenderedImage th, PaletteMetadata metaData) {
        Palette pal = null;

        if (metaData != null) {
            pal = metaData.getFileInfo().getPalette();
        } else {
            IndexColorModel colorModel = (IndexColorModel) th.getColorModel();
            int[] argbColors = new int[colorModel.getMapSize()];
            for (int i = 0; i < argbColors.length; i++) {
                int r = colorModel.getRed(i);
                int g = colorModel.getGreen(i);
                int b = colorModel.getBlue(i);
                argbColors[i] = Base.toArgb(new Color(r, g, b, 255));
            }
            pal = new ObjectEquality(argbColors);
        }

        PaletteSizer resizedPalette = new PaletteSizer((byte) 0, pal).normalizePalette();

        return resizedPalette.getPalette();
    }

    /**
     * getTransparentPixel returns -1 when there is none, which becomes byte 0xFF; writeImageData
     * checks for -1 separately to set the flag.
     */
    private byte getTransparentIndex(RenderedImage th) {
        IndexColorModel colorModel = (IndexColorModel) th.getColorModel();
        int trInd = colorModel.getTransparentPixel();

        return (byte) trInd;
    }

    /**
     * Normalizing an already padded palette leaves it unchanged, so only the depth matters here:
     * 16 colors give 4 and 2 colors give 2.
     */
    private byte computeBitDepth(Palette pal) {
        PaletteSizer resizedPalette = new PaletteSizer((byte) 0, pal).normalizePalette();
        return resizedPalette.getBitDepth();
    }

    /**
     * Uses the metadata's logical screen descriptor when present. Otherwise it builds one sized to
     * the image, passing the palette's color count and true when a palette exists, or 0 and false
     * without one.
     */
    private void writeHeader(RenderedImage img, PaletteMetadata meta, Palette pal, Cell2 stream) {
        LogicalScreenDescriptor infoBlock = null;

        if (meta != null)
            infoBlock = meta.getFrameInfo();

        if (infoBlock == null) {
            byte packed = 0;

            if (pal == null)
                packed = LogicalScreenDescriptor.computePackedFields(0, false, false, defaultFlag);
            else
                packed = LogicalScreenDescriptor.computePackedFields(pal.getColorCount(), true, false, defaultFlag);

            infoBlock = new LogicalScreenDescriptor(img.getWidth(), img.getHeight(), packed, defaultDisposal, defaultTransparency);
        }

        infoBlock.writeContent(stream);
    }

    /**
     * A null palette writes no color table.
     */
    private void writePalette(Palette pal, Cell2 stream) {
        if (pal != null)
            GifStreamUtils.writeColorTable(stream, pal);
    }

    /**
     * With metadata, writes the parsed control block, if any, and then the parsed image block as
     * stored, ignoring img. Otherwise it builds both blocks from the image, placing the image
     * block at the image's min X and Y with the padded palette and its depth. The BufferedImage
     * cast requires img to be one.
     */
    private void writeImageData(RenderedImage img, PaletteMetadata meta, Palette pal, Cell2 stream) throws IOException {
        if (meta != null) {
            GifImageBlock infoBlock = meta.getImageInfo();
            GraphicsControlBlock controlBlock = infoBlock.getGraphicControl();

            if (controlBlock != null)
                controlBlock.writeBlock(stream.getStream());

            infoBlock.writeBlock(stream.getStream());
        } else {
            byte transparentIndex = getTransparentIndex(img);
            boolean hasTransparency = ((IndexColorModel) img.getColorModel()).getTransparentPixel() != -1;
            // The transparency flag is set only when the colour model has a transparent pixel.
            new GraphicsControlBlock(0, hasTransparency, transparentIndex, false, hasTransparency ? 2 : 0).writeBlock(stream.getStream());

            GifImageBlock infoBlock = new GifImageBlock(img.getMinX(), img.getMinY(), img.getWidth(), img.getHeight(), pal, false, defaultInterlace, computeBitDepth(pal));

            int[] pixels = PixelReader.getPixels((BufferedImage) img);
            infoBlock.setPixels(infoBlock.getIndices(), pixels);
            infoBlock.writeBlock(stream.getStream());
        }
    }

    /**
     * Writes every other parsed block, such as extensions, in stream order. Control and image
     * blocks are skipped, since writeImageData writes those for each frame. Uses the shared
     * sequence stream, so it works only after prepareWriteSequence.
     */
    private void writeExtensions(PaletteMetadata meta) {
        if (meta != null) {
            for (GifBlock block : meta.getFileInfo().getBlocks())
                if (!(block instanceof GraphicsControlBlock) && !(block instanceof GifImageBlock))
                    block.writeBlock(this.writer.getStream());
        }
    }

    /**
     * 0x3B is the GIF trailer byte that ends the data stream.
     */
    private void writeTrailer(Cell2 stream) {
        stream.writeByte((byte) 0x3B);
        stream.setLength(stream.getLength());
    }

    /**
     * True when the image cannot be written directly as an indexed single band of 8 bits or less.
     */
    private boolean needsConversion(RenderedImage image) {
        SampleModel sm = image.getSampleModel();
        ColorModel cm = image.getColorModel();

        // A two-band image, 16-bit samples, or an 8-bit gray image without an IndexColorModel all
        // return true.
        return (sm.getNumBands() != 1 || sm.getSampleSize()[0] > 8 || cm.getComponentSize()[0] > 8
                || !(cm instanceof IndexColorModel));
    }

    /**
     * Clears the sequence flags and the output but does not dispose the shared stream.
     */
    public void reset() {
        prepared = false;
        sequenceStarted = false;
        output = null;
    }

    /**
     * Holds a palette and its bit depth; normalizePalette rewrites both in place and returns this,
     * so calls can be chained.
     */
    private class PaletteSizer {
        private byte bitDepth;
        private Palette palette;

        public PaletteSizer(byte bitDepth, Palette palette) {
            this.bitDepth = bitDepth;
            this.palette = palette;
        }

        public byte getBitDepth() {
            return this.bitDepth;
        }

        public Palette getPalette() {
            return this.palette;
        }

        // Pads the palette to a power-of-two size and computes its bit depth (at least 2, at most 8).
        public PaletteSizer normalizePalette() {
            if (this.palette != null) {
                this.bitDepth = 1;
                // pow2 doubles and bitDepth rises until pow2 reaches the color count: for 5
                // colors, pow2 goes 2, 4, 8 while depth goes 1, 2, 3.
                int pow2 = 2;

                while (pow2 < this.palette.getColorCount()) {
                    pow2 <<= 1;
                    this.bitDepth += 1;
                }

                // More than 256 colors push the depth to 9 or above. It is capped at 8 and the
                // palette is cut to its first 256 colors, so 300 colors end as 256 at depth 8.
                if ((this.bitDepth & 0xFF) > 8) {
                    this.bitDepth = 8;
                    pow2 = 256;
                }

                // A count that is already a power of two keeps the same palette object. Otherwise
                // the colors are copied into a new array of pow2 entries, so 5 colors become 8,
                // and the extra entries hold whatever newArray supplies.
                if (pow2 != this.palette.getColorCount()) {
                    int[] temp = this.palette.getArgbColors();
                    int[] newPal = ArrayHelper.newArray(pow2);
                    System.arraycopy(temp, 0, newPal, 0, Math.min(newPal.length, temp.length));
                    this.palette = new ObjectEquality(newPal);
                }

                // A 2-color palette ends at depth 1 and is raised to 2. An empty palette is padded
                // to 2 entries and also gets depth 2.
                if ((this.bitDepth & 0xFF) < 2)
                    this.bitDepth = 2;
            }
            return this;
        }

    }
}
