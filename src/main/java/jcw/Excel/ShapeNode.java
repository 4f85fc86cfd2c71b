package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface ShapeNode extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract IDispatch getParent() throws ComJniException;

	public abstract int getEditingType() throws ComJniException;

	public abstract Variant getPoints() throws ComJniException;

	public abstract int getSegmentType() throws ComJniException;
}
