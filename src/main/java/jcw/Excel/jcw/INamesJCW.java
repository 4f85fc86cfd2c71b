/*
 * Wraps a COM interface pointer for INames.IID as a Java INames object, and turns each Java call
 * into a vtblCall against that IID. The static factories map a zero handle or a null IUnknown to
 * null. Otherwise they pick one of the protected constructors, which pass the pointer, an
 * interface id and a reference flag up to IDispatchJCW. Every member method follows the same
 * order: build a Variant array of inputs ending in an out slot, call vtblCall with a fixed number,
 * read or detach the result from the out slot, then release every Variant in the array. Unused
 * optional parameters of add, item and _Default are filled with no-param Variants, so each member
 * always sends the same array length.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.INames;
import jcw.Excel.Name;

public class INamesJCW
    extends IDispatchJCW
    implements INames, IDispatch
{
    /**
     * Returns null for a zero handle, so callers must check the result; otherwise copy is handed
     * to the two-argument constructor as its addRef flag, which passes no interface id.
     */
    public static INames getINamesFromComPtr( int handle, boolean copy )
        throws ComJniException
    {
        if ( handle == 0 ) return null;
        else return new INamesJCW( handle, copy );
    }

    /**
     * Zero yields null; any other handle goes to the constructor that supplies INames.IID.
     */
    public static INames getINamesFromComPtr( int handle )
        throws ComJniException
    {
        if ( handle == 0 ) return null;
        else return new INamesJCW( handle );
    }

    /**
     * A null IUnknown yields null; otherwise the wrapper is built around the existing object with
     * INames.IID.
     */
    public static INames getINamesFromUnknown( IUnknown unknown )
        throws ComJniException
    {
        if ( unknown == null ) return null;
        else return new INamesJCW( unknown );
    }

    /**
     * Zero yields null; otherwise the three-argument constructor receives true and the caller's
     * addRef, and sends INames.IID with that addRef upward.
     */
    public static INames convertComPtrToINames( int pUnknown, boolean addRef )
        throws ComJniException
    {
        if ( pUnknown == 0 ) return null;
        else return new INamesJCW( pUnknown, true, addRef );
    }

    /**
     * Forwards only the handle and addRef, so IDispatchJCW receives no interface id from this
     * overload.
     */
    protected INamesJCW( int unknown, boolean addRef )
        throws ComJniException
    {
        super( unknown, addRef );
    }

    /**
     * Supplies INames.IID for callers that hold only a raw handle.
     */
    protected INamesJCW( int unknown )
        throws ComJniException
    {
        super( unknown, INames.IID );
    }

    /**
     * Lets a caller pick the interface id for the same handle instead of INames.IID.
     */
    protected INamesJCW( int unknown, Guid iid )
        throws ComJniException
    {
        super( unknown, iid );
    }

    /**
     * Builds the wrapper from an existing IUnknown and asks for INames.IID.
     */
    protected INamesJCW( IUnknown obj )
        throws ComJniException
    {
        super( obj, INames.IID );
    }

    /**
     * Same as the IUnknown overload above, but with a caller-chosen interface id.
     */
    protected INamesJCW( IUnknown obj, Guid iid )
        throws ComJniException
    {
        super( obj, iid );
    }

    /**
     * Forwards the handle, INames.IID and addRef to IDispatchJCW; convertComPtrToINames reaches
     * the superclass through this overload.
     */
    protected INamesJCW( int unknown, boolean addNewRef, boolean addRef )
        throws ComJniException
    {
        super( unknown, INames.IID, addRef );
    }

    /**
     * Caller-chosen interface id together with an explicit addRef flag.
     */
    protected INamesJCW( int unknown, Guid iid, boolean addRef )
        throws ComJniException
    {
        super( unknown, iid, addRef );
    }

    @Override
    public Application getApplication()
        throws ComJniException
    {
        // The null Application only gives the out Variant its starting value; vtblCall fills it
        // with a pointer.
        Application val = (Application)null;
        Variant vargs[] = { new Variant( val, true ) };
        // The number is fixed per member: 28 here, then 32, 36, 40 for every add, 44 for every
        // item, 48 for every _Default, 52 and 56.
        vtblCall( 28, vargs, INames.IID );
        // The pointer is detached from the out slot and wrapped with a false flag before the
        // release loop below runs over the array.
        Application result = Application.getApplicationFromComPtr( vargs[0].detachUnknownPtr(), false );
        // If vtblCall throws, the exception leaves the method before this loop, so only a
        // completed call reaches the release step.
        for ( int i = 0; i < vargs.length; i++ ) vargs[i].release();
        return result;
    }
    @Override
    public int getCreator()
        throws ComJniException
    {
        // The out slot starts at 0 with the short value 3; an int result is read directly rather
        // than detached.
        Variant vargs[] = { new Variant( 0, (short) 3, true ) };
        vtblCall( 32, vargs, INames.IID );
        // Read with toInt here, while getCount reads its similar out slot with getInt.
        int result = vargs[0].toInt();
        for ( int i = 0; i < vargs.length; i++ ) vargs[i].release();
        return result;
    }
    @Override
    public IDispatch getParent()
        throws ComJniException
    {
        // Same out-slot pattern as getApplication, at number 36.
        IDispatch val = (IDispatch)null;
        Variant vargs[] = { new Variant( val, true ) };
        vtblCall( 36, vargs, INames.IID );
        // The parent is wrapped as a plain IDispatch through IDispatchJCW, not as a typed Excel
        // wrapper.
        IDispatch result = IDispatchJCW.getIDispatchFromComPtr( vargs[0].detachUnknownPtr(), false );
        for ( int i = 0; i < vargs.length; i++ ) vargs[i].release();
        return result;
    }
    @Override
    public Name add()
        throws ComJniException
    {
        // One no-param Variant is created and passed through createVTblVArg for each optional slot
        // the caller leaves out.
        Variant vtVarg1 = Variant.createNoParam();
        Name val = (Name)null;
        // Every add overload uses this twelve-slot layout: slots 0 to 10 hold the eleven optional
        // inputs in declared order and slot 11 is the out slot; here all eleven inputs are
        // no-param.
        Variant vargs[] = {
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            new Variant( val, true ) 
        };
        // All add overloads share number 40 and differ only in how many leading slots carry caller
        // values.
        vtblCall( 40, vargs, INames.IID );
        // The Name is always read from index 11, so the array must stay exactly twelve long with
        // the out slot last.
        Name result = NameJCW.getNameFromComPtr( vargs[11].detachUnknownPtr(), false );
        // Releases the eleven argument Variants and the out slot after the result has been
        // detached.
        for ( int i = 0; i < vargs.length; i++ ) vargs[i].release();
        return result;
    }
    @Override
    public Name add(Variant Formula)
        throws ComJniException
    {
        Variant vtVarg1 = Variant.createNoParam();
        Name val = (Name)null;
        // Formula fills slot 0 and slots 1 to 10 are no-param, so add(f) sends one real value and
        // ten placeholders.
        Variant vargs[] = {
            createVTblVArg( Formula ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            new Variant( val, true ) 
        };
        vtblCall( 40, vargs, INames.IID );
        // Same out-slot index 11 as every other add overload.
        Name result = NameJCW.getNameFromComPtr( vargs[11].detachUnknownPtr(), false );
        for ( int i = 0; i < vargs.length; i++ ) vargs[i].release();
        return result;
    }
    @Override
    public Name add(Variant Formula, Variant Value)
        throws ComJniException
    {
        Variant vtVarg1 = Variant.createNoParam();
        Name val = (Name)null;
        // Formula and Value fill slots 0 and 1; slots 2 to 10, nine in all, are no-param.
        Variant vargs[] = {
            createVTblVArg( Formula ), 
            createVTblVArg( Value ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            new Variant( val, true ) 
        };
        vtblCall( 40, vargs, INames.IID );
        Name result = NameJCW.getNameFromComPtr( vargs[11].detachUnknownPtr(), false );
        for ( int i = 0; i < vargs.length; i++ ) vargs[i].release();
        return result;
    }
    @Override
    public Name add(Variant Formula, Variant Value, Variant RefersTo)
        throws ComJniException
    {
        Variant vtVarg1 = Variant.createNoParam();
        Name val = (Name)null;
        // Three caller values in slots 0 to 2, eight placeholders in slots 3 to 10.
        Variant vargs[] = {
            createVTblVArg( Formula ), 
            createVTblVArg( Value ), 
            createVTblVArg( RefersTo ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            new Variant( val, true ) 
        };
        vtblCall( 40, vargs, INames.IID );
        // Result still comes from index 11, whatever the number of real inputs.
        Name result = NameJCW.getNameFromComPtr( vargs[11].detachUnknownPtr(), false );
        for ( int i = 0; i < vargs.length; i++ ) vargs[i].release();
        return result;
    }
    @Override
    public Name add(Variant Formula, Variant Value, Variant RefersTo, Variant Visible)
        throws ComJniException
    {
        Variant vtVarg1 = Variant.createNoParam();
        Name val = (Name)null;
        // Four caller values in slots 0 to 3, seven placeholders in slots 4 to 10.
        Variant vargs[] = {
            createVTblVArg( Formula ), 
            createVTblVArg( Value ), 
            createVTblVArg( RefersTo ), 
            createVTblVArg( Visible ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            new Variant( val, true ) 
        };
        vtblCall( 40, vargs, INames.IID );
        Name result = NameJCW.getNameFromComPtr( vargs[11].detachUnknownPtr(), false );
        for ( int i = 0; i < vargs.length; i++ ) vargs[i].release();
        return result;
    }
    @Override
    public Name add(Variant Formula, Variant Value, Variant RefersTo, Variant Visible, Variant MacroType)
        throws ComJniException
    {
        Variant vtVarg1 = Variant.createNoParam();
        Name val = (Name)null;
        // Five caller values in slots 0 to 4, six placeholders in slots 5 to 10.
        Variant vargs[] = {
            createVTblVArg( Formula ), 
            createVTblVArg( Value ), 
            createVTblVArg( RefersTo ), 
            createVTblVArg( Visible ), 
            createVTblVArg( MacroType ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            new Variant( val, true ) 
        };
        vtblCall( 40, vargs, INames.IID );
        Name result = NameJCW.getNameFromComPtr( vargs[11].detachUnknownPtr(), false );
        for ( int i = 0; i < vargs.length; i++ ) vargs[i].release();
        return result;
    }
    @Override
    public Name add(Variant Formula, Variant Value, Variant RefersTo, Variant Visible, Variant MacroType, 
            Variant ShortcutKey)
        throws ComJniException
    {
        Variant vtVarg1 = Variant.createNoParam();
        Name val = (Name)null;
        // Six caller values in slots 0 to 5, five placeholders in slots 6 to 10.
        Variant vargs[] = {
            createVTblVArg( Formula ), 
            createVTblVArg( Value ), 
            createVTblVArg( RefersTo ), 
            createVTblVArg( Visible ), 
            createVTblVArg( MacroType ), 
            createVTblVArg( ShortcutKey ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            new Variant( val, true ) 
        };
        vtblCall( 40, vargs, INames.IID );
        Name result = NameJCW.getNameFromComPtr( vargs[11].detachUnknownPtr(), false );
        for ( int i = 0; i < vargs.length; i++ ) vargs[i].release();
        return result;
    }
    @Override
    public Name add(Variant Formula, Variant Value, Variant RefersTo, Variant Visible, Variant MacroType, 
            Variant ShortcutKey, Variant Category)
        throws ComJniException
    {
        Variant vtVarg1 = Variant.createNoParam();
        Name val = (Name)null;
        // Seven caller values in slots 0 to 6, four placeholders in slots 7 to 10.
        Variant vargs[] = {
            createVTblVArg( Formula ), 
            createVTblVArg( Value ), 
            createVTblVArg( RefersTo ), 
            createVTblVArg( Visible ), 
            createVTblVArg( MacroType ), 
            createVTblVArg( ShortcutKey ), 
            createVTblVArg( Category ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            new Variant( val, true ) 
        };
        vtblCall( 40, vargs, INames.IID );
        Name result = NameJCW.getNameFromComPtr( vargs[11].detachUnknownPtr(), false );
        for ( int i = 0; i < vargs.length; i++ ) vargs[i].release();
        return result;
    }
    @Override
    public Name add(Variant Formula, Variant Value, Variant RefersTo, Variant Visible, Variant MacroType, 
            Variant ShortcutKey, Variant Category, Variant NameLocal)
        throws ComJniException
    {
        Variant vtVarg1 = Variant.createNoParam();
        Name val = (Name)null;
        // Eight caller values in slots 0 to 7, three placeholders in slots 8 to 10.
        Variant vargs[] = {
            createVTblVArg( Formula ), 
            createVTblVArg( Value ), 
            createVTblVArg( RefersTo ), 
            createVTblVArg( Visible ), 
            createVTblVArg( MacroType ), 
            createVTblVArg( ShortcutKey ), 
            createVTblVArg( Category ), 
            createVTblVArg( NameLocal ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            new Variant( val, true ) 
        };
        vtblCall( 40, vargs, INames.IID );
        Name result = NameJCW.getNameFromComPtr( vargs[11].detachUnknownPtr(), false );
        for ( int i = 0; i < vargs.length; i++ ) vargs[i].release();
        return result;
    }
    @Override
    public Name add(Variant Formula, Variant Value, Variant RefersTo, Variant Visible, Variant MacroType, 
            Variant ShortcutKey, Variant Category, Variant NameLocal, Variant RefersToLocal)
        throws ComJniException
    {
        Variant vtVarg1 = Variant.createNoParam();
        Name val = (Name)null;
        // Nine caller values in slots 0 to 8, two placeholders in slots 9 and 10.
        Variant vargs[] = {
            createVTblVArg( Formula ), 
            createVTblVArg( Value ), 
            createVTblVArg( RefersTo ), 
            createVTblVArg( Visible ), 
            createVTblVArg( MacroType ), 
            createVTblVArg( ShortcutKey ), 
            createVTblVArg( Category ), 
            createVTblVArg( NameLocal ), 
            createVTblVArg( RefersToLocal ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            new Variant( val, true ) 
        };
        vtblCall( 40, vargs, INames.IID );
        Name result = NameJCW.getNameFromComPtr( vargs[11].detachUnknownPtr(), false );
        for ( int i = 0; i < vargs.length; i++ ) vargs[i].release();
        return result;
    }
    @Override
    public Name add(Variant Formula, Variant Value, Variant RefersTo, Variant Visible, Variant MacroType, 
            Variant ShortcutKey, Variant Category, Variant NameLocal, Variant RefersToLocal, Variant CategoryLocal)
        throws ComJniException
    {
        Variant vtVarg1 = Variant.createNoParam();
        Name val = (Name)null;
        // Ten caller values in slots 0 to 9 and a single placeholder in slot 10.
        Variant vargs[] = {
            createVTblVArg( Formula ), 
            createVTblVArg( Value ), 
            createVTblVArg( RefersTo ), 
            createVTblVArg( Visible ), 
            createVTblVArg( MacroType ), 
            createVTblVArg( ShortcutKey ), 
            createVTblVArg( Category ), 
            createVTblVArg( NameLocal ), 
            createVTblVArg( RefersToLocal ), 
            createVTblVArg( CategoryLocal ), 
            createVTblVArg( vtVarg1 ), 
            new Variant( val, true ) 
        };
        vtblCall( 40, vargs, INames.IID );
        Name result = NameJCW.getNameFromComPtr( vargs[11].detachUnknownPtr(), false );
        for ( int i = 0; i < vargs.length; i++ ) vargs[i].release();
        return result;
    }
    @Override
    public Name add(Variant Formula, Variant Value, Variant RefersTo, Variant Visible, Variant MacroType, 
            Variant ShortcutKey, Variant Category, Variant NameLocal, Variant RefersToLocal, Variant CategoryLocal, 
            Variant RefersToR1C1)
        throws ComJniException
    {
        // With all eleven inputs supplied, no no-param Variant is needed, so none is created; slot
        // 11 is still the out slot.
        Name val = (Name)null;
        Variant vargs[] = {
            createVTblVArg( Formula ), 
            createVTblVArg( Value ), 
            createVTblVArg( RefersTo ), 
            createVTblVArg( Visible ), 
            createVTblVArg( MacroType ), 
            createVTblVArg( ShortcutKey ), 
            createVTblVArg( Category ), 
            createVTblVArg( NameLocal ), 
            createVTblVArg( RefersToLocal ), 
            createVTblVArg( CategoryLocal ), 
            createVTblVArg( RefersToR1C1 ), 
            new Variant( val, true ) 
        };
        vtblCall( 40, vargs, INames.IID );
        Name result = NameJCW.getNameFromComPtr( vargs[11].detachUnknownPtr(), false );
        // Same release step as the shorter overloads, over the same twelve elements.
        for ( int i = 0; i < vargs.length; i++ ) vargs[i].release();
        return result;
    }
    @Override
    public Name item()
        throws ComJniException
    {
        // Shared placeholder for the three optional lookup slots that this overload leaves empty.
        Variant vtVarg1 = Variant.createNoParam();
        Name val = (Name)null;
        // Layout for every item and _Default overload: slots 0 to 2 hold Index, IndexLocal and
        // RefersTo, slot 3 is a fixed Variant of 1024, and slot 4 is the out slot; here all three
        // inputs are no-param.
        Variant vargs[] = {
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            new Variant( 1024 ), 
            new Variant( val, true ) 
        };
        // Every item overload calls number 44 with this five-element array.
        vtblCall( 44, vargs, INames.IID );
        // The Name is read from index 4, right after the fixed 1024 slot.
        Name result = NameJCW.getNameFromComPtr( vargs[4].detachUnknownPtr(), false );
        for ( int i = 0; i < vargs.length; i++ ) vargs[i].release();
        return result;
    }
    @Override
    public Name item(Variant Index)
        throws ComJniException
    {
        Variant vtVarg1 = Variant.createNoParam();
        Name val = (Name)null;
        // item(Index) puts Index in slot 0 and placeholders in slots 1 and 2; slot 3 stays 1024.
        Variant vargs[] = {
            createVTblVArg( Index ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            new Variant( 1024 ), 
            new Variant( val, true ) 
        };
        vtblCall( 44, vargs, INames.IID );
        Name result = NameJCW.getNameFromComPtr( vargs[4].detachUnknownPtr(), false );
        for ( int i = 0; i < vargs.length; i++ ) vargs[i].release();
        return result;
    }
    @Override
    public Name item(Variant Index, Variant IndexLocal)
        throws ComJniException
    {
        Variant vtVarg1 = Variant.createNoParam();
        Name val = (Name)null;
        // Index and IndexLocal fill slots 0 and 1, leaving one placeholder in slot 2.
        Variant vargs[] = {
            createVTblVArg( Index ), 
            createVTblVArg( IndexLocal ), 
            createVTblVArg( vtVarg1 ), 
            new Variant( 1024 ), 
            new Variant( val, true ) 
        };
        vtblCall( 44, vargs, INames.IID );
        Name result = NameJCW.getNameFromComPtr( vargs[4].detachUnknownPtr(), false );
        for ( int i = 0; i < vargs.length; i++ ) vargs[i].release();
        return result;
    }
    @Override
    public Name item(Variant Index, Variant IndexLocal, Variant RefersTo)
        throws ComJniException
    {
        // All three lookup inputs are supplied, so no placeholder is created.
        Name val = (Name)null;
        Variant vargs[] = {
            createVTblVArg( Index ), 
            createVTblVArg( IndexLocal ), 
            createVTblVArg( RefersTo ), 
            new Variant( 1024 ), 
            new Variant( val, true ) 
        };
        vtblCall( 44, vargs, INames.IID );
        Name result = NameJCW.getNameFromComPtr( vargs[4].detachUnknownPtr(), false );
        for ( int i = 0; i < vargs.length; i++ ) vargs[i].release();
        return result;
    }
    @Override
    public Name _Default()
        throws ComJniException
    {
        // Same five-slot layout and fixed 1024 as item(), but sent through number 48.
        Variant vtVarg1 = Variant.createNoParam();
        Name val = (Name)null;
        Variant vargs[] = {
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            new Variant( 1024 ), 
            new Variant( val, true ) 
        };
        vtblCall( 48, vargs, INames.IID );
        Name result = NameJCW.getNameFromComPtr( vargs[4].detachUnknownPtr(), false );
        for ( int i = 0; i < vargs.length; i++ ) vargs[i].release();
        return result;
    }
    @Override
    public Name _Default(Variant Index)
        throws ComJniException
    {
        Variant vtVarg1 = Variant.createNoParam();
        Name val = (Name)null;
        // As item(Index): Index in slot 0, placeholders in slots 1 and 2.
        Variant vargs[] = {
            createVTblVArg( Index ), 
            createVTblVArg( vtVarg1 ), 
            createVTblVArg( vtVarg1 ), 
            new Variant( 1024 ), 
            new Variant( val, true ) 
        };
        vtblCall( 48, vargs, INames.IID );
        Name result = NameJCW.getNameFromComPtr( vargs[4].detachUnknownPtr(), false );
        for ( int i = 0; i < vargs.length; i++ ) vargs[i].release();
        return result;
    }
    @Override
    public Name _Default(Variant Index, Variant IndexLocal)
        throws ComJniException
    {
        Variant vtVarg1 = Variant.createNoParam();
        Name val = (Name)null;
        // As item(Index, IndexLocal), with the result read from index 4.
        Variant vargs[] = {
            createVTblVArg( Index ), 
            createVTblVArg( IndexLocal ), 
            createVTblVArg( vtVarg1 ), 
            new Variant( 1024 ), 
            new Variant( val, true ) 
        };
        vtblCall( 48, vargs, INames.IID );
        Name result = NameJCW.getNameFromComPtr( vargs[4].detachUnknownPtr(), false );
        for ( int i = 0; i < vargs.length; i++ ) vargs[i].release();
        return result;
    }
    @Override
    public Name _Default(Variant Index, Variant IndexLocal, Variant RefersTo)
        throws ComJniException
    {
        // All three inputs supplied; no placeholder Variant is created.
        Name val = (Name)null;
        Variant vargs[] = {
            createVTblVArg( Index ), 
            createVTblVArg( IndexLocal ), 
            createVTblVArg( RefersTo ), 
            new Variant( 1024 ), 
            new Variant( val, true ) 
        };
        vtblCall( 48, vargs, INames.IID );
        Name result = NameJCW.getNameFromComPtr( vargs[4].detachUnknownPtr(), false );
        for ( int i = 0; i < vargs.length; i++ ) vargs[i].release();
        return result;
    }
    @Override
    public int getCount()
        throws ComJniException
    {
        // Same out-slot shape as getCreator, sent through number 52.
        Variant vargs[] = { new Variant( 0, (short) 3, true ) };
        vtblCall( 52, vargs, INames.IID );
        // Unlike getCreator, the count is read with getInt.
        int result = vargs[0].getInt();
        for ( int i = 0; i < vargs.length; i++ ) vargs[i].release();
        return result;
    }
    @Override
    public IUnknown get_NewEnum()
        throws ComJniException
    {
        // The enumerator comes back from number 56 through the same null out slot used by the
        // object getters.
        IUnknown val = (IUnknown)null;
        Variant vargs[] = { new Variant( val, true ) };
        vtblCall( 56, vargs, INames.IID );
        // Wrapped only as an IUnknown through IUnknownJCW, so callers must query for any richer
        // interface themselves.
        IUnknown result = IUnknownJCW.getIUnknownFromComPtr( vargs[0].detachUnknownPtr(), false );
        for ( int i = 0; i < vargs.length; i++ ) vargs[i].release();
        return result;
    }
}
