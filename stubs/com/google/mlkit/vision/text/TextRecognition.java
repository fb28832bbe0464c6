/*
 * Stand-in for ML Kit (not served): recognition hands on to Debian's tesseract command. The
 * command name comes from system property "mlkit.tesseract" (default "tesseract").
 */
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class TextRecognition {

    // One background thread for all recognisers; daemon so it never keeps the JVM alive.
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "mlkit-tesseract");
        t.setDaemon(true);
        return t;
    });

    private TextRecognition() {
    }

    @SuppressWarnings("deprecation") // Tasks.call is deprecated but still does the job
    public static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
        return image -> Tasks.call(EXECUTOR, () -> new Text(recognise(image.getBitmap())));
    }

    // Writes the bitmap as PNG, runs "tesseract <png> stdout" and returns the trimmed output.
    private static String recognise(Bitmap bitmap) throws IOException, InterruptedException {
        String command = System.getProperty("mlkit.tesseract", "tesseract");
        File png = File.createTempFile("ocr", ".png");
        File err = new File(png.getPath() + ".err");
        try {
            try (OutputStream out = new FileOutputStream(png)) {
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    throw new IOException("Could not write the image as PNG");
                }
            }
            Process process = new ProcessBuilder(command, png.getPath(), "stdout")
                    .redirectError(err)
                    .start();
            process.getOutputStream().close();
            String text = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (!process.waitFor(60, TimeUnit.SECONDS)) {
                process.destroyForcibly();
                throw new IOException(command + " timed out");
            }
            if (process.exitValue() != 0) {
                String detail = Files.readString(err.toPath(), StandardCharsets.UTF_8);
                throw new IOException(command + " failed with exit code " + process.exitValue()
                        + ": " + detail.trim());
            }
            return text.trim();
        } finally {
            png.delete();
            err.delete();
        }
    }
}
