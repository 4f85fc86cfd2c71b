package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.Borders;
import jcw.Word.Frame;
import jcw.Word.Range;
import jcw.Word.Shading;

/**
 * Wraps a Frame COM interface pointer. Every accessor makes one slot call through vtblCall against
 * Frame.IID. It passes one Variant per argument, and a last Variant that receives the result when
 * there is one.
 */
public class FrameJCW extends IDispatchJCW implements Frame,  IDispatch {

    /**
     * Converts a COM pointer to a Frame object.
     * @param comPtr the COM pointer
     * @param fAddRef set to false when addRef has already been called on comPtr.  Set to true otherwise.
     * @return the Frame object
     */
    public static Frame getFrameFromComPtr( int  comPtr, boolean  fAddRef ) throws com.inzoom.comjni.ComJniException {
        // A zero pointer means there is no object, so callers get null rather than a wrapper
        // around nothing.
        if ( comPtr == 0 ) return null;
        return new FrameJCW( comPtr, fAddRef );
    }

    /**
     * Converts a COM pointer to a Frame object.
     * @param comPtr the COM pointer
     * @return the Frame object
     */
    public static Frame getFrameFromComPtr( int  comPtr ) throws com.inzoom.comjni.ComJniException {
        // With no fAddRef argument, the Frame.IID constructor is used, so the pointer is taken
        // against that interface id instead of being adopted as it is.
        if ( comPtr == 0 ) return null;
        return new FrameJCW( comPtr );
    }

    /**
     * Converts a IUnknown object to a Frame object.
     * @param obj the  IUnknown to be queried 
     * @return the Frame object
     */
    public static Frame getFrameFromUnknown( IUnknown obj ) throws com.inzoom.comjni.ComJniException {
        // A null IUnknown gives null. Otherwise the object is taken as a Frame through Frame.IID.
        if (obj == null) return null;
        return new FrameJCW( obj );
    }

    /**
     * Converts a COM pointer to an object that implements Frame.
     * @param comPtr the COM pointer
     * @param fAddRef set to false when addRef has already been called on comPtr.  Set to true otherwise.
     * @return the Frame object
     */
    public static Frame convertComPtrToFrame( int comPtr, boolean fAddRef ) throws com.inzoom.comjni.ComJniException {
        // The literal true only selects the three-argument constructor. That constructor uses
        // Frame.IID whatever flag value it receives.
        if ( comPtr == 0 ) return null;
        return new FrameJCW( comPtr, true, fAddRef );
    }
    /**
     * Keeps the pointer under the base class's default handling. fAddRef tells the base whether
     * the caller already holds the reference being handed over.
     */
    protected FrameJCW( int comPtr, boolean fAddRef ) throws com.inzoom.comjni.ComJniException {
        super( comPtr, fAddRef );
    }
    protected FrameJCW( int comPtr ) throws com.inzoom.comjni.ComJniException {
        super( comPtr, Frame.IID );
    }
    protected FrameJCW( int comPtr, Guid iid ) throws com.inzoom.comjni.ComJniException {
        super( comPtr, iid );
    }
    protected FrameJCW( IUnknown obj ) throws com.inzoom.comjni.ComJniException {
        super( obj, Frame.IID );
    }
    protected FrameJCW( IUnknown obj, Guid iid ) throws com.inzoom.comjni.ComJniException {
        super( obj, iid );
    }
    /**
     * isInterface is not read; the interface id here is always Frame.IID.
     */
    protected FrameJCW( int comPtr, boolean isInterface, boolean fAddRef ) throws com.inzoom.comjni.ComJniException {
        super( comPtr, Frame.IID, fAddRef );
    }
    protected FrameJCW( int comPtr, Guid iid, boolean fAddRef ) throws com.inzoom.comjni.ComJniException {
        super( comPtr, iid, fAddRef );
    }

