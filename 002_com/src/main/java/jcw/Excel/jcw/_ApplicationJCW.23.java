package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Excel.AutoRecover;
import jcw.Excel.CellFormat;
import jcw.Excel.ErrorCheckingOptions;
import jcw.Excel.RTD;
import jcw.Excel.Range;
import jcw.Excel.SmartTagRecognizers;
import jcw.Excel.Speech;
import jcw.Excel.SpellingOptions;
import jcw.Excel.UsedObjects;
import jcw.Excel.Watches;
import jcw.Excel._Application;
import jcw.Office.FileDialog;
import jcw.Office.NewFile;
import jcw.Office.jcw.FileDialogJCW;
import jcw.Office.jcw.NewFileJCW;

/**
 * Binds the Excel _Application interface by calling its members through fixed table offsets. Every
 * method follows one pattern: build the argument array in interface order, with the result slot
 * last; make the call; read the result; then release every slot. A property's setter sits 4 above
 * its getter.
 */
public class _ApplicationJCW extends IDispatchJCW implements _Application, IDispatch {

	/**
	 * Takes exactly 30 argument Variants, two leading ones plus Value1 to Value28. The result
	 * lands in the 31st slot, index 30.
	 */
	@Override
	public Variant dummy13( Variant Object, Variant Index, Variant Value1, Variant Value2, Variant Value3, Variant Value4, Variant Value5, Variant Value6, Variant Value7, Variant Value8, Variant Value9, Variant Value10, Variant Value11, Variant Value12, Variant Value13, Variant Value14, Variant Value15, Variant Value16, Variant Value17, Variant Value18, Variant Value19, Variant Value20, Variant Value21, Variant Value22, Variant Value23, Variant Value24, Variant Value25, Variant Value26, Variant Value27, Variant Value28 ) throws ComJniException {
		Variant rv = new Variant();
		// This order is the order the interface expects, so moving one argument shifts every later
		// one. The trailing Variant flagged true is the result slot.
		Variant[] vargs = { createVTblVArg( Object ), createVTblVArg( Index ), createVTblVArg( Value1 ), createVTblVArg( Value2 ), createVTblVArg( Value3 ), createVTblVArg( Value4 ), createVTblVArg( Value5 ), createVTblVArg( Value6 ), createVTblVArg( Value7 ), createVTblVArg( Value8 ), createVTblVArg( Value9 ), createVTblVArg( Value10 ), createVTblVArg( Value11 ), createVTblVArg( Value12 ), createVTblVArg( Value13 ), createVTblVArg( Value14 ), createVTblVArg( Value15 ), createVTblVArg( Value16 ), createVTblVArg( Value17 ), createVTblVArg( Value18 ), createVTblVArg( Value19 ), createVTblVArg( Value20 ), createVTblVArg( Value21 ), createVTblVArg( Value22 ), createVTblVArg( Value23 ), createVTblVArg( Value24 ), createVTblVArg( Value25 ), createVTblVArg( Value26 ), createVTblVArg( Value27 ), createVTblVArg( Value28 ), new Variant( rv, true ) };
		// Offsets rise by 4 from one member to the next in this file. A wrong offset calls a
		// different member with the same argument array.
		vtblCall( 1308, vargs, _Application.IID );
		// Read the result before the loop below releases every slot, including this one.
		rv = vargs[ 30 ].getVariant();
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return rv;
	}

