/*
 * Gives Java code late-bound access to a query table's properties and methods. A caller first gets
 * an instance from one of the static factories. Each factory returns null for a zero pointer or a
 * null unknown, and otherwise hands the pointer to one of the constructors; after that, the
 * accessors can be called in any order. A getter sends an empty argument list and turns the result
 * into a Java primitive, a String, a raw Variant, or a typed wrapper such as Range. A setter packs
 * its Java value into a one-element argument array that is marked as the property-put argument.
 * The class declares no fields, so its methods share only what the base class holds, and every
 * read goes back to the object rather than to a cached copy.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.ListObject;
import jcw.Excel.Parameters;
import jcw.Excel.Range;
import jcw.Excel._QueryTable;

/**
 * Late-bound wrapper for a query table. Every property and method goes through IDispatch invoke
 * with a fixed dispatch id, locale id 1024, and a flag: 1 for a method call, 2 for a property get,
 * 4 for a property put, 8 for a put by reference. A getter and its setter share one dispatch id
 * and differ only in the flag, so changing an id means changing both. Each call's result Variant
 * holds native memory, so every path that reads a result releases it once the value is copied out.
 */
public class _QueryTableJCW extends IDispatchJCW  implements _QueryTable,IDispatch {
    /**
     * A zero pointer yields null instead of a wrapper, so callers must check for null. bAddRef
     * goes straight to the base constructor.
     */
    public static _QueryTable get_QueryTableFromComPtr(int comPtr,boolean bAddRef) throws ComJniException
    {
        return comPtr==0?null:new _QueryTableJCW(comPtr,bAddRef);
    }
    /**
     * A zero pointer yields null. Otherwise the pointer is wrapped under the IDispatch interface
     * id rather than a query-table id, since all access is late-bound.
     */
    public static _QueryTable get_QueryTableFromComPtr(int comPtr) throws ComJniException
    {
        return comPtr==0?null:new _QueryTableJCW(comPtr);
    }
    /**
     * A null unknown yields null. Otherwise it is wrapped under the IDispatch interface id.
     */
    public static _QueryTable get_QueryTableFromUnknown(IUnknown unknown) throws ComJniException
    {
        return unknown==null?null:new _QueryTableJCW(unknown);
    }
    /**
     * A zero pointer yields null, as in the other factories.
     */
    public static _QueryTable convertComPtrTo_QueryTable(int comPtr,boolean bAddRef) throws ComJniException
    {
        // The literal true fills the constructor's second slot, and the caller's bAddRef lands in
        // its third slot, bIsComObject. That third slot is the flag this constructor forwards to
        // the base, together with IDispatch.IID.
        return comPtr==0?null:new _QueryTableJCW(comPtr,true,bAddRef);
    }
    
    /**
     * Called by the two-argument get_QueryTableFromComPtr. It is the one constructor here that
     * gives the base no interface id, only the pointer and the add-ref flag.
     */
    protected _QueryTableJCW(int comPtr,boolean bAddRef) throws ComJniException
    {
        super(comPtr,bAddRef);
    }
    /**
     * Called by the one-argument get_QueryTableFromComPtr after its zero check, so comPtr is
     * non-zero when reached that way.
     */
    protected _QueryTableJCW(int comPtr) throws ComJniException
    {
        super(comPtr,IDispatch.IID);
    }
    /**
     * get_QueryTableFromUnknown calls this only after ruling out a null unknown.
     */
    protected _QueryTableJCW(IUnknown unknown) throws ComJniException
    {
        super(unknown,IDispatch.IID);
    }
    /**
     * Reached through convertComPtrTo_QueryTable. The interface id is fixed at IDispatch.IID, and
     * the base receives bIsComObject as its last argument.
     */
    protected _QueryTableJCW(int comPtr,boolean bAddRef,boolean bIsComObject) throws ComJniException
    {
        super(comPtr,IDispatch.IID,bIsComObject);
    }
    /**
     * Lets a caller give the interface id explicitly instead of using IDispatch.IID.
     */
    protected _QueryTableJCW(int comPtr,Guid iid,boolean bAddRef) throws ComJniException
    {
        super(comPtr,iid,bAddRef);
    }
    
    /**
     * Dispatch id 148 appears only here, with flag 2, so the application can be read through this
     * wrapper but not assigned.
     */
    @Override
	public Application getApplication() throws ComJniException {
		// A property get with no arguments and no named arguments. The interface pointer is
		// detached before wrapping, so the Variant no longer holds it when it is released on the
		// next lines.
		Variant value=invoke(148,1024,(short)2, new Variant[] {}, null);
		Application tvalue=(Application)Application.convertComPtrToApplication(value.detachUnknownPtr(),true);
        value.release();
        return tvalue;
	}

	/**
	 * Dispatch id 149 is never sent with flag 4 in this class, so the creator value is read-only
	 * here.
	 */
	@Override
	public int getCreator() throws ComJniException {
		Variant value=invoke(149,1024,(short)2, new Variant[] {}, null);
		// The int is copied into a local before release, because the Variant must not be read
		// after its native memory is freed.
		int tvalue=value.toInt();
        value.release();
        return tvalue;
	}

	/**
	 * Read-only here, because id 150 has no put. The caller owns the returned IDispatch wrapper,
	 * while the result Variant is released before this method returns.
	 */
	@Override
	public IDispatch getParent() throws ComJniException {
		Variant value=invoke(150,1024,(short)2, new Variant[] {}, null);
		// The parent may be any kind of dispatch object, so it comes back as a plain IDispatch
		// rather than a typed wrapper.
		IDispatch tvalue=(IDispatch)IDispatchJCW.convertComPtrToIDispatch(value.detachUnknownPtr(),true);
        value.release();
        return tvalue;
	}

	/**
	 * Id 110 backs both name accessors. For example, setName("Q1") sends id 110 with flag 4, and
	 * this getter sends the same id with flag 2 and no arguments.
	 */
	@Override
	public String getName() throws ComJniException {
		Variant value=invoke(110,1024,(short)2, new Variant[] {}, null);
		// The string is copied out first, so releasing the Variant afterwards leaves the returned
		// String intact.
		String tvalue=value.getString();
        value.release();
        return tvalue;
	}

