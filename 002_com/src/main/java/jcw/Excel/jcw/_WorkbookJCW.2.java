package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Excel.Mailer;
import jcw.Excel.Names;
import jcw.Excel.PivotCaches;
import jcw.Excel.Sheets;
import jcw.Excel.Window;
import jcw.Excel._Workbook;

/*
 * JCW bridge methods that read and write workbook properties and invoke workbook operations
 * through the COM vtable.
 */
public class _WorkbookJCW extends IDispatchJCW implements _Workbook, IDispatch {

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

}
