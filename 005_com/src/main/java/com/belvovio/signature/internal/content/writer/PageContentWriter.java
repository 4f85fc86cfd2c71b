package com.belvovio.signature.internal.content.writer;

/**
 * Base class for the page content writers.
 */
public abstract class PageContentWriter
{
    private Container2 state;
    private com.belvovio.signature.internal.engine.rendering.graphics.platform.system.io.MemoryStream buffer;
    private StreamWriter writer;
    private PageResources resources;

    /**
     * Initializes the instance of the class.
     *
     * @param state     The content state.
     * @param resources The page resources.
     */
    public PageContentWriter(Container2 state, PageResources resources)
    {
        this.state = state;
        this.resources = resources;
    }

    /**
     * Writes the page content into the stream.
     *
     * @param matrix The transform matrix.
     * @param bounds The bounds.
     */
    public void writeStream(com.belvovio.signature.internal.engine.rendering.graphics.platform.system.drawing.TransformMatrix matrix,
                            com.belvovio.signature.internal.engine.rendering.graphics.platform.system.drawing.SizeF bounds) throws java.lang.Exception
    {
        // The page size comes from the content's media box, not from the bounds argument; bounds
        // only goes to the resources.
        com.belvovio.signature.internal.engine.rendering.graphics.platform.system.drawing.RectangleF mediaBox = getPageContent().getMediaBox();
        com.belvovio.signature.internal.engine.rendering.graphics.platform.system.drawing.SizeF pageBounds = new com.belvovio.signature.internal.engine.rendering.graphics.platform.system.drawing.SizeF(mediaBox.getWidth(),
                mediaBox.getHeight());

        // The state and the text resources get the same page size before any operator runs, so
        // processOperator sees it from the first operator on.
        state.setPageSize(pageBounds);
        getTextResources().setPageSize(pageBounds);

        /* Buffer for the new content stream */
        buffer = new com.belvovio.signature.internal.engine.rendering.graphics.platform.system.io.MemoryStream();
        // Each call starts a fresh buffer and writer. getWriter returns null until the first call.
        writer = new StreamWriter(buffer);

        // Resources are written once, before the operator loop.
        getResources().write(matrix, bounds);

        /* Process each operation */
        for (int i = 0; i < getPageContent().getOperatorCount(); i++)
        {
            ContentOperator operator = getPageContent().getOperator(i);

            /* Copy the raw bytes of the operator and step back over them */
            if (operator.getLength() > 0)
            {
                // A zero-length operator leaves the buffer and its position unchanged, so whatever
                // processOperator writes goes at the end.
                buffer.write(operator.getBytes(), 0, operator.getLength());
                buffer.setPosition(buffer.getPosition() - operator.getBytes().length);
            }

            processOperator(operator);

            // After each operator the position goes back to the end (origin 2), so the next copy
            // is appended after whatever processOperator wrote.
            if (operator.getCode() != 14)
            {
                buffer.seek(0, 2);
            }
            else
            {
                // Operator code 14 stops processing. The position stays where processOperator left
                // it, and later operators are neither copied nor processed.
                break;
            }
        }

        /* Close the buffer */
        buffer.close();
    }

    /**
     * Processes content operators.
     *
     * @param operator The operator to process.
     */
    protected abstract void processOperator(ContentOperator operator) throws java.lang.Exception;

    /**
     * Gets the text resources.
     */
    protected ObjectEquality getTextResources()
    {
        return state.getTextResources();
    }

    /**
     * Gets the page content.
     */
    protected Copyable getPageContent()
    {
        return state.getPageContent();
    }

    /**
     * Gets the page media box.
     */
    public com.belvovio.signature.internal.engine.rendering.graphics.platform.system.drawing.RectangleF getMediaBox()
    {
        return state.getMediaBox();
    }

    /**
     * Gets the current matrix.
     */
    public com.belvovio.signature.internal.engine.rendering.graphics.platform.system.drawing.TransformMatrix getCurrentMatrix()
    {
        return state.getCurrentMatrix();
    }

    /**
     * Pushes the matrix into the state.
     *
     * @param matrix Matrix to apply
     */
    public void pushMatrix(com.belvovio.signature.internal.engine.rendering.graphics.platform.system.drawing.TransformMatrix matrix)
    {
        state.pushMatrix(matrix);
    }

    /**
     * Gets the stream writer.
     *
     * @return An instance of the stream writer.
     */
    public StreamWriter getWriter()
    {
        return writer;
    }

    /**
     * Gets the resources.
     *
     * @return An instance of the resources.
     */
    public PageResources getResources()
    {
        return resources;
    }

    /**
     * Stores current matrix and clip.
     */
    public void saveState()
    {
        state.saveState();
    }

    /**
     * Restores matrix and clip.
     */
    public void restoreState()
    {
        state.restoreState();
    }

    /**
     * Adds the object to the stream.
     *
     * @param obj The object to add.
     */
    public void addObject(GuideValues obj) throws java.lang.Exception
    {
        state.getObjects().add(obj);
    }

    /**
     * Releases an object of the stream.
     *
     * @param objectId The object identifier.
     */
    public void releaseObject(long objectId)
    {
        state.getObjects().release(objectId);
    }

    /**
     * Services method for the derrived classes.
     */
    public void pushTransform(com.belvovio.signature.internal.engine.rendering.graphics.platform.system.drawing.SizeF bounds)
    {
        // Only the page size in the state changes; no matrix is pushed.
        state.setPageSize(bounds);
    }

    /**
     * Services method for the derrived classes.
     */
    public void popMatrix(com.belvovio.signature.internal.engine.rendering.graphics.platform.system.drawing.TransformMatrix matrix)
    {
        state.popMatrix(matrix);
    }
}
