package com.renrira.ssms.common;

import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick images from the device and hands the picked uris to the observers. Must be
 * made while the activity is being created.
 */
public class ImagePickerManager {
    private final List<OnImagesPickedObserver> observers = new ArrayList<>();
    private final ActivityResultLauncher<String> launcher;

    public ImagePickerManager(ComponentActivity activity) {
        // Observers are read when the result arrives, so ones added after start() still receive
        // it. A cancelled pick delivers an empty list.
        launcher = activity.registerForActivityResult(new ActivityResultContracts.GetMultipleContents(), uriList -> {
            for (OnImagesPickedObserver observer : observers) {
                observer.listener.onImagesPicked(uriList);
            }
        });
    }

    public void addObserver(OnImagesPickedObserver observer) {
        observers.add(observer);
    }

    public void start() {
        launcher.launch("image/*");
    }

    /**
     * Wraps a listener so it can be handed to addObserver.
     */
    public static class OnImagesPickedObserver {
        public interface Listener {
            void onImagesPicked(List<Uri> uriList);
        }

        private final Listener listener;

        public OnImagesPickedObserver(Listener listener) {
            this.listener = listener;
        }
    }
}
