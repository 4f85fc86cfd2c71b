package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;
import jcw.Word.Bookmarks;
import jcw.Word.Borders;
import jcw.Word.Cells;
import jcw.Word.Characters;
import jcw.Word.Columns;
import jcw.Word.Comments;
import jcw.Word.Endnotes;
import jcw.Word.Fields;
import jcw.Word.Find;
import jcw.Word.Font;
import jcw.Word.Footnotes;
import jcw.Word.FormFields;
import jcw.Word.Frames;
import jcw.Word.HeaderFooter;
import jcw.Word.Hyperlinks;
import jcw.Word.PageSetup;
import jcw.Word.ParagraphFormat;
import jcw.Word.Paragraphs;
import jcw.Word.Range;
import jcw.Word.Rows;
import jcw.Word.Sections;
import jcw.Word.Selection;
import jcw.Word.Sentences;
import jcw.Word.Shading;
import jcw.Word.Tables;
import jcw.Word.Words;
import jcw.Word.Application;
import jcw.Word.Document;
import jcw.Word.InlineShapes;
import jcw.Word.ShapeRange;
import jcw.Word.Table;
import jcw.Word.Field;
import jcw.Word.AutoTextEntry;
import jcw.Word.Revision;
import jcw.Word.EndnoteOptions;
import jcw.Word.FootnoteOptions;
import jcw.Word.HTMLDivisions;
import jcw.Word.SmartTags;

/**
 * Wraps the Word Selection COM interface and reaches every property by a direct vtable call
 * instead of IDispatch::Invoke. The slot numbers start at 7 because IUnknown fills slots 0 to 2
 * and IDispatch fills slots 3 to 6. Each propget sits right before its propput, so a getter at
 * slot n has its setter at n+1 when one exists.
 */
public class SelectionJCW extends IDispatchJCW implements Selection, IDispatch
{
    // Standard ctor/return ctors
    protected SelectionJCW(  
        /*[in]*/ int         /*IUnknown**/                              iUnknownPtr,
        /*[in]*/ boolean                                                bDefRef     ) throws ComJniException
    { super(iUnknownPtr, bDefRef); }

    /**
     * Returns null for a zero pointer and never builds a wrapper around it. Otherwise bDefRef is
     * passed to the base class unchanged.
     */
    public static /*[out]*/ Selection /*Selection**/ getSelectionFromComPtr( 
    /*[in]*/ int         /*IUnknown**/                              iUnknownPtr,
    /*[in]*/ boolean                                                bDefRef     ) throws ComJniException
    { return (iUnknownPtr==0) ? (Selection)null /*NULL*/ : new SelectionJCW(iUnknownPtr, bDefRef);
    }

    /**
     * Fixes the interface to Selection.IID for a raw pointer.
     */
    protected SelectionJCW( 
        /*[in]*/ int         /*IUnknown**/                              iUnknownPtr                 ) throws ComJniException
    { super(iUnknownPtr, Selection.IID /*IID_Selection*/); }

    /**
     * A zero pointer yields null, as in the two-argument form.
     */
    public static /*[out]*/ Selection /*Selection**/ getSelectionFromComPtr( 
    /*[in]*/ int         /*IUnknown**/                              iUnknownPtr                 ) throws ComJniException
    { return (iUnknownPtr==0) ? (Selection)null /*NULL*/ : new SelectionJCW(iUnknownPtr); 
    }

    /**
     * Lets a subclass bind the pointer under an IID other than Selection.IID. Every method below
     * still passes Selection.IID to vtblCall.
     */
    protected SelectionJCW( 
        /*[in]*/ int         /*IUnknown**/                              iUnknownPtr,
                 /*Guid*/ Guid                                          cDefaultIID ) throws ComJniException
    { super(iUnknownPtr, cDefaultIID); }

    /**
     * A null IUnknown yields null instead of a wrapper.
     */
    public static /*[out]*/ Selection /*Selection**/ getSelectionFromUnknown( 
    /*[in]*/     IUnknown /*IUnknown**/                                  pIUnknown                   ) throws ComJniException
    { return (pIUnknown==null) ? (Selection)null /*NULL*/ : new SelectionJCW(pIUnknown); 
    }

    /**
     * Fixes the interface to Selection.IID for an existing IUnknown.
     */
    protected SelectionJCW( 
        /*[in]*/    IUnknown /*IUnknown**/                              pIUnknown                 ) throws ComJniException
    { super(pIUnknown, Selection.IID /*IID_Selection*/); }

    protected SelectionJCW( 
    /*[in]*/     IUnknown /*IUnknown**/                                  pIUnknown,
        /*Guid*/ Guid                                              cDefaultIID                    ) throws ComJniException
    { super(pIUnknown, cDefaultIID); }

    /**
     * A zero pointer yields null. Otherwise bAddRef is passed to the base class, and bConvert is
     * always true here.
     */
    public static /*[out]*/ Selection /*Selection**/ convertComPtrToSelection( 
    /*[in]*/ int         /*IUnknown**/                              iUnknownPtr,
    /*[in]*/ boolean                                                bAddRef     ) throws ComJniException
    { return (iUnknownPtr==0) ? (Selection)null /*NULL*/ : new SelectionJCW(iUnknownPtr, true, bAddRef);
    }

    // bConvert only tells this constructor apart from (int, boolean)
    protected SelectionJCW( 
    /*[in]*/    int         /*IUnknown**/                              iUnknownPtr, 
    /*[in]*/ boolean                                                bConvert,
    /*[in]*/ boolean                                                bAddRef) throws ComJniException
    { super(iUnknownPtr, Selection.IID /*IID_Selection*/, bAddRef); }

    /**
     * Gives subclasses control of both the IID and bAddRef for a raw pointer.
     */
    protected SelectionJCW( 
        /*[in]*/ int                      iUnknownPtr,
        /*[in]*/ Guid                     cDefaultIID, 
        /*[in]*/ boolean                  bAddRef ) throws ComJniException 
    { super(iUnknownPtr, cDefaultIID, bAddRef); }

    @Override
    public /*[out]*/ String /*BSTR*/ getText() throws ComJniException /*[propget]*/
    {
        /*[out]*/ String /*BSTR*/                                         pRetVal     = (String)null /*NULL*/;

        // This slot receives the returned BSTR. The trailing true marks it as an out-parameter, as
        // in every getter below.
        Variant[] vars = { new Variant(pRetVal, (short) 8 /*VT_BSTR*/, true)
                       };  

        // The offset is the slot number times 4, one 32-bit pointer per vtable entry. The Text
        // getter is slot 7, so the byte offset is 28.
        vtblCall(7*4, vars, Selection.IID /*IID_Selection*/); // #1 /*Text*/ 

        // The string is copied out before the release loop frees the Variant that holds it.
        pRetVal = vars[0].getString();

        // Every Variant is released once its value has been read, in-parameters and out-parameters
        // alike.
        int i; for (i=0; i<vars.length; i++) vars[i].release();

        return pRetVal;

    } 

    @Override
    public void setText(/*[in]*/ String /*BSTR*/ pRetVal ) throws ComJniException /*[propput]*/
    {
        // The trailing false marks the value as an in-parameter, as in every setter below.
        Variant[] vars = { new Variant(pRetVal, (short) 8 /*VT_BSTR*/, false)
                       };  

        // Slot 8, one past the Text getter. A setter always directly follows its getter in the
        // vtable.
        vtblCall(8*4, vars, Selection.IID /*IID_Selection*/); // #1 /*Text*/
        int i; for (i=0; i<vars.length; i++) vars[i].release();

        return;
    } 

    @Override
    public /*[out]*/ Range /*Range**/   getFormattedText() throws ComJniException /*[propget]*/
    {
        /*[out]*/ Range /*Range**/                                        pRetVal     = (Range)null /*NULL*/;

        Variant[] vars = { new Variant(pRetVal, true)
                       };  

        vtblCall(9*4, vars, Selection.IID /*IID_Selection*/); // #1 /*FormattedText*/ 

        // The pointer is detached before the release loop, so releasing vars does not drop the
        // reference now handed to the wrapper. A zero pointer comes back as null, not as a
        // wrapper.
        pRetVal = RangeJCW.getRangeFromComPtr(vars[0].detachUnknownPtr(), false);

        int i; for (i=0; i<vars.length; i++) vars[i].release();

        return pRetVal;

    } 

    @Override
    public void setFormattedText(/*[in]*/ Range /*Range**/  pRetVal ) throws ComJniException /*[propput]*/
    {
        Variant[] vars = { new Variant(pRetVal, false)
                       };  

        vtblCall(10*4, vars, Selection.IID /*IID_Selection*/); // #1 /*FormattedText*/
        int i; for (i=0; i<vars.length; i++) vars[i].release();

        return;
    } 

    @Override
    public /*[out]*/ int /*long*/   getStart() throws ComJniException /*[propget]*/
    {
        /*[out]*/ int /*long*/                                            pRetVal     = (int)0;

        // An out slot of VT_I4, filled by the Start getter.
        Variant[] vars = { new Variant(pRetVal, (short) 3 /*VT_I4*/, true)
                       };  

        // Start is slot 11, byte offset 44. Its setter is slot 12, offset 48.
        vtblCall(11*4, vars, Selection.IID /*IID_Selection*/); // #1 /*Start*/ 

        pRetVal = vars[0].getInt();

        int i; for (i=0; i<vars.length; i++) vars[i].release();

        return pRetVal;

    } 

    @Override
    public void setStart(/*[in]*/ int /*long*/  pRetVal ) throws ComJniException /*[propput]*/
    {
        Variant[] vars = { new Variant(pRetVal, (short) 3 /*VT_I4*/, false)
                       };  

        vtblCall(12*4, vars, Selection.IID /*IID_Selection*/); // #1 /*Start*/
        int i; for (i=0; i<vars.length; i++) vars[i].release();

        return;
    } 

    @Override
    public /*[out]*/ int /*long*/   getEnd() throws ComJniException /*[propget]*/
    {
        /*[out]*/ int /*long*/                                            pRetVal     = (int)0;

        Variant[] vars = { new Variant(pRetVal, (short) 3 /*VT_I4*/, true)
                       };  

        // End is slot 13, byte offset 52. Its setter follows at 14, offset 56.
        vtblCall(13*4, vars, Selection.IID /*IID_Selection*/); // #1 /*End*/ 

        pRetVal = vars[0].getInt();

        int i; for (i=0; i<vars.length; i++) vars[i].release();

        return pRetVal;

    } 

    @Override
    public void setEnd(/*[in]*/ int /*long*/  pRetVal ) throws ComJniException /*[propput]*/
    {
        Variant[] vars = { new Variant(pRetVal, (short) 3 /*VT_I4*/, false)
                       };  

        vtblCall(14*4, vars, Selection.IID /*IID_Selection*/); // #1 /*End*/
        int i; for (i=0; i<vars.length; i++) vars[i].release();

        return;
    } 

    @Override
    public /*[out]*/ Font /*Font**/   getFont() throws ComJniException /*[propget]*/
    {
        /*[out]*/ Font /*Font**/                                          pRetVal     = (Font)null /*NULL*/;

        Variant[] vars = { new Variant(pRetVal, true)
                       };  

        vtblCall(15*4, vars, Selection.IID /*IID_Selection*/); // #1 /*Font*/ 

        // Font is wrapped through Font.getFontFromComPtr instead of a *JCW factory. The false
        // bDefRef matches the other object getters.
        pRetVal = Font.getFontFromComPtr(vars[0].detachUnknownPtr(), false);

        int i; for (i=0; i<vars.length; i++) vars[i].release();

        return pRetVal;

    } 

    @Override
    public void setFont(/*[in]*/ Font /*Font**/  pRetVal ) throws ComJniException /*[propput]*/
    {
        Variant[] vars = { new Variant(pRetVal, false)
                       };  

        vtblCall(16*4, vars, Selection.IID /*IID_Selection*/); // #1 /*Font*/
        int i; for (i=0; i<vars.length; i++) vars[i].release();

        return;
    } 

    @Override
    public /*[out]*/ int /*enum WdSelectionType*/  getType() throws ComJniException /*[propget]*/
    {
        // The out slot is built from a literal 0 rather than a local, but it has the same VT_I4
        // out shape as the other integer getters.
        Variant[] vars = { new Variant(0, (short) 3 /*VT_I4*/, true)
                       };  

        vtblCall(17*4, vars, Selection.IID /*IID_Selection*/); // #1 /*Type*/
        // The value is taken before the same line's loop releases the Variant.
        int iRet = vars[0].toInt(); int i; for (i=0; i<vars.length; i++) vars[i].release();

        return iRet;
    } 

    @Override
    public /*[out]*/ int /*enum WdStoryType*/   getStoryType() throws ComJniException /*[propget]*/
    {
        /*[out]*/ int /*enum WdStoryType*/                                pRetVal     = (int)0;

        Variant[] vars = { new Variant(pRetVal, (short) 3 /*VT_I4*/, true)
                       };  

        vtblCall(18*4, vars, Selection.IID /*IID_Selection*/); // #1 /*StoryType*/ 

        pRetVal = vars[0].toInt();

        int i; for (i=0; i<vars.length; i++) vars[i].release();

        return pRetVal;

    } 

    @Override
    public /*[out]*/ Variant /*VARIANT*/   getStyle() throws ComJniException /*[propget]*/
    {
        /*[out]*/ Variant /*VARIANT*/                                     pRetVal     = new Variant();

        // The out slot holds a whole VARIANT, because Style may come back as more than one type.
        Variant[] vars = { new Variant(pRetVal, true)
                       };  

        vtblCall(19*4, vars, Selection.IID /*IID_Selection*/); // #1 /*Style*/ 

        // The caller receives the Variant itself, not a converted value, so it must check the type
        // it holds.
        pRetVal = vars[0].getVariant();

        int i; for (i=0; i<vars.length; i++) vars[i].release();

        return pRetVal;

    } 

    @Override
    public void setStyle(/*[in]*/ Variant[]   pRetVal ) throws ComJniException /*[propput]*/
    {
        // A null array passes an empty VT_VARIANT slot backed by null memory. Otherwise only
        // element 0 is sent, marked true like the getters' out slots, and any further elements are
        // ignored.
        Variant[] vars = { (pRetVal ==null)?  new Variant((NativeMemory) null, (short) 12 /*VT_VARIANT*/) :
                           new Variant(pRetVal[0], true)
                       };  

        vtblCall(20*4, vars, Selection.IID /*IID_Selection*/); // #1 /*Style*/
        // The value left in the slot after the call is copied back into pRetVal[0], so the
        // caller's array sees it. With a null array nothing is written back.
        if (pRetVal!=null) pRetVal[0] = vars[0].getVariant(); int i; for (i=0; i<vars.length; i++) vars[i].release();

        return;
    } 

    @Override
    public /*[out]*/ Tables /*Tables**/   getTables() throws ComJniException /*[propget]*/
    {
        /*[out]*/ Tables /*Tables**/                                      pRetVal     = (Tables)null /*NULL*/;

        Variant[] vars = { new Variant(pRetVal, true)
                       };  

        vtblCall(21*4, vars, Selection.IID /*IID_Selection*/); // #1 /*Tables*/ 

        pRetVal = TablesJCW.getTablesFromComPtr(vars[0].detachUnknownPtr(), false);

        int i; for (i=0; i<vars.length; i++) vars[i].release();

        return pRetVal;

    } 

    @Override
    public /*[out]*/ Words /*Words**/   getWords() throws ComJniException /*[propget]*/
    {
        /*[out]*/ Words /*Words**/                                        pRetVal     = (Words)null /*NULL*/;

        Variant[] vars = { new Variant(pRetVal, true)
                       };  

        vtblCall(22*4, vars, Selection.IID /*IID_Selection*/); // #1 /*Words*/ 

        pRetVal = WordsJCW.getWordsFromComPtr(vars[0].detachUnknownPtr(), false);

        int i; for (i=0; i<vars.length; i++) vars[i].release();

        return pRetVal;

    } 

    @Override
    public /*[out]*/ Sentences /*Sentences**/   getSentences() throws ComJniException /*[propget]*/
    {
        /*[out]*/ Sentences /*Sentences**/                                pRetVal     = (Sentences)null /*NULL*/;

        Variant[] vars = { new Variant(pRetVal, true)
                       };  

        vtblCall(23*4, vars, Selection.IID /*IID_Selection*/); // #1 /*Sentences*/ 

        pRetVal = SentencesJCW.getSentencesFromComPtr(vars[0].detachUnknownPtr(), false);

        int i; for (i=0; i<vars.length; i++) vars[i].release();

        return pRetVal;

    } 

    @Override
    public /*[out]*/ Characters /*Characters**/   getCharacters() throws ComJniException /*[propget]*/
    {
        /*[out]*/ Characters /*Characters**/                              pRetVal     = (Characters)null /*NULL*/;

        Variant[] vars = { new Variant(pRetVal, true)
                       };  

        vtblCall(24*4, vars, Selection.IID /*IID_Selection*/); // #1 /*Characters*/ 

        pRetVal = CharactersJCW.getCharactersFromComPtr(vars[0].detachUnknownPtr(), false);

        int i; for (i=0; i<vars.length; i++) vars[i].release();

        return pRetVal;

    } 

    @Override
    public /*[out]*/ Footnotes /*Footnotes**/   getFootnotes() throws ComJniException /*[propget]*/
    {
        /*[out]*/ Footnotes /*Footnotes**/                                pRetVal     = (Footnotes)null /*NULL*/;

        Variant[] vars = { new Variant(pRetVal, true)
                       };  

        vtblCall(25*4, vars, Selection.IID /*IID_Selection*/); // #1 /*Footnotes*/ 

        pRetVal = FootnotesJCW.getFootnotesFromComPtr(vars[0].detachUnknownPtr(), false);

        int i; for (i=0; i<vars.length; i++) vars[i].release();

        return pRetVal;

    } 

    @Override
    public /*[out]*/ Endnotes /*Endnotes**/   getEndnotes() throws ComJniException /*[propget]*/
    {
        /*[out]*/ Endnotes /*Endnotes**/                                  pRetVal     = (Endnotes)null /*NULL*/;

        Variant[] vars = { new Variant(pRetVal, true)
                       };  

        vtblCall(26*4, vars, Selection.IID /*IID_Selection*/); // #1 /*Endnotes*/ 

        pRetVal = EndnotesJCW.getEndnotesFromComPtr(vars[0].detachUnknownPtr(), false);

        int i; for (i=0; i<vars.length; i++) vars[i].release();

        return pRetVal;

    } 

    @Override
    public /*[out]*/ Comments /*Comments**/   getComments() throws ComJniException /*[propget]*/
    {
        /*[out]*/ Comments /*Comments**/                                  pRetVal     = (Comments)null /*NULL*/;

        Variant[] vars = { new Variant(pRetVal, true)
                       };  

        vtblCall(27*4, vars, Selection.IID /*IID_Selection*/); // #1 /*Comments*/ 

        pRetVal = CommentsJCW.getCommentsFromComPtr(vars[0].detachUnknownPtr(), false);

        int i; for (i=0; i<vars.length; i++) vars[i].release();

        return pRetVal;

    } 

    @Override
    public /*[out]*/ Cells /*Cells**/   getCells() throws ComJniException /*[propget]*/
    {
        /*[out]*/ Cells /*Cells**/                                        pRetVal     = (Cells)null /*NULL*/;

        Variant[] vars = { new Variant(pRetVal, true)
                       };  

        vtblCall(28*4, vars, Selection.IID /*IID_Selection*/); // #1 /*Cells*/ 

        pRetVal = CellsJCW.getCellsFromComPtr(vars[0].detachUnknownPtr(), false);

        int i; for (i=0; i<vars.length; i++) vars[i].release();

        return pRetVal;

    } 

    @Override
    public /*[out]*/ Sections /*Sections**/   getSections() throws ComJniException /*[propget]*/
    {
        /*[out]*/ Sections /*Sections**/                                  pRetVal     = (Sections)null /*NULL*/;

        Variant[] vars = { new Variant(pRetVal, true)
                       };  

        vtblCall(29*4, vars, Selection.IID /*IID_Selection*/); // #1 /*Sections*/ 

        pRetVal = SectionsJCW.getSectionsFromComPtr(vars[0].detachUnknownPtr(), false);

        int i; for (i=0; i<vars.length; i++) vars[i].release();

        return pRetVal;

    } 

    @Override
    public /*[out]*/ Paragraphs /*Paragraphs**/   getParagraphs() throws ComJniException /*[propget]*/
    {
        /*[out]*/ Paragraphs /*Paragraphs**/                              pRetVal     = (Paragraphs)null /*NULL*/;

        Variant[] vars = { new Variant(pRetVal, true)
                       };  

        vtblCall(30*4, vars, Selection.IID /*IID_Selection*/); // #1 /*Paragraphs*/ 

        pRetVal = ParagraphsJCW.getParagraphsFromComPtr(vars[0].detachUnknownPtr(), false);

        int i; for (i=0; i<vars.length; i++) vars[i].release();

        return pRetVal;

    } 

    @Override
    public /*[out]*/ Borders /*Borders**/   getBorders() throws ComJniException /*[propget]*/
    {
        /*[out]*/ Borders /*Borders**/                                    pRetVal     = (Borders)null /*NULL*/;

        Variant[] vars = { new Variant(pRetVal, true)
                       };  

        vtblCall(31*4, vars, Selection.IID /*IID_Selection*/); // #1 /*Borders*/ 

        pRetVal = BordersJCW.getBordersFromComPtr(vars[0].detachUnknownPtr(), false);

        int i; for (i=0; i<vars.length; i++) vars[i].release();

        return pRetVal;

    } 

    @Override
    public void setBorders(/*[in]*/ Borders /*Borders**/  pRetVal ) throws ComJniException /*[propput]*/
    {
        Variant[] vars = { new Variant(pRetVal, false)
                       };  

        vtblCall(32*4, vars, Selection.IID /*IID_Selection*/); // #1 /*Borders*/
        int i; for (i=0; i<vars.length; i++) vars[i].release();

        return;
    } 

    @Override
    public /*[out]*/ Shading /*Shading**/   getShading() throws ComJniException /*[propget]*/
    {
        /*[out]*/ Shading /*Shading**/                                    pRetVal     = (Shading)null /*NULL*/;

        Variant[] vars = { new Variant(pRetVal, true)
                       };  

        vtblCall(33*4, vars, Selection.IID /*IID_Selection*/); // #1 /*Shading*/ 

        pRetVal = ShadingJCW.getShadingFromComPtr(vars[0].detachUnknownPtr(), false);

        int i; for (i=0; i<vars.length; i++) vars[i].release();

        return pRetVal;

    } 

    @Override
    public /*[out]*/ Fields /*Fields**/   getFields() throws ComJniException /*[propget]*/
    {
        /*[out]*/ Fields /*Fields**/                                      pRetVal     = (Fields)null /*NULL*/;

        Variant[] vars = { new Variant(pRetVal, true)
                       };  

        vtblCall(34*4, vars, Selection.IID /*IID_Selection*/); // #1 /*Fields*/ 

        pRetVal = FieldsJCW.getFieldsFromComPtr(vars[0].detachUnknownPtr(), false);

        int i; for (i=0; i<vars.length; i++) vars[i].release();

        return pRetVal;

    } 

    @Override
    public /*[out]*/ FormFields /*FormFields**/   getFormFields() throws ComJniException /*[propget]*/
    {
        /*[out]*/ FormFields /*FormFields**/                              pRetVal     = (FormFields)null /*NULL*/;

        Variant[] vars = { new Variant(pRetVal, true)
                       };  

        vtblCall(35*4, vars, Selection.IID /*IID_Selection*/); // #1 /*FormFields*/ 

        pRetVal = FormFieldsJCW.getFormFieldsFromComPtr(vars[0].detachUnknownPtr(), false);

        int i; for (i=0; i<vars.length; i++) vars[i].release();

        return pRetVal;

    } 

    @Override
    public /*[out]*/ Frames /*Frames**/ getFrames() throws ComJniException /*[propget]*/
    {
                /*[out]*/ Frames /*Frames**/ pRetVal = (Frames)null /*NULL*/;

        Variant[] vars = {   new Variant(pRetVal, true)
        };

        vtblCall( 36*4, vars, Selection.IID /*IID_Selection*/ ); // #1 /*Frames*/

                   pRetVal = FramesJCW.getFramesFromComPtr(vars[0].detachUnknownPtr(), false);

                   for (int i=0; i<vars.length; i++) vars[i].release();

        return pRetVal;
    } // getFrames

    @Override
    public /*[out]*/ ParagraphFormat /*ParagraphFormat**/ getParagraphFormat() throws ComJniException /*[propget]*/
    {
                /*[out]*/ ParagraphFormat /*ParagraphFormat**/ pRetVal = (ParagraphFormat)null /*NULL*/;

        Variant[] vars = {   new Variant(pRetVal, true)
        };

        vtblCall( 37*4, vars, Selection.IID /*IID_Selection*/ ); // #1 /*ParagraphFormat*/

                   // ParagraphFormat is wrapped through the interface's static factory, the same
                   // way Font is.
                   pRetVal = ParagraphFormat.getParagraphFormatFromComPtr(vars[0].detachUnknownPtr(), false);

                   for (int i=0; i<vars.length; i++) vars[i].release();

        return pRetVal;
    } // getParagraphFormat

    @Override
    public void setParagraphFormat(/*[in]*/ ParagraphFormat /*ParagraphFormat**/ pRetVal ) throws ComJniException /*[propput]*/
    {
        Variant[] vars = {   new Variant(pRetVal, false)
        };

        vtblCall( 38*4, vars, Selection.IID /*IID_Selection*/ ); // #1 /*ParagraphFormat*/

                   for (int i=0; i<vars.length; i++) vars[i].release();

        return;
    } // setParagraphFormat

    @Override
    public /*[out]*/ PageSetup /*PageSetup**/ getPageSetup() throws ComJniException /*[propget]*/
    {
                /*[out]*/ PageSetup /*PageSetup**/ pRetVal = (PageSetup)null /*NULL*/;

        Variant[] vars = {   new Variant(pRetVal, true)
        };

        vtblCall( 39*4, vars, Selection.IID /*IID_Selection*/ ); // #1 /*PageSetup*/

                   pRetVal = PageSetupJCW.getPageSetupFromComPtr(vars[0].detachUnknownPtr(), false);

                   for (int i=0; i<vars.length; i++) vars[i].release();

        return pRetVal;
    } // getPageSetup

    @Override
    public void setPageSetup(/*[in]*/PageSetup /*PageSetup**/ pRetVal ) throws ComJniException /*[propput]*/
    {
        Variant[] vars = {   new Variant(pRetVal, false)
        };

        vtblCall( 40*4, vars, Selection.IID /*IID_Selection*/ ); // #1 /*PageSetup*/

                   for (int i=0; i<vars.length; i++) vars[i].release();

        return;
    } // setPageSetup

    @Override
    public /*[out]*/ Bookmarks /*Bookmarks**/ getBookmarks() throws ComJniException /*[propget]*/
    {
                /*[out]*/ Bookmarks /*Bookmarks**/ pRetVal = (Bookmarks)null /*NULL*/;

        Variant[] vars = {   new Variant(pRetVal, true)
        };

        vtblCall( 41*4, vars, Selection.IID /*IID_Selection*/ ); // #1 /*Bookmarks*/

                   pRetVal = BookmarksJCW.getBookmarksFromComPtr(vars[0].detachUnknownPtr(), false);

                   for (int i=0; i<vars.length; i++) vars[i].release();

        return pRetVal;
    } // getBookmarks

    @Override
    public /*[out]*/ int /*Long*/ getStoryLength() throws ComJniException /*[propget]*/
    {
                /*[out]*/ int /*Long*/                                                                pRetVal     = (int)0;

                // StoryLength is slot 42, byte offset 168. It is read-only, so slot 43 belongs to
                // LanguageID instead.
                Variant[] vars = {   new Variant(pRetVal, (short) 3 /*VT_I4*/, true)
        };

        vtblCall( 42*4, vars, Selection.IID /*IID_Selection*/ ); // #1 /*StoryLength*/

                   pRetVal = vars[0].getInt();

                   for (int i=0; i<vars.length; i++) vars[i].release();

        return pRetVal;
    } // getStoryLength

    @Override
    public /*[out]*/ int /*long*/   getLanguageID() throws ComJniException /*[propget]*/
    {
        /*[out]*/ int /*long*/                                            pRetVal     = (int)0;

        Variant[] vars = { new Variant(pRetVal, (short) 3 /*VT_I4*/, true)
                       };  

        vtblCall(43*4, vars, Selection.IID /*IID_Selection*/); // #1 /*LanguageID*/ 

        // LanguageID is read with toInt, while StoryLength and the bookmark IDs use getInt. Keep
        // each as it stands when editing.
        pRetVal = vars[0].toInt();

        int i; for (i=0; i<vars.length; i++) vars[i].release();

        return pRetVal;

    } 

    @Override
    public void setLanguageID(/*[in]*/ int /*long*/  pRetVal ) throws ComJniException /*[propput]*/
    {
        Variant[] vars = { new Variant(pRetVal, (short) 3 /*VT_I4*/, false)
                       };  

        vtblCall(44*4, vars, Selection.IID /*IID_Selection*/); // #1 /*LanguageID*/
        int i; for (i=0; i<vars.length; i++) vars[i].release();

        return;
    } 

    @Override
    public /*[out]*/ int /*long*/   getLanguageIDFarEast() throws ComJniException /*[propget]*/
    {
        /*[out]*/ int /*long*/                                            pRetVal     = (int)0;

        Variant[] vars = { new Variant(pRetVal, (short) 3 /*VT_I4*/, true)
                       };  

        vtblCall(45*4, vars, Selection.IID /*IID_Selection*/); // #1 /*LanguageIDFarEast*/ 

        pRetVal = vars[0].toInt();

        int i; for (i=0; i<vars.length; i++) vars[i].release();

        return pRetVal;

    } 

    @Override
    public void setLanguageIDFarEast(/*[in]*/ int /*long*/  pRetVal ) throws ComJniException /*[propput]*/
    {
        Variant[] vars = { new Variant(pRetVal, (short) 3 /*VT_I4*/, false)
                       };  

        vtblCall(46*4, vars, Selection.IID /*IID_Selection*/); // #1 /*LanguageIDFarEast*/
        int i; for (i=0; i<vars.length; i++) vars[i].release();

        return;
    } 

    @Override
    public /*[out]*/ int /*long*/   getLanguageIDOther() throws ComJniException /*[propget]*/
    {
        /*[out]*/ int /*long*/                                            pRetVal     = (int)0;

        Variant[] vars = { new Variant(pRetVal, (short) 3 /*VT_I4*/, true)
                       };  

        vtblCall(47*4, vars, Selection.IID /*IID_Selection*/); // #1 /*LanguageIDOther*/ 

        pRetVal = vars[0].toInt();

        int i; for (i=0; i<vars.length; i++) vars[i].release();

        return pRetVal;

    } 

    @Override
    public void setLanguageIDOther(/*[in]*/ int /*long*/  pRetVal ) throws ComJniException /*[propput]*/
    {
        Variant[] vars = { new Variant(pRetVal, (short) 3 /*VT_I4*/, false)
                       };  

        vtblCall(48*4, vars, Selection.IID /*IID_Selection*/); // #1 /*LanguageIDOther*/
        int i; for (i=0; i<vars.length; i++) vars[i].release();

        return;
    } 

    @Override
    public /*[out]*/ Hyperlinks /*Hyperlinks**/   getHyperlinks() throws ComJniException /*[propget]*/
    {
        /*[out]*/ Hyperlinks /*Hyperlinks**/                              pRetVal     = (Hyperlinks)null /*NULL*/;

        Variant[] vars = { new Variant(pRetVal, true)
                       };  

        vtblCall(49*4, vars, Selection.IID /*IID_Selection*/); // #1 /*Hyperlinks*/ 

        pRetVal = HyperlinksJCW.getHyperlinksFromComPtr(vars[0].detachUnknownPtr(), false);

        int i; for (i=0; i<vars.length; i++) vars[i].release();

        return pRetVal;

    } 

    @Override
    public /*[out]*/ Columns /*Columns**/   getColumns() throws ComJniException /*[propget]*/
    {
        /*[out]*/ Columns /*Columns**/                                    pRetVal     = (Columns)null /*NULL*/;

        Variant[] vars = { new Variant(pRetVal, true)
                       };  

        vtblCall(50*4, vars, Selection.IID /*IID_Selection*/); // #1 /*Columns*/ 

        pRetVal = ColumnsJCW.getColumnsFromComPtr(vars[0].detachUnknownPtr(), false);

        int i; for (i=0; i<vars.length; i++) vars[i].release();

        return pRetVal;

    } 

    @Override
    public /*[out]*/ Rows /*Rows**/   getRows() throws ComJniException /*[propget]*/
    {
        /*[out]*/ Rows /*Rows**/                                          pRetVal     = (Rows)null /*NULL*/;

        Variant[] vars = { new Variant(pRetVal, true)
                       };  

        vtblCall(51*4, vars, Selection.IID /*IID_Selection*/); // #1 /*Rows*/ 

        pRetVal = RowsJCW.getRowsFromComPtr(vars[0].detachUnknownPtr(), false);

        int i; for (i=0; i<vars.length; i++) vars[i].release();

        return pRetVal;

    } 

    @Override
    public /*[out]*/ HeaderFooter /*HeaderFooter**/   getHeaderFooter() throws ComJniException /*[propget]*/
    {
        /*[out]*/ HeaderFooter /*HeaderFooter**/                          pRetVal     = (HeaderFooter)null /*NULL*/;

        Variant[] vars = { new Variant(pRetVal, true)
                       };  

        vtblCall(52*4, vars, Selection.IID /*IID_Selection*/); // #1 /*HeaderFooter*/ 

        pRetVal = HeaderFooterJCW.getHeaderFooterFromComPtr(vars[0].detachUnknownPtr(), false);

        int i; for (i=0; i<vars.length; i++) vars[i].release();

        return pRetVal;

    } 

