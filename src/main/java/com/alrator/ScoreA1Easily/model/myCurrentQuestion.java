package com.alrator.ScoreA1Easily.model;

/**
 * A question's number and its answer status, kept as the text stored in the database
 * ("RIGHT_ANSWER", "WRONG_ANSWER", "Not Attempted", ...).
 */
public class myCurrentQuestion {
    private int questionIndex;
    /**
     * Compared as stored text, so case and spacing matter: "Not Attempted" is not "not attempted".
     */
    private String type;

    public myCurrentQuestion(int questionIndex, String type) {
        this.questionIndex = questionIndex;
        this.type = type;
    }

    public int getQuestionIndex() {
        return questionIndex;
    }

    public String getType() {
        return type;
    }

}
