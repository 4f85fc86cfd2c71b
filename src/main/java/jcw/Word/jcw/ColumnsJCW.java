package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.Borders;
import jcw.Word.Column;
import jcw.Word.Columns;
import jcw.Word.Shading;

/**
 * Implementation class for jcw.Word.Columns
 */
public class ColumnsJCW extends IDispatchJCW implements Columns, IDispatch
{
    //--------------------------------------------------------------------------------
    //                              static element access methods
    //--------------------------------------------------------------------------------
    /**
     * Returns a Columns interface derived object from a com object
     * pointer.
     * @param _comPtr The pointer to the COM object.
     * @param addref Passed on to the constructor as the owner flag.
     * @return Columns interface object or null if _comPtr is 0. 
     */
    public static Columns getColumnsFromComPtr(final int _comPtr, final boolean addref) throws ComJniException  
          { return _comPtr == 0 ? (Columns)null : new ColumnsJCW(_comPtr, addref); }

    /**
     * Returns a Columns interface derived object from a com object.
     * @param _comPtr The pointer to the COM object. 
     * @return Columns interface object or null if _comPtr is 0. 
     */
    public static Columns getColumnsFromComPtr(final int _comPtr) throws ComJniException  
        { return _comPtr == 0 ? (Columns)null : new ColumnsJCW(_comPtr); }

    /**
     * Returns a Columns interface derived object from an Unknown object.
     * @param _unk The IUnknown object to be converted. 
     * @return Columns interface object or null if _unk is null. 
     */
    public static Columns getColumnsFromUnknown(final IUnknown _unk) throws ComJniException
        { return _unk == null ? (Columns)null : new ColumnsJCW(_unk); }

    /**
     * Converts a COM pointer to a ColumnsJCW.
     * @param comPtr The COM pointer to be converted. 
     * @param addRef Specifies whether the object must be AddRef'ed as a result
     * of this method.
     */
    public static Columns convertComPtrToColumns(final int comPtr, boolean addRef) throws ComJniException
        { return comPtr == 0 ? (Columns)null : new ColumnsJCW(comPtr, true, addRef); }

    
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
    protected ColumnsJCW(final int _comPtr, final boolean _owner) throws ComJniException
        { super(_comPtr, _owner); } 

    /**
     * Constructs this object from an interface pointer.
     * @param _ptr The COM interface pointer to be converted. 
     */
    protected ColumnsJCW(final int _ptr) throws ComJniException
        { super(_ptr, Columns.IID); }

    /**
     * Constructs this object from an interface pointer and an IID.
     * @param _ptr The pointer to COM interface. 
     * @param _iid The IID of the interface to check the COM pointer against.
     */
    protected ColumnsJCW(final int _ptr, final Guid _iid) throws ComJniException
        { super(_ptr, _iid);  } 


    /**
     * Constructs this object from an Unknown object.
     * @param _unk The IUnknown pointer to be converted. 
     */
    protected ColumnsJCW(final IUnknown _unk) throws ComJniException
        { super(_unk, Columns.IID); }

    /**
     * Constructs this object from an Unknown object.
     * @param _unk The IUnknown interface to be converted. 
     * @param _iid The IID of the interface to check the COM pointer against.
     */
    protected ColumnsJCW(final IUnknown _unk, final Guid _iid) throws ComJniException
        { super(_unk, _iid); }

    /**
     * Converts a COM pointer to a ColumnsJCW.
     * @param comPtr The COM pointer to be converted. 
     * @param owned Not used by this constructor.
     * @param addRef Specifies whether the object must be AddRef'ed as a result
     * of this method. 
     */
    protected ColumnsJCW(final int comPtr, final boolean owned, boolean addRef) throws ComJniException
        { super(comPtr, Columns.IID, addRef); }

    /**
     * Constructs this object from an interface pointer and an IID.
     * @param _ptr The pointer to COM interface. 
     * @param _iid The IID of the interface to check the COM pointer against.
     */
    protected ColumnsJCW(final int _ptr, final Guid _iid, final boolean _owner) throws ComJniException
        { super(_ptr, _iid, _owner); }
    

