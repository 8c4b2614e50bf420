/*
 * Holds a raw listener list, kept by reference as passed.
 */
package app.webcache;

import java.util.ArrayList;
import java.util.List;

 public final class PageListeners {
    public final List listeners;
    public PageListeners(ArrayList listeners) {
        this.listeners = listeners;
    }
}
