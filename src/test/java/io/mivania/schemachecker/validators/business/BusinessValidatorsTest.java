/*
 * Checks the date-time and URL validators: accepted and refused inputs, the failure messages, and
 * the format each one puts in its schema.
 */
package io.mivania.schemachecker.validators.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class BusinessValidatorsTest {

	@Test
	public void dateTimeTakesIso8601WithoutMillis() throws Exception {
		// The offset is written as +0100, without a colon, and there are no fractions of a second.
		assertFalse(new DateTimeValidator().validate("2026-12-11T10:15:30+0100").hasErrors());
		assertEquals("'2026-12-11' dateTime value must be in the format yyyy-MM-dd'T'HH:mm:ssZ",
				new DateTimeValidator().validate("2026-12-11").getReport());
		assertEquals("date-time", new DateTimeValidator().schema().get("format"));
	}

	@Test
	public void urlTakesWebAndLocalAddresses() throws Exception {
		assertFalse(URLValidator.onThis().validate("https://example.com/path?q=1").hasErrors());
		// A localhost host with a port is accepted, so the host need not contain a dot.
		assertFalse(URLValidator.onThis().validate("http://localhost:8080/").hasErrors());
		assertEquals("'not a url' must be a valid URL", URLValidator.onThis().validate("not a url").getReport());
		assertEquals("uri", URLValidator.onThis().schema().get("format"));
	}
}
