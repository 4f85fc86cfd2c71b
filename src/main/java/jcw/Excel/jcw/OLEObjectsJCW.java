/*
 * Exposes the properties and methods of a COM automation object reached through IDispatch as typed
 * Java calls. Each member forwards to the inherited invoke with a fixed dispatch id and an array
 * of Variant arguments. It then turns the returned Variant into a Java value or a wrapper for
 * another object, and releases the temporary Variants it created. A property's read and write
 * share one id and differ only in the call kind and the extra named argument on the write. The
 * static factories turn a raw interface pointer or an IUnknown into an instance, or give null when
 * there is nothing to wrap.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Border;
import jcw.Excel.GroupObject;
import jcw.Excel.Interior;
import jcw.Excel.OLEObject;
import jcw.Excel.OLEObjects;
import jcw.Excel.ShapeRange;

/**
 * This class declares no fields of its own; the only state is the interface pointer kept by
 * IDispatchJCW, so every getter asks the COM object again rather than returning a cached value.
 */
public class OLEObjectsJCW extends IDispatchJCW implements OLEObjects, IDispatch
{
	/**
	 * A zero pointer gives null instead of a wrapper; otherwise addRefPtr goes unchanged to the
	 * superclass constructor.
	 */
	public static OLEObjects getOLEObjectsFromComPtr(int comPtr, boolean addRefPtr) throws ComJniException
	{
		return  (comPtr == 0) ? null : new OLEObjectsJCW(comPtr, addRefPtr);
	}
	
	/**
	 * Same null rule as the two-argument form, but the superclass gets the IDispatch interface id
	 * instead of an addRefPtr flag.
	 */
	public static OLEObjects getOLEObjectsFromComPtr(int comPtr) throws ComJniException
	{
		return  (comPtr == 0) ? null : new OLEObjectsJCW(comPtr);
	}
	
	/**
	 * A null IUnknown gives null; otherwise the wrapper is built from it with the IDispatch
	 * interface id.
	 */
	public static OLEObjects getOLEObjectsFromUnknown(IUnknown unk) throws ComJniException
	{
		return  (unk == null) ? null : new OLEObjectsJCW(unk);
	}

	/**
	 * Goes through the three-argument constructor, so the wrapper is built with the IDispatch
	 * interface id and the caller's addRefPtr; zero still maps to null.
	 */
	public static OLEObjects convertComPtrToOLEObjects(int comPtr, boolean addRefPtr) throws ComJniException
	{
		return  (comPtr == 0) ? null : new OLEObjectsJCW(comPtr, true, addRefPtr);
	}

	
	protected OLEObjectsJCW(int jcw_com_ptr, boolean addRefPtr) throws ComJniException
	{
		super(jcw_com_ptr, addRefPtr);
	}
	
	protected OLEObjectsJCW(int jcw_com_ptr) throws ComJniException
	{
		super(jcw_com_ptr, com.inzoom.comjni.IDispatch.IID);
	}
	
	protected OLEObjectsJCW(IUnknown unk) throws ComJniException
	{
		super(unk, com.inzoom.comjni.IDispatch.IID);
	}

	protected OLEObjectsJCW(int jcw_com_ptr, boolean addRef, boolean addRefPtr) throws ComJniException
	{
		super(jcw_com_ptr, com.inzoom.comjni.IDispatch.IID, addRefPtr);
	}

	/**
	 * Lets the caller name the interface id explicitly instead of using the IDispatch id the other
	 * constructors pass.
	 */
	protected OLEObjectsJCW(int jcw_com_ptr, Guid iid, boolean addRefPtr) throws ComJniException
	{
		super(jcw_com_ptr, iid, addRefPtr);
	}

	public Application getApplication() throws ComJniException
	{
		// A read with no arguments: call kind 2, an empty argument array and no named arguments,
		// the same shape as every property getter here.
		Variant aRetVal = invoke( 148, 0x00000400, 2, new Variant[0], null );
		// The pointer is taken from the Variant with detachUnknownPtr and wrapped before aRetVal
		// is released. Every getter that returns an object keeps this detach, wrap, release order.
		Application result = Application.convertComPtrToApplication( aRetVal.detachUnknownPtr(), true );
		aRetVal.release();

		return result;
	}

