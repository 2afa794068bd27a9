/*
 * Accepts a value only when it is a member of a fixed set of allowed values, tested with the set's
 * contains, so membership follows equals and hashCode. On failure, the report lists the whole
 * allowed set through the ENUM message template. The schema exposes the set under the enum key.
 */
package io.mivania.schemachecker.validators.structural;

import com.google.common.collect.Sets;

import io.mivania.schemachecker.config.Consts;
import io.mivania.schemachecker.exceptions.ValidatorException;
import io.mivania.schemachecker.model.EnumValidationState;
import io.mivania.schemachecker.model.ValidationContext;
import io.mivania.schemachecker.model.ValidationOutcome;
import io.mivania.schemachecker.utils.ValidationUtils;
import io.mivania.schemachecker.validators.AbstractValidator;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class EnumValidator<K> extends AbstractValidator{
	private Set<K> set;

	@SuppressWarnings("unchecked")
	public EnumValidator(K... args) {
		// A null varargs array, as from new EnumValidator((Object[]) null), gives an empty set,
		// which rejects every value.
		if(args==null)
			set=new HashSet<K>();
		else
			set=new HashSet<K>(Sets.newHashSet(args));
	}
	
	/**
	 * The given set is stored as is, without copying, so later changes by the caller or through
	 * add alter which values are accepted.
	 */
	public EnumValidator(Set<K> set) {
		this.set=set;
	}

	
	
	@SuppressWarnings("unchecked")
	@Override
	public ValidationOutcome validate(Object object, ValidationContext context) throws ValidatorException {
		// The cast is unchecked and erased, so a value of another type is not rejected here; it
		// simply fails contains unless some member equals it.
		K k=(K)object;
		if(!set.contains(k))
			return getErrorOutcome(k);
		else
			return ValidationUtils.createSuccessfulOutcome();
	}
	
	private ValidationOutcome getErrorOutcome(Object object){
		ValidationOutcome ret=new ValidationOutcome();
		ret.setReport(String.format(Consts.Messages.Errors.ENUM,set.toString()));
		ret.setState(EnumValidationState.ERROR);
		return ret;
	}

	@Override
	public Map<String, Object> schema() {
		HashMap<String,Object> map=new LinkedHashMap<>();
		// The set itself, not a copy, is placed in the map.
		map.put(Consts.JsonSchema.ENUM, set);
		return map;
	}
	
	//Getter & Setters
	public Set<K> getSet() {
		return set;
	}
	public void setSet(Set<K> set) {
		this.set = set;
	}
	public void add(K object){
		// If the Set constructor received an unmodifiable set, this add throws
		// UnsupportedOperationException.
		set.add(object);
	}

}
