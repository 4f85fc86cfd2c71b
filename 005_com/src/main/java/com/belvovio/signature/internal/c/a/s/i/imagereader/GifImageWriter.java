package com.belvovio.signature.internal.c.a.s.i.imagereader;

import com.belvovio.signature.internal.common.framework.system.exceptions.InvalidOperationException;
import com.belvovio.signature.internal.animation.exceptions.NotSupportedException;
import com.belvovio.signature.internal.palette.ArrayOps;
import com.belvovio.signature.internal.c.a.s.i.imaging2.ArgbColors;
import com.belvovio.signature.internal.c.a.s.i.imaging2.IndexedPalette;
import com.belvovio.signature.internal.c.a.s.i.imaging2.OffsetStream;
import com.belvovio.signature.internal.c.a.s.i.decoder.GifHeader;
import com.belvovio.signature.internal.c.a.s.i.decoder.GifIO;
import com.belvovio.signature.internal.c.a.s.i.decoder.PixelHandler;
import com.belvovio.signature.internal.gif.blocks.GifFrame;
import com.belvovio.signature.internal.gif.blocks.GraphicControlExtension;
import com.belvovio.signature.internal.common.framework.system.imaging.metadata.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.contracts.PaletteReader;
import com.belvovio.signature.internal.imageconvert2.RasterPixelConverter;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.IndexColorModel;
import java.awt.image.RenderedImage;
import java.awt.image.SampleModel;
import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.imageio.IIOImage;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageWriterSpi;

/**
 * ImageWriter implementation that writes GIF images.
 */
public class GifImageWriter extends ImageWriter {
    /**
     * These defaults are static, so every writer instance shares them. The shown code only reads
     * them: they feed the packed fields and the header built in writeImageDescriptor when metadata
     * gives no header.
     */
    private static byte colorFlags = 0;

    private static byte disposalMethod = 0;
    private static byte transparentIndex = -1;
    private static boolean interlaced = false;

    /**
     * Set only through setOutput and cleared by reset; both write paths throw while it is null.
     */
    private RandomAccessStream output = null;

    // Flags showing image sequence writing.
    private boolean sequenceStarted = false;
    /**
     * True from prepareWriteSequence until the first frame has written the header, the global
     * color table and the extensions.
     */
    private boolean firstFrame = false;
    /**
     * Created per sequence in prepareWriteSequence; writeExtensions writes through this field, not
     * through a parameter.
     */
    private OffsetStream gifWriter;

    /**
     * Creates an ImageWriter.
     *
     * @param originatingProvider The ImageWriterSpi that is constructing this
     *                            object, or null.
     */
    public GifImageWriter(ImageWriterSpi originatingProvider) {
        super(originatingProvider);
    }

    /**
     * Sets the destination stream. Objects other than a RandomAccessStream
     * are ignored.
     *
     * @param output the RandomAccessStream to use for future writing.
     */
    public void setOutput(Object output) {
        // A null or non-RandomAccessStream argument leaves the previous output in place rather
        // than clearing it.
        if (output != null)
            if (output instanceof RandomAccessStream)
                this.output = (RandomAccessStream) output;
    }

    /**
     * Returns true since this writer supports image sequence writing.
     *
     * @return Returns true since the GIF-format supports this feature.
     */
    public boolean canWriteSequence() {
        return true;
    }

    /**
     * Initiates the writing of a new image sequence to the current output.
     *
     * @param streamMetadata A metadata object containing stream metadata, or
     *                       null.
     * @throws IOException If an error occurs during writing.
     * @see #canWriteSequence()
     */
    public void prepareWriteSequence(IIOMetadata streamMetadata) throws IOException {
        sequenceStarted = true;
        firstFrame = true;
        // The output is not checked here; a missing output is only reported by the first
        // writeToSequence call.
        gifWriter = new OffsetStream(output);
    }