    /**
     * The pointer is detached from its Variant and handed over with fAddRef false, so the new
     * wrapper takes the reference the call produced. Detaching comes before the release loop so
     * that loop no longer covers that reference.
     */
    public Application getApplication() throws com.inzoom.comjni.ComJniException {
        // The null start value only shapes the output Variant; it is replaced after the call.
        Application returnValue = (Application) null;
        // Method numbers are tied to the slot order of the Frame interface and rise by 4 from one
        // member to the next, with a getter just before its setter (HeightRule is 40 and 44). A
        // slot added or moved on the COM side shifts every later number.
        int methodNumber = 28;
        
        // define Variant parameters
        Variant parameters[] = { new Variant( returnValue, true ) };
        
        // make the call
        vtblCall( methodNumber, parameters, Frame.IID );
        
        // get the parameter values
        returnValue = Application.getApplicationFromComPtr( parameters[0].detachUnknownPtr(), false );
        
        // release variant parameters
        for (int i=0; i<parameters.length; i++)
            parameters[i].release();
        
        return returnValue;
    }
    
    /**
     * The result slot carries type code 3 and is flagged true as an output. Its int is read back
     * only after vtblCall returns.
     */
    public int getCreator() throws com.inzoom.comjni.ComJniException {
        int returnValue = 0;
        int methodNumber = 32;
        
        // define Variant parameters
        Variant parameters[] = { new Variant( returnValue, (short) 3, true ) };
        
        // make the call
        vtblCall( methodNumber, parameters, Frame.IID );
        
        // get the parameter values
        returnValue = parameters[0].getInt();
        
        // release variant parameters
        for (int i=0; i<parameters.length; i++)
            parameters[i].release();
        
        return returnValue;
    }
    
    /**
     * The parent comes back only as an IDispatch wrapper. Callers that want a narrower interface
     * have to query for it themselves.
     */
    public IDispatch getParent() throws com.inzoom.comjni.ComJniException {
        IDispatch returnValue = (IDispatch) null;
        int methodNumber = 36;
        
        // define Variant parameters
        Variant parameters[] = { new Variant( returnValue, true ) };
        
        // make the call
        vtblCall( methodNumber, parameters, Frame.IID );
        
        // get the parameter values
        returnValue = IDispatchJCW.getIDispatchFromComPtr( parameters[0].detachUnknownPtr(), false );
        
        // release variant parameters
        for (int i=0; i<parameters.length; i++)
            parameters[i].release();
        
        return returnValue;
    }
    
    /**
     * The rule travels as a plain int with type code 3. No range check is made here, so any value
     * the COM side sends back is returned unchanged.
     */
    public int getHeightRule() throws com.inzoom.comjni.ComJniException {
        int returnValue = 0;
        int methodNumber = 40;
        
        // define Variant parameters
        Variant parameters[] = { new Variant( returnValue, (short) 3, true ) };
        
        // make the call
        vtblCall( methodNumber, parameters, Frame.IID );
        
        // get the parameter values
        returnValue = parameters[0].toInt();
        
        // release variant parameters
        for (int i=0; i<parameters.length; i++)
            parameters[i].release();
        
        return returnValue;
    }
    
    /**
     * Setters pass their argument as an input Variant (flag false) and read nothing back. The
     * release loop still runs over that one Variant.
     */
    public void setHeightRule( int heightRule ) throws com.inzoom.comjni.ComJniException {
        int methodNumber = 44;
        
        // define Variant parameters
        Variant parameters[] = { new Variant( heightRule, (short) 3, false ) };
        
        // make the call
        vtblCall( methodNumber, parameters, Frame.IID );
        
        // release variant parameters
        for (int i=0; i<parameters.length; i++)
            parameters[i].release();
        
        return ;
    }
    
    /**
     * Same shape as getHeightRule, one slot further on: the getter is at 48 and the setter at 52.
     */
    public int getWidthRule() throws com.inzoom.comjni.ComJniException {
        int returnValue = 0;
        int methodNumber = 48;
        
        // define Variant parameters
        Variant parameters[] = { new Variant( returnValue, (short) 3, true ) };
        
        // make the call
        vtblCall( methodNumber, parameters, Frame.IID );
        
        // get the parameter values
        returnValue = parameters[0].toInt();
        
        // release variant parameters
        for (int i=0; i<parameters.length; i++)
            parameters[i].release();
        
        return returnValue;
    }
    
