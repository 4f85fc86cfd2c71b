/*
 * Holds presentation, animation, link and SMIL timing attributes of one XML element, and moves
 * them between XML and fields. readXml records the element's local name, hands every attribute to
 * readAttributes, then skips each child element until the matching end tag. initDefaults gives the
 * two int-coded fields their default constants and marks audioLevel unset with NaN. writeXml
 * checks against those same markers and against null, so only values that were set or differ from
 * the default are written back.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.lib.core.impl.util.NameTable;
import com.belvovio.signature.internal.ported.lib.core.ms.System.StringUtils;
import com.belvovio.signature.internal.ported.lib.core.ms.System.DoubleUtil;
import com.belvovio.signature.internal.ported.lib.core.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.ported.lib.core.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.ported.lib.core.ms.System.Xml.XmlWriter;

public class ElementNodeDefaults extends ElementBase {
    /**
     * Int code produced by NodeType2.parse; a value equal to DEFAULT_NODE_TYPE is treated as
     * absent on write.
     */
    private int nodeType;
    private String presetId;
    private String presetSubType;
    private int presetClass;
    private String masterElement;
    private String groupId;
    private String animId;
    private String href;
    /**
     * NaN stands for absent; any other value, including 0, is written out.
     */
    private double audioLevel;
    /**
     * SMIL timing values are kept as raw strings and are not parsed or checked here; null means
     * the attribute is absent.
     */
    private String begin;
    private String end;
    private String dur;
    private String repeatDur;
    private String repeatCount;

    /**
     * writeXml compares fields with these constants, so a value equal to the default is dropped on
     * output, e.g. node-type="default" read in is not written back.
     */
    public static final int DEFAULT_NODE_TYPE = NodeType2.parse("default");
    public static final int DEFAULT_PRESET_CLASS = PresetClass2.parse("custom");

    /**
     * Positions in this table match the switch cases in readAttributes (0 node-type through 13
     * repeatCount); reordering it would route attributes into other fields.
     */
    private static final NameTable NAMES = new NameTable("presentation:node-type", "presentation:preset-id", "presentation:preset-sub-type", "presentation:preset-class", "presentation:master-element", "presentation:group-id", "anim:id", "xlink:href", "anim:audio-level", "smil:begin", "smil:end", "smil:dur", "smil:repeatDur", "smil:repeatCount");

    @Override
    protected void readXml(XmlReader reader) {
        // Recorded before readAttributes moves the reader onto attribute nodes; only an end tag
        // with this name ends the loop below.
        String opening = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no end tag, so reading on would consume the following
        // sibling.
        if (reader.isEmptyElement())
            return;
        boolean skipping = false;
        // after a skip the reader already stands on the next node, so it is not read again
        while ((skipping && !reader.isEof()) || reader.read()) {
            // node type 15 is an end element, 1 a start element
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), opening))
                return;
            skipping = false;
            if (reader.getNodeType() == 1) {
                // This switch has no case, so every child start element is skipped with its whole
                // subtree and nothing from children is kept.
                switch(NAMES.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        skipping = true;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry no data for this element and are never stored.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean readResult = true;
            // The first lookup uses the name as written, prefix included, so smil:dur matches
            // index 11 directly; a name that misses here goes to the retry below.
            switch(NAMES.indexOf(reader.getName())) {
                case 0:
                    nodeType = NodeType2.parse(reader.getValue());
                    break;
                case 1:
                    presetId = reader.getValue();
                    break;
                case 2:
                    presetSubType = reader.getValue();
                    break;
                case 3:
                    presetClass = PresetClass2.parse(reader.getValue());
                    break;
                case 4:
                    masterElement = reader.getValue();
                    break;
                case 5:
                    groupId = reader.getValue();
                    break;
                case 6:
                    animId = reader.getValue();
                    break;
                case 7:
                    href = reader.getValue();
                    break;
                case 8:
                    // parseDoubleValue comes from the base class; its result replaces the NaN
                    // marker.
                    audioLevel = parseDoubleValue(reader.getValue());
                    break;
                case 9:
                    begin = reader.getValue();
                    break;
                case 10:
                    end = reader.getValue();
                    break;
                case 11:
                    dur = reader.getValue();
                    break;
                case 12:
                    repeatDur = reader.getValue();
                    break;
                case 13:
                    repeatCount = reader.getValue();
                    break;
                default:
                    readResult = false;
            }
            // Each hit only assigns, so a repeated attribute overwrites the value read earlier.
            if (readResult)
                continue;
            // retry with the name resolved against its namespace
            switch(NAMES.indexOf(resolveQualifiedName(reader))) {
                case 0:
                    nodeType = NodeType2.parse(reader.getValue());
                    break;
                case 1:
                    presetId = reader.getValue();
                    break;
                case 2:
                    presetSubType = reader.getValue();
                    break;
                case 3:
                    presetClass = PresetClass2.parse(reader.getValue());
                    break;
                case 4:
                    masterElement = reader.getValue();
                    break;
                case 5:
                    groupId = reader.getValue();
                    break;
                case 6:
                    animId = reader.getValue();
                    break;
                case 7:
                    href = reader.getValue();
                    break;
                case 8:
                    audioLevel = parseDoubleValue(reader.getValue());
                    break;
                case 9:
                    begin = reader.getValue();
                    break;
                case 10:
                    end = reader.getValue();
                    break;
                case 11:
                    dur = reader.getValue();
                    break;
                case 12:
                    repeatDur = reader.getValue();
                    break;
                case 13:
                    repeatCount = reader.getValue();
                    break;
            }
        }
        // Returns the reader from the last attribute to the element node, so the isEmptyElement
        // check and the child loop in readXml start from the element itself.
        reader.moveToElement();
    }

    public ElementNodeDefaults(XmlReader reader) {
        // Fills the instance from the reader's current element through the base class's readFrom.
        readFrom(reader);
    }

    public ElementNodeDefaults() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        nodeType = DEFAULT_NODE_TYPE;
        presetClass = DEFAULT_PRESET_CLASS;
        // NaN rather than 0 marks the level as unset, so a real level of 0 can still be written.
        audioLevel = Double.NaN;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void postInit() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String name2) {
        // Attributes follow in the fixed order of the table above, each only when set; the element
        // is closed with no children.
        writer.writeStartElement(prefix, name2, null);
        if (nodeType != DEFAULT_NODE_TYPE)
            writer.writeAttributeString("presentation:node-type", NodeType2.format(nodeType));
        if (presetId != null)
            writer.writeAttributeString("presentation:preset-id", presetId);
        if (presetSubType != null)
            writer.writeAttributeString("presentation:preset-sub-type", presetSubType);
        if (presetClass != DEFAULT_PRESET_CLASS)
            writer.writeAttributeString("presentation:preset-class", PresetClass2.format(presetClass));
        if (masterElement != null)
            writer.writeAttributeString("presentation:master-element", masterElement);
        if (groupId != null)
            writer.writeAttributeString("presentation:group-id", groupId);
        if (animId != null)
            writer.writeAttributeString("anim:id", animId);
        if (href != null)
            writer.writeAttributeString("xlink:href", href);
        // XmlConvert.toString gives the XML text form of the double, e.g. 0.5 becomes "0.5".
        if (!DoubleUtil.isNaN(audioLevel))
            writer.writeAttributeString("anim:audio-level", XmlConvert.toString(audioLevel));
        if (begin != null)
            writer.writeAttributeString("smil:begin", begin);
        if (end != null)
            writer.writeAttributeString("smil:end", end);
        if (dur != null)
            writer.writeAttributeString("smil:dur", dur);
        if (repeatDur != null)
            writer.writeAttributeString("smil:repeatDur", repeatDur);
        if (repeatCount != null)
            writer.writeAttributeString("smil:repeatCount", repeatCount);
        writer.writeEndElement();
    }
}
