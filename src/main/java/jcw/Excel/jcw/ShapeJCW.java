/*
 * Wraps one drawing shape held behind a COM dispatch pointer and turns each Java call into a
 * single invoke on the inherited dispatch interface. Each property or method wrapper builds an
 * array of Variants, calls invoke with a fixed member id, reads or converts the result, and then
 * releases the Variants it created itself; getVertices is the one getter that hands its result to
 * the caller. Getters pass 2 as the third invoke argument, action methods pass 1, and setters pass
 * 4 together with the one-element named-id array {-3}. Object-valued results are detached from
 * their Variant and wrapped in the matching wrapper class, so each navigation step yields a new
 * Java object. The static factories are the entry points and map a zero pointer or a null IUnknown
 * to a null Shape.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Adjustments;
import jcw.Excel.Application;
import jcw.Excel.CalloutFormat;
import jcw.Excel.ConnectorFormat;
import jcw.Excel.ControlFormat;
import jcw.Excel.Diagram;
import jcw.Excel.DiagramNode;
import jcw.Excel.FillFormat;
import jcw.Excel.GroupShapes;
import jcw.Excel.Hyperlink;
import jcw.Excel.LineFormat;
import jcw.Excel.LinkFormat;
import jcw.Excel.OLEFormat;
import jcw.Excel.PictureFormat;
import jcw.Excel.Range;
import jcw.Excel.ShadowFormat;
import jcw.Excel.Shape;
import jcw.Excel.ShapeNodes;
import jcw.Excel.ShapeRange;
import jcw.Excel.TextEffectFormat;
import jcw.Excel.TextFrame;
import jcw.Excel.ThreeDFormat;
import jcw.Office.CanvasShapes;
import jcw.Office.Script;
import jcw.Office.jcw.CanvasShapesJCW;
import jcw.Office.jcw.ScriptJCW;

/**
 * Declares no fields of its own: the COM pointer and its lifetime flags live in IDispatchJCW.
 * Every getter therefore asks the live object again, and nothing is cached between calls.
 */
public class ShapeJCW extends IDispatchJCW implements Shape, IDispatch {
	/**
	 * A zero pointer returns null without building a wrapper, so callers may pass a pointer that
	 * can be empty. Any other value goes to the two-argument constructor, which forwards bAddRef
	 * to the superclass as its second argument.
	 */
	public static Shape getShapeFromComPtr(int comPtr, boolean bAddRef)
			throws ComJniException {
		if (comPtr == 0) {
			return null;
		}

		return new ShapeJCW(comPtr, bAddRef);
	}

	/**
	 * Zero gives null. Any other pointer is wrapped through the constructor that supplies
	 * IDispatch.IID as the interface id.
	 */
	public static Shape getShapeFromComPtr(int comPtr) throws ComJniException {
		if (comPtr == 0) {
			return null;
		}

		return new ShapeJCW(comPtr);
	}

	/**
	 * A null IUnknown yields null. Otherwise the wrapper is built from that IUnknown with
	 * IDispatch.IID as the requested interface.
	 */
	public static Shape getShapeFromUnknown(IUnknown iUnknown)
			throws ComJniException {
		if (iUnknown == null) {
			return null;
		}

		return new ShapeJCW(iUnknown);
	}

	/**
	 * duplicate and getParentGroup call this right after detaching a pointer from a result
	 * Variant, so a result with no pointer comes back as null rather than as a wrapper around 0.
	 * It builds through the three-argument constructor, which gives the superclass IDispatch.IID
	 * and bAddRef.
	 */
	public static Shape convertComPtrToShape(int comPtr, boolean bAddRef)
			throws ComJniException {
		if (comPtr == 0) {
			return null;
		}

		return new ShapeJCW(comPtr, true, bAddRef);
	}

	/**
	 * Unlike the other constructors, this one passes no interface id: the superclass receives only
	 * the pointer and the flag.
	 */
	protected ShapeJCW(int comPtr, boolean jcwCanDelete)
			throws ComJniException {
		super(comPtr, jcwCanDelete);
	}

	protected ShapeJCW(int comPtr) throws ComJniException {
		super(comPtr, IDispatch.IID);
	}

	protected ShapeJCW(IUnknown iUnknown) throws ComJniException {
		super(iUnknown, IDispatch.IID);
	}

	/**
	 * Builds the wrapper with IDispatch.IID and bAddRef; convertComPtrToShape reaches the
	 * superclass through this constructor.
	 */
	protected ShapeJCW(int comPtr, boolean jcwCanDelete, boolean bAddRef)
			throws ComJniException {
		super(comPtr, IDispatch.IID, bAddRef);
	}

