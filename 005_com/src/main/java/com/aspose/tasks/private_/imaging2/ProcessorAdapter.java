package com.aspose.tasks.private_.imaging2;

import com.aspose.tasks.private_.codec.FrameComposer;

/**
 * Adapts an image processor to the frame composer interface.
 */
public class ProcessorAdapter implements FrameComposer
{

    private final ImageData processor;

    /**
     * Creates an instance of taking the processor itself.
     *
     * @param processor image processor
     */
    public ProcessorAdapter(ImageData processor)
    {
        super();
        this.processor = processor;
    }

    @Override
    public void compose(Rectangle2 region, int[] buffer, Dimension2 scaledSize, Dimension2 origSize)
    {
        // Only region and buffer are passed on. scaledSize and origSize are ignored, so no scaling
        // happens here.
        processor.fillPixels(region.copy(), buffer);
    }

}
