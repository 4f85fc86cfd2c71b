/*
 * Fills a shape model from a shape record. It makes sure the handler holds an AutofitShape, sets
 * either a preset id or custom geometry, and then applies OLE placement, line format, effects and
 * 3-D settings. When the geometry has adjust values, the type's default adjusts are merged with
 * explicit values from the anchor's property table. The geometry's values are then reset to named
 * placeholders and handed with the merged numbers and the bounds size to AlignmentMapper. For
 * preset 89 the bounds are also replaced by a scaled transform. Both branches finish with
 * finishRendering followed by refreshStateKey.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.binary.records.FlaggedLongRecord;
import com.belvovio.signature.internal.binary.records.ShapeGroupContainer2;
import com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.Int32Helper;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.SystemArray;

class ShapeAdjustmentApplier extends ShapeOptionsWriter {
    static void applyShapeDetails(PptShape shape) {
        SlideAtomProcessor pptx_model_state = shape.getHandler();
        ShapeGroupContainer2 shape_container = TypeHelper.castAs(shape.getShapeRecord(), ShapeGroupContainer2.class);
        AutofitShape adapter = TypeHelper.castAs(pptx_model_state.getRecord(), AutofitShape.class);
        // Creating and storing a new entry here matters: finishRendering reads the handler's
        // record again and does nothing unless it is an AutofitShape.
        if (adapter == null) {
            adapter = shape.getParentContext().createComponentEntry();
            pptx_model_state.setRecord(adapter);
        }

        finishShape(shape);
        int preset_id = AlignmentMapper.mapGeometryKind(shape_container.getShapeProps().getTypeId());
        // A mapped preset id of 0 means custom geometry. Type ids 0 and 100 are read as a path
        // from the anchor, and any other type id fills adjust values from its ShapeGeometry3.
        if (preset_id == 0) {
            if (shape_container.getShapeProps().getTypeId() != 0 && shape_container.getShapeProps().getTypeId() != 100) {
                ShapeGeometry3 shape_type_adapter = ShapeGeometry3.fromType(shape_container.getShapeProps().getTypeId());
                fillAdjustValues(adapter.getGeometryData(), shape_type_adapter, shape_container);
            } else {
                // The reader instance is not kept; only the work done by its constructor on the
                // geometry data is used.
                new ShapePathReader(adapter.getGeometryData(), shape_container.getAnchor());
            }
        } else {
            adapter.getGeometryData().setPresetId(preset_id);
        }

        OleObjectPlacer.place(adapter.oleObject, pptx_model_state);
        ShapeBounds3 shape_bounds = adapter.getBounds();
        LineFormatConverter2.applyLineFormat(adapter.getLineFormat(), AlignmentMapper.mapShapeType(adapter.getShapeType()), false, pptx_model_state);
        EffectConverter.applyEffectList(adapter.getEffects(), pptx_model_state);
        ThreeDPptHelper.readThreeD(shape);
        ShapeGeometry3 current_shape_type;
        if (adapter.getGeometryData().getAdjustValues() != null) {
            current_shape_type = ShapeGeometry3.fromType(shape_container.getShapeProps().getTypeId());
            int[] adjust;
            if (current_shape_type != null && current_shape_type.getDefaultAdjusts() != null) {
                // The merged array is as long as the longer of the two sources, and the defaults
                // are copied to its front. For example, 2 geometry values and 3 defaults give a
                // length of 3 holding the defaults, which properties 327 to 329 can then override.
                adjust = new int[MathUtils.maxInt(adapter.getGeometryData().getAdjustValues().length, current_shape_type.getDefaultAdjusts().length)];
                SystemArray.copy(SystemArray.wrap(current_shape_type.getDefaultAdjusts()), SystemArray.wrap(adjust), current_shape_type.getDefaultAdjusts().length);
            } else {
                // Without type defaults, every slot starts at 0 until a property overrides it.
                adjust = new int[adapter.getGeometryData().getAdjustValues().length];
            }

            // Explicit adjust values are stored in properties 327 and up.
            for(int i = 0; i < adjust.length; ++i) {
                FlaggedLongRecord src_prop = null;
                // With no anchor, no overrides apply, and the defaults (or zeros) are used
                // unchanged.
                if (shape_container.getAnchor() != null) {
                    src_prop = TypeHelper.castAs(shape_container.getAnchor().getPropertyTable().getProperty(327 + i), FlaggedLongRecord.class);
                }

                if (src_prop != null) {
                    // The record's long value is truncated to int.
                    adjust[i] = (int)src_prop.getValue();
                }
            }

            // Only as many placeholders as the geometry already holds are reset, each named adj0,
            // adj1, and so on with value 0, even when the merged array is longer.
            for(int i = 0; i < adapter.getGeometryData().getAdjustValues().length; ++i) {
                adapter.getGeometryData().getAdjustValues()[i] = new TimeOffset(StringUtils.concatAll("adj", Int32Helper.intToString(i)), 0L);
            }

            AlignmentMapper.applyAdjustValues(adapter.getGeometryData().getAdjustValues(), adapter.getGeometryData().getGuides(), adjust, shape_bounds.getWidth(), shape_bounds.getHeight());
            if (preset_id == 89) {
                // Fit the bounds to the arc's extent on the unit circle.
                double start_angle = adapter.getGeometryData().getAdjustValues()[0].getValueInMinutes() % 360.0F;
                double end_angle = adapter.getGeometryData().getAdjustValues()[1].getValueInMinutes() % 360.0F;
                double start_rad = start_angle / 180.0 * 3.141592653589793;
                double end_rad = end_angle / 180.0 * 3.141592653589793;
                double start_x = MathUtils.cos(start_rad) / 2.0 + 0.5;
                double start_y = MathUtils.sin(start_rad) / 2.0 + 0.5;
                double end_x = MathUtils.cos(end_rad) / 2.0 + 0.5;
                double end_y = MathUtils.sin(end_rad) / 2.0 + 0.5;
                double box_left = MathUtils.minDouble(start_x, end_x);
                double box_top = MathUtils.minDouble(start_y, end_y);
                double box_right = MathUtils.maxDouble(start_x, end_x);
                double box_bottom = MathUtils.maxDouble(start_y, end_y);
                if (box_left > 0.5) {
                    box_left = 0.5;
                }

                if (box_right < 0.5) {
                    box_right = 0.5;
                }

                if (box_top > 0.5) {
                    box_top = 0.5;
                }

                if (box_bottom < 0.5) {
                    box_bottom = 0.5;
                }

                // A wrapped arc (for example 300 to 60) has 360 added to its end, so each later
                // test also catches crossings at 90, 180 and 270 after the wrap. An end above 360
                // means the arc passed 0 degrees, so the box reaches x = 1.
                if (start_angle > end_angle) {
                    end_angle += 360.0;
                }

                if (end_angle > 360.0) {
                    box_right = 1.0;
                }

                if ((start_angle < 90.0 && end_angle > 90.0) || end_angle > 450.0) {
                    box_bottom = 1.0;
                }

                if ((start_angle < 180.0 && end_angle > 180.0) || end_angle > 540.0) {
                    box_left = 0.0;
                }

                if ((start_angle < 270.0 && end_angle > 270.0) || end_angle > 630.0) {
                    box_top = 0.0;
                }

                // The box is stretched to fill the bounds. In the 0-to-90 example, scale_x is
                // twice the width and offset_x is x minus the width, so the full ellipse spans
                // twice the bounds and its quarter lands exactly inside them.
                double scale_x = shape_bounds.getWidth() / (box_right - box_left);
                double scale_y = shape_bounds.getHeight() / (box_bottom - box_top);
                double offset_x = shape_bounds.getX() - box_left * scale_x;
                double offset_y = shape_bounds.getY() - box_top * scale_y;
                adapter.setShape((ShapeBounds3)(new ShapeTransform(offset_x, offset_y, scale_x, scale_y, shape_bounds.getFlipH(), shape_bounds.getFlipV(), shape_bounds.getRotation())));
            }

            finishRendering(pptx_model_state);
            adapter.refreshStateKey();
        } else {
            finishRendering(pptx_model_state);
            adapter.refreshStateKey();
        }

    }

    /**
     * Paragraph conversion must come before execute, and neither runs when the record is not an
     * AutofitShape.
     */
    static void finishRendering(SlideAtomProcessor model_state) {
        AutofitShape shape_adapter = (AutofitShape)TypeHelper.castAs(model_state.getRecord(), AutofitShape.class);
        if (shape_adapter != null) {
            ParagraphConverter2.convert(model_state.getBulletInfo());
            model_state.getBulletInfo().execute();
        }
    }
}
