package io.mivania.schemachecker.validators.array;

import com.google.common.collect.ImmutableMap;

import io.mivania.schemachecker.config.Consts;
import io.mivania.schemachecker.exceptions.ValidatorException;
import io.mivania.schemachecker.model.EnumValidationState;
import io.mivania.schemachecker.model.ValidationContext;
import io.mivania.schemachecker.model.ValidationOutcome;
import io.mivania.schemachecker.utils.ValidationUtils;
import io.mivania.schemachecker.validators.AbstractValidator;
import io.mivania.schemachecker.validators.Validator;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Validator on an array that executes a specific validation to the array elements
 * NOTE: supposed that the elements are all equals in the array (homogeneous array)
 * 
 *
 */
public class EachElementArrayValidator extends AbstractValidator {

	// custom validator to execute
	private Validator validator;
	// eventual setting if the validation should be stopped at the first invalid element
	private boolean fastValidation = false;

	public static EachElementArrayValidator on(Validator validator) {
		return new EachElementArrayValidator(validator);
	}
	
	public EachElementArrayValidator(Validator validator) {
		this.validator = validator;
	}
	
	@Override
	public ValidationOutcome validate(Object object, ValidationContext context) throws ValidatorException {
		
		// Non-list input, null included, is an error.
		if ( !List.class.isInstance( object ) ) {
			return new ValidationOutcome( EnumValidationState.ERROR, Consts.Messages.Errors.TYPE_ARRAY );
		}
		
		@SuppressWarnings("unchecked")
		List<Object> elementsToValidate = (List<Object>) object;

		if (elementsToValidate == null ) return new ValidationOutcome(EnumValidationState.ERROR, ImmutableMap.of("errors", "null list"));
		
		// Maps element index, as a string, to that element's report. Only ERROR outcomes are
		// recorded; warnings pass.
		Map<String,Object> errors = new HashMap<>();
		
		Integer pos = 0;
		
		for (Object element : elementsToValidate) {
			ValidationOutcome validation = validator.validate(element, context);
			if (validation.hasErrors()) {
				errors.put(pos.toString(), validation.getReport());
				// Returns the first failing element's own outcome, without its index.
				if (fastValidation) return validation;
			}
			pos++;
		}
		
		// E.g. failures at elements 0 and 2 give keys "0" and "2".
		if (!errors.isEmpty()) return new ValidationOutcome(EnumValidationState.ERROR, errors);
		
		// Reached for empty lists too, so an empty list passes.
		return ValidationUtils.createSuccessfulOutcome();
		
	}

	@Override
	public Map<String, Object> schema() {
		Map<String, Object> map = new LinkedHashMap<>();
		map.put(Consts.JsonSchema.ITEMS, validator.schema());//this validator defines the behavior of all the elements
		return map;
	}
	
	public Validator getValidator() {
		return validator;
	}

	public void setValidator(Validator validator) {
		this.validator = validator;
	}

}
