/*
 * Serves as the base for writers of package parts as XML, layered on OoxmlWriter. The constructor
 * opens a PackagePart2 by name and writes to its content, with pretty formatting taken from the
 * export context's save options. The helpers write optional elements and meta tags, resolve the
 * document language and build OPF, NCX and HTML paths from a base name.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BooleanValue;
import com.belvovio.signature.internal.pdf.ObjectValue;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

abstract class PackageWriter extends OoxmlWriter
{
    private PackagePart2 sourceDocument;
    private String baseName;
    private ShapeLayoutContext exportContext;
    
    protected PackageWriter(String name, String baseName, ShapeLayoutContext exportContext) throws Exception
    {
        this(new PackagePart2(name), baseName, exportContext);
    }
    
    private PackageWriter(PackagePart2 sourceDocument, String baseName, ShapeLayoutContext exportContext) throws Exception
    {
        // DEFAULT_FLAG is static, so it is set at class load, before any constructor runs
        super(sourceDocument.getContent(), DEFAULT_FLAG, exportContext.saveOptions.getPrettyFormat(), true);
        
        this.sourceDocument = sourceDocument;
        this.baseName = baseName;
        this.exportContext = exportContext;
    }
    
    /**
     * Writes nothing when value is null or empty
     */
    protected final void writeElement(String elementName, String attributeName, String attributeValue, String value)
    {
        if (StringHelper2.isNotEmpty(value))
        {
            this.startElement(elementName);
            this.writeAttribute(attributeName, attributeValue);
            this.writeString(value);
            this.endElement();
        }
    }
    
    protected final void writeMeta(String name, String content)
    {
        this.startElement("meta");
        this.writeAttribute("name", name);
        this.writeAttribute("content", content);
        this.endElement();
    }
    
    /**
     * A null or empty title becomes "Untitled"
     */
    protected static String titleOrDefault(String title)
    {
        return StringHelper2.isNotEmpty(title) ? title : "Untitled";
    }
    
    /**
     * Starts from "en-US" and uses the locale of style identifier 0 unless its id is 1024 or its
     * tag is empty, turning underscores into hyphens, e.g. "fr_FR" becomes "fr-FR"
     */
    protected final String getLanguage()
    {
        String language = "en-US";
        
        Style defaultStyle = this.exportContext.owner.getCompatibility().getByIdentifier(0);
        if (defaultStyle != null)
        {
            int localeId = defaultStyle.getRunAttributes().getLocaleId();
            if (localeId != 1024)
            {
                String langTag = AlignmentParser.getLanguageTag(localeId);
                if (StringHelper2.isNotEmpty(langTag))
                    language = StringHelper.replace(langTag, '_', '-');
            }
        }
        
        return language;
    }
    
    final PackagePart2 getSourceDocument()
    {
        return this.sourceDocument;
    }
    
    final String getBaseName()
    {
        return this.baseName;
    }
    
    /**
     * Throws ClassCastException if the save options are not HtmlFormatOptions
     */
    final HtmlFormatOptions getFormatOptions()
    {
        return (HtmlFormatOptions) this.exportContext.saveOptions;
    }
    
    final Document2 getDocumentInfo()
    {
        return this.exportContext.owner;
    }
    
    final String getOpfPath()
    {
        return buildOpfPath(this.baseName);
    }
    
    /**
     * e.g. "book" gives "OEBPS/book.opf"
     */
    static String buildOpfPath(String name)
    {
        return StringHelper.format("OEBPS/{0}.opf", name);
    }
    
    /**
     * e.g. "book" gives "book.html"
     */
    static String buildHtmlPath(String name, boolean disableContainer)
    {
        String tplName = "{0}.html";
        return StringHelper.format(tplName, name);
    }
    
    /**
     * With disableContainer the file sits at the top level, e.g. "book.ncx", otherwise
     * "OEBPS/book.ncx"
     */
    static String buildNcxPath(String name, boolean disableContainer)
    {
        String tplName = disableContainer ? "{0}.ncx" : "OEBPS/{0}.ncx";
        return StringHelper.format(tplName, name);
    }
    
    private static ObjectValue DEFAULT_FLAG = new BooleanValue(Boolean.valueOf(false));
}
