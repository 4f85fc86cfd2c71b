/*
 * Wraps a COM interface pointer for an Excel line shape so that Java callers can read and set its
 * properties and run its actions through the ILine interface. Static factories turn a raw integer
 * pointer or an IUnknown into an ILineJCW, and the constructors pass the pointer and an interface
 * ID up to IDispatchJCW. Each property or action method follows one sequence. It builds an array
 * of Variant arguments with the result slot marked as an out-reference, then calls vtblCall with a
 * fixed offset and ILine.IID. It then reads the result out of that slot, releases every Variant in
 * the array, and returns. Object results are detached from their slot and wrapped by the matching
 * factory with isRef false.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Border;
import jcw.Excel.ILine;
import jcw.Excel.Range;
import jcw.Excel.ShapeRange;

/**
 * Implements both ILine and IDispatch on top of IDispatchJCW, so an instance can be passed
 * wherever a plain dispatch object is expected. It declares no fields of its own; the wrapped
 * pointer is handed to the superclass by every constructor.
 */
public class ILineJCW extends IDispatchJCW implements ILine, IDispatch
{
	//	static stuff:
	static public ILine getILineFromComPtr(int comPtr, boolean isRef)
		throws ComJniException
	{
		// A zero pointer means there is no object, so null is returned instead of a wrapper.
		// Otherwise isRef is forwarded unchanged to the two-argument constructor.
		return comPtr == 0 ? null : new ILineJCW(comPtr, isRef);
	}

	static public ILine getILineFromComPtr(int comPtr)
		throws ComJniException
	{
		// Uses the same zero check, but builds the wrapper through the one-argument constructor,
		// which binds the pointer to ILine.IID.
		return comPtr == 0 ? null : new ILineJCW(comPtr);
	}

	static public ILine getILineFromUnknown(IUnknown iUnk)
		throws ComJniException
	{
		// A null IUnknown gives null; any other unknown is wrapped against ILine.IID.
		return iUnk == null ? null : new ILineJCW(iUnk);
	}

	// Wraps a pointer with an extra reference
	static public ILine convertComPtrToILine( int comPtr, boolean isRef)
		throws ComJniException
	{
		// The caller's isRef becomes the owned flag of the three-argument boolean constructor,
		// which hands it to the superclass together with ILine.IID.
		return (comPtr == 0) ? null : new ILineJCW( comPtr, true /* addRef */, isRef /* owner */);
	}
		
	//	constructors:
	protected ILineJCW(int comPtr, boolean isRef)
		throws ComJniException
	{
		// Unlike the other pointer constructors, this one gives the superclass no interface ID,
		// only the pointer and the flag.
		super( comPtr, isRef);
	}

	protected ILineJCW(int comPtr)
		throws ComJniException
	{
		// Binds the pointer to ILine.IID. Callers that need another interface use the Guid
		// overload below.
		super( comPtr, ILine.IID);
	}

	protected ILineJCW(int comPtr, Guid iid)
		throws ComJniException
	{
		super( comPtr, iid);
	}

	protected ILineJCW(IUnknown unkOuter)
		throws ComJniException
	{
		// Builds the wrapper from an existing unknown with the interface fixed to ILine.IID.
		super(unkOuter, ILine.IID);
	}

	protected ILineJCW(IUnknown unkOuter, Guid iid)
		throws ComJniException
	{
		super(unkOuter, iid);
	}

	// addRef is not passed on; the pointer is wrapped with the ILine IID
	protected ILineJCW(int comPtr, boolean addRef, boolean owned)
		throws ComJniException
	{
		// Matches the (int, Guid, boolean) constructor further down, but with the interface fixed
		// to ILine.IID.
		super( comPtr, ILine.IID, owned);
	}

	protected ILineJCW(int comPtr, Guid iid, boolean isRef)
		throws ComJniException
	{
		// Forwards the caller's interface ID and flag unchanged.
		super( comPtr, iid, isRef);
	}

