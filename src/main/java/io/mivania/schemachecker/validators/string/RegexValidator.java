/*
 * Checks that the text form of a value matches a regular expression in full, and publishes the
 * expression as the schema pattern. An optional message replaces the raw expression in error text.
 */
package io.mivania.schemachecker.validators.string;

import io.mivania.schemachecker.config.Consts;
import io.mivania.schemachecker.exceptions.ValidatorException;
import io.mivania.schemachecker.model.EnumValidationState;
import io.mivania.schemachecker.model.ValidationContext;
import io.mivania.schemachecker.model.ValidationOutcome;
import io.mivania.schemachecker.utils.ValidationUtils;
import io.mivania.schemachecker.validators.AbstractValidator;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Validates if a string matches a pattern.
 */
public class RegexValidator extends AbstractValidator {

	private String regex;
	private String message;

	/**
	 * Constructor.
	 */
	public RegexValidator(final String regex) {
		this.regex = regex;
	}

	/**
	 * Constructor.
	 */
	public RegexValidator(final String regex, final String message) {
		this.regex = regex;
		this.message = message;
	}

	@Override
	public ValidationOutcome validate(final Object object, final ValidationContext context) throws ValidatorException {
		try {
			// toString lets non-strings be checked by their text, e.g. Integer 42 becomes "42" and
			// matches "\\d+".
			final String val = object.toString();
			// String.matches requires the whole string to match: "123" matches "\\d+" but "abc123"
			// does not.
			if (!val.matches(this.regex)) {
				return getError(val);
			}
			return ValidationUtils.createSuccessfulOutcome();
		} catch (final ClassCastException | NullPointerException e) {
			return getError(null);
		} catch (final Exception e) {
			// Anything else, such as PatternSyntaxException from an invalid expression, is wrapped
			// in ValidatorException.
			throw new ValidatorException(e);
		}
	}

	private ValidationOutcome getError(final Object obj) {
		// The custom message is shown when non-empty, otherwise the raw expression; both the value
		// and this text feed the STRING_REGEX format.
		final String out = StringUtils.isNotEmpty(this.message) ? this.message : this.regex;
		return new ValidationOutcome(EnumValidationState.ERROR, String.format(Consts.Messages.Errors.STRING_REGEX, obj, out));
	}

	@Override
	public Map<String, Object> schema() {
		final Map<String, Object> ret = new LinkedHashMap<>();
		// The schema always carries the raw expression, even when a custom message is set.
		ret.put(Consts.JsonSchema.PATTERN, this.regex);
		return ret;
	}

}
