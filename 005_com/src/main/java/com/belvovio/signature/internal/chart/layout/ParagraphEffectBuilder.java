/*
 * Turns a parsed parallel-animation element into a ParagraphEffect by mapping its persisted
 * integer codes to the effect's own codes. createParagraphEffect first validates its input, then
 * applies the child behaviors, timing and trigger type. It then sets the fill type, preset class,
 * effect group, preset id and preset subtype, and these last steps must keep that order because
 * each lookup reads a value set just before it. The switch-based converters throw an out-of-range
 * exception, naming the formatted enum value, for any code they do not list.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.dotnet.System.EnumUtils;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.odf.text.FillType3;
import com.belvovio.signature.internal.odf.text.NamedChoice;
import com.belvovio.signature.internal.odf.text.NodeType;
import com.belvovio.signature.internal.odf.text.ParallelAnimation;
import com.belvovio.signature.internal.odf.text.PresetClass;
import com.belvovio.signature.internal.odf.text.RefreshPolicy;

/**
 * Builds a paragraph effect descriptor from parallel animation data.
 */
class ParagraphEffectBuilder {
    /**
     * Build a paragraph effect descriptor for the supplied sequence.
     *
     * @param sequence owning animation sequence.
     * @param parElement parallel animation source element.
     * @param styles shared animation styles.
     * @return built effect descriptor.
     */
    public static ParagraphEffect createParagraphEffect(XmlWriter2 sequence, ParallelAnimation parElement,
                                                        StylesProvider styles) {
        if (sequence == null) {
            throw new ArgumentNullException2("sequence");
        }
        if (parElement == null) {
            throw new ArgumentNullException2("parElement");
        }
        // A preset class of 0 is rejected here, even though toPresetClass would map it to -1 just
        // as it maps class 1.
        if (parElement.getPresetClass() == 0) {
            throw new InvalidOperationException2();
        }

        ParagraphEffect effect = new ParagraphEffect(sequence);
        // Child nodes are applied first, each through AnimationEffects.apply with the shared
        // styles.
        ParagraphEffectBuilder.applyChildEffects(effect, parElement, styles);
        ParagraphEffectBuilder.applyTiming(effect, parElement);
        ParagraphEffectBuilder.applyTriggerType(effect, parElement);

        effect.getEffectProperties().setFillType(ParagraphEffectBuilder.toFillType(parElement.getFill()));
        effect.getEffectProperties().setPresetClassType(ParagraphEffectBuilder.toPresetClass(parElement.getPresetClass()));
        // The effect group follows from the converted class, not the persisted one: persisted
        // class 7 becomes 5 and then group 4.
        ParagraphEffectBuilder.applyPresetSubtype(effect, effect.getEffectProperties().getPresetClassType());

        // A known preset id resolves through the third value of its table entry together with the
        // converted class; an unknown id falls back to 127.
        if (EffectPresetTables.getPresetIdMap().containsKey(parElement.getPresetId())) {
            IndexTriple map = (IndexTriple) EffectPresetTables.getPresetIdMap().get_Item(parElement.getPresetId());

            effect.getEffectProperties().setPresetId(
                GraphicsState.findValueByCode(map.getThird(), effect.getEffectProperties().getPresetClassType()));
        } else {
            effect.getEffectProperties().setPresetId(127);
        }

        // The subtype lookup uses the preset id chosen just above, so it must run after that step;
        // a missing or unknown subtype string gives 0.
        if (DataUtils.hasText(parElement.getPresetSubType())
                && EffectPresetTables.getPresetSubtypeMap().containsKey(parElement.getPresetSubType())) {
            IntPair map = (IntPair) EffectPresetTables.getPresetSubtypeMap().get_Item(parElement.getPresetSubType());

            effect.getEffectProperties().setPresetSubtype(
                GraphicsState.findMatchingValue(effect.getEffectProperties().getPresetClassType(),
                    effect.getEffectProperties().getPresetId(), map.getSecond()));
        } else {
            effect.getEffectProperties().setPresetSubtype(0);
        }

        return effect;
    }