    public void setWidthRule( int widthRule ) throws com.inzoom.comjni.ComJniException {
        int methodNumber = 52;
        
        // define Variant parameters
        Variant parameters[] = { new Variant( widthRule, (short) 3, false ) };
        
        // make the call
        vtblCall( methodNumber, parameters, Frame.IID );
        
        // release variant parameters
        for (int i=0; i<parameters.length; i++)
            parameters[i].release();
        
        return ;
    }
    
    /**
     * Float properties give no type code; the Variant is built straight from the Java float for
     * both the output slot and the setter's input.
     */
    public float getHorizontalDistanceFromText() throws com.inzoom.comjni.ComJniException {
        float returnValue = 0;
        int methodNumber = 56;
        
        // define Variant parameters
        Variant parameters[] = { new Variant( returnValue, true ) };
        
        // make the call
        vtblCall( methodNumber, parameters, Frame.IID );
        
        // get the parameter values
        returnValue = parameters[0].getFloat();
        
        // release variant parameters
        for (int i=0; i<parameters.length; i++)
            parameters[i].release();
        
        return returnValue;
    }
    
    /**
     * The value is sent as given. Negative or out-of-range distances are not filtered here.
     */
    public void setHorizontalDistanceFromText( float horizontalDistanceFromText ) throws com.inzoom.comjni.ComJniException {
        int methodNumber = 60;
        
        // define Variant parameters
        Variant parameters[] = { new Variant( horizontalDistanceFromText, false ) };
        
        // make the call
        vtblCall( methodNumber, parameters, Frame.IID );
        
        // release variant parameters
        for (int i=0; i<parameters.length; i++)
            parameters[i].release();
        
        return ;
    }
    
    /**
     * Height and its setter sit at 64 and 68, which are the next pair after the horizontal
     * distance at 56 and 60.
     */
    public float getHeight() throws com.inzoom.comjni.ComJniException {
        float returnValue = 0;
        int methodNumber = 64;
        
        // define Variant parameters
        Variant parameters[] = { new Variant( returnValue, true ) };
        
        // make the call
        vtblCall( methodNumber, parameters, Frame.IID );
        
        // get the parameter values
        returnValue = parameters[0].getFloat();
        
        // release variant parameters
        for (int i=0; i<parameters.length; i++)
            parameters[i].release();
        
        return returnValue;
    }
    
    public void setHeight( float height ) throws com.inzoom.comjni.ComJniException {
        int methodNumber = 68;
        
        // define Variant parameters
        Variant parameters[] = { new Variant( height, false ) };
        
        // make the call
        vtblCall( methodNumber, parameters, Frame.IID );
        
        // release variant parameters
        for (int i=0; i<parameters.length; i++)
            parameters[i].release();
        
        return ;
    }
    
    public float getHorizontalPosition() throws com.inzoom.comjni.ComJniException {
        float returnValue = 0;
        int methodNumber = 72;
        
        // define Variant parameters
        Variant parameters[] = { new Variant( returnValue, true ) };
        
        // make the call
        vtblCall( methodNumber, parameters, Frame.IID );
        
        // get the parameter values
        returnValue = parameters[0].getFloat();
        
        // release variant parameters
        for (int i=0; i<parameters.length; i++)
            parameters[i].release();
        
        return returnValue;
    }
    
    public void setHorizontalPosition( float horizontalPosition ) throws com.inzoom.comjni.ComJniException {
        int methodNumber = 76;
        
        // define Variant parameters
        Variant parameters[] = { new Variant( horizontalPosition, false ) };
        
        // make the call
        vtblCall( methodNumber, parameters, Frame.IID );
        
        // release variant parameters
        for (int i=0; i<parameters.length; i++)
            parameters[i].release();
        
        return ;
    }
    
