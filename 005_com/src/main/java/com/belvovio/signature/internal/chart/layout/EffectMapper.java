/*
 * Converts between named effect elements and effect objects held by a ShapeFactory5 container, in
 * both directions. applyEffects walks an array of NamedChoice entries and finds each entry's name
 * in a fixed name table. It casts the entry's element to the matching element type, then calls one
 * create method on the container and copies the element's values into the created effect.
 * fillEffects runs the other way: it iterates the container's effects, picks a branch by runtime
 * type, has the delegate create a named position and copies the effect's values into that
 * position's element. Both methods throw BaseException on an entry they cannot map.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.collections.NameTable;
import com.belvovio.signature.internal.c.a.s.i.xml.AlphaBiLevelElement;
import com.belvovio.signature.internal.c.a.s.i.xml.AlphaInverseElement;
import com.belvovio.signature.internal.c.a.s.i.xml.AlphaModulateFixedElement;
import com.belvovio.signature.internal.c.a.s.i.xml.AlphaReplaceElement;
import com.belvovio.signature.internal.c.a.s.i.xml.BiLevelElement;
import com.belvovio.signature.internal.c.a.s.i.xml.BlurElement;
import com.belvovio.signature.internal.odf.text.ColorChangeElement;
import com.belvovio.signature.internal.c.a.s.i.xml.ColorReplaceElement;
import com.belvovio.signature.internal.c.a.s.i.xml.DuotoneElement;
import com.belvovio.signature.internal.c.a.s.i.xml.FillOverlayElement;
import com.belvovio.signature.internal.c.a.s.i.xml.HslElement;
import com.belvovio.signature.internal.c.a.s.i.xml.LuminanceElement;
import com.belvovio.signature.internal.odf.text.NamedChoice;
import com.belvovio.signature.internal.c.a.s.i.xml.TintElement;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

/**
 * Holds no instance state. applyEffects looks names up in the static table, while fillEffects
 * writes the same seventeen names as string literals, so a name changed in one place must also
 * change in the other for the two methods to agree.
 */
class EffectMapper {
    // The index of each name is the case number used in applyEffects.
    private static final NameTable effectNames =
            new NameTable("alphaBiLevel", "alphaCeiling", "alphaFloor", "alphaInv", "alphaMod",
                          "alphaModFix", "alphaRepl", "biLevel", "blur", "clrChange", "clrRepl", "duotone",
                          "fillOverlay", "grayscl", "hsl", "lum", "tint");


