/*
 * Builds a bottom sheet of three full-width text rows (camera, album, cancel). Builder keeps the
 * activity, three optional listeners and the hasImages flag, and each create() call assembles a
 * new dialog. The album row's label is fixed from hasImages when create() runs. The click lambdas
 * read the listener fields only when a row is tapped, so a listener set after create() still takes
 * effect. Each row dismisses the sheet first and then runs its action, and a listener left null is
 * skipped without error.
 */
package com.briralix.date.ui.dialog.chat;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom sheet with 拍照, 从相册选择 and 取消; each row closes the sheet and calls its listener.
 */
public class ImagePickerDialog extends Dialog {

    /**
     * Package-private, so callers outside this package get instances only through Builder.create.
     */
    ImagePickerDialog(Activity activity) {
        super(activity);
    }

    /**
     * Collects the three listeners. Its setters come in two spellings, setOnXxxClickListener and
     * setXxxClickListener/setAlbumListener; setHasImages and setAlbumEnabled are one setting too.
     */
    public static class Builder {
        private final Activity activity;
        private CameraClickListener cameraClickListener;
        private AlbumListener albumListener;
        private CancelClickListener cancelClickListener;
        /**
         * Decides only the album row's text. It is read once in create(), so changing it
         * afterwards does not relabel a sheet that is already built.
         */
        private boolean hasImages;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * This setter and setCameraClickListener write the same field, so whichever is called last
         * wins.
         */
        public void setOnCameraClickListener(CameraClickListener listener) {
            cameraClickListener = listener;
        }

        public void setCameraClickListener(CameraClickListener listener) {
            cameraClickListener = listener;
        }

        public void setOnAlbumClickListener(AlbumListener listener) {
            albumListener = listener;
        }

        public void setAlbumListener(AlbumListener listener) {
            albumListener = listener;
        }

        public void setOnCancelClickListener(CancelClickListener listener) {
            cancelClickListener = listener;
        }

        public void setCancelClickListener(CancelClickListener listener) {
            cancelClickListener = listener;
        }

        /**
         * True once pictures are chosen: the album row then offers to add more.
         */
        public void setHasImages(boolean hasImages) {
            this.hasImages = hasImages;
        }

        public void setAlbumEnabled(boolean hasImages) {
            setHasImages(hasImages);
        }

        /**
         * The same Builder can create several sheets. They all share its listener fields, because
         * the lambdas capture the builder rather than copies of the listeners.
         */
        public Dialog create() {
            final ImagePickerDialog dialog = new ImagePickerDialog(activity);
            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setBackgroundColor(0xFFFFFFFF);
            layout.addView(row(dialog, "拍照", v -> {
                if (cameraClickListener != null) {
                    cameraClickListener.onCameraClick();
                }
            }));
            layout.addView(row(dialog, hasImages ? "从相册继续添加" : "从相册选择", v -> {
                if (albumListener != null) {
                    albumListener.onAlbumClick();
                }
            }));
            layout.addView(row(dialog, "取消", v -> {
                if (cancelClickListener != null) {
                    cancelClickListener.onCancelClick();
                }
            }));
            dialog.setContentView(layout);
            // Setting the window gravity to bottom and the width to MATCH_PARENT through the
            // window attributes is what makes the dialog a full-width sheet. Without these, the
            // window keeps the dialog's default centred, wrapped width.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(params);
            // Tapping outside only cancels the dialog. None of the three listeners runs, including
            // the cancel listener, which fires only for the 取消 row.
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }

        private TextView row(final Dialog dialog, String text, final View.OnClickListener action) {
            TextView tv = new TextView(activity);
            // Converts 15 dp to pixels and truncates. For example, density 2.0 gives 30 px and
            // density 1.5 gives 22.5, which becomes 22 px.
            int pad = (int) (15 * activity.getResources().getDisplayMetrics().density);
            tv.setPadding(pad, pad, pad, pad);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(16);
            tv.setText(text);
            // Dismissing before the action means a listener that opens the camera, gallery or
            // another dialog starts while the sheet is already closing.
            tv.setOnClickListener(v -> {
                dialog.dismiss();
                action.onClick(v);
            });
            return tv;
        }

        /**
         * Implement onCameraClick, or onClick (which onCameraClick calls by default).
         */
        public interface CameraClickListener {
            /**
             * With no abstract method this interface cannot be a lambda, so callers use anonymous
             * classes. If they override neither onCameraClick nor onClick, the tap does nothing.
             */
            default void onCameraClick() {
                onClick();
            }

            default void onClick() {
            }
        }

        /**
         * Implement onAlbumClick, or onClick (which onAlbumClick calls by default).
         */
        public interface AlbumListener {
            default void onAlbumClick() {
                onClick();
            }

            default void onClick() {
            }
        }

        /**
         * Implement onCancelClick, or onClick (which onCancelClick calls by default).
         */
        public interface CancelClickListener {
            default void onCancelClick() {
                onClick();
            }

            default void onClick() {
            }
        }
    }
}
