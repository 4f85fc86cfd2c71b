/*
 * Moves effect data between document elements and ShapeEffects objects. On load, an "effectLst"
 * element is read child by child: each slot that is present is enabled on the target and its data
 * is copied in, and a list that ends up empty is reset. An "effectDag" element is skipped, and any
 * other name throws. On save, an empty format is reset and skipped. Otherwise an "effectLst"
 * element is created, and each of the eight slots is passed to its own mapper.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.util.NameTable;
import com.belvovio.signature.internal.dotnet.System.Delegate;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.odf.text.EffectListElement;
import com.belvovio.signature.internal.odf.text.NamedChoice;
import com.belvovio.signature.internal.odf.text.RadiusProperties;

class EffectListLoader
{
    /**
     * Indexes 0 and 1 select the switch cases in applyEffectSource, so the order of these names
     * must match the case labels. Any other index reaches the default case and throws.
     */
    private static final NameTable ELEMENT_INDEX = new NameTable("effectLst", "effectDag");

    /**
     * Wraps a plain ShapeEffects in the EffectSource delegate that applyEffectSource expects.
     */
    public static void applyEffects(final ShapeEffects effectList, NamedChoice element, final ResourceCache resources)
    {
        applyEffectSource(new EffectSource()
        {
            @Override
            public ShapeEffects getEffect()
            {
                return effectList;
            }
        }, element, resources);
    }

    public static void applyEffectSource(EffectSource effect, NamedChoice element, ResourceCache resources)
    {
        // A null element leaves the effects unchanged and reads nothing from the delegate.
        if (element == null)
        {
            return;
        }

        ShapeEffects source = effect.getEffect();
        switch (ELEMENT_INDEX.indexOf(element.getName()))
        {
            case 0: // "effectLst"
                // Each child that is present first enables its slot, which creates an empty effect
                // if none exists, and is then read into the object returned by the matching
                // getter. The enable call must come first so that the getter returns an object to
                // fill.
                EffectListElement effectList = (EffectListElement)element.asElement();
                if (effectList.getBlur() != null)
                {
                    // Blur takes its radius and grow flag directly, with no separate enable and
                    // read steps.
                    source.setBlurEffect(effectList.getBlur().getRadius(), effectList.getBlur().isGrow());
                }

                if (effectList.getFillOverlay() != null)
                {
                    source.enableFillOverlayEffect();
                    BlendEffectConverter.readBlend(source.getInnerShadow(), effectList.getFillOverlay(), resources);
                }

                if (effectList.getGlow() != null)
                {
                    source.enableGlowEffect();
                    RadiusEffectSerializer.readRadiusEffect(source.getOuterShadow(), effectList.getGlow());
                }

                if (effectList.getInnerShadow() != null)
                {
                    source.enableInnerShadowEffect();
                    ShadowEffectConverter.readShadow(source.getPresetShadow(), effectList.getInnerShadow());
                }

                if (effectList.getOuterShadow() != null)
                {
                    source.enableOuterShadowEffect();
                    OuterShadowMapper.readShadowModel(source.getFillOverlay(), effectList.getOuterShadow());
                }

                if (effectList.getPrstShadow() != null)
                {
                    source.enablePresetShadowEffect();
                    ShadowEffectMapper.applyShadow(source.getReflection(), effectList.getPrstShadow());
                }

                if (effectList.getReflection() != null)
                {
                    source.enableReflectionEffect();
                    ShadowEffectConverter2.loadShadowEffect(source.getSoftEdge(), effectList.getReflection());
                }

                if (effectList.getSoftEdge() != null)
                {
                    source.enableSoftEdgeEffect();
                    ShapeRadiusMapper.applyRadius(source.getBlur(), effectList.getSoftEdge());
                }

                // A list that loaded as empty is reset. This cast requires the source to be an
                // EffectFormat.
                if (source.isNoEffects())
                {
                    ((EffectFormat)source).refresh();
                }
                break;

            case 1: // "effectDag" is ignored
                break;

            default:
                // For example, a "foo" element fails with the message: Unknown element "foo".
                throw new BaseException(StringUtils.concatAll("Unknown element \"", element.getName(), "\""));
        }
    }

    /**
     * Empty formats that have a helper value are reset first. Nothing is written unless effects
     * remain, so an "effectLst" element is created only for a non-empty list.
     */
    public static void applyEffectElement(ShapeEffects effectList, NamedChoice.CreatorDelegate creator, PresentationExportContext context)
    {
        if (effectList == null)
        {
            return;
        }

        EffectFormat effectFormat = (EffectFormat)effectList;
        if (effectFormat.getHelper().isPresent() && effectFormat.isNoEffects())
        {
            ((EffectFormat)effectList).refresh();
        }

        if (!effectFormat.hasEffects())
        {
            return;
        }

        EffectListElement listElement = (EffectListElement)creator.createPosition("effectLst").asElement();
        applyEffectData(effectList, listElement, context);
    }

    public static void applyEffectData(ShapeEffects effectList, EffectListElement listElement, PresentationExportContext context)
    {
        if (effectList == null)
        {
            return;
        }

        EffectFormat effectFormat = (EffectFormat)effectList;
        if (!effectFormat.hasEffects())
        {
            return;
        }

        // Blur is written inline through createRadius. Each of the other seven slots goes to its
        // own mapper together with the list element's adder for that child.
        if (effectList.getGlowEffect() != null)
        {
            RadiusProperties blur = listElement.getBlurAdder().createRadius();
            blur.setRadius(effectList.getGlowEffect().getRadius());
            blur.setGrow(effectList.getGlowEffect().getGrow());
        }

        BlendEffectConverter.writeBlend(effectList.getInnerShadow(), listElement.getFillOverlayAdder(), context);
        RadiusEffectSerializer.writeRadiusEffect(effectList.getOuterShadow(), listElement.getGlowAdder());
        ShadowEffectConverter.writeShadow(effectList.getPresetShadow(), listElement.getInnerShadowAdder());
        OuterShadowMapper.writeShadowModel(effectList.getFillOverlay(), listElement.getOuterShadowAdder());
        ShadowEffectMapper.readShadow(effectList.getReflection(), listElement.getPrstShadowAdder());
        ShadowEffectConverter2.saveShadowEffect(effectList.getSoftEdge(), listElement.getReflectionAdder());
        ShapeRadiusMapper.extractRadius(effectList.getBlur(), listElement.getSoftEdgeAdder());
    }

    /**
     * Lets callers supply the target effects through a delegate. applyEffectSource asks for them
     * once per call, after the null check on the element.
     */
    public abstract static class EffectSource extends Delegate
    {
        public abstract ShapeEffects getEffect();
    }
}
