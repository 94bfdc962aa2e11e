/*
 * Shows one multiple-choice exam question and records the user's pick in the All_table_answer_waec
 * table. The question is taken from the shared MyCommon.QuestionList_waec at the position given by
 * the "index" argument. onCreateView opens a writable database, renders the HTML text in WebViews
 * and any images with Picasso, restores the stored choice, and only then attaches one listener per
 * option checkbox. Each listener unticks the other three boxes, reads the question's row by year
 * and question_no, grades the pick against option_code_answer, writes the outcome back, and asks
 * the host a1QuestionActivity to refresh its answer sheet. onDestroyView closes the helper.
 */
package com.alrator.ScoreA1Easily;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alrator.ScoreA1Easily.A1Common.MyCommon;
import com.alrator.ScoreA1Easily.DBHelper.MyQuestion_Waec_entity;
import com.alrator.ScoreA1Easily.Interface.IQuestion;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * Implements IQuestion. Everything the fragment shows and writes is set up inside onCreateView,
 * and the fields below are shared between that method, its anonymous listeners and onDestroyView.
 */
public class a2QuestionFragment extends Fragment implements  IQuestion {


    /**
     * The question this view displays, looked up once in onCreateView; the listeners read its year
     * and question_no to find the matching answer row.
     */
    MyQuestion_Waec_entity question;
    TextView questNo, user, mySubject, myYear;

    private boolean mTimerRunning;

    WebView Comprehension, questionQ, option_a, option_b, option_c, option_d, instruct, explanation, answer, remark, score, answer_sele;
    TextView Mytime, textTimer;
    /**
     * Global_opt_A to Global_opt_D each keep the marker, RIGHT_ANSWER or WRONG_ANSWER, last
     * written when that option was picked; as String fields they are null until then.
     */
    String Global_opt_A ,Global_opt_B,Global_opt_C,Global_opt_D,Global_my_subject,Global_my_year;

    int incres = 1;
    int minutes;

    /**
     * 600000 ms is 10 minutes. This constant is not read anywhere.
     */
    private static final long START_TIME_IN_MILLIS = 600000;
    private CountDownTimer mCountDownTimer;
    private long mTimeLeftInMillis = 2760000L;

    /**
     * db
     **/

    private MyDBHandler myhelper;
    /**
     * Writable database obtained in onCreateView and used by all four option listeners for both
     * the lookup query and the update.
     */
    private SQLiteDatabase MysqlItDb;



    TextView txt_question_text;
    /**
     * Each progress bar sits in its image frame and is hidden only after Picasso reports a
     * successful load.
     */
    ProgressBar progressBar, progressBarA, progressBarB, progressBarC, progressBarD;
    FrameLayout layout_image, layout_imageA, layout_imageB, layout_imageC, layout_imageD;
    ImageView imageView;

    String point_winned = "0";
    private int quest_no_ = 0;
    Long starttime = 0L;


    Long timeInMilliseconds = 0L;
    Long timeswapbuffer = 0L;
    Long updateTime = 0L;
    int milliseconds = 00;
    int endpoint = 60;

    Toolbar toolbar;
    int newscore;
    String my_newscore;

    private Object called_score;
    private Object activation_code_;

    int con_Called_scrore_int;
    String con_Called_scrore_str;
    int con_point_winned;

    Button Previous, Submit_btn, Next;

    /**
     * option_a_btn to option_d_btn are bound to the four answer checkboxes; single choice among
     * them is kept by each listener unticking the other three.
     */
    CheckBox ckbA, ckbB, ckbC, ckbD, option_a_btn, option_b_btn, option_c_btn, option_d_btn;
    /**
     * Marker strings written into the answer_selected column; NO_ANSWER is not written by any code
     * here.
     */
    String RIGHT_ANSWER = "RIGHT_ANSWER", WRONG_ANSWER = "WRONG_ANSWER", NO_ANSWER = "NO_ANSWER";

    /**
     * Position of this question in MyCommon.QuestionList_waec; it is -1 until onCreateView reads
     * the "index" argument, and getInt also returns -1 when that key is absent.
     */
    int questionIndex = -1 ;

    int identy = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, since the fragment's container attaches the returned
        // view itself.
        final View view = inflater.inflate(R.layout.fragment_question, container, false);

        // A new helper and writable database are opened every time the view is created, and closed
        // when it is destroyed; the listeners below use MysqlItDb for their reads and writes.
        myhelper =   new MyDBHandler(getContext(),"A1DATABASE",null,1);
        MysqlItDb = myhelper.getWritableDatabase();