	@Override
	public void setName(String Name) throws ComJniException {
		// The name is sent as a BSTR Variant (type 8). The Variant is built here, so it is
		// released here once the call returns.
		Variant[] params=new Variant[] {new Variant((String)Name,(short)8,false)};
		// A property put must name its single argument with dispatch id -3 (DISPID_PROPERTYPUT).
		// Without that named argument, IDispatch rejects the put.
		Variant value=invoke(110,1024,(short)4, params, new int[] {-3});
		// The argument Variant is freed only after invoke has returned, because the call reads it.
		// Freeing it first would leave the call without its string.
		params[0].release();
        // A put may return no result Variant, so the result is checked for null before release.
        if (value!=null)
            value.release();
	}

	@Override
	public boolean getFieldNames() throws ComJniException {
		// Traced with setFieldNames(true): the put sends id 1584, flag 4, one boolean Variant and
		// named argument -3. This get then sends id 1584, flag 2, and no arguments, and getBoolean
		// reads the answer.
		Variant value=invoke(1584,1024,(short)2, new Variant[] {}, null);
		// Unlike the setters, this path reads the result without a null check, so it relies on
		// invoke returning a Variant for a property get.
		boolean tvalue=value.getBoolean();
        value.release();
        return tvalue;
	}

	@Override
	public void setFieldNames(boolean FieldNames) throws ComJniException {
		// A boolean put follows the same pattern: a temporary Variant is built from the Java
		// value, and the -3 named argument is passed.
		Variant[] params=new Variant[] {new Variant((boolean)FieldNames,false)};
		Variant value=invoke(1584,1024,(short)4, params, new int[] {-3});
		// The temporary boolean Variant is released whether or not a result came back, because
		// this method created it and nothing else holds it.
		params[0].release();
        if (value!=null)
            value.release();
	}

	@Override
	public boolean getRowNumbers() throws ComJniException {
		Variant value=invoke(1585,1024,(short)2, new Variant[] {}, null);
		boolean tvalue=value.getBoolean();
        value.release();
        return tvalue;
	}

	@Override
	public void setRowNumbers(boolean RowNumbers) throws ComJniException {
		// Id 1585 pairs with getRowNumbers. A boolean is wrapped by a constructor that takes no
		// type code, unlike the int setters, which pass 3, and the String setters, which pass 8.
		Variant[] params=new Variant[] {new Variant((boolean)RowNumbers,false)};
		Variant value=invoke(1585,1024,(short)4, params, new int[] {-3});
		params[0].release();
        if (value!=null)
            value.release();
	}

	@Override
	public boolean getFillAdjacentFormulas() throws ComJniException {
		Variant value=invoke(1586,1024,(short)2, new Variant[] {}, null);
		boolean tvalue=value.getBoolean();
        value.release();
        return tvalue;
	}

	@Override
	public void setFillAdjacentFormulas(boolean FillAdjacentFormulas) throws ComJniException {
		// The cast does nothing to a value that is already boolean. The argument's type alone
		// selects the boolean Variant constructor.
		Variant[] params=new Variant[] {new Variant((boolean)FillAdjacentFormulas,false)};
		Variant value=invoke(1586,1024,(short)4, params, new int[] {-3});
		params[0].release();
        if (value!=null)
            value.release();
	}

	@Override
	public boolean getHasAutoFormat() throws ComJniException {
		Variant value=invoke(695,1024,(short)2, new Variant[] {}, null);
		boolean tvalue=value.getBoolean();
        value.release();
        return tvalue;
	}

	@Override
	public void setHasAutoFormat(boolean HasAutoFormat) throws ComJniException {
		Variant[] params=new Variant[] {new Variant((boolean)HasAutoFormat,false)};
		Variant value=invoke(695,1024,(short)4, params, new int[] {-3});
		params[0].release();
        if (value!=null)
            value.release();
	}

	@Override
	public boolean getRefreshOnFileOpen() throws ComJniException {
		// Id 1479 is read fresh on every call. The class keeps no fields, so two calls can return
		// different values if the object changed in between.
		Variant value=invoke(1479,1024,(short)2, new Variant[] {}, null);
		boolean tvalue=value.getBoolean();
        value.release();
        return tvalue;
	}

	@Override
	public void setRefreshOnFileOpen(boolean RefreshOnFileOpen) throws ComJniException {
		Variant[] params=new Variant[] {new Variant((boolean)RefreshOnFileOpen,false)};
		Variant value=invoke(1479,1024,(short)4, params, new int[] {-3});
		params[0].release();
        if (value!=null)
            value.release();
	}

	/**
	 * Read-only; there is no matching put for this dispatch id.
	 */
	@Override
	public boolean getRefreshing() throws ComJniException {
		// Ids 1587 and 1588 have no puts, so a state such as a refresh in progress can only be
		// observed here, not forced.
		Variant value=invoke(1587,1024,(short)2, new Variant[] {}, null);
		boolean tvalue=value.getBoolean();
        value.release();
        return tvalue;
	}

	/**
	 * Read-only, like getRefreshing.
	 */
	@Override
	public boolean getFetchedRowOverflow() throws ComJniException {
		Variant value=invoke(1588,1024,(short)2, new Variant[] {}, null);
		boolean tvalue=value.getBoolean();
        value.release();
        return tvalue;
	}

	@Override
	public boolean getBackgroundQuery() throws ComJniException {
		// This reads the stored property at id 1427. The refresh overloads send their own
		// BackgroundQuery argument to id 1417 and never call setBackgroundQuery, so a refresh
		// leaves this property untouched from the Java side.
		Variant value=invoke(1427,1024,(short)2, new Variant[] {}, null);
		boolean tvalue=value.getBoolean();
        value.release();
        return tvalue;
	}

