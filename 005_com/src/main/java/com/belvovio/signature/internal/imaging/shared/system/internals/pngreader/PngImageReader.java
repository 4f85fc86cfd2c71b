/*
 * Decodes a single PNG image for Java Image I/O. On first access the whole input stream is copied
 * into memory and parsed by ImageInfo, and its metadata adapter and a convert-to-ARGB flag are
 * cached until setInput is called again. getImageTypes checks the colour type and bit depth, then
 * offers either native layouts or ARGB layouts depending on that flag. read allocates a
 * destination from those types, fills it with a PixelRenderer chosen per colour type, and rewraps
 * it with dpi, bits-per-pixel and pixel-format properties.
 */
package com.belvovio.signature.internal.imaging.shared.system.internals.pngreader;

import com.belvovio.signature.internal.imaging.shared.system.ex.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.imaging.shared.system.ex.InvalidOperationException;
import com.belvovio.signature.internal.imageio.colormodel.ImageTypeSpecifiers;
import com.belvovio.signature.internal.pixeldecoder.Bgr24Decoder;
import com.belvovio.signature.internal.pixeldecoder.Bgr24ToArgbDecoder;
import com.belvovio.signature.internal.pixeldecoder.Bgra32Decoder;
import com.belvovio.signature.internal.pixeldecoder.DirectCopyRenderer;
import com.belvovio.signature.internal.pixeldecoder.GrayAlphaDecoder;
import com.belvovio.signature.internal.pixeldecoder.GrayAlphaRenderer;
import com.belvovio.signature.internal.pixeldecoder.GrayPaletteDecoder;
import com.belvovio.signature.internal.pixeldecoder.IndexedDecoder;
import com.belvovio.signature.internal.pixeldecoder.PaletteRenderer;
import com.belvovio.signature.internal.pixeldecoder.PixelRenderer;
import com.belvovio.signature.internal.pixeldecoder.RgbColorKeyDecoder;
import com.belvovio.signature.internal.imaging.shared.system.internals.metadata.PngMetadataAdapter;
import com.belvovio.signature.internal.png2.ImageInfo;
import com.belvovio.signature.internal.png2.PngException;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.imageio.IIOException;
import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.stream.ImageInputStream;

public class PngImageReader extends ImageReader {
    /**
     * Set once readHeader has parsed the current input; setInput clears it so the next query
     * parses the new source.
     */
    private boolean headerRead = false;
    /**
     * Parsed header and image data for the current input; handed to each PixelRenderer and
     * released after decoding.
     */
    private ImageInfo decoder = null;
    private PngMetadataAdapter metadata = null;
    /**
     * Cached result of determineConversion; when true only ARGB destination types are offered and
     * converting renderers are chosen.
     */
    private boolean convertToRgb = false;

    public PngImageReader(ImageReaderSpi originatingProvider) {
        super(originatingProvider);
    }

    @Override
    public void setInput(Object input, boolean seekForwardOnly, boolean ignoreMetadata) {
        // Both flags are dropped, so metadata is always built by readHeader.
        setInput(input);
    }

    @Override
    public void setInput(Object input) {
        this.input = input;
        this.headerRead = false;
    }

    /**
     * Parses the input once per setInput, in a fixed order: parse before setLenient and
     * createMetadata, and determineConversion last because it reads both decoder.header and
     * metadata.
     */
    private void readHeader() {
        if (!headerRead) {
            checkInputSet();
            // Buffers the entire ImageInputStream in memory; copyToByteStream restores the
            // stream's position afterwards.
            decoder = new ImageInfo(copyToByteStream((ImageInputStream) input), "pnginput");
            decoder.parse();
            decoder.setLenient(true);
            metadata = decoder.createMetadata();
            convertToRgb = determineConversion();
            this.headerRead = true;
        }
    }

    /**
     * Decides whether pixels must be expanded to ARGB. More than 32 bits per pixel always
     * converts. Truecolour with alpha otherwise never converts, even with transparency data.
     * Greyscale converts unless it has 1 bit per pixel, indexed converts at bit depth 2, and
     * greyscale with alpha always converts. Anything left converts only when transparency metadata
     * exists, so an 8-bit indexed image keeps its palette unless it also has transparency.
     */
    private boolean determineConversion() {
        if (decoder.header.bitsPerPixel > 32) {
            return true;
        }

        switch (metadata.getHeader().colorType()) {
            case 0: // greyscale
                if (decoder.header.bitsPerPixel != 1) {
                    return true;
                }
                break;
            case 3: // indexed-colour
                if (metadata.getHeader().bitDepth() == 2) {
                    return true;
                }
                break;
            case 4: // greyscale with alpha
                return true;
            case 6: // truecolour with alpha
                return false;
            default:
                break;
        }

        if (metadata.getTransparency() != null) {
            return true;
        }

        return false;
    }

    @Override
    public int getNumImages(boolean allowSearch) throws IOException {
        // The count is fixed at one without reading the stream; only the input must be set.
        checkInputSet();
        return 1;
    }

