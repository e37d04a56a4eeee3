/*
 * Parses color strings with Color.parseColor and applies the resulting color int to one property
 * of a view: plain background, background tint or color filter, text, hint, title, border or icon
 * color. Each function logs its input through Logger2, then parses and applies the color. No state
 * is kept between calls, so calls can come in any order, and the last call for a given property
 * wins. The generic functions near the end take any View and pick a type-specific setter based on
 * the view's runtime type, so callers that hold only a View still reach the right one.
 */
@file:JvmName("ViewColorBinder")

package unnamed

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.latch.app.R
import com.makeramen.roundedimageview.RoundedImageView

import info.hoang8f.android.segmented.SegmentedGroup

import jp.wasabeef.richeditor.RichEditor

/**
 * Color.parseColor accepts #RRGGBB or #AARRGGBB, so "#336699" gives 0xFF336699 (fully opaque) and
 * "#80336699" gives a half-transparent color. A string it cannot read throws
 * IllegalArgumentException. No function here checks colorHex or catches that exception, so it
 * reaches the caller.
 */
fun setViewBackgroundColor(view: View, colorHex: String?) {
    Logger2.log("setViewBackgroundColor%s", colorHex)
    view.setBackgroundColor(Color.parseColor(colorHex))
}

/**
 * Requires a non-null background, or this throws NullPointerException. SRC_ATOP paints the color
 * only over the drawable's opaque pixels, so the button keeps its shape and corners while its fill
 * takes the given color.
 */
fun setButtonBackgroundTintColor(button: Button, colorHex: String?) {
    Logger2.log("setButtonBackgroundTintColor%s", colorHex)
    button.background.setColorFilter(Color.parseColor(colorHex), PorterDuff.Mode.SRC_ATOP)
}

fun setEditTextColor(editText: EditText, colorHex: String?) {
    Logger2.log("setEditTextColor%s", colorHex)
    editText.setTextColor(Color.parseColor(colorHex))
}

/**
 * setTint replaces any tint the drawable already had. A FrameLayout without a background throws
 * NullPointerException here.
 */
fun setFrameLayoutBackgroundTintColor(frameLayout: FrameLayout, colorHex: String?) {
    Logger2.log("setConstraintLayoutBackgroundColor%s", colorHex)
    frameLayout.background.setTint(Color.parseColor(colorHex))
}

fun setImageViewBackgroundColor(imageView: ImageView, colorHex: String?) {
    Logger2.log("setImageViewBackgroundColor%s", colorHex)
    imageView.setBackgroundColor((Color.parseColor(colorHex)))
}

fun setLinearLayoutBackgroundTintColor(linearLayout: View, colorHex: String?) {
    Logger2.log("setRelativeLayoutBackgroundColor%s", colorHex)
    linearLayout.background.setColorFilter(Color.parseColor(colorHex), PorterDuff.Mode.SRC_ATOP)
}

fun setRelativeLayoutBackgroundColor(relativeLayout: View, colorHex: String?) {
    Logger2.log("setRelativeLayoutBackgroundColor%s", colorHex)
    relativeLayout.setBackgroundColor(Color.parseColor(colorHex))
}

fun setScrollViewBackgroundColor(scrollView: ScrollView, colorHex: String?) {
    Logger2.log("setScrollViewBackgroundColor%s", colorHex)
    scrollView.setBackgroundColor(Color.parseColor(colorHex))
}

fun setSwitchBackgroundTintColor(switchView: View, colorHex: String?) {
    Logger2.log("setSwitchBackgroundTintColor%s", colorHex)
    switchView.background.setColorFilter(Color.parseColor(colorHex), PorterDuff.Mode.SRC_ATOP)
}

/**
 * Tints background.current. For a state-list drawable, that is only the child shown for the view's
 * present state, so a later state change, such as a press, can show an untinted child. For a plain
 * drawable, current is the drawable itself.
 */
fun setTextViewBackgroundColor(textView: TextView, colorHex: String?) {
    Logger2.log("setTextViewBackgroundColor%s", colorHex)
    val background: Drawable = textView.background
    background.current.setTint(Color.parseColor(colorHex))
}

fun setAppCompatCheckBoxBackgroundTintColor(appCompatCheckBox: AppCompatCheckBox, colorHex: String?) {
    Logger2.log("setAppCompatCheckBoxBackgroundTintColor%s", colorHex)
    appCompatCheckBox.background.setColorFilter(Color.parseColor(colorHex), PorterDuff.Mode.SRC_ATOP)
}

