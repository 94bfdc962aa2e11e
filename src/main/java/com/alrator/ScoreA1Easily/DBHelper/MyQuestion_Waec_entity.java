/*
 * Holds one exam question record together with the learner's response to it, as a mutable bean
 * that only stores values. Values enter either through the 34-argument constructor, in one fixed
 * positional order, or one at a time through setters, and leave through the matching getters. No
 * accessor validates, converts or links one field to another. Any rule tying the correct answer to
 * the selected one, or filling in remark and score, lives in the callers that fill and read this
 * object.
 */
package com.alrator.ScoreA1Easily.DBHelper;

public class MyQuestion_Waec_entity {
    /**
     * Numeric key of the record; it stays 0 when the no-argument constructor is used and setId is
     * never called.
     */
    private int id;
    /**
     * Question content and answer key are all Strings, year and question_no included, so ordering
     * or arithmetic needs parsing by the caller: compared as text, "10" sorts before "9".
     */
    private String subject, year, exam_type, instruction, comprehension, questions,
            option_A, option_B, option_C, option_D,
            answer, explanation, option_code1, option_code2, option_code3, option_code4,
            question_no, option_code_answer;
    /**
     * Unlike every other field, these five flags have no access modifier, so code in this package
     * can read or write them directly without the accessors; each defaults to false.
     */
    boolean IsImageQuestion, IsImageOptionA, IsImageOptionB, IsImageOptionC, IsImageOptionD;
    /**
     * Image strings paired with the flags above; nothing here requires a flag to be true when its
     * image string is set, or the reverse.
     */
    private String Question_Imgage, option_img_A, option_img_B, option_img_C, option_img_D;
    /**
     * Response-side fields; score and time_spent are also text, and none of them is computed here
     * from the answer-key fields above.
     */
    private String answer_selected,
            remark, score,
            time_spent, option_code_answer_selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getExam_type() {
        return exam_type;
    }

