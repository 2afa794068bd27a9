/*
 * Rejects strings longer than a fixed limit and publishes that limit as maxLength in the schema.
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

/**
 * Validates if a string is no more than x chars long.
 */
public class MaxLengthStringValidator extends AbstractValidator {

	private int max;

	/**
	 * Builds a validator.
	 */
	public static MaxLengthStringValidator on(final int max) {
		return new MaxLengthStringValidator(max);
	}

	/**
	 * Constructor.
	 */
	public MaxLengthStringValidator(final int max) {
		this.max = max;
	}

	@Override
	public ValidationOutcome validate(final Object object, final ValidationContext context)
			throws ValidatorException {
		// A non-String input throws ClassCastException and null throws NullPointerException at
		// length(); neither is caught here.
		final String o = (String) object;
		// The limit is inclusive and counts String.length() characters: with max 5, "hello" passes
		// and "hello!" fails.
		if (o.length() > this.max) {
			return new ValidationOutcome(EnumValidationState.ERROR,
					String.format(Consts.Messages.Errors.STRING_MAX_LENGTH, object, this.max));
		}
		return ValidationUtils.createSuccessfulOutcome();
	}
	
	@Override
	public Map<String, Object> schema() {
		final Map<String, Object> ret = new LinkedHashMap<>();
		// Only the length rule appears here; title, description and default come from the
		// enclosing property.
		ret.put(Consts.JsonSchema.MAXLENGTH, this.max);
		return ret;
	}

}
