package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface ShapeNodes extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract IUnknown get_NewEnum() throws ComJniException;

	public abstract void delete(int paramInt) throws ComJniException;

	public abstract ShapeNode item(Variant[] paramArrayOfVariant) throws ComJniException;

	public abstract void setEditingType(int paramInt1, int paramInt2) throws ComJniException;

	public abstract void setPosition(int paramInt, float paramFloat1,
			float paramFloat2) throws ComJniException;

	public abstract void setSegmentType(int paramInt1, int paramInt2) throws ComJniException;

	public abstract void insert(int paramInt1, int paramInt2, int paramInt3, float paramFloat1,
			float paramFloat2) throws ComJniException;

	public abstract void insert(int paramInt1, int paramInt2, int paramInt3, float paramFloat1,
			float paramFloat2, float paramFloat3) throws ComJniException;

	public abstract void insert(int paramInt1, int paramInt2, int paramInt3, float paramFloat1,
			float paramFloat2, float paramFloat3, float paramFloat4) throws ComJniException;

	public abstract void insert(int paramInt1, int paramInt2, int paramInt3, float paramFloat1,
			float paramFloat2, float paramFloat3, float paramFloat4,
			float paramFloat5) throws ComJniException;

	public abstract void insert(int paramInt1, int paramInt2, int paramInt3, float paramFloat1,
			float paramFloat2, float paramFloat3, float paramFloat4, float paramFloat5,
			float paramFloat6) throws ComJniException;
}
