package com.belvovio.signature.internal.fields;

/**
 * Provides URIs of different OPC part relationships. Choose strings according to a
 * specified conformance class.
 */
final class RelationshipUris
{
    /**
     * Indicates which set of constant values to choose.
     */
    private boolean strictConformance;

    /**
     * The array stores strings of relationship URIs specific to Strict conformance.
     */
    private static String[] strictUris = new String[54];

    /**
     * The array stores strings of relationship URIs specific to Transitional conformance.
     */
    private static String[] transitionalUris = new String[54];

    /**
     * Fills both arrays at the same indexes with the Strict and the Transitional variants of each URI.
     */
    static
    {
        // Strict entries use this purl.oclc.org prefix and Transitional entries use TWp; sCp is
        // shared by both tables.
        String sWp = "http://purl.oclc.org/ooxml/officeDocument/relationships/";
        String TWp = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/";
        // Entries built from sCp are the same in both arrays, so core-properties (1) and thumbnail
        // (4) do not change with conformance.
        String sCp = "http://schemas.openxmlformats.org/package/2006/relationships/metadata/";

        // The index is the only link between the two arrays and the getters. Each index must name
        // the same relationship in both arrays, and the array size of 54 must stay above the
        // highest index used, 53.
        strictUris[0] = sWp + "officeDocument";
        strictUris[1] = sCp + "core-properties";
        // Strict uses the camel-case names extendedProperties and customProperties, while
        // Transitional uses extended-properties and custom-properties (2 and 3). Swapping the
        // prefix alone would not turn one URI into the other.
        strictUris[2] = sWp + "extendedProperties";
        strictUris[3] = sWp + "customProperties";
        strictUris[4] = sCp + "thumbnail";
        strictUris[5] = sWp + "fontTable";
        strictUris[6] = sWp + "styles";
        strictUris[7] = sWp + "numbering";
        strictUris[8] = sWp + "settings";
        strictUris[9] = sWp + "webSettings";
        strictUris[10] = sWp + "theme";
        strictUris[11] = sWp + "themeOverride";
        strictUris[12] = sWp + "header";
        strictUris[13] = sWp + "footer";
        strictUris[14] = sWp + "comments";
        // URIs under schemas.microsoft.com are identical in both arrays. Only entries built from a
        // prefix differ between conformance classes.
        strictUris[15] = "http://schemas.microsoft.com/office/2011/relationships/commentsExtended";
        strictUris[16] = sWp + "footnotes";
        strictUris[17] = sWp + "endnotes";
        strictUris[18] = sWp + "glossaryDocument";
        strictUris[19] = sWp + "customXml";
        strictUris[20] = sWp + "aFChunk";
        strictUris[21] = sWp + "chart";
        strictUris[22] = sWp + "diagramColors";
        strictUris[23] = sWp + "diagramData";
        strictUris[24] = sWp + "diagramLayout";
        strictUris[25] = sWp + "diagramQuickStyle";
        strictUris[26] = sWp + "printerSettings";
        strictUris[27] = sWp + "subDocument";
        strictUris[28] = sWp + "image";
        strictUris[29] = sWp + "video";
        strictUris[30] = sWp + "oleObject";
        strictUris[31] = sWp + "control";
        strictUris[32] = sWp + "package";
        strictUris[33] = sWp + "hyperlink";
        strictUris[34] = sWp + "attachedTemplate";
        // Only the index matters, not the order of assignment. Slots 50 to 53 are filled in
        // between the others, and every index from 0 to 53 is assigned exactly once in each array.
        strictUris[53] = "http://schemas.microsoft.com/office/2014/relationships/chartEx";
        strictUris[35] = "http://schemas.microsoft.com/office/2006/relationships/vbaProject";
        strictUris[36] = "http://schemas.microsoft.com/office/2006/relationships/keyMapCustomizations";
        strictUris[52] = "http://schemas.microsoft.com/office/2011/relationships/people";
        strictUris[37] = sWp + "chartUserShapes";
        strictUris[50] = "http://schemas.microsoft.com/office/2011/relationships/chartStyle";
        strictUris[51] = "http://schemas.microsoft.com/office/2011/relationships/chartColorStyle";
        strictUris[38] = "http://schemas.microsoft.com/office/2007/relationships/diagramDrawing";
        strictUris[39] = sWp + "customXmlProps";
        strictUris[40] = "http://schemas.microsoft.com/office/2006/relationships/wordVbaData";
        strictUris[41] = "http://schemas.microsoft.com/office/2006/relationships/vbaProjectSignature";
        strictUris[42] = "http://schemas.microsoft.com/office/2006/relationships/attachedToolbars";
        strictUris[43] = sWp + "mailMergeSource";
        strictUris[44] = sWp + "mailMergeHeaderSource";
        // At index 45 Strict uses mailMergeRecipientData while Transitional uses recipientData, so
        // the names differ beyond the prefix.
        strictUris[45] = sWp + "mailMergeRecipientData";
        strictUris[46] = sWp + "font";
        strictUris[47] = sWp + "frame";
        strictUris[48] = "http://schemas.microsoft.com/office/2006/relationships/activeXControlBinary";
        strictUris[49] = sWp + "transform";

        transitionalUris[0] = TWp + "officeDocument";
        transitionalUris[1] = sCp + "core-properties";
        transitionalUris[2] = TWp + "extended-properties";
        transitionalUris[3] = TWp + "custom-properties";
        transitionalUris[4] = sCp + "thumbnail";
        transitionalUris[5] = TWp + "fontTable";
        transitionalUris[6] = TWp + "styles";
        transitionalUris[7] = TWp + "numbering";
        transitionalUris[8] = TWp + "settings";
        transitionalUris[9] = TWp + "webSettings";
        transitionalUris[10] = TWp + "theme";
        transitionalUris[11] = TWp + "themeOverride";
        transitionalUris[12] = TWp + "header";
        transitionalUris[13] = TWp + "footer";
        transitionalUris[14] = TWp + "comments";
        transitionalUris[15] = "http://schemas.microsoft.com/office/2011/relationships/commentsExtended";
        transitionalUris[16] = TWp + "footnotes";
        transitionalUris[17] = TWp + "endnotes";
        transitionalUris[18] = TWp + "glossaryDocument";
        transitionalUris[19] = TWp + "customXml";
        transitionalUris[20] = TWp + "aFChunk";
        transitionalUris[21] = TWp + "chart";
        transitionalUris[22] = TWp + "diagramColors";
        transitionalUris[23] = TWp + "diagramData";
        transitionalUris[24] = TWp + "diagramLayout";
        transitionalUris[25] = TWp + "diagramQuickStyle";
        transitionalUris[26] = TWp + "printerSettings";
        transitionalUris[27] = TWp + "subDocument";
        transitionalUris[28] = TWp + "image";
        transitionalUris[29] = TWp + "video";
        transitionalUris[30] = TWp + "oleObject";
        transitionalUris[31] = TWp + "control";
        transitionalUris[32] = TWp + "package";
        transitionalUris[33] = TWp + "hyperlink";
        transitionalUris[34] = TWp + "attachedTemplate";
        transitionalUris[53] = "http://schemas.microsoft.com/office/2014/relationships/chartEx";
        transitionalUris[35] = "http://schemas.microsoft.com/office/2006/relationships/vbaProject";
        transitionalUris[36] = "http://schemas.microsoft.com/office/2006/relationships/keyMapCustomizations";
        transitionalUris[52] = "http://schemas.microsoft.com/office/2011/relationships/people";
        transitionalUris[37] = TWp + "chartUserShapes";
        transitionalUris[50] = "http://schemas.microsoft.com/office/2011/relationships/chartStyle";
        transitionalUris[51] = "http://schemas.microsoft.com/office/2011/relationships/chartColorStyle";
        transitionalUris[38] = "http://schemas.microsoft.com/office/2007/relationships/diagramDrawing";
        transitionalUris[39] = TWp + "customXmlProps";
        transitionalUris[40] = "http://schemas.microsoft.com/office/2006/relationships/wordVbaData";
        transitionalUris[41] = "http://schemas.microsoft.com/office/2006/relationships/vbaProjectSignature";
        transitionalUris[42] = "http://schemas.microsoft.com/office/2006/relationships/attachedToolbars";
        transitionalUris[43] = TWp + "mailMergeSource";
        transitionalUris[44] = TWp + "mailMergeHeaderSource";
        // Transitional counterpart of Strict index 45, under a shorter name.
        transitionalUris[45] = TWp + "recipientData";
        transitionalUris[46] = TWp + "font";
        transitionalUris[47] = TWp + "frame";
        transitionalUris[48] = "http://schemas.microsoft.com/office/2006/relationships/activeXControlBinary";
        transitionalUris[49] = TWp + "transform";
    }

