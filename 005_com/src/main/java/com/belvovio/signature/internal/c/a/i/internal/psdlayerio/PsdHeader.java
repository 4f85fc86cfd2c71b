/*
 * Models the fixed 26-byte file header and converts it to and from a stream. load reads the
 * signature, version, channels, height, width, bit depth and color mode at fixed big-endian
 * offsets, picks PsdHeader or PsbHeader by version, and then runs isValid. save runs the same
 * checks through validate before writing the fields back in the same layout, with the six reserved
 * bytes zeroed. Subclasses override only getVersion, getMaxDimension and copy, so the version that
 * is written and the dimension limit that is checked follow the actual subclass.
 */
package com.belvovio.signature.internal.c.a.i.internal.psdlayerio;

import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.PixelFormat;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageSizeException;
import com.belvovio.signature.internal.drawing.fileformats.psd.ColorModes;
import com.belvovio.signature.internal.drawing.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.drawing.internal.types.FxpTypeHelper;
import com.belvovio.signature.internal.runtime.system.EnumBase;

/**
 Represents the PSD file Header.
 */
public class PsdHeader {
    /**
     Common tag used by Adobe applications to identify the file format (psd).
     */
    private final int Signature;

    /**
     Version of file (= 1)
     */
    private final short version;

    /**
     * These fields are filled directly by load and read directly by isValid and save. The setters
     * store any value, and ranges are enforced only when load, validate or save runs.
     */
    private short channels;

    private int height;

    private int width;

    private short bitDepth;

    private short colorMode;

    /**
     * The signature constant is the value that load compares against the first four bytes. The
     * version here is fixed at 1, and PsbHeader reports 2 through its own getVersion.
     */
    public PsdHeader() {
        this.Signature = 943870035; // '8BPS'
        this.version = 1;
    }

    /**
     * Copies every field, including the final signature and version, so copy() yields an
     * independent header with the same values.
     */
    public PsdHeader(PsdHeader instance) {
        this.Signature = instance.Signature;
        this.version = instance.version;
        channels = instance.channels;
        height = instance.height;
        width = instance.width;
        bitDepth = instance.bitDepth;
        colorMode = instance.colorMode;
    }

    /**
     Gets the version.
     The supported psd format versions are: 1 means Psd format; 2 means Psb format.
     */
    public short getVersion() {
        return version;
    }

    /**
     Gets the number of channels in the image, including any alpha channels.
     The supported range is 1 to 56.
     */
    public short getChannels() {
        return channels;
    }

    /**
     Sets the number of channels in the image, including any alpha channels.
     The supported range is 1 to 56.
     */
    public void setChannels(short value) {
        channels = value;
    }

    /**
     Gets the height of the image in pixels.  The supported range is 1 to 30000 for Psd format and to 300000 for Psb format
     */
    public int getHeight() {
        return height;
    }

    /**
     Sets the height of the image in pixels.  The supported range is 1 to 30000 for Psd format and to 300000 for Psb format
     */
    public void setHeight(int value) {
        height = value;
    }

    /**
     Gets the width of the image in pixels. The supported range is 1 to 30000 for Psd format and to 300000 for Psb format
     */
    public int getWidth() {
        return width;
    }

    /**
     Sets the width of the image in pixels. The supported range is 1 to 30000 for Psd format and to 300000 for Psb format
     */
    public void setWidth(int value) {
        width = value;
    }

    /**
     Gets the number of bits per channel. The supported range is 1, 8, 16, 32.
     */
    public short getBitDepth() {
        return bitDepth;
    }

    /**
     Sets the number of bits per channel. The supported range is 1, 8, 16, 32.
     */
    public void setBitDepth(short value) {
        bitDepth = value;
    }

    /**
     Gets the color mode of the file. The supported values are:
     Bitmap = 0; Grayscale = 1; Indexed = 2; RGB = 3; CMYK = 4; Multichannel = 7; Duotone = 8; Lab = 9.
     */
    public short getColorMode() {
        return colorMode;
    }

    /**
     Sets the color mode of the file. The supported values are:
     Bitmap = 0; Grayscale = 1; Indexed = 2; RGB = 3; CMYK = 4; Multichannel = 7; Duotone = 8; Lab = 9.
     */
    public void setColorMode(short value) {
        colorMode = value;
    }

    /**
     Gets the psd max dimension value.
     */
    public int getMaxDimension() {
        return 30000;
    }

