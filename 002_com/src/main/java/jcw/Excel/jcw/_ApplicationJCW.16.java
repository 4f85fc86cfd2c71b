package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Excel.ODBCErrors;
import jcw.Excel.RecentFiles;
import jcw.Excel.Workbook;
import jcw.Excel._Application;

/**
 * Wrapper for the _Application interface that calls each member by slot through vtblCall. Every
 * method builds a Variant array in the exact order the slot expects: declared inputs first, then
 * the Variant(1024) entry where one is used, then the out slot. It makes the call, reads any
 * result, and releases every array entry. Changing an entry's position or the array length changes
 * what the slot receives.
 */
public class _ApplicationJCW extends IDispatchJCW implements _Application,IDispatch {

	/**
	 * All three macroOptions overloads call slot 712 with 11 entries. Parameters the caller omits
	 * are filled with a no-param default, so every slot keeps the same index across overloads. A
	 * new optional parameter replaces a default entry; it does not grow the array.
	 */
	public void macroOptions(Variant description,Variant helpFile,Variant statusBar,Variant hidden,Variant functionCategory,Variant shortcutKey,Variant saveLocalRef,Variant remotelyAccessible) throws ComJniException {
		Variant vtVTblDefault = Variant.createNoParam();

		Variant[] varArgs = new Variant[11];
		varArgs[0] = createVTblVArg(description);
		varArgs[1] = createVTblVArg(helpFile);
		varArgs[2] = createVTblVArg(statusBar);
		varArgs[3] = createVTblVArg(hidden);
		varArgs[4] = createVTblVArg(functionCategory);
		varArgs[5] = createVTblVArg(shortcutKey);
		varArgs[6] = createVTblVArg(saveLocalRef);
		varArgs[7] = createVTblVArg(remotelyAccessible);
		// Indexes 8 and 9 hold miscText and functionDescription in the longer overloads. Here both
		// get the no-param default.
		varArgs[8] = createVTblVArg(vtVTblDefault);
		varArgs[9] = createVTblVArg(vtVTblDefault);
		// The 1024 entry always follows the last declared parameter. Moving it shifts every
		// argument after it.
		varArgs[10] = new Variant(1024);

		// Slot numbers in this class rise by 4 from one member to the next (712, 716, 720 ...
		// 912). Overloads of one member share a single number.
		vtblCall(712,varArgs,_Application.IID);

		// Releases every array entry after the call. vtVTblDefault is never placed in the array
		// itself, so this loop does not release it.
		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return;
	}

	public void macroOptions(Variant description,Variant helpFile,Variant statusBar,Variant hidden,Variant functionCategory,Variant shortcutKey,Variant saveLocalRef,Variant remotelyAccessible,Variant miscText) throws ComJniException {
		Variant vtVTblDefault = Variant.createNoParam();

		Variant[] varArgs = new Variant[11];
		varArgs[0] = createVTblVArg(description);
		varArgs[1] = createVTblVArg(helpFile);
		varArgs[2] = createVTblVArg(statusBar);
		varArgs[3] = createVTblVArg(hidden);
		varArgs[4] = createVTblVArg(functionCategory);
		varArgs[5] = createVTblVArg(shortcutKey);
		varArgs[6] = createVTblVArg(saveLocalRef);
		varArgs[7] = createVTblVArg(remotelyAccessible);
		varArgs[8] = createVTblVArg(miscText);
		// Only index 9 (functionDescription) is defaulted in this overload.
		varArgs[9] = createVTblVArg(vtVTblDefault);
		varArgs[10] = new Variant(1024);

		vtblCall(712,varArgs,_Application.IID);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return;
	}

