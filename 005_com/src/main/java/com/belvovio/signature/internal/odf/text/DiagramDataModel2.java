/*
 * Holds the five child parts of a diagram data model element (point list, connection list,
 * background, whole-shape formatting and extension list), reading them from XML and writing them
 * back. readXml walks the children once. It hands each recognised child to its part's reader
 * constructor and skips the rest. writeXml emits the parts under the dgm prefix in the same fixed
 * order. Outside parsing, the add delegates built in initDelegates let other code create each
 * optional part, and each add method throws if its part is already set. The point list is the one
 * part written unconditionally.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.slides.serialization.xmlutil.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

public class DiagramDataModel2
        extends ShapeElementBase {

    /**
     * Must be non-null before writeXml, which writes it without a check; initRequiredElements
     * creates an empty one.
     */
    private PointListPart ptList;
    /**
     * This and the optional parts below stay null until read or added, and writeXml omits any that
     * is null.
     */
    private DiagramCxnList connectionList;
    private BackgroundFormatting background;
    private ShapeFormatting whole;
    private OfficeArtExtensionList extList;
    /**
     * Delegates created in initDelegates; each reports an identifier string via getDelegateId, and
     * the add ones call back into this instance's private add methods.
     */
    private DiagramCxnList.CxnListFactory addConnectionListDelegate;
    private DiagramCxnList.CxnSetter setConnectionListDelegate;
    private BackgroundFormatting.BackgroundFormattingFactory addBackgroundDelegate;
    private BackgroundFormatting.BackgroundFormattingHolder setBackgroundDelegate;
    private ShapeFormatting.ElementFactory addWholeDelegate;
    private ShapeFormatting.ElementBuilder setWholeDelegate;
    private ExtensionListBase.Creator addExtListDelegate;
    private ExtensionListBase.Setter setExtListDelegate;
    /**
     * Child local names in the order the switch in readXml expects: index 0 is ptLst through index
     * 4 for extLst, and a name not listed falls to the default branch.
     */
    private final static NameTable childElementNames = new NameTable("ptLst", "cxnLst", "bg", "whole", "extLst");

    @Override
    protected void readXml(XmlReader reader) {
        // Kept so the loop stops only at the end tag carrying this element's own local name.
        final String _elemName = reader.getLocalName();

        readAttributes(reader);

        // A self-closing element has no children, so reading ends once its attributes are handled.
        if (reader.isEmptyElement()) {
            return;
        }

        // node type 1 is an element, 15 an end element
        boolean skipped = false;
        // After skip the reader already sits on the following node, so the flag makes the next
        // pass test that node instead of calling read() and passing over it; the loop also ends at
        // end of input.
        while ((skipped && !reader.isEof()) || reader.read()) {
            skipped = false;
            if (reader.getNodeType() == 1) {
                // A second child with the same name replaces the field set by the first; unlike
                // the add methods, no exception is thrown here.
                switch (childElementNames.indexOf(reader.getLocalName())) {
                    case 0: {
                        // Each part's constructor consumes its child subtree from the reader
                        // before the loop reads on.
                        ptList = new PointListPart(reader);
                        break;
                    }
                    case 1: {
                        connectionList = new DiagramCxnList(reader);
                        break;
                    }
                    case 2: {
                        background = new BackgroundFormatting(reader);
                        break;
                    }
                    case 3: {
                        whole = new ShapeFormatting(reader);
                        break;
                    }
                    case 4: {
                        extList = new OfficeArtExtensionList(reader);
                        break;
                    }
                    default: {
                        // An unknown child is skipped whole, together with all of its content, and
                        // nothing of it is kept.
                        reader.skip();
                        skipped = true;
                        break;
                    }
                }
            } else if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), _elemName)) {
                return;
            }
        }
    }

    /**
     * No attributes of this element are read; any that are present are ignored.
     */
    @SuppressWarnings("EmptyMethod")
    private void readAttributes(XmlReader reader) {
    }

    /**
     * Builds the model from the element the reader is positioned on, through the inherited
     * readFrom.
     */
    public DiagramDataModel2(XmlReader reader) {
        readFrom(reader);
    }

    public DiagramDataModel2() {
        resetState();
    }

    @Override
    protected void initDefaults() {
    }

    @Override
    protected void initDelegates() {
        // Calling createCxnList creates and stores a new connection list; a second call throws
        // BaseException from addCxnLst.
        addConnectionListDelegate = new DiagramCxnList.CxnListFactory() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.DataModelElementData.AddCxnLstInternal()";
            }

            @Override
            public DiagramCxnList createCxnList() {
                return DiagramDataModel2.this.addCxnLst();
            }
        };
        setConnectionListDelegate = new DiagramCxnList.CxnSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.DataModelElementData.SetCxnLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CxnListElementData)";
            }
        };
        addBackgroundDelegate = new BackgroundFormatting.BackgroundFormattingFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.DataModelElementData.AddBgInternal()";
            }

            @Override
            public BackgroundFormatting createBackgroundFormatting() {
                return DiagramDataModel2.this.addBg();
            }
        };
        setBackgroundDelegate = new BackgroundFormatting.BackgroundFormattingHolder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.DataModelElementData.SetBgInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BackgroundFormattingElementData)";
            }
        };
        addWholeDelegate = new ShapeFormatting.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.DataModelElementData.AddWholeInternal()";
            }


            @Override
            public ShapeFormatting newInstance() {
                return DiagramDataModel2.this.addWhole();
            }
        };
        setWholeDelegate = new ShapeFormatting.ElementBuilder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.DataModelElementData.SetWholeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_WholeE2oFormattingElementData)";
            }
        };
        addExtListDelegate = new ExtensionListBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.DataModelElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase create() {
                return DiagramDataModel2.this.addExtLst();
            }
        };
        // Stores the given list directly, replacing any existing one without the duplicate check
        // that addExtLst applies.
        setExtListDelegate = new ExtensionListBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.DataModelElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionListBase value) {
                DiagramDataModel2.this.setExtLst(value);
            }
        };
    }

    @Override
    protected void initRequiredElements() {
        // The point list is the only required child, so it is the only part given a default
        // instance.
        ptList = new PointListPart();
    }

    @Override
    public void writeXml(String nspace, XmlWriter writer, String qname) {
        // The element prefix and namespace are fixed to dgm and the diagram namespace regardless
        // of the nspace argument.
        writer.writeStartElement("dgm", qname, "http://schemas.openxmlformats.org/drawingml/2006/diagram");

        // The a and r prefixes are declared only when not already in scope, so nested content can
        // use them without a repeated declaration when an outer element already declared them.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null) {
            writer.writePrefixedAttributeString("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
        }
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
            writer.writePrefixedAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }

        // Children go out in the fixed order ptLst, cxnLst, bg, whole, extLst, which matches the
        // name table used when reading.
        ptList.writeXml("dgm", writer, "ptLst");

        if (connectionList != null) {
            connectionList.writeXml("dgm", writer, "cxnLst");
        }

        if (background != null) {
            background.writeXml("dgm", writer, "bg");
        }

        if (whole != null) {
            whole.writeXml("dgm", writer, "whole");
        }

        if (extList != null) {
            extList.writeXml("dgm", writer, "extLst");
        }

        writer.writeEndElement();
    }

    public final DiagramCxnList.CxnListFactory getAddConnectionListDelegate() {
        return addConnectionListDelegate;
    }

    /**
     * Creates the connection list on the first call; a later call, or one made after readXml
     * already set the list, throws BaseException instead of replacing it.
     */
    private DiagramCxnList addCxnLst() {
        if (connectionList != null) {
            throw new BaseException("Only one <cxnLst> element can be added.");
        }

        connectionList = new DiagramCxnList();
        return connectionList;
    }

    public final BackgroundFormatting.BackgroundFormattingFactory getAddBackgroundDelegate() {
        return addBackgroundDelegate;
    }

    /**
     * Same rule as addCxnLst: the background can be created once, and a second attempt throws.
     */
    private BackgroundFormatting addBg() {
        if (background != null) {
            throw new BaseException("Only one <bg> element can be added.");
        }

        background = new BackgroundFormatting();
        return background;
    }

    public final ShapeFormatting.ElementFactory getAddWholeDelegate() {
        return addWholeDelegate;
    }

    /**
     * Same rule for the whole-shape formatting: created once, then a further call throws.
     */
    private ShapeFormatting addWhole() {
        if (whole != null) {
            throw new BaseException("Only one <whole> element can be added.");
        }

        whole = new ShapeFormatting();
        return whole;
    }

    public final ExtensionListBase.Creator getAddExtListDelegate() {
        return addExtListDelegate;
    }

    public final ExtensionListBase.Setter getSetExtListDelegate() {
        return setExtListDelegate;
    }

    /**
     * Same rule for the extension list, though setExtLst can still replace it afterwards.
     */
    private ExtensionListBase addExtLst() {
        if (extList != null) {
            throw new BaseException("Only one <extLst> element can be added.");
        }

        extList = new OfficeArtExtensionList();
        return extList;
    }

    /**
     * The value must be an OfficeArtExtensionList, or the cast throws ClassCastException; null is
     * accepted and clears the list.
     */
    private void setExtLst(ExtensionListBase value) {
        extList = (OfficeArtExtensionList) value;
    }

    public final PointListPart getPtList() {
        return ptList;
    }

    public final DiagramCxnList getConnectionList() {
        return connectionList;
    }

    public final BackgroundFormatting getBackground() {
        return background;
    }

    public final ShapeFormatting getWhole() {
        return whole;
    }

    /**
     * Returned as the base type although the field only ever holds an OfficeArtExtensionList or
     * null.
     */
    public final ExtensionListBase getExtList() {
        return extList;
    }
}
