/*
 * Holds at most one fill choice, of one of six kinds keyed by element name, and converts it to and
 * from XML. readXml turns a recognised child element into the matching fill-properties object,
 * wrapped together with its name. createFillChoice is reached through the factory built in
 * initDelegates; it builds an empty fill of the named kind for code that fills it in later.
 * writeXml maps the stored name back to its index to choose which type to cast the wrapped value
 * to, so wrapper names must match fillNames exactly.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class FillPropertiesElement extends ShapeElementBase {

    /**
     * Null until a fill is read or created. It holds the element name and the fill object.
     */
    private ElementWrapper fillChoice;

    /** Factory for the fill choice */
    private ElementWrapper.ElementFactory fillChoiceFactory;

    /**
     * The order is significant, because readXml, writeXml and createFillChoice all switch on these
     * positions. For example, "gradFill" is index 2 and maps to GradientFillProperties in all
     * three.
     */
    private final static NameTable fillNames = new NameTable(
            "noFill",
            "solidFill",
            "gradFill",
            "blipFill",
            "pattFill",
            "grpFill"
    );

    /**
     Reads data from XmlReader
     Represents: text underline fill group wrapper
     */
    @Override
    protected void readXml(XmlReader reader) {
        // Kept so the loop can stop at this element's own closing tag.
        String qName = reader.getName();

        // reading attributes
        readAttributes(reader);

        // A self-closing wrapper has no children, so fillChoice keeps whatever value it had.
        if (reader.isEmptyElement()) {
            return;
        }

        // reading elements
        boolean needReadElement = false;
        // After skip() the reader is already on the next node, so needReadElement makes the loop
        // inspect it rather than call read() again.
        while ((needReadElement && !reader.isEof()) || reader.read()) {
            needReadElement = false;
            switch (reader.getNodeType()) {
                // start of a child element
                case 1:
                    // Each recognised child replaces fillChoice, so when several fill children
                    // appear only the last is kept. This path never throws for an existing choice,
                    // unlike createFillChoice.
                    switch (fillNames.indexOf(reader.getName())) {
                        case 0:
                            fillChoice = new ElementWrapper("noFill", new EmptyEffect(reader));
                            break;
                        case 1:
                            fillChoice = new ElementWrapper("solidFill", new SolidColorFillProperties(reader));
                            break;
                        case 2:
                            fillChoice = new ElementWrapper("gradFill", new GradientFillProperties(reader));
                            break;
                        case 3:
                            fillChoice = new ElementWrapper("blipFill", new BlipFillProperties(reader));
                            break;
                        case 4:
                            fillChoice = new ElementWrapper("pattFill", new PatternFill2(reader));
                            break;
                        case 5:
                            fillChoice = new ElementWrapper("grpFill", new UnknownContentC(reader));
                            break;
                        default:
                            // Unknown children are skipped whole, contents included.
                            reader.skip();
                            needReadElement = true;
                            break;
                    }
                    break;
                // end of an element
                case 15:
                    // Node type 15 is an element end; only this element's own end tag stops
                    // reading.
                    if (StringUtils.areEqual(reader.getName(),qName))
                        return;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     reads attributes
     */
    private void readAttributes(XmlReader reader) {
    }

    /**
     Initializing constructor
     */
    public FillPropertiesElement(XmlReader reader) {
        super();
        readFrom(reader);
    }

    /**
     Creating constructor
     */
    public FillPropertiesElement() {
        super();
        resetState();
    }

    /** Sets the default field values */
    @Override
    protected void initFields() {
    }

    /** Creates the delegates */
    @Override
    protected void initDelegates() {
        // setting factory
        this.fillChoiceFactory = createFillChoiceInternRaw();
    }

    /** Sets the references */
    @Override
    protected void initReferences() {
    }

    /**
     Writes data in XML format
     */
    @Override
    public void writeXml(String namespacePrefix, XmlWriter writer, String elementName) {
        // With no fill choice, only an empty start and end pair is written.
        writer.writeStartElement(namespacePrefix, elementName, null);

        if (fillChoice != null) {
            // Example: a wrapper named "pattFill" gives index 4, so its value is cast to
            // PatternFill2. An index outside 0 to 5 matches no case, and nothing is written
            // between the tags.
            switch (fillNames.indexOf(fillChoice.getName()))
            {
                // Every child is written with the fixed prefix "a", and the wrapper's name is used
                // as the element name.
                case 0:
                {
                    ((EmptyEffect) fillChoice.getValue()).writeXml("a", writer,
                            fillChoice.getName());
                }
                break;
                case 1:
                {
                    ((SolidColorFillProperties) fillChoice.getValue()).writeXml("a", writer,
                            fillChoice.getName());
                }
                break;
                case 2:
                {
                    ((GradientFillProperties) fillChoice.getValue()).writeXml("a", writer,
                            fillChoice.getName());
                }
                break;
                case 3:
                {
                    ((BlipFillProperties) fillChoice.getValue()).writeXml("a", writer,
                            fillChoice.getName());
                }
                break;
                case 4:
                {
                    ((PatternFill2) fillChoice.getValue()).writeXml("a", writer,
                            fillChoice.getName());
                }
                break;
                case 5:
                {
                    ((UnknownContentC) fillChoice.getValue()).writeXml("a", writer,
                            fillChoice.getName());
                }
                break;
            }
        }

        writer.writeEndElement();
    }

    /**
     * This is null until initDelegates has run, since that is the only place the field is set.
     */
    public final ElementWrapper.ElementFactory getFillChoiceFactory() {
        return this.fillChoiceFactory;
    }

    /**
     Internal support callback functions for creation
     */
    private ElementWrapper.ElementFactory createFillChoiceInternRaw() {
        // The anonymous factory forwards createPosition to this instance's createFillChoice, so a
        // fill it creates becomes this element's fillChoice. getDelegateId returns a fixed
        // identifier string.
        return new ElementWrapper.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextUnderlineFillGroupWrapperElementData.AddFillPropertiesInternal(System.String)";
            }

            @Override
            public ElementWrapper createPosition(String name) {
                return FillPropertiesElement.this.createFillChoice(name);
            }
        };
    }

    /**
     * Creates an empty fill of the named kind, stores it as the single fill choice and returns its
     * wrapper. It throws BaseException if a choice already exists, whether it was read or created
     * earlier, or if the name is not one of the six in fillNames. In both failure cases fillChoice
     * is left as it was.
     */
    private ElementWrapper createFillChoice(String name) {
        if (this.fillChoice != null) {
            throw new BaseException("FillProperties already is initialized.");
        }

        switch(fillNames.indexOf(name))
        {
            case 0:
            {
                this.fillChoice = new ElementWrapper("noFill", new EmptyEffect());
            }
            break;
            case 1:
            {
                this.fillChoice = new ElementWrapper("solidFill", new SolidColorFillProperties());
            }
            break;
            case 2:
            {
                this.fillChoice = new ElementWrapper("gradFill", new GradientFillProperties());
            }
            break;
            case 3:
            {
                this.fillChoice = new ElementWrapper("blipFill", new BlipFillProperties());
            }
            break;
            case 4:
            {
                this.fillChoice = new ElementWrapper("pattFill", new PatternFill2());
            }
            break;
            case 5:
            {
                this.fillChoice = new ElementWrapper("grpFill", new UnknownContentC());
            }
            break;
            default:
            {
                throw new BaseException(StringUtils.join("Wrong element: ", name));
            }
        }

        // Returns the same wrapper object that fillChoice now holds.
        return this.fillChoice;
    }

    /**
     * Null when no fill was read or created.
     */
    public final ElementWrapper getFillChoice() {
        return fillChoice;
    }
}
