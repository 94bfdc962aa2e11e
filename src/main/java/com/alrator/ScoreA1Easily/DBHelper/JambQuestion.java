/*
 * Holds one question row as a value object: the constructor takes every column in table order, and
 * with no setters a built instance is only read through its getters.
 */
package com.alrator.ScoreA1Easily.DBHelper;

/**
 * One row of JambQuestion, as DBHelper.getQuestionByCategory reads it.
 */
public class JambQuestion {
    private int ID;
    private String QuestionText;
    private String QuestionImage;
    private String AnswerA;
    private String AnswerB;
    private String AnswerC;
    private String AnswerD;
    /**
     * Stored as the row gives it; nothing here checks it against AnswerA to AnswerD.
     */
    private String CorrectAnswer;
    private boolean IsImageQuestion;
    private int CategoryID;
    private int ExamYear;
    /**
     * The question's number within its set, separate from ID, the row key;
     * QuestionActivitypostutme matches the result grid's number against it.
     */
    private int QuestionNo;

    /**
     * Arguments are stored without checks, so null strings stay null.
     */
    public JambQuestion(int id, String questionText, String questionImage,
            String answerA, String answerB, String answerC, String answerD,
            String correctAnswer, boolean isImageQuestion, int categoryID, int examYear, int questionNo) {
        this.ID = id;
        this.QuestionText = questionText;
        this.QuestionImage = questionImage;
        this.AnswerA = answerA;
        this.AnswerB = answerB;
        this.AnswerC = answerC;
        this.AnswerD = answerD;
        this.CorrectAnswer = correctAnswer;
        this.IsImageQuestion = isImageQuestion;
        this.CategoryID = categoryID;
        this.ExamYear = examYear;
        this.QuestionNo = questionNo;
    }

    public int getId() {
        return ID;
    }

    public String getQuestionText() {
        return QuestionText;
    }

    public String getQuestionImage() {
        return QuestionImage;
    }

    public String getAnswerA() {
        return AnswerA;
    }

    public String getAnswerB() {
        return AnswerB;
    }

    public String getAnswerC() {
        return AnswerC;
    }

    public String getAnswerD() {
        return AnswerD;
    }

    public String getCorrectAnswer() {
        return CorrectAnswer;
    }

    public boolean isImageQuestion() {
        return IsImageQuestion;
    }

    public int getQuestionNo() {
        return QuestionNo;
    }
}
