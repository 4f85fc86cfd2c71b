package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface FreeformBuilder extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication()throws com.inzoom.comjni.ComJniException;

	public abstract int getCreator()throws com.inzoom.comjni.ComJniException;

	public abstract IDispatch getParent()throws com.inzoom.comjni.ComJniException;

	public abstract void addNodes(int segmentType, int editingType, float x1,
			float y1)throws com.inzoom.comjni.ComJniException;

	public abstract void addNodes(int segmentType, int editingType, float x1, float y1,
			float x2)throws com.inzoom.comjni.ComJniException;

	public abstract void addNodes(int segmentType, int editingType, float x1, float y1, float x2,
			float y2)throws com.inzoom.comjni.ComJniException;

	public abstract void addNodes(int segmentType, int editingType, float x1, float y1, float x2,
			float y2, float x3)throws com.inzoom.comjni.ComJniException;

	public abstract void addNodes(int segmentType, int editingType, float x1, float y1, float x2,
			float y2, float x3, float y3)throws com.inzoom.comjni.ComJniException;

	public abstract Shape convertToShape()throws com.inzoom.comjni.ComJniException;

	public abstract Shape convertToShape(Variant[] timesToCoordinateSet)throws com.inzoom.comjni.ComJniException;
}
