/*
 * Returns the current time on each call; no bounds are applied.
 */
package io.mivania.schemachecker.generators;

import java.util.Date;

public class BoundedDateGenerator implements Generator<Date>{

	@Override
	public Date generate() {
		return new Date();
	}
	
}
