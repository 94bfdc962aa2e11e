/*
 * Plain holder for one category row: id, display name, image reference and subject. They are set
 * through the four-argument constructor and only read afterwards.
 */
package com.alrator.ScoreA1Easily.model;

/**
 * One row of Category or PUTMECategory.
 */
public class category {
    private int id;
    private String Name;
    private String Image;
    private String subject;

    public category() {
    }

    public category(int id, String name, String image, String subject) {
        this.id = id;
        Name = name;
        Image = image;
        this.subject = subject;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return Name;
    }

    public String getImage() {
        return Image;
    }

    public String getSubject() {
        return subject;
    }

}
