package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word.Range;
import jcw.Word._Document;

/**
 * Implements _Document by passing each method's arguments as a Variant array to vtblCall with the
 * byte offset of its entry and _Document.IID. Overloads of one method share an offset and array
 * length. Arguments an overload does not take are sent as Variant.createNoParam() markers, so
 * every overload reaches the same entry with the same number of slots.
 */
public class _DocumentJCW extends IDispatchJCW implements _Document, IDispatch {

	 /**
	 * Gives the old prototype for PrintOut method.
	 * @param Background Specifies whether to print in the background. True prints in the background, returning control 
	 * to Word after the print job is spooled. False prints the document and then returns control to Word. The default 
	 * is True.
	 * @param Append Specifies whether to append a file being printed to an existing file opened for append.
	 * @param Range Specifies whether to print the current selection or the entire document. Can be one of the following
	 * WdPrintOutRange constants: wdPrintAllDocument, wdPrintCurrentPage, wdPrintFromTo, wdPrintRangeOfPages, wdPrintSelection.
	 * @param OutputFileName Specifies the path for a file you're printing to.
	 * @param From Specifies the starting page for printing. (Used with wdPrintFromTo.)
	 * @param To Specifies the ending page for printing. (Used with wdPrintFromTo.)
	 * @param Item Specifies the item to be printed. Can be one of the following WdPrintOutItem constants: wdPrintDocumentContent, 
	 * wdPrintProperties, wdPrintComments, wdPrintStyles, wdPrintAutoTextEntries, wdPrintKeyAssignments, wdPrintEnvelope
	 * @param Copies Specifies the number of copies to print.
	 * @param Pages Specifies the page numbers to be printed. (Used with wdPrintRangeOfPages.)
	 * @param PageType Specifies whether the even-numbered pages, odd-numbered pages, or all pages are printed. Can be one 
	 * of the following WdPrintOutPages constants: wdPrintAllPages, wdPrintEvenPagesOnly, wdPrintOddPagesOnly
	 * @param PrintToFile True to print to a file.
	 * @param Collate True to collate multiple copies.
	 * @param ActivePrinterMacGX Specifies the active printer on the Macintosh. If you use a printer name that Word doesn't 
	 * recognize, Word prompts the user with a dialog box.
	 */
	 @Override
	 public void printOutOld(Variant[] Background, Variant[] Append, Variant[] Range, Variant[] OutputFileName,
			Variant[] From, Variant[] To, Variant[] Item, Variant[] Copies, Variant[] Pages, Variant[] PageType, 
			Variant[] PrintToFile, Variant[] Collate, Variant[] ActivePrinterMacGX
			)throws ComJniException{
		 // Fourteen slots although this overload takes thirteen parameters. Slot 13 is sent as a
		 // no-param marker, and the next overload fills it with ManualDuplexPrint.
		 Variant[] args = new Variant[14];
		 // A null array is sent as a Variant built from null memory with type code 12, not as the
		 // createNoParam() marker used for arguments the overload does not take. A non-null array
		 // must have at least one element, because element 0 is read here. An empty array throws
		 // ArrayIndexOutOfBoundsException before any call is made.
		 args[0] = Background==null?new Variant((NativeMemory)null,(short)12):new Variant(Background[0],true);
		 args[1] = Append==null?new Variant((NativeMemory)null,(short)12):new Variant(Append[0],true);
		 args[2] = Range==null?new Variant((NativeMemory)null,(short)12):new Variant(Range[0],true);
		 args[3] = OutputFileName==null?new Variant((NativeMemory)null,(short)12):new Variant(OutputFileName[0],true);
		 args[4] = From==null?new Variant((NativeMemory)null,(short)12):new Variant(From[0],true);
		 args[5] = To==null?new Variant((NativeMemory)null,(short)12):new Variant(To[0],true);
		 args[6] = Item==null?new Variant((NativeMemory)null,(short)12):new Variant(Item[0],true);
		 args[7] = Copies==null?new Variant((NativeMemory)null,(short)12):new Variant(Copies[0],true);
		 args[8] = Pages==null?new Variant((NativeMemory)null,(short)12):new Variant(Pages[0],true);
		 args[9] = PageType==null?new Variant((NativeMemory)null,(short)12):new Variant(PageType[0],true);
		 args[10] = PrintToFile==null?new Variant((NativeMemory)null,(short)12):new Variant(PrintToFile[0],true);
		 args[11] = Collate==null?new Variant((NativeMemory)null,(short)12):new Variant(Collate[0],true);
		 args[12] = ActivePrinterMacGX==null?new Variant((NativeMemory)null,(short)12):new Variant(ActivePrinterMacGX[0],true);
		 // The trailing argument this overload does not expose. It goes out as a no-param marker
		 // and nothing is copied back from it.
		 args[13] = new Variant(Variant.createNoParam(),true);
		 //process
		 vtblCall(704,args,_Document.IID);
	     // Each non-null array has element 0 replaced by the value left in its slot, so the arrays
	     // act as in/out references. This copy-back must stay ahead of the release loop, so the
	     // values are read while args still holds them. A null array was never given a slot of its
	     // own and gets nothing back.
	     if(null != Background){
	    	 Background[0] = args[0].getVariant();
	     }
	     if(null != Append){
	    	 Append[0] = args[1].getVariant();
	     }
	     if(null != Range){
	    	 Range[0] = args[2].getVariant();
	     }
	     if(null != OutputFileName){
	    	 OutputFileName[0] = args[3].getVariant();
	     }
	     if(null != From){
	    	 From[0] = args[4].getVariant();
	     }
	     if(null != To){
	    	 To[0] = args[5].getVariant();
	     }
	     if(null != Item){
	    	 Item[0] = args[6].getVariant();
	     }
	     if(null != Copies){
	    	 Copies[0] = args[7].getVariant();
	     }
	     if(null != Pages){
	    	 Pages[0] = args[8].getVariant();
	     }
	     if(null != PageType){
	    	 PageType[0] = args[9].getVariant();
	     }
	     if(null != PrintToFile){
	    	 PrintToFile[0] = args[10].getVariant();
	     }
	     if(null != Collate){
	    	 Collate[0] = args[11].getVariant();
	     }
	     if(null != ActivePrinterMacGX){
	    	 ActivePrinterMacGX[0] = args[12].getVariant();
	     }
		 //release
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
	 }
	 /**
	 * Gives the old prototype for PrintOut method, including the ManualDuplexPrint parameter.
	 * @param ManualDuplexPrint True to print on both sides of the paper if the printer doesn't support automatic two-sided printing. 
	 * Word first prints the odd-numbered pages and then prompts the user to put the pages back in the printer to print the even-numbered 
	 * pages. The default is False.
	 */
	 @Override
	 public void printOutOld(
			Variant[] Background, Variant[] Append, Variant[] Range, Variant[] OutputFileName, Variant[] From, 
			Variant[] To, Variant[] Item, Variant[] Copies, Variant[] Pages, Variant[] PageType, 
			Variant[] PrintToFile, Variant[] Collate, Variant[] ActivePrinterMacGX, Variant[] ManualDuplexPrint
			)throws ComJniException{
		 // Same length and same offset 704 as the thirteen-parameter overload. The only difference
		 // is that slot 13 carries ManualDuplexPrint instead of a no-param marker.
		 Variant[] args = new Variant[14];
		 args[0] = Background==null?new Variant((NativeMemory)null,(short)12):new Variant(Background[0],true);
		 args[1] = Append==null?new Variant((NativeMemory)null,(short)12):new Variant(Append[0],true);
		 args[2] = Range==null?new Variant((NativeMemory)null,(short)12):new Variant(Range[0],true);
		 args[3] = OutputFileName==null?new Variant((NativeMemory)null,(short)12):new Variant(OutputFileName[0],true);
		 args[4] = From==null?new Variant((NativeMemory)null,(short)12):new Variant(From[0],true);
		 args[5] = To==null?new Variant((NativeMemory)null,(short)12):new Variant(To[0],true);
		 args[6] = Item==null?new Variant((NativeMemory)null,(short)12):new Variant(Item[0],true);
		 args[7] = Copies==null?new Variant((NativeMemory)null,(short)12):new Variant(Copies[0],true);
		 args[8] = Pages==null?new Variant((NativeMemory)null,(short)12):new Variant(Pages[0],true);
		 args[9] = PageType==null?new Variant((NativeMemory)null,(short)12):new Variant(PageType[0],true);
		 args[10] = PrintToFile==null?new Variant((NativeMemory)null,(short)12):new Variant(PrintToFile[0],true);
		 args[11] = Collate==null?new Variant((NativeMemory)null,(short)12):new Variant(Collate[0],true);
		 args[12] = ActivePrinterMacGX==null?new Variant((NativeMemory)null,(short)12):new Variant(ActivePrinterMacGX[0],true);
		 // Fills the slot that the shorter overload sends as a no-param marker.
		 args[13] = ManualDuplexPrint==null?new Variant((NativeMemory)null,(short)12):new Variant(ManualDuplexPrint[0],true);
		 //process
		 vtblCall(704,args,_Document.IID);
	     if(null != Background){
	    	 Background[0] = args[0].getVariant();
	     }
	     if(null != Append){
	    	 Append[0] = args[1].getVariant();
	     }
	     if(null != Range){
	    	 Range[0] = args[2].getVariant();
	     }
	     if(null != OutputFileName){
	    	 OutputFileName[0] = args[3].getVariant();
	     }
	     if(null != From){
	    	 From[0] = args[4].getVariant();
	     }
	     if(null != To){
	    	 To[0] = args[5].getVariant();
	     }
	     if(null != Item){
	    	 Item[0] = args[6].getVariant();
	     }
	     if(null != Copies){
	    	 Copies[0] = args[7].getVariant();
	     }
	     if(null != Pages){
	    	 Pages[0] = args[8].getVariant();
	     }
	     if(null != PageType){
	    	 PageType[0] = args[9].getVariant();
	     }
	     if(null != PrintToFile){
	    	 PrintToFile[0] = args[10].getVariant();
	     }
	     if(null != Collate){
	    	 Collate[0] = args[11].getVariant();
	     }
	     if(null != ActivePrinterMacGX){
	    	 ActivePrinterMacGX[0] = args[12].getVariant();
	     }
	     // The one copy-back the shorter overload has no counterpart for.
	     if(null != ManualDuplexPrint){
	    	 ManualDuplexPrint[0] = args[13].getVariant();
	     }
		 //release
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
	 }
	
