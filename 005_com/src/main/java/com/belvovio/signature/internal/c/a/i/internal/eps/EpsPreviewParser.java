/*
 * Parses the text EPS subformat line by line, collecting header values and an optional bitmap
 * preview. The preview is stored as hex comment lines between %%BeginPreview and %%EndPreview, and
 * can be rendered as a two-colour TIFF raster. parseBinary and parseStream share one loop:
 * parseLine handles preview lines and parseHeaderLine is tried next. The first line neither
 * accepts either ends the scan, once a preview was seen, or rejects the input with null. Parsing
 * state lives in four fields that reset() clears, so an instance handles one parse at a time and
 * is reused through the pools.
 */
package com.belvovio.signature.internal.c.a.i.internal.eps;

import com.belvovio.signature.internal.drawing.Color2;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.c.a.i.fileformats.eps.EpsImage;
import com.belvovio.signature.internal.c.a.i.fileformats.eps.EpsPreviewImage;
import com.belvovio.signature.internal.fileformats.tiff.TiffImage;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.TiffOptions;
import com.belvovio.signature.internal.c.a.i.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.c.a.i.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.c.a.i.internal.bits.BitArray;
import com.belvovio.signature.internal.c.a.i.internal.encoding.AsciiEncoding;
import com.belvovio.signature.internal.environment.BooleanUtil;
import com.belvovio.signature.internal.environment.NumberFormatter;
import com.belvovio.signature.internal.c.a.i.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.text.StringLineReader;
import com.belvovio.signature.internal.c.a.i.internal.types.TypeHelper;
import com.belvovio.signature.internal.streams.sources.StreamSource;
import com.belvovio.signature.internal.system.io.ByteStream;
import com.belvovio.signature.internal.system.io.LineReader;
import com.belvovio.signature.internal.system.io.MemoryStream;

/**
 * A parser for the text EPS subformat
 */
public class EpsPreviewParser extends AbstractEpsParser {

    /**
     * Returned by getSignature as this parser's leading-bytes signature.
     */
    public static final byte[] PS_SIGNATURE = new byte[]{(byte) 0x25, (byte) 0x21};

    /**
     * Hex lines consumed so far; it must equal the line count declared by BeginPreview when
     * EndPreview arrives.
     */
    private int hexLineCount;
    /**
     * Index in the raw byte buffer where the next hex line's bytes are written.
     */
    private int previewBytesOffset;
    /**
     * Set by BeginPreview and left true after EndPreview. previewEnded only becomes true while
     * this is set, so the pair differ only for a preview that was opened and never closed.
     */
    private boolean inPreview;
    private boolean previewEnded;

    @Override
    public byte[] getSignature() {
        return PS_SIGNATURE;
    }

    @Override
    public void reset() {
        // Clears the base parser state as well as the preview counters, which a pooled instance
        // needs before its next parse.
        super.reset();
        hexLineCount = 0;
        previewBytesOffset = 0;
        inPreview = false;
        previewEnded = false;
    }

    /**
     * Creates a TIFF image from the preview bits of the given EPS image
     */
    public RasterImage3 toImage(EpsPreviewImage epsPreviewImage) {
        int previewWidth = epsPreviewImage.getPreviewWidth();
        int previewHeight = epsPreviewImage.getPreviewHeight();

        BitArray bitArray = new BitArray(epsPreviewImage.getBits());
        int[] pixels = new int[previewWidth * previewHeight];

        int candidateColorArgb = Color2.ofKnownId35().toArgb();
        int defaultBackColorArgb = Color2.ofKnownId164().toArgb();

        // Bit i + j * width becomes pixel (i, j), so bits are read row by row; with width 3, pixel
        // (1, 2) uses bit 7. Set bits get the candidate colour and clear bits the background
        // colour.
        for (int i = 0; i < previewWidth; i++) {
            for (int j = 0; j < previewHeight; j++) {
                if (bitArray.get(i + (j * previewWidth))) {
                    pixels[i + (j * previewWidth)] = candidateColorArgb;
                } else {
                    pixels[i + (j * previewWidth)] = defaultBackColorArgb;
                }
            }
        }
        // The TIFF raster is backed by a new in-memory stream source and then filled with the
        // pixel array over a copy of its full bounds.
        MemoryStream memoryStream = new MemoryStream();
        StreamSource sourcess = new StreamSource(memoryStream);
        RasterImage3 createInstance = TypeHelper.cast(
                RasterImage.create(new TiffOptions(0) {
                    {
                        setStreamSource(sourcess);
                    }
                }, previewWidth, previewHeight), TiffImage.class);
        createInstance.renderPixels(createInstance.getBounds().copy(), pixels);
        return createInstance;
    }

