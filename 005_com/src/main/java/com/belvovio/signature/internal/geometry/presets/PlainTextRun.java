/*
 * FormatBase with no fields of its own. copyFormat and cloneT both return a new instance built by
 * the base copy constructor.
 */
package com.belvovio.signature.internal.geometry.presets;

public final class PlainTextRun extends FormatBase
{
    public PlainTextRun() {}

    @Override
    public FormatBase copyFormat()
    {
        return new PlainTextRun(this);
    }


    @Override
    public Object cloneT() {
        return copyFormat();
    }	
	
    private PlainTextRun(PlainTextRun format)
    {
        super(format);
    }
}
