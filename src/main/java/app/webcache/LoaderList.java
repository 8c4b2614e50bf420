package app.webcache;

import java.util.ArrayList;
import java.util.List;

 /**
  * Keeps the given list by reference, so later changes to it show through.
  */
 public final class LoaderList {
    public final List items;
    public LoaderList(ArrayList items) {
        this.items = items;
    }
}
