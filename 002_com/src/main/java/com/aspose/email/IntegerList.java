/*
 * A list of integers that round-trips through comma-separated text: one constructor parses the
 * tokens of a string, and toString joins the items back with commas.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.common.IntFormatter;
import com.aspose.email.system.collections.generic.List;

import java.util.Iterator;

class IntegerList extends List<Integer> {

    public IntegerList() {
        super();
    }

    public IntegerList(String paths) {
        super();

        StringTokenizer tokenizer = new StringTokenizer(paths, ",");
        while (tokenizer.hasMoreTokens()) {
            this.addItem(IntFormatter.parseInt(tokenizer.nextToken()));
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();

        Iterator<Integer> iterator = this.iterator();
        while (iterator.hasNext()) {
            Integer item = iterator.next();

            // Every item is followed by a comma: [3, 7] builds "3,7," before the last comma is
            // cut, and an empty list returns an empty string.
            sb.appendValue(item).appendChar(',');
        }

        // drop the trailing separator
        if (sb.length() > 0) {
            return sb.substring(0, sb.length() - 1);
        }

        return sb.toString();
    }
}
