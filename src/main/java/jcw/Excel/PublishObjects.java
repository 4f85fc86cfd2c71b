package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface PublishObjects extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract PublishObject add(int sourceType, String filename) throws ComJniException;

	public abstract PublishObject add(int sourceType, String filename,
			Variant sheet) throws ComJniException;

	public abstract PublishObject add(int sourceType, String filename, Variant sheet,
			Variant linkSource) throws ComJniException;

	public abstract PublishObject add(int sourceType, String filename, Variant sheet,
			Variant linkSource, Variant htmlType) throws ComJniException;

	public abstract PublishObject add(int sourceType, String filename, Variant sheet,
			Variant linkSource, Variant htmlType, Variant divId) throws ComJniException;

	public abstract PublishObject add(int sourceType, String filename, Variant sheet,
			Variant linkSource, Variant htmlType, Variant divId, Variant title) throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract PublishObject getItem(Variant index) throws ComJniException;

	public abstract PublishObject get_Default(Variant index) throws ComJniException;

	public abstract IUnknown get_NewEnum() throws ComJniException;

	public abstract void delete() throws ComJniException;

	public abstract void publish() throws ComJniException;
}
