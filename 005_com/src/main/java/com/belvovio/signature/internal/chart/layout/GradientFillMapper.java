/*
 * Maps a gradient fill to and from a properties element holding a stop list, a flip mode, a tile
 * rectangle and an optional shade child named "lin" or "path". readFill copies these into the
 * fill, turning percentages into 0..1 fractions, and writeFill builds the same children back
 * through the properties' factories. Matching switches swap the codes: path type 1 is shape 3, 2
 * is shape 2, and 3 is shape 1.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.odf.text.GradientFillProperties;
import com.belvovio.signature.internal.c.a.s.i.drawingml.GradientStopElement;
import com.belvovio.signature.internal.c.a.s.i.drawingml.GradientStopListElement;
import com.belvovio.signature.internal.odf.text.PathShade;
import com.belvovio.signature.internal.odf.text.ShadeAngleProperties;

class GradientFillMapper {
    /**
     * The switch in readFill relies on this order, with "lin" at index 0 and "path" at index 1.
     */
    private static final NameTable elementNames = new NameTable("lin", "path");

    /**
     * A null properties object leaves the fill untouched. Otherwise the old stops are always
     * cleared, even when no new stop list is present.
     */
    public static void readFill(GradientFill6 fill, GradientFillProperties properties) {
        if (properties == null)
            return;

        GradientFill4 baseFill = (GradientFill4)fill;
        baseFill.setTileFlip(properties.getFlipMode());
        TransformConverter.readFromLayout(baseFill.getTileSettings(), properties.getTileRect());
        // The direction is reset to -1 on every read.
        baseFill.setGradientDirection(-1);
        if (properties.getShadeProperties() != null) {
            switch (elementNames.indexOf(properties.getShadeProperties().getElementName())) {
                case 0:
                    ShadeAngleProperties shadeAngle = (ShadeAngleProperties)properties.getShadeProperties().getShadeData();
                    baseFill.setGradientShape((byte)0);
                    baseFill.setLinearGradientAngle(shadeAngle.getAngle());
                    baseFill.setLinearGradientScaled(shadeAngle.getScaled());
                    break;
                case 1:
                    PathShade path = (PathShade)properties.getShadeProperties().getShadeData();
                    switch (path.getPathType()) {
                        case 1:
                            baseFill.setGradientShape((byte)3);
                            break;
                        case 2:
                            baseFill.setGradientShape((byte)2);
                            break;
                        case 3:
                            baseFill.setGradientShape((byte)1);
                            break;
                        default:
                            // Unknown path types map to shape -1, which writeFill emits as no
                            // shade element.
                            baseFill.setGradientShape((byte)-1);
                            break;
                    }

                    // Offsets are percentages inward from each edge, and width is 1 minus the
                    // right and left offsets. For example, left 10 and right 20 give left 0.1 and
                    // width 0.7. Without rect settings, the full unit square is used.
                    if (path.getRectSettings() != null)
                        baseFill.setRectangle((float)path.getRectSettings().getLeftOffset() / 100f,
                                (float)path.getRectSettings().getTopOffset() / 100f,
                                1f - (float)path.getRectSettings().getRightOffset() / 100f - (float)path.getRectSettings().getLeftOffset() / 100f,
                                1f - (float)path.getRectSettings().getBottomOffset() / 100f - (float)path.getRectSettings().getTopOffset() / 100f);
                    else
                        baseFill.setRectangle(0.0f, 0.0f, 1f, 1f);
                    break;
                default:
                    // A shade child with any other name throws, with that name in the message.
                    throw new BaseException(StringUtils.concatAll("Unknown element \"", properties.getShadeProperties().getElementName(), "\""));
            }
        }

        baseFill.getGradientStops().clear();
        if (properties.getGsList() != null) {
            for (GradientStopElement stopElement : properties.getGsList().getStops()) {
                GradientStop3 stop = ((GradientStopCollection2) baseFill.getGradientStops()).addDefaultStop();
                // Percentages become fractions, so 50 becomes 0.5.
                stop.setPosition(stopElement.getPosition() / 100.0f);
                ColorApplier.applyColorElement(stop.getColorFormat(), stopElement.getColor());
            }
        }
    }

    public static void writeFill(GradientFill6 fill, GradientFillProperties properties) {
        // A stop list is written only for two or more stops; one stop or none leaves no list
        // element.
        if (fill.getGradientStops().size() >= 2) {
            GradientStopListElement list = properties.getGsListFactory().create();
            for (GradientStop3 stop : (Iterable<GradientStop3>) fill.getGradientStops()) {
                GradientStopElement gs = list.getStopFactory().create();
                // The reverse of readFill: 0.5 is written as 50.
                gs.setPosition(stop.getPosition() * 100f);
                ColorApplier.writeColorElement(stop.getColorFormat(), gs.getColorFactory());
            }
        }
        properties.setFlipMode(fill.getTileFlip());
        if (fill.getGradientShape() == 0) {
            ShadeAngleProperties shadeAngle = (ShadeAngleProperties)properties.getShadePropertiesFactory().addShadeProperties("lin").getShadeData();
            shadeAngle.setAngle(fill.getLinearGradientAngle());
            shadeAngle.setScaled(fill.getLinearGradientScaled());
        } else if (fill.getGradientShape() != -1) {
            PathShade path = (PathShade)properties.getShadePropertiesFactory().addShadeProperties("path").getShadeData();
            switch (fill.getGradientShape()) {
                case -1:
                    path.setPathType(0);
                    break;
                case 1:
                    path.setPathType(3);
                    break;
                case 2:
                    path.setPathType(2);
                    break;
                case 3:
                    path.setPathType(1);
                    break;
                default:
                    throw new BaseException();
            }

            // The fill's rectangle is written into the path's rect settings, which are fetched or
            // created.
            TransformConverter.writeToLayout(((GradientFill4) fill).getRectSettings(), path.getOrCreateRectSettings());
        }

        // A tile rectangle is written only when the tile settings hold a transform.
        if (((GradientFill4) fill).getTileSettings().hasTransform())
            TransformConverter.writeToLayout(((GradientFill4) fill).getTileSettings(), properties.getTileRectFactory());
    }
}
