/*
 * Header field holding a raw string value plus a flag exposed through ImapFlagHolder; the flag
 * starts false and is independent of the value, since setValue never touches it.
 */
package com.aspose.email;

class StringOption1 extends HeaderField2 implements ImapFlagHolder {
    public StringOption1() {
        super(stringOption1Type);
    }

    /**
     * This constructor and the one below store the given id as the value.
     */
    public StringOption1(String id) {
        super(stringOption1Type);
        setValue(id);
    }

    public StringOption1(ContentParameters parameters, String id) {
        super(stringOption1Type, parameters);
        setValue(id);
    }

    private String value;

    @Override
    protected void setValue(String value) {
        this.value = value;
    }

    @Override
    protected String getValue() {
        return value;
    }

    private boolean changed = false;

    @Override
    public boolean isFlagged() {
        return changed;
    }

    @Override
    public void setFlagged(boolean value) {
        changed = value;
    }
}
