/*
 * Copies the direction and pattern values between a PatternEffect and a PatternSetting element, in
 * either direction.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.PatternSetting;

class DirectionPatternHelper {
    /**
     * A null element leaves d unchanged.
     */
    public static void loadDirectionPattern(PatternEffect d, PatternSetting e) {
        if (e == null) {
            return;
        }

        (d).setDirection(e.getDirection());
        (d).setPattern(e.getPattern());
    }

    /**
     * There is no null check here, so both d and e must be non-null.
     */
    public static void storeDirectionPattern(PatternEffect d, PatternSetting e) {
        e.setDirection((d).getDirection());
        e.setPattern((d).getPattern());
    }
}
