/*
 * Stand-in for the host runtime that loads this module: a plain replacement written from this
 * module's calls, holding only what they need.
 */
package io.ballerina.runtime.api.types;

/**
 * A resource method of a service type.
 */
public interface ResourceMethodType {
}
