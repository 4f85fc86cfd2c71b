/*
 * Exposes a COM window object through the Window interface by turning each getter, setter and
 * method into an IDispatch invoke call with a fixed member id. Every member follows the same
 * recipe: build an array of Variant arguments, call the invoke inherited from IDispatchJCW, turn
 * the result Variant into a Java value or wrapper, then release the temporary Variants. A
 * property's getter and setter share one id and differ only in invkind and in the pmft array that
 * setters add. Optional trailing arguments are filled with a no-param placeholder, and arguments
 * are stored in reverse, so the last array slot holds the first Java argument.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Chart;
import jcw.Excel.Pane;
import jcw.Excel.Panes;
import jcw.Excel.Range;
import jcw.Excel.Sheets;
import jcw.Excel.Window;

/**
 * Gets invoke and pointer handling from IDispatchJCW, and also implements IDispatch, so a window
 * can be passed wherever a plain dispatch object is accepted.
 */
public class WindowJCW extends IDispatchJCW implements Window, IDispatch{

	/**
	 * Returns null for a zero pointer instead of wrapping it; otherwise addRef is passed straight
	 * into the two-argument constructor as its takeOwnership value.
	 */
	public static Window getWindowFromComPtr(int rawptr, boolean addRef) throws ComJniException{
			if(rawptr == 0)
				return null;
			return new WindowJCW(rawptr, addRef);
	}

	/**
	 * Zero again yields null; a nonzero pointer goes through the constructor that pairs it with
	 * IDispatch.IID, with no ownership flag supplied at this level.
	 */
	public static Window getWindowFromComPtr(int rawptr) throws ComJniException{
			if(rawptr == 0)
				return null;
			return new WindowJCW(rawptr);
	}

	/**
	 * Null gives null; any other IUnknown is wrapped by the constructor that asks the superclass
	 * for IDispatch.IID.
	 */
	public static Window getWindowFromUnknown(IUnknown unk) throws ComJniException{
			if(unk == null)
				return null;
			return new WindowJCW(unk);
	}

	/**
	 * Used by newWindow to turn a raw pointer detached from a result Variant into a Window. The
	 * constant true fills the constructor's middle slot, while takeOwnership is the value that
	 * reaches the superclass together with IDispatch.IID.
	 */
	public static Window convertComPtrToWindow(int rawptr, boolean takeOwnership) throws ComJniException {
		if (rawptr == 0)
			return null;
		return new WindowJCW(rawptr, true, takeOwnership);
	}

	// Constructors ....

	protected  WindowJCW(int rawptr, boolean takeOwnership) throws ComJniException{
		// Passes the pointer and flag on with no interface id, unlike every other constructor
		// here, which all supply one.
		super(rawptr, takeOwnership);
	}

	/**
	 * Wraps a raw pointer as IDispatch.IID; reached from the one-argument getWindowFromComPtr.
	 */
	protected  WindowJCW(int rawptr) throws ComJniException{
		super(rawptr, IDispatch.IID);
	}

	/**
	 * Takes an existing IUnknown rather than a raw pointer and asks the superclass for
	 * IDispatch.IID; reached from getWindowFromUnknown.
	 */
	protected  WindowJCW(IUnknown unk) throws ComJniException{
		super(unk, IDispatch.IID);
	}

	// only the third flag is passed on to the superclass
	protected  WindowJCW(int rawptr, boolean takeOwnership, boolean parentFlag) throws ComJniException{
		// Reached from convertComPtrToWindow, whose takeOwnership argument arrives here as
		// parentFlag.
		super(rawptr, IDispatch.IID, parentFlag);
	}

	/**
	 * Lets the caller choose the interface id instead of IDispatch.IID; none of the static
	 * factories in this class use it.
	 */
	protected  WindowJCW(int rawptr, Guid riid, boolean takeOwnership) throws ComJniException{
		super(rawptr, riid, takeOwnership);
	}

	//Interface Methods ...

	public Application getApplication() throws ComJniException{
		// Member id passed to invoke; each getter and setter pair below reuses one id, and only
		// invkind and pmft tell a read from a write.
		final int eid=148;
		// Every call in this class passes 1024 here, handing it to invoke unchanged.
		int flags=1024;
		// In the standard IDispatch invoke kinds, 2 is a property read, 4 a property write and 1 a
		// method call, the three values used throughout this class.
		int invkind=2;

		// A read takes no arguments, so an empty array is passed rather than null.
		Variant vParam[]=new Variant[0];
		Variant vResult=null;
		// The last argument is pmft; reads and method calls pass null there, and only the property
		// setters pass an array.
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		// The pointer is detached from the result Variant and handed to the Application wrapper,
		// created with true as its second flag, before the Variant itself is released.
		Application pResult = Application.convertComPtrToApplication(vResult.detachUnknownPtr(),true);
		// Frees the temporary result Variant once its pointer has been moved out.
		vResult.release();
		return pResult;
	}

	/**
	 * Reads the result with toInt, as getGridlineColorIndex, getType, getWindowState and getView
	 * also do; the other int getters here use getInt.
	 */
	public int getCreator() throws ComJniException{
		final int eid=149;
		int flags=1024;
		int invkind=2;

		Variant vParam[]=new Variant[0];
		Variant vResult=null;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		// The value is copied into a local before the Variant is released on the next line.
		int nResult = vResult.toInt();
		vResult.release();
		return nResult;
	}

	/**
	 * Returns the parent only as a generic IDispatch wrapper built by IDispatchJCW, so anything
	 * more specific must be obtained by the caller.
	 */
	public IDispatch getParent() throws ComJniException{
		final int eid=150;
		int flags=1024;
		int invkind=2;

		Variant vParam[]=new Variant[0];
		Variant vResult=null;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		IDispatch pResult = IDispatchJCW.convertComPtrToIDispatch(vResult.detachUnknownPtr(),true);
		vResult.release();
		return pResult;
	}

	/**
	 * A no-argument method call with invkind 1; the raw result Variant is returned without being
	 * released, so the caller must release it.
	 */
	public Variant activate() throws ComJniException{
		final int eid=304;
		int flags=1024;
		int invkind=1;

		Variant vParam[]=new Variant[0];
		Variant vResult=null;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		return vResult;
	}

	/**
	 * Same shape as activate under its own id; the result Variant again goes to the caller
	 * unreleased.
	 */
	public Variant activateNext() throws ComJniException{
		final int eid=1115;
		int flags=1024;
		int invkind=1;

		Variant vParam[]=new Variant[0];
		Variant vResult=null;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		return vResult;
	}

	/**
	 * Third of the no-argument activate calls; like the other two it hands back the result Variant
	 * for the caller to release.
	 */
	public Variant activatePrevious() throws ComJniException{
		final int eid=1116;
		int flags=1024;
		int invkind=1;

		Variant vParam[]=new Variant[0];
		Variant vResult=null;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		return vResult;
	}

	/**
	 * Converts through RangeJCW, with the pointer detached before the result Variant is released.
	 */
	public Range getActiveCell() throws ComJniException{
		final int eid=305;
		int flags=1024;
		int invkind=2;

		Variant vParam[]=new Variant[0];
		Variant vResult=null;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		Range pResult = RangeJCW.convertComPtrToRange(vResult.detachUnknownPtr(),true);
		vResult.release();
		return pResult;
	}

	/**
	 * Unlike the Range and Pane getters, conversion goes through a static on the Chart interface
	 * rather than a JCW class.
	 */
	public Chart getActiveChart() throws ComJniException{
		final int eid=183;
		int flags=1024;
		int invkind=2;

		Variant vParam[]=new Variant[0];
		Variant vResult=null;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		Chart pResult = Chart.convertComPtrToChart(vResult.detachUnknownPtr(),true);
		vResult.release();
		return pResult;
	}

