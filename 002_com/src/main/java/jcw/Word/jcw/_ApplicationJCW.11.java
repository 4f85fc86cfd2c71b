package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word._Application;

/**
 * Implements _Application on top of IDispatchJCW. Every printOut2000 overload shown makes the same
 * vtblCall, slot 772 with the _Application IID. They differ only in how many of the 19 positional
 * arguments come from the caller.
 */
public class _ApplicationJCW
	extends IDispatchJCW
	implements _Application,IDispatch
{

  // Each overload passes 19 arguments: omitted ones are sent as empty VT_VARIANT (12) references,
  // trailing slots as "no parameter" markers.
  @Override
  public void printOut2000(Variant[] background,Variant[] append,Variant[] range,Variant[] outputFileName,Variant[] from,Variant[] to,
      Variant[] item,Variant[] copies,Variant[] pages,Variant[] pageType,Variant[] printToFile,Variant[] collate,
      Variant[] fileName) throws ComJniException
  {
    // The array length is 19 in every overload because the call always takes the full argument
    // list. Only the split between caller values and no-parameter markers changes: here 13 slots
    // come from the caller and 6 are markers.
    Variant dispParams[] = new Variant[19];
    int i;
    // Slots are positional. Index 0 is background and index 12 is fileName, and the write-back
    // below uses the same indices. Moving a line here without its partner below would hand a value
    // back to the wrong caller array. A null array means the argument is omitted and becomes an
    // empty type-12 Variant. A non-null array needs at least one element, because only element 0
    // is read; an empty array throws ArrayIndexOutOfBoundsException before vtblCall is reached.
    // Elements after index 0 are ignored.
    dispParams[0] = background==null? new Variant((NativeMemory)null,(short)12):new Variant(background[0],true);
    dispParams[1] = append==null? new Variant((NativeMemory)null,(short)12):new Variant(append[0],true);
    dispParams[2] = range==null? new Variant((NativeMemory)null,(short)12):new Variant(range[0],true);
    dispParams[3] = outputFileName==null? new Variant((NativeMemory)null,(short)12):new Variant(outputFileName[0],true);
    dispParams[4] = from==null? new Variant((NativeMemory)null,(short)12):new Variant(from[0],true);
    dispParams[5] = to==null? new Variant((NativeMemory)null,(short)12):new Variant(to[0],true);
    dispParams[6] = item==null? new Variant((NativeMemory)null,(short)12):new Variant(item[0],true);
    dispParams[7] = copies==null? new Variant((NativeMemory)null,(short)12):new Variant(copies[0],true);
    dispParams[8] = pages==null? new Variant((NativeMemory)null,(short)12):new Variant(pages[0],true);
    dispParams[9] = pageType==null? new Variant((NativeMemory)null,(short)12):new Variant(pageType[0],true);
    dispParams[10] = printToFile==null? new Variant((NativeMemory)null,(short)12):new Variant(printToFile[0],true);
    dispParams[11] = collate==null? new Variant((NativeMemory)null,(short)12):new Variant(collate[0],true);
    dispParams[12] = fileName==null? new Variant((NativeMemory)null,(short)12):new Variant(fileName[0],true);
    // No parameter of this overload maps to slots 13 to 18, so they get no-parameter markers. They
    // must not stay null, because the release loop below calls release on every element and would
    // fail on a null slot.
    dispParams[13] = new Variant(Variant.createNoParam(),true);
    dispParams[14] = new Variant(Variant.createNoParam(),true);
    dispParams[15] = new Variant(Variant.createNoParam(),true);
    dispParams[16] = new Variant(Variant.createNoParam(),true);
    dispParams[17] = new Variant(Variant.createNoParam(),true);
    dispParams[18] = new Variant(Variant.createNoParam(),true);

    // Results are copied back only if this call returns normally. A thrown ComJniException leaves
    // element 0 of every caller array as it was.
    vtblCall(772,dispParams,_Application.IID);

    // Each non-null array gets element 0 reassigned from its matching slot, so a value the callee
    // left in a by-reference argument reaches the caller. Null (omitted) arguments get nothing
    // back.
    if(background!=null)
    {
      background[0] = dispParams[0].getVariant();
    }
    if(append!=null)
    {
      append[0] = dispParams[1].getVariant();
    }
    if(range!=null)
    {
      range[0] = dispParams[2].getVariant();
    }
    if(outputFileName!=null)
    {
      outputFileName[0] = dispParams[3].getVariant();
    }
    if(from!=null)
    {
      from[0] = dispParams[4].getVariant();
    }
    if(to!=null)
    {
      to[0] = dispParams[5].getVariant();
    }
    if(item!=null)
    {
      item[0] = dispParams[6].getVariant();
    }
    if(copies!=null)
    {
      copies[0] = dispParams[7].getVariant();
    }
    if(pages!=null)
    {
      pages[0] = dispParams[8].getVariant();
    }
    if(pageType!=null)
    {
      pageType[0] = dispParams[9].getVariant();
    }
    if(printToFile!=null)
    {
      printToFile[0] = dispParams[10].getVariant();
    }
    if(collate!=null)
    {
      collate[0] = dispParams[11].getVariant();
    }
    if(fileName!=null)
    {
      fileName[0] = dispParams[12].getVariant();
    }
    // This must run after every value has been read back, since getVariant reads from these same
    // Variants. All 19 are released, empty and marker slots included.
    for(i = 0; i < dispParams.length; i++)
    {
      dispParams[i].release();
    }
  }

  /**
   * Same call as the 13-argument overload, with activePrinterMacGX added at slot 13. That gives 14
   * caller slots, leaving 5 markers in slots 14 to 18.
   */
  @Override
  public void printOut2000(Variant[] background,Variant[] append,Variant[] range,Variant[] outputFileName,Variant[] from,Variant[] to,Variant[] item,Variant[] copies,Variant[] pages,Variant[] pageType,Variant[] printToFile,Variant[] collate,Variant[] fileName,Variant[] activePrinterMacGX) throws ComJniException
  {
    Variant dispParams[] = new Variant[19];
    int i;
    // Five slot assignments share this line. They fill indices 0 to 4 in the same order as the
    // separate lines that follow.
    dispParams[0] = background==null? new Variant((NativeMemory)null,(short)12):new Variant(background[0],true);dispParams[1] = append==null? new Variant((NativeMemory)null,(short)12):new Variant(append[0],true);dispParams[2] = range==null? new Variant((NativeMemory)null,(short)12):new Variant(range[0],true);dispParams[3] = outputFileName==null? new Variant((NativeMemory)null,(short)12):new Variant(outputFileName[0],true);dispParams[4] = from==null? new Variant((NativeMemory)null,(short)12):new Variant(from[0],true);
	dispParams[5] = to==null? new Variant((NativeMemory)null,(short)12):new Variant(to[0],true);
	dispParams[6] = item==null? new Variant((NativeMemory)null,(short)12):new Variant(item[0],true);
	dispParams[7] = copies==null? new Variant((NativeMemory)null,(short)12):new Variant(copies[0],true);
	dispParams[8] = pages==null? new Variant((NativeMemory)null,(short)12):new Variant(pages[0],true);
	dispParams[9] = pageType==null? new Variant((NativeMemory)null,(short)12):new Variant(pageType[0],true);
	dispParams[10] = printToFile==null? new Variant((NativeMemory)null,(short)12):new Variant(printToFile[0],true);
	dispParams[11] = collate==null? new Variant((NativeMemory)null,(short)12):new Variant(collate[0],true);
	dispParams[12] = fileName==null? new Variant((NativeMemory)null,(short)12):new Variant(fileName[0],true);
	dispParams[13] = activePrinterMacGX==null? new Variant((NativeMemory)null,(short)12):new Variant(activePrinterMacGX[0],true);
	dispParams[14] = new Variant(Variant.createNoParam(),true);
	dispParams[15] = new Variant(Variant.createNoParam(),true);
	dispParams[16] = new Variant(Variant.createNoParam(),true);
	dispParams[17] = new Variant(Variant.createNoParam(),true);
	dispParams[18] = new Variant(Variant.createNoParam(),true);
	vtblCall(772,dispParams,_Application.IID);

	if(background!=null){background[0]=dispParams[0].getVariant();}
	if(append!=null){append[0]=dispParams[1].getVariant();}
	if(range!=null){range[0]=dispParams[2].getVariant();}
	if(outputFileName!=null){outputFileName[0]=dispParams[3].getVariant();}
	if(from!=null){from[0]=dispParams[4].getVariant();}
	if(to!=null){to[0]=dispParams[5].getVariant();}
	if(item!=null){item[0]=dispParams[6].getVariant();}
	if(copies!=null){copies[0]=dispParams[7].getVariant();}
	if(pages!=null){pages[0]=dispParams[8].getVariant();}
	if(pageType!=null){pageType[0]=dispParams[9].getVariant();}
	if(printToFile!=null){printToFile[0]=dispParams[10].getVariant();}
	if(collate!=null){collate[0]=dispParams[11].getVariant();}
	if(fileName!=null){fileName[0]=dispParams[12].getVariant();}
	// Reads back from slot 13, the slot activePrinterMacGX was written to above.
	if(activePrinterMacGX!=null){activePrinterMacGX[0]=dispParams[13].getVariant();}
	for(i=0;i<dispParams.length;i++){dispParams[i].release();}}

  /**
   * Adds manualDuplexPrint at slot 14. That gives 15 caller slots, leaving 4 markers in slots 15
   * to 18.
   */
  @Override
  public void printOut2000(Variant[] background,Variant[] append,Variant[] range,Variant[] outputFileName,Variant[] from,Variant[] to,Variant[] item,Variant[] copies,Variant[] pages,Variant[] pageType,Variant[] printToFile,Variant[] collate,Variant[] fileName,Variant[] activePrinterMacGX,Variant[] manualDuplexPrint) throws ComJniException
  {
    Variant dispParams[] = new Variant[19];
    int i;
    dispParams[0] = background==null? new Variant((NativeMemory)null,(short)12):new Variant(background[0],true);
    dispParams[1] = append==null? new Variant((NativeMemory)null,(short)12):new Variant(append[0],true);
    dispParams[2] = range==null? new Variant((NativeMemory)null,(short)12):new Variant(range[0],true);
    dispParams[3] = outputFileName==null? new Variant((NativeMemory)null,(short)12):new Variant(outputFileName[0],true);
    dispParams[4] = from==null? new Variant((NativeMemory)null,(short)12):new Variant(from[0],true);
    dispParams[5] = to==null? new Variant((NativeMemory)null,(short)12):new Variant(to[0],true);
    dispParams[6] = item==null? new Variant((NativeMemory)null,(short)12):new Variant(item[0],true);
    dispParams[7] = copies==null? new Variant((NativeMemory)null,(short)12):new Variant(copies[0],true);
    dispParams[8] = pages==null? new Variant((NativeMemory)null,(short)12):new Variant(pages[0],true);
    dispParams[9] = pageType==null? new Variant((NativeMemory)null,(short)12):new Variant(pageType[0],true);
    dispParams[10] = printToFile==null? new Variant((NativeMemory)null,(short)12):new Variant(printToFile[0],true);
    dispParams[11] = collate==null? new Variant((NativeMemory)null,(short)12):new Variant(collate[0],true);
    dispParams[12] = fileName==null? new Variant((NativeMemory)null,(short)12):new Variant(fileName[0],true);
    dispParams[13] = activePrinterMacGX==null? new Variant((NativeMemory)null,(short)12):new Variant(activePrinterMacGX[0],true);
    dispParams[14] = manualDuplexPrint==null? new Variant((NativeMemory)null,(short)12):new Variant(manualDuplexPrint[0],true);
    dispParams[15] = new Variant(Variant.createNoParam(),true);
    dispParams[16] = new Variant(Variant.createNoParam(),true);
    dispParams[17] = new Variant(Variant.createNoParam(),true);
    dispParams[18] = new Variant(Variant.createNoParam(),true);

    vtblCall(772,dispParams,_Application.IID);

    if(background!=null){background[0]=dispParams[0].getVariant();}
    if(append!=null){append[0]=dispParams[1].getVariant();}
    if(range!=null){range[0]=dispParams[2].getVariant();}
    if(outputFileName!=null){outputFileName[0]=dispParams[3].getVariant();}
    if(from!=null){from[0]=dispParams[4].getVariant();}
    if(to!=null){to[0]=dispParams[5].getVariant();}
    if(item!=null){item[0]=dispParams[6].getVariant();}
    if(copies!=null){copies[0]=dispParams[7].getVariant();}
    if(pages!=null){pages[0]=dispParams[8].getVariant();}
    if(pageType!=null){pageType[0]=dispParams[9].getVariant();}
    if(printToFile!=null){printToFile[0]=dispParams[10].getVariant();}
    if(collate!=null){collate[0]=dispParams[11].getVariant();}
    if(fileName!=null){fileName[0]=dispParams[12].getVariant();}
    // Write-back indices mirror the fill above: 13 for activePrinterMacGX and 14 for
    // manualDuplexPrint.
    if(activePrinterMacGX!=null){activePrinterMacGX[0]=dispParams[13].getVariant();}
    if(manualDuplexPrint!=null){manualDuplexPrint[0]=dispParams[14].getVariant();}
    for(i=0;i<dispParams.length;i++){dispParams[i].release();}}

  /**
   * Adds printZoomColumn at slot 15. That gives 16 caller slots, leaving 3 markers in slots 16 to
   * 18.
   */
  @Override
  public void printOut2000(Variant[] background,Variant[] append,Variant[] range,Variant[] outputFileName,Variant[] from,Variant[] to,Variant[] item,Variant[] copies,Variant[] pages,Variant[] pageType,Variant[] printToFile,Variant[] collate,Variant[] fileName,Variant[] activePrinterMacGX,Variant[] manualDuplexPrint,Variant[] printZoomColumn) throws ComJniException
  {
    Variant dispParams[] = new Variant[19];
    int i;
    dispParams[0] = background==null? new Variant((NativeMemory)null,(short)12):new Variant(background[0],true);
    dispParams[1] = append==null? new Variant((NativeMemory)null,(short)12):new Variant(append[0],true);
    dispParams[2] = range==null? new Variant((NativeMemory)null,(short)12):new Variant(range[0],true);
    dispParams[3] = outputFileName==null? new Variant((NativeMemory)null,(short)12):new Variant(outputFileName[0],true);
    dispParams[4] = from==null? new Variant((NativeMemory)null,(short)12):new Variant(from[0],true);
    dispParams[5] = to==null? new Variant((NativeMemory)null,(short)12):new Variant(to[0],true);
    dispParams[6] = item==null? new Variant((NativeMemory)null,(short)12):new Variant(item[0],true);
    dispParams[7] = copies==null? new Variant((NativeMemory)null,(short)12):new Variant(copies[0],true);
    dispParams[8] = pages==null? new Variant((NativeMemory)null,(short)12):new Variant(pages[0],true);
    dispParams[9] = pageType==null? new Variant((NativeMemory)null,(short)12):new Variant(pageType[0],true);
    dispParams[10] = printToFile==null? new Variant((NativeMemory)null,(short)12):new Variant(printToFile[0],true);
    dispParams[11] = collate==null? new Variant((NativeMemory)null,(short)12):new Variant(collate[0],true);
    dispParams[12] = fileName==null? new Variant((NativeMemory)null,(short)12):new Variant(fileName[0],true);
    dispParams[13] = activePrinterMacGX==null? new Variant((NativeMemory)null,(short)12):new Variant(activePrinterMacGX[0],true);
    dispParams[14] = manualDuplexPrint==null? new Variant((NativeMemory)null,(short)12):new Variant(manualDuplexPrint[0],true);
    dispParams[15] = printZoomColumn==null? new Variant((NativeMemory)null,(short)12):new Variant(printZoomColumn[0],true);
    dispParams[16] = new Variant(Variant.createNoParam(),true);
    dispParams[17] = new Variant(Variant.createNoParam(),true);
    dispParams[18] = new Variant(Variant.createNoParam(),true);

    vtblCall(772,dispParams,_Application.IID);

    if(background!=null){background[0]=dispParams[0].getVariant();}
    if(append!=null){append[0]=dispParams[1].getVariant();}
    if(range!=null){range[0]=dispParams[2].getVariant();}
    if(outputFileName!=null){outputFileName[0]=dispParams[3].getVariant();}
    if(from!=null){from[0]=dispParams[4].getVariant();}
    if(to!=null){to[0]=dispParams[5].getVariant();}
    if(item!=null){item[0]=dispParams[6].getVariant();}
    if(copies!=null){copies[0]=dispParams[7].getVariant();}
    if(pages!=null){pages[0]=dispParams[8].getVariant();}
    if(pageType!=null){pageType[0]=dispParams[9].getVariant();}
    if(printToFile!=null){printToFile[0]=dispParams[10].getVariant();}
    if(collate!=null){collate[0]=dispParams[11].getVariant();}
    if(fileName!=null){fileName[0]=dispParams[12].getVariant();}
    if(activePrinterMacGX!=null){activePrinterMacGX[0]=dispParams[13].getVariant();}
    if(manualDuplexPrint!=null){manualDuplexPrint[0]=dispParams[14].getVariant();}
    if(printZoomColumn!=null){printZoomColumn[0]=dispParams[15].getVariant();}
    for(i=0;i<dispParams.length;i++){dispParams[i].release();}}

  /**
   * Adds printZoomRow at slot 16. That gives 17 caller slots, leaving 2 markers in slots 17 and
   * 18.
   */
  @Override
  public void printOut2000(Variant[] background,Variant[] append,Variant[] range,Variant[] outputFileName,Variant[] from,Variant[] to,
                           Variant[] item,Variant[] copies,Variant[] pages,Variant[] pageType,Variant[] printToFile,Variant[] collate,
                           Variant[] fileName,Variant[] activePrinterMacGX,Variant[] manualDuplexPrint,Variant[] printZoomColumn,Variant[] printZoomRow) throws ComJniException
  {
    Variant dispParams[] = new Variant[19];
    int i;
    dispParams[0] = background==null? new Variant((NativeMemory)null,(short)12):new Variant(background[0],true);
    dispParams[1] = append==null? new Variant((NativeMemory)null,(short)12):new Variant(append[0],true);
    dispParams[2] = range==null? new Variant((NativeMemory)null,(short)12):new Variant(range[0],true);
    dispParams[3] = outputFileName==null? new Variant((NativeMemory)null,(short)12):new Variant(outputFileName[0],true);
    dispParams[4] = from==null? new Variant((NativeMemory)null,(short)12):new Variant(from[0],true);
    dispParams[5] = to==null? new Variant((NativeMemory)null,(short)12):new Variant(to[0],true);
    dispParams[6] = item==null? new Variant((NativeMemory)null,(short)12):new Variant(item[0],true);
    dispParams[7] = copies==null? new Variant((NativeMemory)null,(short)12):new Variant(copies[0],true);
    dispParams[8] = pages==null? new Variant((NativeMemory)null,(short)12):new Variant(pages[0],true);
    dispParams[9] = pageType==null? new Variant((NativeMemory)null,(short)12):new Variant(pageType[0],true);
    dispParams[10] = printToFile==null? new Variant((NativeMemory)null,(short)12):new Variant(printToFile[0],true);
    dispParams[11] = collate==null? new Variant((NativeMemory)null,(short)12):new Variant(collate[0],true);
    dispParams[12] = fileName==null? new Variant((NativeMemory)null,(short)12):new Variant(fileName[0],true);
    dispParams[13] = activePrinterMacGX==null? new Variant((NativeMemory)null,(short)12):new Variant(activePrinterMacGX[0],true);
    dispParams[14] = manualDuplexPrint==null? new Variant((NativeMemory)null,(short)12):new Variant(manualDuplexPrint[0],true);
    dispParams[15] = printZoomColumn==null? new Variant((NativeMemory)null,(short)12):new Variant(printZoomColumn[0],true);
    dispParams[16] = printZoomRow==null? new Variant((NativeMemory)null,(short)12):new Variant(printZoomRow[0],true);
    dispParams[17] = new Variant(Variant.createNoParam(),true);
    dispParams[18] = new Variant(Variant.createNoParam(),true);

    vtblCall(772,dispParams,_Application.IID);

    if(background!=null){background[0]=dispParams[0].getVariant();}
    if(append!=null){append[0]=dispParams[1].getVariant();}
    if(range!=null){range[0]=dispParams[2].getVariant();}
    if(outputFileName!=null){outputFileName[0]=dispParams[3].getVariant();}
    if(from!=null){from[0]=dispParams[4].getVariant();}
    if(to!=null){to[0]=dispParams[5].getVariant();}
    if(item!=null){item[0]=dispParams[6].getVariant();}
    if(copies!=null){copies[0]=dispParams[7].getVariant();}
    if(pages!=null){pages[0]=dispParams[8].getVariant();}
    if(pageType!=null){pageType[0]=dispParams[9].getVariant();}
    if(printToFile!=null){printToFile[0]=dispParams[10].getVariant();}
    if(collate!=null){collate[0]=dispParams[11].getVariant();}
    if(fileName!=null){fileName[0]=dispParams[12].getVariant();}
    if(activePrinterMacGX!=null){activePrinterMacGX[0]=dispParams[13].getVariant();}
    if(manualDuplexPrint!=null){manualDuplexPrint[0]=dispParams[14].getVariant();}
    if(printZoomColumn!=null){printZoomColumn[0]=dispParams[15].getVariant();}
    if(printZoomRow!=null){printZoomRow[0]=dispParams[16].getVariant();}
    for(i=0;i<dispParams.length;i++){dispParams[i].release();}}

  /**
   * Adds printZoomPaperWidth at slot 17, the most caller arguments any overload takes. Only slot
   * 18 remains a marker, so this overload still passes exactly 19 arguments.
   */
  @Override
  public void printOut2000(Variant[] background,Variant[] append,Variant[] range,Variant[] outputFileName,Variant[] from,Variant[] to,
                           Variant[] item,Variant[] copies,Variant[] pages,Variant[] pageType,Variant[] printToFile,Variant[] collate,
                           Variant[] fileName,Variant[] activePrinterMacGX,Variant[] manualDuplexPrint,Variant[] printZoomColumn,Variant[] printZoomRow,Variant[] printZoomPaperWidth) throws ComJniException
  {
    Variant dispParams[] = new Variant[19];
    int i;
    dispParams[0] = background==null? new Variant((NativeMemory)null,(short)12):new Variant(background[0],true);
    dispParams[1] = append==null? new Variant((NativeMemory)null,(short)12):new Variant(append[0],true);
    dispParams[2] = range==null? new Variant((NativeMemory)null,(short)12):new Variant(range[0],true);
    dispParams[3] = outputFileName==null? new Variant((NativeMemory)null,(short)12):new Variant(outputFileName[0],true);
    dispParams[4] = from==null? new Variant((NativeMemory)null,(short)12):new Variant(from[0],true);
    dispParams[5] = to==null? new Variant((NativeMemory)null,(short)12):new Variant(to[0],true);
    dispParams[6] = item==null? new Variant((NativeMemory)null,(short)12):new Variant(item[0],true);
    dispParams[7] = copies==null? new Variant((NativeMemory)null,(short)12):new Variant(copies[0],true);
    dispParams[8] = pages==null? new Variant((NativeMemory)null,(short)12):new Variant(pages[0],true);
    dispParams[9] = pageType==null? new Variant((NativeMemory)null,(short)12):new Variant(pageType[0],true);
    dispParams[10] = printToFile==null? new Variant((NativeMemory)null,(short)12):new Variant(printToFile[0],true);
    dispParams[11] = collate==null? new Variant((NativeMemory)null,(short)12):new Variant(collate[0],true);
    dispParams[12] = fileName==null? new Variant((NativeMemory)null,(short)12):new Variant(fileName[0],true);
    dispParams[13] = activePrinterMacGX==null? new Variant((NativeMemory)null,(short)12):new Variant(activePrinterMacGX[0],true);
    dispParams[14] = manualDuplexPrint==null? new Variant((NativeMemory)null,(short)12):new Variant(manualDuplexPrint[0],true);
    dispParams[15] = printZoomColumn==null? new Variant((NativeMemory)null,(short)12):new Variant(printZoomColumn[0],true);
    dispParams[16] = printZoomRow==null? new Variant((NativeMemory)null,(short)12):new Variant(printZoomRow[0],true);
    dispParams[17] = printZoomPaperWidth==null? new Variant((NativeMemory)null,(short)12):new Variant(printZoomPaperWidth[0],true);
    // Slot 18 is the one slot that no overload shown fills from a caller array.
    dispParams[18] = new Variant(Variant.createNoParam(),true);

    vtblCall(772,dispParams,_Application.IID);

    if(background!=null){background[0]=dispParams[0].getVariant();}
    if(append!=null){append[0]=dispParams[1].getVariant();}
    if(range!=null){range[0]=dispParams[2].getVariant();}
    if(outputFileName!=null){outputFileName[0]=dispParams[3].getVariant();}
    if(from!=null){from[0]=dispParams[4].getVariant();}
    if(to!=null){to[0]=dispParams[5].getVariant();}
    if(item!=null){item[0]=dispParams[6].getVariant();}
    if(copies!=null){copies[0]=dispParams[7].getVariant();}
    if(pages!=null){pages[0]=dispParams[8].getVariant();}
    if(pageType!=null){pageType[0]=dispParams[9].getVariant();}
    if(printToFile!=null){printToFile[0]=dispParams[10].getVariant();}
    if(collate!=null){collate[0]=dispParams[11].getVariant();}
    if(fileName!=null){fileName[0]=dispParams[12].getVariant();}
    if(activePrinterMacGX!=null){activePrinterMacGX[0]=dispParams[13].getVariant();}
    if(manualDuplexPrint!=null){manualDuplexPrint[0]=dispParams[14].getVariant();}
    if(printZoomColumn!=null){printZoomColumn[0]=dispParams[15].getVariant();}
    if(printZoomRow!=null){printZoomRow[0]=dispParams[16].getVariant();}
    if(printZoomPaperWidth!=null){printZoomPaperWidth[0]=dispParams[17].getVariant();}
    for(i=0;i<dispParams.length;i++){dispParams[i].release();}}
}