	/**
	 * Every optional position is supplied by the caller, so no no-param default is created.
	 */
	public void macroOptions(Variant description,Variant helpFile,Variant statusBar,Variant hidden,Variant functionCategory,Variant shortcutKey,Variant saveLocalRef,Variant remotelyAccessible,Variant miscText,Variant functionDescription) throws ComJniException {
		Variant[] varArgs = new Variant[11];
		varArgs[0] = createVTblVArg(description);
		varArgs[1] = createVTblVArg(helpFile);
		varArgs[2] = createVTblVArg(statusBar);
		varArgs[3] = createVTblVArg(hidden);
		varArgs[4] = createVTblVArg(functionCategory);
		varArgs[5] = createVTblVArg(shortcutKey);
		varArgs[6] = createVTblVArg(saveLocalRef);
		varArgs[7] = createVTblVArg(remotelyAccessible);
		varArgs[8] = createVTblVArg(miscText);
		varArgs[9] = createVTblVArg(functionDescription);
		varArgs[10] = new Variant(1024);

		vtblCall(712,varArgs,_Application.IID);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return;
	}

	/**
	 * Takes no inputs; the array holds only the 1024 entry.
	 */
	public void mailLogoff() throws ComJniException {
		Variant[] varArgs = new Variant[1];
		varArgs[0] = new Variant(1024);

		vtblCall(716,varArgs,_Application.IID);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return;
	}

	/**
	 * The mailLogon overloads all use slot 720 with 4 entries. Name, password and downloadNewMail
	 * fall back to the no-param default from left to right.
	 */
	public void mailLogon() throws ComJniException {
		Variant vtVTblDefault = Variant.createNoParam();

		Variant[] varArgs = new Variant[4];
		varArgs[0] = createVTblVArg(vtVTblDefault);
		varArgs[1] = createVTblVArg(vtVTblDefault);
		varArgs[2] = createVTblVArg(vtVTblDefault);
		varArgs[3] = new Variant(1024);

		vtblCall(720,varArgs,_Application.IID);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return;
	}

	public void mailLogon(Variant name) throws ComJniException {
		Variant vtVTblDefault = Variant.createNoParam();

		Variant[] varArgs = new Variant[4];
		varArgs[0] = createVTblVArg(name);
		varArgs[1] = createVTblVArg(vtVTblDefault);
		varArgs[2] = createVTblVArg(vtVTblDefault);
		varArgs[3] = new Variant(1024);

		vtblCall(720,varArgs,_Application.IID);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return;
	}

	public void mailLogon(Variant name,Variant password) throws ComJniException {
		Variant vtVTblDefault = Variant.createNoParam();

		Variant[] varArgs = new Variant[4];
		varArgs[0] = createVTblVArg(name);
		varArgs[1] = createVTblVArg(password);
		varArgs[2] = createVTblVArg(vtVTblDefault);
		varArgs[3] = new Variant(1024);

		vtblCall(720,varArgs,_Application.IID);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return;
	}

	/**
	 * All three optional inputs are supplied, so no default is created.
	 */
	public void mailLogon(Variant name,Variant password,Variant downloadNewMail) throws ComJniException {
		Variant[] varArgs = new Variant[4];
		varArgs[0] = createVTblVArg(name);
		varArgs[1] = createVTblVArg(password);
		varArgs[2] = createVTblVArg(downloadNewMail);
		varArgs[3] = new Variant(1024);

		vtblCall(720,varArgs,_Application.IID);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return;
	}

	/**
	 * The out slot is last and built with the by-reference flag set to true. Its result is read
	 * with getVariant.
	 */
	public Variant getMailSession() throws ComJniException {
		Variant variantResult = new Variant();

		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(variantResult,true);

		vtblCall(724,varArgs,_Application.IID);
		// The result must be read before the release loop frees varArgs[1].
		Variant varRet = varArgs[1].getVariant();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return varRet;
	}

	public int getMailSystem() throws ComJniException {
		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		// A trailing true marks an out slot, and setters pass false for their input. The starting
		// 0 is only a placeholder that the call overwrites. Int properties in this class use type
		// code 3.
		varArgs[1] = new Variant(0,(short) 3,true);

		vtblCall(728,varArgs,_Application.IID);
		int intRet = varArgs[1].toInt();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return intRet;
	}