    @Override
    public int getWidth(int imageIndex) throws IOException {
        checkImageIndex(imageIndex);
        // Size comes from the parsed header, so the first size query triggers the full stream copy
        // and parse.
        readHeader();
        return metadata.getHeader().width();
    }

    @Override
    public int getHeight(int imageIndex) throws IOException {
        checkImageIndex(imageIndex);
        readHeader();
        return metadata.getHeader().height();
    }

    /**
     * Throws ArgumentOutOfRangeException for any colour type or bit depth outside the PNG set.
     * ImageReader.getDestination uses the first listed type when the read param names none, so
     * list order decides the default destination.
     */
    @Override
    public Iterator<ImageTypeSpecifier> getImageTypes(int imageIndex) throws IOException {
        checkImageIndex(imageIndex);
        readHeader();
        int bits = metadata.getHeader().bitDepth();
        int type = metadata.getHeader().colorType();
        List l = new ArrayList<ImageTypeSpecifier>(1);
        switch (type) {
            case 0: // greyscale
                addGrayscaleTypes(l, bits);
                break;

            case 4: // greyscale with alpha
                addGrayAlphaTypes(l, bits);
                break;

            case 3: // indexed-colour
                addIndexedTypes(l, bits);
                break;

            case 2: // truecolour
                addRgbTypes(l, bits);
                break;

            case 6: // truecolour with alpha
                addRgbaTypes(l, bits);
                break;

            default:
                throw new ArgumentOutOfRangeException("PNG image type should be on of (0 - Greyscale, 2 - Truecolour, 3 - Indexed-colour, 4 - Greyscale with alpha, 6 - Truecolour with alpha) but got " + type);
        }

        return l.iterator();
    }

    private void addGrayscaleTypes(List<ImageTypeSpecifier> l, int bits) {
        switch (bits) {
            case 1:
            case 2:
            case 4:
            case 8:
            case 16:
                break;

            default:
                throw new ArgumentOutOfRangeException("BitDepth for Greyscale PNG image should be one of (1, 2, 4, 8, 16) but got " + bits);
        }
        // convertToRgb is false here only for 1 bit per pixel without transparency, so the gray
        // indexed type is offered only then.
        if (convertToRgb) {
            addDefaultTypes(l);
        } else {
            l.add(ImageTypeSpecifiers.createGrayIndexed(bits));
        }
    }

    private void addGrayAlphaTypes(List<ImageTypeSpecifier> l, int bits) {
        switch (bits) {
            case 8:
            case 16:
                break;

            default:
                throw new ArgumentOutOfRangeException("BitDepth for Greyscale with alpha PNG image should be one of (8, 16) but got " + bits);
        }
        addDefaultTypes(l);
    }

    private void addIndexedTypes(List<ImageTypeSpecifier> l, int bits) {
        switch (bits) {
            case 1:
            case 2:
            case 4:
            case 8:
                break;

            default:
                throw new ArgumentOutOfRangeException("BitDepth for Indexed-colour PNG image should be one of (1, 2, 4, 8) but got " + bits);
        }
        // Keeps the palette as an indexed model built from its three colour channels; bit depth 2
        // or transparency goes through ARGB instead.
        if (convertToRgb) {
            addDefaultTypes(l);
        } else {
            l.add(ImageTypeSpecifiers.createIndexedSpecifier(
                    bits,
                    metadata.getPalette().getChannels()[0],
                    metadata.getPalette().getChannels()[1],
                    metadata.getPalette().getChannels()[2]));
        }
    }

    private void addRgbTypes(List<ImageTypeSpecifier> l, int bits) {
        switch (bits) {
            case 8:
            case 16:
                break;

            default:
                throw new ArgumentOutOfRangeException("BitDepth for Truecolour PNG image should be one of (8, 16) but got " + bits);
        }

        if (convertToRgb) {
            addDefaultTypes(l);
        } else {
            // TYPE_3BYTE_BGR is listed first, so it is the default destination for unconverted
            // truecolour.
            l.add(ImageTypeSpecifier.createFromBufferedImageType(BufferedImage.TYPE_3BYTE_BGR));
            l.add(ImageTypeSpecifier.createFromBufferedImageType(BufferedImage.TYPE_INT_RGB));
            l.add(ImageTypeSpecifier.createFromBufferedImageType(BufferedImage.TYPE_INT_BGR));
        }
    }

    private void addRgbaTypes(List<ImageTypeSpecifier> l, int bits) {
        switch (bits) {
            case 8:
            case 16:
                break;

            default:
                throw new ArgumentOutOfRangeException("BitDepth for Truecolour with alpha PNG image should be one of (8, 16) but got " + bits);
        }
        addDefaultTypes(l);
    }

    /**
     * ABGR bytes come first, so that is the default destination whenever conversion applies and
     * the param names no type.
     */
    private void addDefaultTypes(List<ImageTypeSpecifier> l) {
        l.add(ImageTypeSpecifier.createFromBufferedImageType(BufferedImage.TYPE_4BYTE_ABGR));
        l.add(ImageTypeSpecifier.createFromBufferedImageType(BufferedImage.TYPE_INT_ARGB));
    }

