package de.pelvodor.pronext.secureframework.common.signature.tlv;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * One BER tag-length-value item. A value of indefinite length is read as the list of items up to
 * the end-of-contents octets 00 00.
 */
public class TLV {

    private final Tag tag;
    private final Value value;

    public TLV(Tag tag, Value value) {
        this.tag = tag;
        this.value = value;
    }

    public TLV(Tag tag, byte[] value) {
        this(tag, new PrimitiveValue(value));
    }

    public static TLV parse(ByteBuffer source) {
        Tag tag = Tag.parse(source);
        Length length = Length.parse(source);
        if (length == IndefiniteLength.INSTANCE) {
            List<TLV> children = new ArrayList<>();
            while (source.get(source.position()) != 0 || source.get(source.position() + 1) != 0) {
                children.add(parse(source));
            }
            source.position(source.position() + 2);
            return new TLV(tag, new ConstructedValue(children));
        }
        byte[] value = new byte[length.getLength()];
        source.get(value);
        return new TLV(tag, value);
    }

    public static List<TLV> parseList(Value value) {
        ByteBuffer source = value.bytes();
        List<TLV> items = new ArrayList<>();
        while (source.hasRemaining()) {
            items.add(parse(source));
        }
        return items;
    }

    /**
     * Whether the bytes start with one whole TLV item (trailing bytes, such as the unused rest of
     * a file, are allowed).
     */
    public static boolean isTlv(byte[] binary) {
        try {
            parse(ByteBuffer.wrap(binary));
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * The encoding of the first TLV item in the bytes, without what follows it.
     */
    public static byte[] firstTlvBinary(byte[] binary) {
        ByteBuffer source = ByteBuffer.wrap(binary);
        parse(source);
        return java.util.Arrays.copyOf(binary, source.position());
    }

    public Tag getTag() {
        return tag;
    }

    public Value getValue() {
        return value;
    }

    public void encodeTo(ByteBuffer target) {
        tag.encodeTo(target);
        new Length(value.size()).encodeTo(target);
        target.put(value.asBytes());
    }

    public int size() {
        return tag.size() + new Length(value.size()).size() + value.size();
    }

    public byte[] toBinary() {
        ByteBuffer target = ByteBuffer.allocate(size());
        encodeTo(target);
        return target.array();
    }

    private static class PrimitiveValue implements Value {

        private final byte[] content;

        PrimitiveValue(byte[] content) {
            this.content = content;
        }

        @Override
        public ByteBuffer bytes() {
            return ByteBuffer.wrap(content.clone());
        }

        @Override
        public byte[] asBytes() {
            return content.clone();
        }

        @Override
        public int size() {
            return content.length;
        }
    }
}
