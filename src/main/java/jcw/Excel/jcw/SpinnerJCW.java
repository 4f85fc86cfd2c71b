/*
 * Wraps a COM dispatch pointer to a spinner object behind the Spinner interface, so each property
 * or action becomes one late-bound invoke call with a fixed dispatch id. The static factories turn
 * a raw pointer or an IUnknown into a wrapper and return null for a zero pointer or null
 * reference. Getters read the result Variant, copy out a Java value and release the Variant.
 * Setters build a typed argument, put it, then release both it and any result. Action methods hand
 * their result Variant straight back, so the caller owns it, and object-valued results are
 * detached and given to a wrapper that releases them itself.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Range;
import jcw.Excel.ShapeRange;
import jcw.Excel.Spinner;

/**
 * Declares no fields of its own; every member below reaches the COM object only through the
 * inherited invoke, so the wrapped pointer and its release policy live in IDispatchJCW.
 */
public class SpinnerJCW extends IDispatchJCW implements Spinner, IDispatch {

        /**
         * Returns null instead of wrapping a zero pointer, so callers can test the result without
         * a native call; fDoSelfRelease goes to the superclass unchanged.
         */
        public static Spinner getSpinnerFromComPtr(int pUnk, boolean fDoSelfRelease) throws ComJniException {
                if (pUnk == 0) return null;
                return new SpinnerJCW(pUnk, fDoSelfRelease);
        }

        /**
         * Same zero-pointer rule as above, but builds the wrapper through the constructor that
         * names the IDispatch IID and uses the superclass's default release setting.
         */
        public static Spinner getSpinnerFromComPtr(int pUnk) throws ComJniException {
                if (pUnk == 0) return null;
                return new SpinnerJCW(pUnk);
        }

        /**
         * Null in gives null out; a non-null IUnknown is wrapped as IDispatch through the
         * IID-based superclass constructor.
         */
        public static Spinner getSpinnerFromUnknown(IUnknown pUnk) throws ComJniException {
                if (pUnk == null) return null;
                return new SpinnerJCW(pUnk);
        }

        /**
         * The conversion path used for pointers detached from result Variants; it goes through the
         * three-argument constructor, which pairs the IDispatch IID with the caller's release
         * flag.
         */
        public static Spinner convertComPtrToSpinner(int pUnk, boolean fDoSelfRelease) throws ComJniException {
                if (pUnk == 0) return null;
                return new SpinnerJCW(pUnk, true, fDoSelfRelease);
        }

        /**
         * Forwards both values to the superclass as they are; the protected constructors make the
         * static factories the only public way in.
         */
        protected SpinnerJCW(int pUnk, boolean fDoSelfRelease) throws ComJniException {
                super(pUnk, fDoSelfRelease);
        }

        /**
         * Supplies the IDispatch IID so the superclass wraps the pointer as a dispatch interface.
         */
        protected SpinnerJCW(int pUnk) throws ComJniException {
                super(pUnk, com.inzoom.comjni.IDispatch.IID);
        }

        /**
         * Same as the int form but starts from an already wrapped IUnknown.
         */
        protected SpinnerJCW(IUnknown pUnk) throws ComJniException {
                super(pUnk, com.inzoom.comjni.IDispatch.IID);
        }

        /**
         * Only fDoRelease reaches the superclass, together with the IDispatch IID; fDoAddRef is
         * not forwarded.
         */
        protected SpinnerJCW(int pUnk, boolean fDoAddRef, boolean fDoRelease) throws ComJniException {
                super(pUnk, com.inzoom.comjni.IDispatch.IID, fDoRelease);
        }

        /**
         * Lets a caller pick the interface id; the other constructors fix it to IDispatch.IID.
         */
        protected SpinnerJCW(int pUnk, Guid iid, boolean fDoRelease) throws ComJniException {
                super(pUnk, iid, fDoRelease);
        }

        @Override
        public Application getApplication() throws ComJniException {
                Variant v = null;
                // Getters pass flag 2 and actions pass 1, the IDispatch property-get and method
                // flags, with an empty argument array and no named arguments.
                v = invoke(148, 1024, 2, new Variant[] {}, null);
                // Detaching moves the interface pointer out of the Variant, and the true flag
                // makes the new Application wrapper responsible for releasing it.
                Application rc = Application.convertComPtrToApplication(v.detachUnknownPtr(), true);
                // Safe to release only after the detach, because the Variant no longer holds the
                // pointer the wrapper now owns.
                v.release();
                return rc;
        }

