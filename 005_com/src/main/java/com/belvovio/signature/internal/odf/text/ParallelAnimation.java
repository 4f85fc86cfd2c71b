/*
 * Reads and writes a parallel animation timing element: twenty presentation, anim and smil
 * attributes plus an ordered list of child timing elements of eleven kinds, each kept as a
 * NamedChoice pairing its tag name with its parsed object. One NameTable serves both roles, with
 * indexes 0 to 10 as child tag names and 11 to 30 as attribute names, and every switch in the
 * class relies on those positions. readXml takes the attributes through parseAttributes, then
 * builds each known child from the reader and appends it, recursing into this class for nested
 * par. writeXml writes each attribute only when it differs from its default, then writes the
 * children in list order, and createChild, reached through childFactory, appends empty children by
 * tag name.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.api.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.api.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.api.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class ParallelAnimation extends ElementBase {

    /**
     * Held as an int code from the NodeType2 parse helper; initAttributes sets it to
     * defaultNodeType, and that same value decides whether writeXml emits it.
     */
    private int nodeType;
    private String presetId;
    private String presetSubType;
    private int presetClass;
    private String masterElement;
    private String groupId;
    private String animId;
    /**
     * Timing strings such as begin, end, dur, repeatDur and repeatCount are kept as read, without
     * parsing; null means absent and writeXml then omits them.
     */
    private String begin;
    private String end;
    private String duration;
    private String repeatDuration;
    private String repeatCount;
    /**
     * restart and restartDefault start at defaultRestart and inheritRestartDefault, and each is
     * written back only when it differs from that start value.
     */
    private int restart;
    private int restartDefault;
    /**
     * fill, fillDefault and endSync treat 0 as the unwritten value, so a parsed code that equals 0
     * is also not written back.
     */
    private int fill;
    private int fillDefault;
    /**
     * 0 stands for not set; an input value that parses to 0 is dropped on write, while for example
     * 0.5 is written back through XmlConvert.
     */
    private double accelerate;
    private double decelerate;
    /**
     * Written only when true, so an explicit false in the input does not appear in the output.
     */
    private boolean autoReverse;
    private int endSync;

    /**
     * Keeps the document order of children: readXml and createChild both append, and writeXml
     * iterates it front to back.
     */
    private GenericList<NamedChoice> children;

    /**
     * Built in initDelegates; exposes createChild under a fixed id string so children can be added
     * by tag name.
     */
    private NamedChoice.CreatorDelegate childFactory;

    @Override
    protected void readXml(XmlReader reader) {
        // Saved before the attributes are visited so the loop stops on the node of type 15 that
        // carries this element's own local name.
        String elementName = reader.getLocalName();

        parseAttributes(reader);

        // An empty element has no content and no closing node, so reading on would consume the
        // parent's following nodes.
        if (reader.isEmptyElement())
            return;

        // After a skip the reader already stands on the next node, so no read is needed
        boolean skipped = false;
        // The loop ends when the reader runs out or reaches node type 15 with the saved name;
        // nodes of any type other than 1 are passed over untouched.
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
            skipped = false;
            if (reader.getNodeType() == 1) {
                // Lookup by local name; any result other than 0 to 10, including the attribute
                // slots 11 to 30, falls to default and the child is skipped with its subtree.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        // Each child constructor reads its own element from the reader; skipped
                        // stays false, so the next pass calls read() to move on.
                        SmilAnimate dpAnimate = new SmilAnimate(reader);
                        children.addItem(new NamedChoice("animate", dpAnimate));
                        break;
                    case 1:
                        SmilSetElement dpSet = new SmilSetElement(reader);
                        children.addItem(new NamedChoice("set", dpSet));
                        break;
                    case 2:
                        AnimateMotionAttributes dpAnimateMotionAttributes = new AnimateMotionAttributes(reader);
                        children.addItem(new NamedChoice("animateMotion", dpAnimateMotionAttributes));
                        break;
                    case 3:
                        SmilAnimateColor dpAnimateColor = new SmilAnimateColor(reader);
                        children.addItem(new NamedChoice("animateColor", dpAnimateColor));
                        break;
                    case 4:
                        AnimateTransformAttributes animateTransformAttributes = new AnimateTransformAttributes(reader);
                        children.addItem(new NamedChoice("animateTransform", animateTransformAttributes));
                        break;
                    case 5:
                        SmilAnimateElement dpAnimateElement = new SmilAnimateElement(reader);
                        // transitionFilter is parsed as SmilAnimateElement; writeXml and
                        // createChild use the same pairing by name, so tag and class must stay
                        // matched in all three places.
                        children.addItem(new NamedChoice("transitionFilter", dpAnimateElement));
                        break;
                    case 6:
                        // A nested par recurses into this class, so the depth of the object tree
                        // follows the nesting in the document.
                        ParallelAnimation dpParallelAnimation = new ParallelAnimation(reader);
                        children.addItem(new NamedChoice("par", dpParallelAnimation));
                        break;
                    case 7:
                        SeqElement seqElement = new SeqElement(reader);
                        children.addItem(new NamedChoice("seq", seqElement));
                        break;
                    case 8:
                        IterateElement iterateElement = new IterateElement(reader);
                        children.addItem(new NamedChoice("iterate", iterateElement));
                        break;
                    case 9:
                        ElementNodeDefaults elementAudio = new ElementNodeDefaults(reader);
                        children.addItem(new NamedChoice("audio", elementAudio));
                        break;
                    case 10:
                        ParamElement elementCommand = new ParamElement(reader);
                        children.addItem(new NamedChoice("command", elementCommand));
                        break;
                    default:
                        reader.skip();
                        skipped = true;
                        break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        // Visits each attribute once; if a name were repeated the later value would overwrite the
        // earlier one.
        while (reader.moveToNextAttribute()) {

            boolean f = false;

            // Namespace declarations are not attributes of the animation and are skipped.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            // First lookup uses the raw name, which matches only when the document uses exactly
            // the prefixes in the table, such as smil:dur.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                case 11:
                    // Enumerated attributes go through their parse helpers into int codes; the
                    // string form is not kept, and writeXml formats the code back.
                    nodeType = NodeType2.parse(reader.getValue());
                    f = true;
                    break;
                case 12:
                    presetId = reader.getValue();
                    f = true;
                    break;
                case 13:
                    presetSubType = reader.getValue();
                    f = true;
                    break;
                case 14:
                    presetClass = PresetClass2.parse(reader.getValue());
                    f = true;
                    break;
                case 15:
                    masterElement = reader.getValue();
                    f = true;
                    break;
                case 16:
                    groupId = reader.getValue();
                    f = true;
                    break;
                case 17:
                    animId = reader.getValue();
                    f = true;
                    break;
                case 18:
                    begin = reader.getValue();
                    f = true;
                    break;
                case 19:
                    end = reader.getValue();
                    f = true;
                    break;
                case 20:
                    duration = reader.getValue();
                    f = true;
                    break;
                case 21:
                    repeatDuration = reader.getValue();
                    f = true;
                    break;
                case 22:
                    repeatCount = reader.getValue();
                    f = true;
                    break;
                case 23:
                    restart = ShowMode.parseShowMode(reader.getValue());
                    f = true;
                    break;
                case 24:
                    restartDefault = InheritableVisibility.parseInheritableVisibility(reader.getValue());
                    f = true;
                    break;
                case 25:
                    fill = AnimationFillMode.parseFillMode(reader.getValue());
                    f = true;
                    break;
                case 26:
                    fillDefault = FillModeTable.parseFillMode(reader.getValue());
                    f = true;
                    break;
                case 27:
                    accelerate = parseDoubleValue(reader.getValue());
                    f = true;
                    break;
                case 28:
                    decelerate = parseDoubleValue(reader.getValue());
                    f = true;
                    break;
                case 29:
                    autoReverse = XmlConvert.toBoolean(reader.getValue());
                    f = true;
                    break;
                case 30:
                    endSync = ShowTypeEnum.parseValue(reader.getValue());
                    f = true;
                    break;
            }
            // f is set only on a raw-name hit, so the lookup by resolved name below runs just for
            // attributes not yet matched.
            if (f)
                continue;

            // Unknown by its raw name: try again with the resolved qualified name
            switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader))) {
                case 11:
                    nodeType = NodeType2.parse(reader.getValue());
                    break;
                case 12:
                    presetId = reader.getValue();
                    break;
                case 13:
                    presetSubType = reader.getValue();
                    break;
                case 14:
                    presetClass = PresetClass2.parse(reader.getValue());
                    break;
                case 15:
                    masterElement = reader.getValue();
                    break;
                case 16:
                    groupId = reader.getValue();
                    break;
                case 17:
                    animId = reader.getValue();
                    break;
                case 18:
                    begin = reader.getValue();
                    break;
                case 19:
                    end = reader.getValue();
                    break;
                case 20:
                    duration = reader.getValue();
                    break;
                case 21:
                    repeatDuration = reader.getValue();
                    break;
                case 22:
                    repeatCount = reader.getValue();
                    break;
                case 23:
                    restart = ShowMode.parseShowMode(reader.getValue());
                    break;
                case 24:
                    restartDefault = InheritableVisibility.parseInheritableVisibility(reader.getValue());
                    break;
                case 25:
                    fill = AnimationFillMode.parseFillMode(reader.getValue());
                    break;
                case 26:
                    fillDefault = FillModeTable.parseFillMode(reader.getValue());
                    break;
                case 27:
                    accelerate = parseDoubleValue(reader.getValue());
                    break;
                case 28:
                    decelerate = parseDoubleValue(reader.getValue());
                    break;
                case 29:
                    autoReverse = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 30:
                    endSync = ShowTypeEnum.parseValue(reader.getValue());
                    break;
            }
        }
        // Moves the reader back from the last attribute to the element, which readXml needs before
        // isEmptyElement and read().
        reader.moveToElement();
    }

    /**
     * Order carries meaning: positions 0 to 10 are child tags and 11 to 30 are attributes, and
     * readXml, parseAttributes, writeXml and createChild all switch on these numbers, so inserting
     * a name shifts every later case.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable(
            "animate", "set", "animateMotion", "animateColor", "animateTransform",
            "transitionFilter", "par", "seq", "iterate", "audio", "command",
            "presentation:node-type", "presentation:preset-id", "presentation:preset-sub-type",
            "presentation:preset-class", "presentation:master-element", "presentation:group-id", "anim:id",
            "smil:begin", "smil:end", "smil:dur", "smil:repeatDur", "smil:repeatCount",
            "smil:restart", "smil:restartDefault", "smil:fill", "smil:fillDefault", "smil:accelerate",
            "smil:decelerate", "smil:autoReverse", "smil:endsync"
    );

    public ParallelAnimation() {
        initialize();
    }

    public ParallelAnimation(XmlReader reader) {
        readFrom(reader);
    }

    @Override
    protected void initAttributes() {
        // These starting values double as the skip values in writeXml, so an attribute left at its
        // default is never written.
        nodeType  = defaultNodeType;
        presetClass  = defaultPresetClass;
        restart  = defaultRestart;
        restartDefault  = inheritRestartDefault;
        fill  = 0;
        fillDefault  = 0;
        accelerate  = 0;
        decelerate  = 0;
        autoReverse  = false;
        endSync  = 0;
        // The list is created here and readXml and createChild append to it without a null check,
        // so this must run before any child is added.
        children  = new GenericList<NamedChoice>();
    }

    @Override
    protected void initDelegates() {
        // The delegate only forwards to createChild, so a child made through it is appended to
        // this element's children as well.
        childFactory  = new NamedChoice.CreatorDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfanim_CT_ParElementData.AddAnimationElementsInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String name) {
                return createChild(name);
            }
        };
    }

    @Override
    protected void initElements() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        // prefix and localName come from the caller, while child elements are written with the
        // anim prefix.
        writer.writeStartElement(prefix, localName, null);

        // Example: a par read without presentation:node-type keeps defaultNodeType, so this test
        // fails and no node-type attribute is written.
        if (nodeType != defaultNodeType)
            writer.writeAttributeString("presentation:node-type", NodeType2.format(nodeType));
        if (presetId != null)
            writer.writeAttributeString("presentation:preset-id", presetId);
        if (presetSubType != null)
            writer.writeAttributeString("presentation:preset-sub-type", presetSubType);
        if (presetClass != defaultPresetClass)
            writer.writeAttributeString("presentation:preset-class", PresetClass2.format(presetClass));
        if (masterElement != null)
            writer.writeAttributeString("presentation:master-element", masterElement);
        if (groupId != null)
            writer.writeAttributeString("presentation:group-id", groupId);
        if (animId != null)
            writer.writeAttributeString("anim:id", animId);
        if (begin != null)
            writer.writeAttributeString("smil:begin", begin);
        if (end != null)
            writer.writeAttributeString("smil:end", end);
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
        if (fill != 0)
            writer.writeAttributeString("smil:fill", AnimationFillMode.formatFillMode(fill));
        if (fillDefault != 0)
            writer.writeAttributeString("smil:fillDefault", FillModeTable.formatFillMode(fillDefault));
        if (accelerate != 0)
            writer.writeAttributeString("smil:accelerate", XmlConvert.toString(accelerate));
        if (decelerate != 0)
            writer.writeAttributeString("smil:decelerate", XmlConvert.toString(decelerate));
        // Only a true value gets past the test, so the ternary here always yields "true".
        if (autoReverse)
            writer.writeAttributeString("smil:autoReverse", autoReverse ? "true" : "false");
        if (endSync != 0)
            writer.writeAttributeString("smil:endsync", ShowTypeEnum.formatValue(endSync));

        // Children are written after all attributes, in the order they were stored.
        Iterator<NamedChoice>  i = children.getIterator();
        try {
            while (i.hasNext()) {
                NamedChoice item = i.next();
                // The stored name picks the cast, so each NamedChoice must hold the class paired
                // with that name; a name outside 0 to 10 matches no case and that child is left
                // out of the output.
                switch (ATTRIBUTE_NAMES.indexOf(item.getName())) {
                    case 0:
                        ((SmilAnimate)item.getValue()).writeXml("anim", writer, item.getName());
                        break;
                    case 1:
                        ((SmilSetElement)item.getValue()).writeXml("anim", writer, item.getName());
                        break;
                    case 2:
                        ((AnimateMotionAttributes)item.getValue()).writeXml("anim", writer, item.getName());
                        break;
                    case 3:
                        ((SmilAnimateColor)item.getValue()).writeXml("anim", writer, item.getName());
                        break;
                    case 4:
                        ((AnimateTransformAttributes)item.getValue()).writeXml("anim", writer, item.getName());
                        break;
                    case 5:
                        ((SmilAnimateElement)item.getValue()).writeXml("anim", writer, item.getName());
                        break;
                    case 6:
                        ((ParallelAnimation)item.getValue()).writeXml("anim", writer, item.getName());
                        break;
                    case 7:
                        ((SeqElement)item.getValue()).writeXml("anim", writer, item.getName());
                        break;
                    case 8:
                        ((IterateElement)item.getValue()).writeXml("anim", writer, item.getName());
                        break;
                    case 9:
                        ((ElementNodeDefaults)item.getValue()).writeXml("anim", writer, item.getName());
                        break;
                    case 10:
                        ((ParamElement)item.getValue()).writeXml("anim", writer, item.getName());
                        break;
                }
            }
        } finally {
            // The iterator is disposed in finally when it implements Disposable, even if writing a
            // child throws.
            if (TypeHelper.isInstanceOf(i, Disposable.class)) {
                ((Disposable) i).dispose();
            }
        }

        writer.writeEndElement();
    }

    // Creates an empty child element for the given name and appends it to the children
    private NamedChoice createChild(String name) {
        NamedChoice child;
        // Builds an empty instance of the kind paired with the name, using the same pairs as
        // readXml, including transitionFilter to SmilAnimateElement.
        switch (ATTRIBUTE_NAMES.indexOf(name)) {
            case 0:
                child = new NamedChoice("animate", new SmilAnimate());
                break;
            case 1:
                child = new NamedChoice("set", new SmilSetElement());
                break;
            case 2:
                child = new NamedChoice("animateMotion", new AnimateMotionAttributes());
                break;
            case 3:
                child = new NamedChoice("animateColor", new SmilAnimateColor());
                break;
            case 4:
                child = new NamedChoice("animateTransform", new AnimateTransformAttributes());
                break;
            case 5:
                child = new NamedChoice("transitionFilter", new SmilAnimateElement());
                break;
            case 6:
                child = new NamedChoice("par", new ParallelAnimation());
                break;
            case 7:
                child = new NamedChoice("seq", new SeqElement());
                break;
            case 8:
                child = new NamedChoice("iterate", new IterateElement());
                break;
            case 9:
                child = new NamedChoice("audio", new ElementNodeDefaults());
                break;
            case 10:
                child = new NamedChoice("command", new ParamElement());
                break;
            default:
                // Any other name, including the attribute names at 11 to 30, throws BaseException
                // and adds nothing to the list.
                throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
        }

        // Appended last, so a created child is written after every child already present.
        children.addItem(child);

        return child;
    }

    public final int getNodeType() {
        return nodeType;
    }

    public final String getPresetId() {
        return presetId;
    }

    public final String getPresetSubType() {
        return presetSubType;
    }

    public final int getPresetClass() {
        return presetClass;
    }

    public final String getBegin() {
        return begin;
    }

    public final String getRepeatDuration() {
        return repeatDuration;
    }

    public final String getRepeatCount() {
        return repeatCount;
    }

    public final int getRestart() {
        return restart;
    }

    public final int getFill() {
        return fill;
    }

    public final boolean isAutoReverse() {
        return autoReverse;
    }

    /**
     * Gives the children as an array built from the list, so callers can read them without
     * touching the list itself.
     */
    public final NamedChoice[] getChildren() {
        return children.toArray(new NamedChoice[0]);
    }

    /**
     * Defaults are computed once by parsing these names, so they match whatever codes the parse
     * helpers produce; writeXml compares against them to decide which attributes to omit.
     */
    public static final int defaultNodeType = NodeType2.parse("default");

    public static final int defaultPresetClass = PresetClass2.parse("custom");

    public static final int defaultRestart = ShowMode.parseShowMode("default");
    public static final int inheritRestartDefault = InheritableVisibility.parseInheritableVisibility("inherit");
}
