/*
 * Checks the minimum and maximum string length validators at their boundaries and the messages
 * they give, and the reports of RegexValidator with and without its own description.
 */
package io.mivania.schemachecker.validators.string;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Collections;

import org.junit.Test;

public class StringValidatorsTest {

	@Test
	public void checksTheLengthOfAString() throws Exception {
		assertFalse(new MinLengthStringValidator(2).validate("ab").hasErrors());
		// A length equal to the bound passes, as "ab" does above; one character fewer fails.
		assertEquals("'a' must be longer than or equal to 2 char", new MinLengthStringValidator(2).validate("a").getReport());
		assertFalse(MaxLengthStringValidator.on(3).validate("abc").hasErrors());
		assertEquals("'abcd' must be shorter than or equal to 3 char", MaxLengthStringValidator.on(3).validate("abcd").getReport());
	}

	@Test
	public void regexReportsItsOwnMessageOrElseThePattern() throws Exception {
		RegexValidator code = new RegexValidator("[A-Z]{2}\\d+");
		// The second argument replaces the pattern only in error messages; the schema below still
		// shows the pattern.
		RegexValidator named = new RegexValidator("[A-Z]{2}\\d+", "two letters then digits");

		assertFalse(code.validate("AB12").hasErrors());
		assertEquals("'ab12' violates the following schema rule '[A-Z]{2}\\d+'", code.validate("ab12").getReport());
		assertEquals("'ab12' violates the following schema rule 'two letters then digits'", named.validate("ab12").getReport());
		// null is not refused separately; it is matched like any other value and shows up as
		// 'null' in the report.
		assertEquals("'null' violates the following schema rule '[A-Z]{2}\\d+'", code.validate(null).getReport());
		assertEquals(Collections.singletonMap("pattern", "[A-Z]{2}\\d+"), named.schema());
	}
}
