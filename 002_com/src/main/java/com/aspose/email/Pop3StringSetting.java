/*
 * A header field created with the STRING_SETTING kind. It keeps its value in a private string
 * through the overridden accessors and carries a separate flag that starts false; the constructor
 * with parameters stores the value through setValue.
 */
package com.aspose.email;

class Pop3StringSetting extends HeaderField2 implements ImapFlagHolder
{
    private String settingValue;

    public Pop3StringSetting()
    {
        super(STRING_SETTING);
    }

    public Pop3StringSetting(ContentParameters parameters, String value)
    {
        super(STRING_SETTING, parameters);
        setValue(value);
    }

    @Override
    protected void setValue(String value)
    {
        this.settingValue = value;
    }

    @Override
    protected String getValue()
    {
        return settingValue;
    }

    private boolean enabled = false;

    @Override
    public boolean isFlagged()
    {
        return enabled;
    }

    @Override
    public void setFlagged(boolean value)
    {
        enabled = value;
    }
}
