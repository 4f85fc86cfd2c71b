package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word._Application;

/**
 * Every checkSpelling overload makes the same vtblCall with slot 560 and a 14-entry parameter
 * array. The overloads differ only in how many of the optional positions come from the caller.
 */
public class _ApplicationJCW extends IDispatchJCW implements _Application,IDispatch {


	/**
	 * Checks arg0 with one optional value supplied by the caller. Every other optional position is
	 * sent as a createNoParam placeholder.
	 */
	@Override
	public boolean checkSpelling(String arg0,Variant[] opt_arg1)  throws ComJniException  {
			
		// The array length is 14 in every overload. Slot 0 holds the word, slots 1 to 12 hold
		// optional arguments and slot 13 receives the result, so vtblCall always gets the same
		// layout: 1 + 12 + 1 = 14.
		Variant prms[]=new Variant[14];
		prms[0]=new Variant(arg0,(short)8,false); 
		// Only element 0 of the caller's array is read. A non-null but empty array therefore
		// throws ArrayIndexOutOfBoundsException before any call is made. A null array is sent as a
		// Variant built from null NativeMemory and is never written back.
		prms[1]=(opt_arg1==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg1[0],true)   ); 
		
				// Positions the caller did not supply still get a Variant. The release loop below
				// calls release on every slot, so a null entry would throw NullPointerException
				// there.
				prms[2]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[3]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[4]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[5]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[6]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[7]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[8]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[9]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[10]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[11]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[12]=new Variant(Variant.createNoParam(),true); 
			
		
				// Slot 13 starts as false, and the result is read from it after the call.
				prms[13]=new Variant(false,true); 
			
		
		// If this throws ComJniException, the method leaves here and none of the caller's arrays
		// are changed.
		vtblCall(560,prms,_Application.IID);
				
		
				// Write-back happens only after vtblCall returns, and only for non-null arrays. It
				// replaces element 0 with the value left in the matching slot.
				if (opt_arg1!=null) opt_arg1[0]=prms[1].getVariant(); 
			
		
		
				// The result and all write-backs must be read before the loop below, because that
				// loop releases all 14 slots.
				boolean retVal=prms[13].getBoolean(); 
			
		
                
