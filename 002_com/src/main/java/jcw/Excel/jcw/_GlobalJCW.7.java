package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Excel._Global;

/**
 * Wraps _Global by calling through its vtable rather than by name. Every _Run2 overload passes the
 * same fixed 33-element array to the same slot, so the array layout is the contract with the
 * native side.
 */
public class _GlobalJCW extends IDispatchJCW implements _Global, IDispatch
{
	/**
	 * Runs a macro with the given arguments; the remaining optional arguments are passed as missing.
	 
	 *@throws ComJniException A com exception occurred.
	 
	 *@return The result of the macro.
	 */
	@Override
	public Variant _Run2(Variant Macro, Variant Arg1, Variant Arg2, Variant Arg3, Variant Arg4)
			throws ComJniException
	{
		// Created once and wrapped into every slot after the last supplied argument, so the callee
		// sees those optional arguments as missing.
		Variant unusedParam = Variant.createNoParam();
		// Carries no result itself. The callee's output is read back from the wrapper built around
		// it at index 32, not from this object.
		Variant retVal = new Variant();
		
		// The layout is fixed at 33 elements. Index 0 is Macro, indexes 1 to 30 are the thirty
		// optional arguments, index 31 is the constant 1024 and index 32 is the return wrapper.
		// Here Macro and Arg1 to Arg4 fill indexes 0 to 4, and 26 placeholders fill 5 to 30 (5 +
		// 26 = 31). Adding or dropping a placeholder shifts the last two elements and breaks the
		// read at index 32.
		Variant[] vars = new Variant[] { 
			createVTblVArg(Macro),
			createVTblVArg(Arg1),
			createVTblVArg(Arg2),
			createVTblVArg(Arg3),
			createVTblVArg(Arg4),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			new Variant(1024) , new Variant(retVal, true) };
		
		// Slot 172 and _Global.IID are identical in every overload. All overloads reach one native
		// method and differ only in how many leading slots carry real arguments.
		vtblCall(172, vars, _Global.IID);
		// Must come before the release loop, which frees every element including this wrapper.
		Variant result = vars[32].getVariant();
		// Releases all 33 elements: the caller-argument wrappers, the placeholders, the constant
		// and the return wrapper. The result was taken out first.
		for (int idx = 0; idx < vars.length; idx++)
		{
			vars[idx].release();
		}
		return result;
	}
	
	/**
	 * Runs a macro with the given arguments; the remaining optional arguments are passed as missing.
	 
	 *@throws ComJniException A com exception occurred.
	 
	 *@return The result of the macro.
	 */
	@Override
	public Variant _Run2(Variant Macro, Variant Arg1, Variant Arg2, Variant Arg3, Variant Arg4, Variant Arg5)
			throws ComJniException
	{
		// Same single placeholder as the 4-argument overload, reused for every unsupplied slot.
		Variant unusedParam = Variant.createNoParam();
		Variant retVal = new Variant();
		
		// Macro and Arg1 to Arg5 fill indexes 0 to 5, and 25 placeholders fill 6 to 30 (6 + 25 =
		// 31). Index 31 and the return wrapper at 32 must stay in place.
		Variant[] vars = new Variant[] { 
			createVTblVArg(Macro),
			createVTblVArg(Arg1),
			createVTblVArg(Arg2),
			createVTblVArg(Arg3),
			createVTblVArg(Arg4),
			createVTblVArg(Arg5),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			new Variant(1024) , new Variant(retVal, true) };
		
		vtblCall(172, vars, _Global.IID);
		// Index 32 holds the return wrapper, so it is read here, before the loop below releases
		// it.
		Variant result = vars[32].getVariant();
		for (int idx = 0; idx < vars.length; idx++)
		{
			vars[idx].release();
		}
		return result;
	}
	
	/**
	 * Runs a macro with the given arguments; the remaining optional arguments are passed as missing.
	 
	 *@throws ComJniException A com exception occurred.
	 
	 *@return The result of the macro.
	 */
	@Override
	public Variant _Run2(Variant Macro, Variant Arg1, Variant Arg2, Variant Arg3, Variant Arg4, Variant Arg5,
			Variant Arg6) throws ComJniException
	{
		Variant unusedParam = Variant.createNoParam();
		Variant retVal = new Variant();
		
		// Macro and Arg1 to Arg6 fill indexes 0 to 6, and 24 placeholders fill 7 to 30 (7 + 24 =
		// 31).
		Variant[] vars = new Variant[] { 
			createVTblVArg(Macro),
			createVTblVArg(Arg1),
			createVTblVArg(Arg2),
			createVTblVArg(Arg3),
			createVTblVArg(Arg4),
			createVTblVArg(Arg5),
			createVTblVArg(Arg6),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			new Variant(1024) , new Variant(retVal, true) };
		
		vtblCall(172, vars, _Global.IID);
		// Read before release, as in the other overloads.
		Variant result = vars[32].getVariant();
		for (int idx = 0; idx < vars.length; idx++)
		{
			vars[idx].release();
		}
		return result;
	}
	
