/*
 * Checks a key/value map against a set of named property validators and renders the same
 * definition as an object schema. Properties are registered through addValidator or its required
 * and optional wrappers, which store each property in an insertion-ordered map and record required
 * keys in a list. validate walks that map first, then flags input keys it has no property for, and
 * gathers per-key reports under "errors" and "warnings". schema walks the same map to build the
 * properties section. Both methods read the map and list as they stand when called, so all
 * properties must be registered beforehand.
 */
package io.mivania.schemachecker.validators.object;

import io.mivania.schemachecker.config.Consts;
import io.mivania.schemachecker.exceptions.ValidatorException;
import io.mivania.schemachecker.model.EnumValidationState;
import io.mivania.schemachecker.model.RequestScope;
import io.mivania.schemachecker.model.ValidationContext;
import io.mivania.schemachecker.model.ValidationOutcome;
import io.mivania.schemachecker.utils.ValidationUtils;
import io.mivania.schemachecker.validators.AbstractValidator;
import io.mivania.schemachecker.validators.Validator;
import io.mivania.schemachecker.validators.structural.MapScopeValidator;
import io.mivania.schemachecker.validators.structural.RequiredValidator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Validates a key/value object.
 */
public class ObjectValidator extends AbstractValidator {
	/**
	 * Object-level metadata, emitted only at the top of schema() and never used during validation.
	 */
	private String title;
	private String description;
	private Object defaultValue;

	/**
	 * One registered property: its validator plus a title, description and default that take
	 * precedence over the validator's own values in schema().
	 */
	public class ObjectProperty {
		private String key;
		private Validator validator;
		private String title;
		private String description;
		private Object defaultValue;

		public ObjectProperty(final String key, final Validator validator, final String title, final String description,
				final Object defaultValue) {
			this.key = key;
			this.validator = validator;
			this.title = title;
			this.description = description;
			this.defaultValue = defaultValue;
		}

		public String getKey() {
			return key;
		}

		public void setKey(final String key) {
			this.key = key;
		}

		public Validator getValidator() {
			return validator;
		}

