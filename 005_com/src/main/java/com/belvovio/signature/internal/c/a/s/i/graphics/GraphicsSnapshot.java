/*
 * Captures a Graphics2D's transform, clip, stroke, paint, font, composite and rendering hints so
 * that restore can write them back later. The clip is read while prevTransform is installed and is
 * set again under that same transform, so it stays expressed in that coordinate space.
 */
package com.belvovio.signature.internal.c.a.s.i.graphics;

import java.awt.Composite;
import java.awt.Font;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;

class GraphicsSnapshot {


    private AffineTransform transform;
    private AffineTransform prevTransform;
    private Shape clip;
    private Stroke stroke;
    private Paint paint;
    private Font font;
    private Composite composite;
    private RenderingHints renderingHints;

    /**
     * The current transform is read before prevTransform is installed. The finally block puts it
     * back even if a getter throws, so the caller's graphics keeps its transform.
     */
    public GraphicsSnapshot(java.awt.Graphics2D g2d, AffineTransform prevTransform) {
        this.transform = g2d.getTransform();
        this.prevTransform = prevTransform;
        try {
            g2d.setTransform(prevTransform);
            this.clip = g2d.getClip();


            this.stroke = g2d.getStroke();
            this.paint = g2d.getPaint();

            this.font = g2d.getFont();


            this.composite = g2d.getComposite();


            this.renderingHints = g2d.getRenderingHints();
        } finally {
            g2d.setTransform(this.transform);
        }
    }

    public void restore(java.awt.Graphics2D g2d) {
        // setClip interprets the shape in the current user space, so the clip is set under the
        // transform it was read with, and the saved transform is put back afterwards.
        g2d.setTransform(prevTransform);
        g2d.setClip(clip);
        g2d.setTransform(transform);
        g2d.setStroke(stroke);
        g2d.setPaint(paint);
        g2d.setFont(font);
        g2d.setComposite(composite);
        g2d.setRenderingHints(renderingHints);
    }

    /**
     * The shape is in prevTransform's user space, not in the space that was current at capture.
     */
    public Shape getClip() {
        return this.clip;
    }
}