        @Override
        public int getCreator() throws ComJniException {
                Variant v = null;
                v = invoke(149, 1024, 2, new Variant[] {}, null);
                // Reads the value with toInt, while the other int getters here use getInt.
                int rc = v.toInt();
                v.release();
                return rc;
        }

        @Override
        public IDispatch getParent() throws ComJniException {
                Variant v = null;
                v = invoke(150, 1024, 2, new Variant[] {}, null);
                // The parent is exposed only as a generic IDispatch wrapper, not as a typed Excel
                // object.
                IDispatch rc = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
                v.release();
                return rc;
        }

        @Override
        public Range getBottomRightCell() throws ComJniException {
                Variant v = null;
                v = invoke(615, 1024, 2, new Variant[] {}, null);
                // Same detach-then-wrap pattern as getApplication, here producing a Range that
                // owns the detached pointer.
                Range rc = RangeJCW.convertComPtrToRange(v.detachUnknownPtr(), true);
                v.release();
                return rc;
        }

        @Override
        public Variant bringToFront() throws ComJniException {
                Variant rc = null;
                // The result Variant is returned without release, so whoever calls an action
                // method must release what it gets back.
                rc = invoke(602, 1024, 1, new Variant[] {}, null);
                return rc;
        }

        @Override
        public Variant copy() throws ComJniException {
                Variant rc = null;
                rc = invoke(551, 1024, 1, new Variant[] {}, null);
                return rc;
        }

        @Override
        public Variant copyPicture() throws ComJniException {
                Variant rc = null;
                // Fixed default values for the two arguments when none are given; they are passed
                // through unchanged.
                Variant o0 = new Variant(-4147, (short) 3, false);
                Variant o1 = new Variant(2, (short) 3, false);
                // IDispatch takes positional arguments in reverse order, so o1 is the first
                // logical argument and o0 the second.
                rc = invoke(213, 1024, 1, new Variant[] {o0, o1}, null);
                o0.release();
                o1.release();
                return rc;
        }

        @Override
        public Variant copyPicture(int i0) throws ComJniException {
                Variant rc = null;
                Variant o0 = new Variant(-4147, (short) 3, false);
                // Only the first logical argument (o1) is taken from i0; the second keeps the same
                // default as the no-argument form.
                Variant o1 = new Variant(i0, (short) 3, false);
                rc = invoke(213, 1024, 1, new Variant[] {o0, o1}, null);
                o0.release();
                o1.release();
                return rc;
        }

        @Override
        public Variant copyPicture(int i0, int i1) throws ComJniException {
                Variant rc = null;
                // The reversal shows here: i1 goes into slot 0 and i0 into slot 1, so
                // copyPicture(a, b) sends a as the first argument and b as the second.
                Variant o0 = new Variant(i1, (short) 3, false);
                Variant o1 = new Variant(i0, (short) 3, false);
                rc = invoke(213, 1024, 1, new Variant[] {o0, o1}, null);
                o0.release();
                o1.release();
                return rc;
        }

        @Override
        public Variant cut() throws ComJniException {
                Variant rc = null;
                rc = invoke(565, 1024, 1, new Variant[] {}, null);
                return rc;
        }

        @Override
        public Variant delete() throws ComJniException {
                Variant rc = null;
                rc = invoke(117, 1024, 1, new Variant[] {}, null);
                return rc;
        }

        @Override
        public IDispatch duplicate() throws ComJniException {
                Variant v = null;
                // Called as a method (flag 1) rather than a property get, yet its object result is
                // detached and wrapped the same way as the object getters.
                v = invoke(1039, 1024, 1, new Variant[] {}, null);
                IDispatch rc = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
                v.release();
                return rc;
        }

        @Override
        public boolean getEnabled() throws ComJniException {
                Variant v = null;
                v = invoke(600, 1024, 2, new Variant[] {}, null);
                // Pulls the boolean out before release; the Variant is not used after this.
                boolean rc = v.getBoolean();
                v.release();
                return rc;
        }

