package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.ImageElement;
import com.belvovio.signature.internal.pdf.ImageHeaders;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.PageSource;

/**
 * Base for elements that draw a clipped group of vector primitives placed relative to their owning
 * frame. attach must run before the size or bounds are read, because both come from the frame.
 */
abstract public class ShapeElement2
{
    /// Owner object for this element.
    private ShapeFrame shapeFrame;
    /// Container of the vector primitives of this element.
    private ClipGroup canvas;
    private EmfPlusPoint bounds = EmfPlusPoint.EMPTY;

    /**
     * Size of the content.
     */
    final long getContentSize()
    {
        return shapeFrame.getBounds().getSize();
    }

    /**
     * Geometry bounds of the element.
     */
    final EmfPlusPoint getContentBounds()
    {
        return shapeFrame.getBounds();
    }

    /**
     * A null stream throws at once. A null save options falls back to format 101.
     */
    final void writeTo(PageSource stream, ImageSaveOptions saveOptions) throws Exception
    {
        if (stream == null)
        {
            throw new NullPointerException("stream");
        }

        if (saveOptions == null)
        {
            saveOptions = new ImageSaveOptions(101);
        }

        long contentSize = this.getContentSize();
        long desiredSize = contentSize;

        // fill an empty shape with a placeholder image
        if (contentSize == 0 && canvas.getCount() == 0)
        {
            ImageElement dummy = new ImageElement(Metrics.create(0f, 0f), PageSizeUtil.create(32f, 32f), ImageHeaders.createDefault());
            canvas.add(dummy);
            // The image size replaces the zero frame size.
            desiredSize = dummy.getSize();
        }

        ImageSaver.save(canvas, desiredSize, stream, saveOptions, pageContext.getTemplate(), pageContext.getLayoutOptions());
    }

    /**
     * Attaches the element to its frame and shifts the canvas transform by the frame origin.
     */
    final void attach(ShapeFrame frame)
    {
        shapeFrame = frame;

        // Negating the frame origin moves content so the frame's top-left lands at 0,0. For
        // example, a frame at left 12.5 gives offset -12.5.
        float offsetX = -shapeFrame.getBounds().getLeft();
        float offsetY = -shapeFrame.getBounds().getTop();

        offsetX = clampCoordinate(offsetX);
        offsetY = clampCoordinate(offsetY);

        // Identity values, used when the canvas has no transform yet.
        float m11 = 1f, m12 = 0f, m21 = 0f, m22 = 1f;

        if (canvas.getTransform() != null)
        {
            m11 = canvas.getTransform().getM11();
            m12 = canvas.getTransform().getM12();
            m21 = canvas.getTransform().getM21();
            m22 = canvas.getTransform().getM22();
        }

        // keep the existing scale and rotation, replace the offset
        canvas.setTransform(new Matrix(m11, m12, m21, m22, offsetX, offsetY));
    }

    // small positive offsets are treated as zero
    private static float clampCoordinate(float coord)
    {
        // Only values strictly between 0 and 0.51 become zero. For example, 0.5 becomes 0, while
        // 0.51 and any negative value are kept. A frame at left -0.4 gives offset 0.4, which
        // becomes 0.
        if ((0 < coord) && (coord < 0.51f))
        {
            return 0;
        }
        else
        {
            return coord;
        }
    }

    final ClipGroup getCanvas()
    {
        return canvas;
    }

    final void setCanvas(ClipGroup value)
    {
        canvas = value;
    }

    private DrawingDocument pageContext;

    /**
     * Sets the document that provides the template and layout options for saving.
     */
    final void setPageContext(DrawingDocument value)
    {
        pageContext = value;
    }
}
