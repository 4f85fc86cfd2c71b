/*
 * Maps the integer attribute ids used by HtmlDocumentWriter.setAttribute to attribute names: a
 * static table is filled once when the class loads, and each HtmlAttribute looks up its name when
 * it is constructed. Names are stored in mixed case, and LowerCaseHtmlWriter lowercases them when
 * writing.
 */
package com.aspose.note.internal.htmlwriter;

import java.util.HashMap;
import java.util.Map;

/**
 * The HTML attribute name.
 */
public class HtmlAttribute {
    private String name;

    /**
     * Keyed by attribute id, with ids 0 to 43 registered. Both writes and reads lock on the map
     * itself.
     */
    private static final Map<Integer, String> names = new HashMap<Integer, String>();

    static {
        register("Align", 0);
        register("Alt", 1);
        register("Background", 2);
        register("Bgcolor", 3);
        register("Border", 4);
        register("Bordercolor", 5);
        register("Cellpadding", 6);
        register("Cellspacing", 7);
        register("Checked", 8);
        register("Class", 9);
        register("Color", 10);
        register("Cols", 11);
        register("Colspan", 12);
        register("Disabled", 13);
        register("Height", 14);
        register("Href", 15);
        register("Id", 16);
        register("Face", 17);
        register("Language", 18);
        register("Maxlength", 19);
        register("Multiple", 20);
        register("Name", 21);
        register("Nowrap", 22);
        register("Readonly", 23);
        register("Rows", 24);
        register("Rowspan", 25);
        register("Rel", 26);
        register("Selected", 27);
        register("Size", 28);
        register("Src", 29);
        register("Style", 30);
        register("Tabindex", 31);
        register("Target", 32);
        register("Title", 33);
        register("Type", 34);
        register("Valign", 35);
        register("Value", 36);
        register("Width", 37);
        register("charset", 38);
        register("http-equiv", 39);
        register("content", 40);
        register("data", 41);
        register("dir", 42);
        register("data-pdflayer", 43);
    }

	public HtmlAttribute(int id) {
        // The name is fixed here. An id that was never registered gives a null name, since
        // HashMap.get returns null for a missing key.
        this.name = lookup(id);
    }

    public String getName() {
        return this.name;
    }

    /**
     * Registering the same id twice keeps the later name, because put replaces the entry.
     */
    private static void register(String value, int id) {
        synchronized (names) {
            names.put(id, value);
        }
    }

    static String lookup(int id) {
        synchronized (names) {
            return names.get(id);
        }
    }
}