    /**
     * Handles entries in array order, so effects are created on the container in that order. A
     * null array does nothing, but a null entry fails with NullPointerException on getName. Each
     * case casts the element to the type its name implies, and an element of another type throws
     * ClassCastException.
     */
    public static void applyEffects(ShapeFactory5 container, NamedChoice[] effects, ResourceCache resources) {
        if (effects == null)
            return;

        for (NamedChoice namedChoice : effects) {
            // The case numbers depend on the table order. For example, "blur" sits at index 8, so
            // it reaches case 8 and creates a preset shadow from the blur radius and grow flag.
            // Any name whose index is not 0 through 16 falls to the default branch.
            switch (effectNames.indexOf(namedChoice.getName())) {
                case 0:
                    // An alphaBiLevel entry creates an offset effect from its threshold.
                    container.createOffset(((AlphaBiLevelElement) namedChoice.asElement()).getThreshold());
                    break;
                case 1:
                    container.createOuterShadow();
                    break;
                case 2:
                    container.createInnerShadow();
                    break;
                case 3:
                    AlphaInverseElement alphaInv = (AlphaInverseElement) namedChoice.asElement();
                    // The inverse colour is written into the transform model of a newly created
                    // reflection, which must also be a ColorEffectBase for the cast to succeed.
                    ColorApplier.applyColorElement(((ColorEffectBase)container.createReflection()).getTransformModel(), alphaInv.getColor());
                    break;
                case 4:
                    container.createGlow();
                    break;
                case 5:
                    AlphaModulateFixedElement alphaModFix = (AlphaModulateFixedElement) namedChoice.asElement();
                    // The fixed alpha amount becomes the soft edge amount.
                    container.createSoftEdge(alphaModFix.getAmount());
                    break;
                case 6:
                    AlphaReplaceElement prstBlur = (AlphaReplaceElement) namedChoice.asElement();
                    container.createBlur(prstBlur.getAmount());
                    break;
                case 7:
                    BiLevelElement biLevel = (BiLevelElement) namedChoice.asElement();
                    // The bi-level threshold is passed to createGrayscale.
                    container.createGrayscale(biLevel.getThreshold());
                    break;
                case 8:
                    BlurElement prstShdw = (BlurElement) namedChoice.asElement();

                    container.createPresetShadow(prstShdw.getRadius(), prstShdw.isGrow());
                    break;
                case 9:
                    ColorChangeElement clrChange = (ColorChangeElement) namedChoice.asElement();
                    // The new pattern fill is used both as a GradientFill5 and as a
                    // ColorTransformEffect2. The useA flag becomes the replace-colour flag,
                    // clrFrom sets the start colour and clrTo sets the end colour.
                    GradientFill5 clrRepl = container.createPatternFill();
                    ((ColorTransformEffect2)clrRepl).setReplaceColor(clrChange.isUseA());
                    ColorApplier.applyColorElement(clrRepl.getStartGradientColor(), clrChange.getClrFrom().getColor());
                    ColorApplier.applyColorElement(clrRepl.getEndGradientColor(), clrChange.getClrTo().getColor());
                    break;
                case 10:
                    ColorReplaceElement duotone = (ColorReplaceElement) namedChoice.asElement();
                    // The single replacement colour is written into the fill source of a new
                    // gradient fill.
                    ColorApplier.applyColorElement(container.createGradientFill().getFillSource(), duotone.getColor());
                    break;
                case 11:
                    DuotoneElement duotone_ = (DuotoneElement) namedChoice.asElement();

                    EffectPair fillOverlay = container.createShadowEffects();
                    // Item 0 sets the start effect colour and item 1 sets the end colour. Fewer
                    // than two items throws ArrayIndexOutOfBoundsException, and any further items
                    // are ignored.
                    ColorApplier.applyColorElement(fillOverlay.getStartEffect(), duotone_.getItems()[0]);
                    ColorApplier.applyColorElement(fillOverlay.getEndEffect(), duotone_.getItems()[1]);
                    break;
                case 12:
                    FillOverlayElement fillOverlay_ = (FillOverlayElement) namedChoice.asElement();

                    FillBlend grayscl_ = container.createTextEffects();
                    grayscl_.setBlend((fillOverlay_.getBlend()));
                    // This is the only case that uses the resource cache, which it passes to the
                    // fill mapping for the overlay colours.
                    ColorMapper.mapFill(grayscl_.getFillFormat4(), fillOverlay_.getColors(), resources);
                    break;
                case 13:
                    container.createLighting();
                    break;
                case 14:
                    HslElement hsl = (HslElement) namedChoice.asElement();

                    // The HSL values are passed in hue, saturation, luminance order.
                    container.createScene(hsl.getHue(), hsl.getSaturation(), hsl.getLuminance());
                    break;
                case 15:
                    LuminanceElement lum_ = (LuminanceElement) namedChoice.asElement();

                    // Brightness comes before contrast in the createPath call.
                    container.createPath(lum_.getBrightness(), lum_.getContrast());
                    break;
                case 16:
                    TintElement tint_ = (TintElement) namedChoice.asElement();

                    container.createTransform(tint_.getHue(), tint_.getAmount());
                    break;
                default:
                    // The message quotes the unmatched name, so a name foo gives: Unknown element
                    // "foo".
                    throw new BaseException(StringUtils.concatAll("Unknown element \"", namedChoice.getName(), "\""));
            }
        }
    }

