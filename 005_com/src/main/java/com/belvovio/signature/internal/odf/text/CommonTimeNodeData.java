/*
 * Keeps the timing attributes of one XML element and up to one each of six child elements, and
 * turns them into XML and back again. readXml calls parseAttributes to fill the fields from the
 * element's attributes, then walks the element's children and builds child objects from the
 * reader. writeXml writes each attribute only when its field differs from the sentinel set in
 * initAttributeDefaults, so unset values round-trip as absent. The child objects can also be
 * created through the adder delegates built in initDelegates, which reject a second instance, or
 * replaced through the setter delegates, which overwrite without checking.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.engine.presentation.serialization.util.NameTable;
import com.belvovio.signature.internal.core.engine.presentation.serialization.util.TypeHelper;
import com.belvovio.signature.internal.core.engine.presentation.ms.System.DoubleUtils;
import com.belvovio.signature.internal.core.engine.presentation.ms.System.MathUtils;
import com.belvovio.signature.internal.core.engine.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.engine.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.presentation.ms.System.Xml.XmlWriter;

/**
 * The attribute fields below use out-of-range sentinels (-1, NaN, null, an all-ones group id) to
 * mean "absent". The child fields stay null until a matching element is read or created.
 */
public class CommonTimeNodeData extends ShapeElementBase {
    /**
     * Delegate objects built in initDelegates. Each pair wraps the private create and set methods
     * of one child element, and each one also reports a fixed string through getDelegateId.
     */
    private TimeConditionList.CondListFactory stCondLstAdder_;
    private TimeConditionList.CondListSetter stCondLstSetter_;
    private TimeConditionList.CondListFactory endCondLstAdder_;
    private TimeConditionList.CondListSetter endCondLstSetter_;
    private TimeCondition.TriggerHandler endSyncAdder_;
    private TimeCondition.EventHandler endSyncSetter_;
    private IterateData.IterateFactory iterateAdder_;
    private IterateData.IterateBase iterateSetter_;
    private ParallelTimeList.ParallelTimeListFactory childTnLstAdder_;
    private ParallelTimeList.ParallelTimeListBase childTnLstSetter_;
    private ParallelTimeList.ParallelTimeListFactory subTnLstAdder_;
    private ParallelTimeList.ParallelTimeListBase subTnLstSetter_;
    /**
     * -1 means unset; writeXml skips "id" while it holds -1.
     */
    private int nodeId;
    /**
     * Parsed from a 32-bit int but held in a long, so the default -2147483649L (one below
     * Integer.MIN_VALUE) can never come from parsing and safely marks "unset".
     */
    private long presetId;
    private byte presetClass;
    private long presetSubtype;
    /**
     * Duration, repeat and filter strings are kept exactly as read and written back exactly as
     * stored; null means absent.
     */
    private String dur;
    private String repeatCount;
    private String repeatDur;
    /**
     * Speed, accelerate, decelerate and presetBounceEnd hold the value in percent units. The
     * attribute's integer form is thousandths of that unit, and parseAttributes divides it by
     * 1000.
     */
    private float speed;
    private float accelerate;
    private float decelerate;
    private boolean autoReverse;
    private byte restart;
    private byte fill;
    private byte syncBehavior;
    private String timeFilter;
    private String eventFilter;
    /**
     * display, afterEffect and nodePhase are three-state bytes: -1 unset, 1 written as "1", any
     * other value written as "0".
     */
    private byte display;
    private byte masterRel;
    private int buildLevel;
    /**
     * Holds an unsigned 32-bit value in the low bits of a long; all ones means unset.
     */
    private long groupId;
    private byte afterEffect;
    private byte nodeType;
    private byte nodePhase;
    /**
     * NaN marks "unset", because any parsed number is a real value.
     */
    private float presetBounceEnd;
    private TimeConditionList stCondLst;
    private TimeConditionList endCondLst;
    private TimeCondition endSync;
    private IterateData iterate;
    private ParallelTimeList childTnLst;
    private ParallelTimeList subTnLst;
    /**
     * Indices 0-5 are child element names and 6-29 are attribute names. The numeric cases in
     * readXml and parseAttributes depend on these positions, so inserting or reordering names
     * breaks both methods.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable("stCondLst", "endCondLst", "endSync", "iterate",
            "childTnLst", "subTnLst", "id", "presetID", "presetClass", "presetSubtype", "dur", "repeatCount",
            "repeatDur", "spd", "accel", "decel", "autoRev", "restart", "fill", "syncBehavior", "tmFilter",
            "evtFilter", "display", "masterRel", "bldLvl", "grpId", "afterEffect", "nodeType", "nodePh",
            "p14:presetBounceEnd");

    /**
     * Reads this element: first its attributes, then its child elements up to the matching end
     * tag. Each recognised child replaces any earlier object of the same kind. An empty element
     * has no children, so the method returns right after the attributes.
     */
    @SuppressWarnings(
    { "squid:S3776", "squid:S3333" })
    @Override
    protected void readXml(XmlReader reader) {
        // Captured before any reading so the loop can recognise this element's own end tag.
        String localName = reader.getLocalName();
        // parseAttributes ends with moveToElement, so isEmptyElement below refers to the element
        // and not to its last attribute.
        parseAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // After reader.skip() the reader already sits on the next node. `read` set to true
        // short-circuits reader.read() so that node is not passed over. The loop stops at EOF or
        // at an end element whose local name equals this element's.
        boolean read = false;
        // node types: 1 = element, 15 = end element
        while ((read || reader.read()) && !reader.isEof() && (reader.getNodeType() != 15
                || !StringUtils.equalsNullSafe(reader.getLocalName(), localName))) {
            // Cleared at once so that only the default branch, which has just skipped, can
            // suppress the next read.
            read = false;
            if (reader.getNodeType() == 1) {
                // Only child names at indices 0-5 get a case here. Attribute-like names (6-29) and
                // unknown names fall to default and are skipped whole.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                case 0: {
                    stCondLst = new TimeConditionList(reader);
                    break;
                }
                case 1: {
                    endCondLst = new TimeConditionList(reader);
                    break;
                }
                case 2: {
                    endSync = new TimeCondition(reader);
                    break;
                }
                case 3: {
                    iterate = new IterateData(reader);
                    break;
                }
                case 4: {
                    childTnLst = new ParallelTimeList(reader);
                    break;
                }
                case 5: {
                    subTnLst = new ParallelTimeList(reader);
                    break;
                }
                default: {
                    // Skips the unknown element together with its subtree and leaves the reader on
                    // the following node.
                    reader.skip();
                    read = true;
                    break;
                }
                }
            }
        }
    }

    /**
     * Visits every attribute of the current element. It first tries a match on the raw name. If
     * that fails, it tries again with the name from resolveQualifiedName. Attributes that miss
     * both lookups are ignored, and the reader is left back on the element.
     */
    @SuppressWarnings("squid:S3776")
    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry no data for this node.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            // getName returns the qualified name with any prefix. That is how
            // "p14:presetBounceEnd" can match index 29 directly.
            String attr = reader.getName();
            // Set to false by the default branch, which sends the attribute on to the second
            // lookup.
            boolean singleAttr = true;
            switch (ATTRIBUTE_NAMES.indexOf(attr)) {
            case 6: {
                // Integer attributes go through XmlConvert.toInt32, so text that is not numeric
                // fails there rather than being stored.
                nodeId = XmlConvert.toInt32(reader.getValue());
                break;
            }
            case 7: {
                presetId = XmlConvert.toInt32(reader.getValue());
                break;
            }
            case 8: {
                presetClass = AnimationCategoryType.parse(reader.getValue());
                break;
            }
            case 9: {
                presetSubtype = XmlConvert.toInt32(reader.getValue());
                break;
            }
            case 10: {
                dur = reader.getValue();
                break;
            }
            case 11: {
                repeatCount = reader.getValue();
                break;
            }
            case 12: {
                repeatDur = reader.getValue();
                break;
            }
            // The value is parsed either as a percentage or as integer thousandths. Both give the
            // same stored number: "150%" drops the sign and parses 150.0, and "150000" becomes
            // 150000 / 1000 = 150.0. An empty value makes charAt throw, because the last character
            // is read before any length check.
            case 13: {
                speed = (reader.getValue().charAt((int) (reader.getValue().length() - 1)) == '%')
                        ? (float) XmlConvert.toDouble(StringUtils.substring(reader.getValue(), 0,
                                reader.getValue().length() - 1))
                        : XmlConvert.toInt32(reader.getValue()) / 1000.0F;
                break;
            }
            case 14: {
                accelerate = (reader.getValue().charAt((int) (reader.getValue().length() - 1)) == '%')
                        ? (float) XmlConvert.toDouble(StringUtils.substring(reader.getValue(), 0,
                                reader.getValue().length() - 1))
                        : XmlConvert.toInt32(reader.getValue()) / 1000.0F;
                break;
            }
            case 15: {
                decelerate = (reader.getValue().charAt((int) (reader.getValue().length() - 1)) == '%')
                        ? (float) XmlConvert.toDouble(StringUtils.substring(reader.getValue(), 0,
                                reader.getValue().length() - 1))
                        : XmlConvert.toInt32(reader.getValue()) / 1000.0F;
                break;
            }
            case 16: {
                autoReverse = XmlConvert.toBoolean(reader.getValue());
                break;
            }
            case 17: {
                restart = RepeatDirection.parse(reader.getValue());
                break;
            }
            case 18: {
                fill = TimeNodeFillType.parse(reader.getValue());
                break;
            }
            case 19: {
                syncBehavior = SlipMode.parse(reader.getValue());
                break;
            }
            case 20: {
                timeFilter = reader.getValue();
                break;
            }
            case 21: {
                eventFilter = reader.getValue();
                break;
            }
            case 22: {
                // parseBooleanValue returns a byte, which keeps the field three-state.
                display = parseBooleanValue(reader.getValue());
                break;
            }
            case 23: {
                masterRel = ContinueMode.parse(reader.getValue());
                break;
            }
            case 24: {
                buildLevel = XmlConvert.toInt32(reader.getValue());
                break;
            }
            case 25: {
                // Masking keeps only the low 32 bits, so the long is never negative. The value
                // 4294967295 is the same as the unset default, so writeXml will not write it back.
                groupId = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                break;
            }
            case 26: {
                afterEffect = parseBooleanValue(reader.getValue());
                break;
            }
            case 27: {
                nodeType = TimeNodeType.parse(reader.getValue());
                break;
            }
            case 28: {
                nodePhase = parseBooleanValue(reader.getValue());
                break;
            }
            case 29: {
                presetBounceEnd = (reader.getValue().charAt((int) (reader.getValue().length() - 1)) == '%')
                        ? (float) XmlConvert.toDouble(StringUtils.substring(reader.getValue(), 0,
                                reader.getValue().length() - 1))
                        : XmlConvert.toInt32(reader.getValue()) / 1000.0F;
                break;
            }
            default:
                singleAttr = false;
                break;
            }
            // Second lookup for names the raw match missed. The cases repeat the first switch one
            // for one, so a change to how one attribute is parsed must be made in both places.
            if (!singleAttr) {
                String name = resolveQualifiedName(reader);
                switch (ATTRIBUTE_NAMES.indexOf(name)) {
                case 6: {
                    nodeId = XmlConvert.toInt32(reader.getValue());
                    break;
                }
                case 7: {
                    presetId = XmlConvert.toInt32(reader.getValue());
                    break;
                }
                case 8: {
                    presetClass = AnimationCategoryType.parse(reader.getValue());
                    break;
                }
                case 9: {
                    presetSubtype = XmlConvert.toInt32(reader.getValue());
                    break;
                }
                case 10: {
                    dur = reader.getValue();
                    break;
                }
                case 11: {
                    repeatCount = reader.getValue();
                    break;
                }
                case 12: {
                    repeatDur = reader.getValue();
                    break;
                }
                case 13: {
                    speed = (reader.getValue().charAt((int) (reader.getValue().length() - 1)) == '%')
                            ? (float) XmlConvert.toDouble(StringUtils.substring(reader.getValue(), 0,
                                    reader.getValue().length() - 1))
                            : XmlConvert.toInt32(reader.getValue()) / 1000.0F;
                    break;
                }
                case 14: {
                    accelerate = (reader.getValue().charAt((int) (reader.getValue().length() - 1)) == '%')
                            ? (float) XmlConvert.toDouble(StringUtils.substring(reader.getValue(), 0,
                                    reader.getValue().length() - 1))
                            : XmlConvert.toInt32(reader.getValue()) / 1000.0F;
                    break;
                }
                case 15: {
                    decelerate = (reader.getValue().charAt((int) (reader.getValue().length() - 1)) == '%')
                            ? (float) XmlConvert.toDouble(StringUtils.substring(reader.getValue(), 0,
                                    reader.getValue().length() - 1))
                            : XmlConvert.toInt32(reader.getValue()) / 1000.0F;
                    break;
                }
                case 16: {
                    autoReverse = XmlConvert.toBoolean(reader.getValue());
                    break;
                }
                case 17: {
                    restart = RepeatDirection.parse(reader.getValue());
                    break;
                }
                case 18: {
                    fill = TimeNodeFillType.parse(reader.getValue());
                    break;
                }
                case 19: {
                    syncBehavior = SlipMode.parse(reader.getValue());
                    break;
                }
                case 20: {
                    timeFilter = reader.getValue();
                    break;
                }
                case 21: {
                    eventFilter = reader.getValue();
                    break;
                }
                case 22: {
                    display = parseBooleanValue(reader.getValue());
                    break;
                }
                case 23: {
                    masterRel = ContinueMode.parse(reader.getValue());
                    break;
                }
                case 24: {
                    buildLevel = XmlConvert.toInt32(reader.getValue());
                    break;
                }
                case 25: {
                    groupId = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                }
                case 26: {
                    afterEffect = parseBooleanValue(reader.getValue());
                    break;
                }
                case 27: {
                    nodeType = TimeNodeType.parse(reader.getValue());
                    break;
                }
                case 28: {
                    nodePhase = parseBooleanValue(reader.getValue());
                    break;
                }
                case 29: {
                    presetBounceEnd = (reader.getValue().charAt((int) (reader.getValue().length() - 1)) == '%')
                            ? (float) XmlConvert.toDouble(StringUtils.substring(reader.getValue(), 0,
                                    reader.getValue().length() - 1))
                            : XmlConvert.toInt32(reader.getValue()) / 1000.0F;
                    break;
                }
                }
            }
        }
        // Returns the reader from the last attribute to the element. readXml needs this before it
        // checks isEmptyElement and reads child nodes.
        reader.moveToElement();
    }

    /**
     * Builds the object from the reader's current element by way of readFrom.
     */
    public CommonTimeNodeData(XmlReader reader) {
        super();
        readFrom(reader);
    }

    /**
     * Builds an empty node; resetState is expected to leave every field at its "absent" sentinel.
     */
    public CommonTimeNodeData() {
        super();
        resetState();
    }

    /**
     * These values are the same sentinels writeXml compares against. Changing one here without
     * changing the matching check there makes a default value appear in the output.
     */
    @Override
    protected void initAttributeDefaults() {
        nodeId = -1;
        // One below Integer.MIN_VALUE; see the presetId field.
        presetId = -2147483649L;
        presetClass = -1;
        presetSubtype = -2147483649L;
        // "1000" is the default repeat count, which writeXml leaves out; it is a string compare,
        // so "1000.0" would still be written.
        repeatCount = "1000";
        // 100 percent: with this value no "spd" attribute is written.
        speed = 100;
        accelerate = 0;
        decelerate = 0;
        autoReverse = false;
        restart = -1;
        fill = -1;
        syncBehavior = -1;
        display = -1;
        masterRel = -1;
        buildLevel = -1;
        // All 32 low bits set; writeXml masks groupId and compares it against this value.
        groupId = 0xFFFFFFFFL;
        afterEffect = -1;
        nodeType = -1;
        nodePhase = -1;
        presetBounceEnd = Float.NaN;
    }

    /**
     * Creates the adder and setter delegate objects for every child element. Adders call the
     * private create methods, so a second add of the same child throws BaseException. Setters call
     * the private set methods and replace the child, null included. The endSync and iterate
     * setters override only getDelegateId.
     */
    @Override
    protected void initDelegates() {
        // Each getDelegateId returns a fixed identifier string; nothing shown here reads its
        // content.
        stCondLstAdder_ = new TimeConditionList.CondListFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser." + "p_CT_TLCommonTimeNodeDataElementData."
                        + "AddStCondLstInternal()";
            }

            @Override
            public TimeConditionList create() {
                return createStCondLst();
            }
        };
        stCondLstSetter_ = new TimeConditionList.CondListSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser." + "p_CT_TLCommonTimeNodeDataElementData."
                        + "SetStCondLstInternal(" + "Aspose.Slides.PptxSerialization.PartParser.XmlParser." + ""
                        + "p_CT_TLTimeConditionListElementData)";
            }

            @Override
            public void setCondList(TimeConditionList objData) {
                setStCondLst(objData);
            }
        };
        endCondLstAdder_ = new TimeConditionList.CondListFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser." + "p_CT_TLCommonTimeNodeDataElementData."
                        + "AddEndCondLstInternal()";
            }

            @Override
            public TimeConditionList create() {
                return createEndCondLst();
            }
        };
        endCondLstSetter_ = new TimeConditionList.CondListSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser." + "p_CT_TLCommonTimeNodeDataElementData."
                        + "SetEndCondLstInternal(" + "Aspose.Slides.PptxSerialization.PartParser.XmlParser." + ""
                        + "p_CT_TLTimeConditionListElementData)";
            }

            @Override
            public void setCondList(TimeConditionList objData) {
                setEndCondLst(objData);
            }
        };
        endSyncAdder_ = new TimeCondition.TriggerHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser." + "p_CT_TLCommonTimeNodeDataElementData."
                        + "AddEndSyncInternal()";
            }

            @Override
            public TimeCondition createTrigger() {
                return createEndSync();
            }
        };
        // Unlike the other setters, this one defines no method that stores a value.
        endSyncSetter_ = new TimeCondition.EventHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser." + "p_CT_TLCommonTimeNodeDataElementData."
                        + "SetEndSyncInternal(" + "Aspose.Slides.PptxSerialization.PartParser.XmlParser."
                        + "p_CT_TLTimeConditionElementData)";
            }
        };
        iterateAdder_ = new IterateData.IterateFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser." + "p_CT_TLCommonTimeNodeDataElementData."
                        + "AddIterateInternal()";
            }

            @Override
            public IterateData create() {
                return createIterate();
            }
        };
        iterateSetter_ = new IterateData.IterateBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser." + "p_CT_TLCommonTimeNodeDataElementData."
                        + "SetIterateInternal(" + "Aspose.Slides.PptxSerialization.PartParser.XmlParser." + ""
                        + "p_CT_TLIterateDataElementData)";
            }
        };
        childTnLstAdder_ = new ParallelTimeList.ParallelTimeListFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser." + "p_CT_TLCommonTimeNodeDataElementData."
                        + "AddChildTnLstInternal()";
            }

            @Override
            public ParallelTimeList createElement() {
                return createChildTnLst();
            }
        };
        childTnLstSetter_ = new ParallelTimeList.ParallelTimeListBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser." + "p_CT_TLCommonTimeNodeDataElementData."
                        + "SetChildTnLstInternal(" + "Aspose.Slides.PptxSerialization.PartParser.XmlParser." + ""
                        + "p_CT_TimeNodeListElementData)";
            }

            @Override
            public void apply(ParallelTimeList objData) {
                setChildTnLst(objData);
            }
        };
        subTnLstAdder_ = new ParallelTimeList.ParallelTimeListFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser." + "p_CT_TLCommonTimeNodeDataElementData."
                        + "AddSubTnLstInternal()";
            }

            @Override
            public ParallelTimeList createElement() {
                return createSubTnLst();
            }
        };
        subTnLstSetter_ = new ParallelTimeList.ParallelTimeListBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser." + "p_CT_TLCommonTimeNodeDataElementData."
                        + "SetSubTnLstInternal(" + "Aspose.Slides.PptxSerialization.PartParser.XmlParser." + ""
                        + "p_CT_TimeNodeListElementData)";
            }

            @Override
            public void apply(ParallelTimeList objData) {
                setSubTnLst(objData);
            }
        };
    }

    /**
     * Every child is a single optional object rather than a list, so there is nothing to set up
     * here.
     */
    @Override
    protected void initCollections() {
    }

    /**
     * Writes the start tag and then every attribute whose field differs from its sentinel. It then
     * writes the children in table order, each with the fixed prefix "p" whatever prefix was
     * passed in. All attributes must be written before any child element, because the writer
     * cannot add attributes once content has started.
     */
    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        if (nodeId != -1) {
            writer.writeAttributeString("id", XmlConvert.intToString(nodeId));
        }
        if (presetId != -2147483649L) {
            writer.writeAttributeString("presetID", XmlConvert.longToString(presetId));
        }
        if (presetClass != -1) {
            writer.writeAttributeString("presetClass", AnimationCategoryType.format(presetClass));
        }
        if (presetSubtype != -2147483649L) {
            writer.writeAttributeString("presetSubtype", XmlConvert.longToString(presetSubtype));
        }
        if (dur != null) {
            writer.writeAttributeString("dur", dur);
        }
        // Leaves out the default; a null repeatCount is not the default, so this check does not
        // skip it.
        if (!"1000".equals(repeatCount)) {
            writer.writeAttributeString("repeatCount", repeatCount);
        }
        if (repeatDur != null) {
            writer.writeAttributeString("repeatDur", repeatDur);
        }
        // Converts percent units back to integer thousandths with round-half-to-even. For example,
        // speed 12.3456 gives 12345.6, which rounds to 12346, and 0.0005 gives 0.5, which rounds
        // to 0.
        if (speed != 100) {
            writer.writeAttributeString("spd", XmlConvert.intToString(
                    TypeHelper.castToInt(MathUtils.roundToEven(speed * 1000), 14)));
        }
        if (accelerate != 0) {
            writer.writeAttributeString("accel", XmlConvert.intToString(
                    TypeHelper.castToInt(MathUtils.roundToEven(accelerate * 1000), 14)));
        }
        if (decelerate != 0) {
            writer.writeAttributeString("decel", XmlConvert.intToString(
                    TypeHelper.castToInt(MathUtils.roundToEven(decelerate * 1000), 14)));
        }
        // autoRev is written only when true, so it always comes out as "1".
        if (autoReverse) {
            writer.writeAttributeString("autoRev", autoReverse ? "1" : "0");
        }
        if (restart != -1) {
            writer.writeAttributeString("restart", RepeatDirection.format(restart));
        }
        if (fill != -1) {
            writer.writeAttributeString("fill", TimeNodeFillType.format(fill));
        }
        if (syncBehavior != -1) {
            writer.writeAttributeString("syncBehavior", SlipMode.format(syncBehavior));
        }
        if (timeFilter != null) {
            writer.writeAttributeString("tmFilter", timeFilter);
        }
        if (eventFilter != null) {
            writer.writeAttributeString("evtFilter", eventFilter);
        }
        // Any set value other than 1 comes out as "0".
        if (display != -1) {
            writer.writeAttributeString("display", display == 1 ? "1" : "0");
        }
        if (masterRel != -1) {
            writer.writeAttributeString("masterRel", ContinueMode.format(masterRel));
        }
        if (buildLevel != -1) {
            writer.writeAttributeString("bldLvl", XmlConvert.intToString(buildLevel));
        }
        // Compares only the low 32 bits, the same as the read path, so a setter value with high
        // bits set is still judged by its low half.
        if ((groupId & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeAttributeString("grpId", XmlConvert.unsignedIntToString(groupId));
        }
        if (afterEffect != -1) {
            writer.writeAttributeString("afterEffect", afterEffect == 1 ? "1" : "0");
        }
        if (nodeType != -1) {
            writer.writeAttributeString("nodeType", TimeNodeType.format(nodeType));
        }
        if (nodePhase != -1) {
            writer.writeAttributeString("nodePh", nodePhase == 1 ? "1" : "0");
        }
        // Written as a literal prefixed name; NaN keeps it out entirely.
        if (!DoubleUtils.isNaN(presetBounceEnd)) {
            writer.writeAttributeString("p14:presetBounceEnd", XmlConvert.intToString(
                    TypeHelper.castToInt(MathUtils.roundToEven(presetBounceEnd * 1000), 14)));
        }
        // A child exists only if it was read, created through an adder or set through a setter;
        // null means no element.
        if (stCondLst != null) {
            stCondLst.writeXml("p", writer, "stCondLst");
        }
        if (endCondLst != null) {
            endCondLst.writeXml("p", writer, "endCondLst");
        }
        if (endSync != null) {
            endSync.writeXml("p", writer, "endSync");
        }
        if (iterate != null) {
            iterate.writeXml("p", writer, "iterate");
        }
        if (childTnLst != null) {
            childTnLst.writeXml("p", writer, "childTnLst");
        }
        if (subTnLst != null) {
            subTnLst.writeXml("p", writer, "subTnLst");
        }

        writer.writeEndElement();
    }

    public final TimeConditionList.CondListFactory getStCondLstAdder() {
        return this.stCondLstAdder_;
    }

    public final TimeConditionList.CondListSetter getStCondLstSetter() {
        return this.stCondLstSetter_;
    }

    /**
     * Lazily creates the start-condition list. The exception enforces at most one; to replace an
     * existing list, use the setter delegate instead.
     */
    private TimeConditionList createStCondLst() {
        if (stCondLst != null) {
            throw new BaseException("Only one <stCondLst> element can be added.");
        }
        stCondLst = new TimeConditionList();
        return stCondLst;
    }

    /**
     * Overwrites without the uniqueness check; passing null removes the child, and writeXml then
     * leaves it out.
     */
    private void setStCondLst(TimeConditionList stCondLst) {
        this.stCondLst = stCondLst;
    }

    public final TimeConditionList.CondListFactory getEndCondLstAdder() {
        return this.endCondLstAdder_;
    }

    public final TimeConditionList.CondListSetter getEndCondLstSetter() {
        return this.endCondLstSetter_;
    }

    private TimeConditionList createEndCondLst() {
        if (endCondLst != null) {
            throw new BaseException("Only one <endCondLst> element can be added.");
        }
        endCondLst = new TimeConditionList();
        return endCondLst;
    }

    private void setEndCondLst(TimeConditionList endCondLst) {
        this.endCondLst = endCondLst;
    }

    public final TimeCondition.TriggerHandler getEndSyncAdder() {
        return this.endSyncAdder_;
    }

    /**
     * Same one-instance rule as the other create methods; endSync has no public getter here, only
     * the adder.
     */
    private TimeCondition createEndSync() {
        if (endSync != null) {
            throw new BaseException("Only one <endSync> element can be added.");
        }
        endSync = new TimeCondition();
        return endSync;
    }

    public final IterateData.IterateFactory getIterateAdder() {
        return this.iterateAdder_;
    }

    private IterateData createIterate() {
        if (iterate != null) {
            throw new BaseException("Only one <iterate> element can be added.");
        }
        iterate = new IterateData();
        return iterate;
    }

    public final ParallelTimeList.ParallelTimeListFactory getChildTnLstAdder() {
        return this.childTnLstAdder_;
    }

    private ParallelTimeList createChildTnLst() {
        if (childTnLst != null) {
            throw new BaseException("Only one <childTnLst> element can be added.");
        }
        childTnLst = new ParallelTimeList();
        return childTnLst;
    }

    private void setChildTnLst(ParallelTimeList childTnLst) {
        this.childTnLst = childTnLst;
    }

    public final ParallelTimeList.ParallelTimeListFactory getSubTnLstAdder() {
        return this.subTnLstAdder_;
    }

    public final ParallelTimeList.ParallelTimeListBase getSubTnLstSetter() {
        return this.subTnLstSetter_;
    }

    private ParallelTimeList createSubTnLst() {
        if (subTnLst != null) {
            throw new BaseException("Only one <subTnLst> element can be added.");
        }
        subTnLst = new ParallelTimeList();
        return subTnLst;
    }

    private void setSubTnLst(ParallelTimeList subTnLst) {
        this.subTnLst = subTnLst;
    }

    /**
     * Returns -1 when no id was read or set.
     */
    public final int getId() {
        return nodeId;
    }

    public final void setId(int value) {
        nodeId = value;
    }

    public final long getPresetId() {
        return presetId;
    }

    /**
     * No range check; storing -2147483649L makes the preset id count as unset again.
     */
    public final void setPresetId(long value) {
        presetId = value;
    }

    public final byte getPresetClass() {
        return presetClass;
    }

    public final void setPresetClass(byte value) {
        presetClass = value;
    }

    public final long getPresetSubtype() {
        return presetSubtype;
    }

    public final void setPresetSubtype(long value) {
        presetSubtype = value;
    }

    public final String getDur() {
        return dur;
    }

    public final void setDur(String value) {
        dur = value;
    }

    public final String getRepeatCount() {
        return repeatCount;
    }

    public final void setRepeatCount(String value) {
        repeatCount = value;
    }

    public final String getRepeatDur() {
        return repeatDur;
    }

    public final void setRepeatDur(String value) {
        repeatDur = value;
    }

    public final float getSpeed() {
        return speed;
    }

    /**
     * Takes percent units; 100 means default and is not written.
     */
    public final void setSpeed(float value) {
        speed = value;
    }

    public final float getAccelerate() {
        return accelerate;
    }

    public final void setAccelerate(float value) {
        accelerate = value;
    }

    public final float getDecelerate() {
        return decelerate;
    }

    public final void setDecelerate(float value) {
        decelerate = value;
    }

    public final boolean getAutoReverse() {
        return autoReverse;
    }

    public final void setAutoReverse(boolean value) {
        autoReverse = value;
    }

    public final byte getRestart() {
        return restart;
    }

    public final void setRestart(byte value) {
        restart = value;
    }

    public final byte getFill() {
        return fill;
    }

    public final void setFill(byte value) {
        fill = value;
    }

    public final String getTmFilter() {
        return timeFilter;
    }

    public final void setTmFilter(String value) {
        timeFilter = value;
    }

    public final String getEvtFilter() {
        return eventFilter;
    }

    public final void setEvtFilter(String value) {
        eventFilter = value;
    }

    public final byte getDisplay() {
        return display;
    }

    public final void setDisplay(byte value) {
        display = value;
    }

    public final byte getMasterRel() {
        return masterRel;
    }

    public final void setMasterRel(byte value) {
        masterRel = value;
    }

    public final long getGrpId() {
        return groupId;
    }

    /**
     * Only the low 32 bits affect output; any value whose low bits are all ones counts as unset.
     */
    public final void setGrpId(long value) {
        groupId = value;
    }

    public final byte getAfterEffect() {
        return afterEffect;
    }

    public final void setAfterEffect(byte value) {
        afterEffect = value;
    }

    public final byte getNodeType() {
        return nodeType;
    }

    public final void setNodeType(byte value) {
        nodeType = value;
    }

    public final byte getNodePhase() {
        return nodePhase;
    }

    public final void setNodePhase(byte value) {
        nodePhase = value;
    }

    /**
     * The child getters return null when the element is absent; use the adders to create one.
     */
    public final TimeConditionList getStCondLst() {
        return stCondLst;
    }

    public final TimeConditionList getEndCondLst() {
        return endCondLst;
    }

    public final IterateData getIterate() {
        return iterate;
    }

    public final ParallelTimeList getChildTnLst() {
        return childTnLst;
    }

    public final ParallelTimeList getSubTnLst() {
        return subTnLst;
    }
}
