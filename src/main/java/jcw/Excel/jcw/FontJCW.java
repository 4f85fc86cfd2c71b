package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Font;

/**
 * JCW wrapper for the Excel typelib "Font" Coclass.
 */
public class FontJCW extends IDispatchJCW implements Font, IDispatch {

    /********************************************************************************
    // Construction
    ********************************************************************************/

    public static Font getFontFromComPtr( int comPtr, boolean ownThePtr ) throws ComJniException {
        // A zero pointer gives null instead of a wrapper. Getters that wrap a pointer detached
        // from a result Variant can therefore return null, and their callers have to check for it.
        if ( comPtr==0 ) return null;

        // This overload passes no IID to the base constructor. The single-argument overload passes
        // IDispatch.IID.
        return new FontJCW( comPtr, ownThePtr );
    }

    public static Font getFontFromComPtr( int comPtr ) throws ComJniException {
        if ( comPtr==0 ) return null;

        return new FontJCW( comPtr );
    }

    /**
     * A null IUnknown gives null, in the same way a zero pointer does in the pointer-based
     * factories.
     */
    public static Font getFontFromUnknown( IUnknown iun ) throws ComJniException {
        if ( iun==null ) return null;

        return new FontJCW( iun );
    }

    /**
     * Property getters use this form, and FormatConditionJCW.getFont passes true for ownThePtr. A
     * zero pointer still yields null.
     */
    public static Font convertComPtrToFont( int comPtr, boolean ownThePtr ) throws ComJniException {
        if ( comPtr==0 ) return null;
        return new FontJCW( comPtr, true, ownThePtr );
    }

    protected FontJCW( int comPtr, boolean ownThePtr ) throws ComJniException {
        super( comPtr, ownThePtr );
    }

    protected FontJCW( int comPtr ) throws ComJniException {
        super( comPtr, IDispatch.IID );
    }

    protected FontJCW( IUnknown iun ) throws ComJniException {
        super( iun, IDispatch.IID );
    }

    /**
     * insiderOnly is not read. The extra boolean only gives this constructor a signature distinct
     * from (int, boolean), which does not pass IDispatch.IID.
     */
    protected FontJCW( int comPtr, boolean insiderOnly, boolean ownThePtr ) throws ComJniException {
        super( comPtr, IDispatch.IID, ownThePtr );
    }

    protected FontJCW( int comPtr, Guid iid, boolean ownThePtr ) throws ComJniException {
        super( comPtr, iid, ownThePtr );
    }


    /********************************************************************************
    // JCW implementation Methods
    ********************************************************************************/

    /**
     * Font.Application PropertyGet
     *
     * Returns an Application object that represents the creator of the
     * specified object (you can't use this property to return the name of
     * the application).
     */
    @Override
    public Application getApplication() throws ComJniException {
        final int DISPID = 148;
        final int LCID = 1024; // LOCALE_USER_DEFAULT
        // Flag 2 is DISPATCH_PROPERTYGET. A getter passes no arguments, so it sends an empty
        // argument array and a null named-argument list.
        Variant vResult = invoke( DISPID,LCID,2,new Variant[0],null );
        // The pointer is detached before vResult is released, and the wrapper is built with
        // ownThePtr true. Releasing the Variant first would leave nothing to wrap.
        Application result = Application.convertComPtrToApplication( vResult.detachUnknownPtr(),true );
        vResult.release();
        return result;
    }


    /**
     * Font.Creator PropertyGet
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
        // The Variant is released only after the int has been copied out of it.
        int result = vResult.toInt();
        vResult.release();
        return result;
    }


    /**
     * Font.Parent PropertyGet
     *
     * Returns the parent object for the specified object.
     */
    @Override
    public IDispatch getParent() throws ComJniException {
        final int DISPID = 150;
        final int LCID = 1024; // LOCALE_USER_DEFAULT
        Variant vResult = invoke( DISPID,LCID,2,new Variant[0],null );
        // The parent is wrapped only as IDispatch. Any typed interface has to be obtained from it
        // by the caller.
        IDispatch result = IDispatchJCW.convertComPtrToIDispatch( vResult.detachUnknownPtr(),true );
        vResult.release();
        return result;
    }


