/*
 * Holds table-level settings: seven boolean flags stored as attributes, plus an optional fill, an
 * optional effect, an optional table style and an optional extension list stored as child
 * elements. readXml reads the attributes first, then the children, looks up each name in the
 * shared ELEMENT_NAMES table, and stores a NamedChoice that pairs the element name with the parsed
 * object. writeXml reverses this: it writes the true flags as attributes, then each non-null child
 * in the order fill, effect, table style, extLst, using the stored name to pick the cast. The add
 * methods are reached through the delegate objects built in initDelegates and create empty
 * children when a document is built in code; each throws if its group is already set.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.odf.util.NameTable;
import com.belvovio.signature.internal.odf.util.TypeHelper;
import com.belvovio.signature.internal.dotnet.System.ClassIdentifier;
import com.belvovio.signature.internal.dotnet.System.Delegate;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlConvert;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;

public class TableProperties extends ShapeElementBase {

    /**
     * Each of the seven flags maps to the attribute of the same name, and setDefaults starts each
     * one at false.
     */
    private boolean rtl;
    private boolean firstRow;
    private boolean firstCol;
    private boolean lastRow;
    private boolean lastCol;
    private boolean bandRow;
    private boolean bandCol;
    /**
     * Holds one of the six fill kinds with its element name, so writeXml can cast to the right
     * type; null means there is no fill child.
     */
    private NamedChoice fillProperties;
    /**
     * Holds either effectLst with an EffectList or effectDag with an EffectContainer; null when
     * there is neither.
     */
    private NamedChoice effectProperties;
    /**
     * Holds either an inline TableStyle2 named tableStyle or a ClassIdentifier named tableStyleId;
     * the name decides how writeXml writes it.
     */
    private NamedChoice tableStyle;
    private OfficeArtExtensionList extLst;
    /**
     * The delegate wrappers in these fields are created in initDelegates and forward to the
     * private add and set methods of this same instance.
     */
    private NamedChoice.CreatorDelegate fillPropertiesFactory;
    private NamedChoice.CreatorDelegate effectPropertiesFactory;
    private NamedChoice.CreatorDelegate tableStyleFactory;
    private ExtensionListBase.Creator extLstFactory;
    private ExtensionListBase.Setter extLstSetter;

    @Override
    protected void readXml(XmlReader reader) {
        // The element's own local name is kept so the loop below can tell when it has reached this
        // element's closing node.
        String elementName = reader.getLocalName();
        // Attributes must be read while the reader is still on the start tag, because they can't
        // be reached once the loop has moved on to the children.
        readAttributes(reader);
        // A self-closing element has no children, so only the flags are read, and the child fields
        // keep their Java default of null.
        if (reader.isEmptyElement()) {
            return;
        }

        // After a skipped element the reader already sits on the next node, so no extra read is done.
        boolean unknownElement = false;
        // The loop stops when read returns false, or on a node of type 15 whose local name equals
        // elementName. A closing node with any other name, such as that of a child, lets the loop
        // go on.
        while (((unknownElement && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
            unknownElement = false;
            // Only nodes of type 1 go to the name switch; any other node type is passed over and
            // the next read happens.
            if (reader.getNodeType() == 1) {
                // The case numbers are positions in ELEMENT_NAMES: 0-5 are fill kinds, 6-7
                // effects, 8-9 table style and 10 extLst. A child named like an attribute (11-17)
                // goes to default and is skipped.
                switch (ELEMENT_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        // If a second fill child appears, it replaces the first without error;
                        // addFillProperties, by contrast, throws when a fill is already set.
                        fillProperties = new NamedChoice("noFill",
                                new EmptyEffect(reader));
                        break;
                    case 1:
                        fillProperties = new NamedChoice("solidFill",
                                new SolidColorFillProperties(reader));
                        break;
                    case 2:
                        fillProperties = new NamedChoice("gradFill",
                                new GradientFillProperties(reader));
                        break;
                    case 3:
                        fillProperties = new NamedChoice("blipFill",
                                new BlipFillProperties(reader));
                        break;
                    case 4:
                        fillProperties = new NamedChoice("pattFill",
                                new PatternFill2(reader));
                        break;
                    case 5:
                        fillProperties = new NamedChoice("grpFill",
                                new UnknownContentC(reader));
                        break;
                    case 6:
                        effectProperties = new NamedChoice("effectLst",
                                new EffectList(reader));
                        break;
                    case 7:
                        effectProperties = new NamedChoice("effectDag",
                                new EffectContainer(reader));
                        break;
                    case 8:
                        tableStyle = new NamedChoice("tableStyle",
                                new TableStyle2(reader));
                        break;
                    case 9:
                        // tableStyleId carries its value as text, so the reader moves one node
                        // into the content before getValue is read. The closing tableStyleId node
                        // that comes next doesn't end the loop, because its name differs from
                        // elementName.
                        reader.read();
                        tableStyle = new NamedChoice("tableStyleId",
                                new ClassIdentifier(reader.getValue()));
                        break;
                    case 10:
                        // A repeated extLst child replaces the earlier one here, whereas addExtLst
                        // would throw.
                        extLst = new OfficeArtExtensionList(reader);
                        break;
                    default:
                        // Unknown children are thrown away and aren't kept in any field, so
                        // writeXml can't write them back.
                        reader.skip();
                        unknownElement = true;
                        break;
                }
            }
        }
    }

    /**
     * Visits each attribute once and ignores namespace declarations with the xmlns prefix. An
     * attribute is matched first by its name and, if that misses, a second time by the name
     * resolveAttributeName returns. Both switches must keep the same cases 11-17.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean handled = true;
            switch (ELEMENT_NAMES.indexOf(reader.getName())) {
                case 11:
                    // The attribute text is turned into a boolean by XmlConvert.toBoolean;
                    // writeXml later writes a true flag as "1".
                    rtl = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 12:
                    firstRow = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 13:
                    firstCol = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 14:
                    lastRow = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 15:
                    lastCol = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 16:
                    bandRow = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 17:
                    bandCol = XmlConvert.toBoolean(reader.getValue());
                    break;
                default:
                    handled = false;
                    break;
            }
            if (!handled) {
                // This is the fallback lookup for attributes whose plain name matched nothing; a
                // name that still misses is ignored without error.
                switch (ELEMENT_NAMES.indexOf(resolveAttributeName(reader))) {
                    case 11:
                        rtl = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 12:
                        firstRow = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 13:
                        firstCol = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 14:
                        lastRow = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 15:
                        lastCol = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 16:
                        bandRow = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 17:
                        bandCol = XmlConvert.toBoolean(reader.getValue());
                        break;
                    default:
                        break;
                }
            }
        }

        // Moves the reader from the last attribute back to the element node, so the isEmptyElement
        // check and the read loop in readXml start from the element itself.
        reader.moveToElement();
    }

    /**
     * One table holds both the child names (indexes 0-10) and the attribute names (11-17). Every
     * case number in readXml, readAttributes, writeXml and the add methods is a position in this
     * list, so inserting or reordering a name shifts all of them.
     */
    private static final NameTable ELEMENT_NAMES = new NameTable(
            "noFill",
            "solidFill",
            "gradFill",
            "blipFill",
            "pattFill",
            "grpFill",
            "effectLst",
            "effectDag",
            "tableStyle",
            "tableStyleId",
            "extLst",
            "rtl",
            "firstRow",
            "firstCol",
            "lastRow",
            "lastCol",
            "bandRow",
            "bandCol");

    /**
     * Parses the reader's current element through the inherited load.
     */
    public TableProperties(XmlReader reader) {
        load(reader);
    }

    /**
     * Creates an empty instance for building in code; the child groups start as null and are
     * filled through the factory delegates.
     */
    public TableProperties() {
        initialize();
    }

    public static abstract class TablePropertiesReader extends Delegate {
    }

    /**
     * An implementation of this delegate type returns a TableProperties object when called.
     */
    public static abstract class TablePropertiesFactory extends Delegate {
        public abstract TableProperties createTableProperties();
    }

    /**
     * All seven flags start as false, which fits writeXml writing a flag only when it is true. The
     * child fields aren't touched here.
     */
    @Override
    protected void setDefaults() {
        rtl = false;
        firstRow = false;
        firstCol = false;
        lastRow = false;
        lastCol = false;
        bandRow = false;
        bandCol = false;
    }

    @Override
    protected void initDelegates() {
        // Each delegate pairs an identifier string from getDelegateId with a call back into this
        // instance, so the delegate changes the object that created it.
        fillPropertiesFactory = new NamedChoice.CreatorDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePropertiesElementData.AddFillPropertiesInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String name) {
                return addFillProperties(name);
            }
        };
        effectPropertiesFactory = new NamedChoice.CreatorDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePropertiesElementData.AddEffectPropertiesInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String name) {
                return addEffectProperties(name);
            }
        };
        tableStyleFactory = new NamedChoice.CreatorDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePropertiesElementData.AddTableStyleInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String name) {
                return addTableStyle(name);
            }
        };
        // create hands back the list from addExtLst, so its one-list-only rule applies to callers
        // of this delegate too.
        extLstFactory = new ExtensionListBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePropertiesElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase create() {
                 return addExtLst();
            }
        };
        extLstSetter = new ExtensionListBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionListBase extLst) {
                // Goes to setExtLst, which replaces any list already present instead of throwing.
                setExtLst(extLst);
            }
        };
    }

    @Override
    protected void onInitialized() {
    }

    /**
     * The output order is fixed: attributes first, then fill, effect, table style and extLst.
     * Every child gets "a" as its namespace argument, whatever namespace was passed for this
     * element.
     */
    @Override
    public void writeXml(String namespace, XmlWriter writer, String elementName) {
        writer.writeStartElement(namespace, elementName, null);
        // A flag is written only when it is true, so each attribute written has the value "1"; a
        // false flag leaves its attribute out.
        if (rtl) {
            writer.writeAttributeString("rtl", rtl ? "1" : "0");
        }
        if (firstRow) {
            writer.writeAttributeString("firstRow", firstRow ? "1" : "0");
        }
        if (firstCol) {
            writer.writeAttributeString("firstCol", firstCol ? "1" : "0");
        }
        if (lastRow) {
            writer.writeAttributeString("lastRow", lastRow ? "1" : "0");
        }
        if (lastCol) {
            writer.writeAttributeString("lastCol", lastCol ? "1" : "0");
        }
        if (bandRow) {
            writer.writeAttributeString("bandRow", bandRow ? "1" : "0");
        }
        if (bandCol) {
            writer.writeAttributeString("bandCol", bandCol ? "1" : "0");
        }
        if (fillProperties != null) {
            // The stored name chooses the cast, so the value must match the name (for example
            // solidFill with SolidColorFillProperties). A name outside indexes 0-5 writes nothing.
            switch (ELEMENT_NAMES.indexOf(fillProperties.getName())) {
                case 0:
                    ((EmptyEffect) fillProperties.getValue()).writeXml("a", writer, fillProperties.getName());
                    break;
                case 1:
                    ((SolidColorFillProperties) fillProperties.getValue()).writeXml("a", writer, fillProperties.getName());
                    break;
                case 2:
                    ((GradientFillProperties) fillProperties.getValue()).writeXml("a", writer, fillProperties.getName());
                    break;
                case 3:
                    ((BlipFillProperties) fillProperties.getValue()).writeXml("a", writer, fillProperties.getName());
                    break;
                case 4:
                    ((PatternFill2) fillProperties.getValue()).writeXml("a", writer, fillProperties.getName());
                    break;
                case 5:
                    ((UnknownContentC) fillProperties.getValue()).writeXml("a", writer, fillProperties.getName());
                    break;
                default:
                    break;
            }
        }
        if (effectProperties != null) {
            // Only names at indexes 6 and 7 are written; any other name in effectProperties writes
            // nothing.
            switch (ELEMENT_NAMES.indexOf(effectProperties.getName())) {
                case 6:
                    ((EffectList) effectProperties.getValue()).writeXml("a", writer, effectProperties.getName());
                    break;
                case 7:
                    ((EffectContainer) effectProperties.getValue()).writeXml("a", writer, effectProperties.getName());
                    break;
                default:
                    break;
            }
        }
        if (tableStyle != null) {
            // The name decides the form: tableStyle writes a TableStyle2 element, and tableStyleId
            // writes a text element built from a ClassIdentifier.
            switch (ELEMENT_NAMES.indexOf(tableStyle.getName())) {
                case 8:
                    ((TableStyle2) tableStyle.getValue()).writeXml("a", writer, tableStyle.getName());
                    break;
                case 9:
                    // The GUID is turned into text by XmlConvert.guidToString, made upper case and
                    // wrapped in braces, so the text reads {HEX-GROUPS} in capitals.
                    writeText("a", writer,
                            "tableStyleId",
                            StringUtils.concatAll("{", StringUtils.toUpper(XmlConvert.guidToString((TypeHelper.asType(tableStyle.getValue(), ClassIdentifier.class)).getGuid())), "}"),
                            false);
                    break;
                default:
                    break;
            }
        }
        if (extLst != null) {
            // The extension list is written last, right before the closing tag.
            extLst.writeXml("a", writer, "extLst");
        }

        writer.writeEndElement();

    }

    public final ExtensionListBase.Setter getExtLstSetter() {
        return extLstSetter;
    }

    /**
     * Called through extLstFactory. Only one extension list is allowed, so a second call throws
     * BaseException instead of replacing the first.
     */
    private ExtensionListBase addExtLst() {
        if (extLst != null)
            throw new BaseException("Only one <extLst> element can be added.");
        extLst = new OfficeArtExtensionList();
        return extLst;
    }

    /**
     * Unlike addExtLst, this replaces any existing list. The argument must be an
     * OfficeArtExtensionList or the cast throws ClassCastException; null clears the list.
     */
    private void setExtLst(ExtensionListBase extLst) {
        this.extLst = (OfficeArtExtensionList) extLst;
    }

    public final NamedChoice.CreatorDelegate getEffectPropertiesFactory() {
        return effectPropertiesFactory;
    }

    /**
     * The already-set check comes before the name check, so a second call throws even with a valid
     * name. Otherwise only effectLst and effectDag are accepted, and any other name throws
     * BaseException with the name appended.
     */
    private NamedChoice addEffectProperties(String name) {
        if (effectProperties != null)
            throw new BaseException("EffectProperties already is initialized.");
        switch (ELEMENT_NAMES.indexOf(name)) {
            case 6:
                effectProperties = new NamedChoice("effectLst",
                        new EffectList());
                break;
            case 7:
                effectProperties = new NamedChoice("effectDag",
                        new EffectContainer());
                break;
            default:
                throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
        }
        return effectProperties;
    }

    public final NamedChoice.CreatorDelegate getFillPropertiesFactory() {
        return fillPropertiesFactory;
    }

    /**
     * Turns one of the six fill names into an empty object of the matching type. For example,
     * addFillProperties("gradFill") stores and returns a NamedChoice named gradFill that holds a
     * new GradientFillProperties; an unknown name throws BaseException.
     */
    private NamedChoice addFillProperties(String name) {
        if (fillProperties != null)
            throw new BaseException("FillProperties already is initialized.");
        switch (ELEMENT_NAMES.indexOf(name)) {
            case 0:
                fillProperties = new NamedChoice("noFill",
                        new EmptyEffect());
                break;
            case 1:
                fillProperties = new NamedChoice("solidFill",
                        new SolidColorFillProperties());
                break;
            case 2:
                fillProperties = new NamedChoice("gradFill",
                        new GradientFillProperties());
                break;
            case 3:
                fillProperties = new NamedChoice("blipFill",
                        new BlipFillProperties());
                break;
            case 4:
                fillProperties = new NamedChoice("pattFill",
                        new PatternFill2());
                break;
            case 5:
                fillProperties = new NamedChoice("grpFill",
                        new UnknownContentC());
                break;
            default:
                throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
        }
        return fillProperties;
    }

    public final NamedChoice.CreatorDelegate getTableStyleFactory() {
        return tableStyleFactory;
    }

    /**
     * The one-time rule is the same as in the other add methods: tableStyle gives an empty
     * TableStyle2, and tableStyleId gives an empty ClassIdentifier whose GUID writeXml will write.
     */
    private NamedChoice addTableStyle(String name) {
        if (tableStyle != null)
            throw new BaseException("TableStyle already is initialized.");
        switch (ELEMENT_NAMES.indexOf(name)) {
            case 8:
                tableStyle = new NamedChoice("tableStyle",
                        new TableStyle2());
                break;
            case 9:
                tableStyle = new NamedChoice("tableStyleId",
                        new ClassIdentifier());
                break;
            default:
                throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
        }
        return tableStyle;
    }

    public final boolean getRtl() {
        return rtl;
    }

    public final void setRtl(boolean rtl) {
        this.rtl = rtl;
    }

    public final boolean getFirstRow() {
        return firstRow;
    }

    public final void setFirstRow(boolean firstRow) {
        this.firstRow = firstRow;
    }

    public final boolean getFirstCol() {
        return firstCol;
    }

    public final void setFirstCol(boolean firstCol) {
        this.firstCol = firstCol;
    }

    public final boolean getLastRow() {
        return lastRow;
    }

    public final void setLastRow(boolean lastRow) {
        this.lastRow = lastRow;
    }

    public final boolean getLastCol() {
        return lastCol;
    }

    public final void setLastCol(boolean lastCol) {
        this.lastCol = lastCol;
    }

    public final boolean getBandRow() {
        return bandRow;
    }

    public final void setBandRow(boolean bandRow) {
        this.bandRow = bandRow;
    }

    public final boolean getBandCol() {
        return bandCol;
    }

    public final void setBandCol(boolean bandCol) {
        this.bandCol = bandCol;
    }

    /**
     * Returns the stored NamedChoice itself; it is null when no fill was read or added.
     */
    public final NamedChoice getFillProperties() {
        return fillProperties;
    }

    public final NamedChoice getEffectProperties() {
        return effectProperties;
    }

    public final NamedChoice getTableStyle() {
        return tableStyle;
    }

    /**
     * Replaces the table style outright and skips the one-time check in addTableStyle. The name
     * must be tableStyle with a TableStyle2, or tableStyleId with a ClassIdentifier, for writeXml
     * to write it.
     */
    public final void setTableStyle(NamedChoice value) {
        tableStyle = value;
    }

    /**
     * Returns the stored list typed as ExtensionListBase, or null when there is none.
     */
    public final ExtensionListBase getExtLst() {
        return extLst;
    }
}
