/*
 * Wraps a COM collection interface for Excel chart objects so that Java code can call its members
 * through fixed vtable offsets. Each method packs its inputs into a Variant array, appends one
 * Variant to receive the result, calls vtblCall with that array and IChartObjects.IID, reads the
 * result back, then releases every Variant in the array. Results that are interfaces are detached
 * from their Variant and wrapped by the matching wrapper class's factory. No state is kept in this
 * class beyond what the superclass holds, so calls may come in any order.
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
import jcw.Excel.ChartObject;
import jcw.Excel.GroupObject;
import jcw.Excel.IChartObjects;
import jcw.Excel.Interior;
import jcw.Excel.ShapeRange;

/**
 * Implements IChartObjects by offset-based calls rather than by name lookup; the offsets rise by 4
 * in declaration order, from 28 to 228, and the _Dummy methods hold their own offsets so that the
 * ones after them stay in step.
 */
public class IChartObjectsJCW extends IDispatchJCW
	implements IChartObjects, IDispatch
{				
	/**
	 * A zero pointer gives null and creates no wrapper; otherwise the flag goes to the
	 * two-argument constructor, which passes it to the superclass without an IID.
	 */
	public static IChartObjects getIChartObjectsFromComPtr(int pComPtr, boolean fAddRef) throws ComJniException
	{
		if ( pComPtr == 0 )
			return null;
		else
			return new IChartObjectsJCW(pComPtr, fAddRef);
	}
	
	/**
	 * Same zero check as above, but the wrapper is tied to IChartObjects.IID through the
	 * single-argument constructor.
	 */
	public static IChartObjects getIChartObjectsFromComPtr( int pComPtr ) throws ComJniException
	{
		if ( pComPtr == 0 )
			return null;
		else
			return new IChartObjectsJCW( pComPtr );
	}
	
	/**
	 * Null in gives null out; otherwise the given IUnknown is wrapped against IChartObjects.IID.
	 */
	public static IChartObjects getIChartObjectsFromUnknown(IUnknown pUnknown) throws ComJniException
	{
		if (pUnknown == null)
			return null;
		else
			return new IChartObjectsJCW(pUnknown);
	}
	
	/**
	 * Picks the three-argument constructor, so fCreateOwnedQI reaches the superclass as its third
	 * argument next to IChartObjects.IID.
	 */
	public static IChartObjects convertComPtrToIChartObjects(int hComPtr, boolean fCreateOwnedQI) throws ComJniException
	{
		if ( hComPtr == 0 )
			return null;
		else
			return new IChartObjectsJCW(hComPtr, true, fCreateOwnedQI);
	}
	
	/**
	 * Unlike the other constructors, this one supplies no interface ID to the superclass.
	 */
	protected IChartObjectsJCW( int hComPtr, boolean fCreateOwnedQI ) throws ComJniException
	{
		super(hComPtr, fCreateOwnedQI);
	}
	
	protected IChartObjectsJCW( int hComPtr ) throws ComJniException
	{
		super(hComPtr, IChartObjects.IID);
	}
	
	protected IChartObjectsJCW( int hComPtr, Guid pGuid ) throws ComJniException
	{
		super(hComPtr, pGuid);
	}
	
	protected IChartObjectsJCW( IUnknown pUnknown ) throws ComJniException
	{
		super(pUnknown, IChartObjects.IID);
	}
	
	protected IChartObjectsJCW( IUnknown pUnknown, Guid pGuid ) throws ComJniException
	{
		super(pUnknown, pGuid);
	}
	
	/**
	 * Only hComPtr, IChartObjects.IID and fAddRef go on to the superclass.
	 */
	protected IChartObjectsJCW( int hComPtr, boolean fReleaseOnDelete, boolean fAddRef ) throws ComJniException
	{
		super(hComPtr, IChartObjects.IID, fAddRef);
	}
	
	/**
	 * Lets a caller pick another interface ID and say whether a zero pointer should raise an
	 * error, as decided by the superclass.
	 */
	protected IChartObjectsJCW( int hComPtr, Guid pGuid, boolean fThrowOnNull ) throws ComJniException
	{
		super(hComPtr, pGuid, fThrowOnNull);
	}
	

	/**
	 * The single array slot serves only as the output, so the call takes no inputs.
	 */
	public Application getApplication() throws ComJniException {
		Application retVal = (Application)null;
		Variant[] vArgs = new Variant[1];

		// The true flag marks this Variant as the slot that receives the result; the input
		// Variants in this class are built with false.
		vArgs[0] = new Variant(retVal, true);
		
		vtblCall(28, vArgs, IChartObjects.IID);
		

	// The pointer is detached before the release loop runs, and the wrapper is built with false,
	// so it takes the pointer as handed over instead of adding its own reference.
	retVal = Application.getApplicationFromComPtr( vArgs[0].detachUnknownPtr(), false);

		// Every slot is released, the result slot included, which is why the value must be read or
		// detached above first.
		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}
		
		return retVal;
	}
		
	/**
	 * Seeded with 0 as VT_I4 so that the slot has an integer type for the call to fill.
	 */
	public int getCreator() throws ComJniException {
		int retVal;
		Variant[] vArgs = new Variant[1];
	
		vArgs[0] = new Variant(0, Variant.VT_I4, true);
		
		vtblCall(32, vArgs, IChartObjects.IID);
		

		// Read with toInt here, while getCount reads its slot with getInt.
		retVal = vArgs[0].toInt();			

		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}
		
		return retVal;
	}
		
	/**
	 * The parent comes back as a plain IDispatch wrapper, since its concrete type is not fixed by
	 * this interface.
	 */
	public IDispatch getParent() throws ComJniException {
		IDispatch retVal = (IDispatch)null;
		Variant[] vArgs = new Variant[1];

		vArgs[0] = new Variant(retVal, true);
		
		vtblCall(36, vArgs, IChartObjects.IID);
		

	retVal = IDispatchJCW.getIDispatchFromComPtr( vArgs[0].detachUnknownPtr(), false);

		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}
		
		return retVal;
	}
		
	/**
	 * Takes no arguments and reads no result, so the empty array makes the release loop do
	 * nothing.
	 */
	public void _Dummy3() throws ComJniException {
		Variant[] vArgs = new Variant[0];

		vtblCall(40, vArgs, IChartObjects.IID);
		
		
		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}
		
		return;
	}
		
	/**
	 * The result is returned as a raw Variant, and the caller decides how to read it.
	 */
	public Variant bringToFront() throws ComJniException {
		Variant retVal = new Variant();
		Variant[] vArgs = new Variant[1];

		vArgs[0] = new Variant(retVal, true);
		
		vtblCall(44, vArgs, IChartObjects.IID);
		

	// getVariant takes the value out of the result slot before the slot is released below.
	retVal = vArgs[0].getVariant();

		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}
		
		return retVal;
	}
		
	public Variant copy() throws ComJniException {
		Variant retVal = new Variant();
		Variant[] vArgs = new Variant[1];

		vArgs[0] = new Variant(retVal, true);
		
		vtblCall(48, vArgs, IChartObjects.IID);
		

	retVal = vArgs[0].getVariant();

		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}
		
		return retVal;
	}
		
	/**
	 * All three copyPicture overloads call offset 52 and differ only in which of the two integer
	 * inputs the caller supplies.
	 */
	public Variant copyPicture() throws ComJniException {
		Variant retVal = new Variant();
		Variant[] vArgs = new Variant[3];

		// With no arguments, 2 and -4147 are sent as the two inputs, in that order.
		vArgs[0] = new Variant(2, Variant.VT_I4, false);
		vArgs[1] = new Variant(-4147, Variant.VT_I4, false);
		vArgs[2] = new Variant(retVal, true);
		
		vtblCall(52, vArgs, IChartObjects.IID);
		

	retVal = vArgs[2].getVariant();

		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}
		
		return retVal;
	}
		
	/**
	 * Only the first input comes from the caller; for example copyPicture(1) sends 1 and -4147.
	 */
	public Variant copyPicture(int iAppearance) throws ComJniException {
		Variant retVal = new Variant();
		Variant[] vArgs = new Variant[3];

		vArgs[0] = new Variant(iAppearance, Variant.VT_I4, false);
		vArgs[1] = new Variant(-4147, Variant.VT_I4, false);
		vArgs[2] = new Variant(retVal, true);
		
		vtblCall(52, vArgs, IChartObjects.IID);
		

	retVal = vArgs[2].getVariant();

		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}
		
		return retVal;
	}
		
	/**
	 * Both inputs come from the caller, and the result is still read from slot 2, after them.
	 */
	public Variant copyPicture(int iAppearance, int iFormat) throws ComJniException {
		Variant retVal = new Variant();
		Variant[] vArgs = new Variant[3];

		vArgs[0] = new Variant(iAppearance, Variant.VT_I4, false);
		vArgs[1] = new Variant(iFormat, Variant.VT_I4, false);
		vArgs[2] = new Variant(retVal, true);
		
		vtblCall(52, vArgs, IChartObjects.IID);
		

	retVal = vArgs[2].getVariant();

		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}
		
		return retVal;
	}
		
	public Variant cut() throws ComJniException {
		Variant retVal = new Variant();
		Variant[] vArgs = new Variant[1];

		vArgs[0] = new Variant(retVal, true);
		
		vtblCall(56, vArgs, IChartObjects.IID);
		

	retVal = vArgs[0].getVariant();

		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}
		
		return retVal;
	}
		
	/**
	 * Like cut and copy, this passes no inputs and hands back whatever Variant the call stores.
	 */
	public Variant delete() throws ComJniException {
		Variant retVal = new Variant();
		Variant[] vArgs = new Variant[1];

		vArgs[0] = new Variant(retVal, true);
		
		vtblCall(60, vArgs, IChartObjects.IID);
		

	retVal = vArgs[0].getVariant();

		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}
		
		return retVal;
	}
		
	/**
	 * Wrapped as a generic IDispatch in the same way as getParent.
	 */
	public IDispatch duplicate() throws ComJniException {
		IDispatch retVal = (IDispatch)null;
		Variant[] vArgs = new Variant[1];

		vArgs[0] = new Variant(retVal, true);
		
		vtblCall(64, vArgs, IChartObjects.IID);
		

	retVal = IDispatchJCW.getIDispatchFromComPtr( vArgs[0].detachUnknownPtr(), false);

		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}
		
		return retVal;
	}
		
	/**
	 * The boolean getters each seed their slot with false and read it with getBoolean; the setters
	 * use the next offset up, so getEnabled at 68 pairs with setEnabled at 72.
	 */
	public boolean getEnabled() throws ComJniException {
		boolean retVal;
		Variant[] vArgs = new Variant[1];
	
		vArgs[0] = new Variant(false, true);
		
		vtblCall(68, vArgs, IChartObjects.IID);
		

		retVal = vArgs[0].getBoolean();

		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}
		
		return retVal;
	}
		
	/**
	 * The value travels as an input Variant with the false flag, and nothing is read back
	 * afterwards.
	 */
	public void setEnabled( boolean val ) throws ComJniException {
		Variant[] vArgs = new Variant[1];
	
		vArgs[0] = new Variant(val, false);
		
		
		vtblCall(72, vArgs, IChartObjects.IID);
		
		
		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}
		
		return;
	}
		
	/**
	 * Offset 76 for get and 80 for set; the values pass through as VT_R8 doubles with no range
	 * check in Java.
	 */
	public double getHeight() throws ComJniException {
		double retVal;
		Variant[] vArgs = new Variant[1];
	
		vArgs[0] = new Variant(0d, Variant.VT_R8, true);
		
		vtblCall(76, vArgs, IChartObjects.IID);
		

		retVal = vArgs[0].getDouble();

		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}
		
		return retVal;
	}
		
	public void setHeight( double val ) throws ComJniException {
		Variant[] vArgs = new Variant[1];
	
		vArgs[0] = new Variant(val, Variant.VT_R8, false);
		
		
		vtblCall(80, vArgs, IChartObjects.IID);
		
		
		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}
		
		return;
	}
		
	/**
	 * Holds offset 84 between setHeight at 80 and getLeft at 88.
	 */
	public void _Dummy12() throws ComJniException {
		Variant[] vArgs = new Variant[0];

		vtblCall(84, vArgs, IChartObjects.IID);
		
		
		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}
		
		return;
	}
		
	public double getLeft() throws ComJniException {
		double retVal;
		Variant[] vArgs = new Variant[1];
	
		vArgs[0] = new Variant(0d, Variant.VT_R8, true);
		
		vtblCall(88, vArgs, IChartObjects.IID);
		

		retVal = vArgs[0].getDouble();

		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}
		
		return retVal;
	}
		
	public void setLeft( double val ) throws ComJniException {
		Variant[] vArgs = new Variant[1];
	
		vArgs[0] = new Variant(val, Variant.VT_R8, false);
		
		
		vtblCall(92, vArgs, IChartObjects.IID);
		
		
		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}
		
		return;
	}
		
	public boolean getLocked() throws ComJniException {
		boolean retVal;
		Variant[] vArgs = new Variant[1];
	
		vArgs[0] = new Variant(false, true);
		
		vtblCall(96, vArgs, IChartObjects.IID);
		

		retVal = vArgs[0].getBoolean();

		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}
		
		return retVal;
	}
		
	public void setLocked( boolean val ) throws ComJniException {
		Variant[] vArgs = new Variant[1];
	
		vArgs[0] = new Variant(val, false);
		
		
		vtblCall(100, vArgs, IChartObjects.IID);
		
		
		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}
		
		return;
	}
		
	public void _Dummy15() throws ComJniException {
		Variant[] vArgs = new Variant[0];

		vtblCall(104, vArgs, IChartObjects.IID);
		
		
		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}
		
		return;
	}
		
	/**
	 * Seeded as a null VT_BSTR, so the call fills the slot with a string that getString then
	 * reads.
	 */
	public String getOnAction() throws ComJniException {
		String retVal = (String)null;
		Variant[] vArgs = new Variant[1];

		vArgs[0] = new Variant(retVal, Variant.VT_BSTR, true);
		
		vtblCall(108, vArgs, IChartObjects.IID);
		

	retVal = vArgs[0].getString();

		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}
		
		return retVal;
	}
		
	/**
	 * The string is sent as VT_BSTR, and null is handed straight to the Variant constructor.
	 */
	public void setOnAction( String val ) throws ComJniException {
		Variant[] vArgs = new Variant[1];
	
		vArgs[0] = new Variant(val, Variant.VT_BSTR, false);
		
		
		vtblCall(112, vArgs, IChartObjects.IID);
		
		
		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}
		
		return;
	}
		
	/**
	 * The placement is a Variant both ways, so no type conversion happens in Java.
	 */
	public Variant getPlacement() throws ComJniException {
		Variant retVal = new Variant();
		Variant[] vArgs = new Variant[1];

		vArgs[0] = new Variant(retVal, true);
		
		vtblCall(116, vArgs, IChartObjects.IID);
		

	retVal = vArgs[0].getVariant();

		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}
		
		return retVal;
	}
		
	public void setPlacement( Variant val ) throws ComJniException {
		Variant[] vArgs = new Variant[1];
	
		// Caller-supplied Variants go through createVTblVArg instead of the Variant constructors
		// used for primitive inputs.
		vArgs[0] = createVTblVArg(val);
		
		
		vtblCall(120, vArgs, IChartObjects.IID);
		
		
		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}
		
		return;
	}
		
	public boolean getPrintObject() throws ComJniException {
		boolean retVal;
		Variant[] vArgs = new Variant[1];
	
		vArgs[0] = new Variant(false, true);
		
		vtblCall(124, vArgs, IChartObjects.IID);
		

		retVal = vArgs[0].getBoolean();

		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}
		
		return retVal;
	}
		
	public void setPrintObject( boolean val ) throws ComJniException {
		Variant[] vArgs = new Variant[1];
	
		vArgs[0] = new Variant(val, false);
		
		
		vtblCall(128, vArgs, IChartObjects.IID);
		
		
		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}
		
		return;
	}
		
	/**
	 * The no-argument select still sends two slots: a no-parameter marker for the input and the
	 * result slot.
	 */
	public Variant select() throws ComJniException {
		// Passing this marker lets the same offset 132 serve both overloads.
		Variant vryDummy = Variant.createNoParam();
		
		Variant retVal = new Variant();
		Variant[] vArgs = new Variant[2];

		vArgs[0] = createVTblVArg(vryDummy);
		vArgs[1] = new Variant(retVal, true);
		
		vtblCall(132, vArgs, IChartObjects.IID);
		

	retVal = vArgs[1].getVariant();

		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}
		
		return retVal;
	}
		
	/**
	 * replace is forwarded through createVTblVArg unchanged, and the result is read from slot 1.
	 */
	public Variant select( Variant replace ) throws ComJniException {
		Variant retVal = new Variant();
		Variant[] vArgs = new Variant[2];

		vArgs[0] = createVTblVArg(replace);
		vArgs[1] = new Variant(retVal, true);
		
		vtblCall(132, vArgs, IChartObjects.IID);
		

	retVal = vArgs[1].getVariant();

		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}
		
		return retVal;
	}
		
	public Variant sendToBack() throws ComJniException {
		Variant retVal = new Variant();
		Variant[] vArgs = new Variant[1];

		vArgs[0] = new Variant(retVal, true);
		
		vtblCall(136, vArgs, IChartObjects.IID);
		

	retVal = vArgs[0].getVariant();

		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}
		
		return retVal;
	}
		
	public double getTop() throws ComJniException {
		double retVal;
		Variant[] vArgs = new Variant[1];
	
		vArgs[0] = new Variant(0d, Variant.VT_R8, true);
		
		vtblCall(140, vArgs, IChartObjects.IID);
		

		retVal = vArgs[0].getDouble();

		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}
		
		return retVal;
	}
		
	public void setTop( double val ) throws ComJniException {
		Variant[] vArgs = new Variant[1];
	
		vArgs[0] = new Variant(val, Variant.VT_R8, false);
		
		
		vtblCall(144, vArgs, IChartObjects.IID);
		
		
		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}
		
		return;
	}
		
	/**
	 * Keeps offset 148 between setTop at 144 and getVisible at 152.
	 */
	public void _Dummy22() throws ComJniException {
		Variant[] vArgs = new Variant[0];

		vtblCall(148, vArgs, IChartObjects.IID);
		
		
		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}
		
		return;
	}
		
	public boolean getVisible() throws ComJniException {
		boolean retVal;
		Variant[] vArgs = new Variant[1];
	
		vArgs[0] = new Variant(false, true);
		
		vtblCall(152, vArgs, IChartObjects.IID);
		

		retVal = vArgs[0].getBoolean();

		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}
		
		return retVal;
	}
		
	public void setVisible( boolean val ) throws ComJniException {
		Variant[] vArgs = new Variant[1];
	
		vArgs[0] = new Variant(val, false);
		
		
		vtblCall(156, vArgs, IChartObjects.IID);
		
		
		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}
		
		return;
	}
		
	public double getWidth() throws ComJniException {
		double retVal;
		Variant[] vArgs = new Variant[1];
	
		vArgs[0] = new Variant(0d, Variant.VT_R8, true);
		
		vtblCall(160, vArgs, IChartObjects.IID);
		

		retVal = vArgs[0].getDouble();

		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}
		
		return retVal;
	}
		
	public void setWidth( double val ) throws ComJniException {
		Variant[] vArgs = new Variant[1];
	
		vArgs[0] = new Variant(val, Variant.VT_R8, false);
		
		
		vtblCall(164, vArgs, IChartObjects.IID);
		
		
		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}
		
		return;
	}
		
	public void _Dummy25() throws ComJniException {
		Variant[] vArgs = new Variant[0];

		vtblCall(168, vArgs, IChartObjects.IID);
		
		
		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}
		
		return;
	}
		
	/**
	 * Wrapped through ShapeRangeJCW with the same detach-then-wrap steps as the other interface
	 * results.
	 */
	public ShapeRange getShapeRange() throws ComJniException {
		ShapeRange retVal = (ShapeRange)null;
		Variant[] vArgs = new Variant[1];

		vArgs[0] = new Variant(retVal, true);
		
		vtblCall(172, vArgs, IChartObjects.IID);
		

	retVal = ShapeRangeJCW.getShapeRangeFromComPtr( vArgs[0].detachUnknownPtr(), false);

		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}
		
		return retVal;
	}
		
	public void _Dummy27() throws ComJniException {
		Variant[] vArgs = new Variant[0];

		vtblCall(176, vArgs, IChartObjects.IID);
		
		
		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}
		
		return;
	}
		
	public void _Dummy28() throws ComJniException {
		Variant[] vArgs = new Variant[0];

		vtblCall(180, vArgs, IChartObjects.IID);
		
		
		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}
		
		return;
	}
		
	public void _Dummy29() throws ComJniException {
		Variant[] vArgs = new Variant[0];

		vtblCall(184, vArgs, IChartObjects.IID);
		
		
		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}
		
		return;
	}
		
	public boolean getRoundedCorners() throws ComJniException {
		boolean retVal;
		Variant[] vArgs = new Variant[1];
	
		vArgs[0] = new Variant(false, true);
		
		vtblCall(188, vArgs, IChartObjects.IID);
		

		retVal = vArgs[0].getBoolean();

		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}
		
		return retVal;
	}
		
	public void setRoundedCorners( boolean val ) throws ComJniException {
		Variant[] vArgs = new Variant[1];
	
		vArgs[0] = new Variant(val, false);
		
		
		vtblCall(192, vArgs, IChartObjects.IID);
		
		
		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}
		
		return;
	}
		
	/**
	 * The Border and Interior getters follow the same pattern, at offsets 196 and 200.
	 */
	public Border getBorder() throws ComJniException {
		Border retVal = (Border)null;
		Variant[] vArgs = new Variant[1];

		vArgs[0] = new Variant(retVal, true);
		
		vtblCall(196, vArgs, IChartObjects.IID);
		

	retVal = BorderJCW.getBorderFromComPtr( vArgs[0].detachUnknownPtr(), false);

		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}
		
		return retVal;
	}
		
	public Interior getInterior() throws ComJniException {
		Interior retVal = (Interior)null;
		Variant[] vArgs = new Variant[1];

		vArgs[0] = new Variant(retVal, true);
		
		vtblCall(200, vArgs, IChartObjects.IID);
		

	retVal = InteriorJCW.getInteriorFromComPtr( vArgs[0].detachUnknownPtr(), false);

		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}
		
		return retVal;
	}
		
	public boolean getShadow() throws ComJniException {
		boolean retVal;
		Variant[] vArgs = new Variant[1];
	
		vArgs[0] = new Variant(false, true);
		
		vtblCall(204, vArgs, IChartObjects.IID);
		

		retVal = vArgs[0].getBoolean();

		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}
		
		return retVal;
	}
		
	public void setShadow( boolean val ) throws ComJniException {
		Variant[] vArgs = new Variant[1];
	
		vArgs[0] = new Variant(val, false);
		
		
		vtblCall(208, vArgs, IChartObjects.IID);
		
		
		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}
		
		return;
	}
		
	/**
	 * Four VT_R8 inputs in the order left, top, width and height, followed by the result slot at
	 * index 4.
	 */
	public ChartObject add( double Left, double Top, double Width, double Height) throws ComJniException {
		ChartObject retVal = (ChartObject)null;
		Variant[] vArgs = new Variant[5];

		vArgs[0] = new Variant(Left, Variant.VT_R8, false);
		vArgs[1] = new Variant(Top, Variant.VT_R8, false);
		vArgs[2] = new Variant(Width, Variant.VT_R8, false);
		vArgs[3] = new Variant(Height, Variant.VT_R8, false);
		// The result slot comes last, so its index equals the number of inputs.
		vArgs[4] = new Variant(retVal, true);
		
		vtblCall(212, vArgs, IChartObjects.IID);
		

	// The new chart object is wrapped as a ChartObject, unlike item, which returns a generic
	// IDispatch.
	retVal = ChartObjectJCW.getChartObjectFromComPtr( vArgs[4].detachUnknownPtr(), false);

		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}
		
		return retVal;
	}
		
	/**
	 * The count comes from the COM side on each call and is not cached.
	 */
	public int getCount() throws ComJniException {
		int retVal;
		Variant[] vArgs = new Variant[1];
	
		vArgs[0] = new Variant(0, Variant.VT_I4, true);
		
		vtblCall(216, vArgs, IChartObjects.IID);
		

		// Any count the call stores is returned as is; an empty collection would give whatever
		// integer the slot holds, starting from the seeded 0.
		retVal = vArgs[0].getInt();

		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}
		
		return retVal;
	}
		
	/**
	 * Takes no inputs and wraps the result through GroupObjectJCW.
	 */
	public GroupObject group() throws ComJniException {
		GroupObject retVal = (GroupObject)null;
		Variant[] vArgs = new Variant[1];

		vArgs[0] = new Variant(retVal, true);
		
		vtblCall(220, vArgs, IChartObjects.IID);
		

	retVal = GroupObjectJCW.getGroupObjectFromComPtr( vArgs[0].detachUnknownPtr(), false);

		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}
		
		return retVal;
	}
		
	/**
	 * index is passed as a Variant, so the Java side does not fix its type, and the found element
	 * comes back as a generic IDispatch.
	 */
	public IDispatch item( Variant index) throws ComJniException {
		IDispatch retVal = (IDispatch)null;
		Variant[] vArgs = new Variant[2];

		// The index goes first and the result slot second, matching the order used by
		// select(Variant).
		vArgs[0] = createVTblVArg(index);
		vArgs[1] = new Variant(retVal, true);
		
		vtblCall(224, vArgs, IChartObjects.IID);
		

	retVal = IDispatchJCW.getIDispatchFromComPtr( vArgs[1].detachUnknownPtr(), false);

		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}
		
		return retVal;
	}
		
	/**
	 * The enumerator is returned only as IUnknown, so a caller has to query it for an enumeration
	 * interface before using it.
	 */
	public IUnknown _NewEnum() throws ComJniException {
		IUnknown retVal = (IUnknown)null;
		Variant[] vArgs = new Variant[1];

		vArgs[0] = new Variant(retVal, true);
		
		vtblCall(228, vArgs, IChartObjects.IID);
		

	// As with the other interface results, the pointer is detached and wrapped without an added
	// reference before the slot is released.
	retVal = IUnknownJCW.getIUnknownFromComPtr( vArgs[0].detachUnknownPtr(), false);

		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}
		
		return retVal;
	}
		
}
