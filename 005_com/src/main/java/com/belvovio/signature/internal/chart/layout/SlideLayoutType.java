/*
 * Registers the slide layout types as named constants of a byte-backed enum with the Enum helper,
 * so a layout type value can be turned back into its name, as cloneSlideWithMaster does through
 * EnumHelper.getName for its error message.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.ms.System.Enum;

public final class SlideLayoutType extends Enum {
    static {
        // Registration runs once, when the class is first initialized; the anonymous PlainEnumInfo
        // subclass adds every constant in its instance initializer.
        com.belvovio.signature.internal.chart.layout.ms.System.Enum.register(new com.belvovio.signature.internal.chart.layout.ms.System.Enum.PlainEnumInfo(SlideLayoutType.class, Byte.class) {
            {
                // Custom is the only negative value; the others run from 0 to 34 with no gaps, and
                // all fit the Byte backing type.
                this.addConstant("Custom", -1L);
                this.addConstant("Title", 0L);
                this.addConstant("Text", 1L);
                this.addConstant("TwoColumnText", 2L);
                this.addConstant("Table", 3L);
                this.addConstant("TextAndChart", 4L);
                this.addConstant("ChartAndText", 5L);
                this.addConstant("Diagram", 6L);
                this.addConstant("Chart", 7L);
                this.addConstant("TextAndClipArt", 8L);
                this.addConstant("ClipArtAndText", 9L);
                this.addConstant("TitleOnly", 10L);
                this.addConstant("Blank", 11L);
                this.addConstant("TextAndObject", 12L);
                this.addConstant("ObjectAndText", 13L);
                this.addConstant("Object", 14L);
                this.addConstant("TitleAndObject", 15L);
                this.addConstant("TextAndMedia", 16L);
                this.addConstant("MediaAndText", 17L);
                this.addConstant("ObjectOverText", 18L);
                this.addConstant("TextOverObject", 19L);
                this.addConstant("TextAndTwoObjects", 20L);
                this.addConstant("TwoObjectsAndText", 21L);
                this.addConstant("TwoObjectsOverText", 22L);
                this.addConstant("FourObjects", 23L);
                this.addConstant("VerticalText", 24L);
                this.addConstant("ClipArtAndVerticalText", 25L);
                this.addConstant("VerticalTitleAndText", 26L);
                this.addConstant("VerticalTitleAndTextOverChart", 27L);
                this.addConstant("TwoObjects", 28L);
                this.addConstant("ObjectAndTwoObject", 29L);
                this.addConstant("TwoObjectsAndObject", 30L);
                this.addConstant("SectionHeader", 31L);
                this.addConstant("TwoTextAndTwoObjects", 32L);
                this.addConstant("TitleObjectAndCaption", 33L);
                this.addConstant("PictureAndCaption", 34L);
            }
        });
    }

    /**
     * Never instantiated; the class serves only as the key under which these constants are
     * registered and looked up.
     */
    private SlideLayoutType() {
    }
}
