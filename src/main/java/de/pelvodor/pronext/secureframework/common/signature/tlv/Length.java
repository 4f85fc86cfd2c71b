package de.pelvodor.pronext.secureframework.common.signature.tlv;

import java.nio.ByteBuffer;

/**
 * BER length: short form below 128, else 0x80 plus the count of the big-endian length octets;
 * 0x80 alone is the indefinite length.
 */
public class Length {

    private final int length;

    public Length(int length) {
        this.length = length;
    }

    public static Length parse(ByteBuffer source) {
        int first = source.get() & 0xff;
        if (first < 0x80) {
            return new Length(first);
        }
        if (first == 0x80) {
            return IndefiniteLength.INSTANCE;
        }
        int length = 0;
        for (int i = 0; i < (first & 0x7f); i++) {
            length = (length << 8) | (source.get() & 0xff);
        }
        return new Length(length);
    }

    public void encodeTo(ByteBuffer target) {
        if (length < 0x80) {
            target.put((byte) length);
            return;
        }
        int octets = size() - 1;
        target.put((byte) (0x80 | octets));
        for (int i = octets - 1; i >= 0; i--) {
            target.put((byte) (length >>> (8 * i)));
        }
    }

    public int size() {
        if (length < 0x80) {
            return 1;
        }
        int octets = 1;
        while ((length >>> (8 * octets)) != 0) {
            octets++;
        }
        return 1 + octets;
    }

    public int getLength() {
        return length;
    }
}
