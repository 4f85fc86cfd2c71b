package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.PageSetup;
import jcw.Excel._Worksheet;

/**
 * Wraps a _Worksheet COM interface pointer and forwards each member through vtblCall by vtable
 * byte offset. The offsets step by 4, from 28 up to 144, in interface order, so each wrapper must
 * keep the offset of its own member. A wrong offset calls a different member with the wrong
 * argument list.
 */
public class _WorksheetJCW extends IDispatchJCW implements _Worksheet , com.inzoom.comjni.IDispatch
{
	/**
	 * Returns null for a zero pointer instead of wrapping it. addRef says whether the wrapper
	 * takes a new reference or adopts the caller's.
	 */
	public static _Worksheet get_WorksheetFromComPtr( int comPtr, boolean addRef )
			throws ComJniException
	{
		return comPtr == 0 ? ( _Worksheet )null : new _WorksheetJCW(comPtr, addRef);
	}
	public static _Worksheet get_WorksheetFromComPtr( int comPtr ) throws ComJniException
	{
		return comPtr == 0 ? ( _Worksheet )null : new _WorksheetJCW(comPtr);
	}
	/**
	 * A null IUnknown yields null; otherwise the wrapper is bound to _Worksheet.IID.
	 */
	public static _Worksheet get_WorksheetFromUnknown( com.inzoom.comjni.IUnknown unk)
		throws ComJniException
	{
		return unk == null ? ( _Worksheet )null : new _WorksheetJCW(unk); 
	} 
	/**
	 * Unlike get_WorksheetFromComPtr(int, boolean), this passes _Worksheet.IID to the base class
	 * together with addRef, through the three-argument constructor.
	 */
	public static _Worksheet convertComPtrTo_Worksheet( int comPtr, boolean addRef )
		throws ComJniException
	{
		return comPtr == 0 ? ( _Worksheet )null : new _WorksheetJCW(comPtr, true, addRef);
	}
                                                                                    
	/* Constructors */
	protected _WorksheetJCW( int comPtr, boolean addRef ) throws ComJniException
	{
		super( comPtr, addRef );
	}
	protected _WorksheetJCW( int comPtr ) throws ComJniException
	{
		super (comPtr, _Worksheet.IID);
	}
	protected _WorksheetJCW( int comPtr, Guid iid ) throws ComJniException
	{
		super(comPtr, iid);
	}
	protected _WorksheetJCW( IUnknown unk) throws ComJniException
	{
		super(unk, _Worksheet.IID);
	}
	protected _WorksheetJCW( IUnknown unk, Guid iid)  throws ComJniException
	{
		super(unk, iid);
	}
	/**
	 * The dummy flag is never read; it only gives this constructor a signature distinct from (int,
	 * boolean).
	 */
	protected _WorksheetJCW(int comPtr,boolean dummy,boolean addRef) throws ComJniException
	{
		super(comPtr,_Worksheet.IID,addRef);
	} 
	protected _WorksheetJCW(int comPtr,Guid iid,boolean addRef) throws ComJniException
	{
		super(comPtr,iid,addRef);
	}

	/******	_Worksheet method wrappers ******/
	
    @Override
    public Application getApplication( ) throws ComJniException
    {
        // Getter pattern used throughout: presult is the slot the call fills. Every result slot
        // here is built with the flag true, while input strings are built with false.
        Application jcwRet;
		Application omRet = ( Application )null;
        Variant presult = new Variant( omRet , true );
        Variant args[] = { presult };
            vtblCall( 28 , args , _Worksheet.IID );
        // detachUnknownPtr takes the returned pointer out of the variant before the release loop
        // runs. Passing false makes the new wrapper adopt that reference instead of adding
        // another.
        jcwRet = Application.getApplicationFromComPtr(args[0].detachUnknownPtr() , false);
    	// Every entry in args is released, including the fixed 1024 value and the result slot, so
    	// the result must be read out before this loop.
    	for(int i=0; i<args.length;i++){args[i].release();}
		return jcwRet;
    }

