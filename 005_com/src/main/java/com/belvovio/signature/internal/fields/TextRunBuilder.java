/*
 * Turns text into runs for a ParagraphWriter2. processText walks code points and buffers ordinary
 * characters. It flushes the buffer before any control character that needs its own handler call,
 * and whenever the font name or the per-category value changes, as enabled by styleFlags bits 1
 * and 2. The field entry points gather Run nodes from a field's result range at nesting depth 0
 * and feed each one through processText. The per-category caches are cleared at the start of every
 * processText call.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.CodePointIterable;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import java.util.Iterator;

/**
 * Extracts text character by character and writes each text run individually (fonts and sizes change).
 
 */
final class TextRunBuilder
{
    private ParagraphWriter2 handler;
        
    /**
     * One buffer is reused for every run and cleared after each flush.
     */
    private StringBuilder runBuffer = new StringBuilder(2048);

    private CharacterFormat formatSource;
    
    private String currentFontName;
    
    /**
     * Holds the last value from getFontSize, or -1 when styleFlags bit 2 is clear. Each character
     * compares against it to decide whether to flush.
     */
    private int currentCharFlags;
    
    /**
     * Category of the buffered text, passed to writeText. It starts at 3 and carries over between
     * calls, so a call's first lookup uses the previous call's last category.
     */
    private int currentCategory = 3;

    private WordCompatSettings settings;

    private int styleFlags; 

    private CodePointIterable textSource = new CodePointIterable(""); 
    
    private String tertiaryFontName;

    private String primaryFontName;

    private String secondaryFontName;
    
    private String symbolFontName;

    /**
     * -1 means not yet fetched for the current call.
     */
    private int cachedSize3 = -1;
    
    private int cachedSize0 = -1;
    
    private int cachedSize1 = -1;

    private int cachedSize2 = -1;
    
    TextRunBuilder(
        ParagraphWriter2 handler, WordCompatSettings settings,
        int styleFlags
        )
    {
        if (handler == null)
        {
            throw new NullPointerException("handler");
        }

        this.handler = handler;      
        this.settings = settings;
        this.styleFlags = styleFlags;
    }
    
    final void processTextNode(Run run)
        throws Exception
    {
        processText(run.getText(), run.getCharacterFormat());
    }
    
    final void processText(String text, CharacterFormat formatSource)
        throws Exception
    {
        // The caches belong to the previous formatSource and must be cleared before the new one is
        // stored, or old names and values would be reused.
        this.tertiaryFontName = null;
        this.secondaryFontName = null;
        this.primaryFontName = null;
        this.symbolFontName = null;
        this.cachedSize3 = -1;
        this.cachedSize0 = -1;
        this.cachedSize1 = -1;
        this.cachedSize2 = -1;
            
        clearBuffer();
        this.formatSource = formatSource;
        // With bit 1 clear the name stays an empty string and never causes a flush. With bit 2
        // clear the value stays -1.
        this.currentFontName = (styleFlags & 1) != 0
            ? getFontName(currentCategory) : "";
        this.currentCharFlags = (styleFlags & 2) != 0
            ? getFontSize(currentCategory) : -1;
        textSource.setText(text);

        for(Iterator iter_0 = textSource.iterator(); iter_0.hasNext();)
        {
            int codePoint;
            codePoint = ((Integer)iter_0.next()).intValue();
            switch (codePoint)
            {
                // Code point 2 produces no output at all.
                case 2:
                    // ignored
                    break;
                // Each control character flushes pending text first, so output keeps the input
                // order, and then gets its own handler call.
                case 9:
                    flushBuffer();
                    handler.writeTab(this.formatSource);
                    break;
                case 11:
                    flushBuffer();
                    handler.writeBreak(this.formatSource);
                    break;
                case 12:
                    flushBuffer();
                    handler.writePageBreak(this.formatSource);
                    break;
                case 13:
                    flushBuffer();
                    handler.writeParagraphBreak(this.formatSource);
                    break;
                case 14:
                    flushBuffer();
                    handler.writeColumnBreak(this.formatSource);
                    break;
                case 30:
                    flushBuffer();
                    handler.writeNonBreakingHyphen(this.formatSource);
                    break;
                case 31:
                    flushBuffer();
                    handler.writeOptionalHyphen(this.formatSource);
                    break;
                // A space is appended without a category check, so it never splits a run and keeps
                // the current font.
                case 32:
                    appendCode(codePoint);
                    break;
             
                // A backslash becomes U+00A5 when the setting is on and the far-east locale
                // matches 17. It still goes through the category check like any other character.
                case 92:
                    boolean replaceWithYen = settings.getDoNotLeaveBackslashAlone()
                                               && Adapters.matches(this.formatSource.getLocaleIdFarEast(), 17);
                    appendCharacter(replaceWithYen ? 0x00A5 : codePoint);
                    break;
          
                // Code points 160 and 8194 both go to writeSpecialSpace.
                case 160:
                    flushBuffer();
                    handler.writeSpecialSpace(this.formatSource);
                    break;
                case 8194:
                    flushBuffer();
                    handler.writeSpecialSpace(this.formatSource);
                    break;
                // 8206 calls writeOptional with false, and 8207 calls it with true.
                case 8206:
                    flushBuffer();
                    handler.writeOptional(this.formatSource, false);
                    break;
                case 8207:
                    flushBuffer();
                    handler.writeOptional(this.formatSource, true);
                    break;
                default:
                    appendCharacter(codePoint);
                    break;
            }
        }

        // Writes any text left after the last control character.
        flushBuffer();
    }
    
