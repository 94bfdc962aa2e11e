/*
 * Shows one exam question in review mode, with its correct options marked and its answer
 * checkboxes locked. onCreateView takes the question at the argument index from the shared
 * MyCommon.QuestionList_waec list. It renders the instruction, comprehension, question and option
 * HTML in WebViews and loads any images with Picasso. It then re-checks the box stored as the
 * earlier selection and attaches listeners that grade a newly chosen option and write the result
 * to All_table_answer_waec. Last, it calls showCorrectAnswer and disableAnswer. The database is
 * opened in onCreateView and closed in onDestroyView, so the listeners can only write while the
 * view exists.
 */
package com.alrator.ScoreA1Easily;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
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

public class a2ShowAnswerFragment extends Fragment implements IQuestion {
    // Web view
    WebView Comprehension;
    WebView questionQ;
    WebView option_a;
    WebView option_b;
    WebView option_c;
    WebView option_d;
    String Global_my_year,Global_my_subject;
    private static final long START_TIME_IN_MILLIS = 600000;
    /**
     * HTML text of the four options, copied in onCreateView so that each checkbox listener can
     * save its option's text as answer_selected.
     */
    String Global_opt_A,Global_opt_B,Global_opt_C,Global_opt_D;
    int incres=1;
    WebView instruct;
    TextView questNo,user;
    TextView mySubject,myYear;
    Button Previous,Next,Submit_btn;
    CheckBox option_a_btn,option_b_btn,option_c_btn,option_d_btn;
    // Images
    ImageView imageView;
    // Progress Bar
    ProgressBar progressBar;
    ProgressBar progressBarA,progressBarB,progressBarC,progressBarD;
    // Checkbox
    CheckBox ckbA,ckbB,ckbC,ckbD;
    private boolean mTimerRunning;
    private long mTimeLeftInMillis = 2760000;
    // Count Time
    private CountDownTimer mCountDownTimer;
    TextView textTimer,Mytime;
    String my_newscore;
    int minutes;
    WebView answer,answer_sele,explanation,score,remark;
    // Called Earned Score
    String point_winned="0";
    private Object called_score;
    private int quest_no_=0;
    /**
     * Writable handle taken from myhelper in onCreateView and used by all four listeners; it is
     * closed through myhelper.close() in onDestroyView.
     */
    private SQLiteDatabase MysqlItDb;
    private MyDBHandler myhelper;
    String RIGHT_ANSWER="RIGHT_ANSWER";
    String WRONG_ANSWER="WRONG_ANSWER";
    String NO_ANSWER="NO_ANSWER";
    // Timer
    Long starttime=0l,timeInMilliseconds=0l,timeswapbuffer=0l,updateTime=0l;
    /**
     * questionIndex stays -1 until onCreateView reads it from the fragment arguments.
     */
    int milliseconds=0,endpoint=60,questionIndex=-1,identy=0;
    /**
     * Entry of the shared question list shown by this fragment; showCorrectAnswer and the
     * listeners read it after onCreateView has set it.
     */
    MyQuestion_Waec_entity question;
    private Object activation_code_;
    Toolbar toolbar;
    FrameLayout layout_image,layout_imageA,layout_imageB,layout_imageC,layout_imageD;
    TextView txt_question_text;
    int con_Called_scrore_int;
    String con_Called_scrore_str;
    int con_point_winned;
    int newscore;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_question,container,false);

        // A new handler is opened each time a view is created and closed in onDestroyView, so the
        // connection lasts as long as the view.
        myhelper=new MyDBHandler(getContext(),"A1DATABASE",null,1);
        MysqlItDb=myhelper.getWritableDatabase();

        // Collect question Index
        questionIndex=getArguments().getInt("index",-1);
        question= MyCommon.QuestionList_waec.get(questionIndex);

        // When the list entry is null, none of the view fields are bound, no listeners are
        // attached and the inflated layout is returned as it is.
        if (question!=null){

            // Define View
            layout_image=view.findViewById(R.id.layout_image);
            layout_imageA=view.findViewById(R.id.layout_image_option_A);
            layout_imageB=view.findViewById(R.id.layout_image_option_B);
            layout_imageC=view.findViewById(R.id.layout_image_option_C);
            layout_imageD=view.findViewById(R.id.layout_image_option_D);

            // Progress Bar View
            progressBar=view.findViewById(R.id.progress_bar);
            progressBarA=view.findViewById(R.id.progress_bar_option_a);
            progressBarB=view.findViewById(R.id.progress_bar_option_b);
            progressBarC=view.findViewById(R.id.progress_bar_option_c);
            progressBarD=view.findViewById(R.id.progress_bar_option_d);

            // Collect Images
            if (question.isImageQuestion()){
                layout_image.setVisibility(View.VISIBLE);
                ImageView imageView=view.findViewById(R.id.img_question);
                Picasso.with(getContext()).load(question.getQuestion_Imgage()).into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        // The spinner is hidden only on success; after an error a toast is shown
                        // and the spinner stays visible.
                        progressBar.setVisibility(View.GONE);
                    }
                    @Override
                    public void onError() {
                        Toast.makeText(getContext(), "Can't load Image  jambQuestion, No Network", Toast.LENGTH_SHORT).show();
                    }
                });
            }
            else layout_image.setVisibility(View.GONE);

            // Options A to D repeat the question-image pattern, each with its own frame, ImageView
            // and progress bar.
            if (question.isImageOptionA()){
                layout_imageA.setVisibility(View.VISIBLE);
                ImageView imageViewA=view.findViewById(R.id.img_option_a);
                Picasso.with(getContext()).load(question.getOption_img_A()).into(imageViewA, new Callback() {
                    @Override
                    public void onSuccess() {
                        progressBarA.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        Toast.makeText(getContext(), "Can't load Image  jambQuestion, No Network", Toast.LENGTH_SHORT).show();
                    }
                });
            }
            else layout_imageA.setVisibility(View.GONE);

            if (question.isImageOptionB()){
                layout_imageB.setVisibility(View.VISIBLE);
                ImageView imageViewB=view.findViewById(R.id.img_option_b);
                Picasso.with(getContext()).load(question.getOption_img_B()).into(imageViewB, new Callback() {
                    @Override
                    public void onSuccess() {
                        progressBarB.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        Toast.makeText(getContext(), "Can't load Image  jambQuestion, No Network", Toast.LENGTH_SHORT).show();
                    }
                });
            }
            else layout_imageB.setVisibility(View.GONE);

            if (question.isImageOptionC()){
                layout_imageC.setVisibility(View.VISIBLE);
                ImageView imageViewC=view.findViewById(R.id.img_option_c);
                Picasso.with(getContext()).load(question.getOption_img_C()).into(imageViewC, new Callback() {
                    @Override
                    public void onSuccess() {
                        progressBarC.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        Toast.makeText(getContext(), "Can't load Image  jambQuestion, No Network", Toast.LENGTH_SHORT).show();
                    }
                });
            }
            else layout_imageC.setVisibility(View.GONE);

            if (question.isImageOptionD()){
                layout_imageD.setVisibility(View.VISIBLE);
                ImageView imageViewD=view.findViewById(R.id.img_option_d);
                Picasso.with(getContext()).load(question.getOption_img_D()).into(imageViewD, new Callback() {
                    @Override
                    public void onSuccess() {
                        progressBarD.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        Toast.makeText(getContext(), "Can't load Image  jambQuestion, No Network", Toast.LENGTH_SHORT).show();
                    }
                });
            }
            else layout_imageD.setVisibility(View.GONE);


            // View WebView
            Comprehension = view.findViewById(R.id.comprehension);
            questionQ = view.findViewById(R.id.Question);
            option_a = view.findViewById(R.id.Option_a);
            option_b = view.findViewById(R.id.Option_b);
            option_c = view.findViewById(R.id.Option_c);
            option_d = view.findViewById(R.id.Option_d);
            instruct= view.findViewById(R.id.instruct);

            // text View Initialize
            mySubject= view.findViewById(R.id.mySubject);
            myYear= view.findViewById(R.id.exam_year);
            textTimer=view.findViewById(R.id.myTime);
            questNo=view.findViewById(R.id.quest_no);
            user=view.findViewById(R.id.user);

            // Enable WebView JavaScript
            Comprehension.getSettings().setJavaScriptEnabled(true);
            instruct.getSettings().setJavaScriptEnabled(true);
            questionQ.getSettings().setJavaScriptEnabled(true);
            option_a.getSettings().setJavaScriptEnabled(true);
            option_b.getSettings().setJavaScriptEnabled(true);
            option_c.getSettings().setJavaScriptEnabled(true);
            option_d.getSettings().setJavaScriptEnabled(true);

            // Answer checkboxes
            option_a_btn=view.findViewById(R.id.radioButton_A);
            option_b_btn=view.findViewById(R.id.radioButton_B);
            option_c_btn=view.findViewById(R.id.radioButton_C);
            option_d_btn=view.findViewById(R.id.radioButton_D);

            // Pasting all Variable
            instruct.loadDataWithBaseURL("", question.getInstruction(), "text/html", "UTF-8", "");
            Comprehension.loadDataWithBaseURL("", question.getComprehension(), "text/html", "UTF-8", "");
            questionQ.loadDataWithBaseURL("", question.getQuestions(), "text/html", "UTF-8", "");
            option_a.loadDataWithBaseURL("", question.getOption_A(), "text/html", "UTF-8", "");
            option_b.loadDataWithBaseURL("", question.getOption_B(), "text/html", "UTF-8", "");
            option_c.loadDataWithBaseURL("", question.getOption_C(), "text/html", "UTF-8", "");
            option_d.loadDataWithBaseURL("", question.getOption_D(), "text/html", "UTF-8", "");


            Global_opt_A=question.getOption_A();
            Global_opt_B=question.getOption_B();
            Global_opt_C=question.getOption_C();
            Global_opt_D=question.getOption_D();


            // If already select Answer
            String option_code_answer_selected=question.getOption_code_answer_selected();

            // This runs before the listeners are attached, so restoring a stored selection does
            // not trigger a database write.
            if (option_code_answer_selected.equals("1")) {
                option_a_btn.setChecked(true);
                option_b_btn.setChecked(false);
                option_c_btn.setChecked(false);
                option_d_btn.setChecked(false);
            }else if (option_code_answer_selected.equals("2")) {
                option_a_btn.setChecked(false);
                option_b_btn.setChecked(true);
                option_c_btn.setChecked(false);
                option_d_btn.setChecked(false);
            }else if (option_code_answer_selected.equals("3")) {
                option_a_btn.setChecked(false);
                option_b_btn.setChecked(false);
                option_c_btn.setChecked(true);
                option_d_btn.setChecked(false);
            }else if (option_code_answer_selected.equals("4")) {
                option_a_btn.setChecked(false);
                option_b_btn.setChecked(false);
                option_c_btn.setChecked(false);
                option_d_btn.setChecked(true);
            }
            else if (option_code_answer_selected.equals("0")) {
                option_a_btn.setChecked(false);
                option_b_btn.setChecked(false);
                option_c_btn.setChecked(false);
                option_d_btn.setChecked(false);
            }


            // A listener per checkbox makes the boxes act as a single choice and saves a graded
            // answer when its box becomes checked.
            option_a_btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only a check is handled; the setChecked(false) calls below fire the other
                    // listeners with isChecked false, which do nothing, so each selection leads to
                    // at most one write.
                    if(isChecked){
                        option_b_btn.setChecked(false);
                        option_c_btn.setChecked(false);
                        option_d_btn.setChecked(false);

                        String query_get_from_waec_obj="Select * FROM All_table_answer_waec WHERE  year = ? and question_no = ?";
                        // The query takes its two bound values from question.getSubject() and
                        // question.getQuestion_no(), converted with String.valueOf.
                        Cursor cursor= MysqlItDb.rawQuery(query_get_from_waec_obj,new String[]{String.valueOf(question.getSubject()),String.valueOf(question.getQuestion_no())});
                        // If no row matches, nothing is saved and the checkbox simply stays
                        // checked.
                        if(cursor.moveToFirst()){
                            String remark_str=null,called_score_str=null;
                            int get_ans_option=cursor.getInt(cursor.getColumnIndex("option_code_answer"));

                            // The stored answer code decides the grade: with code 1, choosing A
                            // saves remark "Correct" and score "2"; with code 3, choosing A saves
                            // "Wrong" and "0".
                            if (get_ans_option==1){
                                remark_str="Correct";
                                called_score_str="2";
                            }
                            else{
                                remark_str="Wrong";
                                called_score_str="0";
                            }

                            // The row gets the chosen option's HTML, the remark, the score as text
                            // and the selected-code flag.
                            ContentValues contentValues=new ContentValues();
                            contentValues.put("answer_selected",Global_opt_A);
                            contentValues.put("remark",remark_str);
                            contentValues.put("score",called_score_str);
                            contentValues.put("option_code_answer_selected","1");

                            // The cursor is never closed.

                            MysqlItDb.update("All_table_answer_waec",contentValues,"question_no ="+question.getQuestion_no(),null);
                        }
                    }
                }
            });
            // Checkbox B
            option_b_btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked){
                        option_a_btn.setChecked(false);
                        option_c_btn.setChecked(false);
                        option_d_btn.setChecked(false);

                        String query_get_from_waec_obj="Select * FROM All_table_answer_waec WHERE  year = ? and question_no = ?";
                        Cursor cursor= MysqlItDb.rawQuery(query_get_from_waec_obj,new String[]{String.valueOf(question.getSubject()),String.valueOf(question.getQuestion_no())});
                        if(cursor.moveToFirst()){
                            String remark_str=null,called_score_str=null;
                            int get_ans_option=cursor.getInt(cursor.getColumnIndex("option_code_answer"));

                            // B is graded correct only when the stored answer code is 2.
                            if (get_ans_option==2){
                                remark_str="Correct";
                                called_score_str="2";
                            }
                            else{
                                remark_str="Wrong";
                                called_score_str="0";
                            }

                            ContentValues contentValues=new ContentValues();
                            contentValues.put("answer_selected",Global_opt_B);
                            contentValues.put("remark",remark_str);
                            contentValues.put("score",called_score_str);
                            contentValues.put("option_code_answer_selected","1");


                            MysqlItDb.update("All_table_answer_waec",contentValues,"question_no ="+question.getQuestion_no(),null);
                        }
                    }
                }
            });
           // Checkbox C
            option_c_btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked){
                        option_b_btn.setChecked(false);
                        option_a_btn.setChecked(false);
                        option_d_btn.setChecked(false);

                        String query_get_from_waec_obj="Select * FROM All_table_answer_waec WHERE  year = ? and question_no = ?";
                        Cursor cursor= MysqlItDb.rawQuery(query_get_from_waec_obj,new String[]{String.valueOf(question.getSubject()),String.valueOf(question.getQuestion_no())});
                        if(cursor.moveToFirst()){
                            String remark_str=null,called_score_str=null;
                            int get_ans_option=cursor.getInt(cursor.getColumnIndex("option_code_answer"));

                            // C is graded correct only when the stored answer code is 3.
                            if (get_ans_option==3){
                                remark_str="Correct";
                                called_score_str="2";
                            }
                            else{
                                remark_str="Wrong";
                                called_score_str="0";
                            }

                            ContentValues contentValues=new ContentValues();
                            contentValues.put("answer_selected",Global_opt_C);
                            contentValues.put("remark",remark_str);
                            contentValues.put("score",called_score_str);
                            contentValues.put("option_code_answer_selected","1");


                            MysqlItDb.update("All_table_answer_waec",contentValues,"question_no ="+question.getQuestion_no(),null);
                        }
                    }
                }
            });
            // Checkbox D
            option_d_btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked){
                        option_b_btn.setChecked(false);
                        option_c_btn.setChecked(false);
                        option_a_btn.setChecked(false);

                        String query_get_from_waec_obj="Select * FROM All_table_answer_waec WHERE  year = ? and question_no = ?";
                        Cursor cursor= MysqlItDb.rawQuery(query_get_from_waec_obj,new String[]{String.valueOf(question.getSubject()),String.valueOf(question.getQuestion_no())});
                        if(cursor.moveToFirst()){
                            String remark_str=null,called_score_str=null;
                            int get_ans_option=cursor.getInt(cursor.getColumnIndex("option_code_answer"));

                            // D is graded correct only when the stored answer code is 4.
                            if (get_ans_option==4){
                                remark_str="Correct";
                                called_score_str="2";
                            }
                            else{
                                remark_str="Wrong";
                                called_score_str="0";
                            }


                            ContentValues contentValues=new ContentValues();
                            contentValues.put("answer_selected",Global_opt_D);
                            contentValues.put("remark",remark_str);
                            contentValues.put("score",called_score_str);
                            contentValues.put("option_code_answer_selected","1");


                            MysqlItDb.update("All_table_answer_waec",contentValues,"question_no ="+question.getQuestion_no(),null);
                        }
                    }
                }
            });

            // These run after the listeners are set; once the boxes are disabled the user cannot
            // check them, so the listeners fire only if the boxes are enabled again.
            showCorrectAnswer();
            disableAnswer();

        }

        return view;
    }

    @Override
    public void resetQuestion() {

    }

    @Override
    public void showCorrectAnswer() {
        // The answer code may list several options separated by commas; for example "2,4" paints
        // the option B and option D WebViews red.
        String[] arrAnswerCode = question.getOption_code_answer().split(",");

        for(String ans:arrAnswerCode){
            // Codes other than "1" to "4" match no branch and are skipped.
            if (ans.equals("1"))
                option_a.setBackgroundColor(Color.RED);
            else if (ans.equals("2"))
                option_b.setBackgroundColor(Color.RED);
            else if (ans.equals("3"))
                option_c.setBackgroundColor(Color.RED);
            else if (ans.equals("4"))
                option_d.setBackgroundColor(Color.RED);
        }

    }

    @Override
    public void disableAnswer() {
        // Disabling keeps each box's checked state visible while blocking changes.
        option_a_btn.setEnabled(false);
        option_b_btn.setEnabled(false);
        option_c_btn.setEnabled(false);
        option_d_btn.setEnabled(false);
    }

    @Override
    public String doubleEscapeTeX(String inputString) {
        String replacementString = "";

        for (int i=0; i < inputString.length(); i++) {

            // The backslash is added before the apostrophe itself is copied.
            if (inputString.charAt(i) == '\'') {
                replacementString = replacementString +
                        '\\';

            }

            // Every character except a newline is copied through.
            if (inputString.charAt(i) != '\n') {
                replacementString = replacementString +
                        inputString.charAt(i);
            }
            // The extra backslash is added after the copied one, so one backslash becomes two.
            if (inputString.charAt(i) == '\\') {
                replacementString = replacementString + '\\';


            }

        }
        return replacementString;
    }

    @Override
    public void onDestroyView() {
        // Closing the helper releases the database opened in onCreateView before the fragment's
        // view is torn down.
        myhelper.close();
        super.onDestroyView();
    }
}
