package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Excel.ListObjects;
import jcw.Excel.Range;
import jcw.Excel._Worksheet;

/**
 * Implements _Worksheet by calling interface entries directly with vtblCall under _Worksheet.IID.
 * Optional parameters are handled by overloads. Every overload of a method passes the same number
 * of slots, padding the ones the caller did not give with a no-param Variant, so the callee always
 * gets the full list.
 */
public class _WorksheetJCW extends IDispatchJCW
        implements _Worksheet, IDispatch {

    /** Method 'PasteSpecial' */
    @Override
    public void pasteSpecial(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5) throws ComJniException { 
        Variant v7 = Variant.createNoParam();
    	
        // Eight slots in order: the five caller values, then two unfilled slots that both wrap the
        // same no-param Variant, then a fixed Variant(1024) that no overload lets the caller set.
        Variant[] args = { createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3)
		            	,createVTblVArg(arg4), createVTblVArg(arg5), createVTblVArg(v7), createVTblVArg(v7)
	                    	, new Variant(1024) };

        // All three PasteSpecial overloads use offset 564 and eight slots. Changing either in one
        // overload alone would make it call differently from the others.
        vtblCall( 564, args, _Worksheet.IID );
        
        // Releases each wrapper built for this call once vtblCall has returned.
        for(int i = 0; i < args.length; i++) {
        	args[i].release();
        }
    }

    /** Method 'PasteSpecial' */
    @Override
    public void pasteSpecial(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6) throws ComJniException { 
        Variant v7 = Variant.createNoParam();

        // Six caller values and one padding slot, then the fixed eighth value.
        Variant[] args = { createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3)
            	,createVTblVArg(arg4), createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(v7)
            	, new Variant(1024) };

        vtblCall( 564, args, _Worksheet.IID );
        
        for(int i = 0; i < args.length; i++) {
        	args[i].release();
        }
    }

    /** Method 'PasteSpecial' */
    @Override
    public void pasteSpecial(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7) throws ComJniException { 

        // The seven caller values fill slots one to seven, leaving only the fixed Variant(1024) in
        // the eighth.
        Variant[] args = { createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3)
            	,createVTblVArg(arg4), createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7)
            	, new Variant(1024) };

        vtblCall( 564, args, _Worksheet.IID );
        
        for(int i = 0; i < args.length; i++) {
        	args[i].release();
        }
    }
    
	/// VTBL 568
    /** Method 'Protect' */ 
    @Override
    public void protect() throws ComJniException {
        Variant v1  = Variant.createNoParam();
        // Sixteen slots, each wrapping the same no-param Variant, so every Protect parameter is
        // passed as omitted.
        Variant[] args = { createVTblVArg(v1), createVTblVArg(v1), createVTblVArg(v1)
	            , createVTblVArg(v1), createVTblVArg(v1), createVTblVArg(v1), createVTblVArg(v1)
	            , createVTblVArg(v1), createVTblVArg(v1), createVTblVArg(v1), createVTblVArg(v1)
	            , createVTblVArg(v1), createVTblVArg(v1), createVTblVArg(v1), createVTblVArg(v1)
	            , createVTblVArg(v1) };
        
	    // Every Protect overload uses offset 568 with sixteen slots, so the offset and the count
	    // have to stay in step across all of them.
	    vtblCall( 568, args, _Worksheet.IID );

        for(int i = 0; i < args.length; i++) {
        	args[i].release();
        }
    }
    
    /** Method 'Protect' */ 
    @Override
    public void protect(Variant arg1) throws ComJniException {
        Variant v0  = Variant.createNoParam();

        // The caller's value fills the first slot and the other fifteen are padded. Each later
        // overload moves one more slot from padding to a caller value, keeping the count at
        // sixteen; for example, the five-argument form pads slots six to sixteen.
        Variant[] args = { createVTblVArg(arg1), createVTblVArg(v0), createVTblVArg(v0)
            	, createVTblVArg(v0), createVTblVArg(v0), createVTblVArg(v0), createVTblVArg(v0)
            	, createVTblVArg(v0), createVTblVArg(v0), createVTblVArg(v0), createVTblVArg(v0)
	            , createVTblVArg(v0), createVTblVArg(v0), createVTblVArg(v0), createVTblVArg(v0)
	            , createVTblVArg(v0) };

        vtblCall( 568, args, _Worksheet.IID );

        for(int i = 0; i < args.length; i++) {
        	args[i].release();
        }
    }
    
    /** Method 'Protect' */ 
    @Override
    public void protect(Variant arg1, Variant arg2) throws ComJniException {
        Variant v0  = Variant.createNoParam();

        Variant[] args = { createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(v0)
            	, createVTblVArg(v0), createVTblVArg(v0), createVTblVArg(v0), createVTblVArg(v0)
            	, createVTblVArg(v0), createVTblVArg(v0), createVTblVArg(v0), createVTblVArg(v0)
	            , createVTblVArg(v0), createVTblVArg(v0), createVTblVArg(v0), createVTblVArg(v0)
	            , createVTblVArg(v0) };

        vtblCall( 568, args, _Worksheet.IID ); 

        for(int i = 0; i < args.length; i++) {
        	args[i].release();
        }
    }
    
    /** Method 'Protect' */ 
    @Override
    public void protect(Variant arg1, Variant arg2, Variant arg3) throws ComJniException {
        Variant v0  = Variant.createNoParam();

        Variant[] args = { createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3)
        	, createVTblVArg(v0), createVTblVArg(v0), createVTblVArg(v0), createVTblVArg(v0)
        	, createVTblVArg(v0), createVTblVArg(v0), createVTblVArg(v0), createVTblVArg(v0)
            , createVTblVArg(v0), createVTblVArg(v0), createVTblVArg(v0), createVTblVArg(v0)
            , createVTblVArg(v0) };

        vtblCall( 568, args, _Worksheet.IID );

        for(int i = 0; i < args.length; i++) {
        	args[i].release();
        }
    }
    
    /** Method 'Protect' */ 
    @Override
    public void protect(Variant arg1, Variant arg2, Variant arg3
                            , Variant arg4) throws ComJniException {
        Variant v0  = Variant.createNoParam();

        Variant[] args = { createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3)
        	, createVTblVArg(arg4), createVTblVArg(v0), createVTblVArg(v0), createVTblVArg(v0)
        	, createVTblVArg(v0), createVTblVArg(v0), createVTblVArg(v0), createVTblVArg(v0)
            , createVTblVArg(v0), createVTblVArg(v0), createVTblVArg(v0), createVTblVArg(v0)
            , createVTblVArg(v0) };

        vtblCall( 568, args, _Worksheet.IID );

        for(int i = 0; i < args.length; i++) {
        	args[i].release();
        }
    }
    
    /** Method 'Protect' */ 
    @Override
    public void protect(Variant arg1, Variant arg2, Variant arg3
                            , Variant arg4, Variant arg5) throws ComJniException {
        Variant v0  = Variant.createNoParam();

        Variant[] args = { createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3)
        	, createVTblVArg(arg4), createVTblVArg(arg5), createVTblVArg(v0), createVTblVArg(v0)
        	, createVTblVArg(v0), createVTblVArg(v0), createVTblVArg(v0), createVTblVArg(v0)
            , createVTblVArg(v0), createVTblVArg(v0), createVTblVArg(v0), createVTblVArg(v0)
            , createVTblVArg(v0) };

        vtblCall( 568, args, _Worksheet.IID );

        for(int i = 0; i < args.length; i++) {
        	args[i].release();
        }
    }
    
    /** Method 'Protect' */ 
    @Override
    public void protect(Variant arg1, Variant arg2, Variant arg3
                            , Variant arg4, Variant arg5, Variant arg6) throws ComJniException {
        Variant v0  = Variant.createNoParam();

        Variant[] args = { createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3)
        	, createVTblVArg(arg4), createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(v0)
        	, createVTblVArg(v0), createVTblVArg(v0), createVTblVArg(v0), createVTblVArg(v0)
            , createVTblVArg(v0), createVTblVArg(v0), createVTblVArg(v0), createVTblVArg(v0)
            , createVTblVArg(v0) };

        vtblCall( 568, args, _Worksheet.IID );

        for(int i = 0; i < args.length; i++) {
        	args[i].release();
        }
    }
    
    /** Method 'Protect' */ 
    @Override
    public void protect(Variant arg1, Variant arg2, Variant arg3
                            , Variant arg4, Variant arg5, Variant arg6
                            , Variant arg7) throws ComJniException {
        Variant v0  = Variant.createNoParam();

        Variant[] args = { createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3)
        	, createVTblVArg(arg4), createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7)
        	, createVTblVArg(v0), createVTblVArg(v0), createVTblVArg(v0), createVTblVArg(v0)
            , createVTblVArg(v0), createVTblVArg(v0), createVTblVArg(v0), createVTblVArg(v0)
            , createVTblVArg(v0) };

        vtblCall( 568, args, _Worksheet.IID );

        for(int i = 0; i < args.length; i++) {
        	args[i].release();
        }
    }
    
    /** Method 'Protect' */ 
    @Override
    public void protect(Variant arg1, Variant arg2, Variant arg3
                            , Variant arg4, Variant arg5, Variant arg6
                            , Variant arg7, Variant arg8) throws ComJniException {
        Variant v0  = Variant.createNoParam();

        Variant[] args = { createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3)
        	, createVTblVArg(arg4), createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7)
        	, createVTblVArg(arg8), createVTblVArg(v0), createVTblVArg(v0), createVTblVArg(v0)
            , createVTblVArg(v0), createVTblVArg(v0), createVTblVArg(v0), createVTblVArg(v0)
            , createVTblVArg(v0) };

        vtblCall( 568, args, _Worksheet.IID );

        for(int i = 0; i < args.length; i++) {
        	args[i].release();
        }
    }
    
    /** Method 'Protect' */ 
    @Override
    public void protect(Variant arg1, Variant arg2, Variant arg3
                            , Variant arg4, Variant arg5, Variant arg6
                            , Variant arg7, Variant arg8, Variant arg9) throws ComJniException {
        Variant v0  = Variant.createNoParam();

        Variant[] args = { createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3)
        	, createVTblVArg(arg4), createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7)
        	, createVTblVArg(arg8), createVTblVArg(arg9), createVTblVArg(v0), createVTblVArg(v0)
            , createVTblVArg(v0), createVTblVArg(v0), createVTblVArg(v0), createVTblVArg(v0)
            , createVTblVArg(v0) };
        
        vtblCall( 568, args, _Worksheet.IID );

        for(int i = 0; i < args.length; i++) {
        	args[i].release();
        }
    }
    
    /** Method 'Protect' */ 
    @Override
    public void protect(Variant arg1, Variant arg2, Variant arg3
                            , Variant arg4, Variant arg5, Variant arg6
                            , Variant arg7, Variant arg8, Variant arg9
                            , Variant arg10) throws ComJniException {
        Variant v0  = Variant.createNoParam();

        Variant[] args = { createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3)
        					, createVTblVArg(arg4), createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7)
        					, createVTblVArg(arg8), createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(v0)
            				, createVTblVArg(v0), createVTblVArg(v0), createVTblVArg(v0), createVTblVArg(v0)
            				, createVTblVArg(v0) };

        vtblCall( 568, args, _Worksheet.IID );

        for(int i = 0; i < args.length; i++) {
        	args[i].release();
        }
    }
    
    /** Method 'Protect' */ 
    @Override
    public void protect(Variant arg1, Variant arg2, Variant arg3
                            , Variant arg4, Variant arg5, Variant arg6
                            , Variant arg7, Variant arg8, Variant arg9
                            , Variant arg10, Variant arg11) throws ComJniException {
        Variant v0  = Variant.createNoParam();

        Variant[] args = { createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3)
        					, createVTblVArg(arg4), createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7)
        					, createVTblVArg(arg8), createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11)
            				, createVTblVArg(v0), createVTblVArg(v0), createVTblVArg(v0), createVTblVArg(v0)
            				, createVTblVArg(v0) };

        vtblCall( 568, args, _Worksheet.IID );

        for(int i = 0; i < args.length; i++) {
        	args[i].release();
        }
    }
    
    /** Method 'Protect' */ 
    @Override
    public void protect(Variant arg1, Variant arg2, Variant arg3
                            , Variant arg4, Variant arg5, Variant arg6
                            , Variant arg7, Variant arg8, Variant arg9
                            , Variant arg10, Variant arg11, Variant arg12) throws ComJniException {
        Variant v0  = Variant.createNoParam();

        Variant[] args = { createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3)
        					, createVTblVArg(arg4), createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7)
        					, createVTblVArg(arg8), createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11)
            				, createVTblVArg(arg12), createVTblVArg(v0), createVTblVArg(v0), createVTblVArg(v0)
            				, createVTblVArg(v0) };

        vtblCall( 568, args, _Worksheet.IID );

        for(int i = 0; i < args.length; i++) {
        	args[i].release();
        }
    }

    /** Method 'Protect' */ 
    @Override
    public void protect(Variant arg1, Variant arg2, Variant arg3
                            , Variant arg4, Variant arg5, Variant arg6
                            , Variant arg7, Variant arg8, Variant arg9
                            , Variant arg10, Variant arg11, Variant arg12
                            , Variant arg13) throws ComJniException {
        Variant v0  = Variant.createNoParam();

        Variant[] args = { createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3)
        					, createVTblVArg(arg4), createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7)
        					, createVTblVArg(arg8), createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11)
            				, createVTblVArg(arg12), createVTblVArg(arg13), createVTblVArg(v0), createVTblVArg(v0)
            				, createVTblVArg(v0) };

        vtblCall( 568, args, _Worksheet.IID );

        for(int i = 0; i < args.length; i++) {
        	args[i].release();
        }
    }

    /** Method 'Protect' */ 
    @Override
    public void protect(Variant arg1, Variant arg2, Variant arg3
                            , Variant arg4, Variant arg5, Variant arg6
                            , Variant arg7, Variant arg8, Variant arg9
                            , Variant arg10, Variant arg11, Variant arg12
                            , Variant arg13, Variant arg14) throws ComJniException {
        Variant v0  = Variant.createNoParam();

        Variant[] args = { createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3)
        					, createVTblVArg(arg4), createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7)
        					, createVTblVArg(arg8), createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11)
            				, createVTblVArg(arg12), createVTblVArg(arg13), createVTblVArg(arg14), createVTblVArg(v0)
            				, createVTblVArg(v0) };

        vtblCall( 568, args, _Worksheet.IID );

        for(int i = 0; i < args.length; i++) {
        	args[i].release();
        }
    }

    /** Method 'Protect' */ 
    @Override
    public void protect(Variant arg1, Variant arg2, Variant arg3
                            , Variant arg4, Variant arg5, Variant arg6
                            , Variant arg7, Variant arg8, Variant arg9
                            , Variant arg10, Variant arg11, Variant arg12
                            , Variant arg13, Variant arg14, Variant arg15) throws ComJniException {
        Variant v0  = Variant.createNoParam();

        Variant[] args = { createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3)
        					, createVTblVArg(arg4), createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7)
        					, createVTblVArg(arg8), createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11)
            				, createVTblVArg(arg12), createVTblVArg(arg13), createVTblVArg(arg14), createVTblVArg(arg15)
            				, createVTblVArg(v0) };

        vtblCall( 568, args, _Worksheet.IID );

        for(int i = 0; i < args.length; i++) {
        	args[i].release();
        }
    }

    /** Method 'Protect' */ 
    @Override
    public void protect(Variant arg1, Variant arg2, Variant arg3
                            , Variant arg4, Variant arg5, Variant arg6
                            , Variant arg7, Variant arg8, Variant arg9
                            , Variant arg10, Variant arg11, Variant arg12
                            , Variant arg13, Variant arg14, Variant arg15
                            , Variant arg16) throws ComJniException {
        // All sixteen slots come from the caller, so no no-param Variant is created here.
        Variant[] args = { createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3)
        					, createVTblVArg(arg4), createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7)
        					, createVTblVArg(arg8), createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11)
            				, createVTblVArg(arg12), createVTblVArg(arg13), createVTblVArg(arg14), createVTblVArg(arg15)
            				, createVTblVArg(arg16) };

        vtblCall( 568, args, _Worksheet.IID );

        for(int i = 0; i < args.length; i++) {
        	args[i].release();
        }
    }

    /** Property 'ListObjects' */
    @Override
    public ListObjects getListObjects() throws ComJniException {
    	ListObjects v = null;
        // This is the only slot. It is built from a null ListObjects and is read back after the
        // call to get the result.
        Variant[] args = { new Variant( v, true ) };
        
	    vtblCall( 572, args, _Worksheet.IID );
	    
	    // The interface pointer is detached from args[0] before the release loop runs. Moving this
	    // line below the loop would read a slot that has already been released.
	    v = ListObjectsJCW.getListObjectsFromComPtr(args[0].detachUnknownPtr(), false);
	    for(int i = 0; i < args.length; i++) {
        	args[i].release();
        }
	    return v;
    }
    
    /**
     * Returns the Range that vtblCall leaves in the last slot. This form pads both optional slots.
     */
    @Override
    public Range xmlDataQuery(String desc) throws ComJniException {
		// This one no-param Variant fills both the second and third slots.
		Variant v0  = Variant.createNoParam();
		Range r = null;
		
        // The description string goes in as its own Variant rather than through createVTblVArg. It
        // is followed by two optional slots and then the result slot. Offset 576 receives the
        // slots in this order, so they must not be rearranged.
        Variant[] args = { new Variant( desc, (short) 8, false )
        					, createVTblVArg(v0), createVTblVArg(v0)
    						, new Variant( r, true ) };

        vtblCall(576, args, _Worksheet.IID);

        // Index 3 is the last slot of the array, the one built from the null Range. If the
        // argument list grows or shrinks, this index has to move with it.
        r = RangeJCW.getRangeFromComPtr(args[3].detachUnknownPtr(), false);
        
        // Runs only after the result has been taken out of args[3].
        for(int i = 0; i < args.length; i++) {
        	args[i].release();
        }
        return r;    	
    }
    
    @Override
    public Range xmlDataQuery(String desc, Variant arg) throws ComJniException {
		Variant v0  = Variant.createNoParam();
		Range r = null;
		
        Variant[] args = { new Variant( desc, (short) 8, false )
        					, createVTblVArg(arg), createVTblVArg(v0)
    						, new Variant( r, true ) };

        vtblCall(576, args, _Worksheet.IID);

        // The result comes from the same slot as in the one-argument overload. The caller's arg
        // fills slot two and padding fills slot three.
        r = RangeJCW.getRangeFromComPtr(args[3].detachUnknownPtr(), false);
        
        for(int i = 0; i < args.length; i++) {
        	args[i].release();
        }
        return r;    	
    }
    

    @Override
    public Range xmlDataQuery(String desc, Variant arg1, Variant arg2) throws ComJniException {
		Range r = null;
		
        // Both optional slots come from the caller, so no padding Variant is created.
        Variant[] args = { new Variant( desc, (short) 8, false )
        					, createVTblVArg(arg1), createVTblVArg(arg2)
    						, new Variant( r, true ) };

        vtblCall(576, args, _Worksheet.IID);

        r = RangeJCW.getRangeFromComPtr(args[3].detachUnknownPtr(), false);
        
        for(int i = 0; i < args.length; i++) {
        	args[i].release();
        }
        return r;    	
    }

    /**
     * Same slot layout as xmlDataQuery, with offset 580 instead of 576. Only the offset tells the
     * two methods apart.
     */
    @Override
    public Range xmlMapQuery(String desc) throws ComJniException {
		Variant v0  = Variant.createNoParam();
		Range r = null;
		
        Variant[] args = { new Variant( desc, (short) 8, false )
        					, createVTblVArg(v0), createVTblVArg(v0)
    						, new Variant( r, true ) };

        vtblCall(580, args, _Worksheet.IID);

        r = RangeJCW.getRangeFromComPtr(args[3].detachUnknownPtr(), false);
        
        for(int i = 0; i < args.length; i++) {
        	args[i].release();
        }
        return r;    	
    }

    @Override
    public Range xmlMapQuery(String desc, Variant arg) throws ComJniException {
        Variant v0  = Variant.createNoParam();
        Range r = null;

        Variant[] args = { new Variant( desc, (short) 8, false )
                            , createVTblVArg(arg), createVTblVArg(v0)
                            , new Variant( r, true ) };

        vtblCall(580, args, _Worksheet.IID);

        // The result is read from the fourth slot, as in the other overloads.
        r = RangeJCW.getRangeFromComPtr(args[3].detachUnknownPtr(), false);

        for(int i = 0; i < args.length; i++) {
                args[i].release();
        }
        return r;   
    }

    @Override
    public Range xmlMapQuery(String desc, Variant arg1, Variant arg2) throws ComJniException {
		Range r = null;
		
        // Both optional slots come from the caller; the Range result is still read from args[3].
        Variant[] args = { new Variant( desc, (short) 8, false )
        					, createVTblVArg(arg1), createVTblVArg(arg2)
    						, new Variant( r, true ) };

        vtblCall(580, args, _Worksheet.IID);

        r = RangeJCW.getRangeFromComPtr(args[3].detachUnknownPtr(), false);
        
        for(int i = 0; i < args.length; i++) {
        	args[i].release();
        }
        return r;    	
    }
    
    
}
