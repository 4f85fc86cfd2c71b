/*
 * Models a file attached to a note page as a node. It holds the file's bytes, name and extension,
 * an optional disk path, an optional small icon image, and placement values (offsets, size, max
 * size), which NodeConverter converts from points when exporting. Every constructor chains to the
 * one-argument constructor, which sets the defaults and the empty tag list. The stream
 * constructors take the content from a stream, and the path constructor reads it from disk and
 * keeps the path. The icon variants then re-encode the icon through setIconFromStream. For layout,
 * calculateInnerSize stacks the icon box from the max size above the measured file name.
 */
package com.aspose.note;

import com.aspose.note.internal.core.ArrayUtils;
import com.aspose.note.internal.core.DateTime;
import com.aspose.note.internal.core.FloatMath;
import com.aspose.note.internal.drawing.Bitmap;
import com.aspose.note.internal.drawing.Color;
import com.aspose.note.internal.drawing.PointF;
import com.aspose.note.internal.drawing.RasterImage;
import com.aspose.note.internal.drawing.Size;
import com.aspose.note.internal.drawing.SizeF;
import com.aspose.note.internal.io.FileUtils;
import com.aspose.note.internal.io.MemoryStream;
import com.aspose.note.internal.io.Path;
import com.aspose.note.internal.io.Stream;
import com.aspose.note.system.collections.Generic.List;
import com.aspose.note.system.drawing.ImageFormat;

import java.io.InputStream;
import java.util.Date;

/**
 * <p>Represents a document attached to the note.</p>
 */
public class AttachedFile extends Node implements IOutlineElementChildNode, IPageChildNode
{
    private DateTime lastModified;
    private float maxWidth;
    private float maxHeight;
    private boolean sizeSetByUser;
    private String text;
    private int alignment;
    private String fileName;
    private String filePath;
    private float width;
    private float height;
    private float horizontalOffset;
    private float verticalOffset;
    private byte[] icon;
    private String iconExtension;
    private byte[] bytes;
    private String extension;
    private boolean printout;
    private List<NoteTagCore> tags;
    ///#region Constructors

    AttachedFile(Document document)
    {
        super(document, 10);
        this.lastModified = new DateTime();
        // The tag list is created before anything else, and setTagsInternal is private and called
        // only here, so every constructed instance has a non-null tag list.
        this.setTagsInternal(new List<NoteTagCore>());
        this.setLastModifiedTimeInternal(DateTime.now());
        // The max size and the actual size both default to 24, the same edge length that
        // setIconFromStream scales icons to.
        this.setMaxHeight(24);
        this.setMaxWidth(24);

        this.setWidth(24);
        this.setHeight(24);
    }

    public AttachedFile(Document document, String fileName, InputStream attachedFileStream)
    {
        this(document, fileName, Stream.fromInputStream(attachedFileStream));
    }

    AttachedFile(Document document, String fileName, Stream attachedFileStream)
    {
        this(document);
        // The buffer is sized to the stream's full length and filled by a single read, so the
        // whole stream becomes the attachment content; filePath stays null on this path.
        this.setBytes(new byte[(int)attachedFileStream.getLength()]);
        attachedFileStream.read(this.getBytes(), 0, (int)attachedFileStream.getLength());
        this.setFileName(fileName);
        // The extension is derived from the supplied name, not from the content, so a misnamed
        // file keeps the name's extension.
        this.setExtension(Path.getExtension(fileName));
    }

    public AttachedFile(Document document, String fileName, InputStream attachedFileStream, InputStream icon,
            ImageFormat iconFormat)
    {
        this(document, fileName, Stream.fromInputStream(attachedFileStream), Stream.fromInputStream(icon), iconFormat);
    }

    AttachedFile(Document document, String fileName, Stream attachedFileStream, Stream icon, ImageFormat iconFormat)
    {
        this(document, fileName, attachedFileStream);
        // The file content and name are set by the chained constructor first; only then is the
        // icon stream decoded, scaled and re-encoded.
        this.setIconFromStream(icon, iconFormat);
    }

    public AttachedFile(Document document, String path, InputStream icon, ImageFormat iconFormat)
    {
        this(document, path, Stream.fromInputStream(icon), iconFormat);
    }

