/*
 * Turns one layer-effect descriptor into an effect object chosen by its key. There are six
 * recognised keys. Each branch builds the effect, flags the context as having effects, checks
 * context.isValid(), and then registers and returns the effect. A null descriptor or an
 * unrecognised key returns null and leaves the context untouched.
 */
package com.aspose.imaging.internal.effects;

import com.aspose.imaging.coreexceptions.imageformats.PsdImageException;
import com.aspose.imaging.internal.psdlink.RenderContext;
import com.aspose.imaging.internal.psdlink.Property;
import com.aspose.imaging.internal.common.StringUtils;

/**
 * Creates layer effects from PSD descriptor properties.
 */
public final class LayerEffectFactory {
    private LayerEffectFactory() {
    }

    /**
     * Returns the effect that was added to context.getEffects(), or null.
     */
    public static FillLayer createEffect(Property folder, RenderContext context) {
        FillLayer fillEffect;

        if (folder == null) {
            return null;
        }

        if (StringUtils.areEqual(folder.getKey().getText(), "patternFill")) {
            fillEffect = new PatternEffect(folder);
            context.setHasEffects(true);
            // The check runs after hasEffects is set. A failure therefore throws with the flag
            // already true, and the new effect is not added.
            if (!context.isValid()) {
                throw new PsdImageException("Pattern overlay resource has not valid fields");
            }
            context.getEffects().addItem(fillEffect);
            return fillEffect;
        }

        if (StringUtils.areEqual(folder.getKey().getText(), "IrSh")) {
            fillEffect = new InnerShadowEffect(folder);
            context.setHasEffects(true);
            if (!context.isValid()) {
                throw new PsdImageException("Inner shadow resource has invalid field(s)");
            }
            context.getEffects().addItem(fillEffect);
            return fillEffect;
        }

        if (StringUtils.areEqual(folder.getKey().getText(), "DrSh")) {
            fillEffect = new DropShadowEffect(folder);
            context.setHasEffects(true);
            if (!context.isValid()) {
                throw new PsdImageException("Drop shadow resource has not valid fields");
            }
            context.getEffects().addItem(fillEffect);
            return fillEffect;
        }

        if (StringUtils.areEqual(folder.getKey().getText(), "SoFi")) {
            fillEffect = new SolidFillEffect(folder);
            context.setHasEffects(true);
            if (!context.isValid()) {
                throw new PsdImageException("Solid Fill(Color Overlay) resource has not valid fields");
            }
            context.getEffects().addItem(fillEffect);
            return fillEffect;
        }

        if (StringUtils.areEqual(folder.getKey().getText(), "GrFl")) {
            fillEffect = new GradientFillLayer(folder);
            context.setHasEffects(true);
            if (!context.isValid()) {
                throw new PsdImageException("Gradient Fill(Gradient Overlay) resource has not valid fields");
            }
            context.getEffects().addItem(fillEffect);
            return fillEffect;
        }

        if (StringUtils.areEqual(folder.getKey().getText(), "FrFX")) {
            fillEffect = new FillEffect(folder);
            context.setHasEffects(true);
            if (!context.isValid()) {
                throw new PsdImageException("Stroke resource has not valid fields");
            }
            context.getEffects().addItem(fillEffect);
            return fillEffect;
        }

        // Any other key is ignored.
        return null;
    }
}
