package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Excel.Range;
import jcw.Excel._Global;

// Overloads of union: each fills the 30 argument slots of the vtable call (unused slots get a
// "no parameter" variant), adds the locale id and the out slot, and returns the resulting Range.
public class _GlobalJCW extends IDispatchJCW implements _Global, IDispatch {

	/**
	 * Ten-argument form. Arg1..Arg10 fill slots 0-9 and twenty no-parameter fillers pad slots
	 * 10-29. The array always has 32 entries: 30 argument slots, the locale id at index 30 and the
	 * out slot at index 31.
	 */
	@Override
	public Range union(
		Range				Arg1, 
		Range				Arg2, 
		Variant		Arg3,
		Variant		Arg4,
		Variant		Arg5,
		Variant		Arg6,
		Variant		Arg7,
		Variant		Arg8,
		Variant		Arg9,
		Variant		Arg10
	) throws ComJniException
	{
		// This single no-parameter variant feeds every padding slot. Fillers must be no-parameter
		// variants, not null, because the class fills all 30 argument slots whatever the overload.
		Variant arg 		= Variant.createNoParam();
		// Starts as null and serves only to build the out slot at index 31. It is overwritten with
		// the result after the call.
		Range pUnionRange 	= (Range)null;
		// Slot order is the parameter order of the vtable method. Arg1 and Arg2 are wrapped
		// directly as Range variants, and the rest go through createVTblVArg. Adding or dropping
		// an entry moves the locale id and the out slot off indices 30 and 31, which the call and
		// the read of p[31] below rely on.
		Variant p[] = {new Variant(Arg1,false),
						new Variant(Arg2,false),
						createVTblVArg(Arg3),
						createVTblVArg(Arg4),
						createVTblVArg(Arg5),
						createVTblVArg(Arg6),
						createVTblVArg(Arg7),
						createVTblVArg(Arg8),
						createVTblVArg(Arg9),
						createVTblVArg(Arg10),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						new Variant(1024),
						new Variant(pUnionRange,true),
		};		
		// Every overload calls the same slot 200 with _Global.IID. The overloads differ only in
		// how many argument slots are fillers.
		vtblCall(200, p, _Global.IID );
		// Index 31 is the out slot. Its pointer is detached here, before the loop below releases
		// every entry of p, including p[31].
		pUnionRange = RangeJCW.getRangeFromComPtr( p[31].detachUnknownPtr(),false);
		// Releases all 32 slot variants: arguments, fillers, the locale id and the emptied out
		// slot. The returned Range holds the detached pointer, not p[31].
		for( int i=0;i<p.length;i++) {
			p[i].release();
		}
		return pUnionRange;
	}
	/**
	 * Eleven-argument form. Arg3..Arg11 fill slots 2-10 and nineteen fillers pad slots 11-29, so
	 * the locale id stays at index 30 and the result at index 31.
	 */
	@Override
	public Range union(
		Range				Arg1, 
		Range				Arg2, 
		Variant		Arg3,
		Variant		Arg4,
		Variant		Arg5,
		Variant		Arg6,
		Variant		Arg7,
		Variant		Arg8,
		Variant		Arg9,
		Variant		Arg10,
		Variant		Arg11
	) throws ComJniException
	{
		Variant arg 		= Variant.createNoParam();
		Range pUnionRange 	= (Range)null;
		Variant p[] = {new Variant(Arg1,false),
						new Variant(Arg2,false),
						createVTblVArg(Arg3),
						createVTblVArg(Arg4),
						createVTblVArg(Arg5),
						createVTblVArg(Arg6),
						createVTblVArg(Arg7),
						createVTblVArg(Arg8),
						createVTblVArg(Arg9),
						createVTblVArg(Arg10),
						createVTblVArg(Arg11),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						new Variant(1024),
						new Variant(pUnionRange,true),
		};		
		vtblCall(200, p, _Global.IID );
		pUnionRange = RangeJCW.getRangeFromComPtr( p[31].detachUnknownPtr(),false);
		for( int i=0;i<p.length;i++) {
			p[i].release();
		}
		return pUnionRange;
	}
	/**
	 * Twelve-argument form. Arg3..Arg12 fill slots 2-11 and eighteen fillers pad slots 12-29.
	 */
	@Override
	public Range union(
		Range				Arg1, 
		Range				Arg2, 
		Variant		Arg3,
		Variant		Arg4,
		Variant		Arg5,
		Variant		Arg6,
		Variant		Arg7,
		Variant		Arg8,
		Variant		Arg9,
		Variant		Arg10,
		Variant		Arg11,
		Variant		Arg12
	) throws ComJniException
	{
		Variant arg 		= Variant.createNoParam();
		Range pUnionRange 	= (Range)null;
		Variant p[] = {new Variant(Arg1,false),
						new Variant(Arg2,false),
						createVTblVArg(Arg3),
						createVTblVArg(Arg4),
						createVTblVArg(Arg5),
						createVTblVArg(Arg6),
						createVTblVArg(Arg7),
						createVTblVArg(Arg8),
						createVTblVArg(Arg9),
						createVTblVArg(Arg10),
						createVTblVArg(Arg11),
						createVTblVArg(Arg12),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						new Variant(1024),
						new Variant(pUnionRange,true),
		};		
		vtblCall(200, p, _Global.IID );
		pUnionRange = RangeJCW.getRangeFromComPtr( p[31].detachUnknownPtr(),false);
		for( int i=0;i<p.length;i++) {
			p[i].release();
		}
		return pUnionRange;
	}
	/**
	 * Thirteen-argument form. Arg3..Arg13 fill slots 2-12 and seventeen fillers pad slots 13-29.
	 */
	@Override
	public Range union(
		Range				Arg1, 
		Range				Arg2, 
		Variant		Arg3,
		Variant		Arg4,
		Variant		Arg5,
		Variant		Arg6,
		Variant		Arg7,
		Variant		Arg8,
		Variant		Arg9,
		Variant		Arg10,
		Variant		Arg11,
		Variant		Arg12,
		Variant		Arg13
	) throws ComJniException
	{
		Variant arg 		= Variant.createNoParam();
		Range pUnionRange 	= (Range)null;
		Variant p[] = {new Variant(Arg1,false),
						new Variant(Arg2,false),
						createVTblVArg(Arg3),
						createVTblVArg(Arg4),
						createVTblVArg(Arg5),
						createVTblVArg(Arg6),
						createVTblVArg(Arg7),
						createVTblVArg(Arg8),
						createVTblVArg(Arg9),
						createVTblVArg(Arg10),
						createVTblVArg(Arg11),
						createVTblVArg(Arg12),
						createVTblVArg(Arg13),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						new Variant(1024),
						new Variant(pUnionRange,true),
		};		
		vtblCall(200, p, _Global.IID );
		pUnionRange = RangeJCW.getRangeFromComPtr( p[31].detachUnknownPtr(),false);
		for( int i=0;i<p.length;i++) {
			p[i].release();
		}
		return pUnionRange;
	}
	/**
	 * Fourteen-argument form. Arg3..Arg14 fill slots 2-13 and sixteen fillers pad slots 14-29.
	 */
	@Override
	public Range union(
		Range				Arg1, 
		Range				Arg2, 
		Variant		Arg3,
		Variant		Arg4,
		Variant		Arg5,
		Variant		Arg6,
		Variant		Arg7,
		Variant		Arg8,
		Variant		Arg9,
		Variant		Arg10,
		Variant		Arg11,
		Variant		Arg12,
		Variant		Arg13,
		Variant		Arg14
	) throws ComJniException
	{
		Variant arg 		= Variant.createNoParam();
		Range pUnionRange 	= (Range)null;
		Variant p[] = {new Variant(Arg1,false),
						new Variant(Arg2,false),
						createVTblVArg(Arg3),
						createVTblVArg(Arg4),
						createVTblVArg(Arg5),
						createVTblVArg(Arg6),
						createVTblVArg(Arg7),
						createVTblVArg(Arg8),
						createVTblVArg(Arg9),
						createVTblVArg(Arg10),
						createVTblVArg(Arg11),
						createVTblVArg(Arg12),
						createVTblVArg(Arg13),
						createVTblVArg(Arg14),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						new Variant(1024),
						new Variant(pUnionRange,true),
		};		
		vtblCall(200, p, _Global.IID );
		pUnionRange = RangeJCW.getRangeFromComPtr( p[31].detachUnknownPtr(),false);
		for( int i=0;i<p.length;i++) {
			p[i].release();
		}
		return pUnionRange;
	}
	/**
	 * Fifteen-argument form. Arg3..Arg15 fill slots 2-14 and fifteen fillers pad slots 15-29.
	 */
	@Override
	public Range union(
		Range				Arg1, 
		Range				Arg2, 
		Variant		Arg3,
		Variant		Arg4,
		Variant		Arg5,
		Variant		Arg6,
		Variant		Arg7,
		Variant		Arg8,
		Variant		Arg9,
		Variant		Arg10,
		Variant		Arg11,
		Variant		Arg12,
		Variant		Arg13,
		Variant		Arg14,
		Variant		Arg15
	) throws ComJniException
	{
		Variant arg 		= Variant.createNoParam();
		Range pUnionRange 	= (Range)null;
		Variant p[] = {new Variant(Arg1,false),
						new Variant(Arg2,false),
						createVTblVArg(Arg3),
						createVTblVArg(Arg4),
						createVTblVArg(Arg5),
						createVTblVArg(Arg6),
						createVTblVArg(Arg7),
						createVTblVArg(Arg8),
						createVTblVArg(Arg9),
						createVTblVArg(Arg10),
						createVTblVArg(Arg11),
						createVTblVArg(Arg12),
						createVTblVArg(Arg13),
						createVTblVArg(Arg14),
						createVTblVArg(Arg15),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						new Variant(1024),
						new Variant(pUnionRange,true),
		};		
		vtblCall(200, p, _Global.IID );
		pUnionRange = RangeJCW.getRangeFromComPtr( p[31].detachUnknownPtr(),false);
		for( int i=0;i<p.length;i++) {
			p[i].release();
		}
		return pUnionRange;
	}
	/**
	 * Sixteen-argument form. Arg3..Arg16 fill slots 2-15 and fourteen fillers pad slots 16-29.
	 */
	@Override
	public Range union(
		Range				Arg1, 
		Range				Arg2, 
		Variant		Arg3,
		Variant		Arg4,
		Variant		Arg5,
		Variant		Arg6,
		Variant		Arg7,
		Variant		Arg8,
		Variant		Arg9,
		Variant		Arg10,
		Variant		Arg11,
		Variant		Arg12,
		Variant		Arg13,
		Variant		Arg14,
		Variant		Arg15,
		Variant		Arg16
	) throws ComJniException
	{
		Variant arg 		= Variant.createNoParam();
		Range pUnionRange 	= (Range)null;
		Variant p[] = {new Variant(Arg1,false),
						new Variant(Arg2,false),
						createVTblVArg(Arg3),
						createVTblVArg(Arg4),
						createVTblVArg(Arg5),
						createVTblVArg(Arg6),
						createVTblVArg(Arg7),
						createVTblVArg(Arg8),
						createVTblVArg(Arg9),
						createVTblVArg(Arg10),
						createVTblVArg(Arg11),
						createVTblVArg(Arg12),
						createVTblVArg(Arg13),
						createVTblVArg(Arg14),
						createVTblVArg(Arg15),
						createVTblVArg(Arg16),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						new Variant(1024),
						new Variant(pUnionRange,true),
		};		
		vtblCall(200, p, _Global.IID );
		pUnionRange = RangeJCW.getRangeFromComPtr( p[31].detachUnknownPtr(),false);
		for( int i=0;i<p.length;i++) {
			p[i].release();
		}
		return pUnionRange;
	}
	/**
	 * Seventeen-argument form. Arg3..Arg17 fill slots 2-16 and thirteen fillers pad slots 17-29.
	 */
	@Override
	public Range union(
		Range				Arg1, 
		Range				Arg2, 
		Variant		Arg3,
		Variant		Arg4,
		Variant		Arg5,
		Variant		Arg6,
		Variant		Arg7,
		Variant		Arg8,
		Variant		Arg9,
		Variant		Arg10,
		Variant		Arg11,
		Variant		Arg12,
		Variant		Arg13,
		Variant		Arg14,
		Variant		Arg15,
		Variant		Arg16,
		Variant		Arg17
	) throws ComJniException
	{
		Variant arg 		= Variant.createNoParam();
		Range pUnionRange 	= (Range)null;
		Variant p[] = {new Variant(Arg1,false),
						new Variant(Arg2,false),
						createVTblVArg(Arg3),
						createVTblVArg(Arg4),
						createVTblVArg(Arg5),
						createVTblVArg(Arg6),
						createVTblVArg(Arg7),
						createVTblVArg(Arg8),
						createVTblVArg(Arg9),
						createVTblVArg(Arg10),
						createVTblVArg(Arg11),
						createVTblVArg(Arg12),
						createVTblVArg(Arg13),
						createVTblVArg(Arg14),
						createVTblVArg(Arg15),
						createVTblVArg(Arg16),
						createVTblVArg(Arg17),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						new Variant(1024),
						new Variant(pUnionRange,true),
		};		
		vtblCall(200, p, _Global.IID );
		pUnionRange = RangeJCW.getRangeFromComPtr( p[31].detachUnknownPtr(),false);
		for( int i=0;i<p.length;i++) {
			p[i].release();
		}
		return pUnionRange;
	}
	/**
	 * Eighteen-argument form. Arg3..Arg18 fill slots 2-17 and twelve fillers pad slots 18-29.
	 */
	@Override
	public Range union(
		Range				Arg1, 
		Range				Arg2, 
		Variant		Arg3,
		Variant		Arg4,
		Variant		Arg5,
		Variant		Arg6,
		Variant		Arg7,
		Variant		Arg8,
		Variant		Arg9,
		Variant		Arg10,
		Variant		Arg11,
		Variant		Arg12,
		Variant		Arg13,
		Variant		Arg14,
		Variant		Arg15,
		Variant		Arg16,
		Variant		Arg17,
		Variant		Arg18
	) throws ComJniException
	{
		Variant arg 		= Variant.createNoParam();
		Range pUnionRange 	= (Range)null;
		Variant p[] = {new Variant(Arg1,false),
						new Variant(Arg2,false),
						createVTblVArg(Arg3),
						createVTblVArg(Arg4),
						createVTblVArg(Arg5),
						createVTblVArg(Arg6),
						createVTblVArg(Arg7),
						createVTblVArg(Arg8),
						createVTblVArg(Arg9),
						createVTblVArg(Arg10),
						createVTblVArg(Arg11),
						createVTblVArg(Arg12),
						createVTblVArg(Arg13),
						createVTblVArg(Arg14),
						createVTblVArg(Arg15),
						createVTblVArg(Arg16),
						createVTblVArg(Arg17),
						createVTblVArg(Arg18),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						new Variant(1024),
						new Variant(pUnionRange,true),
		};		
		vtblCall(200, p, _Global.IID );
		pUnionRange = RangeJCW.getRangeFromComPtr( p[31].detachUnknownPtr(),false);
		for( int i=0;i<p.length;i++) {
			p[i].release();
		}
		return pUnionRange;
	}
	/**
	 * Nineteen-argument form. Arg3..Arg19 fill slots 2-18 and eleven fillers pad slots 19-29.
	 */
	@Override
	public Range union(
		Range				Arg1, 
		Range				Arg2, 
		Variant		Arg3,
		Variant		Arg4,
		Variant		Arg5,
		Variant		Arg6,
		Variant		Arg7,
		Variant		Arg8,
		Variant		Arg9,
		Variant		Arg10,
		Variant		Arg11,
		Variant		Arg12,
		Variant		Arg13,
		Variant		Arg14,
		Variant		Arg15,
		Variant		Arg16,
		Variant		Arg17,
		Variant		Arg18,
		Variant		Arg19
	) throws ComJniException
	{
		Variant arg 		= Variant.createNoParam();
		Range pUnionRange 	= (Range)null;
		Variant p[] = {new Variant(Arg1,false),
						new Variant(Arg2,false),
						createVTblVArg(Arg3),
						createVTblVArg(Arg4),
						createVTblVArg(Arg5),
						createVTblVArg(Arg6),
						createVTblVArg(Arg7),
						createVTblVArg(Arg8),
						createVTblVArg(Arg9),
						createVTblVArg(Arg10),
						createVTblVArg(Arg11),
						createVTblVArg(Arg12),
						createVTblVArg(Arg13),
						createVTblVArg(Arg14),
						createVTblVArg(Arg15),
						createVTblVArg(Arg16),
						createVTblVArg(Arg17),
						createVTblVArg(Arg18),
						createVTblVArg(Arg19),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						new Variant(1024),
						new Variant(pUnionRange,true),
		};		
		vtblCall(200, p, _Global.IID );
		pUnionRange = RangeJCW.getRangeFromComPtr( p[31].detachUnknownPtr(),false);
		for( int i=0;i<p.length;i++) {
			p[i].release();
		}
		return pUnionRange;
	}
	/**
	 * Twenty-argument form. Arg3..Arg20 fill slots 2-19 and ten fillers pad slots 20-29.
	 */
	@Override
	public Range union(
		Range				Arg1, 
		Range				Arg2, 
		Variant		Arg3,
		Variant		Arg4,
		Variant		Arg5,
		Variant		Arg6,
		Variant		Arg7,
		Variant		Arg8,
		Variant		Arg9,
		Variant		Arg10,
		Variant		Arg11,
		Variant		Arg12,
		Variant		Arg13,
		Variant		Arg14,
		Variant		Arg15,
		Variant		Arg16,
		Variant		Arg17,
		Variant		Arg18,
		Variant		Arg19,
		Variant		Arg20
	) throws ComJniException
	{
		Variant arg 		= Variant.createNoParam();
		Range pUnionRange 	= (Range)null;
		Variant p[] = {new Variant(Arg1,false),
						new Variant(Arg2,false),
						createVTblVArg(Arg3),
						createVTblVArg(Arg4),
						createVTblVArg(Arg5),
						createVTblVArg(Arg6),
						createVTblVArg(Arg7),
						createVTblVArg(Arg8),
						createVTblVArg(Arg9),
						createVTblVArg(Arg10),
						createVTblVArg(Arg11),
						createVTblVArg(Arg12),
						createVTblVArg(Arg13),
						createVTblVArg(Arg14),
						createVTblVArg(Arg15),
						createVTblVArg(Arg16),
						createVTblVArg(Arg17),
						createVTblVArg(Arg18),
						createVTblVArg(Arg19),
						createVTblVArg(Arg20),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						new Variant(1024),
						new Variant(pUnionRange,true),
		};		
		vtblCall(200, p, _Global.IID );
		pUnionRange = RangeJCW.getRangeFromComPtr( p[31].detachUnknownPtr(),false);
		for( int i=0;i<p.length;i++) {
			p[i].release();
		}
		return pUnionRange;
	}
	/**
	 * Twenty-one-argument form, the largest overload here. Arg3..Arg21 fill slots 2-20 and nine
	 * fillers pad slots 21-29: 21 + 9 = 30, so the locale id still lands at index 30.
	 */
	@Override
	public Range union(
		Range				Arg1, 
		Range				Arg2, 
		Variant		Arg3,
		Variant		Arg4,
		Variant		Arg5,
		Variant		Arg6,
		Variant		Arg7,
		Variant		Arg8,
		Variant		Arg9,
		Variant		Arg10,
		Variant		Arg11,
		Variant		Arg12,
		Variant		Arg13,
		Variant		Arg14,
		Variant		Arg15,
		Variant		Arg16,
		Variant		Arg17,
		Variant		Arg18,
		Variant		Arg19,
		Variant		Arg20,
		Variant		Arg21
	) throws ComJniException
	{
		Variant arg 		= Variant.createNoParam();
		Range pUnionRange 	= (Range)null;
		// As in every overload, the entry count must stay 32, with 1024 second to last as the
		// locale id and the out slot last.
		Variant p[] = {new Variant(Arg1,false),
						new Variant(Arg2,false),
						createVTblVArg(Arg3),
						createVTblVArg(Arg4),
						createVTblVArg(Arg5),
						createVTblVArg(Arg6),
						createVTblVArg(Arg7),
						createVTblVArg(Arg8),
						createVTblVArg(Arg9),
						createVTblVArg(Arg10),
						createVTblVArg(Arg11),
						createVTblVArg(Arg12),
						createVTblVArg(Arg13),
						createVTblVArg(Arg14),
						createVTblVArg(Arg15),
						createVTblVArg(Arg16),
						createVTblVArg(Arg17),
						createVTblVArg(Arg18),
						createVTblVArg(Arg19),
						createVTblVArg(Arg20),
						createVTblVArg(Arg21),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						new Variant(1024),
						new Variant(pUnionRange,true),
		};		
		vtblCall(200, p, _Global.IID );
		// The result is read from index 31 in every overload regardless of argument count, because
		// the filler count changes to keep the out slot there.
		pUnionRange = RangeJCW.getRangeFromComPtr( p[31].detachUnknownPtr(),false);
		for( int i=0;i<p.length;i++) {
			p[i].release();
		}
		return pUnionRange;
	}
	
}
