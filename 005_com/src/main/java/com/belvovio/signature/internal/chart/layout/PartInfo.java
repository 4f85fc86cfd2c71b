/*
 * Mutable record of a part's name and long modification time, both only settable here, plus a
 * content-type collection created with the instance so its getter never returns null.
 */
package com.belvovio.signature.internal.chart.layout;

class PartInfo
{
    private long modifiedTime;
    private String partName;
    private TransitionTimingCollection contentTypes = new TransitionTimingCollection();

    public final void setModifiedTime(long value)
    {
        modifiedTime = value;
    }

    public final void setPartName(String value)
    {
        partName = value;
    }

    public final TransitionTimingCollection getContentTypes()
    {
        return contentTypes;
    }

    public PartInfo()
    {
    }

}