	@Override
	public void setBackgroundQuery(boolean BackgroundQuery) throws ComJniException {
		Variant[] params=new Variant[] {new Variant((boolean)BackgroundQuery,false)};
		Variant value=invoke(1427,1024,(short)4, params, new int[] {-3});
		params[0].release();
        if (value!=null)
            value.release();
	}

	@Override
	public void cancelRefresh() throws ComJniException {
		// A method call (flag 1) with no arguments. Any result is only released and never read.
		Variant value=invoke(1589,1024,(short)1, new Variant[] {}, null);
        // The null check lets a method call that produces no result Variant finish without a
        // NullPointerException.
        if (value!=null)
            value.release();
	}

	@Override
	public int getRefreshStyle() throws ComJniException {
		Variant value=invoke(1590,1024,(short)2, new Variant[] {}, null);
		// toInt reads the style, and setRefreshStyle writes it back as type 3. A value read here
		// therefore goes out again in the same int form.
		int tvalue=value.toInt();
        value.release();
        return tvalue;
	}

	@Override
	public void setRefreshStyle(int RefreshStyle) throws ComJniException {
		// Type 3 builds a four-byte integer Variant (VT_I4) for the int value.
		Variant[] params=new Variant[] {new Variant((int)RefreshStyle,(short)3,false)};
		// No range check is done on RefreshStyle. Any int, negative or very large, is packed as
		// type 3 and sent, and accepting or rejecting it is left to the call itself.
		Variant value=invoke(1590,1024,(short)4, params, new int[] {-3});
		params[0].release();
        if (value!=null)
            value.release();
	}

	@Override
	public boolean getEnableRefresh() throws ComJniException {
		Variant value=invoke(1477,1024,(short)2, new Variant[] {}, null);
		boolean tvalue=value.getBoolean();
        value.release();
        return tvalue;
	}

	@Override
	public void setEnableRefresh(boolean EnableRefresh) throws ComJniException {
		Variant[] params=new Variant[] {new Variant((boolean)EnableRefresh,false)};
		Variant value=invoke(1477,1024,(short)4, params, new int[] {-3});
		params[0].release();
        if (value!=null)
            value.release();
	}

	@Override
	public boolean getSavePassword() throws ComJniException {
		// Only a boolean flag travels through this accessor pair. No password text is read or
		// written here.
		Variant value=invoke(1481,1024,(short)2, new Variant[] {}, null);
		boolean tvalue=value.getBoolean();
        value.release();
        return tvalue;
	}

	@Override
	public void setSavePassword(boolean SavePassword) throws ComJniException {
		Variant[] params=new Variant[] {new Variant((boolean)SavePassword,false)};
		Variant value=invoke(1481,1024,(short)4, params, new int[] {-3});
		params[0].release();
        if (value!=null)
            value.release();
	}

	/**
	 * Dispatch id 681 has no put in this class, so the destination range can be read through this
	 * wrapper but not reassigned.
	 */
	@Override
	public Range getDestination() throws ComJniException {
		Variant value=invoke(681,1024,(short)2, new Variant[] {}, null);
		// The range pointer is detached and wrapped, as in getApplication.
		Range tvalue=(Range)jcw.Excel.jcw.RangeJCW.convertComPtrToRange(value.detachUnknownPtr(),true);
        value.release();
        return tvalue;
	}

	@Override
	public Variant getConnection() throws ComJniException {
		// The result Variant is returned without conversion. The caller must check what type it
		// holds before using it, and then release it.
		return invoke(1432,1024,(short)2, new Variant[] {}, null);
	}

	@Override
	public void setConnection(Variant Connection) throws ComJniException {
		// The caller's Variant is passed as is and not released here, so the caller keeps
		// ownership. The same holds for every setter here that takes a Variant.
		Variant value=invoke(1432,1024,(short)4, new Variant[] {Connection}, new int[] {-3});
        if (value!=null)
            value.release();
	}

	@Override
	public Variant getSql() throws ComJniException {
		// Returned unreleased; the caller releases it.
		return invoke(1480,1024,(short)2, new Variant[] {}, null);
	}

	@Override
	public void setSql(Variant SQL) throws ComJniException {
		// The caller keeps ownership of SQL and releases it.
		Variant value=invoke(1480,1024,(short)4, new Variant[] {SQL}, new int[] {-3});
        if (value!=null)
            value.release();
	}

	@Override
	public String getPostText() throws ComJniException {
		Variant value=invoke(1591,1024,(short)2, new Variant[] {}, null);
		String tvalue=value.getString();
        value.release();
        return tvalue;
	}

	@Override
	public void setPostText(String PostText) throws ComJniException {
		// Like setName, this builds a type 8 Variant and frees it after the call, whether or not a
		// result came back.
		Variant[] params=new Variant[] {new Variant((String)PostText,(short)8,false)};
		Variant value=invoke(1591,1024,(short)4, params, new int[] {-3});
		params[0].release();
        if (value!=null)
            value.release();
	}

	@Override
	public Range getResultRange() throws ComJniException {
		Variant value=invoke(1592,1024,(short)2, new Variant[] {}, null);
		// Read-only. The pointer is detached and wrapped like the destination range.
		Range tvalue=(Range)jcw.Excel.jcw.RangeJCW.convertComPtrToRange(value.detachUnknownPtr(),true);
        value.release();
        return tvalue;
	}

	/**
	 * The wrapper itself is neither released nor cleared here, so it still holds its pointer after
	 * the call returns.
	 */
	@Override
	public void delete() throws ComJniException {
		Variant value=invoke(117,1024,(short)1, new Variant[] {}, null);
        if (value!=null)
            value.release();
	}

	/**
	 * Both refresh overloads use id 1417 and pass one positional argument with null named
	 * arguments. A method call, unlike a put, needs no -3 marker.
	 */
	@Override
	public boolean refresh() throws ComJniException {
		// A no-param Variant fills the optional BackgroundQuery argument, so the call is made as
		// if it were omitted. It is built here, so it is released right after the call.
		Variant val=Variant.createNoParam();
		Variant value=invoke(1417,1024,(short)1, new Variant[] {val}, null);
		val.release();
		// The method's result is read as a boolean before its Variant is released.
		boolean tvalue=value.getBoolean();
        value.release();
        return tvalue;
	}

