/*
 * Builds one list definition while an RTF group of type 266 is read. startList creates an
 * ElementNode numbered one past the document's current list count. readProperty sets its parent id
 * and index from two keywords and passes any other token to a ShapeGroupHandler, then to a
 * BorderHandler. finish normalizes the node's style, moves four property keys to new keys, cleans
 * the style and adds the node to the document's lists. startList has to run before the other
 * methods, since they all use the node it creates.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

final class DrawingGroup extends RtfHandler implements ListLevelSource
{
    private ElementNode listData;
    private ShapeGroupHandler childHandler;
    private BorderHandler defaultHandler;

    /**
     * Index 0 is "\\ipgp" and index 1 is "\\itap", matching the two cases in readProperty.
     */
    private static final ElementNameTable keywordTable = new ElementNameTable("\\ipgp", "\\itap");

    DrawingGroup(DocumentState documentState)
    {
        super(documentState);

        this.childHandler = new ShapeGroupHandler(documentState, this);
        this.defaultHandler = new BorderHandler(documentState);
    }

    @Override
    final void startList(RtfToken token)
    {
        // Groups of any other type leave listData unchanged, so finish for that group does not add
        // anything either.
        if (getCurrentGroup().getType() != 266)
        {
            return;
        }
        // The number is the current count plus one: with 3 lists already in the document, this
        // node gets 4.
        listData = new ElementNode((documentState.getDocument().getLists().getCount() + 1));
    }

    @Override
    final void finish()
    {
        if (getCurrentGroup().getType() != 266)
        {
            return;
        }
        ListUtils.normalizeTemplate(listData.getStyle());
        // Each move copies the value to the new key and then drops the old key, before cleanStyle
        // runs on the result.
        relocate(listData.getStyle(), 1160, 1592);
        relocate(listData.getStyle(), 1150, 1593);
        relocate(listData.getStyle(), 1200, 1594);
        relocate(listData.getStyle(), 1220, 1595);
        listData.cleanStyle();
        documentState.getDocument().getLists().addList(listData);
    }

    // Moves a property value from one key to another
    private static void relocate(PropertyMap list, int source, int destination)
    {
        // If the source has no local value, the destination keeps whatever it had, but the source
        // key is still removed.
        list.setIfNotNull(destination, list.getLocalValue(source));
        list.remove(source);
    }

    @Override
    final void readProperty(RtfToken token) throws Exception
    {
        switch (keywordTable.indexOf(token.getName()))
        {
            case 0:
                listData.setParentId(token.getNumber());
                return;

            case 1:
                listData.setIndex(token.getNumber());
                return;
        }

        // A token the shape group handler declines goes to the border handler; its result is
        // ignored, so unknown tokens pass silently.
        if (!childHandler.tryHandleGroup(token))
        {
            defaultHandler.tryHandle(token);
        }
    }

    @Override
    final RtfHandler createChild(NodeToken nd)
    {
        switch (nd.getType())
        {
            // A nested group of type 266 is handled by this same instance, so it works on the same
            // listData field; other child types get null.
            case 266:
                return this;
        }
        return null;
    }

    @Override
    final public RunProperties2 getListLevel()
    {
        return null;
    }

    @Override
    final public ParagraphFormat getListTemplate()
    {
        // Returns the style of the node built since the last startList, which is the same map that
        // finish edits.
        return listData.getStyle();
    }
}
