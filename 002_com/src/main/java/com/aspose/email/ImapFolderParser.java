/*
 * Parses one XML item element into a set of fields, walking nested elements in three levels. parse
 * reads nodes until the item's end tag and dispatches start elements by local name through
 * lookupTable. A properties element goes to readProperties, which hands an attributes element to
 * readAttributes. readAttributes collects key and content pairs into a dictionary. The one shared
 * lookupTable serves all three levels: indices 0 to 3 for item children, 4 to 10 for properties
 * children, and 11 for attribute entries.
 */
package com.aspose.email;

import com.aspose.email.internal.kz.LookupTable;
import com.aspose.email.system.collections.generic.Dictionary;

class ImapFolderParser {
    /**
     * Private, so instances come only from parse.
     */
    private ImapFolderParser() {
    }

    static ImapFolderParser parse(XmlElementReader reader, int depth) {
        // A null reader is rejected before any node is read.
        ArgumentGuard.checkNotNull(reader, zbnx.a(new byte[]{}));

        ImapFolderParser fi = new ImapFolderParser();

        // readNext runs before the first end check, so the node the reader is on when parse is
        // called is never inspected itself.
        do {
            reader.readNext();
            // Only nodes of type 1 are dispatched. Any other node is skipped and reading
            // continues.
            if (reader.getNodeType() == 1) {
                // Only indices 0 to 3 have cases at this level. Names mapping to indices 4 to 11,
                // or to none, are ignored here.
                switch (lookupTable.indexOf(reader.getLocalName())) {
                    case 0: {
                        fi.setName(reader.readQualifiedContent());
                        break;
                    }

                    case 1: {
                        fi.setValue(reader.readQualifiedContent());
                        break;
                    }

                    case 2: {
                        fi.setKind(reader.readQualifiedContent());
                        break;
                    }

                    case 3: {
                        fi.readProperties(reader);
                        break;
                    }
                }
            }
        } while (!reader.isEndElementOfType(depth, TagConstants.ITEM_ELEMENT));

        return fi;
    }

    private void readProperties(XmlElementReader reader) {
        do {
            reader.readNext();
            if (reader.getNodeType() == 1) {
                switch (lookupTable.indexOf(reader.getLocalName())) {
                    case 4: {
                        // If reading the display name throws AsposeArgumentException, a fixed
                        // replacement value is stored so the rest of the properties are still
                        // read.
                        try {
                            setDisplayName(reader.readQualifiedContent());

                        } catch (AsposeArgumentException ex) {
                            setDisplayName(zbnx.a(new byte[]{}));
                        }
                        break;
                    }

                    case 5: {
                        setContent(reader.readQualifiedContent());
                        break;
                    }

                    case 6: {
                        // Read as an Integer and unboxed into the int field. Level below is
                        // handled the same way.
                        setOrder(reader.readElement(Integer.class));
                        break;
                    }

                    case 7: {
                        setLevel(reader.readElement(Integer.class));
                        break;
                    }

                    case 8: {
                        // Handled like the display name: an AsposeArgumentException leads to a
                        // fixed replacement value and parsing continues.
                        try {
                            setSource(reader.readQualifiedContent());

                        } catch (AsposeArgumentException ex) {
                            setSource(zbnx.a(new byte[]{}));
                        }
                        break;
                    }

                    case 9: {
                        setTarget(reader.readQualifiedContent());
                        break;
                    }

                    case 10: {
                        readAttributes(reader);
                        break;
                    }
                }
            }
        } while (!reader.isEndElementOfType(0, TagConstants.PROPERTIES_ELEMENT));
    }

    private void readAttributes(XmlElementReader reader) {
        // The end depth for this loop comes from the element's prefix through XmlNodeHelper, not
        // from a caller's argument.
        int depth = XmlNodeHelper.parseNodeType(reader.getPrefix());

        // An empty attributes element has no children and no separate end tag, so the loop is
        // skipped entirely.
        if (!reader.isEmpty()) {
            do {
                reader.readNext();
                // Empty child elements are skipped, so an entry with no content is never added.
                if (reader.isAtStartElement() && !reader.isEmpty()) {
                    switch (lookupTable.indexOf(reader.getLocalName())) {
                        case 11: {
                            // The key is taken from the element's key attribute before
                            // readQualifiedContent consumes the element. The element text becomes
                            // the value.
                            attributes.addItem(reader.readAttributeValue(TagConstants.KEY_ATTRIBUTE),
                                    reader.readQualifiedContent());
                            break;
                        }
                    }
                }
            } while (!reader.isEndElementOfType(depth, TagConstants.ATTRIBUTES_ELEMENT));
        }
    }

    /**
     * Filled by readAttributes during a parse. It starts empty for every new parser.
     */
    private Dictionary<String, String> attributes = new Dictionary<String, String>();
    private String name;

    final void setName(String value) {
        name = value;
    }

    private String value;

    final void setValue(String value) {
        this.value = value;
    }

    private String kind;

    final void setKind(String value) {
        kind = value;
    }

    private String displayName;

    final void setDisplayName(String value) {
        displayName = value;
    }

    private String content;

    final String getContent() {
        return content;
    }

    final void setContent(String value) {
        content = value;
    }

    private String source;

    final void setSource(String value) {
        source = value;
    }

    private String target;

    final void setTarget(String value) {
        target = value;
    }

    private int order;

    final void setOrder(int value) {
        order = value;
    }

    private int level;

    final void setLevel(int value) {
        level = value;
    }

    /**
     * Builds settings from content alone, passing 0 and null for the other two arguments.
     */
    final ProtocolSettings toProtocolSettings() {
        return new ProtocolSettings(0, getContent(), null);
    }

    /**
     * Index positions matter: 0 to 3 match item children, 4 to 10 match properties children, and
     * 11 matches the attribute entry element. Moving an entry changes which setter receives it.
     */
    private static final LookupTable lookupTable = new LookupTable(zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}), zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}));
}
