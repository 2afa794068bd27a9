/*
 * Empty class with no fields or methods.
 */
package io.mivania.schemachecker.config;

public class AppConfig {
}
