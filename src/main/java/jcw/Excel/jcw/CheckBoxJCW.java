package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Border;
import jcw.Excel.Characters;
import jcw.Excel.CheckBox;
import jcw.Excel.Interior;
import jcw.Excel.Range;
import jcw.Excel.ShapeRange;

/**
 * Wraps an Excel check box reached through IDispatch. Every member makes one invoke call with a
 * fixed dispatch id. A getter and its setter share one id, so change both together or the property
 * reads and writes different members. Getters pass 2, setters 4 and methods 1 as the third
 * argument, and every call passes 1024 unchanged.
 */
public class CheckBoxJCW extends IDispatchJCW implements CheckBox, IDispatch  {

	/**
	 * Wraps a COM pointer as a CheckBox.
	 * @param comPtrAddr - pointer to the COM implementation
	 * @param callingUnknown - passed on to the wrapping constructor
	 * @return null if comPtrAddr is 0, else the wrapper
	 * @throws ComJniException - general COM exception
	 */
	public static CheckBox getCheckBoxFromComPtr(int comPtrAddr,boolean callingUnknown) throws ComJniException {
		CheckBoxJCW obj=null;
		// An address of 0 leaves obj null, so callers get null rather than a wrapper around no
		// object.
		if (comPtrAddr==0) {
		} else {
			// This two-argument constructor passes no IID to the superclass, unlike
			// convertComPtrToCheckBox, which wraps the same address with IDispatch.IID.
			obj=new CheckBoxJCW(comPtrAddr,callingUnknown);
		}
		return obj;
	}

	/**
	 * Wraps a COM pointer as a CheckBox.
	 * @param comPtrAddr - pointer to the COM implementation
	 * @return null if comPtrAddr is 0, else the wrapper
	 * @throws ComJniException - general COM exception
	 */
	public static CheckBox getCheckBoxFromComPtr(int comPtrAddr) throws ComJniException {
		CheckBoxJCW obj=null;
		if (comPtrAddr==0) {
		} else {
			// The single-argument constructor wraps with IDispatch.IID.
			obj=new CheckBoxJCW(comPtrAddr);
		}
		return obj;
	}

	/**
	 * Converts an IUnknown into a CheckBox.
	 * @param u - the IUnknown to wrap
	 * @return null if u is null, else the wrapper
	 * @throws ComJniException - general COM exception
	 */
	public static CheckBox getCheckBoxFromUnknown(IUnknown u) throws ComJniException {
		CheckBoxJCW obj=null;
		// A null IUnknown yields null instead of calling the constructor with it.
		if (u==null) {
		} else {
			obj=new CheckBoxJCW(u);
		}
		return obj;
	}


	/**
	 * Converts results from some other method call to a CheckBox object.
	 * 
	 * @param comPtrAddr  pointer to the COM implementation
	 * @param callingUnknown passed on to the wrapping constructor
	 * @return null if the comPtrAddr is 0 else the COM object
	 * @throws ComJniException if there is an error
	 */
	public static CheckBox convertComPtrToCheckBox(int comPtrAddr,boolean callingUnknown) throws ComJniException {
		CheckBoxJCW obj = null;
		if (comPtrAddr == 0) {
			obj = null;
		} else {
			// The literal true only selects the (int, boolean, boolean) constructor, which wraps
			// with IDispatch.IID. The value itself is ignored. An address of 0 returns null before
			// any wrapper exists.
			obj = new CheckBoxJCW(comPtrAddr,true,callingUnknown);
		}
		return obj;
	}


	//-------------------------------------
	// Protected constructors; instances are
	// obtained through the static methods above.

	/**
	 * Protected constructor that wraps the pointer with IDispatch.IID.
	 * The <code>creationFunctionCalled</code> argument is not used; it only
	 * distinguishes this constructor from the other ones.
	 * @param comPtrAddr The actual pointer to the COM implementation
	 * @param creationFunctionCalled  unused
	 * @param callingUnknown  passed on to the superclass constructor
	 * @throws ComJniException if anything happens
	 */
	protected CheckBoxJCW(int comPtrAddr,boolean creationFunctionCalled,boolean callingUnknown)
		throws ComJniException {
		// Use the constructor for IDispatchJCW
		// and IDispatch.IID
		super(comPtrAddr,IDispatch.IID,callingUnknown);
	}

	/**
	 * Protected constructor for a CheckBox wrapper.
	 * @param pUnkAddr The actual pointer to the COM implementation
	 * @param callingUnknown  passed on to the superclass constructor
	 * @throws ComJniException if anything happens
	 */
	protected CheckBoxJCW(int pUnkAddr,boolean callingUnknown)
		throws ComJniException {
		// Use the constructor for IDispatchJCW
		super(pUnkAddr, callingUnknown);
	}

	/**
	 * Protected constructor that wraps the pointer with IDispatch.IID.
	 * @param comPtrAddr The actual pointer to the COM implementation
	 * @throws ComJniException if anything happens
	 */
	protected CheckBoxJCW(int comPtrAddr)
		throws ComJniException {
		// Use the constructor for IDispatchJCW
		// and IDispatch.IID
		super(comPtrAddr,IDispatch.IID);
	}


