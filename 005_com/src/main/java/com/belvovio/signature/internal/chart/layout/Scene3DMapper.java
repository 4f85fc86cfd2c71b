/*
 * Converts 3D view settings between a View3D presentation element and the chart's Rotation3D wall
 * settings. applyScene3DProps copies each View3D value that is present onto the wall settings and
 * keeps the View3D extension list in the settings' extras. readScene3DProps goes the other way and
 * creates a View3D only when some value differs from its default. Both directions cast the
 * Rotation3D to ThreeDFormat3 to reach the extras, so wall settings of any other type throw
 * ClassCastException.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.shapes.odf.util.TypeHelper;
import com.belvovio.signature.internal.odf.text.View3D;

class Scene3DMapper
{
	/**
	 * Applies 3D scene properties from presentation to chart model.
	 */
	public static void applyScene3DProps(ChartModel chartModel, View3D presentationScene3D)
	{
		if (presentationScene3D == null)
		{
			return;
		}

		// Each property is copied only when its View3D element exists, so absent properties keep
		// their current values on the wall settings.
		Rotation3D targetScene3D = chartModel.getWallSettings();

		if (presentationScene3D.getRotX() != null)
		{
			targetScene3D.setRotationX(presentationScene3D.getRotX().getValue());
		}
		if (presentationScene3D.getRotY() != null)
		{
			targetScene3D.setRotationY(presentationScene3D.getRotY().getValue());
		}
		if (presentationScene3D.getHPercent() != null)
		{
			targetScene3D.setHeightPercents(presentationScene3D.getHPercent().getValue());
		}
		if (presentationScene3D.getDepthPercent() != null)
		{
			targetScene3D.setDepthPercents(presentationScene3D.getDepthPercent().getValue());
		}
		if (presentationScene3D.getRAngAx() != null)
		{
			targetScene3D.setRightAngleAxes(presentationScene3D.getRAngAx().getValue());
		}
		if (presentationScene3D.getPerspective() != null)
		{
			targetScene3D.setPerspective(presentationScene3D.getPerspective().getValue());
		}

		storeRigData(targetScene3D, presentationScene3D);
	}

	/**
	 * Stores the extension list of the source scene in the target's extras.
	 */
	private static void storeRigData(Rotation3D targetScene, View3D sourceScene)
	{
		// The extension list is stored even when it is null, which replaces any earlier one.
		Scene3DExtension scene3DExtension = ((ThreeDFormat3) targetScene).getExtras();
		scene3DExtension.setLightRig(sourceScene.getExtLst());
	}

	/**
	 * Retrieves 3D scene properties from chart model and writes to presentation format.
	 */
	public static void readScene3DProps(Rotation3D wallSettings, View3D.ViewAdder presentationView)
	{
		// With all defaults, nothing is created. For example: rotations 0 and 0, no right-angle
		// axes, height and depth 100, perspective 30 and no extension list.
		if (!hasScene3DSettings((ThreeDFormat3) wallSettings))
		{
			return;
		}

		View3D outputView = presentationView.create();

		// Once a view is created, rotation X, rotation Y and right-angle axes are always written,
		// even when they hold default values.
		outputView.getRotXAdder().getValueElement().setValue(wallSettings.getRotationX());
		outputView.getRotYAdder().getValueElement().setValue(wallSettings.getRotationY());
		outputView.getRAngAxAdder().getValueElement().setValue(wallSettings.getRightAngleAxes());

		// Height and depth are written only when they differ from 100, and perspective only when
		// it differs from 30. Both sides of each comparison go through the same normalization
		// first.
		if (TypeHelper.normalize(Integer.valueOf(wallSettings.getHeightPercents()), 8) != TypeHelper.normalize(Integer.valueOf(100), 8))
		{
			outputView.getHPercentAdder().getValueElement().setValue(wallSettings.getHeightPercents());
		}

		if (TypeHelper.normalize(Integer.valueOf(wallSettings.getDepthPercents()), 8) != TypeHelper.normalize(Integer.valueOf(100), 8))
		{
			outputView.getDepthPercentAdder().getValueElement().setValue(wallSettings.getDepthPercents());
		}

		if (TypeHelper.normalizeByte(Byte.valueOf(wallSettings.getPerspective()), 6) != TypeHelper.normalizeByte(Byte.valueOf((byte) 30), 6))
		{
			outputView.getPerspectiveAdder().getValueElement().setValue(wallSettings.getPerspective());
		}

		storeExtensionData(wallSettings, outputView);
	}

	/**
	 * Stores scene extension data from chart to presentation output.
	 */
	private static void storeExtensionData(Rotation3D sourceScene, View3D targetScene)
	{
		Scene3DExtension scene3DExtension = ((ThreeDFormat3) sourceScene).getExtras();
		// Passes on whatever the extras hold, including null.
		targetScene.getExtLstSetter().setExtLst(scene3DExtension.getLightRig());
	}

	/**
	 * Checks whether a 3D scene has any non-default settings applied.
	 */
	private static boolean hasScene3DSettings(ThreeDFormat3 scene)
	{
		// Rotation X is compared to 0 directly. The other numeric values go through the same
		// normalization as in readScene3DProps.
		return scene.getRotationX() != 0 || TypeHelper.normalize(Integer.valueOf(scene.getRotationY()), 8) != TypeHelper.normalize(Integer.valueOf(0), 8) || scene.getRightAngleAxes()
				|| TypeHelper.normalize(Integer.valueOf(scene.getHeightPercents()), 8) != TypeHelper.normalize(Integer.valueOf(100), 8)
				|| TypeHelper.normalize(Integer.valueOf(scene.getDepthPercents()), 8) != TypeHelper.normalize(Integer.valueOf(100), 8)
				|| TypeHelper.normalizeByte(Byte.valueOf(scene.getPerspective()), 6) != TypeHelper.normalizeByte(Byte.valueOf((byte) 30), 6) || scene.getExtras().getLightRig() != null;
	}
}
