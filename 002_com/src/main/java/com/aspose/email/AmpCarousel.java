package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.collections.generic.List;

/**
 Displays a carousel - a rotating image area.
 */
public class AmpCarousel extends AmpComponent
{
    /**
     Specifies the type of the carousel.
     */
    private int type = 0;

    /**
     Specifies the type of the carousel.
     */
    public final int getType()
    {
        return type;
    }

    /**
     Specifies the type of the carousel.
     */
    public final void setType(int value)
    {
        type = value;
    }

    private final List<AmpImage> images = new List<AmpImage>();

    final List<AmpImage> getImageList()
    {
        return images;
    }

    /**
     A list of {@link AmpImage} to be rotated.
     */
    public final java.util.List<AmpImage> getImages()
    {
        return List.toJava(getImageList());
    }


    /**
     
         Initializes a new instance of the {@link AmpCarousel} class.
     
         @param width The width of the carousel.
         @param height The height of the carousel.
     
    */
    public AmpCarousel(int width, int height)
    {
        getAttributes().setWidth(width);
        getAttributes().setHeight(height);
    }

    @Override
    public String getRequiredScript()
    {
        return StringResource.decode(new byte[]{});
    }

    /**
     
         Converts this instance to the AMP HTML.
     
         @return String representation.
     
    */
    @Override
    public String toAmpHtml()
    {
        TextBuilder builder = new TextBuilder(StringResource.decode(new byte[]{}));
        builder.appendLine(getAttributes().toAmpHtml());
        if (getAttributes().getWidth() == 0)
        {
            builder.append(StringHelper.format(StringResource.decode(new byte[]{}), new Object[]{480}));
        }

        if (getAttributes().getHeight() == 0)
        {
            builder.append(StringHelper.format(StringResource.decode(new byte[]{}), new Object[]{120}));
        }


        builder.append(StringHelper.format(StringResource.decode(new byte[]{}), new Object[]{StringHelper.toLower(EnumExtensions.toString(CarouselType.class, getType()))}));
        builder.appendLine(">");
        for (final AmpImage image : images) {
            builder.appendLine(StringHelper.concat(new Object[]{'\t', StringHelper.trimEnd(image.toAmpHtml(), new char[0])}));
        }
        builder.appendLine(StringResource.decode(new byte[]{}));
        return builder.toString();
    }

    /**
     
         Converts this instance to the HTML.
     
         @return String representation.
     
    */
    @Override
    public String toHtml()
    {
        TextBuilder builder = new TextBuilder();
        for (final AmpImage image : images) {
            builder.appendLine(image.toHtml());
        }

        return builder.toString();
    }
}
