/*
 * Exposes a native MailMergeDataSource interface through Java getters, setters and a few actions,
 * and forwards each one through a single vtblCall at a fixed offset. Factories and constructors
 * follow the same pattern as the data-fields proxy: null for a zero pointer or a null IUnknown,
 * with an optional IID and addref flag passed to IDispatchJCW. Getters place one result slot in a
 * Variant array and read it back, setters and actions pass only inputs, and every method releases
 * its Variants after reading. Object-valued properties return new proxies such as
 * MailMergeDataFieldsJCW, so callers can move from the data source to its fields, field names and
 * mapped fields.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Word.Application;

// IDispatch interface proxy

public class MailMergeDataSourceJCW extends IDispatchJCW implements
	jcw.Word.MailMergeDataSource,
	com.inzoom.comjni.IDispatch
{
    /**
     * A zero pointer gives null; the addref flag reaches the base constructor without the
     * MailMergeDataSource IID.
     */
    public static jcw.Word.MailMergeDataSource getMailMergeDataSourceFromComPtr(
	int ptr, boolean addref) throws ComJniException
    {
	return ptr == 0 ? null : (jcw.Word.MailMergeDataSource) 
            new MailMergeDataSourceJCW(ptr, addref);
    }

    public static jcw.Word.MailMergeDataSource getMailMergeDataSourceFromComPtr(
	int ptr) throws ComJniException
    {
	return ptr == 0 ? null : (jcw.Word.MailMergeDataSource) 
            new MailMergeDataSourceJCW(ptr);
    }

    public static jcw.Word.MailMergeDataSource 
    getMailMergeDataSourceFromUnknown(com.inzoom.comjni.IUnknown obj) 
    throws ComJniException
    {
	return obj == null ? null : (jcw.Word.MailMergeDataSource) 
            new MailMergeDataSourceJCW(obj);
    }

    /**
     * The literal true only fills the unread bVtomGuid parameter; the IID and the caller's addref
     * flag are what reach the base.
     */
    public static jcw.Word.MailMergeDataSource convertComPtrToMailMergeDataSource(
	int ptr, boolean addref)
    throws ComJniException
    {
	return ptr == 0 ? null : (jcw.Word.MailMergeDataSource) 
            new MailMergeDataSourceJCW(ptr, true, addref);
    }

    protected MailMergeDataSourceJCW(int ptr, boolean addref) 
    throws ComJniException 
    {
	super(ptr, addref);
    }

    protected MailMergeDataSourceJCW(int ptr) 
    throws ComJniException 
    {
	super(ptr, jcw.Word.MailMergeDataSource.IID);
    }

    protected MailMergeDataSourceJCW(int ptr, com.inzoom.util.Guid guid) 
    throws ComJniException 
    {
	super(ptr, guid);
    }

    protected MailMergeDataSourceJCW(com.inzoom.comjni.IUnknown obj) 
    throws ComJniException 
    {
	super(obj, jcw.Word.MailMergeDataSource.IID);
    }

    protected MailMergeDataSourceJCW(com.inzoom.comjni.IUnknown obj, com.inzoom.util.Guid guid) 
    throws ComJniException 
    {
	super(obj, guid);
    }

    /**
     * bVtomGuid is ignored, and the interface IID is always supplied.
     */
    protected MailMergeDataSourceJCW(int ptr, boolean bVtomGuid, boolean addref) 
    throws ComJniException 
    {
	super(ptr, jcw.Word.MailMergeDataSource.IID, addref);
    }

    protected MailMergeDataSourceJCW(int ptr, com.inzoom.util.Guid guid, boolean addref) 
    throws ComJniException 
    {
	super(ptr, guid, addref);
    }


// Interface methods
// MailMergeDataSource: Application
  public jcw.Word.Application getApplication() 
        throws ComJniException
    {
	jcw.Word.Application returnVal = null;

	Variant[] v = 
	{
		new Variant(returnVal, true)
	};

	// Offsets climb by four per member, from 28 here to 152 in close, and must follow the native
	// interface's member order. The two findRecord overloads share 140.
	vtblCall (28, v, jcw.Word.MailMergeDataSource.IID);

	// Wrapped with addref false, so the detached pointer gains no extra reference. Detaching comes
	// before the Variants are released, so the pointer outlives the release loop.
	returnVal = Application.getApplicationFromComPtr(v[0].detachUnknownPtr(), false);
	for (int i = 0; i < v.length; i++)
	v[i].release();
	return returnVal;
    }