	/**
	 * The int is extracted with toInt before the Variant is released.
	 */
	public int getCreator() throws ComJniException
	{
		Variant aRetVal = invoke( 149, 0x00000400, 2, new Variant[0], null );
		int result = aRetVal.toInt();
		aRetVal.release();

		return result;
	}

	/**
	 * The parent is wrapped as a plain IDispatch, since no more specific type is chosen for it
	 * here.
	 */
	public IDispatch getParent() throws ComJniException
	{
		Variant aRetVal = invoke( 150, 0x00000400, 2, new Variant[0], null );
		IDispatch result = IDispatchJCW.convertComPtrToIDispatch( aRetVal.detachUnknownPtr(), true );
		aRetVal.release();

		return result;
	}

	/**
	 * Methods that return a Variant hand back the invoke result unreleased, so releasing it is
	 * left to the caller.
	 */
	public Variant bringToFront() throws ComJniException
	{
		return invoke( 602, 0x00000400, 1, new Variant[0], null );
	}
	
	public Variant copy() throws ComJniException
	{
		return invoke( 551, 0x00000400, 1, new Variant[0], null );
	}

	/**
	 * IDispatch takes arguments last-to-first, so params[1] is the first logical argument
	 * (appearance) and params[0] the second (size). With no arguments the call sends -4147 as size
	 * and 2 as appearance.
	 */
	public Variant copyPicture() throws ComJniException
	{
		Variant[] params = {new Variant( -4147, (short) 3, false ), new Variant( 2, (short) 3, false )};
		Variant result = invoke( 213, 0x00000400, 1, params, null );
		params[0].release();
		params[1].release();

		return result;
	}

	public Variant copyPicture(int appearance) throws ComJniException
	{
		// Only appearance comes from the caller; size keeps the -4147 default. For example,
		// copyPicture(1) sends {-4147, 1}.
		Variant[] params = {new Variant( -4147, (short) 3, false ), new Variant( appearance, (short) 3, false )};
		Variant result = invoke( 213, 0x00000400, 1, params, null );
		params[0].release();
		params[1].release();

		return result;
	}

	public Variant copyPicture(int appearance, int size) throws ComJniException
	{
		// The array order {size, appearance} is the reverse of the Java parameter order. Both
		// Variants are built here and released after the call.
		Variant[] params = {new Variant( size, (short) 3, false ), new Variant( appearance, (short) 3, false )};
		Variant result = invoke( 213, 0x00000400, 1, params, null );
		params[0].release();
		params[1].release();

		return result;
	}

	public Variant cut() throws ComJniException
	{
		return invoke( 565, 0x00000400, 1, new Variant[0], null );
	}

	public Variant delete() throws ComJniException
	{
		return invoke( 117, 0x00000400, 1, new Variant[0], null );
	}

	/**
	 * Called as a method (kind 1) rather than read as a property; the copy it returns is wrapped
	 * as IDispatch.
	 */
	public IDispatch duplicate() throws ComJniException
	{
		Variant aRetVal = invoke( 1039, 0x00000400, 1, new Variant[0], null );
		IDispatch result = IDispatchJCW.convertComPtrToIDispatch( aRetVal.detachUnknownPtr(), true );
		aRetVal.release();

		return result;
	}

	public boolean getEnabled() throws ComJniException
	{
		Variant aRetVal = invoke( 600, 0x00000400, 2, new Variant[0], null );
		boolean result = aRetVal.getBoolean();
		aRetVal.release();

		return result;
	}

	public void setEnabled(boolean val) throws ComJniException
	{
		// The flag is boxed in a fresh Variant that this method owns and releases after invoke.
		Variant[] params = {new Variant( val, false )};
		// -3 marks the single argument as the new property value, which IDispatch requires for a
		// property write.
		int[] namedParams = {-3};
		// Same id 600 as getEnabled; call kind 4 makes it a write instead of a read.
		Variant aRetVal = invoke( 600, 0x00000400, 4, params, namedParams );
		params[0].release();

		// A write may return no Variant, so the result is released only when one came back.
		if( aRetVal != null ) aRetVal.release();
	}

