/*
 * Markup part for SpreadsheetML styles. Its static registry maps xf to CellXfRecord and numFmt to
 * NumberFormatElement. The cellXfs and numFmts containers map to plain ShapeXmlElement, the same
 * factory used for unregistered names. getCellXfs and getNumFmts each return the first matching
 * container.
 */
package com.belvovio.signature.internal.chart.layout;

class StylesPart extends MarkupCompatibleElement
{
    static ElementHandlerRegistry schema = new ElementHandlerRegistry("http://schemas.openxmlformats.org/spreadsheetml/2006/main", ShapeXmlElement
        .createFactory());

    static
    {
        schema.registerHandlerForNamespace("http://schemas.openxmlformats.org/spreadsheetml/2006/main", "xf",
            CellXfRecord.newFactory());
        schema.registerHandlerForNamespace("http://schemas.openxmlformats.org/spreadsheetml/2006/main",
            "numFmt", NumberFormatElement.createFactory3());
        schema.registerHandlerForNamespace("http://schemas.openxmlformats.org/spreadsheetml/2006/main",
            "cellXfs", ShapeXmlElement.createFactory());
        schema.registerHandlerForNamespace("http://schemas.openxmlformats.org/spreadsheetml/2006/main",
            "numFmts", ShapeXmlElement.createFactory());
    }

    @Override
    protected ElementHandlerRegistry getSchema()
    {
        return schema;
    }

    /**
     * Passes null to the base constructor, so unlike SheetTablesPart no package reader is
     * supplied.
     */
    public StylesPart()
    {
        super(null);
    }

    /**
     * Returns the first cellXfs element in the main namespace; the registry above builds its xf
     * children as CellXfRecord.
     */
    final ShapeXmlElement getCellXfs()
    {
        return selectFirst("cellXfs", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
    }
    final ShapeXmlElement getNumFmts()
    {
        return selectFirst("numFmts", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
    }
}
