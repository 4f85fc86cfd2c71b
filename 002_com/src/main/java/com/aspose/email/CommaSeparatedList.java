/*
 * Stores string items and renders them as one comma-joined string. The string constructor fills
 * the list from a tokenizer split on commas. toString appends a comma after each item and then
 * cuts the last one, so items "a" and "b" give "a,b".
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.system.collections.generic.List;

class CommaSeparatedList {
    private final List<String> items;

    public CommaSeparatedList() {
        items = new List<String>();
    }

    public CommaSeparatedList(String list) {
        items = new List<String>();
        StringTokenizer tokenizer = new StringTokenizer(list, ",");
        while (tokenizer.hasMoreTokens()) {
            items.addItem(tokenizer.nextToken());
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        for (String item : items) {
            sb.append(item).append(',');
        }
        // drop the trailing separator
        if (sb.length() > 0) {
            return sb.substring(0, sb.length() - 1);
        }

        // With no items nothing was appended, so the result is an empty string.
        return sb.toString();
    }
}
