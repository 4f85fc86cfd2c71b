package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Borders;
import jcw.Excel.Font;
import jcw.Excel.FormatCondition;
import jcw.Excel.Interior;

/**
 * JCW wrapper for the Excel typelib "FormatCondition" Coclass.
 *
 * Represents a conditional format for the specified range.
 */
public class FormatConditionJCW extends IDispatchJCW implements FormatCondition, IDispatch {

    /********************************************************************************
    // Construction
    ********************************************************************************/

    public static FormatCondition getFormatConditionFromComPtr( int comPtr, boolean ownThePtr ) throws ComJniException {
        // A zero pointer yields null, so a caller must check for null before use.
        if ( comPtr==0 ) return null;

        return new FormatConditionJCW( comPtr, ownThePtr );
    }

    public static FormatCondition getFormatConditionFromComPtr( int comPtr ) throws ComJniException {
        if ( comPtr==0 ) return null;

        return new FormatConditionJCW( comPtr );
    }

    public static FormatCondition getFormatConditionFromUnknown( IUnknown iun ) throws ComJniException {
        if ( iun==null ) return null;

        return new FormatConditionJCW( iun );
    }

    public static FormatCondition convertComPtrToFormatCondition( int comPtr, boolean ownThePtr ) throws ComJniException {
        if ( comPtr==0 ) return null;
        // Getters use this form to wrap a pointer detached from a result Variant, with ownThePtr
        // true.
        return new FormatConditionJCW( comPtr, true, ownThePtr );
    }

    protected FormatConditionJCW( int comPtr, boolean ownThePtr ) throws ComJniException {
        super( comPtr, ownThePtr );
    }

    protected FormatConditionJCW( int comPtr ) throws ComJniException {
        super( comPtr, IDispatch.IID );
    }

    protected FormatConditionJCW( IUnknown iun ) throws ComJniException {
        super( iun, IDispatch.IID );
    }

    /**
     * insiderOnly is not read. It only separates this signature from (int, boolean), and this
     * constructor also passes IDispatch.IID.
     */
    protected FormatConditionJCW( int comPtr, boolean insiderOnly, boolean ownThePtr ) throws ComJniException {
        super( comPtr, IDispatch.IID, ownThePtr );
    }

    protected FormatConditionJCW( int comPtr, Guid iid, boolean ownThePtr ) throws ComJniException {
        super( comPtr, iid, ownThePtr );
    }


    /********************************************************************************
    // JCW implementation Methods
    ********************************************************************************/

    /**
     * FormatCondition.Application PropertyGet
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
     * FormatCondition.Creator PropertyGet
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
     * FormatCondition.Parent PropertyGet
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
     * FormatCondition.Modify Method
     *
     * Modifies the format of a conditional format.
     */
    @Override
    public void modify( int Type ) throws ComJniException {
        // All Modify overloads share this DISPID and always send four argument slots. The
        // overloads differ only in how many slots hold caller values.
        final int DISPID = 1581;
        final int LCID = 1024; // LOCALE_USER_DEFAULT
        // Slots the caller did not supply are filled with this no-param Variant, so the server
        // still receives four arguments.
        Variant vOmitParam = Variant.createNoParam();
        // Dispatch arguments are stored in reverse order. Slot 3 holds the first argument, Type,
        // and slot 0 holds the last one.
        Variant[] paramVec = new Variant[4];
        // VARTYPE 3 is VT_I4, a 32-bit signed integer that matches the Java int.
        paramVec[3] = new Variant( Type,(short)3,false );
        paramVec[0] = vOmitParam;
        paramVec[1] = vOmitParam;
        paramVec[2] = vOmitParam;
        // Flag 1 is DISPATCH_METHOD. Modify is a method call, so no DISPID_PROPERTYPUT name is
        // passed.
        Variant vResult = invoke( DISPID,LCID,1,paramVec,null );
        paramVec[0].release();
        paramVec[1].release();
        paramVec[2].release();
        paramVec[3].release();
        if ( vResult!=null ) vResult.release();
        return;
    }


    /**
     * FormatCondition.Modify Method
     *
     * Modifies the format of a conditional format.
     */
    @Override
    public void modify( int Type,Variant Formula1 ) throws ComJniException {
        final int DISPID = 1581;
        final int LCID = 1024; // LOCALE_USER_DEFAULT
        Variant vOmitParam = Variant.createNoParam();
        Variant[] paramVec = new Variant[4];
        paramVec[3] = new Variant( Type,(short)3,false );
        paramVec[0] = vOmitParam;
        paramVec[1] = vOmitParam;
        // Formula1 is the second argument, so it goes one slot below Type.
        paramVec[2] = Formula1;
        Variant vResult = invoke( DISPID,LCID,1,paramVec,null );
        paramVec[0].release();
        paramVec[1].release();
        paramVec[3].release();
        if ( vResult!=null ) vResult.release();
        return;
    }


