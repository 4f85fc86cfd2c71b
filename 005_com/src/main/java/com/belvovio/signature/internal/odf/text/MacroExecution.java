/*
 * Holds one XML element with an optional "text:name" attribute and a mixed, ordered list of
 * children: "event-listeners" elements, each parsed into an EventListenersParser, and text runs
 * kept as strings. readXml fills textName and the children list from an XmlReader, wrapping each
 * child in a NamedChoice tagged "event-listeners" or "_TEXT". writeXml walks the same list to
 * write the element back in the same order. createChange, reached through the factory delegate,
 * appends an empty child of a given tag.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.api.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.api.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;
import java.util.Iterator;

public class MacroExecution extends ElementBase {
    /**
     * Stays null unless the "text:name" attribute is read; writeXml omits the attribute while it
     * is null.
     */
    private String textName;
    /**
     * Children in document order; each entry's tag picks how writeXml emits its value.
     */
    private GenericList<NamedChoice> children;
    private NamedChoice.CreatorDelegate factory;
    /**
     * Indexes 0 and 2 are child tags and index 1 is the attribute name; every switch in this class
     * relies on that order.
     */
    private static final NameTable elementNames = new NameTable("event-listeners", "text:name", "_TEXT");

    @Override
    protected void readXml(XmlReader reader) {
        // Kept so the loop can stop at the end node with the same local name.
        String rootElement = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no content, so reading on would consume nodes that follow it.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean end = false;
        // after a skip the reader already stands on the next node
        while (end && !reader.isEof() || reader.read()) {
            end = false;
            // Node type 15 carrying the root's local name ends the element, and the loop exits
            // without another read.
            if (reader.getNodeType() == 15) {
                if (StringUtils.equalsNullSafe(reader.getLocalName(), rootElement)) {
                    break;
                }
            }

            if (reader.getNodeType() == 1) {
                // Children are matched by local name, so their prefix is ignored; only
                // "event-listeners" is parsed, and any other child is dropped with its subtree and
                // never reaches writeXml.
                switch (elementNames.indexOf(reader.getLocalName())) {
                    case 0: {
                        EventListenersParser elementData = new EventListenersParser(reader);
                        children.addItem(new NamedChoice("event-listeners", elementData));
                        continue;
                    }
                    default:
                        reader.skip();
                        end = true;
                        continue;
                }
            }
            // Node types 3, 13 and 14 each become a "_TEXT" entry holding the node's value, so
            // text keeps its place between event-listeners children.
            if (reader.getNodeType() == 3 || reader.getNodeType() == 13 || reader.getNodeType() == 14) {
                String elementData = reader.getValue();
                children.addItem(new NamedChoice("_TEXT", elementData));
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations with prefix xmlns are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean knownAttribute = true;
            // The full attribute name is tried first; only on a miss is the name from
            // resolveQualifiedName looked up, and names matching neither are ignored.
            switch (elementNames.indexOf(reader.getName())) {
                case 1:
                    textName = reader.getValue();
                    break;
                default:
                    knownAttribute = false;
                    break;
            }
            if (!knownAttribute) {
                switch (elementNames.indexOf(resolveQualifiedName(reader))) {
                    case 1:
                        textName = reader.getValue();
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element node, which readXml's
        // isEmptyElement check and read loop start from.
        reader.moveToElement();
    }

    public MacroExecution(XmlReader reader) {
        readFrom(reader);
    }


    public MacroExecution() {
        resetState();
    }


    @Override
    protected void initialize() {
        // children is created only here; readXml, writeXml and createChange all use it, so this
        // must run before any of them.
        children = new GenericList<NamedChoice>();
    }

    @Override
    protected void onInitialize() {
        // factory forwards each createPosition call to createChange, so every call appends to this
        // object's children.
        factory = new NamedChoice.CreatorDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ExecuteMacroElementData.AddMixedContentElementInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String name) {
                return createChange(name);
            }
        };
    }


    @Override
    protected void beforeWrite() {
    }


    @Override
    public void writeXml(String metaNodeName, XmlWriter writer, String metaNodeLocalName) {
        writer.writeStartElement(metaNodeName, metaNodeLocalName, null);

        if (textName != null) {
            writer.writeAttributeString("text:name", textName);
        }
        {
            Iterator enumerator = children.getEnumerator();
            try {
                while (enumerator.hasNext()) {
                    NamedChoice element = (NamedChoice) enumerator.next();

                    // Event listeners write themselves with prefix "office" and their tag as local
                    // name; "_TEXT" values go out as text, and entries with any other tag are
                    // passed over.
                    switch (elementNames.indexOf(element.getName())) {
                        case 0:
                            ((EventListenersParser) element.getValue()).writeXml("office", writer, element.getName());
                            break;
                        case 2:
                            writer.writeString((String) element.getValue());
                            break;
                    }
                }
            } finally {
                // The enumerator is disposed in finally only when it implements Disposable, so it
                // is released even if writing a child throws.
                if (TypeHelper.isInstanceOf(enumerator, Disposable.class)) {
                    ((Disposable) enumerator).dispose();
                }
            }
        }

        writer.writeEndElement();
    }

    /**
     * Appends a new empty child for the tag and returns it; "text:name" is not a child tag and,
     * like any unknown name, throws BaseException without adding anything.
     */
    private NamedChoice createChange(String name) {
        NamedChoice change = null;
        switch (elementNames.indexOf(name)) {
            case 0:
                change = new NamedChoice("event-listeners", new EventListenersParser());
                break;
            case 2:
                change = new NamedChoice("_TEXT", StringUtils.EMPTY);
                break;
            default:
                throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
        }
        children.addItem(change);
        return change;
    }
}
