/*
 * Converts animation timing data between binary presentation records and ODF-style time node
 * objects, in both directions. The apply methods read a PresentationContainer, ShapeFlagsRecord or
 * property list and fill a CommonTimeNodeData. The append methods do the reverse: each creates one
 * record, adds it to the TimingContainer's children, and fills it from the node. Each read mapping
 * (for example getNodeType, getRestartValue or decodeEffectValue) has a write counterpart
 * (toIndex6, the fill switch in appendTimeNode, encodeEffectValue) that must be changed with it.
 * Missing properties are carried as -1 or null on the node and skipped on write.
 */
package com.belvovio.signature.internal.common.engine.slides;

import com.belvovio.signature.internal.common.engine.slides.impl.helpers.NameTable;
import com.belvovio.signature.internal.common.engine.slides.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.binary.records.BooleanRecord;
import com.belvovio.signature.internal.binary.records.BoundsRecord;
import com.belvovio.signature.internal.binary.records.DocumentContainer;
import com.belvovio.signature.internal.binary.records.FixedPointRecord;
import com.belvovio.signature.internal.binary.records.IndexedList;
import com.belvovio.signature.internal.binary.records.IntRecord2;
import com.belvovio.signature.internal.binary.records.PresentationContainer;
import com.belvovio.signature.internal.binary.records.RecordFilterAtom;
import com.belvovio.signature.internal.binary.records.ShapeAnchorRecord;
import com.belvovio.signature.internal.binary.records.ShapeFlagsRecord;
import com.belvovio.signature.internal.binary.records.StringRecord2;
import com.belvovio.signature.internal.binary.records.TimingContainer;
import com.belvovio.signature.internal.odf.text.CommonBehaviorData;
import com.belvovio.signature.internal.odf.text.CommonTimeNodeData;
import com.belvovio.signature.internal.odf.text.IterateData;
import com.belvovio.signature.internal.odf.text.SequenceTimeNode;
import com.belvovio.signature.internal.odf.text.TimeConditionList;
import com.belvovio.signature.internal.odf.text.ValueElement4;
import com.belvovio.signature.internal.odf.text.ValueNode;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.common.engine.slides.ms.System.BitConverter;
import com.belvovio.signature.internal.common.engine.slides.ms.System.Convert;
import com.belvovio.signature.internal.common.engine.slides.ms.System.DoubleUtils;
import com.belvovio.signature.internal.common.engine.slides.ms.System.MathUtils;
import com.belvovio.signature.internal.common.engine.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.common.engine.slides.ms.System.Xml.XmlConvert;

class TimeConverter
{
    /**
     * Scale factor between a stored integer count and the float value kept on the node:
     * getDurationSeconds divides by it, while toMillis and formatSeconds multiply by it.
     */
    private static final int MILLIONTH_VALUE = 1000;
    /**
     * Position in this table selects the case in appendTimeAnimation, so "tmAbs" must stay at 0
     * and "tmPct" at 1, matching the picture container types 0 and 1 read in applyTimingNode.
     */
    private static final NameTable timeUnitKeys = new NameTable("tmAbs", "tmPct");