	/**
	 * Converts the detached pointer through PaneJCW with true, then frees the result Variant.
	 */
	public Pane getActivePane() throws ComJniException{
		final int eid=642;
		int flags=1024;
		int invkind=2;

		Variant vParam[]=new Variant[0];
		Variant vResult=null;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		Pane pResult = PaneJCW.convertComPtrToPane(vResult.detachUnknownPtr(),true);
		vResult.release();
		return pResult;
	}

	/**
	 * The active sheet is returned only as a generic IDispatch wrapper, like getParent and
	 * getSelection.
	 */
	public IDispatch getActiveSheet() throws ComJniException{
		final int eid=307;
		int flags=1024;
		int invkind=2;

		Variant vParam[]=new Variant[0];
		Variant vResult=null;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		IDispatch pResult = IDispatchJCW.convertComPtrToIDispatch(vResult.detachUnknownPtr(),true);
		vResult.release();
		return pResult;
	}

	/**
	 * Returns the caption as the raw result Variant, unreleased, so the caller owns it and must
	 * release it.
	 */
	public Variant getCaption() throws ComJniException{
		final int eid=139;
		int flags=1024;
		int invkind=2;

		Variant vParam[]=new Variant[0];
		Variant vResult=null;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		return vResult;
	}

	/**
	 * Writes to the same id that getCaption reads, with invkind 4 for a property write.
	 */
	public void setCaption(Variant param) throws ComJniException{
		final int eid=139;
		int flags=1024;
		int invkind=4;
		Variant	 vResult=null;
		Variant[] vParam = new Variant[1];
		// The caller's Variant goes into the array directly and is not released afterward, so
		// ownership stays with the caller.
		vParam[0] = param;
		int pmft[] = new int[1];
		// Setters pass a one-element pmft array holding -3; every other call in the class passes
		// null instead.
		pmft[0]=-3;
		vResult=invoke(eid,flags,invkind,vParam,pmft);
		// Checked for null before release; only the setters and scrollIntoView add this guard.
		if(vResult != null)
			vResult.release();
	}

	/**
	 * Calls close with all three optional arguments omitted, using one shared placeholder for
	 * every slot.
	 */
	public boolean close() throws ComJniException{
		final int eid=277;
		int flags=1024;
		int invkind=1;
		Variant vParam[]= new Variant[3];
		Variant vResult=null;
		// createNoParam builds the placeholder that stands for an omitted optional argument.
		vParam[0]=Variant.createNoParam();
		// Slots 1 and 2 refer to the same object as slot 0, not to copies.
		vParam[1]=vParam[0];
		vParam[2]=vParam[0];
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		// Each placeholder slot is released after invoke and before the boolean is read from the
		// result.
		vParam[0].release();
		vParam[1].release();
		vParam[2].release();
		// The result of close is read as a boolean and the Variant freed before returning.
		boolean nResult = vResult.getBoolean();
		vResult.release();
		return nResult;
	}

	/**
	 * Arguments are stored in reverse: param, the first Java argument, lands in slot 2, the last
	 * slot, while slots 0 and 1 get the placeholder.
	 */
	public boolean close(Variant param) throws ComJniException{
		final int eid=277;
		int flags=1024;
		int invkind=1;
		Variant vParam[]= new Variant[3];
		Variant vResult=null;
		vParam[0]=Variant.createNoParam();
		vParam[1]=vParam[0];
		vParam[2]=param;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		// Only the placeholder slots are released; param belongs to the caller and is left alone.
		vParam[0].release();
		vParam[1].release();
		boolean nResult = vResult.getBoolean();
		vResult.release();
		return nResult;
	}

	/**
	 * Example: close(a, b) builds [placeholder, b, a], so a is the first and b the second argument
	 * in call order.
	 */
	public boolean close(Variant param, Variant param2) throws ComJniException{
		final int eid=277;
		int flags=1024;
		int invkind=1;
		Variant vParam[]= new Variant[3];
		Variant vResult=null;
		vParam[0]=Variant.createNoParam();
		vParam[1]=param2;
		vParam[2]=param;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		// Slot 0 is the only slot this method created, so it is the only one released.
		vParam[0].release();
		boolean nResult = vResult.getBoolean();
		vResult.release();
		return nResult;
	}

	/**
	 * All three slots hold caller Variants, so no placeholder is created and only the result
	 * Variant is released here.
	 */
	public boolean close(Variant param, Variant param2, Variant param3) throws ComJniException{
		final int eid=277;
		int flags=1024;
		int invkind=1;

		Variant vParam[]= new Variant[3];
		Variant vResult=null;
		vParam[0]=param3;
		vParam[1]=param2;
		vParam[2]=param;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		boolean nResult = vResult.getBoolean();
		vResult.release();
		return nResult;
	}

	/**
	 * Boolean getters read the result with getBoolean and release it; the same pattern repeats for
	 * each display and enable flag below.
	 */
	public boolean getDisplayFormulas() throws ComJniException{
		final int eid=644;
		int flags=1024;
		int invkind=2;

		Variant vParam[]=new Variant[0];
		Variant vResult=null;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		boolean nResult = vResult.getBoolean();
		vResult.release();
		return nResult;
	}

	/**
	 * Boolean setters wrap the value in a Variant they create, so unlike setCaption they release
	 * that argument after invoke.
	 */
	public void setDisplayFormulas(boolean param) throws ComJniException{
		final int eid=644;
		int flags=1024;
		int invkind=4;
		Variant	 vResult=null;
		Variant[] vParam = new Variant[1];
		vParam[0] = new Variant(param, false);
		int pmft[] = new int[1];
		pmft[0]=-3;
		vResult=invoke(eid,flags,invkind,vParam,pmft);
		// Released right after invoke because this Variant was created inside the method.
		vParam[0].release();
		if(vResult != null)
			vResult.release();
	}

	/**
	 * Boolean read under its own id, in the same shape as getDisplayFormulas.
	 */
	public boolean getDisplayGridlines() throws ComJniException{
		final int eid=645;
		int flags=1024;
		int invkind=2;

		Variant vParam[]=new Variant[0];
		Variant vResult=null;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		boolean nResult = vResult.getBoolean();
		vResult.release();
		return nResult;
	}

	/**
	 * Writes the flag to the id getDisplayGridlines reads, with a temporary boolean Variant
	 * released after the call.
	 */
	public void setDisplayGridlines(boolean param) throws ComJniException{
		final int eid=645;
		int flags=1024;
		int invkind=4;
		Variant	 vResult=null;
		Variant[] vParam = new Variant[1];
		vParam[0] = new Variant(param, false);
		int pmft[] = new int[1];
		pmft[0]=-3;
		vResult=invoke(eid,flags,invkind,vParam,pmft);
		vParam[0].release();
		if(vResult != null)
			vResult.release();
	}

	/**
	 * Boolean read of the headings flag through getBoolean.
	 */
	public boolean getDisplayHeadings() throws ComJniException{
		final int eid=646;
		int flags=1024;
		int invkind=2;

		Variant vParam[]=new Variant[0];
		Variant vResult=null;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		boolean nResult = vResult.getBoolean();
		vResult.release();
		return nResult;
	}

	/**
	 * Paired with getDisplayHeadings on the same id; the argument Variant is created here and
	 * released here.
	 */
	public void setDisplayHeadings(boolean param) throws ComJniException{
		final int eid=646;
		int flags=1024;
		int invkind=4;
		Variant	 vResult=null;
		Variant[] vParam = new Variant[1];
		vParam[0] = new Variant(param, false);
		int pmft[] = new int[1];
		pmft[0]=-3;
		vResult=invoke(eid,flags,invkind,vParam,pmft);
		vParam[0].release();
		if(vResult != null)
			vResult.release();
	}

	/**
	 * Boolean read under its own id; setDisplayHorizontalScrollBar below writes the same id.
	 */
	public boolean getDisplayHorizontalScrollBar() throws ComJniException{
		final int eid=921;
		int flags=1024;
		int invkind=2;

		Variant vParam[]=new Variant[0];
		Variant vResult=null;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		boolean nResult = vResult.getBoolean();
		vResult.release();
		return nResult;
	}

