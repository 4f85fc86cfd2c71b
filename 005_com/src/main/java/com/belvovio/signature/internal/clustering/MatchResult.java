/*
 * Holds two quadrangles, a bitmap and a score from a crop; findMatch sets outline to the match's
 * score container.
 */
package com.belvovio.signature.internal.clustering;

import com.belvovio.signature.internal.engine.vision.processing.core.images.Bitmap;
import com.belvovio.signature.internal.engine.vision.processing.core.codes.NodeContainer;

/**
* Результат проверки согласования изображений
* 
*/
public class MatchResult
{
	public Quadrangle start;
	public Quadrangle end;
	public Bitmap context;
	public float score = 0;
	public NodeContainer outline = null;
}