    /**
     * Font.Background PropertyGet
     *
     * Returns or sets a Variant value that indicates how cell shading is
     * determined when printing a worksheet on a color printer. The returned
     * value can be any one of the valid XlBackground constants.
     */
    @Override
    public Variant getBackground() throws ComJniException {
        final int DISPID = 180;
        final int LCID = 1024; // LOCALE_USER_DEFAULT
        // The raw Variant goes to the caller unreleased, while the object and int getters release
        // theirs. Releasing a Variant returned here is the caller's job.
        Variant vResult = invoke( DISPID,LCID,2,new Variant[0],null );
        return vResult;
    }


    /**
     * Font.Background PropertyPut
     *
     * Returns or sets a Variant value that indicates how cell shading is
     * determined when printing a worksheet on a color printer. The returned
     * value can be any one of the valid XlBackground constants.
     */
    @Override
    public void setBackground( Variant val ) throws ComJniException {
        // This is the same DISPID as getBackground. The get and the put of one property differ
        // only in the invoke flag and the argument list.
        final int DISPID = 180;
        final int LCID = 1024; // LOCALE_USER_DEFAULT
        // Flag 4 is DISPATCH_PROPERTYPUT. Automation requires the single value of a property put
        // to be passed as the named argument DISPID_PROPERTYPUT, which is -3. Without that name
        // the put is not treated as the new value.
        Variant vResult = invoke( DISPID,LCID,4,new Variant[]{val},new int[]{ -3 } );
        // A put may return no Variant, so the result is checked for null before release.
        if ( vResult!=null ) vResult.release();
        return;
    }


    /**
     * Font.Bold PropertyGet
     *
     * Returns or sets a Variant value that represents the bold formatting of
     * the font object. Can be True if the font object is bold. Otherwise, it can
     * be False or Null if the object contains a combination of bold and nonbold
     * text.
     */
    @Override
    public Variant getBold() throws ComJniException {
        final int DISPID = 96;
        final int LCID = 1024; // LOCALE_USER_DEFAULT
        // The result stays a Variant because Bold can be Null for mixed text. Turning it into a
        // boolean would lose that third state.
        Variant vResult = invoke( DISPID,LCID,2,new Variant[0],null );
        return vResult;
    }


    /**
     * Font.Bold PropertyPut
     *
     * Returns or sets a Variant value that represents the bold formatting of
     * the font object. Can be True if the font object is bold. Otherwise, it can
     * be False or Null if the object contains a combination of bold and nonbold
     * text.
     */
    @Override
    public void setBold( Variant val ) throws ComJniException {
        final int DISPID = 96;
        final int LCID = 1024; // LOCALE_USER_DEFAULT
        // The caller's val is passed through and not released here, so the caller keeps ownership
        // of it.
        Variant vResult = invoke( DISPID,LCID,4,new Variant[]{val},new int[]{ -3 } );
        if ( vResult!=null ) vResult.release();
        return;
    }


    /**
     * Font.Color PropertyGet
     *
     * Returns or sets a Variant value that represents the color of the
     * specified font. Can be null if the font contains more than one color.
     */
    @Override
    public Variant getColor() throws ComJniException {
        final int DISPID = 99;
        final int LCID = 1024; // LOCALE_USER_DEFAULT
        // Color stays a Variant so that the Null returned for multi-coloured text can reach the
        // caller.
        Variant vResult = invoke( DISPID,LCID,2,new Variant[0],null );
        return vResult;
    }


    /**
     * Font.Color PropertyPut
     *
     * Returns or sets a Variant value that represents the color of the
     * specified font. Can be null if the font contains more than one color.
     */
    @Override
    public void setColor( Variant val ) throws ComJniException {
        final int DISPID = 99;
        final int LCID = 1024; // LOCALE_USER_DEFAULT
        // This uses the same DISPID and named-argument rule as the other puts. Only the DISPID
        // changes between properties.
        Variant vResult = invoke( DISPID,LCID,4,new Variant[]{val},new int[]{ -3 } );
        if ( vResult!=null ) vResult.release();
        return;
    }