	/**
	 * Protected constructor that wraps an IUnknown with IDispatch.IID.
	 * @param pUnk the IUnknown that needs to be wrapped
	 * @throws ComJniException if something goes wrong
	 */
	protected CheckBoxJCW(IUnknown pUnk) throws ComJniException {
		// The IUnknown is wrapped through the superclass with IDispatch.IID.
		super(pUnk, IDispatch.IID);
	}

	/**
	 * Protected constructor that wraps the pointer with the given IID.
	 * @param pUnkAddr The actual pointer to the COM implementation
	 * @param iidPtr  the IID of the object
	 * @param callingUnknown  passed on to the superclass constructor
	 * @throws ComJniException if anything happens
	 */
	protected CheckBoxJCW(int pUnkAddr, Guid iidPtr, boolean callingUnknown)
		throws ComJniException {
		// The caller chooses the IID here. The other constructors either fix it to IDispatch.IID
		// or pass none.
		super(pUnkAddr, iidPtr, callingUnknown);
	}

	// End of constructor set needed for JCW client types
	//-------------------------------------



	/**
	 * PROPERTY Returns a  object that represents the application. 
	 * Read-only.
	 * <br> 
	 * Tipo Retornado:  Application
	 * <br> 
	 * 
	 */
	public Application getApplication() throws ComJniException{
		Variant args[]=new Variant[0];
		Variant ret=invoke(0x94,1024,2,args,null);
		// The object pointer is detached before ret is released, so releasing the variant
		// afterwards does not take the returned object with it. Keep detach first.
		int objAddr=ret.detachUnknownPtr();
		// The detached address goes to the converter with true, the same flag this class's own
		// convertComPtrToCheckBox passes to pick its IDispatch-wrapping constructor.
		Application element=Application.convertComPtrToApplication(objAddr,true);
		ret.release();
		return element;
	}


	/**
	 * PROPERTY Returns a 32-bit integer that indicates the application in which this object 
	 * was created. Read-only.
	 * <br> 
	 * Tipo Retornado:  Integer
	 * <br> 
	 * 
	 */
	public int getCreator() throws ComJniException{
		Variant args[]=new Variant[0];
		Variant ret=invoke(0x95,1024,2,args,null);
		int element=ret.toInt();
		ret.release();
		return element;
	}


	/**
	 * PROPERTY Returns the parent object for the specified object. Read-only.
	 * <br> 
	 * Tipo Retornado:  Dispatch
	 * <br> 
	 * 
	 */
	public IDispatch getParent() throws ComJniException{
		Variant args[]=new Variant[0];
		Variant ret=invoke(0x96,1024,2,args,null);
		int objAddr=ret.detachUnknownPtr();
		IDispatch element=IDispatchJCW.convertComPtrToIDispatch(objAddr,true);
		ret.release();
		return element;
	}


	/**
	 * PROPERTY Returns a  object that represents the cell in the lower-right 
	 * corner of the object's bounding rectangle. Read-only.
	 * <br> 
	 * Tipo Retornado:  Range
	 * <br> 
	 * 
	 */
	public Range getBottomRightCell() throws ComJniException{
		Variant args[]=new Variant[0];
		Variant ret=invoke(0x267,1024,2,args,null);
		int objAddr=ret.detachUnknownPtr();
		// The Range address is detached before ret is released and then wrapped with the true
		// flag, the same order as the other object-returning getters.
		Range element=RangeJCW.convertComPtrToRange(objAddr,true);
		ret.release();
		return element;
	}


	/**
	 * METHOD Brings the specified shape to the front of the drawing layer.
	 * <br> 
	 * 
	 */
	public Variant bringToFront() throws ComJniException{
		Variant args[]=new Variant[0];
		// The call's result Variant is handed back unreleased, and the caller must release it.
		Variant ret=invoke(0x25a,1024,1,args,null);
		return ret;
	}


	/**
	 * METHOD Copies the object to the Clipboard.
	 * <br> 
	 * 
	 */
	public Variant copy() throws ComJniException{
		Variant args[]=new Variant[0];
		Variant ret=invoke(0x227,1024,1,args,null);
		return ret;
	}


	/**
	 * METHOD Copies a shape as a picture to the Clipboard.
	 * <br> 
	 * 
	 */
	public Variant copyPicture() throws ComJniException{
		// With no arguments, fixed values are sent: 2 for Appearance in args[1] and -4147 for
		// Format in args[0].
		Variant args[]=new Variant[2];
		args[1]=new Variant(2,(short)3,false);
		args[0]=new Variant(-4147,(short)3,false);
		Variant ret=invoke(0xd5,1024,1,args,null);
		args[0].release();
		args[1].release();
		return ret;
	}


