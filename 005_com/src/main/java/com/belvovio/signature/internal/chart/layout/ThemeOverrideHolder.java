/*
 * ColorHolder2 with a settable NamedSlideContainer theme and a settable boolean that enables
 * overriding the theme.
 */
package com.belvovio.signature.internal.chart.layout;

public interface ThemeOverrideHolder extends ColorHolder2
{
    public abstract boolean isOverrideThemeEnabled();
    
    public abstract void setOverrideThemeEnabled(final boolean p0);
    
    public abstract NamedSlideContainer getTheme();
    
    public abstract void setTheme(final NamedSlideContainer p0);
}
