/*
 * Holds one colour choice, stored as a NamedChoice that pairs an element name with its object:
 * scrgbClr, srgbClr, hslClr, sysClr, schemeClr or prstClr. readXml builds the object for each
 * recognised child it meets, keeping the last one. addColor, reached through the colour adder
 * delegate, builds an empty object by name but refuses once a colour is set. writeXml picks the
 * class from the stored name's index in choiceNames, casts the value and writes it under that name
 * with prefix a.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.vendor.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.vendor.office.presentation.ms.System.StringExtensions;
import com.belvovio.signature.internal.vendor.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.vendor.office.presentation.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.vendor.office.presentation.serialization.utils.NameTable;

// The class represents <color choice> element.
public class ColorChoiceElement extends ShapeElementBase {
    public ColorChoiceElement(XmlReader reader) {
        readFrom(reader);
    }

    public ColorChoiceElement() {
        resetState();
    }

    @Override
    protected void initializeAttributes() {
    }

    @Override
    protected void initializeDelegates() {
        // The adder delegate forwards createPosition(name) to addColor, so code holding only the
        // delegate can choose and create the colour; getDelegateId returns a fixed identifier
        // string.
        _colorAdder = new NamedChoice.CreatorDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorElementData.AddColorInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String name) {
                return ColorChoiceElement.this.addColor(name);
            }
        };
    }

    @Override
    protected void initializeElements() {
    }

    //Color choice
    private NamedChoice _color;
    private NamedChoice.CreatorDelegate _colorAdder;

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // With no colour set, an empty element is written.
        if (_color != null) {
            // The name decides the cast, so each index must pair with the class that readXml and
            // addColor store for it: index 1, srgbClr, holds a ColorTransformList and index 4,
            // schemeClr, a ColorTransformList2. A name matching no case writes nothing inside the
            // element.
            switch (choiceNames.indexOf(_color.getName())) {
                case 0:
                    ((ScRgbColor) _color.getValue()).writeXml("a", writer, _color.getName());
                    break;
                case 1:
                    ((ColorTransformList) _color.getValue()).writeXml("a", writer, _color.getName());
                    break;
                case 2:
                    ((HslColorElement2) _color.getValue()).writeXml("a", writer, _color.getName());
                    break;
                case 3:
                    ((SystemColorElement) _color.getValue()).writeXml("a", writer, _color.getName());
                    break;
                case 4:
                    ((ColorTransformList2) _color.getValue()).writeXml("a", writer, _color.getName());
                    break;
                case 5:
                    ((PresetColor) _color.getValue()).writeXml("a", writer, _color.getName());
                    break;
            }
        }
        writer.writeEndElement();
    }

    @Override
    protected void readXml(XmlReader reader) {
        // Captured before readAttributes, so the end-tag test below matches this element's own
        // name.
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        for (boolean isNextRead = false; isNextRead || reader.readNext(); ) {
            isNextRead = false;
            //If current node is end of current element, break.
            if ((reader.getNodeType() == 15) && (StringExtensions.equals(reader.getName(), elementName))) {
                break;
            }
            //Process only Element nodes.
            if (reader.getNodeType() != 1) {
                continue;
            }

            // Children are looked up by getLocalName, while the end-tag test above uses getName.
            // Each recognised child replaces the previous colour, so when several colour children
            // appear the last one wins.
            switch (choiceNames.indexOf(reader.getLocalName())) {
                case 0:
                    _color = new NamedChoice("scrgbClr", new ScRgbColor(reader));
                    break;
                case 1:
                    _color = new NamedChoice("srgbClr", new ColorTransformList(reader));
                    break;
                case 2:
                    _color = new NamedChoice("hslClr", new HslColorElement2(reader));
                    break;
                case 3:
                    _color = new NamedChoice("sysClr", new SystemColorElement(reader));
                    break;
                case 4:
                    _color = new NamedChoice("schemeClr", new ColorTransformList2(reader));
                    break;
                case 5:
                    _color = new NamedChoice("prstClr", new PresetColor(reader));
                    break;
                default:
                    reader.skipElement();
                    // skipElement has already moved past the skipped subtree, so the next pass
                    // looks at the current node without another readNext.
                    isNextRead = true;
                    break;
            }
        }
    }

    //The element has no attributes, so nothing is read.
    private void readAttributes(XmlReader reader) {
    }

    public final NamedChoice.CreatorDelegate getColorAdder() {
        return _colorAdder;
    }

    /**
     * Builds an empty colour object for the given name, stores it and returns it; for example
     * addColor("sysClr") stores a NamedChoice holding a new SystemColorElement. A call made once a
     * colour exists, from readXml or an earlier call, throws BaseException, and so does an unknown
     * name, which appears in the message.
     */
    private NamedChoice addColor(String name) {
        //Can be only one element
        if (_color != null) {
            throw new BaseException("Color already is initialized.");
        }

        //Create an object of the element
        switch (choiceNames.indexOf(name)) {
            case 0:
                _color = new NamedChoice("scrgbClr", new ScRgbColor());
                break;
            case 1:
                _color = new NamedChoice("srgbClr", new ColorTransformList());
                break;
            case 2:
                _color = new NamedChoice("hslClr", new HslColorElement2());
                break;
            case 3:
                _color = new NamedChoice("sysClr", new SystemColorElement());
                break;
            case 4:
                _color = new NamedChoice("schemeClr", new ColorTransformList2());
                break;
            case 5:
                _color = new NamedChoice("prstClr", new PresetColor());
                break;

            default:
                throw new BaseException(StringExtensions.concat("Wrong element: ", name));
        }

        //Return object of the element
        return _color;
    }

    public final NamedChoice getColor() {
        return _color;
    }

    //NameTable for fast string lookups in element or enum names table.
    private static final NameTable choiceNames = new NameTable("scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr");

    //Delegate that creates the element.
    public abstract static class ColorChoiceProvider extends Delegate {
        /**
         * Subclasses implement this to supply the ColorChoiceElement.
         */
        public abstract ColorChoiceElement create();
    }

    public abstract static class ColorChoiceBase extends Delegate {
    }
}
