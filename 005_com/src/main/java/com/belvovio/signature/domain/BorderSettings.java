package com.belvovio.signature.domain;

/**
 * All three fields are static, so every instance shares one border. Constructing a new
 * BorderSettings resets the weight, colour and dash pattern seen by all existing instances.
 */
public class BorderSettings {
    public int getBorderWeight() {
        return borderWeight;
    }

    public static void setBorderWeight(int borderWeight) {
        BorderSettings.borderWeight = borderWeight;
    }

    private static int borderWeight;

    public com.belvovio.signature.internal.c.a.ms.a.drawing.Color2 getBorderColor() {
        return borderColor;
    }

    public static void setBorderColor(com.belvovio.signature.internal.c.a.ms.a.drawing.Color2 borderColor) {
        BorderSettings.borderColor = borderColor;
    }

    private static com.belvovio.signature.internal.c.a.ms.a.drawing.Color2 borderColor = new com.belvovio.signature.internal.c.a.ms.a.drawing.Color2();
    public float[] getDashPattern() {
        return dashPattern;
    }

    public static void setDashPattern(float[] dashPattern) {
        BorderSettings.dashPattern = dashPattern;
    }

    private static float[] dashPattern;

    /**
     * Visible only when the weight is positive and the colour differs from the default colour the
     * constructor assigns.
     */
    public boolean isBorderVisible() {
        return getBorderWeight() > 0 && com.belvovio.signature.internal.c.a.ms.a.drawing.Color2.notEqual(getBorderColor(),
                com.belvovio.signature.internal.c.a.ms.a.drawing.Color2.getKnownColor27());
    }

    public BorderSettings()
    {
        setBorderWeight(0);
        setBorderColor(com.belvovio.signature.internal.c.a.ms.a.drawing.Color2.getKnownColor27());
        // The default dash pattern has a single element.
        setDashPattern(new float[] { 1 });
    }
}