	@Override
	public CellFormat getFindFormat() throws ComJniException {
		CellFormat x = null;
		// The flag true marks the slot the call writes its result into. Inputs are built with
		// false.
		Variant[] vargs = { new Variant( x, true ) };
		vtblCall( 1312, vargs, _Application.IID );
		// Detach the interface pointer before the release loop, so the returned wrapper holds it
		// and the loop does not release it with the Variant.
		x = CellFormatJCW.getCellFormatFromComPtr( vargs[ 0 ].detachUnknownPtr(), false );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public void setRefFindFormat( CellFormat FindFormat ) throws ComJniException {
		// The format object is passed as an input with the flag false. Its offset, 1316, is 4
		// above getFindFormat at 1312.
		Variant[] vargs = { new Variant( FindFormat, false ) };
		vtblCall( 1316, vargs, _Application.IID );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
	}
	
	@Override
	public CellFormat getReplaceFormat() throws ComJniException {
		CellFormat x = null;
		Variant[] vargs = { new Variant( x, true ) };
		vtblCall( 1320, vargs, _Application.IID );
		// As in getFindFormat, detach before the slots are released.
		x = CellFormatJCW.getCellFormatFromComPtr( vargs[ 0 ].detachUnknownPtr(), false );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public void setRefReplaceFormat( CellFormat ReplaceFormat ) throws ComJniException {
		Variant[] vargs = { new Variant( ReplaceFormat, false ) };
		vtblCall( 1324, vargs, _Application.IID );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
	}
	
	@Override
	public UsedObjects getUsedObjects() throws ComJniException {
		UsedObjects x = null;
		Variant[] vargs = { new Variant( x, true ) };
		vtblCall( 1328, vargs, _Application.IID );
		x = UsedObjectsJCW.getUsedObjectsFromComPtr( vargs[ 0 ].detachUnknownPtr(), false );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public int getCalculationState() throws ComJniException {
		int x = 0;
		// Type code 3 is VT_I4, the 32-bit integer that matches the Java int.
		Variant[] vargs = { new Variant( x, (short)3, true ) };
		vtblCall( 1332, vargs, _Application.IID );
		x = vargs[ 0 ].toInt();
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public int getCalculationInterruptKey() throws ComJniException {
		int x = 0;
		Variant[] vargs = { new Variant( x, (short)3, true ) };
		vtblCall( 1336, vargs, _Application.IID );
		x = vargs[ 0 ].toInt();
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public void setCalculationInterruptKey( int Key ) throws ComJniException {
		// The key travels as a VT_I4 input, the same type the getter reads back.
		Variant[] vargs = { new Variant( Key, (short)3, false ) };
		vtblCall( 1340, vargs, _Application.IID );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
	}
	
	@Override
	public Watches getWatches() throws ComJniException {
		Watches x = null;
		Variant[] vargs = { new Variant( x, true ) };
		vtblCall( 1344, vargs, _Application.IID );
		x = WatchesJCW.getWatchesFromComPtr( vargs[ 0 ].detachUnknownPtr(), false );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public boolean getDisplayFunctionToolTips() throws ComJniException {
		boolean x = false;
		Variant[] vargs = { new Variant( x, true ) };
		vtblCall( 1348, vargs, _Application.IID );
		x = vargs[ 0 ].getBoolean();
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public void setDisplayFunctionToolTips( boolean Display ) throws ComJniException {
		Variant[] vargs = { new Variant( Display, false ) };
		vtblCall( 1352, vargs, _Application.IID );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
	}
	
	@Override
	public int getAutomationSecurity() throws ComJniException {
		int x = 0;
		Variant[] vargs = { new Variant( x, (short)3, true ) };
		vtblCall( 1356, vargs, _Application.IID );
		x = vargs[ 0 ].toInt();
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public void setAutomationSecurity( int lSecurity ) throws ComJniException {
		Variant[] vargs = { new Variant( lSecurity, (short)3, false ) };
		vtblCall( 1360, vargs, _Application.IID );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
	}
	
	@Override
	public FileDialog getFileDialog( int fileDialogType ) throws ComJniException {
		FileDialog x = null;
		// The input comes first and the result slot second, so the result is read from index 1,
		// not 0.
		Variant[] vargs = { new Variant( fileDialogType, (short)3, false ), new Variant( x, true ) };
		vtblCall( 1364, vargs, _Application.IID );
		x = FileDialogJCW.getFileDialogFromComPtr( vargs[ 1 ].detachUnknownPtr(), false );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public void dummy14() throws ComJniException {
		// The array is empty because the call takes no arguments and returns nothing. The release
		// loop then runs zero times.
		Variant[] vargs = {  };
		vtblCall( 1368, vargs, _Application.IID );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
	}
	
	@Override
	public void calculateFullRebuild() throws ComJniException {
		Variant[] vargs = {  };
		vtblCall( 1372, vargs, _Application.IID );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
	}
	
	@Override
	public boolean getDisplayPasteOptions() throws ComJniException {
		boolean x = false;
		Variant[] vargs = { new Variant( x, true ) };
		vtblCall( 1376, vargs, _Application.IID );
		x = vargs[ 0 ].getBoolean();
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public void setDisplayPasteOptions( boolean Display ) throws ComJniException {
		Variant[] vargs = { new Variant( Display, false ) };
		vtblCall( 1380, vargs, _Application.IID );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
	}
	
	@Override
	public boolean getDisplayInsertOptions() throws ComJniException {
		boolean x = false;
		Variant[] vargs = { new Variant( x, true ) };
		vtblCall( 1384, vargs, _Application.IID );
		x = vargs[ 0 ].getBoolean();
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public void setDisplayInsertOptions( boolean Display ) throws ComJniException {
		Variant[] vargs = { new Variant( Display, false ) };
		vtblCall( 1388, vargs, _Application.IID );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
	}
	
	@Override
	public boolean getGenerateGetPivotData() throws ComJniException {
		boolean x = false;
		Variant[] vargs = { new Variant( x, true ) };
		vtblCall( 1392, vargs, _Application.IID );
		x = vargs[ 0 ].getBoolean();
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public void setGenerateGetPivotData( boolean Value ) throws ComJniException {
		Variant[] vargs = { new Variant( Value, false ) };
		vtblCall( 1396, vargs, _Application.IID );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
	}
	
	@Override
	public AutoRecover getAutoRecover() throws ComJniException {
		AutoRecover x = null;
		Variant[] vargs = { new Variant( x, true ) };
		vtblCall( 1400, vargs, _Application.IID );
		x = AutoRecoverJCW.getAutoRecoverFromComPtr( vargs[ 0 ].detachUnknownPtr(), false );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public int getHwnd() throws ComJniException {
		int x = 0;
		Variant[] vargs = { new Variant( x, (short)3, true ) };
		vtblCall( 1404, vargs, _Application.IID );
		x = vargs[ 0 ].getInt();
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public int getHinstance() throws ComJniException {
		int x = 0;
		Variant[] vargs = { new Variant( x, (short)3, true ) };
		vtblCall( 1408, vargs, _Application.IID );
		x = vargs[ 0 ].getInt();
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	/**
	 * The interface always takes this argument. A no-param marker fills it, so this call has the
	 * same shape as the one-argument form at offset 1412.
	 */
	@Override
	public void checkAbort() throws ComJniException {
		Variant n1 = Variant.createNoParam();
		Variant[] vargs = { createVTblVArg( n1 ) };
		vtblCall( 1412, vargs, _Application.IID );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
	}

	/**
	 * Shares offset 1412 with the overload above. Both must change together if the argument list
	 * changes.
	 */
	@Override
	public void checkAbort( Variant KeepAbort ) throws ComJniException {
		Variant[] vargs = { createVTblVArg( KeepAbort ) };
		vtblCall( 1412, vargs, _Application.IID );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
	}
	
	@Override
	public ErrorCheckingOptions getErrorCheckingOptions() throws ComJniException {
		ErrorCheckingOptions x = null;
		Variant[] vargs = { new Variant( x, true ) };
		vtblCall( 1416, vargs, _Application.IID );
		x = ErrorCheckingOptionsJCW.getErrorCheckingOptionsFromComPtr( vargs[ 0 ].detachUnknownPtr(), false );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public boolean getAutoFormatAsYouTypeReplaceHyperlinks() throws ComJniException {
		boolean x = false;
		Variant[] vargs = { new Variant( x, true ) };
		vtblCall( 1420, vargs, _Application.IID );
		x = vargs[ 0 ].getBoolean();
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public void setAutoFormatAsYouTypeReplaceHyperlinks( boolean Value ) throws ComJniException {
		Variant[] vargs = { new Variant( Value, false ) };
		vtblCall( 1424, vargs, _Application.IID );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
	}
	
	@Override
	public SmartTagRecognizers getSmartTagRecognizers() throws ComJniException {
		SmartTagRecognizers x = null;
		Variant[] vargs = { new Variant( x, true ) };
		vtblCall( 1428, vargs, _Application.IID );
		x = SmartTagRecognizersJCW.getSmartTagRecognizersFromComPtr( vargs[ 0 ].detachUnknownPtr(), false );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public NewFile getNewWorkbook() throws ComJniException {
		NewFile x = null;
		Variant[] vargs = { new Variant( x, true ) };
		vtblCall( 1432, vargs, _Application.IID );
		x = NewFileJCW.getNewFileFromComPtr( vargs[ 0 ].detachUnknownPtr(), false );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public SpellingOptions getSpellingOptions() throws ComJniException {
		SpellingOptions x = null;
		Variant[] vargs = { new Variant( x, true ) };
		vtblCall( 1436, vargs, _Application.IID );
		x = SpellingOptionsJCW.getSpellingOptionsFromComPtr( vargs[ 0 ].detachUnknownPtr(), false );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public Speech getSpeech() throws ComJniException {
		Speech x = null;
		Variant[] vargs = { new Variant( x, true ) };
		vtblCall( 1440, vargs, _Application.IID );
		x = SpeechJCW.getSpeechFromComPtr( vargs[ 0 ].detachUnknownPtr(), false );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public boolean getMapPaperSize() throws ComJniException {
		boolean x = false;
		Variant[] vargs = { new Variant( x, true ) };
		vtblCall( 1444, vargs, _Application.IID );
		x = vargs[ 0 ].getBoolean();
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public void setMapPaperSize( boolean p1 ) throws ComJniException {
		Variant[] vargs = { new Variant( p1, false ) };
		vtblCall( 1448, vargs, _Application.IID );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
	}
	
	@Override
	public boolean getShowStartupDialog() throws ComJniException {
		boolean x = false;
		Variant[] vargs = { new Variant( x, true ) };
		vtblCall( 1452, vargs, _Application.IID );
		x = vargs[ 0 ].getBoolean();
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public void setShowStartupDialog( boolean p1 ) throws ComJniException {
		Variant[] vargs = { new Variant( p1, false ) };
		vtblCall( 1456, vargs, _Application.IID );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
	}
	
	@Override
	public String getDecimalSeparator() throws ComJniException {
		String x = null;
		// Type code 8 is VT_BSTR, the COM string type. The result is read as a Java String.
		Variant[] vargs = { new Variant( x, (short)8, true ) };
		vtblCall( 1460, vargs, _Application.IID );
		x = vargs[ 0 ].getString();
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public void setDecimalSeparator( String p1 ) throws ComJniException {
		// The separator goes in as a BSTR input, the same type the getter reads back.
		Variant[] vargs = { new Variant( p1, (short)8, false ) };
		vtblCall( 1464, vargs, _Application.IID );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
	}
	
	@Override
	public String getThousandsSeparator() throws ComJniException {
		String x = null;
		Variant[] vargs = { new Variant( x, (short)8, true ) };
		vtblCall( 1468, vargs, _Application.IID );
		x = vargs[ 0 ].getString();
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public void setThousandsSeparator( String p1 ) throws ComJniException {
		// Same string convention as setDecimalSeparator.
		Variant[] vargs = { new Variant( p1, (short)8, false ) };
		vtblCall( 1472, vargs, _Application.IID );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
	}
	
	@Override
	public boolean getUseSystemSeparators() throws ComJniException {
		boolean x = false;
		Variant[] vargs = { new Variant( x, true ) };
		vtblCall( 1476, vargs, _Application.IID );
		x = vargs[ 0 ].getBoolean();
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public void setUseSystemSeparators( boolean p1 ) throws ComJniException {
		Variant[] vargs = { new Variant( p1, false ) };
		vtblCall( 1480, vargs, _Application.IID );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
	}
	
	@Override
	public Range getThisCell() throws ComJniException {
		Range x = null;
		Variant[] vargs = { new Variant( x, true ) };
		vtblCall( 1484, vargs, _Application.IID );
		x = RangeJCW.getRangeFromComPtr( vargs[ 0 ].detachUnknownPtr(), false );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public RTD getRTD() throws ComJniException {
		RTD x = null;
		Variant[] vargs = { new Variant( x, true ) };
		vtblCall( 1488, vargs, _Application.IID );
		x = RTDJCW.getRTDFromComPtr( vargs[ 0 ].detachUnknownPtr(), false );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public boolean getDisplayDocumentActionTaskPane() throws ComJniException {
		boolean x = false;
		Variant[] vargs = { new Variant( x, true ) };
		vtblCall( 1492, vargs, _Application.IID );
		x = vargs[ 0 ].getBoolean();
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public void setDisplayDocumentActionTaskPane( boolean lpfn ) throws ComJniException {
		Variant[] vargs = { new Variant( lpfn, false ) };
		vtblCall( 1496, vargs, _Application.IID );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
	}
	
	@Override
	public void displayXMLSourcePane() throws ComJniException {
		// The marker stands in for the omitted XmlMap, so the one argument slot is still present
		// at offset 1500.
		Variant n1 = Variant.createNoParam();
		Variant[] vargs = { createVTblVArg( n1 ) };
		vtblCall( 1500, vargs, _Application.IID );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
	}

	@Override
	public void displayXMLSourcePane( Variant XmlMap ) throws ComJniException {
		Variant[] vargs = { createVTblVArg( XmlMap ) };
		vtblCall( 1500, vargs, _Application.IID );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
	}
	
	@Override
	public boolean getArbitraryXMLSupportAvailable() throws ComJniException {
		boolean x = false;
		Variant[] vargs = { new Variant( x, true ) };
		vtblCall( 1504, vargs, _Application.IID );
		x = vargs[ 0 ].getBoolean();
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public Variant support( IDispatch pObject, int Flags ) throws ComJniException {
		// The marker fills the omitted Arg3. This keeps four slots, so the result stays at index
		// 3, as in the three-argument form.
		Variant n2 = Variant.createNoParam();
		Variant rv = new Variant();
		// Order: the object, then Flags as VT_I4, then the optional argument, then the result
		// slot.
		Variant[] vargs = { new Variant( pObject, false ), new Variant( Flags, (short)3, false ), createVTblVArg( n2 ), new Variant( rv, true ) };
		vtblCall( 1508, vargs, _Application.IID );
		// Index 3 is the slot after two fixed inputs and the optional third.
		rv = vargs[ 3 ].getVariant();
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return rv;
	}

	/**
	 * Same offset, 1508, as the overload above. Both must stay in step with the interface's
	 * argument list.
	 */
	@Override
	public Variant support( IDispatch pObject, int Flags, Variant Arg3 ) throws ComJniException {
		Variant rv = new Variant();
		Variant[] vargs = { new Variant( pObject, false ), new Variant( Flags, (short)3, false ), createVTblVArg( Arg3 ), new Variant( rv, true ) };
		vtblCall( 1508, vargs, _Application.IID );
		rv = vargs[ 3 ].getVariant();
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return rv;
	}

}
