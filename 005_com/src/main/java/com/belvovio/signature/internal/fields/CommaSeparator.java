/*
 * A CSS value of kind 7 that stands for a comma in a value list and is printed as ",".
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

final class CommaSeparator extends CssValue {
    CommaSeparator() {
        super(7, ",");
    }

    @Override
    final void appendTo(StringBuilder sb) {
        Adapters.append(sb, ",");
    }
}
