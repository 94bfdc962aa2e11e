/*
 * Holds one posted message and its poster's name as strings with getters and setters. The
 * constructor sets only these two, so message_typed stays null until setMessage_typed is called.
 */
package com.alrator.ScoreA1Easily;

public class A1_Group_Product {

    private String message_posted;
    private String posted_by;

    private String message_typed;

    public A1_Group_Product(String message_posted, String posted_by) {
        this.message_posted = message_posted;
        this.posted_by = posted_by;
    }

    public String getMessage_posted() {
        return message_posted;
    }

    /**
     * Replaces the HTML that the adapter renders for this item the next time it is bound.
     */
    public void setMessage_posted(String post_msg) {
        message_posted = post_msg;
    }

    public String getPosted_by() {
        return posted_by;
    }

    public void setPosted_by(String post_by) {
        posted_by = post_by;
    }


    public String getMessage_typed() {
        return message_typed;
    }

    public void setMessage_typed(String post_msg) {
        message_typed = post_msg;
    }

}