    /**
     * Builds one entry per channel, each equal to the bit depth, so an RGB header with 3 channels
     * at 8 bits passes {8, 8, 8}. Modes 0 to 4 each map to their own PixelFormat.create call. Any
     * other mode, including 7, 8 and 9, falls back to PixelFormat.getRgb32 whatever the channels
     * or depth. A negative channel count makes the array allocation throw
     * NegativeArraySizeException.
     */
    public PixelFormat getColorSpace() {
        int[] depthChannels = new int[channels];
        for (int i = 0; i < channels; i++) {
            depthChannels[i] = bitDepth;
        }
        switch (getColorMode()) {
            case 0:
                return PixelFormat.create(depthChannels, 2, "Bitmap");
            case 1:
                return PixelFormat.create(depthChannels, 0, "Grayscale");
            case 2:
                return PixelFormat.create(depthChannels, 5, "Indexed");
            case 3:
                return PixelFormat.create(depthChannels, 2, "Rgb");
            case 4:
                return PixelFormat.create(depthChannels, 4, "CMYK");
            default:
                return PixelFormat.getRgb32();
        }
    }

    /**
     * Creates the instance of the class from the stream specified.
     *
     * <p> If the data in the stream seems to be not valid it mostly returns null instead of throwing an exception.</p>
     *
     * @param stream Where to read the class instance from.
     * @return The instance of PsdHeader.
     */
    public static PsdHeader tryLoad(OffsetStream stream) {
        // In loose mode, a null stream, a short read or a wrong signature yields null instead of
        // an exception, and so do most of the field checks in isValid.
        return load(stream, true);
    }

    /**
     * Creates the instance of the class from the stream specified.
     * If the data in the stream seems to be not valid it throws the detailed exception.
     *
     * @param stream Where to read the class instance from.
     * @return The instance of PsdHeader.
     */
    public static PsdHeader load(OffsetStream stream) {
        // In strict mode every problem along the way throws, so the result is never null.
        return load(stream, false);
    }

    /**
     Creates the instance of the class from the stream specified.
     If the data in the stream seems to be not valid it throws the detailed exception or returns null
     depending on the value of the looseCheck parameter.

     @param stream    Where to read the class instance from.
     @param looseCheck If set to true check the data loosely.
     @return The PsdHeader.
     */
    public static PsdHeader load(OffsetStream stream, boolean looseCheck) {
        if (stream != null) {
            // Reads the whole 26-byte header at once. Bytes 6 to 11 are reserved and are skipped
            // by the fixed offsets used below.
            byte[] buffer = new byte[26];
            if (stream.read(buffer) == buffer.length) {
                int signature = BigEndianConverter.readInt(buffer, 0);
                if (signature == 943870035) {
                    PsdHeader fileHeader = null;
                    short version = BigEndianConverter.readShort(buffer, 4);
                    // The version picks the class: 1 gives PsdHeader and 2 gives PsbHeader, which
                    // changes the maximum dimension that isValid checks later.
                    if ((version == 1) || (version == 2)) {
                        if (version == 1) {
                            fileHeader = new PsdHeader();
                        } else {
                            fileHeader = new PsbHeader();
                        }

                        // Fields are assigned directly, before validation, so isValid sees the raw
                        // values. For example, a height of 40000 passes in a PsbHeader but fails
                        // in a PsdHeader, whose limit is 30000.
                        fileHeader.channels = BigEndianConverter.readShort(buffer, 12);
                        fileHeader.height = BigEndianConverter.readInt(buffer, 14);
                        fileHeader.width = BigEndianConverter.readInt(buffer, 18);
                        fileHeader.bitDepth = BigEndianConverter.readShort(buffer, 22);
                        fileHeader.colorMode = BigEndianConverter.readShort(buffer, 24);
                        // When looseCheck is false, isValid throws instead of returning false, so
                        // the null assignment happens only in loose mode.
                        if (!isValid(fileHeader, looseCheck)) {
                            fileHeader = null;
                        }

                        return fileHeader;
                    } else {
                        throw new ImageSizeException(
                                "The image version appears to be invalid. The supported values are: 1 for Psd format or 2 for Psb format.");
                    }
                } else {
                    if (!looseCheck) {
                        throw new ImageSizeException(
                                "The psd signature appears to be invalid. the expected value is 8BPS.");
                    }
                }
            } else {
                if (!looseCheck) {
                    throw new ImageSizeException("Cannot deserialize psd header. Not enough bytes to read from.");
                }
            }
        } else {
            if (!looseCheck) {
                throw new ArgumentNullException2("stream");
            }
        }
        // Reached only in loose mode, after a null stream, a short read or a wrong signature.
        return null;
    }

    /**
     * This method validates parameters of the image, specified in its psd header according the psd specification.
     *
     * <p> If the image parameters don't meet the specification, an exception will be thrown.</p>
     */
    public void validate() {
        // Calls isValid in strict mode, so the boolean result is not needed: a bad field throws
        // and a good header returns normally.
        isValid(this, false);
    }

