/*
 * Checks the array validators: per-element checks with errors keyed by index, minimum and maximum
 * size with their messages, and refusal of duplicate elements.
 */
package io.mivania.schemachecker.validators.array;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.mivania.schemachecker.validators.structural.TypeValidator;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class ArrayValidatorsTest {

	@Test
	public void eachElementKeysItsErrorsByIndex() throws Exception {
		EachElementArrayValidator strings = EachElementArrayValidator.on(TypeValidator.on(String.class));

		assertFalse(strings.validate(Arrays.asList("a", "b")).hasErrors());
		// Only the bad element at index 1 gets an entry, and its key is the string "1".
		assertEquals(Collections.singletonMap("1", "is not a/an string"), strings.validate(Arrays.asList("a", 2, "c")).getReport());
		// Input that is not a list gives a plain string report rather than a map.
		assertEquals("must be an array", strings.validate("a").getReport());
		// The element's schema is nested under items.
		assertEquals(Collections.singletonMap("items", Collections.singletonMap("type", "string")), strings.schema());
	}

	@Test
	public void checksTheSizeOfAnArray() throws Exception {
		assertFalse(new MinSizeArrayValidator(2).validate(Arrays.asList(1, 2)).hasErrors());
		assertEquals("array size must be greater than or equal to 2", new MinSizeArrayValidator(2).validate(Arrays.asList(1)).getReport());
		assertFalse(new MaxSizeArrayValidator(1).validate(Arrays.asList(1)).hasErrors());
		assertEquals("array size must be less than or equal to 1", new MaxSizeArrayValidator(1).validate(Arrays.asList(1, 2)).getReport());
	}

	@Test
	public void uniqueRefusesDuplicates() throws Exception {
		UniqueElementArrayValidator<Integer> unique = UniqueElementArrayValidator.on(Integer.class);

		assertFalse(unique.validate(Arrays.asList(1, 2, 3)).hasErrors());
		assertEquals("duplicate elements are not allowed within the array", unique.validate(Arrays.asList(1, 2, 1)).getReport());
		// A String is not an array, so it fails.
		assertTrue(unique.validate("1").hasErrors());
	}
}
