/*
 * Decodes JPEG 2000 data into packed 32-bit ARGB pixels, one rectangle at a time, for the imaging
 * engine's partial pixel loading. loadPartialArgb32Pixels passes the requested rectangle to
 * PartialProcessing together with a RectangleDecoder, whose process method handles one given
 * rectangle. For each rectangle it rewinds the source stream held by the Jpeg2000Image, rereads
 * the header, decodes only that area and settles the colour space. It then fills an ARGB buffer
 * through an RGB, CMYK or grey path, applying an embedded ICC profile when one is valid, and hands
 * the buffer to the caller's PartialArgb32PixelLoader. A decoding time limit from the load options
 * is checked between stages. Raw data loading is not supported.
 */
package com.belvovio.signature.internal.jpeg2000.decoder;

import com.belvovio.signature.internal.imaging.engine.core.LoadOptions;
import com.belvovio.signature.internal.imaging.engine.core.PartialArgb32PixelLoader;
import com.belvovio.signature.internal.imaging.engine.core.PartialRawDataLoader;
import com.belvovio.signature.internal.imaging.engine.core.PixelLoaderBase;
import com.belvovio.signature.internal.imaging.engine.core.Point;
import com.belvovio.signature.internal.imaging.engine.core.RasterImageLoader;
import com.belvovio.signature.internal.drawing.RawDataSettings;
import com.belvovio.signature.internal.imaging.engine.core.Rectangle;
import com.belvovio.signature.internal.imaging.engine.core.coreexceptions.imageformats.ImageLoadException;
import com.belvovio.signature.internal.imaging.engine.core.fileformats.jpeg2000.Jpeg2000Image;
import com.belvovio.signature.internal.imaging.engine.core.imageloadoptions.Jpeg2000LoadOptions;
import com.belvovio.signature.internal.imaging.engine.core.internal.Exceptions.ArgumentNullException;
import com.belvovio.signature.internal.imaging.engine.core.internal.Exceptions.NotImplementedException;
import com.belvovio.signature.internal.imaging.engine.core.internal.color.IccColorConverter;
import com.belvovio.signature.internal.imaging.engine.core.internal.iccconverters.CmykIccColorConverter;
import com.belvovio.signature.internal.imaging.engine.core.internal.iccconverters.RgbIccColorConverter;
import com.belvovio.signature.internal.imaging.engine.core.internal.icc.profile.IccProfile;
import com.belvovio.signature.internal.imaging.engine.core.internal.jpeg2000codec.CodecStream;
import com.belvovio.signature.internal.imaging.engine.core.internal.jpeg2000codec.DecodeParameters;
import com.belvovio.signature.internal.imaging.engine.core.internal.jpeg2000codec.DecodedImage;
import com.belvovio.signature.internal.imaging.engine.core.internal.jpeg2000errors.Jpeg2000DecodingException;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ArrayAllocator;
import com.belvovio.signature.internal.imaging.engine.core.internal.processing.PartialProcessing;
import com.belvovio.signature.internal.imaging.engine.core.internal.processing.RectangleProcessor;
import com.belvovio.signature.internal.imaging.engine.core.internal.streams.StreamAdapter;
import com.belvovio.signature.internal.imaging.engine.core.internal.time.DateTime;
import com.belvovio.signature.internal.imaging.engine.core.system.collections.Generic.GenericList;
import com.belvovio.signature.internal.system.io.MemoryStream;
import com.belvovio.signature.internal.imaging.engine.core.system.io.Stream;

/**
 * setJpeg2000Image must be called before any pixels are loaded, because RectangleDecoder.process
 * dereferences that image at once. setLoadOptions is optional.
 */
public class Jpeg2000RasterImage extends PixelLoaderBase implements RasterImageLoader {

    /**
     * Passed to each RectangleDecoder, which replaces its own reference with a freshly read header
     * on every process call.
     */
    private DecodedImage decodedImage;
    private Jpeg2000Image jpeg2000Image;
    /**
     * Every RectangleDecoder built by this loader takes its DecodeParameters from this reader and
     * writes the region bounds into them.
     */
    private Jpeg2000Reader reader;
    private CodecStream codecStream;
    /**
     * May remain null; the timeout then falls back to the default maximum, and ICC conversion
     * receives null options.
     */
    private Jpeg2000LoadOptions loadOptions;

