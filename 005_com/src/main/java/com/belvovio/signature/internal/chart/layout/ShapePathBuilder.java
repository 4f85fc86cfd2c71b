/*
 * Fills an AutofitShape's geometry from ODF draw path or polygon data. Both methods reject null
 * arguments with ArgumentNullException2, reset the geometry to defaults, parse the view box into
 * four integers with CssValueParser and install the resulting PathData array as the geometry's
 * handles.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.odf.text.OdfDrawPathElementData;
import com.belvovio.signature.internal.odf.text.PolygonElement;
import com.belvovio.signature.internal.core.office.slides.ms.System.MathUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;

class ShapePathBuilder
{
    public static void fillPathElement(final AutofitShape entry, final OdfDrawPathElementData element, final PresentationContext context) {
        if (entry == null) {
            throw new ArgumentNullException2("autoShape");
        }
        if (element == null) {
            throw new ArgumentNullException2("pathElementData");
        }
        // The reset runs before parsing, so geometry from earlier content is cleared even when the
        // path turns out to be empty.
        resetShapeDefaults(entry);
        final String pathData = element.getPathData();
        int n = 0;
        int n2 = 0;
        int n3 = 0;
        int n4 = 0;
        final int[] array = { n };
        final int[] array2 = { n2 };
        final int[] array3 = { n3 };
        final int[] array4 = { n4 };
        CssValueParser.parseIntQuad(element.getViewBox(), array, array2, array3, array4);
        n = array[0];
        n2 = array2[0];
        n3 = array3[0];
        n4 = array4[0];
        final GenericList<PathData> genericList = new GenericList<PathData>();
        // An empty path leaves the list empty, so handles become a zero-length array rather than
        // null.
        if (pathData.length() > 0) {
            // view box extents are scaled down by 8
            genericList.addItem(new PathData(StringUtils.trim(pathData), MathUtils.abs((n3 - n) / 8), MathUtils.abs((n2 - n4) / 8)));
        }
        entry.getGeometry().setHandles(genericList.toArray(new PathData[0]));
    }
    
    public static void fillPolygonElement(final AutofitShape entry, final PolygonElement polygon, final PresentationContext context) {
        if (entry == null) {
            throw new ArgumentNullException2("autoShape");
        }
        if (polygon == null) {
            throw new ArgumentNullException2("polygonElementData");
        }
        resetShapeDefaults(entry);
        final GenericList<PathData> genericList = new GenericList<PathData>();
        final int n = 0;
        int n2 = 0;
        final int n3 = 0;
        int n4 = 0;
        final int[] array = { n };
        final int[] array2 = { n3 };
        final int[] array3 = { n2 };
        final int[] array4 = { n4 };
        CssValueParser.parseIntQuad(polygon.getViewBox(), array, array2, array3, array4);
        // The quad values go into n2, n4, n5 and n6 in that order. The extents below use third
        // minus first and second minus fourth, each divided by 8.
        n2 = array[0];
        n4 = array2[0];
        final int n5 = array3[0];
        final int n6 = array4[0];
        // Unlike the path case, one PathData is always added, even for an empty point list; with
        // values 0, 0, 800, 400 the extents are 100 and 50.
        genericList.addItem(new PathData(CssValueParser.parseIntPairs(polygon.getPoints()), MathUtils.abs(MathUtils.abs((n5 - n2) / 8)), MathUtils.abs((n4 - n6) / 8)));
        entry.getGeometry().setHandles(genericList.toArray(new PathData[0]));
    }
    
    /**
     * Callers overwrite only the handles afterwards, so every other geometry field keeps these
     * defaults: empty properties and formulas, null path segments and limits, and
     * ShapeGeometry.EMPTY as alternate data.
     */
    private static void resetShapeDefaults(final AutofitShape entry) {
        entry.getGeometry().setStateIndex(0);
        entry.getGeometry().setProperties(new TimeOffset[0]);
        entry.getGeometry().setPathSegments((ResourceReference[])null);
        entry.getGeometry().setAlternateData(ShapeGeometry.EMPTY);
        entry.getGeometry().setFormulas(new Formula[0]);
        entry.getGeometry().setHandles((PathData[])null);
        entry.getGeometry().setLeftLimits((LongPair[])null);
        entry.getGeometry().setRightLimits((LongPair[])null);
    }
}