	@Override
	public boolean refresh(Variant BackgroundQuery) throws ComJniException {
		// The caller's BackgroundQuery Variant is passed through unreleased; the caller still owns
		// it.
		Variant value=invoke(1417,1024,(short)1, new Variant[] {BackgroundQuery}, null);
		// As in refresh(), the result is read without a null check, so the call must yield a
		// Variant for getBoolean to succeed.
		boolean tvalue=value.getBoolean();
        value.release();
        return tvalue;
	}

	@Override
	public Parameters getParameters() throws ComJniException {
		Variant value=invoke(1593,1024,(short)2, new Variant[] {}, null);
		// The parameters collection pointer is detached and wrapped before the Variant is
		// released.
		Parameters tvalue=(Parameters)jcw.Excel.jcw.ParametersJCW.convertComPtrToParameters(value.detachUnknownPtr(),true);
        value.release();
        return tvalue;
	}

	/**
	 * Ids 1165 and 1593 are read through typed or plain wrappers. Of the two, only the recordset
	 * has a put, and that put goes through setRefRecordset.
	 */
	@Override
	public IDispatch getRecordset() throws ComJniException {
		Variant value=invoke(1165,1024,(short)2, new Variant[] {}, null);
		// The recordset comes back as a plain IDispatch, not a typed wrapper.
		IDispatch tvalue=(IDispatch)IDispatchJCW.convertComPtrToIDispatch(value.detachUnknownPtr(),true);
        value.release();
        return tvalue;
	}

	@Override
	public void setRefRecordset(IDispatch Recordset) throws ComJniException {
		// This uses flag 8, a put by reference, so the object itself is assigned rather than its
		// default value. It shares its dispatch id with getRecordset.
		Variant[] params=new Variant[] {new Variant((IDispatch)Recordset,false)};
		Variant value=invoke(1165,1024,(short)8, params, new int[] {-3});
		// Only the wrapping Variant built in this method is released here. The Recordset object
		// passed in stays the caller's to manage.
		params[0].release();
        if (value!=null)
            value.release();
	}

	/**
	 * Dispatch id 692 backs both SaveData accessors, with flag 2 for the read and flag 4 for the
	 * write.
	 */
	@Override
	public boolean getSaveData() throws ComJniException {
		Variant value=invoke(692,1024,(short)2, new Variant[] {}, null);
		boolean tvalue=value.getBoolean();
        value.release();
        return tvalue;
	}

	@Override
	public void setSaveData(boolean SaveData) throws ComJniException {
		Variant[] params=new Variant[] {new Variant((boolean)SaveData,false)};
		Variant value=invoke(692,1024,(short)4, params, new int[] {-3});
		params[0].release();
        if (value!=null)
            value.release();
	}

	@Override
	public boolean getTablesOnlyFromHTML() throws ComJniException {
		Variant value=invoke(1594,1024,(short)2, new Variant[] {}, null);
		boolean tvalue=value.getBoolean();
        value.release();
        return tvalue;
	}

	@Override
	public void setTablesOnlyFromHTML(boolean TablesOnlyFromHTML) throws ComJniException {
		Variant[] params=new Variant[] {new Variant((boolean)TablesOnlyFromHTML,false)};
		Variant value=invoke(1594,1024,(short)4, params, new int[] {-3});
		params[0].release();
        if (value!=null)
            value.release();
	}

	@Override
	public boolean getEnableEditing() throws ComJniException {
		Variant value=invoke(1595,1024,(short)2, new Variant[] {}, null);
		boolean tvalue=value.getBoolean();
        value.release();
        return tvalue;
	}

	@Override
	public void setEnableEditing(boolean EnableEditing) throws ComJniException {
		Variant[] params=new Variant[] {new Variant((boolean)EnableEditing,false)};
		Variant value=invoke(1595,1024,(short)4, params, new int[] {-3});
		params[0].release();
        if (value!=null)
            value.release();
	}

	@Override
	public int getTextFilePlatform() throws ComJniException {
		Variant value=invoke(1855,1024,(short)2, new Variant[] {}, null);
		// Read with getInt, where the enum-like properties use toInt.
		int tvalue=value.getInt();
        value.release();
        return tvalue;
	}

	@Override
	public void setTextFilePlatform(int TextFilePlatform) throws ComJniException {
		// The int goes out as type 3, the same form the toInt-read setters use. Properties read
		// with getInt and those read with toInt share one put shape.
		Variant[] params=new Variant[] {new Variant((int)TextFilePlatform,(short)3,false)};
		Variant value=invoke(1855,1024,(short)4, params, new int[] {-3});
		params[0].release();
        if (value!=null)
            value.release();
	}

	@Override
	public int getTextFileStartRow() throws ComJniException {
		// Read with getInt, like getTextFilePlatform. Whatever row number the object holds is
		// returned as is, with no adjustment.
		Variant value=invoke(1856,1024,(short)2, new Variant[] {}, null);
		int tvalue=value.getInt();
        value.release();
        return tvalue;
	}

	@Override
	public void setTextFileStartRow(int TextFileStartRow) throws ComJniException {
		// Nothing keeps the row at 1 or above. A value such as 0 or -5 is packed as type 3 and
		// sent unchanged.
		Variant[] params=new Variant[] {new Variant((int)TextFileStartRow,(short)3,false)};
		Variant value=invoke(1856,1024,(short)4, params, new int[] {-3});
		params[0].release();
        if (value!=null)
            value.release();
	}

	@Override
	public int getTextFileParseType() throws ComJniException {
		Variant value=invoke(1857,1024,(short)2, new Variant[] {}, null);
		int tvalue=value.toInt();
        value.release();
        return tvalue;
	}

	@Override
	public void setTextFileParseType(int TextFileParseType) throws ComJniException {
		Variant[] params=new Variant[] {new Variant((int)TextFileParseType,(short)3,false)};
		Variant value=invoke(1857,1024,(short)4, params, new int[] {-3});
		params[0].release();
        if (value!=null)
            value.release();
	}

