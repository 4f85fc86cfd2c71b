package com.belvovio.signature.internal.fields;

/**
 * A base class for rendering options.
 */
public abstract class RenderOptionsBase extends SaveOptionsBase {
     private com.belvovio.signature.internal.common.DataStream exportStream;

    /**
     * Specifies page range to render.
     */
    final PageRange getPageRange() {
        // Built fresh on each call; the defaults 0 and Integer.MAX_VALUE cover every page from the
        // first.
        return new PageRange(pageIndex, pageCount);
    }

    private int pageCount = Integer.MAX_VALUE;

    private int pageIndex;

    final ElementHandler getLayout() {
        return layout;
    }

    private ElementHandler layout;

    final int getOutputIndex() {
        return outputIndex;
    }

    private int outputIndex = 0;

    /**
     * The zero-based index of the first page to render.
     * The default value is 0.
     */
    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int value) {
        pageIndex = value;
    }

    /**
     * The total number of pages to render.
     * The default value is Integer.MAX_VALUE. If you need to render just a single page,
     * then set PageCount property to 1 and specify an approriate page index.
     */
    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int value) {
        pageCount = value;
    }

    /**
     * Options describing how a document should be converted to a particular output format.
     */
    private RenderingOptions outputOptions = new RenderingOptions();

    public RenderingOptions getOutputOptions() {
        return outputOptions;
    }

    /**
     * JPEG quality.
     */
    private int jpegQuality = 95;

    public int getJpegQuality() {
        return jpegQuality;
    }

    public void setJpegQuality(int value) {
        // Accepts 0 to 100 inclusive; anything else throws and keeps the current quality.
        if (!((value >= 0) && (value <= 100))) {
            throw new IllegalArgumentException("value");
        }

        jpegQuality = value;
    }

    /**
     * Optimize output result images.
     */
    private boolean optimizeOutput;

    public boolean getOptimizeOutput() {
        return optimizeOutput;
    }

    /**
     * Returns true if the save option supports saving to the stream.
     */
    @Override
    final boolean supportsStreaming() {
        // Rendering options always report no stream support.
        return false;
    }


    /**
     * Specifies a stream for generation of layout.
     */
    final com.belvovio.signature.internal.common.DataStream getExportStream() {
        return exportStream;
    }

    private static final com.belvovio.signature.internal.common.StringSwitch LAYOUT_STREAM_SETTER = new com.belvovio.signature.internal.common.StringSwitch("set_LayoutExportStream");

    // Accepts named property assignments passed as an argument array before the usual comparison.
    @Override
    public boolean equals(Object arguments) {
        Object[] args;

        // Only a non-empty Object[] is treated as an assignment; anything else goes straight to
        // the normal comparison.
        if ((((args = com.belvovio.signature.internal.common.TypeUtil.asType(arguments, Object[].class)) != null) && args.length > 0)) {
            switch (LAYOUT_STREAM_SETTER.indexOf(com.belvovio.signature.internal.common.TypeUtil.asType(args[0], String.class))) {
                case 0:
                    // Without a second element the export stream stays as it was. The call still
                    // ends in super.equals, so the result is the usual comparison.
                    if (args.length > 1) {
                        exportStream = com.belvovio.signature.internal.common.TypeUtil.asType(args[1], com.belvovio.signature.internal.common.DataStream.class);
                    }

                    break;
            }
        }

        return super.equals(arguments);
    }
}