	/**
	 * Lets the caller supply the interface id, where the other pointer-based constructors fix it
	 * to IDispatch.IID.
	 */
	protected ShapeJCW(int comPtr, Guid rIID, boolean jcwCanDelete)
			throws ComJniException {
		super(comPtr, rIID, jcwCanDelete);
	}

	/**
	 * Pattern for every object getter below: the pointer is detached from the result and passed to
	 * the converter with true, and only after that is the Variant released. Keep this order when
	 * adding getters, since the wrapper has to be built from the pointer before the result is
	 * released.
	 */
	public Application getApplication() throws ComJniException {
		Variant variant = invoke(148, 1024, 2, new Variant[0], null);
		Application application = Application.convertComPtrToApplication(
				variant.detachUnknownPtr(), true);

		variant.release();
		return application;
	}

	/**
	 * Integer getters copy the value out with toInt before releasing the Variant, so the returned
	 * int does not depend on the native result.
	 */
	public int getCreator() throws ComJniException {
		Variant variant = invoke(149, 1024, 2, new Variant[0], null);
		int nRet = variant.toInt();

		variant.release();
		return nRet;
	}

	/**
	 * The parent comes back as a plain IDispatch wrapper rather than a typed interface, so callers
	 * get only dispatch access to it.
	 */
	public IDispatch getParent() throws ComJniException {
		Variant variant = invoke(150, 1024, 2, new Variant[0], null);
		IDispatch iDispatch = IDispatchJCW.convertComPtrToIDispatch(
				variant.detachUnknownPtr(), true);

		variant.release();
		return iDispatch;
	}

	/**
	 * Action methods with no arguments pass an empty array and no named ids. The result may be
	 * null, so it is checked before release.
	 */
	public void apply() throws ComJniException {
		Variant variant = invoke(1675, 1024, 1, new Variant[0], null);
		if (variant != null) {
			variant.release();
		}
	}

	public void delete() throws ComJniException {
		Variant variant = invoke(117, 1024, 1, new Variant[0], null);
		if (variant != null) {
			variant.release();
		}
	}

	/**
	 * The copy is wrapped through convertComPtrToShape, so a zero pointer in the result gives
	 * null.
	 */
	public Shape duplicate() throws ComJniException {
		Variant variant = invoke(1039, 1024, 1, new Variant[0], null);
		Shape shape = ShapeJCW.convertComPtrToShape(variant.detachUnknownPtr(),
				true);

		variant.release();
		return shape;
	}

	/**
	 * The int argument is wrapped with type code 3, the code this file uses for every int
	 * argument. Only the Variant created here is released after the call.
	 */
	public void flip(int fileForm) throws ComJniException {
		Variant[] aVariant = { new Variant(fileForm, (short) 3, false) };

		Variant variant = invoke(1676, 1024, 1, aVariant, null);

		aVariant[0].release();
		if (variant != null) {
			variant.release();
		}
	}

	/**
	 * Float arguments use the Variant constructor without a type code. The temporary is released
	 * after invoke returns, whether or not a result came back.
	 */
	public void incrementLeft(float increment) throws ComJniException {
		Variant[] aVariant = { new Variant(increment, false) };

		Variant variant = invoke(1678, 1024, 1, aVariant, null);

		aVariant[0].release();
		if (variant != null) {
			variant.release();
		}
	}

	/**
	 * Same single-float pattern as incrementLeft, with member id 1680.
	 */
	public void incrementRotation(float increment) throws ComJniException {
		Variant[] aVariant = { new Variant(increment, false) };

		Variant variant = invoke(1680, 1024, 1, aVariant, null);

		aVariant[0].release();
		if (variant != null) {
			variant.release();
		}
	}

	/**
	 * Same single-float pattern, with member id 1681.
	 */
	public void incrementTop(float increment) throws ComJniException {
		Variant[] aVariant = { new Variant(increment, false) };

		Variant variant = invoke(1681, 1024, 1, aVariant, null);

		aVariant[0].release();
		if (variant != null) {
			variant.release();
		}
	}

	public void pickUp() throws ComJniException {
		Variant variant = invoke(1682, 1024, 1, new Variant[0], null);
		if (variant != null) {
			variant.release();
		}
	}

	public void rerouteConnections() throws ComJniException {
		Variant variant = invoke(1683, 1024, 1, new Variant[0], null);
		if (variant != null) {
			variant.release();
		}
	}