    @Override
    public IIOMetadata getStreamMetadata() throws IOException {
        return null;
    }

    @Override
    public IIOMetadata getImageMetadata(int imageIndex) throws IIOException {
        checkImageIndex(imageIndex);
        readHeader();
        return metadata;
    }

    @Override
    public BufferedImage read(int imageIndex, ImageReadParam param) throws IOException {
        checkImageIndex(imageIndex);
        return attachMetadata(decodeImage(param), imageIndex);
    }

    /**
     * Allocates the destination from param and the advertised types, then renders rows into it. A
     * PngException is swallowed, so corrupt or truncated data yields a partly filled image instead
     * of an error.
     */
    private BufferedImage decodeImage(ImageReadParam param) throws IOException {
        readHeader();
        int w = decoder.header.width, h = decoder.header.height;
        BufferedImage bi = getDestination(param, getImageTypes(0), w, h);

        try {
            // This local shadows the field only inside the try; the release below acts on the
            // ImageInfo field after success or a PngException.
            PixelRenderer decoder = createRowDecoder(metadata.getHeader().colorType(), bi);
            decoder.renderImage();
        } catch (PngException e) {
            // decoding errors are ignored; the partly decoded image is returned
        }
        decoder.release();
        return bi;
    }

    /**
     * For truecolour and truecolour with alpha, more than 32 bits per pixel selects a dedicated
     * renderer before convertToRgb is consulted. For greyscale the choice depends only on 1 bit
     * per pixel versus any other size.
     */
    private PixelRenderer createRowDecoder(int colorModel, BufferedImage bufferedImage) {
        switch (colorModel) {
            case 0: // greyscale
                if (decoder.header.bitsPerPixel == 1) {
                    return new GrayPaletteDecoder(decoder, bufferedImage);
                }
                return new GrayAlphaDecoder(decoder, bufferedImage);

            case 3: // indexed-colour
                return convertToRgb ? new PaletteRenderer(decoder, bufferedImage) : new DirectCopyRenderer(decoder, bufferedImage);

            case 2: // truecolour
                if (decoder.header.bitsPerPixel > 32) {
                    return new RgbColorKeyDecoder(decoder, bufferedImage);
                }
                return convertToRgb ? new Bgr24ToArgbDecoder(decoder, bufferedImage) : new Bgr24Decoder(decoder, bufferedImage);

            case 4: // greyscale with alpha
                return new GrayAlphaRenderer(decoder, bufferedImage);

            case 6: // truecolour with alpha
                return decoder.header.bitsPerPixel > 32 ? new IndexedDecoder(decoder, bufferedImage) : new Bgra32Decoder(decoder, bufferedImage);
        }
        throw new ArgumentOutOfRangeException("colorModel", "should be Gray(0), GrayAlpha(4), Palette(3), Rgb(2), Rgba(6)");
    }

    /**
     * Builds the property table that PngImageWriter reads back. dpiX and dpiY are stored as floats
     * only when both resolutions are positive. Converted images replace the header's bitspPixel
     * with 32 and add a fixed pixelFormat code.
     */
    private BufferedImage attachMetadata(BufferedImage bi, int imageIndex) throws IIOException {
        Hashtable p = new Hashtable();
        int bitspPixel = decoder.header.bitsPerPixel;
        double[] dpi = metadata.getDpi();
        if (dpi[0] > 0 && dpi[1] > 0) {
            p.put("dpiX", (float) dpi[0]);
            p.put("dpiY", (float) dpi[1]);
        }
        p.put("bitspPixel", bitspPixel);
        if (convertToRgb) {
            p.put("pixelFormat", 2498570);
            p.put("bitspPixel", 32);
        }

        return new BufferedImage(bi.getColorModel(), bi.getRaster(), bi.isAlphaPremultiplied(), p);
    }

    private void checkInputSet() {
        if (input == null) {
            throw new InvalidOperationException("No input source set!");
        }
    }

    private void checkImageIndex(int imageIndex) {
        // Only index 0 exists, matching getNumImages.
        if (imageIndex != 0) {
            throw new IndexOutOfBoundsException("imageIndex != 0!");
        }
    }

    /**
     * Reads in 1024-byte chunks until read returns -1, then resets to the mark so the caller's
     * stream position is unchanged. Returns null for a null stream or on any IOException.
     */
    private static InputStream copyToByteStream(ImageInputStream imageStream) {
        try {
            InputStream inputStream;
            ByteArrayOutputStream memory = new ByteArrayOutputStream();
            byte[] tmp = new byte[1024];
            int read;
            if (imageStream == null) {
                return null;
            }
            imageStream.mark();
            while ((read = imageStream.read(tmp)) > -1) {
                memory.write(tmp, 0, read);
            }
            memory.flush();
            inputStream = new ByteArrayInputStream(memory.toByteArray());

            imageStream.reset();
            return inputStream;
        } catch (IOException e) {
            return null;
        }
    }
}
