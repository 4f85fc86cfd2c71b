package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.Frame;
import jcw.Word.Frames;
import jcw.Word.Range;

/**
 * Wraps the Frames collection pointer. It uses the same calling pattern as FrameJCW, but every
 * call is made against Frames.IID.
 */
public class FramesJCW extends IDispatchJCW implements Frames,  IDispatch {

    /**
     * Converts a COM pointer to a Frames object.
     * @param comPtr the COM pointer
     * @param fAddRef set to false when addRef has already been called on comPtr.  Set to true otherwise.
     * @return the Frames object
     */
    public static Frames getFramesFromComPtr( int  comPtr, boolean  fAddRef ) throws com.inzoom.comjni.ComJniException {
        // A zero pointer gives null, so no wrapper is ever built around a missing collection.
        if ( comPtr == 0 ) return null;
        return new FramesJCW( comPtr, fAddRef );
    }

    /**
     * Converts a COM pointer to a Frames object.
     * @param comPtr the COM pointer
     * @return the Frames object
     */
    public static Frames getFramesFromComPtr( int  comPtr ) throws com.inzoom.comjni.ComJniException {
        if ( comPtr == 0 ) return null;
        return new FramesJCW( comPtr );
    }

    /**
     * Converts a IUnknown object to a Frames object.
     * @param obj the  IUnknown to be queried 
     * @return the Frames object
     */
    public static Frames getFramesFromUnknown( IUnknown obj ) throws com.inzoom.comjni.ComJniException {
        if (obj == null) return null;
        return new FramesJCW( obj );
    }

    /**
     * Converts a COM pointer to an object that implements Frames.
     * @param comPtr the COM pointer
     * @param fAddRef set to false when addRef has already been called on comPtr.  Set to true otherwise.
     * @return the Frames object
     */
    public static Frames convertComPtrToFrames( int comPtr, boolean fAddRef ) throws com.inzoom.comjni.ComJniException {
        if ( comPtr == 0 ) return null;
        // The literal true only picks the three-argument constructor, which always uses
        // Frames.IID.
        return new FramesJCW( comPtr, true, fAddRef );
    }
    protected FramesJCW( int comPtr, boolean fAddRef ) throws com.inzoom.comjni.ComJniException {
        super( comPtr, fAddRef );
    }
    protected FramesJCW( int comPtr ) throws com.inzoom.comjni.ComJniException {
        super( comPtr, Frames.IID );
    }
    protected FramesJCW( int comPtr, Guid iid ) throws com.inzoom.comjni.ComJniException {
        super( comPtr, iid );
    }
    protected FramesJCW( IUnknown obj ) throws com.inzoom.comjni.ComJniException {
        super( obj, Frames.IID );
    }
    protected FramesJCW( IUnknown obj, Guid iid ) throws com.inzoom.comjni.ComJniException {
        super( obj, iid );
    }
    /**
     * isInterface is not read; the interface id is fixed to Frames.IID.
     */
    protected FramesJCW( int comPtr, boolean isInterface, boolean fAddRef ) throws com.inzoom.comjni.ComJniException {
        super( comPtr, Frames.IID, fAddRef );
    }
    protected FramesJCW( int comPtr, Guid iid, boolean fAddRef ) throws com.inzoom.comjni.ComJniException {
        super( comPtr, iid, fAddRef );
    }

    public Application getApplication() throws com.inzoom.comjni.ComJniException {
        Application returnValue = (Application) null;
        // Slot 28 here and slot 28 in FrameJCW are different members. A number only has meaning
        // together with the IID passed to vtblCall.
        int methodNumber = 28;
        
        // define Variant parameters
        Variant parameters[] = { new Variant( returnValue, true ) };
        
        // make the call
        vtblCall( methodNumber, parameters, Frames.IID );
        
        // get the parameter values
        returnValue = Application.getApplicationFromComPtr( parameters[0].detachUnknownPtr(), false );
        
        // release variant parameters
        for (int i=0; i<parameters.length; i++)
            parameters[i].release();
        
        return returnValue;
    }
    
    public int getCreator() throws com.inzoom.comjni.ComJniException {
        int returnValue = 0;
        int methodNumber = 32;
        
        // define Variant parameters
        Variant parameters[] = { new Variant( returnValue, (short) 3, true ) };
        
        // make the call
        vtblCall( methodNumber, parameters, Frames.IID );
        
        // get the parameter values
        returnValue = parameters[0].getInt();
        
        // release variant parameters
        for (int i=0; i<parameters.length; i++)
            parameters[i].release();
        
        return returnValue;
    }
    
