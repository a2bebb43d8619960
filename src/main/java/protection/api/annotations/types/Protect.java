package protection.api.annotations.types;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marker on a module class; it has no effect at run time.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Protect {
    /**
     * NONE is the only ProtectionType constant, so this element can hold no other value.
     */
    ProtectionType type() default ProtectionType.NONE;
}
