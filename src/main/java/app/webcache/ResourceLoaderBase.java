/*
 * Base for loaders holding a raw item list, stored as passed.
 */
package app.webcache;

import java.util.List;

public abstract class ResourceLoaderBase implements ResourceLoader{

    public final List items;

    public ResourceLoaderBase(List items) {
        this.items = items;
    }
}
