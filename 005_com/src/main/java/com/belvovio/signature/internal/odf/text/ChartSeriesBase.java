package com.belvovio.signature.internal.odf.text;

public abstract class ChartSeriesBase extends ElementBase
{
    // Gets chart series name/caption.
    public abstract NonVisualDrawingProps2 getSeriesSource();

    // Gets chart series range/location.
    public abstract NonVisualGraphicFrameProps getRangeSource();

    // Gets chart series data source.
    public NonVisualDrawingProps getDataSource()
    {
        // Subclasses that do not override this report no data source.
        return null;
    }
}