    public Jpeg2000RasterImage(DecodedImage image, CodecStream ioStream, Jpeg2000Reader imageReader) {
        codecStream = ioStream;
        reader = imageReader;
        setDecodedImage(image);
    }

    private void setDecodedImage(DecodedImage image) {
        decodedImage = image;
    }

    /**
     * Returns only what setJpeg2000Image stored; it is null until that setter runs.
     */
    public Jpeg2000Image getJpeg2000Image() {
        return jpeg2000Image;
    }

    public void setJpeg2000Image(Jpeg2000Image image) {
        jpeg2000Image = image;
    }

    /**
     * Always false, so callers must use ARGB loading; getRawDataSettings and loadRawData both
     * throw NotImplementedException.
     */
    @Override
    public boolean isRawDataAvailable() {
        return false;
    }

    @Override
    public RawDataSettings getRawDataSettings() {
        throw new NotImplementedException();
    }

    public void setLoadOptions(Jpeg2000LoadOptions options) {
        loadOptions = options;
    }

    /**
     * The decoder is given the current image, header, streams, reader and options, so all of them
     * must be set before this call.
     */
    @Override
    public void loadPartialArgb32Pixels(Rectangle rectangle, PartialArgb32PixelLoader loader) {
        PartialProcessing.processInParts(rectangle, new RectangleDecoder(getJpeg2000Image(), decodedImage, codecStream, reader, loadOptions, rectangle, loader));
    }

    @Override
    public void loadRawData(Rectangle rectangle, RawDataSettings settings, PartialRawDataLoader rawDataLoader) {
        throw new NotImplementedException();
    }

    /**
     * Decodes any rectangle it is given, clipped to the originally requested bounds, and delivers
     * the resulting ARGB pixels to the caller's loader.
     */
    private static class RectangleDecoder implements RectangleProcessor {

        private Jpeg2000Image jpeg2000Image;
        private DecodedImage decodedImage;
        private CodecStream codecStream;
        private Jpeg2000Reader reader;
        private Jpeg2000LoadOptions loadOptions;
        /**
         * Holds the whole rectangle requested from loadPartialArgb32Pixels; each part is clipped
         * to it, and comparing it with the part decides whether a decode area is set.
         */
        private final Rectangle bounds = new Rectangle();
        private final PartialArgb32PixelLoader pixelLoader;

        public RectangleDecoder(Jpeg2000Image image, DecodedImage decoded, CodecStream inputStream, Jpeg2000Reader imageReader, Jpeg2000LoadOptions options, Rectangle rectangle, PartialArgb32PixelLoader loader) {
            jpeg2000Image = image;
            decodedImage = decoded;
            codecStream = inputStream;
            reader = imageReader;
            rectangle.copyTo(bounds);
            pixelLoader = loader;
            loadOptions = options;
        }

