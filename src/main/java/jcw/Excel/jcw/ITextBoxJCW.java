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
import jcw.Excel.ITextBox;
import jcw.Excel.Interior;
import jcw.Excel.Range;
import jcw.Excel.ShapeRange;

/**
 * Java COM wrapper for ITextBox
 */
public class ITextBoxJCW extends IDispatchJCW implements ITextBox, IDispatch {
    /**
     * A zero pointer gives null rather than a wrapper, so callers must check for null. Any nonzero
     * value is wrapped as it is, with the caller's autoRelease flag and no interface id.
     */
    public static ITextBox getITextBoxFromComPtr(int i, boolean autoRelease)
            throws ComJniException {
        if (i == 0) {
            return (ITextBox)null;
        } else {
            return (ITextBox) new ITextBoxJCW(i, autoRelease);
        }
    }

    /**
     * Same zero-to-null rule. This form hands ITextBox.IID to the base class together with the
     * pointer.
     */
    public static ITextBox getITextBoxFromComPtr(int i)
            throws ComJniException {
        if (i == 0) {
            return (ITextBox)null;
        } else {
            return (ITextBox) new ITextBoxJCW(i);
        }
    }

    /**
     * A null IUnknown gives null. Otherwise the wrapper is built from it against ITextBox.IID.
     */
    public static ITextBox getITextBoxFromUnknown(IUnknown iunk)
            throws ComJniException {
        if (iunk == null) {
            return (ITextBox)null;
        } else {
            return (ITextBox) new ITextBoxJCW(iunk);
        }
    }

    /**
     * Zero still maps to null. The delete flag is passed on to the three-argument constructor
     * along with ITextBox.IID.
     */
    public static ITextBox convertComPtrToITextBox(int i, boolean delete)
            throws ComJniException {
        if (i == 0) {
            return (ITextBox)null;
        } else {
            return (ITextBox) new ITextBoxJCW(i, true, delete);
        }
    }

    /**
     * This is the only constructor here that passes no interface id to the base class.
     */
    protected ITextBoxJCW(int i, boolean autoRelease)
            throws ComJniException {
        super(i, autoRelease);
    }

    protected ITextBoxJCW(int i)
            throws ComJniException {
        super(i, ITextBox.IID);
    }

    /**
     * Lets a caller bind the pointer to an interface id other than ITextBox.IID.
     */
    protected ITextBoxJCW(int i, Guid guid)
            throws ComJniException {
        super(i, guid);
    }

    protected ITextBoxJCW(IUnknown iunk)
            throws ComJniException {
        super(iunk, ITextBox.IID);
    }

    protected ITextBoxJCW(IUnknown iunk, Guid guid)
            throws ComJniException {
        super(iunk, guid);
    }

    protected ITextBoxJCW(int i, boolean autoRelease, boolean delete)
            throws ComJniException {
        super(i, ITextBox.IID, delete);
    }

    protected ITextBoxJCW(int i, Guid guid, boolean delete)
            throws ComJniException {
        super(i, guid, delete);
    }

