// Stand-in for PictureSelector's com.luck.picture.lib.entity.LocalMedia: one picked item, with the properties the app reads.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String path;
    private String mimeType;
    private long size;
    private int width;
    private int height;

    public LocalMedia() {
    }

    /** path is the picked item's uri as a string; size in bytes, width and height in pixels (0 when unknown). */
    public LocalMedia(String path, String mimeType, long size, int width, int height) {
        this.path = path;
        this.mimeType = mimeType;
        this.size = size;
        this.width = width;
        this.height = height;
    }

    public String getPath() {
        return path;
    }

    public String getMimeType() {
        return mimeType;
    }

    public long getSize() {
        return size;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return "LocalMedia{path=" + path + ", mimeType=" + mimeType + ", size=" + size
                + ", width=" + width + ", height=" + height + "}";
    }
}
