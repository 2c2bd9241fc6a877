package com.TalroRix.Night.PhotoEditor;

/**
 * One row of the web service's app_images list.
 */
public class Movie {
    private final int id;
    private final String name;
    private final String image;
    private final String thumb;

    public Movie(int id, String name, String image, String thumb) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.thumb = thumb;
    }

    // The address of the row's thumbnail, which the online lists show.
    public String getThumb() {
        return thumb;
    }
}
