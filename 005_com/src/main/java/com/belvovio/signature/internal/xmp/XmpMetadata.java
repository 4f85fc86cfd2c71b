/*
 * Assembles a complete XMP packet from an optional header, an optional x:xmpmeta wrapper, an RDF
 * root, a list of namespace packages and an optional trailer. Packages are added and looked up by
 * namespace URI, and duplicates are rejected. toXml nests the parts by format substitution: the
 * meta pattern takes the RDF root XML, and the resulting text takes the rendered package
 * descriptions.
 */
package com.belvovio.signature.internal.xmp;

import com.belvovio.signature.internal.core.lib.shared.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.core.lib.shared.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.core.lib.shared.internal.text.CharBuffer2;

import java.util.Iterator;

import static com.belvovio.signature.internal.core.lib.shared.internal.reflection.TypeHelper.isInstanceOf;
import static com.belvovio.signature.internal.environment.StringHelper.format;
import static com.belvovio.signature.internal.environment.StringHelper.isNullOrEmpty;

public class XmpMetadata {

    private XmpHeader header;
    private XmpMeta meta;
    private PacketTrailer trailer;
    private RdfHeader rdfRoot;
    private XmpPackageList packageList;

    /**
     * The RDF root and package list are always created fresh here. Only the header, trailer and
     * meta come from the caller, and any of them may be null.
     */
    public XmpMetadata(final XmpHeader header, final PacketTrailer trailer, final XmpMeta meta) {
        setHeader(header);
        setTrailer(trailer);
        setMeta(meta);
        setRdfRoot(new RdfHeader());
        setPackageList(new XmpPackageList());
    }

    /**
     * With no meta the output has no x:xmpmeta wrapper.
     */
    public XmpMetadata() {
        this(new XmpHeader(), new PacketTrailer(), null);
    }

    public XmpHeader getHeader() {
        return (header);
    }

    public void setHeader(XmpHeader value) {
        header = value;
    }

    public XmpMeta getMeta() {
        return meta;
    }

    public void setMeta(XmpMeta value) {
        meta = value;
    }

    public PacketTrailer getTrailer() {
        return (trailer);
    }

    public void setTrailer(PacketTrailer value) {
        trailer = value;
    }

    public XmpPackage[] getPackages() {
        return getPackageList().toArray();
    }

    public RdfHeader getRdfRoot() {
        return rdfRoot;
    }

    public void setRdfRoot(RdfHeader value) {
        rdfRoot = value;
    }

    private XmpPackageList getPackageList() {
        return packageList;
    }

    private void setPackageList(XmpPackageList value) {
        packageList = value;
    }

    public void addPackage(XmpPackage xmpPackage) {
        if (xmpPackage == null)
            throw new ArgumentNullException2("package");
        // Duplicate detection goes by namespace URI only. A package whose namespace URI is null or
        // empty makes containsPackage throw ArgumentNullException2 for "namespaceUri".
        if (this.containsPackage(xmpPackage.getNamespaceUri()))
            throw new InvalidValueException("Package is already exist. Use GetPackage method before", "package");
        getPackageList().addPackage(xmpPackage);
    }

    public XmpPackage getPackage(String namespaceUri) {
        if (isNullOrEmpty(namespaceUri))
            throw new ArgumentNullException2("namespaceUri");
        // Returns the first package whose namespace URI matches under equalsWith mode 5, or null
        // if none does.
        return getPackageList().findByNamespaceUri(namespaceUri);
    }

    public boolean containsPackage(String namespaceUri) {
        if (isNullOrEmpty(namespaceUri))
            throw new ArgumentNullException2("namespaceUri");
        return (getPackage(namespaceUri) != null);
    }

    public String toXml() {
        CharBuffer2 buffer = new CharBuffer2();
        if (getHeader() != null) {
            buffer.append(getHeader().getXmlValue());
            buffer.appendChar('\n');
        }
        // The RDF root XML is used as a format pattern: its {0} slot receives the package
        // descriptions at the appendFormat call below.
        String packageRdf = getRdfRoot().getXmlValue();
        if (this.getMeta() != null)
            packageRdf = format(this.getMeta().getXmlValue(), new Object[] {packageRdf});
        CharBuffer2 packageBuilder = new CharBuffer2();
        Iterator iterator = getPackageList().getIterator();
        try {
            while (iterator.hasNext()) {
                XmpPackage pkg = (XmpPackage) iterator.next();
                // getTypeDeclarations is either empty or begins with a space, so the result stays
                // well formed after the namespace declaration.
                packageBuilder.appendFormat("<{0} {1}{2}>", "rdf:Description", pkg.getXmlNamespace(), pkg.getTypeDeclarations());
                packageBuilder.append(pkg.getXmlValue());
                packageBuilder.appendFormat("</{0}>", "rdf:Description");
                packageBuilder.appendChar('\n');
            }
        } finally {
            if (isInstanceOf(iterator, Disposable.class))
                ((Disposable) iterator).dispose();
        }
        // The pattern substitution here is what inserts all package descriptions; if the pattern
        // has no {0} slot the packages do not appear in the output.
        buffer.appendFormat(packageRdf, packageBuilder);
        // The trailer goes on its own line after the body and is skipped when null.
        if (getTrailer() != null) {
            buffer.appendChar('\n');
            buffer.append(getTrailer().getXmlValue());
        }
        return buffer.toString();
    }
}
