/*
 * Holds the settings that control how message headers are rendered when a message is saved: the
 * CSS text, the ordered list of headers to render, a dictionary of per-header format templates,
 * and handlers for resource rendering and timeouts. The constructor fills the header list and
 * builds the templates by reflecting over the public static fields of MhtTemplateName and its
 * Contact and Task classes. It then reads the CSS from the first stream it can open. The format
 * getters fall back to GlobalFormattingOptions while their own value is null, and the whole
 * template dictionary is rebuilt whenever the default header format is set. Handlers are reached
 * through the package-level invoke methods, which do nothing while no handler is set.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.io.FileNameHelper;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.collections.specialized.StringDictionary;
import com.aspose.email.system.io.Stream;
import com.aspose.email.system.io.StreamReader;

import java.lang.reflect.Field;
import java.util.ArrayList;

public abstract class HeadersFormattingOptions extends SaveOptions
{
    /**
     * Resource name used by openResourceStream, both as text searched for in a path and as a path
     * segment, and also for the embedded resource lookup.
     */
    static final String resourceName = StringDecoder.decode(new byte[] {});
    /**
     * Keyed template map built by loadFormatTemplates; the final reference stays fixed and only
     * its contents are cleared and refilled.
     */
    final StringDictionary formatTemplates;
    private String cssStyles;
    private int renderedContactFields = 256;
    /**
     * Ordered header names to render; getRenderingHeadersInternal hands out this same list, so
     * changes made through it affect this object.
     */
    List<String> renderingHeaders;
    private String defaultPageHeaderFormat;
    private String defaultHeaderFormat;
    private String beforeHeadersFormat;
    private String afterHeadersFormat;
    private boolean extractHTMLBodyResourcesAsAttachments = false;
    private ResourceHtmlRenderingHandler resourceHtmlRenderingHandler;
    private TimeoutReachedHandler timeoutReachedHandler;
    private int timeout = 3000;
    
    /**
     * Returns a read stream for the CSS resource, or null. If the lowercased asmFile contains the
     * lowercased resource name and that path exists, the path is opened as is; otherwise the name
     * is joined to asmFile as a path segment and that path is tried. A null or empty asmFile, such
     * as an unset system property, gives null so the caller moves on to its next source.
     */
    private Stream openResourceStream(String asmFile, String resourceName)
    {
        if (asmFile != null && !asmFile.isEmpty())
        {
            if (asmFile.toLowerCase().contains(resourceName.toLowerCase()) && com.aspose.email.internal.io.FileOpener.exists(asmFile))
            {
                return com.aspose.email.internal.io.FileOpener.openRead(asmFile);
            }
            else if (com.aspose.email.internal.io.FileOpener.exists(FileNameHelper.combine(asmFile, resourceName)))
            {
                return com.aspose.email.internal.io.FileOpener.openRead(FileNameHelper.combine(asmFile, resourceName));
            }
        }
        
        return null;
    }
    
    public HeadersFormattingOptions()
    {
        // Nine default headers, added in this order: From, Sent, To, CC, BCC, Subject,
        // Attachments, Importance, Categories.
        renderingHeaders = new List<String>();
        renderingHeaders.addItem(MhtTemplateName.FROM);
        renderingHeaders.addItem(MhtTemplateName.SENT);
        renderingHeaders.addItem(MhtTemplateName.TO);
        renderingHeaders.addItem(MhtTemplateName.CC);
        renderingHeaders.addItem(MhtTemplateName.BCC);
        renderingHeaders.addItem(MhtTemplateName.SUBJECT);
        renderingHeaders.addItem(MhtTemplateName.ATTACHMENTS);
        renderingHeaders.addItem(MhtTemplateName.IMPORTANCE);
        renderingHeaders.addItem(MhtTemplateName.CATEGORIES);
        this.formatTemplates = new StringDictionary();
        // No instance formats are set yet, so the initial templates are built from the
        // GlobalFormattingOptions header and page header formats.
        loadFormatTemplates();
        
        //Try the folders named by two system properties, then the embedded resource.
        Stream stream = openResourceStream(java.lang.System.getProperty(StringDecoder.decode(new byte[] {})), HeadersFormattingOptions.resourceName);
        // System.getProperty returns null for an unset property, and openResourceStream turns that
        // into null, so the next source is tried.
        if (stream == null)
        {
            stream = openResourceStream(java.lang.System.getProperty(StringDecoder.decode(new byte[] {})), HeadersFormattingOptions.resourceName);
        }
        
        if (stream == null)
            stream = com.aspose.email.internal.resources.ResourceLoader.getInstance().getResourceStream(com.aspose.email.internal.types.ObjectConverter.getType(this.getClass()), HeadersFormattingOptions.resourceName);
        
        // The reader is disposed in finally even when readToEnd throws; the whole resource text
        // becomes the starting cssStyles.
        StreamReader streamReader = new StreamReader(stream);
        try
        {
            this.cssStyles = streamReader.readToEnd();
        }
        finally
        {
            if (streamReader != null)
                streamReader.dispose();
        }
    }
    
    /**
     * Fills formatTemplates in three reflection passes: the public static fields of
     * MhtTemplateName, then those of its Contact class, then those of its Task class. In the first
     * pass three fields are singled out by field name: one gets the page header format, one gets
     * no entry, and one is keyed by its field name rather than its value. Every other field's
     * String value becomes a key whose template is the default header format, given that value as
     * its single format argument.
     */
    private void loadFormatTemplates()
    {
        java.util.List<Field> fields = new ArrayList<Field>();
        Field[] fieldsArr = MhtTemplateName.class.getDeclaredFields();
        for (Field field : fieldsArr)
        {
            if (java.lang.reflect.Modifier.isStatic(field.getModifiers()) && java.lang.reflect.Modifier.isPublic(field.getModifiers()))
            fields.add(field);
        }
        
        try
        {
            for (Field field : fields)
            {
                if (StringHelper.areEqual(field.getName(), StringDecoder.decode(new byte[] {})))
                    this.formatTemplates.add(((String)field.get(null)), getDefaultPageHeaderFormat());
                else if (StringHelper.areEqual(field.getName(), StringDecoder.decode(new byte[] {})))
                {
                    // this field gets no template
                }
                else if (StringHelper.areEqual(field.getName(), StringDecoder.decode(new byte[] {})))
                    this.formatTemplates.add(field.getName(), StringDecoder.decode(new byte[] {}));
                else
                    this.formatTemplates.add(((String)field.get(null)), StringHelper.format(getDefaultHeaderFormat(), new Object[] { field.get(null) }));
            }
        }
        catch (Exception eee)
        {
            // Any reflection failure, including a field whose value is not a String, surfaces as
            // IllegalAccessError carrying only the original message.
            throw new IllegalAccessError(eee.getMessage());
        }
        
        java.util.List<Field> contactFields = new ArrayList<Field>();
        Field[] dtfieldsArr = MhtTemplateName.Contact.class.getDeclaredFields();
        for (Field field : dtfieldsArr)
        {
            if (java.lang.reflect.Modifier.isStatic(field.getModifiers()) && java.lang.reflect.Modifier.isPublic(field.getModifiers()))
            contactFields.add(field);
        }
        
        try
        {
            for (Field field : contactFields)
            {
                // Only keys not yet present are added, so a contact value that equals an earlier
                // header value keeps the template from the first pass.
                if (!this.formatTemplates.containsKey(((String)field.get(null))))
                    this.formatTemplates.add(((String)field.get(null)), StringHelper.format(getDefaultHeaderFormat(), new Object[] { field.get(null) }));
                
            }
            
        }
        catch (Exception eee)
        {
            throw new IllegalAccessError(eee.getMessage());
        }
        
        java.util.List<Field> tFields = new ArrayList<Field>();
        Field[] taFields = MhtTemplateName.Task.class.getDeclaredFields();
        for (Field field : taFields)
        {
            if (java.lang.reflect.Modifier.isStatic(field.getModifiers()) && java.lang.reflect.Modifier.isPublic(field.getModifiers()))
            tFields.add(field);
        }
        
        try
        {
            for (Field field2 : tFields)
            {
                // Same rule as the contact pass: task values already keyed by an earlier pass keep
                // their template.
                if (!this.formatTemplates.containsKey((String)field2.get(null)))
                    this.formatTemplates.add((String)field2.get(null), StringHelper.format(getDefaultHeaderFormat(), new Object[] { field2.get(null) }));
            }
        }
        catch (Exception eee)
        {
            throw new IllegalAccessError(eee.getMessage());
        }
    }
    
    public final int getRenderedContactFields()
    {
        return this.renderedContactFields;
    }
    
    public final void setRenderedContactFields(int value)
    {
        this.renderedContactFields = value;
    }
    
    public final String getCssStyles()
    {
        return this.cssStyles;
    }
    
    public final void setCssStyles(String value)
    {
        this.cssStyles = value;
    }
    
    /**
     * Falls back to GlobalFormattingOptions.getPageHeaderFormat while no instance value is set, so
     * passing null to the setter restores the global value.
     */
    public final String getDefaultPageHeaderFormat()
    {
        return this.defaultPageHeaderFormat == null ? GlobalFormattingOptions.getPageHeaderFormat() : this.defaultPageHeaderFormat;
    }
    
    /**
     * Does not rebuild formatTemplates; the page header template built from the old value stays
     * until setDefaultHeaderFormat triggers a rebuild.
     */
    public final void setDefaultPageHeaderFormat(String value)
    {
        this.defaultPageHeaderFormat = value;
    }
    
    public final String getDefaultHeaderFormat()
    {
        return this.defaultHeaderFormat == null ? GlobalFormattingOptions.getHeaderFormat() : this.defaultHeaderFormat;
    }
    
    /**
     * Clears and rebuilds every template, so entries added or edited through getFormatTemplates
     * are lost; passing null makes the rebuild use the global header format.
     */
    public final void setDefaultHeaderFormat(String value)
    {
        this.defaultHeaderFormat = value;
        this.formatTemplates.clear();
        this.loadFormatTemplates();
    }
    
    /**
     * As with the other format getters, a null instance value means the GlobalFormattingOptions
     * value is returned.
     */
    public final String getBeforeHeadersFormat()
    {
        return this.beforeHeadersFormat == null ? GlobalFormattingOptions.getBeforeHeadersFormat() : this.beforeHeadersFormat;
    }
    
    public final void setBeforeHeadersFormat(String value)
    {
        this.beforeHeadersFormat = value;
    }
    
    public final String getAfterHeadersFormat()
    {
        return this.afterHeadersFormat == null ? GlobalFormattingOptions.getAfterHeadersFormat() : this.afterHeadersFormat;
    }
    
    public final void setAfterHeadersFormat(String value)
    {
        this.afterHeadersFormat = value;
    }
    
    /**
     * Returns the live dictionary, so edits made by the caller last until the next
     * setDefaultHeaderFormat.
     */
    public final StringDictionary getFormatTemplates()
    {
        return formatTemplates;
    }
    
    public final java.util.List<String> getRenderingHeaders()
    {
        // Public view converted through List.toJava; package code uses getRenderingHeadersInternal
        // to reach the underlying list.
        return List.toJava(getRenderingHeadersInternal());
    }
    
    List<String> getRenderingHeadersInternal()
    {
        return renderingHeaders;
    }
    
    public final boolean getExtractHTMLBodyResourcesAsAttachments()
    {
        return extractHTMLBodyResourcesAsAttachments;
    }
    
    public final void setExtractHTMLBodyResourcesAsAttachments(boolean value)
    {
        extractHTMLBodyResourcesAsAttachments = value;
    }

    public final TimeoutReachedHandler getTimeoutReachedHandler() 
    {
        return timeoutReachedHandler;
    }
    
    public final void setTimeoutReachedHandler(TimeoutReachedHandler value) 
    {
        timeoutReachedHandler = value;
    }
    
    public final int getTimeout() 
    {
        return timeout;
    }
    
    public final void setTimeout(int value) 
    {
        timeout = value;
    }
    
    /// <summary>
    /// Gets or sets the resource HTML render handler.
    /// </summary>
    /// <value>
    /// The resource HTML render handler.
    /// </value>
    ///
    public final ResourceHtmlRenderingHandler getResourceHtmlRenderingHandler() {
        return resourceHtmlRenderingHandler;
    }
    
    public final void setResourceHtmlRenderingHandler(ResourceHtmlRenderingHandler value) {
        resourceHtmlRenderingHandler = value;
    }
    
    void invokeResourceHtmlRendering(AttachmentBase attachment, ResourceHtmlRenderingEventArgs e)
    {
        // With no handler set the call does nothing, so callers need not check first.
        if (resourceHtmlRenderingHandler != null)
            resourceHtmlRenderingHandler.invoke(attachment, e);
    }
    
    /// <summary>
    /// Raises the timeout reached event.
    /// </summary>
    /// <param name="source">The source.</param>
    final void invokeTimeoutReached(MailMessage source)
    {
        // Passes the message as the source and null as the event arguments, so a handler must not
        // rely on the second argument.
        if (timeoutReachedHandler != null)
            timeoutReachedHandler.invoke(source, null);
    }
}