    /**
     * Appends a frame to the currently-being-written image sequence.
     */
    public void writeToSequence(IIOImage image, ImageWriteParam param) throws IOException {
        if (output == null) {
            throw new InvalidOperationException("output == null!");
        }
        if (image == null) {
            throw new IllegalArgumentException("image == null!");
        }
        if (image.hasRaster()) {
            throw new NotSupportedException("canWriteRasters() == false!");
        }
        if (!sequenceStarted) {
            throw new InvalidOperationException("prepareWriteSequence() was not invoked!");
        }

        RenderedImage renderedImage = image.getRenderedImage();
        BmpMetadata imageMetadata = TypeHelper.safeCast(image.getMetadata(), BmpMetadata.class);
        // Images that are not single-band indexed with at most 8 bits per sample
        // are converted to an indexed image first.
        if (needsConversion(renderedImage)) {
            // The cast means a RenderedImage that is not a BufferedImage fails with
            // ClassCastException when it needs conversion.
            renderedImage = convertToIndexed((BufferedImage) renderedImage);
        }

        // The palette is built before the header because the header's packed fields take the
        // palette width.
        PaletteReader palette = createPalette(renderedImage, imageMetadata);

        // Write GIF header, global color table and extensions
        // only at recording of first frame of image sequence.
        if (firstFrame) {
            // The header and global color table are written once per sequence, so every later
            // frame's palette does not reach the global table.
            writeImageDescriptor(renderedImage, imageMetadata, palette, gifWriter);
            writeColorTable(palette, gifWriter);
            // Writing extensions of the metadata except graphics control
            // extension. The latter is written along with the image block.
            writeExtensions(imageMetadata);
            // Reset the frame writing flag.
            firstFrame = false;
        }
        // Write the image block, which includes the graphics control extension.
        writeImageBlock(renderedImage, imageMetadata, palette, gifWriter);
    }

    /**
     * Uses an exact palette when the image has at most 256 distinct ARGB values, and quantizes
     * otherwise. For example, 3 distinct colors give a 3-entry palette in an 8-bit
     * IndexColorModel.
     */
    private RenderedImage convertToIndexed(BufferedImage bufferedImage) {
        int width = bufferedImage.getWidth();
        int height = bufferedImage.getHeight();
        // Add colors
        Set<Integer> colorSet = new LinkedHashSet<Integer>();
        for (int y = 0; y < height; ++y) {
            for (int x = 0; x < width; ++x) {
                colorSet.add(bufferedImage.getRGB(x, y));
            }
        }

        if (colorSet.size() > 256) {
            return OctreeQuantizer.quantize(bufferedImage);
        } else {
            // Create a mapping
            byte[] a = new byte[colorSet.size()];
            byte[] r = new byte[colorSet.size()];
            byte[] g = new byte[colorSet.size()];
            byte[] b = new byte[colorSet.size()];

            int idx = 0;
            for (Integer color : colorSet) {
                // getRGB returns default-sRGB ARGB, so alpha is kept per entry and partly
                // transparent colors survive.
                a[idx] = (byte) ((color >> 24) & 0xff);
                r[idx] = (byte) ((color >> 16) & 0xff);
                g[idx] = (byte) ((color >> 8) & 0xff);
                b[idx] = (byte) ((color >> 0) & 0xff);
                ++idx;
            }

            // Create a color model
            IndexColorModel colorModel = new IndexColorModel(8, colorSet.size(), r, g, b, a);
            // Create new indexed image
            BufferedImage newImage = new BufferedImage(bufferedImage.getWidth(), bufferedImage.getHeight(), BufferedImage.TYPE_BYTE_INDEXED, colorModel);

            for (int y = 0; y < bufferedImage.getHeight(); ++y) {
                for (int x = 0; x < bufferedImage.getWidth(); ++x) {
                    // Every source color is in the palette, so each pixel finds its own entry
                    // instead of a nearest substitute.
                    newImage.setRGB(x, y, bufferedImage.getRGB(x, y));
                }
            }
            return newImage;
        }
    }


