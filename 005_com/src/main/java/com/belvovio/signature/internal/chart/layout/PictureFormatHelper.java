/*
 * Moves a chart line's formatting between a ShapeOutline and a surface element: readFormat copies
 * in the thickness, picture options, shape properties and extension list, and writeFormat rebuilds
 * the element from the same parts. The line must be a StyledShapeOutline, whose ChartStyleState2
 * keeps the raw picture options and extension list so they last through the round trip. The
 * picture type is parsed from, and written back to, the val attribute of the pictureFormat child.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ChartGrouping;
import com.belvovio.signature.internal.odf.text.SurfaceElementData;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.Xml.XmlDocument;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.Xml.XmlElement;

class PictureFormatHelper {
    static void readFormat(final ShapeOutline line, final SurfaceElementData data, final ResourceCache resourceCache) {
        // Null data leaves the line unchanged.
        if (data == null) {
            return;
        }

        final ChartStyleState2 chartStyleState2 = ((StyledShapeOutline) line).getStyle();

        if (data.getThickness() != null) {
            // The thickness is read as an unsigned 32-bit value before it is narrowed to int.
            line.setThickness((int) (data.getThickness().getValue() & 0xffffffffL));
        }

        if (data.getPictureOptions() != null) {
            chartStyleState2.setFillFormat(data.getPictureOptions());

            final XmlElement pictureFormatElement = (XmlElement) XmlElementHelper.findChildElement(data.getPictureOptions().getXmlDocument().getRootElement(), "pictureFormat", "http://schemas.openxmlformats.org/drawingml/2006/chart");

            if (pictureFormatElement != null) {
                final String attribute = pictureFormatElement.getAttribute("val");
                // A missing or empty val keeps the current picture type.
                if (attribute != null && !"".equals(attribute)) {
                    line.setPictureType(ChartGrouping.values.parse(attribute));
                }
            }
        }

        ShapeApplier.applyShape(line.getFillFormat(), data.getShapeProperties(), resourceCache);

        chartStyleState2.setLineFormat(data.getExtLst());
    }

    static void writeFormat(final ShapeOutline line, final SurfaceElementData.SurfaceElementAdder pictureElementAdder, final PresentationExportContext exportContext) {
        // Nothing is written unless the line has a thickness above zero, a styled fill, or a
        // picture type other than -1.
        if (!hasFormat(line)) {
            return;
        }
        final SurfaceElementData surfaceData = pictureElementAdder.createElement();
        final ChartStyleState2 chartStyleState2 = ((StyledShapeOutline) line).getStyle();

        surfaceData.getAddThicknessDelegate().getThicknessElement().setValue(line.getThickness());

        surfaceData.getSetPictureOptionsDelegate().invoke(chartStyleState2.getFillFormat());

        if (line.getPictureType() != -1) {
            final String namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart";
            // When there are no picture options, a new document with a c:pictureOptions root is
            // made so the pictureFormat child has a parent; an existing child is reused rather
            // than added again.
            if (surfaceData.getPictureOptions() == null) {
                surfaceData.getAddPictureOptionsDelegate().invoke();
                surfaceData.getPictureOptions().setXmlDocument(new XmlDocument());
                surfaceData.getPictureOptions().getXmlDocument().appendChild(surfaceData.getPictureOptions().getXmlDocument().createElement("c", "pictureOptions", namespace));
            }
            XmlElement pictureFormatElement = (XmlElement) XmlElementHelper.findChildElement(surfaceData.getPictureOptions().getXmlDocument().getRootElement(), "pictureFormat", namespace);
            if (pictureFormatElement == null) {
                pictureFormatElement = surfaceData.getPictureOptions().getXmlDocument().createElement("c", "pictureFormat", namespace);
                surfaceData.getPictureOptions().getXmlDocument().getRootElement().appendChild(pictureFormatElement);
            }
            pictureFormatElement.setAttribute("val", ChartGrouping.format(line.getPictureType()));
        }

        ShapeApplier.applyShapeWithStyle(line.getFillFormat(), surfaceData.getSetShapeProperties(), exportContext, null, false);

        surfaceData.getSetExtLstDelegate().invoke(chartStyleState2.getLineFormat());
    }

    static boolean hasFormat(final ShapeOutline line) {
        return (line.getThickness() > 0) || ShapeApplier.isStyled(line.getFillFormat(), null) || line.getPictureType() != -1;
    }
}
