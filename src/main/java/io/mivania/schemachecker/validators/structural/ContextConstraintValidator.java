/*
 * Like ConstraintValidator, turns a caller-supplied predicate into a validator, but the predicate
 * also receives the whole input from the validation context, so a rule can compare the value with
 * other parts of that input. A failing predicate does not propagate here: validate catches the
 * ValidatorException from applyConstraint and reports it as the same ERROR outcome that a false
 * result gives. schema emits one custom-prefixed key with the rule text only when a key was
 * supplied.
 */
package io.mivania.schemachecker.validators.structural;

import io.mivania.schemachecker.config.Consts;
import io.mivania.schemachecker.exceptions.ValidatorException;
import io.mivania.schemachecker.model.EnumValidationState;
import io.mivania.schemachecker.model.ValidationContext;
import io.mivania.schemachecker.model.ValidationOutcome;
import io.mivania.schemachecker.utils.CheckedBiFunction;
import io.mivania.schemachecker.utils.ValidationUtils;
import io.mivania.schemachecker.validators.AbstractValidator;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ContextConstraintValidator<K> extends AbstractValidator{

	protected CheckedBiFunction<K,Object,Boolean> fun;
	protected String schemaKey;
	protected String schemaRule;
	
	/**
	 * The Class argument only fixes O for the compiler; it is not stored.
	 */
	public static <O> ContextConstraintValidator<O> on(Class<O> klass,CheckedBiFunction<O, Object,Boolean> fun, String schemaRule){
		return new ContextConstraintValidator<>(fun,schemaRule);
	}
	
	public static <O> ContextConstraintValidator<O> on(Class<O> klass,CheckedBiFunction<O, Object,Boolean> fun, String schemaKey,String schemaRule){
		return new ContextConstraintValidator<>(fun,schemaKey,schemaRule);
	}
	
	public ContextConstraintValidator(CheckedBiFunction<K, Object, Boolean> fun, String schemaRule) {
		this.fun=fun;
		this.schemaKey=null;
		this.schemaRule=schemaRule;
	}
	public ContextConstraintValidator(CheckedBiFunction<K, Object, Boolean> fun, String schemaKey, String schemaRule) {
		this.fun=fun;
		this.schemaKey=schemaKey;
		this.schemaRule=schemaRule;
	}

	@Override
	public ValidationOutcome validate(Object object, ValidationContext context)  throws ValidatorException{
		try {
			// context must be non-null, because getInput is called on it; the resulting
			// NullPointerException is not a ValidatorException, so the handler below does not
			// catch it.
			if(applyConstraint((K)object, context.getInput()))
				return ValidationUtils.createSuccessfulOutcome();
			else
				return getErrorOutcome(object);
		} catch (ValidatorException e) {
			// Any predicate failure, including a ClassCastException from a wrongly typed value,
			// ends as an ERROR outcome with the rule text, so the cause does not appear in the
			// report.
			return getErrorOutcome(object);
		}
	}
	

	/**
	 * Wraps every exception from the bi-function in ValidatorException, which validate in this
	 * class turns into an ERROR outcome.
	 */
	public Boolean applyConstraint(K o,Object context) throws ValidatorException{
		try {
			return fun.apply(o, context);
		} catch (Exception e) {
			throw new ValidatorException(e);
		}
	}
	
	private ValidationOutcome getErrorOutcome(Object object){
		ValidationOutcome ret=new ValidationOutcome();
		ret.setReport("Value '"+object+"' violates the following schema rule: '"+schemaRule+"'");
		ret.setState(EnumValidationState.ERROR);
		return ret;
	}

	@Override
	public Map<String, Object> schema() {
		Map<String, Object> map=new LinkedHashMap<>();	
		// A null or empty schemaKey gives an empty map; otherwise the prefixed key maps to the
		// rule text.
		if(StringUtils.isNotEmpty(schemaKey))
			map.put(Consts.JsonSchema.CUSTOM_PREFIX+schemaKey,schemaRule);
		else
			return map;
		return map;
	}
	
	//Getter & Setter
	public String getSchemaRule() {
		return schemaRule;
	}
	public void setSchemaRule(String schemaRule) {
		this.schemaRule = schemaRule;
	}
}
