/*
 * Writes rendered images as TIFF through the Java Image I/O writer interface, either one image per
 * write call or several images into one stream between prepareWriteSequence and endWriteSequence.
 * Each image goes through buildImageInfo, which takes options from attached TiffImageMetadata or
 * builds new ones, and then through configureParams, which derives photometric interpretation,
 * bits per sample, compression, resolution and strip layout from the image's color and sample
 * models. createStreamWriter starts the output with the byte-order short, the value 0x2A and a
 * first-IFD offset of 8, and writeImage then hands the frame to TiffFrame.writeFrame. setOutput
 * must supply a StreamContainer before any write, and in a sequence the header is written only for
 * the first image while the stream stays open until endWriteSequence disposes it.
 */
package com.belvovio.signature.internal.imaging.engine.core.formats.tiffimageio;

import com.belvovio.signature.internal.imaging.engine.core.ex.InvalidOperationException;
import com.belvovio.signature.internal.imaging.engine.core.formats.awtutil.BufferedImageUtils;
import com.belvovio.signature.internal.imaging.engine.core.formats.geometry.Rectangle;
import com.belvovio.signature.internal.imaging.engine.core.formats.streams.StreamContainer;
import com.belvovio.signature.internal.tiff.image.TiffFrame;
import com.belvovio.signature.internal.imaging.engine.core.formats.tiffcore.TiffRational;
import com.belvovio.signature.internal.tiff.image.TiffTag;
import com.belvovio.signature.internal.tiff.tags.TiffOptions;
import com.belvovio.signature.internal.imaging.engine.core.formats.tiffstream.TiffStreamFactory;
import com.belvovio.signature.internal.imaging.engine.core.formats.tiffstream.TiffStreamWriter;
import com.belvovio.signature.internal.imaging.engine.core.ms.System.Guid;

import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.DataBuffer;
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

public class TiffImageWriter extends ImageWriter {
    /**
     * True only between prepareWriteSequence and endWriteSequence; writeToSequence refuses to run
     * otherwise.
     */
    private boolean writingSequence = false;
    /**
     * Despite its name, it holds the byte-order value passed to TiffStreamFactory.createWriter and
     * written as the first header short, not a count of pages.
     */
    private int pageCount = 0;
    /**
     * Set by prepareWriteSequence so that only the first writeToSequence call creates the stream
     * writer and writes the header.
     */
    private boolean firstImage = false;
    /**
     * The writer shared by all images of one sequence; it is null outside a sequence and is
     * disposed by endWriteSequence.
     */
    private TiffStreamWriter currentStream = null;
    private long[] ifdOffsets = null;
    private StreamContainer outputStream;

    @Override
    public void setOutput(Object output) {
        // Null clears the output; any type other than StreamContainer throws.
        if (output == null || output instanceof StreamContainer) {
            // The cast succeeds for null too, so passing null leaves no output and later write
            // calls throw.
            this.outputStream = (StreamContainer)output;
        } else {
            throw new IllegalArgumentException("Illegal output type!");
        }
    }

    public TiffImageWriter(ImageWriterSpi originatingProvider) {
        super(originatingProvider);
    }

    // No support for streamMetadata
    @Override
    public IIOMetadata getDefaultStreamMetadata(ImageWriteParam param) {
        return null;
    }

    // Default TIFF image metadata
    @Override
    public IIOMetadata getDefaultImageMetadata(ImageTypeSpecifier imageType, ImageWriteParam param) {
        return TiffImageMetadata.createDefault();
    }

    // No support for streamMetadata
    @Override
    public IIOMetadata convertStreamMetadata(IIOMetadata inData, ImageWriteParam param) {
        return null;
    }

    // No support for image metadata conversion
    @Override
    public IIOMetadata convertImageMetadata(IIOMetadata inData, ImageTypeSpecifier imageType, ImageWriteParam param) {
        return null;
    }

    // We support Sequence generation
    @Override
    public boolean canWriteSequence() {
        return true;
    }

