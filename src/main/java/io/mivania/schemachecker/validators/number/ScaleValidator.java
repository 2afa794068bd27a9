package io.mivania.schemachecker.validators.number;

import io.mivania.schemachecker.config.Consts;
import io.mivania.schemachecker.validators.string.RegexValidator;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Numeric validator checking that a value has at most the given number of decimals.
 */
public class ScaleValidator extends RegexValidator {

    private int maxScale;

    public static ScaleValidator on(int maxScale) {
        return new ScaleValidator(maxScale);
    }

    public ScaleValidator(int maxScale) {
        super("^[0-9]+(\\.[0-9]{0," + maxScale + "})?$", String.format(Consts.Messages.Errors.NUM_MAX_DECIMAL, maxScale));
        this.maxScale = maxScale;
    }
    
    @Override
	public Map<String, Object> schema() {
    	Map<String, Object> ret = new LinkedHashMap<String, Object>();
    	ret.put(Consts.JsonSchema.MULTIPLEOF, Math.pow(10D, -maxScale));
    	return ret;
    }

}
