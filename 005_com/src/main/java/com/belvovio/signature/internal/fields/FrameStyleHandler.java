/*
 * Gives frame elements display block and equal left and right margins of 40 in length unit 6,
 * taken from one shared static declaration applied through setAll.
 */
package com.belvovio.signature.internal.fields;

final class FrameStyleHandler extends StyleHandler
{
    private static CssValue sideMargin;
    private static CssStyleDeclaration frameStyles;
    
    @Override
    protected final void applyStyle(final FeatureFlags element, final CssStyleBuilder2 cssStyleBuilder2) {
        cssStyleBuilder2.setAll(FrameStyleHandler.frameStyles);
    }
    
    static {
        FrameStyleHandler.sideMargin = new CssLength(40.0, 6);
        FrameStyleHandler.frameStyles = new CssStyleDeclaration(new NamedPart("display", CssValue.block), new NamedPart("margin-left", FrameStyleHandler.sideMargin), new NamedPart("margin-right", FrameStyleHandler.sideMargin));
    }
}
