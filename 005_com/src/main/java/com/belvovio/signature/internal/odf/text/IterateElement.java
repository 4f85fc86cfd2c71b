/*
 * reads and writes an animation "iterate" element along with its typed attributes and its list of
 * nested animation children. readXml first hands the attributes to parseAttributes, which stores
 * each one in a field. It then walks the child elements and wraps each recognised one with its
 * element name in the behaviors list. writeXml emits each attribute only when it differs from its
 * default, then writes the children in list order, choosing the cast from the wrapper name. A
 * single name table gives the int code that every switch in this class uses, both for child names
 * and for attribute names.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.Operators;
import com.belvovio.signature.internal.c.a.s.ms.System.IDisposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.TimeSpan;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

/**
 * one instance per iterate element; nested iterate children are further instances stored in
 * behaviors.
 */
public class IterateElement extends ElementBase {
    /**
     * int code produced by NodeType2.parse; writeXml omits it while it equals defaultNodeType.
     */
    private int nodeType;
    private String presetId;
    private String presetSubType;
    /**
     * code from PresetClass2.parse; customPresetClass counts as unset when writing.
     */
    private int presetClass;
    private String masterElement;
    private String groupId;
    private String animId;
    private String targetElement;
    private String subItem;
    private String iterateType;
    /**
     * starts as its own object so that parseAttributes and setDefaults can copyTo into it without
     * sharing the static defaultInterval.
     */
    private TimeSpan iterateInterval = new TimeSpan();

    /**
     * the smil timing values from here to repeatCount are kept as raw text and written back
     * unchanged, with null meaning absent.
     */
    private String beginTime;
    private String endTime;
    private String duration;
    private String repeatDuration;
    private String repeatCount;
    /**
     * each int field below is filled by a type-specific parse method and written with the matching
     * format method from the same helper.
     */
    private int restart;
    private int restartDefault;
    private int fillMode;
    private int fillDefault;
    private double accelerate;
    private double decelerate;
    private boolean autoReverse;
    private int endSync;
    /**
     * the children in document order, each paired with its element name; setDefaults replaces it
     * with a new empty list.
     */
    private GenericList<ElementWrapper> behaviors;

