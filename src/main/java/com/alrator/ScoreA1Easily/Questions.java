/*
 * Holds one practice question as plain fields. Every value is set once by the 18-argument
 * constructor and read back through getters. There are no setters, so an instance does not change
 * after it is built.
 */
package com.alrator.ScoreA1Easily;

/**
 * One practice question of the basic version's list. option_code_answer is the number (1-4) of
 * the right option.
 */
public class Questions {
    /**
     * The subject, year and exam_type fields are kept as free text; nothing restricts their
     * values.
     */
    private String subject;
    private String year;
    private String exam_type;
    private String instruction;
    private String comprehension;
    private String question;
    private String option_A;
    private String option_B;
    private String option_C;
    private String option_D;
    /**
     * answer and option_code_answer are separate fields, and the constructor does not check that
     * they name the same option.
     */
    private String answer;
    private String explanation;
    private String option_code1;
    private String option_code2;
    private String option_code3;
    private String option_code4;
    /**
     * The question number is kept as text, not as a number.
     */
    private String question_no;
    private int option_code_answer;

    /**
     * Leaves every String null and option_code_answer at 0, which is outside the 1 to 4 range.
     * Student's public no-argument constructor builds through this one.
     */
    Questions() {
    }

    /**
     * Arguments are copied straight into the fields in declaration order. Nothing is validated or
     * trimmed, so null values pass through unchanged.
     */
    public Questions(String subject, String year, String exam_type, String instruction,
                     String comprehension, String question, String option_A, String option_B,
                     String option_C, String option_D, String answer, String explanation,
                     String option_code1, String option_code2, String option_code3, String option_code4,
                     String question_no, int option_code_answer) {
        this.subject = subject;
        this.year = year;
        this.exam_type = exam_type;
        this.instruction = instruction;
        this.comprehension = comprehension;
        this.question = question;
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
    }

    public String getSubject() {
        return subject;
    }

    public String getYear() {
        return year;
    }

    public String getExam_type() {
        return exam_type;
    }

    public String getInstruction() {
        return instruction;
    }

    public String getComprehension() {
        return comprehension;
    }

    public String getQuestion() {
        return question;
    }

    public String getOption_A() {
        return option_A;
    }

    public String getOption_B() {
        return option_B;
    }

    public String getOption_C() {
        return option_C;
    }

    public String getOption_D() {
        return option_D;
    }

    public String getAnswer() {
        return answer;
    }

    public String getExplanation() {
        return explanation;
    }

    public String getOption_code1() {
        return option_code1;
    }

    public String getOption_code2() {
        return option_code2;
    }

    public String getOption_code3() {
        return option_code3;
    }

    public String getOption_code4() {
        return option_code4;
    }

    public String getQuestion_no() {
        return question_no;
    }

    public int getOption_code_answer() {
        return option_code_answer;
    }
}