	public boolean getMathCoprocessorAvailable() throws ComJniException {
		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(false,true);

		vtblCall(732,varArgs,_Application.IID);
		boolean boolRet = varArgs[1].getBoolean();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return boolRet;
	}

	public double getMaxChange() throws ComJniException {
		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		// The double property uses type code 5. setMaxChange passes the same code with the flag
		// set to false.
		varArgs[1] = new Variant(0.0,(short) 5,true);

		vtblCall(736,varArgs,_Application.IID);
		double dRet = varArgs[1].getDouble();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return dRet;
	}

	/**
	 * Each setter sits one slot above its getter (736 get, 740 set). The same pattern holds for
	 * the other property pairs.
	 */
	public void setMaxChange(double arg1) throws ComJniException {
		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(arg1,(short) 5,false);

		vtblCall(740,varArgs,_Application.IID);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return;
	}

	public int getMaxIterations() throws ComJniException {
		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(0,(short) 3,true);

		vtblCall(744,varArgs,_Application.IID);
		int intRet = varArgs[1].getInt();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return intRet;
	}

	public void setMaxIterations(int arg1) throws ComJniException {
		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(arg1,(short) 3,false);

		vtblCall(748,varArgs,_Application.IID);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return;
	}

	public int getMemoryFree() throws ComJniException {
		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(0,(short) 3,true);

		vtblCall(752,varArgs,_Application.IID);
		int intRet = varArgs[1].getInt();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return intRet;
	}

	public int getMemoryTotal() throws ComJniException {
		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(0,(short) 3,true);

		vtblCall(756,varArgs,_Application.IID);
		int intRet = varArgs[1].getInt();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return intRet;
	}

	public int getMemoryUsed() throws ComJniException {
		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(0,(short) 3,true);

		vtblCall(760,varArgs,_Application.IID);
		int intRet = varArgs[1].getInt();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return intRet;
	}

	public boolean getMouseAvailable() throws ComJniException {
		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(false,true);

		vtblCall(764,varArgs,_Application.IID);
		boolean boolRet = varArgs[1].getBoolean();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return boolRet;
	}

	public boolean getMoveAfterReturn() throws ComJniException {
		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(false,true);

		vtblCall(768,varArgs,_Application.IID);
		boolean boolRet = varArgs[1].getBoolean();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return boolRet;
	}

	public void setMoveAfterReturn(boolean arg1) throws ComJniException {
		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(arg1,false);

		vtblCall(772,varArgs,_Application.IID);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return;
	}

	public int getMoveAfterReturnDirection() throws ComJniException {
		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(0,(short) 3,true);

		vtblCall(776,varArgs,_Application.IID);
		int intRet = varArgs[1].toInt();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return intRet;
	}

	public void setMoveAfterReturnDirection(int arg1) throws ComJniException {
		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(arg1,(short) 3,false);

		vtblCall(780,varArgs,_Application.IID);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return;
	}

	/**
	 * This member takes no 1024 entry, so the out pointer is at index 0. Inserting a 1024 entry
	 * would move it to index 1 and no longer match the slot.
	 */
	public RecentFiles getRecentFiles() throws ComJniException {
		RecentFiles pObject = (RecentFiles) null;

		Variant[] varArgs = new Variant[1];
		varArgs[0] = new Variant(pObject,true);

		vtblCall(784,varArgs,_Application.IID);
		// The pointer is detached from varArgs[0] before the release loop runs over the array.
		RecentFiles obj = (RecentFiles) RecentFilesJCW.getRecentFilesFromComPtr(varArgs[0].detachUnknownPtr(),false);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return obj;
	}

	/**
	 * Like getRecentFiles, this slot has no 1024 entry, so the string out is at index 0.
	 */
	public String getName() throws ComJniException {
		String strRet = (String) null;

		Variant[] varArgs = new Variant[1];
		varArgs[0] = new Variant(strRet,(short) 8,true);

		vtblCall(788,varArgs,_Application.IID);
		strRet = varArgs[0].getString();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return strRet;
	}

