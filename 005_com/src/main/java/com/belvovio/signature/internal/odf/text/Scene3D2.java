/*
 * Models a 3D scene element holding camera and lightRig, which must be present, and backdrop and
 * extLst, which are optional. readXml fills whichever children appear, and a repeated child
 * replaces the earlier one. writeXml always emits camera and lightRig, and the optional two only
 * when set, in a fixed order. Delegate objects built in initDelegates let outside code create the
 * single backdrop or extLst through methods that refuse a second instance.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.api.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;

public class Scene3D2 extends ElementBase
{
    /**
     * Delegate type whose implementations return a Scene3D2 instance.
     */
    public abstract static class Scene3DFactory extends Delegate
    {
	public abstract Scene3D2 create();
    }

    /**
     * Delegate type whose implementations receive a Scene3D2 to act on.
     */
    public abstract static class Scene3DSetter extends Delegate
    {
	public abstract void apply(Scene3D2 scene);
    }

    /**
     * camera and lightRig are made by initRequiredElements, so writeXml assumes they are non-null;
     * backdrop and extLst start unset.
     */
    private ChartStyle camera;
    private LightRigElement lightRig;
    private Backdrop backdrop;
    private ExtListElement extLst;

    /**
     * Each factory forwards to a private create method that fails if the child already exists.
     */
    private Backdrop.BackdropFactory backdropFactory;
    private Backdrop.BackdropHolder backdropSetter;
    private CameraStateBase.Creator extLstFactory;
    private CameraStateBase.Setter extLstSetter;

    private static final NameTable sceneNames = new NameTable(
	    "camera", "lightRig", "backdrop", "extLst");


    @Override
    protected void readXml(XmlReader reader)
    {
        String name = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement()) return;

        boolean expectEndElement = false;
        // After skip() the reader already sits on the next node, so expectEndElement lets the loop
        // test that node without another read().
        while ((expectEndElement && !reader.isEof()) || reader.read())
        {
            expectEndElement = false;
            if (reader.getNodeType() == 1)
            {
		// Reading assigns fields directly and skips the one-instance checks in createBackdrop and
		// createExtLst.
		switch (sceneNames.indexOf(reader.getLocalName()))
		{
		case 0:
		{
		    camera = new ChartStyle(reader); 
		    break;
		}
		case 1:
		{
		    lightRig = new LightRigElement(reader); 
		    break;
		}
		case 2:
		{
		    backdrop = new Backdrop(reader); 
		    break;
		}
		case 3:
		{
		    extLst = new ExtListElement(reader); 
		    break;
		}
		// Unrecognized children are skipped and dropped, so they do not appear on write.
		default: reader.skip(); expectEndElement = true; break;
		}
            }
            else if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), name)) break;
        }
    }

    private void readAttributes(XmlReader reader)
    {
    }

    public Scene3D2(XmlReader reader)
    {
        this.readFrom(reader);
    }

    public Scene3D2()
    {
	resetState();
    }

    @Override
    protected void initDefaults()
    {
    }

    @Override
    protected void initDelegates()
    {
	backdropFactory = new Backdrop.BackdropFactory()
	{
	    @Override
	    public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Scene3DElementData.AddBackdropInternal()"; }
	    @Override
	    public Backdrop createBackdrop() { return Scene3D2.this.createBackdrop(); }
	};
	backdropSetter = new Backdrop.BackdropHolder()
	{
	    @Override
	    public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Scene3DElementData.SetBackdropInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BackdropElementData)"; }
	};

	extLstFactory = new CameraStateBase.Creator()
	{
	    @Override
	    public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Scene3DElementData.AddExtLstInternal()"; }

	    @Override
	    public CameraStateBase create()
	    {
		return createExtLst();
	    }
	};

	extLstSetter = new CameraStateBase.Setter()
	{
	    @Override
	    public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Scene3DElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)"; }

	    @Override
	    public void apply(CameraStateBase state)
	    {
		setExtLst(state);
	    }
	};
    }

    @Override
    protected void initRequiredElements()
    {
	// Created eagerly because writeXml calls them without null checks.
	camera = new ChartStyle();
	lightRig = new LightRigElement();
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
	writer.writeStartElement(prefix, localName, null);

	// Output order is camera, lightRig, backdrop, extLst, whatever order the input had.
	camera.writeXml("a", writer, "camera");
	lightRig.writeXml("a", writer, "lightRig");

	if (backdrop != null) backdrop.writeXml("a", writer, "backdrop");

	if (extLst != null) extLst.writeXml("a", writer, "extLst");

	writer.writeEndElement();
    }

    public final Backdrop.BackdropFactory getBackdropFactory() { return backdropFactory; }

    private Backdrop createBackdrop()
    {
	// Throws if a backdrop already exists, including one set by readXml.
	if (backdrop != null) throw new BaseException("Only one <backdrop> element can be added.");
	backdrop = new Backdrop();
	return backdrop;
    }

    private CameraStateBase createExtLst()
    {
        // Throws if an extension list already exists, including one set by readXml.
        if (extLst != null) throw new BaseException("Only one <extLst> element can be added.");

        extLst = new ExtListElement();

        return extLst;
    }

    private void setExtLst(CameraStateBase state)
    {
	// The argument must be an ExtListElement, or the cast throws. Passing null clears extLst, so
	// writeXml then omits it.
	this.extLst = (ExtListElement)state;
    }

    public final ChartStyle getCamera() { return camera; }

    public final LightRigElement getLightRig() { return lightRig; }

    public final Backdrop getBackdrop() { return backdrop; }
}
