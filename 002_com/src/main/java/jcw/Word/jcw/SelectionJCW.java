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

}
