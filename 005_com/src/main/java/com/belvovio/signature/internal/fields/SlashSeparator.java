/*
 * CSS keyword with code 8 and text "/" that is written out as a single slash.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

final class SlashSeparator extends CssKeyword {

    SlashSeparator() {
        super(8, "/");
    }

    @Override
    final void appendTo(StringBuilder sb) {
        Adapters.append(sb, "/");
    }
}
