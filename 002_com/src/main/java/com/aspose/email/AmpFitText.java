package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.b.StringHelper;

/**
 Displays text in a fixed-size container (such as a social media post), resizing the font down to the minimum size (if necessary).
 */
public class AmpFitText extends AmpComponent
{
    /**
     Text to fit.
     */
    private String value;

    /**
     Text to fit.
     */
    public final String getValue()
    {
        return value;
    }

    /**
     Text to fit.
     */
    public final void setValue(String value)
    {
        this.value = value;
    }

    /**
     Minimum font size that can be used.
     */
    private int minFontSize;

    /**
     Minimum font size that can be used.
     */
    public final int getMinFontSize()
    {
        return minFontSize;
    }

    /**
     Minimum font size that can be used.
     */
    public final void setMinFontSize(int value)
    {
        minFontSize = value;
    }

    /**
     Maximum font size that can be used.
     */
    private int maxFontSize;

    /**
     Maximum font size that can be used.
     */
    public final int getMaxFontSize()
    {
        return maxFontSize;
    }

    /**
     Maximum font size that can be used.
     */
    public final void setMaxFontSize(int value)
    {
        maxFontSize = value;
    }


    /**
     
         Initializes a new instance of the {@link AmpFitText} class.
     
         @param value The text to fit.
     
    */
    public AmpFitText(String value)
    {
        setValue(value);
    }

    @Override
    public String getRequiredScript()
    {
        return StringResource.decode(new byte[]{});
    }

    @Override
    public String toAmpHtml()
    {
        TextBuilder builder = new TextBuilder(StringResource.decode(new byte[]{}));
        builder.appendLine(getAttributes().toAmpHtml());
        if (getMaxFontSize() > 0)
        {
            builder.appendLine(StringHelper.format(StringResource.decode(new byte[]{}), new Object[]{getMaxFontSize()}));
        }


        if (getMinFontSize() > 0)
        {
            builder.appendLine(StringHelper.format(StringResource.decode(new byte[]{}), new Object[]{getMinFontSize()}));
        }


        builder.append(">");
        builder.append(getValue());
        builder.appendLine(StringResource.decode(new byte[]{}));
        return builder.toString();
    }

    @Override
    public String toHtml()
    {
        return StringHelper.format(StringResource.decode(new byte[]{}), new Object[]{getValue()});
    }
}
