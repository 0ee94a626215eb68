package com.google.firebase.ml.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.util.ArrayList;

/**
 * Stand-in for Firebase ML Vision's on-device text recognizer (com.google.firebase:firebase-ml-vision),
 * which Maven Central doesn't serve. An OCR engine is not rebuilt here: every picture is answered
 * with a successful result that holds no text blocks.
 */
public class FirebaseVisionTextRecognizer {
    public Task<FirebaseVisionText> processImage(FirebaseVisionImage image) {
        return Tasks.forResult(new FirebaseVisionText(new ArrayList<>()));
    }
}
