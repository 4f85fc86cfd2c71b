package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Border;
import jcw.Excel.ChartFillFormat;
import jcw.Excel.DataLabel;
import jcw.Excel.Interior;
import jcw.Excel.Point;

/**
 * Late-bound wrapper over a Point dispatch interface. Each member calls invoke with a fixed
 * dispatch ID. Flags 1, 2 and 4 are the IDispatch method, property-get and property-put flags. A
 * getter and its setter must use the same ID.
 */
public class PointJCW extends IDispatchJCW implements Point, IDispatch 
{
	/**
	 * Create PointJCW from COM pointer
	 * @param comPtr IUnknown subclass ComPtr pointer
	 * @param addRef boolean addRef
	 * @return Point
	 * @exception ComJniException
	*/
	public static Point getPointFromComPtr(int comPtr, boolean addRef) throws ComJniException {
	// A zero pointer gives null instead of a wrapper, so callers must check the result for null.
	return (comPtr == 0 ? null : new PointJCW(comPtr, addRef));
	}
	
	/**
	 * Create PointJCW from COM pointer
	 * @param comPtr IUnknown subclass ComPtr pointer
	 * @return Point
	 * @exception ComJniException
	*/
	public static Point getPointFromComPtr(int comPtr) throws ComJniException {
	// Zero gives null. Any other pointer is queried for IDispatch by the constructor.
	return (comPtr == 0 ? null : new PointJCW(comPtr));
	}
	
	/**
	 * Create PointJCW from IUnknown
	 * @param unknown IUnknown
	 * @return Point
	 * @exception ComJniException
	*/
	public static Point getPointFromUnknown(IUnknown unknown) throws ComJniException {
	// A null IUnknown gives null rather than an exception.
	return (unknown == null ? null : new PointJCW(unknown));
	}
	
	/**
	 * Create PointJCW from COM pointer with reference release control
	 * @param comPtr IUnknown subclass ComPtr pointer
	 * @param releaseOnFinalize boolean releaseOnFinalize
	 * @return Point
	 * @exception ComJniException
	*/
	public static Point convertComPtrToPoint(int comPtr, boolean releaseOnFinalize) throws ComJniException {
	// addRef is passed as true, but the three-argument constructor ignores it. Only
	// releaseOnFinalize decides whether the reference is released when the wrapper is finalized.
	// Zero gives null.
	return (comPtr == 0 ? null : new PointJCW(comPtr, true, releaseOnFinalize));
	}
	
	/**
	 * Constructor adds a reference to ComPtr pointer if addRef is true
	 * @param comPtr IUnknown subclass ComPtr pointer
	 * @param addRef boolean addRef
	 * @exception ComJniException
	*/
	protected PointJCW(int comPtr, boolean addRef) throws ComJniException {
	super(comPtr, addRef);
	}
	
	/**
	 * Constructor queries given IUnknown subclass ComPtr pointer for given default COM interface
	 * @param comPtr IUnknown subclass ComPtr pointer
	 * @exception ComJniException
	*/
	protected PointJCW(int comPtr) throws ComJniException {
	super(comPtr, IDispatch.IID);
	}
	
	/**
	 * Constructor queries given IUnknown subclass ComPtr pointer for given default COM interface
	 * @param unknown IUnknown
	 * @exception ComJniException
	*/
	protected PointJCW(IUnknown unknown) throws ComJniException {
	super(unknown, IDispatch.IID);
	}
	
	/**
	 * Constructor for the default COM interface; releases reference to
	 * ComPtr pointer if release on finalize flag is set. The addRef flag is not used.
	 * @param comPtr IUnknown subclass ComPtr pointer
	 * @param addRef boolean addRef
	 * @param releaseOnFinalize boolean releaseOnFinalize
	 * @exception ComJniException
	*/
	protected PointJCW(int comPtr, boolean addRef, boolean releaseOnFinalize) throws ComJniException {
	// addRef is dropped here. The superclass receives only the IDispatch IID and
	// releaseOnFinalize.
	super(comPtr, IDispatch.IID, releaseOnFinalize);
	}
	
	/**
	 * Constructor queries given IUnknown subclass ComPtr pointer for given COM interface
	 * and adds a reference to ComPtr pointer if addRef is true
	 * @param comPtr IUnknown subclass ComPtr pointer
	 * @param iid Guid iid
	 * @param addRef boolean addRef
	 * @exception ComJniException
	*/
	protected PointJCW(int comPtr, Guid iid, boolean addRef) throws ComJniException {
	super(comPtr, iid, addRef);
	}
	
	/**
	 * Get Application 
	 * @return Application Application
	 * @exception ComJniException
	 */
	@Override
	public Application getApplication() throws ComJniException {
		int dispatchId = 0x94;
		int flags = 2;
		Variant[] args = {         };
	
		Variant retVal = invoke(dispatchId, 1024, flags, args, null);
		
		// The pointer is detached before retVal is released. Keep this order so the reference is
		// held by the returned wrapper, which is created with releaseOnFinalize true, rather than
		// by the Variant.
		Application application_retVal = Application.convertComPtrToApplication(retVal.detachUnknownPtr(), true);
		retVal.release();
		return application_retVal;
	}
	
	/**
	 * Get Creator 
	 * @return PropertyValue PropertyValue
	 * @exception ComJniException
	 */
	@Override
	public int getCreator() throws ComJniException {
		int dispatchId = 0x95;
		int flags = 2;
		Variant[] args = {         };
	
		Variant retVal = invoke(dispatchId, 1024, flags, args, null);
		
		int int_retVal = retVal.toInt();
		retVal.release();
		return int_retVal;
	}
	
