package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Pane;
import jcw.Excel.Range;

/**
 * Wraps a pane as an IDispatch object. Every member goes through invoke with a fixed dispatch id.
 * The flag after 1024 picks the IDispatch call kind: 1 for a method, 2 for a property get and 4
 * for a property put.
 */
public class PaneJCW extends IDispatchJCW implements Pane, IDispatch
{
    // *** Factory methods

    /**
     * Returns a Pane object for the supplied com pointer, or null if the
     * pointer is 0.
     *
     * @param comPtr  The object's Com pointer.
     * @param isAttached  If true, this instance will not increment the
     *   object's ref count.
     */
    public static Pane getPaneFromComPtr(int comPtr, boolean isAttached) throws ComJniException {
        // A zero pointer gives null instead of a wrapper, so callers must check the result. This
        // overload alone reaches the constructor that passes no IID to the base class.
        return (comPtr == 0) ? null : new PaneJCW(comPtr, isAttached);
    }

    /**
     * Returns a Pane object for the supplied com pointer. Calling
     * release() on the returned object will automatically call IUnknown
     * Release() on the com ptr.
     *
     * @param comPtr  The object's Com pointer.
     */
    public static Pane getPaneFromComPtr(int comPtr) throws ComJniException {
        return (comPtr == 0) ? null : new PaneJCW(comPtr);
    }

    /**
     * Returns a Pane object for the supplied IUnknown. Calling release()
     * on the returned object will automatically call IUnknown Release() on
     * the com ptr.
     *
     * @param iUnknown  The iUnknown object.
     */
    public static Pane getPaneFromUnknown(IUnknown iUnknown) throws ComJniException {
        return (iUnknown == null) ? null : new PaneJCW(iUnknown);
    }

    /**
     * Gets a Pane instance for the supplied comPointer in the context
     * of COM create.
     *
     * @param comPtr  The object's Com pointer.
     * @param isAdopted  If true, this instance will not increment the
     *   object's ref count.
     */
    public static Pane convertComPtrToPane(int comPtr, boolean isAdopted) throws ComJniException {
        // The literal true is there only to select the three-argument constructor, whose signature
        // would otherwise clash with (int, boolean). Its value is never read.
        return (comPtr == 0) ? null : new PaneJCW(comPtr, true, isAdopted);
    }

    // *** Constructors

    /**
     * @param comPtr  Com Ptr for the underlying object.
     * @param isAdopted  If true, this instance will not increment the
     *   object's ref count.
     */
    protected PaneJCW(int comPtr, boolean isAdopted) throws ComJniException {
        super(comPtr, isAdopted);
    }

    /**
     * @param comPtr  Com Ptr for the underlying object.
     */
    protected PaneJCW(int comPtr) throws ComJniException {
        super(comPtr, IDispatch.IID);
    }

    /**
     * Constructs a Pane instance for the supplied iUnknown pointer.
     *
     * @param iUnknown  The iUnknown object.
     */
    protected PaneJCW(IUnknown iUnknown) throws ComJniException {
        super(iUnknown, IDispatch.IID);
    }

    /**
     * @param comPtr  Com Ptr for the underlying object.
     * @param ignored  Ignored parameter for in creation context.
     * @param isAdopted  If true, this instance will not increment the
     *   object's ref count.
     */
    protected PaneJCW(int comPtr, boolean ignored, boolean isAdopted) throws ComJniException {
        // ignored is not passed on; it exists only so this signature differs from PaneJCW(int,
        // boolean).
        super(comPtr, IDispatch.IID, isAdopted);
    }

    /**
     * @param comPtr  Com Ptr for the underlying object.
     * @param iid  IID for underlying object - must derive from IDispatch.
     * @param isAdopted  if true, this instance will not increment the
     *   object's ref count.
     */
    protected PaneJCW(int comPtr, Guid iid, boolean isAdopted) throws ComJniException {
        super(comPtr, iid, isAdopted);
    }

    // *** Public methods

