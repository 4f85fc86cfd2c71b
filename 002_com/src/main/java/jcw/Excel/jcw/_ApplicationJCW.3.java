package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Excel.MenuBars;
import jcw.Excel.Modules;
import jcw.Excel.Names;
import jcw.Excel.Range;
import jcw.Excel._Application;

/**
 * Every method here builds a Variant array and passes it with a member number and _Application.IID
 * to vtblCall. It then reads the returned interface pointer out of the result slot and releases
 * every entry of the array. Inputs are wrapped with false as the second constructor argument and
 * the result slot with true.
 */
public class _ApplicationJCW extends IDispatchJCW implements _Application, IDispatch
{
	/*
	 * Intersect always passes 30 arguments: the two ranges, the given variants and
	 * "missing" placeholders for the rest; slot 30 holds the flag value, slot 31 the result.
	 */

	@Override
	public Range intersect(Range arg0, Range arg1, Variant p0, Variant p1, Variant p2, Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11, Variant p12, Variant p13, Variant p14, Variant p15, Variant p16, Variant p17) throws ComJniException {
		// A single no-param Variant is created once and wrapped into every padding slot, so all
		// the "missing" entries share it.
		Variant vtblParam = Variant.createNoParam();
		// The cast does not change the value, which is always null. It only fixes the static type,
		// so that Java picks the Range overload of the Variant constructor for the result slot.
		Range returnValue = (Range) null;
		
		// With p0 to p17 given: 2 ranges + 18 variants + 10 placeholders = 30 arguments. The flag
		// then sits at index 30 and the result at index 31, for 32 entries in all.
		Variant[] vtblVArgs = {
			new Variant(arg0,false), new Variant(arg1,false), 
			createVTblVArg(p0), createVTblVArg(p1), createVTblVArg(p2), createVTblVArg(p3), createVTblVArg(p4), 
			createVTblVArg(p5), createVTblVArg(p6), createVTblVArg(p7), createVTblVArg(p8), createVTblVArg(p9), 
			createVTblVArg(p10), createVTblVArg(p11), createVTblVArg(p12), createVTblVArg(p13), createVTblVArg(p14), 
			createVTblVArg(p15), createVTblVArg(p16), createVTblVArg(p17), 
			createVTblVArg(vtblParam), createVTblVArg(vtblParam), createVTblVArg(vtblParam), createVTblVArg(vtblParam), 
			createVTblVArg(vtblParam), createVTblVArg(vtblParam), createVTblVArg(vtblParam), createVTblVArg(vtblParam), 
			createVTblVArg(vtblParam), createVTblVArg(vtblParam), 
			new Variant(1024), new Variant(returnValue, true)
	};
		// If vtblCall throws ComJniException, it reaches the caller directly and the release loop
		// below does not run.
		vtblCall(144, vtblVArgs,_Application.IID); 
		// The pointer is detached from the result slot before the release loop runs, because
		// releasing first would leave nothing to hand to getRangeFromComPtr.
		Range result = RangeJCW.getRangeFromComPtr(vtblVArgs[31].detachUnknownPtr(),false);
		// Every entry is released, the inputs and flag as well as the now-empty result slot, so
		// none of the wrappers built above outlives the call.
		for (int i = 0; i < vtblVArgs.length; i++) {
			vtblVArgs[i].release();
		}
		return result;
	}
	@Override
	public Range intersect(Range arg0, Range arg1, Variant p0, Variant p1, Variant p2, Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11, Variant p12, Variant p13, Variant p14, Variant p15, Variant p16, Variant p17, Variant p18) throws ComJniException {
		Variant vtblParam = Variant.createNoParam();
		Range returnValue = (Range) null;
		
		// With p0 to p18 given: 2 ranges + 19 variants + 9 placeholders = 30 arguments, which
		// keeps the result at index 31.
		Variant[] vtblVArgs = {
			new Variant(arg0,false), new Variant(arg1,false), 
			createVTblVArg(p0), createVTblVArg(p1), createVTblVArg(p2), createVTblVArg(p3), createVTblVArg(p4), 
			createVTblVArg(p5), createVTblVArg(p6), createVTblVArg(p7), createVTblVArg(p8), createVTblVArg(p9), 
			createVTblVArg(p10), createVTblVArg(p11), createVTblVArg(p12), createVTblVArg(p13), createVTblVArg(p14), 
			createVTblVArg(p15), createVTblVArg(p16), createVTblVArg(p17), createVTblVArg(p18), 
			createVTblVArg(vtblParam), createVTblVArg(vtblParam), createVTblVArg(vtblParam), createVTblVArg(vtblParam), 
			createVTblVArg(vtblParam), createVTblVArg(vtblParam), createVTblVArg(vtblParam), createVTblVArg(vtblParam), 
			createVTblVArg(vtblParam), 
			new Variant(1024), new Variant(returnValue, true)
	};
		// The member number stays 144 across the intersect overloads; only how many of the 28
		// variant slots the caller fills differs.
		vtblCall(144, vtblVArgs,_Application.IID); 
		Range result = RangeJCW.getRangeFromComPtr(vtblVArgs[31].detachUnknownPtr(),false);
		for (int i = 0; i < vtblVArgs.length; i++) {
			vtblVArgs[i].release();
		}
		return result;
	}
	@Override
	public Range intersect(Range arg0, Range arg1, Variant p0, Variant p1, Variant p2, Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11, Variant p12, Variant p13, Variant p14, Variant p15, Variant p16, Variant p17, Variant p18, Variant p19) throws ComJniException {
		Variant vtblParam = Variant.createNoParam();
		Range returnValue = (Range) null;
		
		// With p0 to p19 given: 2 ranges + 20 variants + 8 placeholders = 30 arguments, with the
		// flag at 30 and the result at 31.
		Variant[] vtblVArgs = {
			new Variant(arg0,false), new Variant(arg1,false), 
			createVTblVArg(p0), createVTblVArg(p1), createVTblVArg(p2), createVTblVArg(p3), createVTblVArg(p4), 
			createVTblVArg(p5), createVTblVArg(p6), createVTblVArg(p7), createVTblVArg(p8), createVTblVArg(p9), 
			createVTblVArg(p10), createVTblVArg(p11), createVTblVArg(p12), createVTblVArg(p13), createVTblVArg(p14), 
			createVTblVArg(p15), createVTblVArg(p16), createVTblVArg(p17), createVTblVArg(p18), createVTblVArg(p19), 
			createVTblVArg(vtblParam), createVTblVArg(vtblParam), createVTblVArg(vtblParam), createVTblVArg(vtblParam), 
			createVTblVArg(vtblParam), createVTblVArg(vtblParam), createVTblVArg(vtblParam), createVTblVArg(vtblParam), 
			new Variant(1024), new Variant(returnValue, true)
	};
		vtblCall(144, vtblVArgs,_Application.IID); 
		Range result = RangeJCW.getRangeFromComPtr(vtblVArgs[31].detachUnknownPtr(),false);
		for (int i = 0; i < vtblVArgs.length; i++) {
			vtblVArgs[i].release();
		}
		return result;
	}
	@Override
	public Range intersect(Range arg0, Range arg1, Variant p0, Variant p1, Variant p2, Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11, Variant p12, Variant p13, Variant p14, Variant p15, Variant p16, Variant p17, Variant p18, Variant p19, Variant p20) throws ComJniException {
		Variant vtblParam = Variant.createNoParam();
		Range returnValue = (Range) null;
		
		// With p0 to p20 given: 2 ranges + 21 variants + 7 placeholders = 30 arguments, with the
		// flag at 30 and the result at 31.
		Variant[] vtblVArgs = {
			new Variant(arg0,false), new Variant(arg1,false), 
			createVTblVArg(p0), createVTblVArg(p1), createVTblVArg(p2), createVTblVArg(p3), createVTblVArg(p4), 
			createVTblVArg(p5), createVTblVArg(p6), createVTblVArg(p7), createVTblVArg(p8), createVTblVArg(p9), 
			createVTblVArg(p10), createVTblVArg(p11), createVTblVArg(p12), createVTblVArg(p13), createVTblVArg(p14), 
			createVTblVArg(p15), createVTblVArg(p16), createVTblVArg(p17), createVTblVArg(p18), createVTblVArg(p19), 
			createVTblVArg(p20), createVTblVArg(vtblParam), createVTblVArg(vtblParam), createVTblVArg(vtblParam), 
			createVTblVArg(vtblParam), createVTblVArg(vtblParam), createVTblVArg(vtblParam), createVTblVArg(vtblParam), 
			new Variant(1024), new Variant(returnValue, true)
	};
		vtblCall(144, vtblVArgs,_Application.IID); 
		Range result = RangeJCW.getRangeFromComPtr(vtblVArgs[31].detachUnknownPtr(),false);
		for (int i = 0; i < vtblVArgs.length; i++) {
			vtblVArgs[i].release();
		}
		return result;
	}
	@Override
	public Range intersect(Range arg0, Range arg1, Variant p0, Variant p1, Variant p2, Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11, Variant p12, Variant p13, Variant p14, Variant p15, Variant p16, Variant p17, Variant p18, Variant p19, Variant p20, Variant p21) throws ComJniException {
		Variant vtblParam = Variant.createNoParam();
		Range returnValue = (Range) null;
		
		Variant[] vtblVArgs = {
			new Variant(arg0,false), new Variant(arg1,false), 
			createVTblVArg(p0), createVTblVArg(p1), createVTblVArg(p2), createVTblVArg(p3), createVTblVArg(p4), 
			createVTblVArg(p5), createVTblVArg(p6), createVTblVArg(p7), createVTblVArg(p8), createVTblVArg(p9), 
			createVTblVArg(p10), createVTblVArg(p11), createVTblVArg(p12), createVTblVArg(p13), createVTblVArg(p14), 
			createVTblVArg(p15), createVTblVArg(p16), createVTblVArg(p17), createVTblVArg(p18), createVTblVArg(p19), 
			createVTblVArg(p20), createVTblVArg(p21), createVTblVArg(vtblParam), createVTblVArg(vtblParam), 
			createVTblVArg(vtblParam), createVTblVArg(vtblParam), createVTblVArg(vtblParam), createVTblVArg(vtblParam), 
			new Variant(1024), new Variant(returnValue, true)
	};
		vtblCall(144, vtblVArgs,_Application.IID); 
		Range result = RangeJCW.getRangeFromComPtr(vtblVArgs[31].detachUnknownPtr(),false);
		for (int i = 0; i < vtblVArgs.length; i++) {
			vtblVArgs[i].release();
		}
		return result;
	}
	@Override
	public Range intersect(Range arg0, Range arg1, Variant p0, Variant p1, Variant p2, Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11, Variant p12, Variant p13, Variant p14, Variant p15, Variant p16, Variant p17, Variant p18, Variant p19, Variant p20, Variant p21, Variant p22) throws ComJniException {
		Variant vtblParam = Variant.createNoParam();
		Range returnValue = (Range) null;
		
		Variant[] vtblVArgs = {
			new Variant(arg0,false), new Variant(arg1,false), 
			createVTblVArg(p0), createVTblVArg(p1), createVTblVArg(p2), createVTblVArg(p3), createVTblVArg(p4), 
			createVTblVArg(p5), createVTblVArg(p6), createVTblVArg(p7), createVTblVArg(p8), createVTblVArg(p9), 
			createVTblVArg(p10), createVTblVArg(p11), createVTblVArg(p12), createVTblVArg(p13), createVTblVArg(p14), 
			createVTblVArg(p15), createVTblVArg(p16), createVTblVArg(p17), createVTblVArg(p18), createVTblVArg(p19), 
			createVTblVArg(p20), createVTblVArg(p21), createVTblVArg(p22), createVTblVArg(vtblParam), 
			createVTblVArg(vtblParam), createVTblVArg(vtblParam), createVTblVArg(vtblParam), createVTblVArg(vtblParam), 
			new Variant(1024), new Variant(returnValue, true)
	};
		vtblCall(144, vtblVArgs,_Application.IID); 
		Range result = RangeJCW.getRangeFromComPtr(vtblVArgs[31].detachUnknownPtr(),false);
		for (int i = 0; i < vtblVArgs.length; i++) {
			vtblVArgs[i].release();
		}
		return result;
	}
	@Override
	public Range intersect(Range arg0, Range arg1, Variant p0, Variant p1, Variant p2, Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11, Variant p12, Variant p13, Variant p14, Variant p15, Variant p16, Variant p17, Variant p18, Variant p19, Variant p20, Variant p21, Variant p22, Variant p23) throws ComJniException {
		Variant vtblParam = Variant.createNoParam();
		Range returnValue = (Range) null;
		
		Variant[] vtblVArgs = {
			new Variant(arg0,false), new Variant(arg1,false), 
			createVTblVArg(p0), createVTblVArg(p1), createVTblVArg(p2), createVTblVArg(p3), createVTblVArg(p4), 
			createVTblVArg(p5), createVTblVArg(p6), createVTblVArg(p7), createVTblVArg(p8), createVTblVArg(p9), 
			createVTblVArg(p10), createVTblVArg(p11), createVTblVArg(p12), createVTblVArg(p13), createVTblVArg(p14), 
			createVTblVArg(p15), createVTblVArg(p16), createVTblVArg(p17), createVTblVArg(p18), createVTblVArg(p19), 
			createVTblVArg(p20), createVTblVArg(p21), createVTblVArg(p22), createVTblVArg(p23), 
			createVTblVArg(vtblParam), createVTblVArg(vtblParam), createVTblVArg(vtblParam), createVTblVArg(vtblParam), 
			createVTblVArg(vtblParam), 
			new Variant(1024), new Variant(returnValue, true)
	};
		vtblCall(144, vtblVArgs,_Application.IID); 
		Range result = RangeJCW.getRangeFromComPtr(vtblVArgs[31].detachUnknownPtr(),false);
		for (int i = 0; i < vtblVArgs.length; i++) {
			vtblVArgs[i].release();
		}
		return result;
	}
	@Override
	public Range intersect(Range arg0, Range arg1, Variant p0, Variant p1, Variant p2, Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11, Variant p12, Variant p13, Variant p14, Variant p15, Variant p16, Variant p17, Variant p18, Variant p19, Variant p20, Variant p21, Variant p22, Variant p23, Variant p24) throws ComJniException {
		Variant vtblParam = Variant.createNoParam();
		Range returnValue = (Range) null;
		
		Variant[] vtblVArgs = {
			new Variant(arg0,false), new Variant(arg1,false), 
			createVTblVArg(p0), createVTblVArg(p1), createVTblVArg(p2), createVTblVArg(p3), createVTblVArg(p4), 
			createVTblVArg(p5), createVTblVArg(p6), createVTblVArg(p7), createVTblVArg(p8), createVTblVArg(p9), 
			createVTblVArg(p10), createVTblVArg(p11), createVTblVArg(p12), createVTblVArg(p13), createVTblVArg(p14), 
			createVTblVArg(p15), createVTblVArg(p16), createVTblVArg(p17), createVTblVArg(p18), createVTblVArg(p19), 
			createVTblVArg(p20), createVTblVArg(p21), createVTblVArg(p22), createVTblVArg(p23), createVTblVArg(p24), 
			createVTblVArg(vtblParam), createVTblVArg(vtblParam), createVTblVArg(vtblParam), createVTblVArg(vtblParam), 
			new Variant(1024), new Variant(returnValue, true)
	};
		vtblCall(144, vtblVArgs,_Application.IID); 
		Range result = RangeJCW.getRangeFromComPtr(vtblVArgs[31].detachUnknownPtr(),false);
		for (int i = 0; i < vtblVArgs.length; i++) {
			vtblVArgs[i].release();
		}
		return result;
	}
	@Override
	public Range intersect(Range arg0, Range arg1, Variant p0, Variant p1, Variant p2, Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11, Variant p12, Variant p13, Variant p14, Variant p15, Variant p16, Variant p17, Variant p18, Variant p19, Variant p20, Variant p21, Variant p22, Variant p23, Variant p24, Variant p25) throws ComJniException {
		Variant vtblParam = Variant.createNoParam();
		Range returnValue = (Range) null;
		
		Variant[] vtblVArgs = {
			new Variant(arg0,false), new Variant(arg1,false), 
			createVTblVArg(p0), createVTblVArg(p1), createVTblVArg(p2), createVTblVArg(p3), createVTblVArg(p4), 
			createVTblVArg(p5), createVTblVArg(p6), createVTblVArg(p7), createVTblVArg(p8), createVTblVArg(p9), 
			createVTblVArg(p10), createVTblVArg(p11), createVTblVArg(p12), createVTblVArg(p13), createVTblVArg(p14), 
			createVTblVArg(p15), createVTblVArg(p16), createVTblVArg(p17), createVTblVArg(p18), createVTblVArg(p19), 
			createVTblVArg(p20), createVTblVArg(p21), createVTblVArg(p22), createVTblVArg(p23), createVTblVArg(p24), 
			createVTblVArg(p25), createVTblVArg(vtblParam), createVTblVArg(vtblParam), createVTblVArg(vtblParam), 
			new Variant(1024), new Variant(returnValue, true)
	};
		vtblCall(144, vtblVArgs,_Application.IID); 
		Range result = RangeJCW.getRangeFromComPtr(vtblVArgs[31].detachUnknownPtr(),false);
		for (int i = 0; i < vtblVArgs.length; i++) {
			vtblVArgs[i].release();
		}
		return result;
	}
	@Override
	public Range intersect(Range arg0, Range arg1, Variant p0, Variant p1, Variant p2, Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11, Variant p12, Variant p13, Variant p14, Variant p15, Variant p16, Variant p17, Variant p18, Variant p19, Variant p20, Variant p21, Variant p22, Variant p23, Variant p24, Variant p25, Variant p26) throws ComJniException {
		Variant vtblParam = Variant.createNoParam();
		Range returnValue = (Range) null;
		
		Variant[] vtblVArgs = {
			new Variant(arg0,false), new Variant(arg1,false), 
			createVTblVArg(p0), createVTblVArg(p1), createVTblVArg(p2), createVTblVArg(p3), createVTblVArg(p4), 
			createVTblVArg(p5), createVTblVArg(p6), createVTblVArg(p7), createVTblVArg(p8), createVTblVArg(p9), 
			createVTblVArg(p10), createVTblVArg(p11), createVTblVArg(p12), createVTblVArg(p13), createVTblVArg(p14), 
			createVTblVArg(p15), createVTblVArg(p16), createVTblVArg(p17), createVTblVArg(p18), createVTblVArg(p19), 
			createVTblVArg(p20), createVTblVArg(p21), createVTblVArg(p22), createVTblVArg(p23), createVTblVArg(p24), 
			createVTblVArg(p25), createVTblVArg(p26), createVTblVArg(vtblParam), createVTblVArg(vtblParam), 
			new Variant(1024), new Variant(returnValue, true)
	};
		vtblCall(144, vtblVArgs,_Application.IID); 
		Range result = RangeJCW.getRangeFromComPtr(vtblVArgs[31].detachUnknownPtr(),false);
		for (int i = 0; i < vtblVArgs.length; i++) {
			vtblVArgs[i].release();
		}
		return result;
	}
	@Override
	public Range intersect(Range arg0, Range arg1, Variant p0, Variant p1, Variant p2, Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11, Variant p12, Variant p13, Variant p14, Variant p15, Variant p16, Variant p17, Variant p18, Variant p19, Variant p20, Variant p21, Variant p22, Variant p23, Variant p24, Variant p25, Variant p26, Variant p27) throws ComJniException {
		// This overload creates no placeholder, because p0 to p27 already fill all 28 variant
		// slots: 2 ranges plus 28 given variants make 30.
		Range returnValue = (Range) null;
		
		// With no padding, the flag lands at index 30 and the result slot at 31, the same places
		// the other overloads reach through placeholders.
		Variant[] vtblVArgs = {
			new Variant(arg0,false), new Variant(arg1,false), 
			createVTblVArg(p0), createVTblVArg(p1), createVTblVArg(p2), createVTblVArg(p3), createVTblVArg(p4), 
			createVTblVArg(p5), createVTblVArg(p6), createVTblVArg(p7), createVTblVArg(p8), createVTblVArg(p9), 
			createVTblVArg(p10), createVTblVArg(p11), createVTblVArg(p12), createVTblVArg(p13), createVTblVArg(p14), 
			createVTblVArg(p15), createVTblVArg(p16), createVTblVArg(p17), createVTblVArg(p18), createVTblVArg(p19), 
			createVTblVArg(p20), createVTblVArg(p21), createVTblVArg(p22), createVTblVArg(p23), createVTblVArg(p24), 
			createVTblVArg(p25), createVTblVArg(p26), createVTblVArg(p27), 
			new Variant(1024), new Variant(returnValue, true)
	};
		vtblCall(144, vtblVArgs,_Application.IID); 
		Range result = RangeJCW.getRangeFromComPtr(vtblVArgs[31].detachUnknownPtr(),false);
		for (int i = 0; i < vtblVArgs.length; i++) {
			vtblVArgs[i].release();
		}
		return result;
	}
	@Override
	public MenuBars getMenuBars() throws ComJniException {
		MenuBars returnValue = (MenuBars)null;
		// The getter takes no inputs, so the array holds only the result slot and the pointer is
		// read back from index 0.
		Variant[] vtblVArgs = {
			new Variant(returnValue, true)
		};
		vtblCall(148, vtblVArgs, _Application.IID);
		// The detach happens before the release loop, as in intersect, so the MenuBars wrapper
		// receives the pointer rather than a released Variant.
		MenuBars result = MenuBarsJCW.getMenuBarsFromComPtr(vtblVArgs[0].detachUnknownPtr(), false);
		for (int i = 0; i < vtblVArgs.length; i++) {
			vtblVArgs[i].release();
		}
		return result;
	}
	@Override
	public Modules getModules() throws ComJniException {
		Modules returnValue = (Modules)null;
		// This array also holds only the result slot, so index 0 is where the Modules pointer is
		// read back.
		Variant[] vtblVArgs = {
			new Variant(returnValue, true)
		};
		vtblCall(152, vtblVArgs, _Application.IID);
		Modules result = ModulesJCW.getModulesFromComPtr(vtblVArgs[0].detachUnknownPtr(), false);
		for (int i = 0; i < vtblVArgs.length; i++) {
			vtblVArgs[i].release();
		}
		return result;
	}
	@Override
	public Names getNames() throws ComJniException {
		Names returnValue = (Names)null;
		// This array also holds only the result slot, so index 0 is where the Names pointer is
		// read back.
		Variant[] vtblVArgs = {
			new Variant(returnValue, true)
		};
		vtblCall(156, vtblVArgs, _Application.IID);
		Names result = NamesJCW.getNamesFromComPtr(vtblVArgs[0].detachUnknownPtr(), false);
		for (int i = 0; i < vtblVArgs.length; i++) {
			vtblVArgs[i].release();
		}
		return result;
	}
	@Override
	public Range getRange(Variant p0) throws ComJniException {
		// The placeholder is only needed because the call takes a second argument that this method
		// never exposes.
		Variant vtblParam = Variant.createNoParam();
		Range returnValue = (Range)null;
		// The array holds p0, then one "missing" placeholder for the unused second argument, then
		// the result slot at index 2. Adding or dropping an entry moves the result, so the index
		// read below must change with it.
		Variant[] vtblVArgs = {
			createVTblVArg(p0),
			createVTblVArg(vtblParam),
			new Variant(returnValue, true)
		};
		vtblCall(160, vtblVArgs, _Application.IID);
		// Index 2 has to match the position of the result slot in the array above.
		Range result = RangeJCW.getRangeFromComPtr(vtblVArgs[2].detachUnknownPtr(), false);
		for (int i = 0; i < vtblVArgs.length; i++) {
			vtblVArgs[i].release();
		}
		return result;
	}

}
