/*
 * Maps one XML element with seventeen optional attributes (pane, four flags, ten unsigned
 * counters, axis and r:id) and one nested pivotArea child onto fields. readXml first copies the
 * attributes through readAttributes, then parses a pivotArea child into references and skips every
 * other child. writeXml emits each attribute only when it differs from the default that
 * initAttributes sets, then writes the references child in every case. pane and axis pass through
 * PaneCorner and PivotAxisMap in both directions, so the stored ints are codes rather than the
 * attribute text.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.xmlutil.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class PivotArea2 extends ElementBase {

    private int pane;
    private boolean showHeader;
    private boolean label;
    private boolean data;
    private boolean extendable;
    /**
     * count and the other unsigned 32-bit fields are held in long, so values above
     * Integer.MAX_VALUE stay positive.
     */
    private long count;
    private int axis;
    private long dimension;
    private long start;
    private long min;
    private long max;
    private long activeRow;
    private long activeCol;
    private long previousRow;
    private long previousCol;
    private long click;
    private String relationshipId;
    /**
     * The pivotArea child; writeXml dereferences it with no null check, so it must be set, by
     * initChildren or by reading, before any write.
     */
    private PivotArea references;
    /**
     * Default pane code; writeXml compares pane with it to decide whether the attribute is
     * written.
     */
    public static final int TOP_LEFT = PaneCorner.fromName("topLeft");
    /**
     * Position 0 is the child element name, used only in readXml; positions 1 to 17 are the
     * attribute names matched in readAttributes, so inserting a name shifts every case label after
     * it.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable("pivotArea", "pane", "showHeader", "label", "data", "extendable", "count", "axis", "dimension", "start", "min", "max", "activeRow", "activeCol", "previousRow", "previousCol", "click", "r:id");

    @Override
    protected void readXml(XmlReader reader) {
        // The element's own name, kept so the loop ends at its matching end tag.
        final String expectedName = reader.getName();
        readAttributes(reader);
        // With no end tag to find, an empty element has no children to read.
        if (reader.isEmptyElement()) {
            return;
        }
        boolean canOmitRead = false;
        // 15 = end element node
        while ((canOmitRead && !reader.isAtEnd() || reader.read()) && !(reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), expectedName))) {
            canOmitRead = false;
            switch (reader.getNodeType()) {
                // 1 = element node
                case 1: {
                    switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                        case 0: {
                            // A second pivotArea child replaces the first, so only the last one
                            // read is kept.
                            references = new PivotArea(reader);
                            break;
                        }
                        default: {
                            // Every child other than pivotArea is dropped whole, together with its
                            // subtree.
                            reader.skip();
                            canOmitRead = true;
                            break;
                        }
                    }
                    break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // xmlns declarations are not attributes of this element and are left alone.
            if ("xmlns".equals(reader.getAttributePrefix())) {
                continue;
            }
            boolean recognized = true;
            // Position 0 has no case here, so an attribute named pivotArea falls to default and is
            // then ignored by the second lookup as well.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getAttributeLocalName())) {
                case 1: {
                    // PaneCorner turns the text into a pane code; writeXml turns it back with
                    // PaneCorner.toName.
                    pane = PaneCorner.fromName(reader.readString());
                    break;
                }
                case 2: {
                    showHeader = XmlConvert.toBoolean(reader.readString());
                    break;
                }
                case 3: {
                    label = XmlConvert.toBoolean(reader.readString());
                    break;
                }
                case 4: {
                    data = XmlConvert.toBoolean(reader.readString());
                    break;
                }
                case 5: {
                    extendable = XmlConvert.toBoolean(reader.readString());
                    break;
                }
                case 6: {
                    // The mask keeps the low 32 bits as an unsigned value: a parsed int of -1
                    // becomes 4294967295 instead of staying negative, so every counter lies
                    // between 0 and 4294967295.
                    count = XmlConvert.parseUInt32(reader.readString()) & 4294967295L;
                    break;
                }
                case 7: {
                    // PivotAxisMap turns the axis text into an index; since 0 is also the default,
                    // an axis with index 0 is never written back.
                    axis = PivotAxisMap.indexOfAxis(reader.readString());
                    break;
                }
                case 8: {
                    dimension = XmlConvert.parseUInt32(reader.readString()) & 4294967295L;
                    break;
                }
                case 9: {
                    start = XmlConvert.parseUInt32(reader.readString()) & 4294967295L;
                    break;
                }
                case 10: {
                    min = XmlConvert.parseUInt32(reader.readString()) & 4294967295L;
                    break;
                }
                case 11: {
                    max = XmlConvert.parseUInt32(reader.readString()) & 4294967295L;
                    break;
                }
                case 12: {
                    activeRow = XmlConvert.parseUInt32(reader.readString()) & 4294967295L;
                    break;
                }
                case 13: {
                    activeCol = XmlConvert.parseUInt32(reader.readString()) & 4294967295L;
                    break;
                }
                case 14: {
                    previousRow = XmlConvert.parseUInt32(reader.readString()) & 4294967295L;
                    break;
                }
                case 15: {
                    previousCol = XmlConvert.parseUInt32(reader.readString()) & 4294967295L;
                    break;
                }
                case 16: {
                    click = XmlConvert.parseUInt32(reader.readString()) & 4294967295L;
                    break;
                }
                // An attribute written with a prefix, as r:id is, has the local name id, which is
                // not in the table, so it can only reach this field through the qualified-name
                // lookup below.
                case 17: {
                    relationshipId = reader.readString();
                    break;
                }
                default: {
                    recognized = false;
                    break;
                }
            }
            if (recognized) {
                continue;
            }
            // fall back to the prefixed attribute name
            switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader))) {
                // The fallback repeats the same assignments case by case, so a new attribute must
                // be added to both switches to be read in either form.
                case 1: {
                    pane = PaneCorner.fromName(reader.readString());
                    break;
                }
                case 2: {
                    showHeader = XmlConvert.toBoolean(reader.readString());
                    break;
                }
                case 3: {
                    label = XmlConvert.toBoolean(reader.readString());
                    break;
                }
                case 4: {
                    data = XmlConvert.toBoolean(reader.readString());
                    break;
                }
                case 5: {
                    extendable = XmlConvert.toBoolean(reader.readString());
                    break;
                }
                case 6: {
                    count = XmlConvert.parseUInt32(reader.readString()) & 4294967295L;
                    break;
                }
                case 7: {
                    axis = PivotAxisMap.indexOfAxis(reader.readString());
                    break;
                }
                case 8: {
                    dimension = XmlConvert.parseUInt32(reader.readString()) & 4294967295L;
                    break;
                }
                case 9: {
                    start = XmlConvert.parseUInt32(reader.readString()) & 4294967295L;
                    break;
                }
                case 10: {
                    min = XmlConvert.parseUInt32(reader.readString()) & 4294967295L;
                    break;
                }
                case 11: {
                    max = XmlConvert.parseUInt32(reader.readString()) & 4294967295L;
                    break;
                }
                case 12: {
                    activeRow = XmlConvert.parseUInt32(reader.readString()) & 4294967295L;
                    break;
                }
                case 13: {
                    activeCol = XmlConvert.parseUInt32(reader.readString()) & 4294967295L;
                    break;
                }
                case 14: {
                    previousRow = XmlConvert.parseUInt32(reader.readString()) & 4294967295L;
                    break;
                }
                case 15: {
                    previousCol = XmlConvert.parseUInt32(reader.readString()) & 4294967295L;
                    break;
                }
                case 16: {
                    click = XmlConvert.parseUInt32(reader.readString()) & 4294967295L;
                    break;
                }
                case 17: {
                    // Kept as raw text; the relationship id is not checked here.
                    relationshipId = reader.readString();
                    break;
                }
                default: {
                    break;
                }
            }
        }
        // Returns the reader to the element node so readXml can test isEmptyElement and read its
        // children.
        reader.moveToElement();
    }

    public PivotArea2(XmlReader reader) {
        // Fills the fields from the reader's current element through the inherited readFrom.
        readFrom(reader);

    }

    public PivotArea2() {
        resetState();
    }

    @Override
    protected void initAttributes() {
        // These defaults mirror the tests in writeXml: any field left at its default is left out
        // on write, so a reset instance writes only the element and its pivotArea child.
        pane = TOP_LEFT;
        showHeader = false;
        label = false;
        data = false;
        extendable = false;
        count = 0L;
        axis = 0;
        dimension = 0L;
        start = 0L;
        min = 0L;
        max = 0L;
        activeRow = 0L;
        activeCol = 0L;
        previousRow = 0L;
        previousCol = 0L;
        click = 0L;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initChildren() {
        // Gives writeXml a child to write even when no pivotArea element was read.
        references = new PivotArea();
    }

    @Override
    public void writeXml(String namespaceUri, XmlWriter writer, String name) {
        writer.writeStartElement(namespaceUri, name, null);
        // pane is compared with TOP_LEFT rather than 0, because its default code comes from
        // PaneCorner.
        if (pane != TOP_LEFT) {
            writer.writeAttributeString("pane", PaneCorner.toName(pane));
        }
        if (showHeader) {
            // A flag is written only when true, so the emitted value is always "1"; a false flag
            // shows only as a missing attribute.
            writer.writeAttributeString("showHeader", showHeader ? "1" : "0");
        }
        if (label) {
            writer.writeAttributeString("label", label ? "1" : "0");
        }
        if (data) {
            writer.writeAttributeString("data", data ? "1" : "0");
        }
        if (extendable) {
            writer.writeAttributeString("extendable", extendable ? "1" : "0");
        }
        if (count != 0L) {
            // Zero is the default for every counter and is shown by leaving the attribute out:
            // count 0 writes nothing, while count 12 writes count="12".
            writer.writeAttributeString("count", XmlConvert.formatUInt32(count));
        }
        if (axis != 0) {
            writer.writeAttributeString("axis", PivotAxisMap.nameOfAxis(axis));
        }
        if (dimension != 0L) {
            writer.writeAttributeString("dimension", XmlConvert.formatUInt32(dimension));
        }
        if (start != 0L) {
            writer.writeAttributeString("start", XmlConvert.formatUInt32(start));
        }
        if (min != 0L) {
            writer.writeAttributeString("min", XmlConvert.formatUInt32(min));
        }
        if (max != 0L) {
            writer.writeAttributeString("max", XmlConvert.formatUInt32(max));
        }
        if (activeRow != 0L) {
            writer.writeAttributeString("activeRow", XmlConvert.formatUInt32(activeRow));
        }
        if (activeCol != 0L) {
            writer.writeAttributeString("activeCol", XmlConvert.formatUInt32(activeCol));
        }
        if (previousRow != 0L) {
            writer.writeAttributeString("previousRow", XmlConvert.formatUInt32(previousRow));
        }
        if (previousCol != 0L) {
            writer.writeAttributeString("previousCol", XmlConvert.formatUInt32(previousCol));
        }
        if (click != 0L) {
            writer.writeAttributeString("click", XmlConvert.formatUInt32(click));
        }
        if (relationshipId != null) {
            // Written under the literal name r:id, the same string that readAttributes matches at
            // position 17.
            writer.writeAttributeString("r:id", relationshipId);
        }
        // Written after all attributes, because attributes must come before child content, and
        // always under the fixed name pivotArea with the namespace argument "ssml".
        references.writeXml("ssml", writer, "pivotArea");
        writer.writeEndElement();
    }

    public static abstract class PivotAreaReader extends Delegate {

    }

    public static abstract class PivotAreaWriter extends Delegate {

    }
}
