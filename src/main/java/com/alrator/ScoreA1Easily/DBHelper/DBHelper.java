/*
 * Reads quiz categories, questions and stored answer results from a SQLite database that
 * SQLiteAssetHelper supplies from the app's assets. Every query method works through the static
 * instance field, so getInstance must have run before any of them, even on an object built with
 * the public constructor. Each method runs one raw query, walks the cursor from the first row
 * until it is past the last, builds one model object per row, closes the cursor and then the
 * database, and returns the list. That list is empty when no row matches. The result methods group
 * questions by the exact text stored in answer_selected or AnswerSelected.
 */
package com.alrator.ScoreA1Easily.DBHelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alrator.ScoreA1Easily.model.category;
import com.alrator.ScoreA1Easily.model.myCurrentQuestion;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.List;

public class DBHelper extends SQLiteAssetHelper {
    /**
     * Name handed to SQLiteAssetHelper, which copies the database it names from the app's assets
     * the first time it is opened.
     */
    private static final String DB_NAME="A1DATABASE";
    /**
     * The helper compares this with the version recorded on the device, so changing it starts the
     * helper's upgrade handling.
     */
    private static final int DB_VER=1;
    private static DBHelper instance;

    /**
     * Synchronized so that two threads making the first call can't each create an instance. The
     * Context from the first call is the one kept, and later contexts are ignored.
     */
    public static synchronized DBHelper getInstance(Context context){
        if(instance == null)
            instance = new DBHelper(context);
        return instance;
    }

    public DBHelper(Context context) {
        super(context, DB_NAME,null, DB_VER);
    }

    public List<category> getAllcategories() {
        // The connection is opened here and closed at the end of the method, so each call to any
        // query method reopens it.
        SQLiteDatabase db = instance.getWritableDatabase();
        // Columns are looked up by name, so the table must have ID, Name, Image and subject
        // columns.
        Cursor cursor = db.rawQuery("SELECT * FROM Category", null);
        List<category> resultSet = new ArrayList<>();
        // moveToFirst returns false on an empty result, which skips the loop and returns an empty
        // list.
        if(cursor.moveToFirst()){
            while(!cursor.isAfterLast()){
                category item = new category(cursor.getInt(cursor.getColumnIndex("ID")),
                        cursor.getString(cursor.getColumnIndex("Name")),
                        cursor.getString(cursor.getColumnIndex("Image")),
                        cursor.getString(cursor.getColumnIndex("subject")));
                resultSet.add(item);
                cursor.moveToNext();
            }
        }
        // The cursor is closed before the database, since it reads through that connection.
        cursor.close();
        db.close();
        return resultSet;
    }