        @Override
        public void setEnabled(boolean newVal) throws ComJniException {
                // Builds the argument Variant to put; it is released right after the call.
                Variant o0 = new Variant(newVal, false);
                // Setters pass flag 4 (property put) and mark the single argument with
                // named-argument id -3, the IDispatch property-put id.
                Variant rc = invoke(600, 1024, 4, new Variant[] {o0}, new int[] { -3 });
                o0.release();
                // A put may return no Variant, so the result is released only when one came back.
                if (rc != null) rc.release();
        }

        @Override
        public double getHeight() throws ComJniException {
                Variant v = null;
                v = invoke(123, 1024, 2, new Variant[] {}, null);
                double rc = v.getDouble();
                v.release();
                return rc;
        }

        @Override
        public void setHeight(double newVal) throws ComJniException {
                // Type code 5 stores the double as an 8-byte real Variant.
                Variant o0 = new Variant(newVal, (short) 5, false);
                Variant rc = invoke(123, 1024, 4, new Variant[] {o0}, new int[] { -3 });
                o0.release();
                if (rc != null) rc.release();
        }

        @Override
        public int getIndex() throws ComJniException {
                Variant v = null;
                v = invoke(486, 1024, 2, new Variant[] {}, null);
                // Read with getInt, the same as the other int getters except getCreator.
                int rc = v.getInt();
                v.release();
                return rc;
        }

        @Override
        public double getLeft() throws ComJniException {
                Variant v = null;
                v = invoke(127, 1024, 2, new Variant[] {}, null);
                double rc = v.getDouble();
                v.release();
                return rc;
        }

        @Override
        public void setLeft(double newVal) throws ComJniException {
                Variant o0 = new Variant(newVal, (short) 5, false);
                Variant rc = invoke(127, 1024, 4, new Variant[] {o0}, new int[] { -3 });
                o0.release();
                if (rc != null) rc.release();
        }

        @Override
        public boolean getLocked() throws ComJniException {
                Variant v = null;
                v = invoke(269, 1024, 2, new Variant[] {}, null);
                boolean rc = v.getBoolean();
                v.release();
                return rc;
        }

        @Override
        public void setLocked(boolean newVal) throws ComJniException {
                Variant o0 = new Variant(newVal, false);
                Variant rc = invoke(269, 1024, 4, new Variant[] {o0}, new int[] { -3 });
                o0.release();
                if (rc != null) rc.release();
        }

        @Override
        public String getName() throws ComJniException {
                Variant v = null;
                v = invoke(110, 1024, 2, new Variant[] {}, null);
                String rc = v.getString();
                v.release();
                return rc;
        }

        @Override
        public void setName(String newVal) throws ComJniException {
                // Type code 8 sends the Java string as a COM string Variant.
                Variant o0 = new Variant(newVal, (short) 8, false);
                Variant rc = invoke(110, 1024, 4, new Variant[] {o0}, new int[] { -3 });
                o0.release();
                if (rc != null) rc.release();
        }

        @Override
        public String getOnAction() throws ComJniException {
                Variant v = null;
                v = invoke(596, 1024, 2, new Variant[] {}, null);
                String rc = v.getString();
                v.release();
                return rc;
        }

        @Override
        public void setOnAction(String newVal) throws ComJniException {
                Variant o0 = new Variant(newVal, (short) 8, false);
                // The string is put as is; this wrapper does not check it.
                Variant rc = invoke(596, 1024, 4, new Variant[] {o0}, new int[] { -3 });
                o0.release();
                if (rc != null) rc.release();
        }

        @Override
        public Variant getPlacement() throws ComJniException {
                Variant rc = null;
                // Returned unconverted, so the caller gets a Variant it must release.
                rc = invoke(617, 1024, 2, new Variant[] {}, null);
                return rc;
        }

        @Override
        public void setPlacement(Variant newVal) throws ComJniException {
                // newVal goes into the argument array directly and is not released here, so it
                // stays owned by the caller.
                Variant rc = invoke(617, 1024, 4, new Variant[] {newVal}, new int[] { -3 });
                if (rc != null) rc.release();
        }

