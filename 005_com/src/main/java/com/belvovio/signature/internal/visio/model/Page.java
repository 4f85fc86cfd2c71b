/*
 * Models one page: ID, names, background flag and links, view settings and depth. It also holds a
 * page sheet, that sheet's text block and a connections list, all made in init. A PageNode places
 * the page in the path tree and appends the page ID in brackets to its path. getBackgroundPage
 * prefers a lookup by stored parent ID through the owning document's page collection and falls
 * back to the directly set parent page. That lookup needs the node's grandparent to be the
 * document's root context.
 */
package com.belvovio.signature.internal.visio.model;

import com.belvovio.signature.internal.visio.model.runtime.system.StringFormatter;

public class Page
{
    private int m1 = Integer.MIN_VALUE; // Page ID
    /**
     * Depth defaults to Integer.MAX_VALUE, so a page never given a depth sorts after every other
     * page in Pages.sortByDepth.
     */
    private int m2 = Integer.MAX_VALUE;
    private String m3 = "";
    private String m4 = "";
    private int m5 = 0;
    private Page m6 = null;
    /**
     * -1 means no parent ID, and getBackgroundPage then returns the page set through setParent.
     */
    private int m7 = -1;
    private double m8 = -1.7976931348623157E308;
    private double m9 = -1.7976931348623157E308;
    private double m10 = -1.7976931348623157E308;
    private int m11 = -1;
    private Page m12 = null;
    private int m13 = -1;

    private PageSheet m16;
    private TextBlock m17;
    private Connections m18;

    private PathNode m21;
    private Pages m22;

    private String m26 = null;
    private SaveContext m27 = null;
    /**
     * Takes the shared generator's next value when each Page object is built, before any page ID
     * is set.
     */
    private long m28 = IdGenerator.getInstance().next();

    /**
     * Builds a page whose node has no parent yet; Pages.addPage sets one later.
     */
    public Page()
    {
        this(null);
    }

    Page(PathNode parent)
    {
        m21 = new PageNode(this, parent);
        // init passes getNode to PageSheet and Connections, so it must run after the node exists.
        init();
    }

    PathNode getNode()
    {
        return m21;
    }

    String typeName()
    {
        return "Page";
    }

    public void setPages(Pages value)
    {
        m22 = value;
    }

    public TextBlock getTextBlock()
    {
        return m17;
    }

    public PageSheet getGeometry()
    {
        return m16;
    }

    public Connections getShapeList()
    {
        return m18;
    }

    public int getID()
    {
        return m1;
    }

    public void setID(int value)
    {
        m1 = value;
    }

    public void setName(String value)
    {
        m3 = value;
    }

    public void setNameU(String value)
    {
        m4 = value;
    }

    public int getBackground()
    {
        return m5;
    }

    public void setBackground(int value)
    {
        m5 = value;
    }

    /**
     * Example: with parent ID 3, this returns the page with ID 3 from the document's pages, or
     * null if there is none; the setParent link is then ignored.
     */
    public Page getBackgroundPage()
    {
        if (getParentId() != -1)
        {
            return getDocument().getDocumentProperties().findPageById(getParentId());
        }
        return m6;
    }

    public void setParent(Page value)
    {
        m6 = value;
    }

    int getParentId()
    {
        return m7;
    }

    void setParentId(int value)
    {
        m7 = value;
    }

    public void setViewScale(double value)
    {
        m8 = value;
    }

    public void setViewCenterX(double value)
    {
        m9 = value;
    }

    public void setViewCenterY(double value)
    {
        m10 = value;
    }

    public void setReviewerID(int value)
    {
        m11 = value;
    }

    public void setBackgroundPage(Page value)
    {
        m12 = value;
    }

    int getBackgroundId()
    {
        return m13;
    }

    void setBackgroundId(int value)
    {
        m13 = value;
    }

    String getTypeName()
    {
        return m26;
    }

    int getDepth()
    {
        return m2;
    }

    void setDepth(int value)
    {
        m2 = value;
    }

    private void init()
    {
        // create the sheet tree
        m16 = new PageSheet(getNode());
        // The text block belongs to the sheet just created, so it can only be read after that
        // sheet exists.
        m17 = m16.getTextBlock();

        // initialize rows
        m18 = new Connections(getNode());

        // apply the default page size
        AdjustableShapeBase.applyPageSize(this);

        // default page name
        m4 = "Page NameU";
    }

    /**
     * Walks up two node levels and casts the result. A grandparent that is not a RootContext
     * throws ClassCastException, and a missing parent fails earlier.
     */
    private VisioDocument getDocument()
    {
        return ((VisioDocument.RootContext)getNode().getParent().getParent()).getOwner();
    }

    class PageNode
        extends PathNode
    {
        private Page m1;

        PageNode(Page page, PathNode parent)
        {
            super(page.typeName(), parent);
            m1 = page;
        }

        Page getPage()
        {
            return m1;
        }

        /**
         * Appends the page ID in brackets to the inherited path; for example, ID 5 gives [5].
         */
        @Override
        protected String buildPath()
        {
            return super.buildPath() + StringFormatter.format("[{0}]",
                    new Object[]{Integer.valueOf(getPage().getID())});
        }
    }

}
