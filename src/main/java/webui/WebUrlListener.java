/*
 * Marker interface with no methods; GameWebFragment implements it to register with WebUrlManager.
 */
package webui;

public interface WebUrlListener {
}