	/**
	 * METHOD Copies a shape as a picture to the Clipboard.
	 * <br> 
	 * 
	 */
	public Variant copyPicture(int Appearance) throws ComJniException{
		Variant args[]=new Variant[2];
		args[1]=new Variant(Appearance,(short)3,false);
		// Format stays fixed at -4147, the same value the no-argument overload sends, so only
		// Appearance comes from the caller.
		args[0]=new Variant(-4147,(short)3,false);
		Variant ret=invoke(0xd5,1024,1,args,null);
		args[0].release();
		args[1].release();
		return ret;
	}


	/**
	 * Copia una imagen del objeto al Portapapeles
	 * <br> 
	 * 
	 */
	public Variant copyPicture(int Appearance,int Format) throws ComJniException{
		// Arguments are stored in reverse order: the first parameter (Appearance) goes into the
		// highest slot, args[1], and the last (Format) into args[0]. Every multi-argument call in
		// this class follows this layout, so swapping the indices swaps the parameters Excel
		// receives.
		Variant args[]=new Variant[2];
		args[1]=new Variant(Appearance,(short)3,false);
		args[0]=new Variant(Format,(short)3,false);
		Variant ret=invoke(0xd5,1024,1,args,null);
		args[0].release();
		args[1].release();
		return ret;
	}


	/**
	 * METHOD Cuts the object from the sheet and places it on the Clipboard.
	 * <br> 
	 * 
	 */
	public Variant cut() throws ComJniException{
		Variant args[]=new Variant[0];
		Variant ret=invoke(0x235,1024,1,args,null);
		return ret;
	}


	/**
	 * METHOD Removes the object.
	 * <br> 
	 * 
	 */
	public Variant delete() throws ComJniException{
		Variant args[]=new Variant[0];
		Variant ret=invoke(0x75,1024,1,args,null);
		return ret;
	}


	/**
	 * MÉTODO Crea una copia del objeto.
	 * <br> 
	 * Tipo Retornado:  Dispatch
	 * <br> 
	 * 
	 */
	public IDispatch duplicate() throws ComJniException{
		Variant args[]=new Variant[0];
		Variant ret=invoke(0x40f,1024,1,args,null);
		// The duplicate comes back as a plain IDispatch wrapper, not a CheckBox, and its pointer
		// is detached before ret is released.
		int objAddr=ret.detachUnknownPtr();
		IDispatch element=IDispatchJCW.convertComPtrToIDispatch(objAddr,true);
		ret.release();
		return element;
	}


	/**
	 * Devuelve True si el control está habilitado.
	 * <br> 
	 * Tipo Retornado:  Boolean
	 * <br> 
	 * 
	 */
	public boolean getEnabled() throws ComJniException{
		Variant args[]=new Variant[0];
		Variant ret=invoke(0x258,1024,2,args,null);
		boolean element=ret.getBoolean();
		ret.release();
		return element;
	}


	/**
	 * Establece si el control está habilitado.
	 * <br> 
	 * 
	 */
	public void setEnabled(boolean lpEnabled) throws ComJniException{
		Variant args[]=new Variant[1];
		args[0]=new Variant(lpEnabled,false);
		// Every setter passes this one-element id array {-3} along with its single argument, while
		// getters and methods pass null. Keep the pair together when adding a setter.
		Variant ret=invoke(0x258,1024,4,args,new int[] {-3});
		args[0].release();
		// ret is checked for null before release in every setter, while getters release their
		// result without a check.
		if (ret != null) {
			ret.release();
		}
	}


	/**
	 * Devuelve o establece la altura, en puntos, del objeto.
	 * <br> 
	 * Tipo Retornado:  Double
	 * <br> 
	 * 
	 */
	public double getHeight() throws ComJniException{
		Variant args[]=new Variant[0];
		Variant ret=invoke(0x7b,1024,2,args,null);
		double element=ret.getDouble();
		ret.release();
		return element;
	}


	/**
	 * Devuelve o establece la altura, en puntos, del objeto.
	 * <br> 
	 * 
	 */
	public void setHeight(double rhs) throws ComJniException{
		Variant args[]=new Variant[1];
		// Doubles are sent with type code 5, ints with 3 (as in set_Default and copyPicture) and
		// Strings with 8. Booleans use the two-argument constructor with no type code.
		args[0]=new Variant(rhs,(short)5,false);
		Variant ret=invoke(0x7b,1024,4,args,new int[] {-3});
		args[0].release();
		if (ret != null) {
			ret.release();
		}
	}


	/**
	 * Recibe el índice del objeto dentro de la colección que lo contiene.
	 * Lectura únicamente.
	 * <br> 
	 * Tipo Retornado:  Integer
	 * <br> 
	 * 
	 */
	public int getIndex() throws ComJniException{
		Variant args[]=new Variant[0];
		Variant ret=invoke(0x1e6,1024,2,args,null);
		// The index is read with getInt, as in getZOrder and get_Default, whereas getCreator reads
		// its integer with toInt.
		int element=ret.getInt();
		ret.release();
		return element;
	}