	/**
	 * The array lists arguments last-first, and a no-param Variant in the first slot leaves the
	 * optional third argument out. For scaleHeight(1.5f, 0) the array is {noParam, 0, 1.5f}. All
	 * three entries are created here, so all three are released.
	 */
	public void scaleHeight(float factor, int relativeToOriginalSize)
			throws ComJniException {
		Variant mOSVar = Variant.createNoParam();
		Variant roSVar = new Variant(relativeToOriginalSize, (short) 3, false);
		Variant fVar = new Variant(factor, false);

		Variant[] aVariant = { mOSVar, roSVar, fVar };

		Variant variant = invoke(1684, 1024, 1, aVariant, null);

		aVariant[0].release();
		aVariant[1].release();
		aVariant[2].release();
		if (variant != null) {
			variant.release();
		}
	}

	/**
	 * Same reversed order, with the caller's scaleType in the first slot. That Variant belongs to
	 * the caller and is not released here; only the two built locally are.
	 */
	public void scaleHeight(float factor, int relativeToOriginalSize,
			Variant scaleType) throws ComJniException {
		Variant roSVar = new Variant(relativeToOriginalSize, (short) 3, false);
		Variant fVar = new Variant(factor, false);

		Variant[] aVariant = { scaleType, roSVar, fVar };

		Variant variant = invoke(1684, 1024, 1, aVariant, null);

		aVariant[1].release();
		aVariant[2].release();
		if (variant != null) {
			variant.release();
		}
	}

	/**
	 * Mirrors scaleHeight with member id 1688. Keep the reversed order, because moving factor to
	 * the front would put it in the scale-type slot.
	 */
	public void scaleWidth(float factor, int relativeToOriginalSize)
			throws ComJniException {
		Variant mOSVar = Variant.createNoParam();
		Variant roSVar = new Variant(relativeToOriginalSize, (short) 3, false);
		Variant fVar = new Variant(factor, false);

		Variant[] aVariant = { mOSVar, roSVar, fVar };

		Variant variant = invoke(1688, 1024, 1, aVariant, null);

		aVariant[0].release();
		aVariant[1].release();
		aVariant[2].release();
		if (variant != null) {
			variant.release();
		}
	}

	/**
	 * The caller keeps ownership of scaleType; only roSVar and fVar, which are built here, are
	 * released.
	 */
	public void scaleWidth(float factor, int relativeToOriginalSize,
			Variant scaleType) throws ComJniException {
		Variant roSVar = new Variant(relativeToOriginalSize, (short) 3, false);
		Variant fVar = new Variant(factor, false);

		Variant[] aVariant = { scaleType, roSVar, fVar };

		Variant variant = invoke(1688, 1024, 1, aVariant, null);

		aVariant[1].release();
		aVariant[2].release();
		if (variant != null) {
			variant.release();
		}
	}

	/**
	 * A single no-param placeholder leaves the optional replace argument unset, instead of sending
	 * an empty argument array.
	 */
	public void select() throws ComJniException {
		Variant variant2 = Variant.createNoParam();

		Variant[] aVariant = { variant2 };

		Variant variant = invoke(235, 1024, 1, aVariant, null);

		aVariant[0].release();
		if (variant != null) {
			variant.release();
		}
	}

	/**
	 * The caller's Variant is passed as is and stays owned by the caller; only the result is
	 * released.
	 */
	public void select(Variant replace) throws ComJniException {
		Variant[] aVariant = { replace };

		Variant variant = invoke(235, 1024, 1, aVariant, null);
		if (variant != null) {
			variant.release();
		}
	}

	public void setShapesDefaultProperties() throws ComJniException {
		Variant variant = invoke(1689, 1024, 1, new Variant[0], null);
		if (variant != null) {
			variant.release();
		}
	}

	/**
	 * Returns the shapes taken out of the group as a ShapeRange wrapper, using the same
	 * detach-then-release order as the getters.
	 */
	public ShapeRange ungroup() throws ComJniException {
		Variant variant = invoke(244, 1024, 1, new Variant[0], null);
		ShapeRange shapeRange = ShapeRangeJCW.convertComPtrToShapeRange(
				variant.detachUnknownPtr(), true);

		variant.release();
		return shapeRange;
	}

	/**
	 * The command is sent as an int Variant with type code 3, like flip. No range check is done on
	 * the Java side.
	 */
	public void zOrder(int zOrderCmd) throws ComJniException {
		Variant[] aVariant = { new Variant(zOrderCmd, (short) 3, false) };

		Variant variant = invoke(622, 1024, 1, aVariant, null);

		aVariant[0].release();
		if (variant != null) {
			variant.release();
		}
	}

