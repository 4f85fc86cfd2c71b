package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word.Selection;
import jcw.Word.Table;

/**
 * Wrapper around a COM Selection. Each method packs its arguments into a Variant array in the
 * method's fixed parameter order and calls vtblCall with a fixed slot number. It then copies
 * by-reference values back into the caller's arrays and releases every Variant it built. Overloads
 * of one method share one slot number and one array length. They differ only in how many leading
 * positions come from the caller and how many are Variant.createNoParam() placeholders.
 */
public class SelectionJCW extends IDispatchJCW implements Selection,
		IDispatch {
	
    //Wrapper Selection
    // Arguments passed by reference get their values copied back after the call.
    @Override
    public Table convertToTableOld(final Variant[] Separator,
            final Variant[] NumColumns, final Variant[] NumRows,
            final Variant[] InitialColumnWidth, final Variant[] Format,
            final Variant[] ApplyBorders, final Variant[] ApplyShading,
            final Variant[] ApplyFont, final Variant[] ApplyColor,
            final Variant[] ApplyHeadingRows, final Variant[] ApplyLastRow,
            final Variant[] ApplyFirstColumn, final Variant[] ApplyLastColumn)
            throws ComJniException {
        // result is never assigned. It only seeds the result entry at index 14, which is read back
        // through detachUnknownPtr.
        Table result = (Table) null;
        // Layout is fixed at 15 entries: the thirteen caller arguments at 0..12, a no-param
        // placeholder at 13 for the argument this overload omits, and the result at 14. The
        // copy-back indices and the pvtIn[14] read below depend on this order. A null array still
        // gets a placeholder Variant, so later positions do not shift. A non-null array must have
        // at least one element, because only [0] is read and written; an empty array throws
        // ArrayIndexOutOfBoundsException.
        Variant[] pvtIn = {
                Separator == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Separator[0],true),
                NumColumns == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(NumColumns[0],true),
                NumRows == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(NumRows[0],true),
                InitialColumnWidth == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(InitialColumnWidth[0],true),
                Format == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Format[0],true),
                ApplyBorders == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyBorders[0],true),
                ApplyShading == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyShading[0],true),
                ApplyFont == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyFont[0],true),
                ApplyColor == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyColor[0],true),
                ApplyHeadingRows == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyHeadingRows[0],true),
                ApplyLastRow == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyLastRow[0],true),
                ApplyFirstColumn == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyFirstColumn[0],true),
                ApplyLastColumn == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyLastColumn[0],true),
                new Variant(Variant.createNoParam(),true),
        new Variant(result, true) };
        // Same slot 424 as the fourteen-argument overload below, with the same 15 entries.
        vtblCall(424, pvtIn, Selection.IID);
        // Copy-back runs before the release loop, while the Variants are still live. A null caller
        // array is skipped and receives nothing.
        if (Separator != null) {
            Separator[0] = pvtIn[0].getVariant();
        }
        if (NumColumns != null) {
            NumColumns[0] = pvtIn[1].getVariant();
        }
        if (NumRows != null) {
            NumRows[0] = pvtIn[2].getVariant();
        }
        if (InitialColumnWidth != null) {
            InitialColumnWidth[0] = pvtIn[3].getVariant();
        }
        if (Format != null) {
            Format[0] = pvtIn[4].getVariant();
        }
        if (ApplyBorders != null) {
            ApplyBorders[0] = pvtIn[5].getVariant();
        }
        if (ApplyShading != null) {
            ApplyShading[0] = pvtIn[6].getVariant();
        }
        if (ApplyFont != null) {
            ApplyFont[0] = pvtIn[7].getVariant();
        }
        if (ApplyColor != null) {
            ApplyColor[0] = pvtIn[8].getVariant();
        }
        if (ApplyHeadingRows != null) {
            ApplyHeadingRows[0] = pvtIn[9].getVariant();
        }
        if (ApplyLastRow != null) {
            ApplyLastRow[0] = pvtIn[10].getVariant();
        }
        if (ApplyFirstColumn != null) {
            ApplyFirstColumn[0] = pvtIn[11].getVariant();
        }
        if (ApplyLastColumn != null) {
            ApplyLastColumn[0] = pvtIn[12].getVariant();
        }
        // The pointer is detached from entry 14 before the loop releases all 15 entries. Keep this
        // order so the release does not reach the pointer the returned Table now holds.
        Table mResult = TableJCW.getTableFromComPtr(
                pvtIn[14].detachUnknownPtr(), false);
        // Every entry was created in this method, placeholders included, so every one is released
        // here.
        for (int i = 0; i < pvtIn.length; i++) {
            pvtIn[i].release();
        }
        return mResult;
    }

  @Override
  public Table convertToTableOld(final Variant[] Separator,
          final Variant[] NumColumns, final Variant[] NumRows,
          final Variant[] InitialColumnWidth, final Variant[] Format,
          final Variant[] ApplyBorders, final Variant[] ApplyShading,
          final Variant[] ApplyFont, final Variant[] ApplyColor,
          final Variant[] ApplyHeadingRows, final Variant[] ApplyLastRow,
          final Variant[] ApplyFirstColumn, final Variant[] ApplyLastColumn,
          final Variant[] DefaultTableBehavior) throws ComJniException {
      Table result = (Table) null;
      // Same layout as the thirteen-argument overload, except that DefaultTableBehavior fills
      // index 13 instead of a placeholder. It is therefore also copied back from pvtIn[13].
      Variant[] pvtIn = {
              Separator == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Separator[0],true),
              NumColumns == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(NumColumns[0],true),
              NumRows == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(NumRows[0],true),
              InitialColumnWidth == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(InitialColumnWidth[0],true),
              Format == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Format[0],true),
              ApplyBorders == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyBorders[0],true),
              ApplyShading == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyShading[0],true),
              ApplyFont == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyFont[0],true),
              ApplyColor == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyColor[0],true),
              ApplyHeadingRows == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyHeadingRows[0],true),
              ApplyLastRow == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyLastRow[0],true),
              ApplyFirstColumn == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyFirstColumn[0],true),
              ApplyLastColumn == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyLastColumn[0],true),
              DefaultTableBehavior == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(DefaultTableBehavior[0],true),
              new Variant(result, true) };
      vtblCall(424, pvtIn, Selection.IID);
      if (Separator != null) {
          Separator[0] = pvtIn[0].getVariant();
      }
      if (NumColumns != null) {
          NumColumns[0] = pvtIn[1].getVariant();
      }
      if (NumRows != null) {
          NumRows[0] = pvtIn[2].getVariant();
      }
      if (InitialColumnWidth != null) {
          InitialColumnWidth[0] = pvtIn[3].getVariant();
      }
      if (Format != null) {
          Format[0] = pvtIn[4].getVariant();
      }
      if (ApplyBorders != null) {
          ApplyBorders[0] = pvtIn[5].getVariant();
      }
      if (ApplyShading != null) {
          ApplyShading[0] = pvtIn[6].getVariant();
      }
      if (ApplyFont != null) {
          ApplyFont[0] = pvtIn[7].getVariant();
      }
      if (ApplyColor != null) {
          ApplyColor[0] = pvtIn[8].getVariant();
      }
      if (ApplyHeadingRows != null) {
          ApplyHeadingRows[0] = pvtIn[9].getVariant();
      }
      if (ApplyLastRow != null) {
          ApplyLastRow[0] = pvtIn[10].getVariant();
      }
      if (ApplyFirstColumn != null) {
          ApplyFirstColumn[0] = pvtIn[11].getVariant();
      }
      if (ApplyLastColumn != null) {
          ApplyLastColumn[0] = pvtIn[12].getVariant();
      }
      if (DefaultTableBehavior != null) {
          DefaultTableBehavior[0] = pvtIn[13].getVariant();
      }
      // Index 14 is the result entry. It is never copied into a caller array, only detached here.
      Table mResult = TableJCW.getTableFromComPtr(
              pvtIn[14].detachUnknownPtr(), false);
      for (int i = 0; i < pvtIn.length; i++) {
          pvtIn[i].release();
      }
      return mResult;
  }


  @Override
  public void insertDateTimeOld() throws ComJniException {
      // insertDateTimeOld always passes 3 entries at slot 428. With no arguments all three are
      // placeholders and nothing is copied back, but they are still released.
      Variant[] pvtIn = {
               new Variant(Variant.createNoParam(),true),
               new Variant(Variant.createNoParam(),true),
               new Variant(Variant.createNoParam(),true) };
      vtblCall(428, pvtIn, Selection.IID);
      for (int i = 0; i < pvtIn.length; i++) {
          pvtIn[i].release();
      }
  }

  @Override
  public void insertDateTimeOld(final Variant[] DateTimeFormat)
          throws ComJniException {
      // DateTimeFormat fills index 0; indices 1 and 2 stay placeholders.
      Variant[] pvtIn = {
    		  DateTimeFormat == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(DateTimeFormat[0],true),
              new Variant(Variant.createNoParam(),true),
              new Variant(Variant.createNoParam(),true) };
      vtblCall(428, pvtIn, Selection.IID);
      if (DateTimeFormat != null) {
          DateTimeFormat[0] = pvtIn[0].getVariant();
      }
      for (int i = 0; i < pvtIn.length; i++) {
          pvtIn[i].release();
      }
  }
  
  @Override
  public void insertDateTimeOld(final Variant[] DateTimeFormat,
          final Variant[] InsertAsField) throws ComJniException {
      Variant[] pvtIn = {
    		  DateTimeFormat == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(DateTimeFormat[0],true),
              InsertAsField == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(InsertAsField[0],true),
              new Variant(Variant.createNoParam(),true) };
      vtblCall(428, pvtIn, Selection.IID);
      if (DateTimeFormat != null) {
          DateTimeFormat[0] = pvtIn[0].getVariant();
      }
      if (InsertAsField != null) {
          InsertAsField[0] = pvtIn[1].getVariant();
      }
      for (int i = 0; i < pvtIn.length; i++) {
          pvtIn[i].release();
      }
  }

  @Override
  public void insertDateTimeOld(final Variant[] DateTimeFormat,
          final Variant[] InsertAsField, final Variant[] InsertAsFullWidth)
          throws ComJniException {
      // All three entries come from the caller here, so no createNoParam placeholder remains. A
      // null array still yields a placeholder at its own index.
      Variant[] pvtIn = {
              DateTimeFormat == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(DateTimeFormat[0],true),
              InsertAsField == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(InsertAsField[0],true),
              InsertAsFullWidth == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(InsertAsFullWidth[0],true) };
      vtblCall(428, pvtIn, Selection.IID);
      if (DateTimeFormat != null) {
          DateTimeFormat[0] = pvtIn[0].getVariant();
      }
      if (InsertAsField != null) {
          InsertAsField[0] = pvtIn[1].getVariant();
      }
      if (InsertAsFullWidth != null) {
          InsertAsFullWidth[0] = pvtIn[2].getVariant();
      }
      for (int i = 0; i < pvtIn.length; i++) {
          pvtIn[i].release();
      }
  }

  	
    /**
     * Inserts a symbol at the selection.
     * @param CharacterNumber
     * 				The character number, passed by value.
     */
    @Override
	public void insertSymbol(
    		final int CharacterNumber) throws ComJniException {
        // insertSymbol always passes 4 entries at slot 432. CharacterNumber is built by value
        // (third constructor argument false) and is never copied back, unlike the Variant[]
        // arguments.
        Variant[] pvtIn = new Variant[4];
        pvtIn[0] = new Variant(CharacterNumber, (short) 3, false);
        pvtIn[1] = new Variant(Variant.createNoParam(), true);
        pvtIn[2] = new Variant(Variant.createNoParam(), true);
        pvtIn[3] = new Variant(Variant.createNoParam(), true);
        vtblCall(432, pvtIn, Selection.IID);
        for (int i = 0; i < pvtIn.length; i++) {
            pvtIn[i].release();
        }
    }
    
    /**
     * Inserts a symbol at the selection.
     * @param CharacterNumber
     * 				The character number, passed by value.
     * @param Font
     * 				The font to be used for the inserted character.
     */
    @Override
	public void insertSymbol(
    		final int CharacterNumber, final Variant[] Font) throws ComJniException {
        Variant[] pvtIn = new Variant[4];
        pvtIn[0] = new Variant(CharacterNumber, (short) 3, false);
        // Font sits at index 1, so its copy-back reads pvtIn[1].
        pvtIn[1] = Font == null 
        		? new Variant((NativeMemory) null, (short) 12) 
        				: new Variant(Font[0], true);
        pvtIn[2] = new Variant(Variant.createNoParam(), true);
        pvtIn[3] = new Variant(Variant.createNoParam(), true);
        vtblCall(432, pvtIn, Selection.IID);
        // Only [0] of a non-null Font is written; any further elements are left as they were.
        if (Font != null)
            Font[0] = pvtIn[1].getVariant();
        for (int i = 0; i < pvtIn.length; i++) {
            pvtIn[i].release();
        }
    }
    
    /**
     * Inserts a symbol at the selection.
     * @param CharacterNumber
     * 				The character number, passed by value.
     * @param Font
     * 				The font to be used for the inserted character.
     * @param Unicode
     * 				true to insert a Unicode-numbered character into the document; false to insert an ANSI-numbered character.
     */
    @Override
	public void insertSymbol(
    		final int CharacterNumber, final Variant[] Font,
            final Variant[] Unicode) throws ComJniException {
    	Variant[] pvtIn = new Variant[4];
        pvtIn[0] = new Variant(CharacterNumber, (short) 3, false);
        pvtIn[1] = Font == null 
        		? new Variant((NativeMemory) null, (short) 12) 
        				: new Variant(Font[0], true);
        // Unicode sits at index 2, leaving one placeholder at index 3 in this overload.
        pvtIn[2] = Unicode == null 
                ? new Variant((NativeMemory) null, (short) 12) 
        		: new Variant(Unicode[0], true);
        pvtIn[3] = new Variant(Variant.createNoParam(), true);
        vtblCall(432, pvtIn, Selection.IID);
        if (Font != null)
            Font[0] = pvtIn[1].getVariant();
        if (Unicode != null)
            Unicode[0] = pvtIn[2].getVariant();
        for (int i = 0; i < pvtIn.length; i++) {
            pvtIn[i].release();
        }
    }
    
    /**
     * Inserts a symbol at the selection.
     * @param CharacterNumber
     * 				The character number, passed by value.
     * @param Font
     * 				The font to be used for the inserted character.
     * @param Unicode
     * 				true to insert a Unicode-numbered character into the document; false to insert an ANSI-numbered character.
     * @param Bias
     * 				The bias for the specified symbol.
     */
    @Override
	public void insertSymbol(
    		final int CharacterNumber, final Variant[] Font,
            final Variant[] Unicode, final Variant[] Bias)
            throws ComJniException {
    	Variant[] pvtIn = new Variant[4];
        pvtIn[0] = new Variant(CharacterNumber, (short) 3, false);
        pvtIn[1] = Font == null 
        		? new Variant((NativeMemory) null, (short) 12) 
        				: new Variant(Font[0], true);
        pvtIn[2] = Unicode == null 
                ? new Variant((NativeMemory) null, (short) 12) 
        		: new Variant(Unicode[0], true);
        // With Bias filled at index 3, all four entries come from the caller and none are
        // placeholders.
        pvtIn[3] = Bias == null 
                ? new Variant((NativeMemory) null, (short) 12) 
        		: new Variant(Bias[0], true);
        vtblCall(432, pvtIn, Selection.IID);
        if (Font != null)
            Font[0] = pvtIn[1].getVariant();
        if (Unicode != null)
            Unicode[0] = pvtIn[2].getVariant();
        if (Bias != null)
            Bias[0] = pvtIn[3].getVariant();
        for (int i = 0; i < pvtIn.length; i++) {
            pvtIn[i].release();
        }
    }


  @Override
  public void insertCrossReference(final Variant[] ReferenceType,
          final int ReferenceKind, final Variant[] ReferenceItem)
          throws ComJniException {
      // insertCrossReference always passes 5 entries at slot 436. ReferenceKind at index 1 is a
      // by-value int and is not copied back. That is why ReferenceItem is read from pvtIn[2]
      // rather than pvtIn[1].
      Variant[] pvtIn = {
              ReferenceType == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ReferenceType[0],true),
                      new Variant(ReferenceKind, (short) 3, false),
              ReferenceItem == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ReferenceItem[0],true),
              new Variant(Variant.createNoParam(),true),
              new Variant(Variant.createNoParam(),true) };
      vtblCall(436, pvtIn, Selection.IID);
      if (ReferenceType != null) {
          ReferenceType[0] = pvtIn[0].getVariant();
      }
      if (ReferenceItem != null) {
          ReferenceItem[0] = pvtIn[2].getVariant();
      }
      for (int i = 0; i < pvtIn.length; i++) {
          pvtIn[i].release();
      }
  }

  @Override
  public void insertCrossReference(final Variant[] ReferenceType,
          final int ReferenceKind, final Variant[] ReferenceItem,
          final Variant[] InsertAsHyperlink) throws ComJniException {
      // InsertAsHyperlink takes index 3; only index 4 remains a placeholder.
      Variant[] pvtIn = {
              ReferenceType == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ReferenceType[0],true),
                      new Variant(ReferenceKind, (short) 3, false),
              ReferenceItem == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ReferenceItem[0],true),
              InsertAsHyperlink == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(InsertAsHyperlink[0],true),
              new Variant(Variant.createNoParam(),true) };
      vtblCall(436, pvtIn, Selection.IID);
      if (ReferenceType != null) {
          ReferenceType[0] = pvtIn[0].getVariant();
      }
      if (ReferenceItem != null) {
          ReferenceItem[0] = pvtIn[2].getVariant();
      }
      if (InsertAsHyperlink != null) {
          InsertAsHyperlink[0] = pvtIn[3].getVariant();
      }
      for (int i = 0; i < pvtIn.length; i++) {
          pvtIn[i].release();
      }
  }


  @Override
  public void insertCrossReference(final Variant[] ReferenceType,
          final int ReferenceKind, final Variant[] ReferenceItem,
          final Variant[] InsertAsHyperlink, final Variant[] IncludePosition)
          throws ComJniException {
      // Here the caller fills all five entries, and IncludePosition lands at index 4.
      Variant[] pvtIn = {
              ReferenceType == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ReferenceType[0],true),
                      new Variant(ReferenceKind, (short) 3, false),
                      ReferenceItem == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ReferenceItem[0],true),
                      InsertAsHyperlink == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(InsertAsHyperlink[0],true),
                      IncludePosition == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(IncludePosition[0],true) };
      vtblCall(436, pvtIn, Selection.IID);
      if (ReferenceType != null) {
          ReferenceType[0] = pvtIn[0].getVariant();
      }
      if (ReferenceItem != null) {
          ReferenceItem[0] = pvtIn[2].getVariant();
      }
      if (InsertAsHyperlink != null) {
          InsertAsHyperlink[0] = pvtIn[3].getVariant();
      }
      if (IncludePosition != null) {
          IncludePosition[0] = pvtIn[4].getVariant();
      }
      for (int i = 0; i < pvtIn.length; i++) {
          pvtIn[i].release();
      }
  }


  @Override
  public void insertCaption(final Variant[] Label) throws ComJniException {
      // insertCaption always passes 4 entries at slot 440. Label alone fills index 0 and indices 1
      // to 3 are placeholders.
      Variant[] pvtIn = {
    		  Label == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Label[0],true),
              new Variant(Variant.createNoParam(),true),
              new Variant(Variant.createNoParam(),true),
              new Variant(Variant.createNoParam(),true) };
      vtblCall(440, pvtIn, Selection.IID);
      if (Label != null) {
          Label[0] = pvtIn[0].getVariant();
      }
      for (int i = 0; i < pvtIn.length; i++) {
          pvtIn[i].release();
      }
  }

  @Override
  public void insertCaption(final Variant[] Label,
          final Variant[] TitleAutoText) throws ComJniException {
      Variant[] pvtIn = {
              Label == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Label[0],true),
              TitleAutoText == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(TitleAutoText[0],true),
              new Variant(Variant.createNoParam(),true),
              new Variant(Variant.createNoParam(),true) };
      vtblCall(440, pvtIn, Selection.IID);
      if (Label != null) {
          Label[0] = pvtIn[0].getVariant();
      }
      if (TitleAutoText != null) {
          TitleAutoText[0] = pvtIn[1].getVariant();
      }
      for (int i = 0; i < pvtIn.length; i++) {
          pvtIn[i].release();
      }
  }

  @Override
  public void insertCaption(final Variant[] Label,
          final Variant[] TitleAutoText, final Variant[] Title)
          throws ComJniException {
      // Label, TitleAutoText and Title fill indices 0 to 2; only index 3 stays a placeholder.
      Variant[] pvtIn = {
              Label == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Label[0],true),
              TitleAutoText == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(TitleAutoText[0],true),
              Title == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Title[0],true),
              new Variant(Variant.createNoParam(),true) };
      vtblCall(440, pvtIn, Selection.IID);
      if (Label != null) {
          Label[0] = pvtIn[0].getVariant();
      }
      if (TitleAutoText != null) {
          TitleAutoText[0] = pvtIn[1].getVariant();
      }
      if (Title != null) {
          Title[0] = pvtIn[2].getVariant();
      }
      for (int i = 0; i < pvtIn.length; i++) {
          pvtIn[i].release();
      }
  }


  @Override
  public void insertCaption(final Variant[] Label,
          final Variant[] TitleAutoText, final Variant[] Title,
          final Variant[] Position) throws ComJniException {
      // All four entries come from the caller, so Position is copied back from pvtIn[3].
      Variant[] pvtIn = {
              Label == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Label[0],true),
              TitleAutoText == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(TitleAutoText[0],true),
              Title == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Title[0],true),
              Position == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Position[0],true) };
      vtblCall(440, pvtIn, Selection.IID);
      if (Label != null) {
          Label[0] = pvtIn[0].getVariant();
      }
      if (TitleAutoText != null) {
          TitleAutoText[0] = pvtIn[1].getVariant();
      }
      if (Title != null) {
          Title[0] = pvtIn[2].getVariant();
      }
      if (Position != null) {
          Position[0] = pvtIn[3].getVariant();
      }
      for (int i = 0; i < pvtIn.length; i++) {
          pvtIn[i].release();
      }
  }

  	/**
     * Copies an image of the selection to the Clipboard.
     */
    @Override
	public void copyAsPicture() throws ComJniException {
        // copyAsPicture takes no parameters. The array is empty, the call to slot 444 is still
        // made, and the release loop runs zero times.
        Variant[] pvtIn = new Variant[0];
        vtblCall(444, pvtIn, Selection.IID);
        for (int i = 0; i < pvtIn.length; i++) {
            pvtIn[i].release();
        }
    }


  @Override
  public void sortOld() throws ComJniException {
      // sortOld always passes 14 entries at slot 448. With no arguments all 14 are placeholders
      // and nothing is copied back.
      Variant[] pvtIn = {
              new Variant(Variant.createNoParam(),true),
              new Variant(Variant.createNoParam(),true),
              new Variant(Variant.createNoParam(),true),
              new Variant(Variant.createNoParam(),true),
              new Variant(Variant.createNoParam(),true),
              new Variant(Variant.createNoParam(),true),
              new Variant(Variant.createNoParam(),true),
              new Variant(Variant.createNoParam(),true),
              new Variant(Variant.createNoParam(),true),
              new Variant(Variant.createNoParam(),true),
              new Variant(Variant.createNoParam(),true),
              new Variant(Variant.createNoParam(),true),
              new Variant(Variant.createNoParam(),true),
              new Variant(Variant.createNoParam(),true) };
      vtblCall(448, pvtIn, Selection.IID);
      for (int i = 0; i < pvtIn.length; i++) {
          pvtIn[i].release();
      }
  }

  @Override
  public void sortOld(final Variant[] ExcludeHeader) throws ComJniException {
      // ExcludeHeader fills index 0, leaving 13 placeholders.
      Variant[] pvtIn = {
              ExcludeHeader == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ExcludeHeader[0],true),
              new Variant(Variant.createNoParam(),true),
              new Variant(Variant.createNoParam(),true),
              new Variant(Variant.createNoParam(),true),
              new Variant(Variant.createNoParam(),true),
              new Variant(Variant.createNoParam(),true),
              new Variant(Variant.createNoParam(),true),
              new Variant(Variant.createNoParam(),true),
              new Variant(Variant.createNoParam(),true),
              new Variant(Variant.createNoParam(),true),
              new Variant(Variant.createNoParam(),true),
              new Variant(Variant.createNoParam(),true),
              new Variant(Variant.createNoParam(),true),
              new Variant(Variant.createNoParam(),true) };
      vtblCall(448, pvtIn, Selection.IID);
      if (ExcludeHeader != null) {
          ExcludeHeader[0] = pvtIn[0].getVariant();
      }
      for (int i = 0; i < pvtIn.length; i++) {
          pvtIn[i].release();
      }
  }

  @Override
  public void sortOld(final Variant[] ExcludeHeader,
          final Variant[] FieldNumber) throws ComJniException {
      // ExcludeHeader and FieldNumber fill indices 0 and 1, leaving 12 placeholders. Copy-back
      // reads the same two indices.
      Variant[] pvtIn = {
              ExcludeHeader == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ExcludeHeader[0],true),
              FieldNumber == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(FieldNumber[0],true),
              new Variant(Variant.createNoParam(),true),
              new Variant(Variant.createNoParam(),true),
              new Variant(Variant.createNoParam(),true),
              new Variant(Variant.createNoParam(),true),
              new Variant(Variant.createNoParam(),true),
              new Variant(Variant.createNoParam(),true),
              new Variant(Variant.createNoParam(),true),
              new Variant(Variant.createNoParam(),true),
              new Variant(Variant.createNoParam(),true),
              new Variant(Variant.createNoParam(),true),
              new Variant(Variant.createNoParam(),true),
              new Variant(Variant.createNoParam(),true) };
      vtblCall(448, pvtIn, Selection.IID);
      if (ExcludeHeader != null) {
          ExcludeHeader[0] = pvtIn[0].getVariant();
      }
      if (FieldNumber != null) {
          FieldNumber[0] = pvtIn[1].getVariant();
      }
      for (int i = 0; i < pvtIn.length; i++) {
          pvtIn[i].release();
      }
  }

  
}