// MailMergeDataSource: Creator
  public int getCreator() 
        throws ComJniException
    {
	int returnVal = 0;

	// Every slot that is read after a call is built with true, and pure inputs are built with
	// false. Type code 3 accompanies int values.
	Variant[] v = 
	{
		new Variant(returnVal, (short) 3, true)
	};

	vtblCall (32, v, jcw.Word.MailMergeDataSource.IID);

	returnVal = v[0].getInt();
	for (int i = 0; i < v.length; i++)
	v[i].release();
	return returnVal;
    }
// MailMergeDataSource: Parent
  public com.inzoom.comjni.IDispatch getParent() 
        throws ComJniException
    {
	com.inzoom.comjni.IDispatch returnVal = null;

	Variant[] v = 
	{
		new Variant(returnVal, true)
	};

	vtblCall (36, v, jcw.Word.MailMergeDataSource.IID);

	returnVal = IDispatchJCW.getIDispatchFromComPtr(v[0].detachUnknownPtr(), false);
	for (int i = 0; i < v.length; i++)
	v[i].release();
	return returnVal;
    }
// MailMergeDataSource: Name
  public String getName() 
        throws ComJniException
    {
	String returnVal = null;

	// Type code 8 accompanies each String argument and result in this class.
	Variant[] v = 
	{
		new Variant(returnVal, (short) 8, true)
	};

	vtblCall (40, v, jcw.Word.MailMergeDataSource.IID);

	returnVal = v[0].getString();
	for (int i = 0; i < v.length; i++)
	v[i].release();
	return returnVal;
    }
// MailMergeDataSource: HeaderSourceName
  public String getHeaderSourceName() 
        throws ComJniException
    {
	String returnVal = null;

	Variant[] v = 
	{
		new Variant(returnVal, (short) 8, true)
	};

	vtblCall (44, v, jcw.Word.MailMergeDataSource.IID);

	returnVal = v[0].getString();
	for (int i = 0; i < v.length; i++)
	v[i].release();
	return returnVal;
    }
// MailMergeDataSource: get_Type
  public int getType() 
        throws ComJniException
    {
	int returnVal = 0;

	Variant[] v = 
	{
		new Variant(returnVal, (short) 3, true)
	};

	vtblCall (48, v, jcw.Word.MailMergeDataSource.IID);

	// Type and ActiveRecord reads convert with toInt, while Creator, FirstRecord, LastRecord and
	// RecordCount read with getInt.
	returnVal = v[0].toInt();
	for (int i = 0; i < v.length; i++)
	v[i].release();
	return returnVal;
    }
// MailMergeDataSource: HeaderSourceType
  public int getHeaderSourceType() 
        throws ComJniException
    {
	int returnVal = 0;

	Variant[] v = 
	{
		new Variant(returnVal, (short) 3, true)
	};

	vtblCall (52, v, jcw.Word.MailMergeDataSource.IID);

	returnVal = v[0].toInt();
	for (int i = 0; i < v.length; i++)
	v[i].release();
	return returnVal;
    }
// MailMergeDataSource: ConnectString
  public String getConnectString() 
        throws ComJniException
    {
	String returnVal = null;

	Variant[] v = 
	{
		new Variant(returnVal, (short) 8, true)
	};

	vtblCall (56, v, jcw.Word.MailMergeDataSource.IID);

	returnVal = v[0].getString();
	for (int i = 0; i < v.length; i++)
	v[i].release();
	return returnVal;
    }
// MailMergeDataSource: QueryString
  public String getQueryString() 
        throws ComJniException
    {
	String returnVal = null;

	Variant[] v = 
	{
		new Variant(returnVal, (short) 8, true)
	};

	vtblCall (60, v, jcw.Word.MailMergeDataSource.IID);

	returnVal = v[0].getString();
	for (int i = 0; i < v.length; i++)
	v[i].release();
	return returnVal;
    }
