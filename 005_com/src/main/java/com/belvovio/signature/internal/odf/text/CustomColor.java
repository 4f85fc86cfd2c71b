/*
 * Represents an element with an optional name attribute and at most one color child, chosen from
 * six element kinds. The color is held as a NamedChoice that pairs the child's tag name with its
 * parsed object. That stored tag name is looked up in the ATTRIBUTES table when writing, so it
 * decides which concrete type the value is cast to. readXml fills the color from XML, while
 * addColor builds an empty one for a caller and is reached through the delegate made in
 * createDelegates.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class CustomColor extends ElementBase {
    private String name;
    /**
     * Null until a color child is read or added; when this class sets it, its name is one of the
     * first six table entries.
     */
    private NamedChoice color;
    private NamedChoice.CreatorDelegate colorFactory;
    /**
     * Slots 0 to 5 are the color child elements, each mapped by position to its type, and slot 6
     * is the only attribute. For example, hslClr has index 2 and is parsed as HslColorElement2.
     */
    private static final NameTable ATTRIBUTES = new NameTable("scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr", "name");

    /**
     * Only the name attribute is read, matched first as written and then through
     * resolveQualifiedName. Other attributes are ignored, including any named like a color in
     * slots 0 to 5. The reader is moved back to the element at the end.
     */
    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            boolean handled = true;
            switch (ATTRIBUTES.indexOf(xmlReader.getName())) {
                case 6:
                    this.name = xmlReader.getValue();
                    break;
                default:
                    handled = false;
            }
            if (handled) {
                continue;
            }
            // Fall back to the namespace-resolved attribute name
            switch (ATTRIBUTES.indexOf(this.resolveQualifiedName(xmlReader))) {
                case 6:
                    this.name = xmlReader.getValue();
            }
        }

        xmlReader.moveToElement();
    }
    @Override
    protected void readXml(XmlReader xmlReader) {
        String elementName = xmlReader.getLocalName();
        this.readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        boolean isEnd = false;
        // After a skip the reader already stands on the next node, so no read is needed
        while ((isEnd && !xmlReader.isEof() || xmlReader.read())
                && (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getLocalName(), elementName))) {
            isEnd = false;
            if (xmlReader.getNodeType() != 1) {
                continue;
            }
            // Each recognised child is parsed by its type's constructor. A later color child
            // overwrites an earlier one, without the check that addColor makes.
            switch (ATTRIBUTES.indexOf(xmlReader.getLocalName())) {
                case 0:
                    this.color = new NamedChoice("scrgbClr", new ScRgbColor(xmlReader));
                    break;
                case 1:
                    this.color = new NamedChoice("srgbClr", new ColorTransformList(xmlReader));
                    break;
                case 2:
                    this.color = new NamedChoice("hslClr", new HslColorElement2(xmlReader));
                    break;
                case 3:
                    this.color = new NamedChoice("sysClr", new SystemColorElement(xmlReader));
                    break;
                case 4:
                    this.color = new NamedChoice("schemeClr", new ColorTransformList2(xmlReader));
                    break;
                case 5:
                    this.color = new NamedChoice("prstClr", new PresetColor(xmlReader));
                    break;
                default:
                    // Unrecognised children are skipped whole, including a child element named
                    // name.
                    xmlReader.skip();
                    isEnd = true;
            }
        }
    }

    public CustomColor(XmlReader source) {
        this.readFrom(source);
    }

    public CustomColor() {
        this.resetState();
    }

    /**
     * An empty name stands for no name attribute; color is left as it is.
     */
    @Override
    protected void setDefaults() {
        this.name = "";
    }

    @Override
    protected void createDelegates() {
        this.colorFactory = new NamedChoice.CreatorDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CustomColorElementData.AddColorInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String elementName) {
                return CustomColor.this.addColor(elementName);
            }

        };
    }

    @Override
    protected void completeInit() {
    }

    @Override
    public void writeXml(String namespace, XmlWriter xmlWriter, String name) {
        xmlWriter.writeStartElement(namespace, name, null);
        // An empty string counts as absent, so an element read with name="" is written back
        // without that attribute.
        if (!"".equals(this.name)) {
            xmlWriter.writeAttributeString("name", this.name);
        }
        if (this.color != null) {
            // The stored choice name selects the cast, so it must match the object that readXml or
            // addColor put in. A choice whose name lies outside slots 0 to 5 writes no child.
            switch (ATTRIBUTES.indexOf(this.color.getName())) {
                case 0:
                    ((ScRgbColor) this.color.getValue()).writeXml("a", xmlWriter, this.color.getName());
                    break;
                case 1:
                    ((ColorTransformList) this.color.getValue()).writeXml("a", xmlWriter, this.color.getName());
                    break;
                case 2:
                    ((HslColorElement2) this.color.getValue()).writeXml("a", xmlWriter, this.color.getName());
                    break;
                case 3:
                    ((SystemColorElement) this.color.getValue()).writeXml("a", xmlWriter, this.color.getName());
                    break;
                case 4:
                    ((ColorTransformList2) this.color.getValue()).writeXml("a", xmlWriter, this.color.getName());
                    break;
                case 5:
                    ((PresetColor) this.color.getValue()).writeXml("a", xmlWriter, this.color.getName());
            }
        }
        xmlWriter.writeEndElement();
    }
    /**
     * Creates an empty color object of the kind named by the argument, stores it, and returns the
     * choice for the caller to fill. It throws BaseException if a color is already set. It also
     * throws for a name outside slots 0 to 5, such as "name", with a message ending in that name.
     * For example, addColor("sysClr") finds index 3 and stores a new SystemColorElement.
     */
    private NamedChoice addColor(String name) {

        if (this.color != null) {
            throw new BaseException("Color already is initialized.");
        }
        switch (ATTRIBUTES.indexOf(name)) {
            case 0:
                this.color = new NamedChoice("scrgbClr", new ScRgbColor());
                break;
            case 1:
                this.color = new NamedChoice("srgbClr", new ColorTransformList());
                break;
            case 2:
                this.color = new NamedChoice("hslClr", new HslColorElement2());
                break;
            case 3:
                this.color = new NamedChoice("sysClr", new SystemColorElement());
                break;
            case 4:
                this.color = new NamedChoice("schemeClr", new ColorTransformList2());
                break;
            case 5:
                this.color = new NamedChoice("prstClr", new PresetColor());
                break;
            default:
                throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
        }
        return this.color;
    }
    /**
     * Abstract delegate types that add no members to Delegate; CustomColorList builds its delegate
     * fields from them.
     */
    public static abstract class ColorAppender extends Delegate {
    }

    public static abstract class ColorFactory extends Delegate {
    }
}
