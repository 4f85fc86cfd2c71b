/*
 * Root of a shared string table document, which resolves spreadsheetml elements through a static
 * handler registry shared by every instance.
 */
package com.belvovio.signature.internal.chart.layout;

/**
 * Root element of the shared string table part.
 */
class SharedStringTableRoot extends MarkupCompatibleElement {
    static ElementHandlerRegistry sheetNamespace;

    static {
        // Names in the namespace with no registered handler use the default factory. sst gets its
        // own handler, so getSst can cast its result to RadarSeriesFactoryItem.
        sheetNamespace = new ElementHandlerRegistry(
                "http://schemas.openxmlformats.org/spreadsheetml/2006/main", ShapeXmlElement.createFactory());
        sheetNamespace.registerHandlerForNamespace(
                "http://schemas.openxmlformats.org/spreadsheetml/2006/main", "sst", RadarSeriesFactoryItem.createFactory4());
    }

    public SharedStringTableRoot(OpcPackageReader packagePartReader) {
        super(packagePartReader);
    }

    @Override
    protected ElementHandlerRegistry getDefaultNamespace() {
        return sheetNamespace;
    }

    /**
     * Sst element
     */
    final RadarSeriesFactoryItem getSst() {
        // Returns the first sst child in the spreadsheetml namespace.
        return (RadarSeriesFactoryItem)selectFirst("sst", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
    }

}
