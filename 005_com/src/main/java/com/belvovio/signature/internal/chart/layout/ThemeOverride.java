/*
 * Theme with an enabled flag and a replaceable color scheme.
 */
package com.belvovio.signature.internal.chart.layout;

public interface ThemeOverride extends ThemeBase {
    boolean isOverrideThemeEnabled();

    ColorScheme3 getColorScheme();

    void setColorScheme(ColorScheme3 value);

}
