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

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