    @Override
    public /*[out]*/ boolean /*VARIANT_BOOL*/   getIsEndOfRowMark() throws ComJniException /*[propget]*/
    {
        /*[out]*/ boolean /*VARIANT_BOOL*/                                pRetVal     = (boolean)false;

        // No VT code is given here; the boolean constructor decides the VARIANT_BOOL layout, and
        // getBoolean reads it back.
        Variant[] vars = { new Variant(pRetVal, true)
                       };  

        vtblCall(53*4, vars, Selection.IID /*IID_Selection*/); // #1 /*IsEndOfRowMark*/ 

        pRetVal = vars[0].getBoolean();

        int i; for (i=0; i<vars.length; i++) vars[i].release();

        return pRetVal;

    } 

    @Override
    public /*[out]*/ int /*Long*/ getBookmarkID() throws ComJniException /*[propget]*/
    {
                /*[out]*/ int /*Long*/                                                                pRetVal     = (int)0;

                // BookmarkID (54) and PreviousBookmarkID (55) are adjacent read-only slots with no
                // setters between them.
                Variant[] vars = {   new Variant(pRetVal, (short) 3 /*VT_I4*/, true)
        };

        vtblCall( 54*4, vars, Selection.IID /*IID_Selection*/ ); // #1 /*BookmarkID*/

                   pRetVal = vars[0].getInt();

                   for (int i=0; i<vars.length; i++) vars[i].release();

        return pRetVal;
    } // getBookmarkID

    @Override
    public /*[out]*/ int /*Long*/ getPreviousBookmarkID() throws ComJniException /*[propget]*/
    {
                /*[out]*/ int /*Long*/                                                                pRetVal     = (int)0;

                Variant[] vars = {   new Variant(pRetVal, (short) 3 /*VT_I4*/, true)
        };

        vtblCall( 55*4, vars, Selection.IID /*IID_Selection*/ ); // #1 /*PreviousBookmarkID*/

                   pRetVal = vars[0].getInt();

                   for (int i=0; i<vars.length; i++) vars[i].release();

        return pRetVal;
    } // getPreviousBookmarkID

    @Override
    public /*[out]*/ Find /*Find**/ getFind() throws ComJniException /*[propget]*/
    {
                /*[out]*/ Find /*Find**/ pRetVal = (Find)null /*NULL*/;

        Variant[] vars = {   new Variant(pRetVal, true)
        };

        vtblCall( 56*4, vars, Selection.IID /*IID_Selection*/ ); // #1 /*Find*/

                   pRetVal = FindJCW.getFindFromComPtr(vars[0].detachUnknownPtr(), false);

                   for (int i=0; i<vars.length; i++) vars[i].release();

        return pRetVal;
    } // getFind

    @Override
    public /*[out]*/ Range /*Range**/ getRange() throws ComJniException /*[propget]*/
    {
                /*[out]*/ Range /*Range**/ pRetVal = (Range)null /*NULL*/;

        Variant[] vars = {   new Variant(pRetVal, true)
        };

        vtblCall( 57*4, vars, Selection.IID /*IID_Selection*/ ); // #1 /*Range*/

                   pRetVal = RangeJCW.getRangeFromComPtr(vars[0].detachUnknownPtr(), false);

                   for (int i=0; i<vars.length; i++) vars[i].release();

        return pRetVal;
    } // getRange

    @Override
    public /*[out]*/ Variant /*Variant*/ getInformation(/*[in]*/ int /*enum WdInformation*/  eInformation ) throws ComJniException /*[propget]*/
    {
                /*[out]*/ Variant /*Variant*/ pRetVal = new Variant();

                // Arguments go in vtable order: the WdInformation index as an in-parameter first,
                // then the out slot for the result. The "#2" counts both.
                Variant[] vars = {   new Variant(eInformation, (short) 3 /*VT_I4*/, false),
                                   new Variant(pRetVal, true)
        };

        // Information is slot 58, byte offset 232. It is a propget with an argument and has no
        // matching setter.
        vtblCall( 58*4, vars, Selection.IID /*IID_Selection*/ ); // #2 /*Information*/

                   // The result is read from vars[1], not vars[0], because slot 0 holds the input
                   // index.
                   pRetVal = vars[1].getVariant();

                   for (int i=0; i<vars.length; i++) vars[i].release();

        return pRetVal;
    } // getInformation

    /**
     * Flags is the last slot used here: 59 × 4 = 236.
     */
    @Override
    public /*[out]*/ int /*enum WdSelectionFlags*/   getFlags() throws ComJniException /*[propget]*/
    {
        /*[out]*/ int /*enum WdSelectionFlags*/                           pRetVal     = (int)0;

        Variant[] vars = { new Variant(pRetVal, (short) 3 /*VT_I4*/, true)
                       };  

        vtblCall(59*4, vars, Selection.IID /*IID_Selection*/); // #1 /*Flags*/ 

        pRetVal = vars[0].toInt();

        int i; for (i=0; i<vars.length; i++) vars[i].release();

        return pRetVal;

    }

	/**
	 * Java proxy for a Word Selection. Every method builds a Variant array, calls one slot of the
	 * Selection.IID vtable, reads any results back and then releases every Variant it created.
	 */
	@Override
	public void setFlags(int flags) throws ComJniException {
		// The flags value goes by value as a 32-bit integer Variant and nothing is read back.
		Variant[] params = new Variant[] {
			new Variant(flags, (short) 3, false)
		};
		// The offset picks the native member, so it must match the Selection.IID layout. Members
		// here sit 4 apart, and overloads of one member reuse the same offset.
		this.vtblCall(240, params, Selection.IID);
		for (int i = 0; i < params.length; i++) {
			// Every Variant is released after the call, including ones passed by value, to free
			// their native storage.
			params[i].release();
		}
	}

