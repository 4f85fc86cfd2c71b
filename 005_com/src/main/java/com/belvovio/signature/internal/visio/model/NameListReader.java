/*
 * Reads a list of names from the child with ID 50 of a group element; the constructor does the
 * reading at once.
 */
package com.belvovio.signature.internal.visio.model;

import java.util.ArrayList;

class NameListReader {
    private ElementNode group;
    private ArrayList<String> names;

    public NameListReader(ElementNode group) {
        this.names = new ArrayList<String>();

        this.group = group;

        readNames();
    }

    ArrayList<String> getNames() {
        return names;
    }

    private void readNames() {
        ElementNode nameListNode = group.getChild(50);
        // Without that child the list stays empty.
        if (nameListNode != null) {
            for (ElementNode record : (Iterable<ElementNode>) nameListNode.getChildren()) {
                byte[] bytes = record.getData().getBytes();
                String name = "";
                // Names start after a 4-byte prefix. Records of 4 bytes or fewer add an empty
                // string, so list positions still match record positions.
                if (bytes.length > 4) {
                    name = BinaryReader.decodeUnicodeStringAt(bytes, 4);
                }

                names.add(name);
            }
        }
    }
}
