/*
 * Declares an empty public class with no fields or methods.
 */
package code.config;

public class UMSConfigBean {
}
