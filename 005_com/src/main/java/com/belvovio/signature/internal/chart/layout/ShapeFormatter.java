/*
 * Turns a binary shape record into picture-frame formatting. The handler's PictureFrame is reused
 * or created, the shape is finished, certain placeholders are dropped, and line, effect and fill
 * converters run on the frame. When the shape record is a ShapeGroupContainer2, its anchor
 * properties and client-data bytes then add image transforms to the picture. These are, in code
 * order, a colour transform from property 263, recolour pairs from client data, a PolygonRing from
 * properties 264 and 265, and grayscale or threshold effects from property 319. Each step appends
 * to the same transform list, so the list order follows the code order.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.binary.records.FlaggedLongRecord;
import com.belvovio.signature.internal.binary.records.ShapeGroupContainer2;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.runtime.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.LittleEndianConverter;
import com.belvovio.signature.internal.dotnet.System.MathUtils;

class ShapeFormatter extends ShapeOptionsWriter {
    static void applyShapeFormat(PptShape shape) {
        SlideAtomProcessor handler = shape.getHandler();

        // tryCast gives null when the record is another type, and every later section checks for
        // null, so such shapes get only the base formatting.
        ShapeGroupContainer2 shapeGroupContainer2 = TypeHelper.tryCast(shape.getShapeRecord(), ShapeGroupContainer2.class);
        PictureFrame picture3 = TypeHelper.tryCast(handler.getRecord(), PictureFrame.class);
        // The existing frame is reused if present; otherwise a new one is stored on the handler so
        // that the converters below, which receive the handler, work on the same frame.
        if (picture3 == null) {
            picture3 = shape.getParentContext().createPictureFrame();
            handler.setRecord(picture3);
        }
        finishShape(shape);
        // Only placeholder types 4, 5 and 6 are removed; any other placeholder stays.
        if (picture3.getPlaceholder() != null && (picture3.getPlaceholder().getType() == 4 || picture3.getPlaceholder().getType() == 5 || picture3.getPlaceholder().getType() == 6)) {
            picture3.removePlaceholder();
        }

        picture3.getShapeTypeInfo().setShapeType(5);
        picture3.getShapeProperties().setPictureFillMode(1);
        OleObjectPlacer.place(picture3.frameData, handler);
        ShapeBounds3 shapeBounds = picture3.getBounds();
        // True when exactly one axis is flipped; flipH=1 with flipV=1 gives false, since the two
        // flips are combined with XOR.
        boolean isFlip = shapeBounds.getFlipH() == 1 ^ shapeBounds.getFlipV() == 1;
        LineFormatConverter2.convert(picture3.getLineFormat(), AlignmentMapper.mapShapeType(picture3.getShapeTypeInfo().getShapeType()), isFlip, handler);
        EffectConverter.convert(picture3.getEffectFormat(), handler);
        // The cast requires the shape properties to be a PictureFillFormat4, otherwise a
        // ClassCastException is thrown.
        PictureFillUtil.readFillMode((PictureFillFormat4) picture3.getShapeProperties(), 0xFFFFFFFFL, handler);

        if (shapeGroupContainer2 != null && shapeGroupContainer2.getAnchor() != null) {
            FlaggedLongRecord drawingFlaggedValue = TypeHelper.tryCast(shapeGroupContainer2.getAnchor().getProperties().getProperty(263), FlaggedLongRecord.class);
            if (drawingFlaggedValue != null) {
                // The colour from property 263 is paired with a copy of itself whose alpha is 0,
                // and the transform is added with its flag set to true.
                ArgbColor color = ArrayHelper.rgbLongToColor(drawingFlaggedValue.getValue()).copyOf();
                ArgbColor color2 = ArgbColor.withAlpha(0, color.copyOf()).copyOf();
                picture3.getShapeProperties().getPicture().getImageTransforms().addItem(new ColorTransformEffect2(color.copyOf(), color2.copyOf(), true, null));
            }
        }

        if (shapeGroupContainer2 != null && shapeGroupContainer2.getClientData() != null && shapeGroupContainer2.getClientData().getDataRecord() != null) {
            byte[] clientTextbox = shapeGroupContainer2.getClientData().getDataRecord().getBytes();
            // At least the 12-byte header must be present before the two counts are read as
            // little-endian unsigned shorts at offsets 2 and 4.
            if (clientTextbox != null && clientTextbox.length >= 12) {
                int fillConsNum = LittleEndianConverter.readUnsignedShort(clientTextbox, 2);
                int lineConsNum = LittleEndianConverter.readUnsignedShort(clientTextbox, 4);
                // a 12-byte header followed by the fill and the line entries, 44 bytes each
                if (fillConsNum <= 64 && lineConsNum <= 64 && 12 + ((fillConsNum + lineConsNum) * 44) == clientTextbox.length) {
                    int pos = 12;
                    int consNum = fillConsNum;
                    // The outer loop runs twice, first over the fill entries and then, after
                    // consNum is reset at the end of the first pass, over the line entries, with
                    // both decoded identically.
                    for (int ulMode = 0; ulMode < 2; ulMode++) {
                        for (; consNum > 0; --consNum) {
                            // Each entry starts with a 2-byte flag word; only when bit 0x01 is set
                            // are its colours decoded.
                            int grf = LittleEndianConverter.readUnsignedShort(clientTextbox, pos);
                            pos += 2;
                            if ((grf & 0x01) != 0) {
                                // The colour components are taken from the bytes at offsets 1, 3
                                // and 5 of the 6-byte block.
                                byte red1 = clientTextbox[pos + 1];
                                byte green1 = clientTextbox[pos + 3];
                                byte blue1 = clientTextbox[pos + 5];
                                pos += 6;
                                long appearanceColor = LittleEndianConverter.readUnsignedInt(clientTextbox, pos);
                                pos += 4;
                                ArgbColor fillRgb = ArgbColor.empty.copyOf();
                                int fillSchemeColorIndex = -1;
                                // A low 16-bit value below 8, e.g. 3, selects a scheme colour and
                                // leaves fillRgb empty; any larger value uses the RGB bytes just
                                // read.
                                if (((appearanceColor & 0xFFFF) < 0x0008)) {
                                    fillSchemeColorIndex = AlignmentMapper.mapSchemeColor((int) (appearanceColor & 0xFFFF));
                                } else {
                                    ArgbColor.fromRgb(red1 & 0xFF, green1 & 0xFF, blue1 & 0xFF).copyTo(fillRgb);
                                }

                                byte red2 = clientTextbox[pos + 1];
                                byte green2 = clientTextbox[pos + 3];
                                byte blue2 = clientTextbox[pos + 5];
                                pos += 6;
                                pos += 4;
                                ArgbColor lineRgb = ArgbColor.fromRgb(red2 & 0xFF, green2 & 0xFF, blue2 & 0xFF).copyOf();
                                // The bytes consumed are 2 + 6 + 4 + 6 + 4 + 22 = 44, so pos lands
                                // exactly on the next entry.
                                pos += 22;

                                // The transform maps lineRgb to the fill colour, preferring the
                                // scheme index when one was found, and sets the flag to false.
                                if (fillSchemeColorIndex != -1) {
                                    picture3.getShapeProperties().getPicture().getImageTransforms()
                                            .addItem(new ColorTransformEffect2(lineRgb.copyOf(), fillSchemeColorIndex, false, null));
                                } else {
                                    picture3.getShapeProperties().getPicture().getImageTransforms()
                                            .addItem(new ColorTransformEffect2(lineRgb.copyOf(), fillRgb.copyOf(), false, null));
                                }
                            } else {
                                // 42 bytes plus the 2-byte flag word skip a whole 44-byte entry.
                                pos += 42;
                            }
                        }
                        consNum = lineConsNum;
                    }
                }
            }
        }
        if (shapeGroupContainer2 != null && shapeGroupContainer2.getAnchor() != null) {
            double drawingDouble01 = 0.0;
            FlaggedLongRecord drawingFlaggedValue = TypeHelper.tryCast(shapeGroupContainer2.getAnchor().getProperties().getProperty(265), FlaggedLongRecord.class);
            if (drawingFlaggedValue != null) {
                // The value is scaled by 200 and rounded half to even; if fixedToDouble yields
                // 0.5, the result is 100.
                drawingDouble01 = MathUtils.roundToEven(LittleEndianConverter.fixedToDouble(drawingFlaggedValue.getValue()) * 200);
            }
            double drawingDouble02 = 0.0;
            drawingFlaggedValue = TypeHelper.tryCast(shapeGroupContainer2.getAnchor().getProperties().getProperty(264), FlaggedLongRecord.class);
            if (drawingFlaggedValue != null) {
                drawingDouble02 = ShapeFormatter.fixedToDegrees(drawingFlaggedValue.getValue());
            }
            // The ring is added only if either value is non-zero, with the property 265 value
            // passed first and the property 264 value second.
            if (drawingDouble02 != 0.0 || drawingDouble01 != 0.0) {
                picture3.getShapeProperties().getPicture().getImageTransforms()
                        .addItem(new PolygonRing((float) drawingDouble01, (float) drawingDouble02, null));
            }
            drawingFlaggedValue = TypeHelper.tryCast(shapeGroupContainer2.getAnchor().getProperties().getProperty(319), FlaggedLongRecord.class);
            if (drawingFlaggedValue != null) {
                // only the bits 0x2 and 0x4 of the value matter here
                switch ((int) (int) ((int) drawingFlaggedValue.getValue() & 0x6L)) {
                    // 4 adds grayscale, 6 adds grayscale and then a threshold of 50, and 0 or 2
                    // add nothing.
                    case 4:
                        picture3.getShapeProperties().getPicture().getImageTransforms()
                                .addItem(new GrayscaleEffect2(null));
                        break;
                    case 6:
                        picture3.getShapeProperties().getPicture().getImageTransforms()
                                .addItem(new GrayscaleEffect2(null));
                        picture3.getShapeProperties().getPicture().getImageTransforms()
                                .addItem(new ThresholdEffect2((float) 50, null));
                        break;
                }
            }
        }
    }

    // maps a 16.16 fixed-point value to a percentage, 0x10000 giving 0
    private static double fixedToDegrees(long number) {
        // Only the low 32 bits are used: 0 gives -100; 0x20000 gives 100 - 6553600 / 131072 = 50;
        // 0x8000 gives 3276800 / 65536 - 100 = -50, so results lie between -100 and just under
        // 100.
        if ((number & 0xffffffffL) == 65536L) {
            return 0;
        }
        if ((number & 0xffffffffL) == 0L) {
            return -100;
        }
        if ((number & 0xffffffffL) > 65536L) {
            return MathUtils.roundToEven(100.0 - (65536.0 * 100.0) / (number & 0xffffffffL));
        } else {
            return MathUtils.roundToEven((((number & 0xffffffffL) * 100) & 0xffffffffL) / 65536f - 100);
        }
    }
}
