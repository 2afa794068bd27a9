/*
 * Converts a value with a function, then hands the result to another validator, so a check written
 * for type O can be applied to input of type I. The target class O is read from the generic
 * superclass during construction. This works only when the instance's class directly extends
 * TransformingValidator with concrete type arguments, for example new
 * TransformingValidator<String, Long>(v, f){}, so that getGenericSuperclass returns a
 * ParameterizedType.
 */
package io.mivania.schemachecker.validators.structural;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.mivania.schemachecker.config.Consts;
import io.mivania.schemachecker.exceptions.ValidatorException;
import io.mivania.schemachecker.model.EnumValidationState;
import io.mivania.schemachecker.model.ValidationContext;
import io.mivania.schemachecker.model.ValidationOutcome;
import io.mivania.schemachecker.validators.AbstractValidator;
import io.mivania.schemachecker.validators.Validator;

import java.lang.reflect.ParameterizedType;
import java.util.Map;
import java.util.function.Function;

public class TransformingValidator<I,O> extends AbstractValidator{
	private Validator validator;
	private @JsonIgnore Function<I,O> function;
	private Class<O> klass;
	
	@SuppressWarnings("unchecked")
	public TransformingValidator() {
		// Index 1 is the second type argument, O; for a subclass of TransformingValidator<String,
		// Long>, klass becomes Long.class.
		this.klass=(Class<O>)( (ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
	}
	
	
	@SuppressWarnings("unchecked")
	public TransformingValidator(Validator validator, Function<I,O> function) {
		super();
		this.validator = validator;
		this.function = function;
		this.klass= (Class<O>) ( (ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
	}
	
	
	
	public Validator getValidator() {
		return validator;
	}


	public void setValidator(Validator validator) {
		this.validator = validator;
	}


	public Function<I, O> getFunction() {
		return function;
	}


	public void setFunction(Function<I, O> function) {
		this.function = function;
	}


	public Class<O> getKlass() {
		return klass;
	}


	public void setKlass(Class<O> klass) {
		this.klass = klass;
	}


	@SuppressWarnings("unchecked")
	@Override
	public ValidationOutcome validate(Object object, ValidationContext context) throws ValidatorException {
		try {
			// The wrapped validator sees the function's result, not the original value.
			return validator.validate( this.function.apply((I)object), context);
		} catch (ClassCastException e) {
			// A ClassCastException from the function or from the wrapped validator becomes an
			// ERROR that names the wrapped validator's class and klass; other exceptions
			// propagate.
			return new ValidationOutcome(EnumValidationState.ERROR,
					String.format(Consts.Messages.Errors.VALIDATOR_TYPE,validator.getClass().getSimpleName(),klass.getSimpleName()));
		}
	}
	@Override
	public Map<String, Object> schema() {
		// The schema describes the transformed value, because it comes entirely from the wrapped
		// validator.
		return validator.schema();
	}
}