	public Adjustments getAdjustments() throws ComJniException {
		Variant variant = invoke(1691, 1024, 2, new Variant[0], null);
		Adjustments adjustments = AdjustmentsJCW.convertComPtrToAdjustments(
				variant.detachUnknownPtr(), true);

		variant.release();
		return adjustments;
	}

	public TextFrame getTextFrame() throws ComJniException {
		Variant variant = invoke(1692, 1024, 2, new Variant[0], null);
		TextFrame textFrame = TextFrameJCW.convertComPtrToTextFrame(
				variant.detachUnknownPtr(), true);

		variant.release();
		return textFrame;
	}

	public int getAutoShapeType() throws ComJniException {
		Variant variant = invoke(1693, 1024, 2, new Variant[0], null);
		int nRet = variant.toInt();

		variant.release();
		return nRet;
	}

	/**
	 * Setters pass the value as the only positional argument, plus the named-id array {-3}, and
	 * use 4 as the invoke kind. getAutoShapeType reads the same member id 1693 with kind 2, so a
	 * getter and its setter differ only in kind and arguments.
	 */
	public void setAutoShapeType(int pNewVal) throws ComJniException {
		Variant[] aVariant = { new Variant(pNewVal, (short) 3, false) };

		int[] named = { -3 };
		Variant variant = invoke(1693, 1024, 4, aVariant, named);

		aVariant[0].release();
		if (variant != null) {
			variant.release();
		}
	}

	public CalloutFormat getCallout() throws ComJniException {
		Variant variant = invoke(1694, 1024, 2, new Variant[0], null);
		CalloutFormat calloutFormat = CalloutFormatJCW
				.convertComPtrToCalloutFormat(variant.detachUnknownPtr(), true);

		variant.release();
		return calloutFormat;
	}

	/**
	 * Reads with getInt instead of toInt; getZOrderPosition and getID do the same.
	 */
	public int getConnectionSiteCount() throws ComJniException {
		Variant variant = invoke(1695, 1024, 2, new Variant[0], null);
		int nRet = variant.getInt();

		variant.release();
		return nRet;
	}

	public int getConnector() throws ComJniException {
		Variant variant = invoke(1696, 1024, 2, new Variant[0], null);
		int nRet = variant.toInt();

		variant.release();
		return nRet;
	}

	public ConnectorFormat getConnectorFormat() throws ComJniException {
		Variant variant = invoke(1697, 1024, 2, new Variant[0], null);
		ConnectorFormat connectorFormat = ConnectorFormatJCW
				.convertComPtrToConnectorFormat(variant.detachUnknownPtr(),
						true);

		variant.release();
		return connectorFormat;
	}

	public FillFormat getFill() throws ComJniException {
		Variant variant = invoke(1663, 1024, 2, new Variant[0], null);
		FillFormat fillFormat = FillFormatJCW.convertComPtrToFillFormat(
				variant.detachUnknownPtr(), true);

		variant.release();
		return fillFormat;
	}

	public GroupShapes getGroupItems() throws ComJniException {
		Variant variant = invoke(1698, 1024, 2, new Variant[0], null);
		GroupShapes groupShapes = GroupShapesJCW.convertComPtrToGroupShapes(
				variant.detachUnknownPtr(), true);

		variant.release();
		return groupShapes;
	}

	/**
	 * Float getters read with getFloat. setHeight writes through the same member id 123.
	 */
	public float getHeight() throws ComJniException {
		Variant variant = invoke(123, 1024, 2, new Variant[0], null);
		float height = variant.getFloat();

		variant.release();
		return height;
	}

	/**
	 * Float setter pattern: a Variant without a type code, named id -3, and kind 4. The temporary
	 * is released before the optional result.
	 */
	public void setHeight(float pNewVal) throws ComJniException {
		Variant[] aVariant = { new Variant(pNewVal, false) };

		int[] named = { -3 };
		Variant variant = invoke(123, 1024, 4, aVariant, named);

		aVariant[0].release();
		if (variant != null) {
			variant.release();
		}
	}

	/**
	 * This flag is returned as an int copied by toInt, not as a Java boolean, like the other
	 * int-valued flags in this class.
	 */
	public int getHorizontalFlip() throws ComJniException {
		Variant variant = invoke(1699, 1024, 2, new Variant[0], null);
		int value = variant.toInt();

		variant.release();
		return value;
	}

	public float getLeft() throws ComJniException {
		Variant variant = invoke(127, 1024, 2, new Variant[0], null);
		float left = variant.getFloat();

		variant.release();
		return left;
	}

	public void setLeft(float pNewVal) throws ComJniException {
		Variant[] aVariant = { new Variant(pNewVal, false) };

		int[] named = { -3 };
		Variant variant = invoke(127, 1024, 4, aVariant, named);

		aVariant[0].release();
		if (variant != null) {
			variant.release();
		}
	}

