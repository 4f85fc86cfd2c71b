package com.belvovio.signature.internal.fields;

/// <summary>
/// Handles bookmarks in the XAML writer. Not yet supported.
/// </summary>
final class XamlBookmarkHandler extends LinkWriterBase
{
    private XamlContext reporter;

    /// <summary>
    /// Creates a new bookmark handler for the XAML writer.
    /// </summary>
    /// <param name="reporter">Used for error reporting.</param>
    XamlBookmarkHandler(XamlContext reporter)
    {
        this.reporter = reporter;
    }

    /// <summary>
    /// Reports that bookmarks are not supported.
    /// </summary>
    @Override
    final void reportBookmarkStart(String bookmarkName)
    {
        // An error is reported once for each bookmark start.
        reporter.reportError(1, "Bookmarks are not supported in XAML yet.");
    }

    /// <summary>
    /// The corresponding bookmark ends are not reported.
    /// </summary>
    @Override
    final void ignoreBookmarkEnd(String bookmarkName)
    {
    }
}
