package com.aspose.note.internal.htmlwriter;

import com.aspose.note.internal.core.CharHelper;
import com.aspose.note.internal.core.Disposable;
import com.aspose.note.internal.core.Environment;
import com.aspose.note.internal.core.GC;
import com.aspose.note.internal.core.StringHelper;
import com.aspose.note.internal.css.StyleBuilder;
import com.aspose.note.internal.css.StyleRenderer;
import com.aspose.note.internal.html.CssFormatter;
import com.aspose.note.internal.io.FileStream;
import com.aspose.note.internal.io.Path;
import com.aspose.note.internal.io.Stream;
import com.aspose.note.internal.io.StreamWriter;
import com.aspose.note.internal.text.Encoding;
import com.aspose.note.internal.text.TextBuilder;
import com.aspose.note.internal.text.Utf8Encoding;
import com.aspose.note.internal.web.HtmlTextWriter;
import com.aspose.note.system.collections.Generic.List;
import com.aspose.note.system.exceptions.InvalidOperationException;

import java.util.Stack;

/**
 * The HTML writer/formatter.
 */
public class HtmlDocumentWriter implements Disposable {

    /**
     * The indent character.
     */
    private static final char INDENT_CHAR = (char) 9;

    /**
     * The writer.
     */
    private HtmlTextWriter writer;

    /**
     * The style renderer.
     */
    private final StyleRenderer styleRenderer;

    /**
     * The element writer.
     */
    private final HtmlElementWriter elementWriter;

    /**
     * The style builder.
     */
    private StyleBuilder styleBuilder;

    /**
     * The shared encoding instance.
     */
    protected static final Encoding emptyStyle = new Utf8Encoding(false);

    /**
     * The current tag.
     */
    private HtmlTag currentTag;

    /**
     * The tag stack.
     */
    private final Stack<TagPair> tagStack = new Stack<TagPair>();

    /**
     * Initializes a new instance of the HtmlDocumentWriter class.
     *
     * @param path The path.
     */
    public HtmlDocumentWriter(String path) {
        // Creates the document's directory before opening the file. The stylesheet lives beside
        // the HTML file, e.g. "out/page.html" gives "out/page_files/style.css". The same path is
        // passed to the StyleRenderer twice.
        this(new FileStream(HtmlHelper.ensureDirectory(path), 2), new StyleRenderer(
                Path.combine(HtmlHelper.getFilesFolder(path), "style.css"), new CssFormatter(), Path.combine(HtmlHelper
                .getFilesFolder(path), "style.css")));
    }

    /**
     * Initializes a new instance of the HtmlDocumentWriter class.
     *
     * @param stream        The output stream.
     * @param styleRenderer The style renderer.
     */
    public HtmlDocumentWriter(Stream stream, StyleRenderer styleRenderer) {
        this(new StreamWriter(stream), styleRenderer);
    }

    /**
     * Initializes a new instance of the HtmlDocumentWriter class.
     *
     * @param infoProvider  The underlying writer.
     * @param styleRenderer The style renderer.
     */
    public HtmlDocumentWriter(StreamWriter infoProvider, StyleRenderer styleRenderer) {
        // The element writer is bound to this instance, so its writeNbsp output goes through the
        // same HtmlTextWriter as the text around it.
        writer = new HtmlTextWriter(infoProvider);
        elementWriter = new HtmlElementWriter(this);

        // One tab per nesting level. Mode 1 is what HtmlElementWriter.isInlineMode reports as
        // inline.
        writer.setIndentChar(INDENT_CHAR);
        writer.setMode(1);
        writer.setIndentSize(1);

        this.styleRenderer = styleRenderer;
    }

    /**
     * Gets is CSS enabled.
     */
    boolean isCssEnabled() {
        // The base writer returns false, so disposeResources leaves the style renderer open.
        // LowerCaseHtmlWriter returns true.
        return false;
    }

    /**
     * Gets current tag.
     */
    protected final HtmlTag getCurrentTag() {
        return currentTag;
    }

    /**
     * Sets current tag.
     */
    protected final void setCurrentTag(HtmlTag currentTag) {
        this.currentTag = currentTag;
    }

    /**
     * The writer.
     *
     * @return The {@link HtmlTextWriter}.
     */
    public final HtmlTextWriter getWriter() {
        return writer;
    }

    /**
     * The shared encoding instance.
     *
     * @return The {@link Encoding}.
     */
    public final Encoding getEmptyStyle() {
        return emptyStyle;
    }

