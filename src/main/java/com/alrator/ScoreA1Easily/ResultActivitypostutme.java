/*
 * Shows the score for the currently selected post-UTME category by counting rows of
 * PUTMEQuestionAnswered in the local database, and lists each question in a three-column grid.
 * Four count queries fill the total, right, wrong and not-attempted buttons and the percentage
 * grade. Each filter button swaps in a grid adapter that is built from DBHelper on its first click
 * and reused after that. A local broadcast carrying a question number, or the restart menu item,
 * ends the screen with RESULT_OK and an extra telling the caller what to do next. The answer menu
 * item opens the correction screen for the school id received in the starting intent.
 */
package com.alrator.ScoreA1Easily;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.alrator.ScoreA1Easily.A1Adapter.A1MyResultGridAdapter;
import com.alrator.ScoreA1Easily.A1Common.MyCommon;
import com.alrator.ScoreA1Easily.A1Common.SpaceDecoration;
import com.alrator.ScoreA1Easily.DBHelper.DBHelper;

public class ResultActivitypostutme extends AppCompatActivity {

    Button btn_filter_no_answer,btn_filter_right_answer,btn_filter_wrong_answer,btn_filter_total;
    TextView txt_result,txt_timer, txt_right_answer;
    RecyclerView recycler_result;
    private SQLiteDatabase MysqlItDb;
    private MyDBHandler myhelper;
    /**
     * Counts filled in by onCreate; sizecount is the denominator of the percentage.
     */
    int rightanswer=0, sizecount=0, wrongans=0, notans=0;
    int iYear;
    Toolbar toolbar;
    /**
     * adapter shows all results. The three filter adapters stay null until their button is first
     * clicked, and are then kept for reuse.
     */
    A1MyResultGridAdapter adapter,filter_right_answer,filter_wrong_answer,filter_no_answer;
    /**
     * Read from the SCHOOLID extra and passed on to the correction screen.
     */
    String SCHOOLDID;