	//	dedicated properties and methods:
	@Override
	public Application getApplication()
		throws ComJniException
	{
	//	HRESULT get_Application([out, retval] IDispatch** retVal);
		Application m_ret = null;
		// The true flag marks this Variant as an out-reference that the call fills in. The null
		// local serves only as the slot's starting value.
		Variant[] rgvArgs = { new Variant(m_ret, true) };
		
		// Runs the interface method at this fixed offset against ILine.IID, with rgvArgs as its
		// argument list. A failure surfaces as ComJniException, and the method leaves before the
		// result slot is read.
		vtblCall( 28, rgvArgs, ILine.IID);

		// The pointer must be taken from the slot before the release loop below, because that loop
		// releases every entry of rgvArgs, including this one.
		m_ret = Application.getApplicationFromComPtr(rgvArgs[0].detachUnknownPtr(), false);

		//	cleanup variantOutRefs
		for (int vri = 0; vri < rgvArgs.length; vri++)
			rgvArgs[vri].release();
		return m_ret;
	}

	@Override
	public int getCreator()
		throws ComJniException
	{
	//	HRESULT get_Creator([out, retval] int* retVal);
		int m_ret = 0;
		// The int out slot is created with type code 3, the same code this class pairs with every
		// int value.
		Variant[] rgvArgs = { new Variant( m_ret, (short) 3, true) };
		
		vtblCall( 32, rgvArgs, ILine.IID);

		// Reads the int with toInt, whereas getIndex and getZOrder read their int slots with
		// getInt.
		m_ret = rgvArgs[0].toInt();

		//	cleanup variantOutRefs
		for (int vri = 0; vri < rgvArgs.length; vri++)
			rgvArgs[vri].release();
		return m_ret;
	}

	@Override
	public com.inzoom.comjni.IDispatch getParent()
		throws ComJniException
	{
	//	HRESULT get_Parent([out, retval] IDispatch** retVal);
		com.inzoom.comjni.IDispatch m_ret = null;
		Variant[] rgvArgs = { new Variant(m_ret, true) };
		
		vtblCall( 36, rgvArgs, ILine.IID);

		// Parent is returned as a generic dispatch wrapper rather than a specific Excel type, with
		// isRef false like the other object results.
		m_ret = IDispatchJCW.getIDispatchFromComPtr(rgvArgs[0].detachUnknownPtr(), false);

		//	cleanup variantOutRefs
		for (int vri = 0; vri < rgvArgs.length; vri++)
			rgvArgs[vri].release();
		return m_ret;
	}

	@Override
	public Range getBottomRightCell()
		throws ComJniException
	{
	//	HRESULT get_BottomRightCell([out, retval] IDispatch** retVal);
		Range m_ret = null;
		Variant[] rgvArgs = { new Variant(m_ret, true) };
		
		vtblCall( 40, rgvArgs, ILine.IID);

		// The cell comes back as a raw pointer and is wrapped as a Range through RangeJCW.
		m_ret = RangeJCW.getRangeFromComPtr(rgvArgs[0].detachUnknownPtr(), false);

		//	cleanup variantOutRefs
		for (int vri = 0; vri < rgvArgs.length; vri++)
			rgvArgs[vri].release();
		return m_ret;
	}

	@Override
	public Variant bringToFront()
		throws ComJniException
	{
	//	HRESULT BringToFront([out, retval] VARIANT* retVal);
		Variant m_ret = new Variant();
		// For actions that return a VARIANT, m_ret starts as an empty Variant used only as the out
		// slot's initial value. The real result is read with getVariant after the call.
		Variant[] rgvArgs = { new Variant(m_ret, true) };
		
		vtblCall( 44, rgvArgs, ILine.IID);

		// getVariant is called before the release loop, because that loop also releases
		// rgvArgs[0].
		m_ret = rgvArgs[0].getVariant();

		//	cleanup variantOutRefs
		for (int vri = 0; vri < rgvArgs.length; vri++)
			rgvArgs[vri].release();
		return m_ret;
	}

	@Override
	public Variant copy()
		throws ComJniException
	{
	//	HRESULT Copy([out, retval] VARIANT* retVal);
		Variant m_ret = new Variant();
		Variant[] rgvArgs = { new Variant(m_ret, true) };
		
		vtblCall( 48, rgvArgs, ILine.IID);

		m_ret = rgvArgs[0].getVariant();

		//	cleanup variantOutRefs
		for (int vri = 0; vri < rgvArgs.length; vri++)
			rgvArgs[vri].release();
		return m_ret;
	}

