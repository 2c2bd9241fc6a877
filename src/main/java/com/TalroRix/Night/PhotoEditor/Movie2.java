package com.TalroRix.Night.PhotoEditor;

/**
 * A row of the second online list; the same fields as Movie.
 */
public class Movie2 extends Movie {
    public Movie2(int id, String name, String image, String thumb) {
        super(id, name, image, thumb);
    }
}