	/**
	 * Get Parent 
	 * @return IDispatch IDispatch
	 * @exception ComJniException
	 */
	@Override
	public IDispatch getParent() throws ComJniException {
		int dispatchId = 0x96;
		int flags = 2;
		Variant[] args = {         };
	
		Variant retVal = invoke(dispatchId, 1024, flags, args, null);
		
		// Same detach-then-release order as getApplication. The result is typed only as IDispatch.
		IDispatch iDispatch_retVal = IDispatchJCW.convertComPtrToIDispatch(retVal.detachUnknownPtr(), true);
		retVal.release();
		return iDispatch_retVal;
	}
	
	/**
	 * Call _ApplyDataLabels 
	 * @return Variant Variant
	 * @exception ComJniException
	 */
	@Override
	public Variant _ApplyDataLabels() throws ComJniException {
		// Dispatch ID 0x97 takes four positional arguments. This form sends 2 as Type and leaves
		// the other three out.
		int dispatchId = 0x97;
		int flags = 1;
		// One no-param marker is shared by every omitted slot.
		Variant noParam = Variant.createNoParam();
		// IDispatch takes arguments last-parameter-first. Type, the first parameter, therefore
		// sits in the final slot, and HasLeaderLines sits in slot 0. Type is wrapped with type
		// code 3, which is VT_I4.
		Variant[] args = { noParam,	//HasLeaderLines
			noParam,	//AutoText
			noParam,	//LegendKey
			new Variant(2, (short)3, false), //Type
			         };
	
		Variant retVal = invoke(dispatchId, 1024, flags, args, null);
		
		
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		return retVal;
	}
	
	/**
	 * Call _ApplyDataLabels 
	 * @param Type Type
	 * @return Variant Variant
	 * @exception ComJniException
	 */
	@Override
	public Variant _ApplyDataLabels(int Type) throws ComJniException {
		// Same call as the no-argument form, but the caller's Type replaces the 2.
		int dispatchId = 0x97;
		int flags = 1;
		Variant noParam = Variant.createNoParam();
		Variant[] args = { noParam,	//HasLeaderLines
			noParam,	//AutoText
			noParam,	//LegendKey
			new Variant(Type, (short)3, false), //Type
			         };
	
		Variant retVal = invoke(dispatchId, 1024, flags, args, null);
		
		
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		return retVal;
	}
	
	/**
	 * Call _ApplyDataLabels 
	 * @param Type Type
	 * @param LegendKey LegendKey
	 * @return Variant Variant
	 * @exception ComJniException
	 */
	@Override
	public Variant _ApplyDataLabels(int Type, Variant LegendKey) throws ComJniException {
		int dispatchId = 0x97;
		int flags = 1;
		Variant noParam = Variant.createNoParam();
		// The caller's LegendKey goes into slot 2 as given. Only the remaining leading slots use
		// the marker.
		Variant[] args = { noParam,	//HasLeaderLines
			noParam,	//AutoText
			LegendKey, //LegendKey
			new Variant(Type, (short)3, false), //Type
			         };
	
		Variant retVal = invoke(dispatchId, 1024, flags, args, null);
		
		
		args[0].release();
		args[1].release();
		args[3].release();
		return retVal;
	}
	
	/**
	 * Call _ApplyDataLabels 
	 * @param Type Type
	 * @param LegendKey LegendKey
	 * @param AutoText AutoText
	 * @return Variant Variant
	 * @exception ComJniException
	 */
	@Override
	public Variant _ApplyDataLabels(int Type, Variant LegendKey, Variant AutoText) throws ComJniException {
		int dispatchId = 0x97;
		int flags = 1;
		Variant noParam = Variant.createNoParam();
		// Each longer overload fills the next slot to the left: AutoText goes into slot 1, and
		// only HasLeaderLines stays omitted.
		Variant[] args = { noParam,	//HasLeaderLines
			AutoText, //AutoText
			LegendKey, //LegendKey
			new Variant(Type, (short)3, false), //Type
			         };
	
		Variant retVal = invoke(dispatchId, 1024, flags, args, null);
		
		
		args[0].release();
		args[3].release();
		return retVal;
	}
	
	/**
	 * Call _ApplyDataLabels 
	 * @param Type Type
	 * @param LegendKey LegendKey
	 * @param AutoText AutoText
	 * @param HasLeaderLines HasLeaderLines
	 * @return Variant Variant
	 * @exception ComJniException
	 */
	@Override
	public Variant _ApplyDataLabels(int Type, Variant LegendKey, Variant AutoText, Variant HasLeaderLines) throws ComJniException {
		int dispatchId = 0x97;
		int flags = 1;
		// Every slot comes from the caller, so no no-param marker is created.
		Variant[] args = { HasLeaderLines, //HasLeaderLines
			AutoText, //AutoText
			LegendKey, //LegendKey
			new Variant(Type, (short)3, false), //Type
			         };
	
		Variant retVal = invoke(dispatchId, 1024, flags, args, null);
		
		
		args[3].release();
		return retVal;
	}
	
	/**
	 * Get Border 
	 * @return Border Border
	 * @exception ComJniException
	 */
	@Override
	public Border getBorder() throws ComJniException {
		int dispatchId = 0x80;
		int flags = 2;
		Variant[] args = {         };
	
		Variant retVal = invoke(dispatchId, 1024, flags, args, null);
		
		// Same detach-then-release order as getApplication.
		Border border_retVal = BorderJCW.convertComPtrToBorder(retVal.detachUnknownPtr(), true);
		retVal.release();
		return border_retVal;
	}
	
	/**
	 * Clear formats 
	 * @return Variant Variant
	 * @exception ComJniException
	*/
	@Override
	public Variant clearFormats() throws ComJniException {
		int dispatchId = 0x70;
		int flags =1;
		Variant[] args = {		};
		// retVal is returned without being released. The caller owns it and must release it.
		Variant retVal=  invoke(dispatchId, 1024, flags, args, null);
		
		return retVal;
	}
	