	 /**
	 * Displays the Microsoft Outlook e-mail header for the document. 
	 */
	 @Override
	 public void sendMail()throws ComJniException{
		 // Zero-length array, so the release loop below never runs. The pattern is kept so every
		 // wrapper has the same shape.
		 Variant[] args = new Variant[0];
		 vtblCall(708,args,_Document.IID);
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
	 }
	 /**
	 * Returns a Range object that represents the portion of a document that's contained in this object.
	 */
	 @Override
	 public Range range()throws ComJniException{
		 // Three slots: Start, End, then the result in slot 2. This overload sends both Start and
		 // End as no-param markers.
		 Variant[] args = new Variant[3];
		 args[0] = new Variant(Variant.createNoParam(),true);
		 args[1] = new Variant(Variant.createNoParam(),true);
		 Range res = null;
		 // The result slot is seeded from a null Range and filled by the call.
		 args[2] = new Variant(res,true);
		 vtblCall(712,args,_Document.IID);
		 // The pointer is detached from slot 2 before the release loop runs over all three slots,
		 // including this one.
		 res = (Range)RangeJCW.getRangeFromComPtr(args[2].detachUnknownPtr(),false);
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
		 return res;
	 }
	 /**
	 * Returns a Range object that represents the portion of a document that's contained in this object.
	 * @param Start The character position at which the range begins. The default value is 0.
	 */
	 @Override
	 public Range range(Variant[] Start)throws ComJniException{
		 // Only Start is taken, so End stays a no-param marker. A null Start array is sent as the
		 // null-memory placeholder, not as a no-param marker.
		 Variant[] args = new Variant[3];
		 args[0] = Start==null?new Variant((NativeMemory)null,(short)12):new Variant(Start[0],true);
		 args[1] = new Variant(Variant.createNoParam(),true);
		 Range res = null;
		 args[2] = new Variant(res,true);
		 vtblCall(712,args,_Document.IID);
		 // Start is copied back before the result is read and before the release.
		 if(null != Start){
	    	 Start[0] = args[0].getVariant();
	     }
		 res = (Range)RangeJCW.getRangeFromComPtr(args[2].detachUnknownPtr(),false);
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
		 return res;
	 }
	 /**
	 * Returns a Range object that represents the portion of a document that's contained in this object.
	 * @param Start The character position at which the range begins. The default value is 0.
	 * @param End The character position at which the range ends. The default value is the last character. If this argument 
	 * specifies a character position that comes before the character position specified by the Start argument, the range will 
	 * start with the character specified by the Start argument and end at the end of the document.
	 */
	 @Override
	 public Range range(Variant[] Start, Variant[] End)throws ComJniException{
		 // Start and End fill both input slots, so only the result slot is built without caller
		 // data.
		 Variant[] args = new Variant[3];
		 args[0] = Start==null?new Variant((NativeMemory)null,(short)12):new Variant(Start[0],true);
		 args[1] = End==null?new Variant((NativeMemory)null,(short)12):new Variant(End[0],true);
		 Range res = null;
		 args[2] = new Variant(res,true);
		 vtblCall(712,args,_Document.IID);
		 if(null != Start){
	    	 Start[0] = args[0].getVariant();
	     }
		 if(null != End){
	    	 End[0] = args[1].getVariant();
	     }
		 res = (Range)RangeJCW.getRangeFromComPtr(args[2].detachUnknownPtr(),false);
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
		 return res;
	 }
	 /**
	 * Runs the macro specified by the AutoNew, AutoOpen, AutoClose, or AutoExit macro. If the specified macro doesn't exist, 
	 * nothing happens and no error occurs.
	 * @param Which The macro to run. Can be one of the following WdAutoMacros constants: wdAutoClose, wdAutoNew, wdAutoOpen, wdAutoExec, wdAutoExit
	 * 
	 */
	 @Override
	 public void runAutoMacro(int Which)throws ComJniException{
		 Variant[] args = new Variant[1];
		 // Which is a plain int built with the final flag false, unlike the Variant[] and result
		 // slots, which use true. It is never copied back to the caller.
		 args[0] = new Variant(Which,(short)3,false);
		 vtblCall(716,args,_Document.IID);
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
	 }
	 /**
	 * Activates the window pane that contains this document. The document must already be displayed in a window. To activate a 
	 * different window pane containing the same document, use the Activate method of the Window object, specifying the appropriate 
	 * window pane.
	 */
	 @Override
	 public void activate()throws ComJniException{
		 Variant[] args = new Variant[0];
		 vtblCall(720,args,_Document.IID);
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
	 }
	 /**
	 * Displays the document in print preview.
	 */
	 @Override
	 public void printPreview()throws ComJniException{
		 Variant[] args = new Variant[0];
		 vtblCall(724,args,_Document.IID);
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
	 }
	 /**
	 * Moves the selection to the specified location in the document. This method also returns is a Range object that represents the new selection.
	 */
	 @Override
	 public Range goTo()throws ComJniException{
		 // Five slots: What, Which, Count and Name, then the Range result in slot 4. All four
		 // inputs are sent as no-param markers here.
		 Variant[] args = new Variant[5];
		 args[0] = new Variant(Variant.createNoParam(),true);
		 args[1] = new Variant(Variant.createNoParam(),true);
		 args[2] = new Variant(Variant.createNoParam(),true);
		 args[3] = new Variant(Variant.createNoParam(),true);
		 Range res = null;
		 args[4] = new Variant(res,true);
		 vtblCall(728,args,_Document.IID);
		 res = (Range)RangeJCW.getRangeFromComPtr(args[4].detachUnknownPtr(),false);
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
		 return res;
	 }
	 /**
	 * Moves the selection to the specified location in the document. This method also returns is a Range object that represents the new selection.
	 * @param What Specifies the destination type. Can be one of the following WdGoToItem constants: wdGoToBookmark, wdGoToSection, 
	 * wdGoToPage, wdGoToTable, wdGoToLine, wdGoToFootnote, wdGoToEndnote, wdGoToComment, wdGoToField, wdGoToGraphic, wdGoToObject, wdGoToEquation, wdGoToHeading, wdGoToPercent, wdGoToSpellingError, wdGoToGrammaticalError
	 */
	 @Override
	 public Range goTo(Variant[] What)throws ComJniException{
		 // Each goTo overload fills one more leading slot, in the order What, Which, Count, Name.
		 // The rest stay no-param markers, and the result always stays in slot 4.
		 Variant[] args = new Variant[5];
		 args[0] = What==null?new Variant((NativeMemory)null,(short)12):new Variant(What[0],true);
		 args[1] = new Variant(Variant.createNoParam(),true);
		 args[2] = new Variant(Variant.createNoParam(),true);
		 args[3] = new Variant(Variant.createNoParam(),true);
		 Range res = null;
		 args[4] = new Variant(res,true);
		 vtblCall(728,args,_Document.IID);
		 if(null != What){
	    	 What[0] = args[0].getVariant();
	     }
		 res = (Range)RangeJCW.getRangeFromComPtr(args[4].detachUnknownPtr(),false);
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
		 return res;
	 }

