/*
 * Produces a random int between min and max, both inclusive, drawing from a long range so that max
 * may be Integer.MAX_VALUE.
 */
package io.mivania.schemachecker.generators;

import java.util.concurrent.ThreadLocalRandom;

public class BoundedIntegerGenerator implements Generator<Integer> {
	private int min;
	private int max;

	public BoundedIntegerGenerator(int min, int max) {
		super();
		this.min = min;
		this.max = max;
	}

	@Override
	public Integer generate() {
		return (int) ThreadLocalRandom.current().nextLong(min, (long) max + 1); // max + 1 overflows an int at Integer.MAX_VALUE
	}
}
