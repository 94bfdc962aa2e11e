package com.alrator.ScoreA1Easily;

/**
 * One card of a grid: its name, the line under it and its picture resource.
 */
public class Label_pic {
    private String name;
    private String numOfSongs;
    private int thumbnail;

    public Label_pic(String name, String numOfSongs, int thumbnail) {
        this.name = name;
        this.numOfSongs = numOfSongs;
        this.thumbnail = thumbnail;
    }

    public String getName() {
        return name;
    }

    public String getNumOfSongs() {
        return numOfSongs;
    }

    public int getThumbnail() {
        return thumbnail;
    }
}