	public LineFormat getLine() throws ComJniException {
		Variant variant = invoke(817, 1024, 2, new Variant[0], null);
		LineFormat lineF = LineFormatJCW.convertComPtrToLineFormat(
				variant.detachUnknownPtr(), true);

		variant.release();
		return lineF;
	}

	public int getLockAspectRatio() throws ComJniException {
		Variant variant = invoke(1700, 1024, 2, new Variant[0], null);
		int nRet = variant.toInt();

		variant.release();
		return nRet;
	}

	/**
	 * Writes the same member id 1700 that getLockAspectRatio reads, with the int wrapped as type
	 * code 3.
	 */
	public void setLockAspectRatio(int pNewVal) throws ComJniException {
		Variant[] aVariant = { new Variant(pNewVal, (short) 3, false) };

		int[] named = { -3 };
		Variant variant = invoke(1700, 1024, 4, aVariant, named);

		aVariant[0].release();
		if (variant != null) {
			variant.release();
		}
	}

	public String getName() throws ComJniException {
		Variant variant = invoke(110, 1024, 2, new Variant[0], null);
		String name = variant.getString();

		variant.release();
		return name;
	}

	/**
	 * String setters wrap the value with type code 8. The string is handed to the Variant
	 * constructor without a null check here.
	 */
	public void setName(String pNewVal) throws ComJniException {
		Variant[] aVariant = { new Variant(pNewVal, (short) 8, false) };

		int[] named = { -3 };
		Variant variant = invoke(110, 1024, 4, aVariant, named);

		aVariant[0].release();
		if (variant != null) {
			variant.release();
		}
	}

	public ShapeNodes getNodes() throws ComJniException {
		Variant variant = invoke(1701, 1024, 2, new Variant[0], null);
		ShapeNodes shapeNodes = ShapeNodesJCW.convertComPtrToShapeNodes(
				variant.detachUnknownPtr(), true);

		variant.release();
		return shapeNodes;
	}

	/**
	 * Rotation shares member id 59 with setRotation below, and incrementRotation uses its own id.
	 */
	public float getRotation() throws ComJniException {
		Variant variant = invoke(59, 1024, 2, new Variant[0], null);
		float rotation = variant.getFloat();

		variant.release();
		return rotation;
	}

	public void setRotation(float pNewVal) throws ComJniException {
		Variant[] aVariant = { new Variant(pNewVal, false) };

		int[] named = { -3 };
		Variant variant = invoke(59, 1024, 4, aVariant, named);

		aVariant[0].release();
		if (variant != null) {
			variant.release();
		}
	}

	public PictureFormat getPictureFormat() throws ComJniException {
		Variant variant = invoke(1631, 1024, 2, new Variant[0], null);
		PictureFormat pictureFormat = PictureFormatJCW
				.convertComPtrToPictureFormat(variant.detachUnknownPtr(), true);

		variant.release();
		return pictureFormat;
	}

	public ShadowFormat getShadow() throws ComJniException {
		Variant variant = invoke(103, 1024, 2, new Variant[0], null);
		ShadowFormat shadowFormat = ShadowFormatJCW.convertComPtrToShadowFormat(
				variant.detachUnknownPtr(), true);

		variant.release();
		return shadowFormat;
	}

	public TextEffectFormat getTextEffect() throws ComJniException {
		Variant variant = invoke(1702, 1024, 2, new Variant[0], null);
		TextEffectFormat textEffectFormat = TextEffectFormatJCW
				.convertComPtrToTextEffectFormat(variant.detachUnknownPtr(),
						true);

		variant.release();
		return textEffectFormat;
	}

	public ThreeDFormat getThreeD() throws ComJniException {
		Variant variant = invoke(1703, 1024, 2, new Variant[0], null);
		ThreeDFormat threeDFormat = ThreeDFormatJCW.convertComPtrToThreeDFormat(
				variant.detachUnknownPtr(), true);

		variant.release();
		return threeDFormat;
	}

	public float getTop() throws ComJniException {
		Variant variant = invoke(126, 1024, 2, new Variant[0], null);
		float pos = variant.getFloat();

		variant.release();
		return pos;
	}

	public void setTop(float pNewVal) throws ComJniException {
		Variant[] aVariant = { new Variant(pNewVal, false) };

		int[] named = { -3 };
		Variant variant = invoke(126, 1024, 4, aVariant, named);

		aVariant[0].release();
		if (variant != null) {
			variant.release();
		}
	}