    /**
     * A null node makes this a no-op. The node is filled in a fixed order: property lists, start
     * and stop conditions, repeat and speed effects, end sync, iteration, then child and sub time
     * node lists. Optional parts are skipped when their container entry is null or empty.
     */
    public static void applyTimingNode(CommonTimeNodeData node, TimeConditionList.CondListFactory startFactory, TimeConditionList.CondListFactory endFactory,
                                       PresentationContainer container, Slide slide)
    {
        if (node == null)
        {
            return;
        }

        // Both lists are written into the same node. Because applyTimePropertyList sets every
        // field, including -1 or null for absent entries, the values from the second call are the
        // ones that remain.
        applyTimePropertyList(node, container.getTimePropertyList(), slide.getDeserializationContext());
        applyTimePropertyList(node, container.getBehaviorPropertyList(), slide.getDeserializationContext());
        TimingSequenceApplier.applyEffectsToSequences(startFactory, container.getStartConditions(), slide);
        TimingSequenceApplier.applyEffectsToSequences(endFactory, container.getStopConditions(), slide);
        applyAnimationEffects(node, container.getAnimationEffects());
        if (container.getDocumentAtom() != null)
        {
            EffectNodeWriter.applyEffectNode(node.getEndSyncAdder().getEndSyncNodes(), container.getDocumentAtom(), slide);
        }

        // The picture container carries iteration data. Its value is a 32-bit pattern that is
        // reinterpreted as a float.
        if (container.getPictureContainer() != null)
        {
            IterateData iterateData = node.getIterateAdder().getIterateData();
            switch ((int) container.getPictureContainer().getType())
            {
                // Type 0 produces an absolute interval, which formatSeconds scales by 1000 before
                // storing it as text. Type 1 produces a percentage, whose float is stored
                // unscaled. Other types create no interval but still set the type and direction
                // below.
                case 0:
                    ((ValueNode) iterateData.getIterateIntervalFactory().createIterateInterval("tmAbs").getValueNode()).setValue(
                            formatSeconds(BitConverter.toSingle(BitConverter.getBytesUInt32(container.getPictureContainer()
                                    .getValue()), 0)));
                    break;
                case 1:
                    ((ValueElement4) iterateData.getIterateIntervalFactory().createIterateInterval("tmPct").getValueNode()).setValue(
                            BitConverter.toSingle(BitConverter.getBytesUInt32(container.getPictureContainer()
                                    .getValue()), 0));
                    break;
            }

            iterateData.setType(toAdditiveMode(container.getPictureContainer().getAccumulate()));
            // A direction of 0 means backwards. appendTimeAnimation writes right = 0 for
            // backwards, so the two sides agree.
            iterateData.setBackwards((container.getPictureContainer().getDirection() & 0xFFFFFFFFL) == 0);
        }

        if (container.getChildren5() != null && container.getChildren5().length > 0)
        {
            EffectWriter.applyEffects(node.getChildTnLstAdder().getTnLst(), container.getChildren5(), slide);
        }

        if (container.getExternalObjects() != null && container.getExternalObjects().length > 0)
        {
            EffectWriter.applyEffects(node.getSubTnLstAdder().getTnLst(), container.getExternalObjects(), slide);
        }
    }

    /**
     * Copies each property into the node through a getter that returns -1 or null when the list or
     * entry is missing. A null list adds one context message per getter call. The preset id and
     * subtype are shifted back by Integer.MIN_VALUE here. For example, a raw value of 5 becomes 5
     * + 2147483648 in getBeginTicks and returns to 5 here. A missing value of -1 becomes
     * -2147483649, the sentinel that appendTimePropertyList checks before writing type codes 9 and
     * 10.
     */
    public static void applyTimePropertyList(CommonTimeNodeData node, IndexedList props, PresentationContext2 context)
    {
        node.setPresetClass(getNodeType(props, context));
        node.setPresetId(getBeginTicks(props, context) + Integer.MIN_VALUE);
        node.setPresetSubtype(getEndTicks(props, context) + Integer.MIN_VALUE);
        node.setTmFilter(getTargetName(props, context));
        node.setEvtFilter(getTargetParam(props, context));
        node.setDisplay(getNodeTypeFlag(props, context));
        // Masking turns a missing -1 into 0xFFFFFFFF, which appendTimePropertyList treats as "no
        // group id".
        node.setGrpId(getIntProperty(props, 19, context) & 0xFFFFFFFFL);
        node.setAfterEffect(getRestartFlag(props, context));
        node.setNodeType(getPresetClass(props, context));
        node.setNodePhase(getAutoReverseFlag(props, context));
        node.setMasterRel(getRestartMode(props, context));
    }

    /**
     * Reads entry 9. The missing marker -1 is passed through unshifted, so the caller's addition
     * of Integer.MIN_VALUE maps it to the sentinel rather than back to -1.
     */
    private static long getBeginTicks(IndexedList props, PresentationContext2 context)
    {
        long value = getIntProperty(props, 9, context);
        return value == -1 ? value : value - Integer.MIN_VALUE;
    }

    /**
     * Same scheme as getBeginTicks, applied to entry 10, whose result feeds setPresetSubtype.
     */
    private static long getEndTicks(IndexedList props, PresentationContext2 context)
    {
        long value = getIntProperty(props, 10, context);
        return value == -1 ? value : value - Integer.MIN_VALUE;
    }

    /**
     * Reads entry 16 as text. If that entry is absent or not a StringRecord2, the result is null,
     * which appendTimePropertyList skips on write.
     */
    private static String getTargetName(IndexedList props, PresentationContext2 context)
    {
        if (props == null)
        {
            context.addMessage("TimePropertyList4TimeNodeContainer is not exists.",
                    0);
            return null;
        }

        StringRecord2 stringRecord = TypeHelper.castTo(props.getEntryAt(16), StringRecord2.class);
        if (stringRecord == null)
        {
            return null;
        }

        return stringRecord.getText();
    }

