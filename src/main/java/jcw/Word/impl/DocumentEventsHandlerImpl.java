/*
 * Bridges Word document events from COM into Java: the COM layer calls invoke with a dispatch ID,
 * and IDs 4, 5 and 6 go to new_, open and close on the listener given at construction.
 */
package jcw.Word.impl;

import com.inzoom.comjni.JDispEventHandler;

import jcw.Word.DocumentEvents;

/**
 * Dispatches COM document events to a DocumentEvents listener.
 * 
 */
public class DocumentEventsHandlerImpl extends JDispEventHandler
{
	/**
	 * Shared by every instance; when true, each event and any caught listener exception is printed
	 * to standard error.
	 */
	public static boolean dbg = false;
	public final DocumentEvents listener;

	public DocumentEventsHandlerImpl(DocumentEvents listener)
	{
		this.listener = listener;
	}

	/**
	 * Invokes the listener method for the event identified by dispId.
	 */
	public int invoke(int dispId, int riid, int lcid, int pDispParams_cArgs, int[] rgvarg,
			int pExcepInfo_wCode, int[] pSes)
	{
	    int cArgs = pDispParams_cArgs;
	    
	    if (rgvarg != null) {
	        int offSet= cArgs- rgvarg.length;
	    }
	    
		// Each case returns from both try and catch, so none falls through. A listener exception,
		// including a NullPointerException from a null listener, becomes E_FAIL instead of
		// reaching the native caller.
		switch (dispId)
		{
		    case 4:
		        if (dbg) System.err.println("Event new_ called");
		        try{
		            listener.new_();
		            return 0; // S_OK
		        }catch(Exception e){
		            if(dbg){
					    System.err.print("Caught exception while handling event: ");
		                e.printStackTrace(System.err);
		            }
		            return -2147467259; // E_FAIL
		        }
		        
			case 5:
				if (dbg) System.err.println("Event open called");
				try{
					listener.open();
					return 0; // S_OK
				}catch(Exception e){
					if(dbg){
					    System.err.print("Caught exception while handling event: ");
		                e.printStackTrace(System.err);
					}
					return -2147467259; // E_FAIL
				}
				
			case 6:
				if (dbg) System.err.println("Event close called");
				try{
					listener.close();
					return 0; // S_OK
				}catch(Exception e){
					if(dbg){
					    System.err.print("Caught exception while handling event: ");
		                e.printStackTrace(System.err);
					}
					return -2147467259; // E_FAIL
				}
				
			default:
				if (dbg) System.err.println("Unsupported event with dispid " + dispId + "called");
				return -2147352573; // DISP_E_MEMBERNOTFOUND
		}
	}
}