    /**
     * Font.ColorIndex PropertyGet
     *
     * Returns or sets a Variant value that represents the color index of the
     * specified font. Can be null if the font contains more than one kind of
     * color.
     */
    @Override
    public Variant getColorIndex() throws ComJniException {
        final int DISPID = 97;
        final int LCID = 1024; // LOCALE_USER_DEFAULT
        // ColorIndex stays a Variant because it can be null when the font mixes colours.
        Variant vResult = invoke( DISPID,LCID,2,new Variant[0],null );
        return vResult;
    }


    /**
     * Font.ColorIndex PropertyPut
     *
     * Returns or sets a Variant value that represents the color index of the
     * specified font. Can be null if the font contains more than one kind of
     * color.
     */
    @Override
    public void setColorIndex( Variant val ) throws ComJniException {
        final int DISPID = 97;
        final int LCID = 1024; // LOCALE_USER_DEFAULT
        Variant vResult = invoke( DISPID,LCID,4,new Variant[]{val},new int[]{ -3 } );
        if ( vResult!=null ) vResult.release();
        return;
    }


    /**
     * Font.FontStyle PropertyGet
     *
     * Returns or sets a Variant value that represents the font style.
     */
    @Override
    public Variant getFontStyle() throws ComJniException {
        final int DISPID = 177;
        final int LCID = 1024; // LOCALE_USER_DEFAULT
        // FontStyle comes back as an unconverted Variant, and the caller releases it.
        Variant vResult = invoke( DISPID,LCID,2,new Variant[0],null );
        return vResult;
    }


    /**
     * Font.FontStyle PropertyPut
     *
     * Returns or sets a Variant value that represents the font style.
     */
    @Override
    public void setFontStyle( Variant val ) throws ComJniException {
        final int DISPID = 177;
        final int LCID = 1024; // LOCALE_USER_DEFAULT
        Variant vResult = invoke( DISPID,LCID,4,new Variant[]{val},new int[]{ -3 } );
        if ( vResult!=null ) vResult.release();
        return;
    }


    /**
     * Font.Italic PropertyGet
     *
     * Returns or sets a Variant value that represents the italic formatting of
     * the font object. Can be True if the object is italic. Otherwise, it can be
     * False or Null if the object contains a combination of italic and
     * non-italic text.
     */
    @Override
    public Variant getItalic() throws ComJniException {
        final int DISPID = 101;
        final int LCID = 1024; // LOCALE_USER_DEFAULT
        // Italic is kept as a Variant for the mixed-text Null case, in the same way as Bold.
        Variant vResult = invoke( DISPID,LCID,2,new Variant[0],null );
        return vResult;
    }


    /**
     * Font.Italic PropertyPut
     *
     * Returns or sets a Variant value that represents the italic formatting of
     * the font object. Can be True if the object is italic. Otherwise, it can be
     * False or Null if the object contains a combination of italic and
     * non-italic text.
     */
    @Override
    public void setItalic( Variant val ) throws ComJniException {
        final int DISPID = 101;
        final int LCID = 1024; // LOCALE_USER_DEFAULT
        Variant vResult = invoke( DISPID,LCID,4,new Variant[]{val},new int[]{ -3 } );
        if ( vResult!=null ) vResult.release();
        return;
    }


    /**
     * Font.Name PropertyGet
     *
     * Returns or sets a Variant value that represents the name of the
     * specified font. Can be null if the font contains more than one kind of
     * font.
     */
    @Override
    public Variant getName() throws ComJniException {
        final int DISPID = 110;
        final int LCID = 1024; // LOCALE_USER_DEFAULT
        // Name can be null when the text mixes fonts, so it is not converted to a String.
        Variant vResult = invoke( DISPID,LCID,2,new Variant[0],null );
        return vResult;
    }


    /**
     * Font.Name PropertyPut
     *
     * Returns or sets a Variant value that represents the name of the
     * specified font. Can be null if the font contains more than one kind of
     * font.
     */
    @Override
    public void setName( Variant val ) throws ComJniException {
        final int DISPID = 110;
        final int LCID = 1024; // LOCALE_USER_DEFAULT
        Variant vResult = invoke( DISPID,LCID,4,new Variant[]{val},new int[]{ -3 } );
        if ( vResult!=null ) vResult.release();
        return;
    }


