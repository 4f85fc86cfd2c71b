/*
 * Opens a JPEG2000 stream by checking its leading bytes, chooses a decoder from the detected kind
 * and gives that decoder default decoding options. The constructor must run its steps in order:
 * detectHeader fills decoderType, createDecoder reads it, and initDecoder works on the decoder
 * that setDecoder stored. getColorSpace relies on the DecodeOptions that initDecoder installs on
 * the decoder's image.
 */
package com.belvovio.signature.internal.jpeg2000.decoder;

import com.belvovio.signature.internal.core.common.imaging.internal.Exceptions.InvalidFormatException;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ArrayUtil;
import com.belvovio.signature.internal.core.common.imaging.internal.decoding.DecodingException;
import com.belvovio.signature.internal.core.common.imaging.internal.jpeg2000.DecodeOptions;
import com.belvovio.signature.internal.c.a.i.internal.jpeg2000.DecodeParams;
import com.belvovio.signature.internal.c.a.i.internal.jpeg2000.ImageDecoderBase;
import com.belvovio.signature.internal.core.common.imaging.internal.jpeg2000.J2kImageDecoder;
import com.belvovio.signature.internal.core.common.imaging.internal.jpeg2000.Jp2Image;
import com.belvovio.signature.internal.core.common.imaging.internal.jpeg2000.Jp2ImageDecoder;
import com.belvovio.signature.internal.system.io.ByteStream;

/**
 * JP2 file reader
 *
 */

public class Jp2FileReader {
    private int decoderType;
    private ByteStream inputStream;


    private ImageDecoderBase decoder;

    public ImageDecoderBase getDecoder() {
        return decoder;
    }

    public void setDecoder(ImageDecoderBase decoder) {
        this.decoder = decoder;
    }


    public Jp2FileReader(ByteStream stream) {
        this.inputStream = stream;

        int[] decType = new int[1];
        decType[0] = decoderType;
        // The throwing mode is used, so an unknown header raises InvalidFormatException here and
        // the boolean result can be ignored. On a normal return decType[0] is 0 or 1.
        Jp2FileReader.detectHeader(stream, true, decType);
        decoderType = decType[0];
        setDecoder(createDecoder());
        initDecoder();
    }

    /**
     * Color space
     *
     * @return Color space
     */
    public DecodeOptions getColorSpace() {
        return getDecoder().getImage().getDecodeParams().getDecodeOptions();
    }

    /**
     * This static function detects file format
     *
     * @param inputStream
     * @param throwFormatException
     * @param result
     * @return detected type
     */
    public static boolean detectHeader(ByteStream inputStream, boolean throwFormatException, int[] result) {
        //signatures
        final byte[] JP2HEADER = new byte[]{
                0x00,
                (byte) 0x00,
                (byte) 0x00,
                (byte) 0x0C,
                (byte) 0x6A,
                (byte) 0x50,
                (byte) 0x20,
                (byte) 0x20,
                (byte) 0x0D,
                (byte) 0x0A,
                (byte) 0x87,
                (byte) 0x0A};
        final byte[] JP2HEADER1 = new byte[]{0x0D, 0x0A, (byte) 0x87, 0x0A};
        final byte[] J2KHEADER = new byte[]{(byte) 0xFF, (byte) 0x4F, (byte) 0xFF, (byte) 0x51};
        final byte[] JP2HEADER2 = new byte[]{0x00, 0x00, 0x00, 0x0C};

        // The value -1 means no signature matched. Because result[0] starts at 0, a false return
        // still leaves 0 there, so callers must check the return value and not rely on result
        // alone.
        int res = -1;
        result[0] = 0;

        inputStream.seek(0L, 0);
        byte[] jp2Header = new byte[12];
        // Only the first 12 bytes are inspected. The stream is then put back at offset zero so the
        // chosen decoder reads from the beginning.
        inputStream.read(jp2Header, 0, 12);
        inputStream.seek(0L, 0);
        byte[] jp2Header1 = new byte[4];
        System.arraycopy(jp2Header, 0, jp2Header1, 0, 4);
        // Type 1 is chosen by the full 12-byte signature or by either of two 4-byte prefixes. For
        // example, a stream beginning 00 00 00 0C passes the JP2HEADER2 test even when the next
        // eight bytes differ from JP2HEADER.
        if (ArrayUtil.arraysEqual(jp2Header, JP2HEADER)
                || ArrayUtil.arraysEqual(jp2Header1, JP2HEADER1)
                || ArrayUtil.arraysEqual(jp2Header1, JP2HEADER2)) {
            res = 1;
        } else if (ArrayUtil.arraysEqual(jp2Header1, J2KHEADER)) {
            res = 0;
        } else {
            if (throwFormatException && res == -1) {
                throw new InvalidFormatException(
                        "File header is invalid or is not supported. Supported jp2 and j2k headers."
                );
            }
        }
        if (res != -1) {
            result[0] = res;
            return true;
        }
        return false;
    }

    private ImageDecoderBase createDecoder() {
        ImageDecoderBase decoder;
        switch (decoderType) {
            // detected j2k codestream header
            case 0:
                decoder = new Jp2ImageDecoder();
                break;
            // detected jp2 file header
            case 1:
                decoder = new J2kImageDecoder();
                break;
            // Through the constructor only 0 or 1 can arrive here, because detectHeader throws on
            // any other header.
            default:
                throw new DecodingException("No appropriative decoder for decoding found.");
        }
        return decoder;
    }

    private void initDecoder() {
        Jp2Image image = getDecoder().getImage();
        // Decode parameters already on the image are kept, but their DecodeOptions are always
        // replaced, so any earlier options are discarded.
        if (image.getDecodeParams() == null) {
            image.setDecodeParams(new DecodeParams());
        }
        image.getDecodeParams().setDecodeOptions(new DecodeOptions());
        DecodeOptions decodeParams = image.getDecodeParams().getDecodeOptions();
        // The new options get a reduction level of 0 and 0 quality layers, which are this reader's
        // defaults.
        decodeParams.setReductionLevel(0);
        decodeParams.setQualityLayers(0);
    }
}
