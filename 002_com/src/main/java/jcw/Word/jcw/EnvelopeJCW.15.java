package jcw.Word.jcw;

import com.inzoom.comjni.jcw.IDispatchJCW;

/**
 * Envelope binding over the IDispatchJCW base. All four printOut overloads call the same vtable
 * entry, 252, under jcw.Word.Envelope.IID. They differ only in how many leading arguments the
 * caller can supply. The rest are always passed as no-param fillers.
 */
public class EnvelopeJCW extends IDispatchJCW implements jcw.Word.Envelope, com.inzoom.comjni.IDispatch {

	/**
	 * printOut exposing the first twenty arguments. Each parameter is an in/out holder. A null
	 * array omits the argument. A non-null array supplies element 0 going in and receives the
	 * value left in that slot coming out. A non-null array must have at least one element, or
	 * indexing [0] throws ArrayIndexOutOfBoundsException before the native call is made.
	 */
	@Override
	public void printOut(com.inzoom.comjni.Variant[] OutFeedPriority,
			com.inzoom.comjni.Variant[] PrintBarCode,
			com.inzoom.comjni.Variant[] PrintFIMA,
			com.inzoom.comjni.Variant[] PrintPOSTNET,
			com.inzoom.comjni.Variant[] WidePrinting,
			com.inzoom.comjni.Variant[] ScriptFrom, com.inzoom.comjni.Variant[] ScriptTo,
			com.inzoom.comjni.Variant[] FromCity, com.inzoom.comjni.Variant[] FromState,
			com.inzoom.comjni.Variant[] FromZIP, com.inzoom.comjni.Variant[] ToCity,
			com.inzoom.comjni.Variant[] ToState, com.inzoom.comjni.Variant[] ToZIP,
			com.inzoom.comjni.Variant[] DoNotPrintAddress,
			com.inzoom.comjni.Variant[] Address, com.inzoom.comjni.Variant[] AutoText,
			com.inzoom.comjni.Variant[] ReturnAddress,
			com.inzoom.comjni.Variant[] FileName, com.inzoom.comjni.Variant[] FileFormat,
			com.inzoom.comjni.Variant[] JustificationMode)
			throws com.inzoom.comjni.ComJniException {
		// The argument array is always 28 entries long: here 20 caller slots plus 8 createNoParam
		// fillers, 20 + 8 = 28. The position in this array is the position the native call sees,
		// so entries must stay in parameter order. An omitted argument becomes a Variant with no
		// memory and type code 12. The fillers stand in for the trailing positions this overload
		// does not expose.
		com.inzoom.comjni.Variant[] vargs = new com.inzoom.comjni.Variant[]{
				OutFeedPriority == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(OutFeedPriority[0], true), 
				PrintBarCode == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(PrintBarCode[0], true), 
				PrintFIMA == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(PrintFIMA[0], true), 
				PrintPOSTNET == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(PrintPOSTNET[0], true), 
				WidePrinting == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(WidePrinting[0], true), 
				ScriptFrom == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(ScriptFrom[0], true), 
				ScriptTo == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(ScriptTo[0], true), 
				FromCity == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(FromCity[0], true), 
				FromState == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(FromState[0], true), 
				FromZIP == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(FromZIP[0], true), 
				ToCity == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(ToCity[0], true), 
				ToState == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(ToState[0], true), 
				ToZIP == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(ToZIP[0], true), 
				DoNotPrintAddress == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(DoNotPrintAddress[0], true), 
				Address == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(Address[0], true), 
				AutoText == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(AutoText[0], true), 
				ReturnAddress == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(ReturnAddress[0], true), 
				FileName == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(FileName[0], true), 
				FileFormat == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(FileFormat[0], true), 
				JustificationMode == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(JustificationMode[0], true), 
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true), 
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true), 
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true), 
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true), 
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true), 
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true), 
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true), 
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true)};
		// If this throws ComJniException, the copy-back below is skipped and the caller's arrays
		// keep the values they were given.
		vtblCall(252, vargs, jcw.Word.Envelope.IID);
		// Copy-back index i matches entry i of vargs as built above: OutFeedPriority is 0 and
		// JustificationMode is 19. A null holder is skipped, because there is nowhere to write its
		// result.
		if(OutFeedPriority != null) OutFeedPriority[0] = vargs[0].getVariant();
		if(PrintBarCode != null) PrintBarCode[0] = vargs[1].getVariant();
		if(PrintFIMA != null) PrintFIMA[0] = vargs[2].getVariant();
		if(PrintPOSTNET != null) PrintPOSTNET[0] = vargs[3].getVariant();
		if(WidePrinting != null) WidePrinting[0] = vargs[4].getVariant();
		if(ScriptFrom != null) ScriptFrom[0] = vargs[5].getVariant();
		if(ScriptTo != null) ScriptTo[0] = vargs[6].getVariant();
		if(FromCity != null) FromCity[0] = vargs[7].getVariant();
		if(FromState != null) FromState[0] = vargs[8].getVariant();
		if(FromZIP != null) FromZIP[0] = vargs[9].getVariant();
		if(ToCity != null) ToCity[0] = vargs[10].getVariant();
		if(ToState != null) ToState[0] = vargs[11].getVariant();
		if(ToZIP != null) ToZIP[0] = vargs[12].getVariant();
		if(DoNotPrintAddress != null) DoNotPrintAddress[0] = vargs[13].getVariant();
		if(Address != null) Address[0] = vargs[14].getVariant();
		if(AutoText != null) AutoText[0] = vargs[15].getVariant();
		if(ReturnAddress != null) ReturnAddress[0] = vargs[16].getVariant();
		if(FileName != null) FileName[0] = vargs[17].getVariant();
		if(FileFormat != null) FileFormat[0] = vargs[18].getVariant();
		if(JustificationMode != null) JustificationMode[0] = vargs[19].getVariant();
		// Every entry is released, including fillers and placeholders for omitted arguments. This
		// comes only after the copy-back, because getVariant reads from these same entries.
		for (int i1 = 0; i1 < vargs.length; i1++)
			vargs[i1].release();
	}

	/**
	 * Same as the twenty-argument form, plus PrintEPostageLabel as argument 20.
	 */
	@Override
	public void printOut(com.inzoom.comjni.Variant[] OutFeedPriority,
			com.inzoom.comjni.Variant[] PrintBarCode,
			com.inzoom.comjni.Variant[] PrintFIMA,
			com.inzoom.comjni.Variant[] PrintPOSTNET,
			com.inzoom.comjni.Variant[] WidePrinting,
			com.inzoom.comjni.Variant[] ScriptFrom, com.inzoom.comjni.Variant[] ScriptTo,
			com.inzoom.comjni.Variant[] FromCity, com.inzoom.comjni.Variant[] FromState,
			com.inzoom.comjni.Variant[] FromZIP, com.inzoom.comjni.Variant[] ToCity,
			com.inzoom.comjni.Variant[] ToState, com.inzoom.comjni.Variant[] ToZIP,
			com.inzoom.comjni.Variant[] DoNotPrintAddress,
			com.inzoom.comjni.Variant[] Address, com.inzoom.comjni.Variant[] AutoText,
			com.inzoom.comjni.Variant[] ReturnAddress,
			com.inzoom.comjni.Variant[] FileName, com.inzoom.comjni.Variant[] FileFormat,
			com.inzoom.comjni.Variant[] JustificationMode,
			com.inzoom.comjni.Variant[] PrintEPostageLabel)
			throws com.inzoom.comjni.ComJniException {
		// 21 caller slots plus 7 fillers keep the total at 28, like the other overloads. A new
		// caller slot replaces a filler rather than being appended, so the length never changes.
		com.inzoom.comjni.Variant[] vargs = new com.inzoom.comjni.Variant[]{
				OutFeedPriority == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(OutFeedPriority[0], true), 
				PrintBarCode == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(PrintBarCode[0], true), 
				PrintFIMA == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(PrintFIMA[0], true), 
				PrintPOSTNET == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(PrintPOSTNET[0], true), 
				WidePrinting == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(WidePrinting[0], true), 
				ScriptFrom == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(ScriptFrom[0], true), 
				ScriptTo == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(ScriptTo[0], true), 
				FromCity == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(FromCity[0], true), 
				FromState == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(FromState[0], true), 
				FromZIP == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(FromZIP[0], true), 
				ToCity == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(ToCity[0], true), 
				ToState == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(ToState[0], true), 
				ToZIP == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(ToZIP[0], true), 
				DoNotPrintAddress == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(DoNotPrintAddress[0], true), 
				Address == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(Address[0], true), 
				AutoText == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(AutoText[0], true), 
				ReturnAddress == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(ReturnAddress[0], true), 
				FileName == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(FileName[0], true), 
				FileFormat == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(FileFormat[0], true), 
				JustificationMode == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(JustificationMode[0], true), 
				PrintEPostageLabel == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(PrintEPostageLabel[0], true), 
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true), 
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true), 
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true), 
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true), 
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true), 
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true), 
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true)};
		// Same vtable entry 252 as the shorter overload. The only difference is that position 20
		// now carries a caller value instead of a no-param filler.
		vtblCall(252, vargs, jcw.Word.Envelope.IID);
		if(OutFeedPriority != null) OutFeedPriority[0] = vargs[0].getVariant();
		if(PrintBarCode != null) PrintBarCode[0] = vargs[1].getVariant();
		if(PrintFIMA != null) PrintFIMA[0] = vargs[2].getVariant();
		if(PrintPOSTNET != null) PrintPOSTNET[0] = vargs[3].getVariant();
		if(WidePrinting != null) WidePrinting[0] = vargs[4].getVariant();
		if(ScriptFrom != null) ScriptFrom[0] = vargs[5].getVariant();
		if(ScriptTo != null) ScriptTo[0] = vargs[6].getVariant();
		if(FromCity != null) FromCity[0] = vargs[7].getVariant();
		if(FromState != null) FromState[0] = vargs[8].getVariant();
		if(FromZIP != null) FromZIP[0] = vargs[9].getVariant();
		if(ToCity != null) ToCity[0] = vargs[10].getVariant();
		if(ToState != null) ToState[0] = vargs[11].getVariant();
		if(ToZIP != null) ToZIP[0] = vargs[12].getVariant();
		if(DoNotPrintAddress != null) DoNotPrintAddress[0] = vargs[13].getVariant();
		if(Address != null) Address[0] = vargs[14].getVariant();
		if(AutoText != null) AutoText[0] = vargs[15].getVariant();
		if(ReturnAddress != null) ReturnAddress[0] = vargs[16].getVariant();
		if(FileName != null) FileName[0] = vargs[17].getVariant();
		if(FileFormat != null) FileFormat[0] = vargs[18].getVariant();
		if(JustificationMode != null) JustificationMode[0] = vargs[19].getVariant();
		// PrintEPostageLabel is copied back from index 20, right after JustificationMode at 19.
		if(PrintEPostageLabel != null) PrintEPostageLabel[0] = vargs[20].getVariant();
		// Release covers all 28 entries, with the same order requirement as in the first overload.
		for (int i1 = 0; i1 < vargs.length; i1++)
			vargs[i1].release();
	}

	/**
	 * Same as the previous form, plus EPostageMachineName as argument 21.
	 */
	@Override
	public void printOut(com.inzoom.comjni.Variant[] OutFeedPriority,
			com.inzoom.comjni.Variant[] PrintBarCode,
			com.inzoom.comjni.Variant[] PrintFIMA,
			com.inzoom.comjni.Variant[] PrintPOSTNET,
			com.inzoom.comjni.Variant[] WidePrinting,
			com.inzoom.comjni.Variant[] ScriptFrom, com.inzoom.comjni.Variant[] ScriptTo,
			com.inzoom.comjni.Variant[] FromCity, com.inzoom.comjni.Variant[] FromState,
			com.inzoom.comjni.Variant[] FromZIP, com.inzoom.comjni.Variant[] ToCity,
			com.inzoom.comjni.Variant[] ToState, com.inzoom.comjni.Variant[] ToZIP,
			com.inzoom.comjni.Variant[] DoNotPrintAddress,
			com.inzoom.comjni.Variant[] Address, com.inzoom.comjni.Variant[] AutoText,
			com.inzoom.comjni.Variant[] ReturnAddress,
			com.inzoom.comjni.Variant[] FileName, com.inzoom.comjni.Variant[] FileFormat,
			com.inzoom.comjni.Variant[] JustificationMode,
			com.inzoom.comjni.Variant[] PrintEPostageLabel,
			com.inzoom.comjni.Variant[] EPostageMachineName)
			throws com.inzoom.comjni.ComJniException {
		// 22 caller slots plus 6 fillers, 22 + 6 = 28, matching the fixed length used by every
		// overload.
		com.inzoom.comjni.Variant[] vargs = new com.inzoom.comjni.Variant[]{
				OutFeedPriority == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(OutFeedPriority[0], true), 
				PrintBarCode == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(PrintBarCode[0], true), 
				PrintFIMA == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(PrintFIMA[0], true), 
				PrintPOSTNET == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(PrintPOSTNET[0], true), 
				WidePrinting == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(WidePrinting[0], true), 
				ScriptFrom == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(ScriptFrom[0], true), 
				ScriptTo == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(ScriptTo[0], true), 
				FromCity == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(FromCity[0], true), 
				FromState == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(FromState[0], true), 
				FromZIP == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(FromZIP[0], true), 
				ToCity == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(ToCity[0], true), 
				ToState == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(ToState[0], true), 
				ToZIP == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(ToZIP[0], true), 
				DoNotPrintAddress == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(DoNotPrintAddress[0], true), 
				Address == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(Address[0], true), 
				AutoText == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(AutoText[0], true), 
				ReturnAddress == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(ReturnAddress[0], true), 
				FileName == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(FileName[0], true), 
				FileFormat == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(FileFormat[0], true), 
				JustificationMode == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(JustificationMode[0], true), 
				PrintEPostageLabel == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(PrintEPostageLabel[0], true), 
				EPostageMachineName == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(EPostageMachineName[0], true), 
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true), 
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true), 
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true), 
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true), 
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true), 
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true)};
		// Same vtable entry 252. Positions 20 and 21 now carry caller values where the
		// twenty-argument form passes fillers.
		vtblCall(252, vargs, jcw.Word.Envelope.IID);
		if(OutFeedPriority != null) OutFeedPriority[0] = vargs[0].getVariant();
		if(PrintBarCode != null) PrintBarCode[0] = vargs[1].getVariant();
		if(PrintFIMA != null) PrintFIMA[0] = vargs[2].getVariant();
		if(PrintPOSTNET != null) PrintPOSTNET[0] = vargs[3].getVariant();
		if(WidePrinting != null) WidePrinting[0] = vargs[4].getVariant();
		if(ScriptFrom != null) ScriptFrom[0] = vargs[5].getVariant();
		if(ScriptTo != null) ScriptTo[0] = vargs[6].getVariant();
		if(FromCity != null) FromCity[0] = vargs[7].getVariant();
		if(FromState != null) FromState[0] = vargs[8].getVariant();
		if(FromZIP != null) FromZIP[0] = vargs[9].getVariant();
		if(ToCity != null) ToCity[0] = vargs[10].getVariant();
		if(ToState != null) ToState[0] = vargs[11].getVariant();
		if(ToZIP != null) ToZIP[0] = vargs[12].getVariant();
		if(DoNotPrintAddress != null) DoNotPrintAddress[0] = vargs[13].getVariant();
		if(Address != null) Address[0] = vargs[14].getVariant();
		if(AutoText != null) AutoText[0] = vargs[15].getVariant();
		if(ReturnAddress != null) ReturnAddress[0] = vargs[16].getVariant();
		if(FileName != null) FileName[0] = vargs[17].getVariant();
		if(FileFormat != null) FileFormat[0] = vargs[18].getVariant();
		if(JustificationMode != null) JustificationMode[0] = vargs[19].getVariant();
		// PrintEPostageLabel and EPostageMachineName are copied back from indices 20 and 21,
		// matching their slots in vargs.
		if(PrintEPostageLabel != null) PrintEPostageLabel[0] = vargs[20].getVariant();
		if(EPostageMachineName != null) EPostageMachineName[0] = vargs[21].getVariant();
		// All 28 entries are released, only after every copy-back has read its entry.
		for (int i1 = 0; i1 < vargs.length; i1++)
			vargs[i1].release();
	}

	/**
	 * Longest overload, exposing all 23 named arguments through FutureUse. FutureUse gets no
	 * special handling: it is omitted when null and otherwise passed in and copied back like every
	 * other holder.
	 */
	@Override
	public void printOut(com.inzoom.comjni.Variant[] OutFeedPriority,
			com.inzoom.comjni.Variant[] PrintBarCode,
			com.inzoom.comjni.Variant[] PrintFIMA,
			com.inzoom.comjni.Variant[] PrintPOSTNET,
			com.inzoom.comjni.Variant[] WidePrinting,
			com.inzoom.comjni.Variant[] ScriptFrom, com.inzoom.comjni.Variant[] ScriptTo,
			com.inzoom.comjni.Variant[] FromCity, com.inzoom.comjni.Variant[] FromState,
			com.inzoom.comjni.Variant[] FromZIP, com.inzoom.comjni.Variant[] ToCity,
			com.inzoom.comjni.Variant[] ToState, com.inzoom.comjni.Variant[] ToZIP,
			com.inzoom.comjni.Variant[] DoNotPrintAddress,
			com.inzoom.comjni.Variant[] Address, com.inzoom.comjni.Variant[] AutoText,
			com.inzoom.comjni.Variant[] ReturnAddress,
			com.inzoom.comjni.Variant[] FileName, com.inzoom.comjni.Variant[] FileFormat,
			com.inzoom.comjni.Variant[] JustificationMode,
			com.inzoom.comjni.Variant[] PrintEPostageLabel,
			com.inzoom.comjni.Variant[] EPostageMachineName,
			com.inzoom.comjni.Variant[] FutureUse)
			throws com.inzoom.comjni.ComJniException {
		// 23 caller slots plus 5 fillers, 23 + 5 = 28. Positions 23 to 27 are no-param fillers in
		// every overload.
		com.inzoom.comjni.Variant[] vargs = new com.inzoom.comjni.Variant[]{
				OutFeedPriority == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(OutFeedPriority[0], true), 
				PrintBarCode == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(PrintBarCode[0], true), 
				PrintFIMA == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(PrintFIMA[0], true), 
				PrintPOSTNET == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(PrintPOSTNET[0], true), 
				WidePrinting == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(WidePrinting[0], true), 
				ScriptFrom == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(ScriptFrom[0], true), 
				ScriptTo == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(ScriptTo[0], true), 
				FromCity == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(FromCity[0], true), 
				FromState == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(FromState[0], true), 
				FromZIP == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(FromZIP[0], true), 
				ToCity == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(ToCity[0], true), 
				ToState == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(ToState[0], true), 
				ToZIP == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(ToZIP[0], true), 
				DoNotPrintAddress == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(DoNotPrintAddress[0], true), 
				Address == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(Address[0], true), 
				AutoText == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(AutoText[0], true), 
				ReturnAddress == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(ReturnAddress[0], true), 
				FileName == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(FileName[0], true), 
				FileFormat == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(FileFormat[0], true), 
				JustificationMode == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(JustificationMode[0], true), 
				PrintEPostageLabel == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(PrintEPostageLabel[0], true), 
				EPostageMachineName == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(EPostageMachineName[0], true), 
				FutureUse == null ? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12) : new com.inzoom.comjni.Variant(FutureUse[0], true), 
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true), 
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true), 
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true), 
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true), 
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true)};
		// Same vtable entry 252 as the other three overloads. Here only the last five positions
		// are fillers.
		vtblCall(252, vargs, jcw.Word.Envelope.IID);
		if(OutFeedPriority != null) OutFeedPriority[0] = vargs[0].getVariant();
		if(PrintBarCode != null) PrintBarCode[0] = vargs[1].getVariant();
		if(PrintFIMA != null) PrintFIMA[0] = vargs[2].getVariant();
		if(PrintPOSTNET != null) PrintPOSTNET[0] = vargs[3].getVariant();
		if(WidePrinting != null) WidePrinting[0] = vargs[4].getVariant();
		if(ScriptFrom != null) ScriptFrom[0] = vargs[5].getVariant();
		if(ScriptTo != null) ScriptTo[0] = vargs[6].getVariant();
		if(FromCity != null) FromCity[0] = vargs[7].getVariant();
		if(FromState != null) FromState[0] = vargs[8].getVariant();
		if(FromZIP != null) FromZIP[0] = vargs[9].getVariant();
		if(ToCity != null) ToCity[0] = vargs[10].getVariant();
		if(ToState != null) ToState[0] = vargs[11].getVariant();
		if(ToZIP != null) ToZIP[0] = vargs[12].getVariant();
		if(DoNotPrintAddress != null) DoNotPrintAddress[0] = vargs[13].getVariant();
		if(Address != null) Address[0] = vargs[14].getVariant();
		if(AutoText != null) AutoText[0] = vargs[15].getVariant();
		if(ReturnAddress != null) ReturnAddress[0] = vargs[16].getVariant();
		if(FileName != null) FileName[0] = vargs[17].getVariant();
		if(FileFormat != null) FileFormat[0] = vargs[18].getVariant();
		if(JustificationMode != null) JustificationMode[0] = vargs[19].getVariant();
		if(PrintEPostageLabel != null) PrintEPostageLabel[0] = vargs[20].getVariant();
		if(EPostageMachineName != null) EPostageMachineName[0] = vargs[21].getVariant();
		// FutureUse at index 22 is the last copied-back slot. Indices 23 to 27 are fillers and are
		// never copied back.
		if(FutureUse != null) FutureUse[0] = vargs[22].getVariant();
		// Every entry is released after the copy-back, fillers included, as in the other
		// overloads.
		for (int i1 = 0; i1 < vargs.length; i1++)
			vargs[i1].release();
	}

}
