/*
 * Walks a document to find each font its text needs and the code points each font must cover, for
 * use by the HTML font export. visitDocumentStart creates every map and the TextRunBuilder, so it
 * has to run before any other visit. Paragraph list labels and non-empty runs go to the
 * TextRunBuilder, which gets this object as its writer and calls back writeText and the two hyphen
 * methods, all of which lead to registerText. After the walk, getFontEntries maps each unique
 * output file name to a FontHandler that was asked about every collected code point, and
 * getFamilyNames maps each document font name to its family name.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ArrayUtils;
import com.belvovio.signature.internal.pdf.CodePointIterable;
import com.belvovio.signature.internal.pdf.FontHandler;
import com.belvovio.signature.internal.pdf.FontInfo;
import com.belvovio.signature.internal.pdf.OrderedMap;
import com.belvovio.signature.internal.pdf.Options2;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.PathUtils;
import java.util.HashMap;
import java.util.Iterator;

final class FontCollector2 extends NodeVisitor3 implements ParagraphWriter2
{

    /**
     * Created for each document in visitDocumentStart, with this object as the writer it calls
     * back.
     */
    private TextRunBuilder textRunBuilder;

    /**
     * Maps an output font file name to the FontHandler collecting that font's code points, in
     * insertion order.
     */
    private OrderedMap fontEntries;

    /**
     * Cache from a "styleKey+fileName" key to the unique output file name already picked for it.
     */
    private HashMap fontFileNames;

    /**
     * Per normalized file name, how many extra entries already reuse it; a stored null means only
     * the first entry exists so far.
     */
    private HashMap fileNameCounts;

    private Options2 fontSource;

    /**
     * Maps a document font name to the family name of the font it resolved to, keeping the first
     * lookup.
     */
    private HashMap familyNames;

    final OrderedMap getFontEntries()
    {
        return this.fontEntries;
    }

    final HashMap getFamilyNames()
    {
        return this.familyNames;
    }

    @Override
    public final int visitDocumentStart(final Document2 document)
    {
        this.textRunBuilder = new TextRunBuilder(this, document.getSettings(), 1);
        this.fontEntries = new OrderedMap();
        this.fontFileNames = new HashMap();
        this.fileNameCounts = new HashMap();
        this.fontSource = document.getFontSource();
        this.familyNames = new HashMap();
        return 0;
    }

    @Override
    public final int visitParagraphStart(final Paragraph2 paragraph) throws Exception
    {
        // A list paragraph can register two label forms, the first under hasListFormat and the
        // second under hasListFormatLevel1, each only when ArrayUtils.hasValue accepts its label
        // strings.
        if (paragraph.hasListFormat())
        {
            final ListLabel component = paragraph.getParagraphLabel();
            if (ArrayUtils.hasValue(component.getLabelStringsCopy()))
            {
                this.textRunBuilder.processText(component.getLabelStringValue(), component.getFont());
            }
        }
        if (paragraph.hasListFormatLevel1())
        {
            final ListLabel component2 = paragraph.getParagraphLabel();
            if (ArrayUtils.hasValue(component2.getLabelStringsAlt()))
            {
                this.textRunBuilder.processText(component2.getLabelStringAltValue(), component2.getFont());
            }
        }
        return 0;
    }

    @Override
    public final int visitRun(final TextNode textElement) throws Exception
    {
        // Empty runs are skipped, so they register no font at all.
        if (textElement.getText().length() != 0)
        {
            this.textRunBuilder.processText(textElement.getText(), textElement.getFont());
        }
        return 0;
    }

    @Override
    public final void writeText(final CharacterFormat characterContext, final String text, final int charRange) throws Exception
    {
        this.registerText(characterContext, text, charRange);
    }

    /**
     * The structural callbacks carry no text, so they have nothing to register.
     */
    @Override
    public final void writeStart(final CharacterFormat characterContext)
    {
    }

    @Override
    public final void writeEnd(final CharacterFormat characterContext)
    {
    }

    @Override
    public final void writeRun(final CharacterFormat characterContext)
    {
    }

    @Override
    public final void writeBreak(final CharacterFormat characterContext)
    {
    }

    @Override
    public final void writeTab(final CharacterFormat characterContext)
    {
    }

    @Override
    public final void writeImage(final CharacterFormat characterContext)
    {
    }

    @Override
    public final void writeNonBreakingHyphen(final CharacterFormat characterContext) throws Exception
    {
        // The hyphen character is registered so its code point is collected like ordinary text;
        // both hyphen callbacks pass char range 3 to getFontName.
        this.registerText(characterContext, "\u2011", 3);
    }

    @Override
    public final void writeOptionalHyphen(final CharacterFormat characterContext) throws Exception
    {
        this.registerText(characterContext, "\u00ad", 3);
    }

    @Override
    public final void writeOptional(final CharacterFormat characterContext, final boolean b)
    {
    }

    // Records the font used by the text and the code points that the font has to provide.
    private void registerText(final CharacterFormat characterContext, final String text, final int n) throws Exception
    {
        // The font name depends on the char range n, and the lookup also uses the style flags, so
        // one name can resolve to different font files.
        final String fontName = characterContext.getFontName(n);
        final FontInfo fontInfo = this.fontSource.findFont(fontName, characterContext.getStyleFlags());
        // Only the first family seen for a font name is kept.
        if (!this.familyNames.containsKey(fontName))
        {
            this.familyNames.put(fontName, fontInfo.getFamilyName());
        }
        // Fonts that share a file but differ in style key get separate entries, each with its own
        // set of code points.
        final String key = StringHelper.format("{0}+{1}", new Object[]
            { fontInfo.getStyleKey(), fontInfo.getFileName() });
        String fileName;
        if ((fileName = (String) this.fontFileNames.get(key)) == null)
        {
            fileName = StringHelper.normalizeName(PathUtils.getFileName(fontInfo.getFileName()));
            int num = 0;
            // Trace, say the normalized name is font.ttf: the first key stores a null count and
            // keeps font.ttf; a second key finds null, stores 1 and becomes font_1.ttf; a third
            // finds 1, stores 2 and becomes font_2.ttf.
            if (this.fileNameCounts.containsKey(fileName))
            {
                final Object count;
                if ((count = this.fileNameCounts.get(fileName)) == null)
                {
                    num = 1;
                } else
                {
                    num = ((Integer) count).intValue() + 1;
                }
                this.fileNameCounts.put(fileName, num);
            } else
            {
                this.fileNameCounts.put(fileName, null);
            }
            if (num != 0)
            {
                fileName = StringHelper.format("{0}_{1}{2}", new Object[]
                    { PathUtils.getNameWithoutExtension(fileName), num, PathUtils.getExtension(fileName) });
            }
            this.fontFileNames.put(key, fileName);
        }
        FontHandler fontHandler;
        // Handlers are created lazily with createHandler(false) and reused for all later text that
        // maps to the same file name.
        if ((fontHandler = (FontHandler) this.fontEntries.get(fileName)) == null)
        {
            fontHandler = fontInfo.createHandler(false);
            this.fontEntries.set(fileName, fontHandler);
        }
        // Code points rather than chars are fed in, so a surrogate pair counts as one character.
        final Iterator iterator = new CodePointIterable(text).iterator();
        while (iterator.hasNext())
        {
            fontHandler.getGlyphIndex((Integer) iterator.next());
        }
    }
}
