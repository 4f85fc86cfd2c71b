package com.belvovio.signature.dispatch;

import com.belvovio.signature.domain.InputDocument;
import com.belvovio.signature.domain.interfaces.SignatureProcessor;
import com.belvovio.signature.exception.ErrorRaiser;
import com.belvovio.signature.handler.events.ProcessCompleteEventArgs;
import com.belvovio.signature.handler.events.ProcessCompleteEventHandler;
import com.belvovio.signature.handler.events.ProcessProgressEventArgs;
import com.belvovio.signature.handler.events.ProcessProgressEventHandler;
import com.belvovio.signature.handler.events.ProcessStartEventArgs;
import com.belvovio.signature.handler.events.ProcessStartEventHandler;
import com.belvovio.signature.internal.c.a.ms.convert.DoubleUtil;
import com.belvovio.signature.internal.c.a.ms.convert.GC;
import com.belvovio.signature.internal.c.a.ms.convert.Disposable;
import com.belvovio.signature.internal.core.platform.ms.system.io.Stream;
import com.belvovio.signature.internal.core.platform.ms.lang.EventHandlerList;
import com.belvovio.signature.licensing.LicenseManager;
import com.belvovio.signature.options.loadoptions.LoadOptions;

/**
 * Base for a running document operation. It holds the operation's inputs and result, reports
 * start, progress and complete events, and records page and size data in the load options.
 */
public abstract class SignatureProcess implements Disposable
{
            
