/*
 * Animatable property that stores one alpha value in a tag on a ViewGroup and copies it to every
 * current child on each set. Reads come back from the tag, not from the children, so children
 * added later keep their own alpha.
 */
package app.resources;

import android.util.Property;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class ChildrenAlphaProperty extends Property<ViewGroup, Float> {

  public static final Property<ViewGroup, Float> CHILDREN_ALPHA = new ChildrenAlphaProperty("childrenAlpha");

  public ChildrenAlphaProperty(String name) {
    super(Float.class, name);
  }

  @NonNull
  @Override
  public Float get(@NonNull ViewGroup object) {
    Float alpha = (Float) object.getTag(R.id.mtrl_internal_children_alpha_tag);
    if (alpha != null) {
      return alpha;
    }
    // A group that has no tag yet reports full opacity, 1.
    return Float.valueOf(1);
  }

  @Override
  public void set(@NonNull ViewGroup object, @NonNull Float value) {
    float alpha = value.floatValue();
    object.setTag(R.id.mtrl_internal_children_alpha_tag, Float.valueOf(alpha));

    int count = object.getChildCount();
    for (int i = 0; i < count; i++) {
      object.getChildAt(i).setAlpha(alpha);
    }
  }

}