	/**
	 * Copy the point. 
	 * @exception ComJniException
	*/
	@Override
	public Variant copy() throws ComJniException {
		int dispatchId = 0x227;
		int flags =1;
		Variant[] args = {		};
		// As with clearFormats, the returned Variant belongs to the caller.
		Variant retVal=  invoke(dispatchId, 1024, flags, args, null);
		
		return retVal;
	}
	
	
	/**
	 * Get DataLabel 
	 * @return DataLabel DataLabel
	 * @exception ComJniException
	 */
	@Override
	public DataLabel getDataLabel() throws ComJniException {
		int dispatchId = 0x9e;
		int flags = 2;
		Variant[] args = {         };
	
		Variant retVal = invoke(dispatchId, 1024, flags, args, null);
		
		// Same detach-then-release order as getApplication.
		DataLabel dataLabel_retVal = DataLabelJCW.convertComPtrToDataLabel(retVal.detachUnknownPtr(), true);
		retVal.release();
		return dataLabel_retVal;
	}
	
	/**
	 * Delete 
	 * @return Variant Variant
	 * @exception ComJniException
	 */
	@Override
	public Variant delete() throws ComJniException {
		int dispatchId = 0x75;
		int flags = 1;
		Variant[] args = {         };
	
		// The result is returned unreleased, so the caller owns it.
		Variant retVal = invoke(dispatchId, 1024, flags, args, null);
		
		
		return retVal;
	}
	
	/**
	 * Get Explosion 
	 * @return PropertyValue PropertyValue
	 * @exception ComJniException
	 */
	@Override
	public int getExplosion() throws ComJniException {
		int dispatchId = 0xb6;
		int flags = 2;
		Variant[] args = {         };
	
		Variant retVal = invoke(dispatchId, 1024, flags, args, null);
		
		int int_retVal = retVal.getInt();
		retVal.release();
		return int_retVal;
	}
	
	/**
	 * Set Explosion 
	 * @param pRetVal PropertyValue
	 * @exception ComJniException
	 */
	@Override
	public void setExplosion(int pRetVal) throws ComJniException {
		int dispatchId = 0xb6;
		int flags = 4;
		// The new value is wrapped with type code 3, VT_I4, which matches the setters for the
		// other integer properties.
		Variant[] args = {new Variant(pRetVal, (short)0x3, false)  };
	
		// An IDispatch property put must name its value with 0xfffffffd, which is -3 or
		// DISPID_PROPERTYPUT. Without that named argument the put is not accepted as a property
		// assignment.
		Variant retVal = invoke(dispatchId, 1024, flags, args, new int[]{0xfffffffd});
		
		args[0].release();
		// A put may return no value, so retVal is released only when invoke returned one. The
		// getters release without this check.
		if (retVal != null) {
		   retVal.release();
		}
	}
	
	/**
	 * Get HasDataLabel 
	 * @return PropertyValue PropertyValue
	 * @exception ComJniException
	 */
	@Override
	public boolean getHasDataLabel() throws ComJniException {
		int dispatchId = 0x4d;
		int flags = 2;
		Variant[] args = {         };
	
		Variant retVal = invoke(dispatchId, 1024, flags, args, null);
		
		boolean boolean_retVal = retVal.getBoolean();
		retVal.release();
		return boolean_retVal;
	}
	
	/**
	 * Set HasDataLabel 
	 * @param pRetVal PropertyValue
	 * @exception ComJniException
	 */
	@Override
	public void setHasDataLabel(boolean pRetVal) throws ComJniException {
		int dispatchId = 0x4d;
		int flags = 4;
		// Boolean values use the two-argument Variant constructor. The put still needs the
		// named-argument ID.
		Variant[] args = {new Variant(pRetVal, false)  };
	
		Variant retVal = invoke(dispatchId, 1024, flags, args, new int[]{0xfffffffd});
		
		args[0].release();
		if (retVal != null) {
		   retVal.release();
		}
	}
	
	/**
	 * Get Interior 
	 * @return Interior Interior
	 * @exception ComJniException
	 */
	@Override
	public Interior getInterior() throws ComJniException {
		int dispatchId = 0x81;
		int flags = 2;
		Variant[] args = {         };
	
		Variant retVal = invoke(dispatchId, 1024, flags, args, null);
		
		// Same detach-then-release order as getApplication.
		Interior interior_retVal = InteriorJCW.convertComPtrToInterior(retVal.detachUnknownPtr(), true);
		retVal.release();
		return interior_retVal;
	}
	
	/**
	 * Get InvertIfNegative 
	 * @return PropertyValue PropertyValue
	 * @exception ComJniException
	 */
	@Override
	public boolean getInvertIfNegative() throws ComJniException {
		int dispatchId = 0x84;
		int flags = 2;
		Variant[] args = {         };
	
		Variant retVal = invoke(dispatchId, 1024, flags, args, null);
		
		boolean boolean_retVal = retVal.getBoolean();
		retVal.release();
		return boolean_retVal;
	}
	
	/**
	 * Set InvertIfNegative 
	 * @param pRetVal PropertyValue
	 * @exception ComJniException
	 */
	@Override
	public void setInvertIfNegative(boolean pRetVal) throws ComJniException {
		int dispatchId = 0x84;
		int flags = 4;
		Variant[] args = {new Variant(pRetVal, false)  };
	
		Variant retVal = invoke(dispatchId, 1024, flags, args, new int[]{0xfffffffd});
		
		args[0].release();
		if (retVal != null) {
		   retVal.release();
		}
	}
	
