/*
 * ObjectCollection of MinimalHeightSetting with indexed get, an add that takes a boolean and
 * returns an array, and a removeAt that also takes a boolean.
 */
package com.belvovio.signature.internal.chart.layout;

public interface MinimalHeightSettingCollection extends ObjectCollection<MinimalHeightSetting>
{
    public abstract MinimalHeightSetting getItem(final int p0);
    
    public abstract MinimalHeightSetting[] add(final MinimalHeightSetting p0, final boolean p1);
    
    public abstract void removeAt(final int p0, final boolean p1);
}
