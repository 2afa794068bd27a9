/*
 * Contract for producing one value per call, or throwing GeneratorException.
 */
package io.mivania.schemachecker.generators;

import io.mivania.schemachecker.exceptions.GeneratorException;

public interface Generator<K> {
	public K generate() throws GeneratorException;
}
