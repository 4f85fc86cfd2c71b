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
import jcw.Excel.Mailer;
import jcw.Excel.Names;
import jcw.Excel.PivotCaches;
import jcw.Excel.Window;
import jcw.Excel.RoutingSlip;
import jcw.Excel.Styles;
import jcw.Excel.CustomViews;
import jcw.Excel.Windows;
import jcw.Excel.PublishObjects;
import jcw.Excel.WebOptions;
import jcw.VBIDE.VBProject;
import jcw.Office.HTMLProject;
import jcw.Office.jcw.HTMLProjectJCW;
import jcw.Excel.SmartTagOptions;
import jcw.Excel.XmlMap;
import jcw.Excel.XmlMaps;
import jcw.Excel.XmlNamespaces;
import jcw.Office.DocumentLibraryVersions;
import jcw.Office.Permission;
import jcw.Office.SharedWorkspace;
import jcw.Office.SmartDocument;
import jcw.Office.Sync;
import jcw.Office.jcw.DocumentLibraryVersionsJCW;
import jcw.Office.jcw.PermissionJCW;
import jcw.Office.jcw.SharedWorkspaceJCW;
import jcw.Office.jcw.SmartDocumentJCW;
import jcw.Office.jcw.SyncJCW;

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

	/*
	 * JCW bridge methods that read and write workbook properties and invoke workbook operations
	 * through the COM vtable.
	 */
	/**
	 * Every method here builds its argument array in the order the vtable entry expects, calls
	 * vtblCall with that entry's byte offset, copies any out value into a Java value, then
	 * releases every element. The offsets shown step by 4 per entry, so a getter and its setter
	 * sit 4 apart (216 here, 220 for setHasRoutingSlip). Moving an element or changing an offset
	 * sends the arguments to the wrong place.
	 */
	@Override
	public boolean getHasRoutingSlip() throws ComJniException {
		Variant[] comJniParam = new Variant[2];
		// The constant 1024 has a slot of its own in some entries but not in others (compare
		// getIsAddin and getName). Keep each method's slot count and the position of 1024 exactly
		// as written instead of making them uniform.
		comJniParam[0] = new Variant(1024);
		// A true flag marks the slot the call writes into. Setters pass false with the input value
		// instead.
		comJniParam[1] = new Variant(false, true);
		vtblCall(216, comJniParam, _Workbook.IID);

		// Read the result before the release loop, because that loop releases this slot too.
		boolean returnValue = comJniParam[1].getBoolean();

		for (int i = 0; i < comJniParam.length; i++)
			comJniParam[i].release();

		return returnValue;
	}

	@Override
	public void setHasRoutingSlip(boolean p) throws ComJniException {
		Variant[] comJniParam = new Variant[2];
		comJniParam[0] = new Variant(1024);
		comJniParam[1] = new Variant(p, false);
		vtblCall(220, comJniParam, _Workbook.IID);

		for (int i = 0; i < comJniParam.length; i++)
			comJniParam[i].release();
	}

	@Override
	public boolean getIsAddin() throws ComJniException {
		// Unlike getHasRoutingSlip, this entry takes no 1024 slot, so the out value is element 0.
		Variant[] comJniParam = new Variant[1];
		comJniParam[0] = new Variant(false, true);
		vtblCall(224, comJniParam, _Workbook.IID);

		boolean returnValue = comJniParam[0].getBoolean();

		for (int i = 0; i < comJniParam.length; i++)
			comJniParam[i].release();

		return returnValue;
	}

	@Override
	public void setIsAddin(boolean p) throws ComJniException {
		Variant[] comJniParam = new Variant[1];
		comJniParam[0] = new Variant(p, false);
		vtblCall(228, comJniParam, _Workbook.IID);

		for (int i = 0; i < comJniParam.length; i++)
			comJniParam[i].release();
	}

	@Override
	public String getKeywords() throws ComJniException {
		String str = null;
		Variant[] comJniParam = new Variant[2];
		comJniParam[0] = new Variant(1024);
		// Type code 8 is used for every string slot in this class. str is null, so the slot starts
		// empty and the call fills it.
		comJniParam[1] = new Variant(str, (short) 8, true);

		vtblCall(232, comJniParam, _Workbook.IID);
		String returnValue = comJniParam[1].getString();
		for (int i = 0; i < comJniParam.length; i++)
			comJniParam[i].release();

		return returnValue;
	}

	@Override
	public void setKeywords(String p) throws ComJniException {
		Variant[] comJniParam = new Variant[2];
		comJniParam[0] = new Variant(1024);
		comJniParam[1] = new Variant(p, (short) 8, false);
		vtblCall(236, comJniParam, _Workbook.IID);
		
		for (int i = 0; i < comJniParam.length; i++)
			comJniParam[i].release();
	}

	/**
	 * All three linkInfo overloads call offset 240 with a six-slot array. Arguments the caller
	 * leaves out are filled with Variant.createNoParam(), so type and editionRef never change
	 * position.
	 */
	@Override
	public Variant linkInfo(String name, int linkInfo) throws ComJniException 	{
		Variant varMissing = Variant.createNoParam();
		Variant RetValue = new Variant();

		Variant[] comJniParam = new Variant[6];
		comJniParam[0] = new Variant(name, (short) 8, false);                 // name
		// Type code 3 goes with the int argument. Here 1024 follows the four inputs instead of
		// leading as it does in the getters.
		comJniParam[1] = new Variant(linkInfo, (short) 3, false);             // linkInfo
		comJniParam[2] = createVTblVArg(varMissing);                 // type
		comJniParam[3] = createVTblVArg(varMissing);                 // editionRef
		comJniParam[4] = new Variant(1024);
		// The result comes back as a Variant and must be read with getVariant before the slots are
		// released.
		comJniParam[5] =  new Variant(RetValue, true); // RetValue

		vtblCall(240, comJniParam, _Workbook.IID);
		Variant returnValue = comJniParam[5].getVariant();

		for (int i = 0; i < comJniParam.length; i++)
			comJniParam[i].release();

		return returnValue;
	}

	@Override
	public Variant linkInfo(String name, int linkInfo, Variant type) throws ComJniException {
		Variant varMissing = Variant.createNoParam();
		Variant RetValue = new Variant();

		Variant[] comJniParam = new Variant[6];
		comJniParam[0] = new Variant(name, (short) 8, false);
		comJniParam[1] = new Variant(linkInfo, (short) 3, false);
		comJniParam[2] = createVTblVArg(type);
		comJniParam[3] = createVTblVArg(varMissing);
		comJniParam[4] = new Variant(1024);
		comJniParam[5] = new Variant(RetValue, true);

		vtblCall(240, comJniParam, _Workbook.IID);
		Variant returnValue = comJniParam[5].getVariant();

		for (int i = 0; i < comJniParam.length; i++)
			comJniParam[i].release();

		return returnValue;
	}

	/**
	 * This overload passes both optional arguments through, so no placeholder is created.
	 */
	@Override
	public Variant linkInfo(String name, int linkInfo, Variant type, Variant editionRef) throws ComJniException {
		Variant RetValue = new Variant();

		Variant[] comJniParam = new Variant[6];
		comJniParam[0] = new Variant(name, (short) 8, false);            // name
		comJniParam[1] = new Variant(linkInfo, (short) 3, false);        // linkInfo
		comJniParam[2] = createVTblVArg(type);                     // type
		comJniParam[3] = createVTblVArg(editionRef);                     // editionRef
		comJniParam[4] = new Variant(1024);
		comJniParam[5] = new Variant(RetValue, true);        // RetValue

		vtblCall(240, comJniParam, _Workbook.IID);
		Variant returnValue = comJniParam[5].getVariant();

		for (int i = 0; i < comJniParam.length; i++)
			comJniParam[i].release();

		return returnValue;
	}

	/**
	 * Both linkSources overloads share offset 244. The optional type comes first, then 1024, then
	 * the out slot.
	 */
	@Override
	public Variant linkSources() throws ComJniException {
		Variant varMissing = Variant.createNoParam();
		Variant RetValue = new Variant();

		Variant[] comJniParam = new Variant[3];
		comJniParam[0] = createVTblVArg(varMissing);                 // type
		comJniParam[1] = new Variant(1024);
		comJniParam[2] = new Variant(RetValue, true); // RetValue

		vtblCall(244, comJniParam, _Workbook.IID);
		Variant returnValue = comJniParam[2].getVariant();

		for (int i = 0; i < comJniParam.length; i++)
			comJniParam[i].release();

		return returnValue;
	}

	@Override
	public Variant linkSources(Variant type) throws ComJniException {
		Variant RetValue = new Variant();

		Variant[] comJniParam = new Variant[3];
		comJniParam[0] = createVTblVArg(type);                 // type
		comJniParam[1] = new Variant(1024);
		comJniParam[2] = new Variant(RetValue, true); // RetValue

		vtblCall(244, comJniParam, _Workbook.IID);
		Variant returnValue = comJniParam[2].getVariant();

		for (int i = 0; i < comJniParam.length; i++)
			comJniParam[i].release();

		return returnValue;
	}

	/**
	 * Object getters detach the interface pointer from the out slot before the release loop and
	 * hand it to the wrapper factory. The pointer then belongs to the returned wrapper, not to the
	 * slot that gets released.
	 */
	@Override
	public Mailer getMailer() throws ComJniException {
		Mailer returnValue = null;

		Variant[] comJniParam = new Variant[1];
		// returnValue is still null at this point and only gives the out slot its type.
		comJniParam[0] = new Variant(returnValue, true);
		vtblCall(248, comJniParam, _Workbook.IID);

		returnValue = MailerJCW.getMailerFromComPtr(comJniParam[0].detachUnknownPtr(), false);

		for (int i = 0; i < comJniParam.length; i++)
			comJniParam[i].release();

		return returnValue;
	}

	/**
	 * A single input slot with no 1024 slot.
	 */
	@Override
	public void mergeWorkbook(Variant fileName) throws ComJniException {
		Variant[] comJniParam = new Variant[1];
		comJniParam[0] = createVTblVArg(fileName);                        // fileName
		vtblCall(252, comJniParam, _Workbook.IID);

		for (int i = 0; i < comJniParam.length; i++)
			comJniParam[i].release();
	}

	@Override
	public Sheets getModules() throws ComJniException {
		Sheets returnValue = null;

		Variant[] comJniParam = new Variant[1];
		comJniParam[0] = new Variant(returnValue, true);
		vtblCall(256, comJniParam, _Workbook.IID);

		returnValue = SheetsJCW.getSheetsFromComPtr(comJniParam[0].detachUnknownPtr(), false);

		for (int i = 0; i < comJniParam.length; i++)
			comJniParam[i].release();

		return returnValue;
	}

	@Override
	public boolean getMultiUserEditing() throws ComJniException {
		Variant[] comJniParam = new Variant[2];
		comJniParam[0] = new Variant(1024);
		comJniParam[1] = new Variant(false, true);
		vtblCall(260, comJniParam, _Workbook.IID);

		boolean returnValue = comJniParam[1].getBoolean();

		for (int i = 0; i < comJniParam.length; i++)
			comJniParam[i].release();

		return returnValue;
	}

	/**
	 * getName takes no 1024 slot, while getPath and the On* getters do. Keep each one as written.
	 */
	@Override
	public String getName() throws ComJniException {
		String returnValue = null;

		Variant[] comJniParam = new Variant[1];
		comJniParam[0] = new Variant(returnValue, (short) 8, true);
		vtblCall(264, comJniParam, _Workbook.IID);

		returnValue = comJniParam[0].getString();

		for (int i = 0; i < comJniParam.length; i++)
			comJniParam[i].release();

		return returnValue;
	}

	@Override
	public Names getNames() throws ComJniException {
		Names returnValue = null;

		Variant[] comJniParam = new Variant[1];
		comJniParam[0] = new Variant(returnValue, true);
		vtblCall(268, comJniParam, _Workbook.IID);

		returnValue = NamesJCW.getNamesFromComPtr(comJniParam[0].detachUnknownPtr(), false);

		for (int i = 0; i < comJniParam.length; i++)
			comJniParam[i].release();

		return returnValue;
	}

	@Override
	public Window newWindow() throws ComJniException {
		Window  returnValue = null;

		// The 1024 slot comes first here, so the window pointer is taken from element 1, not
		// element 0.
		Variant[] comJniParam = new Variant[2];
		comJniParam[0] = new Variant(1024);
		comJniParam[1] = new Variant(returnValue, true);
		vtblCall(272, comJniParam, _Workbook.IID);

		returnValue = WindowJCW.getWindowFromComPtr(comJniParam[1].detachUnknownPtr(), false);

		for (int i = 0; i < comJniParam.length; i++)
			comJniParam[i].release();

		return returnValue;
	}

	/**
	 * The On* properties (OnSave, OnSheetActivate, OnSheetDeactivate) all use a leading 1024 slot
	 * and a string slot. Each getter's offset is 4 below its setter's: 276/280, 284/288, 292/296.
	 */
	@Override
	public String getOnSave() throws ComJniException {
		String str = null;
		Variant[] comJniParam = new Variant[2];
		comJniParam[0] = new Variant(1024);
		comJniParam[1] = new Variant(str, (short) 8, true);
		vtblCall(276, comJniParam, _Workbook.IID);

		String returnValue = comJniParam[1].getString();
		for (int i = 0; i < comJniParam.length; i++)
			comJniParam[i].release();

		return returnValue;
	}

	@Override
	public void setOnSave(String p) throws ComJniException {
		Variant[] comJniParam = new Variant[2];
		comJniParam[0] = new Variant(1024);
		comJniParam[1] = new Variant(p, (short) 8, false);
		vtblCall(280, comJniParam, _Workbook.IID);

		for (int i = 0; i < comJniParam.length; i++)
			comJniParam[i].release();
	}

	@Override
	public String getOnSheetActivate() throws ComJniException {
		String str = null;

		Variant[] comJniParam = new Variant[2];
		comJniParam[0] = new Variant(1024);
		comJniParam[1] = new Variant(str, (short) 8, true);
		vtblCall(284, comJniParam, _Workbook.IID);

		String returnValue = comJniParam[1].getString();
		for (int i = 0; i < comJniParam.length; i++)
			comJniParam[i].release();

		return returnValue;
	}

	@Override
	public void setOnSheetActivate(String p) throws ComJniException {
		Variant[] comJniParam = new Variant[2];
		comJniParam[0] = new Variant(1024);
		comJniParam[1] = new Variant(p, (short) 8, false);
		vtblCall(288, comJniParam, _Workbook.IID);

		for (int i = 0; i < comJniParam.length; i++)
			comJniParam[i].release();
	}

	@Override
	public String getOnSheetDeactivate() throws ComJniException {
		String str = null;

		Variant[] comJniParam = new Variant[2];
		comJniParam[0] = new Variant(1024);
		comJniParam[1] = new Variant(str, (short) 8, true);
		vtblCall(292, comJniParam, _Workbook.IID);

		String returnValue = comJniParam[1].getString();
		for (int i = 0; i < comJniParam.length; i++)
			comJniParam[i].release();

		return returnValue;
	}

	@Override
	public void setOnSheetDeactivate(String p) throws ComJniException {
		Variant[] comJniParam = new Variant[2];
		comJniParam[0] = new Variant(1024);
		comJniParam[1] = new Variant(p, (short) 8, false);
		vtblCall(296, comJniParam, _Workbook.IID);

		for (int i = 0; i < comJniParam.length; i++)
			comJniParam[i].release();
	}

	/**
	 * The openLinks overloads share offset 300. name is passed as a string slot, readOnly and type
	 * are optional, and 1024 comes last after the three inputs.
	 */
	@Override
	public void openLinks(String name) throws ComJniException {
		Variant varMissing = Variant.createNoParam();

		Variant[] comJniParam = new Variant[4];
		comJniParam[0] = new Variant(name, (short) 8, false);
		comJniParam[1] = createVTblVArg(varMissing);
		comJniParam[2] = createVTblVArg(varMissing);
		comJniParam[3] = new Variant(1024);
		vtblCall(300, comJniParam, _Workbook.IID);

		for (int i = 0; i < comJniParam.length; i++)
			comJniParam[i].release();
	}

	@Override
	public void openLinks(String name, Variant readOnly) throws ComJniException {
		Variant varMissing = Variant.createNoParam();

		Variant[] comJniParam = new Variant[4];
		comJniParam[0] = new Variant(name, (short) 8, false);
		comJniParam[1] = createVTblVArg(readOnly);
		comJniParam[2] = createVTblVArg(varMissing);
		comJniParam[3] = new Variant(1024);
		vtblCall(300, comJniParam, _Workbook.IID);

		for (int i = 0; i < comJniParam.length; i++)
			comJniParam[i].release();
	}

	@Override
	public void openLinks(String name, Variant readOnly, Variant type) throws ComJniException {
		Variant[] comJniParam = new Variant[4];
		comJniParam[0] = new Variant(name, (short) 8, false);
		comJniParam[1] = createVTblVArg(readOnly);
		comJniParam[2] = createVTblVArg(type);
		comJniParam[3] = new Variant(1024);
		vtblCall(300, comJniParam, _Workbook.IID);

		for (int i = 0; i < comJniParam.length; i++)
			comJniParam[i].release();
	}

	/**
	 * This is a read-only path with no setter. The out string is element 1, after 1024.
	 */
	@Override
	public String getPath() throws ComJniException {
		String str = null;

		Variant[] comJniParam = new Variant[2];
		comJniParam[0] = new Variant(1024);
		comJniParam[1] = new Variant(str, (short) 8, true);
		vtblCall(304, comJniParam, _Workbook.IID);

		String returnValue = comJniParam[1].getString();
		for (int i = 0; i < comJniParam.length; i++)
			comJniParam[i].release();

		return returnValue;
	}

	/**
	 * The personal-view getters and setters take one slot and no 1024. Getter and setter are again
	 * 4 apart (308/312, 316/320).
	 */
	@Override
	public boolean getPersonalViewListSettings() throws ComJniException {
		Variant[] comJniParam = new Variant[1];
		comJniParam[0] = new Variant(false, true);
		vtblCall(308, comJniParam, _Workbook.IID);

		boolean returnValue = comJniParam[0].getBoolean();

		for (int i = 0; i < comJniParam.length; i++)
			comJniParam[i].release();

		return returnValue;
	}

	@Override
	public void setPersonalViewListSettings(boolean p) throws ComJniException {
		Variant[] comJniParam = new Variant[1];
		comJniParam[0] = new Variant(p, false);
		vtblCall(312, comJniParam, _Workbook.IID);

		for (int i = 0; i < comJniParam.length; i++)
			comJniParam[i].release();
	}

	@Override
	public boolean getPersonalViewPrintSettings() throws ComJniException {
		Variant[] comJniParam = new Variant[1];
		comJniParam[0] = new Variant(false, true);
		vtblCall(316, comJniParam, _Workbook.IID);

		boolean returnValue = comJniParam[0].getBoolean();

		for (int i = 0; i < comJniParam.length; i++)
			comJniParam[i].release();

		return returnValue;
	}

	@Override
	public void setPersonalViewPrintSettings(boolean p) throws ComJniException {
		Variant[] comJniParam = new Variant[1];
		comJniParam[0] = new Variant(p, false);
		vtblCall(320, comJniParam, _Workbook.IID);

		for (int i = 0; i < comJniParam.length; i++)
			comJniParam[i].release();
	}

	/**
	 * A single out slot, read as an interface pointer and wrapped the same way as getMailer.
	 */
	@Override
	public PivotCaches pivotCaches() throws ComJniException {
		PivotCaches returnValue = null;

		Variant[] comJniParam = new Variant[1];
		comJniParam[0] = new Variant(returnValue, true);
		vtblCall(324, comJniParam, _Workbook.IID);

		returnValue = PivotCachesJCW.getPivotCachesFromComPtr(comJniParam[0].detachUnknownPtr(), false);

		for (int i = 0; i < comJniParam.length; i++)
			comJniParam[i].release();

		return returnValue;
	}

	/**
	 * Both post overloads call offset 328. Without destName the first slot is a no-param
	 * placeholder, and 1024 follows it.
	 */
	@Override
	public void post() throws ComJniException {
		Variant varMissing = Variant.createNoParam();

		Variant[] comJniParam = new Variant[2];
		comJniParam[0] = createVTblVArg(varMissing);
		comJniParam[1] = new Variant(1024);
		vtblCall(328, comJniParam, _Workbook.IID);

		for (int i = 0; i < comJniParam.length; i++)
			comJniParam[i].release();
	}

	@Override
	public void post(Variant destName) throws ComJniException {
		Variant[] comJniParam = new Variant[2];
		comJniParam[0] = createVTblVArg(destName);
		comJniParam[1] = new Variant(1024);
		vtblCall(328, comJniParam, _Workbook.IID);

		for (int i = 0; i < comJniParam.length; i++)
			comJniParam[i].release();
	}

	@Override
	public boolean getPrecisionAsDisplayed() throws ComJniException {
		Variant[] comJniParam = new Variant[2];
		comJniParam[0] = new Variant(1024);
		comJniParam[1] = new Variant(false, true);
		vtblCall(332, comJniParam, _Workbook.IID);

		boolean returnValue = comJniParam[1].getBoolean();

		for (int i = 0; i < comJniParam.length; i++)
			comJniParam[i].release();

		return returnValue;
	}

	/**
	 * The setter mirrors its getter: 1024 first, then the value, at offset 336, which is 4 past
	 * the getter's 332.
	 */
	@Override
	public void setPrecisionAsDisplayed(boolean p) throws ComJniException {
		Variant[] comJniParam = new Variant[2];
		comJniParam[0] = new Variant(1024);
		comJniParam[1] = new Variant(p, false);
		vtblCall(336, comJniParam, _Workbook.IID);

		for (int i = 0; i < comJniParam.length; i++)
			comJniParam[i].release();
	}

	/**
	 * Every _PrintOut overload calls offset 340 with eight slots: seven optional arguments in a
	 * fixed order, filled from the left, then 1024 last. To skip a middle argument, pass
	 * Variant.createNoParam() explicitly to a longer overload, because these overloads only drop
	 * arguments from the end.
	 */
	@Override
	public void _PrintOut() throws ComJniException {
		Variant varMissing = Variant.createNoParam();
		Variant[] comJniParam = new Variant[8];
		comJniParam[0] = createVTblVArg(varMissing);
		comJniParam[1] = createVTblVArg(varMissing);
		comJniParam[2] = createVTblVArg(varMissing);
		comJniParam[3] = createVTblVArg(varMissing);
		comJniParam[4] = createVTblVArg(varMissing);
		comJniParam[5] = createVTblVArg(varMissing);
		comJniParam[6] = createVTblVArg(varMissing);
		comJniParam[7] = new Variant(1024);
		vtblCall(340, comJniParam, _Workbook.IID);

		for (int i = 0; i < comJniParam.length; i++)
			comJniParam[i].release();
	}

	@Override
	public void _PrintOut(Variant from) throws ComJniException {
		Variant varMissing = Variant.createNoParam();

		Variant[] comJniParam = new Variant[8];
		comJniParam[0] = createVTblVArg(from);
		comJniParam[1] = createVTblVArg(varMissing);
		comJniParam[2] = createVTblVArg(varMissing);
		comJniParam[3] = createVTblVArg(varMissing);
		comJniParam[4] = createVTblVArg(varMissing);
		comJniParam[5] = createVTblVArg(varMissing);
		comJniParam[6] = createVTblVArg(varMissing);
		comJniParam[7] = new Variant(1024);
		vtblCall(340, comJniParam, _Workbook.IID);

		for (int i = 0; i < comJniParam.length; i++)
			comJniParam[i].release();
	}

	@Override
	public void _PrintOut(Variant from, Variant to) throws ComJniException {
		Variant varMissing = Variant.createNoParam();

		Variant[] comJniParam = new Variant[8];
		comJniParam[0] = createVTblVArg(from);
		comJniParam[1] = createVTblVArg(to);
		comJniParam[2] = createVTblVArg(varMissing);
		comJniParam[3] = createVTblVArg(varMissing);
		comJniParam[4] = createVTblVArg(varMissing);
		comJniParam[5] = createVTblVArg(varMissing);
		comJniParam[6] = createVTblVArg(varMissing);
		comJniParam[7] = new Variant(1024);
		vtblCall(340, comJniParam, _Workbook.IID);

		for (int i = 0; i < comJniParam.length; i++)
			comJniParam[i].release();
	}

	@Override
	public void _PrintOut(Variant from, Variant to, Variant copies) throws ComJniException {
		Variant varMissing = Variant.createNoParam();

		Variant[] comJniParam = new Variant[8];
		comJniParam[0] = createVTblVArg(from);
		comJniParam[1] = createVTblVArg(to);
		comJniParam[2] = createVTblVArg(copies);
		comJniParam[3] = createVTblVArg(varMissing);
		comJniParam[4] = createVTblVArg(varMissing);
		comJniParam[5] = createVTblVArg(varMissing);
		comJniParam[6] = createVTblVArg(varMissing);
		comJniParam[7] = new Variant(1024);
		vtblCall(340, comJniParam, _Workbook.IID);

		for (int i = 0; i < comJniParam.length; i++)
			comJniParam[i].release();
	}

	@Override
	public void _PrintOut(Variant from, Variant to, Variant copies, Variant preview) throws ComJniException {
		Variant varMissing = Variant.createNoParam();

		Variant[] comJniParam = new Variant[8];
		comJniParam[0] = createVTblVArg(from);
		comJniParam[1] = createVTblVArg(to);
		comJniParam[2] = createVTblVArg(copies);
		comJniParam[3] = createVTblVArg(preview);
		comJniParam[4] = createVTblVArg(varMissing);
		comJniParam[5] = createVTblVArg(varMissing);
		comJniParam[6] = createVTblVArg(varMissing);
		comJniParam[7] = new Variant(1024);
		vtblCall(340, comJniParam, _Workbook.IID);

		for (int i = 0; i < comJniParam.length; i++)
			comJniParam[i].release();
	}

	@Override
	public void _PrintOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter) throws ComJniException {
		Variant varMissing = Variant.createNoParam();

		Variant[] comJniParam = new Variant[8];
		comJniParam[0] = createVTblVArg(from);
		comJniParam[1] = createVTblVArg(to);
		comJniParam[2] = createVTblVArg(copies);
		comJniParam[3] = createVTblVArg(preview);
		comJniParam[4] = createVTblVArg(activePrinter);
		comJniParam[5] = createVTblVArg(varMissing);
		comJniParam[6] = createVTblVArg(varMissing);
		comJniParam[7] = new Variant(1024);
		vtblCall(340, comJniParam, _Workbook.IID);

		for (int i = 0; i < comJniParam.length; i++)
			comJniParam[i].release();
	}

	@Override
	public void _PrintOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter, Variant printToFile) throws ComJniException {
		Variant varMissing = Variant.createNoParam();

		Variant[] comJniParam = new Variant[8];
		comJniParam[0] = createVTblVArg(from);
		comJniParam[1] = createVTblVArg(to);
		comJniParam[2] = createVTblVArg(copies);
		comJniParam[3] = createVTblVArg(preview);
		comJniParam[4] = createVTblVArg(activePrinter);
		comJniParam[5] = createVTblVArg(printToFile);
		comJniParam[6] = createVTblVArg(varMissing);
		comJniParam[7] = new Variant(1024);
		vtblCall(340, comJniParam, _Workbook.IID);

		for (int i = 0; i < comJniParam.length; i++)
			comJniParam[i].release();
	}

	/**
	 * The full overload supplies all seven inputs, so no placeholder is needed.
	 */
	@Override
	public void _PrintOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter, Variant printToFile, Variant collate) throws ComJniException {
		Variant[] comJniParam = new Variant[8];
		comJniParam[0] = createVTblVArg(from);
		comJniParam[1] = createVTblVArg(to);
		comJniParam[2] = createVTblVArg(copies);
		comJniParam[3] = createVTblVArg(preview);
		comJniParam[4] = createVTblVArg(activePrinter);
		comJniParam[5] = createVTblVArg(printToFile);
		comJniParam[6] = createVTblVArg(collate);
		comJniParam[7] = new Variant(1024);
		vtblCall(340, comJniParam, _Workbook.IID);

		for (int i = 0; i < comJniParam.length; i++)
			comJniParam[i].release();
	}

	/**
	 * The printPreview overloads share offset 344: one optional slot, then 1024.
	 */
	@Override
	public void printPreview() throws ComJniException {
		Variant varMissing = Variant.createNoParam();

		Variant[] comJniParam = new Variant[2];
		comJniParam[0] = createVTblVArg(varMissing);
		comJniParam[1] = new Variant(1024);
		vtblCall(344, comJniParam, _Workbook.IID);

		for (int i = 0; i < comJniParam.length; i++)
			comJniParam[i].release();
	}

	@Override
	public void printPreview(Variant enableChanges) throws ComJniException {
		Variant[] comJniParam = new Variant[2];
		comJniParam[0] = createVTblVArg(enableChanges);
		comJniParam[1] = new Variant(1024);
		vtblCall(344, comJniParam, _Workbook.IID);

		for (int i = 0; i < comJniParam.length; i++)
			comJniParam[i].release();
	}

	/**
	 * The _Protect overloads call offset 348 with exactly three slots and no 1024 slot. Missing
	 * password, structure or windows become no-param placeholders, and nothing is read back.
	 */
	@Override
	public void _Protect() throws ComJniException {
		Variant varMissing = Variant.createNoParam();

		Variant[] comJniParam = new Variant[3];
		comJniParam[0] = createVTblVArg(varMissing);
		comJniParam[1] = createVTblVArg(varMissing);
		comJniParam[2] = createVTblVArg(varMissing);
		vtblCall(348, comJniParam, _Workbook.IID);

		for (int i = 0; i < comJniParam.length; i++)
			comJniParam[i].release();
	}

	@Override
	public void _Protect(Variant password) throws ComJniException {
		Variant varMissing = Variant.createNoParam();

		Variant[] comJniParam = new Variant[3];
		comJniParam[0] = createVTblVArg(password);
		comJniParam[1] = createVTblVArg(varMissing);
		comJniParam[2] = createVTblVArg(varMissing);
		vtblCall(348, comJniParam, _Workbook.IID);

		for (int i = 0; i < comJniParam.length; i++)
			comJniParam[i].release();
	}

	@Override
	public void _Protect(Variant password, Variant structure) throws ComJniException {
		Variant varMissing = Variant.createNoParam();

		Variant[] comJniParam = new Variant[3];
		comJniParam[0] = createVTblVArg(password);
		comJniParam[1] = createVTblVArg(structure);
		comJniParam[2] = createVTblVArg(varMissing);
		vtblCall(348, comJniParam, _Workbook.IID);

		for (int i = 0; i < comJniParam.length; i++)
			comJniParam[i].release();
	}

	@Override
	public void _Protect(Variant password, Variant structure, Variant windows) throws ComJniException {
		Variant[] comJniParam = new Variant[3];
		comJniParam[0] = createVTblVArg(password);
		comJniParam[1] = createVTblVArg(structure);
		comJniParam[2] = createVTblVArg(windows);
		vtblCall(348, comJniParam, _Workbook.IID);

		for (int i = 0; i < comJniParam.length; i++)
			comJniParam[i].release();
	}

	/**
	 * The protectSharing overloads call offset 352 with six slots and no 1024 slot. Only filename
	 * and password can be supplied here, so the last four slots are always no-param placeholders
	 * in these overloads.
	 */
	@Override
	public void protectSharing() throws ComJniException {
		Variant varMissing = Variant.createNoParam();

		Variant[] comJniParam = new Variant[6];
		comJniParam[0] = createVTblVArg(varMissing);
		comJniParam[1] = createVTblVArg(varMissing);
		comJniParam[2] = createVTblVArg(varMissing);
		comJniParam[3] = createVTblVArg(varMissing);
		comJniParam[4] = createVTblVArg(varMissing);
		comJniParam[5] = createVTblVArg(varMissing);
		vtblCall(352, comJniParam, _Workbook.IID);

		for (int i = 0; i < comJniParam.length; i++)
			comJniParam[i].release();
	}

	@Override
	public void protectSharing(Variant filename) throws ComJniException {
		Variant varMissing = Variant.createNoParam();

		Variant[] comJniParam = new Variant[6];
		comJniParam[0] = createVTblVArg(filename);
		comJniParam[1] = createVTblVArg(varMissing);
		comJniParam[2] = createVTblVArg(varMissing);
		comJniParam[3] = createVTblVArg(varMissing);
		comJniParam[4] = createVTblVArg(varMissing);
		comJniParam[5] = createVTblVArg(varMissing);
		vtblCall(352, comJniParam, _Workbook.IID);

		for (int i = 0; i < comJniParam.length; i++)
			comJniParam[i].release();
	}

	@Override
	public void protectSharing(Variant filename, Variant password) throws ComJniException {
		Variant varMissing = Variant.createNoParam();

		Variant[] comJniParam = new Variant[6];
		comJniParam[0] = createVTblVArg(filename);
		comJniParam[1] = createVTblVArg(password);
		comJniParam[2] = createVTblVArg(varMissing);
		comJniParam[3] = createVTblVArg(varMissing);
		comJniParam[4] = createVTblVArg(varMissing);
		comJniParam[5] = createVTblVArg(varMissing);
		vtblCall(352, comJniParam, _Workbook.IID);

		for (int i = 0; i < comJniParam.length; i++)
			comJniParam[i].release();
	}

	/**
	 * Forwards each _Workbook method to a fixed vtable slot of the _Workbook.IID interface. Arguments
	 * are matched by position only. Every overload of one method must therefore send the same number
	 * of slots in the same order. Optional values the caller leaves out are sent as a no-parameter
	 * placeholder, not dropped from the array.
	 */
	@Override
	public void protectSharing(Variant fileName, Variant password, Variant writeResPassword) throws ComJniException {
		Variant missing = Variant.createNoParam();
		// Slot 352 always receives six slots. The parameters this overload lacks become
		// placeholders in the trailing positions, so the layout matches the six-argument form.
		Variant args[] = {
			createVTblVArg(/* in */ fileName),
			createVTblVArg(/* in */ password),
			createVTblVArg(/* in */ writeResPassword),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
		};
		vtblCall(352 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void protectSharing(Variant fileName, Variant password, Variant writeResPassword,
			Variant readOnlyRecommended) throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant args[] = {
			createVTblVArg(/* in */ fileName),
			createVTblVArg(/* in */ password),
			createVTblVArg(/* in */ writeResPassword),
			createVTblVArg(/* in */ readOnlyRecommended),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
		};
		vtblCall(352 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void protectSharing(Variant fileName, Variant password, Variant writeResPassword,
			Variant readOnlyRecommended, Variant createBackup) throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant args[] = {
			createVTblVArg(/* in */ fileName),
			createVTblVArg(/* in */ password),
			createVTblVArg(/* in */ writeResPassword),
			createVTblVArg(/* in */ readOnlyRecommended),
			createVTblVArg(/* in */ createBackup),
			createVTblVArg(/* in */ missing),
		};
		vtblCall(352 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void protectSharing(Variant fileName, Variant password, Variant writeResPassword,
			Variant readOnlyRecommended, Variant createBackup, Variant accessMode) throws ComJniException {
		// This overload passes every caller value, so no placeholder is created.
		Variant args[] = {
			createVTblVArg(/* in */ fileName),
			createVTblVArg(/* in */ password),
			createVTblVArg(/* in */ writeResPassword),
			createVTblVArg(/* in */ readOnlyRecommended),
			createVTblVArg(/* in */ createBackup),
			createVTblVArg(/* in */ accessMode),
		};
		vtblCall(352 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public boolean getProtectStructure() throws ComJniException {
		Variant result = new Variant(/* out */false,true);
		Variant args[] = {
			result,
		};
		vtblCall(356 /* vtbl id */, args, _Workbook.IID);
		// The value is copied out before the release loop because the loop also releases the out
		// variant. Reading it after the loop would read a released variant.
		boolean ret = args[0].getBoolean();
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
		return ret;
	}

	@Override
	public boolean getProtectWindows() throws ComJniException {
		Variant result = new Variant(/* out */false,true);
		Variant args[] = {
			result,
		};
		vtblCall(360 /* vtbl id */, args, _Workbook.IID);
		boolean ret = args[0].getBoolean();
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
		return ret;
	}

	@Override
	public boolean getReadOnly() throws ComJniException {
		Variant result = new Variant(/* out */false,true);
		// The fixed 1024 goes first and the out value second, so the result is read from index 1.
		// getProtectStructure and getProtectWindows send no such leading value and read index 0
		// instead.
		Variant args[] = {
			new Variant(/* in */1024),
			result,
		};
		vtblCall(364 /* vtbl id */, args, _Workbook.IID);
		boolean ret = args[1].getBoolean();
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
		return ret;
	}

	@Override
	public boolean get_ReadOnlyRecommended() throws ComJniException {
		Variant result = new Variant(/* out */false,true);
		Variant args[] = {
			new Variant(/* in */1024),
			result,
		};
		vtblCall(368 /* vtbl id */, args, _Workbook.IID);
		boolean ret = args[1].getBoolean();
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
		return ret;
	}

	@Override
	public void refreshAll() throws ComJniException {
		// No arguments are sent, so the release loop below does nothing. It is kept to match the
		// other methods.
		Variant args[] = {
		};
		vtblCall(372 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void reply() throws ComJniException {
		Variant args[] = {
			new Variant(/* in */1024),
		};
		vtblCall(376 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void replyAll() throws ComJniException {
		Variant args[] = {
			new Variant(/* in */1024),
		};
		vtblCall(380 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void removeUser(int index) throws ComJniException {
		// The index is sent unchanged as a VT_I4, with no range check in this method.
		Variant args[] = {
			new Variant(/* in */index, (short) 3 /* VT_I4 */, false),
		};
		vtblCall(384 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public int getRevisionNumber() throws ComJniException {
		// The out slot is typed VT_I4 so that getInt can read it from index 1 after the call.
		Variant result = new Variant(/* out */0, (short) 3 /* VT_I4 */, true);
		Variant args[] = {
			new Variant(/* in */1024),
			result,
		};
		vtblCall(388 /* vtbl id */, args, _Workbook.IID);
		int ret = args[1].getInt();
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
		return ret;
	}

	@Override
	public void route() throws ComJniException {
		Variant args[] = {
			new Variant(/* in */1024),
		};
		vtblCall(392 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public boolean getRouted() throws ComJniException {
		Variant result = new Variant(/* out */false,true);
		Variant args[] = {
			new Variant(/* in */1024),
			result,
		};
		vtblCall(396 /* vtbl id */, args, _Workbook.IID);
		boolean ret = args[1].getBoolean();
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
		return ret;
	}

	@Override
	public RoutingSlip getRoutingSlip() throws ComJniException {
		RoutingSlip result = (RoutingSlip) null;
		Variant args[] = {
			new Variant(/* out */result,true),
		};
		vtblCall(400 /* vtbl id */, args, _Workbook.IID);
		// The interface pointer is detached from the out variant before the release loop. The
		// returned wrapper then holds it, and releasing the variant does not drop it.
		RoutingSlip ret = RoutingSlipJCW.getRoutingSlipFromComPtr(args[0].detachUnknownPtr(), false);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
		return ret;
	}

	@Override
	public void runAutoMacros(int which) throws ComJniException {
		// The VT_I4 value comes before the fixed 1024. This is the reverse of the getters, where
		// 1024 comes first.
		Variant args[] = {
			new Variant(/* in */which, (short) 3 /* VT_I4 */, false),
			new Variant(/* in */1024),
		};
		vtblCall(404 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void save() throws ComJniException {
		Variant args[] = {
			new Variant(/* in */1024),
		};
		vtblCall(408 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void _SaveAs() throws ComJniException {
		Variant missing = Variant.createNoParam();
		// All _SaveAs overloads send twelve slots to slot 412. The seventh slot is always a VT_I4
		// access mode, and it is 1 when the caller gives none. The last slot is always the fixed
		// value 1024. Caller values fill the leading slots and the rest carry the placeholder, so
		// adding a parameter means replacing a placeholder in place rather than inserting an
		// entry.
		Variant args[] = {
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			new Variant(/* in */1, (short) 3 /* VT_I4 */, false),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			new Variant(/* in */1024),
		};
		vtblCall(412 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void _SaveAs(Variant fileName) throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant args[] = {
			createVTblVArg(/* in */ fileName),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			new Variant(/* in */1, (short) 3 /* VT_I4 */, false),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			new Variant(/* in */1024),
		};
		vtblCall(412 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void _SaveAs(Variant fileName, Variant fileFormat) throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant args[] = {
			createVTblVArg(/* in */ fileName),
			createVTblVArg(/* in */ fileFormat),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			new Variant(/* in */1, (short) 3 /* VT_I4 */, false),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			new Variant(/* in */1024),
		};
		vtblCall(412 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void _SaveAs(Variant fileName, Variant fileFormat, Variant password) throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant args[] = {
			createVTblVArg(/* in */ fileName),
			createVTblVArg(/* in */ fileFormat),
			createVTblVArg(/* in */ password),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			new Variant(/* in */1, (short) 3 /* VT_I4 */, false),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			new Variant(/* in */1024),
		};
		vtblCall(412 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void _SaveAs(Variant fileName, Variant fileFormat, Variant password, Variant writeResPassword)
			throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant args[] = {
			createVTblVArg(/* in */ fileName),
			createVTblVArg(/* in */ fileFormat),
			createVTblVArg(/* in */ password),
			createVTblVArg(/* in */ writeResPassword),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			new Variant(/* in */1, (short) 3 /* VT_I4 */, false),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			new Variant(/* in */1024),
		};
		vtblCall(412 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void _SaveAs(Variant fileName, Variant fileFormat, Variant password, Variant writeResPassword,
			Variant readOnlyRecommended) throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant args[] = {
			createVTblVArg(/* in */ fileName),
			createVTblVArg(/* in */ fileFormat),
			createVTblVArg(/* in */ password),
			createVTblVArg(/* in */ writeResPassword),
			createVTblVArg(/* in */ readOnlyRecommended),
			createVTblVArg(/* in */ missing),
			new Variant(/* in */1, (short) 3 /* VT_I4 */, false),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			new Variant(/* in */1024),
		};
		vtblCall(412 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void _SaveAs(Variant fileName, Variant fileFormat, Variant password, Variant writeResPassword,
			Variant readOnlyRecommended, Variant createBackup) throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant args[] = {
			createVTblVArg(/* in */ fileName),
			createVTblVArg(/* in */ fileFormat),
			createVTblVArg(/* in */ password),
			createVTblVArg(/* in */ writeResPassword),
			createVTblVArg(/* in */ readOnlyRecommended),
			createVTblVArg(/* in */ createBackup),
			new Variant(/* in */1, (short) 3 /* VT_I4 */, false),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			new Variant(/* in */1024),
		};
		vtblCall(412 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void _SaveAs(Variant fileName, Variant fileFormat, Variant password, Variant writeResPassword,
			Variant readOnlyRecommended, Variant createBackup, int accessMode) throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant args[] = {
			createVTblVArg(/* in */ fileName),
			createVTblVArg(/* in */ fileFormat),
			createVTblVArg(/* in */ password),
			createVTblVArg(/* in */ writeResPassword),
			createVTblVArg(/* in */ readOnlyRecommended),
			createVTblVArg(/* in */ createBackup),
			new Variant(/* in */accessMode, (short) 3 /* VT_I4 */, false),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			new Variant(/* in */1024),
		};
		vtblCall(412 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void _SaveAs(Variant fileName, Variant fileFormat, Variant password, Variant writeResPassword,
			Variant readOnlyRecommended, Variant createBackup, int accessMode, Variant conflictResolution)
			throws ComJniException {
		Variant missing = Variant.createNoParam();
		// conflictResolution takes the eighth slot, directly after accessMode. Only the ninth
		// through eleventh slots remain placeholders.
		Variant args[] = {
			createVTblVArg(/* in */ fileName),
			createVTblVArg(/* in */ fileFormat),
			createVTblVArg(/* in */ password),
			createVTblVArg(/* in */ writeResPassword),
			createVTblVArg(/* in */ readOnlyRecommended),
			createVTblVArg(/* in */ createBackup),
			new Variant(/* in */accessMode, (short) 3 /* VT_I4 */, false),
			createVTblVArg(/* in */ conflictResolution),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			new Variant(/* in */1024),
		};
		vtblCall(412 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void _SaveAs(Variant fileName, Variant fileFormat, Variant password, Variant writeResPassword,
			Variant readOnlyRecommended, Variant createBackup, int accessMode, Variant conflictResolution,
			Variant addToMru) throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant args[] = {
			createVTblVArg(/* in */ fileName),
			createVTblVArg(/* in */ fileFormat),
			createVTblVArg(/* in */ password),
			createVTblVArg(/* in */ writeResPassword),
			createVTblVArg(/* in */ readOnlyRecommended),
			createVTblVArg(/* in */ createBackup),
			new Variant(/* in */accessMode, (short) 3 /* VT_I4 */, false),
			createVTblVArg(/* in */ conflictResolution),
			createVTblVArg(/* in */ addToMru),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			new Variant(/* in */1024),
		};
		vtblCall(412 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void _SaveAs(Variant fileName, Variant fileFormat, Variant password, Variant writeResPassword,
			Variant readOnlyRecommended, Variant createBackup, int accessMode, Variant conflictResolution,
			Variant addToMru, Variant textCodepage) throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant args[] = {
			createVTblVArg(/* in */ fileName),
			createVTblVArg(/* in */ fileFormat),
			createVTblVArg(/* in */ password),
			createVTblVArg(/* in */ writeResPassword),
			createVTblVArg(/* in */ readOnlyRecommended),
			createVTblVArg(/* in */ createBackup),
			new Variant(/* in */accessMode, (short) 3 /* VT_I4 */, false),
			createVTblVArg(/* in */ conflictResolution),
			createVTblVArg(/* in */ addToMru),
			createVTblVArg(/* in */ textCodepage),
			createVTblVArg(/* in */ missing),
			new Variant(/* in */1024),
		};
		vtblCall(412 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void _SaveAs(Variant fileName, Variant fileFormat, Variant password, Variant writeResPassword,
			Variant readOnlyRecommended, Variant createBackup, int accessMode, Variant conflictResolution,
			Variant addToMru, Variant textCodepage, Variant textVisualLayout) throws ComJniException {
		// All eleven caller values are passed, so no placeholder is needed. The access mode is
		// still sent as a VT_I4 in the seventh slot.
		Variant args[] = {
			createVTblVArg(/* in */ fileName),
			createVTblVArg(/* in */ fileFormat),
			createVTblVArg(/* in */ password),
			createVTblVArg(/* in */ writeResPassword),
			createVTblVArg(/* in */ readOnlyRecommended),
			createVTblVArg(/* in */ createBackup),
			new Variant(/* in */accessMode, (short) 3 /* VT_I4 */, false),
			createVTblVArg(/* in */ conflictResolution),
			createVTblVArg(/* in */ addToMru),
			createVTblVArg(/* in */ textCodepage),
			createVTblVArg(/* in */ textVisualLayout),
			new Variant(/* in */1024),
		};
		vtblCall(412 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void saveCopyAs() throws ComJniException {
		// Without a file name, a placeholder fills the name slot so the call shape matches
		// saveCopyAs(fileName).
		Variant missing = Variant.createNoParam();
		Variant args[] = {
			createVTblVArg(/* in */ missing),
			new Variant(/* in */1024),
		};
		vtblCall(416 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void saveCopyAs(Variant fileName) throws ComJniException {
		Variant args[] = {
			createVTblVArg(/* in */ fileName),
			new Variant(/* in */1024),
		};
		vtblCall(416 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public boolean getSaved() throws ComJniException {
		Variant result = new Variant(/* out */false,true);
		Variant args[] = {
			new Variant(/* in */1024),
			result,
		};
		vtblCall(420 /* vtbl id */, args, _Workbook.IID);
		boolean ret = args[1].getBoolean();
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
		return ret;
	}

	@Override
	public void setSaved(boolean variantValue) throws ComJniException {
		// A setter sends the fixed 1024 before the new value, in the same order as its getter's
		// slots. Swapping the two would put the value in the wrong position.
		Variant args[] = {
			new Variant(/* in */1024),
			new Variant(/* in */variantValue,false),
		};
		vtblCall(424 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public boolean getSaveLinkValues() throws ComJniException {
		Variant result = new Variant(/* out */false,true);
		Variant args[] = {
			new Variant(/* in */1024),
			result,
		};
		vtblCall(428 /* vtbl id */, args, _Workbook.IID);
		boolean ret = args[1].getBoolean();
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
		return ret;
	}

	@Override
	public void setSaveLinkValues(boolean variantValue) throws ComJniException {
		Variant args[] = {
			new Variant(/* in */1024),
			new Variant(/* in */variantValue,false),
		};
		vtblCall(432 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void sendMail(Variant recipients) throws ComJniException {
		Variant missing = Variant.createNoParam();
		// sendMail always sends three caller slots followed by the fixed 1024. Omitted subject and
		// receipt values become placeholders.
		Variant args[] = {
			createVTblVArg(/* in */ recipients),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			new Variant(/* in */1024),
		};
		vtblCall(436 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void sendMail(Variant recipients, Variant subject) throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant args[] = {
			createVTblVArg(/* in */ recipients),
			createVTblVArg(/* in */ subject),
			createVTblVArg(/* in */ missing),
			new Variant(/* in */1024),
		};
		vtblCall(436 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void sendMail(Variant recipients, Variant subject, Variant returnReceipt) throws ComJniException {
		Variant args[] = {
			createVTblVArg(/* in */ recipients),
			createVTblVArg(/* in */ subject),
			createVTblVArg(/* in */ returnReceipt),
			new Variant(/* in */1024),
		};
		vtblCall(436 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void sendMailer() throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant args[] = {
			createVTblVArg(/* in */ missing),
			new Variant(/* in */-4143, (short) 3 /* VT_I4 */, false),
			new Variant(/* in */1024),
		};
		vtblCall(440 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void sendMailer(Variant fileFormat) throws ComJniException {
		Variant args[] = {
			createVTblVArg(/* in */ fileFormat),
			new Variant(/* in */-4143, (short) 3 /* VT_I4 */, false),
			new Variant(/* in */1024),
		};
		vtblCall(440 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void sendMailer(Variant fileFormat, int priority) throws ComJniException {
		Variant args[] = {
			createVTblVArg(/* in */ fileFormat),
			new Variant(/* in */priority, (short) 3 /* VT_I4 */, false),
			new Variant(/* in */1024),
		};
		vtblCall(440 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void setLinkOnData(String name) throws ComJniException {
		Variant missing = Variant.createNoParam();
		// The name is sent as a VT_BSTR. The procedure slot is a placeholder here, so both
		// overloads send three slots.
		Variant args[] = {
			new Variant(/* in */name, (short) 8 /* VT_BSTR */, false),
			createVTblVArg(/* in */ missing),
			new Variant(/* in */1024),
		};
		vtblCall(444 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void setLinkOnData(String name, Variant procedure) throws ComJniException {
		Variant args[] = {
			new Variant(/* in */name, (short) 8 /* VT_BSTR */, false),
			createVTblVArg(/* in */ procedure),
			new Variant(/* in */1024),
		};
		vtblCall(444 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public Sheets getSheets() throws ComJniException {
		Sheets result = (Sheets) null;
		Variant args[] = {
			new Variant(/* out */result,true),
		};
		vtblCall(448 /* vtbl id */, args, _Workbook.IID);
		// As with the routing slip, the pointer is detached before release so the returned Sheets
		// wrapper keeps it.
		Sheets ret = SheetsJCW.getSheetsFromComPtr(args[0].detachUnknownPtr(), false);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
		return ret;
	}

	@Override
	public boolean getShowConflictHistory() throws ComJniException {
		Variant result = new Variant(/* out */false,true);
		Variant args[] = {
			new Variant(/* in */1024),
			result,
		};
		vtblCall(452 /* vtbl id */, args, _Workbook.IID);
		boolean ret = args[1].getBoolean();
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
		return ret;
	}

	@Override
	public void setShowConflictHistory(boolean variantValue) throws ComJniException {
		Variant args[] = {
			new Variant(/* in */1024),
			new Variant(/* in */variantValue,false),
		};
		vtblCall(456 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public Styles getStyles() throws ComJniException {
		Styles result = (Styles) null;
		Variant args[] = {
			new Variant(/* out */result,true),
		};
		vtblCall(460 /* vtbl id */, args, _Workbook.IID);
		// The pointer is detached before release so the returned Styles wrapper keeps it.
		Styles ret = StylesJCW.getStylesFromComPtr(args[0].detachUnknownPtr(), false);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
		return ret;
	}

	@Override
	public String getSubject() throws ComJniException {
		// ret only seeds the BSTR out slot with null. The returned text is taken from args[1]
		// after the call.
		String ret = (String) null;
		Variant args[] = {
			new Variant(/* in */1024),
			new Variant(/* out */ret, (short) 8 /* VT_BSTR */, true),
		};
		vtblCall(464 /* vtbl id */, args, _Workbook.IID);
		// The string is read before the release loop frees the out variant.
		String subject = args[1].getString();
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
		return subject;
	}

  /**
   * Wraps the workbook interface by calling native vtable slots directly against _Workbook.IID. Each
   * method packs its arguments into a Variant array, makes one vtblCall and then releases every
   * entry of that array. The slot offset and the position of each entry are the whole contract with
   * the native side, so neither should be changed on its own.
   */
  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#setSubject(java.lang.String)
   */
  @Override
  public void setSubject(String arg1)throws ComJniException{
    Variant[] args = new Variant[1+1];
    args[1] = new Variant (arg1 , (short) 8,false);
    // Here the 1024 entry sits at args[0] and the value at args[1], while unprotect puts the
    // caller's argument first and 1024 last. Each method keeps its own order, and swapping the
    // entries sends each value to the other native parameter.
    args[0] = new Variant (1024);
    // 1+467 evaluates to 468. The neighbouring slots are 4 apart: 472 for getTitle, 476 for
    // setTitle, 480 for unprotect. A wrong sum therefore reaches another member rather than
    // failing.
    vtblCall(1+467 , args , _Workbook.IID);
    // Every array entry is released after the call, so any result must already have been read out
    // before this loop.
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }

  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#getTitle()
   */
  @Override
  public String getTitle()throws ComJniException{
    java.lang.String title = (java.lang.String)null;
    Variant [] args = new Variant[1+1];
    // title is always null here. The Variant built from it with the true flag only serves as the
    // slot the call writes the title into.
    args[1] = new Variant (title , (short) 8 ,true);
    args[0] = new Variant (1024);
    vtblCall(1+471 , args , _Workbook.IID);
    // The result is copied out before the loop below releases the Variant that received it.
    String v1 = (String)args[1].getString();
    for (int i=0 ; i < args.length ; i++){args[i].release(); }
    return v1;
  }

  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#setTitle(java.lang.String)
   */
  @Override
  public void setTitle(String arg1)throws ComJniException{
    Variant[] args = new Variant[1+1];
    args[1] = new Variant (arg1 , (short) 8,false);
    args[0] = new Variant (1024);
    vtblCall(1+475 , args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }

  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#unprotect()
   */
  @Override
  public void unprotect()throws ComJniException{
    // Even with no argument the call passes a placeholder from createNoParam. This overload
    // therefore uses the same slot and array length as unprotect(Variant).
    Variant arg1 = Variant.createNoParam();
    Variant[] args = new Variant[1+1];
    args[0] = createVTblVArg(arg1);
    args[1] = new Variant (1024);
    vtblCall(1+479 , args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }

  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#unprotect(com.inzoom.comjni.Variant)
   */
  @Override
  public void unprotect(Variant arg1)throws ComJniException{
    Variant[] args = new Variant[1+1];
    args[0] = createVTblVArg(arg1);
    args[1] = new Variant (1024);
    vtblCall(1+479 , args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }

  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#unprotectSharing()
   */
  @Override
  public void unprotectSharing()throws ComJniException{
    // unprotectSharing has one slot and no 1024 entry, so the array holds only the placeholder or
    // the caller's Variant.
    Variant arg1 = Variant.createNoParam();
    Variant[] args = new Variant[0+1];
    args[0] = createVTblVArg(arg1);
    vtblCall(484 , args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }

  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#unprotectSharing(com.inzoom.comjni.Variant)
   */
  @Override
  public void unprotectSharing(Variant arg1)throws ComJniException{
    Variant[] args = new Variant[0+1];
    args[0] = createVTblVArg(arg1);
    vtblCall(484 , args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }

  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#updateFromFile()
   */
  @Override
  public void updateFromFile()throws ComJniException{
    // updateFromFile takes no value of its own, so the 1024 entry is the only element.
    Variant[] args = new Variant[0+1];
    args[0] = new Variant (1024);
    vtblCall(488 , args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }

  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#updateLink()
   */
  @Override
  public void updateLink()throws ComJniException{
    // One noParam instance feeds both optional slots. createVTblVArg is called once per slot, and
    // the loop releases the array entries, not noParam itself.
    Variant noParam = Variant.createNoParam();
    Variant[] args = new Variant[2+1];
    args[0] = createVTblVArg(noParam);
    args[1] = createVTblVArg(noParam);
    args[2] = new Variant (1024);
    vtblCall(492 , args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }

  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#updateLink(com.inzoom.comjni.Variant)
   */
  @Override
  public void updateLink(Variant arg1)throws ComJniException{
    // Omitted trailing arguments become createNoParam placeholders. Every updateLink overload
    // therefore sends three entries to slot 492, with 1024 last.
    Variant arg2 = Variant.createNoParam();
    Variant[] args = new Variant[2+1];
    args[0] = createVTblVArg(arg1);
    args[1] = createVTblVArg(arg2);
    args[2] = new Variant (1024);
    vtblCall(492 , args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }

  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#updateLink(com.inzoom.comjni.Variant, com.inzoom.comjni.Variant)
   */
  @Override
  public void updateLink(Variant arg1, Variant arg2)throws ComJniException{
    Variant[] args = new Variant[2+1];
    args[0] = createVTblVArg(arg1);
    args[1] = createVTblVArg(arg2);
    args[2] = new Variant (1024);
    vtblCall(492 , args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }

  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#getUpdateRemoteReferences()
   */
  @Override
  public boolean getUpdateRemoteReferences()throws ComJniException{
    Variant[] args = new Variant[1+1];
    args[0] = new Variant (1024);
    // Unlike getUserControl, this getter has a 1024 entry, placed first, with the boolean result
    // at args[1]. The index read after the call must follow this layout.
    args[1] = new Variant (false , true);
    vtblCall(496 , args , _Workbook.IID);
    boolean v1 = (boolean)args[1].getBoolean();
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
    return v1;
  }
   
  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#setUpdateRemoteReferences(boolean)
   */
  @Override
  public void setUpdateRemoteReferences(boolean arg1)throws ComJniException{
    Variant[] args = new Variant[1+1];
    args[0] = new Variant (1024);
    // This is the same layout as the getter at slot 496. The value is built with false, whereas
    // the getter's entry uses true and is read back after the call.
    args[1] = new Variant (arg1 , false);
    vtblCall(500 , args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }

  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#getUserControl()
   */
  @Override
  public boolean getUserControl()throws ComJniException{
    Variant[] args = new Variant[0+1];
    // There is no 1024 entry here. The only element is the boolean the call writes into, read back
    // from args[0].
    args[0] = new Variant (false , true);
    vtblCall(504 , args , _Workbook.IID);
    boolean v1 = (boolean)args[0].getBoolean();
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
    return v1;
  }
  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#setUserControl(boolean)
   */
  @Override
  public void setUserControl(boolean arg1)throws ComJniException{
    Variant[] args = new Variant[0+1];
    args[0] = new Variant (arg1 , false);
    vtblCall(508 , args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }

  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#getUserStatus()
   */
  @Override
  public Variant getUserStatus()throws ComJniException{
    com.inzoom.comjni.Variant status = new com.inzoom.comjni.Variant ();
    Variant[] args = new Variant[1+1];
    // status starts empty. The call fills args[1], and getVariant hands the result to the caller
    // before the release loop runs.
    args[1] = new Variant(status , true);
    args[0] = new Variant (1024);
    vtblCall(1+511 , args , _Workbook.IID);
    Variant v1 = (com.inzoom.comjni.Variant)args[1].getVariant();
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
    return v1;
  }

  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#getCustomViews()
   */
  @Override
  public CustomViews getCustomViews()throws ComJniException{
    CustomViews customviews = (CustomViews)null;
    Variant[] args = new Variant[0+1];
    args[0] = new Variant (customviews , true);
    vtblCall(516 , args , _Workbook.IID);
    // The interface pointer is detached from the out-Variant before the release loop runs, so the
    // returned wrapper, not the Variant, ends up holding it.
    CustomViews v1 =
      CustomViewsJCW
      .getCustomViewsFromComPtr(args[0].detachUnknownPtr(),false);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
    return v1;
  }
  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#getWindows()
   */
  @Override
  public Windows getWindows()throws ComJniException{
    Windows windows = (Windows)null;
    Variant[] args = new Variant[0+1];
    args[0] = new Variant(windows,true);
    vtblCall(520, args , _Workbook.IID);
    // This follows the same pattern as getCustomViews at the next slot, 520. The pointer is taken
    // out of args[0] before release.
    Windows v1=
      WindowsJCW
      .getWindowsFromComPtr(args[0].detachUnknownPtr(),false);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
    return v1;
  }
  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#getWorksheets()
   */
  @Override
  public Sheets getWorksheets()throws ComJniException{
    Sheets sheets = (Sheets)null;
    Variant[] args = new Variant[0+1];
    args[0]= new Variant(sheets,true);
    vtblCall(524, args , _Workbook.IID);
    Sheets v1= 
      SheetsJCW
      .getSheetsFromComPtr(args[0].detachUnknownPtr(),false);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
    return v1;
  }

  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#getWriteReserved()
   */
  @Override
  public boolean getWriteReserved()throws ComJniException{
    // The layout matches getWriteReservedBy at 532: 1024 at args[0] and the result at args[1].
    Variant[] args = new Variant[1+1];
    args[0]= new Variant(1024);
    args[1]= new Variant(false,true);
    vtblCall(528, args , _Workbook.IID);
    boolean v1=(boolean)args[1].getBoolean();
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
    return v1;
  }

  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#getWriteReservedBy()
   */
  @Override
  public String getWriteReservedBy()throws ComJniException{
    String pA = (String)null;
    Variant[] args = new Variant[1+1];
    args[0]= new Variant(1024);
    args[1]= new Variant(pA,(short) 8,true);
    vtblCall(532,args,_Workbook.IID);
    String v=  (String)args [1].getString();
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
    return v;
  }

  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#getExcel4IntlMacroSheets()
   */
  @Override
  public Sheets getExcel4IntlMacroSheets()throws ComJniException{
    Sheets sheets = (Sheets)null;
    Variant[] args = new Variant[0+1];
    args[0]= new Variant(sheets,true);
    vtblCall(536, args , _Workbook.IID);
    jcw.Excel.Sheets v1= 
      SheetsJCW.getSheetsFromComPtr(args[0].detachUnknownPtr(),false);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
    return v1;
  }

  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#getExcel4MacroSheets()
   */
  @Override
  public Sheets getExcel4MacroSheets()throws ComJniException{
    Sheets pRetVA = (Sheets)null;
    Variant[] args = new Variant[0+1];
    args[0]= new Variant(pRetVA,true);
    vtblCall(540, args , _Workbook.IID);
    jcw.Excel.Sheets v1=
      jcw.Excel.jcw.SheetsJCW
      .getSheetsFromComPtr(args[0].detachUnknownPtr(),false);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
    return v1;

  }

  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#getTemplateRemoveExtData()
   */
  @Override
  public boolean getTemplateRemoveExtData()throws ComJniException{
    Variant[] args = new Variant[0+1];
    args[0] = new Variant (false , true);
    vtblCall(544 , args , _Workbook.IID);
    boolean v1 = (boolean)args[0].getBoolean();
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
    return v1;
  }
  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#setTemplateRemoveExtData(boolean)
   */
  @Override
  public void setTemplateRemoveExtData(boolean arg1)throws ComJniException{
    Variant[] args = new Variant[0+1];
    // Get and set pairs sit in adjacent slots 4 apart, here 544 for the getter and 548 for this
    // setter. Neither has a 1024 entry.
    args[0] = new Variant(arg1,false);
    vtblCall(548,args,_Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }

  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#highlightChangesOptions()
   */
  @Override
  public void highlightChangesOptions()throws ComJniException{
    // All three optional slots get placeholders. Unlike most methods with optional arguments,
    // highlightChangesOptions has no trailing 1024 entry, so 2+1 here means three optional
    // arguments.
    Variant noParam = Variant.createNoParam();
    Variant[] args = new Variant[2+1];
    args[0] = createVTblVArg(noParam);
    args[1] = createVTblVArg(noParam);
    args[2] = createVTblVArg(noParam);
    vtblCall(552 , args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }
  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#highlightChangesOptions(com.inzoom.comjni.Variant)
   */
  @Override
  public void highlightChangesOptions(Variant arg1)throws ComJniException{
    Variant noParam = Variant.createNoParam();
    Variant[] args = new Variant[2+1];
    args[0] = createVTblVArg(arg1);
    args[1] = createVTblVArg(noParam);
    args[2] = createVTblVArg(noParam);
    vtblCall(552 , args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }
  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#highlightChangesOptions(com.inzoom.comjni.Variant, com.inzoom.comjni.Variant)
   */
  @Override
  public void highlightChangesOptions(Variant arg1, Variant arg2)throws ComJniException{
    // Only the third argument is defaulted. The array length stays 3 in every overload, so the
    // native call always receives the same number of entries.
    Variant arg3 = Variant.createNoParam();
    Variant[] args = new Variant[2+1];
    args[0] = createVTblVArg(arg1);
    args[1] = createVTblVArg(arg2);
    args[2] = createVTblVArg(arg3);
    vtblCall(552 , args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }
  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#highlightChangesOptions(com.inzoom.comjni.Variant, com.inzoom.comjni.Variant, com.inzoom.comjni.Variant)
   */
  @Override
  public void highlightChangesOptions(Variant arg1, Variant arg2, Variant arg3)throws ComJniException{
    Variant[] args = new Variant[2+1];
    args[0] = createVTblVArg(arg1);
    args[1] = createVTblVArg(arg2);
    args[2] = createVTblVArg(arg3);
    vtblCall(552 , args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }

  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#getHighlightChangesOnScreen()
   */
  @Override
  public boolean getHighlightChangesOnScreen()throws ComJniException{
    Variant[] args = new Variant[0+1];
    args[0] = new Variant (false , true);
    vtblCall(556 , args , _Workbook.IID);
    boolean v1 = (boolean)args[0].getBoolean();
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
    return v1;
  }
  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#setHighlightChangesOnScreen(boolean)
   */
  @Override
  public void setHighlightChangesOnScreen(boolean arg1)throws ComJniException{
    Variant[] args = new Variant[0+1];
    args[0] = new Variant(arg1,false);
    vtblCall(560,args,_Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }

  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#getKeepChangeHistory()
   */
  @Override
  public boolean getKeepChangeHistory()throws ComJniException{
    Variant[] args = new Variant[0+1];
    args[0] = new Variant (false , true);
    vtblCall(564 , args , _Workbook.IID);
    boolean v1 = (boolean)args[0].getBoolean();
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
    return v1;
  }
  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#setKeepChangeHistory(boolean)
   */
  @Override
  public void setKeepChangeHistory(boolean arg1)throws ComJniException{
    Variant[] args = new Variant[0+1];
    args[0] = new Variant(arg1,false);
    vtblCall(568,args,_Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }

  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#getListChangesOnNewSheet()
   */
  @Override
  public boolean getListChangesOnNewSheet()throws ComJniException{
    Variant[] args = new Variant[0+1];
    args[0] = new Variant (false , true);
    vtblCall(572 , args , _Workbook.IID);
    boolean v1 = (boolean)args[0].getBoolean();
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
    return v1;
  }
  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#setListChangesOnNewSheet(boolean)
   */
  @Override
  public void setListChangesOnNewSheet(boolean arg1)throws ComJniException{
    Variant[] args = new Variant[0+1];
    args[0] = new Variant(arg1,false);
    vtblCall(576,args,_Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }

  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#purgeChangeHistoryNow(int)
   */
  @Override
  public void purgeChangeHistoryNow(int arg1)throws ComJniException{
    // The int goes in as a typed Variant at args[0], and the optional second argument defaults to
    // a placeholder. 1+579 evaluates to 580, the slot both overloads use.
    com.inzoom.comjni.Variant arg2 = Variant.createNoParam();
    Variant[] args = new Variant[1+1];
    args[0] = new Variant(arg1,(short) 3,false);
    args[1] = createVTblVArg(arg2);
    vtblCall(1+579 , args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }
  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#purgeChangeHistoryNow(int, com.inzoom.comjni.Variant)
   */
  @Override
  public void purgeChangeHistoryNow(int arg1, Variant arg2)throws ComJniException{
    Variant[] args = new Variant[1+1];
    args[0] = new Variant(arg1 , (short) 3 , false);
    args[1] = createVTblVArg(arg2);
    vtblCall(1+579 , args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }

  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#acceptAllChanges()
   */
  @Override
  public void acceptAllChanges()throws ComJniException{
    // acceptAllChanges and rejectAllChanges share this shape: three optional arguments, no 1024
    // entry, slots 584 and 588.
    Variant noParam = Variant.createNoParam();
    Variant[] args = new Variant[2+1];
    args[0] = createVTblVArg(noParam);
    args[1] = createVTblVArg(noParam);
    args[2] = createVTblVArg(noParam);
    vtblCall(584, args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }
  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#acceptAllChanges(com.inzoom.comjni.Variant)
   */
  @Override
  public void acceptAllChanges(Variant arg1)throws ComJniException{
    Variant noParam = Variant.createNoParam();
    Variant[] args = new Variant[2+1];
    args[0] = createVTblVArg(arg1);
    args[1] = createVTblVArg(noParam);
    args[2] = createVTblVArg(noParam);
    vtblCall(584, args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }
  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#acceptAllChanges(com.inzoom.comjni.Variant, com.inzoom.comjni.Variant)
   */
  @Override
  public void acceptAllChanges(Variant arg1, Variant arg2)throws ComJniException{
    Variant arg3 = Variant.createNoParam();
    Variant[] args = new Variant[2+1];
    args[0] = createVTblVArg(arg1);
    args[1] = createVTblVArg(arg2);
    args[2] = createVTblVArg(arg3);
    vtblCall(584, args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }
  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#acceptAllChanges(com.inzoom.comjni.Variant, com.inzoom.comjni.Variant, com.inzoom.comjni.Variant)
   */
  @Override
  public void acceptAllChanges(Variant arg1, Variant arg2, Variant arg3)throws ComJniException{
    Variant[] args = new Variant[2+1];
    args[0] = createVTblVArg(arg1);
    args[1] = createVTblVArg(arg2);
    args[2] = createVTblVArg(arg3);
    vtblCall(584, args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }

  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#rejectAllChanges()
   */
  @Override
  public void rejectAllChanges()throws ComJniException{
    // Same layout as acceptAllChanges, but at slot 588. Copying a block between the two must keep
    // the slot number.
    Variant noParam = Variant.createNoParam();
    Variant[] args = new Variant[2+1];
    args[0] = createVTblVArg(noParam);
    args[1] = createVTblVArg(noParam);
    args[2] = createVTblVArg(noParam);
    vtblCall(588 , args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }
  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#rejectAllChanges(com.inzoom.comjni.Variant)
   */
  @Override
  public void rejectAllChanges(Variant arg1)throws ComJniException{
    Variant noParam = Variant.createNoParam();
    Variant[] args = new Variant[2+1];
    args[0] = createVTblVArg(arg1);
    args[1] = createVTblVArg(noParam);
    args[2] = createVTblVArg(noParam);
    vtblCall(588 , args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }
  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#rejectAllChanges(com.inzoom.comjni.Variant, com.inzoom.comjni.Variant)
   */
  @Override
  public void rejectAllChanges(Variant arg1, Variant arg2)throws ComJniException{
    Variant arg3 = Variant.createNoParam();
    Variant[] args = new Variant[2+1];
    args[0] = createVTblVArg(arg1);
    args[1] = createVTblVArg(arg2);
    args[2] = createVTblVArg(arg3);
    vtblCall(588 , args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }
  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#rejectAllChanges(com.inzoom.comjni.Variant, com.inzoom.comjni.Variant, com.inzoom.comjni.Variant)
   */
  @Override
  public void rejectAllChanges(Variant arg1, Variant arg2, Variant arg3)throws ComJniException{
    Variant[] args = new Variant[2+1];
    args[0] = createVTblVArg(arg1);
    args[1] = createVTblVArg(arg2);
    args[2] = createVTblVArg(arg3);
    vtblCall(588 , args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }

  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#pivotTableWizard()
   */
  @Override
  public void pivotTableWizard()throws ComJniException{
    // pivotTableWizard always sends sixteen optional entries plus a trailing 1024 at args[16]. The
    // overloads differ only in how many leading entries come from the caller; the rest are
    // placeholders.
    Variant noParam = Variant.createNoParam();
    Variant[] args = new Variant[16+1];
    args[0] = createVTblVArg(noParam);
    args[1] = createVTblVArg(noParam);
    args[2] = createVTblVArg(noParam);
    args[3] = createVTblVArg(noParam);
    args[4] = createVTblVArg(noParam);
    args[5] = createVTblVArg(noParam);
    args[6] = createVTblVArg(noParam);
    args[7] = createVTblVArg(noParam);
    args[8] = createVTblVArg(noParam);
    args[9] = createVTblVArg(noParam);
    args[10] = createVTblVArg(noParam);
    args[11] = createVTblVArg(noParam);
    args[12] = createVTblVArg(noParam);
    args[13] = createVTblVArg(noParam);
    args[14] = createVTblVArg(noParam);
    args[15] = createVTblVArg(noParam);
    args[16] = new Variant (1024);
    vtblCall(592, args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }
  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#pivotTableWizard(com.inzoom.comjni.Variant)
   */
  @Override
  public void pivotTableWizard(Variant arg1)throws ComJniException{
    // Only args[0] comes from the caller. args[1] through args[15] stay placeholders so the native
    // call still receives all sixteen.
    Variant noParam = Variant.createNoParam();
    Variant[] args = new Variant[16+1];
    args[0] = createVTblVArg(arg1);
    args[1] = createVTblVArg(noParam);
    args[2] = createVTblVArg(noParam);
    args[3] = createVTblVArg(noParam);
    args[4] = createVTblVArg(noParam);
    args[5] = createVTblVArg(noParam);
    args[6] = createVTblVArg(noParam);
    args[7] = createVTblVArg(noParam);
    args[8] = createVTblVArg(noParam);
    args[9] = createVTblVArg(noParam);
    args[10] = createVTblVArg(noParam);
    args[11] = createVTblVArg(noParam);
    args[12] = createVTblVArg(noParam);
    args[13] = createVTblVArg(noParam);
    args[14] = createVTblVArg(noParam);
    args[15] = createVTblVArg(noParam);
    args[16] = new Variant (1024);
    vtblCall(592, args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }
  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#pivotTableWizard(com.inzoom.comjni.Variant, com.inzoom.comjni.Variant)
   */
  @Override
  public void pivotTableWizard(Variant arg1, Variant arg2)throws ComJniException{
    Variant noParam = Variant.createNoParam();
    Variant[] args = new Variant[16+1];
    args[0] = createVTblVArg(arg1);
    args[1] = createVTblVArg(arg2);
    args[2] = createVTblVArg(noParam);
    args[3] = createVTblVArg(noParam);
    args[4] = createVTblVArg(noParam);
    args[5] = createVTblVArg(noParam);
    args[6] = createVTblVArg(noParam);
    args[7] = createVTblVArg(noParam);
    args[8] = createVTblVArg(noParam);
    args[9] = createVTblVArg(noParam);
    args[10] = createVTblVArg(noParam);
    args[11] = createVTblVArg(noParam);
    args[12] = createVTblVArg(noParam);
    args[13] = createVTblVArg(noParam);
    args[14] = createVTblVArg(noParam);
    args[15] = createVTblVArg(noParam);
    args[16] = new Variant (1024);
    vtblCall(592, args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }
  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#pivotTableWizard(com.inzoom.comjni.Variant, com.inzoom.comjni.Variant, com.inzoom.comjni.Variant)
   */
  @Override
  public void pivotTableWizard(Variant arg1, Variant arg2, Variant arg3)throws ComJniException{
    Variant noParam = Variant.createNoParam();
    Variant[] args = new Variant[16+1];
    args[0] = createVTblVArg(arg1);
    args[1] = createVTblVArg(arg2);
    args[2] = createVTblVArg(arg3);
    args[3] = createVTblVArg(noParam);
    args[4] = createVTblVArg(noParam);
    args[5] = createVTblVArg(noParam);
    args[6] = createVTblVArg(noParam);
    args[7] = createVTblVArg(noParam);
    args[8] = createVTblVArg(noParam);
    args[9] = createVTblVArg(noParam);
    args[10] = createVTblVArg(noParam);
    args[11] = createVTblVArg(noParam);
    args[12] = createVTblVArg(noParam);
    args[13] = createVTblVArg(noParam);
    args[14] = createVTblVArg(noParam);
    args[15] = createVTblVArg(noParam);
    args[16] = new Variant (1024);
    vtblCall(592, args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }
  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#pivotTableWizard(com.inzoom.comjni.Variant, com.inzoom.comjni.Variant, com.inzoom.comjni.Variant, com.inzoom.comjni.Variant)
   */
  @Override
  public void pivotTableWizard(Variant arg1, Variant arg2, Variant arg3, Variant arg4)throws ComJniException{
    // Four caller arguments fill args[0] to args[3]. The 1024 entry stays at args[16] whatever the
    // number of caller arguments.
    Variant noParam = Variant.createNoParam();
    Variant[] args = new Variant[16+1];
    args[0] = createVTblVArg(arg1);
    args[1] = createVTblVArg(arg2);
    args[2] = createVTblVArg(arg3);
    args[3] = createVTblVArg(arg4);
    args[4] = createVTblVArg(noParam);
    args[5] = createVTblVArg(noParam);
    args[6] = createVTblVArg(noParam);
    args[7] = createVTblVArg(noParam);
    args[8] = createVTblVArg(noParam);
    args[9] = createVTblVArg(noParam);
    args[10] = createVTblVArg(noParam);
    args[11] = createVTblVArg(noParam);
    args[12] = createVTblVArg(noParam);
    args[13] = createVTblVArg(noParam);
    args[14] = createVTblVArg(noParam);
    args[15] = createVTblVArg(noParam);
    args[16] = new Variant (1024);
    vtblCall(592, args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }
  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#pivotTableWizard(com.inzoom.comjni.Variant, com.inzoom.comjni.Variant, com.inzoom.comjni.Variant, com.inzoom.comjni.Variant, com.inzoom.comjni.Variant)
   */
  @Override
  public void pivotTableWizard(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5)throws ComJniException{
    Variant noParam = Variant.createNoParam();
    Variant[] args = new Variant[16+1];
    args[0] = createVTblVArg(arg1);
    args[1] = createVTblVArg(arg2);
    args[2] = createVTblVArg(arg3);
    args[3] = createVTblVArg(arg4);
    args[4] = createVTblVArg(arg5);
    args[5] = createVTblVArg(noParam);
    args[6] = createVTblVArg(noParam);
    args[7] = createVTblVArg(noParam);
    args[8] = createVTblVArg(noParam);
    args[9] = createVTblVArg(noParam);
    args[10] = createVTblVArg(noParam);
    args[11] = createVTblVArg(noParam);
    args[12] = createVTblVArg(noParam);
    args[13] = createVTblVArg(noParam);
    args[14] = createVTblVArg(noParam);
    args[15] = createVTblVArg(noParam);
    args[16] = new Variant (1024);
    vtblCall(592, args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }
  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#pivotTableWizard(com.inzoom.comjni.Variant, com.inzoom.comjni.Variant, com.inzoom.comjni.Variant, com.inzoom.comjni.Variant, com.inzoom.comjni.Variant, com.inzoom.comjni.Variant)
   */
  @Override
  public void pivotTableWizard(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6)throws ComJniException{
    // Six caller arguments fill args[0] to args[5]. args[6] to args[15] are placeholders and
    // args[16] is the 1024 entry.
    Variant noParam = Variant.createNoParam();
    Variant[] args = new Variant[16+1];
    args[0] = createVTblVArg(arg1);
    args[1] = createVTblVArg(arg2);
    args[2] = createVTblVArg(arg3);
    args[3] = createVTblVArg(arg4);
    args[4] = createVTblVArg(arg5);
    args[5] = createVTblVArg(arg6);
    args[6] = createVTblVArg(noParam);
    args[7] = createVTblVArg(noParam);
    args[8] = createVTblVArg(noParam);
    args[9] = createVTblVArg(noParam);
    args[10] = createVTblVArg(noParam);
    args[11] = createVTblVArg(noParam);
    args[12] = createVTblVArg(noParam);
    args[13] = createVTblVArg(noParam);
    args[14] = createVTblVArg(noParam);
    args[15] = createVTblVArg(noParam);
    args[16] = new Variant (1024);
    vtblCall(592, args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }

	/**
	 * Implements _Workbook by calling straight through the COM object's vtable under _Workbook.IID.
	 * Each method packs its arguments in interface order into a Variant array, calls vtblCall with
	 * that member's fixed number, and releases every array entry afterwards. All overloads of one
	 * member share that number and differ only in which positions carry a caller value and which carry
	 * "no parameter".
	 */
	// Every pivotTableWizard overload passes 16 optional arguments plus the locale id;
	// arguments the caller leaves out are sent as "no parameter".
	@Override
	public void pivotTableWizard(Variant sourceType, Variant sourceData, Variant tableDestination, Variant tableName, Variant rowGrand, Variant columnGrand, Variant saveData) throws ComJniException {
		Variant missing=Variant.createNoParam();
		// Position matters, not name: the seven caller values fill positions 1 to 7, the nine
		// remaining optional positions get missing, and the locale id comes last. That is 7 + 9 +
		// 1 = 17 entries, the same length as in every other overload.
		Variant values[] = {
			createVTblVArg(sourceType),
			createVTblVArg(sourceData),
			createVTblVArg(tableDestination),
			createVTblVArg(tableName),
			createVTblVArg(rowGrand),
			createVTblVArg(columnGrand),
			createVTblVArg(saveData),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			new Variant(1024) //locale id
		};
		// Every pivotTableWizard overload calls 592. Giving one of them another number, or
		// changing the array length, would reach a different member or mismatch the argument
		// count.
		vtblCall(592,values,_Workbook.IID);
		// The loop releases the wrapped array entries. The missing Variant itself is not among
		// them.
		for(int i=0;i<values.length;i++)
			values[i].release();
	}

	@Override
	public void pivotTableWizard(Variant sourceType, Variant sourceData, Variant tableDestination, Variant tableName, Variant rowGrand, Variant columnGrand, Variant saveData, Variant hasAutoFormat) throws ComJniException {
		// Eight caller values here, so eight positions are left as missing.
		Variant missing=Variant.createNoParam();
		Variant values[] = {
			createVTblVArg(sourceType),
			createVTblVArg(sourceData),
			createVTblVArg(tableDestination),
			createVTblVArg(tableName),
			createVTblVArg(rowGrand),
			createVTblVArg(columnGrand),
			createVTblVArg(saveData),
			createVTblVArg(hasAutoFormat),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			new Variant(1024) //locale id
		};
		vtblCall(592,values,_Workbook.IID);
		for(int i=0;i<values.length;i++)
			values[i].release();
	}

	@Override
	public void pivotTableWizard(Variant sourceType, Variant sourceData, Variant tableDestination, Variant tableName, Variant rowGrand, Variant columnGrand, Variant saveData, Variant hasAutoFormat, Variant autoPage) throws ComJniException {
		// Nine caller values, seven missing.
		Variant missing=Variant.createNoParam();
		Variant values[] = {
			createVTblVArg(sourceType),
			createVTblVArg(sourceData),
			createVTblVArg(tableDestination),
			createVTblVArg(tableName),
			createVTblVArg(rowGrand),
			createVTblVArg(columnGrand),
			createVTblVArg(saveData),
			createVTblVArg(hasAutoFormat),
			createVTblVArg(autoPage),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			new Variant(1024) //locale id
		};
		vtblCall(592,values,_Workbook.IID);
		for(int i=0;i<values.length;i++)
			values[i].release();
	}

	@Override
	public void pivotTableWizard(Variant sourceType, Variant sourceData, Variant tableDestination, Variant tableName, Variant rowGrand, Variant columnGrand, Variant saveData, Variant hasAutoFormat, Variant autoPage, Variant reserved) throws ComJniException {
		// The reserved position is still forwarded as given, so it keeps its place and autoPage
		// stays in position 9.
		Variant missing=Variant.createNoParam();
		Variant values[] = {
			createVTblVArg(sourceType),
			createVTblVArg(sourceData),
			createVTblVArg(tableDestination),
			createVTblVArg(tableName),
			createVTblVArg(rowGrand),
			createVTblVArg(columnGrand),
			createVTblVArg(saveData),
			createVTblVArg(hasAutoFormat),
			createVTblVArg(autoPage),
			createVTblVArg(reserved),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			new Variant(1024) //locale id
		};
		vtblCall(592,values,_Workbook.IID);
		for(int i=0;i<values.length;i++)
			values[i].release();
	}

	@Override
	public void pivotTableWizard(Variant sourceType, Variant sourceData, Variant tableDestination, Variant tableName, Variant rowGrand, Variant columnGrand, Variant saveData, Variant hasAutoFormat, Variant autoPage, Variant reserved, Variant backgroundQuery) throws ComJniException {
		// Eleven caller values, five missing.
		Variant missing=Variant.createNoParam();
		Variant values[] = {
			createVTblVArg(sourceType),
			createVTblVArg(sourceData),
			createVTblVArg(tableDestination),
			createVTblVArg(tableName),
			createVTblVArg(rowGrand),
			createVTblVArg(columnGrand),
			createVTblVArg(saveData),
			createVTblVArg(hasAutoFormat),
			createVTblVArg(autoPage),
			createVTblVArg(reserved),
			createVTblVArg(backgroundQuery),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			new Variant(1024) //locale id
		};
		vtblCall(592,values,_Workbook.IID);
		for(int i=0;i<values.length;i++)
			values[i].release();
	}

	@Override
	public void pivotTableWizard(Variant sourceType, Variant sourceData, Variant tableDestination, Variant tableName, Variant rowGrand, Variant columnGrand, Variant saveData, Variant hasAutoFormat, Variant autoPage, Variant reserved, Variant backgroundQuery, Variant optimizeCache) throws ComJniException {
		// Twelve caller values, four missing.
		Variant missing=Variant.createNoParam();
		Variant values[] = {
			createVTblVArg(sourceType),
			createVTblVArg(sourceData),
			createVTblVArg(tableDestination),
			createVTblVArg(tableName),
			createVTblVArg(rowGrand),
			createVTblVArg(columnGrand),
			createVTblVArg(saveData),
			createVTblVArg(hasAutoFormat),
			createVTblVArg(autoPage),
			createVTblVArg(reserved),
			createVTblVArg(backgroundQuery),
			createVTblVArg(optimizeCache),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			new Variant(1024) //locale id
		};
		vtblCall(592,values,_Workbook.IID);
		for(int i=0;i<values.length;i++)
			values[i].release();
	}

	@Override
	public void pivotTableWizard(Variant sourceType, Variant sourceData, Variant tableDestination, Variant tableName, Variant rowGrand, Variant columnGrand, Variant saveData, Variant hasAutoFormat, Variant autoPage, Variant reserved, Variant backgroundQuery, Variant optimizeCache, Variant pageFieldOrder) throws ComJniException {
		// Thirteen caller values, three missing.
		Variant missing=Variant.createNoParam();
		Variant values[] = {
			createVTblVArg(sourceType),
			createVTblVArg(sourceData),
			createVTblVArg(tableDestination),
			createVTblVArg(tableName),
			createVTblVArg(rowGrand),
			createVTblVArg(columnGrand),
			createVTblVArg(saveData),
			createVTblVArg(hasAutoFormat),
			createVTblVArg(autoPage),
			createVTblVArg(reserved),
			createVTblVArg(backgroundQuery),
			createVTblVArg(optimizeCache),
			createVTblVArg(pageFieldOrder),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			new Variant(1024) //locale id
		};
		vtblCall(592,values,_Workbook.IID);
		for(int i=0;i<values.length;i++)
			values[i].release();
	}

	@Override
	public void pivotTableWizard(Variant sourceType, Variant sourceData, Variant tableDestination, Variant tableName, Variant rowGrand, Variant columnGrand, Variant saveData, Variant hasAutoFormat, Variant autoPage, Variant reserved, Variant backgroundQuery, Variant optimizeCache, Variant pageFieldOrder, Variant pageFieldWrapCount) throws ComJniException {
		// Fourteen caller values, two missing.
		Variant missing=Variant.createNoParam();
		Variant values[] = {
			createVTblVArg(sourceType),
			createVTblVArg(sourceData),
			createVTblVArg(tableDestination),
			createVTblVArg(tableName),
			createVTblVArg(rowGrand),
			createVTblVArg(columnGrand),
			createVTblVArg(saveData),
			createVTblVArg(hasAutoFormat),
			createVTblVArg(autoPage),
			createVTblVArg(reserved),
			createVTblVArg(backgroundQuery),
			createVTblVArg(optimizeCache),
			createVTblVArg(pageFieldOrder),
			createVTblVArg(pageFieldWrapCount),
			createVTblVArg(missing),
			createVTblVArg(missing),
			new Variant(1024) //locale id
		};
		vtblCall(592,values,_Workbook.IID);
		for(int i=0;i<values.length;i++)
			values[i].release();
	}

	@Override
	public void pivotTableWizard(Variant sourceType, Variant sourceData, Variant tableDestination, Variant tableName, Variant rowGrand, Variant columnGrand, Variant saveData, Variant hasAutoFormat, Variant autoPage, Variant reserved, Variant backgroundQuery, Variant optimizeCache, Variant pageFieldOrder, Variant pageFieldWrapCount, Variant readData) throws ComJniException {
		// Fifteen caller values, one missing.
		Variant missing=Variant.createNoParam();
		Variant values[] = {
			createVTblVArg(sourceType),
			createVTblVArg(sourceData),
			createVTblVArg(tableDestination),
			createVTblVArg(tableName),
			createVTblVArg(rowGrand),
			createVTblVArg(columnGrand),
			createVTblVArg(saveData),
			createVTblVArg(hasAutoFormat),
			createVTblVArg(autoPage),
			createVTblVArg(reserved),
			createVTblVArg(backgroundQuery),
			createVTblVArg(optimizeCache),
			createVTblVArg(pageFieldOrder),
			createVTblVArg(pageFieldWrapCount),
			createVTblVArg(readData),
			createVTblVArg(missing),
			new Variant(1024) //locale id
		};
		vtblCall(592,values,_Workbook.IID);
		for(int i=0;i<values.length;i++)
			values[i].release();
	}

	@Override
	public void pivotTableWizard(Variant sourceType, Variant sourceData, Variant tableDestination, Variant tableName, Variant rowGrand, Variant columnGrand, Variant saveData, Variant hasAutoFormat, Variant autoPage, Variant reserved, Variant backgroundQuery, Variant optimizeCache, Variant pageFieldOrder, Variant pageFieldWrapCount, Variant readData, Variant connection) throws ComJniException {
		// All sixteen optional positions come from the caller, so this overload creates no "no
		// parameter" value. The locale id is still appended as entry 17.
		Variant values[] = {
			createVTblVArg(sourceType),
			createVTblVArg(sourceData),
			createVTblVArg(tableDestination),
			createVTblVArg(tableName),
			createVTblVArg(rowGrand),
			createVTblVArg(columnGrand),
			createVTblVArg(saveData),
			createVTblVArg(hasAutoFormat),
			createVTblVArg(autoPage),
			createVTblVArg(reserved),
			createVTblVArg(backgroundQuery),
			createVTblVArg(optimizeCache),
			createVTblVArg(pageFieldOrder),
			createVTblVArg(pageFieldWrapCount),
			createVTblVArg(readData),
			createVTblVArg(connection),
			new Variant(1024) //locale id
		};
		vtblCall(592,values,_Workbook.IID);
		for(int i=0;i<values.length;i++)
			values[i].release();
	}

	@Override
	public void resetColors()
		throws ComJniException
		{
			Variant values[] = {
			};
			// The member takes no arguments. The array is empty and the release loop below does
			// nothing.
			vtblCall(596,values,_Workbook.IID);
			for(int i=0;i<values.length;i++)
				values[i].release();
		}

	
	@Override
	public VBProject getVBProject()
		throws ComJniException
		{
			VBProject pObj=(VBProject)null;
			// Slot 0 is the out-parameter that receives the VBProject interface pointer. pObj is
			// null at this point and only sets how that slot is created.
			Variant values[] = {
				new Variant(pObj,true),
			};
			vtblCall(600,values,_Workbook.IID);
			// The pointer is detached from values[0] before the release loop. Releasing the
			// Variant afterwards then does not touch the object returned to the caller. Keep this
			// step ahead of the loop.
			pObj=VBProject.getVBProjectFromComPtr(
					values[0].detachUnknownPtr(),false);
			for(int i=0;i<values.length;i++)
				values[i].release();
			return pObj;
		}

	@Override
	public void followHyperlink(java.lang.String address)
		throws ComJniException
	{
		Variant missing=Variant.createNoParam();
		// Address is wrapped directly as a type-8 Variant (VT_BSTR) instead of going through
		// createVTblVArg, because the member declares it as BSTR rather than VARIANT. Unlike
		// pivotTableWizard and printOut, followHyperlink takes no locale id, so the array ends
		// after HeaderInfo: 1 required plus 6 optional = 7 entries.
		Variant values[] = {
			new Variant(address,(short)8,false),                        //[in] BSTR Address,
			createVTblVArg(missing), //[in, optional] VARIANT SubAddress,
			createVTblVArg(missing), //[in, optional] VARIANT NewWindow,
			createVTblVArg(missing), //[in, optional] VARIANT AddHistory,
			createVTblVArg(missing), //[in, optional] VARIANT ExtraInfo,
			createVTblVArg(missing), //[in, optional] VARIANT Method,
			createVTblVArg(missing)  //[in, optional] VARIANT HeaderInfo
			};
		// Every followHyperlink overload calls 604. Only the count of caller-supplied optional
		// positions changes, here zero.
		vtblCall(604,values,_Workbook.IID);
		for(int i=0;i<values.length;i++)
			values[i].release();
	}

	// [in, optional] VARIANT SubAddress
	@Override
	public void followHyperlink(java.lang.String address, Variant subAddress)throws ComJniException
	{
		// One caller value in SubAddress, five positions left as missing.
		Variant missing=Variant.createNoParam();
		Variant values[] = {
			new Variant(address,(short)8,false),                        //[in] BSTR Address,
			createVTblVArg(subAddress), //[in, optional] VARIANT SubAddress,
			createVTblVArg(missing), //[in, optional] VARIANT NewWindow,
			createVTblVArg(missing), //[in, optional] VARIANT AddHistory,
			createVTblVArg(missing), //[in, optional] VARIANT ExtraInfo,
			createVTblVArg(missing), //[in, optional] VARIANT Method,
			createVTblVArg(missing)  //[in, optional] VARIANT HeaderInfo
			};
		vtblCall(604,values,_Workbook.IID);
		for(int i=0;i<values.length;i++)
			values[i].release();
	}

	// [in, optional] VARIANT SubAddress,
	// [in, optional] VARIANT NewWindow
	@Override
	public void followHyperlink(java.lang.String address, Variant subAddress, Variant newWindow)throws ComJniException
	{
		// Two caller values, four missing.
		Variant missing=Variant.createNoParam();
		Variant values[] = {
			new Variant(address,(short)8,false),                        //[in] BSTR Address,
			createVTblVArg(subAddress), //[in, optional] VARIANT SubAddress,
			createVTblVArg(newWindow), //[in, optional] VARIANT NewWindow,
			createVTblVArg(missing), //[in, optional] VARIANT AddHistory,
			createVTblVArg(missing), //[in, optional] VARIANT ExtraInfo,
			createVTblVArg(missing), //[in, optional] VARIANT Method,
			createVTblVArg(missing)  //[in, optional] VARIANT HeaderInfo
			};
		vtblCall(604,values,_Workbook.IID);
		for(int i=0;i<values.length;i++)
			values[i].release();
	}

	// [in, optional] VARIANT SubAddress,
	// [in, optional] VARIANT NewWindow,
	// [in, optional] VARIANT AddHistory
	@Override
	public void followHyperlink(java.lang.String address, Variant subAddress, Variant newWindow, Variant addHistory)throws ComJniException
	{
		// Three caller values, three missing.
		Variant missing=Variant.createNoParam();
		Variant values[] = {
			new Variant(address,(short)8,false),                        //[in] BSTR Address,
			createVTblVArg(subAddress), //[in, optional] VARIANT SubAddress,
			createVTblVArg(newWindow), //[in, optional] VARIANT NewWindow,
			createVTblVArg(addHistory), //[in, optional] VARIANT AddHistory,
			createVTblVArg(missing), //[in, optional] VARIANT ExtraInfo,
			createVTblVArg(missing), //[in, optional] VARIANT Method,
			createVTblVArg(missing)  //[in, optional] VARIANT HeaderInfo
			};
		vtblCall(604,values,_Workbook.IID);
		for(int i=0;i<values.length;i++)
			values[i].release();
	}

	// [in, optional] VARIANT SubAddress,
	// [in, optional] VARIANT NewWindow,
	// [in, optional] VARIANT AddHistory,
	// [in, optional] VARIANT ExtraInfo,
	@Override
	public void followHyperlink(java.lang.String address, Variant subAddress, Variant newWindow, Variant addHistory, Variant extraInfo)throws ComJniException
	{
		// Four caller values, two missing.
		Variant missing=Variant.createNoParam();
		Variant values[] = {
			new Variant(address,(short)8,false),                        //[in] BSTR Address,
			createVTblVArg(subAddress), //[in, optional] VARIANT SubAddress,
			createVTblVArg(newWindow), //[in, optional] VARIANT NewWindow,
			createVTblVArg(addHistory), //[in, optional] VARIANT AddHistory,
			createVTblVArg(extraInfo), //[in, optional] VARIANT ExtraInfo,
			createVTblVArg(missing), //[in, optional] VARIANT Method,
			createVTblVArg(missing)  //[in, optional] VARIANT HeaderInfo
			};
		vtblCall(604,values,_Workbook.IID);
		for(int i=0;i<values.length;i++)
			values[i].release();
	}

	// [in, optional] VARIANT SubAddress,
	// [in, optional] VARIANT NewWindow,
	// [in, optional] VARIANT AddHistory,
	// [in, optional] VARIANT ExtraInfo,
	// [in, optional] VARIANT Method
	@Override
	public void followHyperlink(java.lang.String address, Variant subAddress, Variant newWindow, Variant addHistory, Variant extraInfo, Variant method)throws ComJniException
	{
		// Five caller values, one missing. HeaderInfo is the only position sent as "no parameter".
		Variant missing=Variant.createNoParam();
		Variant values[] = {
			new Variant(address,(short)8,false),                        //[in] BSTR Address,
			createVTblVArg(subAddress), //[in, optional] VARIANT SubAddress,
			createVTblVArg(newWindow), //[in, optional] VARIANT NewWindow,
			createVTblVArg(addHistory), //[in, optional] VARIANT AddHistory,
			createVTblVArg(extraInfo), //[in, optional] VARIANT ExtraInfo,
			createVTblVArg(method), //[in, optional] VARIANT Method,
			createVTblVArg(missing)  //[in, optional] VARIANT HeaderInfo
			};
		vtblCall(604,values,_Workbook.IID);
		for(int i=0;i<values.length;i++)
			values[i].release();
	}

	// [in, optional] VARIANT SubAddress,
	// [in, optional] VARIANT NewWindow,
	// [in, optional] VARIANT AddHistory,
	// [in, optional] VARIANT ExtraInfo,
	// [in, optional] VARIANT Method,
	// [in, optional] VARIANT HeaderInfo
	@Override
	public void followHyperlink(java.lang.String address, Variant subAddress, Variant newWindow, Variant addHistory, Variant extraInfo, Variant method, Variant headerInfo)throws ComJniException
	{
		// All six optional positions come from the caller, so no missing value is created.
		Variant values[] = {
			new Variant(address,(short)8,false),                        //[in] BSTR Address,
			createVTblVArg(subAddress), //[in, optional] VARIANT SubAddress,
			createVTblVArg(newWindow), //[in, optional] VARIANT NewWindow,
			createVTblVArg(addHistory), //[in, optional] VARIANT AddHistory,
			createVTblVArg(extraInfo), //[in, optional] VARIANT ExtraInfo,
			createVTblVArg(method), //[in, optional] VARIANT Method,
			createVTblVArg(headerInfo)  //[in, optional] VARIANT HeaderInfo
			};
		vtblCall(604,values,_Workbook.IID);
		for(int i=0;i<values.length;i++)
			values[i].release();
	}

	@Override
	public void addToFavorites()
		throws ComJniException
	{
		Variant values[] = {
		};
		// No arguments. The empty array is still passed because vtblCall takes one.
		vtblCall(608,values,_Workbook.IID);
		for(int i=0;i<values.length;i++)
			values[i].release();
	}

	@Override
	public boolean getIsInplace()
		throws ComJniException
	{
		// Slot 0 receives the result. The false given here is only its starting value.
		Variant values[] = {
			new Variant(false,true),
		};
		vtblCall(612,values,_Workbook.IID);
		// The boolean is copied out before the loop releases the Variant that holds it.
		boolean iIsInplace=values[0].getBoolean();
		for(int i=0;i<values.length;i++)
			values[i].release();
		return iIsInplace;
	}

	@Override
	public void printOut()	throws ComJniException	{
		Variant missing=Variant.createNoParam();
		// printOut has eight optional positions and then the locale id, 9 entries in all. Here all
		// eight are missing, so only the locale id carries a value.
		Variant values[] = {
			createVTblVArg(missing), //[in, optional] VARIANT From,
			createVTblVArg(missing), //[in, optional] VARIANT To,
			createVTblVArg(missing), //[in, optional] VARIANT Copies,
			createVTblVArg(missing), //[in, optional] VARIANT Preview,
			createVTblVArg(missing), //[in, optional] VARIANT ActivePrinter,
			createVTblVArg(missing), //[in, optional] VARIANT PrintToFile,
			createVTblVArg(missing), //[in, optional] VARIANT Collate,
			createVTblVArg(missing), //[in, optional] VARIANT PrToFileName
			new Variant(1024), //locale id
		};
		// Every printOut overload calls 616 with a 9-entry array. Only the split between caller
		// values and missing changes.
		vtblCall(616, values, _Workbook.IID);
		for (int i = 0; i < values.length; i++)
			values[i].release();
	}

	// [in, optional] VARIANT From
	@Override
	public void printOut(Variant from)	throws ComJniException	{
		Variant missing=Variant.createNoParam();
		// From is position 1. The other seven optional positions are missing.
		Variant values[] = {
			createVTblVArg(from), //[in, optional] VARIANT From,
			createVTblVArg(missing), //[in, optional] VARIANT To,
			createVTblVArg(missing), //[in, optional] VARIANT Copies,
			createVTblVArg(missing), //[in, optional] VARIANT Preview,
			createVTblVArg(missing), //[in, optional] VARIANT ActivePrinter,
			createVTblVArg(missing), //[in, optional] VARIANT PrintToFile,
			createVTblVArg(missing), //[in, optional] VARIANT Collate,
			createVTblVArg(missing), //[in, optional] VARIANT PrToFileName
			new Variant(1024), //locale id
		};
		vtblCall(616, values, _Workbook.IID);
		for (int i = 0; i < values.length; i++)
			values[i].release();
	}

	// [in, optional] VARIANT From
	// [in, optional] VARIANT To,
	@Override
	public void printOut(Variant from, Variant to)	throws ComJniException	{
		Variant missing=Variant.createNoParam();
		// For printOut(from, to): 2 caller values, 6 missing, then the locale id.
		Variant values[] = {
			createVTblVArg(from), //[in, optional] VARIANT From,
			createVTblVArg(to), //[in, optional] VARIANT To,
			createVTblVArg(missing), //[in, optional] VARIANT Copies,
			createVTblVArg(missing), //[in, optional] VARIANT Preview,
			createVTblVArg(missing), //[in, optional] VARIANT ActivePrinter,
			createVTblVArg(missing), //[in, optional] VARIANT PrintToFile,
			createVTblVArg(missing), //[in, optional] VARIANT Collate,
			createVTblVArg(missing), //[in, optional] VARIANT PrToFileName
			new Variant(1024), //locale id
		};
		vtblCall(616, values, _Workbook.IID);
		for (int i = 0; i < values.length; i++)
			values[i].release();
	}

	// [in, optional] VARIANT From
	// [in, optional] VARIANT To,
	// [in, optional] VARIANT Copies,
	@Override
	public void printOut(Variant from, Variant to, Variant copies)	throws ComJniException	{
		Variant missing=Variant.createNoParam();
		// Three caller values, five missing.
		Variant values[] = {
			createVTblVArg(from), //[in, optional] VARIANT From,
			createVTblVArg(to), //[in, optional] VARIANT To,
			createVTblVArg(copies), //[in, optional] VARIANT Copies,
			createVTblVArg(missing), //[in, optional] VARIANT Preview,
			createVTblVArg(missing), //[in, optional] VARIANT ActivePrinter,
			createVTblVArg(missing), //[in, optional] VARIANT PrintToFile,
			createVTblVArg(missing), //[in, optional] VARIANT Collate,
			createVTblVArg(missing), //[in, optional] VARIANT PrToFileName
			new Variant(1024), //locale id
		};
		vtblCall(616, values, _Workbook.IID);
		for (int i = 0; i < values.length; i++)
			values[i].release();
	}

	// [in, optional] VARIANT From
	// [in, optional] VARIANT To,
	// [in, optional] VARIANT Copies,
	// [in, optional] VARIANT Preview
	@Override
	public void printOut(Variant from, Variant to, Variant copies, Variant preview)	throws ComJniException	{
		Variant missing=Variant.createNoParam();
		// Four caller values, four missing.
		Variant values[] = {
			createVTblVArg(from), //[in, optional] VARIANT From,
			createVTblVArg(to), //[in, optional] VARIANT To,
			createVTblVArg(copies), //[in, optional] VARIANT Copies,
			createVTblVArg(preview), //[in, optional] VARIANT Preview,
			createVTblVArg(missing), //[in, optional] VARIANT ActivePrinter,
			createVTblVArg(missing), //[in, optional] VARIANT PrintToFile,
			createVTblVArg(missing), //[in, optional] VARIANT Collate,
			createVTblVArg(missing), //[in, optional] VARIANT PrToFileName
			new Variant(1024), //locale id
		};
		vtblCall(616, values, _Workbook.IID);
		for (int i = 0; i < values.length; i++)
			values[i].release();
	}

	// [in, optional] VARIANT From
	// [in, optional] VARIANT To,
	// [in, optional] VARIANT Copies,
	// [in, optional] VARIANT Preview,
	// [in, optional] VARIANT ActivePrinter
	@Override
	public void printOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter)	throws ComJniException	{
		Variant missing=Variant.createNoParam();
		// Five caller values, three missing.
		Variant values[] = {
			createVTblVArg(from), //[in, optional] VARIANT From,
			createVTblVArg(to), //[in, optional] VARIANT To,
			createVTblVArg(copies), //[in, optional] VARIANT Copies,
			createVTblVArg(preview), //[in, optional] VARIANT Preview,
			createVTblVArg(activePrinter), //[in, optional] VARIANT ActivePrinter,
			createVTblVArg(missing), //[in, optional] VARIANT PrintToFile,
			createVTblVArg(missing), //[in, optional] VARIANT Collate,
			createVTblVArg(missing), //[in, optional] VARIANT PrToFileName
			new Variant(1024), //locale id
		};
		vtblCall(616, values, _Workbook.IID);
		for (int i = 0; i < values.length; i++)
			values[i].release();
	}

	// [in, optional] VARIANT From
	// [in, optional] VARIANT To,
	// [in, optional] VARIANT Copies,
	// [in, optional] VARIANT Preview,
	// [in, optional] VARIANT ActivePrinter
	// [in, optional] VARIANT PrintToFile
	@Override
	public void printOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter,
						Variant printToFile)	throws ComJniException	{
		Variant missing=Variant.createNoParam();
		// Six caller values, two missing.
		Variant values[] = {
			createVTblVArg(from), //[in, optional] VARIANT From,
			createVTblVArg(to), //[in, optional] VARIANT To,
			createVTblVArg(copies), //[in, optional] VARIANT Copies,
			createVTblVArg(preview), //[in, optional] VARIANT Preview,
			createVTblVArg(activePrinter), //[in, optional] VARIANT ActivePrinter,
			createVTblVArg(printToFile), //[in, optional] VARIANT PrintToFile,
			createVTblVArg(missing), //[in, optional] VARIANT Collate,
			createVTblVArg(missing), //[in, optional] VARIANT PrToFileName
			new Variant(1024), //locale id
		};
		vtblCall(616, values, _Workbook.IID);
		for (int i = 0; i < values.length; i++)
			values[i].release();
	}

	// [in, optional] VARIANT From
	// [in, optional] VARIANT To,
	// [in, optional] VARIANT Copies,
	// [in, optional] VARIANT Preview,
	// [in, optional] VARIANT ActivePrinter
	// [in, optional] VARIANT PrintToFile
	// [in, optional] VARIANT Collate
	@Override
	public void printOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter,
						Variant printToFile, Variant collate)	throws ComJniException	{
		Variant missing=Variant.createNoParam();
		// Seven caller values. Only PrToFileName is sent as "no parameter".
		Variant values[] = {
			createVTblVArg(from), //[in, optional] VARIANT From,
			createVTblVArg(to), //[in, optional] VARIANT To,
			createVTblVArg(copies), //[in, optional] VARIANT Copies,
			createVTblVArg(preview), //[in, optional] VARIANT Preview,
			createVTblVArg(activePrinter), //[in, optional] VARIANT ActivePrinter,
			createVTblVArg(printToFile), //[in, optional] VARIANT PrintToFile,
			createVTblVArg(collate), //[in, optional] VARIANT Collate,
			createVTblVArg(missing), //[in, optional] VARIANT PrToFileName
			new Variant(1024), //locale id
		};
		vtblCall(616, values, _Workbook.IID);
		for (int i = 0; i < values.length; i++)
			values[i].release();
	}

	// [in, optional] VARIANT From
	// [in, optional] VARIANT To,
	// [in, optional] VARIANT Copies,
	// [in, optional] VARIANT Preview,
	// [in, optional] VARIANT ActivePrinter
	// [in, optional] VARIANT PrintToFile
	// [in, optional] VARIANT Collate
	// [in, optional] VARIANT PrToFileName
	@Override
	public void printOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter,
						Variant printToFile, Variant collate, Variant prToFileName)	throws ComJniException	{
		// All eight optional positions come from the caller, so no missing value is created. The
		// locale id is still the ninth entry.
		Variant values[] = {
			createVTblVArg(from), //[in, optional] VARIANT From,
			createVTblVArg(to), //[in, optional] VARIANT To,
			createVTblVArg(copies), //[in, optional] VARIANT Copies,
			createVTblVArg(preview), //[in, optional] VARIANT Preview,
			createVTblVArg(activePrinter), //[in, optional] VARIANT ActivePrinter,
			createVTblVArg(printToFile), //[in, optional] VARIANT PrintToFile,
			createVTblVArg(collate), //[in, optional] VARIANT Collate,
			createVTblVArg(prToFileName), //[in, optional] VARIANT PrToFileName
			new Variant(1024), //locale id
		};
		vtblCall(616, values, _Workbook.IID);
		for (int i = 0; i < values.length; i++)
			values[i].release();
	}

	@Override
	public void webPagePreview()
		throws ComJniException
	{
		// No arguments. The empty array makes the release loop a no-op.
		Variant values[] = {
		};
		vtblCall(620,values,_Workbook.IID);
		for(int i=0;i<values.length;i++)
			values[i].release();
	}

	
	@Override
	public PublishObjects getPublishObjects()
		throws ComJniException
		{
			PublishObjects pObj=(PublishObjects)null;
			// Slot 0 is the out-parameter that receives the PublishObjects interface pointer.
			Variant values[] = {
				new Variant(pObj,true),
			};
			vtblCall(624,values,_Workbook.IID);
			// The pointer is detached before the release loop, so releasing values[0] leaves the
			// returned wrapper's pointer in place.
			pObj=PublishObjectsJCW.getPublishObjectsFromComPtr(
					values[0].detachUnknownPtr(),false);
			for(int i=0;i<values.length;i++)
				values[i].release();
			return pObj;
		}

	@Override
	public WebOptions getWebOptions()
		throws ComJniException
		{
			WebOptions pObj=(WebOptions)null;
			// Slot 0 is the out-parameter that receives the WebOptions interface pointer.
			Variant values[] = {
				new Variant(pObj,true),
			};
			vtblCall(628,values,_Workbook.IID);
			// The pointer is detached before the release loop for the same reason as in
			// getPublishObjects.
			pObj=WebOptionsJCW.getWebOptionsFromComPtr(
					values[0].detachUnknownPtr(),false);
			for(int i=0;i<values.length;i++)
				values[i].release();
			return pObj;
		}

	@Override
	public void reloadAs(int encoding)
		throws ComJniException
	{
		// Type code 3 is VT_I4, so encoding goes out as a 32-bit signed integer, the same width as
		// a Java int. This member takes no locale id.
		Variant values[] = {
			new Variant(encoding,(short)3,false),
		};
		// The only argument is encoding, so the array has exactly one entry.
		vtblCall(632,values,_Workbook.IID);
		for(int i=0;i<values.length;i++)
			values[i].release();
	}
  /**
   * Each method forwards one _Workbook member through vtblCall. It passes a fixed offset, one
   * Variant slot per argument in declared order, and _Workbook.IID. Offsets step by 4, so a property
   * getter and its setter sit at adjacent offsets, e.g. 640 and 644 for EnvelopeVisible. Every slot
   * in the array is released after the call, so any result has to be read out of its slot before the
   * release loop.
   */
  /**
   * Returns the project wrapper built from the single output slot at offset 636.
   */
  @Override
  public HTMLProject getHTMLProject() throws ComJniException {
    HTMLProject vTblObj = null;
    // The true flag goes on the slot that is read back after the call. Setters pass false for
    // their input slot.
    Variant vTblVArgMem0 = new Variant(vTblObj, true);
    Variant[] vTblVArgArray = new Variant[1];
    vTblVArgArray[0] = vTblVArgMem0;
    vtblCall(636, vTblVArgArray, _Workbook.IID);
    // The pointer is detached from the slot before the release loop below runs over that same
    // slot. The false flag is handed to getHTMLProjectFromComPtr as it stands.
    vTblObj = HTMLProjectJCW.getHTMLProjectFromComPtr(vTblVArgArray[0].detachUnknownPtr(), false);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
    return vTblObj;
  }
  
  /**
   * This is the boolean getter pattern, also used by getVBASigned, getShowPivotTableFieldList,
   * getEnableAutoRecover, getRemovePersonalInformation and canCheckIn. One output slot is seeded
   * with false and read with getBoolean after the call.
   */
  @Override
  public boolean getEnvelopeVisible() throws ComJniException {
    boolean vTblObj = false;
    Variant vTblVArgMem0 = new Variant(vTblObj, true);
    Variant[] vTblVArgArray = new Variant[1];
    vTblVArgArray[0] = vTblVArgMem0;
    vtblCall(640, vTblVArgArray, _Workbook.IID);
    // The value is read here, before the loop below releases the slot.
    vTblObj = vTblVArgArray[0].getBoolean();
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
    return vTblObj;
  }
  
  /**
   * This is the setter pattern: the value goes in one input slot created with false, and nothing
   * is read back.
   */
  @Override
  public void setEnvelopeVisible(boolean vTblAny) throws ComJniException {
    Variant vTblVArgMem0 = new Variant(vTblAny, false);
    Variant[] vTblVArgArray = new Variant[1];
    vTblVArgArray[0] = vTblVArgMem0;
    vtblCall(644, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  @Override
  public int getCalculationVersion() throws ComJniException {
    int vTblObj = 0;
    // (short)3 is the type code every int slot in this class uses, for input and output alike.
    // String slots use (short)8.
    Variant vTblVArgMem0 = new Variant(vTblObj, (short)3, true);
    Variant[] vTblVArgArray = new Variant[1];
    vTblVArgArray[0] = vTblVArgMem0;
    vtblCall(648, vTblVArgArray, _Workbook.IID);
    vTblObj = vTblVArgArray[0].getInt();
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
    return vTblObj;
  }
  
  @Override
  public void dummy17(int vTblAny) throws ComJniException {
    Variant vTblVArgMem0 = new Variant(vTblAny, (short)3, false);
    Variant[] vTblVArgArray = new Variant[1];
    vTblVArgArray[0] = vTblVArgMem0;
    vtblCall(652, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  @Override
  public void sblt(String vTblAny) throws ComJniException {
    Variant vTblVArgMem0 = new Variant(vTblAny, (short)8, false);
    Variant[] vTblVArgArray = new Variant[1];
    vTblVArgArray[0] = vTblVArgMem0;
    vtblCall(656, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  @Override
  public boolean getVBASigned() throws ComJniException {
    boolean vTblObj = false;
    Variant vTblVArgMem0 = new Variant(vTblObj, true);
    Variant[] vTblVArgArray = new Variant[1];
    vTblVArgArray[0] = vTblVArgMem0;
    vtblCall(660, vTblVArgArray, _Workbook.IID);
    vTblObj = vTblVArgArray[0].getBoolean();
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
    return vTblObj;
  }
  
  @Override
  public boolean getShowPivotTableFieldList() throws ComJniException {
    boolean vTblObj = false;
    Variant vTblVArgMem0 = new Variant(vTblObj, true);
    Variant[] vTblVArgArray = new Variant[1];
    vTblVArgArray[0] = vTblVArgMem0;
    vtblCall(664, vTblVArgArray, _Workbook.IID);
    vTblObj = vTblVArgArray[0].getBoolean();
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
    return vTblObj;
  }
  
  @Override
  public void setShowPivotTableFieldList(boolean vTblAny) throws ComJniException {
    Variant vTblVArgMem0 = new Variant(vTblAny, false);
    Variant[] vTblVArgArray = new Variant[1];
    vTblVArgArray[0] = vTblVArgMem0;
    vtblCall(668, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  /**
   * This getter and setUpdateLinks form an int property pair at offsets 672 and 676. The getter
   * seeds its output slot with 0 before the call.
   */
  @Override
  public int getUpdateLinks() throws ComJniException {
    int vTblObj = 0;
    Variant vTblVArgMem0 = new Variant(vTblObj, (short)3, true);
    Variant[] vTblVArgArray = new Variant[1];
    vTblVArgArray[0] = vTblVArgMem0;
    vtblCall(672, vTblVArgArray, _Workbook.IID);
    vTblObj = vTblVArgArray[0].toInt();
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
    return vTblObj;
  }
  
  @Override
  public void setUpdateLinks(int vTblAny) throws ComJniException {
    Variant vTblVArgMem0 = new Variant(vTblAny, (short)3, false);
    Variant[] vTblVArgArray = new Variant[1];
    vTblVArgArray[0] = vTblVArgMem0;
    vtblCall(676, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  /**
   * Slot order follows parameter order: the String goes in slot 0 and the int in slot 1.
   */
  @Override
  public void breakLink(String vTblName, int vTblAny) throws ComJniException {
    Variant vTblVArgMem0 = new Variant(vTblName, (short)8, false);
    Variant vTblVArgMem1 = new Variant(vTblAny, (short)3, false);
    Variant[] vTblVArgArray = new Variant[2];
    vTblVArgArray[0] = vTblVArgMem0;
    vTblVArgArray[1] = vTblVArgMem1;
    vtblCall(680, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  /**
   * With no arguments the array is empty, so the release loop does nothing.
   */
  @Override
  public void dummy16() throws ComJniException {
    Variant[] vTblVArgArray = new Variant[0];
    vtblCall(684, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  /**
   * All saveAs overloads call offset 688 with the same 13-slot array and differ only in how many
   * leading slots the caller fills. Each unfilled Variant slot gets a no-param marker wrapped by
   * createVTblVArg. Slot 6 is an int that defaults to 1, and slot 12 always holds 1024. For
   * saveAs(a, b), slots 0 and 1 hold a and b, slots 2 to 5 and 7 to 11 hold the marker, and slot 6
   * holds 1.
   */
  @Override
  public void saveAs() throws ComJniException {
    // One no-param Variant serves every unfilled slot, and createVTblVArg gives each slot its own
    // wrapper around it.
    Variant vTblNoParam = Variant.createNoParam();
    // This is the default for slot 6 while the caller gives no vTblRender. It is built as an int
    // slot, the same way the longer overloads build the explicit value.
    Variant vTblAny6 = new Variant(1, (short)3, false);
    // Every overload passes this in slot 12, and no parameter controls it.
    Variant vTblVArgMem12 = new Variant(1024);
    Variant[] vTblVArgArray = new Variant[13];
    vTblVArgArray[0] = createVTblVArg(vTblNoParam);
    vTblVArgArray[1] = createVTblVArg(vTblNoParam);
    vTblVArgArray[2] = createVTblVArg(vTblNoParam);
    vTblVArgArray[3] = createVTblVArg(vTblNoParam);
    vTblVArgArray[4] = createVTblVArg(vTblNoParam);
    vTblVArgArray[5] = createVTblVArg(vTblNoParam);
    vTblVArgArray[6] = vTblAny6;
    vTblVArgArray[7] = createVTblVArg(vTblNoParam);
    vTblVArgArray[8] = createVTblVArg(vTblNoParam);
    vTblVArgArray[9] = createVTblVArg(vTblNoParam);
    vTblVArgArray[10] = createVTblVArg(vTblNoParam);
    vTblVArgArray[11] = createVTblVArg(vTblNoParam);
    vTblVArgArray[12] = vTblVArgMem12;
    vtblCall(688, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  /**
   * Only slot 0 comes from the caller; the rest follow the defaults described on the no-argument
   * overload.
   */
  @Override
  public void saveAs(Variant vTblTimeout) throws ComJniException {
    Variant vTblNoParam = Variant.createNoParam();
    Variant vTblAny6 = new Variant(1, (short)3, false);
    Variant vTblVArgMem12 = new Variant(1024);
    Variant[] vTblVArgArray = new Variant[13];
    vTblVArgArray[0] = createVTblVArg(vTblTimeout);
    vTblVArgArray[1] = createVTblVArg(vTblNoParam);
    vTblVArgArray[2] = createVTblVArg(vTblNoParam);
    vTblVArgArray[3] = createVTblVArg(vTblNoParam);
    vTblVArgArray[4] = createVTblVArg(vTblNoParam);
    vTblVArgArray[5] = createVTblVArg(vTblNoParam);
    vTblVArgArray[6] = vTblAny6;
    vTblVArgArray[7] = createVTblVArg(vTblNoParam);
    vTblVArgArray[8] = createVTblVArg(vTblNoParam);
    vTblVArgArray[9] = createVTblVArg(vTblNoParam);
    vTblVArgArray[10] = createVTblVArg(vTblNoParam);
    vTblVArgArray[11] = createVTblVArg(vTblNoParam);
    vTblVArgArray[12] = vTblVArgMem12;
    vtblCall(688, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  @Override
  public void saveAs(Variant vTblTimeout, Variant vTblExtra) throws ComJniException {
    Variant vTblNoParam = Variant.createNoParam();
    Variant vTblAny6 = new Variant(1, (short)3, false);
    Variant vTblVArgMem12 = new Variant(1024);
    Variant[] vTblVArgArray = new Variant[13];
    vTblVArgArray[0] = createVTblVArg(vTblTimeout);
    vTblVArgArray[1] = createVTblVArg(vTblExtra);
    vTblVArgArray[2] = createVTblVArg(vTblNoParam);
    vTblVArgArray[3] = createVTblVArg(vTblNoParam);
    vTblVArgArray[4] = createVTblVArg(vTblNoParam);
    vTblVArgArray[5] = createVTblVArg(vTblNoParam);
    vTblVArgArray[6] = vTblAny6;
    vTblVArgArray[7] = createVTblVArg(vTblNoParam);
    vTblVArgArray[8] = createVTblVArg(vTblNoParam);
    vTblVArgArray[9] = createVTblVArg(vTblNoParam);
    vTblVArgArray[10] = createVTblVArg(vTblNoParam);
    vTblVArgArray[11] = createVTblVArg(vTblNoParam);
    vTblVArgArray[12] = vTblVArgMem12;
    vtblCall(688, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  @Override
  public void saveAs(Variant vTblTimeout, Variant vTblExtra, Variant vTblSeconds) throws ComJniException {
    Variant vTblNoParam = Variant.createNoParam();
    Variant vTblAny6 = new Variant(1, (short)3, false);
    Variant vTblVArgMem12 = new Variant(1024);
    Variant[] vTblVArgArray = new Variant[13];
    vTblVArgArray[0] = createVTblVArg(vTblTimeout);
    vTblVArgArray[1] = createVTblVArg(vTblExtra);
    vTblVArgArray[2] = createVTblVArg(vTblSeconds);
    vTblVArgArray[3] = createVTblVArg(vTblNoParam);
    vTblVArgArray[4] = createVTblVArg(vTblNoParam);
    vTblVArgArray[5] = createVTblVArg(vTblNoParam);
    vTblVArgArray[6] = vTblAny6;
    vTblVArgArray[7] = createVTblVArg(vTblNoParam);
    vTblVArgArray[8] = createVTblVArg(vTblNoParam);
    vTblVArgArray[9] = createVTblVArg(vTblNoParam);
    vTblVArgArray[10] = createVTblVArg(vTblNoParam);
    vTblVArgArray[11] = createVTblVArg(vTblNoParam);
    vTblVArgArray[12] = vTblVArgMem12;
    vtblCall(688, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  @Override
  public void saveAs(Variant vTblTimeout, Variant vTblExtra, Variant vTblSeconds, Variant vTblFragment) throws ComJniException {
    Variant vTblNoParam = Variant.createNoParam();
    Variant vTblAny6 = new Variant(1, (short)3, false);
    Variant vTblVArgMem12 = new Variant(1024);
    Variant[] vTblVArgArray = new Variant[13];
    vTblVArgArray[0] = createVTblVArg(vTblTimeout);
    vTblVArgArray[1] = createVTblVArg(vTblExtra);
    vTblVArgArray[2] = createVTblVArg(vTblSeconds);
    vTblVArgArray[3] = createVTblVArg(vTblFragment);
    vTblVArgArray[4] = createVTblVArg(vTblNoParam);
    vTblVArgArray[5] = createVTblVArg(vTblNoParam);
    vTblVArgArray[6] = vTblAny6;
    vTblVArgArray[7] = createVTblVArg(vTblNoParam);
    vTblVArgArray[8] = createVTblVArg(vTblNoParam);
    vTblVArgArray[9] = createVTblVArg(vTblNoParam);
    vTblVArgArray[10] = createVTblVArg(vTblNoParam);
    vTblVArgArray[11] = createVTblVArg(vTblNoParam);
    vTblVArgArray[12] = vTblVArgMem12;
    vtblCall(688, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  @Override
  public void saveAs(Variant vTblTimeout, Variant vTblExtra, Variant vTblSeconds, Variant vTblFragment, Variant vTblType) throws ComJniException {
    Variant vTblNoParam = Variant.createNoParam();
    Variant vTblAny6 = new Variant(1, (short)3, false);
    Variant vTblVArgMem12 = new Variant(1024);
    Variant[] vTblVArgArray = new Variant[13];
    vTblVArgArray[0] = createVTblVArg(vTblTimeout);
    vTblVArgArray[1] = createVTblVArg(vTblExtra);
    vTblVArgArray[2] = createVTblVArg(vTblSeconds);
    vTblVArgArray[3] = createVTblVArg(vTblFragment);
    vTblVArgArray[4] = createVTblVArg(vTblType);
    vTblVArgArray[5] = createVTblVArg(vTblNoParam);
    vTblVArgArray[6] = vTblAny6;
    vTblVArgArray[7] = createVTblVArg(vTblNoParam);
    vTblVArgArray[8] = createVTblVArg(vTblNoParam);
    vTblVArgArray[9] = createVTblVArg(vTblNoParam);
    vTblVArgArray[10] = createVTblVArg(vTblNoParam);
    vTblVArgArray[11] = createVTblVArg(vTblNoParam);
    vTblVArgArray[12] = vTblVArgMem12;
    vtblCall(688, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  @Override
  public void saveAs(Variant vTblTimeout, Variant vTblExtra, Variant vTblSeconds, Variant vTblFragment, Variant vTblType, Variant vTblRefresh) throws ComJniException {
    Variant vTblNoParam = Variant.createNoParam();
    Variant vTblAny6 = new Variant(1, (short)3, false);
    Variant vTblVArgMem12 = new Variant(1024);
    Variant[] vTblVArgArray = new Variant[13];
    vTblVArgArray[0] = createVTblVArg(vTblTimeout);
    vTblVArgArray[1] = createVTblVArg(vTblExtra);
    vTblVArgArray[2] = createVTblVArg(vTblSeconds);
    vTblVArgArray[3] = createVTblVArg(vTblFragment);
    vTblVArgArray[4] = createVTblVArg(vTblType);
    vTblVArgArray[5] = createVTblVArg(vTblRefresh);
    vTblVArgArray[6] = vTblAny6;
    vTblVArgArray[7] = createVTblVArg(vTblNoParam);
    vTblVArgArray[8] = createVTblVArg(vTblNoParam);
    vTblVArgArray[9] = createVTblVArg(vTblNoParam);
    vTblVArgArray[10] = createVTblVArg(vTblNoParam);
    vTblVArgArray[11] = createVTblVArg(vTblNoParam);
    vTblVArgArray[12] = vTblVArgMem12;
    vtblCall(688, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  /**
   * From this overload on, slot 6 takes the caller's vTblRender instead of the default 1.
   * Parameters after it fill slots 7 onward, so vTblZoom lands in slot 7, not slot 6.
   */
  @Override
  public void saveAs(Variant vTblTimeout, Variant vTblExtra, Variant vTblSeconds, Variant vTblFragment, Variant vTblType, Variant vTblRefresh, int vTblRender) throws ComJniException {
    Variant vTblNoParam = Variant.createNoParam();
    Variant vTblVArgMem12 = new Variant(1024);
    Variant[] vTblVArgArray = new Variant[13];
    vTblVArgArray[0] = createVTblVArg(vTblTimeout);
    vTblVArgArray[1] = createVTblVArg(vTblExtra);
    vTblVArgArray[2] = createVTblVArg(vTblSeconds);
    vTblVArgArray[3] = createVTblVArg(vTblFragment);
    vTblVArgArray[4] = createVTblVArg(vTblType);
    vTblVArgArray[5] = createVTblVArg(vTblRefresh);
    // This int slot is built in place with the int type code, not through createVTblVArg like the
    // Variant parameters.
    vTblVArgArray[6] = new Variant(vTblRender, (short)3, false);
    vTblVArgArray[7] = createVTblVArg(vTblNoParam);
    vTblVArgArray[8] = createVTblVArg(vTblNoParam);
    vTblVArgArray[9] = createVTblVArg(vTblNoParam);
    vTblVArgArray[10] = createVTblVArg(vTblNoParam);
    vTblVArgArray[11] = createVTblVArg(vTblNoParam);
    vTblVArgArray[12] = vTblVArgMem12;
    vtblCall(688, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  @Override
  public void saveAs(Variant vTblTimeout, Variant vTblExtra, Variant vTblSeconds, Variant vTblFragment, Variant vTblType, Variant vTblRefresh, int vTblRender, Variant vTblZoom) throws ComJniException {
    Variant vTblNoParam = Variant.createNoParam();
    Variant vTblVArgMem12 = new Variant(1024);
    Variant[] vTblVArgArray = new Variant[13];
    vTblVArgArray[0] = createVTblVArg(vTblTimeout);
    vTblVArgArray[1] = createVTblVArg(vTblExtra);
    vTblVArgArray[2] = createVTblVArg(vTblSeconds);
    vTblVArgArray[3] = createVTblVArg(vTblFragment);
    vTblVArgArray[4] = createVTblVArg(vTblType);
    vTblVArgArray[5] = createVTblVArg(vTblRefresh);
    vTblVArgArray[6] = new Variant(vTblRender, (short)3, false);
    vTblVArgArray[7] = createVTblVArg(vTblZoom);
    vTblVArgArray[8] = createVTblVArg(vTblNoParam);
    vTblVArgArray[9] = createVTblVArg(vTblNoParam);
    vTblVArgArray[10] = createVTblVArg(vTblNoParam);
    vTblVArgArray[11] = createVTblVArg(vTblNoParam);
    vTblVArgArray[12] = vTblVArgMem12;
    vtblCall(688, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  @Override
  public void saveAs(Variant vTblTimeout, Variant vTblExtra, Variant vTblSeconds, Variant vTblFragment, Variant vTblType, Variant vTblRefresh, int vTblRender, Variant vTblZoom, Variant vTblZOrder) throws ComJniException {
    Variant vTblNoParam = Variant.createNoParam();
    Variant vTblVArgMem12 = new Variant(1024);
    Variant[] vTblVArgArray = new Variant[13];
    vTblVArgArray[0] = createVTblVArg(vTblTimeout);
    vTblVArgArray[1] = createVTblVArg(vTblExtra);
    vTblVArgArray[2] = createVTblVArg(vTblSeconds);
    vTblVArgArray[3] = createVTblVArg(vTblFragment);
    vTblVArgArray[4] = createVTblVArg(vTblType);
    vTblVArgArray[5] = createVTblVArg(vTblRefresh);
    vTblVArgArray[6] = new Variant(vTblRender, (short)3, false);
    vTblVArgArray[7] = createVTblVArg(vTblZoom);
    vTblVArgArray[8] = createVTblVArg(vTblZOrder);
    vTblVArgArray[9] = createVTblVArg(vTblNoParam);
    vTblVArgArray[10] = createVTblVArg(vTblNoParam);
    vTblVArgArray[11] = createVTblVArg(vTblNoParam);
    vTblVArgArray[12] = vTblVArgMem12;
    vtblCall(688, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  @Override
  public void saveAs(Variant vTblTimeout, Variant vTblExtra, Variant vTblSeconds, Variant vTblFragment, Variant vTblType, Variant vTblRefresh, int vTblRender, Variant vTblZoom, Variant vTblZOrder, Variant vTblDisplay) throws ComJniException {
    Variant vTblNoParam = Variant.createNoParam();
    Variant vTblVArgMem12 = new Variant(1024);
    Variant[] vTblVArgArray = new Variant[13];
    vTblVArgArray[0] = createVTblVArg(vTblTimeout);
    vTblVArgArray[1] = createVTblVArg(vTblExtra);
    vTblVArgArray[2] = createVTblVArg(vTblSeconds);
    vTblVArgArray[3] = createVTblVArg(vTblFragment);
    vTblVArgArray[4] = createVTblVArg(vTblType);
    vTblVArgArray[5] = createVTblVArg(vTblRefresh);
    vTblVArgArray[6] = new Variant(vTblRender, (short)3, false);
    vTblVArgArray[7] = createVTblVArg(vTblZoom);
    vTblVArgArray[8] = createVTblVArg(vTblZOrder);
    vTblVArgArray[9] = createVTblVArg(vTblDisplay);
    vTblVArgArray[10] = createVTblVArg(vTblNoParam);
    vTblVArgArray[11] = createVTblVArg(vTblNoParam);
    vTblVArgArray[12] = vTblVArgMem12;
    vtblCall(688, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  @Override
  public void saveAs(Variant vTblTimeout, Variant vTblExtra, Variant vTblSeconds, Variant vTblFragment, Variant vTblType, Variant vTblRefresh, int vTblRender, Variant vTblZoom, Variant vTblZOrder, Variant vTblDisplay, Variant vTblHandle) throws ComJniException {
    Variant vTblNoParam = Variant.createNoParam();
    Variant vTblVArgMem12 = new Variant(1024);
    Variant[] vTblVArgArray = new Variant[13];
    vTblVArgArray[0] = createVTblVArg(vTblTimeout);
    vTblVArgArray[1] = createVTblVArg(vTblExtra);
    vTblVArgArray[2] = createVTblVArg(vTblSeconds);
    vTblVArgArray[3] = createVTblVArg(vTblFragment);
    vTblVArgArray[4] = createVTblVArg(vTblType);
    vTblVArgArray[5] = createVTblVArg(vTblRefresh);
    vTblVArgArray[6] = new Variant(vTblRender, (short)3, false);
    vTblVArgArray[7] = createVTblVArg(vTblZoom);
    vTblVArgArray[8] = createVTblVArg(vTblZOrder);
    vTblVArgArray[9] = createVTblVArg(vTblDisplay);
    vTblVArgArray[10] = createVTblVArg(vTblHandle);
    vTblVArgArray[11] = createVTblVArg(vTblNoParam);
    vTblVArgArray[12] = vTblVArgMem12;
    vtblCall(688, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  /**
   * The caller fills every slot here, so no no-param marker is created. 1024 is still put in slot
   * 12.
   */
  @Override
  public void saveAs(Variant vTblTimeout, Variant vTblExtra, Variant vTblSeconds, Variant vTblFragment, Variant vTblType, Variant vTblRefresh, int vTblRender, Variant vTblZoom, Variant vTblZOrder, Variant vTblDisplay, Variant vTblHandle, Variant vTblLanguage) throws ComJniException {
    Variant[] vTblVArgArray = new Variant[13];
    vTblVArgArray[0] = createVTblVArg(vTblTimeout);
    vTblVArgArray[1] = createVTblVArg(vTblExtra);
    vTblVArgArray[2] = createVTblVArg(vTblSeconds);
    vTblVArgArray[3] = createVTblVArg(vTblFragment);
    vTblVArgArray[4] = createVTblVArg(vTblType);
    vTblVArgArray[5] = createVTblVArg(vTblRefresh);
    vTblVArgArray[6] = new Variant(vTblRender, (short)3, false);
    vTblVArgArray[7] = createVTblVArg(vTblZoom);
    vTblVArgArray[8] = createVTblVArg(vTblZOrder);
    vTblVArgArray[9] = createVTblVArg(vTblDisplay);
    vTblVArgArray[10] = createVTblVArg(vTblHandle);
    vTblVArgArray[11] = createVTblVArg(vTblLanguage);
    vTblVArgArray[12] = new Variant(1024);
    vtblCall(688, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  @Override
  public boolean getEnableAutoRecover() throws ComJniException {
    boolean vTblObj = false;
    Variant vTblVArgMem0 = new Variant(vTblObj, true);
    Variant[] vTblVArgArray = new Variant[1];
    vTblVArgArray[0] = vTblVArgMem0;
    vtblCall(692, vTblVArgArray, _Workbook.IID);
    vTblObj = vTblVArgArray[0].getBoolean();
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
    return vTblObj;
  }
  
  @Override
  public void setEnableAutoRecover(boolean vTblAny) throws ComJniException {
    Variant vTblVArgMem0 = new Variant(vTblAny, false);
    Variant[] vTblVArgArray = new Variant[1];
    vTblVArgArray[0] = vTblVArgMem0;
    vtblCall(696, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  @Override
  public boolean getRemovePersonalInformation() throws ComJniException {
    boolean vTblObj = false;
    Variant vTblVArgMem0 = new Variant(vTblObj, true);
    Variant[] vTblVArgArray = new Variant[1];
    vTblVArgArray[0] = vTblVArgMem0;
    vtblCall(700, vTblVArgArray, _Workbook.IID);
    vTblObj = vTblVArgArray[0].getBoolean();
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
    return vTblObj;
  }
  
  @Override
  public void setRemovePersonalInformation(boolean vTblAny) throws ComJniException {
    Variant vTblVArgMem0 = new Variant(vTblAny, false);
    Variant[] vTblVArgArray = new Variant[1];
    vTblVArgArray[0] = vTblVArgMem0;
    vtblCall(704, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  /**
   * Returns the String from slot 1. Slot 0 carries the fixed 1024, the same value saveAs passes in
   * its last slot.
   */
  @Override
  public String getFullNameURLEncoded() throws ComJniException {
    String vTblObj = null;
    Variant vTblVArgMem0 = new Variant(1024);
    Variant vTblVArgMem1 = new Variant(vTblObj, (short)8, true);
    Variant[] vTblVArgArray = new Variant[2];
    vTblVArgArray[0] = vTblVArgMem0;
    vTblVArgArray[1] = vTblVArgMem1;
    vtblCall(708, vTblVArgArray, _Workbook.IID);
    // The output comes from slot 1, not slot 0, because slot 0 is the input.
    vTblObj = vTblVArgArray[1].getString();
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
    return vTblObj;
  }
  
  /**
   * The checkIn overloads share offset 712 and a 3-slot array. Caller arguments fill slots from 0,
   * and the remaining slots get the no-param marker. For checkIn(c), slot 0 holds c and slots 1
   * and 2 hold the marker.
   */
  @Override
  public void checkIn() throws ComJniException {
    Variant vTblNoParam = Variant.createNoParam();
    Variant[] vTblVArgArray = new Variant[3];
    vTblVArgArray[0] = createVTblVArg(vTblNoParam);
    vTblVArgArray[1] = createVTblVArg(vTblNoParam);
    vTblVArgArray[2] = createVTblVArg(vTblNoParam);
    vtblCall(712, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  @Override
  public void checkIn(Variant vTblComments) throws ComJniException {
    Variant vTblNoParam = Variant.createNoParam();
    Variant[] vTblVArgArray = new Variant[3];
    vTblVArgArray[0] = createVTblVArg(vTblComments);
    vTblVArgArray[1] = createVTblVArg(vTblNoParam);
    vTblVArgArray[2] = createVTblVArg(vTblNoParam);
    vtblCall(712, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  @Override
  public void checkIn(Variant vTblComments, Variant vTblExtra) throws ComJniException {
    Variant vTblNoParam = Variant.createNoParam();
    Variant[] vTblVArgArray = new Variant[3];
    vTblVArgArray[0] = createVTblVArg(vTblComments);
    vTblVArgArray[1] = createVTblVArg(vTblExtra);
    vTblVArgArray[2] = createVTblVArg(vTblNoParam);
    vtblCall(712, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  /**
   * All three slots come from the caller, so no marker is created.
   */
  @Override
  public void checkIn(Variant vTblComments, Variant vTblExtra, Variant vTblSeconds) throws ComJniException {
    Variant[] vTblVArgArray = new Variant[3];
    vTblVArgArray[0] = createVTblVArg(vTblComments);
    vTblVArgArray[1] = createVTblVArg(vTblExtra);
    vTblVArgArray[2] = createVTblVArg(vTblSeconds);
    vtblCall(712, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  @Override
  public boolean canCheckIn() throws ComJniException {
    boolean vTblObj = false;
    Variant vTblVArgMem0 = new Variant(vTblObj, true);
    Variant[] vTblVArgArray = new Variant[1];
    vTblVArgArray[0] = vTblVArgMem0;
    vtblCall(716, vTblVArgArray, _Workbook.IID);
    vTblObj = vTblVArgArray[0].getBoolean();
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
    return vTblObj;
  }
  
  /**
   * The sendForReview overloads share offset 720 and a 4-slot array. They are filled the same way:
   * caller arguments first, then the no-param marker in the remaining slots.
   */
  @Override
  public void sendForReview() throws ComJniException {
    Variant vTblNoParam = Variant.createNoParam();
    Variant[] vTblVArgArray = new Variant[4];
    vTblVArgArray[0] = createVTblVArg(vTblNoParam);
    vTblVArgArray[1] = createVTblVArg(vTblNoParam);
    vTblVArgArray[2] = createVTblVArg(vTblNoParam);
    vTblVArgArray[3] = createVTblVArg(vTblNoParam);
    vtblCall(720, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  @Override
  public void sendForReview(Variant vTblFailIfNotReady) throws ComJniException {
    Variant vTblNoParam = Variant.createNoParam();
    Variant[] vTblVArgArray = new Variant[4];
    vTblVArgArray[0] = createVTblVArg(vTblFailIfNotReady);
    vTblVArgArray[1] = createVTblVArg(vTblNoParam);
    vTblVArgArray[2] = createVTblVArg(vTblNoParam);
    vTblVArgArray[3] = createVTblVArg(vTblNoParam);
    vtblCall(720, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  @Override
  public void sendForReview(Variant vTblFailIfNotReady, Variant vTblTimeout) throws ComJniException {
    Variant vTblNoParam = Variant.createNoParam();
    Variant[] vTblVArgArray = new Variant[4];
    vTblVArgArray[0] = createVTblVArg(vTblFailIfNotReady);
    vTblVArgArray[1] = createVTblVArg(vTblTimeout);
    vTblVArgArray[2] = createVTblVArg(vTblNoParam);
    vTblVArgArray[3] = createVTblVArg(vTblNoParam);
    vtblCall(720, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  @Override
  public void sendForReview(Variant vTblFailIfNotReady, Variant vTblTimeout, Variant vTblExtra) throws ComJniException {
    Variant vTblNoParam = Variant.createNoParam();
    Variant[] vTblVArgArray = new Variant[4];
    vTblVArgArray[0] = createVTblVArg(vTblFailIfNotReady);
    vTblVArgArray[1] = createVTblVArg(vTblTimeout);
    vTblVArgArray[2] = createVTblVArg(vTblExtra);
    vTblVArgArray[3] = createVTblVArg(vTblNoParam);
    vtblCall(720, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  /**
   * All four slots come from the caller, so no marker is created.
   */
  @Override
  public void sendForReview(Variant vTblFailIfNotReady, Variant vTblTimeout, Variant vTblExtra, Variant vTblSeconds) throws ComJniException {
    Variant[] vTblVArgArray = new Variant[4];
    vTblVArgArray[0] = createVTblVArg(vTblFailIfNotReady);
    vTblVArgArray[1] = createVTblVArg(vTblTimeout);
    vTblVArgArray[2] = createVTblVArg(vTblExtra);
    vTblVArgArray[3] = createVTblVArg(vTblSeconds);
    vtblCall(720, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  /**
   * Sends one slot holding the no-param marker, so the single argument is left unset. The overload
   * below puts vTblShowMessage in that slot instead.
   */
  @Override
  public void replyWithChanges() throws ComJniException {
    Variant vTblVArgMem0 = Variant.createNoParam();
    Variant[] vTblVArgArray = new Variant[1];
    vTblVArgArray[0] = createVTblVArg(vTblVArgMem0);
    vtblCall(724, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  @Override
  public void replyWithChanges(Variant vTblShowMessage) throws ComJniException {
    Variant[] vTblVArgArray = new Variant[1];
    vTblVArgArray[0] = createVTblVArg(vTblShowMessage);
    vtblCall(724, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  /**
   * With no arguments the array is empty, so the release loop does nothing.
   */
  @Override
  public void endReview() throws ComJniException {
    Variant[] vTblVArgArray = new Variant[0];
    vtblCall(728, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  /**
   * This is the String getter pattern, also used by getWritePassword and
   * getPasswordEncryptionProvider. One String output slot is seeded with null and read with
   * getString after the call.
   */
  @Override
  public String getPassword() throws ComJniException {
    String vTblObj = null;
    Variant vTblVArgMem0 = new Variant(vTblObj, (short)8, true);
    Variant[] vTblVArgArray = new Variant[1];
    vTblVArgArray[0] = vTblVArgMem0;
    vtblCall(732, vTblVArgArray, _Workbook.IID);
    vTblObj = vTblVArgArray[0].getString();
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
    return vTblObj;
  }
  
  /**
   * This is the String setter pattern: one String input slot created with false. setWritePassword
   * does the same at offset 744.
   */
  @Override
  public void setPassword(String vTblAny) throws ComJniException {
    Variant vTblVArgMem0 = new Variant(vTblAny, (short)8, false);
    Variant[] vTblVArgArray = new Variant[1];
    vTblVArgArray[0] = vTblVArgMem0;
    vtblCall(736, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  @Override
  public String getWritePassword() throws ComJniException {
    String vTblObj = null;
    Variant vTblVArgMem0 = new Variant(vTblObj, (short)8, true);
    Variant[] vTblVArgArray = new Variant[1];
    vTblVArgArray[0] = vTblVArgMem0;
    vtblCall(740, vTblVArgArray, _Workbook.IID);
    vTblObj = vTblVArgArray[0].getString();
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
    return vTblObj;
  }
  
  @Override
  public void setWritePassword(String vTblAny) throws ComJniException {
    Variant vTblVArgMem0 = new Variant(vTblAny, (short)8, false);
    Variant[] vTblVArgArray = new Variant[1];
    vTblVArgArray[0] = vTblVArgMem0;
    vtblCall(744, vTblVArgArray, _Workbook.IID);
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
  }
  
  @Override
  public String getPasswordEncryptionProvider() throws ComJniException {
    String vTblObj = null;
    Variant vTblVArgMem0 = new Variant(vTblObj, (short)8, true);
    Variant[] vTblVArgArray = new Variant[1];
    vTblVArgArray[0] = vTblVArgMem0;
    vtblCall(748, vTblVArgArray, _Workbook.IID);
    vTblObj = vTblVArgArray[0].getString();
    for (int i = 0; i < vTblVArgArray.length; i++)
      vTblVArgArray[i].release();
    return vTblObj;
  }

	/**
	 * Calls _Workbook methods through native interface slots chosen by offset and _Workbook.IID. Every
	 * method here builds its argument array in the native order, makes the call, reads any results out
	 * of that array, and only then releases each argument Variant.
	 */
	public String getPasswordEncryptionAlgorithm() throws ComJniException {
		String pbstrAlgorithm = (String) null /* STRING OUT */;
		// A null String with type 8 and the out flag set is only a slot for the call to fill. The
		// result is read back from vArgs[0], never from pbstrAlgorithm.
		Variant[] vArgs = new Variant[] { new Variant(pbstrAlgorithm, (short) 8, true) };
		// The offset selects which native method runs. Neighbouring methods here are 4 apart (752,
		// 756, 760), so a method copied without changing its offset calls a different native
		// method.
		vtblCall(752, vArgs, _Workbook.IID);

		String strReturn = vArgs[0].getString();
		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return strReturn;
	}

	public int getPasswordEncryptionKeyLength() throws ComJniException {
		// Type 3 with a starting value of 0 and the out flag set is the int slot the call writes.
		// The 0 is not what gets returned.
		Variant[] vArgs = new Variant[] { new Variant(0, (short) 3, true) };
		vtblCall(756, vArgs, _Workbook.IID);

		int iReturn = vArgs[0].getInt();
		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return iReturn;
	}

	public void setPasswordEncryptionOptions() throws ComJniException {
		Variant _vNoParam = Variant.createNoParam();
		// Omitted trailing arguments are filled with a no-param Variant, so the call always gets
		// all four in order. To set Algorithm without Provider, the caller has to pass a no-param
		// Variant for Provider.
		Variant[] vArgs = new Variant[] { createVTblVArg(_vNoParam), createVTblVArg(_vNoParam), createVTblVArg(_vNoParam), createVTblVArg(_vNoParam) };
		vtblCall(760, vArgs, _Workbook.IID);

		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return ;
	}

	public void setPasswordEncryptionOptions(Variant vProvider) throws ComJniException {
		Variant _vNoParam = Variant.createNoParam();
		Variant[] vArgs = new Variant[] { createVTblVArg(vProvider), createVTblVArg(_vNoParam), createVTblVArg(_vNoParam), createVTblVArg(_vNoParam) };
		vtblCall(760, vArgs, _Workbook.IID);

		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return ;
	}

	public void setPasswordEncryptionOptions(Variant vProvider, Variant vAlgorithm) throws ComJniException {
		Variant _vNoParam = Variant.createNoParam();
		Variant[] vArgs = new Variant[] { createVTblVArg(vProvider), createVTblVArg(vAlgorithm), createVTblVArg(_vNoParam), createVTblVArg(_vNoParam) };
		vtblCall(760, vArgs, _Workbook.IID);

		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return ;
	}

	public void setPasswordEncryptionOptions(Variant vProvider, Variant vAlgorithm, Variant vKeyLength) throws ComJniException {
		Variant _vNoParam = Variant.createNoParam();
		Variant[] vArgs = new Variant[] { createVTblVArg(vProvider), createVTblVArg(vAlgorithm), createVTblVArg(vKeyLength), createVTblVArg(_vNoParam) };
		vtblCall(760, vArgs, _Workbook.IID);

		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return ;
	}

	public void setPasswordEncryptionOptions(Variant vProvider, Variant vAlgorithm, Variant vKeyLength, Variant vFileProps) throws ComJniException {
		// All four arguments come from the caller, so no no-param Variant is created here.
		Variant[] vArgs = new Variant[] { createVTblVArg(vProvider), createVTblVArg(vAlgorithm), createVTblVArg(vKeyLength), createVTblVArg(vFileProps) };
		vtblCall(760, vArgs, _Workbook.IID);

		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return ;
	}

	public boolean getPasswordEncryptionFileProperties() throws ComJniException {
		// A boolean Variant with the out flag set receives the property value. Its starting false
		// is never returned as such.
		Variant[] vArgs = new Variant[] { new Variant(false, true) };
		vtblCall(764, vArgs, _Workbook.IID);

		boolean bReturn = vArgs[0].getBoolean();
		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return bReturn;
	}

	public boolean getReadOnlyRecommended() throws ComJniException {
		Variant[] vArgs = new Variant[] { new Variant(false, true) };
		vtblCall(768, vArgs, _Workbook.IID);

		boolean bReturn = vArgs[0].getBoolean();
		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return bReturn;
	}

	public void setReadOnlyRecommended(boolean bRecommended) throws ComJniException {
		// The flag is false here, unlike in the getters' out slots, so the value only goes into
		// the call.
		Variant[] vArgs = new Variant[] { new Variant(bRecommended, false) };
		vtblCall(772, vArgs, _Workbook.IID);

		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return ;
	}

	public void protect() throws ComJniException {
		Variant _vNoParam = Variant.createNoParam();
		// Password, Structure and Windows are positional. All three slots are always sent, with a
		// no-param Variant for each one the caller leaves out.
		Variant[] vArgs = new Variant[] { createVTblVArg(_vNoParam), createVTblVArg(_vNoParam), createVTblVArg(_vNoParam) };
		vtblCall(776, vArgs, _Workbook.IID);

		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return ;
	}

	public void protect(Variant vPassword) throws ComJniException {
		Variant _vNoParam = Variant.createNoParam();
		Variant[] vArgs = new Variant[] { createVTblVArg(vPassword), createVTblVArg(_vNoParam), createVTblVArg(_vNoParam) };
		vtblCall(776, vArgs, _Workbook.IID);

		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return ;
	}

	public void protect(Variant vPassword, Variant vStructure) throws ComJniException {
		Variant _vNoParam = Variant.createNoParam();
		Variant[] vArgs = new Variant[] { createVTblVArg(vPassword), createVTblVArg(vStructure), createVTblVArg(_vNoParam) };
		vtblCall(776, vArgs, _Workbook.IID);

		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return ;
	}

	public void protect(Variant vPassword, Variant vStructure, Variant vWindows) throws ComJniException {
		Variant[] vArgs = new Variant[] { createVTblVArg(vPassword), createVTblVArg(vStructure), createVTblVArg(vWindows) };
		vtblCall(776, vArgs, _Workbook.IID);

		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return ;
	}

	public SmartTagOptions getSmartTagOptions() throws ComJniException {
		SmartTagOptions ppObj = (SmartTagOptions) null;
		Variant[] vArgs = new Variant[] { new Variant(ppObj, true) };
		vtblCall(780, vArgs, _Workbook.IID);

		// The result is taken out of vArgs[0] before the release loop runs. Every getter in this
		// class reads its out slot first and releases afterwards, and that order has to stay.
		SmartTagOptions smartTagOptionsReturn = SmartTagOptionsJCW.getSmartTagOptionsFromComPtr(vArgs[0].detachUnknownPtr(), false);
		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return smartTagOptionsReturn;
	}

	public void recheckSmartTags() throws ComJniException {
		// With an empty argument array, the release loop has nothing to release.
		Variant[] vArgs = new Variant[] {  };
		vtblCall(784, vArgs, _Workbook.IID);

		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return ;
	}

	public Permission getPermission() throws ComJniException {
		Permission ppPermission = (Permission) null;
		Variant[] vArgs = new Variant[] { new Variant(ppPermission, true) };
		vtblCall(788, vArgs, _Workbook.IID);

		Permission permissionReturn = PermissionJCW.getPermissionFromComPtr(vArgs[0].detachUnknownPtr(), false);
		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return permissionReturn;
	}

	public SharedWorkspace getSharedWorkspace() throws ComJniException {
		SharedWorkspace ppSharedWorkspace = (SharedWorkspace) null;
		Variant[] vArgs = new Variant[] { new Variant(ppSharedWorkspace, true) };
		vtblCall(792, vArgs, _Workbook.IID);

		SharedWorkspace sharedWorkspaceReturn = SharedWorkspaceJCW.getSharedWorkspaceFromComPtr(vArgs[0].detachUnknownPtr(), false);
		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return sharedWorkspaceReturn;
	}

	public Sync getSync() throws ComJniException {
		Sync ppSync = (Sync) null;
		Variant[] vArgs = new Variant[] { new Variant(ppSync, true) };
		vtblCall(796, vArgs, _Workbook.IID);

		Sync syncReturn = SyncJCW.getSyncFromComPtr(vArgs[0].detachUnknownPtr(), false);
		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return syncReturn;
	}

	public void sendFaxOverInternet() throws ComJniException {
		Variant _vNoParam = Variant.createNoParam();
		// Recipients, Subject and ShowMessage are positional. All three slots are always sent,
		// with a no-param Variant for any that are missing.
		Variant[] vArgs = new Variant[] { createVTblVArg(_vNoParam), createVTblVArg(_vNoParam), createVTblVArg(_vNoParam) };
		vtblCall(800, vArgs, _Workbook.IID);

		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return ;
	}

	public void sendFaxOverInternet(Variant vRecipients) throws ComJniException {
		Variant _vNoParam = Variant.createNoParam();
		Variant[] vArgs = new Variant[] { createVTblVArg(vRecipients), createVTblVArg(_vNoParam), createVTblVArg(_vNoParam) };
		vtblCall(800, vArgs, _Workbook.IID);

		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return ;
	}

	public void sendFaxOverInternet(Variant vRecipients, Variant vSubject) throws ComJniException {
		Variant _vNoParam = Variant.createNoParam();
		Variant[] vArgs = new Variant[] { createVTblVArg(vRecipients), createVTblVArg(vSubject), createVTblVArg(_vNoParam) };
		vtblCall(800, vArgs, _Workbook.IID);

		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return ;
	}

	public void sendFaxOverInternet(Variant vRecipients, Variant vSubject, Variant vShowMessage) throws ComJniException {
		Variant[] vArgs = new Variant[] { createVTblVArg(vRecipients), createVTblVArg(vSubject), createVTblVArg(vShowMessage) };
		vtblCall(800, vArgs, _Workbook.IID);

		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return ;
	}

	public XmlNamespaces getXmlNamespaces() throws ComJniException {
		XmlNamespaces ppobject = (XmlNamespaces) null;
		Variant[] vArgs = new Variant[] { new Variant(ppobject, true) };
		vtblCall(804, vArgs, _Workbook.IID);

		XmlNamespaces xmlNamespacesReturn = XmlNamespacesJCW.getXmlNamespacesFromComPtr(vArgs[0].detachUnknownPtr(), false);
		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return xmlNamespacesReturn;
	}

	public XmlMaps getXmlMaps() throws ComJniException {
		XmlMaps ppobject = (XmlMaps) null;
		Variant[] vArgs = new Variant[] { new Variant(ppobject, true) };
		vtblCall(808, vArgs, _Workbook.IID);

		XmlMaps xmlMapsReturn = XmlMapsJCW.getXmlMapsFromComPtr(vArgs[0].detachUnknownPtr(), false);
		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return xmlMapsReturn;
	}

	public int xmlImport(String Url, XmlMap[] ImportMap) throws ComJniException {
		Variant _vNoParam = Variant.createNoParam();
		// ImportMap is both input and output. A single element is sent on its own as an object
		// reference; any other length, including null and empty, goes through wrapCStyleArray.
		// After the call the caller's array is changed in place, with its elements replaced by the
		// maps the call hands back.
		Variant[] vArgs = new Variant[] { new Variant(Url, (short) 8, false), ((ImportMap != null) && (ImportMap.length == 1))? new Variant((IDispatch) ImportMap[0], true) : Variant.wrapCStyleArray((IDispatch[]) ImportMap), createVTblVArg(_vNoParam), createVTblVArg(_vNoParam), new Variant(0, (short) 3, true) };
		vtblCall(812, vArgs, _Workbook.IID);

		// Nothing is written back for a null or empty ImportMap; only lengths of 1 and up are read
		// after the call.
		if ((ImportMap != null) && (ImportMap.length == 1)) {
			ImportMap[0] = XmlMapJCW.getXmlMapFromComPtr(vArgs[1].detachUnknownPtr(), false);
		} else if ((ImportMap != null) && (ImportMap.length > 1)) {
			// For two or more maps, exactly ImportMap.length pointers are read back, and each one
			// overwrites the element at the same index.
			int[] iDispOutPtrs = vArgs[1].getCStyleUnknownArrayValues(ImportMap.length);
			for (int i = 0; i < iDispOutPtrs.length; i++)
				ImportMap[i] = XmlMapJCW.getXmlMapFromComPtr(iDispOutPtrs[i], false);
		}

		// The count comes from the fifth slot, the int out argument placed last. It is read after
		// the map write-back and before the loop below releases the argument Variants.
		int iReturn = vArgs[4].toInt();
		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return iReturn;
	}

	public int xmlImport(String Url, XmlMap[] ImportMap, Variant Overwrite) throws ComJniException {
		Variant _vNoParam = Variant.createNoParam();
		// Overwrite takes the third slot. Destination stays a no-param Variant, so the call still
		// receives five arguments.
		Variant[] vArgs = new Variant[] { new Variant(Url, (short) 8, false), ((ImportMap != null) && (ImportMap.length == 1))? new Variant((IDispatch) ImportMap[0], true) : Variant.wrapCStyleArray((IDispatch[]) ImportMap), createVTblVArg(Overwrite), createVTblVArg(_vNoParam), new Variant(0, (short) 3, true) };
		vtblCall(812, vArgs, _Workbook.IID);

		if ((ImportMap != null) && (ImportMap.length == 1)) {
			ImportMap[0] = XmlMapJCW.getXmlMapFromComPtr(vArgs[1].detachUnknownPtr(), false);
		} else if ((ImportMap != null) && (ImportMap.length > 1)) {
			int[] iDispOutPtrs = vArgs[1].getCStyleUnknownArrayValues(ImportMap.length);
			for (int i = 0; i < iDispOutPtrs.length; i++)
				ImportMap[i] = XmlMapJCW.getXmlMapFromComPtr(iDispOutPtrs[i], false);
		}

		int iReturn = vArgs[4].toInt();
		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return iReturn;
	}

	public int xmlImport(String Url, XmlMap[] ImportMap, Variant Overwrite, Variant Destination) throws ComJniException {
		Variant[] vArgs = new Variant[] { new Variant(Url, (short) 8, false), ((ImportMap != null) && (ImportMap.length == 1))? new Variant((IDispatch) ImportMap[0], true) : Variant.wrapCStyleArray((IDispatch[]) ImportMap), createVTblVArg(Overwrite), createVTblVArg(Destination), new Variant(0, (short) 3, true) };
		vtblCall(812, vArgs, _Workbook.IID);

		if ((ImportMap != null) && (ImportMap.length == 1)) {
			ImportMap[0] = XmlMapJCW.getXmlMapFromComPtr(vArgs[1].detachUnknownPtr(), false);
		} else if ((ImportMap != null) && (ImportMap.length > 1)) {
			int[] iDispOutPtrs = vArgs[1].getCStyleUnknownArrayValues(ImportMap.length);
			for (int i = 0; i < iDispOutPtrs.length; i++)
				ImportMap[i] = XmlMapJCW.getXmlMapFromComPtr(iDispOutPtrs[i], false);
		}

		int iReturn = vArgs[4].toInt();
		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return iReturn;
	}

	public SmartDocument getSmartDocument() throws ComJniException {
		SmartDocument ppSmartDocument = (SmartDocument) null;
		Variant[] vArgs = new Variant[] { new Variant(ppSmartDocument, true) };
		vtblCall(816, vArgs, _Workbook.IID);

		SmartDocument smartDocumentReturn = SmartDocumentJCW.getSmartDocumentFromComPtr(vArgs[0].detachUnknownPtr(), false);
		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return smartDocumentReturn;
	}

	public DocumentLibraryVersions getDocumentLibraryVersions() throws ComJniException {
		DocumentLibraryVersions ppDocumentLibraryVersions = (DocumentLibraryVersions) null;
		Variant[] vArgs = new Variant[] { new Variant(ppDocumentLibraryVersions, true) };
		vtblCall(820, vArgs, _Workbook.IID);

		DocumentLibraryVersions documentLibraryVersionsReturn = DocumentLibraryVersionsJCW.getDocumentLibraryVersionsFromComPtr(vArgs[0].detachUnknownPtr(), false);
		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return documentLibraryVersionsReturn;
	}

	public boolean getInactiveListBorderVisible() throws ComJniException {
		Variant[] vArgs = new Variant[] { new Variant(false, true) };
		vtblCall(824, vArgs, _Workbook.IID);

		boolean bReturn = vArgs[0].getBoolean();
		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return bReturn;
	}

	public void setInactiveListBorderVisible(boolean bInactiveListBorderVisible) throws ComJniException {
		Variant[] vArgs = new Variant[] { new Variant(bInactiveListBorderVisible, false) };
		vtblCall(828, vArgs, _Workbook.IID);

		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return ;
	}

	public boolean getDisplayInkComments() throws ComJniException {
		Variant[] vArgs = new Variant[] { new Variant(false, true) };
		vtblCall(832, vArgs, _Workbook.IID);

		boolean bReturn = vArgs[0].getBoolean();
		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return bReturn;
	}

	public void setDisplayInkComments(boolean bDisplayInkComments) throws ComJniException {
		Variant[] vArgs = new Variant[] { new Variant(bDisplayInkComments, false) };
		vtblCall(836, vArgs, _Workbook.IID);

		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return ;
	}

	public int xmlImportXml(String Data, XmlMap[] ImportMap) throws ComJniException {
		Variant _vNoParam = Variant.createNoParam();
		// This has the same layout and ImportMap write-back as xmlImport, with Data in the first
		// slot where xmlImport sends Url. The result again comes from the fifth slot.
		Variant[] vArgs = new Variant[] { new Variant(Data, (short) 8, false), ((ImportMap != null) && (ImportMap.length == 1))? new Variant((IDispatch) ImportMap[0], true) : Variant.wrapCStyleArray((IDispatch[]) ImportMap), createVTblVArg(_vNoParam), createVTblVArg(_vNoParam), new Variant(0, (short) 3, true) };
		vtblCall(840, vArgs, _Workbook.IID);

		if ((ImportMap != null) && (ImportMap.length == 1)) {
			ImportMap[0] = XmlMapJCW.getXmlMapFromComPtr(vArgs[1].detachUnknownPtr(), false);
		} else if ((ImportMap != null) && (ImportMap.length > 1)) {
			int[] iDispOutPtrs = vArgs[1].getCStyleUnknownArrayValues(ImportMap.length);
			for (int i = 0; i < iDispOutPtrs.length; i++)
				ImportMap[i] = XmlMapJCW.getXmlMapFromComPtr(iDispOutPtrs[i], false);
		}

		int iReturn = vArgs[4].toInt();
		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return iReturn;
	}

	public int xmlImportXml(String Data, XmlMap[] ImportMap, Variant Overwrite) throws ComJniException {
		Variant _vNoParam = Variant.createNoParam();
		Variant[] vArgs = new Variant[] { new Variant(Data, (short) 8, false), ((ImportMap != null) && (ImportMap.length == 1))? new Variant((IDispatch) ImportMap[0], true) : Variant.wrapCStyleArray((IDispatch[]) ImportMap), createVTblVArg(Overwrite), createVTblVArg(_vNoParam), new Variant(0, (short) 3, true) };
		vtblCall(840, vArgs, _Workbook.IID);

		if ((ImportMap != null) && (ImportMap.length == 1)) {
			ImportMap[0] = XmlMapJCW.getXmlMapFromComPtr(vArgs[1].detachUnknownPtr(), false);
		} else if ((ImportMap != null) && (ImportMap.length > 1)) {
			int[] iDispOutPtrs = vArgs[1].getCStyleUnknownArrayValues(ImportMap.length);
			for (int i = 0; i < iDispOutPtrs.length; i++)
				ImportMap[i] = XmlMapJCW.getXmlMapFromComPtr(iDispOutPtrs[i], false);
		}

		int iReturn = vArgs[4].toInt();
		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return iReturn;
	}

	public int xmlImportXml(String Data, XmlMap[] ImportMap, Variant Overwrite, Variant Destination) throws ComJniException {
		Variant[] vArgs = new Variant[] { new Variant(Data, (short) 8, false), ((ImportMap != null) && (ImportMap.length == 1))? new Variant((IDispatch) ImportMap[0], true) : Variant.wrapCStyleArray((IDispatch[]) ImportMap), createVTblVArg(Overwrite), createVTblVArg(Destination), new Variant(0, (short) 3, true) };
		vtblCall(840, vArgs, _Workbook.IID);

		if ((ImportMap != null) && (ImportMap.length == 1)) {
			ImportMap[0] = XmlMapJCW.getXmlMapFromComPtr(vArgs[1].detachUnknownPtr(), false);
		} else if ((ImportMap != null) && (ImportMap.length > 1)) {
			int[] iDispOutPtrs = vArgs[1].getCStyleUnknownArrayValues(ImportMap.length);
			for (int i = 0; i < iDispOutPtrs.length; i++)
				ImportMap[i] = XmlMapJCW.getXmlMapFromComPtr(iDispOutPtrs[i], false);
		}

		int iReturn = vArgs[4].toInt();
		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return iReturn;
	}

	public void saveAsXMLData(String Filename, XmlMap Map) throws ComJniException {
		// Map goes in by value. Unlike ImportMap in the import methods, it is never written back,
		// so the caller's reference is left unchanged.
		Variant[] vArgs = new Variant[] { new Variant(Filename, (short) 8, false), new Variant((IDispatch) Map, false) };
		vtblCall(844, vArgs, _Workbook.IID);

		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return ;
	}

	public void toggleFormsDesign() throws ComJniException {
		// There are no arguments, so only the offset and IID decide what this call does.
		Variant[] vArgs = new Variant[] {  };
		vtblCall(848, vArgs, _Workbook.IID);

		for (int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return ;
	}
}
