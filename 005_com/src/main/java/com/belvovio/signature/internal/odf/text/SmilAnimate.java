/*
 * Holds the settings of one animation element as they are read from XML and written back to it.
 * Target and timing attributes are kept as the raw strings that were read, while enumerated,
 * numeric and boolean attributes become int, double or boolean values through helper parsers.
 * readXml loads the attributes through readAttributes, then moves past any child elements without
 * keeping them. writeXml emits a single element again and leaves out every attribute that is null
 * or equal to its default. The static default constants are used by both setDefaults and writeXml,
 * so a field at its default value is also a field that produces no output.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.document.format.impl.collections.NameTable;
import com.belvovio.signature.internal.core.document.format.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.document.format.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.document.format.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.document.format.ms.System.StringUtils;

/**
 * Builds on ShapeElementBase, from which it inherits readFrom, resetState, resolveQualifiedName
 * and parseDoubleValue, and overrides setDefaults, initializeContent, validateContent, readXml and
 * writeXml.
 */
public class SmilAnimate extends ShapeElementBase {
    /**
     * The String fields from here through repeatCount are stored exactly as read, with no parsing.
     * They are assigned only in readAttributes, so each stays null unless its attribute appeared,
     * and setDefaults never touches them.
     */
    private String targetElement;
    private String subItem;
    private String attributeName;
    private String values;
    private String formula;
    private String to;
    private String from;
    private String by;
    /**
     * calcMode, restart, restartDefault, fill, fillDefault, accumulate and additive hold int codes
     * from their converter classes. writeXml turns each code back into text with the matching
     * formatter.
     */
    private int calcMode;
    private String keyTimes;
    private String keySplines;
    private String begin;
    private String end;
    private String dur;
    private String repeatDur;
    private String repeatCount;
    private int restart;
    private int restartDefault;
    private int fill;
    private int fillDefault;
    /**
     * Filled by parseDoubleValue. A value of exactly 0 means the attribute is not written.
     */
    private double accelerate;
    private double decelerate;
    private boolean autoReverse;
    private int accumulate;
    private int additive;
    /**
     * Computed once, when the class loads, by parsing fixed keywords. setDefaults assigns them and
     * writeXml compares against them, so the encodings always agree whatever the parsers return.
     */
    public static final int defaultCalcMode = CalcModeConverter.parseCalcMode("linear");
    public static final int defaultRestart = ShowMode.parseShowMode("default");
    public static final int inheritRestartDefault = InheritableVisibility.parseInheritableVisibility("inherit");
    /**
     * Maps qualified names to their position in this list, and each position is the case label
     * used in readAttributes: "smil:dur" is 13 and "smil:additive" is 24. Adding or reordering a
     * name means renumbering both switches.
     */
    private static final NameTable attributeIndex = new NameTable("smil:targetElement", "anim:sub-item", "smil:attributeName", "smil:values", "anim:formula", "smil:to", "smil:from", "smil:by", "smil:calcMode", "smil:keyTimes", "smil:keySplines", "smil:begin", "smil:end", "smil:dur", "smil:repeatDur", "smil:repeatCount", "smil:restart", "smil:restartDefault", "smil:fill", "smil:fillDefault", "smil:accelerate", "smil:decelerate", "smil:autoReverse", "smil:accumulate", "smil:additive");

