package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Page3;
import com.belvovio.signature.internal.pdf.PathUtils;
import com.belvovio.signature.internal.pdf.PdfDocumentInfo;
import com.belvovio.signature.internal.pdf.ResourceOptions;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.TreeBuilder;

// Represents the base implementation of a document saver.
abstract class DocumentSaver implements ResourceResolver
{
    // Renders the document pages and creates the result.
    @Override
    public final CmapBase resolve(ShapeLayoutContext context) throws Exception
    {
        // Subclasses supply the rendering options, extra metadata, page writing and the result
        // object.
        Document2 document = context.owner;

        // Create the rendering options.
        RenderVisitor options = createOptions(context);

        // Define the PDF document information based on the containing document information.
        BuiltInDocumentProperties properties = document.getBuiltInProperties();
        CopyableNode customProperties = document.getCustomProperties();
        // The generator entry is set only when the cache flag is on; custom properties are copied
        // only if a subclass enables them.
        boolean useMetadata = context.saveOptions.isCacheEnabled();
        boolean useCustomProperties = usesCustomOptions(context.saveOptions);

        PdfDocumentInfo info = new PdfDocumentInfo();
        info.setTitle(properties.getTitle());
        info.setSubject(properties.getSubject());
        info.setAuthor(properties.getAuthor());
        info.setKeywords(properties.getKeywords());
        info.setDescription(properties.getComments());
        info.setLastSavedBy(properties.getLastSavedBy());
        info.setRevision(Integer.toString(properties.getRevisionNumber()));
        info.setCategory(properties.getCategory());
        info.setLastPrinted(properties.getLastPrintedValue());
        info.setCreated(properties.getCreateTimeValue());
        info.setModified(properties.getLastSavedTimeValue());
        info.setApplication(properties.getNameOfApplication());

        // Add any custom attributes.
        if (useCustomProperties)
            for (DocumentProperty property : customProperties)
                info.getCustomProperties().add(property.getName(), property.getValue());

        // Provide information about the rendering application if requested.
        if (useMetadata)
            info.setGenerator("Aspose.Words for Java 18.4");

        // Perform implementation-specific configuration.
        populateProperties(context, info);

        // Book-fold printing is honoured only when a PDF or book-fold save option also enables it;
        // other save options render plain pages.
        boolean usePrintSettings = document.getDrawingSettings().isBookFoldPrinting();
        if (usePrintSettings)
        {
            // Filter out the setting according to the target format.
            if (context.saveOptions instanceof PdfSaveOptions2)
                usePrintSettings = ((PdfSaveOptions2)context.saveOptions).getUseBookFoldPrintingSettings();
            else if (context.saveOptions instanceof BookFoldSaveOptions)
                usePrintSettings = ((BookFoldSaveOptions)context.saveOptions).getUseBookFoldPrintingSettings();
            else
                usePrintSettings = false;
        }

        if (usePrintSettings)
        {
            // Get document section settings information.
            Document2 docu = context.owner;
            SectionFormat pageSetup = docu.getFirstSection().getBookletSettings();
            // Sheets are derived from the page count, sheets per booklet and the multiple-pages
            // setting, and each sheet is written as one output page.
            BookletSheet[] ranges = ShapeUtils.getBookletRanges(docu.getPageCount(),
                pageSetup.getSheetsPerBooklet(), pageSetup.getMultiplePages());
            long offset = ShapeUtils.getBookletOffset(docu);
            int groupId = docu.getFirstSection().getBookletSettings().getOtherPagesTray();

            // Proceed with booklet layout generation.
            for (BookletSheet pages : ranges)
            {
                Page3 sheet = context.owner.createSheet(pages, offset, groupId, options);
                writeOutput(sheet, isOptimizeOutput(context.saveOptions));
            }
        }
        else
        {
            // Generate the specified pages.
            PageRange pageRange = ((RenderOptionsBase)context.saveOptions).getPageRange();
            // A count of MAX_VALUE takes the pages from the index on; the range is checked before
            // any page is created, e.g. index 2 and count 3 render pages 2, 3 and 4.
            int pageCount = pageRange.getPageCount() == Integer.MAX_VALUE ?
                context.owner.getPageCount() - pageRange.getPageIndex() : pageRange.getPageCount();
            context.owner.checkPageRange(pageRange.getPageIndex(), pageCount);
            for (int n = pageRange.getPageIndex();
                 n < pageRange.getPageIndex() + pageCount; ++n)
            {
                Page3 page = context.owner.createPage(n, options);
                writeOutput(page, isOptimizeOutput(context.saveOptions));
            }
        }
        return createResult();
    }

    // Determines if output simplification is enabled in the save options.
    private static boolean isOptimizeOutput(SaveOptionsBase options)
    {
        // Save options that are not render options never optimize output.
        RenderOptionsBase renderOptions = Adapters.as(options, RenderOptionsBase.class);
        return renderOptions != null && renderOptions.getOptimizeOutput();
    }

    // Writes the prepared output to the specified destination.
    private void writeOutput(Page3 page, boolean optimize) throws Exception
    {
        // When optimizing, the parsed page replaces the original before it is written.
        if (optimize)
            page = (Page3)TreeBuilder.parse(page);
        writeStream(page);
    }

    // Determines if there are any implementation-specific options to use.
    protected boolean usesCustomOptions(SaveOptionsBase saveOptions) throws Exception
    {
        return false;
    }

    // Creates a set of implementation-specific rendering options.
    protected RenderVisitor createOptions(ShapeLayoutContext context)
    {
        return new RenderVisitor();
    }

    // Performs implementation-specific configuration.
    protected abstract void populateProperties(ShapeLayoutContext context,
        PdfDocumentInfo metadata) throws Exception;

    // Writes a prepared page to the attached stream.
    protected abstract void writeStream(Page3 page) throws Exception;

    // When overridden in a derived class, creates an instance of the associated results class.
    protected abstract CmapBase createResult() throws Exception;

    // Calculates, overrides and updates the resources folder and alias on the provided options.
    protected static void resolveResourcesFolder(ResourceOptions options, String path) throws Exception
    {
        String resourcesFolder = options.getResourcesFolder();
        String resourcesFolderAlias = options.getResourcesFolderAlias();

        // An existing alias is kept; a null alias falls back to a valid resources folder, then to
        // the folder of path.
        if (options.getResourcesFolderAlias() == null)
        {
            if (StringHelper2.isValidPath(options.getResourcesFolder()))
                resourcesFolderAlias = options.getResourcesFolder();
            else if (StringHelper2.isValidPath(path))
                resourcesFolderAlias = PathUtils.getFolder(path);
        }

        // The resources folder is derived from path only when it is not itself a valid path; both
        // values are written back even if unchanged.
        if (!StringHelper2.isValidPath(options.getResourcesFolder()) &&
            StringHelper2.isValidPath(path))
            resourcesFolder = PathUtils.combine(PathUtils.getFolder(path), PathUtils.getFileName(path));
        options.setResourcesFolder(resourcesFolder);
        options.setResourcesFolderAlias(resourcesFolderAlias);
    }
}
