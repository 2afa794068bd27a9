/*
 * Maps property names to generators and itself generates a map with one fresh value per name.
 */
package io.mivania.schemachecker.generators;

import io.mivania.schemachecker.exceptions.GeneratorException;

import java.util.HashMap;
import java.util.Map;

public class ObjectGenerator extends HashMap<String, Generator> implements Generator<Map<String, Object>>{

	@Override
	public Map<String, Object> generate() throws GeneratorException {
		Map<String, Object> ret = new HashMap<>();

		for(Entry<String, Generator> e : entrySet()) {
			// Any failing property aborts the whole object.
			ret.put(e.getKey(), e.getValue().generate());
		}

		return ret;
	}
}