        /**
         * Runs a complete header-read, decode and convert cycle for every call, so parts never
         * share partially decoded state.
         */
        @Override
        public void process(Rectangle rectangle) {
            try {
                // The start time is stored first, so checkTimeout and the catch block below
                // measure the time spent on this part only.
                jpeg2000Image.setDecodingStartTime(DateTime.getNow());
                // For example, bounds (0,0,100,100) and a part at (90,90) sized 20x20 give a 10x10
                // area at (90,90); parts lying wholly outside the bounds produce nothing.
                Rectangle area = Rectangle.intersect(bounds.copy(), rectangle.copy()).copy();
                if (area.isEmpty()) {
                    return;
                }
                decodedImage = new DecodedImage();
                // Rewinding lets the header be read again from the start of the data for each
                // part.
                jpeg2000Image.getDataStreamContainer().getStream().seek(0, 0);
                Stream stream = new StreamAdapter(jpeg2000Image.getDataStreamContainer().getStream());
                try {
                    codecStream = new CodecStream(stream, 1048576L);
                    Jpeg2000Reader fileReader = new Jpeg2000Reader(stream);
                    // One-element arrays act as out parameters for the decoder calls; the element
                    // is read back after each call.
                    DecodedImage[] imageHolder = {decodedImage};
                    boolean headerFailed = !fileReader.getDecoder().readHeader(codecStream, fileReader.getDecoder().getCodec(), imageHolder);
                    decodedImage = imageHolder[0];
                    if (headerFailed) {
                        throw new Jpeg2000DecodingException("ERROR : failed to read the header");
                    }
                    // X1 and Y1 are exclusive ends: left 90 with width 10 gives X0 90 and X1 100.
                    DecodeParameters parameters = reader.getDecodeParameters();
                    int left = area.getLeft();
                    int height = area.getHeight();
                    int top = area.getTop();
                    int width = area.getWidth();
                    parameters.setX0(left);
                    parameters.setY0(top);
                    parameters.setX1(left + width);
                    parameters.setY1(top + height);
                    DecodedImage current = decodedImage;
                    // A decode area is set only when the part differs from the full bounds;
                    // otherwise the whole image is decoded.
                    if (!bounds.equals(rectangle)) {
                        fileReader.getDecoder().setDecodeArea(fileReader.getDecoder().getCodec(), current, parameters.getX0(), parameters.getY0(), parameters.getX1(), parameters.getY1());
                    }
                    // Checked before the costly decode, so time already spent on the header can
                    // stop the work early.
                    checkTimeout(jpeg2000Image);
                    DecodedImage[] decodeHolder = {current};
                    boolean decodeFailed = !fileReader.getDecoder().decode(fileReader.getDecoder().getCodec(), codecStream, decodeHolder);
                    DecodedImage decodedResult = decodeHolder[0];
                    if (decodeFailed) {
                        throw new Jpeg2000DecodingException("ERROR : failed to decode image");
                    }
                    // Decoding is finished in order: completeDecoding, a timeout check, then
                    // endDecompress on the same codec and stream.
                    fileReader.getDecoder().completeDecoding();
                    checkTimeout(jpeg2000Image);
                    fileReader.getDecoder().endDecompress(fileReader.getDecoder().getCodec(), codecStream);
                    GenericList components = decodedImage.getComponents();
                    // Derive the color space from the component layout when it is not known
                    if (decodedImage.getColorSpace() != 3 && (((long) decodedImage.getComponentCount()) & 0xffffffffL) == 3
                            && (((long) components.get_Item(0).getDx()) & 0xffffffffL) == (((long) components.get_Item(0).getDy()) & 0xffffffffL)
                            && (((long) components.get_Item(1).getDx()) & 0xffffffffL) != 1) {
                        // Applies when the space is not already 3, there are exactly three
                        // components, the first has equal dx and dy, and the second has a dx other
                        // than 1. Value 3 then triggers convertSyccToRgb below. The long-and-mask
                        // form compares the counts as unsigned 32-bit values.
                        decodedImage.setColorSpace(3);
                    } else if ((((long) decodedImage.getComponentCount()) & 0xffffffffL) <= 2) {
                        // One or two components get value 2; these images go through the grey path
                        // further down.
                        decodedImage.setColorSpace(2);
                    } else if ((((long) decodedImage.getComponentCount()) & 0xffffffffL) >= 4 && decodedImage.getColorSpace() == -1) {
                        // Four or more components with an unset (-1) space get value 5, which the
                        // RGB/CMYK choice below treats as CMYK when no valid ICC profile is used.
                        decodedImage.setColorSpace(5);
                    }
                    // Conversion runs before pixel extraction, so the RGB path reads the converted
                    // planes.
                    if (decodedImage.getColorSpace() == 3) {
                        decodedImage.convertSyccToRgb();
                    }
                    MemoryStream iccStream = null;
                    boolean iccProfileValid = false;
                    boolean isCmykImage = false;
                    boolean isRgbImage = false;
                    // A profile counts as valid only if a trial one-pixel conversion succeeds, and
                    // its RGB and CMYK flags are read only in that case.
                    if (decodedImage.getIccProfile() != null) {
                        iccStream = new MemoryStream(decodedImage.getIccProfile());
                        iccProfileValid = isIccProfileValid(iccStream);
                        if (iccProfileValid) {
                            boolean[] cmykHolder = { isCmykImage };
                            boolean[] rgbHolder = { isRgbImage };
                            readColorSpaces(iccStream, cmykHolder, rgbHolder);
                            isCmykImage = cmykHolder[0];
                            isRgbImage = rgbHolder[0];
                        }
                    }
                    int componentDataLength = components.get_Item(0).getData().length;
                    // One int per area pixel, filled row by row with area.getWidth() entries per
                    // row.
                    int[] pixels = ArrayAllocator.allocateInts(area.getWidth() * area.getHeight());
                    // From here on width and height are the full dimensions of the first
                    // component: width is the row stride into component data and both feed the row
                    // mirroring below.
                    width = ((int) (components.get_Item(0).getWidth() & 0xffffffffL));
                    height = ((int) (components.get_Item(0).getHeight() & 0xffffffffL));
                    // The colour path needs at least three components whose first three share dx,
                    // dy and precision. Anything else with components, such as one or two planes,
                    // or three planes with 8-bit and 12-bit mixed, goes to the grey path.
                    if ((((long) decodedImage.getComponentCount()) & 0xffffffffL) >= 3 && (((long) components.get_Item(0).getDx()) & 0xffffffffL) == (((long) components.get_Item(1).getDx()) & 0xffffffffL) && (((long) components.get_Item(1).getDx()) & 0xffffffffL) == (((long) components.get_Item(2).getDx()) & 0xffffffffL) && (((long) components.get_Item(0).getDy()) & 0xffffffffL) == (((long) components.get_Item(1).getDy()) & 0xffffffffL) && (((long) components.get_Item(1).getDy()) & 0xffffffffL) == (((long) components.get_Item(2).getDy()) & 0xffffffffL) && (((long) components.get_Item(0).getPrecision()) & 0xffffffffL) == (((long) components.get_Item(1).getPrecision()) & 0xffffffffL) && (((long) components.get_Item(1).getPrecision()) & 0xffffffffL) == (((long) components.get_Item(2).getPrecision()) & 0xffffffffL)) {
                        // Without a valid profile exactly one of isRgb and isCmyk is true, decided
                        // by colour space 5; with one, the profile's own flags decide.
                        boolean useIccProfile = iccStream != null && iccProfileValid;
                        boolean isCmyk = useIccProfile ? isCmykImage : decodedImage.getColorSpace() == 5;
                        boolean isRgb = useIccProfile ? isRgbImage : decodedImage.getColorSpace() != 5;
                        if (isRgb) {
                            int[][] pixelsHolder = { pixels };
                            loadRgbPixels(area.copy(), width, pixelsHolder);
                            pixels = pixelsHolder[0];
                        } else if (isCmyk) {
                            int[][] pixelsHolder = { pixels };
                            loadCmykPixels(area.copy(), width, useIccProfile, pixelsHolder);
                            pixels = pixelsHolder[0];
                        } else if (iccStream != null) {
                            throw new ImageLoadException("The embedded ICC profile has an invalid color space");
                        }
                        // Runs after the buffer is filled. In the CMYK-with-profile case the
                        // buffer holds packed CMYK bytes for the converter to turn into colour.
                        if (useIccProfile) {
                            applyIccProfile(iccStream, pixels, area.copy(), loadOptions);
                        }
                    } else if ((((long) decodedImage.getComponentCount()) & 0xffffffffL) > 0) {
                        // Grey path: component 0 gives the grey level, and a second component is
                        // read as alpha only when there are exactly two components.
                        int k0 = 0;
                        int i = 0;
                        // Samples deeper than 8 bits are shifted down to 8 bits; with 12-bit
                        // precision k0 is 4.
                        if ((((long) components.get_Item(0).getPrecision()) & 0xffffffffL) > 8) {
                            k0 = ((int) (components.get_Item(0).getPrecision() & 0xffffffffL)) - 8;
                        }
                        boolean greyScale = ((((long) decodedImage.getComponentCount()) & 0xffffffffL) == 2);
                        if (greyScale && (((long) components.get_Item(1).getPrecision()) & 0xffffffffL) > 8) {
                            i = ((int) (components.get_Item(1).getPrecision() & 0xffffffffL)) - 8;
                        }
                        int[] r = components.get_Item(0).getData();
                        int[] r2 = null;
                        if (greyScale) {
                            r2 = components.get_Item(1).getData();
                        }
                        // Loops run over image coordinates inside the area, and width from the
                        // first component is the row stride.
                        for (int y = area.getTop(); y < area.getBottom(); y++) {
                            int k = y * width;
                            for (int x = area.getLeft(); x < area.getRight(); x++) {
                                int index = k + x;
                                // Same column in the vertically mirrored row of the component data
                                int flippedIndex = width * height - (index / width + 1) * width + index % width;
                                // Signed samples are moved into the unsigned range by adding half
                                // the range: at 8-bit precision, -128 becomes 0 and 127 becomes
                                // 255.
                                int pixel = r[flippedIndex] + ((((long) components.get_Item(0).getSigned()) & 0xffffffffL) > 0 ? (1 << ((int) ((components.get_Item(0).getPrecision()) & 0xffffffffL) - 1)) : 0);
                                // Drops k0 low bits and rounds using the highest dropped bit: with
                                // k0 = 4, 2040 gives 127 plus 1 = 128. With k0 = 0 Java shifts by
                                // 31, so non-negative values gain nothing.
                                pixel = (pixel >> k0) + ((pixel >> (k0 - 1)) % 2);
                                if (pixel > 255) {
                                    pixel = 255;
                                } else if (pixel < 0) {
                                    pixel = 0;
                                }
                                // Opaque unless a second component supplies alpha.
                                int alpha = 0xff << 24;
                                if (greyScale) {
                                    int aPixel = r2[flippedIndex] + ((((long) components.get_Item(1).getSigned()) & 0xffffffffL) > 0 ? (1 << ((int) ((components.get_Item(1).getPrecision()) & 0xffffffffL) - 1)) : 0);
                                    // The alpha sample gets the same sign offset and rounding,
                                    // using the second component's own precision, and is then
                                    // moved into the top byte.
                                    alpha = ((aPixel >> i) + (aPixel >> (i - 1)) % 2) << 24;
                                }
                                // Output rows are mirrored within the area. When the area spans
                                // the full height H, this cancels the source mirroring: with H =
                                // 3, y = 0 reads source row 2 and writes output row 2.
                                int rowOffset = (area.getHeight() - (y - area.getTop()) - 1) * area.getWidth();
                                index++;
                                // All three colour bytes repeat the same level, giving a grey ARGB
                                // value.
                                pixels[rowOffset + x - area.getLeft()] = alpha | (pixel << 16) | (pixel << 8) | pixel;
                            }
                        }
                    }
                    // A last check ensures no pixels are delivered once the time limit has passed.
                    checkTimeout(jpeg2000Image);
                    // The loader receives the area, its pixels, the top-left corner and the
                    // exclusive bottom-right corner.
                    pixelLoader.process(area.copy(), pixels, area.getLocation(), new Point(area.getRight(), area.getBottom()));
                } finally {
                    // Closes the adapter on both success and failure.
                    stream.close();
                }
            } catch (RuntimeException ex) {
                // Errors raised within the time limit propagate unchanged; any runtime failure
                // after the limit is reported as a decoding timeout instead.
                if (!isTimeoutExpired(jpeg2000Image)) {
                    throw ex;
                }
                jpeg2000Image.setDecodingStartTime(DateTime.MIN_VALUE.copy());
                throw new ImageLoadException("Decoding timeout has expired");
            }
        }