    /**
     * Boolean properties, like floats, pass no type code and read the result with getBoolean.
     */
    public boolean getLockAnchor() throws com.inzoom.comjni.ComJniException {
        boolean returnValue = false;
        int methodNumber = 80;
        
        // define Variant parameters
        Variant parameters[] = { new Variant( returnValue, true ) };
        
        // make the call
        vtblCall( methodNumber, parameters, Frame.IID );
        
        // get the parameter values
        returnValue = parameters[0].getBoolean();
        
        // release variant parameters
        for (int i=0; i<parameters.length; i++)
            parameters[i].release();
        
        return returnValue;
    }
    
    public void setLockAnchor( boolean lockAnchor ) throws com.inzoom.comjni.ComJniException {
        int methodNumber = 84;
        
        // define Variant parameters
        Variant parameters[] = { new Variant( lockAnchor, false ) };
        
        // make the call
        vtblCall( methodNumber, parameters, Frame.IID );
        
        // release variant parameters
        for (int i=0; i<parameters.length; i++)
            parameters[i].release();
        
        return ;
    }
    
    /**
     * RelativeHorizontalPosition and RelativeVerticalPosition are ints with type code 3, read with
     * toInt like the other rule-style properties.
     */
    public int getRelativeHorizontalPosition() throws com.inzoom.comjni.ComJniException {
        int returnValue = 0;
        int methodNumber = 88;
        
        // define Variant parameters
        Variant parameters[] = { new Variant( returnValue, (short) 3, true ) };
        
        // make the call
        vtblCall( methodNumber, parameters, Frame.IID );
        
        // get the parameter values
        returnValue = parameters[0].toInt();
        
        // release variant parameters
        for (int i=0; i<parameters.length; i++)
            parameters[i].release();
        
        return returnValue;
    }
    
    public void setRelativeHorizontalPosition( int relativeHorizontalPosition ) throws com.inzoom.comjni.ComJniException {
        int methodNumber = 92;
        
        // define Variant parameters
        Variant parameters[] = { new Variant( relativeHorizontalPosition, (short) 3, false ) };
        
        // make the call
        vtblCall( methodNumber, parameters, Frame.IID );
        
        // release variant parameters
        for (int i=0; i<parameters.length; i++)
            parameters[i].release();
        
        return ;
    }
    
    public int getRelativeVerticalPosition() throws com.inzoom.comjni.ComJniException {
        int returnValue = 0;
        int methodNumber = 96;
        
        // define Variant parameters
        Variant parameters[] = { new Variant( returnValue, (short) 3, true ) };
        
        // make the call
        vtblCall( methodNumber, parameters, Frame.IID );
        
        // get the parameter values
        returnValue = parameters[0].toInt();
        
        // release variant parameters
        for (int i=0; i<parameters.length; i++)
            parameters[i].release();
        
        return returnValue;
    }
    
    public void setRelativeVerticalPosition( int relativeVerticalPosition ) throws com.inzoom.comjni.ComJniException {
        int methodNumber = 100;
        
        // define Variant parameters
        Variant parameters[] = { new Variant( relativeVerticalPosition, (short) 3, false ) };
        
        // make the call
        vtblCall( methodNumber, parameters, Frame.IID );
        
        // release variant parameters
        for (int i=0; i<parameters.length; i++)
            parameters[i].release();
        
        return ;
    }
    
    public float getVerticalDistanceFromText() throws com.inzoom.comjni.ComJniException {
        float returnValue = 0;
        int methodNumber = 104;
        
        // define Variant parameters
        Variant parameters[] = { new Variant( returnValue, true ) };
        
        // make the call
        vtblCall( methodNumber, parameters, Frame.IID );
        
        // get the parameter values
        returnValue = parameters[0].getFloat();
        
        // release variant parameters
        for (int i=0; i<parameters.length; i++)
            parameters[i].release();
        
        return returnValue;
    }
    
