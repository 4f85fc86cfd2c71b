/*
 * Holds a mutable pair of name and value strings, both null until set; setters store the given
 * references unchecked.
 */
package com.belvovio.signature.internal.chart.layout;

class NameValueHolder extends ObjectBase {
    private String name;
    public final String getName() {
        return name;
    }
    public final void setName(String value) {
        name = value;
    }

    private String value;
    public final String getValue() {
        return value;
    }
    public final void setValue(String value) {
        this.value = value;
    }
}
