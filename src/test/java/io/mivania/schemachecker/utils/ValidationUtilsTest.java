/*
 * Builds an ObjectValidator from the annotated Person class with ValidationUtils.create, then
 * checks the schema it reports (required list, pattern, type) and its error reports for a missing
 * required field and for a value that breaks the pattern.
 */
package io.mivania.schemachecker.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import io.mivania.schemachecker.annotations.Regex;
import io.mivania.schemachecker.annotations.RequiredField;
import io.mivania.schemachecker.validators.object.ObjectValidator;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ValidationUtilsTest {

	static class Person {
		@RequiredField
		String name;
		Integer age;
		@Regex("[A-Z]{2}\\d{4}")
		String code;
	}

	/**
	 * A null name leaves the key out of the map rather than storing null, which is what triggers
	 * the required error.
	 */
	private static Map<String, Object> person(String name, String code) {
		Map<String, Object> person = new HashMap<>();
		if (name != null) {
			person.put("name", name);
		}
		person.put("age", 40);
		person.put("code", code);
		return person;
	}

	@Test
	public void makesAnObjectValidatorFromAnAnnotatedClass() throws Exception {
		ObjectValidator validator = ValidationUtils.create(Person.class);

		Map<String, Object> schema = validator.schema();
		assertEquals(Arrays.asList("name"), schema.get("required"));
		@SuppressWarnings("unchecked")
		Map<String, Object> code = (Map<String, Object>) ((Map<String, Object>) schema.get("properties")).get("code");
		assertEquals("[A-Z]{2}\\d{4}", code.get("pattern"));
		// The Java String field is reported with the schema type "string".
		assertEquals("string", code.get("type"));

		assertFalse(validator.validate(person("Ann", "AB1234")).hasErrors());
		assertEquals(Collections.singletonMap("errors", Collections.singletonMap("name", "A value is required")),
				validator.validate(person(null, "AB1234")).getReport());
		// A pattern failure is reported as a list holding one message, unlike the plain string for
		// a missing field.
		assertEquals(Collections.singletonMap("errors", Collections.singletonMap("code",
				Arrays.asList("'ab12' violates the following schema rule '[A-Z]{2}\\d{4}'"))),
				validator.validate(person("Ann", "ab12")).getReport());
	}
}
