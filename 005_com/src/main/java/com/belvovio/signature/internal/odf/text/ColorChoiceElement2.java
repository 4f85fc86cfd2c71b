/*
 * Holds at most one color child, chosen by element name from the six names in NAMES. A color can
 * come from three places: readXml builds it from the reader, the creator delegate builds an empty
 * one through addColor, and writeXml writes the stored choice back out under prefix "a" with its
 * stored name. All three map a name to a concrete class through the same NAMES index, so each
 * switch must keep the same case order.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;
import com.belvovio.signature.internal.odf.util.NameTable;

/**
 * Element holding a single optional color choice
 * (scrgbClr, srgbClr, hslClr, sysClr, schemeClr or prstClr).
 */
public class ColorChoiceElement2 extends ElementBase {
    /**
     * Initializes a new instance of the {@code ColorChoiceElement2} class from XML.
     *
     * @param xmlReader the reader positioned on the element
     */
    public ColorChoiceElement2(XmlReader xmlReader) {
        this.readFrom(xmlReader);
    }

    /**
     * Initializes a new instance of the {@code ColorChoiceElement2} class.
     */
    public ColorChoiceElement2() {
        this.resetState();
    }

    /**
     * Sets the members to a default state.
     */
    @Override
    protected void initDefaults() {
    }

    /**
     * Creates the delegate that adds the color element.
     */
    @Override
    protected void initDelegates() {
        // Lets callers create the color by element name; createPosition forwards to addColor, and
        // the caller then fills in the returned choice.
        colorAdder = new NamedChoice.CreatorDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_AlphaInverseEffectElementData.AddColorInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String elementName) {
                return addColor(elementName);
            }
        };
    }

    @Override
    protected void initRequiredFields() {
    }

    private NamedChoice addColor(String elementName) {
        // This path allows only one color, so a second call throws. readXml does not make this
        // check.
        if (color != null) {
            throw new BaseException("Color already is initialized.");
        }
        // The NAMES index picks the class. For example, "hslClr" has index 2 and gives an
        // HslColorElement2. A name not in the table reaches default and throws with that name.
        switch (NAMES.indexOf(elementName)) {
            case 0:

                color = new NamedChoice("scrgbClr", new ScRgbColor());
                break;
            case 1:

                color = new NamedChoice("srgbClr", new ColorTransformList());
                break;
            case 2:

                color = new NamedChoice("hslClr", new HslColorElement2());
                break;
            case 3:

                color = new NamedChoice("sysClr", new SystemColorElement());
                break;
            case 4:

                color = new NamedChoice("schemeClr", new ColorTransformList2());
                break;
            case 5:

                color = new NamedChoice("prstClr", new PresetColor());
                break;
            default:
                throw new BaseException(StringUtils.concatAll("Wrong element: ", elementName));
        }
        // Returns the same instance now held in the field, so changes made by the caller show up
        // in later writes.
        return color;
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String tagName) {
        writer.writeStartElement(prefix, tagName, null);
        // With no color set, an empty start/end element pair is written.
        if (color != null) {
            // The cast in each case relies on addColor and readXml having paired this name with
            // the same class. A name outside NAMES matches no case, and nothing is written for it.
            switch (NAMES.indexOf(color.getName())) {
                case 0:

                    ((ScRgbColor) color.getValue()).writeXml("a", writer, color.getName());
                    break;
                case 1:

                    ((ColorTransformList) color.getValue()).writeXml("a", writer, color.getName());
                    break;
                case 2:

                    ((HslColorElement2) color.getValue()).writeXml("a", writer, color.getName());
                    break;
                case 3:

                    ((SystemColorElement) color.getValue()).writeXml("a", writer, color.getName());
                    break;
                case 4:

                    ((ColorTransformList2) color.getValue()).writeXml("a", writer, color.getName());
                    break;
                case 5:

                    ((PresetColor) color.getValue()).writeXml("a", writer, color.getName());
                    break;
            }
        }
        writer.writeEndElement();
    }

    /**
     * Reads a element object from XML.
     */
    @Override
    protected void readXml(XmlReader xmlReader) {
        String tagName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        // A self-closing element has no children, so the method returns right after reading
        // attributes.
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // Set after skip(): the reader already stands on the next node, so no read() is needed.
        boolean isAssigned = false;
        {
            XmlReader flattenReader = xmlReader;
            // Walks the child nodes until the end tag whose local name equals tagName, or until
            // read() returns false. After skip() the reader already stands on the next node, so
            // that pass tests isEof() instead of calling read().
            while (true) {
                boolean wasSkipped = isAssigned;
                isAssigned = true;
                if ((wasSkipped && !flattenReader.isEof()) || flattenReader.read()) {
                    if (flattenReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(flattenReader.getLocalName(), tagName)) {
                        isAssigned = false;
                        switch (flattenReader.getNodeType()) {
                            // Only element nodes (type 1) are handled; text, whitespace and
                            // comments fall through and are read past.
                            case 1:

                                switch (NAMES.indexOf(flattenReader.getLocalName())) {
                                    case 0:

                                        // Each recognized child replaces any color read before it,
                                        // so with several color children the last one wins.
                                        color = new NamedChoice("scrgbClr", new ScRgbColor(flattenReader));
                                        break;
                                    case 1:

                                        color = new NamedChoice("srgbClr", new ColorTransformList(flattenReader));
                                        break;
                                    case 2:

                                        color = new NamedChoice("hslClr", new HslColorElement2(flattenReader));
                                        break;
                                    case 3:

                                        color = new NamedChoice("sysClr", new SystemColorElement(flattenReader));
                                        break;
                                    case 4:

                                        color = new NamedChoice("schemeClr", new ColorTransformList2(flattenReader));
                                        break;
                                    case 5:

                                        color = new NamedChoice("prstClr", new PresetColor(flattenReader));
                                        break;
                                    default:
                                        // An unknown child is skipped together with its subtree.
                                        // isAssigned is set to true so the next pass does not call
                                        // read() again.
                                        flattenReader.skip();
                                        isAssigned = true;
                                        break;
                                }
                                break;
                        }
                    } else {
                        break;
                    }
                } else {
                    break;
                }
            }
        }
    }

    /**
     * This element has no attributes to read.
     *
     * @param xmlReader the reader positioned on the element
     */
    private void readAttributes(XmlReader xmlReader) {
    }

    /**
     * The position of each name here is the index that every switch in this class uses, so
     * reordering the names changes which class a name maps to.
     */
    private static final NameTable NAMES = new NameTable("scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr");
    /**
     * Stays null until a color child is read or addColor runs.
     */
    private NamedChoice color;
    /**
     * Gets the chosen color element, or {@code null} if none is set.
     *
     * @return The color choice.
     */
    public final NamedChoice getColor() {
        return color;
    }

    /**
     * Assigned in initDelegates; the getter returns this same delegate instance.
     */
    private NamedChoice.CreatorDelegate colorAdder;
    public final NamedChoice.CreatorDelegate getColorAdder() {
        return colorAdder;
    }
}
