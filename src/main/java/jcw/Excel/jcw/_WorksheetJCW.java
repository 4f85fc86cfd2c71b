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
import jcw.Excel.Range;
import jcw.Excel.Shapes;
import jcw.Excel.Names;
import jcw.Excel.Outline;
import jcw.Excel.PivotTable;
import jcw.Office.jcw.ScriptsJCW;
import jcw.Excel.CustomProperties;
import jcw.Excel.Protection;
import jcw.Excel.SmartTags;
import jcw.Excel.Tab;
import jcw.Office.MsoEnvelope;
import jcw.Excel.ListObjects;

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

  /**
   * Wraps the worksheet interface through direct vtable calls rather than IDispatch. Each call
   * builds an argument array that must match the slot's parameter list exactly in count, order and
   * type: inputs first, then the locale id if the slot takes one, then the out slot.
   */
  /**
   * Overloads fill the optional SaveAs parameters from the left and pad the rest with "no
   * parameter" markers. The array always holds 10 entries: the file name, 8 optional values and
   * the locale id.
   */
  public void _SaveAs(String fileName, Variant arg)
    throws ComJniException
  {
    // One marker is shared by every omitted slot. Each slot still gets its own wrapper from
    // createVTblVArg.
    Variant missing = Variant.createNoParam();
    // Type 8 is the COM BSTR variant type, so the name is passed as a string. The false flag marks
    // it as an input value.
    Variant fileNameArg = new Variant(fileName, (short)8, false);
    // 1024 is 0x400, the Windows user-default locale id. It always goes after the method's own
    // parameters.
    Variant lcid = new Variant(1024);
    // With only arg, the slots for the 2nd through 8th optional values are all markers, so the
    // call leaves them at their defaults.
    Variant[] args = { fileNameArg, createVTblVArg(arg), createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), lcid };
    // 144 selects the interface slot. Every SaveAs overload must use the same offset and the same
    // 10-entry layout.
    vtblCall(144, args, _Worksheet.IID);
    // Every variant in the array is released here, including the wrapped caller arguments and the
    // locale id.
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  public void _SaveAs(String fileName, Variant arg1, Variant arg2)
    throws ComJniException
  {
    Variant missing = Variant.createNoParam();
    Variant fileNameArg = new Variant(fileName, (short)8, false);
    Variant lcid = new Variant(1024);
    Variant[] args = { fileNameArg, createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), lcid };
    vtblCall(144, args, _Worksheet.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  public void _SaveAs(String fileName, Variant arg1, Variant arg2, Variant arg3)
    throws ComJniException
  {
    Variant missing = Variant.createNoParam();
    Variant fileNameArg = new Variant(fileName, (short)8, false);
    Variant lcid = new Variant(1024);
    Variant[] args = { fileNameArg, createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), lcid };
    vtblCall(144, args, _Worksheet.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  public void _SaveAs(String fileName, Variant arg1, Variant arg2, Variant arg3, Variant arg4)
    throws ComJniException
  {
    Variant missing = Variant.createNoParam();
    Variant fileNameArg = new Variant(fileName, (short)8, false);
    Variant lcid = new Variant(1024);
    Variant[] args = { fileNameArg, createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4), createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), lcid };
    vtblCall(144, args, _Worksheet.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  public void _SaveAs(String fileName, Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5)
    throws ComJniException
  {
    Variant missing = Variant.createNoParam();
    Variant fileNameArg = new Variant(fileName, (short)8, false);
    Variant lcid = new Variant(1024);
    Variant[] args = { fileNameArg, createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4), createVTblVArg(arg5), createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), lcid };
    vtblCall(144, args, _Worksheet.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  public void _SaveAs(String fileName, Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6)
    throws ComJniException
  {
    Variant missing = Variant.createNoParam();
    Variant fileNameArg = new Variant(fileName, (short)8, false);
    Variant lcid = new Variant(1024);
    Variant[] args = { fileNameArg, createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4), createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(missing), createVTblVArg(missing), lcid };
    vtblCall(144, args, _Worksheet.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  public void _SaveAs(String fileName, Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7)
    throws ComJniException
  {
    Variant missing = Variant.createNoParam();
    Variant fileNameArg = new Variant(fileName, (short)8, false);
    Variant lcid = new Variant(1024);
    Variant[] args = { fileNameArg, createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4), createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(missing), lcid };
    vtblCall(144, args, _Worksheet.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  /**
   * With all 8 optional values given, no marker is needed. The layout is still file name, 8
   * values, locale id.
   */
  public void _SaveAs(String fileName, Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8)
    throws ComJniException
  {
    Variant[] args = { new Variant(fileName, (short)8, false), createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4), createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8), new Variant(1024) };
    vtblCall(144, args, _Worksheet.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  /**
   * Passes a marker for the optional Replace argument.
   */
  public void select()
    throws ComJniException
  {
    Variant missing = Variant.createNoParam();
    Variant lcid = new Variant(1024);
    Variant[] args = { createVTblVArg(missing), lcid };
    vtblCall(148, args, _Worksheet.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  /**
   * The caller's value takes the single optional slot. The locale id stays second.
   */
  public void select(Variant replace)
    throws ComJniException
  {
    Variant lcid = new Variant(1024);
    Variant[] args = { createVTblVArg(replace), lcid };
    vtblCall(148, args, _Worksheet.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  /**
   * The password slot is left as a marker, so no password is sent.
   */
  public void unprotect()
    throws ComJniException
  {
    Variant missing = Variant.createNoParam();
    Variant lcid = new Variant(1024);
    Variant[] args = { createVTblVArg(missing), lcid };
    vtblCall(152, args, _Worksheet.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  public void unprotect(Variant password)
    throws ComJniException
  {
    Variant lcid = new Variant(1024);
    Variant[] args = { createVTblVArg(password), lcid };
    vtblCall(152, args, _Worksheet.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  public int getVisible()
    throws ComJniException
  {
    Variant lcid = new Variant(1024);
    // The true flag makes this an out slot of type 3, the COM 32-bit integer type, which the call
    // fills in. The locale id comes before it, matching the slot's parameter order.
    Variant[] args = { lcid, new Variant(0, (short)3, true) };
    vtblCall(156, args, _Worksheet.IID);
    // The result must be read before the release loop below frees the out variant.
    int value = args[1].toInt();
    for (int j = 0; j < args.length; j++)
      args[j].release();
    return value;
  }

  public void setVisible(int visibility)
    throws ComJniException
  {
    Variant lcid = new Variant(1024);
    // Same slot layout as the getter but at the next offset, with the value passed as an input.
    Variant[] args = { lcid, new Variant(visibility, (short)3, false) };
    vtblCall(160, args, _Worksheet.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  /**
   * This slot takes no locale id, so the out variant is the only entry.
   */
  public Shapes getShapes()
    throws ComJniException
  {
    Shapes nullShapes = (Shapes)null;
    // A typed null out slot that receives an interface pointer from the call.
    Variant[] args = { new Variant(nullShapes, true) };
    vtblCall(164, args, _Worksheet.IID);
    // The pointer is taken out of the variant before the release loop runs. The wrapper is built
    // from it with the false flag.
    Shapes result = ShapesJCW.getShapesFromComPtr(args[0].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return result;
  }

  public boolean getTransitionExpEval()
    throws ComJniException
  {
    Variant lcid = new Variant(1024);
    // Boolean out slot, read through getBoolean after the call.
    Variant[] args = { lcid, new Variant(false, true) };
    vtblCall(168, args, _Worksheet.IID);
    boolean value = args[1].getBoolean();
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return value;
  }

  public void setTransitionExpEval(boolean value)
    throws ComJniException
  {
    Variant lcid = new Variant(1024);
    Variant[] args = { lcid, new Variant(value, false) };
    vtblCall(172, args, _Worksheet.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  /**
   * With no index, the marker lets the slot return the whole collection as a plain IDispatch.
   */
  public IDispatch arcs()
    throws ComJniException
  {
    Variant missing = Variant.createNoParam();
    IDispatch nullDispatch = (IDispatch)null;
    Variant lcid = new Variant(1024);
    // Order is index, locale id, then out slot. The result is therefore read from args[2].
    Variant[] args = { createVTblVArg(missing), lcid, new Variant(nullDispatch, true) };
    vtblCall(176, args, _Worksheet.IID);
    IDispatch result = IDispatchJCW.getIDispatchFromComPtr(args[2].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return result;
  }

  /**
   * The index given by the caller fills the first slot. The rest of the layout matches the
   * no-argument overload.
   */
  public IDispatch arcs(Variant index)
    throws ComJniException
  {
    IDispatch nullDispatch = (IDispatch)null;
    Variant lcid = new Variant(1024);
    Variant[] args = { createVTblVArg(index), lcid, new Variant(nullDispatch, true) };
    vtblCall(176, args, _Worksheet.IID);
    IDispatch result = IDispatchJCW.getIDispatchFromComPtr(args[2].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return result;
  }

  public boolean getAutoFilterMode()
    throws ComJniException
  {
    Variant lcid = new Variant(1024);
    Variant[] args = { lcid, new Variant(false, true) };
    vtblCall(180, args, _Worksheet.IID);
    boolean value = args[1].getBoolean();
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return value;
  }

  public void setAutoFilterMode(boolean value)
    throws ComJniException
  {
    Variant lcid = new Variant(1024);
    Variant[] args = { lcid, new Variant(value, false) };
    vtblCall(184, args, _Worksheet.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  /**
   * This slot takes only the file name as a string, with no locale id.
   */
  public void setBackgroundPicture(String fileName)
    throws ComJniException
  {
    Variant[] args = { new Variant(fileName, (short)8, false) };
    vtblCall(188, args, _Worksheet.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  public IDispatch buttons()
    throws ComJniException
  {
    Variant missing = Variant.createNoParam();
    IDispatch nullDispatch = (IDispatch)null;
    Variant lcid = new Variant(1024);
    Variant[] args = { createVTblVArg(missing), lcid, new Variant(nullDispatch, true) };
    vtblCall(192, args, _Worksheet.IID);
    IDispatch result = IDispatchJCW.getIDispatchFromComPtr(args[2].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return result;
  }

  public IDispatch buttons(Variant index)
    throws ComJniException
  {
    IDispatch nullDispatch = (IDispatch)null;
    Variant lcid = new Variant(1024);
    Variant[] args = { createVTblVArg(index), lcid, new Variant(nullDispatch, true) };
    vtblCall(192, args, _Worksheet.IID);
    IDispatch result = IDispatchJCW.getIDispatchFromComPtr(args[2].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return result;
  }

  /**
   * The locale id is the only argument, so the array holds a single entry.
   */
  public void calculate()
    throws ComJniException
  {
    Variant[] args = { new Variant(1024) };
    vtblCall(196, args, _Worksheet.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  /**
   * Neither this getter nor its setter takes a locale id, so the value sits at index 0.
   */
  public boolean getEnableCalculation()
    throws ComJniException
  {
    Variant[] args = { new Variant(false, true) };
    vtblCall(200, args, _Worksheet.IID);
    boolean value = args[0].getBoolean();
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return value;
  }

  public void setEnableCalculation(boolean value)
    throws ComJniException
  {
    Variant[] args = { new Variant(value, false) };
    vtblCall(204, args, _Worksheet.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  /**
   * No locale id here, so the range comes back in args[0].
   */
  public Range getCells()
    throws ComJniException
  {
    Range nullRange = (Range)null;
    Variant[] args = { new Variant(nullRange, true) };
    vtblCall(208, args, _Worksheet.IID);
    Range result = RangeJCW.getRangeFromComPtr(args[0].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return result;
  }

  public IDispatch chartObjects()
    throws ComJniException
  {
    Variant missing = Variant.createNoParam();
    IDispatch nullDispatch = (IDispatch)null;
    Variant lcid = new Variant(1024);
    Variant[] args = { createVTblVArg(missing), lcid, new Variant(nullDispatch, true) };
    vtblCall(212, args, _Worksheet.IID);
    IDispatch result = IDispatchJCW.getIDispatchFromComPtr(args[2].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return result;
  }

  public IDispatch chartObjects(Variant index)
    throws ComJniException
  {
    IDispatch nullDispatch = (IDispatch)null;
    Variant lcid = new Variant(1024);
    Variant[] args = { createVTblVArg(index), lcid, new Variant(nullDispatch, true) };
    vtblCall(212, args, _Worksheet.IID);
    IDispatch result = IDispatchJCW.getIDispatchFromComPtr(args[2].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return result;
  }

  public IDispatch checkBoxes()
    throws ComJniException
  {
    Variant missing = Variant.createNoParam();
    IDispatch nullDispatch = (IDispatch)null;
    Variant lcid = new Variant(1024);
    Variant[] args = { createVTblVArg(missing), lcid, new Variant(nullDispatch, true) };
    vtblCall(216, args, _Worksheet.IID);
    IDispatch result = IDispatchJCW.getIDispatchFromComPtr(args[2].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return result;
  }

  public IDispatch checkBoxes(Variant index)
    throws ComJniException
  {
    IDispatch nullDispatch = (IDispatch)null;
    Variant lcid = new Variant(1024);
    Variant[] args = { createVTblVArg(index), lcid, new Variant(nullDispatch, true) };
    vtblCall(216, args, _Worksheet.IID);
    IDispatch result = IDispatchJCW.getIDispatchFromComPtr(args[2].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return result;
  }

  /**
   * The spelling check takes 4 optional values plus the locale id. Missing ones are filled with
   * markers from the right.
   */
  public void checkSpelling()
    throws ComJniException
  {
    Variant missing = Variant.createNoParam();
    Variant lcid = new Variant(1024);
    // With no arguments, all 4 optional slots are markers and the locale id is fifth.
    Variant[] args = { createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), lcid };
    vtblCall(220, args, _Worksheet.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  public void checkSpelling(Variant arg1)
    throws ComJniException
  {
    Variant missing = Variant.createNoParam();
    Variant lcid = new Variant(1024);
    Variant[] args = { createVTblVArg(arg1), createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), lcid };
    vtblCall(220, args, _Worksheet.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  public void checkSpelling(Variant arg1, Variant arg2)
    throws ComJniException
  {
    Variant missing = Variant.createNoParam();
    Variant lcid = new Variant(1024);
    Variant[] args = { createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(missing), createVTblVArg(missing), lcid };
    vtblCall(220, args, _Worksheet.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  public void checkSpelling(Variant arg1, Variant arg2, Variant arg3)
    throws ComJniException
  {
    Variant missing = Variant.createNoParam();
    Variant lcid = new Variant(1024);
    Variant[] args = { createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(missing), lcid };
    vtblCall(220, args, _Worksheet.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  /**
   * All 4 optional values are given, so no marker is created.
   */
  public void checkSpelling(Variant arg1, Variant arg2, Variant arg3, Variant arg4)
    throws ComJniException
  {
    Variant lcid = new Variant(1024);
    Variant[] args = { createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4), lcid };
    vtblCall(220, args, _Worksheet.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  /**
   * Unlike getCells and getColumns, this slot takes a locale id, so the range is read from
   * args[1].
   */
  public Range getCircularReference()
    throws ComJniException
  {
    Range nullRange = (Range)null;
    Variant lcid = new Variant(1024);
    Variant[] args = { lcid, new Variant(nullRange, true) };
    vtblCall(224, args, _Worksheet.IID);
    Range result = RangeJCW.getRangeFromComPtr(args[1].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return result;
  }

  public void clearArrows()
    throws ComJniException
  {
    Variant[] args = { new Variant(1024) };
    vtblCall(228, args, _Worksheet.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  public Range getColumns()
    throws ComJniException
  {
    Range nullRange = (Range)null;
    Variant[] args = { new Variant(nullRange, true) };
    vtblCall(232, args, _Worksheet.IID);
    Range result = RangeJCW.getRangeFromComPtr(args[0].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return result;
  }

  public int getConsolidationFunction()
    throws ComJniException
  {
    Variant lcid = new Variant(1024);
    Variant[] args = { lcid, new Variant(0, (short)3, true) };
    vtblCall(236, args, _Worksheet.IID);
    int value = args[1].toInt();
    for (int j = 0; j < args.length; j++)
      args[j].release();
    return value;
  }

  public Variant getConsolidationOptions()
    throws ComJniException
  {
    // An empty variant serves as the initial value of the by-reference out slot.
    Variant emptyValue = new Variant();
    Variant lcid = new Variant(1024);
    Variant[] args = { lcid, new Variant(emptyValue, true) };
    vtblCall(240, args, _Worksheet.IID);
    // The returned value is pulled out before its holder is released in the loop below.
    Variant result = args[1].getVariant();
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return result;
  }

  public Variant getConsolidationSources()
    throws ComJniException
  {
    Variant emptyValue = new Variant();
    Variant lcid = new Variant(1024);
    Variant[] args = { lcid, new Variant(emptyValue, true) };
    vtblCall(244, args, _Worksheet.IID);
    Variant result = args[1].getVariant();
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return result;
  }

  public boolean getDisplayAutomaticPageBreaks()
    throws ComJniException
  {
    Variant lcid = new Variant(1024);
    Variant[] args = { lcid, new Variant(false, true) };
    vtblCall(248, args, _Worksheet.IID);
    boolean value = args[1].getBoolean();
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return value;
  }

  /**
   * The value is built as a separate local but still follows the locale id in the array, as in the
   * other setters.
   */
  public void setDisplayAutomaticPageBreaks(boolean value)
    throws ComJniException
  {
    Variant lcid = new Variant(1024);
    Variant valueArg = new Variant(value, false);
    Variant[] args = { lcid, valueArg };
    vtblCall(252, args, _Worksheet.IID);
    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  public IDispatch drawings()
    throws ComJniException
  {
    Variant missing = Variant.createNoParam();
    IDispatch nullDispatch = (IDispatch)null;
    Variant lcid = new Variant(1024);
    Variant[] args = { createVTblVArg(missing), lcid, new Variant(nullDispatch, true) };
    vtblCall(256, args, _Worksheet.IID);
    IDispatch result = IDispatchJCW.getIDispatchFromComPtr(args[2].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++)
      args[i].release();
    return result;
  }
    // Worksheet accessors and methods for drawing objects, controls, names, outlines,
    // evaluation and paste operations, called through the _Worksheet vtable.
    @Override
    public IDispatch drawings(Variant Index) throws ComJniException {
        IDispatch retval = null;
        // The order is Index, then the 1024 value, then the out slot. The result is read from
        // params[2], so inserting or moving an entry breaks the read below.
        Variant[] params = { this.createVTblVArg(Index), new Variant(1024), new Variant(retval, true)   };

         // Offsets advance by 4 per interface method. A wrong offset calls a different method of
         // _Worksheet with this same argument array.
         vtblCall(256, params, _Worksheet.IID);

        // Detach the pointer before the release loop below. This hands it to the returned wrapper;
        // reordering would release params[2] while its pointer is still needed.
        IDispatch comVal =  getIDispatchFromComPtr(params[2].detachUnknownPtr(), false);

        // Every entry is released after the result has been copied out, inputs as well as the out
        // slot. A return before this loop would leave them unreleased.
        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public IDispatch drawingObjects() throws ComJniException {
        // The omitted Index goes out as a no-parameter placeholder through the same slot, 260, as
        // the indexed overload. Both overloads must keep the same offset.
        Variant Index = Variant.createNoParam();
        IDispatch retval = null;
        Variant[] params = { this.createVTblVArg(Index), new Variant(1024), new Variant(retval, true)   };

         vtblCall(260, params, _Worksheet.IID);

        IDispatch comVal =  getIDispatchFromComPtr(params[2].detachUnknownPtr(), false);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public IDispatch drawingObjects(Variant Index) throws ComJniException {
        IDispatch retval = null;
        Variant[] params = { this.createVTblVArg(Index), new Variant(1024), new Variant(retval, true)   };

         // Same slot, 260, as the overload without an index. Here the caller's Index is passed
         // through.
         vtblCall(260, params, _Worksheet.IID);

        IDispatch comVal =  getIDispatchFromComPtr(params[2].detachUnknownPtr(), false);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public IDispatch dropDowns() throws ComJniException {
        Variant Index = Variant.createNoParam();
        IDispatch retval = null;
        Variant[] params = { this.createVTblVArg(Index), new Variant(1024), new Variant(retval, true)   };

         vtblCall(264, params, _Worksheet.IID);

        IDispatch comVal =  getIDispatchFromComPtr(params[2].detachUnknownPtr(), false);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public IDispatch dropDowns(Variant Index) throws ComJniException {
        IDispatch retval = null;
        Variant[] params = { this.createVTblVArg(Index), new Variant(1024), new Variant(retval, true)   };

         // Both dropDowns overloads use slot 264.
         vtblCall(264, params, _Worksheet.IID);

        IDispatch comVal =  getIDispatchFromComPtr(params[2].detachUnknownPtr(), false);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public boolean getEnableAutoFilter() throws ComJniException {
        boolean retval = false;
        // The boolean getters send the 1024 value first and read the result from params[1], the
        // variant built with true.
        Variant[] params = { new Variant(1024), new Variant(retval, true)   };

         vtblCall(268, params, _Worksheet.IID);

        boolean comVal =  params[1].getBoolean();

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public void setEnableAutoFilter(boolean boolval) throws ComJniException {
        // Built with false, the variant only carries boolval in. The setter sits at 272, the slot
        // right after its getter at 268.
        Variant[] params = { new Variant(1024), new Variant(boolval, false)   };

         vtblCall(272, params, _Worksheet.IID);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

    }

    @Override
    public int getEnableSelection() throws ComJniException {
        // The tag (short) 3 is the VARIANT type for a 4-byte integer. This getter has no 1024
        // entry, so the result sits at params[0], not params[1] as in the boolean getters.
        Variant[] params = { new Variant(0, (short) 3, true)   };

         vtblCall(276, params, _Worksheet.IID);

        int comVal =  params[0].toInt();

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public void setEnableSelection(int val) throws ComJniException {
        // Uses the same integer tag as the getter and the next offset, 280. The value goes in as
        // input (false), so nothing is read back.
        Variant[] params = { new Variant(val, (short) 3, false)   };

         vtblCall(280, params, _Worksheet.IID);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

    }

    @Override
    public boolean getEnableOutlining() throws ComJniException {
        boolean retval = false;
        Variant[] params = { new Variant(1024), new Variant(retval, true)   };

         vtblCall(284, params, _Worksheet.IID);

        boolean comVal =  params[1].getBoolean();

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public void setEnableOutlining(boolean boolval) throws ComJniException {
        Variant[] params = { new Variant(1024), new Variant(boolval, false)   };

         vtblCall(288, params, _Worksheet.IID);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

    }

    @Override
    public boolean getEnablePivotTable() throws ComJniException {
        boolean retval = false;
        Variant[] params = { new Variant(1024), new Variant(retval, true)   };

         vtblCall(292, params, _Worksheet.IID);

        boolean comVal =  params[1].getBoolean();

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public void setEnablePivotTable(boolean boolval) throws ComJniException {
        Variant[] params = { new Variant(1024), new Variant(boolval, false)   };

         vtblCall(296, params, _Worksheet.IID);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

    }

    @Override
    public Variant evaluate(Variant Name) throws ComJniException {
        Variant retval = new Variant();
        // The result can be any VARIANT, so it is copied out whole with getVariant before the
        // params are released.
        Variant[] params = { this.createVTblVArg(Name), new Variant(1024), new Variant(retval, true)   };

         vtblCall(300, params, _Worksheet.IID);

        Variant comVal =   params[2].getVariant();

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public Variant _Evaluate(Variant Name) throws ComJniException {
        Variant retval = new Variant();
        Variant[] params = { this.createVTblVArg(Name), new Variant(1024), new Variant(retval, true)   };

         vtblCall(304, params, _Worksheet.IID);

        Variant comVal =   params[2].getVariant();

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public boolean getFilterMode() throws ComJniException {
        boolean retval = false;
        Variant[] params = { new Variant(1024), new Variant(retval, true)   };

         // A read-only boolean with no setter here. The result is read from params[1] as in the
         // other boolean getters.
         vtblCall(308, params, _Worksheet.IID);

        boolean comVal =  params[1].getBoolean();

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public void resetAllPageBreaks() throws ComJniException {
        // No arguments and no result. The array is empty, so the release loop does nothing.
        Variant[] params = {};

         vtblCall(312, params, _Worksheet.IID);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

    }

    @Override
    public IDispatch groupBoxes() throws ComJniException {
        Variant Index = Variant.createNoParam();
        IDispatch retval = null;
        Variant[] params = { this.createVTblVArg(Index), new Variant(1024), new Variant(retval, true)   };

         vtblCall(316, params, _Worksheet.IID);

        IDispatch comVal =  getIDispatchFromComPtr(params[2].detachUnknownPtr(), false);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public IDispatch groupBoxes(Variant Index) throws ComJniException {
        IDispatch retval = null;
        Variant[] params = { this.createVTblVArg(Index), new Variant(1024), new Variant(retval, true)   };

         // Both groupBoxes overloads use slot 316. Only the Index entry differs.
         vtblCall(316, params, _Worksheet.IID);

        IDispatch comVal =  getIDispatchFromComPtr(params[2].detachUnknownPtr(), false);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public IDispatch groupObjects() throws ComJniException {
        Variant Index = Variant.createNoParam();
        IDispatch retval = null;
        Variant[] params = { this.createVTblVArg(Index), new Variant(1024), new Variant(retval, true)   };

         vtblCall(320, params, _Worksheet.IID);

        IDispatch comVal =  getIDispatchFromComPtr(params[2].detachUnknownPtr(), false);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public IDispatch groupObjects(Variant Index) throws ComJniException {
        IDispatch retval = null;
        Variant[] params = { this.createVTblVArg(Index), new Variant(1024), new Variant(retval, true)   };

         // Both groupObjects overloads use slot 320.
         vtblCall(320, params, _Worksheet.IID);

        IDispatch comVal =  getIDispatchFromComPtr(params[2].detachUnknownPtr(), false);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public IDispatch labels() throws ComJniException {
        Variant Index = Variant.createNoParam();
        IDispatch retval = null;
        Variant[] params = { this.createVTblVArg(Index), new Variant(1024), new Variant(retval, true)   };

         vtblCall(324, params, _Worksheet.IID);

        IDispatch comVal =  getIDispatchFromComPtr(params[2].detachUnknownPtr(), false);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public IDispatch labels(Variant Index) throws ComJniException {
        IDispatch retval = null;
        Variant[] params = { this.createVTblVArg(Index), new Variant(1024), new Variant(retval, true)   };

         // Both labels overloads use slot 324.
         vtblCall(324, params, _Worksheet.IID);

        IDispatch comVal =  getIDispatchFromComPtr(params[2].detachUnknownPtr(), false);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public IDispatch lines() throws ComJniException {
        Variant Index = Variant.createNoParam();
        IDispatch retval = null;
        Variant[] params = { this.createVTblVArg(Index), new Variant(1024), new Variant(retval, true)   };

         vtblCall(328, params, _Worksheet.IID);

        IDispatch comVal =  getIDispatchFromComPtr(params[2].detachUnknownPtr(), false);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public IDispatch lines(Variant Index) throws ComJniException {
        IDispatch retval = null;
        Variant[] params = { this.createVTblVArg(Index), new Variant(1024), new Variant(retval, true)   };

         // Both lines overloads use slot 328.
         vtblCall(328, params, _Worksheet.IID);

        IDispatch comVal =  getIDispatchFromComPtr(params[2].detachUnknownPtr(), false);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public IDispatch listBoxes() throws ComJniException {
        Variant Index = Variant.createNoParam();
        IDispatch retval = null;
        Variant[] params = { this.createVTblVArg(Index), new Variant(1024), new Variant(retval, true)   };

         vtblCall(332, params, _Worksheet.IID);

        IDispatch comVal =  getIDispatchFromComPtr(params[2].detachUnknownPtr(), false);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public IDispatch listBoxes(Variant Index) throws ComJniException {
        IDispatch retval = null;
        Variant[] params = { this.createVTblVArg(Index), new Variant(1024), new Variant(retval, true)   };

         // Both listBoxes overloads use slot 332.
         vtblCall(332, params, _Worksheet.IID);

        IDispatch comVal =  getIDispatchFromComPtr(params[2].detachUnknownPtr(), false);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public Names getNames() throws ComJniException {
        Names retval = null;
        // This getter has only the out slot, with no 1024 entry and no Index, so the result is
        // read from params[0].
        Variant[] params = { new Variant(retval, true)   };

         vtblCall(336, params, _Worksheet.IID);

        // The pointer is wrapped as Names through NamesJCW, not as a plain IDispatch, to match the
        // interface's return type.
        Names comVal =  NamesJCW.getNamesFromComPtr(params[0].detachUnknownPtr(), false);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public IDispatch oLEObjects() throws ComJniException {
        Variant Index = Variant.createNoParam();
        IDispatch retval = null;
        Variant[] params = { this.createVTblVArg(Index), new Variant(1024), new Variant(retval, true)   };

         vtblCall(340, params, _Worksheet.IID);

        IDispatch comVal =  getIDispatchFromComPtr(params[2].detachUnknownPtr(), false);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public IDispatch oLEObjects(Variant Index) throws ComJniException {
        IDispatch retval = null;
        Variant[] params = { this.createVTblVArg(Index), new Variant(1024), new Variant(retval, true)   };

         // Both oLEObjects overloads use slot 340.
         vtblCall(340, params, _Worksheet.IID);

        IDispatch comVal =  getIDispatchFromComPtr(params[2].detachUnknownPtr(), false);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public String getOnCalculate() throws ComJniException {
        String retval = null;
        // The tag (short) 8 is the VARIANT type for a BSTR. The text is copied out with getString
        // before the release loop frees the slot.
        Variant[] params = { new Variant(1024), new Variant(retval, (short) 8, true)   };

         vtblCall(344, params, _Worksheet.IID);

        String comVal =  params[1].getString();

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public void setOnCalculate(String strval) throws ComJniException {
        // The string is passed in with the BSTR tag at offset 348, one slot after the getter at
        // 344.
        Variant[] params = { new Variant(1024), new Variant(strval, (short) 8, false)   };

         vtblCall(348, params, _Worksheet.IID);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

    }

    @Override
    public String getOnData() throws ComJniException {
        String retval = null;
        Variant[] params = { new Variant(1024), new Variant(retval, (short) 8, true)   };

         vtblCall(352, params, _Worksheet.IID);

        String comVal =  params[1].getString();

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public void setOnData(String strval) throws ComJniException {
        Variant[] params = { new Variant(1024), new Variant(strval, (short) 8, false)   };

         vtblCall(356, params, _Worksheet.IID);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

    }

    @Override
    public String getOnEntry() throws ComJniException {
        String retval = null;
        Variant[] params = { new Variant(1024), new Variant(retval, (short) 8, true)   };

         vtblCall(360, params, _Worksheet.IID);

        String comVal =  params[1].getString();

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public void setOnEntry(String strval) throws ComJniException {
        Variant[] params = { new Variant(1024), new Variant(strval, (short) 8, false)   };

         vtblCall(364, params, _Worksheet.IID);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

    }

    @Override
    public IDispatch optionButtons() throws ComJniException {
        Variant Index = Variant.createNoParam();
        IDispatch retval = null;
        Variant[] params = { this.createVTblVArg(Index), new Variant(1024), new Variant(retval, true)   };

         vtblCall(368, params, _Worksheet.IID);

        IDispatch comVal =  getIDispatchFromComPtr(params[2].detachUnknownPtr(), false);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public IDispatch optionButtons(Variant Index) throws ComJniException {
        IDispatch retval = null;
        Variant[] params = { this.createVTblVArg(Index), new Variant(1024), new Variant(retval, true)   };

         // Both optionButtons overloads use slot 368.
         vtblCall(368, params, _Worksheet.IID);

        IDispatch comVal =  getIDispatchFromComPtr(params[2].detachUnknownPtr(), false);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public Outline getOutline() throws ComJniException {
        Outline retval = null;
        // Same shape as getNames: a single out slot read from params[0].
        Variant[] params = { new Variant(retval, true)   };

         vtblCall(372, params, _Worksheet.IID);

        // Wrapped through OutlineJCW so the caller gets an Outline, not a bare IDispatch.
        Outline comVal =  OutlineJCW.getOutlineFromComPtr(params[0].detachUnknownPtr(), false);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public IDispatch ovals() throws ComJniException {
        Variant Index = Variant.createNoParam();
        IDispatch retval = null;
        Variant[] params = { this.createVTblVArg(Index), new Variant(1024), new Variant(retval, true)   };

         vtblCall(376, params, _Worksheet.IID);

        IDispatch comVal =  getIDispatchFromComPtr(params[2].detachUnknownPtr(), false);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public IDispatch ovals(Variant Index) throws ComJniException {
        IDispatch retval = null;
        Variant[] params = { this.createVTblVArg(Index), new Variant(1024), new Variant(retval, true)   };

         // Both ovals overloads use slot 376.
         vtblCall(376, params, _Worksheet.IID);

        IDispatch comVal =  getIDispatchFromComPtr(params[2].detachUnknownPtr(), false);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

        return comVal;

    }

    @Override
    public void paste() throws ComJniException {
        // One "no parameter" placeholder stands for both omitted arguments
        Variant noParam = Variant.createNoParam();
        // In the paste methods the 1024 value comes last, after both arguments. This is unlike the
        // getters, where it comes before the out slot. All three overloads use slot 380.
        Variant[] params = { this.createVTblVArg(noParam), this.createVTblVArg(noParam), new Variant(1024)   };

         vtblCall(380, params, _Worksheet.IID);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

    }

    @Override
    public void paste(Variant Destination) throws ComJniException {
        // Destination is given but Link is omitted, so Link is sent as a no-parameter placeholder.
        Variant Link = Variant.createNoParam();
        Variant[] params = { this.createVTblVArg(Destination), this.createVTblVArg(Link), new Variant(1024)   };

         vtblCall(380, params, _Worksheet.IID);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

    }

    @Override
    public void paste(Variant Destination, Variant Link) throws ComJniException {
        // Both arguments are passed through as given, in the same positions the shorter overloads
        // fill with placeholders.
        Variant[] params = { this.createVTblVArg(Destination), this.createVTblVArg(Link), new Variant(1024)   };

         vtblCall(380, params, _Worksheet.IID);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

    }

    @Override
    public void _PasteSpecial() throws ComJniException {
        // One "no parameter" placeholder stands for all six omitted arguments
        Variant noParam = Variant.createNoParam();
        // Six positional argument entries come first, then the 1024 value. Both _PasteSpecial
        // overloads use slot 384, and the count of seven entries must not change.
        Variant[] params = { this.createVTblVArg(noParam), this.createVTblVArg(noParam), this.createVTblVArg(noParam), this.createVTblVArg(noParam), this.createVTblVArg(noParam), this.createVTblVArg(noParam), new Variant(1024)   };

         vtblCall(384, params, _Worksheet.IID);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

    }

    @Override
    public void _PasteSpecial(Variant Format) throws ComJniException {
        // One "no parameter" placeholder stands for the five omitted arguments
        Variant noParam = Variant.createNoParam();
        // Format fills the first position; the other five keep their places as placeholders.
        Variant[] params = { this.createVTblVArg(Format), this.createVTblVArg(noParam), this.createVTblVArg(noParam), this.createVTblVArg(noParam), this.createVTblVArg(noParam), this.createVTblVArg(noParam), new Variant(1024)   };

         vtblCall(384, params, _Worksheet.IID);

        for (int ivar=0; ivar < params.length; ivar++) params[ivar].release();

    }
  /**
   * Binds the _Worksheet interface by calling its methods through the vtable under _Worksheet.IID.
   * Every method follows one pattern: build a positional argument array, make the call, read the out
   * slot if there is one, then release every element. All overloads that share a vtable entry must
   * keep the same argument count and order. The callee sees only positions, not names.
   */
  /**
   * Shortest _PasteSpecial form: only format and link are supplied, and positions 2 to 5 carry the
   * placeholder.
   */
  public void _PasteSpecial(Variant format, Variant link)
    throws ComJniException
  {
    Variant omit = Variant.createNoParam();
    // Positions are fixed: format, link, displayAsIcon, iconFileName, iconIndex, iconLabel, then
    // the constant 1024. Every call in this class passes 1024 right after its caller arguments.
    // Here there is no out slot after it.
    Variant[] args = { 
      createVTblVArg(format), 
      createVTblVArg(link), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      new Variant(1024) };

    // All five _PasteSpecial overloads call entry 384 with the same seven arguments. They differ
    // only in how many of the first six hold caller values and how many hold the placeholder.
    vtblCall(384, args, _Worksheet.IID);
    // Each element is released exactly once after the call. That includes the 1024 constant and
    // every placeholder entry.
    for (int i = 0; i < args.length; i++) args[i].release();
  }

  public void _PasteSpecial(Variant format, Variant link, Variant displayAsIcon)
    throws ComJniException
  {
    Variant omit = Variant.createNoParam();
    Variant[] args = { 
      createVTblVArg(format), 
      createVTblVArg(link), 
      createVTblVArg(displayAsIcon), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      new Variant(1024) };

    vtblCall(384, args, _Worksheet.IID);
    for (int i = 0; i < args.length; i++) args[i].release();
  }

  public void _PasteSpecial(Variant format, Variant link, Variant displayAsIcon, Variant iconFileName) throws ComJniException
  {
    Variant omit = Variant.createNoParam();
    Variant[] args = { 
      createVTblVArg(format), 
      createVTblVArg(link), 
      createVTblVArg(displayAsIcon), 
      createVTblVArg(iconFileName), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      new Variant(1024) };

    vtblCall(384, args, _Worksheet.IID);
    for (int i = 0; i < args.length; i++) args[i].release();
  }

  public void _PasteSpecial(Variant format, Variant link, Variant displayAsIcon, Variant iconFileName, Variant iconIndex)
    throws ComJniException
  {
    Variant omit = Variant.createNoParam();
    Variant[] args = { 
      createVTblVArg(format), 
      createVTblVArg(link), 
      createVTblVArg(displayAsIcon), 
      createVTblVArg(iconFileName), 
      createVTblVArg(iconIndex), 
      createVTblVArg(omit), 
      new Variant(1024) };

    vtblCall(384, args, _Worksheet.IID);
    for (int i = 0; i < args.length; i++) args[i].release();
  }

  public void _PasteSpecial(Variant format, Variant link, Variant displayAsIcon, Variant iconFileName, Variant iconIndex, Variant iconLabel)
    throws ComJniException
  {
    // Every parameter is supplied in this overload, so no placeholder is created and all six
    // leading positions hold caller values.
    Variant[] args = { 
      createVTblVArg(format), 
      createVTblVArg(link), 
      createVTblVArg(displayAsIcon), 
      createVTblVArg(iconFileName), 
      createVTblVArg(iconIndex), 
      createVTblVArg(iconLabel), 
      new Variant(1024) };

    vtblCall(384, args, _Worksheet.IID);
    // Same release order as the other overloads. Nothing is read back, because entry 384 has no
    // out slot.
    for (int i = 0; i < args.length; i++) args[i].release();
  }

  /**
   * This no-index form still passes three arguments; position 0 carries the placeholder instead of
   * an index.
   */
  public IDispatch pictures()
    throws ComJniException
  {
    Variant omit = Variant.createNoParam();
    IDispatch ret2 = null;
    // Three entries: the index or its placeholder, the constant 1024, and an out slot started from
    // a null reference. The call fills the out slot, and it is read back as args[2].
    Variant[] args = { 
      createVTblVArg(omit), 
      new Variant(1024), 
      new Variant(ret2, true) };

    vtblCall(388, args, _Worksheet.IID);
    // Takes the returned interface out of args[2] before the loop below releases all three
    // entries. Moving this line after the loop would read from a slot that has already been
    // released.
    IDispatch ret = getIDispatchFromComPtr(args[2].detachUnknownPtr(), false);
    // By this point args[2] has already been detached, so releasing it does not touch the
    // interface being returned.
    for (int i = 0; i < args.length; i++) args[i].release();
    return ret;
  }

  /**
   * Same layout and entry as the no-index form, with the caller's index in position 0 in place of
   * the placeholder.
   */
  public IDispatch pictures(Variant index)
    throws ComJniException
  {
    IDispatch ret2 = null;
    Variant[] args = { 
      createVTblVArg(index), 
      new Variant(1024), 
      new Variant(ret2, true) };

    vtblCall(388, args, _Worksheet.IID);
    IDispatch ret = getIDispatchFromComPtr(args[2].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++) args[i].release();
    return ret;
  }

  public IDispatch pivotTables()
    throws ComJniException
  {
    Variant omit = Variant.createNoParam();
    IDispatch ret2 = null;
    Variant[] args = { 
      createVTblVArg(omit), 
      new Variant(1024), 
      new Variant(ret2, true) };

    // pivotTables uses entry 392 with the same three-slot layout as pictures at 388. Its result is
    // read and released in the same order.
    vtblCall(392, args, _Worksheet.IID);
    IDispatch ret = getIDispatchFromComPtr(args[2].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++) args[i].release();
    return ret;
  }

  public IDispatch pivotTables(Variant index)
    throws ComJniException
  {
    IDispatch ret2 = null;
    Variant[] args = { 
      createVTblVArg(index), 
      new Variant(1024), 
      new Variant(ret2, true) };

    vtblCall(392, args, _Worksheet.IID);
    IDispatch ret = getIDispatchFromComPtr(args[2].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++) args[i].release();
    return ret;
  }

  /**
   * With no arguments, all 16 wizard positions carry the placeholder.
   */
  public PivotTable pivotTableWizard()
    throws ComJniException
  {
    Variant omit = Variant.createNoParam();
    PivotTable ret2 = null;
    // The array always has 18 entries: the 16 wizard arguments, the constant 1024, then the out
    // slot. Trailing positions the caller did not give are filled with the no-param placeholder
    // rather than dropped. This way the callee gets the same count from every overload.
    Variant[] args = { 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      new Variant(1024), 
      new Variant(ret2, true) };

    // All thirteen pivotTableWizard overloads call entry 396 with the same 18-entry array. They
    // differ only in how many leading positions hold caller values.
    vtblCall(396, args, _Worksheet.IID);
    // Index 17 is the last element, the out slot, and must move if the array length ever changes.
    // The pointer is detached here, before the release loop, because that loop releases the out
    // slot along with everything else.
    PivotTable ret = PivotTableJCW.getPivotTableFromComPtr(args[17].detachUnknownPtr(), false);
    // Runs after the detach above, so the returned PivotTable is not released together with the
    // argument array.
    for (int i = 0; i < args.length; i++) args[i].release();
    return ret;
  }

  public PivotTable pivotTableWizard(Variant sourceType)
    throws ComJniException
  {
    Variant omit = Variant.createNoParam();
    PivotTable ret2 = null;
    Variant[] args = { 
      createVTblVArg(sourceType), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      new Variant(1024), 
      new Variant(ret2, true) };

    vtblCall(396, args, _Worksheet.IID);
    PivotTable ret = PivotTableJCW.getPivotTableFromComPtr(args[17].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++) args[i].release();
    return ret;
  }

  public PivotTable pivotTableWizard(Variant sourceType, Variant sourceData)
    throws ComJniException
  {
    Variant omit = Variant.createNoParam();
    PivotTable ret2 = null;
    Variant[] args = { 
      createVTblVArg(sourceType), 
      createVTblVArg(sourceData), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      new Variant(1024), 
      new Variant(ret2, true) };

    vtblCall(396, args, _Worksheet.IID);
    PivotTable ret = PivotTableJCW.getPivotTableFromComPtr(args[17].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++) args[i].release();
    return ret;
  }

  public PivotTable pivotTableWizard(Variant sourceType, Variant sourceData, Variant tableDestination)
    throws ComJniException
  {
    Variant omit = Variant.createNoParam();
    PivotTable ret2 = null;
    Variant[] args = { 
      createVTblVArg(sourceType), 
      createVTblVArg(sourceData), 
      createVTblVArg(tableDestination), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      new Variant(1024), 
      new Variant(ret2, true) };

    vtblCall(396, args, _Worksheet.IID);
    PivotTable ret = PivotTableJCW.getPivotTableFromComPtr(args[17].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++) args[i].release();
    return ret;
  }

  public PivotTable pivotTableWizard(Variant sourceType, Variant sourceData, Variant tableDestination, Variant tableName)
    throws ComJniException
  {
    Variant omit = Variant.createNoParam();
    PivotTable ret2 = null;
    Variant[] args = { 
      createVTblVArg(sourceType), 
      createVTblVArg(sourceData), 
      createVTblVArg(tableDestination), 
      createVTblVArg(tableName), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      new Variant(1024), 
      new Variant(ret2, true) };

    vtblCall(396, args, _Worksheet.IID);
    PivotTable ret = PivotTableJCW.getPivotTableFromComPtr(args[17].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++) args[i].release();
    return ret;
  }

  public PivotTable pivotTableWizard(Variant sourceType, Variant sourceData, Variant tableDestination, Variant tableName, Variant rowGrand)
    throws ComJniException
  {
    Variant omit = Variant.createNoParam();
    PivotTable ret2 = null;
    Variant[] args = { 
      createVTblVArg(sourceType), 
      createVTblVArg(sourceData), 
      createVTblVArg(tableDestination), 
      createVTblVArg(tableName), 
      createVTblVArg(rowGrand), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      new Variant(1024), 
      new Variant(ret2, true) };

    vtblCall(396, args, _Worksheet.IID);
    PivotTable ret = PivotTableJCW.getPivotTableFromComPtr(args[17].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++) args[i].release();
    return ret;
  }

  public PivotTable pivotTableWizard(Variant sourceType, Variant sourceData, Variant tableDestination, Variant tableName, Variant rowGrand, Variant columnGrand)
    throws ComJniException
  {
    Variant omit = Variant.createNoParam();
    PivotTable ret2 = null;
    Variant[] args = { 
      createVTblVArg(sourceType), 
      createVTblVArg(sourceData), 
      createVTblVArg(tableDestination), 
      createVTblVArg(tableName), 
      createVTblVArg(rowGrand), 
      createVTblVArg(columnGrand), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      new Variant(1024), 
      new Variant(ret2, true) };

    vtblCall(396, args, _Worksheet.IID);
    PivotTable ret = PivotTableJCW.getPivotTableFromComPtr(args[17].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++) args[i].release();
    return ret;
  }

  public PivotTable pivotTableWizard(Variant sourceType, Variant sourceData, Variant tableDestination, Variant tableName, Variant rowGrand, Variant columnGrand, Variant saveData)
    throws ComJniException
  {
    Variant omit = Variant.createNoParam();
    PivotTable ret2 = null;
    Variant[] args = { 
      createVTblVArg(sourceType), 
      createVTblVArg(sourceData), 
      createVTblVArg(tableDestination), 
      createVTblVArg(tableName), 
      createVTblVArg(rowGrand), 
      createVTblVArg(columnGrand), 
      createVTblVArg(saveData), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      new Variant(1024), 
      new Variant(ret2, true) };

    vtblCall(396, args, _Worksheet.IID);
    PivotTable ret = PivotTableJCW.getPivotTableFromComPtr(args[17].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++) args[i].release();
    return ret;
  }

  public PivotTable pivotTableWizard(Variant sourceType, Variant sourceData, Variant tableDestination, Variant tableName, Variant rowGrand, Variant columnGrand, Variant saveData, Variant hasAutoFormat)
    throws ComJniException
  {
    Variant omit = Variant.createNoParam();
    PivotTable ret2 = null;
    Variant[] args = { 
      createVTblVArg(sourceType), 
      createVTblVArg(sourceData), 
      createVTblVArg(tableDestination), 
      createVTblVArg(tableName), 
      createVTblVArg(rowGrand), 
      createVTblVArg(columnGrand), 
      createVTblVArg(saveData), 
      createVTblVArg(hasAutoFormat), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      new Variant(1024), 
      new Variant(ret2, true) };

    vtblCall(396, args, _Worksheet.IID);
    PivotTable ret = PivotTableJCW.getPivotTableFromComPtr(args[17].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++) args[i].release();
    return ret;
  }

  public PivotTable pivotTableWizard(Variant sourceType, Variant sourceData, Variant tableDestination, Variant tableName, Variant rowGrand, Variant columnGrand, Variant saveData, Variant hasAutoFormat, Variant autoPage)
    throws ComJniException
  {
    Variant omit = Variant.createNoParam();
    PivotTable ret2 = null;
    Variant[] args = { 
      createVTblVArg(sourceType), 
      createVTblVArg(sourceData), 
      createVTblVArg(tableDestination), 
      createVTblVArg(tableName), 
      createVTblVArg(rowGrand), 
      createVTblVArg(columnGrand), 
      createVTblVArg(saveData), 
      createVTblVArg(hasAutoFormat), 
      createVTblVArg(autoPage), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      new Variant(1024), 
      new Variant(ret2, true) };

    vtblCall(396, args, _Worksheet.IID);
    PivotTable ret = PivotTableJCW.getPivotTableFromComPtr(args[17].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++) args[i].release();
    return ret;
  }

  /**
   * The reserved value goes to position 9 as given, like any other argument. Positions 10 to 15
   * remain placeholders.
   */
  public PivotTable pivotTableWizard(Variant sourceType, Variant sourceData, Variant tableDestination, Variant tableName, Variant rowGrand, Variant columnGrand, Variant saveData, Variant hasAutoFormat, Variant autoPage, Variant reserved)
    throws ComJniException
  {
    Variant omit = Variant.createNoParam();
    PivotTable ret2 = null;
    Variant[] args = { 
      createVTblVArg(sourceType), 
      createVTblVArg(sourceData), 
      createVTblVArg(tableDestination), 
      createVTblVArg(tableName), 
      createVTblVArg(rowGrand), 
      createVTblVArg(columnGrand), 
      createVTblVArg(saveData), 
      createVTblVArg(hasAutoFormat), 
      createVTblVArg(autoPage), 
      createVTblVArg(reserved), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      new Variant(1024), 
      new Variant(ret2, true) };

    vtblCall(396, args, _Worksheet.IID);
    PivotTable ret = PivotTableJCW.getPivotTableFromComPtr(args[17].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++) args[i].release();
    return ret;
  }

  public PivotTable pivotTableWizard(Variant sourceType, Variant sourceData, Variant tableDestination, Variant tableName, Variant rowGrand, Variant columnGrand, Variant saveData, Variant hasAutoFormat, Variant autoPage, Variant reserved, Variant backgroundQuery)
    throws ComJniException
  {
    Variant omit = Variant.createNoParam();
    PivotTable ret2 = null;
    Variant[] args = { 
      createVTblVArg(sourceType), 
      createVTblVArg(sourceData), 
      createVTblVArg(tableDestination), 
      createVTblVArg(tableName), 
      createVTblVArg(rowGrand), 
      createVTblVArg(columnGrand), 
      createVTblVArg(saveData), 
      createVTblVArg(hasAutoFormat), 
      createVTblVArg(autoPage), 
      createVTblVArg(reserved), 
      createVTblVArg(backgroundQuery), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      new Variant(1024), 
      new Variant(ret2, true) };

    vtblCall(396, args, _Worksheet.IID);
    PivotTable ret = PivotTableJCW.getPivotTableFromComPtr(args[17].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++) args[i].release();
    return ret;
  }

  public PivotTable pivotTableWizard(Variant sourceType, Variant sourceData, Variant tableDestination, Variant tableName, Variant rowGrand, Variant columnGrand, Variant saveData, Variant hasAutoFormat, Variant autoPage, Variant reserved, Variant backgroundQuery, Variant optimizeCache)
    throws ComJniException
  {
    Variant omit = Variant.createNoParam();
    PivotTable ret2 = null;
    Variant[] args = { 
      createVTblVArg(sourceType), 
      createVTblVArg(sourceData), 
      createVTblVArg(tableDestination), 
      createVTblVArg(tableName), 
      createVTblVArg(rowGrand), 
      createVTblVArg(columnGrand), 
      createVTblVArg(saveData), 
      createVTblVArg(hasAutoFormat), 
      createVTblVArg(autoPage), 
      createVTblVArg(reserved), 
      createVTblVArg(backgroundQuery), 
      createVTblVArg(optimizeCache), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      new Variant(1024), 
      new Variant(ret2, true) };

    vtblCall(396, args, _Worksheet.IID);
    PivotTable ret = PivotTableJCW.getPivotTableFromComPtr(args[17].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++) args[i].release();
    return ret;
  }

  /**
   * Longest overload: 13 caller values fill positions 0 to 12, and only positions 13 to 15 carry
   * the placeholder.
   */
  public PivotTable pivotTableWizard(Variant sourceType, Variant sourceData, Variant tableDestination, Variant tableName, Variant rowGrand, Variant columnGrand, Variant saveData, Variant hasAutoFormat, Variant autoPage, Variant reserved, Variant backgroundQuery, Variant optimizeCache, Variant pageFieldOrder)
    throws ComJniException
  {
    Variant omit = Variant.createNoParam();
    PivotTable ret2 = null;
    Variant[] args = { 
      createVTblVArg(sourceType), 
      createVTblVArg(sourceData), 
      createVTblVArg(tableDestination), 
      createVTblVArg(tableName), 
      createVTblVArg(rowGrand), 
      createVTblVArg(columnGrand), 
      createVTblVArg(saveData), 
      createVTblVArg(hasAutoFormat), 
      createVTblVArg(autoPage), 
      createVTblVArg(reserved), 
      createVTblVArg(backgroundQuery), 
      createVTblVArg(optimizeCache), 
      createVTblVArg(pageFieldOrder), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      createVTblVArg(omit), 
      new Variant(1024), 
      new Variant(ret2, true) };

    vtblCall(396, args, _Worksheet.IID);
    PivotTable ret = PivotTableJCW.getPivotTableFromComPtr(args[17].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++) args[i].release();
    return ret;
  }

	/**
	 * Wraps the _Worksheet interface by calling its methods through vtable slots under _Worksheet.IID.
	 * Every method builds an args array in the slot's exact parameter order, makes one vtblCall, reads
	 * the result, and then releases every entry. A wrong order or a missing lcid entry shifts every
	 * argument in the call.
	 */
	/**
	 * All three overloads call slot 396. Trailing wizard arguments the caller omits are filled
	 * with no-param Variants, so the slot always receives 16 wizard arguments, then the lcid, then
	 * the return slot.
	 */
	public jcw.Excel.PivotTable pivotTableWizard(Variant DATA1, Variant DATA2,
			Variant DATA3, Variant DATA4, Variant DATA5, Variant DATA6,
			Variant DATA7, Variant DATA8, Variant DATA9, Variant DATA10,
			Variant DATA11, Variant DATA12, Variant DATA13, Variant DATA14)
			throws ComJniException {

		// One no-param Variant fills both omitted trailing arguments; each use is wrapped
		// separately by createVTblVArg.
		Variant noParam = Variant.createNoParam();
		// 1024 (0x400) is LOCALE_USER_DEFAULT. It goes in the slot just before the return value.
		Variant lcid = new Variant(1024);
		jcw.Excel.PivotTable nullTable = (jcw.Excel.PivotTable) null;
		// Return slots are built with true throughout this class, while input values are built
		// with false. The null object only gives the Variant its interface type.
		Variant retval = new Variant(nullTable, true);
		// 16 wizard arguments, plus the lcid and the return slot, make 18 entries, so the result
		// is at index 17. Adding or removing an entry moves that index.
		Variant args[] = { createVTblVArg(DATA1), createVTblVArg(DATA2),
				createVTblVArg(DATA3), createVTblVArg(DATA4),
				createVTblVArg(DATA5), createVTblVArg(DATA6),
				createVTblVArg(DATA7), createVTblVArg(DATA8),
				createVTblVArg(DATA9), createVTblVArg(DATA10),
				createVTblVArg(DATA11), createVTblVArg(DATA12),
				createVTblVArg(DATA13), createVTblVArg(DATA14),
				createVTblVArg(noParam), createVTblVArg(noParam), lcid, retval };
		vtblCall(396, args, _Worksheet.IID);
		// The pointer is taken out before the loop below, because that loop releases the return
		// slot along with every other entry.
		int comPtr = args[17].detachUnknownPtr();
		jcw.Excel.PivotTable jcwObj = PivotTableJCW.getPivotTableFromComPtr(
				comPtr, false);

		// Releases every entry, including the inline-created lcid and the return slot. Each
		// wrapper from createVTblVArg is released once here.
		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return jcwObj;
	}

	/**
	 * Only the 16th wizard argument is omitted here, so a single no-param fills it.
	 */
	public jcw.Excel.PivotTable pivotTableWizard(Variant DATA1, Variant DATA2,
			Variant DATA3, Variant DATA4, Variant DATA5, Variant DATA6,
			Variant DATA7, Variant DATA8, Variant DATA9, Variant DATA10,
			Variant DATA11, Variant DATA12, Variant DATA13, Variant DATA14,
			Variant DATA15) throws ComJniException {

		Variant noParam = Variant.createNoParam();
		Variant lcid = new Variant(1024);
		jcw.Excel.PivotTable nullTable = (jcw.Excel.PivotTable) null;
		Variant retval = new Variant(nullTable, true);
		// The entry count is the same 18 as in the 14-argument overload, so the result stays at
		// index 17.
		Variant args[] = { createVTblVArg(DATA1), createVTblVArg(DATA2),
				createVTblVArg(DATA3), createVTblVArg(DATA4),
				createVTblVArg(DATA5), createVTblVArg(DATA6),
				createVTblVArg(DATA7), createVTblVArg(DATA8),
				createVTblVArg(DATA9), createVTblVArg(DATA10),
				createVTblVArg(DATA11), createVTblVArg(DATA12),
				createVTblVArg(DATA13), createVTblVArg(DATA14),
				createVTblVArg(DATA15), createVTblVArg(noParam), lcid, retval };
		vtblCall(396, args, _Worksheet.IID);
		int comPtr = args[17].detachUnknownPtr();
		jcw.Excel.PivotTable jcwObj = PivotTableJCW.getPivotTableFromComPtr(
				comPtr, false);

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return jcwObj;
	}

	/**
	 * Every wizard argument is supplied, so no no-param Variant is created.
	 */
	public jcw.Excel.PivotTable pivotTableWizard(Variant DATA1, Variant DATA2,
			Variant DATA3, Variant DATA4, Variant DATA5, Variant DATA6,
			Variant DATA7, Variant DATA8, Variant DATA9, Variant DATA10,
			Variant DATA11, Variant DATA12, Variant DATA13, Variant DATA14,
			Variant DATA15, Variant DATA16) throws ComJniException {

		jcw.Excel.PivotTable nullTable = (jcw.Excel.PivotTable) null;
		Variant retval = new Variant(nullTable, true);
		Variant args[] = { createVTblVArg(DATA1), createVTblVArg(DATA2),
				createVTblVArg(DATA3), createVTblVArg(DATA4),
				createVTblVArg(DATA5), createVTblVArg(DATA6),
				createVTblVArg(DATA7), createVTblVArg(DATA8),
				createVTblVArg(DATA9), createVTblVArg(DATA10),
				createVTblVArg(DATA11), createVTblVArg(DATA12),
				createVTblVArg(DATA13), createVTblVArg(DATA14),
				createVTblVArg(DATA15), createVTblVArg(DATA16), new Variant(1024), retval };
		vtblCall(396, args, _Worksheet.IID);
		int comPtr = args[17].detachUnknownPtr();
		jcw.Excel.PivotTable jcwObj = PivotTableJCW.getPivotTableFromComPtr(
				comPtr, false);

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return jcwObj;
	}

	/**
	 * Both getRange overloads use slot 400, which takes no lcid. Omitting Cell2 passes a no-param
	 * in its place.
	 */
	public jcw.Excel.Range getRange(Variant Cell1) throws ComJniException {

		Variant noParam = Variant.createNoParam();
		jcw.Excel.Range nullRange = (jcw.Excel.Range) null;
		Variant retval = new Variant(nullRange, true);
		// The slot takes Cell1, Cell2 and the return, so the result is at index 2.
		Variant args[] = { createVTblVArg(Cell1), createVTblVArg(noParam), retval };
		vtblCall(400, args, _Worksheet.IID);
		int comPtr = args[2].detachUnknownPtr();
		jcw.Excel.Range jcwObj = RangeJCW
				.getRangeFromComPtr(comPtr, false);

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return jcwObj;
	}

	/**
	 * The slot is the same as in the one-argument overload. Cell2 takes the place of the no-param.
	 */
	public jcw.Excel.Range getRange(Variant Cell1, Variant Cell2)
			throws ComJniException {

		jcw.Excel.Range nullRange = (jcw.Excel.Range) null;
		Variant retval = new Variant(nullRange, true);
		Variant args[] = { createVTblVArg(Cell1), createVTblVArg(Cell2), retval };
		vtblCall(400, args, _Worksheet.IID);
		int comPtr = args[2].detachUnknownPtr();
		jcw.Excel.Range jcwObj = RangeJCW
				.getRangeFromComPtr(comPtr, false);

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return jcwObj;
	}

	/**
	 * The overload without an index passes a no-param for it. Both overloads share slot 404 and
	 * put the result at index 2, after the index and the lcid.
	 */
	public IDispatch rectangles() throws ComJniException {

		Variant noParam = Variant.createNoParam();
		IDispatch nullDispatch = (IDispatch) null;
		Variant retval = new Variant(nullDispatch, true);
		Variant args[] = { createVTblVArg(noParam), new Variant(1024), retval };
		vtblCall(404, args, _Worksheet.IID);
		int comPtr = args[2].detachUnknownPtr();
		IDispatch jcwObj = IDispatchJCW.getIDispatchFromComPtr(comPtr,
				false);

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return jcwObj;
	}

	public IDispatch rectangles(Variant RectangleIndex) throws ComJniException {

		IDispatch nullDispatch = (IDispatch) null;
		Variant retval = new Variant(nullDispatch, true);
		Variant args[] = { createVTblVArg(RectangleIndex), new Variant(1024), retval };
		vtblCall(404, args, _Worksheet.IID);
		int comPtr = args[2].detachUnknownPtr();
		IDispatch jcwObj = IDispatchJCW.getIDispatchFromComPtr(comPtr,
				false);

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return jcwObj;
	}

	/**
	 * This slot takes only the return value and no lcid, so the result is at index 0.
	 */
	public jcw.Excel.Range getRows() throws ComJniException {

		jcw.Excel.Range nullRange = (jcw.Excel.Range) null;
		Variant retval = new Variant(nullRange, true);
		Variant args[] = { retval };
		vtblCall(408, args, _Worksheet.IID);
		int comPtr = args[0].detachUnknownPtr();
		jcw.Excel.Range jcwObj = RangeJCW
				.getRangeFromComPtr(comPtr, false);

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return jcwObj;
	}

	public IDispatch scenarios() throws ComJniException {

		Variant noParam = Variant.createNoParam();
		IDispatch nullDispatch = (IDispatch) null;
		Variant retval = new Variant(nullDispatch, true);
		Variant args[] = { createVTblVArg(noParam), new Variant(1024), retval };
		vtblCall(412, args, _Worksheet.IID);
		int comPtr = args[2].detachUnknownPtr();
		IDispatch jcwObj = IDispatchJCW.getIDispatchFromComPtr(comPtr,
				false);

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return jcwObj;
	}

	public IDispatch scenarios(Variant ScenarioIndex) throws ComJniException {

		IDispatch nullDispatch = (IDispatch) null;
		Variant retval = new Variant(nullDispatch, true);
		Variant args[] = { createVTblVArg(ScenarioIndex), new Variant(1024), retval };
		vtblCall(412, args, _Worksheet.IID);
		int comPtr = args[2].detachUnknownPtr();
		IDispatch jcwObj = IDispatchJCW.getIDispatchFromComPtr(comPtr,
				false);

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return jcwObj;
	}

	/**
	 * The getter and setter use neighbouring slots (416 and 420). Neither takes an lcid.
	 */
	public String getScrollArea() throws ComJniException {

		String nullString = (String) null;
		// Type 8 is VT_BSTR, which matches the String that is read back.
		Variant retval = new Variant(nullString, (short) 8, true);
		Variant args[] = { retval };
		vtblCall(416, args, _Worksheet.IID);
		// The string is read before the release loop frees the return slot.
		String result = args[0].getString();

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return result;
	}

	/**
	 * The value is the only argument; this slot takes no lcid.
	 */
	public void setScrollArea(String scrollArea) throws ComJniException {

		Variant value = new Variant(scrollArea, (short) 8, false);

		Variant args[] = { value };
		vtblCall(420, args, _Worksheet.IID);
		for (int i = 0; i < args.length; ++i)
			args[i].release();
	}

	public IDispatch scrollBars() throws ComJniException {

		Variant noParam = Variant.createNoParam();
		IDispatch nullDispatch = (IDispatch) null;
		Variant retval = new Variant(nullDispatch, true);
		Variant args[] = { createVTblVArg(noParam), new Variant(1024), retval };
		vtblCall(424, args, _Worksheet.IID);
		int comPtr = args[2].detachUnknownPtr();
		IDispatch jcwObj = IDispatchJCW.getIDispatchFromComPtr(comPtr,
				false);

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return jcwObj;
	}

	public IDispatch scrollBars(Variant ScrollBarIndex) throws ComJniException {

		IDispatch nullDispatch = (IDispatch) null;
		Variant retval = new Variant(nullDispatch, true);
		Variant args[] = { createVTblVArg(ScrollBarIndex), new Variant(1024), retval };
		vtblCall(424, args, _Worksheet.IID);
		int comPtr = args[2].detachUnknownPtr();
		IDispatch jcwObj = IDispatchJCW.getIDispatchFromComPtr(comPtr,
				false);

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return jcwObj;
	}

	/**
	 * Slots 428 and 432 take only the lcid and return nothing.
	 */
	public void showAllData() throws ComJniException {

		Variant args[] = { new Variant(1024) };
		vtblCall(428, args, _Worksheet.IID);
		for (int i = 0; i < args.length; ++i)
			args[i].release();
	}

	public void showDataForm() throws ComJniException {

		Variant args[] = { new Variant(1024) };
		vtblCall(432, args, _Worksheet.IID);
		for (int i = 0; i < args.length; ++i)
			args[i].release();
	}

	public IDispatch spinners() throws ComJniException {

		Variant noParam = Variant.createNoParam();
		IDispatch nullDispatch = (IDispatch) null;
		Variant retval = new Variant(nullDispatch, true);
		Variant args[] = { createVTblVArg(noParam), new Variant(1024), retval };
		vtblCall(436, args, _Worksheet.IID);
		int comPtr = args[2].detachUnknownPtr();
		IDispatch jcwObj = IDispatchJCW.getIDispatchFromComPtr(comPtr,
				false);

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return jcwObj;
	}

	public IDispatch spinners(Variant SpinnerIndex) throws ComJniException {

		IDispatch nullDispatch = (IDispatch) null;
		Variant retval = new Variant(nullDispatch, true);
		Variant args[] = { createVTblVArg(SpinnerIndex), new Variant(1024), retval };
		vtblCall(436, args, _Worksheet.IID);
		int comPtr = args[2].detachUnknownPtr();
		IDispatch jcwObj = IDispatchJCW.getIDispatchFromComPtr(comPtr,
				false);

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return jcwObj;
	}

	/**
	 * The result is at index 1, after the lcid.
	 */
	public double getStandardHeight() throws ComJniException {

		double initValue = 0;
		// Type 5 is VT_R8, which matches the double read back with getDouble.
		Variant retval = new Variant(initValue, (short) 5, true);
		Variant args[] = { new Variant(1024), retval };
		vtblCall(440, args, _Worksheet.IID);
		double result = args[1].getDouble();

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return result;
	}

	public double getStandardWidth() throws ComJniException {

		double initValue = 0;
		Variant retval = new Variant(initValue, (short) 5, true);
		Variant args[] = { new Variant(1024), retval };
		vtblCall(444, args, _Worksheet.IID);
		double result = args[1].getDouble();

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return result;
	}

	/**
	 * For this setter the lcid comes first and the new value second. This is the reverse of the
	 * getters, where the lcid comes first and the return slot last.
	 */
	public void setStandardWidth(double standardWidth) throws ComJniException {

		Variant value = new Variant(standardWidth, (short) 5, false);

		Variant args[] = { new Variant(1024), value };
		vtblCall(448, args, _Worksheet.IID);
		for (int i = 0; i < args.length; ++i)
			args[i].release();
	}

	public IDispatch textBoxes() throws ComJniException {

		Variant noParam = Variant.createNoParam();
		IDispatch nullDispatch = (IDispatch) null;
		Variant retval = new Variant(nullDispatch, true);
		Variant args[] = { createVTblVArg(noParam), new Variant(1024), retval };
		vtblCall(452, args, _Worksheet.IID);
		int comPtr = args[2].detachUnknownPtr();
		IDispatch jcwObj = IDispatchJCW.getIDispatchFromComPtr(comPtr,
				false);

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return jcwObj;
	}

	public IDispatch textBoxes(Variant TextBoxIndex) throws ComJniException {

		IDispatch nullDispatch = (IDispatch) null;
		Variant retval = new Variant(nullDispatch, true);
		Variant args[] = { createVTblVArg(TextBoxIndex), new Variant(1024), retval };
		vtblCall(452, args, _Worksheet.IID);
		int comPtr = args[2].detachUnknownPtr();
		IDispatch jcwObj = IDispatchJCW.getIDispatchFromComPtr(comPtr,
				false);

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return jcwObj;
	}

	/**
	 * Getter and setter are separate slots (456 and 460). Each takes the lcid first.
	 */
	public boolean getTransitionFormEntry() throws ComJniException {

		boolean initValue = false;
		Variant retval = new Variant(initValue, true);
		Variant args[] = { new Variant(1024), retval };
		vtblCall(456, args, _Worksheet.IID);
		boolean result = args[1].getBoolean();

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return result;
	}

	public void setTransitionFormEntry(boolean transitionFormEntry) throws ComJniException {

		Variant value = new Variant(transitionFormEntry, false);

		Variant args[] = { new Variant(1024), value };
		vtblCall(460, args, _Worksheet.IID);
		for (int i = 0; i < args.length; ++i)
			args[i].release();
	}

	/**
	 * The result is at index 1, after the lcid.
	 */
	public int getType() throws ComJniException {

		int initValue = 0;
		// Type 3 is VT_I4. The value is read back with toInt.
		Variant retval = new Variant(initValue, (short) 3, true);
		Variant args[] = { new Variant(1024), retval };
		vtblCall(464, args, _Worksheet.IID);
		int result = args[1].toInt();

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return result;
	}

	public jcw.Excel.Range getUsedRange() throws ComJniException {

		jcw.Excel.Range nullRange = (jcw.Excel.Range) null;
		Variant retval = new Variant(nullRange, true);
		Variant args[] = { new Variant(1024), retval };
		vtblCall(468, args, _Worksheet.IID);
		int comPtr = args[1].detachUnknownPtr();
		jcw.Excel.Range jcwObj = RangeJCW
				.getRangeFromComPtr(comPtr, false);

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return jcwObj;
	}

	public jcw.Excel.HPageBreaks getHPageBreaks() throws ComJniException {

		jcw.Excel.HPageBreaks nullBreaks = (jcw.Excel.HPageBreaks) null;
		Variant retval = new Variant(nullBreaks, true);
		Variant args[] = { retval };
		vtblCall(472, args, _Worksheet.IID);
		int comPtr = args[0].detachUnknownPtr();
		jcw.Excel.HPageBreaks jcwObj = HPageBreaksJCW
				.getHPageBreaksFromComPtr(comPtr, false);

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return jcwObj;
	}

	public jcw.Excel.VPageBreaks getVPageBreaks() throws ComJniException {

		jcw.Excel.VPageBreaks nullBreaks = (jcw.Excel.VPageBreaks) null;
		Variant retval = new Variant(nullBreaks, true);
		Variant args[] = { retval };
		vtblCall(476, args, _Worksheet.IID);
		int comPtr = args[0].detachUnknownPtr();
		jcw.Excel.VPageBreaks jcwObj = VPageBreaksJCW
				.getVPageBreaksFromComPtr(comPtr, false);

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return jcwObj;
	}

	public jcw.Excel.QueryTables getQueryTables() throws ComJniException {

		jcw.Excel.QueryTables nullTables = (jcw.Excel.QueryTables) null;
		Variant retval = new Variant(nullTables, true);
		Variant args[] = { retval };
		vtblCall(480, args, _Worksheet.IID);
		int comPtr = args[0].detachUnknownPtr();
		jcw.Excel.QueryTables jcwObj = QueryTablesJCW
				.getQueryTablesFromComPtr(comPtr, false);

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return jcwObj;
	}

	/**
	 * Unlike most boolean properties here, this getter/setter pair (484 and 488) takes no lcid.
	 */
	public boolean getDisplayPageBreaks() throws ComJniException {

		boolean initValue = false;
		Variant retval = new Variant(initValue, true);
		Variant args[] = { retval };
		vtblCall(484, args, _Worksheet.IID);
		boolean result = args[0].getBoolean();

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return result;
	}

	public void setDisplayPageBreaks(boolean displayPageBreaks) throws ComJniException {

		Variant value = new Variant(displayPageBreaks, false);

		Variant args[] = { value };
		vtblCall(488, args, _Worksheet.IID);
		for (int i = 0; i < args.length; ++i)
			args[i].release();
	}

	public jcw.Excel.Comments getComments() throws ComJniException {

		jcw.Excel.Comments nullComments = (jcw.Excel.Comments) null;
		Variant retval = new Variant(nullComments, true);
		Variant args[] = { retval };
		vtblCall(492, args, _Worksheet.IID);
		int comPtr = args[0].detachUnknownPtr();
		jcw.Excel.Comments jcwObj = CommentsJCW
				.getCommentsFromComPtr(comPtr, false);

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return jcwObj;
	}

	public jcw.Excel.Hyperlinks getHyperlinks() throws ComJniException {

		jcw.Excel.Hyperlinks nullHyperlinks = (jcw.Excel.Hyperlinks) null;
		Variant retval = new Variant(nullHyperlinks, true);
		Variant args[] = { retval };
		vtblCall(496, args, _Worksheet.IID);
		int comPtr = args[0].detachUnknownPtr();
		jcw.Excel.Hyperlinks jcwObj = HyperlinksJCW
				.getHyperlinksFromComPtr(comPtr, false);

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return jcwObj;
	}

	/**
	 * Slots 500 and 504 take no arguments, so the release loop does nothing.
	 */
	public void clearCircles() throws ComJniException {

		Variant args[] = {};
		vtblCall(500, args, _Worksheet.IID);
		for (int i = 0; i < args.length; ++i)
			args[i].release();
	}

	public void circleInvalid() throws ComJniException {

		Variant args[] = {};
		vtblCall(504, args, _Worksheet.IID);
		for (int i = 0; i < args.length; ++i)
			args[i].release();
	}

	/**
	 * These int-typed accessors (508 and 512) are separate slots from the boolean
	 * getDisplayRightToLeft and setDisplayRightToLeft at 520 and 524. The two pairs are not
	 * interchangeable.
	 */
	public int get_DisplayRightToLeft() throws ComJniException {

		int initValue = 0;
		Variant retval = new Variant(initValue, (short) 3, true);
		Variant args[] = { new Variant(1024), retval };
		vtblCall(508, args, _Worksheet.IID);
		int result = args[1].getInt();

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return result;
	}

	/**
	 * The lcid goes first and the VT_I4 value second.
	 */
	public void set_DisplayRightToLeft(int displayRightToLeft) throws ComJniException {

		Variant value = new Variant(displayRightToLeft, (short) 3, false);

		Variant args[] = { new Variant(1024), value };
		vtblCall(512, args, _Worksheet.IID);
		for (int i = 0; i < args.length; ++i)
			args[i].release();
	}

	public jcw.Excel.AutoFilter getAutoFilter() throws ComJniException {

		jcw.Excel.AutoFilter nullFilter = (jcw.Excel.AutoFilter) null;
		Variant retval = new Variant(nullFilter, true);
		Variant args[] = { retval };
		vtblCall(516, args, _Worksheet.IID);
		int comPtr = args[0].detachUnknownPtr();
		jcw.Excel.AutoFilter jcwObj = AutoFilterJCW
				.getAutoFilterFromComPtr(comPtr, false);

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return jcwObj;
	}

	public boolean getDisplayRightToLeft() throws ComJniException {

		boolean initValue = false;
		Variant retval = new Variant(initValue, true);
		Variant args[] = { new Variant(1024), retval };
		vtblCall(520, args, _Worksheet.IID);
		boolean result = args[1].getBoolean();

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return result;
	}

	public void setDisplayRightToLeft(boolean displayRightToLeft) throws ComJniException {

		Variant value = new Variant(displayRightToLeft, false);

		Variant args[] = { new Variant(1024), value };
		vtblCall(524, args, _Worksheet.IID);
		for (int i = 0; i < args.length; ++i)
			args[i].release();
	}

	/**
	 * The result is wrapped as the Office Scripts type through ScriptsJCW, not as an Excel type.
	 * The slot takes only the return value.
	 */
	public jcw.Office.Scripts getScripts() throws ComJniException {

		jcw.Office.Scripts nullScripts = (jcw.Office.Scripts) null;
		Variant retval = new Variant(nullScripts, true);
		Variant args[] = { retval };
		vtblCall(528, args, _Worksheet.IID);
		int comPtr = args[0].detachUnknownPtr();
		jcw.Office.Scripts jcwObj = ScriptsJCW
				.getScriptsFromComPtr(comPtr, false);

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return jcwObj;
	}

	/**
	 * Implements _Worksheet by calling native methods directly by vtable offset against
	 * _Worksheet.IID. Every method builds one argument array, makes exactly one vtblCall and then
	 * releases every element of that array. The offset alone selects the native member, so a wrong
	 * offset calls a different member with the same arguments. The offsets used here rise by 4 in
	 * declaration order, from 532 to 564.
	 */
	@Override
	public void printOut() throws ComJniException {
		Variant noParam = Variant.createNoParam();
		// Every printOut overload sends the same nine slots: the eight positional arguments in
		// declaration order, then Variant(1024) last. Arguments the caller omits are filled with
		// the noParam placeholder, so the array length and each slot's position never change.
		// Dropping or reordering a slot would shift every later argument onto the wrong parameter.
		Variant[] rgvargs = {
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			new Variant(1024)
		};
		
		// All printOut overloads share offset 532. They differ only in how many leading slots
		// carry caller values instead of noParam.
		vtblCall(532, rgvargs, _Worksheet.IID);
		
		// The loop releases all nine slots, including the placeholders and the trailing
		// Variant(1024), after the call returns.
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
		
	}

	@Override
	public void printOut(Variant from) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		// from takes the first slot. The other eight slots match the no-argument overload.
		Variant[] rgvargs = {
			createVTblVArg(from),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			new Variant(1024)
		};
		
		vtblCall(532, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
		
	}

	@Override
	public void printOut(Variant from, Variant to) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] rgvargs = {
			createVTblVArg(from),
			createVTblVArg(to),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			new Variant(1024)
		};
		
		vtblCall(532, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
		
	}

	@Override
	public void printOut(Variant from, Variant to, Variant copies) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] rgvargs = {
			createVTblVArg(from),
			createVTblVArg(to),
			createVTblVArg(copies),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			new Variant(1024)
		};
		
		vtblCall(532, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
		
	}

	@Override
	public void printOut(Variant from, Variant to, Variant copies, Variant preview) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] rgvargs = {
			createVTblVArg(from),
			createVTblVArg(to),
			createVTblVArg(copies),
			createVTblVArg(preview),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			new Variant(1024)
		};
		
		vtblCall(532, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	}

	@Override
	public void printOut(Variant from, Variant to, Variant copies, Variant preview, Variant printer) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] rgvargs = {
			createVTblVArg(from),
			createVTblVArg(to),
			createVTblVArg(copies),
			createVTblVArg(preview),
			createVTblVArg(printer),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			new Variant(1024)
		};
		
		vtblCall(532, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	}

	@Override
	public void printOut(Variant from, Variant to, Variant copies, Variant preview, Variant printer, Variant printToFile) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] rgvargs = {
			createVTblVArg(from),
			createVTblVArg(to),
			createVTblVArg(copies),
			createVTblVArg(preview),
			createVTblVArg(printer),
			createVTblVArg(printToFile),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			new Variant(1024)
		};
		
		vtblCall(532, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	}

	@Override
	public void printOut(Variant from, Variant to, Variant copies, Variant preview, Variant printer, Variant printToFile, Variant collate) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] rgvargs = {
			createVTblVArg(from),
			createVTblVArg(to),
			createVTblVArg(copies),
			createVTblVArg(preview),
			createVTblVArg(printer),
			createVTblVArg(printToFile),
			createVTblVArg(collate),
			createVTblVArg(noParam),
			new Variant(1024)
		};
		
		vtblCall(532, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	}

	@Override
	public void printOut(Variant from, Variant to, Variant copies, Variant preview, Variant printer, Variant printToFile, Variant collate, Variant fileName) throws ComJniException {
		// All eight positional arguments are supplied, so no placeholder is created.
		Variant[] rgvargs = {
			createVTblVArg(from),
			createVTblVArg(to),
			createVTblVArg(copies),
			createVTblVArg(preview),
			createVTblVArg(printer),
			createVTblVArg(printToFile),
			createVTblVArg(collate),
			createVTblVArg(fileName),
			new Variant(1024)
		};
		
		vtblCall(532, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	}

	@Override
	public void _CheckSpelling() throws ComJniException {
		Variant noParam = Variant.createNoParam();
		// _CheckSpelling sends seven slots: six positional arguments padded with noParam, then
		// Variant(1024) last, the same layout rule as printOut.
		Variant[] rgvargs = {
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			new Variant(1024)
		};
		
		// Offset 536 is shared by every _CheckSpelling overload.
		vtblCall(536, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	}

	@Override
	public void _CheckSpelling(Variant customDictionary) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] rgvargs = {
			createVTblVArg(customDictionary),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			new Variant(1024)
		};
		
		vtblCall(536, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	}

	@Override
	public void _CheckSpelling(Variant customDictionary, Variant ignoreUppercase) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] rgvargs = {
			createVTblVArg(customDictionary),
			createVTblVArg(ignoreUppercase),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			new Variant(1024)
		};
		
		vtblCall(536, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	}

	@Override
	public void _CheckSpelling(Variant customDictionary, Variant ignoreUppercase, Variant alwaysSuggest) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] rgvargs = {
			createVTblVArg(customDictionary),
			createVTblVArg(ignoreUppercase),
			createVTblVArg(alwaysSuggest),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			new Variant(1024)
		};
		
		vtblCall(536, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	}

	@Override
	public void _CheckSpelling(Variant customDictionary, Variant ignoreUppercase, Variant alwaysSuggest, Variant language) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] rgvargs = {
			createVTblVArg(customDictionary),
			createVTblVArg(ignoreUppercase),
			createVTblVArg(alwaysSuggest),
			createVTblVArg(language),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			new Variant(1024)
		};
		
		vtblCall(536, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	}

	@Override
	public void _CheckSpelling(Variant customDictionary, Variant ignoreUppercase, Variant alwaysSuggest, Variant language, Variant ignoreDigits) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] rgvargs = {
			createVTblVArg(customDictionary),
			createVTblVArg(ignoreUppercase),
			createVTblVArg(alwaysSuggest),
			createVTblVArg(language),
			createVTblVArg(ignoreDigits),
			createVTblVArg(noParam),
			new Variant(1024)
		};
		
		vtblCall(536, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	}

	@Override
	public void _CheckSpelling(Variant customDictionary, Variant ignoreUppercase, Variant alwaysSuggest, Variant language, Variant ignoreDigits, Variant ignoreMixedCase) throws ComJniException {
		// All six arguments are supplied, so no placeholder is created.
		Variant[] rgvargs = {
			createVTblVArg(customDictionary),
			createVTblVArg(ignoreUppercase),
			createVTblVArg(alwaysSuggest),
			createVTblVArg(language),
			createVTblVArg(ignoreDigits),
			createVTblVArg(ignoreMixedCase),
			new Variant(1024)
		};
		
		vtblCall(536, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	}

	@Override
	public Tab getTab() throws ComJniException {
		Tab retVal = (Tab)null;
		// A single slot, built from a null Tab with the flag true, receives the call's result.
		// This getter passes no input arguments.
		Variant[] rgvargs = {
			new Variant(retVal, true)
		};
		vtblCall(540, rgvargs, _Worksheet.IID);
		// The interface pointer is detached from the out slot before the release loop runs, so the
		// Tab wrapper is built from the pointer itself. Keep this step ahead of the loop if the
		// method is edited.
		Tab rv =
			TabJCW.getTabFromComPtr(rgvargs[0].detachUnknownPtr(), false);
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	
		return rv;
	}

	@Override
	public MsoEnvelope getMailEnvelope() throws ComJniException {
		// Uses the same single out-slot pattern as getTab.
		MsoEnvelope retVal = (MsoEnvelope)null;
		Variant[] rgvargs = {
			new Variant(retVal, true)
		};
		vtblCall(544, rgvargs, _Worksheet.IID);
		// Unlike the other getters, the wrapper comes from a static method on MsoEnvelope itself
		// rather than from a JCW class.
		MsoEnvelope rv =
			MsoEnvelope.getMsoEnvelopeFromComPtr(rgvargs[0].detachUnknownPtr(), false);
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}

		return rv;
	}

	@Override
	public void saveAs(String filename) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		// saveAs sends ten slots and, unlike printOut, _CheckSpelling and pasteSpecial, has no
		// trailing Variant(1024). filename is the one required argument. It is wrapped directly as
		// a Variant with type code 8 and flag false rather than through createVTblVArg. The nine
		// optional slots after it are padded with noParam.
		Variant[] rgvargs = {
			new Variant(filename, (short)8, false),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam)
		};
		
		// Offset 548 is shared by every saveAs overload.
		vtblCall(548, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	}

	@Override
	public void saveAs(String filename, Variant fileFormat) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		// fileFormat takes the second slot. The remaining eight are padded.
		Variant[] rgvargs = {
			new Variant(filename, (short)8, false),
			createVTblVArg(fileFormat),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam)
		};
		vtblCall(548, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	}

	@Override
	public void saveAs(String filename, Variant fileFormat, Variant password) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] rgvargs = {
			new Variant(filename, (short)8, false),
			createVTblVArg(fileFormat),
			createVTblVArg(password),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam)
		};
		
		vtblCall(548, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	}

	@Override
	public void saveAs(String filename, Variant fileFormat, Variant password, Variant writeResPassword) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] rgvargs = {
			new Variant(filename, (short)8, false),
			createVTblVArg(fileFormat),
			createVTblVArg(password),
			createVTblVArg(writeResPassword),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam)
		};
		
		vtblCall(548, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	}

	@Override
	public void saveAs(String filename, Variant fileFormat, Variant password, Variant writeResPassword, Variant readOnlyRecommended) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] rgvargs = {
			new Variant(filename, (short)8, false),
			createVTblVArg(fileFormat),
			createVTblVArg(password),
			createVTblVArg(writeResPassword),
			createVTblVArg(readOnlyRecommended),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam)
		};
		
		vtblCall(548, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	}

	@Override
	public void saveAs(String filename, Variant fileFormat, Variant password, Variant writeResPassword, Variant readOnlyRecommended, Variant createBackup) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] rgvargs = {
			new Variant(filename, (short)8, false),
			createVTblVArg(fileFormat),
			createVTblVArg(password),
			createVTblVArg(writeResPassword),
			createVTblVArg(readOnlyRecommended),
			createVTblVArg(createBackup),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam)
		};
		
		vtblCall(548, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	}

	@Override
	public void saveAs(String filename, Variant fileFormat, Variant password, Variant writeResPassword, Variant readOnlyRecommended, Variant createBackup, Variant addToMru) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] rgvargs = {
			new Variant(filename, (short)8, false),
			createVTblVArg(fileFormat),
			createVTblVArg(password),
			createVTblVArg(writeResPassword),
			createVTblVArg(readOnlyRecommended),
			createVTblVArg(createBackup),
			createVTblVArg(addToMru),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam)
		};
		
		vtblCall(548, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	}

	@Override
	public void saveAs(String filename, Variant fileFormat, Variant password, Variant writeResPassword, Variant readOnlyRecommended, Variant createBackup, Variant addToMru, Variant textCodepage) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] rgvargs = {
			new Variant(filename, (short)8, false),
			createVTblVArg(fileFormat),
			createVTblVArg(password),
			createVTblVArg(writeResPassword),
			createVTblVArg(readOnlyRecommended),
			createVTblVArg(createBackup),
			createVTblVArg(addToMru),
			createVTblVArg(textCodepage),
			createVTblVArg(noParam),
			createVTblVArg(noParam)
		};
		
		vtblCall(548, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	}

	@Override
	public void saveAs(String filename, Variant fileFormat, Variant password, Variant writeResPassword, Variant readOnlyRecommended, Variant createBackup, Variant addToMru, Variant textCodepage, Variant textVisualLayout) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] rgvargs = {
			new Variant(filename, (short)8, false),
			createVTblVArg(fileFormat),
			createVTblVArg(password),
			createVTblVArg(writeResPassword),
			createVTblVArg(readOnlyRecommended),
			createVTblVArg(createBackup),
			createVTblVArg(addToMru),
			createVTblVArg(textCodepage),
			createVTblVArg(textVisualLayout),
			createVTblVArg(noParam)
		};
		
		vtblCall(548, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	}

	@Override
	public void saveAs(String filename, Variant fileFormat, Variant password, Variant writeResPassword, Variant readOnlyRecommended, Variant createBackup, Variant addToMru, Variant textCodepage, Variant textVisualLayout, Variant local) throws ComJniException {
		// All ten arguments are supplied, so no placeholder is created.
		Variant[] rgvargs = {
			new Variant(filename, (short)8, false),
			createVTblVArg(fileFormat),
			createVTblVArg(password),
			createVTblVArg(writeResPassword),
			createVTblVArg(readOnlyRecommended),
			createVTblVArg(createBackup),
			createVTblVArg(addToMru),
			createVTblVArg(textCodepage),
			createVTblVArg(textVisualLayout),
			createVTblVArg(local)
		};
		
		vtblCall(548, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	}

	@Override
	public CustomProperties getCustomProperties() throws ComJniException {
		CustomProperties retVal = (CustomProperties)null;
		// Uses the same single out-slot pattern as getTab. The pointer is detached before the
		// release loop.
		Variant[] rgvargs = {
			new Variant(retVal, true)
		};
		vtblCall(552, rgvargs, _Worksheet.IID);
		CustomProperties rv =
			CustomPropertiesJCW.getCustomPropertiesFromComPtr(rgvargs[0].detachUnknownPtr(), false);
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	
		return rv;
	}

	@Override
	public SmartTags getSmartTags() throws ComJniException {
		SmartTags retVal = (SmartTags)null;
		// Uses the same single out-slot pattern as getTab. The pointer is detached before the
		// release loop.
		Variant[] rgvargs = {
			new Variant(retVal, true)
		};
		vtblCall(556, rgvargs, _Worksheet.IID);
		SmartTags rv =
			SmartTagsJCW.getSmartTagsFromComPtr(rgvargs[0].detachUnknownPtr(), false);
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	
		return rv;
	}

	@Override
	public Protection getProtection() throws ComJniException {
		Protection retVal = (Protection)null;
		// Uses the same single out-slot pattern as getTab. The pointer is detached before the
		// release loop.
		Variant[] rgvargs = {
			new Variant(retVal, true)
		};
		vtblCall(560, rgvargs, _Worksheet.IID);
		Protection rv =
			ProtectionJCW.getProtectionFromComPtr(rgvargs[0].detachUnknownPtr(), false);
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	
		return rv;
	}

	@Override
	public void pasteSpecial() throws ComJniException {
		Variant noParam = Variant.createNoParam();
		// pasteSpecial sends eight slots: seven positional arguments padded with noParam, then
		// Variant(1024) last.
		Variant[] rgvargs = {
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			new Variant(1024)
		};
		
		// Offset 564 is shared by every pasteSpecial overload.
		vtblCall(564, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	}

	@Override
	public void pasteSpecial(Variant format) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] rgvargs = {
			createVTblVArg(format),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			new Variant(1024)
		};
		
		vtblCall(564, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	}

	@Override
	public void pasteSpecial(Variant format, Variant link) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] rgvargs = {
			createVTblVArg(format),
			createVTblVArg(link),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			new Variant(1024)
		};
		
		vtblCall(564, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	}

	@Override
	public void pasteSpecial(Variant format, Variant link, Variant displayAsIcon) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] rgvargs = {
			createVTblVArg(format),
			createVTblVArg(link),
			createVTblVArg(displayAsIcon),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			new Variant(1024)
		};
		
		vtblCall(564, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	}

	@Override
	public void pasteSpecial(Variant format, Variant link, Variant displayAsIcon, Variant iconFileName) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] rgvargs = {
			createVTblVArg(format),
			createVTblVArg(link),
			createVTblVArg(displayAsIcon),
			createVTblVArg(iconFileName),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			createVTblVArg(noParam),
			new Variant(1024)
		};
		
		vtblCall(564, rgvargs, _Worksheet.IID);
		
		for (int i = 0; i < rgvargs.length; i++) {
			rgvargs[i].release();
		}
	}

    /**
     * Implements _Worksheet by calling interface entries directly with vtblCall under _Worksheet.IID.
     * Optional parameters are handled by overloads. Every overload of a method passes the same number
     * of slots, padding the ones the caller did not give with a no-param Variant, so the callee always
     * gets the full list.
     */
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