    /**
     * start writing an image sequence
     *
     * @throws IOException
     */
    @Override
    public void prepareWriteSequence(IIOMetadata streamMetadata) throws IOException {
        if (this.outputStream == null)
            throw new InvalidOperationException("stream is null");
        // Clearing currentStream and setting firstImage makes the next writeToSequence open a new
        // writer and rewrite the header at offset 0.
        writingSequence = true;
        firstImage = true;
        pageCount = 0;
        currentStream = null;
    }

    /**
     * write current image to previously opened stream
     *
     * @throws IOException
     */
    @Override
    public void writeToSequence(IIOImage image, ImageWriteParam param) throws IOException {
        if (writingSequence == false)
            throw new InvalidOperationException("need to call prepareWriteSequence method");
        if (this.outputStream == null) {
            throw new InvalidOperationException("output == null!");
        }
        if (image == null) {
            throw new IllegalArgumentException("image == null!");
        }

        // forwardPage carries the byte order in and out
        int[] forwardPage = new int[1];
        // In a sequence pageCount starts at 0, so an image carrying TiffImageMetadata takes its
        // byte order from the metadata header. An image without such metadata gets the order of
        // its newly built TiffOptions.
        forwardPage[0] = pageCount;
        TiffFrame imageInfo = buildImageInfo(image, forwardPage);
        pageCount = forwardPage[0];
        // open stream to first image file
        if (firstImage) {
            // The writer is created with the byte order of the first image only; later images
            // reuse currentStream even if their own order differs.
            currentStream = createStreamWriter(pageCount);
            firstImage = false;
        }

        // write image to single page
        writeImage(currentStream, imageInfo,true);
    }

    /**
     * close final stream
     *
     * @throws IOException
     */
    @Override
    public void endWriteSequence() throws IOException {
        /**
         *
         * stream has already been previously opened and first page is also
         * written
         *
         */
        firstImage = false;
        writingSequence = false;
        pageCount = 0;
        ifdOffsets = null;
        if (currentStream != null) {
            // Disposing here ends the sequence's stream; without endWriteSequence the writer from
            // the last sequence stays open.
            currentStream.dispose();
        }
        currentStream = null;
    }

    /**
     * write single image as a new file
     *
     * @throws IOException
     */
    @Override
    public void write(IIOMetadata streamMetadata, IIOImage image, ImageWriteParam param) throws IOException {
        if (this.outputStream == null) {
            throw new InvalidOperationException("output == null!");
        }

        if (image == null) {
            throw new IllegalArgumentException("image == null!");
        }
        pageCount = 0x4D4D; // Motorola order TIFFs ("MM")
        int[] forwardPage = new int[1];
        forwardPage[0] = pageCount;
        // The nonzero 0x4D4D stops buildImageInfo from taking the byte order out of
        // TiffImageMetadata. An image without such metadata still has the value replaced by its
        // new options' byte order.
        TiffFrame imageInfo = buildImageInfo(image, forwardPage);
        pageCount = forwardPage[0];
        TiffStreamWriter tiffStream = createStreamWriter(pageCount);
        // call for writing new image file
        writeImage(tiffStream, imageInfo, false);
        // The writer lives only for this call, so consecutive write calls each start again from
        // offset 0 of the same output.
        tiffStream.dispose();
    }


    /**
     * create stream writer for the output and write the TIFF header
     */
    private TiffStreamWriter createStreamWriter(int pageCount) {
        TiffStreamWriter tiffStream = TiffStreamFactory.createWriter(this.outputStream, pageCount);
        // Seeking to 0 makes the header overwrite the start of the container whatever its current
        // position.
        tiffStream.getStream().seek(0L, 0);// begin of the stream
        // Only the low 16 bits of the int are written; 0x4D4D fits unchanged.
        tiffStream.writeShort((short) pageCount); // byte order
        tiffStream.writeShort((short) 0x002A); // magic number
        tiffStream.writeUInt32(8L); // offset - IFD begin after 8 bytes
        return tiffStream;
    }

