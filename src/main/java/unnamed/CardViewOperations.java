package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

/**
 * Card view operations kept out of the view itself. Every method except initStatic takes the host
 * card it acts on.
 */
public interface CardViewOperations {

    void initialize(CardViewHost cardView, Context context, ColorStateList backgroundColor,
            float radius, float elevation, float maxElevation);

    void setRadius(CardViewHost cardView, float radius);

    float getRadius(CardViewHost cardView);

    void setElevation(CardViewHost cardView, float elevation);

    float getElevation(CardViewHost cardView);

    void initStatic();

    void setMaxElevation(CardViewHost cardView, float maxElevation);

    float getMaxElevation(CardViewHost cardView);

    float getMinWidth(CardViewHost cardView);

    float getMinHeight(CardViewHost cardView);

    void updatePadding(CardViewHost cardView);

    void onPreventCornerOverlap(CardViewHost cardView);

    void setBackgroundColor(CardViewHost cardView, ColorStateList color);

    ColorStateList getBackgroundColor(CardViewHost cardView);

    void releaseResources(CardViewHost cardView);
}