	/**
	 * Devuelve o establece la distancia, en puntos, que hay entre el borde izquierdo
	 * del objeto y el borde izquierdo de la columna A en la hoja de cálculo.
	 * <br> 
	 * Tipo Retornado:  Double
	 * <br> 
	 * 
	 */
	public double getLeft() throws ComJniException{
		Variant args[]=new Variant[0];
		Variant ret=invoke(0x7f,1024,2,args,null);
		double element=ret.getDouble();
		ret.release();
		return element;
	}


	/**
	 * Devuelve o establece la distancia, en puntos, que hay entre el borde izquierdo
	 * del objeto y el borde izquierdo de la columna A en la hoja de cálculo.
	 * <br> 
	 * 
	 */
	public void setLeft(double rhs) throws ComJniException{
		Variant args[]=new Variant[1];
		args[0]=new Variant(rhs,(short)5,false);
		Variant ret=invoke(0x7f,1024,4,args,new int[] {-3});
		args[0].release();
		if (ret != null) {
			ret.release();
		}
	}


	/**
	 * PROPERTY Returns or sets a value that indicates whether an object is locked.
	 * Read/write.
	 * <br> 
	 * Tipo Retornado:  Boolean
	 * <br> 
	 * 
	 */
	public boolean getLocked() throws ComJniException{
		Variant args[]=new Variant[0];
		Variant ret=invoke(0x10d,1024,2,args,null);
		boolean element=ret.getBoolean();
		ret.release();
		return element;
	}


	/**
	 * PROPERTY Returns or sets a value that indicates whether an object is locked.
	 * Read/write.
	 * <br> 
	 * 
	 */
	public void setLocked(boolean rhs) throws ComJniException{
		Variant args[]=new Variant[1];
		args[0]=new Variant(rhs,false);
		Variant ret=invoke(0x10d,1024,4,args,new int[] {-3});
		args[0].release();
		if (ret != null) {
			ret.release();
		}
	}


	/**
	 * Name of the object.  This is the name that is 
	 * displayed in the name box.
	 * <br> 
	 * Tipo Retornado:  String
	 * <br> 
	 * 
	 */
	public String getName() throws ComJniException{
		Variant args[]=new Variant[0];
		Variant ret=invoke(0x6e,1024,2,args,null);
		String element=ret.getString();
		ret.release();
		return element;
	}


	/**
	 * Name of the object.  This is the name that is 
	 * displayed in the name box.
	 * <br> 
	 * 
	 */
	public void setName(String rhs) throws ComJniException{
		Variant args[]=new Variant[1];
		args[0]=new Variant(rhs,(short)8,false);
		Variant ret=invoke(0x6e,1024,4,args,new int[] {-3});
		args[0].release();
		if (ret != null) {
			ret.release();
		}
	}


	/**
	 * Especifica el procedimiento que debe ejecutarse cuando un usuario hace clic
	 * en el control.
	 * <br> 
	 * Tipo Retornado:  String
	 * <br> 
	 * 
	 */
	public String getOnAction() throws ComJniException{
		Variant args[]=new Variant[0];
		Variant ret=invoke(0x254,1024,2,args,null);
		String element=ret.getString();
		ret.release();
		return element;
	}


	/**
	 * Especifica el procedimiento que debe ejecutarse cuando un usuario hace clic
	 * en el control.
	 * <br> 
	 * 
	 */
	public void setOnAction(String rhs) throws ComJniException{
		Variant args[]=new Variant[1];
		args[0]=new Variant(rhs,(short)8,false);
		Variant ret=invoke(0x254,1024,4,args,new int[] {-3});
		args[0].release();
		if (ret != null) {
			ret.release();
		}
	}


	/**
	 * PROPERTY Returns or sets how the object is attached to the cells below it.
	 * Read/write.
	 * <br> 
	 * Tipo Retornado:  Variant
	 * <br> 
	 * 
	 */
	public Variant getPlacement() throws ComJniException{
		Variant args[]=new Variant[0];
		// The result is returned without release, so the caller owns it and must release it.
		Variant ret=invoke(0x269,1024,2,args,null);
		return ret;
	}


	/**
	 * PROPERTY Returns or sets how the object is attached to the cells below it.
	 * Read/write.
	 * <br> 
	 * 
	 */
	public void setPlacement(Variant rhs) throws ComJniException{
		Variant args[]=new Variant[1];
		// The caller's Variant goes in as is and is never released here. The caller keeps
		// ownership and must release it after the call, unlike the variants this class builds
		// itself.
		args[0]=rhs;
		Variant ret=invoke(0x269,1024,4,args,new int[] {-3});
		if (ret != null) {
			ret.release();
		}
	}


	/**
	 * Indica si se va a imprimir el objeto
	 * <br> 
	 * Tipo Retornado:  Boolean
	 * <br> 
	 * 
	 */
	public boolean getPrintObject() throws ComJniException{
		Variant args[]=new Variant[0];
		Variant ret=invoke(0x26a,1024,2,args,null);
		boolean element=ret.getBoolean();
		ret.release();
		return element;
	}


