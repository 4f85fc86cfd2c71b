/*
 * Builds a resolved TextFormat for a chart point by combining explicit fill, line, effect and 3D
 * properties held in the builder with theme styles from the ChartStyler. The TagState fields
 * decide whether, and from which style index, placeholder scheme colors in the fill, line and
 * shadow effects are recolored. buildShape resolves fill and line from either the explicit
 * properties or theme style indices, copies the effects and 3D settings, and then rewrites
 * placeholder colors through copyColorTransforms. All parts are created in the constructor;
 * callers configure them through the getters before calling buildShape.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.odf.util.TypeHelper;
import java.util.Iterator;

class ShapeBuilder {
    private final ShapeStyle5 fillFormat;
    private final FillFormat4 fillProperties;
    private final LineFormat5 lineProperties;
    private final EffectFormat geometryProperties;
    private final ThreeDFormatImpl styleReference;
    private final TagState lineEffects;
    private final TagState fillEffects;
    private final TagState shadowEffects;
    private final TagState sceneEffects;
    private final ChartStyler context;


    public final ShapeStyle5 getFillFormat() {
        return this.fillFormat;
    }

    public final FillFormat4 getFillProperties() {
        return this.fillProperties;
    }

    public final LineFormat5 getLineProperties() {
        return this.lineProperties;
    }

    public final EffectFormat getGeometryProperties() {
        return this.geometryProperties;
    }

    public final ThreeDFormatImpl getStyleReference() {
        return this.styleReference;
    }

    public final TagState getLineEffects() {
        return this.lineEffects;
    }

    public final TagState getFillEffects() {
        return this.fillEffects;
    }

    public final TagState getShadowEffects() {
        return this.shadowEffects;
    }

    public final TagState getSceneEffects() {
        return this.sceneEffects;
    }


    public ShapeBuilder(ChartStyler context) {
        this.context = context;
        this.fillFormat = new ShapeStyle5(context.getContext());
        this.fillProperties = new FillFormat4(context.getContext());
        this.lineProperties = new LineFormat5(context.getContext());
        this.geometryProperties = new EffectFormat(context.getContext());
        this.styleReference = new ThreeDFormatImpl(context.getContext());
        this.lineEffects = new TagState();
        this.fillEffects = new TagState();
        this.shadowEffects = new TagState();
        this.sceneEffects = new TagState();
    }

    /**
     * A fill type of -1 means no explicit fill, so the theme fill style at fillStyleIndex is used.
     * When the theme returns null, the new style keeps its default fill.
     */
    public final TextFormat buildShape(SeriesPoint2 modelItem, int styleIndex, int lightColorMode) {
        TextFormat style = new StyleContext(modelItem);
        SolidColorFormat fillColorStyle = this.context.createStyledShape(modelItem, styleIndex, lightColorMode);
        ThemeDefinition theme = (ThemeDefinition) this.context.getContext().getTheme();
        if (this.fillProperties.getFillType() == -1) {
            FillStyle fillStyle = theme.resolveFillStyle(this.fillFormat.getDrawingContext(), this.fillFormat.getFillStyleIndex(), (SolidColorFormat) this.fillFormat.getFillColor());
            if (fillStyle != null) {
                ((FillFormat4) style.getLatinFont()).copyFrom(fillStyle);
            }
        } else {
            ((FillFormat4) style.getLatinFont()).copyFrom(this.fillProperties);
        }

        // With no explicit line, a theme line style is used only when lineEffects is set;
        // otherwise the line's fill type is set to 0.
        if (this.lineProperties.isFormatNotDefined()) {
            if (!this.lineEffects.isUnset()) {

                // Masking with 0xFFFF keeps only the low 16 bits of the index, so -1 becomes
                // 65535.
                LineFormat lineStyle = theme.resolveLineStyle(this.fillFormat.getDrawingContext(), this.fillFormat.getLineStyleIndex() & '\uffff', (SolidColorFormat) this.fillFormat.getLineColor());
                if (lineStyle != null) {
                    ((LineFormat5) style.getFill()).mergeFrom(lineStyle);
                }
            } else {
                style.getFill().getFormatState().setFillType((byte) 0);
            }
        } else {
            ((LineFormat5) style.getFill()).mergeFrom((LineFormatReadable) this.lineProperties);
        }

        if (!this.fillEffects.isUnset()) {
            // The fill, line and shadow passes each recolor only when their tag is set.
            applyFillEffects(style.getLatinFont(), this.resolveEffects(this.fillEffects, fillColorStyle, modelItem, styleIndex, lightColorMode));
        }

        if (!this.lineEffects.isUnset()) {
            applyLineEffects(style.getFill().getFormatState(), this.resolveEffects(this.lineEffects, fillColorStyle, modelItem, styleIndex, lightColorMode));
        }

        ((EffectFormat) style.getEffects()).copyFrom(this.geometryProperties);
        if (!this.shadowEffects.isUnset()) {
            applyEffectList(style.getEffects(), this.resolveEffects(this.shadowEffects, fillColorStyle, modelItem, styleIndex, lightColorMode));
        }

        ((ThreeDFormatImpl) style.getHighlight()).copyFrom(this.styleReference);
        // copyColorTransforms touches only colors still at scheme 12 or -1. Colors already
        // recolored by the shadow pass are left alone unless that pass set one of those values.
        applyEffectList(style.getEffects(), fillColorStyle);
        return style;
    }

    /**
     * An end-marker tag reuses the base color style; any other tag builds a fresh styled shape
     * with the tag's value as its style index.
     */
    private FontCharMetrics resolveEffects(TagState tag, FontCharMetrics fillColorStyle, SeriesPoint2 modelItem, int styleIndex, int lightColorMode) {
        return tag.isEndMarker() ? fillColorStyle : this.context.createStyledShape(modelItem, tag.getValue(), lightColorMode);
    }

    /**
     * Fill type 1 recolors the picture color, type 2 recolors each gradient stop of the tile, and
     * type 3 recolors the stretch's fill and clip rectangles. Other types are left unchanged.
     */
    private static void applyFillEffects(PictureFill fill, FontCharMetrics colorStyle) {
        switch (fill.getFillType()) {
            case 1:
                copyColorTransforms(fill.getPictureColor(), colorStyle);
                break;
            case 2:
                Iterator iterator = fill.getPictureTile().getStopCollection().getRanges();

                try {
                    while (iterator.hasNext()) {
                        GradientStop3 stop = (GradientStop3) iterator.next();
                        copyColorTransforms(stop.getColorFormat(), colorStyle);
                    }
                } finally {
                    if (TypeHelper.isInstance(iterator, Disposable.class)) {
                        ((Disposable) iterator).dispose();
                    }

                }

                return;
            case 3:
                copyColorTransforms(fill.getPictureStretch().getFillRect(), colorStyle);
                copyColorTransforms(fill.getPictureStretch().getClipRect(), colorStyle);
        }

    }

    /**
     * Same dispatch as applyFillEffects, but a null color style skips all recoloring.
     */
    private static void applyLineEffects(FillFormat2 line, FontCharMetrics colorStyle) {
        if (colorStyle != null) {
            switch (line.getFillType()) {
                case 1:
                    copyColorTransforms(line.getPictureColor(), colorStyle);
                    break;
                case 2:

                    Iterator iterator = line.getPictureTile().getStopCollection().getRanges();

                    try {
                        while (iterator.hasNext()) {
                            GradientStop3 stop = (GradientStop3) iterator.next();
                            copyColorTransforms(stop.getColorFormat(), colorStyle);
                        }
                    } finally {
                        if (TypeHelper.isInstance(iterator, Disposable.class)) {
                            ((Disposable) iterator).dispose();
                        }
                    }
                    break;
                case 3:
                    copyColorTransforms(line.getPictureStretch().getFillRect(), colorStyle);
                    copyColorTransforms(line.getPictureStretch().getClipRect(), colorStyle);
            }

        }
    }

    /**
     * Each of the four effects is recolored only if present; a null color style skips the whole
     * list.
     */
    private static void applyEffectList(ShapeEffects list, FontCharMetrics colorStyle) {
        if (colorStyle != null) {
            if (list.getOuterShadow() != null) {
                copyColorTransforms(list.getOuterShadow().getColorFormat(), colorStyle);
            }

            if (list.getPresetShadow() != null) {
                copyColorTransforms(list.getPresetShadow().getColorFormat(), colorStyle);
            }

            if (list.getFillOverlay() != null) {
                copyColorTransforms(list.getFillOverlay().getColorFormat(), colorStyle);
            }

            if (list.getReflection() != null) {
                copyColorTransforms(list.getReflection().getColorFormat(), colorStyle);
            }
        }

    }

    /**
     * Only placeholder colors (scheme 12 or -1) are replaced. Modifiers are inserted at index 0
     * from last to first, so they keep their order ahead of the target's own; for example, style
     * [A,B] and target [C] give [A,B,C].
     */
    private static void copyColorTransforms(FontCharMetrics target, FontCharMetrics colorStyle) {
        if (target.getSchemeColor() == 12 || target.getSchemeColor() == -1) {
            target.setSchemeColor(colorStyle.getSchemeColor());

            for (int i = colorStyle.getColorModifiers().size() - 1; i >= 0; --i) {
                PathSegment2 operation = colorStyle.getColorModifiers().itemAt(i);
                target.getColorModifiers().insert(0, operation.getOperationType(), operation.getParameter());
            }

        }
    }
}
