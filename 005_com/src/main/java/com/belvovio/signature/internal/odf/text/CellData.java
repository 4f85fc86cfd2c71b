/*
 * Reads and writes one cell element: its reference, style, type, metadata and phonetic attributes,
 * plus optional formula, value, inline rich text and extension list children. readXml first takes
 * the attributes through readAttributes, then walks the children and hands the formula, inline
 * string and extension list to the reader constructors of their own classes. writeXml writes each
 * attribute only when it differs from the setDefaults value, then writes the children that are
 * set.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.adapter.support.impl.util.NameTable;
import com.belvovio.signature.internal.core.adapter.support.ms.System.Delegate;
import com.belvovio.signature.internal.core.adapter.support.ms.System.StringUtils;
import com.belvovio.signature.internal.core.adapter.support.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.adapter.support.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.adapter.support.ms.System.Xml.XmlWriter;

/**
 * Attribute fields hold parsed values; child fields stay null until the matching child element is
 * read or a setter assigns them.
 */
public class CellData extends ShapeElementBase {
    private String cellRef;
    /**
     * styleIndex, cellMetadata and valueMetadata hold unsigned 32-bit values in a long, so parsed
     * values span 0..4294967295 without going negative.
     */
    private long styleIndex;
    private byte type;
    private long cellMetadata;
    private long valueMetadata;
    private boolean showPhonetic;
    private CellFormula formula;
    private String value;
    private RichTextElement inlineString;
    private ExtensionList3 extList;
    private CellFormula.CellFormulaAdder formulaAdder;
    private CellFormula.CellFormulaHandler formulaSetter;
    private RichTextElement.RichTextFactory inlineStringAdder;
    private RichTextElement.RichTextTemplate inlineStringSetter;
    private ExtensionList3.ExtensionListAddHandler extListAdder;
    private ExtensionList3.ExtensionListAppendHandler extListSetter;
    /**
     * Assigned in the static block at the end of the class from CellType.parse("n"); setDefaults
     * uses it, and writeXml omits the t attribute when type equals it.
     */
    public static final byte defaultType;

    /**
     * One table serves both passes: indices 0 to 3 are the child element names matched in readXml
     * and 4 to 9 the attribute names matched in readAttributes, so inserting a name shifts every
     * case label after it.
     */
    private static final NameTable cellAttributeNames = new NameTable(
            new String[]{"f", "v", "is", "extLst", "r", "s", "t", "cm", "vm", "ph"});

