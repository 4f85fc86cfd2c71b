/*
 * Keeps the display flags, brushes, numeral format, page setup, DML effects mode and current save
 * options that rendering reads. applyEffects copies values from a SaveOptionsBase into these
 * fields. Whenever a value that affects layout differs from the stored one, it clears the
 * document's page layout. copy relies on Object.clone, so the copy is shallow: the brushes, the
 * RevisionStyler, the page setup and the save options are shared by reference with the source.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;

/**
 * Data storage for various rendering-related settings and parameters.
 */
final class RenderSettings implements Cloneable
{
    private boolean showAnnotations;
    private boolean showComments;
    private boolean showParagraphMarks;
    private boolean showSpaces;
    private boolean showHiddenText;
    private boolean preserveFormFields;
    private boolean createNoteHyperlinks;
    private boolean showBookmarks;
    private boolean showFieldShading;
    /**
     * The brushes start as Brush2.EMPTY, so their getters return a value before any setter runs.
     */
    private Brush2 textColor = Brush2.EMPTY;
    private Brush2 backgroundColor = Brush2.EMPTY;
    private Brush2 borderColor = Brush2.EMPTY;
    private Brush2 highlightColor = Brush2.EMPTY;
    private Brush2 noteColor = Brush2.EMPTY;
    private Brush2 commentColor = Brush2.EMPTY;
    private Brush2 revisionColor = Brush2.EMPTY;
    /**
     * Overwritten in applyEffects with the output index of RenderOptionsBase options.
     */
    private int numeralFormat = 0;
    private RevisionStyler settingsBag = new RevisionStyler();
    private PageSetupData pageSetup;
    /**
     * Meant to hold 0, 1 or 2; getDmlEffectsMode maps any other stored value to 0.
     */
    private int dmlEffectsMode = 0;
    private boolean optimizeOutput;
    /**
     * Created lazily by getEffects and replaced in applyEffects only by options that do not
     * support streaming.
     */
    private SaveOptionsBase effects;
    private boolean showTrackChanges;
    private boolean useComplexScripts;

    final RenderSettings copy()
    {
        // Shallow: reference fields of the copy point to the same objects as the source.
        return (RenderSettings)memberwiseClone();
    }

    final SaveOptionsBase getEffects()
    {
        // A PdfSaveOptions2 is the default when no options have been stored, so this getter never
        // returns null.
        if (effects == null) effects = new PdfSaveOptions2();
        return effects;
    }

    final boolean isShowComments()
    {
        return showComments;
    }

    final void setShowComments(boolean value)
    {
        showComments = value;
    }

    final boolean isShowParagraphMarks()
    {
        return showParagraphMarks;
    }

    final void isShowParagraphMarks(boolean value)
    {
        showParagraphMarks = value;
    }

    final boolean isShowSpaces()
    {
        return showSpaces;
    }

    final void setShowSpaces(boolean value)
    {
        showSpaces = value;
    }

    final boolean isShowHiddenText()
    {
        return showHiddenText;
    }

    final void isShowHiddenText(boolean value)
    {
        showHiddenText = value;
    }

    final boolean isShowAnnotations()
    {
        return showAnnotations;
    }

    /**
     * This getter and the next two all read the same preserveFormFields flag, which only
     * applyEffects sets.
     */
    final boolean isExportFormFields()
    {
        return preserveFormFields;
    }

    final boolean isFormFieldsPreserved()
    {
        return preserveFormFields;
    }

    final boolean isFormFieldsEnabled()
    {
        return preserveFormFields;
    }

    final boolean isCreateNoteHyperlinks()
    {
        return createNoteHyperlinks;
    }

    final boolean isShowBookmarks()
    {
        return showBookmarks;
    }

    final void setShowBookmarks(boolean value)
    {
        showBookmarks = value;
    }

    final boolean isShowFieldShading()
    {
        return showFieldShading;
    }

    final void setShowFieldShading(boolean value)
    {
        showFieldShading = value;
    }

    final Brush2 getTextColor()
    {
        return textColor;
    }

    final Brush2 getBackgroundColor()
    {
        return backgroundColor;
    }

    final Brush2 getBorderColor()
    {
        return borderColor;
    }

    final Brush2 getHighlightColor()
    {
        return highlightColor;
    }

    final void setHighlightColor(Brush2 value)
    {
        highlightColor = value;
    }

    public final Brush2 getNoteColor()
    {
        return noteColor;
    }

    public final Brush2 getCommentColor()
    {
        return commentColor;
    }

