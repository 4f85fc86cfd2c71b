/*
 * Represents a comment author with a name, initials, its own comment list and an id kept inside a
 * CommentAuthorExtension. The same extension also holds the timestamp counter that each new
 * Comment reads and advances to get its id.
 */
package com.belvovio.signature.internal.chart.layout;

public final class CommentAuthor implements IChartElement, CommentAuthor2 {
    private CommentAuthorCollection owner;
    private IndexEntriesElement cachedEntity;
    private String name;
    private String initials;
    private CommentAuthorExtension idCounter = new CommentAuthorExtension();
    private CommentCollection comments;

    @Override
    public final String getName() {
        return name;
    }


    @Override
    public final String getInitials() {
        return initials;
    }

    @Override
    public final CommentCollection2 getAuthorTag() {
        return comments;
    }

    CommentAuthor(CommentAuthorCollection owner, long id, String name, String initials) {
        this.owner = owner;
        setId(id);
        this.name = name;
        this.initials = initials;
        // The comment collection is created after the other fields are set and keeps a reference
        // back to this author.
        comments = new CommentCollection(this);
    }

    final CommentAuthorExtension getIdCounter() {
        return idCounter;
    }

    final long getId() {
        return getIdCounter().getAuthorId();
    }

    final void setId(long value) {
        getIdCounter().setAuthorId(value);
    }

    @Override
    public final IChartElement getParent() {
        return owner;
    }

    /**
     * Looks for the nearest IndexEntriesElement ancestor, starting at the owning collection, and
     * receives the result through a one-slot array. A found value is cached. A null result is not
     * cached, so the search runs again on the next call.
     */
    final IndexEntriesElement getCachedEntity() {
        if (cachedEntity == null) {
            IndexEntriesElement[] holders = new IndexEntriesElement[]{cachedEntity};

            OdpAncestorFinder.findAncestorOfType(IndexEntriesElement.class, owner, holders);

            cachedEntity = holders[0];
        }

        return cachedEntity;
    }
}