	@Override
	public boolean getActive() throws ComJniException {
		Variant[] params = new Variant[] {
			new Variant(false,true)
		};
		this.vtblCall(244, params, Selection.IID);
		// The result must be read before the release loop, because releasing the out Variant
		// discards its value.
		boolean result = params[0].getBoolean();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public boolean getStartIsActive() throws ComJniException {
		Variant[] params = new Variant[] {
			new Variant(false,true)
		};
		this.vtblCall(248, params, Selection.IID);
		boolean result = params[0].getBoolean();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public void setStartIsActive(boolean startIsActive) throws ComJniException {
		Variant[] params = new Variant[] {
			new Variant(startIsActive,false)
		};
		this.vtblCall(252, params, Selection.IID);
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
	}

	@Override
	public boolean getIPAtEndOfLine() throws ComJniException {
		Variant[] params = new Variant[] {
			new Variant(false,true)
		};
		this.vtblCall(256, params, Selection.IID);
		boolean result = params[0].getBoolean();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public boolean getExtendMode() throws ComJniException {
		Variant[] params = new Variant[] {
			new Variant(false,true)
		};
		this.vtblCall(260, params, Selection.IID);
		boolean result = params[0].getBoolean();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public void setExtendMode(boolean extendMode) throws ComJniException {
		Variant[] params = new Variant[] {
			new Variant(extendMode,false)
		};
		this.vtblCall(264, params, Selection.IID);
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
	}

	@Override
	public boolean getColumnSelectMode() throws ComJniException {
		Variant[] params = new Variant[] {
			new Variant(false,true)
		};
		this.vtblCall(268, params, Selection.IID);
		boolean result = params[0].getBoolean();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public void setColumnSelectMode(boolean columnSelectMode) throws ComJniException {
		Variant[] params = new Variant[] {
			new Variant(columnSelectMode,false)
		};
		this.vtblCall(272, params, Selection.IID);
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
	}

	@Override
	public int getOrientation() throws ComJniException {
		// The out slot starts at 0 and is overwritten by the native call.
		Variant[] params = new Variant[] {
			new Variant(0, (short) 3, true)
		};
		this.vtblCall(276, params, Selection.IID);
		int result = params[0].toInt();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public void setOrientation(int orientation) throws ComJniException {
		Variant[] params = new Variant[] {
			new Variant(orientation, (short) 3, false)
		};
		this.vtblCall(280, params, Selection.IID);
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
	}

	@Override
	public InlineShapes getInlineShapes() throws ComJniException {
		// A typed null selects the Variant constructor overload for an interface-pointer out slot.
		// The value itself is never used.
		InlineShapes tmp = null;
		Variant[] params = new Variant[] {
			new Variant(tmp,true)
		};
		this.vtblCall(284, params, Selection.IID);
		// The interface pointer is detached before the release loop so that releasing params[0]
		// does not also release the pointer now held by the wrapper.
		InlineShapes result = InlineShapesJCW.getInlineShapesFromComPtr(params[0].detachUnknownPtr(),false);
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public Application getApplication() throws ComJniException {
		Application tmp = null;
		Variant[] params = new Variant[] {
			new Variant(tmp, true)
		};
		this.vtblCall(288, params, Selection.IID);
		// The Application wrapper is built from the detached pointer, so the release loop does not
		// affect it.
		Application result = Application.getApplicationFromComPtr(params[0].detachUnknownPtr(),false);
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public int getCreator() throws ComJniException {
		Variant[] params = new Variant[] {
			new Variant(0, (short) 3, true)
		};
		this.vtblCall(292, params, Selection.IID);
		int result = params[0].getInt();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public IDispatch getParent() throws ComJniException {
		IDispatch tmp = null;
		Variant[] params = new Variant[] {
			new Variant(tmp,true)
		};
		this.vtblCall(296, params, Selection.IID);
		// The parent is returned as a plain IDispatch because its concrete type is not fixed by
		// this interface.
		IDispatch result = IDispatchJCW.getIDispatchFromComPtr(params[0].detachUnknownPtr(),false);
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public Document getDocument() throws ComJniException {
		Document tmp = null;
		Variant[] params = new Variant[] {
			new Variant(tmp,true)
		};
		this.vtblCall(300, params, Selection.IID);
		Document result = Document.getDocumentFromComPtr(params[0].detachUnknownPtr(),false);
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public ShapeRange getShapeRange() throws ComJniException {
		ShapeRange tmp = null;
		Variant[] params = new Variant[] {
			new Variant(tmp,true)
		};
		this.vtblCall(304, params, Selection.IID);
		ShapeRange result = ShapeRangeJCW.getShapeRangeFromComPtr(params[0].detachUnknownPtr(),false);
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public void select() throws ComJniException {
		Variant[] params = new Variant[] {
		};
		// With no arguments the array is empty, so the release loop below does nothing.
		this.vtblCall(308, params, Selection.IID);
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
	}

	@Override
	public void setRange(int iStart, int iEnd) throws ComJniException {
		// The argument order is start, then end, and it must follow the native parameter order.
		Variant[] params = new Variant[] {
			new Variant(iStart, (short) 3, false),
			new Variant(iEnd, (short) 3, false)
		};
		this.vtblCall(312, params, Selection.IID);
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
	}

	@Override
	public void collapse() throws ComJniException {
		Variant[] params = new Variant[] {
			new Variant(Variant.createNoParam(),true)
		};
		this.vtblCall(316, params, Selection.IID);
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
	}

	@Override
	public void collapse(Variant[] direction) throws ComJniException {
		// a missing in/out argument is passed as an empty VARIANT
		Variant[] params = new Variant[] {
			direction == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(direction[0],true)
		};
		// This is the same offset as collapse(). The overloads differ only in whether the argument
		// is a caller's value or a missing-argument marker.
		this.vtblCall(316, params, Selection.IID);
		if (direction!=null) {
			// The callee may rewrite an in/out argument, so the new value is copied back into
			// direction[0]. This happens before the release loop, which frees the Variant it is
			// read from.
			direction[0] = params[0].getVariant();
		}
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
	}

	@Override
	public void insertBefore(String text) throws ComJniException {
		// The text is passed by value as a string Variant. The same Variant is released after the
		// call whatever the outcome.
		Variant[] params = new Variant[] {
			new Variant(text, (short) 8, false)
		};
		this.vtblCall(320, params, Selection.IID);
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
	}

	@Override
	public void insertAfter(String text) throws ComJniException {
		Variant[] params = new Variant[] {
			new Variant(text, (short) 8, false)
		};
		this.vtblCall(324, params, Selection.IID);
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
	}

	@Override
	public Range next() throws ComJniException {
		Range tmp = null;
		Variant[] params = new Variant[] {
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(tmp,true)
		};
		// The native call returns its result through the last slot, params[2]. The first two slots
		// hold missing-argument markers for the optional arguments.
		this.vtblCall(328, params, Selection.IID);
		Range result = RangeJCW.getRangeFromComPtr(params[2].detachUnknownPtr(),false);
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public Range next(Variant[] unit) throws ComJniException {
		Range tmp = null;
		// A null array marks the argument missing. Otherwise only element 0 is used, so a non-null
		// empty array throws ArrayIndexOutOfBoundsException before any native call.
		Variant[] params = new Variant[] {
			unit == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(unit[0],true),
			new Variant(Variant.createNoParam(),true),
			new Variant(tmp,true)
		};
		this.vtblCall(328, params, Selection.IID);
		// Only a non-null array gets the rewritten value. With null there is no caller slot to
		// write into.
		if (unit!=null) {
			unit[0] = params[0].getVariant();
		}
		Range result = RangeJCW.getRangeFromComPtr(params[2].detachUnknownPtr(),false);
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public Range next(Variant[] unit, Variant[] count) throws ComJniException {
		Range tmp = null;
		// Each optional argument is null-checked on its own, so unit may be given while count is
		// left missing, or the other way round.
		Variant[] params = new Variant[] {
			unit == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(unit[0],true),
			count == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(count[0],true),
			new Variant(tmp,true)
		};
		this.vtblCall(328, params, Selection.IID);
		if (unit!=null) {
			unit[0] = params[0].getVariant();
		}
		if (count!=null) {
			count[0] = params[1].getVariant();
		}
		// The Range is taken from params[2] after both in/out values are copied back, and all
		// three Variants are released afterwards.
		Range result = RangeJCW.getRangeFromComPtr(params[2].detachUnknownPtr(),false);
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public Range previous() throws ComJniException {
		Range tmp = null;
		Variant[] params = new Variant[] {
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(tmp,true)
		};
		this.vtblCall(332, params, Selection.IID);
		Range result = RangeJCW.getRangeFromComPtr(params[2].detachUnknownPtr(),false);
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public Range previous(Variant[] unit) throws ComJniException {
		Range tmp = null;
		Variant[] params = new Variant[] {
			unit == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(unit[0],true),
			new Variant(Variant.createNoParam(),true),
			new Variant(tmp,true)
		};
		this.vtblCall(332, params, Selection.IID);
		if (unit!=null) {
			unit[0] = params[0].getVariant();
		}
		Range result = RangeJCW.getRangeFromComPtr(params[2].detachUnknownPtr(),false);
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public Range previous(Variant[] unit, Variant[] count) throws ComJniException {
		Range tmp = null;
		Variant[] params = new Variant[] {
			unit == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(unit[0],true),
			count == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(count[0],true),
			new Variant(tmp,true)
		};
		this.vtblCall(332, params, Selection.IID);
		if (unit!=null) {
			unit[0] = params[0].getVariant();
		}
		if (count!=null) {
			count[0] = params[1].getVariant();
		}
		Range result = RangeJCW.getRangeFromComPtr(params[2].detachUnknownPtr(),false);
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public int startOf() throws ComJniException {
		Variant[] params = new Variant[] {
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(0, (short) 3, true)
		};
		this.vtblCall(336, params, Selection.IID);
		// The int result is read from the out slot params[2] before the release loop.
		int result = params[2].getInt();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public int startOf(Variant[] unit) throws ComJniException {
		Variant[] params = new Variant[] {
			unit == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(unit[0],true),
			new Variant(Variant.createNoParam(),true),
			new Variant(0, (short) 3, true)
		};
		this.vtblCall(336, params, Selection.IID);
		if (unit!=null) {
			unit[0] = params[0].getVariant();
		}
		int result = params[2].getInt();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public int startOf(Variant[] unit, Variant[] extend) throws ComJniException {
		// When extend is null it is sent as an empty VARIANT rather than the missing-argument
		// marker that startOf() uses. These two forms reach the native side differently.
		Variant[] params = new Variant[] {
			unit == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(unit[0],true),
			extend == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(extend[0],true),
			new Variant(0, (short) 3, true)
		};
		this.vtblCall(336, params, Selection.IID);
		if (unit!=null) {
			unit[0] = params[0].getVariant();
		}
		if (extend!=null) {
			extend[0] = params[1].getVariant();
		}
		int result = params[2].getInt();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public int endOf() throws ComJniException {
		Variant[] params = new Variant[] {
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(0, (short) 3, true)
		};
		this.vtblCall(340, params, Selection.IID);
		int result = params[2].getInt();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public int endOf(Variant[] unit) throws ComJniException {
		Variant[] params = new Variant[] {
			unit == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(unit[0],true),
			new Variant(Variant.createNoParam(),true),
			new Variant(0, (short) 3, true)
		};
		this.vtblCall(340, params, Selection.IID);
		if (unit!=null) {
			unit[0] = params[0].getVariant();
		}
		int result = params[2].getInt();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public int endOf(Variant[] unit, Variant[] extend) throws ComJniException {
		Variant[] params = new Variant[] {
			unit == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(unit[0],true),
			extend == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(extend[0],true),
			new Variant(0, (short) 3, true)
		};
		this.vtblCall(340, params, Selection.IID);
		if (unit!=null) {
			unit[0] = params[0].getVariant();
		}
		if (extend!=null) {
			extend[0] = params[1].getVariant();
		}
		int result = params[2].getInt();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public int move() throws ComJniException {
		Variant[] params = new Variant[] {
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(0, (short) 3, true)
		};
		this.vtblCall(344, params, Selection.IID);
		int result = params[2].getInt();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public int move(Variant[] unit) throws ComJniException {
		Variant[] params = new Variant[] {
			unit == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(unit[0],true),
			new Variant(Variant.createNoParam(),true),
			new Variant(0, (short) 3, true)
		};
		this.vtblCall(344, params, Selection.IID);
		if (unit!=null) {
			unit[0] = params[0].getVariant();
		}
		int result = params[2].getInt();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public int move(Variant[] unit, Variant[] count) throws ComJniException {
		Variant[] params = new Variant[] {
			unit == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(unit[0],true),
			count == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(count[0],true),
			new Variant(0, (short) 3, true)
		};
		this.vtblCall(344, params, Selection.IID);
		if (unit!=null) {
			unit[0] = params[0].getVariant();
		}
		if (count!=null) {
			count[0] = params[1].getVariant();
		}
		int result = params[2].getInt();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public int moveStart() throws ComJniException {
		Variant[] params = new Variant[] {
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(0, (short) 3, true)
		};
		this.vtblCall(348, params, Selection.IID);
		int result = params[2].getInt();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public int moveStart(Variant[] unit) throws ComJniException {
		Variant[] params = new Variant[] {
			unit == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(unit[0],true),
			new Variant(Variant.createNoParam(),true),
			new Variant(0, (short) 3, true)
		};
		this.vtblCall(348, params, Selection.IID);
		if (unit!=null) {
			unit[0] = params[0].getVariant();
		}
		int result = params[2].getInt();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public int moveStart(Variant[] unit, Variant[] count) throws ComJniException {
		Variant[] params = new Variant[] {
			unit == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(unit[0],true),
			count == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(count[0],true),
			new Variant(0, (short) 3, true)
		};
		this.vtblCall(348, params, Selection.IID);
		if (unit!=null) {
			unit[0] = params[0].getVariant();
		}
		if (count!=null) {
			count[0] = params[1].getVariant();
		}
		int result = params[2].getInt();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public int moveEnd() throws ComJniException {
		Variant[] params = new Variant[] {
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(0, (short) 3, true)
		};
		this.vtblCall(352, params, Selection.IID);
		int result = params[2].getInt();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public int moveEnd(Variant[] unit) throws ComJniException {
		Variant[] params = new Variant[] {
			unit == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(unit[0],true),
			new Variant(Variant.createNoParam(),true),
			new Variant(0, (short) 3, true)
		};
		this.vtblCall(352, params, Selection.IID);
		if (unit!=null) {
			unit[0] = params[0].getVariant();
		}
		int result = params[2].getInt();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public int moveEnd(Variant[] unit, Variant[] count) throws ComJniException {
		Variant[] params = new Variant[] {
			unit == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(unit[0],true),
			count == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(count[0],true),
			new Variant(0, (short) 3, true)
		};
		this.vtblCall(352, params, Selection.IID);
		if (unit!=null) {
			unit[0] = params[0].getVariant();
		}
		if (count!=null) {
			count[0] = params[1].getVariant();
		}
		int result = params[2].getInt();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public int moveWhile(Variant[] cset) throws ComJniException {
		// cset is required by the interface but may still be null here, in which case an empty
		// VARIANT is sent in its place.
		Variant[] params = new Variant[] {
			cset == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(cset[0],true),
			new Variant(Variant.createNoParam(),true),
			new Variant(0, (short) 3, true)
		};
		this.vtblCall(356, params, Selection.IID);
		if (cset!=null) {
			cset[0] = params[0].getVariant();
		}
		int result = params[2].getInt();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public int moveWhile(Variant[] cset, Variant[] count) throws ComJniException {
		Variant[] params = new Variant[] {
			cset == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(cset[0],true),
			count == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(count[0],true),
			new Variant(0, (short) 3, true)
		};
		this.vtblCall(356, params, Selection.IID);
		if (cset!=null) {
			cset[0] = params[0].getVariant();
		}
		if (count!=null) {
			count[0] = params[1].getVariant();
		}
		int result = params[2].getInt();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	@Override
	public int moveStartWhile(Variant[] cset) throws ComJniException {
		Variant[] params = new Variant[] {
			cset == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(cset[0],true),
			new Variant(Variant.createNoParam(),true),
			new Variant(0, (short) 3, true)
		};
		this.vtblCall(360, params, Selection.IID);
		if (cset!=null) {
			cset[0] = params[0].getVariant();
		}
		int result = params[2].getInt();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

    /**
     * Wraps a Selection through fixed offsets on the interface identified by Selection.IID. Every
     * method follows the same steps: fill a Variant array in slot order, call vtblCall, copy
     * by-reference values back into the caller's holders, read the result from the last slot, then
     * release every slot.
     */
    // Additional Selection methods

    @Override
    public int moveStartWhile(Variant[] s1, Variant[] s2) throws ComJniException {
        Variant[] vArgs = new Variant[3];
        // A null holder array sends a Variant with a null NativeMemory and type code 12, and
        // nothing is copied back. A non-null holder needs length 1 or more, or s1[0] throws before
        // any call. Only index 0 is ever read or written.
        vArgs[0] = s1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s1[0], true);
        vArgs[1] = s2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s2[0], true);
        // The last slot is created with 0 and type code 3 and holds the int result. It is always
        // the final index, so adding an input slot shifts the index used by getInt.
        vArgs[2] = new Variant(0, (short) 3, true);
        // Overloads of one method share an offset, such as 0x168 here and 0x16c for both
        // moveEndWhile forms. Changing the offset in one overload but not its siblings makes them
        // call different slots.
        int vtblPos = 0x168;
        vtblCall(vtblPos, vArgs, Selection.IID);
        // The copy-back runs after vtblCall and before the release loop, so the holder gets the
        // value as the call left it. Moving it below the loop would read a slot that has already
        // been released.
        if (s1 != null) s1[0] = vArgs[0].getVariant();
        if (s2 != null) s2[0] = vArgs[1].getVariant();
        int result = vArgs[2].getInt();
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
        return result;
    }

    @Override
    public int moveEndWhile(Variant[] s1) throws ComJniException {
        Variant[] vArgs = new Variant[3];
        vArgs[0] = s1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s1[0], true);
        // The one-holder form pads the second input with createNoParam. This keeps three slots, so
        // the layout matches the two-holder form at the same offset.
        vArgs[1] = new Variant(Variant.createNoParam(), true);
        vArgs[2] = new Variant(0, (short) 3, true);
        int vtblPos = 0x16c;
        vtblCall(vtblPos, vArgs, Selection.IID);
        if (s1 != null) s1[0] = vArgs[0].getVariant();
        int result = vArgs[2].getInt();
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
        return result;
    }

    @Override
    public int moveEndWhile(Variant[] s1, Variant[] s2) throws ComJniException {
        Variant[] vArgs = new Variant[3];
        vArgs[0] = s1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s1[0], true);
        vArgs[1] = s2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s2[0], true);
        vArgs[2] = new Variant(0, (short) 3, true);
        int vtblPos = 0x16c;
        vtblCall(vtblPos, vArgs, Selection.IID);
        if (s1 != null) s1[0] = vArgs[0].getVariant();
        if (s2 != null) s2[0] = vArgs[1].getVariant();
        int result = vArgs[2].getInt();
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
        return result;
    }

    @Override
    public int moveUntil(Variant[] s1) throws ComJniException {
        Variant[] vArgs = new Variant[3];
        vArgs[0] = s1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s1[0], true);
        // As in moveEndWhile, the omitted second input becomes a placeholder, and the int result
        // stays in slot 2.
        vArgs[1] = new Variant(Variant.createNoParam(), true);
        vArgs[2] = new Variant(0, (short) 3, true);
        int vtblPos = 0x170;
        vtblCall(vtblPos, vArgs, Selection.IID);
        if (s1 != null) s1[0] = vArgs[0].getVariant();
        int result = vArgs[2].getInt();
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
        return result;
    }

    @Override
    public int moveUntil(Variant[] s1, Variant[] s2) throws ComJniException {
        Variant[] vArgs = new Variant[3];
        vArgs[0] = s1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s1[0], true);
        vArgs[1] = s2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s2[0], true);
        vArgs[2] = new Variant(0, (short) 3, true);
        int vtblPos = 0x170;
        vtblCall(vtblPos, vArgs, Selection.IID);
        if (s1 != null) s1[0] = vArgs[0].getVariant();
        if (s2 != null) s2[0] = vArgs[1].getVariant();
        int result = vArgs[2].getInt();
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
        return result;
    }

    @Override
    public int moveStartUntil(Variant[] s1) throws ComJniException {
        Variant[] vArgs = new Variant[3];
        vArgs[0] = s1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s1[0], true);
        vArgs[1] = new Variant(Variant.createNoParam(), true);
        vArgs[2] = new Variant(0, (short) 3, true);
        int vtblPos = 0x174;
        vtblCall(vtblPos, vArgs, Selection.IID);
        if (s1 != null) s1[0] = vArgs[0].getVariant();
        int result = vArgs[2].getInt();
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
        return result;
    }

    @Override
    public int moveStartUntil(Variant[] s1, Variant[] s2) throws ComJniException {
        Variant[] vArgs = new Variant[3];
        vArgs[0] = s1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s1[0], true);
        vArgs[1] = s2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s2[0], true);
        vArgs[2] = new Variant(0, (short) 3, true);
        int vtblPos = 0x174;
        vtblCall(vtblPos, vArgs, Selection.IID);
        if (s1 != null) s1[0] = vArgs[0].getVariant();
        if (s2 != null) s2[0] = vArgs[1].getVariant();
        int result = vArgs[2].getInt();
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
        return result;
    }

    @Override
    public int moveEndUntil(Variant[] s1) throws ComJniException {
        Variant[] vArgs = new Variant[3];
        vArgs[0] = s1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s1[0], true);
        vArgs[1] = new Variant(Variant.createNoParam(), true);
        vArgs[2] = new Variant(0, (short) 3, true);
        int vtblPos = 0x178;
        vtblCall(vtblPos, vArgs, Selection.IID);
        if (s1 != null) s1[0] = vArgs[0].getVariant();
        int result = vArgs[2].getInt();
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
        return result;
    }

    @Override
    public int moveEndUntil(Variant[] s1, Variant[] s2) throws ComJniException {
        Variant[] vArgs = new Variant[3];
        vArgs[0] = s1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s1[0], true);
        vArgs[1] = s2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s2[0], true);
        vArgs[2] = new Variant(0, (short) 3, true);
        int vtblPos = 0x178;
        vtblCall(vtblPos, vArgs, Selection.IID);
        if (s1 != null) s1[0] = vArgs[0].getVariant();
        if (s2 != null) s2[0] = vArgs[1].getVariant();
        int result = vArgs[2].getInt();
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
        return result;
    }

    @Override
    public void cut() throws ComJniException {
        // There are no arguments, so the array is empty and the release loop runs zero times.
        Variant[] vArgs = new Variant[0];
        int vtblPos = 0x17c;
        vtblCall(vtblPos, vArgs, Selection.IID);
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
    }

    @Override
    public void copy() throws ComJniException {
        Variant[] vArgs = new Variant[0];
        int vtblPos = 0x180;
        vtblCall(vtblPos, vArgs, Selection.IID);
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
    }

    @Override
    public void paste() throws ComJniException {
        Variant[] vArgs = new Variant[0];
        int vtblPos = 0x184;
        vtblCall(vtblPos, vArgs, Selection.IID);
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
    }

    @Override
    public void insertBreak() throws ComJniException {
        Variant[] vArgs = new Variant[1];
        // Even with no argument, one slot is passed as a createNoParam placeholder. It goes to
        // offset 0x188, the same as the holder overload, which keeps the slot count equal.
        vArgs[0] = new Variant(Variant.createNoParam(), true);
        int vtblPos = 0x188;
        vtblCall(vtblPos, vArgs, Selection.IID);
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
    }

    @Override
    public void insertBreak(Variant[] s1) throws ComJniException {
        Variant[] vArgs = new Variant[1];
        vArgs[0] = s1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s1[0], true);
        int vtblPos = 0x188;
        vtblCall(vtblPos, vArgs, Selection.IID);
        if (s1 != null) s1[0] = vArgs[0].getVariant();
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
    }

    @Override
    public void insertFile(String s2) throws ComJniException {
        // insertFile(String) passes five slots: the name in slot 0 and four createNoParam
        // placeholders in slots 1 to 4.
        Variant[] vArgs = new Variant[5];
        // The file name is built with type code 8 and flag false, unlike the holder slots, which
        // use true. There is no result slot, and nothing is written back for the name.
        vArgs[0] = new Variant(s2, (short) 8, false);
        vArgs[1] = new Variant(Variant.createNoParam(), true);
        vArgs[2] = new Variant(Variant.createNoParam(), true);
        vArgs[3] = new Variant(Variant.createNoParam(), true);
        vArgs[4] = new Variant(Variant.createNoParam(), true);
        int vtblPos = 0x18c;
        vtblCall(vtblPos, vArgs, Selection.IID);
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
    }

    @Override
    public void insertFile(String s2, Variant[] s0) throws ComJniException {
        Variant[] vArgs = new Variant[5];
        vArgs[0] = new Variant(s2, (short) 8, false);
        // Holders fill slots from 1 upward, and any slot without a holder becomes a placeholder.
        // With s0 only, slot 1 is the holder and slots 2 to 4 are placeholders.
        vArgs[1] = s0 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s0[0], true);
        vArgs[2] = new Variant(Variant.createNoParam(), true);
        vArgs[3] = new Variant(Variant.createNoParam(), true);
        vArgs[4] = new Variant(Variant.createNoParam(), true);
        int vtblPos = 0x18c;
        vtblCall(vtblPos, vArgs, Selection.IID);
        if (s0 != null) s0[0] = vArgs[1].getVariant();
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
    }

    @Override
    public void insertFile(String s2, Variant[] s0, Variant[] s1) throws ComJniException {
        Variant[] vArgs = new Variant[5];
        vArgs[0] = new Variant(s2, (short) 8, false);
        vArgs[1] = s0 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s0[0], true);
        vArgs[2] = s1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s1[0], true);
        vArgs[3] = new Variant(Variant.createNoParam(), true);
        vArgs[4] = new Variant(Variant.createNoParam(), true);
        int vtblPos = 0x18c;
        vtblCall(vtblPos, vArgs, Selection.IID);
        if (s0 != null) s0[0] = vArgs[1].getVariant();
        if (s1 != null) s1[0] = vArgs[2].getVariant();
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
    }

    @Override
    public void insertFile(String s2, Variant[] s0, Variant[] s1, Variant[] s3) throws ComJniException {
        Variant[] vArgs = new Variant[5];
        vArgs[0] = new Variant(s2, (short) 8, false);
        vArgs[1] = s0 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s0[0], true);
        vArgs[2] = s1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s1[0], true);
        // The parameter names do not follow slot order. s3 goes into slot 3 and s4 into slot 4,
        // after s0 in slot 1 and s1 in slot 2.
        vArgs[3] = s3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s3[0], true);
        vArgs[4] = new Variant(Variant.createNoParam(), true);
        int vtblPos = 0x18c;
        vtblCall(vtblPos, vArgs, Selection.IID);
        if (s0 != null) s0[0] = vArgs[1].getVariant();
        if (s1 != null) s1[0] = vArgs[2].getVariant();
        if (s3 != null) s3[0] = vArgs[3].getVariant();
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
    }

    @Override
    public void insertFile(String s2, Variant[] s0, Variant[] s1, Variant[] s3, Variant[] s4) throws ComJniException {
        Variant[] vArgs = new Variant[5];
        vArgs[0] = new Variant(s2, (short) 8, false);
        vArgs[1] = s0 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s0[0], true);
        vArgs[2] = s1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s1[0], true);
        vArgs[3] = s3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s3[0], true);
        vArgs[4] = s4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s4[0], true);
        int vtblPos = 0x18c;
        vtblCall(vtblPos, vArgs, Selection.IID);
        if (s0 != null) s0[0] = vArgs[1].getVariant();
        if (s1 != null) s1[0] = vArgs[2].getVariant();
        if (s3 != null) s3[0] = vArgs[3].getVariant();
        if (s4 != null) s4[0] = vArgs[4].getVariant();
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
    }

    @Override
    public boolean inStory(Range s1) throws ComJniException {
        Variant[] vArgs = new Variant[2];
        // The Range goes in slot 0 with flag false, and the boolean result comes back in slot 1,
        // which is seeded with false. No Range is copied back.
        vArgs[0] = new Variant(s1, false);
        vArgs[1] = new Variant(false, true);
        int vtblPos = 0x190;
        vtblCall(vtblPos, vArgs, Selection.IID);
        // The boolean is read before the release loop, which also releases slot 1.
        boolean result = vArgs[1].getBoolean();
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
        return result;
    }

    @Override
    public boolean inRange(Range s1) throws ComJniException {
        Variant[] vArgs = new Variant[2];
        // This is laid out like inStory but uses offset 0x194. The Range is in slot 0 and the
        // boolean result is in slot 1.
        vArgs[0] = new Variant(s1, false);
        vArgs[1] = new Variant(false, true);
        int vtblPos = 0x194;
        vtblCall(vtblPos, vArgs, Selection.IID);
        boolean result = vArgs[1].getBoolean();
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
        return result;
    }

    @Override
    public int delete() throws ComJniException {
        // Both optional inputs are omitted and sent as placeholders. Slot 2 carries the int
        // result, as in the holder overloads.
        Variant[] vArgs = new Variant[3];
        vArgs[0] = new Variant(Variant.createNoParam(), true);
        vArgs[1] = new Variant(Variant.createNoParam(), true);
        vArgs[2] = new Variant(0, (short) 3, true);
        int vtblPos = 0x198;
        vtblCall(vtblPos, vArgs, Selection.IID);
        int result = vArgs[2].getInt();
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
        return result;
    }

    @Override
    public int delete(Variant[] s1) throws ComJniException {
        Variant[] vArgs = new Variant[3];
        vArgs[0] = s1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s1[0], true);
        vArgs[1] = new Variant(Variant.createNoParam(), true);
        vArgs[2] = new Variant(0, (short) 3, true);
        int vtblPos = 0x198;
        vtblCall(vtblPos, vArgs, Selection.IID);
        if (s1 != null) s1[0] = vArgs[0].getVariant();
        int result = vArgs[2].getInt();
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
        return result;
    }

    @Override
    public int delete(Variant[] s1, Variant[] s2) throws ComJniException {
        Variant[] vArgs = new Variant[3];
        vArgs[0] = s1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s1[0], true);
        vArgs[1] = s2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s2[0], true);
        vArgs[2] = new Variant(0, (short) 3, true);
        int vtblPos = 0x198;
        vtblCall(vtblPos, vArgs, Selection.IID);
        if (s1 != null) s1[0] = vArgs[0].getVariant();
        if (s2 != null) s2[0] = vArgs[1].getVariant();
        int result = vArgs[2].getInt();
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
        return result;
    }

    @Override
    public int expand() throws ComJniException {
        // expand has one optional input and its result in slot 1, so it uses two slots, not three.
        // getInt must read index 1 here.
        Variant[] vArgs = new Variant[2];
        vArgs[0] = new Variant(Variant.createNoParam(), true);
        vArgs[1] = new Variant(0, (short) 3, true);
        int vtblPos = 0x19c;
        vtblCall(vtblPos, vArgs, Selection.IID);
        int result = vArgs[1].getInt();
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
        return result;
    }

    @Override
    public int expand(Variant[] s1) throws ComJniException {
        Variant[] vArgs = new Variant[2];
        // A null holder sends the null-memory Variant, and the result slot stays at index 1.
        vArgs[0] = s1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s1[0], true);
        vArgs[1] = new Variant(0, (short) 3, true);
        int vtblPos = 0x19c;
        vtblCall(vtblPos, vArgs, Selection.IID);
        if (s1 != null) s1[0] = vArgs[0].getVariant();
        int result = vArgs[1].getInt();
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
        return result;
    }

    @Override
    public void insertParagraph() throws ComJniException {
        Variant[] vArgs = new Variant[0];
        int vtblPos = 0x1a0;
        vtblCall(vtblPos, vArgs, Selection.IID);
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
    }

    @Override
    public void insertParagraphAfter() throws ComJniException {
        Variant[] vArgs = new Variant[0];
        int vtblPos = 0x1a4;
        vtblCall(vtblPos, vArgs, Selection.IID);
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
    }

    @Override
    public Table convertToTableOld() throws ComJniException {
        Table result = null;
        // There are fifteen slots. Indices 0x00 to 0x0d are optional inputs and 0x0e is the
        // output. With no holders, all fourteen inputs are createNoParam placeholders.
        Variant[] vArgs = new Variant[0x0f];
        vArgs[0x00] = new Variant(Variant.createNoParam(), true);
        vArgs[0x01] = new Variant(Variant.createNoParam(), true);
        vArgs[0x02] = new Variant(Variant.createNoParam(), true);
        vArgs[0x03] = new Variant(Variant.createNoParam(), true);
        vArgs[0x04] = new Variant(Variant.createNoParam(), true);
        vArgs[0x05] = new Variant(Variant.createNoParam(), true);
        vArgs[0x06] = new Variant(Variant.createNoParam(), true);
        vArgs[0x07] = new Variant(Variant.createNoParam(), true);
        vArgs[0x08] = new Variant(Variant.createNoParam(), true);
        vArgs[0x09] = new Variant(Variant.createNoParam(), true);
        vArgs[0x0a] = new Variant(Variant.createNoParam(), true);
        vArgs[0x0b] = new Variant(Variant.createNoParam(), true);
        vArgs[0x0c] = new Variant(Variant.createNoParam(), true);
        vArgs[0x0d] = new Variant(Variant.createNoParam(), true);
        // The output slot is seeded from result, which is always null here. The call fills it, and
        // it is read back only through detachUnknownPtr.
        vArgs[0x0e] = new Variant(result, true);
        int vtblPos = 0x1a8;
        vtblCall(vtblPos, vArgs, Selection.IID);
        // The table pointer is taken out with detachUnknownPtr after the call and after the
        // holders are copied back. It must happen before the release loop, because that loop
        // releases all fifteen slots, including 0x0e.
        result = TableJCW.getTableFromComPtr(vArgs[0x0e].detachUnknownPtr(), false);
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
        return result;
    }

    @Override
    public Table convertToTableOld(Variant[] s0) throws ComJniException {
        Table result = null;
        Variant[] vArgs = new Variant[0x0f];
        // Only slot 0x00 comes from the caller. The copy-back into s0 happens before the table
        // pointer is detached and before the release loop.
        vArgs[0x00] = s0 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s0[0], true);
        vArgs[0x01] = new Variant(Variant.createNoParam(), true);
        vArgs[0x02] = new Variant(Variant.createNoParam(), true);
        vArgs[0x03] = new Variant(Variant.createNoParam(), true);
        vArgs[0x04] = new Variant(Variant.createNoParam(), true);
        vArgs[0x05] = new Variant(Variant.createNoParam(), true);
        vArgs[0x06] = new Variant(Variant.createNoParam(), true);
        vArgs[0x07] = new Variant(Variant.createNoParam(), true);
        vArgs[0x08] = new Variant(Variant.createNoParam(), true);
        vArgs[0x09] = new Variant(Variant.createNoParam(), true);
        vArgs[0x0a] = new Variant(Variant.createNoParam(), true);
        vArgs[0x0b] = new Variant(Variant.createNoParam(), true);
        vArgs[0x0c] = new Variant(Variant.createNoParam(), true);
        vArgs[0x0d] = new Variant(Variant.createNoParam(), true);
        vArgs[0x0e] = new Variant(result, true);
        int vtblPos = 0x1a8;
        vtblCall(vtblPos, vArgs, Selection.IID);
        if (s0 != null) s0[0] = vArgs[0x00].getVariant();
        result = TableJCW.getTableFromComPtr(vArgs[0x0e].detachUnknownPtr(), false);
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
        return result;
    }

    /**
     * With two holders, slots 0 and 1 carry them, slots 2 through 13 (twelve slots) are
     * placeholders, and slot 14 receives the table.
     */
    @Override
    public Table convertToTableOld(Variant[] s0, Variant[] s1) throws ComJniException {
        Table result = null;
        Variant[] vArgs = new Variant[0x0f];
        vArgs[0x00] = s0 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s0[0], true);
        vArgs[0x01] = s1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s1[0], true);
        vArgs[0x02] = new Variant(Variant.createNoParam(), true);
        vArgs[0x03] = new Variant(Variant.createNoParam(), true);
        vArgs[0x04] = new Variant(Variant.createNoParam(), true);
        vArgs[0x05] = new Variant(Variant.createNoParam(), true);
        vArgs[0x06] = new Variant(Variant.createNoParam(), true);
        vArgs[0x07] = new Variant(Variant.createNoParam(), true);
        vArgs[0x08] = new Variant(Variant.createNoParam(), true);
        vArgs[0x09] = new Variant(Variant.createNoParam(), true);
        vArgs[0x0a] = new Variant(Variant.createNoParam(), true);
        vArgs[0x0b] = new Variant(Variant.createNoParam(), true);
        vArgs[0x0c] = new Variant(Variant.createNoParam(), true);
        vArgs[0x0d] = new Variant(Variant.createNoParam(), true);
        vArgs[0x0e] = new Variant(result, true);
        int vtblPos = 0x1a8;
        vtblCall(vtblPos, vArgs, Selection.IID);
        if (s0 != null) s0[0] = vArgs[0x00].getVariant();
        if (s1 != null) s1[0] = vArgs[0x01].getVariant();
        result = TableJCW.getTableFromComPtr(vArgs[0x0e].detachUnknownPtr(), false);
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
        return result;
    }

    @Override
    public Table convertToTableOld(Variant[] s0, Variant[] s1, Variant[] s2) throws ComJniException {
        Table result = null;
        Variant[] vArgs = new Variant[0x0f];
        vArgs[0x00] = s0 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s0[0], true);
        vArgs[0x01] = s1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s1[0], true);
        vArgs[0x02] = s2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s2[0], true);
        vArgs[0x03] = new Variant(Variant.createNoParam(), true);
        vArgs[0x04] = new Variant(Variant.createNoParam(), true);
        vArgs[0x05] = new Variant(Variant.createNoParam(), true);
        vArgs[0x06] = new Variant(Variant.createNoParam(), true);
        vArgs[0x07] = new Variant(Variant.createNoParam(), true);
        vArgs[0x08] = new Variant(Variant.createNoParam(), true);
        vArgs[0x09] = new Variant(Variant.createNoParam(), true);
        vArgs[0x0a] = new Variant(Variant.createNoParam(), true);
        vArgs[0x0b] = new Variant(Variant.createNoParam(), true);
        vArgs[0x0c] = new Variant(Variant.createNoParam(), true);
        vArgs[0x0d] = new Variant(Variant.createNoParam(), true);
        vArgs[0x0e] = new Variant(result, true);
        int vtblPos = 0x1a8;
        vtblCall(vtblPos, vArgs, Selection.IID);
        if (s0 != null) s0[0] = vArgs[0x00].getVariant();
        if (s1 != null) s1[0] = vArgs[0x01].getVariant();
        if (s2 != null) s2[0] = vArgs[0x02].getVariant();
        result = TableJCW.getTableFromComPtr(vArgs[0x0e].detachUnknownPtr(), false);
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
        return result;
    }

    /**
     * With four holders, slots 0 to 3 carry s0 to s3, ten placeholders follow in slots 4 to 13,
     * and slot 14 is still the output.
     */
    @Override
    public Table convertToTableOld(Variant[] s0, Variant[] s1, Variant[] s2, Variant[] s3) throws ComJniException {
        Table result = null;
        Variant[] vArgs = new Variant[0x0f];
        vArgs[0x00] = s0 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s0[0], true);
        vArgs[0x01] = s1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s1[0], true);
        vArgs[0x02] = s2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s2[0], true);
        vArgs[0x03] = s3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(s3[0], true);
        vArgs[0x04] = new Variant(Variant.createNoParam(), true);
        vArgs[0x05] = new Variant(Variant.createNoParam(), true);
        vArgs[0x06] = new Variant(Variant.createNoParam(), true);
        vArgs[0x07] = new Variant(Variant.createNoParam(), true);
        vArgs[0x08] = new Variant(Variant.createNoParam(), true);
        vArgs[0x09] = new Variant(Variant.createNoParam(), true);
        vArgs[0x0a] = new Variant(Variant.createNoParam(), true);
        vArgs[0x0b] = new Variant(Variant.createNoParam(), true);
        vArgs[0x0c] = new Variant(Variant.createNoParam(), true);
        vArgs[0x0d] = new Variant(Variant.createNoParam(), true);
        vArgs[0x0e] = new Variant(result, true);
        int vtblPos = 0x1a8;
        vtblCall(vtblPos, vArgs, Selection.IID);
        if (s0 != null) s0[0] = vArgs[0x00].getVariant();
        if (s1 != null) s1[0] = vArgs[0x01].getVariant();
        if (s2 != null) s2[0] = vArgs[0x02].getVariant();
        if (s3 != null) s3[0] = vArgs[0x03].getVariant();
        result = TableJCW.getTableFromComPtr(vArgs[0x0e].detachUnknownPtr(), false);
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();
        return result;
    }

	/**
	 * Wraps a Selection interface pointer. Each method calls through a vtable slot with Selection.IID
	 * and passes its arguments as an array of Variant objects.
	 */
	// Methods except COM Standard member.
	// Each overload fills the 15 call slots: given arguments first, then no-param
	// placeholders, and the last slot receives the returned table.

	@Override
	public Table
	convertToTableOld(Variant [] Separator, Variant [] NumRows, Variant [] NumColumns, Variant [] InitialColumnWidth, Variant [] Format) throws ComJniException
	{
		// Starts as null only to seed the last call slot. The real table is read back from slot 14
		// after the call.
		Table _retObj = (Table) null;
		// Slot order is fixed. Positions 0 to 4 carry the caller's five arguments, positions 5 to
		// 13 hold nine no-param placeholders, and position 14 receives the result, so 5 + 9 + 1 =
		// 15. A null array sends an empty type-12 variant instead of a value. A non-null array
		// must hold at least one element, since element 0 is read here; an empty array throws
		// ArrayIndexOutOfBoundsException before any call is made.
		Variant [] _args = {(Separator == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Separator[0], true)),(NumRows == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(NumRows[0], true)),(NumColumns == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(NumColumns[0], true)),(InitialColumnWidth == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(InitialColumnWidth[0], true)),(Format == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Format[0], true)),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(_retObj, true)};

		// Every overload calls the same slot 424 and differs only in how many leading positions
		// carry real values. The array length is 15 in every overload, with the result always at
		// index 14.
		vtblCall(424, _args, Selection.IID);

		// Each argument is in/out. After the call, element 0 of every non-null array is replaced
		// with what the call left in the matching slot, and null arrays get nothing back. The
		// index read here must match the position the argument took in _args.
		if (!(Separator == null)) {
			Separator[0] = _args[0].getVariant();
		}

		if (!(NumRows == null)) {
			NumRows[0] = _args[1].getVariant();
		}

		if (!(NumColumns == null)) {
			NumColumns[0] = _args[2].getVariant();
		}

		if (!(InitialColumnWidth == null)) {
			InitialColumnWidth[0] = _args[3].getVariant();
		}

		if (!(Format == null)) {
			Format[0] = _args[4].getVariant();
		}

		// The table is detached from slot 14 before the release loop below. This takes it out of
		// the variant rather than releasing it with the others.
		_retObj = TableJCW.getTableFromComPtr(_args[14].detachUnknownPtr(),
	false);

		// Releases every slot, placeholders and the result slot included. It runs after the
		// write-backs and the detach because those read from the same variants.
		for (int i = 0; i < _args.length; i++) {
			_args[i].release();
		}

		return _retObj;
	}

	/**
	 * Same call with six arguments. Positions 0 to 5 carry them, 6 to 13 hold eight placeholders,
	 * and 14 takes the result (6 + 8 + 1 = 15).
	 */
	@Override
	public Table
	convertToTableOld(Variant [] Separator, Variant [] NumRows, Variant [] NumColumns, Variant [] InitialColumnWidth, Variant [] Format, Variant [] ApplyBorders) throws ComJniException
	{
		Table _retObj = (Table) null;
		// ApplyBorders sits at position 5 and is written back from _args[5]; a null array there
		// sends an empty type-12 variant like the others.
		Variant [] _args = {(Separator == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Separator[0], true)),(NumRows == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(NumRows[0], true)),(NumColumns == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(NumColumns[0], true)),(InitialColumnWidth == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(InitialColumnWidth[0], true)),(Format == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Format[0], true)),(ApplyBorders == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyBorders[0], true)),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(_retObj, true)};

		vtblCall(424, _args, Selection.IID);

		if (!(Separator == null)) {
			Separator[0] = _args[0].getVariant();
		}

		if (!(NumRows == null)) {
			NumRows[0] = _args[1].getVariant();
		}

		if (!(NumColumns == null)) {
			NumColumns[0] = _args[2].getVariant();
		}

		if (!(InitialColumnWidth == null)) {
			InitialColumnWidth[0] = _args[3].getVariant();
		}

		if (!(Format == null)) {
			Format[0] = _args[4].getVariant();
		}

		if (!(ApplyBorders == null)) {
			ApplyBorders[0] = _args[5].getVariant();
		}

		_retObj = TableJCW.getTableFromComPtr(_args[14].detachUnknownPtr(),
	false);

		for (int i = 0; i < _args.length; i++) {
			_args[i].release();
		}

		return _retObj;
	}

	/**
	 * Same call with seven arguments. Positions 0 to 6 carry them, 7 to 13 hold seven
	 * placeholders, and 14 takes the result (7 + 7 + 1 = 15).
	 */
	@Override
	public Table
	convertToTableOld(Variant [] Separator, Variant [] NumRows, Variant [] NumColumns, Variant [] InitialColumnWidth, Variant [] Format, Variant [] ApplyBorders, Variant [] ApplyShading) throws ComJniException
	{
		Table _retObj = (Table) null;
		Variant [] _args = {(Separator == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Separator[0], true)),(NumRows == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(NumRows[0], true)),(NumColumns == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(NumColumns[0], true)),(InitialColumnWidth == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(InitialColumnWidth[0], true)),(Format == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Format[0], true)),(ApplyBorders == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyBorders[0], true)),(ApplyShading == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyShading[0], true)),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(_retObj, true)};

		vtblCall(424, _args, Selection.IID);

		if (!(Separator == null)) {
			Separator[0] = _args[0].getVariant();
		}

		if (!(NumRows == null)) {
			NumRows[0] = _args[1].getVariant();
		}

		if (!(NumColumns == null)) {
			NumColumns[0] = _args[2].getVariant();
		}

		if (!(InitialColumnWidth == null)) {
			InitialColumnWidth[0] = _args[3].getVariant();
		}

		if (!(Format == null)) {
			Format[0] = _args[4].getVariant();
		}

		if (!(ApplyBorders == null)) {
			ApplyBorders[0] = _args[5].getVariant();
		}

		if (!(ApplyShading == null)) {
			ApplyShading[0] = _args[6].getVariant();
		}

		_retObj = TableJCW.getTableFromComPtr(_args[14].detachUnknownPtr(),
	false);

		for (int i = 0; i < _args.length; i++) {
			_args[i].release();
		}

		return _retObj;
	}

	/**
	 * Same call with eight arguments. Positions 0 to 7 carry them, 8 to 13 hold six placeholders,
	 * and 14 takes the result (8 + 6 + 1 = 15).
	 */
	@Override
	public Table
	convertToTableOld(Variant [] Separator, Variant [] NumRows, Variant [] NumColumns, Variant [] InitialColumnWidth, Variant [] Format, Variant [] ApplyBorders, Variant [] ApplyShading, Variant [] ApplyFont) throws ComJniException
	{
		Table _retObj = (Table) null;
		Variant [] _args = {(Separator == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Separator[0], true)),(NumRows == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(NumRows[0], true)),(NumColumns == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(NumColumns[0], true)),(InitialColumnWidth == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(InitialColumnWidth[0], true)),(Format == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Format[0], true)),(ApplyBorders == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyBorders[0], true)),(ApplyShading == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyShading[0], true)),(ApplyFont == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyFont[0], true)),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(_retObj, true)};

		vtblCall(424, _args, Selection.IID);

		if (!(Separator == null)) {
			Separator[0] = _args[0].getVariant();
		}

		if (!(NumRows == null)) {
			NumRows[0] = _args[1].getVariant();
		}

		if (!(NumColumns == null)) {
			NumColumns[0] = _args[2].getVariant();
		}

		if (!(InitialColumnWidth == null)) {
			InitialColumnWidth[0] = _args[3].getVariant();
		}

		if (!(Format == null)) {
			Format[0] = _args[4].getVariant();
		}

		if (!(ApplyBorders == null)) {
			ApplyBorders[0] = _args[5].getVariant();
		}

		if (!(ApplyShading == null)) {
			ApplyShading[0] = _args[6].getVariant();
		}

		if (!(ApplyFont == null)) {
			ApplyFont[0] = _args[7].getVariant();
		}

		_retObj = TableJCW.getTableFromComPtr(_args[14].detachUnknownPtr(),
	false);

		for (int i = 0; i < _args.length; i++) {
			_args[i].release();
		}

		return _retObj;
	}

	/**
	 * Same call with nine arguments. Positions 0 to 8 carry them, 9 to 13 hold five placeholders,
	 * and 14 takes the result (9 + 5 + 1 = 15).
	 */
	@Override
	public Table
	convertToTableOld(Variant [] Separator, Variant [] NumRows, Variant [] NumColumns, Variant [] InitialColumnWidth, Variant [] Format, Variant [] ApplyBorders, Variant [] ApplyShading, Variant [] ApplyFont, Variant [] ApplyColor) throws ComJniException
	{
		Table _retObj = (Table) null;
		Variant [] _args = {(Separator == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Separator[0], true)),(NumRows == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(NumRows[0], true)),(NumColumns == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(NumColumns[0], true)),(InitialColumnWidth == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(InitialColumnWidth[0], true)),(Format == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Format[0], true)),(ApplyBorders == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyBorders[0], true)),(ApplyShading == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyShading[0], true)),(ApplyFont == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyFont[0], true)),(ApplyColor == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyColor[0], true)),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(_retObj, true)};

		vtblCall(424, _args, Selection.IID);

		if (!(Separator == null)) {
			Separator[0] = _args[0].getVariant();
		}

		if (!(NumRows == null)) {
			NumRows[0] = _args[1].getVariant();
		}

		if (!(NumColumns == null)) {
			NumColumns[0] = _args[2].getVariant();
		}

		if (!(InitialColumnWidth == null)) {
			InitialColumnWidth[0] = _args[3].getVariant();
		}

		if (!(Format == null)) {
			Format[0] = _args[4].getVariant();
		}

		if (!(ApplyBorders == null)) {
			ApplyBorders[0] = _args[5].getVariant();
		}

		if (!(ApplyShading == null)) {
			ApplyShading[0] = _args[6].getVariant();
		}

		if (!(ApplyFont == null)) {
			ApplyFont[0] = _args[7].getVariant();
		}

		if (!(ApplyColor == null)) {
			ApplyColor[0] = _args[8].getVariant();
		}

		_retObj = TableJCW.getTableFromComPtr(_args[14].detachUnknownPtr(),
	false);

		for (int i = 0; i < _args.length; i++) {
			_args[i].release();
		}

		return _retObj;
	}

	/**
	 * Same call with ten arguments. Positions 0 to 9 carry them, 10 to 13 hold four placeholders,
	 * and 14 takes the result (10 + 4 + 1 = 15).
	 */
	@Override
	public Table
	convertToTableOld(Variant [] Separator, Variant [] NumRows, Variant [] NumColumns, Variant [] InitialColumnWidth, Variant [] Format, Variant [] ApplyBorders, Variant [] ApplyShading, Variant [] ApplyFont, Variant [] ApplyColor, Variant [] ApplyHeadingRows) throws ComJniException
	{
		Table _retObj = (Table) null;
		Variant [] _args = {(Separator == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Separator[0], true)),(NumRows == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(NumRows[0], true)),(NumColumns == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(NumColumns[0], true)),(InitialColumnWidth == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(InitialColumnWidth[0], true)),(Format == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Format[0], true)),(ApplyBorders == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyBorders[0], true)),(ApplyShading == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyShading[0], true)),(ApplyFont == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyFont[0], true)),(ApplyColor == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyColor[0], true)),(ApplyHeadingRows == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyHeadingRows[0], true)),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(_retObj, true)};

		vtblCall(424, _args, Selection.IID);

		if (!(Separator == null)) {
			Separator[0] = _args[0].getVariant();
		}

		if (!(NumRows == null)) {
			NumRows[0] = _args[1].getVariant();
		}

		if (!(NumColumns == null)) {
			NumColumns[0] = _args[2].getVariant();
		}

		if (!(InitialColumnWidth == null)) {
			InitialColumnWidth[0] = _args[3].getVariant();
		}

		if (!(Format == null)) {
			Format[0] = _args[4].getVariant();
		}

		if (!(ApplyBorders == null)) {
			ApplyBorders[0] = _args[5].getVariant();
		}

		if (!(ApplyShading == null)) {
			ApplyShading[0] = _args[6].getVariant();
		}

		if (!(ApplyFont == null)) {
			ApplyFont[0] = _args[7].getVariant();
		}

		if (!(ApplyColor == null)) {
			ApplyColor[0] = _args[8].getVariant();
		}

		if (!(ApplyHeadingRows == null)) {
			ApplyHeadingRows[0] = _args[9].getVariant();
		}

		_retObj = TableJCW.getTableFromComPtr(_args[14].detachUnknownPtr(),
	false);

		for (int i = 0; i < _args.length; i++) {
			_args[i].release();
		}

		return _retObj;
	}

	/**
	 * Same call with eleven arguments. Positions 0 to 10 carry them, 11 to 13 hold three
	 * placeholders, and 14 takes the result (11 + 3 + 1 = 15).
	 */
	@Override
	public Table
	convertToTableOld(Variant [] Separator, Variant [] NumRows, Variant [] NumColumns, Variant [] InitialColumnWidth, Variant [] Format, Variant [] ApplyBorders, Variant [] ApplyShading, Variant [] ApplyFont, Variant [] ApplyColor, Variant [] ApplyHeadingRows, Variant [] ApplyLastRow) throws ComJniException
	{
		Table _retObj = (Table) null;
		Variant [] _args = {(Separator == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Separator[0], true)),(NumRows == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(NumRows[0], true)),(NumColumns == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(NumColumns[0], true)),(InitialColumnWidth == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(InitialColumnWidth[0], true)),(Format == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Format[0], true)),(ApplyBorders == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyBorders[0], true)),(ApplyShading == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyShading[0], true)),(ApplyFont == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyFont[0], true)),(ApplyColor == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyColor[0], true)),(ApplyHeadingRows == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyHeadingRows[0], true)),(ApplyLastRow == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyLastRow[0], true)),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(_retObj, true)};

		vtblCall(424, _args, Selection.IID);

		if (!(Separator == null)) {
			Separator[0] = _args[0].getVariant();
		}

		if (!(NumRows == null)) {
			NumRows[0] = _args[1].getVariant();
		}

		if (!(NumColumns == null)) {
			NumColumns[0] = _args[2].getVariant();
		}

		if (!(InitialColumnWidth == null)) {
			InitialColumnWidth[0] = _args[3].getVariant();
		}

		if (!(Format == null)) {
			Format[0] = _args[4].getVariant();
		}

		if (!(ApplyBorders == null)) {
			ApplyBorders[0] = _args[5].getVariant();
		}

		if (!(ApplyShading == null)) {
			ApplyShading[0] = _args[6].getVariant();
		}

		if (!(ApplyFont == null)) {
			ApplyFont[0] = _args[7].getVariant();
		}

		if (!(ApplyColor == null)) {
			ApplyColor[0] = _args[8].getVariant();
		}

		if (!(ApplyHeadingRows == null)) {
			ApplyHeadingRows[0] = _args[9].getVariant();
		}

		if (!(ApplyLastRow == null)) {
			ApplyLastRow[0] = _args[10].getVariant();
		}

		_retObj = TableJCW.getTableFromComPtr(_args[14].detachUnknownPtr(),
	false);

		for (int i = 0; i < _args.length; i++) {
			_args[i].release();
		}

		return _retObj;
	}

	/**
	 * Same call with twelve arguments, the most any overload takes. Positions 0 to 11 carry them,
	 * 12 and 13 hold the last two placeholders, and 14 takes the result (12 + 2 + 1 = 15). A
	 * thirteenth argument would leave one placeholder, with the result still at 14.
	 */
	@Override
	public Table
	convertToTableOld(Variant [] Separator, Variant [] NumRows, Variant [] NumColumns, Variant [] InitialColumnWidth, Variant [] Format, Variant [] ApplyBorders, Variant [] ApplyShading, Variant [] ApplyFont, Variant [] ApplyColor, Variant [] ApplyHeadingRows, Variant [] ApplyLastRow, Variant [] ApplyFirstColumn) throws ComJniException
	{
		Table _retObj = (Table) null;
		Variant [] _args = {(Separator == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Separator[0], true)),(NumRows == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(NumRows[0], true)),(NumColumns == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(NumColumns[0], true)),(InitialColumnWidth == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(InitialColumnWidth[0], true)),(Format == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Format[0], true)),(ApplyBorders == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyBorders[0], true)),(ApplyShading == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyShading[0], true)),(ApplyFont == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyFont[0], true)),(ApplyColor == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyColor[0], true)),(ApplyHeadingRows == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyHeadingRows[0], true)),(ApplyLastRow == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyLastRow[0], true)),(ApplyFirstColumn == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyFirstColumn[0], true)),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(_retObj, true)};

		vtblCall(424, _args, Selection.IID);

		if (!(Separator == null)) {
			Separator[0] = _args[0].getVariant();
		}

		if (!(NumRows == null)) {
			NumRows[0] = _args[1].getVariant();
		}

		if (!(NumColumns == null)) {
			NumColumns[0] = _args[2].getVariant();
		}

		if (!(InitialColumnWidth == null)) {
			InitialColumnWidth[0] = _args[3].getVariant();
		}

		if (!(Format == null)) {
			Format[0] = _args[4].getVariant();
		}

		if (!(ApplyBorders == null)) {
			ApplyBorders[0] = _args[5].getVariant();
		}

		if (!(ApplyShading == null)) {
			ApplyShading[0] = _args[6].getVariant();
		}

		if (!(ApplyFont == null)) {
			ApplyFont[0] = _args[7].getVariant();
		}

		if (!(ApplyColor == null)) {
			ApplyColor[0] = _args[8].getVariant();
		}

		if (!(ApplyHeadingRows == null)) {
			ApplyHeadingRows[0] = _args[9].getVariant();
		}

		if (!(ApplyLastRow == null)) {
			ApplyLastRow[0] = _args[10].getVariant();
		}

		// This is the last write-back. Slots 12 and 13 hold placeholders whose contents are not
		// returned to the caller.
		if (!(ApplyFirstColumn == null)) {
			ApplyFirstColumn[0] = _args[11].getVariant();
		}

		// Slot 14 is read here, not slot 12, because the result position stays the same however
		// many arguments are passed.
		_retObj = TableJCW.getTableFromComPtr(_args[14].detachUnknownPtr(),
	false);

		for (int i = 0; i < _args.length; i++) {
			_args[i].release();
		}

		return _retObj;
	}
	
    /**
     * Wrapper around a COM Selection. Each method packs its arguments into a Variant array in the
     * method's fixed parameter order and calls vtblCall with a fixed slot number. It then copies
     * by-reference values back into the caller's arrays and releases every Variant it built. Overloads
     * of one method share one slot number and one array length. They differ only in how many leading
     * positions come from the caller and how many are Variant.createNoParam() placeholders.
     */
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
    

 /**
  * Java binding for the Selection interface. Every sortOld overload here calls the same vtable
  * slot, 448, under Selection.IID. The overloads differ only in how many leading positions the
  * caller supplies.
  */
 /**
  * Three-argument form. The array passed to vtblCall always holds 14 entries: here 3 caller
  * positions plus 11 no-param fillers. A null argN is still sent, as a Variant of type code 12
  * over no memory, and not as a no-param filler, so later positions keep their index. A non-null
  * argN must have at least one element, since only argN[0] is read and written. An empty array
  * throws ArrayIndexOutOfBoundsException while the arguments are built, before any call is made.
  */
 @Override
 public void sortOld(Variant[] arg1, Variant[] arg2, Variant[] arg3) throws ComJniException 
{
            // Each overload fills the remaining optional parameters of the call as missing.
            Variant[] args = new Variant[] {
                    arg1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg1[0], true), 
                    arg2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg2[0], true), 
                    arg3 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg3[0], true), 
                    new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)
            };
            // Arguments are positional: argN always lands in args[N-1], and fillers only ever
            // follow the last caller slot. If this call throws ComJniException, the method leaves
            // here and no caller array is updated.
            vtblCall(448, args, Selection.IID);
            // Each non-null argN is an in/out slot. After the call, argN[0] is replaced with the
            // value read back from its position, so the caller sees any change the call made. The
            // Variant that argN[0] held before is replaced, not released, by this method. A null
            // argument has nowhere to receive a result and is skipped.
            if (arg1 != null)
                arg1[0] = args[0].getVariant();
            if (arg2 != null)
                arg2[0] = args[1].getVariant();
            if (arg3 != null)
                arg3[0] = args[2].getVariant();
            // Release covers all 14 entries, including fillers and null placeholders. It comes
            // after the write-back because getVariant reads from those same entries.
            for (int i = 0; i < args.length; i++)
                args[i].release();
        }
     /**
      * Four-argument form: 4 caller positions plus 10 fillers, again 14 entries. It follows the
      * same null, write-back and release rules as the three-argument form.
      */
     @Override
     public void sortOld(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4) throws ComJniException 
{
            Variant[] args = new Variant[] {
                    arg1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg1[0], true), 
                    arg2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg2[0], true), 
                    arg3 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg3[0], true), 
                    arg4 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg4[0], true), 
                    new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)
            };
            vtblCall(448, args, Selection.IID);
            if (arg1 != null)
                arg1[0] = args[0].getVariant();
            if (arg2 != null)
                arg2[0] = args[1].getVariant();
            if (arg3 != null)
                arg3[0] = args[2].getVariant();
            if (arg4 != null)
                arg4[0] = args[3].getVariant();
            for (int i = 0; i < args.length; i++)
                args[i].release();
        }
     /**
      * Five-argument form: 5 caller positions plus 9 fillers, 14 entries in total.
      */
     @Override
     public void sortOld(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5) throws ComJniException 
{
            Variant[] args = new Variant[] {
                    arg1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg1[0], true), 
                    arg2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg2[0], true), 
                    arg3 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg3[0], true), 
                    arg4 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg4[0], true), 
                    arg5 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg5[0], true), 
                    new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)
            };
            vtblCall(448, args, Selection.IID);
            if (arg1 != null)
                arg1[0] = args[0].getVariant();
            if (arg2 != null)
                arg2[0] = args[1].getVariant();
            if (arg3 != null)
                arg3[0] = args[2].getVariant();
            if (arg4 != null)
                arg4[0] = args[3].getVariant();
            if (arg5 != null)
                arg5[0] = args[4].getVariant();
            for (int i = 0; i < args.length; i++)
                args[i].release();
        }
     /**
      * Six-argument form: 6 caller positions plus 8 fillers, 14 entries in total.
      */
     @Override
     public void sortOld(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6) throws ComJniException 
{
            Variant[] args = new Variant[] {
                    arg1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg1[0], true), 
                    arg2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg2[0], true), 
                    arg3 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg3[0], true), 
                    arg4 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg4[0], true), 
                    arg5 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg5[0], true), 
                    arg6 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg6[0], true), 
                    new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)
            };
            vtblCall(448, args, Selection.IID);
            if (arg1 != null)
                arg1[0] = args[0].getVariant();
            if (arg2 != null)
                arg2[0] = args[1].getVariant();
            if (arg3 != null)
                arg3[0] = args[2].getVariant();
            if (arg4 != null)
                arg4[0] = args[3].getVariant();
            if (arg5 != null)
                arg5[0] = args[4].getVariant();
            if (arg6 != null)
                arg6[0] = args[5].getVariant();
            for (int i = 0; i < args.length; i++)
                args[i].release();
        }
     /**
      * Seven-argument form: 7 caller positions plus 7 fillers, 14 entries in total.
      */
     @Override
     public void sortOld(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7) throws ComJniException 
{
            Variant[] args = new Variant[] {
                    arg1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg1[0], true), 
                    arg2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg2[0], true), 
                    arg3 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg3[0], true), 
                    arg4 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg4[0], true), 
                    arg5 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg5[0], true), 
                    arg6 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg6[0], true), 
                    arg7 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg7[0], true), 
                    new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)
            };
            vtblCall(448, args, Selection.IID);
            if (arg1 != null)
                arg1[0] = args[0].getVariant();
            if (arg2 != null)
                arg2[0] = args[1].getVariant();
            if (arg3 != null)
                arg3[0] = args[2].getVariant();
            if (arg4 != null)
                arg4[0] = args[3].getVariant();
            if (arg5 != null)
                arg5[0] = args[4].getVariant();
            if (arg6 != null)
                arg6[0] = args[5].getVariant();
            if (arg7 != null)
                arg7[0] = args[6].getVariant();
            for (int i = 0; i < args.length; i++)
                args[i].release();
        }
     /**
      * Eight-argument form: 8 caller positions plus 6 fillers, 14 entries in total.
      */
     @Override
     public void sortOld(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8) throws ComJniException 
{
            Variant[] args = new Variant[] {
                    arg1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg1[0], true), 
                    arg2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg2[0], true), 
                    arg3 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg3[0], true), 
                    arg4 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg4[0], true), 
                    arg5 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg5[0], true), 
                    arg6 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg6[0], true), 
                    arg7 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg7[0], true), 
                    arg8 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg8[0], true), 
                    new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)
            };
            vtblCall(448, args, Selection.IID);
            if (arg1 != null)
                arg1[0] = args[0].getVariant();
            if (arg2 != null)
                arg2[0] = args[1].getVariant();
            if (arg3 != null)
                arg3[0] = args[2].getVariant();
            if (arg4 != null)
                arg4[0] = args[3].getVariant();
            if (arg5 != null)
                arg5[0] = args[4].getVariant();
            if (arg6 != null)
                arg6[0] = args[5].getVariant();
            if (arg7 != null)
                arg7[0] = args[6].getVariant();
            if (arg8 != null)
                arg8[0] = args[7].getVariant();
            for (int i = 0; i < args.length; i++)
                args[i].release();
        }
     /**
      * Nine-argument form: 9 caller positions plus 5 fillers, 14 entries in total.
      */
     @Override
     public void sortOld(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9) throws ComJniException 
{
            Variant[] args = new Variant[] {
                    arg1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg1[0], true), 
                    arg2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg2[0], true), 
                    arg3 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg3[0], true), 
                    arg4 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg4[0], true), 
                    arg5 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg5[0], true), 
                    arg6 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg6[0], true), 
                    arg7 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg7[0], true), 
                    arg8 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg8[0], true), 
                    arg9 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg9[0], true), 
                    new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)
            };
            vtblCall(448, args, Selection.IID);
            if (arg1 != null)
                arg1[0] = args[0].getVariant();
            if (arg2 != null)
                arg2[0] = args[1].getVariant();
            if (arg3 != null)
                arg3[0] = args[2].getVariant();
            if (arg4 != null)
                arg4[0] = args[3].getVariant();
            if (arg5 != null)
                arg5[0] = args[4].getVariant();
            if (arg6 != null)
                arg6[0] = args[5].getVariant();
            if (arg7 != null)
                arg7[0] = args[6].getVariant();
            if (arg8 != null)
                arg8[0] = args[7].getVariant();
            if (arg9 != null)
                arg9[0] = args[8].getVariant();
            for (int i = 0; i < args.length; i++)
                args[i].release();
        }
     /**
      * Ten-argument form: 10 caller positions plus 4 fillers, 14 entries in total.
      */
     @Override
     public void sortOld(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10) throws ComJniException 
{
            Variant[] args = new Variant[] {
                    arg1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg1[0], true), 
                    arg2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg2[0], true), 
                    arg3 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg3[0], true), 
                    arg4 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg4[0], true), 
                    arg5 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg5[0], true), 
                    arg6 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg6[0], true), 
                    arg7 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg7[0], true), 
                    arg8 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg8[0], true), 
                    arg9 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg9[0], true), 
                    arg10 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg10[0], true), 
                    new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)
            };
            vtblCall(448, args, Selection.IID);
            if (arg1 != null)
                arg1[0] = args[0].getVariant();
            if (arg2 != null)
                arg2[0] = args[1].getVariant();
            if (arg3 != null)
                arg3[0] = args[2].getVariant();
            if (arg4 != null)
                arg4[0] = args[3].getVariant();
            if (arg5 != null)
                arg5[0] = args[4].getVariant();
            if (arg6 != null)
                arg6[0] = args[5].getVariant();
            if (arg7 != null)
                arg7[0] = args[6].getVariant();
            if (arg8 != null)
                arg8[0] = args[7].getVariant();
            if (arg9 != null)
                arg9[0] = args[8].getVariant();
            if (arg10 != null)
                arg10[0] = args[9].getVariant();
            for (int i = 0; i < args.length; i++)
                args[i].release();
        }
     /**
      * Eleven-argument form: 11 caller positions plus 3 fillers, 14 entries in total.
      */
     @Override
     public void sortOld(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11) throws ComJniException 
{
            Variant[] args = new Variant[] {
                    arg1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg1[0], true), 
                    arg2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg2[0], true), 
                    arg3 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg3[0], true), 
                    arg4 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg4[0], true), 
                    arg5 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg5[0], true), 
                    arg6 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg6[0], true), 
                    arg7 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg7[0], true), 
                    arg8 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg8[0], true), 
                    arg9 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg9[0], true), 
                    arg10 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg10[0], true), 
                    arg11 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg11[0], true), 
                    new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)
            };
            vtblCall(448, args, Selection.IID);
            if (arg1 != null)
                arg1[0] = args[0].getVariant();
            if (arg2 != null)
                arg2[0] = args[1].getVariant();
            if (arg3 != null)
                arg3[0] = args[2].getVariant();
            if (arg4 != null)
                arg4[0] = args[3].getVariant();
            if (arg5 != null)
                arg5[0] = args[4].getVariant();
            if (arg6 != null)
                arg6[0] = args[5].getVariant();
            if (arg7 != null)
                arg7[0] = args[6].getVariant();
            if (arg8 != null)
                arg8[0] = args[7].getVariant();
            if (arg9 != null)
                arg9[0] = args[8].getVariant();
            if (arg10 != null)
                arg10[0] = args[9].getVariant();
            if (arg11 != null)
                arg11[0] = args[10].getVariant();
            for (int i = 0; i < args.length; i++)
                args[i].release();
        }
     /**
      * Twelve-argument form, the widest one: 12 caller positions and only 2 fillers. Every
      * overload keeps the total at 14, so each extra caller position takes the place of one
      * filler.
      */
     @Override
     public void sortOld(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12) throws ComJniException 
{
            // Null arguments here still take their slot as a type-12 placeholder. For example,
            // passing only arg1 and arg12 non-null still sends ten placeholders between them, so
            // arg12 stays at position 12.
            Variant[] args = new Variant[] {
                    arg1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg1[0], true), 
                    arg2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg2[0], true), 
                    arg3 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg3[0], true), 
                    arg4 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg4[0], true), 
                    arg5 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg5[0], true), 
                    arg6 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg6[0], true), 
                    arg7 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg7[0], true), 
                    arg8 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg8[0], true), 
                    arg9 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg9[0], true), 
                    arg10 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg10[0], true), 
                    arg11 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg11[0], true), 
                    arg12 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg12[0], true), 
                    new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)
            };
            // All overloads share this slot and IID, so the target sees the same 14-entry shape
            // whichever overload is used.
            vtblCall(448, args, Selection.IID);
            if (arg1 != null)
                arg1[0] = args[0].getVariant();
            if (arg2 != null)
                arg2[0] = args[1].getVariant();
            if (arg3 != null)
                arg3[0] = args[2].getVariant();
            if (arg4 != null)
                arg4[0] = args[3].getVariant();
            if (arg5 != null)
                arg5[0] = args[4].getVariant();
            if (arg6 != null)
                arg6[0] = args[5].getVariant();
            if (arg7 != null)
                arg7[0] = args[6].getVariant();
            if (arg8 != null)
                arg8[0] = args[7].getVariant();
            if (arg9 != null)
                arg9[0] = args[8].getVariant();
            if (arg10 != null)
                arg10[0] = args[9].getVariant();
            if (arg11 != null)
                arg11[0] = args[10].getVariant();
            if (arg12 != null)
                arg12[0] = args[11].getVariant();
            // The release loop runs over args.length, so it stays correct if the filler count
            // changes, as long as every entry is created here.
            for (int i = 0; i < args.length; i++)
                args[i].release();
        }
  /**
   * Wraps a COM Selection object. Every method has the same shape: pack the arguments into a Variant
   * array in parameter order, call vtblCall with a fixed dispId and Selection.IID, copy by-reference
   * results back, then release every Variant. Each Variant[] parameter is a one-element holder. Only
   * index 0 is read or written, so a non-null empty array throws ArrayIndexOutOfBoundsException
   * before any call is made.
   */
  @Override
	public void sortOld(Variant[] p1, Variant[] p2, Variant[] p3, Variant[] p4,
			Variant[] p5, Variant[] p6, Variant[] p7, Variant[] p8, Variant[] p9,
			Variant[] p10, Variant[] p11, Variant[] p12, Variant[] p13)
			throws ComJniException {
		// Both sortOld overloads use 448. The shorter one stays in step with the longer one only
		// while its array keeps fourteen entries in the same order.
		int dispId = 448;
		// A null holder becomes a fresh type-12 Variant over null NativeMemory instead of being
		// dereferenced. That is not the same as leaving the argument out, which only the no-param
		// placeholders do. A non-null holder's element is passed with flag true, so the callee may
		// change it. The fourteenth slot is a no-param Variant, so this overload sends the same
		// fourteen slots as the longer one, with the last argument omitted.
		Variant[] ps = {
				p1==null?new Variant((NativeMemory)null, (short)12):new Variant(p1[0], true),
				p2==null?new Variant((NativeMemory)null, (short)12):new Variant(p2[0], true),
				p3==null?new Variant((NativeMemory)null, (short)12):new Variant(p3[0], true),
				p4==null?new Variant((NativeMemory)null, (short)12):new Variant(p4[0], true),
				p5==null?new Variant((NativeMemory)null, (short)12):new Variant(p5[0], true),
				p6==null?new Variant((NativeMemory)null, (short)12):new Variant(p6[0], true),
				p7==null?new Variant((NativeMemory)null, (short)12):new Variant(p7[0], true),
				p8==null?new Variant((NativeMemory)null, (short)12):new Variant(p8[0], true),
				p9==null?new Variant((NativeMemory)null, (short)12):new Variant(p9[0], true),
				p10==null?new Variant((NativeMemory)null, (short)12):new Variant(p10[0], true),
				p11==null?new Variant((NativeMemory)null, (short)12):new Variant(p11[0], true),
				p12==null?new Variant((NativeMemory)null, (short)12):new Variant(p12[0], true),
				p13==null?new Variant((NativeMemory)null, (short)12):new Variant(p13[0], true),
				new Variant(Variant.createNoParam(), true)
			};
		vtblCall(dispId, ps, Selection.IID);
		// Write-back runs only for non-null holders, and holder pN maps to ps[N-1], for example
		// p13 to ps[12]. If vtblCall throws, no holder is updated.
		if(p1!=null) p1[0] = ps[0].getVariant();
		if(p2!=null) p2[0] = ps[1].getVariant();
		if(p3!=null) p3[0] = ps[2].getVariant();
		if(p4!=null) p4[0] = ps[3].getVariant();
		if(p5!=null) p5[0] = ps[4].getVariant();
		if(p6!=null) p6[0] = ps[5].getVariant();
		if(p7!=null) p7[0] = ps[6].getVariant();
		if(p8!=null) p8[0] = ps[7].getVariant();
		if(p9!=null) p9[0] = ps[8].getVariant();
		if(p10!=null) p10[0] = ps[9].getVariant();
		if(p11!=null) p11[0] = ps[10].getVariant();
		if(p12!=null) p12[0] = ps[11].getVariant();
		if(p13!=null) p13[0] = ps[12].getVariant();
		// This releases every slot, including the no-param placeholder. The returned values were
		// already copied out with getVariant above, so this loop must stay last.
		for(int i=0; i<ps.length; i++) ps[i].release();
	}

  @Override
    public void sortOld(Variant[] p1, Variant[] p2, Variant[] p3, Variant[] p4,
			Variant[] p5, Variant[] p6, Variant[] p7, Variant[] p8, Variant[] p9,
			Variant[] p10, Variant[] p11, Variant[] p12, Variant[] p13, Variant[] p14)
			throws ComJniException {
		int dispId = 448;
		// Here all fourteen slots come from caller holders and none is a placeholder. A null p14
		// therefore sends a type-12 Variant rather than omitting the argument the way the
		// thirteen-argument overload does.
		Variant[] ps = {
				p1==null?new Variant((NativeMemory)null, (short)12):new Variant(p1[0], true),
				p2==null?new Variant((NativeMemory)null, (short)12):new Variant(p2[0], true),
				p3==null?new Variant((NativeMemory)null, (short)12):new Variant(p3[0], true),
				p4==null?new Variant((NativeMemory)null, (short)12):new Variant(p4[0], true),
				p5==null?new Variant((NativeMemory)null, (short)12):new Variant(p5[0], true),
				p6==null?new Variant((NativeMemory)null, (short)12):new Variant(p6[0], true),
				p7==null?new Variant((NativeMemory)null, (short)12):new Variant(p7[0], true),
				p8==null?new Variant((NativeMemory)null, (short)12):new Variant(p8[0], true),
				p9==null?new Variant((NativeMemory)null, (short)12):new Variant(p9[0], true),
				p10==null?new Variant((NativeMemory)null, (short)12):new Variant(p10[0], true),
				p11==null?new Variant((NativeMemory)null, (short)12):new Variant(p11[0], true),
				p12==null?new Variant((NativeMemory)null, (short)12):new Variant(p12[0], true),
				p13==null?new Variant((NativeMemory)null, (short)12):new Variant(p13[0], true),
				p14==null?new Variant((NativeMemory)null, (short)12):new Variant(p14[0], true)
			};
		vtblCall(dispId, ps, Selection.IID);
		if(p1!=null) p1[0] = ps[0].getVariant();
		if(p2!=null) p2[0] = ps[1].getVariant();
		if(p3!=null) p3[0] = ps[2].getVariant();
		if(p4!=null) p4[0] = ps[3].getVariant();
		if(p5!=null) p5[0] = ps[4].getVariant();
		if(p6!=null) p6[0] = ps[5].getVariant();
		if(p7!=null) p7[0] = ps[6].getVariant();
		if(p8!=null) p8[0] = ps[7].getVariant();
		if(p9!=null) p9[0] = ps[8].getVariant();
		if(p10!=null) p10[0] = ps[9].getVariant();
		if(p11!=null) p11[0] = ps[10].getVariant();
		if(p12!=null) p12[0] = ps[11].getVariant();
		if(p13!=null) p13[0] = ps[12].getVariant();
		if(p14!=null) p14[0] = ps[13].getVariant();
		for(int i=0; i<ps.length; i++) ps[i].release();
	}

  @Override
    public void sortAscending()
		throws ComJniException {
		int dispId = 452;
		// With no arguments the array is empty and the release loop does nothing; it keeps the
		// same shape as the other members.
		Variant[] ps = { };
		vtblCall(dispId, ps, Selection.IID);
		for(int i=0; i<ps.length; i++) ps[i].release();
	}

  @Override
    public void sortDescending()
		throws ComJniException {
		int dispId = 456;
		Variant[] ps = { };
		vtblCall(dispId, ps, Selection.IID);
		for(int i=0; i<ps.length; i++) ps[i].release();
	}

  @Override
    public boolean isEqual(Range p1)
		throws ComJniException {
		int dispId = 460;
		// The Range goes in with flag false, unlike the holders elsewhere. Slot 1 starts as false
		// and receives the result, which is read after vtblCall and before release.
		Variant[] ps = {
				new Variant(p1, false),
				new Variant(false, true)
			};
		vtblCall(dispId, ps, Selection.IID);
		boolean ret = ps[1].getBoolean();
		for(int i=0; i<ps.length; i++) ps[i].release();
		return ret;
	}

  @Override
    public float calculate()
		throws ComJniException {
		int dispId = 464;
		Variant[] ps = {
				new Variant(0.0f, true)
			};
		// The single slot carries no input. It is created as 0.0f with flag true only so the
		// callee has somewhere to write the float read below.
		vtblCall(dispId, ps, Selection.IID);
		float ret = ps[0].getFloat();
		for(int i=0; i<ps.length; i++) ps[i].release();
		return ret;
	}

  @Override
    public Range goTo()
		throws ComJniException {
		int dispId = 468;
		// p5 is always null here. It only gives slot 4 an empty Range-typed out slot for the
		// callee to fill.
		Range p5 = null;
		// goTo always sends five slots. The leading slots take the caller's holders in order, the
		// gap up to slot 3 is filled with no-param Variants, and slot 4 is the out Range. The
		// overloads differ only in how many optional arguments are omitted.
		Variant[] ps = {
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(p5, true)
			};
		vtblCall(dispId, ps, Selection.IID);
		// The pointer is detached from slot 4 before the release loop runs over that slot. Keep
		// this line above the loop so the Range is built from the pointer before its Variant is
		// released.
		Range ret = RangeJCW.getRangeFromComPtr(ps[4].detachUnknownPtr(), false);
		for(int i=0; i<ps.length; i++) ps[i].release();
		return ret;
	}

  @Override
    public Range goTo(Variant[] p1)
		throws ComJniException {
		int dispId = 468;
		Range p5 = null;
		Variant[] ps = {
				p1==null?new Variant((NativeMemory)null, (short)12):new Variant(p1[0], true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(p5, true)
			};
		vtblCall(dispId, ps, Selection.IID);
		if(p1!=null) p1[0] = ps[0].getVariant();
		Range ret = RangeJCW.getRangeFromComPtr(ps[4].detachUnknownPtr(), false);
		for(int i=0; i<ps.length; i++) ps[i].release();
		return ret;
	}

  @Override
    public Range goTo(Variant[] p1, Variant[] p2)
		throws ComJniException {
		int dispId = 468;
		Range p5 = null;
		Variant[] ps = {
				p1==null?new Variant((NativeMemory)null, (short)12):new Variant(p1[0], true),
				p2==null?new Variant((NativeMemory)null, (short)12):new Variant(p2[0], true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(p5, true)
			};
		vtblCall(dispId, ps, Selection.IID);
		if(p1!=null) p1[0] = ps[0].getVariant();
		if(p2!=null) p2[0] = ps[1].getVariant();
		Range ret = RangeJCW.getRangeFromComPtr(ps[4].detachUnknownPtr(), false);
		for(int i=0; i<ps.length; i++) ps[i].release();
		return ret;
	}

  @Override
    public Range goTo(Variant[] p1, Variant[] p2, Variant[] p3)
		throws ComJniException {
		int dispId = 468;
		Range p5 = null;
		Variant[] ps = {
				p1==null?new Variant((NativeMemory)null, (short)12):new Variant(p1[0], true),
				p2==null?new Variant((NativeMemory)null, (short)12):new Variant(p2[0], true),
				p3==null?new Variant((NativeMemory)null, (short)12):new Variant(p3[0], true),
				new Variant(Variant.createNoParam(), true),
				new Variant(p5, true)
			};
		vtblCall(dispId, ps, Selection.IID);
		if(p1!=null) p1[0] = ps[0].getVariant();
		if(p2!=null) p2[0] = ps[1].getVariant();
		if(p3!=null) p3[0] = ps[2].getVariant();
		Range ret = RangeJCW.getRangeFromComPtr(ps[4].detachUnknownPtr(), false);
		for(int i=0; i<ps.length; i++) ps[i].release();
		return ret;
	}

  @Override
    public Range goTo(Variant[] p1, Variant[] p2, Variant[] p3,
			Variant[] p4)
		throws ComJniException {
		int dispId = 468;
		Range p5 = null;
		Variant[] ps = {
				p1==null?new Variant((NativeMemory)null, (short)12):new Variant(p1[0], true),
				p2==null?new Variant((NativeMemory)null, (short)12):new Variant(p2[0], true),
				p3==null?new Variant((NativeMemory)null, (short)12):new Variant(p3[0], true),
				p4==null?new Variant((NativeMemory)null, (short)12):new Variant(p4[0], true),
				new Variant(p5, true)
			};
		vtblCall(dispId, ps, Selection.IID);
		if(p1!=null) p1[0] = ps[0].getVariant();
		if(p2!=null) p2[0] = ps[1].getVariant();
		if(p3!=null) p3[0] = ps[2].getVariant();
		if(p4!=null) p4[0] = ps[3].getVariant();
		Range ret = RangeJCW.getRangeFromComPtr(ps[4].detachUnknownPtr(), false);
		for(int i=0; i<ps.length; i++) ps[i].release();
		return ret;
	}

  @Override
    public Range goToNext(int p1)
		throws ComJniException {
		int dispId = 472;
		Range p2 = null;
		Variant[] ps = {
				new Variant(p1, (short)3, false),
				new Variant(p2, true)
			};
		vtblCall(dispId, ps, Selection.IID);
		Range ret = RangeJCW.getRangeFromComPtr(ps[1].detachUnknownPtr(), false);
		for(int i=0; i<ps.length; i++) ps[i].release();
		return ret;
	}

  @Override
    public Range goToPrevious(int p1)
		throws ComJniException {
		int dispId = 476;
		Range p2 = null;
		Variant[] ps = {
				new Variant(p1, (short)3, false),
				new Variant(p2, true)
			};
		vtblCall(dispId, ps, Selection.IID);
		Range ret = RangeJCW.getRangeFromComPtr(ps[1].detachUnknownPtr(), false);
		for(int i=0; i<ps.length; i++) ps[i].release();
		return ret;
	}

  @Override
    public void pasteSpecial()
		throws ComJniException {
		int dispId = 480;
		// pasteSpecial always sends seven slots, all no-param here. The overloads below replace
		// the leading slots with the caller's holders in order and keep the total at seven.
		Variant[] ps = {
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true)
			};
		vtblCall(dispId, ps, Selection.IID);
		for(int i=0; i<ps.length; i++) ps[i].release();
	}

  @Override
    public void pasteSpecial(Variant[] p1)
		throws ComJniException {
		int dispId = 480;
		Variant[] ps = {
				p1==null?new Variant((NativeMemory)null, (short)12):new Variant(p1[0], true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true)
			};
		vtblCall(dispId, ps, Selection.IID);
		if(p1!=null) p1[0] = ps[0].getVariant();
		for(int i=0; i<ps.length; i++) ps[i].release();
	}

  @Override
    public void pasteSpecial(Variant[] p1, Variant[] p2)
		throws ComJniException {
		int dispId = 480;
		Variant[] ps = {
				p1==null?new Variant((NativeMemory)null, (short)12):new Variant(p1[0], true),
				p2==null?new Variant((NativeMemory)null, (short)12):new Variant(p2[0], true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true)
			};
		vtblCall(dispId, ps, Selection.IID);
		if(p1!=null) p1[0] = ps[0].getVariant();
		if(p2!=null) p2[0] = ps[1].getVariant();
		for(int i=0; i<ps.length; i++) ps[i].release();
	}

  @Override
    public void pasteSpecial(Variant[] p1, Variant[] p2, Variant[] p3)
		throws ComJniException {
		int dispId = 480;
		Variant[] ps = {
				p1==null?new Variant((NativeMemory)null, (short)12):new Variant(p1[0], true),
				p2==null?new Variant((NativeMemory)null, (short)12):new Variant(p2[0], true),
				p3==null?new Variant((NativeMemory)null, (short)12):new Variant(p3[0], true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true)
			};
		vtblCall(dispId, ps, Selection.IID);
		if(p1!=null) p1[0] = ps[0].getVariant();
		if(p2!=null) p2[0] = ps[1].getVariant();
		if(p3!=null) p3[0] = ps[2].getVariant();
		for(int i=0; i<ps.length; i++) ps[i].release();
	}

  @Override
    public void pasteSpecial(Variant[] p1, Variant[] p2, Variant[] p3,
			Variant[] p4)
		throws ComJniException {
		int dispId = 480;
		Variant[] ps = {
				p1==null?new Variant((NativeMemory)null, (short)12):new Variant(p1[0], true),
				p2==null?new Variant((NativeMemory)null, (short)12):new Variant(p2[0], true),
				p3==null?new Variant((NativeMemory)null, (short)12):new Variant(p3[0], true),
				p4==null?new Variant((NativeMemory)null, (short)12):new Variant(p4[0], true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true)
			};
		vtblCall(dispId, ps, Selection.IID);
		if(p1!=null) p1[0] = ps[0].getVariant();
		if(p2!=null) p2[0] = ps[1].getVariant();
		if(p3!=null) p3[0] = ps[2].getVariant();
		if(p4!=null) p4[0] = ps[3].getVariant();
		for(int i=0; i<ps.length; i++) ps[i].release();
	}

  @Override
    public void pasteSpecial(Variant[] p1, Variant[] p2, Variant[] p3,
			Variant[] p4, Variant[] p5)
		throws ComJniException {
		int dispId = 480;
		Variant[] ps = {
				p1==null?new Variant((NativeMemory)null, (short)12):new Variant(p1[0], true),
				p2==null?new Variant((NativeMemory)null, (short)12):new Variant(p2[0], true),
				p3==null?new Variant((NativeMemory)null, (short)12):new Variant(p3[0], true),
				p4==null?new Variant((NativeMemory)null, (short)12):new Variant(p4[0], true),
				p5==null?new Variant((NativeMemory)null, (short)12):new Variant(p5[0], true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true)
			};
		vtblCall(dispId, ps, Selection.IID);
		if(p1!=null) p1[0] = ps[0].getVariant();
		if(p2!=null) p2[0] = ps[1].getVariant();
		if(p3!=null) p3[0] = ps[2].getVariant();
		if(p4!=null) p4[0] = ps[3].getVariant();
		if(p5!=null) p5[0] = ps[4].getVariant();
		for(int i=0; i<ps.length; i++) ps[i].release();
	}

  @Override
    public void pasteSpecial(Variant[] p1, Variant[] p2, Variant[] p3,
			Variant[] p4, Variant[] p5, Variant[] p6)
		throws ComJniException {
		int dispId = 480;
		Variant[] ps = {
				p1==null?new Variant((NativeMemory)null, (short)12):new Variant(p1[0], true),
				p2==null?new Variant((NativeMemory)null, (short)12):new Variant(p2[0], true),
				p3==null?new Variant((NativeMemory)null, (short)12):new Variant(p3[0], true),
				p4==null?new Variant((NativeMemory)null, (short)12):new Variant(p4[0], true),
				p5==null?new Variant((NativeMemory)null, (short)12):new Variant(p5[0], true),
				p6==null?new Variant((NativeMemory)null, (short)12):new Variant(p6[0], true),
				new Variant(Variant.createNoParam(), true)
			};
		vtblCall(dispId, ps, Selection.IID);
		if(p1!=null) p1[0] = ps[0].getVariant();
		if(p2!=null) p2[0] = ps[1].getVariant();
		if(p3!=null) p3[0] = ps[2].getVariant();
		if(p4!=null) p4[0] = ps[3].getVariant();
		if(p5!=null) p5[0] = ps[4].getVariant();
		if(p6!=null) p6[0] = ps[5].getVariant();
		for(int i=0; i<ps.length; i++) ps[i].release();
	}

  @Override
    public void pasteSpecial(Variant[] p1, Variant[] p2, Variant[] p3,
			Variant[] p4, Variant[] p5, Variant[] p6, Variant[] p7)
		throws ComJniException {
		int dispId = 480;
		Variant[] ps = {
				p1==null?new Variant((NativeMemory)null, (short)12):new Variant(p1[0], true),
				p2==null?new Variant((NativeMemory)null, (short)12):new Variant(p2[0], true),
				p3==null?new Variant((NativeMemory)null, (short)12):new Variant(p3[0], true),
				p4==null?new Variant((NativeMemory)null, (short)12):new Variant(p4[0], true),
				p5==null?new Variant((NativeMemory)null, (short)12):new Variant(p5[0], true),
				p6==null?new Variant((NativeMemory)null, (short)12):new Variant(p6[0], true),
				p7==null?new Variant((NativeMemory)null, (short)12):new Variant(p7[0], true)
			};
		vtblCall(dispId, ps, Selection.IID);
		if(p1!=null) p1[0] = ps[0].getVariant();
		if(p2!=null) p2[0] = ps[1].getVariant();
		if(p3!=null) p3[0] = ps[2].getVariant();
		if(p4!=null) p4[0] = ps[3].getVariant();
		if(p5!=null) p5[0] = ps[4].getVariant();
		if(p6!=null) p6[0] = ps[5].getVariant();
		if(p7!=null) p7[0] = ps[6].getVariant();
		for(int i=0; i<ps.length; i++) ps[i].release();
	}

    /**
     * Wrapper for the Word Selection interface. Every method packs its arguments into a Variant array
     * and calls one fixed vtable offset on Selection.IID. It then copies results back and releases
     * every Variant it built. The offsets rise by 4 from one method to the next. Each number is tied
     * to its slot in the interface, not to where the method sits in this file.
     */
    @Override
    public Field previousField() throws ComJniException {
        Field retVal = null;
        // retVal is still null here. This Variant only serves as the out slot the call writes the
        // Field pointer into.
        Variant[] iv = { new Variant(retVal, true) };
        vtblCall(484, iv, Selection.IID);
        // The interface pointer is detached from the out Variant first, so the release loop below
        // does not free the pointer handed to the Field wrapper.
        retVal = FieldJCW.getFieldFromComPtr(iv[0].detachUnknownPtr(), false);
        for (int i = 0; i < iv.length; i++) iv[i].release();
        return retVal;
    }

    @Override
    public Field nextField() throws ComJniException {
        Field retVal = null;
        Variant[] iv = { new Variant(retVal, true) };
        vtblCall(488, iv, Selection.IID);
        retVal = FieldJCW.getFieldFromComPtr(iv[0].detachUnknownPtr(), false);
        for (int i = 0; i < iv.length; i++) iv[i].release();
        return retVal;
    }

    @Override
    public void insertParagraphBefore() throws ComJniException {
        // Methods without parameters pass a zero-length array. The release loop then runs zero
        // times; it only keeps every method in the same shape.
        Variant[] iv = new Variant[0];
        vtblCall(492, iv, Selection.IID);
        for (int i = 0; i < iv.length; i++) iv[i].release();
    }

    @Override
    public void insertCells() throws ComJniException {
        // The single optional parameter is left out by passing createNoParam in its position. The
        // overload taking a Variant array supplies it instead.
        Variant[] iv = { new Variant(Variant.createNoParam(), true) };
        vtblCall(496, iv, Selection.IID);
        for (int i = 0; i < iv.length; i++) iv[i].release();
    }

    @Override
    public void insertCells(Variant[] iv) throws ComJniException {
        // a missing in/out argument is passed as an empty VT_VARIANT (12) reference
        Variant[] args = { iv == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv[0], true) };
        vtblCall(496, args, Selection.IID);
        // iv[0] is replaced with the value the call left in the slot, not the Variant the caller
        // passed in.
        if (iv != null) iv[0] = args[0].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    @Override
    public void extend() throws ComJniException {
        Variant[] iv = { new Variant(Variant.createNoParam(), true) };
        vtblCall(500, iv, Selection.IID);
        for (int i = 0; i < iv.length; i++) iv[i].release();
    }

    @Override
    public void extend(Variant[] iv) throws ComJniException {
        // Same in/out handling as insertCells: element 0 is sent and then overwritten with the
        // value after the call, and null sends the empty reference.
        Variant[] args = { iv == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv[0], true) };
        vtblCall(500, args, Selection.IID);
        if (iv != null) iv[0] = args[0].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    @Override
    public void shrink() throws ComJniException {
        Variant[] iv = new Variant[0];
        vtblCall(504, iv, Selection.IID);
        for (int i = 0; i < iv.length; i++) iv[i].release();
    }

    @Override
    public int moveLeft() throws ComJniException {
        int retVal;
        // Argument positions are fixed by the COM signature. Three optional parameters are filled
        // with createNoParam, then a VT_I4 (3) slot receives the return value. Dropping a
        // placeholder would shift the result out of the position read below.
        Variant[] iv = { new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(0, (short) 3, true) };
        vtblCall(508, iv, Selection.IID);
        // The result must be read before the release loop, because release frees the Variant it
        // comes from.
        retVal = iv[3].getInt();
        for (int i = 0; i < iv.length; i++) iv[i].release();
        return retVal;
    }

    @Override
    public int moveLeft(Variant[] iv) throws ComJniException {
        int retVal;
        // Only element 0 of a non-null caller array is used, so a non-null array must hold at
        // least one element. A null array sends the empty VT_VARIANT reference instead. Positions
        // this overload does not take still get createNoParam.
        Variant[] args = { iv == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(0, (short) 3, true) };
        vtblCall(508, args, Selection.IID);
        // The call may change the in/out argument, so its new value is copied back into the
        // caller's array before the Variants are released. A null array gets nothing back.
        if (iv != null) iv[0] = args[0].getVariant();
        retVal = args[3].getInt();
        for (int i = 0; i < args.length; i++) args[i].release();
        return retVal;
    }

    @Override
    public int moveLeft(Variant[] iv1, Variant[] iv2) throws ComJniException {
        int retVal;
        // Each caller array maps to one leading parameter in order. iv1 is always position 0 and
        // iv2 position 1, whichever of them is null.
        Variant[] args = { iv1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv1[0], true),
                iv2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv2[0], true),
                new Variant(Variant.createNoParam(), true), new Variant(0, (short) 3, true) };
        vtblCall(508, args, Selection.IID);
        if (iv1 != null) iv1[0] = args[0].getVariant();
        if (iv2 != null) iv2[0] = args[1].getVariant();
        retVal = args[3].getInt();
        for (int i = 0; i < args.length; i++) args[i].release();
        return retVal;
    }

    @Override
    public int moveLeft(Variant[] iv1, Variant[] iv2, Variant[] iv3) throws ComJniException {
        int retVal;
        // With all three optional parameters supplied, only the return slot is fixed. iv3 maps to
        // position 2 and is copied back from args[2].
        Variant[] args = { iv1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv1[0], true),
                iv2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv2[0], true),
                iv3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv3[0], true),
                new Variant(0, (short) 3, true) };
        vtblCall(508, args, Selection.IID);
        if (iv1 != null) iv1[0] = args[0].getVariant();
        if (iv2 != null) iv2[0] = args[1].getVariant();
        if (iv3 != null) iv3[0] = args[2].getVariant();
        retVal = args[3].getInt();
        for (int i = 0; i < args.length; i++) args[i].release();
        return retVal;
    }

    @Override
    public int moveRight() throws ComJniException {
        int retVal;
        Variant[] iv = { new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(0, (short) 3, true) };
        vtblCall(512, iv, Selection.IID);
        retVal = iv[3].getInt();
        for (int i = 0; i < iv.length; i++) iv[i].release();
        return retVal;
    }

    @Override
    public int moveRight(Variant[] iv) throws ComJniException {
        int retVal;
        Variant[] args = { iv == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(0, (short) 3, true) };
        vtblCall(512, args, Selection.IID);
        if (iv != null) iv[0] = args[0].getVariant();
        retVal = args[3].getInt();
        for (int i = 0; i < args.length; i++) args[i].release();
        return retVal;
    }

    @Override
    public int moveRight(Variant[] iv1, Variant[] iv2) throws ComJniException {
        int retVal;
        Variant[] args = { iv1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv1[0], true),
                iv2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv2[0], true),
                new Variant(Variant.createNoParam(), true), new Variant(0, (short) 3, true) };
        vtblCall(512, args, Selection.IID);
        if (iv1 != null) iv1[0] = args[0].getVariant();
        if (iv2 != null) iv2[0] = args[1].getVariant();
        retVal = args[3].getInt();
        for (int i = 0; i < args.length; i++) args[i].release();
        return retVal;
    }

    @Override
    public int moveRight(Variant[] iv1, Variant[] iv2, Variant[] iv3) throws ComJniException {
        int retVal;
        Variant[] args = { iv1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv1[0], true),
                iv2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv2[0], true),
                iv3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv3[0], true),
                new Variant(0, (short) 3, true) };
        vtblCall(512, args, Selection.IID);
        if (iv1 != null) iv1[0] = args[0].getVariant();
        if (iv2 != null) iv2[0] = args[1].getVariant();
        if (iv3 != null) iv3[0] = args[2].getVariant();
        retVal = args[3].getInt();
        for (int i = 0; i < args.length; i++) args[i].release();
        return retVal;
    }

    @Override
    public int moveUp() throws ComJniException {
        int retVal;
        Variant[] iv = { new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(0, (short) 3, true) };
        vtblCall(516, iv, Selection.IID);
        retVal = iv[3].getInt();
        for (int i = 0; i < iv.length; i++) iv[i].release();
        return retVal;
    }

    @Override
    public int moveUp(Variant[] iv) throws ComJniException {
        int retVal;
        Variant[] args = { iv == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(0, (short) 3, true) };
        vtblCall(516, args, Selection.IID);
        if (iv != null) iv[0] = args[0].getVariant();
        retVal = args[3].getInt();
        for (int i = 0; i < args.length; i++) args[i].release();
        return retVal;
    }

    @Override
    public int moveUp(Variant[] iv1, Variant[] iv2) throws ComJniException {
        int retVal;
        Variant[] args = { iv1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv1[0], true),
                iv2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv2[0], true),
                new Variant(Variant.createNoParam(), true), new Variant(0, (short) 3, true) };
        vtblCall(516, args, Selection.IID);
        if (iv1 != null) iv1[0] = args[0].getVariant();
        if (iv2 != null) iv2[0] = args[1].getVariant();
        retVal = args[3].getInt();
        for (int i = 0; i < args.length; i++) args[i].release();
        return retVal;
    }

    @Override
    public int moveUp(Variant[] iv1, Variant[] iv2, Variant[] iv3) throws ComJniException {
        int retVal;
        Variant[] args = { iv1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv1[0], true),
                iv2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv2[0], true),
                iv3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv3[0], true),
                new Variant(0, (short) 3, true) };
        vtblCall(516, args, Selection.IID);
        if (iv1 != null) iv1[0] = args[0].getVariant();
        if (iv2 != null) iv2[0] = args[1].getVariant();
        if (iv3 != null) iv3[0] = args[2].getVariant();
        retVal = args[3].getInt();
        for (int i = 0; i < args.length; i++) args[i].release();
        return retVal;
    }

    @Override
    public int moveDown() throws ComJniException {
        int retVal;
        Variant[] iv = { new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(0, (short) 3, true) };
        vtblCall(520, iv, Selection.IID);
        retVal = iv[3].getInt();
        for (int i = 0; i < iv.length; i++) iv[i].release();
        return retVal;
    }

    @Override
    public int moveDown(Variant[] iv) throws ComJniException {
        int retVal;
        Variant[] args = { iv == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(0, (short) 3, true) };
        vtblCall(520, args, Selection.IID);
        if (iv != null) iv[0] = args[0].getVariant();
        retVal = args[3].getInt();
        for (int i = 0; i < args.length; i++) args[i].release();
        return retVal;
    }

    @Override
    public int moveDown(Variant[] iv1, Variant[] iv2) throws ComJniException {
        int retVal;
        Variant[] args = { iv1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv1[0], true),
                iv2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv2[0], true),
                new Variant(Variant.createNoParam(), true), new Variant(0, (short) 3, true) };
        vtblCall(520, args, Selection.IID);
        if (iv1 != null) iv1[0] = args[0].getVariant();
        if (iv2 != null) iv2[0] = args[1].getVariant();
        retVal = args[3].getInt();
        for (int i = 0; i < args.length; i++) args[i].release();
        return retVal;
    }

    @Override
    public int moveDown(Variant[] iv1, Variant[] iv2, Variant[] iv3) throws ComJniException {
        int retVal;
        Variant[] args = { iv1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv1[0], true),
                iv2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv2[0], true),
                iv3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv3[0], true),
                new Variant(0, (short) 3, true) };
        vtblCall(520, args, Selection.IID);
        if (iv1 != null) iv1[0] = args[0].getVariant();
        if (iv2 != null) iv2[0] = args[1].getVariant();
        if (iv3 != null) iv3[0] = args[2].getVariant();
        retVal = args[3].getInt();
        for (int i = 0; i < args.length; i++) args[i].release();
        return retVal;
    }

    @Override
    public int homeKey() throws ComJniException {
        int retVal;
        // homeKey and endKey take two optional parameters, so their return slot is at index 2, not
        // 3 as in the move methods.
        Variant[] iv = { new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(0, (short) 3, true) };
        vtblCall(524, iv, Selection.IID);
        // Index 2 is the last slot of this array. Adding a parameter here means moving this index
        // too.
        retVal = iv[2].getInt();
        for (int i = 0; i < iv.length; i++) iv[i].release();
        return retVal;
    }

    @Override
    public int homeKey(Variant[] iv) throws ComJniException {
        int retVal;
        Variant[] args = { iv == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv[0], true), new Variant(Variant.createNoParam(), true), new Variant(0, (short) 3, true) };
        vtblCall(524, args, Selection.IID);
        if (iv != null) iv[0] = args[0].getVariant();
        retVal = args[2].getInt();
        for (int i = 0; i < args.length; i++) args[i].release();
        return retVal;
    }

    @Override
    public int homeKey(Variant[] iv1, Variant[] iv2) throws ComJniException {
        int retVal;
        Variant[] args = { iv1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv1[0], true),
                iv2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv2[0], true),
                new Variant(0, (short) 3, true) };
        vtblCall(524, args, Selection.IID);
        if (iv1 != null) iv1[0] = args[0].getVariant();
        if (iv2 != null) iv2[0] = args[1].getVariant();
        retVal = args[2].getInt();
        for (int i = 0; i < args.length; i++) args[i].release();
        return retVal;
    }

    @Override
    public int endKey() throws ComJniException {
        int retVal;
        Variant[] iv = { new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(0, (short) 3, true) };
        vtblCall(528, iv, Selection.IID);
        retVal = iv[2].getInt();
        for (int i = 0; i < iv.length; i++) iv[i].release();
        return retVal;
    }

    @Override
    public int endKey(Variant[] iv) throws ComJniException {
        int retVal;
        Variant[] args = { iv == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv[0], true), new Variant(Variant.createNoParam(), true), new Variant(0, (short) 3, true) };
        vtblCall(528, args, Selection.IID);
        if (iv != null) iv[0] = args[0].getVariant();
        retVal = args[2].getInt();
        for (int i = 0; i < args.length; i++) args[i].release();
        return retVal;
    }

    @Override
    public int endKey(Variant[] iv1, Variant[] iv2) throws ComJniException {
        int retVal;
        Variant[] args = { iv1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv1[0], true),
                iv2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(iv2[0], true),
                new Variant(0, (short) 3, true) };
        vtblCall(528, args, Selection.IID);
        if (iv1 != null) iv1[0] = args[0].getVariant();
        if (iv2 != null) iv2[0] = args[1].getVariant();
        retVal = args[2].getInt();
        for (int i = 0; i < args.length; i++) args[i].release();
        return retVal;
    }

    @Override
    public void escapeKey() throws ComJniException {
        Variant[] iv = new Variant[0];
        vtblCall(532, iv, Selection.IID);
        for (int i = 0; i < iv.length; i++) iv[i].release();
    }

    @Override
    public void typeText(String text) throws ComJniException {
        // The text goes as a VT_BSTR (8) with the flag false, unlike the out slots. It is the only
        // argument in this class that is never read back after the call.
        Variant[] iv = { new Variant(text, (short) 8, false) };
        vtblCall(536, iv, Selection.IID);
        for (int i = 0; i < iv.length; i++) iv[i].release();
    }

    @Override
    public void copyFormat() throws ComJniException {
        Variant[] iv = new Variant[0];
        vtblCall(540, iv, Selection.IID);
        for (int i = 0; i < iv.length; i++) iv[i].release();
    }

    @Override
    public void pasteFormat() throws ComJniException {
        Variant[] iv = new Variant[0];
        vtblCall(544, iv, Selection.IID);
        for (int i = 0; i < iv.length; i++) iv[i].release();
    }

    @Override
    public void typeParagraph() throws ComJniException {
        Variant[] iv = new Variant[0];
        vtblCall(548, iv, Selection.IID);
        for (int i = 0; i < iv.length; i++) iv[i].release();
    }

    @Override
    public void typeBackspace() throws ComJniException {
        Variant[] iv = new Variant[0];
        vtblCall(552, iv, Selection.IID);
        for (int i = 0; i < iv.length; i++) iv[i].release();
    }

    @Override
    public void nextSubdocument() throws ComJniException {
        Variant[] iv = new Variant[0];
        vtblCall(556, iv, Selection.IID);
        for (int i = 0; i < iv.length; i++) iv[i].release();
    }

    @Override
    public void previousSubdocument() throws ComJniException {
        Variant[] iv = new Variant[0];
        vtblCall(560, iv, Selection.IID);
        for (int i = 0; i < iv.length; i++) iv[i].release();
    }

    @Override
    public void selectColumn() throws ComJniException {
        Variant[] iv = new Variant[0];
        vtblCall(564, iv, Selection.IID);
        for (int i = 0; i < iv.length; i++) iv[i].release();
    }

    @Override
    public void selectCurrentFont() throws ComJniException {
        Variant[] iv = new Variant[0];
        vtblCall(568, iv, Selection.IID);
        for (int i = 0; i < iv.length; i++) iv[i].release();
    }

    @Override
    public void selectCurrentAlignment() throws ComJniException {
        Variant[] iv = new Variant[0];
        vtblCall(572, iv, Selection.IID);
        for (int i = 0; i < iv.length; i++) iv[i].release();
    }

    @Override
    public void selectCurrentSpacing() throws ComJniException {
        Variant[] iv = new Variant[0];
        vtblCall(576, iv, Selection.IID);
        for (int i = 0; i < iv.length; i++) iv[i].release();
    }

    @Override
    public void selectCurrentIndent() throws ComJniException {
        Variant[] iv = new Variant[0];
        vtblCall(580, iv, Selection.IID);
        for (int i = 0; i < iv.length; i++) iv[i].release();
    }

    @Override
    public void selectCurrentTabs() throws ComJniException {
        Variant[] iv = new Variant[0];
        vtblCall(584, iv, Selection.IID);
        for (int i = 0; i < iv.length; i++) iv[i].release();
    }

    @Override
    public void selectCurrentColor() throws ComJniException {
        Variant[] iv = new Variant[0];
        vtblCall(588, iv, Selection.IID);
        for (int i = 0; i < iv.length; i++) iv[i].release();
    }

    @Override
    public void createTextbox() throws ComJniException {
        Variant[] iv = new Variant[0];
        vtblCall(592, iv, Selection.IID);
        for (int i = 0; i < iv.length; i++) iv[i].release();
    }

    @Override
    public void wholeStory() throws ComJniException {
        Variant[] iv = new Variant[0];
        vtblCall(596, iv, Selection.IID);
        for (int i = 0; i < iv.length; i++) iv[i].release();
    }

    @Override
    public void selectRow() throws ComJniException {
        Variant[] iv = new Variant[0];
        vtblCall(600, iv, Selection.IID);
        for (int i = 0; i < iv.length; i++) iv[i].release();
    }

    @Override
    public void splitTable() throws ComJniException {
        Variant[] iv = new Variant[0];
        vtblCall(604, iv, Selection.IID);
        for (int i = 0; i < iv.length; i++) iv[i].release();
    }

    @Override
    public void insertRows() throws ComJniException {
        // Like insertCells, the one optional parameter is sent as createNoParam. This class has no
        // overload that lets the caller supply it.
        Variant[] iv = { new Variant(Variant.createNoParam(), true) };
        vtblCall(608, iv, Selection.IID);
        for (int i = 0; i < iv.length; i++) iv[i].release();
    }

	/**
	 * Wraps the Selection interface by calling its methods through vtable offsets under Selection.IID.
	 * Every method follows the same steps: build one Variant slot per argument, call, copy in/out
	 * values back to the caller, then release every slot.
	 */
	/**
	* Inserts the specified number of table rows at the selection.
	*/
	public void insertRows(Variant[] varNumRows) throws com.inzoom.comjni.ComJniException {
		// Each Variant[] parameter acts as a by-reference holder, and only element 0 is read and
		// written. A null array passes a slot built from null memory with type code 12, and
		// nothing is written back. A non-null array must have at least one element, or indexing
		// throws before the call.
		Variant returnArr[] = { varNumRows == null
				? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
						(short) 12)
				: new com.inzoom.comjni.Variant(varNumRows[0], true) };
		// Offset 608 selects the method on the interface. Offsets rise by 4 from one method to the
		// next in this class, and overloads of the same method share one offset, so an offset must
		// never be edited in just one overload.
		vtblCall(608, returnArr, Selection.IID);
		if (varNumRows != null) {
			// The value is read back before the release loop because releasing the slot would
			// leave nothing to read. The caller's element 0 is replaced, not updated in place.
			varNumRows[0] = returnArr[0].getVariant();
		}
		// Releases every slot, including those built from caller values and placeholders.
		// returnArr must not be used after this loop.
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* Inserts a specified number of columns directly left of the selection.
	*/
	public void insertColumns() throws com.inzoom.comjni.ComJniException {
		// There are no arguments, so the array is empty and the release loop does nothing.
		Variant returnArr[] = {};
		vtblCall(612, returnArr, Selection.IID);
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* Inserts the result of a formula into the selection
	*/
	public void insertFormula() throws com.inzoom.comjni.ComJniException {
		// This call always passes two slots, and each overload at offset 616 keeps that count.
		// Here both arguments are left out by means of no-param placeholders.
		Variant returnArr[] = { new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true) };
		vtblCall(616, returnArr, Selection.IID);
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* Inserts the result of a formula into the selection
	*/
	public void insertFormula(Variant[] varFormula) throws com.inzoom.comjni.ComJniException {
		// One supplied slot plus one placeholder keeps the count at two, matching the other
		// overloads at 616.
		Variant returnArr[] = { varFormula == null
				? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
						(short) 12)
				: new com.inzoom.comjni.Variant(varFormula[0], true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true) };
		vtblCall(616, returnArr, Selection.IID);
		if (varFormula != null) {
			varFormula[0] = returnArr[0].getVariant();
		}
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* Inserts the result of a formula into the selection
	*/
	public void insertFormula(Variant[] varFormula, Variant[] varNumberFormat) throws com.inzoom.comjni.ComJniException {
		// Both slots come from the caller, so no placeholder is needed. Slot order is formula
		// first, then number format, and the copy-back below reads them by those indexes.
		Variant returnArr[] = {
				varFormula == null
						? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
								(short) 12)
						: new com.inzoom.comjni.Variant(varFormula[0], true),
				varNumberFormat == null
						? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
								(short) 12)
						: new com.inzoom.comjni.Variant(varNumberFormat[0], true) };
		vtblCall(616, returnArr, Selection.IID);
		if (varFormula != null) {
			varFormula[0] = returnArr[0].getVariant();
		}
		if (varNumberFormat != null) {
			// Index 1 holds the number-format slot, so the order here must match the array built
			// above.
			varNumberFormat[0] = returnArr[1].getVariant();
		}
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* Selects and returns the next revision. The revisions are in the order in which they appear in the document, not the order in which they were created.
	*/
	public Revision nextRevision() throws com.inzoom.comjni.ComJniException {
		// The value stays null until the call returns. It only gives the type of the result slot
		// built next.
		Revision revision = (Revision) null;
		// Slot 0 is the optional inclusion argument, left out here, and slot 1 receives the
		// returned interface. Every overload at 620 and 624 reads the result from index 1.
		Variant returnArr[] = { new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(revision, true) };
		vtblCall(620, returnArr, Selection.IID);
		// The pointer is detached from slot 1 before the release loop, so the returned interface
		// is taken out of the slot before the slot is released. The result is null if the slot
		// held no interface.
		revision = RevisionJCW.getRevisionFromComPtr(returnArr[1].detachUnknownPtr(), false);
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
		return revision;
	}

	/**
	* Selects and returns the next revision. The revisions are in the order in which they appear in the document, not the order in which they were created.
	*/
	public Revision nextRevision(Variant[] varInclusion) throws com.inzoom.comjni.ComJniException {
		Revision revision = (Revision) null;
		// A null varInclusion still fills slot 0 with a null-memory slot rather than a
		// placeholder. As a result, slot 1 stays at index 1 for the result.
		Variant returnArr[] = { varInclusion == null
				? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
						(short) 12)
				: new com.inzoom.comjni.Variant(varInclusion[0], true), new com.inzoom.comjni.Variant(revision, true) };
		vtblCall(620, returnArr, Selection.IID);
		if (varInclusion != null) {
			varInclusion[0] = returnArr[0].getVariant();
		}
		revision = RevisionJCW.getRevisionFromComPtr(returnArr[1].detachUnknownPtr(), false);
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
		return revision;
	}

	/**
	* Selects and returns the previous revision. The revisions are in the order in which they appear in the document, not the order in which they were created.
	*/
	public Revision previousRevision() throws com.inzoom.comjni.ComJniException {
		// This has the same two-slot layout as nextRevision, but the call goes to offset 624.
		Revision revision = (Revision) null;
		Variant returnArr[] = { new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(revision, true) };
		vtblCall(624, returnArr, Selection.IID);
		revision = RevisionJCW.getRevisionFromComPtr(returnArr[1].detachUnknownPtr(), false);
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
		return revision;
	}

	/**
	* Selects and returns the previous revision. The revisions are in the order in which they appear in the document, not the order in which they were created.
	*/
	public Revision previousRevision(Variant[] varInclusion) throws com.inzoom.comjni.ComJniException {
		Revision revision = (Revision) null;
		Variant returnArr[] = { varInclusion == null
				? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
						(short) 12)
				: new com.inzoom.comjni.Variant(varInclusion[0], true), new com.inzoom.comjni.Variant(revision, true) };
		vtblCall(624, returnArr, Selection.IID);
		if (varInclusion != null) {
			varInclusion[0] = returnArr[0].getVariant();
		}
		revision = RevisionJCW.getRevisionFromComPtr(returnArr[1].detachUnknownPtr(), false);
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
		return revision;
	}

	/**
	* Inserts the selection into the current selection, expanding the range as a nested table.
	*/
	public void pasteAsNestedTable() throws com.inzoom.comjni.ComJniException {
		// There are no arguments, so the release loop does nothing.
		Variant returnArr[] = {};
		vtblCall(628, returnArr, Selection.IID);
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* Creates an AutoText entry for a given name and range
	*/
	public AutoTextEntry createAutoTextEntry(String varName, String varRangeName)
			throws com.inzoom.comjni.ComJniException {
		AutoTextEntry autoTextEntry = (AutoTextEntry) null;
		// Both names are passed by value with type code 8 and are not copied back. Slot 2 is the
		// out slot for the created entry.
		Variant returnArr[] = { new com.inzoom.comjni.Variant(varName, (short) 8, false),
				new com.inzoom.comjni.Variant(varRangeName, (short) 8, false),
				new com.inzoom.comjni.Variant(autoTextEntry, true) };
		vtblCall(632, returnArr, Selection.IID);
		// Index 2 is the result slot. If the argument order changes, this index has to change with
		// it.
		autoTextEntry = AutoTextEntryJCW.getAutoTextEntryFromComPtr(returnArr[2].detachUnknownPtr(), false);
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
		return autoTextEntry;
	}

	/**
	* Causes Word to detect the language of the selected text.
	*/
	public void detectLanguage() throws com.inzoom.comjni.ComJniException {
		Variant returnArr[] = {};
		vtblCall(636, returnArr, Selection.IID);
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* Selects the current cell.
	*/
	public void selectCell() throws com.inzoom.comjni.ComJniException {
		Variant returnArr[] = {};
		vtblCall(640, returnArr, Selection.IID);
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* Inserts the specified number of table rows at the selection.
	*/
	public void insertRowsBelow() throws com.inzoom.comjni.ComJniException {
		// Offset 644 takes one slot. The argument is left out here, and the overload below
		// supplies it in the same position.
		Variant returnArr[] = { new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true) };
		vtblCall(644, returnArr, Selection.IID);
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* Inserts the specified number of table rows at the selection.
	*/
	public void insertRowsBelow(Variant[] varNumRows) throws com.inzoom.comjni.ComJniException {
		// This is the same in/out handling as insertRows, but at offset 644. A null array leaves
		// the row count to the callee and reports nothing back.
		Variant returnArr[] = { varNumRows == null
				? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
						(short) 12)
				: new com.inzoom.comjni.Variant(varNumRows[0], true) };
		vtblCall(644, returnArr, Selection.IID);
		if (varNumRows != null) {
			varNumRows[0] = returnArr[0].getVariant();
		}
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* Inserts the specified number of columns to the right of the current selection or of the selected column.
	*/
	public void insertColumnsRight() throws com.inzoom.comjni.ComJniException {
		Variant returnArr[] = {};
		vtblCall(648, returnArr, Selection.IID);
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* Inserts a specified number of rows above the selected row or above the row that contains the currently selected cell.
	*/
	public void insertRowsAbove() throws com.inzoom.comjni.ComJniException {
		// Offset 652 takes one slot. The row count is left out by means of a placeholder.
		Variant returnArr[] = { new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true) };
		vtblCall(652, returnArr, Selection.IID);
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* Inserts a specified number of rows above the selected row or above the row that contains the currently selected cell.
	*/
	public void insertRowsAbove(Variant[] varNumRows) throws com.inzoom.comjni.ComJniException {
		// The same rules as insertRowsBelow apply, but at offset 652.
		Variant returnArr[] = { varNumRows == null
				? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
						(short) 12)
				: new com.inzoom.comjni.Variant(varNumRows[0], true) };
		vtblCall(652, returnArr, Selection.IID);
		if (varNumRows != null) {
			varNumRows[0] = returnArr[0].getVariant();
		}
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* The text in the selection or range is returned and formatted as right-to-left.
	*/
	public void rtlRun() throws com.inzoom.comjni.ComJniException {
		Variant returnArr[] = {};
		vtblCall(656, returnArr, Selection.IID);
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* The text in the range or selection is returned and formatted as left-to-right.
	*/
	public void ltrRun() throws com.inzoom.comjni.ComJniException {
		Variant returnArr[] = {};
		vtblCall(660, returnArr, Selection.IID);
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* Inserts or removes bold formatting.
	*/
	public void boldRun() throws com.inzoom.comjni.ComJniException {
		Variant returnArr[] = {};
		vtblCall(664, returnArr, Selection.IID);
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* Inserts or removes italic formatting.
	*/
	public void italicRun() throws com.inzoom.comjni.ComJniException {
		Variant returnArr[] = {};
		vtblCall(668, returnArr, Selection.IID);
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* The text in the range or selection is returned and formatted as right-to-left.
	*/
	public void rtlPara() throws com.inzoom.comjni.ComJniException {
		Variant returnArr[] = {};
		vtblCall(672, returnArr, Selection.IID);
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* The text in the range or selection is returned and formatted as left-to-right.
	*/
	public void ltrPara() throws com.inzoom.comjni.ComJniException {
		Variant returnArr[] = {};
		vtblCall(676, returnArr, Selection.IID);
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* Inserts the specified date or time header or footer field. The field is the date, time, or date and time corresponding to the date display format
	*/
	public void insertDateTime() throws com.inzoom.comjni.ComJniException {
		// Offset 680 always gets five slots. Here all five are no-param placeholders.
		Variant returnArr[] = { new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true) };
		vtblCall(680, returnArr, Selection.IID);
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* Inserts the specified date or time header or footer field. The field is the date, time, or date and time corresponding to the date display format.
	*/
	public void insertDateTime(Variant[] varIncludeDate) throws com.inzoom.comjni.ComJniException {
		// One caller slot plus four placeholders gives five slots. For example, passing only
		// varIncludeDate fills index 0, and indexes 1 to 4 stay omitted.
		Variant returnArr[] = { varIncludeDate == null
				? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
						(short) 12)
				: new com.inzoom.comjni.Variant(varIncludeDate[0], true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true) };
		vtblCall(680, returnArr, Selection.IID);
		if (varIncludeDate != null) {
			varIncludeDate[0] = returnArr[0].getVariant();
		}
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* Inserts the specified date or time header or footer field. The field is the date, time, or date and time corresponding to the date display format
	*/
	public void insertDateTime(Variant[] varIncludeDate, Variant[] varDateLanguage)
			throws com.inzoom.comjni.ComJniException {
		// Two caller slots plus three placeholders gives five. Caller slots must stay in
		// declaration order, because the copy-back reads index 0 and then index 1.
		Variant returnArr[] = { varIncludeDate == null
				? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
						(short) 12)
				: new com.inzoom.comjni.Variant(varIncludeDate[0], true),
				varDateLanguage == null
						? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
								(short) 12)
						: new com.inzoom.comjni.Variant(varDateLanguage[0], true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true) };
		vtblCall(680, returnArr, Selection.IID);
		if (varIncludeDate != null) {
			varIncludeDate[0] = returnArr[0].getVariant();
		}
		if (varDateLanguage != null) {
			varDateLanguage[0] = returnArr[1].getVariant();
		}
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* Inserts the specified date or time header or footer field. The field is the date, time, or date and time corresponding to the date display format
	*/
	public void insertDateTime(Variant[] varIncludeDate, Variant[] varDateLanguage, Variant[] varCalendarType)
			throws com.inzoom.comjni.ComJniException {
		// Three caller slots plus two placeholders gives five.
		Variant returnArr[] = { varIncludeDate == null
				? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
						(short) 12)
				: new com.inzoom.comjni.Variant(varIncludeDate[0], true),
				varDateLanguage == null
						? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
								(short) 12)
						: new com.inzoom.comjni.Variant(varDateLanguage[0], true),
				varCalendarType == null
						? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
								(short) 12)
						: new com.inzoom.comjni.Variant(varCalendarType[0], true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true) };
		vtblCall(680, returnArr, Selection.IID);
		if (varIncludeDate != null) {
			varIncludeDate[0] = returnArr[0].getVariant();
		}
		if (varDateLanguage != null) {
			varDateLanguage[0] = returnArr[1].getVariant();
		}
		if (varCalendarType != null) {
			varCalendarType[0] = returnArr[2].getVariant();
		}
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* Inserts the specified date or time header or footer field. The field is the date, time, or date and time corresponding to the date display format
	*/
	public void insertDateTime(Variant[] varIncludeDate, Variant[] varDateLanguage, Variant[] varCalendarType,
			Variant[] varCalendarLanguage) throws com.inzoom.comjni.ComJniException {
		// Four caller slots plus one placeholder gives five.
		Variant returnArr[] = { varIncludeDate == null
				? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
						(short) 12)
				: new com.inzoom.comjni.Variant(varIncludeDate[0], true),
				varDateLanguage == null
						? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
								(short) 12)
						: new com.inzoom.comjni.Variant(varDateLanguage[0], true),
				varCalendarType == null
						? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
								(short) 12)
						: new com.inzoom.comjni.Variant(varCalendarType[0], true),
				varCalendarLanguage == null
						? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
								(short) 12)
						: new com.inzoom.comjni.Variant(varCalendarLanguage[0], true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true) };
		vtblCall(680, returnArr, Selection.IID);
		if (varIncludeDate != null) {
			varIncludeDate[0] = returnArr[0].getVariant();
		}
		if (varDateLanguage != null) {
			varDateLanguage[0] = returnArr[1].getVariant();
		}
		if (varCalendarType != null) {
			varCalendarType[0] = returnArr[2].getVariant();
		}
		if (varCalendarLanguage != null) {
			varCalendarLanguage[0] = returnArr[3].getVariant();
		}
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* Inserts the specified date or time header or footer field. The field is the date, time, or date and time corresponding to the date display format
	*/
	public void insertDateTime(Variant[] varIncludeDate, Variant[] varDateLanguage, Variant[] varCalendarType,
			Variant[] varCalendarLanguage, Variant[] varInsertAsField) throws com.inzoom.comjni.ComJniException {
		// All five slots come from the caller, so no placeholder is left. Any null array still
		// takes its position, which keeps later indexes fixed.
		Variant returnArr[] = { varIncludeDate == null
				? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
						(short) 12)
				: new com.inzoom.comjni.Variant(varIncludeDate[0], true),
				varDateLanguage == null
						? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
								(short) 12)
						: new com.inzoom.comjni.Variant(varDateLanguage[0], true),
				varCalendarType == null
						? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
								(short) 12)
						: new com.inzoom.comjni.Variant(varCalendarType[0], true),
				varCalendarLanguage == null
						? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
								(short) 12)
						: new com.inzoom.comjni.Variant(varCalendarLanguage[0], true),
				varInsertAsField == null
						? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
								(short) 12)
						: new com.inzoom.comjni.Variant(varInsertAsField[0], true) };
		vtblCall(680, returnArr, Selection.IID);
		if (varIncludeDate != null) {
			varIncludeDate[0] = returnArr[0].getVariant();
		}
		if (varDateLanguage != null) {
			varDateLanguage[0] = returnArr[1].getVariant();
		}
		if (varCalendarType != null) {
			varCalendarType[0] = returnArr[2].getVariant();
		}
		if (varCalendarLanguage != null) {
			varCalendarLanguage[0] = returnArr[3].getVariant();
		}
		if (varInsertAsField != null) {
			// Index 4 is the last of the five slots at offset 680.
			varInsertAsField[0] = returnArr[4].getVariant();
		}
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* Sorts paragraphs in a range or a selection.
	*/

	public void sort2000() throws com.inzoom.comjni.ComJniException {
		// Offset 684 always gets nineteen slots. Here all nineteen are placeholders. Adding or
		// removing a line changes the argument count the callee sees.
		Variant returnArr[] = { new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true) };
		vtblCall(684, returnArr, Selection.IID);
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* Sorts paragraphs in a range or a selection.
	*/
	public void sort2000(Variant[] varExcludeHeaderls) throws com.inzoom.comjni.ComJniException {
		// One caller slot plus eighteen placeholders gives nineteen.
		Variant returnArr[] = { varExcludeHeaderls == null
				? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
						(short) 12)
				: new com.inzoom.comjni.Variant(varExcludeHeaderls[0], true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true) };
		// The copy-back reads only index 0. The placeholders carry nothing back.
		vtblCall(684, returnArr, Selection.IID);
		if (varExcludeHeaderls != null) {
			varExcludeHeaderls[0] = returnArr[0].getVariant();
		}
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* Sorts paragraphs in a range or a selection.
	*/
	public void sort2000(Variant[] varExcludeHeaderls, Variant[] varFieldNumber)
			throws com.inzoom.comjni.ComJniException {
		// Two caller slots plus seventeen placeholders gives nineteen.
		Variant returnArr[] = { varExcludeHeaderls == null
				? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
						(short) 12)
				: new com.inzoom.comjni.Variant(varExcludeHeaderls[0], true),
				varFieldNumber == null
						? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
								(short) 12)
						: new com.inzoom.comjni.Variant(varFieldNumber[0], true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true) };
		vtblCall(684, returnArr, Selection.IID);
		if (varExcludeHeaderls != null) {
			varExcludeHeaderls[0] = returnArr[0].getVariant();
		}
		if (varFieldNumber != null) {
			varFieldNumber[0] = returnArr[1].getVariant();
		}
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* Sorts paragraphs in a range or a selection.
	*/
	public void sort2000(Variant[] varExcludeHeaderls, Variant[] varFieldNumber, Variant[] varSortFieldType)
			throws com.inzoom.comjni.ComJniException {
		// Three caller slots plus sixteen placeholders gives nineteen.
		Variant returnArr[] = { varExcludeHeaderls == null
				? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
						(short) 12)
				: new com.inzoom.comjni.Variant(varExcludeHeaderls[0], true),
				varFieldNumber == null
						? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
								(short) 12)
						: new com.inzoom.comjni.Variant(varFieldNumber[0], true),
				varSortFieldType == null
						? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
								(short) 12)
						: new com.inzoom.comjni.Variant(varSortFieldType[0], true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true) };
		vtblCall(684, returnArr, Selection.IID);
		if (varExcludeHeaderls != null) {
			varExcludeHeaderls[0] = returnArr[0].getVariant();
		}
		if (varFieldNumber != null) {
			varFieldNumber[0] = returnArr[1].getVariant();
		}
		if (varSortFieldType != null) {
			varSortFieldType[0] = returnArr[2].getVariant();
		}
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* Sorts paragraphs in a range or a selection.
	*/
	public void sort2000(Variant[] varExcludeHeaderls, Variant[] varFieldNumber, Variant[] varSortFieldType,
			Variant[] varSortorder) throws com.inzoom.comjni.ComJniException {
		// Four caller slots plus fifteen placeholders gives nineteen. The caller's arrays fill
		// indexes 0 to 3 in parameter order.
		Variant returnArr[] = { varExcludeHeaderls == null
				? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
						(short) 12)
				: new com.inzoom.comjni.Variant(varExcludeHeaderls[0], true),
				varFieldNumber == null
						? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
								(short) 12)
						: new com.inzoom.comjni.Variant(varFieldNumber[0], true),
				varSortFieldType == null
						? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
								(short) 12)
						: new com.inzoom.comjni.Variant(varSortFieldType[0], true),
				varSortorder == null
						? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
								(short) 12)
						: new com.inzoom.comjni.Variant(varSortorder[0], true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true) };
		vtblCall(684, returnArr, Selection.IID);
		if (varExcludeHeaderls != null) {
			varExcludeHeaderls[0] = returnArr[0].getVariant();
		}
		if (varFieldNumber != null) {
			varFieldNumber[0] = returnArr[1].getVariant();
		}
		if (varSortFieldType != null) {
			varSortFieldType[0] = returnArr[2].getVariant();
		}
		if (varSortorder != null) {
			// Index 3 is the last caller-supplied slot. Indexes 4 to 18 are placeholders and are
			// only released.
			varSortorder[0] = returnArr[3].getVariant();
		}
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

    /**
     * Wraps a Selection interface pointer and calls its methods by vtable slot, using vtblCall with
     * Selection.IID. Every sort2000 overload calls the same slot, 684, and always passes exactly 19
     * arguments. The overloads differ only in how many leading slots come from the caller.
     */
    // Arguments that are not supplied are passed as VT_VARIANT (12) by reference; trailing ones as "no parameter".
    @Override
    public void sort2000(Variant[] opt1, Variant[] opt2, Variant[] opt3, Variant[] opt4, Variant[] opt5) throws ComJniException {
        // Slots are positional: opts[i] holds argument i+1, and the write-back below relies on
        // that index. A non-null holder must have at least one element, because element 0 is read
        // here. A null holder gets the by-reference placeholder instead. Five supplied slots plus
        // 14 no-param fillers make 19, so adding or removing a filler changes what the callee
        // receives.
        Variant[] opts = new Variant[]{
                opt1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt1[0], true),
                opt2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt2[0], true),
                opt3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt3[0], true),
                opt4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt4[0], true),
                opt5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt5[0], true),
                new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)};
        // Each caller holder works as in/out: its element 0 goes in here and is replaced after the
        // call. If this call throws, the lines below do not run, so no holder is updated.
        vtblCall(684, opts, Selection.IID);
        // Only non-null holders are updated, and each one reads back its own index, from opt1 with
        // opts[0] through opt5 with opts[4]. This has to come before the release loop, since every
        // slot, supplied or not, is released there.
        if (opt1 != null) { opt1[0] = opts[0].getVariant();}
        if (opt2 != null) { opt2[0] = opts[1].getVariant();}
        if (opt3 != null) { opt3[0] = opts[2].getVariant();}
        if (opt4 != null) { opt4[0] = opts[3].getVariant();}
        if (opt5 != null) { opt5[0] = opts[4].getVariant();}
        // Releases all 19 slots, including placeholders and no-param fillers, once the results
        // have been copied out.
        for (int i = 0; i < opts.length; i++) {
            opts[i].release();
        }
    }

    /**
     * Six-argument form: six caller slots and 13 fillers, 19 in all. It uses the same placeholder,
     * write-back and release order as the five-argument form.
     */
    @Override
    public void sort2000(Variant[] opt1, Variant[] opt2, Variant[] opt3, Variant[] opt4, Variant[] opt5, Variant[] opt6) throws ComJniException {
        Variant[] opts = new Variant[]{
                opt1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt1[0], true),
                opt2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt2[0], true),
                opt3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt3[0], true),
                opt4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt4[0], true),
                opt5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt5[0], true),
                opt6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt6[0], true),
                new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)};
        // Same slot and argument count as every other overload; only the supplied prefix is
        // longer.
        vtblCall(684, opts, Selection.IID);
        if (opt1 != null) { opt1[0] = opts[0].getVariant();}
        if (opt2 != null) { opt2[0] = opts[1].getVariant();}
        if (opt3 != null) { opt3[0] = opts[2].getVariant();}
        if (opt4 != null) { opt4[0] = opts[3].getVariant();}
        if (opt5 != null) { opt5[0] = opts[4].getVariant();}
        if (opt6 != null) { opt6[0] = opts[5].getVariant();}
        for (int i = 0; i < opts.length; i++) {
            opts[i].release();
        }
    }

    /**
     * Seven caller slots plus 12 fillers give 19. opt7 is written back from opts[6].
     */
    @Override
    public void sort2000(Variant[] opt1, Variant[] opt2, Variant[] opt3, Variant[] opt4, Variant[] opt5, Variant[] opt6, Variant[] opt7) throws ComJniException {
        Variant[] opts = new Variant[]{
                opt1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt1[0], true),
                opt2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt2[0], true),
                opt3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt3[0], true),
                opt4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt4[0], true),
                opt5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt5[0], true),
                opt6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt6[0], true),
                opt7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt7[0], true),
                new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)};
        vtblCall(684, opts, Selection.IID);
        if (opt1 != null) { opt1[0] = opts[0].getVariant();}
        if (opt2 != null) { opt2[0] = opts[1].getVariant();}
        if (opt3 != null) { opt3[0] = opts[2].getVariant();}
        if (opt4 != null) { opt4[0] = opts[3].getVariant();}
        if (opt5 != null) { opt5[0] = opts[4].getVariant();}
        if (opt6 != null) { opt6[0] = opts[5].getVariant();}
        if (opt7 != null) { opt7[0] = opts[6].getVariant();}
        for (int i = 0; i < opts.length; i++) {
            opts[i].release();
        }
    }

    /**
     * Eight caller slots plus 11 fillers give 19. opt8 is written back from opts[7].
     */
    @Override
    public void sort2000(Variant[] opt1, Variant[] opt2, Variant[] opt3, Variant[] opt4, Variant[] opt5, Variant[] opt6, Variant[] opt7, Variant[] opt8) throws ComJniException {
        Variant[] opts = new Variant[]{
                opt1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt1[0], true),
                opt2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt2[0], true),
                opt3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt3[0], true),
                opt4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt4[0], true),
                opt5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt5[0], true),
                opt6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt6[0], true),
                opt7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt7[0], true),
                opt8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt8[0], true),
                new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)};
        vtblCall(684, opts, Selection.IID);
        if (opt1 != null) { opt1[0] = opts[0].getVariant();}
        if (opt2 != null) { opt2[0] = opts[1].getVariant();}
        if (opt3 != null) { opt3[0] = opts[2].getVariant();}
        if (opt4 != null) { opt4[0] = opts[3].getVariant();}
        if (opt5 != null) { opt5[0] = opts[4].getVariant();}
        if (opt6 != null) { opt6[0] = opts[5].getVariant();}
        if (opt7 != null) { opt7[0] = opts[6].getVariant();}
        if (opt8 != null) { opt8[0] = opts[7].getVariant();}
        for (int i = 0; i < opts.length; i++) {
            opts[i].release();
        }
    }

    /**
     * Nine caller slots plus 10 fillers give 19. opt9 is written back from opts[8].
     */
    @Override
    public void sort2000(Variant[] opt1, Variant[] opt2, Variant[] opt3, Variant[] opt4, Variant[] opt5, Variant[] opt6, Variant[] opt7, Variant[] opt8, Variant[] opt9) throws ComJniException {
        Variant[] opts = new Variant[]{
                opt1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt1[0], true),
                opt2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt2[0], true),
                opt3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt3[0], true),
                opt4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt4[0], true),
                opt5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt5[0], true),
                opt6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt6[0], true),
                opt7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt7[0], true),
                opt8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt8[0], true),
                opt9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt9[0], true),
                new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)};
        vtblCall(684, opts, Selection.IID);
        if (opt1 != null) { opt1[0] = opts[0].getVariant();}
        if (opt2 != null) { opt2[0] = opts[1].getVariant();}
        if (opt3 != null) { opt3[0] = opts[2].getVariant();}
        if (opt4 != null) { opt4[0] = opts[3].getVariant();}
        if (opt5 != null) { opt5[0] = opts[4].getVariant();}
        if (opt6 != null) { opt6[0] = opts[5].getVariant();}
        if (opt7 != null) { opt7[0] = opts[6].getVariant();}
        if (opt8 != null) { opt8[0] = opts[7].getVariant();}
        if (opt9 != null) { opt9[0] = opts[8].getVariant();}
        for (int i = 0; i < opts.length; i++) {
            opts[i].release();
        }
    }

    /**
     * Ten caller slots plus 9 fillers give 19. opt10 is read back from opts[9], not opts[10],
     * because the array is zero-based.
     */
    @Override
    public void sort2000(Variant[] opt1, Variant[] opt2, Variant[] opt3, Variant[] opt4, Variant[] opt5, Variant[] opt6, Variant[] opt7, Variant[] opt8, Variant[] opt9, Variant[] opt10) throws ComJniException {
        Variant[] opts = new Variant[]{
                opt1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt1[0], true),
                opt2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt2[0], true),
                opt3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt3[0], true),
                opt4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt4[0], true),
                opt5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt5[0], true),
                opt6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt6[0], true),
                opt7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt7[0], true),
                opt8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt8[0], true),
                opt9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt9[0], true),
                opt10 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt10[0], true),
                new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)};
        vtblCall(684, opts, Selection.IID);
        if (opt1 != null) { opt1[0] = opts[0].getVariant();}
        if (opt2 != null) { opt2[0] = opts[1].getVariant();}
        if (opt3 != null) { opt3[0] = opts[2].getVariant();}
        if (opt4 != null) { opt4[0] = opts[3].getVariant();}
        if (opt5 != null) { opt5[0] = opts[4].getVariant();}
        if (opt6 != null) { opt6[0] = opts[5].getVariant();}
        if (opt7 != null) { opt7[0] = opts[6].getVariant();}
        if (opt8 != null) { opt8[0] = opts[7].getVariant();}
        if (opt9 != null) { opt9[0] = opts[8].getVariant();}
        if (opt10 != null) { opt10[0] = opts[9].getVariant();}
        for (int i = 0; i < opts.length; i++) {
            opts[i].release();
        }
    }

    /**
     * Eleven caller slots plus 8 fillers give 19. opt11 is written back from opts[10].
     */
    @Override
    public void sort2000(Variant[] opt1, Variant[] opt2, Variant[] opt3, Variant[] opt4, Variant[] opt5, Variant[] opt6, Variant[] opt7, Variant[] opt8, Variant[] opt9, Variant[] opt10, Variant[] opt11) throws ComJniException {
        Variant[] opts = new Variant[]{
                opt1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt1[0], true),
                opt2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt2[0], true),
                opt3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt3[0], true),
                opt4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt4[0], true),
                opt5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt5[0], true),
                opt6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt6[0], true),
                opt7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt7[0], true),
                opt8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt8[0], true),
                opt9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt9[0], true),
                opt10 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt10[0], true),
                opt11 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt11[0], true),
                new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)};
        vtblCall(684, opts, Selection.IID);
        if (opt1 != null) { opt1[0] = opts[0].getVariant();}
        if (opt2 != null) { opt2[0] = opts[1].getVariant();}
        if (opt3 != null) { opt3[0] = opts[2].getVariant();}
        if (opt4 != null) { opt4[0] = opts[3].getVariant();}
        if (opt5 != null) { opt5[0] = opts[4].getVariant();}
        if (opt6 != null) { opt6[0] = opts[5].getVariant();}
        if (opt7 != null) { opt7[0] = opts[6].getVariant();}
        if (opt8 != null) { opt8[0] = opts[7].getVariant();}
        if (opt9 != null) { opt9[0] = opts[8].getVariant();}
        if (opt10 != null) { opt10[0] = opts[9].getVariant();}
        if (opt11 != null) { opt11[0] = opts[10].getVariant();}
        for (int i = 0; i < opts.length; i++) {
            opts[i].release();
        }
    }

    /**
     * Twelve caller slots plus 7 fillers give 19, the widest overload in this class. A wider form
     * would turn one more filler into a caller slot so the total stays 19.
     */
    @Override
    public void sort2000(Variant[] opt1, Variant[] opt2, Variant[] opt3, Variant[] opt4, Variant[] opt5, Variant[] opt6, Variant[] opt7, Variant[] opt8, Variant[] opt9, Variant[] opt10, Variant[] opt11, Variant[] opt12) throws ComJniException {
        Variant[] opts = new Variant[]{
                opt1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt1[0], true),
                opt2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt2[0], true),
                opt3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt3[0], true),
                opt4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt4[0], true),
                opt5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt5[0], true),
                opt6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt6[0], true),
                opt7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt7[0], true),
                opt8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt8[0], true),
                opt9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt9[0], true),
                opt10 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt10[0], true),
                opt11 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt11[0], true),
                opt12 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt12[0], true),
                new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)};
        // A null opt12 still sends the by-reference placeholder in slot 11. That slot is released
        // below even though nothing is written back for it.
        vtblCall(684, opts, Selection.IID);
        if (opt1 != null) { opt1[0] = opts[0].getVariant();}
        if (opt2 != null) { opt2[0] = opts[1].getVariant();}
        if (opt3 != null) { opt3[0] = opts[2].getVariant();}
        if (opt4 != null) { opt4[0] = opts[3].getVariant();}
        if (opt5 != null) { opt5[0] = opts[4].getVariant();}
        if (opt6 != null) { opt6[0] = opts[5].getVariant();}
        if (opt7 != null) { opt7[0] = opts[6].getVariant();}
        if (opt8 != null) { opt8[0] = opts[7].getVariant();}
        if (opt9 != null) { opt9[0] = opts[8].getVariant();}
        if (opt10 != null) { opt10[0] = opts[9].getVariant();}
        if (opt11 != null) { opt11[0] = opts[10].getVariant();}
        if (opt12 != null) { opt12[0] = opts[11].getVariant();}
        for (int i = 0; i < opts.length; i++) {
            opts[i].release();
        }
    }

	/**
	 * Wraps the Selection interface for calls made through vtblCall. The six sort2000 overloads below
	 * all target vtable slot 684 with the same 19-slot argument array. They differ only in how many
	 * leading slots the caller fills.
	 */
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

    /**
     * Wraps a Selection over IDispatchJCW. Each method packs its arguments into a Variant array in a
     * fixed order, makes one vtblCall against Selection.IID, copies values back into the caller's
     * holders, and then releases every Variant it created.
     */
    /**
     * Each Variant[] parameter is a one-element in/out holder. Null means the argument is omitted.
     * A non-null holder must have at least one element, because element 0 is read before the call
     * and overwritten after it.
     */
    @Override
    public void sort2000(Variant[] Reverse, Variant[] MatchCase,
			 Variant[] Separator, Variant[] SortFieldType,
			 Variant[] key1, Variant[] key2, Variant[] key3,
			 Variant[] IncludeHeader, Variant[] DoEdit, Variant[] Language,
			 Variant[] LeadingCharacters, Variant[] CaseOrder, Variant[] SortColumn,
			 Variant[] CommaSeparator, Variant[] Nested, Variant[] ColumnIndex,
			 Variant[] Visibility, Variant[] TabsAllowed, Variant[] CombinedSortKeys )
    throws ComJniException {

	// The position in this array is the argument position, and the write-back below reads by the
	// same index. For example, CaseOrder is var[11]. Reordering here without matching the
	// write-back hands the caller another argument's value. An omitted argument gets the
	// null-memory, type-12 variant, not createNoParam.
	Variant[] var = {
	    Reverse==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( Reverse[0], true ),
	    MatchCase==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( MatchCase[0], true ),
	    Separator==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( Separator[0], true ),
	    SortFieldType==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( SortFieldType[0], true ),
	    key1==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( key1[0], true),
	    key2==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( key2[0], true),
	    key3==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( key3[0], true),
	    IncludeHeader==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( IncludeHeader[0], true),
	    DoEdit==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( DoEdit[0], true),
	    Language==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( Language[0], true),
	    LeadingCharacters==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( LeadingCharacters[0], true),
	    CaseOrder==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( CaseOrder[0], true),
	    SortColumn==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( SortColumn[0], true),
	    CommaSeparator==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( CommaSeparator[0], true),
	    Nested==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( Nested[0], true),
	    ColumnIndex==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( ColumnIndex[0], true),
	    Visibility==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( Visibility[0], true),
	    TabsAllowed==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant ( TabsAllowed[0], true),
	    CombinedSortKeys==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( CombinedSortKeys[0], true)
	    		};

	// Holders are only updated after this call returns. If it throws, the exception leaves the
	// method before any write-back.
	vtblCall(684, var, Selection.IID );
	// Write-back must happen before the release loop, because getVariant reads from the element
	// that the loop releases.
	if( Reverse!=null ) Reverse[0] = var[0].getVariant();
	if( MatchCase!=null ) MatchCase[0] = var[1].getVariant();
	if( Separator!=null ) Separator[0] = var[2].getVariant();
	if( SortFieldType!=null ) SortFieldType[0] = var[3].getVariant();
	if( key1!=null ) key1[0] = var[4].getVariant();
	if( key2!=null ) key2[0] = var[5].getVariant();
	if( key3!=null ) key3[0] = var[6].getVariant();
	if( IncludeHeader!=null ) IncludeHeader[0] = var[7].getVariant();
	if( DoEdit!=null ) DoEdit[0] = var[8].getVariant();
	if( Language!=null ) Language[0] = var[9].getVariant();
	if( LeadingCharacters!=null ) LeadingCharacters[0] = var[10].getVariant();
	if( CaseOrder!=null ) CaseOrder[0] = var[11].getVariant();
	if( SortColumn!=null ) SortColumn[0] = var[12].getVariant();
	if( CommaSeparator!=null ) CommaSeparator[0] = var[13].getVariant();
	if( Nested!=null ) Nested[0] = var[14].getVariant();
	if( ColumnIndex!=null ) ColumnIndex[0] = var[15].getVariant();
	if( Visibility!=null ) Visibility[0] = var[16].getVariant();
	if( TabsAllowed!=null ) TabsAllowed[0] = var[17].getVariant();
	if( CombinedSortKeys!=null ) CombinedSortKeys[0] = var[18].getVariant();

	// Releases all 19 argument variants, whether they came from the caller or were built for an
	// omitted argument.
	for( int i=0; i<var.length; i++ ) {
	    var[i].release();
	}
    }

    /**
     * Calls the same slot as every other convertToTable overload, with every argument omitted.
     * Only the result slot carries data.
     */
    @Override
    public Table convertToTable() throws ComJniException {

	// Null here only seeds the result slot var[16]. The value returned is the one rebuilt after
	// the call.
	Table t = (Table)null;

	// 16 no-param placeholders plus the result slot make 17 elements. Every overload keeps this
	// length so the result stays at index 16.
	Variant[] var = {
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( t , true )
	};
	// Slot 688 is shared by all convertToTable overloads. They differ only in how many leading
	// positions carry caller values.
	vtblCall( 688, var, Selection.IID );
	// This must run before the release loop, because that loop also releases var[16]. The result
	// pointer is detached first and wrapped as the returned Table.
	t = TableJCW.getTableFromComPtr
	    ( var[16].detachUnknownPtr(), false );
	
	for( int i=0; i<var.length; i++ ) {
	    var[i].release();
	}

	return t;
    }

    /**
     * Passes only Separator. The other 15 argument positions are no-param placeholders.
     */
    @Override
    public Table convertToTable(Variant[] Separator ) throws ComJniException {

	Table t = (Table)null;

	// 1 caller argument + 15 no-param + 1 result = 17, which keeps the result at var[16].
	Variant[] var = {
	   Separator==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( Separator[0], true),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( t , true )
	};
	vtblCall( 688, var, Selection.IID );
	// Only holders the caller supplied are updated. A null Separator stays null and gets no value
	// back.
	if( Separator!=null ) Separator[0] = var[0].getVariant();

	t = TableJCW.getTableFromComPtr
	    ( var[16].detachUnknownPtr(), false );
	
	for( int i=0; i<var.length; i++ ) {
	    var[i].release();
	}

	return t;
    }

    /**
     * Passes Separator and NumColumns in positions 0 and 1. The remaining argument positions are
     * placeholders.
     */
    @Override
    public Table convertToTable(Variant[] Separator, Variant[] NumColumns ) throws ComJniException {

	Table t = (Table)null;

	// 2 caller arguments + 14 no-param + 1 result = 17. Adding an argument here means removing one
	// placeholder, or var[16] stops being the result slot.
	Variant[] var = {
	   Separator==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( Separator[0], true),
	    		 NumColumns==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( NumColumns[0], true),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( t , true )
	};

	vtblCall( 688, var, Selection.IID );

	if( Separator!=null ) Separator[0] = var[0].getVariant();
	if( NumColumns!=null ) NumColumns[0] = var[1].getVariant();

	t = TableJCW.getTableFromComPtr
	    ( var[16].detachUnknownPtr(), false );
	
	for( int i=0; i<var.length; i++ ) {
	    var[i].release();
	}

	return t;
    }

    /**
     * Adds NumRows at position 2. The call, the write-back pattern and the result extraction are
     * otherwise unchanged.
     */
    @Override
    public Table convertToTable(Variant[] Separator, Variant[] NumColumns, Variant[] NumRows ) throws ComJniException {

	Table t = (Table)null;

	// 3 caller arguments + 13 no-param + 1 result = 17.
	Variant[] var = {
	   Separator==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( Separator[0], true),
	    		 NumColumns==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( NumColumns[0], true),
	    		 
	    NumRows==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( NumRows[0], true),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( t , true )
	};

		
	vtblCall( 688, var, Selection.IID );

	if( Separator!=null ) Separator[0] = var[0].getVariant();
	if( NumColumns!=null ) NumColumns[0] = var[1].getVariant();
	if( NumRows!=null ) NumRows[0] = var[2].getVariant();

	t = TableJCW.getTableFromComPtr
	    ( var[16].detachUnknownPtr(), false );
	
	for( int i=0; i<var.length; i++ ) {
	    var[i].release();
	}

	return t;
    }

    /**
     * Adds InitialColWidth at position 3.
     */
    @Override
    public Table convertToTable(Variant[] Separator, Variant[] NumColumns, Variant[] NumRows, Variant[] InitialColWidth ) throws ComJniException {

	Table t = (Table)null;

	// 4 caller arguments + 12 no-param + 1 result = 17.
	Variant[] var = {
	   Separator==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( Separator[0], true),
	    		 NumColumns==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( NumColumns[0], true),
	    		 
	    NumRows==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( NumRows[0], true),

	    InitialColWidth==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( InitialColWidth[0], true),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( t , true )

	};

	vtblCall( 688, var, Selection.IID );

	if( Separator!=null ) Separator[0] = var[0].getVariant();
	if( NumColumns!=null ) NumColumns[0] = var[1].getVariant();
	if( NumRows!=null ) NumRows[0] = var[2].getVariant();
	if( InitialColWidth!=null ) InitialColWidth[0] = var[3].getVariant();

	t = TableJCW.getTableFromComPtr
	    ( var[16].detachUnknownPtr(), false );
	
	for( int i=0; i<var.length; i++ ) {
	    var[i].release();
	}

	return t;
    }

    /**
     * Adds Format at position 4.
     */
    @Override
    public Table convertToTable(Variant[] Separator, Variant[] NumColumns, Variant[] NumRows, Variant[] InitialColWidth, Variant[] Format ) throws ComJniException {

	Table t = (Table)null;

	// 5 caller arguments + 11 no-param + 1 result = 17.
	Variant[] var = {
	   Separator==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( Separator[0], true),
	    		 NumColumns==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( NumColumns[0], true),
	    		 
	    NumRows==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( NumRows[0], true),

		 InitialColWidth==null?
		 new Variant((NativeMemory)null, (short) 12 ):
		 new Variant( InitialColWidth[0], true),

		 Format==null?
		 new Variant((NativeMemory)null, (short) 12 ):
		 new Variant(Format[0], true),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( t , true )

	};

	vtblCall( 688, var, Selection.IID );

	if( Separator!=null ) Separator[0] = var[0].getVariant();
	if( NumColumns!=null ) NumColumns[0] = var[1].getVariant();
	if( NumRows!=null ) NumRows[0] = var[2].getVariant();
	if( InitialColWidth!=null ) InitialColWidth[0] = var[3].getVariant();
	if( Format!=null ) Format[0] = var[4].getVariant();

	t = TableJCW.getTableFromComPtr
	    ( var[16].detachUnknownPtr(), false );
	
	for( int i=0; i<var.length; i++ ) {
	    var[i].release();
	}

	return t;
    }

    /**
     * Adds ApplyBorders at position 5.
     */
    @Override
    public Table convertToTable(Variant[] Separator, Variant[] NumColumns, Variant[] NumRows, Variant[] InitialColWidth, Variant[] Format, Variant[] ApplyBorders ) throws ComJniException {

	Table t = (Table)null;

	// 6 caller arguments + 10 no-param + 1 result = 17.
	Variant[] var = {
	   Separator==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( Separator[0], true),
	    		 NumColumns==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( NumColumns[0], true),
	    		 
	    NumRows==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( NumRows[0], true),

		 InitialColWidth==null?
		 new Variant((NativeMemory)null, (short) 12 ):
		 new Variant( InitialColWidth[0], true),

		 Format==null?
		 new Variant((NativeMemory)null, (short) 12 ):
		 new Variant(Format[0], true),

		 ApplyBorders==null?
		 new Variant((NativeMemory)null, (short) 12 ):
		 new Variant(ApplyBorders[0], true),

	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( t , true )

	};

	vtblCall( 688, var, Selection.IID );

	if( Separator!=null ) Separator[0] = var[0].getVariant();
	if( NumColumns!=null ) NumColumns[0] = var[1].getVariant();
	if( NumRows!=null ) NumRows[0] = var[2].getVariant();
	if( InitialColWidth!=null ) InitialColWidth[0] = var[3].getVariant();
	if( Format!=null ) Format[0] = var[4].getVariant();
	if( ApplyBorders!=null ) ApplyBorders[0] = var[5].getVariant();

	t = TableJCW.getTableFromComPtr
	    ( var[16].detachUnknownPtr(), false );
	
	for( int i=0; i<var.length; i++ ) {
	    var[i].release();
	}

	return t;
    }

    /**
     * Adds ApplyShading at position 6.
     */
    @Override
    public Table convertToTable(Variant[] Separator, Variant[] NumColumns, Variant[] NumRows, Variant[] InitialColWidth, Variant[] Format, Variant[] ApplyBorders, Variant[] ApplyShading ) throws ComJniException {

	Table t = (Table)null;

	// 7 caller arguments + 9 no-param + 1 result = 17.
	Variant[] var = {
	   Separator==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( Separator[0], true),
	    		 NumColumns==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( NumColumns[0], true),
	    		 
	    NumRows==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( NumRows[0], true),

		 InitialColWidth==null?
		 new Variant((NativeMemory)null, (short) 12 ):
		 new Variant( InitialColWidth[0], true),

		 Format==null?
		 new Variant((NativeMemory)null, (short) 12 ):
		 new Variant(Format[0], true),

		 ApplyBorders==null?
		 new Variant((NativeMemory)null, (short) 12 ):
		 new Variant(ApplyBorders[0], true),

		 ApplyShading==null?
		 new Variant((NativeMemory)null, (short) 12 ):
		 new Variant(ApplyShading[0], true),

	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( t , true )

	};

	vtblCall( 688, var, Selection.IID );

	if( Separator!=null ) Separator[0] = var[0].getVariant();
	if( NumColumns!=null ) NumColumns[0] = var[1].getVariant();
	if( NumRows!=null ) NumRows[0] = var[2].getVariant();
	if( InitialColWidth!=null ) InitialColWidth[0] = var[3].getVariant();
	if( Format!=null ) Format[0] = var[4].getVariant();
	if( ApplyBorders!=null ) ApplyBorders[0] = var[5].getVariant();
	if( ApplyShading!=null ) ApplyShading[0] = var[6].getVariant();

	t = TableJCW.getTableFromComPtr
	    ( var[16].detachUnknownPtr(), false );
	
	for( int i=0; i<var.length; i++ ) {
	    var[i].release();
	}

	return t;
    }

    /**
     * Adds ApplyFont at position 7. This is the widest overload shown.
     */
    @Override
    public Table convertToTable(Variant[] Separator, Variant[] NumColumns, Variant[] NumRows, Variant[] InitialColWidth, Variant[] Format, Variant[] ApplyBorders, Variant[] ApplyShading, Variant[] ApplyFont ) throws ComJniException {

	Table t = (Table)null;

	// 8 caller arguments + 8 no-param + 1 result = 17. Positions 8 to 15 are never filled from
	// caller data by any overload here.
	Variant[] var = {
	   Separator==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( Separator[0], true),
	    		 NumColumns==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( NumColumns[0], true),
	    		 
	    NumRows==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( NumRows[0], true),

		 InitialColWidth==null?
		 new Variant((NativeMemory)null, (short) 12 ):
		 new Variant( InitialColWidth[0], true),

		 Format==null?
		 new Variant((NativeMemory)null, (short) 12 ):
		 new Variant(Format[0], true),

		 ApplyBorders==null?
		 new Variant((NativeMemory)null, (short) 12 ):
		 new Variant(ApplyBorders[0], true),

		 ApplyShading==null?
		 new Variant((NativeMemory)null, (short) 12 ):
		 new Variant(ApplyShading[0], true),
		 ApplyFont==null?
		 new Variant((NativeMemory)null, (short) 12 ):
		 new Variant(ApplyFont[0], true),
		 new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( t , true )

	};

	vtblCall( 688, var, Selection.IID );

	if( Separator!=null ) Separator[0] = var[0].getVariant();
	if( NumColumns!=null ) NumColumns[0] = var[1].getVariant();
	if( NumRows!=null ) NumRows[0] = var[2].getVariant();
	if( InitialColWidth!=null ) InitialColWidth[0] = var[3].getVariant();
	if( Format!=null ) Format[0] = var[4].getVariant();
	if( ApplyBorders!=null ) ApplyBorders[0] = var[5].getVariant();
	if( ApplyShading!=null ) ApplyShading[0] = var[6].getVariant();
	// Write-back indices 0 to 7 follow the parameter order. Index 16 is skipped here because it is
	// the result, not a caller holder.
	if( ApplyFont!=null ) ApplyFont[0] = var[7].getVariant();

	t = TableJCW.getTableFromComPtr
	    ( var[16].detachUnknownPtr(), false );
	
	for( int i=0; i<var.length; i++ ) {
	    var[i].release();
	}

	return t;
    }
	/**
	 * Wrapper that forwards Selection calls to the underlying interface through vtblCall. Every
	 * convertToTable overload below makes the same native call with a fixed block of 17 arguments.
	 * Only the number of caller-supplied options differs.
	 */
	/**
	 * Nine-option form. Each option is an in/out holder: only element 0 is read before the call
	 * and written after it. A non-null holder of length 0 throws ArrayIndexOutOfBoundsException
	 * while args is being built, before any native call.
	 */
	@Override
	public Table convertToTable(Variant[] option0, Variant[] option1, Variant[] option2, Variant[] option3, Variant[] option4, Variant[] option5, Variant[] option6, Variant[] option7, Variant[] option8) throws ComJniException {
	// Starts null so the result slot at args[16] is built from an empty Table.
	Table result = (Table)null;
	// Layout is fixed at 17 entries: the options from index 0, then no-param fillers, then the
	// result at index 16. Here that is 9 options, 7 fillers and 1 result. A null holder becomes a
	// Variant with no memory and type code 12 instead of a no-param filler, so the slot is still
	// passed. Changing the count or moving the result off index 16 breaks the read at the end.
	Variant[] args = { 
			(option0 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option0[0], true), 
			(option1 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option1[0], true), 
			(option2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option2[0], true), 
			(option3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option3[0], true), 
			(option4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option4[0], true), 
			(option5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option5[0], true), 
			(option6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option6[0], true), 
			(option7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option7[0], true), 
			(option8 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option8[0], true), 
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(result, true)
	};
	// Offset 688 and Selection.IID are shared by all overloads, so they all hit the same native
	// entry with the same arity. If this throws, nothing below runs, and the caller's holders keep
	// the values they passed in.
	vtblCall(688, args, Selection.IID);
	// Write-back runs only for holders the caller supplied. Null options have nowhere to receive a
	// value, and their slot is dropped. Each option i is copied from args[i], so the order must
	// match the array layout above.
	if (option0 != null) {
		option0[0] = args[0].getVariant();
	}
	if (option1 != null) {
		option1[0] = args[1].getVariant();
	}
	if (option2 != null) {
		option2[0] = args[2].getVariant();
	}
	if (option3 != null) {
		option3[0] = args[3].getVariant();
	}
	if (option4 != null) {
		option4[0] = args[4].getVariant();
	}
	if (option5 != null) {
		option5[0] = args[5].getVariant();
	}
	if (option6 != null) {
		option6[0] = args[6].getVariant();
	}
	if (option7 != null) {
		option7[0] = args[7].getVariant();
	}
	if (option8 != null) {
		option8[0] = args[8].getVariant();
	}
	// The result is read from index 16 regardless of how many options were given. It is detached
	// before the loop below releases every slot, index 16 included. The false flag is passed
	// through unchanged.
	result = (Table)TableJCW.getTableFromComPtr(args[16].detachUnknownPtr(), false);
	// Releases every argument, fillers and copies alike. This runs after the write-back and
	// detach, which is why both read args first.
	for (int i=0 ; i<args.length ; i++) {
		args[i].release();
	}
	return result;
}

