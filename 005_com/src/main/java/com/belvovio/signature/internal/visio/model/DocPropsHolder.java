/*
 * Holds document property values for a DocProps element and links itself into the path tree
 * through an inner context node named by getRootName. Most values start at Integer.MIN_VALUE. Only
 * summary is exposed, and getSummary returns the held IntPair itself, so callers change it in
 * place.
 */
package com.belvovio.signature.internal.visio.model;

public class DocPropsHolder
{
    private int index = 0;
    private IndexedKeyB title = new IndexedKeyB(Integer.MIN_VALUE);
    private MutableIntTag subject = new MutableIntTag(0,Integer.MIN_VALUE);
    private MutableIntTag author = new MutableIntTag(0,Integer.MIN_VALUE);
    private MutableIntTag keywords = new MutableIntTag(0,Integer.MIN_VALUE);
    private MutableIntTag comments = new MutableIntTag(0,Integer.MIN_VALUE);
    private GlyphElement revision = new GlyphElement(Integer.MIN_VALUE);
    private IntPair summary = new IntPair(Integer.MIN_VALUE, Integer.MIN_VALUE);


    private PathNode _context;

    /**
     * The context node is created with this holder as owner and m as its parent.
     */
    DocPropsHolder(PathNode m)
    {
        this._context = new DocPropsContext(this, m);
    }

    String getRootName()
    {
        return "DocProps";
    }

    public IntPair getSummary()
    {
        return this.summary;
    }

    class DocPropsContext extends PathNode
    {
        private DocPropsHolder owner;

        DocPropsContext(DocPropsHolder owner, PathNode m)
        {
            super(owner.getRootName(), m);
            this.owner = owner;
        }
    }
}
