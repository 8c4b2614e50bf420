/*
 * The resource ids that ThemeAttrs reads.
 */
package app.resources;

/**
 * Nested groups split the ids by kind: theme attribute ids in IdsPrimary, dimension resource ids
 * in DimenIds.
 */
public final class ResourceIds {
    public static final class IdsPrimary {
        public static final int minTouchTargetSize = R.attr.minTouchTargetSize;
    }

    public static final class DimenIds {
        public static final int defaultMinTouchTargetSize = R.dimen.defaultMinTouchTargetSize;
    }
}