	/**
	 * Same write recipe as the other boolean setters, on the horizontal scroll bar id.
	 */
	public void setDisplayHorizontalScrollBar(boolean param) throws ComJniException{
		final int eid=921;
		int flags=1024;
		int invkind=4;
		Variant	 vResult=null;
		Variant[] vParam = new Variant[1];
		vParam[0] = new Variant(param, false);
		int pmft[] = new int[1];
		pmft[0]=-3;
		vResult=invoke(eid,flags,invkind,vParam,pmft);
		vParam[0].release();
		if(vResult != null)
			vResult.release();
	}

	/**
	 * Boolean read of the outline flag.
	 */
	public boolean getDisplayOutline() throws ComJniException{
		final int eid=647;
		int flags=1024;
		int invkind=2;

		Variant vParam[]=new Variant[0];
		Variant vResult=null;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		boolean nResult = vResult.getBoolean();
		vResult.release();
		return nResult;
	}

	/**
	 * Write side of the outline flag, sharing its id with getDisplayOutline.
	 */
	public void setDisplayOutline(boolean param) throws ComJniException{
		final int eid=647;
		int flags=1024;
		int invkind=4;
		Variant	 vResult=null;
		Variant[] vParam = new Variant[1];
		vParam[0] = new Variant(param, false);
		int pmft[] = new int[1];
		pmft[0]=-3;
		vResult=invoke(eid,flags,invkind,vParam,pmft);
		vParam[0].release();
		if(vResult != null)
			vResult.release();
	}

	/**
	 * Reads id 648, while getDisplayRightToLeft further down reads id 1774; both return a boolean
	 * but address different members.
	 */
	public boolean get_DisplayRightToLeft() throws ComJniException{
		final int eid=648;
		int flags=1024;
		int invkind=2;

		Variant vParam[]=new Variant[0];
		Variant vResult=null;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		boolean nResult = vResult.getBoolean();
		vResult.release();
		return nResult;
	}

	/**
	 * Writes id 648, the member get_DisplayRightToLeft reads, not the one setDisplayRightToLeft
	 * writes.
	 */
	public void set_DisplayRightToLeft(boolean param) throws ComJniException{
		final int eid=648;
		int flags=1024;
		int invkind=4;
		Variant	 vResult=null;
		Variant[] vParam = new Variant[1];
		vParam[0] = new Variant(param, false);
		int pmft[] = new int[1];
		pmft[0]=-3;
		vResult=invoke(eid,flags,invkind,vParam,pmft);
		vParam[0].release();
		if(vResult != null)
			vResult.release();
	}

	/**
	 * Boolean read under the vertical scroll bar id.
	 */
	public boolean getDisplayVerticalScrollBar() throws ComJniException{
		final int eid=922;
		int flags=1024;
		int invkind=2;

		Variant vParam[]=new Variant[0];
		Variant vResult=null;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		boolean nResult = vResult.getBoolean();
		vResult.release();
		return nResult;
	}

	/**
	 * Writes the id read by getDisplayVerticalScrollBar, releasing the boolean Variant it builds.
	 */
	public void setDisplayVerticalScrollBar(boolean param) throws ComJniException{
		final int eid=922;
		int flags=1024;
		int invkind=4;
		Variant	 vResult=null;
		Variant[] vParam = new Variant[1];
		vParam[0] = new Variant(param, false);
		int pmft[] = new int[1];
		pmft[0]=-3;
		vResult=invoke(eid,flags,invkind,vParam,pmft);
		vParam[0].release();
		if(vResult != null)
			vResult.release();
	}

	/**
	 * Boolean read under the workbook tabs id.
	 */
	public boolean getDisplayWorkbookTabs() throws ComJniException{
		final int eid=923;
		int flags=1024;
		int invkind=2;

		Variant vParam[]=new Variant[0];
		Variant vResult=null;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		boolean nResult = vResult.getBoolean();
		vResult.release();
		return nResult;
	}

	/**
	 * Write side of the workbook tabs flag, with the same release of its own argument.
	 */
	public void setDisplayWorkbookTabs(boolean param) throws ComJniException{
		final int eid=923;
		int flags=1024;
		int invkind=4;
		Variant	 vResult=null;
		Variant[] vParam = new Variant[1];
		vParam[0] = new Variant(param, false);
		int pmft[] = new int[1];
		pmft[0]=-3;
		vResult=invoke(eid,flags,invkind,vParam,pmft);
		vParam[0].release();
		if(vResult != null)
			vResult.release();
	}

	/**
	 * Boolean read under the zeros id.
	 */
	public boolean getDisplayZeros() throws ComJniException{
		final int eid=649;
		int flags=1024;
		int invkind=2;

		Variant vParam[]=new Variant[0];
		Variant vResult=null;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		boolean nResult = vResult.getBoolean();
		vResult.release();
		return nResult;
	}

	/**
	 * Writes the id read by getDisplayZeros.
	 */
	public void setDisplayZeros(boolean param) throws ComJniException{
		final int eid=649;
		int flags=1024;
		int invkind=4;
		Variant	 vResult=null;
		Variant[] vParam = new Variant[1];
		vParam[0] = new Variant(param, false);
		int pmft[] = new int[1];
		pmft[0]=-3;
		vResult=invoke(eid,flags,invkind,vParam,pmft);
		vParam[0].release();
		if(vResult != null)
			vResult.release();
	}

	/**
	 * Boolean read under the resize id.
	 */
	public boolean getEnableResize() throws ComJniException{
		final int eid=1192;
		int flags=1024;
		int invkind=2;

		Variant vParam[]=new Variant[0];
		Variant vResult=null;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		boolean nResult = vResult.getBoolean();
		vResult.release();
		return nResult;
	}

	/**
	 * Write side of the resize flag on the same id.
	 */
	public void setEnableResize(boolean param) throws ComJniException{
		final int eid=1192;
		int flags=1024;
		int invkind=4;
		Variant	 vResult=null;
		Variant[] vParam = new Variant[1];
		vParam[0] = new Variant(param, false);
		int pmft[] = new int[1];
		pmft[0]=-3;
		vResult=invoke(eid,flags,invkind,vParam,pmft);
		vParam[0].release();
		if(vResult != null)
			vResult.release();
	}

	/**
	 * Boolean read under the freeze panes id.
	 */
	public boolean getFreezePanes() throws ComJniException{
		final int eid=650;
		int flags=1024;
		int invkind=2;

		Variant vParam[]=new Variant[0];
		Variant vResult=null;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		boolean nResult = vResult.getBoolean();
		vResult.release();
		return nResult;
	}

	/**
	 * Writes the id read by getFreezePanes, using the shared boolean setter recipe.
	 */
	public void setFreezePanes(boolean param) throws ComJniException{
		final int eid=650;
		int flags=1024;
		int invkind=4;
		Variant	 vResult=null;
		Variant[] vParam = new Variant[1];
		vParam[0] = new Variant(param, false);
		int pmft[] = new int[1];
		pmft[0]=-3;
		vResult=invoke(eid,flags,invkind,vParam,pmft);
		vParam[0].release();
		if(vResult != null)
			vResult.release();
	}

	/**
	 * Reads the color as a plain int with getInt; no decoding of the value happens here.
	 */
	public int getGridlineColor() throws ComJniException{
		final int eid=651;
		int flags=1024;
		int invkind=2;

		Variant vParam[]=new Variant[0];
		Variant vResult=null;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		int nResult = vResult.getInt();
		vResult.release();
		return nResult;
	}

	/**
	 * Integer setters wrap the value with type code 3, the standard VARIANT tag for a 32-bit
	 * signed integer.
	 */
	public void setGridlineColor(int param) throws ComJniException{
		final int eid=651;
		int flags=1024;
		int invkind=4;
		Variant	 vResult=null;
		Variant[] vParam = new Variant[1];
		vParam[0] = new Variant(param, (short) 3, false);
		int pmft[] = new int[1];
		pmft[0]=-3;
		vResult=invoke(eid,flags,invkind,vParam,pmft);
		vParam[0].release();
		if(vResult != null)
			vResult.release();
	}