    /**
     * Reads entry 17 as text, with the same null handling as getTargetName. The result is stored
     * through setEvtFilter.
     */
    private static String getTargetParam(IndexedList props, PresentationContext2 context)
    {
        if (props == null)
        {
            context.addMessage("TimePropertyList4TimeNodeContainer is not exists.",
                    0);
            return null;
        }

        StringRecord2 stringRecord = TypeHelper.castTo(props.getEntryAt(17), StringRecord2.class);
        if (stringRecord == null)
        {
            return null;
        }

        return stringRecord.getText();
    }

    /**
     * Reads the boolean at entry 21 as a tri-state: 1 for true, 0 for false, -1 when absent.
     * appendTimePropertyList writes it back only when it is not -1.
     */
    private static byte getAutoReverseFlag(IndexedList props, PresentationContext2 context)
    {
        if (props == null)
        {
            context.addMessage("TimePropertyList4TimeNodeContainer is not exists.",
                    0);
            return -1;
        }

        BooleanRecord boolRecord = TypeHelper.castTo(props.getEntryAt(21), BooleanRecord.class);
        if (boolRecord == null)
        {
            return -1;
        }

        return boolRecord.getBoolean() ? (byte) 1 : 0;
    }

    /**
     * Tri-state read of the boolean at entry 13, stored through setAfterEffect. Values are 1 for
     * true, 0 for false and -1 when absent.
     */
    private static byte getRestartFlag(IndexedList props, PresentationContext2 context)
    {
        if (props == null)
        {
            context.addMessage("TimePropertyList4TimeNodeContainer is not exists.",
                    0);
            return -1;
        }

        BooleanRecord boolRecord = TypeHelper.castTo(props.getEntryAt(13), BooleanRecord.class);
        if (boolRecord == null)
        {
            return -1;
        }

        return boolRecord.getBoolean() ? (byte) 1 : 0;
    }

    /**
     * The logic is inverted: a stored integer of 0 yields 1, and any other integer yields 0.
     * appendTimePropertyList undoes this by writing 0 when the display value is 1.
     */
    private static byte getNodeTypeFlag(IndexedList props, PresentationContext2 context)
    {
        if (props == null)
        {
            context.addMessage("TimePropertyList4TimeNodeContainer is not exists.",
                    0);
            return -1;
        }

        IntRecord2 intRecord = TypeHelper.castTo(props.getEntryAt(2), IntRecord2.class);
        if (intRecord == null)
        {
            return -1;
        }

        return intRecord.getInt() == 0 ? (byte) 1 : 0;
    }

    /**
     * Shifts entry 11 from the stored range 1..6 down to 0..5. Missing or out-of-range values
     * become -1. toIndex6 is the inverse used on write.
     */
    private static byte getNodeType(IndexedList props, PresentationContext2 context)
    {
        switch (getIntProperty(props, 11, context))
        {
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 4;
            case 6:
                return 5;
            default:
                return -1;
        }
    }

    /**
     * Inverse of getNodeType, shifting 0..5 up to 1..6. Any other value throws, so callers must
     * filter out -1 first, as appendTimePropertyList does.
     */
    private static int toIndex6(byte value)
    {
        switch (value)
        {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            default:
                throw new NotImplementedException();
        }
    }

    /**
     * Only the stored values 0 and 2 are kept; everything else becomes -1. On write, any non -1
     * value other than 2 is written as 0.
     */
    private static byte getRestartMode(IndexedList props, PresentationContext2 context)
    {
        if (props == null)
        {
            context.addMessage("TimePropertyList4TimeNodeContainer is not exists.",
                    0);
            return -1;
        }

        IntRecord2 intRecord = TypeHelper.castTo(props.getEntryAt(5), IntRecord2.class);
        if (intRecord == null)
        {
            return -1;
        }


        switch (intRecord.getInt())
        {
            case 0:
                return 0;
            case 2:
                return 2;

            default:
                return -1;
        }
    }

    /**
     * Shared integer lookup: returns the entry's int, or -1 when the list is null (after logging a
     * message) or the entry is not an IntRecord2. A stored value of -1 therefore cannot be told
     * apart from a missing entry.
     */
    private static int getIntProperty(IndexedList props, int index, PresentationContext2 context)
    {
        if (props == null)
        {
            context.addMessage("TimePropertyList4TimeNodeContainer is not exists.",
                    0);
            return -1;
        }

        IntRecord2 intRecord = TypeHelper.castTo(props.getEntryAt(index), IntRecord2.class);
        if (intRecord == null)
        {
            return -1;
        }

        return intRecord.getInt();
    }