	public double getHeight() throws ComJniException
	{
		Variant aRetVal = invoke( 123, 0x00000400, 2, new Variant[0], null );
		double result = aRetVal.getDouble();
		aRetVal.release();

		return result;
	}

	public void setHeight(double val) throws ComJniException
	{
		// Setters tag doubles with type code 5, Strings with 8 and ints with 3, matching the Java
		// type of the value they wrap.
		Variant[] params = {new Variant( val, (short) 5, false )};
		int[] namedParams = {-3};
		Variant aRetVal = invoke( 123, 0x00000400, 4, params, namedParams );
		params[0].release();

		if( aRetVal != null ) aRetVal.release();
	}

	public double getLeft() throws ComJniException
	{
		Variant aRetVal = invoke( 127, 0x00000400, 2, new Variant[0], null );
		double result = aRetVal.getDouble();
		aRetVal.release();

		return result;
	}

	public void setLeft(double val) throws ComJniException
	{
		Variant[] params = {new Variant( val, (short) 5, false )};
		int[] namedParams = {-3};
		Variant aRetVal = invoke( 127, 0x00000400, 4, params, namedParams );
		params[0].release();

		if( aRetVal != null ) aRetVal.release();
	}

	public boolean getLocked() throws ComJniException
	{
		// Boolean properties follow one pattern: read with getBoolean, then release the Variant
		// before returning.
		Variant aRetVal = invoke( 269, 0x00000400, 2, new Variant[0], null );
		boolean result = aRetVal.getBoolean();
		aRetVal.release();

		return result;
	}

	public void setLocked(boolean val) throws ComJniException
	{
		Variant[] params = {new Variant( val, false )};
		int[] namedParams = {-3};
		Variant aRetVal = invoke( 269, 0x00000400, 4, params, namedParams );
		params[0].release();

		if( aRetVal != null ) aRetVal.release();
	}

	public String getOnAction() throws ComJniException
	{
		Variant aRetVal = invoke( 596, 0x00000400, 2, new Variant[0], null );
		// The text is copied out as a Java String before the Variant is released.
		String result = aRetVal.getString();
		aRetVal.release();

		return result;
	}

	public void setOnAction(String val) throws ComJniException
	{
		Variant[] params = {new Variant( val, (short) 8, false )};
		int[] namedParams = {-3};
		Variant aRetVal = invoke( 596, 0x00000400, 4, params, namedParams );
		params[0].release();

		if( aRetVal != null ) aRetVal.release();
	}

	public Variant getPlacement() throws ComJniException
	{
		// Placement comes back as a raw Variant, not a typed value, so the caller interprets and
		// releases it.
		return invoke( 617, 0x00000400, 2, new Variant[0], null );
	}

	public void setPlacement(Variant val) throws ComJniException
	{
		// The caller's Variant goes into the array as is and is not released here; the caller
		// keeps ownership of it.
		Variant[] params = {val};
		int[] namedParams = {-3};
		Variant aRetVal = invoke( 617, 0x00000400, 4, params, namedParams );

		if( aRetVal != null ) aRetVal.release();
	}

	public boolean getPrintObject() throws ComJniException
	{
		Variant aRetVal = invoke( 618, 0x00000400, 2, new Variant[0], null );
		boolean result = aRetVal.getBoolean();
		aRetVal.release();

		return result;
	}

	public void setPrintObject(boolean val) throws ComJniException
	{
		Variant[] params = {new Variant( val, false )};
		int[] namedParams = {-3};
		Variant aRetVal = invoke( 618, 0x00000400, 4, params, namedParams );
		params[0].release();

		if( aRetVal != null ) aRetVal.release();
	}

	public Variant select() throws ComJniException
	{
		// A no-param marker fills the omitted replace argument; this method created it, so it
		// releases it after the call.
		Variant[] params = {Variant.createNoParam()};
		Variant result = invoke( 235, 0x00000400, 1, params, null );
		params[0].release();

		return result;
	}

