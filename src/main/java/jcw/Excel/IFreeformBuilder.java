package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface IFreeformBuilder extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract void addNodes(int paramInt1, int paramInt2, float paramFloat1,
			float paramFloat2) throws ComJniException;

	public abstract void addNodes(int paramInt1, int paramInt2, float paramFloat1, float paramFloat2,
			Variant paramVariant) throws ComJniException;

	public abstract void addNodes(int paramInt1, int paramInt2, float paramFloat1, float paramFloat2,
			Variant paramVariant1, Variant paramVariant2) throws ComJniException;

	public abstract void addNodes(int paramInt1, int paramInt2, float paramFloat1, float paramFloat2,
			Variant paramVariant1, Variant paramVariant2, Variant paramVariant3) throws ComJniException;

	public abstract void addNodes(int paramInt1, int paramInt2, float paramFloat1, float paramFloat2,
			Variant paramVariant1, Variant paramVariant2, Variant paramVariant3,
			Variant paramVariant4) throws ComJniException;

	public abstract Shape convertToShape() throws ComJniException;
}