    /**
     * Shifts entry 20 from the stored range 1..9 down to 0..8, stored through setNodeType.
     * toPresetIndex reverses this on write.
     */
    private static byte getPresetClass(IndexedList props, PresentationContext2 context)
    {
        switch (getIntProperty(props, 20, context))
        {
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 4;
            case 6:
                return 5;
            case 7:
                return 6;
            case 8:
                return 7;
            case 9:
                return 8;
            default:
                return -1;
        }
    }

    /**
     * Inverse of getPresetClass, mapping 0..8 to 1..9. Other values throw, so -1 must be filtered
     * out by the caller.
     */
    static int toPresetIndex(byte value)
    {
        switch (value)
        {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            case 7:
                return 8;
            case 8:
                return 9;
            default:
                throw new NotImplementedException();
        }
    }

    /**
     * Each flag bit on the atom gates one node field. A field whose flag is clear keeps its
     * previous value. flag4 gates the duration, flag1 the value from top and flag0 the value from
     * bottom.
     */
    public static void applyTimeNodeAtom(CommonTimeNodeData node, ShapeFlagsRecord atom, PresentationContext2 context)
    {
        if (atom == null)
        {
            context.addMessage("TimeNodeAtom is not exists.", 0);
            return;
        }

        if (atom.isFlag4())
        {
            node.setDur(formatSeconds(getDurationSeconds(atom)));
        }

        if (atom.isFlag1())
        {
            node.setRestart(getAccumulateValue(atom));
        }

        if (atom.isFlag0())
        {
            node.setFill(getRestartValue(atom));
        }
    }

    /**
     * Returns NaN when no duration flag is set. For example, an index of 1500 becomes 1.5.
     */
    static float getDurationSeconds(ShapeFlagsRecord atom)
    {
        if (!atom.isFlag4())
        {
            return Float.NaN;
        }

        return atom.getIndex() / (float) MILLIONTH_VALUE;
    }

    /**
     * Inverse of the scaling in getDurationSeconds. For example, 1.5 becomes 1500. Values that
     * DoubleUtils.isIndefinite reports produce -1 instead.
     */
    static int toMillis(float value)
    {
        if (DoubleUtils.isIndefinite(value))
        {
            return -1;
        }

        return Convert.toInt32FromFloat(value * MILLIONTH_VALUE);
    }

    /**
     * Multiplies by 1000 and rounds half to even, then passes the result through
     * TypeHelper.roundToDigits with 14 digits before formatting it for XML. A float of 1.5
     * therefore becomes the value 1500 as text.
     */
    static String formatSeconds(float value)
    {
        if (DoubleUtils.isIndefinite(value))
        {
            return "indefinite";
        }

        return XmlConvert.toXmlString(TypeHelper.roundToDigits(MathUtils.roundToEven(value * MILLIONTH_VALUE), 14));
    }

    /**
     * Maps top 1→0, 2→1, and both 0 and 3→2. appendTimeNode writes 0→1, 1→2, 2→3, so a stored 0
     * reads back as 2.
     */
    private static byte getAccumulateValue(ShapeFlagsRecord atom)
    {
        if (!atom.isFlag1())
        {
            return -1;
        }

        switch ((int) atom.getTop())
        {
            case 1:
                return 0;
            case 2:
                return 1;
            case 0:
            case 3:
                return 2;
            default:
                return -1;
        }
    }

    /**
     * Maps bottom 1→0, and both 0 and 3→2. Other values give -1. appendTimeNode writes 0→1 and
     * 2→3.
     */
    private static byte getRestartValue(ShapeFlagsRecord atom)
    {
        switch ((int) atom.getBottom())
        {
            case 1:
                return 0;
            case 0:
            case 3:
                return 2;
            default:
                return -1;
        }
    }

    /**
     * Resets the repeat and speed fields to their defaults before applying records. The defaults
     * are formatSeconds(1), which scales to 1000, speed 100, no acceleration or deceleration, and
     * no auto-reverse. These are the same values isNonDefaultEffect checks, so a node read without
     * effect records writes none back.
     */
    public static void applyAnimationEffects(CommonTimeNodeData node, FixedPointRecord[] effects)
    {
        node.setRepeatCount(formatSeconds(1));
        node.setSpeed(100);
        node.setAccelerate(0);
        node.setDecelerate(0);
        node.setAutoReverse(false);
        if (effects != null)
        {
            for (FixedPointRecord effect : effects)
            {
                applyEffect(node, effect);
            }
        }
    }