	/**
	 * Runs a macro with the given arguments; the remaining optional arguments are passed as missing.
	 
	 *@throws ComJniException A com exception occurred.
	 
	 *@return The result of the macro.
	 */
	@Override
	public Variant _Run2(Variant Macro, Variant Arg1, Variant Arg2, Variant Arg3, Variant Arg4, Variant Arg5,
			Variant Arg6, Variant Arg7) throws ComJniException
	{
		Variant unusedParam = Variant.createNoParam();
		Variant retVal = new Variant();
		
		// Macro and Arg1 to Arg7 fill indexes 0 to 7, and 23 placeholders fill 8 to 30 (8 + 23 =
		// 31).
		Variant[] vars = new Variant[] { 
			createVTblVArg(Macro),
			createVTblVArg(Arg1),
			createVTblVArg(Arg2),
			createVTblVArg(Arg3),
			createVTblVArg(Arg4),
			createVTblVArg(Arg5),
			createVTblVArg(Arg6),
			createVTblVArg(Arg7),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			new Variant(1024) , new Variant(retVal, true) };
		
		vtblCall(172, vars, _Global.IID);
		Variant result = vars[32].getVariant();
		for (int idx = 0; idx < vars.length; idx++)
		{
			vars[idx].release();
		}
		return result;
	}
	
	/**
	 * Runs a macro with the given arguments; the remaining optional arguments are passed as missing.
	 
	 *@throws ComJniException A com exception occurred.
	 
	 *@return The result of the macro.
	 */
	@Override
	public Variant _Run2(Variant Macro, Variant Arg1, Variant Arg2, Variant Arg3, Variant Arg4, Variant Arg5,
			Variant Arg6, Variant Arg7, Variant Arg8) throws ComJniException
	{
		Variant unusedParam = Variant.createNoParam();
		Variant retVal = new Variant();
		
		// Macro and Arg1 to Arg8 fill indexes 0 to 8, and 22 placeholders fill 9 to 30 (9 + 22 =
		// 31).
		Variant[] vars = new Variant[] { 
			createVTblVArg(Macro),
			createVTblVArg(Arg1),
			createVTblVArg(Arg2),
			createVTblVArg(Arg3),
			createVTblVArg(Arg4),
			createVTblVArg(Arg5),
			createVTblVArg(Arg6),
			createVTblVArg(Arg7),
			createVTblVArg(Arg8),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			new Variant(1024) , new Variant(retVal, true) };
		
		vtblCall(172, vars, _Global.IID);
		Variant result = vars[32].getVariant();
		for (int idx = 0; idx < vars.length; idx++)
		{
			vars[idx].release();
		}
		return result;
	}
	
	/**
	 * Runs a macro with the given arguments; the remaining optional arguments are passed as missing.
	 
	 *@throws ComJniException A com exception occurred.
	 
	 *@return The result of the macro.
	 */
	@Override
	public Variant _Run2(Variant Macro, Variant Arg1, Variant Arg2, Variant Arg3, Variant Arg4, Variant Arg5,
			Variant Arg6, Variant Arg7, Variant Arg8, Variant Arg9) throws ComJniException
	{
		Variant unusedParam = Variant.createNoParam();
		Variant retVal = new Variant();
		
		// Macro and Arg1 to Arg9 fill indexes 0 to 9, and 21 placeholders fill 10 to 30 (10 + 21 =
		// 31).
		Variant[] vars = new Variant[] { 
			createVTblVArg(Macro),
			createVTblVArg(Arg1),
			createVTblVArg(Arg2),
			createVTblVArg(Arg3),
			createVTblVArg(Arg4),
			createVTblVArg(Arg5),
			createVTblVArg(Arg6),
			createVTblVArg(Arg7),
			createVTblVArg(Arg8),
			createVTblVArg(Arg9),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			new Variant(1024) , new Variant(retVal, true) };
		
		vtblCall(172, vars, _Global.IID);
		Variant result = vars[32].getVariant();
		for (int idx = 0; idx < vars.length; idx++)
		{
			vars[idx].release();
		}
		return result;
	}
	
