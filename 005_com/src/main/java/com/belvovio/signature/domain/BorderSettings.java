/*
 * Holds the stroke settings for a border and decides whether it is drawn at all. A border counts
 * as visible only when its weight is positive and its colour differs from
 * Color2.getKnownColor27(), which is also the default colour.
 */
package com.belvovio.signature.domain;

/**
 * Each instance holds its own border weight, colour and dash pattern. Constructing a new
 * BorderSettings assigns the default values to that instance only.
 */
public class BorderSettings {
    public int getBorderWeight() {
        return borderWeight;
    }

    public void setBorderWeight(int borderWeight) {
        this.borderWeight = borderWeight;
    }

    private int borderWeight;

    public com.belvovio.signature.internal.c.a.ms.a.drawing.Color2 getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(com.belvovio.signature.internal.c.a.ms.a.drawing.Color2 borderColor) {
        this.borderColor = borderColor;
    }

    private com.belvovio.signature.internal.c.a.ms.a.drawing.Color2 borderColor = new com.belvovio.signature.internal.c.a.ms.a.drawing.Color2();
    public float[] getDashPattern() {
        return dashPattern;
    }

    public void setDashPattern(float[] dashPattern) {
        this.dashPattern = dashPattern;
    }

    private float[] dashPattern;

    /**
     * A new instance returns false, because the constructor sets weight 0 and the very colour this
     * check excludes; weight 2 with that same colour is still invisible.
     */
    public boolean isBorderVisible() {
        return getBorderWeight() > 0 && com.belvovio.signature.internal.c.a.ms.a.drawing.Color2.notEqual(getBorderColor(),
                com.belvovio.signature.internal.c.a.ms.a.drawing.Color2.getKnownColor27());
    }

    public BorderSettings()
    {
        setBorderWeight(0);
        setBorderColor(com.belvovio.signature.internal.c.a.ms.a.drawing.Color2.getKnownColor27());
        // The getter returns this array itself, so changing its elements changes this instance's
        // pattern.
        setDashPattern(new float[] { 1 });
    }
}