	/**
	 * Reads through toInt rather than getInt, unlike getGridlineColor just above.
	 */
	public int getGridlineColorIndex() throws ComJniException{
		final int eid=652;
		int flags=1024;
		int invkind=2;

		Variant vParam[]=new Variant[0];
		Variant vResult=null;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		int nResult = vResult.toInt();
		vResult.release();
		return nResult;
	}

	/**
	 * Writes the index as a type-3 integer Variant on the id getGridlineColorIndex reads.
	 */
	public void setGridlineColorIndex(int param) throws ComJniException{
		final int eid=652;
		int flags=1024;
		int invkind=4;
		Variant	 vResult=null;
		Variant[] vParam = new Variant[1];
		vParam[0] = new Variant(param, (short) 3, false);
		int pmft[] = new int[1];
		pmft[0]=-3;
		vResult=invoke(eid,flags,invkind,vParam,pmft);
		vParam[0].release();
		if(vResult != null)
			vResult.release();
	}

	/**
	 * Double getters read the result with getDouble and release it.
	 */
	public double getHeight() throws ComJniException{
		final int eid=123;
		int flags=1024;
		int invkind=2;

		Variant vParam[]=new Variant[0];
		Variant vResult=null;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		double dResult= vResult.getDouble();
		vResult.release();
		return dResult;
	}

	/**
	 * Double setters follow the same write recipe as the integer ones, only with a different type
	 * code.
	 */
	public void setHeight(double param) throws ComJniException{
		final int eid=123;
			int flags=1024;
			int invkind=4;
		Variant	 vResult=null;
		Variant[] vParam = new Variant[1];
			// Type code 5 is the standard VARIANT tag for an 8-byte double.
			vParam[0] = new Variant(param, (short) 5, false);
			int pmft[] = new int[1];
			pmft[0]=-3;
			vResult=invoke(eid,flags,invkind,vParam,pmft);
			vParam[0].release();
		if(vResult != null)
			vResult.release();
	}

	/**
	 * Read-only in this class: there is no matching setter for this id.
	 */
	public int getIndex() throws ComJniException{
		final int eid=486;
		int flags=1024;
		int invkind=2;

		Variant vParam[]=new Variant[0];
		Variant vResult=null;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		int nResult = vResult.getInt();
		vResult.release();
		return nResult;
	}

	/**
	 * Four optional arguments, all omitted here through one shared placeholder, with the result
	 * Variant handed to the caller unreleased.
	 */
	public Variant largeScroll() throws ComJniException{
		final int eid=547;
		int flags=1024;
		int invkind=1;

		Variant vParam[]= new Variant[4];
		Variant vResult=null;
		vParam[0]=Variant.createNoParam();
		vParam[1]=vParam[0];
		vParam[2]=vParam[0];
		vParam[3]=vParam[0];
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		vParam[0].release();
		vParam[1].release();
		vParam[2].release();
		vParam[3].release();
		return vResult;
	}

	/**
	 * largeScroll(a) places a in slot 3 and leaves slots 0 to 2 as the placeholder, which are the
	 * only ones released.
	 */
	public Variant largeScroll(Variant param) throws ComJniException{
		final int eid=547;
		int flags=1024;
		int invkind=1;

		Variant vParam[]= new Variant[4];
		Variant vResult=null;
		vParam[0]=Variant.createNoParam();
		vParam[1]=vParam[0];
		vParam[2]=vParam[0];
		vParam[3]=param;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		vParam[0].release();
		vParam[1].release();
		vParam[2].release();
		return vResult;
	}

	/**
	 * largeScroll(a, b) builds [placeholder, placeholder, b, a].
	 */
	public Variant largeScroll(Variant param, Variant param2) throws ComJniException{
		final int eid=547;
		int flags=1024;
		int invkind=1;

		Variant vParam[]= new Variant[4];
		Variant vResult=null;
		vParam[0]=Variant.createNoParam();
		vParam[1]=vParam[0];
		vParam[2]=param2;
		vParam[3]=param;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		vParam[0].release();
		vParam[1].release();
		return vResult;
	}

	/**
	 * Only slot 0 is a placeholder here; the three caller Variants fill slots 3, 2 and 1 in call
	 * order.
	 */
	public Variant largeScroll(Variant param, Variant param2, Variant param3) throws ComJniException{
		final int eid=547;
		int flags=1024;
		int invkind=1;

		Variant vParam[]= new Variant[4];
		Variant vResult=null;
		vParam[0]=Variant.createNoParam();
		vParam[1]=param3;
		vParam[2]=param2;
		vParam[3]=param;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		vParam[0].release();
		return vResult;
	}

	/**
	 * Every slot comes from the caller, so nothing is created or released apart from the result,
	 * which is returned.
	 */
	public Variant largeScroll(Variant param, Variant param2, Variant param3, Variant param4) throws ComJniException{
		final int eid=547;
		int flags=1024;
		int invkind=1;

		Variant vParam[]= new Variant[4];
		Variant vResult=null;
		vParam[0]=param4;
		vParam[1]=param3;
		vParam[2]=param2;
		vParam[3]=param;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		return vResult;
	}

	/**
	 * Double read with getDouble, paired with setLeft on the same id.
	 */
	public double getLeft() throws ComJniException{
		final int eid=127;
		int flags=1024;
		int invkind=2;

		Variant vParam[]=new Variant[0];
		Variant vResult=null;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		double dResult= vResult.getDouble();
		vResult.release();
		return dResult;
	}

	/**
	 * Writes the position as a type-5 double Variant and releases it after invoke.
	 */
	public void setLeft(double param) throws ComJniException{
		final int eid=127;
			int flags=1024;
			int invkind=4;
		Variant	 vResult=null;
		Variant[] vParam = new Variant[1];
			vParam[0] = new Variant(param, (short) 5, false);
			int pmft[] = new int[1];
			pmft[0]=-3;
			vResult=invoke(eid,flags,invkind,vParam,pmft);
			vParam[0].release();
		if(vResult != null)
			vResult.release();
	}

	/**
	 * A method call whose result is converted through this class's own convertComPtrToWindow,
	 * which returns null when the detached pointer is zero.
	 */
	public Window newWindow() throws ComJniException{
		final int eid=280;
		int flags=1024;
		int invkind=1;

		Variant vParam[]=new Variant[0];
		Variant vResult=null;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		Window pResult = WindowJCW.convertComPtrToWindow(vResult.detachUnknownPtr(),true);
		vResult.release();
		return pResult;
	}

	/**
	 * Reads the value as a Java String through getString, then frees the Variant.
	 */
	public String getOnWindow() throws ComJniException{
		final int eid=623;
		int flags=1024;
		int invkind=2;

		Variant vParam[]=new Variant[0];
		Variant vResult=null;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		String strResult = vResult.getString();
		vResult.release();
		return strResult;
	}

	/**
	 * Paired with getOnWindow on the same id.
	 */
	public void setOnWindow(String param) throws ComJniException{
		final int eid=623;
		int flags=1024;
		int invkind=4;
		Variant	 vResult=null;
		Variant[] vParam = new Variant[1];
		// Type code 8 is the standard VARIANT tag for a BSTR string; this Variant is released
		// after the call.
		vParam[0] = new Variant(param, (short) 8, false);
		int pmft[] = new int[1];
		pmft[0]=-3;
		vResult=invoke(eid,flags,invkind,vParam,pmft);
		vParam[0].release();
		if(vResult != null)
			vResult.release();
	}