/**
 * Ten-option form. It follows the same contract as the nine-option form: element 0 of each
 * non-null holder is read and then overwritten, and empty arrays throw.
 */
@Override
public Table convertToTable(Variant[] option0, Variant[] option1, Variant[] option2, Variant[] option3, Variant[] option4, Variant[] option5, Variant[] option6, Variant[] option7, Variant[] option8, Variant[] option9) throws ComJniException {
	Table result = (Table)null;
	// The layout still totals 17: 10 options, 6 fillers, and the result at index 16.
	Variant[] args = { 
			(option0 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option0[0], true), 
			(option1 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option1[0], true), 
			(option2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option2[0], true), 
			(option3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option3[0], true), 
			(option4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option4[0], true), 
			(option5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option5[0], true), 
			(option6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option6[0], true), 
			(option7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option7[0], true), 
			(option8 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option8[0], true), 
			(option9 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option9[0], true), 
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(result, true)
	};
	// Same native entry and offset as every other overload. A failure here leaves all holders
	// untouched.
	vtblCall(688, args, Selection.IID);
	if (option0 != null) {
		option0[0] = args[0].getVariant();
	}
	if (option1 != null) {
		option1[0] = args[1].getVariant();
	}
	if (option2 != null) {
		option2[0] = args[2].getVariant();
	}
	if (option3 != null) {
		option3[0] = args[3].getVariant();
	}
	if (option4 != null) {
		option4[0] = args[4].getVariant();
	}
	if (option5 != null) {
		option5[0] = args[5].getVariant();
	}
	if (option6 != null) {
		option6[0] = args[6].getVariant();
	}
	if (option7 != null) {
		option7[0] = args[7].getVariant();
	}
	if (option8 != null) {
		option8[0] = args[8].getVariant();
	}
	if (option9 != null) {
		option9[0] = args[9].getVariant();
	}
	// Index 16 is unchanged even though the option count grew. The result is detached before the
	// release loop.
	result = (Table)TableJCW.getTableFromComPtr(args[16].detachUnknownPtr(), false);
	for (int i=0 ; i<args.length ; i++) {
		args[i].release();
	}
	return result;
}

