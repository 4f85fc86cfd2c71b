/*
 * Parses the start of the image data section and keeps what is needed to decode the pixels later,
 * rather than decoding them at load time. load reads and checks the two-byte compression code and
 * builds a StreamDescriptor from it and the header's color mode and bit depth. It then copies the
 * header, converts the color data into a palette and remembers the stream together with the
 * position just after the code. decodeImage passes all of these to CompositeGlyph.decode, and the
 * stream is held by reference until then. save writes back only the compression code.
 */
package com.belvovio.signature.internal.c.a.i.internal.psdlayerio;

import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import com.belvovio.signature.internal.drawing.internal.raster.CompositeGlyph;
import com.belvovio.signature.internal.c.a.i.internal.raster.DecodedRaster;
import com.belvovio.signature.internal.c.a.i.internal.raster.StreamDescriptor;
import com.belvovio.signature.internal.drawing.CharHelper;
import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.PdfWriter;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageSizeException;
import com.belvovio.signature.internal.drawing.fileformats.psd.CompressionMethod;
import com.belvovio.signature.internal.drawing.fileformats.psd.PaletteHelper;
import com.belvovio.signature.internal.drawing.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.drawing.internal.Exceptions.NotSupportedException;
import com.belvovio.signature.internal.drawing.internal.types.FxpTypeHelper;
import com.belvovio.signature.internal.streams.sources.StreamSource;
import com.belvovio.signature.internal.runtime.system.EnumBase;

/**
 Represents image data section of psd file
 */
public class ImageData {
    /**
     * Holds the raw code read from the stream. setCompression accepts any value, but save rejects
     * anything other than 0 and 1.
     */
    private short compression;

    /**
     Short that describes the compression method for the stored image data.
     Derived specifications may specify other values.
     */
    public short getCompression() {
        return compression;
    }

    /**
     Short that describes the compression method for the stored image data.
     Derived specifications may specify other values.
     */
    public void setCompression(short value) {
        compression = value;
    }

    private StreamDescriptor descriptor;
    private PsdHeader header;
    private ColorPalette palette;
    private long dataOffset;
    private OffsetStream stream;

    /**
     Deserializes new instance of the ImageData class from the stream specified.

     @param stream Image data stream.
     @param psdHeader Image data psdHeader.
     @param colorData Palette object.
     @return The ImageData class instance.
     */
    public static ImageData load(OffsetStream stream, PsdHeader psdHeader, PdfWriter colorData) {
        if (stream == null) {
            throw new ArgumentNullException2("stream");
        }
        if (psdHeader == null) {
            throw new ArgumentNullException2("psdHeader");
        }
        ImageData decodingInfo = new ImageData();
        //    *the compression method for the stored image data see psd spec.

        byte[] compressionType = new byte[2];
        if (stream.read(compressionType) != compressionType.length) {
            throw new ImageSizeException(
                    "Image Data section is corrupt. The compression method cannot be determined.");
        }

        // The two bytes are read big-endian and checked against CompressionMethod, so an unknown
        // code stops loading here rather than during decoding.
        int compression = BigEndianConverter.readShort(compressionType, 0);
        if (!EnumBase.isDefined(FxpTypeHelper.typeOf(CompressionMethod.class),
                FxpTypeHelper.box((short) compression))) {
            throw new ImageSizeException(
                    "Image Data section is corrupt. The specified compression method is not valid. The valid values are: Raw image data = 0; RLE = 1; ZIP without prediction = 2; ZIP with prediction = 3.");
        }

        decodingInfo.compression = (short) compression;
        decodingInfo.descriptor = new StreamDescriptor(psdHeader.getColorMode(), decodingInfo.getCompression(),
                psdHeader.getBitDepth());
        // The copy keeps the decoder apart from later changes to the caller's header. copy is
        // overridden by PsbHeader, so a Psb header stays a Psb header.
        decodingInfo.header = psdHeader.copy();
        decodingInfo.palette = PaletteHelper.toPalette(colorData);
        // This is where the pixel data starts, right after the compression code; load itself reads
        // nothing past it.
        decodingInfo.dataOffset = stream.getPosition();
        decodingInfo.stream = stream;
        return decodingInfo;
    }

    /**
     Creates the image from stored information about it
     *
     * @return The decoded raster, or null if there is no stream.
     */
    public DecodedRaster decodeImage(StreamSource lmsource, StreamSource imsource, CharHelper charHelper) {
        DecodedRaster pixels = null;
        // An instance made with the default constructor has no stream and so decodes to null.
        if (stream != null) {
            pixels = CompositeGlyph.decode(descriptor, stream, dataOffset, header, palette, lmsource,
                    imsource, charHelper);
        }
        return pixels;
    }

    /**
     Saves the image data into stream.

     @param stream The stream.
     */
    public void save(OffsetStream stream) {
        if (stream == null) {
            throw new ArgumentNullException2("stream");
        }
        // Only codes 0 and 1 are accepted, and only the two-byte code is written; no pixel bytes
        // are written here.
        if ((compression != 0) && (compression != 1)) {
            throw new NotSupportedException("Only RAW and RLE data storage are supported.");
        }
        stream.write(BigEndianConverter.shortToBytes(compression));
    }
}
