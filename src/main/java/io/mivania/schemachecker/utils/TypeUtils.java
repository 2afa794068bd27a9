package io.mivania.schemachecker.utils;

import io.mivania.schemachecker.config.Consts;

/**
 * TypeUtils class is an helper class to deal with types
 * 
 *
 */
public class TypeUtils {

	/**
	 * Extract a json like representation of the java class type
	 * 
	 * @param klass
	 * @param defaultValue type used when the class has no known mapping
	 * @return
	 */
	public static String getJsonSchemaType( Class<?> klass, String defaultValue ) {
		String type = null;

		// Matching uses the simple name only, so any class sharing a name maps the same way.
		// Primitives such as int never match and take the default.
		switch ( klass.getSimpleName() ) {
			case "String":
				type = Consts.JsonSchema.Types.STRING;
				break;
			case "Integer":
			case "Long":
				type = Consts.JsonSchema.Types.INTEGER;
				break;
			case "Float":
			case "Double":
			case "BigDecimal":
			case "Number":
				type = Consts.JsonSchema.Types.NUMBER;
				break;
			case "Boolean":
				type = Consts.JsonSchema.Types.BOOLEAN;
				break;
			case "Array":
			case "List":
			case "ArrayList":
			case "Set":
				type = Consts.JsonSchema.Types.ARRAY;
				break;
			case "Map":
			case "HashMap":
			case "LinkedHashMap":
				type = Consts.JsonSchema.Types.OBJECT;
				break;
		}

		// With no mapping the default is used; without a default the call fails rather than return
		// null.
		if ( type == null )
		{
			if ( defaultValue == null )
			{
				throw new RuntimeException( "defaultValue is missing" );
			}

			type = defaultValue;
		}

		return type;
	}


	/**
	 * Extract a json like representation of the java class type
	 * 
	 * @param klass
	 * @return
	 */
	public static String getJsonSchemaType( Class<?> klass ) 
	{
		// Throws RuntimeException for any class outside the mapping, e.g. a custom POJO.
		return getJsonSchemaType( klass, null );
	}

}
