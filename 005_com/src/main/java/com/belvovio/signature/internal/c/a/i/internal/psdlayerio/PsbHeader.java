/*
 * Psb variant of the header that reports version 2 and a maximum dimension of 300000, which
 * isValid uses for the height and width limits.
 */
package com.belvovio.signature.internal.c.a.i.internal.psdlayerio;

public class PsbHeader extends PsdHeader {
    public PsbHeader() {
        this.version = 2;
    }

    public PsbHeader(PsbHeader instance) {
        super(instance);
        this.version = instance.version;
    }

    private short version;

    @Override
    public short getVersion() {
        return version;
    }

    @Override
    public int getMaxDimension() {
        return 300000;
    }

    @Override
    public PsdHeader copy() {
        return new PsbHeader(this);
    }
}
