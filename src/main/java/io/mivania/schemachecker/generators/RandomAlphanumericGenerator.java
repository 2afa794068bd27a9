/*
 * Produces random letter-and-digit strings whose length lies between min and max.
 */
package io.mivania.schemachecker.generators;

import java.util.concurrent.ThreadLocalRandom;

import org.apache.commons.lang3.RandomStringUtils;

public class RandomAlphanumericGenerator implements Generator<String> {
	private int min;
	private int max;
	
	public RandomAlphanumericGenerator(int numChar) {
		this(numChar, numChar);
	}

	public RandomAlphanumericGenerator(int min, int max) {
		super();
		this.min = min;
		this.max = max;
	}

	@Override
	public String generate() {
		// nextInt excludes its upper bound, hence max + 1: min 5, max 35 gives lengths 5 to 35.
		return RandomStringUtils.randomAlphanumeric(ThreadLocalRandom.current().nextInt(min, max + 1));
	}
}
