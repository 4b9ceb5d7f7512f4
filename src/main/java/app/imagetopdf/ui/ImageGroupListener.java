/*
 * Declares an interface with no methods, so implementing it requires no code.
 */
package app.imagetopdf.ui;

public interface ImageGroupListener {
}