// MailMergeDataSource: put_QueryString
  public void setQueryString(String QueryStringParam2) 
        throws ComJniException
    {
	// Setters send the new value as an input-only Variant and read nothing back, and the loop
	// still releases that Variant.
	Variant[] v = 
	{
		new Variant(QueryStringParam2, (short) 8, false)
	};

	vtblCall (64, v, jcw.Word.MailMergeDataSource.IID);

	for (int i = 0; i < v.length; i++)
	v[i].release();
	return;
    }
// MailMergeDataSource: ActiveRecord
  public int getActiveRecord() 
        throws ComJniException
    {
	int returnVal = 0;

	Variant[] v = 
	{
		new Variant(returnVal, (short) 3, true)
	};

	vtblCall (68, v, jcw.Word.MailMergeDataSource.IID);

	returnVal = v[0].toInt();
	for (int i = 0; i < v.length; i++)
	v[i].release();
	return returnVal;
    }
// MailMergeDataSource: put_ActiveRecord
  public void setActiveRecord(int ActiveRecordParam2) 
        throws ComJniException
    {
	// The value is sent as given; no check against getFirstRecord, getLastRecord or getRecordCount
	// happens on the Java side.
	Variant[] v = 
	{
		new Variant(ActiveRecordParam2, (short) 3, false)
	};

	vtblCall (72, v, jcw.Word.MailMergeDataSource.IID);

	for (int i = 0; i < v.length; i++)
	v[i].release();
	return;
    }
// MailMergeDataSource: FirstRecord
  public int getFirstRecord() 
        throws ComJniException
    {
	int returnVal = 0;

	Variant[] v = 
	{
		new Variant(returnVal, (short) 3, true)
	};

	vtblCall (76, v, jcw.Word.MailMergeDataSource.IID);

	returnVal = v[0].getInt();
	for (int i = 0; i < v.length; i++)
	v[i].release();
	return returnVal;
    }
// MailMergeDataSource: put_FirstRecord
  public void setFirstRecord(int FirstRecordParam2) 
        throws ComJniException
    {
	Variant[] v = 
	{
		new Variant(FirstRecordParam2, (short) 3, false)
	};

	vtblCall (80, v, jcw.Word.MailMergeDataSource.IID);

	for (int i = 0; i < v.length; i++)
	v[i].release();
	return;
    }
// MailMergeDataSource: LastRecord
  public int getLastRecord() 
        throws ComJniException
    {
	int returnVal = 0;

	Variant[] v = 
	{
		new Variant(returnVal, (short) 3, true)
	};

	vtblCall (84, v, jcw.Word.MailMergeDataSource.IID);

	returnVal = v[0].getInt();
	for (int i = 0; i < v.length; i++)
	v[i].release();
	return returnVal;
    }
// MailMergeDataSource: put_LastRecord
  public void setLastRecord(int LastRecordParam2) 
        throws ComJniException
    {
	Variant[] v = 
	{
		new Variant(LastRecordParam2, (short) 3, false)
	};

	vtblCall (88, v, jcw.Word.MailMergeDataSource.IID);

	for (int i = 0; i < v.length; i++)
	v[i].release();
	return;
    }
// MailMergeDataSource: FieldNames
  public jcw.Word.MailMergeFieldNames getFieldNames() 
        throws ComJniException
    {
	jcw.Word.MailMergeFieldNames returnVal = null;

	Variant[] v = 
	{
		new Variant(returnVal, true)
	};

	vtblCall (92, v, jcw.Word.MailMergeDataSource.IID);

	// A zero pointer from the call yields null through the MailMergeFieldNamesJCW factory instead
	// of an empty proxy.
	returnVal = MailMergeFieldNamesJCW.getMailMergeFieldNamesFromComPtr(v[0].detachUnknownPtr(), false);
	for (int i = 0; i < v.length; i++)
	v[i].release();
	return returnVal;
    }
// MailMergeDataSource: get_DataFields
  public jcw.Word.MailMergeDataFields getDataFields() 
        throws ComJniException
    {
	jcw.Word.MailMergeDataFields returnVal = null;

	Variant[] v = 
	{
		new Variant(returnVal, true)
	};

	vtblCall (96, v, jcw.Word.MailMergeDataSource.IID);

	// Returns a MailMergeDataFieldsJCW proxy whose item method reaches single fields; a zero
	// pointer gives null.
	returnVal = MailMergeDataFieldsJCW.getMailMergeDataFieldsFromComPtr(v[0].detachUnknownPtr(), false);
	for (int i = 0; i < v.length; i++)
	v[i].release();
	return returnVal;
    }