    /**
     * Completes the writing of a sequence of images, and performs any
     * necessary cleanup.
     *
     * @throws IOException If an error occurs during writing or output.
     */
    public void endWriteSequence() throws IOException {
        // 0x3B ends the GIF stream. After this, a new sequence needs prepareWriteSequence again to
        // get a fresh gifWriter.
        writeTrailer(gifWriter);
        if (gifWriter != null) gifWriter.dispose();
        // Reset bit to start GIF image sequence from beginning again.
        sequenceStarted = false;
    }


    /**
     * Returns null as this encoder does not support stream metadata.
     */
    public IIOMetadata getDefaultStreamMetadata(ImageWriteParam param) {
        return null;
    }

    /**
     * Returns a new GIF metadata specially made for this encoder.
     */
    public IIOMetadata getDefaultImageMetadata(ImageTypeSpecifier imageType,
                                               ImageWriteParam param) {
        return new BmpMetadata();
    }

    /**
     * Returns null since this encoder does not support stream metadata.
     */
    public IIOMetadata convertStreamMetadata(IIOMetadata inData,
                                             ImageWriteParam param) {
        return null;
    }

    /**
     * Returns null since this encoder does not support metadata conversion.
     */
    public IIOMetadata convertImageMetadata(IIOMetadata inData,
                                            ImageTypeSpecifier imageType,
                                            ImageWriteParam param) {
        return null;
    }

    /**
     * Writes a single image to the current output.
     *
     * @param streamMetadata A metadata object containing stream metadata, or null.
     * @param image          An IIOImage object containing an image, thumbnails, and
     *                       metadata to be written.
     * @param param          An ImageWriteParam, or null to use a default.
     * @throws IOException If an error occurs during writing.
     */
    public void write(IIOMetadata streamMetadata, IIOImage image,
                      ImageWriteParam param) throws IOException {
        if (output == null) {
            throw new InvalidOperationException("output == null!");
        }
        if (image == null) {
            throw new IllegalArgumentException("iioimage == null!");
        }
        if (image.hasRaster()) {
            throw new NotSupportedException("canWriteRasters() == false!");
        }

        RenderedImage renderedImage = image.getRenderedImage();
        BmpMetadata imageMetadata = TypeHelper.safeCast(image.getMetadata(), BmpMetadata.class);

        // With metadata, its stored image info is saved as is, and the pixels of the rendered
        // image are not encoded.
        if (imageMetadata != null) {
            // if input metadata is presented, the image info it holds is written as is
            imageMetadata.getImageInfo().save(output);
            output.flush();
        } else {
            // no metadata: encode the image first
            if (needsConversion(renderedImage)) {
                // This path goes straight to the quantizer, not to convertToIndexed, even when the
                // image has 256 colors or fewer.
                renderedImage = OctreeQuantizer.quantize(renderedImage);
            }

            // This local stream shadows the sequence field, and the finally block disposes it even
            // when encoding throws.
            OffsetStream gifWriter = new OffsetStream(output);
            try {
                // Write GIF header, global color table, graphic control
                // extension and image block (frame).
                PaletteReader palette = createPalette(renderedImage, null);
                writeImageDescriptor(renderedImage, null, palette, gifWriter);
                writeColorTable(palette, gifWriter);
                writeImageBlock(renderedImage, null, palette, gifWriter);
                writeTrailer(gifWriter);
            } finally {
                gifWriter.dispose();
            }
        }
    }

    private PaletteReader createPalette(RenderedImage renderedImage, BmpMetadata imageMetadata) {
        ColorTableSizer colorTable = null;

        PaletteReader palette;
        if (imageMetadata != null) {
            palette = imageMetadata.getImageInfo().getPalette5();
        } else {
            // The cast relies on needsConversion having forced an IndexColorModel.
            IndexColorModel cm = (IndexColorModel) renderedImage.getColorModel();
            int[] colors = new int[cm.getMapSize()];

            for (int i = 0; i < colors.length; i++) {
                int a = cm.getAlpha(i);
                int r = cm.getRed(i);
                int g = cm.getGreen(i);
                int b = cm.getBlue(i);

                Color color = new Color(r, g, b, a);
                colors[i] = ArgbColors.toArgb(color);
            }

            palette = new IndexedPalette(colors);
        }

        // Rounds the palette up to a power of two. For example, 5 colors give 8 entries, and the
        // last 3 are zero.
        colorTable = new ColorTableSizer((byte) 0, palette);
        return colorTable.normalizePalette().getPalette();
    }

