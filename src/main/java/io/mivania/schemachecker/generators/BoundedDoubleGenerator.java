/*
 * Produces random doubles between a lower and upper bound.
 */
package io.mivania.schemachecker.generators;

import java.util.concurrent.ThreadLocalRandom;

public class BoundedDoubleGenerator implements Generator<Double> {
	private double min;
	private double max;

	public BoundedDoubleGenerator(double min, double max) {
		super();
		this.min = min;
		this.max = max;
	}

	@Override
	public Double generate() {
		// The result includes min but excludes max, and the call throws IllegalArgumentException
		// when min is not below max.
		return ThreadLocalRandom.current().nextDouble(min, max);
	}
}
