package com.aspose.note;

import com.aspose.note.internal.OutputSink;
import com.aspose.note.internal.RendererFactory;

// internal factory that produces PageRenderer instances: the default
// renderer or an ExportPagesWriter-based renderer used when exporting to
// an output sink
class PageRendererFactory implements RendererFactory
{
    // the SaveOptions and PageApplier used to construct renderer instances
    private final SaveOptions saveOptions;
    private final PageApplier pageSink;

	// stores SaveOptions and PageApplier references
	public PageRendererFactory(SaveOptions options, PageApplier applier)
    {
        // Both renderer kinds built by this factory share these same options and applier.
        this.saveOptions = options;
        this.pageSink = applier;
    }

	// creates a new ExportPagesWriter wrapping the options,
	// page applier and output sink
	public PageRenderer createRenderer(OutputSink outputSink)
    {
        // The export writer is returned as a PageRenderer and gets the output sink on top of the
        // shared options.
        return new ExportPagesWriter(saveOptions, pageSink, outputSink);
    }

	// creates a basic PageRenderer with the current options and page applier
	public PageRenderer createDefaultRenderer()
    {
        return new PageRenderer(saveOptions, pageSink);
    }

	// returns the default renderer as an object
	@Override
    public Object toObject()
    {
        // Every call returns a new default renderer.
        return this.createDefaultRenderer();
    }

	// returns the renderer for the given output sink as an object
	@Override
    public Object createRendererObject(OutputSink outputSink)
    {
        // Every call returns a new renderer bound to the given sink.
        return this.createRenderer(outputSink);
    }
}
