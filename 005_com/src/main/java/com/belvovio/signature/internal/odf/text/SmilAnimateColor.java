/*
 * Holds the settings of one color animation element for reading and writing XML. It covers the
 * same kinds of target, timing and value attributes as SmilAnimate, plus anim:color-interpolation
 * and anim:color-interpolation-direction, which are held as int codes. readXml fills the fields
 * through readAttributes, which looks each qualified name up in attributeIndex and retries with a
 * resolved name on a miss, and then steps past any child elements. writeXml writes the element
 * back without children, dropping each attribute that is null, zero or equal to its static
 * default. The case labels in readAttributes must follow the order of names in attributeIndex.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.document.format.impl.collections.NameTable;
import com.belvovio.signature.internal.core.document.format.ms.System.StringUtils;
import com.belvovio.signature.internal.core.document.format.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.document.format.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.document.format.ms.System.Xml.XmlWriter;

/**
 * Builds on ShapeElementBase, which supplies readFrom, resetState, resolveQualifiedName and
 * parseDoubleValue to the methods here.
 */
public class SmilAnimateColor extends ShapeElementBase {
    /**
     * These strings, like the other String fields, are set only by readAttributes and stay null
     * when their attribute is missing.
     */
    private String targetElement;
    private String subItem;
    private String attributeName;
    /**
     * Listed early to match attributeIndex, where smil:accumulate and smil:additive come right
     * after smil:attributeName. Both use 0 to mean "not written".
     */
    private int accumulate;
    private int additive;
    private String values;
    private String formula;
    private String to;
    private String from;
    private String by;
    private int calcMode;
    private String keyTimes;
    private String keySplines;
    /**
     * Converted back to text with ColorModels.modelName and RotationDirectionMode.nameOf. Each is
     * omitted while it equals its static default.
     */
    private int colorInterpolation;
    private int colorInterpolationDirection;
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
     * Produced by the inherited parseDoubleValue. writeXml skips a value that is exactly 0d.
     */
    private double accelerate;
    private double decelerate;
    private boolean autoReverse;
    public static final int defaultCalcMode = CalcModeConverter.parseCalcMode("linear");
    /**
     * Parsed from fixed keywords when the class loads. Input "rgb" therefore yields
     * defaultColorInterpolation, and the attribute vanishes on output.
     */
    public static final int defaultColorInterpolation = ColorModels.parseModel("rgb");
    public static final int defaultColorInterpolationDirection = RotationDirectionMode.parse("clockwise");
    public static final int defaultRestart = ShowMode.parseShowMode("default");
    public static final int inheritRestartDefault = InheritableVisibility.parseInheritableVisibility("inherit");
    /**
     * The order differs from SmilAnimate's table: smil:accumulate is 3 and smil:additive 4, which
     * shifts the rest so that smil:dur is 17 and smil:autoReverse 26. Both switches in
     * readAttributes depend on these positions.
     */
    private static final NameTable attributeIndex = new NameTable("smil:targetElement", "anim:sub-item", "smil:attributeName", "smil:accumulate", "smil:additive", "smil:values", "anim:formula", "smil:to", "smil:from", "smil:by", "smil:calcMode", "smil:keyTimes", "smil:keySplines", "anim:color-interpolation", "anim:color-interpolation-direction", "smil:begin", "smil:end", "smil:dur", "smil:repeatDur", "smil:repeatCount", "smil:restart", "smil:restartDefault", "smil:fill", "smil:fillDefault", "smil:accelerate", "smil:decelerate", "smil:autoReverse");

