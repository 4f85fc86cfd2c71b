/*
 * Holds the list of chart areas and one class identifier, both created with the collection; the
 * setter never replaces the identifier object.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.dotnet.System.ClassIdentifier;

class ChartAreaCollection  extends ObservableBase
{
    private GenericList<ChartArea> areas = new GenericList<ChartArea>();

    public final GenericList<ChartArea> getAreas()
    {
        return areas;
    }

    private ClassIdentifier documentInfo = new ClassIdentifier();

    public final ClassIdentifier getDocumentInfo()
    {
        return documentInfo;
    }

    // Copies the given value into the held identifier
    public final void setDocumentInfo(ClassIdentifier value)
    {
        // Writes into the existing identifier, so a reference returned earlier by getDocumentInfo
        // sees the new value.
        value.copyTo(documentInfo);
    }
}
