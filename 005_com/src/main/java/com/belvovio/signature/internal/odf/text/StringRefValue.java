/*
 * Holds a single choice between a strRef child, parsed into a StrRef, and a v child holding plain
 * text, and writes whichever one is set. readXml walks the children and stores each recognized one
 * in element, so with both present the later one wins. Other code can create the choice through
 * the delegate from getElementFactory, which calls initElement and refuses to run once element is
 * set.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.presentation.serialization.lookup.NameTable;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlWriter;

public class StringRefValue extends ElementBase {
    /**
     * The chosen child: its name is "strRef" with a StrRef value or "v" with a String value; null
     * means neither.
     */
    private NamedChoice element;
    /**
     * Created in initDelegates; its createPosition forwards to initElement.
     */
    private NamedChoice.CreatorDelegate elementFactory;
    /**
     * Child element names: "strRef" at index 0, "v" at index 1.
     */
    private static final NameTable attrLookup = new NameTable("strRef", "v");

    @Override
    protected void readXml(XmlReader reader) {
        String startName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // node type 15 is an end element, 1 a start element;
        // after skip() the reader already stands on the next node
        boolean reading = false;
        // Right after skip(), while input remains, the node skip() landed on is tested before
        // read() is called again.
        while (reading && !reader.isEof() || reader.read()) {
            reading = false;
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), startName))
                return;
            else if (reader.getNodeType() == 1) {
                switch (attrLookup.indexOf(reader.getLocalName())) {
                    case 0:
                        // StrRef reads its own subtree from the current reader position.
                        element = new NamedChoice("strRef", new StrRef(reader));
                        break;

                    case 1:
                        // An empty v gives the empty string.
                        if (reader.isEmptyElement())
                            element = new NamedChoice("v", "");
                        else {
                            // Moves onto the content of v, whose value becomes the text.
                            reader.read();
                            element = new NamedChoice("v", reader.getValue());
                        }
                        break;

                    default:
                        reader.skip();
                        reading = true;
                        break;
                }
            }
        }
    }

    /**
     * The element has no attributes to read.
     */
    private void readAttributes(final XmlReader reader) {
    }

    public StringRefValue(final XmlReader reader) {
        readFrom(reader);
    }

    public StringRefValue() {
        resetState();
    }

    @Override
    protected void initAttributes() {
    }

    @Override
    protected void initDelegates() {
        elementFactory = new NamedChoice.CreatorDelegate() {
            @Override
            public String getDelegateId() {

                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerTxElementData.AddTextInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String name) {
                // Each call either creates the choice or throws when one already exists.
                return initElement(name);
            }
        };
    }

    @Override
    protected void initElements() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // With no choice set, only an empty element is written; a name matching neither entry also
        // writes no child.
        if (element != null)
            switch (attrLookup.indexOf(element.getName())) {
                case 0:
                    ((StrRef) element.getValue()).writeXml("c", writer, element.getName());
                    break;

                case 1:
                    writeText("c", writer, "v", (String) element.getValue(), false);
                    break;
            }
        writer.writeEndElement();
    }

    public final NamedChoice.CreatorDelegate getElementFactory() {
        return elementFactory;
    }

    private NamedChoice initElement(String name) {
        // Only one choice may be created; a second call throws instead of replacing the first.
        if (element != null)
            throw new BaseException("Text already is initialized.");

        // Example: "v" sets an empty text choice; "strRef" sets a new StrRef; any other name
        // throws with that name in the message.
        switch (attrLookup.indexOf(name)) {
            case 0:
                element = new NamedChoice("strRef", new StrRef());
                break;

            case 1:
                element = new NamedChoice("v", StringUtils.Empty);
                break;

            default:
                throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
        }
        return element;
    }

    public final NamedChoice getElement() {
        return element;
    }

    /**
     * Unlike initElement, this replaces any existing choice without a check.
     */
    public final void setElement(NamedChoice value) {
        element = value;
    }

    /**
     * Abstract hook whose createElement supplies a new StringRefValue.
     */
    abstract static public class Factory extends Delegate {
        public abstract StringRefValue createElement();
    }

    abstract static public class Builder extends Delegate {
    }
}
