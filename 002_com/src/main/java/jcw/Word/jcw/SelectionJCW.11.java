package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word.Selection;

/**
 * Wraps the Selection interface for calls made through vtblCall. The six sort2000 overloads below
 * all target vtable slot 684 with the same 19-slot argument array. They differ only in how many
 * leading slots the caller fills.
 */
public class SelectionJCW extends IDispatchJCW
 implements Selection, IDispatch {


	/**
	 * Fills slots 0 to 12 from the caller, so 13 caller slots and 6 placeholders in slots 13 to 18
	 * make the fixed 19. Each non-null array must have at least one element, because element 0 is
	 * read before the call and overwritten after it. A null array is not an error: its slot goes
	 * out as a type 12 variant with null memory, and nothing is written back to it.
	 */
	public void sort2000(Variant[] Re,Variant[] Ascending,Variant[] SortFieldType,Variant[] SortOrder,Variant[] FieldNumber,Variant[] IgnoreThe,Variant[] IgnoreKashida,Variant[] IgnoreDiacritics,Variant[] IgnoreHe,Variant[] LanguageID,Variant[] SubFormatID,Variant[] ReplaceFirst,Variant[] DataFieldType)         throws ComJniException
   { 
     // missing arguments go as null variants; the remaining of the 19 slots are filled with no-param placeholders
     int nvar=19;
     // The length must stay 19 in every overload because each one calls the same slot 684. A
     // shorter array would hand the callee fewer arguments than the other overloads do.
     Variant[] args = new Variant [nvar];
     
     // The index order here is the positional order the callee sees. Each index must match the
     // write-back index for the same parameter below: Re is always slot 0, Ascending slot 1, and
     // so on up to SortColumn at slot 17.
     if(Re==null)        args[0]=new Variant ( (NativeMemory)null, (short) 12); else        args[0]=new Variant ( Re[0],true);
    if(Ascending==null)        args[1]=new Variant ( (NativeMemory)null, (short) 12); else        args[1]=new Variant ( Ascending[0],true);
    if(SortFieldType==null)        args[2]=new Variant ( (NativeMemory)null, (short) 12); else        args[2]=new Variant ( SortFieldType[0],true);
    if(SortOrder==null)        args[3]=new Variant ( (NativeMemory)null, (short) 12); else        args[3]=new Variant ( SortOrder[0],true);
    if(FieldNumber==null)        args[4]=new Variant ( (NativeMemory)null, (short) 12); else        args[4]=new Variant ( FieldNumber[0],true);
    if(IgnoreThe==null)        args[5]=new Variant ( (NativeMemory)null, (short) 12); else        args[5]=new Variant ( IgnoreThe[0],true);
    if(IgnoreKashida==null)        args[6]=new Variant ( (NativeMemory)null, (short) 12); else        args[6]=new Variant ( IgnoreKashida[0],true);
    if(IgnoreDiacritics==null)        args[7]=new Variant ( (NativeMemory)null, (short) 12); else        args[7]=new Variant ( IgnoreDiacritics[0],true);
    if(IgnoreHe==null)        args[8]=new Variant ( (NativeMemory)null, (short) 12); else        args[8]=new Variant ( IgnoreHe[0],true);
    if(LanguageID==null)        args[9]=new Variant ( (NativeMemory)null, (short) 12); else        args[9]=new Variant ( LanguageID[0],true);
    if(SubFormatID==null)        args[10]=new Variant ( (NativeMemory)null, (short) 12); else        args[10]=new Variant ( SubFormatID[0],true);
    if(ReplaceFirst==null)        args[11]=new Variant ( (NativeMemory)null, (short) 12); else        args[11]=new Variant ( ReplaceFirst[0],true);
    if(DataFieldType==null)        args[12]=new Variant ( (NativeMemory)null, (short) 12); else        args[12]=new Variant ( DataFieldType[0],true);
    
    // Slots past the last caller parameter get no-param placeholders rather than the null-memory
    // variant used for a null argument. An omitted trailing argument and an explicit null are
    // therefore sent differently.
    args[13]=new Variant(Variant.createNoParam(), true);
    
    args[14]=new Variant(Variant.createNoParam(), true);
    
    args[15]=new Variant(Variant.createNoParam(), true);
    
    args[16]=new Variant(Variant.createNoParam(), true);
    
    args[17]=new Variant(Variant.createNoParam(), true);
    
    args[18]=new Variant(Variant.createNoParam(), true);
    
     // If this call throws ComJniException, none of the caller's arrays are updated, since the
     // write-backs come after it.
     vtblCall ( 684, args, Selection.IID);
     // Each write-back replaces element 0 of the caller's array with the value left in that slot
     // after the call, so the arrays act as in-out parameters. These null checks mirror the ones
     // above, so a parameter passed as null gets no value back.
     if(Re != null)	Re[0]=args[0].getVariant();
if(Ascending != null)	Ascending[0]=args[1].getVariant();
if(SortFieldType != null)	SortFieldType[0]=args[2].getVariant();
if(SortOrder != null)	SortOrder[0]=args[3].getVariant();
if(FieldNumber != null)	FieldNumber[0]=args[4].getVariant();
if(IgnoreThe != null)	IgnoreThe[0]=args[5].getVariant();
if(IgnoreKashida != null)	IgnoreKashida[0]=args[6].getVariant();
if(IgnoreDiacritics != null)	IgnoreDiacritics[0]=args[7].getVariant();
if(IgnoreHe != null)	IgnoreHe[0]=args[8].getVariant();
if(LanguageID != null)	LanguageID[0]=args[9].getVariant();
if(SubFormatID != null)	SubFormatID[0]=args[10].getVariant();
if(ReplaceFirst != null)	ReplaceFirst[0]=args[11].getVariant();
if(DataFieldType != null)	DataFieldType[0]=args[12].getVariant();
 // All 19 slots are released, placeholders included. The write-backs above read from args, so they
 // have to stay ahead of this loop.
 for(int i=0;i<args.length;i++) args[i].release();
}
 /**
  * Same as the 13-parameter form plus CompatibilityType in slot 13, leaving 5 placeholders in
  * slots 14 to 18.
  */
 public void sort2000(Variant[] Re,Variant[] Ascending,Variant[] SortFieldType,Variant[] SortOrder,Variant[] FieldNumber,Variant[] IgnoreThe,Variant[] IgnoreKashida,Variant[] IgnoreDiacritics,Variant[] IgnoreHe,Variant[] LanguageID,Variant[] SubFormatID,Variant[] ReplaceFirst,Variant[] DataFieldType,Variant[] CompatibilityType)         throws ComJniException
   { 
     // Kept at 19 to match every other overload of this call.
     int nvar=19;
     Variant[] args = new Variant [nvar];
     
     if(Re==null)        args[0]=new Variant ( (NativeMemory)null, (short) 12); else        args[0]=new Variant ( Re[0],true);
    if(Ascending==null)        args[1]=new Variant ( (NativeMemory)null, (short) 12); else        args[1]=new Variant ( Ascending[0],true);
    if(SortFieldType==null)        args[2]=new Variant ( (NativeMemory)null, (short) 12); else        args[2]=new Variant ( SortFieldType[0],true);
    if(SortOrder==null)        args[3]=new Variant ( (NativeMemory)null, (short) 12); else        args[3]=new Variant ( SortOrder[0],true);
    if(FieldNumber==null)        args[4]=new Variant ( (NativeMemory)null, (short) 12); else        args[4]=new Variant ( FieldNumber[0],true);
    if(IgnoreThe==null)        args[5]=new Variant ( (NativeMemory)null, (short) 12); else        args[5]=new Variant ( IgnoreThe[0],true);
    if(IgnoreKashida==null)        args[6]=new Variant ( (NativeMemory)null, (short) 12); else        args[6]=new Variant ( IgnoreKashida[0],true);
    if(IgnoreDiacritics==null)        args[7]=new Variant ( (NativeMemory)null, (short) 12); else        args[7]=new Variant ( IgnoreDiacritics[0],true);
    if(IgnoreHe==null)        args[8]=new Variant ( (NativeMemory)null, (short) 12); else        args[8]=new Variant ( IgnoreHe[0],true);
    if(LanguageID==null)        args[9]=new Variant ( (NativeMemory)null, (short) 12); else        args[9]=new Variant ( LanguageID[0],true);
    if(SubFormatID==null)        args[10]=new Variant ( (NativeMemory)null, (short) 12); else        args[10]=new Variant ( SubFormatID[0],true);
    if(ReplaceFirst==null)        args[11]=new Variant ( (NativeMemory)null, (short) 12); else        args[11]=new Variant ( ReplaceFirst[0],true);
    if(DataFieldType==null)        args[12]=new Variant ( (NativeMemory)null, (short) 12); else        args[12]=new Variant ( DataFieldType[0],true);
    // CompatibilityType takes the first slot that the shorter overload fills with a placeholder.
    // Here that slot becomes either a caller value or a null-memory variant.
    if(CompatibilityType==null)        args[13]=new Variant ( (NativeMemory)null, (short) 12); else        args[13]=new Variant ( CompatibilityType[0],true);
    
    args[14]=new Variant(Variant.createNoParam(), true);
    
    args[15]=new Variant(Variant.createNoParam(), true);
    
    args[16]=new Variant(Variant.createNoParam(), true);
    
    args[17]=new Variant(Variant.createNoParam(), true);
    
    args[18]=new Variant(Variant.createNoParam(), true);
    
     vtblCall ( 684, args, Selection.IID);
     if(Re != null)	Re[0]=args[0].getVariant();
if(Ascending != null)	Ascending[0]=args[1].getVariant();
if(SortFieldType != null)	SortFieldType[0]=args[2].getVariant();
if(SortOrder != null)	SortOrder[0]=args[3].getVariant();
if(FieldNumber != null)	FieldNumber[0]=args[4].getVariant();
if(IgnoreThe != null)	IgnoreThe[0]=args[5].getVariant();
if(IgnoreKashida != null)	IgnoreKashida[0]=args[6].getVariant();
if(IgnoreDiacritics != null)	IgnoreDiacritics[0]=args[7].getVariant();
if(IgnoreHe != null)	IgnoreHe[0]=args[8].getVariant();
if(LanguageID != null)	LanguageID[0]=args[9].getVariant();
if(SubFormatID != null)	SubFormatID[0]=args[10].getVariant();
if(ReplaceFirst != null)	ReplaceFirst[0]=args[11].getVariant();
if(DataFieldType != null)	DataFieldType[0]=args[12].getVariant();
// Slot 13 is read back only here and in the longer overloads. The 13-parameter form leaves it as a
// placeholder and never returns it.
if(CompatibilityType != null)	CompatibilityType[0]=args[13].getVariant();
 for(int i=0;i<args.length;i++) args[i].release();
}
 /**
  * Adds CaseSensitive in slot 14, so 15 caller slots and 4 placeholders in slots 15 to 18 make 19.
  */
 public void sort2000(Variant[] Re,Variant[] Ascending,Variant[] SortFieldType,Variant[] SortOrder,Variant[] FieldNumber,Variant[] IgnoreThe,Variant[] IgnoreKashida,Variant[] IgnoreDiacritics,Variant[] IgnoreHe,Variant[] LanguageID,Variant[] SubFormatID,Variant[] ReplaceFirst,Variant[] DataFieldType,Variant[] CompatibilityType,Variant[] CaseSensitive)         throws ComJniException
   { 
     int nvar=19;
     Variant[] args = new Variant [nvar];
     
     if(Re==null)        args[0]=new Variant ( (NativeMemory)null, (short) 12); else        args[0]=new Variant ( Re[0],true);
    if(Ascending==null)        args[1]=new Variant ( (NativeMemory)null, (short) 12); else        args[1]=new Variant ( Ascending[0],true);
    if(SortFieldType==null)        args[2]=new Variant ( (NativeMemory)null, (short) 12); else        args[2]=new Variant ( SortFieldType[0],true);
    if(SortOrder==null)        args[3]=new Variant ( (NativeMemory)null, (short) 12); else        args[3]=new Variant ( SortOrder[0],true);
    if(FieldNumber==null)        args[4]=new Variant ( (NativeMemory)null, (short) 12); else        args[4]=new Variant ( FieldNumber[0],true);
    if(IgnoreThe==null)        args[5]=new Variant ( (NativeMemory)null, (short) 12); else        args[5]=new Variant ( IgnoreThe[0],true);
    if(IgnoreKashida==null)        args[6]=new Variant ( (NativeMemory)null, (short) 12); else        args[6]=new Variant ( IgnoreKashida[0],true);
    if(IgnoreDiacritics==null)        args[7]=new Variant ( (NativeMemory)null, (short) 12); else        args[7]=new Variant ( IgnoreDiacritics[0],true);
    if(IgnoreHe==null)        args[8]=new Variant ( (NativeMemory)null, (short) 12); else        args[8]=new Variant ( IgnoreHe[0],true);
    if(LanguageID==null)        args[9]=new Variant ( (NativeMemory)null, (short) 12); else        args[9]=new Variant ( LanguageID[0],true);
    if(SubFormatID==null)        args[10]=new Variant ( (NativeMemory)null, (short) 12); else        args[10]=new Variant ( SubFormatID[0],true);
    if(ReplaceFirst==null)        args[11]=new Variant ( (NativeMemory)null, (short) 12); else        args[11]=new Variant ( ReplaceFirst[0],true);
    if(DataFieldType==null)        args[12]=new Variant ( (NativeMemory)null, (short) 12); else        args[12]=new Variant ( DataFieldType[0],true);
    if(CompatibilityType==null)        args[13]=new Variant ( (NativeMemory)null, (short) 12); else        args[13]=new Variant ( CompatibilityType[0],true);
    if(CaseSensitive==null)        args[14]=new Variant ( (NativeMemory)null, (short) 12); else        args[14]=new Variant ( CaseSensitive[0],true);
    
    args[15]=new Variant(Variant.createNoParam(), true);
    
    args[16]=new Variant(Variant.createNoParam(), true);
    
    args[17]=new Variant(Variant.createNoParam(), true);
    
    args[18]=new Variant(Variant.createNoParam(), true);
    
     vtblCall ( 684, args, Selection.IID);
     if(Re != null)	Re[0]=args[0].getVariant();
if(Ascending != null)	Ascending[0]=args[1].getVariant();
if(SortFieldType != null)	SortFieldType[0]=args[2].getVariant();
if(SortOrder != null)	SortOrder[0]=args[3].getVariant();
if(FieldNumber != null)	FieldNumber[0]=args[4].getVariant();
if(IgnoreThe != null)	IgnoreThe[0]=args[5].getVariant();
if(IgnoreKashida != null)	IgnoreKashida[0]=args[6].getVariant();
if(IgnoreDiacritics != null)	IgnoreDiacritics[0]=args[7].getVariant();
if(IgnoreHe != null)	IgnoreHe[0]=args[8].getVariant();
if(LanguageID != null)	LanguageID[0]=args[9].getVariant();
if(SubFormatID != null)	SubFormatID[0]=args[10].getVariant();
if(ReplaceFirst != null)	ReplaceFirst[0]=args[11].getVariant();
if(DataFieldType != null)	DataFieldType[0]=args[12].getVariant();
if(CompatibilityType != null)	CompatibilityType[0]=args[13].getVariant();
if(CaseSensitive != null)	CaseSensitive[0]=args[14].getVariant();
 for(int i=0;i<args.length;i++) args[i].release();
}
 /**
  * Adds SortWord2010_ in slot 15, so 16 caller slots and 3 placeholders in slots 16 to 18 make 19.
  */
 public void sort2000(Variant[] Re,Variant[] Ascending,Variant[] SortFieldType,Variant[] SortOrder,Variant[] FieldNumber,Variant[] IgnoreThe,Variant[] IgnoreKashida,Variant[] IgnoreDiacritics,Variant[] IgnoreHe,Variant[] LanguageID,Variant[] SubFormatID,Variant[] ReplaceFirst,Variant[] DataFieldType,Variant[] CompatibilityType,Variant[] CaseSensitive,Variant[] SortWord2010_)         throws ComJniException
   { 
     int nvar=19;
     Variant[] args = new Variant [nvar];
     
     if(Re==null)        args[0]=new Variant ( (NativeMemory)null, (short) 12); else        args[0]=new Variant ( Re[0],true);
    if(Ascending==null)        args[1]=new Variant ( (NativeMemory)null, (short) 12); else        args[1]=new Variant ( Ascending[0],true);
    if(SortFieldType==null)        args[2]=new Variant ( (NativeMemory)null, (short) 12); else        args[2]=new Variant ( SortFieldType[0],true);
    if(SortOrder==null)        args[3]=new Variant ( (NativeMemory)null, (short) 12); else        args[3]=new Variant ( SortOrder[0],true);
    if(FieldNumber==null)        args[4]=new Variant ( (NativeMemory)null, (short) 12); else        args[4]=new Variant ( FieldNumber[0],true);
    if(IgnoreThe==null)        args[5]=new Variant ( (NativeMemory)null, (short) 12); else        args[5]=new Variant ( IgnoreThe[0],true);
    if(IgnoreKashida==null)        args[6]=new Variant ( (NativeMemory)null, (short) 12); else        args[6]=new Variant ( IgnoreKashida[0],true);
    if(IgnoreDiacritics==null)        args[7]=new Variant ( (NativeMemory)null, (short) 12); else        args[7]=new Variant ( IgnoreDiacritics[0],true);
    if(IgnoreHe==null)        args[8]=new Variant ( (NativeMemory)null, (short) 12); else        args[8]=new Variant ( IgnoreHe[0],true);
    if(LanguageID==null)        args[9]=new Variant ( (NativeMemory)null, (short) 12); else        args[9]=new Variant ( LanguageID[0],true);
    if(SubFormatID==null)        args[10]=new Variant ( (NativeMemory)null, (short) 12); else        args[10]=new Variant ( SubFormatID[0],true);
    if(ReplaceFirst==null)        args[11]=new Variant ( (NativeMemory)null, (short) 12); else        args[11]=new Variant ( ReplaceFirst[0],true);
    if(DataFieldType==null)        args[12]=new Variant ( (NativeMemory)null, (short) 12); else        args[12]=new Variant ( DataFieldType[0],true);
    if(CompatibilityType==null)        args[13]=new Variant ( (NativeMemory)null, (short) 12); else        args[13]=new Variant ( CompatibilityType[0],true);
    if(CaseSensitive==null)        args[14]=new Variant ( (NativeMemory)null, (short) 12); else        args[14]=new Variant ( CaseSensitive[0],true);
    if(SortWord2010_==null)        args[15]=new Variant ( (NativeMemory)null, (short) 12); else        args[15]=new Variant ( SortWord2010_[0],true);
    
    args[16]=new Variant(Variant.createNoParam(), true);
    
    args[17]=new Variant(Variant.createNoParam(), true);
    
    args[18]=new Variant(Variant.createNoParam(), true);
    
     vtblCall ( 684, args, Selection.IID);
     if(Re != null)	Re[0]=args[0].getVariant();
if(Ascending != null)	Ascending[0]=args[1].getVariant();
if(SortFieldType != null)	SortFieldType[0]=args[2].getVariant();
if(SortOrder != null)	SortOrder[0]=args[3].getVariant();
if(FieldNumber != null)	FieldNumber[0]=args[4].getVariant();
if(IgnoreThe != null)	IgnoreThe[0]=args[5].getVariant();
if(IgnoreKashida != null)	IgnoreKashida[0]=args[6].getVariant();
if(IgnoreDiacritics != null)	IgnoreDiacritics[0]=args[7].getVariant();
if(IgnoreHe != null)	IgnoreHe[0]=args[8].getVariant();
if(LanguageID != null)	LanguageID[0]=args[9].getVariant();
if(SubFormatID != null)	SubFormatID[0]=args[10].getVariant();
if(ReplaceFirst != null)	ReplaceFirst[0]=args[11].getVariant();
if(DataFieldType != null)	DataFieldType[0]=args[12].getVariant();
if(CompatibilityType != null)	CompatibilityType[0]=args[13].getVariant();
if(CaseSensitive != null)	CaseSensitive[0]=args[14].getVariant();
if(SortWord2010_ != null)	SortWord2010_[0]=args[15].getVariant();
 for(int i=0;i<args.length;i++) args[i].release();
}
 /**
  * Adds FieldSep in slot 16, so 17 caller slots and 2 placeholders in slots 17 and 18 make 19.
  */
 public void sort2000(Variant[] Re,Variant[] Ascending,Variant[] SortFieldType,Variant[] SortOrder,Variant[] FieldNumber,Variant[] IgnoreThe,Variant[] IgnoreKashida,Variant[] IgnoreDiacritics,Variant[] IgnoreHe,Variant[] LanguageID,Variant[] SubFormatID,Variant[] ReplaceFirst,Variant[] DataFieldType,Variant[] CompatibilityType,Variant[] CaseSensitive,Variant[] SortWord2010_,Variant[] FieldSep)         throws ComJniException
   { 
     int nvar=19;
     Variant[] args = new Variant [nvar];
     
     if(Re==null)        args[0]=new Variant ( (NativeMemory)null, (short) 12); else        args[0]=new Variant ( Re[0],true);
    if(Ascending==null)        args[1]=new Variant ( (NativeMemory)null, (short) 12); else        args[1]=new Variant ( Ascending[0],true);
    if(SortFieldType==null)        args[2]=new Variant ( (NativeMemory)null, (short) 12); else        args[2]=new Variant ( SortFieldType[0],true);
    if(SortOrder==null)        args[3]=new Variant ( (NativeMemory)null, (short) 12); else        args[3]=new Variant ( SortOrder[0],true);
    if(FieldNumber==null)        args[4]=new Variant ( (NativeMemory)null, (short) 12); else        args[4]=new Variant ( FieldNumber[0],true);
    if(IgnoreThe==null)        args[5]=new Variant ( (NativeMemory)null, (short) 12); else        args[5]=new Variant ( IgnoreThe[0],true);
    if(IgnoreKashida==null)        args[6]=new Variant ( (NativeMemory)null, (short) 12); else        args[6]=new Variant ( IgnoreKashida[0],true);
    if(IgnoreDiacritics==null)        args[7]=new Variant ( (NativeMemory)null, (short) 12); else        args[7]=new Variant ( IgnoreDiacritics[0],true);
    if(IgnoreHe==null)        args[8]=new Variant ( (NativeMemory)null, (short) 12); else        args[8]=new Variant ( IgnoreHe[0],true);
    if(LanguageID==null)        args[9]=new Variant ( (NativeMemory)null, (short) 12); else        args[9]=new Variant ( LanguageID[0],true);
    if(SubFormatID==null)        args[10]=new Variant ( (NativeMemory)null, (short) 12); else        args[10]=new Variant ( SubFormatID[0],true);
    if(ReplaceFirst==null)        args[11]=new Variant ( (NativeMemory)null, (short) 12); else        args[11]=new Variant ( ReplaceFirst[0],true);
    if(DataFieldType==null)        args[12]=new Variant ( (NativeMemory)null, (short) 12); else        args[12]=new Variant ( DataFieldType[0],true);
    if(CompatibilityType==null)        args[13]=new Variant ( (NativeMemory)null, (short) 12); else        args[13]=new Variant ( CompatibilityType[0],true);
    if(CaseSensitive==null)        args[14]=new Variant ( (NativeMemory)null, (short) 12); else        args[14]=new Variant ( CaseSensitive[0],true);
    if(SortWord2010_==null)        args[15]=new Variant ( (NativeMemory)null, (short) 12); else        args[15]=new Variant ( SortWord2010_[0],true);
    if(FieldSep==null)        args[16]=new Variant ( (NativeMemory)null, (short) 12); else        args[16]=new Variant ( FieldSep[0],true);
    
    args[17]=new Variant(Variant.createNoParam(), true);
    
    args[18]=new Variant(Variant.createNoParam(), true);
    
     vtblCall ( 684, args, Selection.IID);
     if(Re != null)	Re[0]=args[0].getVariant();
if(Ascending != null)	Ascending[0]=args[1].getVariant();
if(SortFieldType != null)	SortFieldType[0]=args[2].getVariant();
if(SortOrder != null)	SortOrder[0]=args[3].getVariant();
if(FieldNumber != null)	FieldNumber[0]=args[4].getVariant();
if(IgnoreThe != null)	IgnoreThe[0]=args[5].getVariant();
if(IgnoreKashida != null)	IgnoreKashida[0]=args[6].getVariant();
if(IgnoreDiacritics != null)	IgnoreDiacritics[0]=args[7].getVariant();
if(IgnoreHe != null)	IgnoreHe[0]=args[8].getVariant();
if(LanguageID != null)	LanguageID[0]=args[9].getVariant();
if(SubFormatID != null)	SubFormatID[0]=args[10].getVariant();
if(ReplaceFirst != null)	ReplaceFirst[0]=args[11].getVariant();
if(DataFieldType != null)	DataFieldType[0]=args[12].getVariant();
if(CompatibilityType != null)	CompatibilityType[0]=args[13].getVariant();
if(CaseSensitive != null)	CaseSensitive[0]=args[14].getVariant();
if(SortWord2010_ != null)	SortWord2010_[0]=args[15].getVariant();
if(FieldSep != null)	FieldSep[0]=args[16].getVariant();
 for(int i=0;i<args.length;i++) args[i].release();
}
 /**
  * The longest form, with 18 caller slots (0 to 17) and a single placeholder in slot 18. No
  * overload lets the caller set slot 18.
  */
 public void sort2000(Variant[] Re,Variant[] Ascending,Variant[] SortFieldType,Variant[] SortOrder,Variant[] FieldNumber,Variant[] IgnoreThe,Variant[] IgnoreKashida,Variant[] IgnoreDiacritics,Variant[] IgnoreHe,Variant[] LanguageID,Variant[] SubFormatID,Variant[] ReplaceFirst,Variant[] DataFieldType,Variant[] CompatibilityType,Variant[] CaseSensitive,Variant[] SortWord2010_,Variant[] FieldSep,Variant[] SortColumn)         throws ComJniException
   { 
     int nvar=19;
     Variant[] args = new Variant [nvar];
     
     if(Re==null)        args[0]=new Variant ( (NativeMemory)null, (short) 12); else        args[0]=new Variant ( Re[0],true);
    if(Ascending==null)        args[1]=new Variant ( (NativeMemory)null, (short) 12); else        args[1]=new Variant ( Ascending[0],true);
    if(SortFieldType==null)        args[2]=new Variant ( (NativeMemory)null, (short) 12); else        args[2]=new Variant ( SortFieldType[0],true);
    if(SortOrder==null)        args[3]=new Variant ( (NativeMemory)null, (short) 12); else        args[3]=new Variant ( SortOrder[0],true);
    if(FieldNumber==null)        args[4]=new Variant ( (NativeMemory)null, (short) 12); else        args[4]=new Variant ( FieldNumber[0],true);
    if(IgnoreThe==null)        args[5]=new Variant ( (NativeMemory)null, (short) 12); else        args[5]=new Variant ( IgnoreThe[0],true);
    if(IgnoreKashida==null)        args[6]=new Variant ( (NativeMemory)null, (short) 12); else        args[6]=new Variant ( IgnoreKashida[0],true);
    if(IgnoreDiacritics==null)        args[7]=new Variant ( (NativeMemory)null, (short) 12); else        args[7]=new Variant ( IgnoreDiacritics[0],true);
    if(IgnoreHe==null)        args[8]=new Variant ( (NativeMemory)null, (short) 12); else        args[8]=new Variant ( IgnoreHe[0],true);
    if(LanguageID==null)        args[9]=new Variant ( (NativeMemory)null, (short) 12); else        args[9]=new Variant ( LanguageID[0],true);
    if(SubFormatID==null)        args[10]=new Variant ( (NativeMemory)null, (short) 12); else        args[10]=new Variant ( SubFormatID[0],true);
    if(ReplaceFirst==null)        args[11]=new Variant ( (NativeMemory)null, (short) 12); else        args[11]=new Variant ( ReplaceFirst[0],true);
    if(DataFieldType==null)        args[12]=new Variant ( (NativeMemory)null, (short) 12); else        args[12]=new Variant ( DataFieldType[0],true);
    if(CompatibilityType==null)        args[13]=new Variant ( (NativeMemory)null, (short) 12); else        args[13]=new Variant ( CompatibilityType[0],true);
    if(CaseSensitive==null)        args[14]=new Variant ( (NativeMemory)null, (short) 12); else        args[14]=new Variant ( CaseSensitive[0],true);
    if(SortWord2010_==null)        args[15]=new Variant ( (NativeMemory)null, (short) 12); else        args[15]=new Variant ( SortWord2010_[0],true);
    if(FieldSep==null)        args[16]=new Variant ( (NativeMemory)null, (short) 12); else        args[16]=new Variant ( FieldSep[0],true);
    if(SortColumn==null)        args[17]=new Variant ( (NativeMemory)null, (short) 12); else        args[17]=new Variant ( SortColumn[0],true);
    
    // Slot 18 is a placeholder in every overload.
    args[18]=new Variant(Variant.createNoParam(), true);
    
     // Same slot and IID as the other overloads. A longer form turns the next placeholder into a
     // caller value; the slot count and the indexes of earlier parameters do not change.
     vtblCall ( 684, args, Selection.IID);
     if(Re != null)	Re[0]=args[0].getVariant();
if(Ascending != null)	Ascending[0]=args[1].getVariant();
if(SortFieldType != null)	SortFieldType[0]=args[2].getVariant();
if(SortOrder != null)	SortOrder[0]=args[3].getVariant();
if(FieldNumber != null)	FieldNumber[0]=args[4].getVariant();
if(IgnoreThe != null)	IgnoreThe[0]=args[5].getVariant();
if(IgnoreKashida != null)	IgnoreKashida[0]=args[6].getVariant();
if(IgnoreDiacritics != null)	IgnoreDiacritics[0]=args[7].getVariant();
if(IgnoreHe != null)	IgnoreHe[0]=args[8].getVariant();
if(LanguageID != null)	LanguageID[0]=args[9].getVariant();
if(SubFormatID != null)	SubFormatID[0]=args[10].getVariant();
if(ReplaceFirst != null)	ReplaceFirst[0]=args[11].getVariant();
if(DataFieldType != null)	DataFieldType[0]=args[12].getVariant();
if(CompatibilityType != null)	CompatibilityType[0]=args[13].getVariant();
if(CaseSensitive != null)	CaseSensitive[0]=args[14].getVariant();
if(SortWord2010_ != null)	SortWord2010_[0]=args[15].getVariant();
if(FieldSep != null)	FieldSep[0]=args[16].getVariant();
if(SortColumn != null)	SortColumn[0]=args[17].getVariant();
 // The loop runs to args.length, so it covers every slot as long as each one has been assigned
 // above.
 for(int i=0;i<args.length;i++) args[i].release();
}

}
