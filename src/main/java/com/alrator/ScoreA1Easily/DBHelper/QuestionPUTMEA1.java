package com.alrator.ScoreA1Easily.DBHelper;

/**
 * One row of PUTMEQuestionAnswered, as DBHelper.getPUTMEQuestion reads it: the columns of a
 * JambQuestion, with the school the question belongs to.
 */
public class QuestionPUTMEA1 extends JambQuestion {
    /**
     * This is the school's card name, the same value as the "SchoolID" intent extra.
     */
    private String SchoolID;

    public QuestionPUTMEA1(int id, String questionText, String questionImage,
            String answerA, String answerB, String answerC, String answerD,
            String correctAnswer, boolean isImageQuestion, int categoryID, int examYear, int questionNo, String schoolID) {
        // The twelve shared columns pass through in JambQuestion's order.
        super(id, questionText, questionImage, answerA, answerB, answerC, answerD,
                correctAnswer, isImageQuestion, categoryID, examYear, questionNo);
        this.SchoolID = schoolID;
    }
}