    @Override
    protected EpsImage parseBinary(byte[] binaryData) {
        // convert to string
        String str = AsciiEncoding.getAscii().getString(binaryData, 0, binaryData.length);
        // read as lines
        StringLineReader reader = new StringLineReader(str);
        try {
            EpsPreviewImage epsImage = EpsPreviewImage.create(false);
            String line;
            while ((line = reader.readLine()) != null) {
                // Any line that either the preview logic or the header logic accepts keeps the
                // scan going.
                if (parseLine(line, epsImage) || parseHeaderLine(line, epsImage)) {
                    continue;
                }
                // After a preview, the first unrecognised line ends the scan and trailing content
                // is ignored. Before any preview, such a line means the data is not this format.
                if (inPreview || previewEnded) {
                    break;
                }
                return null;
            }
            // The header must supply a PostScript version; without one the data is rejected with
            // null rather than an exception.
            if (StringHelper.isNullOrEmpty(epsImage.getPostScriptVersion())) {
                return null;
            }
            // Since previewEnded implies inPreview, the only mismatch left is a BeginPreview with
            // no matching EndPreview.
            if (inPreview != previewEnded) {
                reset();
                throw new InvalidValueException(
                        "BeginPreview and EndPreview sections should correspond and contain valid info");
            }

            return epsImage;
        } finally {
            // Disposes the line reader on every path, including returns of null and thrown
            // exceptions.
            reader.dispose();
        }
    }

    @Override
    protected EpsImage parseStream(ByteStream stream) {
        EpsPreviewImage epsImage = EpsPreviewImage.create(false);
        LineReader reader = new LineReader(stream);
        // read content line by line
        String line;
        while ((line = reader.readLine()) != null) {
            if (parseLine(line, epsImage) || parseHeaderLine(line, epsImage)) {
                continue;
            }
            if (inPreview || previewEnded) {
                break;
            }
            return null;
        }
        if (StringHelper.isNullOrEmpty(epsImage.getPostScriptVersion())) {
            return null;
        }
        if (inPreview != previewEnded) {
            reset();
            throw new InvalidValueException(
                    "BeginPreview and EndPreview sections should correspond and contain valid info");
        }
        // Clears the counters before returning, so this instance keeps no preview state from the
        // image just parsed.
        reset();
        return epsImage;
    }

    private boolean parseLine(String line, EpsPreviewImage epsImage) {
        // BeginPreview is honoured only outside a preview, so a repeated BeginPreview inside one
        // is never re-parsed.
        if (!inPreview && StringHelper.startsWith(line, "%%BeginPreview:")) {
            return parseBeginPreview(line, epsImage);
        } else if (inPreview && !previewEnded && !StringHelper.startsWith(line, "%!")
                && !StringHelper.startsWith(line, "%%") && StringHelper.startsWith(line, "%")) {
            return parseHexLine(line, epsImage);
        } else if (StringHelper.startsWith(line, "%%EndPreview")) {
            // Counts must match exactly: with 24 lines declared and 23 hex lines read, this
            // throws.
            if (hexLineCount != epsImage.getLineCount()) {
                reset();
                throw new InvalidValueException(
                        "Lines count provided for BeginPreview and actual lines count are not equal");
            }
            if (!inPreview) {
                reset();
                throw new InvalidValueException(
                        "BeginPreview and EndPreview sections should correspond and contain valid info");
            }
            previewEnded = true;
            // The line is still reported as unhandled, so the caller offers it to parseHeaderLine
            // and then stops scanning because previewEnded is now set.
            unpackPreviewBits(epsImage);
        } else if (inPreview && !previewEnded) {
            if (!StringHelper.startsWith(line, "%") || StringHelper.startsWith(line, "%%")) {
                return false;
            }
        }
        // Only BeginPreview and hex lines report true; every other line is left to
        // parseHeaderLine.
        return false;
    }

    /**
     * Unpacks bits from bytes
     */
    private void unpackPreviewBits(EpsPreviewImage epsImage) {
        // With one plane the bits come straight from the packed bytes.
        if (epsImage.getPlaneCount() == 1) {
            // the preview data has only one bit per pixel
            epsImage.setRawBytes(epsImage.getRawBytes());
            epsImage.setBits(new BitArray(epsImage.getPackedBytes()));
        } else {
            int planeCount = epsImage.getPlaneCount();
            // With several planes, only bit planeCount - 1 of each planeCount-bit group is kept.
            // For example, 4 planes over 2 raw bytes (16 bits) keep bits 3, 7, 11 and 15, which
            // yields 4 pixel bits packed into 1 byte.
            int firstBit = planeCount - 1;
            // select each planeCount-th bit starting from firstBit
            BitArray bitArray = new BitArray(epsImage.getRawBytes());
            boolean[] bits = new boolean[bitArray.length() / planeCount];
            for (int i = 0; i < bits.length; i++) {
                bits[i] = bitArray.get(i * planeCount + firstBit);
            }
            epsImage.setBits(new BitArray(bits));
            // now pack this bits into raw bytes
            int packBitsCount = bits.length / 8;
            if (bits.length % 8 > 0) {
            	packBitsCount += 1;
            }
            byte[] packedBytes = new byte[packBitsCount];
            // The raw bytes are replaced by the packed array, which copyTo then fills through the
            // same reference.
            epsImage.setRawBytes(packedBytes);
            epsImage.getBits().copyTo(packedBytes, 0);
        }
    }