    @Override
    protected void readXml(XmlReader reader) {
        // The name is captured before readAttributes moves the reader, so the loop below can
        // recognise this element's own closing node.
        String elementName = reader.getName();
        readAttributes(reader);
        // An empty element has no closing node to stop the loop, so the method returns as soon as
        // the attributes are read.
        if (reader.isEmptyElement()) {
            return;
        }
        // skip is true just after reader.skip(), which already leaves the reader on the following
        // node. The loop then tests that node without calling read(), so it is not passed over.
        boolean skip = false;
        // The loop ends when read() fails or at a node of type 15 whose name equals elementName.
        // Child elements are moved past whole by reader.skip(), so a nested element with the same
        // name does not end the loop early.
        while ((skip && !reader.isEof() || reader.read()) &&
                (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), elementName))) {
            skip = false;
            if (reader.getNodeType() == 1) {
                // No name has a case here, so every child element, known or not, reaches default
                // and is skipped.
                switch (attributeIndex.indexOf(reader.getName())) {
                    default:
                        reader.skip();
                        skip = true;
                }
            }
        }
    }

    /**
     * Assigns each recognised attribute of the current element to its field. It then calls
     * moveToElement so that readXml's isEmptyElement check and read loop start from the element
     * itself, not from its last attribute.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;  // skip namespace definitions
            // Despite its name, skip stays true when the qualified name matched a case. It becomes
            // false only in default, which triggers the second lookup.
            boolean skip = true;
            // For smil:calcMode="discrete" the index is 8, and the field receives whatever
            // CalcModeConverter.parseCalcMode returns for that text.
            switch (attributeIndex.indexOf(reader.getQualifiedName())) {
                case 0:
                    targetElement = reader.getValue();
                    break;
                case 1:
                    subItem = reader.getValue();
                    break;
                case 2:
                    attributeName = reader.getValue();
                    break;
                case 3:
                    values = reader.getValue();
                    break;
                case 4:
                    formula = reader.getValue();
                    break;
                case 5:
                    to = reader.getValue();
                    break;
                case 6:
                    from = reader.getValue();
                    break;
                case 7:
                    by = reader.getValue();
                    break;
                case 8:
                    calcMode = CalcModeConverter.parseCalcMode(reader.getValue());
                    break;
                case 9:
                    keyTimes = reader.getValue();
                    break;
                case 10:
                    keySplines = reader.getValue();
                    break;
                case 11:
                    begin = reader.getValue();
                    break;
                case 12:
                    end = reader.getValue();
                    break;
                case 13:
                    dur = reader.getValue();
                    break;
                case 14:
                    repeatDur = reader.getValue();
                    break;
                case 15:
                    repeatCount = reader.getValue();
                    break;
                case 16:
                    restart = ShowMode.parseShowMode(reader.getValue());
                    break;
                case 17:
                    restartDefault = InheritableVisibility.parseInheritableVisibility(reader.getValue());
                    break;
                case 18:
                    fill = AnimationFillMode.parseFillMode(reader.getValue());
                    break;
                case 19:
                    fillDefault = FillModeTable.parseFillMode(reader.getValue());
                    break;
                case 20:
                    // parseDoubleValue is inherited. A result of 0 looks the same as an absent
                    // attribute to writeXml.
                    accelerate = parseDoubleValue(reader.getValue());
                    break;
                case 21:
                    decelerate = parseDoubleValue(reader.getValue());
                    break;
                case 22:
                    autoReverse = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 23:
                    accumulate = SubtotalFunction2.parse(reader.getValue());
                    break;
                case 24:
                    additive = AggregateMode.parse(reader.getValue());
                    break;
                default:
                    skip = false;
            }
            // This switch has no default, so when the resolved name also misses, the attribute is
            // ignored and no field changes.
            if (!skip) {
                // retry with the namespace-resolved attribute name
                switch (attributeIndex.indexOf(resolveQualifiedName(reader))) {
                    case 0:
                        targetElement = reader.getValue();
                        break;
                    case 1:
                        subItem = reader.getValue();
                        break;
                    case 2:
                        attributeName = reader.getValue();
                        break;
                    case 3:
                        values = reader.getValue();
                        break;
                    case 4:
                        formula = reader.getValue();
                        break;
                    case 5:
                        to = reader.getValue();
                        break;
                    case 6:
                        from = reader.getValue();
                        break;
                    case 7:
                        by = reader.getValue();
                        break;
                    case 8:
                        calcMode = CalcModeConverter.parseCalcMode(reader.getValue());
                        break;
                    case 9:
                        keyTimes = reader.getValue();
                        break;
                    case 10:
                        keySplines = reader.getValue();
                        break;
                    case 11:
                        begin = reader.getValue();
                        break;
                    case 12:
                        end = reader.getValue();
                        break;
                    case 13:
                        dur = reader.getValue();
                        break;
                    case 14:
                        repeatDur = reader.getValue();
                        break;
                    case 15:
                        repeatCount = reader.getValue();
                        break;
                    case 16:
                        restart = ShowMode.parseShowMode(reader.getValue());
                        break;
                    case 17:
                        restartDefault = InheritableVisibility.parseInheritableVisibility(reader.getValue());
                        break;
                    case 18:
                        fill = AnimationFillMode.parseFillMode(reader.getValue());
                        break;
                    case 19:
                        fillDefault = FillModeTable.parseFillMode(reader.getValue());
                        break;
                    case 20:
                        accelerate = parseDoubleValue(reader.getValue());
                        break;
                    case 21:
                        decelerate = parseDoubleValue(reader.getValue());
                        break;
                    case 22:
                        autoReverse = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 23:
                        accumulate = SubtotalFunction2.parse(reader.getValue());
                        break;
                    case 24:
                        additive = AggregateMode.parse(reader.getValue());
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    /**
     * Fills the object from the reader's current element through the inherited readFrom.
     */
    public SmilAnimate(XmlReader xmlReader) {
        super();
        readFrom(xmlReader);
    }

    /**
     * Starts from resetState instead of a reader. Every string attribute therefore stays null
     * until something assigns it.
     */
    public SmilAnimate() {
        super();
        resetState();
    }

    /**
     * Resets only the non-string fields. fill, fillDefault, accumulate and additive get 0, which
     * writeXml also treats as "leave out"; the other codes take the static parsed defaults.
     */
    @Override
    protected void setDefaults() {
        calcMode = defaultCalcMode;
        restart = defaultRestart;
        restartDefault = inheritRestartDefault;
        fill = 0;
        fillDefault = 0;
        accelerate = 0d;
        decelerate = 0d;
        autoReverse = false;
        accumulate = 0;
        additive = 0;
    }

    /**
     * Nothing to set up here, since readXml keeps no child content.
     */
    @Override
    protected void initializeContent() {
    }

    @Override
    protected void validateContent() {
    }

    /**
     * Writes one element named tagName in defaultNS, with its attributes in the fixed order below.
     * No child content is written, which matches readXml discarding children.
     */
    @Override
    public void writeXml(String defaultNS, XmlWriter xmlWriter, String tagName) {
        xmlWriter.writeStartElement(defaultNS, tagName, null);
        if (targetElement != null)
            xmlWriter.writeAttributeString("smil:targetElement", targetElement);
        if (subItem != null)
            xmlWriter.writeAttributeString("anim:sub-item", subItem);
        // attributeName is the only string attribute written without a null check.
        xmlWriter.writeAttributeString("smil:attributeName", attributeName);
        if (values != null)
            xmlWriter.writeAttributeString("smil:values", values);
        if (formula != null)
            xmlWriter.writeAttributeString("anim:formula", formula);
        if (to != null)
            xmlWriter.writeAttributeString("smil:to", to);
        if (from != null)
            xmlWriter.writeAttributeString("smil:from", from);
        if (by != null)
            xmlWriter.writeAttributeString("smil:by", by);
        // Codes are compared with the static defaults, so reading calcMode="linear" and writing it
        // back drops the attribute.
        if (calcMode != defaultCalcMode)
            xmlWriter.writeAttributeString("smil:calcMode", CalcModeConverter.formatCalcMode(calcMode));
        if (keyTimes != null)
            xmlWriter.writeAttributeString("smil:keyTimes", keyTimes);
        if (keySplines != null)
            xmlWriter.writeAttributeString("smil:keySplines", keySplines);
        if (begin != null)
            xmlWriter.writeAttributeString("smil:begin", begin);
        if (end != null)
            xmlWriter.writeAttributeString("smil:end", end);
        if (dur != null)
            xmlWriter.writeAttributeString("smil:dur", dur);
        if (repeatDur != null)
            xmlWriter.writeAttributeString("smil:repeatDur", repeatDur);
        if (repeatCount != null)
            xmlWriter.writeAttributeString("smil:repeatCount", repeatCount);
        if (restart != defaultRestart)
            xmlWriter.writeAttributeString("smil:restart", ShowMode.formatShowMode(restart));
        if (restartDefault != inheritRestartDefault)
            xmlWriter.writeAttributeString("smil:restartDefault", InheritableVisibility.formatInheritableVisibility(restartDefault));
        if (fill != 0)
            xmlWriter.writeAttributeString("smil:fill", AnimationFillMode.formatFillMode(fill));
        if (fillDefault != 0)
            xmlWriter.writeAttributeString("smil:fillDefault", FillModeTable.formatFillMode(fillDefault));
        // The comparison with 0d is exact: 0.0 is omitted, while any nonzero value, however small,
        // is written through XmlConvert.toString.
        if (accelerate != 0d)
            xmlWriter.writeAttributeString("smil:accelerate", XmlConvert.toString(accelerate));
        if (decelerate != 0d)
            xmlWriter.writeAttributeString("smil:decelerate", XmlConvert.toString(decelerate));
        // Written only when true, so an explicit "false" and a missing attribute come back out the
        // same way.
        if (autoReverse)
            xmlWriter.writeAttributeString("smil:autoReverse", autoReverse ? "true" : "false");
        if (accumulate != 0)
            xmlWriter.writeAttributeString("smil:accumulate", SubtotalFunction2.nameOf(accumulate));
        if (additive != 0)
            xmlWriter.writeAttributeString("smil:additive", AggregateMode.format(additive));
        xmlWriter.writeEndElement();
    }

    /**
     * Returns the attribute text unchanged, or null when no such attribute was read.
     */
    public final String getTargetElement() {
        return targetElement;
    }

    public final String getSubItem() {
        return subItem;
    }

    public final String getAttributeName() {
        return attributeName;
    }

    public final String getValues() {
        return values;
    }

    public final String getFormula() {
        return formula;
    }

    public final String getTo() {
        return to;
    }

    public final String getKeyTimes() {
        return keyTimes;
    }

    public final String getBegin() {
        return begin;
    }

    public final String getEnd() {
        return end;
    }

    public final String getDur() {
        return dur;
    }

    public final String getRepeatDur() {
        return repeatDur;
    }

    public final String getRepeatCount() {
        return repeatCount;
    }

    /**
     * Compare with defaultRestart to tell whether writeXml would emit smil:restart.
     */
    public final int getRestart() {
        return restart;
    }

    public final int getRestartDefault() {
        return restartDefault;
    }

    /**
     * A value of 0 here means writeXml leaves smil:fill out.
     */
    public final int getFill() {
        return fill;
    }

    public final int getFillDefault() {
        return fillDefault;
    }

    public final double getAccelerate() {
        return accelerate;
    }

    public final double getDecelerate() {
        return decelerate;
    }

    public final boolean isAutoReverse() {
        return autoReverse;
    }

    /**
     * Holds the code from SubtotalFunction2.parse. 0 is the value writeXml omits.
     */
    public final int getAccumulate() {
        return accumulate;
    }

    public final int getAdditive() {
        return additive;
    }

}