    /**
    * Getx the generated process guid
    */
    private String guid;
    String getGuid()
    {
            return this.guid;
    }
    void setGuid(String value)
    {
            this.guid = value;
    }
    /**
    * Getx the process outcoming result
    */
    private Object result;
    public Object getResult()
    {
            return this.result;
    }
    public void setResult(Object value)
    {
            this.result = value;
    }
    /**
    * Getx the process identifier
    */
    private Long processId;
    public Long getProcessId()
    {
            return this.processId;
    }
    public void setProcessId(Long value)
    {
            this.processId = value;
    }
    /**
    * Getx the transform document to be processed
    */
    private InputDocument document;
    public InputDocument getDocument()
    {
            return this.document;
    }
    public void setDocument(InputDocument value)
    {
            this.document = value;
    }
    /**
    * Getx the document load options
    */
    private LoadOptions loadOptions;
    public LoadOptions getLoadOptions()
    {
            return this.loadOptions;
    }
    public void setLoadOptions(LoadOptions value)
    {
            this.loadOptions = value;
    }
    /**
    * Getx the process state
    */
    private ProcessState state;
    ProcessState getState()
    {
            return this.state;
    }
    void setState(ProcessState value)
    {
            this.state = value;
    }
    /**
    * Getx the provider of the total number of pages
    */
    private SignatureProcessor pageCounter;
    public SignatureProcessor getPageCounter() 
    {
            return this.pageCounter;
    }
    public void setPageCounter(SignatureProcessor value) 
    {
            this.pageCounter = value;
    }
    /**
    * Getx the default first page index
    */
    int getFirstPage()
    {
            return getDefaultFirstPage();
    }
    /**
    * Getx the total number of pages
    */
    int getPageTotal()
    {
            return getPageCount();
    }
    /**
    * Getx the default first page index
    */
    int getDefaultFirstPage()
    {
            return 0;
    }
    /**
    * Getx the total number of pages
    */
    int getPageCount()
    {
            // Falls back to one page when no page counter is set. Otherwise the count is whatever
            // the counter's getOrder returns.
            int result = 1;
            if (getPageCounter() != null)
            {
                    result = getPageCounter().getOrder();
            }
            return result;
    }
    /**
    * Resets the tracked resource size in the load options
    */
    void resetProgress()
    {
            // Zero megabytes marks the size as not yet measured, so the next setPlacement reads it
            // again from its stream. Load options must be set before this runs.
            getLoadOptions().setMegabytes(0.0);
    }
    /**
    * Performs application-defined tasks associated with freeing, releasing, or resetting unmanaged resources.
    */
    @Override
    public void dispose()
    {
            // Explicit disposal passes true, and that is the only path that resets progress.
            dispose(true);
            GC.suppressFinalize(this);
    }
    /**
    * Disposes the unmanaged resources.
    * @param disposing Indicates whether we are disposing unmanaged resources
    */
    protected void dispose(boolean disposing)
    {
            if (disposing)
            {
                    // reset progress
                    resetProgress();
            }

    }
    /**
    * Records the resource information for the process and checks the page number against the licensing limits.
    * @param resourceStream The resource stream
    * @param maxPages The page number to check
    */
    public void setPlacement(Stream resourceStream, int maxPages) throws Exception
    {
        // keep track of the page number
        getLoadOptions().setFlags(maxPages);

        // keep track of the resource size (if not done yet)
        if (DoubleUtil.equals(getLoadOptions().getMegabytes(), 0.0))
        {
            // The size is taken only while megabytes is exactly 0. The first stream measured is
            // kept until resetProgress clears it, while the page number in flags is overwritten on
            // every call.
            getLoadOptions().updateFromStream(resourceStream);
        }

        // check the licensing limits
        LicenseManager.enforceTrialLimits(maxPages, getFirstPage());
        // raise an error if there are no allowed pages to process
        if (maxPages < getFirstPage())
        {
            // The trial-limit check has already run by this point. With the default first page of
            // 0, only a negative maxPages raises this error.
            raiseError("BELVOVIO.SIGNATURE.OPTIONS.PAGENUMBERMORETHANPAGES"); 		
        }

    }
    /**
    * Raises the specified error
    * @param key		The error key
    * @param formats	The format arguments
    */
    void raiseError(String key, String... formats)
    {
            ErrorRaiser.raise(key, formats);
    }
    /**
    * Signals that the process is about to start.
    * @param guid The unique process identifier
    * @param total The total number of units to process
    */
    void startProcessing(String guid, int total)
    {
            // set the given guid
            setGuid(guid);

            // initialize the state	
            setState(new ProcessState());
            // A new state is created on every start, so a restarted process begins again from zero
            // progress and a fresh start time.
            getState().initialize(getGuid(), total);

            // retrieve start event args
            ProcessStartEventArgs start = getState().createStartArgs();
            // fire process start event
            if (processStartHandler != null) {processStartHandler.invoke(this, start);}

    }
    /**
    * Notifies the client that progress notification is about to occur.
    */
    public void notifyProgress()
    {
            // Does nothing before startProcessing, since the state is still null then.
            if (getState() != null)
            {
                    // increment the process state
                    getState().incrementProgress();
                    // retrieve progress event args
                    ProcessProgressEventArgs progress = getState().createProgressArgs();
                    // fire process progress event
                    if (processProgressHandler != null) {processProgressHandler.invoke(this, progress);}
            }
    }
    /**
    * Notifies the client that processing of the document is complete.
    */
    void notifyComplete()
    {
            // Likewise ignored before startProcessing. Afterwards the state reports progress 100
            // and status 2.
            if (getState() != null)
            {
                    // complete the process state
                    getState().markComplete();
                    // retrieve complete event args
                    ProcessCompleteEventArgs complete = getState().createCompleteArgs();
                    // fire process complete event
                    if (processCompleteHandler != null) {processCompleteHandler.invoke(this, complete);}
            }
    }
    // Private event handling
    private ProcessStartEventHandler processStartHandler;
    /**
    * Event: Process start
    */
    {
    	// The dispatcher is built inside the list's initializer and walks the invocation list on
    	// each call, so handlers added after construction are still reached. A handler that throws
    	// stops the ones after it, and the exception reaches the caller.
    	onProcessStart = new EventHandlerList<ProcessStartEventHandler>()
    	{
    		{
    			processStartHandler = new ProcessStartEventHandler(){@Override public void invoke(Object sender, ProcessStartEventArgs args) {for(ProcessStartEventHandler handler : invocationList) {handler.invoke(sender, args);}}};
    		}
    		
    	};
    }
    /**
     * Assigned in the initializer block above, which Java runs in textual order before any
     * constructor body. The private dispatcher is therefore never null after construction.
     */
    public final EventHandlerList<ProcessStartEventHandler>                 onProcessStart;
    private ProcessProgressEventHandler processProgressHandler;
    /**
    * Event: Process progress
    */
    {
    	// Same pattern as the start event, for progress notifications.
    	onProcessProgress = new EventHandlerList<ProcessProgressEventHandler>()
    	{
    		{
    			processProgressHandler = new ProcessProgressEventHandler(){@Override public void invoke(Object sender, ProcessProgressEventArgs args) {for(ProcessProgressEventHandler handler : invocationList) {handler.invoke(sender, args);}}};
    		}
    		
    	};
    }
    public final EventHandlerList<ProcessProgressEventHandler>              onProcessProgress;
    private ProcessCompleteEventHandler processCompleteHandler;
    /**
    * Event: Process complete
    */
    {
    	// Same pattern as the start event, for completion notifications.
    	onProcessComplete = new EventHandlerList<ProcessCompleteEventHandler>()
    	{
    		{
    			processCompleteHandler = new ProcessCompleteEventHandler(){@Override public void invoke(Object sender, ProcessCompleteEventArgs args) {for(ProcessCompleteEventHandler handler : invocationList) {handler.invoke(sender, args);}}};
    		}
    		
    	};
    }
    public final EventHandlerList<ProcessCompleteEventHandler>              onProcessComplete;
    
}
