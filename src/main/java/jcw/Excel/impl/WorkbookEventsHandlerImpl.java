/*
 * Turns COM dispatch calls for Excel workbook events into calls on a Java listener. The jcw
 * library calls invoke with an event dispid and a native array of VARIANT arguments. invoke picks
 * a case by dispid and finds each parameter either by position (in reverse order in the array) or
 * by matching a named-argument dispid. It reads each one into a Java value or wrapper and calls
 * the matching listener method. For in/out cancel flags, the listener gets a one-element boolean
 * array, and the result is written back into the same VARIANT after the call. The outcome is
 * returned as an HRESULT, and the static dbg flag, shared by all instances, switches on trace
 * output to standard error.
 */
package jcw.Excel.impl;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.JDispEventHandler;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Excel.Hyperlink;
import jcw.Excel.PivotTable;
import jcw.Excel.Range;
import jcw.Excel.Window;
import jcw.Excel.WorkbookEvents;
import jcw.Excel.XmlMap;
import jcw.Excel.jcw.HyperlinkJCW;
import jcw.Excel.jcw.PivotTableJCW;
import jcw.Excel.jcw.RangeJCW;
import jcw.Excel.jcw.WindowJCW;
import jcw.Excel.jcw.XmlMapJCW;

/******************************************************************************
 * Event handler implementation for Excel's
 * WorkbookEvents interface.
 *
 * Implements the JDispEventHandler's invoke method that is called
 * by the jcw library when an event takes place.
 * Handling of the event is then entrusted to the user provided
 * WorkbookEvents implementation.
 *
 *****************************************************************************/

public class WorkbookEventsHandlerImpl extends JDispEventHandler {
	/** The user provided WorkbookEvents implementation */
	public final WorkbookEvents listener;
	/** The debug flag */
	public static boolean dbg = false;

	/**
	 * Constructor
	 * Stores a pointer to the user's listener that will receive
	 * the events
	 *
	 * @param	listener	The user's listener
	 */
	public WorkbookEventsHandlerImpl(WorkbookEvents listener) {
		super();
		// The listener is stored once and never replaced, so every event this handler receives
		// goes to the same object. The constructor takes it as given; a null listener would
		// surface inside invoke as a NullPointerException, which each case catches and reports as
		// E_FAIL.
		this.listener = listener;
	}

