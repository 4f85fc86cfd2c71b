package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word.Window;

/**
 * Implements Window by passing each call through vtblCall on the Window.IID interface. All
 * overloads of one method use the same slot and the same argument count. They differ only in how
 * many leading arguments the caller supplies.
 */
public class WindowJCW extends IDispatchJCW implements Window, IDispatch
{
    // Method LargeScroll
    // Omitted by-ref arguments are passed as null VARIANTs (type 12), missing trailing ones as "no param".
    public void largeScroll(Variant[] param1, Variant[] param2) throws ComJniException
    {
    	// A non-null holder must have at least one element. param1[0] is read here and overwritten
    	// after the call, so a zero-length array throws ArrayIndexOutOfBoundsException before any
    	// native call is made.
    	Variant arg1 = (param1 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param1[0], true));
    	Variant arg2 = (param2 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param2[0], true));
    	// The native method always receives four arguments. Positions the caller did not supply
    	// are filled with no-param markers rather than dropped, so the array length never depends
    	// on the overload.
    	Variant arg3 = new Variant(Variant.createNoParam(), true);
    	Variant arg4 = new Variant(Variant.createNoParam(), true);
      Variant[] params = new Variant[] { arg1, arg2, arg3, arg4 };
      // Slot 244 is shared by all three largeScroll overloads. Changing it in one and not the
      // others would make the overloads reach different methods.
      vtblCall(244, params, Window.IID);
    	// Results are read back only into holders the caller passed. A null holder sends a null
    	// by-ref variant and gets nothing back.
    	if (param1 != null)
    			param1[0] = arg1.getVariant();
    	if (param2 != null)
    			param2[0] = arg2.getVariant();
    	// Releasing comes last because the read-back above takes its values from arg1 and arg2.
    	// Moving this loop earlier would read them after release. Every element is released,
    	// including the no-param markers.
    	for (int i = 0; i < params.length; i++) 
    		params[i].release();
    }

    /**
     * Same as the two-holder form with a third caller-supplied argument. Only the fourth position
     * is sent as a no-param marker.
     */
    public void largeScroll(Variant[] param1, Variant[] param2, Variant[] param3) throws ComJniException
    {
    	Variant arg1 = (param1 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param1[0], true));
    	Variant arg2 = (param2 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param2[0], true));
    	Variant arg3 = (param3 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param3[0], true));
    	Variant arg4 = new Variant(Variant.createNoParam(), true);
      Variant[] params = new Variant[] { arg1, arg2, arg3, arg4 };
      vtblCall(244, params, Window.IID);
    	if (param1 != null)
    			param1[0] = arg1.getVariant();
    	if (param2 != null)
    			param2[0] = arg2.getVariant();
    	if (param3 != null)
    			param3[0] = arg3.getVariant();
    	for (int i = 0; i < params.length; i++) 
    		params[i].release();
    }

    /**
     * All four positions come from the caller, so no no-param marker is sent. A null holder still
     * yields a null by-ref variant and no read-back.
     */
    public void largeScroll(Variant[] param1, Variant[] param2, Variant[] param3, Variant[] param4) throws ComJniException
    {
    	Variant arg1 = (param1 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param1[0], true));
    	Variant arg2 = (param2 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param2[0], true));
    	Variant arg3 = (param3 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param3[0], true));
    	Variant arg4 = (param4 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param4[0], true));
      Variant[] params = new Variant[] { arg1, arg2, arg3, arg4 };
      vtblCall(244, params, Window.IID);
    	if (param1 != null)
    			param1[0] = arg1.getVariant();
    	if (param2 != null)
    			param2[0] = arg2.getVariant();
    	if (param3 != null)
    			param3[0] = arg3.getVariant();
    	if (param4 != null)
    			param4[0] = arg4.getVariant();
    	for (int i = 0; i < params.length; i++) 
    		params[i].release();
    }

    // Method SmallScroll
    public void smallScroll() throws ComJniException
    {
    	// With no arguments, all four positions are no-param markers, and nothing is read back
    	// afterwards.
    	Variant arg1 = new Variant(Variant.createNoParam(), true);
    	Variant arg2 = new Variant(Variant.createNoParam(), true);
    	Variant arg3 = new Variant(Variant.createNoParam(), true);
    	Variant arg4 = new Variant(Variant.createNoParam(), true);
      Variant[] params = new Variant[] { arg1, arg2, arg3, arg4 };
      // Slot 248 is shared by every smallScroll overload. As with largeScroll, the argument array
      // always has four entries.
      vtblCall(248, params, Window.IID);
    	for (int i = 0; i < params.length; i++) 
    		params[i].release();
    }

    /**
     * One holder and three no-param markers (4 - 1 = 3). A non-null param1 must have an element at
     * index 0.
     */
    public void smallScroll(Variant[] param1) throws ComJniException
    {
    	Variant arg1 = (param1 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param1[0], true));
    	Variant arg2 = new Variant(Variant.createNoParam(), true);
    	Variant arg3 = new Variant(Variant.createNoParam(), true);
    	Variant arg4 = new Variant(Variant.createNoParam(), true);
      Variant[] params = new Variant[] { arg1, arg2, arg3, arg4 };
      vtblCall(248, params, Window.IID);
    	// Read-back happens before the release loop below, which releases arg1 together with the
    	// markers.
    	if (param1 != null)
    			param1[0] = arg1.getVariant();
    	for (int i = 0; i < params.length; i++) 
    		params[i].release();
    }

    /**
     * Two holders and two no-param markers.
     */
    public void smallScroll(Variant[] param1, Variant[] param2) throws ComJniException
    {
    	Variant arg1 = (param1 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param1[0], true));
    	Variant arg2 = (param2 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param2[0], true));
    	Variant arg3 = new Variant(Variant.createNoParam(), true);
    	Variant arg4 = new Variant(Variant.createNoParam(), true);
      Variant[] params = new Variant[] { arg1, arg2, arg3, arg4 };
      vtblCall(248, params, Window.IID);
    	if (param1 != null)
    			param1[0] = arg1.getVariant();
    	if (param2 != null)
    			param2[0] = arg2.getVariant();
    	for (int i = 0; i < params.length; i++) 
    		params[i].release();
    }

    /**
     * Three holders and one no-param marker in the last position.
     */
    public void smallScroll(Variant[] param1, Variant[] param2, Variant[] param3) throws ComJniException
    {
    	Variant arg1 = (param1 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param1[0], true));
    	Variant arg2 = (param2 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param2[0], true));
    	Variant arg3 = (param3 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param3[0], true));
    	Variant arg4 = new Variant(Variant.createNoParam(), true);
      Variant[] params = new Variant[] { arg1, arg2, arg3, arg4 };
      vtblCall(248, params, Window.IID);
    	if (param1 != null)
    			param1[0] = arg1.getVariant();
    	if (param2 != null)
    			param2[0] = arg2.getVariant();
    	if (param3 != null)
    			param3[0] = arg3.getVariant();
    	for (int i = 0; i < params.length; i++) 
    		params[i].release();
    }

    /**
     * All four positions come from the caller. Each null holder is sent as a null by-ref variant,
     * and each non-null one is overwritten after the call.
     */
    public void smallScroll(Variant[] param1, Variant[] param2, Variant[] param3, Variant[] param4) throws ComJniException
    {
    	Variant arg1 = (param1 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param1[0], true));
    	Variant arg2 = (param2 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param2[0], true));
    	Variant arg3 = (param3 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param3[0], true));
    	Variant arg4 = (param4 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param4[0], true));
      Variant[] params = new Variant[] { arg1, arg2, arg3, arg4 };
      vtblCall(248, params, Window.IID);
    	if (param1 != null)
    			param1[0] = arg1.getVariant();
    	if (param2 != null)
    			param2[0] = arg2.getVariant();
    	if (param3 != null)
    			param3[0] = arg3.getVariant();
    	if (param4 != null)
    			param4[0] = arg4.getVariant();
    	for (int i = 0; i < params.length; i++) 
    		params[i].release();
    }

    // Method NewWindow
    public Window newWindow() throws ComJniException
    {
	    // The result travels as the only argument. A Variant built from a null Window is the out
	    // slot the native method fills.
	    Window arg1 = (Window)null;
      Variant[] params = new Variant[] { new Variant(arg1, true) };
      vtblCall(252, params, Window.IID);
      // The interface pointer is taken out of params[0] and wrapped before the loop below releases
      // that Variant. Swapping the two steps would wrap a pointer read after release.
      Window ret = getWindowFromComPtr(params[0].detachUnknownPtr(), false);
      for (int i = 0; i < params.length; i++) 
    		params[i].release();
      return ret;
    }

    // Method PrintOutOld
    public void printOutOld() throws ComJniException
    {
    	// With no arguments, all fourteen positions are no-param markers, and nothing is read
    	// back.
    	Variant arg1 = new Variant(Variant.createNoParam(), true);
    	Variant arg2 = new Variant(Variant.createNoParam(), true);
    	Variant arg3 = new Variant(Variant.createNoParam(), true);
    	Variant arg4 = new Variant(Variant.createNoParam(), true);
    	Variant arg5 = new Variant(Variant.createNoParam(), true);
    	Variant arg6 = new Variant(Variant.createNoParam(), true);
    	Variant arg7 = new Variant(Variant.createNoParam(), true);
    	Variant arg8 = new Variant(Variant.createNoParam(), true);
    	Variant arg9 = new Variant(Variant.createNoParam(), true);
    	Variant arg10 = new Variant(Variant.createNoParam(), true);
    	Variant arg11 = new Variant(Variant.createNoParam(), true);
    	Variant arg12 = new Variant(Variant.createNoParam(), true);
    	Variant arg13 = new Variant(Variant.createNoParam(), true);
    	Variant arg14 = new Variant(Variant.createNoParam(), true);
      // PrintOutOld always receives fourteen arguments. Every overload builds a fourteen-element
      // array, whatever the number of holders supplied, and positions past the last holder are
      // no-param markers.
      Variant[] params = new Variant[] { arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14 };
      // Slot 256 is shared by every printOutOld overload. Keep it identical across all of them.
      vtblCall(256, params, Window.IID);
    	// All fourteen Variants are released, markers included.
    	for (int i = 0; i < params.length; i++) 
    		params[i].release();
    }

    /**
     * One holder and thirteen no-param markers (14 - 1 = 13). A non-null param1 must have an
     * element at index 0.
     */
    public void printOutOld(Variant[] param1) throws ComJniException
    {
    	Variant arg1 = (param1 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param1[0], true));
    	Variant arg2 = new Variant(Variant.createNoParam(), true);
    	Variant arg3 = new Variant(Variant.createNoParam(), true);
    	Variant arg4 = new Variant(Variant.createNoParam(), true);
    	Variant arg5 = new Variant(Variant.createNoParam(), true);
    	Variant arg6 = new Variant(Variant.createNoParam(), true);
    	Variant arg7 = new Variant(Variant.createNoParam(), true);
    	Variant arg8 = new Variant(Variant.createNoParam(), true);
    	Variant arg9 = new Variant(Variant.createNoParam(), true);
    	Variant arg10 = new Variant(Variant.createNoParam(), true);
    	Variant arg11 = new Variant(Variant.createNoParam(), true);
    	Variant arg12 = new Variant(Variant.createNoParam(), true);
    	Variant arg13 = new Variant(Variant.createNoParam(), true);
    	Variant arg14 = new Variant(Variant.createNoParam(), true);
      Variant[] params = new Variant[] { arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14 };
      vtblCall(256, params, Window.IID);
    	// The value is read back before the release loop, which also releases arg1.
    	if (param1 != null)
    			param1[0] = arg1.getVariant();
    	for (int i = 0; i < params.length; i++) 
    		params[i].release();
    }

    /**
     * Two holders and twelve no-param markers.
     */
    public void printOutOld(Variant[] param1, Variant[] param2) throws ComJniException
    {
    	Variant arg1 = (param1 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param1[0], true));
    	Variant arg2 = (param2 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param2[0], true));
    	Variant arg3 = new Variant(Variant.createNoParam(), true);
    	Variant arg4 = new Variant(Variant.createNoParam(), true);
    	Variant arg5 = new Variant(Variant.createNoParam(), true);
    	Variant arg6 = new Variant(Variant.createNoParam(), true);
    	Variant arg7 = new Variant(Variant.createNoParam(), true);
    	Variant arg8 = new Variant(Variant.createNoParam(), true);
    	Variant arg9 = new Variant(Variant.createNoParam(), true);
    	Variant arg10 = new Variant(Variant.createNoParam(), true);
    	Variant arg11 = new Variant(Variant.createNoParam(), true);
    	Variant arg12 = new Variant(Variant.createNoParam(), true);
    	Variant arg13 = new Variant(Variant.createNoParam(), true);
    	Variant arg14 = new Variant(Variant.createNoParam(), true);
      Variant[] params = new Variant[] { arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14 };
      vtblCall(256, params, Window.IID);
    	if (param1 != null)
    			param1[0] = arg1.getVariant();
    	if (param2 != null)
    			param2[0] = arg2.getVariant();
    	for (int i = 0; i < params.length; i++) 
    		params[i].release();
    }

    /**
     * Three holders and eleven no-param markers.
     */
    public void printOutOld(Variant[] param1, Variant[] param2, Variant[] param3) throws ComJniException
    {
    	Variant arg1 = (param1 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param1[0], true));
    	Variant arg2 = (param2 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param2[0], true));
    	Variant arg3 = (param3 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param3[0], true));
    	Variant arg4 = new Variant(Variant.createNoParam(), true);
    	Variant arg5 = new Variant(Variant.createNoParam(), true);
    	Variant arg6 = new Variant(Variant.createNoParam(), true);
    	Variant arg7 = new Variant(Variant.createNoParam(), true);
    	Variant arg8 = new Variant(Variant.createNoParam(), true);
    	Variant arg9 = new Variant(Variant.createNoParam(), true);
    	Variant arg10 = new Variant(Variant.createNoParam(), true);
    	Variant arg11 = new Variant(Variant.createNoParam(), true);
    	Variant arg12 = new Variant(Variant.createNoParam(), true);
    	Variant arg13 = new Variant(Variant.createNoParam(), true);
    	Variant arg14 = new Variant(Variant.createNoParam(), true);
      Variant[] params = new Variant[] { arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14 };
      vtblCall(256, params, Window.IID);
    	if (param1 != null)
    			param1[0] = arg1.getVariant();
    	if (param2 != null)
    			param2[0] = arg2.getVariant();
    	if (param3 != null)
    			param3[0] = arg3.getVariant();
    	for (int i = 0; i < params.length; i++) 
    		params[i].release();
    }

    /**
     * Four holders and ten no-param markers.
     */
    public void printOutOld(Variant[] param1, Variant[] param2, Variant[] param3, Variant[] param4) throws ComJniException
    {
    	Variant arg1 = (param1 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param1[0], true));
    	Variant arg2 = (param2 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param2[0], true));
    	Variant arg3 = (param3 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param3[0], true));
    	Variant arg4 = (param4 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param4[0], true));
    	Variant arg5 = new Variant(Variant.createNoParam(), true);
    	Variant arg6 = new Variant(Variant.createNoParam(), true);
    	Variant arg7 = new Variant(Variant.createNoParam(), true);
    	Variant arg8 = new Variant(Variant.createNoParam(), true);
    	Variant arg9 = new Variant(Variant.createNoParam(), true);
    	Variant arg10 = new Variant(Variant.createNoParam(), true);
    	Variant arg11 = new Variant(Variant.createNoParam(), true);
    	Variant arg12 = new Variant(Variant.createNoParam(), true);
    	Variant arg13 = new Variant(Variant.createNoParam(), true);
    	Variant arg14 = new Variant(Variant.createNoParam(), true);
      Variant[] params = new Variant[] { arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14 };
      vtblCall(256, params, Window.IID);
    	if (param1 != null)
    			param1[0] = arg1.getVariant();
    	if (param2 != null)
    			param2[0] = arg2.getVariant();
    	if (param3 != null)
    			param3[0] = arg3.getVariant();
    	if (param4 != null)
    			param4[0] = arg4.getVariant();
    	for (int i = 0; i < params.length; i++) 
    		params[i].release();
    }

    /**
     * Five holders and nine no-param markers (14 - 5 = 9).
     */
    public void printOutOld(Variant[] param1, Variant[] param2, Variant[] param3, Variant[] param4, Variant[] param5) throws ComJniException
    {
    	Variant arg1 = (param1 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param1[0], true));
    	Variant arg2 = (param2 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param2[0], true));
    	Variant arg3 = (param3 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param3[0], true));
    	Variant arg4 = (param4 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param4[0], true));
    	Variant arg5 = (param5 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param5[0], true));
    	Variant arg6 = new Variant(Variant.createNoParam(), true);
    	Variant arg7 = new Variant(Variant.createNoParam(), true);
    	Variant arg8 = new Variant(Variant.createNoParam(), true);
    	Variant arg9 = new Variant(Variant.createNoParam(), true);
    	Variant arg10 = new Variant(Variant.createNoParam(), true);
    	Variant arg11 = new Variant(Variant.createNoParam(), true);
    	Variant arg12 = new Variant(Variant.createNoParam(), true);
    	Variant arg13 = new Variant(Variant.createNoParam(), true);
    	Variant arg14 = new Variant(Variant.createNoParam(), true);
      Variant[] params = new Variant[] { arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14 };
      vtblCall(256, params, Window.IID);
    	if (param1 != null)
    			param1[0] = arg1.getVariant();
    	if (param2 != null)
    			param2[0] = arg2.getVariant();
    	if (param3 != null)
    			param3[0] = arg3.getVariant();
    	if (param4 != null)
    			param4[0] = arg4.getVariant();
    	if (param5 != null)
    			param5[0] = arg5.getVariant();
    	for (int i = 0; i < params.length; i++) 
    		params[i].release();
    }

    /**
     * Six holders and eight no-param markers.
     */
    public void printOutOld(Variant[] param1, Variant[] param2, Variant[] param3, Variant[] param4, Variant[] param5, Variant[] param6) throws ComJniException
    {
    	Variant arg1 = (param1 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param1[0], true));
    	Variant arg2 = (param2 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param2[0], true));
    	Variant arg3 = (param3 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param3[0], true));
    	Variant arg4 = (param4 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param4[0], true));
    	Variant arg5 = (param5 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param5[0], true));
    	Variant arg6 = (param6 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param6[0], true));
    	Variant arg7 = new Variant(Variant.createNoParam(), true);
    	Variant arg8 = new Variant(Variant.createNoParam(), true);
    	Variant arg9 = new Variant(Variant.createNoParam(), true);
    	Variant arg10 = new Variant(Variant.createNoParam(), true);
    	Variant arg11 = new Variant(Variant.createNoParam(), true);
    	Variant arg12 = new Variant(Variant.createNoParam(), true);
    	Variant arg13 = new Variant(Variant.createNoParam(), true);
    	Variant arg14 = new Variant(Variant.createNoParam(), true);
      Variant[] params = new Variant[] { arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14 };
      vtblCall(256, params, Window.IID);
    	if (param1 != null)
    			param1[0] = arg1.getVariant();
    	if (param2 != null)
    			param2[0] = arg2.getVariant();
    	if (param3 != null)
    			param3[0] = arg3.getVariant();
    	if (param4 != null)
    			param4[0] = arg4.getVariant();
    	if (param5 != null)
    			param5[0] = arg5.getVariant();
    	if (param6 != null)
    			param6[0] = arg6.getVariant();
    	for (int i = 0; i < params.length; i++) 
    		params[i].release();
    }

    /**
     * Seven holders and seven no-param markers.
     */
    public void printOutOld(Variant[] param1, Variant[] param2, Variant[] param3, Variant[] param4, Variant[] param5, Variant[] param6, Variant[] param7) throws ComJniException
    {
    	Variant arg1 = (param1 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param1[0], true));
    	Variant arg2 = (param2 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param2[0], true));
    	Variant arg3 = (param3 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param3[0], true));
    	Variant arg4 = (param4 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param4[0], true));
    	Variant arg5 = (param5 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param5[0], true));
    	Variant arg6 = (param6 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param6[0], true));
    	Variant arg7 = (param7 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param7[0], true));
    	Variant arg8 = new Variant(Variant.createNoParam(), true);
    	Variant arg9 = new Variant(Variant.createNoParam(), true);
    	Variant arg10 = new Variant(Variant.createNoParam(), true);
    	Variant arg11 = new Variant(Variant.createNoParam(), true);
    	Variant arg12 = new Variant(Variant.createNoParam(), true);
    	Variant arg13 = new Variant(Variant.createNoParam(), true);
    	Variant arg14 = new Variant(Variant.createNoParam(), true);
      Variant[] params = new Variant[] { arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14 };
      vtblCall(256, params, Window.IID);
    	if (param1 != null)
    			param1[0] = arg1.getVariant();
    	if (param2 != null)
    			param2[0] = arg2.getVariant();
    	if (param3 != null)
    			param3[0] = arg3.getVariant();
    	if (param4 != null)
    			param4[0] = arg4.getVariant();
    	if (param5 != null)
    			param5[0] = arg5.getVariant();
    	if (param6 != null)
    			param6[0] = arg6.getVariant();
    	if (param7 != null)
    			param7[0] = arg7.getVariant();
    	for (int i = 0; i < params.length; i++) 
    		params[i].release();
    }

    /**
     * Eight holders is the widest overload. Positions nine through fourteen are always sent as
     * no-param markers and can never be supplied by a caller through this class.
     */
    public void printOutOld(Variant[] param1, Variant[] param2, Variant[] param3, Variant[] param4, Variant[] param5, Variant[] param6, Variant[] param7, Variant[] param8) throws ComJniException
    {
    	Variant arg1 = (param1 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param1[0], true));
    	Variant arg2 = (param2 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param2[0], true));
    	Variant arg3 = (param3 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param3[0], true));
    	Variant arg4 = (param4 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param4[0], true));
    	Variant arg5 = (param5 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param5[0], true));
    	Variant arg6 = (param6 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param6[0], true));
    	Variant arg7 = (param7 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param7[0], true));
    	Variant arg8 = (param8 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param8[0], true));
    	Variant arg9 = new Variant(Variant.createNoParam(), true);
    	Variant arg10 = new Variant(Variant.createNoParam(), true);
    	Variant arg11 = new Variant(Variant.createNoParam(), true);
    	Variant arg12 = new Variant(Variant.createNoParam(), true);
    	Variant arg13 = new Variant(Variant.createNoParam(), true);
    	Variant arg14 = new Variant(Variant.createNoParam(), true);
      Variant[] params = new Variant[] { arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14 };
      vtblCall(256, params, Window.IID);
    	if (param1 != null)
    			param1[0] = arg1.getVariant();
    	if (param2 != null)
    			param2[0] = arg2.getVariant();
    	if (param3 != null)
    			param3[0] = arg3.getVariant();
    	if (param4 != null)
    			param4[0] = arg4.getVariant();
    	if (param5 != null)
    			param5[0] = arg5.getVariant();
    	if (param6 != null)
    			param6[0] = arg6.getVariant();
    	if (param7 != null)
    			param7[0] = arg7.getVariant();
    	if (param8 != null)
    			param8[0] = arg8.getVariant();
    	// Release follows all eight read-backs. Any new read-back must be placed above this loop.
    	for (int i = 0; i < params.length; i++) 
    		params[i].release();
    }
}
