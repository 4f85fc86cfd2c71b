/*
 * A header field holding one string value, plus a flag for ImapFlagHolder. Every value passes
 * through setValue, which replaces one decoded sequence with another.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;

class StringProperty extends HeaderField2 implements ImapFlagHolder {
    private String value;

    public StringProperty() {
        super(stringValueType);
    }

    public StringProperty(String value) {
        super(stringValueType);
        setValue(value);
    }

    public StringProperty(ContentParameters unknownParameters, String value) {
        super(stringValueType, unknownParameters);
        setValue(value);
    }

    @Override
    protected void setValue(String value) {
        // A null value stays null instead of being passed to replace.
        this.value = (value != null) ? StringHelper.replace(value,
                StringDecoder.decode(new byte[]{-70, -8}),
                StringDecoder.decode(new byte[]{})) : null;
    }

    @Override
    protected String getValue() {
        return value;
    }

    /**
     * The flag is independent of the value. It starts false and changes only through setFlagged.
     */
    private boolean enabled = false;

    @Override
    public boolean isFlagged() {
        return enabled;
    }

    @Override
    public void setFlagged(boolean value) {
        enabled = value;
    }
}
