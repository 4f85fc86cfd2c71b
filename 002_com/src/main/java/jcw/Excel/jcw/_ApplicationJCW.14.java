package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Excel.Dialogs;
import jcw.Excel._Application;
import jcw.Office.FileSearch;
import jcw.Office.IFind;
import jcw.Office.jcw.FileSearchJCW;
import jcw.Office.jcw.IFindJCW;

/**
 * Forwards each _Application member to a COM vtable entry through vtblCall with _Application.IID.
 * Every method follows one shape: build a Variant slot per argument, make the call, read the
 * result out of its slot, then release every slot.
 */
public class _ApplicationJCW extends IDispatchJCW implements _Application,
	IDispatch {

	@Override
	public Variant dummy7() throws ComJniException {
		Variant vArg1 = new Variant();
		Variant[] vArg = new Variant[1];
		// A true second argument marks the slot the call writes into. That slot is the one read
		// back after the call.
		vArg[0] = new Variant(vArg1, true);
		// The first vtblCall argument grows by 4 from one member to the next (432, 436, 440, ...),
		// and a property's getter and setter take neighbouring values. Overloads of one member
		// share a single value, as dummy8 does with 436. A new or moved member must keep its place
		// in that sequence.
		vtblCall(432, vArg, _Application.IID);
        // Take the result before the release loop below, because the loop releases every slot,
        // including this one.
        Variant ret = vArg[0].getVariant();
        for(int i=0; i<vArg.length; i++) vArg[i].release();
        return ret;		
	} // dummy7

	@Override
	public Variant dummy8() throws ComJniException {
		Variant vArg1 = Variant.createNoParam();
		Variant vArg2 = new Variant();
		Variant[] vArg = new Variant[2];
		// An omitted optional argument still gets a slot, filled with the no-param placeholder.
		// The slot count and the result index stay the same as in the overload that takes the
		// argument, and both overloads use 436.
		vArg[0] = createVTblVArg(vArg1);
		vArg[1] = new Variant(vArg2, true);
		vtblCall(436, vArg, _Application.IID);
        Variant ret = vArg[1].getVariant();
        for(int i=0; i<vArg.length; i++) vArg[i].release();
        return ret;		
	} // dummy8

	@Override
	public Variant dummy8(Variant vArg1) throws ComJniException {
		// Same layout as the no-argument overload, with the caller's value in slot 0 instead of
		// the placeholder.
		Variant vArg2 = new Variant();
		Variant[] vArg = new Variant[2];
		vArg[0] = createVTblVArg(vArg1);
		vArg[1] = new Variant(vArg2, true);
		vtblCall(436, vArg, _Application.IID);
        Variant ret = vArg[1].getVariant();
        for(int i=0; i<vArg.length; i++) vArg[i].release();
        return ret;		
	} // dummy8

	@Override
	public Variant dummy9() throws ComJniException {
		Variant vArg1 = new Variant();
		Variant[] vArg = new Variant[1];
		vArg[0] = new Variant(vArg1, true);
		vtblCall(440, vArg, _Application.IID);
        Variant ret = vArg[0].getVariant();
        for(int i=0; i<vArg.length; i++) vArg[i].release();
        return ret;		
	} // dummy9

	@Override
	public boolean dummy10() throws ComJniException {
		Variant vArg1 = Variant.createNoParam();
		// The out slot starts as false. The boolean is read from index 1, after the placeholder
		// for the optional argument.
		Variant vArg2 = new Variant(false, true);
		Variant[] vArg = new Variant[2];
		vArg[0] = createVTblVArg(vArg1);
		vArg[1] = vArg2;
		vtblCall(444, vArg, _Application.IID);
		boolean ret = vArg[1].getBoolean();
		for (int i = 0; i < vArg.length; i++)
			vArg[i].release();
		return ret;
	} // dummy10

	@Override
	public boolean dummy10(Variant vArg1) throws ComJniException {
		// Same layout as the no-argument overload, with the caller's value in slot 0. The boolean
		// result comes from slot 1.
		Variant vArg2 = new Variant(false, true);
		Variant[] vArg = new Variant[2];
		vArg[0] = createVTblVArg(vArg1);
		vArg[1] = vArg2;
		vtblCall(444, vArg, _Application.IID);
		boolean ret = vArg[1].getBoolean();
		for (int i = 0; i < vArg.length; i++)
			vArg[i].release();
		return ret;
	} // dummy10

	@Override
	public void dummy11() throws ComJniException {
		// With no arguments, the array is empty and the release loop does nothing. The
		// length-based loop is kept so every method ends the same way.
		Variant[] vArg = new Variant[0];
		vtblCall(448, vArg, _Application.IID);
        for(int i=0; i<vArg.length; i++) vArg[i].release();
	} // dummy11

	@Override
	public String get_Default() throws ComJniException {
		String s = (String) null;
		// Type 8 is the COM VT_BSTR variant type. A null string is the starting content of the out
		// slot, and the call fills it with the returned text.
		Variant vArg = new Variant(s, (short) 8, true);
		Variant[] vArg2 = new Variant[1];
		vArg2[0] = vArg;
		vtblCall(452, vArg2, _Application.IID);
		String ret = vArg2[0].getString();
		for (int i = 0; i < vArg2.length; i++)
			vArg2[i].release();
		return ret;
	} // get_Default

	@Override
	public String getDefaultFilePath() throws ComJniException {
		String s = (String) null;
		// Where the fixed Variant(1024) appears, it always comes after the member's own arguments
		// and before the value being set or the result slot. deleteChartAutoFormat shows this with
		// the string first and 1024 second.
		Variant vArg1 = new Variant(1024);
		Variant vArg2 = new Variant(s, (short) 8, true);
		Variant[] vArg = new Variant[2];
		vArg[0] = vArg1;
		vArg[1] = vArg2;
		vtblCall(456, vArg, _Application.IID);
		String ret = vArg[1].getString();
		for (int i = 0; i < vArg.length; i++)
			vArg[i].release();
		return ret;
	} // getDefaultFilePath

	@Override
	public void setDefaultFilePath(String s) throws ComJniException {
		Variant vArg1 = new Variant(1024);
		// Here false marks the string as input only, so nothing is read back from this slot after
		// the call.
		Variant vArg2 = new Variant(s, (short) 8, false);
		Variant[] vArg = new Variant[2];
		vArg[0] = vArg1;
		vArg[1] = vArg2;
		vtblCall(460, vArg, _Application.IID);
        for(int i=0; i<vArg.length; i++) vArg[i].release();
	} // setDefaultFilePath

	@Override
	public void deleteChartAutoFormat(String s) throws ComJniException {
		Variant vArg1 = new Variant(s, (short) 8, false);
		Variant vArg2 = new Variant(1024);
		Variant[] vArg = new Variant[2];
		vArg[0] = vArg1;
		vArg[1] = vArg2;
		vtblCall(464, vArg, _Application.IID);
        for(int i=0; i<vArg.length; i++) vArg[i].release();
	} // deleteChartAutoFormat

	@Override
	public void deleteCustomList(int iList) throws ComJniException {
		// The list index goes by value as VT_I4, ahead of the fixed 1024 value.
		Variant vArg1 = new Variant(iList, (short) 3, false);
		Variant vArg2 = new Variant(1024);
		Variant[] vArg = new Variant[2];
		vArg[0] = vArg1;
		vArg[1] = vArg2;
		vtblCall(468, vArg, _Application.IID);
        for(int i=0; i<vArg.length; i++) vArg[i].release();
	} // deleteCustomList

	@Override
	public Dialogs getDialogs() throws ComJniException {
		Dialogs i = (Dialogs) null;
		Variant vArg1 = new Variant(i, true);
		Variant[] vArg = new Variant[1];
		vArg[0] = vArg1;
		vtblCall(472, vArg, _Application.IID);
		// The interface pointer is detached from the out slot and handed to the wrapper before the
		// release loop runs over the slots.
		i = DialogsJCW.getDialogsFromComPtr(vArg[0].detachUnknownPtr(), false);
		for (int j = 0; j < vArg.length; j++)
			vArg[j].release();
		return i;
	} // getDialogs

	@Override
	public boolean getDisplayAlerts() throws ComJniException {
		Variant vArg1 = new Variant(1024);
		Variant vArg2 = new Variant(false, true);
		Variant[] vArg = new Variant[2];
		vArg[0] = vArg1;
		vArg[1] = vArg2;
		vtblCall(476, vArg, _Application.IID);
		boolean ret = vArg[1].getBoolean();
		for (int i = 0; i < vArg.length; i++)
			vArg[i].release();
		return ret;
	} // getDisplayAlerts

	@Override
	public void setDisplayAlerts(boolean flag) throws ComJniException {
		Variant vArg1 = new Variant(1024);
		// The flag goes in by value (false marks it as input), after the fixed 1024 value.
		Variant vArg2 = new Variant(flag, false);
		Variant[] vArg = new Variant[2];
		vArg[0] = vArg1;
		vArg[1] = vArg2;
		vtblCall(480, vArg, _Application.IID);
        for(int i=0; i<vArg.length; i++) vArg[i].release();
	} // setDisplayAlerts

	@Override
	public boolean getDisplayFormulaBar() throws ComJniException {
		Variant vArg1 = new Variant(1024);
		Variant vArg2 = new Variant(false, true);
		Variant[] vArg = new Variant[2];
		vArg[0] = vArg1;
		vArg[1] = vArg2;
		vtblCall(484, vArg, _Application.IID);
		boolean ret = vArg[1].getBoolean();
		for (int i = 0; i < vArg.length; i++)
			vArg[i].release();
		return ret;
	} // getDisplayFormulaBar

	@Override
	public void setDisplayFormulaBar(boolean flag) throws ComJniException {
		Variant vArg1 = new Variant(1024);
		Variant vArg2 = new Variant(flag, false);
		Variant[] vArg = new Variant[2];
		vArg[0] = vArg1;
		vArg[1] = vArg2;
		vtblCall(488, vArg, _Application.IID);
        for(int i=0; i<vArg.length; i++) vArg[i].release();
	} // setDisplayFormulaBar

	@Override
	public boolean getDisplayFullScreen() throws ComJniException {
		Variant vArg1 = new Variant(1024);
		Variant vArg2 = new Variant(false, true);
		Variant[] vArg = new Variant[2];
		vArg[0] = vArg1;
		vArg[1] = vArg2;
		vtblCall(492, vArg, _Application.IID);
        boolean ret = vArg[1].getBoolean();
        for(int i=0; i<vArg.length; i++) vArg[i].release();
        return ret;		
	} // getDisplayFullScreen

	@Override
	public void setDisplayFullScreen(boolean flag) throws ComJniException {
		Variant vArg1 = new Variant(1024);
		Variant vArg2 = new Variant(flag, false);
		Variant[] vArg = new Variant[2];
		vArg[0] = vArg1;
		vArg[1] = vArg2;
		vtblCall(496, vArg, _Application.IID);
        for(int i=0; i<vArg.length; i++) vArg[i].release();
	} // setDisplayFullScreen

	@Override
	public boolean getDisplayNoteIndicator() throws ComJniException {
		// This property takes no fixed 1024 argument, so the array has one slot and the result is
		// read from index 0. A copy of a neighbouring two-slot getter would need both the array
		// size and the index changed.
		Variant vArg1 = new Variant(false, true);
		Variant[] vArg = new Variant[1];
		vArg[0] = vArg1;
		vtblCall(500, vArg, _Application.IID);
		boolean ret = vArg[0].getBoolean();
		for (int i = 0; i < vArg.length; i++)
			vArg[i].release();
		return ret;
	} // getDisplayNoteIndicator

	@Override
	public void setDisplayNoteIndicator(boolean flag) throws ComJniException {
		// Like its getter, this setter has no fixed argument. The flag is the only slot.
		Variant vArg1 = new Variant(flag, false);
		Variant[] vArg = new Variant[1];
		vArg[0] = vArg1;
		vtblCall(504, vArg, _Application.IID);
        for(int i=0; i<vArg.length; i++) vArg[i].release();
	} // setDisplayNoteIndicator

	@Override
	public int getDisplayCommentIndicator() throws ComJniException {
		// Type 3 is the COM VT_I4 variant type, so the value crosses the call as a 32-bit int. The
		// true flag makes it the result slot, starting at 0.
		Variant vArg1 = new Variant(0, (short) 3, true);
		Variant[] vArg = new Variant[1];
		vArg[0] = vArg1;
		vtblCall(508, vArg, _Application.IID);
		int i = vArg[0].toInt();
		for (int j = 0; j < vArg.length; j++)
			vArg[j].release();
		return i;
	} // getDisplayCommentIndicator

	@Override
	public void setDisplayCommentIndicator(int i) throws ComJniException {
		Variant vArg1 = new Variant(i, (short) 3, false);
		Variant[] vArg = new Variant[1];
		vArg[0] = vArg1;
		vtblCall(512, vArg, _Application.IID);
        for(int j=0; j<vArg.length; j++) vArg[j].release();
	} // setDisplayCommentIndicator

	@Override
	public boolean getDisplayExcel4Menus() throws ComJniException {
		Variant vArg1 = new Variant(1024);
		Variant vArg2 = new Variant(false, true);
		Variant[] vArg = new Variant[2];
		vArg[0] = vArg1;
		vArg[1] = vArg2;
		vtblCall(516, vArg, _Application.IID);
        boolean ret = vArg[1].getBoolean();
        for(int i=0; i<vArg.length; i++) vArg[i].release();
        return ret;		
	} // getDisplayExcel4Menus

	@Override
	public void setDisplayExcel4Menus(boolean flag) throws ComJniException {
		Variant vArg1 = new Variant(1024);
		Variant vArg2 = new Variant(flag, false);
		Variant[] vArg = new Variant[2];
		vArg[0] = vArg1;
		vArg[1] = vArg2;
		vtblCall(520, vArg, _Application.IID);
        for(int i=0; i<vArg.length; i++) vArg[i].release();
	} // setDisplayExcel4Menus

	@Override
	public boolean getDisplayRecentFiles() throws ComJniException {
		Variant vArg2 = new Variant(false, true);
		Variant[] vArg = new Variant[1];
		vArg[0] = vArg2;
		vtblCall(524, vArg, _Application.IID);
		boolean ret = vArg[0].getBoolean();
		for (int i = 0; i < vArg.length; i++)
			vArg[i].release();
		return ret;
	} // getDisplayRecentFiles

	@Override
	public void setDisplayRecentFiles(boolean flag) throws ComJniException {
		Variant vArg1 = new Variant(flag, false);
		Variant[] vArg = new Variant[1];
		vArg[0] = vArg1;
		vtblCall(528, vArg, _Application.IID);
        for(int i=0; i<vArg.length; i++) vArg[i].release();
	} // setDisplayRecentFiles

	@Override
	public boolean getDisplayScrollBars() throws ComJniException {
		Variant vArg1 = new Variant(1024);
		Variant vArg2 = new Variant(false, true);
		Variant[] vArg = new Variant[2];
		vArg[0] = vArg1;
		vArg[1] = vArg2;
		vtblCall(532, vArg, _Application.IID);
        boolean ret = vArg[1].getBoolean();
        for(int i=0; i<vArg.length; i++) vArg[i].release();
        return ret;		
	} // getDisplayScrollBars

	@Override
	public void setDisplayScrollBars(boolean flag) throws ComJniException {
		Variant vArg1 = new Variant(1024);
		Variant vArg2 = new Variant(flag, false);
		Variant[] vArg = new Variant[2];
		vArg[0] = vArg1;
		vArg[1] = vArg2;
		vtblCall(536, vArg, _Application.IID);
        for(int i=0; i<vArg.length; i++) vArg[i].release();
	} // setDisplayScrollBars

	@Override
	public boolean getDisplayStatusBar() throws ComJniException {
		Variant vArg1 = new Variant(1024);
		Variant vArg2 = new Variant(false, true);
		Variant[] vArg = new Variant[2];
		vArg[0] = vArg1;
		vArg[1] = vArg2;
		vtblCall(540, vArg, _Application.IID);
		boolean ret = vArg[1].getBoolean();
		for (int i = 0; i < vArg.length; i++)
			vArg[i].release();
		return ret;
	} // getDisplayStatusBar

	@Override
	public void setDisplayStatusBar(boolean flag) throws ComJniException {
		Variant vArg1 = new Variant(1024);
		Variant vArg2 = new Variant(flag, false);
		Variant[] vArg = new Variant[2];
		vArg[0] = vArg1;
		vArg[1] = vArg2;
		vtblCall(544, vArg, _Application.IID);
        for(int i=0; i<vArg.length; i++) vArg[i].release();
	} // setDisplayStatusBar

	@Override
	public void doubleClick() throws ComJniException {
		// The fixed 1024 value is the only slot, and nothing is read back.
		Variant vArg1 = new Variant(1024);
		Variant[] vArg = new Variant[1];
		vArg[0] = vArg1;
		vtblCall(548, vArg, _Application.IID);
        for(int i=0; i<vArg.length; i++) vArg[i].release();
	} // doubleClick

	@Override
	public boolean getEditDirectlyInCell() throws ComJniException {
		Variant vArg1 = new Variant(1024);
		Variant vArg2 = new Variant(false, true);
		Variant[] vArg = new Variant[2];
		vArg[0] = vArg1;
		vArg[1] = vArg2;
		vtblCall(552, vArg, _Application.IID);
        boolean ret = vArg[1].getBoolean();
        for(int i=0; i<vArg.length; i++) vArg[i].release();
        return ret;		
	} // getEditDirectlyInCell

	@Override
	public void setEditDirectlyInCell(boolean flag) throws ComJniException {
		Variant vArg1 = new Variant(1024);
		Variant vArg2 = new Variant(flag, false);
		Variant[] vArg = new Variant[2];
		vArg[0] = vArg1;
		vArg[1] = vArg2;
		vtblCall(556, vArg, _Application.IID);
        for(int i=0; i<vArg.length; i++) vArg[i].release();
	} // setEditDirectlyInCell

	@Override
	public boolean getEnableAutoComplete() throws ComJniException {
		Variant vArg2 = new Variant(false, true);
		Variant[] vArg = new Variant[1];
		vArg[0] = vArg2;
		vtblCall(560, vArg, _Application.IID);
        boolean ret = vArg[0].getBoolean();
        for(int i=0; i<vArg.length; i++) vArg[i].release();
        return ret;		
	} // getEnableAutoComplete

	@Override
	public void setEnableAutoComplete(boolean flag) throws ComJniException {
		Variant vArg1 = new Variant(flag, false);
		Variant[] vArg = new Variant[1];
		vArg[0] = vArg1;
		vtblCall(564, vArg, _Application.IID);
        for(int i=0; i<vArg.length; i++) vArg[i].release();
	} // setEnableAutoComplete

	@Override
	public int getEnableCancelKey() throws ComJniException {
		Variant vArg1 = new Variant(1024);
		Variant vArg2 = new Variant(0, (short) 3, true);
		Variant[] vArg = new Variant[2];
		vArg[0] = vArg1;
		vArg[1] = vArg2;
		vtblCall(568, vArg, _Application.IID);
        int i = vArg[1].toInt();
        for(int j=0; j<vArg.length; j++) vArg[j].release();
        return i;		
	} // getEnableCancelKey

	@Override
	public void setEnableCancelKey(int i) throws ComJniException {
		Variant vArg1 = new Variant(1024);
		// The int is passed by value as VT_I4. It sits after the fixed 1024 value, as in the
		// getter's result slot.
		Variant vArg2 = new Variant(i, (short) 3, false);
		Variant[] vArg = new Variant[2];
		vArg[0] = vArg1;
		vArg[1] = vArg2;
		vtblCall(572, vArg, _Application.IID);
        for(int j=0; j<vArg.length; j++) vArg[j].release();
	} // setEnableCancelKey

	@Override
	public boolean getEnableSound() throws ComJniException {
		Variant vArg1 = new Variant(false, true);
		Variant[] vArg = new Variant[1];
		vArg[0] = vArg1;
		vtblCall(576, vArg, _Application.IID);
        boolean ret = vArg[0].getBoolean();
        for(int i=0; i<vArg.length; i++) vArg[i].release();
        return ret;		
	} // getEnableSound

	@Override
	public void setEnableSound(boolean flag) throws ComJniException {
		Variant vArg1 = new Variant(flag, false);
		Variant[] vArg = new Variant[1];
		vArg[0] = vArg1;
		vtblCall(580, vArg, _Application.IID);
        for(int i=0; i<vArg.length; i++) vArg[i].release();
	} // setEnableSound

	@Override
	public boolean getEnableTipWizard() throws ComJniException {
		Variant vArg1 = new Variant(1024);
		Variant vArg2 = new Variant(false, true);
		Variant[] vArg = new Variant[2];
		vArg[0] = vArg1;
		vArg[1] = vArg2;
		vtblCall(584, vArg, _Application.IID);
        boolean ret = vArg[1].getBoolean();
        for(int i=0; i<vArg.length; i++) vArg[i].release();
        return ret;		
	} // getEnableTipWizard

	@Override
	public void setEnableTipWizard(boolean flag) throws ComJniException {
		Variant vArg1 = new Variant(1024);
		Variant vArg2 = new Variant(flag, false);
		Variant[] vArg = new Variant[2];
		vArg[0] = vArg1;
		vArg[1] = vArg2;
		vtblCall(588, vArg, _Application.IID);
        for(int i=0; i<vArg.length; i++) vArg[i].release();
	} // setEnableTipWizard

	@Override
	public Variant getFileConverters() throws ComJniException {
		Variant vArg1 = Variant.createNoParam();
		Variant vArg3 = new Variant();
		Variant[] vArg = new Variant[4];
		// The same placeholder goes into both optional slots. Each slot gets its own wrapper from
		// createVTblVArg.
		vArg[0] = createVTblVArg(vArg1);
		vArg[1] = createVTblVArg(vArg1);
		vArg[2] = new Variant(1024);
		vArg[3] = new Variant(vArg3, true);
		vtblCall(592, vArg, _Application.IID);
        Variant ret = vArg[3].getVariant();
        for(int i=0; i<vArg.length; i++) vArg[i].release();
        return ret;		
	} // getFileConverters

	@Override
	public Variant getFileConverters(Variant v1) throws ComJniException {
		Variant vArg1 = Variant.createNoParam();
		Variant vArg2 = new Variant();
		Variant[] vArg = new Variant[4];
		vArg[0] = createVTblVArg(v1);
		vArg[1] = createVTblVArg(vArg1);
		vArg[2] = new Variant(1024);
		vArg[3] = new Variant(vArg2, true);
		vtblCall(592, vArg, _Application.IID);
        Variant ret = vArg[3].getVariant();
        for(int i=0; i<vArg.length; i++) vArg[i].release();
        return ret;		
	} // getFileConverters

	@Override
	public Variant getFileConverters(Variant v1, Variant v2)
		throws ComJniException {
		Variant vArg1 = new Variant();
		Variant[] vArg = new Variant[4];
		vArg[0] = createVTblVArg(v1);
		vArg[1] = createVTblVArg(v2);
		vArg[2] = new Variant(1024);
		// Both optional slots hold caller values here. Slot 2 holds the fixed 1024 value and slot
		// 3 the result, the same layout as the shorter overloads.
		vArg[3] = new Variant(vArg1, true);
		vtblCall(592, vArg, _Application.IID);
        Variant ret = vArg[3].getVariant();
        for(int i=0; i<vArg.length; i++) vArg[i].release();
        return ret;		
	} // getFileConverters

	@Override
	public FileSearch getFileSearch() throws ComJniException {
		FileSearch i = (FileSearch) null;
		Variant vArg1 = new Variant(i, true);
		Variant[] vArg = new Variant[1];
		vArg[0] = vArg1;
		vtblCall(596, vArg, _Application.IID);
		// Same order as getDialogs: detach the pointer into the FileSearch wrapper first, then
		// release the slots.
		i = FileSearchJCW.getFileSearchFromComPtr(vArg[0].detachUnknownPtr(), false);
		for (int j = 0; j < vArg.length; j++)
			vArg[j].release();
		return i;
	} // getFileSearch

	@Override
	public IFind getFileFind() throws ComJniException {
		IFind i = (IFind) null;
		Variant vArg1 = new Variant(i, true);
		Variant[] vArg = new Variant[1];
		vArg[0] = vArg1;
		vtblCall(600, vArg, _Application.IID);
		// Same order as getDialogs: detach the pointer into the IFind wrapper first, then release
		// the slots.
		i = IFindJCW.getIFindFromComPtr(vArg[0].detachUnknownPtr(), false);
		for (int j = 0; j < vArg.length; j++)
			vArg[j].release();
		return i;
	} // getFileFind

	@Override
	public void _FindFile() throws ComJniException {
		// The fixed 1024 value is the only slot, and nothing is read back.
		Variant vArg2 = new Variant(1024);
		Variant[] vArg = new Variant[1];
		vArg[0] = vArg2;
        vtblCall(604, vArg, _Application.IID);
        for(int j=0; j<vArg.length; j++) vArg[j].release();
	} // _FindFile

	@Override
	public boolean getFixedDecimal() throws ComJniException {
		Variant vArg1 = new Variant(1024);
		Variant vArg2 = new Variant(false, true);
		Variant[] vArg = new Variant[2];
		vArg[0] = vArg1;
		vArg[1] = vArg2;
		vtblCall(608, vArg, _Application.IID);
        boolean ret = vArg[1].getBoolean();
        for(int i=0; i<vArg.length; i++) vArg[i].release();
        return ret;		
	} // getFixedDecimal

	@Override
	public void setFixedDecimal(boolean flag) throws ComJniException {
		Variant vArg1 = new Variant(1024);
		Variant vArg2 = new Variant(flag, false);
		Variant[] vArg = new Variant[2];
		vArg[0] = vArg1;
		vArg[1] = vArg2;
		vtblCall(612, vArg, _Application.IID);
        for(int i=0; i<vArg.length; i++) vArg[i].release();
	} // setFixedDecimal

	@Override
	public int getFixedDecimalPlaces() throws ComJniException {
		Variant vArg1 = new Variant(1024);
		// The result slot is VT_I4 at index 1, after the fixed 1024 value.
		Variant vArg2 = new Variant(0, (short) 3, true);
		Variant[] vArg = new Variant[2];
		vArg[0] = vArg1;
		vArg[1] = vArg2;
		vtblCall(616, vArg, _Application.IID);
        int i = vArg[1].getInt();
        for(int j=0; j<vArg.length; j++) vArg[j].release();
        return i;		
	} // getFixedDecimalPlaces

	@Override
	public void setFixedDecimalPlaces(int i) throws ComJniException {
		Variant vArg1 = new Variant(1024);
		Variant vArg2 = new Variant(i, (short) 3, false);
		Variant[] vArg = new Variant[2];
		vArg[0] = vArg1;
		vArg[1] = vArg2;
        vtblCall(620, vArg, _Application.IID);
        for(int j=0; j<vArg.length; j++) vArg[j].release();
	} // setFixedDecimalPlaces

	@Override
	public Variant getCustomListContents(int i) throws ComJniException {
		Variant vArg2 = new Variant();
		Variant[] vArg = new Variant[3];
		// The list index goes by value as VT_I4. The result is read from slot 2, after the index
		// and the fixed 1024 value.
		vArg[0] = new Variant(i, (short) 3, false);
		vArg[1] = new Variant(1024);
		vArg[2] = new Variant(vArg2, true);
		vtblCall(624, vArg, _Application.IID);
        Variant ret = vArg[2].getVariant();
        for(int j=0; j<vArg.length; j++) vArg[j].release();
        return ret;		
	} // getCustomListContents

	@Override
	public int getCustomListNum(Variant v) throws ComJniException {
		Variant vArg2 = new Variant(0, (short) 3, true);
		Variant[] vArg = new Variant[3];
		// The caller's Variant takes slot 0 as is. The int result comes from slot 2, after the
		// fixed 1024 value.
		vArg[0] = createVTblVArg(v);
		vArg[1] = new Variant(1024);
		vArg[2] = vArg2;
		vtblCall(628, vArg, _Application.IID);
        int ret = vArg[2].getInt();
        for(int i=0; i<vArg.length; i++) vArg[i].release();
        return ret;		
	} // getCustomListNum

	@Override
	public Variant getOpenFilename() throws ComJniException {
		Variant vArg1 = Variant.createNoParam();
		Variant vArg6 = new Variant();
		Variant[] vArg = new Variant[7];
		// All getOpenFilename overloads pass exactly seven slots: five optional arguments, the
		// fixed 1024 value, then the result. Caller values fill the leading slots in order and
		// placeholders fill the rest. With two arguments, slots 0 and 1 hold v1 and v2, slots 2 to
		// 4 hold placeholders, and the result is read from slot 6.
		vArg[0] = createVTblVArg(vArg1);
		vArg[1] = createVTblVArg(vArg1);
		vArg[2] = createVTblVArg(vArg1);
		vArg[3] = createVTblVArg(vArg1);
		vArg[4] = createVTblVArg(vArg1);
		vArg[5] = new Variant(1024);
		vArg[6] = new Variant(vArg6, true);
		vtblCall(632, vArg, _Application.IID);
        Variant ret = vArg[6].getVariant();
        for(int i=0; i<vArg.length; i++) vArg[i].release();
        return ret;		
	} // getOpenFilename

	@Override
	public Variant getOpenFilename(Variant v1) throws ComJniException {
		Variant vArg1 = Variant.createNoParam();
		Variant vArg5 = new Variant();
		Variant[] vArg = new Variant[7];
		vArg[0] = createVTblVArg(v1);
		vArg[1] = createVTblVArg(vArg1);
		vArg[2] = createVTblVArg(vArg1);
		vArg[3] = createVTblVArg(vArg1);
		vArg[4] = createVTblVArg(vArg1);
		vArg[5] = new Variant(1024);
		vArg[6] = new Variant(vArg5, true);
		vtblCall(632, vArg, _Application.IID);
        Variant ret = vArg[6].getVariant();
        for(int i=0; i<vArg.length; i++) vArg[i].release();
        return ret;		
	} // getOpenFilename

	@Override
	public Variant getOpenFilename(Variant v1, Variant v2)
		throws ComJniException {
		Variant vArg1 = Variant.createNoParam();
		Variant vArg4 = new Variant();
		Variant[] vArg = new Variant[7];
		vArg[0] = createVTblVArg(v1);
		vArg[1] = createVTblVArg(v2);
		vArg[2] = createVTblVArg(vArg1);
		vArg[3] = createVTblVArg(vArg1);
		vArg[4] = createVTblVArg(vArg1);
		vArg[5] = new Variant(1024);
		vArg[6] = new Variant(vArg4, true);
		vtblCall(632, vArg, _Application.IID);
        Variant ret = vArg[6].getVariant();
        for(int i=0; i<vArg.length; i++) vArg[i].release();
        return ret;		
	} // getOpenFilename

	@Override
	public Variant getOpenFilename(Variant v1, Variant v2, Variant v3)
		throws ComJniException {
		Variant vArg1 = Variant.createNoParam();
		Variant vArg4 = new Variant();
		Variant[] vArg = new Variant[7];
		vArg[0] = createVTblVArg(v1);
		vArg[1] = createVTblVArg(v2);
		vArg[2] = createVTblVArg(v3);
		vArg[3] = createVTblVArg(vArg1);
		vArg[4] = createVTblVArg(vArg1);
		vArg[5] = new Variant(1024);
		vArg[6] = new Variant(vArg4, true);
		vtblCall(632, vArg, _Application.IID);
        Variant ret = vArg[6].getVariant();
        for(int i=0; i<vArg.length; i++) vArg[i].release();
        return ret;		
	} // getOpenFilename

	@Override
	public Variant getOpenFilename(Variant v1, Variant v2, Variant v3, Variant v4)
		throws ComJniException {
		Variant vArg1 = Variant.createNoParam();
		Variant vArg3 = new Variant();
		Variant[] vArg = new Variant[7];
		vArg[0] = createVTblVArg(v1);
		vArg[1] = createVTblVArg(v2);
		vArg[2] = createVTblVArg(v3);
		vArg[3] = createVTblVArg(v4);
		vArg[4] = createVTblVArg(vArg1);
		vArg[5] = new Variant(1024);
		vArg[6] = new Variant(vArg3, true);
		vtblCall(632, vArg, _Application.IID);
        Variant ret = vArg[6].getVariant();
        for(int i=0; i<vArg.length; i++) vArg[i].release();
        return ret;		
	} // getOpenFilename

	@Override
	public Variant getOpenFilename(Variant v1, Variant v2, Variant v3, Variant v4,
								   Variant v5) throws ComJniException {
		// All five optional slots hold caller values, so this overload creates no placeholder.
		Variant vArg2 = new Variant();
		Variant[] vArg = new Variant[7];
		vArg[0] = createVTblVArg(v1);
		vArg[1] = createVTblVArg(v2);
		vArg[2] = createVTblVArg(v3);
		vArg[3] = createVTblVArg(v4);
		vArg[4] = createVTblVArg(v5);
		vArg[5] = new Variant(1024);
		vArg[6] = new Variant(vArg2, true);
		vtblCall(632, vArg, _Application.IID);
        Variant ret = vArg[6].getVariant();
        for(int i=0; i<vArg.length; i++) vArg[i].release();
        return ret;		
	} // getOpenFilename

}
