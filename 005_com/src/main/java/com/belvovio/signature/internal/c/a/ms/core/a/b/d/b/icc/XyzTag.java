/*
 * Reads an XYZ tag: the signature, a reserved word, then three fixed-point numbers stored as the
 * X, Y and Z of an Illuminant.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.icc;

class XyzTag extends BaseTag {
    /**
     * Created up front, so getXyz returns an object even before read. read overwrites its
     * components in place.
     */
    private Illuminant xyz = new Illuminant();

    public Illuminant getXyz() {
        return xyz;
    }

    @Override
    public void read(ProfileReader reader) {
        _sig = (int) (reader.read32() & 0xffffffffL);
        verifyTagSignature();
        _reserved = reader.read32();
        // Each value is read as signed 32-bit and divided by 65536, e.g. 65536 → 1.0 and 63190 →
        // about 0.9642.
        xyz.X = (float) (int) reader.read32() / 65536f;
        xyz.Y = (float) (int) reader.read32() / 65536f;
        xyz.Z = (float) (int) reader.read32() / 65536f;
    }

    @Override
    protected void verifyTagSignature() {
        if (_sig != 1482250784) {
            throw new InvalidTagException();
        }
    }
}
