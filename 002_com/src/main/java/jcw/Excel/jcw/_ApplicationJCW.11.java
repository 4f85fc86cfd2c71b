package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Excel.AutoCorrect;
import jcw.Excel.Range;
import jcw.Excel.Sheets;
import jcw.Excel.Windows;
import jcw.Excel.Workbooks;
import jcw.Excel.WorksheetFunction;
import jcw.Excel._Application;

/**
 * Wraps the Excel _Application interface by calling its vtable slots directly. Every member builds
 * a Variant array in the slot's parameter order: inputs first, then the LCID 1024 where the slot
 * takes one, then the out slot. The result therefore always sits in the last element. Members that
 * take no LCID, such as windows, workbooks, caption and color buttons, read it from index 0.
 */
public class _ApplicationJCW
	extends IDispatchJCW
	implements _Application, IDispatch
{

/* - methods/properties - */

	/* union */
	// Return a Union  object of two or more ranges.
	public Range union( Range range1, Range range2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23, Variant arg24, Variant arg25, Variant arg26, Variant arg27, Variant arg28) throws ComJniException {
		// The slot always takes thirty range arguments, so each overload pads whatever the caller
		// leaves out with no-param placeholders.
		Variant param_25 = Variant.createNoParam();
		// Starts as null; wrapping it in a Variant with true makes it the out slot the call writes
		// the new range into.
		Range retval_26 = (Range) null;

		// the two missing trailing arguments share one no-param placeholder
		Variant[] method_args = {
										  new Variant( range1, false ),
										  new Variant( range2, false ),
										  createVTblVArg( arg3 ),
										  createVTblVArg( arg4 ),
										  createVTblVArg( arg5 ),
										  createVTblVArg( arg6 ),
										  createVTblVArg( arg7 ),
										  createVTblVArg( arg8 ),
										  createVTblVArg( arg9 ),
										  createVTblVArg( arg10 ),
										  createVTblVArg( arg11 ),
										  createVTblVArg( arg12 ),
										  createVTblVArg( arg13 ),
										  createVTblVArg( arg14 ),
										  createVTblVArg( arg15 ),
										  createVTblVArg( arg16 ),
										  createVTblVArg( arg17 ),
										  createVTblVArg( arg18 ),
										  createVTblVArg( arg19 ),
										  createVTblVArg( arg20 ),
										  createVTblVArg( arg21 ),
										  createVTblVArg( arg22 ),
										  createVTblVArg( arg23 ),
										  createVTblVArg( arg24 ),
										  createVTblVArg( arg25 ),
										  createVTblVArg( arg26 ),
										  createVTblVArg( arg27 ),
										  createVTblVArg( arg28 ),
										  createVTblVArg( param_25 ),
										  createVTblVArg( param_25 ),
										  new Variant(1024), // LCID
										  new Variant( retval_26, true ),
		};

		// All three union overloads share slot 200; only the number of placeholders differs.
		vtblCall( 200, method_args, _Application.IID );

		// Index 31 follows from thirty arguments plus the LCID at index 30. With 28 caller
		// arguments, the two placeholders fill indexes 28 and 29. The result must be taken before
		// the loop below releases every slot.
		Range return_val = RangeJCW.getRangeFromComPtr( method_args[31].detachUnknownPtr(), false ) ;

  		// Releases inputs, placeholders, the LCID and the out slot alike, and runs only when
  		// vtblCall returns normally.
  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	/* union */
	// Return a Union  object of two or more ranges.
	public Range union( Range range1, Range range2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23, Variant arg24, Variant arg25, Variant arg26, Variant arg27, Variant arg28, Variant arg29) throws ComJniException {
		// One placeholder fills argument 30, the only one this overload leaves out.
		Variant param_26 = Variant.createNoParam();
		Range retval_27 = (Range) null;

		// Same 32-element layout as the overload above, so the result is still at index 31.
		Variant[] method_args = {
										  new Variant( range1, false ),
										  new Variant( range2, false ),
										  createVTblVArg( arg3 ),
										  createVTblVArg( arg4 ),
										  createVTblVArg( arg5 ),
										  createVTblVArg( arg6 ),
										  createVTblVArg( arg7 ),
										  createVTblVArg( arg8 ),
										  createVTblVArg( arg9 ),
										  createVTblVArg( arg10 ),
										  createVTblVArg( arg11 ),
										  createVTblVArg( arg12 ),
										  createVTblVArg( arg13 ),
										  createVTblVArg( arg14 ),
										  createVTblVArg( arg15 ),
										  createVTblVArg( arg16 ),
										  createVTblVArg( arg17 ),
										  createVTblVArg( arg18 ),
										  createVTblVArg( arg19 ),
										  createVTblVArg( arg20 ),
										  createVTblVArg( arg21 ),
										  createVTblVArg( arg22 ),
										  createVTblVArg( arg23 ),
										  createVTblVArg( arg24 ),
										  createVTblVArg( arg25 ),
										  createVTblVArg( arg26 ),
										  createVTblVArg( arg27 ),
										  createVTblVArg( arg28 ),
										  createVTblVArg( arg29 ),
										  createVTblVArg( param_26 ),
										  new Variant(1024), // LCID
										  new Variant( retval_27, true ),
		};

		vtblCall( 200, method_args, _Application.IID );

		Range return_val = RangeJCW.getRangeFromComPtr( method_args[31].detachUnknownPtr(), false ) ;

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	/* union */
	// Return a Union  object of two or more ranges.
	public Range union( Range range1, Range range2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23, Variant arg24, Variant arg25, Variant arg26, Variant arg27, Variant arg28, Variant arg29, Variant arg30) throws ComJniException {
		// With all thirty arguments supplied no placeholder is needed, yet the array still has 32
		// elements.
		Range retval_28 = (Range) null;

		Variant[] method_args = {
										  new Variant( range1, false ),
										  new Variant( range2, false ),
										  createVTblVArg( arg3 ),
										  createVTblVArg( arg4 ),
										  createVTblVArg( arg5 ),
										  createVTblVArg( arg6 ),
										  createVTblVArg( arg7 ),
										  createVTblVArg( arg8 ),
										  createVTblVArg( arg9 ),
										  createVTblVArg( arg10 ),
										  createVTblVArg( arg11 ),
										  createVTblVArg( arg12 ),
										  createVTblVArg( arg13 ),
										  createVTblVArg( arg14 ),
										  createVTblVArg( arg15 ),
										  createVTblVArg( arg16 ),
										  createVTblVArg( arg17 ),
										  createVTblVArg( arg18 ),
										  createVTblVArg( arg19 ),
										  createVTblVArg( arg20 ),
										  createVTblVArg( arg21 ),
										  createVTblVArg( arg22 ),
										  createVTblVArg( arg23 ),
										  createVTblVArg( arg24 ),
										  createVTblVArg( arg25 ),
										  createVTblVArg( arg26 ),
										  createVTblVArg( arg27 ),
										  createVTblVArg( arg28 ),
										  createVTblVArg( arg29 ),
										  createVTblVArg( arg30 ),
										  new Variant(1024), // LCID
										  new Variant( retval_28, true ),
		};

		vtblCall( 200, method_args, _Application.IID );

		// Index 31 again, because the thirty inputs and the LCID come before the out slot.
		Range return_val = RangeJCW.getRangeFromComPtr( method_args[31].detachUnknownPtr(), false ) ;

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	/* windows */
	// Returns a  Windows collection that represents all the currently open windows.
	public Windows getWindows() throws ComJniException {
		// The windows getter takes no LCID, so the out slot is the only element and the result is
		// at index 0.
		Windows retval_27 = (Windows) null;

		Variant[] method_args = {
										  new Variant( retval_27, true ),
		};

		// Slot numbers rise by 4 from one member to the next in interface order: 204 lies between
		// union at 200 and workbooks at 208.
		vtblCall( 204, method_args, _Application.IID );

		// The wrapper is built from the detached pointer before the release loop runs.
		Windows return_val = WindowsJCW.getWindowsFromComPtr( method_args[0].detachUnknownPtr(), false ) ;

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	/* workbooks */
	// Returns a  Workbooks collection that represents all the open workbooks.
	public Workbooks getWorkbooks() throws ComJniException {
		Workbooks retval_21 = (Workbooks) null;

		Variant[] method_args = {
										  new Variant( retval_21, true ),
		};

		vtblCall( 208, method_args, _Application.IID );

		Workbooks return_val = WorkbooksJCW.getWorkbooksFromComPtr( method_args[0].detachUnknownPtr(), false ) ;

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	/* worksheet_function */
	// Contains methods that correspond to worksheet functions available in Microsoft Excel.
	public WorksheetFunction getWorksheetFunction() throws ComJniException {
		WorksheetFunction retval_22 = (WorksheetFunction) null;

		Variant[] method_args = {
										  new Variant( retval_22, true ),
		};

		vtblCall( 212, method_args, _Application.IID );

		WorksheetFunction return_val = WorksheetFunctionJCW.getWorksheetFunctionFromComPtr( method_args[0].detachUnknownPtr(), false ) ;

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	/* worksheets */
	// Returns a  Sheets collection that represents all the worksheets in the specified or active workbook.
	public Sheets getWorksheets() throws ComJniException {
		Sheets retval_23 = (Sheets) null;

		Variant[] method_args = {
										  new Variant( retval_23, true ),
		};

		vtblCall( 216, method_args, _Application.IID );

		Sheets return_val = SheetsJCW.getSheetsFromComPtr( method_args[0].detachUnknownPtr(), false ) ;

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	/**
	 * Returns the international Excel 4 macro sheets as a Sheets collection, read from slot 220
	 * with no LCID argument.
	 */
	public Sheets getExcel4IntlMacroSheets() throws ComJniException {
		Sheets retval_24 = (Sheets) null;

		Variant[] method_args = {
										  new Variant( retval_24, true ),
		};

		vtblCall( 220, method_args, _Application.IID );

		Sheets return_val = SheetsJCW.getSheetsFromComPtr( method_args[0].detachUnknownPtr(), false ) ;

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	/**
	 * Same shape as the international variant above, but using slot 224.
	 */
	public Sheets getExcel4MacroSheets() throws ComJniException {
		Sheets retval_25 = (Sheets) null;

		Variant[] method_args = {
										  new Variant( retval_25, true ),
		};

		vtblCall( 224, method_args, _Application.IID );

		Sheets return_val = SheetsJCW.getSheetsFromComPtr( method_args[0].detachUnknownPtr(), false ) ;

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	/* activate_microsoft_app */
	// Activates a Microsoft application other than Excel.
	public void activateMicrosoftApp(int index) throws ComJniException {
		// The index travels as a 4-byte VT_I4, ahead of the LCID.
		Variant[] method_args = {
										  new Variant( index, (short) ( Variant.VT_I4 ), false ),
										  new Variant(1024), // LCID
		};

		vtblCall( 228, method_args, _Application.IID );


  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();
	}

	/**
	 * Chart and description go through createVTblVArg, so a caller may pass a no-param placeholder
	 * for either one.
	 */
	public void addChartAutoFormat(Variant chart, String name, Variant description) throws ComJniException {
		Variant[] method_args = {
										  createVTblVArg( chart ),
										  new Variant( name, (short) ( Variant.VT_BSTR ), false ),
										  createVTblVArg( description ),
										  new Variant(1024), // LCID
		};

		vtblCall( 232, method_args, _Application.IID );


  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();
	}

	/**
	 * Omitting the description sends a no-param placeholder in its position to the same slot 232.
	 */
	public void addChartAutoFormat(Variant chart, String name) throws ComJniException {
		Variant param_3 = Variant.createNoParam();

		Variant[] method_args = {
										  createVTblVArg( chart ),
										  new Variant( name, (short) ( Variant.VT_BSTR ), false ),
										  createVTblVArg( param_3 ),
										  new Variant(1024), // LCID
		};

		vtblCall( 232, method_args, _Application.IID );


  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();
	}

	/**
	 * Both arguments are Variants, so the list and the by_row flag can be of any type the slot
	 * accepts.
	 */
	public void addCustomList(Variant list_array, Variant by_row) throws ComJniException {
		Variant[] method_args = {
										  createVTblVArg( list_array ),
										  createVTblVArg( by_row ),
										  new Variant(1024), // LCID
		};

		vtblCall( 236, method_args, _Application.IID );


  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();
	}

	/**
	 * Leaving out by_row sends a no-param placeholder, so the call sees that argument as not
	 * supplied.
	 */
	public void addCustomList(Variant list_array) throws ComJniException {
		Variant param_2 = Variant.createNoParam();

		Variant[] method_args = {
										  createVTblVArg( list_array ),
										  createVTblVArg( param_2 ),
										  new Variant(1024), // LCID
		};

		vtblCall( 236, method_args, _Application.IID );


  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();
	}

	/* alert_before_overwriting */
	public boolean getAlertBeforeOverwriting() throws ComJniException {
		// Property getters put the LCID before the out slot, so the boolean comes back at index 1.
		Variant[] method_args = {
										  new Variant(1024), // LCID
										  new Variant( false, true ),
		};

		vtblCall( 240, method_args, _Application.IID );

		boolean return_val = method_args[1].getBoolean();

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	/**
	 * Each setter uses the slot four above its getter; here that is 244 against 240.
	 */
	public void setAlertBeforeOverwriting(boolean retval_9) throws ComJniException {
		Variant[] method_args = {
										  new Variant(1024), // LCID
										  new Variant( retval_9, false ),
		};

		vtblCall( 244, method_args, _Application.IID );


  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();
	}

	/* alt_startup_path */
	public String getAltStartupPath() throws ComJniException {
		// The null string only seeds the BSTR out slot; the value comes from index 1 after the
		// call.
		String retval_16 = (String) null;

		Variant[] method_args = {
										  new Variant(1024), // LCID
										  new Variant( retval_16, (short) ( Variant.VT_BSTR ), true ),
		};

		vtblCall( 248, method_args, _Application.IID );

		String return_val = method_args[1].getString();

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	/**
	 * The path goes in as a BSTR after the LCID, mirroring the getter's layout.
	 */
	public void setAltStartupPath(String retval_10) throws ComJniException {
		Variant[] method_args = {
										  new Variant(1024), // LCID
										  new Variant( retval_10, (short) ( Variant.VT_BSTR ), false ),
		};

		vtblCall( 252, method_args, _Application.IID );


  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();
	}

	/* ask_to_update_links */
	public boolean getAskToUpdateLinks() throws ComJniException {
		Variant[] method_args = {
										  new Variant(1024), // LCID
										  new Variant( false, true ),
		};

		vtblCall( 256, method_args, _Application.IID );

		boolean return_val = method_args[1].getBoolean();

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	public void setAskToUpdateLinks(boolean retval_11) throws ComJniException {
		Variant[] method_args = {
										  new Variant(1024), // LCID
										  new Variant( retval_11, false ),
		};

		vtblCall( 260, method_args, _Application.IID );


  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();
	}

	/* enable_animations */
	public boolean getEnableAnimations() throws ComJniException {
		Variant[] method_args = {
										  new Variant(1024), // LCID
										  new Variant( false, true ),
		};

		vtblCall( 264, method_args, _Application.IID );

		boolean return_val = method_args[1].getBoolean();

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	public void setEnableAnimations(boolean retval_12) throws ComJniException {
		Variant[] method_args = {
										  new Variant(1024), // LCID
										  new Variant( retval_12, false ),
		};

		vtblCall( 268, method_args, _Application.IID );


  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();
	}

	/* autocorrect */
	// Returns an  AutoCorrect object, which represents the automatic corrections for Microsoft Excel
	public AutoCorrect getAutoCorrect() throws ComJniException {
		AutoCorrect retval_19 = (AutoCorrect) null;

		Variant[] method_args = {
										  new Variant( retval_19, true ),
		};

		vtblCall( 272, method_args, _Application.IID );

		AutoCorrect return_val = AutoCorrectJCW.getAutoCorrectFromComPtr( method_args[0].detachUnknownPtr(), false ) ;

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	/* build */
	public int getBuild() throws ComJniException {
		// The out slot starts as a VT_I4 holding 0, and getInt reads it back at index 1.
		Variant[] method_args = {
										  new Variant(1024), // LCID
										  new Variant( 0, (short) ( Variant.VT_I4 ), true ),
		};

		vtblCall( 276, method_args, _Application.IID );

		int return_val = method_args[1].getInt();

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	/* calculate_before_save */
	public boolean getCalculateBeforeSave() throws ComJniException {
		Variant[] method_args = {
										  new Variant(1024), // LCID
										  new Variant( false, true ),
		};

		vtblCall( 280, method_args, _Application.IID );

		boolean return_val = method_args[1].getBoolean();

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	public void setCalculateBeforeSave(boolean retval_14) throws ComJniException {
		Variant[] method_args = {
										  new Variant(1024), // LCID
										  new Variant( retval_14, false ),
		};

		vtblCall( 284, method_args, _Application.IID );


  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();
	}

	/**
	 * Calculation is read through toInt, whereas getBuild uses getInt; both start from a VT_I4 out
	 * slot holding 0.
	 */
	public int getCalculation() throws ComJniException {
		Variant[] method_args = {
										  new Variant(1024), // LCID
										  new Variant( 0, (short) ( Variant.VT_I4 ), true ),
		};

		vtblCall( 288, method_args, _Application.IID );

		int return_val = method_args[1].toInt();

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	/**
	 * The new mode goes in as a VT_I4 through slot 292, four above the getter.
	 */
	public void setCalculation(int retval_15) throws ComJniException {
		Variant[] method_args = {
										  new Variant(1024), // LCID
										  new Variant( retval_15, (short) ( Variant.VT_I4 ), false ),
		};

		vtblCall( 292, method_args, _Application.IID );


  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();
	}

	/**
	 * The index goes in as a Variant so any value the slot accepts can be passed. The result comes
	 * back as a Variant at index 2.
	 */
	public Variant getCaller(Variant index) throws ComJniException {
		Variant retval_14 = new Variant();

		Variant[] method_args = {
										  createVTblVArg( index ),
										  new Variant(1024), // LCID
										  new Variant( retval_14, true ),
		};

		vtblCall( 296, method_args, _Application.IID );

		Variant return_val = method_args[2].getVariant();

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	/**
	 * With no index given, a no-param placeholder takes its position, keeping the result at index
	 * 2.
	 */
	public Variant getCaller() throws ComJniException {
		Variant param_11 = Variant.createNoParam();
		Variant retval_14 = new Variant();

		Variant[] method_args = {
										  createVTblVArg( param_11 ),
										  new Variant(1024), // LCID
										  new Variant( retval_14, true ),
		};

		vtblCall( 296, method_args, _Application.IID );

		Variant return_val = method_args[2].getVariant();

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	/* can_play_sounds */
	public boolean getCanPlaySounds() throws ComJniException {
		Variant[] method_args = {
										  new Variant(1024), // LCID
										  new Variant( false, true ),
		};

		vtblCall( 300, method_args, _Application.IID );

		boolean return_val = method_args[1].getBoolean();

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	/* can_record_sounds */
	public boolean getCanRecordSounds() throws ComJniException {
		Variant[] method_args = {
										  new Variant(1024), // LCID
										  new Variant( false, true ),
		};

		vtblCall( 304, method_args, _Application.IID );

		boolean return_val = method_args[1].getBoolean();

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	/* caption */
	public String getCaption() throws ComJniException {
		// The caption getter takes no LCID, so the string is at index 0.
		String retval_16 = (String) null;

		Variant[] method_args = {
										  new Variant( retval_16, (short) ( Variant.VT_BSTR ), true ),
		};

		vtblCall( 308, method_args, _Application.IID );

		String return_val = method_args[0].getString();

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	/**
	 * The setter likewise sends only the new value, with no LCID.
	 */
	public void setCaption(String retval_18) throws ComJniException {
		Variant[] method_args = {
										  new Variant( retval_18, (short) ( Variant.VT_BSTR ), false ),
		};

		vtblCall( 312, method_args, _Application.IID );


  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();
	}

	/* cell_drag_and_drop */
	public boolean getCellDragAndDrop() throws ComJniException {
		Variant[] method_args = {
										  new Variant(1024), // LCID
										  new Variant( false, true ),
		};

		vtblCall( 316, method_args, _Application.IID );

		boolean return_val = method_args[1].getBoolean();

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	public void setCellDragAndDrop(boolean retval_16) throws ComJniException {
		Variant[] method_args = {
										  new Variant(1024), // LCID
										  new Variant( retval_16, false ),
		};

		vtblCall( 320, method_args, _Application.IID );


  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();
	}

	/**
	 * Input and result are both VT_R8 doubles, and the result sits at index 2 behind the LCID.
	 */
	public double centimetersToPoints(double centimeters) throws ComJniException {
		Variant[] method_args = {
										  new Variant( centimeters, (short) ( Variant.VT_R8 ), false ),
										  new Variant(1024), // LCID
										  new Variant( 0.0, (short) ( Variant.VT_R8 ), true ),
		};

		vtblCall( 324, method_args, _Application.IID );

		double return_val = method_args[2].getDouble();

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	/**
	 * The word travels as a BSTR, followed by the two optional arguments, the LCID, and the
	 * boolean result at index 4.
	 */
	public boolean checkSpelling(String word, Variant custom_dictionary_array, Variant ignore_uppercase) throws ComJniException {
		Variant[] method_args = {
										  new Variant( word, (short) ( Variant.VT_BSTR ), false ),
										  createVTblVArg( custom_dictionary_array ),
										  createVTblVArg( ignore_uppercase ),
										  new Variant(1024), // LCID
										  new Variant( false, true ),
		};

		vtblCall( 328, method_args, _Application.IID );

		boolean return_val = method_args[4].getBoolean();

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	/**
	 * Leaving out ignore_uppercase puts a placeholder in its position, so the layout keeps five
	 * elements and the result stays at index 4.
	 */
	public boolean checkSpelling(String word, Variant custom_dictionary_array) throws ComJniException {
		Variant param_12 = Variant.createNoParam();

		Variant[] method_args = {
										  new Variant( word, (short) ( Variant.VT_BSTR ), false ),
										  createVTblVArg( custom_dictionary_array ),
										  createVTblVArg( param_12 ),
										  new Variant(1024), // LCID
										  new Variant( false, true ),
		};

		vtblCall( 328, method_args, _Application.IID );

		boolean return_val = method_args[4].getBoolean();

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	public boolean checkSpelling(String word) throws ComJniException {
		Variant param_10 = Variant.createNoParam();

		// both optional arguments share one no-param placeholder
		Variant[] method_args = {
										  new Variant( word, (short) ( Variant.VT_BSTR ), false ),
										  createVTblVArg( param_10 ),
										  createVTblVArg( param_10 ),
										  new Variant(1024), // LCID
										  new Variant( false, true ),
		};

		vtblCall( 328, method_args, _Application.IID );

		boolean return_val = method_args[4].getBoolean();

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	/* clipboard_formats */
	// Returns an array of values that indicate the currently available formats on the Clipboard.
	public Variant getClipboardFormats(Variant index) throws ComJniException {
		// Seeds an empty Variant as the out slot; getVariant reads it back at index 2.
		Variant retval_6 = new Variant();

		Variant[] method_args = {
										  createVTblVArg( index ),
										  new Variant(1024), // LCID
										  new Variant( retval_6, true ),
		};

		vtblCall( 332, method_args, _Application.IID );

		Variant return_val = method_args[2].getVariant();

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	/**
	 * With no index given, a no-param placeholder takes its position at index 0.
	 */
	public Variant getClipboardFormats() throws ComJniException {
		Variant param_3 = Variant.createNoParam();
		Variant retval_6 = new Variant();

		Variant[] method_args = {
										  createVTblVArg( param_3 ),
										  new Variant(1024), // LCID
										  new Variant( retval_6, true ),
		};

		vtblCall( 332, method_args, _Application.IID );

		Variant return_val = method_args[2].getVariant();

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	/* display_clipboard_window */
	public boolean getDisplayClipboardWindow() throws ComJniException {
		Variant[] method_args = {
										  new Variant(1024), // LCID
										  new Variant( false, true ),
		};

		vtblCall( 336, method_args, _Application.IID );

		boolean return_val = method_args[1].getBoolean();

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	public void setDisplayClipboardWindow(boolean retval_4) throws ComJniException {
		Variant[] method_args = {
										  new Variant(1024), // LCID
										  new Variant( retval_4, false ),
		};

		vtblCall( 340, method_args, _Application.IID );


  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();
	}

	/* color_buttons */
	public boolean getColorButtons() throws ComJniException {
		// No LCID here, so the only element is the out slot at index 0.
		Variant[] method_args = {
										  new Variant( false, true ),
		};

		vtblCall( 344, method_args, _Application.IID );

		boolean return_val = method_args[0].getBoolean();

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	/**
	 * The setter likewise takes no LCID and sends only the new flag, through slot 348.
	 */
	public void setColorButtons(boolean retval_18) throws ComJniException {
		Variant[] method_args = {
										  new Variant( retval_18, false ),
		};

		vtblCall( 348, method_args, _Application.IID );


  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();
	}

	/**
	 * Read through toInt, as in getCalculation, from a VT_I4 out slot at index 1.
	 */
	public int getCommandUnderlines() throws ComJniException {
		Variant[] method_args = {
										  new Variant(1024), // LCID
										  new Variant( 0, (short) ( Variant.VT_I4 ), true ),
		};

		vtblCall( 352, method_args, _Application.IID );

		int return_val = method_args[1].toInt();

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

}
