/*
 * Carries the state shared while one set of pages is visited: a text-shape renderer created once
 * with a fresh header, plus the current style, pen, font, brushes, level and several flags.
 * visitObjects is the entry point; it hands this context to the handler of each page, and handlers
 * read and update the context as they walk the node tree.
 */
package com.belvovio.signature.internal.text.layout;

import com.belvovio.signature.internal.conversion.api.imaging.PointValue;
import com.belvovio.signature.internal.drawing.RectangleF;
import com.belvovio.signature.internal.drawing.SizeF;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.DrawingStyle;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.c.a.i.internal.graphicmap.GraphicTypeMap;
import com.belvovio.signature.internal.c.a.i.internal.header.MetaHeader;
import com.belvovio.signature.internal.c.a.i.internal.opendocument.PageSource;

public class RenderContext {
    private final TextShapeRenderer renderer = new TextShapeRenderer(new MetaHeader());
    private DrawingStyle style = new DrawingStyle();
    private PropertyHolder propertyHolder = new PropertyHolder();
    private boolean active = true;
    private boolean cached;
    /**
     * Null until setBrushes is called.
     */
    private PointValue[] brushes;
    private RectangleF pen = new RectangleF();
    private int level;
    private boolean enabled;
    private SizeF font = new SizeF();

    public TextShapeRenderer getRenderer() {
        return this.renderer;
    }

    public boolean isCached() {
        return this.cached;
    }

    public void setCached(boolean value) {
        this.cached = value;
    }

    public PointValue[] getBrushes() {
        return this.brushes;
    }

    public void setBrushes(PointValue[] value) {
        this.brushes = value;
    }

    /**
     * Pen and font pass through copy() on both get and set, unlike style and brushes, which are
     * stored and returned as given.
     */
    public RectangleF getPen() {
        return this.pen.copy();
    }

    public void setPen(RectangleF value) {
        this.pen = value.copy();
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int value) {
        this.level = value;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean value) {
        this.enabled = value;
    }

    public SizeF getFont() {
        return this.font.copy();
    }

    public void setFont(SizeF value) {
        this.font = value.copy();
    }

    public DrawingStyle getStyle() {
        return this.style;
    }

    public void setStyle(DrawingStyle value) {
        this.style = value;
    }

    public boolean isActive() {
        return this.active;
    }

    public void setActive(boolean value) {
        this.active = value;
    }

    /**
     * Pages are visited in the order getPages yields them, all with this same context, so settings
     * left by one page carry into the next. Each page needs a registered handler, since the lookup
     * result is called directly.
     */
    public void visitObjects(PageSource reader) {
        for (ObjectNode node : reader.getPages()) {
            GraphicTypeMap.findHandler(node).visit(this, node);
        }
    }
}
