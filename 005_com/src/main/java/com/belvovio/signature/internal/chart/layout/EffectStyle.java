/*
 * Holds one resolved set of eight shape effects, one per slot, and resolves which set applies to a
 * format's owner. readFrom fills each slot from the matching effect on an EffectFormat, copyFrom
 * copies slots from another instance, and render and readChild walk the non-null slots in a fixed
 * order. resolveFrom picks the inherited style from the theme, the parent group, or a text
 * portion, with a shared empty instance as the fallback. The overridden hooks at the end route the
 * base class calls to these methods by casting their arguments.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.c.a.s.i.runtime.TypeHelper;

class EffectStyle extends LayeredVisualNode implements EffectFormats {
    FontReference<BlurEffect, GlowEffect2> fillSlot;
    FontReference<BlendEffect, BlendFill> lineSlot;
    FontReference<GlowEffect, GlowEffect3> shadowSlot;
    FontReference<ShadowEffect, InnerShadowEffect> sceneSlot;
    FontReference<OuterShadowEffect, OuterShadowEffect3> shape3dSlot;
    FontReference<OuterShadowEffect4, PresetShadow> textSlot;
    FontReference<ShadowEffect6, Reflection> referenceSlot;
    FontReference<SoftEdgeEffect, ObservableRadius> extraSlot;
    
    /**
     * Both constructors run the base constructor first and then create the eight slots, so every
     * slot exists before any other method reads it.
     */
    EffectStyle(EffectFormat gfxFormat) {
        super(gfxFormat);
        initSlots();
    }
    
    EffectStyle(FormatSource formatProcessingOptions) {
        super(formatProcessingOptions);
        initSlots();
    }
    
    /**
     * Each slot starts as a new reference built with a null argument.
     */
    private void initSlots() {
        fillSlot = new FontReference<BlurEffect, GlowEffect2>(null);
        lineSlot = new FontReference<BlendEffect, BlendFill>(null);
        shadowSlot = new FontReference<GlowEffect, GlowEffect3>(null);
        sceneSlot = new FontReference<ShadowEffect, InnerShadowEffect>(null);
        shape3dSlot = new FontReference<OuterShadowEffect, OuterShadowEffect3>(null);
        textSlot = new FontReference<OuterShadowEffect4, PresetShadow>(null);
        referenceSlot = new FontReference<ShadowEffect6, Reflection>(null);
        extraSlot = new FontReference<SoftEdgeEffect, ObservableRadius>(null);
    }
    
    /**
     * Returns the style the owner of gfxFormat inherits. A shape with a shape style takes the
     * theme's effect style at that style's index, or EMPTY when there is no theme or no style at
     * that index. A shape without one takes its parent group's cached format, or EMPTY at the top.
     * A FontScheme2 owner gets EMPTY. A text portion takes its effect format's effective value,
     * but throws if it has no immediate parent. Any other owner type throws
     * NotImplementedException.
     */
    EffectStyle resolveFrom(EffectFormat gfxFormat) {
        DocumentHolder source = gfxFormat.getParentRef();
        if (TypeHelper.isInstanceOf(source, BaseShape.class)) {
            BaseShape shapeBase = (BaseShape) source;
            if (TypeHelper.isInstanceOf(shapeBase, DrawableShape.class) && ((DrawableShape) shapeBase).getShapeStyle() != null) {
                ThemeStyleIndexes shapeStyle = ((DrawableShape) shapeBase).getShapeStyle();
                ThemeDefinition slideTheme = (ThemeDefinition) getOwnerContext().getTheme();
                if (slideTheme != null) {
                    EffectStyle effectStyle = slideTheme.getEffectStyleByIndex(shapeStyle.getEffectStyleIndex());
                    return (effectStyle != null ? effectStyle : getEmpty());
                } else {
                    return getEmpty();
                }
            }
            
            BaseShape shapeParent = shapeBase.getParentGroup();
            return (shapeParent != null ? shapeParent.getEffectFormat().getFormatCache() : getEmpty());
        } else if (TypeHelper.isInstanceOf(source, FontScheme2.class)) {
            return getEmpty();
        } else if (TypeHelper.isInstanceOf(source, TextPortion.class)) {
            TextPortion portion = (TextPortion) source;
            if (portion.getParentImmediate() != null) {
                return (EffectStyle) portion.getPortionProperties().getFormatData().getEffectData().effectFormat.getEffectiveValue();
            } else {
                throw new InvalidOperationException2(
                    "PortionFormatEffectiveData doesn't make sense because Portion.Parent_Immediate == null");
            }
        } else {
            throw new NotImplementedException();
        }
    }
    
    /**
     * Every call returns the same static instance, so any change made to it would be seen by all
     * callers that got it.
     */
    EffectStyle getEmpty() {
        return EMPTY;
    }
    
    private static final EffectStyle EMPTY = createEmpty();
    
    /**
     * Built with a null format; every slot value is then set to null, so isNoEffects is true for
     * this instance.
     */
    private static EffectStyle createEmpty() {
        EffectStyle empty = new EffectStyle((EffectFormat) null);
        empty.fillSlot.setValue((BlurEffect) null);
        empty.lineSlot.setValue((BlendEffect) null);
        empty.shadowSlot.setValue((GlowEffect) null);
        empty.sceneSlot.setValue((ShadowEffect) null);
        empty.shape3dSlot.setValue((OuterShadowEffect) null);
        empty.textSlot.setValue((OuterShadowEffect4) null);
        empty.referenceSlot.setValue((ShadowEffect6) null);
        empty.extraSlot.setValue((SoftEdgeEffect) null);
        return empty;
    }
    
    /**
     * Each slot takes a cloned reference from other's matching slot; other must be non-null.
     */
    void copyFrom(EffectStyle other) {
        fillSlot.copyValueFrom(other.fillSlot.cloneReference());
        lineSlot.copyValueFrom(other.lineSlot.cloneReference());
        shadowSlot.copyValueFrom(other.shadowSlot.cloneReference());
        sceneSlot.copyValueFrom(other.sceneSlot.cloneReference());
        shape3dSlot.copyValueFrom(other.shape3dSlot.cloneReference());
        textSlot.copyValueFrom(other.textSlot.cloneReference());
        referenceSlot.copyValueFrom(other.referenceSlot.cloneReference());
        extraSlot.copyValueFrom(other.extraSlot.cloneReference());
    }
    
    /**
     * Runs the base apply first, then fills each slot from the EffectFormat getter paired with it,
     * unwrapping the effect through Provider.getProvider. An absent effect passes null. Pairing is
     * by position: the first slot reads the glow effect, the last reads blur. Whether a value is
     * stored is left to setValueIfEnabled.
     */
    void readFrom(EffectFormat gfxFormat) {
        super.apply(gfxFormat);
        fillSlot.setValueIfEnabled(gfxFormat,
            gfxFormat.getGlowEffect() == null ? null : (BlurEffect) ((Provider) gfxFormat.getGlowEffect()).getProvider());
        lineSlot.setValueIfEnabled(gfxFormat,
            gfxFormat.getInnerShadow() == null ? null : (BlendEffect) ((Provider) gfxFormat.getInnerShadow()).getProvider());
        shadowSlot.setValueIfEnabled(gfxFormat,
            gfxFormat.getOuterShadow() == null ? null : (GlowEffect) ((Provider) gfxFormat.getOuterShadow()).getProvider());
        sceneSlot.setValueIfEnabled(gfxFormat,
            gfxFormat.getPresetShadow() == null ? null : (ShadowEffect) ((Provider) gfxFormat.getPresetShadow()).getProvider());
        shape3dSlot.setValueIfEnabled(gfxFormat,
            gfxFormat.getFillOverlay() == null ? null : (OuterShadowEffect) ((Provider) gfxFormat.getFillOverlay()).getProvider());
        textSlot.setValueIfEnabled(gfxFormat,
            gfxFormat.getReflection() == null ? null : (OuterShadowEffect4) ((Provider) gfxFormat.getReflection()).getProvider());
        referenceSlot.setValueIfEnabled(gfxFormat,
            gfxFormat.getSoftEdge() == null ? null : (ShadowEffect6) ((Provider) gfxFormat.getSoftEdge()).getProvider());
        extraSlot.setValueIfEnabled(gfxFormat,
            gfxFormat.getBlur() == null ? null : (SoftEdgeEffect) ((Provider) gfxFormat.getBlur()).getProvider());
    }
    
    /**
     * Renders each present effect against the slide in slot order, first to last; null slots are
     * skipped.
     */
    @Override
    void render(ISlide slide, RenderOptions2 options) {
        if (fillSlot.getValue() != null) {
            fillSlot.getValue().render(slide, options);
        }
        
        if (lineSlot.getValue() != null) {
            lineSlot.getValue().render(slide, options);
        }
        
        if (shadowSlot.getValue() != null) {
            shadowSlot.getValue().render(slide, options);
        }
        
        if (sceneSlot.getValue() != null) {
            sceneSlot.getValue().render(slide, options);
        }
        
        if (shape3dSlot.getValue() != null) {
            shape3dSlot.getValue().render(slide, options);
        }
        
        if (textSlot.getValue() != null) {
            textSlot.getValue().render(slide, options);
        }
        
        if (referenceSlot.getValue() != null) {
            referenceSlot.getValue().render(slide, options);
        }
        
        if (extraSlot.getValue() != null) {
            extraSlot.getValue().render(slide, options);
        }
    }
    
    /**
     * Visits the slide for each present effect, in the same slot order that render uses.
     */
    @Override
    void readChild(ISlide slide) {
        if (fillSlot.getValue() != null) {
            fillSlot.getValue().visit(slide);
        }
        
        if (lineSlot.getValue() != null) {
            lineSlot.getValue().visit(slide);
        }
        
        if (shadowSlot.getValue() != null) {
            shadowSlot.getValue().visit(slide);
        }
        
        if (sceneSlot.getValue() != null) {
            sceneSlot.getValue().visit(slide);
        }
        
        if (shape3dSlot.getValue() != null) {
            shape3dSlot.getValue().visit(slide);
        }
        
        if (textSlot.getValue() != null) {
            textSlot.getValue().visit(slide);
        }
        
        if (referenceSlot.getValue() != null) {
            referenceSlot.getValue().visit(slide);
        }
        
        if (extraSlot.getValue() != null) {
            extraSlot.getValue().visit(slide);
        }
    }
    
    /**
     * Null gives false. Otherwise the styles match only if FontReference.differs reports no
     * difference for each of the eight slot pairs.
     */
    boolean isSameAs(EffectStyle other) {
        if (other == null) {
            return false;
        } else if (!FontReference.differs(fillSlot, other.fillSlot) && !FontReference.differs(lineSlot, other.lineSlot)
            && !FontReference.differs(shadowSlot, other.shadowSlot) && !FontReference.differs(sceneSlot, other.sceneSlot)
            && !FontReference.differs(shape3dSlot, other.shape3dSlot) && !FontReference.differs(textSlot, other.textSlot)
            && !FontReference.differs(referenceSlot, other.referenceSlot) && !FontReference.differs(extraSlot, other.extraSlot)) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * True only when all eight slot values are null; a single stored effect makes it false.
     */
    final public boolean isNoEffects() {
        return fillSlot.getValue() == null && lineSlot.getValue() == null && shadowSlot.getValue() == null
            && sceneSlot.getValue() == null && shape3dSlot.getValue() == null && textSlot.getValue() == null
            && referenceSlot.getValue() == null && extraSlot.getValue() == null;
    }
    
    /**
     * Each settings getter returns its slot's current value through the interface type, or null
     * when that slot is empty.
     */
    @Override
    final public SoftEdgeData getGlowSettings() {
        return fillSlot.getValue();
    }
    
    @Override
    final public FillBlendHolder getInnerShadowSettings() {
        return lineSlot.getValue();
    }
    
    @Override
    final public RadiusColor getOuterShadowSettings() {
        return shadowSlot.getValue();
    }
    
    @Override
    final public ShadowFormat getPresetShadowSettings() {
        return sceneSlot.getValue();
    }
    
    @Override
    final public ShadowProperties getFillOverlaySettings() {
        return shape3dSlot.getValue();
    }
    
    @Override
    final public ShadowReadOnly getReflectionSettings() {
        return textSlot.getValue();
    }
    
    @Override
    final public ShadowEffect3 getSoftEdgeSettings() {
        return referenceSlot.getValue();
    }
    
    @Override
    final public RadiusReader getBlurSettings() {
        return extraSlot.getValue();
    }
    
    /**
     * The source must be an EffectFormat; the cast throws ClassCastException for any other type.
     */
    @Override
    LayeredVisualNode resolveTarget(ColorTransformSource source) {
        return resolveFrom((EffectFormat) source);
    }
    
    /**
     * With no other candidate, the shared empty style is used.
     */
    @Override
    LayeredVisualNode resolveAlternate() {
        return getEmpty();
    }
    
    @Override
    boolean isEqualTo(PropertyBase other) {
        return isSameAs((EffectStyle) other);
    }
    
    /**
     * object must be an EffectFormat, which is read into this instance's slots.
     */
    @Override
    void apply(Object object) {
        readFrom((EffectFormat) object);
    }
    
    /**
     * Copies other's slots into this instance; other must be an EffectStyle.
     */
    @Override
    void applyTo(PropertyBase other) {
        copyFrom((EffectStyle) other);
    }
}
