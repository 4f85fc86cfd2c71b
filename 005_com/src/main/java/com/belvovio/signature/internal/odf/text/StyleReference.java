/*
 * Holds a style reference: an unsigned index, an optional modifiers string, at most one color
 * child and an optional style color child. readXml takes idx and mods from attributes, then builds
 * the color child from whichever of six color element names it meets and the style color from
 * styleClr, skipping everything else. writeXml always writes idx, writes mods only when set, then
 * the color under the a prefix and the style color under cs. addColor, reached through
 * colorChoiceDelegate, creates an empty color of a named kind and allows this only once.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.thirdparty.office.slides.impl.collections.NameTable;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlWriter;

public class StyleReference extends ElementBase {
    
    private long index;
    private String modifiers;
    private NamedChoice colorChoice;
    private StyleColorElementData styleColor;



    /**
     * One table serves both readers: positions 0 to 5 are the color element names, 6 is styleClr,
     * and 7 and 8 are the idx and mods attributes. The case numbers in readXml, readAttributes,
     * writeXml and addColor all depend on this order.
     */
    private static final NameTable COLOR_ELEMENT_NAMES   = new NameTable( "scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr", "styleClr", "idx"   , "mods"   );



    @Override
    protected void readXml(XmlReader reader) {
        String elementName = reader.getName();
        boolean localFlag;
        
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        localFlag = false;
        // after skip() the reader already stands on the next node, so no read() is needed
        while (((localFlag != false) && !reader.isEof()) || reader.read()) {
            localFlag = false;
            // 15: end element
            if (reader.getNodeType() == 15) {
                if (StringUtils.equalsNullSafe(reader.getName(), elementName)) {
                    break;
                }
                continue;
            }
            // 1: element
            if (reader.getNodeType() != 1) {
                continue;
            }
            // Child names at positions 7 and 8 fall to the default case and are skipped, since
            // those names only count as attributes.
            switch (COLOR_ELEMENT_NAMES.indexOf(reader.getName())) {
                case 0:
                    // Each color element replaces any color read earlier, so if two appear, for
                    // example srgbClr then schemeClr, only the schemeClr value is kept.
                    colorChoice = new NamedChoice("scrgbClr", new ScRgbColor(reader));
                    break;
                case 1:
                    colorChoice = new NamedChoice("srgbClr", new ColorTransformList(reader));
                    break;
                case 2:
                    colorChoice = new NamedChoice("hslClr", new HslColorElement2(reader));
                    break;
                case 3:
                    colorChoice = new NamedChoice("sysClr", new SystemColorElement(reader));
                    break;
                case 4:
                    colorChoice = new NamedChoice("schemeClr", new ColorTransformList2(reader));
                    break;
                case 5:
                    colorChoice = new NamedChoice("prstClr", new PresetColor(reader));
                    break;
                case 6:
                    // styleClr is kept in its own field, so it can sit alongside a color choice; a
                    // repeated styleClr replaces the earlier one.
                    styleColor = new StyleColorElementData(reader);
                    break;
                default:
                    reader.skip();
                    localFlag = true;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        boolean localFlag;
        
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            localFlag = true;
            // Only positions 7 and 8 are taken; any other local name, color element names
            // included, goes to a second lookup on the name from resolveQualifiedName and is
            // dropped if that also misses.
            switch (COLOR_ELEMENT_NAMES.indexOf(reader.getLocalName())) {
                case 7:
                    // The mask keeps the low 32 bits of the parsed value, so index lies between 0
                    // and 4294967295; an int result of -1 would be stored as 4294967295.
                    index = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 8:
                    modifiers = reader.getValue();
                    break;
                default:
                    localFlag = false;
                    break;
            }
            if (localFlag == false) {
                switch (COLOR_ELEMENT_NAMES.indexOf(resolveQualifiedName(reader))) {
                    case 7:
                        index = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    case 8:
                        modifiers = reader.getValue();
                        break;
                }
            }
        }
        // Puts the reader back on the element so that the isEmptyElement test and child loop in
        // readXml start from the element node.
        reader.moveToElement();
    }

    public StyleReference(XmlReader reader) {
        initFromXml(reader);
    }

    public StyleReference() {
        initEmpty();
    }

    @Override
    protected void initializeDefaults() {}

    @Override
    protected void initializeDelegates() {
        colorChoiceDelegate = new NamedChoice.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_StyleReferenceElementData.AddColorInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String name) {
                return StyleReference.this.addColor(name);
            }
        };
        addStyleColorDelegate = new StyleColorElementData.ColorTransformsDelegateA() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_StyleReferenceElementData.AddStyleClrInternal()";
            }
        };
        setStyleColorDelegate = new StyleColorElementData.ColorTransformsDelegateB() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_StyleReferenceElementData.SetStyleClrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_StyleColorElementData)";
            }
        };
    }

    @Override
    protected void completeInitialization() {}

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // idx is written even when it was never read, in which case it is the long default 0.
        writer.writeAttributeString("idx", XmlConvert.toString(index));
        if (modifiers != null) {
            writer.writeAttributeString("mods", modifiers);
        }
        if (colorChoice != null) {
            // The switch casts by the name the choice was built with; readXml and addColor pair
            // each of names 0 to 5 with the class cast here, and any other name writes nothing.
            switch (COLOR_ELEMENT_NAMES.indexOf(colorChoice.getName())) {
                case 0:
                    ((ScRgbColor) colorChoice.getValue()).writeXml("a", writer, colorChoice.getName());
                    break;
                case 1:
                    ((ColorTransformList) colorChoice.getValue()).writeXml("a", writer, colorChoice.getName());
                    break;
                case 2:
                    ((HslColorElement2) colorChoice.getValue()).writeXml("a", writer, colorChoice.getName());
                    break;
                case 3:
                    ((SystemColorElement) colorChoice.getValue()).writeXml("a", writer, colorChoice.getName());
                    break;
                case 4:
                    ((ColorTransformList2) colorChoice.getValue()).writeXml("a", writer, colorChoice.getName());
                    break;
                case 5:
                    ((PresetColor) colorChoice.getValue()).writeXml("a", writer, colorChoice.getName());
                    break;
            }
        }
        if (styleColor != null) {
            // The style color is written after the color child and always under the cs prefix with
            // the local name styleClr.
            styleColor.writeXml("cs", writer, "styleClr");
        }
        writer.writeEndElement();
    }

    private NamedChoice addColor(String name) {
        // A color that is already set, whether read from XML or added earlier, blocks a second one
        // with BaseException.
        if (colorChoice != null) {
            throw new BaseException("Color already is initialized.");
        }
        switch (COLOR_ELEMENT_NAMES.indexOf(name)) {
            case 0:
                colorChoice = new NamedChoice("scrgbClr", new ScRgbColor());
                break;
            case 1:
                colorChoice = new NamedChoice("srgbClr", new ColorTransformList());
                break;
            case 2:
                colorChoice = new NamedChoice("hslClr", new HslColorElement2());
                break;
            case 3:
                colorChoice = new NamedChoice("sysClr", new SystemColorElement());
                break;
            case 4:
                colorChoice = new NamedChoice("schemeClr", new ColorTransformList2());
                break;
            case 5:
                colorChoice = new NamedChoice("prstClr", new PresetColor());
                break;
            // Names in the table that are not color kinds, such as styleClr, idx or mods, land
            // here and throw just like unknown names.
            default:
                throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
        }
        return colorChoice;
    }

    public final long getIndex() {
        return index;
    }

    public final NamedChoice getColorChoice() {
        return colorChoice;
    }

    public final StyleColorElementData getStyleColor() {
        return styleColor;
    }

    private NamedChoice.Factory colorChoiceDelegate;
    private StyleColorElementData.ColorTransformsDelegateA addStyleColorDelegate;
    private StyleColorElementData.ColorTransformsDelegateB setStyleColorDelegate;
}