    /**
     * parses this element starting at its start tag, stopping when the loop reaches the end tag
     * whose local name matches the start tag.
     */
    @Override
    protected void readXml(XmlReader reader) {
        // recorded before parseAttributes moves onto the attributes, because the loop needs the
        // element's own local name to recognise its closing tag.
        String outerName = reader.getLocalName();
        // parseAttributes ends on the element node again, so isEmptyElement below tests the
        // element and not its last attribute.
        parseAttributes(reader);
        // a self-closing element has no end tag, so entering the loop would read past it into the
        // parent's content.
        if (reader.isEmptyElement())
            return;
        // after a skipped element the reader already stands on the next node
        boolean skipRead = false;
        // node type 15 is an end element, 1 an element
        while ((skipRead && !reader.isEof() || reader.read()) &&
                (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), outerName))) {
            // cleared each pass so that a following pass calls read() again; while it is still set
            // from a skip, the loop condition uses the current node without reading, unless the
            // reader is at EOF.
            skipRead = false;
            // only start elements are acted on; text, whitespace, comments and end tags of other
            // elements fall through and are ignored.
            switch (reader.getNodeType()) {
                case 1:
                    // matched on the local name alone, so any prefix is accepted; for example
                    // "animate" maps to code 0 and "set" maps to code 1.
                    switch (elementNames.getIndex(reader.getLocalName())) {
                        case iterateElement_i_animate: {
                            // each child constructor consumes its own subtree from the shared
                            // reader, after which the loop's read() moves past it.
                            SmilAnimate animate = new SmilAnimate(reader);
                            // the stored name is the fixed table name, not the prefix as written,
                            // and writeXml uses it to choose both the cast and the element name to
                            // emit.
                            behaviors.addItem(new ElementWrapper("animate", animate));
                            break;
                        }

                        case iterateElement_i_set: {
                            SmilSetElement set = new SmilSetElement(reader);
                            behaviors.addItem(new ElementWrapper("set", set));
                            break;
                        }

                        case iterateElement_i_animateMotion: {
                            AnimateMotionAttributes animateMotion = new AnimateMotionAttributes(reader);
                            behaviors.addItem(new ElementWrapper("animateMotion", animateMotion));
                            break;
                        }

                        case iterateElement_i_animateColor: {
                            SmilAnimateColor animateColor = new SmilAnimateColor(reader);
                            behaviors.addItem(new ElementWrapper("animateColor", animateColor));
                            break;
                        }

                        case iterateElement_i_animateTransform: {
                            AnimateTransformAttributes animateTransform = new AnimateTransformAttributes(reader);
                            behaviors.addItem(new ElementWrapper("animateTransform", animateTransform));
                            break;
                        }

                        case iterateElement_i_transitionFilter: {
                            // transitionFilter children are held as SmilAnimateElement; the
                            // wrapper name keeps them apart from plain animate children when
                            // writing.
                            SmilAnimateElement transitionFilter = new SmilAnimateElement(reader);
                            behaviors.addItem(new ElementWrapper("transitionFilter", transitionFilter));
                            break;
                        }

                        case iterateElement_i_par: {
                            ParallelAnimation par = new ParallelAnimation(reader);
                            behaviors.addItem(new ElementWrapper("par", par));
                            break;
                        }

                        case iterateElement_i_seq: {
                            SeqElement seq = new SeqElement(reader);
                            behaviors.addItem(new ElementWrapper("seq", seq));
                            break;
                        }

                        case iterateElement_i_iterate: {
                            // recursive parse; the nested readXml stops on the nested element's
                            // own end tag, so the outer loop never sees that tag as its own end.
                            IterateElement iterate = new IterateElement(reader);
                            behaviors.addItem(new ElementWrapper("iterate", iterate));
                            break;
                        }

                        case iterateElement_i_audio: {
                            // audio children are held as ElementNodeDefaults and command children
                            // as ParamElement; only the wrapper name tells them apart on write.
                            ElementNodeDefaults audio = new ElementNodeDefaults(reader);
                            behaviors.addItem(new ElementWrapper("audio", audio));
                            break;
                        }

                        case iterateElement_i_command: {
                            ParamElement command = new ParamElement(reader);
                            behaviors.addItem(new ElementWrapper("command", command));
                            break;
                        }

                        default:
                            // unknown child elements are dropped rather than stored, so they are
                            // absent from later output; skip leaves the reader on the following
                            // node, so no extra read is wanted.
                            reader.skip();
                            skipRead = true;
                            break;
                    }

                    break;
            }
        }
    }

    /**
     * visits every attribute of the current element, setting the matching field and leaving
     * unmatched ones at their defaults.
     */
    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // namespace declarations carry no animation data and are skipped before any lookup.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            // stays true only when the first lookup hits a case, so the second lookup runs only
            // for names that went unmatched.
            boolean recognized = true;
            // the first try uses the qualified name exactly as written, e.g. "smil:begin" hits
            // code 22 only when the document uses the smil prefix.
            switch (elementNames.getIndex(reader.getName())) {
                case iterateElement_a_node_type:
                    // text is converted at once into an int code, so an unparseable value shows up
                    // here during reading and not later during writing.
                    nodeType = NodeType2.parse(reader.getValue());
                    break;
                case iterateElement_a_preset_id:
                    presetId = reader.getValue();
                    break;
                case iterateElement_a_preset_sub_type:
                    presetSubType = reader.getValue();
                    break;
                case iterateElement_a_preset_class:
                    presetClass = PresetClass2.parse(reader.getValue());
                    break;
                case iterateElement_a_master_element:
                    masterElement = reader.getValue();
                    break;
                case iterateElement_a_group_id:
                    groupId = reader.getValue();
                    break;
                case iterateElement_a_id:
                    animId = reader.getValue();
                    break;
                case iterateElement_a_targetElement:
                    targetElement = reader.getValue();
                    break;
                case iterateElement_a_sub_item:
                    subItem = reader.getValue();
                    break;
                case iterateElement_a_iterate_type:
                    iterateType = reader.getValue();
                    break;
                case iterateElement_a_iterate_interval:
                    // copies the parsed span into the existing field object rather than storing
                    // the returned instance.
                    parseDuration(reader.getValue()).copyTo(iterateInterval);
                    break;
                case iterateElement_a_begin:
                    beginTime = reader.getValue();
                    break;
                case iterateElement_a_end:
                    endTime = reader.getValue();
                    break;
                case iterateElement_a_duration:
                    duration = reader.getValue();
                    break;
                case iterateElement_a_repeatDur:
                    repeatDuration = reader.getValue();
                    break;
                case iterateElement_a_repeatCount:
                    repeatCount = reader.getValue();
                    break;
                case iterateElement_a_restart:
                    // restart is parsed with ShowMode and restartDefault with
                    // InheritableVisibility; writeXml formats each with the same helper.
                    restart = ShowMode.parseShowMode(reader.getValue());
                    break;
                case iterateElement_a_restartDefault:
                    restartDefault = InheritableVisibility.parseInheritableVisibility(reader.getValue());
                    break;
                case iterateElement_a_fill:
                    fillMode = AnimationFillMode.parseFillMode(reader.getValue());
                    break;
                case iterateElement_a_fillDefault:
                    fillDefault = FillModeTable.parseFillMode(reader.getValue());
                    break;
                case iterateElement_a_accelerate:
                    // accelerate and decelerate become doubles, and writeXml leaves out any value
                    // equal to 0.
                    accelerate = parseDoubleValue(reader.getValue());
                    break;
                case iterateElement_a_decelerate:
                    decelerate = parseDoubleValue(reader.getValue());
                    break;
                case iterateElement_a_autoReverse:
                    // the parsed flag is written back only when true, as the literal "true".
                    autoReverse = XmlConvert.toBoolean(reader.getValue());
                    break;
                case iterateElement_a_endsync:
                    endSync = ShowTypeEnum.parseValue(reader.getValue());
                    break;
                default:
                    recognized = false;
                    break;
            }

            // retry with the full attribute name built by the base class
            if (!recognized) {
                // the cases here mirror the first switch one for one, so a new attribute has to be
                // added in both places; a name missing from both is ignored.
                switch (elementNames.getIndex(getFullName(reader))) {
                    case iterateElement_a_node_type:
                        nodeType = NodeType2.parse(reader.getValue());
                        break;
                    case iterateElement_a_preset_id:
                        presetId = reader.getValue();
                        break;
                    case iterateElement_a_preset_sub_type:
                        presetSubType = reader.getValue();
                        break;
                    case iterateElement_a_preset_class:
                        presetClass = PresetClass2.parse(reader.getValue());
                        break;
                    case iterateElement_a_master_element:
                        masterElement = reader.getValue();
                        break;
                    case iterateElement_a_group_id:
                        groupId = reader.getValue();
                        break;
                    case iterateElement_a_id:
                        animId = reader.getValue();
                        break;
                    case iterateElement_a_targetElement:
                        targetElement = reader.getValue();
                        break;
                    case iterateElement_a_sub_item:
                        subItem = reader.getValue();
                        break;
                    case iterateElement_a_iterate_type:
                        iterateType = reader.getValue();
                        break;
                    case iterateElement_a_iterate_interval:
                        parseDuration(reader.getValue()).copyTo(iterateInterval);
                        break;
                    case iterateElement_a_begin:
                        beginTime = reader.getValue();
                        break;
                    case iterateElement_a_end:
                        endTime = reader.getValue();
                        break;
                    case iterateElement_a_duration:
                        duration = reader.getValue();
                        break;
                    case iterateElement_a_repeatDur:
                        repeatDuration = reader.getValue();
                        break;
                    case iterateElement_a_repeatCount:
                        repeatCount = reader.getValue();
                        break;
                    case iterateElement_a_restart:
                        restart = ShowMode.parseShowMode(reader.getValue());
                        break;
                    case iterateElement_a_restartDefault:
                        restartDefault = InheritableVisibility.parseInheritableVisibility(reader.getValue());
                        break;
                    case iterateElement_a_fill:
                        fillMode = AnimationFillMode.parseFillMode(reader.getValue());
                        break;
                    case iterateElement_a_fillDefault:
                        fillDefault = FillModeTable.parseFillMode(reader.getValue());
                        break;
                    case iterateElement_a_accelerate:
                        accelerate = parseDoubleValue(reader.getValue());
                        break;
                    case iterateElement_a_decelerate:
                        decelerate = parseDoubleValue(reader.getValue());
                        break;
                    case iterateElement_a_autoReverse:
                        autoReverse = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case iterateElement_a_endsync:
                        endSync = ShowTypeEnum.parseValue(reader.getValue());
                        break;
                }
            }
        }
        // returns the reader from the last attribute to the element itself, which readXml requires
        // before calling isEmptyElement and read.
        reader.moveToElement();
    }

    /**
     * builds the instance directly from the reader through the base class readFrom.
     */
    public IterateElement(XmlReader reader) {
        readFrom(reader);
    }

    /**
     * builds an empty instance holding only defaults, as createBehavior does for new nested
     * iterate children.
     */
    public IterateElement() {
        resetState();
    }

    /**
     * restores every int, boolean and interval field, plus the child list, to the values that
     * writeXml treats as unset, so a fresh instance writes a bare element.
     */
    @Override
    protected void setDefaults() {
        // these constants are the same ones writeXml compares against, so changing one here
        // without the other would start emitting the attribute.
        nodeType = defaultNodeType;
        presetClass = customPresetClass;
        // copied by value so that the field never aliases the shared static defaultInterval.
        defaultInterval.copyTo(iterateInterval);
        restart = defaultRestart;
        restartDefault = inheritRestartDefault;
        // zero stands for unset on the fill, fillDefault, accelerate, decelerate and endsync
        // fields, matching the != 0 tests in writeXml.
        fillMode = 0;
        fillDefault = 0;
        accelerate = 0;
        decelerate = 0;
        autoReverse = false;
        endSync = 0;
        behaviors = new GenericList<ElementWrapper>();
    }

    /**
     * wires behaviorFactory so that creations made through it end up in this instance's own
     * behaviors list.
     */
    @Override
    protected void initDelegates() {
        behaviorFactory = new ElementWrapper.ElementFactory() {
            @Override
            public String getDelegateId() {
                // returns a fixed identifier string for this factory.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfanim_CT_IterateElementData.AddAnimationElementsInternal(System.String)";
            }

            @Override
            public ElementWrapper createPosition(String name) {
                // forwards to createBehavior, which both creates the child and appends it.
                return IterateElement.this.createBehavior(name);
            }
        };
    }

    /**
     * nothing to finish after initialisation for this element.
     */
    @Override
    protected void finishInit() {

    }

    /**
     * writes the start tag with the given prefix and name, then the non-default attributes in a
     * fixed order, then every child, then the end tag.
     */
    @Override
    public void writeXml(String prefix, XmlWriter writer, String name) {
        // the null namespace leaves namespace resolution to the writer.
        writer.writeStartElement(prefix, name, null);
        if (nodeType != defaultNodeType)
            writer.writeAttributeString("presentation:node-type", NodeType2.format(nodeType));
        if (presetId != null)
            writer.writeAttributeString("presentation:preset-id", presetId);
        if (presetSubType != null)
            writer.writeAttributeString("presentation:preset-sub-type", presetSubType);
        if (presetClass != customPresetClass)
            writer.writeAttributeString("presentation:preset-class", PresetClass2.format(presetClass));
        if (masterElement != null)
            writer.writeAttributeString("presentation:master-element", masterElement);
        if (groupId != null)
            writer.writeAttributeString("presentation:group-id", groupId);
        if (animId != null)
            writer.writeAttributeString("anim:id", animId);
        if (targetElement != null)
            writer.writeAttributeString("smil:targetElement", targetElement);
        if (subItem != null)
            writer.writeAttributeString("anim:sub-item", subItem);
        if (iterateType != null)
            writer.writeAttributeString("anim:iterate-type", iterateType);
        // compares values rather than references; formatDuration receives a copy, so it cannot
        // alter the stored interval.
        if (TimeSpan.notEquals(iterateInterval, defaultInterval))
            writer.writeAttributeString("anim:iterate-interval", formatDuration(iterateInterval.copy()));
        if (beginTime != null)
            writer.writeAttributeString("smil:begin", beginTime);
        if (endTime != null)
            writer.writeAttributeString("smil:end", endTime);
        if (duration != null)
            writer.writeAttributeString("smil:dur", duration);
        if (repeatDuration != null)
            writer.writeAttributeString("smil:repeatDur", repeatDuration);
        if (repeatCount != null)
            writer.writeAttributeString("smil:repeatCount", repeatCount);
        if (restart != defaultRestart)
            writer.writeAttributeString("smil:restart", ShowMode.formatShowMode(restart));
        if (restartDefault != inheritRestartDefault)
            writer.writeAttributeString("smil:restartDefault", InheritableVisibility.formatInheritableVisibility(restartDefault));
        if (fillMode != 0)
            writer.writeAttributeString("smil:fill", AnimationFillMode.formatFillMode(fillMode));
        if (fillDefault != 0)
            writer.writeAttributeString("smil:fillDefault", FillModeTable.formatFillMode(fillDefault));
        if (accelerate != 0)
            writer.writeAttributeString("smil:accelerate", XmlConvert.toString(accelerate));
        if (decelerate != 0)
            writer.writeAttributeString("smil:decelerate", XmlConvert.toString(decelerate));
        // false is the default and is never written.
        if (autoReverse)
            writer.writeAttributeString("smil:autoReverse", (autoReverse ? "true" : "false"));
        if (endSync != 0)
            writer.writeAttributeString("smil:endsync", ShowTypeEnum.formatValue(endSync));
        // children are written in the list's iteration order, which for parsed content is the
        // order in which readXml added them.
        Iterator iterator = behaviors.getIterator();
        try {
            while (iterator.hasNext()) {
                ElementWrapper e = (ElementWrapper) iterator.next();
                // dispatch uses the wrapper name, and every child is written with the "anim"
                // prefix; a name without a case here is skipped silently.
                switch (elementNames.getIndex(e.getName())) {
                    case iterateElement_i_animate: {
                        ((SmilAnimate) e.getValue()).writeXml("anim", writer, e.getName());
                        break;
                    }

                    case iterateElement_i_set: {
                        ((SmilSetElement) e.getValue()).writeXml("anim", writer, e.getName());
                        break;
                    }
                    case iterateElement_i_animateMotion: {
                        ((AnimateMotionAttributes) e.getValue()).writeXml("anim", writer, e.getName());
                        break;
                    }
                    case iterateElement_i_animateColor: {
                        ((SmilAnimateColor) e.getValue()).writeXml("anim", writer, e.getName());
                        break;
                    }

                    case iterateElement_i_animateTransform: {
                        ((AnimateTransformAttributes) e.getValue()).writeXml("anim", writer, e.getName());
                        break;
                    }

                    case iterateElement_i_transitionFilter: {
                        ((SmilAnimateElement) e.getValue()).writeXml("anim", writer, e.getName());
                        break;
                    }

                    case iterateElement_i_par: {
                        ((ParallelAnimation) e.getValue()).writeXml("anim", writer, e.getName());
                        break;
                    }

                    case iterateElement_i_seq: {
                        ((SeqElement) e.getValue()).writeXml("anim", writer, e.getName());
                        break;
                    }

                    case iterateElement_i_iterate: {
                        ((IterateElement) e.getValue()).writeXml("anim", writer, e.getName());
                        break;
                    }

                    case iterateElement_i_audio: {
                        ((ElementNodeDefaults) e.getValue()).writeXml("anim", writer, e.getName());
                        break;
                    }

                    case iterateElement_i_command: {
                        ((ParamElement) e.getValue()).writeXml("anim", writer, e.getName());
                        break;
                    }
                }
            }
        } finally {
            // runs even when a child write throws, so a disposable iterator is always released.
            if (Operators.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // closes the element opened by writeStartElement above.
        writer.writeEndElement();
    }

    /**
     * maps a child name to a new default-initialised instance wrapped with its canonical name,
     * appends it to behaviors and returns it for the caller to fill in.
     */
    private ElementWrapper createBehavior(String name) {
        ElementWrapper result;
        // attribute names are in the table too, but they fall to the default case, e.g.
        // "smil:begin" gives code 22 and so throws.
        switch (elementNames.getIndex(name)) {
            case iterateElement_i_animate: {
                result = new ElementWrapper("animate", new SmilAnimate());
                break;
            }

            case iterateElement_i_set: {
                result = new ElementWrapper("set", new SmilSetElement());
                break;
            }

            case iterateElement_i_animateMotion: {
                result = new ElementWrapper("animateMotion", new AnimateMotionAttributes());
                break;
            }

            case iterateElement_i_animateColor: {
                result = new ElementWrapper("animateColor", new SmilAnimateColor());
                break;
            }

            case iterateElement_i_animateTransform: {
                result = new ElementWrapper("animateTransform", new AnimateTransformAttributes());
                break;
            }

            case iterateElement_i_transitionFilter: {
                result = new ElementWrapper("transitionFilter", new SmilAnimateElement());
                break;
            }

            case iterateElement_i_par: {
                result = new ElementWrapper("par", new ParallelAnimation());
                break;
            }

            case iterateElement_i_seq: {
                result = new ElementWrapper("seq", new SeqElement());
                break;
            }

            case iterateElement_i_iterate: {
                result = new ElementWrapper("iterate", new IterateElement());
                break;
            }

            case iterateElement_i_audio: {
                result = new ElementWrapper("audio", new ElementNodeDefaults());
                break;
            }

            case iterateElement_i_command: {
                result = new ElementWrapper("command", new ParamElement());
                break;
            }

            default: {
                // an unknown name, or any non-child name, fails with the message "Wrong element: "
                // followed by the name, and nothing is added to the list.
                throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
            }
        }

        // appended before returning, so calling this twice with the same name adds two separate
        // children.
        behaviors.addItem(result);
        return result;
    }

    /**
     * set by initDelegates; createPosition routes every creation back into this instance.
     */
    private ElementWrapper.ElementFactory behaviorFactory;

    /**
     * defaults are obtained by parsing the keyword text through the same helpers used for
     * attributes, so writeXml's comparisons are between parsed codes.
     */
    public static final int defaultNodeType = NodeType2.parse("default");
    public static final int customPresetClass = PresetClass2.parse("custom");
    /**
     * a shared static copy of zero; the instance fields copy from it and never hold it directly.
     */
    public final static TimeSpan defaultInterval = TimeSpan.ZERO.copy();
    public static final int defaultRestart = ShowMode.parseShowMode("default");
    public static final int inheritRestartDefault = InheritableVisibility.parseInheritableVisibility("inherit");

    /**
     * the constants below mirror the position of each name in this list, so inserting or
     * reordering a name would shift every later code and break the switches.
     */
    private final static NameTable elementNames = new NameTable(
            "animate",
            "set",
            "animateMotion",
            "animateColor",
            "animateTransform",
            "transitionFilter",
            "par",
            "seq",
            "iterate",
            "audio",
            "command",
            "presentation:node-type",
            "presentation:preset-id",
            "presentation:preset-sub-type",
            "presentation:preset-class",
            "presentation:master-element",
            "presentation:group-id",
            "anim:id",
            "smil:targetElement",
            "anim:sub-item",
            "anim:iterate-type",
            "anim:iterate-interval",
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
            "smil:autoReverse",
            "smil:endsync"
    );

    /**
     * codes 0 to 10 are child element names, matched by local name in readXml and by wrapper name
     * in writeXml and createBehavior.
     */
    private static final int iterateElement_i_animate = 0;
    private static final int iterateElement_i_set = 1;
    private static final int iterateElement_i_animateMotion = 2;
    private static final int iterateElement_i_animateColor = 3;
    private static final int iterateElement_i_animateTransform = 4;
    private static final int iterateElement_i_transitionFilter = 5;
    private static final int iterateElement_i_par = 6;
    private static final int iterateElement_i_seq = 7;
    private static final int iterateElement_i_iterate = 8;
    private static final int iterateElement_i_audio = 9;
    private static final int iterateElement_i_command = 10;
    /**
     * codes 11 to 34 are qualified attribute names, matched only in parseAttributes.
     */
    private static final int iterateElement_a_node_type = 11;
    private static final int iterateElement_a_preset_id = 12;
    private static final int iterateElement_a_preset_sub_type = 13;
    private static final int iterateElement_a_preset_class = 14;
    private static final int iterateElement_a_master_element = 15;
    private static final int iterateElement_a_group_id = 16;
    private static final int iterateElement_a_id = 17;
    private static final int iterateElement_a_targetElement = 18;
    private static final int iterateElement_a_sub_item = 19;
    private static final int iterateElement_a_iterate_type = 20;
    private static final int iterateElement_a_iterate_interval = 21;
    private static final int iterateElement_a_begin = 22;
    private static final int iterateElement_a_end = 23;
    private static final int iterateElement_a_duration = 24;
    private static final int iterateElement_a_repeatDur = 25;
    private static final int iterateElement_a_repeatCount = 26;
    private static final int iterateElement_a_restart = 27;
    private static final int iterateElement_a_restartDefault = 28;
    private static final int iterateElement_a_fill = 29;
    private static final int iterateElement_a_fillDefault = 30;
    private static final int iterateElement_a_accelerate = 31;
    private static final int iterateElement_a_decelerate = 32;
    private static final int iterateElement_a_autoReverse = 33;
    private static final int iterateElement_a_endsync = 34;}
