package app.common;

/**
 * Marker interface without members.
 */
public interface Marker {}
