/* Stand-in for ML Kit (not served): marker for recogniser options. */
package com.google.mlkit.vision.text;

public interface TextRecognizerOptionsInterface {
}