    public void setVerticalDistanceFromText( float verticalDistanceFromText ) throws com.inzoom.comjni.ComJniException {
        int methodNumber = 108;
        
        // define Variant parameters
        Variant parameters[] = { new Variant( verticalDistanceFromText, false ) };
        
        // make the call
        vtblCall( methodNumber, parameters, Frame.IID );
        
        // release variant parameters
        for (int i=0; i<parameters.length; i++)
            parameters[i].release();
        
        return ;
    }
    
    public float getVerticalPosition() throws com.inzoom.comjni.ComJniException {
        float returnValue = 0;
        int methodNumber = 112;
        
        // define Variant parameters
        Variant parameters[] = { new Variant( returnValue, true ) };
        
        // make the call
        vtblCall( methodNumber, parameters, Frame.IID );
        
        // get the parameter values
        returnValue = parameters[0].getFloat();
        
        // release variant parameters
        for (int i=0; i<parameters.length; i++)
            parameters[i].release();
        
        return returnValue;
    }
    
    public void setVerticalPosition( float verticalPosition ) throws com.inzoom.comjni.ComJniException {
        int methodNumber = 116;
        
        // define Variant parameters
        Variant parameters[] = { new Variant( verticalPosition, false ) };
        
        // make the call
        vtblCall( methodNumber, parameters, Frame.IID );
        
        // release variant parameters
        for (int i=0; i<parameters.length; i++)
            parameters[i].release();
        
        return ;
    }
    
    public float getWidth() throws com.inzoom.comjni.ComJniException {
        float returnValue = 0;
        int methodNumber = 120;
        
        // define Variant parameters
        Variant parameters[] = { new Variant( returnValue, true ) };
        
        // make the call
        vtblCall( methodNumber, parameters, Frame.IID );
        
        // get the parameter values
        returnValue = parameters[0].getFloat();
        
        // release variant parameters
        for (int i=0; i<parameters.length; i++)
            parameters[i].release();
        
        return returnValue;
    }
    
    public void setWidth( float width ) throws com.inzoom.comjni.ComJniException {
        int methodNumber = 124;
        
        // define Variant parameters
        Variant parameters[] = { new Variant( width, false ) };
        
        // make the call
        vtblCall( methodNumber, parameters, Frame.IID );
        
        // release variant parameters
        for (int i=0; i<parameters.length; i++)
            parameters[i].release();
        
        return ;
    }
    
    /**
     * TextWrap follows the boolean pattern at slots 128 and 132.
     */
    public boolean getTextWrap() throws com.inzoom.comjni.ComJniException {
        boolean returnValue = false;
        int methodNumber = 128;
        
        // define Variant parameters
        Variant parameters[] = { new Variant( returnValue, true ) };
        
        // make the call
        vtblCall( methodNumber, parameters, Frame.IID );
        
        // get the parameter values
        returnValue = parameters[0].getBoolean();
        
        // release variant parameters
        for (int i=0; i<parameters.length; i++)
            parameters[i].release();
        
        return returnValue;
    }
    
    public void setTextWrap( boolean textWrap ) throws com.inzoom.comjni.ComJniException {
        int methodNumber = 132;
        
        // define Variant parameters
        Variant parameters[] = { new Variant( textWrap, false ) };
        
        // make the call
        vtblCall( methodNumber, parameters, Frame.IID );
        
        // release variant parameters
        for (int i=0; i<parameters.length; i++)
            parameters[i].release();
        
        return ;
    }
    
    /**
     * The returned Shading wrapper owns the reference detached from the output slot, as with
     * getApplication.
     */
    public Shading getShading() throws com.inzoom.comjni.ComJniException {
        Shading returnValue = (Shading) null;
        int methodNumber = 136;
        
        // define Variant parameters
        Variant parameters[] = { new Variant( returnValue, true ) };
        
        // make the call
        vtblCall( methodNumber, parameters, Frame.IID );
        
        // get the parameter values
        returnValue = ShadingJCW.getShadingFromComPtr( parameters[0].detachUnknownPtr(), false );
        
        // release variant parameters
        for (int i=0; i<parameters.length; i++)
            parameters[i].release();
        
        return returnValue;
    }
    
