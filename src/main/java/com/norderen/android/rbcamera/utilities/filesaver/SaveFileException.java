/*
 * Checked exception signalling that an image file could not be created or written.
 */
package com.norderen.android.rbcamera.utilities.filesaver;

public class SaveFileException extends Exception {

    public SaveFileException(String message, Throwable cause) {
        super(message, cause);
    }

    public SaveFileException(String message) {
        super(message);
    }
}
