/*
 * Validates a binarized Aztec symbol matrix, turns it upright and reads its mode message. The
 * constructor checks the matrix size and the bull's eye target around the centre. Then
 * normalizeOrientation may replace the matrix with a rotated copy, and only after that does
 * decodeParameters read the ring of modules around the target, correct it with Reed-Solomon and
 * fill layers, start and end. If correction succeeds only after a bit mask, the object switches to
 * mode 2 and keeps just a fallback code. The corner getters and mode flags are computed from the
 * current matrix and mode, so their results change once the mode becomes 2.
 */
package com.belvovio.signature.internal.aztec.code;

import com.belvovio.signature.internal.arrays.IntParser;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.reedsolomon.GaloisField;
import com.belvovio.signature.internal.reedsolomon.ReedSolomonDecoder;
import com.belvovio.signature.internal.Numbers.ArgumentNullException;
import com.belvovio.signature.internal.Numbers.InvalidOperationException;
import com.belvovio.signature.internal.geometry.Point2;
import com.belvovio.signature.internal.text.TextBuilder;
import com.belvovio.signature.internal.matrix.FillFormat;
import com.belvovio.signature.internal.matrix.Quad;

public class AztecCode {
    private FillFormat bitMatrix;
    // 0 - compact, 1 - full, 2 - corrupted (only the fallback code is known)
    private int mode;
    private int layers = 1;
    /**
     * start and end stay -1 until a successful parameter decode; decodeParameters rejects any span
     * (end minus start) under 3.
     */
    private int start = -1;
    private int end = -1;
    /**
     * Set only when the masked retry succeeds; it packs the first two corrected 4-bit words.
     */
    private int fallbackCode = -1;
    /**
     * Degrees the matrix was turned by normalizeOrientation: 0, 90, 180 or 270.
     */
    private float rotation;
    private final Quad quad;
    /**
     * Set only by the four-argument constructor; otherwise it stays 0.
     */
    private float moduleSize;

    public FillFormat getBitMatrix() {
        return bitMatrix;
    }

    public int getMode() {
        return mode;
    }

    public Point2 getCenter() {
        // Integer half of width minus one and height minus one; sides are always odd, so an 11x11
        // matrix gives (5, 5), the exact middle module.
        return new Point2((bitMatrix.getWidth() - 1) / 2, (bitMatrix.getHeight() - 1) / 2);
    }

    public Point2 getTopLeft() {
        // Corners of the square framed by the mode message are the centre plus or minus the base
        // offset, e.g. (1, 1) to (9, 9) for a compact 11x11 matrix.
        return new Point2(getCenter().getX() - getBaseOffset(), getCenter().getY() - getBaseOffset());
    }

    public Point2 getTopRight() {
        return new Point2(getCenter().getX() + getBaseOffset(), getCenter().getY() - getBaseOffset());
    }

    public Point2 getBottomLeft() {
        return new Point2(getCenter().getX() - getBaseOffset(), getCenter().getY() + getBaseOffset());
    }

    public Point2 getBottomRight() {
        return new Point2(getCenter().getX() + getBaseOffset(), getCenter().getY() + getBaseOffset());
    }

    private int getBaseOffset() {
        // Half-side of that square: 6 for full, 4 for compact and 0 for any other mode, so after a
        // switch to mode 2 every corner equals the centre.
        int offset = 0;
        if (getMode() == 1) {
            offset = 6;
        }

        if (getMode() == 0) {
            offset = 4;
        }

        return offset;
    }

    public int getLayers() {
        return layers;
    }

    private int getStart() {
        return start;
    }

    private int getEnd() {
        return end;
    }

    public int getSpan() {
        // Before decodeParameters both ends are -1, so the span is 0.
        return getEnd() - getStart();
    }

    public int getFallbackCode() {
        return fallbackCode;
    }

    private boolean isCompact() {
        return getMode() == 0;
    }

    public boolean isFull() {
        return getMode() == 1;
    }

    public boolean isCorrupted() {
        return getMode() == 2;
    }

    public float getRotation() {
        return rotation;
    }

    public float getModuleSize() {
        return moduleSize;
    }

    public Quad getQuad() {
        return quad;
    }

