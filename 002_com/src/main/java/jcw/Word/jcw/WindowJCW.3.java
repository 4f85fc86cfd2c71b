package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word.Window;

/**
 * Each method lays its arguments out in a fixed-length Variant array and makes one vtable call
 * against Window.IID at a fixed offset. It then copies by-reference results back into the caller's
 * one-element arrays and releases every Variant it built.
 */
public class WindowJCW extends IDispatchJCW implements Window, IDispatch
{
	/**
	 * Caller arrays act as in/out holders: only element 0 is sent and only element 0 is
	 * overwritten afterwards. Passing null leaves that argument out and means nothing is written
	 * back for it. A non-null empty array throws ArrayIndexOutOfBoundsException before any call is
	 * made.
	 */
	public void printOutOld( Variant [] bup, Variant [] IntoFile, Variant [] FromPage, Variant [] ToPage, Variant [] Item, Variant [] Copies, Variant [] Pages, Variant [] PageType, Variant [] PrintToFile ) throws ComJniException
	{
		// There are always fourteen slots, in the callee's positional order. The five trailing
		// slots hold createNoParam fillers, so the callee sees those parameters as not supplied.
		// Reordering entries would shift every argument into the wrong parameter.
		Variant [] rgvarg = {
			(bup == null ? new Variant((NativeMemory)null, (short)12) : new Variant(bup[0], true)),
			(IntoFile == null ? new Variant((NativeMemory)null, (short)12) : new Variant(IntoFile[0], true)),
			(FromPage == null ? new Variant((NativeMemory)null, (short)12) : new Variant(FromPage[0], true)),
			(ToPage == null ? new Variant((NativeMemory)null, (short)12) : new Variant(ToPage[0], true)),
			(Item == null ? new Variant((NativeMemory)null, (short)12) : new Variant(Item[0], true)),
			(Copies == null ? new Variant((NativeMemory)null, (short)12) : new Variant(Copies[0], true)),
			(Pages == null ? new Variant((NativeMemory)null, (short)12) : new Variant(Pages[0], true)),
			(PageType == null ? new Variant((NativeMemory)null, (short)12) : new Variant(PageType[0], true)),
			(PrintToFile == null ? new Variant((NativeMemory)null, (short)12) : new Variant(PrintToFile[0], true)),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true)
		};
		// All printOutOld overloads share offset 256, so each one must keep the array at fourteen
		// entries. The longer overloads only swap no-param fillers for caller values.
		super.vtblCall( 256, rgvarg, Window.IID );
		// Results are read after the call but before the release loop below, because releasing
		// first would leave nothing to copy back. Index n of rgvarg always pairs with the n-th
		// parameter.
		if ( bup != null )
			bup[0] = rgvarg[0].getVariant();
		if ( IntoFile != null )
			IntoFile[0] = rgvarg[1].getVariant();
		if ( FromPage != null )
			FromPage[0] = rgvarg[2].getVariant();
		if ( ToPage != null )
			ToPage[0] = rgvarg[3].getVariant();
		if ( Item != null )
			Item[0] = rgvarg[4].getVariant();
		if ( Copies != null )
			Copies[0] = rgvarg[5].getVariant();
		if ( Pages != null )
			Pages[0] = rgvarg[6].getVariant();
		if ( PageType != null )
			PageType[0] = rgvarg[7].getVariant();
		if ( PrintToFile != null )
			PrintToFile[0] = rgvarg[8].getVariant();
		// Every slot is released, fillers included, so none of these Variants may be used after
		// this loop.
		for ( int __i__=0; __i__< rgvarg.length; __i__++ )
			rgvarg[__i__].release();
	}
	/**
	 * Same layout as the nine-argument form, with CollateCopies in slot 9 and four fillers left.
	 */
	public void printOutOld( Variant [] bup, Variant [] IntoFile, Variant [] FromPage, Variant [] ToPage, Variant [] Item, Variant [] Copies, Variant [] Pages, Variant [] PageType, Variant [] PrintToFile, Variant [] CollateCopies ) throws ComJniException
	{
		Variant [] rgvarg = {
			(bup == null ? new Variant((NativeMemory)null, (short)12) : new Variant(bup[0], true)),
			(IntoFile == null ? new Variant((NativeMemory)null, (short)12) : new Variant(IntoFile[0], true)),
			(FromPage == null ? new Variant((NativeMemory)null, (short)12) : new Variant(FromPage[0], true)),
			(ToPage == null ? new Variant((NativeMemory)null, (short)12) : new Variant(ToPage[0], true)),
			(Item == null ? new Variant((NativeMemory)null, (short)12) : new Variant(Item[0], true)),
			(Copies == null ? new Variant((NativeMemory)null, (short)12) : new Variant(Copies[0], true)),
			(Pages == null ? new Variant((NativeMemory)null, (short)12) : new Variant(Pages[0], true)),
			(PageType == null ? new Variant((NativeMemory)null, (short)12) : new Variant(PageType[0], true)),
			(PrintToFile == null ? new Variant((NativeMemory)null, (short)12) : new Variant(PrintToFile[0], true)),
			(CollateCopies == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CollateCopies[0], true)),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true)
		};
		super.vtblCall( 256, rgvarg, Window.IID );
		if ( bup != null )
			bup[0] = rgvarg[0].getVariant();
		if ( IntoFile != null )
			IntoFile[0] = rgvarg[1].getVariant();
		if ( FromPage != null )
			FromPage[0] = rgvarg[2].getVariant();
		if ( ToPage != null )
			ToPage[0] = rgvarg[3].getVariant();
		if ( Item != null )
			Item[0] = rgvarg[4].getVariant();
		if ( Copies != null )
			Copies[0] = rgvarg[5].getVariant();
		if ( Pages != null )
			Pages[0] = rgvarg[6].getVariant();
		if ( PageType != null )
			PageType[0] = rgvarg[7].getVariant();
		if ( PrintToFile != null )
			PrintToFile[0] = rgvarg[8].getVariant();
		if ( CollateCopies != null )
			CollateCopies[0] = rgvarg[9].getVariant();
		for ( int __i__=0; __i__< rgvarg.length; __i__++ )
			rgvarg[__i__].release();
	}
	/**
	 * FromPaperSource goes in slot 10, the same position the longer overloads use for
	 * ActivePrinterMacGX. Three fillers remain.
	 */
	public void printOutOld( Variant [] bup, Variant [] IntoFile, Variant [] FromPage, Variant [] ToPage, Variant [] Item, Variant [] Copies, Variant [] Pages, Variant [] PageType, Variant [] PrintToFile, Variant [] CollateCopies, Variant [] FromPaperSource ) throws ComJniException
	{
		Variant [] rgvarg = {
			(bup == null ? new Variant((NativeMemory)null, (short)12) : new Variant(bup[0], true)),
			(IntoFile == null ? new Variant((NativeMemory)null, (short)12) : new Variant(IntoFile[0], true)),
			(FromPage == null ? new Variant((NativeMemory)null, (short)12) : new Variant(FromPage[0], true)),
			(ToPage == null ? new Variant((NativeMemory)null, (short)12) : new Variant(ToPage[0], true)),
			(Item == null ? new Variant((NativeMemory)null, (short)12) : new Variant(Item[0], true)),
			(Copies == null ? new Variant((NativeMemory)null, (short)12) : new Variant(Copies[0], true)),
			(Pages == null ? new Variant((NativeMemory)null, (short)12) : new Variant(Pages[0], true)),
			(PageType == null ? new Variant((NativeMemory)null, (short)12) : new Variant(PageType[0], true)),
			(PrintToFile == null ? new Variant((NativeMemory)null, (short)12) : new Variant(PrintToFile[0], true)),
			(CollateCopies == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CollateCopies[0], true)),
			(FromPaperSource == null ? new Variant((NativeMemory)null, (short)12) : new Variant(FromPaperSource[0], true)),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true)
		};
		super.vtblCall( 256, rgvarg, Window.IID );
		if ( bup != null )
			bup[0] = rgvarg[0].getVariant();
		if ( IntoFile != null )
			IntoFile[0] = rgvarg[1].getVariant();
		if ( FromPage != null )
			FromPage[0] = rgvarg[2].getVariant();
		if ( ToPage != null )
			ToPage[0] = rgvarg[3].getVariant();
		if ( Item != null )
			Item[0] = rgvarg[4].getVariant();
		if ( Copies != null )
			Copies[0] = rgvarg[5].getVariant();
		if ( Pages != null )
			Pages[0] = rgvarg[6].getVariant();
		if ( PageType != null )
			PageType[0] = rgvarg[7].getVariant();
		if ( PrintToFile != null )
			PrintToFile[0] = rgvarg[8].getVariant();
		if ( CollateCopies != null )
			CollateCopies[0] = rgvarg[9].getVariant();
		if ( FromPaperSource != null )
			FromPaperSource[0] = rgvarg[10].getVariant();
		for ( int __i__=0; __i__< rgvarg.length; __i__++ )
			rgvarg[__i__].release();
	}
	/**
	 * ActivePrinterMacGX and ManualDuplexPrint take slots 10 and 11, leaving two fillers.
	 */
	public void printOutOld( Variant [] bup, Variant [] IntoFile, Variant [] FromPage, Variant [] ToPage, Variant [] Item, Variant [] Copies, Variant [] Pages, Variant [] PageType, Variant [] PrintToFile, Variant [] CollateCopies, Variant [] ActivePrinterMacGX, Variant [] ManualDuplexPrint ) throws ComJniException
	{
		Variant [] rgvarg = {
			(bup == null ? new Variant((NativeMemory)null, (short)12) : new Variant(bup[0], true)),
			(IntoFile == null ? new Variant((NativeMemory)null, (short)12) : new Variant(IntoFile[0], true)),
			(FromPage == null ? new Variant((NativeMemory)null, (short)12) : new Variant(FromPage[0], true)),
			(ToPage == null ? new Variant((NativeMemory)null, (short)12) : new Variant(ToPage[0], true)),
			(Item == null ? new Variant((NativeMemory)null, (short)12) : new Variant(Item[0], true)),
			(Copies == null ? new Variant((NativeMemory)null, (short)12) : new Variant(Copies[0], true)),
			(Pages == null ? new Variant((NativeMemory)null, (short)12) : new Variant(Pages[0], true)),
			(PageType == null ? new Variant((NativeMemory)null, (short)12) : new Variant(PageType[0], true)),
			(PrintToFile == null ? new Variant((NativeMemory)null, (short)12) : new Variant(PrintToFile[0], true)),
			(CollateCopies == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CollateCopies[0], true)),
			(ActivePrinterMacGX == null ? new Variant((NativeMemory)null, (short)12) : new Variant(ActivePrinterMacGX[0], true)),
			(ManualDuplexPrint == null ? new Variant((NativeMemory)null, (short)12) : new Variant(ManualDuplexPrint[0], true)),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true)
		};
		super.vtblCall( 256, rgvarg, Window.IID );
		if ( bup != null )
			bup[0] = rgvarg[0].getVariant();
		if ( IntoFile != null )
			IntoFile[0] = rgvarg[1].getVariant();
		if ( FromPage != null )
			FromPage[0] = rgvarg[2].getVariant();
		if ( ToPage != null )
			ToPage[0] = rgvarg[3].getVariant();
		if ( Item != null )
			Item[0] = rgvarg[4].getVariant();
		if ( Copies != null )
			Copies[0] = rgvarg[5].getVariant();
		if ( Pages != null )
			Pages[0] = rgvarg[6].getVariant();
		if ( PageType != null )
			PageType[0] = rgvarg[7].getVariant();
		if ( PrintToFile != null )
			PrintToFile[0] = rgvarg[8].getVariant();
		if ( CollateCopies != null )
			CollateCopies[0] = rgvarg[9].getVariant();
		if ( ActivePrinterMacGX != null )
			ActivePrinterMacGX[0] = rgvarg[10].getVariant();
		if ( ManualDuplexPrint != null )
			ManualDuplexPrint[0] = rgvarg[11].getVariant();
		for ( int __i__=0; __i__< rgvarg.length; __i__++ )
			rgvarg[__i__].release();
	}
	/**
	 * PrintZoomColumn takes slot 12, leaving one filler.
	 */
	public void printOutOld( Variant [] bup, Variant [] IntoFile, Variant [] FromPage, Variant [] ToPage, Variant [] Item, Variant [] Copies, Variant [] Pages, Variant [] PageType, Variant [] PrintToFile, Variant [] CollateCopies, Variant [] ActivePrinterMacGX, Variant [] ManualDuplexPrint, Variant [] PrintZoomColumn ) throws ComJniException
	{
		Variant [] rgvarg = {
			(bup == null ? new Variant((NativeMemory)null, (short)12) : new Variant(bup[0], true)),
			(IntoFile == null ? new Variant((NativeMemory)null, (short)12) : new Variant(IntoFile[0], true)),
			(FromPage == null ? new Variant((NativeMemory)null, (short)12) : new Variant(FromPage[0], true)),
			(ToPage == null ? new Variant((NativeMemory)null, (short)12) : new Variant(ToPage[0], true)),
			(Item == null ? new Variant((NativeMemory)null, (short)12) : new Variant(Item[0], true)),
			(Copies == null ? new Variant((NativeMemory)null, (short)12) : new Variant(Copies[0], true)),
			(Pages == null ? new Variant((NativeMemory)null, (short)12) : new Variant(Pages[0], true)),
			(PageType == null ? new Variant((NativeMemory)null, (short)12) : new Variant(PageType[0], true)),
			(PrintToFile == null ? new Variant((NativeMemory)null, (short)12) : new Variant(PrintToFile[0], true)),
			(CollateCopies == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CollateCopies[0], true)),
			(ActivePrinterMacGX == null ? new Variant((NativeMemory)null, (short)12) : new Variant(ActivePrinterMacGX[0], true)),
			(ManualDuplexPrint == null ? new Variant((NativeMemory)null, (short)12) : new Variant(ManualDuplexPrint[0], true)),
			(PrintZoomColumn == null ? new Variant((NativeMemory)null, (short)12) : new Variant(PrintZoomColumn[0], true)),
			new Variant(Variant.createNoParam(), true)
		};
		super.vtblCall( 256, rgvarg, Window.IID );
		if ( bup != null )
			bup[0] = rgvarg[0].getVariant();
		if ( IntoFile != null )
			IntoFile[0] = rgvarg[1].getVariant();
		if ( FromPage != null )
			FromPage[0] = rgvarg[2].getVariant();
		if ( ToPage != null )
			ToPage[0] = rgvarg[3].getVariant();
		if ( Item != null )
			Item[0] = rgvarg[4].getVariant();
		if ( Copies != null )
			Copies[0] = rgvarg[5].getVariant();
		if ( Pages != null )
			Pages[0] = rgvarg[6].getVariant();
		if ( PageType != null )
			PageType[0] = rgvarg[7].getVariant();
		if ( PrintToFile != null )
			PrintToFile[0] = rgvarg[8].getVariant();
		if ( CollateCopies != null )
			CollateCopies[0] = rgvarg[9].getVariant();
		if ( ActivePrinterMacGX != null )
			ActivePrinterMacGX[0] = rgvarg[10].getVariant();
		if ( ManualDuplexPrint != null )
			ManualDuplexPrint[0] = rgvarg[11].getVariant();
		if ( PrintZoomColumn != null )
			PrintZoomColumn[0] = rgvarg[12].getVariant();
		for ( int __i__=0; __i__< rgvarg.length; __i__++ )
			rgvarg[__i__].release();
	}
	/**
	 * All fourteen slots come from the caller, so there are no no-param fillers. A null holder
	 * still becomes a Variant over null memory rather than a filler.
	 */
	public void printOutOld( Variant [] bup, Variant [] IntoFile, Variant [] FromPage, Variant [] ToPage, Variant [] Item, Variant [] Copies, Variant [] Pages, Variant [] PageType, Variant [] PrintToFile, Variant [] CollateCopies, Variant [] ActivePrinterMacGX, Variant [] ManualDuplexPrint, Variant [] PrintZoomColumn, Variant [] PrintZoomRow ) throws ComJniException
	{
		Variant [] rgvarg = {
			(bup == null ? new Variant((NativeMemory)null, (short)12) : new Variant(bup[0], true)),
			(IntoFile == null ? new Variant((NativeMemory)null, (short)12) : new Variant(IntoFile[0], true)),
			(FromPage == null ? new Variant((NativeMemory)null, (short)12) : new Variant(FromPage[0], true)),
			(ToPage == null ? new Variant((NativeMemory)null, (short)12) : new Variant(ToPage[0], true)),
			(Item == null ? new Variant((NativeMemory)null, (short)12) : new Variant(Item[0], true)),
			(Copies == null ? new Variant((NativeMemory)null, (short)12) : new Variant(Copies[0], true)),
			(Pages == null ? new Variant((NativeMemory)null, (short)12) : new Variant(Pages[0], true)),
			(PageType == null ? new Variant((NativeMemory)null, (short)12) : new Variant(PageType[0], true)),
			(PrintToFile == null ? new Variant((NativeMemory)null, (short)12) : new Variant(PrintToFile[0], true)),
			(CollateCopies == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CollateCopies[0], true)),
			(ActivePrinterMacGX == null ? new Variant((NativeMemory)null, (short)12) : new Variant(ActivePrinterMacGX[0], true)),
			(ManualDuplexPrint == null ? new Variant((NativeMemory)null, (short)12) : new Variant(ManualDuplexPrint[0], true)),
			(PrintZoomColumn == null ? new Variant((NativeMemory)null, (short)12) : new Variant(PrintZoomColumn[0], true)),
			(PrintZoomRow == null ? new Variant((NativeMemory)null, (short)12) : new Variant(PrintZoomRow[0], true))
		};
		super.vtblCall( 256, rgvarg, Window.IID );
		if ( bup != null )
			bup[0] = rgvarg[0].getVariant();
		if ( IntoFile != null )
			IntoFile[0] = rgvarg[1].getVariant();
		if ( FromPage != null )
			FromPage[0] = rgvarg[2].getVariant();
		if ( ToPage != null )
			ToPage[0] = rgvarg[3].getVariant();
		if ( Item != null )
			Item[0] = rgvarg[4].getVariant();
		if ( Copies != null )
			Copies[0] = rgvarg[5].getVariant();
		if ( Pages != null )
			Pages[0] = rgvarg[6].getVariant();
		if ( PageType != null )
			PageType[0] = rgvarg[7].getVariant();
		if ( PrintToFile != null )
			PrintToFile[0] = rgvarg[8].getVariant();
		if ( CollateCopies != null )
			CollateCopies[0] = rgvarg[9].getVariant();
		if ( ActivePrinterMacGX != null )
			ActivePrinterMacGX[0] = rgvarg[10].getVariant();
		if ( ManualDuplexPrint != null )
			ManualDuplexPrint[0] = rgvarg[11].getVariant();
		if ( PrintZoomColumn != null )
			PrintZoomColumn[0] = rgvarg[12].getVariant();
		if ( PrintZoomRow != null )
			PrintZoomRow[0] = rgvarg[13].getVariant();
		for ( int __i__=0; __i__< rgvarg.length; __i__++ )
			rgvarg[__i__].release();
	}
	/**
	 * Both arguments of the offset-260 call are sent as not supplied.
	 */
	public void pageScroll() throws ComJniException
	{
		Variant [] rgvarg = {
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true)
		};
		super.vtblCall( 260, rgvarg, Window.IID );
		for ( int __i__=0; __i__< rgvarg.length; __i__++ )
			rgvarg[__i__].release();
	}
	/**
	 * Down follows the same null and element-0 rule as the print overloads, while Count stays a
	 * no-param filler.
	 */
	public void pageScroll( Variant [] Down ) throws ComJniException
	{
		Variant [] rgvarg = {
			(Down == null ? new Variant((NativeMemory)null, (short)12) : new Variant(Down[0], true)),
			new Variant(Variant.createNoParam(), true)
		};
		super.vtblCall( 260, rgvarg, Window.IID );
		if ( Down != null )
			Down[0] = rgvarg[0].getVariant();
		for ( int __i__=0; __i__< rgvarg.length; __i__++ )
			rgvarg[__i__].release();
	}
	/**
	 * Both slots come from the caller here, so a null holder is sent as a Variant over null memory
	 * instead of through createNoParam.
	 */
	public void pageScroll( Variant [] Down, Variant [] Count ) throws ComJniException
	{
		Variant [] rgvarg = {
			(Down == null ? new Variant((NativeMemory)null, (short)12) : new Variant(Down[0], true)),
			(Count == null ? new Variant((NativeMemory)null, (short)12) : new Variant(Count[0], true))
		};
		super.vtblCall( 260, rgvarg, Window.IID );
		if ( Down != null )
			Down[0] = rgvarg[0].getVariant();
		if ( Count != null )
			Count[0] = rgvarg[1].getVariant();
		for ( int __i__=0; __i__< rgvarg.length; __i__++ )
			rgvarg[__i__].release();
	}
	/**
	 * This call takes no arguments, so the array is empty and the release loop does nothing.
	 */
	public void setFocus() throws ComJniException
	{
		Variant [] rgvarg = {
		};
		super.vtblCall( 264, rgvarg, Window.IID );
		for ( int __i__=0; __i__< rgvarg.length; __i__++ )
			rgvarg[__i__].release();
	}
	/**
	 * The coordinates are sent as plain ints and never read back. The result comes back through
	 * the third slot, which starts out holding a null IDispatch.
	 */
	public IDispatch rangeFromPoint( int in_x, int in_y ) throws ComJniException
	{
		IDispatch rang = (IDispatch)null;
		Variant [] rgvarg = {
			new Variant(in_x, (short)3 ,false),
			new Variant(in_y, (short)3 ,false),
			new Variant(rang,true)
		};
		super.vtblCall( 268, rgvarg, Window.IID );
		// The pointer is taken out of slot 2 before the release loop runs. Moving this line after
		// the loop would read from a Variant that has already been released.
		IDispatch retStraightOut = IDispatchJCW.getIDispatchFromComPtr( rgvarg[2] .detachUnknownPtr(),false);
		for ( int __i__=0; __i__< rgvarg.length; __i__++ )
			rgvarg[__i__].release();
		return retStraightOut;
	}
	/**
	 * Obj is passed without being read back, and the Start slot is a no-param filler.
	 */
	public void scrollIntoView( IDispatch Obj ) throws ComJniException
	{
		Variant [] rgvarg = {
			new Variant(Obj, false),
			new Variant(Variant.createNoParam(), true)
		};
		super.vtblCall( 272, rgvarg, Window.IID );
		for ( int __i__=0; __i__< rgvarg.length; __i__++ )
			rgvarg[__i__].release();
	}
	/**
	 * Start follows the element-0 holder rule, and Obj is still not read back.
	 */
	public void scrollIntoView( IDispatch Obj, Variant [] Start ) throws ComJniException
	{
		Variant [] rgvarg = {
			new Variant(Obj, false),
			(Start == null ? new Variant((NativeMemory)null, (short)12) : new Variant(Start[0], true))
		};
		super.vtblCall( 272, rgvarg, Window.IID );
		if ( Start != null )
			Start[0] = rgvarg[1].getVariant();
		for ( int __i__=0; __i__< rgvarg.length; __i__++ )
			rgvarg[__i__].release();
	}
	/**
	 * Each int array picks its wrapping by length. An array of exactly one element is sent as a
	 * single int and read back with getInt. Any other length, including null, goes through
	 * wrapCStyleArray and is refilled with getCStyleArrayValues. For example, an int[1] is sent as
	 * a scalar, while an int[4] is sent as a wrapped C-style array of four ints. rngWindow, in the
	 * last slot, is not read back.
	 */
	public void getPoint( int [] pLeftValue, int [] pTopValue, int [] pWidthValue, int [] pHeightValue, IDispatch rngWindow ) throws ComJniException
	{
		Variant [] rgvarg = {
			(pLeftValue != null && pLeftValue.length == 1 ? new Variant(pLeftValue[0], (short)3, true) : Variant.wrapCStyleArray(pLeftValue, (short)3)),
			(pTopValue != null && pTopValue.length == 1 ? new Variant(pTopValue[0], (short)3, true) : Variant.wrapCStyleArray(pTopValue, (short)3)),
			(pWidthValue != null && pWidthValue.length == 1 ? new Variant(pWidthValue[0], (short)3, true) : Variant.wrapCStyleArray(pWidthValue, (short)3)),
			(pHeightValue != null && pHeightValue.length == 1 ? new Variant(pHeightValue[0], (short)3, true) : Variant.wrapCStyleArray(pHeightValue, (short)3)),
			new Variant(rngWindow, false)
		};
		super.vtblCall( 276, rgvarg, Window.IID );
		// The length test here must match the one used when building rgvarg. Otherwise a scalar
		// Variant would be read as an array, or an array as a scalar.
		if ( pLeftValue != null && pLeftValue.length == 1 ) { pLeftValue[0] = rgvarg[0].getInt(); }
		else { rgvarg[0].getCStyleArrayValues( pLeftValue ); }
		if ( pTopValue != null && pTopValue.length == 1 ) { pTopValue[0] = rgvarg[1].getInt(); }
		else { rgvarg[1].getCStyleArrayValues( pTopValue ); }
		if ( pWidthValue != null && pWidthValue.length == 1 ) { pWidthValue[0] = rgvarg[2].getInt(); }
		else { rgvarg[2].getCStyleArrayValues( pWidthValue ); }
		if ( pHeightValue != null && pHeightValue.length == 1 ) { pHeightValue[0] = rgvarg[3].getInt(); }
		else { rgvarg[3].getCStyleArrayValues( pHeightValue ); }
		for ( int __i__=0; __i__< rgvarg.length; __i__++ )
			rgvarg[__i__].release();
	}
}