    @Override
    public int getCreator( ) throws ComJniException
    {
        int ret;
        // Nothing precedes the result here, so it is read from args[0].
        Variant presult = new Variant( 0 , ( short )3 , true );
        Variant args[] = { presult };
            vtblCall( 32 , args , _Worksheet.IID );
        ret = args[0].toInt();
    	for(int i=0; i<args.length;i++){args[i].release();}
		return ret;
    }

    @Override
    public IDispatch getParent( ) throws ComJniException
    {
        IDispatch jcwRet;
		IDispatch omRet = ( IDispatch )null;
        Variant presult = new Variant( omRet , true );
        Variant args[] = { presult };
            vtblCall( 36 , args , _Worksheet.IID );
        jcwRet = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr() , false);
    	for(int i=0; i<args.length;i++){args[i].release();}
		return jcwRet;
    }

    @Override
    public void activate( ) throws ComJniException
    {
        // The fixed 1024 value appears in every call, at the position the member's signature gives
        // it. It comes last for activate, copy, delete, move, _PrintOut, printPreview, _Protect
        // and _SaveAs. It comes first, before the result or value, for getIndex, the On*
        // properties and the protection getters.
        Variant args[] = { new Variant( 1024 )};
            vtblCall( 40 , args , _Worksheet.IID );
    	for(int i=0; i<args.length;i++){args[i].release();}
		return;
    }

    /**
     * All copy overloads call slot 44 with three entries: before, after, then the fixed 1024
     * value. Omitted arguments are sent as createNoParam placeholders so the count never changes.
     * Dropping a placeholder would shift 1024 into the after position.
     */
    @Override
    public void copy( ) throws ComJniException
    {
        Variant arg1 , arg2;
        arg1 = Variant.createNoParam();
        arg2 = Variant.createNoParam();
		Variant args[] = { createVTblVArg(arg1) , createVTblVArg(arg2) , new Variant( 1024 )};
            vtblCall( 44 , args , _Worksheet.IID );
    	for(int i=0; i<args.length;i++){args[i].release();}
		return;
    }

    @Override
    public void copy( Variant before ) throws ComJniException
    {
        Variant arg2; 
        arg2 = Variant.createNoParam();
	    Variant args[] = { createVTblVArg(before) , createVTblVArg(arg2) , new Variant( 1024 )};
            vtblCall( 44 , args , _Worksheet.IID );
    	for(int i=0; i<args.length;i++){args[i].release();}
		return;
    }

    @Override
    public void copy( Variant before , Variant after ) throws ComJniException
    {
		Variant args[] = { createVTblVArg(before) , createVTblVArg(after) , new Variant( 1024 )};
            vtblCall( 44 , args , _Worksheet.IID );
    	for(int i=0; i<args.length;i++){args[i].release();}
		return;
    }

    @Override
    public void delete( ) throws ComJniException
    {
        Variant args[] = { new Variant( 1024 )};
            vtblCall( 48 , args , _Worksheet.IID );
    	for(int i=0; i<args.length;i++){args[i].release();}
		return;
    }

    /**
     * getCodeName (slot 52) and get_CodeName (slot 56) are separate members. Each returns whatever
     * string the call leaves in its own result slot.
     */
    @Override
    public String getCodeName( ) throws ComJniException
    {
        String ret;
		String ostr = ( String )null; 
        Variant presult = new Variant( ostr , ( short )8 , true );
        Variant args[] = { presult };
            vtblCall( 52 , args , _Worksheet.IID );
        ret = args[0].getString( );
    	for(int i=0; i<args.length;i++){args[i].release();}
		return ret;
    }

    @Override
    public String get_CodeName( ) throws ComJniException
    {
        String jcwRet;
		String omRet = ( String )null;
        Variant presult = new Variant( omRet , ( short )8 , true );
        Variant args[] = { presult };
            vtblCall( 56 , args , _Worksheet.IID );
        jcwRet = ( String )args[0].getString();
    	for(int i=0; i<args.length;i++){args[i].release();}
		return jcwRet;
    }

    /**
     * Writes slot 60, the one right after the get_CodeName getter at 56.
     */
    @Override
    public void set_CodeName( String _CodeName ) throws ComJniException
    {
        Variant args[] = { new Variant( _CodeName , ( short )8 , false )};
            vtblCall( 60 , args , _Worksheet.IID );
    	for(int i=0; i<args.length;i++){args[i].release();}
		return;
    }

    /**
     * Here the fixed 1024 value comes first, so the result is read from args[1], not args[0].
     * Copying the getCreator pattern would read the wrong entry.
     */
    @Override
    public int getIndex( ) throws ComJniException
    {
        int ret;
        Variant presult = new Variant( 0 , ( short )3 , true );
        Variant args[] = { new Variant( 1024 ) , presult };
            vtblCall( 64 , args , _Worksheet.IID );
        ret = args[1].getInt( );
	    for(int i=0; i<args.length;i++){args[i].release();}
		return ret;
    }

    /**
     * move mirrors copy: slot 68, before and after padded with no-param placeholders, then 1024.
     */
    @Override
    public void move( ) throws ComJniException
    {
        Variant arg1, arg2;
        arg1 = Variant.createNoParam();
        arg2 = Variant.createNoParam();
        Variant args[] = { createVTblVArg(arg1) , createVTblVArg(arg2) , new Variant( 1024 )};
            vtblCall( 68 , args , _Worksheet.IID );
    	for(int i=0; i<args.length;i++){args[i].release();}
		return;
    }

    @Override
    public void move( Variant before ) throws ComJniException
    {
        Variant arg2;
        arg2	= Variant.createNoParam();
        Variant args[] = { createVTblVArg(before) , createVTblVArg(arg2) , new Variant( 1024 )};
            vtblCall( 68 , args , _Worksheet.IID );
    	for(int i=0; i<args.length;i++){args[i].release();}
		return;
    }

    @Override
    public void move( Variant before , Variant after ) throws ComJniException
    {
		Variant args[] = { createVTblVArg(before) , createVTblVArg(after) , new Variant( 1024 )};
            vtblCall( 68 , args , _Worksheet.IID );
    	for(int i=0; i<args.length;i++){args[i].release();}
		return;
    }

    @Override
    public String getName( ) throws ComJniException
    {
        String ret;
		String ostr  = ( String )null;
        Variant presult = new Variant( ostr , ( short )8 , true );
        Variant args[] = { presult };
            vtblCall( 72 , args , _Worksheet.IID );
        ret = args[0].getString( );
    	for(int i=0; i<args.length;i++){args[i].release();}
		return ret;
    }

    @Override
    public void setName( String _Name ) throws ComJniException
    {
        Variant args[] = { new Variant( _Name , ( short )8 , false )};
            vtblCall( 76 , args , _Worksheet.IID );
    	for(int i=0; i<args.length;i++){args[i].release();}
	}

    /**
     * getNext (80) and getPrevious (112) use the same detach-and-adopt path as getParent; only the
     * offset differs.
     */
    @Override
    public IDispatch getNext( ) throws ComJniException
    {
        IDispatch jcwRet;
		IDispatch omRet = (IDispatch)null;
        Variant presult = new Variant( omRet , true );
        Variant args[] = { presult };
            vtblCall( 80 , args , _Worksheet.IID );
        jcwRet = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr() , false);
    	for(int i=0; i<args.length;i++){args[i].release();}
		return jcwRet;
    }

    @Override
    public String getOnDoubleClick( ) throws ComJniException
    {
        String jcwRet;
		String omRet = ( String )null;
        Variant presult = new Variant( omRet , ( short )8 , true );
        Variant args[] = { new Variant( 1024 ) , presult };
            vtblCall( 84 , args , _Worksheet.IID );
        jcwRet = ( String )args[1].getString();
	    for(int i=0; i<args.length;i++){args[i].release();}
		return jcwRet;
    }

    /**
     * Setters with a leading 1024 send it first and the new value second. setName and set_CodeName
     * send the value alone.
     */
    @Override
    public void setOnDoubleClick( String _OnDoubleClick ) throws ComJniException
    {
        Variant args[] = { new Variant( 1024 ) , new Variant( _OnDoubleClick , ( short )8 , false )};
            vtblCall( 88 , args , _Worksheet.IID );
    	for(int i=0; i<args.length;i++){args[i].release();}
	}

    @Override
    public String getOnSheetActivate( ) throws ComJniException
    {
        String jcwRet;
		String omRet = ( String )null;
        Variant presult = new Variant( omRet , ( short )8 , true );
        Variant args[] = { new Variant( 1024 ) , presult };
            vtblCall( 92 , args , _Worksheet.IID );
        jcwRet = args[1].getString( );
    	for(int i=0; i<args.length;i++){args[i].release();}
		return jcwRet;
    }

    @Override
    public void setOnSheetActivate( String _OnSheetActivate ) throws ComJniException
    {
        Variant args[] = { new Variant( 1024 ) , new Variant( _OnSheetActivate , ( short )8 , false )};
            vtblCall( 96 , args , _Worksheet.IID );
    	for(int i=0; i<args.length;i++){args[i].release();}
	}

    @Override
    public String getOnSheetDeactivate() throws ComJniException
    {	
		String jcwRet;
		String omRet =  ( String )null;
        Variant presult = new Variant( omRet , ( short )8 , true );
        Variant args[] = { new Variant( 1024 ) , presult };
            vtblCall( 100 , args , _Worksheet.IID );
        jcwRet = args[1].getString( );
    	for(int i=0; i<args.length;i++){args[i].release();}
		return jcwRet;
	}

    @Override
    public void setOnSheetDeactivate( String _OnSheetDeactivate ) throws ComJniException
    {
        Variant args[] = { new Variant( 1024 ) , new Variant( _OnSheetDeactivate , ( short )8 , false )};
            vtblCall( 104 , args , _Worksheet.IID );
    	for(int i=0; i<args.length;i++){args[i].release();}
	}
	
    @Override
    public PageSetup getPageSetup( ) throws ComJniException
    {
        PageSetup jcwRet;
		PageSetup omRet = (PageSetup)null;
        Variant presult = new Variant( omRet , true );
        Variant args[] = { presult };
            vtblCall( 108 , args , _Worksheet.IID );
        jcwRet = PageSetupJCW.getPageSetupFromComPtr(args[0].detachUnknownPtr() , false);
    	for(int i=0; i<args.length;i++){args[i].release();}
		return jcwRet;
    }

    @Override
    public IDispatch getPrevious( ) throws ComJniException
    {
        IDispatch jcwRet;
		IDispatch omRet = (IDispatch)null;
        Variant presult = new Variant( omRet , true );
        Variant args[] = { presult };
            vtblCall( 112 , args , _Worksheet.IID );
        jcwRet = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr() , false);
    	for(int i=0; i<args.length;i++){args[i].release();}
		return jcwRet;
    }

    /**
     * All seven _PrintOut overloads call slot 116 with eight entries: from, to, copies, preview,
     * activePrinter, printToFile, collate, then 1024. Each overload supplies the leading arguments
     * it has and fills the rest with createNoParam. For example, the two-argument form sends from,
     * to, five placeholders and 1024.
     */
    @Override
    public void _PrintOut( ) throws ComJniException
    {
        Variant arg1;
        Variant arg2;
        Variant arg3;
        Variant arg4;
        Variant arg5;
        Variant arg6;
        Variant arg7;
        arg1 = Variant.createNoParam();
        arg2 = Variant.createNoParam();
        arg3 = Variant.createNoParam();
        arg4 = Variant.createNoParam();
        arg5 = Variant.createNoParam();
        arg6 = Variant.createNoParam();
        arg7 = Variant.createNoParam();
        Variant args[] = { createVTblVArg(arg1) , createVTblVArg(arg2) , createVTblVArg(arg3) , createVTblVArg(arg4)
                                                     , createVTblVArg(arg5) , createVTblVArg(arg6) , createVTblVArg(arg7) 
                                                     , new Variant( 1024 )};
            vtblCall( 116 , args , _Worksheet.IID );
		for(int i=0; i<args.length;i++){args[i].release();}
		return;
    }

    @Override
    public void _PrintOut( Variant from ) throws ComJniException
    {
    	Variant arg1,arg2,arg3,arg4,arg5,arg6;
    	arg1  = Variant.createNoParam();
    
        arg2 = Variant.createNoParam();
        arg3 = Variant.createNoParam();
        arg4 = Variant.createNoParam();
        arg5 = Variant.createNoParam();
        arg6 = Variant.createNoParam();
        // In this overload arg1 to arg6 fill positions two to seven, so the names are one behind
        // the positions they take.
        Variant args[] = { createVTblVArg(from) , createVTblVArg(arg1) , createVTblVArg(arg2) , createVTblVArg(arg3) , createVTblVArg(arg4) , createVTblVArg(arg5) , createVTblVArg(arg6) , new Variant( 1024 )};
			vtblCall( 116 , args , _Worksheet.IID );
    	for(int i=0; i<args.length;i++){args[i].release();}
		return;
    }

    @Override
    public void _PrintOut( Variant from , Variant to ) throws ComJniException
    {
    	Variant arg2,arg3,arg4,arg5,arg6;
    	arg2  = Variant.createNoParam();
        arg3 = Variant.createNoParam();
        arg4 = Variant.createNoParam();
        arg5 = Variant.createNoParam();
        arg6 = Variant.createNoParam();
        Variant args[] = { createVTblVArg(from) , createVTblVArg(to) , createVTblVArg(arg2) , createVTblVArg(arg3) , createVTblVArg(arg4) , createVTblVArg(arg5) , createVTblVArg(arg6) , new Variant( 1024 )};
			vtblCall( 116 , args , _Worksheet.IID );
    	for(int i=0; i<args.length;i++){args[i].release();}
		return;
    }

    @Override
    public void _PrintOut( Variant from , Variant to , Variant copies ) throws ComJniException
    {
    	Variant arg3,arg4,arg5,arg6;
        arg3 = Variant.createNoParam();
        arg4 = Variant.createNoParam();
        arg5 = Variant.createNoParam();
        arg6 = Variant.createNoParam();
        Variant args[] = { createVTblVArg(from) , createVTblVArg(to) , createVTblVArg(copies) , createVTblVArg(arg3) , createVTblVArg(arg4) , createVTblVArg(arg5) , createVTblVArg(arg6) , new Variant( 1024 )};
			vtblCall( 116 , args , _Worksheet.IID );
		for(int i=0; i<args.length;i++){args[i].release();}
    	return;
    }
	
	@Override
	public void _PrintOut( Variant from , Variant to , Variant copies , Variant preview )
			throws ComJniException
	{
    	Variant arg4,arg5,arg6;
        arg4 = Variant.createNoParam();
        arg5 = Variant.createNoParam();
        arg6 = Variant.createNoParam();
        Variant args[] = { createVTblVArg(from) , createVTblVArg(to) , createVTblVArg(copies) , createVTblVArg(preview) , createVTblVArg(arg4) , createVTblVArg(arg5) , createVTblVArg(arg6) , new Variant( 1024 )};
			vtblCall( 116 , args , _Worksheet.IID );							  					
		for(int i=0; i<args.length;i++){args[i].release();}
		return;
	}

    @Override
    public void _PrintOut( Variant from , Variant to , Variant copies , Variant preview , Variant activePrinter ) throws ComJniException
    {
    	Variant arg5,arg6;
    	arg5 = Variant.createNoParam();
        arg6 = Variant.createNoParam();
        Variant args[] = { createVTblVArg(from) , createVTblVArg(to) , createVTblVArg(copies) , createVTblVArg(preview) , createVTblVArg(activePrinter) , createVTblVArg(arg5) , createVTblVArg(arg6) , new Variant( 1024 )};
        vtblCall( 116 , args , _Worksheet.IID );
		for(int i=0; i<args.length;i++){args[i].release();}
		return;
	}
	
    @Override
    public void _PrintOut( Variant from , Variant to , Variant copies , Variant preview , Variant activePrinter , Variant printToFile ) throws ComJniException
    {
    	Variant arg6;
        arg6 = Variant.createNoParam();
        Variant args[] = { createVTblVArg(from) , createVTblVArg(to) , createVTblVArg(copies) , createVTblVArg(preview) , createVTblVArg(activePrinter) , createVTblVArg(printToFile) , createVTblVArg(arg6) , new Variant( 1024 )};
            vtblCall( 116 , args , _Worksheet.IID );
   		for(int i=0; i<args.length;i++){args[i].release();}
     	return;
    }

    @Override
    public void _PrintOut( Variant from , Variant to , Variant copies , Variant preview , Variant activePrinter , Variant printToFile , Variant collate ) throws ComJniException
    {
		Variant args[] = { createVTblVArg(from) , createVTblVArg(to) , createVTblVArg(copies) , createVTblVArg(preview) , createVTblVArg(activePrinter) , createVTblVArg(printToFile) , createVTblVArg(collate) , new Variant( 1024 )};
            vtblCall( 116 , args , _Worksheet.IID );
    	for(int i=0; i<args.length;i++){args[i].release();}
		return;
    }

    /**
     * Slot 120 takes enableChanges, or a placeholder when it is omitted, then 1024.
     */
    @Override
    public void printPreview( ) throws ComJniException
    {
        Variant arg1;
        arg1 = Variant.createNoParam();
        Variant args[] = { createVTblVArg(arg1) , new Variant( 1024 )};
            vtblCall( 120 , args , _Worksheet.IID );
		for(int i=0; i<args.length;i++){args[i].release();}
		return;
    }

    @Override
    public void printPreview( Variant enableChanges ) throws ComJniException
    {
		Variant args[] = { createVTblVArg(enableChanges) , new Variant( 1024 )};
            vtblCall( 120 , args , _Worksheet.IID );
    	for(int i=0; i<args.length;i++){args[i].release();}
		return;
    }

    /**
     * All _Protect overloads call slot 124 with six entries: password, drawingObjects, contents,
     * scenarios, userInterfaceOnly, then 1024. p1 to p5 match the positions they fill, and only
     * the trailing ones a caller omits become placeholders.
     */
    @Override
    public void _Protect( ) throws ComJniException
    {
        Variant p1,p2,p3,p4,p5;
        p1 = Variant.createNoParam();
        p2 = Variant.createNoParam();
        p3 = Variant.createNoParam();
        p4 = Variant.createNoParam();
        p5 = Variant.createNoParam();
        Variant args[] = { createVTblVArg(p1) , createVTblVArg(p2) , createVTblVArg(p3) , createVTblVArg(p4) , createVTblVArg(p5) , new Variant( 1024 )};
            vtblCall( 124 , args , _Worksheet.IID );
    	for(int i=0; i<args.length;i++){args[i].release();}
		return;
    }

    @Override
    public void _Protect( Variant password ) throws ComJniException
    {
        Variant p2,p3,p4,p5;
        p2 = Variant.createNoParam();
        p3 = Variant.createNoParam();
        p4 = Variant.createNoParam();
        p5 = Variant.createNoParam();
        Variant args[] = { createVTblVArg(password) , createVTblVArg(p2) , createVTblVArg(p3) , createVTblVArg(p4) , createVTblVArg(p5) , new Variant( 1024 )};
            vtblCall( 124 , args , _Worksheet.IID );
    	for(int i=0; i<args.length;i++){args[i].release();}
		return;
    }

    @Override
    public void _Protect( Variant password , Variant drawingObjects ) throws ComJniException
    {
        Variant p3,p4,p5;
        p3 = Variant.createNoParam();
        p4 = Variant.createNoParam();
        p5 = Variant.createNoParam();
        Variant args[] = { createVTblVArg(password) , createVTblVArg(drawingObjects) , createVTblVArg(p3) , createVTblVArg(p4) , createVTblVArg(p5) , new Variant( 1024 )};
            vtblCall( 124 , args , _Worksheet.IID );
    	for(int i=0; i<args.length;i++){args[i].release();}
		return;
    }

    @Override
    public void _Protect( Variant password , Variant drawingObjects , Variant contents ) throws ComJniException
    {
        Variant p4,p5;
        p4 = Variant.createNoParam();
        p5 = Variant.createNoParam();
        Variant args[] = { createVTblVArg(password) , createVTblVArg(drawingObjects) , createVTblVArg(contents) , createVTblVArg(p4) , createVTblVArg(p5) , new Variant( 1024 )};
            vtblCall( 124 , args , _Worksheet.IID );
    	for(int i=0; i<args.length;i++){args[i].release();}
		return;
    }

    @Override
    public void _Protect( Variant password , Variant drawingObjects , Variant contents , Variant scenarios ) throws ComJniException
    {
        Variant p5;
        p5 = Variant.createNoParam();
        Variant args[] = { createVTblVArg(password) , createVTblVArg(drawingObjects) , createVTblVArg(contents) , createVTblVArg(scenarios) , createVTblVArg(p5) , new Variant( 1024 )};
            vtblCall( 124 , args , _Worksheet.IID );
    	for(int i=0; i<args.length;i++){args[i].release();}
		return;
    }

    @Override
    public void _Protect( Variant password , Variant drawingObjects , Variant contents , Variant scenarios , Variant userInterfaceOnly ) throws ComJniException
    {
        Variant args[] = { createVTblVArg(password) , createVTblVArg(drawingObjects) , createVTblVArg(contents) , createVTblVArg(scenarios) , createVTblVArg(userInterfaceOnly) , new Variant( 1024 )};
            vtblCall( 124 , args , _Worksheet.IID );
    	for(int i=0; i<args.length;i++){args[i].release();}
		return;
    }

	/**
	 * The protection getters at slots 128 to 140 put 1024 first and read the boolean from args[1].
	 * Each result slot starts as false.
	 */
	@Override
	public boolean getProtectContents()  throws ComJniException
	{
		boolean ret;
        Variant presult = new Variant( false, true );
        Variant args[] = { new Variant( 1024 ), presult };
            vtblCall( 128 , args , _Worksheet.IID );
        ret = args[1].getBoolean( );
    	for(int i=0; i<args.length;i++){args[i].release();}
		return ret;                  
	}

    @Override
    public boolean getProtectDrawingObjects() throws ComJniException
    {
        boolean ret;
        Variant presult = new Variant( false, true );
        Variant args[] = { new Variant( 1024 ), presult };
            vtblCall( 132 , args , _Worksheet.IID );
        ret = args[1].getBoolean( );
    	for(int i=0; i<args.length;i++){args[i].release();}
		return ret;
    }

    @Override
    public boolean getProtectionMode() throws ComJniException
    {	
		boolean ret;
        Variant presult = new Variant( false, true );
        Variant args[] = { new Variant( 1024 ), presult };
            vtblCall( 136 , args , _Worksheet.IID );
        ret = args[1].getBoolean( );
    	for(int i=0; i<args.length;i++){args[i].release();}
		return ret;
    }

    @Override
    public boolean getProtectScenarios() throws ComJniException
    {
        boolean ret;
        Variant presult = new Variant( false, true );
        Variant args[] = { new Variant( 1024 ), presult };
            vtblCall( 140 , args , _Worksheet.IID );
        ret = args[1].getBoolean( );
    	for(int i=0; i<args.length;i++){args[i].release();}
		return ret;
    }

    /**
     * filename is always supplied, and it goes in as a string Variant directly, not through
     * createVTblVArg. The eight remaining positions are placeholders, followed by 1024, making ten
     * entries in all for slot 144.
     */
    @Override
    public void _SaveAs( final String filename ) throws ComJniException
    {
        Variant arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9;
        
        arg2 = Variant.createNoParam();
        arg3 = Variant.createNoParam();
        arg4 = Variant.createNoParam();
        arg5 = Variant.createNoParam();
        arg6 = Variant.createNoParam();
        arg7 = Variant.createNoParam();
        arg8 = Variant.createNoParam();
        arg9 = Variant.createNoParam();
        
		Variant args[] = { new Variant( filename , ( short )8 , false ) , createVTblVArg(arg2) , createVTblVArg(arg3) , createVTblVArg(arg4) , createVTblVArg(arg5) , createVTblVArg(arg6) , createVTblVArg(arg7) , createVTblVArg(arg8) , createVTblVArg(arg9) , new Variant( 1024 )};
            vtblCall( 144 , args , _Worksheet.IID );
    	for(int i=0; i<args.length;i++){args[i].release();}
		return;
    }

	
	
}
