package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Chart;
import jcw.Excel.Sheets;
import jcw.Excel._Workbook;
import jcw.Office.CommandBars;

/**
 *	<code>_WorkbookJCW</code> is the wrapper class for <code>_Workbook</code> interface (direct inherit from IDispatch)
 */
public class _WorkbookJCW extends IDispatchJCW
	implements _Workbook, IDispatch
	{
	/**
	 *	<code>get_WorkbookFromComPtr</code> returns the corresponding <code>_Workbook</code> type object according to
	 *	the incoming COM pointer (virtual construction).
	 *
	 *	@param  comPtr COM pointer
	 *	@param addRef true - add COM reference count; false - does not do so
	 *
	 *	@return the corresponding <code>_WorkbookJCW</code> type object, or null for a null pointer
	 */
	public static _Workbook get_WorkbookFromComPtr(int comPtr, boolean addRef) throws ComJniException {
		return comPtr == 0 ? null : new _WorkbookJCW(comPtr, addRef);
	}

	/**
	 *	<code>get_WorkbookFromComPtr</code> returns the corresponding <code>_Workbook</code> type object according to
	 *	the incoming COM pointer (virtual construction).
	 *
	 *	@param  comPtr COM pointer
	 *
	 *	@return the corresponding <code>_WorkbookJCW</code> type object, or null for a null pointer
	 */
	public static _Workbook get_WorkbookFromComPtr(int comPtr) throws ComJniException {
		// Unlike the overload above, this one goes through the constructor that queries the object
		// for the _Workbook interface. The pointer is not wrapped as given.
		return comPtr == 0 ? null : new _WorkbookJCW(comPtr);
	}


	/**
	 *	<code>get_WorkbookFromUnknown</code> returns the corresponding <code>_Workbook</code> type object according to
	 *	the incoming interface reference (virtual construction).
	 *
	 *	@param  unk interface reference
	 *
	 *	@return the corresponding <code>_WorkbookJCW</code> type object, or null for a null reference
	 */
	public static _Workbook get_WorkbookFromUnknown(IUnknown unk) throws ComJniException {
		// The wrapper is built through the constructor that queries the reference for the
		// _Workbook interface. A null reference gets no wrapper and no query.
		return unk == null ? null : new _WorkbookJCW(unk);
	}


	/**
	 *  <code>convertComPtrTo_Workbook</code> converts a COM pointer (represented as an integer)
	 *  coming back from JNI calls into the Java version of the interface (_Workbook).
	 */
	public static _Workbook convertComPtrTo_Workbook(int comPtr, boolean freeComPtr) throws ComJniException
		{
	    if (comPtr == 0)
			return null;
		return(new _WorkbookJCW(comPtr, true, freeComPtr));
		}


	/**
	 *  Construct a Java proxy for the interface pointed to by an instance of a COM datatype.
     *
     *  The parameter addRef specifies whether or not a new reference should be added.
	 */
	protected _WorkbookJCW(int clientOwnedLifeCtrlIUnk, boolean addRef) throws ComJniException
		{
		super(clientOwnedLifeCtrlIUnk, addRef);
		}


	/**
	 *  Construct a Java proxy for the interface pointed to by an instance of a COM datatype.
     *  The object is queried for "_Workbook".
	 */
	protected _WorkbookJCW(int clientOwnedLifeCtrlIUnk) throws ComJniException
		{
		super(clientOwnedLifeCtrlIUnk, _Workbook.IID);
		}


	/**
	 *  Construct a Java proxy for the interface pointed to by an instance of a COM datatype.
	 */
	protected _WorkbookJCW(int clientOwnedLifeCtrlIUnk, Guid iid) throws ComJniException
		{
		super(clientOwnedLifeCtrlIUnk, iid);
		}


	/**
	 *  Construct a Java proxy for the interface pointed to by an instance of a COM datatype.
     *  The object is queried for "_Workbook".
	 */
	protected _WorkbookJCW(IUnknown clientOwnedLifeCtrlIUnk) throws ComJniException
		{
		super(clientOwnedLifeCtrlIUnk, _Workbook.IID);
		}


	/**
	 *  Construct a Java proxy for the interface pointed to by an instance of a COM datatype.
	 */
	protected _WorkbookJCW(IUnknown clientOwnedLifeCtrlIUnk, Guid iid) throws ComJniException
		{
		super(clientOwnedLifeCtrlIUnk, iid);
		}


	/**
	 *  Construct a Java proxy for the interface pointed to by an instance of a COM datatype.
	 *
     *  The parameter addRef is passed on to the base proxy together with the given interface id.
	 */
	protected _WorkbookJCW(int comInstanceOrClientOwnedLifeCtrlIUnk,
                           Guid iid,
                           boolean addRef) throws ComJniException
		{
		super(comInstanceOrClientOwnedLifeCtrlIUnk, iid, addRef);
		}


	/**
	 *  Construct a Java proxy for the interface pointed to by an instance of a COM datatype,
	 *  using the "_Workbook" interface id; the third flag is passed on to the base proxy.
	 */
	protected _WorkbookJCW(int workbookCoClass, boolean addRef, boolean register) throws ComJniException
		{
		super(workbookCoClass, _Workbook.IID, register);
		}


	@Override
	public Application getApplication() throws ComJniException
			{
			// Call ids in this class advance by 4 per slot, for example 28, 32, 36. A setter's id
			// is its getter's id plus 4, as with 40 and 44 for AcceptLabelsInFormulas. All
			// overloads of one call share a single id.
			final int VTBLMETHODID = 28;
			Application result = (Application)null;

			// The true flag marks this slot as written back by the call. The result is read from
			// the same index once vtblCall returns.
			Variant[] args = { new Variant(result, true) };
			vtblCall(VTBLMETHODID, args, _Workbook.IID);
			// The pointer is detached from the slot before the release loop below runs, and it is
			// wrapped with addRef false. The new object therefore takes over the reference the
			// slot held instead of adding one.
			result = (Application)Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);

			// Every argument is released after the call, including the slot the result came from.
			// A result must be read or detached before this loop, never after it.
			for (int i = 0; i < args.length; i++)
	    		{
				args[i].release();
				}

			return (result);
			}

	@Override
	public int getCreator() throws ComJniException
			{
			final int VTBLMETHODID = 32;
			int result;

			// Type code 3 is paired with int values throughout this class, and 8 with strings.
			Variant[] args = { new Variant(0, (short)3, true) };
			vtblCall(VTBLMETHODID, args, _Workbook.IID);
			result = args[0].toInt();

			for (int i = 0; i < args.length; i++)
	    		{
				args[i].release();
				}

			return (result);
			}

	@Override
	public IDispatch getParent() throws ComJniException
			{
			final int VTBLMETHODID = 36;
			IDispatch result = (IDispatch)null;

			Variant[] args = { new Variant(result, true) };
			vtblCall(VTBLMETHODID, args, _Workbook.IID);
			result = (IDispatch)IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);

			for (int i = 0; i < args.length; i++)
	    		{
				args[i].release();
				}

			return (result);
			}

	@Override
	public boolean getAcceptLabelsInFormulas() throws ComJniException
			{
			final int VTBLMETHODID = 40;
			boolean result;

			Variant[] args = { new Variant(false, true) };
			vtblCall(VTBLMETHODID, args, _Workbook.IID);
			result = args[0].getBoolean();

			for (int i = 0; i < args.length; i++)
	    		{
				args[i].release();
				}

			return (result);
			}

	@Override
	public void setAcceptLabelsInFormulas(boolean variantArgValue) throws ComJniException
			{
			final int VTBLMETHODID = 44;

			// The false flag marks an input that the call only reads. Getters pass true in the
			// same position for their result slot.
			Variant[] args = { new Variant(variantArgValue, false) };
			vtblCall(VTBLMETHODID, args, _Workbook.IID);

			for (int i = 0; i < args.length; i++)
	    		{
				args[i].release();
				}
			}

	@Override
	public void activate() throws ComJniException
			{
			final int VTBLMETHODID = 48;

			// The 1024 value is sent by every call that has it, at a fixed position in the slot
			// order. Moving it changes which index holds the result.
			Variant[] args = { new Variant(1024) };
			vtblCall(VTBLMETHODID, args, _Workbook.IID);

			for (int i = 0; i < args.length; i++)
	    		{
				args[i].release();
				}
			}

	@Override
	public Chart getActiveChart() throws ComJniException
			{
			final int VTBLMETHODID = 52;
			Chart result = (Chart)null;

			Variant[] args = { new Variant(result, true) };
			vtblCall(VTBLMETHODID, args, _Workbook.IID);
			result = (Chart)Chart.getChartFromComPtr(args[0].detachUnknownPtr(), false);

			for (int i = 0; i < args.length; i++)
	    		{
				args[i].release();
				}

			return (result);
			}

	@Override
	public IDispatch getActiveSheet() throws ComJniException
			{
			final int VTBLMETHODID = 56;
			IDispatch result = (IDispatch)null;

			Variant[] args = { new Variant(result, true) };
			vtblCall(VTBLMETHODID, args, _Workbook.IID);
			result = (IDispatch)IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);

			for (int i = 0; i < args.length; i++)
	    		{
				args[i].release();
				}

			return (result);
			}

	@Override
	public String getAuthor() throws ComJniException
			{
			final int VTBLMETHODID = 60;
			String result = (String)null;

			// The 1024 value comes first here, so the string result is at index 1 rather than 0.
			// Reading args[0] would return the wrong slot.
			Variant[] args = { new Variant(1024), new Variant(result, (short)8, true) };
			vtblCall(VTBLMETHODID, args, _Workbook.IID);
			result = args[1].getString();

			for (int i = 0; i < args.length; i++)
	    		{
				args[i].release();
				}

			return (result);
			}

	@Override
	public void setAuthor(String variantArgValue) throws ComJniException
			{
			final int VTBLMETHODID = 64;

			// The same order as getAuthor, with the 1024 value first and the string second.
			Variant[] args = { new Variant(1024), new Variant(variantArgValue, (short)8, false) };
			vtblCall(VTBLMETHODID, args, _Workbook.IID);

			for (int i = 0; i < args.length; i++)
	    		{
				args[i].release();
				}
			}

	@Override
	public int getAutoUpdateFrequency() throws ComJniException
			{
			final int VTBLMETHODID = 68;
			int result;

			Variant[] args = { new Variant(0, (short)3, true) };
			vtblCall(VTBLMETHODID, args, _Workbook.IID);
			result = args[0].getInt();

			for (int i = 0; i < args.length; i++)
	    		{
				args[i].release();
				}

			return (result);
			}

	@Override
	public void setAutoUpdateFrequency(int variantArgValue) throws ComJniException
			{
			final int VTBLMETHODID = 72;

			Variant[] args = { new Variant(variantArgValue, (short)3, false) };
			vtblCall(VTBLMETHODID, args, _Workbook.IID);

			for (int i = 0; i < args.length; i++)
	    		{
				args[i].release();
				}
			}

	@Override
	public boolean getAutoUpdateSaveChanges() throws ComJniException
			{
			final int VTBLMETHODID = 76;
			boolean result;

			Variant[] args = { new Variant(false, true) };
			vtblCall(VTBLMETHODID, args, _Workbook.IID);
			result = args[0].getBoolean();

			for (int i = 0; i < args.length; i++)
	    		{
				args[i].release();
				}

			return (result);
			}

	@Override
	public void setAutoUpdateSaveChanges(boolean variantArgValue) throws ComJniException
			{
			final int VTBLMETHODID = 80;

			Variant[] args = { new Variant(variantArgValue, false) };
			vtblCall(VTBLMETHODID, args, _Workbook.IID);

			for (int i = 0; i < args.length; i++)
	    		{
				args[i].release();
				}
			}

	@Override
	public int getChangeHistoryDuration() throws ComJniException
			{
			final int VTBLMETHODID = 84;
			int result;

			Variant[] args = { new Variant(0, (short)3, true) };
			vtblCall(VTBLMETHODID, args, _Workbook.IID);
			result = args[0].getInt();

			for (int i = 0; i < args.length; i++)
	    		{
				args[i].release();
				}

			return (result);
			}

	@Override
	public void setChangeHistoryDuration(int variantArgValue) throws ComJniException
			{
			final int VTBLMETHODID = 88;

			Variant[] args = { new Variant(variantArgValue, (short)3, false) };
			vtblCall(VTBLMETHODID, args, _Workbook.IID);

			for (int i = 0; i < args.length; i++)
	    		{
				args[i].release();
				}
			}

	@Override
	public IDispatch getBuiltinDocumentProperties() throws ComJniException
			{
			final int VTBLMETHODID = 92;
			IDispatch result = (IDispatch)null;

			Variant[] args = { new Variant(result, true) };
			vtblCall(VTBLMETHODID, args, _Workbook.IID);
			result = (IDispatch)IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);

			for (int i = 0; i < args.length; i++)
	    		{
				args[i].release();
				}

			return (result);
			}

	@Override
	public void changeFileAccess(int access) throws ComJniException
			{
			final int VTBLMETHODID = 96;
			// one "no parameter" marker stands in for both omitted optional arguments
			Variant OPTIONAL_VARG_NoParam = Variant.createNoParam();

			Variant[] args = { new Variant(access, (short)3, false), createVTblVArg(OPTIONAL_VARG_NoParam), createVTblVArg(OPTIONAL_VARG_NoParam), new Variant(1024) };
			vtblCall(VTBLMETHODID, args, _Workbook.IID);

			for (int i = 0; i < args.length; i++)
	    		{
				args[i].release();
				}
			}

	@Override
	public void changeFileAccess(int access, Variant varg_TheWritePassword) throws ComJniException
			{
			final int VTBLMETHODID = 96;
			// Only the last optional argument is omitted here. The write password keeps its own
			// slot.
			Variant OPTIONAL_VARG_DefaultValue1 = Variant.createNoParam();

			Variant[] args = { new Variant(access, (short)3, false), createVTblVArg(varg_TheWritePassword), createVTblVArg(OPTIONAL_VARG_DefaultValue1), new Variant(1024) };
			vtblCall(VTBLMETHODID, args, _Workbook.IID);

			for (int i = 0; i < args.length; i++)
	    		{
				args[i].release();
				}
			}

	@Override
	public void changeFileAccess(int access, Variant varg_TheWritePassword, Variant varg_DefaultValue) throws ComJniException
			{
			final int VTBLMETHODID = 96;

			Variant[] args = { new Variant(access, (short)3, false), createVTblVArg(varg_TheWritePassword), createVTblVArg(varg_DefaultValue), new Variant(1024) };
			vtblCall(VTBLMETHODID, args, _Workbook.IID);

			for (int i = 0; i < args.length; i++)
	    		{
				args[i].release();
				}
			}

	@Override
	public void changeLink(String name, String newName) throws ComJniException
			{
			final int VTBLMETHODID = 100;
			// When type is omitted, 1 is sent in its place, so this call matches changeLink(name,
			// newName, 1).
			int OPTIONAL_VARG_DefaultValue2 = 1;

			Variant[] args = { new Variant(name, (short)8, false), new Variant(newName, (short)8, false), new Variant(OPTIONAL_VARG_DefaultValue2, (short)3, false), new Variant(1024) };
			vtblCall(VTBLMETHODID, args, _Workbook.IID);

			for (int i = 0; i < args.length; i++)
	    		{
				args[i].release();
				}
			}

	@Override
	public void changeLink(String name, String newName, int type) throws ComJniException
			{
			final int VTBLMETHODID = 100;

			Variant[] args = { new Variant(name, (short)8, false), new Variant(newName, (short)8, false), new Variant(type, (short)3, false), new Variant(1024) };
			vtblCall(VTBLMETHODID, args, _Workbook.IID);

			for (int i = 0; i < args.length; i++)
	    		{
				args[i].release();
				}
			}

	@Override
	public Sheets getCharts() throws ComJniException
			{
			final int VTBLMETHODID = 104;
			Sheets result = (Sheets)null;

			Variant[] args = { new Variant(result, true) };
			vtblCall(VTBLMETHODID, args, _Workbook.IID);
			// The charts collection comes back as a Sheets object, wrapped through SheetsJCW like
			// getDialogSheets.
			result = (Sheets)SheetsJCW.getSheetsFromComPtr(args[0].detachUnknownPtr(), false);

			for (int i = 0; i < args.length; i++)
	    		{
				args[i].release();
				}

			return (result);
			}

	@Override
	public void close() throws ComJniException
			{
			// All four close overloads use id 108 and send three argument slots followed by the
			// 1024 value. Callers that omit arguments get no-param markers in the missing
			// positions.
			final int VTBLMETHODID = 108;
			// one "no parameter" marker stands in for all omitted optional arguments
			Variant OPTIONAL_VARG_NoParam = Variant.createNoParam();

			Variant[] args = { createVTblVArg(OPTIONAL_VARG_NoParam), createVTblVArg(OPTIONAL_VARG_NoParam), createVTblVArg(OPTIONAL_VARG_NoParam), new Variant(1024) };
			vtblCall(VTBLMETHODID, args, _Workbook.IID);

			for (int i = 0; i < args.length; i++)
	    		{
				args[i].release();
				}
			}

	@Override
	public void close(Variant varg_SaveChanges) throws ComJniException
			{
			final int VTBLMETHODID = 108;
			// one "no parameter" marker stands in for both omitted optional arguments
			Variant OPTIONAL_VARG_NoParam = Variant.createNoParam();

			Variant[] args = { createVTblVArg(varg_SaveChanges), createVTblVArg(OPTIONAL_VARG_NoParam), createVTblVArg(OPTIONAL_VARG_NoParam), new Variant(1024) };
			vtblCall(VTBLMETHODID, args, _Workbook.IID);

			for (int i = 0; i < args.length; i++)
	    		{
				args[i].release();
				}
			}

	@Override
	public void close(Variant varg_SaveChanges, Variant varg_Filename) throws ComJniException
			{
			final int VTBLMETHODID = 108;
			// Only the route argument is omitted here. It takes the last argument slot, before the
			// 1024 value.
			Variant OPTIONAL_VARG_RouteWorkbook2 = Variant.createNoParam();

			Variant[] args = { createVTblVArg(varg_SaveChanges), createVTblVArg(varg_Filename), createVTblVArg(OPTIONAL_VARG_RouteWorkbook2), new Variant(1024) };
			vtblCall(VTBLMETHODID, args, _Workbook.IID);

			for (int i = 0; i < args.length; i++)
	    		{
				args[i].release();
				}
			}

	@Override
	public void close(Variant varg_SaveChanges, Variant varg_Filename, Variant varg_RouteWorkbook) throws ComJniException
			{
			final int VTBLMETHODID = 108;

			Variant[] args = { createVTblVArg(varg_SaveChanges), createVTblVArg(varg_Filename), createVTblVArg(varg_RouteWorkbook), new Variant(1024) };
			vtblCall(VTBLMETHODID, args, _Workbook.IID);

			for (int i = 0; i < args.length; i++)
	    		{
				args[i].release();
				}
			}

	@Override
	public String getCodeName() throws ComJniException
			{
			final int VTBLMETHODID = 112;
			String result = (String)null;

			Variant[] args = { new Variant(result, (short)8, true) };
			vtblCall(VTBLMETHODID, args, _Workbook.IID);
			result = args[0].getString();

			for (int i = 0; i < args.length; i++)
	    		{
				args[i].release();
				}

			return (result);
			}

	@Override
	public String get_CodeName() throws ComJniException
			{
			// This is a separate slot from getCodeName at 112. set_CodeName at 120 pairs with this
			// getter, and no setter for getCodeName appears in this class.
			final int VTBLMETHODID = 116;
			String result = (String)null;

			Variant[] args = { new Variant(result, (short)8, true) };
			vtblCall(VTBLMETHODID, args, _Workbook.IID);
			result = args[0].getString();

			for (int i = 0; i < args.length; i++)
	    		{
				args[i].release();
				}

			return (result);
			}

	@Override
	public void set_CodeName(String variantArgValue) throws ComJniException
			{
			final int VTBLMETHODID = 120;

			Variant[] args = { new Variant(variantArgValue, (short)8, false) };
			vtblCall(VTBLMETHODID, args, _Workbook.IID);

			for (int i = 0; i < args.length; i++)
	    		{
				args[i].release();
				}
			}

	@Override
	public Variant getColors() throws ComJniException
			{
			final int VTBLMETHODID = 124;
			// Without an index, the no-param marker fills the index slot. The result slot comes
			// third, after the 1024 value, which is why args[2] is read.
			Variant OPTIONAL_VARG_DefaultValue0 = Variant.createNoParam();
			Variant result = new Variant();

			Variant[] args = { createVTblVArg(OPTIONAL_VARG_DefaultValue0), new Variant(1024), new Variant(result, true) };
			vtblCall(VTBLMETHODID, args, _Workbook.IID);
			// The Variant created above is only a placeholder for the out slot. The value returned
			// is the one read back from args[2].
			result = args[2].getVariant();

			for (int i = 0; i < args.length; i++)
	    		{
				args[i].release();
				}

			return (result);
			}

	@Override
	public Variant getColors(Variant varg_Index) throws ComJniException
			{
			final int VTBLMETHODID = 124;
			Variant result = new Variant();

			Variant[] args = { createVTblVArg(varg_Index), new Variant(1024), new Variant(result, true) };
			vtblCall(VTBLMETHODID, args, _Workbook.IID);
			result = args[2].getVariant();

			for (int i = 0; i < args.length; i++)
	    		{
				args[i].release();
				}

			return (result);
			}

	@Override
	public void setColors(Variant varg_Index) throws ComJniException
			{
			final int VTBLMETHODID = 128;
			// With a single argument, the index slot gets the no-param marker and varg_Index is
			// sent in the last slot, the value slot. The call is the same as setColors(noParam,
			// varg_Index).
			Variant OPTIONAL_VARG_DefaultValue0 = Variant.createNoParam();

			Variant[] args = { createVTblVArg(OPTIONAL_VARG_DefaultValue0), new Variant(1024), createVTblVArg(varg_Index) };
			vtblCall(VTBLMETHODID, args, _Workbook.IID);

			for (int i = 0; i < args.length; i++)
	    		{
				args[i].release();
				}
			}

	@Override
	public void setColors(Variant varg_Index, Variant varg_RHS) throws ComJniException
			{
			final int VTBLMETHODID = 128;

			// The order is index, then the 1024 value, then the new value. getColors uses the same
			// order, with its result slot where the new value sits here.
			Variant[] args = { createVTblVArg(varg_Index), new Variant(1024), createVTblVArg(varg_RHS) };
			vtblCall(VTBLMETHODID, args, _Workbook.IID);

			for (int i = 0; i < args.length; i++)
	    		{
				args[i].release();
				}
			}

	@Override
	public CommandBars getCommandBars() throws ComJniException
			{
			final int VTBLMETHODID = 132;
			CommandBars result = (CommandBars)null;

			Variant[] args = { new Variant(result, true) };
			vtblCall(VTBLMETHODID, args, _Workbook.IID);
			result = (CommandBars)CommandBars.getCommandBarsFromComPtr(args[0].detachUnknownPtr(), false);

			for (int i = 0; i < args.length; i++)
	    		{
				args[i].release();
				}

			return (result);
			}

	@Override
	public String getComments() throws ComJniException
			{
			final int VTBLMETHODID = 136;
			String result = (String)null;

			Variant[] args = { new Variant(1024), new Variant(result, (short)8, true) };
			vtblCall(VTBLMETHODID, args, _Workbook.IID);
			result = args[1].getString();

			for (int i = 0; i < args.length; i++)
	    		{
				args[i].release();
				}

			return (result);
			}

	@Override
	public void setComments(String variantArgValue) throws ComJniException
			{
			final int VTBLMETHODID = 140;

			Variant[] args = { new Variant(1024), new Variant(variantArgValue, (short)8, false) };
			vtblCall(VTBLMETHODID, args, _Workbook.IID);

			for (int i = 0; i < args.length; i++)
	    		{
				args[i].release();
				}
			}

	@Override
	public int getConflictResolution() throws ComJniException
			{
			final int VTBLMETHODID = 144;
			int result;

			Variant[] args = { new Variant(0, (short)3, true) };
			vtblCall(VTBLMETHODID, args, _Workbook.IID);
			// This getter reads its result through toInt, as getCreator does, while
			// getAutoUpdateFrequency and getChangeHistoryDuration use getInt on the same type code
			// 3.
			result = args[0].toInt();

			for (int i = 0; i < args.length; i++)
	    		{
				args[i].release();
				}

			return (result);
			}

	@Override
	public void setConflictResolution(int variantArgValue) throws ComJniException
			{
			final int VTBLMETHODID = 148;

			Variant[] args = { new Variant(variantArgValue, (short)3, false) };
			vtblCall(VTBLMETHODID, args, _Workbook.IID);

			for (int i = 0; i < args.length; i++)
	    		{
				args[i].release();
				}
			}

	@Override
	public IDispatch getContainer() throws ComJniException
			{
			final int VTBLMETHODID = 152;
			IDispatch result = (IDispatch)null;

			Variant[] args = { new Variant(result, true) };
			vtblCall(VTBLMETHODID, args, _Workbook.IID);
			result = (IDispatch)IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);

			for (int i = 0; i < args.length; i++)
	    		{
				args[i].release();
				}

			return (result);
			}

	@Override
	public boolean getCreateBackup() throws ComJniException
			{
			final int VTBLMETHODID = 156;
			boolean result;

			// No setter for CreateBackup appears in this class. The 1024 value leads, so the
			// boolean result is at index 1.
			Variant[] args = { new Variant(1024), new Variant(false, true) };
			vtblCall(VTBLMETHODID, args, _Workbook.IID);
			result = args[1].getBoolean();

			for (int i = 0; i < args.length; i++)
	    		{
				args[i].release();
				}

			return (result);
			}

	@Override
	public IDispatch getCustomDocumentProperties() throws ComJniException
			{
			final int VTBLMETHODID = 160;
			IDispatch result = (IDispatch)null;

			Variant[] args = { new Variant(result, true) };
			vtblCall(VTBLMETHODID, args, _Workbook.IID);
			result = (IDispatch)IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);

			for (int i = 0; i < args.length; i++)
	    		{
				args[i].release();
				}

			return (result);
			}

	@Override
	public boolean getDate1904() throws ComJniException
			{
			final int VTBLMETHODID = 164;
			boolean result;

			// The same layout as getCreateBackup, with the result at index 1. setDate1904 at 168
			// sends its value in the same second position.
			Variant[] args = { new Variant(1024), new Variant(false, true) };
			vtblCall(VTBLMETHODID, args, _Workbook.IID);
			result = args[1].getBoolean();

			for (int i = 0; i < args.length; i++)
	    		{
				args[i].release();
				}

			return (result);
			}

	@Override
	public void setDate1904(boolean variantArgValue) throws ComJniException
			{
			final int VTBLMETHODID = 168;

			Variant[] args = { new Variant(1024), new Variant(variantArgValue, false) };
			vtblCall(VTBLMETHODID, args, _Workbook.IID);

			for (int i = 0; i < args.length; i++)
	    		{
				args[i].release();
				}
			}

	@Override
	public void deleteNumberFormat(String numberFormat) throws ComJniException
			{
			final int VTBLMETHODID = 172;

			// Here the 1024 value comes after the parameter rather than before it. The slot order
			// differs from call to call and must match the id used.
			Variant[] args = { new Variant(numberFormat, (short)8, false), new Variant(1024) };
			vtblCall(VTBLMETHODID, args, _Workbook.IID);

			for (int i = 0; i < args.length; i++)
	    		{
				args[i].release();
				}
			}

	@Override
	public Sheets getDialogSheets() throws ComJniException
			{
			final int VTBLMETHODID = 176;
			Sheets result = (Sheets)null;

			Variant[] args = { new Variant(result, true) };
			vtblCall(VTBLMETHODID, args, _Workbook.IID);
			result = (Sheets)SheetsJCW.getSheetsFromComPtr(args[0].detachUnknownPtr(), false);

			for (int i = 0; i < args.length; i++)
	    		{
				args[i].release();
				}

			return (result);
			}

	@Override
	public int getDisplayDrawingObjects() throws ComJniException
			{
			final int VTBLMETHODID = 180;
			int result;

			// The 1024 value comes first, so the int result is at index 1.
			Variant[] args = { new Variant(1024), new Variant(0, (short)3, true) };
			vtblCall(VTBLMETHODID, args, _Workbook.IID);
			result = args[1].toInt();

			for (int i = 0; i < args.length; i++)
	    		{
				args[i].release();
				}

			return (result);
			}

	@Override
	public void setDisplayDrawingObjects(int variantArgValue) throws ComJniException
			{
			final int VTBLMETHODID = 184;

			Variant[] args = { new Variant(1024), new Variant(variantArgValue, (short)3, false) };
			vtblCall(VTBLMETHODID, args, _Workbook.IID);

			for (int i = 0; i < args.length; i++)
	    		{
				args[i].release();
				}
			}

	@Override
	public boolean exclusiveAccess() throws ComJniException
			{
			final int VTBLMETHODID = 188;
			boolean result;

			Variant[] args = { new Variant(1024), new Variant(false, true) };
			vtblCall(VTBLMETHODID, args, _Workbook.IID);
			result = args[1].getBoolean();

			for (int i = 0; i < args.length; i++)
	    		{
				args[i].release();
				}

			return (result);
			}

	@Override
	public int getFileFormat() throws ComJniException
			{
			final int VTBLMETHODID = 192;
			int result;

			// The result slot is second, after the 1024 value.
			Variant[] args = { new Variant(1024), new Variant(0, (short)3, true) };
			vtblCall(VTBLMETHODID, args, _Workbook.IID);
			result = (int)(args[1]).toInt();

			for (int i = 0; i < args.length; i++)
	    		{
				args[i].release();
				}

			return (result);
			}

	@Override
	public void forwardMailer() throws ComJniException
			{
			final int VTBLMETHODID = 196;

			// The 1024 value is the only argument this call sends.
			Variant[] args = { new Variant(1024) };
			vtblCall(VTBLMETHODID, args, _Workbook.IID);

			for (int i = 0; i < args.length; i++)
	    		{
				args[i].release();
				}
			}

	@Override
	public String getFullName() throws ComJniException
			{
			final int VTBLMETHODID = 200;
			String result = (String)null;

			Variant[] args = { new Variant(1024), new Variant(result, (short)8, true) };
			vtblCall(VTBLMETHODID, args, _Workbook.IID);
			result = args[1].getString();

			for (int i = 0; i < args.length; i++)
	    		{
				args[i].release();
				}

			return (result);
			}

	@Override
	public boolean getHasMailer() throws ComJniException
			{
			final int VTBLMETHODID = 204;
			boolean result;

			// The getter is at 204 and setHasMailer at 208, following the plus-4 pairing. Both put
			// the 1024 value first.
			Variant[] args = { new Variant(1024), new Variant(false, true) };
			vtblCall(VTBLMETHODID, args, _Workbook.IID);
			result = args[1].getBoolean();

			for (int i = 0; i < args.length; i++)
	    		{
				args[i].release();
				}

			return (result);
			}

	@Override
	public void setHasMailer(boolean variantArgValue) throws ComJniException
			{
			final int VTBLMETHODID = 208;

			Variant[] args = { new Variant(1024), new Variant(variantArgValue, false) };
			vtblCall(VTBLMETHODID, args, _Workbook.IID);

			for (int i = 0; i < args.length; i++)
	    		{
				args[i].release();
				}
			}

	@Override
	public boolean getHasPassword() throws ComJniException
			{
			final int VTBLMETHODID = 212;
			boolean result;

			// The result is at index 1 behind the 1024 value. No setter for HasPassword appears in
			// this class.
			Variant[] args = { new Variant(1024), new Variant(false, true) };
			vtblCall(VTBLMETHODID, args, _Workbook.IID);
			result = args[1].getBoolean();

			for (int i = 0; i < args.length; i++)
	    		{
				args[i].release();
				}

			return (result);
			}

	}