    public void setExam_type(String exam_type) {
        this.exam_type = exam_type;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public String getComprehension() {
        return comprehension;
    }

    public void setComprehension(String comprehension) {
        this.comprehension = comprehension;
    }

    public String getQuestions() {
        return questions;
    }

    public void setQuestions(String questions) {
        this.questions = questions;
    }

    public String getOption_A() {
        return option_A;
    }

    public void setOption_A(String option_A) {
        this.option_A = option_A;
    }

    public String getOption_B() {
        return option_B;
    }

    public void setOption_B(String option_B) {
        this.option_B = option_B;
    }

    public String getOption_C() {
        return option_C;
    }

    public void setOption_C(String option_C) {
        this.option_C = option_C;
    }

    public String getOption_D() {
        return option_D;
    }

    public void setOption_D(String option_D) {
        this.option_D = option_D;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public String getOption_code1() {
        return option_code1;
    }

    public void setOption_code1(String option_code1) {
        this.option_code1 = option_code1;
    }

    public String getOption_code2() {
        return option_code2;
    }

    public void setOption_code2(String option_code2) {
        this.option_code2 = option_code2;
    }

    public String getOption_code3() {
        return option_code3;
    }

    public void setOption_code3(String option_code3) {
        this.option_code3 = option_code3;
    }

    public String getOption_code4() {
        return option_code4;
    }

    public void setOption_code4(String option_code4) {
        this.option_code4 = option_code4;
    }

    public String getQuestion_no() {
        return question_no;
    }

    public void setQuestion_no(String question_no) {
        this.question_no = question_no;
    }

    public String getOption_code_answer() {
        return option_code_answer;
    }

    public void setOption_code_answer(String option_code_answer) {
        this.option_code_answer = option_code_answer;
    }

    /**
     * Boolean accessors use the is/set prefix on a capitalised field, so JavaBeans-style tools see
     * the property as imageQuestion rather than IsImageQuestion.
     */
    public boolean isImageQuestion() {
        return IsImageQuestion;
    }

    public void setImageQuestion(boolean imageQuestion) {
        IsImageQuestion = imageQuestion;
    }

    public boolean isImageOptionA() {
        return IsImageOptionA;
    }

    public void setImageOptionA(boolean imageOptionA) {
        IsImageOptionA = imageOptionA;
    }

    public boolean isImageOptionB() {
        return IsImageOptionB;
    }

    public void setImageOptionB(boolean imageOptionB) {
        IsImageOptionB = imageOptionB;
    }

    public boolean isImageOptionC() {
        return IsImageOptionC;
    }

    public void setImageOptionC(boolean imageOptionC) {
        IsImageOptionC = imageOptionC;
    }

    public boolean isImageOptionD() {
        return IsImageOptionD;
    }

    public void setImageOptionD(boolean imageOptionD) {
        IsImageOptionD = imageOptionD;
    }

    public String getQuestion_Imgage() {
        return Question_Imgage;
    }

    public void setQuestion_Imgage(String question_Imgage) {
        Question_Imgage = question_Imgage;
    }

    public String getOption_img_A() {
        return option_img_A;
    }

    public void setOption_img_A(String option_img_A) {
        this.option_img_A = option_img_A;
    }

    public String getOption_img_B() {
        return option_img_B;
    }

    public void setOption_img_B(String option_img_B) {
        this.option_img_B = option_img_B;
    }

    public String getOption_img_C() {
        return option_img_C;
    }

    public void setOption_img_C(String option_img_C) {
        this.option_img_C = option_img_C;
    }

    public String getOption_img_D() {
        return option_img_D;
    }

    public void setOption_img_D(String option_img_D) {
        this.option_img_D = option_img_D;
    }

    public String getAnswer_selected() {
        return answer_selected;
    }

    public void setAnswer_selected(String answer_selected) {
        this.answer_selected = answer_selected;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getTime_spent() {
        return time_spent;
    }

    public void setTime_spent(String time_spent) {
        this.time_spent = time_spent;
    }

    /**
     * Counterpart of getOption_code_answer for the learner's choice; the class stores both values
     * but never compares them.
     */
    public String getOption_code_answer_selected() {
        return option_code_answer_selected;
    }

    public void setOption_code_answer_selected(String option_code_answer_selected) {
        this.option_code_answer_selected = option_code_answer_selected;
    }

    /**
     * Leaves every String null, every flag false and id 0, so a caller filling fields through
     * setters must set each field it later reads or handle null.
     */
    public MyQuestion_Waec_entity() {

    }

    /**
     * Takes all 34 values by position in the same order as the field declarations; most are
     * Strings, so swapping two of them, say subject and year, still compiles and silently stores
     * each in the other's field.
     */
    public MyQuestion_Waec_entity(int id, String subject, String year, String exam_type, String instruction, String comprehension,
                                  String questions, String option_A, String option_B, String option_C, String option_D,
                                  String answer, String explanation, String option_code1, String option_code2, String option_code3, String option_code4,
                                  String question_no, String option_code_answer, boolean isImageQuestion, boolean isImageOptionA, boolean isImageOptionB,
                                  boolean isImageOptionC, boolean isImageOptionD, String question_Imgage, String option_img_A, String option_img_B,
                                  String option_img_C, String option_img_D, String answer_selected, String remark, String score, String time_spent, String option_code_answer_selected) {
        this.id = id;
        this.subject = subject;
        this.year = year;
        this.exam_type = exam_type;
        this.instruction = instruction;
        this.comprehension = comprehension;
        this.questions = questions;
        this.option_A = option_A;
        this.option_B = option_B;
        this.option_C = option_C;
        this.option_D = option_D;
        this.answer = answer;
        this.explanation = explanation;
        this.option_code1 = option_code1;
        this.option_code2 = option_code2;
        this.option_code3 = option_code3;
        this.option_code4 = option_code4;
        this.question_no = question_no;
        this.option_code_answer = option_code_answer;
        // These five fields and Question_Imgage differ from their parameters only by the case of
        // the first letter, so a plain assignment without this already reaches the field.
        IsImageQuestion = isImageQuestion;
        IsImageOptionA = isImageOptionA;
        IsImageOptionB = isImageOptionB;
        IsImageOptionC = isImageOptionC;
        IsImageOptionD = isImageOptionD;
        Question_Imgage = question_Imgage;
        this.option_img_A = option_img_A;
        this.option_img_B = option_img_B;
        this.option_img_C = option_img_C;
        this.option_img_D = option_img_D;
        // Response values are accepted here too, so one call can restore both the question and a
        // recorded attempt; null arguments are stored as given.
        this.answer_selected = answer_selected;
        this.remark = remark;
        this.score = score;
        this.time_spent = time_spent;
        this.option_code_answer_selected = option_code_answer_selected;
    }
}