    /**
     * originX selects the property and originY holds its value. Cases 1 to 4 reinterpret originY's
     * 32 bits as a float. Speed, accelerate and decelerate are multiplied by 100, so a stored 0.5
     * becomes 50. Unknown selectors are ignored.
     */
    private static void applyEffect(CommonTimeNodeData node, FixedPointRecord effect)
    {
        switch ((int) effect.getOriginX())
        {
            case 0:
                node.setRepeatCount(formatSeconds(decodeEffectValue(effect.getOriginY())));
                break;

            case 1:
                node.setRepeatDur(formatSeconds(BitConverter.toSingle(BitConverter.getBytesUInt32(effect.getOriginY()),
                        0)));
                break;

            case 2:
                node.setSpeed(100f * BitConverter.toSingle(BitConverter.getBytesUInt32(effect.getOriginY()), 0));
                break;

            case 3:
                node.setAccelerate(100f * BitConverter.toSingle(BitConverter.getBytesUInt32(effect.getOriginY()),
                        0));
                break;

            case 4:
                node.setDecelerate(100f * BitConverter.toSingle(BitConverter.getBytesUInt32(effect.getOriginY()),
                        0));
                break;

            case 5:
                node.setAutoReverse((effect.getOriginY() & 0xFFFFFFFFL) != 0);
                break;
        }
    }

    // The stored value is the raw float bit pattern; 2139095039 stands for a count of 0.
    private static float decodeEffectValue(long value)
    {
        // Only the listed bit patterns are recognised. Any other pattern falls back to a count of
        // 1.
        switch ((int) value)
        {
            case 1065353216:
                return 1;
            case 1073741824:
                return 2;
            case 1077936128:
                return 3;
            case 1082130432:
                return 4;
            case 1084227584:
                return 5;
            case 1092616192:
                return 10;
            case 2139095039:
                return 0;

            default:
                return 1;
        }
    }

    /**
     * Inverse of decodeEffectValue for the counts 0, 1, 2, 3, 4, 5 and 10. Any other value, for
     * example 7, is written as the pattern that decodes to 1.
     */
    private static long encodeEffectValue(float value)
    {
        if (value == 1)
        {
            return 1065353216;
        }
        if (value == 0)
        {
            return 2139095039;
        }
        if (value == 2)
        {
            return 1073741824;
        }
        if (value == 3)
        {
            return 1077936128;
        }
        if (value == 4)
        {
            return 1082130432;
        }
        if (value == 5)
        {
            return 1084227584;
        }
        if (value == 10)
        {
            return 1092616192;
        }

        return 1065353216;
    }

    /**
     * Keeps 0, 1 and 2 and maps any other accumulate value to 0, so encodeTypeValue never receives
     * an out-of-range type from this path.
     */
    private static byte toAdditiveMode(long value)
    {
        switch ((int) value)
        {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;

            default:
                return 0;
        }
    }

    /**
     * Inverse of toAdditiveMode. Any type outside 0..2 throws instead of being clamped.
     */
    private static long encodeTypeValue(byte type)
    {
        switch (type)
        {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                throw new ArgumentOutOfRangeException2("type");
        }
    }

    /**
     * Writes one bounds record only if at least one of the concurrent, nextAc and prevAc values is
     * set, meaning not -1. Each set value raises its flag bit and stores 1 or 0. Each unset value
     * clears the flag and stores 0.
     */
    public static void appendBooleanFlags(SequenceTimeNode seq, TimingContainer timing)
    {
        if (seq == null)
        {
            return;
        }

        if (seq.getConcurrent() == -1 && seq.getPrevAc() == -1 && seq.getNextAc() == -1)
        {
            return;
        }

        BoundsRecord bounds = new BoundsRecord();
        // The record is added before its fields are filled. This works because the children list
        // holds the same object that is then modified.
        timing.getChildren().addItem(bounds);

        if (seq.getConcurrent() != -1)
        {
            bounds.setFlag0(true);
            // Only a concurrent value of exactly 1 is stored as 1. For nextAc and prevAc below,
            // any value other than 0 is stored as 1.
            bounds.setLeft((seq.getConcurrent() == 1 ? 1 : 0) & 0xFFFFFFFFL);
        } else
        {
            bounds.setFlag0(false);
            bounds.setLeft(0);
        }
        if (seq.getNextAc() != -1)
        {
            bounds.setFlag1(true);
            bounds.setTop((seq.getNextAc() == 0 ? 0 : 1) & 0xFFFFFFFFL);
        } else
        {
            bounds.setFlag1(false);
            bounds.setTop(0);
        }
        if (seq.getPrevAc() != -1)
        {
            bounds.setFlag2(true);
            bounds.setRight((seq.getPrevAc() == 0 ? 0 : 1) & 0xFFFFFFFFL);
        } else
        {
            bounds.setFlag2(false);
            bounds.setRight(0);
        }
    }

