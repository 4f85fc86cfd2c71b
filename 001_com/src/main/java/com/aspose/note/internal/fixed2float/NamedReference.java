/*
 * Reference made of a scope, handled by ReferenceBase, and a name. Two references are equal when
 * the base comparison holds and the names are equal. The hash mixes the base hash, multiplied by
 * 397, with the name hash, using 0 for a null name, so equal references hash alike.
 */
package com.aspose.note.internal.fixed2float;

import com.aspose.note.internal.runtime.ObjectHelper;
import com.aspose.note.internal.scopes.ReferenceScope;
import com.aspose.note.internal.util.TypeHelper;

public class NamedReference extends ReferenceBase {

    public NamedReference(ReferenceScope scope, String name) {
        super(scope);
        this.name = name;
    }

    private final String name;

    public boolean isEqualTo(NamedReference other) {
        if (ObjectHelper.referenceEquals(null, other)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, other)) {
            return true;
        }
        return super.isEqualTo(other) && ObjectHelper.equals(other.name, this.name);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        return isEqualTo(TypeHelper.cast(obj, NamedReference.class));
    }

    @Override
    public int hashCode() {
        // Example: a base hash of 2 and a null name give 2*397 ^ 0 = 794.
        return (super.hashCode() * 397)
                ^ (name != null ? name.hashCode() : 0);
    }

    public static boolean areEqual(NamedReference left, NamedReference right) {
        return ObjectHelper.equals(left, right);
    }

    public static boolean areNotEqual(NamedReference left, NamedReference right) {
        return !ObjectHelper.equals(left, right);
    }
}
