package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.ObjectConverter;

public class SectionValue
{
    public SectionValue(Object data)
    {
        this.setData(data);
    }


    /// <summary>
    /// Gets or sets the section value data
    /// </summary>
    private Object data;
    public final Object getData()
    {
        return data;
    }
    
    public final void setData(Object value)
    {
        data = value;
    }


    /// <summary>
    /// Returns the AMP formatted html of this section value.
    /// </summary>
    /// <returns>Returns the AMP formatted html representation of this section value.</returns>
    public final String toAmpHtml()
    {
        AmpComponent component = ObjectConverter.<AmpComponent>as(this.getData(), AmpComponent.class);
        if (component != null)
        {
            return StringHelper.trim(component.toAmpHtml(), new char[0]);
        }

        return StringHelper.format(StringDecoder.decode(new byte[] {}), this.getData().toString());
    }



    /// <summary>
    /// Returns the html of this section value.
    /// </summary>
    /// <returns>Returns the html representation of this section value.</returns>
    public final String toHtml()
    {
        AmpComponent component = ObjectConverter.<AmpComponent>as(this.getData(), AmpComponent.class);
        if (component != null)
        {
            return StringHelper.trim(component.toHtml(), new char[0]);
        }

        return StringHelper.format(StringDecoder.decode(new byte[] {}), this.getData().toString());
    }
}