	/**
	 * Get MarkerBackgroundColor 
	 * @return PropertyValue PropertyValue
	 * @exception ComJniException
	 */
	@Override
	public int getMarkerBackgroundColor() throws ComJniException {
		int dispatchId = 0x49;
		int flags = 2;
		Variant[] args = {         };
	
		Variant retVal = invoke(dispatchId, 1024, flags, args, null);
		
		int int_retVal = retVal.getInt();
		retVal.release();
		return int_retVal;
	}
	
	/**
	 * Set MarkerBackgroundColor 
	 * @param pRetVal PropertyValue
	 * @exception ComJniException
	 */
	@Override
	public void setMarkerBackgroundColor(int pRetVal) throws ComJniException {
		int dispatchId = 0x49;
		int flags = 4;
		Variant[] args = {new Variant(pRetVal, (short)0x3, false)  };
	
		Variant retVal = invoke(dispatchId, 1024, flags, args, new int[]{0xfffffffd});
		
		args[0].release();
		if (retVal != null) {
		   retVal.release();
		}
	}
	
	/**
	 * Get MarkerBackgroundColorIndex 
	 * @return PropertyValue PropertyValue
	 * @exception ComJniException
	 */
	@Override
	public int getMarkerBackgroundColorIndex() throws ComJniException {
		int dispatchId = 0x4a;
		int flags = 2;
		Variant[] args = {         };
	
		Variant retVal = invoke(dispatchId, 1024, flags, args, null);
		
		int int_retVal = retVal.toInt();
		retVal.release();
		return int_retVal;
	}
	
	/**
	 * Set MarkerBackgroundColorIndex 
	 * @param pRetVal PropertyValue
	 * @exception ComJniException
	 */
	@Override
	public void setMarkerBackgroundColorIndex(int pRetVal) throws ComJniException {
		int dispatchId = 0x4a;
		int flags = 4;
		Variant[] args = {new Variant(pRetVal, (short)0x3, false)  };
	
		Variant retVal = invoke(dispatchId, 1024, flags, args, new int[]{0xfffffffd});
		
		args[0].release();
		if (retVal != null) {
		   retVal.release();
		}
	}
	
	/**
	 * Get MarkerForegroundColor 
	 * @return PropertyValue PropertyValue
	 * @exception ComJniException
	 */
	@Override
	public int getMarkerForegroundColor() throws ComJniException {
		int dispatchId = 0x4b;
		int flags = 2;
		Variant[] args = {         };
	
		Variant retVal = invoke(dispatchId, 1024, flags, args, null);
		
		int int_retVal = retVal.getInt();
		retVal.release();
		return int_retVal;
	}
	
	/**
	 * Set MarkerForegroundColor 
	 * @param pRetVal PropertyValue
	 * @exception ComJniException
	 */
	@Override
	public void setMarkerForegroundColor(int pRetVal) throws ComJniException {
		int dispatchId = 0x4b;
		int flags = 4;
		Variant[] args = {new Variant(pRetVal, (short)0x3, false)  };
	
		Variant retVal = invoke(dispatchId, 1024, flags, args, new int[]{0xfffffffd});
		
		args[0].release();
		if (retVal != null) {
		   retVal.release();
		}
	}
	
	/**
	 * Get MarkerForegroundColorIndex 
	 * @return PropertyValue PropertyValue
	 * @exception ComJniException
	 */
	@Override
	public int getMarkerForegroundColorIndex() throws ComJniException {
		int dispatchId = 0x4c;
		int flags = 2;
		Variant[] args = {         };
	
		Variant retVal = invoke(dispatchId, 1024, flags, args, null);
		
		int int_retVal = retVal.toInt();
		retVal.release();
		return int_retVal;
	}
	
	/**
	 * Set MarkerForegroundColorIndex 
	 * @param pRetVal PropertyValue
	 * @exception ComJniException
	 */
	@Override
	public void setMarkerForegroundColorIndex(int pRetVal) throws ComJniException {
		int dispatchId = 0x4c;
		int flags = 4;
		Variant[] args = {new Variant(pRetVal, (short)0x3, false)  };
	
		Variant retVal = invoke(dispatchId, 1024, flags, args, new int[]{0xfffffffd});
		
		args[0].release();
		if (retVal != null) {
		   retVal.release();
		}
	}
	
	/**
	 * Get MarkerSize 
	 * @return PropertyValue PropertyValue
	 * @exception ComJniException
	 */
	@Override
	public int getMarkerSize() throws ComJniException {
		int dispatchId = 0xe7;
		int flags = 2;
		Variant[] args = {         };
	
		Variant retVal = invoke(dispatchId, 1024, flags, args, null);
		
		int int_retVal = retVal.getInt();
		retVal.release();
		return int_retVal;
	}
	
	/**
	 * Set MarkerSize 
	 * @param pRetVal PropertyValue
	 * @exception ComJniException
	 */
	@Override
	public void setMarkerSize(int pRetVal) throws ComJniException {
		int dispatchId = 0xe7;
		int flags = 4;
		Variant[] args = {new Variant(pRetVal, (short)0x3, false)  };
	
		Variant retVal = invoke(dispatchId, 1024, flags, args, new int[]{0xfffffffd});
		
		args[0].release();
		if (retVal != null) {
		   retVal.release();
		}
	}
	
	/**
	 * Get MarkerStyle 
	 * @return PropertyValue PropertyValue
	 * @exception ComJniException
	 */
	@Override
	public int getMarkerStyle() throws ComJniException {
		int dispatchId = 0x48;
		int flags = 2;
		Variant[] args = {         };
	
		Variant retVal = invoke(dispatchId, 1024, flags, args, null);
		
		int int_retVal = retVal.toInt();
		retVal.release();
		return int_retVal;
	}
	
