// Stand-in for com.caimuhao.rxpicker.RxPicker (RxPicker, not served): start(activity) gives an Observable that,
// when subscribed, opens the system picker (ACTION_GET_CONTENT for images, several when not single) from a
// headless fragment, copies each chosen image into the cache folder and emits them as ImageItems (at most the
// upper limit); a cancelled pick completes without items. The camera option is not offered by this picker.
package com.caimuhao.rxpicker;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.caimuhao.rxpicker.bean.ImageItem;
import com.caimuhao.rxpicker.utils.RxPickerImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Opens the system document picker instead of RxPicker's own image grid, so the loader given to
 * init and the camera flag are stored but never used, unlike RxPicker, which draws its thumbnails
 * through that loader and adds a camera entry when the flag is set.
 */
public class RxPicker {
    private static RxPickerImageLoader imageLoader;

    private boolean single = true;
    private boolean camera;
    private int minCount = 1;
    private int maxCount = 9;

    private RxPicker() {
    }

    public static void init(RxPickerImageLoader loader) {
        imageLoader = loader;
    }

    public static RxPicker of() {
        return new RxPicker();
    }

    public RxPicker single(boolean single) {
        this.single = single;
        return this;
    }

    public RxPicker camera(boolean camera) {
        this.camera = camera;
        return this;
    }

    public RxPicker limit(int minCount, int maxCount) {
        this.minCount = minCount;
        this.maxCount = maxCount;
        return this;
    }

    public Observable<List<ImageItem>> start(final Activity activity) {
        return Observable.create(new ObservableOnSubscribe<List<ImageItem>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ImageItem>> emitter) {
                PickFragment fragment = new PickFragment();
                fragment.emitter = emitter;
                fragment.multiple = !single;
                fragment.maxCount = single ? 1 : maxCount;
                activity.getFragmentManager().beginTransaction()
                        .add(fragment, PickFragment.class.getName()).commitAllowingStateLoss();
                activity.getFragmentManager().executePendingTransactions();
            }
        });
    }

    /** Headless fragment that starts the system picker and receives its result. */
    public static final class PickFragment extends Fragment {
        private static final int REQUEST_PICK = 0x52;

        ObservableEmitter<List<ImageItem>> emitter;
        boolean multiple;
        int maxCount;
        private boolean started;

        @Override
        public void onResume() {
            super.onResume();
            if (!started && emitter != null) {
                started = true;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
                startActivityForResult(intent, REQUEST_PICK);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_PICK || emitter == null) {
                return;
            }
            List<Uri> uris = new ArrayList<>();
            if (resultCode == Activity.RESULT_OK && data != null) {
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
            }
            List<ImageItem> items = new ArrayList<>();
            for (Uri uri : uris) {
                if (items.size() >= maxCount) {
                    break;
                }
                File file = toFile(uri, items.size());
                if (file != null) {
                    items.add(new ImageItem(file.getAbsolutePath(), file.getName()));
                }
            }
            ObservableEmitter<List<ImageItem>> result = emitter;
            emitter = null;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (!items.isEmpty()) {
                result.onNext(items);
            }
            result.onComplete();
        }

        private File toFile(Uri uri, int index) {
            if ("file".equals(uri.getScheme())) {
                return new File(uri.getPath());
            }
            // Content URIs are copied into files under the cache folder, so the emitted paths
            // point to copies, whereas RxPicker reports each image's own path.
            File dir = new File(getActivity().getCacheDir(), "rxpicker");
            dir.mkdirs();
            File file = new File(dir, "pick_" + System.currentTimeMillis() + "_" + index + ".jpg");
            try (InputStream in = getActivity().getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                if (in == null) {
                    return null;
                }
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return file;
            } catch (Exception e) {
                return null;
            }
        }
    }
}