	/**
	 * Runs a macro with the given arguments; the remaining optional arguments are passed as missing.
	 
	 *@throws ComJniException A com exception occurred.
	 
	 *@return The result of the macro.
	 */
	@Override
	public Variant _Run2(Variant Macro, Variant Arg1, Variant Arg2, Variant Arg3, Variant Arg4, Variant Arg5,
			Variant Arg6, Variant Arg7, Variant Arg8, Variant Arg9, Variant Arg10) throws ComJniException
	{
		Variant unusedParam = Variant.createNoParam();
		Variant retVal = new Variant();
		
		// Macro and Arg1 to Arg10 fill indexes 0 to 10, and 20 placeholders fill 11 to 30 (11 + 20
		// = 31).
		Variant[] vars = new Variant[] { 
			createVTblVArg(Macro),
			createVTblVArg(Arg1),
			createVTblVArg(Arg2),
			createVTblVArg(Arg3),
			createVTblVArg(Arg4),
			createVTblVArg(Arg5),
			createVTblVArg(Arg6),
			createVTblVArg(Arg7),
			createVTblVArg(Arg8),
			createVTblVArg(Arg9),
			createVTblVArg(Arg10),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			new Variant(1024) , new Variant(retVal, true) };
		
		vtblCall(172, vars, _Global.IID);
		Variant result = vars[32].getVariant();
		for (int idx = 0; idx < vars.length; idx++)
		{
			vars[idx].release();
		}
		return result;
	}
	
	/**
	 * Runs a macro with the given arguments; the remaining optional arguments are passed as missing.
	 
	 *@throws ComJniException A com exception occurred.
	 
	 *@return The result of the macro.
	 */
	@Override
	public Variant _Run2(Variant Macro, Variant Arg1, Variant Arg2, Variant Arg3, Variant Arg4, Variant Arg5,
			Variant Arg6, Variant Arg7, Variant Arg8, Variant Arg9, Variant Arg10, Variant Arg11) throws ComJniException
	{
		Variant unusedParam = Variant.createNoParam();
		Variant retVal = new Variant();
		
		// Macro and Arg1 to Arg11 fill indexes 0 to 11, and 19 placeholders fill 12 to 30 (12 + 19
		// = 31).
		Variant[] vars = new Variant[] { 
			createVTblVArg(Macro),
			createVTblVArg(Arg1),
			createVTblVArg(Arg2),
			createVTblVArg(Arg3),
			createVTblVArg(Arg4),
			createVTblVArg(Arg5),
			createVTblVArg(Arg6),
			createVTblVArg(Arg7),
			createVTblVArg(Arg8),
			createVTblVArg(Arg9),
			createVTblVArg(Arg10),
			createVTblVArg(Arg11),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			new Variant(1024) , new Variant(retVal, true) };
		
		vtblCall(172, vars, _Global.IID);
		Variant result = vars[32].getVariant();
		for (int idx = 0; idx < vars.length; idx++)
		{
			vars[idx].release();
		}
		return result;
	}
	
	/**
	 * Runs a macro with the given arguments; the remaining optional arguments are passed as missing.
	 
	 *@throws ComJniException A com exception occurred.
	 
	 *@return The result of the macro.
	 */
	@Override
	public Variant _Run2(Variant Macro, Variant Arg1, Variant Arg2, Variant Arg3, Variant Arg4, Variant Arg5,
			Variant Arg6, Variant Arg7, Variant Arg8, Variant Arg9, Variant Arg10, Variant Arg11, Variant Arg12)
			throws ComJniException
	{
		Variant unusedParam = Variant.createNoParam();
		Variant retVal = new Variant();
		
		// Macro and Arg1 to Arg12 fill indexes 0 to 12, and 18 placeholders fill 13 to 30 (13 + 18
		// = 31).
		Variant[] vars = new Variant[] { 
			createVTblVArg(Macro),
			createVTblVArg(Arg1),
			createVTblVArg(Arg2),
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
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			new Variant(1024) , new Variant(retVal, true) };
		
		vtblCall(172, vars, _Global.IID);
		Variant result = vars[32].getVariant();
		for (int idx = 0; idx < vars.length; idx++)
		{
			vars[idx].release();
		}
		return result;
	}
	
	/**
	 * Runs a macro with the given arguments; the remaining optional arguments are passed as missing.
	 
	 *@throws ComJniException A com exception occurred.
	 
	 *@return The result of the macro.
	 */
	@Override
	public Variant _Run2(Variant Macro, Variant Arg1, Variant Arg2, Variant Arg3, Variant Arg4, Variant Arg5,
			Variant Arg6, Variant Arg7, Variant Arg8, Variant Arg9, Variant Arg10, Variant Arg11, Variant Arg12,
			Variant Arg13) throws ComJniException
	{
		Variant unusedParam = Variant.createNoParam();
		Variant retVal = new Variant();
		
		// Macro and Arg1 to Arg13 fill indexes 0 to 13, and 17 placeholders fill 14 to 30 (14 + 17
		// = 31).
		Variant[] vars = new Variant[] { 
			createVTblVArg(Macro),
			createVTblVArg(Arg1),
			createVTblVArg(Arg2),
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
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			new Variant(1024) , new Variant(retVal, true) };
		
		vtblCall(172, vars, _Global.IID);
		Variant result = vars[32].getVariant();
		for (int idx = 0; idx < vars.length; idx++)
		{
			vars[idx].release();
		}
		return result;
	}
	
