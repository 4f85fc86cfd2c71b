/*
 * Holds what ExtLstReader took from one ext element: its uri, the readUri string as relId, and a
 * parsed payload slot for each known extension kind, each filled through its own setter. deepCopy
 * clones the holder and then replaces each non-null object field with that object's own copy,
 * while the strings and the flag are carried over by the clone. resolveUri rewrites relId between
 * namespace flavours when asked.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.XmlReader;

final class ExtensionData implements Cloneable
{
    private String uri;
    private String relId;
    private FillBase hiddenFill;
    private boolean flag;
    private Annotation2 clipEffect;
    private ShapeInfo3 dataModelExt;
    private LabeledSize webVideoPr;
    private DataLabelProperties embeddedHtml;
    private ChartDataSet fillProps;
    private String relIdAlt;
    private ImageData hlinkExt;

    ExtensionData(String uri, String relId)
    {
        this.uri = uri;
        this.relId = relId;
    }

    /**
     * Fields that are null stay null in the copy. fillProps is copied only if getFillProps has
     * already created it.
     */
    final ExtensionData deepCopy()
    {
        ExtensionData copy = (ExtensionData) memberwiseClone();
        if (dataModelExt != null)
            copy.dataModelExt = dataModelExt.copy();
        if (hiddenFill != null)
            copy.hiddenFill = hiddenFill.duplicate();
        if (clipEffect != null)
            copy.clipEffect = clipEffect.copy();
        if (webVideoPr != null)
            copy.webVideoPr = webVideoPr.copy();
        if (embeddedHtml != null)
            copy.embeddedHtml = embeddedHtml.deepCopy();
        if (fillProps != null)
            copy.fillProps = fillProps.copy();
        if (hlinkExt != null)
            copy.hlinkExt = hlinkExt.duplicate();
        return copy;
    }

    /**
     * markup 2 selects the transitional flavour and any other value the strict one. relId is
     * wrapped in an XmlReader, whose namespace URI is compared with its WordNamespaces strict and
     * transitional forms. When rewriting is needed, resolveName receives a CaseConverter that
     * carries that choice.
     */
    final String resolveUri(int markup)
    {
        XmlReader extUri = new XmlReader(relId, null);
        boolean isTransitional = markup == 2;
        boolean isStrict = !StringHelper.equals(extUri.getNamespaceURI(), WordNamespaces.toTransitional(extUri.getNamespaceURI()));
        // The stored value is returned as is when it already uses the requested namespace flavour.
        if ((isStrict != !StringHelper.equals(extUri.getNamespaceURI(), WordNamespaces.toStrict(extUri.getNamespaceURI())))
                && (isStrict == isTransitional))
        {
            return relId;
        }

        return extUri.resolveName(new CaseConverter(isTransitional), null);
    }

    final void setRelId(String relId)
    {
        this.relId = relId;
    }

    final String getUri()
    {
        return uri;
    }

    final FillBase getHiddenFill()
    {
        return hiddenFill;
    }

    final void setHiddenFill(FillBase value)
    {
        hiddenFill = value;
    }

    final Annotation2 getClipEffect()
    {
        return clipEffect;
    }

    final void setClipEffect(Annotation2 value)
    {
        clipEffect = value;
    }

    final ShapeInfo3 getDataModelExt()
    {
        return dataModelExt;
    }

    final void setDataModelExt(ShapeInfo3 dataModelExt)
    {
        this.dataModelExt = dataModelExt;
    }

    final boolean isFlag()
    {
        return flag;
    }

    final void setFlag(boolean value)
    {
        flag = value;
    }

    final LabeledSize getWebVideoPr()
    {
        return webVideoPr;
    }

    final void setWebVideoPr(LabeledSize value)
    {
        webVideoPr = value;
    }

    final DataLabelProperties getEmbeddedHtml()
    {
        return embeddedHtml;
    }

    final void setEmbeddedHtml(DataLabelProperties value)
    {
        embeddedHtml = value;
    }

    /**
     * The object is created on the first call, so this getter never returns null; readExtLst
     * relies on this when it stores fallback data.
     */
    final ChartDataSet getFillProps()
    {
        if (fillProps == null)
            fillProps = new ChartDataSet();
        return fillProps;
    }

    final String getRelIdAlt()
    {
        return relIdAlt;
    }

    final void setRelIdAlt(String relIdAlt)
    {
        this.relIdAlt = relIdAlt;
    }

    final ImageData getHlinkExt()
    {
        return hlinkExt;
    }

    final void setHlinkExt(ImageData hlinkExt)
    {
        this.hlinkExt = hlinkExt;
    }

    /**
     * Object.clone copies every field shallowly, and the checked exception is rethrown as an
     * unchecked one.
     */
    private Object memberwiseClone()
    {
        try
        {
            return clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