    @Override
    protected void readXml(XmlReader reader) {
        // Saved before the attributes are read, so the closing node of this same element can be
        // found later.
        String elementName = reader.getName();
        readAttributes(reader);
        // A self-closing element has nothing after its attributes, and its name would never appear
        // on a closing node.
        if (reader.isEmptyElement()) {
            return;
        }
        // Set right after reader.skip(), which has already advanced the reader. Skipping read() on
        // the next test keeps the node that follows a skipped child from being lost.
        boolean skip = false;
        // Continues until read() returns false or a type-15 node named elementName is reached.
        // Each child element is moved past as a whole.
        while ((skip && !reader.isEof() || reader.read()) &&
                (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), elementName))) {
            skip = false;
            if (reader.getNodeType() == 1) {
                // With only a default branch, every child element is discarded, whether its name
                // is in attributeIndex or not.
                switch (attributeIndex.indexOf(reader.getName())) {
                    default:
                        reader.skip();
                        skip = true;
                }
            }
        }
    }

    /**
     * Walks the attributes of the current element and converts each recognised one into its field.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;  // skip namespace definitions
            // True after a match on the qualified name, false when default is reached, and false
            // sends the attribute to the resolved-name lookup.
            boolean skip = true;
            // For example, anim:color-interpolation maps to 13 and is stored as the int returned
            // by ColorModels.parseModel.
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
                    accumulate = SubtotalFunction2.parse(reader.getValue());
                    break;
                case 4:
                    additive = AggregateMode.parse(reader.getValue());
                    break;
                case 5:
                    values = reader.getValue();
                    break;
                case 6:
                    formula = reader.getValue();
                    break;
                case 7:
                    to = reader.getValue();
                    break;
                case 8:
                    from = reader.getValue();
                    break;
                case 9:
                    by = reader.getValue();
                    break;
                case 10:
                    calcMode = CalcModeConverter.parseCalcMode(reader.getValue());
                    break;
                case 11:
                    keyTimes = reader.getValue();
                    break;
                case 12:
                    keySplines = reader.getValue();
                    break;
                case 13:
                    // The parsed code is compared with defaultColorInterpolation in writeXml, so
                    // only a non-default model is written again.
                    colorInterpolation = ColorModels.parseModel(reader.getValue());
                    break;
                case 14:
                    colorInterpolationDirection = RotationDirectionMode.parse(reader.getValue());
                    break;
                case 15:
                    begin = reader.getValue();
                    break;
                case 16:
                    end = reader.getValue();
                    break;
                case 17:
                    dur = reader.getValue();
                    break;
                case 18:
                    repeatDur = reader.getValue();
                    break;
                case 19:
                    repeatCount = reader.getValue();
                    break;
                case 20:
                    restart = ShowMode.parseShowMode(reader.getValue());
                    break;
                case 21:
                    restartDefault = InheritableVisibility.parseInheritableVisibility(reader.getValue());
                    break;
                case 22:
                    fill = AnimationFillMode.parseFillMode(reader.getValue());
                    break;
                case 23:
                    fillDefault = FillModeTable.parseFillMode(reader.getValue());
                    break;
                case 24:
                    // A text that parses to 0 is indistinguishable from an absent attribute once
                    // written back.
                    accelerate = parseDoubleValue(reader.getValue());
                    break;
                case 25:
                    decelerate = parseDoubleValue(reader.getValue());
                    break;
                case 26:
                    autoReverse = XmlConvert.toBoolean(reader.getValue());
                    break;
                default:
                    skip = false;
            }
            // There is no default here: a name that misses both lookups is ignored and leaves
            // every field as it was.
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
                        accumulate = SubtotalFunction2.parse(reader.getValue());
                        break;
                    case 4:
                        additive = AggregateMode.parse(reader.getValue());
                        break;
                    case 5:
                        values = reader.getValue();
                        break;
                    case 6:
                        formula = reader.getValue();
                        break;
                    case 7:
                        to = reader.getValue();
                        break;
                    case 8:
                        from = reader.getValue();
                        break;
                    case 9:
                        by = reader.getValue();
                        break;
                    case 10:
                        calcMode = CalcModeConverter.parseCalcMode(reader.getValue());
                        break;
                    case 11:
                        keyTimes = reader.getValue();
                        break;
                    case 12:
                        keySplines = reader.getValue();
                        break;
                    case 13:
                        colorInterpolation = ColorModels.parseModel(reader.getValue());
                        break;
                    case 14:
                        colorInterpolationDirection = RotationDirectionMode.parse(reader.getValue());
                        break;
                    case 15:
                        begin = reader.getValue();
                        break;
                    case 16:
                        end = reader.getValue();
                        break;
                    case 17:
                        dur = reader.getValue();
                        break;
                    case 18:
                        repeatDur = reader.getValue();
                        break;
                    case 19:
                        repeatCount = reader.getValue();
                        break;
                    case 20:
                        restart = ShowMode.parseShowMode(reader.getValue());
                        break;
                    case 21:
                        restartDefault = InheritableVisibility.parseInheritableVisibility(reader.getValue());
                        break;
                    case 22:
                        fill = AnimationFillMode.parseFillMode(reader.getValue());
                        break;
                    case 23:
                        fillDefault = FillModeTable.parseFillMode(reader.getValue());
                        break;
                    case 24:
                        accelerate = parseDoubleValue(reader.getValue());
                        break;
                    case 25:
                        decelerate = parseDoubleValue(reader.getValue());
                        break;
                    case 26:
                        autoReverse = XmlConvert.toBoolean(reader.getValue());
                        break;
                }
            }
        }
        // Moves back from the last attribute to the element, so readXml's isEmptyElement and read
        // loop work on the element node.
        reader.moveToElement();
    }

    /**
     * Loads the object from the element the reader is on through the inherited readFrom.
     */
    public SmilAnimateColor(XmlReader xmlReader) {
        super();
        readFrom(xmlReader);
    }

    /**
     * Initialises through resetState and leaves all string attributes null.
     */
    public SmilAnimateColor() {
        super();
        resetState();
    }

    /**
     * Besides the shared animation defaults, sets both color-interpolation codes to their static
     * defaults. String fields keep whatever they already hold.
     */
    @Override
    protected void setDefaults() {
        accumulate = 0;
        additive = 0;
        calcMode = defaultCalcMode;
        colorInterpolation = defaultColorInterpolation;
        colorInterpolationDirection = defaultColorInterpolationDirection;
        restart = defaultRestart;
        restartDefault = inheritRestartDefault;
        fill = 0;
        fillDefault = 0;
        accelerate = 0d;
        decelerate = 0d;
        autoReverse = false;
    }

    /**
     * Nothing to build, because readXml keeps no child content.
     */
    @Override
    protected void initializeContent() {
    }

    @Override
    protected void validateContent() {
    }

    /**
     * Emits one element named tagName in defaultNS with no children. Attributes appear in the same
     * order as in attributeIndex.
     */
    @Override
    public void writeXml(String defaultNS, XmlWriter xmlWriter, String tagName) {
        xmlWriter.writeStartElement(defaultNS, tagName, null);
        if (targetElement != null)
            xmlWriter.writeAttributeString("smil:targetElement", targetElement);
        if (subItem != null)
            xmlWriter.writeAttributeString("anim:sub-item", subItem);
        // Written without a null check, unlike every other string attribute.
        xmlWriter.writeAttributeString("smil:attributeName", attributeName);
        // For example, additive parsed from text and then reset to 0 produces no smil:additive
        // attribute.
        if (accumulate != 0)
            xmlWriter.writeAttributeString("smil:accumulate", SubtotalFunction2.nameOf(accumulate));
        if (additive != 0)
            xmlWriter.writeAttributeString("smil:additive", AggregateMode.format(additive));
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
        // An explicit calcMode equal to the parsed "linear" value is dropped on output, just
        // like an unset one.
        if (calcMode != defaultCalcMode)
            xmlWriter.writeAttributeString("smil:calcMode", CalcModeConverter.formatCalcMode(calcMode));
        if (keyTimes != null)
            xmlWriter.writeAttributeString("smil:keyTimes", keyTimes);
        if (keySplines != null)
            xmlWriter.writeAttributeString("smil:keySplines", keySplines);
        // Written between keySplines and begin. Input of "rgb" or "clockwise" leaves the matching
        // attribute out of the output.
        if (colorInterpolation != defaultColorInterpolation)
            xmlWriter.writeAttributeString("anim:color-interpolation", ColorModels.modelName(colorInterpolation));
        // Compared with the code parsed from "clockwise", and converted back with
        // RotationDirectionMode.nameOf.
        if (colorInterpolationDirection != defaultColorInterpolationDirection)
            xmlWriter.writeAttributeString("anim:color-interpolation-direction", RotationDirectionMode.nameOf(colorInterpolationDirection));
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
        // The check against 0d is exact, so only a nonzero rate reaches XmlConvert.toString.
        if (accelerate != 0d)
            xmlWriter.writeAttributeString("smil:accelerate", XmlConvert.toString(accelerate));
        if (decelerate != 0d)
            xmlWriter.writeAttributeString("smil:decelerate", XmlConvert.toString(decelerate));
        // Emitted only when true, so "false" on input is not reproduced.
        if (autoReverse)
            xmlWriter.writeAttributeString("smil:autoReverse", autoReverse ? "true" : "false");
        xmlWriter.writeEndElement();
    }

    /**
     * Returns the raw attribute text, or null when it was not present.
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

    /**
     * Returns the code from SubtotalFunction2.parse, where 0 means writeXml leaves smil:accumulate
     * out.
     */
    public final int getAccumulate() {
        return accumulate;
    }

    public final int getAdditive() {
        return additive;
    }

    public final String getTo() {
        return to;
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
     * Equals defaultRestart when writeXml would omit smil:restart.
     */
    public final int getRestart() {
        return restart;
    }

    public final int getRestartDefault() {
        return restartDefault;
    }

    /**
     * A result of 0 is the value for which writeXml writes no smil:fill.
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

}