    /**
     * Writes the duration, restart and fill into a new ShapeFlagsRecord, with nodeType in its
     * right field. These are the fields applyTimeNodeAtom reads. Restart and fill values outside
     * the handled cases throw.
     */
    public static void appendTimeNode(CommonTimeNodeData node, TimingContainer timing, int nodeType)
    {
        if (node == null)
        {
            return;
        }

        ShapeFlagsRecord atom = new ShapeFlagsRecord();
        timing.getChildren().addItem(atom);
        atom.setRight(nodeType);

        if (!StringUtils.isNullOrEmpty(node.getDur()))
        {
            atom.setFlag4(true);
            // A non-empty duration string is parsed by TimeLineLoader and multiplied by 1000
            // through toMillis before it is stored as the index.
            atom.setIndex(toMillis(TimeLineLoader.parseTimeValue(node.getDur())));
        } else
        {
            atom.setFlag4(false);
            atom.setIndex(0);
        }
        if (node.getRestart() != -1)
        {
            atom.setFlag1(true);
            switch (node.getRestart())
            {
                case 0:
                    atom.setTop(1);
                    break;
                case 1:
                    atom.setTop(2);
                    break;
                case 2:
                    atom.setTop(3);
                    break;
                default:
                    throw new NotImplementedException();
            }
        } else
        {
            atom.setFlag1(false);
            atom.setTop(0);
        }
        if (node.getFill() != -1)
        {
            atom.setFlag0(true);
            // Only fill values 0 and 2 can be written. Any other value that is not -1 throws. This
            // matches getRestartValue, which produces only 0, 2 or -1.
            switch (node.getFill())
            {
                case 0:
                    atom.setBottom(1);
                    break;
                case 2:
                    atom.setBottom(3);
                    break;
                default:
                    throw new NotImplementedException();
            }
        } else
        {
            atom.setFlag0(false);
            atom.setBottom(0);
        }

        // flag3 marks a nodeType of exactly 3. Every other node type clears it.
        if (nodeType == 3)
        {
            atom.setFlag3(true);
        } else
        {
            atom.setFlag3(false);
        }
    }

    /**
     * Each property is written as its own child record, with a type code equal to the index the
     * matching getter passes to getEntryAt. The codes are 9 and 10 for begin and end, 11 and 20
     * for the two shifted enums, 16 and 17 for the strings, and so on. Any value equal to its
     * missing marker (-1, null or empty, the -2147483649 sentinel, or 0xFFFFFFFF) is omitted.
     */
    public static void appendTimePropertyList(CommonTimeNodeData node, TimingContainer timing)
    {
        if (node == null)
        {
            return;
        }

        IndexedList props = new IndexedList();
        timing.getChildren().addItem(props);

        // Type code 6 with value 1 is written only when the timing container already holds a
        // RecordFilterAtom child. Callers therefore have to append that atom before calling this
        // method for the entry to appear.
        if (TypeHelper.containsChild(timing, RecordFilterAtom.class))
        {
            IntRecord2 intRecord = new IntRecord2(1);
            intRecord.getHeader().setTypeCode((short) 6);
            props.getChildren().addItem(intRecord);
        }

        // -2147483649 is the value applyTimePropertyList produces when entry 9 was missing, as
        // traced there. The cast to int restores the original stored value.
        if (node.getPresetId() != -2147483649L)
        {
            IntRecord2 intRecord = new IntRecord2((int) node.getPresetId());
            intRecord.getHeader().setTypeCode((short) 9);
            props.getChildren().addItem(intRecord);
        }

        if (node.getPresetClass() != -1)
        {
            IntRecord2 intRecord = new IntRecord2(toIndex6(node.getPresetClass()));
            intRecord.getHeader().setTypeCode((short) 11);
            props.getChildren().addItem(intRecord);
        }

        if (node.getPresetSubtype() != -2147483649L)
        {
            IntRecord2 intRecord = new IntRecord2((int) node.getPresetSubtype());
            intRecord.getHeader().setTypeCode((short) 10);
            props.getChildren().addItem(intRecord);
        }

        if (node.getNodeType() != -1)
        {
            IntRecord2 intRecord = new IntRecord2(toPresetIndex(node.getNodeType()));
            intRecord.getHeader().setTypeCode((short) 20);
            props.getChildren().addItem(intRecord);
        }

        // Masking undoes the sign extension, so a group id of 0xFFFFFFFF, which comes from a
        // missing entry 19, is not written.
        if ((node.getGrpId() & 0xFFFFFFFFL) != 0xFFFFFFFFL)
        {
            IntRecord2 intRecord = new IntRecord2((int) node.getGrpId());
            intRecord.getHeader().setTypeCode((short) 19);
            props.getChildren().addItem(intRecord);
        }

        if (!StringUtils.isNullOrEmpty(node.getEvtFilter()))
        {
            StringRecord2 stringRecord = new StringRecord2(node.getEvtFilter());
            stringRecord.getHeader().setTypeCode((short) 17);
            props.getChildren().addItem(stringRecord);
        }

        if (!StringUtils.isNullOrEmpty(node.getTmFilter()))
        {
            StringRecord2 stringRecord = new StringRecord2(node.getTmFilter());
            stringRecord.getHeader().setTypeCode((short) 16);
            props.getChildren().addItem(stringRecord);
        }

        if (node.getDisplay() != -1)
        {
            // Inverse of getNodeTypeFlag: a display value of 1 is stored as 0, and any other value
            // (0) is stored as 1.
            IntRecord2 intRecord = new IntRecord2(node.getDisplay() == 1 ? 0 : 1);
            intRecord.getHeader().setTypeCode((short) 2);
            props.getChildren().addItem(intRecord);
        }

        if (node.getAfterEffect() != -1)
        {
            BooleanRecord boolRecord = new BooleanRecord(node.getAfterEffect() == 1);
            boolRecord.getHeader().setTypeCode((short) 13);
            props.getChildren().addItem(boolRecord);
        }

        if (node.getNodePhase() != -1)
        {
            BooleanRecord boolRecord = new BooleanRecord(node.getNodePhase() == 1);
            boolRecord.getHeader().setTypeCode((short) 21);
            props.getChildren().addItem(boolRecord);
        }

        if (node.getMasterRel() != -1)
        {
            IntRecord2 intRecord = new IntRecord2(node.getMasterRel() == 2 ? 2 : 0);
            intRecord.getHeader().setTypeCode((short) 5);
            props.getChildren().addItem(intRecord);
        }
    }

