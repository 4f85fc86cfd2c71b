/*
 * Carries one list level's item format together with its plain numbering settings, and can copy
 * itself for another source. The format can be assigned only once, and a copy gets its own format
 * instead of sharing it.
 */
package com.belvovio.signature.internal.fields;

final class ListLevelInfo implements Cloneable
{
    private ListItemFormat props;
    /**
     * Numbering starts at 1 unless this is changed.
     */
    int start = 1;
    boolean isLegal;
    boolean noRestart;
    int tabPosition;
    int indentLevel;

    ListLevelInfo()
    {
    }

    ListLevelInfo(CameraSource source, int levelIndex)
    {
        this.props = new ListItemFormat(source, levelIndex);
    }

    final ListLevelInfo copyFor(CameraSource source)
    {
        // The shallow clone copies the primitive settings. The format is then replaced so the copy
        // does not share it with the original.
        ListLevelInfo copy = (ListLevelInfo)this.memberwiseClone();

        copy.props = this.props.cloneForDocument(source);
        return copy;
    }

    final ListItemFormat getLevelProps()
    {
        return this.props;
    }

    final void setLevelProps(ListItemFormat value)
    {
        // The format can be set only once. A second assignment throws, and so does a first one on
        // an instance built with the two-argument constructor.
        if (this.props != null)
        {
            throw new IllegalStateException("ListLevel object already assigned.");
        }
        this.props = value;
    }

    private Object memberwiseClone()
    {
        try
        {
            return this.clone();
        }
        catch (CloneNotSupportedException e)
        {
            // Cannot happen while the class implements Cloneable. Wrapping the exception keeps it
            // checked exception out of callers.
            throw new IllegalStateException(e);
        }
    }
}
