/*
 * Pairs an integer kind with a TypedValue2 payload and gives the pair value semantics. Each
 * instance owns its payload object: the constructor, setters, copyTo and copy copy into it through
 * TypedValue2.copyTo instead of keeping the caller's object, so later changes to the source leave
 * this value alone. equals and hashCode both use kind and payload, and the static block registers
 * a factory so Operators can create fresh instances.
 */
package com.aspose.email;

import com.aspose.email.internal.core.IntegerHelper;
import com.aspose.email.internal.core.ObjectHelper;
import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.internal.runtime.Operators;
import com.aspose.email.internal.runtime.StructFactory;
import com.aspose.email.system.Struct;

class TypedValue extends Struct {
    private int kind;
    /**
     * Never replaced after construction, only overwritten by copying into it, so a reference from
     * getPayload stays tied to this value and sees later changes.
     */
    private TypedValue2 payload = new TypedValue2();

    /**
     * Kind zero marks the default, as in a freshly constructed instance, whatever the payload
     * holds.
     */
    final boolean isDefault() {
        return kind == 0;
    }

    final int getKind() { return kind; }

    final TypedValue2 getPayload() { return payload; }

    final void setPayload(final TypedValue2 source) {
        source.copyTo(payload);
    }

    final void setKindAndPayload(final int newKind, final TypedValue2 newPayload) {
        this.kind = newKind;
        newPayload.copyTo(payload);
    }

    public TypedValue() {
    }

    TypedValue(final int kind, final TypedValue2 payload) {
        this.kind = kind;
        payload.copyTo(this.payload);
    }

    @Override
    public String toString() {
        // Joins the kind number, the string from StringDecoder and the payload's own text.
        return StringHelper.concat(new String[]{
                IntegerHelper.toString(kind),
                StringDecoder.decode(new byte[]{}),
                payload.toString()
        });
    }

    public void copyTo(final TypedValue dest) {
        dest.kind = kind;
        payload.copyTo(dest.payload);
    }

    public TypedValue copy() {
        TypedValue container = new TypedValue();
        copyTo(container);
        return container;
    }

    @Override
    public Object clone() {
        return copy();
    }

    private boolean equalsFields(Object o) {
        return ((TypedValue) o).kind == kind
                && ObjectHelper.areEqual(((TypedValue) o).payload, payload);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + kind;
        result = prime * result + ((payload == null) ? 0 : payload.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        assert(obj != null);
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        if (!(obj instanceof TypedValue)) {
            return false;
        }
        return equalsFields(obj);
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object obj) {
        copyTo((TypedValue) obj);
    }

    static TypedValue DEFAULT = new TypedValue();

    static {
        DEFAULT = new TypedValue();

        // Registering here, when the class initializes, lets Operators build TypedValue instances
        // through createObject.
        Operators.registerStructFactory(TypedValue.class, new StructFactory() {
            public TypedValue createInstance() {
                return new TypedValue();
            }

            @Override
            public Object createObject() {
                return createInstance();
            }
        });
    }

}
