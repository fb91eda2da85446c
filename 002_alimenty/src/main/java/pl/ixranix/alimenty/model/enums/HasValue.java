package pl.ixranix.alimenty.model.enums;

/**
 * This is the shared contract for enums that expose an integer code through getValue. The MyBatis
 * handlers in generic.handlers store that code.
 */
public interface HasValue {
    Integer getValue();
}