    AttachedFile(Document document, String path, Stream icon, ImageFormat iconFormat)
    {
        this(document, path);
        this.setIconFromStream(icon, iconFormat);
    }

    public AttachedFile(Document document, String path)
    {
        this(document);
        // The name and extension are split out of the path before the bytes are read, and the
        // bytes are read eagerly, so a missing or unreadable file surfaces while constructing.
        this.setFileName(Path.getFileName(path));
        this.setExtension(Path.getExtension(path));
        this.setBytes(FileUtils.readAllBytes(path));
        this.setFilePath(path);
    }

    ///#endregion

    ///#region Properties

    /**
     * <p>Gets Microsoft date and time of the last modification.</p>
     */
    public Date getLastModifiedTime()
    {
        // The internal DateTime is converted to java.util.Date on every call.
        return DateTime.toDate(this.getLastModifiedTimeInternal());
    }

    DateTime getLastModifiedTimeInternal()
    {
        return this.lastModified.copy();
    }

    /**
     * <p>Sets Microsoft date and time of the last modification.</p>
     */
    public void setLastModifiedTime(Date value)
    {
        this.setLastModifiedTimeInternal(DateTime.fromDate(value));
    }

    void setLastModifiedTimeInternal(DateTime value)
    {
        // The stored value passes through copy() on set, and getLastModifiedTimeInternal also
        // returns copy(), so the field is not handed out directly.
        this.lastModified = value.copy();
    }

    /**
     * <p>Gets max icon width.</p>
     */
    public float getMaxWidth()
    {
        // The max size is what getIconSize returns, so it determines the icon box used by
        // calculateInnerSize.
        return this.maxWidth;
    }

    public void setMaxWidth(float value)
    {
        this.maxWidth = value;
    }

    /**
     * <p>Gets max icon height.</p>
     */
    public float getMaxHeight()
    {
        return this.maxHeight;
    }

    public void setMaxHeight(float value)
    {
        this.maxHeight = value;
    }

    /**
     * <p>Gets a value that indicates whether user should be able to resize the attached file.</p>
     */
    public boolean isSizeSetByUser()
    {
        return this.sizeSetByUser;
    }

    public void setSizeSetByUser(boolean value)
    {
        this.sizeSetByUser = value;
    }

    /**
     * <p>Gets short text describing the attached file.</p>
     */
    public String getText()
    {
        return this.text;
    }

    public void setText(String value)
    {
        this.text = value;
    }

    /**
     * <p>Gets or sets file alignment on the page.</p>
     */
    @Override
    public int getAlignment()
    {
        return this.alignment;
    }

    public void setAlignment(int value)
    {
        this.alignment = value;
    }

    /**
     * <p>Gets full attached file name.</p>
     */
    public String getFileName()
    {
        return this.fileName;
    }

    void setFileName(String value)
    {
        this.fileName = value;
    }

    /**
     * <p>Gets file path.</p>
     */
    public String getFilePath()
    {
        return this.filePath;
    }

    void setFilePath(String value)
    {
        this.filePath = value;
    }

    /**
     * <p>Gets the width of the attached file icon on the page.</p>
     */
    public float getWidth()
    {
        // Width and height are exported by NodeConverter, but calculateInnerSize sizes the node
        // from the max size, not from these values.
        return this.width;
    }

    void setWidth(float value)
    {
        this.width = value;
    }

    /**
     * <p>Gets the height of the attached file icon on the page.</p>
     */
    public float getHeight()
    {
        return this.height;
    }

    void setHeight(float value)
    {
        this.height = value;
    }

    /**
     * <p>Gets horizontal offset.</p>
     */
    @Override
    public float getHorizontalOffset()
    {
        return this.horizontalOffset;
    }

    @Override
    public void setHorizontalOffset(float value)
    {
        this.horizontalOffset = value;
    }

    /**
     * <p>Gets vertical offset.</p>
     */
    @Override
    public float getVerticalOffset()
    {
        return this.verticalOffset;
    }

    @Override
    public void setVerticalOffset(float value)
    {
        this.verticalOffset = value;
    }

