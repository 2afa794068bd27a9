/*
 * Holds string constants: JSON Schema keyword, type and format names, plus error message
 * templates. Templates containing %s are meant for String.format, with arguments filled in the
 * order the placeholders appear.
 */
package io.mivania.schemachecker.config;

/**
 * Utility class containing predefined constants.
 */
public class Consts {

  /**
   * Keyword names exactly as written in JSON Schema documents, so spelling and case must match the
   * standard.
   */
  public static class JsonSchema {
    /**
     * Values of the format keyword.
     */
    public static class Formats {
      public static String DATETIME = "date-time";
      public static String EMAIL = "email";
      public static String URI = "uri";
    }

    /**
     * The seven JSON Schema type names.
     */
    public static class Types {
      public static String STRING = "string";
      public static String NUMBER = "number";
      public static String INTEGER = "integer";
      public static String BOOLEAN = "boolean";
      public static String ARRAY = "array";
      public static String OBJECT = "object";
      public static String NULL = "null";
    }

    public static String TITLE = "title";
    public static String DESCRIPTION = "description";
    public static String TYPE = "type";
    public static String REQUIRED = "required";
    public static String ADDITIONALPROPERTIES = "additionalProperties";
    public static String PROPERTIES = "properties";

    public static String DEFAULT = "default";
    public static String FORMAT = "format";
    public static String ITEMS = "items";

    /**
     * Array keywords.
     */
    public static String MINITEMS = "minItems";
    public static String MAXITEMS = "maxItems";
    public static String UNIQUEITEMS = "uniqueItems";
    public static String ADDITIONALITEMS = "additionalItems";

    /**
     * String keywords.
     */
    public static String MAXLENGTH = "maxLength";
    public static String MINLENGTH = "minLength";
    public static String PATTERN = "pattern";

    /**
     * Numeric keywords.
     */
    public static String MULTIPLEOF = "multipleOf";
    public static String MINIMUM = "minimum";
    public static String MAXIMUM = "maximum";
    public static String EXCLUSIVEMINIMUM = "exclusiveMinimum";
    public static String EXCLUSIVEMAXIMUM = "exclusiveMaximum";

    public static String SCHEMA_ONEOF = "oneOf";
    public static String SCHEMA_ALLOF = "allOf";

    public static String ENUM = "enum";
    /**
     * The only constant in this class that is not a JSON Schema keyword.
     */
    public static String CUSTOM_PREFIX = "custom_";
  }

  /**
   * A text with no %s is used as it stands.
   */
  public static class Messages {
    public static class Errors {
      /**
       * Takes the value, then the expected pattern: String.format(DATETIME, "x", "yyyy") gives
       * "'x' dateTime value must be in the format yyyy".
       */
      public static String DATETIME =
          "'%s' dateTime value must be in the format %s";
      public static String EMAIL = "'%s' must be an email";
      public static String URI = "'%s' must be a valid URL";
      /**
       * Takes only the bound: String.format(ARRAY_MIN_SIZE, 2) gives "array size must be greater
       * than or equal to 2".
       */
      public static String ARRAY_MIN_SIZE =
          "array size must be greater than or equal to %s";
      public static String ARRAY_MAX_SIZE =
          "array size must be less than or equal to %s";
      public static String ARRAY_UNIQUE =
          "duplicate elements are not allowed within the array";
      /**
       * Takes the value, then the length: with "ab" and 3 it reads "'ab' must be longer than or
       * equal to 3 char".
       */
      public static String STRING_MIN_LENGTH =
          "'%s' must be longer than or equal to %s char";
      public static String STRING_MAX_LENGTH =
          "'%s' must be shorter than or equal to %s char";
      /**
       * Takes the value, then the rule text.
       */
      public static String STRING_REGEX =
          "'%s' violates the following schema rule '%s'";
      /**
       * Takes the validator name, then the type name.
       */
      public static String VALIDATOR_TYPE = "validator '%s' expects the type '%s'";
      public static String CLASS_CAST = "has not a correct type: '%s'";
      /**
       * The TYPE_ texts have no placeholder and begin with a verb.
       */
      public static String TYPE_ARRAY = "must be an array";
      public static String TYPE_STRING = "must be a string";
      public static String TYPE_NUMBER = "must be a number";
      public static String TYPE_OBJECT = "must be an object";
      public static String TYPE_BOOLEAN = "must be a boolean";
      public static String TYPE_NULL = "must not be sent or left null";
      public static String NOT_NULL = "can't be null";
      /**
       * Takes one argument, the expected kind.
       */
      public static String NOT_A = "is not a/an %s";
      public static String UNKNOWN = "unknown";
      /**
       * Each NUM_ text takes one argument, the limit; NUM_LTE and NUM_GTE describe inclusive
       * limits, NUM_LT and NUM_GT strict ones.
       */
      public static String NUM_MAX_DECIMAL = "must have maximum '%s' decimal";
      public static String NUM_LTE = "must be less than or equal to '%s'";
      public static String NUM_LT = "must be less than '%s'";
      public static String NUM_GTE = "must be greater than or equal to '%s'";
      public static String NUM_GT = "must be greater to '%s'";
      /**
       * Takes the allowed values as a single argument.
       */
      public static String ENUM = "must be equal to one of the following: '%s'";
    }
  }
}
