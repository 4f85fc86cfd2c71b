/*
 * Links the attach and detach of shapes to a painter and an SVG writer. attach runs the painter,
 * flushes the buffered state, lets the optional decorator fill a ShapeInteraction and then pushes
 * the handler. detach pops the handler first, then runs the painter and flushes.
 */
package com.belvovio.signature.internal.chart.layout;

class DrawingSession implements ListenerRegistry {

    private ShapeEventHandler painter;
    private Applier decorator;
    private SvgSlideRenderer writer;
    private LineElement state;

    public DrawingSession(SvgSlideRenderer writer, LineElement state,
                          ShapeEventHandler painter, Applier decorator) {
        this.writer = writer;
        this.state = state;
        this.painter = painter;
        this.decorator = decorator;
    }

    @Override
    public void attach(Shape2 shape) {
        painter.attachPainter(state, shape);
        flushState();
        ShapeInteraction interactionInfo = new ShapeInteraction();
        // When the decorator is null, the interaction info is pushed undecorated.
        if (decorator != null) {
            decorator.decorate(interactionInfo, shape);
        }
        writer.pushEventHandler(shape, interactionInfo);
    }

    @Override
    public void detach(Shape2 shape) {
        writer.popEventHandler(shape);
        painter.detachPainter(state, shape);
        flushState();
    }

    /**
     * State that has content is always flushed, but it is written to the writer and the writer
     * reset only while a shape is open.
     */
    private void flushState() {
        if (state.hasContent()) {
            if (writer.isShapeOpen()) {
                writer.writeToStream(state.getBufferWriter(), false);
                writer.reset();
            }
            state.flush();
        }
    }
}
