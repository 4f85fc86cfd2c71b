package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Pane extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract Application getApplication() throws ComJniException;

	public abstract boolean activate() throws ComJniException;

	public abstract int getIndex() throws ComJniException;

	public abstract Variant largeScroll() throws ComJniException;

	public abstract Variant largeScroll(Variant down) throws ComJniException;

	public abstract Variant largeScroll(Variant down, Variant up) throws ComJniException;

	public abstract Variant largeScroll(Variant down, Variant up,
			Variant toRight) throws ComJniException;

	public abstract Variant largeScroll(Variant down, Variant up, Variant toRight,
			Variant toLeft) throws ComJniException;

	public abstract int getScrollColumn() throws ComJniException;

	public abstract void setScrollColumn(int propval) throws ComJniException;

	public abstract int getScrollRow() throws ComJniException;

	public abstract void setScrollRow(int propval) throws ComJniException;

	public abstract Variant smallScroll() throws ComJniException;

	public abstract Variant smallScroll(Variant down) throws ComJniException;

	public abstract Variant smallScroll(Variant down, Variant up) throws ComJniException;

	public abstract Variant smallScroll(Variant down, Variant up,
			Variant toRight) throws ComJniException;

	public abstract Variant smallScroll(Variant down, Variant up, Variant toRight,
			Variant toLeft) throws ComJniException;

	public abstract Range getVisibleRange() throws ComJniException;

	public abstract void scrollIntoView(int Left, int top, int width,
			int height) throws ComJniException;

	public abstract void scrollIntoView(int Left, int top, int width, int height,
			Variant start) throws ComJniException;
}
