/*
 * Turns a named SMIL animation element into an effect behavior on a paragraph effect. apply looks
 * up a factory by the element's name in a static table that the static initializer fills for set,
 * animateColor and animate; names without an entry are ignored. The chosen factory builds a
 * ShapeDescriptor around a new target object taken from the effect host's point data. apply then
 * attaches the behavior's shape settings, adds the behavior to the effect, copies the timing
 * fields into its formatting and passes the result to EffectApplier. accumulateFromInt and
 * additiveFromInt map small codes to the values stored by the timing step.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericDictionary;
import com.belvovio.signature.internal.chart.layout.ex.ArgumentNullException;
import com.belvovio.signature.internal.chart.layout.ex.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.odf.text.NamedChoice;
import com.belvovio.signature.internal.odf.text.ScenarioMergeMode;
import com.belvovio.signature.internal.odf.text.SmilAnimate;
import com.belvovio.signature.internal.odf.text.SmilAnimateColor;
import com.belvovio.signature.internal.odf.text.SmilSetElement;
import com.belvovio.signature.internal.odf.text.SummaryType;
import com.belvovio.signature.internal.chart.layout.ms.System.Delegate;
import com.belvovio.signature.internal.chart.layout.ms.System.EnumUtils;

class AnimationEffects {
    /**
     * Keyed by element name and filled only by the static initializer, so after class load it is
     * only read, and it is shared by every call.
     */
    private static final GenericDictionary<String, AnimationEffects.EffectFactory> effectFactories = new GenericDictionary<>();

    /**
     * A null stylesProvider is not checked here and is passed on to the factory and to
     * EffectApplier.
     */
    public static void apply(ParagraphEffect effect, NamedChoice namedObject, StylesProvider stylesProvider) {
        if (effect == null) {
            throw new ArgumentNullException("effect");
        } else if (namedObject == null) {
            throw new ArgumentNullException("namedObject");
        } else {
            // An element name with no registered factory falls through silently and leaves the
            // effect unchanged.
            if (effectFactories.containsKey(namedObject.getName())) {
                AnimationEffects.EffectFactory factory = effectFactories.get_Item(namedObject.getName());
                ShapeDescriptor descriptor = factory.create(effect, namedObject, stylesProvider);
                ((ChartOptionsBase)descriptor.getBehavior()).getShapeSettings().attach(effect);
                // The behavior is added to the effect before timing is applied, so the object
                // already held by the effect is the one that receives the timing values.
                effect.getEffectDescription().add(descriptor.getBehavior());
                applyTiming(descriptor);
                // Runs last, after attach, registration and timing, so the applier sees the
                // behavior with all of its timing set.
                EffectApplier.applyEffect(effect, descriptor, stylesProvider);
            }

        }
    }

    /**
     * Shifts the codes 0..2 down to -1..1, so 2 gives 1. Any other code throws, with the value
     * formatted as a SummaryType name.
     */
    public static byte accumulateFromInt(int value) {
        switch(value) {
            case 0:
                return -1;
            case 1:
                return 0;
            case 2:
                return 1;
            default:
                throw new ArgumentOutOfRangeException("value", EnumUtils.formatEnum(SummaryType.class, value));
        }
    }

    /**
     * This is not a plain shift: 0 gives -1, 1 gives 3 and 2 gives 2. Other codes throw, with the
     * value formatted as a ScenarioMergeMode name.
     */
    public static int additiveFromInt(int value) {
        switch(value) {
            case 0:
                return -1;
            case 1:
                return 3;
            case 2:
                return 2;
            default:
                throw new ArgumentOutOfRangeException("value", EnumUtils.formatEnum(ScenarioMergeMode.class, value));
        }
    }

    /**
     * Each descriptor accessor feeds exactly one timing or numbering setting, and the pairing
     * below is the whole mapping. Changing a pairing changes which part of the element ends up in
     * which setting.
     */
    private static void applyTiming(ShapeDescriptor descriptor) {
        ChartDataBase data = descriptor.getBehavior();
        BulletSettings bullets = ((ChartOptionsBase)data).getShapeSettings();
        // Parsed here only to compare against the one-millisecond threshold on the next statement.
        float duration = LengthParser.parseLength(descriptor.getDefaultValue());
        // durations below a millisecond are treated as zero
        data.getFormatting().setDuration(duration >= 0.001F ? LengthParser.parseLength(descriptor.getDefaultValue()) : 0.0F);
        data.getFormatting().setAccelerate((float)descriptor.getRight());
        data.getFormatting().setDecelerate((float)descriptor.getBottom());
        data.getFormatting().setAutoReverse(descriptor.getVisible());
        // 1 is the fallback handed to the number parser for the repeat count, and NaN is the
        // fallback for the repeat duration.
        data.getFormatting().setRepeatCount(LengthParser.parseNumber(descriptor.getLabel(), 1.0F));
        data.getFormatting().setRepeatDuration(LengthParser.parseLengthOrDefault(descriptor.getText(), Float.NaN));
        data.getFormatting().setRestart(TimingValueConverter.toRestart(descriptor.getWidth()));
        // Both converters throw for codes outside 0..2, which ends apply after the behavior has
        // already been added to the effect.
        data.setAdditive(additiveFromInt(descriptor.getLevel()));
        data.setAccumulate(accumulateFromInt(descriptor.getOrder()));
        bullets.setNumberingLevel(TimingValueConverter.toNumberingLevel(descriptor.getLeft()));
    }

    /**
     * Takes a new effect target from the host's targets, wraps the set element together with it,
     * and then lets EffectMapper fill that target from the descriptor.
     */
    private static ShapeDescriptor createSetEffect(ParagraphEffect effect, NamedChoice namedObject, StylesProvider stylesProvider) {
        // The cast requires the effect host to be an XmlWriter; any other host type throws
        // ClassCastException.
        EffectTarget target = ((XmlWriter)effect.getEffectHost()).getPointData().getTargets().newEffectTarget();
        ShapeDescriptor descriptor = new ShapeDescriptor((SmilSetElement)namedObject.asElement(), target);
        EffectMapper.applyToEffect(target, descriptor, stylesProvider);
        return descriptor;
    }

    /**
     * Unlike the other two factories, this one runs no mapper over the new gradient definition.
     */
    private static ShapeDescriptor createAnimateColorEffect(ParagraphEffect effect, NamedChoice namedObject, StylesProvider stylesProvider) {
        GradientDefinition gradient = ((XmlWriter)effect.getEffectHost()).getPointData().getTargets().newGradientDefinition();
        return new ShapeDescriptor((SmilAnimateColor)namedObject.asElement(), gradient);
    }

    /**
     * Fills the new animation value in two passes: first from the descriptor's attribute, then
     * from the element's value list.
     */
    private static ShapeDescriptor createAnimateEffect(ParagraphEffect effect, NamedChoice namedObject, StylesProvider stylesProvider) {
        SmilAnimate animate = (SmilAnimate)namedObject.asElement();
        AnimationValue value = ((XmlWriter)effect.getEffectHost()).getPointData().getTargets().newAnimationValue();
        ShapeDescriptor descriptor = new ShapeDescriptor(animate, value);
        EffectMapper.applyEffectAttribute(value, descriptor, stylesProvider);
        EffectMapper.applyEffectList(value, animate, stylesProvider);
        return descriptor;
    }

    static {
        // Registration runs at class load, before any apply call can read the table.
        effectFactories.set_Item("set", new AnimationEffects.EffectFactory() {
            @Override
            public ShapeDescriptor create(ParagraphEffect effect, NamedChoice namedObject, StylesProvider stylesProvider) {
                return AnimationEffects.createSetEffect(effect, namedObject, stylesProvider);
            }
        });
        effectFactories.set_Item("animateColor", new AnimationEffects.EffectFactory() {
            @Override
            public ShapeDescriptor create(ParagraphEffect effect, NamedChoice namedObject, StylesProvider stylesProvider) {
                return AnimationEffects.createAnimateColorEffect(effect, namedObject, stylesProvider);
            }
        });
        effectFactories.set_Item("animate", new AnimationEffects.EffectFactory() {
            @Override
            public ShapeDescriptor create(ParagraphEffect effect, NamedChoice namedObject, StylesProvider stylesProvider) {
                return AnimationEffects.createAnimateEffect(effect, namedObject, stylesProvider);
            }
        });
    }

    /**
     * A single-method callback type; each table entry is an anonymous subclass that forwards to
     * one private create method.
     */
    private abstract static class EffectFactory extends Delegate {
        public abstract ShapeDescriptor create(ParagraphEffect effect, NamedChoice namedObject, StylesProvider stylesProvider);
    }
}
