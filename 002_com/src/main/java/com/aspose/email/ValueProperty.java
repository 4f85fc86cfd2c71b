/*
 * Header field that holds a plain string value and a separate flag. Both constructors pass
 * literalAE to the base, and the second one also stores the given value.
 */
package com.aspose.email;

class ValueProperty extends HeaderField2 implements ImapFlagHolder
{
    private String text;

    public ValueProperty()
    {
        super(literalAE);
    }

    public ValueProperty(ContentParameters parameters, String value)
    {
        super(literalAE, parameters);
        setValue(value);
    }

    @Override
    protected void setValue(String value)
    {
        text = value;
    }

    @Override
    protected String getValue()
    {
        return text;
    }

    /**
     * Flag state kept apart from the text; it starts false and changes only through setFlagged.
     */
    private boolean enabled = false;

    @Override
    public boolean isFlagged()
    {
        return enabled;
    }

    @Override
    public void setFlagged(boolean value)
    {
        this.enabled = value;
    }
}
