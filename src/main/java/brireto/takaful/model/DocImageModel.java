/*
 * Pairs a File with a file Uri built from it once at construction, plus a title; every field is
 * final.
 */
package brireto.takaful.model;

import android.net.Uri;

import java.io.File;

public class DocImageModel {
    private final Uri path;
    private final File file;
    private final String title;

    public DocImageModel(File file, String title) {
        this.file=file;
        this.path = Uri.fromFile(file);
        this.title = title;

    }

    public Uri getPath() {
        return path;
    }

    public File getFile() {
        return file;
    }
}