    // ***** Parent methods

    /**
     * Returns the creator of the object.
     *
     * @return int
     */
    @Override
    public int getCreator() throws ComJniException {
        // Property get with no arguments. The int is copied out before result is released, so
        // nothing reads the Variant after release.
        Variant result = super.invoke(149,  1024,  2,  new Variant [] {  }, null);
        int result_propval = result.toInt();
        result.release();
        return result_propval;
    }

    /**
     * Returns an IDispatch object corresponding to the object's parent
     * object.  This may be null in some situations.
     *
     * @return IDispatch
     */
    @Override
    public IDispatch getParent() throws ComJniException {
        Variant result = super.invoke(150,  1024,  2,  new Variant [] {  }, null);
        // The interface pointer is detached from result and wrapped with isAdopted true. The
        // wrapper takes over the reference result held rather than adding one, and result is
        // released only after the pointer has been taken.
        IDispatch result_propval = IDispatchJCW.convertComPtrToIDispatch(result.detachUnknownPtr(), true);
        result.release();
        return result_propval;
    }

    // ***** Application methods

    /**
     * Returns an Application object corresponding to the object's
     * Application object.
     *
     * @return jcw.Excel.Application
     */
    @Override
    public Application getApplication() throws ComJniException {
        Variant result = super.invoke(148,  1024,  2,  new Variant [] {  }, null);
        // Same detach-then-adopt order as getParent.
        Application result_propval = Application.convertComPtrToApplication(result.detachUnknownPtr(), true);
        result.release();
        return result_propval;
    }

    // ***** Specific methods ******

    /**
     * Makes the current pane the active one on the active or specified
     * window.
     *
	 * @return boolean
     */
    @Override
    public boolean activate() throws ComJniException {
        // Called as a method (flag 1), not a property get, even though it returns a value.
        Variant result = super.invoke(304,  1024,  1,  new Variant [] {  }, null);
        boolean result_propval = result.getBoolean();
        result.release();
        return result_propval;
    }

    /**
     * Returns the index of the pane (panes are numbered from 1 to 4,
     * starting in the upper leftmost pane, to the lower rightmost).
     *
     * @return int
     */
    @Override
    public int getIndex() throws ComJniException {
        Variant result = super.invoke(486,  1024,  2,  new Variant [] {  }, null);
        int result_propval = result.getInt();
        result.release();
        return result_propval;
    }

    /**
     * Scrolls the active window by a large amount.
     *
     */
    @Override
    public Variant largeScroll() throws ComJniException {
        // One no-parameter placeholder fills every slot, so the server applies its own default for
        // all four directions.
        Variant _omA = Variant.createNoParam();
        // IDispatch takes arguments last to first. Slot 3 holds the first parameter, down, and
        // slot 0 holds the last, toLeft.
        Variant [] args = new Variant [] { _omA, _omA, _omA, _omA };
        Variant result = super.invoke(547,  1024,  1,  args , null);
        args[0].release();
        args[1].release();
        args[2].release();
        args[3].release();
        // The returned Variant is not released here; the caller owns it and must release it.
        return result;
    }

    /**
     * Scrolls the active window by a large amount.
     *
     * @param down  If direction= xlDown, Number of times to scroll
     *   by a full page down. Can be negative to scroll up by that
     *   many pages. Optional if direction= xlToLeft or xlToRight.
     *
     */
    @Override
    public Variant largeScroll(Variant down) throws ComJniException {
        Variant _omA = Variant.createNoParam();
        // down is the first positional parameter, so it goes in the last slot. The three trailing
        // parameters that are left out get placeholders.
        Variant [] args = new Variant [] { _omA, _omA, _omA, down };
        Variant result = super.invoke(547,  1024,  1,  args , null);
        // Only placeholder slots are released; down belongs to the caller and stays usable after
        // the call.
        args[0].release();
        args[1].release();
        args[2].release();
        return result;
    }

