/*
 * Header field holding a raw string value plus an ImapFlagHolder flag; the flag starts false and
 * only setFlagged changes it, whatever happens to the value.
 */
package com.aspose.email;

class StringOption2 extends HeaderField2 implements ImapFlagHolder {
    public StringOption2() {
        super(stringOption2Type);
    }

    public StringOption2(ContentParameters parameters, String id) {
        super(stringOption2Type, parameters);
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
