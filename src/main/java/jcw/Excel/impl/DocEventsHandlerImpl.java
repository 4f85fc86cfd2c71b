package jcw.Excel.impl;

import com.inzoom.comjni.JDispEventHandler;

import jcw.Excel.DocEvents;

/**
 * Dispatches COM DocEvents events to a DocEvents listener. Only activate and deactivate are
 * dispatched, by the dispids the workbook events use for them; the others return
 * DISP_E_MEMBERNOTFOUND.
 */
public class DocEventsHandlerImpl extends JDispEventHandler
{
	public static boolean dbg = false;
	public final DocEvents listener;

	public DocEventsHandlerImpl(DocEvents listener)
	{
		this.listener = listener;
	}

	public int invoke(int dispId, int lcid, int pargs, int cargs, int[] argIds, int flags, int[] errArg)
	{
		switch (dispId)
		{
			case 304:
				if (dbg) System.err.println("Event activate called");
				try {
					listener.activate();
					return 0; // S_OK
				} catch (Exception e) {
					if (dbg) {
						System.err.print("Caught exception while handling event: ");
						e.printStackTrace(System.err);
					}
					return -2147467259; // E_FAIL
				}

			case 1530:
				if (dbg) System.err.println("Event deactivate called");
				try {
					listener.deactivate();
					return 0; // S_OK
				} catch (Exception e) {
					if (dbg) {
						System.err.print("Caught exception while handling event: ");
						e.printStackTrace(System.err);
					}
					return -2147467259; // E_FAIL
				}

			default:
				if (dbg) System.err.println("Unsupported event with dispid " + dispId + " called");
				return -2147352573; // DISP_E_MEMBERNOTFOUND
		}
	}
}
