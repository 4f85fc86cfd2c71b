package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Column extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract float getWidth() throws ComJniException;

	public abstract void setWidth(float param0) throws ComJniException;

	public abstract boolean getIsFirst() throws ComJniException;

	public abstract boolean getIsLast() throws ComJniException;

	public abstract int getIndex() throws ComJniException;

	public abstract Cells getCells() throws ComJniException;

	public abstract Borders getBorders() throws ComJniException;

	public abstract void setBorders(Borders param0) throws ComJniException;

	public abstract Shading getShading() throws ComJniException;

	public abstract Column getNext() throws ComJniException;

	public abstract Column getPrevious() throws ComJniException;

	public abstract void select() throws ComJniException;

	public abstract void delete() throws ComJniException;

	public abstract void setWidth(float param0, int param1) throws ComJniException;

	public abstract void autoFit() throws ComJniException;

	public abstract void sortOld(Variant[] param0) throws ComJniException;

	public abstract void sortOld(Variant[] param0,Variant[] param1) throws ComJniException;

	public abstract void sortOld(Variant[] param0,Variant[] param1,Variant[] param2) throws ComJniException;

	public abstract void sortOld(Variant[] param0,Variant[] param1,Variant[] param2,Variant[] param3) throws ComJniException;

	public abstract void sortOld(Variant[] param0,Variant[] param1,Variant[] param2,Variant[] param3,Variant[] param4) throws ComJniException;

	public abstract void sortOld() throws ComJniException;

	public abstract void sort(Variant[] param0) throws ComJniException;

	public abstract void sort(Variant[] param0,Variant[] param1) throws ComJniException;

	public abstract void sort(Variant[] param0,Variant[] param1,Variant[] param2) throws ComJniException;

	public abstract void sort(Variant[] param0,Variant[] param1,Variant[] param2,Variant[] param3) throws ComJniException;

	public abstract void sort(Variant[] param0,Variant[] param1,Variant[] param2,Variant[] param3,Variant[] param4) throws ComJniException;

	public abstract void sort(Variant[] param0,Variant[] param1,Variant[] param2,Variant[] param3,Variant[] param4,Variant[] param5) throws ComJniException;

	public abstract void sort(Variant[] param0,Variant[] param1,Variant[] param2,Variant[] param3,Variant[] param4,Variant[] param5,Variant[] param6) throws ComJniException;

	public abstract void sort(Variant[] param0,Variant[] param1,Variant[] param2,Variant[] param3,Variant[] param4,Variant[] param5,Variant[] param6,Variant[] param7) throws ComJniException;

	public abstract void sort(Variant[] param0,Variant[] param1,Variant[] param2,Variant[] param3,Variant[] param4,Variant[] param5,Variant[] param6,Variant[] param7,Variant[] param8) throws ComJniException;

	public abstract void sort(Variant[] param0,Variant[] param1,Variant[] param2,Variant[] param3,Variant[] param4,Variant[] param5,Variant[] param6,Variant[] param7,Variant[] param8,Variant[] param9) throws ComJniException;

	public abstract void sort() throws ComJniException;

	public abstract int getNestingLevel() throws ComJniException;

	public abstract float getPreferredWidth() throws ComJniException;

	public abstract void setPreferredWidth(float param0) throws ComJniException;

	public abstract int getPreferredWidthType() throws ComJniException;

	public abstract void setPreferredWidthType(int param0) throws ComJniException;
}
