/*
 * Turns a style's relative values into absolute declarations, using the handler that the name
 * table maps each property name to. resolveDeclarations sorts category-backed declarations into
 * ones to drop and ones to recompute. It resolves font-size first so that its pixel size becomes
 * the em base, then rebuilds an immutable style. Finally it copies color into any border side
 * colours that are missing. resolve calls it with no styles and no inheritance.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.MathHelper;
import java.util.ArrayList;
import java.util.Iterator;

final class DeclarationResolver {
    private BorderSet4 nameTable;
    /**
     * When true, font-size is not resolved first and the em base stays at 12.
     */
    private boolean keepFontSize;

    DeclarationResolver(BorderSet4 nameTable, boolean keepFontSize) {
        this.nameTable = nameTable;
        this.keepFontSize = keepFontSize;
    }

    final CssStyleDeclaration resolve(CssStyleDeclaration resolvedLengths) {
        return resolveDeclarations(resolvedLengths, null, null, false);
    }

    final CssStyleDeclaration resolveDeclarations(CssStyleDeclaration resolvedLengths, CssStyleDeclaration parentStyle, CssStyleDeclaration style, boolean inherit) {
        boolean inherit2 = inherit;
        CssStyleDeclaration style2 = style;
        CssStyleDeclaration parentStyle2 = parentStyle;
        CssStyleDeclaration resolvedLengths2 = resolvedLengths;
        DeclarationResolver resolver = this;
        CssStyleDeclaration declaration;
        // An empty input gives the shared EMPTY declaration, which still goes through the
        // border-colour step below.
        if (resolvedLengths2.getCount() == 0) {
            CssStyleDeclaration declaration2 = CssStyleDeclaration.EMPTY;
            declaration = declaration2;
        } else {
            ArrayList resolvedEm = new ArrayList();
            ArrayList em = new ArrayList();
            Iterator iterator = resolvedLengths2.iterator();
            while(iterator.hasNext()) {
                CssProperty d = (CssProperty)iterator.next();
                // Only CategoryItem declarations are handled here: removable ones go to em to be
                // deleted, and the others go to resolvedEm to be recomputed. All other
                // declarations are kept unchanged.
                CategoryItem categoryItem = Adapters.safeCast(d, CategoryItem.class);
                if (categoryItem != null) {
                    if (categoryItem.getValue().isRemovable()) {
                        Adapters.addItem(em, d);
                    } else {
                        Adapters.addItem(resolvedEm, d);
                    }
                }
            }

            if (resolvedEm.size() == 0 && em.size() == 0) {
                declaration = resolvedLengths2;
            } else {
                // 12 is the em base whenever font-size is absent, is skipped, or resolves to the
                // negative-max value.
                double emFontSize = 12.0D;
                CssProperty fontSizeDeclaration;
                if (!resolver.keepFontSize) {
                    fontSizeDeclaration = resolvedLengths2.get("font-size");
                    if (fontSizeDeclaration != null) {
                        CategoryItem categoryItem = Adapters.safeCast(fontSizeDeclaration, CategoryItem.class);
                        if (categoryItem != null) {
                            // font-size is resolved with an em base of 0, and its length in pixels
                            // then becomes the base for everything else; for example, a font-size
                            // that resolves to 16 pixels makes 16 the base.
                            fontSizeDeclaration = resolver.createDeclaration(categoryItem, new ResolveContext(style2, parentStyle2, 0.0D, inherit2));
                        }

                        emFontSize = CssLayoutHelper.toPixels(fontSizeDeclaration.getValue().getLength());
                        if (MathHelper.isNegativeMax(emFontSize)) {
                            emFontSize = 12.0D;
                        }
                    }
                }

                ResolveContext context = new ResolveContext(style2, parentStyle2, emFontSize, inherit2);
                StyleSink sink = new StyleSink(resolvedLengths2);
                Iterator items = em.iterator();

                while(items.hasNext()) {
                    fontSizeDeclaration = (CssProperty)items.next();
                    sink.remove(fontSizeDeclaration.getName());
                }

                items = resolvedEm.iterator();

                while(items.hasNext()) {
                    fontSizeDeclaration = (CssProperty)items.next();
                    sink.put(resolver.createDeclaration((CategoryItem)fontSizeDeclaration, context));
                }

                declaration = sink.toImmutable();
            }
        }

        CssStyleDeclaration style1 = declaration;
        CssProperty colorDeclaration = style1.get("color");
        // Border colours are filled in only when color is present and at least one of the four
        // sides has no colour. Sides that already have a colour are kept.
        boolean hasBorderColor = style1.get("border-top-color") != null && style1.get("border-right-color") != null && style1.get("border-bottom-color") != null && style1.get("border-left-color") != null;
        if (colorDeclaration != null && !hasBorderColor) {
            StyleSink sink = new StyleSink(style1);
            resolver.expandBorderColor(sink, colorDeclaration.getValue(), "border-top-color");
            resolver.expandBorderColor(sink, colorDeclaration.getValue(), "border-right-color");
            resolver.expandBorderColor(sink, colorDeclaration.getValue(), "border-bottom-color");
            resolver.expandBorderColor(sink, colorDeclaration.getValue(), "border-left-color");
            return sink.toImmutable();
        } else {
            return style1;
        }
    }

    /**
     * Builds the resolved declaration through the handler for that name. The unresolved value is
     * kept as the raw value, and the original importance is kept too.
     */
    private PropertyDeclaration createDeclaration(CategoryItem property, ResolveContext context) {
        FunctionHandler2 handler = this.nameTable.getHandler(property.getName());
        CssDeclaration declarationValue = handler.resolveValue(property.getValue(), context);
        return new PropertyDeclaration(handler, declarationValue, property.isImportant(), property.getValue());
    }

    /**
     * Adds a side colour only when the sink has none, using the color value as both the resolved
     * and the raw value. The sink marks it important even though the declaration itself is created
     * as not important.
     */
    private void expandBorderColor(StyleSink sink, CssDeclaration declarationValue, String colorDeclaration) {
        if (sink.get(colorDeclaration) == null) {
            FunctionHandler2 handler = this.nameTable.getHandler(colorDeclaration);
            sink.add(new PropertyDeclaration(handler, declarationValue, false, declarationValue));
            sink.setImportant(colorDeclaration);
        }

    }
}