    //--------------------------------------------------------------------------------
    //                      interface inspection methods (public)
    //--------------------------------------------------------------------------------
        
    public IUnknown get_NewEnum() throws ComJniException {
        // The out value starts as null only to select the Variant constructor overload, and the
        // COM call fills the slot. The second argument true marks a slot the callee writes, while
        // the setters below pass false for values sent in.
        IUnknown result = (IUnknown)null;
        
        Variant[] _params = 
        {
            new Variant(result, true)
        };
		
        
        // The offset picks the interface member by its place in the table. In this class the
        // offsets start at 28 and rise by 4 per member, so they must follow the member order of
        // Columns exactly. A wrong offset still compiles but calls a different member with the
        // same arguments.
        vtblCall(28, _params, Columns.IID);
        
        // The pointer is detached from the Variant before the release loop runs, so releasing the
        // Variant below does not drop the returned object. A zero pointer gives null instead of a
        // wrapper, as in every object getter here.
        result = IUnknownJCW.getIUnknownFromComPtr(_params[0].detachUnknownPtr(), false);
        
        // Each Variant is released only after its value has been read. If vtblCall throws, this
        // loop is not reached.
        for(int _i = 0; _i< _params.length; _i++) {_params[_i].release();}
        
        return(result);
    }
    
	
        
    public int getCount() throws ComJniException {
        // The type code 3 passed with the out slot must agree with getInt below. Every int getter
        // in this class uses that pairing.
        int result = (int)0;
        
        Variant[] _params = 
        {
            new Variant(result, (short)3, true)
        };
		
        
        vtblCall(32, _params, Columns.IID);
        
        result = _params[0].getInt();
        
        for(int _i = 0; _i< _params.length; _i++) {_params[_i].release();}
        
        return(result);
    }
    
	
        
    public Application getApplication() throws ComJniException {
        Application result = (Application)null;
        
        Variant[] _params = 
        {
            new Variant(result, true)
        };
		
        
        // The getters run in offset order, so Application sits between Count and Creator. Moving a
        // getter in this file is fine, but changing its offset is not.
        vtblCall(36, _params, Columns.IID);
        
        result = Application.getApplicationFromComPtr(_params[0].detachUnknownPtr(), false);
        
        for(int _i = 0; _i< _params.length; _i++) {_params[_i].release();}
        
        return(result);
    }
    
	
        
    public int getCreator() throws ComJniException {
        int result = (int)0;
        
        Variant[] _params = 
        {
            new Variant(result, (short)3, true)
        };
		
        
        vtblCall(40, _params, Columns.IID);
        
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
		
        
        vtblCall(44, _params, Columns.IID);
        
        result = IDispatchJCW.getIDispatchFromComPtr(_params[0].detachUnknownPtr(), false);
        
        for(int _i = 0; _i< _params.length; _i++) {_params[_i].release();}
        
        return(result);
    }
    
	
        
    public Column getFirst() throws ComJniException {
        Column result = (Column)null;
        
        Variant[] _params = 
        {
            new Variant(result, true)
        };
		
        
        vtblCall(48, _params, Columns.IID);
        
        result = ColumnJCW.getColumnFromComPtr(_params[0].detachUnknownPtr(), false);
        
        for(int _i = 0; _i< _params.length; _i++) {_params[_i].release();}
        
        return(result);
    }
    
	
        
    public Column getLast() throws ComJniException {
        Column result = (Column)null;
        
        Variant[] _params = 
        {
            new Variant(result, true)
        };
		
        
        vtblCall(52, _params, Columns.IID);
        
        result = ColumnJCW.getColumnFromComPtr(_params[0].detachUnknownPtr(), false);
        
        for(int _i = 0; _i< _params.length; _i++) {_params[_i].release();}
        
        return(result);
    }
    
	
        
