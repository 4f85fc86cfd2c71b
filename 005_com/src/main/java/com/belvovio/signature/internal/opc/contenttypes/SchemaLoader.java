/*
 * Loads XML schemas once, at class initialization, from a bundled zip resource into a map from
 * URL-like keys to bytes, then builds schema sets from that map. A resolver over the same map
 * serves schemas that refer to other schemas. createSchemaSet screens the location list, and
 * loadSchemaSet reads, adds and compiles each schema, returning null if any step throws.
 */
package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary;
import com.belvovio.signature.internal.core.common.runtime.lib.ResourceLoader;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.XmlReaderFactory;
import com.belvovio.signature.internal.c.a.s.i.zip.Entry;
import com.belvovio.signature.internal.c.a.s.i.zip.EntryStream;
import com.belvovio.signature.internal.c.a.s.i.zip.ZipArchive;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.SchemaEventHandler;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.SchemaReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.SchemaSet;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.ValidationEvent;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlSource;

import java.util.Iterator;

public class SchemaLoader {
    /**
     * Built during class initialization, so a runtime failure in buildSchemaCache surfaces as a
     * class initialization error.
     */
    private static SchemaHolder schemaCache = buildSchemaCache();

    /**
     * Pairs the schema bytes with a resolver built over the same map.
     */
    private static class SchemaHolder {
        public Dictionary<String, byte[]> schemaParts;
        public ZipPartResolver resolver;
    }

    private static SchemaHolder buildSchemaCache() {
        SchemaHolder res = new SchemaHolder();
        res.schemaParts = new Dictionary<String, byte[]>();
        // The nested finally blocks dispose resources in reverse order of opening: entry stream,
        // iterator, archive, then resource stream.
        RandomAccessStream rs = ResourceLoader.openResourceStream("resources", "schemas.zip");
        try {
            ZipArchive zip = ZipArchive.open(rs);
            try {
                Iterator enum_ = zip.getIterator();
                try {
                    while (enum_.hasNext()) {
                        Entry entry = (Entry) enum_.next();
                        if (entry.isDirectory())
                            continue;
                        EntryStream es = entry.openStream();
                        try {
                            // The buffer is sized by the entry's length. Reads repeat until it is
                            // full, because a single read may return fewer bytes, and they stop
                            // early if a read returns 0.
                            byte[] buffer = new byte[(int) entry.getLength()];
                            int offset = 0;
                            while (offset < buffer.length) {
                                int readed = es.read(buffer, offset, buffer.length - offset);
                                if (readed == 0)
                                    break;

                                offset += readed;
                            }

                            if (StringUtils.startsWith(entry.getName(), "http"))
                                res.schemaParts.addItem(
                                        StringUtils.concatAll("http://", StringUtils.substringFrom(entry.getName(), 5)), buffer);
                            else
                                res.schemaParts.addItem(StringUtils.concatAll("http://zip/", entry.getName()),
                                        buffer);
                        } finally {
                            if (es != null)
                                es.dispose();
                        }
                    }
                } finally {
                    if ((enum_) instanceof Disposable)
                        ((Disposable) enum_).dispose();
                }
            } finally {
                if (zip != null)
                    zip.dispose();
            }
        } finally {
            if (rs != null)
                rs.dispose();
        }

        // The resolver is given the same map that loadSchemaSet reads from.
        res.resolver = new ZipPartResolver(res.schemaParts);
        return res;
    }



    /// <summary>
    /// Creates a new instance of the SchemaSet class and loads the schemas located at the specified locations into the
    /// SchemaSet.
    /// </summary>
    /// Location of the schemas.
    /// An instance of the SchemaSet class, or null if no location is given or loading fails.
    public static SchemaSet createSchemaSet(String[] schemaLocation) {
        SchemaSet retVal = null;

        // A null array, an empty array, or a single null or empty location yields null without
        // loading; two or more locations always attempt a load.
        if (schemaLocation != null) {
            if ((schemaLocation.length == 1) && (schemaLocation[0] != null) && (schemaLocation[0].length() > 0))
                retVal = loadSchemaSet(schemaLocation);
            else if (schemaLocation.length > 1)
                retVal = loadSchemaSet(schemaLocation);
        }

        return retVal;
    }

    private static SchemaSet loadSchemaSet(String[] schemaLocations) {

        // Validation events raised while reading schemas are forwarded to
        // XmlReaderFactory.onValidationEvent.
        SchemaEventHandler schemaEventHandler = new SchemaEventHandler() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.Util.XmlUtil.SchemaEventHandler(System.Object,System.Xml.Schema.ValidationEventArgs)";
            }

            @Override
            public void onValidationEvent(Object sender, ValidationEvent args) {
                XmlReaderFactory.onValidationEvent(sender, args);
            }
        };

        SchemaSet schemaSet = new SchemaSet();
        // The resolver is set before any schema is added or compiled, so references between
        // schemas can be resolved through the cached map.
        schemaSet.setResolver(schemaCache.resolver);

        try {
            for (String location : schemaLocations) {
                String schemaLocation = location;
                // Names without a scheme refer to entries of the bundled schema archive.
                if (StringUtils.indexOfChar(schemaLocation, ':') < 0)
                    schemaLocation = StringUtils.concatAll("http://zip/", schemaLocation);

                byte[] schemaContent = schemaCache.schemaParts.get_Item(schemaLocation);
                XmlSource xmlSource = new XmlSource(schemaLocation,
                        new MemoryStream(schemaContent, false));
                schemaSet.addSchema(SchemaReader.read(xmlSource, schemaEventHandler));
            }
            // Compiled once, after every location has been added.
            schemaSet.compile();
        } catch (RuntimeException rex) {
            ArrayHelper.ignoreException(rex);
            schemaSet = null;
        }

        return schemaSet;
    }
}
