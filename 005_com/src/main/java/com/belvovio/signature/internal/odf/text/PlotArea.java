/*
 * Models a plot area with one required region, any number of axes, and optional shape properties
 * and extension list. readXml fills these from the reader, appending each axis child and replacing
 * single children when they repeat, while writeXml emits them as region, axes, spPr, extLst.
 * initDefaults supplies an empty region so that writeXml, which writes the region with no null
 * check, works on an element that was never read. Of the six delegates, only the two for spPr do
 * work: one creates spPr through addShapeProperties, which refuses a second one, and the other
 * assigns spPr directly.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.thirdparty.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.thirdparty.office.slides.impl.util.Casts;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlWriter;
import java.util.Iterator;

public class PlotArea extends ElementBase {
    /**
     * Never null after initDefaults; a plotAreaRegion child read from XML replaces the default.
     */
    private PlotAreaRegion plotAreaRegion;
    /**
     * Axes in read order; the field is null until initCollections assigns it.
     */
    private com.belvovio.signature.internal.thirdparty.office.slides.collections.Generic.GenericList<ChartAxisData> axes;
    /**
     * Set by reading an spPr child, by the add delegate only while it is still null, or by the set
     * delegate with any value, null included.
     */
    private ShapeProperties2 shapeProperties;
    private ExtensionListElementData extensionList;
    /**
     * Delegate fields built in initDelegates; the spPr pair call back into this element, the rest
     * only report an identifier.
     */
    private ChartAxisData.Adder addAxisDelegate;
    private ChartAxisData.Setter appendAxisDelegate;
    private ShapeProperties2.ShapePropertiesFactory addShapePropertiesDelegate;
    private ShapeProperties2.ShapePropertiesSetter setShapePropertiesDelegate;
    private ExtensionListElementData.ExtensionListChildAddDelegate addExtensionListDelegate;
    private ExtensionListElementData.ExtensionListChildSetDelegate setExtensionListDelegate;
    /**
     * Positions 0 to 3 here are the case numbers in readXml, so reordering names changes which
     * field a child fills.
     */
    private static final com.belvovio.signature.internal.thirdparty.office.slides.impl.util.NameTable childNames = new com.belvovio.signature.internal.thirdparty.office.slides.impl.util.NameTable("plotAreaRegion", "axis", "spPr", "extLst");

    @Override
    protected void readXml(com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlReader reader) {
        // Kept so the loop stops at this element's own end tag.
        java.lang.String elementName = reader.getName();
        readAttributes(reader);
        // A self-closing element keeps the default region and an empty axis list.
        if (reader.isEmptyElement()) {
            return;
        }
        // Lets the loop examine the node that skipElement left current instead of advancing past
        // it.
        boolean reading = false;
        // Node type 1 is an element start, 15 is an element end.
        while ((reading && !reader.isDone()) || reader.readNext()) {
            reading = false;
            // Only the end tag named like this element ends the loop.
            if (reader.getNodeType() != 15 || !com.belvovio.signature.internal.thirdparty.office.slides.ms.System.StringUtils.equalsNullSafe(reader.getName(), elementName)) {
                switch (reader.getNodeType()) {
                    case 1:
                        switch (childNames.indexOf(reader.getName())) {
                            case 0:
                                // Replaces the default region created in initDefaults.
                                plotAreaRegion = new PlotAreaRegion(reader);
                                break;
                            case 1:
                                // Each axis child adds one entry, so three axis children give
                                // three axes, written back in the same order.
                                ChartAxisData axis = new ChartAxisData(reader);
                                axes.addItem(axis);
                                break;
                            case 2:
                                // Reading assigns directly, so a second spPr child replaces the
                                // first without the one-only check of addShapeProperties.
                                shapeProperties = new ShapeProperties2(reader);
                                break;
                            case 3:
                                // A repeated extLst child replaces the earlier one.
                                extensionList = new ExtensionListElementData(reader);
                                break;
                            default:
                                // An unknown child is skipped with its subtree.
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
    public PlotArea(com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlReader reader) {
        readFrom(reader);
    }

    /**
     * Builds an empty element through the base class resetState.
     */
    public PlotArea() {
        resetState();
    }

    @Override
    protected void initCollections() {
        // writeXml iterates this list with no null check.
        this.axes = new GenericList<ChartAxisData>();
    }

    @Override
    protected void initDelegates() {
        // The axis and extLst delegates return constant identifier strings and add no behaviour.
        this.addAxisDelegate = new ChartAxisData.Adder() {
	            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PlotAreaElementData.AddAxisInternal()";
            }
        };
        this.appendAxisDelegate = new ChartAxisData.Setter() {
	            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PlotAreaElementData.AppendAxisInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData)";
            }
        };
        // Unlike most delegates here, this one creates a new spPr through addShapeProperties, so
        // calling create twice throws.
        this.addShapePropertiesDelegate = new ShapeProperties2.ShapePropertiesFactory() {
	            @Override
	            public java.lang.String getDelegateId() {
	                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PlotAreaElementData.AddSpPrInternal()";
	            }

	            @Override
	            public ShapeProperties2 create() {
	                return PlotArea.this.addShapeProperties();
	            }
	        };
        // Assigns spPr directly, so it can replace an existing value or clear it with null.
        this.setShapePropertiesDelegate = new ShapeProperties2.ShapePropertiesSetter() {
            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PlotAreaElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }

            @Override
            public void set(ShapeProperties2 o) {
                PlotArea.this.setShapeProperties(o);
            }
        };
        this.addExtensionListDelegate = new ExtensionListElementData.ExtensionListChildAddDelegate() {
	            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PlotAreaElementData.AddExtLstInternal()";
            }
        };
        this.setExtensionListDelegate = new ExtensionListElementData.ExtensionListChildSetDelegate() {
	            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PlotAreaElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
            }
        };
    }

    @Override
    protected void initDefaults() {
        // Without this default, writeXml would fail on an element that never read a plotAreaRegion
        // child.
        this.plotAreaRegion = new PlotAreaRegion();
    }

    @Override
    public void writeXml(java.lang.String prefix, XmlWriter writer, java.lang.String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Written every time, even when it is only the empty default.
        plotAreaRegion.writeXml("cx", writer, "plotAreaRegion");
        // Axes follow the region and come before spPr and extLst in the output.
        Iterator iterator = axes.iterator();
        try {
            while (iterator.hasNext()) {
                ((ChartAxisData) iterator.next()).writeXml("cx", writer, "axis");
            }
        } finally {
            // Disposes a Disposable iterator even when writing an axis throws.
            if (Casts.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        // spPr and extLst are written only when present.
        if (shapeProperties != null) {
            shapeProperties.writeXml("cx", writer, "spPr");
        }
        if (extensionList != null) {
            extensionList.writeXml("cx", writer, "extLst");
        }
        writer.writeEndElement();
    }

    /**
     * Creates, stores and returns a fresh spPr; throws BaseException when one is already present,
     * so replacing an existing value has to go through setShapeProperties.
     */
    private ShapeProperties2 addShapeProperties() {
        if (shapeProperties != null) {
            throw new BaseException("Only one <spPr> element can be added.");
        }
        shapeProperties = new ShapeProperties2();
        return shapeProperties;
    }

    /**
     * Assigns with no check, the path used by the set delegate.
     */
    private void setShapeProperties(ShapeProperties2 shapeProperties) {
        this.shapeProperties = shapeProperties;
    }

}
