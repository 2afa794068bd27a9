/*
 * Checks the four comparison validators across mixed number types (int bounds against double or
 * long values, a BigDecimal bound against an int), their messages and schema keys, and that
 * ScaleValidator allows at most the given number of decimal places.
 */
package io.mivania.schemachecker.validators.number;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;

import org.junit.Test;

public class NumberValidatorsTest {

	@Test
	public void comparesWithTheBoundAndRefusesANonNumber() throws Exception {
		assertFalse(GTValidator.on(5).validate(5.5).hasErrors());
		// The bound is strict, so 5 itself fails.
		assertEquals("must be greater to '5'", GTValidator.on(5).validate(5).getReport());
		assertFalse(GTEValidator.on(5).validate(5L).hasErrors());
		assertEquals("must be greater than or equal to '5'", GTEValidator.on(5).validate(4.99).getReport());
		// An int value is compared with a BigDecimal bound: 1 is below 1.5.
		assertFalse(LTValidator.on(new BigDecimal("1.5")).validate(1).hasErrors());
		assertEquals("must be less than '1.5'", LTValidator.on(new BigDecimal("1.5")).validate(1.5).getReport());
		assertFalse(LTEValidator.on(10).validate(10).hasErrors());
		assertEquals("must be less than or equal to '10'", LTEValidator.on(10).validate(11).getReport());

		// Numeric strings are refused even when their number would pass.
		assertTrue(GTValidator.on(5).validate("10").hasErrors());
		assertTrue(GTEValidator.on(5).validate("10").hasErrors());
		assertTrue(LTValidator.on(5).validate("1").hasErrors());
		assertTrue(LTEValidator.on(5).validate("1").hasErrors());
		// The strict lower bound appears in the schema as exclusiveMinimum set to true.
		assertEquals(true, GTValidator.on(5).schema().get("exclusiveMinimum"));
		assertEquals(10, LTEValidator.on(10).schema().get("maximum"));
	}

	@Test
	public void scaleAllowsAtMostTheGivenDecimals() throws Exception {
		assertFalse(ScaleValidator.on(2).validate(new BigDecimal("12.34")).hasErrors());
		assertFalse(ScaleValidator.on(2).validate(12).hasErrors());
		assertFalse(ScaleValidator.on(2).validate(-12.34).hasErrors());
		// A large double with one decimal place still passes a scale of 2.
		assertFalse(ScaleValidator.on(2).validate(12345678.5).hasErrors());
		// Four decimal places on a negative value pass a scale of 4.
		assertFalse(ScaleValidator.on(4).validate(-0.0001).hasErrors());
		assertEquals("'12.345' violates the following schema rule 'must have maximum '2' decimal'",
				ScaleValidator.on(2).validate(new BigDecimal("12.345")).getReport());
		// A scale of 2 is reported as multipleOf 10^-2, that is 0.01.
		assertEquals(0.01, (Double) ScaleValidator.on(2).schema().get("multipleOf"), 1e-12);
	}
}