	/**
	 * Moves the selection to the specified location in the document. This method also returns is a Range object that represents the new selection.
	 * @param What Specifies the destination type. Can be one of the following WdGoToItem constants: wdGoToBookmark, wdGoToSection, 
	 * wdGoToPage, wdGoToTable, wdGoToLine, wdGoToFootnote, wdGoToEndnote, wdGoToComment, wdGoToField, wdGoToGraphic, wdGoToObject, wdGoToEquation, wdGoToHeading, wdGoToPercent, wdGoToSpellingError, wdGoToGrammaticalError
	 * @param Which Specifies how the selection is to be moved. Can be one of the following WdGoToDirection constants: wdGoToAbsolute, wdGoToFirst, wdGoToLast, wdGoToPrevious, wdGoToNext, wdGoToRelative
	 */
	 @Override
	 public Range goTo(Variant[] What,Variant[] Which)throws ComJniException{
		 // What and Which are taken. Count and Name go out as no-param markers.
		 Variant[] args = new Variant[5];
		 args[0] = What==null?new Variant((NativeMemory)null,(short)12):new Variant(What[0],true);
		 args[1] = Which==null?new Variant((NativeMemory)null,(short)12):new Variant(Which[0],true);
		 args[2] = new Variant(Variant.createNoParam(),true);
		 args[3] = new Variant(Variant.createNoParam(),true);
		 Range res = null;
		 args[4] = new Variant(res,true);
		 vtblCall(728,args,_Document.IID);
		 if(null != What){
	    	 What[0] = args[0].getVariant();
	     }
		 if(null != Which){
	    	 Which[0] = args[1].getVariant();
	     }
		 res = (Range)RangeJCW.getRangeFromComPtr(args[4].detachUnknownPtr(),false);
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
		 return res;
	 }


