/*
 * Passes a value when a child validator accepts it, trying the children in list order and stopping
 * at the first child whose outcome has no errors, so later children never run. Until then, the
 * outcomes of rejecting children are accumulated as in AllOfValidator: ERROR wins over WARNING,
 * and each such report is appended to a list. The schema wraps all child schemas in a oneOf list.
 */
package io.mivania.schemachecker.validators.structural;

import io.mivania.schemachecker.config.Consts;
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
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class OneOfValidator extends AbstractValidator{
	List<Validator> validators=new ArrayList<>();

	public OneOfValidator() {
	}
	public OneOfValidator(Validator... validators) {
		this.validators.addAll(Arrays.asList(validators));
	}
	
	
	@Override
	public ValidationOutcome validate(Object object, ValidationContext context) throws ValidatorException {
		// With an empty list, the loop never runs and the initial successful outcome is returned
		// with an empty report.
		ValidationOutcome outcome=ValidationUtils.createSuccessfulOutcome();
		ArrayList<Object> report=new ArrayList<>();
		outcome.setReport(report);
		for (Validator validator : validators) {
			ValidationOutcome validation=validator.validate(object,context);
			// The first accepting child ends the loop with SUCCESS, but the report list keeps the
			// entries from earlier children; for example, ERROR then SUCCESS returns SUCCESS with
			// one report entry.
			if(!validation.hasErrors()){
				outcome.setState(EnumValidationState.SUCCESS);
				return outcome;
			}
			if(validation.getState()==EnumValidationState.ERROR){
				outcome.setState(EnumValidationState.ERROR);
				report.add(validation.getReport());
			}
			// This branch is reached only for outcomes that hasErrors treated as having errors; a
			// WARNING never overrides an earlier ERROR.
			if(validation.getState()==EnumValidationState.WARNING){
				if(outcome.getState()!=EnumValidationState.ERROR)
					outcome.setState(EnumValidationState.WARNING);
				report.add(validation.getReport());
			}
		}
		return outcome;
	}

	@Override
	public Map<String, Object> schema() {
		List<Map<String,Object>> schemas=new LinkedList<>();
		for (Validator v : validators) {
			schemas.add(v.schema());
		}
		Map<String,Object> map=new LinkedHashMap<>();
		// Child schemas appear in the same order in which validate tries the children.
		map.put(Consts.JsonSchema.SCHEMA_ONEOF,schemas);
		return map;
	}
	
	
	//Getter & Setter
	public List<Validator> getValidators() {
		return validators;
	}
	public void setValidators(List<Validator> validators) {
		this.validators = validators;
	}
	
	public void add(Validator validator) {
		// setValidators may have stored null, so the list is recreated before adding.
		if(validators==null)
			validators=new ArrayList<>();
		validators.add(validator);
	}
	
}