    /**
     * Serializes the PSD header to provided stream according Psb or Psd standard.
     *
     * @param stream The stream to write to.
     */
    public void save(OffsetStream stream) {
        if (stream == null) {
            throw new ArgumentNullException2("stream");
        }
        // Validation runs before any byte is written, so an invalid header leaves the stream
        // untouched.
        validate();
        stream.write(BigEndianConverter.intToBytes(Signature)); //8BPS signature
        // Uses getVersion rather than the field, so a PsbHeader writes its own version.
        stream.write(BigEndianConverter.shortToBytes(getVersion())); //version is 4 offset; 1 is Psd; 2 is Psb
        stream.write(new byte[6]); //6 reserved bytes are zeros
        stream.write(BigEndianConverter.shortToBytes(channels)); //bytes 12-13
        stream.write(BigEndianConverter.intToBytes(height)); //bytes 14-17
        stream.write(BigEndianConverter.intToBytes(width)); //bytes 18-21
        stream.write(BigEndianConverter.shortToBytes(bitDepth)); //bytes 22-23
        stream.write(BigEndianConverter.shortToBytes(colorMode)); //bytes 24-25
    }
    /**
     Creates the new copy of the instance of this class.

     @return The copy of this class instance.
     */
    public PsdHeader copy() {
        // PsbHeader overrides this, so callers that copy through this method keep the subclass and
        // its limits.
        return new PsdHeader(this);
    }

    /**
     This method validates parameters of the image, specified in its psd header according the psd specification.
     If the image parameters don't meet the specification and loose check is false, an exception will be thrown
     according to the psd standard on this.

     @param psdHeader The PSD Header.
     @param looseCheck If set to true check the data loosely.
     @return <c>true</c> if the specified image header is valid; otherwise, <c>false</c>.
     */
    private static boolean isValid(PsdHeader psdHeader, boolean looseCheck) {
        boolean isValid = false;

        // The do-while(false) block lets each failed check break out with isValid still false.
        // Checks run in order, so the first failing rule decides the message; for example, a
        // header with 0 channels and a height of 0 reports only the channel range.
        do {
            if ((psdHeader.channels < 1) || (psdHeader.channels > 56)) {
                if (!looseCheck) {
                    throw new ImageSizeException("The supported psd channels range is 1 to 56.");
                }

                break;
            }

            // The limit comes from getMaxDimension, so it is 30000 for PsdHeader and 300000 for
            // PsbHeader, and the message uses the same limit.
            if ((psdHeader.height < 1) || (psdHeader.height > psdHeader.getMaxDimension())) {
                if (!looseCheck) {
                    throw new ImageSizeException(StringHelper.format("The supported height range is 1 to {0}.",
                            new Object[]{FxpTypeHelper.box(psdHeader.getMaxDimension())}));
                }

                break;
            }

            if ((psdHeader.width < 1) || (psdHeader.width > psdHeader.getMaxDimension())) {
                if (!looseCheck) {
                    throw new ImageSizeException(StringHelper.format("The supported width range is 1 to {0}.",
                            new Object[]{FxpTypeHelper.box(psdHeader.getMaxDimension())}));
                }

                break;
            }

            if (((psdHeader.bitDepth != 1) && (psdHeader.bitDepth != 8)) && (psdHeader.bitDepth != 16) && (psdHeader.bitDepth != 32)) {
                if (!looseCheck) {
                    throw new ImageSizeException("The supported bit depth count are: 1, 8, 16, 32.");
                }

                break;
            }
            // Membership is tested against the ColorModes enum using the boxed short value.
            if (!EnumBase.isDefined(FxpTypeHelper.typeOf(ColorModes.class),
                    FxpTypeHelper.box(psdHeader.colorMode))) {
                if (!looseCheck) {
                    throw new ImageSizeException(
                            "The supported color mode values are: Bitmap = 0; Grayscale = 1; Indexed = 2; RGB = 3; CMYK = 4; Multichannel = 7; Duotone = 8; Lab = 9.");
                }

                break;
            }

            // 1 bit per channel requires Bitmap (0) color mode
            if ((psdHeader.bitDepth == 1) && (psdHeader.colorMode != 0)) {
                if (!looseCheck) {
                    throw new ImageSizeException("The 1 bit per channel is supported for Bitmap color mode only.");
                }

                break;
            }

            // Indexed (2) and Duotone (8) color modes require 8 bits per channel
            if (((psdHeader.colorMode == 2) || (psdHeader.colorMode == 8))
                    && (psdHeader.bitDepth != 8)) {
                throw new ImageSizeException("The indexed or duotone images support only 8 bits per channel.");
            }

            // Reached only after every check passes, which is the only way this method returns
            // true.
            isValid = true;
        } while (false);

        return isValid;
    }
}
