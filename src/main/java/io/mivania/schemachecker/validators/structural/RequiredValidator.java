/*
 * Guards another validator with a presence check. When the value is required, null fails with
 * ERROR; a non-null value is always handed to the wrapped validator; an optional null passes
 * without calling it. The schema is the wrapped validator's own, with nothing added about whether
 * the value is required.
 */
package io.mivania.schemachecker.validators.structural;

import io.mivania.schemachecker.exceptions.ValidatorException;
import io.mivania.schemachecker.model.EnumValidationState;
import io.mivania.schemachecker.model.ValidationContext;
import io.mivania.schemachecker.model.ValidationOutcome;
import io.mivania.schemachecker.validators.AbstractValidator;
import io.mivania.schemachecker.validators.Validator;

import java.util.Map;

public class RequiredValidator extends AbstractValidator{
	private boolean required=true;
	private Validator validator;
	
	public RequiredValidator(Validator validator) {
		// Values are required unless the two-argument constructor or setRequired says otherwise.
		this(validator,true);
	}
	
	public RequiredValidator(Validator validator,boolean required) {
		this.required=required;
		this.validator=validator;
	}
	

	public Validator getValidator() {
		return validator;
	}
	
	@Override
	public ValidationOutcome validate(Object object, ValidationContext context) throws ValidatorException {
		
			// The null check runs first, so the wrapped validator never receives null.
			if(isRequired() && object==null){
				ValidationOutcome ret=new ValidationOutcome();
				ret.setState(EnumValidationState.ERROR);
				ret.setReport("A value is required");
				return ret;
			}
			// When required is false and the value is null, the result is SUCCESS with no report.
			if(object!=null)
				return validator.validate(object,context);
			else 
				return new ValidationOutcome(EnumValidationState.SUCCESS);
	}

	@Override
	public Map<String, Object> schema() {
		return validator.schema();
	}
	
	//Getter & Setter
	public boolean isRequired() {
		return required;
	}
	public void setRequired(boolean required) {
		this.required = required;
	}
}
