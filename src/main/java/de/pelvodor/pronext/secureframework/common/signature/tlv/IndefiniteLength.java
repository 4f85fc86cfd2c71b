/*
 * A singleton length marker that encodes as the single octet 0x80, the BER indefinite-length form,
 * and so has no numeric length to give.
 */
package de.pelvodor.pronext.secureframework.common.signature.tlv;

import java.nio.ByteBuffer;

public class IndefiniteLength extends Length {

    public static final Length INSTANCE = new IndefiniteLength();

    private IndefiniteLength() {
        super(0);
    }

    @Override
    public void encodeTo(ByteBuffer target) {
        target.put((byte) 0x80);
    }

    @Override
    public int size() {
        return 1;
    }

    @Override
    public int getLength() {
        // Callers must check for this instance before asking for a numeric length, because there
        // is none to return.
        throw new UnsupportedOperationException("indefinite length");
    }
}
