package io.mivania.schemachecker.generators;

import java.util.concurrent.ThreadLocalRandom;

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
		return ThreadLocalRandom.current().nextLong(min, max + 1);
	}
}
