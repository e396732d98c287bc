/*
 * Declares an empty interface, so implementing it adds no methods or behaviour.
 */
package app.network.service;

public interface ServiceMarker {
}
