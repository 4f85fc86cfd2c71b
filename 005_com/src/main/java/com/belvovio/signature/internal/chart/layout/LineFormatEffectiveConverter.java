/*
 * Turns resolved (effective) line data back into ODF graphic properties, the reverse direction of
 * LineFormatApplier. convertEffectiveLineFormat checks its arguments and calls
 * fillEffectiveLineFormat, which picks the fill mode and writes width, color, transparency and
 * arrowhead markers. For dashed lines it creates a stroke-dash style that setDashArray fills.
 * Arrowhead styles become marker elements through findArrowheadMarker, which can add a marker to
 * the document styles, and stroke-dash elements are added there too, so a call changes the owning
 * document's styles. Lengths are written through DataUtils.formatCentimeters.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.ex.ArgumentNullException;
import com.belvovio.signature.internal.chart.layout.ex.InvalidOperationException;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.chart.layout.impl.odf.OdfDocumentStyles;
import com.belvovio.signature.internal.odf.text.PathElement;
import com.belvovio.signature.internal.chart.layout.PresentationElement;
import com.belvovio.signature.internal.odf.text.StrokeDashElement;
import com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtil;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;

class LineFormatEffectiveConverter {
    /**
     * The registry is passed on for marker lookup and for reaching the document styles where new
     * stroke-dash and marker elements are created.
     */
    public static void convertEffectiveLineFormat(EffectiveLineFormat lineFormatEffectiveData, PresentationElement graphicProperties, OdpStyleRegistry registry) {
        if (lineFormatEffectiveData == null) {
            throw new ArgumentNullException("lineFormatEffectiveData");
        }

        if (graphicProperties == null) {
            throw new ArgumentNullException("graphicProperties");
        }

        fillEffectiveLineFormat(lineFormatEffectiveData, graphicProperties, registry);
    }

    private static void fillEffectiveLineFormat(EffectiveLineFormat lineFormatEffectiveData, PresentationElement graphicProperties, OdpStyleRegistry registry) {
        // Missing stroke data or fill type -1 gives fill mode 1, as does fill type 0; width,
        // color, arrowheads and dashes are written only for other fill types.
        if (lineFormatEffectiveData.getStrokeData() != null && lineFormatEffectiveData.getStrokeData().getFillType() != -1) {
            if (lineFormatEffectiveData.getStrokeData().getFillType() != 0) {
                // A NaN width is written as 0.
                graphicProperties.setLineWidth(DataUtils.formatCentimeters(DoubleUtil.isNaN(lineFormatEffectiveData.getWidth()) ? 0 : lineFormatEffectiveData.getWidth()));
                if (lineFormatEffectiveData.getStrokeData().getFillType() == 1) {
                    graphicProperties.setFillColor(DataUtils.toHexString(ArgbColor.fromColor(lineFormatEffectiveData.getStrokeData().getSolidFillColor()).copyOf()));
                    // Transparency is written only for an alpha below 255, as alpha * 100 / 255
                    // rounded half to even: alpha 128 gives 50.196, written as 50.
                    if ((ArgbColor.fromColor(lineFormatEffectiveData.getStrokeData().getSolidFillColor()).getAlpha() & 0xff) < 255) {
                        graphicProperties.setFillTransparency(DataUtils.formatPercentInt(TypeHelper.roundToInt(MathUtils.roundToEven((ArgbColor.fromColor(lineFormatEffectiveData.getStrokeData().getSolidFillColor()).getAlpha() & 0xff) * 100 / (float)255), 14)));
                    }
                }
                // Arrowhead styles 0 and -1 mean no arrowhead, so no marker id or length is set.
                if (lineFormatEffectiveData.getBeginArrowheadStyle() != 0 && lineFormatEffectiveData.getBeginArrowheadStyle() != -1) {
                    graphicProperties.setBeginMarkerId(getArrowheadName(lineFormatEffectiveData.getBeginArrowheadStyle(), lineFormatEffectiveData.getBeginArrowheadLength(), lineFormatEffectiveData.getBeginArrowheadWidth(), registry));
                    // Marker length is (1 + 2 to the power of the absolute arrowhead width) times
                    // line width times 1.2: arrowhead width 1 and line width 0.5 give (1 + 2) *
                    // 0.5 * 1.2 = 1.8.
                    graphicProperties.setBeginMarkerLength(DataUtils.formatCentimeters((1 + (1 << MathUtils.abs(lineFormatEffectiveData.getBeginArrowheadWidth()))) * lineFormatEffectiveData.getWidth() * 1.2));
                }
                if (lineFormatEffectiveData.getEndArrowheadStyle() != 0 && lineFormatEffectiveData.getEndArrowheadStyle() != -1) {
                    graphicProperties.setEndMarkerId(getArrowheadName(lineFormatEffectiveData.getEndArrowheadStyle(), lineFormatEffectiveData.getEndArrowheadLength(), lineFormatEffectiveData.getEndArrowheadWidth(), registry));
                    graphicProperties.setEndMarkerLength(DataUtils.formatCentimeters((1 + (1 << MathUtils.abs(lineFormatEffectiveData.getEndArrowheadWidth()))) * lineFormatEffectiveData.getWidth() * 1.2));
                }
                // Dash style 0 maps to fill mode 3, and any other defined style to mode 2 with its
                // own stroke-dash; -1 leaves the fill mode as it was.
                if (lineFormatEffectiveData.getDashStyle() == 0) {
                    graphicProperties.setFillMode(3);
                }
                else if (lineFormatEffectiveData.getDashStyle() != -1) {
                    // every dashed line gets its own stroke-dash style
                    OdfDocumentStyles documentStyles = registry.getOwner().getDocumentStyles();
                    StrokeDashElement style = (StrokeDashElement)documentStyles.getStyles().getElements().create("stroke-dash").getValue();
                    // The suffix is the count of children in the document styles at creation time,
                    // so with seven children the name is Dashes_7.
                    style.setName(StringUtils.format("Dashes_{0}", documentStyles.getStyles().getChildren().length));
                    style.setStyle(1);
                    graphicProperties.setStrokeDashId(style.getName());
                    graphicProperties.setFillMode(2);
                    setDashArray(lineFormatEffectiveData, style);
                }
            }
            else {
                graphicProperties.setFillMode(1);
            }
        }
        else {
            graphicProperties.setFillMode(1);
        }
    }

    // dash, dot and gap lengths are multiples of the line width
    private static void setDashArray(EffectiveLineFormat lfed, StrokeDashElement style) {

        float[] customDashPattern;
        // Styles 1 to 10 fill dots1, optional dots2 and the gap from fixed multiples of the width:
        // style 4 with width 0.2 gives dots1 0.8, dots2 0.2 and gap 0.6. Style 11 derives them
        // from the custom pattern, and any other style leaves the element as created.
        switch (lfed.getDashStyle()) {
            case 1:
                style.setDots1Length(DataUtils.formatCentimeters(1 * lfed.getWidth()));
                style.setDistance(DataUtils.formatCentimeters(3 * lfed.getWidth()));
                style.setDots1(1);
                break;
            case 2:
                style.setDots1Length(DataUtils.formatCentimeters(4 * lfed.getWidth()));
                style.setDistance(DataUtils.formatCentimeters(3 * lfed.getWidth()));
                style.setDots1(1);
                break;
            case 3:
                style.setDots1Length(DataUtils.formatCentimeters(8 * lfed.getWidth()));
                style.setDistance(DataUtils.formatCentimeters(3 * lfed.getWidth()));
                style.setDots1(1);
                break;
            case 4:
                style.setDots1Length(DataUtils.formatCentimeters(4 * lfed.getWidth()));
                style.setDots2Length(DataUtils.formatCentimeters(1 * lfed.getWidth()));
                style.setDistance(DataUtils.formatCentimeters(3 * lfed.getWidth()));
                style.setDots1(1);
                style.setDots2(1);
                break;
            case 5:
                style.setDots1Length(DataUtils.formatCentimeters(8 * lfed.getWidth()));
                style.setDots2Length(DataUtils.formatCentimeters(1 * lfed.getWidth()));
                style.setDistance(DataUtils.formatCentimeters(3 * lfed.getWidth()));
                style.setDots1(1);
                style.setDots2(1);
                break;
            case 6:
                style.setDots1Length(DataUtils.formatCentimeters(8 * lfed.getWidth()));
                style.setDots2Length(DataUtils.formatCentimeters(1 * lfed.getWidth()));
                style.setDistance(DataUtils.formatCentimeters(3 * lfed.getWidth()));
                style.setDots1(1);
                style.setDots2(2);
                break;
            case 7:
                style.setDots1Length(DataUtils.formatCentimeters(3 * lfed.getWidth()));
                style.setDistance(DataUtils.formatCentimeters(1 * lfed.getWidth()));
                style.setDots1(1);
                break;
            case 8:
                style.setDots1Length(DataUtils.formatCentimeters(1 * lfed.getWidth()));
                style.setDistance(DataUtils.formatCentimeters(1 * lfed.getWidth()));
                style.setDots1(1);
                break;
            case 9:
                style.setDots1Length(DataUtils.formatCentimeters(3 * lfed.getWidth()));
                style.setDots2Length(DataUtils.formatCentimeters(1 * lfed.getWidth()));
                style.setDistance(DataUtils.formatCentimeters(1 * lfed.getWidth()));
                style.setDots1(1);
                style.setDots2(1);
                break;
            case 10:
                style.setDots1Length(DataUtils.formatCentimeters(3 * lfed.getWidth()));
                style.setDots2Length(DataUtils.formatCentimeters(1 * lfed.getWidth()));
                style.setDistance(DataUtils.formatCentimeters(1 * lfed.getWidth()));
                style.setDots1(1);
                style.setDots2(2);
                break;

            case 11:
                // A custom pattern shorter than two entries leaves the stroke-dash with only its
                // name and style.
                if (lfed.getCustomDashPattern().length >= 2) {
                    customDashPattern = lfed.getCustomDashPattern();
                    // The gap is taken from the first gap entry as stored, while the dot lengths
                    // below are multiplied by the width.
                    style.setDistance(DataUtils.formatCentimeters(customDashPattern[1]));
                    style.setDots1(0);
                    style.setDots2(0);
                    style.setDots1Length(DataUtils.formatCentimeters(customDashPattern[0] * lfed.getWidth()));
                    float dotsLength = customDashPattern[0];
                    int state = 1;
                    // Dash entries sit at even indices, and the loop counts runs of equal lengths;
                    // dots1 restarts at 0 so the first entry counts itself. Example: [2, 1, 2, 1,
                    // 0.5, 1, 0.5, 1] gives dots1 2 with length 2 and dots2 2 with length 0.5. Gap
                    // entries after the first are not read, and the bound skips a final unpaired
                    // entry.
                    for (int i = 0; i < customDashPattern.length - 1; i += 2) {
                        if (customDashPattern[i] == dotsLength && state == 1)//dots 1
                        {
                            style.setDots1(style.getDots1() + 1);
                        }
                        else if (customDashPattern[i] == dotsLength && state == 2)//dots 2
                        {
                            style.setDots2(style.getDots2() + 1);
                        }
                        else if (customDashPattern[i] != dotsLength && state == 1)//new dot type
                        {
                            state = 2;
                            dotsLength = customDashPattern[i];
                            style.setDots2Length(DataUtils.formatCentimeters(customDashPattern[i] * lfed.getWidth()));
                            style.setDots2(style.getDots2() + 1);
                        }
                        else if (customDashPattern[i] != dotsLength && state == 2)//only two dot lengths are kept
                        {
                            // In state 2 any length other than the second one ends the scan, a
                            // return to the first length included.
                            break;
                        }
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * Callers pass only styles other than 0 and -1, for which findArrowheadMarker returns an
     * element whose name can be read.
     */
    private static String getArrowheadName(byte style, byte length, byte width, OdpStyleRegistry registry) {

        return findArrowheadMarker(style, length, width, registry).getName();
    }

    /**
     * Returns null for styles -1 and 0, and throws InvalidOperationException when the owner has no
     * document styles. Otherwise it returns an existing marker element or creates one carrying the
     * path data, view box and name computed from the arrowhead style, length and width.
     */
    private static PathElement findArrowheadMarker(byte style, byte length, byte width, OdpStyleRegistry registry) {
        if (style == -1 || style == 0) {
            return null;
        }

        OdfDocumentStyles documentStyles;
        if ((documentStyles = registry.getOwner().getDocumentStyles()) == null) {
            throw new InvalidOperationException();
        }

        // All "marker" children of the document styles are gathered and cast to PathElement before
        // the search.
        Object[] namedObjects = DataUtils.getNamedObjects("marker", documentStyles.getStyles().getChildren());
        PathElement[] markers = new PathElement[namedObjects.length];

        for (int i = 0; i < namedObjects.length; i++) {
            markers[i] = (PathElement)namedObjects[i];
        }

        String pathData = ArrowheadResolver.getPathData(style, length, width);
        String viewBox = ArrowheadResolver.getViewBox(style, length, width);
        // The name is the style's prefix followed by the count of existing markers, so with three
        // markers the suffix is 3.
        String name = StringUtils.format("{0}{1}", ArrowheadResolver.getNamePrefix(style), TypeHelper.intToString(markers.length));

        for (PathElement marker : markers) {
            if (StringUtils.equalsNullSafe(marker.getPathData(), pathData)) {
                if (StringUtils.equalsNullSafe(marker.getViewBox(), viewBox)) {
                    continue;
                }

                return marker;
            }
        }

        // no reusable marker, so a new one is added to the document styles
        PathElement result = (PathElement)documentStyles.getStyles().getElements().create("marker").getValue();
        result.setPathData(pathData);
        result.setViewBox(viewBox);
        result.setName(name);
        return result;
    }
}