	public Variant select(Variant replace) throws ComJniException
	{
		// The caller's replace Variant is passed directly and is not released, and the result
		// Variant goes back to the caller.
		Variant[] params = {replace};
		Variant result = invoke( 235, 0x00000400, 1, params, null );

		return result;
	}

	public Variant sendToBack() throws ComJniException
	{
		return invoke( 605, 0x00000400, 1, new Variant[0], null );
	}

	public double getTop() throws ComJniException
	{
		Variant aRetVal = invoke( 126, 0x00000400, 2, new Variant[0], null );
		double result = aRetVal.getDouble();
		aRetVal.release();

		return result;
	}

	public void setTop(double val) throws ComJniException
	{
		Variant[] params = {new Variant( val, (short) 5, false )};
		int[] namedParams = {-3};
		Variant aRetVal = invoke( 126, 0x00000400, 4, params, namedParams );
		params[0].release();

		if( aRetVal != null ) aRetVal.release();
	}

	public boolean getVisible() throws ComJniException
	{
		Variant aRetVal = invoke( 558, 0x00000400, 2, new Variant[0], null );
		boolean result = aRetVal.getBoolean();
		aRetVal.release();

		return result;
	}

	public void setVisible(boolean val) throws ComJniException
	{
		Variant[] params = {new Variant( val, false )};
		int[] namedParams = {-3};
		Variant aRetVal = invoke( 558, 0x00000400, 4, params, namedParams );
		params[0].release();

		if( aRetVal != null ) aRetVal.release();
	}

	public double getWidth() throws ComJniException
	{
		Variant aRetVal = invoke( 122, 0x00000400, 2, new Variant[0], null );
		double result = aRetVal.getDouble();
		aRetVal.release();

		return result;
	}

	public void setWidth(double val) throws ComJniException
	{
		Variant[] params = {new Variant( val, (short) 5, false )};
		int[] namedParams = {-3};
		Variant aRetVal = invoke( 122, 0x00000400, 4, params, namedParams );
		params[0].release();

		if( aRetVal != null ) aRetVal.release();
	}

	public int getZOrder() throws ComJniException
	{
		Variant aRetVal = invoke( 622, 0x00000400, 2, new Variant[0], null );
		// Read with getInt; this class has no matching setter for this id.
		int result = aRetVal.getInt();
		aRetVal.release();

		return result;
	}

	public ShapeRange getShapeRange() throws ComJniException
	{
		Variant aRetVal = invoke( 1528, 0x00000400, 2, new Variant[0], null );
		// The shape range is wrapped as a ShapeRange, with the same detach, wrap, release order as
		// the other object getters.
		ShapeRange result = ShapeRangeJCW.convertComPtrToShapeRange( aRetVal.detachUnknownPtr(), true );
		aRetVal.release();

		return result;
	}

	public Border getBorder() throws ComJniException
	{
		Variant aRetVal = invoke( 128, 0x00000400, 2, new Variant[0], null );
		// Border and Interior are obtained the same way, each with its own dispatch id (128 and
		// 129).
		Border result = BorderJCW.convertComPtrToBorder( aRetVal.detachUnknownPtr(), true );
		aRetVal.release();

		return result;
	}

	public Interior getInterior() throws ComJniException
	{
		Variant aRetVal = invoke( 129, 0x00000400, 2, new Variant[0], null );
		Interior result = InteriorJCW.convertComPtrToInterior( aRetVal.detachUnknownPtr(), true );
		aRetVal.release();

		return result;
	}

	public boolean getShadow() throws ComJniException
	{
		Variant aRetVal = invoke( 103, 0x00000400, 2, new Variant[0], null );
		boolean result = aRetVal.getBoolean();
		aRetVal.release();

		return result;
	}

	public void setShadow(boolean val) throws ComJniException
	{
		Variant[] params = {new Variant( val, false )};
		int[] namedParams = {-3};
		Variant aRetVal = invoke( 103, 0x00000400, 4, params, namedParams );
		params[0].release();

		if( aRetVal != null ) aRetVal.release();
	}

