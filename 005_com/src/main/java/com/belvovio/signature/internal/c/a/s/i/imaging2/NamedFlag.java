/*
 * Pairs a boolean with a name and gives the pair value-style copying, equality and hashing; copy,
 * clone and Clone each return a new instance filled by copyTo.
 */
package com.belvovio.signature.internal.c.a.s.i.imaging2;

public class NamedFlag extends com.belvovio.signature.internal.port.common.runtime.core.lang.ArrayEnumeratorBase {
    public boolean flag;
    public String name;

    public void copyTo(NamedFlag target) {
        target.flag = this.flag;
        target.name = this.name;
    }

    public NamedFlag copy() {
        NamedFlag result = new NamedFlag();
        this.copyTo(result);
        return result;
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    private boolean matchesFields(NamedFlag other) {
        return ((other.flag == this.flag) && com.belvovio.signature.internal.port.common.runtime.ms.System.ObjectHelper.objectEquals(other.name, this.name));
    }

    @Override
    public boolean equals(Object o) {
        // With assertions enabled, a null argument fails here with AssertionError; otherwise the
        // null check below returns false.
        assert o != null;
        if (com.belvovio.signature.internal.port.common.runtime.ms.System.ObjectHelper.referenceEquals(null, o)) {
            return false;
        }

        if (com.belvovio.signature.internal.port.common.runtime.ms.System.ObjectHelper.referenceEquals(this, o)) {
            return true;
        }

        if (!(o instanceof NamedFlag)) {
            return false;
        }

        NamedFlag other = ((NamedFlag) o);
        return this.matchesFields(other);
    }

    @Override
    public int hashCode() {
        // The flag contributes 1 or 0 times 31, plus the name's hash; for example, true with a
        // null name gives 31 and false with a null name gives 0.
        return (((this.flag ? 1 : 0) * 31) + ((this.name != null) ? this.name.hashCode() : 0));
    }

    /**
     * Performs copy-ctor operations for value types
     *
     * @return Object
     */
    @Override
    public Object Clone() {
        return this.copy();
    }
}