	/**
	 * Moves the selection to the specified location in the document. This method also returns is a Range object that represents the new selection.
	 * @param What Specifies the destination type. Can be one of the following WdGoToItem constants: wdGoToBookmark, wdGoToSection, 
	 * wdGoToPage, wdGoToTable, wdGoToLine, wdGoToFootnote, wdGoToEndnote, wdGoToComment, wdGoToField, wdGoToGraphic, wdGoToObject, wdGoToEquation, wdGoToHeading, wdGoToPercent, wdGoToSpellingError, wdGoToGrammaticalError
	 * @param Which Specifies how the selection is to be moved. Can be one of the following WdGoToDirection constants: wdGoToAbsolute, wdGoToFirst, wdGoToLast, wdGoToPrevious, wdGoToNext, wdGoToRelative
	 * @param Count Specifies how many of the destinations given by What will be skipped to find the new selection. A positive value skips destinations forward and a negative value skips destinations backward. Used only when Which is wdGoToRelative.
	 */
	 @Override
	 public Range goTo(Variant[] What,Variant[] Which,Variant[] Count)throws ComJniException{
		 // Only Name, in slot 3, is left as a no-param marker.
		 Variant[] args = new Variant[5];
		 args[0] = What==null?new Variant((NativeMemory)null,(short)12):new Variant(What[0],true);
		 args[1] = Which==null?new Variant((NativeMemory)null,(short)12):new Variant(Which[0],true);
		 args[2] = Count==null?new Variant((NativeMemory)null,(short)12):new Variant(Count[0],true);
		 args[3] = new Variant(Variant.createNoParam(),true);
		 Range res = null;
		 args[4] = new Variant(res,true);
		 vtblCall(728,args,_Document.IID);
		 if(null != What){
	    	 What[0] = args[0].getVariant();
	     }
		 if(null != Which){
	    	 Which[0] = args[1].getVariant();
	     }
		 if(null != Count){
	    	 Count[0] = args[2].getVariant();
	     }
		 res = (Range)RangeJCW.getRangeFromComPtr(args[4].detachUnknownPtr(),false);
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
		 return res;
	 }
	 