    /**
     * FormatCondition.Modify Method
     *
     * Modifies the format of a conditional format.
     */
    @Override
    public void modify( int Type,Variant Formula1,Variant Formula2 ) throws ComJniException {
        final int DISPID = 1581;
        final int LCID = 1024; // LOCALE_USER_DEFAULT
        Variant vOmitParam = Variant.createNoParam();
        Variant[] paramVec = new Variant[4];
        paramVec[2] = Formula1;
        paramVec[3] = new Variant( Type,(short)3,false );
        paramVec[0] = vOmitParam;
        // Formula2 is the third argument, so it takes slot 1. Only slot 0 is left omitted.
        paramVec[1] = Formula2;
        Variant vResult = invoke( DISPID,LCID,1,paramVec,null );
        paramVec[0].release();
        paramVec[3].release();
        if ( vResult!=null ) vResult.release();
        return;
    }


    /**
     * FormatCondition.Modify Method
     *
     * Modifies the format of a conditional format.
     */
    @Override
    public void modify( int Type,Variant Formula1,Variant Formula2,Variant _DiffBold ) throws ComJniException {
        final int DISPID = 1581;
        final int LCID = 1024; // LOCALE_USER_DEFAULT
        Variant vResult;
        Variant[] paramVec = new Variant[4];
        paramVec[2] = Formula1;
        paramVec[3] = new Variant( Type,(short)3,false );
        // _DiffBold is the fourth argument and takes slot 0. With every slot supplied, no no-param
        // Variant is created.
        paramVec[0] = _DiffBold;
        paramVec[1] = Formula2;
        vResult = invoke( DISPID,LCID,1,paramVec,null );
        paramVec[3].release();
        if ( vResult!=null ) vResult.release();
        return;
    }


    /**
     * FormatCondition.Type PropertyGet
     *
     * Returns the type of a conditional format. Read-only.
     */
    @Override
    public int getType() throws ComJniException {
        final int DISPID = 108;
        final int LCID = 1024; // LOCALE_USER_DEFAULT
        Variant vResult = invoke( DISPID,LCID,2,new Variant[0],null );
        // Type comes back as an int and is copied out before the Variant is released.
        int result = vResult.getInt();
        vResult.release();
        return result;
    }


    /**
     * FormatCondition.Operator PropertyGet
     *
     * Returns the operator of a conditional format. Read-only.
     */
    @Override
    public int getOperator() throws ComJniException {
        final int DISPID = 797;
        final int LCID = 1024; // LOCALE_USER_DEFAULT
        Variant vResult = invoke( DISPID,LCID,2,new Variant[0],null );
        int result = vResult.getInt();
        vResult.release();
        return result;
    }


    /**
     * FormatCondition.Formula1 PropertyGet
     *
     * Returns the first formula of a conditional format. Read-only.
     */
    @Override
    public String getFormula1() throws ComJniException {
        final int DISPID = 1579;
        final int LCID = 1024; // LOCALE_USER_DEFAULT
        Variant vResult = invoke( DISPID,LCID,2,new Variant[0],null );
        // The formula text is copied into a String before the Variant is released.
        String result = vResult.getString();
        vResult.release();
        return result;
    }


    /**
     * FormatCondition.Formula2 PropertyGet
     *
     * Returns the second formula of a conditional format. Read-only.
     */
    @Override
    public String getFormula2() throws ComJniException {
        final int DISPID = 1580;
        final int LCID = 1024; // LOCALE_USER_DEFAULT
        Variant vResult = invoke( DISPID,LCID,2,new Variant[0],null );
        String result = vResult.getString();
        vResult.release();
        return result;
    }


    /**
     * FormatCondition.Interior PropertyGet
     *
     * Returns an Interior object that contains interior attributes (color and
     * pattern) for the specified object.
     */
    @Override
    public Interior getInterior() throws ComJniException {
        final int DISPID = 129;
        final int LCID = 1024; // LOCALE_USER_DEFAULT
        Variant vResult = invoke( DISPID,LCID,2,new Variant[0],null );
        Interior result = InteriorJCW.convertComPtrToInterior( vResult.detachUnknownPtr(),true );
        vResult.release();
        return result;
    }


    /**
     * FormatCondition.Borders PropertyGet
     *
     * Returns a Borders collection that represents the borders of the
     * conditional format.
     */
    @Override
    public Borders getBorders() throws ComJniException {
        final int DISPID = 435;
        final int LCID = 1024; // LOCALE_USER_DEFAULT
        Variant vResult = invoke( DISPID,LCID,2,new Variant[0],null );
        Borders result = BordersJCW.convertComPtrToBorders( vResult.detachUnknownPtr(),true );
        vResult.release();
        return result;
    }


    /**
     * FormatCondition.Font PropertyGet
     *
     * Returns a Font object that represents the font of the specified object.
     */
    @Override
    public Font getFont() throws ComJniException {
        final int DISPID = 146;
        final int LCID = 1024; // LOCALE_USER_DEFAULT
        Variant vResult = invoke( DISPID,LCID,2,new Variant[0],null );
        // convertComPtrToFont returns null for a zero pointer, so getFont can return null.
        Font result = FontJCW.convertComPtrToFont( vResult.detachUnknownPtr(),true );
        vResult.release();
        return result;
    }


    /**
     * FormatCondition.Delete Method
     *
     * Deletes this conditional format.
     */
    @Override
    public void delete() throws ComJniException {
        final int DISPID = 117;
        final int LCID = 1024; // LOCALE_USER_DEFAULT
        // Delete is invoked as a method with no arguments, and any result is released.
        Variant vResult = invoke( DISPID,LCID,1,new Variant[0],null );
        if ( vResult!=null ) vResult.release();
        return;
    }


}
