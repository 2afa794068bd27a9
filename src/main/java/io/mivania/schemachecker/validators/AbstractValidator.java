package io.mivania.schemachecker.validators;

import io.mivania.schemachecker.exceptions.ValidatorException;
import io.mivania.schemachecker.model.RequestScope;
import io.mivania.schemachecker.model.ValidationContext;
import io.mivania.schemachecker.model.ValidationOutcome;

/**
 * Abstract Validator where some method already have a default implementation
 * 
 *
 */
public abstract class AbstractValidator implements Validator {

	// default validate method (without a particular request scope)
	@Override
	public ValidationOutcome validate( Object object ) throws ValidatorException {
		// Both shortcuts route to the context overload, so subclasses only implement that and
		// schema. Here the context has a null scope and the object as input.
		return validate( object, new ValidationContext(null, object) );
	}

	// default validate method with a given request scope
	@Override
	public ValidationOutcome validate( Object object, RequestScope scope ) throws ValidatorException {
		return validate( object, new ValidationContext(scope, object) );
	}


}
