package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.ObjectConverter;
import com.aspose.email.system.EnumExtensions;

/**
 AMP supports a variety of common attributes for the HTML tags it implements.
 */
public class AmpAttributes
{
    /**
     When set to true - Enables explicit fallback.
     */
    private boolean fallback;

    public final boolean isFallback()
    {
        return fallback;
    }

    public final void setFallback(boolean value)
    {
        fallback = value;
    }

    private String heights;

    /**
     Comma-separated list of media descriptors with corresponding heights.
     */
    public final String getHeigths()
    {
        return heights;
    }

    /**
     Comma-separated list of media descriptors with corresponding heights.
     */
    public final void setHeigths(String value)
    {
        heights = value;
    }

    private int layout = 0;

    /**
     Defines the behavior for the provided width and height.
     */
    public final int getLayout()
    {
        return layout;
    }

    /**
     Defines the behavior for the provided width and height.
     */
    public final void setLayout(int value)
    {
        layout = value;
    }

    private String media;

    /**
     A valid media query such as "(min-width:700px)".
     */
    public final String getMedia()
    {
        return media;
    }

    /**
     A valid media query such as "(min-width:700px)".
     */
    public final void setMedia(String value)
    {
        media = value;
    }

    /**
     If set to true, prevents Scripts from loading the component. Default is false.
     */
    private boolean noloading;

    /**
     If set to true, prevents Scripts from loading the component. Default is false.
     */
    public final boolean isNoloading()
    {
        return noloading;
    }

    /**
     If set to true, prevents Scripts from loading the component. Default is false.
     */
    public final void setNoloading(boolean value)
    {
        noloading = value;
    }

    private String on;

    /**
     Specifies the event that will trigger the animation.
     */
    public final String getOn()
    {
        return on;
    }

    /**
     Specifies the event that will trigger the animation.
     */
    public final void setOn(String value)
    {
        on = value;
    }

    /**
     When true, it provides a default placeholder for dimensions.
     */
    private boolean placeHolder;

    /**
     When true, it provides a default placeholder for dimensions.
     */
    public final boolean isPlaceHolder()
    {
        return placeHolder;
    }

    /**
     When true, it provides a default placeholder for dimensions.
     */
    public final void setPlaceHolder(boolean value)
    {
        placeHolder = value;
    }

    private String sizes;

    /**
     Comma-separated list of media descriptors with corresponding widths.
     */
    public final String getSizes()
    {
        return sizes;
    }

    /**
     Comma-separated list of media descriptors with corresponding widths.
     */
    public final void setSizes(String value)
    {
        sizes = value;
    }

    private int width;

    public final int getWidth()
    {
        return width;
    }

    public final void setWidth(int value)
    {
        width = value;
    }

    private int height;

    public final int getHeight()
    {
        return height;
    }

    public final void setHeight(int value)
    {
        height = value;
    }

    public String toAmpHtml()
    {
        TextBuilder builder = new TextBuilder();
        if (isPlaceHolder())
        {
            builder.append(StringResource.decode(new byte[]{}));
        }


        if (isFallback())
        {
            builder.append(StringResource.decode(new byte[]{}));
        }


        if (isNoloading())
        {
            builder.append(StringResource.decode(new byte[]{}));
        }


        if (StringHelper.isNullOrEmpty(getHeigths()) == false)
        {
            builder.append(StringHelper.format(StringResource.decode(new byte[]{}), new Object[]{getHeigths()}));
        }


        if (com.aspose.email.system.Enum.isDefined(ObjectConverter.toType(LayoutType.class), getLayout()))
        {
            builder.append(StringHelper.format(StringResource.decode(new byte[]{}), new Object[]{StringHelper.toLower(EnumExtensions.toString(LayoutType.class, getLayout()))}));
        }


        if (StringHelper.isNullOrEmpty(getMedia()) == false)
        {
            builder.append(StringHelper.format(StringResource.decode(new byte[]{}), new Object[]{getMedia()}));
        }


        if (StringHelper.isNullOrEmpty(getOn()) == false)
        {
            builder.append(StringHelper.format(StringResource.decode(new byte[]{}), new Object[]{getOn()}));
        }


        if (StringHelper.isNullOrEmpty(getSizes()) == false)
        {
            builder.append(StringHelper.format(StringResource.decode(new byte[]{}), new Object[]{getSizes()}));
        }


        if (getWidth() > 0)
        {
            builder.append(StringHelper.format(StringResource.decode(new byte[]{}), new Object[]{getWidth()}));
        }


        if (getHeight() > 0)
        {
            builder.append(StringHelper.format(StringResource.decode(new byte[]{}), new Object[]{getHeight()}));
        }


        return builder.toString();
    }

    public String toHtml()
    {
        TextBuilder builder = new TextBuilder();
        if (getWidth() > 0)
        {
            builder.append(StringHelper.format(StringResource.decode(new byte[]{}), new Object[]{getWidth()}));
        }


        if (getHeight() > 0)
        {
            builder.append(StringHelper.format(StringResource.decode(new byte[]{}), new Object[]{getHeight()}));
        }


        return builder.toString();
    }
}
