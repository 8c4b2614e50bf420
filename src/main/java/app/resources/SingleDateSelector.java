/*
 * Holds one selected day as a nullable Long and edits it through a text field. onCreateView
 * inflates the layout and shows any current selection in the format from DatePickerUtils. It then
 * attaches a text watcher whose callbacks clear or set the stored value and report the new
 * selection to the SelectionListener. The same field backs the query methods, the accessibility
 * description and the Parcelable state.
 */
package app.resources;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.util.Pair;

import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;

/**
 * A date selector that uses a text input field to select a single day.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class SingleDateSelector implements DateSelector<Long> {

  /**
   * Null means no day is chosen. hasSelection, getSelectedValues and getSelectionDescription all
   * branch on this.
   */
  @Nullable public Long selectedDate;

  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState,
      com.google.android.material.datepicker.CalendarConstraints dateConstraints,
      @NonNull final SelectionListener<Long> callback) {
    View root = inflater.inflate(R.layout.date_picker_layout, container, false);
    final TextInputLayout dateTextInputLayout =
        root.findViewById(R.id.mtrl_picker_text_input_layout);
    final TextView dateEditText = dateTextInputLayout.getEditText();
    if (InputModeHelper.shouldUseNumericInput()) {
      dateEditText.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);
    }

    SimpleDateFormat format = DatePickerUtils.getDateFormat();
    String todayMonth = DatePickerUtils.getPlaceholderText(root.getResources(), format);
    dateTextInputLayout.setPlaceholderText(todayMonth);
    // Fills the field only when a day is already stored, so a fresh selector shows just the
    // placeholder.
    if (selectedDate != null) {
      dateEditText.setText(format.format(selectedDate));
    }

    dateEditText.addTextChangedListener(
        new com.google.android.material.datepicker.DateFormatTextWatcher(
            todayMonth, format, dateTextInputLayout, dateConstraints) {
          // A null day clears the selection, and any other value is stored as given. Either way
          // the listener then receives getSelection(), which may be null.
          public void onValidDate(@Nullable Long day) {
            if (day == null) {
              clearSelection();
            } else {
              setSelectionValue(day);
            }

            callback.onSelectionChanged(getSelection());
          }

          // Forwards to the listener's onCancel without touching the stored day.
          public void onInvalidDate() {
            callback.onCancel();
          }
        });
    EditTextUtils.setup(dateEditText);
    return root;
  }

  @Override
  public boolean hasSelection() {
    return selectedDate != null;
  }

  @Override
  public int getDefaultThemeResId(Context context) {
    return ThemeAttrs.getRequiredAttrData(
        context,
        R.attr.datePickerStyle,
        com.google.android.material.datepicker.MaterialDatePicker.class.getCanonicalName());
  }

  /**
   * Always empty, because this selector keeps a single value and never a range. A new list is made
   * on each call.
   */
  @NonNull
  @Override
  public Collection<Pair<Long, Long>> getSelectedRanges() {
    // This selector only has single day selection.
    return new ArrayList<>();
  }

  @NonNull
  @Override
  public Collection<Long> getSelectedValues() {
    // This selector only has single day selection.
    ArrayList<Long> selectedItems = new ArrayList<>();
    // Returns a fresh list of zero or one items, so callers can change it without affecting the
    // selection.
    if (selectedDate != null) {
      selectedItems.add(selectedDate);
    }
    return selectedItems;
  }

  @Nullable
  @Override
  public Long getSelection() {
    return selectedDate;
  }

  @Override
  public void setSelection(@Nullable Long longs) {
    // Unlike setSelectionValue, this passes a non-null input through DatePickerUtils.toUtc before
    // storing it. Null clears the selection.
    selectedDate = longs == null ? null : DatePickerUtils.toUtc(longs);
  }

  // Parcelable interface methods
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(@NonNull Parcel dest, int flags) {
    // writeValue records a type marker along with the value, so a null selection comes back as
    // null through readValue in CREATOR.
    dest.writeValue(selectedDate);
  }

  public static final Parcelable.Creator<SingleDateSelector> CREATOR =
      new Parcelable.Creator<SingleDateSelector>() {
        @NonNull
        @Override
        public SingleDateSelector createFromParcel(@NonNull Parcel source) {
          SingleDateSelector result = new SingleDateSelector();
          result.selectedDate = (Long) source.readValue(Long.class.getClassLoader());
          return result;
        }

        @NonNull
        @Override
        public SingleDateSelector[] newArray(int size) {
          return new SingleDateSelector[size];
        }
      };

  @Override
  public int getPromptTextResId() {
    return R.string.mtrl_picker_invalid_format_use;
  }

  @NonNull
  @Override
  public String getSelectionDescription(@NonNull Context context) {
    Resources resources = context.getResources();
    // With no day, the announcement uses the none string. Otherwise the DateFormatter output fills
    // the placeholder of the current-selection string.
    if (selectedDate == null) {
      return resources.getString(R.string.mtrl_picker_announce_current_selection_none);
    }
    String dateString = DateFormatter.formatDate(selectedDate);
    return resources.getString(R.string.mtrl_picker_announce_current_selection, dateString);
  }

  @Override
  public void setSelectionValue(long value) {
    selectedDate = value;
  }

  public final void clearSelection() {
    this.selectedDate = null;
  }
}
