/*
 * Keeps a list of strings that round-trips through one comma-joined text. Parsing splits on commas
 * and restores separators in each piece, while toString strips separators from each item before
 * joining.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.strings.StringHelper;
import com.aspose.email.system.collections.generic.List;

class CsvList 
{
    private final List<String> items;
    
    List<String> getItems() {
        return items;
    }

    public CsvList()
    {
        this.items = new List<String>();
    }
    
    public CsvList(String commaDelimitedString) {
        ArgumentGuard.requireNonNull(commaDelimitedString,
            StringDecoder.decode(new byte[]{}));

        this.items = new List<String>();

        String[] s = StringHelper.split(commaDelimitedString, ',');
        for (int i = 0; i < s.length; i++) {
            String item = s[i];
            this.items.addItem(CsvUtils.restoreSeparators(item));
        }
    }
    
    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        for (String s : items) {
            sb.append(CsvUtils.stripSeparators(s)).append(',');
        }

        // Drop the trailing separator.
        if (sb.length() > 0) {
            // For stripped items A and B the builder holds "A,B,", and the cut gives "A,B". An
            // empty list yields an empty string.
            return sb.substring(0, sb.length() - 1);
        } else {
            return sb.toString();
        }
    }

    /**
     * Stores the item exactly as given and always returns true. Duplicates are kept, and separator
     * stripping happens only when toString runs.
     */
    public final boolean addItem(String item) {
        items.addItem(item);
        return true;
    }
}