    /**
     * Registered in onCreate and unregistered in onDestroy. A KEY_BACK_FROM_RESULT broadcast sends
     * its question number back to the calling activity, and -1 is passed on when the extra is
     * missing.
     */
    BroadcastReceiver backToquestion=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(MyCommon.KEY_BACK_FROM_RESULT)){
                int questionNum=intent.getIntExtra(MyCommon.KEY_BACK_FROM_RESULT,-1);
                goBackActivityWithQuestion(questionNum);
            }
        }
    };

    /**
     * The starting activity receives RESULT_OK with the question number under the same key the
     * broadcast used, and this screen closes.
     */
    private void goBackActivityWithQuestion(int questionNum) {
        Intent result = new Intent();
        result.putExtra(MyCommon.KEY_BACK_FROM_RESULT,questionNum);
        setResult(RESULT_OK,result);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_result_putme);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("post_utme TEST RESULT");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        myhelper = new MyDBHandler(this, "A1DATABASE", null, 1);
        MysqlItDb = myhelper.getWritableDatabase();

        // getExtras() must be non-null here, so starting this screen without extras throws.
        SCHOOLDID = getIntent().getExtras().getString("SCHOOLID");
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(backToquestion,new IntentFilter(MyCommon.KEY_BACK_FROM_RESULT));

        // Repeats the toolbar setup, and the title RESULT replaces the one set above.
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("RESULT");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        txt_result = findViewById(R.id.txt_result);
        txt_timer = findViewById(R.id.txt_time);
        txt_right_answer = findViewById(R.id.txt_right_answer);
        btn_filter_no_answer = findViewById(R.id.btn_filter_no_answer);
        btn_filter_right_answer = findViewById(R.id.btn_filter_right_answer);
        btn_filter_wrong_answer = findViewById(R.id.btn_filter_wrong_answer);
        btn_filter_total = findViewById(R.id.btn_filter_total);

        recycler_result = findViewById(R.id.recycler_result);
        recycler_result.setHasFixedSize(true);
        recycler_result.setLayoutManager(new GridLayoutManager(this,3));

        // The initial full list is loaded for MyCommon.selectCategory, which must already be set
        // when this screen opens.
        adapter = new A1MyResultGridAdapter(this, DBHelper.getInstance(this).getPUTMEResult(MyCommon.selectCategory.getId()));
        recycler_result.addItemDecoration(new SpaceDecoration(4));
        recycler_result.setAdapter(adapter);

        // count(AnswerSelected) counts only non-null values, and the category id is concatenated
        // into the SQL text. A count query returns a single row, so each while loop reads one
        // value.
        String selectQuery = "Select count(AnswerSelected) FROM PUTMEQuestionAnswered WHERE AnswerSelected = 'RIGHT_ANSWER' and CategoryID = '"
                + MyCommon.selectCategory.getId() + "'";


        Cursor cursor = MysqlItDb.rawQuery(selectQuery, null);
        while (cursor.moveToNext()) {
            rightanswer = (cursor.getInt(0));
        }
        cursor.close();

        // sizecount covers every answer state for the category. Right, wrong and not attempted add
        // up to it only when no other AnswerSelected value is stored.
        String selectQuery1 = "Select count(AnswerSelected) FROM PUTMEQuestionAnswered where CategoryID = '" + MyCommon.selectCategory.getId() + "'";
        Cursor cursor1 = MysqlItDb.rawQuery(selectQuery1, null);
        while (cursor1.moveToNext()) {
            sizecount = (cursor1.getInt(0));
        }
        cursor1.close();


        String selectQuery2 = "Select count(AnswerSelected) FROM PUTMEQuestionAnswered WHERE AnswerSelected = 'WRONG_ANSWER' and CategoryID = '"
                + MyCommon.selectCategory.getId() + "'";

        Cursor cursor2 = MysqlItDb.rawQuery(selectQuery2, null);
        while (cursor2.moveToNext()) {
            wrongans = (cursor2.getInt(0));
        }
        cursor2.close();


        String selectQuery3 = "Select count(AnswerSelected) FROM PUTMEQuestionAnswered WHERE AnswerSelected = 'Not Attempted' and CategoryID = '"
                + MyCommon.selectCategory.getId() + "'";

        Cursor cursor3 = MysqlItDb.rawQuery(selectQuery3, null);
        while (cursor3.moveToNext()) {
            notans = (cursor3.getInt(0));
        }
        cursor3.close();

        txt_right_answer.setText(rightanswer+"/"+sizecount);
        btn_filter_total.setText(""+sizecount);
        btn_filter_right_answer.setText(""+rightanswer);
        btn_filter_wrong_answer.setText(""+wrongans);
        btn_filter_no_answer.setText(""+notans);

        // The percentage uses integer division and is truncated. For example, 17 right of 20 gives
        // 1700 / 20 = 85, graded EXCELLENT, while 14 of 20 gives 70, which is not above 70, so it
        // is FAIR. With no rows the guard yields 0 instead of dividing by zero.
        int result = sizecount == 0 ? 0 : rightanswer * 100 / sizecount;

        // Each band is a strict lower bound: 81 to 100 is EXCELLENT, 71 to 80 GOOD, 61 to 70 FAIR,
        // 51 to 60 POOR, 41 to 50 BAD, and 40 or below FAIL.
        if(result>80){
            txt_result.setText("EXCELLENT");
        }
        else if(result>70){
            txt_result.setText("GOOD");
        }
        else if(result>60)
        {
            txt_result.setText("FAIR");
        }
        else if(result>50)
        {
            txt_result.setText("POOR");
        }
        else if(result>40)
        {
            txt_result.setText("BAD");
        }
        else{
            txt_result.setText("FAIL");

        }



        // Restores the full-list adapter built in onCreate; the null branch rebuilds it the same
        // way.
        btn_filter_total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(adapter == null)
                {

                    adapter = new A1MyResultGridAdapter(ResultActivitypostutme.this, DBHelper.getInstance(ResultActivitypostutme.this).getPUTMEResult(MyCommon.selectCategory.getId()));
                    recycler_result.setAdapter(adapter) ;
                }
                else
                    recycler_result.setAdapter(adapter) ;
            }
        });

        // Each filter adapter is built from DBHelper on its first click and kept for later clicks,
        // so switching between filters does not query again.
        btn_filter_no_answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(filter_no_answer == null)
                {

                    filter_no_answer = new A1MyResultGridAdapter(ResultActivitypostutme.this, DBHelper.getInstance(ResultActivitypostutme.this).getPUTMENotAnswered());
                    recycler_result.setAdapter(filter_no_answer) ;
                }
                else
                    recycler_result.setAdapter(filter_no_answer) ;
            }
        });


        btn_filter_wrong_answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(filter_wrong_answer == null)
                {

                    filter_wrong_answer = new A1MyResultGridAdapter(ResultActivitypostutme.this, DBHelper.getInstance(ResultActivitypostutme.this).getPUTMEWrongAnswer());
                    recycler_result.setAdapter(filter_wrong_answer) ;
                }
                else
                    recycler_result.setAdapter(filter_wrong_answer) ;
            }
        });


        btn_filter_right_answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(filter_right_answer == null)
                {

                    filter_right_answer = new A1MyResultGridAdapter(ResultActivitypostutme.this, DBHelper.getInstance(ResultActivitypostutme.this).getPUTMERightAnswered());
                    recycler_result.setAdapter(filter_right_answer) ;
                }
                else
                    recycler_result.setAdapter(filter_right_answer) ;
            }
        });

    }


    @Override
    protected void onDestroy() {
        // Pairs with the receiver registration in onCreate and closes the database helper opened
        // there.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(backToquestion);
        myhelper.close();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.result_menu,menu);
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // CLEAR_TOP returns to an existing master_home instance and finishes the
                // activities above it, instead of stacking a new one.
                Intent intent = new Intent(getApplicationContext(),master_home.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.menu_do_quiz_again:
                doQuizAgain();
                break;
            case R.id.menu_view_answer:
                viewQuizAnswer();
                break;
        }
        // Returns true for every item, including ones the switch does not handle.
        return true;
    }

    private void viewQuizAnswer() {
        //Start new Activity
        Intent viewquidansIntent = new Intent(this,
                Post_utme_Correction.class);
        Bundle answerbundle = new Bundle();
       // The school id is passed under the key Year, not SCHOOLID.
       answerbundle.putString("Year",SCHOOLDID);

        viewquidansIntent.putExtras(answerbundle);

     startActivity(viewquidansIntent);
    }

    private void doQuizAgain() {
        // Asks for confirmation before restarting; choosing No only closes the dialog.
        new MaterialStyledDialog.Builder(this)
                .setTitle("Do Exam Test Again?")
                .setIcon(R.drawable.ic_mood_black_24dp)
                .setDescription("Do you really want to Restart?")
                .setNegativeText("No")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();

                    }
                })
                .setPositiveText("Yes")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        Intent intent = new Intent();
                        // The caller gets RESULT_OK with action set to doitagain, which tells a
                        // restart apart from the question-number result sent by
                        // goBackActivityWithQuestion.
                        intent.putExtra("action","doitagain");
                        setResult(RESULT_OK,intent);
                        finish();

                    }
                }).show();

    }
}
