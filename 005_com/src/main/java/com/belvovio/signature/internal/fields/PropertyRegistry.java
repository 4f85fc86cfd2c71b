/*
 * Builds and holds the property definitions that are looked up by name. The constructor registers
 * one definition per property, passing a strict page layout flag to some of them, then builds four
 * unregistered default border width definitions. register stores each definition under its name
 * and also collects the selector combinator ones in a list. lookup falls back to a new
 * ElementSelector for unknown names, while findProperty and the typed getters built on it return
 * null; the getters also cast to the concrete class registered under that name.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.StringHelper;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

final class PropertyRegistry {
    /**
     * One entry per name; registering a second definition with the same name replaces the first in
     * this map.
     */
    private HashMap propertiesByName;
    /**
     * Registered definitions that are SelectorCombinatorBase instances, in registration order; a
     * replaced name's earlier combinator stays in this list.
     */
    private ArrayList combinators;

    /**
     * Registration order decides which definition wins a repeated name and the order of the
     * combinator list. Definitions built with this registry see it half filled: a lookup made
     * inside their constructors finds only definitions registered before them, and the default
     * border width fields are still null until the end of this constructor.
     */
    PropertyRegistry(int documentType) {
        this.propertiesByName = new HashMap();
        this.combinators = new ArrayList();
        // Only documentType 2 turns the flag on; every other value, including 0 or a negative
        // number, builds the same definitions with the flag off.
        boolean strictPageLayout = documentType == 2;
        this.register(new BackgroundAttachmentProperty());
        this.register(new BackgroundColorProperty());
        this.register(new BackgroundImageProperty());
        this.register(new BackgroundPositionProperty());
        this.register(new BackgroundRepeatProperty());
        // Built after the five Background definitions above, which are therefore already in the
        // map when it is constructed.
        this.register(new BackgroundShorthandProperty(this));
        this.register(new MarginLeftProperty(strictPageLayout));
        this.register(new MarginRightProperty(strictPageLayout));
        this.register(new MarginTopProperty(strictPageLayout));
        this.register(new MarginBottomProperty(strictPageLayout));
        this.register(new PaddingLeftProperty(strictPageLayout));
        this.register(new PaddingRightProperty(strictPageLayout));
        this.register(new PaddingTopProperty(strictPageLayout));
        this.register(new PaddingBottomProperty(strictPageLayout));
        this.register(new ListStyleTypeProperty());
        this.register(new ListStylePositionProperty());
        this.register(new ListStyleImageProperty());
        this.register(new ListStyleShorthand(this));
        this.register(new ColorProperty());
        this.register(new DisplayProperty());
        this.register(new OrphansProperty());
        this.register(new PageBreakInsideProperty());
        this.register(new PageBreakAfterProperty());
        this.register(new PageBreakBeforeProperty());
        this.register(new TextAlignProperty());
        this.register(new TextIndentProperty(strictPageLayout));
        this.register(new WidowsProperty());
        this.register(new WritingModeProperty());
        this.register(new MarginShorthand(this));
        this.register(new PaddingShorthandProperty(this));
        this.register(new UnicodeBidiProperty());
        this.register(new VerticalAlignProperty());
        this.register(new FloatProperty());
        this.register(new WidthProperty(strictPageLayout));
        this.register(new MinWidthProperty(strictPageLayout));
        this.register(new MaxWidthProperty(strictPageLayout));
        this.register(new ClearProperty());
        this.register(new CaptionSideProperty());
        this.register(new BorderCollapseProperty());
        this.register(new HeightProperty(strictPageLayout));
        this.register(new MinHeightProperty(strictPageLayout));
        this.register(new MaxHeightProperty(strictPageLayout));
        this.register(new BorderSpacingProperty(strictPageLayout));
        this.register(new WhiteSpaceProperty());
        this.register(new TextTransformProperty());
        this.register(new TextDecorationProperty());
        this.register(new TextShadowProperty());
        this.register(new LetterSpacingProperty(strictPageLayout));
        this.register(new BoxSizingProperty());
        this.register(new VisibilityProperty());
        this.register(new RubyAlignProperty());
        this.register(new PageProperty());
        this.register(new SizeProperty());
        this.register(new FontSizeProperty(strictPageLayout));
        this.register(new FontFamilyProperty());
        this.register(new FontWeightProperty());
        this.register(new FontStyleProperty());
        this.register(new FontVariantProperty());
        this.register(new LineHeightProperty());
        // Built after the font size, family, weight, style, variant and line height definitions,
        // so all six are findable from its constructor.
        this.register(new FontShorthandProperty(this));
        // Unlike the shorthands above, the border shorthands here are built before the side width,
        // color and style definitions below are registered, so any lookup of those from their
        // constructors would return null.
        this.register(new BorderTopShorthand(this));
        this.register(new BorderRightProperty(this));
        this.register(new BorderBottomProperty(this));
        this.register(new BorderLeftProperty(this));
        this.register(new BorderShorthand(this));
        this.register(new BorderWidthShorthand(this));
        this.register(new BorderTopWidthProperty(strictPageLayout));
        this.register(new BorderRightWidthProperty(strictPageLayout));
        this.register(new BorderBottomWidthProperty(strictPageLayout));
        this.register(new BorderLeftWidthProperty(strictPageLayout));
        this.register(new BorderColorProperty(this));
        this.register(new BorderTopColorProperty());
        this.register(new BorderRightColorProperty());
        this.register(new BorderBottomColorProperty());
        this.register(new BorderLeftColorProperty());
        this.register(new BorderStyleLonghands(this));
        this.register(new BorderTopStyleProperty());
        this.register(new BorderRightStyleProperty());
        this.register(new BorderBottomStyleProperty());
        this.register(new BorderLeftStyleProperty());
        this.register(new ContentProperty());
        this.register(new StrokeProperty());
        this.register(new StrokeWidthProperty());
        this.register(new StrokeDashArrayProperty());
        this.register(new StrokeMiterLimitProperty());
        this.register(new StrokeLinecapProperty());
        this.register(new StrokeLinejoinProperty());
        this.register(new OpacityProperty());
        this.register(new TextAnchorProperty());
        // These four are built with the flag off whatever the document type and are never
        // registered, so lookup and the name-based getters cannot return them; only the getDefault
        // methods do.
        this.defaultBorderTopWidth = new BorderTopWidthProperty(false);
        this.defaultBorderRightWidth = new BorderRightWidthProperty(false);
        this.defaultBorderBottomWidth = new BorderBottomWidthProperty(false);
        this.defaultBorderLeftWidth = new BorderLeftWidthProperty(false);
    }

    /**
     * Never returns null: a name with no registered definition yields a new ElementSelector each
     * call, which is not stored, so two lookups of the same unknown name give different objects.
     */
    final PropertyDefinition lookup(String name) {
        StringHelper.equals(name, StringHelper.intern(name));

        PropertyDefinition m;
        if ((m = (PropertyDefinition) this.propertiesByName.get(name)) == null)
            m = new ElementSelector(name);
        return m;
    }

    /**
     * A combinator is added to the list even when its name replaces an earlier entry, so the list
     * can hold a definition the map no longer does.
     */
    private void register(PropertyDefinition m) {
        this.propertiesByName.put(m.getName(), m);
        if (m instanceof SelectorCombinatorBase) {
            Adapters.addItem(this.combinators, m);
        }
    }

    /**
     * Exact, case-sensitive match on the key string through the map; a missing name gives null,
     * unlike lookup.
     */
    private PropertyDefinition findProperty(String name) {
        PropertyDefinition m;
        return m = (PropertyDefinition) this.propertiesByName.get(name);
    }

    /**
     * Returns the registry's own list, not a copy, so changes made through it alter the registry.
     */
    final Collection getCombinators() {
        return this.combinators;
    }

    /**
     * Each typed getter casts the findProperty result: an unregistered name gives null, and a
     * definition of another class under the name throws ClassCastException.
     */
    final BackgroundColorProperty getBackgroundColor() {
        return (BackgroundColorProperty) this.findProperty("background-color");
    }

    final BackgroundImageProperty getBackgroundImage() {
        return (BackgroundImageProperty) this.findProperty("background-image");
    }

    final BackgroundRepeatProperty getBackgroundRepeat() {
        return (BackgroundRepeatProperty) this.findProperty("background-repeat");
    }

    final BackgroundAttachmentProperty getBackgroundAttachment() {
        return (BackgroundAttachmentProperty) this.findProperty("background-attachment");
    }

    final BackgroundPositionProperty getBackgroundPosition() {
        return (BackgroundPositionProperty) this.findProperty("background-position");
    }

    /**
     * Unregistered border width definitions built with the flag off; null while the constructor is
     * still registering the definitions above.
     */
    private BorderTopWidthProperty defaultBorderTopWidth;
    private BorderRightWidthProperty defaultBorderRightWidth;
    private BorderBottomWidthProperty defaultBorderBottomWidth;
    private BorderLeftWidthProperty defaultBorderLeftWidth;

    /**
     * Returns the font size definition built with this registry's layout flag, unlike the other
     * font getters, whose definitions take no flag.
     */
    final FontSizeProperty getFontSize() {
        return (FontSizeProperty) this.findProperty("font-size");
    }

    final FontFamilyProperty getFontFamily() {
        return (FontFamilyProperty) this.findProperty("font-family");
    }

    final FontWeightProperty getFontWeight() {
        return (FontWeightProperty) this.findProperty("font-weight");
    }

    final FontStyleProperty getFontStyle() {
        return (FontStyleProperty) this.findProperty("font-style");
    }

    final FontVariantProperty getFontVariant() {
        return (FontVariantProperty) this.findProperty("font-variant");
    }

    final LineHeightProperty getLineHeight() {
        return (LineHeightProperty) this.findProperty("line-height");
    }

    /**
     * The registered definition, built with this document's flag; getDefaultBorderTopWidth returns
     * a separate one built with the flag off, so for documentType 2 the two differ in that flag.
     */
    final BorderTopWidthProperty getBorderTopWidth() {
        return (BorderTopWidthProperty) this.findProperty("border-top-width");
    }

    /**
     * Set at the end of the constructor, so calling this from a definition's constructor during
     * registration gives null.
     */
    final BorderTopWidthProperty getDefaultBorderTopWidth() {
        return this.defaultBorderTopWidth;
    }

    final BorderTopStyleProperty getBorderTopStyle() {
        return (BorderTopStyleProperty) this.findProperty("border-top-style");
    }

    final BorderTopColorProperty getBorderTopColor() {
        return (BorderTopColorProperty) this.findProperty("border-top-color");
    }

    final BorderRightWidthProperty getBorderRightWidth() {
        return (BorderRightWidthProperty) this.findProperty("border-right-width");
    }

    final BorderRightWidthProperty getDefaultBorderRightWidth() {
        return this.defaultBorderRightWidth;
    }

    final BorderRightStyleProperty getBorderRightStyle() {
        return (BorderRightStyleProperty) this.findProperty("border-right-style");
    }

    final BorderRightColorProperty getBorderRightColor() {
        return (BorderRightColorProperty) this.findProperty("border-right-color");
    }

    final BorderBottomWidthProperty getBorderBottomWidth() {
        return (BorderBottomWidthProperty) this.findProperty("border-bottom-width");
    }

    final BorderBottomWidthProperty getDefaultBorderBottomWidth() {
        return this.defaultBorderBottomWidth;
    }

    final BorderBottomStyleProperty getBorderBottomStyle() {
        return (BorderBottomStyleProperty) this.findProperty("border-bottom-style");
    }

    final BorderBottomColorProperty getBorderBottomColor() {
        return (BorderBottomColorProperty) this.findProperty("border-bottom-color");
    }

    final BorderLeftWidthProperty getBorderLeftWidth() {
        return (BorderLeftWidthProperty) this.findProperty("border-left-width");
    }

    final BorderLeftWidthProperty getDefaultBorderLeftWidth() {
        return this.defaultBorderLeftWidth;
    }

    final BorderLeftStyleProperty getBorderLeftStyle() {
        return (BorderLeftStyleProperty) this.findProperty("border-left-style");
    }

    final BorderLeftColorProperty getBorderLeftColor() {
        return (BorderLeftColorProperty) this.findProperty("border-left-color");
    }

    /**
     * The four margin getters return definitions built with the layout flag, as do the padding
     * getters below.
     */
    final MarginLeftProperty getMarginLeft() {
        return (MarginLeftProperty) this.findProperty("margin-left");
    }

    final MarginRightProperty getMarginRight() {
        return (MarginRightProperty) this.findProperty("margin-right");
    }

    final MarginTopProperty getMarginTop() {
        return (MarginTopProperty) this.findProperty("margin-top");
    }

    final MarginBottomProperty getMarginBottom() {
        return (MarginBottomProperty) this.findProperty("margin-bottom");
    }

    final PaddingLeftProperty getPaddingLeft() {
        return (PaddingLeftProperty) this.findProperty("padding-left");
    }

    final PaddingRightProperty getPaddingRight() {
        return (PaddingRightProperty) this.findProperty("padding-right");
    }

    final PaddingTopProperty getPaddingTop() {
        return (PaddingTopProperty) this.findProperty("padding-top");
    }

    final PaddingBottomProperty getPaddingBottom() {
        return (PaddingBottomProperty) this.findProperty("padding-bottom");
    }

    /**
     * The side border getters cast to the classes the constructor registered: BorderTopShorthand
     * for the top side, a Border Property class for each of the others.
     */
    final BorderLeftProperty getBorderLeft() {
        return (BorderLeftProperty) this.findProperty("border-left");
    }

    final BorderRightProperty getBorderRight() {
        return (BorderRightProperty) this.findProperty("border-right");
    }

    final BorderTopShorthand getBorderTop() {
        return (BorderTopShorthand) this.findProperty("border-top");
    }

    final BorderBottomProperty getBorderBottom() {
        return (BorderBottomProperty) this.findProperty("border-bottom");
    }

    /**
     * These return the longhands registered before ListStyleShorthand, none of which take the
     * layout flag.
     */
    final ListStyleTypeProperty getListStyleType() {
        return (ListStyleTypeProperty) this.findProperty("list-style-type");
    }

    final ListStyleImageProperty getListStyleImage() {
        return (ListStyleImageProperty) this.findProperty("list-style-image");
    }

    final ListStylePositionProperty getListStylePosition() {
        return (ListStylePositionProperty) this.findProperty("list-style-position");
    }

    final TextDecorationProperty getTextDecoration() {
        return (TextDecorationProperty) this.findProperty("text-decoration");
    }

    /**
     * Finds the definition only if StrokeDashArrayProperty registered itself under exactly this
     * name; otherwise the result is null.
     */
    final StrokeDashArrayProperty getStrokeDashArray() {
        return (StrokeDashArrayProperty) this.findProperty("stroke-dasharray");
    }
}
