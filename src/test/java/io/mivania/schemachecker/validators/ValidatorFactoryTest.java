/*
 * Checks that ValidatorFactory infers a validator from a sample map by the Java type of each
 * value, recursing into nested maps and reporting nested errors under their own errors map. It
 * also checks that validators registered for a key or a class take precedence, and that a value it
 * cannot type, at the top or inside the sample, makes create throw ValidatorException.
 */
package io.mivania.schemachecker.validators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import io.mivania.schemachecker.exceptions.ValidatorException;
import io.mivania.schemachecker.validators.number.GTValidator;
import io.mivania.schemachecker.validators.string.MinLengthStringValidator;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ValidatorFactoryTest {

	/**
	 * Every sample has the same shape: a fixed tags list and a nested address map holding only
	 * city.
	 */
	private static Map<String, Object> sample(Object name, Object age, Object city) {
		Map<String, Object> address = new HashMap<>();
		address.put("city", city);
		Map<String, Object> person = new HashMap<>();
		person.put("name", name);
		person.put("age", age);
		person.put("tags", Arrays.asList("a", "b"));
		person.put("address", address);
		return person;
	}

	@Test
	public void infersAValidatorFromANestedSample() throws Exception {
		Validator validator = new ValidatorFactory().create(sample("Ann", 30, "Rome"));

		assertFalse(validator.validate(sample("Bob", 41, "Oslo")).hasErrors());
		Map<String, Object> errors = new HashMap<>();
		// age was inferred from the Integer 30, so "old" fails; city was inferred from "Rome", so
		// 7 fails inside address; "Bob" passes.
		errors.put("age", "is not a/an integer");
		errors.put("address", Collections.singletonMap("errors",
				Collections.singletonMap("city", "is not a/an string")));
		assertEquals(Collections.singletonMap("errors", errors),
				validator.validate(sample("Bob", "old", 7)).getReport());
	}

	@Test
	public void keyAndClassOverridesComeFirst() throws Exception {
		ValidatorFactory factory = new ValidatorFactory();
		// "Al" has two characters and fails the minimum of 3.
		factory.addValidator("name", new MinLengthStringValidator(3));
		// Every Integer value gets this check, so an age of -1 fails and 1 passes.
		factory.addValidator(Integer.class, GTValidator.on(0));
		Validator validator = factory.create(sample("Ann", 30, "Rome"));

		assertTrue(validator.validate(sample("Al", 30, "Rome")).hasErrors());
		assertTrue(validator.validate(sample("Ann", -1, "Rome")).hasErrors());
		assertFalse(validator.validate(sample("Ann", 1, "Rome")).hasErrors());
	}

	@Test(expected = ValidatorException.class)
	public void refusesATypeItCannotInfer() throws Exception {
		new ValidatorFactory().create(new Object());
	}

	@Test
	public void refusesASampleWithAValueItCannotInfer() {
		// An empty list, null and a plain Object as city must each make create throw.
		for (Object value : Arrays.asList(Collections.emptyList(), null, new Object())) {
			try {
				new ValidatorFactory().create(sample("Ann", 30, value));
				fail("inferred a validator for " + value);
			} catch (ValidatorException e) {
				// expected: the city's value has no validator
			}
		}
	}
}
