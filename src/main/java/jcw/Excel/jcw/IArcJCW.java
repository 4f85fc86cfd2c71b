/*
 * Wraps one Excel arc drawing object behind the IArc interface, sending every property read,
 * property write and action to the underlying COM object through numbered interface entries. Every
 * instance method follows one pattern: build an array of Variant slots, call vtblCall with an
 * entry number and IArc.IID, read the result back from the output slot, then release each slot in
 * the array. Object results come back as raw pointers, which are wrapped by the matching wrapper
 * class's factory method. The static factories turn a zero pointer or a null IUnknown into null,
 * and otherwise build a wrapper through the protected constructors.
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
import jcw.Excel.Font;
import jcw.Excel.IArc;
import jcw.Excel.Interior;
import jcw.Excel.Range;
import jcw.Excel.ShapeRange;

//==============================================================================
// Interface IArc JCW adapter.
//==============================================================================

public class IArcJCW
        extends IDispatchJCW
        implements IArc, IDispatch {

    // ==== Protected constructors ====

    protected IArcJCW(int p, boolean incl) throws ComJniException {
        // Passes the pointer and flag straight to the superclass without naming IArc.IID, unlike
        // the other pointer constructors.
        super(p, incl);
    }

    protected IArcJCW(int p) throws ComJniException {
        // Binds the wrapper to the IArc interface identifier, so later vtblCall entry numbers are
        // read against that interface.
        super(p, IArc.IID);
    }

    protected IArcJCW(int p, Guid iid) throws ComJniException {
        // Lets a subclass bind to an interface identifier of its own choosing instead of IArc.IID.
        super(p, iid);
    }

    protected IArcJCW(IUnknown unk) throws ComJniException {
        // Builds the wrapper from an existing IUnknown, asking for the IArc identifier.
        super(unk, IArc.IID);
    }

    protected IArcJCW(IUnknown unk, Guid iid) throws ComJniException {
        super(unk, iid);
    }

    protected IArcJCW(int p, boolean incl, boolean tmpPtr) throws ComJniException {
        // The incl parameter is not forwarded here; only the IArc identifier and tmpPtr reach the
        // superclass.
        super(p, IArc.IID, tmpPtr);
    }

    protected IArcJCW(int p, Guid iid, boolean bcl) throws ComJniException {
        // Like the identifier-taking constructor above, but also forwards a third flag to the
        // superclass.
        super(p, iid, bcl);
    }

    // ==== Public static constructors ====

    public static IArc getIArcFromComPtr(int p, boolean incl) throws ComJniException {
        // A zero pointer means no object, so the caller gets null rather than a wrapper around
        // nothing.
        return (p == 0) ? null : new IArcJCW(p, incl);
    }

    /**
     * Same null-on-zero rule, using the single-argument constructor that binds to IArc.IID.
     */
    public static IArc getIArcFromComPtr(int p) throws ComJniException {
        return (p == 0) ? null : new IArcJCW(p);
    }

    public static IArc getIArcFromUnknown(IUnknown unkn) throws ComJniException {
        // A null IUnknown gives null; any other value is wrapped as IArc.
        return (unkn == null) ? null : new IArcJCW(unkn);
    }

    public static IArc convertComPtrToIArc(int p, boolean incl) throws ComJniException {
        // Passes true as the constructor's second flag and the caller's incl as its third flag, so
        // incl lands in the tmpPtr position.
        return (p == 0) ? null : new IArcJCW(p, true, incl);
    }

    // ==== Public methods ====

    @Override
    public Application getApplication() throws ComJniException {
        Application t0 = null;
        // The single slot is built with true and a null Application; it is the output slot the
        // call fills and is read back below.
        Variant[] vArgs = { new Variant(t0, true) };
        // Entry 28 is the first one this class uses; later members use numbers rising in steps of
        // 4.
        vtblCall(28, vArgs, IArc.IID); // throws ComJniException
        // The pointer is taken out of the output slot before the release loop runs, and a zero
        // pointer yields null through the factory.
        Application t = Application.getApplicationFromComPtr(vArgs[0].detachUnknownPtr(), false);
        // Every slot is released after use; the same loop ends every instance method in this
        // class.
        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
        return t;
    }

    @Override
    public int getCreator() throws ComJniException {
        // An integer output slot tagged with type code 3, the code this class uses for every int
        // value, and seeded with 0.
        Variant v0 = new Variant(0, (short) 3, true);
        Variant[] vArgs = { v0 };
        vtblCall(32, vArgs, IArc.IID); // throws ComJniException
        // Reads with toInt, while the other int getters here read with getInt.
        int i = vArgs[0].toInt();
        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
        return i;
    }

    @Override
    public IDispatch getParent() throws ComJniException {
        IDispatch d0 = null;
        // The parent is requested as a plain IDispatch, because no more specific wrapper type is
        // used for it.
        Variant[] vArgs = { new Variant(d0, true) };
        vtblCall(36, vArgs, IArc.IID); // throws ComJniException
        // Wrapped through the generic IDispatch factory, so callers must query for a richer
        // interface themselves.
        IDispatch d = IDispatchJCW.getIDispatchFromComPtr(vArgs[0].detachUnknownPtr(), false);
        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
        return d;
    }

    @Override
    public Range getBottomRightCell() throws ComJniException {
        Range t0 = null;
        Variant[] vArgs = { new Variant(t0, true) };
        // Entry 40 returns a range pointer, which RangeJCW wraps or turns into null when it is
        // zero.
        vtblCall(40, vArgs, IArc.IID); // throws ComJniException
        Range t = RangeJCW.getRangeFromComPtr(vArgs[0].detachUnknownPtr(), false);
        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
        return t;
    }

    @Override
    public Variant bringToFront() throws ComJniException {
        Variant v0 = new Variant();
        // Action methods pass an empty Variant wrapped as the output slot, and whatever the call
        // stores there is returned unchanged.
        Variant[] vArgs = { new Variant(v0, true) };
        vtblCall(44, vArgs, IArc.IID); // throws ComJniException
        // getVariant hands back the stored value as a Variant, so the caller interprets its type.
        Variant v = vArgs[0].getVariant();
        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
        return v;
    }

    @Override
    public Variant copy() throws ComJniException {
        Variant v0 = new Variant();
        Variant[] vArgs = { new Variant(v0, true) };
        // Same shape as bringToFront, only the entry number differs.
        vtblCall(48, vArgs, IArc.IID); // throws ComJniException
        Variant v = vArgs[0].getVariant();
        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
        return v;
    }

    @Override
    public Variant copyPicture() throws ComJniException {
        Variant v0 = new Variant();
        // With no arguments, the two leading input slots are filled with 2 and -4147, and the
        // output slot comes third.
        Variant[] vArgs = { new Variant(2, (short) 3, false), new Variant(-4147, (short) 3, false), new Variant(v0, true) };
        vtblCall(52, vArgs, IArc.IID); // throws ComJniException
        // The result sits at index 2 because the two inputs take indices 0 and 1.
        Variant v = vArgs[2].getVariant();
        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
        return v;
    }

    @Override
    public Variant copyPicture(int xlPictureAppearance) throws ComJniException {
        Variant v0 = new Variant();
        // The caller picks the first value while -4147 stays as the second; for example,
        // copyPicture(1) sends 1 and -4147 to entry 52.
        Variant[] vArgs = { new Variant(xlPictureAppearance, (short) 3, false), new Variant(-4147, (short) 3, false), new Variant(v0, true) };
        vtblCall(52, vArgs, IArc.IID); // throws ComJniException
        Variant v = vArgs[2].getVariant();
        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
        return v;
    }

    @Override
    public Variant copyPicture(int xlPictureAppearance, int xlCopyPictureFormat) throws ComJniException {
        Variant v0 = new Variant();
        // Both values come from the caller, and all three overloads call the same entry 52.
        Variant[] vArgs = { new Variant(xlPictureAppearance, (short) 3, false), new Variant(xlCopyPictureFormat, (short) 3, false), new Variant(v0, true) };
        vtblCall(52, vArgs, IArc.IID); // throws ComJniException
        Variant v = vArgs[2].getVariant();
        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
        return v;
    }

    @Override
    public Variant cut() throws ComJniException {
        Variant v0 = new Variant();
        Variant[] vArgs = { new Variant(v0, true) };
        // Cut, delete and the other action members differ only in the entry number used.
        vtblCall(56, vArgs, IArc.IID); // throws ComJniException
        Variant v = vArgs[0].getVariant();
        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
        return v;
    }

    @Override
    public Variant delete() throws ComJniException {
        Variant v0 = new Variant();
        Variant[] vArgs = { new Variant(v0, true) };
        // Delete goes through entry 60, with the same output-slot handling as cut.
        vtblCall(60, vArgs, IArc.IID); // throws ComJniException
        Variant v = vArgs[0].getVariant();
        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
        return v;
    }

    @Override
    public IDispatch duplicate() throws ComJniException {
        IDispatch d0 = null;
        Variant[] vArgs = { new Variant(d0, true) };
        // The duplicate comes back as a generic IDispatch pointer, not as IArc.
        vtblCall(64, vArgs, IArc.IID); // throws ComJniException
        IDispatch d = IDispatchJCW.getIDispatchFromComPtr(vArgs[0].detachUnknownPtr(), false);
        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
        return d;
    }

    @Override
    public boolean getEnabled() throws ComJniException {
        // A boolean output slot seeded with false; true marks it as the slot the call writes.
        Variant v0 = new Variant(false, true);
        Variant[] vArgs = { v0 };
        // Each setter uses the entry 4 above its getter; here getEnabled is 68 and setEnabled is
        // 72.
        vtblCall(68, vArgs, IArc.IID); // throws ComJniException
        boolean b = vArgs[0].getBoolean();
        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
        return b;
    }

    @Override
    public void setEnabled(boolean v0) throws ComJniException {
        // Input slots are built with false, so nothing is read back from them after the call.
        Variant[] vArgs = { new Variant(v0, false) };
        vtblCall(72, vArgs, IArc.IID); // throws ComJniException

        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
    }

    @Override
    public double getHeight() throws ComJniException {
        // Doubles use type code 5 and start at 0.0 before the call fills them.
        Variant v0 = new Variant(0.0D, (short) 5, true);
        Variant[] vArgs = { v0 };
        vtblCall(76, vArgs, IArc.IID); // throws ComJniException
        double d = vArgs[0].getDouble();
        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
        return d;
    }

    @Override
    public void setHeight(double v0) throws ComJniException {
        // The new height is sent as a double input slot through entry 80, the one after
        // getHeight's 76.
        Variant[] vArgs = { new Variant(v0, (short) 5, false) };
        vtblCall(80, vArgs, IArc.IID); // throws ComJniException

        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
    }

    @Override
    public int getIndex() throws ComJniException {
        // The index comes back as an int through entry 84; there is no setter for it.
        Variant v0 = new Variant(0, (short) 3, true);
        Variant[] vArgs = { v0 };
        vtblCall(84, vArgs, IArc.IID); // throws ComJniException
        int i = vArgs[0].getInt();
        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
        return i;
    }

    @Override
    public double getLeft() throws ComJniException {
        Variant v0 = new Variant(0.0D, (short) 5, true);
        Variant[] vArgs = { v0 };
        // Left is read through entry 88 and written through entry 92, following the getter-plus-4
        // rule.
        vtblCall(88, vArgs, IArc.IID); // throws ComJniException
        double d = vArgs[0].getDouble();
        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
        return d;
    }

    @Override
    public void setLeft(double v0) throws ComJniException {
        Variant[] vArgs = { new Variant(v0, (short) 5, false) };
        vtblCall(92, vArgs, IArc.IID); // throws ComJniException

        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
    }

    @Override
    public boolean getLocked() throws ComJniException {
        Variant v0 = new Variant(false, true);
        Variant[] vArgs = { v0 };
        // Locked is read through entry 96 and written through entry 100.
        vtblCall(96, vArgs, IArc.IID); // throws ComJniException
        boolean b = vArgs[0].getBoolean();
        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
        return b;
    }

    @Override
    public void setLocked(boolean v0) throws ComJniException {
        Variant[] vArgs = { new Variant(v0, false) };
        vtblCall(100, vArgs, IArc.IID); // throws ComJniException

        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
    }

    @Override
    public String getName() throws ComJniException {
        String szNull = null;
        // Strings use type code 8, and the output slot starts from a null string.
        Variant v0 = new Variant(szNull, (short) 8, true);
        Variant[] vArgs = { v0 };
        vtblCall(104, vArgs, IArc.IID); // throws ComJniException
        String sz = vArgs[0].getString();
        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
        return sz;
    }

    @Override
    public void setName(String v0) throws ComJniException {
        // The caller's string goes out as a type-code-8 input slot; a null argument is passed to
        // the Variant constructor as given.
        Variant[] vArgs = { new Variant(v0, (short) 8, false) };
        vtblCall(108, vArgs, IArc.IID); // throws ComJniException

        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
    }

    @Override
    public String getOnAction() throws ComJniException {
        String szNull = null;
        Variant v0 = new Variant(szNull, (short) 8, true);
        Variant[] vArgs = { v0 };
        // OnAction uses entries 112 and 116, with the same string handling as getName.
        vtblCall(112, vArgs, IArc.IID); // throws ComJniException
        String sz = vArgs[0].getString();
        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
        return sz;
    }

    @Override
    public void setOnAction(String v0) throws ComJniException {
        Variant[] vArgs = { new Variant(v0, (short) 8, false) };
        vtblCall(116, vArgs, IArc.IID); // throws ComJniException

        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
    }

    @Override
    public Variant getPlacement() throws ComJniException {
        Variant v0 = new Variant();
        // Placement is exchanged as a raw Variant rather than a typed value, so any type the COM
        // side returns passes through.
        Variant[] vArgs = { new Variant(v0, true) };
        vtblCall(120, vArgs, IArc.IID); // throws ComJniException
        Variant v = vArgs[0].getVariant();
        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
        return v;
    }

    @Override
    public void setPlacement(Variant v0) throws ComJniException {
        // createVTblVArg wraps the caller's Variant for the call instead of building a typed slot,
        // so no type code is given here.
        Variant[] vArgs = { createVTblVArg(v0) };
        vtblCall(124, vArgs, IArc.IID); // throws ComJniException

        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
    }

    @Override
    public boolean getPrintObject() throws ComJniException {
        Variant v0 = new Variant(false, true);
        Variant[] vArgs = { v0 };
        // PrintObject uses entries 128 and 132, with boolean slots.
        vtblCall(128, vArgs, IArc.IID); // throws ComJniException
        boolean b = vArgs[0].getBoolean();
        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
        return b;
    }

    @Override
    public void setPrintObject(boolean v0) throws ComJniException {
        Variant[] vArgs = { new Variant(v0, false) };
        vtblCall(132, vArgs, IArc.IID); // throws ComJniException

        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
    }

    @Override
    public Variant select() throws ComJniException {
        // With no argument, the optional input is filled with a no-parameter marker so the COM
        // side treats it as omitted.
        Variant noParam = Variant.createNoParam();
        Variant v1 = new Variant();
        Variant[] vArgs = { createVTblVArg(noParam), new Variant(v1, true) };
        vtblCall(136, vArgs, IArc.IID); // throws ComJniException
        // The output slot is index 1, after the single optional input.
        Variant v = vArgs[1].getVariant();
        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
        return v;
    }

    @Override
    public Variant select(Variant v0) throws ComJniException {
        Variant v1 = new Variant();
        // The caller's Variant replaces the no-parameter marker, and the entry stays 136.
        Variant[] vArgs = { createVTblVArg(v0), new Variant(v1, true) };
        vtblCall(136, vArgs, IArc.IID); // throws ComJniException
        Variant v = vArgs[1].getVariant();
        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
        return v;
    }

    @Override
    public Variant sendToBack() throws ComJniException {
        Variant v0 = new Variant();
        Variant[] vArgs = { new Variant(v0, true) };
        // SendToBack is entry 140, with the same output handling as bringToFront.
        vtblCall(140, vArgs, IArc.IID); // throws ComJniException
        Variant v = vArgs[0].getVariant();
        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
        return v;
    }

    @Override
    public double getTop() throws ComJniException {
        Variant v0 = new Variant(0.0D, (short) 5, true);
        Variant[] vArgs = { v0 };
        // Top uses entries 144 and 148, both as doubles.
        vtblCall(144, vArgs, IArc.IID); // throws ComJniException
        double d = vArgs[0].getDouble();
        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
        return d;
    }

    @Override
    public void setTop(double v0) throws ComJniException {
        Variant[] vArgs = { new Variant(v0, (short) 5, false) };
        vtblCall(148, vArgs, IArc.IID); // throws ComJniException

        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
    }

    @Override
    public Range getTopLeftCell() throws ComJniException {
        Range t0 = null;
        Variant[] vArgs = { new Variant(t0, true) };
        // The top-left cell comes back as a range pointer through entry 152, mirroring
        // getBottomRightCell at entry 40.
        vtblCall(152, vArgs, IArc.IID); // throws ComJniException
        Range t = RangeJCW.getRangeFromComPtr(vArgs[0].detachUnknownPtr(), false);
        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
        return t;
    }

    @Override
    public boolean getVisible() throws ComJniException {
        Variant v0 = new Variant(false, true);
        Variant[] vArgs = { v0 };
        // Visible uses entries 156 and 160 with boolean slots.
        vtblCall(156, vArgs, IArc.IID); // throws ComJniException
        boolean b = vArgs[0].getBoolean();
        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
        return b;
    }

    @Override
    public void setVisible(boolean v0) throws ComJniException {
        Variant[] vArgs = { new Variant(v0, false) };
        vtblCall(160, vArgs, IArc.IID); // throws ComJniException

        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
    }

    @Override
    public double getWidth() throws ComJniException {
        Variant v0 = new Variant(0.0D, (short) 5, true);
        Variant[] vArgs = { v0 };
        // Width uses entries 164 and 168 with double slots.
        vtblCall(164, vArgs, IArc.IID); // throws ComJniException
        double d = vArgs[0].getDouble();
        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
        return d;
    }

    @Override
    public void setWidth(double v0) throws ComJniException {
        Variant[] vArgs = { new Variant(v0, (short) 5, false) };
        vtblCall(168, vArgs, IArc.IID); // throws ComJniException

        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
    }

    @Override
    public int getZOrder() throws ComJniException {
        Variant v0 = new Variant(0, (short) 3, true);
        Variant[] vArgs = { v0 };
        // ZOrder is read-only here and comes back as an int through entry 172.
        vtblCall(172, vArgs, IArc.IID); // throws ComJniException
        int i = vArgs[0].getInt();
        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
        return i;
    }

    @Override
    public ShapeRange getShapeRange() throws ComJniException {
        ShapeRange t0 = null;
        Variant[] vArgs = { new Variant(t0, true) };
        vtblCall(176, vArgs, IArc.IID); // throws ComJniException
        // The ShapeRange pointer is detached and wrapped, and a zero pointer gives null.
        ShapeRange t = ShapeRangeJCW.getShapeRangeFromComPtr(vArgs[0].detachUnknownPtr(), false);
        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
        return t;
    }

    @Override
    public boolean getAddIndent() throws ComJniException {
        Variant v0 = new Variant(false, true);
        Variant[] vArgs = { v0 };
        // AddIndent uses entries 180 and 184 with boolean slots.
        vtblCall(180, vArgs, IArc.IID); // throws ComJniException
        boolean b = vArgs[0].getBoolean();
        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
        return b;
    }

    @Override
    public void setAddIndent(boolean v0) throws ComJniException {
        Variant[] vArgs = { new Variant(v0, false) };
        vtblCall(184, vArgs, IArc.IID); // throws ComJniException

        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
    }

    @Override
    public Variant getAutoScaleFont() throws ComJniException {
        Variant v0 = new Variant();
        Variant[] vArgs = { new Variant(v0, true) };
        // AutoScaleFont travels as a raw Variant both ways, through entries 188 and 192.
        vtblCall(188, vArgs, IArc.IID); // throws ComJniException
        Variant v = vArgs[0].getVariant();
        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
        return v;
    }

    @Override
    public void setAutoScaleFont(Variant v0) throws ComJniException {
        // The caller's value goes through createVTblVArg, like the other Variant setters.
        Variant[] vArgs = { createVTblVArg(v0) };
        vtblCall(192, vArgs, IArc.IID); // throws ComJniException

        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
    }

    @Override
    public boolean getAutoSize() throws ComJniException {
        Variant v0 = new Variant(false, true);
        Variant[] vArgs = { v0 };
        // AutoSize uses entries 196 and 200 with boolean slots.
        vtblCall(196, vArgs, IArc.IID); // throws ComJniException
        boolean b = vArgs[0].getBoolean();
        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
        return b;
    }

    @Override
    public void setAutoSize(boolean v0) throws ComJniException {
        Variant[] vArgs = { new Variant(v0, false) };
        vtblCall(200, vArgs, IArc.IID); // throws ComJniException

        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
    }

    @Override
    public String getCaption() throws ComJniException {
        String szNull = null;
        Variant v0 = new Variant(szNull, (short) 8, true);
        Variant[] vArgs = { v0 };
        // Caption uses entries 204 and 208 with string slots.
        vtblCall(204, vArgs, IArc.IID); // throws ComJniException
        String sz = vArgs[0].getString();
        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
        return sz;
    }

    @Override
    public void setCaption(String v0) throws ComJniException {
        Variant[] vArgs = { new Variant(v0, (short) 8, false) };
        vtblCall(208, vArgs, IArc.IID); // throws ComJniException

        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
    }

    @Override
    public Characters getCharacters() throws ComJniException {
        Variant noParam = Variant.createNoParam();
        Characters t0 = null;
        // Both optional inputs get the no-parameter marker, and the Characters pointer is expected
        // in the third slot.
        Variant[] vArgs = { createVTblVArg(noParam), createVTblVArg(noParam), new Variant(t0, true) };
        vtblCall(212, vArgs, IArc.IID); // throws ComJniException
        // Index 2 holds the result because the two optional inputs come first.
        Characters t = CharactersJCW.getCharactersFromComPtr(vArgs[2].detachUnknownPtr(), false);
        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
        return t;
    }

    @Override
    public Characters getCharacters(Variant v0) throws ComJniException {
        Variant noParam = Variant.createNoParam();
        Characters t0 = null;
        // Only the first optional input comes from the caller; the second stays omitted.
        Variant[] vArgs = { createVTblVArg(v0), createVTblVArg(noParam), new Variant(t0, true) };
        vtblCall(212, vArgs, IArc.IID); // throws ComJniException
        Characters t = CharactersJCW.getCharactersFromComPtr(vArgs[2].detachUnknownPtr(), false);
        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
        return t;
    }

    @Override
    public Characters getCharacters(Variant v0, Variant v1) throws ComJniException {
        Characters t0 = null;
        // Both inputs come from the caller, and all three overloads share entry 212.
        Variant[] vArgs = { createVTblVArg(v0), createVTblVArg(v1), new Variant(t0, true) };
        vtblCall(212, vArgs, IArc.IID); // throws ComJniException
        Characters t = CharactersJCW.getCharactersFromComPtr(vArgs[2].detachUnknownPtr(), false);
        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
        return t;
    }

    @Override
    public Variant checkSpelling() throws ComJniException {
        Variant noParam = Variant.createNoParam();
        Variant v0 = new Variant();
        // Four optional inputs precede the output slot, and each one is marked as omitted when not
        // given.
        Variant[] vArgs = { createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), new Variant(v0, true) };
        vtblCall(216, vArgs, IArc.IID); // throws ComJniException
        // The result is read from index 4, the slot after the four inputs.
        Variant v = vArgs[4].getVariant();
        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
        return v;
    }

    @Override
    public Variant checkSpelling(Variant v0) throws ComJniException {
        Variant noParam = Variant.createNoParam();
        Variant v1 = new Variant();
        // The first caller value fills slot 0, and slots 1 to 3 stay omitted.
        Variant[] vArgs = { createVTblVArg(v0), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), new Variant(v1, true) };
        vtblCall(216, vArgs, IArc.IID); // throws ComJniException
        Variant v = vArgs[4].getVariant();
        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
        return v;
    }

    @Override
    public Variant checkSpelling(Variant v0, Variant v1) throws ComJniException {
        Variant noParam = Variant.createNoParam();
        Variant v2 = new Variant();
        // Two caller values are placed and two stay omitted; the overloads fill slots from the
        // left.
        Variant[] vArgs = { createVTblVArg(v0), createVTblVArg(v1), createVTblVArg(noParam), createVTblVArg(noParam), new Variant(v2, true) };
        vtblCall(216, vArgs, IArc.IID); // throws ComJniException
        Variant v = vArgs[4].getVariant();
        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
        return v;
    }

    @Override
    public Variant checkSpelling(Variant v0, Variant v1, Variant v2) throws ComJniException {
        Variant noParam = Variant.createNoParam();
        Variant v3 = new Variant();
        // Only the last optional input is left as the no-parameter marker.
        Variant[] vArgs = { createVTblVArg(v0), createVTblVArg(v1), createVTblVArg(v2), createVTblVArg(noParam), new Variant(v3, true) };
        vtblCall(216, vArgs, IArc.IID); // throws ComJniException
        Variant v = vArgs[4].getVariant();
        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
        return v;
    }

    @Override
    public Variant checkSpelling(Variant v0, Variant v1, Variant v2, Variant v3) throws ComJniException {
        Variant v4 = new Variant();
        // All four inputs come from the caller, so no no-parameter marker is built.
        Variant[] vArgs = { createVTblVArg(v0), createVTblVArg(v1), createVTblVArg(v2), createVTblVArg(v3), new Variant(v4, true) };
        vtblCall(216, vArgs, IArc.IID); // throws ComJniException
        Variant v = vArgs[4].getVariant();
        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
        return v;
    }

    @Override
    public Font getFont() throws ComJniException {
        Font t0 = null;
        // The font pointer from entry 220 is wrapped by FontJCW, giving null for a zero pointer.
        Variant[] vArgs = { new Variant(t0, true) };
        vtblCall(220, vArgs, IArc.IID); // throws ComJniException
        Font t = FontJCW.getFontFromComPtr(vArgs[0].detachUnknownPtr(), false);
        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
        return t;
    }

    @Override
    public String getFormula() throws ComJniException {
        String szNull = null;
        // Formula uses entries 224 and 228 with string slots.
        Variant v0 = new Variant(szNull, (short) 8, true);
        Variant[] vArgs = { v0 };
        vtblCall(224, vArgs, IArc.IID); // throws ComJniException
        String sz = vArgs[0].getString();
        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
        return sz;
    }

    @Override
    public void setFormula(String v0) throws ComJniException {
        Variant[] vArgs = { new Variant(v0, (short) 8, false) };
        vtblCall(228, vArgs, IArc.IID); // throws ComJniException

        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
    }

    @Override
    public Variant getHorizontalAlignment() throws ComJniException {
        // HorizontalAlignment is a raw Variant read through entry 232 and written through 236.
        Variant v0 = new Variant();
        Variant[] vArgs = { new Variant(v0, true) };
        vtblCall(232, vArgs, IArc.IID); // throws ComJniException
        Variant v = vArgs[0].getVariant();
        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
        return v;
    }

    @Override
    public void setHorizontalAlignment(Variant v0) throws ComJniException {
        Variant[] vArgs = { createVTblVArg(v0) };
        vtblCall(236, vArgs, IArc.IID); // throws ComJniException

        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
    }

    @Override
    public boolean getLockedText() throws ComJniException {
        // LockedText uses entries 240 and 244 with boolean slots.
        Variant v0 = new Variant(false, true);
        Variant[] vArgs = { v0 };
        vtblCall(240, vArgs, IArc.IID); // throws ComJniException
        boolean b = vArgs[0].getBoolean();
        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
        return b;
    }

    @Override
    public void setLockedText(boolean v0) throws ComJniException {
        Variant[] vArgs = { new Variant(v0, false) };
        vtblCall(244, vArgs, IArc.IID); // throws ComJniException

        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
    }

    @Override
    public Variant getOrientation() throws ComJniException {
        // Orientation is a raw Variant through entries 248 and 252.
        Variant v0 = new Variant();
        Variant[] vArgs = { new Variant(v0, true) };
        vtblCall(248, vArgs, IArc.IID); // throws ComJniException
        Variant v = vArgs[0].getVariant();
        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
        return v;
    }

    @Override
    public void setOrientation(Variant v0) throws ComJniException {
        Variant[] vArgs = { createVTblVArg(v0) };
        vtblCall(252, vArgs, IArc.IID); // throws ComJniException

        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
    }

    @Override
    public String getText() throws ComJniException {
        String szNull = null;
        // Text uses entries 256 and 260 with string slots.
        Variant v0 = new Variant(szNull, (short) 8, true);
        Variant[] vArgs = { v0 };
        vtblCall(256, vArgs, IArc.IID); // throws ComJniException
        String sz = vArgs[0].getString();
        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
        return sz;
    }

    @Override
    public void setText(String v0) throws ComJniException {
        Variant[] vArgs = { new Variant(v0, (short) 8, false) };
        vtblCall(260, vArgs, IArc.IID); // throws ComJniException

        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
    }

    @Override
    public Variant getVerticalAlignment() throws ComJniException {
        // VerticalAlignment is a raw Variant through entries 264 and 268.
        Variant v0 = new Variant();
        Variant[] vArgs = { new Variant(v0, true) };
        vtblCall(264, vArgs, IArc.IID); // throws ComJniException
        Variant v = vArgs[0].getVariant();
        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
        return v;
    }

    @Override
    public void setVerticalAlignment(Variant v0) throws ComJniException {
        Variant[] vArgs = { createVTblVArg(v0) };
        vtblCall(268, vArgs, IArc.IID); // throws ComJniException

        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
    }

    @Override
    public int getReadingOrder() throws ComJniException {
        // ReadingOrder is an int through entries 272 and 276, using type code 3 both ways.
        Variant v0 = new Variant(0, (short) 3, true);
        Variant[] vArgs = { v0 };
        vtblCall(272, vArgs, IArc.IID); // throws ComJniException
        int i = vArgs[0].getInt();
        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
        return i;
    }

    @Override
    public void setReadingOrder(int v0) throws ComJniException {
        Variant[] vArgs = { new Variant(v0, (short) 3, false) };
        vtblCall(276, vArgs, IArc.IID); // throws ComJniException

        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
    }

    @Override
    public Border getBorder() throws ComJniException {
        Border t0 = null;
        // The border pointer from entry 280 is wrapped by BorderJCW.
        Variant[] vArgs = { new Variant(t0, true) };
        vtblCall(280, vArgs, IArc.IID); // throws ComJniException
        Border t = BorderJCW.getBorderFromComPtr(vArgs[0].detachUnknownPtr(), false);
        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
        return t;
    }

    @Override
    public Interior getInterior() throws ComJniException {
        Interior t0 = null;
        // The interior pointer from entry 284 is wrapped by InteriorJCW.
        Variant[] vArgs = { new Variant(t0, true) };
        vtblCall(284, vArgs, IArc.IID); // throws ComJniException
        Interior t = InteriorJCW.getInteriorFromComPtr(vArgs[0].detachUnknownPtr(), false);
        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
        return t;
    }

    @Override
    public void _Dummy43() throws ComJniException {
        // The call takes no slots, so the release loop below runs zero times.
        Variant[] vArgs = {};
        // Entry 288 is the last one this class calls.
        vtblCall(288, vArgs, IArc.IID); // throws ComJniException

        for (int ii = 0; ii < vArgs.length; ii++) {
            vArgs[ii].release();
        }
    }

} // end of class

//============================================================================
// End of file.
//============================================================================