	@Override
	public int getTextFileTextQualifier() throws ComJniException {
		Variant value=invoke(1858,1024,(short)2, new Variant[] {}, null);
		int tvalue=value.toInt();
        value.release();
        return tvalue;
	}

	@Override
	public void setTextFileTextQualifier(int TextFileTextQualifier) throws ComJniException {
		// The qualifier travels as an int code, not as a String, so it uses the type 3 form of the
		// other int setters.
		Variant[] params=new Variant[] {new Variant((int)TextFileTextQualifier,(short)3,false)};
		Variant value=invoke(1858,1024,(short)4, params, new int[] {-3});
		params[0].release();
        if (value!=null)
            value.release();
	}

	@Override
	public boolean getTextFileConsecutiveDelimiter() throws ComJniException {
		Variant value=invoke(1859,1024,(short)2, new Variant[] {}, null);
		boolean tvalue=value.getBoolean();
        value.release();
        return tvalue;
	}

	@Override
	public void setTextFileConsecutiveDelimiter(boolean TextFileConsecutiveDelimiter) throws ComJniException {
		// Each delimiter flag has its own id, from 1859 to 1863. Setting one here sends only that
		// id, so switching on commas does not switch off semicolons or tabs from the Java side.
		Variant[] params=new Variant[] {new Variant((boolean)TextFileConsecutiveDelimiter,false)};
		Variant value=invoke(1859,1024,(short)4, params, new int[] {-3});
		params[0].release();
        if (value!=null)
            value.release();
	}

	@Override
	public boolean getTextFileTabDelimiter() throws ComJniException {
		Variant value=invoke(1860,1024,(short)2, new Variant[] {}, null);
		boolean tvalue=value.getBoolean();
        value.release();
        return tvalue;
	}

	@Override
	public void setTextFileTabDelimiter(boolean TextFileTabDelimiter) throws ComJniException {
		Variant[] params=new Variant[] {new Variant((boolean)TextFileTabDelimiter,false)};
		Variant value=invoke(1860,1024,(short)4, params, new int[] {-3});
		params[0].release();
        if (value!=null)
            value.release();
	}

	@Override
	public boolean getTextFileSemicolonDelimiter() throws ComJniException {
		Variant value=invoke(1861,1024,(short)2, new Variant[] {}, null);
		boolean tvalue=value.getBoolean();
        value.release();
        return tvalue;
	}

	@Override
	public void setTextFileSemicolonDelimiter(boolean TextFileSemicolonDelimiter) throws ComJniException {
		Variant[] params=new Variant[] {new Variant((boolean)TextFileSemicolonDelimiter,false)};
		Variant value=invoke(1861,1024,(short)4, params, new int[] {-3});
		params[0].release();
        if (value!=null)
            value.release();
	}

	@Override
	public boolean getTextFileCommaDelimiter() throws ComJniException {
		Variant value=invoke(1862,1024,(short)2, new Variant[] {}, null);
		boolean tvalue=value.getBoolean();
        value.release();
        return tvalue;
	}

	@Override
	public void setTextFileCommaDelimiter(boolean TextFileCommaDelimiter) throws ComJniException {
		Variant[] params=new Variant[] {new Variant((boolean)TextFileCommaDelimiter,false)};
		Variant value=invoke(1862,1024,(short)4, params, new int[] {-3});
		params[0].release();
        if (value!=null)
            value.release();
	}

	@Override
	public boolean getTextFileSpaceDelimiter() throws ComJniException {
		Variant value=invoke(1863,1024,(short)2, new Variant[] {}, null);
		boolean tvalue=value.getBoolean();
        value.release();
        return tvalue;
	}

	@Override
	public void setTextFileSpaceDelimiter(boolean TextFileSpaceDelimiter) throws ComJniException {
		Variant[] params=new Variant[] {new Variant((boolean)TextFileSpaceDelimiter,false)};
		Variant value=invoke(1863,1024,(short)4, params, new int[] {-3});
		params[0].release();
        if (value!=null)
            value.release();
	}

	@Override
	public String getTextFileOtherDelimiter() throws ComJniException {
		Variant value=invoke(1864,1024,(short)2, new Variant[] {}, null);
		String tvalue=value.getString();
        value.release();
        return tvalue;
	}

	@Override
	public void setTextFileOtherDelimiter(String TextFileOtherDelimiter) throws ComJniException {
		// Unlike the boolean delimiter flags, this one is a String. Its length is not checked, so
		// an empty or multi-character String is sent unchanged.
		Variant[] params=new Variant[] {new Variant((String)TextFileOtherDelimiter,(short)8,false)};
		Variant value=invoke(1864,1024,(short)4, params, new int[] {-3});
		params[0].release();
        if (value!=null)
            value.release();
	}

	@Override
	public Variant getTextFileColumnDataTypes() throws ComJniException {
		// Returned unreleased; the caller releases it.
		return invoke(1865,1024,(short)2, new Variant[] {}, null);
	}

	@Override
	public void setTextFileColumnDataTypes(Variant TextFileColumnDataTypes) throws ComJniException {
		// The caller keeps ownership of the passed Variant.
		Variant value=invoke(1865,1024,(short)4, new Variant[] {TextFileColumnDataTypes}, new int[] {-3});
        if (value!=null)
            value.release();
	}

	@Override
	public Variant getTextFileFixedColumnWidths() throws ComJniException {
		// Returned unreleased; the caller releases it.
		return invoke(1866,1024,(short)2, new Variant[] {}, null);
	}

	@Override
	public void setTextFileFixedColumnWidths(Variant TextFileFixedColumnWidths) throws ComJniException {
		// The caller keeps ownership of the passed Variant.
		Variant value=invoke(1866,1024,(short)4, new Variant[] {TextFileFixedColumnWidths}, new int[] {-3});
        if (value!=null)
            value.release();
	}