    /**
     * Font.OutlineFont PropertyGet
     *
     * Returns True if the font has the outline style applied.
     */
    @Override
    public Variant getOutlineFont() throws ComJniException {
        final int DISPID = 221;
        final int LCID = 1024; // LOCALE_USER_DEFAULT
        // OutlineFont is returned raw like the other Variant getters, and the caller releases it.
        Variant vResult = invoke( DISPID,LCID,2,new Variant[0],null );
        return vResult;
    }


    /**
     * Font.OutlineFont PropertyPut
     *
     * Sets whether the font has the outline style applied.
     */
    @Override
    public void setOutlineFont( Variant val ) throws ComJniException {
        final int DISPID = 221;
        final int LCID = 1024; // LOCALE_USER_DEFAULT
        Variant vResult = invoke( DISPID,LCID,4,new Variant[]{val},new int[]{ -3 } );
        if ( vResult!=null ) vResult.release();
        return;
    }


    /**
     * Font.Shadow PropertyGet
     *
     * Returns or sets a Variant value that represents the shadow formatting of
     * the font object. Can be True if the object is shadowed. Otherwise, it can
     * be False or Null if the object contains a combination of shadowed and
     * non-shadowed text.
     */
    @Override
    public Variant getShadow() throws ComJniException {
        final int DISPID = 103;
        final int LCID = 1024; // LOCALE_USER_DEFAULT
        // Shadow keeps its Null state for mixed text by staying a Variant.
        Variant vResult = invoke( DISPID,LCID,2,new Variant[0],null );
        return vResult;
    }


    /**
     * Font.Shadow PropertyPut
     *
     * Returns or sets a Variant value that represents the shadow formatting of
     * the font object. Can be True if the object is shadowed. Otherwise, it can
     * be False or Null if the object contains a combination of shadowed and
     * non-shadowed text.
     */
    @Override
    public void setShadow( Variant val ) throws ComJniException {
        final int DISPID = 103;
        final int LCID = 1024; // LOCALE_USER_DEFAULT
        Variant vResult = invoke( DISPID,LCID,4,new Variant[]{val},new int[]{ -3 } );
        if ( vResult!=null ) vResult.release();
        return;
    }


    /**
     * Font.Size PropertyGet
     *
     * Returns or sets a Variant value that represents the size (in points) of
     * the specified font. Can be Null if the font contains more than one size.
     */
    @Override
    public Variant getSize() throws ComJniException {
        final int DISPID = 104;
        final int LCID = 1024; // LOCALE_USER_DEFAULT
        // Size is returned as a Variant and can be Null when the text has more than one size. No
        // numeric conversion is attempted.
        Variant vResult = invoke( DISPID,LCID,2,new Variant[0],null );
        return vResult;
    }


    /**
     * Font.Size PropertyPut
     *
     * Returns or sets a Variant value that represents the size (in points) of
     * the specified font. Can be Null if the font contains more than one size.
     */
    @Override
    public void setSize( Variant val ) throws ComJniException {
        final int DISPID = 104;
        final int LCID = 1024; // LOCALE_USER_DEFAULT
        Variant vResult = invoke( DISPID,LCID,4,new Variant[]{val},new int[]{ -3 } );
        if ( vResult!=null ) vResult.release();
        return;
    }


    /**
     * Font.Strikethrough PropertyGet
     *
     * Returns or sets a Variant value that represents the Strikethrough
     * formatting of the font object. Can be True if the font object is struck
     * through; otherwise it can be False or Null if the object contains a
     * combination of struck through and non-struck through text.
     */
    @Override
    public Variant getStrikethrough() throws ComJniException {
        final int DISPID = 105;
        final int LCID = 1024; // LOCALE_USER_DEFAULT
        // Strikethrough is left as a Variant so that its Null state for mixed text is kept.
        Variant vResult = invoke( DISPID,LCID,2,new Variant[0],null );
        return vResult;
    }


