package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface MailMergeDataSource extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract jcw.Word.Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract com.inzoom.comjni.IDispatch getParent() throws ComJniException;

	public abstract String getName() throws ComJniException;

	public abstract String getHeaderSourceName() throws ComJniException;

	public abstract int getType() throws ComJniException;

	public abstract int getHeaderSourceType() throws ComJniException;

	public abstract String getConnectString() throws ComJniException;

	public abstract String getQueryString() throws ComJniException;

	public abstract void setQueryString(String QueryStringParam2) throws ComJniException;

	public abstract int getActiveRecord() throws ComJniException;

	public abstract void setActiveRecord(int ActiveRecordParam2) throws ComJniException;

	public abstract int getFirstRecord() throws ComJniException;

	public abstract void setFirstRecord(int FirstRecordParam2) throws ComJniException;

	public abstract int getLastRecord() throws ComJniException;

	public abstract void setLastRecord(int LastRecordParam2) throws ComJniException;

	public abstract jcw.Word.MailMergeFieldNames getFieldNames() throws ComJniException;

	public abstract jcw.Word.MailMergeDataFields getDataFields() throws ComJniException;

	public abstract boolean findRecord2000(String FieldName,
			String SearchString) throws ComJniException;

	public abstract int getRecordCount() throws ComJniException;

	public abstract boolean getIncluded() throws ComJniException;

	public abstract void setIncluded(boolean IncludedParam2) throws ComJniException;

	public abstract boolean getInvalidAddress() throws ComJniException;

	public abstract void setInvalidAddress(boolean InvalidAddressParam2) throws ComJniException;

	public abstract String getInvalidComments() throws ComJniException;

	public abstract void setInvalidComments(String InvalidCommentsParam2) throws ComJniException;

	public abstract jcw.Word.MappedDataFields getMappedDataFields() throws ComJniException;

	public abstract String getTableName() throws ComJniException;

	public abstract boolean findRecord(String SearchText) throws ComJniException;

	public abstract boolean findRecord(String SearchText,
			com.inzoom.comjni.Variant[] FieldName) throws ComJniException;

	public abstract void setAllIncludedFlags(boolean Included) throws ComJniException;

	public abstract void setAllErrorFlags(boolean InvalidAddress,
			String InvalidComments) throws ComJniException;

	public abstract void close() throws ComJniException;
}