	/**
	 * Converts through PanesJCW with true, then frees the result Variant.
	 */
	public Panes getPanes() throws ComJniException{
		final int eid=653;
		int flags=1024;
		int invkind=2;

		Variant vParam[]=new Variant[0];
		Variant vResult=null;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		Panes pResult = PanesJCW.convertComPtrToPanes(vResult.detachUnknownPtr(),true);
		vResult.release();
		return pResult;
	}

	/**
	 * Eight optional arguments, all omitted through one placeholder shared by every slot.
	 */
	public Variant printOut() throws ComJniException{
		final int eid=1772;
		int flags=1024;
		int invkind=1;

		Variant vParam[]= new Variant[8];
		Variant vResult=null;
		vParam[0]=Variant.createNoParam();
		vParam[1]=vParam[0];
		vParam[2]=vParam[0];
		vParam[3]=vParam[0];
		vParam[4]=vParam[0];
		vParam[5]=vParam[0];
		vParam[6]=vParam[0];
		vParam[7]=vParam[0];
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		vParam[0].release();
		vParam[1].release();
		vParam[2].release();
		vParam[3].release();
		vParam[4].release();
		vParam[5].release();
		vParam[6].release();
		vParam[7].release();
		return vResult;
	}

	/**
	 * printOut(a) places a in slot 7; slots 0 to 6 are the placeholder and are the only slots
	 * released.
	 */
	public Variant printOut(Variant param) throws ComJniException{
		final int eid=1772;
		int flags=1024;
		int invkind=1;

		Variant vParam[]= new Variant[8];
		Variant vResult=null;
		vParam[0]=Variant.createNoParam();
		vParam[1]=vParam[0];
		vParam[2]=vParam[0];
		vParam[3]=vParam[0];
		vParam[4]=vParam[0];
		vParam[5]=vParam[0];
		vParam[6]=vParam[0];
		vParam[7]=param;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		vParam[0].release();
		vParam[1].release();
		vParam[2].release();
		vParam[3].release();
		vParam[4].release();
		vParam[5].release();
		vParam[6].release();
		return vResult;
	}

	/**
	 * printOut(a, b) puts a in slot 7 and b in slot 6, leaving slots 0 to 5 as placeholder.
	 */
	public Variant printOut(Variant param, Variant param2) throws ComJniException{
		final int eid=1772;
		int flags=1024;
		int invkind=1;

		Variant vParam[]= new Variant[8];
		Variant vResult=null;
		vParam[0]=Variant.createNoParam();
		vParam[1]=vParam[0];
		vParam[2]=vParam[0];
		vParam[3]=vParam[0];
		vParam[4]=vParam[0];
		vParam[5]=vParam[0];
		vParam[6]=param2;
		vParam[7]=param;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		vParam[0].release();
		vParam[1].release();
		vParam[2].release();
		vParam[3].release();
		vParam[4].release();
		vParam[5].release();
		return vResult;
	}

	/**
	 * Three caller arguments fill slots 7, 6 and 5; the five placeholder slots below them are
	 * released.
	 */
	public Variant printOut(Variant param, Variant param2, Variant param3) throws ComJniException{
		final int eid=1772;
		int flags=1024;
		int invkind=1;

		Variant vParam[]= new Variant[8];
		Variant vResult=null;
		vParam[0]=Variant.createNoParam();
		vParam[1]=vParam[0];
		vParam[2]=vParam[0];
		vParam[3]=vParam[0];
		vParam[4]=vParam[0];
		vParam[5]=param3;
		vParam[6]=param2;
		vParam[7]=param;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		vParam[0].release();
		vParam[1].release();
		vParam[2].release();
		vParam[3].release();
		vParam[4].release();
		return vResult;
	}

	/**
	 * Four caller arguments fill slots 7 down to 4, and slots 0 to 3 carry the placeholder.
	 */
	public Variant printOut(Variant param, Variant param2, Variant param3, Variant param4) throws ComJniException{
		final int eid=1772;
		int flags=1024;
		int invkind=1;

		Variant vParam[]= new Variant[8];
		Variant vResult=null;
		vParam[0]=Variant.createNoParam();
		vParam[1]=vParam[0];
		vParam[2]=vParam[0];
		vParam[3]=vParam[0];
		vParam[4]=param4;
		vParam[5]=param3;
		vParam[6]=param2;
		vParam[7]=param;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		vParam[0].release();
		vParam[1].release();
		vParam[2].release();
		vParam[3].release();
		return vResult;
	}

	/**
	 * Example: printOut(a, b, c, d, e) fills slots 7 down to 3 with a to e and releases only slots
	 * 0 to 2.
	 */
	public Variant printOut(Variant param, Variant param2, Variant param3, Variant param4, Variant param5) throws ComJniException{
		final int eid=1772;
		int flags=1024;
		int invkind=1;

		Variant vParam[]= new Variant[8];
		Variant vResult=null;
		vParam[0]=Variant.createNoParam();
		vParam[1]=vParam[0];
		vParam[2]=vParam[0];
		vParam[3]=param5;
		vParam[4]=param4;
		vParam[5]=param3;
		vParam[6]=param2;
		vParam[7]=param;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		vParam[0].release();
		vParam[1].release();
		vParam[2].release();
		return vResult;
	}

	/**
	 * Six caller arguments occupy slots 7 down to 2; slots 0 and 1 share the placeholder.
	 */
	public Variant printOut(Variant param, Variant param2, Variant param3, Variant param4, Variant param5, Variant param6) throws ComJniException{
		final int eid=1772;
		int flags=1024;
		int invkind=1;

		Variant vParam[]= new Variant[8];
		Variant vResult=null;
		vParam[0]=Variant.createNoParam();
		vParam[1]=vParam[0];
		vParam[2]=param6;
		vParam[3]=param5;
		vParam[4]=param4;
		vParam[5]=param3;
		vParam[6]=param2;
		vParam[7]=param;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		vParam[0].release();
		vParam[1].release();
		return vResult;
	}

	/**
	 * Only slot 0 is a placeholder; the seven caller Variants run from slot 7 down to slot 1.
	 */
	public Variant printOut(Variant param, Variant param2, Variant param3, Variant param4, Variant param5, Variant param6, Variant param7) throws ComJniException{
		final int eid=1772;
		int flags=1024;
		int invkind=1;

		Variant vParam[]= new Variant[8];
		Variant vResult=null;
		vParam[0]=Variant.createNoParam();
		vParam[1]=param7;
		vParam[2]=param6;
		vParam[3]=param5;
		vParam[4]=param4;
		vParam[5]=param3;
		vParam[6]=param2;
		vParam[7]=param;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		vParam[0].release();
		return vResult;
	}

	/**
	 * All eight slots come from the caller, so no placeholder is created and the result goes back
	 * unreleased.
	 */
	public Variant printOut(Variant param, Variant param2, Variant param3, Variant param4, Variant param5, Variant param6, Variant param7, Variant param8) throws ComJniException{
		final int eid=1772;
		int flags=1024;
		int invkind=1;

		Variant vParam[]= new Variant[8];
		Variant vResult=null;
		vParam[0]=param8;
		vParam[1]=param7;
		vParam[2]=param6;
		vParam[3]=param5;
		vParam[4]=param4;
		vParam[5]=param3;
		vParam[6]=param2;
		vParam[7]=param;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		return vResult;
	}

	/**
	 * One optional argument, omitted here through a placeholder that is released after the call.
	 */
	public Variant printPreview() throws ComJniException{
		final int eid=281;
		int flags=1024;
		int invkind=1;

		Variant vParam[]= new Variant[1];
		Variant vResult=null;
		vParam[0]=Variant.createNoParam();
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		vParam[0].release();
		return vResult;
	}

	/**
	 * The caller's Variant fills the single slot and is not released here.
	 */
	public Variant printPreview(Variant param) throws ComJniException{
		final int eid=281;
		int flags=1024;
		int invkind=1;

		Variant vParam[]= new Variant[1];
		Variant vResult=null;
		vParam[0]=param;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		return vResult;
	}

