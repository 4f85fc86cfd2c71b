/*
 * Reads a B-to-A lookup tag whose header holds five offsets to input curves, a 12-value matrix,
 * middle curves, a colour lookup table and output curves. Each offset is measured from the tag's
 * start. A part is read only when its offset is non-zero, by seeking to it, so parts may be absent
 * and need not be stored in header order. Each curve's class is chosen from its own signature.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.icc;

import com.belvovio.signature.internal.c.a.ms.convert.NotSupportedException;

class LutBtoATag extends BaseTag {
    private int padding;

    @Override
    public void read(ProfileReader reader) {
        // Saved so each offset can be resolved from the tag start; for example, offset 32 at start
        // 100 reads from position 132.
        long tagStart = reader.getPosition();
        _sig = (int) (reader.read32() & 0xffffffffL);
        verifyTagSignature();
        _reserved = reader.read32();
        _input = reader.read8();
        _output = reader.read8();
        padding = reader.read16();
        long[] dataStart = reader.read32nArray(5);
        // Offsets are treated as unsigned 32-bit; a zero offset means the part is absent and is
        // skipped.
        if ((dataStart[0] & 0xffffffffL) != 0) {
            reader.setPosition(tagStart + (dataStart[0] & 0xffffffffL));
            readCurves(getInputCurves(), reader);
        }

        if ((dataStart[1] & 0xffffffffL) != 0) {
            reader.setPosition(tagStart + (dataStart[1] & 0xffffffffL));
            setMatrix(reader.read32fArray(12));
        }

        if ((dataStart[2] & 0xffffffffL) != 0) {
            reader.setPosition(tagStart + (dataStart[2] & 0xffffffffL));
            readCurves(getMiddleCurves(), reader);
        }

        if ((dataStart[3] & 0xffffffffL) != 0) {
            reader.setPosition(tagStart + (dataStart[3] & 0xffffffffL));
            // Unlike Lut8Tag, the table is created with zero dimension and precision and is loaded
            // with read, not readData.
            createClut((byte)0, (byte)0).read(reader);
        }

        if ((dataStart[4] & 0xffffffffL) != 0) {
            reader.setPosition(tagStart + (dataStart[4] & 0xffffffffL));
            readCurves(getOutputCurves(), reader);
        }
    }

    @Override
    protected void verifyTagSignature() {
        if (_sig != 1833058592) {
            throw new InvalidTagException();
        }
    }

    private static void readCurves(ToneCurve[] curves, ProfileReader reader) {
        for (byte i = 0; (i & 0xff) < curves.length; i++) {
            // Peeks at the signature and rewinds, so the curve's own read sees its signature
            // again.
            long tagStart = reader.getPosition();
            int sig = (int) (reader.read32() & 0xffffffffL);
            reader.setPosition(tagStart);
            // curve or parametric curve type signatures
            if (sig == 1668641398 || sig == 1885434465) {
                curves[i & 0xff] = (ToneCurve) TagFactory.create(sig);
            }
            else {
                // Any other signature stops the whole tag read.
                throw new NotSupportedException("Only CurveType and ParametricCurveType tags can be here");
            }
            // After the curve reads itself, the position is rounded up relative to the curve's
            // start; for example, a curve of 14 bytes moves on to 16.
            curves[i & 0xff].read(reader);
            // each curve is padded to a 4-byte boundary
            reader.setPosition(tagStart + ((reader.getPosition() - tagStart + 3) & ~3L));
        }
    }
}
