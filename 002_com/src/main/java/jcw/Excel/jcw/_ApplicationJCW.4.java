package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Excel.Range;
import jcw.Excel._Application;

/**
 * Wraps the _Application interface through vtable calls. Each method packs its arguments into a
 * Variant array, passes a slot number and _Application.IID to vtblCall, reads the result from the
 * last element of the array, then releases every element.
 */
public class _ApplicationJCW extends IDispatchJCW implements _Application, IDispatch
{
	/**
	 * Cell1 and Cell2 go to the call in that order, at indexes 0 and 1. The result slot comes
	 * after them at index 2, so adding or reordering arguments moves the index that line 23 reads.
	 */
	public Range getRange(Variant Cell1, Variant Cell2) throws ComJniException
	{
		// The result slot is built from a null Range, so the Range returned can only come from
		// what the call writes back into params[2].
		Range range = (Range)null;
		// The order of elements is the order the native method receives them. The result holder
		// must stay the final element.
		Variant[] params = new Variant[] {
			createVTblVArg(Cell1),
			createVTblVArg(Cell2),
			new Variant(range, true)
		};
		
		// The number 160 picks the interface method. A different number calls a different method
		// with this same argument layout.
		vtblCall(160, params, _Application.IID);
		// The result is detached from params[2] before the release loop runs. If it were read
		// after release, it would come from a variant that has already been released.
		range = RangeJCW.getRangeFromComPtr(params[2].detachUnknownPtr(), false);
		// Release all parameter variants.
		for (int i = 0; i < params.length; i++)
			params[i].release();
		return range;
	}

	
	/**
	 * There are no input arguments, so the only element is the result slot at index 0.
	 */
	public Range getRows() throws ComJniException
	{
		Range range = (Range)null;
		Variant[] params = new Variant[] {
			new Variant(range, true)
		};
		
		// The number 164 picks the method here. It differs from getRange's 160 even though both
		// return a Range.
		vtblCall(164, params, _Application.IID);
		// As in getRange, the pointer is taken out of the result slot before all variants are
		// released.
		range = RangeJCW.getRangeFromComPtr(params[0].detachUnknownPtr(), false);
		// Release all parameter variants.
		for (int i = 0; i < params.length; i++)
			params[i].release();
		return range;
	}

	
	/**
	 * With no caller values, every one of the 31 argument positions holds the no-param marker. The
	 * result still sits at index 31.
	 */
	public Variant run() throws ComJniException
	{
		// This one no-param variant is wrapped by createVTblVArg again for each unused position,
		// so all fillers share the same source value.
		Variant noparam = Variant.createNoParam();
		Variant variant = new Variant();
		// Every run overload builds exactly 32 elements: argument positions 0 through 30, then the
		// result slot at 31. The native method is always called with the full argument count,
		// whatever the caller supplies.
		Variant[] params = new Variant[] {
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			new Variant(variant, true)
		};
		
		// All run overloads pass 168. They reach the same native method and differ only in how
		// many leading positions carry caller values instead of fillers.
		vtblCall(168, params, _Application.IID);
		// Index 31 is fixed in the code. It points at the result slot only while the array has
		// exactly 32 elements, so adding or dropping one filler makes this read the wrong element.
		variant = params[31].getVariant();
		// Release all parameter variants.
		for (int i = 0; i < params.length; i++)
			params[i].release();
		return variant;
	}

	
	/**
	 * The caller's value takes position 0 and positions 1 through 30 are fillers. That gives 1 +
	 * 30 + 1 = 32 elements.
	 */
	public Variant run(Variant variant) throws ComJniException
	{
		Variant noparam = Variant.createNoParam();
		Variant variant1 = new Variant();
		// Positions are filled from the front. A caller value can never sit after a filler, so
		// callers cannot skip an earlier position with these overloads.
		Variant[] params = new Variant[] {
			createVTblVArg(variant),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			new Variant(variant1, true)
		};
		
		vtblCall(168, params, _Application.IID);
		variant1 = params[31].getVariant();
		// Release all parameter variants.
		for (int i = 0; i < params.length; i++)
			params[i].release();
		return variant1;
	}

	
	/**
	 * The two caller values keep their parameter order at positions 0 and 1, followed by 29
	 * fillers: 2 + 29 + 1 = 32. Swapping the arguments changes which position the native method
	 * sees each one in.
	 */
	public Variant run(Variant variant, Variant variant1) throws ComJniException
	{
		Variant noparam = Variant.createNoParam();
		Variant variant2 = new Variant();
		Variant[] params = new Variant[] {
			createVTblVArg(variant),
			createVTblVArg(variant1),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			new Variant(variant2, true)
		};
		
		vtblCall(168, params, _Application.IID);
		variant2 = params[31].getVariant();
		// Release all parameter variants.
		for (int i = 0; i < params.length; i++)
			params[i].release();
		return variant2;
	}

	
	/**
	 * Counting rule for every overload: k caller values, then 31 - k fillers, then the result
	 * slot. For k = 3 this is 3 + 28 + 1 = 32.
	 */
	public Variant run(Variant variant, Variant variant1, Variant variant2) throws ComJniException
	{
		Variant noparam = Variant.createNoParam();
		Variant variant3 = new Variant();
		Variant[] params = new Variant[] {
			createVTblVArg(variant),
			createVTblVArg(variant1),
			createVTblVArg(variant2),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			new Variant(variant3, true)
		};
		
		vtblCall(168, params, _Application.IID);
		variant3 = params[31].getVariant();
		// Release all parameter variants.
		for (int i = 0; i < params.length; i++)
			params[i].release();
		return variant3;
	}

	
	public Variant run(Variant variant, Variant variant1, Variant variant2, Variant variant3) throws ComJniException
	{
		Variant noparam = Variant.createNoParam();
		Variant variant4 = new Variant();
		Variant[] params = new Variant[] {
			createVTblVArg(variant),
			createVTblVArg(variant1),
			createVTblVArg(variant2),
			createVTblVArg(variant3),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			new Variant(variant4, true)
		};
		
		vtblCall(168, params, _Application.IID);
		variant4 = params[31].getVariant();
		// Release all parameter variants.
		for (int i = 0; i < params.length; i++)
			params[i].release();
		return variant4;
	}

	
	public Variant run(Variant variant, Variant variant1, Variant variant2, Variant variant3, Variant variant4) throws ComJniException
	{
		Variant noparam = Variant.createNoParam();
		Variant variant5 = new Variant();
		Variant[] params = new Variant[] {
			createVTblVArg(variant),
			createVTblVArg(variant1),
			createVTblVArg(variant2),
			createVTblVArg(variant3),
			createVTblVArg(variant4),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			new Variant(variant5, true)
		};
		
		vtblCall(168, params, _Application.IID);
		variant5 = params[31].getVariant();
		// Release all parameter variants.
		for (int i = 0; i < params.length; i++)
			params[i].release();
		return variant5;
	}

	
	public Variant run(Variant variant, Variant variant1, Variant variant2, Variant variant3, Variant variant4, Variant variant5) throws ComJniException
	{
		Variant noparam = Variant.createNoParam();
		Variant variant6 = new Variant();
		Variant[] params = new Variant[] {
			createVTblVArg(variant),
			createVTblVArg(variant1),
			createVTblVArg(variant2),
			createVTblVArg(variant3),
			createVTblVArg(variant4),
			createVTblVArg(variant5),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			new Variant(variant6, true)
		};
		
		vtblCall(168, params, _Application.IID);
		variant6 = params[31].getVariant();
		// Release all parameter variants.
		for (int i = 0; i < params.length; i++)
			params[i].release();
		return variant6;
	}

	
	/**
	 * Seven caller values fill positions 0 through 6, and positions 7 through 30 hold 24 fillers.
	 */
	public Variant run(Variant variant, Variant variant1, Variant variant2, Variant variant3, Variant variant4, Variant variant5, Variant variant6) throws ComJniException
	{
		Variant noparam = Variant.createNoParam();
		Variant variant7 = new Variant();
		Variant[] params = new Variant[] {
			createVTblVArg(variant),
			createVTblVArg(variant1),
			createVTblVArg(variant2),
			createVTblVArg(variant3),
			createVTblVArg(variant4),
			createVTblVArg(variant5),
			createVTblVArg(variant6),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			new Variant(variant7, true)
		};
		
		vtblCall(168, params, _Application.IID);
		variant7 = params[31].getVariant();
		// Release all parameter variants.
		for (int i = 0; i < params.length; i++)
			params[i].release();
		return variant7;
	}

	
	public Variant run(Variant variant, Variant variant1, Variant variant2, Variant variant3, Variant variant4, Variant variant5, Variant variant6, Variant variant7) throws ComJniException
	{
		Variant noparam = Variant.createNoParam();
		Variant variant8 = new Variant();
		Variant[] params = new Variant[] {
			createVTblVArg(variant),
			createVTblVArg(variant1),
			createVTblVArg(variant2),
			createVTblVArg(variant3),
			createVTblVArg(variant4),
			createVTblVArg(variant5),
			createVTblVArg(variant6),
			createVTblVArg(variant7),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			new Variant(variant8, true)
		};
		
		vtblCall(168, params, _Application.IID);
		variant8 = params[31].getVariant();
		// Release all parameter variants.
		for (int i = 0; i < params.length; i++)
			params[i].release();
		return variant8;
	}

	
	public Variant run(Variant variant, Variant variant1, Variant variant2, Variant variant3, Variant variant4, Variant variant5, Variant variant6, Variant variant7, Variant variant8) throws ComJniException
	{
		Variant noparam = Variant.createNoParam();
		Variant variant9 = new Variant();
		Variant[] params = new Variant[] {
			createVTblVArg(variant),
			createVTblVArg(variant1),
			createVTblVArg(variant2),
			createVTblVArg(variant3),
			createVTblVArg(variant4),
			createVTblVArg(variant5),
			createVTblVArg(variant6),
			createVTblVArg(variant7),
			createVTblVArg(variant8),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			new Variant(variant9, true)
		};
		
		vtblCall(168, params, _Application.IID);
		variant9 = params[31].getVariant();
		// Release all parameter variants.
		for (int i = 0; i < params.length; i++)
			params[i].release();
		return variant9;
	}

	
	/**
	 * Ten caller values fill positions 0 through 9, with 21 fillers after them: 10 + 21 + 1 = 32.
	 */
	public Variant run(Variant variant, Variant variant1, Variant variant2, Variant variant3, Variant variant4, Variant variant5, Variant variant6, Variant variant7, Variant variant8, Variant variant9) throws ComJniException
	{
		Variant noparam = Variant.createNoParam();
		Variant variant10 = new Variant();
		Variant[] params = new Variant[] {
			createVTblVArg(variant),
			createVTblVArg(variant1),
			createVTblVArg(variant2),
			createVTblVArg(variant3),
			createVTblVArg(variant4),
			createVTblVArg(variant5),
			createVTblVArg(variant6),
			createVTblVArg(variant7),
			createVTblVArg(variant8),
			createVTblVArg(variant9),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			new Variant(variant10, true)
		};
		
		vtblCall(168, params, _Application.IID);
		variant10 = params[31].getVariant();
		// Release all parameter variants.
		for (int i = 0; i < params.length; i++)
			params[i].release();
		return variant10;
	}

	
	public Variant run(Variant variant, Variant variant1, Variant variant2, Variant variant3, Variant variant4, Variant variant5, Variant variant6, Variant variant7, Variant variant8, Variant variant9, Variant variant10) throws ComJniException
	{
		Variant noparam = Variant.createNoParam();
		Variant variant11 = new Variant();
		Variant[] params = new Variant[] {
			createVTblVArg(variant),
			createVTblVArg(variant1),
			createVTblVArg(variant2),
			createVTblVArg(variant3),
			createVTblVArg(variant4),
			createVTblVArg(variant5),
			createVTblVArg(variant6),
			createVTblVArg(variant7),
			createVTblVArg(variant8),
			createVTblVArg(variant9),
			createVTblVArg(variant10),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			new Variant(variant11, true)
		};
		
		vtblCall(168, params, _Application.IID);
		variant11 = params[31].getVariant();
		// Release all parameter variants.
		for (int i = 0; i < params.length; i++)
			params[i].release();
		return variant11;
	}

	
	public Variant run(Variant variant, Variant variant1, Variant variant2, Variant variant3, Variant variant4, Variant variant5, Variant variant6, Variant variant7, Variant variant8, Variant variant9, Variant variant10, Variant variant11) throws ComJniException
	{
		Variant noparam = Variant.createNoParam();
		Variant variant12 = new Variant();
		Variant[] params = new Variant[] {
			createVTblVArg(variant),
			createVTblVArg(variant1),
			createVTblVArg(variant2),
			createVTblVArg(variant3),
			createVTblVArg(variant4),
			createVTblVArg(variant5),
			createVTblVArg(variant6),
			createVTblVArg(variant7),
			createVTblVArg(variant8),
			createVTblVArg(variant9),
			createVTblVArg(variant10),
			createVTblVArg(variant11),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			new Variant(variant12, true)
		};
		
		vtblCall(168, params, _Application.IID);
		variant12 = params[31].getVariant();
		// Release all parameter variants.
		for (int i = 0; i < params.length; i++)
			params[i].release();
		return variant12;
	}

	
	/**
	 * This overload takes the most caller values: 13 values, then 18 fillers, then the result, 13
	 * + 18 + 1 = 32. Another overload would replace the first filler with its new value and keep
	 * the total at 32, so index 31 stays correct.
	 */
	public Variant run(Variant variant, Variant variant1, Variant variant2, Variant variant3, Variant variant4, Variant variant5, Variant variant6, Variant variant7, Variant variant8, Variant variant9, Variant variant10, Variant variant11, Variant variant12) throws ComJniException
	{
		Variant noparam = Variant.createNoParam();
		Variant variant13 = new Variant();
		// The thirteenth caller value, variant12, sits at index 12. The first filler follows at
		// index 13.
		Variant[] params = new Variant[] {
			createVTblVArg(variant),
			createVTblVArg(variant1),
			createVTblVArg(variant2),
			createVTblVArg(variant3),
			createVTblVArg(variant4),
			createVTblVArg(variant5),
			createVTblVArg(variant6),
			createVTblVArg(variant7),
			createVTblVArg(variant8),
			createVTblVArg(variant9),
			createVTblVArg(variant10),
			createVTblVArg(variant11),
			createVTblVArg(variant12),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			new Variant(variant13, true)
		};
		
		vtblCall(168, params, _Application.IID);
		// The result is read from params[31] before the release loop, as in every other overload.
		variant13 = params[31].getVariant();
		// Release all parameter variants.
		for (int i = 0; i < params.length; i++)
			params[i].release();
		return variant13;
	}

	
}
