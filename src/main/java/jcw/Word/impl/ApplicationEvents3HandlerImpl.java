package jcw.Word.impl;

import com.inzoom.comjni.JDispEventHandler;

import jcw.Word.ApplicationEvents3;

/**
 * Dispatches COM ApplicationEvents3 events to a ApplicationEvents3 listener. The dispids of these events are not
 * known here, so every event returns DISP_E_MEMBERNOTFOUND.
 */
public class ApplicationEvents3HandlerImpl extends JDispEventHandler
{
	public static boolean dbg = false;
	public final ApplicationEvents3 listener;

	public ApplicationEvents3HandlerImpl(ApplicationEvents3 listener)
	{
		this.listener = listener;
	}

	public int invoke(int dispId, int lcid, int pargs, int cargs, int[] argIds, int flags, int[] errArg)
	{
		switch (dispId)
		{
			default:
				if (dbg) System.err.println("Unsupported event with dispid " + dispId + " called");
				return -2147352573; // DISP_E_MEMBERNOTFOUND
		}
	}
}
