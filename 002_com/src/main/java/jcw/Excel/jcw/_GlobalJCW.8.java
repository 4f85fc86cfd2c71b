package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Excel._Global;

/**
 * Implements _Global through IDispatchJCW's vtblCall. Each _Run2 overload packs its Variants into
 * one fixed 33-slot array and returns what the call writes into the last slot.
 */
public class _GlobalJCW extends IDispatchJCW implements _Global, IDispatch
{
	/**
	 * Takes 18 caller arguments in slots 0 to 17 and pads slots 18 to 30 (13 slots), so 18 + 13 =
	 * 31 argument slots come before the fixed value 1024 at slot 31 and the result at slot 32.
	 */
	@Override
	public Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3,
			Variant arg4, Variant arg5, Variant arg6, Variant arg7,
			Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15,
			Variant arg16, Variant arg17) throws ComJniException {
		// A single "no parameter" value is wrapped again for each padding slot, so one instance
		// serves all 13 unused positions here.
		Variant V1 = Variant.createNoParam();
		// rglRet is wrapped into the last array slot. The call's result is read back from that
		// slot, not from the return value of vtblCall.
		Variant rglRet = new Variant();
		
		// unused argument slots are padded with "no parameter" markers
		Variant[] rgvarg = {
				createVTblVArg(arg0), createVTblVArg(arg1), createVTblVArg(arg2), 
				createVTblVArg(arg3),createVTblVArg(arg4), createVTblVArg(arg5), 
				createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
				createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11),
				createVTblVArg(arg12),createVTblVArg(arg13), createVTblVArg(arg14), 
				createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17),
				createVTblVArg(V1), createVTblVArg(V1), createVTblVArg(V1),
				createVTblVArg(V1),createVTblVArg(V1), createVTblVArg(V1), 
				createVTblVArg(V1), createVTblVArg(V1), createVTblVArg(V1),
				createVTblVArg(V1), createVTblVArg(V1), createVTblVArg(V1),
				createVTblVArg(V1), new Variant(1024), new Variant(rglRet,true)
		};
		// All overloads pass the same 172 and _Global.IID, so they reach one target and differ
		// only in how many real arguments fill the 31 leading slots. The array must stay exactly
		// 33 long, because slot 31 and result slot 32 are fixed positions.
		vtblCall(172, rgvarg,_Global.IID);
		
		// Take the result before the loop below releases every slot, including slot 32 that holds
		// it. Reading it after the loop would read a released slot.
		Variant rsltVarFct = rgvarg[32].getVariant();
		// Every slot is a wrapper built for this call alone, so all 33 are released once the
		// result has been taken.
		for(int i=0;i<rgvarg.length;i++) {
			rgvarg[i].release();
		}
		
		return  rsltVarFct; 		
	}
	
	/**
	 * Takes 19 arguments, so 12 padding slots keep the argument area at 31 (19 + 12). Slot 31
	 * holds 1024 and slot 32 holds the result, as in every overload.
	 */
	@Override
	public Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3,
			Variant arg4, Variant arg5, Variant arg6, Variant arg7,
			Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15,
			Variant arg16, Variant arg17, Variant arg18) throws ComJniException {
		Variant V1 = Variant.createNoParam();
		Variant rglRet = new Variant();
		
		Variant[] rgvarg = {
				createVTblVArg(arg0), createVTblVArg(arg1), createVTblVArg(arg2), 
				createVTblVArg(arg3),createVTblVArg(arg4), createVTblVArg(arg5), 
				createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
				createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11),
				createVTblVArg(arg12),createVTblVArg(arg13), createVTblVArg(arg14), 
				createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17),
				createVTblVArg(arg18), createVTblVArg(V1), createVTblVArg(V1),
				createVTblVArg(V1),createVTblVArg(V1), createVTblVArg(V1), 
				createVTblVArg(V1), createVTblVArg(V1), createVTblVArg(V1),
				createVTblVArg(V1), createVTblVArg(V1), createVTblVArg(V1),
				createVTblVArg(V1), new Variant(1024), new Variant(rglRet,true)
		};
		vtblCall(172, rgvarg,_Global.IID);
		
		// The result must be taken here, before the release loop, as in each overload.
		Variant rsltVarFct = rgvarg[32].getVariant();
		for(int i=0;i<rgvarg.length;i++) {
			rgvarg[i].release();
		}
		
		return  rsltVarFct; 		
	}
	
	/**
	 * Takes 20 arguments with 11 padding slots (20 + 11 = 31). If an argument is added or removed
	 * here, a padding slot must be removed or added too, or the result slot moves away from index
	 * 32.
	 */
	@Override
	public Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3,
			Variant arg4, Variant arg5, Variant arg6, Variant arg7,
			Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15,
			Variant arg16, Variant arg17, Variant arg18, Variant arg19) throws ComJniException {
		Variant V1 = Variant.createNoParam();
		Variant rglRet = new Variant();
		
		Variant[] rgvarg = {
				createVTblVArg(arg0), createVTblVArg(arg1), createVTblVArg(arg2), 
				createVTblVArg(arg3),createVTblVArg(arg4), createVTblVArg(arg5), 
				createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
				createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11),
				createVTblVArg(arg12),createVTblVArg(arg13), createVTblVArg(arg14), 
				createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17),
				createVTblVArg(arg18), createVTblVArg(arg19), 
				createVTblVArg(V1),	createVTblVArg(V1),	createVTblVArg(V1),	createVTblVArg(V1),	
				createVTblVArg(V1), createVTblVArg(V1), createVTblVArg(V1), createVTblVArg(V1),
				createVTblVArg(V1), createVTblVArg(V1), createVTblVArg(V1), new Variant(1024),
				new Variant(rglRet,true)
		};
		vtblCall(172, rgvarg,_Global.IID);
		
	
		Variant rsltVarFct = rgvarg[32].getVariant();
		for(int i=0;i<rgvarg.length;i++) {
			rgvarg[i].release();
		}
		
		return  rsltVarFct; 		
		
	}
	
	/**
	 * Takes 21 arguments with 10 padding slots (21 + 10 = 31).
	 */
	@Override
	public Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3,
			Variant arg4, Variant arg5, Variant arg6, Variant arg7,
			Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15,
			Variant arg16, Variant arg17, Variant arg18, Variant arg19,
			Variant arg20) throws ComJniException {
		Variant V1 = Variant.createNoParam();
		Variant rglRet = new Variant();
		
		Variant[] rgvarg = {
				createVTblVArg(arg0), createVTblVArg(arg1), createVTblVArg(arg2), 
				createVTblVArg(arg3),createVTblVArg(arg4), createVTblVArg(arg5), 
				createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
				createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11),
				createVTblVArg(arg12),createVTblVArg(arg13), createVTblVArg(arg14), 
				createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17),
				createVTblVArg(arg18), createVTblVArg(arg19), createVTblVArg(arg20), 
				createVTblVArg(V1),	createVTblVArg(V1),	createVTblVArg(V1),	createVTblVArg(V1),	
				createVTblVArg(V1), createVTblVArg(V1), createVTblVArg(V1),
				createVTblVArg(V1), createVTblVArg(V1), createVTblVArg(V1), new Variant(1024),
				new Variant(rglRet,true)
		};
		vtblCall(172, rgvarg,_Global.IID);
		
	
		Variant rsltVarFct = rgvarg[32].getVariant();
		for(int i=0;i<rgvarg.length;i++) {
			rgvarg[i].release();
		}
		
		return  rsltVarFct; 		
		
	}
	
	/**
	 * Takes 22 arguments with 9 padding slots (22 + 9 = 31).
	 */
	@Override
	public Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3,
			Variant arg4, Variant arg5, Variant arg6, Variant arg7,
			Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15,
			Variant arg16, Variant arg17, Variant arg18, Variant arg19,
			Variant arg20, Variant arg21) throws ComJniException {
		Variant V1 = Variant.createNoParam();
		Variant rglRet = new Variant();
		
		Variant[] rgvarg = {
				createVTblVArg(arg0), createVTblVArg(arg1), createVTblVArg(arg2), 
				createVTblVArg(arg3),createVTblVArg(arg4), createVTblVArg(arg5), 
				createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
				createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11),
				createVTblVArg(arg12),createVTblVArg(arg13), createVTblVArg(arg14), 
				createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17),
				createVTblVArg(arg18), createVTblVArg(arg19), createVTblVArg(arg20), 
				createVTblVArg(arg21), createVTblVArg(V1), createVTblVArg(V1), 
				createVTblVArg(V1),createVTblVArg(V1), createVTblVArg(V1), 
				createVTblVArg(V1), createVTblVArg(V1), createVTblVArg(V1),
				createVTblVArg(V1), new Variant(1024),
				new Variant(rglRet,true)
		};
		vtblCall(172, rgvarg,_Global.IID);
		
		Variant rsltVarFct = rgvarg[32].getVariant();
		for(int i=0;i<rgvarg.length;i++) {
			rgvarg[i].release();
		}
		
		return  rsltVarFct; 		
		
	}
	
	/**
	 * Takes 23 arguments with 8 padding slots (23 + 8 = 31).
	 */
	@Override
	public Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3,
			Variant arg4, Variant arg5, Variant arg6, Variant arg7,
			Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15,
			Variant arg16, Variant arg17, Variant arg18, Variant arg19,
			Variant arg20, Variant arg21, Variant arg22) throws ComJniException {
		Variant V1 = Variant.createNoParam();
		Variant rglRet = new Variant();
		
		Variant[] rgvarg = {
				createVTblVArg(arg0), createVTblVArg(arg1), createVTblVArg(arg2), 
				createVTblVArg(arg3),createVTblVArg(arg4), createVTblVArg(arg5), 
				createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
				createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11),
				createVTblVArg(arg12),createVTblVArg(arg13), createVTblVArg(arg14), 
				createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17),
				createVTblVArg(arg18), createVTblVArg(arg19), createVTblVArg(arg20), 
				createVTblVArg(arg21), createVTblVArg(arg22), createVTblVArg(V1), 
				createVTblVArg(V1),createVTblVArg(V1), createVTblVArg(V1), 
				createVTblVArg(V1), createVTblVArg(V1), createVTblVArg(V1),
				createVTblVArg(V1), new Variant(1024),
				new Variant(rglRet,true)
		};
		vtblCall(172, rgvarg,_Global.IID);
		
		Variant rsltVarFct = rgvarg[32].getVariant();
		for(int i=0;i<rgvarg.length;i++) {
			rgvarg[i].release();
		}
		
		return  rsltVarFct; 		
		
	}
	
	
	/**
	 * Takes 24 arguments with 7 padding slots (24 + 7 = 31).
	 */
	@Override
	public Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3,
			Variant arg4, Variant arg5, Variant arg6, Variant arg7,
			Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15,
			Variant arg16, Variant arg17, Variant arg18, Variant arg19,
			Variant arg20, Variant arg21, Variant arg22, Variant arg23) throws ComJniException {
		Variant V1 = Variant.createNoParam();
		Variant rglRet = new Variant();
		
		Variant[] rgvarg = {
				createVTblVArg(arg0), createVTblVArg(arg1), createVTblVArg(arg2), 
				createVTblVArg(arg3),createVTblVArg(arg4), createVTblVArg(arg5), 
				createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
				createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11),
				createVTblVArg(arg12),createVTblVArg(arg13), createVTblVArg(arg14), 
				createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17),
				createVTblVArg(arg18), createVTblVArg(arg19), createVTblVArg(arg20), 
				createVTblVArg(arg21), createVTblVArg(arg22), createVTblVArg(arg23), 
				createVTblVArg(V1),	createVTblVArg(V1),	createVTblVArg(V1), 
				createVTblVArg(V1),createVTblVArg(V1), createVTblVArg(V1),
				createVTblVArg(V1), new Variant(1024),
				new Variant(rglRet,true)
		};
		vtblCall(172, rgvarg,_Global.IID);
		
	
		Variant rsltVarFct = rgvarg[32].getVariant();
		for(int i=0;i<rgvarg.length;i++) {
			rgvarg[i].release();
		}
		
		return  rsltVarFct; 		
		
	}
	
	/**
	 * Takes 25 arguments with 6 padding slots (25 + 6 = 31).
	 */
	@Override
	public Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3,
			Variant arg4, Variant arg5, Variant arg6, Variant arg7,
			Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15,
			Variant arg16, Variant arg17, Variant arg18, Variant arg19,
			Variant arg20, Variant arg21, Variant arg22, Variant arg23, Variant arg24) throws ComJniException {
		Variant V1 = Variant.createNoParam();
		Variant rglRet = new Variant();
		
		Variant[] rgvarg = {
				createVTblVArg(arg0), createVTblVArg(arg1), createVTblVArg(arg2), 
				createVTblVArg(arg3),createVTblVArg(arg4), createVTblVArg(arg5), 
				createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
				createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11),
				createVTblVArg(arg12),createVTblVArg(arg13), createVTblVArg(arg14), 
				createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17),
				createVTblVArg(arg18), createVTblVArg(arg19), createVTblVArg(arg20), 
				createVTblVArg(arg21), createVTblVArg(arg22), createVTblVArg(arg23),
				createVTblVArg(arg24),createVTblVArg(V1),createVTblVArg(V1), createVTblVArg(V1), 
				createVTblVArg(V1),createVTblVArg(V1), createVTblVArg(V1),
				new Variant(1024),
				new Variant(rglRet,true)
		};
		vtblCall(172, rgvarg,_Global.IID);
		
	
		Variant rsltVarFct = rgvarg[32].getVariant();
		for(int i=0;i<rgvarg.length;i++) {
			rgvarg[i].release();
		}
		
		return  rsltVarFct; 		
		
	}
	
	/**
	 * Takes 26 arguments with 5 padding slots (26 + 5 = 31).
	 */
	@Override
	public Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3,
			Variant arg4, Variant arg5, Variant arg6, Variant arg7,
			Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15,
			Variant arg16, Variant arg17, Variant arg18, Variant arg19,
			Variant arg20, Variant arg21, Variant arg22, Variant arg23, Variant arg24,Variant arg25) throws ComJniException {
		Variant V1 = Variant.createNoParam();
		Variant rglRet = new Variant();
		
		Variant[] rgvarg = {
				createVTblVArg(arg0), createVTblVArg(arg1), createVTblVArg(arg2), 
				createVTblVArg(arg3),createVTblVArg(arg4), createVTblVArg(arg5), 
				createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
				createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11),
				createVTblVArg(arg12),createVTblVArg(arg13), createVTblVArg(arg14), 
				createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17),
				createVTblVArg(arg18), createVTblVArg(arg19), createVTblVArg(arg20), 
				createVTblVArg(arg21), createVTblVArg(arg22), createVTblVArg(arg23),
				createVTblVArg(arg24),createVTblVArg(arg25),createVTblVArg(V1), 
				createVTblVArg(V1),createVTblVArg(V1),createVTblVArg(V1),
				createVTblVArg(V1),new Variant(1024),
				new Variant(rglRet,true)
		};
		vtblCall(172, rgvarg,_Global.IID);
		
	
		Variant rsltVarFct = rgvarg[32].getVariant();
		for(int i=0;i<rgvarg.length;i++) {
			rgvarg[i].release();
		}
		
		return  rsltVarFct; 		
		
	}
	
	/**
	 * Takes 27 arguments with 4 padding slots (27 + 4 = 31).
	 */
	@Override
	public Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3,
			Variant arg4, Variant arg5, Variant arg6, Variant arg7,
			Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15,
			Variant arg16, Variant arg17, Variant arg18, Variant arg19,
			Variant arg20, Variant arg21, Variant arg22, Variant arg23, Variant arg24,Variant arg25,
			Variant arg26) throws ComJniException {
		Variant V1 = Variant.createNoParam();
		Variant rglRet = new Variant();
		
		Variant[] rgvarg = {
				createVTblVArg(arg0), createVTblVArg(arg1), createVTblVArg(arg2), 
				createVTblVArg(arg3),createVTblVArg(arg4), createVTblVArg(arg5), 
				createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
				createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11),
				createVTblVArg(arg12),createVTblVArg(arg13), createVTblVArg(arg14), 
				createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17),
				createVTblVArg(arg18), createVTblVArg(arg19), createVTblVArg(arg20), 
				createVTblVArg(arg21), createVTblVArg(arg22), createVTblVArg(arg23),
				createVTblVArg(arg24),createVTblVArg(arg25),createVTblVArg(arg26), 
				createVTblVArg(V1),createVTblVArg(V1),createVTblVArg(V1),
				createVTblVArg(V1),
				new Variant(1024),
				new Variant(rglRet,true)
		};
		vtblCall(172, rgvarg,_Global.IID);

		Variant rsltVarFct = rgvarg[32].getVariant();
		for(int i=0;i<rgvarg.length;i++) {
			rgvarg[i].release();
		}
		
		return  rsltVarFct; 		
		
	}
	
	/**
	 * Takes 28 arguments, the most of any overload, with 3 padding slots (28 + 3 = 31). Another
	 * argument would take one of those three slots and leave 1024 at slot 31 and the result at
	 * slot 32.
	 */
	@Override
	public Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3,
			Variant arg4, Variant arg5, Variant arg6, Variant arg7,
			Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15,
			Variant arg16, Variant arg17, Variant arg18, Variant arg19,
			Variant arg20, Variant arg21, Variant arg22, Variant arg23, Variant arg24,Variant arg25,
			Variant arg26, Variant arg27) throws ComJniException {
		Variant V1 = Variant.createNoParam();
		Variant rglRet = new Variant();
		
		// The last three wrapped values before 1024 are the only padding left in this overload.
		Variant[] rgvarg = {
				createVTblVArg(arg0), createVTblVArg(arg1), createVTblVArg(arg2), 
				createVTblVArg(arg3),createVTblVArg(arg4), createVTblVArg(arg5), 
				createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
				createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11),
				createVTblVArg(arg12),createVTblVArg(arg13), createVTblVArg(arg14), 
				createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17),
				createVTblVArg(arg18), createVTblVArg(arg19), createVTblVArg(arg20), 
				createVTblVArg(arg21), createVTblVArg(arg22), createVTblVArg(arg23),
				createVTblVArg(arg24),createVTblVArg(arg25),createVTblVArg(arg26),	createVTblVArg(arg27),
				createVTblVArg(V1),createVTblVArg(V1),createVTblVArg(V1),
				new Variant(1024),
				new Variant(rglRet,true)
		};
		vtblCall(172, rgvarg,_Global.IID);
		
	
		// Slot 32 is still the last element here, because 28 arguments, 3 padding slots and the
		// two trailing slots add up to 33.
		Variant rsltVarFct = rgvarg[32].getVariant();
		for(int i=0;i<rgvarg.length;i++) {
			rgvarg[i].release();
		}
		
		return  rsltVarFct; 		
		
	}
	
	
}
