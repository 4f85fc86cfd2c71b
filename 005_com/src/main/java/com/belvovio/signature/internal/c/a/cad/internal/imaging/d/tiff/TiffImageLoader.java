/*
 * Loads the pixels of a strip-organised TIFF image through the ImageDataLoader interface. The
 * constructor checks its required arguments, stores them and picks one StripImageCodec from the
 * compression code, and every readImage call reuses that codec. readImage rewinds the shared
 * stream, wraps it in a TiffStream with the byte order from the options and lets the codec decode
 * the requested rectangle into the buffer. isTiled always returns false, and getPixelData and
 * readRegion throw NotImplementedException, so readImage is the working read path.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.tiff;

import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.codec.CcittStripReader;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.codec.DeflateStripReader;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tiff.codec.JpegStripReader;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tiff.codec.PackBitsStripReader;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tiff.codec.PredictorStripReader;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tiff.codec.RawStripReader;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tiff.codec.StripReaderBase;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.codec.UncompressedStripReader;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.enums.TiffCompressions;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.exceptions.ArgumentNullException;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.exceptions.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.NotImplementedException;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.io.TiffStream;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.io.TiffStreamFactory;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.loaders.ImageDataLoader;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.loaders.PixelBuffer;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.loaders.RegionBuffer;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.options.TiffOptions;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.primitives.PixelCache;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.primitives.PixelDataFormat;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.primitives.Rectangle;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.runtime.MathUtil;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.StringUtil;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.support.EnumHelper;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.support.streams.StreamContainer;

public class TiffImageLoader implements ImageDataLoader {
    private final int width;
    private final int height;
    private final TiffOptions dataOptions;
    private final StreamContainer dataStream;
    private final PixelCache pixelCache;
    /**
     * Built once in the constructor from the compression code; its setters take their values from
     * the options as they stood at construction.
     */
    private final StripImageCodec codec;

    /**
     * Only dataOptions and dataStream are null-checked. Width, height and pixelCache are stored as
     * given, and an unsupported compression code makes the constructor throw through createCodec.
     */
    public TiffImageLoader(TiffOptions dataOptions, int width, int height, StreamContainer dataStream, PixelCache pixelCache) {
        if (dataOptions == null)
            throw new ArgumentNullException("dataOptions");
        if (dataStream == null)
            throw new ArgumentNullException("dataStream");
        this.dataOptions = dataOptions;
        this.dataStream = dataStream;
        this.width = width;
        this.height = height;
        this.pixelCache = pixelCache;
        // Must stay after the field assignments, because createCodec reads dataOptions, width,
        // height and pixelCache and would otherwise see null or 0.
        this.codec = createCodec();
    }

    @Override
    public boolean isTiled() {
        return false;
    }

    @Override
    public PixelDataFormat getPixelData() {
        throw new NotImplementedException();
    }

    public StripImageCodec getCodec() {
        return this.codec;
    }

    @Override
    public void readImage(Rectangle bounds, PixelBuffer buffer) {
        // Repositions the shared container with seek(0L, 0) before every read, so the position
        // left by an earlier read or by other users of the container does not carry over.
        this.dataStream.seek(0L, 0);
        // A new TiffStream is made on each call, using the byte order from the options.
        TiffStream codecDataStream = TiffStreamFactory.create(this.dataStream, this.dataOptions.getByteOrder());

        // The codec receives the normalized form of bounds, not the rectangle as passed in.
        getCodec().decodeStrip(codecDataStream, bounds.normalize(), buffer);
    }

    @Override
    public void readRegion(Rectangle bounds, PixelDataFormat pixelData, RegionBuffer buffer) {
        throw new NotImplementedException();
    }

    /**
     * Chooses the strip reader for the compression code. For codes 5, 8, 32946 and 32773 the
     * reader gets strip rows, predictor, tile rows and bytes per row from the options. Bytes per
     * row is width times samples per pixel, e.g. width 640 with 3 samples gives 1920. Codes 6 and
     * 7 build their readers from the options and size alone, without the pixel cache.
     */
    private StripImageCodec createCodec() {
        StripImageCodec codec;
        switch (this.dataOptions.getCompression()) {
            case 1:
                codec = new UncompressedStripReader(this.dataOptions, this.width, this.height, this.pixelCache);
                break;
            case 2:
            case 3:
            case 4:
                codec = new CcittStripReader(this.dataOptions, this.width, this.height, this.pixelCache);
                break;
            case 5:
                PredictorStripReader predictorReader = new PredictorStripReader(this.dataOptions, this.width, this.height, this.pixelCache);
                predictorReader.setStripRows(this.dataOptions.getRowsPerStrip());
                predictorReader.setPredictor(MathUtil.toInt(Integer.valueOf(this.dataOptions.getSamplesPerPixel()), 8));
                predictorReader.setTileRows(MathUtil.toInt(Integer.valueOf(this.dataOptions.getBitsPerSample()[0]), 8));
                ((StripReaderBase) predictorReader).setBytesPerRow(this.width * MathUtil.toInt(Integer.valueOf(this.dataOptions.getSamplesPerPixel()), 8));
                // Of all the branches, only the code 5 reader has a compression mode set.
                predictorReader.setCompressionMode(8);
                codec = predictorReader;
                break;
            case 6:
                codec = new JpegStripReader(this.dataOptions, this.width, this.height);
                break;
            case 7:
                codec = new RawStripReader(this.dataOptions, this.width, this.height);
                break;
            case 8:
            // Codes 8 and 32946 share the deflate reader.
            case 32946:
                DeflateStripReader zipReader = new DeflateStripReader(this.dataOptions, this.width, this.height, this.pixelCache, true);
                zipReader.setStripRows(this.dataOptions.getRowsPerStrip());
                zipReader.setPredictor(MathUtil.toInt(Integer.valueOf(this.dataOptions.getSamplesPerPixel()), 8));
                zipReader.setTileRows(MathUtil.toInt(Integer.valueOf(this.dataOptions.getBitsPerSample()[0]), 8));
                ((StripReaderBase) zipReader).setBytesPerRow(this.width * MathUtil.toInt(Integer.valueOf(this.dataOptions.getSamplesPerPixel()), 8));
                codec = zipReader;
                break;
            case 32773:
                PackBitsStripReader packbitSrip = new PackBitsStripReader(this.dataOptions, this.width, this.height, this.pixelCache);
                packbitSrip.setStripRows(this.dataOptions.getRowsPerStrip());
                packbitSrip.setPredictor(MathUtil.toInt(Integer.valueOf(this.dataOptions.getSamplesPerPixel()), 8));
                packbitSrip.setTileRows(MathUtil.toInt(Integer.valueOf(this.dataOptions.getBitsPerSample()[0]), 8));
                ((StripReaderBase) packbitSrip).setBytesPerRow(this.width * MathUtil.toInt(Integer.valueOf(this.dataOptions.getSamplesPerPixel()), 8));
                codec = packbitSrip;
                break;
            default:
                // Codes not listed above throw ArgumentOutOfRangeException with the code's
                // TiffCompressions name, so the constructor throws and no loader is made.
                throw new ArgumentOutOfRangeException(StringUtil.concat(new String[]{"codec not supported - Codec #", EnumHelper.getName(TiffCompressions.class, this.dataOptions.getCompression())}));
        }

        return codec;
    }

    /**
     * Returns the same options instance the codec was configured from.
     */
    public TiffOptions getDataOptions() {
        return this.dataOptions;
    }
}
