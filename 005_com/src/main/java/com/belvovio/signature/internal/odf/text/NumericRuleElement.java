/*
 * Reads and writes a rule element whose attributes map to typed fields: type through GuideNames,
 * for and ptType through NodeTypeMap and AxisTypeMap, forName as text, and val, fact and max as
 * doubles. It also holds at most one extLst child. Doubles left unset stay NaN, and for and ptType
 * start at the self and all defaults. writeXml leaves out each attribute still at its default,
 * except type. The extLst child can also be created or replaced through two delegates that wrap
 * createExtLst and setExtLst.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.lib.office.presentation.impl.util.NameTable;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.DoubleUtil;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Xml.XmlWriter;

public class NumericRuleElement extends ShapeElementBase {
    /**
     * An index in GuideNames; it stays -1 until a type attribute is read.
     */
    private int type;
    private int forNodeType;
    private String forName;
    private int ptType;
    /**
     * val, fact and max use NaN to mean the attribute was absent, and writeXml tests for NaN
     * before writing each of them.
     */
    private double val;
    private double fact;
    private double max;
    /**
     * Null until an extLst child is read or created; createExtLst refuses to add a second one.
     */
    private OfficeArtExtensionList extLst;
    private ExtensionListBase.Creator extLstCreator;
    private ExtensionListBase.Setter extLstSetter;


    @Override
    protected void readXml(XmlReader reader) {
        // The element's own tag name, needed to end the loop at its end tag.
        String name = reader.getName();

        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // after a skip the reader already stands on the next node; node type 1 is an element, 15 an end element
        boolean success = false;

        // Right after a skip, hasMoreNodes is not called unless the input has ended, because the
        // reader has already moved on. The loop ends at the end tag that carries this element's
        // name.
        while (((success && !reader.isEof()) || reader.hasMoreNodes()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), name))) {
            success = false;

            if (reader.getNodeType() == 1) {

                // Child element names are compared by getName. Only extLst, at index 0, is kept,
                // and a later extLst replaces an earlier one.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                    case 0:
                        extLst = new OfficeArtExtensionList(reader);
                        // continue keeps success false, so the next check calls hasMoreNodes to
                        // advance past where the extension list's reading stopped.
                        continue;
                }

                reader.skip();
                success = true;
            }
        }
    }


    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }

            boolean success = false;

            // Index 0 is the extLst child element, so the attribute cases start at 1.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getAttributeLocalName())) {
                case 1:
                    type = GuideNames.indexOf(reader.getAttributeValue());
                    success = true;
                    break;
                case 2:
                    // A missing for attribute leaves the self default in place, and writeXml then
                    // omits it.
                    forNodeType = NodeTypeMap.parse(reader.getAttributeValue());
                    success = true;
                    break;
                case 3:
                    forName = reader.getAttributeValue();
                    success = true;
                    break;
                case 4:
                    ptType = AxisTypeMap.parse(reader.getAttributeValue());
                    success = true;
                    break;
                case 5:
                    // For example, val="2.5" is stored as 2.5 and written back through
                    // formatDouble, while an absent val stays NaN and is not written.
                    val = parseDoubleValue(reader.getAttributeValue());
                    success = true;
                    break;
                case 6:
                    fact = parseDoubleValue(reader.getAttributeValue());
                    success = true;
                    break;
                case 7:
                    max = parseDoubleValue(reader.getAttributeValue());
                    success = true;
                    break;
            }

            if (success) {
                continue;
            }

            // The fallback lookup by resolveQualifiedName applies the same conversions to the same
            // fields.
            switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader))) {
                case 1:
                    type = GuideNames.indexOf(reader.getAttributeValue());
                    success = true;
                    break;
                case 2:
                    forNodeType = NodeTypeMap.parse(reader.getAttributeValue());
                    success = true;
                    break;
                case 3:
                    forName = reader.getAttributeValue();
                    success = true;
                    break;
                case 4:
                    ptType = AxisTypeMap.parse(reader.getAttributeValue());
                    success = true;
                    break;
                case 5:
                    val = parseDoubleValue(reader.getAttributeValue());
                    success = true;
                    break;
                case 6:
                    fact = parseDoubleValue(reader.getAttributeValue());
                    success = true;
                    break;
                case 7:
                    max = parseDoubleValue(reader.getAttributeValue());
                    break;
            }


        }

        reader.moveToElement();
    }


    public NumericRuleElement(XmlReader reader) {
        readFrom(reader);
    }

    public NumericRuleElement() {
        resetState();
    }


    @Override
    protected void initDefaults() {
        // -1 marks type as unset, yet writeXml still writes it through GuideNames.nameOf.
        type = -1;
        forNodeType = DEFAULT_FOR_NODE_TYPE;
        forName = "";
        ptType = DEFAULT_PT_TYPE;
        val = Double.NaN;
        fact = Double.NaN;
        max = Double.NaN;
    }


    @Override
    protected void initDelegates() {
        // Wraps createExtLst, so code holding only the creator delegate can add the extension list
        // and is bound by the same one-only check.
        extLstCreator = new ExtensionListBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_NumericRuleElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase create() {
                return createExtLst();
            }
        };

        // Wraps setExtLst, which replaces extLst with no count check. Its cast throws
        // ClassCastException for an ExtensionListBase that is not an OfficeArtExtensionList.
        extLstSetter = new ExtensionListBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_NumericRuleElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionListBase extListBase) {
                setExtLst(extListBase);
            }
        };
    }


    @Override
    protected void completeInit() {
    }


    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);

        // type is written unconditionally, unlike the attributes that follow.
        writer.writeAttributeString("type", GuideNames.nameOf(type));

        // Defaults are compared by their parsed numbers, so an explicit for="self" in the input is
        // also left out on writing.
        if (forNodeType != DEFAULT_FOR_NODE_TYPE) {
            writer.writeAttributeString("for", NodeTypeMap.format(forNodeType));
        }

        if (!"".equals(forName)) {
            writer.writeAttributeString("forName", forName);
        }

        if (ptType != DEFAULT_PT_TYPE) {
            writer.writeAttributeString("ptType", AxisTypeMap.format(ptType));
        }

        if (!DoubleUtil.isNaN(val)) {
            writer.writeAttributeString("val", XmlConvert.formatDouble(val));
        }

        if (!DoubleUtil.isNaN(fact)) {
            writer.writeAttributeString("fact", XmlConvert.formatDouble(fact));
        }

        if (!DoubleUtil.isNaN(max)) {
            writer.writeAttributeString("max", XmlConvert.formatDouble(max));
        }

        // Written after all the attributes, since the child element ends the start tag.
        if (extLst != null) {
            extLst.writeXml("dgm", writer, "extLst");
        }

        writer.writeEndElement();
    }


    /**
     * Creates the extension list only when none exists yet. A second call throws, for example
     * after an extLst child has already been read.
     */
    private ExtensionListBase createExtLst() {
        if (extLst == null) {
            extLst = new OfficeArtExtensionList();
        } else {
            throw new BaseException("Only one <extLst> element can be added.");
        }

        return extLst;
    }


    private void setExtLst(ExtensionListBase extListBase) {
        extLst = (OfficeArtExtensionList) extListBase;
    }

    public final int getType() {
        return type;
    }

    public final int getForNodeType() {
        return forNodeType;
    }

    public final String getForName() {
        return forName;
    }

    public final int getPtType() {
        return ptType;
    }

    public final double getVal() {
        return val;
    }

    public final double getFact() {
        return fact;
    }


    /**
     * Both defaults are parsed once when the class loads and serve initDefaults and writeXml
     * alike.
     */
    public static final int DEFAULT_FOR_NODE_TYPE = NodeTypeMap.parse("self");
    public static final int DEFAULT_PT_TYPE = AxisTypeMap.parse("all");

    /**
     * The case numbers in readXml and readAttributes follow this order.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable(
            "extLst", "type", "for", "forName", "ptType", "val", "fact", "max"
    );

    public abstract static class SetterDelegate extends Delegate {
    }

    public abstract static class CreatorDelegate extends Delegate {
    }

}
