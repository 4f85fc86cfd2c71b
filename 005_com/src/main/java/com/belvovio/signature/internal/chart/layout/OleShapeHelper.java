package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.IgnorableNamespaces;
import com.belvovio.signature.internal.cfb.CompoundFile;
import com.belvovio.signature.internal.cfb.CompoundFileException;
import com.belvovio.signature.internal.cfb.CompoundStream;
import com.belvovio.signature.internal.dotnet.System.Int32Helper;
import com.belvovio.signature.internal.dotnet.System.Predicate;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.SystemArray;
import com.belvovio.signature.internal.dotnet.System.UriScheme;
import com.belvovio.signature.internal.io.file.FontNames;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.odf.text.AlternateOleContent;
import com.belvovio.signature.internal.odf.text.BlipFillProperties;
import com.belvovio.signature.internal.odf.text.GraphicFrame;
import com.belvovio.signature.internal.odf.text.OleObjectLink;
import com.belvovio.signature.internal.odf.text.PresetGeometry2D;
import com.belvovio.signature.internal.odf.text.ShapeElementFactory;
import com.belvovio.signature.internal.odf.text.ShapeProperties2;
import com.belvovio.signature.internal.opc.contenttypes.DocumentLoader;
import com.belvovio.signature.internal.opc.contenttypes.OleObjectPart;
import com.belvovio.signature.internal.opc.contenttypes.OleObjectPartBase;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart;
import com.belvovio.signature.internal.opc.contenttypes.PackageRelationshipPartBase;
import com.belvovio.signature.internal.opc.contenttypes.PartDescriptor;
import com.belvovio.signature.internal.opc.contenttypes.Relationship;

class OleShapeHelper {
    public static void applyOleShape (OleShapeObject oleShape, GraphicFrame frame, SerializationContext context)
    {
        if (frame == null) return;
        ShapeStyleApplier.applyStyle(oleShape, frame, context);
        AlternateOleContent alternate = frame.getChartStyle().getGraphic().getAlternateContent();
        final com.belvovio.signature.internal.odf.text.OleObject oleObject = (IgnorableNamespaces.namespaces.contains("urn:schemas-microsoft-com:vml") && alternate.getChoice() != null) ? alternate.getChoice() : alternate.getFallback();
        final String title = oleObject.getShapeId();
        if (title != null && !"".equals(title)) context.applyTitle(title, oleShape);
        oleShape.setObjectIcon(oleObject.isShowAsIcon());
        if ("link".equals(oleObject.getOleObject().getOleType())){
            oleShape.setLinkFlag(true);
            oleShape.updateAutomatic = ((OleObjectLink)oleObject.getOleObject().getCreated()).isUpdateAutomatic();
        } else {
            oleShape.setLinkFlag(false);
            oleShape.updateAutomatic = false;
        }
        oleShape.setObjectName(oleObject.getName());
        String rId = oleObject.getRId();
        oleShape.setObjectProgId(oleObject.getProgId());
        if (!"*".equals(rId) && !StringUtils.isNullOrEmpty(rId)) {
            Relationship rel = context.getContext().getPackage().getRelationshipById(rId);
            if (rel.getTargetMode() == 1) {
                setLinkPath(rel, oleShape);
            } else {
                extractEmbeddedData(rel, oleShape, context);
            }

            PackagePart part = rel.getPart();
            if (part != null) {
                oleShape.setObjectData(part.getData());
                part.setDataAvailable(true);
            }

            if (oleObject.getPicture() != null && oleObject.getPicture().getElementFactory() != null) {
                ShapeElementFactory factory = oleObject.getPicture().getElementFactory();
                BlipFillProperties blipFill = factory.getShapeText();
                PictureFillSerializer.readPictureFill(oleShape.getIcon(), blipFill, context.getContext());
                ShapeProperties2 props = factory.getShapeStyleData();
                ColorMapper.applyFill(oleShape.getFillHolder(), props.getFill(), context.getContext());
                LineFormatHelper.applyLineFormatSource(new LineFormatHelper.LineFormatSource() {
                    @Override
                    public FillHolder getLineFormat()
                    {
                        return oleShape.getLineFormat();
                    }
                }, props.getLn());
                EffectListLoader.applyEffectSource(new EffectListLoader.EffectSource() {
                    @Override
                    public ShapeEffects getEffect()
                    {
                        return oleShape.getEffects();
                    }
                }, props.getEffect(), context.getContext());
            }
        }
    }

