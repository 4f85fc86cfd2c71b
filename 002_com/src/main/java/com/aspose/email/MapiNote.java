/*
 * Models a sticky note as plain fields for color, size, screen position and creation time, built
 * on the message item base. The parameterless constructor fills in defaults and seeds base MAPI
 * properties, and the subject/body constructor runs it first. The package-private constructor
 * reads the same fields out of an existing MapiMessage by named-property ids 35584 to 35589, and
 * toMapiMessage writes them under those ids, so the two form a round trip. Both save overloads go
 * through toMapiMessage and accept only format 0.
 */
package com.aspose.email;

import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotSupportedException;

/** 
 Represents a note. Notes contain a text body and a size and color.
*/
public final class MapiNote extends MapiMessageItemBase
{
    /**
     The MessageClass value of a note.
    */
    private static final String noteMessageClass = zbnx.a(new byte[]{});

    /**
     * Raw color value with no range check in setColor; the default constructor sets 3, and the
     * message constructor takes whatever named-property id 35584 holds.
     */
    private int color;

    /**
     Gets the creation date.
    */
    public final java.util.Date getCreationDate()
    {
        return JavaDateConverter.toJavaDate(this.hasCompressedRtf());
    }

    /**
     * The field initializer runs before every constructor body, so the message constructor already
     * has an instance for setCreationTime to fill.
     */
    private DateTime creationTime = new DateTime();

    /**
     * Returns the stored creation time field itself; getCreationDate converts it to
     * java.util.Date.
     */
    DateTime hasCompressedRtf()
    {
        return this.creationTime;
    }

    /**
     Gets or sets the creation date.
    */
    public final void setCreationDate(java.util.Date value)
    {
        this.setCreationTime(DateTime.fromJava(value));
    }

    void setCreationTime(DateTime value)
    {
        // Fills the existing creationTime object through CloneTo instead of assigning the
        // reference, so the field is never reassigned after construction.
        value.CloneTo(this.creationTime);
    }

    /**
     Gets or sets the color of the note.
    */
    public final int getColor()
    {
        return this.color;
    }

    public final void setColor(int value)
    {
        this.color = value;
    }

    private int width;

    /**
     Gets or sets the width of the note.
    */
    public final int getWidth()
    {
        return this.width;
    }

