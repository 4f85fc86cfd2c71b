/*
 * Header field with a fixed field name that keeps its own string value and a separate flag for
 * ImapFlagHolder. The two-argument constructor stores the given id as the value. The flag starts
 * false, and only setFlagged changes it.
 */
package com.aspose.email;

class FlaggedHeaderField extends HeaderField2 implements ImapFlagHolder {
    private String value;
    public FlaggedHeaderField() {
        super(FLAGGED_FIELD_NAME);
    }

    public FlaggedHeaderField(ContentParameters params, String id) {
        super(FLAGGED_FIELD_NAME, params);
        setValue(id);
    }

    @Override
    protected void setValue(String value) {
        this.value = value;
    }

    @Override
    protected String getValue() {
        return value;
    }
    //ImapFlagHolder
    private boolean flag = false;
    @Override
    public boolean isFlagged() {
        return flag;
    }

    @Override
    public void setFlagged(boolean value) {
        flag = value;
    }
}