    public static void buildOleSubstitute(OleShapeObject oleShape, GraphicFrame frame, PartContext partContext)  {
        oleShape.getOleStyle();
        final PresentationExportContext exportContext = partContext.getIdGenerator();
        ShapeStyleApplier.applyStyleWithContext(oleShape, frame, exportContext);

        AlternateOleContent alternate = frame.getChartStyle().getGraphic().graphicData.getAlternateContent();

        com.belvovio.signature.internal.odf.text.OleObject choice = alternate.addChoiceDelegate.invoke();
        com.belvovio.signature.internal.odf.text.OleObject fallback = alternate.addFallbackDelegate.invoke();
        Relationship rel = null;
        if (oleShape.isObjectLink()) {
            rel = exportContext.getRelationships().addRelationship(OleObjectPartBase.relationshipType.getUri(), ArrayHelper.escapeUriString(oleShape.getLinkPathLong()), (byte)1);
        } else if(oleShape.getObjectData() != null) {
            PackagePart part = resolveEmbeddedFile(oleShape, exportContext);
            part.setData(TypeHelper.convertTo(SystemArray.wrap(oleShape.getObjectData()).deepClone(), byte[].class));

            String relationType;
            if (!StringUtils.endsWith(part.getName(), ".bin") && hasIconFlag(oleShape)){
                relationType = PackageRelationshipPartBase.relationshipType.getUri();
            } else {
                relationType = OleObjectPartBase.relationshipType.getUri();
            }

            rel = exportContext.getRelationships().addRelationship(relationType, part.getName(), (byte)0);
        }

        String shapeName = StringUtils.format("_x0000_s{0:D4}", partContext.allocateShapeIndex(oleShape));
        applyOleProperties(oleShape, choice, rel);
        choice.setShapeId(shapeName);
        applyOleProperties(oleShape, fallback, rel);

        ShapeElementFactory factory = fallback.getPicFactory().getPicContainer().picture.createShape();
        factory.getShapeProperties().getTextFrame().setText("OLE substitute image");
        ShapePropertiesWriter.writeShapeProperties(oleShape, factory.getShapeStyleData(), exportContext);
        PresetGeometry2D geometry = (PresetGeometry2D)factory.getShapeStyleData().getGeometryFactory().createChild("prstGeom").getCreated();
        geometry.setShapeType(5);
        geometry.getAddAvListDelegate().invoke();
        PictureFillSerializer.writePictureFill(oleShape.getIcon(), factory.getShapeText(), exportContext);
    }

    static String getOleExtension(OleObject source)
    {
        String progId = StringUtils.toLower(source.getObjectProgId());
        RelationEntry[] entries = {null};
        boolean isMissingKey = !OleTypeRegistry.getOleTypes().tryGetValue(progId, entries);
        RelationEntry entry = entries[0];
        if (isMissingKey) {
            return ".bin";
        } else {
            return entry.getName();
        }
    }

    private static PartDescriptor getOleFormat (OleObject source)
    {
        String progId = StringUtils.toLower(source.getObjectProgId());
        RelationEntry[] entries = {null};
        boolean isMissingKey = !OleTypeRegistry.getOleTypes().tryGetValue(progId, entries);
        RelationEntry entry = entries[0];
        if (isMissingKey) {
            return new OleObjectPart();
        } else {
            return entry.getShape();
        }
    }

    static boolean hasIconFlag(OleObject source) {
        String progId = StringUtils.toLower(source.getObjectProgId());
        RelationEntry[] entries = {null};
        boolean isMissingKey = !OleTypeRegistry.getOleTypes().tryGetValue(progId, entries);
        RelationEntry entry = entries[0];
         if (isMissingKey) {
            return false;
        } else {
            return "1".equals(entry.getRelationshipType());
        }
    }

    private static PackagePart resolveEmbeddedFile (OleShapeObject oleShape, final PresentationExportContext exportContext)  {
        if (StringUtils.isNullOrEmpty(oleShape.getEmbeddedFileName()) ||
                !StringUtils.startsWith(oleShape.getEmbeddedFileName(), "/ppt/embeddings") ||
                ArrayHelper.findIndex(exportContext.getSerializer().getParts(), new Predicate() {
                    public boolean matches(PackagePart target)  {
                        return StringUtils.equalsNullSafe(target.getName(), oleShape.getEmbeddedFileName());
                    }
                    @Override
                    public boolean invoke(Object element) {
                        return matches((PackagePart) element);
                    }
                }) != -1) {
            // The "{0}" placeholder is filled with the next free OLE object number
            return exportContext.getSerializer().createPart(StringUtils.concatAll("/ppt/embeddings", "/oleObject{0}", getOleExtension(oleShape)), new DocumentLoader.FormatInfo() {
                       @Override
                       public String getDelegateId()  {
                           return System.identityHashCode(exportContext) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextOleObjectFileNumber()";
                       }

                       @Override
                       public int getVersion()   {
                           return exportContext.nextBreakId();
                       }
                   }, getOleFormat(oleShape));
       }

        if (StringUtils.contains(oleShape.getEmbeddedFileName(), "oleObject")) {
            String baseName = StringUtils.replaceString(
                    StringUtils.substring(oleShape.getEmbeddedFileName(), 0,
                    StringUtils.indexOfChar( oleShape.getEmbeddedFileName(), '.')),
                    StringUtils.concatAll("/ppt/embeddings", "/oleObject"), "");

           int[] items = {0};
           boolean isNewerNumber = Int32Helper.tryParseInt(baseName, items) && exportContext.currentBreakId() < items[0];
           int i  = items[0];
            if (isNewerNumber) {
                exportContext.setBreakId(i);
            }
        } else {
            exportContext.nextBreakId();
        }

        PartDescriptor partType = StringUtils.endsWith(oleShape.getEmbeddedFileName(), ".bin") ? new OleObjectPart() : getOleFormat(oleShape);
        return exportContext.getSerializer().createPart(oleShape.getEmbeddedFileName(), null, partType);
    }

