/*
 * Collects the page layouts and generated styles written into the automatic styles of a
 * document-styles element. The constructor creates two page layouts, PM1 and PM2, sized from the
 * presentation's slide size with width and height swapped between them. It also picks PM1 or PM2
 * as the page key from the orientation. createStyle later appends styles named from the current
 * item count and records each under its name.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.odf.text.AutomaticStylesElement;
import com.belvovio.signature.internal.odf.text.DocumentStylesElement;
import com.belvovio.signature.internal.odf.text.PageLayout;
import com.belvovio.signature.internal.odf.text.PageLayoutProperties;
import com.belvovio.signature.internal.odf.text.StyleElement;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

class PageStyleContext extends OdpResourceStore {
    private DocumentStylesElement stylesData = null;
    private OdpContentContext document = null;
    private String pageKey = null;

    /**
     * A null styles element is rejected. document must also be non-null, since the constructor
     * reads its slide size. Missing automatic styles are created first because createPageLayouts
     * appends to them through getStylesElement.
     */
    public PageStyleContext(OdpContentContext document, DocumentStylesElement documentStylesElementData) {
        if (documentStylesElementData == null) {
            throw new ArgumentNullException2("documentStylesElementData");
        }
        this.document = document;
        this.stylesData = documentStylesElementData;
        if (getStylesData().getAutomaticStyles() == null) {
            getStylesData().getAutomaticStylesAccessor().ensureAutomaticStyles();
        }
        createPageLayouts();
        // Orientation 0 selects PM1 and any other value selects PM2.
        pageKey = getDocument().getPresentation().getSlideSize().getOrientation() == 0 ? "PM1" : "PM2";
    }

    private void createPageLayouts() {
        PageLayout pageLayout = (PageLayout) getStylesElement().getChildElements().add("page-layout").getElement();
        PageLayoutProperties pageLayoutProperties = pageLayout.getPropertiesDelegate().ensureProperties();
        PageLayout pageLayoutNotes = (PageLayout) getStylesElement().getChildElements().add("page-layout").getElement();
        PageLayoutProperties pageLayoutPropertiesNotes = pageLayoutNotes.getPropertiesDelegate().ensureProperties();
        pageLayout.setName("PM1");
        pageLayoutNotes.setName("PM2");
        // PM1 gets print orientation 2 and PM2 gets print orientation 1 whatever the slide
        // orientation. Only the sizes below depend on the orientation.
        pageLayoutProperties.setPrintOrientation(2);
        pageLayoutPropertiesNotes.setPrintOrientation(1);
        PageSetup pageSetup = getDocument().getPresentation().getSlideSize();
        // With orientation 0 and a 720 by 540 slide, PM1 gets 720 by 540 and PM2 gets 540 by 720,
        // each formatted by DataUtils.formatCentimeters. Any other orientation mirrors the
        // assignment.
        if (pageSetup.getOrientation() == 0) {
            pageLayoutProperties.setPageWidth(DataUtils.formatCentimeters(pageSetup.getSize().getWidth()));
            pageLayoutProperties.setPageHeight(DataUtils.formatCentimeters(pageSetup.getSize().getHeight()));
            pageLayoutPropertiesNotes.setPageWidth(DataUtils.formatCentimeters(pageSetup.getSize().getHeight()));
            pageLayoutPropertiesNotes.setPageHeight(DataUtils.formatCentimeters(pageSetup.getSize().getWidth()));
        } else {
            pageLayoutPropertiesNotes.setPageWidth(DataUtils.formatCentimeters(pageSetup.getSize().getWidth()));
            pageLayoutPropertiesNotes.setPageHeight(DataUtils.formatCentimeters(pageSetup.getSize().getHeight()));
            pageLayoutProperties.setPageWidth(DataUtils.formatCentimeters(pageSetup.getSize().getHeight()));
            pageLayoutProperties.setPageHeight(DataUtils.formatCentimeters(pageSetup.getSize().getWidth()));
        }
        getListStyles().set_Item("PM1", pageLayout);
        getListStyles().set_Item("PM2", pageLayoutNotes);
    }

    public final DocumentStylesElement getStylesData() {
        return stylesData;
    }

    public final OdpContentContext getDocument() {
        return document;
    }

    public final StyleElement createStyle() {
        StyleElement styleElement = (StyleElement) getStylesElement().getChildElements().add("style").getElement();
        // The count is taken after the new style is appended, so it includes that style: with 4
        // common items and 2 earlier automatic items the name is gp7.
        styleElement.setStyleName(StringUtils.format("{0}{1}", "gp", getNameLength()));
        styleElement.setStyleFamily(11);
        getFontFaces().set_Item(styleElement.getStyleName(), styleElement);
        return styleElement;
    }

    protected final AutomaticStylesElement getStylesElement() {
        return getStylesData().getAutomaticStyles();
    }

    public final String getPageKey() {
        return pageKey;
    }

    /**
     * Returns 0 whenever common styles are missing, even if automatic styles exist.
     */
    public final int getNameLength() {
        if (getStylesData().getStyles() == null) {
            return 0;
        }
        return getStylesData().getStyles().getItems().length + (getStylesData().getAutomaticStyles() == null ? 0 : getStylesData().getAutomaticStyles().getItems().length);
    }
}
