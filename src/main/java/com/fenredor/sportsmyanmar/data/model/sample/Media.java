/*
 * Immutable media entry pairing a numeric id with image, title and link strings, all set once in
 * the constructor.
 */
package com.fenredor.sportsmyanmar.data.model.sample;

public final class Media {
    private final int id;
    private final String image;
    private final String title;
    private final String link;

    public final int getId() {
        return this.id;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getLink() {
        return this.link;
    }

    public final String getTitle() {
        return this.title;
    }

    public Media(int id, String image, String title, String link) {
        this.id = id;
        this.image = image;
        this.title = title;
        this.link = link;
    }
}
