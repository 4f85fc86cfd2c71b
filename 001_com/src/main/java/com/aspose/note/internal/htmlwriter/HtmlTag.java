/*
 * Maps integer tag ids to element names through a static table filled when the class loads.
 * HtmlDocumentWriter creates one HtmlTag for each opened element, writes its name in the start tag
 * and keeps it on the tag stack. It checks the id on close, where id 4 (Head) adds the stylesheet
 * link.
 */
package com.aspose.note.internal.htmlwriter;

import java.util.HashMap;
import java.util.Map;

public class HtmlTag {
	private final int tagId;

	private final String tagName;

	private static final Map<Integer, String> tagNames = new HashMap<Integer, String>();

	static {
		register("Body", 1);
		register("I", 2);
		register("Font", 3);
		register("Head", 4);
		register("Html", 5);
		register("P", 6);
		register("B", 7);
		register("Br", 8);
		register("Link", 9);
		register("Img", 10);
		register("Span", 11);
		register("Script", 12);
		register("Style", 13);
		register("Title", 14);
		register("Table", 15);
		register("Sub", 16);
		register("Sup", 17);
		register("Td", 18);
		register("Tr", 19);
		register("Ul", 20);
		register("Li", 21);
		register("Ol", 22);
		register("Div", 23);
		register("Meta", 24);
		register("Embed", 25);
		register("Object", 26);
		// A takes id 0. Registration order does not matter, because entries are keyed by id.
		register("A", 0);
		register("H3", 27);
	}

    public HtmlTag(int tagId) {
        this.tagId = tagId;
        // An unregistered id keeps its number but gets a null name.
        this.tagName = lookupName(tagId);
    }

    /**
     * Gets the HTML tag ID.
     */
    public int getTagId() {
        return this.tagId;
    }

    /**
     * Gets the tag name.
     */
    public String getTagName() {
        return this.tagName;
    }

    private static void register(String value, int id) {
        synchronized (tagNames) {
            tagNames.put(id, value);
        }
    }

    static String lookupName(int id) {
        synchronized (tagNames) {
            return tagNames.get(id);
        }
    }
}
