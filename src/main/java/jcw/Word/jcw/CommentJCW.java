package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.Comment;
import jcw.Word.Range;

/**
 * Implementation class for jcw.Word.Comment
 */
public class CommentJCW extends IDispatchJCW implements Comment, IDispatch
{
    //--------------------------------------------------------------------------------
    //                              static element access methods
    //--------------------------------------------------------------------------------
    /**
     * Returns a Comment interface derived object from a com object
     * pointer.
     * @param _comPtr The pointer to the COM object.
     * @param addref Passed on to the constructor as the owner flag.
     * @return Comment interface object or null if _comPtr is 0. 
     */
    public static Comment getCommentFromComPtr(final int _comPtr, final boolean addref) throws ComJniException  
          { return _comPtr == 0 ? (Comment)null : new CommentJCW(_comPtr, addref); }

    /**
     * Returns a Comment interface derived object from a com object.
     * @param _comPtr The pointer to the COM object. 
     * @return Comment interface object or null if _comPtr is 0. 
     */
    public static Comment getCommentFromComPtr(final int _comPtr) throws ComJniException  
        { return _comPtr == 0 ? (Comment)null : new CommentJCW(_comPtr); }

    /**
     * Returns a Comment interface derived object from an Unknown object.
     * @param _unk The IUnknown object to be converted. 
     * @return Comment interface object or null if _unk is null. 
     */
    public static Comment getCommentFromUnknown(final IUnknown _unk) throws ComJniException
        { return _unk == null ? (Comment)null : new CommentJCW(_unk); }

    /**
     * Converts a COM pointer to a CommentJCW.
     * @param comPtr The COM pointer to be converted. 
     * @param addRef Specifies whether the object must be AddRef'ed as a result
     * of this method.
     */
    public static Comment convertComPtrToComment(final int comPtr, boolean addRef) throws ComJniException
        { return comPtr == 0 ? (Comment)null : new CommentJCW(comPtr, true, addRef); }

    
    //--------------------------------------------------------------------------------
    //                      construction and factory methods (protected)
    //--------------------------------------------------------------------------------
    
    /**
     * Constructs this object from a COM pointer.
     * @param _comPtr The pointer to a COM object to be converted
     * to a java object.
     * @param _owner Set to true if the COM object must be released
     * when the java object is garbage collected or released explicitly.
     */
    protected CommentJCW(final int _comPtr, final boolean _owner) throws ComJniException
        { super(_comPtr, _owner); } 

    /**
     * Constructs this object from an interface pointer.
     * @param _ptr The COM interface pointer to be converted. 
     */
    protected CommentJCW(final int _ptr) throws ComJniException
        { super(_ptr, Comment.IID); }

    /**
     * Constructs this object from an interface pointer and an IID.
     * @param _ptr The pointer to COM interface. 
     * @param _iid The IID of the interface to check the COM pointer against.
     */
    protected CommentJCW(final int _ptr, final Guid _iid) throws ComJniException
        { super(_ptr, _iid);  } 


    /**
     * Constructs this object from an Unknown object.
     * @param _unk The IUnknown pointer to be converted. 
     */
    protected CommentJCW(final IUnknown _unk) throws ComJniException
        { super(_unk, Comment.IID); }

    /**
     * Constructs this object from an Unknown object.
     * @param _unk The IUnknown interface to be converted. 
     * @param _iid The IID of the interface to check the COM pointer against.
     */
    protected CommentJCW(final IUnknown _unk, final Guid _iid) throws ComJniException
        { super(_unk, _iid); }

    /**
     * Converts a COM pointer to a CommentJCW.
     * @param comPtr The COM pointer to be converted. 
     * @param owned Not used by this constructor.
     * @param addRef Specifies whether the object must be AddRef'ed as a result
     * of this method. 
     */
    protected CommentJCW(final int comPtr, final boolean owned, boolean addRef) throws ComJniException
        { super(comPtr, Comment.IID, addRef); }