    // Get transparent pixel index from index color model.
    private byte getTransparentIndex(RenderedImage renderedImage) {
        IndexColorModel icm = (IndexColorModel) renderedImage.getColorModel();
        // getTransparentPixel is -1 when the model has no transparent entry, and that -1 survives
        // the byte cast.
        return (byte) icm.getTransparentPixel();
    }

    private byte computeBitDepth(PaletteReader palette) {
        // Same sizing rule as createPalette. For example, width 5 gives 3, and width 1 is raised
        // to 2.
        return new ColorTableSizer((byte) 0, palette).normalizePalette().getBitDepth();
    }

    // Writes GIF header.
    private void writeImageDescriptor(RenderedImage renderedImage,
                                      BmpMetadata imageMetadata,
                                      PaletteReader palette,
                                      OffsetStream gifWriter) {
        // If metadata exists, then take the header from it.
        GifHeader header = null;
        if (imageMetadata != null) {
            header = imageMetadata.getDimensions();
        }
        // Use default setting if the header is not presented.
        if (header == null) {
            byte packed;
            if (palette == null) {
                // Without a palette, the packed fields announce no global color table and size 0.
                packed = GifHeader.buildPackedFields(0, false, false, colorFlags);
            } else {
                int bpp = palette.getWidth();
                packed = GifHeader.buildPackedFields(bpp, true, false, colorFlags);
            }
            // The fallback header takes the static transparentIndex (-1) and disposalMethod (0),
            // not values from the image.
            header = new GifHeader(renderedImage.getWidth(), renderedImage.getHeight(), packed, transparentIndex, disposalMethod);
        }
        header.writeTo(gifWriter);
    }

    // Writes global color table block.
    private void writeColorTable(PaletteReader palette, OffsetStream gifWriter) {
        if (palette != null) {
            GifIO.writePalette(gifWriter, palette);
        }
    }


    // Writes graphic control extension (if it's present) and image block (frame).
    private void writeImageBlock(RenderedImage renderedImage, BmpMetadata imageMetadata, PaletteReader palette, OffsetStream gifWriter) throws IOException {
        GifFrame imageBlock;
        if (imageMetadata != null) {
            imageBlock = imageMetadata.getFrame();
            GraphicControlExtension graphicsExt = imageBlock.getGraphicControl();
            if (graphicsExt != null) {
                // A graphic control extension has to come before the image block it applies to, so
                // the order of these two writes matters.
                graphicsExt.write(gifWriter.getBaseStream());
            }
            imageBlock.write(gifWriter.getBaseStream());
        } else {
            byte transparentIndex = getTransparentIndex(renderedImage);
            boolean hasTransparency = ((IndexColorModel) renderedImage.getColorModel()).getTransparentPixel() != -1;

            // The transparency flag is set whenever the color model reports an index other than
            // -1.
            GraphicControlExtension graphicsExt = new GraphicControlExtension(
                    0,
                    hasTransparency,
                    transparentIndex,
                    false,
                    hasTransparency ? 2 : 0);

            graphicsExt.write(gifWriter.getBaseStream());

            imageBlock = new GifFrame(
                    renderedImage.getMinX(),
                    renderedImage.getMinY(),
                    renderedImage.getWidth(),
                    renderedImage.getHeight(),
                    palette,
                    false,
                    interlaced,
                    computeBitDepth(palette));

            // Both conversion paths produce a BufferedImage; an indexed image passed in directly
            // must be one too.
            int[] pixels = RasterPixelConverter.toArgbPixels((BufferedImage) renderedImage);

            imageBlock.selectPalette(imageBlock.getBounds(), pixels);
            imageBlock.write(gifWriter.getBaseStream());
        }
    }


