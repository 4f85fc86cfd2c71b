/*
 * Models the region inside a plot area: an optional plot surface, any number of series and an
 * optional extension list. readXml builds each child from the shared reader, appending each series
 * and replacing the surface or extension list if it repeats. writeXml writes the surface, then
 * each series in order, then the extension list, leaving out absent single children. The series
 * list is created in initCollections, and the six delegate fields only return fixed identifier
 * strings.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.thirdparty.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.thirdparty.office.slides.impl.util.Casts;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlWriter;
import java.util.Iterator;

public class PlotAreaRegion extends ElementBase {
    /**
     * Null unless a plotSurface child is read; writeXml then leaves it out.
     */
    private PlotSurface plotSurface;
    /**
     * Series in read order; null until initCollections runs.
     */
    private com.belvovio.signature.internal.thirdparty.office.slides.collections.Generic.GenericList<SeriesElement> series;
    /**
     * Null unless an extLst child is read.
     */
    private ExtensionListElementData extensionList;
    /**
     * Delegates built in initDelegates; each overrides only getDelegateId.
     */
    private PlotSurface.AddDelegate addPlotSurfaceDelegate;
    private PlotSurface.SetDelegate setPlotSurfaceDelegate;
    private SeriesElement.Adder addSeriesDelegate;
    private SeriesElement.Setter appendSeriesDelegate;
    private ExtensionListElementData.ExtensionListChildAddDelegate addExtensionListDelegate;
    private ExtensionListElementData.ExtensionListChildSetDelegate setExtensionListDelegate;
    /**
     * Index order fixes the readXml cases: 0 for the surface, 1 for a series, 2 for the extension
     * list.
     */
    private static final com.belvovio.signature.internal.thirdparty.office.slides.impl.util.NameTable childNames = new com.belvovio.signature.internal.thirdparty.office.slides.impl.util.NameTable("plotSurface", "series", "extLst");

    @Override
    protected void readXml(com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlReader reader) {
        // Used to recognise this element's own end tag.
        java.lang.String elementName = reader.getName();
        readAttributes(reader);
        // A self-closing region has no surface, series or extension list.
        if (reader.isEmptyElement()) {
            return;
        }
        // Lets the loop inspect the node skipElement left current instead of stepping past it.
        boolean reading = false;
        // Node type 1 is an element start, 15 is an element end.
        while ((reading && !reader.isDone()) || reader.readNext()) {
            reading = false;
            // End tags of nested children are ignored; only the matching one ends the loop.
            if (reader.getNodeType() != 15 || !com.belvovio.signature.internal.thirdparty.office.slides.ms.System.StringUtils.equalsNullSafe(reader.getName(), elementName)) {
                switch (reader.getNodeType()) {
                    case 1:
                        switch (childNames.indexOf(reader.getName())) {
                            case 0:
                                // A second plotSurface child replaces the first.
                                plotSurface = new PlotSurface(reader);
                                break;
                            case 1:
                                // Every series child is kept, so the written output has as many
                                // series as were read.
                                SeriesElement seriesElement = new SeriesElement(reader);
                                series.addItem(seriesElement);
                                break;
                            case 2:
                                // A repeated extLst child replaces the earlier one.
                                extensionList = new ExtensionListElementData(reader);
                                break;
                            default:
                                // Unknown children are skipped with their subtree.
                                reader.skipElement();
                                reading = true;
                                break;
                        }
                        break;
                }
            }
            else {
                break;
            }
        }
    }

    private void readAttributes(com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlReader reader) {
    }

    /**
     * Fills this element through the base class readFrom.
     */
    public PlotAreaRegion(com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlReader reader) {
        readFrom(reader);
    }

    /**
     * Builds an empty element through the base class resetState.
     */
    public PlotAreaRegion() {
        resetState();
    }

    @Override
    protected void initCollections() {
        // writeXml and readXml use this list with no null check.
        this.series = new GenericList<SeriesElement>();
    }

    @Override
    protected void initDelegates() {
        // Each delegate returns a constant identifier string and does nothing else.
        this.addPlotSurfaceDelegate = new PlotSurface.AddDelegate() {
	            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PlotAreaRegionElementData.AddPlotSurfaceInternal()";
            }
        };
        this.setPlotSurfaceDelegate = new PlotSurface.SetDelegate() {
	            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PlotAreaRegionElementData.SetPlotSurfaceInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PlotSurfaceElementData)";
            }
        };
        this.addSeriesDelegate = new SeriesElement.Adder() {
	            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PlotAreaRegionElementData.AddSeriesInternal()";
            }
        };
        this.appendSeriesDelegate = new SeriesElement.Setter() {
	            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PlotAreaRegionElementData.AppendSeriesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData)";
            }
        };
        this.addExtensionListDelegate = new ExtensionListElementData.ExtensionListChildAddDelegate() {
	            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PlotAreaRegionElementData.AddExtLstInternal()";
            }
        };
        this.setExtensionListDelegate = new ExtensionListElementData.ExtensionListChildSetDelegate() {
	            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PlotAreaRegionElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
            }
        };
    }

    @Override
    protected void initDefaults() {
    }

    @Override
    public void writeXml(java.lang.String prefix, XmlWriter writer, java.lang.String localName) {
        writer.writeStartElement(prefix, localName, null);
        // The surface, if present, always comes before the series in the output.
        if (plotSurface != null) {
            plotSurface.writeXml("cx", writer, "plotSurface");
        }
        // With an empty list no series elements are written.
        Iterator iterator = series.iterator();
        try {
            while (iterator.hasNext()) {
                ((SeriesElement) iterator.next()).writeXml("cx", writer, "series");
            }
        } finally {
            // Disposes a Disposable iterator even when writing a series throws.
            if (Casts.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        // The extension list, if present, is always written last.
        if (extensionList != null) {
            extensionList.writeXml("cx", writer, "extLst");
        }
        writer.writeEndElement();
    }

}
