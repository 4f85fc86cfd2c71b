/*
 * Reads an 8-bit lookup-table tag from a profile in stream order: header fields and channel
 * counts, a 3x3 matrix, input curves, a colour lookup table, then output curves. The entry count,
 * curve reading and precision are protected hooks, fixed here at 256 entries read as 8-bit values
 * with precision 1. setColorSpaces decides whether the stored matrix is used or replaced by a
 * scaled identity.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.icc;

class Lut8Tag extends BaseTag {
    /**
     * Nine values from the tag, row-major.
     */
    private float[] lutMatrix;
    private byte padding;

    @Override
    public void read(ProfileReader reader) {
        _sig = (int) (reader.read32() & 0xffffffffL);
        verifyTagSignature();
        _reserved = reader.read32();
        _input = reader.read8();
        _output = reader.read8();
        byte clutDimension = reader.read8();
        padding = reader.read8();
        lutMatrix = reader.read32fArray(9);
        // Here each hook call returns 256 without touching the reader. The two calls stay in
        // input-then-output order so that an override reading from the stream sees the right
        // layout.
        int nInputEntries = getEntryCount(reader);
        int nOutputEntries = getEntryCount(reader);
        // Input curves, table and output curves follow one another in the stream, so this order
        // must not change.
        readCurves(getInputCurves(), reader, nInputEntries);
        createClut(clutDimension, getPrecision()).readData(reader);
        readCurves(getOutputCurves(), reader, nOutputEntries);
    }

    @Override
    protected void verifyTagSignature() {
        if (_sig != 1835430961) {
            throw new InvalidTagException();
        }
    }

    private void readCurves(ToneCurve[] curves, ProfileReader reader, int nEntries) {
        // Masking the byte index to 0..255 keeps the loop correct past 127 entries.
        for (byte i = 0; (i & 0xff) < curves.length; i++) {
            curves[i & 0xff] = (ToneCurve) TagFactory.create(1668641398);
            curves[i & 0xff].setData(readCurveEntries(reader, nEntries));
        }
    }

    @Override
    public void setColorSpaces(long input, long output) {
        // 1482250784 is the XYZ colour space signature
        if (input == 1482250784L) {
            // Only when no matrix or curve is set yet: matrix takes pendingMatrix, the pending
            // slot is cleared, then setMatrix is given the tag's matrix.
            if (matrix == null && getCurve() == null) {
                matrix = pendingMatrix;
                pendingMatrix = null;
                setMatrix(lutMatrix);
            }
        }
        else {
            // For non-XYZ input, the matrix becomes a diagonal of 1/65536 with zeros elsewhere,
            // before the base class sees the spaces.
            lutMatrix[8] = 1 / 65536f;
            lutMatrix[4] = 1 / 65536f;
            lutMatrix[0] = 1 / 65536f;
            lutMatrix[7] = lutMatrix[6] = lutMatrix[5] = lutMatrix[3] = lutMatrix[2] = lutMatrix[1] = 0;
        }
        super.setColorSpaces(input, output);
    }

    protected int getEntryCount(ProfileReader reader) {
        return 256;
    }

    protected float[] readCurveEntries(ProfileReader reader, int dimension) {
        // Reads the given number of entries as 8-bit values, with the count masked to 0..65535.
        return reader.read8fArray((int)(dimension & 0xffff));
    }

    protected byte getPrecision() {
        return 1;
    }
}