    /**
     * Constructs this object from an interface pointer and an IID.
     * @param _ptr The pointer to COM interface. 
     * @param _iid The IID of the interface to check the COM pointer against.
     */
    protected CommentJCW(final int _ptr, final Guid _iid, final boolean _owner) throws ComJniException
        { super(_ptr, _iid, _owner); }
    

    //--------------------------------------------------------------------------------
    //                      interface inspection methods (public)
    //--------------------------------------------------------------------------------
        
    public Application getApplication() throws ComJniException {
        // Offsets in this class also start at 28 and rise by 4, following the member order of
        // Comment. They do not match ColumnsJCW even where names repeat: getApplication is 28 here
        // but 36 there, and delete is 80 here but 88 there.
        Application result = (Application)null;
        
        Variant[] _params = 
        {
            new Variant(result, true)
        };
		
        
        vtblCall(28, _params, Comment.IID);
        
        // The pointer is detached before the release loop, so releasing the Variant does not drop
        // the returned Application. A zero pointer gives null.
        result = Application.getApplicationFromComPtr(_params[0].detachUnknownPtr(), false);
        
        // Each Variant is released after its value is read. If vtblCall throws, this loop is not
        // reached.
        for(int _i = 0; _i< _params.length; _i++) {_params[_i].release();}
        
        return(result);
    }
    
	
        
    public int getCreator() throws ComJniException {
        int result = (int)0;
        
        Variant[] _params = 
        {
            new Variant(result, (short)3, true)
        };
		
        
        vtblCall(32, _params, Comment.IID);
        
        // The type code 3 on the out slot must agree with getInt here, as in getIndex below.
        result = _params[0].getInt();
        
        for(int _i = 0; _i< _params.length; _i++) {_params[_i].release();}
        
        return(result);
    }
    
	
        
    public IDispatch getParent() throws ComJniException {
        IDispatch result = (IDispatch)null;
        
        Variant[] _params = 
        {
            new Variant(result, true)
        };
		
        
        vtblCall(36, _params, Comment.IID);
        
        result = IDispatchJCW.getIDispatchFromComPtr(_params[0].detachUnknownPtr(), false);
        
        for(int _i = 0; _i< _params.length; _i++) {_params[_i].release();}
        
        return(result);
    }
    
	
        
    public Range getRange() throws ComJniException {
        Range result = (Range)null;
        
        Variant[] _params = 
        {
            new Variant(result, true)
        };
		
        
        // getRange, getReference and getScope all return a Range through different members
        // (offsets 40, 44 and 48). Swapping two of these offsets would still compile and
        // type-check.
        vtblCall(40, _params, Comment.IID);
        
        result = RangeJCW.getRangeFromComPtr(_params[0].detachUnknownPtr(), false);
        
        for(int _i = 0; _i< _params.length; _i++) {_params[_i].release();}
        
        return(result);
    }
    
	
        
    public Range getReference() throws ComJniException {
        Range result = (Range)null;
        
        Variant[] _params = 
        {
            new Variant(result, true)
        };
		
        
        vtblCall(44, _params, Comment.IID);
        
        result = RangeJCW.getRangeFromComPtr(_params[0].detachUnknownPtr(), false);
        
        for(int _i = 0; _i< _params.length; _i++) {_params[_i].release();}
        
        return(result);
    }
    
	
        
    public Range getScope() throws ComJniException {
        Range result = (Range)null;
        
        Variant[] _params = 
        {
            new Variant(result, true)
        };
		
        
        vtblCall(48, _params, Comment.IID);
        
        result = RangeJCW.getRangeFromComPtr(_params[0].detachUnknownPtr(), false);
        
        for(int _i = 0; _i< _params.length; _i++) {_params[_i].release();}
        
        return(result);
    }
    
	
        
