package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface TextColumns extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract IUnknown get_NewEnum() throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract jcw.Word.Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract int getEvenlySpaced() throws ComJniException;

	public abstract void setEvenlySpaced(int pfEvenlySpaced) throws ComJniException;

	public abstract int getLineBetween() throws ComJniException;

	public abstract void setLineBetween(int pfLineBetween) throws ComJniException;

	public abstract float getWidth() throws ComJniException;

	public abstract void setWidth(float pvarRetVal) throws ComJniException;

	public abstract float getSpacing() throws ComJniException;

	public abstract void setSpacing(float pvarRetVal) throws ComJniException;

	public abstract jcw.Word.TextColumn item(int Index) throws ComJniException;

	public abstract jcw.Word.TextColumn add() throws ComJniException;

	public abstract jcw.Word.TextColumn add(Variant[] paramIndex) throws ComJniException;

	public abstract jcw.Word.TextColumn add(Variant[] paramIndex,
			Variant[] Width) throws ComJniException;

	public abstract jcw.Word.TextColumn add(Variant[] paramIndex, Variant[] Width,
			Variant[] SpaceBefore) throws ComJniException;

	public abstract void setCount(int pcColumns) throws ComJniException;

	public abstract int getFlowDirection() throws ComJniException;

	public abstract void setFlowDirection(int pflowDirection) throws ComJniException;
}
