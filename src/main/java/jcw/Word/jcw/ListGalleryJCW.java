package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.ListGallery;
import jcw.Word.ListTemplates;

/**
 * Each method calls a fixed byte offset into the ListGallery vtable. The pointer is a 32-bit int,
 * so slots are 4 bytes apart. Offset 28 is the first slot after the seven IUnknown and IDispatch
 * methods (7 × 4 = 28), which makes 28, 32 and 36 slots 7, 8 and 9.
 */
public class ListGalleryJCW extends IDispatchJCW
implements ListGallery, IDispatch {

    /** <p>Wraps a COM interface pointer as a {@link ListGallery}, or returns
     *  <jcw>null</jcw> if the pointer is 0.</p>
     * 
     * @param com the input com interface pointer
     * 
     * @param autoRelease flag passed on to the base constructor
     * 
     * @return the wrapped interface pointer
     * 
     * @throws ComJniException if the operation is not possible
     */
    public static ListGallery getListGalleryFromComPtr(int com, boolean autoRelease) throws ComJniException {
        return com == 0 ? null :
        		new ListGalleryJCW(com, autoRelease);
    }
    
    /** <p>Wraps a COM interface pointer as a {@link ListGallery}, or returns
     *  <jcw>null</jcw> if the pointer is 0.</p>
     * 
     * @param com the input com interface pointer
     * 
     * @return the interface pointer object
     * 
     * @throws ComJniException if the operation is not possible
     */
    public static ListGallery getListGalleryFromComPtr(int com) throws ComJniException {
    	return com == 0 ? null : new ListGalleryJCW(com);
    }
    
    
    /** 
     * <p>Wraps a COM object as a {@link ListGallery}, or returns
     * <jcw>null</jcw> if the input is null.</p>
     * 
     * @param unk the input COM pointer object
     * 
     * @return the pointer object
     * 
     * @throws ComJniException if the operation is not possible
     */ 
    public static ListGallery getListGalleryFromUnknown(IUnknown unk) throws ComJniException {
    	return unk == null ? null : new ListGalleryJCW(unk);
    }
    
    /** 
     * <p>Wraps a COM interface pointer as a {@link ListGallery}, or returns
     * <jcw>null</jcw> if the pointer is 0.</p>
     * 
     * @param ptr the input COM interface pointer
     * 
     * @param track flag passed on to the base constructor
     * 
     * @return the pointer object
     * 
     * @throws ComJniException if the operation is not possible
     */    
    public static ListGallery convertComPtrToListGallery(int ptr, boolean track) throws ComJniException {
    	// The first flag is always true here and does not reach the base constructor. Only track
    	// is passed on, together with the ListGallery IID.
    	return ptr == 0 ? null : new ListGalleryJCW(ptr, true, track);
    }
    
    /** 
     * Creates a new interface pointer object 
     * 
     * @param ptr native COM interface pointer
     *
     * @param t flag passed on to the base constructor
     * 
     * @see IDispatchJCW#IDispatchJCW(int,boolean)
     * 
     * @throws ComJniException if the conversion operation is not possible
     */   
    protected ListGalleryJCW(int ptr, boolean t) throws ComJniException {
        super(ptr,t);
    }

    /** 
     * <p>Creates a new interface pointer object for the ListGallery interface.</p>
     * 
     * @param ptr COM interface pointer
     * 
     * @see IDispatchJCW#IDispatchJCW(int,Guid)
     * 
     * @throws ComJniException if the conversion operation is not possible
     */   
    protected ListGalleryJCW(int ptr) throws ComJniException {
        super(ptr, ListGallery.IID); 
    }
    
    /**
     * Takes the interface id from the caller instead of ListGallery.IID.
     */
    protected ListGalleryJCW(int ptr, Guid iid) throws ComJniException {
        super(ptr, iid); 
    }
    
    /** 
     * <p>Creates a new interface pointer object for the ListGallery interface.</p>
     * 
     * @param ptr COM pointer object
     * 
     * @see IDispatchJCW#IDispatchJCW(IUnknown,Guid)
     * 
     * @throws ComJniException if the conversion operation is not possible
     */  
    protected ListGalleryJCW(IUnknown ptr) throws ComJniException {
        super(ptr, ListGallery.IID);
    }
    
    protected ListGalleryJCW(IUnknown ptr, Guid iid) throws ComJniException {
        super(ptr, iid);
    }

    /**
     * t is not used. The base always gets ListGallery.IID and q.
     */
    protected ListGalleryJCW(int ptr, boolean t, boolean q) throws ComJniException {
        super(ptr, ListGallery.IID, q);
    }
    
    /** 
     * <p>Creates a new interface pointer object for the given interface id.</p>
     * 
     * @param ptr COM interface pointer
     * 
     * @see IDispatchJCW#IDispatchJCW(int,Guid,boolean)
     * 
     * @throws ComJniException if the conversion operation is not possible
     */  
    protected ListGalleryJCW(int ptr, Guid iid, boolean t) throws ComJniException {
        super(ptr, iid, t);
    }
    
    /**
     * Returns the list templates of this gallery.
     *
     */
    @Override
    public ListTemplates getListTemplates () throws ComJniException {
        // The only slot holds the result, and after the call it contains the returned interface
        // pointer.
        ListTemplates _result = (ListTemplates)null;Variant[] _dispArgs = new Variant[] {new Variant(_result, true)};
        vtblCall(28, _dispArgs, ListGallery.IID);
        // The pointer is detached from the slot before the loop releases every slot, so the
        // wrapper is built from the pointer rather than from a Variant that is then released.
        _result = jcw.Word.jcw.ListTemplatesJCW.getListTemplatesFromComPtr((_dispArgs[0]).detachUnknownPtr(), false);for (int _i = 0; _i < _dispArgs.length; _i++) _dispArgs[_i].release();return _result;
    }
    /**
     * Returns a <jcw>Application</jcw> object that represents the Microsoft Word application.
     *
     */
    @Override
    public Application getApplication () throws ComJniException {
        Application _result = (Application)null;Variant[] _dispArgs = new Variant[] {new Variant(_result, true)};
        vtblCall(32, _dispArgs, ListGallery.IID);
        _result = Application.getApplicationFromComPtr((_dispArgs[0]).detachUnknownPtr(), false);for (int _i = 0; _i < _dispArgs.length; _i++) _dispArgs[_i].release();return _result;
    }
    /**
     * Returns a 32-bit integer that indicates the application in which the specified object was created. Read-only Long.
     *
     */
    @Override
    public int getCreator () throws ComJniException {
        // Type 3 is VT_I4, matching the 32-bit Long this property returns.
        int _result = 0;Variant[] _dispArgs = new Variant[] {new Variant(_result, (short)3, true)};
        vtblCall(36, _dispArgs, ListGallery.IID);
        _result = _dispArgs[0].getInt();for (int _i = 0; _i < _dispArgs.length; _i++) _dispArgs[_i].release();return _result;
    }
    /**
     * Returns the object that represents the parent object of the specified object. Read-only Object.
     *
     */
    @Override
    public IDispatch getParent () throws ComJniException {
        IDispatch _result = (IDispatch)null;Variant[] _dispArgs = new Variant[] {new Variant(_result, true)};
        vtblCall(40, _dispArgs, ListGallery.IID);
        _result = IDispatchJCW.getIDispatchFromComPtr((_dispArgs[0]).detachUnknownPtr(), false);for (int _i = 0; _i < _dispArgs.length; _i++) _dispArgs[_i].release();return _result;
    }
    /**
     * Returns True if the specified gallery displayed by Microsoft Word has been modified.
     *
     */
    @Override
    public boolean getModified (int index) throws ComJniException {
        // Slot order follows the COM method, with the input index first and the Boolean result
        // last. That is why the result is read from slot 1, and swapping the slots would read the
        // index instead.
        Variant[] _dispArgs = new Variant[] {new Variant(index, (short)3, false), new Variant((boolean)false, true)};
        vtblCall(44, _dispArgs, ListGallery.IID);
        // The result has to be read before the loop releases the slots.
        boolean _result = _dispArgs[1].getBoolean();for (int _i = 0; _i < _dispArgs.length; _i++) _dispArgs[_i].release();return _result;
    }
    /**
     * Resets the specified gallery of list bullets, numbers, and outline numbers to the default gallery.
     *
     */
    @Override
    public void reset (int index) throws ComJniException {
        // Only the index is sent. There is no result slot, so nothing is read back.
        Variant[] _dispArgs = new Variant[] {new Variant(index, (short)3, false)};
        vtblCall(48, _dispArgs, ListGallery.IID);for (int _i = 0; _i < _dispArgs.length; _i++) _dispArgs[_i].release();
    }

}