        // This covers every slot, including placeholders and slot 13, so each index from 0 to 13
        // must have been assigned.
        for (int ip=0;ip<prms.length;ip++){
                prms[ip].release();
        }
        		return retVal;
	}

	/**
	 * Same as the one-option form, except that slot 2 also comes from the caller. Placeholders
	 * fill slots 3 to 12.
	 */
	@Override
	public boolean checkSpelling(String arg0,Variant[] opt_arg1,Variant[] opt_arg2)  throws ComJniException  {
			
		Variant prms[]=new Variant[14];
		prms[0]=new Variant(arg0,(short)8,false); 
		prms[1]=(opt_arg1==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg1[0],true)   ); 
		// Each optional array is handled on its own. For example, with opt_arg1 non-null and
		// opt_arg2 null, slot 1 carries the caller's value and slot 2 carries the null-memory
		// Variant.
		prms[2]=(opt_arg2==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg2[0],true)   ); 
		
				prms[3]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[4]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[5]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[6]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[7]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[8]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[9]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[10]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[11]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[12]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[13]=new Variant(false,true); 
			
		
		vtblCall(560,prms,_Application.IID);
				
		
				if (opt_arg1!=null) opt_arg1[0]=prms[1].getVariant(); 
			
		
				// Only arrays that were non-null on entry get element 0 replaced. A null opt_arg2
				// stays null.
				if (opt_arg2!=null) opt_arg2[0]=prms[2].getVariant(); 
			
		
		
				boolean retVal=prms[13].getBoolean(); 
			
		
                
        for (int ip=0;ip<prms.length;ip++){
                prms[ip].release();
        }
        		return retVal;
	}

	/**
	 * Slots 1 to 3 come from the caller, and placeholders fill slots 4 to 12.
	 */
	@Override
	public boolean checkSpelling(String arg0,Variant[] opt_arg1,Variant[] opt_arg2,Variant[] opt_arg3)  throws ComJniException  {
			
		Variant prms[]=new Variant[14];
		prms[0]=new Variant(arg0,(short)8,false); 
		prms[1]=(opt_arg1==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg1[0],true)   ); 
		prms[2]=(opt_arg2==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg2[0],true)   ); 
		prms[3]=(opt_arg3==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg3[0],true)   ); 
		
				prms[4]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[5]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[6]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[7]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[8]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[9]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[10]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[11]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[12]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[13]=new Variant(false,true); 
			
		
		vtblCall(560,prms,_Application.IID);
				
		
				if (opt_arg1!=null) opt_arg1[0]=prms[1].getVariant(); 
			
		
				if (opt_arg2!=null) opt_arg2[0]=prms[2].getVariant(); 
			
		
				if (opt_arg3!=null) opt_arg3[0]=prms[3].getVariant(); 
			
		
		
				boolean retVal=prms[13].getBoolean(); 
			
		
                
        for (int ip=0;ip<prms.length;ip++){
                prms[ip].release();
        }
        		return retVal;
	}

	/**
	 * Slots 1 to 4 come from the caller, and placeholders fill slots 5 to 12.
	 */
	@Override
	public boolean checkSpelling(String arg0,Variant[] opt_arg1,Variant[] opt_arg2,Variant[] opt_arg3,Variant[] opt_arg4)  throws ComJniException  {
			
		Variant prms[]=new Variant[14];
		prms[0]=new Variant(arg0,(short)8,false); 
		prms[1]=(opt_arg1==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg1[0],true)   ); 
		prms[2]=(opt_arg2==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg2[0],true)   ); 
		prms[3]=(opt_arg3==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg3[0],true)   ); 
		prms[4]=(opt_arg4==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg4[0],true)   ); 
		
				prms[5]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[6]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[7]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[8]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[9]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[10]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[11]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[12]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[13]=new Variant(false,true); 
			
		
		// The slot number, the array length and the result index match the other overloads.
		// Changing one overload alone would make its argument list differ from the rest.
		vtblCall(560,prms,_Application.IID);
				
		
				if (opt_arg1!=null) opt_arg1[0]=prms[1].getVariant(); 
			
		
				if (opt_arg2!=null) opt_arg2[0]=prms[2].getVariant(); 
			
		
				if (opt_arg3!=null) opt_arg3[0]=prms[3].getVariant(); 
			
		
				if (opt_arg4!=null) opt_arg4[0]=prms[4].getVariant(); 
			
		
		
				boolean retVal=prms[13].getBoolean(); 
			
		
                
        for (int ip=0;ip<prms.length;ip++){
                prms[ip].release();
        }
        		return retVal;
	}

	/**
	 * Slots 1 to 5 come from the caller, and placeholders fill slots 6 to 12.
	 */
	@Override
	public boolean checkSpelling(String arg0,Variant[] opt_arg1,Variant[] opt_arg2,Variant[] opt_arg3,Variant[] opt_arg4,Variant[] opt_arg5)  throws ComJniException  {
			
		Variant prms[]=new Variant[14];
		prms[0]=new Variant(arg0,(short)8,false); 
		prms[1]=(opt_arg1==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg1[0],true)   ); 
		prms[2]=(opt_arg2==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg2[0],true)   ); 
		prms[3]=(opt_arg3==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg3[0],true)   ); 
		prms[4]=(opt_arg4==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg4[0],true)   ); 
		prms[5]=(opt_arg5==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg5[0],true)   ); 
		
				prms[6]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[7]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[8]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[9]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[10]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[11]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[12]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[13]=new Variant(false,true); 
			
		
		vtblCall(560,prms,_Application.IID);
				
		
				if (opt_arg1!=null) opt_arg1[0]=prms[1].getVariant(); 
			
		
				if (opt_arg2!=null) opt_arg2[0]=prms[2].getVariant(); 
			
		
				if (opt_arg3!=null) opt_arg3[0]=prms[3].getVariant(); 
			
		
				if (opt_arg4!=null) opt_arg4[0]=prms[4].getVariant(); 
			
		
				if (opt_arg5!=null) opt_arg5[0]=prms[5].getVariant(); 
			
		
		
				boolean retVal=prms[13].getBoolean(); 
			
		
                
        for (int ip=0;ip<prms.length;ip++){
                prms[ip].release();
        }
        		return retVal;
	}

	/**
	 * Slots 1 to 6 come from the caller, and placeholders fill slots 7 to 12.
	 */
	@Override
	public boolean checkSpelling(String arg0,Variant[] opt_arg1,Variant[] opt_arg2,Variant[] opt_arg3,Variant[] opt_arg4,Variant[] opt_arg5,Variant[] opt_arg6)  throws ComJniException  {
			
		Variant prms[]=new Variant[14];
		prms[0]=new Variant(arg0,(short)8,false); 
		prms[1]=(opt_arg1==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg1[0],true)   ); 
		prms[2]=(opt_arg2==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg2[0],true)   ); 
		prms[3]=(opt_arg3==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg3[0],true)   ); 
		prms[4]=(opt_arg4==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg4[0],true)   ); 
		prms[5]=(opt_arg5==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg5[0],true)   ); 
		prms[6]=(opt_arg6==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg6[0],true)   ); 
		
				prms[7]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[8]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[9]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[10]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[11]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[12]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[13]=new Variant(false,true); 
			
		
		vtblCall(560,prms,_Application.IID);
				
		
				if (opt_arg1!=null) opt_arg1[0]=prms[1].getVariant(); 
			
		
				if (opt_arg2!=null) opt_arg2[0]=prms[2].getVariant(); 
			
		
				if (opt_arg3!=null) opt_arg3[0]=prms[3].getVariant(); 
			
		
				if (opt_arg4!=null) opt_arg4[0]=prms[4].getVariant(); 
			
		
				if (opt_arg5!=null) opt_arg5[0]=prms[5].getVariant(); 
			
		
				if (opt_arg6!=null) opt_arg6[0]=prms[6].getVariant(); 
			
		
		
				boolean retVal=prms[13].getBoolean(); 
			
		
                
        for (int ip=0;ip<prms.length;ip++){
                prms[ip].release();
        }
        		return retVal;
	}

	/**
	 * Slots 1 to 7 come from the caller, and placeholders fill slots 8 to 12.
	 */
	@Override
	public boolean checkSpelling(String arg0,Variant[] opt_arg1,Variant[] opt_arg2,Variant[] opt_arg3,Variant[] opt_arg4,Variant[] opt_arg5,Variant[] opt_arg6,Variant[] opt_arg7)  throws ComJniException  {
			
		Variant prms[]=new Variant[14];
		prms[0]=new Variant(arg0,(short)8,false); 
		prms[1]=(opt_arg1==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg1[0],true)   ); 
		prms[2]=(opt_arg2==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg2[0],true)   ); 
		prms[3]=(opt_arg3==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg3[0],true)   ); 
		prms[4]=(opt_arg4==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg4[0],true)   ); 
		prms[5]=(opt_arg5==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg5[0],true)   ); 
		prms[6]=(opt_arg6==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg6[0],true)   ); 
		prms[7]=(opt_arg7==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg7[0],true)   ); 
		
				prms[8]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[9]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[10]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[11]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[12]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[13]=new Variant(false,true); 
			
		
		vtblCall(560,prms,_Application.IID);
				
		
				if (opt_arg1!=null) opt_arg1[0]=prms[1].getVariant(); 
			
		
				if (opt_arg2!=null) opt_arg2[0]=prms[2].getVariant(); 
			
		
				if (opt_arg3!=null) opt_arg3[0]=prms[3].getVariant(); 
			
		
				if (opt_arg4!=null) opt_arg4[0]=prms[4].getVariant(); 
			
		
				if (opt_arg5!=null) opt_arg5[0]=prms[5].getVariant(); 
			
		
				if (opt_arg6!=null) opt_arg6[0]=prms[6].getVariant(); 
			
		
				if (opt_arg7!=null) opt_arg7[0]=prms[7].getVariant(); 
			
		
		
				boolean retVal=prms[13].getBoolean(); 
			
		
                
        for (int ip=0;ip<prms.length;ip++){
                prms[ip].release();
        }
        		return retVal;
	}

	/**
	 * Slots 1 to 8 come from the caller, and placeholders fill slots 9 to 12.
	 */
	@Override
	public boolean checkSpelling(String arg0,Variant[] opt_arg1,Variant[] opt_arg2,Variant[] opt_arg3,Variant[] opt_arg4,Variant[] opt_arg5,Variant[] opt_arg6,Variant[] opt_arg7,Variant[] opt_arg8)  throws ComJniException  {
			
		Variant prms[]=new Variant[14];
		prms[0]=new Variant(arg0,(short)8,false); 
		prms[1]=(opt_arg1==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg1[0],true)   ); 
		prms[2]=(opt_arg2==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg2[0],true)   ); 
		prms[3]=(opt_arg3==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg3[0],true)   ); 
		prms[4]=(opt_arg4==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg4[0],true)   ); 
		prms[5]=(opt_arg5==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg5[0],true)   ); 
		prms[6]=(opt_arg6==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg6[0],true)   ); 
		prms[7]=(opt_arg7==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg7[0],true)   ); 
		prms[8]=(opt_arg8==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg8[0],true)   ); 
		
				prms[9]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[10]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[11]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[12]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[13]=new Variant(false,true); 
			
		
		vtblCall(560,prms,_Application.IID);
				
		
				if (opt_arg1!=null) opt_arg1[0]=prms[1].getVariant(); 
			
		
				if (opt_arg2!=null) opt_arg2[0]=prms[2].getVariant(); 
			
		
				if (opt_arg3!=null) opt_arg3[0]=prms[3].getVariant(); 
			
		
				if (opt_arg4!=null) opt_arg4[0]=prms[4].getVariant(); 
			
		
				if (opt_arg5!=null) opt_arg5[0]=prms[5].getVariant(); 
			
		
				if (opt_arg6!=null) opt_arg6[0]=prms[6].getVariant(); 
			
		
				if (opt_arg7!=null) opt_arg7[0]=prms[7].getVariant(); 
			
		
				if (opt_arg8!=null) opt_arg8[0]=prms[8].getVariant(); 
			
		
		
				boolean retVal=prms[13].getBoolean(); 
			
		
                
        for (int ip=0;ip<prms.length;ip++){
                prms[ip].release();
        }
        		return retVal;
	}

	/**
	 * Slots 1 to 9 come from the caller, and placeholders fill slots 10 to 12.
	 */
	@Override
	public boolean checkSpelling(String arg0,Variant[] opt_arg1,Variant[] opt_arg2,Variant[] opt_arg3,Variant[] opt_arg4,Variant[] opt_arg5,Variant[] opt_arg6,Variant[] opt_arg7,Variant[] opt_arg8,Variant[] opt_arg9)  throws ComJniException  {
			
		Variant prms[]=new Variant[14];
		prms[0]=new Variant(arg0,(short)8,false); 
		prms[1]=(opt_arg1==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg1[0],true)   ); 
		prms[2]=(opt_arg2==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg2[0],true)   ); 
		prms[3]=(opt_arg3==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg3[0],true)   ); 
		prms[4]=(opt_arg4==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg4[0],true)   ); 
		prms[5]=(opt_arg5==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg5[0],true)   ); 
		prms[6]=(opt_arg6==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg6[0],true)   ); 
		prms[7]=(opt_arg7==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg7[0],true)   ); 
		prms[8]=(opt_arg8==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg8[0],true)   ); 
		prms[9]=(opt_arg9==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg9[0],true)   ); 
		
				prms[10]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[11]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[12]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[13]=new Variant(false,true); 
			
		
		vtblCall(560,prms,_Application.IID);
				
		
				if (opt_arg1!=null) opt_arg1[0]=prms[1].getVariant(); 
			
		
				if (opt_arg2!=null) opt_arg2[0]=prms[2].getVariant(); 
			
		
				if (opt_arg3!=null) opt_arg3[0]=prms[3].getVariant(); 
			
		
				if (opt_arg4!=null) opt_arg4[0]=prms[4].getVariant(); 
			
		
				if (opt_arg5!=null) opt_arg5[0]=prms[5].getVariant(); 
			
		
				if (opt_arg6!=null) opt_arg6[0]=prms[6].getVariant(); 
			
		
				if (opt_arg7!=null) opt_arg7[0]=prms[7].getVariant(); 
			
		
				if (opt_arg8!=null) opt_arg8[0]=prms[8].getVariant(); 
			
		
				if (opt_arg9!=null) opt_arg9[0]=prms[9].getVariant(); 
			
		
		
				boolean retVal=prms[13].getBoolean(); 
			
		
                
        for (int ip=0;ip<prms.length;ip++){
                prms[ip].release();
        }
        		return retVal;
	}

	/**
	 * Slots 1 to 10 come from the caller, and placeholders fill slots 11 and 12.
	 */
	@Override
	public boolean checkSpelling(String arg0,Variant[] opt_arg1,Variant[] opt_arg2,Variant[] opt_arg3,Variant[] opt_arg4,Variant[] opt_arg5,Variant[] opt_arg6,Variant[] opt_arg7,Variant[] opt_arg8,Variant[] opt_arg9,Variant[] opt_arg10)  throws ComJniException  {
			
		Variant prms[]=new Variant[14];
		prms[0]=new Variant(arg0,(short)8,false); 
		prms[1]=(opt_arg1==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg1[0],true)   ); 
		prms[2]=(opt_arg2==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg2[0],true)   ); 
		prms[3]=(opt_arg3==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg3[0],true)   ); 
		prms[4]=(opt_arg4==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg4[0],true)   ); 
		prms[5]=(opt_arg5==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg5[0],true)   ); 
		prms[6]=(opt_arg6==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg6[0],true)   ); 
		prms[7]=(opt_arg7==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg7[0],true)   ); 
		prms[8]=(opt_arg8==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg8[0],true)   ); 
		prms[9]=(opt_arg9==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg9[0],true)   ); 
		prms[10]=(opt_arg10==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg10[0],true)   ); 
		
				prms[11]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[12]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[13]=new Variant(false,true); 
			
		
		vtblCall(560,prms,_Application.IID);
				
		
				if (opt_arg1!=null) opt_arg1[0]=prms[1].getVariant(); 
			
		
				if (opt_arg2!=null) opt_arg2[0]=prms[2].getVariant(); 
			
		
				if (opt_arg3!=null) opt_arg3[0]=prms[3].getVariant(); 
			
		
				if (opt_arg4!=null) opt_arg4[0]=prms[4].getVariant(); 
			
		
				if (opt_arg5!=null) opt_arg5[0]=prms[5].getVariant(); 
			
		
				if (opt_arg6!=null) opt_arg6[0]=prms[6].getVariant(); 
			
		
				if (opt_arg7!=null) opt_arg7[0]=prms[7].getVariant(); 
			
		
				if (opt_arg8!=null) opt_arg8[0]=prms[8].getVariant(); 
			
		
				if (opt_arg9!=null) opt_arg9[0]=prms[9].getVariant(); 
			
		
				if (opt_arg10!=null) opt_arg10[0]=prms[10].getVariant(); 
			
		
		
				boolean retVal=prms[13].getBoolean(); 
			
		
                
        for (int ip=0;ip<prms.length;ip++){
                prms[ip].release();
        }
        		return retVal;
	}

	/**
	 * Slots 1 to 11 come from the caller, and slot 12 is the only placeholder left. Adding a
	 * twelfth optional would fill slot 12 while keeping the array length at 14.
	 */
	@Override
	public boolean checkSpelling(String arg0,Variant[] opt_arg1,Variant[] opt_arg2,Variant[] opt_arg3,Variant[] opt_arg4,Variant[] opt_arg5,Variant[] opt_arg6,Variant[] opt_arg7,Variant[] opt_arg8,Variant[] opt_arg9,Variant[] opt_arg10,Variant[] opt_arg11)  throws ComJniException  {
			
		Variant prms[]=new Variant[14];
		prms[0]=new Variant(arg0,(short)8,false); 
		prms[1]=(opt_arg1==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg1[0],true)   ); 
		prms[2]=(opt_arg2==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg2[0],true)   ); 
		prms[3]=(opt_arg3==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg3[0],true)   ); 
		prms[4]=(opt_arg4==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg4[0],true)   ); 
		prms[5]=(opt_arg5==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg5[0],true)   ); 
		prms[6]=(opt_arg6==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg6[0],true)   ); 
		prms[7]=(opt_arg7==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg7[0],true)   ); 
		prms[8]=(opt_arg8==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg8[0],true)   ); 
		prms[9]=(opt_arg9==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg9[0],true)   ); 
		prms[10]=(opt_arg10==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg10[0],true)   ); 
		prms[11]=(opt_arg11==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg11[0],true)   ); 
		
				prms[12]=new Variant(Variant.createNoParam(),true); 
			
		
				// The result slot stays at index 13 whatever the number of optionals, so it never
				// overlaps a caller-supplied slot.
				prms[13]=new Variant(false,true); 
			
		
		vtblCall(560,prms,_Application.IID);
				
		
				if (opt_arg1!=null) opt_arg1[0]=prms[1].getVariant(); 
			
		
				if (opt_arg2!=null) opt_arg2[0]=prms[2].getVariant(); 
			
		
				if (opt_arg3!=null) opt_arg3[0]=prms[3].getVariant(); 
			
		
				if (opt_arg4!=null) opt_arg4[0]=prms[4].getVariant(); 
			
		
				if (opt_arg5!=null) opt_arg5[0]=prms[5].getVariant(); 
			
		
				if (opt_arg6!=null) opt_arg6[0]=prms[6].getVariant(); 
			
		
				if (opt_arg7!=null) opt_arg7[0]=prms[7].getVariant(); 
			
		
				if (opt_arg8!=null) opt_arg8[0]=prms[8].getVariant(); 
			
		
				if (opt_arg9!=null) opt_arg9[0]=prms[9].getVariant(); 
			
		
				if (opt_arg10!=null) opt_arg10[0]=prms[10].getVariant(); 
			
		
				if (opt_arg11!=null) opt_arg11[0]=prms[11].getVariant(); 
			
		
		
				// This is read before release, like the write-backs above it.
				boolean retVal=prms[13].getBoolean(); 
			
		
                
        for (int ip=0;ip<prms.length;ip++){
                prms[ip].release();
        }
        		return retVal;
	}

}