        /**
         * Tests the profile by converting a single dummy pixel; any RuntimeException from loading
         * or converting marks it invalid rather than failing the decode.
         */
        private boolean isIccProfileValid(Stream profileStream) {
            boolean valid = true;
            try {
                applyIccProfile(profileStream, new int[1], new Rectangle(0, 0, 1, 1).copy(), loadOptions);
            } catch (RuntimeException ex) {
                valid = false;
            }
            return valid;
        }

        /**
         * Loads the profile from the stream and reports through the one-element arrays whether it
         * declares a CMYK or an RGB space, then detaches the profile. A null stream throws
         * ArgumentNullException.
         */
        private void readColorSpaces(Stream profileStream, boolean[] isCmyk, boolean[] isRgb) {
            if (profileStream == null) {
                throw new ArgumentNullException("srcProfile");
            }

            IccProfile profile = new IccProfile();
            profile.load(profileStream);
            isCmyk[0] = profile.isCmykColorSpace();
            isRgb[0] = profile.isRgbColorSpace();

            profile.detach();
        }

        /**
         * Does nothing for a null stream. Otherwise it converts the pixels in place with a CMYK
         * converter when the profile is CMYK, else with an RGB converter when it is RGB; when it
         * is neither, the pixels are left untouched.
         */
        private void applyIccProfile(Stream profileStream, int[] outPixels, Rectangle destRect, LoadOptions options) {
            if (profileStream != null) {
                boolean cmyk = false;
                boolean rgb = false;
                boolean[] cmykHolder = { cmyk };
                boolean[] rgbHolder = { rgb };
                readColorSpaces(profileStream, cmykHolder, rgbHolder);
                cmyk = cmykHolder[0];
                rgb = rgbHolder[0];

                IccColorConverter converter = null;

                if (cmyk) {
                    converter = new CmykIccColorConverter();
                } else if (rgb) {
                    converter = new RgbIccColorConverter();
                }

                if (converter != null) {
                    converter.convert(outPixels, destRect.copy(), profileStream, options);
                }
            }
        }

