package com.belvovio.signature.internal.localization;

import com.belvovio.signature.exception.BelvoVioException;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.core.platform.ms.system.collections.generic.Dictionary2;
import com.belvovio.signature.internal.core.platform.ms.system.io.DataStream;
import com.belvovio.signature.internal.core.platform.ms.system.xml.BookmarkRef;

/**
 * Handles the reading of localized string resources and provides access to them.
 */
public class LocalizedStringTable {
    /**
     * Maps each data element's name attribute to the text of its value child.
     */
    private final Dictionary2<String, String> entries;

    /**
     * Creates a new LocalizedStringTable.
     *
     * @param handle A IO.Stream that contains a string resources.
     */
    public LocalizedStringTable(final DataStream handle) {
        this();
        // Scans the whole XML stream, keeping only element nodes (node type 1) whose local name is
        // data.
        BookmarkRef reader = BookmarkRef.create(handle);
        try {
            while (reader.read()) {
                if (reader.getNodeType() != 1) {
                    continue;
                }
                if (!"data".equals(reader.getLocalName())) {
                    continue;
                }
                // Takes the name attribute as key, then steps into the nested value element and
                // reads its text node.
                reader.moveToAttribute("name");
                final String key = reader.getValue();
                reader.moveToContent();
                reader.readToDescendant("value");
                reader.read();
                final String value = reader.getValue();
                this.entries.addItem(key, value);
            }
            // The reader is disposed in finally even when reading fails before close.
            reader.close();
        } finally {
            if (reader != null)
                reader.dispose();
        }
    }

    private LocalizedStringTable() {
        this.entries = new Dictionary2<String, String>();
    }


    /**
     * Gets the localized string by given key.
     *
     * @param key A string that identifies a resource.
     * @return The localized string.
     */
    public String getString(final String key) {
        // Unknown keys throw instead of returning null, so callers get an error rather than an
        // empty string.
        if (!this.entries.containsKey(key)) {
            throw new BelvoVioException(Strings.format("Unable to get localized string. The '{0}' key does not exist.", key));
        }
        return this.entries.get_Item(key);
    }

}
