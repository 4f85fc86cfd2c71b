/*
 * Builds the AMP markup for an animated image. It inherits the source, alt text, fallback,
 * placeholder, validity check and default sizes from AmpImage and adds an attribution attribute.
 * toAmpHtml writes the attributes, closes the opening tag and adds the child content. It then
 * closes the element normally or wraps it, depending on isValid.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.b.StringHelper;

/**
 Represents an animated image.
 */
public class AmpAnim extends AmpImage
{
    /**
     * Optional, and toAmpHtml writes it only when it is neither null nor empty.
     */
    private String attribution;

    public final String getAttribution()
    {
        return attribution;
    }

    public final void setAttribution(String value)
    {
        attribution = value;
    }

    /**
     
         Initializes a new instance of the {@link AmpAnim} class.
     
    */
    public AmpAnim(int width, int height)
    {
        super(width, height);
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
        builder.append(getAttributes().toAmpHtml());

        // AmpAttributes.toAmpHtml writes a size only when it is above zero, so a zero here falls
        // back to the inherited default. For example, new AmpAnim(0, 0) is rendered 480 by 120.
        if (getAttributes().getWidth() == 0)
        {
            builder.append(StringHelper.format(StringResource.decode(new byte[]{}), new Object[]{defaultWidth}));
        }

        if (getAttributes().getHeight() == 0)
        {
            builder.append(StringHelper.format(StringResource.decode(new byte[]{}), new Object[]{defaultHeight}));
        }


        if (StringHelper.isNullOrEmpty(getSrc()) == false)
        {
            builder.append(StringHelper.format(StringResource.decode(new byte[]{}), new Object[]{getSrc()}));
        }


        if (StringHelper.isNullOrEmpty(getAlt()) == false)
        {
            builder.append(StringHelper.format(StringResource.decode(new byte[]{}), new Object[]{getAlt()}));
        }


        // Attribution is the last attribute written before the opening tag is closed.
        if (StringHelper.isNullOrEmpty(getAttribution()) == false)
        {
            builder.append(StringHelper.format(StringResource.decode(new byte[]{}), new Object[]{getAttribution()}));
        }


        builder.appendLine(">");

        if (StringHelper.isNullOrEmpty(getFallback()) == false)
        {
            builder.appendLine(StringHelper.format(StringResource.decode(new byte[]{}), new Object[]{getFallback()}));
        }


        // Unlike AmpImage, this appends the placeholder markup with no trailing line break.
        if (getPlaceholder() != null)
        {
            builder.append(getPlaceholder().toAmpHtml());
        }


        // Only a valid src closes the element normally; otherwise the markup is still returned,
        // but wrapped.
        if (isValid())
        {
            builder.appendLine(StringResource.decode(new byte[]{}));
            return builder.toString();
        }

        // Invalid image: close the element and wrap the whole markup
        builder.append(StringResource.decode(new byte[]{}));
        return StringHelper.format(StringResource.decode(new byte[]{}), new Object[]{builder.toString()});
    }
}