		public void setValidator(final Validator validator) {
			this.validator = validator;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(final String title) {
			this.title = title;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(final String description) {
			this.description = description;
		}

		public Object getDefaultValue() {
			return defaultValue;
		}

		public void setDefaultValue(final Object defaultValue) {
			this.defaultValue = defaultValue;
		}

		@Override
		public String toString() {
			return "ObjectProperty [key=" + this.key + ", validator=" + this.validator + ", title=" + this.title
					+ ", description=" + this.description + ", defaultValue=" + this.defaultValue + "]";
		}

	}

	/**
	 * Insertion order decides the order of validation reports and schema properties; putting an
	 * existing key replaces its entry but keeps its original position.
	 */
	private Map<String, ObjectProperty> map = new LinkedHashMap<String, ObjectValidator.ObjectProperty>();
	/**
	 * A key is appended on each required registration, so registering the same key twice as
	 * required lists it twice, and re-registering it as optional does not remove it.
	 */
	private List<String> required = new ArrayList<>();

	public static ObjectValidator build() {
		return new ObjectValidator();
	}

	public static ObjectValidator build(final String title) {
		return new ObjectValidator(title);
	}

	public static ObjectValidator build(final String title, final String description) {
		return new ObjectValidator(title, description);
	}

	public static ObjectValidator build(final String title, final String description, final Object defaultValue) {
		return new ObjectValidator(title, description, defaultValue);
	}

	/**
	 * Constructor.
	 */
	public ObjectValidator() {
	}

	/**
	 * Constructor.
	 */
	public ObjectValidator(final String title) {
		this.title = title;
	}

	/**
	 * Constructor.
	 */
	public ObjectValidator(final String title, final String description) {
		this.title = title;
		this.description = description;
	}

	/**
	 * Constructor.
	 */
	public ObjectValidator(final String title, final String description, final Object defaultValue) {
		this.title = title;
		this.description = description;
		this.defaultValue = defaultValue;
	}

	@Override
	@SuppressWarnings("unchecked")
	public ValidationOutcome validate(final Object object, final ValidationContext context) throws ValidatorException {
		// Any non-Map input, null included, fails at once with a single error and no per-key
		// report.
		if (!Map.class.isInstance(object)) {
			return new ValidationOutcome(EnumValidationState.ERROR, object + " must be a key/value object");
		} else {
			final Map<String, Object> toValidate = (Map<String, Object>) object;
			final ValidationOutcome outcome = ValidationUtils.createSuccessfulOutcome();
			// Declared as HashMap but built as LinkedHashMap, so keys appear in checking order:
			// declared properties first, then unexpected keys in the input's iteration order.
			final HashMap<String, Object> errors = new LinkedHashMap<>();
			final HashMap<String, Object> warnings = new LinkedHashMap<>();
			final HashMap<String, Object> report = new LinkedHashMap<>();
			// The report map is attached before it is filled; the later puts reach the outcome
			// through this same instance.
			outcome.setReport(report);
			for (final Map.Entry<String, ObjectProperty> entry : this.map.entrySet()) {
				final String k = entry.getKey();
				// get returns null both for an absent key and for an explicit null; containsKey on
				// the next line tells the two apart.
				final Object o = toValidate.get(k);
				// A present key with a null value fails without calling its validator, while an
				// absent key passes null to the validator, so the property's validator decides
				// whether a missing key is an error; e.g. {"a": null} yields "Explicitly null
				// values are not allowed" under "a".
				if (toValidate.containsKey(k) && o == null) {
					final ValidationOutcome validation = new ValidationOutcome(EnumValidationState.ERROR,
							"Explicitly null values are not allowed");
					outcome.updateState(validation.getState());
					if (validation.hasErrors()) {
						// An outcome that has both errors and warnings stores the same report in
						// both sections.
						errors.put(k, validation.getReport());
					}
					if (validation.hasWarnings()) {
						warnings.put(k, validation.getReport());
					}
				} else {
					final Validator validator = entry.getValue().getValidator();
					final ValidationOutcome validation = validator.validate(o, context);
					outcome.updateState(validation.getState());
					if (validation.hasErrors()) {
						errors.put(k, validation.getReport());
					}
					if (validation.hasWarnings()) {
						warnings.put(k, validation.getReport());
					}
				}
			}
			// Second pass: every input key without a registered property becomes an "is not
			// expected" error, matching additionalProperties false in schema().
			for (final String k : toValidate.keySet()) {
				if (!this.map.containsKey(k)) {
					final ValidationOutcome temp = new ValidationOutcome(EnumValidationState.ERROR, "is not expected");
					outcome.updateState(temp.getState());
					errors.put(k, temp.getReport());
				}
			}
			// Sections are added only when non-empty, so a fully valid map yields an empty report.
			if (!errors.isEmpty()) {
				report.put("errors", errors);
			}
			if (!warnings.isEmpty()) {
				report.put("warnings", warnings);
			}
			return outcome;
		}
	}

	/**
	 * Returns the property definitions keyed by property name.
	 *
	 * @return the property definitions
	 */
	public Map<String, ObjectProperty> getMap() {
		// Edits made through this map affect validate and schema but skip the required-list
		// bookkeeping done in addValidator.
		return map;
	}

	/**
	 * Adds a validator.
	 */
	public ObjectValidator addValidator(final String key, final String title, final String description,
			final Object defaultValue, final Validator v) {
		// A key counts as required only when v is a RequiredValidator, or a MapScopeValidator
		// whose POST-scoped validator is one, and that validator reports isRequired; other scopes
		// and other validator types never mark a key required.
		RequiredValidator requiredValidator = null;
		if (v instanceof RequiredValidator) {
			requiredValidator = (RequiredValidator) v;
		}
		if (v instanceof MapScopeValidator
				&& ((MapScopeValidator) v).getScopedValidator(RequestScope.POST) instanceof RequiredValidator) {
			requiredValidator = (RequiredValidator) ((MapScopeValidator) v).getScopedValidator(RequestScope.POST);
		}
		if (requiredValidator != null && requiredValidator.isRequired()) {
			this.required.add(key);
		}
		// The stored validator is v itself, wrapper included, so validate runs the required check
		// along with the inner rules.
		this.map.put(key, new ObjectProperty(key, v, title, description, defaultValue));
		return this;
	}

	/**
	 * Adds a validator.
	 */
	public ObjectValidator addValidator(final String key, final Validator v) {
		// Null metadata leaves schema() to fall back on whatever the validator's own schema
		// provides.
		return addValidator(key, null, null, null, v);
	}

	/**
	 * Adds a required validator.
	 */
	public ObjectValidator addRequired(final String key, final String title, final String description,
			final Object defaultValue, final Validator v) {
		// Wrapping in RequiredValidator with true is what lets addValidator detect the key and add
		// it to the required list.
		return addValidator(key, title, description, defaultValue, new RequiredValidator(v, true));
	}

	/**
	 * Adds a required validator.
	 */
	public ObjectValidator addRequired(final String key, final Validator v) {
		return addRequired(key, null, null, null, v);
	}

	/**
	 * Adds an optional validator.
	 */
	public ObjectValidator addOptional(final String key, final String title, final String description,
			final Object defaultValue, final Validator v) {
		// The false wrapper still receives null for an absent key, but the key is not listed as
		// required.
		return addValidator(key, title, description, defaultValue, new RequiredValidator(v, false));
	}

	/**
	 * Adds an optional validator.
	 */
	public ObjectValidator addOptional(final String key, final Validator v) {
		return addOptional(key, null, null, null, v);
	}

	@Override
	public Map<String, Object> schema() {
		// Entries go in a fixed order: object metadata, type, required, additionalProperties,
		// properties.
		final Map<String, Object> ret = new LinkedHashMap<>();
		if (StringUtils.isNotEmpty(this.title)) {
			ret.put(Consts.JsonSchema.TITLE, this.title);
		}
		if (StringUtils.isNotEmpty(this.description)) {
			ret.put(Consts.JsonSchema.DESCRIPTION, this.description);
		}
		if (this.defaultValue != null) {
			ret.put(Consts.JsonSchema.DEFAULT, this.defaultValue);
		}
		ret.put(Consts.JsonSchema.TYPE, Consts.JsonSchema.Types.OBJECT);
		// The field's own list is placed in the result, not a copy.
		ret.put(Consts.JsonSchema.REQUIRED, this.required);
		ret.put(Consts.JsonSchema.ADDITIONALPROPERTIES, false);
		final Map<String, Object> properties = new LinkedHashMap<>();
		for (final Map.Entry<String, ObjectProperty> entry : this.map.entrySet()) {
			final ObjectProperty property = entry.getValue();
			final Map<String, Object> propertyMap = new LinkedHashMap<>();
			final Map<String, Object> schema = entry.getValue().getValidator().schema();
			// A property whose validator produces an empty schema is left out of properties,
			// though it is still validated and may still appear in required.
			if (schema.isEmpty()) {
				continue;
			}
			// The property's title replaces the validator's title; removing it first stops the
			// later putAll from overwriting it, e.g. validator {title:"Name", maxLength:10} with
			// property title "Full name" gives {title:"Full name", maxLength:10}.
			if (StringUtils.isNotEmpty(property.getTitle())) {
				propertyMap.put(Consts.JsonSchema.TITLE, property.getTitle());
				schema.remove(Consts.JsonSchema.TITLE);
			}
			if (StringUtils.isNotEmpty(property.getDescription())) {
				propertyMap.put(Consts.JsonSchema.DESCRIPTION, property.getDescription());
				schema.remove(Consts.JsonSchema.DESCRIPTION);
			}
			if (property.getDefaultValue() != null) {
				propertyMap.put(Consts.JsonSchema.DEFAULT, property.getDefaultValue());
				schema.remove(Consts.JsonSchema.DEFAULT);
			}
			// Merged after the property-level metadata, so those keys stay first in the property's
			// map.
			propertyMap.putAll(schema);
			properties.put(entry.getKey(), propertyMap);
		}
		ret.put(Consts.JsonSchema.PROPERTIES, properties);
		return ret;
	}

}
