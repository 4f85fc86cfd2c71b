/*
 * Stores a header field's value as a plain string under the text field type. It also keeps a
 * boolean flag, false by default, that is read and set through the ImapFlagHolder methods.
 */
package com.aspose.email;

class TextProperty2 extends HeaderField2

implements ImapFlagHolder
{
  
    private String text;  
  
    public TextProperty2()

    {

        super(TEXT_FIELD_TYPE);  
    }

    public TextProperty2(ContentParameters parameters, String idValue)

    {

        super(TEXT_FIELD_TYPE, parameters);  
        setValue(idValue);  
    }

    @Override
    protected void setValue(String idValue) {  
  
        // The value is stored exactly as given, with no conversion.
        this.text = idValue;  
    }

    @Override
    protected String getValue() {  
        return this.text;  
    }

    private boolean enabled = false;  
  
    @Override
    public boolean isFlagged() {  
        return this.enabled;  
    }  

    @Override
    public void setFlagged(boolean value) {  
        this.enabled = value;  
    }


}