    /**
     * Font.Strikethrough PropertyPut
     *
     * Returns or sets a Variant value that represents the Strikethrough
     * formatting of the font object. Can be True if the font object is struck
     * through; otherwise it can be False or Null if the object contains a
     * combination of struck through and non-struck through text.
     */
    @Override
    public void setStrikethrough( Variant val ) throws ComJniException {
        final int DISPID = 105;
        final int LCID = 1024; // LOCALE_USER_DEFAULT
        Variant vResult = invoke( DISPID,LCID,4,new Variant[]{val},new int[]{ -3 } );
        if ( vResult!=null ) vResult.release();
        return;
    }


    /**
     * Font.Subscript PropertyGet
     *
     * Returns or sets a Variant value that represents the Subscript formatting
     * of the font object. Can be True if the object is subscripted; otherwise,
     * can be False or Null if the object contains a combination of subscripted
     * and non-subscripted text.
     */
    @Override
    public Variant getSubscript() throws ComJniException {
        final int DISPID = 179;
        final int LCID = 1024; // LOCALE_USER_DEFAULT
        // Subscript and Superscript have separate DISPIDs, and each getter must stay paired with
        // its own setter's DISPID.
        Variant vResult = invoke( DISPID,LCID,2,new Variant[0],null );
        return vResult;
    }


    /**
     * Font.Subscript PropertyPut
     *
     * Returns or sets a Variant value that represents the Subscript formatting
     * of the font object. Can be True if the object is subscripted; otherwise,
     * can be False or Null if the object contains a combination of subscripted
     * and non-subscripted text.
     */
    @Override
    public void setSubscript( Variant val ) throws ComJniException {
        final int DISPID = 179;
        final int LCID = 1024; // LOCALE_USER_DEFAULT
        Variant vResult = invoke( DISPID,LCID,4,new Variant[]{val},new int[]{ -3 } );
        if ( vResult!=null ) vResult.release();
        return;
    }


    /**
     * Font.Superscript PropertyGet
     *
     * Returns or sets a Variant value that represents the Superscript
     * formatting of the font object. Can be True if object is superscripted;
     * otherwise, can be False or Null if the object contains a combination of
     * superscripted and non-superscripted text.
     */
    @Override
    public Variant getSuperscript() throws ComJniException {
        final int DISPID = 178;
        final int LCID = 1024; // LOCALE_USER_DEFAULT
        // Superscript is returned raw, and the caller owns the Variant.
        Variant vResult = invoke( DISPID,LCID,2,new Variant[0],null );
        return vResult;
    }


    /**
     * Font.Superscript PropertyPut
     *
     * Returns or sets a Variant value that represents the Superscript
     * formatting of the font object. Can be True if object is superscripted;
     * otherwise, can be False or Null if the object contains a combination of
     * superscripted and non-superscripted text.
     */
    @Override
    public void setSuperscript( Variant val ) throws ComJniException {
        final int DISPID = 178;
        final int LCID = 1024; // LOCALE_USER_DEFAULT
        Variant vResult = invoke( DISPID,LCID,4,new Variant[]{val},new int[]{ -3 } );
        if ( vResult!=null ) vResult.release();
        return;
    }


    /**
     * Font.Underline PropertyGet
     *
     * Returns or sets a Variant value that represents the underline style for
     * the font object. Can be one of the valid XlUnderlineStyle constants.
     */
    @Override
    public Variant getUnderline() throws ComJniException {
        final int DISPID = 106;
        final int LCID = 1024; // LOCALE_USER_DEFAULT
        // Underline holds an XlUnderlineStyle value in a Variant, which the caller releases.
        Variant vResult = invoke( DISPID,LCID,2,new Variant[0],null );
        return vResult;
    }


    /**
     * Font.Underline PropertyPut
     *
     * Returns or sets a Variant value that represents the underline style for
     * the font object. Can be one of the valid XlUnderlineStyle constants.
     */
    @Override
    public void setUnderline( Variant val ) throws ComJniException {
        final int DISPID = 106;
        final int LCID = 1024; // LOCALE_USER_DEFAULT
        Variant vResult = invoke( DISPID,LCID,4,new Variant[]{val},new int[]{ -3 } );
        if ( vResult!=null ) vResult.release();
        return;
    }


}
