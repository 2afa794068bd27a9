/*
 * Chooses a validator by the request scope found in the validation context and delegates to it, so
 * one field can be checked differently per scope. A null context, or a scope with no registered
 * validator, gives a plain SUCCESS outcome. For schema generation only the POST entry is used, and
 * only when it is not a NotPresentValidator.
 */
package io.mivania.schemachecker.validators.structural;

import io.mivania.schemachecker.exceptions.ValidatorException;
import io.mivania.schemachecker.model.EnumValidationState;
import io.mivania.schemachecker.model.RequestScope;
import io.mivania.schemachecker.model.ValidationContext;
import io.mivania.schemachecker.model.ValidationOutcome;
import io.mivania.schemachecker.validators.AbstractValidator;
import io.mivania.schemachecker.validators.Validator;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class MapScopeValidator extends AbstractValidator{
	
	private Map<RequestScope, Validator> map=new HashMap<>();

	public MapScopeValidator() {
	}
	
	public Map<RequestScope, Validator> getMap() {
		return map;
	}


	/**
	 * Registering the same scope twice replaces the earlier validator; returning this allows
	 * chained calls.
	 */
	public MapScopeValidator addScope(RequestScope scope,Validator validator){
		map.put(scope, validator);
		return this;
	}
	@Override
	public ValidationOutcome validate(Object object, ValidationContext context) throws ValidatorException {
		if(context!=null){
			RequestScope scope=context.getScope();
			if(map.containsKey(scope))
				return map.get(scope).validate(object,context);
		}
		// The fallback success outcome carries no report.
		ValidationOutcome ret=new ValidationOutcome();
		ret.setState(EnumValidationState.SUCCESS);
		return ret;
		
		
	}

	public Validator getScopedValidator(RequestScope scope) {
		return map.get(scope);
	}

	@Override
	public Map<String, Object> schema() {
		for (Map.Entry<RequestScope, Validator> e : map.entrySet()) {
			// Every entry other than POST is skipped, so at most one schema is returned; if POST
			// is absent or maps to a NotPresentValidator, an empty map results.
			if(!e.getKey().equals(RequestScope.POST) || e.getValue() instanceof NotPresentValidator)
				continue;
			return e.getValue().schema();
		}
		return new LinkedHashMap<>();
	}

	


}
