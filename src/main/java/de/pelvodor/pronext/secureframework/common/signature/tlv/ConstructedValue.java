package de.pelvodor.pronext.secureframework.common.signature.tlv;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * The value of a constructed TLV: the encodings of its children one after another.
 */
public class ConstructedValue implements Value {

    private final List<TLV> children;

    public ConstructedValue(List<TLV> children) {
        this.children = children;
    }

    @Override
    public ByteBuffer bytes() {
        return ByteBuffer.wrap(asBytes());
    }

    @Override
    public byte[] asBytes() {
        ByteBuffer target = ByteBuffer.allocate(size());
        children.forEach(child -> child.encodeTo(target));
        return target.array();
    }

    @Override
    public int size() {
        return children.stream().mapToInt(TLV::size).sum();
    }
}
