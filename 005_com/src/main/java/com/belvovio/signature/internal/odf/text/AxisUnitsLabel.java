/*
 * Models a units label with up to four optional children (tx, spPr, txPr and extLst) and no
 * attributes. readXml walks the children until the element's own end tag, handing each known child
 * to its type's reader constructor and skipping unknown ones. Apart from parsing, spPr and txPr
 * can be created empty through createShapeProperties and createTextProperties, which refuse a
 * second instance, or replaced outright through the two setters; delegate objects built in
 * initDelegates forward to these four methods. writeXml writes whichever children are present, in
 * table order.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.slides.parser.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

public class AxisUnitsLabel extends ElementBase {
    
    /**
     * Filled from a tx child; a later tx child overwrites an earlier one.
     */
    private TextElement text;
    
    /**
     * Set by parsing an spPr child, by createShapeProperties or by setShapeProperties; only the
     * create path refuses when it is already non-null.
     */
    private ShapeProperties2 shapeProperties;
    
    /**
     * Same three routes as shapeProperties, through a txPr child, createTextProperties or
     * setTextProperties.
     */
    private TextBody textProperties;
    
    private ExtensionListElementData extensionList;
    
    private TextElement.Reader addTextDelegate;

    public abstract static class AxisUnitsLabelAddDelegate extends Delegate {
    }
    
    ;
    private TextElement.Creator setTextDelegate;

    public abstract static class AxisUnitsLabelSetDelegate extends Delegate {
    }
    
    ;
    private ShapeProperties2.ShapePropertiesFactory addShapePropertiesDelegate;

    private ShapeProperties2.ShapePropertiesSetter setShapePropertiesDelegate;

    private TextBody.Creator addTextPropertiesDelegate;

    private TextBody.Handler setTextPropertiesDelegate;

    private ExtensionListElementData.ExtensionListChildAddDelegate addExtensionListDelegate;

    private ExtensionListElementData.ExtensionListChildSetDelegate setExtensionListDelegate;

    @Override
    protected void readXml(XmlReader reader) {
        // Held so the loop stops at the matching end tag and not at the end tag of a nested child.
        String closeTagName = reader.getName();
        readAttributes(reader);
        // An empty element has no children and no end tag, so reading on would run into the
        // parent's following nodes.
        if (reader.isEmptyElement()) {
            return;
        }

        // needRead is set only after an unknown child is skipped; skip() already moves the reader
        // to the next node, so the next loop test looks at that node without calling read().
        boolean needRead = false;

        // node type 15 is a closing tag, 1 an opening one
        while ((needRead && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15
                || !(StringUtils.equalsNullSafe(reader.getName(), closeTagName)))) {
            needRead = false;
            if (reader.getNodeType() == 1) {
                // Matched by getName(), as in AxisUnits. ChartData matches by local name instead.
                switch (unitsLabelChildNames.getIndex(reader.getName())) {
                    case 0: {
                        // Each child constructor starts with the reader on that child's start tag.
                        text = new TextElement(reader);
                    }
                    break;
                    case 1: {
                        shapeProperties = new ShapeProperties2(reader);
                    }
                    break;
                    case 2: {
                        textProperties = new TextBody(reader);
                    }
                    break;
                    case 3: {
                        extensionList = new ExtensionListElementData(reader);
                    }
                    break;

                    default:
                        // skip() passes over the whole unknown subtree, so unrecognised content is
                        // dropped and never written back.
                        reader.skip();
                        needRead = true;
                        break;
                }
            }
        }
    }

    /**
     * This element has no attributes to read, so the reader stays on the element and the
     * isEmptyElement check in readXml still applies to it.
     */
    private void readAttributes(XmlReader reader) {
    }
    
    public AxisUnitsLabel(XmlReader reader) {
        readFrom(reader);
    }
    
    public AxisUnitsLabel() {
        resetState();
    }
    
    @Override
    protected void initFields() {
    }
    
    @Override
    protected void initDelegates() {
        // The tx and extLst delegates override only getDelegateId; the spPr and txPr delegates
        // also forward create and apply calls to the private methods below.
        addTextDelegate = new TextElement.Reader() {
            
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisUnitsLabelElementData.AddTxInternal()";
            }
        };
        
        setTextDelegate = new TextElement.Creator() {
            
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisUnitsLabelElementData.SetTxInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_TextElementData)";
            }
        };
        
        // create() goes through createShapeProperties, so calling it on a label that already has
        // shape properties throws instead of discarding them.
        addShapePropertiesDelegate = new ShapeProperties2.ShapePropertiesFactory() {
            
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisUnitsLabelElementData.AddSpPrInternal()";
            }
            
            @Override
            public ShapeProperties2 create() {
                return createShapeProperties();
            }
        };
        
        // apply() replaces shapeProperties with no check, so it can overwrite parsed properties or
        // set them to null, which makes writeXml leave spPr out.
        setShapePropertiesDelegate = new ShapeProperties2.ShapePropertiesSetter() {
            
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisUnitsLabelElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }
            
            @Override
            public void apply(ShapeProperties2 value) {
                setShapeProperties(value);
            }
        };
        
        // Mirrors the spPr pair: create() refuses a second TextBody, while the Handler's apply()
        // overwrites unconditionally.
        addTextPropertiesDelegate = new TextBody.Creator() {
            
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisUnitsLabelElementData.AddTxPrInternal()";
            }
            
            @Override
            public TextBody create() {
                return createTextProperties();
            }
        };
        
        setTextPropertiesDelegate = new TextBody.Handler() {
            
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisUnitsLabelElementData.SetTxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
            }
            
            @Override
            public void apply(TextBody value) {
                setTextProperties(value);
            }
        };
        
        addExtensionListDelegate = new ExtensionListElementData.ExtensionListChildAddDelegate() {
            
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisUnitsLabelElementData.AddExtLstInternal()";
            }
        };
        
        setExtensionListDelegate = new ExtensionListElementData.ExtensionListChildSetDelegate() {
            
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisUnitsLabelElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
            }
        };
    }
    
    @Override
    protected void afterInit() {
    }
    
    @Override
    public void writeXml(String theNamespace, XmlWriter writer, String elementName) {
        
        // Children are written in the same order as the name table (tx, spPr, txPr, extLst), each
        // with the cx prefix, and null ones are left out.
        writer.writeStartElement(theNamespace, elementName, null);
        
        if (text != null) {
            text.writeXml("cx", writer, "tx");
        }
        
        if (shapeProperties != null) {
            shapeProperties.writeXml("cx", writer, "spPr");
        }
        
        if (textProperties != null) {
            textProperties.writeXml("cx", writer, "txPr");
        }
        
        if (extensionList != null) {
            extensionList.writeXml("cx", writer, "extLst");
        }
        
        writer.writeEndElement();
    }
    
    /**
     * Example: on a label parsed from XML that had an spPr child, the first call already throws.
     * On a new label it returns a fresh ShapeProperties2 that is also stored, so changes made to
     * the returned object show up in writeXml.
     */
    private ShapeProperties2 createShapeProperties() {
        if (shapeProperties != null) {
            throw new BaseException("Only one <spPr> element can be added.");
        }
        
        shapeProperties = new ShapeProperties2();
        
        return shapeProperties;
    }
    
    /**
     * Unlike createShapeProperties, this does not check for an existing value.
     */
    private void setShapeProperties(ShapeProperties2 value) {
        shapeProperties = value;
    }
    
    /**
     * Same one-instance rule as createShapeProperties, applied to txPr.
     */
    private TextBody createTextProperties() {
        if (textProperties != null) {
            throw new BaseException("Only one <txPr> element can be added.");
        }
        
        textProperties = new TextBody();
        
        return textProperties;
    }
    
    private void setTextProperties(TextBody value) {
        textProperties = value;
    }
    
    private static final NameTable unitsLabelChildNames;
    
    static {
        // The positions give the case numbers in readXml: tx 0, spPr 1, txPr 2, extLst 3.
        unitsLabelChildNames = new NameTable("tx", "spPr", "txPr", "extLst");
    }
}
