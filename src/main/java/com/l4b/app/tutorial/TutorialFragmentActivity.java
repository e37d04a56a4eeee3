package com.l4b.app.tutorial;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.latch.app.R;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

import unnamed.TutorialPagerAdapter;

public class TutorialFragmentActivity extends AppCompatActivity {


    public TutorialHolder holder;

    /**
     * Get the intent to be used to start this activity
     *
     * @param context the caller
     * @param holder  the tutorial holder
     * @return the intent to be used to start this activity
     */
    public static Intent createIntent(Context context, TutorialHolder holder) {
        // This key must match the one read in onCreate.
        Intent intent = new Intent(context, TutorialFragmentActivity.class);
        intent.putExtra("intent_holder", holder);
        return intent;
    }

    /**
     * Must run after setContentView, because both views are looked up in the inflated layout. The
     * pager gets the holder's list as it was built.
     */
    public final void initViewPager() {
        ArrayList<TutorialFragment> fragments = holder.getFragments();

        ViewPager viewPager = findViewById(R.id.fragment_container);
        viewPager.setAdapter(new TutorialPagerAdapter(this, fragments));
        CirclePageIndicator indicator = findViewById(R.id.titles);
        indicator.setViewPager(viewPager);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial_fragment);

        // holder must be set before initViewPager, which reads its fragments.
        holder = getIntent().getParcelableExtra("intent_holder");

        initViewPager();

        /* setting listener for close button */
        findViewById(R.id.ryt_tutorial_close).setOnClickListener(v -> finish());

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any options item closes the screen before the default handling runs.
        finish();
        return super.onOptionsItemSelected(item);
    }
}
