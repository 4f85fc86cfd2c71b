/*
 * Resolves and stores list-level paragraph formats in ten slots, where level indexes 0 to 8 map to
 * slots 1 to 9. resolve walks from a text owner through owner shapes, layout styles and the
 * presentation theme to find the parent ListStyle, using shared static styles for the default and
 * for text inside a chart. inheritFrom then merges a parent's non-empty slots into this style, and
 * load reads source levels over the result. The overridden hooks route the generic base-class
 * calls to these methods.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.IndexOutOfRangeException;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper;

class ListStyle extends LayeredVisualNode {

    /**
     * levelAt never returns slot 0; slots 1 to 9 hold levels 0 to 8. Every slot starts as the
     * shared empty format, and code below tests for emptiness by reference against
     * ParagraphFormat.getEmpty().
     */
    private ParagraphFormat[] levels = new ParagraphFormat[10];
    /**
     * Static fields initialize in textual order during class initialization; each factory builds a
     * new ListStyle, whose constructor first fills every slot with the empty format and then has
     * those slots overwritten.
     */
    private static final ListStyle defaultStyle = createDefault();
    private static final ListStyle inheritedStyle = createBase();
    private static final ListStyle emptyStyle = createEmpty();

    ListStyle(TextLevelStyles source) {
        super(source);
        for (int i = 0; i < this.levels.length; ++i) {
            this.levels[i] = ParagraphFormat.getEmpty();
        }
    }

    /**
     * Picks the parent style by the kind of object that owns source and returns that style itself,
     * not a merged copy. An owner that is not a text shape, styled object, layout collection or
     * presentation causes NotImplementedException.
     */
    ListStyle resolve(TextLevelStyles source) {
        DocumentHolder parent = source.getParentRef();
        if (TypeHelper.isInstance(parent, TextShape.class)) {
            TextShape shape = (TextShape) parent;
            ListStyle result = null;
            if (TypeHelper.isInstance(shape.getParent(), DrawableShape.class)) {
                DrawableShape drawable = (DrawableShape) shape.getParent();
                // When the shape has an owner, the owner's text frame levels come first: a
                // ComponentEntry supplies its text shape and a SmartArtShape its effect, while any
                // other owner type leaves result null.
                DrawableShape ownerShape = TypeHelper.cast(drawable.getOwnerShape(), DrawableShape.class);
                if (ownerShape != null) {
                    TextShape ph2 = null;
                    if (TypeHelper.isInstance(ownerShape, ComponentEntry.class)) {
                        ph2 = ((ComponentEntry) ownerShape).getTextShape();
                    } else if (TypeHelper.isInstance(ownerShape, SmartArtShape.class)) {
                        ph2 = ((SmartArtShape) ownerShape).getEffect();
                    }
                    result = ph2 != null ? ph2.textFrame.getFrame().getOrCreateLevels() : null;
                }

                if (result == null) {
                    LayoutCollection pres = ((BreakType) shape.getFillFormat()).getLayouts();
                    if (pres != null) {
                        ArrowStyle arrowStyle = drawable.getArrowStyle();
                        if (arrowStyle != null) {
                            // levelByType maps the arrow style's type to a layout tier. Tiers 1, 2
                            // and 3 select the matching layout level, and any other number leaves
                            // result null so that the fallback below applies.
                            switch (TextShape.levelByType.get(arrowStyle.getType()).intValue()) {
                                case 2:
                                    result = ((TextLevelStyles) pres.getLevel2()).getOrCreateLevels();
                                    break;
                                case 3:
                                    result = ((TextLevelStyles) pres.getLevel3()).getOrCreateLevels();
                                    break;
                                case 1:
                                    result = ((TextLevelStyles) pres.getLevel1()).getOrCreateLevels();
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
            } else if (TypeHelper.isInstance(shape.getParent(), Cell.class)) {
                // Text in a Cell takes the level-3 layout style whenever the layouts exist.
                LayoutCollection pres = ((BreakType) shape.getFillFormat()).getLayouts();
                if (pres != null) {
                    result = ((TextLevelStyles) pres.getLevel3()).getOrCreateLevels();
                }
            } else if (TypeHelper.isInstance(shape.getParent(), CachedGlyphSource.class)) {
                // the layouts are looked up, but no style is taken from them here
                ((BreakType) ((Chart) ((CachedGlyphSource) shape.getParent()).getChartModel()).getFillFormat()).getLayouts();
                result = null;
            }

            if (result == null) {
                // master is a one-element holder that the finder can fill; only the boolean result
                // is used. Text under a Chart ancestor gets the shared emptyStyle, and any other
                // text gets the presentation theme's levels.
                Chart[] master = new Chart[]{null};
                if (OdpAncestorFinder.findAncestorOfType(Chart.class, shape, master)) {
                    result = emptyStyle;
                } else {
                    result = ((PresentationData) shape.getPresentation()).theme.getOrCreateLevels();
                }
            }

            return result;
        } else if (TypeHelper.isInstance(parent, Styled.class)) {
            Styled styled = (Styled) parent;
            // the layouts are looked up, but no style is taken from them here
            ((BreakType) ((Chart) styled.getChartModel()).getFillFormat()).getLayouts();
            ListStyle result = null;

            // result is always null here, so a styled owner always resolves to the presentation
            // theme's levels.
            if (result == null) {
                PresentationData presentation = ((PresentationData) parent.getPresentation());
                result = presentation.theme.getOrCreateLevels();
            }
            return result;
        } else if (TypeHelper.isInstance(parent, LayoutCollection.class)) {
            // Layout collections and the presentation are the top of the chain, and both resolve
            // to the shared default style.
            return this.getDefault();
        } else if (TypeHelper.isInstance(parent, PresentationData.class)) {
            return this.getDefault();
        } else {
            throw new NotImplementedException();
        }
    }

    ListStyle getDefault() {
        return defaultStyle;
    }

    /**
     * Each slot gets getDefaultFormat() from a ParagraphFormat with no parent. The default style
     * therefore has a concrete format in every slot, unlike inheritedStyle, whose slots are all
     * empty.
     */
    private static ListStyle createDefault() {
        ListStyle lst = new ListStyle((TextLevelStyles) null);
        ParagraphFormat defFormat = new ParagraphFormat((ObservableParagraphFormat) null);
        for (int i = 0; i < lst.levels.length; ++i) {
            lst.levels[i] = defFormat.getDefaultFormat();
        }

        return lst;
    }

    final ListStyle getInherited() {
        return inheritedStyle;
    }

    private static ListStyle createBase() {
        ListStyle lst = new ListStyle((TextLevelStyles) null);
        for (int i = 0; i < lst.levels.length; ++i) {
            lst.levels[i] = ParagraphFormat.getEmpty();
        }

        return lst;
    }

    /**
     * resolve uses this style for text under a chart; each slot holds a
     * createDefaultWithoutFonts() result.
     */
    private static ListStyle createEmpty() {
        ListStyle lst = new ListStyle((TextLevelStyles) null);
        for (int i = 0; i < lst.levels.length; ++i) {
            lst.levels[i] = ParagraphFormat.createDefaultWithoutFonts();
        }

        return lst;
    }

    /**
     * Called on the parent with the child as other. A non-empty parent slot becomes a new format
     * owned by other, with the slot's values copied in; an empty slot stays the shared empty
     * format. Example: if the parent's slot 3 is set, the child's slot 3 becomes a fresh copy
     * bound to the child.
     */
    private ParagraphFormat mergeLevel(int levelInd, ListStyle other) {
        if (this.levels[levelInd] != ParagraphFormat.getEmpty()) {
            ParagraphFormat result = new ParagraphFormat(other);
            result.copyFrom(this.levels[levelInd]);
            return result;
        }

        return ParagraphFormat.getEmpty();
    }

    /**
     * Replaces every slot, so anything load put here earlier is lost and inheritance has to come
     * first. A null parent uses inheritedStyle, whose slots are all empty, so every slot is reset
     * to the empty format.
     */
    void inheritFrom(ListStyle parent) {
        ListStyle actualParent = parent == null ? this.getInherited() : parent;
        for (int i = 0; i < this.levels.length; ++i) {
            this.levels[i] = actualParent.mergeLevel(i, this);
        }
    }

    /**
     * Reads only the non-null source levels. An empty slot is first replaced by a new format owned
     * by this list, so the shared empty format is never written; a slot that already has its own
     * format, for example from inheritFrom, is read over in place.
     */
    void load(TextLevelStyles source) {
        super.readFrom(source);
        for (int i = 0; i < this.levels.length; ++i) {
            if (source.getLevelArray()[i] != null) {
                if (this.levels[i] == ParagraphFormat.getEmpty()) {
                    this.levels[i] = new ParagraphFormat(this);
                    this.levels[i].readFrom(source.getLevelArray()[i]);
                } else {
                    this.levels[i].readFrom(source.getLevelArray()[i]);
                }
            }
        }
    }

    @Override
    void readChildWith(ISlide slide, SlideRenderOptions options) {
        // Passes the slide and options to all ten slots in order, slot 0 included; readChild below
        // does the same without options.
        for (int i = 0; i < this.levels.length; ++i) {
            this.levels[i].readChildWith(slide, options);
        }

    }

    @Override
    void readChild(ISlide slide) {
        for (int i = 0; i < this.levels.length; ++i) {
            this.levels[i].readChild(slide);
        }

    }

    /**
     * Compares all ten slots one by one with ArrayHelper.objectEquals; a null other gives false.
     */
    boolean equalsStyle(ListStyle other) {
        if (other == null) {
            return false;
        } else {
            for (int i = 0; i < this.levels.length; ++i) {
                if (!ArrayHelper.objectEquals(this.levels[i], other.levels[i])) {
                    return false;
                }
            }

            return true;
        }
    }

    public final EffectiveParagraphFormat getLevel(int level) {
        return this.levelAt(level);
    }

    /**
     * Maps level to slot level+1: level 0 reads slot 1 and level 8 reads slot 9, while -1 or 9
     * throw IndexOutOfRangeException.
     */
    final ParagraphFormat levelAt(int level) {
        if (level >= 0 && level <= 8) {
            return this.levels[level + 1];
        } else {
            throw new IndexOutOfRangeException("Level index must lay in 0..8 interval.");
        }
    }

    /**
     * Each override below casts its argument, so an argument of another type fails with
     * ClassCastException.
     */
    @Override
    LayeredVisualNode resolveFrom(ColorTransformSource source) {
        return this.resolve((TextLevelStyles) source);
    }

    @Override
    LayeredVisualNode resolveAlternate() {
        return this.getDefault();
    }

    @Override
    boolean isEqual(CameraStateBase other) {
        return this.equalsStyle((ListStyle) other);
    }

    @Override
    void readFrom(Object source) {
        this.load((TextLevelStyles) source);
    }

    /**
     * copyFrom inherits rather than copies, so a null source resets every slot to empty.
     */
    @Override
    void copyFrom(CameraStateBase source) {
        this.inheritFrom((ListStyle) source);
    }
}