	/**
	 * Set MarkerStyle 
	 * @param pRetVal PropertyValue
	 * @exception ComJniException
	 */
	@Override
	public void setMarkerStyle(int pRetVal) throws ComJniException {
		int dispatchId = 0x48;
		int flags = 4;
		Variant[] args = {new Variant(pRetVal, (short)0x3, false)  };
	
		Variant retVal = invoke(dispatchId, 1024, flags, args, new int[]{0xfffffffd});
		
		args[0].release();
		if (retVal != null) {
		   retVal.release();
		}
	}
	
	/**
	   * Paste 
	   * @exception ComJniException
	  */
	@Override
  	public Variant paste() throws ComJniException {
		 int dispatchId = 0xd3;
		 int flags =1;
		 Variant[] args = {		};
		 // The result is returned unreleased, so the caller owns it.
		 Variant retVal=  invoke(dispatchId, 1024, flags, args, null);
		 
		 return retVal;
	}

	/**
	 * Get PictureType 
	 * @return PropertyValue PropertyValue
	 * @exception ComJniException
	 */
	@Override
	public int getPictureType() throws ComJniException {
		int dispatchId = 0xa1;
		int flags = 2;
		Variant[] args = {         };
	
		Variant retVal = invoke(dispatchId, 1024, flags, args, null);
		
		int int_retVal = retVal.toInt();
		retVal.release();
		return int_retVal;
	}
	
	/**
	 * Set PictureType 
	 * @param pRetVal PropertyValue
	 * @exception ComJniException
	 */
	@Override
	public void setPictureType(int pRetVal) throws ComJniException {
		int dispatchId = 0xa1;
		int flags = 4;
		Variant[] args = {new Variant(pRetVal, (short)0x3, false)  };
	
		Variant retVal = invoke(dispatchId, 1024, flags, args, new int[]{0xfffffffd});
		
		args[0].release();
		if (retVal != null) {
		   retVal.release();
		}
	}
	
	/**
	 * Get PictureUnit 
	 * @return PropertyValue PropertyValue
	 * @exception ComJniException
	 */
	@Override
	public int getPictureUnit() throws ComJniException {
		int dispatchId = 0xa2;
		int flags = 2;
		Variant[] args = {         };
	
		Variant retVal = invoke(dispatchId, 1024, flags, args, null);
		
		int int_retVal = retVal.getInt();
		retVal.release();
		return int_retVal;
	}
	
	/**
	 * Set PictureUnit 
	 * @param pRetVal PropertyValue
	 * @exception ComJniException
	 */
	@Override
	public void setPictureUnit(int pRetVal) throws ComJniException {
		int dispatchId = 0xa2;
		int flags = 4;
		Variant[] args = {new Variant(pRetVal, (short)0x3, false)  };
	
		Variant retVal = invoke(dispatchId, 1024, flags, args, new int[]{0xfffffffd});
		
		args[0].release();
		if (retVal != null) {
		   retVal.release();
		}
	}
	
	/**
	 * Select the point. 
	 * @exception ComJniException
	*/
	@Override
	public Variant select() throws ComJniException {
		int dispatchId = 0xeb;
		int flags =1;
		Variant[] args = {		};
		// The result is returned unreleased, so the caller owns it.
		Variant retVal=  invoke(dispatchId, 1024, flags, args, null);
		
		return retVal;
	}
	
	/**
	 * Get ApplyPictToSides 
	 * @return PropertyValue PropertyValue
	 * @exception ComJniException
	 */
	@Override
	public boolean getApplyPictToSides() throws ComJniException {
		// ApplyPictToSides, ApplyPictToFront and ApplyPictToEnd use the neighbouring IDs 0x067b,
		// 0x067c and 0x067d. When copying one of these blocks, update the ID in both the getter
		// and the setter.
		int dispatchId = 0x067b;
		int flags = 2;
		Variant[] args = { 		};
	
		Variant retVal = invoke(dispatchId, 1024, flags, args, null);
		
		boolean boolRetVal = retVal.getBoolean();
		retVal.release();
		return boolRetVal;
	}
	
	/**
	 * Set ApplyPictToSides 
	 * @param pRetVal PropertyValue
	 * @exception ComJniException
	 */
	@Override
	public void setApplyPictToSides(boolean pRetVal) throws ComJniException {
		int dispatchId = 0x067b;
		int flags = 4;
		Variant[] args = {new Variant(pRetVal, false)  };
	
		// 0xfffffffD equals 0xfffffffd, because Java hex digits are case-insensitive. It is the
		// same property-put ID as elsewhere.
		Variant retVal = invoke(dispatchId, 1024, flags, args, new int[]{0xfffffffD});
		
		args[0].release();
		if (retVal != null) {
		   retVal.release();
		}
	}
	
	// ApplyPictToSides property - End
	
	// ApplyPictToFront property - Begin
	/**
	 * Get ApplyPictToFront 
	 * @return PropertyValue PropertyValue
	 * @exception ComJniException
	 */
	@Override
	public boolean getApplyPictToFront() throws ComJniException {
		int dispatchId = 0x067c;
		int flags = 2;
		Variant[] args = { 		};
	
		Variant retVal = invoke(dispatchId, 1024, flags, args, null);
		
		boolean boolRetVal = retVal.getBoolean();
		retVal.release();
		return boolRetVal;
	}
	
	/**
	 * Set ApplyPictToFront 
	 * @param pRetVal PropertyValue
	 * @exception ComJniException
	 */
	@Override
	public void setApplyPictToFront(boolean pRetVal) throws ComJniException {
		int dispatchId = 0x067c;
		int flags = 4;
		Variant[] args = {new Variant(pRetVal, false)  };
	
		Variant retVal = invoke(dispatchId, 1024, flags, args, new int[]{0xfffffffD});
		
		args[0].release();
		if (retVal != null) {
		   retVal.release();
		}
	}
	
	
	// ApplyPictToFront property - End
	