    /**
     * Scrolls the active window by a large amount.
     *
     * @param down  If direction= xlDown, Number of times to scroll
     *   by a full page down. Can be negative to scroll up by that
     *   many pages. Optional if direction= xlToLeft or xlToRight.
     * @param up  If direction= xlUp, Number of times to scroll by a
     *   full page up. Can be negative to scroll down by that many
     *   pages. Optional if direction= xlToLeft or xlToRight.
     *
     */
    @Override
    public Variant largeScroll(Variant down, Variant up) throws ComJniException {
        Variant _omA = Variant.createNoParam();
        // On the wire the parameter order is down, up, toRight, toLeft. That puts up second from
        // the end.
        Variant [] args = new Variant [] { _omA, _omA, up, down };
        Variant result = super.invoke(547,  1024,  1,  args , null);
        args[0].release();
        args[1].release();
        return result;
    }

    /**
     * Scrolls the active window by a large amount.
     *
     * @param down  If direction= xlDown, Number of times to scroll
     *   by a full page down. Can be negative to scroll up by that
     *   many pages. Optional if direction= xlToLeft or xlToRight.
     * @param up  If direction= xlUp, Number of times to scroll by a
     *   full page up. Can be negative to scroll down by that many
     *   pages. Optional if direction= xlToLeft or xlToRight.
     * @param toRight  If direction= xlToRight, Number of times to
     *   scroll right. Can be negative to scroll left (but not less
     *   than the left bound of the visible window).
     *
     */
    @Override
    public Variant largeScroll(Variant down, Variant up, Variant toRight) throws ComJniException {
        Variant _omA = Variant.createNoParam();
        // Only toLeft, the last parameter, is left out, so only slot 0 holds a placeholder.
        Variant [] args = new Variant [] { _omA, toRight, up, down };
        Variant result = super.invoke(547,  1024,  1,  args , null);
        args[0].release();
        return result;
    }

    /**
     * Scrolls the active window by a large amount.
     *
     * @param down  If direction= xlDown, Number of times to scroll
     *   by a full page down. Can be negative to scroll up by that
     *   many pages. Optional if direction= xlToLeft or xlToRight.
     * @param up  If direction= xlUp, Number of times to scroll by a
     *   full page up. Can be negative to scroll down by that many
     *   pages. Optional if direction= xlToLeft or xlToRight.
     * @param toRight  If direction= xlToRight, Number of times to
     *   scroll right. Can be negative to scroll left (but not less
     *   than the left bound of the visible window).
     * @param toLeft  If direction= xlToLeft, Number of times to
     *   scroll left. Can be negative to scroll right.
     *
     */
    @Override
    public Variant largeScroll(Variant down, Variant up, Variant toRight, Variant toLeft) throws ComJniException {
        // With all four supplied no placeholder is built and nothing is released here. All four
        // Variants stay the caller's.
        Variant result = super.invoke(547,  1024,  1,  new Variant [] { toLeft, toRight, up, down } , null);
        return result;
    }

    /**
     * Returns or sets the leftmost visible column number in the pane
     * or window.
     *
     * @return int
     */
    @Override
    public int getScrollColumn() throws ComJniException {
        Variant result = super.invoke(654,  1024,  2,  new Variant [] {  }, null);
        int result_propval = result.getInt();
        result.release();
        return result_propval;
    }

    /**
     * Returns or sets the leftmost visible column number in the pane
     * or window.
     *
     * @param propval   Value to set.
     *
     */
    @Override
    public void setScrollColumn(int propval) throws ComJniException {
        // The value is sent as Variant type 3 (VT_I4), a 32-bit integer.
        Variant [] args = new Variant [] { new Variant(propval, (short) 3, false) };
        // A property put must name its argument DISPID_PROPERTYPUT (-3), or IDispatch will not
        // accept the put.
        Variant result = super.invoke(654,  1024,  4,  args , new int [] {-3});
        args[0].release();
        // A put may return no Variant, so result is released only when one came back.
        if (result!=null) result.release();
    }