        questionIndex = getArguments().getInt("index",-1);
        question  = MyCommon.QuestionList_waec.get(questionIndex);
        // When the list holds null at this position, none of the views below are filled and no
        // listeners are attached, so the bare layout is returned.
        if(question !=null)
        {
            layout_image = view.findViewById(R.id.layout_image);
            layout_imageA = view.findViewById(R.id.layout_image_option_A);
            layout_imageB = view.findViewById(R.id.layout_image_option_B);
            layout_imageC = view.findViewById(R.id.layout_image_option_C);
            layout_imageD = view.findViewById(R.id.layout_image_option_D);
            progressBar = view.findViewById(R.id.progress_bar);
            progressBarA = view.findViewById(R.id.progress_bar_option_a);
            progressBarB = view.findViewById(R.id.progress_bar_option_b);
            progressBarC = view.findViewById(R.id.progress_bar_option_c);
            progressBarD = view.findViewById(R.id.progress_bar_option_d);
            // An image area is shown only for parts flagged as images. On failure the progress bar
            // stays visible and a short toast is shown instead.
            if(question.isImageQuestion()){
                layout_image.setVisibility(View.VISIBLE);
                ImageView questionImage = view.findViewById(R.id.img_question);
                // Picasso loads asynchronously, so these callbacks run later, after onCreateView
                // has returned, once the load finishes or fails.
                Picasso.with(getContext()).load(question.getQuestion_Imgage()).into(questionImage, new Callback() {
                    @Override
                    public void onSuccess() {
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        Toast.makeText(getContext(),"Can't load Image  jambQuestion, No Network",Toast.LENGTH_SHORT).show();
                    }
                });
            }else{
                layout_image.setVisibility(View.GONE);
            }
            // Options A to D repeat the question-image pattern, each with its own frame,
            // ImageView, progress bar and image getter; keep the five blocks in step when changing
            // one.
            if(question.isImageOptionA()){
                layout_imageA.setVisibility(View.VISIBLE);
                ImageView optionAImage = view.findViewById(R.id.img_option_a);
                Picasso.with(getContext()).load(question.getOption_img_A()).into(optionAImage, new Callback() {
                    @Override
                    public void onSuccess() {
                        progressBarA.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        Toast.makeText(getContext(),"Can't load Image  jambQuestion, No Network",Toast.LENGTH_SHORT).show();
                    }
                });
            }else{
                layout_imageA.setVisibility(View.GONE);
            }
            if(question.isImageOptionB()){
                layout_imageB.setVisibility(View.VISIBLE);
                ImageView optionBImage = view.findViewById(R.id.img_option_b);
                Picasso.with(getContext()).load(question.getOption_img_B()).into(optionBImage, new Callback() {
                    @Override
                    public void onSuccess() {
                        progressBarB.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        Toast.makeText(getContext(),"Can't load Image  jambQuestion, No Network",Toast.LENGTH_SHORT).show();
                    }
                });
            }else{
                layout_imageB.setVisibility(View.GONE);
            }
            if(question.isImageOptionC()){
                layout_imageC.setVisibility(View.VISIBLE);
                ImageView optionCImage = view.findViewById(R.id.img_option_c);
                Picasso.with(getContext()).load(question.getOption_img_C()).into(optionCImage, new Callback() {
                    @Override
                    public void onSuccess() {
                        progressBarC.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        Toast.makeText(getContext(),"Can't load Image  jambQuestion, No Network",Toast.LENGTH_SHORT).show();
                    }
                });
            }else{
                layout_imageC.setVisibility(View.GONE);
            }
            if(question.isImageOptionD()){
                layout_imageD.setVisibility(View.VISIBLE);
                ImageView optionDImage = view.findViewById(R.id.img_option_d);
                Picasso.with(getContext()).load(question.getOption_img_D()).into(optionDImage, new Callback() {
                    @Override
                    public void onSuccess() {
                        progressBarD.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        Toast.makeText(getContext(),"Can't load Image  jambQuestion, No Network",Toast.LENGTH_SHORT).show();
                    }
                });
            }else{
                layout_imageD.setVisibility(View.GONE);
            }
            Comprehension = view.findViewById(R.id.comprehension);
            questionQ = view.findViewById(R.id.Question);
            option_a = view.findViewById(R.id.Option_a);
            option_b = view.findViewById(R.id.Option_b);
            option_c = view.findViewById(R.id.Option_c);
            option_d = view.findViewById(R.id.Option_d);
            instruct = view.findViewById(R.id.instruct);
            mySubject = view.findViewById(R.id.mySubject);
            myYear = view.findViewById(R.id.exam_year);
            textTimer = view.findViewById(R.id.myTime);
            questNo = view.findViewById(R.id.quest_no);
            user = view.findViewById(R.id.user);

            // JavaScript is enabled only on these seven WebViews.
            Comprehension.getSettings().setJavaScriptEnabled(true);
            instruct.getSettings().setJavaScriptEnabled(true);
            questionQ.getSettings().setJavaScriptEnabled(true);
            option_a.getSettings().setJavaScriptEnabled(true);
            option_b.getSettings().setJavaScriptEnabled(true);
            option_c.getSettings().setJavaScriptEnabled(true);
            option_d.getSettings().setJavaScriptEnabled(true);

            option_a_btn = view.findViewById(R.id.radioButton_A);
            option_b_btn = view.findViewById(R.id.radioButton_B);
            option_c_btn = view.findViewById(R.id.radioButton_C);
            option_d_btn = view.findViewById(R.id.radioButton_D);

            // Each HTML string from the question is rendered as text/html in UTF-8 rather than
            // fetched from a URL; instruction and comprehension get no overview-mode setting,
            // unlike the question and the four options.
            instruct.loadDataWithBaseURL("",question.getInstruction(), "text/html", "UTF-8", "");
            Comprehension.loadDataWithBaseURL("",question.getComprehension(), "text/html", "UTF-8", "");

            questionQ.getSettings().setLoadWithOverviewMode(true);
            questionQ.loadDataWithBaseURL("",question.getQuestions(), "text/html", "UTF-8", "");

            option_a.getSettings().setLoadWithOverviewMode(true);
            option_a.loadDataWithBaseURL("",question.getOption_A(), "text/html", "UTF-8", "");

            option_b.getSettings().setLoadWithOverviewMode(true);
            option_b.loadDataWithBaseURL("",question.getOption_B(), "text/html", "UTF-8", "");

            option_c.getSettings().setLoadWithOverviewMode(true);
            option_c.loadDataWithBaseURL("",question.getOption_C(), "text/html", "UTF-8", "");

            option_d.getSettings().setLoadWithOverviewMode(true);
            option_d.loadDataWithBaseURL("",question.getOption_D(), "text/html", "UTF-8", "");

            // Restore the previously saved choice: "1".."4" = A..D, "0" = none
            String option_code_answer_selected = question.getOption_code_answer_selected();
            // A stored value outside 0 to 4 leaves the checkboxes in their layout state. These
            // setChecked calls run before any listener is attached, so restoring the saved choice
            // neither re-grades the question nor writes to the database.
            if(option_code_answer_selected.equals("1")){
                option_a_btn.setChecked(true);
                option_b_btn.setChecked(false);
                option_c_btn.setChecked(false);
                option_d_btn.setChecked(false);
            }else if(option_code_answer_selected.equals("2") ){
                option_a_btn.setChecked(false);
                option_b_btn.setChecked(true);
                option_c_btn.setChecked(false);
                option_d_btn.setChecked(false);
            }else if(option_code_answer_selected.equals("3") ){
                option_a_btn.setChecked(false);
                option_b_btn.setChecked(false);
                option_c_btn.setChecked(true);
                option_d_btn.setChecked(false);
            }else if(option_code_answer_selected.equals("4")){
                option_a_btn.setChecked(false);
                option_b_btn.setChecked(false);
                option_c_btn.setChecked(false);
                option_d_btn.setChecked(true);
            }else if(option_code_answer_selected.equals("0")){
                option_a_btn.setChecked(false);
                option_b_btn.setChecked(false);
                option_c_btn.setChecked(false);
                option_d_btn.setChecked(false);
            }


            // Picking A: the listener acts only when its box becomes ticked. Unticking a box that
            // was ticked fires that box's listener with false, which returns at once, so only the
            // new pick is graded and written. Example: if the row's option_code_answer is 3 and A
            // is ticked, 1 does not equal 3, so the row gets remark Wrong, score "0",
            // answer_selected WRONG_ANSWER and option_code_answer_selected "1".
            option_a_btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if(b){
                        option_b_btn.setChecked(false);
                        option_c_btn.setChecked(false);
                        option_d_btn.setChecked(false);

                        // The row is found by year and question_no, with both values spliced
                        // directly into the query text.
                        String checkAnswerOptionCodeSQL =
                                "Select *" + " "+
                                        "FROM All_table_answer_waec" +
                                        " "+ "WHERE " +
                                        " "+ "year = " + question.getYear() +
                                        " and"+ " " + "question_no = " + question.getQuestion_no();
                        // No selection arguments are passed because the values are already inside
                        // the SQL string.
                        Cursor cursorCheckAnswerOption = MysqlItDb.rawQuery(checkAnswerOptionCodeSQL, null);


                        // If no row matches, nothing is updated and the answer sheet is not
                        // refreshed; the cursor is still closed after the block.
                        if (cursorCheckAnswerOption.moveToFirst()) {
                            String remark;
                            String score;
                            // Read by column name, so the column order of the table does not
                            // matter.
                            int option_code_answer = cursorCheckAnswerOption.getInt(cursorCheckAnswerOption.getColumnIndex("option_code_answer"));
                            // A pick scores "2" with remark Correct only when the stored correct
                            // code is 1, the code for option A; any other stored code scores "0".
                            // Scores are stored as strings.
                            if (1 ==  option_code_answer){
                                remark = "Correct";
                                score = "2";
                                Global_opt_A = RIGHT_ANSWER;
                            }else{
                                remark = "Wrong";
                                score = "0";
                                Global_opt_A = WRONG_ANSWER;
                            }
                            // The four columns are written in one update, so remark, score, marker
                            // and selected code always describe the same pick. After the update
                            // the host is cast to a1QuestionActivity to refresh its sheet, so this
                            // fragment must be hosted by that activity or the cast throws.
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("answer_selected", Global_opt_A);
                            contentValues.put("remark", remark);
                            contentValues.put("score", score);
                            contentValues.put("option_code_answer_selected", "1");

                            // The update matches the same year and question_no as the query.
                            MysqlItDb.update("All_table_answer_waec", contentValues, "year = ? and question_no = ?", new String[]{question.getYear(), question.getQuestion_no()});
                            ((a1QuestionActivity) getActivity()).refreshAnswerSheet();

                        }
                        cursorCheckAnswerOption.close();
                    }
                }
            });

            // Picking B follows the same steps as A with option code 2: untick the others, look up
            // the row, grade, write and refresh.
            option_b_btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if(b){
                        option_a_btn.setChecked(false);
                        option_c_btn.setChecked(false);
                        option_d_btn.setChecked(false);
                        // In this query year and question_no are wrapped in single quotes inside
                        // the SQL text.
                        String checkAnswerOptionCodeSQL_B =
                                "Select *" + " " +
                                        "FROM All_table_answer_waec" +
                                        " " + "WHERE " +
                                        " " + "year = '" + question.getYear() + "'" +
                                        " and" + " " + "question_no = '" + question.getQuestion_no() + "'";

                        Cursor cursorCheckAnswerOption = MysqlItDb.rawQuery(checkAnswerOptionCodeSQL_B, null);

                        if (cursorCheckAnswerOption.moveToFirst()) {
                            String remark;
                            String score;
                            int option_code_answer = cursorCheckAnswerOption.getInt(cursorCheckAnswerOption.getColumnIndex("option_code_answer"));

                            // Example: a stored option_code_answer of 2 gives remark Correct,
                            // score "2" and RIGHT_ANSWER; a stored 4 gives Wrong, "0" and
                            // WRONG_ANSWER. In both cases option_code_answer_selected is set to
                            // "2".
                            if (2 == option_code_answer) {
                                remark = "Correct";
                                score = "2";
                                Global_opt_B = RIGHT_ANSWER;
                            } else {
                                remark = "Wrong";
                                score = "0";
                                Global_opt_B = WRONG_ANSWER;
                            }


                            ContentValues contentValues = new ContentValues();
                            contentValues.put("answer_selected", Global_opt_B);
                            contentValues.put("remark", remark);
                            contentValues.put("score", score);
                            contentValues.put("option_code_answer_selected", "2");

                            MysqlItDb.update("All_table_answer_waec", contentValues, "year = ? and question_no = ?", new String[]{question.getYear(), question.getQuestion_no()});
                            ((a1QuestionActivity) getActivity()).refreshAnswerSheet();

                        }
                        cursorCheckAnswerOption.close();
                    }

                }
            });

            // Picking C uses option code 3; its grading and its write match the A and B listeners.
            option_c_btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if(b){
                        option_b_btn.setChecked(false);
                        option_a_btn.setChecked(false);
                        option_d_btn.setChecked(false);

                        String checkAnswerOptionCodeSQL_C =
                                "Select *" + " "+
                                        "FROM All_table_answer_waec" +
                                        " "+ "WHERE " +
                                        " "+ "year = '" + question.getYear() + "'" +
                                        " and"+ " " + "question_no = '" + question.getQuestion_no() + "'";

                        Cursor cursorCheckAnswerOption =
                                MysqlItDb.rawQuery(checkAnswerOptionCodeSQL_C, null);

                        if(cursorCheckAnswerOption.moveToFirst()){
                            String remark;
                            String score;
                            int option_code_answer = cursorCheckAnswerOption.getInt(cursorCheckAnswerOption.getColumnIndex("option_code_answer"));

                            // Only a stored code of 3 counts as correct for this option.
                            if (3 == option_code_answer) {
                                remark = "Correct";
                                score = "2";
                                Global_opt_C = RIGHT_ANSWER;

                            } else {
                                remark = "Wrong";
                                score = "0";
                                Global_opt_C = WRONG_ANSWER;

                            }

                            ContentValues contentValues = new ContentValues();
                            contentValues.put("answer_selected", Global_opt_C );
                            contentValues.put("remark", remark);
                            contentValues.put("score", score);
                            contentValues.put("option_code_answer_selected", "3");

                            MysqlItDb.update("All_table_answer_waec", contentValues, "year = ? and question_no = ?", new String[]{question.getYear(), question.getQuestion_no()});
                            ((a1QuestionActivity) getActivity()).refreshAnswerSheet();

                        }
                        cursorCheckAnswerOption.close();
                    }
                }
            });

            // Picking D uses option code 4. Example: with a stored option_code_answer of 4,
            // ticking D writes remark Correct, score "2", answer_selected RIGHT_ANSWER and
            // option_code_answer_selected "4".
            option_d_btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if(b){
                        option_b_btn.setChecked(false);
                        option_c_btn.setChecked(false);
                        option_a_btn.setChecked(false);

                        String checkAnswerOptionCodeSQL_D =
                                "Select *" + " "+
                                        "FROM All_table_answer_waec" +
                                        " "+ "WHERE " +
                                        " "+ "year = '" + question.getYear() + "'" +
                                        " and"+ " " + "question_no = '" + question.getQuestion_no() + "'";

                        Cursor cursorCheckAnswerOption =
                                MysqlItDb.rawQuery(checkAnswerOptionCodeSQL_D, null);

                        if(cursorCheckAnswerOption.moveToFirst()){
                            String remark;
                            String score;
                            int option_code_answer = cursorCheckAnswerOption.getInt(cursorCheckAnswerOption.getColumnIndex("option_code_answer"));

                            if (4 == option_code_answer) {
                                remark = "Correct";
                                score = "2";
                                Global_opt_D = RIGHT_ANSWER;
                            } else {
                                remark = "Wrong";
                                score = "0";
                                Global_opt_D = WRONG_ANSWER;
                            }

                            ContentValues contentValues = new ContentValues();
                            contentValues.put("answer_selected", Global_opt_D);
                            contentValues.put("remark", remark);
                            contentValues.put("score", score);
                            contentValues.put("option_code_answer_selected", "4");

                            MysqlItDb.update("All_table_answer_waec", contentValues, "year = ? and question_no = ?", new String[]{question.getYear(), question.getQuestion_no()});
                            ((a1QuestionActivity) getActivity()).refreshAnswerSheet();

                        }
                        // Closed whether or not a row was found, so each tick leaves no cursor
                        // open.
                        cursorCheckAnswerOption.close();
                    }
                }
            });

        }

        return view;

    }
    /**
     * Copies tex one character at a time into a new string. A backslash is inserted before each
     * single quote, every newline is dropped, and each backslash is followed by a second one.
     * Example: the characters a, backslash, b, quote, c, newline become a, backslash, backslash,
     * b, backslash, quote, c. An input with no characters returns an empty result.
     */
    @Override
    public String doubleEscapeTeX(String tex)
    {
        String d = "";
        for (int i = 0; i < tex.length(); i++)
        {
            if (tex.charAt(i) == '\'')
                d += "\\";
            // The newline check sits between the two escape checks, so a newline is removed
            // without any backslash being added for it.
            if (tex.charAt(i) != '\n')
                d += tex.charAt(i);
            if (tex.charAt(i) == '\\')
                d += "\\";
        }
        return d;
    }

    @Override
    public void showCorrectAnswer() {

    }

    @Override
    public void disableAnswer() {

    }

    @Override
    public void resetQuestion() {

    }

    @Override
    public void onDestroyView() {
        myhelper.close();
        super.onDestroyView();
    }
}
