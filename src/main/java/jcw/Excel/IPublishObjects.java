package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface IPublishObjects extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract PublishObject add(int destination, String fileFormat) throws ComJniException;

	public abstract PublishObject add(int destination, String fileFormat,
			Variant Source) throws ComJniException;

	public abstract PublishObject add(int destination, String fileFormat, Variant Source,
			Variant HtmlType) throws ComJniException;

	public abstract PublishObject add(int destination, String fileFormat, Variant Source,
			Variant HtmlType, Variant SheetName) throws ComJniException;

	public abstract PublishObject add(int destination, String fileFormat, Variant Source,
			Variant HtmlType, Variant SheetName, Variant Title) throws ComJniException;

	public abstract PublishObject add(int destination, String fileFormat, Variant Source,
			Variant HtmlType, Variant SheetName, Variant Title, Variant FooterString) throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract PublishObject getItem(Variant Index) throws ComJniException;

	public abstract PublishObject get_Default(Variant Index) throws ComJniException;

	public abstract IUnknown get_NewEnum() throws ComJniException;

	public abstract void delete() throws ComJniException;

	public abstract void publish() throws ComJniException;
}
