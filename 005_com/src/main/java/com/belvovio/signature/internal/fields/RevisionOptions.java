/*
 * Carries the settings for showing tracked revisions: marks, bars, balloons, colors and the markup
 * kinds for inserted, deleted, moved and commented text. Colors and effects for inserted and
 * deleted text are derived from their markup kinds rather than stored. copy produces a
 * field-by-field duplicate through Object.clone.
 */
package com.belvovio.signature.internal.fields;

public class RevisionOptions implements Cloneable
{
    private int barsColor;
    private float barsWidth;
    private boolean showMarks;
    private boolean showBars;
    private boolean showOriginal;
    private boolean showBalloons;
    private int commentColor;
    private RevisionMarkupKind insertedTextFormat;
    private RevisionMarkupKind deletedTextFormat;
    private RevisionMarkupKind moveFromFormat;
    private RevisionMarkupKind moveToFormat;
    private RevisionMarkupKind commentFormat;
    private boolean consumed;
    
    /**
     * Defaults show marks and bars, with width 0.576 and color code 11. showOriginal and
     * showBalloons keep Java's default false.
     */
    RevisionOptions() {
        super();
        this.barsColor = 11;
        this.barsWidth = 0.576f;
        this.showMarks = true;
        this.showBars = true;
        this.commentColor = 11;
        this.insertedTextFormat = RevisionMarkupKind.markupInsert;
        this.deletedTextFormat = RevisionMarkupKind.markupDelete;
        this.moveFromFormat = RevisionMarkupKind.markupMove;
        this.moveToFormat = RevisionMarkupKind.markupFormat;
        this.commentFormat = RevisionMarkupKind.markupNone;
    }
    
    /**
     * Object.clone copies fields shallowly, so the copy shares the same RevisionMarkupKind objects
     * as the original.
     */
    final RevisionOptions copy() {
        return (RevisionOptions)this.memberwiseClone();
    }
    
    public boolean getShowRevisionMarks() {
        return this.showMarks;
    }
    
    public boolean getShowRevisionBars() {
        return this.showBars;
    }
    
    public boolean getShowOriginalRevision() {
        return this.showOriginal;
    }
    
    public int getInsertedTextColor() {
        // The color is the kind value of the inserted-text markup, so changing that markup changes
        // this color as well.
        return this.getInsertedTextFormat().getKind();
    }
    
    public int getInsertedTextEffect() {
        // ShapeUtils.toTextEffect converts the markup's style value into the effect.
        return ShapeUtils.toTextEffect(this.getInsertedTextFormat().getStyle());
    }
    
    public int getDeletedTextColor() {
        return this.getDeletedTextFormat().getKind();
    }
    
    public int getDeletedTextEffect() {
        return ShapeUtils.toTextEffect(this.getDeletedTextFormat().getStyle());
    }
    
    public int getRevisionBarsColor() {
        return this.barsColor;
    }
    
    public float getRevisionBarsWidth() {
        return this.barsWidth;
    }
    
    public int getCommentColor() {
        return this.commentColor;
    }
    
    public boolean getShowRevisionBalloons() {
        return this.showBalloons;
    }
    
    final RevisionMarkupKind getInsertedTextFormat() {
        return this.insertedTextFormat;
    }
    
    final RevisionMarkupKind getDeletedTextFormat() {
        return this.deletedTextFormat;
    }
    
    final RevisionMarkupKind getMoveFromFormat() {
        return this.moveFromFormat;
    }
    
    final RevisionMarkupKind getMoveToFormat() {
        return this.moveToFormat;
    }
    
    final RevisionMarkupKind getCommentFormat() {
        return this.commentFormat;
    }
    
    // Returns the flag and clears it when requested.
    final boolean consumeFlag(final boolean b) {
        // Reads before clearing, so a call with true still returns the value held before the call.
        final boolean consumed = this.consumed;
        if (b) {
            this.consumed = false;
        }
        return consumed;
    }
    
    protected Object memberwiseClone() {
        // The class implements Cloneable, so Object.clone does not throw here. The catch only
        // turns the checked exception into an IllegalStateException.
        try {
            return this.clone();
        }
        catch (CloneNotSupportedException inner) {
            throw new IllegalStateException(inner);
        }
    }
}