    /**
     * Creates a new instance.
     *
     * @param strict Indicates which set of constants to choose - Strict or Transitional.
     */
    RelationshipUris(boolean strict)
    {
        // The flag is fixed for the life of this instance. To switch sets, a caller has to make a
        // new instance, as PackageReader does by clearing its cached one.
        strictConformance = strict;
    }

    /**
     * Returns a relationship URI according to the specified array index.
     */
    private String uriFor(int index)
    {
        // Indexes outside 0 to 53 throw ArrayIndexOutOfBoundsException. Inside that range the
        // result is never null, because the static block fills every slot.
        return lookup(index, strictConformance);
    }

    /**
     * Looks up the string either in the array for strict or transitional format depending on the flag.
     */
    static String lookup(int index, boolean strictFormat)
    {
        // Static, so the same tables can be read without an instance by passing the conformance
        // flag directly.
        String[] uris = strictFormat
                ? strictUris
                : transitionalUris;
        return uris[index];
    }

    /**
     * Gets the URI of the officeDocument relationship type.
     */
    final String getOfficeDocument()
    {
        return uriFor(0);
    }

    /**
     * Gets the URI of the core properties relationship type.
     */
    final String getCoreProperties()
    {
        return uriFor(1);
    }

    /**
     * Gets the URI of the extended properties relationship type.
     */
    final String getExtendedProperties()
    {
        // Returns extended-properties in Transitional mode and extendedProperties in Strict mode.
        return uriFor(2);
    }