    /**
     * Returns the cached font name of the current format for the given character category.
     */
    private String getFontName(int category)
    {
        switch (category)
        {
            case 3:
                if (StringHelper2.isNullOrEmpty(tertiaryFontName))
                {
                    tertiaryFontName = formatSource.getFontName(category);
                }
                return tertiaryFontName;
            case 0:
                if (StringHelper2.isNullOrEmpty(primaryFontName))
                {
                    primaryFontName = formatSource.getFontName(category);
                }
                return primaryFontName;
            case 1:
                if (StringHelper2.isNullOrEmpty(secondaryFontName))
                {
                    secondaryFontName = formatSource.getFontName(category);
                }
                return secondaryFontName;
            case 2:
                if (StringHelper2.isNullOrEmpty(symbolFontName))
                {
                    symbolFontName = formatSource.getFontName(category);
                }
                return symbolFontName;
            default:
                throw new IllegalStateException("Unexpected character category value.");
        }
    }
    
    /**
     * Caches formatSource.getLocaleIdForScript for each category. Because -1 marks an unfetched
     * value, a returned -1 is fetched again on each use.
     */
    private int getFontSize(int category)
    {
        switch (category)
        {
            case 3:
                if (cachedSize3 == -1)
                {
                    cachedSize3 = formatSource.getLocaleIdForScript(category);
                }
                return cachedSize3;
            case 0:
                if (cachedSize0 == -1)
                {
                    cachedSize0 = formatSource.getLocaleIdForScript(category);
                }
                return cachedSize0;
            case 1:
                if (cachedSize1 == -1)
                {
                    cachedSize1 = formatSource.getLocaleIdForScript(category);
                }
                return cachedSize1;
            case 2:
                if (cachedSize2 == -1)
                {
                    cachedSize2 = formatSource.getLocaleIdForScript(category);
                }
                return cachedSize2;
            default:
                throw new IllegalStateException("Unexpected character category value.");
        }
    }
    
    /**
     * With bit 1 set, a character whose category resolves to a different font name first writes
     * the buffered run under the old category, then starts a new buffer. A changed value under bit
     * 2 behaves the same way.
     */
    private void appendCharacter(int codePoint)
        throws Exception
    {
        int category = FieldCleaner.getCategory(codePoint, formatSource);
        boolean fontChanged = false;
        String fontName = this.currentFontName;
        if ((styleFlags & 1) != 0)
        {
            fontName = getFontName(category);
            fontChanged = !StringHelper.equals(fontName, this.currentFontName);
        }
        boolean sizeChanged = false;
        int fontSize = this.currentCharFlags;
        if ((styleFlags & 2) != 0)
        {
            fontSize = getFontSize(category);
            sizeChanged = this.currentCharFlags != fontSize;
        }


        if (fontChanged || sizeChanged)
        {
            flushBuffer();
        }
        // The state is updated only after the flush, so the flushed run is written with the old
        // category.
        this.currentCategory = category;
        this.currentFontName = fontName;
        this.currentCharFlags = fontSize;
        appendCode(codePoint);
    }
    
    private void flushBuffer()
        throws Exception
    {
        // An empty buffer produces no writeText call.
        if (runBuffer.length() > 0)
        {
            handler.writeText(formatSource, runBuffer.toString(), currentCategory);
            clearBuffer();
        }
    }

    final void processParagraph(Field2 field)
        throws Exception
    {
        if (field.getType() != 51)
        {
            field.getType();
        }

        // Text comes only from the field's result range.
        collectText(field);
    }

    private void collectText(Field2 field)
        throws Exception
    {
        BarcodeResult r = field.getResultRange();

        if (r == null)
        {
            // A field with no result range writes nothing.
            return;
        }

        // Only Runs at depth 0 are written. For a nested field, 22 raises the depth to 1, 23 drops
        // it to 0 so that field's result runs are written, and 24 then leaves it alone. Without a
        // separator, 24 itself drops the depth back to 0.
        int fldDepth = 0;

        for (XmlAttributeCollection ie = new XmlAttributeCollection(r); ie.moveNext(true);)
        {
            Node4 node = ie.getNode();

            switch (node.getNodeType())
            {
                case 22: 
                    ++fldDepth;
                    break;

                case 23: 
                    --fldDepth;
                    break;

                case 24:
                    if (!((SeparatorNode)node).hasSeparator())
                    {
                        --fldDepth;
                    }
                    break;

                default:

                    if (fldDepth == 0)
                    {
                        Run run = Adapters.cast(node, Run.class);
                        if (run != null)
                        {
                            processTextNode(run);
                        }
                    }

                    break;
            }
        }

    }

    final void processRun(Field2 field)
        throws Exception
    {
        field.getType();

        // Same collection as processParagraph: the Runs at depth 0 in the result range.
        collectText(field);
    }
    
    private void appendCode(int ch)
    {
        Adapters.append(runBuffer, ch);
    }
    
    private void clearBuffer()
    {
        runBuffer.setLength(0);
    }
}
