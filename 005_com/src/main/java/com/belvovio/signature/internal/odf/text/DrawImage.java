/*
 * Holds one ODF draw:image element and moves it between XML and fields. readXml takes the filter
 * name and xlink attributes through readAttributes, then collects the office:binary-data text and
 * any text:p and text:list children; writeXml writes them out again in a fixed order. Children are
 * kept in items as ElementWrapper objects tagged with their names, and both readXml and
 * createChild add to that list, so initDefaults must have created it first. On write, null strings
 * and attributes still at their initDefaults values are left out, so a read-then-write drops an
 * explicit xlink:type="simple".
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class DrawImage extends ElementBase { // image
    // Fields
    private String filterName;
    private String href;
    /**
     * Holds the code from SimpleMode.parse and starts as defaultType, which writeXml compares
     * against.
     */
    private int type;
    /**
     * show and actuate hold the codes from EmbedMode.parse and LoadTrigger.parse; zero, which
     * initDefaults sets, is never written.
     */
    private int show;
    private int actuate;
    // Element
    private String binaryData; // office:binary-data
    /**
     * text:p and text:list children in document order, each tagged with its local name so writeXml
     * can pick the cast; it stays null until initDefaults runs.
     */
    private GenericList<ElementWrapper> items;
    // Types
    private ElementWrapper.ElementFactory childFactory;
    // Constants
    public static final int defaultType = SimpleMode.parse("simple");
    // Names
    private static final NameTable attributeNames = new NameTable(
            "binary-data",
            "p",
            "list",
            "draw:filter-name", "xlink:href", "xlink:type", "xlink:show", "xlink:actuate");

    /**
     * Expects the reader on the draw:image start tag. It reads the attributes first and returns at
     * once for an empty element; otherwise it walks the child nodes until it meets a node of type
     * 15 with this element's local name.
     */
    @Override
    protected void readXml(XmlReader reader) {
        // Saved so that the loop stops only at a type-15 node carrying this element's own name.
        String nodeName = reader.getLocalName(); // draw:image
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // Set after reader.skip(), which already leaves the reader on the next node. Because &&
        // binds before ||, the loop then tests isEOF instead of calling read(), so that next node
        // is still examined.
        boolean skipContent = false;
        while (skipContent && !reader.isEOF() || reader.read()) {
            if (reader.getNodeType() == 15 && (StringUtils.equalsNullSafe(reader.getLocalName(), nodeName)))
                return;
            skipContent = false;
            // Child elements are looked up by local name, so their prefixes are ignored; only
            // indexes 0 to 2 are handled here.
            if (reader.getNodeType() == 1) // element
            {
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 0: // office:binary-data
                        // Starts with what readString returns; for a non-empty element it keeps
                        // reading and appending until the reader sits on a type-15 node. Text
                        // split over several nodes therefore ends up as one string.
                        binaryData = reader.readString();
                        if (reader.isEmptyElement())
                            break;
                        while (reader.getNodeType() != 15) {
                            reader.read();
                            binaryData = StringUtils.concat(binaryData, reader.readString());
                        }
                        break;
                    case 1: // text:p
                    {
                        OdfTextContentParser element = new OdfTextContentParser(reader);
                        // The wrapper name "p" is mapped back to index 1 by writeXml to choose the
                        // OdfTextContentParser cast.
                        items.addItem(new ElementWrapper("p", element));
                        break;
                    }
                    case 2: // text:list
                    {
                        ListElement element = new ListElement(reader);
                        items.addItem(new ElementWrapper("list", element));
                        break;
                    }
                    default:
                        // Unknown children are not stored, so they are lost on the next write.
                        reader.skip();
                        skipContent = true;
                        break;
                }

            }
        }
    }

    /**
     * Skips xmlns declarations and matches each remaining attribute name, as written, against
     * indexes 3 to 7. If that fails it retries with the name from resolveQualifiedName, and an
     * attribute that still matches nothing is ignored. moveToElement returns the reader to the
     * element so that the caller's isEmptyElement check applies to the element itself.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean recognized = true;
            switch (attributeNames.indexOf(reader.getName())) {
                case 3: // draw:filter-name
                    filterName = reader.getValue();
                    break;
                case 4: // xlink:href
                    href = reader.getValue();
                    break;
                case 5: // xlink:type
                    type = SimpleMode.parse(reader.getValue());
                    break;
                case 6: // xlink:show
                    show = EmbedMode.parse(reader.getValue());
                    break;
                case 7: // xlink:actuate
                    actuate = LoadTrigger.parse(reader.getValue());
                    break;
                default:
                    recognized = false;
                    break;
            }
            if (recognized)
                continue;
            // This is the fallback lookup; its default case continues with the next attribute.
            switch (attributeNames.indexOf(resolveQualifiedName(reader))) {
                case 3: // draw:filter-name
                    filterName = reader.getValue();
                    break;
                case 4: // xlink:href
                    href = reader.getValue();
                    break;
                case 5: // xlink:type
                    type = SimpleMode.parse(reader.getValue());
                    break;
                case 6: // xlink:show
                    show = EmbedMode.parse(reader.getValue());
                    break;
                case 7: // xlink:actuate
                    actuate = LoadTrigger.parse(reader.getValue());
                    break;
                default:
                    continue;
            }
        }
        reader.moveToElement();
    }

    public DrawImage(XmlReader reader) {
        readFrom(reader);
    }

    public DrawImage() {
        resetState();
    }

    /**
     * Sets type, show and actuate to the values writeXml treats as absent, and creates the items
     * list that readXml and createChild add to; filterName, href and binaryData stay null, which
     * also means absent.
     */
    @Override
    protected void initDefaults() {
        type = defaultType;
        show = 0;
        actuate = 0;
        items = new GenericList<ElementWrapper>();
    }

    @Override
    protected void initDelegates() {
        // Exposes createChild as an ElementFactory, so holders of childFactory can add an empty
        // child by name; getDelegateId returns a fixed identifier string.
        childFactory = new ElementWrapper.ElementFactory() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_ImageElementData.AddTextElementsInternal(System.String)";
            }

            @Override
            public ElementWrapper createPosition(String element) {
                return createChild(element);
            }

        };
    }

    @Override
    protected void finishInit() {
    }

    // Methods
    @Override
    public void writeXml(String namespaceAlias, XmlWriter writer, String nodeName) {
        // The start tag uses the given prefix and name with a null namespace; attributes come
        // next, then office:binary-data, then the children in list order, then the end tag.
        writer.writeStartElement(namespaceAlias, nodeName, null);

        // Attributes
        if (filterName != null)
            writer.writeAttributeString("draw:filter-name", filterName);
        if (href != null)
            writer.writeAttributeString("xlink:href", href);

        // Example: a value read as "simple" equals defaultType, so no xlink:type attribute is
        // written.
        if (type != defaultType)
            writer.writeAttributeString("xlink:type", SimpleMode.format(type));
        if (show != 0)
            writer.writeAttributeString("xlink:show", EmbedMode.format(show));
        if (actuate != 0)
            writer.writeAttributeString("xlink:actuate", LoadTrigger.format(actuate));

        // Elements
        // office:binary-data
        if (binaryData != null)
            writeText("office", writer, "binary-data", binaryData, false);
        // text:p, text:list
        Iterator iterator = items.getIterator();
        // Children are dispatched on the wrapper name, "p" to 1 and "list" to 2, and written under
        // the text prefix; the switch has no default, so any other name writes nothing. The
        // finally block disposes a Disposable iterator even if a child write throws.
        try {
            while (iterator.hasNext()) {
                ElementWrapper x = (ElementWrapper) iterator.next();
                switch (attributeNames.indexOf(x.getName())) {
                    case 1: // text:p
                        ((OdfTextContentParser) x.getValue()).writeXml("text", writer, x.getName());
                        break;
                    case 2: // text:list
                        ((ListElement) x.getValue()).writeXml("text", writer, x.getName());
                        break;
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                ((Disposable) iterator).dispose();
        }

        writer.writeEndElement();
    }

    /**
     * Creates an empty child for the name, appends it to items and returns the wrapper, so new
     * children are written last. Example: "list" gives index 2 and a new ListElement wrapped as
     * "list"; "binary-data" gives index 0 and throws BaseException with "Wrong element:
     * binary-data".
     */
    private ElementWrapper createChild(String nodeName) {
        ElementWrapper child;
        switch (attributeNames.indexOf(nodeName)) {
            case 1: // text:p
                child = new ElementWrapper("p", new OdfTextContentParser());
                break;
            case 2: // text:list
                child = new ElementWrapper("list", new ListElement());
                break;
            default:
                throw new BaseException((StringUtils.concatAll("Wrong element: ", nodeName)));
        }
        items.addItem(child);
        return child;
    }

    /**
     * A null href means writeXml leaves out xlink:href.
     */
    public final String getHref() {
        return href;
    }

    public final void setHref(String value) {
        href = value;
    }

}
