/*
 * Parses a header or footer field code string with a state machine and sends the result to a
 * HeaderFooterLayout. The constructor copies the document's default font into currentRun, converts
 * the page size from inches to points and starts in textState. runStates calls the current state's
 * execute on the shared args array until it returns something other than 1 or args[0] is empty,
 * then flushes any text still held in pendingText. The state objects get this parser and can
 * change its public fields and call flushText, endParagraph and insertImage, which add runs, new
 * lines and images to the layout. Converted images are stored in a map shared with the caller,
 * keyed by zero-based image index.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.content.writer.FontRegistry;
import com.belvovio.signature.internal.content.writer.ImageConverter;
import com.belvovio.signature.internal.system.StringHelper;
import com.belvovio.signature.internal.system.collections.ListHelper;
import com.belvovio.signature.internal.system.drawing.ImageReader;
import com.belvovio.signature.internal.system.drawing.SizeF;
import com.belvovio.signature.internal.system.drawing.imaging.PassThroughImage;
import com.belvovio.signature.internal.system.io.MemoryStream;

import java.util.ArrayList;
import java.util.HashMap;

class FieldCodeParser
{

    /**
     * Each state is built with this parser as its context, so all states read and change the same
     * fields.
     */
    public FieldCodeState textState = new TextState(this);
    public FieldCodeState fieldNameState = new FieldNameState(this);
    public FieldCodeState argumentState = new ArgumentState(this);
    public FieldCodeState escapeState = new EscapeState(this);
    public FieldCodeState initialState;
    public FieldCodeState endState = new EndState(this);
    public FieldCodeState currentState;

    /**
     * Font settings for text collected from now on; flushText builds a new FontInfo from it for
     * each flush, so later changes do not reach runs already flushed.
     */
    public FontInfo currentRun;
    /**
     * Text waiting to become a run; the constructor sets it to an empty string and flushText
     * resets it to one after each flush.
     */
    public String pendingText;
    public HeaderFooterLayout layout;
    public float widthPoints;
    public float heightPoints;
    public float indentPoints;
    /**
     * The same array as the layout's scaleFactors: index 0 scales image width, index 1 scales
     * image height and font size.
     */
    public double[] scale;
    /**
     * Compared with 1 for the first-page variant and tested for evenness for the even-page variant
     * in selectHeaderFooter.
     */
    public int pageIndex;
    public int sectionIndex;
    public DocVariableCollection section;

    private HashMap imageCache;

    /**
     * Set at the start of each runStates call from args[0] and passed to every addRun, where true
     * stops line wrapping.
     */
    boolean isBidi;
    private PageSetup headerFooterSettings;

    /**
     * With no comma the whole code is the font name. Otherwise the text before the comma is the
     * name, and the rest is split on spaces and applied in order by FontAttributes.apply. For
     * example, "+x,a b" sets the name to the default font's name and then applies "a" and "b". A
     * name starting with "+" is always replaced by the default font's name.
     */
    public void applyFieldCode(String fieldCode)
    {
        int comma = fieldCode.indexOf(',');
        if (comma == -1)
        {
            this.currentRun.setName(fieldCode);
            return;
        }

        this.currentRun.setName(fieldCode.substring(0, 0 + comma));

        if (this.currentRun.getName().startsWith("+"))
        {
            this.currentRun.setName(this.section.getDocument().getStyles().getDefaultFont().getName());
        }

        String[] args = StringHelper.split(fieldCode.substring(comma + 1), ' ');
        for (int i = 0; i < args.length; i++)
        {
            FontAttributes.apply(this.currentRun, args[i]);
        }
    }

    /**
     * If a state throws, the loop ends and the last state value is returned without flushing
     * pendingText. args[0] must not be null, because isBidi is read from it before the loop
     * starts.
     */
    public int runStates(String[] args) throws Exception
    {
        // 1 means the current state asks to keep parsing
        int state = 1;
        isBidi = TableFiller.isBidi(args[0]);
        try
        {
            // The loop needs the states to consume args[0]; it ends when that string is empty or a
            // state returns any value but 1.
            while (args[0].length() > 0 && state == 1)
            {
                state = this.currentState.execute(args);
            }
        }
        catch (Exception ex)
        {
            return state;
        }

        // Text left after the last state becomes a final run on the current line.
        if (this.pendingText.length() > 0)
        {
            flushText();
        }

        return state;
    }

    public void initialize()
    {
    }

    /**
     * width and height are in inches and are multiplied by 72 to get points, so 8.5 inches becomes
     * 612 points.
     */
    public FieldCodeParser(HeaderFooterLayout layout, DocVariableCollection section, HashMap image_cache, int sectionPages, int sectionIndex, double width, double height)
    {
        this.initialState = new HeaderFooterCommandParser(this);
        this.section = section;
        this.currentRun = new FontInfo(this.section.getFontProvider(), null, false);
        this.currentRun.copyFrom(this.section.getDocument().getStyles().getDefaultFont(), null);
        this.layout = layout;
        this.currentState = this.textState;
        this.imageCache = image_cache;
        this.pageIndex = sectionPages;
        this.sectionIndex = sectionIndex;
        this.scale = this.layout.scaleFactors;
        this.headerFooterSettings = this.section.getPageSetup();
        this.pendingText = "";
        this.widthPoints = (float) width * 72F;
        this.heightPoints = (float) height * 72F;

        // Alignments 1, 7 and 8 set the indent to 80% of the width (612 gives 489.6); any other
        // alignment leaves it at 0.
        switch (this.layout.alignment)
        {
            case 1:
                this.indentPoints = this.widthPoints * 0.8F;
                break;

            case 7:
            case 8:
                this.indentPoints = this.widthPoints * 0.8F;
                break;

            default:
                break;
        }

        // A section of type 2 takes its header and footer flags from its first child section's
        // page setup.
        if (this.section.getType() == 2)
        {
            this.headerFooterSettings = this.section.getSections().get(0).getPageSetup();
        }

        // An empty hook, called after every field has been set.
        initialize();
    }

    public void endParagraph()
    {
        this.layout.newLine();
    }

    /**
     * The image part is chosen by alignment and page. Its stored index is one-based, so 1 is
     * subtracted. The size is scaled per axis; for example, 144 pt wide at scale 0.5 gives 72 pt.
     */
    public void insertImage() throws Exception
    {
        HeaderFooterPart data = selectHeaderFooter();

        this.layout.addImage(loadImage(data.getImageIndex() - 1), new SizeF((float) (data.getWidthPt() * this.scale[0]), (float) (data.getHeightPt() * this.scale[1])));
    }

    /**
     * A cache hit returns the stored stream, rewound. An index past the image store gives an empty
     * stream. Otherwise the blob is decoded: a PassThroughImage returns the raw bytes, images
     * under 8 pixels on either side use convertSimple, two format codes use convertScaled with
     * 100, and all other formats use convert.
     */
    private MemoryStream loadImage(int index) throws Exception
    {
        if (this.imageCache.get(index) != null)
        {
            // Every caller gets the same stream object, so it is rewound before each reuse.
            MemoryStream stream = (MemoryStream) this.imageCache.get(index);

            stream.seek(0, 0);
            return stream;
        }

        if (index >= this.section.getDocument().getContent().getParts().getImageStore().getCount())
        {
            return new MemoryStream();
        }

        ImageBlob blob = ImageBlobs.load(this.section.getDocument().getContent().getParts().getImageStore().get(index));
        MemoryStream stream = new MemoryStream();
        if (blob.getBytes() != null)
        {
            stream.write(blob.getBytes(), 0, blob.getBytes().length);
            stream.seek(0, 0);
            ImageReader reader = ImageReader.read(stream);
            if (reader instanceof PassThroughImage)
            {
                return stream;
            }

            MemoryStream result = new MemoryStream();
            if (reader.getWidth() < 8 || reader.getHeight() < 8)
            {
                ImageConverter.convertSimple(reader, result);
            }
            else
            {
                switch (reader.getFormatCode())
                {
                    case 15:
                    case 65536:
                    case 131072:
                    case 197634:
                    case 198659:
                    case 1060876:
                        ImageConverter.convert(reader, result);
                        break;

                    case 137224:
                    case 139273:
                        ImageConverter.convertScaled(reader, result, 100);
                        break;

                    default:
                        ImageConverter.convert(reader, result);
                        break;
                }
            }

            reader.dispose();

            // Only converted results are cached; empty and pass-through streams are built again on
            // each call.
            this.imageCache.put(index, result);
            result.seek(0, 0);

            return result;
        }
        else
        {
            return new MemoryStream();
        }
    }

    /**
     * The run's font is the current font with doubleSize scaled by scale[1] and floored at 1. For
     * example, 24 at 0.5 gives 12, and 1.5 at 0.5 gives 0.75, which becomes 1.
     */
    public void flushText() throws Exception
    {
        ArrayList runs = new ArrayList();
        TextRun run = new TextRun();
        ListHelper.add(runs, run);

        run.font = new FontInfo(this.section.getFontProvider(), null, false);
        run.font.copyFrom(this.currentRun, null);
        run.font.setDoubleSize(Math.max(1, run.font.getDoubleSize() * this.scale[1]));
        run.text = this.pendingText;

        // Check if we've got what we need
        if (!FontRegistry.getInstance().contains(run.font.getName(), run.font.getCharset(), run.text))
        {
            this.section.getDocument().getStyles().getDefaultFont();
            // Try to find a substitute font
            String substitute = this.layout.textMeasurer.getDocument().findFontSubstitute(run.font.getName(), run.font.getCharset(), false, run.text);
            if (substitute != null)
            {
                run.font.setName(substitute);
            }
            else // fall back to a fallback
            {
                FallbackFontHelper.addRuns(runs, this.section.getDocument(), false,
                        this.layout.textMeasurer.getDocument());
            } //endif
        } //endif

        for (Object colRun1 : runs)
        {
            run = (TextRun) colRun1;
            this.layout.addRun(run, isBidi);
        } //endfor

        // Cleared only after all runs have been added, so the next text starts a fresh run.
        this.pendingText = "";
    }

    /**
     * Alignment 1 picks part type 1, 8 picks type 2, and 7 or any other value picks type 0. A
     * verticalAlignment of 0 selects the footer. The first-page variant applies only on page 1
     * when enabled, and the even variant on even pages when enabled; for example, page 2 with
     * odd/even on selects the even part. Returns null when the page setup has no group.
     */
    private HeaderFooterPart selectHeaderFooter()
    {
        int type = 0;
        HeaderFooterPart data = null;
        GroupReference pageSetup = this.headerFooterSettings.getGroup();

        switch (this.layout.alignment)
        {
            case 1:
                type = 1;
                break;

            case 7:
                type = 0;
                break;

            case 8:
                type = 2;
                break;

            default:
                break;
        }

        boolean isHeader = true;
        if (this.layout.verticalAlignment == 0)
        {
            isHeader = false;
        }

        boolean useFirst = this.headerFooterSettings.isHFDiffFirst() && this.pageIndex == 1;
        boolean useEvenPage = this.headerFooterSettings.isHFDiffOddEven() && this.pageIndex % 2 == 0;

        if (pageSetup != null)
        {
            data = headerFooterSettings.getHeaderFooterPart(useFirst, useEvenPage, isHeader, type);
        }

        return data;
    }
}
