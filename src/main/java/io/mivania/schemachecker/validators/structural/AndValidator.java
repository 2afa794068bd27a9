/*
 * Combines several validators so that a value must satisfy all of them, and merges their schemas
 * into one flat map. validate works like AllOfValidator's: every child runs in order, ERROR wins
 * over WARNING, and the reports of children that did not succeed are gathered into a list. schema
 * differs: the child maps are merged key by key into a single LinkedHashMap instead of being
 * wrapped in an allOf list.
 */
package io.mivania.schemachecker.validators.structural;

import io.mivania.schemachecker.exceptions.ValidatorException;
import io.mivania.schemachecker.model.EnumValidationState;
import io.mivania.schemachecker.model.ValidationContext;
import io.mivania.schemachecker.model.ValidationOutcome;
import io.mivania.schemachecker.utils.ValidationUtils;
import io.mivania.schemachecker.validators.AbstractValidator;
import io.mivania.schemachecker.validators.Validator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AndValidator extends AbstractValidator{
	List<Validator> validators=new ArrayList<>();

	public AndValidator() {
	}
	
	/**
	 * Static factory equivalent to the varargs constructor, allowing fluent calls such as
	 * AndValidator.on(a, b).
	 */
	public static AndValidator on(Validator... validators){
		return new AndValidator(validators);
	}
	
	public AndValidator(Validator... validators) {
		this.validators.addAll(Arrays.asList(validators));
	}
	
	
	@Override
	public ValidationOutcome validate(Object object, ValidationContext context) throws ValidatorException {
		ValidationOutcome outcome=ValidationUtils.createSuccessfulOutcome();
		ArrayList<Object> report=new ArrayList<>();
		outcome.setReport(report);
		for (Validator validator : validators) {
			ValidationOutcome validation=validator.validate(object, context);
			if(validation.getState()==EnumValidationState.ERROR){
				outcome.setState(EnumValidationState.ERROR);
				report.add(validation.getReport());
			}
			// WARNING is applied only while no ERROR has been recorded, but the report is kept
			// either way.
			if(validation.getState()==EnumValidationState.WARNING){
				if(outcome.getState()!=EnumValidationState.ERROR)
					outcome.setState(EnumValidationState.WARNING);
				report.add(validation.getReport());
			}
		}
		return outcome;
	}
	
	//Getter & Setter	
	public List<Validator> getValidators() {
		return validators;
	}
	public void setValidators(List<Validator> validators) {
		this.validators = validators;
	}
	
	public void add(Validator validator) {
		if(validators==null)
			validators=new ArrayList<>();
		validators.add(validator);
	}

	@Override
	public Map<String, Object> schema() {
		Map<String,Object> map=new LinkedHashMap<>();
		for (Validator v : validators) {
			// putAll lets a later child overwrite an earlier child's value for the same key; for
			// example, two children that both write the type key leave only the last one's type.
			map.putAll(v.schema());
		}
		
		return map;
	}
}