    /**
     * Gets the URI of the custom properties relationship type.
     */
    final String getCustomProperties()
    {
        return uriFor(3);
    }

    /**
     * Gets the URI of the thumbnail relationship type.
     */
    final String getThumbnail()
    {
        return uriFor(4);
    }

    /**
     * Gets the URI of the font table relationship type.
     */
    final String getFontTable()
    {
        return uriFor(5);
    }

    /**
     * Gets the URI of the styles relationship type.
     */
    final String getStyles()
    {
        return uriFor(6);
    }

    /**
     * Gets the URI of the numbering relationship type.
     */
    final String getNumbering()
    {
        return uriFor(7);
    }

    /**
     * Gets the URI of the document settings relationship type.
     */
    final String getSettings()
    {
        return uriFor(8);
    }

    /**
     * Gets the URI of the web settings relationship type.
     */
    final String getWebSettings()
    {
        return uriFor(9);
    }

    /**
     * Gets the URI of the theme relationship type.
     */
    final String getTheme()
    {
        return uriFor(10);
    }

    /**
     * Gets the URI of the theme override relationship type.
     */
    final String getThemeOverride()
    {
        return uriFor(11);
    }

    /**
     * Gets the URI of the header relationship type.
     */
    final String getHeader()
    {
        return uriFor(12);
    }

    /**
     * Gets the URI of the footer relationship type.
     */
    final String getFooter()
    {
        return uriFor(13);
    }