	@Override
	public Variant copyPicture()
		throws ComJniException
	{
	//	HRESULT CopyPicture([in, optional] VARIANT Appearance, [in, optional] VARIANT Format, [out, retval] VARIANT* retVal);
		Variant m_ret = new Variant();
		// When the caller omits both optional inputs, they are filled with the fixed constants 2
		// and -4147. Each is typed with code 3 and flag false, so both are plain inputs, and the
		// out slot comes third.
		Variant[] rgvArgs = { new Variant( 2, (short) 3, false), new Variant( -4147, (short) 3, false), new Variant(m_ret, true) };
		
		vtblCall( 52, rgvArgs, ILine.IID);

		// The result sits at index 2 because the two inputs come first, in the order of the
		// signature comment.
		m_ret = rgvArgs[2].getVariant();

		//	cleanup variantOutRefs
		for (int vri = 0; vri < rgvArgs.length; vri++)
			rgvArgs[vri].release();
		return m_ret;
	}

	@Override
	public Variant copyPicture(int p1)
		throws ComJniException
	{
	//	HRESULT CopyPicture([in, optional] VARIANT Appearance, [in, optional] VARIANT Format, [out, retval] VARIANT* retVal);
		Variant m_ret = new Variant();
		// The caller's p1 replaces only the first constant; the Format input keeps -4147.
		Variant[] rgvArgs = { new Variant( p1, (short) 3, false), new Variant( -4147, (short) 3, false), new Variant(m_ret, true) };
		
		vtblCall( 52, rgvArgs, ILine.IID);

		m_ret = rgvArgs[2].getVariant();

		//	cleanup variantOutRefs
		for (int vri = 0; vri < rgvArgs.length; vri++)
			rgvArgs[vri].release();
		return m_ret;
	}

	@Override
	public Variant copyPicture(int p1, int p2)
		throws ComJniException
	{
	//	HRESULT CopyPicture([in, optional] VARIANT Appearance, [in, optional] VARIANT Format, [out, retval] VARIANT* retVal);
		Variant m_ret = new Variant();
		// Both inputs come from the caller and are forwarded as ints typed with code 3. Their
		// values are not checked here.
		Variant[] rgvArgs = { new Variant( p1, (short) 3, false), new Variant( p2, (short) 3, false), new Variant(m_ret, true) };
		
		vtblCall( 52, rgvArgs, ILine.IID);

		m_ret = rgvArgs[2].getVariant();

		//	cleanup variantOutRefs
		for (int vri = 0; vri < rgvArgs.length; vri++)
			rgvArgs[vri].release();
		return m_ret;
	}

	@Override
	public Variant cut()
		throws ComJniException
	{
	//	HRESULT Cut([out, retval] VARIANT* retVal);
		Variant m_ret = new Variant();
		Variant[] rgvArgs = { new Variant(m_ret, true) };
		
		vtblCall( 56, rgvArgs, ILine.IID);

		// The cut action's VARIANT result is read the same way as the other actions, before its
		// slot is released.
		m_ret = rgvArgs[0].getVariant();

		//	cleanup variantOutRefs
		for (int vri = 0; vri < rgvArgs.length; vri++)
			rgvArgs[vri].release();
		return m_ret;
	}

	@Override
	public Variant delete()
		throws ComJniException
	{
	//	HRESULT Delete([out, retval] VARIANT* retVal);
		Variant m_ret = new Variant();
		Variant[] rgvArgs = { new Variant(m_ret, true) };
		
		vtblCall( 60, rgvArgs, ILine.IID);

		// After this call, the returned Variant is the only thing read back; the wrapper itself is
		// not changed or cleared here.
		m_ret = rgvArgs[0].getVariant();

		//	cleanup variantOutRefs
		for (int vri = 0; vri < rgvArgs.length; vri++)
			rgvArgs[vri].release();
		return m_ret;
	}

	@Override
	public com.inzoom.comjni.IDispatch duplicate()
		throws ComJniException
	{
	//	HRESULT Duplicate([out, retval] IDispatch** retVal);
		com.inzoom.comjni.IDispatch m_ret = null;
		Variant[] rgvArgs = { new Variant(m_ret, true) };
		
		vtblCall( 64, rgvArgs, ILine.IID);

		// The duplicate comes back as a new pointer and is wrapped as a generic dispatch object
		// with isRef false.
		m_ret = IDispatchJCW.getIDispatchFromComPtr(rgvArgs[0].detachUnknownPtr(), false);

		//	cleanup variantOutRefs
		for (int vri = 0; vri < rgvArgs.length; vri++)
			rgvArgs[vri].release();
		return m_ret;
	}