    /**
     * Writes text so that whitespace runs survive HTML collapsing. A single whitespace character
     * that follows buffered text is kept as is. Every other whitespace character becomes one
     * &#160;. For example, "a  b c" gives "a", two &#160;, then "b c". A leading " a" gives &#160;
     * then "a". With breakOnCr, each '\r' flushes the buffer and is dropped, and one &#160; is
     * written in its place when nbspOnCr is set. text must not be null.
     */
    public final void writeText(String text, boolean breakOnCr, boolean nbspOnCr) {
        TextBuilder sb = new TextBuilder();

        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (breakOnCr && ch == '\r') {
                writer.write(sb.toString());
                sb.remove(0, sb.getLength());
                if (nbspOnCr) {
                    elementWriter.writeNbsp();
                }
                continue;
            }

            if (!CharHelper.isWhiteSpace(ch)) {
                sb.append(ch);
                continue;
            }

            // The count includes the current character, so it is at least 1 here.
            int spaceCount = countLeadingWhitespace(text, i);
            if (spaceCount == 1 && sb.getLength() != 0) {
                sb.append(ch);
                continue;
            }

            writer.write(sb.toString());
            sb.remove(0, sb.getLength());

            // Moves i to the last character of the run, so the loop's i++ resumes after it.
            // Exactly one &#160; is written per whitespace character, and the characters
            // themselves, tabs included, are not written.
            for (i = i + spaceCount - 1; spaceCount != 0; spaceCount--) {
                elementWriter.writeNbsp();
            }

        }