	 /**
	 * Moves the selection to the specified location in the document. This method also returns is a Range object that represents the new selection.
	 * @param What Specifies the destination type. Can be one of the following WdGoToItem constants: wdGoToBookmark, wdGoToSection, 
	 * wdGoToPage, wdGoToTable, wdGoToLine, wdGoToFootnote, wdGoToEndnote, wdGoToComment, wdGoToField, wdGoToGraphic, wdGoToObject, wdGoToEquation, wdGoToHeading, wdGoToPercent, wdGoToSpellingError, wdGoToGrammaticalError
	 * @param Which Specifies how the selection is to be moved. Can be one of the following WdGoToDirection constants: wdGoToAbsolute, wdGoToFirst, wdGoToLast, wdGoToPrevious, wdGoToNext, wdGoToRelative
	 * @param Count Specifies how many of the destinations given by What will be skipped to find the new selection. A positive value skips destinations forward and a negative value skips destinations backward. Used only when Which is wdGoToRelative.
	 * @param Name Depending on the value of the What argument, the type of information specified by this argument varies, as described in the following table. What argument Type of Name argument 
	 * 		wdGoToBookmark -> Bookmark name 
	 * 		wdGoToComment -> Set this to an empty string ("") to go to the next comment. Set this to a string that contains the name of the comment author to go to the first comment in the document made by this author. Set this to a string in the form n, where n is an integer, and Word looks up the nth comment in the document. 
	 * 		wdGoToEndnote-> The current endnote number 
	 * 		wdGoToField -> The current field number
	 * 		wdGoToFootnote-> The current footnote number field name 
	 * 		wdGoToHeading-> The current header number 
	 * 		wdGoToLine -> The current line number 
	 * 		wdGoToObject-> The current object number 
	 * 		wdGoToPage -> The current page number 
	 * 		wdGoToPercent-> The current percentage 
	 * 		wdGoToSection-> The current section number 
	 * 		wdGoToTable -> The current table number 
	 * 
	 */
	 @Override
	 public Range goTo(Variant[] What,Variant[] Which,Variant[] Count,Variant[] Name)throws ComJniException{
		 // All four inputs come from the caller. Each non-null array is copied back before the
		 // Range is read from slot 4.
		 Variant[] args = new Variant[5];
		 args[0] = What==null?new Variant((NativeMemory)null,(short)12):new Variant(What[0],true);
		 args[1] = Which==null?new Variant((NativeMemory)null,(short)12):new Variant(Which[0],true);
		 args[2] = Count==null?new Variant((NativeMemory)null,(short)12):new Variant(Count[0],true);
		 args[3] = Name==null?new Variant((NativeMemory)null,(short)12):new Variant(Name[0],true);
		 Range res = null;
		 args[4] = new Variant(res,true);
		 vtblCall(728,args,_Document.IID);
		 if(null != What){
	    	 What[0] = args[0].getVariant();
	     }
		 if(null != Which){
	    	 Which[0] = args[1].getVariant();
	     }
		 if(null != Count){
	    	 Count[0] = args[2].getVariant();
	     }
		 if(null != Name){
	    	 Name[0] = args[3].getVariant();
	     }
		 res = (Range)RangeJCW.getRangeFromComPtr(args[4].detachUnknownPtr(),false);
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
		 return res;
	 }
	 /**
	 * Reverses the most recent action. True if the command succeeds.
	 */
	 @Override
	 public boolean undo()throws ComJniException{
		 // Slot 0 is Times, sent here as a no-param marker. Slot 1 is the boolean result, seeded
		 // false.
		 Variant[] args = new Variant[2];
		 args[0] = new Variant(Variant.createNoParam(),true);
		 boolean res = false;
		 args[1] = new Variant(res,true);
		 vtblCall(732,args,_Document.IID);
		 // The boolean is read from slot 1 after the call and before the release, so the false
		 // seed is only returned if the call leaves it unchanged.
		 res = args[1].getBoolean();
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
		 return res;
	 }
	 /**
	 * Reverses the most recent action. True if the command succeeds.
	 * @param Times Specifies the number of actions to reverse.
	 */
	 @Override
	 public boolean undo(Variant[] Times)throws ComJniException{
		 // Times fills slot 0 and is copied back before the result is read from slot 1.
		 Variant[] args = new Variant[2];
		 args[0] = Times==null?new Variant((NativeMemory)null,(short)12):new Variant(Times[0],true);
		 boolean res = false;
		 args[1] = new Variant(res,true);
		 vtblCall(732,args,_Document.IID);
		 if(null != Times){
	    	 Times[0] = args[0].getVariant();
	     }
		 res = args[1].getBoolean();
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
		 return res;
	 }
	 /**
	 * Reverses the most recent Undo action. True if the command succeeds.
	 */
	 @Override
	 public boolean redo()throws ComJniException{
		 // Same layout as undo under offset 736: Times in slot 0, boolean result in slot 1.
		 Variant[] args = new Variant[2];
		 args[0] = new Variant(Variant.createNoParam(),true);
		 boolean res = false;
		 args[1] = new Variant(res,true);
		 vtblCall(736,args,_Document.IID);
		 res = args[1].getBoolean();
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
		 return res;
	 }
	 /**
	 * Reverses the most recent Undo action. True if the command succeeds.
	 * @param Times Specifies the number of actions to redo.
	 */
	 @Override
	 public boolean redo(Variant[] Times)throws ComJniException{
		 Variant[] args = new Variant[2];
		 args[0] = Times==null?new Variant((NativeMemory)null,(short)12):new Variant(Times[0],true);
		 boolean res = false;
		 args[1] = new Variant(res,true);
		 vtblCall(736,args,_Document.IID);
		 if(null != Times){
	    	 Times[0] = args[0].getVariant();
	     }
		 res = args[1].getBoolean();
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
		 return res;
	 }
	 /**
	 * Returns a statistic based on the contents of the document.
	 * @param Statistic The statistic for which you want to return the statistic value. Can be one of the following WdStatistic  constants: 
	 * wdStatisticCharacters, wdStatisticCharactersWithSpaces, wdStatisticFarEastCharacters, wdStatisticLines, wdStatisticPages, 
	 * wdStatisticParagraphs, wdStatisticWords
	 * <p>Return a long integer that represents requested statistics</p>
	 */
	 @Override
	 public int computeStatistics(int Statistic)throws ComJniException{
		 // Statistic is passed by value with type code 3 and flag false. Slot 1 is
		 // IncludeFootnotesAndEndnotes, sent as a no-param marker. Slot 2 is the int result,
		 // seeded 0, with the same type code but flag true.
		 Variant[] args = new Variant[3];
		 args[0] = new Variant(Statistic,(short)3,false);
		 args[1] = new Variant(Variant.createNoParam(),true);
		 int res = 0;
		 args[2] = new Variant(res,(short)3,true);
		 vtblCall(740,args,_Document.IID);
		 // The count comes from slot 2, read before the release loop.
		 res = args[2].getInt();
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
		 return res;
	 }
	 /**
	 * Returns a statistic based on the contents of the document.
	 * @param Statistic The statistic for which you want to return the statistic value. Can be one of the following WdStatistic  constants: 
	 * wdStatisticCharacters, wdStatisticCharactersWithSpaces, wdStatisticFarEastCharacters, wdStatisticLines, wdStatisticPages, 
	 * wdStatisticParagraphs, wdStatisticWords
	 * @param IncludeFootnotesAndEndnotes True to return the sum including footnote and endnote values.
	 * <p>Return a long integer that represents requested statistics</p>
	 */
	 @Override
	 public int computeStatistics(int Statistic, Variant[] IncludeFootnotesAndEndnotes)throws ComJniException{
		 // Only slot 1 differs from the one-argument overload. The result still comes from slot 2.
		 Variant[] args = new Variant[3];
		 args[0] = new Variant(Statistic,(short)3,false);
		 args[1] = IncludeFootnotesAndEndnotes==null?new Variant((NativeMemory)null,(short)12):new Variant(IncludeFootnotesAndEndnotes[0],true);
		 int res = 0;
		 args[2] = new Variant(res,(short)3,true);
		 vtblCall(740,args,_Document.IID);
		 if(null != IncludeFootnotesAndEndnotes){
	    	 IncludeFootnotesAndEndnotes[0] = args[1].getVariant();
		 }
		 res = args[2].getInt();
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
		 return res;
	 }
	 /**
	 * Makes the document's compatibility options the default settings.
	 */
	 @Override
	 public void makeCompatibilityDefault()throws ComJniException{
		 // No arguments. The empty array keeps the same call and release pattern as the other
		 // wrappers.
		 Variant[] args = new Variant[0];
		 vtblCall(744,args,_Document.IID);
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
	 }
	 /**
	 * Protects the document by limiting formatting and editing changes.
	 * @param Type Specifies the type of protection, as described in the following table.
	 * <ul>
	 * <li>wdAllowOnlyComments->Comments only.</li>
	 * <li>wdAllowOnlyRevisions->Tracked changes only.</li>
	 * <li>wdAllowOnlyFormFields-> Form fields only.</li>
	 * <li>wdAllowOnlyReading->No changes (read only).</li>
	 * <li>wdNoProtection-> No protection.</li>
	 * </ul>
	 */
	 @Override
	 public void protect(int Type)throws ComJniException{
		 // Type is passed by value. NoReset in slot 1 and Password in slot 2 are both sent as
		 // no-param markers.
		 Variant[] args = new Variant[3];
		 args[0] = new Variant(Type,(short)3,false);
		 args[1] = new Variant(Variant.createNoParam(),true);
		 args[2] = new Variant(Variant.createNoParam(),true);
		 vtblCall(748,args,_Document.IID);
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
	 }
	 /**
	 * Protects the document by limiting formatting and editing changes.
	 * @param Type Specifies the type of protection, as described in the following table.
	 * <ul>
	 * <li>wdAllowOnlyComments->Comments only.</li>
	 * <li>wdAllowOnlyRevisions->Tracked changes only.</li>
	 * <li>wdAllowOnlyFormFields-> Form fields only.</li>
	 * <li>wdAllowOnlyReading->No changes (read only).</li>
	 * <li>wdNoProtection-> No protection.</li>
	 * </ul>
	 * @param NoReset True to prevent resetting of form field values. The default value is False. If the protection type is wdAllowOnlyFormFields,
	 *  you can use the FormFields.Locked property of each form field to specify whether it can contain information that is different from its 
	 *  default value. Applies only to protecting form fields.
	 */
	 @Override
	 public void protect(int Type,Variant[] NoReset)throws ComJniException{
		 // NoReset fills slot 1, and Password stays a no-param marker.
		 Variant[] args = new Variant[3];
		 args[0] = new Variant(Type,(short)3,false);
		 args[1] = NoReset==null?new Variant((NativeMemory)null,(short)12):new Variant(NoReset[0],true);
		 args[2] = new Variant(Variant.createNoParam(),true);
		 vtblCall(748,args,_Document.IID);
		 if(null != NoReset){
	    	 NoReset[0] = args[1].getVariant();
	     }
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
	 }
	 /**
	 * Protects the document by limiting formatting and editing changes.
	 * @param Type Specifies the type of protection, as described in the following table.
	 * <ul>
	 * <li>wdAllowOnlyComments->Comments only.</li>
	 * <li>wdAllowOnlyRevisions->Tracked changes only.</li>
	 * <li>wdAllowOnlyFormFields-> Form fields only.</li>
	 * <li>wdAllowOnlyReading->No changes (read only).</li>
	 * <li>wdNoProtection-> No protection.</li>
	 * </ul>
	 * @param NoReset True to prevent resetting of form field values. The default value is False. If the protection type is wdAllowOnlyFormFields,
	 *  you can use the FormFields.Locked property of each form field to specify whether it can contain information that is different from its 
	 *  default value. Applies only to protecting form fields.
	 * @param Password The password for the document. If an omitted or zero-length string specified, Word allows users to remove protection without 
	 * using a password.
	 */
	 @Override
	 public void protect(int Type,Variant[] NoReset,Variant[] Password)throws ComJniException{
		 // NoReset and Password are copied back after the call. Type is an int by value and is not
		 // copied back.
		 Variant[] args = new Variant[3];
		 args[0] = new Variant(Type,(short)3,false);
		 args[1] = NoReset==null?new Variant((NativeMemory)null,(short)12):new Variant(NoReset[0],true);
		 args[2] = Password==null?new Variant((NativeMemory)null,(short)12):new Variant(Password[0],true);
		 vtblCall(748,args,_Document.IID);
		if(null != NoReset){
	    	 NoReset[0] = args[1].getVariant();
	     }
		// Element 0 of Password is replaced by whatever value slot 2 holds after the call.
		if(null != Password){
	    	 Password[0] = args[2].getVariant();
	    }
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
	 }
	 /**
	 * Removes protection from a document.
	 */
	 @Override
	 public void unprotect()throws ComJniException{
		 // One slot for Password, sent as a no-param marker.
		 Variant[] args = new Variant[1];
		 args[0] = new Variant(Variant.createNoParam(),true);
		 vtblCall(752,args,_Document.IID);
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
	 }
	 /**
	 * Removes protection from a document.
	 * @param Password The password for the document. Required if the document is protected with a password.
	 */
	 @Override
	 public void unprotect(Variant[] Password)throws ComJniException{
		 // A null Password array sends the null-memory placeholder, not the no-param marker used
		 // by the overload above.
		 Variant[] args = new Variant[1];
		 args[0] = Password==null?new Variant((NativeMemory)null,(short)12):new Variant(Password[0],true);
		 vtblCall(752,args,_Document.IID);
		 if(null != Password){
	    	 Password[0] = args[0].getVariant();
	       }
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
	 }
	 /**
	 * Sets options for editions. Editions are references to specified parts of the document.
	 * @param Option The reference the edition will follow (wdManualUpdate, wdAutomaticUpdate, wdOpenSourceDocument, wdOpenDestinationDocument).
	 * <ul>
	 * <li>wdManualUpdate-> user update</li>
	 * <li>wdAutomaticUpdate-> auto update</li>
	 * <li>wdOpenSourceDocument -> open source doc</li>
	 * <li>wdOpenDestinationDocument-> open destination doc</li>
	 * </ul>
	 * @param Name The name of the edition.
	 * @param Password The password is needed if the file is protected.
	 */
	 @Override
	 public void editionOptions(int Type,int Option,String Name,Variant[] Password)throws ComJniException{
		 // Type, Option and Name are passed by value with flag false. Name uses type code 8, and
		 // the two ints use 3. Only Password is in/out and copied back.
		 Variant[] args = new Variant[4];
		 args[0] = new Variant(Type,(short)3,false);
		 args[1] = new Variant(Option,(short)3,false);
		 args[2] = new Variant(Name,(short)8,false);
		 args[3] = Password==null?new Variant((NativeMemory)null,(short)12):new Variant(Password[0],true);
		 vtblCall(756,args,_Document.IID);
		 if(null != Password){
	    	 Password[0] = args[3].getVariant();
	      }
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
	 }
	 /**
	 * Sets options for editions. Editions are references to specified parts of the document.
	 * @param Option The reference the edition will follow (wdManualUpdate, wdAutomaticUpdate, wdOpenSourceDocument, wdOpenDestinationDocument).
	 * <ul>
	 * <li>wdManualUpdate-> user update</li>
	 * <li>wdAutomaticUpdate-> auto update</li>
	 * <li>wdOpenSourceDocument -> open source doc</li>
	 * <li>wdOpenDestinationDocument-> open destination doc</li>
	 * </ul>
	 * @param Name The name of the edition.
	 */
	 @Override
	 public void editionOptions(int Type,int Option,String Name)throws ComJniException{
		 // Same four slots as the overload with Password, but slot 3 is a no-param marker.
		 Variant[] args = new Variant[4];
		 args[0] = new Variant(Type,(short)3,false);
		 args[1] = new Variant(Option,(short)3,false);
		 args[2] = new Variant(Name,(short)8,false);
		 args[3] = new Variant(Variant.createNoParam(),true);
		 vtblCall(756,args,_Document.IID);
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
	 }
	 /**
	 * Displays a wizard-style sequence of dialog boxes to help you compose a letter.
	 */
	 @Override
	 public void runLetterWizard()throws ComJniException{
		 // Two slots, LetterContent and Recipients, both sent as no-param markers.
		 Variant[] args = new Variant[2];
		 args[0] = new Variant(Variant.createNoParam(),true);
		 args[1] = new Variant(Variant.createNoParam(),true);
		 vtblCall(760,args,_Document.IID);
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
	 }
	 /**
	 * Displays a wizard-style sequence of dialog boxes to help you compose a letter.
	 * @param LetterContent The letter content to start the wizard with.
	 */
	 @Override
	 public void runLetterWizard(Variant[] LetterContent)throws ComJniException{
		 // LetterContent fills slot 0, and Recipients stays a no-param marker.
		 Variant[] args = new Variant[2];
		 args[0] = LetterContent==null?new Variant((NativeMemory)null,(short)12):new Variant(LetterContent[0],true);
		 args[1] = new Variant(Variant.createNoParam(),true);
		 vtblCall(760,args,_Document.IID);
		 if(null != LetterContent){
	    	 LetterContent[0] = args[0].getVariant();
	     }
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
	}
	 /**
	 * Displays a wizard-style sequence of dialog boxes to help you compose a letter.
	 * @param LetterContent The letter content to start the wizard with.
	 * @param Recipients The second wizard argument.
	 */
	 @Override
	 public void runLetterWizard(Variant[] LetterContent,Variant[] Recipients)throws ComJniException{
		 // Both slots come from the caller, and both are copied back before the release.
		 Variant[] args = new Variant[2];
		 args[0] = LetterContent==null?new Variant((NativeMemory)null,(short)12):new Variant(LetterContent[0],true);
		 args[1] = Recipients==null?new Variant((NativeMemory)null,(short)12):new Variant(Recipients[0],true);
		 vtblCall(760,args,_Document.IID);
		 if(null != LetterContent){
			 LetterContent[0] = args[0].getVariant();
		 }
		 if(null != Recipients){
	    	 Recipients[0] = args[1].getVariant();
	     }
		 for(int i=0;i<args.length;i++){
			 args[i].release();
		 }
	 }
}
