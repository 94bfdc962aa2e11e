/*
 * Defines the app's SQLite schema and the reads and writes made against it. onCreate builds 39
 * tables the first time the database file is opened. The other methods open the writable database
 * for a single statement, and the insert and read methods close it again before returning.
 * Question rows arrive as string maps keyed by column name and go into one table per subject: a
 * JAMB family of tables holds text-only questions, and a WAEC family adds image flags and image
 * paths. PUTME questions and categories, answered rows built from a Student, and the putd rows
 * read and updated by question_no each use their own tables. The class keeps no state of its own
 * beyond name constants, so every key or column name used below must match the CREATE statements
 * in onCreate.
 */
package com.alrator.ScoreA1Easily;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;

/**
 * Extending SQLiteOpenHelper means the platform calls onCreate once, when the database file does
 * not yet exist. It calls onUpgrade when the stored version is lower than the one passed to the
 * constructor. getWritableDatabase, which every data method below calls, is what triggers either
 * call, so the first method used on a fresh install also pays for building the whole schema.
 */
public class MyDBHandler extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "MY_PUTME.db";
    /**
     * Names the table that addHandler writes to. onCreate derives this table's CREATE statement
     * from the All_table_answer_waec one by swapping that name for this constant. Changing the
     * value therefore renames the table only in database files created afterwards, while
     * addHandler immediately starts writing to the new name.
     */
    public static final String TABLE_NAME = "post_utme";
	/**
	 * First column of post_utme, put in front of the copied WAEC answer columns by onCreate. It is
	 * declared plain integer rather than primary key, so two rows may share a StudentID. The id
	 * column after it is the INTEGER PRIMARY KEY that SQLite fills on its own because addHandler
	 * never supplies it.
	 */
	public static final String COLUMN_ID = "StudentID";
        /**
         * From here to COLUMN_OPTION_CODE_ANSWER the values match the leading column names of the
         * subject and answer tables. ContentValues pairs values with columns by name, so
         * addHandler's puts line up with post_utme no matter where each column sits in the CREATE
         * statement.
         */
        public static final String COLUMN_SUBJECT = "subject";
        public static final String COLUMN_YEAR = "year";
        public static final String COLUMN_EXAM_TYPE = "exam_type";
        public static final String COLUMN_INSTRUCTION = "instruction";
        public static final String COLUMN_COMPREHENSION = "comprehension";
        public static final String COLUMN_QUESTIONS = "questions";
        /**
         * The schema spells these columns option_A to option_D, while these constants are lower
         * case. SQLite compares column names case-insensitively, so option_a and option_A name the
         * same column and addHandler's puts still land in the right place.
         */
        public static final String COLUMN_OPTION_A = "option_a";
        public static final String COLUMN_OPTION_B = "option_b";
        public static final String COLUMN_OPTION_C = "option_c";
        public static final String COLUMN_OPTION_D = "option_d";
        public static final String COLUMN_ANSWER = "answer";
        public static final String COLUMN_EXPLANATION = "explanation";
        /**
         * The four option code columns exist in post_utme and in the per-subject tables but not in
         * putd. Of the methods here, only addHandler writes them through these constants.
         */
        public static final String COLUMN_OPTION_CODE1 = "option_code1";
        public static final String COLUMN_OPTION_CODE2 = "option_code2";
        public static final String COLUMN_OPTION_CODE3 = "option_code3";
        public static final String COLUMN_OPTION_CODE4 = "option_code4";
        /**
         * question_no is declared text in every table that has it. updateHandler uses this
         * constant both as the value it sets and as the column in its WHERE clause, so the
         * comparison there is between a text column and an integer literal.
         */
        public static final String COLUMN_QUESTION_NO = "question_no";
        public static final String COLUMN_OPTION_CODE_ANSWER = "option_code_answer";
	/**
	 * This constant and the three after it are the columns that record a learner's response. Both
	 * putd and post_utme have them. updateHandler writes all four into putd, and addHandler writes
	 * them into post_utme together with the question fields.
	 */
	public static final String COLUMN_ANSWER_SELECTED = "answer_selected";
	public static final String COLUMN_REMARK = "remark";
	public static final String COLUMN_SCORE = "score";
	public static final String COLUMN_OPTION_CODE_ANSWER_SELECTED = "option_code_answer_selected";
		
	/**
	 * Passes every argument straight to SQLiteOpenHelper without opening anything, so the file is
	 * created only on the first getWritableDatabase call. The helper throws
	 * IllegalArgumentException for a version below 1, and a null name gives an in-memory database
	 * that disappears when it is closed.
	 */
	public MyDBHandler(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		// The helper stores name, factory and version here. Whatever version the caller passes is
		// the one compared with the stored version on every open, and that comparison decides
		// whether onUpgrade runs.
		super(context, name, factory, version);

	}

	/**
	 * Runs inside the transaction that SQLiteOpenHelper opens around it. If any execSQL below
	 * throws, none of the tables survive and the next open tries the whole schema again. The
	 * statements run in a fixed order that the derived tables depend on: putd is copied after
	 * JambQuestion, the ALTER follows PUTMECategory, and post_utme is copied after
	 * All_table_answer_waec. check_pin_jamb declares no primary key, so its rows are told apart
	 * only by SQLite's hidden rowid.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// The JambQuestion layout has 18 columns, starting with _id, and has no exam_type or
		// option_code1 to option_code4 columns. The putd table is made from this same string by
		// replacing its leading "create table JambQuestion(" text, so any edit here changes both
		// tables. The prefix must stay exactly as written, or the replace finds nothing and runs
		// this same CREATE a second time.
		String CREATE_productS_TABLE = "create table JambQuestion("
				+ "_id integer primary key, "
                                + "subject text, "
                                + "year text, "
                                + "instruction text, "
                                + "comprehension text, "
                                + "questions text, "
                                + "option_A text, "
                                + "option_B text, "
                                + "option_C text, "
                                + "option_D text, "
                                + "answer text, "
				+ "explanation text,  "
                                + "question_no text, "
                                + "option_code_answer text,"
                                + "answer_selected text, "
				+ "remark text, "
                                + "score text, "
                                + "option_code_answer_selected text )";
        
        
        // Creates PUTMECategory with three columns. The ALTER after it adds a fourth, subject, so
        // it must run after this statement. Rows written by insertSubjectCategoryPUTME leave
        // subject NULL because that method puts only Name and Image.
        String CREATE_PUTMECATEGORY_TABLE = "create table PUTMECategory("
				+ "ID integer primary key, "
                                + "Name text, "
                                + "Image text)";
        
        // PUTMEQuestion has 13 columns, and four of them (IsImageQuestion, CategoryID, ExamYear,
        // QuestionNo) are declared integer. insertQuestionPUTME supplies them as strings, and
        // SQLite's integer affinity stores a numeric string such as "12" as the integer 12.
        String CREATE_PUTMEQUESTION_TABLE = "create table PUTMEQuestion("
				+ "ID integer primary key, "
                                + "QuestionText text, "
                                + "QuestionImage text, "
                                + "AnswerA text, "
                                + "AnswerB text, "
                                + "AnswerC text, "
                                + "AnswerD text, "
                                + "CorrectAnswer text, "
                                + "IsImageQuestion integer, "
                                + "CategoryID integer, "
                                + "ExamYear integer, "
                                + "QuestionNo integer, "
                                + "SchoolID text)";
        
        // Same columns as PUTMEQuestion plus AnswerSelected, which sits between ExamYear and
        // QuestionNo. A positional copy such as INSERT ... SELECT * from PUTMEQuestion would shift
        // QuestionNo into AnswerSelected, so copying between the two tables needs an explicit
        // column list.
        String CREATE_PUTMEQUESTIONANSWERED_TABLE = "create table PUTMEQuestionAnswered("
				+ "ID integer primary key, "
                                + "QuestionText text, "
                                + "QuestionImage text, "
                                + "AnswerA text, "
                                + "AnswerB text, "
                                + "AnswerC text, "
                                + "AnswerD text, "
                                + "CorrectAnswer text, "
                                + "IsImageQuestion integer, "
                                + "CategoryID integer, "
                                + "ExamYear integer, "
                                + "AnswerSelected text , "
                                + "QuestionNo integer, "
                                + "SchoolID text)";
        
        // ENGLISH TABLE
         String CREATE_ENGLISH_TABLE = "create table English_table_Jamb("
                                + "id INTEGER PRIMARY KEY,"
                                + "subject text, "
                                + "year text, "
                                + "exam_type text,"
                                + "instruction text, "
                                + "comprehension text, "
                                + "questions text, "
                                + "option_A text, "
                                + "option_B text, "
                                + "option_C text, "
                                + "option_D text, "
                                + "answer text, "
                                + "explanation text, "
                                + "option_code1 text, "
                                + "option_code2 text, "
                                + "option_code3 text, "
                                + "option_code4 text,"
                                + "question_no text, "
                                + "option_code_answer text)";
		
         // CHEMISTRY TABLE
        String CREATE_CHEMISTRY_TABLE = "create table Chemistry_table_Jamb("
                                + "id INTEGER PRIMARY KEY,"
                                + "subject text, "
                                + "year text, "
                                + "exam_type text,"
                                + "instruction text, "
                                + "comprehension text, "
                                + "questions text, "
                                + "option_A text, "
                                + "option_B text, "
                                + "option_C text, "
                                + "option_D text, "
                                + "answer text, "
                                + "explanation text, "
                                + "option_code1 text, "
                                + "option_code2 text, "
                                + "option_code3 text, "
                                + "option_code4 text,"
                                + "question_no text, "
                                + "option_code_answer text)";
        
        
         // PHYSICS TABLE
        String CREATE_PHYSICS_TABLE = "create table Physics_table_Jamb("
                                + "id INTEGER PRIMARY KEY,"
                                + "subject text, "
                                + "year text, "
                                + "exam_type text,"
                                + "instruction text, "
                                + "comprehension text, "
                                + "questions text, "
                                + "option_A text, "
                                + "option_B text, "
                                + "option_C text, "
                                + "option_D text, "
                                + "answer text, "
                                + "explanation text, "
                                + "option_code1 text, "
                                + "option_code2 text, "
                                + "option_code3 text, "
                                + "option_code4 text,"
                                + "question_no text, "
                                + "option_code_answer text)";
        
        // BIOLOGY TABLE
        String CREATE_BIOLOGY_TABLE = "create table Biology_table_Jamb("
                                + "id INTEGER PRIMARY KEY,"
                                + "subject text, "
                                + "year text, "
                                + "exam_type text,"
                                + "instruction text, "
                                + "comprehension text, "
                                + "questions text, "
                                + "option_A text, "
                                + "option_B text, "
                                + "option_C text, "
                                + "option_D text, "
                                + "answer text, "
                                + "explanation text, "
                                + "option_code1 text, "
                                + "option_code2 text, "
                                + "option_code3 text, "
                                + "option_code4 text,"
                                + "question_no text, "
                                + "option_code_answer text)";
        
    // ECONOMICS TABLE
    String CREATE_ECONOMICS_TABLE = "create table Economics_table_Jamb("
                            + "id INTEGER PRIMARY KEY,"
                            + "subject text, "
                            + "year text, "
                            + "exam_type text,"
                            + "instruction text, "
                            + "comprehension text, "
                            + "questions text, "
                            + "option_A text, "
                            + "option_B text, "
                            + "option_C text, "
                            + "option_D text, "
                            + "answer text, "
                            + "explanation text, "
                            + "option_code1 text, "
                            + "option_code2 text, "
                            + "option_code3 text, "
                            + "option_code4 text,"
                            + "question_no text, "
                            + "option_code_answer text)";
    
    // MATHEMATICS_TABLE
    String CREATE_MATHS_TABLE = "create table Mathematics_table_Jamb("
                            + "id INTEGER PRIMARY KEY,"
                            + "subject text, "
                            + "year text, "
                            + "exam_type text,"
                            + "instruction text, "
                            + "comprehension text, "
                            + "questions text, "
                            + "option_A text, "
                            + "option_B text, "
                            + "option_C text, "
                            + "option_D text, "
                            + "answer text, "
                            + "explanation text, "
                            + "option_code1 text, "
                            + "option_code2 text, "
                            + "option_code3 text, "
                            + "option_code4 text,"
                            + "question_no text, "
                            + "option_code_answer text)";

        
        
    // GEOGRAPHY TABLE
    String CREATE_GEOGRAPHY_TABLE = "create table Geography_table_Jamb("
                            + "id INTEGER PRIMARY KEY,"
                            + "subject text, "
                            + "year text, "
                            + "exam_type text,"
                            + "instruction text, "
                            + "comprehension text, "
                            + "questions text, "
                            + "option_A text, "
                            + "option_B text, "
                            + "option_C text, "
                            + "option_D text, "
                            + "answer text, "
                            + "explanation text, "
                            + "option_code1 text, "
                            + "option_code2 text, "
                            + "option_code3 text, "
                            + "option_code4 text,"
                            + "question_no text, "
                            + "option_code_answer text)";
        
    // LITERATURE IN ENGLISH TABLE
    String CREATE_LITERATURE_TABLE = "create table Literature_table_Jamb("
                            + "id INTEGER PRIMARY KEY,"
                            + "subject text, "
                            + "year text, "
                            + "exam_type text,"
                            + "instruction text, "
                            + "comprehension text, "
                            + "questions text, "
                            + "option_A text, "
                            + "option_B text, "
                            + "option_C text, "
                            + "option_D text, "
                            + "answer text, "
                            + "explanation text, "
                            + "option_code1 text, "
                            + "option_code2 text, "
                            + "option_code3 text, "
                            + "option_code4 text,"
                            + "question_no text, "
                            + "option_code_answer text)";
        
        
    // GOVERNMENT TABLE
    String CREATE_GOVT_TABLE = "create table Government_table_Jamb("
                            + "id INTEGER PRIMARY KEY,"
                            + "subject text, "
                            + "year text, "
                            + "exam_type text,"
                            + "instruction text, "
                            + "comprehension text, "
                            + "questions text, "
                            + "option_A text, "
                            + "option_B text, "
                            + "option_C text, "
                            + "option_D text, "
                            + "answer text, "
                            + "explanation text, "
                            + "option_code1 text, "
                            + "option_code2 text, "
                            + "option_code3 text, "
                            + "option_code4 text,"
                            + "question_no text, "
                            + "option_code_answer text)";
        
        
    // CRS TABLE
    String CREATE_CRS_TABLE = "create table CRS_table_Jamb("
                            + "id INTEGER PRIMARY KEY,"
                            + "subject text, "
                            + "year text, "
                            + "exam_type text,"
                            + "instruction text, "
                            + "comprehension text, "
                            + "questions text, "
                            + "option_A text, "
                            + "option_B text, "
                            + "option_C text, "
                            + "option_D text, "
                            + "answer text, "
                            + "explanation text, "
                            + "option_code1 text, "
                            + "option_code2 text, "
                            + "option_code3 text, "
                            + "option_code4 text,"
                            + "question_no text, "
                            + "option_code_answer text)";
    

        
    // ACCOUNT TABLE
    String CREATE_ACCOUNT_TABLE = "create table Account_table_Jamb("
                            + "id INTEGER PRIMARY KEY,"
                            + "subject text, "
                            + "year text, "
                            + "exam_type text,"
                            + "instruction text, "
                            + "comprehension text, "
                            + "questions text, "
                            + "option_A text, "
                            + "option_B text, "
                            + "option_C text, "
                            + "option_D text, "
                            + "answer text, "
                            + "explanation text, "
                            + "option_code1 text, "
                            + "option_code2 text, "
                            + "option_code3 text, "
                            + "option_code4 text,"
                            + "question_no text, "
                            + "option_code_answer text)";
        
    // COMMERCE TABLE
    String CREATE_COMMERCE_TABLE = "create table Commerce_table_Jamb("
                            + "id INTEGER PRIMARY KEY,"
                            + "subject text, "
                            + "year text, "
                            + "exam_type text,"
                            + "instruction text, "
                            + "comprehension text, "
                            + "questions text, "
                            + "option_A text, "
                            + "option_B text, "
                            + "option_C text, "
                            + "option_D text, "
                            + "answer text, "
                            + "explanation text, "
                            + "option_code1 text, "
                            + "option_code2 text, "
                            + "option_code3 text, "
                            + "option_code4 text,"
                            + "question_no text, "
                            + "option_code_answer text)";
        
        
    // IRS TABLE
    String CREATE_IRS_TABLE = "create table IRS_table_Jamb("
                            + "id INTEGER PRIMARY KEY,"
                            + "subject text, "
                            + "year text, "
                            + "exam_type text,"
                            + "instruction text, "
                            + "comprehension text, "
                            + "questions text, "
                            + "option_A text, "
                            + "option_B text, "
                            + "option_C text, "
                            + "option_D text, "
                            + "answer text, "
                            + "explanation text, "
                            + "option_code1 text, "
                            + "option_code2 text, "
                            + "option_code3 text, "
                            + "option_code4 text,"
                            + "question_no text, "
                            + "option_code_answer text)";
        
        
        
        // PROFILE TABLE
        String CREATE_PROFILE_TABLE =   "create table profile_table("
                                        + "id INTEGER PRIMARY KEY, "
                                        + "name text, "
                                        + "nickname text, "
                                        + "phone text, "
                                        + "email text, "
                                        + "favourite_school text, "
                                        + "discipline text)";
        
        // PRIZE TABLE
        String CREATE_PRIZE_TABLE = "create table prize_table("
                                    + "id INTEGER PRIMARY KEY, "
                                    + "status text, "
                                    + "reason text, "
                                    + "winned_point text, "
                                    + "activation_code text, "
                                    + "name text, "
                                    + "phone text, "
                                    + "plan text, "
                                    + "Enroll_status text)";

        // ALL ANSWER TABLE
        String CREATE_ALL_ANSWER_TABLE = "create table All_table_answer_j("
                                + "id INTEGER PRIMARY KEY,"
                                + "subject text, "
                                + "year text, "
                                + "exam_type text,"
                                + "instruction text, "
                                + "comprehension text, "
                                + "questions text, "
                                + "option_A text, "
                                + "option_B text, "
                                + "option_C text, "
                                + "option_D text, "
                                + "answer text, "
                                + "explanation text, "
                                + "option_code1 text, "
                                + "option_code2 text, "
                                + "option_code3 text, "
                                + "option_code4 text, "
                                + "question_no text, "
                                + "option_code_answer text, "
                                + "answer_selected text, "
                                + "remark text, "
                                + "score text, "
                                + "time_spent text, "
                                + "option_code_answer_selected text)";


        // STUDENT PIN CHECK TABLE
        String CREATE_ALL_CHECK_TABLE =   "create table check_pin_jamb("
                                        + "PIN text, "
                                        + "STATUS text, "
                                        + "EXAM_TYPE text, "
                                        + "NAME text,"
                                        + "SUBSCRIPTION_DATE text, "
                                        + "EXPIRING_DATE, "
                                        + "DEVICE text, "
                                        + "DURATION text)";
        
        
        // PROMO DETERMINANT TABLE
        String PROMO_DETERMINANT_TABLE = "create table promoDeterminant_table("
                                         + "id INTEGER PRIMARY KEY, "
                                         + "determine text, "
                                         + "phase text, "
                                         + "phase_end_date text)";
        
        // CREATE SUBJECT CATEGORY WAEC
        
        String CREATE_WAEC_SUBJECT_CATEGORY = "create table Category("
                                         + "ID integer primary key, "
                                         + "Name text, "
                                         + "Image text, "
                                         + "subject text)";
       

        //                               WAEC MATERIAL
        
        // english_table_Waec
        String CREATE_ENGLISH_WAEC_TABLE = "create table english_table_Waec("
                                + "id INTEGER PRIMARY KEY,"
                                + "subject text, "
                                + "year text, "
                                + "exam_type text,"
                                + "instruction text, "
                                + "comprehension text, "
                                + "questions text, "
                                + "option_A text, "
                                + "option_B text, "
                                + "option_C text, "
                                + "option_D text, "
                                + "answer text, "
                                + "explanation text, "
                                + "option_code1 text, "
                                + "option_code2 text, "
                                + "option_code3 text, "
                                + "option_code4 text,"
                                + "question_no text, "
                                + "option_code_answer text, "
                                + "IsImageQuestion integer, "
                                + "IsImageOptionA integer, "
                                + "IsImageOptionB integer, "
                                + "IsImageOptionC integer, "
                                + "IsImageOptionD integer, "
                                + "Question_Imgage text, "
                                + "option_img_A text, "
                                + "option_img_B text, "
                                + "option_img_C text, "
                                + "option_img_D text )";
        
        
        // chemistry_table_Waec
        String CREATE_CHEMISTRY_WAEC_TABLE = "create table chemistry_table_Waec("
                                + "id INTEGER PRIMARY KEY,"
                                + "subject text, "
                                + "year text, "
                                + "exam_type text,"
                                + "instruction text, "
                                + "comprehension text, "
                                + "questions text, "
                                + "option_A text, "
                                + "option_B text, "
                                + "option_C text, "
                                + "option_D text, "
                                + "answer text, "
                                + "explanation text, "
                                + "option_code1 text, "
                                + "option_code2 text, "
                                + "option_code3 text, "
                                + "option_code4 text,"
                                + "question_no text, "
                                + "option_code_answer text , "
                                + "IsImageQuestion integer, "
                                + "IsImageOptionA integer, "
                                + "IsImageOptionB integer, "
                                + "IsImageOptionC integer, "
                                + "IsImageOptionD integer, "
                                + "Question_Imgage text, "
                                + "option_img_A text, "
                                + "option_img_B text, "
                                + "option_img_C text, "
                                + "option_img_D text)";
        
        
      
       // physics_table_Waec
        String CREATE_PHYSICS_WAEC_TABLE = "create table physics_table_Waec("
                                + "id INTEGER PRIMARY KEY,"
                                + "subject text, "
                                + "year text, "
                                + "exam_type text,"
                                + "instruction text, "
                                + "comprehension text, "
                                + "questions text, "
                                + "option_A text, "
                                + "option_B text, "
                                + "option_C text, "
                                + "option_D text, "
                                + "answer text, "
                                + "explanation text, "
                                + "option_code1 text, "
                                + "option_code2 text, "
                                + "option_code3 text, "
                                + "option_code4 text,"
                                + "question_no text, "
                                + "option_code_answer text, "
                                + "IsImageQuestion integer, "
                                + "IsImageOptionA integer, "
                                + "IsImageOptionB integer, "
                                + "IsImageOptionC integer, "
                                + "IsImageOptionD integer, "
                                + "Question_Imgage text, "
                                + "option_img_A text, "
                                + "option_img_B text, "
                                + "option_img_C text, "
                                + "option_img_D text)";
        
        
      

        // biology_table_Waec
        String CREATE_BIOLOGY_WAEC_TABLE = "create table biology_table_Waec("
                                + "id INTEGER PRIMARY KEY,"
                                + "subject text, "
                                + "year text, "
                                + "exam_type text,"
                                + "instruction text, "
                                + "comprehension text, "
                                + "questions text, "
                                + "option_A text, "
                                + "option_B text, "
                                + "option_C text, "
                                + "option_D text, "
                                + "answer text, "
                                + "explanation text, "
                                + "option_code1 text, "
                                + "option_code2 text, "
                                + "option_code3 text, "
                                + "option_code4 text,"
                                + "question_no text, "
                                + "option_code_answer text, "
                                + "IsImageQuestion integer, "
                                + "IsImageOptionA integer, "
                                + "IsImageOptionB integer, "
                                + "IsImageOptionC integer, "
                                + "IsImageOptionD integer, "
                                + "Question_Imgage text, "
                                + "option_img_A text, "
                                + "option_img_B text, "
                                + "option_img_C text, "
                                + "option_img_D text)";
        
        
        
        
       // economics_table_Waec
        String CREATE_ECONOMICS_WAEC_TABLE = "create table economics_table_Waec("
                                + "id INTEGER PRIMARY KEY,"
                                + "subject text, "
                                + "year text, "
                                + "exam_type text,"
                                + "instruction text, "
                                + "comprehension text, "
                                + "questions text, "
                                + "option_A text, "
                                + "option_B text, "
                                + "option_C text, "
                                + "option_D text, "
                                + "answer text, "
                                + "explanation text, "
                                + "option_code1 text, "
                                + "option_code2 text, "
                                + "option_code3 text, "
                                + "option_code4 text,"
                                + "question_no text, "
                                + "option_code_answer text, "
                                + "IsImageQuestion integer, "
                                + "IsImageOptionA integer, "
                                + "IsImageOptionB integer, "
                                + "IsImageOptionC integer, "
                                + "IsImageOptionD integer, "
                                + "Question_Imgage text, "
                                + "option_img_A text, "
                                + "option_img_B text, "
                                + "option_img_C text, "
                                + "option_img_D text)";
        
        

       // mathematics_table_Waec
        String CREATE_MATHEMATICS_WAEC_TABLE = "create table mathematics_table_Waec("
                                + "id INTEGER PRIMARY KEY,"
                                + "subject text, "
                                + "year text, "
                                + "exam_type text,"
                                + "instruction text, "
                                + "comprehension text, "
                                + "questions text, "
                                + "option_A text, "
                                + "option_B text, "
                                + "option_C text, "
                                + "option_D text, "
                                + "answer text, "
                                + "explanation text, "
                                + "option_code1 text, "
                                + "option_code2 text, "
                                + "option_code3 text, "
                                + "option_code4 text,"
                                + "question_no text, "
                                + "option_code_answer text, "
                                + "IsImageQuestion integer, "
                                + "IsImageOptionA integer, "
                                + "IsImageOptionB integer, "
                                + "IsImageOptionC integer, "
                                + "IsImageOptionD integer, "
                                + "Question_Imgage text, "
                                + "option_img_A text, "
                                + "option_img_B text, "
                                + "option_img_C text, "
                                + "option_img_D text)";
        
       
       // geography_table_Waec
        String CREATE_GEOGRAPHY_WAEC_TABLE = "create table geography_table_Waec("
                                + "id INTEGER PRIMARY KEY,"
                                + "subject text, "
                                + "year text, "
                                + "exam_type text,"
                                + "instruction text, "
                                + "comprehension text, "
                                + "questions text, "
                                + "option_A text, "
                                + "option_B text, "
                                + "option_C text, "
                                + "option_D text, "
                                + "answer text, "
                                + "explanation text, "
                                + "option_code1 text, "
                                + "option_code2 text, "
                                + "option_code3 text, "
                                + "option_code4 text,"
                                + "question_no text, "
                                + "option_code_answer text, "
                                + "IsImageQuestion integer, "
                                + "IsImageOptionA integer, "
                                + "IsImageOptionB integer, "
                                + "IsImageOptionC integer, "
                                + "IsImageOptionD integer, "
                                + "Question_Imgage text, "
                                + "option_img_A text, "
                                + "option_img_B text, "
                                + "option_img_C text, "
                                + "option_img_D text)";
        
    // literature_table_Waec
    String CREATE_LITERATURE_WAEC_TABLE = "create table literature_table_Waec("
                            + "id INTEGER PRIMARY KEY,"
                            + "subject text, "
                            + "year text, "
                            + "exam_type text,"
                            + "instruction text, "
                            + "comprehension text, "
                            + "questions text, "
                            + "option_A text, "
                            + "option_B text, "
                            + "option_C text, "
                            + "option_D text, "
                            + "answer text, "
                            + "explanation text, "
                            + "option_code1 text, "
                            + "option_code2 text, "
                            + "option_code3 text, "
                            + "option_code4 text,"
                            + "question_no text, "
                            + "option_code_answer text, "
                            + "IsImageQuestion integer, "
                            + "IsImageOptionA integer, "
                            + "IsImageOptionB integer, "
                            + "IsImageOptionC integer, "
                            + "IsImageOptionD integer, "
                            + "Question_Imgage text, "
                            + "option_img_A text, "
                            + "option_img_B text, "
                            + "option_img_C text, "
                            + "option_img_D text)";
        
        
    // government_table_Waec
    String CREATE_GOVERNMENT_WAEC_TABLE = "create table government_table_Waec("
                            + "id INTEGER PRIMARY KEY,"
                            + "subject text, "
                            + "year text, "
                            + "exam_type text,"
                            + "instruction text, "
                            + "comprehension text, "
                            + "questions text, "
                            + "option_A text, "
                            + "option_B text, "
                            + "option_C text, "
                            + "option_D text, "
                            + "answer text, "
                            + "explanation text, "
                            + "option_code1 text, "
                            + "option_code2 text, "
                            + "option_code3 text, "
                            + "option_code4 text,"
                            + "question_no text, "
                            + "option_code_answer text, "
                            + "IsImageQuestion integer, "
                            + "IsImageOptionA integer, "
                            + "IsImageOptionB integer, "
                            + "IsImageOptionC integer, "
                            + "IsImageOptionD integer, "
                            + "Question_Imgage text, "
                            + "option_img_A text, "
                            + "option_img_B text, "
                            + "option_img_C text, "
                            + "option_img_D text)";
        
        
    // crs_table_Waec
    String CREATE_CRS_WAEC_TABLE = "create table crs_table_Waec("
                            + "id INTEGER PRIMARY KEY,"
                            + "subject text, "
                            + "year text, "
                            + "exam_type text,"
                            + "instruction text, "
                            + "comprehension text, "
                            + "questions text, "
                            + "option_A text, "
                            + "option_B text, "
                            + "option_C text, "
                            + "option_D text, "
                            + "answer text, "
                            + "explanation text, "
                            + "option_code1 text, "
                            + "option_code2 text, "
                            + "option_code3 text, "
                            + "option_code4 text,"
                            + "question_no text, "
                            + "option_code_answer text, "
                            + "IsImageQuestion integer, "
                            + "IsImageOptionA integer, "
                            + "IsImageOptionB integer, "
                            + "IsImageOptionC integer, "
                            + "IsImageOptionD integer, "
                            + "Question_Imgage text, "
                            + "option_img_A text, "
                            + "option_img_B text, "
                            + "option_img_C text, "
                            + "option_img_D text)";
   
        
    // account_table_Waec
    String CREATE_ACCOUNT_WAEC_TABLE = "create table account_table_Waec("
                            + "id INTEGER PRIMARY KEY,"
                            + "subject text, "
                            + "year text, "
                            + "exam_type text,"
                            + "instruction text, "
                            + "comprehension text, "
                            + "questions text, "
                            + "option_A text, "
                            + "option_B text, "
                            + "option_C text, "
                            + "option_D text, "
                            + "answer text, "
                            + "explanation text, "
                            + "option_code1 text, "
                            + "option_code2 text, "
                            + "option_code3 text, "
                            + "option_code4 text,"
                            + "question_no text, "
                            + "option_code_answer text, "
                            + "IsImageQuestion integer, "
                            + "IsImageOptionA integer, "
                            + "IsImageOptionB integer, "
                            + "IsImageOptionC integer, "
                            + "IsImageOptionD integer, "
                            + "Question_Imgage text, "
                            + "option_img_A text, "
                            + "option_img_B text, "
                            + "option_img_C text, "
                            + "option_img_D text)";
        
        

    // commerce_table_Waec
    String CREATE_COMMERCE_WAEC_TABLE = "create table commerce_table_Waec("
                            + "id INTEGER PRIMARY KEY,"
                            + "subject text, "
                            + "year text, "
                            + "exam_type text,"
                            + "instruction text, "
                            + "comprehension text, "
                            + "questions text, "
                            + "option_A text, "
                            + "option_B text, "
                            + "option_C text, "
                            + "option_D text, "
                            + "answer text, "
                            + "explanation text, "
                            + "option_code1 text, "
                            + "option_code2 text, "
                            + "option_code3 text, "
                            + "option_code4 text,"
                            + "question_no text, "
                            + "option_code_answer text, "
                            + "IsImageQuestion integer, "
                            + "IsImageOptionA integer, "
                            + "IsImageOptionB integer, "
                            + "IsImageOptionC integer, "
                            + "IsImageOptionD integer, "
                            + "Question_Imgage text, "
                            + "option_img_A text, "
                            + "option_img_B text, "
                            + "option_img_C text, "
                            + "option_img_D text)";
        
        
        
    // irs_table_Waec
    String CREATE_IRS_WAEC_TABLE = "create table irs_table_Waec("
                            + "id INTEGER PRIMARY KEY,"
                            + "subject text, "
                            + "year text, "
                            + "exam_type text,"
                            + "instruction text, "
                            + "comprehension text, "
                            + "questions text, "
                            + "option_A text, "
                            + "option_B text, "
                            + "option_C text, "
                            + "option_D text, "
                            + "answer text, "
                            + "explanation text, "
                            + "option_code1 text, "
                            + "option_code2 text, "
                            + "option_code3 text, "
                            + "option_code4 text,"
                            + "question_no text, "
                            + "option_code_answer text, "
                            + "IsImageQuestion integer, "
                            + "IsImageOptionA integer, "
                            + "IsImageOptionB integer, "
                            + "IsImageOptionC integer, "
                            + "IsImageOptionD integer, "
                            + "Question_Imgage text, "
                            + "option_img_A text, "
                            + "option_img_B text, "
                            + "option_img_C text, "
                            + "option_img_D text)";

     

        // ALL ANSWER TABLE
        String CREATE_ALL_WAEC_TABLE = "create table  All_table_answer_waec("
                                + "id INTEGER PRIMARY KEY, "
                                + "subject text, "
                                + "year text, "
                                + "exam_type text, "
                                + "instruction text, "
                                + "comprehension text, "
                                + "questions text, "
                                + "option_A text, "
                                + "option_B text, "
                                + "option_C text, "
                                + "option_D text, "
                                + "answer text, "
                                + "explanation text, "
                                + "option_code1 text, "
                                + "option_code2 text, "
                                + "option_code3 text, "
                                + "option_code4 text, "
                                + "question_no text, "
                                + "option_code_answer text, "
                                + "IsImageQuestion integer, "
                                + "IsImageOptionA integer, "
                                + "IsImageOptionB integer, "
                                + "IsImageOptionC integer, "
                                + "IsImageOptionD integer, "
                                + "Question_Imgage text, "
                                + "option_img_A text, "
                                + "option_img_B text, "
                                + "option_img_C text, "
                                + "option_img_D text, "
                                + "answer_selected text, "
                                + "remark text, "
                                + "score text, "
                                + "time_spent text, "
                                + "option_code_answer_selected text)";

        
    
     
        
        
            // creating TABLES
            db.execSQL(CREATE_productS_TABLE);
            // putd (A2ProductsAdapter, loadHandler, findHandler, updateHandler) has the same columns
            db.execSQL(CREATE_productS_TABLE.replace("create table JambQuestion(", "create table putd("));
            
            // PUTME
            db.execSQL(CREATE_PUTMECATEGORY_TABLE);
            // DBHelper.getPUTMEAllcategories reads a subject column, as the WAEC Category table has.
            db.execSQL("alter table PUTMECategory add column subject text");
            // Runs after the PUTMECategory ALTER. No foreign key ties CategoryID to
            // PUTMECategory.ID, so SQLite accepts any CategoryID value, including one with no
            // category row.
            db.execSQL(CREATE_PUTMEQUESTION_TABLE);
            // ID is an INTEGER PRIMARY KEY here too. Copying a question with its ID keeps the same
            // number, and inserting a second row with that ID fails with a constraint error.
            db.execSQL(CREATE_PUTMEQUESTIONANSWERED_TABLE);

            // JAMB TABLE
            db.execSQL(CREATE_ENGLISH_TABLE);
            // Chemistry and the eleven tables after it reuse the English_table_Jamb layout
            // exactly. Each has 19 columns, id INTEGER PRIMARY KEY followed by 18 text columns,
            // and those 18 are exactly the keys the matching insert method reads from its map.
            db.execSQL(CREATE_CHEMISTRY_TABLE);
            // Target of insertPhysics. Its columns are all text apart from id, so numbers such as
            // question_no are stored and compared as strings.
            db.execSQL(CREATE_PHYSICS_TABLE);
            // Target of insertBiology. Like its siblings it has no unique constraint other than
            // id, so the same question can be stored more than once.
            db.execSQL(CREATE_BIOLOGY_TABLE);
            // Target of insertEconomics. The table name is repeated as a literal in that method,
            // so renaming it means changing both places.
            db.execSQL(CREATE_ECONOMICS_TABLE);
            // Target of insertMathematics. SQLite table names are case-insensitive, so a query
            // naming mathematics_table_jamb reaches this table, and that is why the lower-case
            // WAEC tables need the _Waec suffix to be distinct.
            db.execSQL(CREATE_MATHS_TABLE);
            // Target of insertGeography. If this CREATE fails, the surrounding transaction drops
            // every table made before it in this run.
            db.execSQL(CREATE_GEOGRAPHY_TABLE);
            // Target of insertLiterature. It carries the same instruction and comprehension text
            // columns as the others, which hold any passage a question refers to.
            db.execSQL(CREATE_LITERATURE_TABLE);
            // Target of insertGovernment.
            db.execSQL(CREATE_GOVT_TABLE);
            // Target of insertCRS. This is the only JAMB table whose prefix is all upper case.
            // Case does not affect how SQLite resolves the name.
            db.execSQL(CREATE_CRS_TABLE);
            // Target of insertAccount.
            db.execSQL(CREATE_ACCOUNT_TABLE);
            // Target of insertCommerce.
            db.execSQL(CREATE_COMMERCE_TABLE);
            // Target of insertIRS, and the last of the thirteen JAMB subject tables.
            db.execSQL(CREATE_IRS_TABLE);
            
            // PROFILE TABLE
            db.execSQL(CREATE_PROFILE_TABLE);
                
            // PRIZE SYSTEM
            db.execSQL(CREATE_PRIZE_TABLE);
            
            // ALL ANSWER // SCORES
            db.execSQL(CREATE_ALL_ANSWER_TABLE);
            
            // STUDENT PIN CHECK
            db.execSQL(CREATE_ALL_CHECK_TABLE);
            
            // PROMO DETERMINANT
            db.execSQL(PROMO_DETERMINANT_TABLE);

            // CATEGORY WAEC
            db.execSQL(CREATE_WAEC_SUBJECT_CATEGORY);
            
            // WAEC MATERIAL...
            db.execSQL(CREATE_ENGLISH_WAEC_TABLE);
            // Chemistry and the eleven WAEC tables after it copy the english_table_Waec layout of
            // 29 columns: the 19 JAMB columns plus five integer IsImage flags and five text image
            // columns. The insert methods for these tables read exactly those 28 non-id names.
            db.execSQL(CREATE_CHEMISTRY_WAEC_TABLE);
            // Target of insertPhysicsWAEC.
            db.execSQL(CREATE_PHYSICS_WAEC_TABLE);
            // Target of insertBiologyWAEC.
            db.execSQL(CREATE_BIOLOGY_WAEC_TABLE);
            // Target of insertEconomicsWAEC.
            db.execSQL(CREATE_ECONOMICS_WAEC_TABLE);
            // Target of insertMathematicsWAEC.
            db.execSQL(CREATE_MATHEMATICS_WAEC_TABLE);
            // Target of insertGeographyWAEC.
            db.execSQL(CREATE_GEOGRAPHY_WAEC_TABLE);
            // Target of insertLiteratureWAEC.
            db.execSQL(CREATE_LITERATURE_WAEC_TABLE);
            // Target of insertGovernmentWAEC.
            db.execSQL(CREATE_GOVERNMENT_WAEC_TABLE);
            // Target of insertCRSWAEC. Because table names ignore case, a CRS_table_Waec created
            // later would collide with this table.
            db.execSQL(CREATE_CRS_WAEC_TABLE);
            // Target of insertAccountWAEC.
            db.execSQL(CREATE_ACCOUNT_WAEC_TABLE);
            // Target of insertCommerceWAEC.
            db.execSQL(CREATE_COMMERCE_WAEC_TABLE);
            // Target of insertIRSWAEC and the last per-subject WAEC table. After it,
            // All_table_answer_waec and post_utme are built from one shared string.
            db.execSQL(CREATE_IRS_WAEC_TABLE);

            // ALL_WAEC_TABLE
            db.execSQL(CREATE_ALL_WAEC_TABLE);
            // TABLE_NAME (addHandler) has the same columns after its COLUMN_ID
            db.execSQL(CREATE_ALL_WAEC_TABLE.replace("All_table_answer_waec(", TABLE_NAME + "(" + COLUMN_ID + " integer, "));
            
	}

	/**
	 * Lists every putd row whose question_no equals id, as one line per row of "_id subject". For
	 * example, rows (_id 3, subject "English") and (_id 9, subject "English") with question_no "4"
	 * give "3 English" and "9 English" on separate lines for id "4". An id that matches nothing
	 * yields the empty string.
	 */
	public String loadHandler(String id) {
		
                // Starts empty so that a query with no matches returns "" rather than null.
                // Callers can test for no rows with isEmpty().
                String result = "";
		// The value is bound through the ? placeholder instead of being joined into the SQL. Any
		// text in id, quotes included, is compared as a literal against the text column
		// question_no.
		String query = "Select * from  putd where question_no = ?";
		// getWritableDatabase also serves reads. Because it can trigger onCreate, this lookup
		// works even when it is the very first call on a fresh install; it then returns "" because
		// putd starts empty.
		SQLiteDatabase db = this.getWritableDatabase();
		// String.valueOf on a null String returns "null", so a null id searches for rows whose
		// question_no is the four-letter text "null" instead of throwing.
		Cursor cursor = db.rawQuery(query, new String[] { String.valueOf(id) });
		// moveToNext starts before the first row, so the loop visits every match in the order
		// SQLite returns them. No ORDER BY is given, so that order is not guaranteed.
		while (cursor.moveToNext()) {
			// Column 0 is putd's _id and column 1 is subject, following the column order of the
			// JambQuestion string the table was copied from. A NULL subject appears as the word
			// "null" in the line. Each line ends with the platform line separator, which is "\n"
			// on Android.
			result += cursor.getInt(0) + " "
					+ cursor.getString(1) +  System.getProperty("line.separator");
		}
		// The cursor is closed before the database because it reads from that connection. Closing
		// in the other order would leave the cursor pointing at a closed database.
		cursor.close();
		db.close();
		// Returns the accumulated lines. Repeated += on a String copies the text on every row, so
		// cost grows with the square of the match count. That matters only for many rows with the
		// same question_no.
		return result;
	}

        
        /**
         * Copies the 18 text fields of one question from the map into English_table_Jamb. Keys
         * must spell the column names exactly as written here. A key absent from the map reads as
         * null and is stored as SQL NULL rather than skipped.
         */
        public void insertEnglish(HashMap<String, String> queryValues) {
		// Opening here runs onCreate first when the file is new, so this insert can be the very
		// first call made on a fresh install.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("subject", queryValues.get("subject"));
		values.put("year", queryValues.get("year"));
		values.put("exam_type", queryValues.get("exam_type"));
		values.put("instruction", queryValues.get("instruction"));
		// HashMap.get returns null for a missing key. A map without "comprehension", for example,
		// leaves that column NULL for this row.
		values.put("comprehension", queryValues.get("comprehension"));
		values.put("questions", queryValues.get("questions"));
		values.put("option_A", queryValues.get("option_A"));
		values.put("option_B", queryValues.get("option_B"));
		values.put("option_C", queryValues.get("option_C"));
		values.put("option_D", queryValues.get("option_D"));
		values.put("answer", queryValues.get("answer"));
		values.put("explanation", queryValues.get("explanation"));
		values.put("option_code1", queryValues.get("option_code1"));
		values.put("option_code2", queryValues.get("option_code2"));
		values.put("option_code3", queryValues.get("option_code3"));
		values.put("option_code4", queryValues.get("option_code4"));
		values.put("question_no", queryValues.get("question_no"));
                values.put("option_code_answer", queryValues.get("option_code_answer"));
		

		
		
		// No id is put, so SQLite assigns one: with ids 1 to 40 present, the new row gets 41. The
		// row id that insert returns, or -1 when SQLite reports an error, is not passed back to
		// the caller.
		db.insert("English_table_Jamb", null, values);
		// Closing after each row means loading N questions opens and closes the database N times.
		// The helper reopens it on the next getWritableDatabase call.
		db.close();
	}
         
         /**
          * Same 18 fields as insertEnglish but targets Mathematics_table_Jamb. Map entries not
          * named below, such as an image flag, are ignored because only these keys are copied.
          */
         public void insertMathematics(HashMap<String, String> queryValues) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		// subject comes from the map and is not fixed by the method. A row in this table holds
		// whatever subject text the caller sent, even one naming another subject.
		values.put("subject", queryValues.get("subject"));
		values.put("year", queryValues.get("year"));
		values.put("exam_type", queryValues.get("exam_type"));
		values.put("instruction", queryValues.get("instruction"));
		values.put("comprehension", queryValues.get("comprehension"));
		values.put("questions", queryValues.get("questions"));
		values.put("option_A", queryValues.get("option_A"));
		values.put("option_B", queryValues.get("option_B"));
		values.put("option_C", queryValues.get("option_C"));
		values.put("option_D", queryValues.get("option_D"));
		values.put("answer", queryValues.get("answer"));
		values.put("explanation", queryValues.get("explanation"));
		values.put("option_code1", queryValues.get("option_code1"));
		values.put("option_code2", queryValues.get("option_code2"));
		values.put("option_code3", queryValues.get("option_code3"));
		values.put("option_code4", queryValues.get("option_code4"));
		values.put("question_no", queryValues.get("question_no"));
                values.put("option_code_answer", queryValues.get("option_code_answer"));
		

		
		
		// Mathematics_table_Jamb has no unique constraint besides id. Calling this twice with the
		// same map stores two identical questions under consecutive ids such as 7 and 8.
		db.insert("Mathematics_table_Jamb", null, values);
		db.close();
	}
         
         /**
          * Writes one row to Chemistry_table_Jamb. A null map throws NullPointerException at the
          * first get, which comes after the database has been opened but before anything is
          * inserted.
          */
         public void insertChemistry(HashMap<String, String> queryValues) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("subject", queryValues.get("subject"));
		values.put("year", queryValues.get("year"));
		// exam_type is a plain text column and is not checked. A map whose exam_type names some
		// other exam still lands in this table.
		values.put("exam_type", queryValues.get("exam_type"));
		values.put("instruction", queryValues.get("instruction"));
		values.put("comprehension", queryValues.get("comprehension"));
		values.put("questions", queryValues.get("questions"));
		values.put("option_A", queryValues.get("option_A"));
		values.put("option_B", queryValues.get("option_B"));
		values.put("option_C", queryValues.get("option_C"));
		values.put("option_D", queryValues.get("option_D"));
		values.put("answer", queryValues.get("answer"));
		values.put("explanation", queryValues.get("explanation"));
		values.put("option_code1", queryValues.get("option_code1"));
		values.put("option_code2", queryValues.get("option_code2"));
		values.put("option_code3", queryValues.get("option_code3"));
		values.put("option_code4", queryValues.get("option_code4"));
		values.put("question_no", queryValues.get("question_no"));
                values.put("option_code_answer", queryValues.get("option_code_answer"));
		

		
		
		// SQLiteDatabase.insert catches SQL errors and returns -1 instead of throwing. A write
		// that fails here, such as one that hits a full disk, raises nothing the caller can catch.
		db.insert("Chemistry_table_Jamb", null, values);
		db.close();
	}
         
       
         /**
          * Writes one Physics question. The 18 keys it reads are the same ones every JAMB insert
          * reads, so a single parsed map can be sent to whichever method matches its subject.
          */
         public void insertPhysics(HashMap<String, String> queryValues) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("subject", queryValues.get("subject"));
		values.put("year", queryValues.get("year"));
		values.put("exam_type", queryValues.get("exam_type"));
		values.put("instruction", queryValues.get("instruction"));
		values.put("comprehension", queryValues.get("comprehension"));
		values.put("questions", queryValues.get("questions"));
		values.put("option_A", queryValues.get("option_A"));
		values.put("option_B", queryValues.get("option_B"));
		values.put("option_C", queryValues.get("option_C"));
		values.put("option_D", queryValues.get("option_D"));
		values.put("answer", queryValues.get("answer"));
		values.put("explanation", queryValues.get("explanation"));
		values.put("option_code1", queryValues.get("option_code1"));
		values.put("option_code2", queryValues.get("option_code2"));
		values.put("option_code3", queryValues.get("option_code3"));
		values.put("option_code4", queryValues.get("option_code4"));
		// question_no is a text column, so values compare as strings. "10" sorts before "9" in an
		// ORDER BY, and a lookup must bind "9" rather than "09".
		values.put("question_no", queryValues.get("question_no"));
                values.put("option_code_answer", queryValues.get("option_code_answer"));
		

		
		
		// The table name is a literal rather than a constant. Renaming Physics_table_Jamb in
		// onCreate needs this string changed as well, or every call fails with -1.
		db.insert("Physics_table_Jamb", null, values);
		db.close();
	}
         
         
         /**
          * Stores one Biology question. ContentValues binds each value as a parameter, so text
          * with apostrophes or semicolons needs no escaping before it is passed in.
          */
         public void insertBiology(HashMap<String, String> queryValues) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("subject", queryValues.get("subject"));
		values.put("year", queryValues.get("year"));
		values.put("exam_type", queryValues.get("exam_type"));
		values.put("instruction", queryValues.get("instruction"));
		values.put("comprehension", queryValues.get("comprehension"));
		values.put("questions", queryValues.get("questions"));
		values.put("option_A", queryValues.get("option_A"));
		values.put("option_B", queryValues.get("option_B"));
		values.put("option_C", queryValues.get("option_C"));
		values.put("option_D", queryValues.get("option_D"));
		values.put("answer", queryValues.get("answer"));
		values.put("explanation", queryValues.get("explanation"));
		values.put("option_code1", queryValues.get("option_code1"));
		values.put("option_code2", queryValues.get("option_code2"));
		values.put("option_code3", queryValues.get("option_code3"));
		values.put("option_code4", queryValues.get("option_code4"));
		values.put("question_no", queryValues.get("question_no"));
                values.put("option_code_answer", queryValues.get("option_code_answer"));
		

		
		
		// Without AUTOINCREMENT, a new row takes the highest existing id plus one. If the row with
		// the highest id was deleted, its id can be handed out again, while gaps lower down stay
		// empty.
		db.insert("Biology_table_Jamb", null, values);
		db.close();
	}
         
        
         /**
          * Writes to Economics_table_Jamb. An empty string in the map is stored as empty text,
          * which is distinct from the NULL stored for an absent key, and a query testing IS NULL
          * sees only the second.
          */
         public void insertEconomics(HashMap<String, String> queryValues) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("subject", queryValues.get("subject"));
		values.put("year", queryValues.get("year"));
		values.put("exam_type", queryValues.get("exam_type"));
		values.put("instruction", queryValues.get("instruction"));
		// comprehension and instruction are copied whether or not the question uses them. A
		// question without a passage carries NULL or empty text in these columns.
		values.put("comprehension", queryValues.get("comprehension"));
		values.put("questions", queryValues.get("questions"));
		values.put("option_A", queryValues.get("option_A"));
		values.put("option_B", queryValues.get("option_B"));
		values.put("option_C", queryValues.get("option_C"));
		values.put("option_D", queryValues.get("option_D"));
		values.put("answer", queryValues.get("answer"));
		values.put("explanation", queryValues.get("explanation"));
		values.put("option_code1", queryValues.get("option_code1"));
		values.put("option_code2", queryValues.get("option_code2"));
		values.put("option_code3", queryValues.get("option_code3"));
		values.put("option_code4", queryValues.get("option_code4"));
		values.put("question_no", queryValues.get("question_no"));
                values.put("option_code_answer", queryValues.get("option_code_answer"));
		

		
		
		// Economics_table_Jamb is named literally, like each table in this group of inserts.
		db.insert("Economics_table_Jamb", null, values);
		db.close();
	}
         
         
         
           /**
            * Government questions go to Government_table_Jamb. The method returns nothing and
            * reads nothing back, so a caller that wants the new id must query the table
            * afterwards, for instance by question_no.
            */
           public void insertGovernment(HashMap<String, String> queryValues) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("subject", queryValues.get("subject"));
		values.put("year", queryValues.get("year"));
		values.put("exam_type", queryValues.get("exam_type"));
		values.put("instruction", queryValues.get("instruction"));
		values.put("comprehension", queryValues.get("comprehension"));
		values.put("questions", queryValues.get("questions"));
		values.put("option_A", queryValues.get("option_A"));
		values.put("option_B", queryValues.get("option_B"));
		values.put("option_C", queryValues.get("option_C"));
		values.put("option_D", queryValues.get("option_D"));
		// answer and option_code_answer are both copied exactly as given. The method does not
		// compare either one with the options, so the stored pair is only as consistent as the map
		// it came from.
		values.put("answer", queryValues.get("answer"));
		values.put("explanation", queryValues.get("explanation"));
		values.put("option_code1", queryValues.get("option_code1"));
		values.put("option_code2", queryValues.get("option_code2"));
		values.put("option_code3", queryValues.get("option_code3"));
		values.put("option_code4", queryValues.get("option_code4"));
		values.put("question_no", queryValues.get("question_no"));
                values.put("option_code_answer", queryValues.get("option_code_answer"));
		

		
		
		// The insert names its columns, so adding a column to Government_table_Jamb later does not
		// disturb this method. The new column is NULL for rows written here.
		db.insert("Government_table_Jamb", null, values);
		db.close();
	}
           
           
         /**
          * Adds one question to Literature_table_Jamb. The eight option fields are copied
          * independently: a map with option_A present but option_code1 missing stores text for the
          * first option and NULL for its code.
          */
         public void insertLiterature(HashMap<String, String> queryValues) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("subject", queryValues.get("subject"));
		values.put("year", queryValues.get("year"));
		values.put("exam_type", queryValues.get("exam_type"));
		values.put("instruction", queryValues.get("instruction"));
		values.put("comprehension", queryValues.get("comprehension"));
		values.put("questions", queryValues.get("questions"));
		values.put("option_A", queryValues.get("option_A"));
		values.put("option_B", queryValues.get("option_B"));
		values.put("option_C", queryValues.get("option_C"));
		values.put("option_D", queryValues.get("option_D"));
		values.put("answer", queryValues.get("answer"));
		values.put("explanation", queryValues.get("explanation"));
		values.put("option_code1", queryValues.get("option_code1"));
		values.put("option_code2", queryValues.get("option_code2"));
		values.put("option_code3", queryValues.get("option_code3"));
		values.put("option_code4", queryValues.get("option_code4"));
		values.put("question_no", queryValues.get("question_no"));
                values.put("option_code_answer", queryValues.get("option_code_answer"));
		

		
		
		// Only database files created after a CREATE change get new columns, because onUpgrade
		// leaves existing tables as they are. Putting a key for a column that exists only in the
		// newer schema makes this insert return -1 on older files.
		db.insert("Literature_table_Jamb", null, values);
		db.close();
	}
         
          
          
          /**
           * onCreate gives CRS_table_Jamb the same 19 columns as the other JAMB tables. Every key
           * put here names an existing column, so this insert cannot fail on an unknown column
           * name.
           */
          public void insertCRS(HashMap<String, String> queryValues) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("subject", queryValues.get("subject"));
		values.put("year", queryValues.get("year"));
		values.put("exam_type", queryValues.get("exam_type"));
		values.put("instruction", queryValues.get("instruction"));
		values.put("comprehension", queryValues.get("comprehension"));
		values.put("questions", queryValues.get("questions"));
		values.put("option_A", queryValues.get("option_A"));
		values.put("option_B", queryValues.get("option_B"));
		values.put("option_C", queryValues.get("option_C"));
		values.put("option_D", queryValues.get("option_D"));
		values.put("answer", queryValues.get("answer"));
		values.put("explanation", queryValues.get("explanation"));
		values.put("option_code1", queryValues.get("option_code1"));
		values.put("option_code2", queryValues.get("option_code2"));
		values.put("option_code3", queryValues.get("option_code3"));
		values.put("option_code4", queryValues.get("option_code4"));
		values.put("question_no", queryValues.get("question_no"));
                values.put("option_code_answer", queryValues.get("option_code_answer"));
		

		
		
		// Writes one CRS row. As with each insert here, the new row is committed as soon as insert
		// returns, because no transaction groups several calls.
		db.insert("CRS_table_Jamb", null, values);
		db.close();
	}
          
         
          
           /**
            * Writes to Account_table_Jamb. Both getWritableDatabase and insert block until SQLite
            * finishes, so a call from the main thread does disk work there.
            */
           public void insertAccount(HashMap<String, String> queryValues) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("subject", queryValues.get("subject"));
		values.put("year", queryValues.get("year"));
		values.put("exam_type", queryValues.get("exam_type"));
		values.put("instruction", queryValues.get("instruction"));
		values.put("comprehension", queryValues.get("comprehension"));
		values.put("questions", queryValues.get("questions"));
		values.put("option_A", queryValues.get("option_A"));
		values.put("option_B", queryValues.get("option_B"));
		values.put("option_C", queryValues.get("option_C"));
		values.put("option_D", queryValues.get("option_D"));
		values.put("answer", queryValues.get("answer"));
		values.put("explanation", queryValues.get("explanation"));
		values.put("option_code1", queryValues.get("option_code1"));
		values.put("option_code2", queryValues.get("option_code2"));
		values.put("option_code3", queryValues.get("option_code3"));
		values.put("option_code4", queryValues.get("option_code4"));
		values.put("question_no", queryValues.get("question_no"));
                values.put("option_code_answer", queryValues.get("option_code_answer"));
		

		
		
		// A batch of Account questions commits one row per call. If the loop stops partway, the
		// rows already written stay in the table.
		db.insert("Account_table_Jamb", null, values);
		db.close();
	}
           
         
           
           
           /**
            * Writes to Commerce_table_Jamb. The text columns declare no length, so long
            * explanation or comprehension strings are stored whole, exactly as passed.
            */
           public void insertCommerce(HashMap<String, String> queryValues) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("subject", queryValues.get("subject"));
		values.put("year", queryValues.get("year"));
		values.put("exam_type", queryValues.get("exam_type"));
		values.put("instruction", queryValues.get("instruction"));
		values.put("comprehension", queryValues.get("comprehension"));
		values.put("questions", queryValues.get("questions"));
		values.put("option_A", queryValues.get("option_A"));
		values.put("option_B", queryValues.get("option_B"));
		values.put("option_C", queryValues.get("option_C"));
		values.put("option_D", queryValues.get("option_D"));
		values.put("answer", queryValues.get("answer"));
		values.put("explanation", queryValues.get("explanation"));
		values.put("option_code1", queryValues.get("option_code1"));
		values.put("option_code2", queryValues.get("option_code2"));
		values.put("option_code3", queryValues.get("option_code3"));
		values.put("option_code4", queryValues.get("option_code4"));
		values.put("question_no", queryValues.get("question_no"));
                values.put("option_code_answer", queryValues.get("option_code_answer"));
		

		
		
		// Commerce_table_Jamb receives the row with an id chosen by SQLite, because the map's own
		// "id" entry, if any, is never copied.
		db.insert("Commerce_table_Jamb", null, values);
		db.close();
	}
           
           
            /**
             * Writes to Geography_table_Jamb. Every map value is a String and every target column
             * is text, so nothing is converted: "007" stays "007" rather than becoming 7.
             */
            public void insertGeography(HashMap<String, String> queryValues) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("subject", queryValues.get("subject"));
		values.put("year", queryValues.get("year"));
		values.put("exam_type", queryValues.get("exam_type"));
		values.put("instruction", queryValues.get("instruction"));
		values.put("comprehension", queryValues.get("comprehension"));
		values.put("questions", queryValues.get("questions"));
		values.put("option_A", queryValues.get("option_A"));
		values.put("option_B", queryValues.get("option_B"));
		values.put("option_C", queryValues.get("option_C"));
		values.put("option_D", queryValues.get("option_D"));
		values.put("answer", queryValues.get("answer"));
		values.put("explanation", queryValues.get("explanation"));
		values.put("option_code1", queryValues.get("option_code1"));
		values.put("option_code2", queryValues.get("option_code2"));
		values.put("option_code3", queryValues.get("option_code3"));
		values.put("option_code4", queryValues.get("option_code4"));
		values.put("question_no", queryValues.get("question_no"));
                values.put("option_code_answer", queryValues.get("option_code_answer"));
		

		
		
		// Geography rows written here can be read by any query that filters on subject or year
		// text. Neither column is indexed, so such queries scan the whole table.
		db.insert("Geography_table_Jamb", null, values);
		db.close();
	}
            
           
             
           /**
            * The last of the thirteen JAMB inserts. It must stay in step with the 18 text columns
            * IRS_table_Jamb gets in onCreate.
            */
           public void insertIRS(HashMap<String, String> queryValues) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("subject", queryValues.get("subject"));
		values.put("year", queryValues.get("year"));
		values.put("exam_type", queryValues.get("exam_type"));
		values.put("instruction", queryValues.get("instruction"));
		values.put("comprehension", queryValues.get("comprehension"));
		values.put("questions", queryValues.get("questions"));
		values.put("option_A", queryValues.get("option_A"));
		values.put("option_B", queryValues.get("option_B"));
		values.put("option_C", queryValues.get("option_C"));
		values.put("option_D", queryValues.get("option_D"));
		values.put("answer", queryValues.get("answer"));
		values.put("explanation", queryValues.get("explanation"));
		values.put("option_code1", queryValues.get("option_code1"));
		values.put("option_code2", queryValues.get("option_code2"));
		values.put("option_code3", queryValues.get("option_code3"));
		values.put("option_code4", queryValues.get("option_code4"));
		values.put("question_no", queryValues.get("question_no"));
                values.put("option_code_answer", queryValues.get("option_code_answer"));
		
		
		// IRS_table_Jamb gets one row per call, with SQLite choosing its id.
		db.insert("IRS_table_Jamb", null, values);
		db.close();
	}
           
         
         
         
        
        // INSERT INTO WAEC TABLE
        
         public void insertQuestionWAEC(HashMap<String, String> queryValues) {
		// Opens the database for insertQuestionWAEC. Unlike the per-subject WAEC inserts below,
		// this method writes to All_table_answer_waec, a single table that holds questions of
		// every subject alongside the answer columns.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("subject", queryValues.get("subject"));
		values.put("year", queryValues.get("year"));
		values.put("exam_type", queryValues.get("exam_type"));
		values.put("instruction", queryValues.get("instruction"));
		values.put("comprehension", queryValues.get("comprehension"));
		values.put("questions", queryValues.get("questions"));
		values.put("option_A", queryValues.get("option_A"));
		values.put("option_B", queryValues.get("option_B"));
		values.put("option_C", queryValues.get("option_C"));
		values.put("option_D", queryValues.get("option_D"));
		values.put("answer", queryValues.get("answer"));
		values.put("explanation", queryValues.get("explanation"));
		values.put("option_code1", queryValues.get("option_code1"));
		values.put("option_code2", queryValues.get("option_code2"));
		values.put("option_code3", queryValues.get("option_code3"));
		values.put("option_code4", queryValues.get("option_code4"));
		values.put("question_no", queryValues.get("question_no"));
                values.put("option_code_answer", queryValues.get("option_code_answer"));
        // The IsImage flags go into integer columns. Integer affinity turns a string like "1" into
        // the integer 1, while a non-numeric string such as "yes" is kept as text.
        values.put("IsImageQuestion", queryValues.get("IsImageQuestion"));
        values.put("IsImageOptionA", queryValues.get("IsImageOptionA"));
        values.put("IsImageOptionB", queryValues.get("IsImageOptionB"));
        values.put("IsImageOptionC", queryValues.get("IsImageOptionC"));
        values.put("IsImageOptionD", queryValues.get("IsImageOptionD"));
        // The key must equal the column name exactly as onCreate spells it. A map that spells the
        // key any other way leaves this column NULL without any error.
        values.put("Question_Imgage", queryValues.get("Question_Imgage"));
        values.put("option_img_A", queryValues.get("option_img_A"));
        values.put("option_img_B", queryValues.get("option_img_B"));
        values.put("option_img_C", queryValues.get("option_img_C"));
        values.put("option_img_D", queryValues.get("option_img_D"));
        
        
		// answer_selected, remark, score, time_spent and option_code_answer_selected are not put.
		// Each new row therefore starts with those five columns NULL until something updates them.
		db.insert("All_table_answer_waec", null, values);
		db.close();
	}
       
        
        /**
         * Copies 28 fields into english_table_Waec: the 18 JAMB ones plus ten image fields. The
         * image keys are read for every question, so a text-only question stores NULL in them
         * unless the map carries a value such as "0".
         */
        public void insertEnglishWAEC(HashMap<String, String> queryValues) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("subject", queryValues.get("subject"));
		values.put("year", queryValues.get("year"));
		values.put("exam_type", queryValues.get("exam_type"));
		values.put("instruction", queryValues.get("instruction"));
		values.put("comprehension", queryValues.get("comprehension"));
		values.put("questions", queryValues.get("questions"));
		values.put("option_A", queryValues.get("option_A"));
		values.put("option_B", queryValues.get("option_B"));
		values.put("option_C", queryValues.get("option_C"));
		values.put("option_D", queryValues.get("option_D"));
		values.put("answer", queryValues.get("answer"));
		values.put("explanation", queryValues.get("explanation"));
		values.put("option_code1", queryValues.get("option_code1"));
		values.put("option_code2", queryValues.get("option_code2"));
		values.put("option_code3", queryValues.get("option_code3"));
		values.put("option_code4", queryValues.get("option_code4"));
		values.put("question_no", queryValues.get("question_no"));
                values.put("option_code_answer", queryValues.get("option_code_answer"));
        
        // An IsImageQuestion of "1" is stored as the integer 1, so a later query can test
        // IsImageQuestion = 1 directly. A value of "01" also becomes 1.
        values.put("IsImageQuestion", queryValues.get("IsImageQuestion"));
        values.put("IsImageOptionA", queryValues.get("IsImageOptionA"));
        values.put("IsImageOptionB", queryValues.get("IsImageOptionB"));
        values.put("IsImageOptionC", queryValues.get("IsImageOptionC"));
        values.put("IsImageOptionD", queryValues.get("IsImageOptionD"));
        // Question_Imgage is a text column. The method stores whatever string the map holds there
        // and does not check that it points to anything.
        values.put("Question_Imgage", queryValues.get("Question_Imgage"));
        values.put("option_img_A", queryValues.get("option_img_A"));
        values.put("option_img_B", queryValues.get("option_img_B"));
        values.put("option_img_C", queryValues.get("option_img_C"));
        values.put("option_img_D", queryValues.get("option_img_D"));
        
        
        
		
		// english_table_Waec keeps the new row's id internal; nothing here returns it.
		db.insert("english_table_Waec", null, values);
		db.close();
	}
         
         /**
          * mathematics_table_Waec gets one row. The insert names its columns, so the column order
          * inside the CREATE statement does not matter to this method.
          */
         public void insertMathematicsWAEC(HashMap<String, String> queryValues) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("subject", queryValues.get("subject"));
		values.put("year", queryValues.get("year"));
		values.put("exam_type", queryValues.get("exam_type"));
		values.put("instruction", queryValues.get("instruction"));
		values.put("comprehension", queryValues.get("comprehension"));
		values.put("questions", queryValues.get("questions"));
		values.put("option_A", queryValues.get("option_A"));
		values.put("option_B", queryValues.get("option_B"));
		values.put("option_C", queryValues.get("option_C"));
		values.put("option_D", queryValues.get("option_D"));
		values.put("answer", queryValues.get("answer"));
		values.put("explanation", queryValues.get("explanation"));
		values.put("option_code1", queryValues.get("option_code1"));
		values.put("option_code2", queryValues.get("option_code2"));
		values.put("option_code3", queryValues.get("option_code3"));
		values.put("option_code4", queryValues.get("option_code4"));
		values.put("question_no", queryValues.get("question_no"));
                values.put("option_code_answer", queryValues.get("option_code_answer"));
        
        // Integer affinity converts only strings that read as numbers. An IsImageOptionA of "true"
        // is stored as the text "true", not as 1, and a test for = 1 will not match it.
        values.put("IsImageQuestion", queryValues.get("IsImageQuestion"));
        values.put("IsImageOptionA", queryValues.get("IsImageOptionA"));
        values.put("IsImageOptionB", queryValues.get("IsImageOptionB"));
        values.put("IsImageOptionC", queryValues.get("IsImageOptionC"));
        values.put("IsImageOptionD", queryValues.get("IsImageOptionD"));
        values.put("Question_Imgage", queryValues.get("Question_Imgage"));
        values.put("option_img_A", queryValues.get("option_img_A"));
        values.put("option_img_B", queryValues.get("option_img_B"));
        values.put("option_img_C", queryValues.get("option_img_C"));
        values.put("option_img_D", queryValues.get("option_img_D"));
        
		
		// The row, with its ten image fields, is written to mathematics_table_Waec.
		db.insert("mathematics_table_Waec", null, values);
		db.close();
	}
         
         /**
          * Same 28 keys into chemistry_table_Waec. Keys that differ only by case in the map, such
          * as "option_a", are not found by HashMap.get, which matches case exactly even though
          * SQLite column names do not.
          */
         public void insertChemistryWAEC(HashMap<String, String> queryValues) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("subject", queryValues.get("subject"));
		values.put("year", queryValues.get("year"));
		values.put("exam_type", queryValues.get("exam_type"));
		values.put("instruction", queryValues.get("instruction"));
		values.put("comprehension", queryValues.get("comprehension"));
		values.put("questions", queryValues.get("questions"));
		values.put("option_A", queryValues.get("option_A"));
		values.put("option_B", queryValues.get("option_B"));
		values.put("option_C", queryValues.get("option_C"));
		values.put("option_D", queryValues.get("option_D"));
		values.put("answer", queryValues.get("answer"));
		values.put("explanation", queryValues.get("explanation"));
		values.put("option_code1", queryValues.get("option_code1"));
		values.put("option_code2", queryValues.get("option_code2"));
		values.put("option_code3", queryValues.get("option_code3"));
		values.put("option_code4", queryValues.get("option_code4"));
		values.put("question_no", queryValues.get("question_no"));
                values.put("option_code_answer", queryValues.get("option_code_answer"));
        
        // Each of the five flags is read separately, so a question can mark its stem as an image
        // while its options stay text, e.g. IsImageQuestion "1" with the four option flags "0".
        values.put("IsImageQuestion", queryValues.get("IsImageQuestion"));
        values.put("IsImageOptionA", queryValues.get("IsImageOptionA"));
        values.put("IsImageOptionB", queryValues.get("IsImageOptionB"));
        values.put("IsImageOptionC", queryValues.get("IsImageOptionC"));
        values.put("IsImageOptionD", queryValues.get("IsImageOptionD"));
        values.put("Question_Imgage", queryValues.get("Question_Imgage"));
        values.put("option_img_A", queryValues.get("option_img_A"));
        values.put("option_img_B", queryValues.get("option_img_B"));
        values.put("option_img_C", queryValues.get("option_img_C"));
        values.put("option_img_D", queryValues.get("option_img_D"));
        
		
		// chemistry_table_Waec rows are independent of All_table_answer_waec. A question written
		// here does not appear in that table unless insertQuestionWAEC is also called for it.
		db.insert("chemistry_table_Waec", null, values);
		db.close();
	}
          
         
       
         /**
          * Writes to physics_table_Waec. option_img_A to option_img_D pair with IsImageOptionA to
          * IsImageOptionD by letter, but each is copied on its own and nothing ties one to the
          * other.
          */
         public void insertPhysicsWAEC(HashMap<String, String> queryValues) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("subject", queryValues.get("subject"));
		values.put("year", queryValues.get("year"));
		values.put("exam_type", queryValues.get("exam_type"));
		values.put("instruction", queryValues.get("instruction"));
		values.put("comprehension", queryValues.get("comprehension"));
		values.put("questions", queryValues.get("questions"));
		values.put("option_A", queryValues.get("option_A"));
		values.put("option_B", queryValues.get("option_B"));
		values.put("option_C", queryValues.get("option_C"));
		values.put("option_D", queryValues.get("option_D"));
		values.put("answer", queryValues.get("answer"));
		values.put("explanation", queryValues.get("explanation"));
		values.put("option_code1", queryValues.get("option_code1"));
		values.put("option_code2", queryValues.get("option_code2"));
		values.put("option_code3", queryValues.get("option_code3"));
		values.put("option_code4", queryValues.get("option_code4"));
		values.put("question_no", queryValues.get("question_no"));
                values.put("option_code_answer", queryValues.get("option_code_answer"));
        
        // A missing flag key stores NULL, not 0. A query for IsImageQuestion = 0 therefore skips
        // such rows, while NOT IsImageQuestion = 1 also skips them because NULL comparisons are
        // never true.
        values.put("IsImageQuestion", queryValues.get("IsImageQuestion"));
        values.put("IsImageOptionA", queryValues.get("IsImageOptionA"));
        values.put("IsImageOptionB", queryValues.get("IsImageOptionB"));
        values.put("IsImageOptionC", queryValues.get("IsImageOptionC"));
        values.put("IsImageOptionD", queryValues.get("IsImageOptionD"));
        values.put("Question_Imgage", queryValues.get("Question_Imgage"));
        values.put("option_img_A", queryValues.get("option_img_A"));
        values.put("option_img_B", queryValues.get("option_img_B"));
        values.put("option_img_C", queryValues.get("option_img_C"));
        values.put("option_img_D", queryValues.get("option_img_D"));
        
		
		// physics_table_Waec gets its id from SQLite, as in every insert in this group.
		db.insert("physics_table_Waec", null, values);
		db.close();
	}
         
         
         
         /**
          * Writes to biology_table_Waec. The database is opened before the ContentValues are
          * filled, and the values are copied from the map in a single pass.
          */
         public void insertBiologyWAEC(HashMap<String, String> queryValues) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("subject", queryValues.get("subject"));
		values.put("year", queryValues.get("year"));
		values.put("exam_type", queryValues.get("exam_type"));
		values.put("instruction", queryValues.get("instruction"));
		values.put("comprehension", queryValues.get("comprehension"));
		values.put("questions", queryValues.get("questions"));
		values.put("option_A", queryValues.get("option_A"));
		values.put("option_B", queryValues.get("option_B"));
		values.put("option_C", queryValues.get("option_C"));
		values.put("option_D", queryValues.get("option_D"));
		values.put("answer", queryValues.get("answer"));
		values.put("explanation", queryValues.get("explanation"));
		values.put("option_code1", queryValues.get("option_code1"));
		values.put("option_code2", queryValues.get("option_code2"));
		values.put("option_code3", queryValues.get("option_code3"));
		values.put("option_code4", queryValues.get("option_code4"));
		values.put("question_no", queryValues.get("question_no"));
                values.put("option_code_answer", queryValues.get("option_code_answer"));
        
        // For biology_table_Waec the flags and paths are copied exactly as for the other WAEC
        // subjects. A map prepared for one WAEC subject fits any of the thirteen methods.
        values.put("IsImageQuestion", queryValues.get("IsImageQuestion"));
        values.put("IsImageOptionA", queryValues.get("IsImageOptionA"));
        values.put("IsImageOptionB", queryValues.get("IsImageOptionB"));
        values.put("IsImageOptionC", queryValues.get("IsImageOptionC"));
        values.put("IsImageOptionD", queryValues.get("IsImageOptionD"));
        values.put("Question_Imgage", queryValues.get("Question_Imgage"));
        values.put("option_img_A", queryValues.get("option_img_A"));
        values.put("option_img_B", queryValues.get("option_img_B"));
        values.put("option_img_C", queryValues.get("option_img_C"));
        values.put("option_img_D", queryValues.get("option_img_D"));
        
		
		// The row is committed on its own. Loading a whole paper this way writes once per
		// question.
		db.insert("biology_table_Waec", null, values);
		db.close();
	}
        
        
        /**
         * Writes to economics_table_Waec. Empty strings for the image paths are kept as empty
         * text, while absent keys become NULL.
         */
        public void insertEconomicsWAEC(HashMap<String, String> queryValues) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("subject", queryValues.get("subject"));
		values.put("year", queryValues.get("year"));
		values.put("exam_type", queryValues.get("exam_type"));
		values.put("instruction", queryValues.get("instruction"));
		values.put("comprehension", queryValues.get("comprehension"));
		values.put("questions", queryValues.get("questions"));
		values.put("option_A", queryValues.get("option_A"));
		values.put("option_B", queryValues.get("option_B"));
		values.put("option_C", queryValues.get("option_C"));
		values.put("option_D", queryValues.get("option_D"));
		values.put("answer", queryValues.get("answer"));
		values.put("explanation", queryValues.get("explanation"));
		values.put("option_code1", queryValues.get("option_code1"));
		values.put("option_code2", queryValues.get("option_code2"));
		values.put("option_code3", queryValues.get("option_code3"));
		values.put("option_code4", queryValues.get("option_code4"));
		values.put("question_no", queryValues.get("question_no"));
                values.put("option_code_answer", queryValues.get("option_code_answer"));
        
        // IsImageQuestion and the four option flags each accept one string. For example, "0", "1",
        // "1", "0", "0" stores the integers 0, 1, 1, 0, 0.
        values.put("IsImageQuestion", queryValues.get("IsImageQuestion"));
        values.put("IsImageOptionA", queryValues.get("IsImageOptionA"));
        values.put("IsImageOptionB", queryValues.get("IsImageOptionB"));
        values.put("IsImageOptionC", queryValues.get("IsImageOptionC"));
        values.put("IsImageOptionD", queryValues.get("IsImageOptionD"));
        values.put("Question_Imgage", queryValues.get("Question_Imgage"));
        values.put("option_img_A", queryValues.get("option_img_A"));
        values.put("option_img_B", queryValues.get("option_img_B"));
        values.put("option_img_C", queryValues.get("option_img_C"));
        values.put("option_img_D", queryValues.get("option_img_D"));
        
		
		// economics_table_Waec receives the row with a fresh id.
		db.insert("economics_table_Waec", null, values);
		db.close();
	}
         
         
         /**
          * Writes to government_table_Waec. Binding every value as a parameter means question or
          * explanation text containing quotes goes in unchanged.
          */
         public void insertGovernmentWAEC(HashMap<String, String> queryValues) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("subject", queryValues.get("subject"));
		values.put("year", queryValues.get("year"));
		values.put("exam_type", queryValues.get("exam_type"));
		values.put("instruction", queryValues.get("instruction"));
		values.put("comprehension", queryValues.get("comprehension"));
		values.put("questions", queryValues.get("questions"));
		values.put("option_A", queryValues.get("option_A"));
		values.put("option_B", queryValues.get("option_B"));
		values.put("option_C", queryValues.get("option_C"));
		values.put("option_D", queryValues.get("option_D"));
		values.put("answer", queryValues.get("answer"));
		values.put("explanation", queryValues.get("explanation"));
		values.put("option_code1", queryValues.get("option_code1"));
		values.put("option_code2", queryValues.get("option_code2"));
		values.put("option_code3", queryValues.get("option_code3"));
		values.put("option_code4", queryValues.get("option_code4"));
		values.put("question_no", queryValues.get("question_no"));
                values.put("option_code_answer", queryValues.get("option_code_answer"));
        
        // The five IsImage columns are the only integer-declared fields this method fills. The
        // other 23 go into text columns without conversion.
        values.put("IsImageQuestion", queryValues.get("IsImageQuestion"));
        values.put("IsImageOptionA", queryValues.get("IsImageOptionA"));
        values.put("IsImageOptionB", queryValues.get("IsImageOptionB"));
        values.put("IsImageOptionC", queryValues.get("IsImageOptionC"));
        values.put("IsImageOptionD", queryValues.get("IsImageOptionD"));
        values.put("Question_Imgage", queryValues.get("Question_Imgage"));
        values.put("option_img_A", queryValues.get("option_img_A"));
        values.put("option_img_B", queryValues.get("option_img_B"));
        values.put("option_img_C", queryValues.get("option_img_C"));
        values.put("option_img_D", queryValues.get("option_img_D"));
        
		
		// government_table_Waec has no unique key besides id. The same question inserted twice is
		// stored twice.
		db.insert("government_table_Waec", null, values);
		db.close();
	}
           
         
          
          /**
           * Writes to literature_table_Waec. A null map throws NullPointerException at its first
           * get, before any row is written.
           */
          public void insertLiteratureWAEC(HashMap<String, String> queryValues) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("subject", queryValues.get("subject"));
		values.put("year", queryValues.get("year"));
		values.put("exam_type", queryValues.get("exam_type"));
		values.put("instruction", queryValues.get("instruction"));
		values.put("comprehension", queryValues.get("comprehension"));
		values.put("questions", queryValues.get("questions"));
		values.put("option_A", queryValues.get("option_A"));
		values.put("option_B", queryValues.get("option_B"));
		values.put("option_C", queryValues.get("option_C"));
		values.put("option_D", queryValues.get("option_D"));
		values.put("answer", queryValues.get("answer"));
		values.put("explanation", queryValues.get("explanation"));
		values.put("option_code1", queryValues.get("option_code1"));
		values.put("option_code2", queryValues.get("option_code2"));
		values.put("option_code3", queryValues.get("option_code3"));
		values.put("option_code4", queryValues.get("option_code4"));
		values.put("question_no", queryValues.get("question_no"));
                values.put("option_code_answer", queryValues.get("option_code_answer"));
        
        // Flags are stored as given. The method does not check that an image flag of 1 comes with
        // a non-empty image path.
        values.put("IsImageQuestion", queryValues.get("IsImageQuestion"));
        values.put("IsImageOptionA", queryValues.get("IsImageOptionA"));
        values.put("IsImageOptionB", queryValues.get("IsImageOptionB"));
        values.put("IsImageOptionC", queryValues.get("IsImageOptionC"));
        values.put("IsImageOptionD", queryValues.get("IsImageOptionD"));
        values.put("Question_Imgage", queryValues.get("Question_Imgage"));
        values.put("option_img_A", queryValues.get("option_img_A"));
        values.put("option_img_B", queryValues.get("option_img_B"));
        values.put("option_img_C", queryValues.get("option_img_C"));
        values.put("option_img_D", queryValues.get("option_img_D"));
        
		
		// literature_table_Waec gets the row. A return value of -1 from insert is dropped, as in
		// each method of this group.
		db.insert("literature_table_Waec", null, values);
		db.close();
	}
        
          
         /**
          * Writes to crs_table_Waec. All 28 keys it reads name columns created in onCreate, so an
          * unknown-column error cannot arise here on the current schema.
          */
         public void insertCRSWAEC(HashMap<String, String> queryValues) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("subject", queryValues.get("subject"));
		values.put("year", queryValues.get("year"));
		values.put("exam_type", queryValues.get("exam_type"));
		values.put("instruction", queryValues.get("instruction"));
		values.put("comprehension", queryValues.get("comprehension"));
		values.put("questions", queryValues.get("questions"));
		values.put("option_A", queryValues.get("option_A"));
		values.put("option_B", queryValues.get("option_B"));
		values.put("option_C", queryValues.get("option_C"));
		values.put("option_D", queryValues.get("option_D"));
		values.put("answer", queryValues.get("answer"));
		values.put("explanation", queryValues.get("explanation"));
		values.put("option_code1", queryValues.get("option_code1"));
		values.put("option_code2", queryValues.get("option_code2"));
		values.put("option_code3", queryValues.get("option_code3"));
		values.put("option_code4", queryValues.get("option_code4"));
		values.put("question_no", queryValues.get("question_no"));
                values.put("option_code_answer", queryValues.get("option_code_answer"));
        
        // The image block runs after the 18 shared fields. Its order has no effect, because
        // ContentValues is keyed by name.
        values.put("IsImageQuestion", queryValues.get("IsImageQuestion"));
        values.put("IsImageOptionA", queryValues.get("IsImageOptionA"));
        values.put("IsImageOptionB", queryValues.get("IsImageOptionB"));
        values.put("IsImageOptionC", queryValues.get("IsImageOptionC"));
        values.put("IsImageOptionD", queryValues.get("IsImageOptionD"));
        values.put("Question_Imgage", queryValues.get("Question_Imgage"));
        values.put("option_img_A", queryValues.get("option_img_A"));
        values.put("option_img_B", queryValues.get("option_img_B"));
        values.put("option_img_C", queryValues.get("option_img_C"));
        values.put("option_img_D", queryValues.get("option_img_D"));
        
		
		// crs_table_Waec is the lower-case WAEC table. Its JAMB counterpart is CRS_table_Jamb, and
		// the two differ by suffix, not by case.
		db.insert("crs_table_Waec", null, values);
		db.close();
	}
            
        
         
         /**
          * Writes to account_table_Waec. The whole method runs on the caller's thread and blocks
          * until SQLite has written and closed the file.
          */
         public void insertAccountWAEC(HashMap<String, String> queryValues) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("subject", queryValues.get("subject"));
		values.put("year", queryValues.get("year"));
		values.put("exam_type", queryValues.get("exam_type"));
		values.put("instruction", queryValues.get("instruction"));
		values.put("comprehension", queryValues.get("comprehension"));
		values.put("questions", queryValues.get("questions"));
		values.put("option_A", queryValues.get("option_A"));
		values.put("option_B", queryValues.get("option_B"));
		values.put("option_C", queryValues.get("option_C"));
		values.put("option_D", queryValues.get("option_D"));
		values.put("answer", queryValues.get("answer"));
		values.put("explanation", queryValues.get("explanation"));
		values.put("option_code1", queryValues.get("option_code1"));
		values.put("option_code2", queryValues.get("option_code2"));
		values.put("option_code3", queryValues.get("option_code3"));
		values.put("option_code4", queryValues.get("option_code4"));
		values.put("question_no", queryValues.get("question_no"));
                values.put("option_code_answer", queryValues.get("option_code_answer"));
        
        // The IsImage values for account questions follow the same integer-affinity rule as the
        // other subjects: numeric strings become integers, anything else stays text.
        values.put("IsImageQuestion", queryValues.get("IsImageQuestion"));
        values.put("IsImageOptionA", queryValues.get("IsImageOptionA"));
        values.put("IsImageOptionB", queryValues.get("IsImageOptionB"));
        values.put("IsImageOptionC", queryValues.get("IsImageOptionC"));
        values.put("IsImageOptionD", queryValues.get("IsImageOptionD"));
        values.put("Question_Imgage", queryValues.get("Question_Imgage"));
        values.put("option_img_A", queryValues.get("option_img_A"));
        values.put("option_img_B", queryValues.get("option_img_B"));
        values.put("option_img_C", queryValues.get("option_img_C"));
        values.put("option_img_D", queryValues.get("option_img_D"));
        
		
		// account_table_Waec gets the row, with its id chosen by SQLite.
		db.insert("account_table_Waec", null, values);
		db.close();
	}
         
         
         /**
          * Writes to commerce_table_Waec. Extra map entries, such as an id or answer_selected, are
          * not copied, because only the 28 names listed here are read.
          */
         public void insertCommerceWAEC(HashMap<String, String> queryValues) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("subject", queryValues.get("subject"));
		values.put("year", queryValues.get("year"));
		values.put("exam_type", queryValues.get("exam_type"));
		values.put("instruction", queryValues.get("instruction"));
		values.put("comprehension", queryValues.get("comprehension"));
		values.put("questions", queryValues.get("questions"));
		values.put("option_A", queryValues.get("option_A"));
		values.put("option_B", queryValues.get("option_B"));
		values.put("option_C", queryValues.get("option_C"));
		values.put("option_D", queryValues.get("option_D"));
		values.put("answer", queryValues.get("answer"));
		values.put("explanation", queryValues.get("explanation"));
		values.put("option_code1", queryValues.get("option_code1"));
		values.put("option_code2", queryValues.get("option_code2"));
		values.put("option_code3", queryValues.get("option_code3"));
		values.put("option_code4", queryValues.get("option_code4"));
		values.put("question_no", queryValues.get("question_no"));
                values.put("option_code_answer", queryValues.get("option_code_answer"));
        
        // If a flag and its image path disagree, for example IsImageOptionB "1" while option_img_B
        // is NULL, both are stored exactly as given.
        values.put("IsImageQuestion", queryValues.get("IsImageQuestion"));
        values.put("IsImageOptionA", queryValues.get("IsImageOptionA"));
        values.put("IsImageOptionB", queryValues.get("IsImageOptionB"));
        values.put("IsImageOptionC", queryValues.get("IsImageOptionC"));
        values.put("IsImageOptionD", queryValues.get("IsImageOptionD"));
        values.put("Question_Imgage", queryValues.get("Question_Imgage"));
        values.put("option_img_A", queryValues.get("option_img_A"));
        values.put("option_img_B", queryValues.get("option_img_B"));
        values.put("option_img_C", queryValues.get("option_img_C"));
        values.put("option_img_D", queryValues.get("option_img_D"));
        
		
		// commerce_table_Waec receives the row.
		db.insert("commerce_table_Waec", null, values);
		db.close();
	}
        
          
         
         
         /**
          * Writes to geography_table_Waec with the same 28 keys as the other WAEC inserts.
          */
         public void insertGeographyWAEC(HashMap<String, String> queryValues) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("subject", queryValues.get("subject"));
		values.put("year", queryValues.get("year"));
		values.put("exam_type", queryValues.get("exam_type"));
		values.put("instruction", queryValues.get("instruction"));
		values.put("comprehension", queryValues.get("comprehension"));
		values.put("questions", queryValues.get("questions"));
		values.put("option_A", queryValues.get("option_A"));
		values.put("option_B", queryValues.get("option_B"));
		values.put("option_C", queryValues.get("option_C"));
		values.put("option_D", queryValues.get("option_D"));
		values.put("answer", queryValues.get("answer"));
		values.put("explanation", queryValues.get("explanation"));
		values.put("option_code1", queryValues.get("option_code1"));
		values.put("option_code2", queryValues.get("option_code2"));
		values.put("option_code3", queryValues.get("option_code3"));
		values.put("option_code4", queryValues.get("option_code4"));
		values.put("question_no", queryValues.get("question_no"));
                values.put("option_code_answer", queryValues.get("option_code_answer"));
        
        // A numeric flag such as "2" is stored as the integer 2. Integer affinity does not
        // restrict values to 0 and 1.
        values.put("IsImageQuestion", queryValues.get("IsImageQuestion"));
        values.put("IsImageOptionA", queryValues.get("IsImageOptionA"));
        values.put("IsImageOptionB", queryValues.get("IsImageOptionB"));
        values.put("IsImageOptionC", queryValues.get("IsImageOptionC"));
        values.put("IsImageOptionD", queryValues.get("IsImageOptionD"));
        values.put("Question_Imgage", queryValues.get("Question_Imgage"));
        values.put("option_img_A", queryValues.get("option_img_A"));
        values.put("option_img_B", queryValues.get("option_img_B"));
        values.put("option_img_C", queryValues.get("option_img_C"));
        values.put("option_img_D", queryValues.get("option_img_D"));
        
		
		// geography_table_Waec gets a new id. If the highest existing row was deleted earlier, its
		// id can be reused.
		db.insert("geography_table_Waec", null, values);
		db.close();
	}
          
         
         /**
          * The last per-subject WAEC insert, writing to irs_table_Waec. Its key list must stay in
          * step with the 29-column layout that onCreate gives that table.
          */
         public void insertIRSWAEC(HashMap<String, String> queryValues) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("subject", queryValues.get("subject"));
		values.put("year", queryValues.get("year"));
		values.put("exam_type", queryValues.get("exam_type"));
		values.put("instruction", queryValues.get("instruction"));
		values.put("comprehension", queryValues.get("comprehension"));
		values.put("questions", queryValues.get("questions"));
		values.put("option_A", queryValues.get("option_A"));
		values.put("option_B", queryValues.get("option_B"));
		values.put("option_C", queryValues.get("option_C"));
		values.put("option_D", queryValues.get("option_D"));
		values.put("answer", queryValues.get("answer"));
		values.put("explanation", queryValues.get("explanation"));
		values.put("option_code1", queryValues.get("option_code1"));
		values.put("option_code2", queryValues.get("option_code2"));
		values.put("option_code3", queryValues.get("option_code3"));
		values.put("option_code4", queryValues.get("option_code4"));
		values.put("question_no", queryValues.get("question_no"));
                values.put("option_code_answer", queryValues.get("option_code_answer"));
        
        // The IsImage flags for IRS rows are converted by integer affinity just as for the other
        // WAEC subjects.
        values.put("IsImageQuestion", queryValues.get("IsImageQuestion"));
        values.put("IsImageOptionA", queryValues.get("IsImageOptionA"));
        values.put("IsImageOptionB", queryValues.get("IsImageOptionB"));
        values.put("IsImageOptionC", queryValues.get("IsImageOptionC"));
        values.put("IsImageOptionD", queryValues.get("IsImageOptionD"));
        values.put("Question_Imgage", queryValues.get("Question_Imgage"));
        values.put("option_img_A", queryValues.get("option_img_A"));
        values.put("option_img_B", queryValues.get("option_img_B"));
        values.put("option_img_C", queryValues.get("option_img_C"));
        values.put("option_img_D", queryValues.get("option_img_D"));
        
		
		// irs_table_Waec gets the row, and the database is closed straight after.
		db.insert("irs_table_Waec", null, values);
		db.close();
	}
        
         
          /**
           * Adds one row to Category with Name, Image and subject from the map, leaving ID to
           * SQLite. A missing key, such as "subject", stores NULL.
           */
          public void insertSubjectCategoryWAEC(HashMap<String, String> queryValues) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("Name", queryValues.get("Name"));
		values.put("Image", queryValues.get("Image"));
                values.put("subject", queryValues.get("subject"));
                
		// Category has no unique constraint on Name, so the same name inserted twice gives two
		// rows with different IDs.
		db.insert("Category", null, values);
		db.close();
	}
	
        
     
        /**
         * Copies 12 fields into PUTMEQuestion. The table has no AnswerSelected column, so answered
         * copies must go to PUTMEQuestionAnswered by some other path.
         */
        public void insertQuestionPUTME(HashMap<String, String> queryValues) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("QuestionText", queryValues.get("QuestionText"));
		values.put("QuestionImage", queryValues.get("QuestionImage"));
		values.put("AnswerA", queryValues.get("AnswerA"));
		values.put("AnswerB", queryValues.get("AnswerB"));
		values.put("AnswerC", queryValues.get("AnswerC"));
		values.put("AnswerD", queryValues.get("AnswerD"));
                values.put("CorrectAnswer", queryValues.get("CorrectAnswer"));
                values.put("IsImageQuestion", queryValues.get("IsImageQuestion"));
                // CategoryID, ExamYear and QuestionNo go into integer columns. A string such as
                // "3" becomes 3, so later queries can compare these fields with numbers, while an
                // empty string is kept as text ''.
                values.put("CategoryID", queryValues.get("CategoryID"));
                values.put("ExamYear", queryValues.get("ExamYear"));
                values.put("QuestionNo", queryValues.get("QuestionNo"));
                // SchoolID is declared text, so numeric-looking ids such as "007" keep their
                // leading zeros.
                values.put("SchoolID", queryValues.get("SchoolID"));
                
             
		// The table name is a literal that must match the CREATE in onCreate. SQLite assigns ID.
		db.insert("PUTMEQuestion", null, values);
		db.close();
	}
	/**
	 * Writes one PUTME category row with only Name and Image. The subject column that onCreate
	 * adds to PUTMECategory with its ALTER stays NULL for rows written here.
	 */
	public void insertSubjectCategoryPUTME(HashMap<String, String> queryValues) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("Name", queryValues.get("Name"));
		values.put("Image", queryValues.get("Image"));
                
		// PUTMECategory gets a new ID from SQLite on each call. Duplicate names are allowed.
		db.insert("PUTMECategory", null, values);
		db.close();
	}
	
	
	/**
	 * Inserts one answered question into post_utme, filling 23 columns from the Student's getters.
	 * time_spent and the ten WAEC image columns are not set, so they stay NULL, and id is assigned
	 * by SQLite.
	 */
	public void addHandler(Student student) {
		ContentValues values = new ContentValues();
		// StudentID is the column that onCreate put in front of the WAEC answer columns when
		// deriving post_utme. A Student's id goes here, not into the table's primary key id.
		values.put(COLUMN_ID, student.getStudentID());
		values.put(COLUMN_SUBJECT, student.getSubject());
		values.put(COLUMN_YEAR, student.getYear());
		values.put(COLUMN_EXAM_TYPE, student.getExam_type());
		values.put(COLUMN_INSTRUCTION, student.getInstruction());
		values.put(COLUMN_COMPREHENSION, student.getComprehension());
		values.put(COLUMN_QUESTIONS, student.getQuestion());
		// COLUMN_OPTION_A is lower case while the table declares option_A. SQLite matches column
		// names case-insensitively, so this put fills option_A.
		values.put(COLUMN_OPTION_A, student.getOption_A());
		values.put(COLUMN_OPTION_B, student.getOption_B());
		values.put(COLUMN_OPTION_C, student.getOption_C());
		values.put(COLUMN_OPTION_D, student.getOption_D());
		values.put(COLUMN_ANSWER, student.getAnswer());
		values.put(COLUMN_EXPLANATION, student.getExplanation());
		values.put(COLUMN_OPTION_CODE1, student.getOption_code1());
		values.put(COLUMN_OPTION_CODE2, student.getOption_code2());
		values.put(COLUMN_OPTION_CODE3, student.getOption_code3());
		values.put(COLUMN_OPTION_CODE4, student.getOption_code4());
		values.put(COLUMN_QUESTION_NO, student.getQuestion_no());
                values.put(COLUMN_OPTION_CODE_ANSWER, student.getOption_code_answer());
		// These four values record the learner's choice, remark, score and selected option code.
		// They are written in the same statement as the question text, so the row is complete as
		// soon as insert returns.
		values.put(COLUMN_ANSWER_SELECTED, student.getAnswer_selected());
		values.put(COLUMN_REMARK, student.getRemark());
		values.put(COLUMN_SCORE, student.getScore());
		values.put(COLUMN_OPTION_CODE_ANSWER_SELECTED, student.getOption_code_answer_selected());
		// The database is opened only after every getter has run. A getter that throws leaves the
		// database untouched.
		SQLiteDatabase db = this.getWritableDatabase();
		// An insert error, such as a changed column name, is caught by SQLiteDatabase.insert and
		// turned into a -1 result, which this method drops.
		db.insert(TABLE_NAME, null, values);
		db.close();
	}
    
    
        /**
         * Looks up putd by question_no and returns null when no row matches. Otherwise it returns
         * a Student built from the first matching row only, and any further matches are ignored.
         */
        public Student findHandler(String id) {
		// The id is bound as a parameter, so question_no is compared as text: "3" matches a stored
		// "3" but not "03".
		String query = "Select * FROM putd WHERE  question_no = ?";
		SQLiteDatabase db = this.getWritableDatabase();
		// String.valueOf turns a null id into the text "null", which matches only a row whose
		// question_no is literally that word.
		Cursor cursor = db.rawQuery(query, new String[] { String.valueOf(id) });
		// A fresh Student is built before the lookup. It is replaced by null when the cursor is
		// empty, so callers must null-check the result.
		Student student = new Student();
		// moveToFirst returns false for an empty result, and that choice decides between a filled
		// Student and null.
		if (cursor.moveToFirst()) {
			cursor.moveToFirst();
			// Column 0 is putd's _id, read as text and parsed. As an INTEGER PRIMARY KEY it is
			// never NULL, so the parse sees digits such as "12".
			student.setStudentID(Integer.parseInt(cursor.getString(0)));
			student.setStudentID((cursor.getInt(1)));
		} else {
			// No matching row means a null return rather than an empty Student.
			student = null;
		}
		// The cursor is closed before the database it reads from.
		cursor.close();
		db.close();
		// The result is either null or a Student filled from putd's first matching row.
		return student;
	}
   
    
        /**
         * Writes the learner's answer fields into every putd row whose question_no equals ID and
         * returns true when at least one row changed. With ID 5, rows whose question_no is "5" are
         * updated, and if no such row exists the result is false.
         */
        public boolean updateHandler(int ID, String answer_selected,
			String remark, String score, String option_code_answer_selected) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues args = new ContentValues();
		// question_no is set to ID, the same value the WHERE clause matches on. The integer 5 is
		// stored back as the text "5" by the column's text affinity, so the row keeps its key.
		args.put(COLUMN_QUESTION_NO, ID);
		args.put(COLUMN_ANSWER_SELECTED, answer_selected);
		args.put(COLUMN_REMARK, remark);
		args.put(COLUMN_SCORE, score);
		args.put(COLUMN_OPTION_CODE_ANSWER_SELECTED, option_code_answer_selected);
		// The WHERE clause compares the text column with an integer literal. SQLite applies the
		// column's text affinity to the literal, so question_no=5 matches a stored "5" but not
		// "05". db.update returns the number of rows changed, and the > 0 test turns that count
		// into the boolean result.
		return db.update("putd", args, COLUMN_QUESTION_NO + "=" + ID,
				null) > 0;
	}
    
   
   

	/**
	 * Does nothing, so when a higher version number is passed to the constructor, the stored
	 * tables and rows are left as they are. Only a database file created from scratch goes through
	 * onCreate and gets the schema as written there.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
