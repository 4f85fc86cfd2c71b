package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface FreeformBuilder extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract void addNodes(int segmentType, int editingType, float x1,
			float y1) throws ComJniException;

	public abstract void addNodes(int segmentType, int editingType, float x1, float y1,
			Variant x2) throws ComJniException;

	public abstract void addNodes(int segmentType, int editingType, float x1, float y1, Variant x2,
			Variant y2) throws ComJniException;

	public abstract void addNodes(int segmentType, int editingType, float x1, float y1, Variant x2,
			Variant y2, Variant x3) throws ComJniException;

	public abstract void addNodes(int segmentType, int editingType, float x1, float y1, Variant x2,
			Variant y2, Variant x3, Variant y3) throws ComJniException;

	public abstract Shape convertToShape() throws ComJniException;
}
