/*
 * Checks that a String input parses as a date-time under a fixed pattern and describes the same
 * rule as a JSON schema format. validate builds a new Joda formatter on each call and turns any
 * parse failure into an ERROR outcome that names both the value and the pattern.
 */
package io.mivania.schemachecker.validators.business;

import io.mivania.schemachecker.config.Consts;
import io.mivania.schemachecker.exceptions.ValidatorException;
import io.mivania.schemachecker.model.EnumValidationState;
import io.mivania.schemachecker.model.ValidationContext;
import io.mivania.schemachecker.model.ValidationOutcome;
import io.mivania.schemachecker.utils.ValidationUtils;
import io.mivania.schemachecker.validators.AbstractValidator;

import java.util.LinkedHashMap;
import java.util.Map;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DateTimeValidator extends AbstractValidator {

    /**
     * The pattern has no fractional-second field, so a value with milliseconds, such as
     * 2015-03-04T10:20:30.123+0100, is rejected at the dot.
     */
    private static String format_ISO8601_no_millis = "yyyy-MM-dd'T'HH:mm:ssZ";

    private String format =
            DateTimeValidator.format_ISO8601_no_millis;

    @Override
    public ValidationOutcome validate(Object object, ValidationContext context) throws ValidatorException {

        // The cast sits outside the try, so a non-String input leaves as a ClassCastException
        // instead of an ERROR outcome.
        String date = (String) object;
        DateTimeFormatter parser = DateTimeFormat.forPattern(this.format);

        try {

            parser.parseDateTime(date);
            return ValidationUtils.createSuccessfulOutcome();
        } catch (Exception e) {
            return new ValidationOutcome(EnumValidationState.ERROR, String.format(Consts.Messages.Errors.DATETIME, object, this.format));
        }
    }
    
	@Override
	public Map<String, Object> schema() {
		Map<String, Object> ret = new LinkedHashMap<String, Object>();
		ret.put(Consts.JsonSchema.FORMAT, Consts.JsonSchema.Formats.DATETIME);
		return ret;
	}


}