    public final void setWidth(int value)
    {
        // Zero passes and only negative widths are rejected; for example, -1 throws before the
        // field changes.
        if (value < 0)
        {
            throw new ArgumentOutOfRangeException(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
        }

        this.width = value;
    }

    private int height;

    /**
     Gets or sets the height of the note.
    */
    public final int getHeight()
    {
        return this.height;
    }

    public final void setHeight(int value)
    {
        // Same rule as setWidth: zero is allowed, and a negative height throws and leaves the
        // field unchanged.
        if (value < 0)
        {
            throw new ArgumentOutOfRangeException(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
        }

        this.height = value;
    }

    /**
     The horizontal position of the note.
    */
    private int xPosition;

    public final int getXPosition()
    {
        return this.xPosition;
    }

    public final void setXPosition(int value)
    {
        this.xPosition = value;
    }

    /**
     The vertical position of the note.
    */
    private int yPosition;

    public final int getYPosition()
    {
        return this.yPosition;
    }

    public final void setYPosition(int value)
    {
        this.yPosition = value;
    }

    /**
     Initializes a new instance of the MapiNote class which is empty.
    */
    public MapiNote()
    {
        DateTime.getNow().CloneTo(creationTime);

        this.color = 3;

        // Width goes through the validating setter while height is assigned directly; 200 and 166
        // are both non-negative, so the result is the same.
        this.setWidth(200);
        this.height = 166;
        this.setXPosition(500);
        this.setYPosition(300);
        this.setProperty(MapiProperty.createMapiPropertyFromLong(0x340d0003L, 0x00040e79L));
        this.setProperty(MapiProperty.createMapiPropertyFromLong(0x0e070003L, 0x00000009L));
        // Each getNow call may differ slightly from the creation time taken at the top of the
        // constructor, but toMapiMessage writes tags 0x30070040 and 0x30080040 again from
        // creationTime, so saved output uses that one value.
        this.setProperty(MapiProperty.createMapiPropertyFromDateTime(0x30070040L, DateTime.getNow().Clone()));
        this.setProperty(MapiProperty.createMapiPropertyFromDateTime(0x30080040L, DateTime.getNow().Clone()));
        this.setsIMapiMessageItemMembers(noteMessageClass, StringHelper.Empty, StringHelper.Empty);

        // Usage is reported only when a license is active.
        if (LicenseManager.isActivated())
        {
            Metered.reportSingleUse();
        }
    }

    /**
     Initializes a new instance of the MapiNote class with the subject and body of a note.
     @param subject The subject of the note.
     @param body The text will be displayed inside the note.
    */
    public MapiNote(String subject, String body)
    {
        // Runs the default setup first, so every default property and field exists before body and
        // subject are set.
        this();
        this.setBody(body);
        this.setSubject(subject);
    }

    /**
     Initializes a new instance of the MapiNote class from an existing MapiMessage message.
     @param msg The MapiMessage converted from the MapiNote.
    */
    MapiNote(MapiMessage msg)
    {
        // The super call must come first, so the null case is guarded inline here and the real
        // null check follows it.
        super(msg == null ? null : msg.getProperties());
        ArgumentValidator.requireNonNull(msg, zbnx.a(new byte[]{}));
        // Only a message whose class matches the expected value becomes a note; any other message
        // throws InvalidOperationException.
        if (StringHelper.isEqual(msg.getMessageClass(), zbnx.a(new byte[]{})))
        {
            // Copies the named-property mapping, then reads each note field from msg by the same
            // named-property ids that toMapiMessage writes.
            this.setNamedPropertyMapping(msg.getNamedPropertyMapping());

            setCreationTime(msg.hasCompressedRtf());
            this.color = readInt32Property(35584, msg);
            this.width = readInt32Property(35586, msg);
            this.height = readInt32Property(35587, msg);
            this.xPosition = readInt32Property(35588, msg);
            this.yPosition = readInt32Property(35589, msg);
            this.setItemId(msg.getItemId());
        }
        else
        {
            throw new InvalidOperationException(zbnx.a(new byte[]{}));
        }
    }

    /**
     * Resolves the tag for a named-property id on message and reads it through a one-element array
     * used as an out parameter; the array starts at 0, which comes back unless tryGetPropertyInt32
     * stores a value.
     */
    private int readInt32Property(int dispIdOfLid, MapiMessage message)
    {
        int[] buffer={0};
        message.tryGetPropertyInt32(message.getTagById(dispIdOfLid), buffer);
        return buffer[0];
    }

    /**
     * Builds the message through toMapiMessage on every call, so it reflects the current field
     * values.
     */
    public final MapiMessage getUnderlyingMessage()
    {
        return toMapiMessage();
    }

    public final void save(java.io.OutputStream stream, int saveFormat)
    {
        // Captured in a final local for the anonymous StreamAdapter, whose process method receives
        // the adapted internal Stream and writes the note into it.
        final int lSaveFormat =saveFormat;
        com.aspose.email.internal.io.StreamAdapters.run(new com.aspose.email.internal.io.StreamAdapter(stream) {
           @Override
           public void process(com.aspose.email.system.io.Stream stream) {
                saveToStream(stream, lSaveFormat);
                
            } });
    }

    void saveToStream(com.aspose.email.system.io.Stream stream, int saveFormat)
    {
        // Checks run in order: null stream, then writability, then format; format 0 writes the
        // default MSG layout, and any other value throws NotSupportedException.
        if (stream == null)
        {
            throw new ArgumentNullException(zbnx.a(new byte[]{}));
        }

        if (!stream.canWrite())
        {
            throw new NotSupportedException(zbnx.a(new byte[]{}));
        }

        switch (saveFormat)
        {
            case 0:
                toMapiMessage().writeDefaultMsg(stream);
                break;

            default:
                throw new NotSupportedException(zbnx.a(new byte[]{}));
        }
    }

    public final void save(String filePath, int saveFormat)
    {
        // The path check comes before the format check, so an empty path with an unsupported
        // format such as 1 raises ArgumentException, not NotSupportedException.
        if (StringHelper.isNullOrEmpty(filePath))
        {
            throw new ArgumentException(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
        }
        
        switch (saveFormat)
        {
            case 0:
                toMapiMessage().save(filePath);
                break;

            default:
                throw new NotSupportedException(zbnx.a(new byte[]{}));
        }
    }

    @Override
    MapiMessage toMapiMessage()
    {
        // After the base class builds the message, the same creationTime value is written to three
        // date tags.
        MapiMessage message = super.toMapiMessage();

        message.setPropertyDateTime(0x00390040L, this.creationTime.Clone());
        message.setPropertyDateTime(0x30070040L, this.creationTime.Clone());
        message.setPropertyDateTime(0x30080040L, this.creationTime.Clone());

        // Each note field is stored as a named property under key9's GUID; ids 35584 to 35589 must
        // stay in step with the reads in the message constructor, or a saved note would not reload
        // those values.
        message.setNamedProperty(this.color, 35584 , NamedPropertySets.key9.getGuid());
        message.setNamedProperty(this.width, 35586, NamedPropertySets.key9.getGuid());
        message.setNamedProperty(this.height, 35587, NamedPropertySets.key9.getGuid());
        message.setNamedProperty(this.xPosition, 35588, NamedPropertySets.key9.getGuid());
        message.setNamedProperty(this.yPosition, 35589, NamedPropertySets.key9.getGuid());

        return message;
    }
}
