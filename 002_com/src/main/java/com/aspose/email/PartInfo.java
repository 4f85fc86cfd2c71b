/*
 * Holds a file name, a display name and an array of parsed messages, of which only the messages
 * can be read back.
 */
package com.aspose.email;

class PartInfo {

    private String fileName;
    private String displayName;
    private ParsedMessage[] items;

    final void setFileName(String value) {
        fileName = value;
    }

    final void setDisplayName(String value) {
        displayName = value;
    }


    final ParsedMessage[] getItems() {
        return items;
    }

    final void setItems(ParsedMessage[] value) {
        items = value;
    }
}
