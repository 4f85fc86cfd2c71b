package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word.EndnoteOptions;
import jcw.Word.FootnoteOptions;
import jcw.Word.HTMLDivisions;
import jcw.Word.Selection;
import jcw.Word.ShapeRange;
import jcw.Word.SmartTags;
import jcw.Word.Table;
import jcw.Word.Tables;

/**
 * Java wrapper around the Word Selection dispatch interface.
 */
public class SelectionJCW extends IDispatchJCW implements Selection, IDispatch
{
	/**
	 * Every parameter is an optional in/out argument. A null array leaves the argument unset and
	 * is not written back. Otherwise element 0 is sent and then overwritten with the value held
	 * after the call. A non-null empty array throws ArrayIndexOutOfBoundsException before any call
	 * is made.
	 */
	public Table convertToTable(Variant[] Separator, Variant[] NumColumns, Variant[] NumRows, Variant[] InitialColumnWidth, Variant[] Format, Variant[] ApplyBorders, Variant[] ApplyShading, Variant[] ApplyFont, Variant[] ApplyColor, Variant[] ApplyHeadingRows, Variant[] ApplyLastRow, Variant[] ApplyFirstColumn, Variant[] ApplyLastColumn, Variant[] AutoFit, Variant[] AutoFitBehavior, Variant[] DefaultTableBehavior)
				throws ComJniException
	{
		Table result = null;
		// The array holds sixteen argument slots plus one for the returned table. Slots are bound
		// by position, so the count and order must match the interface member.
		Variant res[] = new Variant[17];
		// A null array becomes a type 12 (VT_VARIANT) slot with no memory behind it. Anything else
		// is wrapped with the flag true, so its value after the call can be read back.
		res[0] = (Separator == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(Separator[0], true);
		res[1] = (NumColumns == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(NumColumns[0], true);
		res[2] = (NumRows == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(NumRows[0], true);
		res[3] = (InitialColumnWidth == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(InitialColumnWidth[0], true);
		res[4] = (Format == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(Format[0], true);
		res[5] = (ApplyBorders == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyBorders[0], true);
		res[6] = (ApplyShading == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyShading[0], true);
		res[7] = (ApplyFont == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyFont[0], true);
		res[8] = (ApplyColor == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyColor[0], true);
		res[9] = (ApplyHeadingRows == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyHeadingRows[0], true);
		res[10] = (ApplyLastRow == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyLastRow[0], true);
		res[11] = (ApplyFirstColumn == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyFirstColumn[0], true);
		res[12] = (ApplyLastColumn == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyLastColumn[0], true);
		res[13] = (AutoFit == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(AutoFit[0], true);
		res[14] = (AutoFitBehavior == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(AutoFitBehavior[0], true);
		res[15] = (DefaultTableBehavior == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(DefaultTableBehavior[0], true);
		// This slot receives the new table. The variable result is still null here, so the slot
		// starts empty.
		res[16] = new Variant(result, true);
		// Offset 688 selects the member in the Selection interface. Adjacent members in this class
		// step by 4, so a wrong offset calls a different member.
		vtblCall(688, res, Selection.IID);
		// The write-backs must come before the release loop, because the slots are not read again
		// once released.
		if (Separator != null) Separator[0] = res[0].getVariant();
		if (NumColumns != null) NumColumns[0] = res[1].getVariant();
		if (NumRows != null) NumRows[0] = res[2].getVariant();
		if (InitialColumnWidth != null) InitialColumnWidth[0] = res[3].getVariant();
		if (Format != null) Format[0] = res[4].getVariant();
		if (ApplyBorders != null) ApplyBorders[0] = res[5].getVariant();
		if (ApplyShading != null) ApplyShading[0] = res[6].getVariant();
		if (ApplyFont != null) ApplyFont[0] = res[7].getVariant();
		if (ApplyColor != null) ApplyColor[0] = res[8].getVariant();
		if (ApplyHeadingRows != null) ApplyHeadingRows[0] = res[9].getVariant();
		if (ApplyLastRow != null) ApplyLastRow[0] = res[10].getVariant();
		if (ApplyFirstColumn != null) ApplyFirstColumn[0] = res[11].getVariant();
		if (ApplyLastColumn != null) ApplyLastColumn[0] = res[12].getVariant();
		if (AutoFit != null) AutoFit[0] = res[13].getVariant();
		if (AutoFitBehavior != null) AutoFitBehavior[0] = res[14].getVariant();
		if (DefaultTableBehavior != null) DefaultTableBehavior[0] = res[15].getVariant();
		// The pointer is detached before the loop below releases every slot. That way it is handed
		// to the wrapper instead of going out with the slot.
		result = TableJCW.getTableFromComPtr(res[16].detachUnknownPtr(), false);
		// Every slot built above is released exactly once, including in/out slots whose values
		// were already copied to the caller.
		for (int i = 0; i < res.length; i++)
			res[i].release();
		return result;
	}

	/**
	 * Reads a 32-bit integer; type 3 is VT_I4. The flag true makes the slot one the call fills and
	 * this method reads afterwards.
	 */
	public int getNoProofing() throws ComJniException
	{
		int result;
		Variant res[] = new Variant[1];
		res[0] = new Variant(0, (short) 3, true);
		vtblCall(692, res, Selection.IID);
		result = res[0].getInt();
		for (int i = 0; i < res.length; i++)
			res[i].release();
		return result;
	}

	/**
	 * The value goes in with the flag false, as an input only, and nothing is read back.
	 */
	public void setNoProofing(int pnoProofing) throws ComJniException
	{
		Variant res[] = new Variant[1];
		res[0] = new Variant(pnoProofing, (short) 3, false);
		vtblCall(696, res, Selection.IID);
		for (int i = 0; i < res.length; i++)
			res[i].release();
		return;
	}

	/**
	 * Returns whatever the factory builds from the detached pointer, with no null check made here.
	 */
	public Tables getTopLevelTables() throws ComJniException
	{
		Tables result;
		Variant res[] = new Variant[1];
		res[0] = new Variant(result = (Tables)null, true);
		vtblCall(700, res, Selection.IID);
		result = TablesJCW.getTablesFromComPtr(res[0].detachUnknownPtr(), false);
		for (int i = 0; i < res.length; i++)
			res[i].release();
		return result;
	}

	/**
	 * The slot starts as false and is overwritten by the call. The result comes from the slot, not
	 * from the starting value.
	 */
	public boolean getLanguageDetected() throws ComJniException
	{
		boolean result;
		Variant res[] = new Variant[1];
		res[0] = new Variant(false, true);
		vtblCall(704, res, Selection.IID);
		result = res[0].getBoolean();
		for (int i = 0; i < res.length; i++)
			res[i].release();
		return result;
	}

	public void setLanguageDetected(boolean pLanguageDetected) throws ComJniException
	{
		Variant res[] = new Variant[1];
		res[0] = new Variant(pLanguageDetected, false);
		vtblCall(708, res, Selection.IID);
		for (int i = 0; i < res.length; i++)
			res[i].release();
		return;
	}

	/**
	 * The slot starts at 0 and is filled by the call. The float returned is whatever the slot
	 * holds afterwards.
	 */
	public float getFitTextWidth() throws ComJniException
	{
		float result;
		Variant res[] = new Variant[1];
		res[0] = new Variant(0f, true);
		vtblCall(712, res, Selection.IID);
		result = res[0].getFloat();
		for (int i = 0; i < res.length; i++)
			res[i].release();
		return result;
	}

	/**
	 * The float is passed as an input only; nothing is read back into the caller's value.
	 */
	public void setFitTextWidth(float pptsFontSize) throws ComJniException
	{
		Variant res[] = new Variant[1];
		res[0] = new Variant(pptsFontSize, false);
		vtblCall(716, res, Selection.IID);
		for (int i = 0; i < res.length; i++)
			res[i].release();
		return;
	}

	/**
	 * This member takes no arguments, so the array is empty and the release loop runs zero times.
	 */
	public void clearFormatting() throws ComJniException
	{
		Variant res[] = new Variant[0];
		vtblCall(720, res, Selection.IID);
		for (int i = 0; i < res.length; i++)
			res[i].release();
		return;
	}

	public void pasteAppendTable() throws ComJniException
	{
		Variant res[] = new Variant[0];
		vtblCall(724, res, Selection.IID);
		for (int i = 0; i < res.length; i++)
			res[i].release();
		return;
	}

	/**
	 * This getter follows the same pattern as getTopLevelTables: an empty out slot, a detach, then
	 * wrapping through the factory.
	 */
	public HTMLDivisions getHTMLDivisions() throws ComJniException
	{
		HTMLDivisions result;
		Variant res[] = new Variant[1];
		res[0] = new Variant(result = (HTMLDivisions)null, true);
		vtblCall(728, res, Selection.IID);
		result = HTMLDivisionsJCW.getHTMLDivisionsFromComPtr(res[0].detachUnknownPtr(), false);
		for (int i = 0; i < res.length; i++)
			res[i].release();
		return result;
	}

	public SmartTags getSmartTags() throws ComJniException
	{
		SmartTags result;
		Variant res[] = new Variant[1];
		res[0] = new Variant(result = (SmartTags)null, true);
		vtblCall(732, res, Selection.IID);
		result = SmartTagsJCW.getSmartTagsFromComPtr(res[0].detachUnknownPtr(), false);
		for (int i = 0; i < res.length; i++)
			res[i].release();
		return result;
	}

	public ShapeRange getChildShapeRange() throws ComJniException
	{
		ShapeRange result;
		Variant res[] = new Variant[1];
		res[0] = new Variant(result = (ShapeRange)null, true);
		vtblCall(736, res, Selection.IID);
		result = ShapeRangeJCW.getShapeRangeFromComPtr(res[0].detachUnknownPtr(), false);
		for (int i = 0; i < res.length; i++)
			res[i].release();
		return result;
	}

	/**
	 * This boolean getter follows the same out-slot pattern as getLanguageDetected, at its own
	 * offset.
	 */
	public boolean getHasChildShapeRange() throws ComJniException
	{
		boolean result;
		Variant res[] = new Variant[1];
		res[0] = new Variant(false, true);
		vtblCall(740, res, Selection.IID);
		result = res[0].getBoolean();
		for (int i = 0; i < res.length; i++)
			res[i].release();
		return result;
	}

	public FootnoteOptions getFootnoteOptions() throws ComJniException
	{
		FootnoteOptions result;
		Variant res[] = new Variant[1];
		res[0] = new Variant(result = (FootnoteOptions)null, true);
		vtblCall(744, res, Selection.IID);
		result = FootnoteOptionsJCW.getFootnoteOptionsFromComPtr(res[0].detachUnknownPtr(), false);
		for (int i = 0; i < res.length; i++)
			res[i].release();
		return result;
	}

	public EndnoteOptions getEndnoteOptions() throws ComJniException
	{
		EndnoteOptions result;
		Variant res[] = new Variant[1];
		res[0] = new Variant(result = (EndnoteOptions)null, true);
		vtblCall(748, res, Selection.IID);
		result = EndnoteOptionsJCW.getEndnoteOptionsFromComPtr(res[0].detachUnknownPtr(), false);
		for (int i = 0; i < res.length; i++)
			res[i].release();
		return result;
	}

	public void toggleCharacterCode() throws ComJniException
	{
		Variant res[] = new Variant[0];
		vtblCall(752, res, Selection.IID);
		for (int i = 0; i < res.length; i++)
			res[i].release();
		return;
	}

	/**
	 * Type goes in as a 32-bit integer (VT_I4), input only.
	 */
	public void pasteAndFormat(int Type) throws ComJniException
	{
		Variant res[] = new Variant[1];
		res[0] = new Variant(Type, (short) 3, false);
		vtblCall(756, res, Selection.IID);
		for (int i = 0; i < res.length; i++)
			res[i].release();
		return;
	}

	/**
	 * The three flags are positional. Swapping their order changes which option each value sets.
	 */
	public void pasteExcelTable(boolean LinkedToExcel, boolean WordFormatting, boolean RTF) throws ComJniException
	{
		Variant res[] = new Variant[3];
		res[0] = new Variant(LinkedToExcel, false);
		res[1] = new Variant(WordFormatting, false);
		res[2] = new Variant(RTF, false);
		vtblCall(760, res, Selection.IID);
		for (int i = 0; i < res.length; i++)
			res[i].release();
		return;
	}

	public void shrinkDiscontiguousSelection() throws ComJniException
	{
		Variant res[] = new Variant[0];
		vtblCall(764, res, Selection.IID);
		for (int i = 0; i < res.length; i++)
			res[i].release();
		return;
	}

	public void insertStyleSeparator() throws ComJniException
	{
		Variant res[] = new Variant[0];
		vtblCall(768, res, Selection.IID);
		for (int i = 0; i < res.length; i++)
			res[i].release();
		return;
	}

	/**
	 * All 22 arguments are omitted. Each slot carries the no-parameter marker, so the member uses
	 * its own default for every one.
	 */
	public void sort() throws ComJniException
	{
		// The slot count stays 22 in every sort overload, because all of them call the same member
		// at offset 772. They differ only in how many leading slots come from the caller.
		Variant res[] = new Variant[22];
		res[0] = new Variant(Variant.createNoParam(), true);
		res[1] = new Variant(Variant.createNoParam(), true);
		res[2] = new Variant(Variant.createNoParam(), true);
		res[3] = new Variant(Variant.createNoParam(), true);
		res[4] = new Variant(Variant.createNoParam(), true);
		res[5] = new Variant(Variant.createNoParam(), true);
		res[6] = new Variant(Variant.createNoParam(), true);
		res[7] = new Variant(Variant.createNoParam(), true);
		res[8] = new Variant(Variant.createNoParam(), true);
		res[9] = new Variant(Variant.createNoParam(), true);
		res[10] = new Variant(Variant.createNoParam(), true);
		res[11] = new Variant(Variant.createNoParam(), true);
		res[12] = new Variant(Variant.createNoParam(), true);
		res[13] = new Variant(Variant.createNoParam(), true);
		res[14] = new Variant(Variant.createNoParam(), true);
		res[15] = new Variant(Variant.createNoParam(), true);
		res[16] = new Variant(Variant.createNoParam(), true);
		res[17] = new Variant(Variant.createNoParam(), true);
		res[18] = new Variant(Variant.createNoParam(), true);
		res[19] = new Variant(Variant.createNoParam(), true);
		res[20] = new Variant(Variant.createNoParam(), true);
		res[21] = new Variant(Variant.createNoParam(), true);
		vtblCall(772, res, Selection.IID);
		for (int i = 0; i < res.length; i++)
			res[i].release();
		return;
	}

	/**
	 * ExcludeHeader fills slot 0, and slots 1 to 21 stay omitted. A null array here is sent as an
	 * empty variant-typed slot, which is not the same as the no-parameter marker used for the
	 * trailing arguments.
	 */
	public void sort(Variant[] ExcludeHeader) throws ComJniException
	{
		Variant res[] = new Variant[22];
		res[0] = (ExcludeHeader == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(ExcludeHeader[0], true);
		res[1] = new Variant(Variant.createNoParam(), true);
		res[2] = new Variant(Variant.createNoParam(), true);
		res[3] = new Variant(Variant.createNoParam(), true);
		res[4] = new Variant(Variant.createNoParam(), true);
		res[5] = new Variant(Variant.createNoParam(), true);
		res[6] = new Variant(Variant.createNoParam(), true);
		res[7] = new Variant(Variant.createNoParam(), true);
		res[8] = new Variant(Variant.createNoParam(), true);
		res[9] = new Variant(Variant.createNoParam(), true);
		res[10] = new Variant(Variant.createNoParam(), true);
		res[11] = new Variant(Variant.createNoParam(), true);
		res[12] = new Variant(Variant.createNoParam(), true);
		res[13] = new Variant(Variant.createNoParam(), true);
		res[14] = new Variant(Variant.createNoParam(), true);
		res[15] = new Variant(Variant.createNoParam(), true);
		res[16] = new Variant(Variant.createNoParam(), true);
		res[17] = new Variant(Variant.createNoParam(), true);
		res[18] = new Variant(Variant.createNoParam(), true);
		res[19] = new Variant(Variant.createNoParam(), true);
		res[20] = new Variant(Variant.createNoParam(), true);
		res[21] = new Variant(Variant.createNoParam(), true);
		vtblCall(772, res, Selection.IID);
		// After the call ExcludeHeader[0] is replaced with the slot's value, so the caller's array
		// may hold a different object afterwards.
		if (ExcludeHeader != null) ExcludeHeader[0] = res[0].getVariant();
		for (int i = 0; i < res.length; i++)
			res[i].release();
		return;
	}

	/**
	 * The caller supplies slots 0 and 1, and slots 2 to 21 stay omitted. Each non-null array has
	 * its element 0 replaced after the call.
	 */
	public void sort(Variant[] ExcludeHeader, Variant[] FieldNumber) throws ComJniException
	{
		Variant res[] = new Variant[22];
		res[0] = (ExcludeHeader == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(ExcludeHeader[0], true);
		res[1] = (FieldNumber == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(FieldNumber[0], true);
		res[2] = new Variant(Variant.createNoParam(), true);
		res[3] = new Variant(Variant.createNoParam(), true);
		res[4] = new Variant(Variant.createNoParam(), true);
		res[5] = new Variant(Variant.createNoParam(), true);
		res[6] = new Variant(Variant.createNoParam(), true);
		res[7] = new Variant(Variant.createNoParam(), true);
		res[8] = new Variant(Variant.createNoParam(), true);
		res[9] = new Variant(Variant.createNoParam(), true);
		res[10] = new Variant(Variant.createNoParam(), true);
		res[11] = new Variant(Variant.createNoParam(), true);
		res[12] = new Variant(Variant.createNoParam(), true);
		res[13] = new Variant(Variant.createNoParam(), true);
		res[14] = new Variant(Variant.createNoParam(), true);
		res[15] = new Variant(Variant.createNoParam(), true);
		res[16] = new Variant(Variant.createNoParam(), true);
		res[17] = new Variant(Variant.createNoParam(), true);
		res[18] = new Variant(Variant.createNoParam(), true);
		res[19] = new Variant(Variant.createNoParam(), true);
		res[20] = new Variant(Variant.createNoParam(), true);
		res[21] = new Variant(Variant.createNoParam(), true);
		vtblCall(772, res, Selection.IID);
		if (ExcludeHeader != null) ExcludeHeader[0] = res[0].getVariant();
		if (FieldNumber != null) FieldNumber[0] = res[1].getVariant();
		for (int i = 0; i < res.length; i++)
			res[i].release();
		return;
	}

	/**
	 * The caller supplies slots 0 to 2, and slots 3 to 21 stay omitted.
	 */
	public void sort(Variant[] ExcludeHeader, Variant[] FieldNumber, Variant[] SortFieldType) throws ComJniException
	{
		Variant res[] = new Variant[22];
		res[0] = (ExcludeHeader == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(ExcludeHeader[0], true);
		res[1] = (FieldNumber == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(FieldNumber[0], true);
		res[2] = (SortFieldType == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(SortFieldType[0], true);
		res[3] = new Variant(Variant.createNoParam(), true);
		res[4] = new Variant(Variant.createNoParam(), true);
		res[5] = new Variant(Variant.createNoParam(), true);
		res[6] = new Variant(Variant.createNoParam(), true);
		res[7] = new Variant(Variant.createNoParam(), true);
		res[8] = new Variant(Variant.createNoParam(), true);
		res[9] = new Variant(Variant.createNoParam(), true);
		res[10] = new Variant(Variant.createNoParam(), true);
		res[11] = new Variant(Variant.createNoParam(), true);
		res[12] = new Variant(Variant.createNoParam(), true);
		res[13] = new Variant(Variant.createNoParam(), true);
		res[14] = new Variant(Variant.createNoParam(), true);
		res[15] = new Variant(Variant.createNoParam(), true);
		res[16] = new Variant(Variant.createNoParam(), true);
		res[17] = new Variant(Variant.createNoParam(), true);
		res[18] = new Variant(Variant.createNoParam(), true);
		res[19] = new Variant(Variant.createNoParam(), true);
		res[20] = new Variant(Variant.createNoParam(), true);
		res[21] = new Variant(Variant.createNoParam(), true);
		vtblCall(772, res, Selection.IID);
		if (ExcludeHeader != null) ExcludeHeader[0] = res[0].getVariant();
		if (FieldNumber != null) FieldNumber[0] = res[1].getVariant();
		if (SortFieldType != null) SortFieldType[0] = res[2].getVariant();
		for (int i = 0; i < res.length; i++)
			res[i].release();
		return;
	}

	/**
	 * The caller supplies slots 0 to 3, and slots 4 to 21 stay omitted.
	 */
	public void sort(Variant[] ExcludeHeader, Variant[] FieldNumber, Variant[] SortFieldType, Variant[] SortOrder) throws ComJniException
	{
		Variant res[] = new Variant[22];
		res[0] = (ExcludeHeader == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(ExcludeHeader[0], true);
		res[1] = (FieldNumber == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(FieldNumber[0], true);
		res[2] = (SortFieldType == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(SortFieldType[0], true);
		res[3] = (SortOrder == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(SortOrder[0], true);
		res[4] = new Variant(Variant.createNoParam(), true);
		res[5] = new Variant(Variant.createNoParam(), true);
		res[6] = new Variant(Variant.createNoParam(), true);
		res[7] = new Variant(Variant.createNoParam(), true);
		res[8] = new Variant(Variant.createNoParam(), true);
		res[9] = new Variant(Variant.createNoParam(), true);
		res[10] = new Variant(Variant.createNoParam(), true);
		res[11] = new Variant(Variant.createNoParam(), true);
		res[12] = new Variant(Variant.createNoParam(), true);
		res[13] = new Variant(Variant.createNoParam(), true);
		res[14] = new Variant(Variant.createNoParam(), true);
		res[15] = new Variant(Variant.createNoParam(), true);
		res[16] = new Variant(Variant.createNoParam(), true);
		res[17] = new Variant(Variant.createNoParam(), true);
		res[18] = new Variant(Variant.createNoParam(), true);
		res[19] = new Variant(Variant.createNoParam(), true);
		res[20] = new Variant(Variant.createNoParam(), true);
		res[21] = new Variant(Variant.createNoParam(), true);
		vtblCall(772, res, Selection.IID);
		if (ExcludeHeader != null) ExcludeHeader[0] = res[0].getVariant();
		if (FieldNumber != null) FieldNumber[0] = res[1].getVariant();
		if (SortFieldType != null) SortFieldType[0] = res[2].getVariant();
		if (SortOrder != null) SortOrder[0] = res[3].getVariant();
		for (int i = 0; i < res.length; i++)
			res[i].release();
		return;
	}

	/**
	 * FieldNumber2 goes to slot 4, after SortOrder, and slots 5 to 21 stay omitted. Positions must
	 * keep this order for the member to read each argument correctly.
	 */
	public void sort(Variant[] ExcludeHeader, Variant[] FieldNumber, Variant[] SortFieldType, Variant[] SortOrder, Variant[] FieldNumber2) throws ComJniException
	{
		Variant res[] = new Variant[22];
		res[0] = (ExcludeHeader == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(ExcludeHeader[0], true);
		res[1] = (FieldNumber == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(FieldNumber[0], true);
		res[2] = (SortFieldType == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(SortFieldType[0], true);
		res[3] = (SortOrder == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(SortOrder[0], true);
		res[4] = (FieldNumber2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(FieldNumber2[0], true);
		res[5] = new Variant(Variant.createNoParam(), true);
		res[6] = new Variant(Variant.createNoParam(), true);
		res[7] = new Variant(Variant.createNoParam(), true);
		res[8] = new Variant(Variant.createNoParam(), true);
		res[9] = new Variant(Variant.createNoParam(), true);
		res[10] = new Variant(Variant.createNoParam(), true);
		res[11] = new Variant(Variant.createNoParam(), true);
		res[12] = new Variant(Variant.createNoParam(), true);
		res[13] = new Variant(Variant.createNoParam(), true);
		res[14] = new Variant(Variant.createNoParam(), true);
		res[15] = new Variant(Variant.createNoParam(), true);
		res[16] = new Variant(Variant.createNoParam(), true);
		res[17] = new Variant(Variant.createNoParam(), true);
		res[18] = new Variant(Variant.createNoParam(), true);
		res[19] = new Variant(Variant.createNoParam(), true);
		res[20] = new Variant(Variant.createNoParam(), true);
		res[21] = new Variant(Variant.createNoParam(), true);
		vtblCall(772, res, Selection.IID);
		if (ExcludeHeader != null) ExcludeHeader[0] = res[0].getVariant();
		if (FieldNumber != null) FieldNumber[0] = res[1].getVariant();
		if (SortFieldType != null) SortFieldType[0] = res[2].getVariant();
		if (SortOrder != null) SortOrder[0] = res[3].getVariant();
		if (FieldNumber2 != null) FieldNumber2[0] = res[4].getVariant();
		for (int i = 0; i < res.length; i++)
			res[i].release();
		return;
	}

}
