/*
 * Receives Excel application-level COM events from a JNI event sink and forwards each one to a
 * Java AppEvents listener. The JNI layer calls invoke with a dispatch id and the native address of
 * the argument VARIANT array. invoke picks the event by dispid and finds each parameter either by
 * position, counted back from the end of the array, or by its named-argument id. It converts each
 * parameter into a wrapper object, a string, a boolean or an int, then calls the matching listener
 * method. Cancel flags travel as one-element boolean arrays so the listener can change them, and
 * the new value is written back into the caller's VARIANT after the call. A failed conversion
 * returns DISP_E_TYPEMISMATCH, a listener exception returns E_FAIL, and an unknown dispid returns
 * DISP_E_MEMBERNOTFOUND.
 */
package jcw.Excel.impl;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.JDispEventHandler;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Excel.AppEvents;
import jcw.Excel.Hyperlink;
import jcw.Excel.PivotTable;
import jcw.Excel.Range;
import jcw.Excel.Window;
import jcw.Excel.Workbook;
import jcw.Excel.XmlMap;
import jcw.Excel.jcw.HyperlinkJCW;
import jcw.Excel.jcw.PivotTableJCW;
import jcw.Excel.jcw.RangeJCW;
import jcw.Excel.jcw.WindowJCW;
import jcw.Excel.jcw.XmlMapJCW;

/**
 * The receiver of any events for AppEvents events.
 * 
 * @exclude
 */

public class AppEventsHandlerImpl extends JDispEventHandler
{
    /**
     * Flag to enable debugging output to stderr.
     */
    public static boolean dbg = false;

    /**
     * Delegate where events are dispatched
     */
    public final AppEvents listener;

    /**
     * Instantiate the event handler
     *
     * @param listener
     *            The Listener for the events
     */
    public AppEventsHandlerImpl(AppEvents listener)
    {
        // Stores the delegate with no null check. If it is null, every event that reaches its
        // listener call throws NullPointerException there, and invoke catches that and returns
        // E_FAIL.
        this.listener = listener;
    }


    /**
     * this is the method called by the JNI layer when the event is
     * reported from the COM object.
     * <p>
     * It dispatches to the right handler and reads all parameters for the 
     * event.
     * 
     * @param dispid 
     *          The dispatch id of the event
     *
     * @return - an HRESULT that is sent to excel
     */
    @Override
    public int invoke(int dispid, int lcid, int pargs, int cargs,
                      int[] arg_ids, int wflags, int[] pErrArg)
    {
        // index of the current argument on the stack
        int ix = -1;

        // Calculate the number of "normal" args, not named params
        int count = cargs;
        // Named arguments are subtracted so that count holds only the positional ones. For
        // example, cargs=3 with an arg_ids array of length 1 gives count=2: parameters 0 and 1 are
        // then read by position and parameter 2 must be found by name. When arg_ids is null, every
        // argument is treated as positional.
        if (arg_ids != null)
            count -=  arg_ids.length;

        // Call the correct method based on the dispid

        switch(dispid)
        {
        // The window resize event takes two object parameters. With cargs=2 and no named
        // arguments, the workbook is read from slot 1 and the window from slot 0, because
        // positional arguments fill the array in reverse order from its end.
        case 1554: // windowResize(Workbook Wb, Window Wn)
        {
            // Tracing only goes to stderr and only when the shared static dbg flag is set. Setting
            // it on one instance turns on output for every handler.
            if (dbg) System.err.println("Event windowResize called");

            // index of Workbook p0 on stack
            Workbook p0 = (Workbook)null;
            // ix is reset before each parameter. A parameter that is neither positional nor named
            // keeps its null default, and the listener is still called with that null.
            ix = -1;
            // Positional parameter 0 is always the last VARIANT in the array. With cargs=2 that is
            // slot 1.
            if (count>0)
                ix = cargs - 1;
            else
            if (arg_ids != null)
            {
                // This search runs only when parameter 0 is not positional. It scans the named
                // DISPIDs for 0 and uses the matching position i directly as the VARIANT slot,
                // since named arguments take the first slots of the array.
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 0)
                    {
                        ix = i;
                        // Stopping at the first match means that if the same DISPID appears twice
                        // in arg_ids, its earliest slot is the one used.
                        break;
                    }
                }
            }

            // Conversion is attempted only when a slot was found. A missing argument is never
            // treated as an error here.
            if (ix >= 0)
            {
                try {
                    // Each VARIANT occupies Variant.sizeof() bytes, so slot ix is found at pargs
                    // plus ix times that size. The interface pointer is read as IUnknown and
                    // wrapped by the Workbook class's own converter, with false as the second
                    // argument.
                    p0 = Workbook.convertComPtrToWorkbook(
                        Variant.jniGetUnknown(pargs + ix * Variant.sizeof()), false); }
                catch (ComJniException jex)
                {
                    // The exception is printed only under dbg. In every case it ends up as a COM
                    // status code, so nothing is thrown back into the native caller.
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }

                    // pErrArg receives the parameter's position in the event signature, 0 for the
                    // workbook, rather than the slot index ix. The null check covers callers that
                    // supply no error slot.
                    if (pErrArg != null)
                        pErrArg[0] = 0;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            // index of Window p1 on stack
            Window p1 = (Window)null;
            // The window lookup repeats the same two-step search with DISPID 1, and it overwrites
            // ix, which held the workbook's slot.
            ix = -1;
            // Parameter 1 counts as positional only when at least two positional arguments exist.
            // For example, cargs=2 with no names gives ix=0, while cargs=2 with one named argument
            // gives count=1 and falls through to the name search.
            if (count>1)
                ix = cargs - 2;
            else
            if (arg_ids != null)
            {
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 1)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // The window wrapper comes from WindowJCW. It uses the same IUnknown read and
                    // the same false second argument as the workbook conversion.
                    p1 = WindowJCW.convertComPtrToWindow(
                        Variant.jniGetUnknown(pargs + ix * Variant.sizeof()), false); }
                catch (ComJniException jex)
                {
                    // Reaching this handler means the workbook converted successfully, because a
                    // failure there would already have returned.
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }
                    // Position 1 marks the window as the argument that failed to convert.
                    if (pErrArg != null)
                        pErrArg[0] = 1;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            // The listener runs only after every parameter has converted. Any Exception it throws,
            // runtime exceptions included, becomes E_FAIL instead of crossing back into native
            // code.
            try {
                listener.windowResize(p0, p1);
            }
            catch (Exception ex)
            {
                // The failure is reported only through the return code. The listener receives no
                // second call and gets no cleanup here.
                if (dbg)
                {
                    System.err.print("Caught exception while handling event: ");
                    ex.printStackTrace(System.err);
                }

                // return the proper COM error status as defined in winerror.h
                return -2147467259; // 0x80004005=E_FAIL
            }

        } break;
        // The window activation event uses the same Workbook-then-Window layout as the resize
        // event. With cargs=2 and a null arg_ids, the workbook is in slot 1 and the window in slot
        // 0.
        case 1556: // windowActivate(Workbook Wb, Window Wn)
        {
            if (dbg) System.err.println("Event windowActivate called");

            // index of Workbook p0 on stack
            Workbook p0 = (Workbook)null;
            // The default of -1 also covers cargs=0: count is then 0 and, without named arguments,
            // the workbook stays null.
            ix = -1;
            if (count>0)
                ix = cargs - 1;
            else
            if (arg_ids != null)
            {
                // The loop bound comes from arg_ids.length, which is why it is only entered when
                // arg_ids is non-null.
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 0)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            // When ix is still -1, the null workbook default is kept and handed to windowActivate.
            if (ix >= 0)
            {
                try {
                    p0 = Workbook.convertComPtrToWorkbook(
                        Variant.jniGetUnknown(pargs + ix * Variant.sizeof()), false); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }

                    // On a workbook conversion failure the window is never examined and the
                    // listener is not called.
                    if (pErrArg != null)
                        pErrArg[0] = 0;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            // index of Window p1 on stack
            Window p1 = (Window)null;
            ix = -1;
            // If both arguments are named, count is 0. Parameter 1 is then found by searching for
            // DISPID 1; with arg_ids={1,0}, for example, the window is in slot 0 and the workbook
            // in slot 1.
            if (count>1)
                ix = cargs - 2;
            else
            if (arg_ids != null)
            {
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 1)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // Slot addressing reuses ix from the window search, never the workbook's
                    // earlier value.
                    p1 = WindowJCW.convertComPtrToWindow(
                        Variant.jniGetUnknown(pargs + ix * Variant.sizeof()), false); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }
                    // A window conversion failure reports position 1 and skips the listener
                    // entirely.
                    if (pErrArg != null)
                        pErrArg[0] = 1;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            try {
                // windowActivate receives exactly the two converted values, either of which may be
                // null if its argument was absent.
                listener.windowActivate(p0, p1);
            }
            catch (Exception ex)
            {
                // Stack traces are printed only in debug mode. Otherwise an exception in the
                // listener is visible to Excel only as E_FAIL.
                if (dbg)
                {
                    System.err.print("Caught exception while handling event: ");
                    ex.printStackTrace(System.err);
                }

                // return the proper COM error status as defined in winerror.h
                return -2147467259; // 0x80004005=E_FAIL
            }

        } break;
        // The window deactivation event has the same two parameters, read in the same order and
        // converted by the same wrappers as window activation.
        case 1557: // windowDeactivate(Workbook Wb, Window Wn)
        {
            if (dbg) System.err.println("Event windowDeactivate called");

            // index of Workbook p0 on stack
            Workbook p0 = (Workbook)null;
            // With cargs=2 and no named arguments, this lookup lands on slot 1.
            ix = -1;
            if (count>0)
                ix = cargs - 1;
            else
            if (arg_ids != null)
            {
                // The named search is skipped whenever at least one positional argument exists,
                // even if arg_ids also contains DISPID 0.
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 0)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // Reading the workbook as IUnknown and passing false matches the other two
                    // window events.
                    p0 = Workbook.convertComPtrToWorkbook(
                        Variant.jniGetUnknown(pargs + ix * Variant.sizeof()), false); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }

