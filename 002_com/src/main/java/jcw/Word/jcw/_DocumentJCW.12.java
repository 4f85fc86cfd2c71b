package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word._Document;

/**
 * Implements the generated interface for Word Library
 *
 */
public class _DocumentJCW extends IDispatchJCW implements _Document, IDispatch {
	// Each overload passes 18 slots to the vtable call: given by-ref arguments first (VT_ERROR when absent),
	// the remaining slots filled with "no parameter" markers; by-ref results are written back afterwards.
	@Override
	public void printOut2000(
			Variant[] Background,
			Variant[] Append,
			Variant[] Range,
			Variant[] OutputFileName,
			Variant[] From,
			Variant[] To,
			Variant[] Item,
			Variant[] Copies,
			Variant[] Pages,
			Variant[] PageType,
			Variant[] PrintToFile,
			Variant[] Collate) throws ComJniException {
		// The array always holds 18 entries: the 12 parameters in declaration order, then 6 "no
		// parameter" markers. A null array becomes a Variant of type code 12 with no native
		// memory. A non-null array contributes only its element 0, so an empty array throws
		// ArrayIndexOutOfBoundsException here, before any call is made, and elements past 0 are
		// ignored.
		Variant[] args = {
				Background == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Background[0], true),
				Append == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Append[0], true),
				Range == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Range[0], true),
				OutputFileName == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OutputFileName[0], true),
				From == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(From[0], true),
				To == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(To[0], true),
				Item == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Item[0], true),
				Copies == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Copies[0], true),
				Pages == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Pages[0], true),
				PageType == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(PageType[0], true),
				PrintToFile == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(PrintToFile[0], true),
				Collate == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Collate[0], true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
		};
		// All six overloads make this same call with the same slot and interface IID, and each
		// passes exactly 18 entries. They differ only in how many leading entries carry caller
		// values, so adding a parameter means replacing one trailing marker rather than appending.
		vtblCall(0x3e4, args, jcw.Word._Document.IID);
		// Write-back reads args by fixed position, so each index here must match the parameter's
		// place in the array above: Background is 0 and Collate is 11. Only non-null arrays
		// receive a value, so passing null both omits the argument and discards any result for it.
		if (Background != null) {
			Background[0] = args[0].getVariant();
		}
		if (Append != null) {
			Append[0] = args[1].getVariant();
		}
		if (Range != null) {
			Range[0] = args[2].getVariant();
		}
		if (OutputFileName != null) {
			OutputFileName[0] = args[3].getVariant();
		}
		if (From != null) {
			From[0] = args[4].getVariant();
		}
		if (To != null) {
			To[0] = args[5].getVariant();
		}
		if (Item != null) {
			Item[0] = args[6].getVariant();
		}
		if (Copies != null) {
			Copies[0] = args[7].getVariant();
		}
		if (Pages != null) {
			Pages[0] = args[8].getVariant();
		}
		if (PageType != null) {
			PageType[0] = args[9].getVariant();
		}
		if (PrintToFile != null) {
			PrintToFile[0] = args[10].getVariant();
		}
		if (Collate != null) {
			Collate[0] = args[11].getVariant();
		}
		// Releases all 18 entries, including the markers and the Variants built for absent
		// arguments. It must stay after every write-back, because getVariant reads from these same
		// entries.
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}
	/**
	 * Same as the 12-parameter overload, plus ActivePrinterMacGX at index 12. That gives 13 caller
	 * entries and 5 markers, still 18 in total.
	 */
	@Override
	public void printOut2000(
			Variant[] Background,
			Variant[] Append,
			Variant[] Range,
			Variant[] OutputFileName,
			Variant[] From,
			Variant[] To,
			Variant[] Item,
			Variant[] Copies,
			Variant[] Pages,
			Variant[] PageType,
			Variant[] PrintToFile,
			Variant[] Collate,
			Variant[] ActivePrinterMacGX) throws ComJniException {
		// ActivePrinterMacGX takes index 12, which leaves five trailing markers: 13 + 5 = 18. Null
		// and empty arrays behave as in the 12-parameter overload.
		Variant[] args = {
				Background == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Background[0], true),
				Append == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Append[0], true),
				Range == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Range[0], true),
				OutputFileName == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OutputFileName[0], true),
				From == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(From[0], true),
				To == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(To[0], true),
				Item == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Item[0], true),
				Copies == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Copies[0], true),
				Pages == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Pages[0], true),
				PageType == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(PageType[0], true),
				PrintToFile == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(PrintToFile[0], true),
				Collate == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Collate[0], true),
				ActivePrinterMacGX == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ActivePrinterMacGX[0], true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
		};
		// Same slot and IID as every other overload. Only the number of caller-supplied leading
		// entries changes.
		vtblCall(0x3e4, args, jcw.Word._Document.IID);
		if (Background != null) {
			Background[0] = args[0].getVariant();
		}
		if (Append != null) {
			Append[0] = args[1].getVariant();
		}
		if (Range != null) {
			Range[0] = args[2].getVariant();
		}
		if (OutputFileName != null) {
			OutputFileName[0] = args[3].getVariant();
		}
		if (From != null) {
			From[0] = args[4].getVariant();
		}
		if (To != null) {
			To[0] = args[5].getVariant();
		}
		if (Item != null) {
			Item[0] = args[6].getVariant();
		}
		if (Copies != null) {
			Copies[0] = args[7].getVariant();
		}
		if (Pages != null) {
			Pages[0] = args[8].getVariant();
		}
		if (PageType != null) {
			PageType[0] = args[9].getVariant();
		}
		if (PrintToFile != null) {
			PrintToFile[0] = args[10].getVariant();
		}
		if (Collate != null) {
			Collate[0] = args[11].getVariant();
		}
		// Reads back from index 12, the slot ActivePrinterMacGX was placed in above.
		if (ActivePrinterMacGX != null) {
			ActivePrinterMacGX[0] = args[12].getVariant();
		}
		// Release runs only after all 13 possible write-backs have read their entries.
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}
	/**
	 * Adds ManualDuplexPrint at index 13. That gives 14 caller entries and 4 markers, 18 in total.
	 */
	@Override
	public void printOut2000(
			Variant[] Background,
			Variant[] Append,
			Variant[] Range,
			Variant[] OutputFileName,
			Variant[] From,
			Variant[] To,
			Variant[] Item,
			Variant[] Copies,
			Variant[] Pages,
			Variant[] PageType,
			Variant[] PrintToFile,
			Variant[] Collate,
			Variant[] ActivePrinterMacGX,
			Variant[] ManualDuplexPrint) throws ComJniException {
		// ManualDuplexPrint sits at index 13, so four markers fill indexes 14 to 17.
		Variant[] args = {
				Background == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Background[0], true),
				Append == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Append[0], true),
				Range == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Range[0], true),
				OutputFileName == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OutputFileName[0], true),
				From == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(From[0], true),
				To == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(To[0], true),
				Item == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Item[0], true),
				Copies == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Copies[0], true),
				Pages == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Pages[0], true),
				PageType == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(PageType[0], true),
				PrintToFile == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(PrintToFile[0], true),
				Collate == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Collate[0], true),
				ActivePrinterMacGX == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ActivePrinterMacGX[0], true),
				ManualDuplexPrint == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ManualDuplexPrint[0], true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
		};
		// The call is unchanged; the extra parameter only turns one marker into a caller entry.
		vtblCall(0x3e4, args, jcw.Word._Document.IID);
		if (Background != null) {
			Background[0] = args[0].getVariant();
		}
		if (Append != null) {
			Append[0] = args[1].getVariant();
		}
		if (Range != null) {
			Range[0] = args[2].getVariant();
		}
		if (OutputFileName != null) {
			OutputFileName[0] = args[3].getVariant();
		}
		if (From != null) {
			From[0] = args[4].getVariant();
		}
		if (To != null) {
			To[0] = args[5].getVariant();
		}
		if (Item != null) {
			Item[0] = args[6].getVariant();
		}
		if (Copies != null) {
			Copies[0] = args[7].getVariant();
		}
		if (Pages != null) {
			Pages[0] = args[8].getVariant();
		}
		if (PageType != null) {
			PageType[0] = args[9].getVariant();
		}
		if (PrintToFile != null) {
			PrintToFile[0] = args[10].getVariant();
		}
		if (Collate != null) {
			Collate[0] = args[11].getVariant();
		}
		if (ActivePrinterMacGX != null) {
			ActivePrinterMacGX[0] = args[12].getVariant();
		}
		// Reads back from index 13, where ManualDuplexPrint was placed.
		if (ManualDuplexPrint != null) {
			ManualDuplexPrint[0] = args[13].getVariant();
		}
		// Frees all 18 entries once the 14 write-backs are done.
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}
	/**
	 * Adds PrintZoomColumn at index 14. That gives 15 caller entries and 3 markers, 18 in total.
	 */
	@Override
	public void printOut2000(
			Variant[] Background,
			Variant[] Append,
			Variant[] Range,
			Variant[] OutputFileName,
			Variant[] From,
			Variant[] To,
			Variant[] Item,
			Variant[] Copies,
			Variant[] Pages,
			Variant[] PageType,
			Variant[] PrintToFile,
			Variant[] Collate,
			Variant[] ActivePrinterMacGX,
			Variant[] ManualDuplexPrint,
			Variant[] PrintZoomColumn) throws ComJniException {
		// PrintZoomColumn sits at index 14, and three markers fill indexes 15 to 17.
		Variant[] args = {
				Background == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Background[0], true),
				Append == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Append[0], true),
				Range == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Range[0], true),
				OutputFileName == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OutputFileName[0], true),
				From == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(From[0], true),
				To == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(To[0], true),
				Item == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Item[0], true),
				Copies == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Copies[0], true),
				Pages == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Pages[0], true),
				PageType == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(PageType[0], true),
				PrintToFile == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(PrintToFile[0], true),
				Collate == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Collate[0], true),
				ActivePrinterMacGX == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ActivePrinterMacGX[0], true),
				ManualDuplexPrint == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ManualDuplexPrint[0], true),
				PrintZoomColumn == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(PrintZoomColumn[0], true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
		};
		// Same call as the other overloads, with 15 of the 18 entries now carrying caller values.
		vtblCall(0x3e4, args, jcw.Word._Document.IID);
		if (Background != null) {
			Background[0] = args[0].getVariant();
		}
		if (Append != null) {
			Append[0] = args[1].getVariant();
		}
		if (Range != null) {
			Range[0] = args[2].getVariant();
		}
		if (OutputFileName != null) {
			OutputFileName[0] = args[3].getVariant();
		}
		if (From != null) {
			From[0] = args[4].getVariant();
		}
		if (To != null) {
			To[0] = args[5].getVariant();
		}
		if (Item != null) {
			Item[0] = args[6].getVariant();
		}
		if (Copies != null) {
			Copies[0] = args[7].getVariant();
		}
		if (Pages != null) {
			Pages[0] = args[8].getVariant();
		}
		if (PageType != null) {
			PageType[0] = args[9].getVariant();
		}
		if (PrintToFile != null) {
			PrintToFile[0] = args[10].getVariant();
		}
		if (Collate != null) {
			Collate[0] = args[11].getVariant();
		}
		if (ActivePrinterMacGX != null) {
			ActivePrinterMacGX[0] = args[12].getVariant();
		}
		if (ManualDuplexPrint != null) {
			ManualDuplexPrint[0] = args[13].getVariant();
		}
		// Reads back from index 14, where PrintZoomColumn was placed.
		if (PrintZoomColumn != null) {
			PrintZoomColumn[0] = args[14].getVariant();
		}
		// Frees all 18 entries once the 15 write-backs are done.
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}
	/**
	 * Adds PrintZoomRow at index 15. That gives 16 caller entries and 2 markers, 18 in total.
	 */
	@Override
	public void printOut2000(
			Variant[] Background,
			Variant[] Append,
			Variant[] Range,
			Variant[] OutputFileName,
			Variant[] From,
			Variant[] To,
			Variant[] Item,
			Variant[] Copies,
			Variant[] Pages,
			Variant[] PageType,
			Variant[] PrintToFile,
			Variant[] Collate,
			Variant[] ActivePrinterMacGX,
			Variant[] ManualDuplexPrint,
			Variant[] PrintZoomColumn,
			Variant[] PrintZoomRow) throws ComJniException {
		// PrintZoomRow sits at index 15, and two markers fill indexes 16 and 17.
		Variant[] args = {
				Background == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Background[0], true),
				Append == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Append[0], true),
				Range == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Range[0], true),
				OutputFileName == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OutputFileName[0], true),
				From == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(From[0], true),
				To == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(To[0], true),
				Item == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Item[0], true),
				Copies == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Copies[0], true),
				Pages == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Pages[0], true),
				PageType == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(PageType[0], true),
				PrintToFile == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(PrintToFile[0], true),
				Collate == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Collate[0], true),
				ActivePrinterMacGX == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ActivePrinterMacGX[0], true),
				ManualDuplexPrint == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ManualDuplexPrint[0], true),
				PrintZoomColumn == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(PrintZoomColumn[0], true),
				PrintZoomRow == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(PrintZoomRow[0], true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
		};
		// Same call as the other overloads, with 16 of the 18 entries now carrying caller values.
		vtblCall(0x3e4, args, jcw.Word._Document.IID);
		if (Background != null) {
			Background[0] = args[0].getVariant();
		}
		if (Append != null) {
			Append[0] = args[1].getVariant();
		}
		if (Range != null) {
			Range[0] = args[2].getVariant();
		}
		if (OutputFileName != null) {
			OutputFileName[0] = args[3].getVariant();
		}
		if (From != null) {
			From[0] = args[4].getVariant();
		}
		if (To != null) {
			To[0] = args[5].getVariant();
		}
		if (Item != null) {
			Item[0] = args[6].getVariant();
		}
		if (Copies != null) {
			Copies[0] = args[7].getVariant();
		}
		if (Pages != null) {
			Pages[0] = args[8].getVariant();
		}
		if (PageType != null) {
			PageType[0] = args[9].getVariant();
		}
		if (PrintToFile != null) {
			PrintToFile[0] = args[10].getVariant();
		}
		if (Collate != null) {
			Collate[0] = args[11].getVariant();
		}
		if (ActivePrinterMacGX != null) {
			ActivePrinterMacGX[0] = args[12].getVariant();
		}
		if (ManualDuplexPrint != null) {
			ManualDuplexPrint[0] = args[13].getVariant();
		}
		if (PrintZoomColumn != null) {
			PrintZoomColumn[0] = args[14].getVariant();
		}
		// Reads back from index 15, where PrintZoomRow was placed.
		if (PrintZoomRow != null) {
			PrintZoomRow[0] = args[15].getVariant();
		}
		// Frees all 18 entries once the 16 write-backs are done.
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}
	/**
	 * Adds PrintZoomPaperWidth at index 16. That gives 17 caller entries and 1 marker. Even with
	 * every parameter supplied, index 17 is still sent as a "no parameter" marker, and no overload
	 * fills it.
	 */
	@Override
	public void printOut2000(
			Variant[] Background,
			Variant[] Append,
			Variant[] Range,
			Variant[] OutputFileName,
			Variant[] From,
			Variant[] To,
			Variant[] Item,
			Variant[] Copies,
			Variant[] Pages,
			Variant[] PageType,
			Variant[] PrintToFile,
			Variant[] Collate,
			Variant[] ActivePrinterMacGX,
			Variant[] ManualDuplexPrint,
			Variant[] PrintZoomColumn,
			Variant[] PrintZoomRow,
			Variant[] PrintZoomPaperWidth) throws ComJniException {
		// PrintZoomPaperWidth sits at index 16, and the single remaining marker is at index 17.
		// The array length stays 18 like every other overload.
		Variant[] args = {
				Background == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Background[0], true),
				Append == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Append[0], true),
				Range == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Range[0], true),
				OutputFileName == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OutputFileName[0], true),
				From == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(From[0], true),
				To == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(To[0], true),
				Item == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Item[0], true),
				Copies == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Copies[0], true),
				Pages == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Pages[0], true),
				PageType == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(PageType[0], true),
				PrintToFile == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(PrintToFile[0], true),
				Collate == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Collate[0], true),
				ActivePrinterMacGX == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ActivePrinterMacGX[0], true),
				ManualDuplexPrint == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ManualDuplexPrint[0], true),
				PrintZoomColumn == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(PrintZoomColumn[0], true),
				PrintZoomRow == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(PrintZoomRow[0], true),
				PrintZoomPaperWidth == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(PrintZoomPaperWidth[0], true),
				new Variant(Variant.createNoParam(), true),
		};
		// Same call as the other overloads, with 17 of the 18 entries carrying caller values.
		vtblCall(0x3e4, args, jcw.Word._Document.IID);
		if (Background != null) {
			Background[0] = args[0].getVariant();
		}
		if (Append != null) {
			Append[0] = args[1].getVariant();
		}
		if (Range != null) {
			Range[0] = args[2].getVariant();
		}
		if (OutputFileName != null) {
			OutputFileName[0] = args[3].getVariant();
		}
		if (From != null) {
			From[0] = args[4].getVariant();
		}
		if (To != null) {
			To[0] = args[5].getVariant();
		}
		if (Item != null) {
			Item[0] = args[6].getVariant();
		}
		if (Copies != null) {
			Copies[0] = args[7].getVariant();
		}
		if (Pages != null) {
			Pages[0] = args[8].getVariant();
		}
		if (PageType != null) {
			PageType[0] = args[9].getVariant();
		}
		if (PrintToFile != null) {
			PrintToFile[0] = args[10].getVariant();
		}
		if (Collate != null) {
			Collate[0] = args[11].getVariant();
		}
		if (ActivePrinterMacGX != null) {
			ActivePrinterMacGX[0] = args[12].getVariant();
		}
		if (ManualDuplexPrint != null) {
			ManualDuplexPrint[0] = args[13].getVariant();
		}
		if (PrintZoomColumn != null) {
			PrintZoomColumn[0] = args[14].getVariant();
		}
		if (PrintZoomRow != null) {
			PrintZoomRow[0] = args[15].getVariant();
		}
		// Reads back from index 16, where PrintZoomPaperWidth was placed. Index 17 is never
		// written back because it is always a marker.
		if (PrintZoomPaperWidth != null) {
			PrintZoomPaperWidth[0] = args[16].getVariant();
		}
		// Frees all 18 entries, including the trailing marker, once the 17 write-backs are done.
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}
}