	@Override
	public boolean getEnabled()
		throws ComJniException
	{
	//	HRESULT get_Enabled([out, retval] VARIANT_BOOL* retVal);
		boolean m_ret = false;
		// The boolean out slot is built without a type code, because the two-argument Variant
		// constructor is chosen by the boolean argument.
		Variant[] rgvArgs = { new Variant( m_ret, true) };
		
		vtblCall( 68, rgvArgs, ILine.IID);

		// The boolean is read out before the slot is released.
		m_ret = rgvArgs[0].getBoolean();

		//	cleanup variantOutRefs
		for (int vri = 0; vri < rgvArgs.length; vri++)
			rgvArgs[vri].release();
		return m_ret;
	}

	@Override
	public void setEnabled(boolean lEnabled)
		throws ComJniException
	{
	//	HRESULT put_Enabled([in] VARIANT_BOOL lEnabled);
		Variant lEnabled_ = new Variant( lEnabled, false);
		// The argument was built with flag false, so it is input-only and nothing is read back
		// after the call. The loop still releases it.
		Variant[] rgvArgs = { lEnabled_ };
		
		vtblCall( 72, rgvArgs, ILine.IID);

		//	cleanup variantOutRefs
		for (int vri = 0; vri < rgvArgs.length; vri++)
			rgvArgs[vri].release();
	}

	@Override
	public double getHeight()
		throws ComJniException
	{
	//	HRESULT get_Height([out, retval] double* retVal);
		double m_ret = 0.0;
		// Double slots are typed with code 5, the code this class pairs with every double value.
		Variant[] rgvArgs = { new Variant( m_ret, (short) 5, true) };
		
		vtblCall( 76, rgvArgs, ILine.IID);

		m_ret = rgvArgs[0].getDouble();

		//	cleanup variantOutRefs
		for (int vri = 0; vri < rgvArgs.length; vri++)
			rgvArgs[vri].release();
		return m_ret;
	}

	@Override
	public void setHeight(double height)
		throws ComJniException
	{
	//	HRESULT put_Height([in] double Height);
		Variant height_ = new Variant( height, (short) 5, false);
		// The height is sent as a double input typed with code 5. No range check is made before
		// the call.
		Variant[] rgvArgs = { height_ };
		
		vtblCall( 80, rgvArgs, ILine.IID);

		//	cleanup variantOutRefs
		for (int vri = 0; vri < rgvArgs.length; vri++)
			rgvArgs[vri].release();
	}

	@Override
	public int getIndex()
		throws ComJniException
	{
	//	HRESULT get_Index([out, retval] int* retVal);
		int m_ret = 0;
		Variant[] rgvArgs = { new Variant( m_ret, (short) 3, true) };
		
		vtblCall( 84, rgvArgs, ILine.IID);

		// The position in the collection is read with getInt.
		m_ret = rgvArgs[0].getInt();

		//	cleanup variantOutRefs
		for (int vri = 0; vri < rgvArgs.length; vri++)
			rgvArgs[vri].release();
		return m_ret;
	}

	@Override
	public double getLeft()
		throws ComJniException
	{
	//	HRESULT get_Left([out, retval] double* retVal);
		double m_ret = 0.0;
		Variant[] rgvArgs = { new Variant( m_ret, (short) 5, true) };
		
		vtblCall( 88, rgvArgs, ILine.IID);

		m_ret = rgvArgs[0].getDouble();

		//	cleanup variantOutRefs
		for (int vri = 0; vri < rgvArgs.length; vri++)
			rgvArgs[vri].release();
		return m_ret;
	}

	@Override
	public void setLeft(double left)
		throws ComJniException
	{
	//	HRESULT put_Left([in] double left);
		Variant left_ = new Variant( left, (short) 5, false);
		// The left position is forwarded unchecked, like every other double setter here.
		Variant[] rgvArgs = { left_ };
		
		vtblCall( 92, rgvArgs, ILine.IID);

		//	cleanup variantOutRefs
		for (int vri = 0; vri < rgvArgs.length; vri++)
			rgvArgs[vri].release();
	}