	public boolean getAutoLoad() throws ComJniException
	{
		// AutoLoad is a boolean property like Shadow: id 1186, kind 2 to read and kind 4 with -3
		// to write.
		Variant aRetVal = invoke( 1186, 0x00000400, 2, new Variant[0], null );
		boolean result = aRetVal.getBoolean();
		aRetVal.release();

		return result;
	}

	public void setAutoLoad(boolean val) throws ComJniException
	{
		Variant[] params = {new Variant( val, false )};
		int[] namedParams = {-3};
		Variant aRetVal = invoke( 1186, 0x00000400, 4, params, namedParams );
		params[0].release();

		if( aRetVal != null ) aRetVal.release();
	}

	public String getSourceName() throws ComJniException
	{
		Variant aRetVal = invoke( 721, 0x00000400, 2, new Variant[0], null );
		String result = aRetVal.getString();
		aRetVal.release();

		return result;
	}

	public void setSourceName(String val) throws ComJniException
	{
		// The name goes over as a String Variant with type code 8, which is released once the
		// write returns.
		Variant[] params = {new Variant( val, (short) 8, false )};
		int[] namedParams = {-3};
		Variant aRetVal = invoke( 721, 0x00000400, 4, params, namedParams );
		params[0].release();

		if( aRetVal != null ) aRetVal.release();
	}

	public OLEObject add() throws ComJniException
	{
		// One no-param marker is shared by every slot not supplied by the caller, so each optional
		// argument is left out.
		Variant p = Variant.createNoParam();	
		// Eleven slots, listed last-to-first: as the full overload shows, index 10 is classType
		// and index 0 is height.
		Variant[] params = {p, p, p, p, p, p, p, p, p, p, p};
		Variant aRetVal = invoke( 181, 0x00000400, 1, params, null );
		// Only slots that hold the marker created here are released; add never releases a Variant
		// the caller passed.
		params[0].release();
		params[1].release();
		params[2].release();
		params[3].release();
		params[4].release();
		params[5].release();
		params[6].release();
		params[7].release();
		params[8].release();
		params[9].release();
		params[10].release();

		// The new object's pointer is wrapped as an OLEObject before the result Variant is
		// released.
		OLEObject result = OLEObject.convertComPtrToOLEObject( aRetVal.detachUnknownPtr(), true );
		aRetVal.release();

		return result;
	}

	public OLEObject add(Variant classType) throws ComJniException
	{
		Variant p = Variant.createNoParam();	
		// Each longer overload moves one more caller argument in from the right end of the array
		// and releases one fewer marker slot.
		Variant[] params = {p, p, p, p, p, p, p, p, p, p, classType};
		Variant aRetVal = invoke( 181, 0x00000400, 1, params, null );
		params[0].release();
		params[1].release();
		params[2].release();
		params[3].release();
		params[4].release();
		params[5].release();
		params[6].release();
		params[7].release();
		params[8].release();
		params[9].release();

		OLEObject result = OLEObject.convertComPtrToOLEObject( aRetVal.detachUnknownPtr(), true );
		aRetVal.release();

		return result;
	}

	public OLEObject add(Variant classType, Variant fileName) throws ComJniException
	{
		Variant p = Variant.createNoParam();	
		// For example, add(classType, fileName) puts classType at 10 and fileName at 9, leaving
		// slots 0 through 8 as markers and releasing exactly those nine.
		Variant[] params = {p, p, p, p, p, p, p, p, p, fileName, classType};
		Variant aRetVal = invoke( 181, 0x00000400, 1, params, null );
		params[0].release();
		params[1].release();
		params[2].release();
		params[3].release();
		params[4].release();
		params[5].release();
		params[6].release();
		params[7].release();
		params[8].release();

		OLEObject result = OLEObject.convertComPtrToOLEObject( aRetVal.detachUnknownPtr(), true );
		aRetVal.release();

		return result;
	}