    // Writes the blocks from the collection of extensions of the metadata.
    private void writeExtensions(BmpMetadata imageMetadata) {
        if (imageMetadata != null) {
            // Graphic control extensions and frames are skipped here because writeImageBlock
            // writes them next to each frame.
            for (PixelHandler currExtension : imageMetadata.getImageInfo().getBlocks()) {
                // Graphic control extensions and image blocks are written along with the image block.
                if (!(currExtension instanceof GraphicControlExtension || currExtension instanceof GifFrame)) {
                    currExtension.write(gifWriter.getBaseStream());
                }
            }
        }
    }

    // Writes GIF image trailer inside output stream.
    private void writeTrailer(OffsetStream gifWriter) {
        gifWriter.writeByte((byte) 0x3B); // GIF file terminator.
        // Cuts the stream off at the trailer, so bytes left from longer earlier content are
        // dropped.
        gifWriter.setLength(gifWriter.getPosition());
    }

    private boolean needsConversion(RenderedImage renderedImage) {
        ColorModel model = renderedImage.getColorModel();
        SampleModel model2 = renderedImage.getSampleModel();

        // Only single-band, at most 8-bit, IndexColorModel images pass unchanged. For example,
        // TYPE_BYTE_INDEXED and TYPE_BYTE_BINARY pass, while TYPE_INT_ARGB (4 bands) is converted.
        boolean requireConversion =
                model2.getNumBands() != 1 ||
                        model2.getSampleSize()[0] > 8 ||
                        model.getComponentSize()[0] > 8 ||
                        !(model instanceof IndexColorModel);

        return requireConversion;
    }

    /**
     * Resets the sequence flags and the output.
     */
    public void reset() {
        sequenceStarted = false;
        firstFrame = false;
        output = null;
    }

    /**
     * GIF color table sizing with normalizing data local class.
     */
    private class ColorTableSizer {

        private byte bitDepth;
        private PaletteReader palette;


        public ColorTableSizer(byte bitDepth, PaletteReader palette) {
            this.bitDepth = bitDepth;
            this.palette = palette;
        }

        public byte getBitDepth() {
            return bitDepth;
        }

        public PaletteReader getPalette() {
            return palette;
        }

        /// <summary>
        /// Normalizes the palette size and sets the bit depth.
        /// Valid numbers of colors are 2, 4, 8, 16, 32, 64, 128 and 256.
        /// Numbers of colors between the valid numbers will create an empty space end of the palette.
        /// Numbers above 256 will be truncated to 256.
        /// </summary>
        public ColorTableSizer normalizePalette() {
            // A null palette leaves bitDepth unchanged. Width 5 gives cnt 8 and bitDepth 3. Width
            // 300 first reaches cnt 512 and depth 9, which are clipped to 256 and 8, and the
            // palette keeps its first 256 entries.
            if (palette != null) {
                bitDepth = 1;
                int cnt = 2; //normal bits
                while (cnt < palette.getWidth()) {
                    cnt <<= 1;
                    bitDepth++;
                }

                //clip bit depth for GIF image
                if ((bitDepth & 0xff) > (byte) 8) {
                    bitDepth = 8;
                    cnt = 256;
                }

                //get a normal count
                if (cnt != palette.getWidth()) {
                    int[] cmp = palette.getLengths();
                    int[] old = ArrayOps.newIntArray(cnt);
                    // Copies what fits; the rest of the new array stays zero. A width of 0 gives
                    // two zero entries.
                    System.arraycopy(cmp, 0, old, 0, Math.min(old.length, cmp.length));
                    palette = new IndexedPalette(old);
                }

                // Only the depth is raised: widths 1 and 2 keep a 2-entry palette while bitDepth
                // reports 2.
                if ((bitDepth & 0xff) < (byte) 2) {
                    bitDepth = 2; //GIF requires a color table of at least 2 (0 and 1)
                }
            }
            return this;
        }


    }
}