	/**
	 * The event handler extension point - implemented for
	 * the dispatch interface Excel.WorkbookEvents
	 *
	 * @param	dispid		Dispid of the event to be fired.
	 * @param	lcid		The locale ID.
	 * @param	pvarArgs	Pointer to the array of VARIANTARGS holding the parameter list for the event.
	 * @param	cArgs		Number of arguments in the parameter list.
	 * @param	rgdispidNamedArgs	Array of argument indices (dispids) of the named arguments.
	 * @param	cNamedArgs		The length of rgdispidNamedArgs.
	 * @param	uArgErr		On return, the index of the argument that caused an error. Only used when DISP_E_TYPEMISMATCH occurs.
	 *
	 * @return	An HRESULT code
	 */
	@Override
	public int invoke(int dispid, int lcid, int pvarArgs, int cArgs, int[] rgdispidNamedArgs, int cNamedArgs, int[] uArgErr) {
		// Return codes: 0 = S_OK, -2147467259 = E_FAIL,
		// -2147352571 = DISP_E_TYPEMISMATCH, -2147352573 = DISP_E_MEMBERNOTFOUND

		// Calc the number of positional (i.e. unnamed) arguments
		int numPositionalArgs;
		// Named arguments are subtracted so that only unnamed ones count for positional lookup.
		// Example: cArgs 3 with one named dispid gives 2 positional arguments. A null array means
		// every argument is positional. The count comes from the array length rather than from
		// cNamedArgs.
		if (rgdispidNamedArgs != null) {
			numPositionalArgs = cArgs - rgdispidNamedArgs.length;
		} else {
			numPositionalArgs = cArgs;
		}

		// Branch according to event type (dispid)
		switch (dispid) {

		// Parameters are declared as saveAsUI (0) and cancel (1). Those numbers are both the
		// named-argument dispids searched for and the values written to uArgErr when that
		// parameter fails.
		case 1547: // beforeSave(boolean saveAsUI, <In, Out> boolean cancel)
			// dbg is a static field, so setting it turns this trace on for every handler instance
			// at once. Each case prints its event name before any argument is read.
			if (dbg) System.err.println("Event beforeSave called");

			// saveAsUI stays false when the caller supplies it neither by position nor by name,
			// and the listener still runs with that default.
			boolean saveAsUI_jun = false;
			int index_saveAsUI_jun = -1;
			if (numPositionalArgs > 0) {
				// COM places positional arguments in reverse order, so the first declared
				// parameter sits at slot cArgs-1. Example: cArgs 2 with no named args puts
				// saveAsUI at slot 1 and cancel at slot 0.
				index_saveAsUI_jun = cArgs-1;
			} else if (rgdispidNamedArgs != null) {
				// Search which of the named args is saveAsUI
				for (int i=0; i < rgdispidNamedArgs.length; i++) {
					// Named arguments occupy the front of the VARIANT array, so the loop index i
					// is both the position in rgdispidNamedArgs and the slot in pvarArgs that
					// holds the parameter. Here the dispid sought is 0, saveAsUI's declared
					// position.
					if (rgdispidNamedArgs[i] == 0) {
						index_saveAsUI_jun = i;
						break;
					}
				}
			}
			// A negative index means the parameter was found neither by position nor by name, so
			// the read is skipped and the default remains.
			if (index_saveAsUI_jun >= 0) {
				try {
					// The slot address is the array base plus index times the VARIANT size from
					// Variant.sizeof(). With index 1, the read starts one VARIANT past pvarArgs.
					saveAsUI_jun = Variant.jniGetBOOL(pvarArgs + index_saveAsUI_jun*Variant.sizeof());
				}
				catch (ComJniException ex) {
					// Diagnostics go to standard error only when dbg is set; the error code
					// returned is the same either way.
					if (dbg) {
						System.err.print("Caught exception reading arg"+index_saveAsUI_jun+':');
						ex.printStackTrace(System.err);
					}
					// uArgErr is written only when the caller supplied an array. It receives the
					// parameter's declared position, not its slot in pvarArgs. The event then
					// returns DISP_E_TYPEMISMATCH and the listener is never called.
					if (uArgErr != null) uArgErr[0] = 0;
					return -2147352571;
				}
			}
			
			// cancel is passed as a one-element array so the listener can change it in place and
			// the new value can be copied back after the call.
			boolean[] cancel_jun = new boolean[1];
			// Initialize cancel_jun (may be 'by value')
			cancel_jun[0] = false;
			int index_cancel_jun = -1;
			// cancel counts as positional only when at least two positional arguments exist. With
			// just one, it falls through to the named search for dispid 1.
			if (numPositionalArgs > 1) {
				index_cancel_jun = cArgs-2;
			} else if (rgdispidNamedArgs != null) {
				// Search which of the named args is cancel
				for (int i=0; i < rgdispidNamedArgs.length; i++) {
					if (rgdispidNamedArgs[i] == 1) {
						index_cancel_jun = i;
						break;
					}
				}
			}
			// cancel is read before the call, so the listener sees the caller's current flag
			// rather than always starting from false.
			if (index_cancel_jun >= 0) {
				try {
					cancel_jun[0] = Variant.jniGetBOOL(pvarArgs + index_cancel_jun*Variant.sizeof());
				}
				catch (ComJniException ex) {
					if (dbg) {
						System.err.print("Caught exception reading arg"+index_cancel_jun+':');
						ex.printStackTrace(System.err);
					}
					if (uArgErr != null) uArgErr[0] = 1;
					return -2147352571;
				}
			}
	
			try {
				// Any Exception from the listener, including a RuntimeException, becomes E_FAIL.
				// The write-back below is then skipped, so the caller's cancel VARIANT keeps its
				// old value.
				listener.beforeSave(saveAsUI_jun, cancel_jun);
			} catch (Exception ex) {
				if (dbg) {
					System.err.print("Caught exception while handling event: ");
					ex.printStackTrace(System.err);
				}
				return -2147467259;
			}
	
			// This block runs only when the listener returned normally. It writes into the same
			// slot that was read before the call.
			try {
				// Pass data back out to the event calling code
				if (index_cancel_jun >= 0) {
					// 0x4000 is the VT_BYREF bit of the VARIANT type. When it is set, the caller's
					// own boolean is updated through the reference. Otherwise the VARIANT itself
					// is overwritten with a VT_BOOL (type 11) holding the new value.
					if ((Variant.jniGetVt(pvarArgs + index_cancel_jun*Variant.sizeof()) & 0x4000) != 0) {
						// By reference
						Variant.jniSetRefBOOL(pvarArgs + index_cancel_jun*Variant.sizeof(), cancel_jun[0]);
					} else {
						// By value
						Variant.jniSetBOOL(pvarArgs + index_cancel_jun*Variant.sizeof(),
								0,
								cancel_jun[0],
								(short) 11);
					}
				}
			}
			catch (ComJniException ex) {
				if (dbg) {
					System.err.print("Caught exception: returning arg"+index_cancel_jun+':');
					ex.printStackTrace(System.err);
				}
				// A failure while writing back reports position 1, the cancel parameter, even
				// though the listener has already run by then.
				if (uArgErr != null) uArgErr[0] = 1;
				return -2147352571;
			} // end try
			// S_OK is returned only after the write-back, so success means any cancel change has
			// been stored in the caller's argument.
			return 0;

		// The only parameter is the in/out cancel at declared position 0. Read, listener call and
		// write-back follow the same steps as beforeSave, with cancel at slot cArgs-1 when passed
		// by position.
		case 1546: // beforeClose(<In, Out> boolean cancel)
			if (dbg) System.err.println("Event beforeClose called");

			boolean[] cancel_jun1 = new boolean[1];
			// Initialize cancel_jun1 (may be 'by value')
			cancel_jun1[0] = false;
			int index_cancel_jun1 = -1;
			if (numPositionalArgs > 0) {
				// Example: cArgs 1 with no named args gives index 0, the only VARIANT in the
				// array.
				index_cancel_jun1 = cArgs-1;
			} else if (rgdispidNamedArgs != null) {
				// Search which of the named args is cancel
				for (int i=0; i < rgdispidNamedArgs.length; i++) {
					if (rgdispidNamedArgs[i] == 0) {
						index_cancel_jun1 = i;
						break;
					}
				}
			}
			if (index_cancel_jun1 >= 0) {
				try {
					// A VARIANT that cannot be read as a boolean throws ComJniException, and
					// beforeClose is then never delivered to the listener.
					cancel_jun1[0] = Variant.jniGetBOOL(pvarArgs + index_cancel_jun1*Variant.sizeof());
				}
				catch (ComJniException ex) {
					if (dbg) {
						System.err.print("Caught exception reading arg"+index_cancel_jun1+':');
						ex.printStackTrace(System.err);
					}
					if (uArgErr != null) uArgErr[0] = 0;
					return -2147352571;
				}
			}
	
			try {
				// The listener sees the caller's value if it could be read, or false when the
				// argument is absent.
				listener.beforeClose(cancel_jun1);
			} catch (Exception ex) {
				if (dbg) {
					System.err.print("Caught exception while handling event: ");
					ex.printStackTrace(System.err);
				}
				return -2147467259;
			}
	
			try {
				// Pass data back out to the event calling code
				if (index_cancel_jun1 >= 0) {
					// This uses the same by-reference test as beforeSave. When cancel was not
					// supplied (index -1), nothing is written back.
					if ((Variant.jniGetVt(pvarArgs + index_cancel_jun1*Variant.sizeof()) & 0x4000) != 0) {
						// By reference
						Variant.jniSetRefBOOL(pvarArgs + index_cancel_jun1*Variant.sizeof(), cancel_jun1[0]);
					} else {
						// By value
						Variant.jniSetBOOL(pvarArgs + index_cancel_jun1*Variant.sizeof(),
								0,
								cancel_jun1[0],
								(short) 11);
					}
				}
			}
			catch (ComJniException ex) {
				if (dbg) {
					System.err.print("Caught exception: returning arg"+index_cancel_jun1+':');
					ex.printStackTrace(System.err);
				}
				// Position 0 is reported because cancel is this event's only parameter.
				if (uArgErr != null) uArgErr[0] = 0;
				return -2147352571;
			} // end try
			return 0;

		// Events without parameters skip all argument handling: cArgs and pvarArgs are ignored,
		// and only whether the listener throws decides between S_OK and E_FAIL.
		case 1552: // addinInstall()
			if (dbg) System.err.println("Event addinInstall called");

			try {
				listener.addinInstall();
			} catch (Exception ex) {
				if (dbg) {
					System.err.print("Caught exception while handling event: ");
					ex.printStackTrace(System.err);
				}
				return -2147467259;
			}

			return 0;

		// This case takes no arguments and works like addinInstall; a throwing listener yields
		// E_FAIL and nothing else is touched.
		case 1553: // addinUninstall()
			if (dbg) System.err.println("Event addinUninstall called");

			try {
				listener.addinUninstall();
			} catch (Exception ex) {
				if (dbg) {
					System.err.print("Caught exception while handling event: ");
					ex.printStackTrace(System.err);
				}
				return -2147467259;
			}

			return 0;

		// This case follows the same single-cancel pattern as beforeClose: declared position 0,
		// read, listener call and write-back. uArgErr is set to 0 on any conversion failure.
		case 1549: // beforePrint(<In, Out> boolean cancel)
			if (dbg) System.err.println("Event beforePrint called");

			boolean[] cancel_jun3 = new boolean[1];
			// Initialize cancel_jun3 (may be 'by value')
			cancel_jun3[0] = false;
			int index_cancel_jun3 = -1;
			if (numPositionalArgs > 0) {
				index_cancel_jun3 = cArgs-1;
			} else if (rgdispidNamedArgs != null) {
				// Search which of the named args is cancel
				for (int i=0; i < rgdispidNamedArgs.length; i++) {
					if (rgdispidNamedArgs[i] == 0) {
						index_cancel_jun3 = i;
						break;
					}
				}
			}
			// If cancel is found neither by position nor by name, the listener still runs with
			// false, and the write-back below is skipped.
			if (index_cancel_jun3 >= 0) {
				try {
					cancel_jun3[0] = Variant.jniGetBOOL(pvarArgs + index_cancel_jun3*Variant.sizeof());
				}
				catch (ComJniException ex) {
					if (dbg) {
						System.err.print("Caught exception reading arg"+index_cancel_jun3+':');
						ex.printStackTrace(System.err);
					}
					if (uArgErr != null) uArgErr[0] = 0;
					return -2147352571;
				}
			}
	
			try {
				listener.beforePrint(cancel_jun3);
			} catch (Exception ex) {
				if (dbg) {
					System.err.print("Caught exception while handling event: ");
					ex.printStackTrace(System.err);
				}
				return -2147467259;
			}
	
			try {
				// Pass data back out to the event calling code
				if (index_cancel_jun3 >= 0) {
					// The write-back happens only after a normal return from beforePrint and uses
					// the VT_BYREF test described for beforeSave.
					if ((Variant.jniGetVt(pvarArgs + index_cancel_jun3*Variant.sizeof()) & 0x4000) != 0) {
						// By reference
						Variant.jniSetRefBOOL(pvarArgs + index_cancel_jun3*Variant.sizeof(), cancel_jun3[0]);
					} else {
						// By value
						Variant.jniSetBOOL(pvarArgs + index_cancel_jun3*Variant.sizeof(),
								0,
								cancel_jun3[0],
								(short) 11);
					}
				}
			}
			catch (ComJniException ex) {
				if (dbg) {
					System.err.print("Caught exception: returning arg"+index_cancel_jun3+':');
					ex.printStackTrace(System.err);
				}
				if (uArgErr != null) uArgErr[0] = 0;
				return -2147352571;
			} // end try
			return 0;

		// Window events pass one object argument at declared position 0, converted to a Window
		// wrapper. No value flows back to the caller.
		case 1554: // windowResize(Excel.Window Wb)
			if (dbg) System.err.println("Event windowResize called");

			// The window stays null when the argument is absent, and the listener is still called,
			// with null, rather than skipped.
			Window wb_jun6 = (Window)null;
			int index_wb_jun6 = -1;
			// Example: cArgs 1 with no named args reads the window from slot 0.
			if (numPositionalArgs > 0) {
				index_wb_jun6 = cArgs-1;
			} else if (rgdispidNamedArgs != null) {
				// Search which of the named args is wb
				for (int i=0; i < rgdispidNamedArgs.length; i++) {
					if (rgdispidNamedArgs[i] == 0) {
						index_wb_jun6 = i;
						break;
					}
				}
			}
			if (index_wb_jun6 >= 0) {
				try {
					// The interface pointer is read with jniGetUnknown and wrapped by
					// WindowJCW.convertComPtrToWindow with the flag false. A ComJniException from
					// either step is reported as a type mismatch on position 0.
					wb_jun6 = WindowJCW.convertComPtrToWindow(Variant.jniGetUnknown(pvarArgs + index_wb_jun6*Variant.sizeof()), false);
				}
				catch (ComJniException ex) {
					if (dbg) {
						System.err.print("Caught exception reading arg"+index_wb_jun6+':');
						ex.printStackTrace(System.err);
					}
					if (uArgErr != null) uArgErr[0] = 0;
					return -2147352571;
				}
			}
	
			try {
				// The wrapper is held only in a local variable, so this handler keeps no reference
				// to it after the call.
				listener.windowResize(wb_jun6);
			} catch (Exception ex) {
				if (dbg) {
					System.err.print("Caught exception while handling event: ");
					ex.printStackTrace(System.err);
				}
				return -2147467259;
			}

			return 0;

		// This case is handled exactly like windowResize except for the listener method it calls.
		case 1556: // windowActivate(Excel.Window Wb)
			if (dbg) System.err.println("Event windowActivate called");

			Window wb_jun8 = (Window)null;
			int index_wb_jun8 = -1;
			if (numPositionalArgs > 0) {
				index_wb_jun8 = cArgs-1;
			} else if (rgdispidNamedArgs != null) {
				// Search which of the named args is wb
				for (int i=0; i < rgdispidNamedArgs.length; i++) {
					if (rgdispidNamedArgs[i] == 0) {
						index_wb_jun8 = i;
						break;
					}
				}
			}
			if (index_wb_jun8 >= 0) {
				try {
					wb_jun8 = WindowJCW.convertComPtrToWindow(Variant.jniGetUnknown(pvarArgs + index_wb_jun8*Variant.sizeof()), false);
				}
				catch (ComJniException ex) {
					if (dbg) {
						System.err.print("Caught exception reading arg"+index_wb_jun8+':');
						ex.printStackTrace(System.err);
					}
					if (uArgErr != null) uArgErr[0] = 0;
					return -2147352571;
				}
			}
	
			try {
				listener.windowActivate(wb_jun8);
			} catch (Exception ex) {
				if (dbg) {
					System.err.print("Caught exception while handling event: ");
					ex.printStackTrace(System.err);
				}
				return -2147467259;
			}

			return 0;

		// This case is handled exactly like windowResize except for the listener method it calls.
		case 1557: // windowDeactivate(Excel.Window Wb)
			if (dbg) System.err.println("Event windowDeactivate called");

			Window wb_jun10 = (Window)null;
			int index_wb_jun10 = -1;
			if (numPositionalArgs > 0) {
				index_wb_jun10 = cArgs-1;
			} else if (rgdispidNamedArgs != null) {
				// Search which of the named args is wb
				for (int i=0; i < rgdispidNamedArgs.length; i++) {
					if (rgdispidNamedArgs[i] == 0) {
						index_wb_jun10 = i;
						break;
					}
				}
			}
			if (index_wb_jun10 >= 0) {
				try {
					wb_jun10 = WindowJCW.convertComPtrToWindow(Variant.jniGetUnknown(pvarArgs + index_wb_jun10*Variant.sizeof()), false);
				}
				catch (ComJniException ex) {
					if (dbg) {
						System.err.print("Caught exception reading arg"+index_wb_jun10+':');
						ex.printStackTrace(System.err);
					}
					if (uArgErr != null) uArgErr[0] = 0;
					return -2147352571;
				}
			}
	
			try {
				listener.windowDeactivate(wb_jun10);
			} catch (Exception ex) {
				if (dbg) {
					System.err.print("Caught exception while handling event: ");
					ex.printStackTrace(System.err);
				}
				return -2147467259;
			}

			return 0;

		// The sheet argument stays a generic IDispatch rather than a typed wrapper, so the
		// listener receives an untyped dispatch object.
		case 1550: // newSheet(Unknown Sh)
			if (dbg) System.err.println("Event newSheet called");

			// The sheet stays null when the argument is absent, and newSheet is still called.
			IDispatch Sh_jun11 = (IDispatch)null;
			int index_Sh_jun11 = -1;
			if (numPositionalArgs > 0) {
				index_Sh_jun11 = cArgs-1;
			} else if (rgdispidNamedArgs != null) {
				// Search which of the named args is Sh
				for (int i=0; i < rgdispidNamedArgs.length; i++) {
					if (rgdispidNamedArgs[i] == 0) {
						index_Sh_jun11 = i;
						break;
					}
				}
			}
			if (index_Sh_jun11 >= 0) {
				try {
					// Unlike the typed converters, the pointer here comes from jniGetDispatch
					// instead of jniGetUnknown, and getIDispatchFromPtr is passed the flag true.
					Sh_jun11 = IDispatchJCW.getIDispatchFromPtr(Variant.jniGetDispatch(pvarArgs + index_Sh_jun11*Variant.sizeof()), true);
				}
				catch (ComJniException ex) {
					if (dbg) {
						System.err.print("Caught exception reading arg"+index_Sh_jun11+':');
						ex.printStackTrace(System.err);
					}
					if (uArgErr != null) uArgErr[0] = 0;
					return -2147352571;
				}
			}
	
			try {
				// newSheet returns nothing the handler uses; only whether it throws matters.
				listener.newSheet(Sh_jun11);
			} catch (Exception ex) {
				if (dbg) {
					System.err.print("Caught exception while handling event: ");
					ex.printStackTrace(System.err);
				}
				return -2147467259;
			}

			return 0;

		// There are two parameters: the sheet at declared position 0 (slot cArgs-1) and the target
		// range at position 1 (slot cArgs-2). Example: cArgs 2 with no named args reads the sheet
		// from slot 1 and the range from slot 0.
		case 1558: // sheetSelectionChange(Unknown, Excel.Range Target)
			if (dbg) System.err.println("Event sheetSelectionChange called");

			IDispatch Sh_jun13 = (IDispatch)null;
			int index_Sh_jun13 = -1;
			if (numPositionalArgs > 0) {
				index_Sh_jun13 = cArgs-1;
			} else if (rgdispidNamedArgs != null) {
				// Search which of the named args is Sh
				for (int i=0; i < rgdispidNamedArgs.length; i++) {
					if (rgdispidNamedArgs[i] == 0) {
						index_Sh_jun13 = i;
						break;
					}
				}
			}
			if (index_Sh_jun13 >= 0) {
				try {
					Sh_jun13 = IDispatchJCW.getIDispatchFromPtr(Variant.jniGetDispatch(pvarArgs + index_Sh_jun13*Variant.sizeof()), true);
				}
				catch (ComJniException ex) {
					if (dbg) {
						System.err.print("Caught exception reading arg"+index_Sh_jun13+':');
						ex.printStackTrace(System.err);
					}
					if (uArgErr != null) uArgErr[0] = 0;
					return -2147352571;
				}
			}
			// The range lookup is separate from the sheet lookup, so one can be found by position
			// and the other by name. When neither finds it, the listener gets null for the range.
			Range target_jun13 = (Range)null;
			int index_target_jun13 = -1;
			// Example: with one positional and one named argument, the sheet comes from slot
			// cArgs-1 and the range is searched for under named dispid 1.
			if (numPositionalArgs > 1) {
				index_target_jun13 = cArgs-2;
			} else if (rgdispidNamedArgs != null) {
				// Search which of the named args is target
				for (int i=0; i < rgdispidNamedArgs.length; i++) {
					if (rgdispidNamedArgs[i] == 1) {
						index_target_jun13 = i;
						break;
					}
				}
			}
			if (index_target_jun13 >= 0) {
				try {
					// The range wrapper is built from the IUnknown pointer, unlike the sheet,
					// which is read as a dispatch pointer. A failure here reports position 1.
					target_jun13 = RangeJCW.convertComPtrToRange(Variant.jniGetUnknown(pvarArgs + index_target_jun13*Variant.sizeof()), false);
				}
				catch (ComJniException ex) {
					if (dbg) {
						System.err.print("Caught exception reading arg"+index_target_jun13+':');
						ex.printStackTrace(System.err);
					}
					if (uArgErr != null) uArgErr[0] = 1;
					return -2147352571;
				}
			}
	
			try {
				listener.sheetSelectionChange(Sh_jun13, target_jun13);
			} catch (Exception ex) {
				if (dbg) {
					System.err.print("Caught exception while handling event: ");
					ex.printStackTrace(System.err);
				}
				return -2147467259;
			}

			return 0;

		// There are three parameters: sheet (0), target range (1) and in/out cancel (2). Each is
		// located separately and read in declared order, and any read failure stops the event
		// before the listener runs.
		case 1559: // sheetBeforeDoubleClick(Unknown, Excel.Range Target, <In, Out> boolean cancel)
			if (dbg) System.err.println("Event sheetBeforeDoubleClick called");

			IDispatch Sh_jun15 = (IDispatch)null;
			int index_Sh_jun15 = -1;
			if (numPositionalArgs > 0) {
				index_Sh_jun15 = cArgs-1;
			} else if (rgdispidNamedArgs != null) {
				// Search which of the named args is Sh
				for (int i=0; i < rgdispidNamedArgs.length; i++) {
					if (rgdispidNamedArgs[i] == 0) {
						index_Sh_jun15 = i;
						break;
					}
				}
			}
			if (index_Sh_jun15 >= 0) {
				try {
					Sh_jun15 = IDispatchJCW.getIDispatchFromPtr(Variant.jniGetDispatch(pvarArgs + index_Sh_jun15*Variant.sizeof()), true);
				}
				catch (ComJniException ex) {
					if (dbg) {
						System.err.print("Caught exception reading arg"+index_Sh_jun15+':');
						ex.printStackTrace(System.err);
					}
					if (uArgErr != null) uArgErr[0] = 0;
					return -2147352571;
				}
			}
			Range target_jun15 = (Range)null;
			int index_target_jun15 = -1;
			if (numPositionalArgs > 1) {
				index_target_jun15 = cArgs-2;
			} else if (rgdispidNamedArgs != null) {
				// Search which of the named args is target
				for (int i=0; i < rgdispidNamedArgs.length; i++) {
					if (rgdispidNamedArgs[i] == 1) {
						index_target_jun15 = i;
						break;
					}
				}
			}
			if (index_target_jun15 >= 0) {
				try {
					// A range conversion failure sets uArgErr to 1 and returns before cancel is
					// looked at.
					target_jun15 = RangeJCW.convertComPtrToRange(Variant.jniGetUnknown(pvarArgs + index_target_jun15*Variant.sizeof()), false);
				}
				catch (ComJniException ex) {
					if (dbg) {
						System.err.print("Caught exception reading arg"+index_target_jun15+':');
						ex.printStackTrace(System.err);
					}
					if (uArgErr != null) uArgErr[0] = 1;
					return -2147352571;
				}
			}
	
			boolean[] cancel_jun15 = new boolean[1];
			// Initialize cancel_jun15 (may be 'by value')
			cancel_jun15[0] = false;
			int index_cancel_jun15 = -1;
			// cancel is positional only when at least three positional arguments exist. Example:
			// cArgs 3 with no named args puts cancel at slot 0.
			if (numPositionalArgs > 2) {
				index_cancel_jun15 = cArgs-3;
			} else if (rgdispidNamedArgs != null) {
				// Search which of the named args is cancel
				for (int i=0; i < rgdispidNamedArgs.length; i++) {
					if (rgdispidNamedArgs[i] == 2) {
						index_cancel_jun15 = i;
						break;
					}
				}
			}
			if (index_cancel_jun15 >= 0) {
				try {
					// Because cancel is read last, a bad sheet or range argument fails the event
					// first, with uArgErr holding that earlier position.
					cancel_jun15[0] = Variant.jniGetBOOL(pvarArgs + index_cancel_jun15*Variant.sizeof());
				}
				catch (ComJniException ex) {
					if (dbg) {
						System.err.print("Caught exception reading arg"+index_cancel_jun15+':');
						ex.printStackTrace(System.err);
					}
					if (uArgErr != null) uArgErr[0] = 2;
					return -2147352571;
				}
			}
	
			try {
				// The listener receives cancel as an array. A change it makes is copied back below
				// only if it returns normally.
				listener.sheetBeforeDoubleClick(Sh_jun15, target_jun15, cancel_jun15);
			} catch (Exception ex) {
				if (dbg) {
					System.err.print("Caught exception while handling event: ");
					ex.printStackTrace(System.err);
				}
				return -2147467259;
			}
	
			try {
				// Pass data back out to the event calling code
				if (index_cancel_jun15 >= 0) {
					// The write-back targets the slot computed before the call, and a failure
					// there reports position 2.
					if ((Variant.jniGetVt(pvarArgs + index_cancel_jun15*Variant.sizeof()) & 0x4000) != 0) {
						// By reference
						Variant.jniSetRefBOOL(pvarArgs + index_cancel_jun15*Variant.sizeof(), cancel_jun15[0]);
					} else {
						// By value
						Variant.jniSetBOOL(pvarArgs + index_cancel_jun15*Variant.sizeof(),
								0,
								cancel_jun15[0],
								(short) 11);
					}
				}
			}
			catch (ComJniException ex) {
				if (dbg) {
					System.err.print("Caught exception: returning arg"+index_cancel_jun15+':');
					ex.printStackTrace(System.err);
				}
				if (uArgErr != null) uArgErr[0] = 2;
				return -2147352571;
			} // end try
			return 0;

		// This case uses the same three-parameter handling as sheetBeforeDoubleClick and differs
		// only in the listener method.
		case 1560: // sheetBeforeRightClick(Unknown, Excel.Range Target, <In, Out> boolean cancel)
			if (dbg) System.err.println("Event sheetBeforeRightClick called");

			IDispatch Sh_jun18 = (IDispatch)null;
			int index_Sh_jun18 = -1;
			if (numPositionalArgs > 0) {
				index_Sh_jun18 = cArgs-1;
			} else if (rgdispidNamedArgs != null) {
				// Search which of the named args is Sh
				for (int i=0; i < rgdispidNamedArgs.length; i++) {
					if (rgdispidNamedArgs[i] == 0) {
						index_Sh_jun18 = i;
						break;
					}
				}
			}
			if (index_Sh_jun18 >= 0) {
				try {
					Sh_jun18 = IDispatchJCW.getIDispatchFromPtr(Variant.jniGetDispatch(pvarArgs + index_Sh_jun18*Variant.sizeof()), true);
				}
				catch (ComJniException ex) {
					if (dbg) {
						System.err.print("Caught exception reading arg"+index_Sh_jun18+':');
						ex.printStackTrace(System.err);
					}
					if (uArgErr != null) uArgErr[0] = 0;
					return -2147352571;
				}
			}
			Range target_jun18 = (Range)null;
			int index_target_jun18 = -1;
			if (numPositionalArgs > 1) {
				index_target_jun18 = cArgs-2;
			} else if (rgdispidNamedArgs != null) {
				// Search which of the named args is target
				for (int i=0; i < rgdispidNamedArgs.length; i++) {
					if (rgdispidNamedArgs[i] == 1) {
						index_target_jun18 = i;
						break;
					}
				}
			}
			if (index_target_jun18 >= 0) {
				try {
					// Example: cArgs 3 with no named args reads the range from slot 1, between the
					// sheet at slot 2 and cancel at slot 0.
					target_jun18 = RangeJCW.convertComPtrToRange(Variant.jniGetUnknown(pvarArgs + index_target_jun18*Variant.sizeof()), false);
				}
				catch (ComJniException ex) {
					if (dbg) {
						System.err.print("Caught exception reading arg"+index_target_jun18+':');
						ex.printStackTrace(System.err);
					}
					if (uArgErr != null) uArgErr[0] = 1;
					return -2147352571;
				}
			}
	
			boolean[] cancel_jun18 = new boolean[1];
			// Initialize cancel_jun18 (may be 'by value')
			cancel_jun18[0] = false;
			int index_cancel_jun18 = -1;
			if (numPositionalArgs > 2) {
				index_cancel_jun18 = cArgs-3;
			} else if (rgdispidNamedArgs != null) {
				// Search which of the named args is cancel
				for (int i=0; i < rgdispidNamedArgs.length; i++) {
					if (rgdispidNamedArgs[i] == 2) {
						index_cancel_jun18 = i;
						break;
					}
				}
			}
			if (index_cancel_jun18 >= 0) {
				try {
					cancel_jun18[0] = Variant.jniGetBOOL(pvarArgs + index_cancel_jun18*Variant.sizeof());
				}
				catch (ComJniException ex) {
					if (dbg) {
						System.err.print("Caught exception reading arg"+index_cancel_jun18+':');
						ex.printStackTrace(System.err);
					}
					if (uArgErr != null) uArgErr[0] = 2;
					return -2147352571;
				}
			}
	
			try {
				// If the listener throws, E_FAIL is returned and the caller's cancel VARIANT is
				// left unmodified.
				listener.sheetBeforeRightClick(Sh_jun18, target_jun18, cancel_jun18);
			} catch (Exception ex) {
				if (dbg) {
					System.err.print("Caught exception while handling event: ");
					ex.printStackTrace(System.err);
				}
				return -2147467259;
			}
	
			try {
				// Pass data back out to the event calling code
				if (index_cancel_jun18 >= 0) {
					// cancel is copied back only here, after a normal return, into slot
					// index_cancel_jun18.
					if ((Variant.jniGetVt(pvarArgs + index_cancel_jun18*Variant.sizeof()) & 0x4000) != 0) {
						// By reference
						Variant.jniSetRefBOOL(pvarArgs + index_cancel_jun18*Variant.sizeof(), cancel_jun18[0]);
					} else {
						// By value
						Variant.jniSetBOOL(pvarArgs + index_cancel_jun18*Variant.sizeof(),
								0,
								cancel_jun18[0],
								(short) 11);
					}
				}
			}
			catch (ComJniException ex) {
				if (dbg) {
					System.err.print("Caught exception: returning arg"+index_cancel_jun18+':');
					ex.printStackTrace(System.err);
				}
				if (uArgErr != null) uArgErr[0] = 2;
				return -2147352571;
			} // end try
			return 0;

		// The single sheet argument is read as an IDispatch, as in newSheet, and nothing is
		// written back.
		case 1561: // sheetActivate(Unknown)
			if (dbg) System.err.println("Event sheetActivate called");

			IDispatch Sh_jun20 = (IDispatch)null;
			int index_Sh_jun20 = -1;
			if (numPositionalArgs > 0) {
				index_Sh_jun20 = cArgs-1;
			} else if (rgdispidNamedArgs != null) {
				// Search which of the named args is Sh
				for (int i=0; i < rgdispidNamedArgs.length; i++) {
					if (rgdispidNamedArgs[i] == 0) {
						index_Sh_jun20 = i;
						break;
					}
				}
			}
			if (index_Sh_jun20 >= 0) {
				try {
					Sh_jun20 = IDispatchJCW.getIDispatchFromPtr(Variant.jniGetDispatch(pvarArgs + index_Sh_jun20*Variant.sizeof()), true);
				}
				catch (ComJniException ex) {
					if (dbg) {
						System.err.print("Caught exception reading arg"+index_Sh_jun20+':');
						ex.printStackTrace(System.err);
					}
					if (uArgErr != null) uArgErr[0] = 0;
					return -2147352571;
				}
			}
	
			try {
				listener.sheetActivate(Sh_jun20);
			} catch (Exception ex) {
				if (dbg) {
					System.err.print("Caught exception while handling event: ");
					ex.printStackTrace(System.err);
				}
				return -2147467259;
			}

			return 0;

		// This case is handled like sheetActivate except for the listener method it calls.
		case 1562: // sheetDeactivate(Unknown)
			if (dbg) System.err.println("Event sheetDeactivate called");

			IDispatch Sh_jun22 = (IDispatch)null;
			int index_Sh_jun22 = -1;
			if (numPositionalArgs > 0) {
				index_Sh_jun22 = cArgs-1;
			} else if (rgdispidNamedArgs != null) {
				// Search which of the named args is Sh
				for (int i=0; i < rgdispidNamedArgs.length; i++) {
					if (rgdispidNamedArgs[i] == 0) {
						index_Sh_jun22 = i;
						break;
					}
				}
			}
			if (index_Sh_jun22 >= 0) {
				try {
					Sh_jun22 = IDispatchJCW.getIDispatchFromPtr(Variant.jniGetDispatch(pvarArgs + index_Sh_jun22*Variant.sizeof()), true);
				}
				catch (ComJniException ex) {
					if (dbg) {
						System.err.print("Caught exception reading arg"+index_Sh_jun22+':');
						ex.printStackTrace(System.err);
					}
					if (uArgErr != null) uArgErr[0] = 0;
					return -2147352571;
				}
			}
	
			try {
				listener.sheetDeactivate(Sh_jun22);
			} catch (Exception ex) {
				if (dbg) {
					System.err.print("Caught exception while handling event: ");
					ex.printStackTrace(System.err);
				}
				return -2147467259;
			}

			return 0;

		// There are three input-only parameters: XmlMap (0), refresh flag (1) and import result
		// (2). Nothing is written back, because none of them is handled as in/out here.
		case 2285: // afterXmlImport(Excel.XmlMap Map, boolean IsRefresh, Excel.enumXlXmlImportResult Result)
			if (dbg) System.err.println("Event afterXmlImport called");

			XmlMap map_jun24 = (XmlMap)null;
			int index_map_jun24 = -1;
			if (numPositionalArgs > 0) {
				index_map_jun24 = cArgs-1;
			} else if (rgdispidNamedArgs != null) {
				// Search which of the named args is map
				for (int i=0; i < rgdispidNamedArgs.length; i++) {
					if (rgdispidNamedArgs[i] == 0) {
						index_map_jun24 = i;
						break;
					}
				}
			}
			if (index_map_jun24 >= 0) {
				try {
					// The XmlMap wrapper is built from the IUnknown pointer with the flag false,
					// like the Window and Range wrappers.
					map_jun24 = XmlMapJCW.convertComPtrToXmlMap(Variant.jniGetUnknown(pvarArgs + index_map_jun24*Variant.sizeof()), false);
				}
				catch (ComJniException ex) {
					if (dbg) {
						System.err.print("Caught exception reading arg"+index_map_jun24+':');
						ex.printStackTrace(System.err);
					}
					if (uArgErr != null) uArgErr[0] = 0;
					return -2147352571;
				}
			}
	
			boolean isRefresh_jun24 = false;
			int index_isRefresh_jun24 = -1;
			if (numPositionalArgs > 1) {
				index_isRefresh_jun24 = cArgs-2;
			} else if (rgdispidNamedArgs != null) {
				// Search which of the named args is isRefresh
				for (int i=0; i < rgdispidNamedArgs.length; i++) {
					if (rgdispidNamedArgs[i] == 1) {
						index_isRefresh_jun24 = i;
						break;
					}
				}
			}
			if (index_isRefresh_jun24 >= 0) {
				try {
					// The refresh flag is input only; it is passed by value and never written
					// back.
					isRefresh_jun24 = Variant.jniGetBOOL(pvarArgs + index_isRefresh_jun24*Variant.sizeof());
				}
				catch (ComJniException ex) {
					if (dbg) {
						System.err.print("Caught exception reading arg"+index_isRefresh_jun24+':');
						ex.printStackTrace(System.err);
					}
					if (uArgErr != null) uArgErr[0] = 1;
					return -2147352571;
				}
			}
	
			// Set result_jun24 to default (in or ambiguous in/out)
			int result_jun24 = 0;
			// The result is read as a plain int with jniGetInt and passed to the listener
			// unchanged. When it is absent, 0 is passed.
			int index_result_jun24 = -1;
			if (numPositionalArgs > 2) {
				index_result_jun24 = cArgs-3;
			} else if (rgdispidNamedArgs != null) {
				// Search which of the named args is result
				for (int i=0; i < rgdispidNamedArgs.length; i++) {
					if (rgdispidNamedArgs[i] == 2) {
						index_result_jun24 = i;
						break;
					}
				}
			}
			if (index_result_jun24 >= 0) {
				try {
					result_jun24 = Variant.jniGetInt(pvarArgs + index_result_jun24*Variant.sizeof());
				}
				catch (ComJniException ex) {
					if (dbg) {
						System.err.print("Caught exception reading arg"+index_result_jun24+':');
						ex.printStackTrace(System.err);
					}
					if (uArgErr != null) uArgErr[0] = 2;
					return -2147352571;
				}
			}
	
			try {
				// By this point each parameter holds either the caller's value or its default, in
				// declared order: map, flag, result.
				listener.afterXmlImport(map_jun24, isRefresh_jun24, result_jun24);
			} catch (Exception ex) {
				if (dbg) {
					System.err.print("Caught exception while handling event: ");
					ex.printStackTrace(System.err);
				}
				return -2147467259;
			}

			return 0;

		// This case works like afterXmlImport, except that the second parameter is a string URL,
		// which stays null when absent.
		case 2288: // afterXmlExport(Excel.XmlMap Map, String Url, Excel.enumXlXmlExportResult Result)
			if (dbg) System.err.println("Event afterXmlExport called");

			XmlMap map_jun27 = (XmlMap)null;
			int index_map_jun27 = -1;
			if (numPositionalArgs > 0) {
				index_map_jun27 = cArgs-1;
			} else if (rgdispidNamedArgs != null) {
				// Search which of the named args is map
				for (int i=0; i < rgdispidNamedArgs.length; i++) {
					if (rgdispidNamedArgs[i] == 0) {
						index_map_jun27 = i;
						break;
					}
				}
			}
			if (index_map_jun27 >= 0) {
				try {
					map_jun27 = XmlMapJCW.convertComPtrToXmlMap(Variant.jniGetUnknown(pvarArgs + index_map_jun27*Variant.sizeof()), false);
				}
				catch (ComJniException ex) {
					if (dbg) {
						System.err.print("Caught exception reading arg"+index_map_jun27+':');
						ex.printStackTrace(System.err);
					}
					if (uArgErr != null) uArgErr[0] = 0;
					return -2147352571;
				}
			}
	
			String url_jun27 = (String)null;
			int index_url_jun27 = -1;
			if (numPositionalArgs > 1) {
				// Example: cArgs 3 with no named args reads url from slot 1, between the map at
				// slot 2 and the result at slot 0.
				index_url_jun27 = cArgs-2;
			} else if (rgdispidNamedArgs != null) {
				// Search which of the named args is url
				for (int i=0; i < rgdispidNamedArgs.length; i++) {
					if (rgdispidNamedArgs[i] == 1) {
						index_url_jun27 = i;
						break;
					}
				}
			}
			if (index_url_jun27 >= 0) {
				try {
					// The BSTR in the VARIANT is read into a Java String. A ComJniException
					// reports position 1.
					url_jun27 = Variant.jniGetBSTR(pvarArgs + index_url_jun27*Variant.sizeof());
				}
				catch (ComJniException ex) {
					if (dbg) {
						System.err.print("Caught exception reading arg"+index_url_jun27+':');
						ex.printStackTrace(System.err);
					}
					if (uArgErr != null) uArgErr[0] = 1;
					return -2147352571;
				}
			}
	
			// Set result_jun27 to default (in or ambiguous in/out)
			int result_jun27 = 0;
			int index_result_jun27 = -1;
			if (numPositionalArgs > 2) {
				index_result_jun27 = cArgs-3;
			} else if (rgdispidNamedArgs != null) {
				// Search which of the named args is result
				for (int i=0; i < rgdispidNamedArgs.length; i++) {
					if (rgdispidNamedArgs[i] == 2) {
						index_result_jun27 = i;
						break;
					}
				}
			}
			if (index_result_jun27 >= 0) {
				try {
					// As in afterXmlImport, the result value is read as an int and passed through
					// without interpretation.
					result_jun27 = Variant.jniGetInt(pvarArgs + index_result_jun27*Variant.sizeof());
				}
				catch (ComJniException ex) {
					if (dbg) {
						System.err.print("Caught exception reading arg"+index_result_jun27+':');
						ex.printStackTrace(System.err);
					}
					if (uArgErr != null) uArgErr[0] = 2;
					return -2147352571;
				}
			}
	
			try {
				listener.afterXmlExport(map_jun27, url_jun27, result_jun27);
			} catch (Exception ex) {
				if (dbg) {
					System.err.print("Caught exception while handling event: ");
					ex.printStackTrace(System.err);
				}
				return -2147467259;
			}

			return 0;

		// This case uses the same sheet-plus-range handling as sheetSelectionChange: sheet at
		// position 0, range at position 1.
		case 1564: // sheetChange(Unknown, Excel.Range Target)
			if (dbg) System.err.println("Event sheetChange called");

			IDispatch sh_jun30 = (IDispatch)null;
			int index_sh_jun30 = -1;
			if (numPositionalArgs > 0) {
				index_sh_jun30 = cArgs-1;
			} else if (rgdispidNamedArgs != null) {
				// Search which of the named args is sh
				for (int i=0; i < rgdispidNamedArgs.length; i++) {
					if (rgdispidNamedArgs[i] == 0) {
						index_sh_jun30 = i;
						break;
					}
				}
			}
			if (index_sh_jun30 >= 0) {
				try {
					sh_jun30 = IDispatchJCW.getIDispatchFromPtr(Variant.jniGetDispatch(pvarArgs + index_sh_jun30*Variant.sizeof()), true);
				}
				catch (ComJniException ex) {
					if (dbg) {
						System.err.print("Caught exception reading arg"+index_sh_jun30+':');
						ex.printStackTrace(System.err);
					}
					if (uArgErr != null) uArgErr[0] = 0;
					return -2147352571;
				}
			}
			Range target_jun30 = (Range)null;
			int index_target_jun30 = -1;
			if (numPositionalArgs > 1) {
				index_target_jun30 = cArgs-2;
			} else if (rgdispidNamedArgs != null) {
				// Search which of the named args is target
				for (int i=0; i < rgdispidNamedArgs.length; i++) {
					if (rgdispidNamedArgs[i] == 1) {
						index_target_jun30 = i;
						break;
					}
				}
			}
			if (index_target_jun30 >= 0) {
				try {
					// A range conversion failure reports position 1, and sheetChange is not
					// called.
					target_jun30 = RangeJCW.convertComPtrToRange(Variant.jniGetUnknown(pvarArgs + index_target_jun30*Variant.sizeof()), false);
				}
				catch (ComJniException ex) {
					if (dbg) {
						System.err.print("Caught exception reading arg"+index_target_jun30+':');
						ex.printStackTrace(System.err);
					}
					if (uArgErr != null) uArgErr[0] = 1;
					return -2147352571;
				}
			}
	
			try {
				listener.sheetChange(sh_jun30, target_jun30);
			} catch (Exception ex) {
				if (dbg) {
					System.err.print("Caught exception while handling event: ");
					ex.printStackTrace(System.err);
				}
				return -2147467259;
			}

			return 0;

		// The single sheet argument is read as an IDispatch and passed on; nothing is written
		// back.
		case 1563: // sheetCalculate(Unknown)
			if (dbg) System.err.println("Event sheetCalculate called");

			IDispatch Sh_jun32 = (IDispatch)null;
			int index_Sh_jun32 = -1;
			if (numPositionalArgs > 0) {
				index_Sh_jun32 = cArgs-1;
			} else if (rgdispidNamedArgs != null) {
				// Search which of the named args is Sh
				for (int i=0; i < rgdispidNamedArgs.length; i++) {
					if (rgdispidNamedArgs[i] == 0) {
						index_Sh_jun32 = i;
						break;
					}
				}
			}
			if (index_Sh_jun32 >= 0) {
				try {
					Sh_jun32 = IDispatchJCW.getIDispatchFromPtr(Variant.jniGetDispatch(pvarArgs + index_Sh_jun32*Variant.sizeof()), true);
				}
				catch (ComJniException ex) {
					if (dbg) {
						System.err.print("Caught exception reading arg"+index_Sh_jun32+':');
						ex.printStackTrace(System.err);
					}
					if (uArgErr != null) uArgErr[0] = 0;
					return -2147352571;
				}
			}
	
			try {
				listener.sheetCalculate(Sh_jun32);
			} catch (Exception ex) {
				if (dbg) {
					System.err.print("Caught exception while handling event: ");
					ex.printStackTrace(System.err);
				}
				return -2147467259;
			}

			return 0;

		// The sheet at position 0 is read as a dispatch pointer. The target at position 1 is then
		// wrapped as a Hyperlink from its IUnknown pointer.
		case 1854: // sheetFollowHyperlink(Unknown, Excel.Hyperlink Target)
			if (dbg) System.err.println("Event sheetFollowHyperlink called");

			IDispatch sh_jun34 = (IDispatch)null;
			int index_sh_jun34 = -1;
			if (numPositionalArgs > 0) {
				index_sh_jun34 = cArgs-1;
			} else if (rgdispidNamedArgs != null) {
				// Search which of the named args is sh
				for (int i=0; i < rgdispidNamedArgs.length; i++) {
					if (rgdispidNamedArgs[i] == 0) {
						index_sh_jun34 = i;
						break;
					}
				}
			}
			if (index_sh_jun34 >= 0) {
				try {
					sh_jun34 = IDispatchJCW.getIDispatchFromPtr(Variant.jniGetDispatch(pvarArgs + index_sh_jun34*Variant.sizeof()), true);
				}
				catch (ComJniException ex) {
					if (dbg) {
						System.err.print("Caught exception reading arg"+index_sh_jun34+':');
						ex.printStackTrace(System.err);
					}
					if (uArgErr != null) uArgErr[0] = 0;
					return -2147352571;
				}
			}
			Hyperlink Target_jun34 = (Hyperlink)null;
			int index_Target_jun34 = -1;
			if (numPositionalArgs > 1) {
				index_Target_jun34 = cArgs-2;
			} else if (rgdispidNamedArgs != null) {
				// Search which of the named args is Target
				for (int i=0; i < rgdispidNamedArgs.length; i++) {
					if (rgdispidNamedArgs[i] == 1) {
						index_Target_jun34 = i;
						break;
					}
				}
			}
			if (index_Target_jun34 >= 0) {
				try {
					// A Hyperlink conversion failure reports position 1, the target's declared
					// place.
					Target_jun34 = HyperlinkJCW.convertComPtrToHyperlink(Variant.jniGetUnknown(pvarArgs + index_Target_jun34*Variant.sizeof()), false);
				}
				catch (ComJniException ex) {
					if (dbg) {
						System.err.print("Caught exception reading arg"+index_Target_jun34+':');
						ex.printStackTrace(System.err);
					}
					if (uArgErr != null) uArgErr[0] = 1;
					return -2147352571;
				}
			}
	
			try {
				listener.sheetFollowHyperlink(sh_jun34, Target_jun34);
			} catch (Exception ex) {
				if (dbg) {
					System.err.print("Caught exception while handling event: ");
					ex.printStackTrace(System.err);
				}
				return -2147467259;
			}

			return 0;

		// The sheet and PivotTable target are located and read like those in sheetFollowHyperlink,
		// but the target is wrapped by PivotTableJCW.
		case 2157: // sheetPivotTableUpdate(Unknown, Excel.PivotTable Target)
			if (dbg) System.err.println("Event sheetPivotTableUpdate called");

			IDispatch sh_jun37 = (IDispatch)null;
			int index_sh_jun37 = -1;
			if (numPositionalArgs > 0) {
				index_sh_jun37 = cArgs-1;
			} else if (rgdispidNamedArgs != null) {
				// Search which of the named args is sh
				for (int i=0; i < rgdispidNamedArgs.length; i++) {
					if (rgdispidNamedArgs[i] == 0) {
						index_sh_jun37 = i;
						break;
					}
				}
			}
			if (index_sh_jun37 >= 0) {
				try {
					sh_jun37 = IDispatchJCW.getIDispatchFromPtr(Variant.jniGetDispatch(pvarArgs + index_sh_jun37*Variant.sizeof()), true);
				}
				catch (ComJniException ex) {
					if (dbg) {
						System.err.print("Caught exception reading arg"+index_sh_jun37+':');
						ex.printStackTrace(System.err);
					}
					if (uArgErr != null) uArgErr[0] = 0;
					return -2147352571;
				}
			}
			PivotTable Target_jun37 = (PivotTable)null;
			int index_Target_jun37 = -1;
			if (numPositionalArgs > 1) {
				index_Target_jun37 = cArgs-2;
			} else if (rgdispidNamedArgs != null) {
				// Search which of the named args is Target
				for (int i=0; i < rgdispidNamedArgs.length; i++) {
					if (rgdispidNamedArgs[i] == 1) {
						index_Target_jun37 = i;
						break;
					}
				}
			}
			if (index_Target_jun37 >= 0) {
				try {
					// As with the other typed targets, the wrapper comes from the IUnknown pointer
					// with the flag false.
					Target_jun37 = PivotTableJCW.convertComPtrToPivotTable(Variant.jniGetUnknown(pvarArgs + index_Target_jun37*Variant.sizeof()), false);
				}
				catch (ComJniException ex) {
					if (dbg) {
						System.err.print("Caught exception reading arg"+index_Target_jun37+':');
						ex.printStackTrace(System.err);
					}
					if (uArgErr != null) uArgErr[0] = 1;
					return -2147352571;
				}
			}
	
			try {
				listener.sheetPivotTableUpdate(sh_jun37, Target_jun37);
			} catch (Exception ex) {
				if (dbg) {
					System.err.print("Caught exception while handling event: ");
					ex.printStackTrace(System.err);
				}
				return -2147467259;
			}

			return 0;

		// The single PivotTable parameter is at declared position 0. With no sheet argument, the
		// table is the first and only parameter, at slot cArgs-1.
		case 2158: // pivotTableCloseConnection(Excel.PivotTable Target)
			if (dbg) System.err.println("Event pivotTableCloseConnection called");

			PivotTable Target_jun40 = (PivotTable)null;
			int index_Target_jun40 = -1;
			if (numPositionalArgs > 0) {
				index_Target_jun40 = cArgs-1;
			} else if (rgdispidNamedArgs != null) {
				// Search which of the named args is Target
				for (int i=0; i < rgdispidNamedArgs.length; i++) {
					if (rgdispidNamedArgs[i] == 0) {
						index_Target_jun40 = i;
						break;
					}
				}
			}
			if (index_Target_jun40 >= 0) {
				try {
					// A conversion failure reports position 0, since the table is this event's
					// only parameter.
					Target_jun40 = PivotTableJCW.convertComPtrToPivotTable(Variant.jniGetUnknown(pvarArgs + index_Target_jun40*Variant.sizeof()), false);
				}
				catch (ComJniException ex) {
					if (dbg) {
						System.err.print("Caught exception reading arg"+index_Target_jun40+':');
						ex.printStackTrace(System.err);
					}
					if (uArgErr != null) uArgErr[0] = 0;
					return -2147352571;
				}
			}
	
			try {
				listener.pivotTableCloseConnection(Target_jun40);
			} catch (Exception ex) {
				if (dbg) {
					System.err.print("Caught exception while handling event: ");
					ex.printStackTrace(System.err);
				}
				return -2147467259;
			}

			return 0;

		// This case is handled exactly like pivotTableCloseConnection except for the listener
		// method it calls.
		case 2159: // pivotTableOpenConnection(Excel.PivotTable Target)
			if (dbg) System.err.println("Event pivotTableOpenConnection called");

			PivotTable Target_jun42 = (PivotTable)null;
			int index_Target_jun42 = -1;
			if (numPositionalArgs > 0) {
				index_Target_jun42 = cArgs-1;
			} else if (rgdispidNamedArgs != null) {
				// Search which of the named args is Target
				for (int i=0; i < rgdispidNamedArgs.length; i++) {
					if (rgdispidNamedArgs[i] == 0) {
						index_Target_jun42 = i;
						break;
					}
				}
			}
			if (index_Target_jun42 >= 0) {
				try {
					Target_jun42 = PivotTableJCW.convertComPtrToPivotTable(Variant.jniGetUnknown(pvarArgs + index_Target_jun42*Variant.sizeof()), false);
				}
				catch (ComJniException ex) {
					if (dbg) {
						System.err.print("Caught exception reading arg"+index_Target_jun42+':');
						ex.printStackTrace(System.err);
					}
					if (uArgErr != null) uArgErr[0] = 0;
					return -2147352571;
				}
			}
	
			try {
				listener.pivotTableOpenConnection(Target_jun42);
			} catch (Exception ex) {
				if (dbg) {
					System.err.print("Caught exception while handling event: ");
					ex.printStackTrace(System.err);
				}
				return -2147467259;
			}

			return 0;

		// This case takes no arguments and is handled like addinInstall: S_OK on a normal return,
		// E_FAIL if the listener throws.
		case 1923: // open()
			if (dbg) System.err.println("Event open called");

			try {
				listener.open();
			} catch (Exception ex) {
				if (dbg) {
					System.err.print("Caught exception while handling event: ");
					ex.printStackTrace(System.err);
				}
				return -2147467259;
			}

			return 0;

		// This case takes no arguments; only the listener's outcome decides the returned code.
		case 304: // activate()
			if (dbg) System.err.println("Event activate called");

			try {
				listener.activate();
			} catch (Exception ex) {
				if (dbg) {
					System.err.print("Caught exception while handling event: ");
					ex.printStackTrace(System.err);
				}
				return -2147467259;
			}

			return 0;

		// This case takes no arguments; only the listener's outcome decides the returned code.
		case 1530: // deactivate()
			if (dbg) System.err.println("Event deactivate called");

			try {
				listener.deactivate();
			} catch (Exception ex) {
				if (dbg) {
					System.err.print("Caught exception while handling event: ");
					ex.printStackTrace(System.err);
				}
				return -2147467259;
			}

			return 0;

		// The single int parameter is at position 0. The listener receives 0 when the argument is
		// absent, and the value is passed through without interpretation.
		case 2266: // sync(Int32 SyncEventType)
			if (dbg) System.err.println("Event sync called");

			// Set SyncEventType_jun56 to default (in or ambiguous in/out)
			int SyncEventType_jun56 = 0;
			int index_SyncEventType_jun56 = -1;
			if (numPositionalArgs > 0) {
				index_SyncEventType_jun56 = cArgs-1;
			} else if (rgdispidNamedArgs != null) {
				// Search which of the named args is SyncEventType
				for (int i=0; i < rgdispidNamedArgs.length; i++) {
					if (rgdispidNamedArgs[i] == 0) {
						index_SyncEventType_jun56 = i;
						break;
					}
				}
			}
			if (index_SyncEventType_jun56 >= 0) {
				try {
					// The value is read as an int with jniGetInt, and a read failure reports
					// position 0.
					SyncEventType_jun56 = Variant.jniGetInt(pvarArgs + index_SyncEventType_jun56*Variant.sizeof());
				}
				catch (ComJniException ex) {
					if (dbg) {
						System.err.print("Caught exception reading arg"+index_SyncEventType_jun56+':');
						ex.printStackTrace(System.err);
					}
					if (uArgErr != null) uArgErr[0] = 0;
					return -2147352571;
				}
			}
	
			try {
				listener.sync(SyncEventType_jun56);
			} catch (Exception ex) {
				if (dbg) {
					System.err.print("Caught exception while handling event: ");
					ex.printStackTrace(System.err);
				}
				return -2147467259;
			}

			return 0;

		// There are four parameters: map (0), url (1), refresh flag (2) and in/out cancel (3).
		// Example: cArgs 4 with no named args puts map at slot 3, url at 2, the flag at 1 and
		// cancel at 0.
		case 2283: // beforeXmlImport(Excel.XmlMap Map, String Url, boolean IsRefresh, <In, Out> boolean cancel)
			if (dbg) System.err.println("Event beforeXmlImport called");

			XmlMap map_jun59 = (XmlMap)null;
			int index_map_jun59 = -1;
			if (numPositionalArgs > 0) {
				index_map_jun59 = cArgs-1;
			} else if (rgdispidNamedArgs != null) {
				// Search which of the named args is map
				for (int i=0; i < rgdispidNamedArgs.length; i++) {
					if (rgdispidNamedArgs[i] == 0) {
						index_map_jun59 = i;
						break;
					}
				}
			}
			if (index_map_jun59 >= 0) {
				try {
					map_jun59 = XmlMapJCW.convertComPtrToXmlMap(Variant.jniGetUnknown(pvarArgs + index_map_jun59*Variant.sizeof()), false);
				}
				catch (ComJniException ex) {
					if (dbg) {
						System.err.print("Caught exception reading arg"+index_map_jun59+':');
						ex.printStackTrace(System.err);
					}
					if (uArgErr != null) uArgErr[0] = 0;
					return -2147352571;
				}
			}
	
			String url_jun59 = (String)null;
			int index_url_jun59 = -1;
			if (numPositionalArgs > 1) {
				index_url_jun59 = cArgs-2;
			} else if (rgdispidNamedArgs != null) {
				// Search which of the named args is url
				for (int i=0; i < rgdispidNamedArgs.length; i++) {
					if (rgdispidNamedArgs[i] == 1) {
						index_url_jun59 = i;
						break;
					}
				}
			}
			if (index_url_jun59 >= 0) {
				try {
					// url stays null when absent; a BSTR read failure reports position 1.
					url_jun59 = Variant.jniGetBSTR(pvarArgs + index_url_jun59*Variant.sizeof());
				}
				catch (ComJniException ex) {
					if (dbg) {
						System.err.print("Caught exception reading arg"+index_url_jun59+':');
						ex.printStackTrace(System.err);
					}
					if (uArgErr != null) uArgErr[0] = 1;
					return -2147352571;
				}
			}
	
			boolean isRefresh_jun59 = false;
			int index_isRefresh_jun59 = -1;
			if (numPositionalArgs > 2) {
				index_isRefresh_jun59 = cArgs-3;
			} else if (rgdispidNamedArgs != null) {
				// Search which of the named args is isRefresh
				for (int i=0; i < rgdispidNamedArgs.length; i++) {
					if (rgdispidNamedArgs[i] == 2) {
						index_isRefresh_jun59 = i;
						break;
					}
				}
			}
			if (index_isRefresh_jun59 >= 0) {
				try {
					// The refresh flag at position 2 is input only and is not written back, unlike
					// cancel.
					isRefresh_jun59 = Variant.jniGetBOOL(pvarArgs + index_isRefresh_jun59*Variant.sizeof());
				}
				catch (ComJniException ex) {
					if (dbg) {
						System.err.print("Caught exception reading arg"+index_isRefresh_jun59+':');
						ex.printStackTrace(System.err);
					}
					if (uArgErr != null) uArgErr[0] = 2;
					return -2147352571;
				}
			}
	
			boolean[] cancel_jun59 = new boolean[1];
			// Initialize cancel_jun59 (may be 'by value')
			cancel_jun59[0] = false;
			int index_cancel_jun59 = -1;
			if (numPositionalArgs > 3) {
				// cancel is positional only with at least four positional arguments; otherwise
				// named dispid 3 is searched.
				index_cancel_jun59 = cArgs-4;
			} else if (rgdispidNamedArgs != null) {
				// Search which of the named args is cancel
				for (int i=0; i < rgdispidNamedArgs.length; i++) {
					if (rgdispidNamedArgs[i] == 3) {
						index_cancel_jun59 = i;
						break;
					}
				}
			}
			if (index_cancel_jun59 >= 0) {
				try {
					// cancel is read before the call so the listener sees the caller's flag. A
					// read failure reports position 3.
					cancel_jun59[0] = Variant.jniGetBOOL(pvarArgs + index_cancel_jun59*Variant.sizeof());
				}
				catch (ComJniException ex) {
					if (dbg) {
						System.err.print("Caught exception reading arg"+index_cancel_jun59+':');
						ex.printStackTrace(System.err);
					}
					if (uArgErr != null) uArgErr[0] = 3;
					return -2147352571;
				}
			}
	
			try {
				listener.beforeXmlImport(map_jun59, url_jun59, isRefresh_jun59, cancel_jun59);
			} catch (Exception ex) {
				if (dbg) {
					System.err.print("Caught exception while handling event: ");
					ex.printStackTrace(System.err);
				}
				return -2147467259;
			}
	
			try {
				// Pass data back out to the event calling code
				if (index_cancel_jun59 >= 0) {
					// After a normal return, cancel is copied back into slot index_cancel_jun59
					// using the same VT_BYREF test. A failure here reports position 3.
					if ((Variant.jniGetVt(pvarArgs + index_cancel_jun59*Variant.sizeof()) & 0x4000) != 0) {
						// By reference
						Variant.jniSetRefBOOL(pvarArgs + index_cancel_jun59*Variant.sizeof(), cancel_jun59[0]);
					} else {
						// By value
						Variant.jniSetBOOL(pvarArgs + index_cancel_jun59*Variant.sizeof(),
								0,
								cancel_jun59[0],
								(short) 11);
					}
				}
			}
			catch (ComJniException ex) {
				if (dbg) {
					System.err.print("Caught exception: returning arg"+index_cancel_jun59+':');
					ex.printStackTrace(System.err);
				}
				if (uArgErr != null) uArgErr[0] = 3;
				return -2147352571;
			} // end try
			return 0;

		// There are three parameters: map (0), url (1) and in/out cancel (2). They are handled
		// like beforeXmlImport without the refresh flag.
		case 2287: // beforeXmlExport(Excel.XmlMap Map, String Url, <In, Out> boolean cancel)
			if (dbg) System.err.println("Event beforeXmlExport called");

			XmlMap map_jun64 = (XmlMap)null;
			int index_map_jun64 = -1;
			if (numPositionalArgs > 0) {
				index_map_jun64 = cArgs-1;
			} else if (rgdispidNamedArgs != null) {
				// Search which of the named args is map
				for (int i=0; i < rgdispidNamedArgs.length; i++) {
					if (rgdispidNamedArgs[i] == 0) {
						index_map_jun64 = i;
						break;
					}
				}
			}
			if (index_map_jun64 >= 0) {
				try {
					map_jun64 = XmlMapJCW.convertComPtrToXmlMap(Variant.jniGetUnknown(pvarArgs + index_map_jun64*Variant.sizeof()), false);
				}
				catch (ComJniException ex) {
					if (dbg) {
						System.err.print("Caught exception reading arg"+index_map_jun64+':');
						ex.printStackTrace(System.err);
					}
					if (uArgErr != null) uArgErr[0] = 0;
					return -2147352571;
				}
			}
	
			String url_jun64 = (String)null;
			int index_url_jun64 = -1;
			if (numPositionalArgs > 1) {
				index_url_jun64 = cArgs-2;
			} else if (rgdispidNamedArgs != null) {
				// Search which of the named args is url
				for (int i=0; i < rgdispidNamedArgs.length; i++) {
					if (rgdispidNamedArgs[i] == 1) {
						index_url_jun64 = i;
						break;
					}
				}
			}
			if (index_url_jun64 >= 0) {
				try {
					url_jun64 = Variant.jniGetBSTR(pvarArgs + index_url_jun64*Variant.sizeof());
				}
				catch (ComJniException ex) {
					if (dbg) {
						System.err.print("Caught exception reading arg"+index_url_jun64+':');
						ex.printStackTrace(System.err);
					}
					if (uArgErr != null) uArgErr[0] = 1;
					return -2147352571;
				}
			}
	
			boolean[] cancel_jun64 = new boolean[1];
			// Initialize cancel_jun64 (may be 'by value')
			cancel_jun64[0] = false;
			int index_cancel_jun64 = -1;
			if (numPositionalArgs > 2) {
				// Example: cArgs 3 with no named args puts cancel at slot 0, after url at slot 1
				// and map at slot 2.
				index_cancel_jun64 = cArgs-3;
			} else if (rgdispidNamedArgs != null) {
				// Search which of the named args is cancel
				for (int i=0; i < rgdispidNamedArgs.length; i++) {
					if (rgdispidNamedArgs[i] == 2) {
						index_cancel_jun64 = i;
						break;
					}
				}
			}
			if (index_cancel_jun64 >= 0) {
				try {
					cancel_jun64[0] = Variant.jniGetBOOL(pvarArgs + index_cancel_jun64*Variant.sizeof());
				}
				catch (ComJniException ex) {
					if (dbg) {
						System.err.print("Caught exception reading arg"+index_cancel_jun64+':');
						ex.printStackTrace(System.err);
					}
					if (uArgErr != null) uArgErr[0] = 2;
					return -2147352571;
				}
			}
	
			try {
				// A throwing listener returns E_FAIL before the cancel write-back, leaving the
				// caller's flag as it was.
				listener.beforeXmlExport(map_jun64, url_jun64, cancel_jun64);
			} catch (Exception ex) {
				if (dbg) {
					System.err.print("Caught exception while handling event: ");
					ex.printStackTrace(System.err);
				}
				return -2147467259;
			}
	
			try {
				// Pass data back out to the event calling code
				if (index_cancel_jun64 >= 0) {
					// cancel is written back into slot index_cancel_jun64; a failure here reports
					// position 2.
					if ((Variant.jniGetVt(pvarArgs + index_cancel_jun64*Variant.sizeof()) & 0x4000) != 0) {
						// By reference
						Variant.jniSetRefBOOL(pvarArgs + index_cancel_jun64*Variant.sizeof(), cancel_jun64[0]);
					} else {
						// By value
						Variant.jniSetBOOL(pvarArgs + index_cancel_jun64*Variant.sizeof(),
								0,
								cancel_jun64[0],
								(short) 11);
					}
				}
			}
			catch (ComJniException ex) {
				if (dbg) {
					System.err.print("Caught exception: returning arg"+index_cancel_jun64+':');
					ex.printStackTrace(System.err);
				}
				if (uArgErr != null) uArgErr[0] = 2;
				return -2147352571;
			} // end try
			return 0;

		default:
			// Any dispid without a case gets DISP_E_MEMBERNOTFOUND without the arguments being
			// read or the listener being called. The trace names that dispid when dbg is on.
			if (dbg) System.err.println("Unsupported event with dispid " + dispid + "called");
			return -2147352573;
		} // end dispid switch

	} // end invoke
} // end WorkbookEventsHandlerImpl