	/**
	 * The 1024 entry comes first here and the Workbook pointer is at index 1. It is detached
	 * before the array is released.
	 */
	public Workbook nextLetter() throws ComJniException {
		Workbook pObject = (Workbook) null;

		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(pObject,true);

		vtblCall(792,varArgs,_Application.IID);
		Workbook obj = (Workbook) Workbook.getWorkbookFromComPtr(varArgs[1].detachUnknownPtr(),false);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return obj;
	}

	public String getNetworkTemplatesPath() throws ComJniException {
		String strRet = (String) null;

		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(strRet,(short) 8,true);

		vtblCall(796,varArgs,_Application.IID);
		strRet = varArgs[1].getString();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return strRet;
	}

	/**
	 * Has no 1024 entry, so the out pointer is at index 0, the same layout as getRecentFiles.
	 */
	public ODBCErrors getODBCErrors() throws ComJniException {
		ODBCErrors pObject = (ODBCErrors) null;

		Variant[] varArgs = new Variant[1];
		varArgs[0] = new Variant(pObject,true);

		vtblCall(800,varArgs,_Application.IID);
		ODBCErrors obj = (ODBCErrors) ODBCErrorsJCW.getODBCErrorsFromComPtr(varArgs[0].detachUnknownPtr(),false);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return obj;
	}

	/**
	 * Neither the getter nor setODBCTimeout passes a 1024 entry. The value alone occupies index 0.
	 */
	public int getODBCTimeout() throws ComJniException {
		Variant[] varArgs = new Variant[1];
		varArgs[0] = new Variant(0,(short) 3,true);

		vtblCall(804,varArgs,_Application.IID);
		int intRet = varArgs[0].getInt();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return intRet;
	}

	/**
	 * The input is at index 0 with the flag false, matching the getter's layout minus the out
	 * flag.
	 */
	public void setODBCTimeout(int arg1) throws ComJniException {
		Variant[] varArgs = new Variant[1];
		varArgs[0] = new Variant(arg1,(short) 3,false);

		vtblCall(808,varArgs,_Application.IID);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return;
	}

	public String getOnCalculate() throws ComJniException {
		String strRet = (String) null;

		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(strRet,(short) 8,true);

		vtblCall(812,varArgs,_Application.IID);
		strRet = varArgs[1].getString();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return strRet;
	}

	public void setOnCalculate(String arg1) throws ComJniException {
		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(arg1,(short) 8,false);

		vtblCall(816,varArgs,_Application.IID);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return;
	}

	public String getOnData() throws ComJniException {
		String strRet = (String) null;

		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(strRet,(short) 8,true);

		vtblCall(820,varArgs,_Application.IID);
		strRet = varArgs[1].getString();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return strRet;
	}

	public void setOnData(String arg1) throws ComJniException {
		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(arg1,(short) 8,false);

		vtblCall(824,varArgs,_Application.IID);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return;
	}

	public String getOnDoubleClick() throws ComJniException {
		String strRet = (String) null;

		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(strRet,(short) 8,true);

		vtblCall(828,varArgs,_Application.IID);
		strRet = varArgs[1].getString();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return strRet;
	}

	public void setOnDoubleClick(String arg1) throws ComJniException {
		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(arg1,(short) 8,false);

		vtblCall(832,varArgs,_Application.IID);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return;
	}

	public String getOnEntry() throws ComJniException {
		String strRet = (String) null;

		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(strRet,(short) 8,true);

		vtblCall(836,varArgs,_Application.IID);
		strRet = varArgs[1].getString();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return strRet;
	}

	public void setOnEntry(String arg1) throws ComJniException {
		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(arg1,(short) 8,false);

		vtblCall(840,varArgs,_Application.IID);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return;
	}

	/**
	 * key is passed as an input string (flag false). The omitted procedure becomes the no-param
	 * default at index 1.
	 */
	public void onKey(String key) throws ComJniException {
		Variant vtVTblDefault = Variant.createNoParam();

		Variant[] varArgs = new Variant[3];
		varArgs[0] = new Variant(key,(short) 8,false);
		varArgs[1] = createVTblVArg(vtVTblDefault);
		varArgs[2] = new Variant(1024);

		vtblCall(844,varArgs,_Application.IID);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return;
	}

