package com.alrator.ScoreA1Easily;

/**
 * One card of a grid: its name, the line under it and its picture resource.
 */
public class Label_pic {
    private String name;
    private String caption;
    /**
     * This holds a drawable resource id, which Glide loads into the card.
     */
    private int thumbnail;

    public Label_pic(String name, String caption, int thumbnail) {
        this.name = name;
        this.caption = caption;
        this.thumbnail = thumbnail;
    }

    public String getName() {
        return name;
    }

    public String getCaption() {
        return caption;
    }

    public int getThumbnail() {
        return thumbnail;
    }
}
