package com.aspose.tasks.private_.imaging2;

import com.aspose.tasks.private_.codec.ColorTable;

/**
 * Both fields start null. The setters store the given references as they are, with no null check.
 */
public abstract class ColorConfig
{

    private ColorTable colorSpace;

    private BigDecimal2 handler;

    protected ColorConfig()
    {
    }

    /**
     * Gets the color space.
     *
     * @return the color space
     */
    public ColorTable getColorSpace()
    {
        return colorSpace;
    }

    /**
     * Sets the color space.
     *
     * @param colorSpace the color space
     */
    public void setColorSpace(ColorTable colorSpace)
    {
        this.colorSpace = colorSpace;
    }

    /**
     * Gets the handler.
     *
     * @return the handler
     */
    public BigDecimal2 getHandler()
    {
        return handler;
    }

    /**
     * Sets the handler.
     *
     * @param handler the handler
     */
    public void setHandler(BigDecimal2 handler)
    {
        this.handler = handler;
    }

}
