/*
 * Routes two OCX focus events arriving through COM dispatch to gotFocus and lostFocus on the
 * listener passed to the constructor, reporting each result as an HRESULT.
 */
package jcw.Word.impl;

import com.inzoom.comjni.JDispEventHandler;

import jcw.Word.OCXEvents;

/**
 * Dispatches COM OCX events to an OCXEvents listener.
 * 
 */
public class OCXEventsHandlerImpl extends JDispEventHandler
{
	/**
	 * One flag for every instance of this class; it only turns console tracing to standard error
	 * on or off.
	 */
	public static boolean dbg = false;
	public final OCXEvents listener;

	public OCXEventsHandlerImpl(OCXEvents listener)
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

	    
		// The two consecutive negative dispatch IDs select the focus callbacks. Any exception the
		// listener throws becomes E_FAIL, and every case returns, so none falls through.
		switch (dispId){
		    case -2147417888:
		        if (dbg) System.err.println("Event gotFocus called");
		        try{
		            listener.gotFocus();
		            return 0; // S_OK
		        }catch(Exception e){
		            if(dbg){
					    System.err.print("Caught exception while handling event: ");
		                e.printStackTrace(System.err);
		            }
		            return -2147467259; // E_FAIL
		        }
		        
			case -2147417887:
				if (dbg) System.err.println("Event lostFocus called");
				try{
					listener.lostFocus();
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
