/*
 * Keeps a fixed, process-wide table of OLE formats, each tying together an extension, class ID,
 * ProgID, description, short extension and an integer kind. The static block fills the table once
 * at class load through register. register appends every entry to the formats list, always indexes
 * it by ProgID, and indexes it by extension when it has one. Callers read the table through
 * getClassIdForProgId and getPackageEntry. register is private and is called only from the static
 * block, so the table never grows after loading.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;

final class OleFormatRegistry {
    /**
     * These fields are package-private and set once in the constructor; nothing in this class
     * changes them afterwards.
     */
    String progId;
    String classId;
    String description;
    String extension;
    String shortExtension;
    /**
     * Stored exactly as passed to register and never read in this class; every entry added through
     * registerProgIdOnly gets 0.
     */
    int kind;

    /**
     * Takes extension first, unlike the field order, so the argument order matches register and
     * each table row reads extension-first.
     */
    private OleFormatRegistry(String extension, String classId, String progId, String description, String shortExtension,
            int kind) {
        this.progId = progId;
        this.classId = classId;
        this.description = description;
        this.extension = extension;
        this.shortExtension = shortExtension;
        this.kind = kind;
    }

    /**
     * Every entry in registration order, including those with no extension.
     */
    private static ArrayList formats;
    /**
     * Holds only entries whose extension is not null.
     */
    private static com.belvovio.signature.internal.pdf.LookupTable byExtension = new com.belvovio.signature.internal.pdf.LookupTable();
    /**
     * Holds every entry, keyed by its ProgID.
     */
    private static com.belvovio.signature.internal.pdf.LookupTable byProgId = new com.belvovio.signature.internal.pdf.LookupTable();
    /**
     * Kept apart from the lookup tables; see the end of the static block.
     */
    private static OleFormatRegistry packageEntry;

    static {
        // The two lookup tables already exist here, because their initializers come earlier in the
        // source and Java runs static initializers in source order. formats has to be created
        // before the first register call appends to it.
        formats = new ArrayList();
        // Several rows share one class ID, such as .doc and .dot or .xlsx and .xltx. Lookups go by
        // extension or ProgID, so shared class IDs never overwrite each other, and every extension
        // and ProgID in this block is distinct.
        register(".docx", "{F4754C9B-64F5-4B40-8AF4-679732AC0607}", "Word.Document.12", "Microsoft Word Document", "docx",
                4);
        register(".dotx", "{912ABC52-36E2-4714-8E62-A8B73CA5E390}", "Word.Template.12", "Microsoft Word Template",
                "docx", 4);
        register(".docm", "{18A06B6B-2F3F-4E2B-A611-52BE631B2D22}", "Word.DocumentMacroEnabled.12",
                "Microsoft Word Macro-Enabled Document", "docm", 4);
        register(".dotm", "{8A624388-AA27-43E0-89F8-2A12BFF7BCCD}", "Word.TemplateMacroEnabled.12",
                "Microsoft Word Macro-Enabled Template", "docm", 4);
        register(".doc", "{00020906-0000-0000-C000-000000000046}", "Word.Document.8", "Microsoft Word 97 - 2003 Document",
                "doc", 2);
        register(".dot", "{00020906-0000-0000-C000-000000000046}", "Word.Template.8", "Microsoft Word 97 - 2003 Template",
                "doc", 2);
        register(".xlsx", "{00020830-0000-0000-C000-000000000046}", "Excel.Sheet.12", "Microsoft Excel Worksheet",
                "xlsx", 4);
        register(".xlsb", "{00020833-0000-0000-C000-000000000046}", "Excel.SheetBinaryMacroEnabled.12",
                "Microsoft Excel Binary Worksheet", "xlsb", 4);
        register(".xlsm", "{00020832-0000-0000-C000-000000000046}", "Excel.SheetMacroEnabled.12",
                "Microsoft Excel Macro-Enabled Worksheet", "xlsm", 4);
        register(".xltx", "{00020830-0000-0000-C000-000000000046}", "Excel.Template", "Microsoft Excel Template",
                "xlsx", 4);
        register(".xltm", "{00020832-0000-0000-C000-000000000046}", "Excel.TemplateMacroEnabled",
                "Microsoft Excel Macro-Enabled Template", "xlsx", 4);
        register(".xls", "{00020820-0000-0000-C000-000000000046}", "Excel.Sheet.8", "Microsoft Excel 97-2003 Worksheet",
                "xls", 2);
        register(".xlt", "{00020820-0000-0000-C000-000000000046}", "Excel.Template.8", "Microsoft Excel Template",
                "xls", 2);
        register(".odp", "{C282417B-2662-44B8-8A94-3BFF61C50900}", "PowerPoint.OpenDocumentPresentation.12",
                "OpenDocument Presentation", "odp", 5);
        register(".ods", "{EABCECDB-CC1C-4A6F-B4E3-7F888A5ADFC8}", "Excel.OpenDocumentSpreadsheet.12",
                "OpenDocument Spreadsheet", "ods", 5);
        register(".odt", "{1B261B22-AC6A-4E68-A870-AB5080E8687B}", "Word.OpenDocumentText.12", "OpenDocument Text",
                "odt", 5);
        register(".potx", "{75D01070-1234-44E9-82F6-DB5B39A47C13}", "PowerPoint.Template.12",
                "Microsoft PowerPoint Template", "potx", 4);
        register(".potm", "{AA14F9C9-62B5-4637-8AC4-8F25BF29D5A7}", "PowerPoint.TemplateMacroEnabled.12",
                "Microsoft PowerPoint Macro-Enabled Design Template", "potm", 4);
        register(".pptx", "{CF4F55F4-8F87-4D47-80BB-5808164BB3F8}", "PowerPoint.Show.12",
                "Microsoft PowerPoint Presentation", "pptx", 4);
        register(".pptm", "{DC020317-E6E2-4A62-B9FA-B3EFE16626F4}", "PowerPoint.ShowMacroEnabled.12",
                "Microsoft PowerPoint Macro-Enabled Presentation", "pptm", 4);
        register(".ppsx", "{CF4F55F4-8F87-4D47-80BB-5808164BB3F8}", "PowerPoint.SlideShow.12",
                "Microsoft PowerPoint Slide Show", "ppsx", 4);
        register(".ppsm", "{DC020317-E6E2-4A62-B9FA-B3EFE16626F4}", "PowerPoint.SlideShowMacroEnabled.12",
                "Microsoft PowerPoint Macro-Enabled Slide Show", "ppsm", 4);
        register(".sldx", "{048EB43E-2059-422F-95E0-557DA96038AF}", "PowerPoint.Slide.12",
                "Microsoft PowerPoint Slide", "pps", 0);
        register(".sldm", "{3C18EAE4-BC25-4134-B7DF-1ECA1337DDDC}", "PowerPoint.SlideMacroEnabled.12",
                "Microsoft PowerPoint Macro-Enabled Slide", "pps", 0);
        register(".ppt", "{64818D10-4F9B-11CF-86EA-00AA00B929E8}", "PowerPoint.Show.8",
                "Microsoft PowerPoint 97-2003 Presentation", "ppt", 2);
        register(".pot", "{64818D11-4F9B-11CF-86EA-00AA00B929E8}", "PowerPoint.Template.8",
                "Microsoft PowerPoint 97-2003 Template", "pot", 2);
        register(".pps", "{64818D10-4F9B-11CF-86EA-00AA00B929E8}", "PowerPoint.SlideShow.8",
                "Microsoft PowerPoint 97-2003 Slide Show", "pps", 2);
        register(".pdf", "{B801CA65-A1FC-11D0-85AD-444553540000}", "AcroExch.Document.7", "Adobe Acrobat Document",
                "pdf", 3);
        // A null short extension is accepted and stored as is.
        register(".dwg", "{6a221957-2d85-42a7-8e19-be33950d1deb}", "AutoCAD.Drawing.19", "Autodesk AutoCAD Document",
                null, 3);
        register(".bmp", "{0003000A-0000-0000-C000-000000000046}", "PBrush", "Bitmap Image", "bmp", 1);
        register(".vsd", "{00021A14-0000-0000-C000-000000000046}", "Visio.Drawing.11", "Microsoft Visio Document",
                "vsd", 2);
        register(".vsdx", "{00021a15-0000-0000-c000-000000000046}", "Visio.Drawing.15", "Microsoft Visio Document",
                "vsdx", 4);
        register(".mpp", "{74b78f3a-c8c8-11d1-be11-00c04fb6faf1}", "MSProject.Project.9", "Microsoft Project 9.0", "mpp",
                2);
        register(".html", "{25336920-03F9-11CF-8FD0-00AA00686F13}", "htmlfile", "HTML Document", "html", 0);
        // Rows with a null extension can be found only by ProgID.
        register(null, "{0002ce02-0000-0000-c000-000000000046}", "Equation.3", "Microsoft Equation 3.0", null, 6);
        register(null, "{e4c18d40-1cd5-101c-b325-00aa001f3168}", "OrgPlusWOPX.4",
                "Organization Chart Add-in for Microsoft Office", "xls", 2);
        // ProgID-only rows get a null extension, a null short extension and kind 0.
        registerProgIdOnly("{64818D11-4F9B-11CF-86EA-00AA00B929E8}", "PowerPoint.Slide.8",
                "Microsoft PowerPoint 97-2003 Slide");
        registerProgIdOnly("{00030007-0000-0000-C000-000000000046}", "MSDraw", "Microsoft Word Picture");
        registerProgIdOnly("{0003000B-0000-0000-C000-000000000046}", "Equation", "Microsoft Equation 2.0");
        registerProgIdOnly("{0003000D-0000-0000-C000-000000000046}", "SoundRec", "");
        registerProgIdOnly("{0003000E-0000-0000-C000-000000000046}", "MPlayer", "");
        registerProgIdOnly("{0004c8d8-0000-0000-c000-000000000046}", "WPGraphic21", "");
        registerProgIdOnly("{EA7BAE70-FB3B-11CD-A903-00AA00510EA3}", "PowerPoint.Show.7", "");
        registerProgIdOnly("{EA7BAE71-FB3B-11CD-A903-00AA00510EA3}", "PowerPoint.Slide.7", "");
        registerProgIdOnly("{64818D10-4F9B-11CF-86EA-00AA00B929E8}", "PowerPoint.Wizard.8", "");
        registerProgIdOnly("{00020900-0000-0000-C000-000000000046}", "Word.Document.6", "");
        registerProgIdOnly("{00020901-0000-0000-C000-000000000046}", "Word.Picture.6", "");
        registerProgIdOnly("{00020907-0000-0000-C000-000000000046}", "Word.Picture.8", "");
        registerProgIdOnly("{00020906-0000-0000-C000-000000000046}", "Word.RTF.8", "");
        registerProgIdOnly("{00024500-0000-0000-C000-000000000046}", "Excel.Application.12", "");
        registerProgIdOnly("{00020811-0000-0000-C000-000000000046}", "Excel.Chart.5", "");
        // Registered in full, so unlike its neighbours it carries a short extension and a kind
        // even though it has no extension.
        register(null, "{00020821-0000-0000-C000-000000000046}", "Excel.Chart.8", "Microsoft Excel Chart", "xls", 2);
        registerProgIdOnly("{00020832-0000-0000-C000-000000000046}", "Excel.CSV", "");
        registerProgIdOnly("{00020810-0000-0000-C000-000000000046}", "Excel.Sheet.5", "");
        registerProgIdOnly("{D3E34B21-9D75-101A-8C3D-00AA001A1652}", "Paint.Picture", "");
        registerProgIdOnly("{448BB771-CFE2-47C4-BCDF-1FBF378E202C}", "opendocument.DrawDocument.1", "");

        // This class ID is written without braces, unlike the rows above, and
        // getClassIdForProgId("Package") returns it in that form.
        packageEntry = new OleFormatRegistry(null, "0003000c-0000-0000-c000-000000000046", "Package", "OLE Package",
                "packager", 0);
        // register builds a second object from the same values, so the instance stored in byProgId
        // under "Package" is not the one getPackageEntry returns, though their fields are equal.
        register(packageEntry.extension, packageEntry.classId, packageEntry.progId, packageEntry.description,
                packageEntry.shortExtension, 0);

    }

    /**
     * Returns the same shared instance on every call; changes to its package-private fields do not
     * reach the separate copy held in the tables.
     */
    static OleFormatRegistry getPackageEntry() {
        return packageEntry;
    }

    /**
     * Looks up the ProgID in byProgId and returns that row's class ID; an unknown ProgID yields
     * the Constants.EMPTY text rather than null. For example, "Word.Document.8" gives the class ID
     * registered for .doc above.
     */
    static String getClassIdForProgId(String progId) {
        OleFormatRegistry re;
        if ((re = (OleFormatRegistry) byProgId.get(progId)) != null)
            return re.classId;
        return com.belvovio.signature.internal.pdf.Constants.EMPTY.toString();
    }

    /**
     * Shortcut for rows that need only a class ID, ProgID and description.
     */
    private static void registerProgIdOnly(String classId, String progId, String description) {
        register(null, classId, progId, description, null, 0);
    }

    private static void register(String extension, String classId, String progId, String description,
            String shortExtension, int kind) {
        OleFormatRegistry re = new OleFormatRegistry(extension, classId, progId, description, shortExtension, kind);
        com.belvovio.signature.internal.pdf.Adapters.add(formats, re);
        // Keeping rows with a null extension out of byExtension means null is never used as a key
        // there.
        if (extension != null)
            byExtension.add(extension, re);
        byProgId.add(progId, re);
    }
}
