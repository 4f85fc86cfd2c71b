/*
 * Wraps a COM interface pointer for an option-button object so Java callers can read and set its
 * properties and invoke its methods. Static factories and protected constructors take a raw int
 * pointer or an IUnknown and hand it to the IDispatchJCW superclass, usually together with
 * IOptionButton.IID. Each property accessor and method follows one pattern. It builds a Variant
 * array of inputs plus a result slot, calls vtblCall with a fixed number and IOptionButton.IID,
 * and reads the result out of the slot. Then it releases every Variant in the array. Optional
 * parameters a caller leaves out are filled with Variant.createNoParam(), so every call to a given
 * number passes the same argument count.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Border;
import jcw.Excel.Characters;
import jcw.Excel.GroupBox;
import jcw.Excel.IOptionButton;
import jcw.Excel.Interior;
import jcw.Excel.Range;
import jcw.Excel.ShapeRange;

/**
 * Declares no fields of its own. The pointer given to each constructor goes straight to the
 * IDispatchJCW superclass, whose vtblCall every member below uses.
 */
public class IOptionButtonJCW extends IDispatchJCW implements IOptionButton, IDispatch {


    /**
     * Returns null for a zero pointer instead of wrapping it. Otherwise the two-argument
     * constructor passes refAdded on to the superclass without any Guid, unlike the one-argument
     * overload below.
     */
    public static IOptionButton getIOptionButtonFromComPtr(int _comPtr, boolean refAdded) throws ComJniException {
        return (_comPtr == 0) ? ((IOptionButton)null) : (new IOptionButtonJCW(_comPtr, refAdded));
    }

    /**
     * Zero again maps to null. A nonzero pointer is wrapped through the single-argument
     * constructor, which supplies IOptionButton.IID.
     */
    public static IOptionButton getIOptionButtonFromComPtr(int _comPtr) throws ComJniException {
        return (_comPtr == 0) ? ((IOptionButton)null) : new IOptionButtonJCW(_comPtr);
    }

    /** Returns null if unknown is null. */
    public static IOptionButton getIOptionButtonFromUnknown(IUnknown unknown) throws ComJniException {
        return (unknown == null) ? ((IOptionButton)null) : new IOptionButtonJCW(unknown);
    }

    /**
     * doAddRef lands in the refAdded position of the three-argument constructor. That constructor
     * supplies IOptionButton.IID whatever boolean is passed second, so the true here only fills
     * the position.
     */
    public static IOptionButton convertComPtrToIOptionButton(int _comPtr, boolean doAddRef) throws ComJniException {
        return (_comPtr == 0) ? ((IOptionButton)null) : (new IOptionButtonJCW(_comPtr, true/*use IID*/, doAddRef));
    }

    /**
     * Forwards the pointer and refAdded flag with no Guid, the only constructor here that names no
     * interface ID.
     */
    protected IOptionButtonJCW(int _comPtr, boolean refAdded) throws ComJniException {
        super(_comPtr, refAdded);
    }

    protected IOptionButtonJCW(int _comPtr) throws ComJniException {
        super(_comPtr, IOptionButton.IID);
    }

    /**
     * Lets a caller bind the wrapper to a Guid other than IOptionButton.IID. Every vtblCall in
     * this class still passes IOptionButton.IID explicitly.
     */
    protected IOptionButtonJCW(int _comPtr, Guid guid) throws ComJniException {
        super(_comPtr, guid);
    }

    protected IOptionButtonJCW(IUnknown unknown) throws ComJniException {
        super(unknown, IOptionButton.IID);
    }

    /**
     * Same as the Guid variant above but starting from an IUnknown instead of a raw pointer. The
     * methods below still call with IOptionButton.IID.
     */
    protected IOptionButtonJCW(IUnknown unknown, Guid guid) throws ComJniException {
        super(unknown, guid);
    }

