package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.dotnet.System.Disposable;

/// <summary>
/// Represents a presentation.
/// </summary>
public abstract interface Presentation extends DocumentHolder, Disposable {
    /**
     * Returns a Placeholder, which declares no members of its own.
     */
    Placeholder getPlaceholderSlides();

    /**
     * Returns EncryptionSettings, which exposes encrypt, removeEncryption and the encryption
     * flags.
     */
    EncryptionSettings getMasterSlides();

    /// <summary>
    /// Holds a collection of LayoutSlide.
    /// </summary>
    LayoutSlideCollection getLayoutSlides();

    /// <summary>
    /// Provides functionality to manage notes slides included in Presentation.
    /// </summary>
    NotesSlideCollection getNotesSlides();

    /// <summary>
    /// Gets the size of the slide.
    /// </summary>
    PageSetup getSlideSize();

    /// <summary>
    /// Gets an object allowing to get/set the document properties.
    /// </summary>
    SizedElement getDocumentProperties();

    /// <summary>
    /// Gets the collection of all custom document properties.
    /// </summary>
    SmartArtLayoutCollection getCustomProperties();

    /// <summary>
    /// Gets the user tag collection.
    /// </summary>
    TagList getTags();

    /// <summary>
    /// Gets the section collection.
    /// </summary>
    SectionCollection getSections();

    /**
     * Returns FormulaUtil as declared, and this interface has no setter for it.
     */
    FormulaUtil getCommentAuthors();

    /// <summary>
    /// Gets an object to access handout master slide.
    /// </summary>
    EffectFormat getHandoutMaster();

    /// <summary>
    /// Gets VbaProject associated with the presentation.
    /// </summary>
    ColorCollection getVbaProject();

    /// <summary>
    /// Holds a collection of charts.
    /// </summary>
    CommentAuthors getCharts();

    /// <summary>
    /// Holds a collection of images.
    /// </summary>
    DocumentProperties2 getImages();

    /// <summary>
    /// Gets slide show settings for presentation.
    /// </summary>
    ImageCollection getSlideShowSettings();

    /// <summary>
    /// Gets a collection of color schemes of the presentation.
    /// </summary>
    BinaryContentFactory getColorSchemes();

    /// <summary>
    /// Gets a settings for embedded fonts for a presentation.
    /// </summary>
    EntryList getFontSettings();

    ConnectorFormats getViewProperties();

    /**
     * Returns Token2, which declares no members.
     */
    Token2 getPresentationOptions();

    /// <summary>
    /// Gets the constant of the source format.
    /// </summary>
    int getSourceFormat();

    /// <summary>
    /// Gets information about edits made to a document.
    /// </summary>
    RevisionInfo getRevisionInfo();

    HyperlinkHolder getAnimationSettings();

    /**
     * Returns ViewOptions, which holds the last view, comment visibility and scale settings.
     */
    ViewOptions getMediaSettings();

    /// <summary>
    /// Gets or sets a first slide number.
    /// </summary>
    int getFirstSlideNumber();

    /// <summary>
    /// Gets or sets a first slide number.
    /// </summary>
    void setFirstSlideNumber(int value);
}