    public float getWidth() throws ComJniException {
        // No type code is given here; the float overload of the constructor sets the slot type,
        // and getFloat below must read the same type.
        float result = (float)0;
        
        Variant[] _params = 
        {
            new Variant(result, true)
        };
		
        
        vtblCall(56, _params, Columns.IID);
        
        result = _params[0].getFloat();
        
        for(int _i = 0; _i< _params.length; _i++) {_params[_i].release();}
        
        return(result);
    }
    
	
        
    public void setWidth(final float _wdCell_ws) throws ComJniException {
        
        // This one-argument setter uses offset 60, while the two-argument setWidth further down
        // uses offset 92. The shared Java name does not mean a shared member.
        Variant[] _params = 
        {
            new Variant(_wdCell_ws,  false)
        };
		
        
        vtblCall(60, _params, Columns.IID);
        
        for(int _i = 0; _i< _params.length; _i++) {_params[_i].release();}
        
    }
    
	
        
    public Borders getBorders() throws ComJniException {
        Borders result = (Borders)null;
        
        Variant[] _params = 
        {
            new Variant(result, true)
        };
		
        
        vtblCall(64, _params, Columns.IID);
        
        result = BordersJCW.getBordersFromComPtr(_params[0].detachUnknownPtr(), false);
        
        for(int _i = 0; _i< _params.length; _i++) {_params[_i].release();}
        
        return(result);
    }
    
	
        
    public void setBorders(final Borders _newEnteredvalue) throws ComJniException {
        
        Variant[] _params = 
        {
            new Variant(_newEnteredvalue,  false)
        };
		
        
        vtblCall(68, _params, Columns.IID);
        
        for(int _i = 0; _i< _params.length; _i++) {_params[_i].release();}
        
    }
    
	
        
    public Shading getShading() throws ComJniException {
        Shading result = (Shading)null;
        
        Variant[] _params = 
        {
            new Variant(result, true)
        };
		
        
        vtblCall(72, _params, Columns.IID);
        
        result = ShadingJCW.getShadingFromComPtr(_params[0].detachUnknownPtr(), false);
        
        for(int _i = 0; _i< _params.length; _i++) {_params[_i].release();}
        
        return(result);
    }
    
	
        
    public Column item(final int _index) throws ComJniException {
        Column result = (Column)null;
        
        // The input index goes first and the out slot last, so the result is read from index 1.
        // The index is passed on unchanged, with no range check here.
        Variant[] _params = 
        {
            new Variant(_index, (short)3, false),
            new Variant(result, true)
        };
		
        
        vtblCall(76, _params, Columns.IID);
        
        result = ColumnJCW.getColumnFromComPtr(_params[1].detachUnknownPtr(), false);
        
        for(int _i = 0; _i< _params.length; _i++) {_params[_i].release();}
        
        return(result);
    }
    
	
        
    public Column add() throws ComJniException {
        Column result = (Column)null;
        
        // The no-param marker tells the callee that the optional argument was left out.
        // add(Variant[]) calls the same offset 80 with the argument supplied.
        Variant[] _params = 
        {
            new Variant(Variant.createNoParam(), true), 
            new Variant(result, true)
        };
		
        
        vtblCall(80, _params, Columns.IID);
        
        result = ColumnJCW.getColumnFromComPtr(_params[1].detachUnknownPtr(), false);
        
        for(int _i = 0; _i< _params.length; _i++) {_params[_i].release();}
        
        return(result);
    }
    
	
        
    public Column add(final Variant[] _before) throws ComJniException {
        Column result = (Column)null;
        
        // Only _before[0] is used. A null array sends an empty value of type code 12 in its place.
        // A non-null but empty array throws ArrayIndexOutOfBoundsException before any COM call is
        // made.
        Variant[] _params = 
        {
            (_before == null ? 
                new Variant((NativeMemory)null, (short)12) : 
                new Variant(_before[0], true)), 
            new Variant(result, true)
        };
		
        
        vtblCall(80, _params, Columns.IID);
        
        // The first argument is passed by reference, so whatever the callee left in it is copied
        // back into _before[0], replacing the caller's value. This happens only when an array was
        // given.
        if (_before != null) 
            { _before[0] = _params[0].getVariant(); }
        result = ColumnJCW.getColumnFromComPtr(_params[1].detachUnknownPtr(), false);
        
        for(int _i = 0; _i< _params.length; _i++) {_params[_i].release();}
        
        return(result);
    }
    
	
        
