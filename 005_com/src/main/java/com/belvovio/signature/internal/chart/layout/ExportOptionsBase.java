/*
 * Abstract base that returns its privately held page settings to IPageSettingsProvider callers.
 */
package com.belvovio.signature.internal.chart.layout;

public abstract class ExportOptionsBase implements IPageSettingsProvider
{
    private License2 pageSettings;

    @Override
    public License2 getPageSettings() {
        return pageSettings;
    }
}