    /**
     * The same mapping as getAllcategories, run on the PUTMECategory table, which needs the same
     * four columns.
     */
    public List<category> getPUTMEAllcategories() {
        SQLiteDatabase db = instance.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM PUTMECategory", null);
        List<category> resultSet = new ArrayList<>();
        if(cursor.moveToFirst()){
            while(!cursor.isAfterLast()){
                category item = new category(cursor.getInt(cursor.getColumnIndex("ID")),
                        cursor.getString(cursor.getColumnIndex("Name")),
                        cursor.getString(cursor.getColumnIndex("Image")),
                        cursor.getString(cursor.getColumnIndex("subject")));
                resultSet.add(item);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return resultSet;
    }


    public List<QuestionPUTMEA1> getPUTMEQuestion(int cateID) {
        SQLiteDatabase db = instance.getWritableDatabase();
        // Every row of the category is returned, with no ORDER BY and no LIMIT, unlike
        // getQuestionByCategory. The int is written inside quotes, so the comparison is against a
        // text literal such as '5'.
        Cursor cursor = db.rawQuery("SELECT * FROM PUTMEQuestionAnswered WHERE CategoryID = '"+cateID+"'", null);
        List<QuestionPUTMEA1> resultSet = new ArrayList<>();
        if(cursor.moveToFirst()){
            while(!cursor.isAfterLast()){
                // Arguments must follow the QuestionPUTMEA1 constructor's order. IsImageQuestion
                // maps 0 to false and any other value, such as 1 or 2, to true. SchoolID is read
                // as a string.
                QuestionPUTMEA1 question = new QuestionPUTMEA1(cursor.getInt(cursor.getColumnIndex("ID")),
                        cursor.getString(cursor.getColumnIndex("QuestionText")),
                        cursor.getString(cursor.getColumnIndex("QuestionImage")),
                        cursor.getString(cursor.getColumnIndex("AnswerA")),
                        cursor.getString(cursor.getColumnIndex("AnswerB")),
                        cursor.getString(cursor.getColumnIndex("AnswerC")),
                        cursor.getString(cursor.getColumnIndex("AnswerD")),
                        cursor.getString(cursor.getColumnIndex("CorrectAnswer")),
                        cursor.getInt(cursor.getColumnIndex("IsImageQuestion"))==0?false:true,
                        cursor.getInt(cursor.getColumnIndex("CategoryID")),
                        cursor.getInt(cursor.getColumnIndex("ExamYear")),
                        cursor.getInt(cursor.getColumnIndex("QuestionNo")),
                        cursor.getString(cursor.getColumnIndex("SchoolID")));

                resultSet.add(question);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return resultSet;
    }

    public List<JambQuestion> getQuestionByCategory(int cateID) {
        SQLiteDatabase db = instance.getWritableDatabase();
        // Picks at most 30 rows at random, so each call returns a different subset and order: a
        // category with 12 questions gives all 12 shuffled, and one with 100 gives 30 of them.
        // SQLite matches categoryID with CategoryID because it ignores case in column names.
        Cursor cursor = db.rawQuery(String.format("SELECT * FROM JambQuestion WHERE categoryID = %d ORDER BY RANDOM() LIMIT 30", cateID),null);
        List<JambQuestion> resultSet = new ArrayList<>();
        if(cursor.moveToFirst()){
            while(!cursor.isAfterLast()){
                // JambQuestion takes the same columns as QuestionPUTMEA1 except SchoolID.
                JambQuestion question = new JambQuestion(cursor.getInt(cursor.getColumnIndex("ID")),
                        cursor.getString(cursor.getColumnIndex("QuestionText")),
                        cursor.getString(cursor.getColumnIndex("QuestionImage")),
                        cursor.getString(cursor.getColumnIndex("AnswerA")),
                        cursor.getString(cursor.getColumnIndex("AnswerB")),
                        cursor.getString(cursor.getColumnIndex("AnswerC")),
                        cursor.getString(cursor.getColumnIndex("AnswerD")),
                        cursor.getString(cursor.getColumnIndex("CorrectAnswer")),
                        cursor.getInt(cursor.getColumnIndex("IsImageQuestion"))==0?false:true,
                        cursor.getInt(cursor.getColumnIndex("CategoryID")),
                        cursor.getInt(cursor.getColumnIndex("ExamYear")),
                        cursor.getInt(cursor.getColumnIndex("QuestionNo")));

                resultSet.add(question);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return resultSet;
    }


    /**
     * Loads every row of All_table_answer_waec with no filter or limit, so the whole table is read
     * into memory.
     */
    public List<MyQuestion_Waec_entity> getWAECQuestion() {
        SQLiteDatabase db = instance.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM All_table_answer_waec", null);
        List<MyQuestion_Waec_entity> resultSet = new ArrayList<>();
        if(cursor.moveToFirst()){
            while(!cursor.isAfterLast()){
                // The 34 arguments must match the MyQuestion_Waec_entity constructor's order. Each
                // of the five IsImage flags maps 0 to false and anything else to true. Here
                // question_no and year are read as strings.
                MyQuestion_Waec_entity question = new MyQuestion_Waec_entity(cursor.getInt(cursor.getColumnIndex("id")),
                        cursor.getString(cursor.getColumnIndex("subject")),
                        cursor.getString(cursor.getColumnIndex("year")),
                        cursor.getString(cursor.getColumnIndex("exam_type")),
                        cursor.getString(cursor.getColumnIndex("instruction")),
                        cursor.getString(cursor.getColumnIndex("comprehension")),
                        cursor.getString(cursor.getColumnIndex("questions")),
                        cursor.getString(cursor.getColumnIndex("option_A")),
                        cursor.getString(cursor.getColumnIndex("option_B")),
                        cursor.getString(cursor.getColumnIndex("option_C")),
                        cursor.getString(cursor.getColumnIndex("option_D")),
                        cursor.getString(cursor.getColumnIndex("answer")),
                        cursor.getString(cursor.getColumnIndex("explanation")),
                        cursor.getString(cursor.getColumnIndex("option_code1")),
                        cursor.getString(cursor.getColumnIndex("option_code2")),
                        cursor.getString(cursor.getColumnIndex("option_code3")),
                        cursor.getString(cursor.getColumnIndex("option_code4")),
                        cursor.getString(cursor.getColumnIndex("question_no")),
                        cursor.getString(cursor.getColumnIndex("option_code_answer")),
                        cursor.getInt(cursor.getColumnIndex("IsImageQuestion"))==0?false:true,
                        cursor.getInt(cursor.getColumnIndex("IsImageOptionA"))==0?false:true,
                        cursor.getInt(cursor.getColumnIndex("IsImageOptionB"))==0?false:true,
                        cursor.getInt(cursor.getColumnIndex("IsImageOptionC"))==0?false:true,
                        cursor.getInt(cursor.getColumnIndex("IsImageOptionD"))==0?false:true,
                        cursor.getString(cursor.getColumnIndex("Question_Imgage")),
                        cursor.getString(cursor.getColumnIndex("option_img_A")),
                        cursor.getString(cursor.getColumnIndex("option_img_B")),
                        cursor.getString(cursor.getColumnIndex("option_img_C")),
                        cursor.getString(cursor.getColumnIndex("option_img_D")),
                        cursor.getString(cursor.getColumnIndex("answer_selected")),
                        cursor.getString(cursor.getColumnIndex("remark")),
                        cursor.getString(cursor.getColumnIndex("score")),
                        cursor.getString(cursor.getColumnIndex("time_spent")),
                        cursor.getString(cursor.getColumnIndex("option_code_answer_selected")));

                resultSet.add(question);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return resultSet;
    }

    /**
     * Reduces each WAEC row to a question number and its stored answer status, in table order.
     */
    public List<myCurrentQuestion> getResult() {
        SQLiteDatabase db = instance.getWritableDatabase();
        Cursor cursor = db.rawQuery(String.format("SELECT * FROM All_table_answer_waec"),null);
        List<myCurrentQuestion> resultSet = new ArrayList<>();
        if(cursor.moveToFirst()){
            while(!cursor.isAfterLast()){
                // getInt converts the stored question_no, so a text value '7' becomes 7.
                myCurrentQuestion question = new myCurrentQuestion(cursor.getInt(cursor.getColumnIndex("question_no")),
                        cursor.getString(cursor.getColumnIndex("answer_selected")));

                resultSet.add(question);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return resultSet;
    }


    //for putme result
    public List<myCurrentQuestion> getPUTMEResult(int cateID) {
        // Filters by category, whereas the three PUTME result methods below cover every category.
        SQLiteDatabase db = instance.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM PUTMEQuestionAnswered WHERE CategoryID = '"+cateID+"'", null);
        List<myCurrentQuestion> resultSet = new ArrayList<>();
        if(cursor.moveToFirst()){
            while(!cursor.isAfterLast()){
                // Keyed by QuestionNo and not by the row ID, so the number is the one a tapped
                // result cell leads back to.
                myCurrentQuestion question = new myCurrentQuestion(cursor.getInt(cursor.getColumnIndex("QuestionNo")),
                        cursor.getString(cursor.getColumnIndex("AnswerSelected")));

                resultSet.add(question);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return resultSet;
    }


    /**
     * getWrongAnswer, getNotAnswered and getRightAnswered split the WAEC table by exact
     * answer_selected text. A row holding any other value, or null, falls into none of them, so
     * their three sizes need not add up to getResult's size.
     */
    public List<myCurrentQuestion> getWrongAnswer() {
        SQLiteDatabase db = instance.getWritableDatabase();
        // The = comparison uses SQLite's default case-sensitive collation, so 'wrong_answer' would
        // not match.
        Cursor cursor = db.rawQuery(String.format("SELECT * FROM All_table_answer_waec WHERE answer_selected = 'WRONG_ANSWER'"),null);
        List<myCurrentQuestion> resultSet = new ArrayList<>();
        if(cursor.moveToFirst()){
            while(!cursor.isAfterLast()){
                myCurrentQuestion question = new myCurrentQuestion(cursor.getInt(cursor.getColumnIndex("question_no")),
                        cursor.getString(cursor.getColumnIndex("answer_selected")));

                resultSet.add(question);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return resultSet;
    }

    public List<myCurrentQuestion> getNotAnswered() {
        SQLiteDatabase db = instance.getWritableDatabase();
        // Unanswered rows are found by the literal 'Not Attempted', not by the name of
        // MyCommon.ANSWER_TYPE.NO_ANSWER.
        Cursor cursor = db.rawQuery(String.format("SELECT * FROM All_table_answer_waec WHERE answer_selected = 'Not Attempted'"),null);
        List<myCurrentQuestion> resultSet = new ArrayList<>();
        if(cursor.moveToFirst()){
            while(!cursor.isAfterLast()){
                myCurrentQuestion question = new myCurrentQuestion(cursor.getInt(cursor.getColumnIndex("question_no")),
                        cursor.getString(cursor.getColumnIndex("answer_selected")));

                resultSet.add(question);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return resultSet;
    }

    public List<myCurrentQuestion> getRightAnswered() {
        SQLiteDatabase db = instance.getWritableDatabase();
        // Matches only rows whose answer_selected is exactly the name of
        // MyCommon.ANSWER_TYPE.RIGHT_ANSWER.
        Cursor cursor = db.rawQuery(String.format("SELECT * FROM All_table_answer_waec WHERE answer_selected = 'RIGHT_ANSWER'"),null);
        List<myCurrentQuestion> resultSet = new ArrayList<>();
        if(cursor.moveToFirst()){
            while(!cursor.isAfterLast()){
                myCurrentQuestion question = new myCurrentQuestion(cursor.getInt(cursor.getColumnIndex("question_no")),
                        cursor.getString(cursor.getColumnIndex("answer_selected")));

                resultSet.add(question);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return resultSet;
    }


    /**
     * Unlike getPUTMEResult, this applies no CategoryID filter. Each result is keyed by QuestionNo,
     * as in getPUTMEResult, so a tapped cell leads back to its question.
     */
    public List<myCurrentQuestion> getPUTMEWrongAnswer() {
        SQLiteDatabase db = instance.getWritableDatabase();
        // Matches only rows whose AnswerSelected is exactly 'WRONG_ANSWER', the name of
        // MyCommon.ANSWER_TYPE.WRONG_ANSWER.
        Cursor cursor = db.rawQuery(String.format("SELECT * FROM PUTMEQuestionAnswered WHERE AnswerSelected = 'WRONG_ANSWER'"),null);
        List<myCurrentQuestion> resultSet = new ArrayList<>();
        if(cursor.moveToFirst()){
            while(!cursor.isAfterLast()){
                myCurrentQuestion question = new myCurrentQuestion(cursor.getInt(cursor.getColumnIndex("QuestionNo")),
                        cursor.getString(cursor.getColumnIndex("AnswerSelected")));

                resultSet.add(question);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return resultSet;
    }

    /**
     * Covers every PUTME category, and keys each result by QuestionNo.
     */
    public List<myCurrentQuestion> getPUTMENotAnswered() {
        SQLiteDatabase db = instance.getWritableDatabase();
        // As in getNotAnswered, unanswered rows are found by the literal 'Not Attempted'.
        Cursor cursor = db.rawQuery(String.format("SELECT * FROM PUTMEQuestionAnswered WHERE AnswerSelected = 'Not Attempted'"),null);
        List<myCurrentQuestion> resultSet = new ArrayList<>();
        if(cursor.moveToFirst()){
            while(!cursor.isAfterLast()){
                myCurrentQuestion question = new myCurrentQuestion(cursor.getInt(cursor.getColumnIndex("QuestionNo")),
                        cursor.getString(cursor.getColumnIndex("AnswerSelected")));

                resultSet.add(question);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return resultSet;
    }

    /**
     * Covers every PUTME category, and keys each result by QuestionNo.
     */
    public List<myCurrentQuestion> getPUTMERightAnswered() {
        SQLiteDatabase db = instance.getWritableDatabase();
        // With no category filter, rows from every PUTME category that share a QuestionNo all
        // appear, each as its own entry.
        Cursor cursor = db.rawQuery(String.format("SELECT * FROM PUTMEQuestionAnswered WHERE AnswerSelected = 'RIGHT_ANSWER'"),null);
        List<myCurrentQuestion> resultSet = new ArrayList<>();
        if(cursor.moveToFirst()){
            while(!cursor.isAfterLast()){
                myCurrentQuestion question = new myCurrentQuestion(cursor.getInt(cursor.getColumnIndex("QuestionNo")),
                        cursor.getString(cursor.getColumnIndex("AnswerSelected")));

                resultSet.add(question);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        // The list may be empty, and callers get a new list on every call.
        return resultSet;
    }
}