	/**
	 * Indica si se va a imprimir el objeto
	 * <br> 
	 * 
	 */
	public void setPrintObject(boolean rhs) throws ComJniException{
		Variant args[]=new Variant[1];
		args[0]=new Variant(rhs,false);
		Variant ret=invoke(0x26a,1024,4,args,new int[] {-3});
		args[0].release();
		if (ret != null) {
			ret.release();
		}
	}


	/**
	 * METHOD Selects the object.
	 * <br> 
	 * 
	 */
	public Variant select() throws ComJniException{
		Variant args[]=new Variant[1];
		// a fresh no-param variant is created because it is released afterward
		args[0]=Variant.createNoParam();
		Variant ret=invoke(0xeb,1024,1,args,null);
		args[0].release();
		return ret;
	}


	/**
	 * METHOD Selects the object.
	 * <br> 
	 * 
	 */
	public Variant select(Variant Replace) throws ComJniException{
		Variant args[]=new Variant[1];
		// The caller's Replace variant is passed without release and remains the caller's to free.
		// The no-argument select instead builds and releases its own placeholder.
		args[0]=Replace;
		Variant ret=invoke(0xeb,1024,1,args,null);
		return ret;
	}


	/**
	 * METHOD Sends the object to the back of the drawing layer.
	 * <br> 
	 * 
	 */
	public Variant sendToBack() throws ComJniException{
		Variant args[]=new Variant[0];
		Variant ret=invoke(0x25d,1024,1,args,null);
		return ret;
	}


	/**
	 * Devuelve o establece la distancia, en puntos, que hay entre el borde superior
	 * del objeto y el borde superior de la fila uno en la hoja de cálculo.
	 * <br> 
	 * Tipo Retornado:  Double
	 * <br> 
	 * 
	 */
	public double getTop() throws ComJniException{
		Variant args[]=new Variant[0];
		Variant ret=invoke(0x7e,1024,2,args,null);
		double element=ret.getDouble();
		ret.release();
		return element;
	}


	/**
	 * Devuelve o establece la distancia, en puntos, que hay entre el borde superior
	 * del objeto y el borde superior de la fila uno en la hoja de cálculo.
	 * <br> 
	 * 
	 */
	public void setTop(double rhs) throws ComJniException{
		Variant args[]=new Variant[1];
		args[0]=new Variant(rhs,(short)5,false);
		Variant ret=invoke(0x7e,1024,4,args,new int[] {-3});
		args[0].release();
		if (ret != null) {
			ret.release();
		}
	}


	/**
	 * PROPERTY Returns a  object that represents the cell in the upper-left 
	 * corner of the object's bounding rectangle. Read-only.
	 * <br> 
	 * Tipo Retornado:  Range
	 * <br> 
	 * 
	 */
	public Range getTopLeftCell() throws ComJniException{
		Variant args[]=new Variant[0];
		Variant ret=invoke(0x26c,1024,2,args,null);
		int objAddr=ret.detachUnknownPtr();
		Range element=RangeJCW.convertComPtrToRange(objAddr,true);
		ret.release();
		return element;
	}


	/**
	 * Devuelve o establece un valor que indica si el objeto es visible.
	 * <br> 
	 * Tipo Retornado:  Boolean
	 * <br> 
	 * 
	 */
	public boolean getVisible() throws ComJniException{
		Variant args[]=new Variant[0];
		Variant ret=invoke(0x22e,1024,2,args,null);
		boolean element=ret.getBoolean();
		ret.release();
		return element;
	}


	/**
	 * Devuelve o establece un valor que indica si el objeto es visible.
	 * <br> 
	 * 
	 */
	public void setVisible(boolean rhs) throws ComJniException{
		Variant args[]=new Variant[1];
		args[0]=new Variant(rhs,false);
		Variant ret=invoke(0x22e,1024,4,args,new int[] {-3});
		args[0].release();
		if (ret != null) {
			ret.release();
		}
	}


	/**
	 * Devuelve o establece la anchura, en puntos, del objeto.
	 * <br> 
	 * Tipo Retornado:  Double
	 * <br> 
	 * 
	 */
	public double getWidth() throws ComJniException{
		Variant args[]=new Variant[0];
		Variant ret=invoke(0x7a,1024,2,args,null);
		double element=ret.getDouble();
		ret.release();
		return element;
	}


	/**
	 * Devuelve o establece la anchura, en puntos, del objeto.
	 * <br> 
	 * 
	 */
	public void setWidth(double rhs) throws ComJniException{
		Variant args[]=new Variant[1];
		args[0]=new Variant(rhs,(short)5,false);
		Variant ret=invoke(0x7a,1024,4,args,new int[] {-3});
		args[0].release();
		if (ret != null) {
			ret.release();
		}
	}


	/**
	 * PROPERTY Returns the position of the object in the z-order. Read-only.
	 * <br> 
	 * Tipo Retornado:  Integer
	 * <br> 
	 * 
	 */
	public int getZOrder() throws ComJniException{
		Variant args[]=new Variant[0];
		Variant ret=invoke(0x26e,1024,2,args,null);
		int element=ret.getInt();
		ret.release();
		return element;
	}