fun setAppCompatEditTextColor(appCompatEditText: AppCompatEditText, colorHex: String?) {
    Logger2.log("setAppCompatEditTextColor%s", colorHex)
    appCompatEditText.setTextColor(Color.parseColor(colorHex))
}

fun setToolbarBackgroundColor(toolbar: Toolbar, colorHex: String?) {
    Logger2.log("setThemeCollapsingToolbarBackgroundColor%s", colorHex)
    toolbar.setBackgroundColor(Color.parseColor(colorHex))
    // Besides the background, applies the popup theme resource read from AppPreferences, which
    // styles the overflow menu popups opened from this toolbar.
    toolbar.setPopupTheme(AppPreferences.popupStyle)
}

fun setCardViewBackgroundColor(cardView: CardView, colorHex: String?) {
    Logger2.log("setCardViewBackgroundColor%s", colorHex)
    // CardView draws its own rounded background, so its card color is set instead of calling
    // setBackgroundColor, which would replace the rounded drawable.
    cardView.setCardBackgroundColor(Color.parseColor(colorHex))
}

fun setConstraintLayoutBackgroundColor(constraintLayout: View, colorHex: String?) {
    Logger2.log("setConstraintLayoutBackgroundColor%s", colorHex)
    constraintLayout.setBackgroundColor(Color.parseColor(colorHex))
}

fun setNestedScrollViewBackgroundColor(nestedScrollView: NestedScrollView, colorHex: String?) {
    Logger2.log("setNestedScrollViewBackgroundColor %s", colorHex)
    nestedScrollView.setBackgroundColor(Color.parseColor(colorHex))
}

fun setRecyclerViewBackgroundColor(recyclerView: RecyclerView, colorHex: String?) {
    Logger2.log("setRecyclerViewBackgroundColor%s", colorHex)
    recyclerView.setBackgroundColor(Color.parseColor(colorHex))
}

fun setBottomNavigationBackgroundTint(bottomNavigation: AHBottomNavigation, colorHex: String?) {
    Logger2.log("setThemeBottomNavigationBackgroundColor%s", colorHex)
    val background: Drawable = bottomNavigation.background
    background.current.setTint(Color.parseColor(colorHex))
}

fun setAppBarLayoutBackgroundColor(appBarLayout: AppBarLayout, colorHex: String?) {
    Logger2.log("setAppBarLayoutBackgroundColor %s", colorHex)
    appBarLayout.setBackgroundColor(Color.parseColor(colorHex))
}

fun setCollapsingToolbarBackgroundColor(collapsingToolbarLayout: CollapsingToolbarLayout, colorHex: String?) {
    Logger2.log("setThemeCollapsingToolbarBackgroundColor%s", colorHex)
    collapsingToolbarLayout.setBackgroundColor(Color.parseColor(colorHex))
}

fun setFloatingActionButtonBackgroundTint(fab: FloatingActionButton, colorHex: String?) {
    Logger2.log("setFloatingActionButtonBackgroundTintColor%s", colorHex)
    fab.background.setColorFilter(Color.parseColor(colorHex), PorterDuff.Mode.SRC_ATOP)
}

fun setTabLayoutBackgroundColor(tabLayout: TabLayout, colorHex: String?) {
    Logger2.log("setThemeTabLayoutBackgroundColor%s", colorHex)
    tabLayout.setBackgroundColor(Color.parseColor(colorHex))
}

/**
 * Colors only the border ring drawn around the image; the image and the view background keep their
 * colors.
 */
fun setRoundedImageViewBorderColor(imageView: RoundedImageView, colorHex: String?) {
    Logger2.log("setRoundedImageViewBackgroundColor%s", colorHex)
    imageView.setBorderColor(Color.parseColor(colorHex))
}

fun setSegmentedGroupTintColor(segmentedGroup: SegmentedGroup, colorHex: String?) {
    Logger2.log("segmentTintColor %s", colorHex)
    segmentedGroup.setTintColor(Color.parseColor(colorHex))
}

fun setRichEditorTextColor(richEditor: RichEditor, colorHex: String?) {
    Logger2.log("setTextViewColor%s", colorHex)
    richEditor.setTextColor(Color.parseColor(colorHex))
}

fun setEditTextHintColor(editText: EditText, colorHex: String?) {
    Logger2.log("setEditTextColor%s", colorHex)
    editText.setHintTextColor(Color.parseColor(colorHex))
}

fun setFrameLayoutOwnBackgroundColor(frameLayout: FrameLayout, colorHex: String?) {
    Logger2.log("setThemeFrameLayoutBackgroundColor%s", colorHex)
    frameLayout.setBackgroundColor(Color.parseColor(colorHex))
}

