package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Module;
import jcw.Excel.PageSetup;
import jcw.Excel.Shapes;

/**
 * Late-bound wrapper over an IDispatch pointer. Every member is an invoke by a fixed dispatch id,
 * so changing a number changes which member runs. Ownership rule used throughout: placeholders and
 * Variants built inside a method are released after invoke, and Variants passed in by the caller
 * are never released here.
 */
public class ModuleJCW extends IDispatchJCW implements Module,IDispatch
 {

    /*--------------------------------------------------------
     * Statics
     *--------------------------------------------------------*/
    public static Module getModuleFromComPtr(int comPtr,boolean addRef) throws ComJniException {
		// A zero pointer gives null rather than a wrapper, so callers must check the result.
		if (comPtr==0) return null;
		return new ModuleJCW(comPtr,addRef);
	}
    /**
     * Unlike the (comPtr, addRef) form, this one passes IDispatch.IID to the base constructor.
     */
    public static Module getModuleFromComPtr(int comPtr) throws ComJniException {
		if (comPtr==0) return null;
		return new ModuleJCW(comPtr);
	}
    public static Module getModuleFromUnknown(IUnknown unk) throws ComJniException {
      	// A null IUnknown gives null; otherwise the base is built from it with IDispatch.IID.
      	if (unk==null) return null;
      	return new ModuleJCW(unk);
    }
    /**
     * Goes through the three-argument constructor, which passes IDispatch.IID together with
     * addRef. getModuleFromComPtr(int, boolean) passes no interface id.
     */
    public static Module convertComPtrToModule(int comPtr, boolean addRef) throws ComJniException {		
		if (comPtr==0)	return null;
		else		
			return new ModuleJCW(comPtr,true,addRef);
	}

    /*--------------------------------------------------------
     * Constructors
     *--------------------------------------------------------*/
    protected ModuleJCW(int comPtr,boolean addRef) throws ComJniException
    {    
		// No interface id is given to the base here, only the pointer and addRef.
		super(comPtr,addRef);
    }
    protected ModuleJCW(int comPtr) throws ComJniException
    {
		super(comPtr,IDispatch.IID);
    }
    protected ModuleJCW(IUnknown unk) throws ComJniException
    {
      	super(unk,IDispatch.IID);
    }

	protected ModuleJCW(int comPtr,boolean isDispatch,boolean addRef) throws ComJniException {        
		// Always passes IDispatch.IID along with addRef.
		super(comPtr,IDispatch.IID,addRef);
    }

	/**
	 * Lets the caller choose the interface id instead of IDispatch.IID.
	 */
	protected ModuleJCW(int comPtr,Guid guid,boolean addRef) throws ComJniException {              
		super(comPtr,guid,addRef);
    }

    /*--------------------------------------------------------
     * Members
     *
     * Arguments are passed to invoke in reverse order; omitted
     * optional arguments are filled with a no-param placeholder.
     *--------------------------------------------------------*/

/**
 * 	Returns an <code>Application</code> object that represents the creator of the specified object.
 *
 * @return <code>Application</code>
 */
@Override
public Application getApplication() throws ComJniException {

	// Property get with no arguments. The interface pointer is detached from v and handed to the
	// converter with addRef set to true before v itself is released.
	Variant v=invoke(148,1024,2,new Variant[0],null);
	Application result = Application.convertComPtrToApplication(
	v.detachUnknownPtr(),
	true);
	v.release();
	return result;

}

/**
 * 	Returns a 32-bit integer that indicates the creator of the specified object.
 *
 * @return <code>int</code>
 */
@Override
public int getCreator() throws ComJniException {

	// The creator value is read with toInt, while getIndex reads with getInt.
	Variant v=invoke(149,1024,2,new Variant[0],null);
	int result =
	v.toInt();
	v.release();
	return result;

}

/**
 * 	Returns the parent object for the specified object.
 *
 * @return <code>IDispatch</code>
 */
@Override
public IDispatch getParent() throws ComJniException {

	// Parent, Next and Previous come back as plain IDispatch wrappers through the same
	// detach-then-convert sequence.
	Variant v=invoke(150,1024,2,new Variant[0],null);
	IDispatch result = IDispatchJCW.convertComPtrToIDispatch(
	v.detachUnknownPtr(),
	true);
	v.release();
	return result;

}

/**
 * 	<code>Activate</code> makes a specific object active.
 *
 */
@Override
public void activate() throws ComJniException {
	Variant[] args = new Variant[0];
	Variant result= invoke(304,1024,1,args,null);
	// A method call returns nothing to the caller, so any Variant it produced is released. The
	// null check covers calls that return none.
	if (result!=null) result.release();
}

@Override
public void copy() throws ComJniException {
	// Both copy overloads also fill two slots. Because arguments go in reversed, before sits in
	// args[1] and count in args[0].
	Variant[] args = new Variant[2];
	Variant noParam=Variant.createNoParam();
	args[0]=noParam;
	args[1]=noParam;
	Variant result= invoke(551,1024,1,args,null);
	args[0].release();
	args[1].release();
	if (result!=null) result.release();
}

@Override
public void copy(Variant before) throws ComJniException {
	Variant[] args = new Variant[2];
	args[0]=Variant.createNoParam();
	// before comes from the caller and is stored without being released. Only the placeholder in
	// args[0] is freed below.
	args[1]=before;
	Variant result= invoke(551,1024,1,args,null);
	args[0].release();
	if (result!=null) result.release();
}

@Override
public void copy(Variant before,Variant count) throws ComJniException {
	Variant[] args = new Variant[2];
	// With both arguments supplied, no placeholder is created, so nothing but the result is
	// released.
	args[0]=count;
	args[1]=before;
	Variant result= invoke(551,1024,1,args,null);
	if (result!=null) result.release();
}

/**
 * 	<code>Delete</code> deletes the object.
 *
 */
@Override
public void delete() throws ComJniException {
	Variant[] args = new Variant[0];
	Variant result= invoke(117,1024,1,args,null);
	if (result!=null) result.release();
}

/**
 * 	Gets the object's code name. Read-only.
 *
 * @return <code>String</code>
 */
@Override
public String getCodeName() throws ComJniException {

	Variant v=invoke(1373,1024,2,new Variant[0],null);
	String result =
	v.getString();
	v.release();
	return result;

}

/**
 * 	Gets the object's code name.
 *
 * @return <code>String</code>
 */
@Override
public String get_CodeName() throws ComJniException {

	// get_CodeName and getCodeName read different dispatch ids (-2147418112 and 1373).
	// set_CodeName writes the same id that get_CodeName reads, not the one behind getCodeName.
	Variant v=invoke(-2147418112,1024,2,new Variant[0],null);
	String result =
	v.getString();
	v.release();
	return result;

}

/**
 * 	Sets the object's code name.
 *
 */
@Override
public void set_CodeName( String CodeName) throws ComJniException {
	Variant[] args = new Variant[1];
	// CodeName is wrapped as a VT_BSTR (type 8) Variant created by this method. Because this
	// method owns it, it is released right after the call.
	args[0]=new Variant(CodeName,(short) 8,false);
	// A property put through IDispatch must name its single argument DISPID_PROPERTYPUT (-3) in
	// the named-argument list. Flag 4 selects a property put, 2 a property get and 1 a method
	// call; every setter here follows this same pattern.
	Variant result= invoke(-2147418112,1024,4,args,new int[] {-3});
	args[0].release();
	if (result!=null) result.release();
}

/**
 * 	<code>Index</code> will return the number of the object in the collection parent's object.
 That is, the entry number in an object's collection.
 This property is read-only.
 *
 * @return <code>int</code>
 */
@Override
public int getIndex() throws ComJniException {

	Variant v=invoke(486,1024,2,new Variant[0],null);
	int result =
	v.getInt();
	v.release();
	return result;

}

@Override
public void move() throws ComJniException {
	// move uses the same two-slot, reversed layout as copy, with dispatch id 637 instead of 551.
	Variant[] args = new Variant[2];
	Variant noParam=Variant.createNoParam();
	args[0]=noParam;
	args[1]=noParam;
	Variant result= invoke(637,1024,1,args,null);
	args[0].release();
	args[1].release();
	if (result!=null) result.release();
}

@Override
public void move(Variant before) throws ComJniException {
	Variant[] args = new Variant[2];
	args[0]=Variant.createNoParam();
	// before belongs to the caller, so only args[0] is released.
	args[1]=before;
	Variant result= invoke(637,1024,1,args,null);
	args[0].release();
	if (result!=null) result.release();
}

@Override
public void move(Variant before,Variant count) throws ComJniException {
	Variant[] args = new Variant[2];
	args[0]=count;
	args[1]=before;
	Variant result= invoke(637,1024,1,args,null);
	if (result!=null) result.release();
}

/**
 * 	Gets the object's name.
 *
 * @return <code>String</code>
 */
@Override
public String getName() throws ComJniException {

	Variant v=invoke(110,1024,2,new Variant[0],null);
	String result =
	v.getString();
	v.release();
	return result;

}

/**
 * 	Sets the object's name.
 *
 */
@Override
public void setName( String Name) throws ComJniException {
	Variant[] args = new Variant[1];
	args[0]=new Variant(Name,(short) 8,false);
	Variant result= invoke(110,1024,4,args,new int[] {-3});
	args[0].release();
	if (result!=null) result.release();
}

/**
 * 	<code>Next</code> will return the next object. This property is read-only.
 *
 * @return <code>IDispatch</code>
 */
@Override
public IDispatch getNext() throws ComJniException {

	Variant v=invoke(502,1024,2,new Variant[0],null);
	IDispatch result = IDispatchJCW.convertComPtrToIDispatch(
	v.detachUnknownPtr(),
	true);
	v.release();
	return result;

}

/**
 * 	<code>OnDoubleClick</code> is <code>String</code> value referencing a subroutine or function that will be run 
 * whenever the double-click event occurs in this object.
 *
 * @return <code>String</code>
 */
@Override
public String getOnDoubleClick() throws ComJniException {

	Variant v=invoke(628,1024,2,new Variant[0],null);
	String result =
	v.getString();
	v.release();
	return result;

}

/**
 * 	<code>OnDoubleClick</code> is <code>String</code> value referencing a subroutine or function that will be run 
 * whenever the double-click event occurs in this object.
 *
 */
@Override
public void setOnDoubleClick( String OnDoubleClick) throws ComJniException {
	Variant[] args = new Variant[1];
	args[0]=new Variant(OnDoubleClick,(short) 8,false);
	Variant result= invoke(628,1024,4,args,new int[] {-3});
	args[0].release();
	if (result!=null) result.release();
}

/**
 * 	<code>OnSheetActivate</code> is the name of a procedure to run when any Workbook sheet becomes active.
 *
 * @return <code>String</code>
 */
@Override
public String getOnSheetActivate() throws ComJniException {

	Variant v=invoke(1031,1024,2,new Variant[0],null);
	String result =
	v.getString();
	v.release();
	return result;

}

/**
 * 	<code>OnSheetActivate</code> is the name of a procedure to run when any Workbook sheet becomes active.
 *
 */
@Override
public void setOnSheetActivate( String OnSheetActivate) throws ComJniException {
	Variant[] args = new Variant[1];
	args[0]=new Variant(OnSheetActivate,(short) 8,false);
	Variant result= invoke(1031,1024,4,args,new int[] {-3});
	args[0].release();
	if (result!=null) result.release();
}

/**
 * 	<code>OnSheetDeactivate</code> is the name of a procedure to run when any Workbook sheet is no longer active.
 *
 * @return <code>String</code>
 */
@Override
public String getOnSheetDeactivate() throws ComJniException {

	Variant v=invoke(1081,1024,2,new Variant[0],null);
	String result =
	v.getString();
	v.release();
	return result;

}

/**
 * 	<code>OnSheetDeactivate</code> is the name of a procedure to run when any Workbook sheet is no longer active.
 *
 */
@Override
public void setOnSheetDeactivate( String OnSheetDeactivate) throws ComJniException {
	Variant[] args = new Variant[1];
	args[0]=new Variant(OnSheetDeactivate,(short) 8,false);
	Variant result= invoke(1081,1024,4,args,new int[] {-3});
	args[0].release();
	if (result!=null) result.release();
}

/**
 * 	Returns a <code>PageSetup</code> object that contains all the page setup settings for the specified object.
 *
 * @return <code>PageSetup</code>
 */
@Override
public PageSetup getPageSetup() throws ComJniException {

	Variant v=invoke(998,1024,2,new Variant[0],null);
	// PageSetup follows the same detach, convert and release order as getApplication.
	PageSetup result = PageSetupJCW.convertComPtrToPageSetup(
	v.detachUnknownPtr(),
	true);
	v.release();
	return result;

}

/**
 * 	<code>Previous</code> will return the previous object. This property is read-only.
 *
 * @return <code>IDispatch</code>
 */
@Override
public IDispatch getPrevious() throws ComJniException {

	Variant v=invoke(503,1024,2,new Variant[0],null);
	IDispatch result = IDispatchJCW.convertComPtrToIDispatch(
	v.detachUnknownPtr(),
	true);
	v.release();
	return result;

}

@Override
public void _PrintOut() throws ComJniException {
	// PrintOut always sends seven slots, with from in args[6] down to collate in args[0]. For
	// example, _PrintOut(from, to) sets args[6]=from and args[5]=to, leaves args[0..4] as
	// placeholders, and releases only those five.
	Variant[] args = new Variant[7];
	Variant noParam=Variant.createNoParam();
	args[0]=noParam;
	args[1]=noParam;
	args[2]=noParam;
	args[3]=noParam;
	args[4]=noParam;
	args[5]=noParam;
	args[6]=noParam;
	Variant result= invoke(905,1024,1,args,null);
	args[0].release();
	args[1].release();
	args[2].release();
	args[3].release();
	args[4].release();
	args[5].release();
	args[6].release();
	if (result!=null) result.release();
}

@Override
public void _PrintOut(Variant from) throws ComJniException {
	Variant[] args = new Variant[7];
	Variant noParam=Variant.createNoParam();
	args[0]=noParam;
	args[1]=noParam;
	args[2]=noParam;
	args[3]=noParam;
	args[4]=noParam;
	args[5]=noParam;
	// from is caller-owned, which is why args[6] is not in the release list below.
	args[6]=from;
	Variant result= invoke(905,1024,1,args,null);
	args[0].release();
	args[1].release();
	args[2].release();
	args[3].release();
	args[4].release();
	args[5].release();
	if (result!=null) result.release();
}

@Override
public void _PrintOut(Variant from,Variant to) throws ComJniException {
	Variant[] args = new Variant[7];
	Variant noParam=Variant.createNoParam();
	args[0]=noParam;
	args[1]=noParam;
	args[2]=noParam;
	args[3]=noParam;
	args[4]=noParam;
	args[5]=to;
	args[6]=from;
	Variant result= invoke(905,1024,1,args,null);
	args[0].release();
	args[1].release();
	args[2].release();
	args[3].release();
	args[4].release();
	if (result!=null) result.release();
}

@Override
public void _PrintOut(Variant from,Variant to,Variant copies) throws ComJniException {
	Variant[] args = new Variant[7];
	Variant noParam=Variant.createNoParam();
	args[0]=noParam;
	args[1]=noParam;
	args[2]=noParam;
	args[3]=noParam;
	args[4]=copies;
	args[5]=to;
	args[6]=from;
	Variant result= invoke(905,1024,1,args,null);
	args[0].release();
	args[1].release();
	args[2].release();
	args[3].release();
	if (result!=null) result.release();
}

@Override
public void _PrintOut(Variant from,Variant to,Variant copies,Variant preview) throws ComJniException {
	Variant[] args = new Variant[7];
	Variant noParam=Variant.createNoParam();
	args[0]=noParam;
	args[1]=noParam;
	args[2]=noParam;
	args[3]=preview;
	args[4]=copies;
	args[5]=to;
	args[6]=from;
	Variant result= invoke(905,1024,1,args,null);
	args[0].release();
	args[1].release();
	args[2].release();
	if (result!=null) result.release();
}

@Override
public void _PrintOut(Variant from,Variant to,Variant copies,Variant preview,Variant activePrinter) throws ComJniException {
	Variant[] args = new Variant[7];
	Variant noParam=Variant.createNoParam();
	args[0]=noParam;
	args[1]=noParam;
	args[2]=activePrinter;
	args[3]=preview;
	args[4]=copies;
	args[5]=to;
	args[6]=from;
	Variant result= invoke(905,1024,1,args,null);
	args[0].release();
	args[1].release();
	if (result!=null) result.release();
}

@Override
public void _PrintOut(Variant from,Variant to,Variant copies,Variant preview,Variant activePrinter,Variant printToFile) throws ComJniException {
	Variant[] args = new Variant[7];
	// Only collate is omitted here, so a placeholder fills just args[0].
	args[0]=Variant.createNoParam();
	args[1]=printToFile;
	args[2]=activePrinter;
	args[3]=preview;
	args[4]=copies;
	args[5]=to;
	args[6]=from;
	Variant result= invoke(905,1024,1,args,null);
	args[0].release();
	if (result!=null) result.release();
}

@Override
public void _PrintOut(Variant from,Variant to,Variant copies,Variant preview,Variant activePrinter,Variant printToFile,Variant collate) throws ComJniException {
	Variant[] args = new Variant[7];
	// Every slot is caller-supplied, so nothing but the result is released.
	args[0]=collate;
	args[1]=printToFile;
	args[2]=activePrinter;
	args[3]=preview;
	args[4]=copies;
	args[5]=to;
	args[6]=from;
	Variant result= invoke(905,1024,1,args,null);
	if (result!=null) result.release();
}

/**
 * 	<code>Protect</code> protects an object so it cannot be modified.
 *
 */
@Override
public void _Protect() throws ComJniException {
	// Protect always sends five slots, with userInterfaceOnly in args[4] and allowSorting in
	// args[0]. Each overload fills from args[4] downward and releases only the leading placeholder
	// slots.
	Variant[] args = new Variant[5];
	Variant noParam=Variant.createNoParam();
	args[0]=noParam;
	args[1]=noParam;
	args[2]=noParam;
	args[3]=noParam;
	args[4]=noParam;
	// _Protect uses dispatch id 282 while protect uses 2029, though both send the same five slots.
	// Keep the two families separate, because they call different members.
	Variant result= invoke(282,1024,1,args,null);
	args[0].release();
	args[1].release();
	args[2].release();
	args[3].release();
	args[4].release();
	if (result!=null) result.release();
}
/**
 * 	<code>Protect</code> protects an object so it cannot be modified.
 *
 */
@Override
public void _Protect(Variant userInterfaceOnly) throws ComJniException {
	Variant[] args = new Variant[5];
	Variant noParam=Variant.createNoParam();
	args[0]=noParam;
	args[1]=noParam;
	args[2]=noParam;
	args[3]=noParam;
	// userInterfaceOnly belongs to the caller, so args[4] is skipped when releasing.
	args[4]=userInterfaceOnly;
	Variant result= invoke(282,1024,1,args,null);
	args[0].release();
	args[1].release();
	args[2].release();
	args[3].release();
	if (result!=null) result.release();
}
/**
 * 	<code>Protect</code> protects an object so it cannot be modified.
 *
 */
@Override
public void _Protect(Variant userInterfaceOnly,Variant password) throws ComJniException {
	Variant[] args = new Variant[5];
	Variant noParam=Variant.createNoParam();
	args[0]=noParam;
	args[1]=noParam;
	args[2]=noParam;
	args[3]=password;
	args[4]=userInterfaceOnly;
	Variant result= invoke(282,1024,1,args,null);
	args[0].release();
	args[1].release();
	args[2].release();
	if (result!=null) result.release();
}
/**
 * 	<code>Protect</code> protects an object so it cannot be modified.
 *
 */
@Override
public void _Protect(Variant userInterfaceOnly,Variant password,Variant allowFiltering) throws ComJniException {
	Variant[] args = new Variant[5];
	Variant noParam=Variant.createNoParam();
	args[0]=noParam;
	args[1]=noParam;
	args[2]=allowFiltering;
	args[3]=password;
	args[4]=userInterfaceOnly;
	Variant result= invoke(282,1024,1,args,null);
	args[0].release();
	args[1].release();
	if (result!=null) result.release();
}
/**
 * 	<code>Protect</code> protects an object so it cannot be modified.
 *
 */
@Override
public void _Protect(Variant userInterfaceOnly,Variant password,Variant allowFiltering,Variant allowUsingPivotTables) throws ComJniException {
	Variant[] args = new Variant[5];
	args[0]=Variant.createNoParam();
	args[1]=allowUsingPivotTables;
	args[2]=allowFiltering;
	args[3]=password;
	args[4]=userInterfaceOnly;
	Variant result= invoke(282,1024,1,args,null);
	args[0].release();
	if (result!=null) result.release();
}
/**
 * 	<code>Protect</code> protects an object so it cannot be modified.
 *
 */
@Override
public void _Protect(Variant userInterfaceOnly,Variant password,Variant allowFiltering,Variant allowUsingPivotTables,Variant allowSorting) throws ComJniException {
	Variant[] args = new Variant[5];
	// With all five arguments supplied, no placeholder exists and nothing in args is released.
	args[0]=allowSorting;
	args[1]=allowUsingPivotTables;
	args[2]=allowFiltering;
	args[3]=password;
	args[4]=userInterfaceOnly;
	Variant result= invoke(282,1024,1,args,null);
	if (result!=null) result.release();
}

/**
 * 	<code>ProtectContents</code> returns True if the objects in the containing object are protected.
 *
 * @return <code>boolean</code>
 */
@Override
public boolean getProtectContents() throws ComJniException {

	Variant v=invoke(292,1024,2,new Variant[0],null);
	boolean result =
	v.getBoolean();
	v.release();
	return result;

}

/**
 * 	Returns the protection mode flag of the object.
 *
 * @return <code>boolean</code>
 */
@Override
public boolean getProtectionMode() throws ComJniException {

	Variant v=invoke(1159,1024,2,new Variant[0],null);
	boolean result =
	v.getBoolean();
	v.release();
	return result;

}

/**
 * 	Saves the object under the given file name.
 *
 */
@Override
public void _SaveAs(String Filename) throws ComJniException {
	// SaveAs always sends nine slots. Filename sits in args[8] as a BSTR built here, so args[8] is
	// released in every overload, while caller Variants in args[0..7] are not. For example,
	// _SaveAs(name, fmt) releases args[0..6] and args[8] but not args[7].
	Variant[] args = new Variant[9];
	Variant noParam=Variant.createNoParam();
	args[0]=noParam;
	args[1]=noParam;
	args[2]=noParam;
	args[3]=noParam;
	args[4]=noParam;
	args[5]=noParam;
	args[6]=noParam;
	args[7]=noParam;
	args[8]=new Variant(Filename,(short) 8,false);
	// _SaveAs uses dispatch id 284 while saveAs uses 1925, with the same nine-slot layout. Merging
	// the two would change which member is invoked.
	Variant result= invoke(284,1024,1,args,null);
	args[0].release();
	args[1].release();
	args[2].release();
	args[3].release();
	args[4].release();
	args[5].release();
	args[6].release();
	args[7].release();
	args[8].release();
	if (result!=null) result.release();
}
/**
 * 	Saves the object under the given file name.
 *
 */
@Override
public void _SaveAs(String Filename,Variant FileFormat) throws ComJniException {
	Variant[] args = new Variant[9];
	Variant noParam=Variant.createNoParam();
	args[0]=noParam;
	args[1]=noParam;
	args[2]=noParam;
	args[3]=noParam;
	args[4]=noParam;
	args[5]=noParam;
	args[6]=noParam;
	// FileFormat is caller-owned, so args[7] is missing from the release list.
	args[7]=FileFormat;
	args[8]=new Variant(Filename,(short) 8,false);
	Variant result= invoke(284,1024,1,args,null);
	args[0].release();
	args[1].release();
	args[2].release();
	args[3].release();
	args[4].release();
	args[5].release();
	args[6].release();
	args[8].release();
	if (result!=null) result.release();
}
/**
 * 	Saves the object under the given file name.
 *
 */
@Override
public void _SaveAs(String Filename,Variant FileFormat,Variant Password) throws ComJniException {
	Variant[] args = new Variant[9];
	Variant noParam=Variant.createNoParam();
	args[0]=noParam;
	args[1]=noParam;
	args[2]=noParam;
	args[3]=noParam;
	args[4]=noParam;
	args[5]=noParam;
	args[6]=Password;
	args[7]=FileFormat;
	args[8]=new Variant(Filename,(short) 8,false);
	Variant result= invoke(284,1024,1,args,null);
	args[0].release();
	args[1].release();
	args[2].release();
	args[3].release();
	args[4].release();
	args[5].release();
	args[8].release();
	if (result!=null) result.release();
}
/**
 * 	Saves the object under the given file name.
 *
 */
@Override
public void _SaveAs(String Filename,Variant FileFormat,Variant Password,Variant WriteResPassword) throws ComJniException {
	Variant[] args = new Variant[9];
	Variant noParam=Variant.createNoParam();
	args[0]=noParam;
	args[1]=noParam;
	args[2]=noParam;
	args[3]=noParam;
	args[4]=noParam;
	args[5]=WriteResPassword;
	args[6]=Password;
	args[7]=FileFormat;
	args[8]=new Variant(Filename,(short) 8,false);
	Variant result= invoke(284,1024,1,args,null);
	args[0].release();
	args[1].release();
	args[2].release();
	args[3].release();
	args[4].release();
	args[8].release();
	if (result!=null) result.release();
}
/**
 * 	Saves the object under the given file name.
 *
 */
@Override
public void _SaveAs(String Filename,Variant FileFormat,Variant Password,Variant WriteResPassword,Variant ReadOnlyRecommended) throws ComJniException {
	Variant[] args = new Variant[9];
	Variant noParam=Variant.createNoParam();
	args[0]=noParam;
	args[1]=noParam;
	args[2]=noParam;
	args[3]=noParam;
	args[4]=ReadOnlyRecommended;
	args[5]=WriteResPassword;
	args[6]=Password;
	args[7]=FileFormat;
	args[8]=new Variant(Filename,(short) 8,false);
	Variant result= invoke(284,1024,1,args,null);
	args[0].release();
	args[1].release();
	args[2].release();
	args[3].release();
	args[8].release();
	if (result!=null) result.release();
}
/**
 * 	Saves the object under the given file name.
 *
 */
@Override
public void _SaveAs(String Filename,Variant FileFormat,Variant Password,Variant WriteResPassword,Variant ReadOnlyRecommended,Variant CreateBackup) throws ComJniException {
	Variant[] args = new Variant[9];
	Variant noParam=Variant.createNoParam();
	args[0]=noParam;
	args[1]=noParam;
	args[2]=noParam;
	args[3]=CreateBackup;
	args[4]=ReadOnlyRecommended;
	args[5]=WriteResPassword;
	args[6]=Password;
	args[7]=FileFormat;
	args[8]=new Variant(Filename,(short) 8,false);
	Variant result= invoke(284,1024,1,args,null);
	args[0].release();
	args[1].release();
	args[2].release();
	args[8].release();
	if (result!=null) result.release();
}
/**
 * 	Saves the object under the given file name.
 *
 */
@Override
public void _SaveAs(String Filename,Variant FileFormat,Variant Password,Variant WriteResPassword,Variant ReadOnlyRecommended,Variant CreateBackup,Variant AddToMru) throws ComJniException {
	Variant[] args = new Variant[9];
	Variant noParam=Variant.createNoParam();
	args[0]=noParam;
	args[1]=noParam;
	args[2]=AddToMru;
	args[3]=CreateBackup;
	args[4]=ReadOnlyRecommended;
	args[5]=WriteResPassword;
	args[6]=Password;
	args[7]=FileFormat;
	args[8]=new Variant(Filename,(short) 8,false);
	Variant result= invoke(284,1024,1,args,null);
	args[0].release();
	args[1].release();
	args[8].release();
	if (result!=null) result.release();
}
/**
 * 	Saves the object under the given file name.
 *
 */
@Override
public void _SaveAs(String Filename,Variant FileFormat,Variant Password,Variant WriteResPassword,Variant ReadOnlyRecommended,Variant CreateBackup,Variant AddToMru,Variant TextCodepage) throws ComJniException {
	Variant[] args = new Variant[9];
	// Only TextVisualLayout is omitted, leaving a single placeholder in args[0].
	args[0]=Variant.createNoParam();
	args[1]=TextCodepage;
	args[2]=AddToMru;
	args[3]=CreateBackup;
	args[4]=ReadOnlyRecommended;
	args[5]=WriteResPassword;
	args[6]=Password;
	args[7]=FileFormat;
	args[8]=new Variant(Filename,(short) 8,false);
	Variant result= invoke(284,1024,1,args,null);
	args[0].release();
	args[8].release();
	if (result!=null) result.release();
}
/**
 * 	Saves the object under the given file name.
 *
 */
@Override
public void _SaveAs(String Filename,Variant FileFormat,Variant Password,Variant WriteResPassword,Variant ReadOnlyRecommended,Variant CreateBackup,Variant AddToMru,Variant TextCodepage,Variant TextVisualLayout) throws ComJniException {
	Variant[] args = new Variant[9];
	// All optional slots come from the caller, so only the Filename Variant in args[8] is
	// released.
	args[0]=TextVisualLayout;
	args[1]=TextCodepage;
	args[2]=AddToMru;
	args[3]=CreateBackup;
	args[4]=ReadOnlyRecommended;
	args[5]=WriteResPassword;
	args[6]=Password;
	args[7]=FileFormat;
	args[8]=new Variant(Filename,(short) 8,false);
	Variant result= invoke(284,1024,1,args,null);
	args[8].release();
	if (result!=null) result.release();
}

/**
 * 	Selects (adds) the object to the selection.
 *
 */
@Override
public void select() throws ComJniException {
	// select sends one slot; an omitted replace goes as a placeholder and is released here.
	Variant[] args = new Variant[1];
	args[0]=Variant.createNoParam();
	Variant result= invoke(235,1024,1,args,null);
	args[0].release();
	if (result!=null) result.release();
}
/**
 * 	Selects (adds) the object to the selection.
 *
 */
@Override
public void select(Variant replace) throws ComJniException {
	Variant[] args = new Variant[1];
	// replace is the caller's Variant and is left unreleased.
	args[0]=replace;
	Variant result= invoke(235,1024,1,args,null);
	if (result!=null) result.release();
}

/**
 * 	Unprotects an object so it can be modified.
 *
 */
@Override
public void unprotect() throws ComJniException {
	// An omitted password goes as a placeholder, which this method releases.
	Variant[] args = new Variant[1];
	args[0]=Variant.createNoParam();
	Variant result= invoke(285,1024,1,args,null);
	args[0].release();
	if (result!=null) result.release();
}
/**
 * 	Unprotects an object so it can be modified.
 *
 */
@Override
public void unprotect(Variant password) throws ComJniException {
	Variant[] args = new Variant[1];
	// password is the caller's Variant and is not released here.
	args[0]=password;
	Variant result= invoke(285,1024,1,args,null);
	if (result!=null) result.release();
}

/**
 * 	Determines whether the object is visible. Can be either a <code>boolean</code> value or an <code>int</code>
 * constant. True or xlSheetVisible means the object is visible. False or xlSheetHidden means the object
 * is hidden. xlSheetVeryHidden means the object is hidden, but you cannot unhide the object by using
 * Hide and Unhide on the Format menu in Microsoft Excel.
 *
 * @return <code>int</code>
 */
@Override
public int getVisible() throws ComJniException {

	Variant v=invoke(558,1024,2,new Variant[0],null);
	int result =
	v.toInt();
	v.release();
	return result;

}

/**
 * 	Determines whether the object is visible. Can be either a <code>boolean</code> value or an <code>int</code>
 * constant. True or xlSheetVisible means the object is visible. False or xlSheetHidden means the object
 * is hidden. xlSheetVeryHidden means the object is hidden, but you cannot unhide the object by using
 * Hide and Unhide on the Format menu in Microsoft Excel.
 *
 */
@Override
public void setVisible( int Visible) throws ComJniException {
	Variant[] args = new Variant[1];
	// VT_I4 (type 3) carries Visible as a 4-byte integer. Like the string setters, the Variant is
	// built here and released here.
	args[0]=new Variant(Visible,(short) 3,false);
	Variant result= invoke(558,1024,4,args,new int[] {-3});
	args[0].release();
	if (result!=null) result.release();
}

/**
 * 	Returns the collection of Shape objects for the worksheet (not including charts on a chart sheet).
 * Each Shape object represents an object in the drawing layer, such as an AutoShape, freeform, OLE
 * object, or picture.
 *
 * @return <code>Shapes</code>
 */
@Override
public Shapes getShapes() throws ComJniException {

	Variant v=invoke(1377,1024,2,new Variant[0],null);
	// Shapes follows the same detach, convert and release order.
	Shapes result = ShapesJCW.convertComPtrToShapes(
	v.detachUnknownPtr(),
	true);
	v.release();
	return result;

}

@Override
public Variant insertFile(Variant filename) throws ComJniException {
	Variant[] args = new Variant[2];
	args[0]=Variant.createNoParam();
	args[1]=filename;
	Variant result= invoke(584,1024,1,args,null);
	args[0].release();
	// The returned Variant is not released, so the caller takes ownership and must release it.
	// Only the placeholder built here is released.
	return result;
}

@Override
public Variant insertFile(Variant filename,Variant link) throws ComJniException {
	Variant[] args = new Variant[2];
	args[0]=link;
	args[1]=filename;
	Variant result= invoke(584,1024,1,args,null);
	// Both arguments belong to the caller and neither is released. The result also goes back to
	// the caller unreleased.
	return result;
}

/**
 * 	Saves the object.
 *
 */
@Override
public void saveAs(String Filename) throws ComJniException {
	// Same nine-slot, reversed layout as _SaveAs, but with dispatch id 1925. Filename is again
	// always args[8] and always released.
	Variant[] args = new Variant[9];
	Variant noParam=Variant.createNoParam();
	args[0]=noParam;
	args[1]=noParam;
	args[2]=noParam;
	args[3]=noParam;
	args[4]=noParam;
	args[5]=noParam;
	args[6]=noParam;
	args[7]=noParam;
	args[8]=new Variant(Filename,(short) 8,false);
	Variant result= invoke(1925,1024,1,args,null);
	args[0].release();
	args[1].release();
	args[2].release();
	args[3].release();
	args[4].release();
	args[5].release();
	args[6].release();
	args[7].release();
	args[8].release();
	if (result!=null) result.release();
}
/**
 * 	Saves the object.
 *
 */
@Override
public void saveAs(String Filename,Variant FileFormat) throws ComJniException {
	Variant[] args = new Variant[9];
	Variant noParam=Variant.createNoParam();
	args[0]=noParam;
	args[1]=noParam;
	args[2]=noParam;
	args[3]=noParam;
	args[4]=noParam;
	args[5]=noParam;
	args[6]=noParam;
	args[7]=FileFormat;
	args[8]=new Variant(Filename,(short) 8,false);
	Variant result= invoke(1925,1024,1,args,null);
	args[0].release();
	args[1].release();
	args[2].release();
	args[3].release();
	args[4].release();
	args[5].release();
	args[6].release();
	args[8].release();
	if (result!=null) result.release();
}
/**
 * 	Saves the object.
 *
 */
@Override
public void saveAs(String Filename,Variant FileFormat,Variant Password) throws ComJniException {
	Variant[] args = new Variant[9];
	Variant noParam=Variant.createNoParam();
	args[0]=noParam;
	args[1]=noParam;
	args[2]=noParam;
	args[3]=noParam;
	args[4]=noParam;
	args[5]=noParam;
	args[6]=Password;
	args[7]=FileFormat;
	args[8]=new Variant(Filename,(short) 8,false);
	Variant result= invoke(1925,1024,1,args,null);
	args[0].release();
	args[1].release();
	args[2].release();
	args[3].release();
	args[4].release();
	args[5].release();
	args[8].release();
	if (result!=null) result.release();
}
/**
 * 	Saves the object.
 *
 */
@Override
public void saveAs(String Filename,Variant FileFormat,Variant Password,Variant WriteResPassword) throws ComJniException {
	Variant[] args = new Variant[9];
	Variant noParam=Variant.createNoParam();
	args[0]=noParam;
	args[1]=noParam;
	args[2]=noParam;
	args[3]=noParam;
	args[4]=noParam;
	args[5]=WriteResPassword;
	args[6]=Password;
	args[7]=FileFormat;
	args[8]=new Variant(Filename,(short) 8,false);
	Variant result= invoke(1925,1024,1,args,null);
	args[0].release();
	args[1].release();
	args[2].release();
	args[3].release();
	args[4].release();
	args[8].release();
	if (result!=null) result.release();
}
/**
 * 	Saves the object.
 *
 */
@Override
public void saveAs(String Filename,Variant FileFormat,Variant Password,Variant WriteResPassword,Variant ReadOnlyRecommended) throws ComJniException {
	Variant[] args = new Variant[9];
	Variant noParam=Variant.createNoParam();
	args[0]=noParam;
	args[1]=noParam;
	args[2]=noParam;
	args[3]=noParam;
	args[4]=ReadOnlyRecommended;
	args[5]=WriteResPassword;
	args[6]=Password;
	args[7]=FileFormat;
	args[8]=new Variant(Filename,(short) 8,false);
	Variant result= invoke(1925,1024,1,args,null);
	args[0].release();
	args[1].release();
	args[2].release();
	args[3].release();
	args[8].release();
	if (result!=null) result.release();
}
/**
 * 	Saves the object.
 *
 */
@Override
public void saveAs(String Filename,Variant FileFormat,Variant Password,Variant WriteResPassword,Variant ReadOnlyRecommended,Variant CreateBackup) throws ComJniException {
	Variant[] args = new Variant[9];
	Variant noParam=Variant.createNoParam();
	args[0]=noParam;
	args[1]=noParam;
	args[2]=noParam;
	args[3]=CreateBackup;
	args[4]=ReadOnlyRecommended;
	args[5]=WriteResPassword;
	args[6]=Password;
	args[7]=FileFormat;
	args[8]=new Variant(Filename,(short) 8,false);
	Variant result= invoke(1925,1024,1,args,null);
	args[0].release();
	args[1].release();
	args[2].release();
	args[8].release();
	if (result!=null) result.release();
}
/**
 * 	Saves the object.
 *
 */
@Override
public void saveAs(String Filename,Variant FileFormat,Variant Password,Variant WriteResPassword,Variant ReadOnlyRecommended,Variant CreateBackup,Variant AddToMru) throws ComJniException {
	Variant[] args = new Variant[9];
	Variant noParam=Variant.createNoParam();
	args[0]=noParam;
	args[1]=noParam;
	args[2]=AddToMru;
	args[3]=CreateBackup;
	args[4]=ReadOnlyRecommended;
	args[5]=WriteResPassword;
	args[6]=Password;
	args[7]=FileFormat;
	args[8]=new Variant(Filename,(short) 8,false);
	Variant result= invoke(1925,1024,1,args,null);
	args[0].release();
	args[1].release();
	args[8].release();
	if (result!=null) result.release();
}
/**
 * 	Saves the object.
 *
 */
@Override
public void saveAs(String Filename,Variant FileFormat,Variant Password,Variant WriteResPassword,Variant ReadOnlyRecommended,Variant CreateBackup,Variant AddToMru,Variant TextCodepage) throws ComJniException {
	Variant[] args = new Variant[9];
	args[0]=Variant.createNoParam();
	args[1]=TextCodepage;
	args[2]=AddToMru;
	args[3]=CreateBackup;
	args[4]=ReadOnlyRecommended;
	args[5]=WriteResPassword;
	args[6]=Password;
	args[7]=FileFormat;
	args[8]=new Variant(Filename,(short) 8,false);
	Variant result= invoke(1925,1024,1,args,null);
	args[0].release();
	args[8].release();
	if (result!=null) result.release();
}
/**
 * 	Saves the object.
 *
 */
@Override
public void saveAs(String Filename,Variant FileFormat,Variant Password,Variant WriteResPassword,Variant ReadOnlyRecommended,Variant CreateBackup,Variant AddToMru,Variant TextCodepage,Variant TextVisualLayout) throws ComJniException {
	Variant[] args = new Variant[9];
	args[0]=TextVisualLayout;
	args[1]=TextCodepage;
	args[2]=AddToMru;
	args[3]=CreateBackup;
	args[4]=ReadOnlyRecommended;
	args[5]=WriteResPassword;
	args[6]=Password;
	args[7]=FileFormat;
	args[8]=new Variant(Filename,(short) 8,false);
	Variant result= invoke(1925,1024,1,args,null);
	args[8].release();
	if (result!=null) result.release();
}

/**
 * 	<code>Protect</code> protects an object so it cannot be modified.
 *
 */
@Override
public void protect() throws ComJniException {
	// Same five-slot layout as _Protect, but with dispatch id 2029.
	Variant[] args = new Variant[5];
	Variant noParam=Variant.createNoParam();
	args[0]=noParam;
	args[1]=noParam;
	args[2]=noParam;
	args[3]=noParam;
	args[4]=noParam;
	Variant result= invoke(2029,1024,1,args,null);
	args[0].release();
	args[1].release();
	args[2].release();
	args[3].release();
	args[4].release();
	if (result!=null) result.release();
}
/**
 * 	<code>Protect</code> protects an object so it cannot be modified.
 *
 */
@Override
public void protect(Variant userInterfaceOnly) throws ComJniException {
	Variant[] args = new Variant[5];
	Variant noParam=Variant.createNoParam();
	args[0]=noParam;
	args[1]=noParam;
	args[2]=noParam;
	args[3]=noParam;
	args[4]=userInterfaceOnly;
	Variant result= invoke(2029,1024,1,args,null);
	args[0].release();
	args[1].release();
	args[2].release();
	args[3].release();
	if (result!=null) result.release();
}
/**
 * 	<code>Protect</code> protects an object so it cannot be modified.
 *
 */
@Override
public void protect(Variant userInterfaceOnly,Variant password) throws ComJniException {
	Variant[] args = new Variant[5];
	Variant noParam=Variant.createNoParam();
	args[0]=noParam;
	args[1]=noParam;
	args[2]=noParam;
	args[3]=password;
	args[4]=userInterfaceOnly;
	Variant result= invoke(2029,1024,1,args,null);
	args[0].release();
	args[1].release();
	args[2].release();
	if (result!=null) result.release();
}
/**
 * 	<code>Protect</code> protects an object so it cannot be modified.
 *
 */
@Override
public void protect(Variant userInterfaceOnly,Variant password,Variant allowFiltering) throws ComJniException {
	Variant[] args = new Variant[5];
	Variant noParam=Variant.createNoParam();
	args[0]=noParam;
	args[1]=noParam;
	args[2]=allowFiltering;
	args[3]=password;
	args[4]=userInterfaceOnly;
	Variant result= invoke(2029,1024,1,args,null);
	args[0].release();
	args[1].release();
	if (result!=null) result.release();
}
/**
 * 	<code>Protect</code> protects an object so it cannot be modified.
 *
 */
@Override
public void protect(Variant userInterfaceOnly,Variant password,Variant allowFiltering,Variant allowUsingPivotTables) throws ComJniException {
	Variant[] args = new Variant[5];
	args[0]=Variant.createNoParam();
	args[1]=allowUsingPivotTables;
	args[2]=allowFiltering;
	args[3]=password;
	args[4]=userInterfaceOnly;
	Variant result= invoke(2029,1024,1,args,null);
	args[0].release();
	if (result!=null) result.release();
}
/**
 * 	<code>Protect</code> protects an object so it cannot be modified.
 *
 */
@Override
public void protect(Variant userInterfaceOnly,Variant password,Variant allowFiltering,Variant allowUsingPivotTables,Variant allowSorting) throws ComJniException {
	Variant[] args = new Variant[5];
	// No placeholder is built, so only the result is released.
	args[0]=allowSorting;
	args[1]=allowUsingPivotTables;
	args[2]=allowFiltering;
	args[3]=password;
	args[4]=userInterfaceOnly;
	Variant result= invoke(2029,1024,1,args,null);
	if (result!=null) result.release();
}

};
