package com.belvovio.signature.internal.barcode.detection;

import com.belvovio.signature.internal.barcode.core.engine.imaging.collections.ObjectList;

/** 
 Processor running a chain of image processors on the same context.
 @see ImageProcessor
 */
public class ChainProcessor extends ImageProcessor {
    /** 
 List of the processors.
 @see ImageProcessor
 */
    private final ObjectList<ImageProcessor> processors;

    /** 
 The index of the next processor to run.
 */
    private int index;

    private Object lock2;

    /** 
 Initializes a new instance of the {@link ChainProcessor} class.
 */
    public ChainProcessor() {
        super();
        processors = new ObjectList<ImageProcessor>();
        lock2 = new Object();
    }

    /** 
 Adds the image processor.
 @param value Processor being added.
 @see ImageProcessor
 */
    public void addProcessor(ImageProcessor value) {
        processors.add(value);
    }

    /**
     * Runs at most one processor per call and advances index before running it, so a processor
     * that throws is not run again. Returns true only when a processor ran. A skipped processor is
     * released and returns false, which stops the loop in process.
     */
    private boolean processNext(RenderContext context) {

        if (index < processors.size()) {
            if (!isFinished()) {
                ImageProcessor current = processors.getItem(index);
                index++;
                if (canProcess(current)) {

                    // Codes 3 and 4 pass false and true as the flag. Code 2 and any unknown code
                    // use dispatch.
                    switch (context.getOperation()) {
                        case 1:
                            current.process(context);
                            break;
                        case 2:
                            current.dispatch(context);
                            break;
                        case 3:
                            current.processWithFlag(context, false);
                            break;
                        case 4:
                            current.processWithFlag(context, true);
                            break;
                        default:
                            current.dispatch(context);
                            break;
                    }


                    return true;
                }

                onSkip(current);
                current.release();
            } else {
                return false;
            }

        } else {
            return false;
        }

        return false;
    }

    /** 
 Processes the specified render context with each processor in turn.
 @param context The render context.
 @see RenderContext
 */
    @Override
    public void process(RenderContext context) {
        try {
            onEvent(context, null, null);
            // Resetting index lets the same chain run again on a new context.
            index = 0;
            while (processNext(context)) {
                // Stop if processing has been cancelled.
                if (context.isCancelled()) {
                    return;
                }
                // Checked only after a processor has run. A finished chain throws instead of
                // returning quietly.
                if (isFinished()) {
                    throw new RecognitionException("IMF aborted.");
                }
            }
        } finally {
            // onFinish runs even on cancellation or when an exception escapes.
            onFinish();
        }
    }

    /** 
 Determines if the processor can be run on the context.
 @param processor The processor instance.
 @return <c>true</c> if this instance can be processed; otherwise, <c>false</c>.
 */
    public boolean canProcess(ImageProcessor processor) {
        // Always true here, so onSkip and the release of a skipped processor are reached only
        // through an override.
        return true;
    }

    /** 
 Called when the processor has to be skipped and released.
 @param processor Instance of {@link ImageProcessor}.
 @see ImageProcessor
 */
    public void onSkip(ImageProcessor processor) {
    }

}
