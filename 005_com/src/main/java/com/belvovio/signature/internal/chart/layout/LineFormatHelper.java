/*
 * Converts line settings between a FillHolder and a LineProperties element, in both directions.
 * applyLineFormatSource reads the fill, dash, width, cap, compound type, alignment, join and
 * arrowheads from the element into the format. exportLineFormat writes the same values back,
 * skipping parts marked with -1. Dash and join element names are turned into indices through one
 * shared name table, and pattern and miter values are scaled by 100 in each direction.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.chart.layout.impl.util.NameTable;
import com.belvovio.signature.internal.odf.text.DashStopListElement;
import com.belvovio.signature.internal.odf.text.LimitEffect;
import com.belvovio.signature.internal.odf.text.LineProperties;
import com.belvovio.signature.internal.odf.text.NamedChoice;
import com.belvovio.signature.internal.odf.text.SizedTypeElement;
import com.belvovio.signature.internal.odf.text.SpacingEffect;
import com.belvovio.signature.internal.odf.text.TableValue;
import com.belvovio.signature.internal.chart.layout.ms.System.Delegate;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;

class LineFormatHelper {
    /**
     * Indices 0 and 1 are the dash choices and 2 to 4 the join choices; both switches use this one
     * table, so a join name met as a dash, or the reverse, reaches the throwing default.
     */
    private static final NameTable presetDashNames = new NameTable(
            "prstDash",
            "custDash",
            "round",
            "bevel",
            "miter");

    /**
     * Wraps the format in a LineFormatSource so the same reader handles both entry points.
     */
    public static void applyLineFormat(final FillHolder format, LineProperties lf) {
        applyLineFormatSource(new LineFormatSource() {
            @Override
            public FillHolder getLineFormat() {
                return format;
            }
        }, lf);
    }

    /**
     * A null element leaves the format untouched.
     */
    public static void applyLineFormatSource(LineFormatSource source, LineProperties lf) {
        if (lf == null) {
            return;
        }
        FillHolder format = source.getLineFormat();
        // The fill is read first, through getFormatState, which makes the format create its child
        // data.
        FillFormatConverter2.readFill(format.getFormatState(), lf.getFill());

        NamedChoice dash = lf.getDash();
        if (dash != null) {
            switch (presetDashNames.indexOf(dash.name())) {

                case 0:
                    format.setDashStyle(((TableValue) dash.asElement()).getValue());
                    break;
                // A custom dash sets style 11, the value the exporter checks for, and turns each
                // stop into a distance then spacing pair. Example: stops (300,100) and (100,100)
                // give [3.0, 1.0, 1.0, 1.0].
                case 1:
                    DashStopListElement dashStops =
                            ((DashStopListElement) dash.asElement());
                    format.setDashStyle((byte) 11);
                    GenericList<Float> pattern = new GenericList<Float>();
                    for (SpacingEffect stop : dashStops.getDashStops()) {
                        pattern.addItem(stop.getDistance() / 100f);
                        pattern.addItem(stop.getSpacing() / 100f);
                    }
                    format.setCustomDashPattern(ArrayHelper.listToFloatArray(pattern));
                    break;
                default:
                    throw new BaseException(StringUtils.concatAll("Unknown element \"", dash.name(), "\""));
            }
        } else {
            // No dash element stores -1, which exportLineFormat treats as writing no dash element.
            format.setDashStyle((byte) -1);
        }

        format.setWidth(lf.getWidth());
        format.setCapStyle(lf.getCapType());
        format.setStyle(lf.getCompoundType());
        format.setAlignment(lf.getAlignment());

        NamedChoice join = lf.getJoin();
        if (join != null) {
            switch (presetDashNames.indexOf(join.name())) {

                case 2:
                    format.setJoinStyle((byte) 0);
                    break;
                case 3:
                    format.setJoinStyle((byte) 1);
                    break;
                // Miter sets join style 2 and scales the limit down by 100, so 80000 becomes 800.
                case 4:
                    LimitEffect limit = ((LimitEffect) join.asElement());
                    format.setJoinStyle((byte) 2);
                    format.setMiterLimit(limit.getLimit() / 100f);
                    break;
                default:
                    throw new BaseException(StringUtils.concatAll("Unknown element \"", join.name(), "\""));
            }
        } else {
            // No join element stores -1, which the exporter's switch ignores.
            format.setJoinStyle((byte) -1);
        }

        // Arrowheads are set only when present; missing ends keep their earlier values instead of
        // being reset.
        if (lf.getHeadEnd() != null) {
            format.setBeginArrowheadStyle(lf.getHeadEnd().getType());
            format.setBeginArrowheadWidth(lf.getHeadEnd().getWidth());
            format.setBeginArrowheadLength(lf.getHeadEnd().getLength());
        }

        if (lf.getTailEnd() != null) {
            format.setEndArrowheadStyle(lf.getTailEnd().getType());
            format.setEndArrowheadWidth(lf.getTailEnd().getWidth());
            format.setEndArrowheadLength(lf.getTailEnd().getLength());
        }
    }

    /**
     * A null or undefined format returns before the factory is called, so no line element is
     * created.
     */
    public static void applyLineFormatOption(FillHolder clr,
                                             LineProperties.LinePropertiesFactory op) {
        if (clr == null || clr.isFormatNotDefined()) {
            return;
        }
        LineProperties lf = op.createLine();
        exportLineFormat(clr, lf);
    }

    public static void exportLineFormat(FillHolder clr, LineProperties lf) {
        if (clr == null || clr.isFormatNotDefined()) {
            return;
        }
        // Null and undefined formats were already turned away, so the fill is written only for a
        // defined format.
        FillFormatConverter2.writeFill(clr.getFormatState(), lf.getFillFactory());

        // -1 writes no dash element; any value other than 11 is written as a preset value.
        if (clr.getDashStyle() != (byte) -1) {
            if (clr.getDashStyle() != 11) {
                ((TableValue) lf.getDashFactory()
                        .addLineDash("prstDash").asElement()).setValue(clr.getDashStyle());
            } else {
                DashStopListElement dashStops =
                        ((DashStopListElement) lf.getDashFactory()
                                .addLineDash("custDash").asElement());
                float[] stops = clr.getCustomDashPattern();
                // A null pattern still leaves an empty custDash element.
                if (stops != null) {
                    // An odd-length pattern is written twice so that it forms whole dash/space pairs.
                    if ((stops.length & 0x01) == 1) {
                        // Example: [3, 1, 2] runs i = 0, 2, 4 and writes (300,100), (200,300),
                        // (100,200).
                        for (int i = 0; i < stops.length * 2; i += 2) {
                            SpacingEffect stop = dashStops.getDashStopFactory().addDashStop();
                            stop.setDistance(stops[i % stops.length] * 100f);
                            stop.setSpacing(stops[(i + 1) % stops.length] * 100f);
                        }
                    } else {
                        // Example: [3, 1, 1, 1] writes (300,100) and (100,100).
                        for (int i = 0; i < stops.length; i += 2) {
                            SpacingEffect stop = dashStops.getDashStopFactory().addDashStop();
                            stop.setDistance(stops[i] * 100f);
                            stop.setSpacing(stops[i + 1] * 100f);
                        }
                    }
                }
            }
        }

        lf.setWidth(clr.getWidth());
        lf.setCapType(clr.getCapStyle());
        lf.setCompoundType(clr.getStyle());
        lf.setAlignment(clr.getAlignment());

        // Styles 0, 1 and 2 match the join names read by applyLineFormatSource; the miter limit is
        // scaled back up by 100.
        switch (clr.getJoinStyle()) {
            case 0:
                lf.getJoinFactory().addLineDash("round");
                break;
            case 1:
                lf.getJoinFactory().addLineDash("bevel");
                break;
            case 2:
                LimitEffect limit =
                        (LimitEffect) lf.getJoinFactory().addLineDash("miter").asElement();
                limit.setLimit(clr.getMiterLimit() * 100f);
                break;
            // Any other style, including the -1 stored for a missing join, writes no join element.
            default:
                break;
        }

        // An arrowhead is written only when its style is not -1, with width and length alongside.
        if (clr.getBeginArrowheadStyle() != (byte) -1) {
            SizedTypeElement ty = lf.getHeadEndFactory().create();
            ty.setType(clr.getBeginArrowheadStyle());
            ty.setWidth(clr.getBeginArrowheadWidth());
            ty.setLength(clr.getBeginArrowheadLength());
        }

        if (clr.getEndArrowheadStyle() != (byte) -1) {
            SizedTypeElement ty = lf.getTailEndFactory().create();
            ty.setType(clr.getEndArrowheadStyle());
            ty.setWidth(clr.getEndArrowheadWidth());
            ty.setLength(clr.getEndArrowheadLength());
        }
    }

    /**
     * Supplies the format through a call, so the format is fetched only after the null check in
     * applyLineFormatSource.
     */
    abstract public static class LineFormatSource extends Delegate {
        public abstract FillHolder getLineFormat();
    }
}