	public int getType() throws ComJniException {
		Variant variant = invoke(108, 1024, 2, new Variant[0], null);
		int type = variant.toInt();

		variant.release();
		return type;
	}

	public int getVerticalFlip() throws ComJniException {
		Variant variant = invoke(1704, 1024, 2, new Variant[0], null);
		int nRet = variant.toInt();

		variant.release();
		return nRet;
	}

	/**
	 * Unlike every other getter, this returns the result Variant without releasing it. The caller
	 * owns it and must release it when done.
	 */
	public Variant getVertices() throws ComJniException {
		Variant variant = invoke(621, 1024, 2, new Variant[0], null);

		return variant;
	}

	public int getVisible() throws ComJniException {
		Variant variant = invoke(558, 1024, 2, new Variant[0], null);
		int nRet = variant.toInt();

		variant.release();
		return nRet;
	}

	/**
	 * Visibility is written as an int with type code 3, matching the int that getVisible returns.
	 */
	public void setVisible(int pNewVal) throws ComJniException {
		Variant[] aVariant = { new Variant(pNewVal, (short) 3, false) };

		int[] named = { -3 };
		Variant variant = invoke(558, 1024, 4, aVariant, named);

		aVariant[0].release();
		if (variant != null) {
			variant.release();
		}
	}

	public float getWidth() throws ComJniException {
		Variant variant = invoke(122, 1024, 2, new Variant[0], null);
		float width = variant.getFloat();

		variant.release();
		return width;
	}

	public void setWidth(float pNewVal) throws ComJniException {
		Variant[] aVariant = { new Variant(pNewVal, false) };

		int[] named = { -3 };
		Variant variant = invoke(122, 1024, 4, aVariant, named);

		aVariant[0].release();
		if (variant != null) {
			variant.release();
		}
	}

	public int getZOrderPosition() throws ComJniException {
		Variant variant = invoke(1705, 1024, 2, new Variant[0], null);
		int position = variant.getInt();

		variant.release();
		return position;
	}

	public Hyperlink getHyperlink() throws ComJniException {
		Variant variant = invoke(1706, 1024, 2, new Variant[0], null);
		Hyperlink hyperlink = HyperlinkJCW.convertComPtrToHyperlink(
				variant.detachUnknownPtr(), true);

		variant.release();
		return hyperlink;
	}

	public int getBlackWhiteMode() throws ComJniException {
		Variant variant = invoke(1707, 1024, 2, new Variant[0], null);
		int nRet = variant.toInt();

		variant.release();
		return nRet;
	}

	public void setBlackWhiteMode(int pNewVal) throws ComJniException {
		Variant[] aVariant = { new Variant(pNewVal, (short) 3, false) };

		int[] named = { -3 };
		Variant variant = invoke(1707, 1024, 4, aVariant, named);

		aVariant[0].release();
		if (variant != null) {
			variant.release();
		}
	}

	public IDispatch getDrawingObject() throws ComJniException {
		Variant variant = invoke(1708, 1024, 2, new Variant[0], null);
		IDispatch iDispatch = IDispatchJCW.convertComPtrToIDispatch(
				variant.detachUnknownPtr(), true);

		variant.release();
		return iDispatch;
	}

	/**
	 * Reads the string with getString and releases the Variant before returning the copied value.
	 */
	public String getOnAction() throws ComJniException {
		Variant variant = invoke(596, 1024, 2, new Variant[0], null);
		String actionName = variant.getString();

		variant.release();
		return actionName;
	}

	public void setOnAction(String pNewVal) throws ComJniException {
		Variant[] aVariant = { new Variant(pNewVal, (short) 8, false) };

		int[] named = { -3 };
		Variant variant = invoke(596, 1024, 4, aVariant, named);

		aVariant[0].release();
		if (variant != null) {
			variant.release();
		}
	}

	/**
	 * Boolean getter via getBoolean. setLocked below wraps its value with the Variant(boolean,
	 * false) constructor.
	 */
	public boolean getLocked() throws ComJniException {
		Variant variant = invoke(269, 1024, 2, new Variant[0], null);
		boolean lock = variant.getBoolean();

		variant.release();
		return lock;
	}

	public void setLocked(boolean pNewVal) throws ComJniException {
		Variant[] aVariant = { new Variant(pNewVal, false) };

		int[] named = { -3 };
		Variant variant = invoke(269, 1024, 4, aVariant, named);

		aVariant[0].release();
		if (variant != null) {
			variant.release();
		}
	}

