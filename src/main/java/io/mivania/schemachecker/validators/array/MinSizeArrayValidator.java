/*
 * Checks that a list has at least a fixed number of elements, and reports that bound as a minItems
 * entry in the schema that mirrors the check.
 */
package io.mivania.schemachecker.validators.array;

import io.mivania.schemachecker.config.Consts;
import io.mivania.schemachecker.exceptions.ValidatorException;
import io.mivania.schemachecker.model.EnumValidationState;
import io.mivania.schemachecker.model.ValidationContext;
import io.mivania.schemachecker.model.ValidationOutcome;
import io.mivania.schemachecker.utils.ValidationUtils;
import io.mivania.schemachecker.validators.AbstractValidator;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Set the minimum size required in order to validate the list
 * 
 *
 */
public class MinSizeArrayValidator extends AbstractValidator {

	private Integer min;

	public MinSizeArrayValidator(int min) {
		this.min = min;
	}

	@Override
	public ValidationOutcome validate(Object object, ValidationContext context) throws ValidatorException {
		@SuppressWarnings({ "unchecked" })
		List<Object> elementsToValidate = (List<Object>) object;
		// The bound is inclusive: with min 2, a list of 2 passes and a list of 1 fails. An empty
		// list passes only when min is 0 or below. The object is cast and sized directly, so it
		// must be a non-null List.
		if (elementsToValidate.size() >= min) return ValidationUtils.createSuccessfulOutcome(); 
		return new ValidationOutcome(EnumValidationState.ERROR, String.format(Consts.Messages.Errors.ARRAY_MIN_SIZE, min) );
	}

	@Override
	public Map<String, Object> schema() {
		Map<String, Object> ret = new LinkedHashMap<>();
		ret.put(Consts.JsonSchema.MINITEMS, min);
		return ret;
	}

}
