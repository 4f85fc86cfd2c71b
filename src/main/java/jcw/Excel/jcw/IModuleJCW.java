/*
 * Wraps a COM interface pointer as a Java IModule, and every instance method forwards to
 * IDispatchJCW.vtblCall with a fixed vtable offset and IModule.IID. Static factories turn a raw
 * int pointer or an IUnknown into a wrapper and return null for a zero pointer or a null object.
 * Each call packs its arguments into a Variant array: input slots carry the value, and output
 * slots are created with a trailing true flag and are read back after the call. The method then
 * takes out its result and releases every slot in the array. Methods with optional arguments come
 * as overload families that pad omitted trailing arguments with no-param variants, so each family
 * always sends the same number of slots. Object results are detached from their slot and handed to
 * the matching wrapper factory.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.IModule;
import jcw.Excel.PageSetup;
import jcw.Excel.Shapes;

/**
 * Declares no fields of its own; the constructors pass the pointer or IUnknown to IDispatchJCW, so
 * all wrapper state lives there, and every call names IModule.IID so the superclass dispatches
 * against that interface.
 */
public class 
IModuleJCW 
	extends
		IDispatchJCW
	implements
		IModule, IDispatch
{
	//
	// Static interface and cast functions 
	//

	public static IModule 
	getIModuleFromComPtr( 
		int comPtr,
		boolean addRef
		)
		throws
			ComJniException
	{
		// A zero pointer yields null instead of a wrapper, so callers must null-check the result;
		// otherwise this form uses the two-argument superclass constructor, which gets no
		// interface ID, and addRef is passed through unchanged.
		if( comPtr == 0 ) {
			return null;
		}

		return new IModuleJCW( comPtr, addRef );
	}

	/**
	 * Same zero check as above, but the pointer is wrapped together with IModule.IID rather than
	 * through the two-argument superclass constructor.
	 */
	public static IModule 
	getIModuleFromComPtr( 
		int comPtr 
		)
		throws
			ComJniException
	{
		if( comPtr == 0 ) {
			return null;
		}

		return new IModuleJCW( comPtr );
	}

	public static IModule 
	getIModuleFromUnknown( 
			IUnknown xknown
		)
		throws
			ComJniException
	{
		// A null IUnknown gives null; any other object is wrapped against IModule.IID through the
		// IUnknown constructor.
		if( xknown == null ) {
			return null;
		}
		return new IModuleJCW( xknown );
	}

	public static IModule 
	convertComPtrToIModule( 
		int comPtr,
		boolean addRef
		)
		throws
			ComJniException
	{
		if( comPtr == 0 ) {
			return null;
		}

		// The literal true selects the (int, boolean, boolean) constructor over the (int, Guid,
		// boolean) one; that constructor hands IModule.IID and addRef to the superclass.
		return new IModuleJCW( comPtr, true, addRef );
	}

	//
	// Constructors
	//

	protected IModuleJCW( 
		int comPtr, 
		boolean addRef
		)
		throws
			ComJniException
	{
		// Reached from getIModuleFromComPtr(int, boolean); no interface ID is supplied here.
		super( comPtr, addRef );
	}

	protected IModuleJCW( 
		int comPtr 
		)
		throws
			ComJniException
	{
		// Reached from getIModuleFromComPtr(int); fixes the interface ID to IModule.IID.
		super( comPtr, IModule.IID );
	}

	protected IModuleJCW( 
		int comPtr, 
		Guid iid 
		)
		throws
			ComJniException
	{
		// Lets a subclass wrap a raw pointer under an interface ID other than IModule.IID.
		super( comPtr, iid );
	}

	protected IModuleJCW( 
		IUnknown xknown 
		)
		throws
			ComJniException
	{
		// Reached from getIModuleFromUnknown.
		super( xknown, IModule.IID );
	}

	protected IModuleJCW( 
		IUnknown xknown, 
		Guid iid 
		)
		throws
			ComJniException
	{
		// IUnknown counterpart of the (int, Guid) constructor, for subclasses with their own
		// interface ID.
		super( xknown, iid );
	}


	protected IModuleJCW( 
		int comPtr, 
		boolean takeOver, 
		boolean addRef
		)
		throws
			ComJniException
	{
		// Reached from convertComPtrToIModule; only IModule.IID and addRef go on to the
		// superclass.
		super( comPtr, IModule.IID, addRef );
	}
	
	protected IModuleJCW( 
		int comPtr, 
		Guid iid,
		boolean addRef 
		)
		throws
			ComJniException
	{
		// Raw-pointer form that takes both a caller-chosen interface ID and the addRef choice.
		super( comPtr, iid, addRef );
	}


	public Application getApplication()
		throws
			ComJniException
	{
		// The typed null only fixes, at compile time, which Variant constructor builds the output
		// slot; the slot starts empty and the call fills it.
		final Application 	x0 = (Application) null;
		final Variant[]		vArgs = {
			new Variant( x0, true ),
		};
		// One slot, the output, at offset 28.
		vtblCall( 28, vArgs, IModule.IID );
		// The pointer is detached from the slot before the release loop and wrapped with addRef
		// false, so the wrapper takes over the reference the slot held rather than adding another.
		final Application	res = Application.getApplicationFromComPtr( vArgs[0].detachUnknownPtr(), false );
		// Runs after the result has been extracted, because it releases every slot, including the
		// one the result came from.
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
		return res;
	}

	public int getCreator()
		throws
			ComJniException
	{
		final Variant		x0;
		final Variant[]		vArgs = {
			x0 = new Variant( 0, (short) 3, true ),
		};
		// The output slot starts as int 0 with type code 3, the code this class pairs with int
		// values; toInt reads back whatever the call stored.
		vtblCall( 32, vArgs, IModule.IID );
		final int	iRes = x0.toInt();
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
		return iRes;
	}

	public IDispatch getParent()
		throws
			ComJniException
	{
		final IDispatch 	x0 = (IDispatch) null;
		final Variant[]		vArgs = {
			new Variant( x0, true ),
		};
		// Same pattern as getApplication, except that the result is wrapped as a plain IDispatch
		// by IDispatchJCW.
		vtblCall( 36, vArgs, IModule.IID );
		final IDispatch	res = IDispatchJCW.getIDispatchFromComPtr( vArgs[0].detachUnknownPtr(), false );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
		return res;
	}

	public void activate()
		throws
			ComJniException
	{
		// The only slot is the constant 1024, which is passed by value; nothing is read back.
		final Variant[]		vArgs = {
			new Variant( 1024 )
		};
		vtblCall( 40, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public void copy()
		throws
			ComJniException
	{
		// One no-param variant serves as the source for both omitted optional slots, and
		// createVTblVArg builds a separate argument from it for each slot.
		final Variant		x0 = Variant.createNoParam();
		final Variant[]		vArgs = {
			createVTblVArg(x0),
			createVTblVArg(x0),
			new Variant( 1024 )
		};
		// All three copy overloads call offset 44 with exactly three slots: two optional arguments
		// followed by 1024.
		vtblCall( 44, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public void copy( Variant x0 )
		throws
			ComJniException
	{
		// The caller's value fills the first slot, and the no-param variant pads the second.
		final Variant		x1 = Variant.createNoParam();
		final Variant[]		vArgs = {
			createVTblVArg(x0),
			createVTblVArg(x1),
			new Variant( 1024 )
		};
		vtblCall( 44, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public void copy( Variant x0, Variant x1 )
		throws
			ComJniException
	{
		// Both optional slots come from the caller, so no padding variant is needed.
		final Variant[]		vArgs = {
			createVTblVArg(x0),
			createVTblVArg(x1),
			new Variant( 1024 )
		};
		vtblCall( 44, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public void delete()
		throws
			ComJniException
	{
		// Takes no caller arguments; the constant 1024 is the whole argument list.
		final Variant[]		vArgs = {
			new Variant( 1024 )
		};
		vtblCall( 48, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public String getCodeName()
		throws
			ComJniException
	{
		// Type code 8 is the code this class pairs with String values; with the true flag, the
		// slot is an output the call fills.
		final String 	x0 = (String) null;
		final Variant[]		vArgs = {
			new Variant( x0, (short) 8, true ),
		};
		// getCodeName uses offset 52 and get_CodeName uses 56, so they call two distinct slots and
		// are not aliases.
		vtblCall( 52, vArgs, IModule.IID );
		final String	strRes = vArgs[0].getString();
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
		return strRes;
	}

	public String get_CodeName()
		throws
			ComJniException
	{
		final String 		x0 = (String) null;
		final Variant[]		vArgs = {
			new Variant( x0, (short) 8, true ),
		};
		vtblCall( 56, vArgs, IModule.IID );
		final String	strRes = vArgs[0].getString();
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
		return strRes;
	}

	public void set_CodeName( String x0 )
		throws
			ComJniException
	{
		// The false flag marks the string as input; setters in this class never read anything
		// back.
		final Variant[]		vArgs = {
			new Variant( x0, (short) 8, false ),
		};
		vtblCall( 60, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public int getIndex()
		throws
			ComJniException
	{
		final Variant		x1;
		// The constant 1024 comes first, so the output int sits at index 1 and is read through x1,
		// which is the same object as vArgs[1].
		final Variant[]		vArgs = {
			new Variant( 1024 ),
			x1 = new Variant( 0, (short) 3, true )
		};
		vtblCall( 64, vArgs, IModule.IID );
		final int	iRes = x1.getInt();
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
		return iRes;
	}

	public void move()
		throws
			ComJniException
	{
		// Same padding scheme as copy, but at offset 68; move() sends two no-param slots and then
		// 1024.
		final Variant		x0 = Variant.createNoParam();
		final Variant[]		vArgs = {
			createVTblVArg(x0),
			createVTblVArg(x0),
			new Variant( 1024 )
		};
		vtblCall( 68, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public void move( Variant x0 )
		throws
			ComJniException
	{
		// Example: move(a) sends a, one no-param slot, and 1024.
		final Variant		x1 = Variant.createNoParam();
		final Variant[]		vArgs = {
			createVTblVArg(x0),
			createVTblVArg(x1),
			new Variant( 1024 )
		};
		vtblCall( 68, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public void move( Variant x0, Variant x1 )
		throws
			ComJniException
	{
		// No padding; both optional slots come from the caller.
		final Variant[]		vArgs = {
			createVTblVArg(x0),
			createVTblVArg(x1),
			new Variant( 1024 )
		};
		vtblCall( 68, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public String getName()
		throws
			ComJniException
	{
		final String 		x0 = (String) null;
		final Variant[]		vArgs = {
			new Variant( x0, (short) 8, true ),
		};
		// Offset 72 reads the name, and setName below writes it at 76.
		vtblCall( 72, vArgs, IModule.IID );
		final String	strRes = vArgs[0].getString();
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
		return strRes;
	}

	public void setName( String x0 )
		throws
			ComJniException
	{
		final Variant[]		vArgs = {
			new Variant( x0, (short) 8, false ),
		};
		vtblCall( 76, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public IDispatch getNext()
		throws
			ComJniException
	{
		// Same shape as getParent at offset 80; getPrevious uses 112.
		final IDispatch 	x0 = (IDispatch) null;
		final Variant[]		vArgs = {
			new Variant( x0, true ),
		};
		vtblCall( 80, vArgs, IModule.IID );
		final IDispatch	res = IDispatchJCW.getIDispatchFromComPtr( vArgs[0].detachUnknownPtr(), false );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
		return res;
	}

	public String getOnDoubleClick()
		throws
			ComJniException
	{
		final String 		x1 = (String) null;
		// Here 1024 comes before the output string, which shifts the result to index 1.
		final Variant[]		vArgs = {
			new Variant( 1024 ),
			new Variant( x1, (short) 8, true )
		};
		vtblCall( 84, vArgs, IModule.IID );
		// Must read vArgs[1]; vArgs[0] holds the constant 1024, not the string.
		final String	strRes = vArgs[1].getString();
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
		return strRes;
	}

	public void setOnDoubleClick( String x1 )
		throws
			ComJniException
	{
		// Input mirror of getOnDoubleClick: 1024 first, then the string with the false flag, at
		// offset 88 instead of 84.
		final Variant[]		vArgs = {
			new Variant( 1024 ),
			new Variant( x1, (short) 8, false )
		};
		vtblCall( 88, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public String getOnSheetActivate()
		throws
			ComJniException
	{
		final String 		x1 = (String) null;
		// Same layout as getOnDoubleClick, with the string output at index 1, at offset 92.
		final Variant[]		vArgs = {
			new Variant( 1024 ),
			new Variant( x1, (short) 8, true )
		};
		vtblCall( 92, vArgs, IModule.IID );
		final String	strRes = vArgs[1].getString();
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
		return strRes;
	}

	public void setOnSheetActivate( String x1 )
		throws
			ComJniException
	{
		// Writes the string at offset 96 with 1024 in front of it.
		final Variant[]		vArgs = {
			new Variant( 1024 ),
			new Variant( x1, (short) 8, false )
		};
		vtblCall( 96, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public String getOnSheetDeactivate()
		throws
			ComJniException
	{
		final String 		x1 = (String) null;
		// Same two-slot layout at offset 100.
		final Variant[]		vArgs = {
			new Variant( 1024 ),
			new Variant( x1, (short) 8, true )
		};
		vtblCall( 100, vArgs, IModule.IID );
		final String	strRes = vArgs[1].getString();
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
		return strRes;
	}

	public void setOnSheetDeactivate( String x1 )
		throws
			ComJniException
	{
		// Writes at offset 104 with the same two-slot layout.
		final Variant[]		vArgs = {
			new Variant( 1024 ),
			new Variant( x1, (short) 8, false )
		};
		vtblCall( 104, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public PageSetup getPageSetup()
		throws
			ComJniException
	{
		final PageSetup 	x0 = (PageSetup) null;
		final Variant[]		vArgs = {
			new Variant( x0, true ),
		};
		vtblCall( 108, vArgs, IModule.IID );
		// Detached and wrapped by PageSetupJCW with addRef false, the same way as the other object
		// getters.
		final PageSetup	res = PageSetupJCW.getPageSetupFromComPtr( vArgs[0].detachUnknownPtr(), false );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
		return res;
	}

	public IDispatch getPrevious()
		throws
			ComJniException
	{
		final IDispatch 	x0 = (IDispatch) null;
		final Variant[]		vArgs = {
			new Variant( x0, true ),
		};
		vtblCall( 112, vArgs, IModule.IID );
		// Same pattern as getNext but at offset 112.
		final IDispatch	res = IDispatchJCW.getIDispatchFromComPtr( vArgs[0].detachUnknownPtr(), false );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
		return res;
	}

	public void _PrintOut()
		throws
			ComJniException
	{
		// _PrintOut always sends eight slots: seven optional arguments and then 1024; with none
		// given, all seven come from this one no-param variant.
		final Variant		x0 = Variant.createNoParam();
		final Variant[]		vArgs = {
			createVTblVArg(x0),
			createVTblVArg(x0),
			createVTblVArg(x0),
			createVTblVArg(x0),
			createVTblVArg(x0),
			createVTblVArg(x0),
			createVTblVArg(x0),
			new Variant( 1024 )
		};
		vtblCall( 116, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public void _PrintOut( Variant x0 )
		throws
			ComJniException
	{
		// Example: _PrintOut(a) sends a, six padding slots, and 1024, still eight in all.
		final Variant		x1 = Variant.createNoParam();
		final Variant[]		vArgs = {
			createVTblVArg(x0),
			createVTblVArg(x1),
			createVTblVArg(x1),
			createVTblVArg(x1),
			createVTblVArg(x1),
			createVTblVArg(x1),
			createVTblVArg(x1),
			new Variant( 1024 )
		};
		vtblCall( 116, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public void _PrintOut( Variant x0, Variant x1 )
		throws
			ComJniException
	{
		// Example: _PrintOut(a, b) sends a, b, five padding slots, and 1024.
		final Variant		x2 = Variant.createNoParam();
		final Variant[]		vArgs = {
			createVTblVArg(x0),
			createVTblVArg(x1),
			createVTblVArg(x2),
			createVTblVArg(x2),
			createVTblVArg(x2),
			createVTblVArg(x2),
			createVTblVArg(x2),
			new Variant( 1024 )
		};
		vtblCall( 116, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public void _PrintOut( Variant x0, Variant x1, Variant x2 )
		throws
			ComJniException
	{
		// Caller values fill the first three slots, and x3 pads the remaining four.
		final Variant		x3 = Variant.createNoParam();
		final Variant[]		vArgs = {
			createVTblVArg(x0),
			createVTblVArg(x1),
			createVTblVArg(x2),
			createVTblVArg(x3),
			createVTblVArg(x3),
			createVTblVArg(x3),
			createVTblVArg(x3),
			new Variant( 1024 )
		};
		vtblCall( 116, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public void _PrintOut( Variant x0, Variant x1, Variant x2, Variant x3 )
		throws
			ComJniException
	{
		// Four caller values and three padding slots.
		final Variant		x4 = Variant.createNoParam();
		final Variant[]		vArgs = {
			createVTblVArg(x0),
			createVTblVArg(x1),
			createVTblVArg(x2),
			createVTblVArg(x3),
			createVTblVArg(x4),
			createVTblVArg(x4),
			createVTblVArg(x4),
			new Variant( 1024 )
		};
		vtblCall( 116, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public void _PrintOut( Variant x0, Variant x1, Variant x2, Variant x3, Variant x4 )
		throws
			ComJniException
	{
		// Five caller values and two padding slots.
		final Variant		x5 = Variant.createNoParam();
		final Variant[]		vArgs = {
			createVTblVArg(x0),
			createVTblVArg(x1),
			createVTblVArg(x2),
			createVTblVArg(x3),
			createVTblVArg(x4),
			createVTblVArg(x5),
			createVTblVArg(x5),
			new Variant( 1024 )
		};
		vtblCall( 116, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public void _PrintOut( Variant x0, Variant x1, Variant x2, Variant x3, Variant x4, Variant x5 )
		throws
			ComJniException
	{
		// Six caller values and one padding slot.
		final Variant		x6 = Variant.createNoParam();
		final Variant[]		vArgs = {
			createVTblVArg(x0),
			createVTblVArg(x1),
			createVTblVArg(x2),
			createVTblVArg(x3),
			createVTblVArg(x4),
			createVTblVArg(x5),
			createVTblVArg(x6),
			new Variant( 1024 )
		};
		vtblCall( 116, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public void _PrintOut( Variant x0, Variant x1, Variant x2, Variant x3, Variant x4, Variant x5, Variant x6 )
		throws
			ComJniException
	{
		// All seven optional slots come from the caller, so no no-param variant is created.
		final Variant[]		vArgs = {
			createVTblVArg(x0),
			createVTblVArg(x1),
			createVTblVArg(x2),
			createVTblVArg(x3),
			createVTblVArg(x4),
			createVTblVArg(x5),
			createVTblVArg(x6),
			new Variant( 1024 )
		};
		vtblCall( 116, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public void _Dummy18()
		throws
			ComJniException
	{
		// Empty array, so the release loop below runs zero times; the call at offset 120 takes no
		// arguments.
		final Variant[]		vArgs = {};
		vtblCall( 120, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public void _Protect()
		throws
			ComJniException
	{
		// _Protect sends six slots: five optional arguments and then 1024, at offset 124.
		final Variant		x0 = Variant.createNoParam();
		final Variant[]		vArgs = {
			createVTblVArg(x0),
			createVTblVArg(x0),
			createVTblVArg(x0),
			createVTblVArg(x0),
			createVTblVArg(x0),
			new Variant( 1024 )
		};
		vtblCall( 124, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public void _Protect( Variant x0 )
		throws
			ComJniException
	{
		// Example: _Protect(a) sends a, four padding slots, and 1024.
		final Variant		x1 = Variant.createNoParam();
		final Variant[]		vArgs = {
			createVTblVArg(x0),
			createVTblVArg(x1),
			createVTblVArg(x1),
			createVTblVArg(x1),
			createVTblVArg(x1),
			new Variant( 1024 )
		};
		vtblCall( 124, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public void _Protect( Variant x0, Variant x1 )
		throws
			ComJniException
	{
		// Two caller values and three padding slots.
		final Variant		x2 = Variant.createNoParam();
		final Variant[]		vArgs = {
			createVTblVArg(x0),
			createVTblVArg(x1),
			createVTblVArg(x2),
			createVTblVArg(x2),
			createVTblVArg(x2),
			new Variant( 1024 )
		};
		vtblCall( 124, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public void _Protect( Variant x0, Variant x1, Variant x2 )
		throws
			ComJniException
	{
		// Three caller values and two padding slots.
		final Variant		x3 = Variant.createNoParam();
		final Variant[]		vArgs = {
			createVTblVArg(x0),
			createVTblVArg(x1),
			createVTblVArg(x2),
			createVTblVArg(x3),
			createVTblVArg(x3),
			new Variant( 1024 )
		};
		vtblCall( 124, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public void _Protect( Variant x0, Variant x1, Variant x2, Variant x3 )
		throws
			ComJniException
	{
		// Four caller values and one padding slot.
		final Variant		x4 = Variant.createNoParam();
		final Variant[]		vArgs = {
			createVTblVArg(x0),
			createVTblVArg(x1),
			createVTblVArg(x2),
			createVTblVArg(x3),
			createVTblVArg(x4),
			new Variant( 1024 )
		};
		vtblCall( 124, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public void _Protect( Variant x0, Variant x1, Variant x2, Variant x3, Variant x4 )
		throws
			ComJniException
	{
		// Every optional slot is supplied, so no padding is needed.
		final Variant[]		vArgs = {
			createVTblVArg(x0),
			createVTblVArg(x1),
			createVTblVArg(x2),
			createVTblVArg(x3),
			createVTblVArg(x4),
			new Variant( 1024 )
		};
		vtblCall( 124, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public boolean getProtectContents()
		throws
			ComJniException
	{
		final Variant		x1;
		// A boolean output slot initialised to false, read back with getBoolean after the call at
		// offset 128.
		final Variant[]		vArgs = {
			new Variant( 1024 ),
			x1 = new Variant( false, true )
		};
		vtblCall( 128, vArgs, IModule.IID );
		final boolean	boolRes = x1.getBoolean();
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
		return boolRes;
	}

	public void _Dummy21()
		throws
			ComJniException
	{
		// No arguments at offset 132; the loop does nothing.
		final Variant[]		vArgs = {};
		vtblCall( 132, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public boolean getProtectionMode()
		throws
			ComJniException
	{
		final Variant		x1;
		// Same boolean-output layout as getProtectContents, at offset 136.
		final Variant[]		vArgs = {
			new Variant( 1024 ),
			x1 = new Variant( false, true )
		};
		vtblCall( 136, vArgs, IModule.IID );
		final boolean	boolRes = x1.getBoolean();
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
		return boolRes;
	}

	public void _Dummy23()
		throws
			ComJniException
	{
		// No arguments at offset 140.
		final Variant[]		vArgs = {};
		vtblCall( 140, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public void _SaveAs( String x0 )
		throws
			ComJniException
	{
		final Variant		x1 = Variant.createNoParam();
		// _SaveAs sends ten slots: the required string as input, eight optional arguments, and
		// then 1024.
		final Variant[]		vArgs = {
			new Variant( x0, (short) 8, false ),
			createVTblVArg(x1),
			createVTblVArg(x1),
			createVTblVArg(x1),
			createVTblVArg(x1),
			createVTblVArg(x1),
			createVTblVArg(x1),
			createVTblVArg(x1),
			createVTblVArg(x1),
			new Variant( 1024 )
		};
		vtblCall( 144, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public void _SaveAs( String x0, Variant x1 )
		throws
			ComJniException
	{
		final Variant		x2 = Variant.createNoParam();
		// Example: _SaveAs("f", a) sends "f", a, seven padding slots, and 1024.
		final Variant[]		vArgs = {
			new Variant( x0, (short) 8, false ),
			createVTblVArg(x1),
			createVTblVArg(x2),
			createVTblVArg(x2),
			createVTblVArg(x2),
			createVTblVArg(x2),
			createVTblVArg(x2),
			createVTblVArg(x2),
			createVTblVArg(x2),
			new Variant( 1024 )
		};
		vtblCall( 144, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public void _SaveAs( String x0, Variant x1, Variant x2 )
		throws
			ComJniException
	{
		final Variant		x3 = Variant.createNoParam();
		// Two caller optionals and six padding slots.
		final Variant[]		vArgs = {
			new Variant( x0, (short) 8, false ),
			createVTblVArg(x1),
			createVTblVArg(x2),
			createVTblVArg(x3),
			createVTblVArg(x3),
			createVTblVArg(x3),
			createVTblVArg(x3),
			createVTblVArg(x3),
			createVTblVArg(x3),
			new Variant( 1024 )
		};
		vtblCall( 144, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public void _SaveAs( String x0, Variant x1, Variant x2, Variant x3 )
		throws
			ComJniException
	{
		final Variant		x4 = Variant.createNoParam();
		// Three caller optionals and five padding slots.
		final Variant[]		vArgs = {
			new Variant( x0, (short) 8, false ),
			createVTblVArg(x1),
			createVTblVArg(x2),
			createVTblVArg(x3),
			createVTblVArg(x4),
			createVTblVArg(x4),
			createVTblVArg(x4),
			createVTblVArg(x4),
			createVTblVArg(x4),
			new Variant( 1024 )
		};
		vtblCall( 144, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public void _SaveAs( String x0, Variant x1, Variant x2, Variant x3, Variant x4 )
		throws
			ComJniException
	{
		final Variant		x5 = Variant.createNoParam();
		// Four caller optionals and four padding slots.
		final Variant[]		vArgs = {
			new Variant( x0, (short) 8, false ),
			createVTblVArg(x1),
			createVTblVArg(x2),
			createVTblVArg(x3),
			createVTblVArg(x4),
			createVTblVArg(x5),
			createVTblVArg(x5),
			createVTblVArg(x5),
			createVTblVArg(x5),
			new Variant( 1024 )
		};
		vtblCall( 144, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public void _SaveAs( String x0, Variant x1, Variant x2, Variant x3, Variant x4, Variant x5 )
		throws
			ComJniException
	{
		final Variant		x6 = Variant.createNoParam();
		// Five caller optionals and three padding slots.
		final Variant[]		vArgs = {
			new Variant( x0, (short) 8, false ),
			createVTblVArg(x1),
			createVTblVArg(x2),
			createVTblVArg(x3),
			createVTblVArg(x4),
			createVTblVArg(x5),
			createVTblVArg(x6),
			createVTblVArg(x6),
			createVTblVArg(x6),
			new Variant( 1024 )
		};
		vtblCall( 144, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public void _SaveAs( String x0, Variant x1, Variant x2, Variant x3, Variant x4, Variant x5, Variant x6 )
		throws
			ComJniException
	{
		final Variant		x7 = Variant.createNoParam();
		// Six caller optionals and two padding slots.
		final Variant[]		vArgs = {
			new Variant( x0, (short) 8, false ),
			createVTblVArg(x1),
			createVTblVArg(x2),
			createVTblVArg(x3),
			createVTblVArg(x4),
			createVTblVArg(x5),
			createVTblVArg(x6),
			createVTblVArg(x7),
			createVTblVArg(x7),
			new Variant( 1024 )
		};
		vtblCall( 144, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public void _SaveAs( String x0, Variant x1, Variant x2, Variant x3, Variant x4, Variant x5, Variant x6, Variant x7 )
		throws
			ComJniException
	{
		final Variant		x8 = Variant.createNoParam();
		// Seven caller optionals and one padding slot.
		final Variant[]		vArgs = {
			new Variant( x0, (short) 8, false ),
			createVTblVArg(x1),
			createVTblVArg(x2),
			createVTblVArg(x3),
			createVTblVArg(x4),
			createVTblVArg(x5),
			createVTblVArg(x6),
			createVTblVArg(x7),
			createVTblVArg(x8),
			new Variant( 1024 )
		};
		vtblCall( 144, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public void _SaveAs( String x0, Variant x1, Variant x2, Variant x3, Variant x4, Variant x5, Variant x6, Variant x7, Variant x8 )
		throws
			ComJniException
	{
		// All eight optional slots come from the caller.
		final Variant[]		vArgs = {
			new Variant( x0, (short) 8, false ),
			createVTblVArg(x1),
			createVTblVArg(x2),
			createVTblVArg(x3),
			createVTblVArg(x4),
			createVTblVArg(x5),
			createVTblVArg(x6),
			createVTblVArg(x7),
			createVTblVArg(x8),
			new Variant( 1024 )
		};
		vtblCall( 144, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public void select()
		throws
			ComJniException
	{
		final Variant		x0 = Variant.createNoParam();
		// select sends two slots: one optional argument, padded here, and then 1024, at offset
		// 148.
		final Variant[]		vArgs = {
			createVTblVArg(x0),
			new Variant( 1024 )
		};
		vtblCall( 148, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public void select( Variant x0 )
		throws
			ComJniException
	{
		// The caller supplies the one optional slot.
		final Variant[]		vArgs = {
			createVTblVArg(x0),
			new Variant( 1024 )
		};
		vtblCall( 148, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public void unprotect()
		throws
			ComJniException
	{
		final Variant		x0 = Variant.createNoParam();
		// unprotect has the same two-slot layout as select but calls offset 152.
		final Variant[]		vArgs = {
			createVTblVArg(x0),
			new Variant( 1024 )
		};
		vtblCall( 152, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public void unprotect( Variant x0 )
		throws
			ComJniException
	{
		// The caller supplies the optional slot.
		final Variant[]		vArgs = {
			createVTblVArg(x0),
			new Variant( 1024 )
		};
		vtblCall( 152, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public int getVisible()
		throws
			ComJniException
	{
		final Variant		x1;
		// Same layout as getIndex: 1024 at index 0, the int output at index 1, read back with
		// toInt.
		final Variant[]		vArgs = {
			new Variant( 1024 ),
			x1 = new Variant( 0, (short) 3, true )
		};
		vtblCall( 156, vArgs, IModule.IID );
		final int	iRes = x1.toInt();
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
		return iRes;
	}

	public void setVisible( int i )
		throws
			ComJniException
	{
		// The int is an input slot (false flag) after 1024, written at offset 160.
		final Variant[]		vArgs = {
			new Variant( 1024 ),
			new Variant( i, (short) 3, false )
		};
		vtblCall( 160, vArgs, IModule.IID );
		// The loop uses j because the parameter already takes the name i.
		for( int j = 0; j < vArgs.length; j++ ) {
			vArgs[j].release();
		}
	}

	public Shapes getShapes()
		throws
			ComJniException
	{
		final Shapes 		x0 = (Shapes) null;
		final Variant[]		vArgs = {
			new Variant( x0, true ),
		};
		vtblCall( 164, vArgs, IModule.IID );
		// Detached and wrapped through ShapesJCW, the same way as the other object getters.
		final Shapes	res = ShapesJCW.getShapesFromComPtr( vArgs[0].detachUnknownPtr(), false );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
		return res;
	}

	public Variant insertFile( Variant x0 )
		throws
			ComJniException
	{
		final Variant		x1 = Variant.createNoParam();
		// A fresh Variant is wrapped as the third slot with the true flag, so the call can return
		// an arbitrary value there.
		final Variant		xRes = new Variant();
		final Variant[]		vArgs = {
			createVTblVArg(x0),
			createVTblVArg(x1),
			new Variant( xRes, true )
		};
		vtblCall( 168, vArgs, IModule.IID );
		// The returned value is taken from slot 2 before the release loop, which releases that
		// slot too.
		final Variant x2 = vArgs[2].getVariant();
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
		return x2;
	}

	public Variant insertFile( Variant x0, Variant x1 )
		throws
			ComJniException
	{
		// Both optional slots come from the caller; the layout and the result handling match the
		// one-argument form.
		final Variant		xRes = new Variant();
		final Variant[]		vArgs = {
			createVTblVArg(x0),
			createVTblVArg(x1),
			new Variant( xRes, true )
		};
		vtblCall( 168, vArgs, IModule.IID );
		final Variant x2 = vArgs[2].getVariant();
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
		return x2;
	}

	public void saveAs( String x0 )
		throws
			ComJniException
	{
		// Unlike _SaveAs, saveAs sends nine slots with no trailing 1024: the string and eight
		// optional slots, at offset 172.
		final Variant		x1 = Variant.createNoParam();
		final Variant[]		vArgs = {
			new Variant( x0, (short) 8, false ),
			createVTblVArg(x1),
			createVTblVArg(x1),
			createVTblVArg(x1),
			createVTblVArg(x1),
			createVTblVArg(x1),
			createVTblVArg(x1),
			createVTblVArg(x1),
			createVTblVArg(x1)
		};
		vtblCall( 172, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public void saveAs( String x0, Variant x1 )
		throws
			ComJniException
	{
		final Variant		x2 = Variant.createNoParam();
		// Example: saveAs("f", a) sends "f", a, and seven padding slots.
		final Variant[]		vArgs = {
			new Variant( x0, (short) 8, false ),
			createVTblVArg(x1),
			createVTblVArg(x2),
			createVTblVArg(x2),
			createVTblVArg(x2),
			createVTblVArg(x2),
			createVTblVArg(x2),
			createVTblVArg(x2),
			createVTblVArg(x2)
		};
		vtblCall( 172, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public void saveAs( String x0, Variant x1, Variant x2 )
		throws
			ComJniException
	{
		final Variant		x3 = Variant.createNoParam();
		// Two caller optionals and six padding slots.
		final Variant[]		vArgs = {
			new Variant( x0, (short) 8, false ),
			createVTblVArg(x1),
			createVTblVArg(x2),
			createVTblVArg(x3),
			createVTblVArg(x3),
			createVTblVArg(x3),
			createVTblVArg(x3),
			createVTblVArg(x3),
			createVTblVArg(x3)
		};
		vtblCall( 172, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public void saveAs( String x0, Variant x1, Variant x2, Variant x3 )
		throws
			ComJniException
	{
		final Variant		x4 = Variant.createNoParam();
		// Three caller optionals and five padding slots.
		final Variant[]		vArgs = {
			new Variant( x0, (short) 8, false ),
			createVTblVArg(x1),
			createVTblVArg(x2),
			createVTblVArg(x3),
			createVTblVArg(x4),
			createVTblVArg(x4),
			createVTblVArg(x4),
			createVTblVArg(x4),
			createVTblVArg(x4)
		};
		vtblCall( 172, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public void saveAs( String x0, Variant x1, Variant x2, Variant x3, Variant x4 )
		throws
			ComJniException
	{
		final Variant		x5 = Variant.createNoParam();
		// Four caller optionals and four padding slots.
		final Variant[]		vArgs = {
			new Variant( x0, (short) 8, false ),
			createVTblVArg(x1),
			createVTblVArg(x2),
			createVTblVArg(x3),
			createVTblVArg(x4),
			createVTblVArg(x5),
			createVTblVArg(x5),
			createVTblVArg(x5),
			createVTblVArg(x5)
		};
		vtblCall( 172, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public void saveAs( String x0, Variant x1, Variant x2, Variant x3, Variant x4, Variant x5 )
		throws
			ComJniException
	{
		final Variant		x6 = Variant.createNoParam();
		// Five caller optionals and three padding slots.
		final Variant[]		vArgs = {
			new Variant( x0, (short) 8, false ),
			createVTblVArg(x1),
			createVTblVArg(x2),
			createVTblVArg(x3),
			createVTblVArg(x4),
			createVTblVArg(x5),
			createVTblVArg(x6),
			createVTblVArg(x6),
			createVTblVArg(x6)
		};
		vtblCall( 172, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public void saveAs( String x0, Variant x1, Variant x2, Variant x3, Variant x4, Variant x5, Variant x6 )
		throws
			ComJniException
	{
		final Variant		x7 = Variant.createNoParam();
		// Six caller optionals and two padding slots.
		final Variant[]		vArgs = {
			new Variant( x0, (short) 8, false ),
			createVTblVArg(x1),
			createVTblVArg(x2),
			createVTblVArg(x3),
			createVTblVArg(x4),
			createVTblVArg(x5),
			createVTblVArg(x6),
			createVTblVArg(x7),
			createVTblVArg(x7)
		};
		vtblCall( 172, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public void saveAs( String x0, Variant x1, Variant x2, Variant x3, Variant x4, Variant x5, Variant x6, Variant x7 )
		throws
			ComJniException
	{
		final Variant		x8 = Variant.createNoParam();
		// Seven caller optionals and one padding slot.
		final Variant[]		vArgs = {
			new Variant( x0, (short) 8, false ),
			createVTblVArg(x1),
			createVTblVArg(x2),
			createVTblVArg(x3),
			createVTblVArg(x4),
			createVTblVArg(x5),
			createVTblVArg(x6),
			createVTblVArg(x7),
			createVTblVArg(x8)
		};
		vtblCall( 172, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public void saveAs( String x0, Variant x1, Variant x2, Variant x3, Variant x4, Variant x5, Variant x6, Variant x7, Variant x8 )
		throws
			ComJniException
	{
		// All eight optional slots are supplied, so no padding is created.
		final Variant[]		vArgs = {
			new Variant( x0, (short) 8, false ),
			createVTblVArg(x1),
			createVTblVArg(x2),
			createVTblVArg(x3),
			createVTblVArg(x4),
			createVTblVArg(x5),
			createVTblVArg(x6),
			createVTblVArg(x7),
			createVTblVArg(x8)
		};
		vtblCall( 172, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public void protect()
		throws
			ComJniException
	{
		final Variant		x0 = Variant.createNoParam();
		// Unlike _Protect, protect sends only the five optional slots, with no trailing 1024, at
		// offset 176.
		final Variant[]		vArgs = {
			createVTblVArg(x0),
			createVTblVArg(x0),
			createVTblVArg(x0),
			createVTblVArg(x0),
			createVTblVArg(x0)
		};
		vtblCall( 176, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public void protect( Variant x0 )
		throws
			ComJniException
	{
		final Variant		x1 = Variant.createNoParam();
		// Example: protect(a) sends a and four padding slots.
		final Variant[]		vArgs = {
			createVTblVArg(x0),
			createVTblVArg(x1),
			createVTblVArg(x1),
			createVTblVArg(x1),
			createVTblVArg(x1)
		};
		vtblCall( 176, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public void protect( Variant x0, Variant x1 )
		throws
			ComJniException
	{
		final Variant		x2 = Variant.createNoParam();
		// Two caller values and three padding slots.
		final Variant[]		vArgs = {
			createVTblVArg(x0),
			createVTblVArg(x1),
			createVTblVArg(x2),
			createVTblVArg(x2),
			createVTblVArg(x2)
		};
		vtblCall( 176, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public void protect( Variant x0, Variant x1, Variant x2 )
		throws
			ComJniException
	{
		final Variant		x3 = Variant.createNoParam();
		// Three caller values and two padding slots.
		final Variant[]		vArgs = {
			createVTblVArg(x0),
			createVTblVArg(x1),
			createVTblVArg(x2),
			createVTblVArg(x3),
			createVTblVArg(x3)
		};
		vtblCall( 176, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public void protect( Variant x0, Variant x1, Variant x2, Variant x3 )
		throws
			ComJniException
	{
		final Variant		x4 = Variant.createNoParam();
		// Four caller values and one padding slot.
		final Variant[]		vArgs = {
			createVTblVArg(x0),
			createVTblVArg(x1),
			createVTblVArg(x2),
			createVTblVArg(x3),
			createVTblVArg(x4)
		};
		vtblCall( 176, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}

	public void protect( Variant x0, Variant x1, Variant x2, Variant x3, Variant x4 )
		throws
			ComJniException
	{
		// All five slots come from the caller.
		final Variant[]		vArgs = {
			createVTblVArg(x0),
			createVTblVArg(x1),
			createVTblVArg(x2),
			createVTblVArg(x3),
			createVTblVArg(x4)
		};
		vtblCall( 176, vArgs, IModule.IID );
		for( int i = 0; i < vArgs.length; i++ ) {
			vArgs[i].release();
		}
	}
}