    private boolean parseBeginPreview(String line, EpsPreviewImage epsImage) {
        // Strips the marker, trims, and splits on spaces. For example, "%%BeginPreview: 80 24 1
        // 24" gives width 80, height 24, 1 plane and 24 lines.
        String[] args = StringHelper.split(StringHelper.trim(StringHelper.replace(line, "%%BeginPreview:", "")), ' ');
        int argsCount = args.length;
        if (argsCount < 4) {
            reset();
            throw new InvalidValueException(
                    StringHelper.concat(new String[]{"BeginPreview arguments are not valid. BeginPreview line: ", line}));
        }
        // Only the first four arguments are used; any extra ones are ignored.
        for (int i = 0; i < argsCount; i++) {
            switch (i) {
                case 0:
                    epsImage.setPreviewWidth(NumberFormatter.parseInt(StringHelper.trim(args[i])));
                    break;
                case 1:
                    epsImage.setPreviewHeight(NumberFormatter.parseInt(StringHelper.trim(args[i])));
                    break;
                case 2:
                    epsImage.setPlaneCount(NumberFormatter.parseInt(StringHelper.trim(args[i])));
                    break;
                case 3:
                    epsImage.setLineCount(NumberFormatter.parseInt(StringHelper.trim(args[i])));
                    break;
                default:
                    // skip
                    break;
            }
        }
        // Zero width, height or line count are accepted, but at least one plane is required.
        if (epsImage.getPreviewWidth() < 0 || epsImage.getPreviewHeight() < 0
                || epsImage.getPlaneCount() < 1 || epsImage.getLineCount() < 0) {
            reset();
            throw new InvalidValueException(
                    StringHelper.concat(new String[]{"BeginPreview arguments are not valid. BeginPreview line: ", line}));
        }
        // The product is computed in long so an overflow is caught before the cast. For example,
        // 80 * 24 * 1 = 1920 bits needs 240 bytes, and 81 bits round up to 11 bytes.
        long totalBits = (long) epsImage.getPlaneCount() * epsImage.getPreviewHeight() * epsImage.getPreviewWidth();
        if (totalBits > Integer.MAX_VALUE) {
            reset();
            throw new InvalidValueException(
                    StringHelper.concat(new String[]{"BeginPreview arguments are not valid. BeginPreview line: ", line}));
        }
        // we are entering the preview scope
        int totalBitsCount = (int) totalBits;
        int requiredBytesCount = totalBitsCount / 8;
        if (totalBitsCount % 8 > 0) {
        	requiredBytesCount += 1;
        }
        // The buffer is sized to the declared data, and parseHexLine rejects anything past its
        // end.
        epsImage.allocateRawBytes(new byte[requiredBytesCount]);
        inPreview = true;

        return true;
    }

    private boolean parseHexLine(String line, EpsPreviewImage epsImage) {
        // Removes every '%' and then trims, so "% FF00AA" becomes "FF00AA".
        String hex = StringHelper.trim(StringHelper.replace(line, "%", StringHelper.EMPTY));
        // number of hex symbols in one line in PS file
        int hexLength = hex.length();
        int allbytesOffset = previewBytesOffset;
        if (hex.length() > 255) {
            reset();
            throw new ArgumentException2(
                    StringHelper.concat(new String[]{"Hex string length max value is 255, actual is ", NumberFormatter.format(hex.length())}));
        }
        // get raw bytes for further processing
        byte[] rawBytes = epsImage.getRawBytes();
        // Each line needs (length + 1) / 2 bytes, and the sum is computed in long. For example,
        // offset 238 plus 3 bytes for "FF00AA" exceeds a 240-byte buffer and throws.
        if (rawBytes == null || (long) allbytesOffset + (hexLength + 1) / 2 > rawBytes.length) {
            reset();
            throw new InvalidValueException(
                    "Preview data exceeds the size declared in BeginPreview");
        }
        // Each pair of hex digits becomes one byte at the running offset.
        for (int i = 0; i < hexLength; i += 2) {
            // parse hex
            rawBytes[allbytesOffset + i / 2] = BooleanUtil.parseInt(StringHelper.substring(hex, i, 2), 16);
        }

        hexLineCount++;
        // Advances by the bytes this line filled, so the next line continues where this one
        // stopped.
        previewBytesOffset += (hexLength + 1) / 2;
        return true;
    }
}