    /**
     * Returns or sets the top visible row number in the pane or
     * window.
     *
     * @return int
     */
    @Override
    public int getScrollRow() throws ComJniException {
        Variant result = super.invoke(655,  1024,  2,  new Variant [] {  }, null);
        int result_propval = result.getInt();
        result.release();
        return result_propval;
    }

    /**
     * Returns or sets the top visible row number in the pane or
     * window.
     *
     * @param propval   Value to set.
     *
     */
    @Override
    public void setScrollRow(int propval) throws ComJniException {
        // Same put pattern as setScrollColumn, on dispatch id 655.
        Variant [] args = new Variant [] { new Variant(propval, (short) 3, false) };
        Variant result = super.invoke(655,  1024,  4,  args , new int [] {-3});
        args[0].release();
        if (result!=null) result.release();
    }

    /**
     * Scrolls the active window by a small amount.
     *
     */
    @Override
    public Variant smallScroll() throws ComJniException {
        Variant _omA = Variant.createNoParam();
        Variant [] args = new Variant [] { _omA, _omA, _omA, _omA };
        // Mirrors largeScroll on dispatch id 548, with the same reversed slot order and
        // placeholder rules.
        Variant result = super.invoke(548,  1024,  1,  args , null);
        args[0].release();
        args[1].release();
        args[2].release();
        args[3].release();
        return result;
    }

    /**
     * Scrolls the active window by a small amount.
     *
     * @param down  If direction= xlDown, Number of times to scroll
     *   down. Can be negative to scroll up by that many rows.
     *   Optional if direction= xlToLeft or xlToRight.
     *
     */
    @Override
    public Variant smallScroll(Variant down) throws ComJniException {
        Variant _omA = Variant.createNoParam();
        // down is the first positional parameter and so sits in the last slot. The caller keeps
        // ownership of it.
        Variant [] args = new Variant [] { _omA, _omA, _omA, down };
        Variant result = super.invoke(548,  1024,  1,  args , null);
        args[0].release();
        args[1].release();
        args[2].release();
        return result;
    }

    /**
     * Scrolls the active window by a small amount.
     *
     * @param down  If direction= xlDown, Number of times to scroll
     *   down. Can be negative to scroll up by that many rows.
     *   Optional if direction= xlToLeft or xlToRight.
     * @param up  If direction= xlUp, Number of times to scroll up.
     *   Can be negative to scroll down by that many columns.
     *   Optional if direction= xlToLeft or xlToRight.
     *
     */
    @Override
    public Variant smallScroll(Variant down, Variant up) throws ComJniException {
        Variant _omA = Variant.createNoParam();
        Variant [] args = new Variant [] { _omA, _omA, up, down };
        Variant result = super.invoke(548,  1024,  1,  args , null);
        args[0].release();
        args[1].release();
        return result;
    }

    /**
     * Scrolls the active window by a small amount.
     *
     * @param down  If direction= xlDown, Number of times to scroll
     *   down. Can be negative to scroll up by that many rows.
     *   Optional if direction= xlToLeft or xlToRight.
     * @param up  If direction= xlUp, Number of times to scroll up.
     *   Can be negative to scroll down by that many columns.
     *   Optional if direction= xlToLeft or xlToRight.
     * @param toRight  If direction= xlToRight, Number of times to
     *   scroll right. Can be negative to scroll left (but not less
     *   than the left bound of the visible window).
     *
     */
    @Override
    public Variant smallScroll(Variant down, Variant up, Variant toRight) throws ComJniException {
        Variant _omA = Variant.createNoParam();
        Variant [] args = new Variant [] { _omA, toRight, up, down };
        Variant result = super.invoke(548,  1024,  1,  args , null);
        args[0].release();
        return result;
    }