    public final Brush2 getRevisionColor()
    {
        return revisionColor;
    }


    final RevisionStyler getSettingsBag() { return settingsBag; }

    final boolean isShowTrackChanges()
    {
        return showTrackChanges;
    }

    final void setShowTrackChanges(boolean value)
    {
        showTrackChanges = value;
    }

    final int getNumeralFormat()
    {
        return numeralFormat;
    }

    final PageSetupData getPageSetup()
    {
        return pageSetup;
    }

    final void setPageSetup(PageSetupData value)
    {
        pageSetup = value;
    }

    final boolean getOptimizeOutput()
    {
        return optimizeOutput;
    }
    
    final int getDmlEffectsMode()
    {
        // Passes 0, 1 and 2 through unchanged and turns anything else into 0, so a stored 5 reads
        // as 0.
        switch (dmlEffectsMode)
        {
            case 0:
                return  0;
            case 1:
                return  1;
            case 2:
                return  2;
            default:
                return 0;
        }
    }

    
    /**
     * Each applyChange call compares the stored value with the incoming one before the field is
     * overwritten. If the assignment came first, the difference would be lost and the layout would
     * not be cleared.
     */
    final void applyEffects(Document2 document, SaveOptionsBase effects1)
    {
        // Options that support streaming are not kept, so getEffects goes on returning the earlier
        // or default options.
        if (!effects1.supportsStreaming()) effects = effects1;

        // Each changed option drops the existing page layout.

        applyChange(dmlEffectsMode != effects1.getDmlEffectsRenderingMode(), document);

        dmlEffectsMode = effects1.getDmlEffectsRenderingMode();
        // Read through getEffects rather than effects1, so it comes from whichever options are
        // stored. Those options must be a RenderOptionsBase, or the cast throws
        // ClassCastException.
        optimizeOutput = ((RenderOptionsBase) getEffects()).getOptimizeOutput();

        PdfSaveOptions2 pdf = Adapters.safeCast(effects1, PdfSaveOptions2.class);
        if (pdf != null)
        {
            // Compliance 0 takes the option's own form-field flag, and 1 and 2 force it off. They
            // clear the layout only if the flag was on. Any other value throws
            // IllegalStateException.
            switch (pdf.getCompliance())
            {
                case 0:
                    applyChange(preserveFormFields != pdf.getPreserveFormFields(), document);
                    preserveFormFields = pdf.getPreserveFormFields();
                    break;
                case 1:
                case 2:
                    applyChange(preserveFormFields, document);
                    preserveFormFields = false;
                    break;
                default:
                    throw new IllegalStateException("Unexpected compliance option.");
            }
        }

        HtmlExportOptions html = Adapters.safeCast(effects1, HtmlExportOptions.class);
        if (html != null)
        {
            preserveFormFields = html.getExportFormFields();
        }

        RenderOptionsBase render = Adapters.safeCast(effects1, RenderOptionsBase.class);
        if (render != null)
        {
            // A different output index, for example a stored 0 against a new 2, clears the layout
            // before the index becomes numeralFormat.
            int outputIndex = render.getOutputIndex();
            applyChange(numeralFormat != outputIndex, document);
            numeralFormat = outputIndex;
        }

        // The same object is cast again, so this block runs for exactly the options that entered
        // the compliance switch.
        pdf = Adapters.safeCast(effects1, PdfSaveOptions2.class);
        if (pdf != null)
        {
            applyChange(createNoteHyperlinks != pdf.getCreateNoteHyperlinks(), document);
            createNoteHyperlinks = pdf.getCreateNoteHyperlinks();
        }

        // Both display settings and their parent are asked whether they were modified, and a true
        // answer from either clears the layout.
        applyChange(document.getDisplaySettings().isModified(false), document);
        applyChange(document.getDisplaySettings().getParentSettings().isModified(false), document);
    }

    final boolean isUseComplexScripts()
    {
        return useComplexScripts;
    }

    /**
     * Clears only when something changed and a layout exists, so repeated calls after the first
     * clearing do nothing more.
     */
    private static void applyChange(boolean changed, Document2 document)
    {
        if (changed && document.hasPageLayout())
        {
            document.clearPageLayout();
        }
    }

    /**
     * The class implements Cloneable, so Object.clone should not throw here; the checked exception
     * is wrapped as unchecked only to satisfy the compiler.
     */
    private Object memberwiseClone()
    {
        try
        {
            return this.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            throw new IllegalStateException(ex);
        }
    }
}
