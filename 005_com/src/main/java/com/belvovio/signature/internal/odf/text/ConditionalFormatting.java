/*
 * Reads and writes one conditional formatting element. readXml takes the pivot and sqref
 * attributes, then walks the child nodes. It builds a ColorScaleRule for each cfRule child and an
 * ExtensionList3 for an extLst child, and skips anything else. writeXml emits the same structure
 * back, rules first and extLst last. One NameTable serves both passes, so its index order decides
 * which switch case a name lands in. Of the four handler objects built in initHandlers, only the
 * extLst one overrides applyTo, which passes a list into setExtLst.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.common.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.common.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.common.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.common.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.common.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class ConditionalFormatting extends ElementBase {
    private boolean pivot;
    private String sqref;
    private GenericList<ColorScaleRule> cfRules;
    private ExtensionList3 extLst;
    private ColorScaleRule.AddHandler addCfRuleHandler;
    private ColorScaleRule.SetHandler appendCfRuleHandler;
    private ExtensionList3.ExtensionListAddHandler addExtLstHandler;
    private ExtensionList3.ExtensionListAppendHandler setExtLstHandler;

    @Override
    protected void readXml(XmlReader reader) {
        // Captures the name before the attributes are read, because the loop below stops only at
        // an end tag with this same local name.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no end tag, so waiting for one would consume the following sibling
        // nodes.
        if (reader.isEmptyElement())
            return;

        boolean skipContent = false;
        // After reader.skip() the reader already sits on the next node. skipContent makes the
        // condition short-circuit past read() for one pass, so that node is examined instead of
        // being stepped over.
        while ((skipContent && !reader.isEof()) || reader.read()) {
            int nodeType = reader.getNodeType();
            // 15: end element
            if (nodeType == 15 && StringUtils.areEqual(reader.getLocalName(), elementName))
                return;

            skipContent = false;
            // 1: element
            if (nodeType == 1) {
                // Indices 0 and 1 are the child names in attributeNames. An attribute name found
                // here (index 2 or 3), or an unknown name, falls to default and is skipped
                // together with its whole subtree.
                int localNameId = attributeNames.indexOf(reader.getLocalName());
                switch (localNameId) {
                    case 0:
                        ColorScaleRule colorScaleRule = new ColorScaleRule(reader);
                        // Rules are appended in document order, which is the order writeXml
                        // replays them in.
                        cfRules.addItem(colorScaleRule);
                        break;
                    case 1:
                        extLst = new ExtensionList3(reader);
                        break;
                    default:
                        reader.skip();
                        skipContent = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        // Namespace declarations carry the xmlns prefix and are passed over, so they never reach
        // the name lookup.
        while (reader.moveToNextAttribute()) {
            String prefix = reader.getPrefix();
            if ("xmlns".equals(prefix))
                continue;

            boolean unprefixedParsed = true;
            // The name is first matched as reader.getName reports it. When no case matches, the
            // name from resolveQualifiedName is tried below, and anything still unmatched is
            // ignored.
            int localNameId = attributeNames.indexOf(reader.getName());
            switch (localNameId) {
                case 2:
                    pivot = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 3:
                    sqref = reader.getValue();
                    break;
                default:
                    unprefixedParsed = false;
                    break;
            }

            if (!unprefixedParsed) {
                // Try to parse prefixed name
                String qualifiedName = resolveQualifiedName(reader);
                localNameId = attributeNames.indexOf(qualifiedName);
                switch (localNameId) {
                    case 2:
                        pivot = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 3:
                        sqref = reader.getValue();
                        break;
                }
            }
        }

        // Move to the element
        reader.moveToElement();
    }

    public ConditionalFormatting(XmlReader reader) {
        readFrom(reader);
    }

    public ConditionalFormatting() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        // false is the value writeXml leaves out, so an element in its default state writes no
        // pivot attribute. sqref stays null here and is also omitted.
        this.pivot = false;
        this.cfRules = new GenericList<ColorScaleRule>();
    }

    @Override
    protected void initHandlers() {
        // The add handler and the cfRule handler only override getDelegateId, each returning a
        // fixed identifier string.
        this.addCfRuleHandler = new ColorScaleRule.AddHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ConditionalFormattingElementData.AddCfRuleInternal()";
            }
        };
        this.appendCfRuleHandler = new ColorScaleRule.SetHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ConditionalFormattingElementData.AppendCfRuleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CfRuleElementData)";
            }
        };
        this.addExtLstHandler = new ExtensionList3.ExtensionListAddHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ConditionalFormattingElementData.AddExtLstInternal()";
            }
        };
        this.setExtLstHandler = new ExtensionList3.ExtensionListAppendHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ConditionalFormattingElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
            }

            @Override
            public void applyTo(ExtensionList3 extensionList) {
                setExtLst(extensionList);
            }
        };
    }

    @Override
    protected void validateState() {
        // Empty
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // pivot is written only when true, so the value written here is always "1".
        if (pivot)
            writer.writeAttributeString("pivot", pivot ? "1" : "0");
        if (sqref != null)
            writer.writeAttributeString("sqref", sqref);

        Iterator<ColorScaleRule> iterator = cfRules.getIterator();
        try {
            while (iterator.hasNext()) {
                ColorScaleRule item = iterator.next();
                // Children always get the fixed prefix "ssml", whatever prefix this element itself
                // was written with.
                item.writeXml("ssml", writer, "cfRule");
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                ((Disposable)iterator).dispose();
        }

        // The extension list goes after all rules, and only when one was read or set.
        if (extLst != null)
            extLst.writeXml("ssml", writer, "extLst");

        writer.writeEndElement();
    }

    private void setExtLst(ExtensionList3 extLst) {
        this.extLst = extLst;
    }

    public static abstract class ConditionalFormattingAddHandler extends Delegate
    {
    }

    public static abstract class ConditionalFormattingSetHandler extends Delegate
    {
        public abstract void applyTo(ConditionalFormatting element);
    }

    /**
     * Shared by element and attribute lookup: the position of each name is the case number used in
     * the switches above. Reordering it changes what every case matches.
     */
    private static final NameTable attributeNames = new NameTable(
            new String[]
                    {
                            "cfRule",
                            "extLst",
                            "pivot",
                            "sqref",
                    });
}
