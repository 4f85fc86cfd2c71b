package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.system.EnumExtensions;

public class Section
{
    private boolean expanded;
    
    /// <summary>
    /// Gets or sets a boolean indicating whether amp-accordion section is expanded in readonly mode or not.
    /// Expected Type: boolean
    /// </summary>
    public final boolean getExpanded()
    {
        return expanded;
    }
    public final void setExpanded(boolean value)
    {
        expanded = value;
    }

    
    private SectionHeader header;
    
    /// <summary>
    /// Gets or sets section header.
    /// Expected Type: SectionHeader
    /// </summary>
    public final SectionHeader getHeader()
    {
        return header;
    }
    
    public final void setHeader(SectionHeader value)
    {
        header = value;
    }

    private SectionValue value;
    
    /// <summary>
    /// Gets or sets section value.
    /// Expected Type: SectionValue
    /// </summary>
    public final SectionValue getValue()
    {
        return value;
    }
    public final void setValue(SectionValue value)
    {
        this.value = value;
    }


    /// <summary>
    /// Returns the AMP formatted html representation of this section.
    /// </summary>
    /// <returns>Returns the html string.</returns>
    public final String toAmpHtml()
    {
        TextBuilder sb = new TextBuilder(StringDecoder.decode(new byte[] {}));
        sb.append(getExpanded() ? StringDecoder.decode(new byte[] {}) : StringHelper.EMPTY);
        sb.appendLine(">");
        // add header
        sb.appendFormat(StringDecoder.decode(new byte[] {}), EnumExtensions.toString(SectionHeaderType.class, this.getHeader().getType()), this.getHeader().getValue());
        sb.appendLine("");

        // add value
        sb.appendLine(this.getValue().toAmpHtml());

        sb.appendLine(StringDecoder.decode(new byte[] {}));
        return sb.toString();
    }


    /// <summary>
    /// Returns the html representation of this section.
    /// </summary>
    /// <returns>Returns the html string.</returns>
    public final String toHtml()
    {
        TextBuilder sb = new TextBuilder();
        
        // add header
        sb.appendFormat(StringDecoder.decode(new byte[] {}), EnumExtensions.toString(SectionHeaderType.class, this.getHeader().getType()), this.getHeader().getValue());
        sb.appendLine("");

        // add value
        sb.appendLine(this.getValue().toHtml());

        return sb.toString();
    }
    
}