                    // Position 0 blames the workbook argument.
                    if (pErrArg != null)
                        pErrArg[0] = 0;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            // index of Window p1 on stack
            Window p1 = (Window)null;
            ix = -1;
            // With cargs=2, this gives slot 0 for the window.
            if (count>1)
                ix = cargs - 2;
            else
            if (arg_ids != null)
            {
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 1)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // If the window slot holds something other than an interface pointer, the JNI
                    // read throws ComJniException, which is handled just below.
                    p1 = WindowJCW.convertComPtrToWindow(
                        Variant.jniGetUnknown(pargs + ix * Variant.sizeof()), false); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }
                    // The window is reported as position 1.
                    if (pErrArg != null)
                        pErrArg[0] = 1;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            try {
                // Any result the listener computes is discarded, because this event has no out
                // parameter to write back.
                listener.windowDeactivate(p0, p1);
            }
            catch (Exception ex)
            {
                if (dbg)
                {
                    System.err.print("Caught exception while handling event: ");
                    ex.printStackTrace(System.err);
                }

                // return the proper COM error status as defined in winerror.h
                return -2147467259; // 0x80004005=E_FAIL
            }

        } break;
        // The first parameter of the selection change event is a sheet of unspecified type, so it
        // is kept as a plain IDispatch, while the target is wrapped as a Range. With cargs=2, the
        // sheet is in slot 1 and the range in slot 0.
        case 1558: // sheetSelectionChange(Object Sh, Range Target)
        {
            if (dbg) System.err.println("Event sheetSelectionChange called");

            // index of Object p0 on stack
            IDispatch p0 = (IDispatch)null;
            // ix starts at -1 so that an absent sheet argument leaves p0 null.
            ix = -1;
            if (count>0)
                ix = cargs - 1;
            else
            if (arg_ids != null)
            {
                // The search looks for DISPID 0, the sheet, among the named arguments.
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 0)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            // The sheet is converted only when an index was found.
            if (ix >= 0)
            {
                try {
                    // Untyped Object parameters are read with jniGetDispatch and wrapped by
                    // getIDispatchFromPtr with true. Typed parameters instead use jniGetUnknown
                    // with a converter and false.
                    p0 = IDispatchJCW.getIDispatchFromPtr(
                        Variant.jniGetDispatch(pargs + ix * Variant.sizeof()), true); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }

                    // A failed sheet read reports position 0.
                    if (pErrArg != null)
                        pErrArg[0] = 0;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            // index of Range p1 on stack
            Range p1 = (Range)null;
            ix = -1;
            // With cargs=2 and no names, the range is in slot 0.
            if (count>1)
                ix = cargs - 2;
            else
            if (arg_ids != null)
            {
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 1)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // RangeJCW builds the Range wrapper from the IUnknown pointer.
                    p1 = RangeJCW.convertComPtrToRange(
                        Variant.jniGetUnknown(pargs + ix * Variant.sizeof()), false); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }
                    // A failed range read reports position 1.
                    if (pErrArg != null)
                        pErrArg[0] = 1;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            try {
                // The listener gets the raw IDispatch for the sheet and a typed Range for the
                // target.
                listener.sheetSelectionChange(p0, p1);
            }
            catch (Exception ex)
            {
                // A listener failure here maps to E_FAIL, the same as every other event.
                if (dbg)
                {
                    System.err.print("Caught exception while handling event: ");
                    ex.printStackTrace(System.err);
                }

                // return the proper COM error status as defined in winerror.h
                return -2147467259; // 0x80004005=E_FAIL
            }

        } break;
        // The double-click event has three parameters, and the last one, Cancel, is an in/out
        // flag. With cargs=3 and no names, the slots are 2 for the sheet, 1 for the range and 0
        // for Cancel.
        case 1559: // sheetBeforeDoubleClick(Object Sh, Range Target, Boolean Cancel)
        {
            if (dbg) System.err.println("Event sheetBeforeDoubleClick called");

            // index of Object p0 on stack
            IDispatch p0 = (IDispatch)null;
            // The lookup for parameter 0 needs count to be at least 1 to be positional.
            ix = -1;
            if (count>0)
                ix = cargs - 1;
            else
            if (arg_ids != null)
            {
                // Example: cargs=3 with arg_ids={2} makes count=2, so this loop is skipped and the
                // sheet stays at slot 2.
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 0)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // The sheet is read as an IDispatch, like the other untyped Object parameters.
                    p0 = IDispatchJCW.getIDispatchFromPtr(
                        Variant.jniGetDispatch(pargs + ix * Variant.sizeof()), true); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }

                    // A sheet conversion failure reports position 0 and stops before Cancel is
                    // read.
                    if (pErrArg != null)
                        pErrArg[0] = 0;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            // index of Range p1 on stack
            Range p1 = (Range)null;
            ix = -1;
            // In the cargs=3, arg_ids={2} example, the range is still positional at slot 1.
            if (count>1)
                ix = cargs - 2;
            else
            if (arg_ids != null)
            {
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 1)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // The target is converted by RangeJCW.
                    p1 = RangeJCW.convertComPtrToRange(
                        Variant.jniGetUnknown(pargs + ix * Variant.sizeof()), false); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }
                    // A range failure reports position 1.
                    if (pErrArg != null)
                        pErrArg[0] = 1;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            // index of Boolean p2 on stack
            boolean[] p2 = {false};
            // Cancel is positional only when count exceeds 2. In the example where Cancel is
            // named, count=2, so it is found in slot 0 through the search for DISPID 2.
            ix = -1;
            if (count>2)
                ix = cargs - 3;
            else
            if (arg_ids != null)
            {
                for (int i=0; i<arg_ids.length; i++)
                {
                    // In the named case, DISPID 2 matches at i=0, and ix=0 points at the first
                    // VARIANT, where named arguments sit.
                    if (arg_ids[i] == 2)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // The current Cancel value is copied into the one-element array, so the
                    // listener sees what earlier handlers set and can overwrite it.
                    p2[0] =Variant.jniGetBOOL(pargs + ix * Variant.sizeof()); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }
                    // A Cancel read failure reports position 2.
                    if (pErrArg != null)
                        pErrArg[0] = 2;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            try {
                // The listener may set p2[0]. The array is the only route by which its decision
                // reaches the code below.
                listener.sheetBeforeDoubleClick(p0, p1, p2);
            }
            catch (Exception ex)
            {
                // Returning here skips the write-back, so a Cancel change made before the
                // exception is lost.
                if (dbg)
                {
                    System.err.print("Caught exception while handling event: ");
                    ex.printStackTrace(System.err);
                }

                // return the proper COM error status as defined in winerror.h
                return -2147467259; // 0x80004005=E_FAIL
            }

            // The write-back depends on ix still holding Cancel's slot. This holds only because
            // Cancel is the last parameter read; adding a parameter after it would make this write
            // to the wrong slot.
            try {
                // When Cancel was not supplied, ix is -1 and nothing is written, even if the
                // listener changed p2[0].
                if (ix >= 0)
                {
                    // if the arg is passed by reference (VT_BYREF), set the value
                    if ((Variant.jniGetVt(pargs+ix*Variant.sizeof()) & 0x4000) != 0)
                        Variant.jniSetRefBOOL(pargs+ix*Variant.sizeof(), p2[0]);
                    else
                        Variant.jniSetBOOL(pargs+ix*Variant.sizeof(), 0, p2[0], (short)11); // VT_BOOL
                }
            } catch (ComJniException jex) 
            {
                // At this point the listener has already run, but the event still reports a type
                // mismatch for position 2.
                if (dbg)
                {
                    System.err.print("Caught exception: returning arg" + ix + ':');
                    jex.printStackTrace(System.err);
                }
                // Position 2 is reported for a write-back failure, the same as for a read failure
                // of Cancel.
                if (pErrArg != null)
                    pErrArg[0] = 2;

                // return the proper COM error status as defined in winerror.h
                return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
            }

        } break;
        // The right-click event mirrors the double-click event: the sheet as IDispatch, the target
        // as a Range, and Cancel as an in/out flag. With cargs=3, the slots are 2, 1 and 0.
        case 1560: // sheetBeforeRightClick(Object Sh, Range Target, Boolean Cancel)
        {
            if (dbg) System.err.println("Event sheetBeforeRightClick called");

            // index of Object p0 on stack
            IDispatch p0 = (IDispatch)null;
            // Parameter 0 is positional whenever there is at least one positional argument.
            ix = -1;
            if (count>0)
                ix = cargs - 1;
            else
            if (arg_ids != null)
            {
                // Named lookup of the sheet applies only when every argument was passed by name.
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 0)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // The true flag in getIDispatchFromPtr is used for the untyped sheet, in
                    // contrast to the false given to typed converters.
                    p0 = IDispatchJCW.getIDispatchFromPtr(
                        Variant.jniGetDispatch(pargs + ix * Variant.sizeof()), true); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }

                    // Position 0 identifies the sheet as the argument that failed.
                    if (pErrArg != null)
                        pErrArg[0] = 0;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            // index of Range p1 on stack
            Range p1 = (Range)null;
            ix = -1;
            // With cargs=3, the range is in slot 1.
            if (count>1)
                ix = cargs - 2;
            else
            if (arg_ids != null)
            {
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 1)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // The range is read as IUnknown and wrapped with false.
                    p1 = RangeJCW.convertComPtrToRange(
                        Variant.jniGetUnknown(pargs + ix * Variant.sizeof()), false); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }
                    // Position 1 identifies the range.
                    if (pErrArg != null)
                        pErrArg[0] = 1;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            // index of Boolean p2 on stack
            boolean[] p2 = {false};
            // Cancel's lookup must come last in this block, because its ix is reused for the
            // write-back after the listener returns.
            ix = -1;
            // For cargs=3 with no names, count=3, so Cancel resolves to slot 0.
            if (count>2)
                ix = cargs - 3;
            else
            if (arg_ids != null)
            {
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 2)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // Reading the incoming flag means a Cancel already true from an earlier
                    // handler arrives as true in p2[0].
                    p2[0] =Variant.jniGetBOOL(pargs + ix * Variant.sizeof()); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }
                    // A Cancel read failure reports position 2.
                    if (pErrArg != null)
                        pErrArg[0] = 2;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            try {
                // The listener may flip p2[0] to change whether Excel proceeds.
                listener.sheetBeforeRightClick(p0, p1, p2);
            }
            catch (Exception ex)
            {
                // On a listener exception the Cancel value is not returned to Excel.
                if (dbg)
                {
                    System.err.print("Caught exception while handling event: ");
                    ex.printStackTrace(System.err);
                }

                // return the proper COM error status as defined in winerror.h
                return -2147467259; // 0x80004005=E_FAIL
            }

            // The Cancel value is written back only after a successful listener call and only into
            // a slot that was located.
            try {
                // ix here is the slot found for Cancel.
                if (ix >= 0)
                {
                    // if the arg is passed by reference (VT_BYREF), set the value
                    if ((Variant.jniGetVt(pargs+ix*Variant.sizeof()) & 0x4000) != 0)
                        Variant.jniSetRefBOOL(pargs+ix*Variant.sizeof(), p2[0]);
                    else
                        Variant.jniSetBOOL(pargs+ix*Variant.sizeof(), 0, p2[0], (short)11); // VT_BOOL
                }
            } catch (ComJniException jex) 
            {
                // A write-back error surfaces as DISP_E_TYPEMISMATCH even though the listener ran.
                if (dbg)
                {
                    System.err.print("Caught exception: returning arg" + ix + ':');
                    jex.printStackTrace(System.err);
                }
                // Position 2 matches Cancel.
                if (pErrArg != null)
                    pErrArg[0] = 2;

                // return the proper COM error status as defined in winerror.h
                return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
            }

        } break;
        // The sheet activation event carries a single IDispatch. With cargs=1, its slot is 0.
        case 1561: // sheetActivate(Object Sh)
        {
            if (dbg) System.err.println("Event sheetActivate called");

            // index of Object p0 on stack
            IDispatch p0 = (IDispatch)null;
            // With one parameter, only a count of 1 or more makes it positional.
            ix = -1;
            if (count>0)
                ix = cargs - 1;
            else
            if (arg_ids != null)
            {
                // If cargs=1 and arg_ids={0}, count=0 and the search sets ix=0.
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 0)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // The activated sheet stays an untyped IDispatch wrapper.
                    p0 = IDispatchJCW.getIDispatchFromPtr(
                        Variant.jniGetDispatch(pargs + ix * Variant.sizeof()), true); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }

                    // The only parameter is reported as position 0.
                    if (pErrArg != null)
                        pErrArg[0] = 0;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            try {
                // sheetActivate receives null if the sheet argument was absent.
                listener.sheetActivate(p0);
            }
            catch (Exception ex)
            {
                // A listener failure becomes E_FAIL.
                if (dbg)
                {
                    System.err.print("Caught exception while handling event: ");
                    ex.printStackTrace(System.err);
                }

                // return the proper COM error status as defined in winerror.h
                return -2147467259; // 0x80004005=E_FAIL
            }

        } break;
        // The sheet deactivation event has the same single-sheet layout as activation.
        case 1562: // sheetDeactivate(Object Sh)
        {
            if (dbg) System.err.println("Event sheetDeactivate called");

            // index of Object p0 on stack
            IDispatch p0 = (IDispatch)null;
            ix = -1;
            // With cargs=1, the sheet is at slot 0.
            if (count>0)
                ix = cargs - 1;
            else
            if (arg_ids != null)
            {
                // The name search looks only for DISPID 0, so any other named argument is ignored.
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 0)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // The sheet is read through jniGetDispatch.
                    p0 = IDispatchJCW.getIDispatchFromPtr(
                        Variant.jniGetDispatch(pargs + ix * Variant.sizeof()), true); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }

                    // A conversion failure reports position 0.
                    if (pErrArg != null)
                        pErrArg[0] = 0;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            try {
                // The listener is called with the converted sheet or with null.
                listener.sheetDeactivate(p0);
            }
            catch (Exception ex)
            {
                // The exception is logged only when dbg is set.
                if (dbg)
                {
                    System.err.print("Caught exception while handling event: ");
                    ex.printStackTrace(System.err);
                }

                // return the proper COM error status as defined in winerror.h
                return -2147467259; // 0x80004005=E_FAIL
            }

        } break;
        // The sheet calculation event has one IDispatch parameter at slot 0 when cargs=1.
        case 1563: // sheetCalculate(Object Sh)
        {
            if (dbg) System.err.println("Event sheetCalculate called");

            // index of Object p0 on stack
            IDispatch p0 = (IDispatch)null;
            // The default ix of -1 keeps p0 null if the argument is missing.
            ix = -1;
            if (count>0)
                ix = cargs - 1;
            else
            if (arg_ids != null)
            {
                // Named-argument fallback for DISPID 0.
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 0)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // The calculated sheet is wrapped as an untyped IDispatch.
                    p0 = IDispatchJCW.getIDispatchFromPtr(
                        Variant.jniGetDispatch(pargs + ix * Variant.sizeof()), true); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }

                    // A failure reports position 0.
                    if (pErrArg != null)
                        pErrArg[0] = 0;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            try {
                // Any Exception from sheetCalculate is caught below.
                listener.sheetCalculate(p0);
            }
            catch (Exception ex)
            {
                // Debug output only, followed by E_FAIL.
                if (dbg)
                {
                    System.err.print("Caught exception while handling event: ");
                    ex.printStackTrace(System.err);
                }

                // return the proper COM error status as defined in winerror.h
                return -2147467259; // 0x80004005=E_FAIL
            }

        } break;
        // The sheet change event takes the sheet as IDispatch and the changed cells as a Range.
        // With cargs=2, those are slots 1 and 0.
        case 1564: // sheetChange(Object Sh, Range Target)
        {
            if (dbg) System.err.println("Event sheetChange called");

            // index of Object p0 on stack
            IDispatch p0 = (IDispatch)null;
            // The sheet lookup begins with no slot selected.
            ix = -1;
            if (count>0)
                ix = cargs - 1;
            else
            if (arg_ids != null)
            {
                // The search is only reached when count is 0.
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 0)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // The sheet is read as IDispatch, passing true.
                    p0 = IDispatchJCW.getIDispatchFromPtr(
                        Variant.jniGetDispatch(pargs + ix * Variant.sizeof()), true); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }

                    // A sheet failure reports position 0.
                    if (pErrArg != null)
                        pErrArg[0] = 0;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            // index of Range p1 on stack
            Range p1 = (Range)null;
            ix = -1;
            // The range is positional only when count is at least 2.
            if (count>1)
                ix = cargs - 2;
            else
            if (arg_ids != null)
            {
                // Otherwise DISPID 1 is searched for among the named arguments.
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 1)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // The changed cells are wrapped by RangeJCW.
                    p1 = RangeJCW.convertComPtrToRange(
                        Variant.jniGetUnknown(pargs + ix * Variant.sizeof()), false); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }
                    // A range failure reports position 1.
                    if (pErrArg != null)
                        pErrArg[0] = 1;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            try {
                // sheetChange gets both values. Either may be null if that argument was not
                // supplied.
                listener.sheetChange(p0, p1);
            }
            catch (Exception ex)
            {
                // Exceptions from the listener are logged under dbg and mapped to E_FAIL.
                if (dbg)
                {
                    System.err.print("Caught exception while handling event: ");
                    ex.printStackTrace(System.err);
                }

                // return the proper COM error status as defined in winerror.h
                return -2147467259; // 0x80004005=E_FAIL
            }

        } break;
        // The new workbook event carries one Workbook. With cargs=1, it is slot 0.
        case 1565: // newWorkbook(Workbook Wb)
        {
            if (dbg) System.err.println("Event newWorkbook called");

            // index of Workbook p0 on stack
            Workbook p0 = (Workbook)null;
            // An absent argument leaves the workbook null.
            ix = -1;
            if (count>0)
                ix = cargs - 1;
            else
            if (arg_ids != null)
            {
                // Named lookup for DISPID 0.
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 0)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // The workbook is converted by Workbook's own converter from the IUnknown
                    // pointer.
                    p0 = Workbook.convertComPtrToWorkbook(
                        Variant.jniGetUnknown(pargs + ix * Variant.sizeof()), false); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }

                    // A conversion failure reports position 0.
                    if (pErrArg != null)
                        pErrArg[0] = 0;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            try {
                // newWorkbook is called once per event with the converted workbook.
                listener.newWorkbook(p0);
            }
            catch (Exception ex)
            {
                // Listener exceptions become E_FAIL.
                if (dbg)
                {
                    System.err.print("Caught exception while handling event: ");
                    ex.printStackTrace(System.err);
                }

                // return the proper COM error status as defined in winerror.h
                return -2147467259; // 0x80004005=E_FAIL
            }

        } break;
        // The workbook open event has a single Workbook parameter, located and converted like the
        // new workbook event.
        case 1567: // workbookOpen(Workbook Wb)
        {
            if (dbg) System.err.println("Event workbookOpen called");

            // index of Workbook p0 on stack
            Workbook p0 = (Workbook)null;
            // ix starts at -1 for the only parameter.
            ix = -1;
            // With cargs=1 and no names, count=1, so ix=0.
            if (count>0)
                ix = cargs - 1;
            else
            if (arg_ids != null)
            {
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 0)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // The same Workbook converter is used, again with false.
                    p0 = Workbook.convertComPtrToWorkbook(
                        Variant.jniGetUnknown(pargs + ix * Variant.sizeof()), false); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }

                    // The workbook is reported as position 0.
                    if (pErrArg != null)
                        pErrArg[0] = 0;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            try {
                // workbookOpen receives the converted workbook or null.
                listener.workbookOpen(p0);
            }
            catch (Exception ex)
            {
                // Debug tracing of listener failures.
                if (dbg)
                {
                    System.err.print("Caught exception while handling event: ");
                    ex.printStackTrace(System.err);
                }

                // return the proper COM error status as defined in winerror.h
                return -2147467259; // 0x80004005=E_FAIL
            }

        } break;
        // The workbook activation event has one Workbook argument.
        case 1568: // workbookActivate(Workbook Wb)
        {
            if (dbg) System.err.println("Event workbookActivate called");

            // index of Workbook p0 on stack
            Workbook p0 = (Workbook)null;
            // The slot index is reset for this case's only parameter.
            ix = -1;
            if (count>0)
                ix = cargs - 1;
            else
            if (arg_ids != null)
            {
                // If the workbook is passed by name, the index of DISPID 0 in arg_ids is its slot.
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 0)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // The workbook is read as IUnknown and wrapped.
                    p0 = Workbook.convertComPtrToWorkbook(
                        Variant.jniGetUnknown(pargs + ix * Variant.sizeof()), false); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }

                    // A failed read reports position 0.
                    if (pErrArg != null)
                        pErrArg[0] = 0;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            try {
                // workbookActivate is called only after a successful conversion or an absent
                // argument.
                listener.workbookActivate(p0);
            }
            catch (Exception ex)
            {
                // The exception is printed only with dbg on.
                if (dbg)
                {
                    System.err.print("Caught exception while handling event: ");
                    ex.printStackTrace(System.err);
                }

                // return the proper COM error status as defined in winerror.h
                return -2147467259; // 0x80004005=E_FAIL
            }

        } break;
        // The workbook deactivation event also carries a single Workbook.
        case 1569: // workbookDeactivate(Workbook Wb)
        {
            if (dbg) System.err.println("Event workbookDeactivate called");

            // index of Workbook p0 on stack
            Workbook p0 = (Workbook)null;
            // The default of -1 means "not supplied".
            ix = -1;
            if (count>0)
                ix = cargs - 1;
            else
            if (arg_ids != null)
            {
                // DISPID 0 is matched in arg_ids.
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 0)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // The same Workbook conversion path.
                    p0 = Workbook.convertComPtrToWorkbook(
                        Variant.jniGetUnknown(pargs + ix * Variant.sizeof()), false); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }

                    // Position 0 on failure.
                    if (pErrArg != null)
                        pErrArg[0] = 0;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            try {
                // The deactivated workbook is handed to the listener.
                listener.workbookDeactivate(p0);
            }
            catch (Exception ex)
            {
                // Listener failures are mapped to E_FAIL below.
                if (dbg)
                {
                    System.err.print("Caught exception while handling event: ");
                    ex.printStackTrace(System.err);
                }

                // return the proper COM error status as defined in winerror.h
                return -2147467259; // 0x80004005=E_FAIL
            }

        } break;
        // The before-close event has a Workbook and an in/out Cancel flag. With cargs=2 and no
        // names, the workbook is in slot 1 and Cancel in slot 0.
        case 1570: // workbookBeforeClose(Workbook Wb, Boolean Cancel)
        {
            if (dbg) System.err.println("Event workbookBeforeClose called");

            // index of Workbook p0 on stack
            Workbook p0 = (Workbook)null;
            // The workbook lookup comes first, and Cancel's lookup reuses ix afterwards.
            ix = -1;
            if (count>0)
                ix = cargs - 1;
            else
            if (arg_ids != null)
            {
                // The search for the workbook by name.
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 0)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // The workbook is converted from IUnknown.
                    p0 = Workbook.convertComPtrToWorkbook(
                        Variant.jniGetUnknown(pargs + ix * Variant.sizeof()), false); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }

                    // A workbook failure reports position 0, and Cancel is never read.
                    if (pErrArg != null)
                        pErrArg[0] = 0;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            // index of Boolean p1 on stack
            boolean[] p1 = {false};
            // Cancel's slot is found last, so ix keeps it for the write-back.
            ix = -1;
            // Cancel is positional only when count is at least 2. For example, cargs=2 with
            // arg_ids={1} gives count=1, and the search then finds Cancel at slot 0.
            if (count>1)
                ix = cargs - 2;
            else
            if (arg_ids != null)
            {
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 1)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // The incoming Cancel state seeds p1[0] before the listener sees it.
                    p1[0] =Variant.jniGetBOOL(pargs + ix * Variant.sizeof()); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }
                    // A Cancel read failure reports position 1.
                    if (pErrArg != null)
                        pErrArg[0] = 1;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            try {
                // The listener can set p1[0] to true to request that the close be cancelled.
                listener.workbookBeforeClose(p0, p1);
            }
            catch (Exception ex)
            {
                // An exception here skips the write-back below.
                if (dbg)
                {
                    System.err.print("Caught exception while handling event: ");
                    ex.printStackTrace(System.err);
                }

                // return the proper COM error status as defined in winerror.h
                return -2147467259; // 0x80004005=E_FAIL
            }

            // Writes the listener's Cancel decision back into Excel's argument slot.
            try {
                // Nothing is written when Cancel was not supplied.
                if (ix >= 0)
                {
                    // if the arg is passed by reference (VT_BYREF), set the value
                    if ((Variant.jniGetVt(pargs+ix*Variant.sizeof()) & 0x4000) != 0)
                        Variant.jniSetRefBOOL(pargs+ix*Variant.sizeof(), p1[0]);
                    else
                        Variant.jniSetBOOL(pargs+ix*Variant.sizeof(), 0, p1[0], (short)11); // VT_BOOL
                }
            } catch (ComJniException jex) 
            {
                // The listener has already run when a write-back error is reported.
                if (dbg)
                {
                    System.err.print("Caught exception: returning arg" + ix + ':');
                    jex.printStackTrace(System.err);
                }
                // Position 1 identifies Cancel.
                if (pErrArg != null)
                    pErrArg[0] = 1;

                // return the proper COM error status as defined in winerror.h
                return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
            }

        } break;
        // The before-save event has three parameters: the Workbook, a SaveAsUI flag that is only
        // read, and an in/out Cancel. With cargs=3 and no names, their slots are 2, 1 and 0.
        case 1571: // workbookBeforeSave(Workbook Wb, Boolean SaveAsUI, Boolean Cancel)
        {
            if (dbg) System.err.println("Event workbookBeforeSave called");

            // index of Workbook p0 on stack
            Workbook p0 = (Workbook)null;
            // Lookup for parameter 0.
            ix = -1;
            if (count>0)
                ix = cargs - 1;
            else
            if (arg_ids != null)
            {
                // The name search applies only when count is 0.
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 0)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // The workbook conversion, as in the other workbook events.
                    p0 = Workbook.convertComPtrToWorkbook(
                        Variant.jniGetUnknown(pargs + ix * Variant.sizeof()), false); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }

                    // Position 0 reported on failure.
                    if (pErrArg != null)
                        pErrArg[0] = 0;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            // index of Boolean p1 on stack
            boolean p1 = false;
            // SaveAsUI is looked up second. Its slot is overwritten by Cancel's lookup below, so
            // it is never written back.
            ix = -1;
            // With cargs=3, SaveAsUI is in slot 1.
            if (count>1)
                ix = cargs - 2;
            else
            if (arg_ids != null)
            {
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 1)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // SaveAsUI is held in a plain boolean, so a change the listener makes to its
                    // copy cannot reach Excel.
                    p1 =Variant.jniGetBOOL(pargs + ix * Variant.sizeof()); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }
                    // A SaveAsUI read failure reports position 1.
                    if (pErrArg != null)
                        pErrArg[0] = 1;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            // index of Boolean p2 on stack
            boolean[] p2 = {false};
            // Cancel is the third parameter and the last one read, which is why ix is left
            // pointing at it.
            ix = -1;
            // Example: cargs=3 with arg_ids={2} gives count=2, so Cancel is found by name at slot
            // 0, while SaveAsUI stays positional at slot 1.
            if (count>2)
                ix = cargs - 3;
            else
            if (arg_ids != null)
            {
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 2)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // The current Cancel value is read into the array.
                    p2[0] =Variant.jniGetBOOL(pargs + ix * Variant.sizeof()); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }
                    // A Cancel read failure reports position 2.
                    if (pErrArg != null)
                        pErrArg[0] = 2;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            try {
                // The listener sees the SaveAsUI value and may change only the Cancel array.
                listener.workbookBeforeSave(p0, p1, p2);
            }
            catch (Exception ex)
            {
                // A listener exception leaves Excel's Cancel value untouched.
                if (dbg)
                {
                    System.err.print("Caught exception while handling event: ");
                    ex.printStackTrace(System.err);
                }

                // return the proper COM error status as defined in winerror.h
                return -2147467259; // 0x80004005=E_FAIL
            }

            // The write-back targets Cancel at ix, which is never SaveAsUI, because Cancel's
            // lookup overwrote ix.
            try {
                // The write-back is skipped when Cancel was absent.
                if (ix >= 0)
                {
                    // if the arg is passed by reference (VT_BYREF), set the value
                    if ((Variant.jniGetVt(pargs+ix*Variant.sizeof()) & 0x4000) != 0)
                        Variant.jniSetRefBOOL(pargs+ix*Variant.sizeof(), p2[0]);
                    else
                        Variant.jniSetBOOL(pargs+ix*Variant.sizeof(), 0, p2[0], (short)11); // VT_BOOL
                }
            } catch (ComJniException jex) 
            {
                // The error path after write-back.
                if (dbg)
                {
                    System.err.print("Caught exception: returning arg" + ix + ':');
                    jex.printStackTrace(System.err);
                }
                // Position 2 matches Cancel.
                if (pErrArg != null)
                    pErrArg[0] = 2;

                // return the proper COM error status as defined in winerror.h
                return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
            }

        } break;
        // The before-print event has a Workbook and an in/out Cancel flag. With cargs=2, those are
        // slots 1 and 0.
        case 1572: // workbookBeforePrint(Workbook Wb, Boolean Cancel)
        {
            if (dbg) System.err.println("Event workbookBeforePrint called");

            // index of Workbook p0 on stack
            Workbook p0 = (Workbook)null;
            // Workbook lookup first.
            ix = -1;
            if (count>0)
                ix = cargs - 1;
            else
            if (arg_ids != null)
            {
                // The named search for DISPID 0.
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 0)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // The workbook is converted from IUnknown.
                    p0 = Workbook.convertComPtrToWorkbook(
                        Variant.jniGetUnknown(pargs + ix * Variant.sizeof()), false); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }

                    // A failure reports position 0.
                    if (pErrArg != null)
                        pErrArg[0] = 0;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            // index of Boolean p1 on stack
            boolean[] p1 = {false};
            // Cancel comes second and last, so ix ends on its slot.
            ix = -1;
            // Cancel is positional only if count is 2 or more.
            if (count>1)
                ix = cargs - 2;
            else
            if (arg_ids != null)
            {
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 1)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // The Cancel state arriving from Excel.
                    p1[0] =Variant.jniGetBOOL(pargs + ix * Variant.sizeof()); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }
                    // A Cancel read failure reports position 1.
                    if (pErrArg != null)
                        pErrArg[0] = 1;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            try {
                // The listener can set p1[0] to stop printing.
                listener.workbookBeforePrint(p0, p1);
            }
            catch (Exception ex)
            {
                // An exception discards any Cancel change.
                if (dbg)
                {
                    System.err.print("Caught exception while handling event: ");
                    ex.printStackTrace(System.err);
                }

                // return the proper COM error status as defined in winerror.h
                return -2147467259; // 0x80004005=E_FAIL
            }

            // Copies p1[0] back into the Cancel slot.
            try {
                // ix belongs to Cancel here.
                if (ix >= 0)
                {
                    // if the arg is passed by reference (VT_BYREF), set the value
                    if ((Variant.jniGetVt(pargs+ix*Variant.sizeof()) & 0x4000) != 0)
                        Variant.jniSetRefBOOL(pargs+ix*Variant.sizeof(), p1[0]);
                    else
                        Variant.jniSetBOOL(pargs+ix*Variant.sizeof(), 0, p1[0], (short)11); // VT_BOOL
                }
            } catch (ComJniException jex) 
            {
                // A write-back failure after the listener ran.
                if (dbg)
                {
                    System.err.print("Caught exception: returning arg" + ix + ':');
                    jex.printStackTrace(System.err);
                }
                // Position 1 identifies Cancel.
                if (pErrArg != null)
                    pErrArg[0] = 1;

                // return the proper COM error status as defined in winerror.h
                return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
            }

        } break;
        // The new sheet event has a Workbook first and an untyped sheet second. With cargs=2,
        // those are slots 1 and 0.
        case 1573: // workbookNewSheet(Workbook Wb, Object Sh)
        {
            if (dbg) System.err.println("Event workbookNewSheet called");

            // index of Workbook p0 on stack
            Workbook p0 = (Workbook)null;
            // Workbook lookup.
            ix = -1;
            if (count>0)
                ix = cargs - 1;
            else
            if (arg_ids != null)
            {
                // Searches the named DISPIDs for 0.
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 0)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // The Workbook wrapper is built from IUnknown.
                    p0 = Workbook.convertComPtrToWorkbook(
                        Variant.jniGetUnknown(pargs + ix * Variant.sizeof()), false); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }

                    // A workbook failure reports position 0.
                    if (pErrArg != null)
                        pErrArg[0] = 0;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            // index of Object p1 on stack
            IDispatch p1 = (IDispatch)null;
            // The sheet lookup reuses ix.
            ix = -1;
            // With cargs=2, the sheet is in slot 0.
            if (count>1)
                ix = cargs - 2;
            else
            if (arg_ids != null)
            {
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 1)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // Unlike the workbook, the new sheet is read with jniGetDispatch and wrapped
                    // as IDispatch with true.
                    p1 = IDispatchJCW.getIDispatchFromPtr(
                        Variant.jniGetDispatch(pargs + ix * Variant.sizeof()), true); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }
                    // A sheet failure reports position 1.
                    if (pErrArg != null)
                        pErrArg[0] = 1;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            try {
                // The listener receives a typed workbook and an untyped sheet.
                listener.workbookNewSheet(p0, p1);
            }
            catch (Exception ex)
            {
                // Errors from workbookNewSheet are logged under dbg.
                if (dbg)
                {
                    System.err.print("Caught exception while handling event: ");
                    ex.printStackTrace(System.err);
                }

                // return the proper COM error status as defined in winerror.h
                return -2147467259; // 0x80004005=E_FAIL
            }

        } break;
        // The add-in install event carries a single Workbook.
        case 1574: // workbookAddinInstall(Workbook Wb)
        {
            if (dbg) System.err.println("Event workbookAddinInstall called");

            // index of Workbook p0 on stack
            Workbook p0 = (Workbook)null;
            // A missing argument leaves p0 null.
            ix = -1;
            if (count>0)
                ix = cargs - 1;
            else
            if (arg_ids != null)
            {
                // Named fallback for DISPID 0.
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 0)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // The Workbook conversion.
                    p0 = Workbook.convertComPtrToWorkbook(
                        Variant.jniGetUnknown(pargs + ix * Variant.sizeof()), false); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }

                    // A failure reports position 0.
                    if (pErrArg != null)
                        pErrArg[0] = 0;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            try {
                // workbookAddinInstall is called with the converted workbook.
                listener.workbookAddinInstall(p0);
            }
            catch (Exception ex)
            {
                // A listener exception becomes E_FAIL.
                if (dbg)
                {
                    System.err.print("Caught exception while handling event: ");
                    ex.printStackTrace(System.err);
                }

                // return the proper COM error status as defined in winerror.h
                return -2147467259; // 0x80004005=E_FAIL
            }

        } break;
        // The add-in uninstall event also carries a single Workbook.
        case 1575: // workbookAddinUninstall(Workbook Wb)
        {
            if (dbg) System.err.println("Event workbookAddinUninstall called");

            // index of Workbook p0 on stack
            Workbook p0 = (Workbook)null;
            // Single-parameter lookup.
            ix = -1;
            if (count>0)
                ix = cargs - 1;
            else
            if (arg_ids != null)
            {
                // Searches the named arguments for DISPID 0.
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 0)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // The workbook is read as IUnknown.
                    p0 = Workbook.convertComPtrToWorkbook(
                        Variant.jniGetUnknown(pargs + ix * Variant.sizeof()), false); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }

                    // A failure reports position 0.
                    if (pErrArg != null)
                        pErrArg[0] = 0;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            try {
                // Dispatches to workbookAddinUninstall.
                listener.workbookAddinUninstall(p0);
            }
            catch (Exception ex)
            {
                // Listener failures are logged only when dbg is true.
                if (dbg)
                {
                    System.err.print("Caught exception while handling event: ");
                    ex.printStackTrace(System.err);
                }

                // return the proper COM error status as defined in winerror.h
                return -2147467259; // 0x80004005=E_FAIL
            }

        } break;
        // The hyperlink event takes the sheet as IDispatch and the target as a Hyperlink wrapper.
        // With cargs=2, those are slots 1 and 0.
        case 1854: // sheetFollowHyperlink(Object Sh, Hyperlink Target)
        {
            if (dbg) System.err.println("Event sheetFollowHyperlink called");

            // index of Object p0 on stack
            IDispatch p0 = (IDispatch)null;
            // Sheet lookup.
            ix = -1;
            if (count>0)
                ix = cargs - 1;
            else
            if (arg_ids != null)
            {
                // DISPID 0 search.
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 0)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // The sheet is read as IDispatch with true.
                    p0 = IDispatchJCW.getIDispatchFromPtr(
                        Variant.jniGetDispatch(pargs + ix * Variant.sizeof()), true); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }

                    // A sheet failure reports position 0.
                    if (pErrArg != null)
                        pErrArg[0] = 0;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            // index of Hyperlink p1 on stack
            Hyperlink p1 = (Hyperlink)null;
            // Hyperlink lookup.
            ix = -1;
            // With cargs=2, the hyperlink is in slot 0.
            if (count>1)
                ix = cargs - 2;
            else
            if (arg_ids != null)
            {
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 1)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // HyperlinkJCW builds the Hyperlink from the IUnknown pointer.
                    p1 = HyperlinkJCW.convertComPtrToHyperlink(
                        Variant.jniGetUnknown(pargs + ix * Variant.sizeof()), false); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }
                    // A hyperlink failure reports position 1.
                    if (pErrArg != null)
                        pErrArg[0] = 1;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            try {
                // The listener gets the sheet and the followed hyperlink.
                listener.sheetFollowHyperlink(p0, p1);
            }
            catch (Exception ex)
            {
                // Errors are traced only under dbg.
                if (dbg)
                {
                    System.err.print("Caught exception while handling event: ");
                    ex.printStackTrace(System.err);
                }

                // return the proper COM error status as defined in winerror.h
                return -2147467259; // 0x80004005=E_FAIL
            }

        } break;
        // The pivot table update event takes the sheet as IDispatch and the pivot table as a
        // PivotTable wrapper, in slots 1 and 0 when cargs=2.
        case 2157: // sheetPivotTableUpdate(Object Sh, PivotTable TargetPivotTable)
        {
            if (dbg) System.err.println("Event sheetPivotTableUpdate called");

            // index of Object p0 on stack
            IDispatch p0 = (IDispatch)null;
            // Sheet lookup.
            ix = -1;
            if (count>0)
                ix = cargs - 1;
            else
            if (arg_ids != null)
            {
                // Named search for DISPID 0.
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 0)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // The sheet is read through jniGetDispatch.
                    p0 = IDispatchJCW.getIDispatchFromPtr(
                        Variant.jniGetDispatch(pargs + ix * Variant.sizeof()), true); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }

                    // A sheet failure reports position 0.
                    if (pErrArg != null)
                        pErrArg[0] = 0;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            // index of PivotTable p1 on stack
            PivotTable p1 = (PivotTable)null;
            // Pivot table lookup.
            ix = -1;
            // The pivot table is positional when count is 2 or more.
            if (count>1)
                ix = cargs - 2;
            else
            if (arg_ids != null)
            {
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 1)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // PivotTableJCW builds the PivotTable from IUnknown.
                    p1 = PivotTableJCW.convertComPtrToPivotTable(
                        Variant.jniGetUnknown(pargs + ix * Variant.sizeof()), false); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }
                    // A pivot table failure reports position 1.
                    if (pErrArg != null)
                        pErrArg[0] = 1;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            try {
                // The listener receives the sheet and the updated pivot table.
                listener.sheetPivotTableUpdate(p0, p1);
            }
            catch (Exception ex)
            {
                // A listener exception turns into E_FAIL below.
                if (dbg)
                {
                    System.err.print("Caught exception while handling event: ");
                    ex.printStackTrace(System.err);
                }

                // return the proper COM error status as defined in winerror.h
                return -2147467259; // 0x80004005=E_FAIL
            }

        } break;
        // The connection close event takes a Workbook and a PivotTable. With cargs=2, they are in
        // slots 1 and 0.
        case 2160: // workbookPivotTableCloseConnection(Workbook Wb, PivotTable Target)
        {
            if (dbg) System.err.println("Event workbookPivotTableCloseConnection called");

            // index of Workbook p0 on stack
            Workbook p0 = (Workbook)null;
            // Workbook lookup.
            ix = -1;
            if (count>0)
                ix = cargs - 1;
            else
            if (arg_ids != null)
            {
                // DISPID 0 search over the named arguments.
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 0)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // The Workbook conversion.
                    p0 = Workbook.convertComPtrToWorkbook(
                        Variant.jniGetUnknown(pargs + ix * Variant.sizeof()), false); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }

                    // A workbook failure reports position 0.
                    if (pErrArg != null)
                        pErrArg[0] = 0;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            // index of PivotTable p1 on stack
            PivotTable p1 = (PivotTable)null;
            // Pivot table lookup reuses ix.
            ix = -1;
            // With cargs=2, the pivot table is in slot 0.
            if (count>1)
                ix = cargs - 2;
            else
            if (arg_ids != null)
            {
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 1)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // Same PivotTable conversion as the update event.
                    p1 = PivotTableJCW.convertComPtrToPivotTable(
                        Variant.jniGetUnknown(pargs + ix * Variant.sizeof()), false); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }
                    // Position 1 on failure.
                    if (pErrArg != null)
                        pErrArg[0] = 1;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            try {
                // Dispatch to workbookPivotTableCloseConnection.
                listener.workbookPivotTableCloseConnection(p0, p1);
            }
            catch (Exception ex)
            {
                // Failures are printed only with dbg set.
                if (dbg)
                {
                    System.err.print("Caught exception while handling event: ");
                    ex.printStackTrace(System.err);
                }

                // return the proper COM error status as defined in winerror.h
                return -2147467259; // 0x80004005=E_FAIL
            }

        } break;
        // The connection open event uses the same layout as the close event: a Workbook in slot 1
        // and a PivotTable in slot 0 for cargs=2.
        case 2161: // workbookPivotTableOpenConnection(Workbook Wb, PivotTable Target)
        {
            if (dbg) System.err.println("Event workbookPivotTableOpenConnection called");

            // index of Workbook p0 on stack
            Workbook p0 = (Workbook)null;
            // Workbook lookup.
            ix = -1;
            if (count>0)
                ix = cargs - 1;
            else
            if (arg_ids != null)
            {
                // Named lookup for DISPID 0.
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 0)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // The workbook is read as IUnknown.
                    p0 = Workbook.convertComPtrToWorkbook(
                        Variant.jniGetUnknown(pargs + ix * Variant.sizeof()), false); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }

                    // A failure reports position 0.
                    if (pErrArg != null)
                        pErrArg[0] = 0;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            // index of PivotTable p1 on stack
            PivotTable p1 = (PivotTable)null;
            // PivotTable lookup.
            ix = -1;
            // Positional when count exceeds 1.
            if (count>1)
                ix = cargs - 2;
            else
            if (arg_ids != null)
            {
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 1)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // PivotTableJCW conversion.
                    p1 = PivotTableJCW.convertComPtrToPivotTable(
                        Variant.jniGetUnknown(pargs + ix * Variant.sizeof()), false); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }
                    // A failure reports position 1.
                    if (pErrArg != null)
                        pErrArg[0] = 1;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            try {
                // Dispatch to workbookPivotTableOpenConnection.
                listener.workbookPivotTableOpenConnection(p0, p1);
            }
            catch (Exception ex)
            {
                // Listener exceptions become E_FAIL.
                if (dbg)
                {
                    System.err.print("Caught exception while handling event: ");
                    ex.printStackTrace(System.err);
                }

                // return the proper COM error status as defined in winerror.h
                return -2147467259; // 0x80004005=E_FAIL
            }

        } break;
        // The sync event passes a Workbook and an enumerated value that is carried as a raw int.
        // With cargs=2, those are slots 1 and 0.
        case 2289: // workbookSync(Workbook Wb, MsoSyncEventType SyncEventType)
        {
            if (dbg) System.err.println("Event workbookSync called");

            // index of Workbook p0 on stack
            Workbook p0 = (Workbook)null;
            // Workbook lookup.
            ix = -1;
            if (count>0)
                ix = cargs - 1;
            else
            if (arg_ids != null)
            {
                // Searches for DISPID 0 by name.
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 0)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // The Workbook conversion.
                    p0 = Workbook.convertComPtrToWorkbook(
                        Variant.jniGetUnknown(pargs + ix * Variant.sizeof()), false); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }

                    // A workbook failure reports position 0.
                    if (pErrArg != null)
                        pErrArg[0] = 0;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            // index of int p1 on stack
            int p1 = 0;
            // The int parameter defaults to 0 when its argument is missing, so the listener cannot
            // tell 0 from an omitted value.
            ix = -1;
            // With cargs=2, the int is in slot 0.
            if (count>1)
                ix = cargs - 2;
            else
            if (arg_ids != null)
            {
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 1)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // jniGetInt reads the enumeration as a plain int, with no mapping to a Java
                    // enum.
                    p1 =Variant.jniGetInt(pargs + ix * Variant.sizeof()); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }
                    // A read failure reports position 1.
                    if (pErrArg != null)
                        pErrArg[0] = 1;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            try {
                // The listener receives the raw int value.
                listener.workbookSync(p0, p1);
            }
            catch (Exception ex)
            {
                // Listener exceptions are logged under dbg.
                if (dbg)
                {
                    System.err.print("Caught exception while handling event: ");
                    ex.printStackTrace(System.err);
                }

                // return the proper COM error status as defined in winerror.h
                return -2147467259; // 0x80004005=E_FAIL
            }

        } break;
        // The before-XML-import event has five parameters: Workbook, XmlMap, a URL string, a
        // read-only IsRefresh flag and an in/out Cancel. With cargs=5 and no names, their slots
        // run 4, 3, 2, 1, 0.
        case 2290: // workbookBeforeXmlImport(Workbook Wb, XmlMap Map, string Url, Boolean IsRefresh, Boolean Cancel)
        {
            if (dbg) System.err.println("Event workbookBeforeXmlImport called");

            // index of Workbook p0 on stack
            Workbook p0 = (Workbook)null;
            // Workbook lookup.
            ix = -1;
            if (count>0)
                ix = cargs - 1;
            else
            if (arg_ids != null)
            {
                // Named search for DISPID 0.
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 0)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // The workbook is wrapped from IUnknown.
                    p0 = Workbook.convertComPtrToWorkbook(
                        Variant.jniGetUnknown(pargs + ix * Variant.sizeof()), false); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }

                    // A failure reports position 0 and stops before the map is read.
                    if (pErrArg != null)
                        pErrArg[0] = 0;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            // index of XmlMap p1 on stack
            XmlMap p1 = (XmlMap)null;
            // XmlMap lookup.
            ix = -1;
            // With cargs=5, the map is in slot 3.
            if (count>1)
                ix = cargs - 2;
            else
            if (arg_ids != null)
            {
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 1)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // XmlMapJCW builds the XmlMap from IUnknown.
                    p1 = XmlMapJCW.convertComPtrToXmlMap(
                        Variant.jniGetUnknown(pargs + ix * Variant.sizeof()), false); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }
                    // A map failure reports position 1.
                    if (pErrArg != null)
                        pErrArg[0] = 1;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            // index of String p2 on stack
            String p2 = (String)null;
            // URL lookup; the string stays null if the argument is absent.
            ix = -1;
            // With cargs=5, the URL is in slot 2.
            if (count>2)
                ix = cargs - 3;
            else
            if (arg_ids != null)
            {
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 2)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // jniGetBSTR converts the VARIANT's string into a Java String.
                    p2 =Variant.jniGetBSTR(pargs + ix * Variant.sizeof()); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }
                    // A URL failure reports position 2.
                    if (pErrArg != null)
                        pErrArg[0] = 2;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            // index of Boolean p3 on stack
            boolean p3 = false;
            // IsRefresh lookup. It is a plain boolean, so it is never written back.
            ix = -1;
            // With cargs=5, IsRefresh is in slot 1.
            if (count>3)
                ix = cargs - 4;
            else
            if (arg_ids != null)
            {
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 3)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // The refresh flag is read once and passed by value.
                    p3 =Variant.jniGetBOOL(pargs + ix * Variant.sizeof()); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }
                    // An IsRefresh failure reports position 3.
                    if (pErrArg != null)
                        pErrArg[0] = 3;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            // index of Boolean p4 on stack
            boolean[] p4 = {false};
            // Cancel is the fifth and last parameter, so ix keeps its slot for the write-back.
            ix = -1;
            // Example: cargs=5 with arg_ids={4} gives count=4, so Cancel is found by name at slot
            // 0 and the other four stay positional at slots 4 down to 1.
            if (count>4)
                ix = cargs - 5;
            else
            if (arg_ids != null)
            {
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 4)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // The incoming Cancel value is copied into p4[0].
                    p4[0] =Variant.jniGetBOOL(pargs + ix * Variant.sizeof()); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }
                    // A Cancel read failure reports position 4.
                    if (pErrArg != null)
                        pErrArg[0] = 4;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            try {
                // The listener gets every converted value and may change only p4[0].
                listener.workbookBeforeXmlImport(p0, p1, p2, p3, p4);
            }
            catch (Exception ex)
            {
                // An exception here skips the Cancel write-back.
                if (dbg)
                {
                    System.err.print("Caught exception while handling event: ");
                    ex.printStackTrace(System.err);
                }

                // return the proper COM error status as defined in winerror.h
                return -2147467259; // 0x80004005=E_FAIL
            }

            // Returns the listener's Cancel decision to Excel.
            try {
                // ix is Cancel's slot, or -1 if Cancel was absent, in which case nothing is
                // written.
                if (ix >= 0)
                {
                    // if the arg is passed by reference (VT_BYREF), set the value
                    if ((Variant.jniGetVt(pargs+ix*Variant.sizeof()) & 0x4000) != 0)
                        Variant.jniSetRefBOOL(pargs+ix*Variant.sizeof(), p4[0]);
                    else
                        Variant.jniSetBOOL(pargs+ix*Variant.sizeof(), 0, p4[0], (short)11); // VT_BOOL
                }
            } catch (ComJniException jex) 
            {
                // A write-back failure after a successful listener call.
                if (dbg)
                {
                    System.err.print("Caught exception: returning arg" + ix + ':');
                    jex.printStackTrace(System.err);
                }
                // Position 4 identifies Cancel.
                if (pErrArg != null)
                    pErrArg[0] = 4;

                // return the proper COM error status as defined in winerror.h
                return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
            }

        } break;
        // The after-XML-import event has four parameters: Workbook, XmlMap, IsRefresh and an
        // enumerated result held as an int. With cargs=4, the slots are 3, 2, 1, 0. Nothing is
        // written back.
        case 2291: // workbookAfterXmlImport(Workbook Wb, XmlMap Map, Boolean IsRefresh, XlXmlImportResult Result)
        {
            if (dbg) System.err.println("Event workbookAfterXmlImport called");

            // index of Workbook p0 on stack
            Workbook p0 = (Workbook)null;
            // Workbook lookup.
            ix = -1;
            if (count>0)
                ix = cargs - 1;
            else
            if (arg_ids != null)
            {
                // Named search for DISPID 0.
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 0)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // The Workbook conversion.
                    p0 = Workbook.convertComPtrToWorkbook(
                        Variant.jniGetUnknown(pargs + ix * Variant.sizeof()), false); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }

                    // A failure reports position 0.
                    if (pErrArg != null)
                        pErrArg[0] = 0;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            // index of XmlMap p1 on stack
            XmlMap p1 = (XmlMap)null;
            // XmlMap lookup.
            ix = -1;
            // With cargs=4, the map is in slot 2.
            if (count>1)
                ix = cargs - 2;
            else
            if (arg_ids != null)
            {
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 1)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // XmlMapJCW conversion.
                    p1 = XmlMapJCW.convertComPtrToXmlMap(
                        Variant.jniGetUnknown(pargs + ix * Variant.sizeof()), false); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }
                    // A map failure reports position 1.
                    if (pErrArg != null)
                        pErrArg[0] = 1;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            // index of Boolean p2 on stack
            boolean p2 = false;
            // IsRefresh lookup, passed by value.
            ix = -1;
            // With cargs=4, IsRefresh is in slot 1.
            if (count>2)
                ix = cargs - 3;
            else
            if (arg_ids != null)
            {
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 2)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // Reads the refresh flag.
                    p2 =Variant.jniGetBOOL(pargs + ix * Variant.sizeof()); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }
                    // A failure reports position 2.
                    if (pErrArg != null)
                        pErrArg[0] = 2;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            // index of XlXmlImportResult p3 on stack
            int p3 = 0;
            // The result value defaults to 0 when the argument is absent.
            ix = -1;
            // With cargs=4, the result is in slot 0.
            if (count>3)
                ix = cargs - 4;
            else
            if (arg_ids != null)
            {
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 3)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // The result is read as a raw int.
                    p3 =Variant.jniGetInt(pargs + ix * Variant.sizeof()); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }
                    // A failure reports position 3.
                    if (pErrArg != null)
                        pErrArg[0] = 3;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            try {
                // The listener receives all four values. This event has no Cancel, so its return
                // path ends here.
                listener.workbookAfterXmlImport(p0, p1, p2, p3);
            }
            catch (Exception ex)
            {
                // Listener failures become E_FAIL.
                if (dbg)
                {
                    System.err.print("Caught exception while handling event: ");
                    ex.printStackTrace(System.err);
                }

                // return the proper COM error status as defined in winerror.h
                return -2147467259; // 0x80004005=E_FAIL
            }

        } break;
        // The before-XML-export event takes Workbook, XmlMap, a URL string and an in/out Cancel.
        // With cargs=4, those are slots 3, 2, 1 and 0.
        case 2292: // workbookBeforeXmlExport(Workbook Wb, XmlMap Map, string Url, Boolean Cancel)
        {
            if (dbg) System.err.println("Event workbookBeforeXmlExport called");

            // index of Workbook p0 on stack
            Workbook p0 = (Workbook)null;
            // Workbook lookup.
            ix = -1;
            if (count>0)
                ix = cargs - 1;
            else
            if (arg_ids != null)
            {
                // Named search for DISPID 0.
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 0)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // The workbook is converted from IUnknown.
                    p0 = Workbook.convertComPtrToWorkbook(
                        Variant.jniGetUnknown(pargs + ix * Variant.sizeof()), false); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }

                    // A failure reports position 0.
                    if (pErrArg != null)
                        pErrArg[0] = 0;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            // index of XmlMap p1 on stack
            XmlMap p1 = (XmlMap)null;
            // XmlMap lookup.
            ix = -1;
            // With cargs=4, the map is in slot 2.
            if (count>1)
                ix = cargs - 2;
            else
            if (arg_ids != null)
            {
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 1)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // XmlMapJCW conversion.
                    p1 = XmlMapJCW.convertComPtrToXmlMap(
                        Variant.jniGetUnknown(pargs + ix * Variant.sizeof()), false); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }
                    // A map failure reports position 1.
                    if (pErrArg != null)
                        pErrArg[0] = 1;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            // index of String p2 on stack
            String p2 = (String)null;
            // URL lookup; the string stays null if omitted.
            ix = -1;
            // With cargs=4, the URL is in slot 1.
            if (count>2)
                ix = cargs - 3;
            else
            if (arg_ids != null)
            {
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 2)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // The URL string is read with jniGetBSTR.
                    p2 =Variant.jniGetBSTR(pargs + ix * Variant.sizeof()); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }
                    // A URL failure reports position 2.
                    if (pErrArg != null)
                        pErrArg[0] = 2;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            // index of Boolean p3 on stack
            boolean[] p3 = {false};
            // Cancel is read last, so the write-back below relies on this ix.
            ix = -1;
            // Cancel is positional only when count is 4. With cargs=4 and arg_ids={3}, count=3 and
            // Cancel is found by name at slot 0.
            if (count>3)
                ix = cargs - 4;
            else
            if (arg_ids != null)
            {
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 3)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // The current Cancel value seeds p3[0].
                    p3[0] =Variant.jniGetBOOL(pargs + ix * Variant.sizeof()); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }
                    // A Cancel read failure reports position 3.
                    if (pErrArg != null)
                        pErrArg[0] = 3;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            try {
                // The listener may set p3[0] to stop the export.
                listener.workbookBeforeXmlExport(p0, p1, p2, p3);
            }
            catch (Exception ex)
            {
                // An exception discards any Cancel change.
                if (dbg)
                {
                    System.err.print("Caught exception while handling event: ");
                    ex.printStackTrace(System.err);
                }

                // return the proper COM error status as defined in winerror.h
                return -2147467259; // 0x80004005=E_FAIL
            }

            // Writes p3[0] back into Cancel's slot.
            try {
                // Skipped when Cancel was not supplied.
                if (ix >= 0)
                {
                    // if the arg is passed by reference (VT_BYREF), set the value
                    if ((Variant.jniGetVt(pargs+ix*Variant.sizeof()) & 0x4000) != 0)
                        Variant.jniSetRefBOOL(pargs+ix*Variant.sizeof(), p3[0]);
                    else
                        Variant.jniSetBOOL(pargs+ix*Variant.sizeof(), 0, p3[0], (short)11); // VT_BOOL
                }
            } catch (ComJniException jex) 
            {
                // A write-back error after the listener has run.
                if (dbg)
                {
                    System.err.print("Caught exception: returning arg" + ix + ':');
                    jex.printStackTrace(System.err);
                }
                // Position 3 identifies Cancel.
                if (pErrArg != null)
                    pErrArg[0] = 3;

                // return the proper COM error status as defined in winerror.h
                return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
            }

        } break;
        // The after-XML-export event takes Workbook, XmlMap, a URL string and an enumerated result
        // as an int. With cargs=4, those are slots 3, 2, 1, 0. It has no out parameter.
        case 2293: // workbookAfterXmlExport(Workbook Wb, XmlMap Map, string Url, XlXmlExportResult Result)
        {
            if (dbg) System.err.println("Event workbookAfterXmlExport called");

            // index of Workbook p0 on stack
            Workbook p0 = (Workbook)null;
            // Workbook lookup.
            ix = -1;
            if (count>0)
                ix = cargs - 1;
            else
            if (arg_ids != null)
            {
                // Named search for DISPID 0.
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 0)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // The Workbook conversion.
                    p0 = Workbook.convertComPtrToWorkbook(
                        Variant.jniGetUnknown(pargs + ix * Variant.sizeof()), false); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }

                    // A failure reports position 0.
                    if (pErrArg != null)
                        pErrArg[0] = 0;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            // index of XmlMap p1 on stack
            XmlMap p1 = (XmlMap)null;
            // XmlMap lookup.
            ix = -1;
            // With cargs=4, the map is in slot 2.
            if (count>1)
                ix = cargs - 2;
            else
            if (arg_ids != null)
            {
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 1)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // XmlMapJCW conversion.
                    p1 = XmlMapJCW.convertComPtrToXmlMap(
                        Variant.jniGetUnknown(pargs + ix * Variant.sizeof()), false); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }
                    // A map failure reports position 1.
                    if (pErrArg != null)
                        pErrArg[0] = 1;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            // index of String p2 on stack
            String p2 = (String)null;
            // URL lookup.
            ix = -1;
            // With cargs=4, the URL is in slot 1.
            if (count>2)
                ix = cargs - 3;
            else
            if (arg_ids != null)
            {
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 2)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // Reads the URL string.
                    p2 =Variant.jniGetBSTR(pargs + ix * Variant.sizeof()); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }
                    // A failure reports position 2.
                    if (pErrArg != null)
                        pErrArg[0] = 2;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            // index of XlXmlExportResult p3 on stack
            int p3 = 0;
            // The result int defaults to 0 when omitted.
            ix = -1;
            // With cargs=4, the result is in slot 0.
            if (count>3)
                ix = cargs - 4;
            else
            if (arg_ids != null)
            {
                for (int i=0; i<arg_ids.length; i++)
                {
                    if (arg_ids[i] == 3)
                    {
                        ix = i;
                        break;
                    }
                }
            }

            if (ix >= 0)
            {
                try {
                    // The result is read with jniGetInt.
                    p3 =Variant.jniGetInt(pargs + ix * Variant.sizeof()); }
                catch (ComJniException jex)
                {
                    if (dbg)
                    {
                        System.err.print("Caught exception reading arg" + ix + ':');
                        jex.printStackTrace(System.err);
                    }
                    // A failure reports position 3.
                    if (pErrArg != null)
                        pErrArg[0] = 3;

                    // return the proper COM error status as defined in winerror.h
                    return -2147352571; // 0x80020005=DISP_E_TYPEMISMATCH
                }
            }

            try {
                // The listener receives the export outcome as a raw int.
                listener.workbookAfterXmlExport(p0, p1, p2, p3);
            }
            catch (Exception ex)
            {
                // Listener exceptions are logged under dbg and mapped to E_FAIL.
                if (dbg)
                {
                    System.err.print("Caught exception while handling event: ");
                    ex.printStackTrace(System.err);
                }

                // return the proper COM error status as defined in winerror.h
                return -2147467259; // 0x80004005=E_FAIL
            }

        } break;
        // Any dispid not listed, including numbers that fall between the handled ones, reaches
        // here. The listener is not called and no argument is read.
        default:
            // signal that this event is unsupported.
            if (dbg) System.err.println("Unsupported event with dispid " + dispid + "called");

            // return the proper COM error status as defined in winerror.h
            return -2147352573; // 0x80020003=DISP_E_MEMBERNOTFOUND
        }

        // Only a case that converted all its arguments, ran its listener without an exception and,
        // where it has one, wrote back its Cancel flag reaches here, so 0 (S_OK) signals full
        // success.
        return 0;
    }
}
