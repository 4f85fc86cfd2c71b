package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface OLEFormat extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract String getClassType() throws ComJniException;

	public abstract void setClassType(String pFormatlong) throws ComJniException;

	public abstract boolean getDisplayAsIcon() throws ComJniException;

	public abstract void setDisplayAsIcon(boolean pFormatlong) throws ComJniException;

	public abstract String getIconName() throws ComJniException;

	public abstract void setIconName(String pFormatlong) throws ComJniException;

	public abstract String getIconPath() throws ComJniException;

	public abstract int getIconIndex() throws ComJniException;

	public abstract void setIconIndex(int pFormatlong) throws ComJniException;

	public abstract String getIconLabel() throws ComJniException;

	public abstract void setIconLabel(String pFormatlong) throws ComJniException;

	public abstract String getLabel() throws ComJniException;

	public abstract IDispatch getObject() throws ComJniException;

	public abstract String getProgID() throws ComJniException;

	public abstract void activate() throws ComJniException;

	public abstract void edit() throws ComJniException;

	public abstract void open() throws ComJniException;

	public abstract void doVerb() throws ComJniException;

	public abstract void doVerb(Variant[] op_Index) throws ComJniException;

	public abstract void convertTo() throws ComJniException;

	public abstract void convertTo(Variant[] op_Index) throws ComJniException;

	public abstract void convertTo(Variant[] op_Index, Variant[] op_Index2) throws ComJniException;

	public abstract void convertTo(Variant[] op_Index, Variant[] op_Index2,
			Variant[] op_Index3) throws ComJniException;

	public abstract void convertTo(Variant[] op_Index, Variant[] op_Index2, Variant[] op_Index3,
			Variant[] op_Index4) throws ComJniException;

	public abstract void convertTo(Variant[] op_Index, Variant[] op_Index2, Variant[] op_Index3,
			Variant[] op_Index4, Variant[] op_Index5) throws ComJniException;

	public abstract void activateAs(String arg1) throws ComJniException;

	public abstract boolean getPreserveFormattingOnUpdate() throws ComJniException;

	public abstract void setPreserveFormattingOnUpdate(boolean pFormatlong) throws ComJniException;
}
