package io.mivania.schemachecker.validators;

import io.mivania.schemachecker.exceptions.ValidatorException;
import io.mivania.schemachecker.model.RequestScope;
import io.mivania.schemachecker.model.ValidationContext;
import io.mivania.schemachecker.model.ValidationOutcome;

import java.util.Map;

/**
 * A Validator object can validate an object (of any type or structural form)
 * 
 *
 */
public interface Validator {

	// default validate method (without a particular request scope)
	public ValidationOutcome validate( Object object ) throws ValidatorException;

	// default validate method with a given request scope
	public ValidationOutcome validate( Object object, RequestScope scope ) throws ValidatorException;

	// the basic validation method, it should be implemented.
	public ValidationOutcome validate(Object object, ValidationContext context) throws ValidatorException;

	// Returns a json-schema like definition
	public Map<String, Object> schema();
}
