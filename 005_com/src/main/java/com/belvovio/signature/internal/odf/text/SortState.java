/*
 * Holds a sort state: flags for column sorting and case sensitivity, a sort method, a ref string,
 * a list of sort conditions and an optional extension list. readXml reads the attributes first. It
 * then walks the children up to the matching closing node, building an IconSetRule for each
 * sortCondition and an ExtensionList3 for extLst, and skips any other element. writeXml writes
 * each attribute only when it differs from the defaults set in initDefaults, except ref, which it
 * writes every time, followed by the conditions in list order and the extension list. The set
 * delegate lets outside code replace the extension list through the private setExtLst.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.shared.office.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.shared.office.ms.System.Delegate;
import com.belvovio.signature.internal.core.shared.office.ms.System.Disposable;
import com.belvovio.signature.internal.core.shared.office.ms.System.StringUtils;
import com.belvovio.signature.internal.core.shared.office.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.shared.office.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.shared.office.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.shared.office.parser.util.NameTable;
import com.belvovio.signature.internal.core.shared.office.parser.util.TypeCheck;

import java.util.Iterator;

/**
 * CT_SortState
 */
public class SortState extends ElementBase {
    /**
     * False by default; read from columnSort and written only when true.
     */
    private boolean columnSort;
    private boolean caseSensitive;
    /**
     * Holds a PhoneticType code; it is NONE by default, and writeXml leaves it out while it is
     * NONE.
     */
    private int sortMethod;
    /**
     * Stored as the raw attribute text; initDefaults gives it no value.
     */
    private String ref;
    /**
     * Conditions in document order; writeXml emits them in the same order.
     */
    private GenericList<IconSetRule> sortConditions;
    private ExtensionList3 extLst;
    
    private IconSetRule.IconSetRuleReader addSortConditionDelegate;
    
    /**
     * Carries only an identifier; unlike the set delegate it forwards no call to this instance.
     */
    private IconSetRule.IconSetRuleWriter appendSortConditionDelegate;
    
    private ExtensionList3.ExtensionListAddHandler addExtLstDelegate;
    
    private ExtensionList3.ExtensionListAppendHandler setExtLstDelegate;

    /**
     * Parsed once from the name none, so it equals whatever code PhoneticType gives that name; it
     * serves both as the default and as the marker for leaving sortMethod out.
     */
    public static final int NONE = PhoneticType.parse("none");

    /**
     * Indices 0 and 1 are child names matched in readXml, and 2 to 5 are attribute names matched
     * in readAttributes, so the order must stay fixed.
     */
    private static final NameTable NAME_TABLE = new NameTable(
            "sortCondition", "extLst", "columnSort", "caseSensitive", "sortMethod", "ref");