    /**
     * write current image to stream
     */
    private void writeImage(TiffStreamWriter tiffStream, TiffFrame imageInfo, boolean createFirstIfd) {
        // replace compression values 1 and 6 before writing
        switch (imageInfo.getOptions().getCompression()) {
            // The switch changes the options object held by the frame itself, so the new value is
            // what writeFrame and any later getCompression see; other compression values pass
            // through as they are.
            case 1:
                imageInfo.getOptions().setCompression(5);
                break;
            case 6:
                imageInfo.getOptions().setCompression(7);
                break;
            default:
        }

        long[] passedOffsets[] = new long[1][];
        passedOffsets[0] = ifdOffsets;

        TiffFrame.writeFrame(imageInfo, tiffStream, !createFirstIfd, imageInfo.getOptions(), imageInfo.getFrameProperties());

        ifdOffsets = passedOffsets[0];
    }

    /**
     * build the frame to write; forwardPage carries the byte order in and out
     */
    private TiffFrame buildImageInfo(IIOImage image, int[] forwardPage) {
        RenderedImage r = image.getRenderedImage();
        IIOMetadata metadata = image.getMetadata();
        TiffFrame imageInfo = null;
        int width = r.getWidth();
        int height = r.getHeight();
        // The cast requires the rendered image to be a BufferedImage; any other RenderedImage ends
        // in a ClassCastException before any output is written.
        int[] d = BufferedImageUtils.getPixels((BufferedImage) r);
        int localPageCount = forwardPage[0];
        if ((metadata == null) || (!(metadata instanceof TiffImageMetadata))) {
            TiffOptions params = new TiffOptions(3);
            params.setRowsPerStrip(height);
            params.setPredictor(2);
            Object resx = r.getProperty("dpiX");
            Object resy = r.getProperty("dpiY");
            if (resx != BufferedImage.UndefinedProperty) {
                // The Float dpi is scaled by 100 and truncated to a fraction over 100. For
                // example, 72.0 becomes 7200/100 and 72.456 becomes 7245/100. A property of
                // another type throws a ClassCastException.
                params.setXResolution(new TiffRational(Float.valueOf(((Float) resx).floatValue() * 100).longValue(), 100L));
            }
            if (resy != BufferedImage.UndefinedProperty) {
                params.setYResolution(new TiffRational(Float.valueOf(((Float) resy).floatValue() * 100).longValue(), 100L));
            }
            //as default
            params.setResolutionUnit(2);

            params = configureParams(r, params);

            imageInfo = new TiffFrame(params, width, height);
            imageInfo.setPixels(new Rectangle(0, 0, width, height), d);

            // Without TIFF metadata, the byte order that came in is discarded and the order from
            // the fresh options is used.
            localPageCount = params.getByteOrder();

        } else {

            TiffImageMetadata tmd = (TiffImageMetadata) metadata;

            TiffFrame imageInfoIn = tmd.getFrame();

            // Zero means the caller gave no order (the sequence case), so the metadata header
            // decides; a nonzero caller value wins.
            if (localPageCount == 0) {
                localPageCount = tmd.getHeader().getByteOrder();
            }

            if (imageInfo == null) {
                // Options start from the metadata frame's options and are then fitted to the
                // actual image; the metadata frame's properties are carried over below.
                TiffOptions params = new TiffOptions(imageInfoIn.getOptions());
                params = configureParams(r, params);

                imageInfo = new TiffFrame(params, width, height);
                imageInfo.setFrameProperties(imageInfoIn.getFrameProperties());
                imageInfo.setPixels(new Rectangle(0, 0, width, height), d);
            }
        }

        // pass the byte order back
        forwardPage[0] = localPageCount;
        return imageInfo;
    }


