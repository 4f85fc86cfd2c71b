/*
 * Wraps a native COM object behind the Border interface so Java code can read and set its
 * properties. Static factories turn a raw pointer or an IUnknown into a BorderJCW, and the
 * constructors pass the pointer, an interface id and flags on to IDispatchJCW. Each accessor
 * builds a one-element Variant array and calls vtblCall with a fixed offset and Border.IID.
 * Getters then read the result back from that element, and every accessor releases each Variant it
 * created. Offsets run from 28 upward in steps of 4, one per accessor, with each setter directly
 * after its getter.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.Border;

public class BorderJCW extends IDispatchJCW implements Border, IDispatch
// This class is the Java COM wrapper for class Border.
{
    public static Border getBorderFromComPtr(int ptr, boolean addRef)
                                                          throws ComJniException
    // Wrap the specified COM pointer (which should be to a class which implements
    // the interface Border) with a Java COM wrapper.  Optionally add a
    // reference to the COM object.  If the pointer is null, returns Java null.
    {
        Border newObj;
        // The zero check comes before construction, so a wrapper is never built around a zero
        // pointer; addRef goes on to the two-argument constructor.
        if ( ptr == 0 )
            newObj = null;
        else
            newObj = new BorderJCW(ptr, addRef);
        return newObj;
    }

    public static Border getBorderFromComPtr(int ptr)
                                                          throws ComJniException
    // Wrap the specified COM pointer (which should be to a class which implements
    // the interface Border) with a Java COM wrapper.  If the pointer is null,
    // returns Java null.

    {
        Border newObj;
        // Goes through the one-argument constructor, which supplies Border.IID to the base where
        // the other overload passes an addRef flag.
        if ( ptr == 0 )
            newObj = null;
        else
            newObj = new BorderJCW(ptr);
        return newObj;
    }

    public static Border getBorderFromUnknown(IUnknown ifc)
                                                            throws ComJniException
    // Cast the specified comPtr to an Border interface and wrap it in a
    // Java COM wrapper.  The comPtr should be to an object which implements
    // the interface.  If the pointer is null, returns Java null.
    {
          Border newObj;
          // The IUnknown constructor pairs ifc with Border.IID, so the interface id is always
          // Border's here.
          if ( ifc == null )
              newObj = null;
          else
              newObj = new BorderJCW(ifc);
          return newObj;
    }

    public static Border convertComPtrToBorder(int x, boolean y)
                                                          throws ComJniException
    // Wrap the specified COM pointer using the Border interface id.  If the
    // pointer is null, returns Java null.
    {
        Border newObj;
        // y reaches the base as its third argument after Border.IID, whereas
        // getBorderFromComPtr(int, boolean) passes addRef in place of an interface id.
        if ( x == 0 )
            newObj = null;
        else
            newObj = new BorderJCW(x, true, y);
        return newObj;
    }

    /**
     * Hands the addRef flag straight to the base with no interface id; getBorderFromComPtr(int,
     * boolean) builds through here.
     */
    protected BorderJCW(int x, boolean y) throws ComJniException
    {
        super(x, y);
    }

    /**
     * Defaults the interface id to Border.IID; the Guid overloads let a caller name another id.
     */
    protected BorderJCW(int x) throws ComJniException
    {
        super(x, Border.IID);
    }

    protected BorderJCW(int x, Guid y) throws ComJniException
    {
        super(x, y);
    }

    protected BorderJCW(IUnknown x) throws ComJniException
    {
        super(x, Border.IID);
    }

    protected BorderJCW(IUnknown x, Guid y) throws ComJniException
    {
        super(x, y);
    }

    /**
     * The interface id is fixed to Border.IID and z becomes the base's third argument;
     * convertComPtrToBorder builds through here with y set to true.
     */
    protected BorderJCW(int x, boolean y, boolean z) throws ComJniException
    {
        super(x, Border.IID, z);
    }

    /**
     * Same as the previous constructor but with the caller's interface id in place of Border.IID.
     */
    protected BorderJCW(int x, Guid y, boolean z) throws ComJniException
    {
        super(x, y, z);
    }

    public Application getApplication() throws ComJniException
    {
        Application _result = (Application)null;
        // Getters flag their Variant true and read it back after the call; setters flag it false
        // and read nothing.
        Variant[] _myArgs = { new Variant(_result, true) };
        vtblCall( 28, _myArgs, Border.IID );
        // The returned pointer is detached from the Variant before the release loop runs, and it
        // is wrapped with addRef false so no extra reference is added.
        _result = Application.getApplicationFromComPtr( _myArgs[0].detachUnknownPtr(), false );
        for ( int i=0; i < _myArgs.length; i++ )
            _myArgs[i].release();
        return _result;

    }

    public int getCreator() throws ComJniException
    {
        // Integer properties use type code 3 for both reads and writes, and the 0 is only the
        // starting value.
        Variant[] _myArgs = { new Variant(0, (short) 3, true) };
        vtblCall( 32, _myArgs, Border.IID );
        int _result = _myArgs[0].getInt();
        for ( int i=0; i < _myArgs.length; i++ )
            _myArgs[i].release();
        return _result;

    }

    public IDispatch getParent() throws ComJniException
    {
        IDispatch _result = (IDispatch)null;
        Variant[] _myArgs = { new Variant(_result, true) };
        vtblCall( 36, _myArgs, Border.IID );
        // The parent comes back as a plain IDispatch wrapper, built with the same detach and
        // addRef false steps as getApplication.
        _result = IDispatchJCW.getIDispatchFromComPtr( _myArgs[0].detachUnknownPtr(), false );
        for ( int i=0; i < _myArgs.length; i++ )
            _myArgs[i].release();
        return _result;

    }

    public boolean getVisible() throws ComJniException
    {
        // Boolean properties use the Variant's boolean constructor rather than type code 3.
        Variant[] _myArgs = { new Variant(false, true) };
        vtblCall( 40, _myArgs, Border.IID );
        boolean _result = _myArgs[0].getBoolean();
        for ( int i=0; i < _myArgs.length; i++ )
            _myArgs[i].release();
        return _result;

    }

    public void setVisible(boolean param1) throws ComJniException
    {
        // param1 goes in flagged false as an input; with no result to read, the Variant is
        // released right after the call.
        Variant[] _myArgs = { new Variant(param1, false) };
        vtblCall( 44, _myArgs, Border.IID );
        for ( int i=0; i < _myArgs.length; i++ )
            _myArgs[i].release();
    }

    public int getColorIndex() throws ComJniException
    {
        Variant[] _myArgs = { new Variant(0, (short) 3, true) };
        vtblCall( 48, _myArgs, Border.IID );
        // ColorIndex, LineStyle, LineWidth, ArtStyle and Color read through toInt, while Creator
        // and ArtWidth read through getInt.
        int _result = (int)_myArgs[0].toInt();
        for ( int i=0; i < _myArgs.length; i++ )
            _myArgs[i].release();
        return _result;

    }

    public void setColorIndex(int param1) throws ComJniException
    {
        Variant[] _myArgs = { new Variant(param1, (short) 3, false) };
        vtblCall( 52, _myArgs, Border.IID );
        for ( int i=0; i < _myArgs.length; i++ )
            _myArgs[i].release();
    }

    public boolean getInside() throws ComJniException
    {
        // Inside has only this getter at offset 56, so LineStyle takes the next offset, 60.
        Variant[] _myArgs = { new Variant(false, true) };
        vtblCall( 56, _myArgs, Border.IID );
        boolean _result = _myArgs[0].getBoolean();
        for ( int i=0; i < _myArgs.length; i++ )
            _myArgs[i].release();
        return _result;

    }

    public int getLineStyle() throws ComJniException
    {
        Variant[] _myArgs = { new Variant(0, (short) 3, true) };
        vtblCall( 60, _myArgs, Border.IID );
        int _result = (int)_myArgs[0].toInt();
        for ( int i=0; i < _myArgs.length; i++ )
            _myArgs[i].release();
        return _result;

    }

    public void setLineStyle(int param1) throws ComJniException
    {
        // No range check is done on the Java side; the int is passed through as is.
        Variant[] _myArgs = { new Variant(param1, (short) 3, false) };
        vtblCall( 64, _myArgs, Border.IID );
        for ( int i=0; i < _myArgs.length; i++ )
            _myArgs[i].release();
    }

    public int getLineWidth() throws ComJniException
    {
        Variant[] _myArgs = { new Variant(0, (short) 3, true) };
        vtblCall( 68, _myArgs, Border.IID );
        int _result = (int)_myArgs[0].toInt();
        for ( int i=0; i < _myArgs.length; i++ )
            _myArgs[i].release();
        return _result;

    }

    public void setLineWidth(int param1) throws ComJniException
    {
        // LineWidth pairs offsets 68 and 72, following the same getter-then-setter order.
        Variant[] _myArgs = { new Variant(param1, (short) 3, false) };
        vtblCall( 72, _myArgs, Border.IID );
        for ( int i=0; i < _myArgs.length; i++ )
            _myArgs[i].release();
    }

    public int getArtStyle() throws ComJniException
    {
        Variant[] _myArgs = { new Variant(0, (short) 3, true) };
        vtblCall( 76, _myArgs, Border.IID );
        int _result = (int)_myArgs[0].toInt();
        for ( int i=0; i < _myArgs.length; i++ )
            _myArgs[i].release();
        return _result;

    }

    public void setArtStyle(int param1) throws ComJniException
    {
        // ArtStyle is written at 80, right after its getter at 76.
        Variant[] _myArgs = { new Variant(param1, (short) 3, false) };
        vtblCall( 80, _myArgs, Border.IID );
        for ( int i=0; i < _myArgs.length; i++ )
            _myArgs[i].release();
    }

    public int getArtWidth() throws ComJniException
    {
        Variant[] _myArgs = { new Variant(0, (short) 3, true) };
        vtblCall( 84, _myArgs, Border.IID );
        int _result = _myArgs[0].getInt();
        for ( int i=0; i < _myArgs.length; i++ )
            _myArgs[i].release();
        return _result;

    }

    public void setArtWidth(int param1) throws ComJniException
    {
        // ArtWidth pairs offsets 84 and 88.
        Variant[] _myArgs = { new Variant(param1, (short) 3, false) };
        vtblCall( 88, _myArgs, Border.IID );
        for ( int i=0; i < _myArgs.length; i++ )
            _myArgs[i].release();
    }

    public int getColor() throws ComJniException
    {
        Variant[] _myArgs = { new Variant(0, (short) 3, true) };
        vtblCall( 92, _myArgs, Border.IID );
        int _result = (int)_myArgs[0].toInt();
        for ( int i=0; i < _myArgs.length; i++ )
            _myArgs[i].release();
        return _result;

    }

    public void setColor(int param1) throws ComJniException
    {
        // Like every setter, it returns nothing, and any failure surfaces only as the declared
        // ComJniException.
        Variant[] _myArgs = { new Variant(param1, (short) 3, false) };
        vtblCall( 96, _myArgs, Border.IID );
        for ( int i=0; i < _myArgs.length; i++ )
            _myArgs[i].release();
    }

}
