/*
 * The values a Protect marker's type can take; NONE is its default.
 */
package protection.api.annotations.types;

public enum ProtectionType {
    NONE
}