    @Override
    protected void readXml(XmlReader reader) {
        // The closing node is matched against this name to end the read.
        String eName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // after skip() the reader already stands on the next node, so no read() is needed
        boolean read = false;
        // After a skipped element, read makes the next pass start from the node that skip() left
        // current.
        while ((read && !reader.isEof()) || reader.read()) {
            read = false;
            switch (reader.getNodeType()) {
                case 1:
                    switch (NAME_TABLE.indexOf(reader.getLocalName())) {
                        case 0:
                            // Each sortCondition child adds one entry, with no limit and no
                            // duplicate check.
                            IconSetRule detailed = new IconSetRule(reader);
                            sortConditions.addItem(detailed);
                            break;
                        case 1:
                            extLst = new ExtensionList3(reader);
                            break;
                        default:
                            read = true;
                            reader.skip();
                            break;
                    }
                    break;
                // Node type 15 ends the read only when its local name equals eName.
                case 15:
                    if (StringUtils.equalsNullSafe(reader.getLocalName(), eName)) {
                        return;
                    }
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // xmlns-prefixed attributes are namespace declarations, not sort-state data.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean processed = true;
            switch (NAME_TABLE.indexOf(reader.getName())) {
                case 2:
                    columnSort = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 3:
                    caseSensitive = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 4:
                    // The attribute text is mapped through PhoneticType.parse, and writeXml
                    // reverses the mapping with toName.
                    sortMethod = PhoneticType.parse(reader.getValue());
                    break;
                case 5:
                    ref = reader.getValue();
                    break;
                default:
                    processed = false;
                    break;
            }

            // retry with the resolved attribute name
            if (!processed) {
                // An attribute that matches neither its name nor its resolved name is ignored.
                switch (NAME_TABLE.indexOf(resolveQualifiedName(reader))) {
                    case 2:
                        columnSort = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 3:
                        caseSensitive = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 4:
                        sortMethod = PhoneticType.parse(reader.getValue());
                        break;
                    case 5:
                        ref = reader.getValue();
                        break;
                }
            }
        }

        // Moves from the last attribute back to the element before readXml checks isEmptyElement.
        reader.moveToElement();
    }

    public SortState(XmlReader reader) {
        this.readFrom(reader);
    }

    public SortState() {
        this.resetState();
    }

    @Override
    protected void initDefaults() {
        // These defaults decide what writeXml omits: false flags and NONE produce no attribute.
        columnSort = false;
        caseSensitive = false;
        sortMethod = NONE;
        sortConditions = new GenericList<IconSetRule>();
    }

    @Override
    protected void initDelegates() {
        this.addSortConditionDelegate = new IconSetRule.IconSetRuleReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SortStateElementData.AddSortConditionInternal()";
            }


		};

        this.appendSortConditionDelegate = new IconSetRule.IconSetRuleWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SortStateElementData.AppendSortConditionInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SortConditionElementData)";
            }


		};

        this.addExtLstDelegate = new ExtensionList3.ExtensionListAddHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SortStateElementData.AddExtLstInternal()";
            }

		};

        this.setExtLstDelegate = new ExtensionList3.ExtensionListAppendHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SortStateElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
            }

            @Override
            public void setExtLst(ExtensionList3 extLst) {
                SortState.this.setExtLst(extLst);
            }


		};
    }

    @Override
    protected void initExtra() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String ePrefix) {
        // The element takes the caller's prefix and a null namespace URI, while its children are
        // written with the ssml prefix.
        writer.writeStartElement(prefix, ePrefix, null);
        if (columnSort) {
            // Inside this branch the flag is true, so the value written is 1.
            writer.writeAttributeString("columnSort", columnSort ? "1" : "0");
        }

        if (caseSensitive) {
            writer.writeAttributeString("caseSensitive", caseSensitive ? "1" : "0");
        }

        if (sortMethod != NONE) {
            writer.writeAttributeString("sortMethod", PhoneticType.toName(sortMethod));
        }

        // ref has no omission check and is written whatever its value.
        writer.writeAttributeString("ref", ref);

        Iterator<IconSetRule> iter = sortConditions.getEnumerator();
        try {
            while (iter.hasNext()) {
                IconSetRule detailed = iter.next();
                detailed.writeXml("ssml", writer, "sortCondition");
            }
        } finally {
            // This runs in finally, so disposal happens even if writing a condition throws.
            if (TypeCheck.isInstanceOf(iter, Disposable.class)) {
                ((Disposable) iter).dispose();
            }
        }

        // The extension list is written last, after all conditions.
        if (extLst != null) {
            extLst.writeXml("ssml", writer, "extLst");
        }
        writer.writeEndElement();
    }

    /**
     * Called from outside only through setExtLstDelegate; it replaces any list read earlier.
     */
    private void setExtLst(ExtensionList3 extLst) {
        this.extLst = extLst;
    }

    public abstract static class AddSortConditionDelegate extends Delegate {
    }

    public abstract static class AppendSortConditionDelegate extends Delegate {
        /**
         * Subclasses attach themselves to the given SortState.
         */
        public abstract void bindTo(SortState sortState);
    }
}
