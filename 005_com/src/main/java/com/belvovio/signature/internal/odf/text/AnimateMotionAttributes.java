/*
 * Keeps the attributes of an animate-motion element in one field each and writes them back out,
 * while child elements are read past and dropped. readXml notes the element's local name and has
 * readAttributes fill the fields by looking each attribute name up in the shared NameTable. It
 * then skips every child until the matching end node. Enum-like attributes are stored as int codes
 * produced by converter classes, text attributes as strings, and numbers and flags as primitives.
 * writeXml emits a string only when it is non-null and a coded or numeric value only when it
 * differs from what initDefaults assigns, so an explicit smil:calcMode="paced" in the input is
 * dropped on output.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.office.formats.presentation.odf.common.NameTable;
import com.belvovio.signature.internal.office.formats.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.office.formats.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.office.formats.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.office.formats.presentation.ms.System.Xml.XmlWriter;

/**
 * Reads and writes the SMIL attributes of an ODF animate-motion element.
 */
public class AnimateMotionAttributes extends ShapeElementBase {
    /**
     * Text attributes are kept verbatim as read; null stands for an absent attribute, and writeXml
     * then leaves it out.
     */
    private String path;
    private String origin;
    /**
     * Int codes come from the converter that readAttributes uses for each attribute, and writeXml
     * turns them back into text with that converter's format method.
     */
    private int calcMode;
    private String targetElement;
    private String subItem;
    private String attributeName;
    private int accumulate;
    private int additive;
    private String values;
    private String formula;
    private String to;
    private String from;
    private String by;
    private String begin;
    private String end;
    private String duration;
    private String repeatDur;
    private String repeatCount;
    private int restart;
    private int restartDefault;
    private int fill;
    private int fillDefault;
    /**
     * Parsed by parseDoubleValue; 0.0 is the default and is never written.
     */
    private double accelerate;
    private double decelerate;
    private boolean autoReverse;
    private String keyTimes;
    private String keySplines;
    /**
     * Each constant is computed once, at class initialization, by parsing a fixed keyword.
     * initDefaults assigns it, and writeXml skips the attribute while the field still equals it.
     */
    public static final int CALC_MODE_PACED = CalcModeConverter.parseCalcMode("paced");
    public static final int RESTART_DEFAULT = ShowMode.parseShowMode("default");
    public static final int RESTART_DEFAULT_INHERIT = InheritableVisibility.parseInheritableVisibility("inherit");
    /**
     * The position of a name in this table is the case label used for it in both switches of
     * readAttributes, so inserting or reordering a name means renumbering both switches. For
     * example, "smil:dur" sits at index 15 and lands in duration.
     */
    private static final NameTable attributeNames = new NameTable("svg:path", "svg:origin", "smil:calcMode", "smil:targetElement", "anim:sub-item", "smil:attributeName", "smil:accumulate", "smil:additive", "smil:values", "anim:formula", "smil:to", "smil:from", "smil:by", "smil:begin", "smil:end", "smil:dur", "smil:repeatDur", "smil:repeatCount", "smil:restart", "smil:restartDefault", "smil:fill", "smil:fillDefault", "smil:accelerate", "smil:decelerate", "smil:autoReverse", "smil:keyTimes", "smil:keySplines");

