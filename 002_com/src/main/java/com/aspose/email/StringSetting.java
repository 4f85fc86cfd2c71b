/*
 * A string-valued header field of stringKind that also carries an on/off flag. The overridden
 * accessors keep the value in a plain field. The flag starts false until setFlagged changes it.
 */
package com.aspose.email;

/**
 * Class representing string values
 */
class StringSetting extends HeaderField2 implements ImapFlagHolder {

    public StringSetting() {
        super(stringKind);
    }

    public StringSetting(ContentParameters parameters, String value) {
        super(stringKind, parameters);
        setValue(value);
    }

    @Override
    protected void setValue(String data) {
        value = data;
    }

    @Override
    protected String getValue() {
        return value;
    }

    // field value
    private String value;
    // indicates whether the field is enabled
    private boolean enabled = false;

    @Override
    public boolean isFlagged() {
        return enabled;
    }

    @Override
    public void setFlagged(boolean flag) {
        enabled = flag;
    }
}
