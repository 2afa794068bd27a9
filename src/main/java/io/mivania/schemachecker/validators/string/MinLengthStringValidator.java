/*
 * Rejects strings shorter than a fixed minimum and publishes that minimum as minLength in the
 * schema.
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
 * Validates if a string is at least x chars long.
 */
public class MinLengthStringValidator extends AbstractValidator {

	private int min;

	/**
	 * Constructor.
	 */
	public MinLengthStringValidator(final int min) {
		this.min = min;
	}

	@Override
	public ValidationOutcome validate(final Object object, final ValidationContext context) throws ValidatorException {
		// A non-String input throws ClassCastException and null throws NullPointerException;
		// neither is caught here.
		final String o = (String) object;
		// The minimum is inclusive: with min 3, "ab" fails and "abc" passes, and the empty string
		// fails whenever min is above 0.
		if (o.length() < this.min) {
			return new ValidationOutcome(EnumValidationState.ERROR, String.format(Consts.Messages.Errors.STRING_MIN_LENGTH, object, this.min));
		}
		return ValidationUtils.createSuccessfulOutcome();
	}

	@Override
	public Map<String, Object> schema() {
		final Map<String, Object> ret = new LinkedHashMap<>();
		ret.put(Consts.JsonSchema.MINLENGTH, this.min);
		return ret;
	}

}
