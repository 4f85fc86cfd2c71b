/*
 * Value struct pairing a byte kind and an int size with an array of TokenPart items. Copies made
 * through copy, clone, Clone or CloneTo share the items array with their source. Equality compares
 * kind, size and items through ObjectHelper.areEqual.
 */
package com.aspose.email;

import com.aspose.email.internal.helpers.ObjectHelper;
import com.aspose.email.internal.types.ObjectConverter;
import com.aspose.email.internal.types.ObjectFactory2;
import com.aspose.email.system.Struct;

import java.util.Arrays;

class TokenInfo extends Struct {
    static {
        // Registers a factory with ObjectConverter so that instances can be created through the
        // no-argument constructor.
        ObjectConverter.register(TokenInfo.class, new ObjectFactory2() {
                    public TokenInfo create() { return new TokenInfo(); }

                    @Override
                    public Object newInstance() { return create(); }
                });
    }

    public TokenInfo() {}

    private byte kind;

    final byte getKind() { return kind; }

    private int size;

    final int getSize() { return size; }

    private TokenPart[] items;

    final TokenPart[] getItems() { return items; }

    TokenInfo(byte kind, int size, TokenPart[] items) {
        this.kind = kind;
        this.size = size;
        this.items = items;
    }

    public void copyTo(TokenInfo m) {
        m.kind = kind;
        m.size = size;
        // Only the array reference is copied, so changing an element through one copy shows in the
        // other.
        m.items = this.items;
    }

    public TokenInfo copy() {
        TokenInfo r = new TokenInfo();
        this.copyTo(r);
        return r;
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    private boolean sameAs(TokenInfo other) {
        return ((other.kind == kind) && ((other.size == size) && (ObjectHelper.areEqual(other.items, items))));
    }

    @Override
    public int hashCode() {
        int prime = 31;
        int result = 1;
        // Mixes the contents of the items array, kind and size with factor 31. For an empty items
        // array, kind 1 and size 2, this gives ((31+1)*31+1)*31+2 = 30785.
        result = prime * result + Arrays.hashCode(this.items);
        result = prime * result + this.kind;
        result = prime * result + this.size;
        return result;
    }

    @Override
    public boolean equals(Object value) {
        // With assertions enabled, a null argument fails here instead of returning false.
        assert value != null;
        if (ObjectHelper.referenceEquals(null, value)) {
            return false;
        }

        if (ObjectHelper.referenceEquals(this, value)) {
            return true;
        }

        if (!(value instanceof TokenInfo)) {
            return false;
        }

        return this.sameAs((TokenInfo) value);
    }

    @Override
    public Object Clone() {
        return this.copy();
    }

    @Override
    public void CloneTo(Object m) {
        this.copyTo((TokenInfo) m);
    }
}