    private static void applyOleProperties (OleObject source, com.belvovio.signature.internal.odf.text.OleObject target, Relationship rel){
        target.setName(source.getObjectName());
        target.setProgId(source.getObjectProgId());
        target.setShowAsIcon(source.isObjectIcon());
        if (source.isObjectLink()) {
            ((OleObjectLink)target.getOleObjectFactory().createChild("link").getCreated()).setUpdateAutomatic(source.getUpdateAutomatic());
        } else {
            target.getOleObjectFactory().createChild("embed");
        }

        if (rel != null) target.setRId(rel.getId());
    }

    private static void setLinkPath (Relationship rel, OleShapeObject oleShape) {
        try {
            UriScheme uri = new UriScheme(rel.getTargetUri());
            FontNames.checkPath(uri.getLocalPath());
            oleShape.setLinkPathLong(uri.getLocalPath());
        } catch (RuntimeException r) {
            oleShape.setLinkPathLong(rel.getTargetUri());
            ArrayHelper.ignoreException(r);
        }

    }

    private static void extractEmbeddedData (Relationship rel, OleShapeObject oleShape, SerializationContext context) {
        if (rel.getPart() != null && rel.getPart().getData() != null) {
            MemoryStream stream = new MemoryStream(rel.getPart().getData());

            try {
                if (!tryExtractFromCompoundFile(stream, oleShape, context)) {
                    applyProgIdFallback(rel, oleShape);
                }
            }
            finally {
                if (stream != null) stream.dispose();

            }
        } else {
            context.getContext().logMessage(StringUtils.format("Embedded OLE-object data not found: {0}", rel.getTargetUri()), 1);
        }
    }

    private static boolean tryExtractFromCompoundFile ( MemoryStream stream,  OleShapeObject oleShape, SerializationContext context) {
        // Data starting with 'P' or with the ZIP signature "PK\3\4" is not a compound file
        boolean isZip = false;
        int sign = stream.readByte();
        if (sign > 0) {
            stream.seek(-1L, (short)1);
            isZip = (byte)sign == 80;
        }

        if (isZip) return false;

        isZip = false;
        if (stream.getLength() >= 4L) {
            int b1 = stream.readByte();
            int b2 = stream.readByte();
            int b3 = stream.readByte();
            int b4 = stream.readByte();
            stream.seek(-4L, (short)1);
            isZip = b1 == 80 && b2 == 75 && b3 == 3 && b4 == 4;
        }

        if (isZip) return false;

        CompoundFile[] roots = {null};
        boolean hasFile = tryOpenCompoundFile(stream, roots);
        CompoundFile cf = roots[0];

        if (hasFile) {
           if (cf.getRootEntry().containsEntry("\u0001CompObj")) {
                CompObjReader.applyCompObj(oleShape, ((CompoundStream)cf.getRootEntry().getEntry("\u0001CompObj")).getData(), context);
            }

            if (cf.getRootEntry().containsEntry("\u0001Ole10Native")) {
                return OleFrameLoader.loadOleFrame(oleShape, ((CompoundStream)cf.getRootEntry().getEntry("\u0001Ole10Native")).getData(), context);
            }
        }

        return false;
    }

    private static boolean tryOpenCompoundFile (MemoryStream stream, CompoundFile[] compoundFile) {
        compoundFile[0] = null;

        try {
            compoundFile[0] = new CompoundFile(stream);
            return true;
        } catch (CompoundFileException e) {
            return false;
        }
    }

    private static void applyProgIdFallback (Relationship rel, OleShapeObject oleShape ) {
        try {
            oleShape.setEmbeddedFileName(rel.getTargetUri());
            String progId = StringUtils.toLowerInvariant(oleShape.getObjectProgId());
            if (OleTypeRegistry.getOleTypes().containsKey(progId)) {
                oleShape.setClassName(((RelationEntry)OleTypeRegistry.getOleTypes().get_Item(progId)).getTarget());
            }
        } catch (ArgumentException2 e) {
            ArrayHelper.ignoreException(e);
        }
    }
}
