/*
 * Holds a name, which StringHelper2.checkArgument checks on construction, together with an integer
 * value; nothing can change either after construction.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper2;

final class NameValuePair {
    private String name;
    private int value;

    NameValuePair(String name, int value) {
        StringHelper2.checkArgument(name);
        this.name = name;
        this.value = value;
    }

    final String getName() {
        return this.name;
    }

    final int getValue() {
        return this.value;
    }
}
