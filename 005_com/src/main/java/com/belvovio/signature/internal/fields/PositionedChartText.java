/*
 * Chart text element that adds a position and a text string to the base text settings; X and Y
 * start as NaN, which EmbeddedChartConverter treats as having no manual title position.
 */
package com.belvovio.signature.internal.fields;

final class PositionedChartText extends ChartTextBase
{
    public PositionedChartText(StyleRegistry parent)
{        super(parent);
        positionX = Double.NaN;
        positionY = Double.NaN;
    }

    public final double getX()
{        return positionX;
    }

    /**
     * Positions are stored exactly as given, with no unit conversion here; the converter divides
     * them by the shape size.
     */
    public final void setPositionX(double value)
{        positionX = value;
    }

    public final double getY()
{        return positionY;
    }

    public final void setPositionY(double value)
{        positionY = value;
    }

    private double positionX;
    private double positionY;

    public final String getText()
{        return text;
    }

    public final void setText(String value)
{        text = value;
    }

    private String text;
}
