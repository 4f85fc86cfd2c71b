package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Excel.CustomViews;
import jcw.Excel.Sheets;
import jcw.Excel.Windows;
import jcw.Excel._Workbook;

/**
 * Wraps the workbook interface by calling native vtable slots directly against _Workbook.IID. Each
 * method packs its arguments into a Variant array, makes one vtblCall and then releases every
 * entry of that array. The slot offset and the position of each entry are the whole contract with
 * the native side, so neither should be changed on its own.
 */
public class _WorkbookJCW extends IDispatchJCW implements _Workbook, IDispatch {

  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#setSubject(java.lang.String)
   */
  @Override
  public void setSubject(String arg1)throws ComJniException{
    Variant[] args = new Variant[1+1];
    args[1] = new Variant (arg1 , (short) 8,false);
    // Here the 1024 entry sits at args[0] and the value at args[1], while unprotect puts the
    // caller's argument first and 1024 last. Each method keeps its own order, and swapping the
    // entries sends each value to the other native parameter.
    args[0] = new Variant (1024);
    // 1+467 evaluates to 468. The neighbouring slots are 4 apart: 472 for getTitle, 476 for
    // setTitle, 480 for unprotect. A wrong sum therefore reaches another member rather than
    // failing.
    vtblCall(1+467 , args , _Workbook.IID);
    // Every array entry is released after the call, so any result must already have been read out
    // before this loop.
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }

  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#getTitle()
   */
  @Override
  public String getTitle()throws ComJniException{
    java.lang.String title = (java.lang.String)null;
    Variant [] args = new Variant[1+1];
    // title is always null here. The Variant built from it with the true flag only serves as the
    // slot the call writes the title into.
    args[1] = new Variant (title , (short) 8 ,true);
    args[0] = new Variant (1024);
    vtblCall(1+471 , args , _Workbook.IID);
    // The result is copied out before the loop below releases the Variant that received it.
    String v1 = (String)args[1].getString();
    for (int i=0 ; i < args.length ; i++){args[i].release(); }
    return v1;
  }

  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#setTitle(java.lang.String)
   */
  @Override
  public void setTitle(String arg1)throws ComJniException{
    Variant[] args = new Variant[1+1];
    args[1] = new Variant (arg1 , (short) 8,false);
    args[0] = new Variant (1024);
    vtblCall(1+475 , args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }

  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#unprotect()
   */
  @Override
  public void unprotect()throws ComJniException{
    // Even with no argument the call passes a placeholder from createNoParam. This overload
    // therefore uses the same slot and array length as unprotect(Variant).
    Variant arg1 = Variant.createNoParam();
    Variant[] args = new Variant[1+1];
    args[0] = createVTblVArg(arg1);
    args[1] = new Variant (1024);
    vtblCall(1+479 , args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }

  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#unprotect(com.inzoom.comjni.Variant)
   */
  @Override
  public void unprotect(Variant arg1)throws ComJniException{
    Variant[] args = new Variant[1+1];
    args[0] = createVTblVArg(arg1);
    args[1] = new Variant (1024);
    vtblCall(1+479 , args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }

  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#unprotectSharing()
   */
  @Override
  public void unprotectSharing()throws ComJniException{
    // unprotectSharing has one slot and no 1024 entry, so the array holds only the placeholder or
    // the caller's Variant.
    Variant arg1 = Variant.createNoParam();
    Variant[] args = new Variant[0+1];
    args[0] = createVTblVArg(arg1);
    vtblCall(484 , args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }

  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#unprotectSharing(com.inzoom.comjni.Variant)
   */
  @Override
  public void unprotectSharing(Variant arg1)throws ComJniException{
    Variant[] args = new Variant[0+1];
    args[0] = createVTblVArg(arg1);
    vtblCall(484 , args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }

  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#updateFromFile()
   */
  @Override
  public void updateFromFile()throws ComJniException{
    // updateFromFile takes no value of its own, so the 1024 entry is the only element.
    Variant[] args = new Variant[0+1];
    args[0] = new Variant (1024);
    vtblCall(488 , args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }

  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#updateLink()
   */
  @Override
  public void updateLink()throws ComJniException{
    // One noParam instance feeds both optional slots. createVTblVArg is called once per slot, and
    // the loop releases the array entries, not noParam itself.
    Variant noParam = Variant.createNoParam();
    Variant[] args = new Variant[2+1];
    args[0] = createVTblVArg(noParam);
    args[1] = createVTblVArg(noParam);
    args[2] = new Variant (1024);
    vtblCall(492 , args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }

  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#updateLink(com.inzoom.comjni.Variant)
   */
  @Override
  public void updateLink(Variant arg1)throws ComJniException{
    // Omitted trailing arguments become createNoParam placeholders. Every updateLink overload
    // therefore sends three entries to slot 492, with 1024 last.
    Variant arg2 = Variant.createNoParam();
    Variant[] args = new Variant[2+1];
    args[0] = createVTblVArg(arg1);
    args[1] = createVTblVArg(arg2);
    args[2] = new Variant (1024);
    vtblCall(492 , args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }

  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#updateLink(com.inzoom.comjni.Variant, com.inzoom.comjni.Variant)
   */
  @Override
  public void updateLink(Variant arg1, Variant arg2)throws ComJniException{
    Variant[] args = new Variant[2+1];
    args[0] = createVTblVArg(arg1);
    args[1] = createVTblVArg(arg2);
    args[2] = new Variant (1024);
    vtblCall(492 , args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }

  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#getUpdateRemoteReferences()
   */
  @Override
  public boolean getUpdateRemoteReferences()throws ComJniException{
    Variant[] args = new Variant[1+1];
    args[0] = new Variant (1024);
    // Unlike getUserControl, this getter has a 1024 entry, placed first, with the boolean result
    // at args[1]. The index read after the call must follow this layout.
    args[1] = new Variant (false , true);
    vtblCall(496 , args , _Workbook.IID);
    boolean v1 = (boolean)args[1].getBoolean();
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
    return v1;
  }
   
  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#setUpdateRemoteReferences(boolean)
   */
  @Override
  public void setUpdateRemoteReferences(boolean arg1)throws ComJniException{
    Variant[] args = new Variant[1+1];
    args[0] = new Variant (1024);
    // This is the same layout as the getter at slot 496. The value is built with false, whereas
    // the getter's entry uses true and is read back after the call.
    args[1] = new Variant (arg1 , false);
    vtblCall(500 , args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }

  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#getUserControl()
   */
  @Override
  public boolean getUserControl()throws ComJniException{
    Variant[] args = new Variant[0+1];
    // There is no 1024 entry here. The only element is the boolean the call writes into, read back
    // from args[0].
    args[0] = new Variant (false , true);
    vtblCall(504 , args , _Workbook.IID);
    boolean v1 = (boolean)args[0].getBoolean();
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
    return v1;
  }
  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#setUserControl(boolean)
   */
  @Override
  public void setUserControl(boolean arg1)throws ComJniException{
    Variant[] args = new Variant[0+1];
    args[0] = new Variant (arg1 , false);
    vtblCall(508 , args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }

  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#getUserStatus()
   */
  @Override
  public Variant getUserStatus()throws ComJniException{
    com.inzoom.comjni.Variant status = new com.inzoom.comjni.Variant ();
    Variant[] args = new Variant[1+1];
    // status starts empty. The call fills args[1], and getVariant hands the result to the caller
    // before the release loop runs.
    args[1] = new Variant(status , true);
    args[0] = new Variant (1024);
    vtblCall(1+511 , args , _Workbook.IID);
    Variant v1 = (com.inzoom.comjni.Variant)args[1].getVariant();
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
    return v1;
  }

  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#getCustomViews()
   */
  @Override
  public CustomViews getCustomViews()throws ComJniException{
    CustomViews customviews = (CustomViews)null;
    Variant[] args = new Variant[0+1];
    args[0] = new Variant (customviews , true);
    vtblCall(516 , args , _Workbook.IID);
    // The interface pointer is detached from the out-Variant before the release loop runs, so the
    // returned wrapper, not the Variant, ends up holding it.
    CustomViews v1 =
      CustomViewsJCW
      .getCustomViewsFromComPtr(args[0].detachUnknownPtr(),false);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
    return v1;
  }
  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#getWindows()
   */
  @Override
  public Windows getWindows()throws ComJniException{
    Windows windows = (Windows)null;
    Variant[] args = new Variant[0+1];
    args[0] = new Variant(windows,true);
    vtblCall(520, args , _Workbook.IID);
    // This follows the same pattern as getCustomViews at the next slot, 520. The pointer is taken
    // out of args[0] before release.
    Windows v1=
      WindowsJCW
      .getWindowsFromComPtr(args[0].detachUnknownPtr(),false);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
    return v1;
  }
  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#getWorksheets()
   */
  @Override
  public Sheets getWorksheets()throws ComJniException{
    Sheets sheets = (Sheets)null;
    Variant[] args = new Variant[0+1];
    args[0]= new Variant(sheets,true);
    vtblCall(524, args , _Workbook.IID);
    Sheets v1= 
      SheetsJCW
      .getSheetsFromComPtr(args[0].detachUnknownPtr(),false);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
    return v1;
  }

  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#getWriteReserved()
   */
  @Override
  public boolean getWriteReserved()throws ComJniException{
    // The layout matches getWriteReservedBy at 532: 1024 at args[0] and the result at args[1].
    Variant[] args = new Variant[1+1];
    args[0]= new Variant(1024);
    args[1]= new Variant(false,true);
    vtblCall(528, args , _Workbook.IID);
    boolean v1=(boolean)args[1].getBoolean();
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
    return v1;
  }

  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#getWriteReservedBy()
   */
  @Override
  public String getWriteReservedBy()throws ComJniException{
    String pA = (String)null;
    Variant[] args = new Variant[1+1];
    args[0]= new Variant(1024);
    args[1]= new Variant(pA,(short) 8,true);
    vtblCall(532,args,_Workbook.IID);
    String v=  (String)args [1].getString();
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
    return v;
  }

  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#getExcel4IntlMacroSheets()
   */
  @Override
  public Sheets getExcel4IntlMacroSheets()throws ComJniException{
    Sheets sheets = (Sheets)null;
    Variant[] args = new Variant[0+1];
    args[0]= new Variant(sheets,true);
    vtblCall(536, args , _Workbook.IID);
    jcw.Excel.Sheets v1= 
      SheetsJCW.getSheetsFromComPtr(args[0].detachUnknownPtr(),false);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
    return v1;
  }

  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#getExcel4MacroSheets()
   */
  @Override
  public Sheets getExcel4MacroSheets()throws ComJniException{
    Sheets pRetVA = (Sheets)null;
    Variant[] args = new Variant[0+1];
    args[0]= new Variant(pRetVA,true);
    vtblCall(540, args , _Workbook.IID);
    jcw.Excel.Sheets v1=
      jcw.Excel.jcw.SheetsJCW
      .getSheetsFromComPtr(args[0].detachUnknownPtr(),false);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
    return v1;

  }

  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#getTemplateRemoveExtData()
   */
  @Override
  public boolean getTemplateRemoveExtData()throws ComJniException{
    Variant[] args = new Variant[0+1];
    args[0] = new Variant (false , true);
    vtblCall(544 , args , _Workbook.IID);
    boolean v1 = (boolean)args[0].getBoolean();
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
    return v1;
  }
  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#setTemplateRemoveExtData(boolean)
   */
  @Override
  public void setTemplateRemoveExtData(boolean arg1)throws ComJniException{
    Variant[] args = new Variant[0+1];
    // Get and set pairs sit in adjacent slots 4 apart, here 544 for the getter and 548 for this
    // setter. Neither has a 1024 entry.
    args[0] = new Variant(arg1,false);
    vtblCall(548,args,_Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }

  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#highlightChangesOptions()
   */
  @Override
  public void highlightChangesOptions()throws ComJniException{
    // All three optional slots get placeholders. Unlike most methods with optional arguments,
    // highlightChangesOptions has no trailing 1024 entry, so 2+1 here means three optional
    // arguments.
    Variant noParam = Variant.createNoParam();
    Variant[] args = new Variant[2+1];
    args[0] = createVTblVArg(noParam);
    args[1] = createVTblVArg(noParam);
    args[2] = createVTblVArg(noParam);
    vtblCall(552 , args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }
  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#highlightChangesOptions(com.inzoom.comjni.Variant)
   */
  @Override
  public void highlightChangesOptions(Variant arg1)throws ComJniException{
    Variant noParam = Variant.createNoParam();
    Variant[] args = new Variant[2+1];
    args[0] = createVTblVArg(arg1);
    args[1] = createVTblVArg(noParam);
    args[2] = createVTblVArg(noParam);
    vtblCall(552 , args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }
  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#highlightChangesOptions(com.inzoom.comjni.Variant, com.inzoom.comjni.Variant)
   */
  @Override
  public void highlightChangesOptions(Variant arg1, Variant arg2)throws ComJniException{
    // Only the third argument is defaulted. The array length stays 3 in every overload, so the
    // native call always receives the same number of entries.
    Variant arg3 = Variant.createNoParam();
    Variant[] args = new Variant[2+1];
    args[0] = createVTblVArg(arg1);
    args[1] = createVTblVArg(arg2);
    args[2] = createVTblVArg(arg3);
    vtblCall(552 , args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }
  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#highlightChangesOptions(com.inzoom.comjni.Variant, com.inzoom.comjni.Variant, com.inzoom.comjni.Variant)
   */
  @Override
  public void highlightChangesOptions(Variant arg1, Variant arg2, Variant arg3)throws ComJniException{
    Variant[] args = new Variant[2+1];
    args[0] = createVTblVArg(arg1);
    args[1] = createVTblVArg(arg2);
    args[2] = createVTblVArg(arg3);
    vtblCall(552 , args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }

  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#getHighlightChangesOnScreen()
   */
  @Override
  public boolean getHighlightChangesOnScreen()throws ComJniException{
    Variant[] args = new Variant[0+1];
    args[0] = new Variant (false , true);
    vtblCall(556 , args , _Workbook.IID);
    boolean v1 = (boolean)args[0].getBoolean();
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
    return v1;
  }
  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#setHighlightChangesOnScreen(boolean)
   */
  @Override
  public void setHighlightChangesOnScreen(boolean arg1)throws ComJniException{
    Variant[] args = new Variant[0+1];
    args[0] = new Variant(arg1,false);
    vtblCall(560,args,_Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }

  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#getKeepChangeHistory()
   */
  @Override
  public boolean getKeepChangeHistory()throws ComJniException{
    Variant[] args = new Variant[0+1];
    args[0] = new Variant (false , true);
    vtblCall(564 , args , _Workbook.IID);
    boolean v1 = (boolean)args[0].getBoolean();
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
    return v1;
  }
  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#setKeepChangeHistory(boolean)
   */
  @Override
  public void setKeepChangeHistory(boolean arg1)throws ComJniException{
    Variant[] args = new Variant[0+1];
    args[0] = new Variant(arg1,false);
    vtblCall(568,args,_Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }

  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#getListChangesOnNewSheet()
   */
  @Override
  public boolean getListChangesOnNewSheet()throws ComJniException{
    Variant[] args = new Variant[0+1];
    args[0] = new Variant (false , true);
    vtblCall(572 , args , _Workbook.IID);
    boolean v1 = (boolean)args[0].getBoolean();
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
    return v1;
  }
  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#setListChangesOnNewSheet(boolean)
   */
  @Override
  public void setListChangesOnNewSheet(boolean arg1)throws ComJniException{
    Variant[] args = new Variant[0+1];
    args[0] = new Variant(arg1,false);
    vtblCall(576,args,_Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }

  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#purgeChangeHistoryNow(int)
   */
  @Override
  public void purgeChangeHistoryNow(int arg1)throws ComJniException{
    // The int goes in as a typed Variant at args[0], and the optional second argument defaults to
    // a placeholder. 1+579 evaluates to 580, the slot both overloads use.
    com.inzoom.comjni.Variant arg2 = Variant.createNoParam();
    Variant[] args = new Variant[1+1];
    args[0] = new Variant(arg1,(short) 3,false);
    args[1] = createVTblVArg(arg2);
    vtblCall(1+579 , args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }
  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#purgeChangeHistoryNow(int, com.inzoom.comjni.Variant)
   */
  @Override
  public void purgeChangeHistoryNow(int arg1, Variant arg2)throws ComJniException{
    Variant[] args = new Variant[1+1];
    args[0] = new Variant(arg1 , (short) 3 , false);
    args[1] = createVTblVArg(arg2);
    vtblCall(1+579 , args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }

  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#acceptAllChanges()
   */
  @Override
  public void acceptAllChanges()throws ComJniException{
    // acceptAllChanges and rejectAllChanges share this shape: three optional arguments, no 1024
    // entry, slots 584 and 588.
    Variant noParam = Variant.createNoParam();
    Variant[] args = new Variant[2+1];
    args[0] = createVTblVArg(noParam);
    args[1] = createVTblVArg(noParam);
    args[2] = createVTblVArg(noParam);
    vtblCall(584, args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }
  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#acceptAllChanges(com.inzoom.comjni.Variant)
   */
  @Override
  public void acceptAllChanges(Variant arg1)throws ComJniException{
    Variant noParam = Variant.createNoParam();
    Variant[] args = new Variant[2+1];
    args[0] = createVTblVArg(arg1);
    args[1] = createVTblVArg(noParam);
    args[2] = createVTblVArg(noParam);
    vtblCall(584, args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }
  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#acceptAllChanges(com.inzoom.comjni.Variant, com.inzoom.comjni.Variant)
   */
  @Override
  public void acceptAllChanges(Variant arg1, Variant arg2)throws ComJniException{
    Variant arg3 = Variant.createNoParam();
    Variant[] args = new Variant[2+1];
    args[0] = createVTblVArg(arg1);
    args[1] = createVTblVArg(arg2);
    args[2] = createVTblVArg(arg3);
    vtblCall(584, args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }
  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#acceptAllChanges(com.inzoom.comjni.Variant, com.inzoom.comjni.Variant, com.inzoom.comjni.Variant)
   */
  @Override
  public void acceptAllChanges(Variant arg1, Variant arg2, Variant arg3)throws ComJniException{
    Variant[] args = new Variant[2+1];
    args[0] = createVTblVArg(arg1);
    args[1] = createVTblVArg(arg2);
    args[2] = createVTblVArg(arg3);
    vtblCall(584, args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }

  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#rejectAllChanges()
   */
  @Override
  public void rejectAllChanges()throws ComJniException{
    // Same layout as acceptAllChanges, but at slot 588. Copying a block between the two must keep
    // the slot number.
    Variant noParam = Variant.createNoParam();
    Variant[] args = new Variant[2+1];
    args[0] = createVTblVArg(noParam);
    args[1] = createVTblVArg(noParam);
    args[2] = createVTblVArg(noParam);
    vtblCall(588 , args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }
  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#rejectAllChanges(com.inzoom.comjni.Variant)
   */
  @Override
  public void rejectAllChanges(Variant arg1)throws ComJniException{
    Variant noParam = Variant.createNoParam();
    Variant[] args = new Variant[2+1];
    args[0] = createVTblVArg(arg1);
    args[1] = createVTblVArg(noParam);
    args[2] = createVTblVArg(noParam);
    vtblCall(588 , args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }
  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#rejectAllChanges(com.inzoom.comjni.Variant, com.inzoom.comjni.Variant)
   */
  @Override
  public void rejectAllChanges(Variant arg1, Variant arg2)throws ComJniException{
    Variant arg3 = Variant.createNoParam();
    Variant[] args = new Variant[2+1];
    args[0] = createVTblVArg(arg1);
    args[1] = createVTblVArg(arg2);
    args[2] = createVTblVArg(arg3);
    vtblCall(588 , args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }
  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#rejectAllChanges(com.inzoom.comjni.Variant, com.inzoom.comjni.Variant, com.inzoom.comjni.Variant)
   */
  @Override
  public void rejectAllChanges(Variant arg1, Variant arg2, Variant arg3)throws ComJniException{
    Variant[] args = new Variant[2+1];
    args[0] = createVTblVArg(arg1);
    args[1] = createVTblVArg(arg2);
    args[2] = createVTblVArg(arg3);
    vtblCall(588 , args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }

  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#pivotTableWizard()
   */
  @Override
  public void pivotTableWizard()throws ComJniException{
    // pivotTableWizard always sends sixteen optional entries plus a trailing 1024 at args[16]. The
    // overloads differ only in how many leading entries come from the caller; the rest are
    // placeholders.
    Variant noParam = Variant.createNoParam();
    Variant[] args = new Variant[16+1];
    args[0] = createVTblVArg(noParam);
    args[1] = createVTblVArg(noParam);
    args[2] = createVTblVArg(noParam);
    args[3] = createVTblVArg(noParam);
    args[4] = createVTblVArg(noParam);
    args[5] = createVTblVArg(noParam);
    args[6] = createVTblVArg(noParam);
    args[7] = createVTblVArg(noParam);
    args[8] = createVTblVArg(noParam);
    args[9] = createVTblVArg(noParam);
    args[10] = createVTblVArg(noParam);
    args[11] = createVTblVArg(noParam);
    args[12] = createVTblVArg(noParam);
    args[13] = createVTblVArg(noParam);
    args[14] = createVTblVArg(noParam);
    args[15] = createVTblVArg(noParam);
    args[16] = new Variant (1024);
    vtblCall(592, args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }
  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#pivotTableWizard(com.inzoom.comjni.Variant)
   */
  @Override
  public void pivotTableWizard(Variant arg1)throws ComJniException{
    // Only args[0] comes from the caller. args[1] through args[15] stay placeholders so the native
    // call still receives all sixteen.
    Variant noParam = Variant.createNoParam();
    Variant[] args = new Variant[16+1];
    args[0] = createVTblVArg(arg1);
    args[1] = createVTblVArg(noParam);
    args[2] = createVTblVArg(noParam);
    args[3] = createVTblVArg(noParam);
    args[4] = createVTblVArg(noParam);
    args[5] = createVTblVArg(noParam);
    args[6] = createVTblVArg(noParam);
    args[7] = createVTblVArg(noParam);
    args[8] = createVTblVArg(noParam);
    args[9] = createVTblVArg(noParam);
    args[10] = createVTblVArg(noParam);
    args[11] = createVTblVArg(noParam);
    args[12] = createVTblVArg(noParam);
    args[13] = createVTblVArg(noParam);
    args[14] = createVTblVArg(noParam);
    args[15] = createVTblVArg(noParam);
    args[16] = new Variant (1024);
    vtblCall(592, args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }
  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#pivotTableWizard(com.inzoom.comjni.Variant, com.inzoom.comjni.Variant)
   */
  @Override
  public void pivotTableWizard(Variant arg1, Variant arg2)throws ComJniException{
    Variant noParam = Variant.createNoParam();
    Variant[] args = new Variant[16+1];
    args[0] = createVTblVArg(arg1);
    args[1] = createVTblVArg(arg2);
    args[2] = createVTblVArg(noParam);
    args[3] = createVTblVArg(noParam);
    args[4] = createVTblVArg(noParam);
    args[5] = createVTblVArg(noParam);
    args[6] = createVTblVArg(noParam);
    args[7] = createVTblVArg(noParam);
    args[8] = createVTblVArg(noParam);
    args[9] = createVTblVArg(noParam);
    args[10] = createVTblVArg(noParam);
    args[11] = createVTblVArg(noParam);
    args[12] = createVTblVArg(noParam);
    args[13] = createVTblVArg(noParam);
    args[14] = createVTblVArg(noParam);
    args[15] = createVTblVArg(noParam);
    args[16] = new Variant (1024);
    vtblCall(592, args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }
  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#pivotTableWizard(com.inzoom.comjni.Variant, com.inzoom.comjni.Variant, com.inzoom.comjni.Variant)
   */
  @Override
  public void pivotTableWizard(Variant arg1, Variant arg2, Variant arg3)throws ComJniException{
    Variant noParam = Variant.createNoParam();
    Variant[] args = new Variant[16+1];
    args[0] = createVTblVArg(arg1);
    args[1] = createVTblVArg(arg2);
    args[2] = createVTblVArg(arg3);
    args[3] = createVTblVArg(noParam);
    args[4] = createVTblVArg(noParam);
    args[5] = createVTblVArg(noParam);
    args[6] = createVTblVArg(noParam);
    args[7] = createVTblVArg(noParam);
    args[8] = createVTblVArg(noParam);
    args[9] = createVTblVArg(noParam);
    args[10] = createVTblVArg(noParam);
    args[11] = createVTblVArg(noParam);
    args[12] = createVTblVArg(noParam);
    args[13] = createVTblVArg(noParam);
    args[14] = createVTblVArg(noParam);
    args[15] = createVTblVArg(noParam);
    args[16] = new Variant (1024);
    vtblCall(592, args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }
  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#pivotTableWizard(com.inzoom.comjni.Variant, com.inzoom.comjni.Variant, com.inzoom.comjni.Variant, com.inzoom.comjni.Variant)
   */
  @Override
  public void pivotTableWizard(Variant arg1, Variant arg2, Variant arg3, Variant arg4)throws ComJniException{
    // Four caller arguments fill args[0] to args[3]. The 1024 entry stays at args[16] whatever the
    // number of caller arguments.
    Variant noParam = Variant.createNoParam();
    Variant[] args = new Variant[16+1];
    args[0] = createVTblVArg(arg1);
    args[1] = createVTblVArg(arg2);
    args[2] = createVTblVArg(arg3);
    args[3] = createVTblVArg(arg4);
    args[4] = createVTblVArg(noParam);
    args[5] = createVTblVArg(noParam);
    args[6] = createVTblVArg(noParam);
    args[7] = createVTblVArg(noParam);
    args[8] = createVTblVArg(noParam);
    args[9] = createVTblVArg(noParam);
    args[10] = createVTblVArg(noParam);
    args[11] = createVTblVArg(noParam);
    args[12] = createVTblVArg(noParam);
    args[13] = createVTblVArg(noParam);
    args[14] = createVTblVArg(noParam);
    args[15] = createVTblVArg(noParam);
    args[16] = new Variant (1024);
    vtblCall(592, args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }
  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#pivotTableWizard(com.inzoom.comjni.Variant, com.inzoom.comjni.Variant, com.inzoom.comjni.Variant, com.inzoom.comjni.Variant, com.inzoom.comjni.Variant)
   */
  @Override
  public void pivotTableWizard(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5)throws ComJniException{
    Variant noParam = Variant.createNoParam();
    Variant[] args = new Variant[16+1];
    args[0] = createVTblVArg(arg1);
    args[1] = createVTblVArg(arg2);
    args[2] = createVTblVArg(arg3);
    args[3] = createVTblVArg(arg4);
    args[4] = createVTblVArg(arg5);
    args[5] = createVTblVArg(noParam);
    args[6] = createVTblVArg(noParam);
    args[7] = createVTblVArg(noParam);
    args[8] = createVTblVArg(noParam);
    args[9] = createVTblVArg(noParam);
    args[10] = createVTblVArg(noParam);
    args[11] = createVTblVArg(noParam);
    args[12] = createVTblVArg(noParam);
    args[13] = createVTblVArg(noParam);
    args[14] = createVTblVArg(noParam);
    args[15] = createVTblVArg(noParam);
    args[16] = new Variant (1024);
    vtblCall(592, args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }
  /* (non-Javadoc)
   * @see jcw.Excel._Workbook#pivotTableWizard(com.inzoom.comjni.Variant, com.inzoom.comjni.Variant, com.inzoom.comjni.Variant, com.inzoom.comjni.Variant, com.inzoom.comjni.Variant, com.inzoom.comjni.Variant)
   */
  @Override
  public void pivotTableWizard(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6)throws ComJniException{
    // Six caller arguments fill args[0] to args[5]. args[6] to args[15] are placeholders and
    // args[16] is the 1024 entry.
    Variant noParam = Variant.createNoParam();
    Variant[] args = new Variant[16+1];
    args[0] = createVTblVArg(arg1);
    args[1] = createVTblVArg(arg2);
    args[2] = createVTblVArg(arg3);
    args[3] = createVTblVArg(arg4);
    args[4] = createVTblVArg(arg5);
    args[5] = createVTblVArg(arg6);
    args[6] = createVTblVArg(noParam);
    args[7] = createVTblVArg(noParam);
    args[8] = createVTblVArg(noParam);
    args[9] = createVTblVArg(noParam);
    args[10] = createVTblVArg(noParam);
    args[11] = createVTblVArg(noParam);
    args[12] = createVTblVArg(noParam);
    args[13] = createVTblVArg(noParam);
    args[14] = createVTblVArg(noParam);
    args[15] = createVTblVArg(noParam);
    args[16] = new Variant (1024);
    vtblCall(592, args , _Workbook.IID);
    for (int i=0 ; i < args.length ; i++){args[i].release(); 
    }
  }
}