	/**
	 * Devuelve un objeto ShapeRange que representa el control.
	 * <br> 
	 * Tipo Retornado:  ShapeRange
	 * <br> 
	 * 
	 */
	public ShapeRange getShapeRange() throws ComJniException{
		Variant args[]=new Variant[0];
		Variant ret=invoke(0x5f8,1024,2,args,null);
		int objAddr=ret.detachUnknownPtr();
		ShapeRange element=ShapeRangeJCW.convertComPtrToShapeRange(objAddr,true);
		ret.release();
		return element;
	}


	/**
	 * Devuelve o establece el texto que se muestra en el control.
	 * <br> 
	 * Tipo Retornado:  String
	 * <br> 
	 * 
	 */
	public String getCaption() throws ComJniException{
		Variant args[]=new Variant[0];
		Variant ret=invoke(0x8b,1024,2,args,null);
		String element=ret.getString();
		ret.release();
		return element;
	}


	/**
	 * Devuelve o establece el texto que se muestra en el control.
	 * <br> 
	 * 
	 */
	public void setCaption(String rhs) throws ComJniException{
		Variant args[]=new Variant[1];
		args[0]=new Variant(rhs,(short)8,false);
		Variant ret=invoke(0x8b,1024,4,args,new int[] {-3});
		args[0].release();
		if (ret != null) {
			ret.release();
		}
	}


	/**
	 * Devuelve el objeto de caracteres asociado con el texto del control.
	 * <br> 
	 * 
	 */
	public Characters getCharacters() throws ComJniException{
		Variant args[]=new Variant[2];
		// Start and Length are both omitted, so one no-param placeholder fills both slots of the
		// two-argument call.
		Variant noParam=Variant.createNoParam();
		args[1]=noParam;
		args[0]=noParam;
		Variant ret=invoke(0x25b,1024,2,args,null);
		args[0].release();
		args[1].release();
		int objAddr=ret.detachUnknownPtr();
		Characters element=CharactersJCW.convertComPtrToCharacters(objAddr,true);
		ret.release();
		return element;
	}


	/**
	 * Devuelve el objeto de caracteres asociado con el texto del control.
	 * <br> 
	 * 
	 */
	public Characters getCharacters(Variant Start) throws ComJniException{
		Variant args[]=new Variant[2];
		// Start is the first parameter and so sits in args[1]. The omitted Length is filled by a
		// fresh placeholder in args[0]. Only the placeholder is released, and Start stays with the
		// caller.
		args[1]=Start;
		args[0]=Variant.createNoParam();
		Variant ret=invoke(0x25b,1024,2,args,null);
		args[0].release();
		int objAddr=ret.detachUnknownPtr();
		Characters element=CharactersJCW.convertComPtrToCharacters(objAddr,true);
		ret.release();
		return element;
	}


	/**
	 * Devuelve el objeto de caracteres asociado con el texto del control.
	 * <br> 
	 * 
	 */
	public Characters getCharacters(Variant Start,Variant Length) throws ComJniException{
		Variant args[]=new Variant[2];
		args[1]=Start;
		// Length, the last parameter, takes args[0]. Neither caller variant is released here.
		args[0]=Length;
		Variant ret=invoke(0x25b,1024,2,args,null);
		int objAddr=ret.detachUnknownPtr();
		Characters element=CharactersJCW.convertComPtrToCharacters(objAddr,true);
		ret.release();
		return element;
	}


