/*
 * Represents the root of a worksheet part. A static registry maps the spreadsheetml element names
 * worksheet, row, c and col to their factories, and getWorksheet returns the worksheet child,
 * adding it if absent.
 */
package com.belvovio.signature.internal.chart.layout;

class WorksheetElement extends MarkupCompatibleElement
{
    /**
     * Shared by every instance and filled once in the static block below, before any instance can
     * use it.
     */
    static ElementHandlerRegistry worksheetNames = new ElementHandlerRegistry("http://schemas.openxmlformats.org/spreadsheetml/2006/main",
            ShapeXmlElement.createFactory());

    static
    {
        // worksheet is registered without a namespace argument; row, c and col are registered with
        // the spreadsheetml main namespace.
        worksheetNames.registerHandler("worksheet", Worksheet.newFactory());
        worksheetNames.registerHandlerForNamespace("http://schemas.openxmlformats.org/spreadsheetml/2006/main", "row",
                ShapeElement.newFactory());
        worksheetNames.registerHandlerForNamespace("http://schemas.openxmlformats.org/spreadsheetml/2006/main", "c",
                SheetCellElement.newFactory());
        worksheetNames.registerHandlerForNamespace("http://schemas.openxmlformats.org/spreadsheetml/2006/main", "col",
                RangeAttribute.newFactory());
    }

    public WorksheetElement(OpcPackageReader packageReader)
    {
        super(packageReader);
    }

    @Override
    protected ElementHandlerRegistry getHandlerRegistry()
    {
        return worksheetNames;
    }

    /**
     * The cast relies on the registry producing a Worksheet for the "worksheet" name.
     */
    final Worksheet getWorksheet()
    {
        return (Worksheet) getOrAddElement("worksheet", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
    }

}