    /**
     * Gets the URI of the comments relationship type.
     */
    final String getComments()
    {
        return uriFor(14);
    }

    /**
     * Gets the URI of the commentsExtended relationship type.
     */
    final String getCommentsExtended()
    {
        return uriFor(15);
    }

    /**
     * Gets the URI of the footnotes relationship type.
     */
    final String getFootnotes()
    {
        return uriFor(16);
    }

    /**
     * Gets the URI of the endnotes relationship type.
     */
    final String getEndnotes()
    {
        return uriFor(17);
    }

    /**
     * Gets the URI of the glossary document relationship type.
     */
    final String getGlossaryDocument()
    {
        return uriFor(18);
    }

    /**
     * Gets the URI of the customXml relationship type.
     */
    final String getCustomXml()
    {
        return uriFor(19);
    }

    /**
     * Gets the URI of the subDocument relationship type.
     */
    final String getSubDocument()
    {
        // Indexes 20 to 26, 29, 37, 38, 50, 51 and 53 have no getter here and are reached only
        // through lookup.
        return uriFor(27);
    }

    /**
     * Gets the URI of the image relationship type.
     */
    final String getImage()
    {
        return uriFor(28);
    }

    /**
     * Gets the URI of the oleObject relationship type.
     */
    final String getOleObject()
    {
        return uriFor(30);
    }

    /**
     * Gets the URI of the ActiveX control properties relationship type.
     */
    final String getControl()
    {
        return uriFor(31);
    }

    /**
     * Gets the URI of the package relationship type.
     */
    final String getPackage()
    {
        return uriFor(32);
    }

    /**
     * Gets the URI of the hyperlink relationship type.
     */
    final String getHyperlink()
    {
        return uriFor(33);
    }

    /**
     * Gets the URI of the attachedTemplate relationship type.
     */
    final String getAttachedTemplate()
    {
        return uriFor(34);
    }

    /**
     * Gets the URI of the vbaProject relationship type.
     */
    final String getVbaProject()
    {
        return uriFor(35);
    }

    /**
     * Gets the URI of the keyMapCustomizations relationship type.
     */
    final String getKeyMapCustomizations()
    {
        return uriFor(36);
    }

    /**
     * Gets the URI of the people relationship type.
     */
    final String getPeople()
    {
        // People sits at 52, after the getters for 35 and 36, so getter order does not follow
        // index order.
        return uriFor(52);
    }

    /**
     * Gets the URI of the customXmlProps relationship type.
     */
    final String getCustomXmlProps()
    {
        return uriFor(39);
    }

    /**
     * Gets the URI of the wordVbaData relationship type.
     */
    final String getWordVbaData()
    {
        return uriFor(40);
    }

    /**
     * Gets the URI of the vbaProjectSignature relationship type.
     */
    final String getVbaProjectSignature()
    {
        return uriFor(41);
    }

    /**
     * Gets the URI of the attachedToolbars relationship type.
     */
    final String getAttachedToolbars()
    {
        return uriFor(42);
    }

    /**
     * Gets the URI of the mailMergeSource relationship type.
     */
    final String getMailMergeSource()
    {
        return uriFor(43);
    }

    /**
     * Gets the URI of the mailMergeHeaderSource relationship type.
     */
    final String getMailMergeHeaderSource()
    {
        return uriFor(44);
    }

    /**
     * Gets the URI of the mail merge recipient data relationship type.
     */
    final String getRecipientData()
    {
        return uriFor(45);
    }

    /**
     * Gets the URI of the font relationship type.
     */
    final String getFont()
    {
        return uriFor(46);
    }

    /**
     * Gets the URI of the frame relationship type.
     */
    final String getFrame()
    {
        return uriFor(47);
    }

    /**
     * Gets the URI of the ActiveX control binary relationship type.
     */
    final String getActiveXControlBinary()
    {
        return uriFor(48);
    }

    /**
     * Gets the URI of the transform relationship type.
     */
    final String getTransform()
    {
        return uriFor(49);
    }
}