	/**
	 * METHOD Checks the spelling in the specified object for the specified language.
	 * <br> 
	 * 
	 */
	public Variant checkSpelling() throws ComJniException{
		Variant args[]=new Variant[4];
		// The member always receives four slots. Parameters the caller leaves out are filled with
		// a no-param placeholder, and the first parameter, SpellLang, sits in args[3].
		Variant noParam=Variant.createNoParam();
		args[3]=noParam;
		args[2]=noParam;
		args[1]=noParam;
		args[0]=noParam;
		Variant ret=invoke(0x1f9,1024,1,args,null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		return ret;
	}


	/**
	 * METHOD Checks the spelling in the specified object for the specified language.
	 * <br> 
	 * 
	 */
	public Variant checkSpelling(Variant SpellLang) throws ComJniException{
		Variant args[]=new Variant[4];
		Variant noParam=Variant.createNoParam();
		// SpellLang fills args[3], and the three trailing parameters get the placeholder. Only the
		// placeholder slots are released, while SpellLang stays owned by the caller.
		args[3]=SpellLang;
		args[2]=noParam;
		args[1]=noParam;
		args[0]=noParam;
		Variant ret=invoke(0x1f9,1024,1,args,null);
		args[0].release();
		args[1].release();
		args[2].release();
		return ret;
	}


	/**
	 * METHOD Checks the spelling in the specified object for the specified language.
	 * <br> 
	 * 
	 */
	public Variant checkSpelling(Variant SpellLang,Variant CustomDictionary) throws ComJniException{
		Variant args[]=new Variant[4];
		Variant noParam=Variant.createNoParam();
		args[3]=SpellLang;
		// CustomDictionary is the second parameter, so it goes to args[2]. Only args[0] and
		// args[1] hold placeholders here.
		args[2]=CustomDictionary;
		args[1]=noParam;
		args[0]=noParam;
		Variant ret=invoke(0x1f9,1024,1,args,null);
		args[0].release();
		args[1].release();
		return ret;
	}


	/**
	 * METHOD Checks the spelling in the specified object for the specified language.
	 * <br> 
	 * 
	 */
	public Variant checkSpelling(Variant SpellLang,Variant CustomDictionary,Variant IgnoreUppercase) throws ComJniException{
		Variant args[]=new Variant[4];
		args[3]=SpellLang;
		args[2]=CustomDictionary;
		args[1]=IgnoreUppercase;
		// Only AlwaysSuggest, the last parameter, is omitted, so a fresh placeholder in args[0] is
		// the one variant this overload releases.
		args[0]=Variant.createNoParam();
		Variant ret=invoke(0x1f9,1024,1,args,null);
		args[0].release();
		return ret;
	}


	/**
	 * METHOD Checks the spelling in the specified object for the specified language.
	 * <br> 
	 * 
	 */
	public Variant checkSpelling(Variant SpellLang,Variant CustomDictionary,Variant IgnoreUppercase,Variant AlwaysSuggest) throws ComJniException{
		Variant args[]=new Variant[4];
		args[3]=SpellLang;
		args[2]=CustomDictionary;
		args[1]=IgnoreUppercase;
		// All four caller variants are passed through in reverse order, and none of them is
		// released here.
		args[0]=AlwaysSuggest;
		Variant ret=invoke(0x1f9,1024,1,args,null);
		return ret;
	}


	/**
	 * PROPERTY True if the object is locked and cannot be edited. Read/write.
	 * <br> 
	 * Tipo Retornado:  Boolean
	 * <br> 
	 * 
	 */
	public boolean getLockedText() throws ComJniException{
		Variant args[]=new Variant[0];
		Variant ret=invoke(0x268,1024,2,args,null);
		boolean element=ret.getBoolean();
		ret.release();
		return element;
	}


	/**
	 * PROPERTY True if the object is locked and cannot be edited. Read/write.
	 * <br> 
	 * 
	 */
	public void setLockedText(boolean rhs) throws ComJniException{
		Variant args[]=new Variant[1];
		args[0]=new Variant(rhs,false);
		Variant ret=invoke(0x268,1024,4,args,new int[] {-3});
		args[0].release();
		if (ret != null) {
			ret.release();
		}
	}


	/**
	 * PROPERTY Returns or sets the text that is displayed in a button or the label
	 * for a control.
	 * Read/write
	 * <br> 
	 * Tipo Retornado:  String
	 * <br> 
	 * 
	 */
	public String getText() throws ComJniException{
		Variant args[]=new Variant[0];
		Variant ret=invoke(0x8a,1024,2,args,null);
		String element=ret.getString();
		ret.release();
		return element;
	}


	/**
	 * PROPERTY Returns or sets the text that is displayed in a button or the label
	 * for a control.
	 * Read/write
	 * <br> 
	 * 
	 */
	public void setText(String rhs) throws ComJniException{
		Variant args[]=new Variant[1];
		args[0]=new Variant(rhs,(short)8,false);
		Variant ret=invoke(0x8a,1024,4,args,new int[] {-3});
		args[0].release();
		if (ret != null) {
			ret.release();
		}
	}


	/**
	 * PROPERTY Returns or sets the accelerator key for the object.
	 * <br> 
	 * Tipo Retornado:  Variant
	 * <br> 
	 * 
	 */
	public Variant getAccelerator() throws ComJniException{
		Variant args[]=new Variant[0];
		Variant ret=invoke(0x34e,1024,2,args,null);
		return ret;
	}


	/**
	 * PROPERTY Returns or sets the accelerator key for the object.
	 * <br> 
	 * 
	 */
	public void setAccelerator(Variant rhs) throws ComJniException{
		Variant args[]=new Variant[1];
		args[0]=rhs;
		Variant ret=invoke(0x34e,1024,4,args,new int[] {-3});
		if (ret != null) {
			ret.release();
		}
	}


	/**
	 * PROPERTY Returns a  object that represents the border of the object. Read-only.
	 * <br> 
	 * Tipo Retornado:  Border
	 * <br> 
	 * 
	 */
	public Border getBorder() throws ComJniException{
		Variant args[]=new Variant[0];
		Variant ret=invoke(0x80,1024,2,args,null);
		int objAddr=ret.detachUnknownPtr();
		Border element=BorderJCW.convertComPtrToBorder(objAddr,true);
		ret.release();
		return element;
	}


	/**
	 * PROPERTY Default property of the object.
	 * <br> 
	 * Tipo Retornado:  Integer
	 * <br> 
	 * 
	 */
	public int get_Default() throws ComJniException{
		Variant args[]=new Variant[0];
		// The default member uses dispatch id 0, which set_Default shares. The value is read with
		// getInt.
		Variant ret=invoke(0x0,1024,2,args,null);
		int element=ret.getInt();
		ret.release();
		return element;
	}


	/**
	 * PROPERTY Default property of the object.
	 * <br> 
	 * 
	 */
	public void set_Default(int rhs) throws ComJniException{
		Variant args[]=new Variant[1];
		args[0]=new Variant(rhs,(short)3,false);
		Variant ret=invoke(0x0,1024,4,args,new int[] {-3});
		args[0].release();
		if (ret != null) {
			ret.release();
		}
	}


	/**
	 * PROPERTY True if 3-D shading is applied to the object. Read/write.
	 * <br> 
	 * Tipo Retornado:  Boolean
	 * <br> 
	 * 
	 */
	public boolean getDisplay3DShading() throws ComJniException{
		Variant args[]=new Variant[0];
		Variant ret=invoke(0x462,1024,2,args,null);
		boolean element=ret.getBoolean();
		ret.release();
		return element;
	}


	/**
	 * PROPERTY True if 3-D shading is applied to the object. Read/write.
	 * <br> 
	 * 
	 */
	public void setDisplay3DShading(boolean rhs) throws ComJniException{
		Variant args[]=new Variant[1];
		args[0]=new Variant(rhs,false);
		Variant ret=invoke(0x462,1024,4,args,new int[] {-3});
		args[0].release();
		if (ret != null) {
			ret.release();
		}
	}


	/**
	 * PROPERTY Returns an  object that represents the interior of the object.
	 * Read-only.
	 * <br> 
	 * Tipo Retornado:  Interior
	 * <br> 
	 * 
	 */
	public Interior getInterior() throws ComJniException{
		Variant args[]=new Variant[0];
		Variant ret=invoke(0x81,1024,2,args,null);
		int objAddr=ret.detachUnknownPtr();
		Interior element=InteriorJCW.convertComPtrToInterior(objAddr,true);
		ret.release();
		return element;
	}


	/**
	 * PROPERTY Returns or sets the cell anywhere on the worksheet that is linked to the specified
	 * control on a dialog box or a control on a worksheet.
	 * <br> 
	 * Tipo Retornado:  String
	 * <br> 
	 * 
	 */
	public String getLinkedCell() throws ComJniException{
		Variant args[]=new Variant[0];
		Variant ret=invoke(0x422,1024,2,args,null);
		String element=ret.getString();
		ret.release();
		return element;
	}


	/**
	 * PROPERTY Returns or sets the cell anywhere on the worksheet that is linked to the specified
	 * control on a dialog box or a control on a worksheet.
	 * <br> 
	 * 
	 */
	public void setLinkedCell(String rhs) throws ComJniException{
		Variant args[]=new Variant[1];
		args[0]=new Variant(rhs,(short)8,false);
		Variant ret=invoke(0x422,1024,4,args,new int[] {-3});
		args[0].release();
		if (ret != null) {
			ret.release();
		}
	}


	/**
	 * PROPERTY Returns or sets the phonetic accelerator key that is used to access an
	 * object on a sheet.
	 * <br> 
	 * Tipo Retornado:  Variant
	 * <br> 
	 * 
	 */
	public Variant getPhoneticAccelerator() throws ComJniException{
		Variant args[]=new Variant[0];
		Variant ret=invoke(0x461,1024,2,args,null);
		return ret;
	}


	/**
	 * PROPERTY Returns or sets the phonetic accelerator key that is used to access an
	 * object on a sheet.
	 * <br> 
	 * 
	 */
	public void setPhoneticAccelerator(Variant rhs) throws ComJniException{
		Variant args[]=new Variant[1];
		args[0]=rhs;
		Variant ret=invoke(0x461,1024,4,args,new int[] {-3});
		if (ret != null) {
			ret.release();
		}
	}


	/**
	 * PROPERTY Returns or sets the value of the specified object. Values include xlOn,
	 * xlOff, and xlMixed. Read/write.
	 * <br> 
	 * Tipo Retornado:  Variant
	 * <br> 
	 * 
	 */
	public Variant getValue() throws ComJniException{
		Variant args[]=new Variant[0];
		// The caller receives the raw Variant and is responsible for releasing it.
		Variant ret=invoke(0x6,1024,2,args,null);
		return ret;
	}


	/**
	 * PROPERTY Returns or sets the value of the specified object. Values include xlOn,
	 * xlOff, and xlMixed. Read/write.
	 * <br> 
	 * 
	 */
	public void setValue(Variant rhs) throws ComJniException{
		Variant args[]=new Variant[1];
		args[0]=rhs;
		Variant ret=invoke(0x6,1024,4,args,new int[] {-3});
		if (ret != null) {
			ret.release();
		}
	}
}