    /**
     * Convert the persisted restart value to the effect restart code.
     */
    public static int toRestart(int restart) {
        // Example: persisted 3 gives 1, and persisted 1 gives 2. Both 0 and 4 collapse to -1, so
        // those two cannot be told apart afterwards.
        switch (restart) {
            case 0:
                return -1;

            case 1:
                return 2;

            case 2:
                return 0;

            case 3:
                return 1;

            case 4:
                return -1;

            default:
                throw new ArgumentOutOfRangeException2("value",
                    EnumUtils.formatEnum(RefreshPolicy.class, restart));
        }
    }

    /**
     * Convert the persisted fill mode to the effect fill code.
     */
    public static int toFillType(int fill) {
        // Codes 0, 4 and 5 all give -1, codes 1 to 3 shift down by one, and 6 becomes 3.
        switch (fill) {
            case 0:
                return -1;

            case 1:
                return 0;

            case 2:
                return 1;

            case 3:
                return 2;

            case 4:
                return -1;

            case 5:
                return -1;

            case 6:
                return 3;

            default:
                throw new ArgumentOutOfRangeException2("value",
                    EnumUtils.formatEnum(FillType3.class, fill));
        }
    }

    private static byte toPresetClass(int presetClass) {
        // Persisted codes 2 to 7 shift down by two to become 0 to 5, and codes 0 and 1 give -1.
        switch (presetClass) {
            case 0:
                return -1;

            case 1:
                return -1;

            case 2:
                return 0;

            case 3:
                return 1;

            case 4:
                return 2;

            case 5:
                return 3;

            case 6:
                return 4;

            case 7:
                return 5;

            default:
                throw new ArgumentOutOfRangeException2("presetClass",
                    EnumUtils.formatEnum(PresetClass.class, presetClass));
        }
    }

    private static void applyPresetSubtype(ParagraphEffect effect, byte presetClass) {
        // Only converted classes 0, 1, 2, 3 and 5 set an effect group; class 4 and -1 leave it
        // unchanged.
        switch (presetClass) {
            case 0:
                effect.getEffectProperties().setEffectGroup(0);
                break;

            case 1:
                effect.getEffectProperties().setEffectGroup(1);
                break;

            case 2:
                effect.getEffectProperties().setEffectGroup(2);
                break;

            case 3:
                effect.getEffectProperties().setEffectGroup(3);
                break;

            case 5:
                effect.getEffectProperties().setEffectGroup(4);
                break;

            default:
                break;
        }
    }

    private static void applyChildEffects(ParagraphEffect effect, ParallelAnimation parElement, StylesProvider styles) {
        NamedChoice[] childNodes = parElement.getChildren();
        // Each child goes to AnimationEffects.apply in array order; an empty array leaves the
        // effect as it was built.
        for (NamedChoice childNode : childNodes) {
            AnimationEffects.apply(effect, childNode, styles);
        }
    }

    private static void applyTiming(ParagraphEffect effect, ParallelAnimation parElement) {
        effect.getEffectTiming().setAutoReverse(parElement.isAutoReverse());
        effect.getEffectTiming().setRepeatCount(LengthParser.parseOrNaN(parElement.getRepeatCount()));
        effect.getEffectTiming().setRepeatDuration(LengthParser.parseLength(parElement.getRepeatDuration()));
        effect.getEffectTiming().setRestart(ParagraphEffectBuilder.toRestart(parElement.getRestart()));

        // The trigger delay is set only when begin has text, so an empty begin keeps whatever
        // delay the effect already had.
        if (DataUtils.hasText(parElement.getBegin())) {
            effect.getEffectTiming().setTriggerDelayTime(LengthParser.parseLength(parElement.getBegin()));
        }
    }

    private static void applyTriggerType(ParagraphEffect effect, ParallelAnimation parElement) {
        // Node types 1 and 4 both map to trigger type 0, 2 maps to 1, and 3 maps to 2. Any other
        // type throws with the formatted node type in the message.
        switch (parElement.getNodeType()) {
            case 1:
                effect.getEffectTiming().setTriggerType(0);
                break;

            case 2:
                effect.getEffectTiming().setTriggerType(1);
                break;

            case 3:
                effect.getEffectTiming().setTriggerType(2);
                break;

            case 4:
                effect.getEffectTiming().setTriggerType(0);
                break;

            default:
                throw new ArgumentOutOfRangeException2(StringUtils.format("{0} is not expected",
                    EnumUtils.formatEnumWithFormat(NodeType.class, parElement.getNodeType(), "F")));
        }
    }
}
