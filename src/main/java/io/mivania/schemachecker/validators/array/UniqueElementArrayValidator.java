/*
 * Rejects a list that holds any repeated element by comparing its elements through a HashSet, so
 * equality comes from each element's equals and hashCode. schema marks the constraint as
 * uniqueItems.
 */
package io.mivania.schemachecker.validators.array;

import io.mivania.schemachecker.config.Consts;
import io.mivania.schemachecker.exceptions.ValidatorException;
import io.mivania.schemachecker.model.EnumValidationState;
import io.mivania.schemachecker.model.ValidationContext;
import io.mivania.schemachecker.model.ValidationOutcome;
import io.mivania.schemachecker.utils.ValidationUtils;
import io.mivania.schemachecker.validators.AbstractValidator;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Unique elements array validator: validates the unicity of all the array elements
 * Elements can't be duplicated
 * 
 *
 */
public class UniqueElementArrayValidator<K> extends AbstractValidator {

	/**
	 * The class argument only fixes the type parameter of the returned validator; its value is
	 * never read.
	 */
	public static<O> UniqueElementArrayValidator<O> on(Class<O> klass) {
		return new UniqueElementArrayValidator<O>();
	}
	
	@Override
	public ValidationOutcome validate(Object object, ValidationContext context) throws ValidatorException {
		
		// A non-List input, null included, fails here with the array type message before any cast.
		if ( !List.class.isInstance( object ) ) {
			return new ValidationOutcome( EnumValidationState.ERROR, Consts.Messages.Errors.TYPE_ARRAY );
		}
		
		@SuppressWarnings("unchecked")
		List<K> list =  (List<K>) object;

		if (list == null) return ValidationUtils.createSuccessfulOutcome();
		if (list.isEmpty()) return ValidationUtils.createSuccessfulOutcome();
		
		Set<K> set = new HashSet<>(list);
		
		// Duplicates collapse in the set, so the sizes differ exactly when a repeat exists: [a, b,
		// a] gives a set of 2 against a list of 3, and the check fails.
		if (set.size() != list.size()) {
			return new ValidationOutcome(EnumValidationState.ERROR, Consts.Messages.Errors.ARRAY_UNIQUE);
		}
		return ValidationUtils.createSuccessfulOutcome();
	}

	@Override
	public Map<String, Object> schema() {
		Map<String, Object> ret = new LinkedHashMap<>();
		ret.put(Consts.JsonSchema.UNIQUEITEMS, true);
		return ret;
	}

}