	public OLEObject add(Variant classType, Variant fileName, Variant link) throws ComJniException
	{
		Variant p = Variant.createNoParam();	
		// link takes slot 8, so markers stay in slots 0 to 7 and only those are released.
		Variant[] params = {p, p, p, p, p, p, p, p, link, fileName, classType};
		Variant aRetVal = invoke( 181, 0x00000400, 1, params, null );
		params[0].release();
		params[1].release();
		params[2].release();
		params[3].release();
		params[4].release();
		params[5].release();
		params[6].release();
		params[7].release();

		OLEObject result = OLEObject.convertComPtrToOLEObject( aRetVal.detachUnknownPtr(), true );
		aRetVal.release();

		return result;
	}

	public OLEObject add(Variant classType, Variant fileName, Variant link, Variant displayIcon) throws ComJniException
	{
		Variant p = Variant.createNoParam();	
		// displayIcon takes slot 7; the markers in slots 0 to 6 are the ones released.
		Variant[] params = {p, p, p, p, p, p, p, displayIcon, link, fileName, classType};
		Variant aRetVal = invoke( 181, 0x00000400, 1, params, null );
		params[0].release();
		params[1].release();
		params[2].release();
		params[3].release();
		params[4].release();
		params[5].release();
		params[6].release();

		OLEObject result = OLEObject.convertComPtrToOLEObject( aRetVal.detachUnknownPtr(), true );
		aRetVal.release();

		return result;
	}

	public OLEObject add(Variant classType, Variant fileName, Variant link, Variant displayIcon, Variant iconFileName) throws ComJniException
	{
		Variant p = Variant.createNoParam();	
		// iconFileName sits in slot 6, so the release loop covers slots 0 to 5.
		Variant[] params = {p, p, p, p, p, p, iconFileName, displayIcon, link, fileName, classType};
		Variant aRetVal = invoke( 181, 0x00000400, 1, params, null );
		params[0].release();
		params[1].release();
		params[2].release();
		params[3].release();
		params[4].release();
		params[5].release();

		OLEObject result = OLEObject.convertComPtrToOLEObject( aRetVal.detachUnknownPtr(), true );
		aRetVal.release();

		return result;
	}

	public OLEObject add(Variant classType, Variant fileName, Variant link, Variant displayIcon, Variant iconFileName, Variant iconIndex) throws ComJniException
	{
		Variant p = Variant.createNoParam();	
		// iconIndex fills slot 5; markers remain in slots 0 to 4.
		Variant[] params = {p, p, p, p, p, iconIndex, iconFileName, displayIcon, link, fileName, classType};
		Variant aRetVal = invoke( 181, 0x00000400, 1, params, null );
		params[0].release();
		params[1].release();
		params[2].release();
		params[3].release();
		params[4].release();

		OLEObject result = OLEObject.convertComPtrToOLEObject( aRetVal.detachUnknownPtr(), true );
		aRetVal.release();

		return result;
	}

	public OLEObject add(Variant classType, Variant fileName, Variant link, Variant displayIcon, Variant iconFileName, Variant iconIndex, Variant iconLabel) throws ComJniException
	{
		Variant p = Variant.createNoParam();	
		// iconLabel takes slot 4, leaving four marker slots, 0 to 3, to release.
		Variant[] params = {p, p, p, p, iconLabel, iconIndex, iconFileName, displayIcon, link, fileName, classType};
		Variant aRetVal = invoke( 181, 0x00000400, 1, params, null );
		params[0].release();
		params[1].release();
		params[2].release();
		params[3].release();

		OLEObject result = OLEObject.convertComPtrToOLEObject( aRetVal.detachUnknownPtr(), true );
		aRetVal.release();

		return result;
	}

	public OLEObject add(Variant classType, Variant fileName, Variant link, Variant displayIcon, Variant iconFileName, Variant iconIndex, Variant iconLabel, Variant left) throws ComJniException
	{
		Variant p = Variant.createNoParam();	
		// left goes in slot 3, so only slots 0 to 2 hold markers.
		Variant[] params = {p, p, p, left, iconLabel, iconIndex, iconFileName, displayIcon, link, fileName, classType};
		Variant aRetVal = invoke( 181, 0x00000400, 1, params, null );
		params[0].release();
		params[1].release();
		params[2].release();

		OLEObject result = OLEObject.convertComPtrToOLEObject( aRetVal.detachUnknownPtr(), true );
		aRetVal.release();

		return result;
	}

