/*
 * Holds one axis-units element: an integer unit attribute plus optional unitsLabel and extLst
 * children, read from an XmlReader and written back through an XmlWriter. readXml first collects
 * the attributes, then walks child nodes until the element's own end tag, building AxisUnitsLabel
 * or ExtensionListElementData for known children and skipping the rest. Child and attribute names
 * share one NameTable, so the case numbers in both switches are positions in that table. writeXml
 * emits the unit only when it is non-zero, then the children in a fixed order.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.parser.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

public class AxisUnits extends ElementBase {
    
    /**
     * Parsed through DisplayUnit.parseName; 0 is the default from initFields and writeXml treats
     * it as absent, so a value that parses to 0 is not written back.
     */
    private int unit;
    
    /**
     * A second unitsLabel child replaces the first rather than being merged; null means none was
     * read.
     */
    private AxisUnitsLabel unitsLabel;
    
    private ExtensionListElementData extensionList;
    
    /**
     * The delegate fields are built in initDelegates, and each returns a fixed identifier string
     * from getDelegateId.
     */
    private AxisUnitsLabel.AxisUnitsLabelAddDelegate addUnitsLabelDelegate;

    public abstract static class AxisUnitsAddDelegate extends Delegate {}
    
    private AxisUnitsLabel.AxisUnitsLabelSetDelegate setUnitsLabelDelegate;

    public abstract static class AxisUnitsSetDelegate extends Delegate {}
    
    private ExtensionListElementData.ExtensionListChildAddDelegate addExtensionListDelegate;
    
    private ExtensionListElementData.ExtensionListChildSetDelegate setExtensionListDelegate;
    
    @Override
    protected void readXml(XmlReader reader) {
        // Captured before any reading moves the reader, so the loop can recognise this element's
        // own end tag by name.
        String closeTagName = reader.getName();
        readAttributes(reader);
        // An empty element has no end tag, so waiting for one would consume the nodes that follow
        // it in the parent.
        if (reader.isEmptyElement()) {
            return;
        }
        
        // Children are read until this element's end tag. needRead is set only after an unknown
        // child is skipped: skip() already moves to the next node, so the next loop test looks at
        // that node without calling read().
        boolean needRead = false;
        
        // node type 15 is a closing tag, 1 an opening one
        while ((needRead && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15
                || !(StringUtils.equalsNullSafe(reader.getName(), closeTagName)))) {
            needRead = false;
            if (reader.getNodeType() == 1) {
                // Children are matched by getName(); an element named unit gets index 2, which has
                // no case here, so it is skipped like any unknown child.
                switch (unitChildNames.getIndex(reader.getName())) {
                    case 0: {
                        // The nested constructor receives the reader positioned on the child's
                        // start tag and reads that child itself.
                        unitsLabel = new AxisUnitsLabel(reader);
                    }
                    break;
                    case 1: {
                        extensionList = new ExtensionListElementData(reader);
                    }
                    break;
                    
                    default:
                        reader.skip();
                        needRead = true;
                        break;
                }
            }
        }
    }
    
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            String prefix = reader.getAttributePrefix();
            // Namespace declarations carry no data for this element and are passed over.
            if ("xmlns".equals(prefix)) {
                continue;
            }
            
            boolean processed = true;
            // The plain attribute name is tried first; index 2 is unit, and the element names at 0
            // and 1 fall through to the second lookup.
            switch (unitChildNames.getIndex(reader.getAttributeName())) {
                case 2: {
                    unit = DisplayUnit.parseName(reader.getValue());
                }
                break;
                
                default:
                    processed = false;
                    break;
            }
            
            // When the plain name misses, the name from resolveQualifiedName is tried against the
            // same table; anything still unmatched is ignored.
            if (!processed) {
                String qn = resolveQualifiedName(reader);
                switch (unitChildNames.getIndex(qn)) {
                    case 2: {
                        unit = DisplayUnit.parseName(reader.getValue());
                    }
                    break;
                }
            }
        }
        
        // Moves the reader from its last attribute back to the element node, so the isEmptyElement
        // check and the child loop in readXml start from the element.
        reader.moveToElement();
    }
    
    public AxisUnits(XmlReader reader) {
        readFrom(reader);
    }
    
    public AxisUnits() {
        resetState();
    }
    
    @Override
    protected void initFields() {
        
        unit = 0;
    }
    
    @Override
    protected void initDelegates() {
        addUnitsLabelDelegate = new AxisUnitsLabel.AxisUnitsLabelAddDelegate() {
            
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisUnitsElementData.AddUnitsLabelInternal()";
            }
        };
        
        setUnitsLabelDelegate = new AxisUnitsLabel.AxisUnitsLabelSetDelegate() {
            
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisUnitsElementData.SetUnitsLabelInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisUnitsLabelElementData)";
            }
        };
        
        addExtensionListDelegate = new ExtensionListElementData.ExtensionListChildAddDelegate() {
            
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisUnitsElementData.AddExtLstInternal()";
            }
        };
        
        setExtensionListDelegate = new ExtensionListElementData.ExtensionListChildSetDelegate() {
            
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisUnitsElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
            }
        };
    }
    
    @Override
    protected void afterInit() {
    }
    
    @Override
    public void writeXml(String theNamespace, XmlWriter writer, String elementName) {
        
        // Children always go out with the cx prefix, whatever theNamespace the caller passes for
        // this element; the order is unitsLabel, then extLst.
        writer.writeStartElement(theNamespace, elementName, null);
        
        if (unit != 0) {
            writer.writeAttributeString("unit", DisplayUnit.formatName(unit));
        }
        
        if (unitsLabel != null) {
            unitsLabel.writeXml("cx", writer, "unitsLabel");
        }
        
        if (extensionList != null) {
            extensionList.writeXml("cx", writer, "extLst");
        }
        
        writer.writeEndElement();
    }
    
    private static final NameTable unitChildNames;
    
    static {
        // The order fixes the indices used in readXml and readAttributes: unitsLabel 0, extLst 1,
        // unit 2. Inserting a name shifts every case number after it.
        unitChildNames = new NameTable("unitsLabel", "extLst", "unit");
    }
}
