/*
 * Wraps a native COM interface pointer as an InlineShapes object and turns each Java method into a
 * call through the pointer's virtual table. The static factories map a zero pointer or a null
 * object to null. Otherwise they pick one of the protected constructors, which pass the pointer,
 * an IID and a release flag up to IDispatchJCW. Each instance method builds a Variant array of
 * arguments and passes it, with a byte offset and InlineShapes.IID, to vtblCall. It then reads its
 * outputs from that same array and releases every Variant in it. Results that are interface
 * pointers are detached from the last slot and wrapped by the matching JCW factory with
 * dontRelease false.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Word.InlineShapes;

/**
 * JCW implementation of 
 * {@link jcw.Word.InlineShapes InlineShapes} interface. 
 */
public class InlineShapesJCW
	extends IDispatchJCW
	implements InlineShapes, IDispatch
{
	
	//==================================================
	/**
	 * Wraps a native COM pointer in a JCW COM pointer object
	 * which implements the {@link jcw.Word.InlineShapes InlineShapes} interface,
	 * querying {@link jcw.Word.InlineShapes#IID InlineShapes.IID}.
	 * <p>
	 * If the passed comPointer is 0, null is returned.
	 * 
	 * @param comPointer the COM interface pointer 
	 * @return COM pointer object implementing the 
	 *         {@link jcw.Word.InlineShapes InlineShapes} interface
	 */
    public static InlineShapes getInlineShapesFromComPtr(int comPointer)
		throws ComJniException
	{
		// The typed null is what a pointer of 0 produces. No other value is rejected here.
		InlineShapes nullValue = null;
			
		// Any non-zero value goes to the one-argument constructor, which hands InlineShapes.IID to
		// the superclass together with the pointer.
		return ( (comPointer == 0) ? nullValue : new InlineShapesJCW(comPointer) );
	}
	
	/**
	 * Wraps a native COM pointer in a JCW COM pointer object
	 * which implements the {@link jcw.Word.InlineShapes InlineShapes} interface,
	 * using {@link jcw.Word.InlineShapes#IID InlineShapes.IID}.
	 * <p>
	 * If the passed comPointer is 0, null is returned.
	 * 
	 * @param comPointer  the COM interface pointer
	 * @param dontRelease whether to NOT call Release() in the object destructor
	 * @return COM pointer object implementing the 
	 *         {@link jcw.Word.InlineShapes InlineShapes} interface
	 */
    public static InlineShapes convertComPtrToInlineShapes(int comPointer, boolean dontRelease)
   		throws ComJniException
   	{
   		InlineShapes nullValue = null;
   			
   		// The middle true lands in the noAddRef parameter of the three-argument constructor. Only
   		// InlineShapes.IID and dontRelease travel on from there, so this factory and
   		// getInlineShapesFromComPtr(int, boolean) differ in whether an IID reaches the superclass.
   		return ( (comPointer == 0) ? nullValue : new InlineShapesJCW(comPointer, true, dontRelease) );
   	}

    /**
	 * Wraps a native COM pointer in a JCW COM pointer object
	 * which implements the {@link jcw.Word.InlineShapes InlineShapes} interface.
	 * <p>
	 * If the passed comPointer is 0, null is returned.
	 * 
	 * @param comPointer  the COM interface pointer
	 * @param dontRelease passed on to the super constructor
	 * @return COM pointer object implementing the 
	 *         {@link jcw.Word.InlineShapes InlineShapes} interface
	 */
	public static InlineShapes getInlineShapesFromComPtr(int comPointer, boolean dontRelease)
   		throws ComJniException
   	{
   		InlineShapes nullValue = null;
   			
   		// This goes through the two-argument constructor, which gives the superclass no IID at
   		// all. The pointer is handed up with only the dontRelease flag.
   		return ( (comPointer == 0) ? nullValue : new InlineShapesJCW(comPointer, dontRelease) );
   	}

	/**
	 * Wraps the given object, querying
	 * {@link jcw.Word.InlineShapes#IID InlineShapes.IID}.
	 * <p>
	 * If the passed object is null, null is returned.
	 * 
	 * @param pObj the object to wrap
	 * @return COM pointer object implementing the 
	 *         {@link jcw.Word.InlineShapes InlineShapes} interface
	 */
	public static InlineShapes getInlineShapesFromUnknown(IUnknown pObj)
   		throws ComJniException
   	{
   		InlineShapes nullValue = null;
   			
   		// Only null is screened here. A non-null object of any interface is passed on with
   		// InlineShapes.IID.
   		return ( (pObj == null) ? nullValue : new InlineShapesJCW(pObj) );
   	}
   	
	/**
     * Creates a COM object wrapper for the given native COM pointer.
	 * 
	 * @param  comPointer  the native COM pointer to wrap around
	 * @param  dontRelease passed on to the super constructor
     */
    protected InlineShapesJCW(int comPointer, boolean dontRelease)
    	throws ComJniException
    {
    	// No IID is supplied on this path, unlike every other constructor in this class.
    	super(comPointer, dontRelease);
    }

    /**
	 * Wraps the pointer in a COM pointer object using
	 * {@link jcw.Word.InlineShapes#IID InlineShapes.IID}.
	 * @param comPointer the COM interface pointer to wrap
	 */
	protected InlineShapesJCW(int comPointer)
			throws ComJniException
	{
		super(comPointer, InlineShapes.IID);
	}
	
	/**
	 * Wraps the pointer in a COM pointer object using the given IID.
	 * @param comPointer the COM interface pointer to wrap
	 * @param iid        the IID of the interface to query
	 */
	protected InlineShapesJCW(int comPointer, Guid iid)
			throws ComJniException
	{
		super(comPointer, iid);
	}
	
    /**
     * Wraps the given object using the
     * {@link jcw.Word.InlineShapes#IID InlineShapes.IID}.
     * 
     * @param  pObj the object to wrap
     */
    protected InlineShapesJCW(IUnknown pObj)
	 	throws ComJniException
	 {
	 	super(pObj, InlineShapes.IID);
	 }
	
	/**
     * Wraps the given object using the given IID.
     * 
     * @param  pObj the object to wrap
	 * @param  iid  the IID of the interface for which pObj is wrapped
     */
    protected InlineShapesJCW(IUnknown pObj, Guid iid)
	 	throws ComJniException
	 {
	    super(pObj, iid);
	 }

    /**
     * Wraps an interface pointer using the
     * {@link jcw.Word.InlineShapes#IID InlineShapes.IID}.
     * The noAddRef argument is not used.
     */
    protected InlineShapesJCW(int comPointer, boolean noAddRef, boolean dontRelease)
   		throws ComJniException
    {
    	// The noAddRef value never leaves this constructor, so callers cannot influence reference
    	// counting through it.
    	super(comPointer, InlineShapes.IID, dontRelease);
    }

    /**
     * Wraps an interface pointer using the given IID.
     */
    protected InlineShapesJCW(int comPointer, Guid iid, boolean dontRelease)
	 	throws ComJniException
	 {
    	super(comPointer, iid, dontRelease);
	 }

    /**
     * Sends a single out slot seeded with a null reference and takes the resulting interface
     * pointer from it after the call.
     */
    public jcw.Word.Application getApplication() throws ComJniException {
	jcw.Word.Application retVal = null;

	Variant[] args = {new Variant(retVal,true)};
	// Offsets in this class rise by four per distinct operation, from 28 here to 76 for
	// addPictureBullet. All overloads of one operation share the same offset and differ only in
	// which slots carry caller values.
	vtblCall(28, args, InlineShapes.IID);
	// The pointer is detached from the Variant before the release loop below runs. The wrapper is
	// then built with dontRelease false, so the returned object is left holding that pointer
	// rather than the Variant.
	retVal = jcw.Word.Application.getApplicationFromComPtr( args[0].detachUnknownPtr(), false);

	// This runs only after every output has been read or detached. An exception from vtblCall
	// leaves the method before the loop is reached.
	for (int i=0; i < args.length; i++) args[i].release();
	return retVal;
    }

    public int getCreator() throws ComJniException {
	int retVal;

	// The out slot is seeded with 0 under type code 3 and marked with true. After the call, getInt
	// returns whatever the native side stored there.
	Variant[] args = {new Variant(0, (short) 3, true)};
	vtblCall(32, args, InlineShapes.IID);
	retVal = args[0].getInt();

	for (int i=0; i < args.length; i++) args[i].release();
	return retVal;
    }

    /**
     * The parent arrives as a generic dispatch pointer, so it is wrapped by IDispatchJCW rather
     * than by a typed Word wrapper.
     */
    public IDispatch getParent() throws ComJniException {
	IDispatch retVal = null;

	Variant[] args = {new Variant(retVal,true)};
	vtblCall(36, args, InlineShapes.IID);
	retVal = IDispatchJCW.getIDispatchFromComPtr( args[0].detachUnknownPtr(), false);

	for (int i=0; i < args.length; i++) args[i].release();
	return retVal;
    }

    /**
     * Follows the same pattern as getCreator at offset 40. The count is returned exactly as
     * written into the int slot, with no range check here.
     */
    public int getCount() throws ComJniException {
	int retVal;

	Variant[] args = {new Variant(0, (short) 3, true)};
	vtblCall(40, args, InlineShapes.IID);
	retVal = args[0].getInt();

	for (int i=0; i < args.length; i++) args[i].release();
	return retVal;
    }

    /**
     * The enumerator comes back wrapped only as IUnknown. Nothing in this class iterates it.
     */
    public com.inzoom.comjni.IUnknown get_NewEnum() throws ComJniException {
	com.inzoom.comjni.IUnknown retVal = null;

	Variant[] args = {new Variant(retVal,true)};
	vtblCall(44, args, InlineShapes.IID);
	retVal = IUnknownJCW.getIUnknownFromComPtr( args[0].detachUnknownPtr(), false);

	for (int i=0; i < args.length; i++) args[i].release();
	return retVal;
    }

    /**
     * Index goes into slot 0 by value (flag false), so nothing is written back to the caller. The
     * shape comes back in slot 1. No bounds check is made on index before the native call.
     */
    public jcw.Word.InlineShape item(int index) throws ComJniException {
	jcw.Word.InlineShape retVal = null;

	Variant[] args = {new Variant(index, (short) 3, false), new Variant(retVal,true)};
	vtblCall(48, args, InlineShapes.IID);
	retVal = InlineShapeJCW.getInlineShapeFromComPtr( args[1].detachUnknownPtr(), false);

	for (int i=0; i < args.length; i++) args[i].release();
	return retVal;
    }

	/**
	 * Pads the three parameters after the file name with Variant.createNoParam placeholders. The
	 * new shape is read from slot 4.
	 */
	public jcw.Word.InlineShape addPicture(String fileName) throws ComJniException {
	jcw.Word.InlineShape retVal = null;

	// There are five slots in all: the file name under type code 8, three placeholders, and the
	// out slot for the result.
	Variant[] args = {new Variant(fileName, (short) 8, false),new Variant(Variant.createNoParam(),true),
			  new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),
			  new Variant(retVal,true)};
	vtblCall(52, args, InlineShapes.IID);
	retVal = InlineShapeJCW.getInlineShapeFromComPtr( args[4].detachUnknownPtr(), false);

	for (int i=0; i < args.length; i++) args[i].release();
	return retVal;
    }

    /**
     * Each optional argument is an in-out holder. A non-null array sends element 0 and has element
     * 0 reassigned after the call. A null array is replaced by a Variant built from null memory
     * with type code 12 and gets nothing written back. A zero-length array fails with
     * ArrayIndexOutOfBoundsException while the argument list is being built, before any native
     * call.
     */
    public jcw.Word.InlineShape addPicture(String fileName,
					   Variant[] LinkToFile) throws ComJniException {
	jcw.Word.InlineShape retVal = null;

	Variant[] args = {new Variant(fileName, (short) 8, false),
			  (LinkToFile == null) ? new Variant((NativeMemory) null, (short) 12) :
			  new Variant(LinkToFile[0],true),
			  new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),
			  new Variant(retVal,true)};
	vtblCall(52, args, InlineShapes.IID);
	// The write-back happens before the release loop, so slot 1 is still intact when getVariant
	// reads it.
	if (LinkToFile != null) LinkToFile[0] = args[1].getVariant();
	retVal = InlineShapeJCW.getInlineShapeFromComPtr( args[4].detachUnknownPtr(), false);

	for (int i=0; i < args.length; i++) args[i].release();
	return retVal;
    }

    /**
     * Extends the previous overload with SaveWithDocument in slot 2. Only slot 3 stays a
     * placeholder, and the result index remains 4.
     */
    public jcw.Word.InlineShape addPicture(String fileName,
					   Variant[] LinkToFile,
					   Variant[] SaveWithDocument) throws ComJniException {
	jcw.Word.InlineShape retVal = null;

	Variant[] args = {new Variant(fileName, (short) 8, false),
			  (LinkToFile == null) ? new Variant((NativeMemory) null, (short) 12) :
			  new Variant(LinkToFile[0],true),
			  (SaveWithDocument == null) ? new Variant((NativeMemory) null, (short) 12) :
			  new Variant(SaveWithDocument[0],true),
			  new Variant(Variant.createNoParam(),true),
			  new Variant(retVal,true)};
	vtblCall(52, args, InlineShapes.IID);
	if (LinkToFile != null) LinkToFile[0] = args[1].getVariant();
	if (SaveWithDocument != null) SaveWithDocument[0] = args[2].getVariant();
	retVal = InlineShapeJCW.getInlineShapeFromComPtr( args[4].detachUnknownPtr(), false);

	for (int i=0; i < args.length; i++) args[i].release();
	return retVal;
    }

    /**
     * Here all four parameters are caller-controlled, so no createNoParam placeholder remains. The
     * result still sits in slot 4, directly after range in slot 3.
     */
    public jcw.Word.InlineShape addPicture(String fileName,
					   Variant[] LinkToFile,
					   Variant[] SaveWithDocument,
					   Variant[] range) throws ComJniException {
	jcw.Word.InlineShape retVal = null;

	Variant[] args = {new Variant(fileName, (short) 8, false),
			  (LinkToFile == null) ? new Variant((NativeMemory) null, (short) 12) :
			  new Variant(LinkToFile[0],true),
			  (SaveWithDocument == null) ? new Variant((NativeMemory) null, (short) 12) :
			  new Variant(SaveWithDocument[0],true),
			  (range == null) ? new Variant((NativeMemory) null, (short) 12) :
			  new Variant(range[0],true),
			  new Variant(retVal,true)};
	vtblCall(52, args, InlineShapes.IID);
	if (LinkToFile != null) LinkToFile[0] = args[1].getVariant();
	if (SaveWithDocument != null) SaveWithDocument[0] = args[2].getVariant();
	// Each holder is updated independently, so a caller may pass null for some and arrays for
	// others in any combination.
	if (range != null) range[0] = args[3].getVariant();
	retVal = InlineShapeJCW.getInlineShapeFromComPtr( args[4].detachUnknownPtr(), false);

	for (int i=0; i < args.length; i++) args[i].release();
	return retVal;
    }

    /**
     * Offset 56 takes eight optional arguments plus the result. This no-argument form therefore
     * sends eight placeholders, and every overload of this operation reads the shape from slot 8.
     */
    public jcw.Word.InlineShape addOLEObject() throws ComJniException {
	jcw.Word.InlineShape retVal = null;

	Variant[] args = {new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),
			  new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),
			  new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),
			  new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),
			  new Variant(retVal,true)};
	vtblCall(56, args, InlineShapes.IID);
	retVal = InlineShapeJCW.getInlineShapeFromComPtr( args[8].detachUnknownPtr(), false);

	for (int i=0; i < args.length; i++) args[i].release();
	return retVal;
    }

    /**
     * Each longer addOLEObject overload replaces the first remaining placeholder with a caller
     * holder, keeping the total at nine slots. For example, with ClassType and FileName given,
     * slots 0 and 1 carry them, slots 2 through 7 are placeholders, and slot 8 is the result.
     */
    public jcw.Word.InlineShape addOLEObject(Variant ClassType[]) throws ComJniException {
	jcw.Word.InlineShape retVal = null;

	Variant[] args = {(ClassType == null) ? new Variant((NativeMemory) null, (short) 12) :
			  new Variant(ClassType[0],true),
			  new Variant(Variant.createNoParam(),true),
			  new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),
			  new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),
			  new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),
			  new Variant(retVal,true)};
	vtblCall(56, args, InlineShapes.IID);
	// ClassType[0] is reassigned only when the array exists. A null ClassType means the native
	// call received the type-12 null-memory Variant instead.
	if (ClassType != null) ClassType[0] = args[0].getVariant();
	retVal = InlineShapeJCW.getInlineShapeFromComPtr( args[8].detachUnknownPtr(), false);

	for (int i=0; i < args.length; i++) args[i].release();
	return retVal;
    }

    public jcw.Word.InlineShape addOLEObject(Variant ClassType[],
					    Variant[] FileName) throws ComJniException {
	jcw.Word.InlineShape retVal = null;

	Variant[] args = {(ClassType == null) ? new Variant((NativeMemory) null, (short) 12) :
			  new Variant(ClassType[0],true),(FileName == null) ? new Variant((NativeMemory) null, (short) 12) :
			  new Variant(FileName[0],true),
			  new Variant(Variant.createNoParam(),true),
			  new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),
			  new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),
			  new Variant(Variant.createNoParam(),true),new Variant(retVal,true)};

	// The two holders occupy slots 0 and 1. Their write-backs below read those same indices.
	vtblCall(56, args, InlineShapes.IID);
	if (ClassType != null) ClassType[0] = args[0].getVariant();
	if (FileName != null) FileName[0] = args[1].getVariant();
	retVal = InlineShapeJCW.getInlineShapeFromComPtr( args[8].detachUnknownPtr(), false);

	for (int i=0; i < args.length; i++) args[i].release();
	return retVal;
    }

    public jcw.Word.InlineShape addOLEObject(Variant[] ClassType,
					    Variant[] FileName,
					    Variant[] LinkToFile) throws ComJniException {
	jcw.Word.InlineShape retVal = null;

	Variant[] args = {(ClassType == null) ? new Variant((NativeMemory) null, (short) 12) :
			  new Variant(ClassType[0],true),
			  (FileName == null) ? new Variant((NativeMemory) null, (short) 12) :
			  new Variant(FileName[0],true),
			  (LinkToFile == null) ? new Variant((NativeMemory) null, (short) 12) :
			  new Variant(LinkToFile[0],true),
			  new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),
			  new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),
			  new Variant(Variant.createNoParam(),true),new Variant(retVal,true)};

	// LinkToFile sits in slot 2 here, and five placeholders remain before the result.
	vtblCall(56, args, InlineShapes.IID);
	if (ClassType != null) ClassType[0] = args[0].getVariant();
	if (FileName != null) FileName[0] = args[1].getVariant();
	if (LinkToFile != null) LinkToFile[0] = args[2].getVariant();
	retVal = InlineShapeJCW.getInlineShapeFromComPtr( args[8].detachUnknownPtr(), false);

	for (int i=0; i < args.length; i++) args[i].release();
	return retVal;
    }

    public jcw.Word.InlineShape addOLEObject(Variant[] ClassType,
					    Variant[] FileName,
					    Variant[] LinkToFile,
					    Variant[] DisplayAsIcon) throws ComJniException {
	jcw.Word.InlineShape retVal = null;

	Variant[] args = {(ClassType == null) ? new Variant((NativeMemory) null, (short) 12) :
			  new Variant(ClassType[0],true),
			  (FileName == null) ? new Variant((NativeMemory) null, (short) 12) :
			  new Variant(FileName[0],true),
			  (LinkToFile == null) ? new Variant((NativeMemory) null, (short) 12) :
			  new Variant(LinkToFile[0],true),
			  (DisplayAsIcon == null) ? new Variant((NativeMemory) null, (short) 12) :
			  new Variant(DisplayAsIcon[0],true),
			  new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),
			  new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),
			  new Variant(retVal,true)};

	// DisplayAsIcon takes slot 3. Slots 4 through 7 are still placeholders, so the result index
	// stays 8.
	vtblCall(56, args, InlineShapes.IID);
	if (ClassType != null) ClassType[0] = args[0].getVariant();
	if (FileName != null) FileName[0] = args[1].getVariant();
	if (LinkToFile != null) LinkToFile[0] = args[2].getVariant();
	if (DisplayAsIcon != null) DisplayAsIcon[0] = args[3].getVariant();
	retVal = InlineShapeJCW.getInlineShapeFromComPtr( args[8].detachUnknownPtr(), false);

	for (int i=0; i < args.length; i++) args[i].release();
	return retVal;
    }

    public jcw.Word.InlineShape addOLEObject(Variant[] ClassType,
					    Variant[] FileName,
					    Variant[] LinkToFile,
					    Variant[] DisplayAsIcon,
					    Variant[] IconFileName) throws ComJniException {
	jcw.Word.InlineShape retVal = null;

	Variant[] args = {(ClassType == null) ? new Variant((NativeMemory) null, (short) 12) :
			  new Variant(ClassType[0],true),
			  (FileName == null) ? new Variant((NativeMemory) null, (short) 12) :
			  new Variant(FileName[0],true),
			  (LinkToFile == null) ? new Variant((NativeMemory) null, (short) 12) :
			  new Variant(LinkToFile[0],true),
			  (DisplayAsIcon == null) ? new Variant((NativeMemory) null, (short) 12) :
			  new Variant(DisplayAsIcon[0],true),
			  (IconFileName == null) ? new Variant((NativeMemory) null, (short) 12) :
			  new Variant(IconFileName[0],true),
			  new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),
			  new Variant(Variant.createNoParam(),true),new Variant(retVal,true)};

	// With IconFileName in slot 4, three placeholders remain ahead of the result slot.
	vtblCall(56, args, InlineShapes.IID);
	if (ClassType != null) ClassType[0] = args[0].getVariant();
	if (FileName != null) FileName[0] = args[1].getVariant();
	if (LinkToFile != null) LinkToFile[0] = args[2].getVariant();
	if (DisplayAsIcon != null) DisplayAsIcon[0] = args[3].getVariant();
	if (IconFileName != null) IconFileName[0] = args[4].getVariant();
	retVal = InlineShapeJCW.getInlineShapeFromComPtr( args[8].detachUnknownPtr(), false);

	for (int i=0; i < args.length; i++) args[i].release();
	return retVal;
    }

    public jcw.Word.InlineShape addOLEObject(Variant[] ClassType,
					    Variant[] FileName,
					    Variant[] LinkToFile,
					    Variant[] DisplayAsIcon,
					    Variant[] IconFileName,
					    Variant[] IconIndex) throws ComJniException {
	jcw.Word.InlineShape retVal = null;

	Variant[] args = {(ClassType == null) ? new Variant((NativeMemory) null, (short) 12) :
			  new Variant(ClassType[0],true),
			  (FileName == null) ? new Variant((NativeMemory) null, (short) 12) :
			  new Variant(FileName[0],true),
			  (LinkToFile == null) ? new Variant((NativeMemory) null, (short) 12) :
			  new Variant(LinkToFile[0],true),
			  (DisplayAsIcon == null) ? new Variant((NativeMemory) null, (short) 12) :
			  new Variant(DisplayAsIcon[0],true),
			  (IconFileName == null) ? new Variant((NativeMemory) null, (short) 12) :
			  new Variant(IconFileName[0],true),
			  (IconIndex == null) ? new Variant((NativeMemory) null, (short) 12) :
			  new Variant(IconIndex[0],true),
			  new Variant(Variant.createNoParam(),true),new Variant(Variant.createNoParam(),true),
			  new Variant(retVal,true)};

	// IconIndex fills slot 5, leaving placeholders in slots 6 and 7.
	vtblCall(56, args, InlineShapes.IID);
	if (ClassType != null) ClassType[0] = args[0].getVariant();
	if (FileName != null) FileName[0] = args[1].getVariant();
	if (LinkToFile != null) LinkToFile[0] = args[2].getVariant();
	if (DisplayAsIcon != null) DisplayAsIcon[0] = args[3].getVariant();
	if (IconFileName != null) IconFileName[0] = args[4].getVariant();
	if (IconIndex != null) IconIndex[0] = args[5].getVariant();
	retVal = InlineShapeJCW.getInlineShapeFromComPtr( args[8].detachUnknownPtr(), false);

	for (int i=0; i < args.length; i++) args[i].release();
	return retVal;
    }

    public jcw.Word.InlineShape addOLEObject(Variant[] ClassType,
					    Variant[] FileName,
					    Variant[] LinkToFile,
					    Variant[] DisplayAsIcon,
					    Variant[] IconFileName,
					    Variant[] IconIndex,
					    Variant[] IconLabel) throws ComJniException {
	jcw.Word.InlineShape retVal = null;

	Variant[] args = {(ClassType == null) ? new Variant((NativeMemory) null, (short) 12) :
			  new Variant(ClassType[0],true),
			  (FileName == null) ? new Variant((NativeMemory) null, (short) 12) :
			  new Variant(FileName[0],true),
			  (LinkToFile == null) ? new Variant((NativeMemory) null, (short) 12) :
			  new Variant(LinkToFile[0],true),
			  (DisplayAsIcon == null) ? new Variant((NativeMemory) null, (short) 12) :
			  new Variant(DisplayAsIcon[0],true),
			  (IconFileName == null) ? new Variant((NativeMemory) null, (short) 12) :
			  new Variant(IconFileName[0],true),
			  (IconIndex == null) ? new Variant((NativeMemory) null, (short) 12) :
			  new Variant(IconIndex[0],true),
			  (IconLabel == null) ? new Variant((NativeMemory) null, (short) 12) :
			  new Variant(IconLabel[0],true),
			  new Variant(Variant.createNoParam(),true),new Variant(retVal,true)};

	// Only slot 7 is still a placeholder once IconLabel occupies slot 6.
	vtblCall(56, args, InlineShapes.IID);
	if (ClassType != null) ClassType[0] = args[0].getVariant();
	if (FileName != null) FileName[0] = args[1].getVariant();
	if (LinkToFile != null) LinkToFile[0] = args[2].getVariant();
	if (DisplayAsIcon != null) DisplayAsIcon[0] = args[3].getVariant();
	if (IconFileName != null) IconFileName[0] = args[4].getVariant();
	if (IconIndex != null) IconIndex[0] = args[5].getVariant();
	if (IconLabel != null) IconLabel[0] = args[6].getVariant();
	retVal = InlineShapeJCW.getInlineShapeFromComPtr( args[8].detachUnknownPtr(), false);

	for (int i=0; i < args.length; i++) args[i].release();
	return retVal;
    }

    public jcw.Word.InlineShape addOLEObject(Variant[] ClassType,
					    Variant[] FileName,
					    Variant[] LinkToFile,
					    Variant[] DisplayAsIcon,
					    Variant[] IconFileName,
					    Variant[] IconIndex,
					    Variant[] IconLabel,
					    Variant[] Range) throws ComJniException {
	jcw.Word.InlineShape retVal = null;

	Variant[] args = {(ClassType == null) ? new Variant((NativeMemory) null, (short) 12) :
			  new Variant(ClassType[0],true),
			  (FileName == null) ? new Variant((NativeMemory) null, (short) 12) :
			  new Variant(FileName[0],true),
			  (LinkToFile == null) ? new Variant((NativeMemory) null, (short) 12) :
			  new Variant(LinkToFile[0],true),
			  (DisplayAsIcon == null) ? new Variant((NativeMemory) null, (short) 12) :
			  new Variant(DisplayAsIcon[0],true),
			  (IconFileName == null) ? new Variant((NativeMemory) null, (short) 12) :
			  new Variant(IconFileName[0],true),
			  (IconIndex == null) ? new Variant((NativeMemory) null, (short) 12) :
			  new Variant(IconIndex[0],true),
			  (IconLabel == null) ? new Variant((NativeMemory) null, (short) 12) :
			  new Variant(IconLabel[0],true),
			  (Range == null) ? new Variant((NativeMemory) null, (short) 12) :
			  new Variant(Range[0],true),
			  new Variant(retVal,true)};

	// With Range supplied, all eight optional slots carry holders. Write-back covers slots 0
	// through 7 in order, skipping each one whose array is null.
	vtblCall(56, args, InlineShapes.IID);
	if (ClassType != null) ClassType[0] = args[0].getVariant();
	if (FileName != null) FileName[0] = args[1].getVariant();
	if (LinkToFile != null) LinkToFile[0] = args[2].getVariant();
	if (DisplayAsIcon != null) DisplayAsIcon[0] = args[3].getVariant();
	if (IconFileName != null) IconFileName[0] = args[4].getVariant();
	if (IconIndex != null) IconIndex[0] = args[5].getVariant();
	if (IconLabel != null) IconLabel[0] = args[6].getVariant();
	if (Range != null) Range[0] = args[7].getVariant();
	retVal = InlineShapeJCW.getInlineShapeFromComPtr( args[8].detachUnknownPtr(), false);

	for (int i=0; i < args.length; i++) args[i].release();
	return retVal;
    }

    /**
     * Offset 60 has two optional arguments and the result. The shape is therefore read from slot 2
     * in all three overloads of this operation.
     */
    public jcw.Word.InlineShape addOLEControl() throws ComJniException {
	jcw.Word.InlineShape retVal = null;

	Variant[] args = {new Variant(Variant.createNoParam(),true),
			  new Variant(Variant.createNoParam(),true),new Variant(retVal,true)};

	vtblCall(60, args, InlineShapes.IID);
	retVal = InlineShapeJCW.getInlineShapeFromComPtr( args[2].detachUnknownPtr(), false);

	for (int i=0; i < args.length; i++) args[i].release();
	return retVal;
    }

    public jcw.Word.InlineShape addOLEControl(Variant ClassType[]) throws ComJniException {
	jcw.Word.InlineShape retVal = null;

	Variant[] args = {(ClassType == null) ? new Variant((NativeMemory) null, (short) 12) :
			  new Variant(ClassType[0],true),
			  new Variant(Variant.createNoParam(),true),
			  new Variant(retVal,true)};
	// Only ClassType is caller-supplied. Slot 1 remains a placeholder and receives no write-back.
	vtblCall(60, args, InlineShapes.IID);
	if (ClassType != null) ClassType[0] = args[0].getVariant();
	retVal = InlineShapeJCW.getInlineShapeFromComPtr( args[2].detachUnknownPtr(), false);

	for (int i=0; i < args.length; i++) args[i].release();
	return retVal;
    }

    public jcw.Word.InlineShape addOLEControl(Variant ClassType[],
					    Variant[] Range) throws ComJniException {
	jcw.Word.InlineShape retVal = null;

	Variant[] args = {(ClassType == null) ? new Variant((NativeMemory) null, (short) 12) :
			  new Variant(ClassType[0],true),
			  (Range == null) ? new Variant((NativeMemory) null, (short) 12) :
			  new Variant(Range[0],true),
			  new Variant(retVal,true)};

	// Range here is a Variant holder, not a jcw.Word.Range object. It is copied back from slot 1
	// after the call, just like ClassType from slot 0.
	vtblCall(60, args, InlineShapes.IID);
	if (ClassType != null) ClassType[0] = args[0].getVariant();
	if (Range != null) Range[0] = args[1].getVariant();
	retVal = InlineShapeJCW.getInlineShapeFromComPtr( args[2].detachUnknownPtr(), false);

	for (int i=0; i < args.length; i++) args[i].release();
	return retVal;
    }

    /**
     * Range is a typed wrapper sent by value in slot 0 with flag false. Unlike the holder
     * overloads, nothing is copied back to the caller. The result is read from slot 1.
     */
    public jcw.Word.InlineShape new_(jcw.Word.Range Range) throws ComJniException {
	jcw.Word.InlineShape retVal = null;

	Variant[] args = {new Variant(Range,false), new Variant(retVal,true)};
	vtblCall(64, args, InlineShapes.IID);
	retVal = InlineShapeJCW.getInlineShapeFromComPtr( args[1].detachUnknownPtr(), false);

	for (int i=0; i < args.length; i++) args[i].release();
	return retVal;
    }

    public jcw.Word.InlineShape addHorizontalLine(String FileName) throws ComJniException {
	jcw.Word.InlineShape retVal = null;

	// The file name goes in slot 0 under type code 8, followed by one placeholder. The result is
	// in slot 2.
	Variant[] args = {new Variant(FileName, (short) 8, false), new Variant(Variant.createNoParam(),true),
			  new Variant(retVal,true)};
	vtblCall(68, args, InlineShapes.IID);
	retVal = InlineShapeJCW.getInlineShapeFromComPtr( args[2].detachUnknownPtr(), false);

	for (int i=0; i < args.length; i++) args[i].release();
	return retVal;
    }

    public jcw.Word.InlineShape addHorizontalLine(String FileName, Variant[] Range) throws ComJniException {
	jcw.Word.InlineShape retVal = null;

	Variant[] args = {new Variant(FileName, (short) 8, false),
			  (Range == null) ? new Variant((NativeMemory) null, (short) 12) :
			  new Variant(Range[0],true),
			  new Variant(retVal,true)};
	// Range is written back from slot 1 because FileName occupies slot 0.
	vtblCall(68, args, InlineShapes.IID);
	if (Range != null) Range[0] = args[1].getVariant();
	retVal = InlineShapeJCW.getInlineShapeFromComPtr( args[2].detachUnknownPtr(), false);

	for (int i=0; i < args.length; i++) args[i].release();
	return retVal;
    }

    public jcw.Word.InlineShape addHorizontalLineStandard() throws ComJniException {
	jcw.Word.InlineShape retVal = null;

	// Offset 72 has a single optional argument, so the result moves up to slot 1.
	Variant[] args = {new Variant(Variant.createNoParam(),true), new Variant(retVal,true)};
	vtblCall(72, args, InlineShapes.IID);
	retVal = InlineShapeJCW.getInlineShapeFromComPtr( args[1].detachUnknownPtr(), false);

	for (int i=0; i < args.length; i++) args[i].release();
	return retVal;
    }

    public jcw.Word.InlineShape addHorizontalLineStandard(Variant[] Range) throws ComJniException {
	jcw.Word.InlineShape retVal = null;

	Variant[] args = {(Range == null) ? new Variant((NativeMemory) null, (short) 12) :
			  new Variant(Range[0],true),
			  new Variant(retVal,true)};

	// Range is slot 0 here, so its write-back reads args[0] rather than args[1] as in
	// addHorizontalLine.
	vtblCall(72, args, InlineShapes.IID);
	if (Range != null) Range[0] = args[0].getVariant();
	retVal = InlineShapeJCW.getInlineShapeFromComPtr( args[1].detachUnknownPtr(), false);

	for (int i=0; i < args.length; i++) args[i].release();
	return retVal;
    }

    public jcw.Word.InlineShape addPictureBullet(String Src) throws ComJniException {
	jcw.Word.InlineShape retVal = null;

	// This mirrors addHorizontalLine at offset 76: the string source in slot 0, an optional slot
	// 1, and the result in slot 2.
	Variant[] args = {new Variant(Src, (short) 8, false),
			  new Variant(Variant.createNoParam(),true),
			  new Variant(retVal,true)};
	vtblCall(76, args, InlineShapes.IID);
	retVal = InlineShapeJCW.getInlineShapeFromComPtr( args[2].detachUnknownPtr(), false);

	for (int i=0; i < args.length; i++) args[i].release();
	return retVal;
    }

    public jcw.Word.InlineShape addPictureBullet(String Src, Variant[] Range) throws ComJniException {
	jcw.Word.InlineShape retVal = null;

	Variant[] args = {new Variant(Src, (short) 8, false),
			  (Range == null) ? new Variant((NativeMemory) null, (short) 12) :
			  new Variant(Range[0],true),
			  new Variant(retVal,true)};
	// Src occupies slot 0, so the Range holder is copied back from args[1] before the result is
	// detached from args[2].
	vtblCall(76, args, InlineShapes.IID);
	if (Range != null) Range[0] = args[1].getVariant();
	retVal = InlineShapeJCW.getInlineShapeFromComPtr( args[2].detachUnknownPtr(), false);

	for (int i=0; i < args.length; i++) args[i].release();
	return retVal;
    }
}
