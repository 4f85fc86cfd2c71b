/*
 * Moves 3D settings in both directions between a ThreeDFormat2 and three data objects: Scene3D2,
 * Shape3DData and LengthElementData. applyToTarget and applyToSource fill the format from the
 * data, and handle each input only when it is non-null. captureFormat goes the other way: it
 * creates data objects through the given factories only for the groups whose values pass its
 * checks. The scene, rotation and capture steps cast the format to ThreeDFormatImpl, so the format
 * passed in must be of that type.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.ms.System.Delegate;
import com.belvovio.signature.internal.odf.text.LengthElementData;
import com.belvovio.signature.internal.odf.text.Scene3D2;
import com.belvovio.signature.internal.odf.text.Shape3DData;

class ThreeDFormatCopier
{
	public static void applyToTarget(final ThreeDFormat2 target, Scene3D2 scene3D, Shape3DData shape3D, LengthElementData rotationSettings)
	{
		// Wraps the fixed target in a ThreeDTarget, because applyToSource reads its target only
		// through getTarget.
		applyToSource(new ThreeDTarget()
		{
			@Override
			public ThreeDFormat2 getTarget()
			{
				return target;
			}
		}, scene3D, shape3D, rotationSettings);
	}

	public abstract static class ThreeDTarget extends Delegate
	{
		public abstract ThreeDFormat2 getTarget();
		
	}


	public static void applyToSource(ThreeDTarget format, Scene3D2 scene3D, Shape3DData shape3D, LengthElementData rotationSettings)
	{
		if (shape3D != null)
		{
			// The target is fetched again in each block, so each group of settings is written
			// through a fresh getTarget call.
			ThreeDFormat2 target = format.getTarget();
			target.setContourWidth(shape3D.getContourWidth());
			target.setExtrusionHeight(shape3D.getExtrusionHeight());
			target.setDepth(shape3D.getDepth());
			target.setMaterial(shape3D.getPresetMaterial());
			// Pairs as coded: extrusion color takes BevelT, contour color takes BevelB, bevel top
			// takes the contour color and bevel bottom takes the extrusion color. captureFormat
			// writes back through the same pairs.
			ShapeCopier.applyFromMeasure(target.getExtrusionColor(), shape3D.getBevelT());
			ShapeCopier.applyFromMeasure(target.getContourColor(), shape3D.getBevelB());
			ColorApplier.applyColorFromFill(target.getBevelTop(), shape3D.getContourColor());
			ColorApplier.applyColorFromFill(target.getBevelBottom(), shape3D.getExtrusionColor());
		}
		if (scene3D != null)
		{
			ThreeDFormat2 target = format.getTarget();
			CameraCopier.applyCamera(target.getLightRig(), scene3D.getCamera());
			LightMapper.applyLight(target.getCamera(), scene3D.getLightRig());
			// The backdrop is copied into the transform of the rotation settings, which are
			// reachable only through ThreeDFormatImpl.
			Scene3dConverter.copyToModel(((ThreeDFormatImpl)target).getRotationSettings().getTransform(), scene3D.getBackdrop());
		}
		if (rotationSettings != null)
		{
			ObservableShape observable = ((ThreeDFormatImpl)format.getTarget()).getRotationSettings();
			// Any rotation element switches rotation on, and its value is narrowed to float and
			// stored as the opacity.
			observable.setEnabled(true);
			observable.setOpacity((float)rotationSettings.getValue());
		}
	}

	public static void captureFormat(ThreeDFormat2 data, Scene3D2.Scene3DFactory custom3DData, Shape3DData.Creator effectData, LengthElementData.Factory effectContainer)
	{
		// A null format produces no data objects at all.
		if (data == null)
		    return;
		ObservableShape observableShape = ((ThreeDFormatImpl)data).getRotationSettings();
		// Scene data is created only when the camera type or the light type differs from -1.
		if (((ThreeDFormatImpl)data).getCameraType2() != -1 || ((ThreeDFormatImpl)data).getLightType2() != -1)
		{
		    Scene3D2 scene3D = custom3DData.create();
		    CameraCopier.captureCamera(data.getLightRig(), scene3D.getCamera());
		    LightMapper.storeLight(data.getCamera(), scene3D.getLightRig());
		    Scene3dConverter.copyFromModel(observableShape.getTransform(), scene3D.getBackdropFactory());
		}
		// && binds tighter than ||, so material counts only when it is neither -1 nor 14. For
		// example, material 14 with zero contour width and extrusion height and both bevel types
		// -1 creates no Shape3DData.
		if (data.getMaterial() != -1 && data.getMaterial() != 14 || data.getContourWidth() != 0d || data.getExtrusionHeight() != 0d || ((ThreeDFormatImpl)data).getTopBevelType() != -1 || ((ThreeDFormatImpl)data).getBottomBevelType() != -1)
		{
		    Shape3DData shape3D = effectData.create();
		    shape3D.setContourWidth(data.getContourWidth());
		    shape3D.setExtrusionHeight(data.getExtrusionHeight());
		    shape3D.setDepth(data.getDepth());
		    // A material of -1 is written as 14, the other value the check above skips.
		    shape3D.setPresetMaterial(data.getMaterial() == -1 ? 14 : data.getMaterial());
		    ShapeCopier.writeToBuilder(data.getExtrusionColor(), shape3D.getBevelTCreator());
		    ShapeCopier.writeToBuilder(data.getContourColor(), shape3D.getBevelBCreator());
		    ColorApplier.applyColorFromWrapper(data.getBevelBottom(), shape3D.getExtrusionColorCreator());
		    ColorApplier.applyColorFromWrapper(data.getBevelTop(), shape3D.getContourColorCreator());
		}
		// Opacity is captured only while rotation is enabled, mirroring the way applyToSource
		// enables it.
		if (observableShape.isEnabled())
		{
		    LengthElementData rotModel = effectContainer.createElement();
		    rotModel.setValue(observableShape.getOpacity());
		}
	}

	static boolean isChanged(ThreeDFormat2 data, boolean verticalZOffset)
	{
		ThreeDFormatImpl impl = (ThreeDFormatImpl)data;
		// applyIfAvailable calls makeCustom as a side effect when custom data exists. Rotation is
		// checked only when it returns false.
		return impl.applyIfAvailable(verticalZOffset) || impl.getRotationSettings().isEnabled();
	}



}