/**
 * Uses the same current-state tinting as the TextView variant, but on the view's background rather
 * than the image it shows. setImageViewFilterColor is the one that colors the image content.
 */
fun setImageViewBackgroundTint(imageView: ImageView, colorHex: String?) {
    Logger2.log("setImageViewBackgroundColor%s", colorHex)
    val background: Drawable = imageView.background
    background.current.setTint(Color.parseColor(colorHex))
}

fun setLinearLayoutIncomingBubbleTint(linearLayout: LinearLayout, colorHex: String?) {
    Logger2.log("setLinearLayoutIncomingTextBubbleColor%s", colorHex)
    // The background must be a LayerDrawable, or the cast throws ClassCastException. It must also
    // hold a layer with id message_incoming_bubble; otherwise findDrawableByLayerId returns null
    // and setTint throws. Only that layer is tinted, and every other layer keeps its color.
    linearLayout.background.run {
        (this as LayerDrawable)
        // The bare cast above smart-casts this to LayerDrawable for the rest of the block, which
        // is why this call compiles; the cast's own result is not used.
        findDrawableByLayerId(R.id.message_incoming_bubble).setTint(Color.parseColor(colorHex))
    }
}

fun setRelativeLayoutBackgroundTint(relativeLayout: View, colorHex: String?) {
    Logger2.log("setRelativeLayoutBackgroundColor%s", colorHex)
    relativeLayout.background.setColorFilter(Color.parseColor(colorHex), PorterDuff.Mode.SRC_ATOP)
}

fun setTextViewTextColor(textView: TextView, colorHex: String?) {
    Logger2.log("setTextViewColor%s", colorHex)
    textView.setTextColor(Color.parseColor(colorHex))
}

fun setAppCompatEditTextHintColor(appCompatEditText: AppCompatEditText, colorHex: String?) {
    Logger2.log("setAppCompatEditTextHintColor%s", colorHex)
    appCompatEditText.setHintTextColor(Color.parseColor(colorHex))
}

fun setToolbarTitleColor(toolbar: Toolbar, colorHex: String?) {
    Logger2.log("setThemeCollapsingToolbarTitleColor%s", colorHex)
    toolbar.setTitleTextColor(Color.parseColor(colorHex))
}

fun setConstraintLayoutBackgroundTint(constraintLayout: ConstraintLayout, colorHex: String?) {
    Logger2.log("setConstraintLayoutBackgroundColor%s", colorHex)
    val background: Drawable = constraintLayout.background
    background.current.setTint(Color.parseColor(colorHex))
}

fun setCollapsingToolbarTitleColor(collapsingToolbarLayout: CollapsingToolbarLayout, colorHex: String?) {
    Logger2.log("setThemeCollapsingToolbarTitleColor%s", colorHex)
    // The collapsed and the expanded title get the same color, so the title keeps it while the
    // layout scrolls between the two states.
    collapsingToolbarLayout.setCollapsedTitleTextColor(Color.parseColor(colorHex))
    collapsingToolbarLayout.setExpandedTitleColor(Color.parseColor(colorHex))
}

fun setTabLayoutTextColors(tabLayout: TabLayout, colorHex: String?) {
    Logger2.log("setThemeTabLayoutTextColor%s", colorHex)
    // The first argument colors unselected tabs and the second colors the selected tab. The given
    // color therefore reaches only unselected tabs, while the selected tab always uses
    // R.color.secondary.
    tabLayout.setTabTextColors(Color.parseColor(colorHex), tabLayout.context.resources.getColor(R.color.secondary))
}

fun setRichEditorBackgroundColor(richEditor: RichEditor, colorHex: String?) {
    Logger2.log("setThemeRichEditorBackgroundColor%s", colorHex)
    richEditor.setBackgroundColor(Color.parseColor(colorHex))
}

fun setImageViewFilterColor(imageView: ImageView, colorHex: String?) {
    Logger2.log("setImageViewFilterColor%s", colorHex)
    // Unlike the background setters, this filters the image the ImageView draws. An icon with
    // transparent edges keeps its outline and takes the flat color.
    imageView.setColorFilter(Color.parseColor(colorHex), PorterDuff.Mode.SRC_ATOP)
}

fun setLinearLayoutBackgroundColor(linearLayout: View, colorHex: String?) {
    Logger2.log("setLinearLayoutLayoutBackgroundColor%s", colorHex)
    linearLayout.setBackgroundColor(Color.parseColor(colorHex))
}

fun setTextViewHintColor(textView: TextView, colorHex: String?) {
    Logger2.log("setTextViewHintColor%s", colorHex)
    textView.setHintTextColor(Color.parseColor(colorHex))
}

