/*
 * Declares callbacks for reporting and for setting a width and height.
 */
package app.resources;

public interface BoundsListener {

    void onBoundsChanged(int width, int height);

    void setBounds(int width, int height);
}
