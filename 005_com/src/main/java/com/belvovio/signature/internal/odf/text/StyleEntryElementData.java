/*
 * Reads and writes an XML style entry. It has four reference children (lnRef, fillRef, effectRef,
 * fontRef), an optional numeric lineWidthScale, optional spPr, defRPr, bodyPr and extLst children,
 * and an optional "mods" attribute. readXml sends each child, by name, through styleNames into a
 * single field, so a repeated child overwrites the earlier one. writeXml emits children under
 * prefix "cs" in a fixed order, whatever the input order. The four references are always written,
 * and the rest only when set. Delegates built in initDelegates let outside code add or replace
 * spPr, defRPr and extLst, and the add methods refuse a second instance.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.engine.slides.pptx.util.NameTable;
import com.belvovio.signature.internal.core.engine.slides.dotnet.System.Delegate;
import com.belvovio.signature.internal.core.engine.slides.dotnet.System.DoubleUtil;
import com.belvovio.signature.internal.core.engine.slides.dotnet.System.StringUtils;
import com.belvovio.signature.internal.core.engine.slides.dotnet.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.engine.slides.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.slides.dotnet.System.Xml.XmlWriter;

public class StyleEntryElementData extends ShapeElementBase {
    /**
     * Raw text of the "mods" attribute, entry 9 of styleNames; it stays null when the attribute is
     * absent and is then not written.
     */
    private String value;
    private StyleReference lnRef;
    /**
     * NaN means the child is absent. initFields sets NaN, and writeXml writes the child only when
     * the value is not NaN.
     */
    private double lineWidthScale;
    private StyleReference fillRef;
    private StyleReference effectRef;
    private FontReference fontRef;
    private ShapeProperties2 spPr;
    private TextCharacterProperties defRPr;
    private TextBodyProperties bodyPr;
    private OfficeArtExtensionList extLst;
    /**
     * The spPr, defRPr and extLst factory and setter delegates forward to the matching add and set
     * methods below.
     */
    private ShapeProperties2.ShapePropertiesFactory spPrFactory;
    private ShapeProperties2.ShapePropertiesSetter spPrSetter;
    private TextCharacterProperties.Creator defRPrFactory;
    private TextCharacterProperties.Applier defRPrSetter;
    private TextBodyProperties.ElementGetter bodyPrFactory;
    private TextBodyProperties.ElementSetter bodyPrSetter;
    private ExtensionListBase.Creator extLstFactory;
    private ExtensionListBase.Setter extLstSetter;

    public abstract static class StyleEntryDelegateB extends Delegate {
    }

    public abstract static class StyleEntryDelegateA extends Delegate {
    }

    /**
     * Entries 0 to 8 are child element names and entry 9 is the "mods" attribute; the switches in
     * readXml, readAttributes and writeXml key on these positions.
     */
    private static final NameTable styleNames = new NameTable("lnRef", "lineWidthScale", "fillRef", "effectRef", "fontRef", "spPr", "defRPr", "bodyPr", "extLst", "mods");

    @Override
    protected void readXml(XmlReader baseReader) {
        // The qualified name is captured so that only this element's own end tag stops the child
        // loop.
        String parentName = baseReader.getName();
        readAttributes(baseReader);
        if (baseReader.isEmptyElement()) {
            return;
        }
        boolean isChildAvailable = false;
        do {
            // After a skip() the reader already sits on the next node, so read() is called only
            // when no such node is pending or the reader is done.
            if (!(isChildAvailable && !baseReader.isDone())) {
                if (!baseReader.read()) {
                    break;
                }
            }
            // node type 15: end element
            if (baseReader.getNodeType() == 15 && StringUtils.equalsNullSafe(baseReader.getName(), parentName)) {
                break;
            }
            isChildAvailable = false;
            // node type 1: element
            if (baseReader.getNodeType() == 1) {
                // Children are matched on getName, the qualified name as the reader returns it,
                // not on the local name.
                switch (styleNames.indexOf(baseReader.getName())) {
                    case 0:
                        lnRef = new StyleReference(baseReader);
                        break;
                    // lineWidthScale is text content, not a nested object, so the reader first
                    // moves from the start tag into the element's content and then takes its
                    // value. For example, content "1.5" is stored as 1.5.
                    case 1:
                        baseReader.read();
                        lineWidthScale = parseDoubleValue(baseReader.readValue());
                        break;
                    case 2:
                        fillRef = new StyleReference(baseReader);
                        break;
                    case 3:
                        effectRef = new StyleReference(baseReader);
                        break;
                    case 4:
                        fontRef = new FontReference(baseReader);
                        break;
                    case 5:
                        spPr = new ShapeProperties2(baseReader);
                        break;
                    case 6:
                        defRPr = new TextCharacterProperties(baseReader);
                        break;
                    case 7:
                        bodyPr = new TextBodyProperties(baseReader);
                        break;
                    case 8:
                        extLst = new OfficeArtExtensionList(baseReader);
                        break;
                    // Unrecognized children, and an element named "mods" (index 9 has no case
                    // here), are skipped with their subtrees and dropped from the model.
                    default: {
                        baseReader.skip();
                        isChildAvailable = true;
                        break;
                    }
                }
            }
        } while(true);
    }

    /**
     * Same two-step lookup as for child names, by local name and then by resolved qualified name;
     * only "mods" is kept, and a later occurrence overwrites an earlier one.
     */
    private void readAttributes(XmlReader baseReader) {
        boolean isAttributeRead = false;
        while (baseReader.moveToNextAttribute()) {
            if ("xmlns".equals(baseReader.getAttributeName())) {
                continue;
            }
            isAttributeRead = true;
            switch (styleNames.indexOf(baseReader.getAttributeLocalName())) {
                case 9:
                    value = baseReader.readValue();
                    break;
                default:
                    isAttributeRead = false;
                    break;
            }
            if (!isAttributeRead) {
                switch (styleNames.indexOf(resolveQualifiedName(baseReader))) {
                    case 9:
                        value = baseReader.readValue();
                        break;
                }
            }
        }
        // Returns the reader to the element node so readXml's isEmptyElement check and child reads
        // start from the element.
        baseReader.moveToElement();
    }

    public StyleEntryElementData(XmlReader baseReader) {
        readFrom(baseReader);
    }

    public StyleEntryElementData() {
        resetState();
    }

    @Override
    protected void initFields() {
        // NaN marks lineWidthScale as unset; the optional object children keep their default of
        // null.
        lineWidthScale = Double.NaN;
    }

    @Override
    protected void initDelegates() {
        // addSpPr refuses a second spPr, while the setter below replaces it without any check.
        this.spPrFactory = new ShapeProperties2.ShapePropertiesFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_StyleEntryElementData.AddSpPrInternal()";
            }

            @Override
            public ShapeProperties2 create() {
                return addSpPr();
            }
        };
        this.spPrSetter = new ShapeProperties2.ShapePropertiesSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_StyleEntryElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }

            @Override
            public void apply(ShapeProperties2 element) {
                setSpPr(element);
            }
        };
        this.defRPrFactory = new TextCharacterProperties.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_StyleEntryElementData.AddDefRPrInternal()";
            }

            @Override
            public TextCharacterProperties create() {
                return addDefRPr();
            }
        };
        this.defRPrSetter = new TextCharacterProperties.Applier() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_StyleEntryElementData.SetDefRPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData)";
            }

            @Override
            public void apply(TextCharacterProperties element) {
                setDefRPr(element);
            }
        };
        this.bodyPrFactory = new TextBodyProperties.ElementGetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_StyleEntryElementData.AddBodyPrInternal()";
            }
        };
        this.bodyPrSetter = new TextBodyProperties.ElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_StyleEntryElementData.SetBodyPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyPropertiesElementData)";
            }
        };
        this.extLstFactory = new ExtensionListBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_StyleEntryElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase create() {
                return addExtLst();
            }
        };
        this.extLstSetter = new ExtensionListBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_StyleEntryElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionListBase element) {
                setExtLst(element);
            }
        };
    }

    @Override
    protected void initRequiredElements() {
        // Creates empty defaults for the four references so writeXml can write them without null
        // checks, even when the input lacked them. Parsed children replace these defaults.
        lnRef = new StyleReference();
        fillRef = new StyleReference();
        effectRef = new StyleReference();
        fontRef = new FontReference();
    }

    @Override
    public void writeXml(String prefix, XmlWriter baseWriter, String name) {
        // The outer element uses the caller's prefix and name, but every child is written with
        // prefix "cs".
        baseWriter.writeStartElement(prefix, name, null);
        if (value != null) {
            baseWriter.writeAttributeString("mods", value);
        }
        // The output order is fixed: lnRef, lineWidthScale, fillRef, effectRef, fontRef, spPr,
        // defRPr, bodyPr, extLst. It does not follow the order of the source document.
        lnRef.writeXml("cs", baseWriter, "lnRef");
        if (!DoubleUtil.isNaN(lineWidthScale)) {
            // The number is converted to XML text and written as element content, matching how
            // readXml parses it from content.
            writeText("cs", baseWriter, "lineWidthScale", XmlConvert.toXmlString(lineWidthScale), false);
        }
        fillRef.writeXml("cs", baseWriter, "fillRef");
        effectRef.writeXml("cs", baseWriter, "effectRef");
        fontRef.writeXml("cs", baseWriter, "fontRef");
        if (spPr != null) {
            spPr.writeXml("cs", baseWriter, "spPr");
        }
        if (defRPr != null) {
            defRPr.writeXml("cs", baseWriter, "defRPr");
        }
        if (bodyPr != null) {
            bodyPr.writeXml("cs", baseWriter, "bodyPr");
        }
        if (extLst != null) {
            extLst.writeXml("cs", baseWriter, "extLst");
        }
        baseWriter.writeEndElement();
    }

    /**
     * Allows only one spPr. It throws if one exists, whether it was parsed or added earlier;
     * otherwise it stores a new empty instance and returns it for the caller to fill.
     */
    private ShapeProperties2 addSpPr() {
        if (spPr != null) {
            throw new BaseException("Only one <spPr> element can be added.");
        }
        spPr = new ShapeProperties2();
        return spPr;
    }

    /**
     * Replaces spPr with no check; passing null clears it, so writeXml then leaves it out.
     */
    private void setSpPr(ShapeProperties2 sp) {
        spPr = sp;
    }

    /**
     * Same single-instance rule as addSpPr, applied to defRPr.
     */
    private TextCharacterProperties addDefRPr() {
        if (defRPr != null) {
            throw new BaseException("Only one <defRPr> element can be added.");
        }
        defRPr = new TextCharacterProperties();
        return defRPr;
    }

    private void setDefRPr(TextCharacterProperties dp) {
        defRPr = dp;
    }

    /**
     * The declared return type is the base type, but the stored and returned object is always an
     * OfficeArtExtensionList.
     */
    private ExtensionListBase addExtLst() {
        if (extLst != null) {
            throw new BaseException("Only one <extLst> element can be added.");
        }
        extLst = new OfficeArtExtensionList();
        return extLst;
    }

    /**
     * The argument is cast to OfficeArtExtensionList, so any other ExtensionListBase subtype
     * throws ClassCastException, while null passes and clears the field.
     */
    private void setExtLst(ExtensionListBase el) {
        extLst = ((OfficeArtExtensionList) el);
    }

    /**
     * The getters return the fields themselves, so changes made through them appear in the next
     * writeXml call.
     */
    public final StyleReference getLnRef() {
        return lnRef;
    }

    public final StyleReference getFillRef() {
        return fillRef;
    }

    public final StyleReference getEffectRef() {
        return effectRef;
    }

    public final FontReference getFontRef() {
        return fontRef;
    }

    /**
     * Returns null when no spPr was read, added or set.
     */
    public final ShapeProperties2 getSpPr() {
        return spPr;
    }
}