        /**
         * Compares milliseconds elapsed since the recorded start time with the maximum from the
         * load options, or with the library default when no options were set.
         */
        private boolean isTimeoutExpired(Jpeg2000Image image) {
            double elapsed = DateTime.getNow().subtract(image.getDecodingStartTime()).getTotalMilliseconds();
            double timeout = loadOptions != null ? loadOptions.getMaximumDecodingTime() : Jpeg2000LoadOptions.getDefaultMaximumDecodingTime();
            return elapsed > timeout;
        }

        /**
         * Called between decoding stages; its exception is turned into the timeout error by the
         * catch block in process.
         */
        private void checkTimeout(Jpeg2000Image image) {
            if (isTimeoutExpired(image)) {
                throw new ImageLoadException("The decoding timeout has expired");
            }
        }

        /**
         * Writes the area's pixels into br[0] in row-major order without any row mirroring,
         * reading component planes with componentWidth as the row stride.
         */
        private void loadRgbPixels(Rectangle rect, int componentWidth, int[][] br) {
            // A fourth component, when present, is used as alpha.
            boolean alpha_channel = (((long) decodedImage.getComponentCount()) & 0xffffffffL) > 3;
            int ir = 0, ig = 0, ib = 0, ia = 0;
            GenericList components = decodedImage.getComponents();
            // Only planes deeper than 8 bits are shifted down; planes of 8 bits or fewer keep a
            // shift of 0.
            if ((((long) components.get_Item(0).getPrecision()) & 0xffffffffL) > 8) {
                ir = ((int) (components.get_Item(0).getPrecision() & 0xffffffffL)) - 8;
            }
            if ((((long) components.get_Item(1).getPrecision()) & 0xffffffffL) > 8) {
                ig = ((int) (components.get_Item(1).getPrecision() & 0xffffffffL)) - 8;
            }
            if ((((long) components.get_Item(2).getPrecision()) & 0xffffffffL) > 8) {
                ib = ((int) (components.get_Item(2).getPrecision() & 0xffffffffL)) - 8;
            }
            if (alpha_channel) {
                ia = ((int) (components.get_Item(3).getPrecision() & 0xffffffffL)) - 8;
            }

            int countY = 0;

            int[] r = components.get_Item(0).getData();
            int[] g = components.get_Item(1).getData();
            int[] b = components.get_Item(2).getData();
            int[] a = null;
            if (alpha_channel) {
                a = components.get_Item(3).getData();
            }

            int value;
            // countY is the sequential output position and advances only when a pixel is written.
            for (int y = rect.getTop(); y < rect.getBottom(); y++) {
                int k = y * componentWidth;
                for (int x = rect.getLeft(); x < rect.getRight(); x++) {
                    // -16777216 is 0xFF000000, which means fully opaque with no colour bits set.
                    int omit = -16777216;
                    int index = k + x;
                    if (alpha_channel) {
                        // When alpha exists, its scaled value replaces the opaque default in the
                        // top byte.
                        omit = 0;
                        value = a[index] + ((((long) components.get_Item(3).getSigned()) & 0xffffffffL) > 0 ? (1 << ((int) ((components.get_Item(3).getPrecision()) & 0xffffffffL) - 1)) : 0);
                        value = ((value >> ia) + (value >> (ia - 1)) % 2) << 24;
                        omit |= value;
                    }
                    // Pixels whose index falls past the end of any colour plane are skipped.
                    if (index >= r.length || index >= g.length || index >= b.length) {
                        continue;
                    }
                    int valueR = r[index] + ((((long) components.get_Item(0).getSigned()) & 0xffffffffL) > 0 ? (1 << ((int) ((components.get_Item(0).getPrecision()) & 0xffffffffL) - 1)) : 0);
                    // Sign offset and rounding follow the grey path: 12-bit 4095 becomes 255 plus
                    // 1 = 256, and the clamp below brings it to 255.
                    valueR = (valueR >> ir) + ((valueR >> (ir - 1)) % 2);

                    int valueG = g[index] + ((((long) components.get_Item(1).getSigned()) & 0xffffffffL) > 0 ? (1 << ((int) ((components.get_Item(1).getPrecision()) & 0xffffffffL) - 1)) : 0);
                    valueG = (valueG >> ig) + ((valueG >> (ig - 1)) % 2);

                    int valueB = b[index] + ((((long) components.get_Item(2).getSigned()) & 0xffffffffL) > 0 ? (1 << ((int) ((components.get_Item(2).getPrecision()) & 0xffffffffL) - 1)) : 0);
                    valueB = (valueB >> ib) + ((valueB >> (ib - 1)) % 2);

                    if (valueR > 255) {
                        valueR = 255;
                    } else if (valueR < 0) {
                        valueR = 0;
                    }

                    if (valueG > 255) {
                        valueG = 255;
                    } else if (valueG < 0) {
                        valueG = 0;
                    }

                    if (valueB > 255) {
                        valueB = 255;
                    } else if (valueB < 0) {
                        valueB = 0;
                    }

                    // Packed as alpha, red, green and blue from the top byte down.
                    br[0][countY++] = omit | (valueR << 16) | (valueG << 8) | valueB;
                }
            }
        }

