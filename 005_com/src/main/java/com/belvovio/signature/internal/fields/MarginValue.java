/*
 * A box value whose property names carry the margin- prefix.
 */
package com.belvovio.signature.internal.fields;

final class MarginValue extends PrefixedBoxValue {
    MarginValue() {
        super("margin-");
    }

    /**
     * Runs the prefixing constructor first, then sets all four sides through the base setters.
     */
    MarginValue(double top, double right, double bottom, double left) {
        this();
        this.setTop(top);
        this.setRight(right);
        this.setBottom(bottom);
        this.setLeft(left);
    }

    MarginValue(CssStyleBuilder style) {
        this();
        this.setFromBuilder(style);
    }

    /**
     * Reached only through copy, which builds the new instance with the base copy constructor.
     */
    private MarginValue(MarginValue copy) {
        super(copy);
    }

    @Override
    public final Object copy() {
        return new MarginValue(this);
    }

    /**
     * Both lookups cast the base result to MarginValue, so they depend on getSubValue and
     * getSubValueOrNull returning that type.
     */
    final MarginValue getSub(int offset, boolean ifImportant) {
        return (MarginValue) getSubValue(offset, ifImportant);
    }

    final MarginValue getSubOrNull(int offset, boolean ifEmpty) {
        return (MarginValue) getSubValueOrNull(offset, ifEmpty);
    }
}
