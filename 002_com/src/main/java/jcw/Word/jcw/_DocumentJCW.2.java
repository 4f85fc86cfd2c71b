package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Office.CommandBars;
import jcw.Word.Hyperlinks;
import jcw.Word.Indexes;
import jcw.Word.InlineShapes;
import jcw.Word.ListParagraphs;
import jcw.Word.ListTemplates;
import jcw.Word.Lists;
import jcw.Word.Range;
import jcw.Word.Shape;
import jcw.Word.Shapes;
import jcw.Word.StoryRanges;
import jcw.Word.Subdocuments;
import jcw.Word.Versions;
import jcw.Word.Window;
import jcw.Word._Document;

/**
 * Java COM wrapper class for _Document
 */
public class _DocumentJCW extends IDispatchJCW implements _Document, IDispatch
{
  /**
   * Every member follows one pattern. It builds a Variant array in the order of the native
   * parameter list, calls the vtable slot at a fixed offset on _Document.IID, reads any result
   * from its slot, then releases every Variant in the array. The offsets advance by 4 per member
   * in declaration order (212, 216, 220, ...), so each number is bound to the member's position in
   * the interface. A wrong value calls a different member with these same arguments.
   */
  public Indexes getIndexes() throws ComJniException
  {
    // Starts null because this slot only receives; the native call fills it.
    Indexes RAW_RETVAL=null;
    Variant[] stackVariants={
       new Variant(RAW_RETVAL,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(212,stackVariants,_Document.IID);
    
    // Detaching moves the interface pointer out of the Variant before the release loop. Releasing
    // the array then does not drop the reference the returned wrapper now holds.
    RAW_RETVAL=IndexesJCW.getIndexesFromComPtr(stackVariants[0].detachUnknownPtr(),false);
    
    // The result has to be read before this loop, because release frees what each Variant holds.
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return RAW_RETVAL;
  }
  
  public boolean getSaved() throws ComJniException
  {
    boolean saved;
    
    // The true flag marks this Variant as the slot the call writes its result into. The false
    // value is only its initial content and fixes the slot as a boolean.
    Variant[] stackVariants={
       new Variant(false,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(216,stackVariants,_Document.IID);
    
    saved=stackVariants[0].getBoolean();
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return saved;
  }
  
  public void setSaved(boolean saved) throws ComJniException
  {
    // Setters pass the value with false, as an input only, and read nothing back.
    Variant[] stackVariants={
       new Variant(saved,false),
    };
    
    // Offset 220 directly follows the getter's 216. Get/set pairs sit in adjacent slots, so
    // removing one shifts nothing, but the numbers must stay as they are.
    vtblCall(220,stackVariants,_Document.IID);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
  
  }
  
  public Range getContent() throws ComJniException
  {
    Range RAW_RETVAL=null;
    Variant[] stackVariants={
       new Variant(RAW_RETVAL,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(224,stackVariants,_Document.IID);
    
    RAW_RETVAL=RangeJCW.getRangeFromComPtr(stackVariants[0].detachUnknownPtr(),false);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return RAW_RETVAL;
  }
  
  public Window getActiveWindow() throws ComJniException
  {
    Window RAW_RETVAL=null;
    Variant[] stackVariants={
       new Variant(RAW_RETVAL,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(228,stackVariants,_Document.IID);
    
    RAW_RETVAL=WindowJCW.getWindowFromComPtr(stackVariants[0].detachUnknownPtr(),false);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return RAW_RETVAL;
  }
  
  public int getKind() throws ComJniException
  {
    int kind;
    
    // Type code 3 is the COM VT_I4 tag, so the value travels as a 32-bit signed integer.
    Variant[] stackVariants={
       new Variant(0, (short) 3,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(232,stackVariants,_Document.IID);
    
    kind=stackVariants[0].toInt();
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return kind;
  }
  
  public void setKind(int kind) throws ComJniException
  {
    // Tagged VT_I4 like the getter, so any Java int is passed unchanged with no range check here.
    Variant[] stackVariants={
       new Variant(kind,(short) 3,false),
    };
    
    vtblCall(236,stackVariants,_Document.IID);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
  
  }
  
  /**
   * Read-only here: offset 240 is followed directly by getSubdocuments at 244, with no setter slot
   * in this class.
   */
  public boolean getReadOnly() throws ComJniException
  {
    boolean readOnly;
    
    Variant[] stackVariants={
       new Variant(false,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(240,stackVariants,_Document.IID);
    
    readOnly=stackVariants[0].getBoolean();
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return readOnly;
  }
  
  public Subdocuments getSubdocuments() throws ComJniException
  {
    Subdocuments RAW_RETVAL=null;
    Variant[] stackVariants={
       new Variant(RAW_RETVAL,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(244,stackVariants,_Document.IID);
    
    RAW_RETVAL=SubdocumentsJCW.getSubdocumentsFromComPtr(stackVariants[0].detachUnknownPtr(),false);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return RAW_RETVAL;
  }
  
  /**
   * Read-only here, like getIsSubdocument; neither has a setter in this class.
   */
  public boolean getIsMasterDocument() throws ComJniException
  {
    boolean isMasterDocument;
    
    Variant[] stackVariants={
       new Variant(false,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(248,stackVariants,_Document.IID);
    
    isMasterDocument=stackVariants[0].getBoolean();
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return isMasterDocument;
  }
  
  public float getDefaultTabStop() throws ComJniException
  {
    float tabStop;
    
    // The 0f seed makes this a float result slot, which getFloat below reads back.
    Variant[] stackVariants={
       new Variant(0f,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(252,stackVariants,_Document.IID);
    
    tabStop=stackVariants[0].getFloat();
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return tabStop;
  }
  
  public void setDefaultTabStop(float tabStop) throws ComJniException
  {
    Variant[] stackVariants={
       new Variant(tabStop,false),
    };
    
    vtblCall(256,stackVariants,_Document.IID);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
  
  }
  
  public boolean getEmbedTrueTypeFonts() throws ComJniException
  {
    boolean embedTrueTypeFonts;
    
    Variant[] stackVariants={
       new Variant(false,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(260,stackVariants,_Document.IID);
    
    embedTrueTypeFonts=stackVariants[0].getBoolean();
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return embedTrueTypeFonts;
  }
  
  public void setEmbedTrueTypeFonts(boolean embedTrueTypeFonts) throws ComJniException
  {
    Variant[] stackVariants={
       new Variant(embedTrueTypeFonts,false),
    };
    
    vtblCall(264,stackVariants,_Document.IID);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
  
  }
  
  public boolean getSaveFormsData() throws ComJniException
  {
    boolean saveFormsData;
    
    Variant[] stackVariants={
       new Variant(false,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(268,stackVariants,_Document.IID);
    
    saveFormsData=stackVariants[0].getBoolean();
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return saveFormsData;
  }
  
  public void setSaveFormsData(boolean saveFormsData) throws ComJniException
  {
    Variant[] stackVariants={
       new Variant(saveFormsData,false),
    };
    
    vtblCall(272,stackVariants,_Document.IID);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
  
  }
  
  public boolean getReadOnlyRecommended() throws ComJniException
  {
    boolean readOnlyRecommended;
    
    Variant[] stackVariants={
       new Variant(false,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(276,stackVariants,_Document.IID);
    
    readOnlyRecommended=stackVariants[0].getBoolean();
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return readOnlyRecommended;
  }
  
  public void setReadOnlyRecommended(boolean readOnlyRecommended) throws ComJniException
  {
    Variant[] stackVariants={
       new Variant(readOnlyRecommended,false),
    };
    
    vtblCall(280,stackVariants,_Document.IID);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
  
  }
  
  public boolean getSaveSubsetFonts() throws ComJniException
  {
    boolean saveSubsetFonts;
    
    Variant[] stackVariants={
       new Variant(false,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(284,stackVariants,_Document.IID);
    
    saveSubsetFonts=stackVariants[0].getBoolean();
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return saveSubsetFonts;
  }
  
  public void setSaveSubsetFonts(boolean saveSubsetFonts) throws ComJniException
  {
    Variant[] stackVariants={
       new Variant(saveSubsetFonts,false),
    };
    
    vtblCall(288,stackVariants,_Document.IID);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
  
  }
  
  public boolean getCompatibility(
   int type)
   throws ComJniException
  {
    boolean compatibility;
    
    // The input type goes first and the result slot last, matching the native order where the
    // return value follows the in parameters.
    Variant[] stackVariants={
       new Variant(type,(short) 3,false),
       new Variant(false,true), // [1] = RAW_RETVAL
    };
    
    vtblCall(292,stackVariants,_Document.IID);
    
    // Index 1, not 0, because the type argument occupies slot 0.
    compatibility=stackVariants[1].getBoolean();
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return compatibility;
  }
  
  public void setCompatibility(int type, boolean compatibility) throws ComJniException
  {
    // Both are inputs, passed as type then value, the same order as the getter's arguments.
    Variant[] stackVariants={
       new Variant(type,(short) 3,false),
       new Variant(compatibility,false),
    };
    
    vtblCall(296,stackVariants,_Document.IID);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
  
  }
  
  public StoryRanges getStoryRanges() throws ComJniException
  {
    StoryRanges RAW_RETVAL=null;
    Variant[] stackVariants={
       new Variant(RAW_RETVAL,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(300,stackVariants,_Document.IID);
    
    RAW_RETVAL=StoryRangesJCW.getStoryRangesFromComPtr(stackVariants[0].detachUnknownPtr(),false);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return RAW_RETVAL;
  }
  
  public CommandBars getCommandBars() throws ComJniException
  {
    CommandBars RAW_RETVAL=null;
    Variant[] stackVariants={
       new Variant(RAW_RETVAL,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(304,stackVariants,_Document.IID);
    
    // The wrapper factory is called on CommandBars from the Office package, not on a JCW class in
    // this package. The offset still belongs to _Document.
    RAW_RETVAL=CommandBars.getCommandBarsFromComPtr(stackVariants[0].detachUnknownPtr(),false);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return RAW_RETVAL;
  }
  
  public boolean getIsSubdocument() throws ComJniException
  {
    boolean isSubdocument;
    
    Variant[] stackVariants={
       new Variant(false,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(308,stackVariants,_Document.IID);
    
    isSubdocument=stackVariants[0].getBoolean();
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return isSubdocument;
  }
  
  /**
   * Read-only here: this class has no setter for it. Offsets 312 and 316 go to this getter and
   * getProtectionType.
   */
  public int getSaveFormat() throws ComJniException
  {
    int format;
    
    Variant[] stackVariants={
       new Variant(0,(short) 3,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(312,stackVariants,_Document.IID);
    
    format=stackVariants[0].getInt();
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return format;
  }
  
  public int getProtectionType() throws ComJniException
  {
    int type;
    
    Variant[] stackVariants={
       new Variant(0, (short) 3,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(316,stackVariants,_Document.IID);
    
    type=stackVariants[0].toInt();
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return type;
  }
  
  public Hyperlinks getHyperlinks() throws ComJniException
  {
    Hyperlinks RAW_RETVAL=null;
    Variant[] stackVariants={
       new Variant(RAW_RETVAL,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(320,stackVariants,_Document.IID);
    
    RAW_RETVAL=HyperlinksJCW.getHyperlinksFromComPtr(stackVariants[0].detachUnknownPtr(),false);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return RAW_RETVAL;
  }
  
  public Shapes getShapes() throws ComJniException
  {
    Shapes RAW_RETVAL=null;
    Variant[] stackVariants={
       new Variant(RAW_RETVAL,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(324,stackVariants,_Document.IID);
    
    RAW_RETVAL=ShapesJCW.getShapesFromComPtr(stackVariants[0].detachUnknownPtr(),false);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return RAW_RETVAL;
  }
  
  public ListTemplates getListTemplates() throws ComJniException
  {
    ListTemplates RAW_RETVAL=null;
    Variant[] stackVariants={
       new Variant(RAW_RETVAL,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(328,stackVariants,_Document.IID);
    
    RAW_RETVAL=ListTemplatesJCW.getListTemplatesFromComPtr(stackVariants[0].detachUnknownPtr(),false);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return RAW_RETVAL;
  }
  
  public Lists getLists() throws ComJniException
  {
    Lists RAW_RETVAL=null;
    Variant[] stackVariants={
       new Variant(RAW_RETVAL,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(332,stackVariants,_Document.IID);
    
    RAW_RETVAL=ListsJCW.getListsFromComPtr(stackVariants[0].detachUnknownPtr(),false);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return RAW_RETVAL;
  }
  
  public boolean getUpdateStylesOnOpen() throws ComJniException
  {
    boolean updateStylesOnOpen;
    
    Variant[] stackVariants={
       new Variant(false,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(336,stackVariants,_Document.IID);
    
    updateStylesOnOpen=stackVariants[0].getBoolean();
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return updateStylesOnOpen;
  }
  
  public void setUpdateStylesOnOpen(boolean updateStylesOnOpen) throws ComJniException
  {
    Variant[] stackVariants={
       new Variant(updateStylesOnOpen,false),
    };
    
    vtblCall(340,stackVariants,_Document.IID);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
  
  }
  
  public Variant getAttachedTemplate() throws ComJniException
  {
    Variant attachedTemplate;
    
    // An empty Variant is wrapped as the result slot, so whatever variant type the document
    // returns can be carried back.
    Variant RAW_RETVAL=new Variant();
    Variant[] stackVariants={
       new Variant(RAW_RETVAL,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(344,stackVariants,_Document.IID);
    
    // The contained Variant is returned as is, and its type depends on what the call left in it.
    attachedTemplate=stackVariants[0].getVariant();
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return attachedTemplate;
  }
  
  /**
   * The parameter is a one-element holder. Element 0 is passed by reference and receives whatever
   * the call leaves in it.
   */
  public void setAttachedTemplate(Variant[] attachedTemplate) throws ComJniException
  {
    // A null array sends a Variant typed 12 (VT_VARIANT) with no memory behind it. An empty array
    // fails with ArrayIndexOutOfBoundsException before any native call. Only element 0 is ever
    // used.
    Variant[] stackVariants={
      attachedTemplate==null? new Variant((NativeMemory) null,(short) 12) : new Variant(attachedTemplate[0],true),
    };
    
    vtblCall(348,stackVariants,_Document.IID);
    
    // The copy-back must happen before the release loop, since release frees the Variant being
    // read here.
    if (attachedTemplate!=null) attachedTemplate[0]=stackVariants[0].getVariant();
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
  
  }
  
  public InlineShapes getInlineShapes() throws ComJniException
  {
    InlineShapes RAW_RETVAL=null;
    Variant[] stackVariants={
       new Variant(RAW_RETVAL,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(352,stackVariants,_Document.IID);
    
    RAW_RETVAL=InlineShapesJCW.getInlineShapesFromComPtr(stackVariants[0].detachUnknownPtr(),false);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return RAW_RETVAL;
  }
  
  public Shape getBackground() throws ComJniException
  {
    Shape RAW_RETVAL=null;
    Variant[] stackVariants={
       new Variant(RAW_RETVAL,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(356,stackVariants,_Document.IID);
    
    RAW_RETVAL=ShapeJCW.getShapeFromComPtr(stackVariants[0].detachUnknownPtr(),false);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return RAW_RETVAL;
  }
  
  public void setBackground(Shape background) throws ComJniException
  {
    // The Shape goes in as an input object, and nothing is read back after the call.
    Variant[] stackVariants={
       new Variant(background,false),
    };
    
    vtblCall(360,stackVariants,_Document.IID);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
  
  }
  
  public boolean getGrammarChecked() throws ComJniException
  {
    boolean grammarChecked;
    
    Variant[] stackVariants={
       new Variant(false,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(364,stackVariants,_Document.IID);
    
    grammarChecked=stackVariants[0].getBoolean();
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return grammarChecked;
  }
  
  public void setGrammarChecked(boolean grammarChecked) throws ComJniException
  {
    Variant[] stackVariants={
       new Variant(grammarChecked,false),
    };
    
    vtblCall(368,stackVariants,_Document.IID);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
  
  }
  
  public boolean getSpellingChecked() throws ComJniException
  {
    boolean spellingChecked;
    
    Variant[] stackVariants={
       new Variant(false,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(372,stackVariants,_Document.IID);
    
    spellingChecked=stackVariants[0].getBoolean();
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return spellingChecked;
  }
  
  public void setSpellingChecked(boolean spellingChecked) throws ComJniException
  {
    Variant[] stackVariants={
       new Variant(spellingChecked,false),
    };
    
    vtblCall(376,stackVariants,_Document.IID);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
  
  }
  
  public boolean getShowGrammaticalErrors() throws ComJniException
  {
    boolean showGrammaticalErrors;
    
    Variant[] stackVariants={
       new Variant(false,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(380,stackVariants,_Document.IID);
    
    showGrammaticalErrors=stackVariants[0].getBoolean();
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return showGrammaticalErrors;
  }
  
  public void setShowGrammaticalErrors(boolean showGrammaticalErrors) throws ComJniException
  {
    Variant[] stackVariants={
       new Variant(showGrammaticalErrors,false),
    };
    
    vtblCall(384,stackVariants,_Document.IID);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
  
  }
  
  public boolean getShowSpellingErrors() throws ComJniException
  {
    boolean showSpellingErrors;
    
    Variant[] stackVariants={
       new Variant(false,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(388,stackVariants,_Document.IID);
    
    showSpellingErrors=stackVariants[0].getBoolean();
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return showSpellingErrors;
  }
  
  public void setShowSpellingErrors(boolean showSpellingErrors) throws ComJniException
  {
    Variant[] stackVariants={
       new Variant(showSpellingErrors,false),
    };
    
    vtblCall(392,stackVariants,_Document.IID);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
  
  }
  
  public Versions getVersions() throws ComJniException
  {
    // Same pattern as the other object getters, with the variable named version rather than
    // RAW_RETVAL.
    Versions version=null;
    Variant[] stackVariants={
       new Variant(version,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(396,stackVariants,_Document.IID);
    
    version=VersionsJCW.getVersionsFromComPtr(stackVariants[0].detachUnknownPtr(),false);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return version;
  }
  
  public boolean getShowSummary() throws ComJniException
  {
    boolean showSummary;
    
    Variant[] stackVariants={
       new Variant(false,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(400,stackVariants,_Document.IID);
    
    showSummary=stackVariants[0].getBoolean();
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return showSummary;
  }
  
  public void setShowSummary(boolean showSummary) throws ComJniException
  {
    Variant[] stackVariants={
       new Variant(showSummary,false),
    };
    
    vtblCall(404,stackVariants,_Document.IID);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
  
  }
  
  public int getSummaryViewMode() throws ComJniException
  {
    int summaryViewMode;
    
    Variant[] stackVariants={
       new Variant(0,(short) 3,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(408,stackVariants,_Document.IID);
    
    summaryViewMode=stackVariants[0].toInt();
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return summaryViewMode;
  }
  
  public void setSummaryViewMode(int summaryViewMode) throws ComJniException
  {
    Variant[] stackVariants={
       new Variant(summaryViewMode,(short) 3,false),
    };
    
    vtblCall(412,stackVariants,_Document.IID);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
  
  }
  
  public int getSummaryLength() throws ComJniException
  {
    int summaryLength;
    
    Variant[] stackVariants={
       new Variant(0,(short) 3,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(416,stackVariants,_Document.IID);
    
    summaryLength=stackVariants[0].getInt();
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return summaryLength;
  }
  
  public void setSummaryLength(int summaryLength) throws ComJniException
  {
    // Passed as VT_I4 like SummaryViewMode. The getter seeds its result slot with the same tag.
    Variant[] stackVariants={
       new Variant(summaryLength,(short) 3,false),
    };
    
    vtblCall(420,stackVariants,_Document.IID);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
  
  }
  
  public boolean getPrintFractionalWidths() throws ComJniException
  {
    boolean printFractionalWidths;
    
    Variant[] stackVariants={
       new Variant(false,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(424,stackVariants,_Document.IID);
    
    printFractionalWidths=stackVariants[0].getBoolean();
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return printFractionalWidths;
  }
  
  public void setPrintFractionalWidths(boolean printFractionalWidths) throws ComJniException
  {
    Variant[] stackVariants={
       new Variant(printFractionalWidths,false),
    };
    
    vtblCall(428,stackVariants,_Document.IID);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
  
  }
  
  public boolean getPrintPostScriptOverText() throws ComJniException
  {
    boolean printPostScriptOverText;
    
    Variant[] stackVariants={
       new Variant(false,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(432,stackVariants,_Document.IID);
    
    printPostScriptOverText=stackVariants[0].getBoolean();
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return printPostScriptOverText;
  }
  
  public void setPrintPostScriptOverText(boolean printPostScriptOverText) throws ComJniException
  {
    Variant[] stackVariants={
       new Variant(printPostScriptOverText,false),
    };
    
    vtblCall(436,stackVariants,_Document.IID);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
  
  }
  
  /**
   * The container comes back only as a plain IDispatch wrapper, with no Word-specific type
   * attached.
   */
  public IDispatch getContainer() throws ComJniException
  {
    IDispatch RAW_RETVAL=null;
    Variant[] stackVariants={
       new Variant(RAW_RETVAL,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(440,stackVariants,_Document.IID);
    
    RAW_RETVAL=IDispatchJCW.getIDispatchFromComPtr(stackVariants[0].detachUnknownPtr(),false);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return RAW_RETVAL;
  }
  
  public boolean getPrintFormsData() throws ComJniException
  {
    boolean printFormsData;
    
    Variant[] stackVariants={
       new Variant(false,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(444,stackVariants,_Document.IID);
    
    printFormsData=stackVariants[0].getBoolean();
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return printFormsData;
  }
  
  public void setPrintFormsData(boolean printFormsData) throws ComJniException
  {
    Variant[] stackVariants={
       new Variant(printFormsData,false),
    };
    
    vtblCall(448,stackVariants,_Document.IID);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
  
  }
  
  public ListParagraphs getListParagraphs() throws ComJniException
  {
    ListParagraphs RAW_RETVAL=null;
    Variant[] stackVariants={
       new Variant(RAW_RETVAL,true), // [0] = RAW_RETVAL
    };
    
    vtblCall(452,stackVariants,_Document.IID);
    
    RAW_RETVAL=ListParagraphsJCW.getListParagraphsFromComPtr(stackVariants[0].detachUnknownPtr(),false);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
    
    return RAW_RETVAL;
  }
  
  /**
   * Write-only: this class has no getter for the password, and offset 456 is used only here.
   */
  public void setPassword(String savePwd) throws ComJniException
  {
    // Type code 8 is the COM VT_BSTR tag, so the Java string is passed as a BSTR input.
    Variant[] stackVariants={
       new Variant(savePwd,(short) 8,false),
    };
    
    vtblCall(456,stackVariants,_Document.IID);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
  
  }
  
  /**
   * Write-only as well, at offset 460. It is the last slot this class calls.
   */
  public void setWritePassword(String writePwd) throws ComJniException
  {
    Variant[] stackVariants={
       new Variant(writePwd,(short) 8,false),
    };
    
    vtblCall(460,stackVariants,_Document.IID);
    
    for (int i=0; i<stackVariants.length; i++) stackVariants[i].release();
  
  }
  
}
