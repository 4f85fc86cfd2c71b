/*
 * Maps integer line-style codes to float length arrays from two static tables, one for dashes and
 * one for dots. Each table is filled on the first lookup that finds it null or empty, and any
 * unknown code gives a single-element array holding 1.
 */
package com.belvovio.signature.domain.drawing;

import com.belvovio.signature.internal.lib.core.ms.system.collections.generic.Dictionary;

public class TextValueFormatter {

    private static Dictionary<Integer, float[]> dashPatterns;
    private static Dictionary<Integer, float[]> dotPatterns;

    private static Dictionary<Integer, float[]> getDashPatterns() {
        return dashPatterns;
    }

    private static void setDashPatterns(Dictionary<Integer, float[]> dictionary) {
        dashPatterns = dictionary;
    }

    private static Dictionary<Integer, float[]> getDotPatterns() {
        return dotPatterns;
    }

    private static void setDotPatterns(Dictionary<Integer, float[]> dictionary) {
        dotPatterns = dictionary;
    }

    public static float[] getDashPattern(int lineStyle) {
        // The table is rebuilt whenever it is null or empty, so the first call fills it and later
        // calls reuse it.
        if (getDashPatterns() == null || getDashPatterns().size() == 0) {
            setDashPatterns(new Dictionary<Integer, float[]>());
            // Keys 5 and 7 hold equal values but separate array objects.
            getDashPatterns().addItem(6, new float[]{1.0f});
            getDashPatterns().addItem(0, new float[]{10.0f, 5.0f});
            getDashPatterns().addItem(1, new float[]{10.0f, 5.0f, 3.0f, 5.0f});
            getDashPatterns().addItem(2, new float[]{10.0f, 5.0f, 3.0f, 5.0f, 3.0f, 5.0f});
            getDashPatterns().addItem(3, new float[]{20.0f, 5.0f});
            getDashPatterns().addItem(4, new float[]{20.0f, 5.0f, 3.0f, 5.0f});
            getDashPatterns().addItem(5, new float[]{3.0f, 3.0f});
            getDashPatterns().addItem(7, new float[]{3.0f, 3.0f});
        }

        if (getDashPatterns().containsKey(lineStyle)) {
            // Returns the array stored in the table itself, so a caller that changes it changes
            // the result of every later call for that key.
            return getDashPatterns().get_Item(lineStyle);
        } else {
            // Unknown codes, such as 8 or -1, get a fresh array on each call.
            return new float[]{1f};
        }
    }

    public static float[] getDotPattern(int pattern) {
        // Filled once with keys 0 to 10 in order.
        if (getDotPatterns() == null || getDotPatterns().size() == 0) {
            setDotPatterns(new Dictionary<Integer, float[]>());
            getDotPatterns().addItem(0, new float[]{1.0f});
            getDotPatterns().addItem(1, new float[]{3.0f, 1.0f});
            getDotPatterns().addItem(2, new float[]{1.0f, 1.0f});
            getDotPatterns().addItem(3, new float[]{3.0f, 1.0f, 1.0f, 1.0f});
            getDotPatterns().addItem(4, new float[]{3.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f});
            getDotPatterns().addItem(5, new float[]{1.0f, 3.0f});
            getDotPatterns().addItem(6, new float[]{4.0f, 3.0f});
            getDotPatterns().addItem(7, new float[]{8.0f, 3.0f});
            getDotPatterns().addItem(8, new float[]{4.0f, 3.0f, 1.0f, 3.0f});
            getDotPatterns().addItem(9, new float[]{8.0f, 3.0f, 1.0f, 3.0f});
            getDotPatterns().addItem(10, new float[]{8.0f, 3.0f, 1.0f, 3.0f, 1.0f, 3.0f});
        }

        // Example: pattern 4 returns {3, 1, 1, 1, 1, 1}, while pattern 11 falls through and gets
        // {1}.
        if (getDotPatterns().containsKey(pattern)) {
            return getDotPatterns().get_Item(pattern);
        } else {
            return new float[]{1f};
        }
    }
}
