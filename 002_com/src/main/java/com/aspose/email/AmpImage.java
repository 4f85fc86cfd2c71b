/*
 * Renders an image component either as AMP markup or as plain HTML. The constructor stores width
 * and height in the shared attributes object. toAmpHtml combines that attribute text with src,
 * alt, fallback and placeholder, then uses isValid to decide between closing the element normally
 * and wrapping it. Subclasses such as AmpAnim reuse the protected default sizes and isValid.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.b.ContentDisposition;
import com.aspose.email.internal.b.StringHelper;

/**
 Renders an image for an AMPHTML page.
 */
public class AmpImage extends AmpComponent
{
    /**
     * toAmpHtml uses this, as does AmpAnim, only when the attribute width is exactly zero, and a
     * subclass may change it.
     */
    protected int defaultWidth = 480;

    protected int defaultHeight = 120;

    /**
     The URL of the image.
     */
    private String src;

    /**
     The URL of the image.
     */
    public final String getSrc()
    {
        return src;
    }

    /**
     The URL of the image.
     */
    public final void setSrc(String value)
    {
        src = value;
    }

    /**
     Image description.
     */
    private String alt;

    /**
     Image description.
     */
    public final String getAlt()
    {
        return alt;
    }

    /**
     Image description.
     */
    public final void setAlt(String value)
    {
        alt = value;
    }

    /**
     * All three checks must pass, and && stops early, so a null or empty src fails at the first
     * check and never reaches the URI or prefix checks.
     */
    public final boolean isValid()
    {
        return (StringHelper.isNullOrEmpty(getSrc()) == false)
               && (ContentDisposition.isWellFormedUri(getSrc(), 1))
               && (StringHelper.startsWith(getSrc(), StringResource.decode(new byte[]{})));
    }


    /**
     
         Initializes a new instance of the {@link AmpImage} class.
     
    */
    public AmpImage(int width, int height)
    {
        getAttributes().setWidth(width);
        getAttributes().setHeight(height);
    }

    @Override
    public String getRequiredScript()
    {
        return StringHelper.EMPTY;
    }

    /**
     
         Converts this instance to the AMP HTML.
     
         @return String representation.
     
    */
    @Override
    public String toAmpHtml()
    {
        TextBuilder builder = new TextBuilder(StringResource.decode(new byte[]{}));
        builder.append(getAttributes().toAmpHtml());
        // Zero means unset, because the attribute text leaves out sizes that are not positive. For
        // example, new AmpImage(0, 200) gets width 480 from defaultWidth and height 200 from the
        // attributes, while a negative width gets neither.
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


        builder.appendLine(">");

        // Fallback and placeholder are written after the opening tag is closed, so they become
        // child content of the element.
        if (StringHelper.isNullOrEmpty(getFallback()) == false)
        {
            builder.appendLine(StringHelper.format(StringResource.decode(new byte[]{}), new Object[]{getFallback()}));
        }


        if (getPlaceholder() != null)
        {
            builder.appendLine(getPlaceholder().toAmpHtml());
        }


        // An invalid src, whether missing, malformed or without the expected prefix, does not drop
        // the image. The markup is still built, closed with different text and passed into an
        // outer format string.
        if (isValid())
        {
            builder.appendLine(StringResource.decode(new byte[]{}));
            return builder.toString();
        }

        // Invalid image: close the element and wrap the whole markup
        builder.append(StringResource.decode(new byte[]{}));
        return StringHelper.format(StringResource.decode(new byte[]{}), new Object[]{builder.toString()});
    }

    /**
     
         Converts this instance to the HTML.
     
         @return String representation.
     
    */
    @Override
    public String toHtml()
    {
        // Plain HTML gets no default sizes: an empty src or alt adds empty text, and only positive
        // sizes come through AmpAttributes.toHtml.
        String src = StringHelper.isNullOrEmpty(getSrc()) ? StringHelper.EMPTY : StringHelper.format(StringResource.decode(new byte[]{}), new Object[]{getSrc()});

        String alt = StringHelper.isNullOrEmpty(getAlt()) ? StringHelper.EMPTY : StringHelper.format(StringResource.decode(new byte[]{}), new Object[]{getAlt()});

        // The format string takes the src text, the alt text and the size text as its three
        // arguments, in that order.
        return StringHelper.format(StringResource.decode(new byte[]{}), new Object[]{src, alt, getAttributes().toHtml()});
    }
}
