package io.mivania.schemachecker.validators.object;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.mivania.schemachecker.model.EnumValidationState;
import io.mivania.schemachecker.model.RequestScope;
import io.mivania.schemachecker.model.ValidationContext;
import io.mivania.schemachecker.model.ValidationOutcome;
import io.mivania.schemachecker.validators.AbstractValidator;
import io.mivania.schemachecker.validators.array.EachElementArrayValidator;
import io.mivania.schemachecker.validators.number.GTEValidator;
import io.mivania.schemachecker.validators.structural.ConstraintValidator;
import io.mivania.schemachecker.validators.structural.MapScopeValidator;
import io.mivania.schemachecker.validators.structural.NotPresentValidator;
import io.mivania.schemachecker.validators.structural.RequiredValidator;
import io.mivania.schemachecker.validators.structural.TypeValidator;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ObjectValidatorTest {

	/**
	 * Arguments alternate key and value; an odd count throws on the missing value.
	 */
	private static Map<String, Object> map(Object... keyValues) {
		Map<String, Object> map = new HashMap<>();
		for (int i = 0; i < keyValues.length; i += 2) {
			map.put((String) keyValues[i], keyValues[i + 1]);
		}
		return map;
	}

	/**
	 * Returns one top-level section of the report, such as "errors".
	 */
	@SuppressWarnings("unchecked")
	private static Map<String, Object> section(ValidationOutcome outcome, String name) {
		return (Map<String, Object>) ((Map<String, Object>) outcome.getReport()).get(name);
	}

	private final ObjectValidator item = ObjectValidator.build()
			.addRequired("sku", TypeValidator.on(String.class));

	/**
	 * Title, description and default are copied into the exported schema.
	 */
	private final ObjectValidator order = ObjectValidator.build("Order", "an order", Collections.emptyMap())
			.addRequired("id", "Id", "the order id", "A1", TypeValidator.on(String.class))
			.addOptional("quantity", GTEValidator.on(1))
			.addOptional("note", ConstraintValidator.on(String.class, s -> true, "anything"))
			.addOptional("customer", ObjectValidator.build().addRequired("name", TypeValidator.on(String.class)))
			.addOptional("items", EachElementArrayValidator.on(item));

	@Test
	public void validatesAnObjectAndReportsEachWrongKey() throws Exception {
		assertEquals(EnumValidationState.SUCCESS,
				order.validate(map("id", "A1", "quantity", 2, "items", Arrays.asList(map("sku", "x")))).getState());

		// A single input breaks several rules at once: id missing, quantity explicitly null, an
		// unknown key, a nested required key missing and a wrong element type.
		ValidationOutcome outcome = order.validate(map("quantity", null, "colour", "red",
				"customer", map(), "items", Arrays.asList(map("sku", "x"), map("sku", 3))));

		assertTrue(outcome.hasErrors());
		Map<String, Object> errors = section(outcome, "errors");
		assertEquals("A value is required", errors.get("id"));
		// An optional key that is present but null is an error, unlike one left out.
		assertEquals("Explicitly null values are not allowed", errors.get("quantity"));
		// Keys that are not declared are refused, matching additionalProperties false in the
		// schema.
		assertEquals("is not expected", errors.get("colour"));
		assertEquals(map("errors", map("name", "A value is required")), errors.get("customer"));
		// List errors are keyed by index, then by the element's own "errors" map.
		assertEquals(map("1", map("errors", map("sku", "is not a/an string"))), errors.get("items"));
		// An optional key left out is never checked.
		assertFalse(errors.containsKey("note"));
	}

	@Test
	public void rejectsAnInputThatIsNotAMap() throws Exception {
		assertTrue(order.validate("order").hasErrors());
	}

	@Test
	public void reportsWarningsApartFromErrors() throws Exception {
		ObjectValidator validator = ObjectValidator.build().addOptional("legacy", new AbstractValidator() {
			@Override
			public ValidationOutcome validate(Object object, ValidationContext context) {
				return new ValidationOutcome(EnumValidationState.WARNING, "deprecated");
			}

			@Override
			public Map<String, Object> schema() {
				return new HashMap<>();
			}
		});

		ValidationOutcome outcome = validator.validate(map("legacy", 1));

		assertTrue(outcome.hasWarnings());
		// Warnings get their own section, and no errors section appears when nothing failed.
		assertEquals(map("warnings", map("legacy", "deprecated")), outcome.getReport());
	}

	@Test
	public void choosesTheRuleOfTheRequestScope() throws Exception {
		ObjectValidator validator = ObjectValidator.build().addValidator("id", new MapScopeValidator()
				.addScope(RequestScope.POST, new RequiredValidator(TypeValidator.on(String.class)))
				.addScope(RequestScope.PUT, new NotPresentValidator()));

		// The schema lists id as required even though only the POST rule requires it.
		assertEquals(Arrays.asList("id"), validator.schema().get("required"));
		assertTrue(validator.validate(map(), RequestScope.POST).hasErrors());
		assertFalse(validator.validate(map("id", "A1"), RequestScope.POST).hasErrors());
		// Under PUT the id must not be sent at all.
		assertTrue(validator.validate(map("id", "A1"), RequestScope.PUT).hasErrors());
		assertFalse(validator.validate(map(), RequestScope.PUT).hasErrors());
		// GET has no rule, so any value passes.
		assertFalse(validator.validate(map("id", 5), RequestScope.GET).hasErrors());
	}

	@Test
	public void exportsASchemaOfTheTree() {
		Map<String, Object> schema = order.schema();

		assertEquals("Order", schema.get("title"));
		assertEquals("an order", schema.get("description"));
		assertEquals(Collections.emptyMap(), schema.get("default"));
		assertEquals("object", schema.get("type"));
		assertEquals(Arrays.asList("id"), schema.get("required"));
		assertEquals(false, schema.get("additionalProperties"));
		@SuppressWarnings("unchecked")
		Map<String, Object> properties = (Map<String, Object>) schema.get("properties");
		// Properties keep their declaration order, and note does not appear among them.
		assertEquals(Arrays.asList("id", "quantity", "customer", "items"), Arrays.asList(properties.keySet().toArray()));
		// The metadata given to addRequired sits beside the type from the validator.
		assertEquals(map("title", "Id", "description", "the order id", "default", "A1", "type", "string"),
				properties.get("id"));
		// GTE on 1 exports an inclusive minimum.
		assertEquals(map("minimum", 1, "exclusiveMinimum", false), properties.get("quantity"));
		@SuppressWarnings("unchecked")
		Map<String, Object> items = (Map<String, Object>) ((Map<String, Object>) properties.get("items")).get("items");
		assertEquals(Arrays.asList("sku"), items.get("required"));
	}
}
