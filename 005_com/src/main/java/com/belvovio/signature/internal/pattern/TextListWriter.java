/*
 * Writes its strings to a TextWriter inside square brackets, each followed by a space, so "a","b"
 * gives "[a b ]" and an empty list gives "[]".
 */
package com.belvovio.signature.internal.pattern;

import com.belvovio.signature.internal.core.api.impl.system.collections.Generic.ObjectList;

class TextListWriter extends ObjectList<String> {

    void writeTo(TextWriter writer) {
        writer.write("[");
        for (int i = 0; i < super.size(); ++i) {
            writer.write(get_Item(i));
            writer.write(" ");
        }
        writer.write("]");
    }

}