fun setToolbarIconColor(toolbar: Toolbar, colorHex: String?) {
    Logger2.log("setToolbarIconColor%s", colorHex)

    // The safe calls skip any icon the toolbar lacks, so a toolbar without a navigation button
    // gets only its overflow icon tinted.
    toolbar.navigationIcon?.setTint(Color.parseColor(colorHex))
    toolbar.overflowIcon?.setTint(Color.parseColor(colorHex))
}

/**
 * Works like the incoming variant but tints the message_outgoing_bubble layer. A background
 * without a layer of that id makes setTint throw.
 */
fun setLinearLayoutOutgoingBubbleTint(linearLayout: LinearLayout, colorHex: String?) {
    Logger2.log("setLinearLayoutOutgoingTextBubbleColor%s", colorHex)
    linearLayout.background.run {
        (this as LayerDrawable)
        findDrawableByLayerId(R.id.message_outgoing_bubble).setTint(Color.parseColor(colorHex))
    }
}

// The binding classes call the adapters above under these names as well; each picks the adapter
// for the view it is given.

fun setTextColor(view: View, colorHex: String?) {
    // Branch order matters: Button and EditText extend TextView, and ImageButton extends
    // ImageView, so the first two branches catch them. For a ViewGroup, only direct TextView
    // children are colored. For example, a LinearLayout holding a TextView and a nested
    // FrameLayout colors the TextView and skips everything inside the FrameLayout. An empty group,
    // or a view matching no branch, is left unchanged.
    when (view) {
        is TextView -> setTextViewTextColor(view, colorHex)
        is ImageView -> setImageViewFilterColor(view, colorHex)
        is ViewGroup -> for (i in 0 until view.childCount) {
            (view.getChildAt(i) as? TextView)?.let { setTextViewTextColor(it, colorHex) }
        }
    }
}

/**
 * Like the other one-line aliases below, this adds no behavior, so a change to setTextColor also
 * changes them.
 */
fun bindForegroundColor(view: View, colorHex: String?) = setTextColor(view, colorHex)

fun setContentColor(view: View, colorHex: String?) = setTextColor(view, colorHex)

fun setLinearLayoutTextColor(view: View, colorHex: String?) = setTextColor(view, colorHex)

fun setBackgroundColor(view: View, colorHex: String?) {
    // A CardView goes to setCardBackgroundColor so its rounded card stays intact. Every other
    // view, ViewGroups included, gets a solid background color that replaces its background
    // drawable.
    if (view is CardView) setCardViewBackgroundColor(view, colorHex) else setViewBackgroundColor(view, colorHex)
}

fun bindBackgroundColor(view: View, colorHex: String?) = setBackgroundColor(view, colorHex)

fun applyBackground(view: View, colorHex: String?) = setBackgroundColor(view, colorHex)

fun setFrameLayoutColor(view: View, colorHex: String?) = setBackgroundColor(view, colorHex)

fun applyColor(view: View, colorHex: String?) {
    // A TextView or ImageView gets its text or image colored rather than its background. For
    // example, an ImageView receives a color filter on its image, while a LinearLayout is handed
    // to setBackgroundColor and gets a solid background.
    if (view is TextView || view is ImageView) setTextColor(view, colorHex) else setBackgroundColor(view, colorHex)
}

fun setColor(view: View, colorHex: String?) = applyColor(view, colorHex)

fun setTintColor(view: View, colorHex: String?) {
    // An ImageView has its image content filtered; any other view has a filter set on its
    // background. The safe call makes a view without a background a no-op, whereas the direct
    // setters above dereference the background and throw.
    if (view is ImageView) {
        setImageViewFilterColor(view, colorHex)
    } else {
        view.background?.setColorFilter(Color.parseColor(colorHex), PorterDuff.Mode.SRC_ATOP)
    }
}

fun bindTintColor(view: View, colorHex: String?) = setTintColor(view, colorHex)

fun applyTint(view: View, colorHex: String?) = setTintColor(view, colorHex)

fun setViewFilterColor(view: View, colorHex: String?) = setTintColor(view, colorHex)

/**
 * Goes through the background color-filter helper, which accepts any View whose background is
 * non-null and uses SRC_ATOP.
 */
fun setTextViewBackgroundTint(view: View, colorHex: String?) = setLinearLayoutBackgroundTintColor(view, colorHex)

/**
 * Uses the color-filter path, so the button's background drawable gets an SRC_ATOP filter and its
 * tint list is left as it was.
 */
fun setFabBackgroundColor(fab: FloatingActionButton, colorHex: String?) = setFloatingActionButtonBackgroundTint(fab, colorHex)
