package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Borders extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract Variant getColor() throws ComJniException;

	public abstract void setColor(Variant color) throws ComJniException;

	public abstract Variant getColorIndex() throws ComJniException;

	public abstract void setColorIndex(Variant colorIndex) throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract Border getItem(int index) throws ComJniException;

	public abstract Variant getLineStyle() throws ComJniException;

	public abstract void setLineStyle(Variant lineStyle) throws ComJniException;

	public abstract IUnknown get_NewEnum() throws ComJniException;

	public abstract Variant getValue() throws ComJniException;

	public abstract void setValue(Variant value) throws ComJniException;

	public abstract Variant getWeight() throws ComJniException;

	public abstract void setWeight(Variant weight) throws ComJniException;

	public abstract Border get_Default(int index) throws ComJniException;
}