    /**
     * Writes nothing unless the node has iteration data. Otherwise it creates a ShapeAnchorRecord
     * holding the iteration type, the direction and the interval value as float bits.
     */
    public static void appendTimeAnimation(CommonTimeNodeData node, TimingContainer timing)
    {
        if (node == null || node.getIterate() == null)
        {
            return;
        }

        IterateData iterateData = node.getIterate();

        ShapeAnchorRecord anchor = new ShapeAnchorRecord();
        timing.getChildren().addItem(anchor);

        anchor.setTop(encodeTypeValue(iterateData.getType()));
        anchor.setFlagBit1(true);
        // Backwards is written as 0, matching the read side, where a direction of 0 means
        // backwards.
        anchor.setRight((iterateData.getBackwards() ? 0 : 1) & 0xFFFFFFFFL);
        anchor.setFlagBit0(true);

        // The interval's type name is looked up in timeUnitKeys. Case 0 is the absolute interval
        // and case 1 the percentage. A name found in neither resets top to 0 and writes no value.
        switch (timeUnitKeys.indexOf(iterateData.getIterateInterval().getTypeName()))
        {
            case 0:
                anchor.setBottom(0);
                anchor.setFlagBit3(true);
                ValueNode valueNode = (ValueNode) iterateData.getIterateInterval().getValueNode();
                float[] parsedValue = new float[]{0};
                // The absolute interval is held as text and must be parsed. On success the value
                // is divided by 100 and stored as float bits.
                boolean parsed = DoubleUtils.tryParseFloat(valueNode.getValue(), parsedValue);
                float seconds = parsedValue[0];
                if (parsed)
                {
                    anchor.setLeft(
                            BitConverter.toUInt32(BitConverter.getBytesSingle(seconds / 100.0F), 0));
                } else
                {
                    // If the text does not parse, the bits of the integer 10 are stored instead
                    // and flagBit2 is raised. flagBit2 is not raised on the successful parse path.
                    anchor.setLeft(
                            BitConverter.toUInt32(BitConverter.getBytesInt32(10), 0));
                    anchor.setFlagBit2(true);
                }
                break;

            case 1:
                anchor.setBottom(1);
                anchor.setFlagBit3(true);
                // Percentage intervals already hold a float, so its bits are stored unchanged,
                // mirroring case 1 in applyTimingNode.
                anchor.setLeft(
                        BitConverter.toUInt32(
                                BitConverter.getBytesSingle(((ValueElement4) iterateData.getIterateInterval()
                                        .getValueNode())
                                        .getValue()), 0));
                anchor.setFlagBit2(true);
                break;

            default:
                anchor.setTop(0);
                break;
        }
    }

