package de.pelvodor.pronext.secureframework.common.signature.tlv;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * BER tag: the first octet and, where its low five bits are all set, the following octets up to
 * the one whose top bit is clear.
 */
public class Tag {

    private final byte[] encoded;

    private Tag(byte[] encoded) {
        this.encoded = encoded;
    }

    public static Tag parse(ByteBuffer source) {
        int start = source.position();
        byte first = source.get();
        if ((first & 0x1f) == 0x1f) {
            byte next;
            do {
                next = source.get();
            } while ((next & 0x80) != 0);
        }
        byte[] encoded = new byte[source.position() - start];
        source.duplicate().position(start).get(encoded);
        return new Tag(encoded);
    }

    public static Tag parse(int tag) {
        byte[] bytes = java.math.BigInteger.valueOf(tag).toByteArray();
        int offset = bytes.length > 1 && bytes[0] == 0 ? 1 : 0;
        return parse(ByteBuffer.wrap(bytes, offset, bytes.length - offset));
    }

    /**
     * Throws IllegalArgumentException unless this is the given tag.
     */
    public void requireEquals(int tag) {
        if (!equals(parse(tag))) {
            throw new IllegalArgumentException(String.format("expected tag %x, got %s", tag, java.util.HexFormat.of().formatHex(encoded)));
        }
    }

    public void encodeTo(ByteBuffer target) {
        target.put(encoded);
    }

    public int size() {
        return encoded.length;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Tag && Arrays.equals(encoded, ((Tag) other).encoded);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(encoded);
    }
}
