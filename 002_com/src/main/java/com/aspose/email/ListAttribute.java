/*
 * A header field named by literalAG whose value is held as a CommaSeparatedList. setValue parses
 * the raw string into items, and getValue joins them back with commas.
 */
package com.aspose.email;

class ListAttribute extends HeaderField {
    public CommaSeparatedList getValue2() {
        return value;
    }

    private CommaSeparatedList value;

    public ListAttribute() {
        super(literalAG);
        this.value = new CommaSeparatedList();
    }

    public ListAttribute(ContentParameters p_params, String underliningEmm) {
        super(literalAG, p_params);
        setValue(underliningEmm);
    }

    @Override
    protected void setValue(String m) {
        this.value = new CommaSeparatedList(m);
    }

    @Override
    protected String getValue() {
        return getValue2().toString();
    }
}
