/*
 * Holds the ordered keyword values of one CSS declaration and writes them back out as CSS text.
 * Each constructor builds a fresh CssValueList and then calls updateFlags, so the cached inherit
 * and initial flags match the values it was built with. equals accepts a keyword, another
 * declaration, a value list or a keyword array and compares through the list's sameAs, while
 * hashCode comes from the list alone. Output is the inherit keyword when every value is inherit,
 * otherwise the values joined by single spaces.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

class CssDeclaration {
    private CssValueList values;
    private boolean inheritOnly;
    private boolean initialOnly;

    CssDeclaration(CssKeyword value) {
        this.values = new CssValueList(value);
        this.updateFlags();
    }

    CssDeclaration(CssValueList values) {
        values.getCount();

        this.values = new CssValueList(values);
        this.updateFlags();
    }

    /**
     * Copies value by value through other.get, so the new declaration has its own list and
     * recomputes its flags rather than taking the other's.
     */
    CssDeclaration(CssDeclaration other) {
        this.values = new CssValueList();

        for (int i = 0; i < other.values.getCount(); ++i) {
            this.values.add(other.get(i));
        }

        this.updateFlags();
    }

    public int hashCode() {
        return this.values.hashCode();
    }

    /**
     * A keyword matches only a declaration holding exactly that one value; any other type,
     * including null, gives false.
     */
    public boolean equals(Object obj) {
        if (obj instanceof CssKeyword)
            return this.matchesValue((CssKeyword) obj);

        if (obj instanceof CssDeclaration)
            return this.isSameAs((CssDeclaration) obj);

        if (obj instanceof CssValueList)
            return this.values.sameAs((CssValueList) obj);

        if (obj instanceof CssKeyword[]) {
            return this.values.sameAs(new CssValueList((CssKeyword[]) obj));
        }

        return false;
    }

    final boolean isSameAs(CssDeclaration other) {
        if (Adapters.refEquals(null, other)) {
            return false;
        }

        if (Adapters.refEquals(this, other)) {
            return true;
        }

        return this.values.sameAs(other.values);
    }

    final boolean matchesValue(CssKeyword value) {
        if (this.values.getCount() == 1 && this.values.get(0).matchesValue(value)) {
            return true;
        }

        return false;
    }

    final String toCssText() {
        StringBuilder builder = new StringBuilder();
        this.appendTo(builder);
        return builder.toString();
    }

    /**
     * Checks the cached flag rather than the values, so a declaration of two inherit keywords
     * prints inherit only once.
     */
    void appendTo(StringBuilder builder) {
        if (this.inheritOnly) {
            CssKeyword.inherit.appendTo(builder);
        } else {
            this.appendValues(builder);
        }
    }

    protected void appendValues(StringBuilder builder) {
        for (int i = 0; i < this.values.getCount(); ++i) {
            if (i != 0) {
                Adapters.append(builder, " ");
            }

            this.values.get(i).appendTo(builder);
        }
    }

    final boolean hasValue(CssKeyword value) {
        CssValueList values = this.values;
        CssKeyword keyword = value;
        CssValueList list = values;

        for (int i = 0; i < list.getCount(); ++i) {
            if (list.get(i).matchesValue(keyword)) {
                return true;
            }
        }

        return false;
    }

    /**
     * The flag starts true and is cleared by the first value that is not inherit, so an empty list
     * keeps it true; initial needs exactly one value.
     */
    private void updateFlags() {
        this.inheritOnly = true;

        for (CssKeyword i : values) {
            if (this.inheritOnly && !i.matchesValue(CssKeyword.inherit)) {
                this.inheritOnly = false;
            }
        }

        this.initialOnly = this.values.getCount() == 1 && this.values.get(0).matchesValue(CssKeyword.initial);
    }

    final boolean isInheritOnly() {
        return this.inheritOnly;
    }

    final boolean isInitial() {
        return this.initialOnly;
    }

    final int getCount() {
        return this.values.getCount();
    }

    final CssKeyword get(int i) {
        return this.values.get(i);
    }

    final CssKeyword getFirst() {
        return this.values.get(0);
    }
}