// MailMergeDataSource: FindRecord
  public boolean findRecord2000(String FieldName, String SearchString) 
        throws ComJniException
    {
	boolean returnVal = false;

	// Arguments go in declaration order, FieldName at v[0] and SearchString at v[1], with the
	// boolean result at v[2]. This member uses offset 100, separate from the findRecord overloads
	// at 140.
	Variant[] v = 
	{
		new Variant(FieldName, (short) 8, false),
		new Variant(SearchString, (short) 8, false),
		new Variant(returnVal, true)
	};

	vtblCall (100, v, jcw.Word.MailMergeDataSource.IID);

	returnVal = v[2].getBoolean();
	for (int i = 0; i < v.length; i++)
	v[i].release();
	return returnVal;
    }
// MailMergeDataSource: RecordCount
  public int getRecordCount() 
        throws ComJniException
    {
	int returnVal = 0;

	Variant[] v = 
	{
		new Variant(returnVal, (short) 3, true)
	};

	vtblCall (104, v, jcw.Word.MailMergeDataSource.IID);

	returnVal = v[0].getInt();
	for (int i = 0; i < v.length; i++)
	v[i].release();
	return returnVal;
    }
// MailMergeDataSource: Included
  public boolean getIncluded() 
        throws ComJniException
    {
	boolean returnVal = false;

	// Boolean slots use the Variant constructor without a type code and are read with getBoolean.
	Variant[] v = 
	{
		new Variant(returnVal, true)
	};

	vtblCall (108, v, jcw.Word.MailMergeDataSource.IID);

	returnVal = v[0].getBoolean();
	for (int i = 0; i < v.length; i++)
	v[i].release();
	return returnVal;
    }
// MailMergeDataSource: put_Included
  public void setIncluded(boolean IncludedParam2) 
        throws ComJniException
    {
	// The boolean constructor takes no type code, and the false flag matches the other input-only
	// slots.
	Variant[] v = 
	{
		new Variant(IncludedParam2, false)
	};

	vtblCall (112, v, jcw.Word.MailMergeDataSource.IID);

	for (int i = 0; i < v.length; i++)
	v[i].release();
	return;
    }
// MailMergeDataSource: InvalidAddress
  public boolean getInvalidAddress() 
        throws ComJniException
    {
	boolean returnVal = false;

	Variant[] v = 
	{
		new Variant(returnVal, true)
	};

	vtblCall (116, v, jcw.Word.MailMergeDataSource.IID);

	returnVal = v[0].getBoolean();
	for (int i = 0; i < v.length; i++)
	v[i].release();
	return returnVal;
    }
// MailMergeDataSource: put_InvalidAddress
  public void setInvalidAddress(boolean InvalidAddressParam2) 
        throws ComJniException
    {
	// Same shape as setIncluded, with one boolean input and nothing read back, at offset 120.
	Variant[] v = 
	{
		new Variant(InvalidAddressParam2, false)
	};

	vtblCall (120, v, jcw.Word.MailMergeDataSource.IID);

	for (int i = 0; i < v.length; i++)
	v[i].release();
	return;
    }
// MailMergeDataSource: InvalidComments
  public String getInvalidComments() 
        throws ComJniException
    {
	String returnVal = null;

	Variant[] v = 
	{
		new Variant(returnVal, (short) 8, true)
	};

	vtblCall (124, v, jcw.Word.MailMergeDataSource.IID);

	returnVal = v[0].getString();
	for (int i = 0; i < v.length; i++)
	v[i].release();
	return returnVal;
    }
// MailMergeDataSource: put_InvalidComments
  public void setInvalidComments(String InvalidCommentsParam2) 
        throws ComJniException
    {
	Variant[] v = 
	{
		new Variant(InvalidCommentsParam2, (short) 8, false)
	};

	vtblCall (128, v, jcw.Word.MailMergeDataSource.IID);

	for (int i = 0; i < v.length; i++)
	v[i].release();
	return;
    }
