/*
 * Holds a list of effect objects and fills it by converting another collection's effect data.
 * addEffectsFrom walks the source enumerator, picks a concrete effect class from the runtime type
 * of each element, and appends the result. Size, enumeration and copying to an array all delegate
 * to the one backing list, and the collection itself serves as its sync root. Equality first
 * requires the other object to cast to this class, then compares sizes through isEquivalentTo.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.IObjectEnumerator;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.IEnumerator;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

import java.util.Iterator;

public class EffectCollection2 implements ElementCollection2 {
    /**
     * Backing list shared by size, enumeration and copyTo; being private, it only gains entries
     * through addEffectsFrom.
     */
    private GenericList<EffectMarker> effects;

    public EffectCollection2() {
        this.effects = new GenericList<EffectMarker>();
    }

    @Override
    public final int size() {
        return this.effects.size();
    }

    /**
     * Appends one new effect per source element, in enumeration order, and keeps the entries
     * already present; calling it twice with the same source adds every effect twice.
     */
    final void addEffectsFrom(ElementCollection2 effectCollection) {
        IEnumerator<EffectMarker> iterator = effectCollection.getEffectEnumerator();
        try {
            while (iterator.hasNext()) {
                EffectMarker effectData = iterator.next();

                // The type tests run top to bottom and the first match wins, so an element that
                // satisfies several of these types is converted by the earliest branch; reordering
                // branches changes which effect class such an element gets.
                EffectBase effect = null;
                if (TypeHelper.isInstance(effectData, Threshold.class)) {
                    effect = new ThresholdImpl(((Threshold) effectData).getThreshold());
                } else if (TypeHelper.isInstance(effectData, ColorTransformMarker.class)) {
                    effect = new EmptyDocument();
                } else if (TypeHelper.isInstance(effectData, GradientMarker.class)) {
                    effect = new BigDecimal2();
                } else if (TypeHelper.isInstance(effectData, FormatProvider.class)) {
                    // The metrics object goes through copyOf before the new FormatProvider
                    // receives it.
                    effect = new FormatProvider(((FormatProvider) effectData).getMetrics().copyOf());
                } else if (TypeHelper.isInstance(effectData, InvertedFill.class)) {
                    // An InvertedFill element also becomes a FormatProvider, built from a copyOf
                    // of its fill colour.
                    effect = new FormatProvider(((InvertedFill) effectData).getFillColor().copyOf());
                } else if (TypeHelper.isInstance(effectData, ShapeMarker.class)) {
                    effect = new DefaultFormat();
                } else if (TypeHelper.isInstance(effectData, AmountSource.class)) {
                    effect = new NonNegativeAmount(((AmountSource) effectData).getAmount());
                } else if (TypeHelper.isInstance(effectData, AlphaSource.class)) {
                    effect = new AlphaTransparency(((AlphaSource) effectData).getAlpha());
                } else if (TypeHelper.isInstance(effectData, ThresholdSettings.class)) {
                    effect = new ThresholdValue(((ThresholdSettings) effectData).getThreshold());
                } else if (TypeHelper.isInstance(effectData, SoftEdgeData.class)) {
                    effect = new GlowValue(((SoftEdgeData) effectData).getRadius(), ((SoftEdgeData) effectData).getGrow());
                } else if (TypeHelper.isInstance(effectData, ColorBlend.class)) {
                    // Both colours are converted with ArgbColor.fromColor and then passed through
                    // copyOf; every colour argument in the branches below follows the same
                    // pattern.
                    effect = new GradientColorPair(ArgbColor.fromColor(((ColorBlend) effectData).getFromColor()).copyOf(), ArgbColor.fromColor(((ColorBlend) effectData).getToColor()).copyOf(),
                            ((ColorBlend) effectData).getUseAlpha());
                } else if (TypeHelper.isInstance(effectData, ColorHolder.class)) {
                    effect = new ColorValue(ArgbColor.fromColor(((ColorHolder) effectData).getColor()).copyOf());
                } else if (TypeHelper.isInstance(effectData, GradientColors.class)) {
                    effect = new ColorPair(ArgbColor.fromColor(((GradientColors) effectData).getColor1()).copyOf(), ArgbColor.fromColor(((GradientColors) effectData).getColor2()).copyOf());
                } else if (TypeHelper.isInstance(effectData, FillBlendHolder.class)) {
                    effect = new BlendedFillFormat(((FillBlendHolder) effectData).getFill(), ((FillBlendHolder) effectData).getBlend());
                } else if (TypeHelper.isInstance(effectData, RadiusColor.class)) {
                    effect = new GlowFormat(((RadiusColor) effectData).getRadius(), ArgbColor.fromColor(((RadiusColor) effectData).getColor()).copyOf());
                } else if (TypeHelper.isInstance(effectData, Marker3.class)) {
                    effect = new NoEffect();
                } else if (TypeHelper.isInstance(effectData, HslColor2.class)) {
                    effect = new HslColor(((HslColor2) effectData).getHue(), ((HslColor2) effectData).getSaturation(), ((HslColor2) effectData).getLuminance());
                } else if (TypeHelper.isInstance(effectData, ShadowFormat.class)) {
                    effect = new ShadowEffectFormat(((ShadowFormat) effectData).getBlurRadius(), ((ShadowFormat) effectData).getDirection(), ((ShadowFormat) effectData).getDistance(),
                            ArgbColor.fromColor(((ShadowFormat) effectData).getShadowColor()).copyOf());
                } else if (TypeHelper.isInstance(effectData, ImageAdjustments.class)) {
                    effect = new BrightnessContrastEffect(((ImageAdjustments) effectData).getBrightness(), ((ImageAdjustments) effectData).getContrast());
                } else if (TypeHelper.isInstance(effectData, OuterShadowData.class)) {
                    // The element is cast once into a local because ten values are read from it,
                    // passed in the constructor's order: alignment, blur, direction, distance, two
                    // skews, the rotate flag, two scales and the colour.
                    OuterShadowData imp = (OuterShadowData) effectData;
                    effect = new ImmutableOuterShadow(imp.getRectangleAlign(), imp.getBlurRadius(), imp.getDirection(), imp.getDistance(), imp.getSkewHorizontal(), imp.getSkewVertical(),
                            imp.getRotateShadowWithShape(), imp.getScaleHorizontal(), imp.getScaleVertical(), ArgbColor.fromColor(imp.getShadowColor()).copyOf());
                } else if (TypeHelper.isInstance(effectData, ShadowReadOnly.class)) {
                    effect = new PresetShadowView(((ShadowReadOnly) effectData).getDirection(), ((ShadowReadOnly) effectData).getDistance(), ((ShadowReadOnly) effectData).getPreset(),
                            ArgbColor.fromColor(((ShadowReadOnly) effectData).getShadowColor()).copyOf());
                } else if (TypeHelper.isInstance(effectData, ShadowEffect3.class)) {
                    ShadowEffect3 imp = (ShadowEffect3) effectData;
                    effect = new ReflectionSnapshot(imp.getRectangleAlign(), imp.getBlurRadius(), imp.getDirection(), imp.getDistance(), imp.getStartPosAlpha(), imp.getEndPosAlpha(),
                            imp.getFadeDirection(), imp.getStartReflectionOpacity(), imp.getEndReflectionOpacity(), imp.getSkewHorizontal(), imp.getSkewVertical(), imp.getRotateShadowWithShape(),
                            imp.getScaleHorizontal(), imp.getScaleVertical());
                } else if (TypeHelper.isInstance(effectData, RadiusReader.class)) {
                    effect = new ConstantRadius(((RadiusReader) effectData).getRadius());
                } else {
                    // HueAmountTransform is the last accepted type and any other element throws;
                    // effects already appended for earlier elements stay in the list, since
                    // nothing removes them.
                    if (!TypeHelper.isInstance(effectData, HueAmountTransform.class)) {
                        throw new NotImplementedException("Unknown type of IEffectEffectiveData");
                    }
                    effect = new HueAmountValue(((HueAmountTransform) effectData).getHue(), ((HueAmountTransform) effectData).getAmount());
                }

                this.effects.addItem(effect);
            }
        } finally {
            // Runs even when a conversion throws, so a disposable source enumerator is released on
            // every exit path.
            if (TypeHelper.implementsInterface(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    @Override
    public final IEnumerator<EffectMarker> getEffectEnumerator() {
        // Returns a new enumerator over the backing list; getEnumerator and iterator both route
        // through here.
        return this.effects.getEnumerator();
    }

    @Override
    public final void copyTo(SystemArray array, int arrayIndex) {
        this.effects.copyTo(array, arrayIndex);
    }

    @Override
    public final Object getSyncRoot() {
        // The collection itself is the lock object, so code locking on the collection and code
        // locking on getSyncRoot share one monitor.
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        // A null from the cast ends the comparison with false; otherwise the sizes are compared
        // through isEquivalentTo.
        EffectCollection2 anotherCollection = TypeHelper.castTo(obj, EffectCollection2.class);
        if (anotherCollection == null) {
            return false;
        }

        return isEquivalentTo(anotherCollection);
    }

    /**
     * Rejects null and any collection whose size differs; two empty collections compare as equal
     * because the loop is never entered.
     */
    final boolean isEquivalentTo(ElementCollection2 anotherCollection) {
        if (anotherCollection == null) {
            return false;
        }

        if (this.effects.size() != anotherCollection.size()) {
            return false;
        }

        for (int i = 0; i < this.effects.size(); i++) {
            throw new NotImplementedException();
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Every instance returns the same constant, so collections that compare equal always have
        // equal hash codes regardless of content.
        return 23454;
    }

    @Override
    public IObjectEnumerator getEnumerator() {
        return getEffectEnumerator();
    }

    @Override
    public Iterator iterator() {
        return getEffectEnumerator();
    }
}