    /**
     * Method Application
     * Get-method
     * VTBL index = 7
     * return type = Application
     */
    @Override
    public jcw.Excel.Application getApplication()
            throws ComJniException {
        // The slot constant is the VTBL index in the header times four: 7 * 4 = 28 = 0x1c. Every
        // method below follows this rule, so a wrong index here silently calls a different member.
        final int VTBL_ID = 0x1c;
        // get arguments
        Application pvResult = (Application)null;
        // The call fills this single out-slot, and the last constructor flag marks it as such.
        // pvResult is only a typed null that picks the constructor.
        Variant[] args = {
                new Variant((Application)pvResult, true)
        };
        // Every call passes ITextBox.IID. The slot offsets only mean something for that interface.
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // convert result value
        Application ret = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);
        // clean up
        for (int i = 0; i < args.length; i++) {
            // Release only after the result has been taken out of args[0]. Running this loop
            // before the conversion would read a released Variant.
            args[i].release();
        }
        return ret;
    }

    /**
     * Method Creator
     * Get-method
     * VTBL index = 8
     * return type = Integer
     */
    @Override
    public int getCreator()
            throws ComJniException {
        // 8 * 4 = 32 = 0x20.
        final int VTBL_ID = 0x20;
        // get arguments
        Variant[] args = {
                new Variant(0, (short) 3, true)
        };
        // The out-slot starts at 0 with type code 3, the code used for every Integer member in
        // this class.
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // convert result value
        int ret = args[0].toInt();
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return ret;
    }

    /**
     * Method Parent
     * Get-method
     * VTBL index = 9
     * return type = IDispatch
     */
    @Override
    public com.inzoom.comjni.IDispatch getParent()
            throws ComJniException {
        // 9 * 4 = 36 = 0x24.
        final int VTBL_ID = 0x24;
        // get arguments
        IDispatch pvParent = (IDispatch)null;
        // The parent comes back as a plain IDispatch, so a caller has to wrap it in a more
        // specific interface itself.
        Variant[] args = {
                new Variant((IDispatch)pvParent, true)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // convert result value
        IDispatch ret = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return ret;
    }

    /**
     * Method BottomRightCell
     * Get-method
     * VTBL index = 10
     * return type = Range
     */
    @Override
    public jcw.Excel.Range getBottomRightCell()
            throws ComJniException {
        // 10 * 4 = 40 = 0x28. TopLeftCell further down uses the same pattern at 0x98.
        final int VTBL_ID = 0x28;
        // get arguments
        Range prc = (Range)null;
        Variant[] args = {
                new Variant((Range)prc, true)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // convert result value
        Range ret = RangeJCW.getRangeFromComPtr(args[0].detachUnknownPtr(), false);
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return ret;
    }

    /**
     * Method BringToFront
     * VTBL index = 11
     * return type = :variant:
     */
    @Override
    public Variant bringToFront()
            throws ComJniException {
        // 11 * 4 = 44 = 0x2c. The result is whatever Variant the call returns, with no conversion.
        final int VTBL_ID = 0x2c;
        // get arguments
        Variant ppvRet = new Variant();
        // ppvRet is an empty Variant placed in the single out-slot; the reply is read back from
        // args[0], not from ppvRet.
        Variant[] args = {
                new Variant((Variant)ppvRet, true)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // convert result value
        Variant retVariant;
        // The returned Variant is read before the release loop below runs.
        retVariant = args[0].getVariant();
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return retVariant;
    }

    /**
     * Method Copy
     * VTBL index = 12
     * return type = :variant:
     */
    @Override
    public Variant copy()
            throws ComJniException {
        // 12 * 4 = 48 = 0x30.
        final int VTBL_ID = 0x30;
        // get arguments
        Variant ppvRet = new Variant();
        Variant[] args = {
                new Variant((Variant)ppvRet, true)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // convert result value
        Variant retVariant;
        retVariant = args[0].getVariant();
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return retVariant;
    }

    /**
     * Method CopyPicture
     * VTBL index = 13
     * return type = :variant:
     */
    @Override
    public Variant copyPicture()
            throws ComJniException {
        // Fills in appearance with 2 and then, through the two-argument form, format with -4147.
        // All three overloads end at slot 0x34.
        return copyPicture(2);
    }

    /**
     * Method CopyPicture
     * VTBL index = 13
     * return type = :variant:
     */
    @Override
    public Variant copyPicture(
            int appearance)
            throws ComJniException {
        // Keeps the caller's appearance and uses -4147 for format.
        return copyPicture(appearance, -4147);
    }

    /**
     * Method CopyPicture
     * VTBL index = 13
     * return type = :variant:
     */
    @Override
    public Variant copyPicture(
            int appearance,
            int format)
            throws ComJniException {
        // 13 * 4 = 52 = 0x34, shared by every copyPicture overload.
        final int VTBL_ID = 0x34;
        // get arguments
        Variant ppvRet = new Variant();
        // Inputs come first, in declaration order, with the out flag false. The result slot comes
        // last.
        Variant[] args = {
                new Variant(appearance, (short) 3, false),
                new Variant(format, (short) 3, false),
                new Variant((Variant)ppvRet, true)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // convert result value
        Variant retVariant;
        // The result is at index 2 because two inputs come before it. Adding or removing an
        // argument moves this index.
        retVariant = args[2].getVariant();
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return retVariant;
    }

    /**
     * Method Cut
     * VTBL index = 14
     * return type = :variant:
     */
    @Override
    public Variant cut()
            throws ComJniException {
        // 14 * 4 = 56 = 0x38.
        final int VTBL_ID = 0x38;
        // get arguments
        Variant ppvRet = new Variant();
        Variant[] args = {
                new Variant((Variant)ppvRet, true)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // convert result value
        Variant retVariant;
        retVariant = args[0].getVariant();
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return retVariant;
    }

    /**
     * Method Delete
     * VTBL index = 15
     * return type = :variant:
     */
    @Override
    public Variant delete()
            throws ComJniException {
        // 15 * 4 = 60 = 0x3c. After this call the wrapper still holds its pointer; nothing here
        // releases it.
        final int VTBL_ID = 0x3c;
        // get arguments
        Variant ppvRet = new Variant();
        Variant[] args = {
                new Variant((Variant)ppvRet, true)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // convert result value
        Variant retVariant;
        retVariant = args[0].getVariant();
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return retVariant;
    }

    /**
     * Method Duplicate
     * VTBL index = 16
     * return type = IDispatch
     */
    @Override
    public com.inzoom.comjni.IDispatch duplicate()
            throws ComJniException {
        // 16 * 4 = 64 = 0x40. The copy comes back as a bare IDispatch, like getParent.
        final int VTBL_ID = 0x40;
        // get arguments
        IDispatch ppvRet = (IDispatch)null;
        Variant[] args = {
                new Variant((IDispatch)ppvRet, true)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // convert result value
        IDispatch ret = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return ret;
    }

    /**
     * Method Enabled
     * Get-method
     * VTBL index = 17
     * return type = Boolean
     */
    @Override
    public boolean getEnabled()
            throws ComJniException {
        // 17 * 4 = 68 = 0x44. The matching setter is the next slot, 0x48.
        final int VTBL_ID = 0x44;
        // get arguments
        Variant[] args = {
                new Variant(false, true)
        };
        // The false in the out-slot is only a starting value; the flag after it marks the slot as
        // out.
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // convert result value
        boolean ret = args[0].getBoolean();
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return ret;
    }

    /**
     * Method Enabled
     * Put-method
     * VTBL index = 18
     * param type = Boolean
     */
    @Override
    public void setEnabled(
            boolean flag)
            throws ComJniException {
        // 18 * 4 = 72 = 0x48. The getter and setter of one property always sit four apart.
        final int VTBL_ID = 0x48;
        // get arguments
        Variant[] args = {
                new Variant(flag, false)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    /**
     * Method Height
     * Get-method
     * VTBL index = 19
     * return type = Double
     */
    @Override
    public double getHeight()
            throws ComJniException {
        // 19 * 4 = 76 = 0x4c. Type code 5 is used for every Double member in this class.
        final int VTBL_ID = 0x4c;
        // get arguments
        Variant[] args = {
                new Variant(0.0d, (short) 5, true)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // convert result value
        double ret = args[0].getDouble();
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return ret;
    }

    /**
     * Method Height
     * Put-method
     * VTBL index = 20
     * param type = Double
     */
    @Override
    public void setHeight(
            double height)
            throws ComJniException {
        // 20 * 4 = 80 = 0x50.
        final int VTBL_ID = 0x50;
        // get arguments
        Variant[] args = {
                new Variant(height, (short) 5, false)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    /**
     * Method Index
     * Get-method
     * VTBL index = 21
     * return type = Integer
     */
    @Override
    public int getIndex()
            throws ComJniException {
        // 21 * 4 = 84 = 0x54. This property has no setter slot; the next index belongs to Left.
        final int VTBL_ID = 0x54;
        // get arguments
        Variant[] args = {
                new Variant(0, (short) 3, true)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // convert result value
        int ret = args[0].getInt();
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return ret;
    }

    /**
     * Method Left
     * Get-method
     * VTBL index = 22
     * return type = Double
     */
    @Override
    public double getLeft()
            throws ComJniException {
        // 22 * 4 = 88 = 0x58.
        final int VTBL_ID = 0x58;
        // get arguments
        Variant[] args = {
                new Variant(0.0d, (short) 5, true)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // convert result value
        double ret = args[0].getDouble();
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return ret;
    }

    /**
     * Method Left
     * Put-method
     * VTBL index = 23
     * param type = Double
     */
    @Override
    public void setLeft(
            double left)
            throws ComJniException {
        // 23 * 4 = 92 = 0x5c.
        final int VTBL_ID = 0x5c;
        // get arguments
        Variant[] args = {
                new Variant(left, (short) 5, false)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    /**
     * Method Locked
     * Get-method
     * VTBL index = 24
     * return type = Boolean
     */
    @Override
    public boolean getLocked()
            throws ComJniException {
        // 24 * 4 = 96 = 0x60.
        final int VTBL_ID = 0x60;
        // get arguments
        Variant[] args = {
                new Variant(false, true)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // convert result value
        boolean ret = args[0].getBoolean();
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return ret;
    }

    /**
     * Method Locked
     * Put-method
     * VTBL index = 25
     * param type = Boolean
     */
    @Override
    public void setLocked(
            boolean flag)
            throws ComJniException {
        // 25 * 4 = 100 = 0x64.
        final int VTBL_ID = 0x64;
        // get arguments
        Variant[] args = {
                new Variant(flag, false)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    /**
     * Method Name
     * Get-method
     * VTBL index = 26
     * return type = String
     */
    @Override
    public java.lang.String getName()
            throws ComJniException {
        // 26 * 4 = 104 = 0x68. String out-slots start from null with type code 8, and the text is
        // read back with getString().
        final int VTBL_ID = 0x68;
        // get arguments
        String name = (String)null;
        // The typed null only picks the String constructor; it is never sent as a value.
        Variant[] args = {
                new Variant((String)name, (short) 8, true)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // convert result value
        String ret = (String)args[0].getString();
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return ret;
    }

    /**
     * Method Name
     * Put-method
     * VTBL index = 27
     * param type = String
     */
    @Override
    public void setName(
            java.lang.String name)
            throws ComJniException {
        // 27 * 4 = 108 = 0x6c. The name is passed straight through with type code 8.
        final int VTBL_ID = 0x6c;
        // get arguments
        Variant[] args = {
                new Variant(name, (short) 8, false)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    /**
     * Method OnAction
     * Get-method
     * VTBL index = 28
     * return type = String
     */
    @Override
    public java.lang.String getOnAction()
            throws ComJniException {
        // 28 * 4 = 112 = 0x70.
        final int VTBL_ID = 0x70;
        // get arguments
        String action = (String)null;
        Variant[] args = {
                new Variant((String)action, (short) 8, true)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // convert result value
        String ret = (String)args[0].getString();
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return ret;
    }

    /**
     * Method OnAction
     * Put-method
     * VTBL index = 29
     * param type = String
     */
    @Override
    public void setOnAction(
            java.lang.String action)
            throws ComJniException {
        // 29 * 4 = 116 = 0x74.
        final int VTBL_ID = 0x74;
        // get arguments
        Variant[] args = {
                new Variant(action, (short) 8, false)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    /**
     * Method Placement
     * VTBL index = 30
     * return type = :variant:
     */
    @Override
    public Variant getPlacement()
            throws ComJniException {
        // 30 * 4 = 120 = 0x78. Placement is passed both ways as a raw Variant, not as an int.
        final int VTBL_ID = 0x78;
        // get arguments
        Variant ppvRet = new Variant();
        Variant[] args = {
                new Variant((Variant)ppvRet, true)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // convert result value
        Variant retVariant;
        retVariant = args[0].getVariant();
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return retVariant;
    }

    /**
     * Method Placement
     * VTBL index = 31
     * param type = :Variant:
     */
    @Override
    public void setPlacement(
            Variant obj)
            throws ComJniException {
        // 31 * 4 = 124 = 0x7c.
        final int VTBL_ID = 0x7c;
        // get arguments
        Variant[] args = {
                createVTblVArg(obj)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    /**
     * Method PrintObject
     * Get-method
     * VTBL index = 32
     * return type = Boolean
     */
    @Override
    public boolean getPrintObject()
            throws ComJniException {
        // 32 * 4 = 128 = 0x80.
        final int VTBL_ID = 0x80;
        // get arguments
        Variant[] args = {
                new Variant(false, true)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // convert result value
        boolean ret = args[0].getBoolean();
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return ret;
    }

    /**
     * Method PrintObject
     * Put-method
     * VTBL index = 33
     * param type = Boolean
     */
    @Override
    public void setPrintObject(
            boolean print)
            throws ComJniException {
        // 33 * 4 = 132 = 0x84.
        final int VTBL_ID = 0x84;
        // get arguments
        Variant[] args = {
                new Variant(print, false)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    /**
     * Method Select
     * VTBL index = 34
     * return type = :variant:
     */
    @Override
    public Variant select()
            throws ComJniException {
        // The omitted Replace argument is sent as Variant.createNoParam() rather than null, so the
        // call still carries two slots.
        return select(Variant.createNoParam());
    }

    /**
     * Method Select
     * VTBL index = 34
     * return type = :variant:
     */
    @Override
    public Variant select(
            Variant replace)
            throws ComJniException {
        // 34 * 4 = 136 = 0x88, shared by both select overloads.
        final int VTBL_ID = 0x88;
        // get arguments
        Variant ppvRet = new Variant();
        Variant[] args = {
                createVTblVArg(replace),
                new Variant((Variant)ppvRet, true)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // convert result value
        Variant retVariant;
        // Index 1, because the replace argument takes slot 0.
        retVariant = args[1].getVariant();
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return retVariant;
    }

    /**
     * Method SendToBack
     * VTBL index = 35
     * return type = :variant:
     */
    @Override
    public Variant sendToBack()
            throws ComJniException {
        // 35 * 4 = 140 = 0x8c.
        final int VTBL_ID = 0x8c;
        // get arguments
        Variant ppvRet = new Variant();
        Variant[] args = {
                new Variant((Variant)ppvRet, true)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // convert result value
        Variant retVariant;
        retVariant = args[0].getVariant();
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return retVariant;
    }

    /**
     * Method Top
     * Get-method
     * VTBL index = 36
     * return type = Double
     */
    @Override
    public double getTop()
            throws ComJniException {
        // 36 * 4 = 144 = 0x90.
        final int VTBL_ID = 0x90;
        // get arguments
        Variant[] args = {
                new Variant(0.0d, (short) 5, true)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // convert result value
        double ret = args[0].getDouble();
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return ret;
    }

    /**
     * Method Top
     * Put-method
     * VTBL index = 37
     * param type = Double
     */
    @Override
    public void setTop(
            double top)
            throws ComJniException {
        // 37 * 4 = 148 = 0x94.
        final int VTBL_ID = 0x94;
        // get arguments
        Variant[] args = {
                new Variant(top, (short) 5, false)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    /**
     * Method TopLeftCell
     * Get-method
     * VTBL index = 38
     * return type = Range
     */
    @Override
    public jcw.Excel.Range getTopLeftCell()
            throws ComJniException {
        // 38 * 4 = 152 = 0x98.
        final int VTBL_ID = 0x98;
        // get arguments
        Range prc = (Range)null;
        Variant[] args = {
                new Variant((Range)prc, true)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // convert result value
        Range ret = RangeJCW.getRangeFromComPtr(args[0].detachUnknownPtr(), false);
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return ret;
    }

    /**
     * Method Visible
     * Get-method
     * VTBL index = 39
     * return type = Boolean
     */
    @Override
    public boolean getVisible()
            throws ComJniException {
        // 39 * 4 = 156 = 0x9c.
        final int VTBL_ID = 0x9c;
        // get arguments
        Variant[] args = {
                new Variant(false, true)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // convert result value
        boolean ret = args[0].getBoolean();
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return ret;
    }

    /**
     * Method Visible
     * Put-method
     * VTBL index = 40
     * param type = Boolean
     */
    @Override
    public void setVisible(
            boolean flag)
            throws ComJniException {
        // 40 * 4 = 160 = 0xa0.
        final int VTBL_ID = 0xa0;
        // get arguments
        Variant[] args = {
                new Variant(flag, false)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    /**
     * Method Width
     * Get-method
     * VTBL index = 41
     * return type = Double
     */
    @Override
    public double getWidth()
            throws ComJniException {
        // 41 * 4 = 164 = 0xa4.
        final int VTBL_ID = 0xa4;
        // get arguments
        Variant[] args = {
                new Variant(0.0d, (short) 5, true)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // convert result value
        double ret = args[0].getDouble();
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return ret;
    }

    /**
     * Method Width
     * Put-method
     * VTBL index = 42
     * param type = Double
     */
    @Override
    public void setWidth(
            double width)
            throws ComJniException {
        // 42 * 4 = 168 = 0xa8.
        final int VTBL_ID = 0xa8;
        // get arguments
        Variant[] args = {
                new Variant(width, (short) 5, false)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    /**
     * Method ZOrder
     * Get-method
     * VTBL index = 43
     * return type = Integer
     */
    @Override
    public int getZOrder()
            throws ComJniException {
        // 43 * 4 = 172 = 0xac. Read-only here: slot 44 is ShapeRange, not a ZOrder setter.
        final int VTBL_ID = 0xac;
        // get arguments
        Variant[] args = {
                new Variant(0, (short) 3, true)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // convert result value
        int ret = args[0].getInt();
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return ret;
    }

    /**
     * Method ShapeRange
     * Get-method
     * VTBL index = 44
     * return type = jcw.Excel.ShapeRange
     */
    @Override
    public jcw.Excel.ShapeRange getShapeRange()
            throws ComJniException {
        // 44 * 4 = 176 = 0xb0.
        final int VTBL_ID = 0xb0;
        // get arguments
        ShapeRange ppvRet = (ShapeRange)null;
        Variant[] args = {
                new Variant((ShapeRange)ppvRet, true)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // convert result value
        ShapeRange ret = ShapeRangeJCW.getShapeRangeFromComPtr(args[0].detachUnknownPtr(), false);
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return ret;
    }

    /**
     * Method AddIndent
     * Get-method
     * VTBL index = 45
     * return type = Boolean
     */
    @Override
    public boolean getAddIndent()
            throws ComJniException {
        // 45 * 4 = 180 = 0xb4.
        final int VTBL_ID = 0xb4;
        // get arguments
        Variant[] args = {
                new Variant(false, true)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // convert result value
        boolean ret = args[0].getBoolean();
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return ret;
    }

    /**
     * Method AddIndent
     * Put-method
     * VTBL index = 46
     * param type = Boolean
     */
    @Override
    public void setAddIndent(
            boolean addIndent)
            throws ComJniException {
        // 46 * 4 = 184 = 0xb8.
        final int VTBL_ID = 0xb8;
        // get arguments
        Variant[] args = {
                new Variant(addIndent, false)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    /**
     * Method AutoScaleFont
     * Get-method
     * VTBL index = 47
     * return type = :variant:
     */
    @Override
    public Variant getAutoScaleFont()
            throws ComJniException {
        // 47 * 4 = 188 = 0xbc. AutoScaleFont is exchanged as a raw Variant in both directions.
        final int VTBL_ID = 0xbc;
        // get arguments
        Variant AutoScaleFont = new Variant();
        Variant[] args = {
                new Variant((Variant)AutoScaleFont, true)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // convert result value
        Variant ret = args[0].getVariant();
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return ret;
    }

    /**
     * Method AutoScaleFont
     * Put-method
     * VTBL index = 48
     * param type = :Variant:
     */
    @Override
    public void setAutoScaleFont(
            Variant autoScaleFont)
            throws ComJniException {
        // 48 * 4 = 192 = 0xc0.
        final int VTBL_ID = 0xc0;
        // get arguments
        Variant[] args = {
                createVTblVArg(autoScaleFont)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    /**
     * Method AutoSize
     * Get-method
     * VTBL index = 49
     * return type = Boolean
     */
    @Override
    public boolean getAutoSize()
            throws ComJniException {
        // 49 * 4 = 196 = 0xc4.
        final int VTBL_ID = 0xc4;
        // get arguments
        Variant[] args = {
                new Variant(false, true)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // convert result value
        boolean ret = args[0].getBoolean();
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return ret;
    }

    /**
     * Method AutoSize
     * Put-method
     * VTBL index = 50
     * param type = Boolean
     */
    @Override
    public void setAutoSize(
            boolean autoSize)
            throws ComJniException {
        // 50 * 4 = 200 = 0xc8.
        final int VTBL_ID = 0xc8;
        // get arguments
        Variant[] args = {
                new Variant(autoSize, false)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    /**
     * Method Caption
     * Get-method
     * VTBL index = 51
     * return type = String
     */
    @Override
    public java.lang.String getCaption()
            throws ComJniException {
        // 51 * 4 = 204 = 0xcc.
        final int VTBL_ID = 0xcc;
        // get arguments
        String Caption = (String)null;
        Variant[] args = {
                new Variant((String)Caption, (short) 8, true)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // convert result value
        String ret = (String)args[0].getString();
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return ret;
    }

    /**
     * Method Caption
     * Put-method
     * VTBL index = 52
     * param type = String
     */
    @Override
    public void setCaption(
            java.lang.String caption)
            throws ComJniException {
        // 52 * 4 = 208 = 0xd0.
        final int VTBL_ID = 0xd0;
        // get arguments
        Variant[] args = {
                new Variant(caption, (short) 8, false)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    /**
     * Method Characters
     * Get-method
     * VTBL index = 53
     * return type = jcw.Excel.Characters
     */
    @Override
    public jcw.Excel.Characters getCharacters()
            throws ComJniException {
        // Both start and length are sent as Variant.createNoParam(), so the call always carries
        // three slots.
        return getCharacters(Variant.createNoParam(), Variant.createNoParam());
    }

    /**
     * Method Characters
     * Get-method
     * VTBL index = 53
     * return type = jcw.Excel.Characters
     */
    @Override
    public jcw.Excel.Characters getCharacters(
            Variant start)
            throws ComJniException {
        // Only length is left out here; start is passed on unchanged.
        return getCharacters(start, Variant.createNoParam());
    }

    /**
     * Method Characters
     * Get-method
     * VTBL index = 53
     * return type = jcw.Excel.Characters
     */
    @Override
    public jcw.Excel.Characters getCharacters(
            Variant start,
            Variant length)
            throws ComJniException {
        // 53 * 4 = 212 = 0xd4, shared by all three getCharacters overloads.
        final int VTBL_ID = 0xd4;
        // get arguments
        Characters ppvRet = (Characters)null;
        // start and length go in through createVTblVArg. The Characters result is slot 2, which is
        // the index read after the call.
        Variant[] args = {
                createVTblVArg(start),
                createVTblVArg(length),
                new Variant((Characters)ppvRet, true)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // convert result value
        Characters ret = CharactersJCW.getCharactersFromComPtr(args[2].detachUnknownPtr(), false);
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return ret;
    }

    /**
     * Method CheckSpelling
     * VTBL index = 54
     * return type = :variant:
     */
    @Override
    public Variant checkSpelling()
            throws ComJniException {
        // Each shorter overload fills the trailing arguments with Variant.createNoParam(), so
        // every route sends five slots to 0xd8.
        return checkSpelling(Variant.createNoParam(), Variant.createNoParam(), Variant.createNoParam(), Variant.createNoParam());
    }

    /**
     * Method CheckSpelling
     * VTBL index = 54
     * return type = :variant:
     */
    @Override
    public Variant checkSpelling(
            Variant customDictionary)
            throws ComJniException {
        return checkSpelling(customDictionary, Variant.createNoParam(), Variant.createNoParam(), Variant.createNoParam());
    }

    /**
     * Method CheckSpelling
     * VTBL index = 54
     * return type = :variant:
     */
    @Override
    public Variant checkSpelling(
            Variant customDictionary,
            Variant ignoreUppercase)
            throws ComJniException {
        return checkSpelling(customDictionary, ignoreUppercase, Variant.createNoParam(), Variant.createNoParam());
    }

    /**
     * Method CheckSpelling
     * VTBL index = 54
     * return type = :variant:
     */
    @Override
    public Variant checkSpelling(
            Variant customDictionary,
            Variant ignoreUppercase,
            Variant alwaysSuggest)
            throws ComJniException {
        return checkSpelling(customDictionary, ignoreUppercase, alwaysSuggest, Variant.createNoParam());
    }

    /**
     * Method CheckSpelling
     * VTBL index = 54
     * return type = :variant:
     */
    @Override
    public Variant checkSpelling(
            Variant customDictionary,
            Variant ignoreUppercase,
            Variant alwaysSuggest,
            Variant spellLang)
            throws ComJniException {
        // 54 * 4 = 216 = 0xd8.
        final int VTBL_ID = 0xd8;
        // get arguments
        Variant ppvRet = new Variant();
        // The four optional inputs keep their declared order. The result is the fifth slot, read
        // back as args[4].
        Variant[] args = {
                createVTblVArg(customDictionary),
                createVTblVArg(ignoreUppercase),
                createVTblVArg(alwaysSuggest),
                createVTblVArg(spellLang),
                new Variant((Variant)ppvRet, true)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // convert result value
        Variant retVariant;
        retVariant = args[4].getVariant();
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return retVariant;
    }

    /**
     * Method Font
     * Get-method
     * VTBL index = 55
     * return type = jcw.Excel.Font
     */
    @Override
    public jcw.Excel.Font getFont()
            throws ComJniException {
        // 55 * 4 = 220 = 0xdc.
        final int VTBL_ID = 0xdc;
        // get arguments
        Font ppvRet = (Font)null;
        Variant[] args = {
                new Variant((Font)ppvRet, true)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // convert result value
        Font ret = FontJCW.getFontFromComPtr(args[0].detachUnknownPtr(), false);
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return ret;
    }

    /**
     * Method Formula
     * Get-method
     * VTBL index = 56
     * return type = String
     */
    @Override
    public java.lang.String getFormula()
            throws ComJniException {
        // 56 * 4 = 224 = 0xe0.
        final int VTBL_ID = 0xe0;
        // get arguments
        String Formula = (String)null;
        Variant[] args = {
                new Variant((String)Formula, (short) 8, true)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // convert result value
        String ret = (String)args[0].getString();
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return ret;
    }

    /**
     * Method Formula
     * Put-method
     * VTBL index = 57
     * param type = String
     */
    @Override
    public void setFormula(
            java.lang.String formula)
            throws ComJniException {
        // 57 * 4 = 228 = 0xe4.
        final int VTBL_ID = 0xe4;
        // get arguments
        Variant[] args = {
                new Variant(formula, (short) 8, false)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    /**
     * Method HorizontalAlignment
     * Get-method
     * VTBL index = 58
     * return type = :variant:
     */
    @Override
    public Variant getHorizontalAlignment()
            throws ComJniException {
        // 58 * 4 = 232 = 0xe8. The alignment is passed as a raw Variant both ways, unlike
        // ReadingOrder, which uses int.
        final int VTBL_ID = 0xe8;
        // get arguments
        Variant HorizontalAlignment = new Variant();
        Variant[] args = {
                new Variant((Variant)HorizontalAlignment, true)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // convert result value
        Variant ret = args[0].getVariant();
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return ret;
    }

    /**
     * Method HorizontalAlignment
     * Put-method
     * VTBL index = 59
     * param type = :Variant:
     */
    @Override
    public void setHorizontalAlignment(
            Variant horizontalAlignment)
            throws ComJniException {
        // 59 * 4 = 236 = 0xec.
        final int VTBL_ID = 0xec;
        // get arguments
        Variant[] args = {
                createVTblVArg(horizontalAlignment)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    /**
     * Method LockedText
     * Get-method
     * VTBL index = 60
     * return type = Boolean
     */
    @Override
    public boolean getLockedText()
            throws ComJniException {
        // 60 * 4 = 240 = 0xf0.
        final int VTBL_ID = 0xf0;
        // get arguments
        Variant[] args = {
                new Variant(false, true)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // convert result value
        boolean ret = args[0].getBoolean();
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return ret;
    }

    /**
     * Method LockedText
     * Put-method
     * VTBL index = 61
     * param type = Boolean
     */
    @Override
    public void setLockedText(
            boolean lockedText)
            throws ComJniException {
        // 61 * 4 = 244 = 0xf4.
        final int VTBL_ID = 0xf4;
        // get arguments
        Variant[] args = {
                new Variant(lockedText, false)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    /**
     * Method Orientation
     * Get-method
     * VTBL index = 62
     * return type = :variant:
     */
    @Override
    public Variant getOrientation()
            throws ComJniException {
        // 62 * 4 = 248 = 0xf8.
        final int VTBL_ID = 0xf8;
        // get arguments
        Variant Orientation = new Variant();
        Variant[] args = {
                new Variant((Variant)Orientation, true)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // convert result value
        Variant ret = args[0].getVariant();
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return ret;
    }

    /**
     * Method Orientation
     * Put-method
     * VTBL index = 63
     * param type = :Variant:
     */
    @Override
    public void setOrientation(
            Variant orientation)
            throws ComJniException {
        // 63 * 4 = 252 = 0xfc.
        final int VTBL_ID = 0xfc;
        // get arguments
        Variant[] args = {
                createVTblVArg(orientation)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    /**
     * Method Text
     * Get-method
     * VTBL index = 64
     * return type = String
     */
    @Override
    public java.lang.String getText()
            throws ComJniException {
        // 64 * 4 = 256 = 0x100, the first slot past one byte.
        final int VTBL_ID = 0x100;
        // get arguments
        String Text = (String)null;
        Variant[] args = {
                new Variant((String)Text, (short) 8, true)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // convert result value
        String ret = (String)args[0].getString();
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return ret;
    }

    /**
     * Method Text
     * Put-method
     * VTBL index = 65
     * param type = String
     */
    @Override
    public void setText(
            java.lang.String text)
            throws ComJniException {
        // 65 * 4 = 260 = 0x104.
        final int VTBL_ID = 0x104;
        // get arguments
        Variant[] args = {
                new Variant(text, (short) 8, false)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    /**
     * Method VerticalAlignment
     * Get-method
     * VTBL index = 66
     * return type = :variant:
     */
    @Override
    public Variant getVerticalAlignment()
            throws ComJniException {
        // 66 * 4 = 264 = 0x108.
        final int VTBL_ID = 0x108;
        // get arguments
        Variant VerticalAlignment = new Variant();
        Variant[] args = {
                new Variant((Variant)VerticalAlignment, true)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // convert result value
        Variant ret = args[0].getVariant();
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return ret;
    }

    /**
     * Method VerticalAlignment
     * Put-method
     * VTBL index = 67
     * param type = :Variant:
     */
    @Override
    public void setVerticalAlignment(
            Variant verticalAlignment)
            throws ComJniException {
        // 67 * 4 = 268 = 0x10c.
        final int VTBL_ID = 0x10c;
        // get arguments
        Variant[] args = {
                createVTblVArg(verticalAlignment)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    /**
     * Method ReadingOrder
     * Get-method
     * VTBL index = 68
     * return type = Integer
     */
    @Override
    public int getReadingOrder()
            throws ComJniException {
        // 68 * 4 = 272 = 0x110. Reading order is an int with type code 3 in both directions.
        final int VTBL_ID = 0x110;
        // get arguments
        Variant[] args = {
                new Variant(0, (short) 3, true)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // convert result value
        int ret = args[0].getInt();
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return ret;
    }

    /**
     * Method ReadingOrder
     * Put-method
     * VTBL index = 69
     * param type = Integer
     */
    @Override
    public void setReadingOrder(
            int readingOrder)
            throws ComJniException {
        // 69 * 4 = 276 = 0x114.
        final int VTBL_ID = 0x114;
        // get arguments
        Variant[] args = {
                new Variant(readingOrder, (short) 3, false)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    /**
     * Method Border
     * Get-method
     * VTBL index = 70
     * return type = jcw.Excel.Border
     */
    @Override
    public jcw.Excel.Border getBorder()
            throws ComJniException {
        // 70 * 4 = 280 = 0x118.
        final int VTBL_ID = 0x118;
        // get arguments
        Border ppvRet = (Border)null;
        Variant[] args = {
                new Variant((Border)ppvRet, true)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // convert result value
        Border ret = BorderJCW.getBorderFromComPtr(args[0].detachUnknownPtr(), false);
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return ret;
    }

    /**
     * Method Interior
     * Get-method
     * VTBL index = 71
     * return type = jcw.Excel.Interior
     */
    @Override
    public jcw.Excel.Interior getInterior()
            throws ComJniException {
        // 71 * 4 = 284 = 0x11c.
        final int VTBL_ID = 0x11c;
        // get arguments
        Interior ppvRet = (Interior)null;
        Variant[] args = {
                new Variant((Interior)ppvRet, true)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // convert result value
        Interior ret = InteriorJCW.getInteriorFromComPtr(args[0].detachUnknownPtr(), false);
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return ret;
    }

    /**
     * Method RoundedCorners
     * Get-method
     * VTBL index = 72
     * return type = Boolean
     */
    @Override
    public boolean getRoundedCorners()
            throws ComJniException {
        // 72 * 4 = 288 = 0x120.
        final int VTBL_ID = 0x120;
        // get arguments
        Variant[] args = {
                new Variant(false, true)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // convert result value
        boolean ret = args[0].getBoolean();
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return ret;
    }

    /**
     * Method RoundedCorners
     * Put-method
     * VTBL index = 73
     * param type = Boolean
     */
    @Override
    public void setRoundedCorners(
            boolean roundedCorners)
            throws ComJniException {
        // 73 * 4 = 292 = 0x124.
        final int VTBL_ID = 0x124;
        // get arguments
        Variant[] args = {
                new Variant(roundedCorners, false)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    /**
     * Method Shadow
     * Get-method
     * VTBL index = 74
     * return type = Boolean
     */
    @Override
    public boolean getShadow()
            throws ComJniException {
        // 74 * 4 = 296 = 0x128.
        final int VTBL_ID = 0x128;
        // get arguments
        Variant[] args = {
                new Variant(false, true)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // convert result value
        boolean ret = args[0].getBoolean();
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return ret;
    }

    /**
     * Method Shadow
     * Put-method
     * VTBL index = 75
     * param type = Boolean
     */
    @Override
    public void setShadow(
            boolean shadow)
            throws ComJniException {
        // 75 * 4 = 300 = 0x12c, the last slot used by this wrapper.
        final int VTBL_ID = 0x12c;
        // get arguments
        Variant[] args = {
                new Variant(shadow, false)
        };
        vtblCall(VTBL_ID, args, ITextBox.IID);
        // clean up
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }
}
