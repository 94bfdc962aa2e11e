package com.alrator.ScoreA1Easily.DBHelper;

/**
 * One row of PUTMEQuestionAnswered, as DBHelper.getPUTMEQuestion reads it.
 */
public class QuestionPUTMEA1 {
    private int ID;
    private String QuestionText;
    private String QuestionImage;
    private String AnswerA;
    private String AnswerB;
    private String AnswerC;
    private String AnswerD;
    private String CorrectAnswer;
    private boolean IsImageQuestion;
    private int CategoryID;
    private int ExamYear;
    private int QuestionNo;
    private String SchoolID;

    public QuestionPUTMEA1(int id, String questionText, String questionImage,
            String answerA, String answerB, String answerC, String answerD,
            String correctAnswer, boolean isImageQuestion, int categoryID, int examYear, int questionNo, String schoolID) {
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
        this.SchoolID = schoolID;
    }

    public int getId() {
        return ID;
    }

    public void setId(int id) {
        this.ID = id;
    }

    public String getQuestionText() {
        return QuestionText;
    }

    public void setQuestionText(String questionText) {
        this.QuestionText = questionText;
    }

    public String getQuestionImage() {
        return QuestionImage;
    }

    public void setQuestionImage(String questionImage) {
        this.QuestionImage = questionImage;
    }

    public String getAnswerA() {
        return AnswerA;
    }

    public void setAnswerA(String answerA) {
        this.AnswerA = answerA;
    }

    public String getAnswerB() {
        return AnswerB;
    }

    public void setAnswerB(String answerB) {
        this.AnswerB = answerB;
    }

    public String getAnswerC() {
        return AnswerC;
    }

    public void setAnswerC(String answerC) {
        this.AnswerC = answerC;
    }

    public String getAnswerD() {
        return AnswerD;
    }

    public void setAnswerD(String answerD) {
        this.AnswerD = answerD;
    }

    public String getCorrectAnswer() {
        return CorrectAnswer;
    }

    public void setCorrectAnswer(String correctAnswer) {
        this.CorrectAnswer = correctAnswer;
    }

    public boolean isImageQuestion() {
        return IsImageQuestion;
    }

    public void setImageQuestion(boolean isImageQuestion) {
        this.IsImageQuestion = isImageQuestion;
    }

    public int getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(int categoryID) {
        this.CategoryID = categoryID;
    }

    public int getExamYear() {
        return ExamYear;
    }

    public void setExamYear(int examYear) {
        this.ExamYear = examYear;
    }

    public int getQuestionNo() {
        return QuestionNo;
    }

    public void setQuestionNo(int questionNo) {
        this.QuestionNo = questionNo;
    }

    public String getSchoolID() {
        return SchoolID;
    }

    public void setSchoolID(String schoolID) {
        this.SchoolID = schoolID;
    }
}