    public AztecCode(FillFormat bitMatrix, int mode, Quad quad) {
        if (bitMatrix == null) {
            throw new ArgumentNullException("bitMatrix", "Bit Matrix is null");
        }

        // Accepts a square with sides from 15 to 151, or exactly 11x11; the next check then
        // rejects even sides such as 16.
        boolean cond = (bitMatrix.getWidth() == bitMatrix.getHeight() && bitMatrix.getWidth() >= 15 && bitMatrix.getHeight() >= 15
                && bitMatrix.getWidth() <= 151 && bitMatrix.getHeight() <= 151)
                || (bitMatrix.getWidth() == 11 && bitMatrix.getHeight() == 11);
        if (!cond) {
            throw new InvalidOperationException("Bit Matrix has incorrect size");
        }

        cond = ((bitMatrix.getWidth() & 1) == 1 && (bitMatrix.getHeight() & 1) == 1);

        if (!cond) {
            throw new InvalidOperationException("Bit Matrix has incorrect size");
        }

        this.bitMatrix = bitMatrix;
        this.quad = new Quad(quad);

        // Only compact (0) and full (1) pass here; mode 2 is set only later, inside
        // decodeParameters.
        switch (mode) {
            case 0:
            case 1:
                break;
            default:
                throw new com.belvovio.signature.internal.barcode2.BarCodeException("Unsupported Aztec mode.");
        }

        this.mode = mode;

        // Samples 33 modules of the target: the centre must be set, the 12 samples on the ring at
        // distance 1 must be clear and the 20 on the ring at distance 2 must be set. Corner
        // modules are counted twice because both the row and column checks visit them.
        int errors = 0;
        int total = 0;
        int i;

        errors += bitMatrix.getBit(getCenter().getX(), getCenter().getY()) == 1 ? 0 : 1;
        total++;
        for (i = -1; i <= 1; i++) {
            errors += bitMatrix.getBit(getCenter().getX() + i, getCenter().getY() - 1) == 0 ? 0 : 1;
            total++;
            errors += bitMatrix.getBit(getCenter().getX() + i, getCenter().getY() + 1) == 0 ? 0 : 1;
            total++;
            errors += bitMatrix.getBit(getCenter().getX() - 1, getCenter().getY() + i) == 0 ? 0 : 1;
            total++;
            errors += bitMatrix.getBit(getCenter().getX() + 1, getCenter().getY() + i) == 0 ? 0 : 1;
            total++;
        }

        for (i = -2; i <= 2; i++) {
            errors += (bitMatrix.getBit(getCenter().getX() + i, getCenter().getY() - 2) == 1 ? 0 : 1);
            total++;
            errors += (bitMatrix.getBit(getCenter().getX() + i, getCenter().getY() + 2) == 1 ? 0 : 1);
            total++;
            errors += (bitMatrix.getBit(getCenter().getX() - 2, getCenter().getY() + i) == 1 ? 0 : 1);
            total++;
            errors += (bitMatrix.getBit(getCenter().getX() + 2, getCenter().getY() + i) == 1 ? 0 : 1);
            total++;
        }

        // With 33 samples the limit is 3.3, so up to three mismatches pass and a fourth throws.
        if (errors > total * 0.1) {
            throw new com.belvovio.signature.internal.barcode2.BarCodeException("Aztec target is incorrect.");
        }

        // Orientation must be fixed first, because decodeParameters reads the mode ring in a fixed
        // order starting from the left side.
        normalizeOrientation();
        decodeParameters();
    }

    public AztecCode(FillFormat bitMatrix, int mode, Quad quad, float moduleSize) {
        this(bitMatrix, mode, quad);
        this.moduleSize = moduleSize;
    }