	/**
	 * Runs a macro with the given arguments; the remaining optional arguments are passed as missing.
	 
	 *@throws ComJniException A com exception occurred.
	 
	 *@return The result of the macro.
	 */
	@Override
	public Variant _Run2(Variant Macro, Variant Arg1, Variant Arg2, Variant Arg3, Variant Arg4, Variant Arg5,
			Variant Arg6, Variant Arg7, Variant Arg8, Variant Arg9, Variant Arg10, Variant Arg11, Variant Arg12,
			Variant Arg13, Variant Arg14) throws ComJniException
	{
		Variant unusedParam = Variant.createNoParam();
		Variant retVal = new Variant();
		
		// Macro and Arg1 to Arg14 fill indexes 0 to 14, and 16 placeholders fill 15 to 30 (15 + 16
		// = 31).
		Variant[] vars = new Variant[] { 
			createVTblVArg(Macro),
			createVTblVArg(Arg1),
			createVTblVArg(Arg2),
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
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			new Variant(1024) , new Variant(retVal, true) };
		
		vtblCall(172, vars, _Global.IID);
		Variant result = vars[32].getVariant();
		for (int idx = 0; idx < vars.length; idx++)
		{
			vars[idx].release();
		}
		return result;
	}
	
	/**
	 * Runs a macro with the given arguments; the remaining optional arguments are passed as missing.
	 
	 *@throws ComJniException A com exception occurred.
	 
	 *@return The result of the macro.
	 */
	@Override
	public Variant _Run2(Variant Macro, Variant Arg1, Variant Arg2, Variant Arg3, Variant Arg4, Variant Arg5,
			Variant Arg6, Variant Arg7, Variant Arg8, Variant Arg9, Variant Arg10, Variant Arg11, Variant Arg12,
			Variant Arg13, Variant Arg14, Variant Arg15) throws ComJniException
	{
		Variant unusedParam = Variant.createNoParam();
		Variant retVal = new Variant();
		
		// Macro and Arg1 to Arg15 fill indexes 0 to 15, and 15 placeholders fill 16 to 30 (16 + 15
		// = 31).
		Variant[] vars = new Variant[] { 
			createVTblVArg(Macro),
			createVTblVArg(Arg1),
			createVTblVArg(Arg2),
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
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			new Variant(1024) , new Variant(retVal, true) };
		
		vtblCall(172, vars, _Global.IID);
		Variant result = vars[32].getVariant();
		for (int idx = 0; idx < vars.length; idx++)
		{
			vars[idx].release();
		}
		return result;
	}
	
	/**
	 * Runs a macro with the given arguments; the remaining optional arguments are passed as missing.
	 
	 *@throws ComJniException A com exception occurred.
	 
	 *@return The result of the macro.
	 */
	@Override
	public Variant _Run2(Variant Macro, Variant Arg1, Variant Arg2, Variant Arg3, Variant Arg4, Variant Arg5,
			Variant Arg6, Variant Arg7, Variant Arg8, Variant Arg9, Variant Arg10, Variant Arg11, Variant Arg12,
			Variant Arg13, Variant Arg14, Variant Arg15, Variant Arg16) throws ComJniException
	{
		Variant unusedParam = Variant.createNoParam();
		Variant retVal = new Variant();
		
		// Macro and Arg1 to Arg16 fill indexes 0 to 16, and 14 placeholders fill 17 to 30 (17 + 14
		// = 31). This is the largest overload here. Each extra supplied argument replaces one
		// placeholder, and the total stays 33.
		Variant[] vars = new Variant[] { 
			createVTblVArg(Macro),
			createVTblVArg(Arg1),
			createVTblVArg(Arg2),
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
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			new Variant(1024) , new Variant(retVal, true) };
		
		// Same slot and IID as every other overload. Changing either here alone would split the
		// overloads across different native methods.
		vtblCall(172, vars, _Global.IID);
		// Index 32 is fixed by the 33-element layout whatever the argument count. It is read
		// before the release loop frees it.
		Variant result = vars[32].getVariant();
		for (int idx = 0; idx < vars.length; idx++)
		{
			vars[idx].release();
		}
		return result;
	}
}
