/*
 * DecimalBase subclass whose second constructor stores the given string as text.
 */
package com.aspose.email.internal.text2;

class DecimalText extends DecimalBase
{
    public DecimalText()
    {
    }
    
    public DecimalText(String value)
    {
        this.text = value;
    }
}