	/**
	 * getTopLeftCell and getBottomRightCell differ only in member id (620 and 615) and convert
	 * through the same Range wrapper.
	 */
	public Range getTopLeftCell() throws ComJniException {
		Variant variant = invoke(620, 1024, 2, new Variant[0], null);
		Range cell = RangeJCW.convertComPtrToRange(variant.detachUnknownPtr(),
				true);

		variant.release();
		return cell;
	}

	public Range getBottomRightCell() throws ComJniException {
		Variant variant = invoke(615, 1024, 2, new Variant[0], null);
		Range cell = RangeJCW.convertComPtrToRange(variant.detachUnknownPtr(),
				true);

		variant.release();
		return cell;
	}

	public int getPlacement() throws ComJniException {
		Variant variant = invoke(617, 1024, 2, new Variant[0], null);
		int nRet = variant.toInt();

		variant.release();
		return nRet;
	}

	/**
	 * Placement is written as an int with type code 3 to the same id 617 that getPlacement reads.
	 */
	public void setPlacement(int pNewVal) throws ComJniException {
		Variant[] aVariant = { new Variant(pNewVal, (short) 3, false) };

		int[] named = { -3 };
		Variant variant = invoke(617, 1024, 4, aVariant, named);

		aVariant[0].release();
		if (variant != null) {
			variant.release();
		}
	}

	public void copy() throws ComJniException {
		Variant variant = invoke(551, 1024, 1, new Variant[0], null);
		if (variant != null) {
			variant.release();
		}
	}

	public void cut() throws ComJniException {
		Variant variant = invoke(565, 1024, 1, new Variant[0], null);
		if (variant != null) {
			variant.release();
		}
	}

	/**
	 * Both optional arguments are left out, and the two array slots share one placeholder Variant.
	 */
	public void copyPicture() throws ComJniException {
		Variant nPAVar = Variant.createNoParam();

		Variant[] aVariant = { nPAVar, nPAVar };

		Variant variant = invoke(213, 1024, 1, aVariant, null);

		aVariant[0].release();
		aVariant[1].release();
		if (variant != null) {
			variant.release();
		}
	}

	/**
	 * The caller's value sits in the last array slot, which in the reversed order is the first
	 * argument, while the second stays omitted. Only the placeholder created here is released.
	 */
	public void copyPicture(Variant aAVariant) throws ComJniException {
		Variant nPAVar = Variant.createNoParam();

		Variant[] aVariant = { nPAVar, aAVariant };

		Variant variant = invoke(213, 1024, 1, aVariant, null);

		aVariant[0].release();
		if (variant != null) {
			variant.release();
		}
	}

	/**
	 * The array is {aPAVar, aAVariant}, the reverse of the parameter list, so aAVariant is still
	 * the first argument. Neither Variant is released, because both belong to the caller.
	 */
	public void copyPicture(Variant aAVariant, Variant aPAVar)
			throws ComJniException {
		Variant[] aVariant = { aPAVar, aAVariant };

		Variant variant = invoke(213, 1024, 1, aVariant, null);
		if (variant != null) {
			variant.release();
		}
	}

	/**
	 * Like every object getter here, this builds a new ControlFormat wrapper on each call, so two
	 * calls give two distinct Java objects.
	 */
	public ControlFormat getControlFormat() throws ComJniException {
		Variant variant = invoke(1709, 1024, 2, new Variant[0], null);
		ControlFormat cFormat = ControlFormatJCW.convertComPtrToControlFormat(
				variant.detachUnknownPtr(), true);

		variant.release();
		return cFormat;
	}

	public LinkFormat getLinkFormat() throws ComJniException {
		Variant variant = invoke(1710, 1024, 2, new Variant[0], null);
		LinkFormat lFormat = LinkFormatJCW.convertComPtrToLinkFormat(
				variant.detachUnknownPtr(), true);

		variant.release();
		return lFormat;
	}

	public OLEFormat getOLEFormat() throws ComJniException {
		Variant variant = invoke(1711, 1024, 2, new Variant[0], null);
		OLEFormat oFormat = OLEFormatJCW.convertComPtrToOLEFormat(
				variant.detachUnknownPtr(), true);

		variant.release();
		return oFormat;
	}

	public int getFormControlType() throws ComJniException {
		Variant variant = invoke(1712, 1024, 2, new Variant[0], null);
		int nRet = variant.toInt();

		variant.release();
		return nRet;
	}

	public String getAlternativeText() throws ComJniException {
		Variant variant = invoke(1891, 1024, 2, new Variant[0], null);
		String alternativeText = variant.getString();

		variant.release();
		return alternativeText;
	}