    @Override
    protected void readXml(final XmlReader reader) {
        // Captured before readAttributes moves the reader onto attributes; the child loop uses it
        // to recognize this element's own end node.
        final String name = reader.getLocalName();
        this.readAttributes(reader);
        // An empty element has no children and no end node, so reading on would run into whatever
        // follows it.
        if (reader.isEmptyElement()) {
            return;
        }
        // after a skip the reader already stands on the next node, so no further read is needed
        boolean flag = false;
        // read() runs unless the previous pass skipped a child and the input is not at its end.
        // Once the reader reports EOF, read() is called and the loop ends if it returns false.
        while ((flag && !reader.isEof()) || reader.read()) {
            flag = false;
            // The child's name is looked up, but every index falls through to default, so each
            // child element is skipped whole together with its subtree, even one whose name is in
            // the table.
            if (reader.getNodeType() == 1) {
                final String name2 = reader.getLocalName();
                switch (attributeNames.indexOf(name2)) {
                    default: {
                        reader.skip();
                        flag = true;
                        continue;
                    }
                }
            }
            else {
                // Any other node is passed over. Because children are skipped whole, an end node
                // reached here with the same local name belongs to this element, not to a nested
                // namesake.
                if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), name)) {
                    break;
                }
                continue;
            }
        }
    }

    private void readAttributes(final XmlReader reader) {
        // Walks every attribute of the current element. An attribute whose name matches no table
        // entry under either lookup is ignored without error, and if two attributes map to the
        // same entry, the later one wins.
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry no animation data and are not looked up.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean flag = true;
            final String qualifiedName = reader.getName();
            // The first lookup uses the name exactly as written, prefix included, which succeeds
            // when the document uses the same prefixes as the table.
            switch (attributeNames.indexOf(qualifiedName)) {
                case 0: {
                    this.path = reader.getValue();
                    break;
                }
                case 1: {
                    this.origin = reader.getValue();
                    break;
                }
                case 2: {
                    // Coded attributes are converted at once and their original spelling is not
                    // kept, so writeXml emits the converter's formatted text instead.
                    this.calcMode = CalcModeConverter.parseCalcMode(reader.getValue());
                    break;
                }
                case 3: {
                    this.targetElement = reader.getValue();
                    break;
                }
                case 4: {
                    this.subItem = reader.getValue();
                    break;
                }
                case 5: {
                    this.attributeName = reader.getValue();
                    break;
                }
                case 6: {
                    this.accumulate = SubtotalFunction2.parse(reader.getValue());
                    break;
                }
                case 7: {
                    this.additive = AggregateMode.parse(reader.getValue());
                    break;
                }
                case 8: {
                    this.values = reader.getValue();
                    break;
                }
                case 9: {
                    this.formula = reader.getValue();
                    break;
                }
                case 10: {
                    this.to = reader.getValue();
                    break;
                }
                case 11: {
                    this.from = reader.getValue();
                    break;
                }
                case 12: {
                    this.by = reader.getValue();
                    break;
                }
                case 13: {
                    this.begin = reader.getValue();
                    break;
                }
                case 14: {
                    this.end = reader.getValue();
                    break;
                }
                case 15: {
                    this.duration = reader.getValue();
                    break;
                }
                case 16: {
                    this.repeatDur = reader.getValue();
                    break;
                }
                case 17: {
                    this.repeatCount = reader.getValue();
                    break;
                }
                case 18: {
                    this.restart = ShowMode.parseShowMode(reader.getValue());
                    break;
                }
                case 19: {
                    this.restartDefault = InheritableVisibility.parseInheritableVisibility(reader.getValue());
                    break;
                }
                case 20: {
                    this.fill = AnimationFillMode.parseFillMode(reader.getValue());
                    break;
                }
                case 21: {
                    this.fillDefault = FillModeTable.parseFillMode(reader.getValue());
                    break;
                }
                case 22: {
                    this.accelerate = parseDoubleValue(reader.getValue());
                    break;
                }
                case 23: {
                    this.decelerate = parseDoubleValue(reader.getValue());
                    break;
                }
                case 24: {
                    this.autoReverse = XmlConvert.toBoolean(reader.getValue());
                    break;
                }
                case 25: {
                    this.keyTimes = reader.getValue();
                    break;
                }
                case 26: {
                    this.keySplines = reader.getValue();
                    break;
                }
                // With no direct match, flag stays false, so the attribute falls through to the
                // resolved-name lookup below instead of continuing.
                default: {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                continue;
            }
            // retry with the name resolved against the known namespace prefixes
            final String resolveQualifiedName = this.resolveQualifiedName(reader);
            // Same mapping as the first switch but without a default, so a name that still misses
            // is dropped.
            switch (attributeNames.indexOf(resolveQualifiedName)) {
                case 0: {
                    this.path = reader.getValue();
                    break;
                }
                case 1: {
                    this.origin = reader.getValue();
                    break;
                }
                case 2: {
                    this.calcMode = CalcModeConverter.parseCalcMode(reader.getValue());
                    break;
                }
                case 3: {
                    this.targetElement = reader.getValue();
                    break;
                }
                case 4: {
                    this.subItem = reader.getValue();
                    break;
                }
                case 5: {
                    this.attributeName = reader.getValue();
                    break;
                }
                case 6: {
                    this.accumulate = SubtotalFunction2.parse(reader.getValue());
                    break;
                }
                case 7: {
                    this.additive = AggregateMode.parse(reader.getValue());
                    break;
                }
                case 8: {
                    this.values = reader.getValue();
                    break;
                }
                case 9: {
                    this.formula = reader.getValue();
                    break;
                }
                case 10: {
                    this.to = reader.getValue();
                    break;
                }
                case 11: {
                    this.from = reader.getValue();
                    break;
                }
                case 12: {
                    this.by = reader.getValue();
                    break;
                }
                case 13: {
                    this.begin = reader.getValue();
                    break;
                }
                case 14: {
                    this.end = reader.getValue();
                    break;
                }
                case 15: {
                    this.duration = reader.getValue();
                    break;
                }
                case 16: {
                    this.repeatDur = reader.getValue();
                    break;
                }
                case 17: {
                    this.repeatCount = reader.getValue();
                    break;
                }
                case 18: {
                    this.restart = ShowMode.parseShowMode(reader.getValue());
                    break;
                }
                case 19: {
                    this.restartDefault = InheritableVisibility.parseInheritableVisibility(reader.getValue());
                    break;
                }
                case 20: {
                    this.fill = AnimationFillMode.parseFillMode(reader.getValue());
                    break;
                }
                case 21: {
                    this.fillDefault = FillModeTable.parseFillMode(reader.getValue());
                    break;
                }
                case 22: {
                    this.accelerate = parseDoubleValue(reader.getValue());
                    break;
                }
                case 23: {
                    this.decelerate = parseDoubleValue(reader.getValue());
                    break;
                }
                case 24: {
                    this.autoReverse = XmlConvert.toBoolean(reader.getValue());
                    break;
                }
                case 25: {
                    this.keyTimes = reader.getValue();
                    break;
                }
                case 26: {
                    this.keySplines = reader.getValue();
                    break;
                }
            }
        }
        // Returns the reader from its last attribute to the element node, so readXml's
        // isEmptyElement check and child loop start from the element itself.
        reader.moveToElement();
    }

    /**
     * Builds an instance from the given reader through the base class's readFrom.
     */
    public AnimateMotionAttributes(final XmlReader reader) {
        this.readFrom(reader);
    }

    /**
     * Builds an instance without input, through resetState.
     */
    public AnimateMotionAttributes() {
        this.resetState();
    }

    @Override
    protected void initDefaults() {
        // These are the values writeXml treats as defaults: each field set here is left out of the
        // output until it holds something else. The string fields are not touched here.
        this.calcMode = AnimateMotionAttributes.CALC_MODE_PACED;
        this.accumulate = 0;
        this.additive = 0;
        this.restart = AnimateMotionAttributes.RESTART_DEFAULT;
        this.restartDefault = AnimateMotionAttributes.RESTART_DEFAULT_INHERIT;
        this.fill = 0;
        this.fillDefault = 0;
        this.accelerate = 0.0;
        this.decelerate = 0.0;
        this.autoReverse = false;
    }

    @Override
    protected void initCollections() {
    }

    @Override
    protected void initElements() {
    }

    @Override
    public void writeXml(final String prefix, final XmlWriter writer, final String name) {
        // Writes one element with no children. Attributes follow the table's order, and the
        // namespace prefix is spelled into each attribute name string.
        writer.writeStartElement(prefix, name, null);
        if (this.path != null) {
            writer.writeAttributeString("svg:path", this.path);
        }
        if (this.origin != null) {
            writer.writeAttributeString("svg:origin", this.origin);
        }
        // Example: reading smil:calcMode="paced" yields exactly CALC_MODE_PACED, since both come
        // from the same parse call, so nothing is written for it here.
        if (this.calcMode != AnimateMotionAttributes.CALC_MODE_PACED) {
            writer.writeAttributeString("smil:calcMode", CalcModeConverter.formatCalcMode(this.calcMode));
        }
        if (this.targetElement != null) {
            writer.writeAttributeString("smil:targetElement", this.targetElement);
        }
        if (this.subItem != null) {
            writer.writeAttributeString("anim:sub-item", this.subItem);
        }
        // Unlike the other text attributes, smil:attributeName is passed to the writer without a
        // null check, so it is written on every call.
        writer.writeAttributeString("smil:attributeName", this.attributeName);
        if (this.accumulate != 0) {
            writer.writeAttributeString("smil:accumulate", SubtotalFunction2.nameOf(this.accumulate));
        }
        if (this.additive != 0) {
            writer.writeAttributeString("smil:additive", AggregateMode.format(this.additive));
        }
        if (this.values != null) {
            writer.writeAttributeString("smil:values", this.values);
        }
        if (this.formula != null) {
            writer.writeAttributeString("anim:formula", this.formula);
        }
        if (this.to != null) {
            writer.writeAttributeString("smil:to", this.to);
        }
        if (this.from != null) {
            writer.writeAttributeString("smil:from", this.from);
        }
        if (this.by != null) {
            writer.writeAttributeString("smil:by", this.by);
        }
        if (this.begin != null) {
            writer.writeAttributeString("smil:begin", this.begin);
        }
        if (this.end != null) {
            writer.writeAttributeString("smil:end", this.end);
        }
        if (this.duration != null) {
            writer.writeAttributeString("smil:dur", this.duration);
        }
        if (this.repeatDur != null) {
            writer.writeAttributeString("smil:repeatDur", this.repeatDur);
        }
        if (this.repeatCount != null) {
            writer.writeAttributeString("smil:repeatCount", this.repeatCount);
        }
        // Both restart fields compare against the class constants rather than 0, matching
        // initDefaults.
        if (this.restart != AnimateMotionAttributes.RESTART_DEFAULT) {
            writer.writeAttributeString("smil:restart", ShowMode.formatShowMode(this.restart));
        }
        if (this.restartDefault != AnimateMotionAttributes.RESTART_DEFAULT_INHERIT) {
            writer.writeAttributeString("smil:restartDefault", InheritableVisibility.formatInheritableVisibility(this.restartDefault));
        }
        if (this.fill != 0) {
            writer.writeAttributeString("smil:fill", AnimationFillMode.formatFillMode(this.fill));
        }
        if (this.fillDefault != 0) {
            writer.writeAttributeString("smil:fillDefault", FillModeTable.formatFillMode(this.fillDefault));
        }
        // A field holding 0.0 is treated as absent, whether it was defaulted or read.
        if (this.accelerate != 0.0) {
            writer.writeAttributeString("smil:accelerate", XmlConvert.toString(this.accelerate));
        }
        if (this.decelerate != 0.0) {
            writer.writeAttributeString("smil:decelerate", XmlConvert.toString(this.decelerate));
        }
        // This branch runs only when autoReverse is true, so the written text is always "true";
        // false is expressed by leaving the attribute out.
        if (this.autoReverse) {
            writer.writeAttributeString("smil:autoReverse", this.autoReverse ? "true" : "false");
        }
        if (this.keyTimes != null) {
            writer.writeAttributeString("smil:keyTimes", this.keyTimes);
        }
        if (this.keySplines != null) {
            writer.writeAttributeString("smil:keySplines", this.keySplines);
        }
        writer.writeEndElement();
    }
}
