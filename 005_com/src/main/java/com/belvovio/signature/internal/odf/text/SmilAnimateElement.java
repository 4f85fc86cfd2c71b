/*
 * Holds the attributes of one SMIL animate element, reading them from an XmlReader and writing
 * them back with an XmlWriter. readXml first hands the attribute list to readAttributes, which
 * looks up each name in ATTRIBUTE_NAMES and stores the value as-is for strings or converts it to
 * an int code, a double or a boolean. Child elements are skipped, so nothing below this element is
 * kept. initDefaults supplies the baseline values, and writeXml emits an attribute only when its
 * field differs from that baseline, with the fadeColor code written every time. The field list,
 * the name table and the case numbers must stay in step.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.engine.shared.odf.names.NameTable;
import com.belvovio.signature.internal.core.engine.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.shared.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.engine.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.shared.ms.System.Xml.XmlWriter;

public class SmilAnimateElement extends ShapeElementBase {
    /**
     * String attributes such as this one stay null until read, because initDefaults never assigns
     * them, and writeXml leaves them out while they are null.
     */
    private String targetElement;
    private String subItem;
    /**
     * accumulate and additive hold codes from SubtotalFunction2 and AggregateMode; 0 is their
     * baseline and is never written out.
     */
    private int accumulate;
    private int additive;
    private String values;
    private String formula;
    private String to;
    private String from;
    private String by;
    /**
     * calcMode, direction, mode, restart and restartDefault start from the parsed constants below
     * rather than from 0, and writeXml compares them against those same constants.
     */
    private int calcMode;
    private String type;
    private String subtype;
    private int direction;
    /**
     * Holds a code from DirectionCodec2; unlike the other int fields it has no omit check in
     * writeXml.
     */
    private int fadeColor;
    private int mode;
    private String begin;
    private String end;
    private String dur;
    private String repeatDur;
    private String repeatCount;
    private int restart;
    private int restartDefault;
    /**
     * fill and fillDefault come from two different converters, AnimationFillMode and
     * FillModeTable, and for both, 0 is the value that goes unwritten.
     */
    private int fill;
    private int fillDefault;
    /**
     * accelerate and decelerate go through the inherited parseDoubleValue on read and through
     * XmlConvert.formatDouble on write; 0.0 is left out of the output.
     */
    private double accelerate;
    private double decelerate;
    private boolean autoReverse;
    /**
     * Each constant is the code its converter returns for the named keyword, computed once when
     * the class loads. initDefaults assigns these values and writeXml suppresses them, so changing
     * one constant changes both the default and what is dropped on output.
     */
    public static final int CALC_MODE_LINEAR = CalcModeConverter.parseCalcMode("linear");
    public static final int DIRECTION_FORWARD = DirectionConverter.parse("forward");
    public static final int MODE_IN = FlowDirection.parseDirection("in");
    public static final int RESTART_DEFAULT = ShowMode.parseShowMode("default");
    public static final int RESTART_DEFAULT_INHERIT = InheritableVisibility.parseInheritableVisibility("inherit");
    /**
     * A name's position in this table is its case number in both switches of readAttributes. For
     * example, smil:calcMode sits at index 9, so case 9 parses it with CalcModeConverter.
     * Inserting or reordering a name without renumbering the cases would send values into the
     * wrong fields.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable("smil:targetElement",
            "anim:sub-item",
            "smil:accumulate",
            "smil:additive",
            "smil:values",
            "anim:formula",
            "smil:to",
            "smil:from",
            "smil:by",
            "smil:calcMode",
            "smil:type",
            "smil:subtype",
            "smil:direction",
            "smil:fadeColor",
            "smil:mode",
            "smil:begin",
            "smil:end",
            "smil:dur",
            "smil:repeatDur",
            "smil:repeatCount",
            "smil:restart",
            "smil:restartDefault",
            "smil:fill",
            "smil:fillDefault",
            "smil:accelerate",
            "smil:decelerate",
            "smil:autoReverse");

    /**
     * Captures the element's name before readAttributes moves the reader. Unless the element is
     * empty, it then reads nodes until it reaches a node of type 15 with that same name. Every
     * type 1 node met on the way is skipped whole, and other nodes are passed over by the next
     * read.
     */
    @Override
    protected void readXml(final XmlReader reader) {
        final String elementName = reader.getName();
        this.readAttributes(reader);
        // An empty element has no content and no closing node, so the loop must not run or it
        // would read past this element.
        if (reader.isEmptyElement()) {
            return;
        }
        // After a skip the reader already stands on the next node, so it is not read again.
        boolean skipped = false;
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), elementName))) {
            skipped = false;
            if (reader.getNodeType() == 1) {
                // No case is listed, so every child element lands in the default branch and is
                // skipped, whatever its name.
                switch (SmilAnimateElement.ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                    default: {
                        reader.skip();
                        skipped = true;
                        continue;
                    }
                }
            }
        }
    }

    /**
     * Walks every attribute of the current element. Each one is tried first by its literal
     * prefixed name and, only if that matches nothing, by the name resolveQualifiedName builds for
     * it. Names that match neither way are ignored, and if two attributes land on the same field,
     * the later one in attribute order wins.
     */
    private void readAttributes(final XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry no element data and are passed over before any lookup.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            // Set by every matching case so that the fallback lookup below is not run for an
            // attribute that is already stored.
            boolean processechecker = false;
            // Matches the name exactly as written, such as smil:dur, so this first pass hits only
            // when the document uses the same prefixes as the table.
            switch (SmilAnimateElement.ATTRIBUTE_NAMES.indexOf(reader.getPrefixedName())) {
                case 0: {
                    this.targetElement = reader.getValue();
                    processechecker = true;
                    break;
                }
                case 1: {
                    this.subItem = reader.getValue();
                    processechecker = true;
                    break;
                }
                case 2: {
                    this.accumulate = SubtotalFunction2.parse(reader.getValue());
                    processechecker = true;
                    break;
                }
                case 3: {
                    this.additive = AggregateMode.parse(reader.getValue());
                    processechecker = true;
                    break;
                }
                case 4: {
                    this.values = reader.getValue();
                    processechecker = true;
                    break;
                }
                case 5: {
                    this.formula = reader.getValue();
                    processechecker = true;
                    break;
                }
                case 6: {
                    this.to = reader.getValue();
                    processechecker = true;
                    break;
                }
                case 7: {
                    this.from = reader.getValue();
                    processechecker = true;
                    break;
                }
                case 8: {
                    this.by = reader.getValue();
                    processechecker = true;
                    break;
                }
                case 9: {
                    this.calcMode = CalcModeConverter.parseCalcMode(reader.getValue());
                    processechecker = true;
                    break;
                }
                case 10: {
                    this.type = reader.getValue();
                    processechecker = true;
                    break;
                }
                case 11: {
                    this.subtype = reader.getValue();
                    processechecker = true;
                    break;
                }
                case 12: {
                    this.direction = DirectionConverter.parse(reader.getValue());
                    processechecker = true;
                    break;
                }
                case 13: {
                    this.fadeColor = DirectionCodec2.parseDirection(reader.getValue());
                    processechecker = true;
                    break;
                }
                case 14: {
                    this.mode = FlowDirection.parseDirection(reader.getValue());
                    processechecker = true;
                    break;
                }
                case 15: {
                    this.begin = reader.getValue();
                    processechecker = true;
                    break;
                }
                case 16: {
                    this.end = reader.getValue();
                    processechecker = true;
                    break;
                }
                case 17: {
                    this.dur = reader.getValue();
                    processechecker = true;
                    break;
                }
                case 18: {
                    this.repeatDur = reader.getValue();
                    processechecker = true;
                    break;
                }
                case 19: {
                    this.repeatCount = reader.getValue();
                    processechecker = true;
                    break;
                }
                case 20: {
                    this.restart = ShowMode.parseShowMode(reader.getValue());
                    processechecker = true;
                    break;
                }
                case 21: {
                    this.restartDefault = InheritableVisibility.parseInheritableVisibility(reader.getValue());
                    processechecker = true;
                    break;
                }
                case 22: {
                    this.fill = AnimationFillMode.parseFillMode(reader.getValue());
                    processechecker = true;
                    break;
                }
                case 23: {
                    this.fillDefault = FillModeTable.parseFillMode(reader.getValue());
                    processechecker = true;
                    break;
                }
                case 24: {
                    this.accelerate = parseDoubleValue(reader.getValue());
                    processechecker = true;
                    break;
                }
                case 25: {
                    this.decelerate = parseDoubleValue(reader.getValue());
                    processechecker = true;
                    break;
                }
                case 26: {
                    this.autoReverse = XmlConvert.toBoolean(reader.getValue());
                    processechecker = true;
                    break;
                }
            }
            if (processechecker) {
                continue;
            }
            // Fall back to the name with its namespace prefix resolved.
            switch (SmilAnimateElement.ATTRIBUTE_NAMES.indexOf(this.resolveQualifiedName(reader))) {
                // These cases repeat the first switch one for one; a change to one switch must be
                // made in the other too, or the same attribute would be stored differently
                // depending on how its prefix was written.
                case 0: {
                    this.targetElement = reader.getValue();
                    continue;
                }
                case 1: {
                    this.subItem = reader.getValue();
                    continue;
                }
                case 2: {
                    this.accumulate = SubtotalFunction2.parse(reader.getValue());
                    continue;
                }
                case 3: {
                    this.additive = AggregateMode.parse(reader.getValue());
                    continue;
                }
                case 4: {
                    this.values = reader.getValue();
                    continue;
                }
                case 5: {
                    this.formula = reader.getValue();
                    continue;
                }
                case 6: {
                    this.to = reader.getValue();
                    continue;
                }
                case 7: {
                    this.from = reader.getValue();
                    continue;
                }
                case 8: {
                    this.by = reader.getValue();
                    continue;
                }
                case 9: {
                    this.calcMode = CalcModeConverter.parseCalcMode(reader.getValue());
                    continue;
                }
                case 10: {
                    this.type = reader.getValue();
                    continue;
                }
                case 11: {
                    this.subtype = reader.getValue();
                    continue;
                }
                case 12: {
                    this.direction = DirectionConverter.parse(reader.getValue());
                    continue;
                }
                case 13: {
                    this.fadeColor = DirectionCodec2.parseDirection(reader.getValue());
                    continue;
                }
                case 14: {
                    this.mode = FlowDirection.parseDirection(reader.getValue());
                    continue;
                }
                case 15: {
                    this.begin = reader.getValue();
                    continue;
                }
                case 16: {
                    this.end = reader.getValue();
                    continue;
                }
                case 17: {
                    this.dur = reader.getValue();
                    continue;
                }
                case 18: {
                    this.repeatDur = reader.getValue();
                    continue;
                }
                case 19: {
                    this.repeatCount = reader.getValue();
                    continue;
                }
                case 20: {
                    this.restart = ShowMode.parseShowMode(reader.getValue());
                    continue;
                }
                case 21: {
                    this.restartDefault = InheritableVisibility.parseInheritableVisibility(reader.getValue());
                    continue;
                }
                case 22: {
                    this.fill = AnimationFillMode.parseFillMode(reader.getValue());
                    continue;
                }
                case 23: {
                    this.fillDefault = FillModeTable.parseFillMode(reader.getValue());
                    continue;
                }
                case 24: {
                    this.accelerate = parseDoubleValue(reader.getValue());
                    continue;
                }
                case 25: {
                    this.decelerate = parseDoubleValue(reader.getValue());
                    continue;
                }
                case 26: {
                    this.autoReverse = XmlConvert.toBoolean(reader.getValue());
                    continue;
                }
            }
        }
        // Puts the reader back on the element, so that readXml's isEmptyElement check and its read
        // loop start from the element and not from its last attribute.
        reader.moveToElement();
    }

    /**
     * Fills the element from the given reader through the inherited readFrom.
     */
    public SmilAnimateElement(final XmlReader reader) {
        super();
        this.readFrom(reader);
    }

    /**
     * Creates an element with nothing read; its starting state comes from the inherited resetState
     * and not from any input.
     */
    public SmilAnimateElement() {
        super();
        this.resetState();
    }

    /**
     * Sets the baseline that writeXml suppresses: 0 or 0.0 for most codes and numbers, false for
     * autoReverse, and the parsed keyword constants for calcMode, direction, mode, restart and
     * restartDefault. String fields are not touched here.
     */
    @Override
    protected void initDefaults() {
        this.accumulate = 0;
        this.additive = 0;
        this.calcMode = SmilAnimateElement.CALC_MODE_LINEAR;
        this.direction = SmilAnimateElement.DIRECTION_FORWARD;
        this.fadeColor = 0;
        this.mode = SmilAnimateElement.MODE_IN;
        this.restart = SmilAnimateElement.RESTART_DEFAULT;
        this.restartDefault = SmilAnimateElement.RESTART_DEFAULT_INHERIT;
        this.fill = 0;
        this.fillDefault = 0;
        this.accelerate = 0.0;
        this.decelerate = 0.0;
        this.autoReverse = false;
    }

    /**
     * No child elements are kept, so there is nothing to set up here or in initContent.
     */
    @Override
    protected void initChildren() {
    }

    @Override
    protected void initContent() {
    }

    /**
     * Writes the start tag, then the attributes in field order whatever order they were read in,
     * then closes the element. Values equal to their baseline are dropped: an input
     * smil:calcMode="linear" parses to CALC_MODE_LINEAR and so is not written back.
     */
    @Override
    public void writeXml(final String prefix, final XmlWriter writer, final String localName) {
        writer.writeStartElement(prefix, localName, null);
        if (this.targetElement != null) {
            writer.writeAttributeString("smil:targetElement", this.targetElement);
        }
        if (this.subItem != null) {
            writer.writeAttributeString("anim:sub-item", this.subItem);
        }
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
        // This compares against the constant from parsing "linear", not 0, because that is what
        // initDefaults assigns.
        if (this.calcMode != SmilAnimateElement.CALC_MODE_LINEAR) {
            writer.writeAttributeString("smil:calcMode", CalcModeConverter.formatCalcMode(this.calcMode));
        }
        if (this.type != null) {
            writer.writeAttributeString("smil:type", this.type);
        }
        if (this.subtype != null) {
            writer.writeAttributeString("smil:subtype", this.subtype);
        }
        if (this.direction != SmilAnimateElement.DIRECTION_FORWARD) {
            writer.writeAttributeString("smil:direction", DirectionConverter.format(this.direction));
        }
        // Written on every call with no baseline check, so even a fadeColor of 0 appears in the
        // output.
        writer.writeAttributeString("smil:fadeColor", DirectionCodec2.formatDirection(this.fadeColor));
        if (this.mode != SmilAnimateElement.MODE_IN) {
            writer.writeAttributeString("smil:mode", FlowDirection.formatDirection(this.mode));
        }
        if (this.begin != null) {
            writer.writeAttributeString("smil:begin", this.begin);
        }
        if (this.end != null) {
            writer.writeAttributeString("smil:end", this.end);
        }
        if (this.dur != null) {
            writer.writeAttributeString("smil:dur", this.dur);
        }
        if (this.repeatDur != null) {
            writer.writeAttributeString("smil:repeatDur", this.repeatDur);
        }
        if (this.repeatCount != null) {
            writer.writeAttributeString("smil:repeatCount", this.repeatCount);
        }
        if (this.restart != SmilAnimateElement.RESTART_DEFAULT) {
            writer.writeAttributeString("smil:restart", ShowMode.formatShowMode(this.restart));
        }
        if (this.restartDefault != SmilAnimateElement.RESTART_DEFAULT_INHERIT) {
            writer.writeAttributeString("smil:restartDefault", InheritableVisibility.formatInheritableVisibility(this.restartDefault));
        }
        if (this.fill != 0) {
            writer.writeAttributeString("smil:fill", AnimationFillMode.formatFillMode(this.fill));
        }
        if (this.fillDefault != 0) {
            writer.writeAttributeString("smil:fillDefault", FillModeTable.formatFillMode(this.fillDefault));
        }
        if (this.accelerate != 0.0) {
            writer.writeAttributeString("smil:accelerate", XmlConvert.formatDouble(this.accelerate));
        }
        if (this.decelerate != 0.0) {
            writer.writeAttributeString("smil:decelerate", XmlConvert.formatDouble(this.decelerate));
        }
        if (this.autoReverse) {
            writer.writeAttributeString("smil:autoReverse", this.autoReverse ? "true" : "false");
        }
        // Closes the element right after its attributes, because no child content is ever written.
        writer.writeEndElement();
    }
}
