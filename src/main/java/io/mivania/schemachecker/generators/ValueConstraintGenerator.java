/*
 * Returns whatever the stored function yields when applied to null.
 */
package io.mivania.schemachecker.generators;

import java.util.function.Function;

public class ValueConstraintGenerator<T, K> implements Generator<K> {
	private Function<T, K> fun;

	public ValueConstraintGenerator(Function<T, K> fun) {
		this.fun = fun;
	}

	@Override
	public K generate() {
		return fun.apply(null);
	}
}