	/**
	 * Uses the string setter pattern on member id 1891, the same id getAlternativeText reads.
	 */
	public void setAlternativeText(String pNewVal) throws ComJniException {
		Variant[] aVariant = { new Variant(pNewVal, (short) 8, false) };

		int[] named = { -3 };
		Variant variant = invoke(1891, 1024, 4, aVariant, named);

		aVariant[0].release();
		if (variant != null) {
			variant.release();
		}
	}

	/**
	 * Script and CanvasShapes come from the jcw.Office wrappers, but they are fetched with the
	 * same detach, convert and release steps.
	 */
	public Script getScript() throws ComJniException {
		Variant variant = invoke(1892, 1024, 2, new Variant[0], null);
		Script script = ScriptJCW.convertComPtrToScript(
				variant.detachUnknownPtr(), true);

		variant.release();
		return script;
	}

	public DiagramNode getDiagramNode() throws ComJniException {
		Variant variant = invoke(2165, 1024, 2, new Variant[0], null);
		DiagramNode gNode = DiagramNodeJCW.convertComPtrToDiagramNode(
				variant.detachUnknownPtr(), true);

		variant.release();
		return gNode;
	}

	/**
	 * Returns an int flag read through toInt; getDiagramNode fetches the node object itself
	 * through member id 2165.
	 */
	public int getHasDiagramNode() throws ComJniException {
		Variant variant = invoke(2166, 1024, 2, new Variant[0], null);
		int nRet = variant.toInt();

		variant.release();
		return nRet;
	}

	public Diagram getDiagram() throws ComJniException {
		Variant variant = invoke(2167, 1024, 2, new Variant[0], null);
		Diagram diagram = DiagramJCW.convertComPtrToDiagram(
				variant.detachUnknownPtr(), true);

		variant.release();
		return diagram;
	}

	public int getHasDiagram() throws ComJniException {
		Variant variant = invoke(2168, 1024, 2, new Variant[0], null);
		int nRet = variant.toInt();

		variant.release();
		return nRet;
	}

	public int getChild() throws ComJniException {
		Variant variant = invoke(2169, 1024, 2, new Variant[0], null);
		int nRet = variant.toInt();

		variant.release();
		return nRet;
	}

	/**
	 * Converts through convertComPtrToShape, so a zero pointer in the result gives null rather
	 * than a wrapper.
	 */
	public Shape getParentGroup() throws ComJniException {
		Variant variant = invoke(2170, 1024, 2, new Variant[0], null);
		Shape shape = ShapeJCW.convertComPtrToShape(variant.detachUnknownPtr(),
				true);

		variant.release();
		return shape;
	}

	public CanvasShapes getCanvasItems() throws ComJniException {
		Variant variant = invoke(2171, 1024, 2, new Variant[0], null);
		CanvasShapes canvasShapes = CanvasShapesJCW
				.convertComPtrToCanvasShapes(variant.detachUnknownPtr(), true);

		variant.release();
		return canvasShapes;
	}

	/**
	 * Reads with getInt, like getConnectionSiteCount and getZOrderPosition.
	 */
	public int getID() throws ComJniException {
		Variant variant = invoke(570, 1024, 2, new Variant[0], null);
		int id = variant.getInt();

		variant.release();
		return id;
	}

	/**
	 * Each of the four canvas crop methods takes one float and follows the incrementLeft pattern,
	 * with ids 2172 to 2175 for left, top, right and bottom.
	 */
	public void canvasCropLeft(float cropLeft) throws ComJniException {
		Variant cVar = new Variant(cropLeft, false);

		Variant[] aVariant = { cVar };

		Variant variant = invoke(2172, 1024, 1, aVariant, null);

		aVariant[0].release();
		if (variant != null) {
			variant.release();
		}
	}

	public void canvasCropTop(float cropTop) throws ComJniException {
		Variant cVar = new Variant(cropTop, false);

		Variant[] aVariant = { cVar };

		Variant variant = invoke(2173, 1024, 1, aVariant, null);

		aVariant[0].release();
		if (variant != null) {
			variant.release();
		}
	}

	public void canvasCropRight(float cropRight) throws ComJniException {
		Variant cVar = new Variant(cropRight, false);

		Variant[] aVariant = { cVar };

		Variant variant = invoke(2174, 1024, 1, aVariant, null);

		aVariant[0].release();
		if (variant != null) {
			variant.release();
		}
	}

	public void canvasCropBottom(float cropBottom) throws ComJniException {
		Variant cVar = new Variant(cropBottom, false);

		Variant[] aVariant = { cVar };

		Variant variant = invoke(2175, 1024, 1, aVariant, null);

		aVariant[0].release();
		if (variant != null) {
			variant.release();
		}
	}
}
