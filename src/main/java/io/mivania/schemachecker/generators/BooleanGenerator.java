/*
 * Returns a random boolean, creating a new Random on every call.
 */
package io.mivania.schemachecker.generators;

import java.util.Random;

public class BooleanGenerator implements Generator<Boolean>{
	@Override
	public Boolean generate() {
		return new Random().nextBoolean();
	}

}
