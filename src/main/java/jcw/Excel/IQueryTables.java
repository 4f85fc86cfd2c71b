package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface IQueryTables extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract QueryTable add(Variant Connection, Range Destination) throws ComJniException;

	public abstract QueryTable add(Variant Connection, Range Destination,
			Variant Sql) throws ComJniException;

	public abstract QueryTable item(Variant Index) throws ComJniException;

	public abstract QueryTable get_Default(Variant Index) throws ComJniException;

	public abstract IUnknown _NewEnum() throws ComJniException;
}
