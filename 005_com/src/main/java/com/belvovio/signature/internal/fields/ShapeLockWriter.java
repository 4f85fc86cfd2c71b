/*
 * Gathers shape-lock flags one call at a time and then writes them as a single o:lock element.
 * applyLockFlag records flag 120 always and flags 124, 125 and 828 only when true, counting each
 * record. write emits the element only if that count is positive, so every applyLockFlag call must
 * come before write.
 */
package com.belvovio.signature.internal.fields;

final class ShapeLockWriter
{
    private OoxmlWriter writer;
    private int setCount;
    private String aspectRatio;
    private String vertices;
    private String text;
    private String shapeType;
    
    ShapeLockWriter(final OoxmlWriter writer) {
        super();
        this.writer = writer;
    }
    
    /**
     * Flags 119, 121 to 123, 126 and 127 are accepted and dropped, as is any unlisted flag. For
     * 124, 125 and 828 the value is unboxed, so it must be a non-null Boolean.
     */
    final void applyLockFlag(final int flag, final Object value) {
        switch (flag) {
            case 119:
            case 121:
            case 122:
            case 123:
            case 126:
            case 127: {
                return;
            }
            case 120: {
                this.aspectRatio = ShapeAttributeFormatter.booleanAttrToString(value);
                ++this.setCount;
                return;
            }
            case 124: {
                if ((boolean)value) {
                    this.vertices = ShapeAttributeFormatter.booleanAttrIfChanged(value, false);
                    ++this.setCount;
                    return;
                }
                return;
            }
            case 125: {
                if ((boolean)value) {
                    this.text = ShapeAttributeFormatter.booleanAttrIfChanged(value, false);
                    ++this.setCount;
                    return;
                }
                return;
            }
            case 828: {
                if ((boolean)value) {
                    this.shapeType = ShapeAttributeFormatter.booleanAttrIfChanged(value, false);
                    ++this.setCount;
                    return;
                }
                return;
            }
        }
    }
    
    final void write() {
        // A repeated flag bumps the count again, which does no harm since only a count above zero
        // matters.
        if (this.setCount <= 0) {
            return;
        }
        this.writer.startElement("o:lock");
        this.writer.writeAttribute("v:ext", "edit");
        this.writer.writeAttribute("aspectratio", this.aspectRatio);
        this.writer.writeAttribute("verticies", this.vertices);
        this.writer.writeAttribute("text", this.text);
        this.writer.writeAttribute("shapetype", this.shapeType);
        this.writer.endElement();
    }
}