/**
 * Eleven-option form, with the same in/out holder rules as the shorter forms.
 */
@Override
public Table convertToTable(Variant[] option0, Variant[] option1, Variant[] option2, Variant[] option3, Variant[] option4, Variant[] option5, Variant[] option6, Variant[] option7, Variant[] option8, Variant[] option9, Variant[] option10) throws ComJniException {
	Table result = (Table)null;
	// 11 options, 5 fillers and the result give 17 entries, with the result fixed at index 16.
	Variant[] args = { 
			(option0 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option0[0], true), 
			(option1 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option1[0], true), 
			(option2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option2[0], true), 
			(option3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option3[0], true), 
			(option4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option4[0], true), 
			(option5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option5[0], true), 
			(option6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option6[0], true), 
			(option7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option7[0], true), 
			(option8 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option8[0], true), 
			(option9 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option9[0], true), 
			(option10 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option10[0], true), 
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(result, true)
	};
	vtblCall(688, args, Selection.IID);
	if (option0 != null) {
		option0[0] = args[0].getVariant();
	}
	if (option1 != null) {
		option1[0] = args[1].getVariant();
	}
	if (option2 != null) {
		option2[0] = args[2].getVariant();
	}
	if (option3 != null) {
		option3[0] = args[3].getVariant();
	}
	if (option4 != null) {
		option4[0] = args[4].getVariant();
	}
	if (option5 != null) {
		option5[0] = args[5].getVariant();
	}
	if (option6 != null) {
		option6[0] = args[6].getVariant();
	}
	if (option7 != null) {
		option7[0] = args[7].getVariant();
	}
	if (option8 != null) {
		option8[0] = args[8].getVariant();
	}
	if (option9 != null) {
		option9[0] = args[9].getVariant();
	}
	if (option10 != null) {
		option10[0] = args[10].getVariant();
	}
	// Detached from the fixed result slot before the loop releases every entry.
	result = (Table)TableJCW.getTableFromComPtr(args[16].detachUnknownPtr(), false);
	for (int i=0 ; i<args.length ; i++) {
		args[i].release();
	}
	return result;
}