	@Override
	public boolean getLocked()
		throws ComJniException
	{
	//	HRESULT get_Locked([out, retval] VARIANT_BOOL* retVal);
		boolean m_ret = false;
		Variant[] rgvArgs = { new Variant( m_ret, true) };
		
		vtblCall( 96, rgvArgs, ILine.IID);

		m_ret = rgvArgs[0].getBoolean();

		//	cleanup variantOutRefs
		for (int vri = 0; vri < rgvArgs.length; vri++)
			rgvArgs[vri].release();
		return m_ret;
	}

	@Override
	public void setLocked(boolean locked)
		throws ComJniException
	{
	//	HRESULT put_Locked([in] VARIANT_BOOL locked);
		Variant locked_ = new Variant( locked, false);
		Variant[] rgvArgs = { locked_ };
		
		// The locked flag is sent as a plain boolean input with no type code.
		vtblCall( 100, rgvArgs, ILine.IID);

		//	cleanup variantOutRefs
		for (int vri = 0; vri < rgvArgs.length; vri++)
			rgvArgs[vri].release();
	}

	@Override
	public String getName()
		throws ComJniException
	{
	//	HRESULT get_Name([out, retval] BSTR* retVal);
		String m_ret = null;
		// String slots use type code 8; the null local is only the slot's starting value.
		Variant[] rgvArgs = { new Variant( m_ret, (short) 8, true) };
		
		vtblCall( 104, rgvArgs, ILine.IID);

		// getString runs before the loop releases the slot.
		m_ret = rgvArgs[0].getString();

		//	cleanup variantOutRefs
		for (int vri = 0; vri < rgvArgs.length; vri++)
			rgvArgs[vri].release();
		return m_ret;
	}

	@Override
	public void setName(String name)
		throws ComJniException
	{
	//	HRESULT put_Name([in] BSTR name);
		Variant name_ = new Variant( name, (short) 8, false);
		// No null check is made on name before it is wrapped with code 8 and sent.
		Variant[] rgvArgs = { name_ };
		
		vtblCall( 108, rgvArgs, ILine.IID);

		//	cleanup variantOutRefs
		for (int vri = 0; vri < rgvArgs.length; vri++)
			rgvArgs[vri].release();
	}

	@Override
	public String getOnAction()
		throws ComJniException
	{
	//	HRESULT get_OnAction([out, retval] BSTR* retVal);
		String m_ret = null;
		Variant[] rgvArgs = { new Variant( m_ret, (short) 8, true) };
		
		vtblCall( 112, rgvArgs, ILine.IID);

		m_ret = rgvArgs[0].getString();

		//	cleanup variantOutRefs
		for (int vri = 0; vri < rgvArgs.length; vri++)
			rgvArgs[vri].release();
		return m_ret;
	}

	@Override
	public void setOnAction(String lpstrOnAction)
		throws ComJniException
	{
	//	HRESULT put_OnAction([in] BSTR lpstrOnAction);
		Variant lpstrOnAction_ = new Variant( lpstrOnAction, (short) 8, false);
		// The action text is forwarded the same way as name, typed with code 8 and without checks.
		Variant[] rgvArgs = { lpstrOnAction_ };
		
		vtblCall( 116, rgvArgs, ILine.IID);

		//	cleanup variantOutRefs
		for (int vri = 0; vri < rgvArgs.length; vri++)
			rgvArgs[vri].release();
	}

	@Override
	public Variant getPlacement()
		throws ComJniException
	{
	//	HRESULT get_Placement([out, retval] VARIANT* retVal);
		Variant m_ret = new Variant();
		Variant[] rgvArgs = { new Variant(m_ret, true) };
		
		vtblCall( 120, rgvArgs, ILine.IID);

		m_ret = rgvArgs[0].getVariant();

		//	cleanup variantOutRefs
		for (int vri = 0; vri < rgvArgs.length; vri++)
			rgvArgs[vri].release();
		return m_ret;
	}

	@Override
	public void setPlacement(Variant placement)
		throws ComJniException
	{
	//	HRESULT put_Placement([in] VARIANT placement);
		Variant[] rgvArgs = { createVTblVArg(placement)};
		
		// Variant-typed inputs go through createVTblVArg rather than a typed Variant constructor,
		// as in every setter here that takes a Variant.
		vtblCall( 124, rgvArgs, ILine.IID);

		//	cleanup variantOutRefs
		for (int vri = 0; vri < rgvArgs.length; vri++)
			rgvArgs[vri].release();
	}