    /**
     * Each effect the container yields creates exactly one new position through the delegate, in
     * iteration order. The instanceof chain is ordered, so an effect that implements several of
     * the tested types takes the first matching branch, and reordering the branches can change
     * which element is written.
     */
    public static void fillEffects(
            ShapeFactory5 container,
            NamedChoice.CreatorDelegate delegate,
            PresentationExportContext context) {

        for (ImageEffect _effect : container) {
            // A ThresholdSource becomes an alphaBiLevel element that carries its threshold.
            if (_effect instanceof ThresholdSource) {
                ((AlphaBiLevelElement) delegate.createPosition("alphaBiLevel").asElement()).
                        setThreshold(((ThresholdSource) _effect).getThreshold());
            } else if (_effect instanceof ThresholdMarker) {
                // Marker-only branches like this one create an element without copying any values.
                delegate.createPosition("alphaCeiling");
            } else if (_effect instanceof EffectContainer2) {
                delegate.createPosition("alphaFloor");
            } else if (_effect instanceof FillContainer) {
                AlphaInverseElement alphaCeiling = (AlphaInverseElement) delegate.createPosition("alphaInv").
                        asElement();

                // The effect is cast through FillContainer to ColorEffectBase, and its transform
                // model colour is written through the element's colour adder.
                ColorApplier.applyColorFromWrapper(((ColorEffectBase)(FillContainer)_effect).getTransformModel(), alphaCeiling.getColorAdder());
            } else if (_effect instanceof LineContainer) {
                delegate.createPosition("alphaMod");
            } else if (_effect instanceof AmountEffect) {
                ((AlphaModulateFixedElement) delegate.createPosition("alphaModFix").
                        asElement()).
                        setAmount(((AmountEffect) _effect).getAmount());
            } else if (_effect instanceof TextEffectContainer) {
                ((AlphaReplaceElement) delegate.createPosition("alphaRepl").
                        asElement()).setAmount(((AlphaBrush) _effect).getOpacity());
            } else if (_effect instanceof TextContent) {
                ((BiLevelElement) delegate.createPosition("biLevel").
                        asElement()).setThreshold(((ThresholdEffect2) _effect).getPercent());
            } else if (_effect instanceof SoftEdgeSettings) {
                // The radius and grow flag are copied directly from the soft edge settings.
                BlurElement prstShdw = (BlurElement) delegate.createPosition("blur").
                        asElement();

                SoftEdgeSettings prstShdw2 = (SoftEdgeSettings) _effect;

                prstShdw.setRadius(prstShdw2.getRadius());
                prstShdw.setGrow(prstShdw2.getGrow());
            } else if (_effect instanceof GradientFill5) {
                ColorChangeElement clrFrom = (ColorChangeElement) delegate.createPosition("clrChange").
                        asElement();

                GradientFill5 clrFrom2 = (GradientFill5) _effect;
                // The replace-colour flag is read through ColorTransformEffect2, so the effect
                // must implement it as well as GradientFill5. The start colour goes to clrFrom and
                // the end colour to clrTo.
                clrFrom.setUseA(((ColorTransformEffect2)clrFrom2).isReplaceColor());
                ColorApplier.applyColorFromWrapper(clrFrom2.getStartGradientColor(), clrFrom.getClrFrom().getResolver());
                ColorApplier.applyColorFromWrapper(clrFrom2.getEndGradientColor(), clrFrom.getClrTo().getResolver());
            } else if (_effect instanceof FillSource) {
                ColorReplaceElement shadowTransform = (ColorReplaceElement) delegate.createPosition("clrRepl").
                        asElement();

                // The effect's fill source colour is written through the clrRepl element's colour
                // factory.
                ColorApplier.applyColorFromWrapper(((FillSource) _effect).getFillSource(),
                                                   shadowTransform.getColorFactory());
            } else if (_effect instanceof EffectPair) {
                DuotoneElement duoTone = (DuotoneElement) delegate.createPosition("duotone").
                        asElement();

                EffectPair duoTone2 = (EffectPair) _effect;
                // Both colours go through the same resolver, start before end, which is the same
                // order in which applyEffects reads item 0 and item 1.
                ColorApplier.applyColorFromWrapper(duoTone2.getStartEffect(), duoTone.getResolver());
                ColorApplier.applyColorFromWrapper(duoTone2.getEndEffect(), duoTone.getResolver());
            } else if (_effect instanceof FillBlend) {
                FillOverlayElement fillOverlay = (FillOverlayElement) delegate.createPosition(
                        "fillOverlay").
                        asElement();

                FillBlend fillOverlay2 = (FillBlend) _effect;
                fillOverlay.setBlend(fillOverlay2.getBlend());
                // Here the export context is passed to mapFill, where applyEffects passes the
                // resource cache instead.
                ColorMapper.mapFill(fillOverlay2.getFillFormat4(), fillOverlay.getResolver(), context);
            } else if (_effect instanceof ShapeMarker2) {
                delegate.createPosition("grayscl");
            } else if (_effect instanceof PlaceholderMarker) {
                HslElement hsl = (HslElement) delegate.createPosition("hsl").
                        asElement();

                PlaceholderMarker hsl2 = (PlaceholderMarker) _effect;
                // Hue, saturation and lightness are read through HslAdjustment2, so the marker
                // must also implement that type. Lightness is stored as the element's luminance.
                hsl.setHue(((HslAdjustment2) hsl2).getHue());
                hsl.setSaturation(((HslAdjustment2) hsl2).getSaturation());
                hsl.setLuminance(((HslAdjustment2) hsl2).getLightness());
            } else if (_effect instanceof LuminanceMarker) {
                LuminanceElement lum = (LuminanceElement) delegate.createPosition("lum").
                        asElement();

                LuminanceMarker lum2 = (LuminanceMarker) _effect;

                // Brightness and contrast are read through PolygonRing, which the effect must also
                // implement.
                lum.setBrightness(((PolygonRing) lum2).getBrightness());
                lum.setContrast(((PolygonRing) lum2).getContrast());
            } else if (_effect instanceof ChartOptions) {
                TintElement tint = (TintElement) delegate.createPosition("tint").
                        asElement();

                ChartOptions tint2 = (ChartOptions) _effect;

                // Hue and amount are read through HueShiftFilter, which the ChartOptions effect
                // must also implement.
                tint.setHue(((HueShiftFilter) tint2).getHue());
                tint.setAmount(((HueShiftFilter) tint2).getAmount());
            } else {
                // Reached by any effect whose type matches none of the branches above. Unlike
                // applyEffects, this exception carries no message naming the effect.
                throw new BaseException();
            }
        }
    }
}
