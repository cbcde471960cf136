/*
 * Client-side phases a Resource can report: success, error or loading.
 */
package ir.ellator.customer.data.remote;

public enum ResourceState {SUCCESS, ERROR, LOADING}