	@Override
	public boolean getPrintObject()
		throws ComJniException
	{
	//	HRESULT get_PrintObject([out, retval] VARIANT_BOOL* retVal);
		boolean m_ret = false;
		Variant[] rgvArgs = { new Variant( m_ret, true) };
		
		vtblCall( 128, rgvArgs, ILine.IID);

		// The print flag is read the same way as the other boolean getters.
		m_ret = rgvArgs[0].getBoolean();

		//	cleanup variantOutRefs
		for (int vri = 0; vri < rgvArgs.length; vri++)
			rgvArgs[vri].release();
		return m_ret;
	}

	@Override
	public void setPrintObject(boolean printObject)
		throws ComJniException
	{
	//	HRESULT put_PrintObject([in] VARIANT_BOOL printObject);
		Variant printObject_ = new Variant( printObject, false);
		Variant[] rgvArgs = { printObject_ };
		
		vtblCall( 132, rgvArgs, ILine.IID);

		//	cleanup variantOutRefs
		for (int vri = 0; vri < rgvArgs.length; vri++)
			rgvArgs[vri].release();
	}

	@Override
	public Variant select()
		throws ComJniException
	{
	//	HRESULT Select([in, optional] VARIANT Replace, [out, retval] VARIANT* retVal);
		Variant p0 = Variant.createNoParam();
		Variant m_ret = new Variant();
		// The omitted Replace argument is sent as the marker from Variant.createNoParam. This lets
		// select() and select(p0) share one argument layout and one offset.
		Variant[] rgvArgs = { createVTblVArg(p0), new Variant(m_ret, true) };
		
		vtblCall( 136, rgvArgs, ILine.IID);

		// The result sits at index 1, after the Replace input.
		m_ret = rgvArgs[1].getVariant();

		//	cleanup variantOutRefs
		for (int vri = 0; vri < rgvArgs.length; vri++)
			rgvArgs[vri].release();
		return m_ret;
	}

	@Override
	public Variant select(Variant p0)
		throws ComJniException
	{
	//	HRESULT Select([in, optional] VARIANT Replace, [out, retval] VARIANT* retVal);
		Variant m_ret = new Variant();
		// The caller's Variant is forwarded as Replace through createVTblVArg, without checks on
		// its contents.
		Variant[] rgvArgs = { createVTblVArg(p0), new Variant(m_ret, true) };
		
		vtblCall( 136, rgvArgs, ILine.IID);

		m_ret = rgvArgs[1].getVariant();

		//	cleanup variantOutRefs
		for (int vri = 0; vri < rgvArgs.length; vri++)
			rgvArgs[vri].release();
		return m_ret;
	}

	@Override
	public Variant sendToBack()
		throws ComJniException
	{
	//	HRESULT SendToBack([out, retval] VARIANT* retVal);
		Variant m_ret = new Variant();
		Variant[] rgvArgs = { new Variant(m_ret, true) };
		
		vtblCall( 140, rgvArgs, ILine.IID);

		// The send-to-back action returns its VARIANT through the single out slot at index 0.
		m_ret = rgvArgs[0].getVariant();

		//	cleanup variantOutRefs
		for (int vri = 0; vri < rgvArgs.length; vri++)
			rgvArgs[vri].release();
		return m_ret;
	}

	@Override
	public double getTop()
		throws ComJniException
	{
	//	HRESULT get_Top([out, retval] double* retVal);
		double m_ret = 0.0;
		Variant[] rgvArgs = { new Variant( m_ret, (short) 5, true) };
		
		vtblCall( 144, rgvArgs, ILine.IID);

		// The top position is read as a double from the code-5 slot.
		m_ret = rgvArgs[0].getDouble();

		//	cleanup variantOutRefs
		for (int vri = 0; vri < rgvArgs.length; vri++)
			rgvArgs[vri].release();
		return m_ret;
	}

	@Override
	public void setTop(double top)
		throws ComJniException
	{
	//	HRESULT put_Top([in] double top);
		Variant top_ = new Variant( top, (short) 5, false);
		Variant[] rgvArgs = { top_ };
		
		// The top position is sent as a double input; nothing is read back.
		vtblCall( 148, rgvArgs, ILine.IID);

		//	cleanup variantOutRefs
		for (int vri = 0; vri < rgvArgs.length; vri++)
			rgvArgs[vri].release();
	}