        /**
         * z is true when a valid ICC profile will convert the buffer afterwards; it chooses
         * between packing raw CMYK and converting to RGB directly.
         */
        private void loadCmykPixels(Rectangle rect, int componentWidth, boolean z, int[][] br) {
            // A fifth component, when present, is treated as alpha.
            boolean alpha_channel = (((long) decodedImage.getComponentCount()) & 0xffffffffL) > 4;
            int iC = 0, iM = 0, iY = 0, iK = 0, ia = 0;
            GenericList components = decodedImage.getComponents();
            int[] c = components.get_Item(0).getData();
            int[] m = components.get_Item(1).getData();
            int[] y = components.get_Item(2).getData();
            int[] k = components.get_Item(3).getData();
            int[] a = null;
            if (alpha_channel) {
                a = components.get_Item(4).getData();
            }
            if ((((long) components.get_Item(0).getPrecision()) & 0xffffffffL) > 8) {
                iC = ((int) (components.get_Item(0).getPrecision() & 0xffffffffL)) - 8;
            }
            if ((((long) components.get_Item(1).getPrecision()) & 0xffffffffL) > 8) {
                iM = ((int) (components.get_Item(1).getPrecision() & 0xffffffffL)) - 8;
            }
            if ((((long) components.get_Item(2).getPrecision()) & 0xffffffffL) > 8) {
                iY = ((int) (components.get_Item(2).getPrecision() & 0xffffffffL)) - 8;
            }
            if ((((long) components.get_Item(3).getPrecision()) & 0xffffffffL) > 8) {
                iK = ((int) (components.get_Item(3).getPrecision() & 0xffffffffL)) - 8;
            }
            if (alpha_channel) {
                ia = ((int) (components.get_Item(4).getPrecision() & 0xffffffffL)) - 8;
            }
            int countRGB = 0;
            // With a profile, the clamped C, M, Y and K bytes are stored as they are, with cyan in
            // the top byte, for the CMYK converter to turn into colour.
            if (z) {
                for (int yLoop = rect.getTop(); yLoop < rect.getBottom(); yLoop++) {
                    int k0 = yLoop * componentWidth;
                    for (int x = rect.getLeft(); x < rect.getRight(); x++) {
                        int omit = -16777216;
                        int index = k0 + x;
                        int valueA = 255;
                        if (alpha_channel) {
                            valueA = a[index] + ((((long) components.get_Item(4).getSigned()) & 0xffffffffL) > 0 ? (1 << ((int) ((components.get_Item(3).getPrecision()) & 0xffffffffL) - 1)) : 0);
                            valueA = ((valueA >> ia) + (valueA >> (ia - 1)) % 2) << 24;
                        }
                        int valueC = c[index] + ((((long) components.get_Item(0).getSigned()) & 0xffffffffL) > 0 ? (1 << ((int) ((components.get_Item(0).getPrecision()) & 0xffffffffL) - 1)) : 0);
                        valueC = (valueC >> iC) + ((valueC >> (iC - 1)) % 2);

                        int valueM = m[index] + ((((long) components.get_Item(1).getSigned()) & 0xffffffffL) > 0 ? (1 << ((int) ((components.get_Item(1).getPrecision()) & 0xffffffffL) - 1)) : 0);
                        valueM = (valueM >> iM) + ((valueM >> (iM - 1)) % 2);

                        int valueY = y[index] + ((((long) components.get_Item(2).getSigned()) & 0xffffffffL) > 0 ? (1 << ((int) ((components.get_Item(2).getPrecision()) & 0xffffffffL) - 1)) : 0);
                        valueY = (valueY >> iY) + ((valueY >> (iY - 1)) % 2);

                        int valueK = k[index] + ((((long) components.get_Item(3).getSigned()) & 0xffffffffL) > 0 ? (1 << ((int) ((components.get_Item(3).getPrecision()) & 0xffffffffL) - 1)) : 0);
                        valueK = (valueK >> iK) + ((valueK >> (iK - 1)) % 2);

                        if (valueC > 255) {
                            valueC = 255;
                        } else if (valueC < 0) {
                            valueC = 0;
                        }

                        if (valueM > 255) {
                            valueM = 255;
                        } else if (valueM < 0) {
                            valueM = 0;
                        }

                        if (valueY > 255) {
                            valueY = 255;
                        } else if (valueY < 0) {
                            valueY = 0;
                        }

                        if (valueK > 255) {
                            valueK = 255;
                        } else if (valueK < 0) {
                            valueK = 0;
                        }

                        br[0][countRGB++] = (valueC << 24) | (valueM << 16) | (valueY << 8) | valueK;
                    }
                }
            } else {
                // Without a profile, CMYK is converted to RGB arithmetically, and alpha comes from
                // the fifth component when present.
                for (int yLoop = rect.getTop(); yLoop < rect.getBottom(); yLoop++) {
                    int k0 = yLoop * componentWidth;
                    for (int x = rect.getLeft(); x < rect.getRight(); x++) {
                        int omit = -16777216;
                        int index = k0 + x;
                        int valueA = 255;
                        if (alpha_channel) {
                            valueA = a[index] + ((((long) components.get_Item(4).getSigned()) & 0xffffffffL) > 0 ? (1 << ((int) ((components.get_Item(3).getPrecision()) & 0xffffffffL) - 1)) : 0);
                            omit = ((valueA >> ia) + (valueA >> (ia - 1)) % 2) << 24;
                        }
                        int valueC = c[index] + ((((long) components.get_Item(0).getSigned()) & 0xffffffffL) > 0 ? (1 << ((int) ((components.get_Item(0).getPrecision()) & 0xffffffffL) - 1)) : 0);
                        valueC = (valueC >> iC) + ((valueC >> (iC - 1)) % 2);

                        int valueM = m[index] + ((((long) components.get_Item(1).getSigned()) & 0xffffffffL) > 0 ? (1 << ((int) ((components.get_Item(1).getPrecision()) & 0xffffffffL) - 1)) : 0);
                        valueM = (valueM >> iM) + ((valueM >> (iM - 1)) % 2);

                        int valueY = y[index] + ((((long) components.get_Item(2).getSigned()) & 0xffffffffL) > 0 ? (1 << ((int) ((components.get_Item(2).getPrecision()) & 0xffffffffL) - 1)) : 0);
                        valueY = (valueY >> iY) + ((valueY >> (iY - 1)) % 2);

                        int valueK = k[index] + ((((long) components.get_Item(3).getSigned()) & 0xffffffffL) > 0 ? (1 << ((int) ((components.get_Item(3).getPrecision()) & 0xffffffffL) - 1)) : 0);
                        valueK = (valueK >> iK) + ((valueK >> (iK - 1)) % 2);

                        // Each channel is scaled by the remaining ink of its colour and of black:
                        // C = 0 and K = 0 give 255, C = 255 gives 0, and C = 51 with K = 51 gives
                        // 204*204/255 = 163.
                        int valueR = ((255 - valueC) * (255 - valueK)) / 255;
                        int valueG = ((255 - valueM) * (255 - valueK)) / 255;
                        int valueB = ((255 - valueY) * (255 - valueK)) / 255;
                        if (valueR > 255) {
                            valueR = 255;
                        } else if (valueR < 0) {
                            valueR = 0;
                        }

                        if (valueG > 255) {
                            valueG = 255;
                        } else if (valueG < 0) {
                            valueG = 0;
                        }

                        if (valueB > 255) {
                            valueB = 255;
                        } else if (valueB < 0) {
                            valueB = 0;
                        }

                        // Packed as alpha, red, green and blue; the alpha byte is opaque unless a
                        // fifth component supplied a value.
                        br[0][countRGB++] = omit | (valueR << 16) | (valueG << 8) | valueB;
                    }
                }
            }
        }
    }
}
