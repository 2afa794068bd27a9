/*
 * Checks that GeneratorFactory turns a validator tree into a generator whose output passes those
 * same validators. It also checks that generators registered by property key or by validator
 * replace the built-in ones, and that create throws GeneratorException for a validator it has no
 * generator for. The last test feeds AndGenerator different mixes of enum, type and array
 * validators and checks the kind of value it returns for each mix.
 */
package io.mivania.schemachecker.generators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.mivania.schemachecker.exceptions.GeneratorException;
import io.mivania.schemachecker.validators.Validator;
import io.mivania.schemachecker.validators.array.EachElementArrayValidator;
import io.mivania.schemachecker.validators.array.MinSizeArrayValidator;
import io.mivania.schemachecker.validators.object.ObjectValidator;
import io.mivania.schemachecker.validators.string.MaxLengthStringValidator;
import io.mivania.schemachecker.validators.structural.AndValidator;
import io.mivania.schemachecker.validators.structural.EnumValidator;
import io.mivania.schemachecker.validators.structural.TypeValidator;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class GeneratorFactoryTest {

	/**
	 * Shared object schema that needs a String under sku; it is nested inside items and is also
	 * used alone by the override test.
	 */
	private final ObjectValidator item = ObjectValidator.build().addRequired("sku", TypeValidator.on(String.class));

	/**
	 * An array of item objects with at least one element; it builds the order and later checks the
	 * generated items.
	 */
	private final Validator items = AndValidator.on(EachElementArrayValidator.on(item), new MinSizeArrayValidator(1));

	@Test
	@SuppressWarnings("unchecked")
	public void generatesSampleDataFromAValidatorTree() throws Exception {
		ObjectValidator order = ObjectValidator.build()
				.addRequired("name", TypeValidator.on(String.class))
				.addOptional("quantity", TypeValidator.on(Integer.class))
				.addOptional("status", new EnumValidator<>("open", "closed"))
				.addOptional("code", AndValidator.on(TypeValidator.on(String.class), MaxLengthStringValidator.on(5)))
				.addRequired("items", items);

		Map<String, Object> sample = (Map<String, Object>) new GeneratorFactory().create(order).generate();

		// Five keys means the optional quantity, status and code entries are generated as well,
		// not only the required name and items.
		assertEquals(5, sample.size());
		assertTrue(sample.get("name") instanceof String);
		assertTrue(sample.get("quantity") instanceof Integer);
		assertTrue(Arrays.asList("open", "closed").contains(sample.get("status")));
		assertTrue(sample.get("code") instanceof String);
		// The generated list is judged by the same items validator, so it must hold at least one
		// map with a String sku.
		assertFalse(items.validate(sample.get("items")).hasErrors());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void keyAndValidatorGeneratorsOverrideTheDefaults() throws Exception {
		GeneratorFactory factory = new GeneratorFactory();
		// Registered by property name, so it applies to the sku entry of item.
		factory.addGenerator("sku", new EnumGenerator<>(Arrays.asList("SKU-1")));
		// Equal bounds make this generator always return 7; the assertion below expects it to be
		// found for a separately built TypeValidator.on(Integer.class).
		factory.addGenerator(TypeValidator.on(Integer.class), new BoundedIntegerGenerator(7, 7));

		assertEquals("SKU-1", ((Map<String, Object>) factory.create(item).generate()).get("sku"));
		assertEquals(7, factory.create(TypeValidator.on(Integer.class)).generate());
	}

	@Test(expected = GeneratorException.class)
	public void refusesAValidatorWithoutAGenerator() throws Exception {
		// The exception is expected from create itself, before any generate call, because a lone
		// MinSizeArrayValidator has no generator.
		new GeneratorFactory().create(new MinSizeArrayValidator(1));
	}

	@Test
	public void andGeneratorTakesTheEnumThenTheTypeThenAnyGeneratedValidator() throws Exception {
		// Repeated because the pick is random; every one of the 20 draws must be x or y.
		for (int i = 0; i < 20; i++) {
			assertTrue(Arrays.asList("x", "y").contains(new AndGenerator(new EnumValidator<>("x", "y")).generate()));
		}
		// The length rule does not turn the result into a String; the Long type decides the kind
		// of value.
		assertTrue(new AndGenerator(TypeValidator.on(Long.class), MaxLengthStringValidator.on(3)).generate() instanceof Long);
		List<?> list = (List<?>) new AndGenerator(TypeValidator.on(List.class), EachElementArrayValidator.on(item),
				new MinSizeArrayValidator(1)).generate();
		assertFalse(list.isEmpty());
		// Each generated element must satisfy item, that is, carry a String sku.
		assertFalse(EachElementArrayValidator.on(item).validate(list).hasErrors());
	}
}
