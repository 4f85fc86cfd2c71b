/*
 * Holds up to seven optional child parts: font, number format, fill, alignment, border, protection
 * and an extension list, each in its own field. readXml assigns whichever of these child elements
 * it meets and skips unknown ones. writeXml emits the non-null parts in a fixed order under the
 * ssml prefix. initDelegates builds fourteen delegate objects that report fixed identifiers. Four
 * of them also forward into the private methods createNumFmt, setAlignment, setProtection and
 * setExtLst, which are the only shown way to change the parts after parsing.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.odf.util.NameTable;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.dotnet.System.Delegate;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;

public class Dxf extends ShapeElementBase {
    /**
     * Each slot holds at most one child. If the input repeats a child, the later one replaces the
     * earlier one.
     */
    private FontProperties font;
    private NumFmt numFmt;
    private FillProperties fill;
    private CellAlignment alignment;
    private BorderElement border;
    private CellProtection protection;
    private ExtensionList3 extLst;

    private FontProperties.AddFontPropertiesDelegate addFontDelegate;
    private FontProperties.ElementDelegate setFontDelegate;
    private NumFmt.NumFmtFactory addNumFmtDelegate;
    private NumFmt.SetDelegate setNumFmtDelegate;
    private FillProperties.FillPropertiesHandler addFillDelegate;
    private FillProperties.FillPropertiesReader setFillDelegate;
    private CellAlignment.CellAlignmentTemplate addAlignmentDelegate;
    private CellAlignment.CellAlignmentVisitor setAlignmentDelegate;
    private BorderElement.AddBorderDelegate addBorderDelegate;
    private BorderElement.BorderDelegate setBorderDelegate;
    private CellProtection.ProtectionDelegate addProtectionDelegate;
    private CellProtection.ProtectionApplier setProtectionDelegate;
    private ExtensionList3.ExtensionListAddHandler addExtLstDelegate;
    private ExtensionList3.ExtensionListAppendHandler setExtLstDelegate;
    /**
     * The index of each name is the case number in readXml, so the two must stay in the same
     * order.
     */
    private static final NameTable childElementKeys;

    static {
        childElementKeys = new NameTable("font", "numFmt", "fill", "alignment", "border", "protection", "extLst");
    }

    @Override
    protected void readXml(XmlReader reader) {
        // Used to recognise this element's own end tag, which stops the loop.
        String elementName = reader.getLocalName();
        // No attributes of this element are read.
        skipAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean elementComplete = false;
        // Same skip protocol as elsewhere: after reader.skip(), elementComplete is true, so the
        // next pass inspects the node the skip landed on instead of reading past it. Input that
        // ends early stops the loop through isEof or a false read().
        while (elementComplete && !reader.isEof() || reader.read()) {
            // Stops at an end element (type 15) that has this element's local name; end tags of
            // nested children carry other names and do not stop the loop.
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), elementName)) {
                break;
            }
            elementComplete = false;
            // Only element nodes (type 1) are dispatched; all other node kinds are read past.
            if (reader.getNodeType() == 1) {
                switch (childElementKeys.indexOf(reader.getLocalName())) {
                    case 0:
                        // Each child constructor parses its element from the current reader
                        // position. The field is simply overwritten, so with two font children
                        // only the second survives.
                        font = new FontProperties(reader);
                        break;
                    case 1:
                        numFmt = new NumFmt(reader);
                        break;
                    case 2:
                        fill = new FillProperties(reader);
                        break;
                    case 3:
                        alignment = new CellAlignment(reader);
                        break;
                    case 4:
                        border = new BorderElement(reader);
                        break;
                    case 5:
                        protection = new CellProtection(reader);
                        break;
                    case 6:
                        extLst = new ExtensionList3(reader);
                        break;
                    default:
                        // An unrecognised child is skipped with its whole subtree.
                        reader.skip();
                        elementComplete = true;
                        break;
                }
            }
        }
        // end while
    }

    // Methods
    private void skipAttributes(XmlReader reader) {
    }

    /**
     Initializes a new instance of the <see cref="Dxf" /> class.
     @param reader The XmlReader to parse
     */
    public Dxf(XmlReader reader) {
        readFrom(reader);
    }

    /**
     Initializes a new instance of the <see cref="Dxf" /> class.
     */
    public Dxf() {
        resetState();
    }

    public abstract static class SetDelegate extends Delegate {
    }

    public abstract static class AddDelegate extends Delegate {
    }

    /**
     * No defaults: each child slot stays null until readXml or one of the delegates fills it.
     */
    @Override
    protected void initDefaults() {
    }

    @Override
    protected void initDelegates() {
        addFontDelegate = new FontProperties.AddFontPropertiesDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DxfElementData.AddFontInternal()";
            }
        };

        setFontDelegate = new FontProperties.ElementDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DxfElementData.SetFontInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FontElementData)";
            }
        };

        // Besides its identifier, this delegate supplies a fresh NumFmt through createNumFmt,
        // which throws if a number format is already present.
        addNumFmtDelegate = new NumFmt.NumFmtFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DxfElementData.AddNumFmtInternal()";
            }

            @Override
            public NumFmt createNumFmt() {
                return Dxf.this.createNumFmt();
            }
        };

        setNumFmtDelegate = new NumFmt.SetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DxfElementData.SetNumFmtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_NumFmtElementData)";
            }
        };

        addFillDelegate = new FillProperties.FillPropertiesHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DxfElementData.AddFillInternal()";
            }
        };

        setFillDelegate = new FillProperties.FillPropertiesReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DxfElementData.SetFillInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FillElementData)";
            }
        };

        addAlignmentDelegate = new CellAlignment.CellAlignmentTemplate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DxfElementData.AddAlignmentInternal()";
            }
        };

        // Forwards apply to setAlignment, which replaces any alignment already held.
        setAlignmentDelegate = new CellAlignment.CellAlignmentVisitor() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DxfElementData.SetAlignmentInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellAlignmentElementData)";
            }

            @Override
            public void apply(CellAlignment element) {
                Dxf.this.setAlignment(element);
            }
        };

        addBorderDelegate = new BorderElement.AddBorderDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DxfElementData.AddBorderInternal()";
            }
        };

        setBorderDelegate = new BorderElement.BorderDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DxfElementData.SetBorderInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderElementData)";
            }
        };

        addProtectionDelegate = new CellProtection.ProtectionDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DxfElementData.AddProtectionInternal()";
            }
        };

        // Forwards apply to setProtection, replacing the current protection without any check.
        setProtectionDelegate = new CellProtection.ProtectionApplier() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DxfElementData.SetProtectionInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellProtectionElementData)";
            }

            @Override
            public void apply(CellProtection element) {
                Dxf.this.setProtection(element);
            }
        };

        addExtLstDelegate = new ExtensionList3.ExtensionListAddHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DxfElementData.AddExtLstInternal()";
            }
        };

        // Forwards apply to setExtLst, replacing the current extension list.
        setExtLstDelegate = new ExtensionList3.ExtensionListAppendHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DxfElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionList3 element) {
                Dxf.this.setExtLst(element);
            }
        };
    }

    @Override
    protected void finishInit() {
    }

    /**
     Writes to xml.
     @param prefix The prefix.
     @param writer The writer.
     @param localName The element name.
     */
    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        // Children are written in the fixed order font, numFmt, fill, alignment, border,
        // protection, extLst, whatever order they were read in. Null slots are left out, and each
        // child uses the ssml prefix with its own local name.
        writer.writeStartElement(prefix, localName, null);

        if (font != null) {
            font.writeXml("ssml", writer, "font");
        }


        if (numFmt != null) {
            numFmt.writeXml("ssml", writer, "numFmt");
        }

        if (fill != null) {
            fill.writeXml("ssml", writer, "fill");
        }

        if (alignment != null) {
            alignment.writeXml("ssml", writer, "alignment");
        }

        if (border != null) {
            border.writeXml("ssml", writer, "border");
        }

        if (protection != null) {
            protection.writeXml("ssml", writer, "protection");
        }

        if (extLst != null) {
            extLst.writeXml("ssml", writer, "extLst");
        }

        // An instance with no parts still writes the element itself, just without children.
        writer.writeEndElement();
    }

    /**
     Adds to NumFmt.
     @return Returns NumFmt
     */
    private NumFmt createNumFmt() {
        //Only one numFmt element can be added.
        if (this.numFmt != null)
            throw new BaseException("Only one <numFmt> element can be added.");
        // numFmt may already have been filled by readXml. In that case a call through
        // addNumFmtDelegate throws BaseException before reaching this line, instead of replacing
        // the parsed value. On success the new object is both stored and returned, so the caller
        // edits the same instance that writeXml will emit.
        this.numFmt = new NumFmt();
        return numFmt;
    }

    /**
     Sets Alignment value
     @param alignment
     */
    private void setAlignment(CellAlignment alignment) {
        // Unlike createNumFmt, this replaces without checking; passing null clears the slot, and
        // writeXml then omits it.
        this.alignment = alignment;
    }

    /**
     Sets CellProtection value
     @param protection
     */
    private void setProtection(CellProtection protection) {
        // Replaces unconditionally; null removes the protection child from later output.
        this.protection = protection;
    }

    /**
     Sets ExtensionList3 value
     @param extLst
     */
    private void setExtLst(ExtensionList3 extLst) {
        // Replaces unconditionally; null removes extLst from later output.
        this.extLst = extLst;
    }
}
