/*
 * Markup part whose element registry builds TableElement nodes for table in the SpreadsheetML main
 * namespace and plain ShapeXmlElement nodes for every other name. The registry is static, so all
 * instances share it, and getTable returns the first table element found, cast to TableElement.
 */
package com.belvovio.signature.internal.chart.layout;

class SheetTablesPart extends MarkupCompatibleElement
{
    static ElementHandlerRegistry schema = new ElementHandlerRegistry("http://schemas.openxmlformats.org/spreadsheetml/2006/main", ShapeXmlElement
        .createFactory());

    /**
     * Registration runs once when the class is loaded, before any instance can read its schema.
     */
    static
    {
        schema.registerHandlerForNamespace("http://schemas.openxmlformats.org/spreadsheetml/2006/main",
            "table", TableElement.createFactory5());
    }

    public SheetTablesPart(OpcPackageReader Part)
    {
        super(Part);
    }

    @Override
    protected ElementHandlerRegistry getSchema()
    {
        return schema;
    }

    final TableElement getTable()
    {
        return (TableElement)selectFirst("table", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
    }
}