    /**
     * fill TIFF options from the rendered image
     */
    private TiffOptions configureParams(RenderedImage r, TiffOptions params) {
        ColorModel colorModel = r.getColorModel();
        SampleModel sampleModel = r.getSampleModel();

        // planar configuration (284) is always 1
        if (params.getPlanarConfiguration() != 1) {
            // Forcing 1 writes samples interleaved per pixel, whatever the incoming options said.
            params.setPlanarConfiguration(1);
        }

        short[] extraSamplesIn = null;
        int photo = -1;

        // A photometric value already in the options (tag 262) is kept, except palette (3) when
        // the color model is not indexed. -1 marks that nothing has been chosen yet.
        if (params.getTag(262) != null) {
            photo = params.getPhotometric();

            if (photo == 3 && !(colorModel instanceof IndexColorModel)) {
                photo = -1;
            }
        }

        int[] bitDepths = sampleModel.getSampleSize();
        int numExtraSamples = 0;
        int numberOfColorSamples = sampleModel.getNumBands();

        // Alpha counts as an extra sample only when there is more than one band. Premultiplied
        // alpha is recorded as 1 and straight alpha as 2.
        if (numberOfColorSamples > 1) {
            if (colorModel != null && colorModel.hasAlpha()) {
                numberOfColorSamples--;
                numExtraSamples = 1;
                extraSamplesIn = new short[1];
                if (colorModel.isAlphaPremultiplied()) {
                    extraSamplesIn[0] = 1;
                } else {
                    extraSamplesIn[0] = 2;
                }
            }
        }

        // A bitspPixel property overrides the band-derived counts: 48 gives three color samples
        // with no extra sample, and 32 gives three color samples plus one extra sample.
        Object imageProperty = r.getProperty("bitspPixel");
        int _deep = 0;
        if (!imageProperty.equals(BufferedImage.UndefinedProperty)) {
            _deep = ((Integer) imageProperty).intValue();
        }
        if (_deep == 48) {
            numberOfColorSamples = 3;
            numExtraSamples = 0;
        } else if (_deep == 32) {
            numberOfColorSamples = 3;
            numExtraSamples = 1;
        }

        if (numberOfColorSamples == 3) {
            // PhotometricInterpretation = RGB
            int imageType = 2;
            if (photo == -1) {
                photo = imageType;
            }
        } else if (sampleModel.getNumBands() == 1
                && colorModel instanceof IndexColorModel) {
            // check for WhiteIsZero and BlackIsZero
            IndexColorModel icm = (IndexColorModel) colorModel;
            // Gray needs a two-entry map whose entries are each neutral and each 0 or 255, with
            // the two entries different. For example, map {0,255} gives photo 1, map {255,0} gives
            // photo 0, and any other map becomes a palette. An existing gray photometric value is
            // kept.
            int rCheck0 = icm.getRed(0);
            int rCheck1 = icm.getRed(1);
            boolean isGray = ((icm.getMapSize() == 2)
                    && (rCheck0 == icm.getGreen(0))
                    && (rCheck0 == icm.getBlue(0))
                    && (rCheck1 == icm.getGreen(1))
                    && (rCheck1 == icm.getBlue(1)) && (rCheck0 == 0 || rCheck0 == 255) && (rCheck1 == 0 || rCheck1 == 255));
            if (isGray && rCheck0 != rCheck1) {
                // Gray
                if (photo != 1
                        && photo != 0) {
                    photo = rCheck0 == 0 ? 1 : 0;
                }
            } else {
                // Color Palette
                photo = 3;
            }

        } else {
            // Other layouts default to 1 unless the color space is Lab (8), YCbCr (6) or CMYK (5),
            // and an earlier photometric choice still wins.
            int imageType = 1;

            if (colorModel != null) {
                switch (colorModel.getColorSpace().getType()) {
                    case ColorSpace.TYPE_Lab:
                        imageType = 8;
                        break;
                    case ColorSpace.TYPE_YCbCr:
                        imageType = 6;
                        break;
                    case ColorSpace.TYPE_CMYK:
                        imageType = 5;
                        break;
                    default:
                        break;
                }
            }
            if (photo == -1) {
                photo = imageType;
            }

        }


        params.setPhotometric(photo);

        imageProperty = r.getProperty("encoderParameters");
        if (!imageProperty.equals(BufferedImage.UndefinedProperty)) {
            int oldCompression = params.getCompression();
            // Only an encoderParameters property can change compression here; without it the
            // option's current value stays.
            params.setCompression(resolveCompression(imageProperty, oldCompression));
        }

        // Predictor
        int predictor = params.getPredictor();
        // Only 8-bit first samples keep a predictor of 1 or 2; any other depth or predictor value
        // falls back to 1.
        if (bitDepths[0] != 8
                || (predictor != 1
                && predictor != 2)) {
            params.setPredictor(1);
        }

        boolean needsDirect = false;
        // Only 8-bit, three-color images whose options carry the EXIF tag can set needsDirect.
        if (numberOfColorSamples == 3 && (bitDepths[0] == 8 && bitDepths[1] == 8 && bitDepths[2] == 8) && params.getTag(34665) != null) {
            // 34665 : EXIF Tag
            if (params.getCompression() == 1 && (photo == 2 || photo == 6)) {
                needsDirect = true;
            } else if (params.getCompression() == 6) {
                needsDirect = true;
            }
        }

        boolean needsJPEGCompressionFlag = needsDirect && params.getCompression() == 6;

        int numberOfChannels = numberOfColorSamples + numExtraSamples;

        int[] bps = new int[numberOfChannels];

        // Only color samples set the depth; an alpha sample takes the same depth as the colors.
        int _maxbits = 0;
        for (int i = 0; i < numberOfColorSamples; i++) {
            _maxbits = Math.max(_maxbits, bitDepths[i]);
        }

        // Depths round up to a TIFF size: 3 becomes 4, 5 to 7 become 8, 9 to 15 become 16, and
        // more than 16 becomes 32. For example, a 5-6-5 sample model gives a maximum of 6, so
        // every channel gets 8 bits.
        if (_maxbits == 3) {
            _maxbits = 4;
        } else if (_maxbits > 4 && _maxbits < 8) {
            _maxbits = 8;
        } else if (_maxbits > 8 && _maxbits < 16) {
            _maxbits = 16;
        } else if (_maxbits > 16) {
            _maxbits = 32;
        }

        // Three- or four-channel images at 16 bits are written at 8 bits per sample, so 16-bit RGB
        // ends up as {8,8,8}.
        if (bps.length == 3 && _maxbits == 16) {
            _maxbits = 8;
        }

        if (bps.length == 4 && _maxbits == 16) {
            _maxbits = 8;
        }
        for (int i = 0; i < bps.length; i++) {
            bps[i] = (short) _maxbits;
        }

        // Simplify image if possible
        if ((photo == 1 || photo == 0)
                && bps.length == 4 && bps[0] == 8 && bps[1] == 8
                && bps[2] == 8
                && bps[3] == 8) {
            // A gray image with four 8-bit channels is collapsed to one 16-bit sample.
            bps = new int[]{16};
        }

        if (bps.length == 1 && bps[0] == 1) {
            // Special case for 1-bit bitonal
            int[] compPS = params.getBitsPerSample();
            // For 1-bit bitonal output, the bits-per-sample tag is removed unless the options
            // already hold exactly {1}.
            if (compPS == null || compPS.length != 1 || compPS[0] != 1) {
                params.removeTag(258);
            }
        } else {
            params.setBitsPerSample(bps);
        }

        // Check imageData sampleFormat
        TiffTag sf = params.getTag(339);

        // A sample format is added only when no tag 339 exists and the depth is 16 or 32. Its
        // length follows getSamplesPerPixel, not bps.length.
        if (sf == null && (_maxbits == 16 || _maxbits == 32)) {
            int[] sampleFormat = null;
            int dataType = sampleModel.getDataType();

            // signed integer unless unsigned short or float data
            int formatType = 2;

            if (_maxbits == 16 && dataType == DataBuffer.TYPE_USHORT) {
                formatType = 1;
            } else if (_maxbits == 32 && dataType == DataBuffer.TYPE_FLOAT) {
                formatType = 3;
            }

            sampleFormat = new int[params.getSamplesPerPixel()];

            for (int i = 0; i < sampleFormat.length; i++) {
                sampleFormat[i] = formatType;
            }
            params.setSampleFormat(sampleFormat);
        } else {
            params.resetSampleFormat();
        }

        if (extraSamplesIn != null) {
            // Only the first extra-sample code is stored, which matches the single alpha sample
            // detected above. Without alpha, tag 338 is removed.
            params.setExtraSamples(extraSamplesIn[0]);
        } else {
            params.removeTag(338);
        }

        params.setBitsPerSample(bps);

        // ColorMap
        if (photo == 3 && colorModel instanceof IndexColorModel) {
            // The map has one section per channel, each sized for the full bit depth, and values
            // are scaled from 0-255 to 0-65535. For example, a 1-bit palette gives six entries:
            // red at 0-1, green at 2-3 and blue at 4-5, with 255 becoming 65535. Entries past the
            // palette's size stay 0.
            int[] colorMap = new int[3 * (1 << bps[0])];
            IndexColorModel dcm = (IndexColorModel) colorModel;
            int numberOfColorsNeeded = 1 << bps[0];
            int numberOfColorsProvided = Math.min(numberOfColorsNeeded,
                    dcm.getMapSize());
            for (int i = 0; i < numberOfColorsProvided; i++) {
                colorMap[i] = dcm.getRed(i) * 65535 / 255;
                colorMap[numberOfColorsNeeded + i] = dcm.getGreen(i) * 65535 / 255;
                colorMap[2 * numberOfColorsNeeded + i] = dcm.getBlue(i) * 65535 / 255;
            }

            params.setColorMap(colorMap);
        } else {
            // remove the color map tag
            params.removeTag(320);
        }

        // Resolution
        TiffTag prop = params.getTag(282);
        TiffTag prop2 = params.getTag(283);
        // With neither resolution tag present, a resolution unit or tag 286/287 triggers a value
        // derived from the larger image side. For example, with unit 2 an 800x600 image gets
        // 800/4, and with unit 3 it gets 80000/1016. Otherwise 1/1 with unit 1 is used.
        if (prop == null && prop2 == null) {
            prop = params.getTag(296);
            TiffRational[] resolution = new TiffRational[1];
            if (prop != null || params.getTag(286) != null || params.getTag(287) != null) {
                int unit = params.getResolutionUnit();
                int dpi = Math.max(r.getWidth(), r.getHeight());
                switch (unit) {
                    case 2:
                        resolution[0] = new TiffRational(dpi, 4L);
                        break;
                    case 3:
                        resolution[0] = new TiffRational(100 * dpi, 1016L);
                        break;
                    default:
                        resolution[0] = new TiffRational(1L, 1L);
                        break;
                }
            } else {
                // no resolution unit by default
                resolution[0] = new TiffRational(1L, 1L);
                params.setResolutionUnit(1);
            }

            params.setXResolution(resolution[0]);
            params.setYResolution(resolution[0]);
        } else if (prop == null && prop2 != null) {
            // When only one resolution is present, it is copied to the other axis so both are
            // always written.
            params.setXResolution(params.getYResolution());
        } else if (prop != null && prop2 == null) {
            params.setYResolution(params.getXResolution());
        }

        int width = r.getWidth();
        params.setImageWidth(width);
        int height = r.getHeight();
        params.setImageLength(height);

        // Calculating rowsPerStrip

        long rowsPerStrip;
        if (params.getTag(278) != null) {
            // A negative stored value falls back to one strip covering the full height.
            rowsPerStrip = params.getRowsPerStrip();
            if (rowsPerStrip < 0L) {
                rowsPerStrip = height;
            }
        } else {
            // Without a stored value, rows are sized so a strip holds about 8192 bytes, with at
            // least 8 rows. For example, 8-bit RGB at width 100 gives stripSize 300 and 8192/300 =
            // 27 rows, while width 2000 gives 6000 bytes and max(1,8) = 8 rows.
            int bufferSize = 64 * 128;
            int stripSize = ((numberOfChannels * _maxbits * width + 8 - 1) / 8);
            rowsPerStrip = Math.max(Math.max((bufferSize) / stripSize, 1), 8);
        }

        // The strip height never exceeds the image height.
        long _ht = Math.min(rowsPerStrip, height);

        boolean isTiled = false;
        int _tw = width;
        int _th = (int) _ht;
        // For compression 7 a multi-strip height is rounded to a multiple of 8 (gray) or 16
        // (color), with 16 as the minimum for color. For example, 27 rows become 16*((27+8)/16) =
        // 32.
        if (params.getCompression() == 7) {
            int Yscale;
            int Xscale;
            if (numberOfColorSamples == 1) {
                Yscale = 1;
                Xscale = 1;
            } else {
                Yscale = 2;
                Xscale = 2;
            }

            if (isTiled) {
                int ty = Yscale * 8;
                int tx = Xscale * 8;

                _tw = Math.max(ty * (int) ((_tw + (ty / 2)) / ty), ty);
                _th = Math.max(tx * (int) ((_th + (tx / 2)) / tx), tx);
            } else {
                // make actual strile size a multiple of max subsampling
                if (_ht < height) {
                    int scale = Math.max(Yscale, Xscale) * 8;
                    _ht = _th = Math.max(scale * (int) ((_th + (scale / 2)) / scale), scale);
                }
            }
        } else if (needsJPEGCompressionFlag) {
            // Direct JPEG output with compression 6 uses one strip covering the whole image.
            _th = height;
            _tw = width;
        } else if (isTiled) {
            if (_tw % 16 != 0) {
                _tw = Math.max(16 * (int) ((_tw + 8) / 16), 16);
            }
            if (_th % 16 != 0) {
                _th = Math.max(16 * (int) ((_th + 8) / 16), 16);

            }
        }

        int xn = (int) ((width + _tw - 1) / (_tw));
        // This is the strip count by ceiling division; height 100 with 32-row strips gives 4.
        int yn = (int) ((height + _th - 1) / (_th));
        if (!isTiled) {
            params.removeTag(322);
            params.removeTag(323);
            params.removeTag(324);
            params.removeTag(325);

            // In strip layout the tile tags 322 to 325 are dropped, and the offset and byte-count
            // arrays are created with one zero-filled slot per strip.
            params.setRowsPerStrip(_ht);
            params.setStripOffsets(new long[yn]);
            params.setStripByteCounts(new long[yn]);
        }

        return params;
    }

    // maps the compression encoder parameter to a TIFF compression value
    private int resolveCompression(Object obj, int photo) {
        // The array must hold Object[] pairs of a Guid and an Integer. Only the first pair whose
        // Guid matches this fixed one is used, and the loop stops there. The second argument is
        // returned unchanged when no pair matches or the matched value is not 2 to 5.
        Guid id = new Guid("e09d739d-ccd4-44ee-8eba-3fbf8be4fc58");
        int value = photo;
        for (Object im : ((Object[]) obj)) {
            Object objElem[] = (Object[]) im;
            Guid o = (Guid) objElem[0];

            int _val = ((Integer) objElem[1]).intValue();
            if (!o.equals(id)) {
                continue;
            } else {
                switch (_val) {
                    case 2:
                        value = 5;
                        break;
                    case 3:
                        value = 3;
                        break;
                    case 4:
                        value = 4;
                        break;
                    case 5:
                        value = 2;
                        break;
                    default:
                        break;
                }
                break;
            }

        }
        return value;
    }

}
