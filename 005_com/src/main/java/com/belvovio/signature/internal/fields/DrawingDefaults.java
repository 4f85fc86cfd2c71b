/*
 * Holds integer and boolean drawing settings whose starting values are all assigned in the
 * constructor. The field initialisers for flags and the booleans repeat those values.
 */
package com.belvovio.signature.internal.fields;

final class DrawingDefaults
{
	int scaleFactor, widthEmu, offsetX, offsetY, lineWidthFactor, lineWidthEmu, flags = 0, alphaFactor, originX, cropUnit, maxOffset, minOffset, maxExtent, maxCoord, minCoord, alphaValue, adjustValue, adjustOffset, adjustFactor, alphaMod, negAdjustValue, adjustBase, adjustStep, counterA, counterB, counterC, index;
	boolean useFillFlag = false, useLineFlag = false, visibleFlag = true, enabledFlag = true, defaultFlag = true, lockedFlag = false, hiddenFlag = false;

	DrawingDefaults()
	{
		scaleFactor = 50;
		widthEmu = 14745600;
		offsetX = 0;
		offsetY = 0;
		lineWidthFactor = 5;
		lineWidthEmu = 457200;
		flags = 0;
		alphaFactor = 19661;
		originX = 0;
		cropUnit = 1;
		maxOffset = 1260000;
		minOffset = -1260000;
		maxExtent = 9000000;
		// Short.MAX_VALUE + 1 gives 32768, and the line below gives -32768, so the coordinate
		// bounds are one past the short range at the top.
		maxCoord = Short.MAX_VALUE + 1;
		minCoord = -Short.MAX_VALUE - 1;
		alphaValue = 39322;
		adjustValue = 50000;
		adjustOffset = 0;
		adjustFactor = 10000;
		alphaMod = 39322;
		negAdjustValue = -50000;
		adjustBase = 0;
		adjustStep = 10000;
		counterA = 0;
		counterB = 0;
		counterC = 0;
		useFillFlag = false;
		useLineFlag = false;
		visibleFlag = true;
		enabledFlag = true;
		defaultFlag = true;
		lockedFlag = false;
		hiddenFlag = false;
		index = 0;
	}
}
