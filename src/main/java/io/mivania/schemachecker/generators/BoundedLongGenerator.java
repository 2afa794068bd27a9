package io.mivania.schemachecker.generators;

import java.util.concurrent.ThreadLocalRandom;

/**
 * Both bounds are inclusive, including the extremes Long.MIN_VALUE and Long.MAX_VALUE.
 */
public class BoundedLongGenerator implements Generator<Long> {
	private long min;
	private long max;

	public BoundedLongGenerator(long min, long max) {
		super();
		this.min = min;
		this.max = max;
	}

	@Override
	public Long generate() {
		// Below Long.MAX_VALUE the bound max + 1 fits in a long, so nextLong can take it directly.
		if (max < Long.MAX_VALUE) {
			return ThreadLocalRandom.current().nextLong(min, max + 1);
		}
		// max + 1 would overflow: draw from (min - 1, max] instead, or from every long
		return min > Long.MIN_VALUE ? ThreadLocalRandom.current().nextLong(min - 1, max) + 1 : ThreadLocalRandom.current().nextLong();
	}
}
