/*
 * Draws a round result badge: a filled ring of three 120-degree segments in the configured color,
 * with the icon centered inside it. The width of the given area sets the diameter. Rendering moves
 * the origin to the ring's center, fills each segment through the arc helpers of
 * MultistageResultIndicator, restores the graphics state, and then places the icon in normal page
 * coordinates.
 */
package de.pelvodor.commons.pdf.component.image;

import de.pelvodor.commons.pdf.PdfStyle;
import de.pelvodor.commons.pdf.component.PdfComponent;
import de.pelvodor.commons.pdf.component.RenderResult;
import de.pelvodor.commons.pdf.component.boxes.BoundingBox;

import java.awt.Color;
import java.io.IOException;
import java.util.List;
import java.util.OptionalInt;

import lombok.AllArgsConstructor;
import lombok.Data;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.util.Matrix;

/**
 * An indicator for a single result: a ring of three arcs in the given color with an icon in its center.
 */
@Data
@AllArgsConstructor
public final class SingleResultIndicator implements PdfComponent<Void> {

    private final Color color;

    private final Icon icon;

    private final OptionalInt maxSize;

    public SingleResultIndicator(Color color, Icon icon) {
        this(color, icon, OptionalInt.empty());
    }

    @Override
    public RenderResult<Void> render(PDDocument pdf, PDPageContentStream page, PdfStyle style, BoundingBox area)
            throws IOException {
        float diameter = area.getWidth();
        float radius = diameter / 2f;
        page.saveGraphicsState();
        // area.getY() is the top edge, so the center lies one radius below it and one radius right
        // of the left edge.
        page.transform(Matrix.getTranslateInstance(area.getX() + radius, area.getY() - radius));
        page.setNonStrokingColor(color);
        drawThird(0, 120, diameter, page);
        drawThird(120, 240, diameter, page);
        drawThird(240, 360, diameter, page);
        // Restoring here keeps the translation and fill color from leaking into the icon and later
        // components.
        page.restoreGraphicsState();

        // The icon takes 45% of the diameter and is centered. For a diameter of 100, the icon is
        // 45 wide and is inset 27.5 from the left and top.
        float iconSize = diameter * 0.45f;
        float iconY = area.getY() - (diameter - iconSize) / 2f;
        float iconX = area.getX() + (diameter - iconSize) / 2f;
        icon.render(pdf, page, style, new BoundingBox(iconX, iconY, iconSize, iconSize));
        // The reported height is the diameter, whatever the height of the given area.
        return new RenderResult<>(area.top(diameter));
    }

    /**
     * The outer arc runs from start to end at 0.9 of the radius, and the inner arc runs back at
     * 0.85, so closing the path fills a band. For size 100, that band lies between radii 42.5 and
     * 45.
     */
    private void drawThird(int startAngle, int endAngle, float size, PDPageContentStream cs)
            throws IOException {
        List<MultistageResultIndicator.Point> outerArc = MultistageResultIndicator.createSmallArc(size / 2f * 0.9,
                Math.toRadians(startAngle), Math.toRadians(endAngle));
        MultistageResultIndicator.startCurve(cs, outerArc);
        List<MultistageResultIndicator.Point> innerArc = MultistageResultIndicator.createSmallArc(size / 2f * 0.85f,
                Math.toRadians(endAngle), Math.toRadians(startAngle));
        MultistageResultIndicator.continueCurve(cs, innerArc);

        cs.closePath();
        cs.fill();
    }
}
