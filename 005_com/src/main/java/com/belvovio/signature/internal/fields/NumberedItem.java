/*
 * Base for items with a numeric id: subclasses format their own label, and getPrefixedId puts an
 * underscore before the id, so 7 becomes "_7".
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper;

abstract class NumberedItem {
    private int id;

    abstract String formatLabel(String labelPattern);

    final int getId() {
        return this.id;
    }

    final void setId(int value) {
        this.id = value;
    }

    final String getPrefixedId() {
        return StringHelper.format("_{0}", this.id);
    }

}
