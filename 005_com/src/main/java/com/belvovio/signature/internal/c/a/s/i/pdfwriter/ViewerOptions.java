package com.belvovio.signature.internal.c.a.s.i.pdfwriter;

import com.belvovio.signature.internal.core.api.shared.collections.Generic.Dictionary2;

/**
 * Encapsulates the initial control state options.
 */
public class ViewerOptions {
	/**
	 * All display toggles default to true except fullScreen. zoomLevel, pageMode and rotation
	 * default to 0.
	 */
	private boolean showToolbar = true;
	private boolean showSearch = true;
	private int zoomLevel;
	private boolean showThumbnails = true;
	private int pageMode;
	private int rotation;
	private boolean showNavigation = true;
	private boolean enableSelection = true;
	private boolean enableDrag = true;
	private boolean enablePageScroll = true;
	private boolean enableReadMode = true;
	private boolean showPageDrag = true;
	private boolean fullScreen = false;
	private boolean enableZoom = true;
	private boolean enableScrolling = true;
	private byte[] fontData;
	/**
	 * Null unless set elsewhere, as is fontData.
	 */
	private String fontFamily;
	private String defaultFont = "Arial";
	/**
	 * Each getter returns the dictionary itself, not a copy. The document writer clears and
	 * refills the toolbar, exit and panel lists when search is shown.
	 */
	private Dictionary2<String, String> toolbarItems = new Dictionary2<String, String>();
	private Dictionary2<String, String> panelItems = new Dictionary2<String, String>();
	private Dictionary2<String, String> searchItems = new Dictionary2<String, String>();
	private Dictionary2<String, String> exitItems = new Dictionary2<String, String>();
	private Dictionary2<String, String> extraItems = new Dictionary2<String, String>();
	/**
	 * Defaults to 95 glyphs.
	 */
	private int glyphCount = 95;

	/// <summary>
	/// True if the toolbar should be visible by default.
	/// </summary>
	public final boolean isShowToolbar() {
		return showToolbar;
	}

	/// <summary>
	/// True if the search component should be visible by default.
	/// </summary>
	public final boolean isShowSearch() {
		return showSearch;
	}

	/// <summary>
	/// The desired initial zoom level.
	/// </summary>
	public final int getZoomLevel() {
		return zoomLevel;
	}

	/// <summary>
	/// True if the thumbnails panel should be visible by default.
	/// </summary>
	public final boolean isShowThumbnails() {
		return showThumbnails;
	}

	/// <summary>
	/// True if the navigation panel should be enabled by default.
	/// </summary>
	public final boolean isShowNavigation() {
		return showNavigation;
	}

	/// <summary>
	/// True if text selection buttons should be visible by default.
	/// </summary>
	public final boolean isEnableSelection() {
		return enableSelection;
	}

	/// <summary>
	/// True if drag instructions should be visible by default.
	/// </summary>
	public final boolean isEnableDrag() {
		return enableDrag;
	}

	/// <summary>
	/// True if page scrolling should be visible by default.
	/// </summary>
	public final boolean isEnablePageScroll() {
		return enablePageScroll;
	}

	/// <summary>
	/// True if the read mode button should be visible by default.
	/// </summary>
	public final boolean isEnableReadMode() {
		return enableReadMode;
	}

	/// <summary>
	/// True if page drag mode should be visible by default.
	/// </summary>
	public final boolean isShowPageDrag() {
		return showPageDrag;
	}

	/// <summary>
	/// True if the viewer should render the document in full screen mode by default.
	/// </summary>
	public final boolean isFullScreen() {
		return fullScreen;
	}

	/// <summary>
	/// True if zoom mode should be visible by default.
	/// </summary>
	public final boolean isEnableZoom() {
		return enableZoom;
	}

	/// <summary>
	/// True if scrolling should be enabled by default.
	/// </summary>
	public final boolean isEnableScrolling() {
		return enableScrolling;
	}

	/// <summary>
	/// The page mode.
	/// </summary>
	public final int getPageMode() {
		return pageMode;
	}

	/**
	 * pageMode is the only setting with a setter. The document writer sets it to 65535 when search
	 * is shown.
	 */
	public final void setPageMode(int value) {
		pageMode = value;
	}

	/// <summary>
	/// The page rotation.
	/// </summary>
	public final int getRotation() {
		return rotation;
	}

	/// <summary>
	/// The font data
	/// </summary>
	public final byte[] getFontData() {
		// The array is returned as is, so changes to it change these options.
		return fontData;
	}

	/// <summary>
	/// The original font family
	/// </summary>
	public final String getFontFamily() {
		return fontFamily;
	}

	/// <summary>
	/// The default font
	/// </summary>
	public final String getDefaultFont() {
		return defaultFont;
	}

	/// <summary>
	/// The set of items displayed on the toolbar
	/// </summary>
	public final Dictionary2<String, String> getToolbarItems() {
		return toolbarItems;
	}

	/// <summary>
	/// The set of items displayed on the left hand sidepanel
	/// </summary>
	public final Dictionary2<String, String> getPanelItems() {
		return panelItems;
	}

	/// <summary>
	/// The set of items displayed on the search sidepanel
	/// </summary>
	public final Dictionary2<String, String> getSearchItems() {
		return searchItems;
	}

	/// <summary>
	/// The set of items displayed on the exit sidepanel
	/// </summary>
	public final Dictionary2<String, String> getExitItems() {
		return exitItems;
	}

	/// <summary>
	/// The set of extra items displayed on the sidepanel
	/// </summary>
	public final Dictionary2<String, String> getExtraItems() {
		return extraItems;
	}

	/// <summary>
	/// The number of glyphs to embed
	/// </summary>
	public final int getGlyphCount() {
		return glyphCount;
	}
}
