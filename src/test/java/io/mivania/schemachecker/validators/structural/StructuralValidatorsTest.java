/*
 * Exercises the validators that combine or wrap others, and the state rules of ValidationOutcome.
 * The fixed helper makes stubs that return a preset state and report, so the combinators can be
 * tested without real checks. AndValidator and AllOfValidator gather every child's report in order
 * and keep the most severe state, while OneOfValidator succeeds as soon as any child does. Other
 * tests cover type checks that accept numeric strings, enums, required and not-present checks,
 * constraints on a value or on the whole input, converting validators and rules per request scope.
 */
package io.mivania.schemachecker.validators.structural;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.mivania.schemachecker.model.EnumValidationState;
import io.mivania.schemachecker.model.RequestScope;
import io.mivania.schemachecker.model.ValidationContext;
import io.mivania.schemachecker.model.ValidationOutcome;
import io.mivania.schemachecker.validators.AbstractValidator;
import io.mivania.schemachecker.validators.Validator;
import io.mivania.schemachecker.validators.number.GTValidator;
import io.mivania.schemachecker.validators.object.ObjectValidator;
import io.mivania.schemachecker.validators.string.MaxLengthStringValidator;
import io.mivania.schemachecker.validators.string.MinLengthStringValidator;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class StructuralValidatorsTest {

	/**
	 * The stub ignores both the value and the context, returns the same outcome each time and
	 * reports an empty schema.
	 */
	private static Validator fixed(final EnumValidationState state, final String report) {
		return new AbstractValidator() {
			@Override
			public ValidationOutcome validate(Object object, ValidationContext context) {
				return new ValidationOutcome(state, report);
			}

			@Override
			public Map<String, Object> schema() {
				return new HashMap<>();
			}
		};
	}

	private final Validator warning = fixed(EnumValidationState.WARNING, "warned");
	private final Validator error = fixed(EnumValidationState.ERROR, "failed");
	/**
	 * A null report means the success stub adds nothing to the reports that combinators collect.
	 */
	private final Validator success = fixed(EnumValidationState.SUCCESS, null);

	@Test
	public void checksTheTypeOfAValue() throws Exception {
		assertFalse(TypeValidator.on(String.class).validate("a").hasErrors());
		assertEquals("is not a/an string", TypeValidator.on(String.class).validate(1).getReport());
		// BigDecimal and Long also accept strings that parse as that type: "12.50" and "12" pass,
		// while "twelve" and "1.5" fail.
		assertFalse(TypeValidator.on(BigDecimal.class).validate("12.50").hasErrors());
		assertTrue(TypeValidator.on(BigDecimal.class).validate("twelve").hasErrors());
		assertFalse(TypeValidator.on(Long.class).validate("12").hasErrors());
		assertTrue(TypeValidator.on(Long.class).validate("1.5").hasErrors());
		// null gets its own message instead of the type message.
		assertEquals("can't be null", TypeValidator.on(Integer.class).validate(null).getReport());
		// Long is described with the JSON type "integer".
		assertEquals(Collections.singletonMap("type", "integer"), TypeValidator.on(Long.class).schema());
	}

	@Test
	public void andAndAllOfCollectEveryReportAndAnErrorOutranksAWarning() throws Exception {
		ValidationOutcome and = AndValidator.on(warning, error, success).validate("x");
		AllOfValidator allOfValidator = new AllOfValidator(error, warning);
		ValidationOutcome allOf = allOfValidator.validate("x");

		assertEquals(EnumValidationState.ERROR, and.getState());
		// The success stub's null report is left out, and the list keeps the order of the
		// arguments.
		assertEquals(Arrays.asList("warned", "failed"), and.getReport());
		assertEquals(EnumValidationState.ERROR, allOf.getState());
		assertEquals(Arrays.asList("failed", "warned"), allOf.getReport());
		// With no error present, the warning outranks the success.
		assertEquals(EnumValidationState.WARNING, AndValidator.on(success, warning).validate("x").getState());
		// allOf lists each child's schema in order; the stubs each give an empty map.
		assertEquals(Collections.singletonMap("allOf", Arrays.asList(new HashMap<>(), new HashMap<>())),
				allOfValidator.schema());
	}

	@Test
	public void andMergesTheSchemasOfItsValidators() {
		// The keys from all three schemas are merged into one map.
		Map<String, Object> schema = AndValidator.on(TypeValidator.on(String.class),
				new MinLengthStringValidator(2), MaxLengthStringValidator.on(5)).schema();

		assertEquals("string", schema.get("type"));
		assertEquals(2, schema.get("minLength"));
		assertEquals(5, schema.get("maxLength"));
	}

	@Test
	public void oneOfSucceedsOnTheFirstMatchElseCollectsTheReports() throws Exception {
		// The failing first child does not matter once a later one succeeds.
		assertEquals(EnumValidationState.SUCCESS, new OneOfValidator(error, success).validate("x").getState());
		ValidationOutcome outcome = new OneOfValidator(error, TypeValidator.on(String.class)).validate(1);
		assertEquals(EnumValidationState.ERROR, outcome.getState());
		// When no child matches, every child's report is collected in order.
		assertEquals(Arrays.asList("failed", "is not a/an string"), outcome.getReport());
		assertTrue(new OneOfValidator(TypeValidator.on(String.class)).schema().containsKey("oneOf"));
	}

	@Test
	public void updateStateNeverLowersAnError() {
		// The state only rises, from SUCCESS to WARNING to ERROR; passing a milder state leaves it
		// unchanged.
		ValidationOutcome outcome = new ValidationOutcome(EnumValidationState.SUCCESS);
		outcome.updateState(EnumValidationState.WARNING);
		assertEquals(EnumValidationState.WARNING, outcome.getState());
		outcome.updateState(EnumValidationState.SUCCESS);
		assertEquals(EnumValidationState.WARNING, outcome.getState());
		outcome.updateState(EnumValidationState.ERROR);
		assertEquals(EnumValidationState.ERROR, outcome.getState());
		outcome.updateState(EnumValidationState.WARNING);
		assertEquals(EnumValidationState.ERROR, outcome.getState());
	}

	@Test
	public void enumRequiredAndNotPresent() throws Exception {
		EnumValidator<String> status = new EnumValidator<>("open", "closed");
		assertFalse(status.validate("open").hasErrors());
		// The message lists the values as [closed, open], not in the order they were passed in.
		assertEquals("must be equal to one of the following: '[closed, open]'", status.validate("lost").getReport());

		assertEquals("A value is required", new RequiredValidator(status).validate(null).getReport());
		// With false, null passes, but a non-null value is still checked by the wrapped enum, so
		// "lost" fails below.
		assertFalse(new RequiredValidator(status, false).validate(null).hasErrors());
		assertTrue(new RequiredValidator(status, false).validate("lost").hasErrors());

		// null passes; any value at all fails.
		assertFalse(new NotPresentValidator().validate(null).hasErrors());
		assertEquals("must not be sent or left null", new NotPresentValidator().validate("x").getReport());
	}

	@Test
	public void constraintAppliesAFunctionOfTheValue() throws Exception {
		// The arguments are the type, the predicate, a rule name and a description; the schema key
		// is "custom_" followed by the name, and the description is its value.
		ConstraintValidator<Integer> even = ConstraintValidator.on(Integer.class, i -> i % 2 == 0, "parity", "even");

		assertFalse(even.validate(4).hasErrors());
		assertEquals("Value '3' violates the following schema rule: 'even'", even.validate(3).getReport());
		assertEquals(Collections.singletonMap("custom_parity", "even"), even.schema());
	}

	@Test
	public void contextConstraintReadsTheWholeInput() throws Exception {
		ObjectValidator range = ObjectValidator.build()
				.addRequired("from", TypeValidator.on(Integer.class))
				.addRequired("to", ContextConstraintValidator.on(Integer.class,
						(to, input) -> to > (Integer) ((Map<?, ?>) input).get("from"), "after 'from'"));
		Map<String, Object> input = new HashMap<>();
		input.put("from", 3);
		input.put("to", 5);
		assertFalse(range.validate(input).hasErrors());

		// 2 is not greater than 3, so the error is reported under to.
		input.put("to", 2);
		assertEquals(Collections.singletonMap("errors",
				Collections.singletonMap("to", "Value '2' violates the following schema rule: 'after 'from''")),
				range.validate(input).getReport());

		// An exception thrown by the predicate is expected to come back as a failed outcome rather
		// than escape validate.
		ContextConstraintValidator<Integer> failing = ContextConstraintValidator.on(Integer.class,
				(value, input2) -> { throw new IllegalStateException(); }, "never");
		assertTrue(failing.validate(1).hasErrors());
	}

	@Test
	public void transformingConvertsThenValidates() throws Exception {
		TransformingValidator<String, Integer> positive =
				new TransformingValidator<String, Integer>(GTValidator.on(0), Integer::valueOf) {};

		assertFalse(positive.validate("5").hasErrors());
		// "-5" becomes -5, and the report is the wrapped validator's own message.
		assertEquals("must be greater to '0'", positive.validate("-5").getReport());
		// A value that is already an Integer fails with a type report naming the wrapped
		// validator.
		assertEquals("validator 'GTValidator' expects the type 'Integer'", positive.validate(5).getReport());
		assertEquals(Integer.class, positive.getKlass());
	}

	@Test
	public void mapScopeWithoutARuleForTheScopeSucceeds() throws Exception {
		// addScope returns the validator, so rules can be chained.
		MapScopeValidator scoped = new MapScopeValidator()
				.addScope(RequestScope.POST, TypeValidator.on(String.class));

		assertTrue(scoped.validate(1, RequestScope.POST).hasErrors());
		// There is no rule for DELETE, so any value passes there.
		assertFalse(scoped.validate(1, RequestScope.DELETE).hasErrors());
		// The schema shows the rule given for POST.
		assertEquals(Collections.singletonMap("type", "string"), scoped.schema());
	}
}