	public OLEObject add(Variant classType, Variant fileName, Variant link, Variant displayIcon, Variant iconFileName, Variant iconIndex, Variant iconLabel, Variant left, Variant top) throws ComJniException
	{
		Variant p = Variant.createNoParam();	
		// top fills slot 2; just slots 0 and 1 are released.
		Variant[] params = {p, p, top, left, iconLabel, iconIndex, iconFileName, displayIcon, link, fileName, classType};
		Variant aRetVal = invoke( 181, 0x00000400, 1, params, null );
		params[0].release();
		params[1].release();

		OLEObject result = OLEObject.convertComPtrToOLEObject( aRetVal.detachUnknownPtr(), true );
		aRetVal.release();

		return result;
	}

	public OLEObject add(Variant classType, Variant fileName, Variant link, Variant displayIcon, Variant iconFileName, Variant iconIndex, Variant iconLabel, Variant left, Variant top, Variant width) throws ComJniException
	{
		Variant p = Variant.createNoParam();	
		// width takes slot 1, leaving slot 0 as the only marker to release.
		Variant[] params = {p, width, top, left, iconLabel, iconIndex, iconFileName, displayIcon, link, fileName, classType};
		Variant aRetVal = invoke( 181, 0x00000400, 1, params, null );
		params[0].release();

		OLEObject result = OLEObject.convertComPtrToOLEObject( aRetVal.detachUnknownPtr(), true );
		aRetVal.release();

		return result;
	}

	public OLEObject add(Variant classType, Variant fileName, Variant link, Variant displayIcon, Variant iconFileName, Variant iconIndex, Variant iconLabel, Variant left, Variant top, Variant width, Variant height) throws ComJniException
	{
		// All eleven slots come from the caller, so no marker is created and nothing in params is
		// released here.
		Variant[] params = {height, width, top, left, iconLabel, iconIndex, iconFileName, displayIcon, link, fileName, classType};
		Variant aRetVal = invoke( 181, 0x00000400, 1, params, null );

		OLEObject result = OLEObject.convertComPtrToOLEObject( aRetVal.detachUnknownPtr(), true );
		aRetVal.release();

		return result;
	}

	public int getCount() throws ComJniException
	{
		Variant aRetVal = invoke( 118, 0x00000400, 2, new Variant[0], null );
		// The number of items is read with getInt as a plain property read.
		int result = aRetVal.getInt();
		aRetVal.release();

		return result;
	}

	public GroupObject group() throws ComJniException
	{
		// Called as a method with id 46; the combined object it returns is wrapped as a
		// GroupObject.
		Variant aRetVal = invoke( 46, 0x00000400, 1, new Variant[0], null );
		GroupObject result = GroupObjectJCW.convertComPtrToGroupObject( aRetVal.detachUnknownPtr(), true );
		aRetVal.release();

		return result;
	}

	public IDispatch item(Variant index) throws ComJniException
	{
		// index is the only argument and is not released here; it can be any Variant that the COM
		// side accepts as a key.
		Variant[] params = {index};
		Variant aRetVal = invoke( 170, 0x00000400, 1, params, null );

		// The selected item comes back as a generic IDispatch wrapper, not as an OLEObject.
		IDispatch result = IDispatchJCW.convertComPtrToIDispatch( aRetVal.detachUnknownPtr(), true );
		aRetVal.release();

		return result;
	}

	public IUnknown _NewEnum() throws ComJniException
	{
		// -4 is the standard IDispatch id for a collection's enumerator; it is called with kind 1
		// and no arguments, and the result is wrapped as IUnknown.
		Variant aRetVal = invoke( -4, 0x00000400, 1, new Variant[0], null );

		IUnknown result = IUnknownJCW.convertComPtrToIUnknown( aRetVal.detachUnknownPtr(), true );
		aRetVal.release();

		return result;
	}
}
