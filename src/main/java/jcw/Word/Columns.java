package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Columns extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract IUnknown get_NewEnum() throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract Column getFirst() throws ComJniException;

	public abstract Column getLast() throws ComJniException;

	public abstract float getWidth() throws ComJniException;

	public abstract void setWidth(float _wdCell_ws) throws ComJniException;

	public abstract Borders getBorders() throws ComJniException;

	public abstract void setBorders(Borders _newEnteredvalue) throws ComJniException;

	public abstract Shading getShading() throws ComJniException;

	public abstract Column item(int _index) throws ComJniException;

	public abstract Column add() throws ComJniException;

	public abstract Column add(Variant[] _before) throws ComJniException;

	public abstract void select() throws ComJniException;

	public abstract void delete() throws ComJniException;

	public abstract void setWidth(float _columnWidth, int _widthUnits) throws ComJniException;

	public abstract void autoFit() throws ComJniException;

	public abstract void distributeWidth() throws ComJniException;

	public abstract int getNestingLevel() throws ComJniException;

	public abstract float getPreferredWidth() throws ComJniException;

	public abstract void setPreferredWidth(float _PreferredWidth) throws ComJniException;

	public abstract int getPreferredWidthType() throws ComJniException;

	public abstract void setPreferredWidthType(int _PreferredWidthType) throws ComJniException;
}