	/**
	 * Same slot 844 and layout as onKey(String), with procedure supplied by the caller.
	 */
	public void onKey(String key,Variant procedure) throws ComJniException {
		Variant[] varArgs = new Variant[3];
		varArgs[0] = new Variant(key,(short) 8,false);
		varArgs[1] = createVTblVArg(procedure);
		varArgs[2] = new Variant(1024);

		vtblCall(844,varArgs,_Application.IID);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return;
	}

	/**
	 * Both strings are required and are passed as inputs. No defaults exist for this slot.
	 */
	public void onRepeat(String text,String procedure) throws ComJniException {
		Variant[] varArgs = new Variant[3];
		varArgs[0] = new Variant(text,(short) 8,false);
		varArgs[1] = new Variant(procedure,(short) 8,false);
		varArgs[2] = new Variant(1024);

		vtblCall(848,varArgs,_Application.IID);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return;
	}

	public String getOnSheetActivate() throws ComJniException {
		String strRet = (String) null;

		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(strRet,(short) 8,true);

		vtblCall(852,varArgs,_Application.IID);
		strRet = varArgs[1].getString();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return strRet;
	}

	public void setOnSheetActivate(String arg1) throws ComJniException {
		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(arg1,(short) 8,false);

		vtblCall(856,varArgs,_Application.IID);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return;
	}

	public String getOnSheetDeactivate() throws ComJniException {
		String strRet = (String) null;

		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(strRet,(short) 8,true);

		vtblCall(860,varArgs,_Application.IID);
		strRet = varArgs[1].getString();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return strRet;
	}

	public void setOnSheetDeactivate(String arg1) throws ComJniException {
		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(arg1,(short) 8,false);

		vtblCall(864,varArgs,_Application.IID);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return;
	}

	/**
	 * earliestTime and procedure are always required. lastTime and schedule (indexes 2 and 3) fall
	 * back to the no-param default in the shorter overloads.
	 */
	public void onTime(Variant earliestTime,String procedure) throws ComJniException {
		Variant vtVTblDefault = Variant.createNoParam();

		Variant[] varArgs = new Variant[5];
		varArgs[0] = createVTblVArg(earliestTime);
		varArgs[1] = new Variant(procedure,(short) 8,false);
		varArgs[2] = createVTblVArg(vtVTblDefault);
		varArgs[3] = createVTblVArg(vtVTblDefault);
		varArgs[4] = new Variant(1024);

		vtblCall(868,varArgs,_Application.IID);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return;
	}

	public void onTime(Variant earliestTime,String procedure,Variant lastTime) throws ComJniException {
		Variant vtVTblDefault = Variant.createNoParam();

		Variant[] varArgs = new Variant[5];
		varArgs[0] = createVTblVArg(earliestTime);
		varArgs[1] = new Variant(procedure,(short) 8,false);
		varArgs[2] = createVTblVArg(lastTime);
		varArgs[3] = createVTblVArg(vtVTblDefault);
		varArgs[4] = new Variant(1024);

		vtblCall(868,varArgs,_Application.IID);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return;
	}

	/**
	 * Every onTime position is supplied, so slot 868 gets no default entries.
	 */
	public void onTime(Variant earliestTime,String procedure,Variant lastTime,Variant schedule) throws ComJniException {
		Variant[] varArgs = new Variant[5];
		varArgs[0] = createVTblVArg(earliestTime);
		varArgs[1] = new Variant(procedure,(short) 8,false);
		varArgs[2] = createVTblVArg(lastTime);
		varArgs[3] = createVTblVArg(schedule);
		varArgs[4] = new Variant(1024);

		vtblCall(868,varArgs,_Application.IID);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return;
	}

