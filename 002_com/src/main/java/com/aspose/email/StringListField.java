/*
 * Header field whose value is a StringList: setValue parses comma-separated text into a new list
 * and getValue joins it back, while the no-argument constructor starts with an empty list.
 */
package com.aspose.email;

class StringListField extends HeaderField2 {
    public StringListField() {
        super(stringListType);
        this.elist = new StringList();
    }

    public StringListField(ContentParameters parameters, String value) {
        super(stringListType, parameters);
        setValue(value);
    }

    private StringList elist;

    public final StringList getList() {
        return elist;
    }

    @Override
    protected void setValue(String value) {
        this.elist = new StringList(value);
    }

    @Override
    protected String getValue() {
        return getList().toString();
    }
}