	@Override
	public Range getTopLeftCell()
		throws ComJniException
	{
	//	HRESULT get_TopLeftCell([out, retval] IDispatch** retVal);
		Range m_ret = null;
		Variant[] rgvArgs = { new Variant(m_ret, true) };
		
		vtblCall( 152, rgvArgs, ILine.IID);

		// The top-left cell is wrapped as a Range with isRef false, the same way
		// getBottomRightCell wraps its cell.
		m_ret = RangeJCW.getRangeFromComPtr(rgvArgs[0].detachUnknownPtr(), false);

		//	cleanup variantOutRefs
		for (int vri = 0; vri < rgvArgs.length; vri++)
			rgvArgs[vri].release();
		return m_ret;
	}

	@Override
	public boolean getVisible()
		throws ComJniException
	{
	//	HRESULT get_Visible([out, retval] VARIANT_BOOL* retVal);
		boolean m_ret = false;
		Variant[] rgvArgs = { new Variant( m_ret, true) };
		
		vtblCall( 156, rgvArgs, ILine.IID);

		// The visibility flag is read back as a Java boolean.
		m_ret = rgvArgs[0].getBoolean();

		//	cleanup variantOutRefs
		for (int vri = 0; vri < rgvArgs.length; vri++)
			rgvArgs[vri].release();
		return m_ret;
	}

	@Override
	public void setVisible(boolean visible)
		throws ComJniException
	{
	//	HRESULT put_Visible([in] VARIANT_BOOL visble);
		Variant visble_ = new Variant( visible, false);
		Variant[] rgvArgs = { visble_ };
		
		// The visibility flag is sent as a plain boolean input.
		vtblCall( 160, rgvArgs, ILine.IID);

		//	cleanup variantOutRefs
		for (int vri = 0; vri < rgvArgs.length; vri++)
			rgvArgs[vri].release();
	}

	@Override
	public double getWidth()
		throws ComJniException
	{
	//	HRESULT get_Width([out, retval] double* retVal);
		double m_ret = 0.0;
		Variant[] rgvArgs = { new Variant( m_ret, (short) 5, true) };
		
		vtblCall( 164, rgvArgs, ILine.IID);

		// The width is read the same way as height, left and top.
		m_ret = rgvArgs[0].getDouble();

		//	cleanup variantOutRefs
		for (int vri = 0; vri < rgvArgs.length; vri++)
			rgvArgs[vri].release();
		return m_ret;
	}

	@Override
	public void setWidth(double width)
		throws ComJniException
	{
	//	HRESULT put_Width([in] double Width);
		Variant width_ = new Variant( width, (short) 5, false);
		Variant[] rgvArgs = { width_ };
		
		// The width is forwarded unchecked as a double input typed with code 5.
		vtblCall( 168, rgvArgs, ILine.IID);

		//	cleanup variantOutRefs
		for (int vri = 0; vri < rgvArgs.length; vri++)
			rgvArgs[vri].release();
	}

	@Override
	public int getZOrder()
		throws ComJniException
	{
	//	HRESULT get_ZOrder([out, retval] int* retVal);
		int m_ret = 0;
		Variant[] rgvArgs = { new Variant( m_ret, (short) 3, true) };
		
		vtblCall( 172, rgvArgs, ILine.IID);

		// The stacking position is read with getInt, like getIndex.
		m_ret = rgvArgs[0].getInt();

		//	cleanup variantOutRefs
		for (int vri = 0; vri < rgvArgs.length; vri++)
			rgvArgs[vri].release();
		return m_ret;
	}

	@Override
	public ShapeRange getShapeRange()
		throws ComJniException
	{
	//	HRESULT get_ShapeRange([out, retval] IDispatch** retVal);
		ShapeRange m_ret = null;
		Variant[] rgvArgs = { new Variant(m_ret, true) };
		
		vtblCall( 176, rgvArgs, ILine.IID);

		// The shape range pointer is wrapped through ShapeRangeJCW with isRef false.
		m_ret = ShapeRangeJCW.getShapeRangeFromComPtr(rgvArgs[0].detachUnknownPtr(), false);

		//	cleanup variantOutRefs
		for (int vri = 0; vri < rgvArgs.length; vri++)
			rgvArgs[vri].release();
		return m_ret;
	}

