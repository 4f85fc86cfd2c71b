/*
 * Parses an ODF border shorthand made of a width, a style word and a colour into a mutable state,
 * then converts that state into a BorderAttribute. parse fills an existing state when one is
 * passed, so several border strings can be merged into one object.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.StringHelper;

final class BorderStyle2 {
    private Brush2 color = Brush2.DEFAULT_COLOR;
    private double lineWidth;
    private int lineStyle;

    static BorderStyle2 parse(BorderStyle2 state, String text) {
        if (state == null) {
            state = new BorderStyle2();
        }

        // "none" only clears the line style; width and colour keep their earlier values.
        if ("none".equals(text)) {
            state.lineStyle = 0;
        } else {
            String[] parts = StringHelper.split(text, ' ');

            for(int index = 0; index < parts.length; ++index) {
                String part;
                // Tokens starting with "#" or equal to "transparent" are colours; any other token
                // is a length if valid, else a style word, which is parsed only while the style is
                // still 0.
                if (!(part = StringHelper.trim(parts[index])).startsWith("#") && !"transparent".equals(part)) {
                    if (LengthConverter.isValidLength(part)) {
                        double value = LengthConverter.toCentimeters(part);
                        state.lineWidth = value;
                    } else if (state.lineStyle == 0) {
                        int style = AlignmentParser.parseLineStyle(part);
                        state.lineStyle = style;
                    }
                } else {
                    Brush2 color = OdfHelper.parseColor(part);
                    state.color = color;
                }
            }
        }

        return state;
    }

    static BorderAttribute createLine(BorderStyle2 state, double distanceCm, boolean opacity) {
        BorderAttribute borderData = new BorderAttribute();
        if (state != null) {
            borderData.setLineStyleValue(state.lineStyle);
            borderData.setColorValue(state.color);
            // The width is scaled after the style is set, since the scaler receives borderData
            // itself.
            borderData.setLineWidthRaw(OdfHelper.scaleByLineStyle(borderData, state.lineWidth));
        }

        if (!opacity) {
            // Centimeters to points, capped at 31
            double distancePt = distanceCm * 28.34645669291339;
            // Example: 0.5 cm gives 14.17 pt, rounded to 14; 1.2 cm gives 34.02 pt, which is
            // capped to 31.
            if (distancePt > 31.0) {
                distancePt = 31.0;
            }

            borderData.setDistanceRaw(MathHelper.roundToInt(distancePt));
        }

        // A result equal to the default instance is flagged nil.
        if (borderData.equalsBorder(BorderAttribute.defaultInstance)) {
            borderData.setNil(true);
        }

        return borderData;
    }

    static BorderAttribute createDefaultLine(BorderStyle2 state) {
        return createLine(state, 0.0, false);
    }

    final double getLineWidth() {
        return this.lineWidth;
    }

    final int getLineStyle() {
        return this.lineStyle;
    }

    final Brush2 getColor() {
        return this.color;
    }
}
