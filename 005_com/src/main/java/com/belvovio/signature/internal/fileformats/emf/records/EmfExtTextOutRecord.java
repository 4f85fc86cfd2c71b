/*
 * Holds the decoded fields of an extended text output record: position, character count, options,
 * graphics mode, two float scales, a content rectangle and the text. Setters store each value
 * unchanged, with no checks between them.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.drawing.Rectangle2;

public final class EmfExtTextOutRecord extends BaseDrawRecord
{
    private int x;
    private int y;
    private int cChars;
    private int fuOptions;
    private int graphicsMode;
    private float exScale;
    private float eyScale;
    /**
     * Allocated at the declaration, so writeTo never copies into null.
     */
    private Rectangle2 content = new Rectangle2();
    private String text;

    public EmfExtTextOutRecord(RecordBase aRecord)
    {
        super(aRecord);
    }

    public void setX(int value)
    {
        this.x = value;
    }

    public void setY(int value)
    {
        this.y = value;
    }

    public int getCChars()
    {
        return cChars;
    }

    public void setCChars(int value)
    {
        this.cChars = value;
    }

    public void setFuOptions(int value)
    {
        this.fuOptions = value;
    }

    public void setIGraphicsMode(int value)
    {
        this.graphicsMode = value;
    }

    public void setExScale(float value)
    {
        this.exScale = value;
    }

    public void setEyScale(float value)
    {
        this.eyScale = value;
    }

    /**
     * Copies rc into the record's content rectangle through rc.copyTo. A null rc throws
     * NullPointerException.
     */
    public void writeTo(Rectangle2 rc)
    {
        rc.copyTo(this.content);
    }

    /**
     * Stores the string as given, with no check against cChars.
     */
    public void setTextString(String text)
    {
        this.text = text;
    }
}
