/*
 * Base for a named CSS property that holds its declaration value and important state; subclasses
 * supply only the name. appendTo writes name:value with no space and without any important mark.
 * Two properties are equal only when they share the same runtime class, have equal important flags
 * and have values that isSameValue accepts.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BooleanExtensions;

abstract class CssProperty {
    private CssDeclaration value;
    private boolean important;

    protected CssProperty(CssDeclaration value, boolean important) {
        this.value = value;
        this.important = important;
    }

    final void appendTo(StringBuilder builder) {
        Adapters.append(builder, this.getName());
        Adapters.append(builder, ":");
        this.value.appendTo(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (Adapters.referenceEquals(null, other)) {
            return false;
        }
        if (Adapters.referenceEquals((Object)this, other)) {
            return true;
        }
        if (other.getClass() == this.getClass() && this.matches((CssProperty)other)) {
            return true;
        }
        return false;
    }

    protected final boolean matches(CssProperty other) {
        if (other == null) {
            return false;
        }
        // The name is not compared here; equals relies on its class check, and declaration lookups
        // rely on fetching by name.
        if (this.important == other.important && this.value.isSameValue(other.value)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return BooleanExtensions.getHashCode(this.important) * 397 ^ this.value.hashCode();
    }

    abstract String getName();

    final CssDeclaration getValue() {
        return this.value;
    }

    final boolean isImportant() {
        return this.important;
    }
}
