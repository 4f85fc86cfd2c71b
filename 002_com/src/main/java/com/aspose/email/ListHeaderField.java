/*
 * Header field whose value is the text form of a comma-separated list. The string constructor
 * wraps the name in a new list, and the value is never quoted.
 */
package com.aspose.email;

class ListHeaderField extends HeaderField {
    private final CommaSeparatedList2 list;

    public CommaSeparatedList2 getName2() {
        return list;
    }

    public ListHeaderField(final String fieldName) {
        this(new CommaSeparatedList2(fieldName));
    }

    public ListHeaderField(final CommaSeparatedList2 list2) {
        super(listName);
        this.list = list2;
    }

    @Override
    protected boolean needsQuoting() {
        return false;
    }

    @Override
    protected String getValue() {
        return getName2().toString();
    }
}