	@Override
	public boolean getPreserveColumnInfo() throws ComJniException {
		Variant value=invoke(1867,1024,(short)2, new Variant[] {}, null);
		boolean tvalue=value.getBoolean();
        value.release();
        return tvalue;
	}

	@Override
	public void setPreserveColumnInfo(boolean PreserveColumnInfo) throws ComJniException {
		Variant[] params=new Variant[] {new Variant((boolean)PreserveColumnInfo,false)};
		Variant value=invoke(1867,1024,(short)4, params, new int[] {-3});
		params[0].release();
        if (value!=null)
            value.release();
	}

	@Override
	public boolean getPreserveFormatting() throws ComJniException {
		// Id 1500 sits apart from ids 1867 and 1868 of the neighbouring column settings. Each
		// accessor carries its own literal, so a missing id cannot be inferred from its
		// neighbours.
		Variant value=invoke(1500,1024,(short)2, new Variant[] {}, null);
		boolean tvalue=value.getBoolean();
        value.release();
        return tvalue;
	}

	@Override
	public void setPreserveFormatting(boolean PreserveFormatting) throws ComJniException {
		Variant[] params=new Variant[] {new Variant((boolean)PreserveFormatting,false)};
		Variant value=invoke(1500,1024,(short)4, params, new int[] {-3});
		params[0].release();
        if (value!=null)
            value.release();
	}

	@Override
	public boolean getAdjustColumnWidth() throws ComJniException {
		Variant value=invoke(1868,1024,(short)2, new Variant[] {}, null);
		boolean tvalue=value.getBoolean();
        value.release();
        return tvalue;
	}

	@Override
	public void setAdjustColumnWidth(boolean AdjustColumnWidth) throws ComJniException {
		Variant[] params=new Variant[] {new Variant((boolean)AdjustColumnWidth,false)};
		Variant value=invoke(1868,1024,(short)4, params, new int[] {-3});
		params[0].release();
        if (value!=null)
            value.release();
	}

	@Override
	public Variant getCommandText() throws ComJniException {
		// Returned unreleased; the caller releases it.
		return invoke(1829,1024,(short)2, new Variant[] {}, null);
	}

	@Override
	public void setCommandText(Variant CommandText) throws ComJniException {
		// The caller keeps ownership of CommandText.
		Variant value=invoke(1829,1024,(short)4, new Variant[] {CommandText}, new int[] {-3});
        if (value!=null)
            value.release();
	}

	/**
	 * CommandText at 1829 and CommandType at 1830 are separate properties. Setting either one
	 * sends only its own id.
	 */
	@Override
	public int getCommandType() throws ComJniException {
		Variant value=invoke(1830,1024,(short)2, new Variant[] {}, null);
		int tvalue=value.toInt();
        value.release();
        return tvalue;
	}

	@Override
	public void setCommandType(int CommandType) throws ComJniException {
		// The command type is sent as type 3 without a range check, like the other int setters
		// here.
		Variant[] params=new Variant[] {new Variant((int)CommandType,(short)3,false)};
		Variant value=invoke(1830,1024,(short)4, params, new int[] {-3});
		params[0].release();
        if (value!=null)
            value.release();
	}

	@Override
	public boolean getTextFilePromptOnRefresh() throws ComJniException {
		Variant value=invoke(1869,1024,(short)2, new Variant[] {}, null);
		boolean tvalue=value.getBoolean();
        value.release();
        return tvalue;
	}

	@Override
	public void setTextFilePromptOnRefresh(boolean TextFilePromptOnRefresh) throws ComJniException {
		Variant[] params=new Variant[] {new Variant((boolean)TextFilePromptOnRefresh,false)};
		Variant value=invoke(1869,1024,(short)4, params, new int[] {-3});
		params[0].release();
        if (value!=null)
            value.release();
	}

	@Override
	public int getQueryType() throws ComJniException {
		// Read-only; there is no setter for this dispatch id.
		Variant value=invoke(1831,1024,(short)2, new Variant[] {}, null);
		int tvalue=value.toInt();
        value.release();
        return tvalue;
	}

	@Override
	public boolean getMaintainConnection() throws ComJniException {
		Variant value=invoke(1832,1024,(short)2, new Variant[] {}, null);
		boolean tvalue=value.getBoolean();
        value.release();
        return tvalue;
	}

	@Override
	public void setMaintainConnection(boolean MaintainConnection) throws ComJniException {
		Variant[] params=new Variant[] {new Variant((boolean)MaintainConnection,false)};
		Variant value=invoke(1832,1024,(short)4, params, new int[] {-3});
		params[0].release();
        if (value!=null)
            value.release();
	}

	@Override
	public String getTextFileDecimalSeparator() throws ComJniException {
		Variant value=invoke(1870,1024,(short)2, new Variant[] {}, null);
		String tvalue=value.getString();
        value.release();
        return tvalue;
	}

	@Override
	public void setTextFileDecimalSeparator(String TextFileDecimalSeparator) throws ComJniException {
		// The separator is sent as a whole String. Nothing here limits it to one character or
		// compares it with the thousands separator at id 1871.
		Variant[] params=new Variant[] {new Variant((String)TextFileDecimalSeparator,(short)8,false)};
		Variant value=invoke(1870,1024,(short)4, params, new int[] {-3});
		params[0].release();
        if (value!=null)
            value.release();
	}

	@Override
	public String getTextFileThousandsSeparator() throws ComJniException {
		Variant value=invoke(1871,1024,(short)2, new Variant[] {}, null);
		String tvalue=value.getString();
        value.release();
        return tvalue;
	}

	@Override
	public void setTextFileThousandsSeparator(String TextFileThousandsSeparator) throws ComJniException {
		// The thousands separator is passed the same way, as a type 8 Variant that is released
		// after the call, with no check against the decimal separator.
		Variant[] params=new Variant[] {new Variant((String)TextFileThousandsSeparator,(short)8,false)};
		Variant value=invoke(1871,1024,(short)4, params, new int[] {-3});
		params[0].release();
        if (value!=null)
            value.release();
	}