	/**
	 * Converts the detached pointer through RangeJCW, like getActiveCell and getVisibleRange.
	 */
	public Range getRangeSelection() throws ComJniException{
		final int eid=1189;
		int flags=1024;
		int invkind=2;

		Variant vParam[]=new Variant[0];
		Variant vResult=null;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		Range pResult = RangeJCW.convertComPtrToRange(vResult.detachUnknownPtr(),true);
		vResult.release();
		return pResult;
	}

	/**
	 * Integer read with getInt, paired with setScrollColumn.
	 */
	public int getScrollColumn() throws ComJniException{
		final int eid=654;
		int flags=1024;
		int invkind=2;

		Variant vParam[]=new Variant[0];
		Variant vResult=null;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		int nResult = vResult.getInt();
		vResult.release();
		return nResult;
	}

	/**
	 * Writes the column as a type-3 integer Variant on the id getScrollColumn reads.
	 */
	public void setScrollColumn(int param) throws ComJniException{
		final int eid=654;
		int flags=1024;
		int invkind=4;
		Variant	 vResult=null;
		Variant[] vParam = new Variant[1];
		vParam[0] = new Variant(param, (short) 3, false);
		int pmft[] = new int[1];
		pmft[0]=-3;
		vResult=invoke(eid,flags,invkind,vParam,pmft);
		vParam[0].release();
		if(vResult != null)
			vResult.release();
	}

	/**
	 * Integer read with getInt, paired with setScrollRow.
	 */
	public int getScrollRow() throws ComJniException{
		final int eid=655;
		int flags=1024;
		int invkind=2;

		Variant vParam[]=new Variant[0];
		Variant vResult=null;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		int nResult = vResult.getInt();
		vResult.release();
		return nResult;
	}

	/**
	 * Writes the row as a type-3 integer Variant on the id getScrollRow reads.
	 */
	public void setScrollRow(int param) throws ComJniException{
		final int eid=655;
		int flags=1024;
		int invkind=4;
		Variant	 vResult=null;
		Variant[] vParam = new Variant[1];
		vParam[0] = new Variant(param, (short) 3, false);
		int pmft[] = new int[1];
		pmft[0]=-3;
		vResult=invoke(eid,flags,invkind,vParam,pmft);
		vParam[0].release();
		if(vResult != null)
			vResult.release();
	}

	/**
	 * Two optional arguments, both omitted through one placeholder.
	 */
	public Variant scrollWorkbookTabs() throws ComJniException{
		final int eid=662;
		int flags=1024;
		int invkind=1;

		Variant vParam[]= new Variant[2];
		Variant vResult=null;
		vParam[0]=Variant.createNoParam();
		vParam[1]=vParam[0];
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		vParam[0].release();
		vParam[1].release();
		return vResult;
	}

	/**
	 * scrollWorkbookTabs(a) builds [placeholder, a] and releases only the placeholder.
	 */
	public Variant scrollWorkbookTabs(Variant param) throws ComJniException{
		final int eid=662;
		int flags=1024;
		int invkind=1;

		Variant vParam[]= new Variant[2];
		Variant vResult=null;
		vParam[0]=Variant.createNoParam();
		vParam[1]=param;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		vParam[0].release();
		return vResult;
	}

	/**
	 * Both slots come from the caller in reverse order, so nothing but the result exists to
	 * release, and that is returned.
	 */
	public Variant scrollWorkbookTabs(Variant param, Variant param2) throws ComJniException{
		final int eid=662;
		int flags=1024;
		int invkind=1;

		Variant vParam[]= new Variant[2];
		Variant vResult=null;
		vParam[0]=param2;
		vParam[1]=param;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		return vResult;
	}

	/**
	 * Converts through SheetsJCW, then frees the result Variant.
	 */
	public Sheets getSelectedSheets() throws ComJniException{
		final int eid=656;
		int flags=1024;
		int invkind=2;

		Variant vParam[]=new Variant[0];
		Variant vResult=null;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		Sheets pResult = SheetsJCW.convertComPtrToSheets(vResult.detachUnknownPtr(),true);
		vResult.release();
		return pResult;
	}

	/**
	 * The selection is returned only as a generic IDispatch wrapper.
	 */
	public IDispatch getSelection() throws ComJniException{
		final int eid=147;
		int flags=1024;
		int invkind=2;

		Variant vParam[]=new Variant[0];
		Variant vResult=null;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		IDispatch pResult = IDispatchJCW.convertComPtrToIDispatch(vResult.detachUnknownPtr(),true);
		vResult.release();
		return pResult;
	}

	/**
	 * Same four-slot layout as largeScroll under its own id, with every slot omitted.
	 */
	public Variant smallScroll() throws ComJniException{
		final int eid=548;
		int flags=1024;
		int invkind=1;

		Variant vParam[]= new Variant[4];
		Variant vResult=null;
		vParam[0]=Variant.createNoParam();
		vParam[1]=vParam[0];
		vParam[2]=vParam[0];
		vParam[3]=vParam[0];
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		vParam[0].release();
		vParam[1].release();
		vParam[2].release();
		vParam[3].release();
		return vResult;
	}

	/**
	 * smallScroll(a) places a in slot 3 and releases the three placeholder slots.
	 */
	public Variant smallScroll(Variant param) throws ComJniException{
		final int eid=548;
		int flags=1024;
		int invkind=1;

		Variant vParam[]= new Variant[4];
		Variant vResult=null;
		vParam[0]=Variant.createNoParam();
		vParam[1]=vParam[0];
		vParam[2]=vParam[0];
		vParam[3]=param;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		vParam[0].release();
		vParam[1].release();
		vParam[2].release();
		return vResult;
	}

	/**
	 * smallScroll(a, b) builds [placeholder, placeholder, b, a].
	 */
	public Variant smallScroll(Variant param, Variant param2) throws ComJniException{
		final int eid=548;
		int flags=1024;
		int invkind=1;

		Variant vParam[]= new Variant[4];
		Variant vResult=null;
		vParam[0]=Variant.createNoParam();
		vParam[1]=vParam[0];
		vParam[2]=param2;
		vParam[3]=param;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		vParam[0].release();
		vParam[1].release();
		return vResult;
	}

	/**
	 * Only slot 0 is a placeholder and the only slot released.
	 */
	public Variant smallScroll(Variant param, Variant param2, Variant param3) throws ComJniException{
		final int eid=548;
		int flags=1024;
		int invkind=1;

		Variant vParam[]= new Variant[4];
		Variant vResult=null;
		vParam[0]=Variant.createNoParam();
		vParam[1]=param3;
		vParam[2]=param2;
		vParam[3]=param;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		vParam[0].release();
		return vResult;
	}

	/**
	 * All four slots come from the caller, so only the result Variant is handled, and it is
	 * returned.
	 */
	public Variant smallScroll(Variant param, Variant param2, Variant param3, Variant param4) throws ComJniException{
		final int eid=548;
		int flags=1024;
		int invkind=1;

		Variant vParam[]= new Variant[4];
		Variant vResult=null;
		vParam[0]=param4;
		vParam[1]=param3;
		vParam[2]=param2;
		vParam[3]=param;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		return vResult;
	}

	/**
	 * Boolean read under the split id.
	 */
	public boolean getSplit() throws ComJniException{
		final int eid=657;
		int flags=1024;
		int invkind=2;

		Variant vParam[]=new Variant[0];
		Variant vResult=null;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		boolean nResult = vResult.getBoolean();
		vResult.release();
		return nResult;
	}

	/**
	 * Write side of the split flag, sharing its id with getSplit.
	 */
	public void setSplit(boolean param) throws ComJniException{
		final int eid=657;
		int flags=1024;
		int invkind=4;
		Variant	 vResult=null;
		Variant[] vParam = new Variant[1];
		vParam[0] = new Variant(param, false);
		int pmft[] = new int[1];
		pmft[0]=-3;
		vResult=invoke(eid,flags,invkind,vParam,pmft);
		vParam[0].release();
		if(vResult != null)
			vResult.release();
	}