        // Flushes whatever text follows the last whitespace run.
        if (sb.getLength() != 0) {
            writer.write(sb.toString());
        }
    }

    /**
     * Writes the text using the format string and parameters.
     *
     * @param format The string to be formatted.
     * @param arg0   The arg0.
     */
    public final void writeFormatted(String format, Object arg0) {
        writer.write(StringHelper.format(format, new Object[]{arg0}));
    }

    /**
     * Writes the text using the format string and parameters.
     *
     * @param format The string to be formatted.
     * @param arg0   The arg0.
     * @param arg1   The arg1.
     */
    public final void writeFormatted(String format, Object arg0, Object arg1) {
        writer.write(StringHelper.format(format, new Object[]{arg0, arg1}));
    }

    /**
     * Writes the text using the format string and parameters.
     *
     * @param format The string to be formatted.
     * @param arg0   The arg0.
     * @param arg1   The arg1.
     * @param arg2   The arg2.
     */
    public final void writeFormatted(String format, Object arg0, Object arg1,
                                     Object arg2) {
        writer.write(StringHelper.format(format, new Object[]{arg0, arg1, arg2}));
    }

    /**
     * Writes the text using the format string and parameters.
     *
     * @param format The string to be formatted.
     * @param args   The arguments.
     */
    public final void writeFormatted(String format, Object... args) {
        writer.write(StringHelper.format(format, args));
    }

    /**
     * Writes new line.
     */
    public final void newLine() {
        // Uses the platform line separator, not a fixed "\n".
        writer.write(Environment.getNewLine());
    }

    /**
     * Writes the line using the format string and parameters.
     *
     * @param format The string to be formatted.
     * @param arg0   The arg0.
     */
    public final void writeFormattedLine(String format, Object arg0) {
        writeFormatted(format, arg0);
        newLine();
    }

    /**
     * Writes the line using the format string and parameters.
     *
     * @param format The string to be formatted.
     * @param arg0   The arg0.
     * @param arg1   The arg1.
     */
    public final void writeFormattedLine(String format, Object arg0, Object arg1) {
        writeFormatted(format, arg0, arg1);
        newLine();
    }

    /**
     * Writes the line using the format string and parameters.
     *
     * @param format The string to be formatted.
     * @param arg0   The arg0.
     * @param arg1   The arg1.
     * @param arg2   The arg2.
     */
    public final void writeFormattedLine(String format, Object arg0, Object arg1,
                                         Object arg2) {
        writeFormatted(format, arg0, arg1, arg2);
        newLine();
    }

    /**
     * Writes the line using the format string and parameters.
     *
     * @param format The string to be formatted.
     * @param args   The format arguments.
     */
    public final void writeFormattedLine(String format, Object... args) {
        writeFormatted(format, args);
        newLine();
    }

    /**
     * Writes text as is.
     *
     * @param text The text.
     */
    public final void writeLine(String text) {
        writer.write(text);
        newLine();
    }

    /**
     * Starts HTML element.
     *
     * @param tagId The tag id.
     */
    public final void openElement(int tagId) {
        openElementWithValue(tagId, null);
    }

    /**
     * Writes the IE conditional comment.
     */
    final void writeIeComment() {
        // Written raw, so this html tag never goes on the tag stack and needs no closeTag.
        writer.writeRaw("<!--[if IE]>  <html class=\"ie\"> <![endif]-->");
    }

    /**
     * Starts HTML element.
     *
     * @param tagId The tag id.
     * @param value The html element value.
     */
    public final void openElementWithValue(int tagId, String value) {
        // The onTagOpened hook runs before the start tag is written. The tag becomes current and
        // is pushed only after writing. Every open must be matched by closeTag or
        // closeTagWithNewLine, or the stack and the output go out of step.
        HtmlTag tag = new HtmlTag(tagId);
        onTagOpened(tagId);
        if (value == null) {
            writer.writeStartTag(getTagName(tag));
        } else {
            writer.writeStartTagWithValue(getTagName(tag), value);
        }

        setCurrentTag(tag);
        pushTag(getCurrentTag());
    }

    /**
     * Closes current HTML element.
     */
    public final void closeTag() {
        // Stack bookkeeping runs before the end tag is written, so the stylesheet link for Head
        // lands inside the head element.
        endCurrentElement();
        writer.writeEndTag();
    }

    /**
     * Closes current HTML element and complete current line.
     */
    public final void closeTagWithNewLine() {
        endCurrentElement();
        writer.writeEndTagLine();
    }

    private void endCurrentElement() {
        // java.util.Stack.pop throws EmptyStackException when there are more closes than opens.
        TagPair tagPair = popTag();
        // 4 is the Head tag
        if (getCurrentTag().getTagId() == 4) {
            writeStylesheetLink();
        }

        // Restores the enclosing tag as current. This is null once the outermost element closes.
        setCurrentTag(tagPair.getPrevious());
    }

    private void writeStylesheetLink() {
        if (!StringHelper.isNullOrEmpty(styleRenderer.getStyleSheetUrl())) {
            // No link is written when the stylesheet URL is null or empty. The link goes through
            // openElement and closeTag on this same stack. Because Head is already popped, the
            // link's previous tag is Head's parent, which is also what line 434 then makes
            // current.
            HtmlElementWriter styleElement = new HtmlElementWriter(this);

            // <link rel="stylesheet" type="text/css" href="...">
            styleElement.startElement(9)
                    .addAttribute(26, "stylesheet")
                    .addAttribute(34, "text/css")
                    .addAttribute(15, styleRenderer.getStyleSheetUrl())
                    .endElement();
        }
    }

    /**
     * Adds HTML attribute to current element.
     *
     * @param attributeId Attribute ID.
     * @param value       Attribute value.
     */
    public final void setAttribute(int attributeId, String value) {
        // The name goes through getAttributeName, so subclasses control its case.
        writer.writeAttribute(getAttributeName(new HtmlAttribute(attributeId)), value);
    }

    /**
     * Starts style rendering.
     */
    public final void beginRenderStyle() {
        // Starts a fresh builder and drops any styles not yet rendered.
        styleBuilder = new StyleBuilder();
    }

    /**
     * Adds style for rendering.
     *
     * @param styleId Style ID.
     * @param value   Style value.
     */
    public final void addStyle(int styleId, String value) {
        // Styles are accepted only between beginRenderStyle and the next render.
        if (styleBuilder == null) {
            throw new InvalidOperationException(
                    "Call \"BeginRenderStyle\" method before adding styles.");
        }

        styleBuilder.add(styleId, value);
    }

    /**
     * Render style.
     *
     * @return The rendered style.
     */
    public final String renderStyles() {
        if (styleBuilder == null) {
            throw new InvalidOperationException(
                    "Call \"BeginRenderStyle\" method before render styles.");
        }

        String style;
        if (styleRenderer.isInline(styleBuilder)) {
            style = styleRenderer.renderInline(styleBuilder);
            setAttribute(30, style);
        } else {
            style = styleRenderer.renderClass(styleBuilder);
            setAttribute(9, deduplicateClasses(style));
        }
        // Clearing the builder allows one render per beginRenderStyle. A second render without a
        // new begin throws.
        styleBuilder = null;
        return style;
    }

    /**
     * Render style.
     *
     * @param inline Receives whether the style is put in the tag directly.
     * @return The rendered style.
     */
    final String renderStylesDefault(boolean[] inline) {
        // inline is an out-parameter: a one-element array whose slot 0 receives whether the style
        // was rendered inline. Unlike renderStyles, this writes no attribute. The caller writes
        // it, e.g. with writeClassAttribute.
        return renderStylesWithClass(null, inline);
    }

    /**
     * Render style with class.
     *
     * @param className The class name.
     * @param inline    Receives whether the style is put in the tag directly.
     * @return The rendered style.
     */
    final String renderStylesWithClass(String className, boolean[] inline) {
        if (styleBuilder == null) {
            throw new InvalidOperationException(
                    "Call \"BeginRenderStyle\" method before render styles.");
        }

        inline[0] = styleRenderer.isInline(styleBuilder);
        String result;
        if (inline[0]) {
            result = styleRenderer.renderInline(styleBuilder);
        } else if (StringHelper.isNullOrEmpty(className)) {
            result = styleRenderer.renderClass(styleBuilder);
        } else {
            result = styleRenderer.renderNamedClass(styleBuilder, className);
        }

        styleBuilder = null;
        return result;
    }

    /**
     * Writes HTML class attribute.
     *
     * @param className The Class name.
     */
    final void writeClassAttribute(String className) {
        setAttribute(9, deduplicateClasses(className));
    }

    /**
     * Adds StyleSheet via style builder.
     *
     * @param className  The class name.
     * @param properties The properties style builder.
     */
    public final void addStyleSheet(String className, StyleBuilder properties) {
        // The first registration of a class name wins. Later properties under the same name are
        // ignored.
        if (!styleRenderer.containsClass(className)) {
            styleRenderer.addClass(className, properties);
        }
    }

    /**
     * Gets the tag name.
     *
     * @param tag The tag.
     * @return The {@link String}.
     */
    protected String getTagName(HtmlTag tag) {
        return tag.getTagName();
    }

    /**
     * Gets the attribute name.
     *
     * @param attribute The attribute.
     * @return The {@link String}.
     */
    protected String getAttributeName(HtmlAttribute attribute) {
        return attribute.getName();
    }

    /**
     * Occurs when new tag opened.
     *
     * @param tagId The tag id.
     */
    protected void onTagOpened(int tagId) {
        
    }

    /**
     * Pushes tag to memory.
     *
     * @param tag The tag to push.
     */
    private void pushTag(HtmlTag tag) {
        // prev is the innermost tag still open, or null for the first tag.
        HtmlTag prev = null;
        if (tagStack.size() != 0) {
            prev = tagStack.peek().getCurrent();
        }

        TagPair newTagPair = new TagPair(tag, prev);
        tagStack.push(newTagPair);
    }

    /**
     * Pops tag from memory.
     *
     * @return The {@link TagPair}.
     */
    private TagPair popTag() {
        return tagStack.pop();
    }

    /**
     * Flushes HTML content.
     */
    public final void flush() {
        writer.flush();
    }

    /**
     * Closes HTML writer.
     */
    public final void close() {
        writer.close();
    }

    final void resetStyles() {
        // Flushes before closing so buffered rules reach the stylesheet.
        styleRenderer.flush();
        styleRenderer.close();
    }

    /**
     * Dispose resources.
     *
     * @param disposing A value indicating whether runs in dispose method.
     */
    protected void disposeResources(boolean disposing) {
        // Only the first call does any work, because writer is set to null at the end. The style
        // renderer is flushed and closed here only when CSS is enabled.
        if (disposing && writer != null) {
            if (isCssEnabled()) {
                writer.flush();
                writer.close();
                styleRenderer.flush();
                styleRenderer.close();
            }

            writer.close();
            writer = null;
        }
    }

    /**
     * Releases unmanaged resources.
     */
    @Override
    public final void dispose() {
        disposeResources(true);
        // Runs only after resources are released, so a failing dispose still leaves the finalizer
        // registered.
        GC.suppressFinalize(this);
    }

    /**
     * Counts all leading whitespace characters in the specified string.
     *
     * @param text         A text.
     * @param startPostion A start position.
     * @return A number of leading whitespace characters.
     */
    private static int countLeadingWhitespace(String text, int startPostion) {
        // Returns 0 when the character at startPostion is not whitespace or the position is at or
        // past the end.
        int count = 0;
        for (int i = startPostion; i < text.length() && CharHelper.isWhiteSpace(text.charAt(i)); i++) {
            count++;
        }

        return count;
    }

    /**
     * Splits the class names and removes duplicates.
     *
     * @param classNames The classes to deduplicate.
     * @return The deduplicated classes.
     */
    private static String deduplicateClasses(String classNames) {
        // Splits on both spaces and dots and keeps the first occurrence of each name, in order,
        // e.g. "a b a" gives "a b".
        List<String> classList = new List<String>();
        for (String className : StringHelper.split(classNames, new String[]{" ", "."},
                1)) {
            if (!classList.containsItem(className)) {
                classList.addItem(className);
            }
        }

        return StringHelper.join(" ", (String[]) classList.toArray(new String[0]));
    }
}