	@Override
	public int getRefreshPeriod() throws ComJniException {
		Variant value=invoke(1833,1024,(short)2, new Variant[] {}, null);
		// Read with getInt and sent back as a type 3 Variant by the setter.
		int tvalue=value.getInt();
        value.release();
        return tvalue;
	}

	@Override
	public void setRefreshPeriod(int RefreshPeriod) throws ComJniException {
		// RefreshPeriod is passed unchecked, so 0 or a negative number is sent as is.
		Variant[] params=new Variant[] {new Variant((int)RefreshPeriod,(short)3,false)};
		Variant value=invoke(1833,1024,(short)4, params, new int[] {-3});
		params[0].release();
        if (value!=null)
            value.release();
	}

	/**
	 * Like cancelRefresh and delete, this sends flag 1 with no arguments and reads no result.
	 */
	@Override
	public void resetTimer() throws ComJniException {
		// A method call with no arguments; any result is released unread.
		Variant value=invoke(1834,1024,(short)1, new Variant[] {}, null);
        if (value!=null)
            value.release();
	}

	@Override
	public int getWebSelectionType() throws ComJniException {
		Variant value=invoke(1872,1024,(short)2, new Variant[] {}, null);
		int tvalue=value.toInt();
        value.release();
        return tvalue;
	}

	@Override
	public void setWebSelectionType(int WebSelectionType) throws ComJniException {
		// The selection type is an int code sent as type 3. Setting it sends only id 1872 and does
		// not touch the WebTables string at id 1874.
		Variant[] params=new Variant[] {new Variant((int)WebSelectionType,(short)3,false)};
		Variant value=invoke(1872,1024,(short)4, params, new int[] {-3});
		params[0].release();
        if (value!=null)
            value.release();
	}

	@Override
	public int getWebFormatting() throws ComJniException {
		Variant value=invoke(1873,1024,(short)2, new Variant[] {}, null);
		int tvalue=value.toInt();
        value.release();
        return tvalue;
	}

	@Override
	public void setWebFormatting(int WebFormatting) throws ComJniException {
		Variant[] params=new Variant[] {new Variant((int)WebFormatting,(short)3,false)};
		Variant value=invoke(1873,1024,(short)4, params, new int[] {-3});
		params[0].release();
        if (value!=null)
            value.release();
	}

	@Override
	public String getWebTables() throws ComJniException {
		Variant value=invoke(1874,1024,(short)2, new Variant[] {}, null);
		String tvalue=value.getString();
        value.release();
        return tvalue;
	}

	@Override
	public void setWebTables(String WebTables) throws ComJniException {
		// The table list goes as one String. Nothing here splits or validates it, and an empty
		// String is sent unchanged.
		Variant[] params=new Variant[] {new Variant((String)WebTables,(short)8,false)};
		Variant value=invoke(1874,1024,(short)4, params, new int[] {-3});
		params[0].release();
        if (value!=null)
            value.release();
	}

	@Override
	public boolean getWebPreFormattedTextToColumns() throws ComJniException {
		Variant value=invoke(1875,1024,(short)2, new Variant[] {}, null);
		boolean tvalue=value.getBoolean();
        value.release();
        return tvalue;
	}

	@Override
	public void setWebPreFormattedTextToColumns(boolean WebPreFormattedTextToColumns) throws ComJniException {
		Variant[] params=new Variant[] {new Variant((boolean)WebPreFormattedTextToColumns,false)};
		Variant value=invoke(1875,1024,(short)4, params, new int[] {-3});
		params[0].release();
        if (value!=null)
            value.release();
	}

	@Override
	public boolean getWebSingleBlockTextImport() throws ComJniException {
		Variant value=invoke(1876,1024,(short)2, new Variant[] {}, null);
		boolean tvalue=value.getBoolean();
        value.release();
        return tvalue;
	}

	@Override
	public void setWebSingleBlockTextImport(boolean WebSingleBlockTextImport) throws ComJniException {
		// The boolean web import flags, ids 1875 to 1878 and 2162, each follow the plain boolean
		// put pattern with their own id.
		Variant[] params=new Variant[] {new Variant((boolean)WebSingleBlockTextImport,false)};
		Variant value=invoke(1876,1024,(short)4, params, new int[] {-3});
		params[0].release();
        if (value!=null)
            value.release();
	}

	@Override
	public boolean getWebDisableDateRecognition() throws ComJniException {
		Variant value=invoke(1877,1024,(short)2, new Variant[] {}, null);
		boolean tvalue=value.getBoolean();
        value.release();
        return tvalue;
	}

	@Override
	public void setWebDisableDateRecognition(boolean WebDisableDateRecognition) throws ComJniException {
		Variant[] params=new Variant[] {new Variant((boolean)WebDisableDateRecognition,false)};
		Variant value=invoke(1877,1024,(short)4, params, new int[] {-3});
		params[0].release();
        if (value!=null)
            value.release();
	}

	@Override
	public boolean getWebConsecutiveDelimitersAsOne() throws ComJniException {
		Variant value=invoke(1878,1024,(short)2, new Variant[] {}, null);
		boolean tvalue=value.getBoolean();
        value.release();
        return tvalue;
	}

	@Override
	public void setWebConsecutiveDelimitersAsOne(boolean WebConsecutiveDelimitersAsOne) throws ComJniException {
		Variant[] params=new Variant[] {new Variant((boolean)WebConsecutiveDelimitersAsOne,false)};
		Variant value=invoke(1878,1024,(short)4, params, new int[] {-3});
		params[0].release();
        if (value!=null)
            value.release();
	}

	@Override
	public boolean getWebDisableRedirections() throws ComJniException {
		Variant value=invoke(2162,1024,(short)2, new Variant[] {}, null);
		boolean tvalue=value.getBoolean();
        value.release();
        return tvalue;
	}

	@Override
	public void setWebDisableRedirections(boolean WebDisableRedirections) throws ComJniException {
		Variant[] params=new Variant[] {new Variant((boolean)WebDisableRedirections,false)};
		Variant value=invoke(2162,1024,(short)4, params, new int[] {-3});
		params[0].release();
        if (value!=null)
            value.release();
	}

