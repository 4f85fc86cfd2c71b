/*
 * Holds one chosen child of an XML element: either a "dgm" child parsed as ChildItem or a "chart"
 * child parsed as ScanIterator, wrapped in a NamedChoice under its tag name. readXml walks the
 * children, stores a matching one and skips any other. writeXml writes the wrapper element with
 * the stored child under the "a" prefix. A delegate built in initDelegates lets outside code ask
 * for an empty child by name through createElement, which allows only one child per instance.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class AnimationElementChoice extends ElementBase {
    /**
     * The single chosen child, null until one is read or created. Its name decides which cast
     * writeXml applies, so name and value type must stay paired as they are set here.
     */
    private NamedChoice element;
    private NamedChoice.CreatorDelegate delegateFactory;
    /**
     * Index 0 maps to "dgm" and 1 to "chart". Every switch below branches on these lookup results,
     * and a name outside the table falls to default.
     */
    private static final NameTable ATTR_NAMES = new NameTable("dgm", "chart");

    @Override
    protected void readXml(XmlReader xmlReader) {
        // Kept so the loop can stop at the node of type 15 that carries this same local name.
        String localName = xmlReader.getLocalName();
        this.readAttributes(xmlReader);
        if (!xmlReader.isEmptyElement()) {
            boolean needMoveNext = false;

            // After skip() the reader already stands on the next node, so read() is not called then.
            while ((needMoveNext && !xmlReader.isEof() || xmlReader.read())
                    && (xmlReader.getNodeType() != 15
                    || !StringUtils.equalsNullSafe(xmlReader.getLocalName(), localName))) {
                needMoveNext = false;
                if (xmlReader.getNodeType() == 1) {
                    switch (ATTR_NAMES.lookup(xmlReader.getLocalName())) {
                        case 0:
                            // A later matching child replaces an earlier one here, whereas
                            // createElement refuses a second child.
                            this.element = new NamedChoice("dgm", new ChildItem(xmlReader));
                            continue;
                        case 1:
                            this.element = new NamedChoice("chart", new ScanIterator(xmlReader));
                            continue;
                        default:
                            // Any child tag other than dgm or chart is passed over with all its
                            // content and leaves nothing in the model.
                            xmlReader.skip();
                            needMoveNext = true;
                            continue;
                    }
                }
            }

        }
    }

    private void readAttributes(XmlReader xmlReader) {
    }

    public AnimationElementChoice(XmlReader xmlReader) {
        super();
        this.readFrom(xmlReader);
    }

    public AnimationElementChoice() {
        super();
        this.resetState();
    }

    @Override
    protected void initAttributes() {
    }

    @Override
    protected void initDelegates() {
        // Exposes createElement through a delegate object whose getDelegateId returns a fixed
        // identifier string.
        this.delegateFactory = new NamedChoice.CreatorDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_AnimationElementChoiceElementData.AddAnimationInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String name) {
                return AnimationElementChoice.this.createElement(name);
            }
        };
    }

    @Override
    protected void initChildElements() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter xmlWriter, String localName) {
        xmlWriter.writeStartElement(prefix, localName, null);
        if (this.element != null) {
            // A stored name of "chart" goes to case 1 and is written through ScanIterator with
            // prefix "a" and local name "chart". A name the table does not hold leaves the wrapper
            // empty.
            switch (ATTR_NAMES.lookup(this.element.getName())) {
                case 0:
                    ((ChildItem) this.element.getValue()).writeXml("a", xmlWriter, this.element.getName());
                    break;
                case 1:
                    ((ScanIterator) this.element.getValue()).writeXml("a", xmlWriter, this.element.getName());
                    break;
                default:
                    break;
            }
        }

        xmlWriter.writeEndElement();
    }

    public final NamedChoice.CreatorDelegate getDelegateFactory() {
        return this.delegateFactory;
    }

    /**
     * Creates an empty child for "dgm" or "chart" and stores it as the choice. It throws
     * BaseException if a child already exists or if the name is neither of these; for example,
     * createElement("xyz") fails with "Wrong element: xyz".
     */
    private NamedChoice createElement(String name) {
        if (this.element != null) {
            throw new BaseException("Animation already is initialized.");
        } else {
            switch (ATTR_NAMES.lookup(name)) {
                case 0:
                    this.element = new NamedChoice("dgm", new ChildItem());
                    break;
                case 1:
                    this.element = new NamedChoice("chart", new ScanIterator());
                    break;
                default:
                    throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
            }

            return this.element;
        }
    }
}
