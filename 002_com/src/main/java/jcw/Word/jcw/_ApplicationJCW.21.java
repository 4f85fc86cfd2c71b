package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Office.FileDialog;
import jcw.Office.NewFile;
import jcw.Office.jcw.FileDialogJCW;
import jcw.Office.jcw.NewFileJCW;
import jcw.Word.AutoCorrect;
import jcw.Word.TaskPanes;
import jcw.Word._Application;

// Application wrapper; each accessor forwards its call through the vtable.
public class _ApplicationJCW extends IDispatchJCW
				     implements _Application, IDispatch
{
	//
	// PrintOut
	//

	@Override
	public void printOut(Variant[] pvarFrom, Variant[] pvarTo,
			     Variant[] pvarItem, Variant[] pvarCopies,
			     Variant[] pvarPages, Variant[] pvarPageType,
			     Variant[] pvarPrintToFile, Variant[] pvarCollate,
			     Variant[] pvarBackground, Variant[] pvarAppendPrinterFile,
			     Variant[] pvarActivePrinterMacGX, Variant[] pvarManualDuplexPrint,
			     Variant[] pvarPrintZoomColumn, Variant[] pvarPrintZoomRow,
			     Variant[] pvarPrintZoomPaperWidth, Variant[] pvarPrintZoomPaperHeight,
			     Variant[] pvarParallelPrinting)
		throws ComJniException
	{
		// A null array means the caller leaves this argument out, and the slot gets a Variant with
		// no memory and type code 12, like every omitted slot below. A non-null array needs at
		// least one element because only element 0 is read. An empty array throws
		// ArrayIndexOutOfBoundsException before any call is made.
		Variant argFrom = (pvarFrom == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarFrom[0], true);
		Variant argTo = (pvarTo == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarTo[0], true);
		Variant argItem = (pvarItem == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarItem[0], true);
		Variant argCopies = (pvarCopies == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarCopies[0], true);
		Variant argPages = (pvarPages == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarPages[0], true);
		Variant argPageType = (pvarPageType == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarPageType[0], true);
		Variant argPrintToFile = (pvarPrintToFile == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarPrintToFile[0], true);
		Variant argCollate = (pvarCollate == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarCollate[0], true);
		Variant argBackground = (pvarBackground == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarBackground[0], true);
		Variant argAppendPrinterFile = (pvarAppendPrinterFile == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarAppendPrinterFile[0], true);
		Variant argActivePrinterMacGX = (pvarActivePrinterMacGX == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarActivePrinterMacGX[0], true);
		Variant argManualDuplexPrint = (pvarManualDuplexPrint == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarManualDuplexPrint[0], true);
		Variant argPrintZoomColumn = (pvarPrintZoomColumn == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarPrintZoomColumn[0], true);
		Variant argPrintZoomRow = (pvarPrintZoomRow == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarPrintZoomRow[0], true);
		Variant argPrintZoomPaperWidth = (pvarPrintZoomPaperWidth == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarPrintZoomPaperWidth[0], true);
		Variant argPrintZoomPaperHeight = (pvarPrintZoomPaperHeight == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarPrintZoomPaperHeight[0], true);
		Variant argParallelPrinting = (pvarParallelPrinting == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarParallelPrinting[0], true);
		// These two trailing slots have no Java parameter in this overload. createNoParam fills
		// them so the argument count still matches the other overloads.
		Variant argNoParam1 = new Variant(Variant.createNoParam(), true);
		Variant argNoParam2 = new Variant(Variant.createNoParam(), true);

		// The position of each entry is what links it to its caller array. The copy-back below
		// reads args[0] to args[16] by fixed index, so reordering or inserting an entry here sends
		// values back to the wrong arrays.
		Variant args[] = new Variant[]{argFrom, argTo, argItem, argCopies, argPages, argPageType, argPrintToFile, argCollate, argBackground, argAppendPrinterFile, argActivePrinterMacGX, argManualDuplexPrint, argPrintZoomColumn, argPrintZoomRow, argPrintZoomPaperWidth, argPrintZoomPaperHeight, argParallelPrinting, argNoParam1, argNoParam2};

		// All three printOut overloads call offset 780 with exactly 19 arguments. This one takes
		// 17 values from the caller and fills the last two slots with no-param placeholders, so 17
		// + 2 = 19.
		vtblCall(780, args, _Application.IID);

		// After the call, element 0 of each non-null caller array is replaced with the value left
		// in its slot. An omitted argument has no array, so nothing is copied back for it.
		if (pvarFrom != null)
			pvarFrom[0] = args[0].getVariant();

		if (pvarTo != null)
			pvarTo[0] = args[1].getVariant();

		if (pvarItem != null)
			pvarItem[0] = args[2].getVariant();

		if (pvarCopies != null)
			pvarCopies[0] = args[3].getVariant();

		if (pvarPages != null)
			pvarPages[0] = args[4].getVariant();

		if (pvarPageType != null)
			pvarPageType[0] = args[5].getVariant();

		if (pvarPrintToFile != null)
			pvarPrintToFile[0] = args[6].getVariant();

		if (pvarCollate != null)
			pvarCollate[0] = args[7].getVariant();

		if (pvarBackground != null)
			pvarBackground[0] = args[8].getVariant();

		if (pvarAppendPrinterFile != null)
			pvarAppendPrinterFile[0] = args[9].getVariant();

		if (pvarActivePrinterMacGX != null)
			pvarActivePrinterMacGX[0] = args[10].getVariant();

		if (pvarManualDuplexPrint != null)
			pvarManualDuplexPrint[0] = args[11].getVariant();

		if (pvarPrintZoomColumn != null)
			pvarPrintZoomColumn[0] = args[12].getVariant();

		if (pvarPrintZoomRow != null)
			pvarPrintZoomRow[0] = args[13].getVariant();

		if (pvarPrintZoomPaperWidth != null)
			pvarPrintZoomPaperWidth[0] = args[14].getVariant();

		if (pvarPrintZoomPaperHeight != null)
			pvarPrintZoomPaperHeight[0] = args[15].getVariant();

		if (pvarParallelPrinting != null)
			pvarParallelPrinting[0] = args[16].getVariant();

		// This loop runs only after every value has been copied out, because reading from an
		// already released Variant is not possible. The placeholder slots are released as well.
		for (int i = 0; i < args.length; ++i)
			args[i].release();
	}

	//
	// PrintOut (overload)
	//

	@Override
	public void printOut(Variant[] pvarFrom, Variant[] pvarTo,
			     Variant[] pvarItem, Variant[] pvarCopies,
			     Variant[] pvarPages, Variant[] pvarPageType,
			     Variant[] pvarPrintToFile, Variant[] pvarCollate,
			     Variant[] pvarBackground, Variant[] pvarAppendPrinterFile,
			     Variant[] pvarActivePrinterMacGX, Variant[] pvarManualDuplexPrint,
			     Variant[] pvarPrintZoomColumn, Variant[] pvarPrintZoomRow,
			     Variant[] pvarPrintZoomPaperWidth, Variant[] pvarPrintZoomPaperHeight,
			     Variant[] pvarParallelPrinting, Variant[] pvarExtractSubdocument)
		throws ComJniException
	{
		// This overload marshals arguments the same way as the 17-argument one, with
		// ExtractSubdocument as the 18th value from the caller.
		Variant argFrom = (pvarFrom == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarFrom[0], true);
		Variant argTo = (pvarTo == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarTo[0], true);
		Variant argItem = (pvarItem == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarItem[0], true);
		Variant argCopies = (pvarCopies == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarCopies[0], true);
		Variant argPages = (pvarPages == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarPages[0], true);
		Variant argPageType = (pvarPageType == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarPageType[0], true);
		Variant argPrintToFile = (pvarPrintToFile == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarPrintToFile[0], true);
		Variant argCollate = (pvarCollate == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarCollate[0], true);
		Variant argBackground = (pvarBackground == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarBackground[0], true);
		Variant argAppendPrinterFile = (pvarAppendPrinterFile == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarAppendPrinterFile[0], true);
		Variant argActivePrinterMacGX = (pvarActivePrinterMacGX == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarActivePrinterMacGX[0], true);
		Variant argManualDuplexPrint = (pvarManualDuplexPrint == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarManualDuplexPrint[0], true);
		Variant argPrintZoomColumn = (pvarPrintZoomColumn == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarPrintZoomColumn[0], true);
		Variant argPrintZoomRow = (pvarPrintZoomRow == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarPrintZoomRow[0], true);
		Variant argPrintZoomPaperWidth = (pvarPrintZoomPaperWidth == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarPrintZoomPaperWidth[0], true);
		Variant argPrintZoomPaperHeight = (pvarPrintZoomPaperHeight == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarPrintZoomPaperHeight[0], true);
		Variant argParallelPrinting = (pvarParallelPrinting == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarParallelPrinting[0], true);
		Variant argExtractSubdocument = (pvarExtractSubdocument == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarExtractSubdocument[0], true);
		// One placeholder is left: 18 caller values + 1 = 19 slots.
		Variant argNoParam = new Variant(Variant.createNoParam(), true);

		// ExtractSubdocument sits at index 17, and the copy-back relies on that position.
		Variant args[] = new Variant[]{argFrom, argTo, argItem, argCopies, argPages, argPageType, argPrintToFile, argCollate, argBackground, argAppendPrinterFile, argActivePrinterMacGX, argManualDuplexPrint, argPrintZoomColumn, argPrintZoomRow, argPrintZoomPaperWidth, argPrintZoomPaperHeight, argParallelPrinting, argExtractSubdocument, argNoParam};

		// The offset is the same as in the other overloads. Only the number of placeholder slots
		// differs.
		vtblCall(780, args, _Application.IID);

		if (pvarFrom != null)
			pvarFrom[0] = args[0].getVariant();

		if (pvarTo != null)
			pvarTo[0] = args[1].getVariant();

		if (pvarItem != null)
			pvarItem[0] = args[2].getVariant();

		if (pvarCopies != null)
			pvarCopies[0] = args[3].getVariant();

		if (pvarPages != null)
			pvarPages[0] = args[4].getVariant();

		if (pvarPageType != null)
			pvarPageType[0] = args[5].getVariant();

		if (pvarPrintToFile != null)
			pvarPrintToFile[0] = args[6].getVariant();

		if (pvarCollate != null)
			pvarCollate[0] = args[7].getVariant();

		if (pvarBackground != null)
			pvarBackground[0] = args[8].getVariant();

		if (pvarAppendPrinterFile != null)
			pvarAppendPrinterFile[0] = args[9].getVariant();

		if (pvarActivePrinterMacGX != null)
			pvarActivePrinterMacGX[0] = args[10].getVariant();

		if (pvarManualDuplexPrint != null)
			pvarManualDuplexPrint[0] = args[11].getVariant();

		if (pvarPrintZoomColumn != null)
			pvarPrintZoomColumn[0] = args[12].getVariant();

		if (pvarPrintZoomRow != null)
			pvarPrintZoomRow[0] = args[13].getVariant();

		if (pvarPrintZoomPaperWidth != null)
			pvarPrintZoomPaperWidth[0] = args[14].getVariant();

		if (pvarPrintZoomPaperHeight != null)
			pvarPrintZoomPaperHeight[0] = args[15].getVariant();

		if (pvarParallelPrinting != null)
			pvarParallelPrinting[0] = args[16].getVariant();

		if (pvarExtractSubdocument != null)
			pvarExtractSubdocument[0] = args[17].getVariant();

		for (int i = 0; i < args.length; ++i)
			args[i].release();
	}

	//
	// PrintOut (overload)
	//

	@Override
	public void printOut(Variant[] pvarFrom, Variant[] pvarTo,
			     Variant[] pvarItem, Variant[] pvarCopies,
			     Variant[] pvarPages, Variant[] pvarPageType,
			     Variant[] pvarPrintToFile, Variant[] pvarCollate,
			     Variant[] pvarBackground, Variant[] pvarAppendPrinterFile,
			     Variant[] pvarActivePrinterMacGX, Variant[] pvarManualDuplexPrint,
			     Variant[] pvarPrintZoomColumn, Variant[] pvarPrintZoomRow,
			     Variant[] pvarPrintZoomPaperWidth, Variant[] pvarPrintZoomPaperHeight,
			     Variant[] pvarParallelPrinting, Variant[] pvarExtractSubdocument,
			     Variant[] pvarDocumentName)
		throws ComJniException
	{
		// All 19 slots here come from caller arrays, so no placeholder is added.
		Variant argFrom = (pvarFrom == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarFrom[0], true);
		Variant argTo = (pvarTo == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarTo[0], true);
		Variant argItem = (pvarItem == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarItem[0], true);
		Variant argCopies = (pvarCopies == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarCopies[0], true);
		Variant argPages = (pvarPages == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarPages[0], true);
		Variant argPageType = (pvarPageType == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarPageType[0], true);
		Variant argPrintToFile = (pvarPrintToFile == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarPrintToFile[0], true);
		Variant argCollate = (pvarCollate == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarCollate[0], true);
		Variant argBackground = (pvarBackground == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarBackground[0], true);
		Variant argAppendPrinterFile = (pvarAppendPrinterFile == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarAppendPrinterFile[0], true);
		Variant argActivePrinterMacGX = (pvarActivePrinterMacGX == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarActivePrinterMacGX[0], true);
		Variant argManualDuplexPrint = (pvarManualDuplexPrint == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarManualDuplexPrint[0], true);
		Variant argPrintZoomColumn = (pvarPrintZoomColumn == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarPrintZoomColumn[0], true);
		Variant argPrintZoomRow = (pvarPrintZoomRow == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarPrintZoomRow[0], true);
		Variant argPrintZoomPaperWidth = (pvarPrintZoomPaperWidth == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarPrintZoomPaperWidth[0], true);
		Variant argPrintZoomPaperHeight = (pvarPrintZoomPaperHeight == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarPrintZoomPaperHeight[0], true);
		Variant argParallelPrinting = (pvarParallelPrinting == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarParallelPrinting[0], true);
		Variant argExtractSubdocument = (pvarExtractSubdocument == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarExtractSubdocument[0], true);
		Variant argDocumentName = (pvarDocumentName == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarDocumentName[0], true);

		// DocumentName takes index 18, the slot the other overloads fill with a placeholder.
		Variant args[] = new Variant[]{argFrom, argTo, argItem, argCopies, argPages, argPageType, argPrintToFile, argCollate, argBackground, argAppendPrinterFile, argActivePrinterMacGX, argManualDuplexPrint, argPrintZoomColumn, argPrintZoomRow, argPrintZoomPaperWidth, argPrintZoomPaperHeight, argParallelPrinting, argExtractSubdocument, argDocumentName};

		// Every slot is supplied by the caller, so all 19 entries can be copied back.
		vtblCall(780, args, _Application.IID);

		if (pvarFrom != null)
			pvarFrom[0] = args[0].getVariant();

		if (pvarTo != null)
			pvarTo[0] = args[1].getVariant();

		if (pvarItem != null)
			pvarItem[0] = args[2].getVariant();

		if (pvarCopies != null)
			pvarCopies[0] = args[3].getVariant();

		if (pvarPages != null)
			pvarPages[0] = args[4].getVariant();

		if (pvarPageType != null)
			pvarPageType[0] = args[5].getVariant();

		if (pvarPrintToFile != null)
			pvarPrintToFile[0] = args[6].getVariant();

		if (pvarCollate != null)
			pvarCollate[0] = args[7].getVariant();

		if (pvarBackground != null)
			pvarBackground[0] = args[8].getVariant();

		if (pvarAppendPrinterFile != null)
			pvarAppendPrinterFile[0] = args[9].getVariant();

		if (pvarActivePrinterMacGX != null)
			pvarActivePrinterMacGX[0] = args[10].getVariant();

		if (pvarManualDuplexPrint != null)
			pvarManualDuplexPrint[0] = args[11].getVariant();

		if (pvarPrintZoomColumn != null)
			pvarPrintZoomColumn[0] = args[12].getVariant();

		if (pvarPrintZoomRow != null)
			pvarPrintZoomRow[0] = args[13].getVariant();

		if (pvarPrintZoomPaperWidth != null)
			pvarPrintZoomPaperWidth[0] = args[14].getVariant();

		if (pvarPrintZoomPaperHeight != null)
			pvarPrintZoomPaperHeight[0] = args[15].getVariant();

		if (pvarParallelPrinting != null)
			pvarParallelPrinting[0] = args[16].getVariant();

		if (pvarExtractSubdocument != null)
			pvarExtractSubdocument[0] = args[17].getVariant();

		if (pvarDocumentName != null)
			pvarDocumentName[0] = args[18].getVariant();

		for (int i = 0; i < args.length; ++i)
			args[i].release();
	}

	//
	// get_AutomationSecurity
	//

	@Override
	public int getAutomationSecurity()
		throws ComJniException
	{
		// This is a single slot with type code 3 and an initial value of 0. The method returns
		// whatever the call writes into it, not this starting value.
		Variant args[] = new Variant[]{new Variant(0, (short) 3, true)};

		// Offsets in this class step by 4 from one accessor to the next (780, 784, 788, ... 840).
		// Each getter and setter pair uses neighbouring offsets, so changing one offset on its own
		// calls a different slot.
		vtblCall(784, args, _Application.IID);

		// The value is read before the release loop, because afterwards the Variant has been
		// released.
		int rpvarMsoAutomationSecurity = args[0].toInt();

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return rpvarMsoAutomationSecurity;
	}

	//
	// put_AutomationSecurity
	//

	@Override
	public void setAutomationSecurity(int pvarMsoAutomationSecurity)
		throws ComJniException
	{
		// The flag is false here and true in the getter. Nothing is read back from this slot after
		// the call.
		Variant args[] = new Variant[]{new Variant(pvarMsoAutomationSecurity, (short) 3, false)};

		vtblCall(788, args, _Application.IID);

		for (int i = 0; i < args.length; ++i)
			args[i].release();
	}

	//
	// get_FileDialog
	//

	@Override
	public FileDialog getFileDialog(int fileDialogType)
		throws ComJniException
	{
		FileDialog fileDialog = (FileDialog) null;
		// Argument order follows the accessor: the dialog type goes in args[0] and args[1]
		// receives the result.
		Variant args[] = new Variant[]{new Variant(fileDialogType, (short) 3, false), new Variant(fileDialog, true)};

		vtblCall(792, args, _Application.IID);

		// The pointer is detached from args[1] and wrapped before the loop releases the Variants,
		// so this step must stay ahead of the loop.
		fileDialog = FileDialogJCW.getFileDialogFromComPtr(args[1].detachUnknownPtr(), false);

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return fileDialog;
	}

	//
	// get_EmailTemplate
	//

	@Override
	public String getEmailTemplate()
		throws ComJniException
	{
		String rpszEmailTemplate = (String) null;
		// The slot starts as a null string with type code 8. The value returned is the one
		// getString reads after the call.
		Variant args[] = new Variant[]{new Variant(rpszEmailTemplate, (short) 8, true)};

		vtblCall(796, args, _Application.IID);

		rpszEmailTemplate = args[0].getString();

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return rpszEmailTemplate;
	}

	//
	// put_EmailTemplate
	//

	@Override
	public void setEmailTemplate(String pszEmailTemplate)
		throws ComJniException
	{
		// The string is passed to the call exactly as given, with the false flag used by every
		// setter in this class.
		Variant args[] = new Variant[]{new Variant(pszEmailTemplate, (short) 8, false)};

		vtblCall(800, args, _Application.IID);

		for (int i = 0; i < args.length; ++i)
			args[i].release();
	}

	//
	// get_ShowWindowsInTaskbar
	//

	@Override
	public boolean getShowWindowsInTaskbar()
		throws ComJniException
	{
		// The slot starts as false, but the method returns what the call writes into it, not this
		// default.
		Variant args[] = new Variant[]{new Variant(false, true)};

		vtblCall(804, args, _Application.IID);

		boolean rpfShowWindowsInTaskbar = args[0].getBoolean();

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return rpfShowWindowsInTaskbar;
	}

	//
	// put_ShowWindowsInTaskbar
	//

	@Override
	public void setShowWindowsInTaskbar(boolean pfShowWindowsInTaskbar)
		throws ComJniException
	{
		// This setter follows the same pattern as the other boolean setters: one slot with the
		// false flag and no read-back.
		Variant args[] = new Variant[]{new Variant(pfShowWindowsInTaskbar, false)};

		vtblCall(808, args, _Application.IID);

		for (int i = 0; i < args.length; ++i)
			args[i].release();
	}

	//
	// get_NewDocument
	//

	@Override
	public NewFile getNewDocument()
		throws ComJniException
	{
		NewFile newDocument = (NewFile) null;
		// The slot starts from a null reference and is filled by the call.
		Variant args[] = new Variant[]{new Variant(newDocument, true)};

		vtblCall(812, args, _Application.IID);

		// This getter uses the same detach-then-wrap order as getFileDialog, and it must happen
		// before the release loop.
		newDocument = NewFileJCW.getNewFileFromComPtr(args[0].detachUnknownPtr(), false);

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return newDocument;
	}

	//
	// get_ShowStartupDialog
	//

	@Override
	public boolean getShowStartupDialog()
		throws ComJniException
	{
		Variant args[] = new Variant[]{new Variant(false, true)};

		vtblCall(816, args, _Application.IID);

		boolean rpfShowStartupDialog = args[0].getBoolean();

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return rpfShowStartupDialog;
	}

	//
	// put_ShowStartupDialog
	//

	@Override
	public void setShowStartupDialog(boolean pfShowStartupDialog)
		throws ComJniException
	{
		Variant args[] = new Variant[]{new Variant(pfShowStartupDialog, false)};

		vtblCall(820, args, _Application.IID);

		for (int i = 0; i < args.length; ++i)
			args[i].release();
	}

	//
	// get_AutoCorrectEmail
	//

	@Override
	public AutoCorrect getAutoCorrectEmail()
		throws ComJniException
	{
		// The slot is built from a null AutoCorrect reference, and the result comes only from the
		// call.
		AutoCorrect autoCorrectEmail = (AutoCorrect) null;
		Variant args[] = new Variant[]{new Variant(autoCorrectEmail, true)};

		vtblCall(824, args, _Application.IID);

		// Wrapping happens before the release loop, as in the other object getters.
		autoCorrectEmail = AutoCorrectJCW.getAutoCorrectFromComPtr(args[0].detachUnknownPtr(), false);

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return autoCorrectEmail;
	}

	//
	// get_TaskPanes
	//

	@Override
	public TaskPanes getTaskPanes()
		throws ComJniException
	{
		TaskPanes taskPanes = (TaskPanes) null;
		Variant args[] = new Variant[]{new Variant(taskPanes, true)};

		vtblCall(828, args, _Application.IID);

		// The pointer is detached and wrapped before the Variants are released.
		taskPanes = TaskPanesJCW.getTaskPanesFromComPtr(args[0].detachUnknownPtr(), false);

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return taskPanes;
	}

	//
	// get_DefaultLegalBlackline
	//

	@Override
	public boolean getDefaultLegalBlackline()
		throws ComJniException
	{
		// The DefaultLegalBlackline getter and setter use neighbouring offsets 832 and 836.
		Variant args[] = new Variant[]{new Variant(false, true)};

		vtblCall(832, args, _Application.IID);

		boolean rpfDefaultLegalBlackline = args[0].getBoolean();

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return rpfDefaultLegalBlackline;
	}

	//
	// put_DefaultLegalBlackline
	//

	@Override
	public void setDefaultLegalBlackline(boolean pfDefaultLegalBlackline)
		throws ComJniException
	{
		Variant args[] = new Variant[]{new Variant(pfDefaultLegalBlackline, false)};

		vtblCall(836, args, _Application.IID);

		for (int i = 0; i < args.length; ++i)
			args[i].release();
	}

	//
	// get_Dummy2
	//

	@Override
	public boolean dummy2()
		throws ComJniException
	{
		// dummy2 reads a boolean from offset 840, the last offset in this class.
		Variant args[] = new Variant[]{new Variant(false, true)};

		vtblCall(840, args, _Application.IID);

		// The value is read before release, like every other getter here.
		boolean rpfDummy2 = args[0].getBoolean();

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return rpfDummy2;
	}
}
