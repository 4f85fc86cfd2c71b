package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word._Application;

/**
 * Binds the _Application interface to native calls made through IDispatchJCW's vtblCall. The
 * printOut2000 overloads differ only in how many of the 19 positional arguments the caller
 * supplies, from 4 up to 12. The remaining positions are padded here.
 */
public class _ApplicationJCW extends IDispatchJCW implements _Application, IDispatch
{
	/**
	 * Forwards four caller-supplied arguments to entry 0x304. Each argument is a one-element array
	 * that both passes a value in and receives the value back after the call. Passing null for an
	 * array leaves that argument with a placeholder and skips its copy-back.
	 */
	public void printOut2000(Variant optional1[], Variant optional2[], Variant optional3[], Variant optional4[]) throws ComJniException
	{
		// Positions 0-3 come from the caller and positions 4-18 are Variant.createNoParam()
		// markers, giving 4 + 15 = 19 arguments. A null array does not produce such a marker; it
		// yields a Variant over null memory with type code 12, which still takes its position. A
		// non-null array must have at least one element, or optional1[0] throws before the native
		// call is made.
		Variant parms[] = { (optional1 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional1[0], true), 
			(optional2 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional2[0], true), 
			(optional3 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional3[0], true), 
			(optional4 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional4[0], true),
			new Variant(Variant.createNoParam(), true), 
			new Variant(Variant.createNoParam(), true), 
			new Variant(Variant.createNoParam(), true), 
			new Variant(Variant.createNoParam(), true), 
			new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true) };
		// Every overload calls the same vtable entry, 0x304, under _Application.IID, and always
		// passes exactly 19 arguments. Only the number of leading arguments the caller controls
		// changes, so parms must stay at 19 entries, as in the other overloads.
		vtblCall(0x304, parms, _Application.IID);
		// This copy-back gives each non-null array in/out behaviour: after the call, slot 0 is
		// reassigned to whatever the matching parameter then holds. It reads from parms, so it has
		// to run before the release loop below. If the same array is passed in two positions, the
		// later position is written last and wins.
		if(optional1 != null) optional1[0] = parms[0].getVariant();
		if(optional2 != null) optional2[0] = parms[1].getVariant();
		if(optional3 != null) optional3[0] = parms[2].getVariant();
		if(optional4 != null) optional4[0] = parms[3].getVariant();
		// Every entry is released here, including the padding markers and the null placeholders.
		// Nothing in parms is read after this point.
		for(int i = 0; i < parms.length; i++)
			parms[i].release();
	}

	/**
	 * Same call as the four-argument overload, with a fifth caller-supplied argument. The same
	 * null and length rules apply to every array.
	 */
	public void printOut2000(Variant optional1[], Variant optional2[], Variant optional3[], Variant optional4[], Variant optional5[]) throws ComJniException
	{
		// 5 caller positions plus 14 padding markers give 19 arguments.
		Variant parms[] = { (optional1 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional1[0], true), 
			(optional2 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional2[0], true), 
			(optional3 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional3[0], true), 
			(optional4 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional4[0], true),
			(optional5 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional5[0], true),
			new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true) };
		vtblCall(0x304, parms, _Application.IID);
		// Copy-back for positions 0-4 must precede the release loop, as in the four-argument
		// overload.
		if(optional1 != null) optional1[0] = parms[0].getVariant();
		if(optional2 != null) optional2[0] = parms[1].getVariant();
		if(optional3 != null) optional3[0] = parms[2].getVariant();
		if(optional4 != null) optional4[0] = parms[3].getVariant();
		if(optional5 != null) optional5[0] = parms[4].getVariant();
		for(int i = 0; i < parms.length; i++)
			parms[i].release();
	}

	/**
	 * Same call with six caller-supplied arguments.
	 */
	public void printOut2000(Variant optional1[], Variant optional2[], Variant optional3[], Variant optional4[], Variant optional5[], Variant optional6[]) throws ComJniException
	{
		// 6 caller positions plus 13 padding markers give 19 arguments.
		Variant parms[] = { (optional1 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional1[0], true), 
			(optional2 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional2[0], true), 
			(optional3 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional3[0], true), 
			(optional4 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional4[0], true),
			(optional5 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional5[0], true),
			(optional6 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional6[0], true),
			new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true) };
		vtblCall(0x304, parms, _Application.IID);
		// Copy-back for positions 0-5, before any parameter is released.
		if(optional1 != null) optional1[0] = parms[0].getVariant();
		if(optional2 != null) optional2[0] = parms[1].getVariant();
		if(optional3 != null) optional3[0] = parms[2].getVariant();
		if(optional4 != null) optional4[0] = parms[3].getVariant();
		if(optional5 != null) optional5[0] = parms[4].getVariant();
		if(optional6 != null) optional6[0] = parms[5].getVariant();
		for(int i = 0; i < parms.length; i++)
			parms[i].release();
	}

	/**
	 * Same call with seven caller-supplied arguments.
	 */
	public void printOut2000(Variant optional1[], Variant optional2[], Variant optional3[], Variant optional4[], Variant optional5[], Variant optional6[], Variant optional7[]) throws ComJniException
	{
		// 7 caller positions plus 12 padding markers give 19 arguments.
		Variant parms[] = { (optional1 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional1[0], true), 
			(optional2 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional2[0], true), 
			(optional3 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional3[0], true), 
			(optional4 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional4[0], true),
			(optional5 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional5[0], true),
			(optional6 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional6[0], true),
			(optional7 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional7[0], true),
			new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true) };
		vtblCall(0x304, parms, _Application.IID);
		// Copy-back for positions 0-6, before any parameter is released.
		if(optional1 != null) optional1[0] = parms[0].getVariant();
		if(optional2 != null) optional2[0] = parms[1].getVariant();
		if(optional3 != null) optional3[0] = parms[2].getVariant();
		if(optional4 != null) optional4[0] = parms[3].getVariant();
		if(optional5 != null) optional5[0] = parms[4].getVariant();
		if(optional6 != null) optional6[0] = parms[5].getVariant();
		if(optional7 != null) optional7[0] = parms[6].getVariant();
		for(int i = 0; i < parms.length; i++)
			parms[i].release();
	}

	/**
	 * Same call with eight caller-supplied arguments.
	 */
	public void printOut2000(Variant optional1[], Variant optional2[], Variant optional3[], Variant optional4[], Variant optional5[], Variant optional6[], Variant optional7[], Variant optional8[]) throws ComJniException
	{
		// 8 caller positions plus 11 padding markers give 19 arguments.
		Variant parms[] = { (optional1 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional1[0], true), 
			(optional2 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional2[0], true), 
			(optional3 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional3[0], true), 
			(optional4 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional4[0], true),
			(optional5 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional5[0], true),
			(optional6 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional6[0], true),
			(optional7 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional7[0], true),
			(optional8 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional8[0], true),
			new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true) };
		vtblCall(0x304, parms, _Application.IID);
		// Copy-back for positions 0-7, before any parameter is released.
		if(optional1 != null) optional1[0] = parms[0].getVariant();
		if(optional2 != null) optional2[0] = parms[1].getVariant();
		if(optional3 != null) optional3[0] = parms[2].getVariant();
		if(optional4 != null) optional4[0] = parms[3].getVariant();
		if(optional5 != null) optional5[0] = parms[4].getVariant();
		if(optional6 != null) optional6[0] = parms[5].getVariant();
		if(optional7 != null) optional7[0] = parms[6].getVariant();
		if(optional8 != null) optional8[0] = parms[7].getVariant();
		for(int i = 0; i < parms.length; i++)
			parms[i].release();
	}

	/**
	 * Same call with nine caller-supplied arguments.
	 */
	public void printOut2000(Variant optional1[], Variant optional2[], Variant optional3[], Variant optional4[], Variant optional5[], Variant optional6[], Variant optional7[], Variant optional8[], Variant optional9[]) throws ComJniException
	{
		// 9 caller positions plus 10 padding markers give 19 arguments. The trailing comma at the
		// end of this initializer is legal Java and adds no element.
		Variant parms[] = { (optional1 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional1[0], true), 
			(optional2 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional2[0], true), 
			(optional3 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional3[0], true), 
			(optional4 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional4[0], true),
			(optional5 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional5[0], true),
			(optional6 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional6[0], true),
			(optional7 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional7[0], true),
			(optional8 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional8[0], true),
			(optional9 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional9[0], true),
			new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), };
		vtblCall(0x304, parms, _Application.IID);
		// Copy-back for positions 0-8, before any parameter is released.
		if(optional1 != null) optional1[0] = parms[0].getVariant();
		if(optional2 != null) optional2[0] = parms[1].getVariant();
		if(optional3 != null) optional3[0] = parms[2].getVariant();
		if(optional4 != null) optional4[0] = parms[3].getVariant();
		if(optional5 != null) optional5[0] = parms[4].getVariant();
		if(optional6 != null) optional6[0] = parms[5].getVariant();
		if(optional7 != null) optional7[0] = parms[6].getVariant();
		if(optional8 != null) optional8[0] = parms[7].getVariant();
		if(optional9 != null) optional9[0] = parms[8].getVariant();
		for(int i = 0; i < parms.length; i++)
			parms[i].release();
	}

	/**
	 * Same call with ten caller-supplied arguments.
	 */
	public void printOut2000(Variant optional1[], Variant optional2[], Variant optional3[], Variant optional4[], Variant optional5[], Variant optional6[], Variant optional7[], Variant optional8[], Variant optional9[], Variant optional10[]) throws ComJniException
	{
		// 10 caller positions plus 9 padding markers give 19 arguments. The trailing comma here
		// adds no element either.
		Variant parms[] = { (optional1 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional1[0], true), 
			(optional2 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional2[0], true), 
			(optional3 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional3[0], true), 
			(optional4 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional4[0], true),
			(optional5 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional5[0], true),
			(optional6 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional6[0], true),
			(optional7 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional7[0], true),
			(optional8 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional8[0], true),
			(optional9 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional9[0], true),
			(optional10 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional10[0], true),
			new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), };
		vtblCall(0x304, parms, _Application.IID);
		// Copy-back for positions 0-9, before any parameter is released.
		if(optional1 != null) optional1[0] = parms[0].getVariant();
		if(optional2 != null) optional2[0] = parms[1].getVariant();
		if(optional3 != null) optional3[0] = parms[2].getVariant();
		if(optional4 != null) optional4[0] = parms[3].getVariant();
		if(optional5 != null) optional5[0] = parms[4].getVariant();
		if(optional6 != null) optional6[0] = parms[5].getVariant();
		if(optional7 != null) optional7[0] = parms[6].getVariant();
		if(optional8 != null) optional8[0] = parms[7].getVariant();
		if(optional9 != null) optional9[0] = parms[8].getVariant();
		if(optional10 != null) optional10[0] = parms[9].getVariant();
		for(int i = 0; i < parms.length; i++)
			parms[i].release();
	}

	/**
	 * Same call with eleven caller-supplied arguments.
	 */
	public void printOut2000(Variant optional1[], Variant optional2[], Variant optional3[], Variant optional4[], Variant optional5[], Variant optional6[], Variant optional7[], Variant optional8[], Variant optional9[], Variant optional10[], Variant optional11[]) throws ComJniException
	{
		// 11 caller positions plus 8 padding markers give 19 arguments.
		Variant parms[] = { (optional1 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional1[0], true), 
			(optional2 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional2[0], true), 
			(optional3 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional3[0], true), 
			(optional4 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional4[0], true),
			(optional5 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional5[0], true),
			(optional6 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional6[0], true),
			(optional7 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional7[0], true),
			(optional8 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional8[0], true),
			(optional9 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional9[0], true),
			(optional10 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional10[0], true),
			(optional11 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional11[0], true),
			new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true) };
		vtblCall(0x304, parms, _Application.IID);
		// Copy-back for positions 0-10, before any parameter is released.
		if(optional1 != null) optional1[0] = parms[0].getVariant();
		if(optional2 != null) optional2[0] = parms[1].getVariant();
		if(optional3 != null) optional3[0] = parms[2].getVariant();
		if(optional4 != null) optional4[0] = parms[3].getVariant();
		if(optional5 != null) optional5[0] = parms[4].getVariant();
		if(optional6 != null) optional6[0] = parms[5].getVariant();
		if(optional7 != null) optional7[0] = parms[6].getVariant();
		if(optional8 != null) optional8[0] = parms[7].getVariant();
		if(optional9 != null) optional9[0] = parms[8].getVariant();
		if(optional10 != null) optional10[0] = parms[9].getVariant();
		if(optional11 != null) optional11[0] = parms[10].getVariant();
		for(int i = 0; i < parms.length; i++)
			parms[i].release();
	}

	/**
	 * Same call with twelve caller-supplied arguments, the most any overload accepts. A caller
	 * needing a value beyond position 11 has no overload here.
	 */
	public void printOut2000(Variant optional1[], Variant optional2[], Variant optional3[], Variant optional4[], Variant optional5[], Variant optional6[], Variant optional7[], Variant optional8[], Variant optional9[], Variant optional10[], Variant optional11[], Variant optional12[]) throws ComJniException
	{
		// 12 caller positions plus 7 padding markers give 19 arguments.
		Variant parms[] = { (optional1 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional1[0], true), 
			(optional2 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional2[0], true), 
			(optional3 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional3[0], true), 
			(optional4 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional4[0], true),
			(optional5 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional5[0], true),
			(optional6 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional6[0], true),
			(optional7 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional7[0], true),
			(optional8 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional8[0], true),
			(optional9 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional9[0], true),
			(optional10 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional10[0], true),
			(optional11 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional11[0], true),
			(optional12 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional12[0], true),
			new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true) };
		vtblCall(0x304, parms, _Application.IID);
		// Copy-back for positions 0-11, before any parameter is released.
		if(optional1 != null) optional1[0] = parms[0].getVariant();
		if(optional2 != null) optional2[0] = parms[1].getVariant();
		if(optional3 != null) optional3[0] = parms[2].getVariant();
		if(optional4 != null) optional4[0] = parms[3].getVariant();
		if(optional5 != null) optional5[0] = parms[4].getVariant();
		if(optional6 != null) optional6[0] = parms[5].getVariant();
		if(optional7 != null) optional7[0] = parms[6].getVariant();
		if(optional8 != null) optional8[0] = parms[7].getVariant();
		if(optional9 != null) optional9[0] = parms[8].getVariant();
		if(optional10 != null) optional10[0] = parms[9].getVariant();
		if(optional11 != null) optional11[0] = parms[10].getVariant();
		if(optional12 != null) optional12[0] = parms[11].getVariant();
		// Releases all 19 entries, the caller-supplied ones included, once their values have been
		// copied back.
		for(int i = 0; i < parms.length; i++)
			parms[i].release();
	}

}