        @Override
        public boolean getPrintObject() throws ComJniException {
                Variant v = null;
                v = invoke(618, 1024, 2, new Variant[] {}, null);
                boolean rc = v.getBoolean();
                v.release();
                return rc;
        }

        @Override
        public void setPrintObject(boolean newVal) throws ComJniException {
                Variant o0 = new Variant(newVal, false);
                Variant rc = invoke(618, 1024, 4, new Variant[] {o0}, new int[] { -3 });
                o0.release();
                if (rc != null) rc.release();
        }

        @Override
        public Variant select() throws ComJniException {
                Variant rc = null;
                // The no-parameter placeholder fills the one optional slot so the object's default
                // is used, and it is released after the call like any built argument.
                Variant o0 = Variant.createNoParam();
                rc = invoke(235, 1024, 1, new Variant[] { o0 }, null);
                o0.release();
                return rc;
        }

        @Override
        public Variant select(Variant replace) throws ComJniException {
                Variant rc = null;
                // The caller's replace Variant is passed as is and not released, unlike the
                // placeholder in the no-argument form.
                rc = invoke(235, 1024, 1, new Variant[] {replace}, null);
                return rc;
        }

        @Override
        public Variant sendToBack() throws ComJniException {
                Variant rc = null;
                rc = invoke(605, 1024, 1, new Variant[] {}, null);
                return rc;
        }

        @Override
        public double getTop() throws ComJniException {
                Variant v = null;
                v = invoke(126, 1024, 2, new Variant[] {}, null);
                double rc = v.getDouble();
                v.release();
                return rc;
        }

        @Override
        public void setTop(double newVal) throws ComJniException {
                Variant o0 = new Variant(newVal, (short) 5, false);
                Variant rc = invoke(126, 1024, 4, new Variant[] {o0}, new int[] { -3 });
                o0.release();
                if (rc != null) rc.release();
        }

        @Override
        public Range getTopLeftCell() throws ComJniException {
                Variant v = null;
                v = invoke(620, 1024, 2, new Variant[] {}, null);
                // Same detach-and-wrap handling as getBottomRightCell, with the Range wrapper
                // taking over the pointer.
                Range rc = RangeJCW.convertComPtrToRange(v.detachUnknownPtr(), true);
                v.release();
                return rc;
        }

        @Override
        public boolean getVisible() throws ComJniException {
                Variant v = null;
                v = invoke(558, 1024, 2, new Variant[] {}, null);
                boolean rc = v.getBoolean();
                v.release();
                return rc;
        }

        @Override
        public void setVisible(boolean newVal) throws ComJniException {
                Variant o0 = new Variant(newVal, false);
                Variant rc = invoke(558, 1024, 4, new Variant[] {o0}, new int[] { -3 });
                o0.release();
                if (rc != null) rc.release();
        }

        @Override
        public double getWidth() throws ComJniException {
                Variant v = null;
                v = invoke(122, 1024, 2, new Variant[] {}, null);
                double rc = v.getDouble();
                v.release();
                return rc;
        }

        @Override
        public void setWidth(double newVal) throws ComJniException {
                Variant o0 = new Variant(newVal, (short) 5, false);
                Variant rc = invoke(122, 1024, 4, new Variant[] {o0}, new int[] { -3 });
                o0.release();
                if (rc != null) rc.release();
        }

        @Override
        public int getZOrder() throws ComJniException {
                Variant v = null;
                v = invoke(622, 1024, 2, new Variant[] {}, null);
                int rc = v.getInt();
                v.release();
                return rc;
        }

        @Override
        public ShapeRange getShapeRange() throws ComJniException {
                Variant v = null;
                v = invoke(1528, 1024, 2, new Variant[] {}, null);
                // The ShapeRange wrapper takes ownership of the detached pointer, so the Variant
                // can be released next.
                ShapeRange rc = ShapeRangeJCW.convertComPtrToShapeRange(v.detachUnknownPtr(), true);
                v.release();
                return rc;
        }

        @Override
        public int get_Default() throws ComJniException {
                Variant v = null;
                // Dispatch id 0 is the default (value) member under the IDispatch convention,
                // fetched here as an int.
                v = invoke(0, 1024, 2, new Variant[] {}, null);
                int rc = v.getInt();
                v.release();
                return rc;
        }

