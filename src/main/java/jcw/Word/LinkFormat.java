package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface LinkFormat extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract boolean getAutoUpdate() throws ComJniException;

	public abstract void setAutoUpdate(boolean AutoUpdate) throws ComJniException;

	public abstract String getSourceName() throws ComJniException;

	public abstract String getSourcePath() throws ComJniException;

	public abstract boolean getLocked() throws ComJniException;

	public abstract void setLocked(boolean Locked) throws ComJniException;

	public abstract int getType() throws ComJniException;

	public abstract String getSourceFullName() throws ComJniException;

	public abstract void setSourceFullName(String SourceFullName) throws ComJniException;

	public abstract boolean getSavePictureWithDocument() throws ComJniException;

	public abstract void setSavePictureWithDocument(boolean SavePictureWithDocument) throws ComJniException;

	public abstract void breakLink() throws ComJniException;

	public abstract void update() throws ComJniException;
}
