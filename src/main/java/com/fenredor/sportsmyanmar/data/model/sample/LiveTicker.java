/*
 * Immutable live ticker entry with an id, an int image value, description text, a time string and
 * a flag for whether an image is included.
 */
package com.fenredor.sportsmyanmar.data.model.sample;

public final class LiveTicker {
    private final int id;
    /**
     * Unlike Media, the image here is an int rather than a string, and nothing ties it to the
     * isIncludeImg flag.
     */
    private final int image;
    private final String description;
    private final String time;
    private final boolean isIncludeImg;

    public final String getDescription() {
        return this.description;
    }

    public final int getId() {
        return this.id;
    }

    public final int getImage() {
        return this.image;
    }

    public final String getTime() {
        return this.time;
    }

    public final boolean isIncludeImg() {
        return this.isIncludeImg;
    }

    public LiveTicker(int id, int image, String description, String time, boolean isIncludeImg) {
        this.id = id;
        this.image = image;
        this.description = description;
        this.time = time;
        this.isIncludeImg = isIncludeImg;
    }
}