	@Override
	public Variant getArrowHeadLength()
		throws ComJniException
	{
	//	HRESULT get_ArrowHeadLength([out, retval] VARIANT* retVal);
		Variant m_ret = new Variant();
		Variant[] rgvArgs = { new Variant(m_ret, true) };
		
		vtblCall( 180, rgvArgs, ILine.IID);

		// The arrowhead properties use VARIANT slots rather than typed ones, so callers receive
		// the raw Variant and must interpret its contents themselves.
		m_ret = rgvArgs[0].getVariant();

		//	cleanup variantOutRefs
		for (int vri = 0; vri < rgvArgs.length; vri++)
			rgvArgs[vri].release();
		return m_ret;
	}

	@Override
	public void setArrowHeadLength(Variant arrowHeadLength)
		throws ComJniException
	{
	//	HRESULT put_ArrowHeadLength([in] VARIANT arrowHeadLength);
		Variant[] rgvArgs = { createVTblVArg(arrowHeadLength)};
		
		// The caller's Variant is passed through createVTblVArg unchanged in meaning; no value is
		// checked here.
		vtblCall( 184, rgvArgs, ILine.IID);

		//	cleanup variantOutRefs
		for (int vri = 0; vri < rgvArgs.length; vri++)
			rgvArgs[vri].release();
	}

	@Override
	public Variant getArrowHeadStyle()
		throws ComJniException
	{
	//	HRESULT get_ArrowHeadStyle([out, retval] VARIANT* retVal);
		Variant m_ret = new Variant();
		Variant[] rgvArgs = { new Variant(m_ret, true) };
		
		vtblCall( 188, rgvArgs, ILine.IID);

		m_ret = rgvArgs[0].getVariant();

		//	cleanup variantOutRefs
		for (int vri = 0; vri < rgvArgs.length; vri++)
			rgvArgs[vri].release();
		return m_ret;
	}

	@Override
	public void setArrowHeadStyle(Variant arrowHeadStyle)
		throws ComJniException
	{
	//	HRESULT put_ArrowHeadStyle([in] VARIANT arrowHeadStyle);
		Variant[] rgvArgs = { createVTblVArg(arrowHeadStyle)};
		
		// The arrowhead style is set with the same single-argument pattern as the length setter.
		vtblCall( 192, rgvArgs, ILine.IID);

		//	cleanup variantOutRefs
		for (int vri = 0; vri < rgvArgs.length; vri++)
			rgvArgs[vri].release();
	}

	@Override
	public Variant getArrowHeadWidth()
		throws ComJniException
	{
	//	HRESULT get_ArrowHeadWidth([out, retval] VARIANT* retVal);
		Variant m_ret = new Variant();
		Variant[] rgvArgs = { new Variant(m_ret, true) };
		
		vtblCall( 196, rgvArgs, ILine.IID);

		m_ret = rgvArgs[0].getVariant();

		//	cleanup variantOutRefs
		for (int vri = 0; vri < rgvArgs.length; vri++)
			rgvArgs[vri].release();
		return m_ret;
	}

	@Override
	public void setArrowHeadWidth(Variant arrowHeadWidth)
		throws ComJniException
	{
	//	HRESULT put_ArrowHeadWidth([in] VARIANT arrowHeadWidth);
		Variant[] rgvArgs = { createVTblVArg(arrowHeadWidth)};
		
		// The arrowhead width follows the same single-argument pattern.
		vtblCall( 200, rgvArgs, ILine.IID);

		//	cleanup variantOutRefs
		for (int vri = 0; vri < rgvArgs.length; vri++)
			rgvArgs[vri].release();
	}

	@Override
	public Border getBorder()
		throws ComJniException
	{
	//	HRESULT get_Border([out, retval] IDispatch** retval);
		Border m_ret = null;
		Variant[] rgvArgs = { new Variant(m_ret, true) };
		
		vtblCall( 204, rgvArgs, ILine.IID);

		// The border pointer is wrapped through BorderJCW with isRef false, as for the other
		// object results in this class.
		m_ret = BorderJCW.getBorderFromComPtr(rgvArgs[0].detachUnknownPtr(), false);

		//	cleanup variantOutRefs
		for (int vri = 0; vri < rgvArgs.length; vri++)
			rgvArgs[vri].release();
		return m_ret;
	}
}
