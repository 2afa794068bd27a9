/*
 * Picks one value at random from a list.
 */
package io.mivania.schemachecker.generators;

import java.util.List;
import java.util.Random;

public class EnumGenerator<K> implements Generator<K>{

	private List<K> values;

	public EnumGenerator() {

	}

	public EnumGenerator(List<K> values) {
		super();
		this.values = values;
	}

	public List<K> getValues() {
		return values;
	}

	public void setValues(List<K> values) {
		this.values = values;
	}

	@Override
	public K generate() {
		int i = 0;
		// A single-element list skips Random and uses index 0; an empty list makes get(0) throw
		// IndexOutOfBoundsException.
		if(values.size() > 1) {
			i = new Random().nextInt(values.size());
		}

		return values.get(i);
	}
}