    public void select() throws ComJniException {
        
        
        // The empty array keeps the same call shape as the other members, and the release loop
        // then does nothing.
        Variant[] _params = 
        {
             
        };
		
        
        vtblCall(84, _params, Columns.IID);
        
        for(int _i = 0; _i< _params.length; _i++) {_params[_i].release();}
        
    }
    
	
        
    public void delete() throws ComJniException {
        
        
        Variant[] _params = 
        {
             
        };
		
        
        vtblCall(88, _params, Columns.IID);
        
        for(int _i = 0; _i< _params.length; _i++) {_params[_i].release();}
        
    }
    
	
        
    public void setWidth(final float _columnWidth, final int _widthUnits) throws ComJniException {
        
        // Width and units travel as two inputs in this order. The units value is sent with type
        // code 3 and is not checked here.
        Variant[] _params = 
        {
            new Variant(_columnWidth,  false),
            new Variant(_widthUnits, (short)3, false)
        };
		
        
        vtblCall(92, _params, Columns.IID);
        
        for(int _i = 0; _i< _params.length; _i++) {_params[_i].release();}
        
    }
    
	
        
    public void autoFit() throws ComJniException {
        
        
        Variant[] _params = 
        {
             
        };
		
        
        vtblCall(96, _params, Columns.IID);
        
        for(int _i = 0; _i< _params.length; _i++) {_params[_i].release();}
        
    }
    
	
        
    public void distributeWidth() throws ComJniException {
        
        
        Variant[] _params = 
        {
             
        };
		
        
        vtblCall(100, _params, Columns.IID);
        
        for(int _i = 0; _i< _params.length; _i++) {_params[_i].release();}
        
    }
    
	
        
    public int getNestingLevel() throws ComJniException {
        int result = (int)0;
        
        Variant[] _params = 
        {
            new Variant(result, (short)3, true)
        };
		
        
        vtblCall(104, _params, Columns.IID);
        
        result = _params[0].getInt();
        
        for(int _i = 0; _i< _params.length; _i++) {_params[_i].release();}
        
        return(result);
    }
    
	
        
    public float getPreferredWidth() throws ComJniException {
        float result = (float)0;
        
        Variant[] _params = 
        {
            new Variant(result, true)
        };
		
        
        vtblCall(108, _params, Columns.IID);
        
        result = _params[0].getFloat();
        
        for(int _i = 0; _i< _params.length; _i++) {_params[_i].release();}
        
        return(result);
    }
    
	
        
    public void setPreferredWidth(final float _PreferredWidth) throws ComJniException {
        
        Variant[] _params = 
        {
            new Variant(_PreferredWidth,  false)
        };
		
        
        vtblCall(112, _params, Columns.IID);
        
        for(int _i = 0; _i< _params.length; _i++) {_params[_i].release();}
        
    }
    
	
        
    public int getPreferredWidthType() throws ComJniException {
        int result = (int)0;
        
        Variant[] _params = 
        {
            new Variant(result, (short)3, true)
        };
		
        
        vtblCall(116, _params, Columns.IID);
        
        // This getter reads with toInt, while the other int getters in this class read with
        // getInt. Both follow the same type code 3 out slot.
        result = (int)_params[0].toInt();
        
        for(int _i = 0; _i< _params.length; _i++) {_params[_i].release();}
        
        return(result);
    }
    
	
        
    public void setPreferredWidthType(final int _PreferredWidthType) throws ComJniException {
        
        Variant[] _params = 
        {
            new Variant(_PreferredWidthType, (short)3, false)
        };
		
        
        vtblCall(120, _params, Columns.IID);
        
        for(int _i = 0; _i< _params.length; _i++) {_params[_i].release();}
        
    }
    
	
}
