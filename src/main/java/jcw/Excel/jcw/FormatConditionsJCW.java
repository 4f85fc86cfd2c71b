package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.FormatCondition;
import jcw.Excel.FormatConditions;

/**
 * JCW wrapper for the Excel typelib "FormatConditions" Coclass.
 *
 * A collection of FormatCondition objects
 */
public class FormatConditionsJCW extends IDispatchJCW implements FormatConditions, IDispatch {

    /********************************************************************************
    // Construction
    ********************************************************************************/

    public static FormatConditions getFormatConditionsFromComPtr( int comPtr, boolean ownThePtr ) throws ComJniException {
        // A zero pointer gives null rather than a wrapper.
        if ( comPtr==0 ) return null;

        return new FormatConditionsJCW( comPtr, ownThePtr );
    }

    public static FormatConditions getFormatConditionsFromComPtr( int comPtr ) throws ComJniException {
        if ( comPtr==0 ) return null;

        return new FormatConditionsJCW( comPtr );
    }

    public static FormatConditions getFormatConditionsFromUnknown( IUnknown iun ) throws ComJniException {
        if ( iun==null ) return null;

        return new FormatConditionsJCW( iun );
    }

    public static FormatConditions convertComPtrToFormatConditions( int comPtr, boolean ownThePtr ) throws ComJniException {
        if ( comPtr==0 ) return null;
        // Item, Add and Default all build their FormatCondition results through
        // FormatConditionJCW's converter.
        return new FormatConditionsJCW( comPtr, true, ownThePtr );
    }

    protected FormatConditionsJCW( int comPtr, boolean ownThePtr ) throws ComJniException {
        super( comPtr, ownThePtr );
    }

    protected FormatConditionsJCW( int comPtr ) throws ComJniException {
        super( comPtr, IDispatch.IID );
    }

    protected FormatConditionsJCW( IUnknown iun ) throws ComJniException {
        super( iun, IDispatch.IID );
    }

    /**
     * insiderOnly is never read. The extra boolean only distinguishes this overload from (int,
     * boolean).
     */
    protected FormatConditionsJCW( int comPtr, boolean insiderOnly, boolean ownThePtr ) throws ComJniException {
        super( comPtr, IDispatch.IID, ownThePtr );
    }

    protected FormatConditionsJCW( int comPtr, Guid iid, boolean ownThePtr ) throws ComJniException {
        super( comPtr, iid, ownThePtr );
    }


    /********************************************************************************
    // JCW implementation Methods
    ********************************************************************************/

    /**
     * FormatConditions.Application PropertyGet
     *
     * Returns an Application object that represents the creator of the
     * specified object (you can't use this property to return the name of the
     * application).
     */
    @Override
    public Application getApplication() throws ComJniException {
        final int DISPID = 148;
        final int LCID = 1024; // LOCALE_USER_DEFAULT
        Variant vResult = invoke( DISPID,LCID,2,new Variant[0],null );
        Application result = Application.convertComPtrToApplication( vResult.detachUnknownPtr(),true );
        vResult.release();
        return result;
    }


    /**
     * FormatConditions.Creator PropertyGet
     *
     * Returns a 32-bit integer that indicates the application in which this
     * object was created. If this object was created in the currently running
     * application, this property is xlCreatorCode. You can only return this
     * property; you can't set it.
     */
    @Override
    public int getCreator() throws ComJniException {
        final int DISPID = 149;
        final int LCID = 1024; // LOCALE_USER_DEFAULT
        Variant vResult = invoke( DISPID,LCID,2,new Variant[0],null );
        int result = vResult.toInt();
        vResult.release();
        return result;
    }


    /**
     * FormatConditions.Parent PropertyGet
     *
     * Returns the parent object for the specified object.
     */
    @Override
    public IDispatch getParent() throws ComJniException {
        final int DISPID = 150;
        final int LCID = 1024; // LOCALE_USER_DEFAULT
        Variant vResult = invoke( DISPID,LCID,2,new Variant[0],null );
        IDispatch result = IDispatchJCW.convertComPtrToIDispatch( vResult.detachUnknownPtr(),true );
        vResult.release();
        return result;
    }


    /**
     * FormatConditions.Count PropertyGet
     *
     * Returns the number of objects in the collection
     */
    @Override
    public int getCount() throws ComJniException {
        // Count is read with getInt and copied out before the Variant is released.
        final int DISPID = 118;
        final int LCID = 1024; // LOCALE_USER_DEFAULT
        Variant vResult = invoke( DISPID,LCID,2,new Variant[0],null );
        int result = vResult.getInt();
        vResult.release();
        return result;
    }


    /**
     * FormatConditions.Item Method
     *
     * Returns an object that represents a single object or a member of a
     * collection.
     */
    @Override
    public FormatCondition item( Variant Index ) throws ComJniException {
        final int DISPID = 170;
        final int LCID = 1024; // LOCALE_USER_DEFAULT
        // Index is a Variant, so both numeric and non-numeric keys go through unchanged as the
        // only positional argument of a method call.
        Variant vResult = invoke( DISPID,LCID,1,new Variant[]{Index},null );
        // A zero pointer in the result becomes null, so item can return null.
        FormatCondition result = FormatConditionJCW.convertComPtrToFormatCondition( vResult.detachUnknownPtr(),true );
        vResult.release();
        return result;
    }