	// ApplyPictToEnd property - Begin
	/**
	 * Get ApplyPictToEnd 
	 * @return PropertyValue PropertyValue
	 * @exception ComJniException
	 */
	@Override
	public boolean getApplyPictToEnd() throws ComJniException {
		int dispatchId = 0x067d;
		int flags = 2;
		Variant[] args = { 		};
	
		Variant retVal = invoke(dispatchId, 1024, flags, args, null);
		
		boolean boolRetVal = retVal.getBoolean();
		retVal.release();
		return boolRetVal;
	}
	
	
	/**
	 * Set ApplyPictToEnd 
	 * @param pRetVal PropertyValue
	 * @exception ComJniException
	 */
	@Override
	public void setApplyPictToEnd(boolean pRetVal) throws ComJniException {
		int dispatchId = 0x067d;
		int flags = 4;
		Variant[] args = {new Variant(pRetVal, false)  };
	
		Variant retVal = invoke(dispatchId, 1024, flags, args, new int[]{0xfffffffD});
		
		args[0].release();
		if (retVal != null) {
		   retVal.release();
		}
	}
	
	
	// ApplyPictToEnd property - End
	
	/**
	 * Get Shadow 
	 * @return PropertyValue PropertyValue
	 * @exception ComJniException
	 */
	@Override
	public boolean getShadow() throws ComJniException {
		int dispatchId = 0x67;
		int flags = 2;
		Variant[] args = {         };
	
		Variant retVal = invoke(dispatchId, 1024, flags, args, null);
		
		boolean boolean_retVal = retVal.getBoolean();
		retVal.release();
		return boolean_retVal;
	}
	
	
	/**
	 * Set Shadow 
	 * @param pRetVal PropertyValue
	 * @exception ComJniException
	 */
	@Override
	public void setShadow(boolean pRetVal) throws ComJniException {
		int dispatchId = 0x67;
		int flags = 4;
		Variant[] args = {new Variant(pRetVal, false)  };
	
		Variant retVal = invoke(dispatchId, 1024, flags, args, new int[]{0xfffffffd});
		
		args[0].release();
		if (retVal != null) {
		   retVal.release();
		}
	}
	
	
	// Shadow property - End
	
	// SecondaryPlot property - Begin
	/**
	 * Get SecondaryPlot 
	 * @return PropertyValue PropertyValue
	 * @exception ComJniException
	 */
	@Override
	public boolean getSecondaryPlot() throws ComJniException {
		// SecondaryPlot uses 0x067e, next after the ApplyPict IDs. The setter below must use the
		// same value.
		int dispatchId = 0x067e;
		int flags = 2;
		Variant[] args = {         };
	
		Variant retVal = invoke(dispatchId, 1024, flags, args, null);
		
		boolean boolean_retVal = retVal.getBoolean();
		retVal.release();
		return boolean_retVal;
	}
	
	
	/**
	 * Set SecondaryPlot 
	 * @param pRetVal PropertyValue
	 * @exception ComJniException
	 */
	@Override
	public void setSecondaryPlot(boolean pRetVal) throws ComJniException {
		int dispatchId = 0x067e;
		int flags = 4;
		Variant[] args = {new Variant(pRetVal, false)  };
	
		Variant retVal = invoke(dispatchId, 1024, flags, args, new int[]{0xfffffffd});
		
		args[0].release();
		if (retVal != null) {
		   retVal.release();
		}
	}
	
	// SecondaryPlot property - End
	
