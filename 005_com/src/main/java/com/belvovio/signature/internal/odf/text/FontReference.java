/*
 * Holds a font reference: an index and an optional modifier string taken from attributes, at most
 * one of six colour elements, and an optional style colour. The colour is stored as a NamedChoice
 * that pairs the element name with its parsed object. readElements fills these from XML, with
 * readAttributes handling idx and mods. writeXml emits them back, dispatching on the stored choice
 * name to cast the value to its matching type. addColor, reached through the creator delegate,
 * builds an empty colour of a named kind and refuses a second one.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.engine.slides.impl.lookup.NameTable;
import com.belvovio.signature.internal.core.engine.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlWriter;

public class FontReference extends ShapeElementBase {
    /**
     * Parsed and written through TickMarkTypeMapper. No default is set, so a new object holds 0.
     */
    private byte index;
    /**
     * Written as mods only when non-null.
     */
    private String modifiers;
    /**
     * The name inside the choice decides both the value's type and the element name that is
     * written.
     */
    private NamedChoice colorChoice;
    private StyleColorElementData styleColor;
    private NamedChoice.CreatorDelegate colorChoiceAdder;
    private StyleColorElementData.ColorTransformsDelegateA styleColorAdder;
    private StyleColorElementData.ColorTransformsDelegateB styleColorSetter;
    /**
     * Positions 0 to 5 are the colour elements, 6 is styleClr, and 7 and 8 are the idx and mods
     * attributes. readElements, readAttributes, writeXml and addColor all switch on these
     * positions.
     */
    private final static NameTable elementNames;

    @Override
    protected void readElements(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean skipped = false;
        // After a skip the reader already stands on the next node; node type 1 starts an element, 15 ends one.
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.areEqual(reader.getLocalName(), elementName))) {
            skipped = false;
            if (reader.getNodeType() == 1) {
                // Each colour case replaces colorChoice, so with several colour children only the
                // last is kept. Child elements named idx or mods fall to the skip branch.
                switch (elementNames.indexOf(reader.getLocalName())) {
                    case 0:
                        colorChoice = new NamedChoice("scrgbClr", new ScRgbColor(reader));
                        continue;
                    case 1:
                        colorChoice = new NamedChoice("srgbClr", new ColorTransformList(reader));
                        continue;
                    case 2:
                        colorChoice = new NamedChoice("hslClr", new HslColorElement2(reader));
                        continue;
                    case 3:
                        colorChoice = new NamedChoice("sysClr", new SystemColorElement(reader));
                        continue;
                    case 4:
                        colorChoice = new NamedChoice("schemeClr", new ColorTransformList2(reader));
                        continue;
                    case 5:
                        colorChoice = new NamedChoice("prstClr", new PresetColor(reader));
                        continue;
                    case 6:
                        styleColor = new StyleColorElementData(reader);
                        continue;
                    default:
                        reader.skip();
                        skipped = true;
                        continue;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean match = true;
            switch (elementNames.indexOf(reader.getName())) {
                case 7:
                    // writeXml formats this back with TickMarkTypeMapper.toName.
                    index = TickMarkTypeMapper.parse(reader.getValue());
                    break;
                case 8:
                    modifiers = reader.getValue();
                    break;
                default:
                    match = false;
                    break;
            }

            if (!match) {
                // Retried under resolveQualifiedName's name only when the written name matched
                // neither idx nor mods.
                switch (elementNames.indexOf(this.resolveQualifiedName(reader))) {
                    case 7:
                        index = TickMarkTypeMapper.parse(reader.getValue());
                        break;
                    case 8:
                        modifiers = reader.getValue();
                }
            }
        }

        // Back on the element, so readElements' isEmptyElement check applies to the element
        // itself.
        reader.moveToElement();
    }

    public FontReference(XmlReader reader) {
        this.readFrom(reader);
    }

    public FontReference() {
        this.resetState();
    }

    /**
     * No defaults: index stays 0 and the other fields stay null until read or set.
     */
    @Override
    protected void initDefaults() {
    }

    @Override
    protected void initDelegates() {
        this.colorChoiceAdder = new CreatorDelegateImpl();
        this.styleColorAdder = new ColorTransformsDelegateAImpl();
        this.styleColorSetter = new ColorTransformsDelegateBImpl();
    }

    /**
     * Nothing is created up front. colorChoice and styleColor stay null, and writeXml tests both.
     */
    @Override
    protected void initChildren() {
    }

    @Override
    public void writeXml(String name, XmlWriter writer, String prefixOverride) {
        writer.writeStartElement(name, prefixOverride, null);
        // idx is always written; mods and the children are written only when present.
        writer.writeAttribute("idx", TickMarkTypeMapper.toName(this.index));
        if (this.modifiers != null) {
            writer.writeAttribute("mods", this.modifiers);
        }

        if (this.colorChoice != null) {
            // A choice whose name is not one of the six colour names writes nothing. Each cast
            // relies on the name and value having been paired when the choice was built.
            switch (elementNames.indexOf(this.colorChoice.getName())) {
                case 0:
                    ((ScRgbColor) this.colorChoice.getValue()).writeXml("a", writer, this.colorChoice.getName());
                    break;
                case 1:
                    ((ColorTransformList) this.colorChoice.getValue()).writeXml("a", writer, this.colorChoice.getName());
                    break;
                case 2:
                    ((HslColorElement2) this.colorChoice.getValue()).writeXml("a", writer, this.colorChoice.getName());
                    break;
                case 3:
                    ((SystemColorElement) this.colorChoice.getValue()).writeXml("a", writer, this.colorChoice.getName());
                    break;
                case 4:
                    ((ColorTransformList2) this.colorChoice.getValue()).writeXml("a", writer, this.colorChoice.getName());
                    break;
                case 5:
                    ((PresetColor) this.colorChoice.getValue()).writeXml("a", writer, this.colorChoice.getName());
                    break;
            }
        }

        if (this.styleColor != null) {
            // Written under prefix cs, while the colour elements use prefix a.
            this.styleColor.writeXml("cs", writer, "styleClr");
        }

        writer.writeEndElement();
    }

    /**
     * Reached through CreatorDelegateImpl.createPosition. It creates an empty colour of the named
     * kind (for example, srgbClr gives a ColorTransformList) and returns the stored choice so the
     * caller can fill it.
     */
    private NamedChoice addColor(String elementName) {
        // Only one colour is allowed; a second call throws even for the same name.
        if (this.colorChoice != null) {
            throw new BaseException("Color already is initialized.");
        } else {
            switch (elementNames.indexOf(elementName)) {
                case 0:
                    this.colorChoice = new NamedChoice("scrgbClr", new ScRgbColor());
                    break;
                case 1:
                    this.colorChoice = new NamedChoice("srgbClr", new ColorTransformList());
                    break;
                case 2:
                    this.colorChoice = new NamedChoice("hslClr", new HslColorElement2());
                    break;
                case 3:
                    this.colorChoice = new NamedChoice("sysClr", new SystemColorElement());
                    break;
                case 4:
                    this.colorChoice = new NamedChoice("schemeClr", new ColorTransformList2());
                    break;
                case 5:
                    this.colorChoice = new NamedChoice("prstClr", new PresetColor());
                    break;
                // Any other name, including styleClr, idx and mods, throws BaseException.
                default:
                    throw new BaseException(StringUtils.concatAll("Wrong element: ", elementName));
            }

            return this.colorChoice;
        }
    }

    public final byte getIndex() {
        return this.index;
    }

    public final NamedChoice getColorChoice() {
        return this.colorChoice;
    }

    public final StyleColorElementData getStyleColor() {
        return this.styleColor;
    }

    static {
        elementNames = new NameTable("scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr", "styleClr", "idx", "mods");
    }

    /**
     * createPosition forwards to addColor, so it throws once a colour exists.
     */
    class CreatorDelegateImpl extends NamedChoice.CreatorDelegate {
        @Override
        public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_FontReferenceElementData.AddColorInternal(System.String)";
        }

        @Override
        public NamedChoice createPosition(final String elementName) {
            return FontReference.this.addColor(elementName);
        }
    }

    /**
     * Supplies only a fixed identifier string; the rest is inherited from the base delegate type.
     */
    class ColorTransformsDelegateAImpl extends StyleColorElementData.ColorTransformsDelegateA {
        @Override
        public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_FontReferenceElementData.AddStyleClrInternal()";
        }
    }

    /**
     * Supplies only a fixed identifier string; the rest is inherited.
     */
    class ColorTransformsDelegateBImpl extends StyleColorElementData.ColorTransformsDelegateB {
        @Override
        public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_FontReferenceElementData.SetStyleClrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_StyleColorElementData)";
        }
    }
}