    /**
     * FormatConditions.Add Method
     *
     * Adds a new FormatCondition object to a collection.
     */
    @Override
    public FormatCondition add( int Type ) throws ComJniException {
        // Every Add overload uses this DISPID with four argument slots, and unsupplied slots are
        // filled with the no-param Variant.
        final int DISPID = 181;
        final int LCID = 1024; // LOCALE_USER_DEFAULT
        Variant vOmitParam = Variant.createNoParam();
        // Arguments are in reverse order. Type is in slot 3, Formula1 in slot 2, Formula2 in slot
        // 1, and _DiffBold in slot 0.
        Variant[] paramVec = new Variant[4];
        // VARTYPE 3 is VT_I4, which carries Type as a 32-bit integer.
        paramVec[3] = new Variant( Type,(short)3,false );
        paramVec[0] = vOmitParam;
        paramVec[1] = vOmitParam;
        paramVec[2] = vOmitParam;
        Variant vResult = invoke( DISPID,LCID,1,paramVec,null );
        paramVec[0].release();
        paramVec[1].release();
        paramVec[2].release();
        paramVec[3].release();
        // The new condition's pointer is detached before vResult is released, and the wrapper is
        // created with ownThePtr true.
        FormatCondition result = FormatConditionJCW.convertComPtrToFormatCondition( vResult.detachUnknownPtr(),true );
        vResult.release();
        return result;
    }


    /**
     * FormatConditions.Add Method
     *
     * Adds a new FormatCondition object to a collection.
     */
    @Override
    public FormatCondition add( int Type,Variant Formula1 ) throws ComJniException {
        final int DISPID = 181;
        final int LCID = 1024; // LOCALE_USER_DEFAULT
        Variant vOmitParam = Variant.createNoParam();
        Variant[] paramVec = new Variant[4];
        paramVec[3] = new Variant( Type,(short)3,false );
        paramVec[0] = vOmitParam;
        paramVec[1] = vOmitParam;
        paramVec[2] = Formula1;
        Variant vResult = invoke( DISPID,LCID,1,paramVec,null );
        paramVec[0].release();
        paramVec[1].release();
        paramVec[2].release();
        FormatCondition result = FormatConditionJCW.convertComPtrToFormatCondition( vResult.detachUnknownPtr(),true );
        vResult.release();
        return result;
    }


    /**
     * FormatConditions.Add Method
     *
     * Adds a new FormatCondition object to a collection.
     */
    @Override
    public FormatCondition add( int Type,Variant Formula1,Variant Formula2 ) throws ComJniException {
        final int DISPID = 181;
        final int LCID = 1024; // LOCALE_USER_DEFAULT
        Variant vOmitParam = Variant.createNoParam();
        Variant[] paramVec = new Variant[4];
        paramVec[2] = Formula1;
        paramVec[3] = new Variant( Type,(short)3,false );
        paramVec[0] = vOmitParam;
        paramVec[1] = Formula2;
        Variant vResult = invoke( DISPID,LCID,1,paramVec,null );
        paramVec[0].release();
        paramVec[1].release();
        FormatCondition result = FormatConditionJCW.convertComPtrToFormatCondition( vResult.detachUnknownPtr(),true );
        vResult.release();
        return result;
    }


    /**
     * FormatConditions.Add Method
     *
     * Adds a new FormatCondition object to a collection.
     */
    @Override
    public FormatCondition add( int Type,Variant Formula1,Variant Formula2,Variant _DiffBold ) throws ComJniException {
        final int DISPID = 181;
        final int LCID = 1024; // LOCALE_USER_DEFAULT
        Variant vResult;
        Variant[] paramVec = new Variant[4];
        paramVec[2] = Formula1;
        paramVec[3] = new Variant( Type,(short)3,false );
        // With all four arguments supplied, no omitted-parameter Variant is needed.
        paramVec[0] = _DiffBold;
        paramVec[1] = Formula2;
        vResult = invoke( DISPID,LCID,1,paramVec,null );
        paramVec[0].release();
        FormatCondition result = FormatConditionJCW.convertComPtrToFormatCondition( vResult.detachUnknownPtr(),true );
        vResult.release();
        return result;
    }


    /**
     * FormatConditions.Default PropertyGet
     *
     * Returns an object that represents the default member of a collection.
     */
    @Override
    public FormatCondition get_Default( Variant _Index ) throws ComJniException {
        // DISPID 0 is DISPID_VALUE, the default member. It is invoked as a property get with the
        // index as its single argument, unlike item, which is invoked as a method.
        final int DISPID = 0;
        final int LCID = 1024; // LOCALE_USER_DEFAULT
        Variant vResult = invoke( DISPID,LCID,2,new Variant[]{_Index},null );
        FormatCondition result = FormatConditionJCW.convertComPtrToFormatCondition( vResult.detachUnknownPtr(),true );
        vResult.release();
        return result;
    }


    /**
     * FormatConditions._NewEnum PropertyGet
     *
     * Returns a new IEnumVARIANT
     */
    @Override
    public IUnknown get_NewEnum() throws ComJniException {
        // DISPID -4 is DISPID_NEWENUM, the member that hands out the collection's enumerator.
        final int DISPID = -4;
        final int LCID = 1024; // LOCALE_USER_DEFAULT
        Variant vResult = invoke( DISPID,LCID,2,new Variant[0],null );
        // The enumerator is returned only as IUnknown, so the caller has to query IEnumVARIANT
        // from it.
        IUnknown result = IUnknownJCW.convertComPtrToIUnknown( vResult.detachUnknownPtr(),true );
        vResult.release();
        return result;
    }


    /**
     * FormatConditions.Delete Method
     *
     * Deletes the conditional formats of the collection.
     */
    @Override
    public void delete() throws ComJniException {
        final int DISPID = 117;
        final int LCID = 1024; // LOCALE_USER_DEFAULT
        // Delete is a method with no arguments and acts on the whole collection.
        Variant vResult = invoke( DISPID,LCID,1,new Variant[0],null );
        if ( vResult!=null ) vResult.release();
        return;
    }


}
