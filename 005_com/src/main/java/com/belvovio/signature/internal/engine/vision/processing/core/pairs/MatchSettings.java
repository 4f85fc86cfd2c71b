/*
 * Default numeric settings kept as public mutable fields; angleStep defaults to π/6, which is 30
 * degrees, and angleTolerance to π/90, which is 2 degrees.
 */
package com.belvovio.signature.internal.engine.vision.processing.core.pairs;

public class MatchSettings {
	public int populationSize = 30;
	public int retries = 3;
	public double angleStep = Math.PI/6;
	public int window = 15;
	public float threshold = 0.9f;
	public double angleTolerance = Math.PI/90;
	public int minCount = 2;
	public int minSize = 2;
	public int maxDepth = 10;
	public int maxSteps = 10;
	public float lowRatio = 0.2f;
	public int depthLimit = 2;
	public float highRatio = 0.2f;
	public float scale = 2f;
	public int startIndex = 0;
}