    /**
     * Borders is read at 140 and written at 144. The getter hands back a new wrapper each call,
     * not a cached one.
     */
    public Borders getBorders() throws com.inzoom.comjni.ComJniException {
        Borders returnValue = (Borders) null;
        int methodNumber = 140;
        
        // define Variant parameters
        Variant parameters[] = { new Variant( returnValue, true ) };
        
        // make the call
        vtblCall( methodNumber, parameters, Frame.IID );
        
        // get the parameter values
        returnValue = BordersJCW.getBordersFromComPtr( parameters[0].detachUnknownPtr(), false );
        
        // release variant parameters
        for (int i=0; i<parameters.length; i++)
            parameters[i].release();
        
        return returnValue;
    }
    
    /**
     * The Borders object goes in as an input Variant. This wrapper keeps no reference to it after
     * the call.
     */
    public void setBorders( jcw.Word.Borders borders ) throws com.inzoom.comjni.ComJniException {
        int methodNumber = 144;
        
        // define Variant parameters
        Variant parameters[] = { new Variant( borders, false ) };
        
        // make the call
        vtblCall( methodNumber, parameters, Frame.IID );
        
        // release variant parameters
        for (int i=0; i<parameters.length; i++)
            parameters[i].release();
        
        return ;
    }
    
    /**
     * The Range wrapper is built from the detached pointer with fAddRef false, so it takes over
     * the reference from the call.
     */
    public Range getRange() throws com.inzoom.comjni.ComJniException {
        Range returnValue = (Range) null;
        int methodNumber = 148;
        
        // define Variant parameters
        Variant parameters[] = { new Variant( returnValue, true ) };
        
        // make the call
        vtblCall( methodNumber, parameters, Frame.IID );
        
        // get the parameter values
        returnValue = RangeJCW.getRangeFromComPtr( parameters[0].detachUnknownPtr(), false );
        
        // release variant parameters
        for (int i=0; i<parameters.length; i++)
            parameters[i].release();
        
        return returnValue;
    }
    
    /**
     * Action methods send no arguments. The empty array makes the release loop do nothing.
     */
    public void delete() throws com.inzoom.comjni.ComJniException {
        int methodNumber = 152;
        
        // define Variant parameters
        Variant parameters[] = {  };
        
        // make the call
        vtblCall( methodNumber, parameters, Frame.IID );
        
        // release variant parameters
        for (int i=0; i<parameters.length; i++)
            parameters[i].release();
        
        return ;
    }
    
    /**
     * Same empty-argument call as delete, on the next slot (156).
     */
    public void select() throws com.inzoom.comjni.ComJniException {
        int methodNumber = 156;
        
        // define Variant parameters
        Variant parameters[] = {  };
        
        // make the call
        vtblCall( methodNumber, parameters, Frame.IID );
        
        // release variant parameters
        for (int i=0; i<parameters.length; i++)
            parameters[i].release();
        
        return ;
    }
    
    /**
     * Same empty-argument call, slot 160.
     */
    public void copy() throws com.inzoom.comjni.ComJniException {
        int methodNumber = 160;
        
        // define Variant parameters
        Variant parameters[] = {  };
        
        // make the call
        vtblCall( methodNumber, parameters, Frame.IID );
        
        // release variant parameters
        for (int i=0; i<parameters.length; i++)
            parameters[i].release();
        
        return ;
    }
    
    /**
     * Same empty-argument call, slot 164, the last one used in this interface.
     */
    public void cut() throws com.inzoom.comjni.ComJniException {
        int methodNumber = 164;
        
        // define Variant parameters
        Variant parameters[] = {  };
        
        // make the call
        vtblCall( methodNumber, parameters, Frame.IID );
        
        // release variant parameters
        for (int i=0; i<parameters.length; i++)
            parameters[i].release();
        
        return ;
    }
    
}
