package com.aspose.email;

import com.aspose.email.internal.encoding.TextEncoding;
import com.aspose.email.internal.lang.StringExtensions;
import com.aspose.email.internal.runtime.ObjectExtensions;

/** 
 The result of POP3 server response.
*/
class Pop3ResponseData
{
    private TextEncoding encoding;

    /** 
     The raw response data.
    */
    private byte[] rawData;

    /** 
     The response data string.
    */
    private String text;

    /** 
     The type of data retrieved from POP3 server response.
    */
    private int type;

    Pop3ResponseData()
    {
    }

    /** 
     Initializes a new instance of the Pop3ResponseData class.
     
     @param type The type of the data.
     @param encoding The encoding of the data; the default encoding is used when null.
     @param result The raw response data.
    */
    Pop3ResponseData(int type, TextEncoding encoding, byte[] result)
    {
        this.type = type;
        this.rawData = result;
        this.encoding = encoding;
        if (this.encoding == null)
        {
            this.encoding = TextEncoding.getDefault();
        }
    }

    /** 
     Gets the string of the response.
     
     @return The response data string.
    */
    final String getText()
    {
        if (text == null)
        {
            if (rawData == null)
            {
                return null;
            }
            text = encoding.getString(rawData);
        }
        return text;
    }

    /** 
     Gets the raw response data.
     
     @return The raw response data.
    */
    final byte[] getRawData()
    {
        return rawData;
    }

    /** 
     Gets type of data retrieved from POP3 server response.
     
     @return The type of the data.
    */
    final int getType()
    {
        return type;
    }

    /** 
     Gets a value indicating whether result in single-line.
     
     @return Boolean value indicating whether result in single-line.
    */
    final boolean isSingleLine()
    {
        return type == 1;
    }

    /** 
     The string representation.
     
     @return The string representation.
    */
    @Override
    public String toString()
    {
        return StringExtensions.format(zbnx.a(new byte[]{}), new Object[]{ObjectExtensions.box(type), text});
    }
}
