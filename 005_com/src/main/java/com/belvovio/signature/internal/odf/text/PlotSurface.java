/*
 * Models a plot surface holding optional shape properties and an optional extension list. readXml
 * builds each child from the shared reader when its name appears, the last occurrence winning, and
 * writeXml writes whichever are present, spPr first. spPr can also be filled through two
 * delegates: the add delegate calls addShapeProperties, which creates one only while none exists
 * and throws otherwise, and the set delegate assigns any value directly. The extLst delegates only
 * return fixed identifier strings.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlWriter;

public class PlotSurface extends ElementBase {
    /**
     * Set by reading an spPr child, by the add delegate only while it is null, or by the set
     * delegate with any value, null included.
     */
    private ShapeProperties2 shapeProperties;
    /**
     * Null unless an extLst child is read; writeXml then leaves it out.
     */
    private ExtensionListElementData extensionList;
    /**
     * Delegates built in initDelegates; the spPr pair call back into this element, the extLst pair
     * only report an identifier.
     */
    private ShapeProperties2.ShapePropertiesFactory addShapePropertiesDelegate;
    private ShapeProperties2.ShapePropertiesSetter setShapePropertiesDelegate;
    private ExtensionListElementData.ExtensionListChildAddDelegate addExtensionListDelegate;
    private ExtensionListElementData.ExtensionListChildSetDelegate setExtensionListDelegate;
    /**
     * Index 0 is the spPr case and index 1 the extLst case in readXml.
     */
    private static final com.belvovio.signature.internal.thirdparty.office.slides.impl.util.NameTable childNames = new com.belvovio.signature.internal.thirdparty.office.slides.impl.util.NameTable("spPr", "extLst");

    @Override
    protected void readXml(com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlReader reader) {
        // Kept so the loop stops at this element's own end tag.
        java.lang.String elementName = reader.getName();
        readAttributes(reader);
        // A self-closing surface keeps both children null.
        if (reader.isEmptyElement()) {
            return;
        }
        // After skipElement, the loop examines the node now current instead of calling readNext.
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
                                // Reading assigns directly, so a second spPr child replaces the
                                // first and the one-only check of addShapeProperties does not
                                // apply.
                                shapeProperties = new ShapeProperties2(reader);
                                break;
                            case 1:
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
    public PlotSurface(com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlReader reader) {
        readFrom(reader);
    }

    /**
     * Builds an empty element through the base class resetState.
     */
    public PlotSurface() {
        resetState();
    }

    @Override
    protected void initCollections() {
    }

    @Override
    protected void initDelegates() {
        // create goes through addShapeProperties, so a second call on the same surface throws
        // BaseException.
        this.addShapePropertiesDelegate = new ShapeProperties2.ShapePropertiesFactory() {
        	            @Override
        	            public java.lang.String getDelegateId() {
        	                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PlotSurfaceElementData.AddSpPrInternal()";
        	            }

        	            @Override
        	            public ShapeProperties2 create() {
        	                return PlotSurface.this.addShapeProperties();
        	            }
        	        };
        // Assigns spPr directly, allowing replacement or clearing with null.
        this.setShapePropertiesDelegate = new ShapeProperties2.ShapePropertiesSetter() {
            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PlotSurfaceElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }

            @Override
            public void set(ShapeProperties2 o) {
                PlotSurface.this.setShapeProperties(o);
            }
        };
        this.addExtensionListDelegate = new ExtensionListElementData.ExtensionListChildAddDelegate() {
	            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PlotSurfaceElementData.AddExtLstInternal()";
            }
        };
        this.setExtensionListDelegate = new ExtensionListElementData.ExtensionListChildSetDelegate() {
	            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PlotSurfaceElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
            }
        };
    }

    @Override
    protected void initDefaults() {
    }

    @Override
    public void writeXml(java.lang.String prefix, XmlWriter writer, java.lang.String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Both children are optional and written only when non-null, spPr before extLst.
        if (shapeProperties != null) {
            shapeProperties.writeXml("cx", writer, "spPr");
        }
        if (extensionList != null) {
            extensionList.writeXml("cx", writer, "extLst");
        }
        writer.writeEndElement();
    }

    /**
     * Creates, stores and returns a fresh spPr; throws when one is already present, so replacing
     * an existing value goes through setShapeProperties.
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

    /**
     * Delegate type for adding this element.
     */
     
    abstract public static class AddDelegate extends Delegate {   
    }

    /**
     * Delegate type for setting this element.
     */
     
    abstract public static class SetDelegate extends Delegate {   
    }
}