/**
 * Twelve-option form, with the same in/out holder rules as the shorter forms.
 */
@Override
public Table convertToTable(Variant[] option0, Variant[] option1, Variant[] option2, Variant[] option3, Variant[] option4, Variant[] option5, Variant[] option6, Variant[] option7, Variant[] option8, Variant[] option9, Variant[] option10, Variant[] option11) throws ComJniException {
	Table result = (Table)null;
	// 12 options, 4 fillers and the result give 17 entries, with the result fixed at index 16.
	Variant[] args = { 
			(option0 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option0[0], true), 
			(option1 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option1[0], true), 
			(option2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option2[0], true), 
			(option3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option3[0], true), 
			(option4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option4[0], true), 
			(option5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option5[0], true), 
			(option6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option6[0], true), 
			(option7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option7[0], true), 
			(option8 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option8[0], true), 
			(option9 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option9[0], true), 
			(option10 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option10[0], true), 
			(option11 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option11[0], true), 
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(result, true)
	};
	vtblCall(688, args, Selection.IID);
	if (option0 != null) {
		option0[0] = args[0].getVariant();
	}
	if (option1 != null) {
		option1[0] = args[1].getVariant();
	}
	if (option2 != null) {
		option2[0] = args[2].getVariant();
	}
	if (option3 != null) {
		option3[0] = args[3].getVariant();
	}
	if (option4 != null) {
		option4[0] = args[4].getVariant();
	}
	if (option5 != null) {
		option5[0] = args[5].getVariant();
	}
	if (option6 != null) {
		option6[0] = args[6].getVariant();
	}
	if (option7 != null) {
		option7[0] = args[7].getVariant();
	}
	if (option8 != null) {
		option8[0] = args[8].getVariant();
	}
	if (option9 != null) {
		option9[0] = args[9].getVariant();
	}
	if (option10 != null) {
		option10[0] = args[10].getVariant();
	}
	if (option11 != null) {
		option11[0] = args[11].getVariant();
	}
	// Detached from the fixed result slot before the loop releases every entry.
	result = (Table)TableJCW.getTableFromComPtr(args[16].detachUnknownPtr(), false);
	for (int i=0 ; i<args.length ; i++) {
		args[i].release();
	}
	return result;
}

