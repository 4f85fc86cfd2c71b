/*
 * Ordered list of strings built by splitting text on commas and turned back into comma-joined
 * text.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.collections.generic.List;

class StringList {
    private final List<String> items = new List<String>();

    public StringList() {
    }

    public StringList(String value) {
        StringTokenizer tokenizer = new StringTokenizer(value, ",");
        while (tokenizer.hasMoreTokens()) {
            items.addItem(tokenizer.nextToken());
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        for (String item : items) {
            // Each item gets a trailing comma, and the last one is cut off below; for example, a
            // and b give a,b, and an empty list gives an empty string.
            sb.append(item).append(',');
        }
        if (sb.length() > 0) {
            return sb.substring(0, sb.length() - 1);
        }
        return sb.toString();
    }
}