	// Fill property - Begin
	/**
	 * Get Fill 
	 * @return ChartFillFormat ChartFillFormat
	 * @exception ComJniException
	 */
	@Override
	public ChartFillFormat getFill() throws ComJniException {
		int dispatchId = 0x067f;
		int flags = 2;
		Variant[] args = {         };
	
		Variant retVal = invoke(dispatchId, 1024, flags, args, null);
		
		// Same detach-then-release order as getApplication.
		ChartFillFormat fill_retVal = ChartFillFormatJCW.convertComPtrToChartFillFormat(retVal.detachUnknownPtr(), true);
		retVal.release();
		return fill_retVal;
	}
	
	
	// Fill property - End
	
// applyDataLabels method - Begin
/**
 * Apply data labels to the point. 
 * @exception ComJniException
 */
@Override
public Variant applyDataLabels() throws ComJniException {
		 // Dispatch ID 0x782 takes ten positional arguments. This form sends 2 as Type and omits
		 // all the others.
		 int dispatchId = 0x782;
		 int flags = 1;
		 Variant noParam = Variant.createNoParam();
		 // Slots run in reverse parameter order: Separator, ShowBubbleSize, ShowPercentage,
		 // ShowValue, ShowCategoryName, ShowSeriesName, HasLeaderLines, AutoText, LegendKey, then
		 // Type in slot 9. Each longer overload fills the next slot leftward.
		 Variant[] args = {   noParam,
			 noParam,
			 noParam,
			 noParam,
			 noParam,
			 noParam,
			 noParam,
			 noParam,
			 noParam,
			 new Variant(2, (short)3, false), 
						};
		 // The result is returned unreleased, so the caller owns it.
		 Variant retVal=  invoke(dispatchId, 1024, flags, args, null);
		 
		 
		 args[0].release();
		 args[1].release();
		 args[2].release();
		 args[3].release();
		 args[4].release();
		 args[5].release();
		 args[6].release();
		 args[7].release();
		 args[8].release();
		 args[9].release();
		 return retVal;
}

/**
 * Apply data labels
 * @param Type Type to set
 * @return Variant Variant
 * @exception ComJniException
 */
@Override
public Variant applyDataLabels(int Type) throws ComJniException {
		 int dispatchId = 0x782;
		 int flags = 1;
		 Variant noParam = Variant.createNoParam();
		 // Identical to the no-argument form except that the caller's Type goes in slot 9.
		 Variant[] args = {   noParam,
			 noParam,
			 noParam,
			 noParam,
			 noParam,
			 noParam,
			 noParam,
			 noParam,
			 noParam,
			 new Variant(Type, (short)3, false), 
						};
		 Variant retVal=  invoke(dispatchId, 1024, flags, args, null);
		 
		 
		 args[0].release();
		 args[1].release();
		 args[2].release();
		 args[3].release();
		 args[4].release();
		 args[5].release();
		 args[6].release();
		 args[7].release();
		 args[8].release();
		 args[9].release();
		 return retVal;
}

/**
 * Apply data labels
 * @param Type Type to set
 * @param LegendKey LegendKey
 * @return Variant Variant
 * @exception ComJniException
 */
@Override
public Variant applyDataLabels(int Type, Variant LegendKey) throws ComJniException {
		 int dispatchId = 0x782;
		 int flags = 1;
		 Variant noParam = Variant.createNoParam();
		 // LegendKey takes slot 8, directly before Type.
		 Variant[] args = {   noParam,
			 noParam,
			 noParam,
			 noParam,
			 noParam,
			 noParam,
			 noParam,
			 noParam,
			 LegendKey,
 new Variant(Type, (short)3, false), 
						};
		 Variant retVal=  invoke(dispatchId, 1024, flags, args, null);
		 
		 
		 args[0].release();
		 args[1].release();
		 args[2].release();
		 args[3].release();
		 args[4].release();
		 args[5].release();
		 args[6].release();
		 args[7].release();
		 args[9].release();
		 return retVal;
}

/**
 * Apply data labels
 * @param Type Type to set
 * @param LegendKey LegendKey
 * @param AutoText AutoText
 * @return Variant Variant
 * @exception ComJniException
 */
@Override
public Variant applyDataLabels(int Type, Variant LegendKey, Variant AutoText) throws ComJniException {
		 int dispatchId = 0x782;
		 int flags = 1;
		 Variant noParam = Variant.createNoParam();
		 // AutoText takes slot 7. Slots 0 to 6 stay omitted.
		 Variant[] args = {   noParam,
			 noParam,
			 noParam,
			 noParam,
			 noParam,
			 noParam,
			 noParam,
			 AutoText,
			 LegendKey,
 new Variant(Type, (short)3, false), 
						};
		 Variant retVal=  invoke(dispatchId, 1024, flags, args, null);
		 
		 
		 args[0].release();
		 args[1].release();
		 args[2].release();
		 args[3].release();
		 args[4].release();
		 args[5].release();
		 args[6].release();
		 args[9].release();
		 return retVal;
}

/**
 * Apply data labels
 * @param Type Type to set
 * @param LegendKey LegendKey
 * @param AutoText AutoText
 * @param HasLeaderLines HasLeaderLines
 * @return Variant Variant
 * @exception ComJniException
 */
@Override
public Variant applyDataLabels(int Type, Variant LegendKey, Variant AutoText, Variant HasLeaderLines) throws ComJniException {
		 int dispatchId = 0x782;
		 int flags = 1;
		 Variant noParam = Variant.createNoParam();
		 // HasLeaderLines takes slot 6.
		 Variant[] args = {   noParam,
			 noParam,
			 noParam,
			 noParam,
			 noParam,
			 noParam,
			 HasLeaderLines,
			 AutoText,
			 LegendKey,
			 new Variant(Type, (short)3, false), 
						};
		 Variant retVal=  invoke(dispatchId, 1024, flags, args, null);
		 
		 
		 args[0].release();
		 args[1].release();
		 args[2].release();
		 args[3].release();
		 args[4].release();
		 args[5].release();
		 args[9].release();
		 return retVal;
}

/**
 * Apply data labels
 * @param Type Type to set
 * @param LegendKey LegendKey
 * @param AutoText AutoText
 * @param HasLeaderLines HasLeaderLines
 * @param ShowSeriesName ShowSeriesName
 * @return Variant Variant
 * @exception ComJniException
 */
@Override
public Variant applyDataLabels(int Type, Variant LegendKey, Variant AutoText, Variant HasLeaderLines, Variant ShowSeriesName) throws ComJniException {
		 int dispatchId = 0x782;
		 int flags = 1;
		 Variant noParam = Variant.createNoParam();
		 // ShowSeriesName takes slot 5.
		 Variant[] args = {   noParam,
			 noParam,
			 noParam,
			 noParam,
			 noParam,
			 ShowSeriesName,
			 HasLeaderLines,
			 AutoText,
			 LegendKey,
			 new Variant(Type, (short)3, false), 
						};
		 Variant retVal=  invoke(dispatchId, 1024, flags, args, null);
		 
		 
		 args[0].release();
		 args[1].release();
		 args[2].release();
		 args[3].release();
		 args[4].release();
		 args[9].release();
		 return retVal;
}

/**
 * Apply data labels
 * @param Type Type to set
 * @param LegendKey LegendKey
 * @param AutoText AutoText
 * @param HasLeaderLines HasLeaderLines
 * @param ShowSeriesName ShowSeriesName
 * @param ShowCategoryName ShowCategoryName
 * @return Variant Variant
 * @exception ComJniException
 */
@Override
public Variant applyDataLabels(int Type, Variant LegendKey, Variant AutoText, Variant HasLeaderLines, Variant ShowSeriesName, Variant ShowCategoryName) throws ComJniException {
		 int dispatchId = 0x782;
		 int flags = 1;
		 Variant noParam = Variant.createNoParam();
		 // ShowCategoryName takes slot 4.
		 Variant[] args = {   noParam,
			 noParam,
			 noParam,
			 noParam,
			 ShowCategoryName,
			 ShowSeriesName,
			 HasLeaderLines,
			 AutoText,
			 LegendKey,
			 new Variant(Type, (short)3, false), 
						};
		 Variant retVal=  invoke(dispatchId, 1024, flags, args, null);
		 
		 
		 args[0].release();
		 args[1].release();
		 args[2].release();
		 args[3].release();
		 args[9].release();
		 return retVal;
}

/**
 * Apply data labels
 * @param Type Type to set
 * @param LegendKey LegendKey
 * @param AutoText AutoText
 * @param HasLeaderLines HasLeaderLines
 * @param ShowSeriesName ShowSeriesName
 * @param ShowCategoryName ShowCategoryName
 * @param ShowValue ShowValue
 * @return Variant Variant
 * @exception ComJniException
 */
@Override
public Variant applyDataLabels(int Type, Variant LegendKey, Variant AutoText, Variant HasLeaderLines, Variant ShowSeriesName, Variant ShowCategoryName, Variant ShowValue) throws ComJniException {
		 int dispatchId = 0x782;
		 int flags = 1;
		 Variant noParam = Variant.createNoParam();
		 // ShowValue takes slot 3.
		 Variant[] args = {   noParam,
			 noParam,
			 noParam,
			 ShowValue,
			 ShowCategoryName,
			 ShowSeriesName,
			 HasLeaderLines,
			 AutoText,
			 LegendKey,
			 new Variant(Type, (short)3, false), 
						};
		 Variant retVal=  invoke(dispatchId, 1024, flags, args, null);
		 
		 
		 args[0].release();
		 args[1].release();
		 args[2].release();
		 args[9].release();
		 return retVal;
}

/**
 * Apply data labels
 * @param Type Type to set
 * @param LegendKey LegendKey
 * @param AutoText AutoText
 * @param HasLeaderLines HasLeaderLines
 * @param ShowSeriesName ShowSeriesName
 * @param ShowCategoryName ShowCategoryName
 * @param ShowValue ShowValue
 * @param ShowPercentage ShowPercentage
 * @return Variant Variant
 * @exception ComJniException
 */
@Override
public Variant applyDataLabels(int Type, Variant LegendKey, Variant AutoText, Variant HasLeaderLines, Variant ShowSeriesName, Variant ShowCategoryName, Variant ShowValue, Variant ShowPercentage) throws ComJniException {
		 int dispatchId = 0x782;
		 int flags = 1;
		 Variant noParam = Variant.createNoParam();
		 // ShowPercentage takes slot 2.
		 Variant[] args = {   noParam,
			 noParam,
			 ShowPercentage,
			 ShowValue,
			 ShowCategoryName,
			 ShowSeriesName,
			 HasLeaderLines,
			 AutoText,
			 LegendKey,
			 new Variant(Type, (short)3, false), 
						};
		 Variant retVal=  invoke(dispatchId, 1024, flags, args, null);
		 
		 
		 args[0].release();
		 args[1].release();
		 args[9].release();
		 return retVal;
}

/**
 * Apply data labels
 * @param Type Type to set
 * @param LegendKey LegendKey
 * @param AutoText AutoText
 * @param HasLeaderLines HasLeaderLines
 * @param ShowSeriesName ShowSeriesName
 * @param ShowCategoryName ShowCategoryName
 * @param ShowValue ShowValue
 * @param ShowPercentage ShowPercentage
 * @param ShowBubbleSize ShowBubbleSize
 * @return Variant Variant
 * @exception ComJniException
 */
@Override
public Variant applyDataLabels(int Type, Variant LegendKey, Variant AutoText, Variant HasLeaderLines, Variant ShowSeriesName, Variant ShowCategoryName, Variant ShowValue, Variant ShowPercentage, Variant ShowBubbleSize) throws ComJniException {
		 int dispatchId = 0x782;
		 int flags = 1;
		 Variant noParam = Variant.createNoParam();
		 // ShowBubbleSize takes slot 1. Only Separator stays omitted.
		 Variant[] args = {   noParam,
			 ShowBubbleSize,
			 ShowPercentage,
			 ShowValue,
			 ShowCategoryName,
			 ShowSeriesName,
			 HasLeaderLines,
			 AutoText,
			 LegendKey,
			 new Variant(Type, (short)3, false), 
						};
		 Variant retVal=  invoke(dispatchId, 1024, flags, args, null);
		 
		 
		 args[0].release();
		 args[9].release();
		 return retVal;
}

/**
 * Apply data labels
 * @param Type Type to set
 * @param LegendKey LegendKey
 * @param AutoText AutoText
 * @param HasLeaderLines HasLeaderLines
 * @param ShowSeriesName ShowSeriesName
 * @param ShowCategoryName ShowCategoryName
 * @param ShowValue ShowValue
 * @param ShowPercentage ShowPercentage
 * @param ShowBubbleSize ShowBubbleSize
 * @param Separator Separator
 * @return Variant Variant
 * @exception ComJniException
 */
@Override
public Variant applyDataLabels(int Type, Variant LegendKey, Variant AutoText, Variant HasLeaderLines, Variant ShowSeriesName, Variant ShowCategoryName, Variant ShowValue, Variant ShowPercentage, Variant ShowBubbleSize, Variant Separator) throws ComJniException {
		 int dispatchId = 0x782;
		 int flags = 1;
		 // All ten slots come from the caller, so no no-param marker is created.
		 Variant[] args = {   Separator,
			 ShowBubbleSize,
			 ShowPercentage,
			 ShowValue,
			 ShowCategoryName,
			 ShowSeriesName,
			 HasLeaderLines,
			 AutoText,
			 LegendKey,
			 new Variant(Type, (short)3, false), 
						};
		 Variant retVal=  invoke(dispatchId, 1024, flags, args, null);
		 
		 
		 args[9].release();
		 return retVal;
}

// applyDataLabels method - End

}
