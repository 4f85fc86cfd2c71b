/*
 * Keeps the one color child of a solid fill as a NamedChoice, which pairs the element name with
 * the parsed color object. Reading maps the child's local name through colorElementNames to one of
 * six classes and builds it from the reader. Writing uses the stored name to pick the cast and
 * writes the child with prefix "a" under that same name. The colorDelegate exposes createColor,
 * which builds an empty color by name but only while no color is stored.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class SolidColorFillProperties extends ElementBase {
    /**
     * Null until a color child is read or created. Its name must be one of the colorElementNames
     * entries for writeXml to emit the child.
     */
    private NamedChoice colorChoice;
    private NamedChoice.CreatorDelegate colorDelegate;

    @Override
    protected void readXml(XmlReader reader) {
        String elementName = reader.getLocalName();
        parseAttributes(reader);
        if (!reader.isEmptyElement()) {
            // node type 1 is an element start, 15 an element end
            for (boolean skipNextRead = false; (skipNextRead && !reader.isEof() || reader.read()) && !(reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), elementName)); ) {
                skipNextRead = false;
                if (reader.getNodeType() == 1) {
                    // The case numbers follow the order of colorElementNames, so reordering that
                    // array changes the mapping in all three switches of this class. When the
                    // input holds several color children, the last one read replaces the earlier
                    // ones.
                    switch (colorElementNames.indexOf(reader.getLocalName())) {
                        case 0:
                            // Each constructor reads its child from the reader. skipNextRead stays
                            // false, so the loop calls read() before its next test.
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
                        default:
                            // Unknown children are skipped. skip already moves the reader past the
                            // child, so the next read() is suppressed.
                            reader.skip();
                            skipNextRead = true;
                            continue;
                    }
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
    }

    public SolidColorFillProperties(XmlReader reader) {
        readFrom(reader);
    }

    public SolidColorFillProperties() {
        resetState();
    }

    @Override
    protected void initAttributeDefaults() {
    }

    @Override
    protected void initDelegates() {
        // The delegate forwards creation requests to createColor, and getDelegateId returns a
        // fixed identifier string.
        colorDelegate = new NamedChoice.CreatorDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_SolidColorFillPropertiesElementData.AddColorInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String name) {
                return createColor(name);
            }
        };
    }

    @Override
    protected void initChildElements() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String xmlns) {
        writer.writeStartElement(prefix, xmlns, null);
        // With no color only the empty wrapper element is written. A stored name outside the table
        // matches no case, so it is written the same way.
        if (colorChoice != null)
            switch (colorElementNames.indexOf(colorChoice.getName())) {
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
        writer.writeEndElement();
    }

    public final NamedChoice.CreatorDelegate getColorDelegate() {
        return colorDelegate;
    }

    /**
     * The guard stops a fill from getting a second color, so any call after a color has been read
     * or created throws. For example, createColor("hslClr") on an empty fill stores a new
     * HslColorElement2 under "hslClr" and returns it, while createColor("rgb") throws "Wrong
     * element: rgb".
     */
    private NamedChoice createColor(String name) {
        if (colorChoice != null)
            throw new BaseException("Color already is initialized.");
        switch (colorElementNames.indexOf(name)) {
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
            default:
                throw new BaseException(StringUtils.concat("Wrong element: ", name));
        }
        return colorChoice;
    }

    public final NamedChoice getColor() {
        return colorChoice;
    }

    /**
     * Positions 0 to 5 are the case labels used by readXml, writeXml and createColor.
     */
    private static final NameTable colorElementNames = new NameTable(new String[]{"scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr"});


    public static abstract class ColorSetterBase extends Delegate {
    }


    public static abstract class ColorGetterBase extends Delegate {
    }
}