    public IDispatch getParent() throws com.inzoom.comjni.ComJniException {
        IDispatch returnValue = (IDispatch) null;
        int methodNumber = 36;
        
        // define Variant parameters
        Variant parameters[] = { new Variant( returnValue, true ) };
        
        // make the call
        vtblCall( methodNumber, parameters, Frames.IID );
        
        // get the parameter values
        returnValue = IDispatchJCW.getIDispatchFromComPtr( parameters[0].detachUnknownPtr(), false );
        
        // release variant parameters
        for (int i=0; i<parameters.length; i++)
            parameters[i].release();
        
        return returnValue;
    }
    
    /**
     * The enumerator comes back as a bare IUnknown wrapper. Callers must query it for an
     * enumeration interface before walking the frames.
     */
    public IUnknown get_NewEnum() throws com.inzoom.comjni.ComJniException {
        IUnknown returnValue = (IUnknown) null;
        int methodNumber = 40;
        
        // define Variant parameters
        Variant parameters[] = { new Variant( returnValue, true ) };
        
        // make the call
        vtblCall( methodNumber, parameters, Frames.IID );
        
        // get the parameter values
        returnValue = IUnknownJCW.getIUnknownFromComPtr( parameters[0].detachUnknownPtr(), false );
        
        // release variant parameters
        for (int i=0; i<parameters.length; i++)
            parameters[i].release();
        
        return returnValue;
    }
    
    /**
     * The count is read as an int from the output slot; an empty collection gives 0.
     */
    public int getCount() throws com.inzoom.comjni.ComJniException {
        int returnValue = 0;
        int methodNumber = 44;
        
        // define Variant parameters
        Variant parameters[] = { new Variant( returnValue, (short) 3, true ) };
        
        // make the call
        vtblCall( methodNumber, parameters, Frames.IID );
        
        // get the parameter values
        returnValue = parameters[0].getInt();
        
        // release variant parameters
        for (int i=0; i<parameters.length; i++)
            parameters[i].release();
        
        return returnValue;
    }
    
    /**
     * The index goes in slot 0 and the result comes back in slot 1, so the read uses
     * parameters[1]. Which index values are valid is decided on the COM side; nothing is checked
     * here. A zero pointer from the call yields null through getFrameFromComPtr.
     */
    public Frame item( int index ) throws com.inzoom.comjni.ComJniException {
        Frame returnValue = (Frame) null;
        int methodNumber = 48;
        
        // define Variant parameters
        Variant parameters[] = { new Variant( index, (short) 3, false ), new Variant( returnValue, true ) };
        
        // make the call
        vtblCall( methodNumber, parameters, Frames.IID );
        
        // get the parameter values
        returnValue = FrameJCW.getFrameFromComPtr( parameters[1].detachUnknownPtr(), false );
        
        // release variant parameters
        for (int i=0; i<parameters.length; i++)
            parameters[i].release();
        
        return returnValue;
    }
    
    /**
     * Same slot layout as item: the Range goes in slot 0 as input and the new Frame is read from
     * slot 1. The wrapper takes the detached reference.
     */
    public Frame add( jcw.Word.Range range ) throws com.inzoom.comjni.ComJniException {
        Frame returnValue = (Frame) null;
        int methodNumber = 52;
        
        // define Variant parameters
        Variant parameters[] = { new Variant( range, false ), new Variant( returnValue, true ) };
        
        // make the call
        vtblCall( methodNumber, parameters, Frames.IID );
        
        // get the parameter values
        returnValue = FrameJCW.getFrameFromComPtr( parameters[1].detachUnknownPtr(), false );
        
        // release variant parameters
        for (int i=0; i<parameters.length; i++)
            parameters[i].release();
        
        return returnValue;
    }
    
    /**
     * Takes no arguments, so the release loop runs over an empty array and does nothing.
     */
    public void delete() throws com.inzoom.comjni.ComJniException {
        int methodNumber = 56;
        
        // define Variant parameters
        Variant parameters[] = {  };
        
        // make the call
        vtblCall( methodNumber, parameters, Frames.IID );
        
        // release variant parameters
        for (int i=0; i<parameters.length; i++)
            parameters[i].release();
        
        return ;
    }
    
}