    private void decodeParameters() {
        // Collects the ring one module outside the corner square: left column downward, bottom row
        // rightward, right column upward, top row leftward. Full symbols skip the module level
        // with the centre on each side, giving 10 bits per side (40 in all); compact symbols give
        // 7 per side (28 in all).
        TextBuilder bits = new TextBuilder();

        // left side
        for (int i = getTopLeft().getY() + 1; i < getBottomLeft().getY(); i++) {
            if (isFull() && i == getCenter().getY()) {
                continue;
            }

            bits.append(this.bitMatrix.getBit(getTopLeft().getX() - 1, i));
        }

        // bottom side
        for (int i = getBottomLeft().getX() + 1; i < getBottomRight().getX(); i++) {
            if (isFull() && i == getCenter().getX()) {
                continue;
            }

            bits.append(this.bitMatrix.getBit(i, getBottomRight().getY() + 1));
        }

        // right side
        for (int i = getBottomRight().getY() - 1; i > getTopRight().getY(); i--) {
            if (isFull() && i == getCenter().getY()) {
                continue;
            }
            bits.append(this.bitMatrix.getBit(getTopRight().getX() + 1, i));
        }

        // top side
        for (int i = getTopRight().getX() - 1; i > getTopLeft().getX(); i--) {
            if (isFull() && i == getCenter().getX()) {
                continue;
            }

            bits.append(this.bitMatrix.getBit(i, getTopRight().getY() - 1));
        }

        // 40 bits make ten 4-bit words for full symbols and 28 bits make seven for compact ones.
        int words = 10;
        int ecWords = 4;

        if (isCompact()) {
            words = 7;
            ecWords = 2;
        }

        int[] codewords = new int[words];

        // Convert the string of bits to codewords
        for (int i = 0; i < words; i++) {
            for (int j = 0; j < 4; j++) {
                if (bits.charAt((4 * i) + j) == '1') {
                    codewords[i] += 0x08 >> j;
                }
            }
        }

        int dataWords = words - ecWords;
        GaloisField field = GaloisField.createAztecField();
        ReedSolomonDecoder decoder = new ReedSolomonDecoder(field);
        int[] corrected = decoder.decode(codewords, dataWords);

        // A null result means correction failed.
        if (corrected == null) {
            // Retries with every word XORed by 0x0a. If that decodes, only the first two corrected
            // words are kept, e.g. words 3 and 5 give a fallbackCode of 3 * 16 + 5 = 53.
            for (int j = 0; j < codewords.length; j++) {
                codewords[j] ^= 0x0a;
            }

            corrected = decoder.decode(codewords, dataWords);

            if (corrected == null) {
                throw new com.belvovio.signature.internal.barcode2.BarCodeException("Can't get corrected code words.");
            }

            // Returning here leaves layers, start and end at their defaults.
            mode = 2;
            fallbackCode = (corrected[0] << 0x04) + corrected[1];
            return;
        }

        TextBuilder correctedBits = new TextBuilder();
        // Unpacks the corrected words back into bits, most significant bit first.
        for (int i = 0; i < words; i++) {
            for (int j = 0; j < 4; j++) {
                correctedBits.append((corrected[i] & 0x08 >> j) != 0 ? '1' : '0');
            }
        }

        String bitString = correctedBits.toString();

        if (isFull()) {
            // Full: bits 0-4 plus one give 1 to 32 layers, and bits 5-10 plus one give a start of
            // 1 to 64.
            layers = IntParser.parseInt(StringUtils.substring(bitString, 0, 5), 2) + 1;
            start = IntParser.parseInt(StringUtils.substring(bitString, 5, 11), 2) + 1;
        }

        if (isCompact()) {
            // Compact: bits 0-1 give 1 to 4 layers and bits 2-5 give a start of 1 to 16, e.g. '10'
            // and '0011' give 3 layers and a start of 4.
            layers = IntParser.parseInt(StringUtils.substring(bitString, 0, 2), 2) + 1;
            start = IntParser.parseInt(StringUtils.substring(bitString, 2, 6), 2) + 1;
        }

        end = AztecLayers.computeEnd(layers, bitMatrix.getHeight());

        boolean cond = (layers > 0 && start > 0 && end > 0 && getSpan() >= 3);
        if (!cond) {
            throw new InvalidOperationException("Bit Matrix is incorrect");
        }
    }

    private void normalizeOrientation() {
        // Counts set modules among three just outside the top-left corner of the corner square:
        // the diagonal one and its right and lower neighbours. Three set means upright and leaves
        // rotation at 0. A count of 0, 1 or 2 selects 90, 180 or 270 degrees, and the rotated copy
        // replaces the matrix.
        int count = 0;

        if (this.bitMatrix.get(getCenter().getX() - 1 - getBaseOffset(), getCenter().getY() - 1 - getBaseOffset())) {
            count++;
        }

        if (this.bitMatrix.get(getCenter().getX() - getBaseOffset(), getCenter().getY() - 1 - getBaseOffset())) {
            count++;
        }

        if (this.bitMatrix.get(getCenter().getX() - 1 - getBaseOffset(), getCenter().getY() - getBaseOffset())) {
            count++;
        }

        switch (count) {
            case 0:
                 this.rotation = 90;
                bitMatrix = rotate90(this.bitMatrix);
                break;

            case 1:
                 this.rotation = 180;
                bitMatrix = rotate180(this.bitMatrix);
                break;

            case 2:
                 this.rotation = 270;
                bitMatrix = rotate270(this.bitMatrix);
                break;
        }
    }

    // Rotate bit matrix 90 degrees CW.
    private static FillFormat rotate90(FillFormat source) {
        int width = source.getWidth();
        int height = source.getHeight();

        FillFormat rotated = new FillFormat(source.getWidth(), source.getHeight());
        // Destination (j, i) takes source (i, height - 1 - j); sides are always equal, so the size
        // arguments match.
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                rotated.set(j, i, source.get(i, height - j - 1));
            }
        }

        return rotated;
    }

    // Rotate bit matrix 180 degrees CW.
    private static FillFormat rotate180(FillFormat source) {
        int width = source.getWidth();
        int height = source.getHeight();

        FillFormat rotated = new FillFormat(source.getHeight(), source.getWidth());
        // Each module takes the module mirrored through the centre, e.g. in an 11x11 matrix (0, 2)
        // reads (10, 8).
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                rotated.set(i, j, source.get(width - i - 1, height - j - 1));
            }
        }

        return rotated;
    }

    // Rotate bit matrix 270 degrees CW.
    private static FillFormat rotate270(FillFormat source) {
        int width = source.getWidth();
        int height = source.getHeight();

        FillFormat rotated = new FillFormat(source.getWidth(), source.getHeight());
        // Destination (j, i) takes source (width - 1 - i, j).
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                rotated.set(j, i, source.get(width - i - 1, j));
            }
        }

        return rotated;
    }
}
