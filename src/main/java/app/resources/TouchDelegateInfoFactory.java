/*
 * Builds an accessibility TouchDelegateInfo by passing the given raw map straight to its
 * constructor, with no checks of its own.
 */
package app.resources;

import android.view.accessibility.AccessibilityNodeInfo;

import java.util.Map;

/**
 * Creates TouchDelegateInfo instances.
 */
public final class TouchDelegateInfoFactory {

    public static AccessibilityNodeInfo.TouchDelegateInfo createTouchDelegateInfo(Map delegates) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(delegates);
    }
}