	/**
	 * Integer read with getInt under the split column id.
	 */
	public int getSplitColumn() throws ComJniException{
		final int eid=658;
		int flags=1024;
		int invkind=2;

		Variant vParam[]=new Variant[0];
		Variant vResult=null;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		int nResult = vResult.getInt();
		vResult.release();
		return nResult;
	}

	/**
	 * Writes the split column as a type-3 integer Variant.
	 */
	public void setSplitColumn(int param) throws ComJniException{
		final int eid=658;
		int flags=1024;
		int invkind=4;
		Variant	 vResult=null;
		Variant[] vParam = new Variant[1];
		vParam[0] = new Variant(param, (short) 3, false);
		int pmft[] = new int[1];
		pmft[0]=-3;
		vResult=invoke(eid,flags,invkind,vParam,pmft);
		vParam[0].release();
		if(vResult != null)
			vResult.release();
	}

	/**
	 * Double read under the horizontal split id.
	 */
	public double getSplitHorizontal() throws ComJniException{
		final int eid=659;
		int flags=1024;
		int invkind=2;

		Variant vParam[]=new Variant[0];
		Variant vResult=null;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		double dResult= vResult.getDouble();
		vResult.release();
		return dResult;
	}

	/**
	 * Writes the horizontal split as a type-5 double Variant.
	 */
	public void setSplitHorizontal(double param) throws ComJniException{
		final int eid=659;
			int flags=1024;
			int invkind=4;
		Variant	 vResult=null;
		Variant[] vParam = new Variant[1];
			vParam[0] = new Variant(param, (short) 5, false);
			int pmft[] = new int[1];
			pmft[0]=-3;
			vResult=invoke(eid,flags,invkind,vParam,pmft);
			vParam[0].release();
		if(vResult != null)
			vResult.release();
	}

	/**
	 * Integer read with getInt under the split row id.
	 */
	public int getSplitRow() throws ComJniException{
		final int eid=660;
		int flags=1024;
		int invkind=2;

		Variant vParam[]=new Variant[0];
		Variant vResult=null;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		int nResult = vResult.getInt();
		vResult.release();
		return nResult;
	}

	/**
	 * Writes the split row as a type-3 integer Variant.
	 */
	public void setSplitRow(int param) throws ComJniException{
		final int eid=660;
		int flags=1024;
		int invkind=4;
		Variant	 vResult=null;
		Variant[] vParam = new Variant[1];
		vParam[0] = new Variant(param, (short) 3, false);
		int pmft[] = new int[1];
		pmft[0]=-3;
		vResult=invoke(eid,flags,invkind,vParam,pmft);
		vParam[0].release();
		if(vResult != null)
			vResult.release();
	}

	/**
	 * Double read under the vertical split id.
	 */
	public double getSplitVertical() throws ComJniException{
		final int eid=661;
		int flags=1024;
		int invkind=2;

		Variant vParam[]=new Variant[0];
		Variant vResult=null;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		double dResult= vResult.getDouble();
		vResult.release();
		return dResult;
	}

	/**
	 * Writes the vertical split as a type-5 double Variant.
	 */
	public void setSplitVertical(double param) throws ComJniException{
		final int eid=661;
			int flags=1024;
			int invkind=4;
		Variant	 vResult=null;
		Variant[] vParam = new Variant[1];
			vParam[0] = new Variant(param, (short) 5, false);
			int pmft[] = new int[1];
			pmft[0]=-3;
			vResult=invoke(eid,flags,invkind,vParam,pmft);
			vParam[0].release();
		if(vResult != null)
			vResult.release();
	}

	/**
	 * Double read under the tab ratio id.
	 */
	public double getTabRatio() throws ComJniException{
		final int eid=673;
		int flags=1024;
		int invkind=2;

		Variant vParam[]=new Variant[0];
		Variant vResult=null;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		double dResult= vResult.getDouble();
		vResult.release();
		return dResult;
	}

	/**
	 * Writes the ratio as a type-5 double Variant and releases it after invoke.
	 */
	public void setTabRatio(double param) throws ComJniException{
		final int eid=673;
			int flags=1024;
			int invkind=4;
		Variant	 vResult=null;
		Variant[] vParam = new Variant[1];
			vParam[0] = new Variant(param, (short) 5, false);
			int pmft[] = new int[1];
			pmft[0]=-3;
			vResult=invoke(eid,flags,invkind,vParam,pmft);
			vParam[0].release();
		if(vResult != null)
			vResult.release();
	}

	/**
	 * Double read of the top position.
	 */
	public double getTop() throws ComJniException{
		final int eid=126;
		int flags=1024;
		int invkind=2;

		Variant vParam[]=new Variant[0];
		Variant vResult=null;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		double dResult= vResult.getDouble();
		vResult.release();
		return dResult;
	}

	/**
	 * Writes the top position on the same id getTop reads.
	 */
	public void setTop(double param) throws ComJniException{
		final int eid=126;
			int flags=1024;
			int invkind=4;
		Variant	 vResult=null;
		Variant[] vParam = new Variant[1];
			vParam[0] = new Variant(param, (short) 5, false);
			int pmft[] = new int[1];
			pmft[0]=-3;
			vResult=invoke(eid,flags,invkind,vParam,pmft);
			vParam[0].release();
		if(vResult != null)
			vResult.release();
	}

	/**
	 * Read-only in this class, read with toInt.
	 */
	public int getType() throws ComJniException{
		final int eid=108;
		int flags=1024;
		int invkind=2;

		Variant vParam[]=new Variant[0];
		Variant vResult=null;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		int nResult = vResult.toInt();
		vResult.release();
		return nResult;
	}

	/**
	 * Read-only double; there is no setter for this id here.
	 */
	public double getUsableHeight() throws ComJniException{
		final int eid=389;
		int flags=1024;
		int invkind=2;

		Variant vParam[]=new Variant[0];
		Variant vResult=null;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		double dResult= vResult.getDouble();
		vResult.release();
		return dResult;
	}

	/**
	 * Read-only double, the width counterpart of getUsableHeight.
	 */
	public double getUsableWidth() throws ComJniException{
		final int eid=390;
		int flags=1024;
		int invkind=2;

		Variant vParam[]=new Variant[0];
		Variant vResult=null;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		double dResult= vResult.getDouble();
		vResult.release();
		return dResult;
	}

	/**
	 * Boolean read under the visibility id.
	 */
	public boolean getVisible() throws ComJniException{
		final int eid=558;
		int flags=1024;
		int invkind=2;

		Variant vParam[]=new Variant[0];
		Variant vResult=null;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		boolean nResult = vResult.getBoolean();
		vResult.release();
		return nResult;
	}

	/**
	 * Write side of the visibility flag.
	 */
	public void setVisible(boolean param) throws ComJniException{
		final int eid=558;
		int flags=1024;
		int invkind=4;
		Variant	 vResult=null;
		Variant[] vParam = new Variant[1];
		vParam[0] = new Variant(param, false);
		int pmft[] = new int[1];
		pmft[0]=-3;
		vResult=invoke(eid,flags,invkind,vParam,pmft);
		vParam[0].release();
		if(vResult != null)
			vResult.release();
	}

	/**
	 * Converts through RangeJCW after detaching the pointer.
	 */
	public Range getVisibleRange() throws ComJniException{
		final int eid=1118;
		int flags=1024;
		int invkind=2;

		Variant vParam[]=new Variant[0];
		Variant vResult=null;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		Range pResult = RangeJCW.convertComPtrToRange(vResult.detachUnknownPtr(),true);
		vResult.release();
		return pResult;
	}

	/**
	 * Double read of the width, paired with setWidth.
	 */
	public double getWidth() throws ComJniException{
		final int eid=122;
		int flags=1024;
		int invkind=2;

		Variant vParam[]=new Variant[0];
		Variant vResult=null;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		double dResult= vResult.getDouble();
		vResult.release();
		return dResult;
	}