/**
 * Thirteen-option form, with the same in/out holder rules as the shorter forms.
 */
@Override
public Table convertToTable(Variant[] option0, Variant[] option1, Variant[] option2, Variant[] option3, Variant[] option4, Variant[] option5, Variant[] option6, Variant[] option7, Variant[] option8, Variant[] option9, Variant[] option10, Variant[] option11, Variant[] option12) throws ComJniException {
	Table result = (Table)null;
	// 13 options, 3 fillers and the result give 17 entries, with the result fixed at index 16.
	Variant[] args = { 
			(option0 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option0[0], true), 
			(option1 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option1[0], true), 
			(option2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option2[0], true), 
			(option3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option3[0], true), 
			(option4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option4[0], true), 
			(option5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option5[0], true), 
			(option6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option6[0], true), 
			(option7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option7[0], true), 
			(option8 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option8[0], true), 
			(option9 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option9[0], true), 
			(option10 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option10[0], true), 
			(option11 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option11[0], true), 
			(option12 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option12[0], true), 
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(result, true)
	};
	vtblCall(688, args, Selection.IID);
	if (option0 != null) {
		option0[0] = args[0].getVariant();
	}
	if (option1 != null) {
		option1[0] = args[1].getVariant();
	}
	if (option2 != null) {
		option2[0] = args[2].getVariant();
	}
	if (option3 != null) {
		option3[0] = args[3].getVariant();
	}
	if (option4 != null) {
		option4[0] = args[4].getVariant();
	}
	if (option5 != null) {
		option5[0] = args[5].getVariant();
	}
	if (option6 != null) {
		option6[0] = args[6].getVariant();
	}
	if (option7 != null) {
		option7[0] = args[7].getVariant();
	}
	if (option8 != null) {
		option8[0] = args[8].getVariant();
	}
	if (option9 != null) {
		option9[0] = args[9].getVariant();
	}
	if (option10 != null) {
		option10[0] = args[10].getVariant();
	}
	if (option11 != null) {
		option11[0] = args[11].getVariant();
	}
	if (option12 != null) {
		option12[0] = args[12].getVariant();
	}
	// Detached from the fixed result slot before the loop releases every entry.
	result = (Table)TableJCW.getTableFromComPtr(args[16].detachUnknownPtr(), false);
	for (int i=0 ; i<args.length ; i++) {
		args[i].release();
	}
	return result;
}

/**
 * Fourteen-option form, with the same in/out holder rules as the shorter forms.
 */
@Override
public Table convertToTable(Variant[] option0, Variant[] option1, Variant[] option2, Variant[] option3, Variant[] option4, Variant[] option5, Variant[] option6, Variant[] option7, Variant[] option8, Variant[] option9, Variant[] option10, Variant[] option11, Variant[] option12, Variant[] option13) throws ComJniException {
	Table result = (Table)null;
	// 14 options, 2 fillers and the result give 17 entries, with the result fixed at index 16.
	Variant[] args = { 
			(option0 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option0[0], true), 
			(option1 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option1[0], true), 
			(option2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option2[0], true), 
			(option3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option3[0], true), 
			(option4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option4[0], true), 
			(option5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option5[0], true), 
			(option6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option6[0], true), 
			(option7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option7[0], true), 
			(option8 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option8[0], true), 
			(option9 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option9[0], true), 
			(option10 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option10[0], true), 
			(option11 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option11[0], true), 
			(option12 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option12[0], true), 
			(option13 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option13[0], true), 
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(result, true)
	};
	vtblCall(688, args, Selection.IID);
	if (option0 != null) {
		option0[0] = args[0].getVariant();
	}
	if (option1 != null) {
		option1[0] = args[1].getVariant();
	}
	if (option2 != null) {
		option2[0] = args[2].getVariant();
	}
	if (option3 != null) {
		option3[0] = args[3].getVariant();
	}
	if (option4 != null) {
		option4[0] = args[4].getVariant();
	}
	if (option5 != null) {
		option5[0] = args[5].getVariant();
	}
	if (option6 != null) {
		option6[0] = args[6].getVariant();
	}
	if (option7 != null) {
		option7[0] = args[7].getVariant();
	}
	if (option8 != null) {
		option8[0] = args[8].getVariant();
	}
	if (option9 != null) {
		option9[0] = args[9].getVariant();
	}
	if (option10 != null) {
		option10[0] = args[10].getVariant();
	}
	if (option11 != null) {
		option11[0] = args[11].getVariant();
	}
	if (option12 != null) {
		option12[0] = args[12].getVariant();
	}
	if (option13 != null) {
		option13[0] = args[13].getVariant();
	}
	// Detached from the fixed result slot before the loop releases every entry.
	result = (Table)TableJCW.getTableFromComPtr(args[16].detachUnknownPtr(), false);
	for (int i=0 ; i<args.length ; i++) {
		args[i].release();
	}
	return result;
}

/**
 * Fifteen-option form, the largest here. Only one filler is left, so adding a sixteenth option
 * would reach index 16, where the result lives.
 */
