/*
 * Links shape styles with binary shape records. applyShapeStyle sets up an owner's layout style
 * from its shape record: type 1, fill, effects, a lock for one gradient case, and client config.
 * buildShape picks a style from the pending layout slide or the slide source, creates a shape node
 * from it, resolves its fill against that slide, and appends three fixed property entries.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.binary.records.FlaggedLongRecord;
import com.belvovio.signature.internal.binary.records.OfficeArtPropertyTable;
import com.belvovio.signature.internal.binary.records.ShapeGroupContainer2;
import com.belvovio.signature.internal.c.a.s.i.escher.ShapeLocks;
import com.belvovio.signature.internal.binary.records.ShapePropertiesAtom;
import com.belvovio.signature.internal.c.a.s.i.runtime.TypeHelper;

class ShapeStyleBuilder {
    static void applyShapeStyle(LayoutCacheHolder owner) {
        ShapeGroupContainer2 shapeContainer = owner.getShapeRecord();

        // Without a shape record nothing changes, not even the style type.
        if (shapeContainer == null) {
            return;
        }

        ShapeStyle style = owner.getLayoutCache();
        style.setType((byte) 1);
        OleObjectPlacer.apply((FillFormat4) style.getFillFormat(), owner);
        EffectConverter.applyEffectList(style.getEffects(), owner);

        // Only fill type 2 with gradient shape 3 locks the attributes and ties them to the first
        // shape of the slide's fill format.
        if (style.getFillFormat().getFillType() == 2) {
            if (style.getFillFormat().getGradientFormat().getGradientShape() == 3) {
                ShapeFormat5 format = style.getAttributes();
                format.setLocked(true);
                format.setOwner(owner.getSlideDoc().getSlide().getFillFormat2().getShapeAt(0));
            }
        }

        // Client config is copied only when the record has client data.
        if (shapeContainer.getClientData() != null) {
            ShapeExtensionHelper.applyShapeConfig(style.getListeners().getConfig(), shapeContainer.getClientData().getConfig());
        }
    }

    private static boolean isUnset(ShapeStyle style) {
        // Null and type -1 both count as no usable style.
        return style == null || style.getType() == -1;
    }

    static void buildShape(SlideWrapper wrapper) {
        ISlide slide = null;
        ShapeStyle layoutStyle = null;

        // For slide type 2 the pending source is tried first as a layout slide; a null cast result
        // leaves layoutStyle null, so the slide source is used instead.
        if (wrapper.getSlideType() == 2) {
            slide = TypeHelper.cast(wrapper.getPendingSource(), LayoutSlide.class);
            if (slide != null) {
                layoutStyle = TypeHelper.cast(slide.getFontFormat(), ShapeStyle.class);
                if (isUnset(layoutStyle)) {
                    // An unset layout style is dropped so the slide source is tried next.
                    layoutStyle = null;
                }
            }
        }

        if (layoutStyle == null) {
            slide = wrapper.getSlideSource();
            layoutStyle = TypeHelper.cast(slide.getFontFormat(), ShapeStyle.class);
            if (isUnset(layoutStyle)) {
                // With no usable style on either source only getSize(false) is called and no shape
                // node is built.
                wrapper.getSize(false);
                return;
            }
        }

        PptShapeNode shape = new PieSeriesFormatter(layoutStyle, wrapper.getSlideLayout());
        ShapeGroupContainer2 container = shape.getShapeContainer();
        container.getShapeProps().setValue(wrapper.getSize(false));
        OfficeArtPropertyTable properties = container.getAnchor();

        ShapeStyle style = layoutStyle;
        // slide is whichever source supplied the style, so the fill resolves against that same
        // slide.
        FillStyle fillStyle = (FillStyle) style.resolveFill((ArrayUtil) slide);
        FillFormat4 format = new FillFormat4(layoutStyle);
        format.setFillStyle(fillStyle);

        // For fill type 1 a scheme color is copied into the picture color. It comes from the solid
        // fill when the style type is 1, or from the style's own color when the type is 0. A value
        // of -1 copies nothing.
        if (fillStyle.getFillType() == 1) {
            if (style.getType() == 1 && fillStyle.peekSolidFill().colorFormat.getSchemeColor() != -1)

            {
                format.getPictureColor().setSchemeColor(fillStyle.peekSolidFill().colorFormat.getSchemeColor());
            } else if (style.getType() == 0 && style.getColorFormat().getSchemeColor() != -1) {
                format.getPictureColor().setSchemeColor(style.getColorFormat().getSchemeColor());
            }
        }

        OleObjectPlacer.apply(format, shape);

        // Native effects are applied only for style type 1 with effects present.
        if (!style.getEffects().isNoEffects() && style.getType() == 1) {
            EffectConverter.applyNativeEffects(shape);
        }

        // Each entry is added before it is configured; the list holds the same object, so later
        // setters still take effect.
        ShapePropertiesAtom shapePropertiesAtom = new ShapePropertiesAtom();
        properties.getEntries().add(shapePropertiesAtom);
        shapePropertiesAtom.setFlag19AndFlag3(false);
        ShapeLocks shapeLocks = new ShapeLocks();
        properties.getEntries().add(shapeLocks);
        shapeLocks.setLocked(true);
        shapeLocks.setNoTextEdit(true);
        // The third entry is built from 772, false and 9.
        FlaggedLongRecord groupProperties = new FlaggedLongRecord(772, false, 9L);
        properties.getEntries().add(groupProperties);
    }
}