    @Override
    protected void readXml(XmlReader reader) {
        // Kept so the loop can tell this element's own closing node from those of nested children
        // with other names.
        String startName = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // After a skipped child the reader already stands on the next node, so only EOF is checked
        boolean isSkipOuterLoopIncrement = false;
        // Each pass advances with read() unless a skip already moved the reader; the loop ends at
        // end of input or at a type-15 node whose local name equals startName.
        while ((isSkipOuterLoopIncrement && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), startName))) {
            isSkipOuterLoopIncrement = false;

            // Only type-1 nodes are dispatched; every other node type between children is passed
            // over.
            if (reader.getNodeType() != 1) continue;

            boolean handled = true;
            switch (cellAttributeNames.indexOf(reader.getLocalName())) {
                case 0:
                    // The formula's constructor reads the f element; a later f child replaces the
                    // earlier one rather than adding to it.
                    this.formula = new CellFormula(reader);
                    break;
                case 1:
                    // readString gives the first piece of the text; for a non-empty element each
                    // further node's readString is appended until a type-15 node is reached, so
                    // text spread over several nodes ends up as one string.
                    this.value = reader.readString();
                    if (reader.isEmptyElement()) {
                        continue;
                    }
                    while (reader.getNodeType() != 15) {
                        reader.read();
                        this.value = StringUtils.concat(this.value, reader.readString());
                    }
                    // continue bypasses the skip check below, and the next outer pass calls read()
                    // from the node where the gathering loop stopped.
                    continue;
                case 2:
                    this.inlineString = new RichTextElement(reader);
                    break;
                case 3:
                    this.extList = new ExtensionList3(reader);
                    break;
                default:
                    handled = false;
                    break;
            }
            if (!handled) {
                // skip() leaves the reader on the node after the unknown child, so the flag stops
                // the loop condition from calling read() and losing that node.
                reader.skip();
                isSkipOuterLoopIncrement = true;
            }

        }
    }

    /**
     * Namespace declarations are passed over; each other attribute is matched by getName first
     * and, failing that, by resolveQualifiedName, and a name matching neither is ignored.
     */
    private void readAttributes(XmlReader reader) {
        for (; reader.moveToNextAttribute(); ) {

            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean handled = true;
            switch (cellAttributeNames.indexOf(reader.getName())) {
                case 4:
                    this.cellRef = reader.getValue();
                    break;
                case 5:
                    // The mask keeps the low 32 bits of the parsed number, so a parsed styleIndex
                    // lies in 0..4294967295.
                    this.styleIndex = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 6:
                    this.type = CellType.parse(reader.getValue());
                    break;
                case 7:
                    this.cellMetadata = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 8:
                    this.valueMetadata = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 9:
                    this.showPhonetic = XmlConvert.toBoolean(reader.getValue());
                    break;
                default:
                    handled = false;
                    break;
            }
            if (!handled) {
                switch (cellAttributeNames.indexOf(resolveQualifiedName(
                        reader))) {
                    case 4:
                        this.cellRef = reader.getValue();
                        continue;
                    case 5:
                        this.styleIndex = XmlConvert.toUInt32(reader.getValue())
                                & 0xFFFFFFFFL;
                        continue;
                    case 6:
                        this.type = CellType.parse(reader.getValue());
                        continue;
                    case 7:
                        this.cellMetadata = XmlConvert.toUInt32(reader.getValue())
                                & 0xFFFFFFFFL;
                        continue;
                    case 8:
                        this.valueMetadata =
                                XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        continue;
                    case 9:
                        this.showPhonetic = XmlConvert.toBoolean(reader.getValue());
                        continue;
                }
            }

        }

        // Brings the reader back from the last attribute to the element itself, which readXml's
        // isEmptyElement check and child loop expect.
        reader.moveToElement();
    }

    /**
     * Fills the cell from the element at the reader's position through the base class's readFrom.
     */
    public CellData(XmlReader reader) {
        readFrom(reader);
    }

    /**
     * Builds a cell without input through the base class's resetState.
     */
    public CellData() {
        resetState();
    }

    /**
     * These are the values writeXml treats as absent: 0 for the three numeric attributes,
     * defaultType for type and false for showPhonetic.
     */
    @Override
    protected void setDefaults() {
        this.styleIndex = 0L;
        this.type = defaultType;
        this.cellMetadata = 0L;
        this.valueMetadata = 0L;
        this.showPhonetic = false;
    }

    /**
     * Creates six delegates, each reporting a fixed id string; only formulaSetter and
     * extListSetter route accept to a private setter.
     */
    @Override
    protected void initDelegates() {
        this.formulaAdder = new CellFormula.CellFormulaAdder() {
            @Override
            public String getDelegateId() {
                return ("Aspose.Slides.PptxSerialization.PartParser.XmlParser." +
                        "sml_CT_CellElementData.AddFInternal()");
            }

        };
        this.formulaSetter = new CellFormula.CellFormulaHandler() {
            @Override
            public String getDelegateId() {
                return ("Aspose.Slides.PptxSerialization.PartParser.XmlParser." +
                        "sml_CT_CellElementData.SetFInternal(Aspose.Slides." +
                        "PptxSerialization.PartParser.XmlParser." +
                        "sml_CT_CellFormulaElementData)");
            }

            @Override
            public void accept(CellFormula value) {
                setFormula(value);
            }

        };
        this.inlineStringAdder = new RichTextElement.RichTextFactory() {
            @Override
            public String getDelegateId() {
                return ("Aspose.Slides.PptxSerialization.PartParser.XmlParser." +
                        "sml_CT_CellElementData.AddIsInternal()");
            }

        };
        this.inlineStringSetter = new RichTextElement.RichTextTemplate() {
            @Override
            public String getDelegateId() {
                return ("Aspose.Slides.PptxSerialization.PartParser.XmlParser." +
                        "sml_CT_CellElementData.SetIsInternal(Aspose.Slides." +
                        "PptxSerialization.PartParser.XmlParser." +
                        "sml_CT_RstElementData)");
            }

        };
        this.extListAdder = new ExtensionList3.ExtensionListAddHandler() {
            @Override
            public String getDelegateId() {
                return ("Aspose.Slides.PptxSerialization.PartParser.XmlParser." +
                        "sml_CT_CellElementData.AddExtLstInternal()");
            }

        };
        this.extListSetter = new ExtensionList3.ExtensionListAppendHandler() {
            @Override
            public String getDelegateId() {
                return ("Aspose.Slides.PptxSerialization.PartParser.XmlParser." +
                        "sml_CT_CellElementData.SetExtLstInternal(" +
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
                        ".sml_CT_ExtensionListElementData)");
            }

            @Override
            public void accept(ExtensionList3 value) {
                setExtList(value);
            }

        };
    }

    @Override
    protected void afterInit() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String elementName) {
        // Attributes go out in the order r, s, t, cm, vm, ph, each only when set away from its
        // default; for example cellRef "B2", styleIndex 3 and the default type give just r="B2"
        // s="3".
        writer.writeStartElement(prefix, elementName, null);

        if (this.cellRef != null)
            writer.writeAttributeString("r", this.cellRef);
        if ((this.styleIndex & 0xFFFFFFFFL) != 0L)
            writer.writeAttributeString("s", XmlConvert.toString(this.styleIndex));
        if (this.type != defaultType)
            writer.writeAttributeString("t", CellType.format(this.type));
        if ((this.cellMetadata & 0xFFFFFFFFL) != 0L)
            writer.writeAttributeString("cm", XmlConvert.toString(this.cellMetadata));
        if ((this.valueMetadata & 0xFFFFFFFFL) != 0L)
            writer.writeAttributeString("vm", XmlConvert.toString(this.valueMetadata));
        if (this.showPhonetic)
            writer.writeAttributeString("ph", this.showPhonetic ? "1" : "0");
        // Children always use the ssml prefix, whatever prefix the caller passed, and follow in
        // the order f, v, is, extLst; null children are left out.
        if (this.formula != null)
            this.formula.writeXml("ssml", writer, "f");

        if (this.value != null)
            writeText("ssml", writer, "v", this.value, true);

        if (this.inlineString != null)
            this.inlineString.writeXml("ssml", writer, "is");

        if (this.extList != null)
            this.extList.writeXml("ssml", writer, "extLst");

        writer.writeEndElement();
    }

    /**
     * Hands out the delegate whose accept calls setFormula, the way outside code can replace
     * formula here.
     */
    public final CellFormula.CellFormulaHandler getFormulaSetter() {
        return this.formulaSetter;
    }

    private void setFormula(CellFormula value) {
        this.formula = value;
    }

    private void setExtList(ExtensionList3 value) {
        this.extList = value;
    }

    public final String getCellRef() {
        return this.cellRef;
    }

    public final void setCellRef(final String value) {
        this.cellRef = value;
    }

    public final long getStyleIndex() {
        return this.styleIndex;
    }

    public final void setStyleIndex(final long value) {
        this.styleIndex = value;
    }

    public final byte getType() {
        return this.type;
    }

    public final void setType(final byte value) {
        this.type = value;
    }

    public final CellFormula getFormula() {
        return this.formula;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setValue(final String value) {
        this.value = value;
    }

    /**
     * Delegate base for factories that produce a new CellData through create().
     */
    public abstract static class CellDataAdder extends Delegate {
        public abstract CellData create();
    }

    public abstract static class FormulaSetter extends Delegate {
    }

    static {
        defaultType = CellType.parse("n");
    }

}