    /**
     * <p>Gets icon bytes.</p>
     */
    public byte[] getIcon()
    {
        return this.icon;
    }

    void setIcon(byte[] value)
    {
        this.icon = value;
    }

    /**
     * <p>Gets icon extension.</p>
     */
    public String getIconExtension()
    {
        return this.iconExtension;
    }

    void setIconExtension(String value)
    {
        this.iconExtension = value;
    }

    /**
     * <p>Gets file bytes.</p>
     */
    public byte[] getBytes()
    {
        return this.bytes;
    }

    void setBytes(byte[] value)
    {
        this.bytes = value;
    }

    /**
     * <p>Gets file extension.</p>
     */
    public String getExtension()
    {
        return this.extension;
    }

    void setExtension(String value)
    {
        this.extension = value;
    }

    /**
     * <p>Gets or sets a value that indicates whether attached file icon will be printed on the page.</p>
     */
    public boolean isPrintout()
    {
        return this.printout;
    }

    public void setPrintout(boolean value)
    {
        this.printout = value;
    }

    /**
     * <p>Returns a collection of tags assigned to the node.</p>
     */
    public java.util.List<NoteTagCore> getTags()
    {
        // The internal tag list is exposed through List.toJava for callers outside the package.
        return List.toJava(this.getTagsInternal());
    }

    List<NoteTagCore> getTagsInternal()
    {
        return this.tags;
    }

    private void setTagsInternal(List<NoteTagCore> tags)
    {
        this.tags = tags;
    }

    ///#endregion

    ///#region Methods

    @Override
    public void accept(DocumentVisitor visitor)
    {
        // Start and end are reported back to back, and nothing is visited between them.
        visitor.visitAttachedFileStart(this);
        visitor.visitAttachedFileEnd(this);
    }

    float calculateTagsWidth()
    {
        return TagLayoutCache.measureWidth(this.getTagsInternal(), 11);
    }

    ///#endregion

    @Override
    SizeF calculateInnerSize(SizeF parentInnerSize)
    {
        SizeF iconSize = getIconSize();

        // Printout mode doubles the caption font from 10 to 20, which makes the caption text
        // larger in the computed size.
        int fontSize = this.isPrintout() ? 20 : 10;

        TextStyle style = new TextStyle();
        style.setFontSize(fontSize);
        style.setFontColorInternal(Color.defaultTextColor());
        style.setFontName(TitleStyles.DEFAULT_FONT_NAME);

        // The file name is laid out with an unbounded width (Float.MAX_VALUE) and no extra styles,
        // so its measured width is limited only by how the text layout handles the name itself.
        SizeF textSize = TextLayout.layoutText(this.getFileName(), Float.MAX_VALUE, style, ArrayUtils.toList(new TextStyle[0]), 0, 0.0F, this.getDocument().getDocumentContext()).getSize();

        // Example: a 24x24 icon with a name measured at 60x12 gives width max(24+10, 60+5) = 65
        // and height 24 + 15 + 12 = 51.
        return new  SizeF(
                FloatMath.max(iconSize.getWidth() + 10.0F, textSize.getWidth() + 5.0F),
                iconSize.getHeight() + 15.0F + textSize.getHeight());
    }

    @Override
    PointF calculateRelativePosition()
    {
        // The position on the page comes entirely from NodeLayout; nothing node-specific is added
        // here.
        return NodeLayout.computePagePosition(this);
    }

    SizeF getIconSize()
    {
        return new SizeF(this.getMaxWidth(), this.getMaxHeight());
    }

    private void setIconFromStream(Stream iconStream, ImageFormat format)
    {
        // The decoded image is scaled to 24x24 whatever its source size.
        Bitmap bitmap = new Bitmap(RasterImage.fromStream(iconStream), new Size(24, 24));

        MemoryStream stream = new MemoryStream();
        try
        {
            // The bitmap is re-encoded in the requested format, and the icon extension is taken
            // from that format's string form, so the stored bytes and extension agree; the memory
            // stream is disposed even when saving throws.
            bitmap.save(stream, format);

            this.setIcon(stream.toArray());
            this.setIconExtension(format.toString());
        }
        finally
        {
            if (stream != null)
                stream.dispose();
        }
    }
}
