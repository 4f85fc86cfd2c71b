/*
 * Base for notebook save settings. Subclasses report the save format and supply the per-document
 * save options, while this class holds a flatten flag, a deferred-saving flag and a
 * package-private file path. fromFormat turns an int format code into the matching options
 * subclass.
 */
package com.aspose.note;

import com.aspose.note.internal.ExceptionFactory;
import com.aspose.note.internal.globalization.Culture;
import com.aspose.note.internal.interop.Operators;
import com.aspose.note.internal.system.StringHelper;

public abstract class NotebookSaveOptions
{
    private boolean flatten;
    private boolean deferredSaving;
    private String filePath;

    /**
     * Sets flatten to false explicitly. Deferred saving and the file path keep Java's defaults of
     * false and null.
     */
    protected NotebookSaveOptions()
    {
        this.setFlatten(false);
    }

    public abstract int getSaveFormat();

    public boolean getFlatten()
    {
        return this.flatten;
    }

    public void setFlatten(boolean value)
    {
        this.flatten = value;
    }

    public boolean getDeferredSaving()
    {
        return this.deferredSaving;
    }

    public void setDeferredSaving(boolean value)
    {
        this.deferredSaving = value;
    }

    String getFilePath()
    {
        return this.filePath;
    }

    void setFilePath(String value)
    {
        this.filePath = value;
    }

    public abstract SaveOptions getDocumentSaveOptionsInternal();

    static NotebookSaveOptions fromFormat(int format)
    {
        // Codes 1 to 5 all yield image options that carry the code, 6 yields
        // NotebookPdfSaveOptions and 7 yields NotebookOneSaveOptions. For example, fromFormat(3)
        // gives image options with format 3.
        switch (format)
        {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return new NotebookImageSaveOptions(format);

            case 6:
                return new NotebookPdfSaveOptions();

            case 7:
                return new NotebookOneSaveOptions();

            default:
                // Any other code, such as 0 or 8, throws an argument exception whose message is
                // formatted with the invariant culture and includes the code.
                throw ExceptionFactory.createArgumentException(StringHelper.format(Culture.getInvariant(), StringDecoder.decode(new byte[]{}), new Object[]{Operators.box(Integer.valueOf(format))}));
        }
    }
}