    /**
     * Scrolls the active window by a small amount.
     *
     * @param down  If direction= xlDown, Number of times to scroll
     *   down. Can be negative to scroll up by that many rows.
     *   Optional if direction= xlToLeft or xlToRight.
     * @param up  If direction= xlUp, Number of times to scroll up.
     *   Can be negative to scroll down by that many columns.
     *   Optional if direction= xlToLeft or xlToRight.
     * @param toRight  If direction= xlToRight, Number of times to
     *   scroll right. Can be negative to scroll left (but not less
     *   than the left bound of the visible window).
     * @param toLeft  If direction= xlToLeft, Number of times to scroll
     *   left. Can be negative to scroll right.
     *
     */
    @Override
    public Variant smallScroll(Variant down, Variant up, Variant toRight, Variant toLeft) throws ComJniException {
        // All four caller Variants are passed as given and none is released here. The returned
        // Variant is the caller's to release.
        Variant result = super.invoke(548,  1024,  1,  new Variant [] { toLeft, toRight, up, down } , null);
        return result;
    }

    /**
     * Returns a Range object that represents the portion of the
     * worksheet contained in the pane or window.
     *
	 * @return jcw.Excel.Range
     */
    @Override
    public Range getVisibleRange() throws ComJniException {
        Variant result = super.invoke(1118,  1024,  2,  new Variant [] {  }, null);
        // Detach-then-adopt order as in getParent. result is released only after the pointer has
        // been taken.
        Range result_propval = RangeJCW.convertComPtrToRange(result.detachUnknownPtr(), true);
        result.release();
        return result_propval;
    }

    /**
     * Scrolls the window to bring the specified area into view. The
     * area is sized to fit the window if the area is too big. Note
     * that scrolling occurs immediately - that allows you to scroll
     * various areas of a worksheet and then return to earlier
     * scrolled locations.
     *
     * @param Left  Number of columns between the left edge of the
     *   range to be visible and the left edge of the pane or window.
     * @param top  Number of rows between the top edge of the range
     *   to be visible and the top edge of the pane or window.
     * @param width  Number of columns in the area to be visible.
     * @param height  Number of rows in the area to be visible.
     *
     */
    @Override
    public void scrollIntoView(int Left, int top, int width, int height) throws ComJniException {
        Variant _omA = Variant.createNoParam();
        // Slots are reversed. Slot 4 holds Left and slot 0 holds the trailing start parameter,
        // left out here with a placeholder. Each int is sent as VT_I4. Example: scrollIntoView(2,
        // 5, 10, 20) sends {missing, 20, 10, 5, 2}.
        Variant [] args = new Variant [] { _omA, new Variant(height, (short) 3, false), new Variant(width, (short) 3, false), new Variant(top, (short) 3, false), new Variant(Left, (short) 3, false) };
        Variant result = super.invoke(1781,  1024,  1,  args , null);
        // Every Variant in args was created in this method, so each one is released after the
        // call.
        args[0].release();
        args[1].release();
        args[2].release();
        args[3].release();
        args[4].release();
        if (result!=null) result.release();
    }

    /**
     * Scrolls the window to bring the specified area into view. The
     * area is sized to fit the window if the area is too big. Note
     * that scrolling occurs immediately - that allows you to scroll
     * various areas of a worksheet and then return to earlier
     * scrolled locations.
     *
     * @param Left  Number of columns between the left edge of the
     *   range to be visible and the left edge of the pane or window.
     * @param top  Number of rows between the top edge of the range
     *   to be visible and the top edge of the pane or window.
     * @param width  Number of columns in the area to be visible.
     * @param height  Number of rows in the area to be visible.
     *
     */
    @Override
    public void scrollIntoView(int Left, int top, int width, int height, Variant start) throws ComJniException {
        // The caller's start is the last positional parameter, so it takes slot 0.
        Variant [] args = new Variant [] { start, new Variant(height, (short) 3, false), new Variant(width, (short) 3, false), new Variant(top, (short) 3, false), new Variant(Left, (short) 3, false) };
        Variant result = super.invoke(1781,  1024,  1,  args , null);
        args[1].release();
        args[2].release();
        args[3].release();
        args[4].release();
        if (result!=null) result.release();
    }
}
