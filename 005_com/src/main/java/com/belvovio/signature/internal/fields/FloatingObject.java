/*
 * Describes a floating shape's placement as a value object: z-order, visibility, wrap distance, a
 * horizontal-rule flag and a FrameWrap, all compared in equals and fed to the hash in the same
 * order. Field defaults are read from ShapeDefaults attributes during class initialization, and
 * defaultFrame, built in the static block, is the single frame object every new instance starts
 * with. Both equals and addHashFields read the frame through getFrame, which rebuilds one from
 * defaultFrame's settings when the field has been cleared. isCached is overridden to report true
 * for every instance.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

final class FloatingObject extends CachedHashObject
{
    FloatingObject(ShapeLookupTables documentToAttach)
    {
        super(documentToAttach);
    }

    @Override
    final boolean isCached()
    {
        return true;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj) return true;
        if (!isEquivalent(obj)) return false;
        FloatingObject alt = (FloatingObject)obj;
        // Frames are compared through getFrame, so an instance whose frame was set to null
        // compares as a freshly built default-settings frame, and the comparison itself may
        // allocate that frame.
        return this.zOrder == alt.zOrder &&
            this.visible == alt.visible &&
            this.wrapDistance == alt.wrapDistance &&
            this.horizontalRule == alt.horizontalRule &&
            Adapters.equals(this.getFrame(), alt.getFrame());
    }

    @Override
    public final int hashCode()
    {
        return super.hashCode();
    }

    @Override
    protected final void addHashFields()
    {
        this.addHashInt(this.zOrder);
        this.addHashBoolean(this.visible);
        this.addHashInt(this.wrapDistance);
        this.addHashBoolean(this.horizontalRule);
        this.addHashObject(this.getFrame());
    }

    private int zOrder = defaultZOrder;
    private boolean visible = defaultVisible;
    private int wrapDistance = defaultWrapDistance;
    private boolean horizontalRule = defaultHorizontalRule;
    private FrameWrap frame = defaultFrame;

    final int getZOrder()
    {
        return this.zOrder;
    }

    final void setZOrder(int value)
    {
        this.checkNotCached();
        this.zOrder = value;
    }

    final boolean isVisible()
    {
        return this.visible;
    }

    final void setVisible(boolean value)
    {
        this.checkNotCached();
        this.visible = value;
    }

    final int getWrapDistance()
    {
        return this.wrapDistance;
    }

    final void setWrapDistance(int value)
    {
        this.checkNotCached();
        this.wrapDistance = value;
    }

    final FrameWrap getFrame()
    {
        // frame starts as defaultFrame, so this branch runs only after setFrame(null); of
        // defaultFrame's settings only the seven below are copied onto the new frame.
        if (this.frame == null)
        {
            // Lazily build a frame carrying the default frame's layout settings
            this.frame = new FrameWrap(this.document, false);
            this.frame.setWrapType(defaultFrame.getWrapType());
            this.frame.setLeft(defaultFrame.getLeft());
            this.frame.setTop(defaultFrame.getTop());
            this.frame.setHorizontalAnchor(defaultFrame.getHorizontalAnchor());
            this.frame.setHorizontalAlignment(defaultFrame.getHorizontalAlignment());
            this.frame.setVerticalAlignment(defaultFrame.getVerticalAlignment());
            this.frame.setVerticalAnchor(defaultFrame.getVerticalAnchor());
        }
        return this.frame;
    }

    final void setFrame(FrameWrap value)
    {
        this.checkNotCached();
        this.frame = value;
    }

    final boolean isHorizontalRule()
    {
        return this.horizontalRule;
    }

    final void setHorizontalRule(boolean value)
    {
        this.checkNotCached();
        this.horizontalRule = value;
    }

    static FloatingObject normalize(FloatingObject src)
    {
        if (src.document == null) return src;
        return src;
    }

    static int computeIndent(int w, int indent, boolean right)
    {
        // A zero width always gives 0; otherwise the low bit is set, the sign bit marks right, and
        // a negative indent is clamped to 0. For example w=5, indent=3, right=true gives
        // 0x80000001 + 3 = 0x80000004, and w=5, indent=-2, right=false gives 1.
        if (w == 0) return 0;
        int res = 0x00000001;
        if (right) res |= Integer.MIN_VALUE;
        return res + Math.max(0, indent);
    }

    /**
     * Static field initializers run in textual order before the static block, so ShapeDefaults is
     * queried here first, and defaultFrame stays null until the block below runs.
     */
    private static int defaultZOrder = computeIndent((Integer)ShapeDefaults.getAttribute(0x1001), (Integer)ShapeDefaults.getAttribute(0x103A), ((Boolean)ShapeDefaults.getAttribute(0x03BA)).booleanValue());
    private static boolean defaultVisible = ((Boolean)ShapeDefaults.getAttribute(0x03B0)).booleanValue();
    private static int defaultWrapDistance = ((Integer)ShapeDefaults.getAttribute(0x0088)).intValue();
    private static boolean defaultHorizontalRule = ((Boolean)ShapeDefaults.getAttribute(0x03B4)).booleanValue();
    static FrameWrap defaultFrame;

    static
    {
        defaultVisible = ((Boolean)ShapeDefaults.getAttribute(0x03B0)).booleanValue();
        defaultWrapDistance = ((Integer)ShapeDefaults.getAttribute(0x0088)).intValue();
        defaultHorizontalRule = ((Boolean)ShapeDefaults.getAttribute(0x03B4)).booleanValue();
        // Built with no document; every instance holds this same object until setFrame replaces
        // it.
        defaultFrame = new FrameWrap(null, false);
        defaultFrame.setWrapType(3);
        defaultFrame.setLeft(Adapters.fromDouble(0.0));
        defaultFrame.setTop(Adapters.fromDouble(0.0));
        defaultFrame.setHorizontalAnchor(2);
        defaultFrame.setHorizontalAlignment(0);
        defaultFrame.setVerticalAlignment(0);
        defaultFrame.setVerticalAnchor(2);
        defaultFrame.setAllowOverlap(true);
    }
}
