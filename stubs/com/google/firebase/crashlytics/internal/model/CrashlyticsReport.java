// Stand-in for Firebase Crashlytics' report model (firebase-crashlytics): only the file entry of a
// report's files payload, which app.report.files builds.
package com.google.firebase.crashlytics.internal.model;

public abstract class CrashlyticsReport {

    public abstract static class FilesPayload {

        /** One named file of the payload with its (gzipped) contents. */
        public static final class File {
            /**
             * Unlike the library's generated value class, this File defines no equals, hashCode or
             * toString of its own, so two files with the same name and the same bytes do not
             * compare equal.
             */
            private final String filename;
            private final byte[] contents;

            private File(String filename, byte[] contents) {
                this.filename = filename;
                this.contents = contents;
            }

            public static Builder builder() {
                return new Builder();
            }

            public String getFilename() {
                return filename;
            }

            public byte[] getContents() {
                return contents;
            }

            public static final class Builder {
                private String filename;
                private byte[] contents;

                public Builder setFilename(String filename) {
                    if (filename == null) {
                        throw new NullPointerException("Null filename");
                    }
                    this.filename = filename;
                    return this;
                }

                public Builder setContents(byte[] contents) {
                    if (contents == null) {
                        throw new NullPointerException("Null contents");
                    }
                    this.contents = contents;
                    return this;
                }

                public File build() {
                    if (filename == null || contents == null) {
                        throw new IllegalStateException("Missing filename or contents");
                    }
                    return new File(filename, contents);
                }
            }
        }
    }
}