	/**
	 * Writes the width as a type-5 double Variant.
	 */
	public void setWidth(double param) throws ComJniException{
		final int eid=122;
			int flags=1024;
			int invkind=4;
		Variant	 vResult=null;
		Variant[] vParam = new Variant[1];
			vParam[0] = new Variant(param, (short) 5, false);
			int pmft[] = new int[1];
			pmft[0]=-3;
			vResult=invoke(eid,flags,invkind,vParam,pmft);
			vParam[0].release();
		if(vResult != null)
			vResult.release();
	}

	/**
	 * Read-only integer, read with getInt.
	 */
	public int getWindowNumber() throws ComJniException{
		final int eid=1119;
		int flags=1024;
		int invkind=2;

		Variant vParam[]=new Variant[0];
		Variant vResult=null;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		int nResult = vResult.getInt();
		vResult.release();
		return nResult;
	}

	/**
	 * Reads the state with toInt; setWindowState writes the same id.
	 */
	public int getWindowState() throws ComJniException{
		final int eid=396;
		int flags=1024;
		int invkind=2;

		Variant vParam[]=new Variant[0];
		Variant vResult=null;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		int nResult = vResult.toInt();
		vResult.release();
		return nResult;
	}

	/**
	 * Writes the state as a type-3 integer Variant.
	 */
	public void setWindowState(int param) throws ComJniException{
		final int eid=396;
		int flags=1024;
		int invkind=4;
		Variant	 vResult=null;
		Variant[] vParam = new Variant[1];
		vParam[0] = new Variant(param, (short) 3, false);
		int pmft[] = new int[1];
		pmft[0]=-3;
		vResult=invoke(eid,flags,invkind,vParam,pmft);
		vParam[0].release();
		if(vResult != null)
			vResult.release();
	}

	/**
	 * The zoom comes back as the raw result Variant, unreleased, so the caller must release it.
	 */
	public Variant getZoom() throws ComJniException{
		final int eid=663;
		int flags=1024;
		int invkind=2;

		Variant vParam[]=new Variant[0];
		Variant vResult=null;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		return vResult;
	}

	/**
	 * The caller's Variant is passed straight through and not released here, as in setCaption.
	 */
	public void setZoom(Variant param) throws ComJniException{
		final int eid=663;
		int flags=1024;
		int invkind=4;
		Variant	 vResult=null;
		Variant[] vParam = new Variant[1];
		vParam[0] = param;
		int pmft[] = new int[1];
		pmft[0]=-3;
		vResult=invoke(eid,flags,invkind,vParam,pmft);
		if(vResult != null)
			vResult.release();
	}

	/**
	 * Reads the view with toInt, paired with setView.
	 */
	public int getView() throws ComJniException{
		final int eid=1194;
		int flags=1024;
		int invkind=2;

		Variant vParam[]=new Variant[0];
		Variant vResult=null;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		int nResult = vResult.toInt();
		vResult.release();
		return nResult;
	}

	/**
	 * Writes the view as a type-3 integer Variant.
	 */
	public void setView(int param) throws ComJniException{
		final int eid=1194;
		int flags=1024;
		int invkind=4;
		Variant	 vResult=null;
		Variant[] vParam = new Variant[1];
		vParam[0] = new Variant(param, (short) 3, false);
		int pmft[] = new int[1];
		pmft[0]=-3;
		vResult=invoke(eid,flags,invkind,vParam,pmft);
		vParam[0].release();
		if(vResult != null)
			vResult.release();
	}

	/**
	 * Reads id 1774, not the id 648 that get_DisplayRightToLeft uses.
	 */
	public boolean getDisplayRightToLeft() throws ComJniException{
		final int eid=1774;
		int flags=1024;
		int invkind=2;

		Variant vParam[]=new Variant[0];
		Variant vResult=null;
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		boolean nResult = vResult.getBoolean();
		vResult.release();
		return nResult;
	}

	/**
	 * Writes id 1774, the member getDisplayRightToLeft reads.
	 */
	public void setDisplayRightToLeft(boolean param) throws ComJniException{
		final int eid=1774;
		int flags=1024;
		int invkind=4;
		Variant	 vResult=null;
		Variant[] vParam = new Variant[1];
		vParam[0] = new Variant(param, false);
		int pmft[] = new int[1];
		pmft[0]=-3;
		vResult=invoke(eid,flags,invkind,vParam,pmft);
		vParam[0].release();
		if(vResult != null)
			vResult.release();
	}

	/**
	 * A method call with one required int; the argument Variant is released before the int is read
	 * from the separate result Variant.
	 */
	public int pointsToScreenPixelsX(int param) throws ComJniException{
		final int eid=1776;
		int flags=1024;
		int invkind=1;

		Variant vParam[]= new Variant[1];
		Variant vResult=null;
		vParam[0]=new Variant(param, (short) 3, false);
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		vParam[0].release();
		int nResult = vResult.getInt();
		vResult.release();
		return nResult;
	}

	/**
	 * Same shape as pointsToScreenPixelsX under the next id.
	 */
	public int pointsToScreenPixelsY(int param) throws ComJniException{
		final int eid=1777;
		int flags=1024;
		int invkind=1;

		Variant vParam[]= new Variant[1];
		Variant vResult=null;
		vParam[0]=new Variant(param, (short) 3, false);
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		vParam[0].release();
		int nResult = vResult.getInt();
		vResult.release();
		return nResult;
	}

	/**
	 * rangeFromPoint(a, b) builds [b, a], keeping the reversed order, and returns the result only
	 * as a generic IDispatch wrapper.
	 */
	public IDispatch rangeFromPoint(int param, int param2) throws ComJniException{
		final int eid=1778;
		int flags=1024;
		int invkind=1;

		Variant vParam[]= new Variant[2];
		Variant vResult=null;
		vParam[0]=new Variant(param2, (short) 3, false);
		vParam[1]=new Variant(param, (short) 3, false);
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		vParam[0].release();
		vParam[1].release();
		IDispatch pResult = IDispatchJCW.convertComPtrToIDispatch(vResult.detachUnknownPtr(),true);
		vResult.release();
		return pResult;
	}

	/**
	 * The omitted fifth argument is the placeholder in slot 0, and the four ints fill slots 4 down
	 * to 1, so param is first in call order.
	 */
	public void scrollIntoView(int param, int param2, int param3, int param4) throws ComJniException{
		final int eid=1781;
		int flags=1024;
		int invkind=1;

		Variant vParam[]= new Variant[5];
		Variant vResult=null;
		vParam[0]=Variant.createNoParam();
		vParam[1]=new Variant(param4, (short) 3, false);
		vParam[2]=new Variant(param3, (short) 3, false);
		vParam[3]=new Variant(param2, (short) 3, false);
		vParam[4]=new Variant(param, (short) 3, false);
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		vParam[0].release();
		vParam[1].release();
		vParam[2].release();
		vParam[3].release();
		vParam[4].release();
		// The call's result is not returned; it is only released, with a guard against null.
		if(vResult != null)
			vResult.release();
	}

	/**
	 * param5 sits in slot 0 and, being the caller's Variant, is not released, while the four
	 * integer Variants created here are.
	 */
	public void scrollIntoView(int param, int param2, int param3, int param4, Variant param5) throws ComJniException{
		final int eid=1781;
		int flags=1024;
		int invkind=1;

		Variant vParam[]= new Variant[5];
		Variant vResult=null;
		vParam[0]=param5;
		vParam[1]=new Variant(param4, (short) 3, false);
		vParam[2]=new Variant(param3, (short) 3, false);
		vParam[3]=new Variant(param2, (short) 3, false);
		vParam[4]=new Variant(param, (short) 3, false);
		vResult = this.invoke(eid,flags,invkind,vParam,null);
		vParam[1].release();
		vParam[2].release();
		vParam[3].release();
		vParam[4].release();
		if(vResult != null)
			vResult.release();
	}



}
