/*
 * Source font, target font and an int replacement condition.
 */
package com.belvovio.signature.internal.chart.layout;

public interface FontReplacement {
    FontSettings2 getSourceFont();

    FontSettings2 getTargetFont();

    int getReplaceFontCondition();
}