        @Override
        public void set_Default(int newVal) throws ComJniException {
                // Type code 3 sends the int as a 4-byte integer Variant; this form is used by
                // every int setter here.
                Variant o0 = new Variant(newVal, (short) 3, false);
                Variant rc = invoke(0, 1024, 4, new Variant[] {o0}, new int[] { -3 });
                o0.release();
                if (rc != null) rc.release();
        }

        @Override
        public boolean getDisplay3DShading() throws ComJniException {
                Variant v = null;
                v = invoke(1122, 1024, 2, new Variant[] {}, null);
                boolean rc = v.getBoolean();
                v.release();
                return rc;
        }

        @Override
        public void setDisplay3DShading(boolean newVal) throws ComJniException {
                Variant o0 = new Variant(newVal, false);
                Variant rc = invoke(1122, 1024, 4, new Variant[] {o0}, new int[] { -3 });
                o0.release();
                if (rc != null) rc.release();
        }

        @Override
        public String getLinkedCell() throws ComJniException {
                Variant v = null;
                v = invoke(1058, 1024, 2, new Variant[] {}, null);
                String rc = v.getString();
                v.release();
                return rc;
        }

        @Override
        public void setLinkedCell(String newVal) throws ComJniException {
                // The value is sent as plain text; this wrapper does not parse or check it as a
                // cell reference.
                Variant o0 = new Variant(newVal, (short) 8, false);
                Variant rc = invoke(1058, 1024, 4, new Variant[] {o0}, new int[] { -3 });
                o0.release();
                if (rc != null) rc.release();
        }

        @Override
        public int getMax() throws ComJniException {
                Variant v = null;
                // Read straight from the object; nothing here compares it with getMin.
                v = invoke(842, 1024, 2, new Variant[] {}, null);
                int rc = v.getInt();
                v.release();
                return rc;
        }

        @Override
        public void setMax(int newVal) throws ComJniException {
                // Any int is passed through; the wrapper does not compare it with the minimum or
                // with the current value.
                Variant o0 = new Variant(newVal, (short) 3, false);
                Variant rc = invoke(842, 1024, 4, new Variant[] {o0}, new int[] { -3 });
                o0.release();
                if (rc != null) rc.release();
        }

        @Override
        public int getMin() throws ComJniException {
                Variant v = null;
                v = invoke(843, 1024, 2, new Variant[] {}, null);
                int rc = v.getInt();
                v.release();
                return rc;
        }

        @Override
        public void setMin(int newVal) throws ComJniException {
                Variant o0 = new Variant(newVal, (short) 3, false);
                // Like setMax, no ordering against the maximum is checked before the put.
                Variant rc = invoke(843, 1024, 4, new Variant[] {o0}, new int[] { -3 });
                o0.release();
                if (rc != null) rc.release();
        }

        @Override
        public int getSmallChange() throws ComJniException {
                Variant v = null;
                v = invoke(844, 1024, 2, new Variant[] {}, null);
                int rc = v.getInt();
                v.release();
                return rc;
        }

        @Override
        public void setSmallChange(int newVal) throws ComJniException {
                Variant o0 = new Variant(newVal, (short) 3, false);
                // Sent unchanged as a 4-byte integer; zero or negative values are not filtered
                // here.
                Variant rc = invoke(844, 1024, 4, new Variant[] {o0}, new int[] { -3 });
                o0.release();
                if (rc != null) rc.release();
        }

        @Override
        public int getValue() throws ComJniException {
                Variant v = null;
                // Reads the current value under dispatch id 6 and releases the Variant after the
                // int is copied out.
                v = invoke(6, 1024, 2, new Variant[] {}, null);
                int rc = v.getInt();
                v.release();
                return rc;
        }

        @Override
        public void setValue(int newVal) throws ComJniException {
                Variant o0 = new Variant(newVal, (short) 3, false);
                // Put like the other int properties; no check against getMin or getMax is made
                // before the call.
                Variant rc = invoke(6, 1024, 4, new Variant[] {o0}, new int[] { -3 });
                o0.release();
                if (rc != null) rc.release();
        }

}