    /**
     * Writes nothing when isNonDefaultEffect reports that every field is at the default set by
     * applyAnimationEffects. Otherwise it writes one FixedPointRecord for each field that is
     * present or differs from its default. originX uses the same selectors that applyEffect reads.
     */
    public static void appendEffects(CommonTimeNodeData node, TimingContainer timing)
    {
        if (node == null)
        {
            return;
        }

        if (!isNonDefaultEffect(node))
        {
            return;
        }

        if (!StringUtils.isNullOrEmpty(node.getRepeatCount()))
        {
            FixedPointRecord effectRecord = new FixedPointRecord();
            effectRecord.setOriginX(0);
            // The repeat count text is parsed and encoded through the fixed table in
            // encodeEffectValue, so counts outside that table are written as 1.
            effectRecord.setOriginY(encodeEffectValue(TimeLineLoader.parseTimeValue(node.getRepeatCount())));
            timing.getChildren().addItem(effectRecord);
        }

        if (!StringUtils.isNullOrEmpty(node.getRepeatDur()))
        {
            FixedPointRecord effectRecord = new FixedPointRecord();
            effectRecord.setOriginX(1);
            effectRecord.setOriginY(BitConverter.toUInt32(BitConverter.getBytesSingle(TimeLineLoader.parseTimeValue(node.getRepeatDur())), 0));
            timing.getChildren().addItem(effectRecord);
        }

        if (node.getSpeed() != 100)
        {
            FixedPointRecord effectRecord = new FixedPointRecord();
            effectRecord.setOriginX(2);
            // Speed, accelerate and decelerate are divided by 100 to undo the percentage scaling
            // in applyEffect before their float bits are stored.
            effectRecord.setOriginY(BitConverter.toUInt32(BitConverter.getBytesSingle(node.getSpeed() / 100), 0));
            timing.getChildren().addItem(effectRecord);
        }

        if (node.getAccelerate() != 0)
        {
            FixedPointRecord effectRecord = new FixedPointRecord();
            effectRecord.setOriginX(3);
            effectRecord.setOriginY(BitConverter.toUInt32(BitConverter.getBytesSingle(node.getAccelerate() / 100), 0));
            timing.getChildren().addItem(effectRecord);
        }

        if (node.getDecelerate() != 0)
        {
            FixedPointRecord effectRecord = new FixedPointRecord();
            effectRecord.setOriginX(4);
            effectRecord.setOriginY(BitConverter.toUInt32(BitConverter.getBytesSingle(node.getDecelerate() / 100), 0));
            timing.getChildren().addItem(effectRecord);
        }

        // Only a true auto-reverse is written, so originY is always 1 here. A false value is the
        // default and is restored by applyAnimationEffects on read.
        if (node.getAutoReverse())
        {
            FixedPointRecord effectRecord = new FixedPointRecord();
            effectRecord.setOriginX(5);
            effectRecord.setOriginY((node.getAutoReverse() ? 1 : 0) & 0xFFFFFFFFL);
            timing.getChildren().addItem(effectRecord);
        }
    }

    /**
     * The node counts as default only when all of the following hold: the repeat count text is
     * exactly "1000", there is no repeat duration, speed is 100, accelerate and decelerate are 0,
     * and auto-reverse is off. Any single difference makes appendEffects write records.
     */
    private static boolean isNonDefaultEffect(CommonTimeNodeData node)
    {
        return !("1000".equals(node.getRepeatCount()) && StringUtils.isNullOrEmpty(node.getRepeatDur()) && node.getSpeed() == 100 && node.getAccelerate() == 0 && node.getDecelerate() == 0 && !node.getAutoReverse());
    }

    /**
     * Unlike the other apply methods, this one throws on a null behavior or document instead of
     * returning. It then writes the base fields, writes the target names, and resolves the target
     * against the document using the build context.
     */
    static void applyTimingTree(CommonBehaviorData behavior, DocumentContainer doc, BuildContext ctx)
    {
        if (behavior == null)
        {
            throw new ArgumentNullException2();
        }

        if (doc == null)
        {
            throw new ArgumentNullException2();
        }

        EffectBehaviorWriter.writeBehaviorBase(behavior, doc);
        EffectBehaviorWriter.writeTargetNames(behavior, doc);
        TargetResolver.resolve(behavior.getTarget(), doc, ctx);
    }

}
