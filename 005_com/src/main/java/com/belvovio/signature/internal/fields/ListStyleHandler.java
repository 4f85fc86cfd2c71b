/*
 * Style rule for list elements that makes them blocks and picks a bullet style from the number of
 * list elements found along the chain of first children. It also sets a fixed start padding.
 */
package com.belvovio.signature.internal.fields;

final class ListStyleHandler extends StyleRule {
    @Override
    protected final void applyStyle(FeatureFlags k, CssStyleBuilder2 u) {
        u.set(new NamedPart("display", CssKeyword.block));

        CssKeyword bullet;
        int depth = 0;
        // Only the first-child chain is followed, and counting stops at two. No list element on
        // the chain gives disc, one gives circle, and two or more give square; for example, a
        // chain of ol then li gives circle.
        for (XmlNode n = k.getFirstChild(); n != null && depth < 2; n = n
                .getFirstChild()) {
            if ("ol".equals(n.getElementName())
                    || "ul".equals(n.getElementName())
                    || "dir".equals(n.getElementName())
                    || "menu".equals(n.getElementName()))
                ++depth;
        }

        switch (depth) {
        case 0:
            bullet = CssKeyword.disc;
            break;
        case 1:
            bullet = CssKeyword.circle;
            break;
        default:
            bullet = CssKeyword.square;
            break;
        }
        u.set(new NamedPart("list-style-type", bullet));

        // The start padding is stored under a custom property name and uses the same fixed length
        // for every list.
        u.set(new NamedPart("-aw-padding-start", new CssLength(40.0, 6)));
    }
}