    public int getIndex() throws ComJniException {
        int result = (int)0;
        
        Variant[] _params = 
        {
            new Variant(result, (short)3, true)
        };
		
        
        vtblCall(52, _params, Comment.IID);
        
        result = _params[0].getInt();
        
        for(int _i = 0; _i< _params.length; _i++) {_params[_i].release();}
        
        return(result);
    }
    
	
        
    public String getAuthor() throws ComJniException {
        String result = (String)null;
        
        // The type code 8 on the out slot must match getString below. The initial null only
        // selects the String overload. getInitial uses the same pairing.
        Variant[] _params = 
        {
            new Variant(result, (short)8, true)
        };
		
        
        vtblCall(56, _params, Comment.IID);
        
        result = _params[0].getString();
        
        for(int _i = 0; _i< _params.length; _i++) {_params[_i].release();}
        
        return(result);
    }
    
	
        
    public void setAuthor(final String _NewEnteredValue) throws ComJniException {
        
        // The value goes in with the same type code 8 the getter reads with. A null argument is
        // handed to the Variant as it is, with no check here.
        Variant[] _params = 
        {
            new Variant(_NewEnteredValue, (short)8, false)
        };
		
        
        vtblCall(60, _params, Comment.IID);
        
        for(int _i = 0; _i< _params.length; _i++) {_params[_i].release();}
        
    }
    
	
        
    public String getInitial() throws ComJniException {
        String result = (String)null;
        
        Variant[] _params = 
        {
            new Variant(result, (short)8, true)
        };
		
        
        vtblCall(64, _params, Comment.IID);
        
        result = _params[0].getString();
        
        for(int _i = 0; _i< _params.length; _i++) {_params[_i].release();}
        
        return(result);
    }
    
	
        
    public void setInitial(final String _NewEnteredValue) throws ComJniException {
        
        Variant[] _params = 
        {
            new Variant(_NewEnteredValue, (short)8, false)
        };
		
        
        vtblCall(68, _params, Comment.IID);
        
        for(int _i = 0; _i< _params.length; _i++) {_params[_i].release();}
        
    }
    
	
        
    public boolean getShowTip() throws ComJniException {
        boolean result = (boolean)false;
        
        Variant[] _params = 
        {
            new Variant(result, true)
        };
		
        
        vtblCall(72, _params, Comment.IID);
        
        // The boolean overload of the constructor sets the slot type, so getBoolean must read the
        // same type.
        result = _params[0].getBoolean();
        
        for(int _i = 0; _i< _params.length; _i++) {_params[_i].release();}
        
        return(result);
    }
    
	
        
    public void setShowTip(final boolean _pbool) throws ComJniException {
        
        Variant[] _params = 
        {
            new Variant(_pbool,  false)
        };
		
        
        vtblCall(76, _params, Comment.IID);
        
        for(int _i = 0; _i< _params.length; _i++) {_params[_i].release();}
        
    }
    
	
        
    public void delete() throws ComJniException {
        
        
        // No arguments are sent. The loop below then has nothing to release.
        Variant[] _params = 
        {
             
        };
		
        
        vtblCall(80, _params, Comment.IID);
        
        for(int _i = 0; _i< _params.length; _i++) {_params[_i].release();}
        
    }
    
	
        
    public void edit() throws ComJniException {
        
        
        Variant[] _params = 
        {
             
        };
		
        
        vtblCall(84, _params, Comment.IID);
        
        for(int _i = 0; _i< _params.length; _i++) {_params[_i].release();}
        
    }
    
	
        
    public double getDate() throws ComJniException {
        double result = (double)0;
        
        // The out slot uses type code 7, and the value is read with getDouble. It is returned as
        // the raw double, with no conversion to a Java date type.
        Variant[] _params = 
        {
            new Variant(result, (short)7, true)
        };
		
        
        vtblCall(88, _params, Comment.IID);
        
        result = (double)_params[0].getDouble();
        
        for(int _i = 0; _i< _params.length; _i++) {_params[_i].release();}
        
        return(result);
    }
    
	
}
