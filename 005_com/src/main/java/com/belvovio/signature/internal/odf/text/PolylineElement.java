/*
 * Parses a polyline drawing element from an XmlReader into string, numeric and flag fields plus
 * child collections, and writes the same data back through an XmlWriter. readXml first stores
 * attributes through readAttributes, then walks child nodes up to the matching end element,
 * keeping title and desc text, one event-listener block, glue points, and paragraph or list
 * children in document order. The numeric and flag fields start with all-ones "not set" markers,
 * and anchorType with 0, all set by setDefaults; writeXml omits an attribute whose field still
 * holds its marker or a null string. createTextElement, reached through the text-element factory
 * delegate, appends empty paragraph or list children so content can be built in code. Every name
 * lookup goes through the single knownAttributes table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.engine.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.engine.slides.impl.utils.StringSwitchMap;
import com.belvovio.signature.internal.core.engine.slides.impl.utils.TypeChecks;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.engine.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class PolylineElement extends ElementBase {
    private String points;
    private String svgX;
    private String svgY;
    private String svgWidth;
    private String svgHeight;
    private String viewBox;
    /**
     * Holds an unsigned 32-bit value in a long; 0xFFFFFFFF means the attribute was absent and is
     * not written.
     */
    private long zIndex;
    private String drawId;
    private String layer;
    private String styleName;
    private String classNames;
    private String presentationStyleName;
    private String presentationClassNames;
    private String transform;
    private String drawName;
    private String endCellAddress;
    private String endX;
    private String endY;
    /**
     * 0xFF (as a byte) marks "not set"; writeXml writes "true" only for the value 1 and "false"
     * for anything else.
     */
    private byte tableBackground;
    /**
     * 0 marks "not set" and suppresses text:anchor-type on output.
     */
    private int anchorType;
    private long anchorPageNumber;
    private String textStyleName;
    private String captionId;
    private String title;
    private String desc;
    private EventListenersParser eventListeners;
    private GenericList<GluePointElement> gluePoints;
    /**
     * Paragraph and list children in document order, each wrapped with its element name so
     * writeXml can cast it back to the right type.
     */
    private GenericList<ElementWrapper> textElements;
    private EventListenersParser.ListenerAddDelegate addListenersDelegate;
    private EventListenersParser.ListenerSetDelegate setListenersDelegate;
    private GluePointElement.GluePointAddDelegate addGluePointDelegate;
    private GluePointElement.GluePointAppendDelegate appendGluePointDelegate;
    private ElementWrapper.ElementFactory textElementDelegate;

    /**
     * One table serves both child element names (positions 0 to 5) and attribute names (6 to 28);
     * every switch in this class uses these positions, so inserting or reordering an entry shifts
     * every case after it.
     */
    private static final StringSwitchMap knownAttributes = new StringSwitchMap("title", "desc", "event-listeners", "glue-point", "p", "list",
            "draw:points", "svg:x", "svg:y", "svg:width", "svg:height", "svg:viewBox", "draw:z-index", "draw:id",
            "draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names",
            "draw:transform", "draw:name", "table:end-cell-address", "table:end-x", "table:end-y",
            "table:table-background", "text:anchor-type", "text:anchor-page-number", "draw:text-style-name",
            "draw:caption-id");

    @Override
    protected void readXml(XmlReader reader) {
        // Captured before the attributes are read; the loop below stops only at an end element
        // with this same local name.
        String elementName = reader.getLocalName();

        readAttributes(reader);

        // A self-closing element has no children and no end element, so reading on would consume
        // the following siblings.
        if (reader.isEmptyElement())
            return;

        // node types: 1 is an element, 15 is an end element
        boolean isDone = false;
        // isDone is set after skip(), which already leaves the reader on the next node; the next
        // pass then tests that node without calling read(), which would step over it. Example: for
        // an unknown child followed by a glue-point, skip() lands on the glue-point and the loop
        // handles it directly. At EOF the loop calls read(), which ends it.
        while ((isDone && !reader.isEof() || reader.read()) &&
                (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
            // Cleared so that later passes advance with read() again.
            isDone = false;

            if (reader.getNodeType() == 1) {
                // Children are matched by local name only, so their prefix is not checked.
                switch (knownAttributes.indexOf(reader.getLocalName())) {
                    case 2:
                        // A second event-listeners element replaces the first instead of adding to
                        // it.
                        this.eventListeners = new EventListenersParser(reader);
                        break;
                    case 0:
                        this.title = reader.readString();

                        // This continue targets the enclosing while loop, not the switch, so the
                        // next node is read in the normal way.
                        if (reader.isEmptyElement())
                            continue;

                        // Each pass reads one more node and appends what readString returns for
                        // it, stopping at the first end element, so text spread over several nodes
                        // is joined into one string.
                        while (reader.getNodeType() != 15) {
                            reader.read();
                            this.title = StringUtils.concat(this.title, reader.readString());
                        }
                        break;
                    case 1:
                        this.desc = reader.readString();

                        if (reader.isEmptyElement())
                            continue;

                        // Same joining as for title: nodes are read and their text appended until
                        // an end element is reached.
                        while (reader.getNodeType() != 15) {
                            reader.read();
                            this.desc = StringUtils.concat(this.desc, reader.readString());
                        }
                        break;
                    default:
                        // Unrecognised children are skipped whole, including their subtree.
                        reader.skip();
                        isDone = true;
                        break;
                    case 3:
                        // Glue points accumulate in the order they appear; this needs the list
                        // created by setDefaults to exist already.
                        GluePointElement gluePoint = new GluePointElement(reader);
                        this.gluePoints.addItem(gluePoint);
                        break;
                    case 4:  // "p"
                        ParagraphElement paragraph = new ParagraphElement(reader);
                        // The "p" name stored here is later used by writeXml to choose the cast
                        // and the element name to write.
                        this.textElements.addItem(new ElementWrapper("p", paragraph));
                        break;
                    case 5:  // "list"
                        NodeCursor nodeCursor = new NodeCursor(reader);
                        this.textElements.addItem(new ElementWrapper("list", nodeCursor));
                        break;
                }
            }
        }
    }

    /**
     * Reads every attribute of the current element into fields; unknown attributes are ignored and
     * the last occurrence of a name wins.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            boolean isKnown = true;

            // Namespace declarations carry no element data and are never stored.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            // The first lookup uses the name as written, prefix included, such as "draw:points".
            switch (knownAttributes.indexOf(reader.getName())) {
                case 6:
                    this.points = reader.getValue();
                    break;
                case 7:
                    this.svgX = reader.getValue();
                    break;
                case 8:
                    this.svgY = reader.getValue();
                    break;
                case 9:
                    this.svgWidth = reader.getValue();
                    break;
                case 10:
                    this.svgHeight = reader.getValue();
                    break;
                case 11:
                    this.viewBox = reader.getValue();
                    break;
                case 12:
                    // The mask keeps only the low 32 bits, giving 0 to 4294967295; a parsed
                    // 4294967295 equals the "not set" marker and so is not written back by
                    // writeXml.
                    this.zIndex = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 13:
                    this.drawId = reader.getValue();
                    break;
                case 14:
                    this.layer = reader.getValue();
                    break;
                case 15:
                    this.styleName = reader.getValue();
                    break;
                case 16:
                    this.classNames = reader.getValue();
                    break;
                case 17:
                    this.presentationStyleName = reader.getValue();
                    break;
                case 18:
                    this.presentationClassNames = reader.getValue();
                    break;
                case 19:
                    this.transform = reader.getValue();
                    break;
                case 20:
                    this.drawName = reader.getValue();
                    break;
                case 21:
                    this.endCellAddress = reader.getValue();
                    break;
                case 22:
                    this.endX = reader.getValue();
                    break;
                case 23:
                    this.endY = reader.getValue();
                    break;
                case 24:
                    // Stored as the byte returned by parseBooleanValue; writeXml treats 1 as true.
                    this.tableBackground = parseBooleanValue(reader.getValue());
                    break;
                case 25:
                    this.anchorType = AnchorType2.parse(reader.getValue());
                    break;
                case 26:
                    this.anchorPageNumber = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 27:
                    this.textStyleName = reader.getValue();
                    break;
                case 28:
                    this.captionId = reader.getValue();
                    break;
                default:
                    isKnown = false;
                    break;
            }

            // When the written name is not in the table, the lookup is repeated with the name from
            // resolveQualifiedName, using the same field assignments.
            if (!isKnown) {
                switch (knownAttributes.indexOf(resolveQualifiedName(reader))) {
                    case 6:
                        this.points = reader.getValue();
                        break;
                    case 7:
                        this.svgX = reader.getValue();
                        break;
                    case 8:
                        this.svgY = reader.getValue();
                        break;
                    case 9:
                        this.svgWidth = reader.getValue();
                        break;
                    case 10:
                        this.svgHeight = reader.getValue();
                        break;
                    case 11:
                        this.viewBox = reader.getValue();
                        break;
                    case 12:
                        this.zIndex = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    case 13:
                        this.drawId = reader.getValue();
                        break;
                    case 14:
                        this.layer = reader.getValue();
                        break;
                    case 15:
                        this.styleName = reader.getValue();
                        break;
                    case 16:
                        this.classNames = reader.getValue();
                        break;
                    case 17:
                        this.presentationStyleName = reader.getValue();
                        break;
                    case 18:
                        this.presentationClassNames = reader.getValue();
                        break;
                    case 19:
                        this.transform = reader.getValue();
                        break;
                    case 20:
                        this.drawName = reader.getValue();
                        break;
                    case 21:
                        this.endCellAddress = reader.getValue();
                        break;
                    case 22:
                        this.endX = reader.getValue();
                        break;
                    case 23:
                        this.endY = reader.getValue();
                        break;
                    case 24:
                        this.tableBackground = parseBooleanValue(reader.getValue());
                        break;
                    case 25:
                        this.anchorType = AnchorType2.parse(reader.getValue());
                        break;
                    case 26:
                        this.anchorPageNumber = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    case 27:
                        this.textStyleName = reader.getValue();
                        break;
                    case 28:
                        this.captionId = reader.getValue();
                        break;
                    default:
                        // Neither name matched, so this continue moves on to the next attribute.
                        continue;
                }
            }
        }

        // Moves the reader back from the last attribute to the element itself, so that readXml's
        // isEmptyElement check and child reading start from the element.
        reader.moveToElement();
    }

    /**
     * Builds the object from the reader's current element through the inherited readFrom.
     */
    public PolylineElement(XmlReader reader) {
        this.readFrom(reader);
    }

    /**
     * Builds an empty element through the inherited resetState, for creating content in code.
     */
    public PolylineElement() {
        this.resetState();
    }

    /**
     * Sets the "not set" markers that writeXml tests and creates both child lists; readXml and
     * createTextElement add to these lists, so this must run before either.
     */
    @Override
    protected void setDefaults() {
        // All ones in the low 32 bits; writeXml compares against this value after masking.
        this.zIndex = 0xFFFFFFFFL;
        this.tableBackground = (byte) 0xFF;
        this.anchorType = 0;
        this.anchorPageNumber = 0xFFFFFFFFL;
        this.gluePoints = new GenericList<>();
        this.textElements = new GenericList<>();
    }

    /**
     * Each delegate only reports a fixed identifier string; the text-element factory also creates
     * children.
     */
    @Override
    protected void initDelegates() {
        this.addListenersDelegate = new EventListenersParser.ListenerAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PolylineElementData.AddEventListenersInternal()";
            }
        };

        this.setListenersDelegate = new EventListenersParser.ListenerSetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PolylineElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };

        this.addGluePointDelegate = new GluePointElement.GluePointAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PolylineElementData.AddGluePointInternal()";
            }
        };

        this.appendGluePointDelegate = new GluePointElement.GluePointAppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PolylineElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)";
            }
        };

        // createPosition forwards to createTextElement, so each child created through this factory
        // is already appended to textElements.
        this.textElementDelegate = new ElementWrapper.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PolylineElementData.AddTextElementsInternal(System.String)";
            }

            @Override
            public ElementWrapper createPosition(String name) {
                return createTextElement(name);
            }
        };
    }

    @Override
    protected void postInit() {

    }

    /**
     * Attributes are written before any child element because an XML writer cannot add attributes
     * to an element once its content has started.
     */
    @Override
    public void writeXml(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);

        // points and viewBox are written on every call; the other string attributes are written
        // only when non-null.
        writer.writeAttributeString("draw:points", this.points);

        if (this.svgX != null) writer.writeAttributeString("svg:x", this.svgX);

        if (this.svgY != null) writer.writeAttributeString("svg:y", this.svgY);

        if (this.svgWidth != null) writer.writeAttributeString("svg:width", this.svgWidth);

        if (this.svgHeight != null) writer.writeAttributeString("svg:height", this.svgHeight);

        writer.writeAttributeString("svg:viewBox", this.viewBox);

        // Masking then comparing to 0xFFFFFFFF skips the attribute when the field holds the
        // default marker, for example 4294967295.
        if ((this.zIndex & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeAttributeString("draw:z-index", XmlConvert.toString(this.zIndex));
        }

        if (this.drawId != null) writer.writeAttributeString("draw:id", this.drawId);

        if (this.layer != null) writer.writeAttributeString("draw:layer", this.layer);

        if (this.styleName != null) writer.writeAttributeString("draw:style-name", this.styleName);

        if (this.classNames != null) writer.writeAttributeString("draw:class-names", this.classNames);

        if (this.presentationStyleName != null) writer.writeAttributeString("presentation:style-name", this.presentationStyleName);

        if (this.presentationClassNames != null) writer.writeAttributeString("presentation:class-names", this.presentationClassNames);

        if (this.transform != null) writer.writeAttributeString("draw:transform", this.transform);

        if (this.drawName != null) writer.writeAttributeString("draw:name", this.drawName);

        if (this.endCellAddress != null) writer.writeAttributeString("table:end-cell-address", this.endCellAddress);

        if (this.endX != null) writer.writeAttributeString("table:end-x", this.endX);

        if (this.endY != null) writer.writeAttributeString("table:end-y", this.endY);

        // Example: a value of 1 writes "true", a value of 0 writes "false", and 0xFF writes
        // nothing.
        if (this.tableBackground != (byte) 0xFF) {
            writer.writeAttributeString("table:table-background", this.tableBackground == 1 ? "true" : "false");
        }

        // AnchorType2.format turns the stored code back into its attribute text; 0 is left out.
        if (this.anchorType != 0) {
            writer.writeAttributeString("text:anchor-type", AnchorType2.format(this.anchorType));
        }

        if ((this.anchorPageNumber & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeAttributeString("text:anchor-page-number", XmlConvert.toString(this.anchorPageNumber));
        }

        if (this.textStyleName != null) writer.writeAttributeString("draw:text-style-name", this.textStyleName);

        if (this.captionId != null) writer.writeAttributeString("draw:caption-id", this.captionId);

        // title and desc are written under the svg prefix; readXml matches them by local name, so
        // they are read back whatever prefix they carry.
        if (this.title != null) writeText("svg", writer, "title", this.title, false);

        if (this.desc != null) writeText("svg", writer, "desc", this.desc, false);

        if (this.eventListeners != null)
            this.eventListeners.writeXml("office", writer, "event-listeners");

        // Glue points are written in insertion order; the iterator is disposed in finally when it
        // implements Disposable, even if writing throws.
        Iterator iteratorGluePoint = this.gluePoints.getEnumerator();
        try {
            while (iteratorGluePoint.hasNext()) {
                ((GluePointElement) iteratorGluePoint.next()).writeXml("draw", writer, "glue-point");
            }

        } finally {
            if (TypeChecks.isInstance(iteratorGluePoint, Disposable.class))
                ((Disposable) iteratorGluePoint).dispose();
        }

        Iterator iteratorTextElement = this.textElements.getEnumerator();
        try {
            while (iteratorTextElement.hasNext()) {
                ElementWrapper textElement = (ElementWrapper) iteratorTextElement.next();

                // Wrappers whose name is neither "p" nor "list" match no case and are not written.
                switch (knownAttributes.indexOf(textElement.getName())) {
                    case 4:// "p"
                        ((ParagraphElement) textElement.getValue()).writeXml("text", writer, textElement.getName());
                        break;
                    case 5:// "list"
                        ((NodeCursor) textElement.getValue()).writeXml("text", writer, textElement.getName());
                        break;
                }

            }

        } finally {
            if (TypeChecks.isInstance(iteratorTextElement, Disposable.class))
                ((Disposable) iteratorTextElement).dispose();
        }

        // Closes the element opened at the start; every child above is written inside it.
        writer.writeEndElement();
    }

    /**
     * Creates an empty paragraph or list child, appends it to textElements and returns it, so
     * filling the returned wrapper changes what writeXml emits.
     */
    private ElementWrapper createTextElement(String name) {
        ElementWrapper result;

        switch (knownAttributes.indexOf(name)) {
            case 4:// "p"
                result = new ElementWrapper("p", new ParagraphElement());
                break;
            case 5:// "list"
                result = new ElementWrapper("list", new NodeCursor());
                break;
            default:
                // Any name other than "p" or "list" throws, and nothing is added to the list.
                throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
        }

        // The returned wrapper is the same reference that is stored here.
        this.textElements.addItem(result);

        return result;
    }

}