    /**
     * Uses the IOptionButton IID; the newGuid flag is ignored.
     * @param _comPtr the ComPtr to be stored.
     */
    protected IOptionButtonJCW(int _comPtr, boolean newGuid, boolean refAdded) throws ComJniException {
        super(_comPtr, IOptionButton.IID, refAdded);
    }

    /**
     * @param _comPtr the ComPtr to be stored.
     */
    protected IOptionButtonJCW(int _comPtr, Guid guid, boolean refAdded) throws ComJniException {
        // Passes the caller's Guid and refAdded straight through. Unlike the boolean-second
        // overload above, the Guid here is actually used.
        super(_comPtr, guid, refAdded);
    }

    @Override
    public Application getApplication() throws ComJniException {
        Application res = (Application)null;
        // Object-valued properties use a result slot built from a null reference and true. After
        // the call that slot holds a pointer rather than a Java object.
        Variant[] args = new Variant[] {new Variant(res, true)};
        vtblCall(28, args, IOptionButton.IID);
        // The pointer is detached and wrapped with refAdded false before the loop below releases
        // the array. Reading it after the release would find the slot already released.
        res = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);
        // Runs only after the result has been extracted, because the slot in the array is what
        // carries it back. Every member in the class ends with this same loop.
        for (int i = 0; i < args.length; i++) args[i].release();
        return res;
    }

    @Override
    public int getCreator() throws ComJniException {
        // Integer results use a slot created from 0, type code 3 and true. This getter reads it
        // back with toInt, where the other int getters use getInt.
        Variant[] args = new Variant[] {new Variant(0, (short) 3, true)};
        vtblCall(32, args, IOptionButton.IID);
        int res = args[0].toInt();
        for (int i = 0; i < args.length; i++) args[i].release();
        return res;
    }

    @Override
    public IDispatch getParent() throws ComJniException {
        IDispatch res = (IDispatch)null;
        Variant[] args = new Variant[] {new Variant(res, true)};
        vtblCall(36, args, IOptionButton.IID);
        // The parent comes back as a generic IDispatch wrapper around the detached pointer, not as
        // a typed interface.
        res = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
        for (int i = 0; i < args.length; i++) args[i].release();
        return res;
    }

    @Override
    public Range getBottomRightCell() throws ComJniException {
        Range res = (Range)null;
        Variant[] args = new Variant[] {new Variant(res, true)};
        vtblCall(40, args, IOptionButton.IID);
        // Cell results are wrapped as Range objects through RangeJCW, again with refAdded false on
        // the detached pointer.
        res = RangeJCW.getRangeFromComPtr(args[0].detachUnknownPtr(), false);
        for (int i = 0; i < args.length; i++) args[i].release();
        return res;
    }

    @Override
    public Variant bringToFront() throws ComJniException {
        // Methods returning a Variant seed the slot with an empty Variant. They then replace res
        // with the slot's content through getVariant, so the empty Variant built here is not what
        // the caller receives.
        Variant res = new Variant();
        Variant[] args = new Variant[] {new Variant(res, true)};
        vtblCall(44, args, IOptionButton.IID);
        res = args[0].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return res;
    }

    @Override
    public Variant copy() throws ComJniException {
        Variant res = new Variant();
        Variant[] args = new Variant[] {new Variant(res, true)};
        vtblCall(48, args, IOptionButton.IID);
        res = args[0].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return res;
    }

    @Override
    public Variant copyPicture() throws ComJniException {
        Variant res = new Variant();
        // With no arguments the call still passes three slots: fixed inputs 2 and -4147 at indices
        // 0 and 1, and the result at index 2. The two overloads below differ only in which of
        // those inputs the caller supplies.
        Variant[] args = new Variant[] {new Variant(2, (short) 3, false), new Variant(-4147, (short) 3, false), new Variant(res, true)};
        vtblCall(52, args, IOptionButton.IID);
        res = args[2].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return res;
    }

    @Override
    public Variant copyPicture(int appearance) throws ComJniException {
        Variant res = new Variant();
        // The caller's appearance replaces the 2, while -4147 stays as the second input. The
        // result is still read from index 2.
        Variant[] args = new Variant[] {new Variant(appearance, (short) 3, false), new Variant(-4147, (short) 3, false), new Variant(res, true)};
        vtblCall(52, args, IOptionButton.IID);
        res = args[2].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return res;
    }

    @Override
    public Variant copyPicture(int appearance, int format) throws ComJniException {
        Variant res = new Variant();
        // Both inputs come from the caller as type-3 values with false, so nothing fixed remains.
        // All three copyPicture overloads call number 52.
        Variant[] args = new Variant[] {new Variant(appearance, (short) 3, false), new Variant(format, (short) 3, false), new Variant(res, true)};
        vtblCall(52, args, IOptionButton.IID);
        res = args[2].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return res;
    }

    @Override
    public Variant cut() throws ComJniException {
        Variant res = new Variant();
        Variant[] args = new Variant[] {new Variant(res, true)};
        vtblCall(56, args, IOptionButton.IID);
        res = args[0].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return res;
    }

    @Override
    public Variant delete() throws ComJniException {
        Variant res = new Variant();
        Variant[] args = new Variant[] {new Variant(res, true)};
        vtblCall(60, args, IOptionButton.IID);
        res = args[0].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return res;
    }

    @Override
    public IDispatch duplicate() throws ComJniException {
        IDispatch res = (IDispatch)null;
        Variant[] args = new Variant[] {new Variant(res, true)};
        vtblCall(64, args, IOptionButton.IID);
        // Like getParent, the duplicate is returned as a generic IDispatch wrapper built from the
        // detached pointer with refAdded false.
        res = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
        for (int i = 0; i < args.length; i++) args[i].release();
        return res;
    }

    @Override
    public boolean getEnabled() throws ComJniException {
        // Boolean properties use a slot built from false and true. The getter here uses 68 and the
        // setter uses 72. Every getter and setter pair in this class keeps this spacing of 4, for
        // example Height at 76 and 80 and Value at 260 and 264.
        Variant[] args = new Variant[] {new Variant(false, true)};
        vtblCall(68, args, IOptionButton.IID);
        boolean res = args[0].getBoolean();
        for (int i = 0; i < args.length; i++) args[i].release();
        return res;
    }

    @Override
    public void setEnabled(boolean Enabled) throws ComJniException {
        // Setters build a single input slot with false and no result slot, so nothing is read back
        // after vtblCall, and the loop only releases the input.
        Variant[] args = new Variant[] {new Variant(Enabled, false)};
        vtblCall(72, args, IOptionButton.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    @Override
    public double getHeight() throws ComJniException {
        // Double properties use type code 5, both in the getter's result slot and in the setter's
        // input slot.
        Variant[] args = new Variant[] {new Variant(0.0, (short) 5, true)};
        vtblCall(76, args, IOptionButton.IID);
        double res = args[0].getDouble();
        for (int i = 0; i < args.length; i++) args[i].release();
        return res;
    }

    @Override
    public void setHeight(double Height) throws ComJniException {
        Variant[] args = new Variant[] {new Variant(Height, (short) 5, false)};
        vtblCall(80, args, IOptionButton.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    @Override
    public int getIndex() throws ComJniException {
        Variant[] args = new Variant[] {new Variant(0, (short) 3, true)};
        vtblCall(84, args, IOptionButton.IID);
        // Read-only, since no setter uses a number between 84 and 88. Number 88 already belongs to
        // getLeft.
        int res = args[0].getInt();
        for (int i = 0; i < args.length; i++) args[i].release();
        return res;
    }

    @Override
    public double getLeft() throws ComJniException {
        Variant[] args = new Variant[] {new Variant(0.0, (short) 5, true)};
        vtblCall(88, args, IOptionButton.IID);
        double res = args[0].getDouble();
        for (int i = 0; i < args.length; i++) args[i].release();
        return res;
    }

    @Override
    public void setLeft(double Left) throws ComJniException {
        Variant[] args = new Variant[] {new Variant(Left, (short) 5, false)};
        vtblCall(92, args, IOptionButton.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    @Override
    public boolean getLocked() throws ComJniException {
        Variant[] args = new Variant[] {new Variant(false, true)};
        vtblCall(96, args, IOptionButton.IID);
        boolean res = args[0].getBoolean();
        for (int i = 0; i < args.length; i++) args[i].release();
        return res;
    }

    @Override
    public void setLocked(boolean Locked) throws ComJniException {
        Variant[] args = new Variant[] {new Variant(Locked, false)};
        vtblCall(100, args, IOptionButton.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    @Override
    public String getName() throws ComJniException {
        String res = (String)null;
        // String properties use type code 8. The slot starts from a null String, and getString
        // reads the returned text after the call.
        Variant[] args = new Variant[] {new Variant(res, (short) 8, true)};
        vtblCall(104, args, IOptionButton.IID);
        res = args[0].getString();
        for (int i = 0; i < args.length; i++) args[i].release();
        return res;
    }

    @Override
    public void setName(String Name) throws ComJniException {
        // The name is sent in a type-8 input slot built with false, the same shape used by every
        // other string setter here.
        Variant[] args = new Variant[] {new Variant(Name, (short) 8, false)};
        vtblCall(108, args, IOptionButton.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    @Override
    public String getOnAction() throws ComJniException {
        String res = (String)null;
        Variant[] args = new Variant[] {new Variant(res, (short) 8, true)};
        vtblCall(112, args, IOptionButton.IID);
        res = args[0].getString();
        for (int i = 0; i < args.length; i++) args[i].release();
        return res;
    }

    @Override
    public void setOnAction(String OnAction) throws ComJniException {
        Variant[] args = new Variant[] {new Variant(OnAction, (short) 8, false)};
        vtblCall(116, args, IOptionButton.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    @Override
    public Variant getPlacement() throws ComJniException {
        Variant res = new Variant();
        Variant[] args = new Variant[] {new Variant(res, true)};
        vtblCall(120, args, IOptionButton.IID);
        // Placement is exchanged as an untyped Variant in both directions rather than as an int.
        res = args[0].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return res;
    }

    @Override
    public void setPlacement(Variant Placement) throws ComJniException {
        // Variant inputs go through createVTblVArg instead of a typed constructor, so whatever
        // kind of Variant the caller built can be passed unchanged to number 124.
        Variant[] args = new Variant[] {createVTblVArg(Placement)};
        vtblCall(124, args, IOptionButton.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    @Override
    public boolean getPrintObject() throws ComJniException {
        Variant[] args = new Variant[] {new Variant(false, true)};
        vtblCall(128, args, IOptionButton.IID);
        boolean res = args[0].getBoolean();
        for (int i = 0; i < args.length; i++) args[i].release();
        return res;
    }

    @Override
    public void setPrintObject(boolean PrintObject) throws ComJniException {
        Variant[] args = new Variant[] {new Variant(PrintObject, false)};
        vtblCall(132, args, IOptionButton.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    @Override
    public Variant select() throws ComJniException {
        // An omitted Replace becomes a no-param Variant. Both select overloads then send the same
        // two-slot array to 136 and read the result from index 1.
        Variant Replace = Variant.createNoParam();
        Variant res = new Variant();
        Variant[] args = new Variant[] {createVTblVArg(Replace), new Variant(res, true)};
        vtblCall(136, args, IOptionButton.IID);
        res = args[1].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return res;
    }

    @Override
    public Variant select(Variant Replace) throws ComJniException {
        Variant res = new Variant();
        // Here the caller's Replace fills index 0. The result slot stays at index 1, so the
        // getVariant index below must not change unless the array layout does.
        Variant[] args = new Variant[] {createVTblVArg(Replace), new Variant(res, true)};
        vtblCall(136, args, IOptionButton.IID);
        res = args[1].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return res;
    }

    @Override
    public Variant sendToBack() throws ComJniException {
        Variant res = new Variant();
        Variant[] args = new Variant[] {new Variant(res, true)};
        vtblCall(140, args, IOptionButton.IID);
        res = args[0].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return res;
    }

    @Override
    public double getTop() throws ComJniException {
        Variant[] args = new Variant[] {new Variant(0.0, (short) 5, true)};
        vtblCall(144, args, IOptionButton.IID);
        double res = args[0].getDouble();
        for (int i = 0; i < args.length; i++) args[i].release();
        return res;
    }

    @Override
    public void setTop(double Top) throws ComJniException {
        Variant[] args = new Variant[] {new Variant(Top, (short) 5, false)};
        vtblCall(148, args, IOptionButton.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    @Override
    public Range getTopLeftCell() throws ComJniException {
        Range res = (Range)null;
        Variant[] args = new Variant[] {new Variant(res, true)};
        vtblCall(152, args, IOptionButton.IID);
        // Same Range pattern as getBottomRightCell, but at number 152.
        res = RangeJCW.getRangeFromComPtr(args[0].detachUnknownPtr(), false);
        for (int i = 0; i < args.length; i++) args[i].release();
        return res;
    }

    @Override
    public boolean getVisible() throws ComJniException {
        Variant[] args = new Variant[] {new Variant(false, true)};
        vtblCall(156, args, IOptionButton.IID);
        boolean res = args[0].getBoolean();
        for (int i = 0; i < args.length; i++) args[i].release();
        return res;
    }

    @Override
    public void setVisible(boolean Visible) throws ComJniException {
        Variant[] args = new Variant[] {new Variant(Visible, false)};
        vtblCall(160, args, IOptionButton.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    @Override
    public double getWidth() throws ComJniException {
        Variant[] args = new Variant[] {new Variant(0.0, (short) 5, true)};
        vtblCall(164, args, IOptionButton.IID);
        double res = args[0].getDouble();
        for (int i = 0; i < args.length; i++) args[i].release();
        return res;
    }

    @Override
    public void setWidth(double Width) throws ComJniException {
        Variant[] args = new Variant[] {new Variant(Width, (short) 5, false)};
        vtblCall(168, args, IOptionButton.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    @Override
    public int getZOrder() throws ComJniException {
        Variant[] args = new Variant[] {new Variant(0, (short) 3, true)};
        vtblCall(172, args, IOptionButton.IID);
        // Read-only integer, as no setter uses a number between 172 and 176. Number 176 already
        // belongs to getShapeRange.
        int res = args[0].getInt();
        for (int i = 0; i < args.length; i++) args[i].release();
        return res;
    }

    @Override
    public ShapeRange getShapeRange() throws ComJniException {
        ShapeRange res = (ShapeRange)null;
        Variant[] args = new Variant[] {new Variant(res, true)};
        vtblCall(176, args, IOptionButton.IID);
        // Wraps the detached pointer as a ShapeRange through ShapeRangeJCW with refAdded false.
        res = ShapeRangeJCW.getShapeRangeFromComPtr(args[0].detachUnknownPtr(), false);
        for (int i = 0; i < args.length; i++) args[i].release();
        return res;
    }

    @Override
    public String getCaption() throws ComJniException {
        String res = (String)null;
        Variant[] args = new Variant[] {new Variant(res, (short) 8, true)};
        vtblCall(180, args, IOptionButton.IID);
        res = args[0].getString();
        for (int i = 0; i < args.length; i++) args[i].release();
        return res;
    }

    @Override
    public void setCaption(String Caption) throws ComJniException {
        Variant[] args = new Variant[] {new Variant(Caption, (short) 8, false)};
        vtblCall(184, args, IOptionButton.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    @Override
    public Characters getCharacters() throws ComJniException {
        // With no arguments, one no-param Variant fills both the Start slot and the Length slot.
        // The Characters pointer is read from index 2.
        Variant Start = Variant.createNoParam();
        Characters res = (Characters)null;
        Variant[] args = new Variant[] {createVTblVArg(Start), createVTblVArg(Start), new Variant(res, true)};
        vtblCall(188, args, IOptionButton.IID);
        res = CharactersJCW.getCharactersFromComPtr(args[2].detachUnknownPtr(), false);
        for (int i = 0; i < args.length; i++) args[i].release();
        return res;
    }

    @Override
    public Characters getCharacters(Variant Start) throws ComJniException {
        // Only Length is omitted here. Start comes from the caller and fills index 0, while the
        // no-param Variant fills index 1.
        Variant Length = Variant.createNoParam();
        Characters res = (Characters)null;
        Variant[] args = new Variant[] {createVTblVArg(Start), createVTblVArg(Length), new Variant(res, true)};
        vtblCall(188, args, IOptionButton.IID);
        res = CharactersJCW.getCharactersFromComPtr(args[2].detachUnknownPtr(), false);
        for (int i = 0; i < args.length; i++) args[i].release();
        return res;
    }

    @Override
    public Characters getCharacters(Variant Start, Variant Length) throws ComJniException {
        Characters res = (Characters)null;
        // With both inputs given, the array still has three slots, so the result index stays 2
        // across all three getCharacters overloads.
        Variant[] args = new Variant[] {createVTblVArg(Start), createVTblVArg(Length), new Variant(res, true)};
        vtblCall(188, args, IOptionButton.IID);
        res = CharactersJCW.getCharactersFromComPtr(args[2].detachUnknownPtr(), false);
        for (int i = 0; i < args.length; i++) args[i].release();
        return res;
    }

    @Override
    public Variant checkSpelling() throws ComJniException {
        Variant CustomDictionary = Variant.createNoParam();
        Variant res = new Variant();
        // One no-param Variant is passed in all four input positions, and the result is read from
        // index 4. Each checkSpelling overload sends five slots to number 192.
        Variant[] args = new Variant[] {createVTblVArg(CustomDictionary), createVTblVArg(CustomDictionary), createVTblVArg(CustomDictionary), createVTblVArg(CustomDictionary), new Variant(res, true)};
        vtblCall(192, args, IOptionButton.IID);
        res = args[4].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return res;
    }

    @Override
    public Variant checkSpelling(Variant CustomDictionary) throws ComJniException {
        Variant IgnoreUppercase = Variant.createNoParam();
        Variant res = new Variant();
        // The caller's dictionary fills index 0 and no-param fills indices 1 to 3. For example,
        // checkSpelling(d) sends d, no-param, no-param, no-param and reads index 4.
        Variant[] args = new Variant[] {createVTblVArg(CustomDictionary), createVTblVArg(IgnoreUppercase), createVTblVArg(IgnoreUppercase), createVTblVArg(IgnoreUppercase), new Variant(res, true)};
        vtblCall(192, args, IOptionButton.IID);
        res = args[4].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return res;
    }

    @Override
    public Variant checkSpelling(Variant CustomDictionary, Variant IgnoreUppercase) throws ComJniException {
        Variant MainDictionary = Variant.createNoParam();
        Variant res = new Variant();
        // Two caller values fill indices 0 and 1 and no-param fills 2 and 3. For example,
        // checkSpelling(d, u) sends d, u, no-param, no-param.
        Variant[] args = new Variant[] {createVTblVArg(CustomDictionary), createVTblVArg(IgnoreUppercase), createVTblVArg(MainDictionary), createVTblVArg(MainDictionary), new Variant(res, true)};
        vtblCall(192, args, IOptionButton.IID);
        res = args[4].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return res;
    }

    @Override
    public Variant checkSpelling(Variant CustomDictionary, Variant IgnoreUppercase, Variant MainDictionary) throws ComJniException {
        Variant CustomDictionary2 = Variant.createNoParam();
        Variant res = new Variant();
        // Only the fourth input is left out here. The local is named like the fourth parameter of
        // the full overload, which fills the same index 3.
        Variant[] args = new Variant[] {createVTblVArg(CustomDictionary), createVTblVArg(IgnoreUppercase), createVTblVArg(MainDictionary), createVTblVArg(CustomDictionary2), new Variant(res, true)};
        vtblCall(192, args, IOptionButton.IID);
        res = args[4].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return res;
    }

    @Override
    public Variant checkSpelling(Variant CustomDictionary, Variant IgnoreUppercase, Variant MainDictionary, Variant CustomDictionary2) throws ComJniException {
        Variant res = new Variant();
        // All four inputs come from the caller in order. Because the array shape never changes,
        // every overload reads the result at index 4.
        Variant[] args = new Variant[] {createVTblVArg(CustomDictionary), createVTblVArg(IgnoreUppercase), createVTblVArg(MainDictionary), createVTblVArg(CustomDictionary2), new Variant(res, true)};
        vtblCall(192, args, IOptionButton.IID);
        res = args[4].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return res;
    }

    @Override
    public boolean getLockedText() throws ComJniException {
        Variant[] args = new Variant[] {new Variant(false, true)};
        vtblCall(196, args, IOptionButton.IID);
        boolean res = args[0].getBoolean();
        for (int i = 0; i < args.length; i++) args[i].release();
        return res;
    }

    @Override
    public void setLockedText(boolean LockedText) throws ComJniException {
        Variant[] args = new Variant[] {new Variant(LockedText, false)};
        // LockedText is written through 200, four above its getter at 196, following the same pair
        // spacing as the other boolean properties.
        vtblCall(200, args, IOptionButton.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    @Override
    public String getText() throws ComJniException {
        String res = (String)null;
        Variant[] args = new Variant[] {new Variant(res, (short) 8, true)};
        vtblCall(204, args, IOptionButton.IID);
        res = args[0].getString();
        for (int i = 0; i < args.length; i++) args[i].release();
        return res;
    }

    @Override
    public void setText(String Text) throws ComJniException {
        Variant[] args = new Variant[] {new Variant(Text, (short) 8, false)};
        // Text is sent as a type-8 input in the same way as setCaption. Only the number (208
        // versus 184) tells the two string properties apart.
        vtblCall(208, args, IOptionButton.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    @Override
    public Variant getAccelerator() throws ComJniException {
        Variant res = new Variant();
        Variant[] args = new Variant[] {new Variant(res, true)};
        vtblCall(212, args, IOptionButton.IID);
        // Accelerator is exchanged as a Variant rather than a String. The setter at 216 therefore
        // takes whatever Variant the caller builds.
        res = args[0].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return res;
    }

    @Override
    public void setAccelerator(Variant Accelerator) throws ComJniException {
        Variant[] args = new Variant[] {createVTblVArg(Accelerator)};
        vtblCall(216, args, IOptionButton.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    @Override
    public Border getBorder() throws ComJniException {
        Border res = (Border)null;
        Variant[] args = new Variant[] {new Variant(res, true)};
        vtblCall(220, args, IOptionButton.IID);
        // Wraps the detached pointer as a Border through BorderJCW with refAdded false, the same
        // ownership handling as the other object getters.
        res = BorderJCW.getBorderFromComPtr(args[0].detachUnknownPtr(), false);
        for (int i = 0; i < args.length; i++) args[i].release();
        return res;
    }

    @Override
    public int get_Default() throws ComJniException {
        Variant[] args = new Variant[] {new Variant(0, (short) 3, true)};
        vtblCall(224, args, IOptionButton.IID);
        // An int property read and written through the adjacent numbers 224 and 228, using type
        // code 3 in both directions.
        int res = args[0].getInt();
        for (int i = 0; i < args.length; i++) args[i].release();
        return res;
    }

    @Override
    public void set_Default(int Default) throws ComJniException {
        Variant[] args = new Variant[] {new Variant(Default, (short) 3, false)};
        vtblCall(228, args, IOptionButton.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    @Override
    public boolean getDisplay3DShading() throws ComJniException {
        Variant[] args = new Variant[] {new Variant(false, true)};
        vtblCall(232, args, IOptionButton.IID);
        // Display3DShading follows the boolean pattern at 232 and its setter at 236.
        boolean res = args[0].getBoolean();
        for (int i = 0; i < args.length; i++) args[i].release();
        return res;
    }

    @Override
    public void setDisplay3DShading(boolean Display3DShading) throws ComJniException {
        Variant[] args = new Variant[] {new Variant(Display3DShading, false)};
        vtblCall(236, args, IOptionButton.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    @Override
    public Interior getInterior() throws ComJniException {
        Interior res = (Interior)null;
        Variant[] args = new Variant[] {new Variant(res, true)};
        vtblCall(240, args, IOptionButton.IID);
        // The Interior result is wrapped through InteriorJCW, with the pointer detached before the
        // release loop.
        res = InteriorJCW.getInteriorFromComPtr(args[0].detachUnknownPtr(), false);
        for (int i = 0; i < args.length; i++) args[i].release();
        return res;
    }

    @Override
    public String getLinkedCell() throws ComJniException {
        String res = (String)null;
        Variant[] args = new Variant[] {new Variant(res, (short) 8, true)};
        vtblCall(244, args, IOptionButton.IID);
        // The linked cell is exchanged as a type-8 string, not as a Range object like
        // getTopLeftCell.
        res = args[0].getString();
        for (int i = 0; i < args.length; i++) args[i].release();
        return res;
    }

    @Override
    public void setLinkedCell(String LinkedCell) throws ComJniException {
        Variant[] args = new Variant[] {new Variant(LinkedCell, (short) 8, false)};
        vtblCall(248, args, IOptionButton.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    @Override
    public Variant getPhoneticAccelerator() throws ComJniException {
        Variant res = new Variant();
        Variant[] args = new Variant[] {new Variant(res, true)};
        vtblCall(252, args, IOptionButton.IID);
        // The phonetic accelerator is an untyped Variant, read at 252 and written through
        // createVTblVArg at 256.
        res = args[0].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return res;
    }

    @Override
    public void setPhoneticAccelerator(Variant PhoneticAccelerator) throws ComJniException {
        Variant[] args = new Variant[] {createVTblVArg(PhoneticAccelerator)};
        vtblCall(256, args, IOptionButton.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    @Override
    public Variant getValue() throws ComJniException {
        Variant res = new Variant();
        Variant[] args = new Variant[] {new Variant(res, true)};
        vtblCall(260, args, IOptionButton.IID);
        // Value is untyped in both directions. The getter returns the slot's Variant, and setValue
        // at 264 passes the caller's Variant through createVTblVArg.
        res = args[0].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return res;
    }

    @Override
    public void setValue(Variant Value) throws ComJniException {
        Variant[] args = new Variant[] {createVTblVArg(Value)};
        vtblCall(264, args, IOptionButton.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    @Override
    public GroupBox getGroupBox() throws ComJniException {
        GroupBox res = (GroupBox)null;
        Variant[] args = new Variant[] {new Variant(res, true)};
        vtblCall(268, args, IOptionButton.IID);
        // Number 268 is the last one this class uses. As with the other object results, a GroupBox
        // wrapper is built from the detached pointer with refAdded false.
        res = GroupBoxJCW.getGroupBoxFromComPtr(args[0].detachUnknownPtr(), false);
        for (int i = 0; i < args.length; i++) args[i].release();
        return res;
    }
}
