/*
 * Models a table-style text style: tri-state bold and italic attributes, one font choice (font or
 * fontRef), one color choice among six color element kinds, and an optional extension list.
 * readXml builds each child from the reader and wraps the font and color children in an
 * ElementWrapper that records the tag name. writeXml later switches on that recorded name to cast
 * the wrapped element back and write it under prefix "a". The delegate fields expose private
 * create and set methods to outside builders, which, unlike readXml, refuse a second font, color
 * or extension list. Bold and italic equal to the "def" tri-state value are omitted on output.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.slides.pptx.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

public class TableStyleTextStyle extends ElementBase {
    private int bold;
    private int italic;
    /**
     * Holds either a FontCollectionElementData under "font" or a ColorReferenceElementData under
     * "fontRef"; the stored name decides the cast in writeXml.
     */
    private ElementWrapper fontChoice;
    /**
     * Holds one of six color elements, keyed by the names at indices 2 through 7 of ELEMENT_NAMES.
     */
    private ElementWrapper colorChoice;
    private ExtListElement extList;
    private ElementWrapper.CreatorDelegate themeableFontFactory;
    private ElementWrapper.CreatorDelegate colorFactory;
    private CameraStateBase.Creator extListFactory;
    private CameraStateBase.Setter extListSetter;
    /**
     * Bold and italic start at this value and are written only when they differ from it.
     */
    public static final int DEFAULT_BOLD = TriState.parseValue("def");
    public static final int DEFAULT_ITALIC = TriState.parseValue("def");
    /**
     * One table serves both children and attributes: indices 0 to 8 are child element names, and 9
     * and 10 are the b and i attribute names. Reordering it shifts every case label in readXml,
     * readAttributes, writeXml, createColor and createThemeableFont.
     */
    private static final NameTable ELEMENT_NAMES = new NameTable("font",
                                                                 "fontRef",
                                                                 "scrgbClr",
                                                                 "srgbClr",
                                                                 "hslClr",
                                                                 "sysClr",
                                                                 "schemeClr",
                                                                 "prstClr",
                                                                 "extLst",
                                                                 "b",
                                                                 "i");

    @Override
    protected void readXml(XmlReader reader) {
        String startName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // After skip() the reader already stands on the following node, so the loop reuses that
        // node instead of reading past it.
        boolean processed = false;
        // Node type 1 is a start element, 15 the end element that closes this one.
        while ((processed && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), startName)))
        {
            processed = false;
            if (reader.getNodeType() == 1) {
                switch (ELEMENT_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        // A repeated font or fontRef child overwrites the earlier one, and the
                        // same holds for the colors below; unlike createThemeableFont and
                        // createColor, reading never throws on a second choice.
                        fontChoice = new ElementWrapper("font", new FontCollectionElementData(reader));
                        break;
                    case 1:
                        fontChoice = new ElementWrapper("fontRef", new ColorReferenceElementData(reader));
                        break;
                    case 2:
                        colorChoice = new ElementWrapper("scrgbClr", new ScRgbColor(reader));
                        break;
                    case 3:
                        colorChoice = new ElementWrapper("srgbClr", new ColorTransformList(reader));
                        break;
                    case 4:
                        colorChoice = new ElementWrapper("hslClr", new HslColorElement2(reader));
                        break;
                    case 5:
                        colorChoice = new ElementWrapper("sysClr", new SystemColorElement(reader));
                        break;
                    case 6:
                        colorChoice = new ElementWrapper("schemeClr", new ColorTransformList2(reader));
                        break;
                    case 7:
                        colorChoice = new ElementWrapper("prstClr", new PresetColor(reader));
                        break;
                    case 8:
                        extList = new ExtListElement(reader);
                        break;
                    // Unknown children land here, and so do children named b or i, because indices
                    // 9 and 10 have no case in this switch.
                    default:
                        reader.skip();
                        processed = true;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean processed = true;
            // Only indices 9 and 10 count as attributes, so an attribute that shares a child's
            // name, such as font, is ignored.
            switch (ELEMENT_NAMES.indexOf(reader.getName())) {
                case 9:
                    bold = TriState.parseValue(reader.getValue());
                    break;
                case 10:
                    italic = TriState.parseValue(reader.getValue());
                    break;
                default:
                    processed = false;
            }
            if (!processed) {
                // Retry with the namespace-resolved attribute name.
                switch (ELEMENT_NAMES.indexOf(resolveQualifiedName(reader))) {
                    case 9:
                        bold = TriState.parseValue(reader.getValue());
                        break;
                    case 10:
                        italic = TriState.parseValue(reader.getValue());
                        break;
                    default:
                }
            }
        }
        // Moves back from the attribute list to the element, so readXml can test isEmptyElement
        // and read the children.
        reader.moveToElement();
    }

    public TableStyleTextStyle(XmlReader reader) {
        readFrom(reader);
    }

    public TableStyleTextStyle() {
        resetState();
    }

    @Override
    protected void initAttributes() {
        bold = DEFAULT_BOLD;
        italic = DEFAULT_ITALIC;
    }

    @Override
    protected void initDelegates() {
        // Each delegate returns a fixed identifier string and forwards to a private method. This
        // lets callers add or set children without reaching the fields directly.
        themeableFontFactory = new ElementWrapper.CreatorDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleTextStyleElementData.AddThemeableFontStylesInternal(System.String)";
            }

            @Override
            public ElementWrapper createPosition(String localName) {
                return createThemeableFont(localName);
            }
        };
        colorFactory = new ElementWrapper.CreatorDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleTextStyleElementData.AddColorInternal(System.String)";
            }

            @Override
            public ElementWrapper createPosition(String localName) {
                return createColor(localName);
            }
        };
        extListFactory = new CameraStateBase.Creator() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleTextStyleElementData.AddExtLstInternal()";
            }

            @Override
            public CameraStateBase create() {
                return createExtList();
            }
        };
        extListSetter = new CameraStateBase.Setter() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleTextStyleElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(CameraStateBase value) {
                setExtList(value);
            }
        };
    }

    @Override
    protected void initRequiredElements() {}

    @Override
    public void writeXml(String namespace, XmlWriter writer, String localName) {
        writer.writeStartElement(namespace, localName, null);
        // Output order is fixed: attributes b and i, then the font, then the color, then extLst.
        if (bold != DEFAULT_BOLD) {
            writer.writeAttributeString("b", TriState.formatValue(bold));
        }
        if (italic != DEFAULT_ITALIC) {
            writer.writeAttributeString("i", TriState.formatValue(italic));
        }
        if (fontChoice != null) {
            // The switch goes by the recorded name rather than the element's class, so a wrapper
            // whose name is not at index 0 or 1 writes nothing.
            switch (ELEMENT_NAMES.indexOf(fontChoice.getName())) {
                case 0:
                    ((FontCollectionElementData) fontChoice.getElement()).writeXml("a", writer, fontChoice.getName());
                    break;
                case 1:
                    ((ColorReferenceElementData) fontChoice.getElement()).writeXml("a", writer, fontChoice.getName());
                    break;
                default:
            }
        }
        if (colorChoice != null) {
            // As with fonts, the recorded name picks the cast; a name outside indices 2 to 7
            // writes no color.
            switch (ELEMENT_NAMES.indexOf(colorChoice.getName())) {
                case 2:
                    ((ScRgbColor) colorChoice.getElement()).writeXml("a", writer, colorChoice.getName());
                    break;
                case 3:
                    ((ColorTransformList) colorChoice.getElement()).writeXml("a", writer, colorChoice.getName());
                    break;
                case 4:
                    ((HslColorElement2) colorChoice.getElement()).writeXml("a", writer, colorChoice.getName());
                    break;
                case 5:
                    ((SystemColorElement) colorChoice.getElement()).writeXml("a", writer, colorChoice.getName());
                    break;
                case 6:
                    ((ColorTransformList2) colorChoice.getElement()).writeXml("a", writer, colorChoice.getName());
                    break;
                case 7:
                    ((PresetColor) colorChoice.getElement()).writeXml("a", writer, colorChoice.getName());
                    break;
                default:
            }
        }
        if (extList != null) {
            extList.writeXml("a", writer, "extLst");
        }
        writer.writeEndElement();
    }

    public final CameraStateBase.Setter getExtListSetter() {
        return extListSetter;
    }

    private CameraStateBase createExtList() {
        if (extList != null) {
            // Guards against replacing an existing extension list. setExtList, reached through
            // extListSetter, replaces it without this check.
            throw new BaseException("Only one <extLst> element can be added.");
        }
        extList = new ExtListElement();
        return extList;
    }

    private void setExtList(CameraStateBase newElem) {
        // The cast throws ClassCastException if the value is not an ExtListElement.
        extList = (ExtListElement) newElem;
    }

    public final ElementWrapper.CreatorDelegate getColorFactory() {
        return colorFactory;
    }

    private ElementWrapper createColor(String localName) {
        if (colorChoice != null) {
            throw new BaseException("Color already is initialized.");
        }
        // Example: createColor("hslClr") finds index 4 and stores an empty HslColorElement2, while
        // createColor("font") finds index 0, which has no case here, and throws Wrong element.
        switch (ELEMENT_NAMES.indexOf(localName)) {
            case 2:
                colorChoice = new ElementWrapper("scrgbClr", new ScRgbColor());
                break;
            case 3:
                colorChoice = new ElementWrapper("srgbClr", new ColorTransformList());
                break;
            case 4:
                colorChoice = new ElementWrapper("hslClr", new HslColorElement2());
                break;
            case 5:
                colorChoice = new ElementWrapper("sysClr", new SystemColorElement());
                break;
            case 6:
                colorChoice = new ElementWrapper("schemeClr", new ColorTransformList2());
                break;
            case 7:
                colorChoice = new ElementWrapper("prstClr", new PresetColor());
                break;
            default:
                throw new BaseException(StringUtils.concat("Wrong element: ", localName));
        }
        // Returns the same wrapper now stored in colorChoice, so the caller fills in the element
        // that this style owns and will write.
        return colorChoice;
    }

    public final ElementWrapper.CreatorDelegate getThemeableFontFactory() {
        return themeableFontFactory;
    }

    private ElementWrapper createThemeableFont(String localName) {
        if (fontChoice != null) {
            throw new BaseException("ThemeableFontStyles already is initialized.");
        }
        // Only indices 0 and 1 are fonts; a color name such as srgbClr reaches default and throws.
        switch (ELEMENT_NAMES.indexOf(localName)) {
            case 0:
                fontChoice = new ElementWrapper("font", new FontCollectionElementData());
                break;
            case 1:
                fontChoice = new ElementWrapper("fontRef", new ColorReferenceElementData());
                break;
            default:
                throw new BaseException(StringUtils.concat("Wrong element: ", localName));
        }
        return fontChoice;
    }

    public final int getBold() {
        return bold;
    }

    public final void setBold(int value) {
        bold = value;
    }

    public final int getItalic() {
        return italic;
    }

    public final void setItalic(int value) {
        italic = value;
    }

    public final ElementWrapper getFontChoice() {
        return fontChoice;
    }

    public final ElementWrapper getColorChoice() {
        return colorChoice;
    }

    public final CameraStateBase getExtList() {
        return extList;
    }

    public abstract static class Handler extends Delegate {
    }

    /**
     * Abstract delegate whose create method returns a TableStyleTextStyle, for code that supplies
     * styles on demand.
     */
    public abstract static class Creator extends Delegate {

        public abstract TableStyleTextStyle create();
    }
}
