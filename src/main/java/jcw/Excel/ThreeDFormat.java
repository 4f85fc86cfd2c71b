package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface ThreeDFormat extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract IDispatch getParent() throws ComJniException;

	public abstract void incrementRotationX(float inc) throws ComJniException;

	public abstract void incrementRotationY(float inc) throws ComJniException;

	public abstract void resetRotation() throws ComJniException;

	public abstract void setThreeDFormat(int format) throws ComJniException;

	public abstract void setExtrusionDirection(int direction) throws ComJniException;

	public abstract float getDepth() throws ComJniException;

	public abstract void setDepth(float depth) throws ComJniException;

	public abstract ColorFormat getExtrusionColor() throws ComJniException;

	public abstract int getExtrusionColorType() throws ComJniException;

	public abstract void setExtrusionColorType(int type) throws ComJniException;

	public abstract int getPerspective() throws ComJniException;

	public abstract void setPerspective(int perspective) throws ComJniException;

	public abstract int getPresetExtrusionDirection() throws ComJniException;

	public abstract int getPresetLightingDirection() throws ComJniException;

	public abstract void setPresetLightingDirection(int levelSpec) throws ComJniException;

	public abstract int getPresetLightingSoftness() throws ComJniException;

	public abstract void setPresetLightingSoftness(int softness) throws ComJniException;

	public abstract int getPresetMaterial() throws ComJniException;

	public abstract void setPresetMaterial(int material) throws ComJniException;

	public abstract int getPresetThreeDFormat() throws ComJniException;

	public abstract float getRotationX() throws ComJniException;

	public abstract void setRotationX(float angle) throws ComJniException;

	public abstract float getRotationY() throws ComJniException;

	public abstract void setRotationY(float angle) throws ComJniException;

	public abstract int getVisible() throws ComJniException;

	public abstract void setVisible(int visible) throws ComJniException;
}