// MailMergeDataSource: MappedDataFields
  public jcw.Word.MappedDataFields getMappedDataFields() 
        throws ComJniException
    {
	jcw.Word.MappedDataFields returnVal = null;

	Variant[] v = 
	{
		new Variant(returnVal, true)
	};

	vtblCall (132, v, jcw.Word.MailMergeDataSource.IID);

	// The mapped-fields collection is wrapped the same way as the other object properties, with
	// addref false on the detached pointer.
	returnVal = MappedDataFieldsJCW.getMappedDataFieldsFromComPtr(v[0].detachUnknownPtr(), false);
	for (int i = 0; i < v.length; i++)
	v[i].release();
	return returnVal;
    }
// MailMergeDataSource: get_TableName
  public String getTableName() 
        throws ComJniException
    {
	String returnVal = null;

	Variant[] v = 
	{
		new Variant(returnVal, (short) 8, true)
	};

	vtblCall (136, v, jcw.Word.MailMergeDataSource.IID);

	returnVal = v[0].getString();
	for (int i = 0; i < v.length; i++)
	v[i].release();
	return returnVal;
    }
// MailMergeDataSource: FindRecord
  public boolean findRecord(String SearchText) 
        throws ComJniException
    {
	boolean returnVal = false;

	// FieldName is left out by placing Variant.createNoParam() in its slot. This overload
	// therefore calls the same member at offset 140 as the two-argument form, and the result is
	// still read from v[2].
	Variant[] v = 
	{
		new Variant(SearchText, (short) 8, false),
		new Variant(Variant.createNoParam(), true),
		new Variant(returnVal, true)
	};

	vtblCall (140, v, jcw.Word.MailMergeDataSource.IID);

	returnVal = v[2].getBoolean();
	for (int i = 0; i < v.length; i++)
	v[i].release();
	return returnVal;
    }
// MailMergeDataSource: FindRecord
  public boolean findRecord(String SearchText, com.inzoom.comjni.Variant[] FieldName) 
        throws ComJniException
    {
	boolean returnVal = false;

	// A null FieldName is sent as a type-12 Variant over null memory rather than as createNoParam,
	// unlike the one-argument overload. A non-null array passes element 0 in a write-back slot.
	Variant[] v = 
	{
		new Variant(SearchText, (short) 8, false),
            (FieldName == null) ?
                new Variant((NativeMemory) null, (short) 12) :
                new Variant(FieldName[0], true)
            ,
		new Variant(returnVal, true)
	};

	vtblCall (140, v, jcw.Word.MailMergeDataSource.IID);

	if (FieldName != null) {
	    // FieldName[0] receives the slot's value after the call; elements beyond index 0 are
	    // neither read nor written.
	    FieldName[0] = v[1].getVariant();
	}
	returnVal = v[2].getBoolean();
	for (int i = 0; i < v.length; i++)
	v[i].release();
	return returnVal;
    }
// MailMergeDataSource: SetAllIncludedFlags
  public void setAllIncludedFlags(boolean Included) 
        throws ComJniException
    {
	Variant[] v = 
	{
		new Variant(Included, false)
	};

	// One boolean input at offset 144. Its order in the array is the native argument order.
	vtblCall (144, v, jcw.Word.MailMergeDataSource.IID);

	for (int i = 0; i < v.length; i++)
	v[i].release();
	return;
    }
// MailMergeDataSource: SetAllErrorFlags
  public void setAllErrorFlags(boolean InvalidAddress, String InvalidComments) 
        throws ComJniException
    {
	// InvalidAddress goes first and InvalidComments second, and the array order is the argument
	// order seen by the native member.
	Variant[] v = 
	{
		new Variant(InvalidAddress, false),
		new Variant(InvalidComments, (short) 8, false)
	};

	vtblCall (148, v, jcw.Word.MailMergeDataSource.IID);

	for (int i = 0; i < v.length; i++)
	v[i].release();
	return;
    }
// MailMergeDataSource: Close
  public void close() 
        throws ComJniException
    {

	// With no arguments and no result the array is empty, so the release loop below runs zero
	// times.
	Variant[] v = 
	{
	};

	vtblCall (152, v, jcw.Word.MailMergeDataSource.IID);

	for (int i = 0; i < v.length; i++)
	v[i].release();
	return;
    }
}
