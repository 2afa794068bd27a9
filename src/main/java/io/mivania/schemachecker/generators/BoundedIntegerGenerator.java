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
		return ThreadLocalRandom.current().nextInt(min, max + 1);
	}
}
