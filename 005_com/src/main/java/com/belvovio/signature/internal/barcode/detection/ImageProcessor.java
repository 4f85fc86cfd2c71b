package com.belvovio.signature.internal.barcode.detection;

import com.belvovio.signature.internal.barcode.core.engine.imaging.exceptions.NotImplementedException;
import com.belvovio.signature.internal.arrays.ProcessingState;

/** 
 A base class for a collection of image processing tasks.
 */
public abstract class ImageProcessor extends TaskBase {
    /** 
 <c>true</c> if the process is finished; otherwise, <c>false</c>.
 
 */
    private boolean finished;

    /** 
 Lock object guarding the released state.
 
 */
    private final Object lock = new Object();

    /** 
 Indicates that the processor has been released.
 
 */
    private boolean disposed;

    /** 
 Initializes a new instance of the {@link ImageProcessor} class.
 
 */
    public ImageProcessor() {
    }

    /** 
 Performs specified operation of pulling out or putting in data to the render context.
 
 @param context Specified render context.
 
 */
    public void process(RenderContext context) {
        // Any subclass that is run directly must override this. The base only throws
        // NotImplementedException.
        throw new NotImplementedException("The method or operation is not implemented.");
    }

    /** 
 Dispatches a call to the specified method to process the render context.
 
 @param context Specified render context.
 
 */
    public void dispatch(RenderContext context) {
        // dispatch and processWithFlag both end in process, so a subclass that overrides only
        // process handles every operation code ChainProcessor uses.
        process(context);
    }

    /** 
 Processes image with flag data.
 
 @param context Specified render context.
 @param data Boolean data received from decoding process.
 
 */
    public void processWithFlag(RenderContext context, boolean data) {
        // The flag is ignored here and only matters to overrides.
        process(context);
    }

    /** 
 Packages information on the event by calling the right process.
 
 @param context Specified render context.
 @param state The different states of processing.
 @param data The data content.
 
 */
    public void onEvent(RenderContext context, ProcessingState state, Object data) {
    }

    /** 
 Called when the process has finished.
 
 */
    public void onFinish() {
    }

    /** 
 Releases the image processor resources.
 
 */
    @Override
    public void release() {
        markDisposed(true /*disposing*/);
    }

    /** 
 Marks the processor as released.
 
 @param disposing <c>true</c> if the method has been called directly or indirectly by a user's code; otherwise, <c>false</c>.
 
 */
    public void markDisposed(boolean disposing) {
        // The lock means the released flag changes exactly once, even if release and finalization
        // run on different threads. No other resource is freed here.
        synchronized (lock) {
            if (!disposed) {
                disposed = true;
            }
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Finalization passes false because the call does not come from user code.
        markDisposed(false /*disposing*/);
    }

    /** 
 Gets the value indicating whether the processing is finished.
 
 @return <c>true</c> if this instance is finished; otherwise, <c>false</c>.
 @see ImageProcessor#finished
 */
    public boolean isFinished() {
        return finished;
    }

}
