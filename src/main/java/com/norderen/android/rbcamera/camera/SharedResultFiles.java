/*
 * Holds one process-wide, mutable list of ResultFile records, reached statically; the constructor
 * throws, so no instance is made.
 */
package com.norderen.android.rbcamera.camera;

import com.norderen.android.rbcamera.ResultFile;

import java.util.ArrayList;
import java.util.List;

public final class SharedResultFiles {

    public static List<ResultFile> resultFiles = new ArrayList<>();

    public SharedResultFiles() {
        throw new AssertionError("Class not designed for instantiation");
    }
}
