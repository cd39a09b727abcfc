package com.briralix.date.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.ViewGroup;

import com.briralix.date.widget.ZimWheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of options with 确定/取消; 确定 hands the option on the wheel to onPicked. The other
 * one-of-many pickers of the edit page are built on it.
 */
public class PickerDialog extends AlertDialog {
    protected final ZimWheelView wheelView;
    private final List<String> options;

    protected PickerDialog(Activity activity, String title, List<String> options, int selection) {
        super(activity);
        this.options = options;
        setTitle(title);
        wheelView = new ZimWheelView(activity);
        wheelView.setOffset(2);
        wheelView.setItems(options);
        // A negative selection, such as indexOf's -1 for an unknown value, starts the wheel at the
        // first option.
        wheelView.setSeletion(Math.max(0, selection));
        setView(wheelView);
        setButton(BUTTON_POSITIVE, "确定", (dialog, which) -> {
            String item = wheelView.getSeletedItem();
            // When the wheel returns null, nothing is picked, but the dialog still closes.
            if (item != null) {
                // index comes from indexOf, so with duplicate options it is the first match.
                onPicked(options.indexOf(item), item);
            }
        });
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> dismiss());
    }

    /**
     * Called with the chosen option when 确定 is pressed.
     */
    protected void onPicked(int index, String item) {
    }

    /**
     * Builds a PickerDialog over a list of options.
     */
    public static class Builder {
        private final Activity activity;
        private List<String> options = new ArrayList<>();
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private OnOptionSelectedListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * The options and the dialog's height in pixels.
         */
        public void setOptions(List<String> options, int height) {
            // height is in pixels or a LayoutParams constant; it defaults to WRAP_CONTENT.
            this.options = options;
            this.height = height;
        }

        public void setOnOptionSelectedListener(OnOptionSelectedListener listener) {
            this.listener = listener;
        }

        public PickerDialog create() {
            // The listener and height are read here, so setters called after create() do not
            // change this dialog.
            final OnOptionSelectedListener chosen = listener;
            // The title is always 请选择 and the wheel starts at the first option.
            PickerDialog dialog = new PickerDialog(activity, "请选择", options, 0) {
                @Override
                protected void onPicked(int index, String item) {
                    if (chosen != null) {
                        chosen.onOptionSelected(item);
                    }
                }
            };
            final int dialogHeight = height;
            // The size is applied each time the dialog shows: full width, with the chosen height.
            dialog.setOnShowListener(d -> dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight));
            return dialog;
        }

        public interface OnOptionSelectedListener {
            void onOptionSelected(String selected);
        }
    }
}
