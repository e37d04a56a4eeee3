/*
 * Declares the operations a card implementation supplies to set up, size, shade and release a
 * card. Every method except initStatic receives the CardViewDelegate it acts on, so per-card
 * values reach the implementation through that argument.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import androidx.cardview.widget.CardViewDelegate;

public interface CardViewOperations {

    /**
     * initialize receives the background color, radius, elevation and maximum elevation together
     * in one call.
     */
    void initialize(CardViewDelegate cardView, Context context, ColorStateList backgroundColor,
            float radius, float elevation, float maxElevation);

    void setRadius(CardViewDelegate cardView, float radius);

    float getRadius(CardViewDelegate cardView);

    void setElevation(CardViewDelegate cardView, float elevation);

    float getElevation(CardViewDelegate cardView);

    void initStatic();

    void setMaxElevation(CardViewDelegate cardView, float maxElevation);

    float getMaxElevation(CardViewDelegate cardView);

    float getMinWidth(CardViewDelegate cardView);

    float getMinHeight(CardViewDelegate cardView);

    void updatePadding(CardViewDelegate cardView);

    void onPreventCornerOverlap(CardViewDelegate cardView);

    void setBackgroundColor(CardViewDelegate cardView, ColorStateList color);

    ColorStateList getBackgroundColor(CardViewDelegate cardView);

    void releaseResources(CardViewDelegate cardView);
}
