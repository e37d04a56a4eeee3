/*
 * Builds the tutorial screens for a ViewPager, with one page per TutorialFragment in the list.
 * Each page is inflated from fragment_tutorial through data binding and filled with that entry's
 * colors, image and text. The page's root view itself is returned as the pager key, so
 * isViewFromObject can compare by identity and destroyItem can remove it. The color palette is
 * injected lazily through Koin and resolved when the first page is built.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.l4b.app.tutorial.TutorialFragment;
import com.latch.app.R;

import java.util.ArrayList;

import org.koin.java.KoinJavaComponent;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import kotlin.Lazy;

public class TutorialPagerAdapter extends PagerAdapter {
    public Context context;
    public ArrayList<TutorialFragment> fragments;
    /**
     * Holds a lazily injected ThemeColorPalette. getValue resolves it the first time it is called.
     */
    public Lazy<ThemeColorPalette> tutorialViewModel;

    public TutorialPagerAdapter(Context context, ArrayList<TutorialFragment> fragments) {
        tutorialViewModel = KoinJavaComponent.inject(ThemeColorPalette.class);
        this.context = context;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        FragmentTutorialBinding binding = (FragmentTutorialBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_tutorial, container, false);
        TutorialFragment tutorial = fragments.get(position);
        // getColorResource is passed straight as a color int, while getIconResource below is
        // resolved through ContextCompat.getColor as a color resource id.
        binding.background.setBackgroundColor(tutorial.getColorResource());
        binding.image.setVisibility(View.VISIBLE);
        binding.image.setImageResource(tutorial.getImageResource());
        binding.image.setTag(tutorial.getImageResource());
        binding.title.setTextColor(ContextCompat.getColor(context,tutorial.getIconResource()));
        binding.title.setText(tutorial.getTitle());
        binding.body.setTextColor(ContextCompat.getColor(context, tutorial.getIconResource()));
        binding.body.setText(tutorial.getBody());
        binding.setPalette(tutorialViewModel.getValue());
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast holds because instantiateItem returns the inflated root view as the page key.
        container.removeView((View) object);
    }
}
