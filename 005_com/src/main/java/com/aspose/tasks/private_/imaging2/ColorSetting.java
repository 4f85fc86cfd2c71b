package com.aspose.tasks.private_.imaging2;

import java.awt.Color;

public class ColorSetting
{

    private int value;

    private int defaultColor;

    public ColorSetting()
    {
        // The default is opaque white in ARGB form. Nothing in this class assigns value, so it
        // stays 0.
        defaultColor = ColorUtils.toArgb(Color.WHITE);
    }

    /**
     * Gets the value.
     *
     * @return the value
     */
    public int getValue()
    {
        return value;
    }

    /**
     * Gets the default color.
     *
     * @return the default color
     */
    public int getDefaultColor()
    {
        return defaultColor;
    }

}
