/*
 * Produces random BigDecimal values between a lower and upper bound, rounded to a fixed scale.
 */
package io.mivania.schemachecker.generators;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.ThreadLocalRandom;

public class BoundedBigDecimalGenerator implements Generator<BigDecimal> {
	private BigDecimal min;
	private BigDecimal max;
	private int scale;

	public BoundedBigDecimalGenerator(BigDecimal min, BigDecimal max, int scale) {
		super();
		this.min = min;
		this.max = max;
		this.scale = scale;
	}

	@Override
	public BigDecimal generate() {
		BigDecimal fraction = BigDecimal.valueOf(ThreadLocalRandom.current().nextDouble());
		// The fraction lies in [0, 1), so the value falls in [min, max) before rounding; min 1,
		// max 3, fraction 0.25 and scale 2 give 1.50.
		return min.add(max.subtract(min).multiply(fraction)).setScale(scale, RoundingMode.HALF_UP);
	}
}