	/**
	 * Same layout as onRepeat: two required input strings and the 1024 entry.
	 */
	public void onUndo(String text,String procedure) throws ComJniException {
		Variant[] varArgs = new Variant[3];
		varArgs[0] = new Variant(text,(short) 8,false);
		varArgs[1] = new Variant(procedure,(short) 8,false);
		varArgs[2] = new Variant(1024);

		vtblCall(872,varArgs,_Application.IID);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return;
	}

	public String getOnWindow() throws ComJniException {
		String strRet = (String) null;

		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(strRet,(short) 8,true);

		vtblCall(876,varArgs,_Application.IID);
		strRet = varArgs[1].getString();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return strRet;
	}

	public void setOnWindow(String arg1) throws ComJniException {
		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(arg1,(short) 8,false);

		vtblCall(880,varArgs,_Application.IID);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return;
	}

	public String getOperatingSystem() throws ComJniException {
		String strRet = (String) null;

		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(strRet,(short) 8,true);

		vtblCall(884,varArgs,_Application.IID);
		strRet = varArgs[1].getString();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return strRet;
	}

	public String getOrganizationName() throws ComJniException {
		String strRet = (String) null;

		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(strRet,(short) 8,true);

		vtblCall(888,varArgs,_Application.IID);
		strRet = varArgs[1].getString();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return strRet;
	}

	public String getPath() throws ComJniException {
		String strRet = (String) null;

		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(strRet,(short) 8,true);

		vtblCall(892,varArgs,_Application.IID);
		strRet = varArgs[1].getString();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return strRet;
	}

	public String getPathSeparator() throws ComJniException {
		String strRet = (String) null;

		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(strRet,(short) 8,true);

		vtblCall(896,varArgs,_Application.IID);
		strRet = varArgs[1].getString();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return strRet;
	}

	/**
	 * rangeID is defaulted at index 0, the 1024 entry is at index 1, and the out Variant is at
	 * index 2.
	 */
	public Variant getPreviousSelections() throws ComJniException {
		Variant vtVTblDefault = Variant.createNoParam();
		Variant variantResult = new Variant();

		Variant[] varArgs = new Variant[3];
		varArgs[0] = createVTblVArg(vtVTblDefault);
		varArgs[1] = new Variant(1024);
		varArgs[2] = new Variant(variantResult,true);

		vtblCall(900,varArgs,_Application.IID);
		// Read before the release loop frees the out slot.
		Variant varRet = varArgs[2].getVariant();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return varRet;
	}

	/**
	 * Same slot 900 and three-entry layout, with rangeID supplied by the caller.
	 */
	public Variant getPreviousSelections(Variant rangeID) throws ComJniException {
		Variant variantResult = new Variant();

		Variant[] varArgs = new Variant[3];
		varArgs[0] = createVTblVArg(rangeID);
		varArgs[1] = new Variant(1024);
		varArgs[2] = new Variant(variantResult,true);

		vtblCall(900,varArgs,_Application.IID);
		Variant varRet = varArgs[2].getVariant();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return varRet;
	}

	/**
	 * Has no 1024 entry, so the boolean out is at index 0. setPivotTableSelection likewise passes
	 * its value at index 0.
	 */
	public boolean getPivotTableSelection() throws ComJniException {
		Variant[] varArgs = new Variant[1];
		varArgs[0] = new Variant(false,true);

		vtblCall(904,varArgs,_Application.IID);
		boolean boolRet = varArgs[0].getBoolean();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return boolRet;
	}

	public void setPivotTableSelection(boolean arg1) throws ComJniException {
		Variant[] varArgs = new Variant[1];
		varArgs[0] = new Variant(arg1,false);

		vtblCall(908,varArgs,_Application.IID);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return;
	}

	/**
	 * Uses the usual layout: the 1024 entry at index 0 and the boolean out at index 1.
	 */
	public boolean getPromptForSummaryInfo() throws ComJniException {
		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(false,true);

		vtblCall(912,varArgs,_Application.IID);
		boolean boolRet = varArgs[1].getBoolean();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return boolRet;
	}
}
