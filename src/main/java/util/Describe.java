package util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Describes what a contract test checks: the signature under test, the kind of clause, the clause
 * itself and, if any, the signature the test also relies on.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Describe {
	/**
	 * Runtime retention lets these values be read by reflection while tests run.
	 */
	String signature();

	Type type();

	String value();

	String depends() default "";
}