@Override
public Table convertToTable(Variant[] option0, Variant[] option1, Variant[] option2, Variant[] option3, Variant[] option4, Variant[] option5, Variant[] option6, Variant[] option7, Variant[] option8, Variant[] option9, Variant[] option10, Variant[] option11, Variant[] option12, Variant[] option13, Variant[] option14) throws ComJniException {
	Table result = (Table)null;
	// 15 options, 1 filler and the result give 17 entries, with the result fixed at index 16.
	Variant[] args = { 
			(option0 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option0[0], true), 
			(option1 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option1[0], true), 
			(option2 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option2[0], true), 
			(option3 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option3[0], true), 
			(option4 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option4[0], true), 
			(option5 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option5[0], true), 
			(option6 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option6[0], true), 
			(option7 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option7[0], true), 
			(option8 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option8[0], true), 
			(option9 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option9[0], true), 
			(option10 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option10[0], true), 
			(option11 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option11[0], true), 
			(option12 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option12[0], true), 
			(option13 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option13[0], true), 
			(option14 == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(option14[0], true), 
			new Variant(Variant.createNoParam(), true),
			new Variant(result, true)
	};
	vtblCall(688, args, Selection.IID);
	if (option0 != null) {
		option0[0] = args[0].getVariant();
	}
	if (option1 != null) {
		option1[0] = args[1].getVariant();
	}
	if (option2 != null) {
		option2[0] = args[2].getVariant();
	}
	if (option3 != null) {
		option3[0] = args[3].getVariant();
	}
	if (option4 != null) {
		option4[0] = args[4].getVariant();
	}
	if (option5 != null) {
		option5[0] = args[5].getVariant();
	}
	if (option6 != null) {
		option6[0] = args[6].getVariant();
	}
	if (option7 != null) {
		option7[0] = args[7].getVariant();
	}
	if (option8 != null) {
		option8[0] = args[8].getVariant();
	}
	if (option9 != null) {
		option9[0] = args[9].getVariant();
	}
	if (option10 != null) {
		option10[0] = args[10].getVariant();
	}
	if (option11 != null) {
		option11[0] = args[11].getVariant();
	}
	if (option12 != null) {
		option12[0] = args[12].getVariant();
	}
	if (option13 != null) {
		option13[0] = args[13].getVariant();
	}
	if (option14 != null) {
		option14[0] = args[14].getVariant();
	}
	// Detached from the fixed result slot before the loop releases every entry.
	result = (Table)TableJCW.getTableFromComPtr(args[16].detachUnknownPtr(), false);
	for (int i=0 ; i<args.length ; i++) {
		args[i].release();
	}
	return result;
}
	/**
	 * Java wrapper around the Word Selection dispatch interface.
	 */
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

	/**
	 * The sort overloads differ only in how many leading slots of the 22-argument call come from the
	 * caller. The remaining slots are always sent as missing, so callers use the shortest overload
	 * that covers the last key they need.
	 */
	/**
	 * Passes six sort arguments by reference through one-element arrays. Each non-null keyN[0] is
	 * sent in and replaced afterward with what its slot holds after the call.
	 */
	@Override
	public void sort(Variant[] key1, Variant[] key2, Variant[] key3, Variant[] key4, Variant[] key5,
		    Variant[] key6) throws ComJniException {
		    // The array always has 22 slots, whatever the overload. Here slots 0 to 5 take key1 to
		    // key6, and the other sixteen are filled as missing.
		    Variant[] args = new Variant[22];
		    // A non-null key array must hold at least one element, because index 0 is read here
		    // and overwritten after the call. An empty array throws ArrayIndexOutOfBoundsException
		    // before the native call is made. A null key is sent as a type-12 Variant with no
		    // memory instead.
		    args[0] = key1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key1[0], true);
		    args[1] = key2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key2[0], true);
		    args[2] = key3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key3[0], true);
		    args[3] = key4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key4[0], true);
		    args[4] = key5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key5[0], true);
		    args[5] = key6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key6[0], true);

		    // remaining optional parameters of Sort are passed as missing
		    args[6] = new Variant(Variant.createNoParam(), true);
		    args[7] = new Variant(Variant.createNoParam(), true);
		    args[8] = new Variant(Variant.createNoParam(), true);
		    args[9] = new Variant(Variant.createNoParam(), true);
		    args[10] = new Variant(Variant.createNoParam(), true);
		    args[11] = new Variant(Variant.createNoParam(), true);
		    args[12] = new Variant(Variant.createNoParam(), true);
		    args[13] = new Variant(Variant.createNoParam(), true);
		    args[14] = new Variant(Variant.createNoParam(), true);
		    args[15] = new Variant(Variant.createNoParam(), true);
		    args[16] = new Variant(Variant.createNoParam(), true);
		    args[17] = new Variant(Variant.createNoParam(), true);
		    args[18] = new Variant(Variant.createNoParam(), true);
		    args[19] = new Variant(Variant.createNoParam(), true);
		    args[20] = new Variant(Variant.createNoParam(), true);
		    args[21] = new Variant(Variant.createNoParam(), true);
		    
		    // Every overload calls the same entry, 772, against Selection.IID with a 22-slot
		    // array. Keep the index and the slot count identical across all overloads so each form
		    // sends the same argument list.
		    vtblCall(772, args, Selection.IID);
		    // Only keys the caller passed are written back. A null key was sent as a placeholder
		    // and receives nothing. If vtblCall throws, none of the key arrays is updated.
		    if (key1 != null) key1[0] = args[0].getVariant();
		    if (key2 != null) key2[0] = args[1].getVariant();
		    if (key3 != null) key3[0] = args[2].getVariant();
		    if (key4 != null) key4[0] = args[3].getVariant();
		    if (key5 != null) key5[0] = args[4].getVariant();
		    if (key6 != null) key6[0] = args[5].getVariant();
		    // The release loop runs only after the write-back above, so each key is read from its
		    // slot before that slot is released. All 22 slots are released, including the
		    // missing-parameter fillers.
		    for (int i = 0; i < args.length; i++) args[i].release();
		  }

	/**
	 * This is the six-key form with key7 added in slot 6.
	 */
	@Override
	public void sort(Variant[] key1, Variant[] key2, Variant[] key3, Variant[] key4, Variant[] key5,
		    Variant[] key6, Variant[] key7) throws ComJniException {
		    Variant[] args = new Variant[22];
		    args[0] = key1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key1[0], true);
		    args[1] = key2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key2[0], true);
		    args[2] = key3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key3[0], true);
		    args[3] = key4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key4[0], true);
		    args[4] = key5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key5[0], true);
		    args[5] = key6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key6[0], true);
		    args[6] = key7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key7[0], true);

		    // The first missing slot index always equals the number of keys. Here 7 keys leave
		    // slots 7 to 21, fifteen in all, missing.
		    args[7] = new Variant(Variant.createNoParam(), true);
		    args[8] = new Variant(Variant.createNoParam(), true);
		    args[9] = new Variant(Variant.createNoParam(), true);
		    args[10] = new Variant(Variant.createNoParam(), true);
		    args[11] = new Variant(Variant.createNoParam(), true);
		    args[12] = new Variant(Variant.createNoParam(), true);
		    args[13] = new Variant(Variant.createNoParam(), true);
		    args[14] = new Variant(Variant.createNoParam(), true);
		    args[15] = new Variant(Variant.createNoParam(), true);
		    args[16] = new Variant(Variant.createNoParam(), true);
		    args[17] = new Variant(Variant.createNoParam(), true);
		    args[18] = new Variant(Variant.createNoParam(), true);
		    args[19] = new Variant(Variant.createNoParam(), true);
		    args[20] = new Variant(Variant.createNoParam(), true);
		    args[21] = new Variant(Variant.createNoParam(), true);
		    vtblCall(772, args, Selection.IID);
		    if (key1 != null) key1[0] = args[0].getVariant();
		    if (key2 != null) key2[0] = args[1].getVariant();
		    if (key3 != null) key3[0] = args[2].getVariant();
		    if (key4 != null) key4[0] = args[3].getVariant();
		    if (key5 != null) key5[0] = args[4].getVariant();
		    if (key6 != null) key6[0] = args[5].getVariant();
		    if (key7 != null) key7[0] = args[6].getVariant();

		    // As in every overload, release must stay after the write-back.
		    for (int i = 0; i < args.length; i++) args[i].release();
		  }

	/**
	 * Eight keys fill slots 0 to 7, and the fourteen slots 8 to 21 are sent as missing.
	 */
	@Override
	public void sort(Variant[] key1, Variant[] key2, Variant[] key3, Variant[] key4, Variant[] key5,
		    Variant[] key6, Variant[] key7, Variant[] key8) throws ComJniException {
		    Variant[] args = new Variant[22];
		    args[0] = key1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key1[0], true);
		    args[1] = key2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key2[0], true);
		    args[2] = key3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key3[0], true);
		    args[3] = key4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key4[0], true);
		    args[4] = key5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key5[0], true);
		    args[5] = key6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key6[0], true);
		    args[6] = key7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key7[0], true);
		    args[7] = key8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key8[0], true);
		    
		    args[8] = new Variant(Variant.createNoParam(), true);
		    args[9] = new Variant(Variant.createNoParam(), true);
		    args[10] = new Variant(Variant.createNoParam(), true);
		    args[11] = new Variant(Variant.createNoParam(), true);
		    args[12] = new Variant(Variant.createNoParam(), true);
		    args[13] = new Variant(Variant.createNoParam(), true);
		    args[14] = new Variant(Variant.createNoParam(), true);
		    args[15] = new Variant(Variant.createNoParam(), true);
		    args[16] = new Variant(Variant.createNoParam(), true);
		    args[17] = new Variant(Variant.createNoParam(), true);
		    args[18] = new Variant(Variant.createNoParam(), true);
		    args[19] = new Variant(Variant.createNoParam(), true);
		    args[20] = new Variant(Variant.createNoParam(), true);
		    args[21] = new Variant(Variant.createNoParam(), true);
		    vtblCall(772, args, Selection.IID);
		    if (key1 != null) key1[0] = args[0].getVariant();
		    if (key2 != null) key2[0] = args[1].getVariant();
		    if (key3 != null) key3[0] = args[2].getVariant();
		    if (key4 != null) key4[0] = args[3].getVariant();
		    if (key5 != null) key5[0] = args[4].getVariant();
		    if (key6 != null) key6[0] = args[5].getVariant();
		    if (key7 != null) key7[0] = args[6].getVariant();
		    // key8 is the last caller slot here, args[7]. Any slot after it was a filler and is
		    // never copied back.
		    if (key8 != null) key8[0] = args[7].getVariant();

		    for (int i = 0; i < args.length; i++) args[i].release();
		  }

	/**
	 * Nine keys fill slots 0 to 8, and the thirteen slots 9 to 21 are sent as missing.
	 */
	@Override
	public void sort(Variant[] key1, Variant[] key2, Variant[] key3, Variant[] key4, Variant[] key5,
		    Variant[] key6, Variant[] key7, Variant[] key8, Variant[] key9) throws ComJniException {
		    Variant[] args = new Variant[22];
		    args[0] = key1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key1[0], true);
		    args[1] = key2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key2[0], true);
		    args[2] = key3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key3[0], true);
		    args[3] = key4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key4[0], true);
		    args[4] = key5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key5[0], true);
		    args[5] = key6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key6[0], true);
		    args[6] = key7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key7[0], true);
		    args[7] = key8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key8[0], true);
		    args[8] = key9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key9[0], true);
		   
		    args[9] = new Variant(Variant.createNoParam(), true);
		    args[10] = new Variant(Variant.createNoParam(), true);
		    args[11] = new Variant(Variant.createNoParam(), true);
		    args[12] = new Variant(Variant.createNoParam(), true);
		    args[13] = new Variant(Variant.createNoParam(), true);
		    args[14] = new Variant(Variant.createNoParam(), true);
		    args[15] = new Variant(Variant.createNoParam(), true);
		    args[16] = new Variant(Variant.createNoParam(), true);
		    args[17] = new Variant(Variant.createNoParam(), true);
		    args[18] = new Variant(Variant.createNoParam(), true);
		    args[19] = new Variant(Variant.createNoParam(), true);
		    args[20] = new Variant(Variant.createNoParam(), true);
		    args[21] = new Variant(Variant.createNoParam(), true);
		    vtblCall(772, args, Selection.IID);
		    if (key1 != null) key1[0] = args[0].getVariant();
		    if (key2 != null) key2[0] = args[1].getVariant();
		    if (key3 != null) key3[0] = args[2].getVariant();
		    if (key4 != null) key4[0] = args[3].getVariant();
		    if (key5 != null) key5[0] = args[4].getVariant();
		    if (key6 != null) key6[0] = args[5].getVariant();
		    if (key7 != null) key7[0] = args[6].getVariant();
		    if (key8 != null) key8[0] = args[7].getVariant();
		    if (key9 != null) key9[0] = args[8].getVariant();
		    
		    for (int i = 0; i < args.length; i++) args[i].release();
		  }

	/**
	 * Ten keys fill slots 0 to 9, and the twelve slots 10 to 21 are sent as missing.
	 */
	@Override
	public void sort(Variant[] key1, Variant[] key2, Variant[] key3, Variant[] key4, Variant[] key5,
		    Variant[] key6, Variant[] key7, Variant[] key8, Variant[] key9, Variant[] key10)
		    throws ComJniException {
		    Variant[] args = new Variant[22];
		    args[0] = key1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key1[0], true);
		    args[1] = key2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key2[0], true);
		    args[2] = key3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key3[0], true);
		    args[3] = key4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key4[0], true);
		    args[4] = key5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key5[0], true);
		    args[5] = key6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key6[0], true);
		    args[6] = key7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key7[0], true);
		    args[7] = key8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key8[0], true);
		    args[8] = key9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key9[0], true);
		    args[9] = key10 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key10[0], true);
		    
		    args[10] = new Variant(Variant.createNoParam(), true);
		    args[11] = new Variant(Variant.createNoParam(), true);
		    args[12] = new Variant(Variant.createNoParam(), true);
		    args[13] = new Variant(Variant.createNoParam(), true);
		    args[14] = new Variant(Variant.createNoParam(), true);
		    args[15] = new Variant(Variant.createNoParam(), true);
		    args[16] = new Variant(Variant.createNoParam(), true);
		    args[17] = new Variant(Variant.createNoParam(), true);
		    args[18] = new Variant(Variant.createNoParam(), true);
		    args[19] = new Variant(Variant.createNoParam(), true);
		    args[20] = new Variant(Variant.createNoParam(), true);
		    args[21] = new Variant(Variant.createNoParam(), true);
		    vtblCall(772, args, Selection.IID);
		    if (key1 != null) key1[0] = args[0].getVariant();
		    if (key2 != null) key2[0] = args[1].getVariant();
		    if (key3 != null) key3[0] = args[2].getVariant();
		    if (key4 != null) key4[0] = args[3].getVariant();
		    if (key5 != null) key5[0] = args[4].getVariant();
		    if (key6 != null) key6[0] = args[5].getVariant();
		    if (key7 != null) key7[0] = args[6].getVariant();
		    if (key8 != null) key8[0] = args[7].getVariant();
		    if (key9 != null) key9[0] = args[8].getVariant();
		    if (key10 != null) key10[0] = args[9].getVariant();
		    
		    for (int i = 0; i < args.length; i++) args[i].release();
		  }

	/**
	 * Eleven keys fill slots 0 to 10, and the eleven slots 11 to 21 are sent as missing.
	 */
	@Override
	public void sort(Variant[] key1, Variant[] key2, Variant[] key3, Variant[] key4, Variant[] key5,
		    Variant[] key6, Variant[] key7, Variant[] key8, Variant[] key9, Variant[] key10,
		    Variant[] key11) throws ComJniException {
		    Variant[] args = new Variant[22];
		    args[0] = key1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key1[0], true);
		    args[1] = key2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key2[0], true);
		    args[2] = key3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key3[0], true);
		    args[3] = key4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key4[0], true);
		    args[4] = key5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key5[0], true);
		    args[5] = key6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key6[0], true);
		    args[6] = key7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key7[0], true);
		    args[7] = key8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key8[0], true);
		    args[8] = key9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key9[0], true);
		    args[9] = key10 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key10[0], true);
		    args[10] = key11 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key11[0], true);
		    
		    args[11] = new Variant(Variant.createNoParam(), true);
		    args[12] = new Variant(Variant.createNoParam(), true);
		    args[13] = new Variant(Variant.createNoParam(), true);
		    args[14] = new Variant(Variant.createNoParam(), true);
		    args[15] = new Variant(Variant.createNoParam(), true);
		    args[16] = new Variant(Variant.createNoParam(), true);
		    args[17] = new Variant(Variant.createNoParam(), true);
		    args[18] = new Variant(Variant.createNoParam(), true);
		    args[19] = new Variant(Variant.createNoParam(), true);
		    args[20] = new Variant(Variant.createNoParam(), true);
		    args[21] = new Variant(Variant.createNoParam(), true);
		    vtblCall(772, args, Selection.IID);
		    if (key1 != null) key1[0] = args[0].getVariant();
		    if (key2 != null) key2[0] = args[1].getVariant();
		    if (key3 != null) key3[0] = args[2].getVariant();
		    if (key4 != null) key4[0] = args[3].getVariant();
		    if (key5 != null) key5[0] = args[4].getVariant();
		    if (key6 != null) key6[0] = args[5].getVariant();
		    if (key7 != null) key7[0] = args[6].getVariant();
		    if (key8 != null) key8[0] = args[7].getVariant();
		    if (key9 != null) key9[0] = args[8].getVariant();
		    if (key10 != null) key10[0] = args[9].getVariant();
		    if (key11 != null) key11[0] = args[10].getVariant();
		  
		    for (int i = 0; i < args.length; i++) args[i].release();
		  }

	/**
	 * Twelve keys fill slots 0 to 11, and the ten slots 12 to 21 are sent as missing.
	 */
	@Override
	public void sort(Variant[] key1, Variant[] key2, Variant[] key3, Variant[] key4, Variant[] key5,
		    Variant[] key6, Variant[] key7, Variant[] key8, Variant[] key9, Variant[] key10,
		    Variant[] key11, Variant[] key12) throws ComJniException {
		    Variant[] args = new Variant[22];
		    args[0] = key1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key1[0], true);
		    args[1] = key2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key2[0], true);
		    args[2] = key3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key3[0], true);
		    args[3] = key4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key4[0], true);
		    args[4] = key5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key5[0], true);
		    args[5] = key6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key6[0], true);
		    args[6] = key7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key7[0], true);
		    args[7] = key8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key8[0], true);
		    args[8] = key9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key9[0], true);
		    args[9] = key10 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key10[0], true);
		    args[10] = key11 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key11[0], true);
		    args[11] = key12 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key12[0], true);
		   
		    args[12] = new Variant(Variant.createNoParam(), true);
		    args[13] = new Variant(Variant.createNoParam(), true);
		    args[14] = new Variant(Variant.createNoParam(), true);
		    args[15] = new Variant(Variant.createNoParam(), true);
		    args[16] = new Variant(Variant.createNoParam(), true);
		    args[17] = new Variant(Variant.createNoParam(), true);
		    args[18] = new Variant(Variant.createNoParam(), true);
		    args[19] = new Variant(Variant.createNoParam(), true);
		    args[20] = new Variant(Variant.createNoParam(), true);
		    args[21] = new Variant(Variant.createNoParam(), true);
		    vtblCall(772, args, Selection.IID);
		    if (key1 != null) key1[0] = args[0].getVariant();
		    if (key2 != null) key2[0] = args[1].getVariant();
		    if (key3 != null) key3[0] = args[2].getVariant();
		    if (key4 != null) key4[0] = args[3].getVariant();
		    if (key5 != null) key5[0] = args[4].getVariant();
		    if (key6 != null) key6[0] = args[5].getVariant();
		    if (key7 != null) key7[0] = args[6].getVariant();
		    if (key8 != null) key8[0] = args[7].getVariant();
		    if (key9 != null) key9[0] = args[8].getVariant();
		    if (key10 != null) key10[0] = args[9].getVariant();
		    if (key11 != null) key11[0] = args[10].getVariant();
		    if (key12 != null) key12[0] = args[11].getVariant();
		    
		    for (int i = 0; i < args.length; i++) args[i].release();
		  }

	/**
	 * This is the widest overload: thirteen keys fill slots 0 to 12. The nine slots 13 to 21 are
	 * still sent as missing, because no overload exposes them.
	 */
	@Override
	public void sort(Variant[] key1, Variant[] key2, Variant[] key3, Variant[] key4, Variant[] key5,
		    Variant[] key6, Variant[] key7, Variant[] key8, Variant[] key9, Variant[] key10,
		    Variant[] key11, Variant[] key12, Variant[] key13) throws ComJniException {
		    Variant[] args = new Variant[22];
		    args[0] = key1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key1[0], true);
		    args[1] = key2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key2[0], true);
		    args[2] = key3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key3[0], true);
		    args[3] = key4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key4[0], true);
		    args[4] = key5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key5[0], true);
		    args[5] = key6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key6[0], true);
		    args[6] = key7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key7[0], true);
		    args[7] = key8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key8[0], true);
		    args[8] = key9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key9[0], true);
		    args[9] = key10 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key10[0], true);
		    args[10] = key11 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key11[0], true);
		    args[11] = key12 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key12[0], true);
		    // A key uses the same slot in the fill and the write-back, for example key13 with
		    // args[12]. Both places must change together when a key is added or moved.
		    args[12] = key13 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(key13[0], true);

		    args[13] = new Variant(Variant.createNoParam(), true);
		    args[14] = new Variant(Variant.createNoParam(), true);
		    args[15] = new Variant(Variant.createNoParam(), true);
		    args[16] = new Variant(Variant.createNoParam(), true);
		    args[17] = new Variant(Variant.createNoParam(), true);
		    args[18] = new Variant(Variant.createNoParam(), true);
		    args[19] = new Variant(Variant.createNoParam(), true);
		    args[20] = new Variant(Variant.createNoParam(), true);
		    args[21] = new Variant(Variant.createNoParam(), true);
		    vtblCall(772, args, Selection.IID);
		    if (key1 != null) key1[0] = args[0].getVariant();
		    if (key2 != null) key2[0] = args[1].getVariant();
		    if (key3 != null) key3[0] = args[2].getVariant();
		    if (key4 != null) key4[0] = args[3].getVariant();
		    if (key5 != null) key5[0] = args[4].getVariant();
		    if (key6 != null) key6[0] = args[5].getVariant();
		    if (key7 != null) key7[0] = args[6].getVariant();
		    if (key8 != null) key8[0] = args[7].getVariant();
		    if (key9 != null) key9[0] = args[8].getVariant();
		    if (key10 != null) key10[0] = args[9].getVariant();
		    if (key11 != null) key11[0] = args[10].getVariant();
		    if (key12 != null) key12[0] = args[11].getVariant();
		    if (key13 != null) key13[0] = args[12].getVariant();
		    // Release follows the write-back directly, so no key is read after its slot has been
		    // released.
		    for (int i = 0; i < args.length; i++) args[i].release();
		  }

    /**
     * Every sort overload sends exactly 22 argument Variants to the same native entry, vtable slot 772
     * under Selection.IID. The overloads differ only in how many leading slots come from the caller.
     * Each holder array is in-out: only element 0 is read before the call, and only element 0 is
     * overwritten after it.
     */
    // Each sort overload passes its by-reference arguments first and fills the remaining optional slots with "no param" Variants.
    @Override
    public void sort(Variant[] v1, Variant[] v2, Variant[] v3, Variant[] v4, Variant[] v5, Variant[] v6, Variant[] v7, Variant[] v8, Variant[] v9, Variant[] v10, Variant[] v11, Variant[] v12, Variant[] v13, Variant[] v14)
            throws ComJniException {
        // The slot count is fixed at 22 here: 14 caller slots plus 8 no-param slots. A null holder
        // still occupies its position as a Variant of type 12 with no native memory, so later
        // arguments keep their positions. A non-null holder must have at least one element, or
        // reading element 0 throws ArrayIndexOutOfBoundsException before the native call.
        Variant args[] = new Variant[]{
            v1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v1[0], true),
            v2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v2[0], true),
            v3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v3[0], true),
            v4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v4[0], true),
            v5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v5[0], true),
            v6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v6[0], true),
            v7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v7[0], true),
            v8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v8[0], true),
            v9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v9[0], true),
            v10 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v10[0], true),
            v11 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v11[0], true),
            v12 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v12[0], true),
            v13 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v13[0], true),
            v14 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v14[0], true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)};
        // If this call throws ComJniException, the write-back below never runs, so every holder
        // keeps the value it had on entry.
        vtblCall(772, args, Selection.IID);
        // Only non-null holders receive results. Holder vN maps to args[N-1], so v1 reads args[0]
        // and v14 reads args[13]. The result left in a null holder's slot is dropped.
        if (v1 != null) {
            v1[0] = args[0].getVariant();
        }
        if (v2 != null) {
            v2[0] = args[1].getVariant();
        }
        if (v3 != null) {
            v3[0] = args[2].getVariant();
        }
        if (v4 != null) {
            v4[0] = args[3].getVariant();
        }
        if (v5 != null) {
            v5[0] = args[4].getVariant();
        }
        if (v6 != null) {
            v6[0] = args[5].getVariant();
        }
        if (v7 != null) {
            v7[0] = args[6].getVariant();
        }
        if (v8 != null) {
            v8[0] = args[7].getVariant();
        }
        if (v9 != null) {
            v9[0] = args[8].getVariant();
        }
        if (v10 != null) {
            v10[0] = args[9].getVariant();
        }
        if (v11 != null) {
            v11[0] = args[10].getVariant();
        }
        if (v12 != null) {
            v12[0] = args[11].getVariant();
        }
        if (v13 != null) {
            v13[0] = args[12].getVariant();
        }
        if (v14 != null) {
            v14[0] = args[13].getVariant();
        }
        // Release must follow all the getVariant reads, because the results are taken from args.
        // Moving this loop above the write-back would read from already released Variants. All 22
        // entries are released, including the no-param ones.
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    /**
     * This makes the same native call as the 14-holder overload with one more caller slot. 15
     * caller slots plus 7 no-param slots keeps the total at 22.
     */
    @Override
    public void sort(Variant[] v1, Variant[] v2, Variant[] v3, Variant[] v4, Variant[] v5, Variant[] v6, Variant[] v7, Variant[] v8, Variant[] v9, Variant[] v10, Variant[] v11, Variant[] v12, Variant[] v13, Variant[] v14, Variant[] v15)
            throws ComJniException {
        // Null holders get the type-12 placeholder. Any non-null holder must have at least one
        // element.
        Variant args[] = new Variant[]{
            v1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v1[0], true),
            v2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v2[0], true),
            v3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v3[0], true),
            v4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v4[0], true),
            v5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v5[0], true),
            v6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v6[0], true),
            v7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v7[0], true),
            v8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v8[0], true),
            v9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v9[0], true),
            v10 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v10[0], true),
            v11 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v11[0], true),
            v12 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v12[0], true),
            v13 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v13[0], true),
            v14 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v14[0], true),
            v15 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v15[0], true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)};
        // The slot and IID match every other sort overload; only the argument contents differ.
        vtblCall(772, args, Selection.IID);
        if (v1 != null) {
            v1[0] = args[0].getVariant();
        }
        if (v2 != null) {
            v2[0] = args[1].getVariant();
        }
        if (v3 != null) {
            v3[0] = args[2].getVariant();
        }
        if (v4 != null) {
            v4[0] = args[3].getVariant();
        }
        if (v5 != null) {
            v5[0] = args[4].getVariant();
        }
        if (v6 != null) {
            v6[0] = args[5].getVariant();
        }
        if (v7 != null) {
            v7[0] = args[6].getVariant();
        }
        if (v8 != null) {
            v8[0] = args[7].getVariant();
        }
        if (v9 != null) {
            v9[0] = args[8].getVariant();
        }
        if (v10 != null) {
            v10[0] = args[9].getVariant();
        }
        if (v11 != null) {
            v11[0] = args[10].getVariant();
        }
        if (v12 != null) {
            v12[0] = args[11].getVariant();
        }
        if (v13 != null) {
            v13[0] = args[12].getVariant();
        }
        if (v14 != null) {
            v14[0] = args[13].getVariant();
        }
        // v15 is the last caller slot. args[15] through args[21] are no-param slots and are never
        // copied back to a holder.
        if (v15 != null) {
            v15[0] = args[14].getVariant();
        }
        // This loop stays after the write-back for the same reason as in the other overloads:
        // results are read from args before it is released.
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    /**
     * 16 caller slots plus 6 no-param slots gives the fixed total of 22.
     */
    @Override
    public void sort(Variant[] v1, Variant[] v2, Variant[] v3, Variant[] v4, Variant[] v5, Variant[] v6, Variant[] v7, Variant[] v8, Variant[] v9, Variant[] v10, Variant[] v11, Variant[] v12, Variant[] v13, Variant[] v14, Variant[] v15, Variant[] v16)
            throws ComJniException {
        // Holder vN fills args[N-1]. A null holder still takes its slot so that v16 lands in
        // args[15].
        Variant args[] = new Variant[]{
            v1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v1[0], true),
            v2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v2[0], true),
            v3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v3[0], true),
            v4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v4[0], true),
            v5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v5[0], true),
            v6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v6[0], true),
            v7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v7[0], true),
            v8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v8[0], true),
            v9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v9[0], true),
            v10 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v10[0], true),
            v11 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v11[0], true),
            v12 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v12[0], true),
            v13 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v13[0], true),
            v14 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v14[0], true),
            v15 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v15[0], true),
            v16 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v16[0], true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)};
        // The slot and IID are the same as in the other overloads. A thrown ComJniException leaves
        // every holder untouched.
        vtblCall(772, args, Selection.IID);
        if (v1 != null) {
            v1[0] = args[0].getVariant();
        }
        if (v2 != null) {
            v2[0] = args[1].getVariant();
        }
        if (v3 != null) {
            v3[0] = args[2].getVariant();
        }
        if (v4 != null) {
            v4[0] = args[3].getVariant();
        }
        if (v5 != null) {
            v5[0] = args[4].getVariant();
        }
        if (v6 != null) {
            v6[0] = args[5].getVariant();
        }
        if (v7 != null) {
            v7[0] = args[6].getVariant();
        }
        if (v8 != null) {
            v8[0] = args[7].getVariant();
        }
        if (v9 != null) {
            v9[0] = args[8].getVariant();
        }
        if (v10 != null) {
            v10[0] = args[9].getVariant();
        }
        if (v11 != null) {
            v11[0] = args[10].getVariant();
        }
        if (v12 != null) {
            v12[0] = args[11].getVariant();
        }
        if (v13 != null) {
            v13[0] = args[12].getVariant();
        }
        if (v14 != null) {
            v14[0] = args[13].getVariant();
        }
        if (v15 != null) {
            v15[0] = args[14].getVariant();
        }
        // v16 maps to args[15]. The six slots after it are no-param and produce nothing for the
        // caller.
        if (v16 != null) {
            v16[0] = args[15].getVariant();
        }
        // Release all 22 Variants only after the last holder has been written.
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    /**
     * 17 caller slots plus 5 no-param slots gives the fixed total of 22.
     */
    @Override
    public void sort(Variant[] v1, Variant[] v2, Variant[] v3, Variant[] v4, Variant[] v5, Variant[] v6, Variant[] v7, Variant[] v8, Variant[] v9, Variant[] v10, Variant[] v11, Variant[] v12, Variant[] v13, Variant[] v14, Variant[] v15, Variant[] v16, Variant[] v17)
            throws ComJniException {
        // Null holders become type-12 placeholders with no native memory. Non-null holders need at
        // least one element.
        Variant args[] = new Variant[]{
            v1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v1[0], true),
            v2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v2[0], true),
            v3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v3[0], true),
            v4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v4[0], true),
            v5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v5[0], true),
            v6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v6[0], true),
            v7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v7[0], true),
            v8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v8[0], true),
            v9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v9[0], true),
            v10 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v10[0], true),
            v11 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v11[0], true),
            v12 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v12[0], true),
            v13 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v13[0], true),
            v14 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v14[0], true),
            v15 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v15[0], true),
            v16 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v16[0], true),
            v17 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v17[0], true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)};
        // This is the same native entry as the other overloads, so argument order must not change.
        // Every holder maps to a fixed position.
        vtblCall(772, args, Selection.IID);
        if (v1 != null) {
            v1[0] = args[0].getVariant();
        }
        if (v2 != null) {
            v2[0] = args[1].getVariant();
        }
        if (v3 != null) {
            v3[0] = args[2].getVariant();
        }
        if (v4 != null) {
            v4[0] = args[3].getVariant();
        }
        if (v5 != null) {
            v5[0] = args[4].getVariant();
        }
        if (v6 != null) {
            v6[0] = args[5].getVariant();
        }
        if (v7 != null) {
            v7[0] = args[6].getVariant();
        }
        if (v8 != null) {
            v8[0] = args[7].getVariant();
        }
        if (v9 != null) {
            v9[0] = args[8].getVariant();
        }
        if (v10 != null) {
            v10[0] = args[9].getVariant();
        }
        if (v11 != null) {
            v11[0] = args[10].getVariant();
        }
        if (v12 != null) {
            v12[0] = args[11].getVariant();
        }
        if (v13 != null) {
            v13[0] = args[12].getVariant();
        }
        if (v14 != null) {
            v14[0] = args[13].getVariant();
        }
        if (v15 != null) {
            v15[0] = args[14].getVariant();
        }
        if (v16 != null) {
            v16[0] = args[15].getVariant();
        }
        // v17 maps to args[16]. args[17] through args[21] are no-param slots.
        if (v17 != null) {
            v17[0] = args[16].getVariant();
        }
        // This runs after all write-backs, so every result has been read before any argument is
        // released.
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    /**
     * 18 caller slots plus 4 no-param slots gives the fixed total of 22. This is the overload with
     * the most caller slots.
     */
    @Override
    public void sort(Variant[] v1, Variant[] v2, Variant[] v3, Variant[] v4, Variant[] v5, Variant[] v6, Variant[] v7, Variant[] v8, Variant[] v9, Variant[] v10, Variant[] v11, Variant[] v12, Variant[] v13, Variant[] v14, Variant[] v15, Variant[] v16, Variant[] v17, Variant[] v18)
            throws ComJniException {
        // The same placeholder rule applies. A null holder keeps its position with a type-12
        // Variant, and a non-null holder must have element 0.
        Variant args[] = new Variant[]{
            v1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v1[0], true),
            v2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v2[0], true),
            v3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v3[0], true),
            v4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v4[0], true),
            v5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v5[0], true),
            v6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v6[0], true),
            v7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v7[0], true),
            v8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v8[0], true),
            v9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v9[0], true),
            v10 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v10[0], true),
            v11 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v11[0], true),
            v12 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v12[0], true),
            v13 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v13[0], true),
            v14 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v14[0], true),
            v15 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v15[0], true),
            v16 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v16[0], true),
            v17 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v17[0], true),
            v18 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(v18[0], true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)};
        // The call is identical to the other overloads. Only the first 18 slots can carry caller
        // values here.
        vtblCall(772, args, Selection.IID);
        if (v1 != null) {
            v1[0] = args[0].getVariant();
        }
        if (v2 != null) {
            v2[0] = args[1].getVariant();
        }
        if (v3 != null) {
            v3[0] = args[2].getVariant();
        }
        if (v4 != null) {
            v4[0] = args[3].getVariant();
        }
        if (v5 != null) {
            v5[0] = args[4].getVariant();
        }
        if (v6 != null) {
            v6[0] = args[5].getVariant();
        }
        if (v7 != null) {
            v7[0] = args[6].getVariant();
        }
        if (v8 != null) {
            v8[0] = args[7].getVariant();
        }
        if (v9 != null) {
            v9[0] = args[8].getVariant();
        }
        if (v10 != null) {
            v10[0] = args[9].getVariant();
        }
        if (v11 != null) {
            v11[0] = args[10].getVariant();
        }
        if (v12 != null) {
            v12[0] = args[11].getVariant();
        }
        if (v13 != null) {
            v13[0] = args[12].getVariant();
        }
        if (v14 != null) {
            v14[0] = args[13].getVariant();
        }
        if (v15 != null) {
            v15[0] = args[14].getVariant();
        }
        if (v16 != null) {
            v16[0] = args[15].getVariant();
        }
        if (v17 != null) {
            v17[0] = args[16].getVariant();
        }
        // v18 maps to args[17]. args[18] through args[21] remain no-param and are not copied back.
        if (v18 != null) {
            v18[0] = args[17].getVariant();
        }
        // Release all 22 Variants, including the four no-param slots, only after the last holder
        // is written.
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    /**
     * Wrapper over the Selection interface through IDispatchJCW. Each sort overload takes its
     * arguments as one-element Variant arrays so that each acts as an in/out slot: element 0 is read
     * before the call and overwritten with the value left in that position afterwards. The overloads
     * differ only in how many leading positions the caller supplies. All of them send exactly 22
     * positions to the same native slot.
     */
    public void sort(com.inzoom.comjni.Variant[] option, com.inzoom.comjni.Variant[] option1, com.inzoom.comjni.Variant[] option2, com.inzoom.comjni.Variant[] option3, com.inzoom.comjni.Variant[] option4, com.inzoom.comjni.Variant[] option5, com.inzoom.comjni.Variant[] option6, com.inzoom.comjni.Variant[] option7, com.inzoom.comjni.Variant[] option8, com.inzoom.comjni.Variant[] option9, com.inzoom.comjni.Variant[] option10, com.inzoom.comjni.Variant[] option11, com.inzoom.comjni.Variant[] option12, com.inzoom.comjni.Variant[] option13, com.inzoom.comjni.Variant[] option14, com.inzoom.comjni.Variant[] option15, com.inzoom.comjni.Variant[] option16, com.inzoom.comjni.Variant[] option17, com.inzoom.comjni.Variant[] option18) throws com.inzoom.comjni.ComJniException {

        // Position i of this array is always argument i of the native call: option goes to 0 and
        // optionN goes to N. A non-null array must hold at least one element, or reading option[0]
        // throws ArrayIndexOutOfBoundsException before any native call is made. This overload
        // exposes only 19 positions, so three trailing createNoParam entries fill positions 19 to
        // 21, giving 19 + 3 = 22 entries.
        com.inzoom.comjni.Variant[] parameters = new com.inzoom.comjni.Variant[]{option == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option[0], true), option1 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option1[0], true), option2 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option2[0], true), option3 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option3[0], true), option4 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option4[0], true), option5 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option5[0], true), option6 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option6[0], true), option7 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option7[0], true), option8 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option8[0], true), option9 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option9[0], true), option10 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option10[0], true), option11 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option11[0], true), option12 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option12[0], true), option13 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option13[0], true), option14 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option14[0], true), option15 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option15[0], true), option16 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option16[0], true), option17 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option17[0], true), option18 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option18[0], true), new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true), new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true), new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true)};

        // All four overloads call slot 772 with Selection.IID, so the number and order of entries
        // must match across them. Adding or dropping a filler would shift every later argument. If
        // the call throws ComJniException, it propagates from here and no option array is updated.
        this.vtblCall(772, parameters, Selection.IID);

        // Results are copied back only into arrays the caller passed; for a null array the
        // placeholder's value after the call is dropped. These copies must finish before the
        // release loop below, because they read from the same Variant objects that the loop
        // releases.
        if (option != null) option[0] = parameters[0].getVariant();
        if (option1 != null) option1[0] = parameters[1].getVariant();
        if (option2 != null) option2[0] = parameters[2].getVariant();
        if (option3 != null) option3[0] = parameters[3].getVariant();
        if (option4 != null) option4[0] = parameters[4].getVariant();
        if (option5 != null) option5[0] = parameters[5].getVariant();
        if (option6 != null) option6[0] = parameters[6].getVariant();
        if (option7 != null) option7[0] = parameters[7].getVariant();
        if (option8 != null) option8[0] = parameters[8].getVariant();
        if (option9 != null) option9[0] = parameters[9].getVariant();
        if (option10 != null) option10[0] = parameters[10].getVariant();
        if (option11 != null) option11[0] = parameters[11].getVariant();
        if (option12 != null) option12[0] = parameters[12].getVariant();
        if (option13 != null) option13[0] = parameters[13].getVariant();
        if (option14 != null) option14[0] = parameters[14].getVariant();
        if (option15 != null) option15[0] = parameters[15].getVariant();
        if (option16 != null) option16[0] = parameters[16].getVariant();
        if (option17 != null) option17[0] = parameters[17].getVariant();
        if (option18 != null) option18[0] = parameters[18].getVariant();

        // Every entry is released, fillers and placeholders included, since all 22 were created in
        // this method and the array does not leave it.
        for (int i=0; i < parameters.length; i++) {
            parameters[i].release();
        }
	}
	/**
	 * Same as the 19-argument overload, except the caller also supplies option19, which leaves two
	 * positions to fill.
	 */
	public void sort(com.inzoom.comjni.Variant[] option, com.inzoom.comjni.Variant[] option1, com.inzoom.comjni.Variant[] option2, com.inzoom.comjni.Variant[] option3, com.inzoom.comjni.Variant[] option4, com.inzoom.comjni.Variant[] option5, com.inzoom.comjni.Variant[] option6, com.inzoom.comjni.Variant[] option7, com.inzoom.comjni.Variant[] option8, com.inzoom.comjni.Variant[] option9, com.inzoom.comjni.Variant[] option10, com.inzoom.comjni.Variant[] option11, com.inzoom.comjni.Variant[] option12, com.inzoom.comjni.Variant[] option13, com.inzoom.comjni.Variant[] option14, com.inzoom.comjni.Variant[] option15, com.inzoom.comjni.Variant[] option16, com.inzoom.comjni.Variant[] option17, com.inzoom.comjni.Variant[] option18, com.inzoom.comjni.Variant[] option19) throws com.inzoom.comjni.ComJniException {

        // 20 caller positions plus two createNoParam fillers at indices 20 and 21 make 20 + 2 =
        // 22. A null array is replaced by the same placeholder as in the other overloads.
        com.inzoom.comjni.Variant[] parameters = new com.inzoom.comjni.Variant[]{option == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option[0], true), option1 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option1[0], true), option2 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option2[0], true), option3 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option3[0], true), option4 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option4[0], true), option5 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option5[0], true), option6 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option6[0], true), option7 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option7[0], true), option8 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option8[0], true), option9 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option9[0], true), option10 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option10[0], true), option11 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option11[0], true), option12 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option12[0], true), option13 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option13[0], true), option14 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option14[0], true), option15 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option15[0], true), option16 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option16[0], true), option17 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option17[0], true), option18 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option18[0], true), option19 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option19[0], true), new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true), new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true)};

        // Same native slot and interface as the other overloads; the array must stay at 22
        // entries. A thrown ComJniException leaves every option array unchanged.
        this.vtblCall(772, parameters, Selection.IID);

        // Indices 0 to 19 are copied back here. Indices 20 and 21 are fillers with no caller
        // array, so their values after the call are not returned.
        if (option != null) option[0] = parameters[0].getVariant();
        if (option1 != null) option1[0] = parameters[1].getVariant();
        if (option2 != null) option2[0] = parameters[2].getVariant();
        if (option3 != null) option3[0] = parameters[3].getVariant();
        if (option4 != null) option4[0] = parameters[4].getVariant();
        if (option5 != null) option5[0] = parameters[5].getVariant();
        if (option6 != null) option6[0] = parameters[6].getVariant();
        if (option7 != null) option7[0] = parameters[7].getVariant();
        if (option8 != null) option8[0] = parameters[8].getVariant();
        if (option9 != null) option9[0] = parameters[9].getVariant();
        if (option10 != null) option10[0] = parameters[10].getVariant();
        if (option11 != null) option11[0] = parameters[11].getVariant();
        if (option12 != null) option12[0] = parameters[12].getVariant();
        if (option13 != null) option13[0] = parameters[13].getVariant();
        if (option14 != null) option14[0] = parameters[14].getVariant();
        if (option15 != null) option15[0] = parameters[15].getVariant();
        if (option16 != null) option16[0] = parameters[16].getVariant();
        if (option17 != null) option17[0] = parameters[17].getVariant();
        if (option18 != null) option18[0] = parameters[18].getVariant();
        if (option19 != null) option19[0] = parameters[19].getVariant();

        // Release comes after the copies above, as in the other overloads, and covers the two
        // fillers too.
        for (int i=0; i < parameters.length; i++) {
            parameters[i].release();
        }
	}
	/**
	 * Adds option20 to the previous overload, so only the last position is a filler.
	 */
	public void sort(com.inzoom.comjni.Variant[] option, com.inzoom.comjni.Variant[] option1, com.inzoom.comjni.Variant[] option2, com.inzoom.comjni.Variant[] option3, com.inzoom.comjni.Variant[] option4, com.inzoom.comjni.Variant[] option5, com.inzoom.comjni.Variant[] option6, com.inzoom.comjni.Variant[] option7, com.inzoom.comjni.Variant[] option8, com.inzoom.comjni.Variant[] option9, com.inzoom.comjni.Variant[] option10, com.inzoom.comjni.Variant[] option11, com.inzoom.comjni.Variant[] option12, com.inzoom.comjni.Variant[] option13, com.inzoom.comjni.Variant[] option14, com.inzoom.comjni.Variant[] option15, com.inzoom.comjni.Variant[] option16, com.inzoom.comjni.Variant[] option17, com.inzoom.comjni.Variant[] option18, com.inzoom.comjni.Variant[] option19, com.inzoom.comjni.Variant[] option20) throws com.inzoom.comjni.ComJniException {

        // 21 caller positions plus one createNoParam filler at index 21 make 21 + 1 = 22.
        com.inzoom.comjni.Variant[] parameters = new com.inzoom.comjni.Variant[]{option == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option[0], true), option1 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option1[0], true), option2 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option2[0], true), option3 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option3[0], true), option4 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option4[0], true), option5 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option5[0], true), option6 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option6[0], true), option7 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option7[0], true), option8 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option8[0], true), option9 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option9[0], true), option10 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option10[0], true), option11 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option11[0], true), option12 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option12[0], true), option13 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option13[0], true), option14 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option14[0], true), option15 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option15[0], true), option16 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option16[0], true), option17 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option17[0], true), option18 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option18[0], true), option19 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option19[0], true), option20 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option20[0], true), new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true)};

        // Same call as the other overloads; on an exception nothing below runs.
        this.vtblCall(772, parameters, Selection.IID);

        // Indices 0 to 20 are copied back. Index 21 is the filler and has no caller array.
        if (option != null) option[0] = parameters[0].getVariant();
        if (option1 != null) option1[0] = parameters[1].getVariant();
        if (option2 != null) option2[0] = parameters[2].getVariant();
        if (option3 != null) option3[0] = parameters[3].getVariant();
        if (option4 != null) option4[0] = parameters[4].getVariant();
        if (option5 != null) option5[0] = parameters[5].getVariant();
        if (option6 != null) option6[0] = parameters[6].getVariant();
        if (option7 != null) option7[0] = parameters[7].getVariant();
        if (option8 != null) option8[0] = parameters[8].getVariant();
        if (option9 != null) option9[0] = parameters[9].getVariant();
        if (option10 != null) option10[0] = parameters[10].getVariant();
        if (option11 != null) option11[0] = parameters[11].getVariant();
        if (option12 != null) option12[0] = parameters[12].getVariant();
        if (option13 != null) option13[0] = parameters[13].getVariant();
        if (option14 != null) option14[0] = parameters[14].getVariant();
        if (option15 != null) option15[0] = parameters[15].getVariant();
        if (option16 != null) option16[0] = parameters[16].getVariant();
        if (option17 != null) option17[0] = parameters[17].getVariant();
        if (option18 != null) option18[0] = parameters[18].getVariant();
        if (option19 != null) option19[0] = parameters[19].getVariant();
        if (option20 != null) option20[0] = parameters[20].getVariant();

        // Release comes after the copies above and covers the single filler too.
        for (int i=0; i < parameters.length; i++) {
            parameters[i].release();
        }
	}
	/**
	 * The widest overload: all 22 positions come from the caller and none is filled in here.
	 */
	public void sort(com.inzoom.comjni.Variant[] option, com.inzoom.comjni.Variant[] option1, com.inzoom.comjni.Variant[] option2, com.inzoom.comjni.Variant[] option3, com.inzoom.comjni.Variant[] option4, com.inzoom.comjni.Variant[] option5, com.inzoom.comjni.Variant[] option6, com.inzoom.comjni.Variant[] option7, com.inzoom.comjni.Variant[] option8, com.inzoom.comjni.Variant[] option9, com.inzoom.comjni.Variant[] option10, com.inzoom.comjni.Variant[] option11, com.inzoom.comjni.Variant[] option12, com.inzoom.comjni.Variant[] option13, com.inzoom.comjni.Variant[] option14, com.inzoom.comjni.Variant[] option15, com.inzoom.comjni.Variant[] option16, com.inzoom.comjni.Variant[] option17, com.inzoom.comjni.Variant[] option18, com.inzoom.comjni.Variant[] option19, com.inzoom.comjni.Variant[] option20, com.inzoom.comjni.Variant[] option21) throws com.inzoom.comjni.ComJniException {

        // This overload has no createNoParam entry; option21 fills index 21, the last of the 22. A
        // null array still yields a placeholder built with no native memory and type 12, so
        // passing null for every argument sends 22 placeholders.
        com.inzoom.comjni.Variant[] parameters = new com.inzoom.comjni.Variant[]{option == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option[0], true), option1 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option1[0], true), option2 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option2[0], true), option3 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option3[0], true), option4 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option4[0], true), option5 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option5[0], true), option6 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option6[0], true), option7 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option7[0], true), option8 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option8[0], true), option9 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option9[0], true), option10 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option10[0], true), option11 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option11[0], true), option12 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option12[0], true), option13 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option13[0], true), option14 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option14[0], true), option15 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option15[0], true), option16 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option16[0], true), option17 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option17[0], true), option18 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option18[0], true), option19 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option19[0], true), option20 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option20[0], true), option21 == null? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12): new com.inzoom.comjni.Variant(option21[0], true)};

        // Same call as the other overloads; on an exception nothing below runs.
        this.vtblCall(772, parameters, Selection.IID);

        // All 22 positions can be copied back; only null arrays are skipped.
        if (option != null) option[0] = parameters[0].getVariant();
        if (option1 != null) option1[0] = parameters[1].getVariant();
        if (option2 != null) option2[0] = parameters[2].getVariant();
        if (option3 != null) option3[0] = parameters[3].getVariant();
        if (option4 != null) option4[0] = parameters[4].getVariant();
        if (option5 != null) option5[0] = parameters[5].getVariant();
        if (option6 != null) option6[0] = parameters[6].getVariant();
        if (option7 != null) option7[0] = parameters[7].getVariant();
        if (option8 != null) option8[0] = parameters[8].getVariant();
        if (option9 != null) option9[0] = parameters[9].getVariant();
        if (option10 != null) option10[0] = parameters[10].getVariant();
        if (option11 != null) option11[0] = parameters[11].getVariant();
        if (option12 != null) option12[0] = parameters[12].getVariant();
        if (option13 != null) option13[0] = parameters[13].getVariant();
        if (option14 != null) option14[0] = parameters[14].getVariant();
        if (option15 != null) option15[0] = parameters[15].getVariant();
        if (option16 != null) option16[0] = parameters[16].getVariant();
        if (option17 != null) option17[0] = parameters[17].getVariant();
        if (option18 != null) option18[0] = parameters[18].getVariant();
        if (option19 != null) option19[0] = parameters[19].getVariant();
        if (option20 != null) option20[0] = parameters[20].getVariant();
        if (option21 != null) option21[0] = parameters[21].getVariant();

        // Releases every entry once the copies above are done.
        for (int i=0; i < parameters.length; i++) {
            parameters[i].release();
        }
	}
}