	@Override
	public Variant getEditWebPage() throws ComJniException {
		// Returned unreleased; the caller releases it.
		return invoke(2163,1024,(short)2, new Variant[] {}, null);
	}

	@Override
	public void setEditWebPage(Variant EditWebPage) throws ComJniException {
		// The caller keeps ownership of EditWebPage.
		Variant value=invoke(2163,1024,(short)4, new Variant[] {EditWebPage}, new int[] {-3});
        if (value!=null)
            value.release();
	}

	@Override
	public String getSourceConnectionFile() throws ComJniException {
		Variant value=invoke(2079,1024,(short)2, new Variant[] {}, null);
		String tvalue=value.getString();
        value.release();
        return tvalue;
	}

	@Override
	public void setSourceConnectionFile(String SourceConnectionFile) throws ComJniException {
		// The path is sent as a plain type 8 String. It is not checked for existence or rewritten
		// before the put.
		Variant[] params=new Variant[] {new Variant((String)SourceConnectionFile,(short)8,false)};
		Variant value=invoke(2079,1024,(short)4, params, new int[] {-3});
		params[0].release();
        if (value!=null)
            value.release();
	}

	@Override
	public String getSourceDataFile() throws ComJniException {
		Variant value=invoke(2080,1024,(short)2, new Variant[] {}, null);
		String tvalue=value.getString();
        value.release();
        return tvalue;
	}

	@Override
	public void setSourceDataFile(String SourceDataFile) throws ComJniException {
		// The data file path follows the same String put pattern at id 2080, separate from the
		// connection file at id 2079.
		Variant[] params=new Variant[] {new Variant((String)SourceDataFile,(short)8,false)};
		Variant value=invoke(2080,1024,(short)4, params, new int[] {-3});
		params[0].release();
        if (value!=null)
            value.release();
	}

	@Override
	public int getRobustConnect() throws ComJniException {
		Variant value=invoke(2081,1024,(short)2, new Variant[] {}, null);
		int tvalue=value.toInt();
        value.release();
        return tvalue;
	}

	@Override
	public void setRobustConnect(int RobustConnect) throws ComJniException {
		// The connect mode is sent as type 3, and getRobustConnect reads it back with toInt from
		// the same id, 2081.
		Variant[] params=new Variant[] {new Variant((int)RobustConnect,(short)3,false)};
		Variant value=invoke(2081,1024,(short)4, params, new int[] {-3});
		params[0].release();
        if (value!=null)
            value.release();
	}

	@Override
	public boolean getTextFileTrailingMinusNumbers() throws ComJniException {
		Variant value=invoke(2164,1024,(short)2, new Variant[] {}, null);
		boolean tvalue=value.getBoolean();
        value.release();
        return tvalue;
	}

	@Override
	public void setTextFileTrailingMinusNumbers(boolean TextFileTrailingMinusNumbers) throws ComJniException {
		// Id 2164 carries a boolean flag, written and read through the same pattern as the other
		// text-file flags.
		Variant[] params=new Variant[] {new Variant((boolean)TextFileTrailingMinusNumbers,false)};
		Variant value=invoke(2164,1024,(short)4, params, new int[] {-3});
		params[0].release();
        if (value!=null)
            value.release();
	}

	@Override
	public void saveAsODC(String FileName) throws ComJniException {
		// Dispatch arguments are passed in reverse order. So FileName goes last in the array, and
		// the two optional arguments before it, Keywords then Description, are filled with a
		// no-param Variant to count as omitted.
		Variant val=Variant.createNoParam();
		Variant[] params=new Variant[] {val,val,new Variant((String)FileName,(short)8,false)};
		Variant value=invoke(2082,1024,(short)1, params, null);
		params[0].release();
		params[1].release();
		params[2].release();
        if (value!=null)
            value.release();
	}

	@Override
	public void saveAsODC(String FileName, Variant Description) throws ComJniException {
        Variant val=Variant.createNoParam();
		
		// Reverse order again: the omitted Keywords slot first, then the caller's Description,
		// then FileName as a BSTR Variant.
		Variant value=invoke(2082,1024,(short)1, new Variant[] {val,Description,new Variant((String)FileName,(short)8,false)}, null);
        // Only the no-param Variant made in this overload is released. Description belongs to the
        // caller, who must release it.
        val.release();
        if (value!=null)
            value.release();
	}

	@Override
	public void saveAsODC(String FileName, Variant Description, Variant Keywords) throws ComJniException {
		// All three arguments are given, in reverse order: Keywords, Description, FileName.
		Variant value=invoke(2082,1024,(short)1, new Variant[] {Keywords,Description,new Variant((String)FileName,(short)8,false)}, null);
        // Keywords and Description stay with the caller, who releases them after this call
        // returns.
        if (value!=null)
            value.release();
	}

	/**
	 * Dispatch id 2257 has no put here, so the list object can be read through this wrapper but
	 * not assigned.
	 */
	@Override
	public ListObject getListObject() throws ComJniException {
		Variant value=invoke(2257,1024,(short)2, new Variant[] {}, null);
		// The list object pointer is detached and wrapped before the Variant is released.
		ListObject tvalue=(ListObject)jcw.Excel.jcw.ListObjectJCW.convertComPtrToListObject(value.detachUnknownPtr(),true);
        value.release();
        return tvalue;
	}

	@Override
	public int getTextFileVisualLayout() throws ComJniException {
		Variant value=invoke(2245,1024,(short)2, new Variant[] {}, null);
		int tvalue=value.toInt();
        value.release();
        return tvalue;
	}

	@Override
	public void setTextFileVisualLayout(int TextFileVisualLayout) throws ComJniException {
		// As with the other int setters, the layout code is sent as type 3 without a range check,
		// and it is read back with toInt from id 2245.
		Variant[] params=new Variant[] {new Variant((int)TextFileVisualLayout,(short)3,false)};
		Variant value=invoke(2245,1024,(short)4, params, new int[] {-3});
		params[0].release();
        if (value!=null)
            value.release();
	}

}
