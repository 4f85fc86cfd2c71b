/*
 * Shape base that exposes its theme override.
 */
package com.belvovio.signature.internal.chart.layout;

public interface ThemeHolder extends ShapeBase {
    ThemeOverride getThemeOverride();

}
